/*
 * Creates or extends one route group per site, named RG_<sitename>_SIP_GWY, on the call manager
 * over AXL, and can also remove these groups or count them. The settings come from the first data
 * row of routegroup.csv. The constructor finds the needed column indexes in the CSV header. add
 * reads every existing group and its class-18 devices with one SQL query. It then sends an add
 * request for each missing group, or an update request that adds only the gateway members a group
 * still lacks. When a send fails to connect, each method reconnects and resends or starts over,
 * and throws HttpConnectionException if reconnecting fails.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.CUCMServer;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyException;
import com.talsatec.sbacct.vo.AddRouteGroupReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.UpdateRouteGroupReq;
import com.talsatec.sbacct.vo.XFkType;
import com.talsatec.sbacct.vo.XRouteGroup;
import com.talsatec.sbacct.vo.XRouteGroupMember;

import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;

public class Routegroup
{
	/**
	 * Row 0 is the header; row 1 holds the values applied to every site.
	 */
	private Csv routegroup;
	private String[] headerData;
	/**
	 * Header name to column index, kept as text, e.g. "PORT 1" -> "5" means column 5 of the data
	 * row holds the port.
	 */
	private Map<String,String> map;
	private int distributionAlgorithm;
	/**
	 * Column indexes, as text, of PORT 1, PORT 2, ... in order; add only ever reads the first
	 * entry.
	 */
	private List<String> portList = new ArrayList<String>();
	private JAXBContext context;
	private ObjectFactory factory;
	public Routegroup()
	{
		
	}
	/**
	 * Must be used before add or remove, since both read the CSV loaded here; the no-argument
	 * constructor leaves the CSV, map and JAXB fields unset.
	 */
	public Routegroup(JAXBContext context,ObjectFactory factory) throws Exception
	{
		routegroup = new Csv(Global.base_path + "/" + Global.temptemplatename + "/routegroup.csv");
		headerData = Global.routegroup_header.split(",");
		map = routegroup.getHeaderColumIndex(0, headerData);
		if(map == null)
		{
			  throw new MyException("location.csv   header error!");
		}
		// If the map has no entry for this name, parseInt(null) throws NumberFormatException and
		// construction fails.
		distributionAlgorithm = Integer.parseInt(map.get("TYPE DISTRIBUTE ALGORITHM"));
		int portIndex = 1;
		// Walks PORT 1, PORT 2, ... and stops at the first entry that isEmptyStr rejects, so a gap
		// ends the list; e.g. with only PORT 1 and PORT 3 present, portList holds just the PORT 1
		// index.
		while(true)
		{
			 String tempvalue = map.get("PORT "+portIndex);
			 if(CCTUtil.isEmptyStr(tempvalue))
			 {
				 break;
			 }
			 portList.add(tempvalue);
			 portIndex++;
		}
		this.context = context;
		this.factory = factory;
	}
	/**
	 * Sends nothing when the CSV has no data row or the site list is null or empty. Existing
	 * groups are fetched once before the loop, so a site name repeated in the list produces a
	 * second add request for the same group.
	 */
	public void add(List<SiteVo> siteinfolist) throws Exception
	{
		Map<String,ArrayList<String>> routgroupmap = this.getAllRoutroup();
		if(routegroup.getRowNum() > 1 && siteinfolist != null && siteinfolist.size() > 0)
		{    
			 // Only row 1 is read, so every site gets the same algorithm and port values.
			 String[] value = routegroup.getValueByRow(1);
			 for(int i=0;i<siteinfolist.size();i++)
			 {
				 SiteVo sitevo = siteinfolist.get(i);
				 String sitename = sitevo.getSitename();
				 // E.g. site HQ gives group RG_HQ_SIP_GWY with members SIP_HQ_GWY (order 1) and
				 // SIP_HQ_GWY2 (order 2).
				 String routegroupname = "RG_"+sitename+"_SIP_GWY";
				 if(!routgroupmap.containsKey(routegroupname))
				 {
					 AddRouteGroupReq req = new AddRouteGroupReq();
					 JAXBElement<AddRouteGroupReq> addroutegroupReq = factory.createAddRouteGroup(req);
					 // Each request gets its own sequence value from getUniqueLong.
					 req.setSequence(CCTUtil.getUniqueLong());  
					 XRouteGroup routeGroup = new XRouteGroup();
					 routeGroup.setName(routegroupname);
					 // An empty algorithm cell leaves the field unset on the group.
					 if(!CCTUtil.isEmptyStr(value[distributionAlgorithm]))
					 {
					     routeGroup.setDistributionAlgorithm(value[distributionAlgorithm]);
					 }
					 XRouteGroup.Members members = new XRouteGroup.Members();
					 List<XRouteGroupMember>  member = members.getMember();
					 // The gateway value is only checked for emptiness; the member's device name
					 // is built from the site name, not from this value.
					 if(!CCTUtil.isEmptyStr(sitevo.getSipgateway1()))
					 {
						 XRouteGroupMember xroutegroupmember = new XRouteGroupMember();
						 xroutegroupmember.setDeviceSelectionOrder("1");
						 XFkType fkdeviceName = new XFkType();
						 fkdeviceName.setValue("SIP_"+sitename+"_GWY");
						 xroutegroupmember.setDeviceName(fkdeviceName);
				 		 // Both members take their port from the column named by PORT 1; later
				 		 // PORT columns are not read here.
				 		 if(portList != null && portList.size() > 0)
						 {
							  int portIndex = Integer.parseInt(portList.get(0));
							  xroutegroupmember.setPort(value[portIndex]);
						 }
					     member.add(xroutegroupmember);
					 }
					 if(!CCTUtil.isEmptyStr(sitevo.getSipgateway2()))
					 {
						 XRouteGroupMember xroutegroupmember = new XRouteGroupMember();
						 xroutegroupmember.setDeviceSelectionOrder("2");
						 XFkType fkdeviceName = new XFkType();
						 fkdeviceName.setValue("SIP_"+sitename+"_GWY2");
						 xroutegroupmember.setDeviceName(fkdeviceName);
				 		 if(portList != null && portList.size() > 0)
						 {
							  int portIndex = Integer.parseInt(portList.get(0));
							  xroutegroupmember.setPort(value[portIndex]);
						 }
					     member.add(xroutegroupmember);
					 }
					 routeGroup.setMembers(members);
					 req.setRouteGroup(routeGroup);
					 // A new marshaller is created for each request, and the formatted XML passes
					 // through CCTUtil.RemoveTile before it is sent.
					 Marshaller marshaller = context.createMarshaller();
					 marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
					 Writer out = new StringWriter();        
					 marshaller.marshal(addroutegroupReq, out);
					 String temp = out.toString();
					 try
				     {
						   SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
				     }
				     catch(HttpConnectionException  e)
				     {
				          // If reconnecting fails, the call aborts. If it succeeds, the same request
				          // is sent once more, and then this loop goes on with the remaining sites.
				          if(!SendAxlMessage.reConnection())
				          {
				        	  throw new HttpConnectionException("Network  Disconnectioned");
				          }else
				          {
				        	  SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
				          }
				     }
					 // Reached only when sending did not throw; closing the StringWriter does not
					 // affect the text already sent.
					 out.flush();
					 out.close();
				}else
				{
					 // For an existing group, a gateway is added only when its device name is not
					 // already listed for that group, so running add again does not add the same
					 // member twice. The update is still sent when both gateways are present,
					 // carrying the algorithm and an empty AddMembers list.
					 List<String> devicenameList = routgroupmap.get(routegroupname);
				     UpdateRouteGroupReq req = new UpdateRouteGroupReq();
					 JAXBElement<UpdateRouteGroupReq> updateroutegroupReq = factory.createUpdateRouteGroup(req);
					 req.setSequence(CCTUtil.getUniqueLong());
					 req.setName(routegroupname);
					 if(!CCTUtil.isEmptyStr(value[distributionAlgorithm]))
					 {
					     req.setDistributionAlgorithm(value[distributionAlgorithm]);
					 }
					 UpdateRouteGroupReq.AddMembers members = new UpdateRouteGroupReq.AddMembers();
					 List<XRouteGroupMember>  member = members.getMember();
					 
					 if(!CCTUtil.isEmptyStr(sitevo.getSipgateway1()) && !devicenameList.contains("SIP_"+sitename+"_GWY"))
					 {
						 XRouteGroupMember xroutegroupmember = new XRouteGroupMember();
						 xroutegroupmember.setDeviceSelectionOrder("1");
						 XFkType fkdeviceName = new XFkType();
						 fkdeviceName.setValue("SIP_"+sitename+"_GWY");
						 xroutegroupmember.setDeviceName(fkdeviceName);
				 		 if(portList != null && portList.size() > 0)
						 {
							  int portIndex = Integer.parseInt(portList.get(0));
							  xroutegroupmember.setPort(value[portIndex]);
						 }
					     member.add(xroutegroupmember);
					 }
					 if(!CCTUtil.isEmptyStr(sitevo.getSipgateway2()) && !devicenameList.contains("SIP_"+sitename+"_GWY2"))
					 {
						 
						 XRouteGroupMember xroutegroupmember = new XRouteGroupMember();
						 xroutegroupmember.setDeviceSelectionOrder("2");
						 XFkType fkdeviceName = new XFkType();
						 fkdeviceName.setValue("SIP_"+sitename+"_GWY2");
						 xroutegroupmember.setDeviceName(fkdeviceName);
				 		 if(portList != null && portList.size() > 0)
						 {
							  int portIndex = Integer.parseInt(portList.get(0));
							  xroutegroupmember.setPort(value[portIndex]);
						 }
					     member.add(xroutegroupmember);
					 }
					 req.setAddMembers(members);
					 Marshaller marshaller = context.createMarshaller();
					 marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
					 Writer out = new StringWriter();        
					 marshaller.marshal(updateroutegroupReq, out);
					 String temp = out.toString();
					 try
				     {
						   SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
				     }
				     catch(HttpConnectionException  e)
				     {
				          // Same retry rule as the add branch: one resend after a successful
				          // reconnect, otherwise HttpConnectionException.
				          if(!SendAxlMessage.reConnection())
				          {
				        	  throw new HttpConnectionException("Network  Disconnectioned");
				          }else
				          {
				        	  SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
				          }
				     }
					 out.flush();
					 out.close();
				}
			}
		}
		
	}
	/**
	 * Left-joins every route group with its class-18 devices, so the query returns one row per
	 * group and device, and a group with no such device returns one row. Rows are then gathered by
	 * group name, e.g. rows (A,d1),(A,d2),(B,"") give A=[d1,d2] and B=[].
	 */
	private Map<String,ArrayList<String>> getAllRoutroup() throws Exception
	{
		String authorization = CUCMServer.cucm_userid+ ":" + CUCMServer.cucm_password;
		Map<String,ArrayList<String>> routegroupmap = new HashMap<String,ArrayList<String>>();
		
		String axlmessage  = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		 axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		 axlmessage += "sequence=\"12345\">";
		 axlmessage += "<sql>select route.name,cp.devicename from routegroup route left join (select r.name rgname,d.name devicename from routegroup r,routegroupdevicemap rdm,device d where r.pkid = rdm.fkroutegroup and rdm.fkdevice = d.pkid and d.tkclass='18') cp on route.name=cp.rgname;</sql>"; 
		 axlmessage +=  "</axl:executeSQLQuery>";
		 // Uses the overload of sendmessage that takes explicit credentials, host and port, not
		 // the one-argument form used for add and update requests.
		 String response = SendAxlMessage.sendmessage(authorization,CUCMServer.cucm_ip,CUCMServer.cucm_port, axlmessage);
				
				// Cuts off anything before the XML declaration, then removes the ns prefix and its
				// namespace declaration so the XPath below can name executeSQLQueryResponse
				// without a prefix. A response with no "<?" makes substring(-1) throw
				// StringIndexOutOfBoundsException.
				int beginIndex = response.indexOf("<?");
				 response = response.substring(beginIndex);
				 response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				 response = response.replace("<ns:", "<");
				 response = response.replace("</ns:", "</");
				 Document document = null;
				 document = DocumentHelper.parseText(response);
				 List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
				if(nodes != null && nodes.size() > 0)
				{
					for(int i=0;i<nodes.size();i++)
					{
						Node parentnode = nodes.get(i);
						// Each row is parsed again as its own document so that //name and
						// //devicename match only inside that row.
						Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
						 String name = innerdocument.selectSingleNode("//name").getText();
						 String devicename = innerdocument.selectSingleNode("//devicename").getText();
						 // Rows for the group named Standard Local Route Group are left out of the
						 // map.
						 if(!name.equals("Standard Local Route Group"))
						 {
							 if(routegroupmap.containsKey(name))
							 {
								 routegroupmap.get(name).add(devicename);
							 }else
							 {
								 ArrayList<String> list = new ArrayList<String>();
								 // Only the first row of a group is checked for an empty device
								 // name, so a group with no device ends up with an empty list.
								 if(devicename != null && !devicename.equals(""))
								 {
								     list.add(devicename);
								 }
								 routegroupmap.put(name, list);
							 }
						 }
					}
					
				}else
				{
					return routegroupmap;
				}
		return routegroupmap;
	}
	
	/**
	 * Asks the server to remove RG_<sitename>_SIP_GWY for each site. After a reconnect, the whole
	 * list is removed again from the start, and then this call returns.
	 */
	public void remove(List<SiteVo> siteinfolist) throws Exception
	{
		if(routegroup.getRowNum() > 1 && siteinfolist != null && siteinfolist.size() > 0)
		{
			for(int i=0;i<siteinfolist.size();i++)
			{
				String sitename = siteinfolist.get(i).getSitename();
				String sAXLSOAPRequest = "<ns:removeRouteGroup  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
				sAXLSOAPRequest += "<name>RG_"+sitename+"_SIP_GWY"+"</name>";
				sAXLSOAPRequest += "</ns:removeRouteGroup>";
				try
				{
				    SendAxlMessage.sendmessage(sAXLSOAPRequest);
				}
				catch(HttpConnectionException e)
				{
						if(!SendAxlMessage.reConnection())
						{
							 throw new HttpConnectionException("Network  Disconnectioned");
						}
						else
						{ 
							// Starting over resends removals for sites already handled before the
							// failure; the return stops the outer loop from continuing after the
							// recursive call finishes.
							this.remove(siteinfolist);
							return;
						}
			    }
			}
	    }
	}   
	
	/**
	 *  判断字典中是否有旧数据，如果有就返回true,否则返回false
	 * @return
	 * @throws Exception
	 */
	public boolean haveOldDate() throws Exception
	{
		// The underscores are escaped, so only literal underscores match. The method returns false
		// only for a count of "0". No
		// rows or a parse error gives true.
		String sAXLRequest  = "";
		String authorization = CUCMServer.cucm_userid+ ":" + CUCMServer.cucm_password;
		sAXLRequest  += "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		// Matches names shaped like those add creates, e.g. RG_HQ_SIP_GWY is counted.
		sAXLRequest+="<sql>select count(pkid) from routegroup where name like 'RG!_%!_SIP!_GWY' escape '!'</sql>"; 
		sAXLRequest += "</axl:executeSQLQuery>";
		String response = "";
         response = SendAxlMessage.sendmessage(authorization,CUCMServer.cucm_ip,CUCMServer.cucm_port, sAXLRequest);
				
				// Same response cleanup as getAllRoutroup, but it runs before the try, so a
				// response without an XML declaration throws out of this method instead of
				// returning true.
				int beginIndex = response.indexOf("<?");
				 response = response.substring(beginIndex);
				 response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				 response = response.replace("<ns:", "<");
				 response = response.replace("</ns:", "</");
				 Document document = null;
				 try
				 {
				        document = DocumentHelper.parseText(response);
				        List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
						if(nodes != null && nodes.size() > 0)
						{
							for(int i=0;i<nodes.size();i++)
							{
								Node parentnode = nodes.get(i);
								Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
								String count = innerdocument.selectSingleNode("//count").getText();
								if(count.equals("0"))
								{
									return false;
								}
							}
							
							return true;
						}
						
						return true;
				 }catch(Exception e)
				 {
					 e.printStackTrace();
					 return true;
				 }
				
		             
	}

}
