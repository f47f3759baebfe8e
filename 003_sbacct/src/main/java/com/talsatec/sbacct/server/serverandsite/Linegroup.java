/*
 * Creates a line group from a CSV template and the voicemail port range in an OverviewVO, and
 * removes it by name. The two-argument constructor reads linegroup.csv, finds each needed column's
 * index from the header row, and keeps those indexes in fields. add and remove read only data row
 * 1 through those indexes. add marshals the request with JAXB and sends it; after a reconnect, add
 * removes the group and then adds it again. The empty constructor loads no CSV, so add and remove
 * need the other constructor.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyException;
import com.talsatec.sbacct.vo.AddLineGroupReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.XDirn;
import com.talsatec.sbacct.vo.XFkType;
import com.talsatec.sbacct.vo.XLineGroup;
import com.talsatec.sbacct.vo.XLineGroupMember;

import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

public class Linegroup {
	private Csv linegroup; 
	private String[] headerData;
	private Map<String, String> map;
	/**
	 * This field and the five after it hold column indexes into CSV rows, not values.
	 */
	private int name;
	private int distributionAlgorithm;
	private int rnaReversionTimeOut;
	private int huntAlgorithmNoAnswer;
	private int huntAlgorithmBusy;
	private int huntAlgorithmNotAvailable;
	/**
	 * Holds column indexes as strings, which add parses when it uses one.
	 */
	private List<String> routePartitionNameList = new ArrayList<String>();
	private JAXBContext context;
	private ObjectFactory factory;
	
	public Linegroup() { 
	}
	
	public Linegroup(JAXBContext context, ObjectFactory factory)
			throws Exception {

		linegroup = new Csv(Global.base_path + "/"+Global.temptemplatename+"/" + "linegroup.csv");
		headerData = Global.linegroup_header.split(",");
		// The map goes from each header name to its column index as a string; a null map means the
		// header row did not match and throws MyException.
		map = linegroup.getHeaderColumIndex(0, headerData);
		if (map == null) {
			throw new MyException("linegroup.csv   header error!");
		} else {
			name = Integer.parseInt(map.get("NAME"));
			distributionAlgorithm = Integer.parseInt(map.get("TYPE DISTRIBUTION ALGORITHM"));
			rnaReversionTimeOut = Integer.parseInt(map.get("RNA REVERSION TIMEOUT"));
			huntAlgorithmNoAnswer = Integer.parseInt(map.get("TYPE HUNT ALGORITHM RNA"));
			huntAlgorithmBusy = Integer.parseInt(map.get("TYPE HUNT ALGORITHM BUSY"));
			huntAlgorithmNotAvailable = Integer.parseInt(map.get("TYPE HUNT ALGORITHM DOWN"));

			String tempvalue = "";			
			int i = 1;
			// Collects the ROUTE PARTITION 1, 2, … columns until the first one that is missing or
			// empty; for example, if 1 and 2 exist and 3 does not, only two columns are kept even
			// when 4 exists.
			while (!CCTUtil.isEmptyStr((tempvalue = map.get("ROUTE PARTITION " + i)))) {
				routePartitionNameList.add(tempvalue);
				i++;
			}			
		}
		this.context = context;
		this.factory = factory;
	}
	
	public void add(OverviewVO data) throws Exception {
		
		// The row count includes the header, so a count of 1 or less means there is no data row
		// and nothing is sent.
		if (linegroup.getRowNum()<=1) {
			return ;
		}

		String[] value = linegroup.getValueByRow(1);

		AddLineGroupReq req = new AddLineGroupReq();
		// The element wraps this same req object, so the setters called after this line still show
		// up in the marshalled output.
		JAXBElement<AddLineGroupReq> addlinegroupReq = factory.createAddLineGroup(req);
		req.setSequence(CCTUtil.getUniqueLong());
		XLineGroup lineGroup = new XLineGroup();
		
		// Empty cells are left unset, so those fields are left out of the request.
		if (!CCTUtil.isEmptyStr(value[name])) {
			lineGroup.setName(value[name]);
		}
		if (!CCTUtil.isEmptyStr(value[distributionAlgorithm])) {
			lineGroup.setDistributionAlgorithm(value[distributionAlgorithm]);
		}
		if (!CCTUtil.isEmptyStr(value[rnaReversionTimeOut])) {
			lineGroup.setRnaReversionTimeOut(value[rnaReversionTimeOut]);
		}
		if (!CCTUtil.isEmptyStr(value[huntAlgorithmNoAnswer])) {
			lineGroup.setHuntAlgorithmNoAnswer(value[huntAlgorithmNoAnswer]);
		}
		if (!CCTUtil.isEmptyStr(value[huntAlgorithmBusy])) {
			lineGroup.setHuntAlgorithmBusy(value[huntAlgorithmBusy]);
		}
		if (!CCTUtil.isEmptyStr(value[huntAlgorithmNotAvailable])) {
			lineGroup.setHuntAlgorithmNotAvailable(value[huntAlgorithmNotAvailable]);
		}

		XLineGroup.Members members = new XLineGroup.Members();
		List<XLineGroupMember> member = members.getMember();
		
		String portsvalue = data.getVoicemailport();
		// The value has the form "start-end". For example, "5000-5003" gives four members
		// with selection order 1 to 4 and patterns 5000 to 5003. Without a '-', the single number
		// gives one member. A non-numeric part throws NumberFormatException.
		String [] ports = portsvalue.split("-");
		int startport=0;
		int endport=0;
		// For an empty port value, split gives [""], so start and end both stay 0 and the loop
		// makes one member for port 0; a range such as "5003-5000" makes no members, and a null
		// value throws.
		if(ports!=null&& ports.length>1){
			startport=Integer.parseInt(ports[0]);
			endport=Integer.parseInt(ports[1]);
		}else if(ports!=null&& ports.length==1&& !CCTUtil.isEmptyStr(ports[0])){
			startport=Integer.parseInt(ports[0]);
			endport=startport;
		}
		int index=1;
		for(int port=startport; port<=endport;port++){
			XLineGroupMember xlinegroup = new XLineGroupMember();			
			xlinegroup.setLineSelectionOrder(index + "");
			index++;
			XDirn directoryNumber = new XDirn();
			
			
			// Only the first route partition column is used; when that list is empty or the cell
			// in row 1 is empty, the member's directory number has neither a pattern nor a
			// partition.
			if (routePartitionNameList.size() > 0) {
				int cloumn = Integer.parseInt(routePartitionNameList.get(0));

				if (!CCTUtil.isEmptyStr(value[cloumn])) {
					directoryNumber.setPattern(port + "");
					XFkType routePartitionName = new XFkType();
					routePartitionName.setValue(value[cloumn]);
					JAXBElement<XFkType> FKroutePartitionName = factory.createXDirnRoutePartitionName(routePartitionName);
					directoryNumber.setRoutePartitionName(FKroutePartitionName);
				}
			}
			xlinegroup.setDirectoryNumber(directoryNumber);
			member.add(xlinegroup);
		}
		
		lineGroup.setMembers(members);
		req.setLineGroup(lineGroup);

		Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		Writer out = new StringWriter();
		

		marshaller.marshal(addlinegroupReq, out);
		String temp = out.toString();

		try {
			SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
		} catch (HttpConnectionException e) {
			// If reconnecting fails the network error is raised; otherwise any group with this
			// name is removed before the add runs again, so an earlier send that reached the
			// server does not leave a duplicate.
			if (!SendAxlMessage.reConnection()) {
				throw  new HttpConnectionException("Network  Disconnectioned"); 
			} else {
				remove(data);
				add(data);
			}
		}
		out.flush();
		out.close();
		
	}
	
	/**
	 * Returns null for null, where Ldapfilter's version throws; & is replaced first so that
	 * entities are not escaped twice.
	 */
	private static String escapeXml(String s) {
		if (s == null) {
			return null;
		}
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

/**
 * Sends one remove request for the group named in row 1; when the file has no data row, nothing is
 * sent.
 */
public void remove(OverviewVO data) throws Exception {
		
		if (linegroup.getRowNum()<=1) {
			return ;
		}
		
		String[] value = linegroup.getValueByRow(1);
		
		 String sAXLSOAPRequest = "";
		 sAXLSOAPRequest="<ns:removeLineGroup  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
		 
		 	sAXLSOAPRequest=sAXLSOAPRequest+"<name>"+escapeXml(value[name])+"</name>";
		
		 
		 sAXLSOAPRequest=sAXLSOAPRequest+"</ns:removeLineGroup>";
			try{
				SendAxlMessage.sendmessage(sAXLSOAPRequest);
			}catch(HttpConnectionException e){
				if(!SendAxlMessage.reConnection()){
					throw  new HttpConnectionException("Network  Disconnectioned"); 
				}else{
					// If reconnecting fails the network error is raised; otherwise the same remove
					// is sent again by recursion.
					remove(data);
				}
			}
		
	}
}
