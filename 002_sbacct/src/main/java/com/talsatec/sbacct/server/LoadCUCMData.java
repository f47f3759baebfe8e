/*
 * Reads configuration from a call-control cluster over its AXL SOAP interface and copies it into
 * the application's value objects: deployment size, node names, remote sites, dial plan, LDAP
 * settings, NTP and date-time groups, and end users. Most lookups follow one pattern: build an AXL
 * request by string concatenation, send it with SendAxlMessage using the stored address, port and
 * "userid:password" credential, strip the ns namespace prefix from the reply, then parse it with
 * dom4j and read elements by XPath. The public set... methods are entry points that chain many
 * small get... lookups, so one call such as setDeploymentVO sends dozens of requests. Failures are
 * mostly printed or swallowed, which leaves defaults or partial results in place. getEndUser first
 * fills two per-instance maps from SQL queries and then builds one UserInfoVO per user from them.
 */
package com.talsatec.sbacct.server;

import com.talsatec.sbacct.frame.WaitMessage;
import com.talsatec.sbacct.frame.vo.ComboBoxDateTimeGroupSeparatorVO;
import com.talsatec.sbacct.frame.vo.DeploymentVO;
import com.talsatec.sbacct.frame.vo.DialPlanVO;
import com.talsatec.sbacct.frame.vo.FiledsMappingVO;
import com.talsatec.sbacct.frame.vo.GeneralVO;
import com.talsatec.sbacct.frame.vo.LdapInformationVO;
import com.talsatec.sbacct.frame.vo.PhoneNTPAndDateVO;
import com.talsatec.sbacct.frame.vo.SiteInformationVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.frame.vo.UserInformationVO;
import com.talsatec.sbacct.server.optimalBean.ReadUserDeviceNameBean;
import com.talsatec.sbacct.server.optimalBean.UserAndLinecss;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

/**
 * Holds one set of connection settings plus two user maps that getEndUser refills on each call;
 * nothing is sent to the server until one of the lookup methods runs.
 */
public class LoadCUCMData {
	/**
	 * Server address and port passed unchanged to every SendAxlMessage.sendmessage call in this
	 * class.
	 */
	private String ip;
	private String port;
	/**
	 * Joined with password as "userid:password" to form the credential string of every request.
	 */
	private String userid;
	private String password;
	private String OSuserid;//Operation System User ID
	private String OSpassword;//Operation System Password
	
	/**
	 * Rebuilt as a LinkedHashMap by setAllLinecssAndUserBySql, so iteration follows the SQL "order
	 * by eu.userid"; it stays null until getEndUser first runs.
	 */
	HashMap<String, UserAndLinecss>  userAndlinecssBean;//Map<Userid,UserAndLineCss of the User>
	/**
	 * Rebuilt by setAllDeviceProfileParameterBySql at the start of getEndUser; it holds at most
	 * one entry per user id because later rows overwrite earlier ones.
	 */
	HashMap<String, ReadUserDeviceNameBean> deviceParamBean;//Map<Userid,device name, line label, e164 mask and line pkid of the User>
	
	/**
	 * Only stores the settings; no request is sent and nothing is validated here.
	 */
	public LoadCUCMData(String ip,String port,String userid,String password){
		this.ip = ip;
		this.port = port;
		this.userid = userid;
		this.password = password;
	}
	/**
	 *
	 * The method is used to get the CallManager Nodes of the CUCM
	 * @return List<List<String>>, First is the CallManager Name, Second is the Node Usage. 
	 */
	public List<List<String>> getCallManagerList(){
		// Collects one [name, nodeUsage] pair per process node, then hands the list to
		// sortCallManagerList so that the Publisher comes first.
		List<List<String>> callmangelist =  new  ArrayList<List<String>>();
		String axlmessage = "";
		String response = "";
		// The request lists all process nodes through the "%" search name, and returnedTags limits
		// each reply entry to name and nodeUsage.
		axlmessage = axlmessage + "<axl:listProcessNode xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<searchCriteria><name>"+"%"+"</name></searchCriteria><returnedTags><name/><nodeUsage/></returnedTags>";
	
		axlmessage = axlmessage + "</axl:listProcessNode>";
		try {
				// The credential, address and port come from the fields; if the send throws
				// HttpConnectionException, response stays empty, parsing below fails into its
				// catch, and an empty sorted list is returned.
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				// Drops any text before the XML declaration so parseText starts at the document's
				// own header.
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				// Removing the ns namespace declaration and the ns: prefixes lets the XPath below
				// name AXL elements such as listProcessNodeResponse bare, while the envelope's
				// soapenv prefix stays in the path.
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:","<");
				response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
				e.printStackTrace();	
		}
		
		Document document = null;
		Document innerdocument = null;
		List<Node> nodes  = null;
		try {
		    document = DocumentHelper.parseText(response);
		    
		    // Selects one processNode element per node in the reply; an empty result simply skips
		    // the loop.
		    nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listProcessNodeResponse/return/processNode");//namespace is needed.
		    if (nodes != null && nodes.size() >0) {
		    	for (int i = 0; i < nodes.size(); i++) {
		    		Node parentnode = nodes.get(i);
		    		 // Each node is re-parsed into its own document because an XPath starting with
		    		 // "//" searches the whole owning document; without this, "//name" would find
		    		 // the first node's name on every pass.
		    		 innerdocument = DocumentHelper.parseText(parentnode.asXML());	
				    Node name = innerdocument.selectSingleNode("//name");
				    Node usage =  innerdocument.selectSingleNode("//nodeUsage");
				    // The node named EnterpriseWideData is left out, so only real server nodes
				    // reach the list and the deployment count.
				    if(!"EnterpriseWideData".equals(name.getText())){
				    	List<String> innerList = new ArrayList<String>();
				    	innerList.add(name.getText());
				    	innerList.add(usage.getText());
				    	callmangelist.add(innerList);	
				    }
		    	}
		    }
		} catch (Exception e) {
			e.printStackTrace();
		}	
		// Sorting here means setDeploymentVO can treat index 0 as the Publisher when it assigns
		// node names.
		return sortCallManagerList(callmangelist);
	}
	/**
	 * 
	 * The method is used to sort the list of callmanagers, the Publisher should be the first element. 
	 * @param list
	 * @return sorted CallManagerList. 
	 */
	public List<List<String>> sortCallManagerList(List<List<String>> list){
		// Builds a new list with the first entry whose usage (index 1) is "Publisher", followed by
		// the rest in their original order; a null or empty input yields a new empty list.
		List<List<String>> callmangelist =  new  ArrayList<List<String>>();
		if(list != null && list.size() >0){
			for(int i = 0;i<list.size();i++){
				List<String> innerlist = list.get(i);
				// The matched entry is removed from the caller's list, so the input list is
				// changed by this method. The break means only the first Publisher moves, and any
				// second one keeps its relative place.
				if("Publisher".equals(innerlist.get(1))){
					callmangelist.add(innerlist);
					list.remove(i);
					break;
				}
			
			}
			//add other elements in the list to the output list. 
			for(int i = 0;i<list.size();i++){
				List<String> innerlist = list.get(i);
				callmangelist.add(innerlist);
			}
			
		}else
			return callmangelist;
		
		return callmangelist;
	}
	/**
	 * 
	 * The method is used to set DeploymentVO
	 * @param vo
	 * @param generalvo
	 * @param siteInformationVO
	 * @param dialvo
	 */
	
	public void setDeploymentVO(DeploymentVO vo,GeneralVO generalvo,SiteInformationVO siteInformationVO,DialPlanVO dialvo){
		// Derives the deployment size from the number of call-manager nodes, copies up to five
		// node names into generalvo, then fills the site and dial-plan objects; each step sends
		// its own requests.
		List<List<String>> callmangelist = getCallManagerList();
		
		// With no nodes (including a failed request) the method returns at once and vo, generalvo,
		// siteInformationVO and dialvo are left untouched.
		if(callmangelist != null && callmangelist.size() >0){
			// The node count selects a preset: 1 gives "500"/"1", 2 gives "1000"/"2", 3 gives
			// "2500"/"3" and 4 gives "5000"/"4"; the checks are independent but only one can
			// match.
			if(callmangelist.size() == 1){
				vo.setSelectRadio("500");
				vo.setServerNumber("1");
			}
			if(callmangelist.size() == 2){
				vo.setSelectRadio("1000");
				vo.setServerNumber("2");
			}
			if(callmangelist.size() == 3){
				vo.setSelectRadio("2500");
				vo.setServerNumber("3");
			}
			if(callmangelist.size() == 4){
				vo.setSelectRadio("5000");
				vo.setServerNumber("4");

			}
			// Six or more nodes are all treated like five, so the server number never exceeds "5".
			if(callmangelist.size() >= 5){
				vo.setSelectRadio("10000");
				vo.setServerNumber("5");
			}
			//Set server names.
			for(int i = 0 ;i< callmangelist.size();i++){
				if(i == 0)
					generalvo.setFirstCUCMNode(callmangelist.get(i).get(0));
				if(i == 1)
					generalvo.setSecondCUCMNode(callmangelist.get(i).get(0));
				if(i == 2)
					generalvo.setThirdCUCMNode(callmangelist.get(i).get(0));
				if(i == 3)
					generalvo.setFourthCUCMNode(callmangelist.get(i).get(0));
				if(i == 4)
					generalvo.setFifthCUCMNode(callmangelist.get(i).get(0));		
			}
			// Site information depends on the device mobility lookups inside setGeneralVO and runs
			// before the dial-plan lookups; neither uses the node list above.
			setGeneralVO(generalvo, siteInformationVO);
				int servernum = 1;
				try {
					servernum = Integer.parseInt(vo.getServerNumber());
				} catch (Exception e) {
				}
				
				// Only reached when at least one node was found, so a failed node lookup also
				// skips the dial-plan defaults.
				setDialPlanVO(dialvo);
				
		}else
			return;
	}
	/**
	 * 
	 * The method is used to set GeneralVO
	 */
	
	public void setGeneralVO(GeneralVO generalvo ,SiteInformationVO siteInformationVO){
		// Counts remote sites from the device mobility entries, flags site codes when any are
		// found, and fills siteInformationVO; the selected radio is set to "remoteSites" in every
		// case.
		List<List<String>> devicemobilitylist  = getDeviceMobility();
		
		if(devicemobilitylist != null && devicemobilitylist.size() >0){
			
			//get Site Codes.
			Map<String,String> siteCodeMap = getSiteCode(devicemobilitylist);
			// One or more matched site codes switch site codes on with a fixed digit count of "2".
			if(!siteCodeMap.isEmpty()){
				generalvo.setSiteCodes(true);
				generalvo.setSiteCodeDigit("2");
			}
			//Set SiteInformation
			generalvo.setRemoteSites(devicemobilitylist.size() -1);
			setSiteInformationVO(devicemobilitylist,siteCodeMap,siteInformationVO);
		}else{
			// With no device mobility entries, siteInformationVO is not touched and the remote
			// site count is 0.
			generalvo.setRemoteSites(0);
		}
		generalvo.setSelectRadio("remoteSites");
	}
	/**
	 * 
	 * The method is used to set the site information: subnet, subnet mask, SIP gateways, audio bandwidth, site code, date and time group.
	 * @param devicemobilitylist
	 * @param siteCodeMap
	 * @param siteInformationVO
	 */
	public void setSiteInformationVO(List<List<String>> devicemobilitylist,Map<String,String> siteCodeMap,SiteInformationVO siteInformationVO){
		// Builds one SiteVo per device mobility entry, in the same order, and replaces the list in
		// siteInformationVO; a null or empty input leaves it unchanged.
		List<SiteVo> siteInformationVOList = new ArrayList<SiteVo>();
		if(devicemobilitylist != null && devicemobilitylist.size() >0){
			for(int i = 0;i< devicemobilitylist.size();i++){
				SiteVo siteVo = new SiteVo();
				List<String> list = devicemobilitylist.get(i);
				// Entries must have the six fields produced by getDeviceMobility; any other entry
				// still adds a blank SiteVo, so positions stay aligned with the input list.
				if(list != null && list.size() == 6){
					String tempsitename = list.get(0);
					if(tempsitename == null)
						tempsitename = "";
					// Example: "DMI_Branch" becomes the site name "Branch"; a name without the
					// prefix is kept as is.
					tempsitename = tempsitename.replace("DMI_", "");
					siteVo.setSitename(tempsitename);
					siteVo.setSubnet(list.get(1));
					siteVo.setSubnetmask(list.get(2));
					siteVo.setSipgateway1(list.get(3));
					siteVo.setSipgateway2(list.get(4));
					siteVo.setAudioKbps(list.get(5));
					
					// The site-code map is keyed by the unstripped name ("DMI_Branch"), matching
					// the keys written by getSiteCode.
					String sitecode = siteCodeMap.get(list.get(0));
					if(sitecode != null)
						siteVo.setSitecodes(sitecode);
					// The device pool is assumed to be named "DP_" plus the stripped site name,
					// for example "DP_Branch"; this costs two more requests per site, one for the
					// group name and one for its details.
					String dateTimeName = getDateTimeGroupBydevicepoolname("DP_"+tempsitename);
					List<String> innerlist = getDateTimeGroup(dateTimeName);
					// getDateTimeGroup returns null for an empty name and an empty list when its
					// lookup fails, so the time zone at index 1 is read only when present.
					String timezone = (innerlist != null && innerlist.size() > 1) ? innerlist.get(1) : null;
					siteVo.setDateTimeGroupName(dateTimeName);
					siteVo.setDateTimeGroupTimeZone(timezone);
				
				}
				siteInformationVOList.add(siteVo);
			}
			siteInformationVO.setSiteInformationVOList(siteInformationVOList);
		}else
			return;
	} 
	/**
	 * 
	 * The method is used to setDialPlanVO
	 * @param dialvo
	 */
	public void setDialPlanVO(DialPlanVO dialvo){
		// Both ends start at 1000, so these values stay in place when no call manager has a usable
		// auto-registration range.
		dialvo.setRangeStart(1000);
		dialvo.setRangeEnd(1000);
  	/*Auto registration directory number range from CallManager Settings */	
		String axlmessage = "";
		String response = "";
		axlmessage = axlmessage + "<axl:listCallManager xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		// Lists every call manager with its auto-registration start and end directory numbers.
		axlmessage = axlmessage + "<searchCriteria><name>"+"%"+"</name></searchCriteria><returnedTags><name/><processNodeName/><autoRegistration><startDn/><endDn/></autoRegistration></returnedTags>";
			axlmessage = axlmessage + "</axl:listCallManager>";
			try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:","<");
				response = response.replace("</ns:", "</");
			
				SAXReader reader = new SAXReader();
				Document document = null;
				Document innerdocument = null;
				List<Node> nodes  = null;
			    document = DocumentHelper.parseText(response);
			    
			    // From here to the catch, any failure (send, parse, missing element or non-numeric
			    // number) falls into the empty catch below and keeps the 1000 defaults.
			    nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listCallManagerResponse/return/callManager");//namespace is needed.
			    if (nodes != null && nodes.size()  >0) {
			    	for (int i = 0; i < nodes.size(); i++) {
					    Node parentnode = nodes.get(i);
					    // Re-parsed alone so that the "//autoRegistration" lookups stay inside
					    // this call manager.
					    innerdocument = DocumentHelper.parseText(parentnode.asXML());	
					    Node startDn = innerdocument.selectSingleNode("//autoRegistration/startDn");
					    Node endDn = innerdocument.selectSingleNode("//autoRegistration/endDn");
					    // The first call manager whose start is strictly below its end wins.
					    // Example: 1900 and 1999 set the range to 1900 to 1999 and stop the loop;
					    // a pair such as 1000 and 1000 is skipped.
					    if(Integer.parseInt(startDn.getText()) < Integer.parseInt(endDn.getText())){
					    	dialvo.setRangeStart(Integer.parseInt(startDn.getText()));
					    	dialvo.setRangeEnd(Integer.parseInt(endDn.getText()));
					    	break;
					    }
			    	}
			    }
			} catch (Exception e) {
			}
			
		/*Get MWI on and off numbers*/
			setMWI(dialvo);
			
		/*Get Hunt pilot ports*/
			String huntport = getHuntpilotport();
			// Leaves the hunt pilot ports untouched when no default voicemail pilot was found; the
			// pilot number must be numeric for the parse to succeed.
			if(!CCTUtil.isEmptyStr(huntport))
				dialvo.setHuntPilotPorts(Integer.parseInt(huntport));
		/*Get voicemail ports, start port number and port number*/	
			setvoiceMailPort(dialvo);
	}
	/**
	 * 
	 * The method is used to setMWI
	 * @param dialvo
	 */
	public void setMWI(DialPlanVO dialvo){
		// getWMINum returns at most one "true" entry and one "false" entry, so each number is set
		// at most once here.
		List<List<String>> wmilist = getWMINum();
		if(wmilist != null && wmilist.size() >0){
			for(int i = 0; i< wmilist.size();i++){
				List<String> innerlist = wmilist.get(i);
				if(innerlist != null && innerlist.size() >0){
					// Index 1 holds the indicator text; any value other than "true" goes to the
					// off number. The pattern at index 0 is parsed as an int, so it must be
					// numeric.
					if("true".equals(innerlist.get(1)))
						dialvo.setOnNumbers(Integer.parseInt(innerlist.get(0)));
					else
						dialvo.setOffNumbers(Integer.parseInt(innerlist.get(0)));
				}
			}
		}else
			return ;
	}
	/**
	 * 
	 * The method is used to setLdapSystem
	 * @param ldapInformationVO
	 * @param generalVO
	 */
	public void setLdapSystem(LdapInformationVO ldapInformationVO,GeneralVO generalVO){
		/*LDAP Type*/
			String axlmessage = "";
			String response = "";
			// getLdapSystem takes no search criteria, so the reply holds the single system-wide
			// LDAP settings.
			axlmessage = axlmessage + "<axl:getLdapSystem xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
			axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
			axlmessage = axlmessage + "sequence=\"12345\">";
				axlmessage = axlmessage + "</axl:getLdapSystem>";
				try {
					response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
					int beginIndex = response.indexOf("<?");
					response = response.substring(beginIndex);
					response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
					response = response.replace("<ns:","<");
					response = response.replace("</ns:", "</");
				} catch (HttpConnectionException e) {
					e.printStackTrace();	
				}
				
				SAXReader reader = new SAXReader();
				Document document = null;
				Document innerdocument = null;
			    try {
					document = DocumentHelper.parseText(response);
					// A reply without ldapSystem (including a failed send) leaves both value
					// objects unchanged.
					Node ldapsystem = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getLdapSystemResponse/return/ldapSystem");
					if(ldapsystem != null){
						
						// Re-parsed so that the "//" lookups below are limited to the ldapSystem
						// element.
						innerdocument = DocumentHelper.parseText(ldapsystem.asXML());	
						Node syncEnabled = innerdocument.selectSingleNode("//syncEnabled");
						Node ldapServer = innerdocument.selectSingleNode("//ldapServer");
						Node userIdAttribute = innerdocument.selectSingleNode("//userIdAttribute");
						// Only the exact text "true" turns LDAP sync on; any other text turns it
						// off.
						if("true".equals(syncEnabled.getText()))
						generalVO.setLDAPSync(true);
						else
							generalVO.setLDAPSync(false);
						// A missing syncEnabled, ldapServer or userIdAttribute element throws
						// inside the try and is only printed, so setters that already ran keep
						// their values.
						ldapInformationVO.setLdaptype(ldapServer.getText());
						ldapInformationVO.setLdapuserid(userIdAttribute.getText());
					}
			    } catch (Exception e) {
					e.printStackTrace();
				}
	}
	/**
	 * 
	 * The method is used to setLdapInformation
	 * @param ldapInformationVO
	 */
	public void setLdapInformation(LdapInformationVO ldapInformationVO){
		/*LDAP information*/
		
		String axlmessage = "";
		String response = "";
		// Reads the LDAP authentication settings; the distinguished name stored here is what
		// setLdapFilter and setFiledMapping later match against.
		axlmessage = axlmessage + "<axl:getLdapAuthentication xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
			axlmessage = axlmessage + "</axl:getLdapAuthentication>";
			try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:","<");
				response = response.replace("</ns:", "</");
			} catch (HttpConnectionException e) {
				e.printStackTrace();	
			}
			
			SAXReader reader = new SAXReader();
			Document document = null;
			Document innerdocument = null;
		    try {
				document = DocumentHelper.parseText(response);
				// No ldapAuthentication element means none of the four fields are set.
				Node ldapauthentication = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getLdapAuthenticationResponse/return/ldapAuthentication");
				if(ldapauthentication != null){
					
					innerdocument = DocumentHelper.parseText(ldapauthentication.asXML());	
					Node distinguishedName = innerdocument.selectSingleNode("//distinguishedName");
					Node userSearchBase =  innerdocument.selectSingleNode("//userSearchBase");
					
					// When several servers are configured, selectSingleNode returns the first in
					// document order, so only that server's host and port are kept.
					Node hostName = innerdocument.selectSingleNode("//servers/server/hostName");		
					Node ldapPortNumber = innerdocument.selectSingleNode("//servers/server/ldapPortNumber");
					// The setters run in this order after all four lookups; if any of those
					// elements is missing, the first getText throws and none of the four are set.
					ldapInformationVO.setDistinguishedName(distinguishedName.getText());
					ldapInformationVO.setUserSearchBase(userSearchBase.getText());
					ldapInformationVO.setIpaddress(hostName.getText());
					ldapInformationVO.setPort(ldapPortNumber.getText());
				}
		    } catch (Exception e) {
				e.printStackTrace();
			}
	}
	/**
	 * 
	 * The method is used to setLdapFilter
	 * @param ldapInformationVO
	 */
	public void setLdapFilter(LdapInformationVO ldapInformationVO){
		// Needs the distinguished name already on ldapInformationVO, so setLdapInformation must
		// run first; it then sends up to three requests: directory list, directory filter name,
		// and the filter itself.
		String directoryName  = "";
		directoryName  = findCorrectDiretoryName(ldapInformationVO);
		// Without a matching directory, or without a filter name on it, no filter request is sent
		// and the VO keeps its previous filter fields.
		if(!CCTUtil.isEmptyStr(directoryName)){
			String  filtername = getLdapFilterName(directoryName);
			if(!CCTUtil.isEmptyStr(filtername)){
			 	String axlmessage = "";
				String response = "";
				axlmessage = axlmessage + "<axl:getLdapFilter xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
				axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
				axlmessage = axlmessage + "sequence=\"12345\">";
				// The filter name is inserted into the XML as is, without escaping.
				axlmessage = axlmessage + "<name>"+filtername+"</name>";
				axlmessage = axlmessage + "<returnedTags><name/><filter/></returnedTags>";
					axlmessage = axlmessage + "</axl:getLdapFilter>";
					try {
						response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
						int beginIndex = response.indexOf("<?");
						response = response.substring(beginIndex);
						response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
						response = response.replace("<ns:","<");
						response = response.replace("</ns:", "</");
					} catch (HttpConnectionException e) {
						e.printStackTrace();	
					}
					
					SAXReader reader = new SAXReader();
					Document document = null;
					Document innerdocument = null;
				    try {
						document = DocumentHelper.parseText(response);
						// The filter's name and text are copied only when the reply contains an
						// ldapFilter element.
						Node ldapfilter  = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getLdapFilterResponse/return/ldapFilter");
						if(ldapfilter != null){
							
							innerdocument = DocumentHelper.parseText(ldapfilter.asXML());	
							Node name = innerdocument.selectSingleNode("//name");
							Node filter = innerdocument.selectSingleNode("//filter");
							ldapInformationVO.setFilterName(name.getText());
							ldapInformationVO.setFilter(filter.getText());
						}
				    } catch (Exception e) {
						e.printStackTrace();
					}
			}
		}
	}
	/**
	 * 
	 * The method is used to setFiledMapping
	 * @param ldapInformationVO
	 * @param filedsMappingVO
	 */	
	public void setFiledMapping(LdapInformationVO ldapInformationVO,FiledsMappingVO filedsMappingVO){
		// Like setLdapFilter, this relies on the distinguished name set by setLdapInformation to
		// find the directory, then reads that directory's attribute mappings.
		String directoryName  = "";
		directoryName  = findCorrectDiretoryName(ldapInformationVO);
		if(!CCTUtil.isEmptyStr(directoryName)){
			 	String axlmessage = "";
				String response = "";
				axlmessage = axlmessage + "<axl:getLdapDirectory xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
				axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
				axlmessage = axlmessage + "sequence=\"12345\">";
				axlmessage = axlmessage + "<name>"+directoryName+"</name>";
				// Asks only for the middle name, phone number and mail attribute mappings of the
				// directory.
				axlmessage = axlmessage + "<returnedTags><middleName/><phoneNumber/><mailId/></returnedTags>";
					axlmessage = axlmessage + "</axl:getLdapDirectory>";
					try {
						response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
						int beginIndex = response.indexOf("<?");
						response = response.substring(beginIndex);
						response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
						response = response.replace("<ns:","<");
						response = response.replace("</ns:", "</");
					} catch (HttpConnectionException e) {
						e.printStackTrace();	
					}
					
					SAXReader reader = new SAXReader();
					Document document = null;
					Document innerdocument = null;
				    try {
						document = DocumentHelper.parseText(response);
						// A reply without ldapDirectory leaves filedsMappingVO unchanged.
						Node ldapdirectory  = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getLdapDirectoryResponse/return/ldapDirectory");
						if(ldapdirectory != null){
							
							innerdocument = DocumentHelper.parseText(ldapdirectory.asXML());	
							Node middleName = innerdocument.selectSingleNode("//middleName");
							Node phoneNumber = innerdocument.selectSingleNode("//phoneNumber");
							Node mailId = innerdocument.selectSingleNode("//mailId");
							// If any of the three elements is missing, its getText throws before
							// the setters run, so none of them are set.
							filedsMappingVO.setMiddleName(middleName.getText());
							filedsMappingVO.setPhoneNumbers(phoneNumber.getText());
							filedsMappingVO.setMailId(mailId.getText());
						}
				    } catch (Exception e) {
						e.printStackTrace();
					}
			}
		
	}
	/**
	 * 
	 * The method is used to find the LDAP Directory whose ldapDn matches the distinguished name.
	 * 
	 */
	public String  findCorrectDiretoryName(LdapInformationVO ldapInformationVO){
		// Lists all LDAP directories and returns the name of the one whose ldapDn equals the VO's
		// distinguished name, or "" when none match or the request fails.
		String directoryName = "";
		String axlmessage = "";
		String response = "";
		axlmessage = axlmessage + "<axl:listLdapDirectory xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<searchCriteria><name>"+"%"+"</name></searchCriteria><returnedTags><name/><ldapDn/></returnedTags>";
	
		axlmessage = axlmessage + "</axl:listLdapDirectory>";
		try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:","<");
				response = response.replace("</ns:", "</");

		} catch (HttpConnectionException e) {
				e.printStackTrace();	
		}
		
		SAXReader reader = new SAXReader();
		Document document = null;
		Document innerdocument = null;
		List<Node> nodes  = null;
		try {
		    document = DocumentHelper.parseText(response);
		    
		    nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listLdapDirectoryResponse/return/ldapDirectory");//namespace is needed.
		    if (nodes != null && nodes.size() >0) {
		    	for (int i = 0; i < nodes.size(); i++) {
		    		Node parentnode = nodes.get(i);
		    		 innerdocument = DocumentHelper.parseText(parentnode.asXML());	
				    Node name = innerdocument.selectSingleNode("//name");
				    Node ldapDn =  innerdocument.selectSingleNode("//ldapDn");				
				    // There is no break, so when several directories share the same DN the last
				    // one in the reply wins; a null distinguished name on the VO never matches.
				    if(ldapDn.getText().equals(ldapInformationVO.getDistinguishedName())){
				    	 
				    	directoryName = name.getText();
				    }
		    	}
		    }
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// Returning from finally means the method always returns the name found so far, even
			// when parsing threw part way through the loop.
			return directoryName;
		}
		
	}
	/**
	 * 
	 * The method is used to get filter name. 
	 * @param ldapdirectoryName
	 * @return
	 */
	public String getLdapFilterName(String ldapdirectoryName){
		// Reads only the ldapFilter field of the named directory and returns it, or "" when absent
		// or on failure.
		String filtername = "";
		String axlmessage = "";
		String response = "";
		axlmessage = axlmessage + "<axl:getLdapDirectory xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<name>"+ldapdirectoryName+"</name>";
		axlmessage = axlmessage + "<returnedTags><ldapFilter/></returnedTags>";
			axlmessage = axlmessage + "</axl:getLdapDirectory>";
			try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:","<");
				response = response.replace("</ns:", "</");
			} catch (HttpConnectionException e) {
				e.printStackTrace();	
			}
			
			SAXReader reader = new SAXReader();
			Document document = null;
			Document innerdocument = null;
		    try {
				document = DocumentHelper.parseText(response);
				// The XPath ends at ldapDirectory; its ldapFilter child is then read from the
				// re-parsed fragment.
				Node ldapfilter  = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getLdapDirectoryResponse/return/ldapDirectory");
				if(ldapfilter != null){
					
					innerdocument = DocumentHelper.parseText(ldapfilter.asXML());	
					Node filter = innerdocument.selectSingleNode("//ldapFilter");		
					
					 filtername = filter.getText();
				}
		    } catch (Exception e) {
				e.printStackTrace();
			}finally{
				return filtername;
			}
	}
	/**
	 * 
	 * The method is used to get the Remote sites info from CUCM
	 * @return List<List<String>> values. [DeviceMobilityName,Subnet,SubnetMask,SipGateway1,SipGateway2,audioBandwidth];
	 */
	public List<List<String>> getDeviceMobility(){
		// Builds one six-field entry per device mobility info: [name, subnet, mask, gateway1,
		// gateway2, audio bandwidth], and resolves the last three through further per-site
		// requests.
		String axlmessage = "";
		String response = "";
		// The search returns only name, subNet and subNetMaskSz; the other three fields come from
		// the lookups made inside the loop.
		axlmessage = axlmessage + " <axl:listDeviceMobility xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<searchCriteria><name>"+"%"+"</name></searchCriteria><returnedTags><name/><subNet/><subNetMaskSz/></returnedTags>";
	
		axlmessage = axlmessage + "</axl:listDeviceMobility>";
		List<List<String>> devicemobilitylist = new ArrayList<List<String>>();
			try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:","<");
				response = response.replace("</ns:", "</");
			} catch (HttpConnectionException e) {
				e.printStackTrace();	
			}
			
			Document document = null;
			Document innerdocument = null;
			List<Node> nodes  = null;
		    try {
				document = DocumentHelper.parseText(response);
				nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listDeviceMobilityResponse/return/deviceMobility");
				if(nodes != null && nodes.size() >0){
					for(int i = 0; i< nodes.size(); i++){
						Node parentnode = nodes.get(i);
						// Re-parsed so that "//name" and the other lookups refer to this entry
						// only.
						innerdocument = DocumentHelper.parseText(parentnode.asXML());
						Node name = innerdocument.selectSingleNode("//name");//Site Name
						Node subnet = innerdocument.selectSingleNode("//subNet");//Site Subnet
						Node mask = innerdocument.selectSingleNode("//subNetMaskSz");//Subnet Mask
						List<String> innerList = new ArrayList<String>();
						String namestr = name.getText();
						// Resolution chain per site: device mobility name to device pool, pool to
						// location and local route group, route group to trunk names, trunk to
						// IPv4 addresses, and location to bandwidth.
						String devicepoolname = getDeviceMobilityMember(namestr);//Get DevicePoolName of DeviceMobility.
						innerList.add(namestr);
						innerList.add(subnet.getText());
						innerList.add(mask.getText());
						//get Sip Gateway from DevicePool.
						String gateway1 = "";
						String gateway2 = "";
						List<String> locationroutegroupname = getLoationAndRoutegroupName(devicepoolname); //--LocationName,RouteGroupname
						String locationname = "";
						String routegroupname = "";
						// A null or wrongly sized result leaves both names empty, and the trunk
						// and bandwidth lookups below then get an empty name.
						if(locationroutegroupname != null && locationroutegroupname.size() == 2){
							locationname = locationroutegroupname.get(0);
							routegroupname = locationroutegroupname.get(1);
						}
						// Example: a route group with trunks T1 and T2 gives gateway1 = first IPv4
						// of T1 and gateway2 = first IPv4 of T2; a third trunk is ignored and a
						// missing one leaves its gateway "".
						List<String> trunkname = getTrunkname(routegroupname);
						if(trunkname != null && trunkname.size() >0){
							if(trunkname.size() >= 1){
								List<String> iplist = getTrunkIPaddress(trunkname.get(0));
								if(iplist != null && iplist.size() >0)
									gateway1 =  iplist.get(0);
							}
							if(trunkname.size() >= 2){
								List<String> iplist = getTrunkIPaddress(trunkname.get(1));
								if(iplist != null && iplist.size() >0)
									gateway2 =  iplist.get(0);
							}
						}
						// The add order fixes the index layout that getSiteCode and
						// setSiteInformationVO read, and both of them require exactly six entries.
						innerList.add(gateway1);
						innerList.add(gateway2);
						//add AudioBANDWIDTH
						String audiobandwidth = "";
						audiobandwidth = getAudioBandwidth(locationname);
						innerList.add(audiobandwidth);
						// Per site this costs one mobility member request, one device pool
						// request, one route group request, up to two trunk requests and one
						// location request; three sites with two trunks each therefore take 1 + 3
						// × 6 = 19 requests.
						devicemobilitylist.add(innerList);
					}
				}
		    } catch (Exception e) {
			}
			return devicemobilitylist;
	}
	
	/**
	 * 
	 * The method is used to get DateTimeGroupName according to the DevicePoolName
	 * @param devicepoolname
	 * @return
	 */
	public String getDateTimeGroupBydevicepoolname(String devicepoolname){
		// Returns the date-time group name of the given device pool, or null when the pool has
		// none, does not exist, or the request fails.
		String groupName = null;
		String axlmessage = "";
		String response = "";
		
		axlmessage = axlmessage + " <axl:getDevicePool xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + " <name>"+devicepoolname+"</name>";
		axlmessage = axlmessage + "<returnedTags><dateTimeSettingName/></returnedTags>";
			axlmessage = axlmessage + "</axl:getDevicePool>";
			List<String> samplelist = new ArrayList<String>();
			try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:","<");
				response = response.replace("</ns:", "</");
			} catch (HttpConnectionException e) {
				e.printStackTrace();	
			}
			
			Document document = null;
			Document innerdocument = null;
			List<Node> nodes  = null;
		    try {
				document = DocumentHelper.parseText(response);
				// The XPath selects the dateTimeSettingName elements directly; if several were
				// present, the loop would keep the last one.
				nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/getDevicePoolResponse/return/devicePool/dateTimeSettingName");
				if(nodes != null && nodes.size() >0){
					for(int i = 0; i < nodes.size();i++){
						Node parentnode = nodes.get(i);
						innerdocument = DocumentHelper.parseText(parentnode.asXML());
						Node name = innerdocument.selectSingleNode("//dateTimeSettingName");
						groupName = name.getText();
					}
				}
		    } catch (Exception e) {
			}
			return groupName;
	}
	/**
	 * 
	 * The method is used to get SiteCode for each element in the input list. 
	 * @param devicemobilitylist [DeviceMobilityName,Subnet,SubnetMask,SipGateway1,SipGateway2,audioBandwidth]
	 * @return The return value is Map<DeviceMobilityName(SiteName),SiteCodeValue>
	 */
	public Map<String,String> getSiteCode(List<List<String>> devicemobilitylist){
		// Maps each site name to a site code found by following device mobility to device pool,
		// pool to auto-registration CSS, CSS to its last partition, and partition to the first
		// translation pattern in it, whose prefixDigitsOut is the code.
		Map<String,String> siteCodes =  new HashMap<String,String>();
		if(devicemobilitylist != null && devicemobilitylist.size() >0){
			// Translation patterns are listed once and then reused for every site instead of being
			// fetched per site.
			List<List<String>> trnaspartions  = listTranslationPartitions();
			for(int i = 0;i<devicemobilitylist.size();i++){
				List<String> list = devicemobilitylist.get(i);
				if(list != null && list.size() == 6){
					// Three requests per site; each step returns "" for empty input, so a break
					// anywhere in the chain ends in an empty partition name.
					String devicepoolname = getDeviceMobilityMember(list.get(0));
					String cssname = getAUTOCSS(devicepoolname);
					String partitionname = getPartitions(cssname); //Partition Name
					String sitecode = "";
					if(trnaspartions == null)
						continue;
					for(int j = 0;j < trnaspartions.size(); j++){
						List<String> innerlist = trnaspartions.get(j);   //PartitionName and SiteCode
						if(innerlist != null && innerlist.size() ==2){
							String transname = innerlist.get(0);
							// The first translation pattern whose partition equals the site's
							// partition gives the code, and the break stops further matching for
							// that site.
							if(partitionname.equals(transname)){
								sitecode = innerlist.get(1);
								if(sitecode != null)
									siteCodes.put(list.get(0),sitecode);
								break;
							}
						}
					}
				}
			}
			return siteCodes;
		}
		else{
			return siteCodes;
		}
	}
	/**
	 * 
	 * The method is used to get the AutoCssName for DevicePool
	 * @param devicepoolname
	 * @return
	 */
	public String getAUTOCSS(String devicepoolname){
		// Returns the auto-registration calling search space name of a device pool, or "" for an
		// empty pool name, a missing element, or a failed request.
		if(CCTUtil.isEmptyStr(devicepoolname))
			return "";
		String cssname = "";
		String axlmessage = "";
		String response = "";
		
		axlmessage = axlmessage + " <axl:getDevicePool xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<name>"+devicepoolname+"</name><returnedTags><autoSearchSpaceName/></returnedTags>";
			axlmessage = axlmessage + "</axl:getDevicePool>";
			
			try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:","<");
				response = response.replace("</ns:", "</");
			} catch (HttpConnectionException e) {
				e.printStackTrace();	
			}
			
			Document document = null;
		    try {
				document = DocumentHelper.parseText(response);
				Node cssnode = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getDevicePoolResponse/return/devicePool/autoSearchSpaceName");
				if(cssnode != null){
					cssname = cssnode.getText();
					
				}
		    } catch (Exception e) {
				e.printStackTrace();
			}
			return cssname;
	}
	/**
	 * 
	 * The method is used to get partition name according to the CSSname
	 * @param cssname
	 * @return
	 */
	public String getPartitions(String cssname){
		// Returns the route partition name of the last member of the CSS, or "" for an empty name
		// or on failure.
		if(CCTUtil.isEmptyStr(cssname))
			return "";
		String partitionname = "";
		String axlmessage = "";
		String response = "";
		
		axlmessage = axlmessage + " <axl:getCss  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<name>"+cssname+"</name><returnedTags><members><member><routePartitionName/></member></members></returnedTags>";
			axlmessage = axlmessage + "</axl:getCss >";
			try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:","<");
				response = response.replace("</ns:", "</");
			} catch (HttpConnectionException e) {
				e.printStackTrace();	
			}
			
			Document document = null;
			Document innerdocument = null;
			List<Node> nodes  = null;
		    try {
				document = DocumentHelper.parseText(response);
				nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/getCssResponse/return/css/members/member");
				if(nodes != null && nodes.size() >0){
					//the last member's partition is kept.
					for(int i = 0; i < nodes.size();i++){
						Node parentnode = nodes.get(i);
						// Each member is re-parsed on its own so that the lookup reads that
						// member's partition and not the first one in the reply.
						innerdocument = DocumentHelper.parseText(parentnode.asXML());
						Node devicename = innerdocument.selectSingleNode("//routePartitionName ");
						partitionname = devicename.getText();
					}
				}
		    } catch (Exception e) {
				e.printStackTrace();
			}
			return partitionname;
	}
	/**
	 * 
	 * The method is used to list all the translation partitions.
	 * @return [routePartitionName,prefixDigitsOut] for each translation pattern
	 */
	public List<List<String>> listTranslationPartitions(){
		
		// Lists every translation pattern as [routePartitionName, prefixDigitsOut]; getSiteCode
		// treats the second value as a site code.
		List<List<String>> transpartions = new ArrayList<List<String>>();
		String axlmessage = "";
		String response = "";
		
		axlmessage = axlmessage + " <axl:listTransPattern  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<searchCriteria><pattern>"+"%"+"</pattern></searchCriteria><returnedTags><routePartitionName/><prefixDigitsOut/></returnedTags>";
		
		axlmessage = axlmessage + "</axl:listTransPattern>";

			try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:","<");
				response = response.replace("</ns:", "</");
				// The cleaned response is also written to standard output.
				System.out.println(response);
			} catch (HttpConnectionException e) {
				e.printStackTrace();	
			}
			
			Document document = null;
			Document innerdocument = null;
			List<Node> nodes  = null;
			
		    try {
				document = DocumentHelper.parseText(response);
				nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listTransPatternResponse/return/transPattern");
				if(nodes != null && nodes.size() >0){
					for(int i = 0; i < nodes.size();i++){
						List<String> innerList = new ArrayList<String>();
						Node parentnode = nodes.get(i);
						innerdocument = DocumentHelper.parseText(parentnode.asXML());						
						Node partionnode = innerdocument.selectSingleNode("//routePartitionName");
						Node digitsoutnode =innerdocument.selectSingleNode("//prefixDigitsOut");
						//sitecode getting from prefixDigitsOut. 
						innerList.add(partionnode.getText());
						innerList.add(digitsoutnode.getText());
						transpartions.add(innerList);
					}
				}else{
					return transpartions;
				}
		    } catch (Exception e) {
				e.printStackTrace();
			}

			return transpartions;
	}
	/**
	 * 
	 * The method is used to get Location Name and RouteGroupName
	 * @param devicepoolname
	 * @return First is Location, Second is RouteGroupName. 
	 */
	public List<String> getLoationAndRoutegroupName(String devicepoolname){
		// Returns null for an empty pool name; otherwise a list that has [location, route group]
		// when parsing succeeds and is empty when it fails, which is why getDeviceMobility checks
		// for size 2.
		if(CCTUtil.isEmptyStr(devicepoolname))
			return null;
		List<String> namelist = new ArrayList<String>();
		String locationname = "";
		String routegroupnname = "";
		String axlmessage = "";
		String response = "";
		
		axlmessage = axlmessage + " <axl:getDevicePool xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<name>"+devicepoolname+"</name><returnedTags><locationName/><localRouteGroupName><name/></localRouteGroupName></returnedTags>";
			axlmessage = axlmessage + "</axl:getDevicePool>";
			try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:","<");
				response = response.replace("</ns:", "</");
			} catch (HttpConnectionException e) {
				e.printStackTrace();	
			}
			
			Document document = null;
		    try {
				document = DocumentHelper.parseText(response);
				Node locationnode = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getDevicePoolResponse/return/devicePool/locationName");
				if(locationnode != null){
					locationname =  locationnode.getText();
				}
				Node routenode = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getDevicePoolResponse/return/devicePool/localRouteGroupName");	
				if(routenode != null){
					routegroupnname = routenode.getText();
				}
				// Both values are added even when one element is missing, in which case that value
				// stays "".
				namelist.add(locationname);
				namelist.add(routegroupnname);
		    } catch (Exception e) {
				e.printStackTrace();
			}
			return namelist;
	}
	/**
	 * 
	 * The method is used to get audiobandwidth for Site(Location)
	 * @param locationname
	 * @return
	 */
	public String getAudioBandwidth(String locationname){
		// Returns the location's kbits value as text, or "" for an empty location name, a missing
		// value, or a failure.
		if(CCTUtil.isEmptyStr(locationname))
			return "";
		String audiobandwidth = "";
		String axlmessage = "";
		String response = "";
		
		axlmessage = axlmessage + " <axl:getLocation xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<name>"+locationname+"</name><returnedTags><kbits/></returnedTags>";
		axlmessage = axlmessage + "</axl:getLocation>";
			try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:","<");
				response = response.replace("</ns:", "</");
			} catch (HttpConnectionException e) {
				e.printStackTrace();	
			}
			
			Document document = null;
		    try {
				document = DocumentHelper.parseText(response);
				Node audiobandwidthnode = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getLocationResponse/return/location/kbits");
				if(audiobandwidthnode != null){
					audiobandwidth = audiobandwidthnode.getText();
					// A bandwidth of "0" is reported as "", so the site shows no audio bandwidth
					// instead of zero.
					if("0".equals(audiobandwidth))
						audiobandwidth = "";
				}
		    } catch (Exception e) {
				e.printStackTrace();
			}
			return audiobandwidth;
	}
	/**
	 * 
	 * The method is used to get trunk names according to the RouteGroupname.
	 * @param routegroupname
	 * @return
	 */
	public List<String> getTrunkname(String routegroupname){
		// Returns the member device names of a route group in reply order, null for an empty group
		// name, and an empty or partial list on failure.
		if(CCTUtil.isEmptyStr(routegroupname))
			return null;
		List<String> trunkname = new ArrayList<String>();
		String returnname = "";
		String axlmessage = "";
		String response = "";
		
		axlmessage = axlmessage + " <axl:getRouteGroup xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<name>"+routegroupname+"</name><returnedTags><members><member><deviceName/></member></members></returnedTags>";
			axlmessage = axlmessage + "</axl:getRouteGroup>";
			
			try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:","<");
				response = response.replace("</ns:", "</");
			} catch (HttpConnectionException e) {
				e.printStackTrace();	
			}
			
			Document document = null;
			Document innerdocument = null;
			List<Node> nodes  = null;
		    try {
				document = DocumentHelper.parseText(response);
				nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/getRouteGroupResponse/return/routeGroup/members/member");
				if(nodes != null && nodes.size() >0){
					for(int i = 0; i < nodes.size();i++){
						Node parentnode = nodes.get(i);
						innerdocument = DocumentHelper.parseText(parentnode.asXML());
						Node devicename = innerdocument.selectSingleNode("//deviceName");
						trunkname.add(devicename.getText());
					}
				}
		    } catch (Exception e) {
				e.printStackTrace();
			}
			return trunkname;
	}
	/**
	 * 
	 * The method is used to get trunk ip address by trunkname
	 * @param trunkname
	 * @return
	 */
	public List<String> getTrunkIPaddress(String trunkname){
		// Returns every IPv4 destination of a SIP trunk in reply order; getDeviceMobility uses
		// only the first one.
		if(CCTUtil.isEmptyStr(trunkname))
			return null;
		List<String> iplist = new ArrayList<String>();
		String axlmessage = "";
		String response = "";
		
		axlmessage = axlmessage + " <axl:getSipTrunk xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<name>"+trunkname+"</name><returnedTags><destinations><destination><addressIpv4/></destination></destinations></returnedTags>";
			axlmessage = axlmessage + "</axl:getSipTrunk>";

			try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:","<");
				response = response.replace("</ns:", "</");
			} catch (HttpConnectionException e) {
				e.printStackTrace();	
			}
			
			Document document = null;
			Document innerdocument = null;
			List<Node> nodes  = null;
		    try {
				document = DocumentHelper.parseText(response);
				nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/getSipTrunkResponse/return/sipTrunk/destinations/destination");
				if(nodes != null && nodes.size() >0){
					for(int i = 0; i< nodes.size();i++){
						Node parentnode = nodes.get(i);
						innerdocument = DocumentHelper.parseText(parentnode.asXML());
						Node ipaddress4 = innerdocument.selectSingleNode("//addressIpv4");
						iplist.add(ipaddress4.getText());
					}
				}
		    } catch (Exception e) {
				e.printStackTrace();
			}
			return iplist;
	}
	/**
	 * 
	 * The method is used to get the DevicePoolName according to the DeviceMobilityName
	 * @param name
	 * @return
	 */
	public String getDeviceMobilityMember(String name){
		// Returns the device pool name of the device mobility info's first member, or "" for an
		// empty name, no members, or a failure.
		if(CCTUtil.isEmptyStr(name))
			return "";
		String returnname = "";
		String axlmessage = "";
		String response = "";
		
		axlmessage = axlmessage + " <axl:getDeviceMobility xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<name>"+name+"</name><returnedTags><members><member><devicePoolName/></member></members></returnedTags>";
			axlmessage = axlmessage + "</axl:getDeviceMobility>";
			try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:","<");
				response = response.replace("</ns:", "</");
			} catch (HttpConnectionException e) {
				e.printStackTrace();	
			}
			
			Document document = null;
			Document innerdocument = null;
		    try {
				document = DocumentHelper.parseText(response);
				Node parentnode = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getDeviceMobilityResponse/return/deviceMobility/members");
				if(parentnode != null){					
						innerdocument = DocumentHelper.parseText(parentnode.asXML());
						// The fragment may hold several members; selectSingleNode returns the
						// first devicePoolName in document order.
						Node devicePoolName = innerdocument.selectSingleNode("//member/devicePoolName");
						returnname = devicePoolName.getText();		
				}
		    } catch (Exception e) {
				e.printStackTrace();
			}
			return returnname;
	}
	/**
	 * get([StartDN, EndDN]) where ProcessNodeName equals processNodeName
	 * @param processNodeName:e.g.cucm1.example
	 * @return First is startDN, Second is EndDN.   e.g. [1900,1999]
	 */
	public List<String> getAutoRegistrNum(String processNodeName){
		// Lists all call managers and keeps the auto-registration range of those whose process
		// node name equals the argument.
		List<String> autonumlist = new ArrayList<String>();
		String axlmessage = "";
		String response = "";
		
		axlmessage = axlmessage + " <axl:listCallManager xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<searchCriteria><name>"+"%"+"</name></searchCriteria><returnedTags><autoRegistration><startDn/><endDn/></autoRegistration><processNodeName/></returnedTags>";
	
		axlmessage = axlmessage + "</axl:listCallManager>";
		
		try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:","<");
				response = response.replace("</ns:", "</");
			} catch (HttpConnectionException e) {
				e.printStackTrace();	
			}
			
			Document document = null;
			Document innerdocument = null;
			List<Node> nodes  = null;
		    try {
				document = DocumentHelper.parseText(response);
				nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listCallManagerResponse/return/callManager");
				if(nodes != null && nodes.size() >0){
					for(int i = 0;i< nodes.size();i++){
						Node parentnode = nodes.get(i);
						innerdocument = DocumentHelper.parseText(parentnode.asXML());
						Node startDn = innerdocument.selectSingleNode("//autoRegistration/startDn");
						Node endDn = innerdocument.selectSingleNode("//autoRegistration/endDn");
						Node processNode = innerdocument.selectSingleNode("//processNodeName");
						// Each matching call manager appends two values, so two matches give a
						// list of four entries; no match gives an empty list.
						if(processNodeName.equals(processNode.getText())){
							autonumlist.add(startDn.getText());
							autonumlist.add(endDn.getText());
						}
					}	
				}
		    } catch (Exception e) {
				e.printStackTrace();
			}
			return autonumlist;
	}
	/**
	 * 
	 * Get([MWI_Num,MessageWaitingIndicator]), MessageWaitingIndicator, "true" or "false", MWI_Num is the pattern from listMessageWaiting.
	 * @return
	 */
	public List<List<String>> getWMINum(){
		// Returns at most two pairs: the first "false" entry and the first "true" entry in reply
		// order, each as [pattern, indicator].
		List<List<String>> WMIList = new ArrayList<List<String>>();
		String axlmessage = "";
		String response = "";
		
		axlmessage = axlmessage + " <axl:listMessageWaiting  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<searchCriteria><pattern>"+"%"+"</pattern></searchCriteria><returnedTags><pattern/><messageWaitingIndicator/>";
		
		axlmessage = axlmessage + "</returnedTags>";
		
		axlmessage = axlmessage + "</axl:listMessageWaiting >";

			try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:","<");
				response = response.replace("</ns:", "</");
			} catch (HttpConnectionException e) {
				e.printStackTrace();	
			}
			
			Document document = null;
			Document innerdocument = null;
			List<Node> nodes  = null;
		    try {
				document = DocumentHelper.parseText(response);
				nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listMessageWaitingResponse/return/messageWaiting");
				if(nodes != null && nodes.size() >0){
				
					boolean hasON = false; 
					boolean hasOFF = false;
					for(int i=0 ;i <nodes.size();i++){
						Node parentnode = nodes.get(i);
						innerdocument = DocumentHelper.parseText(parentnode.asXML());
						Node pattern = innerdocument.selectSingleNode("//pattern");
						Node messageWaitingIndicator = innerdocument.selectSingleNode("//messageWaitingIndicator");
						// The hasOFF and hasON flags ignore later entries of the same kind;
						// entries with any other indicator text are skipped.
						if("false".equals(messageWaitingIndicator.getText()) && !hasOFF){
							List<String> innerlist = new ArrayList<String>();
							innerlist.add(pattern.getText());
							innerlist.add(messageWaitingIndicator.getText());
							WMIList.add(innerlist);
							hasOFF = true;
						}else if("true".equals(messageWaitingIndicator.getText()) && !hasON){
							List<String> innerlist = new ArrayList<String>();
							innerlist.add(pattern.getText());
							innerlist.add(messageWaitingIndicator.getText());
							WMIList.add(innerlist);
							hasON = true;
						}
					}
				}
		    } catch (Exception e) {
				e.printStackTrace();
			}
			return WMIList;
	}

	/**
	 * 
	 * Get the pilot number of the voicemail pilot whose isDefault is true.
	 * @return
	 */
	public String getHuntpilotport(){
		// Returns the directory number of the voicemail pilot marked as default, or null when none
		// is marked or the request fails.
		String pilotport =  null;
		String axlmessage = "";
		String response = "";
		
		axlmessage = axlmessage + " <axl:listVoiceMailPilot  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<searchCriteria><dirn>"+"%"+"</dirn></searchCriteria><returnedTags><dirn/><isDefault/>";
		
		axlmessage = axlmessage + "</returnedTags>";
		
		axlmessage = axlmessage + "</axl:listVoiceMailPilot>";

			try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:","<");
				response = response.replace("</ns:", "</");
			} catch (HttpConnectionException e) {
				e.printStackTrace();	
			}
			
			Document document = null;
			Document innerdocument = null;
			List<Node> nodes  = null;
		    try {
				document = DocumentHelper.parseText(response);
				nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listVoiceMailPilotResponse/return/voiceMailPilot");
					if(nodes != null && nodes.size() >0){				
						for(int i=0 ;i <nodes.size();i++){
							Node parentnode = nodes.get(i);
							innerdocument = DocumentHelper.parseText(parentnode.asXML());
							Node dirn = innerdocument.selectSingleNode("//dirn");
							Node isDefault = innerdocument.selectSingleNode("//isDefault");
							// When more than one pilot is marked default, the last one in the
							// reply wins.
							if("true".equals(isDefault.getText()))
								pilotport = dirn.getText();
							
						}	
					}
			    } catch (Exception e) {
					e.printStackTrace();
				}
				return pilotport;
	}
	/**
	 * 
	 * The method is used to set voicemailport.
	 * @param dialvo
	 */
	public void setvoiceMailPort(DialPlanVO dialvo){
		// Sets the port count from the number of voicemail ports and the start port from their
		// lowest numeric directory number.
		int startport = 0;
		int portnum = 0;
		String axlmessage = "";
		String response = "";
		
		axlmessage = axlmessage + " <axl:listVoiceMailPort  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<searchCriteria><name>"+"%"+"</name></searchCriteria><returnedTags><dnPattern/>";
		
		axlmessage = axlmessage + "</returnedTags>";
		
		axlmessage = axlmessage + "</axl:listVoiceMailPort>";

			try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:","<");
				response = response.replace("</ns:", "</");
			} catch (HttpConnectionException e) {
				e.printStackTrace();	
			}
			
			Document document = null;
			Document innerdocument = null;
			List<Node> nodes  = null;
		    try {
				document = DocumentHelper.parseText(response);
				nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listVoiceMailPortResponse/return/voiceMailPort");
					if(nodes != null && nodes.size() >0){	
						// The count is taken before the loop, so it survives a parse failure
						// inside the loop even though the start port then reflects only the ports
						// read so far.
						portnum = nodes.size();
						for(int i=0 ;i <nodes.size();i++){
							Node parentnode = nodes.get(i);
							innerdocument = DocumentHelper.parseText(parentnode.asXML());
							Node dnPattern = innerdocument.selectSingleNode("//dnPattern");
							if(!CCTUtil.isEmptyStr(dnPattern.getText())){
								int temp = Integer.parseInt(dnPattern.getText());
								// A start port of 0 means nothing has been seen yet, so the first
								// numeric value is taken and smaller ones replace it. Example:
								// patterns 8002, 8001 and 8003 give a start port of 8001 and a
								// count of 3.
								if(startport != 0){
									if(startport > temp)
										startport = temp;
								}else
									startport = temp;
							}
						}	
					}
			    } catch (Exception e) {
					e.printStackTrace();
				}
			    // Counts from 2 to 500 are used as they are; 0, 1, or more than 500 fall back to
			    // 24 ports.
			    if(portnum >=2 && portnum <= 500){
			    	dialvo.setPortNumbers(portnum);
			    }else{//default value
			    	dialvo.setPortNumbers(24);
			    }
			     // Set even when no port was found, in which case the start port is 0.
			     dialvo.setStartPorts(startport);

	}
	
	/**
	 * 
	 * The method is used to get EndUser
	 * @return
	 */
	public List<UserInfoVO> getEndUser(WaitMessage waitmessage){
		// Both SQL lookups must run first because the loop below reads userAndlinecssBean and
		// deviceParamBean; each call to getEndUser refreshes them.
		setAllDeviceProfileParameterBySql();
		setAllLinecssAndUserBySql();
		List<UserInfoVO> enduserList = new ArrayList<UserInfoVO>();
		try {		/*Line CSS is got by SQL Query*/
			// No users, including a failed query, returns the empty list before the wait dialog's
			// thread is started.
			if(userAndlinecssBean == null || userAndlinecssBean.size() <=0 )
				return enduserList;
			
			
			// The wait message runs on its own thread while this thread builds the list and
			// reports progress to it.
			new Thread(waitmessage).start();
			
			
			Set<Map.Entry<String, UserAndLinecss>> set = userAndlinecssBean.entrySet();
			Iterator<Map.Entry<String, UserAndLinecss>>  it = set.iterator();
			
			// Iteration follows insertion order of the LinkedHashMap, which is the query's user id
			// order; a user with several lines appears once, at the position of their first row.
			while(it.hasNext()){
				Map.Entry<String,UserAndLinecss> entry = it.next();
				UserInfoVO vo = new UserInfoVO();
				vo.setUserId(entry.getKey());
				// The line pattern from the query is preferred; the telephone number is used only
				// when the pattern is empty.
				if(!CCTUtil.isEmptyStr(entry.getValue().getPattern()) )
					vo.setDirectoryNumber(entry.getValue().getPattern());
				else
					vo.setDirectoryNumber(entry.getValue().getTelephoneNumber());
				vo.setDepartment(entry.getValue().getDepartment());
				vo.setMailId(entry.getValue().getMailid());	
				vo.setFirstName(entry.getValue().getFirstName());
				vo.setMiddleName(entry.getValue().getMiddleName());
				vo.setLastName(entry.getValue().getLastName());
				vo.setManageId(entry.getValue().getManager());
				//Get DeviceProfile from DB
				String devicepofilename = "";
				// A user with a device row gets that device name as the profile name and is marked
				// for update; otherwise the default name userId + "_Profile" is used.
				if(deviceParamBean != null && deviceParamBean.size() >0){
					ReadUserDeviceNameBean devicebean = deviceParamBean.get(vo.getUserId());
					if(devicebean != null)
						devicepofilename = devicebean.getDevicename();
				}

				if(!CCTUtil.isEmptyStr(devicepofilename)){
					vo.setDeviceProfileName(devicepofilename);
					vo.setUpdatedeviceprofile(true);
				}
				else
					vo.setDeviceProfileName(vo.getUserId()+"_Profile");//Default value
				
				vo.setLineCss(entry.getValue().getLinecss());

				//if Null, the userId is Line descriptonName.
				if(CCTUtil.isEmptyStr(vo.getDescription())){
					vo.setDescription(vo.getUserId());
				}else{
					vo.setDescription((CCTUtil.isEmptyStr(vo.getFirstName())?"":vo.getFirstName()+" ")+(CCTUtil.isEmptyStr(vo.getLastName())?"":vo.getLastName())); 
				}
				
				//Line text label, external phone mask and line uuid of the user's device.
				ReadUserDeviceNameBean bean = deviceParamBean.get(vo.getUserId());
				String lineText ="";
				String linemappkid = "";
				String e164mask = "";
				if(bean != null && bean.getLabel() != null)
					lineText = bean.getLabel();
				if(bean != null && bean.getLinemappkid() != null)
					linemappkid = bean.getLinemappkid();
				if(bean != null && bean.getE164mask() != null)
					e164mask = bean.getE164mask();
				
				// Without a stored label, the line label is built as the description followed by
				// the directory number in parentheses.
				if(CCTUtil.isEmptyStr(lineText)){
					lineText = CCTUtil.getStringValue(vo.getDescription())+" ("+CCTUtil.getStringValue(vo.getDirectoryNumber())+")";
				}
				vo.setLineTextLable(lineText);
				
				
				vo.setExternalPhone(e164mask);
				
				
				// A stored line pkid becomes the line uuid and marks the line for update; without
				// it the line is treated as new.
				if(!CCTUtil.isEmptyStr(linemappkid)){
					vo.setLineuuid(linemappkid);
					vo.setUpdateline(true);
				}
					
				enduserList.add(vo);
				
				// Progress is reported as (total users, users built so far); when the dialog is
				// null or no longer visible, the method returns the list built so far, so hiding
				// the dialog stops the reading.
				if(waitmessage != null && waitmessage.isVisible())
					waitmessage.setSearchNum(userAndlinecssBean.size(),enduserList.size(),"<html>Reading from Unified CM,please wait...<br>"+"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Reading user:<html>");
				else
					return enduserList;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return enduserList;
	}
	/**
	 * 
	 * The method is used to get Device Profile 
	 * @param tempuserid
	 * @return
	 */
	public String getDeviceProfile(String tempuserid) {
		// Returns the user's default device profile name, or "" when the user has none or the
		// request fails; the return in finally also covers exceptions thrown while parsing.
		String deviceprofile = "";
		String axlmessage = "";
		String response = "";
		axlmessage = axlmessage + "<axl:getUser  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		// The user id is inserted into the XML as is, without escaping.
		axlmessage = axlmessage + "<userid>"+tempuserid+"</userid>";	
		axlmessage = axlmessage + "</axl:getUser>";
		
			try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:","<");
				response = response.replace("</ns:", "</");
			} catch (HttpConnectionException e) {
				e.printStackTrace();	
			}
			
			Document document = null;
		    try {
				document = DocumentHelper.parseText(response);
				Node device = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getUserResponse/return/user/defaultProfile");
				if(device != null){
					deviceprofile = device.getText();
				}
		    } catch (Exception e) {
				e.printStackTrace();
			}finally{
				return deviceprofile;
			}
	}
	/**
	 * 
	 * The method is used to get Line's label which is the description, Mask and the line uuid
	 * @param deviceprofile
	 * @return [LineText,ExternalPhoneMask,LineUuid]
	 */
	public String[] getLineTextandMask(String deviceprofile){
		// Returns [label, E.164 mask, uuid] of the profile's first line; entries stay null when no
		// line or element is found, while a line without a uuid attribute gives "" at index 2.
		String[] LineTextandMask = new String[3];
		String axlmessage = "";
		String response = "";
		axlmessage = axlmessage + "<axl:getDeviceProfile xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<name>"+deviceprofile+"</name>";	
		axlmessage = axlmessage + "</axl:getDeviceProfile> ";
		
			try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:","<");
				response = response.replace("</ns:", "</");
			} catch (HttpConnectionException e) {
				e.printStackTrace();	
			}

			
			Document document = null;
			Document innerdocument = null;
		    try {
				document = DocumentHelper.parseText(response);
				Node line = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getDeviceProfileResponse/return/deviceProfile/lines/line");
				if(line != null){//Only the first line is read
					innerdocument = DocumentHelper.parseText(line.asXML());	
					Node mask = innerdocument.selectSingleNode("//e164Mask");
					Node linetext = innerdocument.selectSingleNode("//label");
					if(linetext != null)
						LineTextandMask[0] = linetext.getText();
					if(mask != null)
						LineTextandMask[1] = mask.getText();
					
					//Read the uuid attribute of the line element.
					String uuid = "";
					// The uuid is an attribute of the line element, so it is found by scanning the
					// root element's attributes of the re-parsed fragment.
					Element lineelement = innerdocument.getRootElement();
					List<Attribute> attrList = lineelement.attributes();
					for(int i = 0;i<attrList.size();i++){
						Attribute item = attrList.get(i);
						if("uuid".equals(item.getName())){
							uuid = item.getValue();
							break;
						}
					}
					LineTextandMask[2] = uuid;
				}
		    } catch (Exception e) {
				e.printStackTrace();
			}finally{
				return LineTextandMask;
			}
	}
	/**
	 * 
	 * The method is used to get Css element via Line pattern and partition name
	 * @param pattern
	 * @param partition
	 * @return cssname
	 */
	public String getLineCss(String pattern,String partition){
		// Returns the shared line appearance CSS name of the line identified by pattern and
		// partition, or "" when absent or on failure.
		String cssname = "";
		String axlmessage = "";
		String response = "";
		axlmessage = axlmessage + " <axl:getLine   xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<pattern>"+pattern+"</pattern>";	
		axlmessage = axlmessage + "<routePartitionName>"+partition+"</routePartitionName>";
		axlmessage = axlmessage + "</axl:getLine>";

			try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:","<");
				response = response.replace("</ns:", "</");
			} catch (HttpConnectionException e) {
				e.printStackTrace();	
			}

			Document document = null;
			Document innerdocument = null;
		    try {
				document = DocumentHelper.parseText(response);
				Node line = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getLineResponse/return/line");
				if(line != null){
					innerdocument = DocumentHelper.parseText(line.asXML());	
					//iterate the attributes of the line element.
					Element rootelement = innerdocument.getRootElement();
					List attrList = rootelement.attributes();
					for(int i = 0;i<attrList.size();i++){
						Attribute attribute  = (Attribute)attrList.get(i);
						
					}
					
					// This lookup runs against the full reply document rather than the re-parsed
					// fragment, so it uses the full envelope path.
					Node css = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getLineResponse/return/line/shareLineAppearanceCssName");
					
					if(css != null){
						cssname = css.getText();
					}
				}
		    } catch (Exception e) {
				e.printStackTrace();
			}finally{
				return cssname;
			}
	}
	
	/**
	 * 
	 * The method is used to get the first PhoneNtp's ip address and mode from CUCM.
	 * @return
	 */
	public List<String>  getPhoneNTP(){
		// Returns [ipAddress, mode] of the first phone NTP entry in the reply, or an empty list
		// when there is none or the request fails.
		List<String> IpAndMode = new ArrayList<String>();
		String axlmessage = "";
		String response = "";
		axlmessage = axlmessage + " <axl:listPhoneNtp  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<searchCriteria><ipAddress>"+"%"+"</ipAddress></searchCriteria><returnedTags><ipAddress/><mode/>";
		
		axlmessage = axlmessage + "</returnedTags>";
		
		axlmessage = axlmessage + "</axl:listPhoneNtp>";

			try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:","<");
				response = response.replace("</ns:", "</");
			} catch (HttpConnectionException e) {
				e.printStackTrace();	
			}
			
			Document document = null;
			Document innerdocument = null;
		    try {
				document = DocumentHelper.parseText(response);
				Node ntp= document.selectSingleNode("//soapenv:Envelope/soapenv:Body/listPhoneNtpResponse/return/phoneNtp");
				if(ntp != null){
					innerdocument = DocumentHelper.parseText(ntp.asXML());	
					// A missing ipAddress or mode element throws here before either value is
					// added, so the list is either complete or empty.
					String ntpaddress = innerdocument.selectSingleNode("//ipAddress").getText();
					String ntpmode = innerdocument.selectSingleNode("//mode").getText();
					IpAndMode.add(ntpaddress);
					IpAndMode.add(ntpmode);
				}
		    } catch (Exception e) {
				e.printStackTrace();
			}
			return IpAndMode;
	}
	/**
	 * 
	 * The method is used to setUserInformationVO
	 * @param userInformationVO
	 */
	public void setUser(UserInformationVO userInformationVO,WaitMessage waitmessage){
		// Runs the full user load, including the wait-dialog progress, and stores the result in
		// userInformationVO.
		List<UserInfoVO> userInfoVOs = getEndUser(waitmessage);
		userInformationVO.setUserInfoVOList(userInfoVOs);
	}
	/**
	 * 
	 * The method is used to get all the datetime groups, each as [groupName,timeZone,separator,dateformat,timeFormat,ntpreference]
	 * @return
	 */
	public List<List<String>> ListDateTimeGroup(){
		// Lists every date-time group name and then fetches each group's details, so N groups cost
		// N + 1 requests.
		List<List<String>> datetimeInformation = new ArrayList<List<String>>();
		String axlmessage = "";
		String response = "";
		axlmessage = axlmessage + " <axl:listDateTimeGroup  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<searchCriteria><name>"+"%"+"</name></searchCriteria><returnedTags><name/>";
		
		axlmessage = axlmessage + "</returnedTags>";
		
		axlmessage = axlmessage + "</axl:listDateTimeGroup>";

			try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:","<");
				response = response.replace("</ns:", "</");
			} catch (HttpConnectionException e) {
				e.printStackTrace();	
			}
			
			Document document = null;
			Document innerdocument = null;
			List<Node> datetimes  = null;
		    try {
				document = DocumentHelper.parseText(response);
				datetimes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listDateTimeGroupResponse/return/dateTimeGroup");
					if(datetimes != null){								
						for(int i =0 ;i < datetimes.size();i++){
							Node parentnode = datetimes.get(i);
							innerdocument = DocumentHelper.parseText(parentnode.asXML());
							Node name = innerdocument.selectSingleNode("//name");
							String datetiemgroupname = name.getText();
							// Each entry is whatever getDateTimeGroup returns, which may be an
							// empty list or null, so callers check for six fields before using
							// one.
							List<String> innerlist = getDateTimeGroup(datetiemgroupname);
							datetimeInformation.add(innerlist);
							
						}		
					}
			    } catch (Exception e) {
					e.printStackTrace();
				}
				return datetimeInformation;
	}
	/**
	 * 
	 * The method is used to get the details of the DateTimeGroup
	 * @param groupname
	 * @return [groupName,timeZone,separator,dateformat,timeFormat,ntpreference]
	 */
	public List<String> getDateTimeGroup(String groupname){
		// Returns [name, timeZone, separator, dateformat, timeFormat, ntpreference] for one group,
		// an empty list on failure, or null for an empty name.
		if(CCTUtil.isEmptyStr(groupname))
			return null;
		List<String> dateTimeGroup = new ArrayList<String>();
		String axlmessage = "";
		String response = "";
		axlmessage = axlmessage + " <axl:getDateTimeGroup  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<name>"+groupname+"</name>";
		axlmessage = axlmessage + "</axl:getDateTimeGroup>";

			try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:","<");
				response = response.replace("</ns:", "</");
			} catch (HttpConnectionException e) {
				e.printStackTrace();	
			}
			
			Document document = null;
			Document innerdocument = null;
		    try {
				document = DocumentHelper.parseText(response);
				Node timegroup = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getDateTimeGroupResponse/return/dateTimeGroup");
				if(timegroup != null){
					innerdocument = DocumentHelper.parseText(timegroup.asXML());
					String name = innerdocument.selectSingleNode("//name").getText();
					String timeZone = innerdocument.selectSingleNode("//timeZone").getText();
					String separator = innerdocument.selectSingleNode("//separator").getText();
					String dateformat = innerdocument.selectSingleNode("//dateformat").getText();
					String timeFormat = innerdocument.selectSingleNode("//timeFormat").getText();
					String ntpreference = "";
					// The NTP reference is read only when phoneNtpReferences has content;
					// otherwise it stays "".
					Node ntprnode = innerdocument.selectSingleNode("//phoneNtpReferences");
					if(ntprnode.hasContent())
					ntpreference = innerdocument.selectSingleNode("//phoneNtpReferences/selectedPhoneNtpReference/phoneNtpName").getText();
					
					// All six values are added only after every lookup has succeeded, so a missing
					// element leaves the list empty, never partly filled.
					dateTimeGroup.add(name);
					dateTimeGroup.add(timeZone);
					dateTimeGroup.add(separator);
					dateTimeGroup.add(dateformat);
					dateTimeGroup.add(timeFormat);
					dateTimeGroup.add(ntpreference);
				}
		    } catch (Exception e) {
				e.printStackTrace();
			}
			return dateTimeGroup;
	}
	
	/**
	 * 
	 * The method is used to set PhoneNTPAndDateVO
	 * @param phoneNTPAndDateVO
	 */
	public void setPhoneNTPAndDateVO(PhoneNTPAndDateVO phoneNTPAndDateVO){
		// Fills the NTP address, its mode and one date-time group; the group chosen is the first
		// one, unless a later group references the phone NTP address, which then replaces it.
		String phoneNTP = "";
		try {
			List<String> IpAndMode = getPhoneNTP();
			if(IpAndMode != null && IpAndMode.size() == 2){
				phoneNTP = IpAndMode.get(0);//NTP Server Ip
				if(!CCTUtil.isEmptyStr(phoneNTP)){
					// Dots are replaced by commas before splitting because split takes a regular
					// expression, in which an unescaped "." matches any character; "a.b.c.d"
					// becomes four parts.
					String changedntpip = phoneNTP.replace(".", ",");
					String[] ips = changedntpip.split(",");
					// A value that does not split into exactly four parts, such as a host name,
					// leaves the four IP fields unchanged.
					if(ips != null && ips.length == 4){
						phoneNTPAndDateVO.setNTPServerIp1(ips[0]);
						phoneNTPAndDateVO.setNTPServerIp2(ips[1]);
						phoneNTPAndDateVO.setNTPServerIp3(ips[2]);
						phoneNTPAndDateVO.setNTPServerIp4(ips[3]);
					}
				}
				// The mode is set whenever both values are present, even if the IP was not split
				// into four parts.
				phoneNTPAndDateVO.setNTPMode(IpAndMode.get(1));
				
			}
			
			//DateTimeGroup
			List<List<String>> Groups = ListDateTimeGroup();
			if(Groups != null && Groups.size()> 0){
				for(int i = 0; i < Groups.size(); i++){
					List<String> dateTimeGroup = Groups.get(i);
					
					if(dateTimeGroup != null && dateTimeGroup.size() == 6){
						// The first valid group is applied at i == 0; a later group whose NTP
						// reference equals the phone NTP address overwrites it and stops the loop.
						// Example: with groups G0 and G1 where only G1 references the NTP address,
						// G0 is applied first and then replaced by G1.
						if(phoneNTP.equals(dateTimeGroup.get(5)) || i ==0){ //the first group is used unless a group references the phone NTP
							phoneNTPAndDateVO.setDateTimeGroupName(dateTimeGroup.get(0));
							phoneNTPAndDateVO.setDateTimeGroupTimeZone(dateTimeGroup.get(1));
							
							//Set Date and Time Group Separator
							ComboBoxDateTimeGroupSeparatorVO dateTimeGroupSeparator = null;
							// Only "/", "." and "-" map to a combo entry; any other separator sets
							// the separator to null.
							if("/".equals(dateTimeGroup.get(2)))
								dateTimeGroupSeparator = new ComboBoxDateTimeGroupSeparatorVO("/ (slash)","/");
						    else if(".".equals(dateTimeGroup.get(2)))
						    	dateTimeGroupSeparator = new ComboBoxDateTimeGroupSeparatorVO(". (dot)",".");
						    else if("-".equals(dateTimeGroup.get(2)))
						    	dateTimeGroupSeparator = new ComboBoxDateTimeGroupSeparatorVO("- (dash)","-");
						    
						    // The date format is cut to its first five characters; a shorter
						    // non-empty format throws, and the outer catch ends the loop after the
						    // fields already set.
						    phoneNTPAndDateVO.setDateTimeGroupSeparator(dateTimeGroupSeparator);
						    //Set Date and time format
						    if(!CCTUtil.isEmptyStr(dateTimeGroup.get(3)))
						    phoneNTPAndDateVO.setDateTimeGroupDateFormat(dateTimeGroup.get(3).substring(0, 5));//MM/DD/YYY or DD/MM/YYY
						    phoneNTPAndDateVO.setDateTimeGroupTimeFormat(dateTimeGroup.get(4));
						    //Break
						    if(phoneNTP.equals(dateTimeGroup.get(5)))
						    	break;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Fills deviceParamBean from one SQL query with one row per user, device and line: user id,
	 * line label, E.164 mask, line pkid, and device name.
	 */
	private void setAllDeviceProfileParameterBySql(){
		deviceParamBean = new HashMap<String,ReadUserDeviceNameBean>();
		String response = "";
		String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";   
		// Only users whose status is '1' are included, and the query joins each device's lines to
		// the device's owning user.
		axlmessage = axlmessage + "<sql>select enduser.userid,linemap.label,linemap.e164mask,linemap.pkid,dev.name devicename from device dev,enduser enduser, devicenumplanmap linemap,enduserdevicemap userdevicemap where linemap.fkdevice = dev.pkid and userdevicemap.fkenduser = enduser.pkid and dev.fkenduser = enduser.pkid and enduser.status = '1'</sql>" ;
			axlmessage = axlmessage + "</axl:executeSQLQuery>";
			try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:","<");
				response = response.replace("</ns:", "</");	
			} catch (HttpConnectionException e) {
				e.printStackTrace();	
			}
	    
		    Document document = null;
			List<Node> nodes  = null;
			try {
				document = DocumentHelper.parseText(response);
				nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
				if(nodes != null && nodes.size() >0){
					for(int i = 0;i<nodes.size();i++){
						ReadUserDeviceNameBean bean = new ReadUserDeviceNameBean();
						Node parentnode = nodes.get(i);
						Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
						Node pkid = innerdocument.selectSingleNode("//pkid");
						// The local Node named userid hides the userid field inside this loop; the
						// request has already been sent with the field's value above.
						Node userid = innerdocument.selectSingleNode("//userid");
						Node label = innerdocument.selectSingleNode("//label");
						Node e164mask = innerdocument.selectSingleNode("//e164mask");
						Node devicename = innerdocument.selectSingleNode("//devicename");
						bean.setE164mask(e164mask.getText());
						bean.setLabel(label.getText());
						bean.setLinemappkid(pkid.getText());
						bean.setDevicename(devicename.getText());
						// Rows for the same user overwrite each other, so a user with several
						// devices or lines keeps only the last row returned.
						deviceParamBean.put(userid.getText(), bean);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	/*
	 * Get all the Userid and Linecss to userAndlinecssBean
	 */
	private void setAllLinecssAndUserBySql(){
		// Each call replaces the map, so users left over from an earlier call do not remain.
		userAndlinecssBean = new LinkedHashMap<String,UserAndLinecss>();
		String response = "";
		String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";   
		// The rows are ordered by user id, and only users with status '1' that have a line with a
		// shared-line-appearance CSS are returned.
		axlmessage = axlmessage + "<sql>select c.name linecss,eu.userid,b.dnorpattern pattern,eu.telephoneNumber,eu.department,eu.mailid,eu.firstName,eu.middleName,eu.lastName,eu.manager from numplan b,callingsearchspace c,enduser eu,endusernumplanmap enmap where c.pkid=b.fkcallingsearchspace_sharedlineappear and enmap.fkEnduser=eu.pkid and enmap.fknumplan = b.pkid and eu.status = '1'  order by eu.userid</sql>" ;
			axlmessage = axlmessage + "</axl:executeSQLQuery>";
			try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:","<");
				response = response.replace("</ns:", "</");	
			} catch (HttpConnectionException e) {
				e.printStackTrace();	
			}
	    
		    Document document = null;
			List<Node> nodes  = null;
			try {
				document = DocumentHelper.parseText(response);
				nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
				if(nodes != null && nodes.size() >0){
					for(int i = 0;i<nodes.size();i++){
						UserAndLinecss bean = new UserAndLinecss();
						Node parentnode = nodes.get(i);
						Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
						// The XPath uses lowercase names (firstname, lastname, middlename), which
						// must match the element names the server uses for the result columns; a
						// missing column throws on getText and the catch keeps only the users
						// already added.
						bean.setLinecss(innerdocument.selectSingleNode("//linecss").getText());
						bean.setUserid(innerdocument.selectSingleNode("//userid").getText());
						bean.setDepartment(innerdocument.selectSingleNode("//department").getText());
						bean.setFirstName(innerdocument.selectSingleNode("//firstname").getText());
						bean.setLastName(innerdocument.selectSingleNode("//lastname").getText());
						bean.setMailid(innerdocument.selectSingleNode("//mailid").getText());
						bean.setManager(innerdocument.selectSingleNode("//manager").getText());
						bean.setMiddleName(innerdocument.selectSingleNode("//middlename").getText());
						bean.setPattern(innerdocument.selectSingleNode("//pattern").getText());
						// Keyed by user id; a user with several lines keeps the last row's values
						// but the position of the first row in the LinkedHashMap.
						userAndlinecssBean.put(innerdocument.selectSingleNode("//userid").getText(), bean);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	
	/**
	 * Builds a loader with fixed settings and fetches one date-time group by name; the result is
	 * discarded.
	 */
	public static void main(String[] args) {
		LoadCUCMData load = new LoadCUCMData("192.168.0.107","8443","admin","<password>");
		load.getDateTimeGroup("sample_datetime");
	}

}
