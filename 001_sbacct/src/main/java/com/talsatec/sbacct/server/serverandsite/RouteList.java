/*
 * Reads routelist.csv from the current template folder and turns each data row into an AXL
 * route-list request sent through SendAxlMessage: add creates the list, Update sets its members,
 * remove deletes it by name. The two-argument constructor must run first, because it resolves
 * every header, including the numbered per-member ones, to a column index that add, Update and
 * remove then use to read row cells. Row 0 is the header, so those three methods walk rows 1 to
 * getRowNum()-1. add and Update marshal their requests with the shared JAXB context and factory,
 * while remove builds its XML by hand. A send that fails with HttpConnectionException gets one
 * reconnect and one resend; if the reconnect fails, an exception ends the loop.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyException;
import com.talsatec.sbacct.utils.SystemCenter;
import com.talsatec.sbacct.vo.AddRouteListReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.UpdateRouteListReq;
import com.talsatec.sbacct.vo.XFkType;
import com.talsatec.sbacct.vo.XRouteList;
import com.talsatec.sbacct.vo.XRouteListMember;

import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RouteList {
	private static final Log logger = LogFactory.getLog("mainlog");
	private Csv routelist; //routelist.csv
	private String[] headerData;
	/**
	 * Maps each header name in row 0 to its column index, kept as text and parsed to int by the
	 * constructor.
	 */
	private Map<String, String> map;
	/**
	 * These int fields hold column positions in each CSV row, not cell values.
	 */
	private int  name; //名称
	private int description;//描述
	private int  callManagerGroup; //呼叫管理器组名称
	private int routeListEnabled;//启用此路由列表
	private int runOnEveryNode;//在所有可用的Cisco Unified Communiation Manager节点上运行
	/**
	 * Holds, in header-number order, the column index (as text) of each ROUTE GROUP n header;
	 * Update parses these back to ints for every row.
	 */
	private List<String> routeGroupList = new ArrayList<String>(); //所有的路由组名称
	/**
	 * Each list below works like routeGroupList for its own numbered header family, so position i
	 * in every list belongs to the member with selection order i+1.
	 */
	private List<String> calledPartyTransformationMaskList = new ArrayList<String>();
	private List<String> callingPartyTransformationMaskList = new ArrayList<String>();
	private List<String> digitDiscardInstructionNameList = new ArrayList<String>(); 
	private List<String> callingPartyPrefixDigitsList = new ArrayList<String>(); 
	private List<String> useFullyQualifiedCallingPartyNumberList = new ArrayList<String>();//使用外部电话号码掩码  这变成了使用呼叫方的完全合格电话电话
	private List<String> callingPartyNumberingPlanList = new ArrayList<String>(); 
	private List<String> callingPartyNumberTypeList = new ArrayList<String>(); 
	private List<String> calledPartyNumberingPlanList = new ArrayList<String>();
	private List<String> calledPartyNumberTypeList = new ArrayList<String>();
	
	private JAXBContext context;
	private ObjectFactory factory;
	/**
	 * Leaves routelist, context and factory null, so add, Update and remove can only be called on
	 * an instance built by the other constructor.
	 */
	public RouteList(){
		
	}
	/**
	 * Throws MyException when getHeaderColumIndex returns null for the header row of
	 * routelist.csv.
	 */
	public RouteList(JAXBContext context,ObjectFactory factory) throws Exception {
		this.routelist = new Csv(Global.base_path + "/" + Global.temptemplatename + "/" + "routelist.csv");
		this.headerData = Global.routelist_header.split(",");
		map = this.routelist.getHeaderColumIndex(0, headerData);
		if (map == null) {
			throw new MyException("routelist.csv   header error!");
		}
		// A header missing from map gives Integer.parseInt a null and throws; the error is only
		// logged, so any fixed index not yet set stays 0 and any later list stays empty.
		try {
			this.name = Integer.parseInt(map.get("NAME"));
			this.description = Integer.parseInt(map.get("DESCRIPTION"));
			this.callManagerGroup = Integer.parseInt(map.get("CISCO UNIFIED COMMUNICATIONS MANAGER GROUP"));
			this.routeListEnabled = Integer.parseInt(map.get("ENABLE THIS ROUTE LIST"));
			this.runOnEveryNode = Integer.parseInt(map.get("RUN ON ALL ACTIVE UNIFIED CM NODES"));
			// Collects ROUTE GROUP 1, 2, ... until the first number with no header: with headers 1
			// to 3, the lookup for 4 is empty and the list ends with three entries, and a gap such
			// as 1 and 3 without 2 stops at 2.
			for(int index=1;;index++){
				String tempvalue = map.get("ROUTE GROUP "+index);
				if(!CCTUtil.isEmptyStr(tempvalue))
					routeGroupList.add(tempvalue);
				else break;
			}
			// The nine loops from here on follow the same stop-at-first-missing rule, each for its
			// own header family.
			for(int index=1;;index++){
				String tempvalue = map.get("CALLED PARTY TRANSFORM MASK "+index);
				if(!CCTUtil.isEmptyStr(tempvalue))
					calledPartyTransformationMaskList.add(tempvalue);
				else break;
			}
			for(int index=1;;index++){
				String tempvalue = map.get("CALLING PARTY TRANSFORM MASK "+index);
				if(!CCTUtil.isEmptyStr(tempvalue))
					callingPartyTransformationMaskList.add(tempvalue);
				else break;
			}
			for(int index=1;;index++){
				String tempvalue = map.get("DISCARD DIGITS "+index);
				if(!CCTUtil.isEmptyStr(tempvalue))
					digitDiscardInstructionNameList.add(tempvalue);
				else break;
			}
			for(int index=1;;index++){
				String tempvalue = map.get("CALLING PARTY PREFIX DIGITS "+index);
				if(!CCTUtil.isEmptyStr(tempvalue))
					callingPartyPrefixDigitsList.add(tempvalue);
				else break;
			}
			for(int index=1;;index++){
				String tempvalue = map.get("USE CALLING PARTY'S EXTERNAL PHONE NUMBER MASK "+index);
				if(!CCTUtil.isEmptyStr(tempvalue))
					this.useFullyQualifiedCallingPartyNumberList.add(tempvalue);
				else break;
			}
			for(int index=1;;index++){
				String tempvalue = map.get("CALLING PARTY NUMBERING PLAN "+index);
				if(!CCTUtil.isEmptyStr(tempvalue))
					callingPartyNumberingPlanList.add(tempvalue);
				else break;
			}
			for(int index=1;;index++){
				String tempvalue = map.get("CALLING PARTY NUMBER TYPE "+index);
				if(!CCTUtil.isEmptyStr(tempvalue))
					callingPartyNumberTypeList.add(tempvalue);
				else break;
			}
			for(int index=1;;index++){
				String tempvalue = map.get("CALLED PARTY NUMBERING PLAN "+index);
				if(!CCTUtil.isEmptyStr(tempvalue))
					calledPartyNumberingPlanList.add(tempvalue);
				else break;
			}
			for(int index=1;;index++){
				String tempvalue = map.get("CALLED PARTY NUMBER TYPE "+index);
				if(!CCTUtil.isEmptyStr(tempvalue))
					calledPartyNumberTypeList.add(tempvalue);
				else break;
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
		}
		// Assigned after the try block, so context and factory are set even when header parsing
		// failed.
		this.context=context;
		this.factory =factory;
	}
	
	/**
	 * Creates one route list per data row, and every row gets the same manager group: the first
	 * entry of data's call manager group list, or Default when that list is empty.
	 */
	public void add(OverviewVO data) throws Exception{
		if (this.routelist.getRowNum() > 1) {
			String groupname = "Default";
			List<String> callmanagergroupList = data.getCallManagerGroupList();
			if(callmanagergroupList.size()>0)
			    groupname = callmanagergroupList.get(0);
			for (int i = 1; i < this.routelist.getRowNum(); i++) {
				String[] value = this.routelist.getValueByRow(i);
				AddRouteListReq req = new AddRouteListReq();
				JAXBElement<AddRouteListReq> addRouteListReq = factory.createAddRouteList(req);
				// Each request carries a fresh sequence number, and a retry resends the same
				// request.
				req.setSequence(CCTUtil.getUniqueLong());
				XRouteList xrouteList = new XRouteList();
				// An empty cell leaves the field unset rather than setting an empty string; the
				// same rule holds for the optional fields below.
				if(!CCTUtil.isEmptyStr(value[name]) )
					xrouteList.setName(value[name]);
				if(!CCTUtil.isEmptyStr(value[description]) )
					xrouteList.setDescription(value[description]);
				// The group name is wrapped in XFkType and then in a factory-made JAXBElement
				// before it is set on the route list.
				XFkType callManagerGroupName = new XFkType();
				callManagerGroupName.setValue(groupname);
				JAXBElement<XFkType> FKcallManagerGroupName = factory.createXRouteListCallManagerGroupName(callManagerGroupName);
				xrouteList.setCallManagerGroupName(FKcallManagerGroupName);
				if(!CCTUtil.isEmptyStr(value[routeListEnabled]) )
					xrouteList.setRouteListEnabled(value[routeListEnabled]);
				if(!CCTUtil.isEmptyStr(value[runOnEveryNode]) )
					xrouteList.setRunOnEveryNode(value[runOnEveryNode]);
				XRouteList.Members members = new XRouteList.Members();
				members.getMember();
				req.setRouteList(xrouteList);
				// Formatted XML is produced, and the string passes through CCTUtil.RemoveTile
				// before it is sent.
				Marshaller marshaller = context.createMarshaller();
				marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
				Writer out = new StringWriter();
				marshaller.marshal(addRouteListReq, out);
				String temp = out.toString();
				try {
					SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
				} catch (HttpConnectionException e) {
					// After a reconnect, this request is sent once more, and then this loop
					// continues with its next row. If reconnecting fails, the exception
					// propagates and the remaining rows are not sent.
					if (SendAxlMessage.reConnection()) { 
						SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
					}else{
						throw new HttpConnectionException("Network  Disconnectioned");
					}
				}
				out.flush();
				out.close();
			}
		} 
	}
	/**
	 * Sends one update per data row that sets the route list's members from the numbered columns.
	 * siteinfolist is not used.
	 */
	public void Update(List<SiteVo> siteinfolist) throws Exception {
		if (this.routelist.getRowNum() > 1) {
			for (int i = 1; i < this.routelist.getRowNum(); i++) {
				String[] value = this.routelist.getValueByRow(i);
				UpdateRouteListReq req = new UpdateRouteListReq();
				JAXBElement<UpdateRouteListReq> updateRouteListReq = factory.createUpdateRouteList(req);
				req.setSequence(CCTUtil.getUniqueLong());
				// A row with an empty name cell still sends an update, just without a name.
				if(!CCTUtil.isEmptyStr(value[name]) )
					req.setName(value[name]);
				UpdateRouteListReq.Members members = new UpdateRouteListReq.Members();
				// Adding to member fills members, which setMembers attaches to the request after
				// the loop.
				List<XRouteListMember> member = members.getMember();
				// only members for which every per-member column is present are sent
				for(int index=0;index<this.routeGroupList.size()
						&& index<this.calledPartyTransformationMaskList.size()
						&& index<this.callingPartyTransformationMaskList.size()
						&& index<this.digitDiscardInstructionNameList.size()
						&& index<this.callingPartyPrefixDigitsList.size()
						&& index<this.useFullyQualifiedCallingPartyNumberList.size()
						&& index<this.callingPartyNumberingPlanList.size()
						&& index<this.callingPartyNumberTypeList.size()
						&& index<this.calledPartyNumberingPlanList.size()
						&& index<this.calledPartyNumberTypeList.size();index++){
					// With ROUTE GROUP 1 to 3 but CALLED PARTY NUMBER TYPE only 1 to 2, the loop
					// stops at index 2 and this row sends two members.
					XRouteListMember xRouteListMember = new XRouteListMember();
				    // The list entry is a column index in text form; if ROUTE GROUP 2 sits in
				    // column 7, the second member reads its route group from value[7].
				    int routeGroupcolumn = Integer.parseInt(this.routeGroupList.get(index));
				    // An empty route-group cell leaves that name unset, but the member is still
				    // added with its selection order.
				    if(!CCTUtil.isEmptyStr(value[routeGroupcolumn])){
				    	XFkType routeGroupName = new XFkType();
				    	routeGroupName.setValue(value[routeGroupcolumn]);
				    	JAXBElement<XFkType> FKrouteGroupName = factory.createXRouteListMemberRouteGroupName(routeGroupName);
					    xRouteListMember.setRouteGroupName(FKrouteGroupName);
				    }
				    // Selection order comes from the header number, so index 0 becomes "1" and
				    // index 2 becomes "3".
				    xRouteListMember.setSelectionOrder((index+1)+"");
				    int calledPartyTransformationMaskcolumn = Integer.parseInt(this.calledPartyTransformationMaskList.get(index));
				    if(!CCTUtil.isEmptyStr(value[calledPartyTransformationMaskcolumn])){
				    	JAXBElement<String> FKcalledPartyTransformationMaskName = factory.createXRouteListMemberCalledPartyTransformationMask(value[calledPartyTransformationMaskcolumn]);
				        xRouteListMember.setCalledPartyTransformationMask(FKcalledPartyTransformationMaskName);
				    }
				    int callingPartyTransformationMaskcolumn = Integer.parseInt(this.callingPartyTransformationMaskList.get(index));
				    if(!CCTUtil.isEmptyStr(value[callingPartyTransformationMaskcolumn])){
				    	JAXBElement<String> FKcallingPartyTransformationMask = factory.createXRouteListMemberCallingPartyTransformationMask(value[callingPartyTransformationMaskcolumn]);
				        xRouteListMember.setCallingPartyTransformationMask(FKcallingPartyTransformationMask);
				    }
				    int digitDiscardInstructionNamecolumn = Integer.parseInt(this.digitDiscardInstructionNameList.get(index));
				    if(!CCTUtil.isEmptyStr(value[digitDiscardInstructionNamecolumn])){
				    	XFkType digitDiscardInstructionName = new XFkType();
				    	digitDiscardInstructionName.setValue(value[digitDiscardInstructionNamecolumn]);
				    	JAXBElement<XFkType> FKdigitDiscardInstructionName = factory.createXRouteListMemberDigitDiscardInstructionName(digitDiscardInstructionName);
				    	xRouteListMember.setDigitDiscardInstructionName(FKdigitDiscardInstructionName);
				    }
				    int callingPartyPrefixDigitscolumn = Integer.parseInt(this.callingPartyPrefixDigitsList.get(index));
				    if(!CCTUtil.isEmptyStr(value[callingPartyPrefixDigitscolumn])){
				    	JAXBElement<String> FKcallingPartyPrefixDigits = factory.createXRouteListMemberCallingPartyPrefixDigits(value[callingPartyPrefixDigitscolumn]);
				    	xRouteListMember.setCallingPartyPrefixDigits(FKcallingPartyPrefixDigits);
				    }
				    // The five fields from here on are set as plain strings with no JAXBElement
				    // wrapper.
				    int useFullyQualifiedCallingPartyNumbercolumn = Integer.parseInt(this.useFullyQualifiedCallingPartyNumberList.get(index));
				    if(!CCTUtil.isEmptyStr(value[useFullyQualifiedCallingPartyNumbercolumn]))
				        xRouteListMember.setUseFullyQualifiedCallingPartyNumber(value[useFullyQualifiedCallingPartyNumbercolumn]);
				    int callingPartyNumberingPlancolumn = Integer.parseInt(this.callingPartyNumberingPlanList.get(index));
				    if(!CCTUtil.isEmptyStr(value[callingPartyNumberingPlancolumn]))
				        xRouteListMember.setCallingPartyNumberingPlan(value[callingPartyNumberingPlancolumn]);
				    int callingPartyNumberTypecolumn = Integer.parseInt(this.callingPartyNumberTypeList.get(index));
				    if(!CCTUtil.isEmptyStr(value[callingPartyNumberTypecolumn]))
				    	xRouteListMember.setCallingPartyNumberType(value[callingPartyNumberTypecolumn]);
				    int calledPartyNumberingPlancolumn = Integer.parseInt(this.calledPartyNumberingPlanList.get(index));
				    if(!CCTUtil.isEmptyStr(value[calledPartyNumberingPlancolumn]))
				    	xRouteListMember.setCalledPartyNumberingPlan(value[calledPartyNumberingPlancolumn]);
				    int calledPartyNumberTypecolumn = Integer.parseInt(this.calledPartyNumberTypeList.get(index));
				    if(!CCTUtil.isEmptyStr(value[calledPartyNumberTypecolumn]))
				    	xRouteListMember.setCalledPartyNumberType(value[calledPartyNumberTypecolumn]);
				    member.add(xRouteListMember);
				}
				// When any per-member family has no columns, the loop runs zero times and an empty
				// member list is sent.
				req.setMembers(members);
				Marshaller marshaller = context.createMarshaller();
				marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
				Writer out = new StringWriter();
				marshaller.marshal(updateRouteListReq, out);
				String temp = out.toString();
				try {
					SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
				} catch (HttpConnectionException e) {
					// As in add, a successful reconnect resends this request before this
					// loop carries on.
					if (SendAxlMessage.reConnection()) { 
						SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
					}else{
						throw new HttpConnectionException("Network  Disconnectioned");
					}
				}
				out.flush();
				out.close();
			}
		} 
	}
	/**
	 * Deletes each row's route list by name; every other column is ignored.
	 */
	public void remove() throws Exception {
		if (this.routelist.getRowNum() > 1) {
			for (int i = 1; i < this.routelist.getRowNum(); i++) {
				String[] value = this.routelist.getValueByRow(i);
				String sAXLSOAPRequest = "<ns:removeRouteList   xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
				// The name is escaped because it is concatenated straight into the XML string.
				sAXLSOAPRequest += "<name>" + escapeXml(value[name]) + "</name>";
				sAXLSOAPRequest += "</ns:removeRouteList >";
				// Uses the same single reconnect and resend as add; a failed reconnect throws and
				// leaves the remaining rows unsent.
				try {
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				} catch (HttpConnectionException e) {
					if (SendAxlMessage.reConnection()) { 
						SendAxlMessage.sendmessage(sAXLSOAPRequest);
					}else{
						throw new HttpConnectionException("Network  Disconnectioned");
					}
				}
			}
		} 
	}
	// escapes XML special characters of a value placed into a hand-built request
	private static String escapeXml(String text) {
		// A null value comes back as null, which string concatenation then writes as the text
		// "null".
		if (text == null) {
			return null;
		}
		// The ampersand is replaced first so that the entities added afterwards are not escaped
		// again: "R&D <1>" becomes "R&amp;D &lt;1&gt;", whereas replacing it last would turn
		// "&lt;" into "&amp;lt;".
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
	/**
	 * Runs Update against the current template after SystemCenter.initSystem; the SiteVo list is
	 * built but Update does not read it.
	 */
	public static void main(String[] args) {

		try {
			SystemCenter.initSystem();
			// The context is built from ObjectFactory, so it covers the request types the factory
			// creates.
			JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
			ObjectFactory factory = new ObjectFactory();
			List<SiteVo> siteinfolist = new ArrayList<SiteVo>();
			SiteVo data = new SiteVo();
			data.setSitename("HQ");
			data.setSubnet("255.255.255.0");
			data.setSubnetmask("10");
			data.setSipgateway1("255.255.255.1");
			siteinfolist.add(data);
			new RouteList(context,factory).Update(siteinfolist);
		} catch (Exception e) {
			// Any failure, including a lost connection, is only printed, and main returns
			// normally.
			e.printStackTrace();
		}
	}
}
