/*
 * Reads settings from a call-manager server through its AXL SOAP interface and copies them into
 * the application's view objects: deployment, general, site, dial plan, voice messaging, LDAP,
 * NTP/date, self-provisioning and users. Each query builds an XML request as a string, sends it
 * with SendAxlMessage.sendmessage using the stored ip, port and "userid:password", trims and
 * strips the response, and reads values with dom4j XPath. The public set methods drive chains of
 * smaller lookups, for example setDeploymentVO_New → getCallManagerList → setGeneralVO_New →
 * getDeviceMobility and getSiteCode → setSiteInformationVO_New, then setDialPlanVO_New. Most
 * failures are logged and turned into empty strings, empty lists or untouched view objects rather
 * than exceptions. Instance state links some calls: tempWaitmessageNum carries progress from
 * getDeviceMobility into getSiteCode, and getEndUser fills four lookup tables before it builds
 * user rows.
 */
package com.talsatec.sbacct.server;

import com.talsatec.sbacct.frame.WaitMessage;
import com.talsatec.sbacct.frame.vo.ComboBoxDateTimeGroupSeparatorVO;
import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.frame.vo.UserInformationVO;
import com.talsatec.sbacct.newframe.vo.DeploymentVO_New;
import com.talsatec.sbacct.newframe.vo.DialPlanVO_New;
import com.talsatec.sbacct.newframe.vo.GeneralVO_New;
import com.talsatec.sbacct.newframe.vo.LadpFiledsMappingVO_New;
import com.talsatec.sbacct.newframe.vo.LdapSystemVO_New;
import com.talsatec.sbacct.newframe.vo.PhoneNTPAndDateVO_New;
import com.talsatec.sbacct.newframe.vo.SelfProvisioningVO_New;
import com.talsatec.sbacct.newframe.vo.SiteInformationVO_New;
import com.talsatec.sbacct.newframe.vo.SiteVo_New;
import com.talsatec.sbacct.newframe.vo.UserInfoVO_New;
import com.talsatec.sbacct.newframe.vo.UserInformationVO_New;
import com.talsatec.sbacct.newframe.vo.VoiceMessagingVO_New;
import com.talsatec.sbacct.server.optimalBean.DeviceAndLinecss;
import com.talsatec.sbacct.server.optimalBean.ReadUserBean;
import com.talsatec.sbacct.server.optimalBean.ReadUserDeviceNameBean;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.SystemUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.PropertyConfigurator;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

public class LoadCUCMData_New {
	/**
	 * Address, port and AXL credentials of the server. Every request in this class is sent with
	 * these, with the credentials joined as "userid:password".
	 */
	private String ip;
	private String port;
	private String userid;
	private String password;
	private String OSuserid;
	private String OSpassword;
	/**
	 * Progress dialog that getDeviceMobility and getSiteCode update while it is visible. Both call
	 * isVisible() on it without a null check.
	 */
	private WaitMessage loadserverwaitmessage;
		
	/**
	 * logger carries general errors. mlogger and mTitlelogger are used only on the user-reading
	 * path that getEndUser starts.
	 */
	private final static Log logger = LogFactory.getLog("mainlog");
	private final static Log mlogger = LogFactory.getLog("modifyUser");
	private final static Log mTitlelogger = LogFactory.getLog("TitlemodifyUser");
	
	/**
	 * Stores the connection data and the progress dialog. No request is sent until a method is
	 * called.
	 */
	public LoadCUCMData_New(String ip,String port,String userid,String password,WaitMessage loadserverwaitmessage){
		this.ip=ip;
		this.port=port;
		this.userid=userid;
		this.password=password;
		this.loadserverwaitmessage=loadserverwaitmessage;
	}
	
	/**
	 * Returns one [name, nodeUsage] pair per process node listed by the server, with the publisher
	 * moved to the front. On a connection failure the response stays empty, parseText then throws
	 * inside the second try, the catch logs it, and an empty list comes back.
	 */
	public List<List<String>> getCallManagerList(){
		logger.info("get call manange list !");
		List<List<String>> callmangelist = new ArrayList<List<String>>();
		String axlmessage = "";
		String response ="";
		axlmessage += "<axl:listProcessNode xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage+="<searchCriteria><name>%</name></searchCriteria><returnedTags><name/><nodeUsage/></returnedTags>";
		axlmessage += "</axl:listProcessNode>";
		try {
			// sendmessage receives the credentials as one "user:password" string plus host and
			// port. Every AXL 8.5 request in this class uses the same call shape.
			response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
			// Keeps only the text from the XML declaration onward, so the parser gets a document
			// that starts with its declaration rather than with whatever precedes it in the
			// returned string.
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);
			
			// Removing the ns declaration and the ns: prefix lets the XPath below name response
			// elements bare (listProcessNodeResponse, return, processNode), while soapenv: stays
			// declared and usable. The same three replacements follow every request in this class.
			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			
			e.printStackTrace();
		}
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);

			// The path matches only because the ns: prefix was stripped. The body children are
			// addressed without any namespace.
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listProcessNodeResponse/return/processNode");
			
			if ((nodes != null) && (nodes.size() > 0)) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					// Each node is serialized and parsed again as its own document because an
					// XPath starting with // is evaluated from the document root. On the original
					// node, //name would return the first name in the whole response, not this
					// node's name.
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					Node name = innerdocument.selectSingleNode("//name");
					Node usage = innerdocument.selectSingleNode("//nodeUsage");
					
					// The EnterpriseWideData node is skipped, so it never counts toward the server
					// number chosen in setDeploymentVO_New.
					if(!"EnterpriseWideData".equals(name.getText())){
						List<String> innerList = new ArrayList<String>();
						innerList.add(name.getText());
						innerList.add(usage.getText());
						callmangelist.add(innerList);
					}
					
					
				}
				
			}
		} catch (Exception e) {

			logger.error(e.getMessage());
			e.printStackTrace();
		}
		return sortCallManagerList(callmangelist);
	}
	
	/**
	 * Returns a new list with the first entry whose usage (index 1) is "Publisher" at the front
	 * and the rest in their original order. For example,
	 * [[A,Subscriber],[B,Publisher],[C,Subscriber]] gives
	 * [[B,Publisher],[A,Subscriber],[C,Subscriber]]. The matched entry is also removed from the
	 * list passed in. Null or empty input gives an empty list, and without a publisher the order
	 * is unchanged.
	 */
	public List<List<String>> sortCallManagerList(List<List<String>> list){
		List<List<String>> callmangelist = new ArrayList<List<String>>();
		if ((list != null) && (list.size() > 0)) {
			
			for(int i=0;i<list.size();i++){
				List<String> innerlist = list.get(i);
				if("Publisher".equals(innerlist.get(1))){
					callmangelist.add(innerlist);
					// The break after remove is needed: only one entry is moved, and continuing
					// would skip the element that shifted into index i.
					list.remove(i);
					break;
				}
			}
			for (int i = 0; i < list.size(); i++) {
				List<String> innerlist = list.get(i);
				callmangelist.add(innerlist);
			}
			
			return callmangelist;	
			
		}
		return callmangelist;
	}
	
	/**
	 * Fills the deployment and general server settings from the node list, then chains into
	 * setGeneralVO_New and setDialPlanVO_New. When the server returns no nodes, nothing at all is
	 * set, including site and dial plan data.
	 */
	public void setDeploymentVO_New(DeploymentVO_New vo,GeneralVO_New generalvo,SiteInformationVO_New siteInformationVO,DialPlanVO_New dialvo){
		logger.info("set deployment to vo !");
		List<List<String>> callmangelist = getCallManagerList();
		
		if ((callmangelist != null) && (callmangelist.size() > 0)) {
			// The node count picks the sizing. One node gives 1000 users and "1" server; two nodes
			// give 2500 and "2"; three nodes give 2500 and "3". Four or more nodes match none of
			// these and leave both fields as they were.
			if(callmangelist.size()==1){
				vo.setNumberOfUsers("1000");
				vo.setServers("1");
			}
			if(callmangelist.size()==2){
				vo.setNumberOfUsers("2500");
				vo.setServers("2");
			}
			if(callmangelist.size()==3){
				vo.setNumberOfUsers("2500");
				vo.setServers("3");
			}
			
			// Index 0 is the publisher because getCallManagerList sorted it first. Indexes 1 and 2
			// fill the two subscriber slots, and later ones are ignored. PartentServernum ends as
			// the count capped at 3, for example "2" for two nodes.
			for(int i=0;i<callmangelist.size();i++){
				if(i==0){
					generalvo.setPublisherNode(callmangelist.get(i).get(0));
					generalvo.setPartentServernum("1");
				}
				if(i==1){
					generalvo.setSubscriberNode1(callmangelist.get(i).get(0));
					generalvo.setPartentServernum("2");
				}
				if(i==2){
					generalvo.setSubscriberNode2(callmangelist.get(i).get(0));
					generalvo.setPartentServernum("3");
				}
			}
			setGeneralVO_New(generalvo,siteInformationVO);
			setDialPlanVO_New(dialvo);
		}
		
	}
	
	/**
	 * Reads all device mobility entries and derives the site settings from them. Order matters
	 * here: getDeviceMobility must run before getSiteCode, because getSiteCode adds its progress
	 * to the tempWaitmessageNum value that getDeviceMobility leaves behind.
	 */
	public void setGeneralVO_New(GeneralVO_New generalvo,SiteInformationVO_New siteInformationVO){
		logger.info("set general to vo !");
		List<List<String>> devicemobilitylist = getDeviceMobility();
		
		
		if((devicemobilitylist != null) && (devicemobilitylist.size() > 0)){
			Map<String,String> siteCodeMap = getSiteCode(devicemobilitylist);
			
			// Intersite use is switched on only when at least one site code was found. The dial
			// code is the length of the first entry's site code minus one, so code "8123" gives
			// "3". If the first entry has no code, DialCode is left unset.
			if(siteCodeMap.isEmpty()==false){
			   generalvo.setUseIntersite(true);
			   if((devicemobilitylist != null)&&(siteCodeMap != null)&&(devicemobilitylist.get(0) != null)){
					
					String stiecode = siteCodeMap.get(devicemobilitylist.get(0).get(0));
					if(stiecode != null){
						generalvo.setDialCode((stiecode.length()-1)+"");
					}
				}
			}
			// SiteSupported is the entry count minus one, so four device mobility entries give
			// "3". With no entries it is "0". The radio choice is set to SiteSupported either way.
			generalvo.setSiteSupported(devicemobilitylist.size()-1+"");
			setSiteInformationVO_New(devicemobilitylist,siteCodeMap,siteInformationVO);
		}else{
			generalvo.setSiteSupported("0");
		}
		generalvo.setSelectRadio("SiteSupported");
	}
	
	/**
	 * Builds one SiteVo_New per device mobility entry, in list order. Rows are expected to be the
	 * six-field rows from getDeviceMobility. The list is stored only when the input is non-empty,
	 * so an empty input leaves the VO's previous list in place.
	 */
	public void setSiteInformationVO_New(List<List<String>> devicemobilitylist,Map<String,String> siteCodeMap,SiteInformationVO_New siteInformationVO){
		List<SiteVo_New> siteInformationVOList = new ArrayList<SiteVo_New>();
		if((devicemobilitylist != null)&&(devicemobilitylist.size() > 0)){
				for(int i=0;i<devicemobilitylist.size();i++){
					SiteVo_New siteVo = new SiteVo_New();
				    		List<String> list = devicemobilitylist.get(i);
				    		if((list != null) && (list.size()==6)){
				    			String tempsitename = list.get(0);
				    			if(tempsitename == null){
				    				tempsitename = "";
				    			}
								// Every "DMI_" occurrence is removed to get the site name, so
								// "DMI_Branch" becomes "Branch". The same stripped name is then
								// used to build the device pool name.
								tempsitename = tempsitename.replace("DMI_", "");
								siteVo.setSitename(tempsitename);
								siteVo.setSubnet(list.get(1));
								siteVo.setSubnetmask(list.get(2));
								siteVo.setSipgateway1(list.get(3));
								siteVo.setSipgateway2(list.get(4));
								siteVo.setAudioKbps(list.get(5));
								
								
								// The site code map is keyed by the unstripped entry name, so the
								// lookup uses list.get(0), not tempsitename.
								String sitecode = siteCodeMap.get(list.get(0));
								if(sitecode != null){
									siteVo.setSitecodes(sitecode);
								}
								// Finds the date/time group through device pool "DP_<site>", and
								// falls back to "DP_<site>_1" if that gives nothing. For site
								// "Branch" this tries DP_Branch, then DP_Branch_1: two requests
								// when the first is empty.
								String dateTimeName = getDateTimeGroupBydevicepoolname("DP_"+tempsitename);
								if(CCTUtil.isEmptyStr(dateTimeName)){
									dateTimeName = getDateTimeGroupBydevicepoolname("DP_"+tempsitename+"_1");
								}
								List<String> datetimegroupList = getDateTimeGroup(dateTimeName);
								String timezone = "";
								// getDateTimeGroup returns six fields on success, null for an
								// empty name and an empty list on failure. Only the six-field case
								// yields a time zone (field 1); otherwise the zone is stored as
								// "".
								if(datetimegroupList != null && datetimegroupList.size() == 6){
									timezone = datetimegroupList.get(1);
								}
								siteVo.setDateTimeGroupName(dateTimeName);
								siteVo.setDateTimeGroupTimeZone(timezone);
							}
						    
						// siteVo is added even for rows that fail the six-field check. The output
						// therefore always has one site per input row, with unfilled sites for
						// malformed rows.
						siteInformationVOList.add(siteVo);
					
			   }
			siteInformationVO.setSiteInformationVOList(siteInformationVOList);
		}
	}
	
	/**
	 * Reads auto-registration ranges from the call manager entries. Both range ends start at 1000,
	 * so when no usable range exists the VO shows start equal to end and the checkbox untouched.
	 * The first entry with startDn strictly below endDn wins and the method returns. For example,
	 * 1000/1000 is skipped and 2000/2999 sets the range 2000 to 2999.
	 */
	public void setDialPlanVO_New(DialPlanVO_New dialvo){
		dialvo.setRangeStart(1000);
		dialvo.setRangeEnd(1000);
		String axlmessage = "";
		String response ="";
		axlmessage += "<axl:listCallManager xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage+="<searchCriteria><name>%</name></searchCriteria><returnedTags><name/><processNodeName/><autoRegistration><startDn/><endDn/></autoRegistration></returnedTags>";
		axlmessage += "</axl:listCallManager>";
		try {
			response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);
			
			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
			SAXReader reader = new SAXReader();
			Document document = null;
			document = DocumentHelper.parseText(response);

			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/listCallManagerResponse/return/callManager");
			if ((nodes != null) && (nodes.size() > 0)) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper
							.parseText(parentnode.asXML());
					Node startDn = innerdocument
							.selectSingleNode("//autoRegistration/startDn");
					Node endDn = innerdocument
							.selectSingleNode("//autoRegistration/endDn");
					// A non-numeric or missing startDn or endDn throws inside this try. That ends
					// the scan, and the 1000/1000 defaults stay in place unless an earlier entry
					// already matched and returned.
					if (Integer.parseInt(startDn.getText()) < Integer
							.parseInt(endDn.getText())) {
						dialvo.setCheckBoxAutoRegistration(true);
						dialvo.setRangeStart(Integer.parseInt(startDn.getText()));
						dialvo.setRangeEnd(Integer.parseInt(endDn.getText()));
						return;
					}
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
		}
	}
	
	/**
	 * Fills the voice messaging VO in three steps: message-waiting on/off numbers, the hunt pilot
	 * port from the default voice mail pilot, then the voice mail port count and first port.
	 */
	public void VoiceMessagingVO_New(VoiceMessagingVO_New voiceMessagingVO_New){
		setMWI_New(voiceMessagingVO_New);
		String huntport = getHuntpilotport();
		// getHuntpilotport returns null when no pilot is marked default. A non-empty result is
		// parsed with Integer.parseInt, so it must be all digits to be stored.
		if(!CCTUtil.isEmptyStr(huntport)){
			voiceMessagingVO_New.setHuntPilotPorts(Integer.parseInt(huntport));
		}
		setvoiceMailPort_New(voiceMessagingVO_New);
	}
	
	/**
	 * getWMINum yields at most one "true" row and one "false" row. The "true" pattern becomes the
	 * on number and the other the off number, each parsed with Integer.parseInt.
	 */
	public void setMWI_New(VoiceMessagingVO_New voicemessage){
		List<List<String>>wmilist=getWMINum();
		if(wmilist!=null && wmilist.size()>0){
			for(int i=0;i<wmilist.size();i++){
				List<String> innerlist=wmilist.get(i);
				if(innerlist!=null && innerlist.size()>0){
					if("true".equals(innerlist.get(1))){
						voicemessage.setOnNumbers(Integer.parseInt(innerlist.get(0)));
					}else{
						voicemessage.setOffNumbers(Integer.parseInt(innerlist.get(0)));
					}
				}
					
			}
		}
	}
	
	/**
	 * Reads the single LDAP system record. syncEnabled "true" turns LDAP sync on in the general
	 * VO, any other text turns it off, and the ldapServer text becomes the LDAP type. If the
	 * record is missing, neither VO is touched. If ldapServer alone is missing, getText throws
	 * after LDAPSync was already set, and the catch only logs it.
	 */
	public void setLdapSystem_New(LdapSystemVO_New  ldapInformationVO,GeneralVO_New generalVO){
		
		    String axlmessage = "";
			String response ="";
			axlmessage += "<axl:getLdapSystem xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
			axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
			axlmessage += "sequence=\"12345\">";
			axlmessage +="</axl:getLdapSystem>";
			try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:", "<");
				response = response.replace("</ns:", "</");
			
			} catch (HttpConnectionException e) {
				logger.error(e.getMessage());
				e.printStackTrace();
			}
			SAXReader reader = new SAXReader();
			Document document = null;
			try {
				document = DocumentHelper.parseText(response);

				// The LDAP system record is re-parsed on its own below, so its // lookups stay
				// inside it.
				Node ldapsystem = document
						.selectSingleNode("//soapenv:Envelope/soapenv:Body/getLdapSystemResponse/return/ldapSystem");
				
				if (ldapsystem != null) {
					
					Document innerdocument = DocumentHelper
							.parseText(ldapsystem.asXML());

					Node syncEnabled = innerdocument
							.selectSingleNode("//syncEnabled");
					Node ldapServer = innerdocument
							.selectSingleNode("//ldapServer");
					Node userIdAttribute = innerdocument
							.selectSingleNode("//userIdAttribute");
					
					if("true".equals(syncEnabled.getText())){
						generalVO.setLDAPSync(true);
					}else{
						generalVO.setLDAPSync(false);
					}
					ldapInformationVO.setLdaptype(ldapServer.getText());
					
				}

			} catch (Exception e) {
				logger.error(e.getMessage());
				e.printStackTrace();
			}
	}
	
	/**
	 * Copies the LDAP authentication settings: bind distinguished name, user search base, and the
	 * host name and port of the first listed server (selectSingleNode returns the first match). In
	 * this class only this method sets the distinguished name. setLdapFilter_New and
	 * setFiledMapping_New use it to find their directory, so this must run before them.
	 */
	public void setLdapInformation_New(LdapSystemVO_New  ldapInformationVO){
		
		String axlmessage = "";
		String response ="";
		axlmessage += "<axl:getLdapAuthentication xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage +="</axl:getLdapAuthentication>";
		try {
			response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");
		    response = response.substring(beginIndex);
		    response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
		    response = response.replace("<ns:", "<");
		    response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			
			e.printStackTrace();
		}
	    SAXReader reader = new SAXReader();
	    Document document = null;
	    try{
	    	document = DocumentHelper.parseText(response);
		    
		    Node ldapauthentication = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getLdapAuthenticationResponse/return/ldapAuthentication");
		    if(ldapauthentication != null ){
			    	 Document innerdocument = DocumentHelper.parseText(ldapauthentication.asXML());
			    	 Node distinguishedName =  innerdocument.selectSingleNode("//distinguishedName");
			    	 Node userSearchBase =  innerdocument.selectSingleNode("//userSearchBase");
			    	 Node hostName =  innerdocument.selectSingleNode("//servers/server/hostName");
			    	 Node ldapPortNumber =  innerdocument.selectSingleNode("//servers/server/ldapPortNumber");
			    	 
			    	 ldapInformationVO.setDistinguishedName(distinguishedName.getText());
			    	 ldapInformationVO.setUserSearchBase(userSearchBase.getText());
			    	 ldapInformationVO.setIpaddress(hostName.getText());
			    	 ldapInformationVO.setPort(ldapPortNumber.getText());
			    	 
			    	 
		    }
	    }catch(Exception e){
	    	logger.error(e.getMessage());
	    	 e.printStackTrace();
	    }
	}
	
	/**
	 * Resolves the directory's filter in three lookups: directory name from the distinguished
	 * name, filter name from that directory, then the filter's name and text. An empty result at
	 * either of the first two steps returns with the VO unchanged.
	 */
	public void setLdapFilter_New(LdapSystemVO_New  ldapInformationVO){
		String directoryName = "";
	    directoryName=findCorrectDiretoryName_New(ldapInformationVO);
	    if(CCTUtil.isEmptyStr(directoryName))
	    	return;
	    String filtername = getLdapFilterName(directoryName);
		if(CCTUtil.isEmptyStr(filtername)){
			return;
		}
		
		String axlmessage = "";
		String response ="";
		axlmessage += "<axl:getLdapFilter xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<name>"+filtername+"</name>";
		axlmessage +="<returnedTags><name/><filter/></returnedTags>";
		axlmessage +="</axl:getLdapFilter>";
		try {
			response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");
		    response = response.substring(beginIndex);
		    response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
		    response = response.replace("<ns:", "<");
		    response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			
			e.printStackTrace();
		}
	    SAXReader reader = new SAXReader();
	    Document document = null;
	    try{
	    	document = DocumentHelper.parseText(response);
		    
		    // A missing ldapFilter element in the reply leaves both fields untouched. A present
		    // record without name or filter throws, and only the fields set before the throw keep
		    // new values.
		    Node ldapfilter = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getLdapFilterResponse/return/ldapFilter");
		    if(ldapfilter != null ){
			    	 Document innerdocument = DocumentHelper.parseText(ldapfilter.asXML());
			    	 Node name =  innerdocument.selectSingleNode("//name");
			    	 Node filter =  innerdocument.selectSingleNode("//filter");
			    	 ldapInformationVO.setFilterName(name.getText());
			    	 ldapInformationVO.setFilter(filter.getText());
			    	 
		    }
	    }catch(Exception e){
	    	logger.error(e.getMessage());
	    	 e.printStackTrace();
	    }
	}
	
/**
 * Copies the LDAP attribute mapping of the matched directory (middle name, phone number, mail id,
 * user id) into the mapping VO. It returns without a request when no directory's ldapDn equals the
 * stored distinguished name. If an element is missing, getText throws and the fields set before it
 * keep their new values.
 */
public void setFiledMapping_New(LdapSystemVO_New  ldapInformationVO,LadpFiledsMappingVO_New  filedsMappingVO){
		String directoryName = "";
	    directoryName = findCorrectDiretoryName_New(ldapInformationVO);
	    if(CCTUtil.isEmptyStr(directoryName))
	    	return;
		
		String axlmessage = "";
		String response ="";
		axlmessage += "<axl:getLdapDirectory xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<name>"+directoryName+"</name>";
		axlmessage +="<returnedTags><middleName/><phoneNumber/><mailId/><userId/></returnedTags>";
		axlmessage +="</axl:getLdapDirectory>";
		try {
			response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");
		    response = response.substring(beginIndex);
		    response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
		    response = response.replace("<ns:", "<");
		    response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			
			e.printStackTrace();
		}
	    SAXReader reader = new SAXReader();
	    Document document = null;
	    try{
	    	document = DocumentHelper.parseText(response);
		    
		    Node ldapdirectory = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getLdapDirectoryResponse/return/ldapDirectory");
		    if(ldapdirectory != null ){
			    	 Document innerdocument = DocumentHelper.parseText(ldapdirectory.asXML());
			    	 Node middleName =  innerdocument.selectSingleNode("//middleName");
			    	 Node phoneNumber =  innerdocument.selectSingleNode("//phoneNumber");
			    	 Node mailId =  innerdocument.selectSingleNode("//mailId");
			    	 Node userId =  innerdocument.selectSingleNode("//userId");
			    	 filedsMappingVO.setMiddleName(middleName.getText());
			    	 filedsMappingVO.setPhoneNumbers(phoneNumber.getText());
			    	 filedsMappingVO.setMailId(mailId.getText());
			    	 filedsMappingVO.setUserId(userId.getText());
		    }
	    }catch(Exception e){
	    	logger.error(e.getMessage());
	    	 e.printStackTrace();
	    }
	}
	
	/**
	 * Lists every LDAP directory and returns the name of the one whose ldapDn equals the VO's
	 * distinguished name, or "" if none does. The loop does not stop at a match, so with duplicate
	 * DNs the last one wins.
	 */
	public String findCorrectDiretoryName_New(LdapSystemVO_New ldapInformationVO){
		
		String directoryName = "";
		
		String axlmessage = "";
		String response = "";
		axlmessage += "<axl:listLdapDirectory xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<searchCriteria><name>%</name></searchCriteria><returnedTags><name/><ldapDn/></returnedTags>";
		axlmessage += "</axl:listLdapDirectory>";
		try {
			response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");
		    response = response.substring(beginIndex);
		    response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
		    response = response.replace("<ns:", "<");
		    response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		SAXReader reader = new SAXReader();
	    Document document = null;
	    try{
	    	document = DocumentHelper.parseText(response);
		    
	        List<Node>nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listLdapDirectoryResponse/return/ldapDirectory");
	        if((nodes != null)&&(nodes.size() > 0)){
	        	for(int i=0;i<nodes.size();i++){
	        		Node parentnode = nodes.get(i);
	        		Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
	        		Node name = innerdocument.selectSingleNode("//name");
	        		Node ldapDn = innerdocument.selectSingleNode("//ldapDn");
	        		
	        		// ldapDn.getText() is the receiver, so a null distinguished name on the VO
	        		// simply never matches. A directory without an ldapDn element throws, which
	        		// ends the scan with the name found so far.
	        		if(ldapDn.getText().equals(ldapInformationVO.getDistinguishedName())){
	        			directoryName = name.getText();
	        		}
	        		
	        	}
	        	return directoryName;
	        }
	    }catch(Exception e){
	    	logger.error(e.getMessage());
	    	 e.printStackTrace();
	    }finally{
	    	// A return inside finally makes this the result on every path. Any exception is
	    	// discarded after logging, and the early return in the try yields the same value
	    	// anyway.
	    	return directoryName;
	    }
	}
	
	/**
	 * Returns the ldapFilter name configured on the named directory, or "" when the directory or
	 * its filter is not found. As in findCorrectDiretoryName_New, the return in finally overrides
	 * every other exit.
	 */
	public String getLdapFilterName(String ldapdirectoryName){
		
		String filtername = "";
		String axlmessage = "";
		String response = "";
		axlmessage += "<axl:getLdapDirectory xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage+="<name>"+ldapdirectoryName+"</name>";
		axlmessage+="<returnedTags><ldapFilter/></returnedTags>";
		axlmessage += "</axl:getLdapDirectory>";
		try {
			response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");
		    response = response.substring(beginIndex);
		    response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
		    response = response.replace("<ns:", "<");
		    response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		SAXReader reader = new SAXReader();
	    Document document = null;
	    
	    try{
	    	document = DocumentHelper.parseText(response);
		    
	        
	        Node ldapfilter = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getLdapDirectoryResponse/return/ldapDirectory");
	        if(ldapfilter != null){
	        	Document innerdocument = DocumentHelper.parseText(ldapfilter.asXML());
         		Node filter = innerdocument.selectSingleNode("//ldapFilter");
         		filtername = filter.getText();
	        }
	    }catch(Exception e){
	    logger.error(e.getMessage());
	    	e.printStackTrace();
	    }finally{
	    	return filtername;
	    }
       
	}
	
	
	
	
	
	
	/**
	 * Last percentage shown by getDeviceMobility. getSiteCode adds its own share on top of it, so
	 * the progress text keeps rising across both passes. It changes only while the dialog is
	 * visible and otherwise stays at 1.
	 */
	private int tempWaitmessageNum = 1;
	/**
	 * Builds one six-field row per device mobility entry: [name, subnet, mask size, gateway 1,
	 * gateway 2, audio kbps]. For each entry it chains several requests: the pool of the first
	 * member, that pool's location and local route group, the route group's trunks, the first IPv4
	 * destination of the first two trunks, and the location's bandwidth. If a step throws
	 * mid-loop, the catch logs it and the rows built so far are returned.
	 */
	public List<List<String>> getDeviceMobility(){
		String axlmessage = "";
		String response ="";
		axlmessage +=" <axl:listDeviceMobility xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<searchCriteria><name>%</name></searchCriteria><returnedTags><name/><subNet/><subNetMaskSz/></returnedTags>";
		axlmessage += "</axl:listDeviceMobility>";
		List<List<String>> devicemobilitylist = new ArrayList<List<String>>();
		try {
			response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");
		    response = response.substring(beginIndex);
		    response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
		    response = response.replace("<ns:", "<");
		    response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
        Document document = null;
        try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listDeviceMobilityResponse/return/deviceMobility");
			if((nodes != null)&&(nodes.size() > 0)){
	       		for(int i=0;i<nodes.size();i++){
	       			Node parentnode = nodes.get(i);
	       			Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
	       			Node name = innerdocument.selectSingleNode("//name");
	       			Node subnet = innerdocument.selectSingleNode("//subNet");
	       			Node mask = innerdocument.selectSingleNode("//subNetMaskSz");
	       			List<String> innerList = new ArrayList<String>();
	       			String namestr = name.getText();
	       			// The pool name is looked up before the row is filled. An entry without
	       			// members gives "", which makes the location and route group lookups return
	       			// null and leaves the gateways and bandwidth empty.
	       			String devicepoolname = getDeviceMobilityMember(namestr);
	       			innerList.add(namestr);
	       			innerList.add(subnet.getText());
	       			innerList.add(mask.getText());
	       			
	       			
	       			//Gateway1 Gateway2
	       			String gateway1= "";
	       			String gateway2= "";
	       			
	       			//get locationName and localRouteGroupName of devicePool
	       			List<String> locationroutegroupname = getLoationAndRoutegroupName(devicepoolname);
	       			
	       			String locationname = "";
	       			String routegroupname = "";
	       			// Only a two-element result is used. Null (empty pool name) or an empty list
	       			// from a failed parse keeps both names "".
	       			if(locationroutegroupname!=null && locationroutegroupname.size()==2){
	       				locationname = locationroutegroupname.get(0);
	       				routegroupname = locationroutegroupname.get(1);
	       			}
	       			
	       			// Gateway 1 comes from the first trunk in the route group and gateway 2 from
	       			// the second. Only each trunk's first IPv4 destination is used, and trunks
	       			// past the second are ignored.
	       			List<String> trunkname = getTrunkname(routegroupname);
					if(trunkname!=null && trunkname.size()>0){
						if(trunkname.size()>=1){
							List<String> iplist = getTrunkIPaddress(trunkname.get(0));
							if(iplist!=null && iplist.size()>0){
								gateway1=iplist.get(0);
							}
						}
						
						if(trunkname.size()>=2){
							List<String> iplist = getTrunkIPaddress(trunkname.get(1));
							if(iplist!=null && iplist.size()>0){
								gateway2=iplist.get(0);
							}
						}
					}
	       			// Gateways always occupy positions 3 and 4, even when empty, so every row
	       			// keeps six fields. setSiteInformationVO_New and getSiteCode both check for
	       			// that length.
	       			innerList.add(gateway1);
	       			innerList.add(gateway2);
	       			
	       			String audiobandwidth= "";
	       			audiobandwidth = getAudioBandwidth(locationname);
	       			innerList.add(audiobandwidth);
	       		
	       			
	       			
	       			devicemobilitylist.add(innerList);
	       			
	       			// Progress for this pass weighs 6 of 9 units per entry. With 4 entries, after
	       			// the last one finished = 24 and all = 36, so 24*10000 / ((36+10)*100) =
	       			// 240000/4600 = 52 by integer division, and the dialog reads 52%. The +10 in
	       			// the denominator keeps this pass below 67%.
	       			int nodesize = nodes.size();
					int allsize = nodesize*9;
					int finishedsize=(i+1)*6;
			        int persentageNum = (finishedsize * 10000) / ((allsize+10)*100);
			        // tempWaitmessageNum follows the displayed value only while the dialog is
			        // visible, so a hidden dialog leaves getSiteCode's base unchanged.
			        if(loadserverwaitmessage.isVisible()){
			        	tempWaitmessageNum = persentageNum;
			        	loadserverwaitmessage.setSearchNum2("<html><div align='center'><div>Reading from Unified CM,  please wait...</div><div>Reading: "+persentageNum+"%</div></div></html>");
			        }
	       	
	       		

	       		}
	       		
	       		
	       		return devicemobilitylist;
	       	
	       	}
		} catch (Exception e) {
			
			logger.error(e.getMessage());
			
		}
		return devicemobilitylist;
        	
	}
	
	/**
	 * Returns the dateTimeSettingName of the named device pool, or "" when the pool is missing or
	 * the request fails. If several nodes match, the last one's text is kept.
	 */
	public String getDateTimeGroupBydevicepoolname(String devicepoolname){
		String groupName= "";
		String axlmessage = "";
		String response ="";
		axlmessage +=" <axl:getDevicePool xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += " <name>"+devicepoolname+"</name>";
		axlmessage += "<returnedTags><dateTimeSettingName/></returnedTags>";
		axlmessage += "</axl:getDevicePool>";
		List<List<String>> devicepoollist = new ArrayList<List<String>>();
		try {
			response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");
		    response = response.substring(beginIndex);
		    response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
		    response = response.replace("<ns:", "<");
		    response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			
			e.printStackTrace();
		}
        Document document = null;
        try {
			document = DocumentHelper.parseText(response);
			// The path ends at dateTimeSettingName itself, so each matched node is re-parsed and
			// read directly.
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/getDevicePoolResponse/return/devicePool/dateTimeSettingName");
			if((nodes != null)&&(nodes.size() > 0)){
	       		   for(int i=0;i<nodes.size();i++){
	       			   
	       			Node parentnode = nodes.get(i);
	       			Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
	       			Node name = innerdocument.selectSingleNode("//dateTimeSettingName");
	       		    groupName = name.getText();
	       		       }
	       		   return groupName;
	       	   }
		} catch (Exception e) {
			logger.error(e.getMessage());
		}
		return groupName;
	}
	
	
	/**
	 * Maps each device mobility entry name to its site code. For a six-field row it follows pool →
	 * auto search space → partition, then takes the prefixDigitsOut of the first translation
	 * pattern in that partition. For example, a matching pattern with prefix "8123" gives
	 * entryName → "8123". Entries with no matching pattern are left out of the map, and the
	 * translation patterns are fetched only once, before the loop.
	 */
	public Map<String,String> getSiteCode(List<List<String>> devicemobilitylist){
		Map<String,String> siteCodes = new HashMap<String,String>();
		if((devicemobilitylist != null)&&(devicemobilitylist.size() > 0)){
			
			List<List<String>> trnaspartions = listTranslationPartitions();  
			for(int i=0;i<devicemobilitylist.size();i++){
					List<String> list = devicemobilitylist.get(i);
					if((list != null) && (list.size()==6)){
					
						// Each row costs three more requests (pool, CSS, partition) on top of the
						// single pattern list.
						String devicepoolname = getDeviceMobilityMember(list.get(0));
						String cssname = getAUTOCSS(devicepoolname);
						String partitionname = getPartitions(cssname);
						String sitecode= "";
						if(trnaspartions != null){
							for(int j=0;j<trnaspartions.size();j++){
								List<String> innerlist = trnaspartions.get(j);
								if(innerlist != null && innerlist.size()==2){
									String transname = innerlist.get(0);
									// An empty partition name never matches, so a pool without an
									// auto search space gets no site code.
									if(!CCTUtil.isEmptyStr(partitionname) && partitionname.equals(transname)){
										sitecode = innerlist.get(1);
										if(sitecode != null){
											System.out.println(list.get(0));
											System.out.println(sitecode);
											siteCodes.put(list.get(0),sitecode);
										}
										// break stops at the first pattern in the partition, so
										// when several translation patterns share it, the first
										// one listed supplies the code.
										break;
									}
								}
							}
						}
					}
					// Progress for this pass weighs 3 of 9 units per entry and is added to
					// tempWaitmessageNum. With 4 entries the last step adds 12*10000/4600 = 26, so
					// 52 + 26 = 78%. The update runs for every entry, including rows skipped for a
					// wrong length.
					int nodesize = devicemobilitylist.size();
					int allsize = nodesize*9;
					int finishedsize=(i+1)*3;
			        int persentageNum = (finishedsize * 10000) / ((allsize+10)*100);
			        persentageNum=tempWaitmessageNum+persentageNum;
			        if(loadserverwaitmessage.isVisible()){
			            loadserverwaitmessage.setSearchNum2("<html><div align='center'><div>Reading from Unified CM,  please wait...</div><div>Reading: "+persentageNum+"%</div></div></html>");
			        }
		}
		}
		return siteCodes;
	}
	
	/**
	 * Returns the autoSearchSpaceName of the named device pool, or "" for a missing field or a
	 * failed request. An empty name returns "" without sending a request.
	 */
	public String getAUTOCSS(String devicepoolname){
		if(CCTUtil.isEmptyStr(devicepoolname))
			return "";
		
		String cssname = "";
		
		String axlmessage = "";
		String response ="";
		axlmessage +=" <axl:getDevicePool xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<name>"+devicepoolname+"</name>";
		axlmessage += "<returnedTags>";
		axlmessage+="<autoSearchSpaceName/></returnedTags>";
		axlmessage += "</axl:getDevicePool>";
		try {
			response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");
		    response = response.substring(beginIndex);
		    response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
		    response = response.replace("<ns:", "<");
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
		    logger.error(e.getMessage());
			e.printStackTrace();
		}
		return cssname;
	}
	
	/**
	 * Returns a route partition name from the calling search space's members. The loop overwrites
	 * on each member, so with several members the last one listed is returned. An empty CSS name
	 * returns "" without a request.
	 */
	public String getPartitions(String cssname){
		if(CCTUtil.isEmptyStr(cssname))
			return "";
		
		String partitionname = "";
		
		String axlmessage = "";
		String response ="";
		axlmessage +=" <axl:getCss  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<name>"+cssname+"</name><returnedTags><members><member><routePartitionName/></member></members></returnedTags>";
		axlmessage += "</axl:getCss >";
		try {
			response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");
		    response = response.substring(beginIndex);
		    response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
		    response = response.replace("<ns:", "<");
		    response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			logger.error(e.getMessage());
		}
		Document document = null;
		try {
			
			document = DocumentHelper.parseText(response);
				
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/getCssResponse/return/css/members/member");
			if((nodes != null)&&(nodes.size() > 0)){
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					Node devicename = innerdocument.selectSingleNode("//routePartitionName ");
					partitionname = devicename.getText();
				}
				return partitionname;
			}
			
		} catch (Exception e) {
			logger.error(e.getMessage());
		}
		return partitionname;
		
	}
	
	
	/**
	 * Lists every translation pattern as a [routePartitionName, prefixDigitsOut] pair, in response
	 * order. If either element is missing from a pattern, getText throws and the catch returns
	 * only the pairs read before it.
	 */
	public List<List<String>> listTranslationPartitions(){
		List<List<String>> transpartions = new ArrayList<List<String>>();
		
		String axlmessage = "";
		String response ="";
		axlmessage +=" <axl:listTransPattern  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<searchCriteria><pattern>%</pattern></searchCriteria><returnedTags><routePartitionName/><prefixDigitsOut/></returnedTags>";
		axlmessage += "</axl:listTransPattern>";
		try {
			response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");
		    response = response.substring(beginIndex);
		    response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
		    response = response.replace("<ns:", "<");
		    response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
		
			e.printStackTrace();
		}
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
				
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listTransPatternResponse/return/transPattern");
			if((nodes != null)&&(nodes.size() > 0)){
				for (int i = 0; i < nodes.size(); i++) {
					List<String> innerList = new ArrayList<String>();
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					Node partionnode = innerdocument.selectSingleNode("//routePartitionName");
					Node digitsoutnode = innerdocument.selectSingleNode("//prefixDigitsOut");
					innerList.add(partionnode.getText());
					innerList.add(digitsoutnode.getText());
					transpartions.add(innerList);
				}
			}
			return transpartions;
			
		} catch (Exception e) {
			
			logger.error(e.getMessage());
			e.printStackTrace();
		
		}
		return transpartions;
	}
	
	/**
	 * Returns [locationName, localRouteGroupName] for the device pool, each "" when absent, or
	 * null for an empty pool name. Both adds come after the parse, so a failed request gives an
	 * empty list, which callers reject by checking for size 2.
	 */
	public List<String> getLoationAndRoutegroupName(String devicepoolname){
		if(CCTUtil.isEmptyStr(devicepoolname))
			return null;
		
		List<String> namelist = new ArrayList<String>();
		
		String locationname = "";
		String routegroupnname = "";
		
		String axlmessage = "";
		String response ="";
		axlmessage +=" <axl:getDevicePool xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<name>"+devicepoolname+"</name>";
		axlmessage += "<returnedTags><locationName/><localRouteGroupName><name/></localRouteGroupName></returnedTags>";
		axlmessage += "</axl:getDevicePool>";
		try {
			response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");
		    response = response.substring(beginIndex);
		    response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
		    response = response.replace("<ns:", "<");
		    response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			
			logger.error(e.getMessage());
			
			e.printStackTrace();
		}
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			// Location and local route group are read with absolute paths from the full response.
			// Each stays "" when its element is absent.
			Node locationnode = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getDevicePoolResponse/return/devicePool/locationName");	
			if(locationnode != null){
				locationname = locationnode.getText();
			}
			
			Node routenode = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getDevicePoolResponse/return/devicePool/localRouteGroupName");	
			if(routenode != null){
				routegroupnname = routenode.getText();
			}
			
			namelist.add(locationname);
			namelist.add(routegroupnname);
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		
		return namelist;
	}
	
	/**
	 * Returns the location's kbits value as text. "0" is turned into "", so callers see zero, a
	 * missing value and a failed lookup alike. An empty location name returns "" without a
	 * request.
	 */
	public String getAudioBandwidth(String locationname){
		if(CCTUtil.isEmptyStr(locationname))
			return "";
		
		String audiobandwidth = "";
		String axlmessage = "";
		String response ="";
		axlmessage +=" <axl:getLocation xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<name>"+locationname+"</name>";
		axlmessage += "<returnedTags><kbits/></returnedTags>";
		axlmessage += "</axl:getLocation>";
		try {
			response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");
		    response = response.substring(beginIndex);
		    response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
		    response = response.replace("<ns:", "<");
		    response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
		    
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			Node audiobandwidthnode = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getLocationResponse/return/location/kbits");	
			if(audiobandwidthnode != null){
				audiobandwidth = audiobandwidthnode.getText();
				if("0".equals(audiobandwidth)){
					audiobandwidth = "";
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		return audiobandwidth;
	}
	
	/**
	 * Returns the device names of the route group's members in response order. It gives an empty
	 * list when there are none or the request fails, and null for an empty route group name.
	 */
	public List<String> getTrunkname(String routegroupname){
		if(CCTUtil.isEmptyStr(routegroupname))
			return null;
		
		List<String> trunkname = new ArrayList<String>();
		
		String returnname = "";
		
		String axlmessage = "";
		String response ="";
		axlmessage +=" <axl:getRouteGroup xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<name>"+routegroupname+"</name>";
		axlmessage += "<returnedTags><members><member><deviceName/></member></members></returnedTags>";
		axlmessage += "</axl:getRouteGroup>";
		try {
			response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");
		    response = response.substring(beginIndex);
		    response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
		    response = response.replace("<ns:", "<");
		    response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
		
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/getRouteGroupResponse/return/routeGroup/members/member");
			if(nodes != null && nodes.size()>0){
				for(int i=0;i<nodes.size();i++){
					
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					Node devicename = innerdocument.selectSingleNode("//deviceName");	
					trunkname.add(devicename.getText());
				}
				return trunkname;
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		return trunkname;
	}
	
	/**
	 * Returns the addressIpv4 of each destination of the SIP trunk in response order. It gives
	 * null for an empty trunk name and an empty list when nothing is found.
	 */
	public List<String> getTrunkIPaddress(String trunkname){
		if(CCTUtil.isEmptyStr(trunkname))
			return null;
		
		List<String> iplist = new ArrayList<String>();
		
		String axlmessage = "";
		String response ="";
		axlmessage +=" <axl:getSipTrunk xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<name>"+trunkname+"</name>";
		axlmessage += "<returnedTags><destinations><destination><addressIpv4/></destination></destinations></returnedTags>";
		axlmessage += "</axl:getSipTrunk>";
		try {
			response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");
		    response = response.substring(beginIndex);
		    response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
		    response = response.replace("<ns:", "<");
		    response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/getSipTrunkResponse/return/sipTrunk/destinations/destination");
			if(nodes != null && nodes.size()>0){
				for(int i=0;i<nodes.size();i++){
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					Node ipaddress4 = innerdocument.selectSingleNode("//addressIpv4");	
					iplist.add(ipaddress4.getText());
				}
				return iplist;
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		return iplist;
	}
	
	/**
	 * Returns the devicePoolName of the first member of the device mobility entry, since
	 * selectSingleNode picks the first match. An empty name, no members or a failed request gives
	 * "".
	 */
	public String getDeviceMobilityMember(String name){
		if(CCTUtil.isEmptyStr(name))
			return "";
		String returnname = "";
		String axlmessage = "";
		String response ="";
		axlmessage +=" <axl:getDeviceMobility xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<name>"+name+"</name>";
		axlmessage += "<returnedTags><members><member><devicePoolName/></member></members></returnedTags>";
		axlmessage += "</axl:getDeviceMobility>";
		try {
			response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");
		    response = response.substring(beginIndex);
		    response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
		    response = response.replace("<ns:", "<");
		    response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			Node parentnode = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getDeviceMobilityResponse/return/deviceMobility/members");
			if(parentnode != null){
				Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
				Node devicePoolName = innerdocument.selectSingleNode("//member/devicePoolName");
				returnname = devicePoolName.getText();
				return returnname;
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		return returnname;
	}
	
	
	
	/**
	 * Collects the auto-registration start and end numbers of every call manager whose
	 * processNodeName equals the argument, appended as consecutive pairs; one match gives
	 * [startDn, endDn]. A null argument makes equals throw on the first entry, and the catch
	 * returns an empty list.
	 */
	public List<String> getAutoRegistrNum(String processNodeName){
		List<String> autonumlist = new ArrayList<String>();
		String axlmessage = "";
		String response ="";
		axlmessage +=" <axl:listCallManager xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<searchCriteria><name>%</name></searchCriteria><returnedTags><autoRegistration><startDn/><endDn/></autoRegistration><processNodeName/></returnedTags>";
		axlmessage += "</axl:listCallManager>";
		try {
			response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");
		    response = response.substring(beginIndex);
		    response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
		    response = response.replace("<ns:", "<");
		    response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
		
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listCallManagerResponse/return/callManager");
			if(nodes != null && nodes.size()>0){
				for(int i=0;i<nodes.size();i++){
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					Node startDn = innerdocument.selectSingleNode("//autoRegistration/startDn");	
					Node endDn = innerdocument.selectSingleNode("//autoRegistration/endDn");
					Node processNode = innerdocument.selectSingleNode("//processNodeName");
					if(processNodeName.equals(processNode.getText())){
						autonumlist.add(startDn.getText());
						autonumlist.add(endDn.getText());
					}
				}
			}
			return autonumlist;
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		return autonumlist;
	}
	
	//get MWI NUM by TYPE of ON OFF
	public List<List<String>> getWMINum(){
		// Returns at most two [pattern, indicator] rows: the first message-waiting number whose
		// indicator is "false" and the first whose indicator is "true", in response order. The
		// hasON/hasOFF flags skip later numbers of the same kind. Patterns 8000 (true), 8001
		// (false) and 8002 (true) give [[8000,true],[8001,false]].
		List<List<String>> WMIList=new  ArrayList<List<String>>();
		
		String axlmessage = "";
		String response ="";
		axlmessage +=" <axl:listMessageWaiting  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<searchCriteria><pattern>%</pattern></searchCriteria>";
		axlmessage += "<returnedTags><pattern/><messageWaitingIndicator/>";
		axlmessage+="</returnedTags>";
		axlmessage += "</axl:listMessageWaiting >";
		try {
			response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");
		    response = response.substring(beginIndex);
		    response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
		    response = response.replace("<ns:", "<");
		    response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listMessageWaitingResponse/return/messageWaiting");
			if(nodes != null && nodes.size()>0){
				boolean hasON=false;
				boolean hasOFF=false;
				for(int i=0;i<nodes.size();i++){
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					Node pattern = innerdocument.selectSingleNode("//pattern");	
					Node messageWaitingIndicator = innerdocument.selectSingleNode("//messageWaitingIndicator");
					if("false".equals(messageWaitingIndicator.getText()) && !hasOFF){
						List<String> innerlist=new ArrayList<String>();
						innerlist.add(pattern.getText());
						innerlist.add(messageWaitingIndicator.getText());
						WMIList.add(innerlist);
						hasOFF=true;
					}else
					if("true".equals(messageWaitingIndicator.getText()) && !hasON){
						List<String> innerlist=new ArrayList<String>();
						innerlist.add(pattern.getText());
						innerlist.add(messageWaitingIndicator.getText());
						WMIList.add(innerlist);
						hasON=true;
					}
				}
				return WMIList;
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		return WMIList;
	}
	
	
	/**
	 * Returns the directory number of the voice mail pilot whose isDefault is "true", or the last
	 * such pilot if several are. It returns null when none is default or the request fails.
	 */
	public String getHuntpilotport(){
		String pilotport=null;
		
		String axlmessage = "";
		String response ="";
		axlmessage +=" <axl:listVoiceMailPilot  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<searchCriteria><dirn>%</dirn></searchCriteria>";
		axlmessage += "<returnedTags><dirn/><isDefault/>";
		axlmessage+="</returnedTags>";
		axlmessage += "</axl:listVoiceMailPilot>";
		try {
			response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");
		    response = response.substring(beginIndex);
		    response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
		    response = response.replace("<ns:", "<");
		    response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listVoiceMailPilotResponse/return/voiceMailPilot");
			if(nodes != null && nodes.size()>0){
				
				for(int i=0;i<nodes.size();i++){
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					Node dirn = innerdocument.selectSingleNode("//dirn");	
					Node isDefault = innerdocument.selectSingleNode("//isDefault");
					if("true".equals(isDefault.getText())){
						pilotport=dirn.getText();
					}
				}
				return pilotport;
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		return pilotport;
	}
	
	/**
	 * Reads the voice mail ports and sets the port count and the lowest port number.
	 */
	public void setvoiceMailPort_New(VoiceMessagingVO_New dialvo){
		// startport 0 means no port has been seen yet. The first numeric dnPattern sets it, and
		// later ones replace it only when smaller, so 3005, 3001 and 3010 give 3001. A non-numeric
		// dnPattern throws, and the catch keeps the minimum found so far.
		int startport=0;
		int portnum=0;
		
		String axlmessage = "";
		String response ="";
		axlmessage +=" <axl:listVoiceMailPort  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<searchCriteria><name>%</name></searchCriteria>";
		axlmessage += "<returnedTags><dnPattern/>";
		axlmessage+="</returnedTags>";
		axlmessage += "</axl:listVoiceMailPort>";
		try {
			response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");
		    response = response.substring(beginIndex);
		    response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
		    response = response.replace("<ns:", "<");
		    response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			
			e.printStackTrace();
		}
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listVoiceMailPortResponse/return/voiceMailPort");
			if(nodes != null && nodes.size()>0){
				// The port count is the number of voice mail ports returned. It is taken before
				// any pattern is parsed, so it survives a parse failure inside the loop.
				portnum=nodes.size();
				for(int i=0;i<nodes.size();i++){
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					Node dnPattern = innerdocument.selectSingleNode("//dnPattern");
					// Empty dnPattern values do not affect the minimum but still count toward
					// portnum.
					if(!CCTUtil.isEmptyStr(dnPattern.getText())){
						int temp=Integer.parseInt(dnPattern.getText());
						if(startport!=0){
							if(startport>temp){
								startport=temp;
							}
						}else{
							startport=temp;
						}
					}
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		// Counts outside 2 to 500 are replaced by 24, so no ports, a single port or 600 ports all
		// become 24, while 48 stays 48. StartPorts is set in every case, and is 0 when no port had
		// a number.
		if(portnum>=2 && portnum<=500){
			dialvo.setPortNumbers(portnum);
		}else{
			dialvo.setPortNumbers(24);
		}
		dialvo.setStartPorts(startport);
	}
	
	
	
	 /**
	  * User rows loaded by setAllEnduser, recreated on each getEndUser call.
	  */
	 private List<ReadUserBean> useridList;
	 /**
	  * Line data keyed by device pkid, filled by setAllLinecssAndDeviceBySql. Only one line per
	  * device survives the load.
	  */
	 HashMap<String, DeviceAndLinecss> userAndlinecssBean;
	 /**
	  * Device data keyed by user id, filled by setAllDeviceProfileParameterBySql. Only one device
	  * per user survives the load.
	  */
	 HashMap<String, ReadUserDeviceNameBean> deviceParamBean;
	 
	 /**
	  * Builds one UserInfoVO per active user. The four loads run first: users, user-to-device,
	  * device-to-line and CSS pkid-to-name. The loop then joins them in memory without further
	  * requests. Reading stops early, returning the rows built so far, once the wait dialog is
	  * null or no longer visible after a row is added.
	  */
	 public List<UserInfoVO> getEndUser(WaitMessage waitmessage){
		 SystemUtil.checkAndcreateOldLog("modify_user");
		 // Loads log4j settings from the relative path log4jConf/modifyUser.properties. This
		 // reconfigures log4j for the whole process, so it also affects loggers outside this
		 // method.
		 PropertyConfigurator.configure("log4jConf/modifyUser.properties");
		 mTitlelogger.info("Title: Log for Modify CUCM and CUC Users and Device Profiles Configuration \n");
		setAllEnduser();
		setAllDeviceProfileParameterBySql();
		
		setAllLinecssAndDeviceBySql();
		setAllLinecss();
	
		 List<UserInfoVO> enduserList = new ArrayList<UserInfoVO>();
		try{
			Iterator<ReadUserBean> useriditen = useridList.iterator();
			// The wait dialog runs on its own thread while this loop feeds it counts through
			// setSearchNum.
			new Thread(waitmessage).start();
			while(useriditen.hasNext()){
				
				UserInfoVO vo = new UserInfoVO();
				ReadUserBean readuserbean =useriditen.next();
				 // This local userid shadows the credential field of the same name for the rest of
				 // the loop body. No request is sent inside the loop, so the field is not needed
				 // here.
				 String userid = readuserbean.getUserid();
				vo.setUserId(userid);
				// The default profile name is <userid>_Profile, for example "u100_Profile". It is
				// replaced below when the user has a mapped device with a non-empty name.
				vo.setDeviceProfileName(vo.getUserId()+"_Profile");
				
				// The directory number starts as the enduser telephone number and is replaced by
				// the line pattern when the user's device has a non-empty one. Department, mail
				// id, middle name and manager are copied too, but setAllEnduser never sets them on
				// the bean.
				vo.setDirectoryNumber(readuserbean.getTelephonenumber());
				vo.setDepartment(readuserbean.getDepartment());
				vo.setMailId(readuserbean.getMailid());
				vo.setFirstName(readuserbean.getFirstName());
				vo.setMiddleName(readuserbean.getMiddleName());
				vo.setLastName(readuserbean.getLastName());
				vo.setManageId(readuserbean.getManager());
				String devicepofilename="";
				String devicepkid = "";
				
				ReadUserDeviceNameBean bean =deviceParamBean.get(userid);
				// deviceParamBean is created before its request in
				// setAllDeviceProfileParameterBySql, so the get(userid) test is what decides
				// whether device fields apply. An absent user keeps devicepkid empty, which skips
				// the line lookup below.
				if(deviceParamBean != null && deviceParamBean.size()>0 && deviceParamBean.get(userid)!=null ){
					devicepofilename = bean.getDevicename();
					if(!CCTUtil.isEmptyStr(devicepofilename)){
						vo.setDeviceProfileName(devicepofilename);
						vo.setUpdatedeviceprofile(true);
					}else{
	                    vo.setDeviceProfileName(vo.getUserId()+"_Profile");
					}
					if(bean != null && bean.getDescription() != null){
					     vo.setDescription(bean.getDescription());
					}
					// The device pkid from the SQL row is the key into userAndlinecssBean below.
					devicepkid  =bean.getDevpkid();
				} 
				 // The device pkid links the user to its line row. The line's shared-line CSS pkid
				 // is turned into a name through allCssMap, which gives null when the pkid is not
				 // in the map.
				 if(!"".equals(devicepkid)){
				  DeviceAndLinecss css =userAndlinecssBean.get(devicepkid);
				  if(css!=null){
					  if(!CCTUtil.isEmptyStr(css.getPattern())){
					     vo.setDirectoryNumber(css.getPattern());
					  }
					  vo.setLineTextLable(css.getLabel());
					  vo.setExternalPhone(css.getE164mask());
					  String realcss="";
					  String csspkid =css.getLinecss();
					   realcss = allCssMap.get(csspkid);
						  vo.setLineCss(realcss);
				  }
				 }
			
				// The description falls back to first and last name, or to the user id when both
				// are empty. "First" and "Last" give "First Last"; a first name only gives "First
				// " with a trailing space.
				if(CCTUtil.isEmptyStr(vo.getDescription())){
					if(CCTUtil.isEmptyStr(vo.getFirstName())&&CCTUtil.isEmptyStr(vo.getLastName())){
						vo.setDescription(vo.getUserId());
					}else{
						vo.setDescription((CCTUtil.isEmptyStr(vo.getFirstName())?"":vo.getFirstName()+" ")+(CCTUtil.isEmptyStr(vo.getLastName())?"":vo.getLastName()));
					}
				}
				
				// The default line label is the description plus the directory number in
				// parentheses, for example "First Last (2001)".
				if(CCTUtil.isEmptyStr(vo.getLineTextLable())){
					vo.setLineTextLable(CCTUtil.getStringValue(vo.getDescription())+" ("+CCTUtil.getStringValue(vo.getDirectoryNumber())+")");
				}
				// Every row is flagged for a line update. Only rows whose mapped device had a
				// non-empty name are flagged for a device profile update.
				vo.setUpdateline(true);
				enduserList.add(vo);
				// stop reading once the wait dialog is gone
				if(waitmessage == null || !waitmessage.isVisible()){
					return enduserList;
				}
				// Reports the total user count and the rows built so far, along with the HTML
				// template containing NUM.
				waitmessage.setSearchNum(useridList.size(), enduserList.size(),"<html><div align='center'>Reading from Unified CM, please wait...</div><div align='center'>User:NUM</div><html>");
				
				
				
			}
			
			
		}catch(Exception e){
			// A failure mid-loop is logged to mlogger, and the rows built so far are returned.
			mlogger.error(e.getMessage());
			e.printStackTrace();

		}
		
		return enduserList;
	}
	 
	 /**
	  * Loads active users (status '1'), excluding those whose last name is 'Token', ordered by
	  * user id, through an executeSQLQuery request. The list is recreated first, so a failed
	  * request leaves it empty rather than stale.
	  */
	 private void setAllEnduser(){
			mlogger.info("reading enduser ");
			useridList = new ArrayList<ReadUserBean>();
			
			String response = "";
			String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
			axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
			axlmessage += "sequence=\"12345\">";
			axlmessage += "<sql>select userid,telephonenumber,firstname,lastname from enduser where status='1' and lastname != 'Token' order by userid</sql>";
			axlmessage += "</axl:executeSQLQuery>";
			try {
				response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:", "<");
				response = response.replace("</ns:", "</");
			} catch (HttpConnectionException e) {
				mlogger.error(e.getMessage());
				e.printStackTrace();
			}
			Document document = null;
			try {
				document = DocumentHelper.parseText(response);
				List<Node> nodes = document
						.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
				if ((nodes != null) && (nodes.size() > 0)) {
					for (int i = 0; i < nodes.size(); i++) {
						ReadUserBean bean = new ReadUserBean();
						Node parentnode = nodes.get(i);
						Document innerdocument = DocumentHelper
								.parseText(parentnode.asXML());
						Node userid = innerdocument
								.selectSingleNode("//userid");
						Node telephonenumber = innerdocument
								.selectSingleNode("//telephonenumber");
						Node lastname = innerdocument
								.selectSingleNode("//lastname");
						Node firstname = innerdocument
								.selectSingleNode("//firstname");
						// If a column element is absent from a row, getText on null throws and the
						// catch keeps only the users read before it.
						bean.setUserid(userid.getText());
						bean.setTelephonenumber(telephonenumber.getText());
						bean.setLastName(lastname.getText());
						bean.setFirstName(firstname.getText());
						useridList.add(bean);
					}
				}
			} catch (Exception e) {
				mlogger.error(e.getMessage());
				e.printStackTrace();
			}
			
		}
	 
	
	
	/**
	 * Returns the defaultProfile of the given user, or "" when it is absent or the request fails.
	 * The return in finally overrides every other exit.
	 */
	public String getDeviceProfile(String tempuserid ){
		String deviceprofile="";
		String axlmessage = "";
	    String response ="";
			    axlmessage +="<axl:getUser  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
			    axlmessage +=" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
			    axlmessage +="sequence=\"12345\">";
			   
			    	axlmessage +="<userid>"+tempuserid+"</userid>";
				    axlmessage += "</axl:getUser>";
	         
		     try {
			 response = SendAxlMessage.sendmessage(this.userid+":"+password, ip, port, axlmessage);
			 int beginIndex = response.indexOf("<?");
			 response = response.substring(beginIndex);
			 response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
			 response = response.replace("<ns:", "<");
			 response = response.replace("</ns:", "</");
		     }catch(HttpConnectionException e){
	    	                e.printStackTrace();
	}
	       Document document = null;
	    try{
		       document = DocumentHelper.parseText(response) ;
		       Node device = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getUserResponse/return/user/defaultProfile");
		       if(device!=null ){
		    	     deviceprofile = device.getText();
		        }
	   }catch(Exception e){
		   logger.error(e.getMessage());
		   e.printStackTrace();
		  
	   }finally{
		   return deviceprofile;
	   }
	}
	
	/**
	 * Returns a three-slot array [label, e164Mask, uuid] for the device profile's line. Slots stay
	 * null when the profile, the line or an element is missing. The uuid slot gets "" when the
	 * line has no uuid attribute. The return in finally hands back the array on every path.
	 */
	public String[] getLineTextandMask(String deviceprofile){
		String[] LineTextandMask=new String[3];
		String axlmessage = "";
	    String response ="";
		axlmessage +="<axl:getDeviceProfile xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		  axlmessage +=" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		  axlmessage +="sequence=\"12345\">";
		  axlmessage +="<name>"+deviceprofile+"</name>";
		  axlmessage +="</axl:getDeviceProfile> ";
		  try {
			 response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage) ;
			 int beginIndex = response.indexOf("<?");
			 response = response.substring(beginIndex);
			 response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
			 response = response.replace("<ns:", "<");
			 response = response.replace("</ns:", "</");
		 } catch (HttpConnectionException e) {
			  e.printStackTrace();
			
		 }
		 Document document = null;
		 try{
			     document = DocumentHelper.parseText(response) ;
			     // selectSingleNode takes only the first line of the profile; other lines are not
			     // read.
			     Node line= document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getDeviceProfileResponse/return/deviceProfile/lines/line");
			     if(line != null ){
			    	   Document innerdocument = DocumentHelper.parseText(line.asXML());
			    	   Node mask= innerdocument.selectSingleNode("//e164Mask");
			    	   Node linetext = innerdocument.selectSingleNode("//label");
			    	   if(linetext!=null){
			    		   LineTextandMask[0]=linetext.getText();
			    	   }
			           if(mask!=null){
			        	   LineTextandMask[1]=mask.getText();
			           }
			           String uuid="";
			           // The uuid is an attribute of the line element, which is the root of the
			           // re-parsed document, so it is read from the root's attribute list.
			           Element lineelement = innerdocument.getRootElement();
			           List<Attribute> attrList = lineelement.attributes();
			           for(int i=0;i<attrList.size();i++){
			        	   Attribute item = attrList.get(i);
			        	   if("uuid".equals(item.getName())){
			        		     uuid = item.getValue();
			        		      break;
			        	   }
			           }
			           LineTextandMask[2]=uuid;
			    	   return LineTextandMask;
			    	   
			     }
		 }catch(Exception e){
				    logger.error(e.getMessage());
			 e.printStackTrace();
		 }finally{
			 return LineTextandMask;
		 }
	}
		
	/**
	 * Returns the shareLineAppearanceCssName of the line identified by pattern and partition, or
	 * "" when it is absent or the request fails. The return in finally overrides every other exit.
	 */
	public String getLineCss(String pattern,String partition){
		String cssname = "";
		
		String axlmessage = "";
	    String response ="";
	    axlmessage +=" <axl:getLine   xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage +=" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage +="sequence=\"12345\">";
		axlmessage +="<pattern>"+pattern+"</pattern>";
		axlmessage += "<routePartitionName>"+partition+"</routePartitionName>";
		axlmessage +="</axl:getLine>";
		 try {
			response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage) ;
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);
			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
			
		} catch (HttpConnectionException e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		 Document document = null;
		 try{
			     document = DocumentHelper.parseText(response) ;
			     Node line= document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getLineResponse/return/line");
			     if(line != null ){
			    	   Document innerdocument = DocumentHelper.parseText(line.asXML());
			    	   Element rootelement = innerdocument.getRootElement();
			    	   List attrList = rootelement.attributes();
			    	   for(int i=0;i<attrList.size();i++){
			    		   Attribute attribute = (Attribute) attrList.get(i);
			    	   }
			    	   // The CSS is read with an absolute path on the full response document, not
			    	   // on the re-parsed line copy.
			    	   Node css= document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getLineResponse/return/line/shareLineAppearanceCssName");
			           if(css!=null){
			    	       cssname=css.getText();
			           }
			     }
		 }catch(Exception e){
			 logger.error(e.getMessage());
			 e.printStackTrace();
		 }finally{
			 return cssname;
		 }
	}

		/**
		 * Returns [ipAddress, mode] of the phone NTP entry, or an empty list when there is none or
		 * the request fails.
		 */
		public List<String> getPhoneNTP(){
			List<String> IpAndMode=new ArrayList<String>();
			
			String axlmessage = "";
		    String response ="";
		    axlmessage +=" <axl:listPhoneNtp  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
			  axlmessage +=" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
			  axlmessage +="sequence=\"12345\">";
			  axlmessage +="<searchCriteria><ipAddress>%</ipAddress></searchCriteria>";
			  axlmessage +="<returnedTags><ipAddress/><mode/></returnedTags>";
			  axlmessage +="</axl:listPhoneNtp>";
			 try {
				 response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage) ;
				 int beginIndex = response.indexOf("<?");
				 response = response.substring(beginIndex);
				 response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
				 response = response.replace("<ns:", "<");
				 response = response.replace("</ns:", "</");
				 
			 } catch (HttpConnectionException e) {
				 logger.error(e.getMessage());
				 e.printStackTrace();
			 }
			 Document document = null;
			 try{
				     document = DocumentHelper.parseText(response) ;
				     // Only the first phoneNtp entry is used, even when the server lists several.
				     Node ntp= document.selectSingleNode("//soapenv:Envelope/soapenv:Body/listPhoneNtpResponse/return/phoneNtp");
				     if(ntp != null ){
				    	   Document innerdocument = DocumentHelper.parseText(ntp.asXML());
				    	   String ntpaddress= innerdocument.selectSingleNode("//ipAddress").getText();
				    	   String ntpmode= innerdocument.selectSingleNode("//mode").getText();
				    	   IpAndMode.add(ntpaddress);
				    	   IpAndMode.add(ntpmode);
				    	   return IpAndMode;
				     }
			 }catch(Exception e){
				 logger.error(e.getMessage());
				 e.printStackTrace();
			 }finally{
				 return IpAndMode;
			 }
				
		}
	
	/**
	 * Stores the users read by getEndUser in the older UserInformationVO. The overload for
	 * UserInformationVO_New copies them into new-style rows instead.
	 */
	public void setUser(UserInformationVO userInformationVO,WaitMessage waitmessage){
		List<UserInfoVO> userInfoVOs = getEndUser(waitmessage);
		userInformationVO.setUserInfoVOList(userInfoVOs);
	}
	
	
	/**
	 * Lists every date/time group name and fetches each one's details with getDateTimeGroup, which
	 * costs one extra request per group, keeping the server's order. A group whose fetch fails
	 * adds an empty list, which setPhoneNTPAndDateVO_New skips by checking for six fields.
	 */
	public List<List<String>> ListDateTimeGroup(){
		List< List<String>> datetimeInformation = new ArrayList<List<String>>();
		String axlmessage = "";
		String response ="";
		axlmessage +=" <axl:listDateTimeGroup  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage +="<searchCriteria><name>%</name></searchCriteria>";
		axlmessage +="<returnedTags><name/></returnedTags>";
		axlmessage += "</axl:listDateTimeGroup>";
		try {
			response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");
		    response = response.substring(beginIndex);
		    response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
		    response = response.replace("<ns:", "<");
		    response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> datetimes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listDateTimeGroupResponse/return/dateTimeGroup");
			if(datetimes != null){
				for(int i=0;i<datetimes.size();i++){
					Node parentnode = datetimes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					Node name = innerdocument.selectSingleNode("//name");
					String datetiemgroupname = name.getText();
					List<String> innerlist = getDateTimeGroup(datetiemgroupname);
					datetimeInformation.add(innerlist);
				}
				return datetimeInformation;
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		return datetimeInformation;
	}
	
	/**
	 * Returns [name, timeZone, separator, dateformat, timeFormat, NTP reference name] for the
	 * group. All six are added together after every read succeeds, so the result has either six
	 * elements or none. An empty group name returns null without a request.
	 */
	public List<String> getDateTimeGroup(String groupname){
		if(CCTUtil.isEmptyStr(groupname))
			return null;
		List<String> dateTimeGroup = new ArrayList<String>();
		String axlmessage = "";
		String response ="";
		axlmessage +=" <axl:getDateTimeGroup  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<name>"+groupname+"</name>";
		axlmessage += "</axl:getDateTimeGroup>";
		try {
			response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");
		    response = response.substring(beginIndex);
		    response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
		    response = response.replace("<ns:", "<");
		    response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			Node timegroup = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getDateTimeGroupResponse/return/dateTimeGroup");
			if(timegroup != null){
				Document innerdocument = DocumentHelper.parseText(timegroup.asXML());
				String name = innerdocument.selectSingleNode("//name").getText();
				String timeZone = innerdocument.selectSingleNode("//timeZone").getText();
				String separator = innerdocument.selectSingleNode("//separator").getText();
				String dateformat = innerdocument.selectSingleNode("//dateformat").getText();
				String timeFormat = innerdocument.selectSingleNode("//timeFormat").getText();
				String ntpreference = "";
				Node ntprnode =innerdocument.selectSingleNode("//phoneNtpReferences");
				// hasContent tells an empty phoneNtpReferences element apart from one holding a
				// selected reference. Only the latter yields a name; the other case leaves the
				// field "".
				if(ntprnode.hasContent()){
				     ntpreference = innerdocument.selectSingleNode("//phoneNtpReferences/selectedPhoneNtpReference/phoneNtpName").getText();
				}
				dateTimeGroup.add(name);
				dateTimeGroup.add(timeZone);
				dateTimeGroup.add(separator);
				dateTimeGroup.add(dateformat);
				dateTimeGroup.add(timeFormat);
				dateTimeGroup.add(ntpreference);
				
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		return dateTimeGroup;
	}
	
	
	/**
	 * Fills the NTP and date/time settings. The phone NTP address is split into four octet fields.
	 * Then date/time groups are applied as described below. Any exception is logged, and whatever
	 * was set before it remains.
	 */
	public void setPhoneNTPAndDateVO_New(PhoneNTPAndDateVO_New phoneNTPAndDateVO){
		
		String phoneNTP = "";
		try{
		List<String> IpAndMode=getPhoneNTP();
		if(IpAndMode!=null && IpAndMode.size()==2){
			phoneNTP=IpAndMode.get(0);
			if(!CCTUtil.isEmptyStr(phoneNTP)){
				String changedntpip = phoneNTP.replace(".", ",");
				String ips[] = changedntpip.split(",");
				if(ips!=null && ips.length==4){
					phoneNTPAndDateVO.setNTPServerIp1(ips[0]);
					phoneNTPAndDateVO.setNTPServerIp2(ips[1]);
					phoneNTPAndDateVO.setNTPServerIp3(ips[2]);
					phoneNTPAndDateVO.setNTPServerIp4(ips[3]);
				}
			}
		}
		
		List<List<String>> Groups = ListDateTimeGroup();
		if(Groups != null && Groups.size()>0){
			for(int i=0;i<Groups.size();i++){
				List<String> dateTimeGroup = Groups.get(i);
				if(dateTimeGroup!=null && dateTimeGroup.size()==6){
					// The group at index 0 is applied first as a fallback when it has six fields.
					// A later group whose NTP reference equals phoneNTP overwrites those values
					// and returns. When phoneNTP is "", a group without an NTP reference also has
					// "" in field 5 and counts as a match.
					if(phoneNTP.equals(dateTimeGroup.get(5)) || i==0){
						phoneNTPAndDateVO.setDateTimeGroupName(dateTimeGroup.get(0));
						phoneNTPAndDateVO.setDateTimeGroupTimeZone(dateTimeGroup.get(1));
						ComboBoxDateTimeGroupSeparatorVO dateTimeGroupSeparator = null;
						// Only "/", "." and "-" map to a separator choice; any other separator
						// stores null.
						if("/".equals(dateTimeGroup.get(2))){
							dateTimeGroupSeparator = new ComboBoxDateTimeGroupSeparatorVO("/ (slash)","/");
						}else if(".".equals(dateTimeGroup.get(2))){
							dateTimeGroupSeparator = new ComboBoxDateTimeGroupSeparatorVO(". (dot)",".");
						}else if("-".equals(dateTimeGroup.get(2))){
							dateTimeGroupSeparator = new ComboBoxDateTimeGroupSeparatorVO("- (dash)","-");
						}
						phoneNTPAndDateVO.setDateTimeGroupSeparator(dateTimeGroupSeparator);
						if(!CCTUtil.isEmptyStr(dateTimeGroup.get(3))){
							// Keeps the first five characters of the date format, so "DD-MM-YY"
							// becomes "DD-MM". A shorter non-empty format throws, and the catch
							// ends the method.
							phoneNTPAndDateVO.setDateTimeGroupDateFormat(dateTimeGroup.get(3).substring(0, 5));
						}
						phoneNTPAndDateVO.setDateTimeGroupTimeFormat(dateTimeGroup.get(4));
						if(phoneNTP.equals(dateTimeGroup.get(5))){
							 return;
						}
					}
				}
			}
		}
		}catch(Exception e){
			logger.error(e.getMessage());
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Reads the default user profile and copies its settings: device template from field 0, line
	 * template from field 3, allow-provision from field 4 and the phone limit from field 5. The
	 * urgent-priority box is set only when the line template name is non-empty and that template's
	 * urgentPriority is "true". Both checkboxes are only ever set to true here.
	 */
	public void setSelfProvisioning_New(SelfProvisioningVO_New selfProvisioningVO){
		try{
		// The profile name is stored even when it is empty. getUserProfileInfo is then asked for
		// that name, and only a six-field answer is copied.
		String userprofileName = getDefaultUserProfileName();
		selfProvisioningVO.setUserProfileName(userprofileName);
		
		List<String> userinfo =  getUserProfileInfo(userprofileName);
		if(userinfo!=null && userinfo.size() == 6){
			selfProvisioningVO.setDeviceTemplateName(userinfo.get(0));
			selfProvisioningVO.setLineTemplateName(userinfo.get(3));
			if(!"".equals(userinfo.get(3)) ){
		    		List<String> UniversalLineInfo = getUniversalLineTemplate(userinfo.get(3));
		    		if(UniversalLineInfo!=null && UniversalLineInfo.size()>0 && "true".equals(UniversalLineInfo.get(0))){
		    			selfProvisioningVO.setCheckBox_urgentPriority(true);
		    		}
		    	}
			String allowProvision = userinfo.get(4);
			if("true".equals(allowProvision)){
				selfProvisioningVO.setCheckBox_allowPhones(true);
			}
			selfProvisioningVO.setUserProfileLimitPhones(userinfo.get(5));
		}
		}catch(Exception e){
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		
	}
	
	/************************************UserProfileData Start********************************************/
	/**
	 * 获取默认UserProfile的Name
	 * @return
	 * @throws HttpConnectionException
	 */
	public String getDefaultUserProfileName() throws HttpConnectionException{
		// Lists all user profiles through the 10.0 API and asks isDefaultUserProfileName about
		// each in turn, one extra request per profile. It stops at the first profile that reports
		// true and returns "" when none does. A connection failure in the list request is not
		// caught here and reaches the caller as HttpConnectionException.
		String userprofileName = "";
		String sAXLRequest = "";
		sAXLRequest +="<axl:listUserProfileProvision xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		sAXLRequest +=" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest +="sequence=\"12345\">";
		sAXLRequest +="<searchCriteria><name>%</name></searchCriteria>";
		sAXLRequest +="<returnedTags>";
		sAXLRequest +="<name/>";
		sAXLRequest +="</returnedTags>";
		sAXLRequest +="</axl:listUserProfileProvision>";
		String response = "";
		response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, sAXLRequest,"10.0");
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/10.0\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listUserProfileProvisionResponse/return/userProfileProvision");
			if ((nodes != null) && (nodes.size() > 0)) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					String userprofilename = innerdocument.selectSingleNode("//name").getText();
					Attribute attribute = (Attribute) innerdocument.selectSingleNode("//@uuid");
					String tempuuid = attribute.getValue();
					int tempindex = tempuuid.length();
					boolean result = isDefaultUserProfileName(userprofilename);
					if(result){
						userprofileName = userprofilename;
						break;
					}
					
				}
				return userprofileName;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return userprofileName;
	}
	
	/**
	 * Fetches the named profile and returns true only when its defaultUserProfile text equals that
	 * same name. A missing element or a parse failure gives false. A connection failure propagates
	 * as HttpConnectionException.
	 */
	public boolean isDefaultUserProfileName(String userprofilename) throws HttpConnectionException{
		boolean isDefault = false;
		String sAXLRequest = "";
		sAXLRequest +="<axl:getUserProfileProvision xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		sAXLRequest +=" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest +="sequence=\"12345\">";
		sAXLRequest +="<name>"+userprofilename+"</name>";
		sAXLRequest +="</axl:getUserProfileProvision>";
		String response = "";
		response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, sAXLRequest,"10.0");
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/10.0\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			Node defaultuserprofileNode = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getUserProfileProvisionResponse/return/userProfileProvision/defaultUserProfile");
			if(defaultuserprofileNode != null){
				String defaultuserprofilename = defaultuserprofileNode.getText();
				if(defaultuserprofilename.equals(userprofilename)){
					isDefault = true;
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return isDefault;
	}
	
	/**
	 * 获取Profile相关信息
	 * @param profilename
	 * @return Desk Phones/Mobile Devices/Profile/Universal Line Template/Allow Provision/Limit Provision
	 */
	public List<String> getUserProfileInfo(String profilename){
		// Either all six values come back, in the order the Javadoc lists, or none do. Every read
		// happens before the first add, so a missing element makes getText throw and the list
		// stays empty.
		List<String> userinfo = new ArrayList<String>() ;
		String sAXLRequest = "";
		sAXLRequest +="<axl:getUserProfileProvision xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		sAXLRequest +=" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest +="sequence=\"12345\">";
		sAXLRequest +="<name>"+profilename+"</name>";
		sAXLRequest +="</axl:getUserProfileProvision>";
		String response = "";
		try {
			response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, sAXLRequest,"10.0");
		} catch (HttpConnectionException e1) {
			e1.printStackTrace();
		}
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/10.0\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			Node userprofileNode = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getUserProfileProvisionResponse/return/userProfileProvision");
			if(userprofileNode != null){
				Document innerdocument = DocumentHelper.parseText(userprofileNode.asXML());
				Node deskphoneNode = innerdocument.selectSingleNode("//deskPhones");
				Node mobiledeviceNode = innerdocument.selectSingleNode("//mobileDevices");
				Node profileNode = innerdocument.selectSingleNode("//profile");
				Node universalLineTemplateNode = innerdocument.selectSingleNode("//universalLineTemplate");
				Node allowProvisionNode = innerdocument.selectSingleNode("//allowProvision");
				Node limitProvisionNode = innerdocument.selectSingleNode("//limitProvision");
				
				String deskphone = deskphoneNode.getText();
				String mobiledevice = mobiledeviceNode.getText();
				String profile = profileNode.getText();
				String universalLineTemplate = universalLineTemplateNode.getText();
				String allowProvision = allowProvisionNode.getText();
				String limitProvision = limitProvisionNode.getText();
				
				userinfo.add(deskphone);
				userinfo.add(mobiledevice);
				userinfo.add(profile);
				userinfo.add(universalLineTemplate);
				userinfo.add(allowProvision);
				userinfo.add(limitProvision);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return userinfo;
	}
	
	/**
	 * Returns a one-element list holding the template's urgentPriority text. It gives an empty
	 * list when the template or the element is missing.
	 */
	public List<String> getUniversalLineTemplate(String universallinename){
		List<String> UniversalLineinfo = new ArrayList<String>() ;
		String sAXLRequest = "";
		sAXLRequest +="<axl:getUniversalLineTemplate xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		sAXLRequest +=" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest +="sequence=\"12345\">";
		sAXLRequest +="<name>"+universallinename+"</name>";
		sAXLRequest +="</axl:getUniversalLineTemplate>";
		String response = "";
		try {
			response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, sAXLRequest,"10.0");
		} catch (HttpConnectionException e1) {
			e1.printStackTrace();
		}
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/10.0\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			Node userprofileNode = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getUniversalLineTemplateResponse/return/universalLineTemplate");
			if(userprofileNode != null){
				Document innerdocument = DocumentHelper.parseText(userprofileNode.asXML());
				Node urgentPriorityNode = innerdocument.selectSingleNode("//urgentPriority");
				String urgentPriority = urgentPriorityNode.getText();
				UniversalLineinfo.add(urgentPriority);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return UniversalLineinfo;
	}
	
	/************************************UserProfileData End********************************************/

	public List<String> getSelfProvisioningInfo(){
		
		List<String> selfinfo = new ArrayList<String>();
		String axlmessage = "";
		String response ="";
		axlmessage +=" <axl:getSelfProvisioning xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "</axl:getSelfProvisioning>";
		try {
			response = SendAxlMessage.sendmessage(userid+":"+password, ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");
		    response = response.substring(beginIndex);
		    response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
		    response = response.replace("<ns:", "<");
		    response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			Node parentnode = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getDeviceMobilityResponse/return/deviceMobility/members");
			if(parentnode != null){
				Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
				Node devicePoolName = innerdocument.selectSingleNode("//member/devicePoolName");
				
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		return selfinfo;
	}
	
	/**
	 * Maps each active user id to one device row (device pkid, name, description) joined through
	 * enduserdevicemap. A user with several devices keeps only the last row returned, because put
	 * overwrites. The map is created before the request, so a failure leaves it empty and
	 * getEndUser falls back to <userid>_Profile names.
	 */
	private void setAllDeviceProfileParameterBySql() {
		mlogger.info("reading deviceprofile ");
		deviceParamBean = new HashMap<String, ReadUserDeviceNameBean>();
		 
		String response = "";
		String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<sql>select enduser.userid,dev.pkid devpkid,dev.name devicename,dev.description from enduser enduser,device dev,enduserdevicemap userdevicemap where userdevicemap.fkenduser=enduser.pkid and userdevicemap.fkdevice=dev.pkid and enduser.status='1'</sql>";
		axlmessage += "</axl:executeSQLQuery>";
		try {
			response = SendAxlMessage.sendmessage(this.userid+":"+password, ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);
			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			mlogger.error(e.getMessage());
			e.printStackTrace();
		}
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if ((nodes != null) && (nodes.size() > 0)) {

				for (int i = 0; i < nodes.size(); i++) {
					ReadUserDeviceNameBean bean = new ReadUserDeviceNameBean();
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper
							.parseText(parentnode.asXML());
					Node devpkid = innerdocument
							.selectSingleNode("//devpkid");
					Node userid = innerdocument
							.selectSingleNode("//userid");
					Node devicename = innerdocument
							.selectSingleNode("//devicename");
					Node description = innerdocument
							.selectSingleNode("//description");

					bean.setDevicename(devicename.getText());
					bean.setDescription(description.getText());
					bean.setDevpkid(devpkid.getText());
					deviceParamBean.put(userid.getText(), bean);
				}
				return;
			}
		} catch (Exception e) {
			mlogger.error(e.getMessage());
			e.printStackTrace();
		}
		
	}
	
	/**
	 * CSS pkid-to-name table. It is null until setAllLinecss runs, which getEndUser calls before
	 * its loop reads the table.
	 */
	private Map<String,String> allCssMap = null;
	
	/**
	 * Loads the name of every calling search space keyed by pkid. getEndUser uses it to turn a
	 * line's shared-line CSS pkid into a name.
	 */
	private void setAllLinecss() {
		allCssMap = new HashMap<String,String>();
		String response = "";
		String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<sql>select pkid,name from callingsearchspace</sql>";
		axlmessage += "</axl:executeSQLQuery>";
		try {
			response = SendAxlMessage.sendmessage(this.userid+":"+password, ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);
			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			mlogger.error(e.getMessage());
		}
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if ((nodes != null) && (nodes.size() > 0)) {

				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper
							.parseText(parentnode.asXML());
					String pkid =  innerdocument.selectSingleNode("//pkid").getText();
					String name =  innerdocument.selectSingleNode("//name").getText();
					allCssMap.put(pkid, name);
				}
				return;
			}
		} catch (Exception e) {
			
			mlogger.error(e.getMessage());
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Loads every device line (pattern, shared-line CSS pkid, device pkid, label, e164 mask) keyed
	 * by device pkid. For a device with several lines, each put overwrites the previous one, so
	 * the last row returned wins. The key keeps its first insertion position in the LinkedHashMap.
	 */
	private void setAllLinecssAndDeviceBySql() {
		mlogger.info("reading line ");
		userAndlinecssBean = new LinkedHashMap<String, DeviceAndLinecss>();
		String response = "";
		String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<sql>select b.dnorpattern pattern,b.fkcallingsearchspace_sharedlineappear cssid,dev.pkid devpkid,linemap.label,linemap.e164mask from device dev,numplan b,devicenumplanmap linemap where linemap.fknumplan=b.pkid and linemap.fkdevice=dev.pkid</sql>";
		axlmessage += "</axl:executeSQLQuery>";
		try {
			response = SendAxlMessage.sendmessage(this.userid+":"+password, ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);
			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			mlogger.error(e.getMessage());
		}
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if ((nodes != null) && (nodes.size() > 0)) {

				for (int i = 0; i < nodes.size(); i++) {
					DeviceAndLinecss bean = new DeviceAndLinecss();
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper
							.parseText(parentnode.asXML());
					// A missing column element makes selectSingleNode return null and getText
					// throw, which ends the load with the rows read so far.
					bean.setLinecss(innerdocument
							.selectSingleNode("//cssid").getText());
					bean.setPattern(innerdocument
							.selectSingleNode("//pattern").getText());
					bean.setE164mask(innerdocument
							.selectSingleNode("//e164mask").getText());
					bean.setLabel(innerdocument
							.selectSingleNode("//label").getText());
					bean.setDevicepkid(innerdocument
							.selectSingleNode("//devpkid").getText());
					userAndlinecssBean.put(innerdocument
							.selectSingleNode("//devpkid").getText(), bean);

				}
			
				
				return;
			}
		} catch (Exception e) {
			mlogger.error(e.getMessage());
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Reads users through getEndUser and copies every field of each UserInfoVO into a new
	 * UserInfoVO_New, keeping list order. Fields that getEndUser never sets are copied at whatever
	 * value the old VO holds. The list is stored even when it is empty.
	 */
	public void setUser(UserInformationVO_New userInformationVO,WaitMessage waitmessage){
		List<UserInfoVO> userInfoVOs = getEndUser(waitmessage);
		List<UserInfoVO_New> transferToNewUserInfoVO = new ArrayList<UserInfoVO_New>();
		if(userInfoVOs!=null && userInfoVOs.size()>0){
			for(int i=0;i<userInfoVOs.size();i++){
				UserInfoVO_New userInfoVO_New = new UserInfoVO_New();
				UserInfoVO userInfoVO = userInfoVOs.get(i);
				
				userInfoVO_New.setPkid(userInfoVO.getPkid());
				userInfoVO_New.setDeviceProfileName(userInfoVO.getDeviceProfileName());
				userInfoVO_New.setDescription(userInfoVO.getDescription());
				userInfoVO_New.setUserId(userInfoVO.getUserId());
				userInfoVO_New.setDirectoryNumber(userInfoVO.getDirectoryNumber());
				userInfoVO_New.setExternalPhone(userInfoVO.getExternalPhone());
				userInfoVO_New.setLineCss(userInfoVO.getLineCss());
				userInfoVO_New.setLineTextLable(userInfoVO.getLineTextLable());
				userInfoVO_New.setDeviceProfile(userInfoVO.getDeviceProfile());
				userInfoVO_New.setDepartment(userInfoVO.getDepartment());
				userInfoVO_New.setMailId(userInfoVO.getMailId());
				userInfoVO_New.setFirstName(userInfoVO.getFirstName());
				userInfoVO_New.setMiddleName(userInfoVO.getMiddleName());
				userInfoVO_New.setLastName(userInfoVO.getLastName());
				userInfoVO_New.setManageId(userInfoVO.getManageId());
				userInfoVO_New.setLineuuid(userInfoVO.getLineuuid());
				userInfoVO_New.setPhoneTemplate(userInfoVO.getPhoneTemplate());
				userInfoVO_New.setUdpname(userInfoVO.getUdpname());
				userInfoVO_New.setDeviceProfileInfo(userInfoVO.getDeviceProfileInfo());
				userInfoVO_New.setUpdateline(userInfoVO.isUpdateline());
				userInfoVO_New.setUpdatedeviceprofile(userInfoVO.isUpdatedeviceprofile());
				userInfoVO_New.setMaxnumcalls(userInfoVO.getMaxnumcalls());
				userInfoVO_New.setBusytryger(userInfoVO.getBusytryger());
				userInfoVO_New.setUserprofileuuid(userInfoVO.getUserprofileuuid());
				
				transferToNewUserInfoVO.add(userInfoVO_New);
			}
		}
		userInformationVO.setUserInfoVOList(transferToNewUserInfoVO);
	}
	
	public static void main(String[] args) {
	}
}
