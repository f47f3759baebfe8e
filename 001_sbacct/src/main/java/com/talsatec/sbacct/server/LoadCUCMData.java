/*
 * Reads configuration from a call-control server over AXL SOAP requests and copies it into the
 * application's value objects: deployment, general, site, dial plan, LDAP, field mapping, NTP and
 * date, and users. Each query method builds an XML request and sends it through
 * SendAxlMessage.sendmessage using the constructor's host, port and "userid:password" pair. It
 * cuts the reply to its XML part, strips the "ns" prefix, parses it with dom4j and reads it with
 * XPath. setDeploymentVO drives the site and dial-plan chain. getEndUser first fills four instance
 * maps by SQL and then merges them for each user.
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

@SuppressWarnings("unchecked")
public class LoadCUCMData {

	/**
	 * Host for every request; it is sent with port to SendAxlMessage.sendmessage and set only by
	 * the constructor.
	 */
	private String ip;

	private String port;

	/**
	 * Account name used in each request; it is joined to password as "userid:password" before
	 * every send.
	 */
	private String userid;

	private String password;

	private String OSuserid;

	private String OSpassword;

	/**
	 * Progress box updated by getDeviceMobility and getSiteCode. Both call isVisible on it without
	 * a null check, so it must be non-null whenever setGeneralVO runs.
	 */
	private WaitMessage loadserverwaitmessage;

	/**
	 * Shared "mainlog" logger for the configuration readers; the user-reading methods write to
	 * mlogger instead.
	 */
	private final static Log logger = LogFactory.getLog("mainlog");

	/**
	 * Only stores connection data and the progress box; no request is sent until a query method
	 * runs. The OS credential fields are not set here.
	 */
	public LoadCUCMData(String ip, String port, String userid, String password,
			WaitMessage loadserverwaitmessage) {
		this.ip = ip;
		this.port = port;
		this.userid = userid;
		this.password = password;
		this.loadserverwaitmessage = loadserverwaitmessage;
	}

	/**
	 * read Call Manager
	 */
	public List<List<String>> getCallManagerList() {
		logger.info("get call manange list !");
		List<List<String>> callmangelist = new ArrayList<List<String>>();

		String axlmessage = "";

		String response = "";

		// The wildcard "%" search returns every node, and returnedTags limits each entry to name
		// and nodeUsage, which are the only fields read below.
		axlmessage = axlmessage
				+ "<axl:listProcessNode xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

		axlmessage = axlmessage + "sequence=\"12345\">";

		axlmessage = axlmessage+ "<searchCriteria><name>%</name></searchCriteria><returnedTags><name/><nodeUsage/></returnedTags>";

		axlmessage = axlmessage + "</axl:listProcessNode>";

		try {
			// If the send throws HttpConnectionException, response stays "". parseText then fails
			// in the second try, that failure is logged, and an empty sorted list is returned.
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
			// Keeps only the text from the XML declaration onward, so anything before "<?" is not
			// handed to the parser.
			int beginIndex = response.indexOf("<?");

			response = response.substring(beginIndex);

			// Removing the namespace declaration and the "ns:" prefix lets the XPath below name
			// response elements without a prefix. Only the soapenv prefix is left in the paths.
			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

			response = response.replace("<ns:", "<");

			response = response.replace("</ns:", "</");

		} catch (HttpConnectionException e) {
			e.printStackTrace();
		}

		

		Document document = null;

		
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/listProcessNodeResponse/return/processNode");
			
			if (nodes != null && nodes.size() > 0) {

				for (int i = 0; i < nodes.size(); i++) {

					Node parentnode = nodes.get(i);
					// Each processNode is parsed again as its own document. This makes "//name"
					// and "//nodeUsage" search only inside this node; on the full response they
					// would always match the first node.
					Document innerdocument = DocumentHelper.parseText(parentnode
							.asXML());

					Node name = innerdocument.selectSingleNode("//name");

					Node usage = innerdocument.selectSingleNode("//nodeUsage");
					
					// A processNode without name or nodeUsage makes getText throw. The outer catch
					// then ends the loop, and the nodes collected so far are still sorted and
					// returned.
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
	 * Builds a new list with the first entry whose usage is "Publisher" at the front, then the
	 * remaining entries in their original order. Example:
	 * [[A,Subscriber],[B,Publisher],[C,Subscriber]] gives
	 * [[B,Publisher],[A,Subscriber],[C,Subscriber]]. The Publisher entry is also removed from the
	 * list passed in, so the caller's list changes. Null or empty input returns an empty list.
	 */
	public List<List<String>> sortCallManagerList(List<List<String>> list ){
		
		List<List<String>> callmangelist =new ArrayList<List<String>>();
		
		if(list != null && list.size() > 0){
			
			for(int i = 0; i < list.size(); i++){
				
				List<String> innerlist = list.get(i);
				
				// Only the first Publisher is moved. The break also stops the loop from reading
				// past the element it just removed.
				if("Publisher".equals(innerlist.get(1))){
					
					callmangelist.add(innerlist);
					
					list.remove(i);
					
					break;
					
				}
			}
			
			// Whatever is left in the input, which is every entry except the moved Publisher, is
			// appended in order.
			for(int i = 0; i < list.size(); i++){
				
				List<String> innerlist = list.get(i);
				
				callmangelist.add(innerlist);
			}
			
			
			return callmangelist;
			
		}
		
		return callmangelist;
		
		
	}

	
	/**
	 * set deployment info to vo
	 * @param vo
	 * @param generalvo
	 * @param siteInformationVO
	 * @param dialvo
	 */
	public void setDeploymentVO(DeploymentVO vo, GeneralVO generalvo, SiteInformationVO siteInformationVO, DialPlanVO dialvo) {

		logger.info("set deployment to vo !");
		
		List<List<String>> callmangelist = getCallManagerList();
        
		if(callmangelist != null && callmangelist.size() > 0){
			
			// Node count maps to the selectRadio and serverNumber pair: 1 gives "500"/"1", 2 gives
			// "1000"/"2", 3 gives "2500"/"3", 4 gives "5000"/"4", and five or more give
			// "10000"/"5". Example: a Publisher with two other nodes is three entries, so "2500"
			// and "3".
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
			
			if(callmangelist.size() >= 5){
				
				vo.setSelectRadio("10000");
				
				vo.setServerNumber("5");
			}
			
			// Index i fills the i-th node setter, so the Publisher, which is first after sorting,
			// becomes the first node. Entries after the fifth are not stored anywhere.
			for(int i = 0; i < callmangelist.size(); i++){
				
				if(i==0){
					
					generalvo.setFirstCUCMNode(callmangelist.get(i).get(0));
					
				}
				
                if(i==1){
					
                	generalvo.setSecondCUCMNode(callmangelist.get(i).get(0));
					
				}
                
                if(i==2){
                	
                	generalvo.setThirdCUCMNode(callmangelist.get(i).get(0));
					
				}
                
                if(i==3){
                	
                	generalvo.setFourthCUCMNode(callmangelist.get(i).get(0));
					
				}
			
			    if(i==4){
                	
                	generalvo.setFifthCUCMNode(callmangelist.get(i).get(0));
					
			    }
				
			}
			
			// Fills remote-site, site-code and per-site data; this path also sends
			// getDeviceMobility and getSiteCode requests and updates the progress box.
			setGeneralVO(generalvo, siteInformationVO);
			
			int servernum = 1;
			
			try {
				servernum = Integer.parseInt(vo.getServerNumber());
			} catch (Exception e) {
				logger.error(e.getMessage());
			}

		
			// Runs only when at least one node was found, because it sits inside the non-empty
			// check.
			setDialPlanVO(dialvo);
			
		}

	}

	/**
	 * Treats each device mobility entry as one site. The remote-site count is entries minus one,
	 * so four entries give 3 and a single entry gives 0. selectRadio is set to "remoteSites" on
	 * both paths.
	 */
	public void setGeneralVO(GeneralVO generalvo,SiteInformationVO siteInformationVO) {
		logger.info("set general to vo !");
		List<List<String>> devicemobilitylist = getDeviceMobility();

		if (devicemobilitylist != null && devicemobilitylist.size() > 0) {
			
			
			// getSiteCode runs after getDeviceMobility has updated tempWaitmessageNum, and its
			// progress text adds on top of that number, so this order keeps the percentage rising.
			Map<String,String> siteCodeMap = getSiteCode(devicemobilitylist);
			
			
			if(!siteCodeMap.isEmpty()){
				// Any site code found turns site codes on, and the digit count is always set to
				// "2", whatever the length of the codes returned.
				generalvo.setSiteCodes(true);
				generalvo.setSiteCodeDigit("2");
			}
			
				generalvo.setRemoteSites(devicemobilitylist.size() - 1);

			// Site details are written only on this path; with no device mobility entries,
			// siteInformationVO is left as it was.
			setSiteInformationVO(devicemobilitylist,siteCodeMap,siteInformationVO);
			
			
		} else {

			generalvo.setRemoteSites(0);
		
		}

		generalvo.setSelectRadio("remoteSites");
		
	}
	
	/**
	 * Builds one SiteVo per device mobility row, in the same order. A row that is not six items
	 * long still adds an empty SiteVo, so positions stay aligned with the input. The VO list is
	 * replaced only when the input is non-empty.
	 */
	public void setSiteInformationVO(List<List<String>> devicemobilitylist,Map<String,String> siteCodeMap,SiteInformationVO siteInformationVO){
		
		List<SiteVo> siteInformationVOList = new ArrayList<SiteVo>();
		
		if(devicemobilitylist != null && devicemobilitylist.size() > 0){
			
			for(int i = 0;i < devicemobilitylist.size(); i++){
				
				SiteVo siteVo = new SiteVo();
				
				List<String> list = devicemobilitylist.get(i);
				
				if(list != null && list.size() == 6){
					
					String tempsitename = list.get(0);
					
					if(tempsitename == null)
							tempsitename = "";
					
					// replace removes every "DMI_" in the name, not only a leading one; for
					// example "DMI_Site1" becomes "Site1".
					tempsitename = tempsitename.replace("DMI_", "");
					
					siteVo.setSitename(tempsitename);
					
					siteVo.setSubnet(list.get(1));
					
					siteVo.setSubnetmask(list.get(2));
					
					siteVo.setSipgateway1(list.get(3));
					
					siteVo.setSipgateway2(list.get(4));
					
					siteVo.setAudioKbps(list.get(5));
					
					
				//	set site	 site code
					
					String sitecode = siteCodeMap.get(list.get(0));
					
					if(sitecode != null){
						siteVo.setSitecodes(sitecode);
					}
					

				//	set site  datetimegroup and timezone
					
					
					String dateTimeName = getDateTimeGroupBydevicepoolname("DP_"+tempsitename);
					
                    if(CCTUtil.isEmptyStr(dateTimeName)){
                    	
                    	dateTimeName = getDateTimeGroupBydevicepoolname("DP_"+tempsitename + "_1");
                    	
                    }
                    
                    
					// getDateTimeGroup returns null for an empty name, an empty list on failure,
					// or six items [name, timeZone, separator, dateformat, timeFormat, ntpRef].
					// Only the time zone at index 1 is used here; otherwise it stays "".
					List<String> datetimegroupList = getDateTimeGroup(dateTimeName);
					
					String timezone = "";
					
					if(datetimegroupList != null && datetimegroupList.size() == 6){
						
						timezone = datetimegroupList.get(1);
						
					}
					
					
					// The group name is stored even when empty, so the site then shows no group
					// and an empty time zone.
					siteVo.setDateTimeGroupName(dateTimeName);
					
					siteVo.setDateTimeGroupTimeZone(timezone);
					
					
				} 
				
				siteInformationVOList.add(siteVo);
				
			}
			
			
			siteInformationVO.setSiteInformationVOList(siteInformationVOList);
			
		}
		
		
	}

	/**
	 * Starts with the range 1000 to 1000, then takes the first callManager whose auto-registration
	 * startDn is lower than its endDn. Example: entries (1000,1000) and (2000,2999) give start
	 * 2000 and end 2999. After that it fills MWI, hunt pilot ports and voicemail ports, each with
	 * its own request.
	 */
	public void setDialPlanVO(DialPlanVO dialvo){

		dialvo.setRangeStart(1000);
		
		dialvo.setRangeEnd(1000);
		
		String axlmessage = "";

		String response = "";

		axlmessage = axlmessage
				+ "<axl:listCallManager xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

		axlmessage = axlmessage + "sequence=\"12345\">";

		axlmessage = axlmessage+ "<searchCriteria><name>%</name></searchCriteria><returnedTags><name/><processNodeName/><autoRegistration><startDn/><endDn/></autoRegistration></returnedTags>";

		axlmessage = axlmessage + "</axl:listCallManager>";

		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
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
			
			if (nodes != null && nodes.size() > 0) {

				for (int i = 0; i < nodes.size(); i++) {

					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode
							.asXML());

					Node startDn = innerdocument.selectSingleNode("//autoRegistration/startDn");

					Node endDn = innerdocument.selectSingleNode("//autoRegistration/endDn");
					
					// Equal or reversed bounds are skipped. A non-numeric value throws into the
					// catch, which ends the scan and keeps the default range.
					if(Integer.parseInt(startDn.getText()) < Integer.parseInt(endDn.getText())){
						
						dialvo.setRangeStart(Integer.parseInt(startDn.getText()));
						
						dialvo.setRangeEnd(Integer.parseInt(endDn.getText()));
						
						break;
					}
					
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
		}
		
		// These steps are outside the try, so they run whether or not the range request worked.
		setMWI(dialvo);
		
		String huntport=getHuntpilotport();
		
		// The default voicemail pilot number, when one is returned, is parsed into the hunt pilot
		// port count; otherwise the VO keeps its earlier value.
		if(!CCTUtil.isEmptyStr(huntport)){
			
			dialvo.setHuntPilotPorts(Integer.parseInt(huntport));
			
		}
		
		setvoiceMailPort(dialvo);
		
	}
	
	/**
	 * set mwi on numbers or off numbers
	 * @param dialvo
	 */
	public void setMWI(DialPlanVO dialvo){
		
		List<List<String>> wmilist = getWMINum();
		
		if(wmilist != null && wmilist.size() > 0){
			
			for(int i = 0;i < wmilist.size(); i++){
				
				List<String> innerlist = wmilist.get(i);
				
				if(innerlist != null && innerlist.size() > 0){
					
					if("true".equals(innerlist.get(1))){
						
						dialvo.setOnNumbers(Integer.parseInt(innerlist.get(0)));
						
					}else{
						
						dialvo.setOffNumbers(Integer.parseInt(innerlist.get(0)));
					}
					
				}
				
				
			}
			
		}
		
		
	}

	/**
	 * set ldap system data to vo
	 * @param ldapInformationVO
	 * @param generalVO
	 */
	public void setLdapSystem(LdapInformationVO ldapInformationVO,GeneralVO generalVO){
		
		String axlmessage = "";

		String response = "";

		axlmessage = axlmessage
				+ "<axl:getLdapSystem xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

		axlmessage = axlmessage + "sequence=\"12345\">";

		axlmessage = axlmessage+ "</axl:getLdapSystem>";

		
		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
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
			Node ldapsystem = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getLdapSystemResponse/return/ldapSystem");
			
			if(ldapsystem != null){
				
				Document innerdocument = DocumentHelper.parseText(ldapsystem.asXML());
				
				Node syncEnabled = innerdocument.selectSingleNode("//syncEnabled");
				
				Node ldapServer = innerdocument.selectSingleNode("//ldapServer");
				
				Node userIdAttribute = innerdocument.selectSingleNode("//userIdAttribute");
				
				
				if("true".equals(syncEnabled.getText())){
					
					generalVO.setLDAPSync(true);
					
				}else{
					
					generalVO.setLDAPSync(false);
					
				}
				

				ldapInformationVO.setLdaptype(ldapServer.getText());
				
				
				ldapInformationVO.setLdapuserid(userIdAttribute.getText());
				
			}
			
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		
		
		
	}

	
	/**
	 * Get information form getLdapAuthentication
	 * @param ldapInformationVO
	 */
	public void setLdapInformation(LdapInformationVO ldapInformationVO) {

		String axlmessage = "";

		String response = "";

		axlmessage = axlmessage
				+ "<axl:getLdapAuthentication xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

		axlmessage = axlmessage + "sequence=\"12345\">";

		axlmessage = axlmessage+ "</axl:getLdapAuthentication>";

		
		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");

			response = response.substring(beginIndex);

			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

			response = response.replace("<ns:", "<");

			response = response.replace("</ns:", "</");

		} catch (HttpConnectionException e) {
			e.printStackTrace();
		}

		SAXReader reader = new SAXReader();

		Document document = null;

		try {
			document = DocumentHelper.parseText(response);
			Node ldapauthentication = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getLdapAuthenticationResponse/return/ldapAuthentication");
			
			if(ldapauthentication != null){
				
				Document innerdocument = DocumentHelper.parseText(ldapauthentication.asXML());
				
				Node distinguishedName = innerdocument.selectSingleNode("//distinguishedName");
				
				Node userSearchBase = innerdocument.selectSingleNode("//userSearchBase");
				
				// selectSingleNode returns only the first server, so any further servers are not
				// read.
				Node hostName = innerdocument.selectSingleNode("//servers/server/hostName");
				
				Node ldapPortNumber = innerdocument.selectSingleNode("//servers/server/ldapPortNumber");
				
				
				ldapInformationVO.setDistinguishedName(distinguishedName.getText());
				
				ldapInformationVO.setUserSearchBase(userSearchBase.getText());
				
				ldapInformationVO.setIpaddress(hostName.getText());
				
				ldapInformationVO.setPort(ldapPortNumber.getText());
				
			}
			
			
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}

		
		
	}

	
	/**
	 *  set ldap filter to value object
	 *  
	 * @param ldapInformationVO
	 */
	public void setLdapFilter(LdapInformationVO ldapInformationVO){
		
		
		String directoryName= "";
		
		directoryName = findCorrectDiretoryName(ldapInformationVO);
		
		if(CCTUtil.isEmptyStr(directoryName)){
			
			
			return ;
			
		}else{
			
			String filtername = getLdapFilterName(directoryName);
			
			if(CCTUtil.isEmptyStr(filtername)){
				
				
				return ;
				
				
			}
			
			String axlmessage = "";

			String response = "";

			axlmessage = axlmessage
					+ "<axl:getLdapFilter xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

			axlmessage = axlmessage
					+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

			axlmessage = axlmessage + "sequence=\"12345\">";

			// The filter name from getLdapFilterName is placed into the request as is.
			axlmessage = axlmessage+"<name>"+filtername+"</name>";
			
			axlmessage = axlmessage+ "<returnedTags><name/><filter/></returnedTags>";

			axlmessage = axlmessage+ "</axl:getLdapFilter>";

			
			try {
				response = SendAxlMessage.sendmessage(this.userid + ":" + password,
						ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");

				response = response.substring(beginIndex);

				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

				response = response.replace("<ns:", "<");

				response = response.replace("</ns:", "</");

			} catch (HttpConnectionException e) {
				e.printStackTrace();
			}

			SAXReader reader = new SAXReader();

			Document document = null;

			try {
				document = DocumentHelper.parseText(response);
				Node ldapfilter = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getLdapFilterResponse/return/ldapFilter");
				
				if(ldapfilter != null){
					
					Document innerdocument = DocumentHelper.parseText(ldapfilter.asXML());
					
					Node name = innerdocument.selectSingleNode("//name");
					
					Node filter = innerdocument.selectSingleNode("//filter");
					
					
                    ldapInformationVO.setFilterName(name.getText());
                    
                    ldapInformationVO.setFilter(filter.getText());
					
					
				}
				
			} catch (Exception e) {
				logger.error(e.getMessage());
				e.printStackTrace();
			}

			
			
			
		}
			
			
		
		
	}
	
	
	/**
	 * find mapping information and set to vo
	 * @param ldapInformationVO
	 * @param filedsMappingVO
	 */
	public void setFiledMapping(LdapInformationVO ldapInformationVO,FiledsMappingVO filedsMappingVO){
		
		String directoryName= "";
		
		directoryName = findCorrectDiretoryName(ldapInformationVO);
		
		if(CCTUtil.isEmptyStr(directoryName)){
			
			return ;
			
		}else{
			
			String axlmessage = "";

			String response = "";

			axlmessage = axlmessage
					+ "<axl:getLdapDirectory xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

			axlmessage = axlmessage
					+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

			axlmessage = axlmessage + "sequence=\"12345\">";
            
			axlmessage = axlmessage+"<name>"+directoryName+"</name>";
			
			// Only these three mapping tags are requested, and they are the only ones read from
			// the reply.
			axlmessage = axlmessage+ "<returnedTags><middleName/><phoneNumber/><mailId/></returnedTags>";

			axlmessage = axlmessage+ "</axl:getLdapDirectory>";

			
			try {
				response = SendAxlMessage.sendmessage(this.userid + ":" + password,
						ip, port, axlmessage);
				int beginIndex = response.indexOf("<?");

				response = response.substring(beginIndex);

				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

				response = response.replace("<ns:", "<");

				response = response.replace("</ns:", "</");

			} catch (HttpConnectionException e) {
				e.printStackTrace();
			}

			SAXReader reader = new SAXReader();

			Document document = null;

			try {
				document = DocumentHelper.parseText(response);
				Node ldapdirectory = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getLdapDirectoryResponse/return/ldapDirectory");
				
				if(ldapdirectory != null){
					
					Document innerdocument = DocumentHelper.parseText(ldapdirectory.asXML());
					
					
					Node middleName = innerdocument.selectSingleNode("//middleName");
					
					Node phoneNumber = innerdocument.selectSingleNode("//phoneNumber");
					
					Node mailId = innerdocument.selectSingleNode("//mailId");
					
					
					filedsMappingVO.setMiddleName(middleName.getText());
					
					filedsMappingVO.setPhoneNumbers(phoneNumber.getText());
					
                    filedsMappingVO.setMailId(mailId.getText());
					
				}
				
			} catch (Exception e) {
				logger.error(e.getMessage());
				e.printStackTrace();
			}

			
			
			
		}
		
		
		
		
	}

	/**
	 * We have read out ldapdn from ldapAuthentication, if we
	 * can't find ldapDN from ldapDirectory table , we couldn't
	 * read out correct filter name.
	 */
	public String findCorrectDiretoryName(LdapInformationVO ldapInformationVO){
		
		 String directoryName = "";
		
		 String axlmessage = "";

			String response = "";

			axlmessage = axlmessage
					+ "<axl:listLdapDirectory xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

			axlmessage = axlmessage
					+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

			axlmessage = axlmessage + "sequence=\"12345\">";

			axlmessage = axlmessage+ "<searchCriteria><name>%</name></searchCriteria><returnedTags><name/><ldapDn/></returnedTags>";

			axlmessage = axlmessage+ "</axl:listLdapDirectory>";

			
			try {
				response = SendAxlMessage.sendmessage(this.userid + ":" + password,
						ip, port, axlmessage);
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
				List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listLdapDirectoryResponse/return/ldapDirectory");
				if(nodes != null && nodes.size() > 0){
					
					for (int i = 0; i < nodes.size(); i++) {

						Node parentnode = nodes.get(i);
						Document innerdocument = DocumentHelper.parseText(parentnode
								.asXML());

						Node name = innerdocument.selectSingleNode("//name");

						Node ldapDn = innerdocument.selectSingleNode("//ldapDn");
								
						
						// String equals on the directory's DN; a VO whose distinguished name is
						// null never matches, so "" is returned.
						if(ldapDn.getText().equals(ldapInformationVO.getDistinguishedName())){
							
							directoryName = name.getText();
						}

					}
					
					
				}
						
				
				
				
			} catch (Exception e) {
				logger.error(e.getMessage());
				e.printStackTrace();
			}

			
	    
		return directoryName;
		
		
	}
	/**
	 * get LdapFilter name
	 */
	public String getLdapFilterName(String ldapdirectoryName){
		
		String filtername ="";
		
		String axlmessage = "";

		String response = "";

		axlmessage = axlmessage
				+ "<axl:getLdapDirectory xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

		axlmessage = axlmessage + "sequence=\"12345\">";
        
		axlmessage = axlmessage+"<name>"+ldapdirectoryName+"</name>";
		
		axlmessage = axlmessage + "<returnedTags><ldapFilter/></returnedTags>";

		axlmessage = axlmessage + "</axl:getLdapDirectory>";

		
		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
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
			Node ldapfilter = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getLdapDirectoryResponse/return/ldapDirectory");
			
			if(ldapfilter != null){
				
				Document innerdocument = DocumentHelper.parseText(ldapfilter.asXML());
				
				
				Node filter = innerdocument.selectSingleNode("//ldapFilter");
				
				
				filtername = filter.getText();
				
				
			}
			
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}

		
		
		
		return filtername;
		
		
	}
	
	/**
	 * Last percentage shown by getDeviceMobility. getSiteCode adds its own share to it so the
	 * progress text keeps rising between the two phases. It stays 1 if the box was hidden the
	 * whole time.
	 */
	private int tempWaitmessageNum = 1;
	
	/**
	 * read device mobility table,get sites information
	 * 
	 * @return List<List<String>> device mobility name,subnet,subnetgmask,
	 *         sipgateway1,sipgateway2,audo kbps
	 */
	public List<List<String>> getDeviceMobility() {

		String axlmessage = "";

		String response = "";

		axlmessage = axlmessage
				+ " <axl:listDeviceMobility xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

		axlmessage = axlmessage + "sequence=\"12345\">";

		axlmessage = axlmessage+ "<searchCriteria><name>%</name></searchCriteria><returnedTags><name/><subNet/><subNetMaskSz/></returnedTags>";
		
		axlmessage = axlmessage + "</axl:listDeviceMobility>";

		List<List<String>> devicemobilitylist = new ArrayList<List<String>>();

		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");

			response = response.substring(beginIndex);

			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

			response = response.replace("<ns:", "<");

			response = response.replace("</ns:", "</");

		} catch (HttpConnectionException e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		
		
		

		Document document = null;

		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/listDeviceMobilityResponse/return/deviceMobility");
			if (nodes != null && nodes.size() > 0) {

				for (int i = 0; i < nodes.size(); i++) {

					Node parentnode = nodes.get(i);

					Document innerdocument = DocumentHelper.parseText(parentnode
							.asXML());

					Node name = innerdocument.selectSingleNode("//name");
					Node subnet = innerdocument.selectSingleNode("//subNet");
					Node mask = innerdocument
							.selectSingleNode("//subNetMaskSz");
					
				
					List<String> innerList = new ArrayList<String>();
					
					
				//get device pool name	
				
					String namestr = name.getText();
					
					// The device pool is taken from the first member of the device mobility entry;
					// it is "" if there is none.
					String devicepoolname = getDeviceMobilityMember(namestr);
					
					
					innerList.add(namestr);
					
					innerList.add(subnet.getText());
					
					innerList.add(mask.getText());
					
					String gateway1 = "";
					String gateway2 = "";
					
				// get location name and route group name
					
					List<String> locationroutegroupname = getLoationAndRoutegroupName(devicepoolname);
					
					String locationname = "";
					String routegroupname = "";
					
					// The list is null when the pool name is empty. Location and route group then
					// stay "", and getTrunkname returns null, so both gateways stay "".
					if(locationroutegroupname != null && locationroutegroupname.size() == 2){
						
						locationname = locationroutegroupname.get(0);
						
						routegroupname = locationroutegroupname.get(1);
						
					}
					
				//	get trunkname
					
					List<String> trunkname = getTrunkname(routegroupname);
					
					if(trunkname != null && trunkname.size() > 0){
						
						
						// Only the first two route group members are used. Each gateway is the
						// first destination address of its trunk; a trunk with no destination
						// leaves its gateway "".
						if(trunkname.size() >= 1){
							
							List<String> iplist = getTrunkIPaddress(trunkname.get(0));
							
							if(iplist != null && iplist.size() > 0)
								gateway1 = iplist.get(0);
							
							
						}
						
                        if(trunkname.size() >= 2){
							
							List<String> iplist = getTrunkIPaddress(trunkname.get(1));
							
							if(iplist != null && iplist.size() > 0)
								gateway2 = iplist.get(0);
							
						}
						
						
					}
					
					innerList.add(gateway1);
					
					innerList.add(gateway2);
					
					
				//get AudioBandwidth
					
					String audiobandwidth = "";
					
					// getAudioBandwidth returns "" for an empty location or a kbits value of "0".
					audiobandwidth = getAudioBandwidth(locationname);
					
					innerList.add(audiobandwidth);
					

					devicemobilitylist.add(innerList);
					
					// Progress is finished*100/(allsize+10) in integer division. With 5 entries,
					// after the last one: allsize 45, finished 30, and 300000/5500 gives 54. This
					// phase therefore tops out near two thirds, leaving room for getSiteCode.
					int nodesize = nodes.size();
					
					int allsize = nodesize * 9;
					
					int finishedsize = (i + 1) * 6;
					
					int persentageNum = (finishedsize * 10000) / ((allsize + 10) * 100);
					
					// tempWaitmessageNum and the text change only while the box is visible, so a
					// hidden box keeps the old base for getSiteCode.
					if(loadserverwaitmessage.isVisible()){
						
						tempWaitmessageNum = persentageNum;
					
					loadserverwaitmessage.setSearchNum2(

							"<html><div align='center'><div>Reading from Unified CM,  please wait...</div><div>Reading: "
									+ persentageNum + "%</div></div></html>");
					
					}

				}
				// If an entry throws partway, for example a missing name element, the catch leaves
				// the rows finished so far, and the final return gives that partial list.
				return devicemobilitylist;
			}
		} catch (Exception e) {
			logger.error(e.getMessage());

		}
		return devicemobilitylist;
	}
	
	/**
	 * read DateTimeGroup from devicpool
	 * @param devicepoolname
	 */
    public String getDateTimeGroupBydevicepoolname(String devicepoolname){
		
    	
    	String groupName="";
    	
    	String axlmessage = "";

		String response = "";

		axlmessage = axlmessage
				+ " <axl:getDevicePool xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

		axlmessage = axlmessage + "sequence=\"12345\">";

		axlmessage = axlmessage+ " <name>"+devicepoolname+"</name>";
        
		axlmessage = axlmessage+"<returnedTags><dateTimeSettingName/></returnedTags>";
		
		axlmessage = axlmessage + "</axl:getDevicePool>";

		List<String> dateTimeGroup = new ArrayList<String>();

		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");

			response = response.substring(beginIndex);

			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

			response = response.replace("<ns:", "<");

			response = response.replace("</ns:", "</");

		} catch (HttpConnectionException e) {
			e.printStackTrace();
		}

		Document document = null;

		try {
			document = DocumentHelper.parseText(response);
			// If several elements match, the loop overwrites groupName, so the last one is
			// returned.
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/getDevicePoolResponse/return/devicePool/dateTimeSettingName");
			if(nodes != null && nodes.size() > 0){
				
				for(int i = 0; i < nodes.size(); i++){
					
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode
							.asXML());
					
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
	 * get site code
	 * 
	 * @param devicemobilitylist
	 *            device mobility
	 * @return map of device mobility name to site code
	 */
	public  Map<String,String> getSiteCode(List<List<String>> devicemobilitylist) {
		
		Map<String,String> siteCodes = new HashMap<String,String>();
		
		if(devicemobilitylist != null && devicemobilitylist.size() > 0){
			
			// The translation pattern list is fetched once and reused for every site, instead of
			// once per site.
			List<List<String>> trnaspartions = listTranslationPartitions();
			
			for(int i = 0;i < devicemobilitylist.size(); i++){
				
				List<String> list = devicemobilitylist.get(i);
				
				if(list != null && list.size() == 6){
					
					String devicepoolname = getDeviceMobilityMember(list.get(0));
					
					String cssname = getAUTOCSS(devicepoolname);
					
					String partitionname = getPartitions(cssname);
					
					String sitecode = "";
					
					if(trnaspartions != null){
						
						for(int j = 0; j < trnaspartions.size(); j++){
							
							List<String> innerlist = trnaspartions.get(j);
							
							if(innerlist != null && innerlist.size() == 2){
								
                                String transname = innerlist.get(0);
								
								// An empty partition name never matches. The break keeps the first
								// translation pattern found in that partition.
								if(!CCTUtil.isEmptyStr(partitionname) && partitionname.equals(transname)){
									
									sitecode = innerlist.get(1);
									
									if(sitecode != null){
										
										siteCodes.put(list.get(0), sitecode);
										
									}
									
									break;
									
								}
								
								
							}
						}
						
						
						
						
					}
					
					
					
				}
				
				// Its progress adds to tempWaitmessageNum. With 5 entries, after the last:
				// finished 15, and 150000/5500 gives 27, so with a base of 54 the text shows 81%.
				// This runs for every row, including rows skipped for size.
				int nodesize = devicemobilitylist.size();
				
				int allsize = nodesize * 9;
				
				int finishedsize = (i + 1) * 3;
				
				int persentageNum = (finishedsize * 10000) / ((allsize + 10) * 100);
				
				persentageNum = tempWaitmessageNum + persentageNum;
				
				if(loadserverwaitmessage.isVisible()){
				
				loadserverwaitmessage.setSearchNum2(

						"<html><div align='center'><div>Reading from Unified CM,  please wait...</div><div>Reading: "
								+ persentageNum + "%</div></div></html>");
				
				}

				
			}
			

			
		}
		
		
		return siteCodes;
		
	}
	
	/**
	 * read auto css from call manager
	 * @param devicepoolname 
	 */
	public String getAUTOCSS(String devicepoolname){
		
		if(CCTUtil.isEmptyStr(devicepoolname))
			return "";
		
		
		String cssname="";
		
		String axlmessage = "";

		String response = "";

		axlmessage = axlmessage
				+ " <axl:getDevicePool xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

		axlmessage = axlmessage + "sequence=\"12345\">";

		axlmessage = axlmessage+ "<name>"+devicepoolname+"</name>";
        
		axlmessage = axlmessage+"<returnedTags><autoSearchSpaceName/></returnedTags>";
		
		axlmessage = axlmessage + "</axl:getDevicePool>";


		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");

			response = response.substring(beginIndex);

			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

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
	 * get partition from the css
	 * @param cssname
	 */
	public String getPartitions(String cssname){
		
		
		
      if(CCTUtil.isEmptyStr(cssname))
			
		  return "";
	      
      String partitionname = "";
		
		String axlmessage = "";

		String response = "";

		axlmessage = axlmessage
				+ " <axl:getCss  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

		axlmessage = axlmessage + "sequence=\"12345\">";

		axlmessage = axlmessage+ "<name>"+cssname+"</name>";
		
		axlmessage = axlmessage+"<returnedTags><members><member><routePartitionName/></member></members></returnedTags>";
		
		axlmessage = axlmessage + "</axl:getCss >";


		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");

			response = response.substring(beginIndex);

			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

			response = response.replace("<ns:", "<");

			response = response.replace("</ns:", "</");

		} catch (HttpConnectionException e) {
			logger.error(e.getMessage());
		}

		Document document = null;

		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/getCssResponse/return/css/members/member");
			
			if(nodes != null && nodes.size() > 0){
				
				for (int i = 0; i < nodes.size(); i++) {

					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode
							.asXML());

					Node devicename = innerdocument.selectSingleNode("//routePartitionName ");

					// Each member overwrites partitionname, so the last member in reply order is
					// returned.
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
	 * list all Translation Partitions
	 */
	public List<List<String>> listTranslationPartitions(){
		
		List<List<String>> transpartions = new ArrayList<List<String>>();
		
        String axlmessage = "";

		String response = "";

		axlmessage = axlmessage
				+ " <axl:listTransPattern  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

		axlmessage = axlmessage + "sequence=\"12345\">";
        
		axlmessage = axlmessage
				+ "<searchCriteria><pattern>%</pattern></searchCriteria><returnedTags><routePartitionName/><prefixDigitsOut/></returnedTags>";
		
		axlmessage = axlmessage + "</axl:listTransPattern>";


		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");

			response = response.substring(beginIndex);

			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

			response = response.replace("<ns:", "<");

			response = response.replace("</ns:", "</");

		} catch (HttpConnectionException e) {
			e.printStackTrace();
		}

		Document document = null;

		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listTransPatternResponse/return/transPattern");
			if(nodes != null && nodes.size() > 0){
				
				for(int i = 0; i < nodes.size(); i++){
					
					List<String> innerList = new ArrayList<String>();
					
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode
							.asXML());
					
					Node partionnode = innerdocument.selectSingleNode("//routePartitionName");
					
					Node digitsoutnode = innerdocument.selectSingleNode("//prefixDigitsOut");
					
					innerList.add(partionnode.getText());
					
					innerList.add(digitsoutnode.getText());
					
					transpartions.add(innerList);
					
				}
				
				return transpartions;
				
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}

		return transpartions;
	}
	
	
	/**
	 * get Loation name and routegroupname from device pool
	 * @param devicepoolname
	 */
	public List<String> getLoationAndRoutegroupName(String devicepoolname){
		
		
		if(CCTUtil.isEmptyStr(devicepoolname))
			
			return null;
			
		
		List<String> namelist = new ArrayList<String>();
		
		String locationname = "";
		
		String routegroupnname = "";
		
        String axlmessage = "";

		String response = "";

		axlmessage = axlmessage
				+ " <axl:getDevicePool xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

		axlmessage = axlmessage + "sequence=\"12345\">";
        
		axlmessage = axlmessage + "<name>"+devicepoolname+"</name>";
		
		axlmessage = axlmessage+"<returnedTags><locationName/><localRouteGroupName><name/></localRouteGroupName></returnedTags>";
		
		axlmessage = axlmessage + "</axl:getDevicePool>";


		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");

			response = response.substring(beginIndex);

			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

			response = response.replace("<ns:", "<");

			response = response.replace("</ns:", "</");

		} catch (HttpConnectionException e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}

		Document document = null;

		try {
			document = DocumentHelper.parseText(response);
			
			Node locationnode = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getDevicePoolResponse/return/devicePool/locationName");
			
            if(locationnode != null){
				
            	locationname =locationnode.getText();	
				
			}

            Node routenode = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getDevicePoolResponse/return/devicePool/localRouteGroupName");
			
            if(routenode != null){
				
            	routegroupnname =routenode.getText();	
				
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
	 * read Audiobandwidth from getLocation
	 * @param locationname
	 */
	public String getAudioBandwidth(String locationname){
		
		
		if(CCTUtil.isEmptyStr(locationname))
			
			return "";
		
	     String audiobandwidth = "";
		
        String axlmessage = "";

		String response = "";

		axlmessage = axlmessage
				+ " <axl:getLocation xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

		axlmessage = axlmessage + "sequence=\"12345\">";
        
		axlmessage = axlmessage + "<name>"+locationname+"</name>";
		
		axlmessage = axlmessage+"<returnedTags><kbits/></returnedTags>";
		
		axlmessage = axlmessage + "</axl:getLocation>";


		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");

			response = response.substring(beginIndex);

			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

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
				
            	audiobandwidth =audiobandwidthnode.getText();	
				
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
	 * 
	 * @param routegroupname
	 * @return List<String> trunk names of the route group members
	 */
	public List<String> getTrunkname(String routegroupname) {

		if(CCTUtil.isEmptyStr(routegroupname))
			
			return null;
		
		List<String> trunkname = new ArrayList<String>();
		
		String returnname = "";
		
        String axlmessage = "";

		String response = "";

		axlmessage = axlmessage
				+ " <axl:getRouteGroup xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

		axlmessage = axlmessage + "sequence=\"12345\">";
        
		axlmessage = axlmessage + "<name>"+routegroupname+"</name>";
		
		axlmessage = axlmessage+"<returnedTags><members><member><deviceName/></member></members></returnedTags>";
		
		axlmessage = axlmessage + "</axl:getRouteGroup>";

		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");

			response = response.substring(beginIndex);

			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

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
			
			if(nodes != null && nodes.size() > 0){
				
				for (int i = 0; i < nodes.size(); i++) {

					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode
							.asXML());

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
     * read trunk  ip address from getSipTrunk
     * @param trunkname
     */
	public List<String> getTrunkIPaddress(String trunkname){
		
		

		if(CCTUtil.isEmptyStr(trunkname))
			
			return null;
		
		
		List<String> iplist = new ArrayList<String>();
		
        String axlmessage = "";

		String response = "";

		axlmessage = axlmessage
				+ " <axl:getSipTrunk xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

		axlmessage = axlmessage + "sequence=\"12345\">";
        
		axlmessage = axlmessage + "<name>"+trunkname+"</name>";

		axlmessage = axlmessage+"<returnedTags><destinations><destination><addressIpv4/></destination></destinations></returnedTags>";
		
		axlmessage = axlmessage + "</axl:getSipTrunk>";


		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");

			response = response.substring(beginIndex);

			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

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
			
			if(nodes != null && nodes.size() > 0){
				
				for (int i = 0; i < nodes.size(); i++) {

					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode
							.asXML());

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
	 * get Site Member information from getDeviceMobility
     * @param name
	 */
	public String getDeviceMobilityMember(String name){
		
		if(CCTUtil.isEmptyStr(name))
			
			return "";
		
		String returnname = "";
		
        String axlmessage = "";

		String response = "";

		axlmessage = axlmessage
				+ " <axl:getDeviceMobility xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

		axlmessage = axlmessage + "sequence=\"12345\">";
        
		axlmessage = axlmessage + "<name>"+name+"</name>";
		
		axlmessage = axlmessage+"<returnedTags><members><member><devicePoolName/></member></members></returnedTags>";
		
		axlmessage = axlmessage + "</axl:getDeviceMobility>";


		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");

			response = response.substring(beginIndex);

			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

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
				
					Document innerdocument = DocumentHelper.parseText(parentnode
							.asXML());

					// selectSingleNode picks only the first member. A members element with no
					// devicePoolName throws, and the catch leaves "".
					Node devicePoolName = innerdocument.selectSingleNode("//member/devicePoolName");
					
					returnname = devicePoolName.getText();     

			}
				
				return returnname;
					
							
			
			
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}

		return returnname;
		
		
		
	}
	
	
	/**
	 * get auto register extension
	 */
	public List<String> getAutoRegistrNum(String processNodeName){
		
		
        List<String> autonumlist  = new ArrayList<String>();
        
        String axlmessage = "";

		String response = "";

		axlmessage = axlmessage
				+ " <axl:listCallManager xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

		axlmessage = axlmessage + "sequence=\"12345\">";
        
		axlmessage = axlmessage + "<searchCriteria><name>%</name></searchCriteria><returnedTags><autoRegistration><startDn/><endDn/></autoRegistration><processNodeName/></returnedTags>";

		axlmessage = axlmessage + "</axl:listCallManager>";

		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");

			response = response.substring(beginIndex);

			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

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
			
			if(nodes != null && nodes.size() > 0){
				
				for(int i = 0; i < nodes.size(); i++){
					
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
				
				return autonumlist;
				
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
        
		return autonumlist;
		
		
	}

	
	/**
	 * read wmi information from CUCM
	 */
	public List<List<String>> getWMINum(){
		
		List<List<String>> WMIList = new ArrayList<List<String>>();
		
        String axlmessage = "";

		String response = "";

		axlmessage = axlmessage
				+ " <axl:listMessageWaiting  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

		axlmessage = axlmessage + "sequence=\"12345\">";
		
        axlmessage = axlmessage + "<searchCriteria><pattern>%</pattern></searchCriteria><returnedTags><pattern/><messageWaitingIndicator/>";
		
        axlmessage = axlmessage + "</returnedTags>";

		axlmessage = axlmessage + "</axl:listMessageWaiting >";

		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");

			response = response.substring(beginIndex);

			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

			response = response.replace("<ns:", "<");

			response = response.replace("</ns:", "</");

		} catch (HttpConnectionException e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}

		Document document = null;

		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/listMessageWaitingResponse/return/messageWaiting");
			if (nodes != null && nodes.size() > 0) {
                
                boolean hasON = false;
                
                boolean hasOFF = false;
				for (int i = 0; i < nodes.size(); i++) {

					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode
							.asXML());

					Node pattern = innerdocument.selectSingleNode("//pattern");

					Node messageWaitingIndicator = innerdocument.selectSingleNode("//messageWaitingIndicator");
					
					//only has one ON or OFF
					

					if("false".equals(messageWaitingIndicator.getText())){
						
						if(!hasOFF){
													
							List<String> innerlist = new ArrayList<String>();
							
							innerlist.add(pattern.getText());
							
							innerlist.add(messageWaitingIndicator.getText());
							
							
							WMIList.add(innerlist);
							
							hasOFF = true;
							
						}
						
					}else if("true".equals(messageWaitingIndicator.getText())){
						
                        if(!hasON){
							
							List<String> innerlist = new ArrayList<String>();
							
							innerlist.add(pattern.getText());
							
							innerlist.add(messageWaitingIndicator.getText());

							
							WMIList.add(innerlist);
							
							hasON = true;
							
						}
						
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
	 * get Huntpilot port
	 */
	public String getHuntpilotport(){
		
	String pilotport = null;
		
        String axlmessage = "";

		String response = "";

		axlmessage = axlmessage
				+ " <axl:listVoiceMailPilot  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

		axlmessage = axlmessage + "sequence=\"12345\">";
		
        axlmessage = axlmessage + "<searchCriteria><dirn>%</dirn></searchCriteria><returnedTags><dirn/><isDefault/>";
		
        axlmessage = axlmessage + "</returnedTags>";

		axlmessage = axlmessage + "</axl:listVoiceMailPilot>";

		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");

			response = response.substring(beginIndex);

			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

			response = response.replace("<ns:", "<");

			response = response.replace("</ns:", "</");

		} catch (HttpConnectionException e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}

		Document document = null;

		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/listVoiceMailPilotResponse/return/voiceMailPilot");
			if (nodes != null && nodes.size() > 0) {

				for (int i = 0; i < nodes.size(); i++) {

					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode
							.asXML());

					Node dirn = innerdocument.selectSingleNode("//dirn");

					Node isDefault = innerdocument.selectSingleNode("//isDefault");
					

					if("true".equals(isDefault.getText())){
						
						pilotport = dirn.getText();
						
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
	 * Counts every voicemail port and finds the smallest numeric dnPattern. A count from 2 to 500
	 * is stored, and any other count becomes 24. Example: patterns 5001, 5000 and 5002 give 3
	 * ports starting at 5000. A single port gives 24 ports starting at its own pattern.
	 */
	public void setvoiceMailPort(DialPlanVO dialvo){
		
		int startport = 0;
		
		int portnum = 0;
		
		
       String axlmessage = "";

		String response = "";

		axlmessage = axlmessage
				+ " <axl:listVoiceMailPort  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

		axlmessage = axlmessage + "sequence=\"12345\">";
		
        axlmessage = axlmessage + "<searchCriteria><name>%</name></searchCriteria><returnedTags><dnPattern/>";
		
        axlmessage = axlmessage + "</returnedTags>";

		axlmessage = axlmessage + "</axl:listVoiceMailPort>";

		
		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");

			response = response.substring(beginIndex);

			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

			response = response.replace("<ns:", "<");

			response = response.replace("</ns:", "</");

		} catch (HttpConnectionException e) {
			e.printStackTrace();
		}

		Document document = null;

		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/listVoiceMailPortResponse/return/voiceMailPort");
			if (nodes != null && nodes.size() > 0) {

				
				// The count includes ports whose dnPattern is empty, even though those ports do
				// not affect the start port.
				portnum = nodes.size();
				
				for (int i = 0; i < nodes.size(); i++) {

					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode
							.asXML());

					Node dnPattern = innerdocument.selectSingleNode("//dnPattern");

					if(!CCTUtil.isEmptyStr(dnPattern.getText())){
						
						int temp = Integer.parseInt(dnPattern.getText());
						
						
						// 0 marks "not set yet", so the first numeric pattern always replaces it
						// and later ones replace it only if smaller.
						if(startport == 0){
							
							startport = temp;
							
						}else{
						
							if(startport > temp){
								
								startport = temp;
								
							}
							
						}
						
					
					}
					

				}
				
			}
		} catch (Exception e) {
			
			logger.error(e.getMessage());
			e.printStackTrace();
			
		}
		
		
		// This runs after the try. A failed request leaves portnum at 0 and startport at 0, so the
		// VO gets 24 ports starting at 0.
		if(portnum >= 2 && portnum <= 500){
			
			dialvo.setPortNumbers(portnum);
			
		}else{
			
			dialvo.setPortNumbers(24);
			
		}
		
		dialvo.setStartPorts(startport);
		
	}
	
	/**
	 * Active users in userid order, replaced on each setAllEnduser call; getEndUser walks this
	 * list.
	 */
	private List<ReadUserBean> useridList;
	
	/**
	 * Device pkid to line data. Each device keeps one entry, so for a device with several lines
	 * the last row returned wins.
	 */
	HashMap<String,DeviceAndLinecss> userAndlinecssBean;
	
	/**
	 * Userid to associated device. A user with several devices keeps only the last row returned.
	 */
	HashMap<String,ReadUserDeviceNameBean> deviceParamBean;
	
	/**
	 * Builds one UserInfoVO per active user. The device profile defaults to userid+"_Profile" and
	 * the number to the user's telephonenumber. Both are then replaced by the user's associated
	 * device name, description and line data. The loop returns early with a partial list once the
	 * wait box is null or hidden, which allows cancelling.
	 */
	public List<UserInfoVO> getEndUser(WaitMessage waitmessage) {
		
		SystemUtil.checkAndcreateOldLog("modify_user");
		
        // PropertyConfigurator.configure reloads log4j settings for the whole process from this
        // file before the user logs are written.
        PropertyConfigurator.configure("log4jConf/modifyUser.properties");
		
		mTitlelogger.info("Title: Log for Modify CUCM and CUC Users and Device Profiles Configuration \n");
		
		// The four loaders fill useridList, deviceParamBean, userAndlinecssBean and allCssMap.
		// They must all finish before the loop reads them.
		setAllEnduser();
		setAllDeviceProfileParameterBySql();
		setAllLinecssAndDeviceBySql();
		setAllLinecss();
		
		List<UserInfoVO> enduserList = new ArrayList<UserInfoVO>();
		
		try {
			
			Iterator<ReadUserBean> useriditen = useridList.iterator();

			// The wait box runs on its own thread while this thread keeps reading and updates it
			// through setSearchNum.
			new Thread(waitmessage).start();// wake up wait message box 

			while (useriditen.hasNext()) {
				
				    UserInfoVO vo = new UserInfoVO();

                    ReadUserBean readuserbean = useriditen.next();
					
					String enduserid = readuserbean.getUserid();
					
					vo.setUserId(enduserid);
					
					vo.setDeviceProfileName(vo.getUserId() + "_Profile");
					
					// setAllEnduser fills only userid, telephonenumber, first and last name, so
					// department, mail id, middle name and manager carry whatever the bean holds
					// by default.
					vo.setDirectoryNumber(readuserbean.getTelephonenumber());
					
					vo.setDepartment(readuserbean.getDepartment());
					
                    vo.setMailId(readuserbean.getMailid());

                    vo.setFirstName(readuserbean.getFirstName());
					
					vo.setMiddleName(readuserbean.getMiddleName());
					
					vo.setLastName(readuserbean.getLastName());

                    vo.setManageId(readuserbean.getManager());
					
					String devicepofilename = "";
					
					String devicepkid = "";
					
					ReadUserDeviceNameBean bean = deviceParamBean.get(enduserid);
			
					// A user with an associated device takes that device's name as the profile
					// name and gets updatedeviceprofile set to true. Without a device, the default
					// _Profile name stays and devicepkid stays "".
					if (deviceParamBean != null && deviceParamBean.size() > 0 && deviceParamBean.get(enduserid) != null) {
					
					devicepofilename = bean.getDevicename();
						
					if(!CCTUtil.isEmptyStr(devicepofilename)){

					vo.setDeviceProfileName(devicepofilename);
					
					vo.setUpdatedeviceprofile(true);
						
					}else{
							
					vo.setDeviceProfileName(vo.getUserId() + "_Profile");
						
					}
					
				    if(bean != null && bean.getDescription() != null){
                    	
                    	vo.setDescription(bean.getDescription());
                    	
                    }

					devicepkid = bean.getDevpkid();
					
					}
					
			         // The device pkid links to the line map. A found line replaces the number
			         // with its pattern when non-empty, and supplies the label, external mask and
			         // CSS.
			         if(!"".equals(devicepkid)){
			        	 
			        	 DeviceAndLinecss css = userAndlinecssBean.get(devicepkid);
			        	 
			        	 if(css != null){
			        		 
			        		 if(!CCTUtil.isEmptyStr(css.getPattern())){
			        			 
								vo.setDirectoryNumber(css.getPattern());
								
							}
			        		 
				        	 vo.setLineTextLable(css.getLabel());
				        	 
				        	 vo.setExternalPhone(css.getE164mask());
				        	 
				        	 String realcss = "";
				        	 
				        	 String csspkid = css.getLinecss();
				        	 
				        	 // The line's CSS pkid is turned into a CSS name through allCssMap. An
				        	 // unknown pkid gives null.
				        	 realcss = allCssMap.get(csspkid);
				        	 
				        	 vo.setLineCss(realcss);
				        	 
			        	 }
			        	 
			        	 
			         }

					// When there is no device description, the description is built from the
					// names. First "A" and last "B" give "A B", only last "B" gives "B", and
					// neither gives the userid.
					if(CCTUtil.isEmptyStr(vo.getDescription())){
						
						if(CCTUtil.isEmptyStr(vo.getFirstName()) && CCTUtil.isEmptyStr(vo.getLastName()))
						{
							
							vo.setDescription(vo.getUserId());
						}else{
							
							vo.setDescription((CCTUtil.isEmptyStr(vo.getFirstName())?"":(vo.getFirstName()+" ")) 
							+(CCTUtil.isEmptyStr(vo.getLastName())?"":(vo.getLastName())));
						}
						
					}
					
					// A missing label is built as description plus number, for example "A B
					// (1001)".
					if(CCTUtil.isEmptyStr(vo.getLineTextLable())){
						
						vo.setLineTextLable(CCTUtil.getStringValue(vo.getDescription())+" ("+CCTUtil.getStringValue(vo.getDirectoryNumber())+")");
						
					}
					
					// Every user is marked for line update, whether or not a device line was
					// found.
					vo.setUpdateline(true);

					enduserList.add(vo);

					// This check follows the add, so the user just built is included in the
					// partial list returned.
					if(waitmessage == null || !waitmessage.isVisible()){
						
						return enduserList;
						
					}
					
					// Passes the total number of users and the number built so far, together with
					// the text template, to the wait box.
					waitmessage.setSearchNum(useridList.size(), enduserList.size(),"<html><div align='center'>" +
							"Reading from Unified CM, please wait...</div>" +
						"<div align='center'>User:NUM</div><html>");
				
				}

		} catch (Exception e) {
			
			mlogger.error(e.getMessage());
			e.printStackTrace();
		}
		
		return enduserList;

	}
	
	/**
	 * "modifyUser" log written by the user-reading methods.
	 */
	private static final Log mlogger = LogFactory.getLog("modifyUser");
	
	/**
	 * Separate log that receives only the title line written when getEndUser starts.
	 */
	private static final Log mTitlelogger = LogFactory.getLog("TitlemodifyUser");
	
	/**
	 * Runs one SQL query and fills useridList with a ReadUserBean per row, carrying userid,
	 * telephone number, last name and first name. A row missing one of those four elements throws,
	 * and the catch keeps the rows read so far.
	 */
	private void setAllEnduser() {
		
		mlogger.info("reading enduser ");
		
		useridList = new ArrayList<ReadUserBean>();

        String response = "";

		String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		// only active users, skipping those with last name 'Token'
		axlmessage = axlmessage
				+ "<sql>select userid,telephonenumber,firstname,lastname from enduser where status='1' and lastname != 'Token' order by userid</sql>";
		axlmessage = axlmessage + "</axl:executeSQLQuery>";

		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");

			response = response.substring(beginIndex);

			response = response
					.replace(
							" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"",
							"");

			response = response.replace("<ns:", "<");

			response = response.replace("</ns:", "</");

		} catch (HttpConnectionException e) {
			mlogger.error(e.getMessage());
			e.printStackTrace();
		}

		Document document = null;

		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if (nodes != null && nodes.size() > 0) {

				for (int i = 0; i < nodes.size(); i++) {
					
					ReadUserBean bean = new ReadUserBean();

					Node parentnode = nodes.get(i);
					
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());

					// This local Node userid hides the field inside this block; the request above
					// was already sent with this.userid.
					Node userid = innerdocument.selectSingleNode("//userid");

					Node telephonenumber = innerdocument.selectSingleNode("//telephonenumber");

					Node lastname = innerdocument.selectSingleNode("//lastname");
					
					Node firstname = innerdocument.selectSingleNode("//firstname");
					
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
	 * get enduser device profile form user
	 */
	public String getDeviceProfile(String tempuserid){ 
		
		String deviceprofile = "";
		
		String axlmessage = "";

		String response = "";

		axlmessage = axlmessage
				+ "<axl:getUser  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

		axlmessage = axlmessage + "sequence=\"12345\">";

		axlmessage = axlmessage+"<userid>"+tempuserid+"</userid>";

		axlmessage = axlmessage + "</axl:getUser>";

		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");

			response = response.substring(beginIndex);

			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

			response = response.replace("<ns:", "<");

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
			logger.error(e.getMessage());
			e.printStackTrace();
		}

		return deviceprofile;
		
		
	}
	
	/**
	 * get e164Mask and line from getDeviceProfile
	 * @param deviceprofile
	 */
	public String[] getLineTextandMask(String deviceprofile){
		
		String[] LineTextandMask = new String[3];
		
		String axlmessage = "";

		String response = "";

		axlmessage = axlmessage
				+ "<axl:getDeviceProfile xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

		axlmessage = axlmessage + "sequence=\"12345\">";

		axlmessage = axlmessage+"<name>"+deviceprofile+"</name>";
		
		axlmessage = axlmessage + "</axl:getDeviceProfile> ";

		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");

			response = response.substring(beginIndex);

			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

			response = response.replace("<ns:", "<");

			response = response.replace("</ns:", "</");

		} catch (HttpConnectionException e) {
			e.printStackTrace();
		}

		Document document = null;

		try {
			document = DocumentHelper.parseText(response);
			Node line = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getDeviceProfileResponse/return/deviceProfile/lines/line");

			if(line != null){

				Document innerdocument = DocumentHelper.parseText(line.asXML());
				
				Node mask= innerdocument.selectSingleNode("//e164Mask");
				
				Node linetext = innerdocument.selectSingleNode("//label");

				if(linetext != null){
					
					LineTextandMask[0] = linetext.getText();
					
				}
				
				if(mask != null){
					
					LineTextandMask[1] = mask.getText();
					
				}
				

                String uuid = "";
                
                // The uuid is an attribute on the line element itself. It is found by scanning the
                // root's attributes and is "" when absent.
                Element lineelement = innerdocument.getRootElement();
				
				List<Attribute> attrList = lineelement.attributes();
				for (int i = 0; i < attrList.size(); i++) {
					
					Attribute item = attrList.get(i);
					if("uuid".equals(item.getName())){
						
						uuid = item.getValue();	

						break;

					}
				}
				
				LineTextandMask[2] = uuid;

				
				return LineTextandMask;
				
				
				
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}

		return LineTextandMask;
			
		
	}
	
	/**
	 * get css from line
	 * @param pattern
	 * @param partition
	 */
	public String getLineCss(String pattern,String partition){
		
		String cssname = "";
		
		String axlmessage = "";

		String response = "";

		axlmessage = axlmessage
				+ " <axl:getLine   xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

		axlmessage = axlmessage + "sequence=\"12345\">";

		axlmessage = axlmessage+"<pattern>"+pattern+"</pattern>";
		
		axlmessage = axlmessage+"<routePartitionName>"+partition+"</routePartitionName>";

		axlmessage = axlmessage + "</axl:getLine>";

		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");

			response = response.substring(beginIndex);

			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

			response = response.replace("<ns:", "<");

			response = response.replace("</ns:", "</");

		} catch (HttpConnectionException e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}

		Document document = null;

		try {
			document = DocumentHelper.parseText(response);
			Node line = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getLineResponse/return/line");

			if(line != null){

				Document innerdocument = DocumentHelper.parseText(line.asXML());

				Element rootelement = innerdocument.getRootElement();

				List attrList = rootelement.attributes();
				for (int i = 0; i < attrList.size(); i++) {

					Attribute attribute = (Attribute) attrList.get(i);
					

				}
				
				// This path is searched on the full response, which holds a single line element.
				Node css = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getLineResponse/return/line/shareLineAppearanceCssName");

				if(css != null){

					cssname = css.getText();

				}

				return cssname;
				
				
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}

		return cssname;
	

		
		
	}
	
	/**
	 * get phone ntp from listPhoneNtp
	 */
	public List<String> getPhoneNTP(){
		
		List<String> IpAndMode = new ArrayList<String>();
		
        String axlmessage = "";

		String response = "";

		axlmessage = axlmessage
				+ " <axl:listPhoneNtp  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

		axlmessage = axlmessage + "sequence=\"12345\">";
		
        axlmessage = axlmessage + "<searchCriteria><ipAddress>%</ipAddress></searchCriteria><returnedTags><ipAddress/><mode/></returnedTags>";
		
        axlmessage = axlmessage + "</axl:listPhoneNtp>";

		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");

			response = response.substring(beginIndex);

			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

			response = response.replace("<ns:", "<");

			response = response.replace("</ns:", "</");

		} catch (HttpConnectionException e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}

		Document document = null;

		try {
			document = DocumentHelper.parseText(response);
			Node ntp = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/listPhoneNtpResponse/return/phoneNtp");

			if(ntp != null){

				Document innerdocument = DocumentHelper.parseText(ntp.asXML());

				String ntpaddress= innerdocument.selectSingleNode("//ipAddress").getText();

				String ntpmode= innerdocument.selectSingleNode("//mode").getText();

				IpAndMode.add(ntpaddress);

				IpAndMode.add(ntpmode);
				
				
				
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}

		return IpAndMode;
		
		
	}

	
	/**
	 * read user from CUCM and set to user vo
	 * @param userInformationVO
	 */
	public void setUser(UserInformationVO userInformationVO,
			WaitMessage waitmessage){
		
		List<UserInfoVO> userInfoVOs = getEndUser(waitmessage);
		
		
		userInformationVO.setUserInfoVOList(userInfoVOs);
		
	}

	
	
	/**
	 * list all date time group from CUCM
	 */
	public List<List<String>> ListDateTimeGroup(){
		
		List<List<String>> datetimeInformation = new ArrayList<List<String>>();
		
		String axlmessage = "";

		String response = "";

		axlmessage = axlmessage
				+ " <axl:listDateTimeGroup  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

		axlmessage = axlmessage + "sequence=\"12345\">";

		axlmessage = axlmessage+"<searchCriteria><name>%</name></searchCriteria><returnedTags><name/></returnedTags>";


		axlmessage = axlmessage + "</axl:listDateTimeGroup>";

		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");

			response = response.substring(beginIndex);

			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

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

				for (int i = 0; i < datetimes.size(); i++) {

					Node parentnode = datetimes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode
							.asXML());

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
	 * Returns null for an empty name, an empty list on failure, or six items in the order [name,
	 * timeZone, separator, dateformat, timeFormat, ntpRef]. Callers read fields by those
	 * positions.
	 */
	public List<String> getDateTimeGroup(String groupname){

		if(CCTUtil.isEmptyStr(groupname)){

			return null;

		}


		List<String> dateTimeGroup = new ArrayList<String>();

		String axlmessage = "";

		String response = "";

		axlmessage = axlmessage
				+ " <axl:getDateTimeGroup  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";

		axlmessage = axlmessage + "sequence=\"12345\">";

		axlmessage = axlmessage+"<name>"+groupname+"</name>";


		axlmessage = axlmessage + "</axl:getDateTimeGroup>";

		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");

			response = response.substring(beginIndex);

			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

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
				
			    Node ntprnode = innerdocument.selectSingleNode("//phoneNtpReferences");
				
				// The selected NTP name is read only when phoneNtpReferences has content;
				// otherwise index 5 stays "".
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
	 * set phone ntpanddate to vo
	 * @param phoneNTPAndDateVO
	 */
	public void setPhoneNTPAndDateVO(PhoneNTPAndDateVO phoneNTPAndDateVO){

		String phoneNTP = "";

		try {

			List<String> IpAndMode = getPhoneNTP();

			if(IpAndMode != null && IpAndMode.size() == 2){
				
				phoneNTP = IpAndMode.get(0);

				if(!CCTUtil.isEmptyStr(phoneNTP)){

					String changedntpip = phoneNTP.replace(".", ",");

					String[] ips = changedntpip.split(",");

					// Only a four-part value sets the octets; a host name or any other shape
					// leaves them unchanged.
					if(ips != null && ips.length == 4){

						phoneNTPAndDateVO.setNTPServerIp1(ips[0]);

						phoneNTPAndDateVO.setNTPServerIp2(ips[1]);

						phoneNTPAndDateVO.setNTPServerIp3(ips[2]);

						phoneNTPAndDateVO.setNTPServerIp4(ips[3]);

					}

				}

				phoneNTPAndDateVO.setNTPMode(IpAndMode.get(1));

			}


			List<List<String>> Groups =  ListDateTimeGroup();

			if(Groups != null && Groups.size() > 0){

				for(int i = 0; i < Groups.size(); i++){

					List<String> dateTimeGroup = Groups.get(i);

					if(dateTimeGroup != null && dateTimeGroup.size() == 6){

						if(phoneNTP.equals(dateTimeGroup.get(5)) || i == 0){

							phoneNTPAndDateVO.setDateTimeGroupName(dateTimeGroup.get(0));

							phoneNTPAndDateVO.setDateTimeGroupTimeZone(dateTimeGroup.get(1));

							ComboBoxDateTimeGroupSeparatorVO dateTimeGroupSeparator = null;

							// "/", "." and "-" map to labelled combo items; any other separator
							// stores null.
							if("/".equals(dateTimeGroup.get(2))){

								dateTimeGroupSeparator = new ComboBoxDateTimeGroupSeparatorVO("/ (slash)", "/");

							}else if(".".equals(dateTimeGroup.get(2))){

								dateTimeGroupSeparator = new ComboBoxDateTimeGroupSeparatorVO(". (dot)", ".");

							}else if("-".equals(dateTimeGroup.get(2))){

								dateTimeGroupSeparator = new ComboBoxDateTimeGroupSeparatorVO("- (dash)", "-");

							}

							phoneNTPAndDateVO.setDateTimeGroupSeparator(dateTimeGroupSeparator);
							
							
							if(!CCTUtil.isEmptyStr(dateTimeGroup.get(3))){
								
								// Keeps the first five characters, so "ABCDEFG" becomes "ABCDE". A
								// shorter format throws, and the outer catch ends with the fields
								// already set.
								phoneNTPAndDateVO.setDateTimeGroupDateFormat(dateTimeGroup.get(3).substring(0, 5));
								
							}
							

							phoneNTPAndDateVO.setDateTimeGroupTimeFormat(dateTimeGroup.get(4));

							if(phoneNTP.equals(dateTimeGroup.get(5))){

								break;
							}
						}




					}

				}

			}


		} catch (Exception e) {

			logger.error(e.getMessage());
			e.printStackTrace();
		}



		
	}
	
	
	
	/**
	 * read all device profile parameters by sql
	 */
	private void setAllDeviceProfileParameterBySql() {

		mlogger.info("reading deviceprofile ");

		deviceParamBean =  new HashMap<String,ReadUserDeviceNameBean>();

		String response = "";

		String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";

		axlmessage = axlmessage
				+ "<sql>select enduser.userid,dev.pkid devpkid,dev.name devicename,dev.description from enduser enduser,device dev,enduserdevicemap userdevicemap where userdevicemap.fkenduser=enduser.pkid and userdevicemap.fkdevice=dev.pkid and enduser.status='1'</sql>";
		axlmessage = axlmessage + "</axl:executeSQLQuery>";

		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");

			response = response.substring(beginIndex);

			response = response
					.replace(
							" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"",
							"");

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
			if (nodes != null && nodes.size() > 0) {

				for (int i = 0; i < nodes.size(); i++) {
					
					ReadUserDeviceNameBean bean = new ReadUserDeviceNameBean();

					Node parentnode = nodes.get(i);
					
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());


					Node devpkid = innerdocument.selectSingleNode("//devpkid");
					
					Node userid = innerdocument.selectSingleNode("//userid");
					
					Node devicename = innerdocument.selectSingleNode("//devicename");
					
					Node description = innerdocument.selectSingleNode("//description");
					
					bean.setDevicename(devicename.getText());
					
					bean.setDescription(description.getText());
				    
				    bean.setDevpkid(devpkid.getText());
					
					// put overwrites, so a user linked to several devices keeps the last row
					// returned; no ORDER BY fixes which row that is.
					this.deviceParamBean.put(userid.getText(), bean);
					

					
				}
			}
		} catch (Exception e) {
			
			mlogger.error(e.getMessage());
			e.printStackTrace();
			
		}
		
	}
	
    /**
     * CSS pkid to CSS name. It stays null until setAllLinecss runs, so getEndUser calls that
     * loader before its loop.
     */
    private Map<String, String> allCssMap = null;
	
	/**
	 * read all calling search spaces, pkid to name
	 */
	private void setAllLinecss() {

		
		allCssMap = new HashMap<String, String>();

		String response = "";

		String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";

		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";

		axlmessage = axlmessage
				+ "<sql>select pkid,name from callingsearchspace</sql>";
		axlmessage = axlmessage + "</axl:executeSQLQuery>";

		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");

			response = response.substring(beginIndex);

			response = response
					.replace(
							" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"",
							"");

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
			if (nodes != null && nodes.size() > 0) {

				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode
							.asXML());

					String pkid = innerdocument.selectSingleNode("//pkid")
							.getText();
					String name = innerdocument.selectSingleNode("//name")
							.getText();

					this.allCssMap.put(pkid, name);

				}
			}
		} catch (Exception e) {

			mlogger.error(e.getMessage());
			e.printStackTrace();

		}

	}
	
	/**
	 * Reads every device-to-line mapping with the line pattern, shared-line CSS id, label and e164
	 * mask, keyed by device pkid. Any row missing one of these elements makes getText throw, which
	 * ends the loop with the rows read so far.
	 */
	private void setAllLinecssAndDeviceBySql() {
		
mlogger.info("reading line ");
		
		userAndlinecssBean = new LinkedHashMap<String,DeviceAndLinecss>();
		
		String response = "";

       String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		
		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		
		axlmessage = axlmessage
				+ "<sql>select b.dnorpattern pattern,b.fkcallingsearchspace_sharedlineappear cssid,dev.pkid devpkid,linemap.label,linemap.e164mask from device dev,numplan b,devicenumplanmap linemap where linemap.fknumplan=b.pkid and linemap.fkdevice=dev.pkid</sql>";
		axlmessage = axlmessage + "</axl:executeSQLQuery>";

		try {
			response = SendAxlMessage.sendmessage(this.userid + ":" + password,
					ip, port, axlmessage);
			int beginIndex = response.indexOf("<?");

			response = response.substring(beginIndex);

			response = response
					.replace(
							" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"",
							"");

			response = response.replace("<ns:", "<");

			response = response.replace("</ns:", "</");

		} catch (HttpConnectionException e) {
			mlogger.error(e.getMessage());
			
		}

		Document document = null;

		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if (nodes != null && nodes.size() > 0) {

				for (int i = 0; i < nodes.size(); i++) {
					
					DeviceAndLinecss bean = new DeviceAndLinecss();

					Node parentnode = nodes.get(i);
					
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					
					
					
					bean.setLinecss(innerdocument.selectSingleNode("//cssid").getText());
					
					bean.setPattern(innerdocument.selectSingleNode("//pattern").getText());
					
					bean.setE164mask(innerdocument.selectSingleNode("//e164mask").getText());
					
					bean.setLabel(innerdocument.selectSingleNode("//label").getText());
					
					bean.setDevicepkid(innerdocument.selectSingleNode("//devpkid").getText());
					
					// Keying by device pkid keeps one line per device. A multi-line device keeps
					// the last row returned, which getEndUser then treats as the user's line.
					userAndlinecssBean.put(innerdocument.selectSingleNode("//devpkid").getText(), bean);
					
				}
			}
		} catch (Exception e) {
			
			mlogger.error(e.getMessage());
			e.printStackTrace();
		}
		
	}
	
	public static void main(String[] args) {
		
		
		
	}

}
