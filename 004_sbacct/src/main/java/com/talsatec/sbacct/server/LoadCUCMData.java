/*
 * Reads the configuration of a Unified CM cluster through AXL SOAP requests and copies it into the
 * wizard's value objects. Each query builds an AXL request string and sends it with
 * SendAxlMessage.sendmessage using the stored host and credentials. It drops the text before the
 * XML declaration, removes the ns prefix and namespace, parses the result with dom4j and picks
 * values by XPath. Most queries log a failure and return an empty or default result instead of
 * throwing. The public set... methods chain these queries in a fixed order, while getEndUser first
 * fills the user list and three per-instance maps with SQL queries and then joins them user by
 * user. The field tempWaitmessageNum carries the progress percentage from getDeviceMobility into
 * getSiteCode, so the wait dialog keeps counting up across both.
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
import com.talsatec.sbacct.frame.vo.SelfProvisioningVO;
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

import java.io.StringReader;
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
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 *
 * 加载CUCM服务器数据至程序
 */
public class LoadCUCMData {
	/**
	 * Connection target and account for every AXL request; ip and port go straight to
	 * SendAxlMessage.sendmessage, and userid and password are always sent joined as one
	 * "userid:password" string.
	 */
	private String ip;
	private String port;
	private String userid;
	private String password;
	/**
	 * Dialog whose progress text getDeviceMobility and getSiteCode rewrite while it is visible;
	 * getSiteCode calls isVisible on it outside any try block, so it must be non-null when site
	 * codes are read.
	 */
	private WaitMessage loadserverwaitmessage;

	/**
	 * Three named loggers: mainlog for the planning pages, modifyUser for the user-loading path,
	 * and TitlemodifyUser, which only writes the header line in getEndUser.
	 */
	private static final Log logger = LogFactory.getLog("mainlog");
	private static final Log mlogger = LogFactory.getLog("modifyUser");
	private static final Log mTitlelogger = LogFactory.getLog("TitlemodifyUser");

	/**
	 * Only stores the connection data and the dialog; no request is sent until one of the query or
	 * set methods is called.
	 */
	public LoadCUCMData(String ip, String port, String userid, String password, WaitMessage loadserverwaitmessage) {
		super();
		this.ip = ip;
		this.port = port;
		this.userid = userid;
		this.password = password;
		this.loadserverwaitmessage = loadserverwaitmessage;
	}

	/**
	 * Parses an AXL response string with external general entities, external parameter entities
	 * and external DTD loading switched off, so only the given text is read; malformed or empty
	 * text throws DocumentException, which every caller catches as Exception.
	 */
	private static Document parseResponse(String text) throws DocumentException, SAXException {
		SAXReader reader = new SAXReader();
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return reader.read(new StringReader(text));
	}

	/**
	 *
	 * 获取集群内所有CUCM服务器信息
	 *
	 * @return
	 */
	public List<List<String>> getCallManagerList() {
		// Lists every process node with listProcessNode, keeps a [name, nodeUsage] pair for each
		// except the EnterpriseWideData entry, and returns the pairs with the Publisher moved to
		// the front by sortCallManagerList; any send or parse failure yields an empty list.
		logger.info("get call manange list !");
		List<List<String>> callmangelist = new ArrayList<List<String>>();
		String axlmessage = "";
		String response = "";
		axlmessage += "<axl:listProcessNode xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		// The name criterion "%" matches every process node; only name and nodeUsage are asked
		// for, and those are the two values each inner list holds.
		axlmessage += "<searchCriteria><name>%</name></searchCriteria><returnedTags><name/><nodeUsage/></returnedTags>";
		axlmessage += "</axl:listProcessNode>";
		
		try {
			response = SendAxlMessage.sendmessage(userid + ":" + password, ip, port, axlmessage);
			// Everything before the first "<?" is dropped so the parser starts at the XML
			// declaration; the response is expected to contain one.
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);
			// 清除掉ns这个域，否则下面的逻辑无法读取
			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			e.printStackTrace();
		}
		Document document = null;
		try {
			document = parseResponse(response);
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/listProcessNodeResponse/return/processNode");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					// Each matched node is re-parsed as its own document because "//name" on the
					// full response would search from the root and always return the first node's
					// name.
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					Node name = innerdocument.selectSingleNode("//name");
					Node usage = innerdocument.selectSingleNode("//nodeUsage");
					// Example: nodes EnterpriseWideData, nodeA (Publisher), nodeB (Subscriber)
					// give two entries, [nodeA, Publisher] and [nodeB, Subscriber].
					if (!"EnterpriseWideData".equals(name.getText())) {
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
	 * Returns a new list with the first entry whose second value is "Publisher" placed first and
	 * every other entry after it in the original order. Example:
	 * [[s1,Subscriber],[p,Publisher],[s2,Subscriber]] becomes
	 * [[p,Publisher],[s1,Subscriber],[s2,Subscriber]]. Null or empty input gives an empty list;
	 * each inner list needs at least two values.
	 */
	public List<List<String>> sortCallManagerList(List<List<String>> list) {
		List<List<String>> callmangelist = new ArrayList<List<String>>();
		if (list == null || list.size() <= 0) {
			return callmangelist;
		}
		for (int i = 0; i < list.size(); i++) {
			List<String> innerlist = list.get(i);
			if ("Publisher".equals(innerlist.get(1))) {
				callmangelist.add(innerlist);
				// The publisher is removed from the caller's list itself, and the break stops the
				// scan right after the removal, so only the first Publisher moves and the index
				// loop never skips an element.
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

	/**
	 *
	 *设置部署规划页面VO
	 *
	 * @param vo
	 */
	public void setDeploymentVO(DeploymentVO vo, GeneralVO generalvo,
			SiteInformationVO siteInformationVO, DialPlanVO dialvo) {
		// Maps the number of cluster nodes to a deployment size and server count (1→"500"/"1",
		// 2→"1000"/"2", 3→"2500"/"3", 4→"5000"/"4", 5 or more→"10000"/"5"), then reads sites and
		// the dial plan. When no node is read, none of the VOs is touched and neither later step
		// runs.
		logger.info("set deployment to vo !");
		List<List<String>> callmangelist = getCallManagerList();
		if (callmangelist != null && callmangelist.size() > 0) {
			if (callmangelist.size() == 1) {
				vo.setSelectRadio("500");
				vo.setServerNumber("1");
			}
			if (callmangelist.size() == 2) {
				vo.setSelectRadio("1000");
				vo.setServerNumber("2");
			}
			if (callmangelist.size() == 3) {
				vo.setSelectRadio("2500");
				vo.setServerNumber("3");
			}
			if (callmangelist.size() == 4) {
				vo.setSelectRadio("5000");
				vo.setServerNumber("4");
			}
			if (callmangelist.size() >= 5) {
				vo.setSelectRadio("10000");
				vo.setServerNumber("5");
			}
			// Copies at most five node names into GeneralVO in sorted order, so the Publisher, if
			// any, becomes the first node; a cluster of seven nodes stores only the first five
			// names.
			for (int i = 0; i < callmangelist.size(); i++) {
				if (i == 0) {
					generalvo.setFirstCUCMNode(callmangelist.get(i).get(0));
				}
				if (i == 1) {
					generalvo.setSecondCUCMNode(callmangelist.get(i).get(0));
				}
				if (i == 2) {
					generalvo.setThirdCUCMNode(callmangelist.get(i).get(0));
				}
				if (i == 3) {
					generalvo.setFourthCUCMNode(callmangelist.get(i).get(0));
				}
				if (i == 4) {
					generalvo.setFifthCUCMNode(callmangelist.get(i).get(0));
				}
			}
			// Sites are read before the dial plan; this order matters for the progress text,
			// because getDeviceMobility and getSiteCode advance the wait dialog here.
			setGeneralVO(generalvo, siteInformationVO);
			int servernum = 1;
			try {
				servernum = Integer.parseInt(vo.getServerNumber());

			} catch (Exception e) {
				logger.error(e.getMessage());
			}
			setDialPlanVO(dialvo);
		}
	}

	/**
	 *
	 *设置语音和视讯汇流规划VO
	 *
	 * @param generalvo
	 */
	public void setGeneralVO(GeneralVO generalvo, SiteInformationVO siteInformationVO) {
		// Reads every device mobility entry, one per site, and derives the site-code flag and the
		// remote-site count from them. Example: four entries give three remote sites. With no
		// entries, remote sites is 0 and siteInformationVO is left as it was.
		logger.info("set general to vo !");
		List<List<String>> devicemobilitylist = getDeviceMobility();
		if (devicemobilitylist != null && devicemobilitylist.size() > 0) {
			Map<String, String> siteCodeMap = getSiteCode(devicemobilitylist);
			// A single site with a matching translation pattern is enough to turn site codes on,
			// and the digit count is always set to "2" rather than taken from the codes found.
			if (!siteCodeMap.isEmpty()) {
				generalvo.setSiteCodes(true);
				generalvo.setSiteCodeDigit("2");
			}
			generalvo.setRemoteSites(devicemobilitylist.size() - 1);
			// The map and the list are passed on so the site rows can reuse the codes without
			// querying the server again.
			setSiteInformationVO(devicemobilitylist, siteCodeMap, siteInformationVO);
		} else {
			generalvo.setRemoteSites(0);
		}
		generalvo.setSelectRadio("remoteSites");
	}

	/**
	 *
	 *设置站点规划VO
	 *
	 * @param devicemobilitylist
	 * @param siteCodeMap
	 */
	public void setSiteInformationVO(List<List<String>> devicemobilitylist, Map<String, String> siteCodeMap,
			SiteInformationVO siteInformationVO) {
		// Builds one SiteVo per device mobility entry, keeping the entry order. An entry without
		// exactly six values still adds an empty SiteVo, so list positions stay aligned with the
		// device mobility list. Null or empty input returns before the VO's list is replaced.
		List<SiteVo> siteInformationVOList = new ArrayList<SiteVo>();
		if (devicemobilitylist == null || devicemobilitylist.size() <= 0) {
			return;
		}
		for (int i = 0; i < devicemobilitylist.size(); i++) {
			SiteVo siteVo = new SiteVo();
			List<String> list = devicemobilitylist.get(i);
			if (list != null && list.size() == 6) {
				String tempsitename = list.get(0);
				if (tempsitename == null) {
					tempsitename = "";
				}
				// Every occurrence of "DMI_" is removed, so "DMI_Branch" is shown as "Branch"; the
				// stripped name is also the base for the device pool lookups below.
				tempsitename = tempsitename.replace("DMI_", "");
				siteVo.setSitename(tempsitename);
				siteVo.setSubnet(list.get(1));
				siteVo.setSubnetmask(list.get(2));
				siteVo.setSipgateway1(list.get(3));
				siteVo.setSipgateway2(list.get(4));
				siteVo.setAudioKbps(list.get(5));
				// The site-code map is keyed by the unstripped device mobility name, because
				// getSiteCode stores it under list.get(0).
				String sitecode = siteCodeMap.get(list.get(0));
				if (sitecode != null) {
					siteVo.setSitecodes(sitecode);
				}
				//根据devicemobilis名称获取对应的time名称
				String dateTimeName = this.getDateTimeGroupBydevicepoolname("DP_" + tempsitename);
				// When device pool "DP_<site>" has no date/time group, for example because no such
				// pool exists, a second lookup tries "DP_<site>_1".
				if (CCTUtil.isEmptyStr(dateTimeName)) {
					dateTimeName = this.getDateTimeGroupBydevicepoolname("DP_" + tempsitename + "_1");
				}
				
				// getDateTimeGroup returns null for an empty name and fewer than six values on
				// failure; in both cases the site's time zone stays "".
				List<String> datetimegroupList = getDateTimeGroup(dateTimeName);
				String timezone = "";
				if (datetimegroupList != null && datetimegroupList.size() == 6) {
					timezone = datetimegroupList.get(1);	
					
				}
				siteVo.setDateTimeGroupName(dateTimeName);
				siteVo.setDateTimeGroupTimeZone(timezone);
			}
			siteInformationVOList.add(siteVo);
		}
		siteInformationVO.setSiteInformationVOList(siteInformationVOList);
	}
	
	
	/**
	 *
	 *设置拨号规划VO
	 *
	 * @param dialvo
	 */
	public void setDialPlanVO(DialPlanVO dialvo) {
		// Presets the auto-registration range to 1000–1000 and then takes the first CallManager
		// whose startDn is below its endDn. Example: entries (1000,1000) and (2000,2099) skip the
		// first and set 2000–2099. MWI, hunt pilot and voice-mail ports are read afterwards, even
		// when this query fails.
		dialvo.setRangeStart(1000);
		dialvo.setRangeEnd(1000);
		String axlmessage = "";
		String response = "";
		axlmessage += "<axl:listCallManager xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<searchCriteria><name>%</name></searchCriteria><returnedTags><name/><processNodeName/><autoRegistration><startDn/><endDn/></autoRegistration></returnedTags>";
		axlmessage += "</axl:listCallManager>";

		try {
			response =SendAxlMessage.sendmessage(
					userid + ":" + password, ip, port, axlmessage);
			// 去除XML声明之前的无用字符
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);
			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
			SAXReader reader = new SAXReader();
			Document document = null;
				document = parseResponse(response);
				List<Node> nodes = document
						.selectNodes("//soapenv:Envelope/soapenv:Body/listCallManagerResponse/return/callManager");
				if (nodes != null && nodes.size() > 0) {
					for (int i = 0; i < nodes.size(); i++) {
						Node parentnode = nodes.get(i);
						Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
						Node startDn = innerdocument.selectSingleNode("//autoRegistration/startDn");
						Node endDn = innerdocument.selectSingleNode("//autoRegistration/endDn");
						// Both values are parsed as integers, so a non-numeric DN ends the scan
						// through the catch below and leaves whatever range was set so far.
						if (Integer.parseInt(startDn.getText()) < Integer.parseInt(endDn.getText())) {
							dialvo.setRangeStart(Integer.parseInt(startDn.getText()));
							dialvo.setRangeEnd(Integer.parseInt(endDn.getText()));
							break;
						}
					}
				}
		} catch (Exception e) {
			logger.error(e.getMessage());
		}
		// Runs outside the try block, so message-waiting numbers are read even when the
		// CallManager list could not be read.
		setMWI(dialvo);
		String huntport = getHuntpilotport();
		// Only the directory number of the default voice-mail pilot is used; getHuntpilotport
		// returns null when no pilot is marked default, and then the VO keeps its value.
		if (!CCTUtil.isEmptyStr(huntport)) {
			dialvo.setHuntPilotPorts(Integer.parseInt(huntport));
		}
		setvoiceMailPort(dialvo);

	};

	/**
	 * Uses getWMINum, which returns at most one "true" entry and one "false" entry, and stores
	 * each pattern as an integer. Example: [["9001","true"],["9002","false"]] sets onNumbers to
	 * 9001 and offNumbers to 9002. A missing or empty list leaves both untouched.
	 */
	public void setMWI(DialPlanVO dialvo) {
		List<List<String>> wmilist = getWMINum();
		if (wmilist == null || wmilist.size() <= 0) {
			return;
		}
		for (int i = 0; i < wmilist.size(); i++) {
			List<String> innerlist = wmilist.get(i);
			if (innerlist != null && innerlist.size() > 0) {
				if ("true".equals(innerlist.get(1))) {
					dialvo.setOnNumbers(Integer.parseInt(innerlist.get(0)));
				} else {
					dialvo.setOffNumbers(Integer.parseInt(innerlist.get(0)));
				}
			}
		}
	}

	/**
	 *
	 *设置LDAP系统信息
	 *
	 * @param ldapInformationVO
	 */
	public void setLdapSystem(LdapInformationVO ldapInformationVO, GeneralVO generalVO) {
		// Sends getLdapSystem; syncEnabled "true" turns LDAP sync on and any other text turns it
		// off, and the ldapServer and userIdAttribute texts become the LDAP type and user-id
		// attribute. When the response has no ldapSystem element, neither VO is changed.
		String axlmessage = "";
		String response = "";
		axlmessage += "<axl:getLdapSystem xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "</axl:getLdapSystem>";

		try {
			response =SendAxlMessage.sendmessage(
					userid + ":" + password, ip, port, axlmessage);
			// 去除XML声明之前的无用字符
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
			document = parseResponse(response);
			Node ldapsystem = document.selectSingleNode(
					"//soapenv:Envelope/soapenv:Body/getLdapSystemResponse/return/ldapSystem");
			if(ldapsystem != null){
				Document innerdocument = DocumentHelper.parseText(ldapsystem.asXML());
				Node syncEnabled = innerdocument.selectSingleNode("//syncEnabled");
				Node ldapServer = innerdocument.selectSingleNode("//ldapServer");
				Node userIdAttribute = innerdocument.selectSingleNode("//userIdAttribute");
				// Only the exact string "true" counts as enabled; a missing syncEnabled element
				// throws, and the catch leaves the type and user-id fields unset.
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
	 *
	 *设置LDAP协议信息
	 *
	 * @param ldapInformationVO
	 */
	public void setLdapInformation(LdapInformationVO ldapInformationVO) {
		// Sends getLdapAuthentication and copies the bind distinguished name, the user search base
		// and the host name and port of the first listed server. setLdapFilter and setFiledMapping
		// match directories against this distinguished name, so this method must run before them
		// for either to find anything.
		String axlmessage = "";
		String response = "";
		axlmessage += "<axl:getLdapAuthentication xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "</axl:getLdapAuthentication>";

		try {
			response =SendAxlMessage.sendmessage(
					userid + ":" + password, ip, port, axlmessage);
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
			document = parseResponse(response);
			Node ldapauthentication = document.selectSingleNode(
					"//soapenv:Envelope/soapenv:Body/getLdapAuthenticationResponse/return/ldapAuthentication");
			if(ldapauthentication != null){
				Document innerdocument = DocumentHelper.parseText(ldapauthentication.asXML());
				Node distinguishedName = innerdocument.selectSingleNode("//distinguishedName");
				Node userSearchBase = innerdocument.selectSingleNode("//userSearchBase");
				// selectSingleNode takes only the first server, so a second or third LDAP server
				// in the response is ignored.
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
	 *
	 *设置LDAP过滤规则名称
	 *
	 * @param ldapInformationVO
	 */
	public void setLdapFilter(LdapInformationVO ldapInformationVO) {
		// Needs three requests: it finds the directory whose ldapDn equals the VO's distinguished
		// name, reads that directory's filter name, then fetches the filter text with
		// getLdapFilter. It stops quietly, leaving the VO unchanged, when either the directory
		// name or the filter name comes back empty.
		String directoryName = "";
		directoryName = findCorrectDiretoryName(ldapInformationVO);

		if (!CCTUtil.isEmptyStr(directoryName)) {
			String filtername = getLdapFilterName(directoryName);
			if (!CCTUtil.isEmptyStr(filtername)) {
				String axlmessage = "";
				String response = "";
				axlmessage += "<axl:getLdapFilter xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
				axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
				axlmessage += "sequence=\"12345\">";
				axlmessage += "<name>" + filtername + "</name>";
				axlmessage += "<returnedTags><name/><filter/></returnedTags>";
				axlmessage += "</axl:getLdapFilter>";
				try {
					response =SendAxlMessage.sendmessage(
							userid + ":" + password, ip, port, axlmessage);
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
					document = parseResponse(response);
					Node ldapfilter = document.selectSingleNode(
							"//soapenv:Envelope/soapenv:Body/getLdapFilterResponse/return/ldapFilter");
					if(ldapfilter != null){
						Document innerdocument = DocumentHelper.parseText(ldapfilter.asXML());
						Node name = innerdocument.selectSingleNode("//name");
						Node filter = innerdocument.selectSingleNode("//filter");
						// The filter name stored is the one echoed in the getLdapFilter response,
						// not the one sent.
						ldapInformationVO.setFilterName(name.getText());
						ldapInformationVO.setFilter(filter.getText());
					}
				} catch (Exception e) {
					logger.error(e.getMessage());
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 *
	 *设置字段映射信息
	 *
	 * @param ldapInformationVO
	 */
	public void setFiledMapping(LdapInformationVO ldapInformationVO, FiledsMappingVO filedsMappingVO) {
		// Looks up the same directory as setLdapFilter and reads which LDAP attributes map to
		// middle name, phone number and mail id into FiledsMappingVO; an empty directory name
		// skips the request entirely.
		String directoryName = "";
		directoryName = findCorrectDiretoryName(ldapInformationVO);
		if (!CCTUtil.isEmptyStr(directoryName)) {
			String axlmessage = "";
			String response = "";
			axlmessage += "<axl:getLdapDirectory xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
			axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
			axlmessage += "sequence=\"12345\">";
			axlmessage += "<name>" + directoryName + "</name>";
			axlmessage += "<returnedTags><middleName/><phoneNumber/><mailId/></returnedTags>";
			axlmessage += "</axl:getLdapDirectory>";
			try {
				response =SendAxlMessage.sendmessage(
						userid + ":" + password, ip, port, axlmessage);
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
				document = parseResponse(response);
				Node ldapdirectory = document.selectSingleNode(
						"//soapenv:Envelope/soapenv:Body/getLdapDirectoryResponse/return/ldapDirectory");
				if(ldapdirectory != null){
					Document innerdocument = DocumentHelper.parseText(ldapdirectory.asXML());
					Node middleName = innerdocument.selectSingleNode("//middleName");
					Node phoneNumber = innerdocument.selectSingleNode("//phoneNumber");
					Node mailId = innerdocument.selectSingleNode("//mailId");
					// All three elements must be present; if any is missing, getText throws, the
					// catch logs it, and the fields set before it remain set.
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
	 *
	 *选择正确的ldapDirectoryName
	 *
	 * @param ldapInformationVO
	 * @return
	 */
	public String findCorrectDiretoryName(LdapInformationVO ldapInformationVO) {
		// Lists every LDAP directory with its ldapDn and returns the name of the one whose ldapDn
		// equals the VO's distinguished name, or "" if none does. The loop has no break, so when
		// several directories match, the last one in the response wins. Example: A (dn X) and B
		// (dn Y) with VO dn Y gives "B".
		String directoryName = "";
		String axlmessage = "";
		String response = "";
		axlmessage += "<axl:listLdapDirectory xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<searchCriteria><name>%</name></searchCriteria><returnedTags><name/><ldapDn/></returnedTags>";
		axlmessage += "</axl:listLdapDirectory>";
		try {
			response =SendAxlMessage.sendmessage(
					userid + ":" + password, ip, port, axlmessage);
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
			document = parseResponse(response);
			List<Node> nodes = document.selectNodes(
					"//soapenv:Envelope/soapenv:Body/listLdapDirectoryResponse/return/ldapDirectory");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					Node name = innerdocument.selectSingleNode("//name");
					Node ldapDn = innerdocument.selectSingleNode("//ldapDn");
					// A null distinguished name in the VO never matches, because
					// String.equals(null) is false.
					if(ldapDn.getText().equals(ldapInformationVO.getDistinguishedName())){
						directoryName = name.getText();
					}
				}
				return directoryName;
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}finally{
			// The return in finally runs on every path, replacing the return above and discarding
			// any exception, so callers always get a string.
			return directoryName;
		}
	}

	/**
	 * Sends getLdapDirectory asking only for ldapFilter and returns that element's text, the name
	 * of the directory's filter; it returns "" when the directory or the element is missing, and
	 * the finally return swallows any exception.
	 */
	public String getLdapFilterName(String ldapdirectoryName) {
		String filtername = "";
		String axlmessage = "";
		String response = "";
		axlmessage += "<axl:getLdapDirectory xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<name>" + ldapdirectoryName + "</name>";
		axlmessage += "<returnedTags><ldapFilter/></returnedTags>";
		axlmessage += "</axl:getLdapDirectory>";
		try {
			response =SendAxlMessage.sendmessage(
					userid + ":" + password, ip, port, axlmessage);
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
			document = parseResponse(response);
			Node ldapfilter = document.selectSingleNode(
					"//soapenv:Envelope/soapenv:Body/getLdapDirectoryResponse/return/ldapDirectory");
			if(ldapfilter != null){
				Document innerdocument = DocumentHelper.parseText(ldapfilter.asXML());
				Node filter = innerdocument.selectSingleNode("//ldapFilter");
				filtername = filter.getText();
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}finally{
			return filtername;
		}
	}

	/**
	 * Progress percentage last shown by getDeviceMobility; getSiteCode adds its own share on top
	 * of it. It is per instance, starts at 1 and is never reset, so a second load on the same
	 * object starts from the previous value.
	 */
	private int tempWaitmessageNum = 1;

	/**
	 *
	 *获取所有设备移动区域信息
	 *
	 * @return
	 */
	public List<List<String>> getDeviceMobility() {
		// Returns one six-value list per device mobility entry: name, subnet, mask size, first
		// gateway IP, second gateway IP and audio kbps. Each entry takes a chain of requests:
		// mobility to device pool, pool to location and local route group, route group to trunk
		// names, trunk to IPv4 address, and location to bandwidth. An exception stops the loop,
		// and the entries collected so far are returned.
		String axlmessage = "";
		String response = "";
		axlmessage += " <axl:listDeviceMobility xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<searchCriteria><name>%</name></searchCriteria><returnedTags><name/><subNet/><subNetMaskSz/></returnedTags>";
		axlmessage += "</axl:listDeviceMobility>";
		List<List<String>> devicemobilitylist = new ArrayList<List<String>>();
		try {
			response =SendAxlMessage.sendmessage(
					userid + ":" + password, ip, port, axlmessage);
			// 去除XML声明之前的无用字符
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
			document = parseResponse(response);
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/listDeviceMobilityResponse/return/deviceMobility");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					Node name = innerdocument.selectSingleNode("//name");
					Node subnet = innerdocument.selectSingleNode("//subNet");
					Node mask = innerdocument.selectSingleNode("//subNetMaskSz");
					List<String> innerList = new ArrayList<String>();
					String namestr = name.getText();
					String devicepoolname = getDeviceMobilityMember(namestr);
					innerList.add(namestr);
					innerList.add(subnet.getText());
					innerList.add(mask.getText());
					String gateway1 = "";
					String gateway2 = "";
					// An empty device pool name makes this null; location and route group then
					// stay "", getTrunkname returns null, and both gateways stay "".
					List<String> locationroutegroupname = getLoationAndRoutegroupName(devicepoolname);
					String locationname = "";
					String routegroupname = "";
					if (locationroutegroupname != null && locationroutegroupname.size() == 2) {
						locationname = locationroutegroupname.get(0);
						routegroupname = locationroutegroupname.get(1);
					}
					List<String> trunkname = getTrunkname(routegroupname);
					if (trunkname != null && trunkname.size() > 0) {
						// 获取第一个网关IP
						if (trunkname.size() >= 1) {
							// Only the first IPv4 destination of each trunk is used, and only the
							// first two route group members are considered.
							List<String> iplist = getTrunkIPaddress(trunkname.get(0));
							if (iplist != null && iplist.size() > 0) {
								gateway1 = iplist.get(0);
							}
						}
						// 获取第二个网关IP
						if (trunkname.size() >= 2) {
							List<String> iplist = getTrunkIPaddress(trunkname.get(1));
							if (iplist != null && iplist.size() > 0) {
								gateway2 = iplist.get(0);
							}

						}
					}
					innerList.add(gateway1);
					innerList.add(gateway2);
					// 获取音频带宽
					String audiobandwidth = "";
					// getAudioBandwidth returns "" for an empty location name and for a bandwidth
					// of "0".
					audiobandwidth = getAudioBandwidth(locationname);
					innerList.add(audiobandwidth);
					devicemobilitylist.add(innerList);
					int nodesize = nodes.size();
					// 进度条设置
					int allsize = nodesize * 9;
					int finishedsize = (i + 1) * 6;
					int persentageNum = (finishedsize * 10000) / ((allsize + 10) * 100);
					// 是否已加载完毕
					if (loadserverwaitmessage.isVisible()) {
						tempWaitmessageNum = persentageNum;
						loadserverwaitmessage.setSearchNum2("<html><div align='center'><div>Reading from Unified CM, "
								+ " please wait...</div><div>Reading: " + persentageNum + "%</div></div></html>");
					}
				}
				return devicemobilitylist;
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
		}
		return devicemobilitylist;

	};

	/**
	 * 根据设备区域名称查询dateTimeSettingName
	 *
	 * @param devicepoolname
	 * @return
	 */
	public String getDateTimeGroupBydevicepoolname(String devicepoolname) {
		// Sends getDevicePool for the given pool name and returns its dateTimeSettingName. If
		// several elements match, the last one wins; a missing pool or failed request returns "".
		String groupName = "";
		String axlmessage = "";
		String response = "";
		axlmessage += " <axl:getDevicePool xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += " <name>" + devicepoolname + "</name>";
		axlmessage += "<returnedTags><dateTimeSettingName/></returnedTags>";
		axlmessage += "</axl:getDevicePool>";
		List<List<String>> devicemobilitylist = new ArrayList<List<String>>();
		try {
			response = SendAxlMessage.sendmessage(userid + ":" + password, ip, port, axlmessage);
			// 去除XML声明之前的无用字符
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
			document = parseResponse(response);
			List<Node> nodes =document.selectNodes("//soapenv:Envelope/soapenv:Body/getDevicePoolResponse/return/devicePool/dateTimeSettingName");
			if (nodes != null && nodes.size() > 0) {
				// Each match is re-parsed on its own so "//dateTimeSettingName" reads this node
				// rather than the first one in the whole response.
				for (int i = 0; i < nodes.size(); i++) {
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
	 *
	 *获取所有站点的代码,注意该列表要和站点名称一一对应
	 *
	 * @param devicemobilitylist
	 * @return
	 */
	public Map<String, String> getSiteCode(List<List<String>> devicemobilitylist) {
		// Maps each device mobility name to a site code. For each site it follows device pool, the
		// pool's auto-registration CSS, the last partition in that CSS, and the translation
		// pattern in that partition, whose prefixDigitsOut is the code. Example: partition PT_X
		// with translation pattern [PT_X, "81"] stores "81" for that site. Sites without a match
		// are simply absent from the map.
		Map<String, String> siteCodes = new HashMap<String, String>();
		if (devicemobilitylist == null || devicemobilitylist.size() <= 0) {
			return siteCodes;
		} else {
			// All translation patterns are fetched once and reused for every site instead of
			// querying per site.
			List<List<String>> trnaspartions = listTranslationPartitions();
			for (int i = 0; i < devicemobilitylist.size(); i++) {
				List<String> list = devicemobilitylist.get(i);
				if (list != null && list.size() == 6) {
					String devicepoolname = getDeviceMobilityMember(list.get(0));
					String cssname = getAUTOCSS(devicepoolname);
					String partitionname = getPartitions(cssname);
					String sitecode = "";
					if (trnaspartions != null) {
						for (int j = 0; j < trnaspartions.size(); j++) {
							List<String> innerlist = trnaspartions.get(j);
							if (innerlist != null && innerlist.size() == 2) {
								String transname = innerlist.get(0);
								// An empty partition name never matches, and the first translation
								// pattern in that partition wins because of the break.
								if (!CCTUtil.isEmptyStr(partitionname) && partitionname.equals(transname)) {
									sitecode = innerlist.get(1);
									if (sitecode != null) {
										siteCodes.put(list.get(0), sitecode);
									}
									break;
								}
							}
						}
					}
				}
				int nodesize = devicemobilitylist.size();
				// 进度条设置
				int allsize = nodesize * 9;
				int finishedsize = (i + 1) * 3;// 循环一次，完成3步进度
				// Continues the bar from getDeviceMobility with 3 steps per site. Example: with 4
				// sites the last pass adds 12*10000/4600 = 26, so 52 becomes 78. Unlike
				// getDeviceMobility, the value is not stored back.
				int persentageNum = (finishedsize * 10000) / ((allsize + 10) * 100);
				persentageNum = tempWaitmessageNum + persentageNum;
				// 是否已加载完毕
				if (loadserverwaitmessage.isVisible()) {
					loadserverwaitmessage.setSearchNum2("<html><div align='center'><div>Reading from Unified CM, "
							+ " please wait...</div><div>Reading: " + persentageNum + "%</div></div></html>");
				}
			}
			return siteCodes;
		}

	};

	/**
	 *
	 *获取AUTO CSS信息
	 *
	 * @param devicepoolname
	 * @return
	 */
	public String getAUTOCSS(String devicepoolname) {
		// Sends getDevicePool asking for autoSearchSpaceName and returns its text, the name of the
		// pool's auto-registration calling search space; empty input returns "" without a request.
		if (CCTUtil.isEmptyStr(devicepoolname)) {
			return "";
		}
		String cssname = "";
		String axlmessage = "";
		String response = "";
		axlmessage += " <axl:getDevicePool xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<name>" + devicepoolname
				+ "</name><returnedTags><autoSearchSpaceName/></returnedTags>";
		axlmessage += "</axl:getDevicePool>";

		try {
			response =SendAxlMessage.sendmessage(
					userid + ":" + password, ip, port, axlmessage);
			// 去除XML声明之前的无用字符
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
			document = parseResponse(response);
			Node cssnode = document.selectSingleNode(
					"//soapenv:Envelope/soapenv:Body/getDevicePoolResponse/return/devicePool/autoSearchSpaceName");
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
	 * Sends getCss and returns the routePartitionName of the last member in response order,
	 * because each loop pass overwrites the previous value; an empty CSS name or a CSS without
	 * members gives "".
	 */
	public String getPartitions(String cssname){
		if (CCTUtil.isEmptyStr(cssname)) {
			return "";
		}
		String partitionname = "";
		String axlmessage = "";
		String response = "";
		axlmessage += " <axl:getCss  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<name>" + cssname
				+ "</name><returnedTags><members><member><routePartitionName/></member></members></returnedTags>";
		axlmessage += "</axl:getCss >";

		try {
			response =SendAxlMessage.sendmessage(
					userid + ":" + password, ip, port, axlmessage);
			// 去除XML声明之前的无用字符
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
			document = parseResponse(response);
			List<Node> nodes = document.selectNodes(
					"//soapenv:Envelope/soapenv:Body/getCssResponse/return/css/members/member");
			if (nodes != null && nodes.size() > 0) {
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
	 *
	 *获取所有translation pattern的路由分区和 digit的信息
	 *
	 * @return
	 */
	public List<List<String>> listTranslationPartitions() {
		// Lists every translation pattern, using the pattern wildcard "%", as [routePartitionName,
		// prefixDigitsOut] pairs; getSiteCode searches these pairs by partition name.
		List<List<String>> transpartions = new ArrayList<List<String>>();
		String axlmessage = "";
		String response = "";
		axlmessage += " <axl:listTransPattern  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<searchCriteria><pattern>%</pattern></searchCriteria><returnedTags><routePartitionName/><prefixDigitsOut/></returnedTags>";
		axlmessage += "</axl:listTransPattern>";
		try {
			response =SendAxlMessage.sendmessage(
					userid + ":" + password, ip, port, axlmessage);
			// 去除XML声明之前的无用字符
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
			document = parseResponse(response);
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/listTransPatternResponse/return/transPattern");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					List<String> innerList = new ArrayList<String>();
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					Node partionnode = innerdocument.selectSingleNode("//routePartitionName");
					Node digitsoutnode = innerdocument.selectSingleNode("//prefixDigitsOut");
					// A pattern without a partition or without prefix digits makes getText throw,
					// which ends the loop, and the pairs read before it are returned.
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
	 * 
	 * 获取设备区域对应的locationname和routegroup名称 list:locationnmae,routegroupname
	 * 
	 * @param devicepoolname
	 * @return
	 */
	public List<String> getLoationAndRoutegroupName(String devicepoolname) {
		// Returns [locationName, localRouteGroupName] for a device pool, using "" for either when
		// the element is missing. Empty input returns null, and a failed parse returns an empty
		// list; getDeviceMobility accepts only a list of exactly two.
		if (CCTUtil.isEmptyStr(devicepoolname)) {
			return null;
		}
		List<String> namelist = new ArrayList<String>();
		String locationname = "";
		String routegroupnname = "";
		String axlmessage = "";
		String response = "";
		axlmessage += " <axl:getDevicePool xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<name>" + devicepoolname
				+ "</name><returnedTags><locationName/><localRouteGroupName><name/></localRouteGroupName></returnedTags>";
		axlmessage += "</axl:getDevicePool>";

		try {
			response =SendAxlMessage.sendmessage(
					userid + ":" + password, ip, port, axlmessage);
			// 去除XML声明之前的无用字符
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
			document = parseResponse(response);
			Node locationnode = document.selectSingleNode(
					"//soapenv:Envelope/soapenv:Body/getDevicePoolResponse/return/devicePool/locationName");
			if(locationnode != null){
				locationname = locationnode.getText();
			}
			Node routenode = document.selectSingleNode(
					"//soapenv:Envelope/soapenv:Body/getDevicePoolResponse/return/devicePool/localRouteGroupName");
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
	 * 
	 * 查询位置信息中的音频带宽
	 * 
	 * @param locationname
	 * @return
	 */
	public String getAudioBandwidth(String locationname) {
		// Sends getLocation asking for kbits and returns the audio bandwidth text; "0" is turned
		// into "" so the site page shows an empty field, and empty input returns "" without a
		// request.
		if (CCTUtil.isEmptyStr(locationname)) {
			return "";
		}
		String audiobandwidth = "";
		String axlmessage = "";
		String response = "";
		axlmessage += " <axl:getLocation xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<name>" + locationname + "</name><returnedTags><kbits/></returnedTags>";
		axlmessage += "</axl:getLocation>";

		try {
			response =SendAxlMessage.sendmessage(
					userid + ":" + password, ip, port, axlmessage);
			// 去除XML声明之前的无用字符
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
			document = parseResponse(response);
			Node audiobandwidthnode = document.selectSingleNode(
					"//soapenv:Envelope/soapenv:Body/getLocationResponse/return/location/kbits");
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
	 * 
	 * 
	 * 获取对应的两个sip trunk的名称
	 * 
	 * @param routegroupname
	 * @return
	 */
	public List<String> getTrunkname(String routegroupname) {
		// Returns the device names of every member of the route group, in response order;
		// getDeviceMobility uses the first two as the site's SIP trunks. Empty input returns null,
		// and a failure returns the names read so far.
		if (CCTUtil.isEmptyStr(routegroupname)) {
			return null;
		}
		List<String> trunkname = new ArrayList<String>();
		String returnname = "";
		String axlmessage = "";
		String response = "";
		axlmessage += " <axl:getRouteGroup xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<name>" + routegroupname
				+ "</name><returnedTags><members><member><deviceName/></member></members></returnedTags>";
		axlmessage += "</axl:getRouteGroup>";

		try {
			response =SendAxlMessage.sendmessage(
					userid + ":" + password, ip, port, axlmessage);
			// 去除XML声明之前的无用字符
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
			document = parseResponse(response);
			List<Node> nodes = document.selectNodes(
					"//soapenv:Envelope/soapenv:Body/getRouteGroupResponse/return/routeGroup/members/member");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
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
	 * 获取网关trunk的IP地址
	 * 
	 * @param trunkname
	 * @return
	 */
	public List<String> getTrunkIPaddress(String trunkname) {
		// Returns the IPv4 address of every destination of the named SIP trunk, in response order;
		// empty input returns null, and callers use only the first address.
		if (CCTUtil.isEmptyStr(trunkname)) {
			return null;
		}
		List<String> iplist = new ArrayList<String>();
		String axlmessage = "";
		String response = "";
		axlmessage += " <axl:getSipTrunk xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<name>" + trunkname
				+ "</name><returnedTags><destinations><destination><addressIpv4/></destination></destinations></returnedTags>";
		axlmessage += "</axl:getSipTrunk>";

		try {
			response =SendAxlMessage.sendmessage(
					userid + ":" + password, ip, port, axlmessage);
			// 去除XML声明之前的无用字符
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
			document = parseResponse(response);
			List<Node> nodes = document.selectNodes(
					"//soapenv:Envelope/soapenv:Body/getSipTrunkResponse/return/sipTrunk/destinations/destination");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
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
	 * 根据deviceMobilizationname查询devicepoolname
	 * 
	 * @param name
	 * @return
	 */
	public String getDeviceMobilityMember(String name) {
		// Sends getDeviceMobility and returns the devicePoolName of the first member; empty input
		// or a mobility entry without members gives "". It is called once per site in
		// getDeviceMobility and again in getSiteCode.
		if (CCTUtil.isEmptyStr(name)) {
			return "";
		}
		String returnname = "";
		String axlmessage = "";
		String response = "";
		axlmessage += " <axl:getDeviceMobility xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<name>" + name
				+ "</name><returnedTags><members><member><devicePoolName/></member></members></returnedTags>";
		axlmessage += "</axl:getDeviceMobility>";
		try {
			response =SendAxlMessage.sendmessage(
					userid + ":" + password, ip, port, axlmessage);
			// 去除XML声明之前的无用字符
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
			document = parseResponse(response);
			Node parentnode = document.selectSingleNode(
					"//soapenv:Envelope/soapenv:Body/getDeviceMobilityResponse/return/deviceMobility/members");
			if(parentnode != null){
				Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
				Node devicePoolName = innerdocument.selectSingleNode("//member/devicePoolName");
				returnname = devicePoolName.getText();
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		return returnname;
	}

	/**
	 * 根据processNodeName获取对应的自动注册号码 list:startnum,endnum
	 * 
	 * @param processNodeName
	 * @return
	 */
	public List<String> getAutoRegistrNum(String processNodeName) {
		// Collects startDn and endDn from every CallManager whose processNodeName equals the
		// argument, as flat pairs. Example: one match gives [start, end], and two matches give
		// four values.
		List<String> autonumlist = new ArrayList<String>();
		String axlmessage = "";
		String response = "";
		axlmessage += " <axl:listCallManager xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<searchCriteria><name>%</name></searchCriteria><returnedTags><autoRegistration><startDn/><endDn/></autoRegistration><processNodeName/></returnedTags>";
		axlmessage += "</axl:listCallManager>";

		try {
			response =SendAxlMessage.sendmessage(
					userid + ":" + password, ip, port, axlmessage);
			// 去除XML声明之前的无用字符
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
			document = parseResponse(response);
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/listCallManagerResponse/return/callManager");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					Node startDn = innerdocument.selectSingleNode("//autoRegistration/startDn");
					Node endDn = innerdocument.selectSingleNode("//autoRegistration/endDn");
					Node processNode = innerdocument.selectSingleNode("//processNodeName");
					if (processNodeName.equals(processNode.getText())) {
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
	 * 获取message waiting的on和off号码，每项为pattern和messageWaitingIndicator
	 * 
	 * @return
	 */
	public List<List<String>> getWMINum() {
		// Lists message-waiting numbers with the pattern wildcard and returns at most two
		// [pattern, indicator] pairs, in response order.
		List<List<String>> WMIList = new ArrayList<List<String>>();
		String axlmessage = "";
		String response = "";
		axlmessage += " <axl:listMessageWaiting  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<searchCriteria><pattern>%</pattern></searchCriteria><returnedTags><pattern/><messageWaitingIndicator/>";
		axlmessage += "</returnedTags>";
		axlmessage += "</axl:listMessageWaiting >";

		try {
			response =SendAxlMessage.sendmessage(
					userid + ":" + password, ip, port, axlmessage);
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
			document = parseResponse(response);
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/listMessageWaitingResponse/return/messageWaiting");
			if (nodes != null && nodes.size() > 0) {
				// 只读取每个值的第一条，防止出现pattern相同，有多个存在的问题
				boolean hasON = false;
				boolean hasOFF = false;
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					Node pattern = innerdocument.selectSingleNode("//pattern");
					Node messageWaitingIndicator = innerdocument.selectSingleNode("//messageWaitingIndicator");
					// The flags let only the first "false" entry and the first "true" entry
					// through; entries with any other indicator text are skipped.
					if ("false".equals(messageWaitingIndicator.getText()) && !hasOFF) {
						List<String> innerlist = new ArrayList<String>();
						innerlist.add(pattern.getText());
						innerlist.add(messageWaitingIndicator.getText());
						WMIList.add(innerlist);
						hasOFF = true;
					} else if ("true".equals(messageWaitingIndicator.getText()) && !hasON) {
						List<String> innerlist = new ArrayList<String>();
						innerlist.add(pattern.getText());
						innerlist.add(messageWaitingIndicator.getText());
						WMIList.add(innerlist);
						hasON = true;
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
	 * 获取huntpilot的端口
	 * 
	 * @return
	 */
	public String getHuntpilotport() {
		// Returns the directory number of the last voice-mail pilot whose isDefault is "true",
		// scanning all pilots; it returns null, not "", when none is marked default or the request
		// fails.
		String pilotport = null;
		String axlmessage = "";
		String response = "";
		axlmessage += " <axl:listVoiceMailPilot  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<searchCriteria><dirn>%</dirn></searchCriteria><returnedTags><dirn/><isDefault/>";
		axlmessage += "</returnedTags>";
		axlmessage += "</axl:listVoiceMailPilot>";

		try {
			response =SendAxlMessage.sendmessage(
					userid + ":" + password, ip, port, axlmessage);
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
			document = parseResponse(response);
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/listVoiceMailPilotResponse/return/voiceMailPilot");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					Node dirn = innerdocument.selectSingleNode("//dirn");
					Node isDefault = innerdocument.selectSingleNode("//isDefault");
					if ("true".equals(isDefault.getText())) {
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
	 * 设置voiceMailPort的端口数量和开始端口
	 * 
	 * @param dialvo
	 */
	public void setvoiceMailPort(DialPlanVO dialvo) {
		// Counts all voice-mail ports and takes the smallest numeric dnPattern as the start port.
		// Example: patterns 3005, 3001 and 3002 give 3 ports starting at 3001. A count outside
		// 2–500 is replaced by 24, so no ports give 24 ports starting at 0.
		int startport = 0;
		int portnum = 0;
		String axlmessage = "";
		String response = "";
		axlmessage += " <axl:listVoiceMailPort  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<searchCriteria><name>%</name></searchCriteria><returnedTags><dnPattern/>";
		axlmessage += "</returnedTags>";
		axlmessage += "</axl:listVoiceMailPort>";

		try {
			response =SendAxlMessage.sendmessage(
					userid + ":" + password, ip, port, axlmessage);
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
			document = parseResponse(response);
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/listVoiceMailPortResponse/return/voiceMailPort");
			if (nodes != null && nodes.size() > 0) {
				portnum = nodes.size();
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					Node dnPattern = innerdocument.selectSingleNode("//dnPattern");
					if (!CCTUtil.isEmptyStr(dnPattern.getText())) {
						int temp = Integer.parseInt(dnPattern.getText());
						// A start port of 0 means no pattern has been seen yet; after that, only
						// smaller numbers replace it.
						if (startport != 0) {
							if (startport > temp) {
								startport = temp;
							}
						} else {
							startport = temp;
						}
					}
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
		if (portnum >= 2 && portnum <= 500) {
			dialvo.setPortNumbers(portnum);
		} else {
			dialvo.setPortNumbers(24);
		}
		dialvo.setStartPorts(startport);

	}

	/**
	 * Lookup tables that getEndUser fills before its main loop: line data keyed by device pkid,
	 * device data keyed by userid, and the list of active users. Each is replaced on every load.
	 */
	HashMap<String, DeviceAndLinecss> userAndlinecssBean;
	HashMap<String, ReadUserDeviceNameBean> deviceParamBean;
	private List<ReadUserBean> useridList;

	/**
	 * 获取所有用户名
	 * 
	 * @param waitmessage
	 * @return
	 */
	public List<UserInfoVO> getEndUser(WaitMessage waitmessage) {
		// Sets up the modify-user log, then loads all active users, their devices, the lines on
		// those devices and the CSS names, in that order, before joining them per user. The wait
		// dialog is started on its own thread. Each user becomes one UserInfoVO, and the loop
		// returns a partial list as soon as the dialog is no longer visible.
		SystemUtil.checkAndcreateOldLog("modify_user");
		PropertyConfigurator.configure("log4jConf/modifyUser.properties");// 使用自定义的log4j配置
		mTitlelogger.info("Title: Log for Modify CUCM and CUC Users and Device Profiles Configuration \n");// 在日志文件中写标题
		// 读取所有linecssandpattern和directiornumber
		setAllEnduser();
		setAllDeviceProfileParameterBySql();
		setAllLinecssAndDeviceBySql();
		setAllLinecss();
		List<UserInfoVO> enduserList = new ArrayList<UserInfoVO>();
		try {
			// setAllEnduser always assigns a new list first, so when its query fails this loop
			// simply finds no users.
			Iterator<ReadUserBean> useriditen = useridList.iterator();
			new Thread(waitmessage).start();
			while (useriditen.hasNext()) {
				UserInfoVO vo = new UserInfoVO();
				ReadUserBean readuserbean = useriditen.next();
				String userid = readuserbean.getUserid();
				// 设置用户名
				vo.setUserId(userid);
				// 默认如果不更新DP，就设置默认的DP 用于替换DP
				vo.setDeviceProfileName(vo.getUserId() + "_Profile");
				vo.setDirectoryNumber(readuserbean.getTelephonenumber());
				vo.setDepartment(readuserbean.getDepartment());
				vo.setMailId(readuserbean.getMailid());
				vo.setFirstName(readuserbean.getFirstName());
				vo.setMiddleName(readuserbean.getMiddleName());
				vo.setLastName(readuserbean.getLastName());
				vo.setManageId(readuserbean.getManager());
				// 设置DP
				String devicepofilename = "";
				String devicepkid = "";
				// A user with a device gets that device's name as profile name and is flagged for
				// a profile update; a user without one keeps "<userid>_Profile".
				ReadUserDeviceNameBean bean = deviceParamBean.get(userid);
				if (deviceParamBean != null && deviceParamBean.size() > 0) {
					if (deviceParamBean.get(userid) != null) {
						devicepofilename = bean.getDevicename();
						if (!CCTUtil.isEmptyStr(devicepofilename)) {
							vo.setDeviceProfileName(devicepofilename);
							vo.setUpdatedeviceprofile(true);
						} else {
							vo.setDeviceProfileName(vo.getUserId() + "_Profile");
						}
						if (bean != null && null != bean.getDescription()) {
							vo.setDescription(bean.getDescription());
						}
						// 获取devicepkid方便查询对应line
						devicepkid = bean.getDevpkid();
					}
				}
				// 如果devicepkid不为空，便更新line信息
				if (!"".equals(devicepkid)) {
					// The line is found through the device pkid of the user's device, and the
					// directory number from the user record is replaced only when the line pattern
					// is non-empty.
					DeviceAndLinecss css = userAndlinecssBean.get(devicepkid);
					if (css != null) {
						if (!CCTUtil.isEmptyStr(css.getPattern())) {
							vo.setDirectoryNumber(css.getPattern());
						}
						vo.setLineTextLable(css.getLabel());
						vo.setExternalPhone(css.getE164mask());
						// 将CSS的pkid转换为CSS名称
						String realcss = "";
						// The line's CSS is stored as a pkid, and allCssMap turns it into the CSS
						// name; an unknown pkid gives a null line CSS.
						String csspkid = css.getLinecss();
						realcss = allCssMap.get(csspkid);
						vo.setLineCss(realcss);
					}
				}
				// Description若在CUCM中没有指定，则使用firstName + " " + lastName，若这两个字段均为空时，使用userID
				if (CCTUtil.isEmptyStr(vo.getDescription())) {
					if (CCTUtil.isEmptyStr(vo.getFirstName()) && CCTUtil.isEmptyStr(vo.getLastName())) {
						vo.setDescription(vo.getUserId());
					} else {
						// Example: first "A" and last "B" give "A B"; only first "A" gives "A "
						// with a trailing space; only last "B" gives "B".
						vo.setDescription((CCTUtil.isEmptyStr(vo.getFirstName()) ? ""
								: (vo.getFirstName() + " "))
								+ (CCTUtil.isEmptyStr(vo.getLastName()) ? "" : vo.getLastName()));
					}
				}
				// Line Text Label若在CUCM中没有指定，则使用Description (Phone Number)
				if (CCTUtil.isEmptyStr(vo.getLineTextLable())) {
					// Example: description "A B" and number "1001" give the label "A B (1001)".
					vo.setLineTextLable(CCTUtil.getStringValue(vo.getDescription()) + " " + "("
							+ CCTUtil.getStringValue(vo.getDirectoryNumber()) + ")");
				}
				// 是否现实更新line的按钮
				vo.setUpdateline(true);
				enduserList.add(vo);
				// 等待窗口关闭后停止读取
				if (waitmessage == null || !waitmessage.isVisible()) {
					return enduserList;
				}
				// Reports the total number of users and the number read so far to the dialog after
				// each user.
				waitmessage.setSearchNum(useridList.size(), enduserList.size(),
						"<html><div align='center'>" + "Reading from Unified CM" + ", please wait..."
								+ "</div><div align='center'>" + "User:" + "NUM"
								+ "</div><html>");
			}
			return enduserList;
		} catch (Exception e) {
			mlogger.error(e.getMessage());
			e.printStackTrace();
		}
		return enduserList;
	}

	/**
	 * Runs an SQL query for users with status '1' whose last name is not 'Token', ordered by
	 * userid, and keeps userid, telephone number and first and last name. Department, mail, middle
	 * name and manager are not filled here, so getEndUser copies whatever the bean holds for them.
	 */
	private void setAllEnduser() {
		mlogger.info("reading enduser ");
		useridList = new ArrayList<ReadUserBean>();
		String response = "";
		String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<sql>select userid,telephonenumber,firstname,lastname from enduser where status='1' and lastname != 'Token' order by userid</sql>";
		axlmessage += "</axl:executeSQLQuery>";
		try {
			response = SendAxlMessage.sendmessage(userid + ":" + password, ip, port, axlmessage);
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
			document = parseResponse(response);
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					ReadUserBean bean = new ReadUserBean();
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					// All four columns must be present in every row; a missing one throws, the
					// loop ends, and the users read before it are kept.
					bean.setUserid(innerdocument.selectSingleNode("//userid").getText());
					bean.setTelephonenumber(innerdocument.selectSingleNode("//telephonenumber").getText());
					bean.setLastName(innerdocument.selectSingleNode("//lastname").getText());
					bean.setFirstName(innerdocument.selectSingleNode("//firstname").getText());
					useridList.add(bean);
				}
			}
		} catch (Exception e) {
			mlogger.error(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 *
	 *根据用户名获取deivceprofile
	 *
	 * @param tempuserid
	 * @return
	 */
	public String getDeviceProfile(String tempuserid) {
		// Sends getUser and returns the user's defaultProfile text; the finally return gives "" on
		// a missing element or any failure.
		String deviceprofile = "";
		String axlmessage = "";
		String response = "";

		axlmessage += "<axl:getUser  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<userid>" + tempuserid + "</userid>";
		axlmessage += "</axl:getUser>";
		try {
			response =SendAxlMessage.sendmessage(
					userid + ":" + password, ip, port, axlmessage);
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
			document = parseResponse(response);
			Node device = document.selectSingleNode(
					"//soapenv:Envelope/soapenv:Body/getUserResponse/return/user/defaultProfile");
			if(device !=null){
				deviceprofile = device.getText();
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}finally{
			return deviceprofile;
		}
	}

	/**
	 *
	 *根据DP名获取line和label信息
	 *
	 * @param deviceprofile
	 * @return
	 */
	public String[] getLineTextandMask(String deviceprofile) {
		// 0是label，1是Mask，2是lineprofileuuid
		String[] LineTextandMask = new String[3];
		// Sends getDeviceProfile without returnedTags and reads only the first line of the
		// profile. A missing line element leaves all three slots null; a missing label or mask
		// leaves just that slot null. The finally return always hands back the array.
		String axlmessage = "";
		String response = "";
		axlmessage += "<axl:getDeviceProfile xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<name>" + deviceprofile + "</name>";
		axlmessage += "</axl:getDeviceProfile> ";

		try {
			response =SendAxlMessage.sendmessage(
					userid + ":" + password, ip, port, axlmessage);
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
			document = parseResponse(response);
			Node line = document.selectSingleNode(
					"//soapenv:Envelope/soapenv:Body/getDeviceProfileResponse/return/deviceProfile/lines/line");
			if(line != null){
				Document innerdocument = DocumentHelper.parseText(line.asXML());
				Node mask = innerdocument.selectSingleNode("//e164Mask");
				Node linetext = innerdocument.selectSingleNode("//label");
				if(linetext != null){
					LineTextandMask[0] = linetext.getText();
				}
				if(mask != null){
					LineTextandMask[1] = mask.getText();
				}
				String uuid = "";
				// The re-parsed document's root is the line element itself, so its uuid attribute
				// is found among the root's attributes; "" is stored when it has none.
				Element lineelement = innerdocument.getRootElement();
				List<Attribute> attrList = lineelement.attributes();
				for (int i = 0; i < attrList.size(); i++) {
					Attribute item = attrList.get(i);
					if ("uuid".equals(item.getName())) {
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
		}finally{
			return LineTextandMask;
		}
	}

	/**
	 *
	 *根据pattern和partition查询css名称
	 *
	 * @param pattern
	 * @param partition
	 * @return
	 */
	public String getLineCss(String pattern, String partition) {
		// Sends getLine for the pattern and partition pair and returns shareLineAppearanceCssName,
		// or "" when the line or the element is missing; the finally return discards any
		// exception.
		String cssname = "";
		String axlmessage = "";
		String response = "";
		axlmessage += " <axl:getLine   xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<pattern>" + pattern + "</pattern>";
		axlmessage += "<routePartitionName>" + partition + "</routePartitionName>";
		axlmessage += "</axl:getLine>";

		try {
			response =SendAxlMessage.sendmessage(
					userid + ":" + password, ip, port, axlmessage);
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
			document = parseResponse(response);
			Node line = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getLineResponse/return/line");
			if(line != null){
			  Document innerdocument = DocumentHelper.parseText(line.asXML());
			  Element rootelement = innerdocument.getRootElement();
			  List attrList = rootelement.attributes();
			  for(int i = 0; i < attrList.size(); i++){
				  Attribute attribute = (Attribute) attrList.get(i);
			  }
			  Node css = document.selectSingleNode(
					"//soapenv:Envelope/soapenv:Body/getLineResponse/return/line/shareLineAppearanceCssName");
			  if(css !=null){
			  	cssname = css.getText();
			  }
			  return cssname;
           }
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}finally{
			return cssname;
		}
	}

	/**
	 *
	 *读取ntp和ntp模式
	 *
	 * @return
	 */
	public List<String> getPhoneNTP() {
		// Returns [ipAddress, mode] of the first phone NTP reference found with the ipAddress
		// wildcard, or an empty list when there is none or the request fails.
		List<String> IpAndMode = new ArrayList<String>();
		String axlmessage = "";
		String response = "";
		axlmessage += " <axl:listPhoneNtp  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<searchCriteria><ipAddress>%</ipAddress></searchCriteria><returnedTags><ipAddress/><mode/></returnedTags>";
		axlmessage += "</axl:listPhoneNtp>";

		try {
			response =SendAxlMessage.sendmessage(
					userid + ":" + password, ip, port, axlmessage);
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
			document = parseResponse(response);
			Node ntp = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/listPhoneNtpResponse/return/phoneNtp");
			if(ntp != null){
				Document innerdocument = DocumentHelper.parseText(ntp.asXML());
				String ntpaddress = innerdocument.selectSingleNode("//ipAddress").getText();
				String ntpmode = innerdocument.selectSingleNode("//mode").getText();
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
	 *
	 *设置用户，读取所有用户名
	 *
	 * @param userInformationVO
	 */
	public void setUser(UserInformationVO userInformationVO, WaitMessage waitmessage) {
		// Replaces the VO's user list with the result of getEndUser, which may be partial if the
		// dialog was closed during loading.
		List<UserInfoVO> userInfoVOs = getEndUser(waitmessage);

		userInformationVO.setUserInfoVOList(userInfoVOs);
	}

	/**
	 *
	 *查询DateTimeGroup,返回名称、时区名称、分割符号、日期格式、时间格式、ntp名称列表，顺序一一对应
	 *
	 * @return
	 */
	public List<List<String>> ListDateTimeGroup() {
		// Lists every date/time group name and then fetches each group's details with
		// getDateTimeGroup, one request per group; the entries follow response order and may be
		// shorter than six values when a lookup failed.
		List<List<String>> datetimeInformation = new ArrayList<List<String>>();
		String axlmessage = "";
		String response = "";
		axlmessage += " <axl:listDateTimeGroup  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<searchCriteria><name>%</name></searchCriteria><returnedTags><name/></returnedTags>";
		axlmessage += "</axl:listDateTimeGroup>";

		try {
			response =SendAxlMessage.sendmessage(
					userid + ":" + password, ip, port, axlmessage);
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
			document = parseResponse(response);
			List<Node> datetimes = document.selectNodes(
					"//soapenv:Envelope/soapenv:Body/listDateTimeGroupResponse/return/dateTimeGroup");
			if(datetimes != null){
				for(int i = 0; i < datetimes.size(); i++){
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
	 *
	 *根据名称获取DateTimeGroup信息
	 *
	 * @param groupname
	 * @return
	 */
	public List<String> getDateTimeGroup(String groupname) {
		// Returns [name, timeZone, separator, dateformat, timeFormat, ntp name] for a date/time
		// group. Empty input gives null, and a missing group or failure gives an empty list. Since
		// nothing is added until all values are read, the list holds either six values or none.
		if (CCTUtil.isEmptyStr(groupname)) {
			return null;
		}
		List<String> dateTimeGroup = new ArrayList<String>();
		String axlmessage = "";
		String response = "";
		axlmessage += " <axl:getDateTimeGroup  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<name>" + groupname + "</name>";
		axlmessage += "</axl:getDateTimeGroup>";

		try {
			response =SendAxlMessage.sendmessage(
					userid + ":" + password, ip, port, axlmessage);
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
			document = parseResponse(response);
			Node timegroup = document.selectSingleNode(
					"//soapenv:Envelope/soapenv:Body/getDateTimeGroupResponse/return/dateTimeGroup");
			if(timegroup != null){
				Document innerdocument = DocumentHelper.parseText(timegroup.asXML());
				String name = innerdocument.selectSingleNode("//name").getText();
				String timeZone = innerdocument.selectSingleNode("//timeZone").getText();
				String separator = innerdocument.selectSingleNode("//separator").getText();
				String dateformat = innerdocument.selectSingleNode("//dateformat").getText();
				String timeFormat = innerdocument.selectSingleNode("//timeFormat").getText();
				// NTP server的数据需要单独从下级获取
				String ntpreference = "";
				Node ntprnode = innerdocument.selectSingleNode("//phoneNtpReferences");
				// The phoneNtpReferences element must exist, and when it is empty the ntp name
				// stays "". Otherwise only the first selected reference's phoneNtpName is used.
				if(ntprnode.hasContent()){
					ntpreference = innerdocument.selectSingleNode(
					"//phoneNtpReferences/selectedPhoneNtpReference/phoneNtpName").getText();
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
	 *
	 *设置PhoneNTPAndDate页面VO
	 *
	 * @param phoneNTPAndDateVO
	 */
	public void setPhoneNTPAndDateVO(PhoneNTPAndDateVO phoneNTPAndDateVO) {
		String phoneNTP = "";
		try {
			List<String> IpAndMode = getPhoneNTP();
			if (IpAndMode != null && IpAndMode.size() == 2) {
				phoneNTP = IpAndMode.get(0);
				if (!CCTUtil.isEmptyStr(phoneNTP)) {
					// Dots are turned into commas before splitting because String.split takes a
					// regular expression, in which "." would match every character.
					String changedntpip = phoneNTP.replace(".", ",");
					String[] ips = changedntpip.split(",");
					if (ips != null && ips.length == 4) {
						phoneNTPAndDateVO.setNTPServerIp1(ips[0]);
						phoneNTPAndDateVO.setNTPServerIp2(ips[1]);
						phoneNTPAndDateVO.setNTPServerIp3(ips[2]);
						phoneNTPAndDateVO.setNTPServerIp4(ips[3]);
					}
				}
				phoneNTPAndDateVO.setNTPMode(IpAndMode.get(1));
			}
			List<List<String>> Groups = ListDateTimeGroup();
			if (Groups != null && Groups.size() > 0) {
				for (int i = 0; i < Groups.size(); i++) {
					List<String> dateTimeGroup = Groups.get(i);
					if (dateTimeGroup != null && dateTimeGroup.size() == 6) {
						if (phoneNTP.equals(dateTimeGroup.get(5)) || i == 0) {
							phoneNTPAndDateVO.setDateTimeGroupName(dateTimeGroup.get(0));
							phoneNTPAndDateVO.setDateTimeGroupTimeZone(dateTimeGroup.get(1));
							ComboBoxDateTimeGroupSeparatorVO dateTimeGroupSeparator = null;
							// Only "/", "." and "-" have combo entries; any other separator sets
							// the VO's separator to null.
							if ("/".equals(dateTimeGroup.get(2))) {
								dateTimeGroupSeparator = new ComboBoxDateTimeGroupSeparatorVO("/ (slash)", "/");
							} else if (".".equals(dateTimeGroup.get(2))) {
								dateTimeGroupSeparator = new ComboBoxDateTimeGroupSeparatorVO(". (dot)", ".");
							} else if ("-".equals(dateTimeGroup.get(2))) {
								dateTimeGroupSeparator = new ComboBoxDateTimeGroupSeparatorVO("- (dash)", "-");
							}
							phoneNTPAndDateVO.setDateTimeGroupSeparator(dateTimeGroupSeparator);
							if (!CCTUtil.isEmptyStr(dateTimeGroup.get(3))) {
								// Only the first five characters of the date format are stored.
								phoneNTPAndDateVO.setDateTimeGroupDateFormat(dateTimeGroup.get(3).substring(0, 5));

							}
							phoneNTPAndDateVO.setDateTimeGroupTimeFormat(dateTimeGroup.get(4));
							if (phoneNTP.equals(dateTimeGroup.get(5))) {
								return;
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
	 *
	 *设置SelfProvisiongVO
	 *
	 * @param selfProvisioningVO
	 */
	public void setSelfProvisioning(SelfProvisioningVO selfProvisioningVO) {
		// Finds the default user profile, then copies its device template, universal line
		// template, allow-provisioning flag and phone limit from getUserProfileInfo. The
		// urgent-priority box is checked only when the line template name is non-empty and its
		// urgentPriority is "true". A connection error from getDefaultUserProfileName lands in the
		// catch below.
		try {
			String userprofileName = getDefaultUserProfileName();
			selfProvisioningVO.setUserProfileName(userprofileName);
			List<String> userinfo = getUserProfileInfo(userprofileName);
			if (userinfo != null && userinfo.size() == 6) {
				selfProvisioningVO.setDeviceTemplateName(userinfo.get(0));
				selfProvisioningVO.setLineTemplateName(userinfo.get(3));
				if(!"".equals(userinfo.get(3))){
					List<String> UniversalLineInfo =getUniversalLineTemplate(userinfo.get(3));
					if (UniversalLineInfo != null && UniversalLineInfo.size() > 0) {
						if("true".equals(UniversalLineInfo.get(0))){
							selfProvisioningVO.setCheckBox_urgentPriority(true);
						}
					}
				}
				
				String allowProvision = userinfo.get(4);
				if("true".equals(allowProvision)){
					selfProvisioningVO.setCheckBox_allowPhones(true);
				}
				selfProvisioningVO.setUserProfileLimitPhones(userinfo.get(5));
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		} 
	}

	/**
	 *
	 *获取默认的UserProfileName
	 *
	 * @return
	 * @throws HttpConnectionException
	 */
	public String getDefaultUserProfileName() throws HttpConnectionException {
		// Lists all user profiles through the 10.0 AXL schema, passing "10.0" to sendmessage, and
		// returns the first profile that isDefaultUserProfileName confirms, which costs one more
		// request per profile checked. It returns "" when none is the default. A connection error
		// is not caught here and reaches the caller.
		String userprofileName = "";
		String sAXLRequest = "";
		sAXLRequest += "<axl:listUserProfileProvision xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		sAXLRequest += "<searchCriteria><name>%</name></searchCriteria>";
		sAXLRequest += "<returnedTags>";
		sAXLRequest += "<name/>";
		sAXLRequest += "</returnedTags>";
		sAXLRequest += "</axl:listUserProfileProvision>";
		String response = "";
		response = SendAxlMessage.sendmessage(userid + ":" + password, ip, port, sAXLRequest, "10.0");
		// 去除XML声明之前的无用字符
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		// The 10.0 namespace is removed here because the request used the 10.0 schema; the 8.5
		// text used elsewhere would not match.
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/10.0\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = parseResponse(response);
			List<Node> nodes = document.selectNodes(
					"//soapenv:Envelope/soapenv:Body/listUserProfileProvisionResponse/return/userProfileProvision");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					String userprofilename = innerdocument.selectSingleNode("//name").getText();
					Attribute attribute = (Attribute) innerdocument.selectSingleNode("//@uuid");
					String tempuuid = attribute.getValue();
					tempuuid.length();
					boolean result = isDefaultUserProfileName(userprofilename);
					if (result) {
						userprofileName = userprofilename;
						return userprofileName;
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
	 *
	 *检测该用户名是否为默认的
	 *
	 * @param userprofilename
	 * @return
	 * @throws HttpConnectionException
	 */
	public boolean isDefaultUserProfileName(String userprofilename) throws HttpConnectionException {
		// Fetches the named profile and reports true only when its defaultUserProfile text equals
		// the name passed in; a missing element or parse error gives false, while a connection
		// error is thrown to the caller.
		boolean isDefault = false;
		String sAXLRequest = "";
		sAXLRequest += "<axl:getUserProfileProvision xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		sAXLRequest += "<name>" + userprofilename + "</name>";
		sAXLRequest += "</axl:getUserProfileProvision>";
		String response = "";
		response = SendAxlMessage.sendmessage(userid + ":" + password, ip, port, sAXLRequest, "10.0");
		// 去除XML声明之前的无用字符
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/10.0\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = parseResponse(response);
			Node defaultuserprofileNode = document.selectSingleNode(
					"//soapenv:Envelope/soapenv:Body/getUserProfileProvisionResponse/return/userProfileProvision/defaultUserProfile");
			if (defaultuserprofileNode != null) {
				String defaultuserprofilename = defaultuserprofileNode.getText();
				if (defaultuserprofilename.equals(userprofilename)) {
					isDefault = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isDefault;
	}

	/**
	 *
	 *获取用户配置文件信息
	 * 依次为deskPhones、mobileDevices、profile、universalLineTemplate、allowProvision、limitProvision
	 *
	 * @param profilename
	 * @return
	 */
	public List<String> getUserProfileInfo(String profilename) {
		// Fetches the profile with getUserProfileProvision through the 10.0 schema; a connection
		// error returns the empty list at once. Every getText runs before the first add, so the
		// list holds all six values or none; setSelfProvisioning checks for exactly six.
		List<String> userinfo = new ArrayList<String>();
		String sAXLRequest = "";
		sAXLRequest += "<axl:getUserProfileProvision xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		sAXLRequest += "<name>" + profilename + "</name>";
		sAXLRequest += "</axl:getUserProfileProvision>";
		String response = "";
		try {
			response = SendAxlMessage.sendmessage(userid + ":" + password, ip, port, sAXLRequest, "10.0");
		} catch (HttpConnectionException e1) {
			e1.printStackTrace();
			return userinfo;
		}
		// 去除XML声明之前的无用字符
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/10.0\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = parseResponse(response);
			Node userprofileNode = document.selectSingleNode(
					"//soapenv:Envelope/soapenv:Body/getUserProfileProvisionResponse/return/userProfileProvision");
			if (userprofileNode != null) {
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
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userinfo;
	}

	/**
	 *
	 *获取通用线路模板的urgentPriority
	 *
	 * @param universallinename
	 * @return
	 */
	public List<String> getUniversalLineTemplate(String universallinename) {
		// Fetches the universal line template through the 10.0 schema and returns a one-value list
		// holding its urgentPriority text, or an empty list on failure; the raw response is also
		// printed to standard output.
		List<String> UniversalLineinfo = new ArrayList<String>();
		String sAXLRequest = "";
		sAXLRequest += "<axl:getUniversalLineTemplate xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		sAXLRequest += "<name>" + universallinename + "</name>";
		sAXLRequest += "</axl:getUniversalLineTemplate>";
		String response = "";
		try {
			response = SendAxlMessage.sendmessage(userid + ":" + password, ip, port, sAXLRequest, "10.0");
		} catch (HttpConnectionException e1) {
			e1.printStackTrace();
			return UniversalLineinfo;
		}
		// 去除XML声明之前的无用字符
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/10.0\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		System.out.println(response);
		try {
			document = parseResponse(response);
			Node userprofileNode = document.selectSingleNode(
					"//soapenv:Envelope/soapenv:Body/getUniversalLineTemplateResponse/return/universalLineTemplate");
			if (userprofileNode != null) {
				Document innerdocument = DocumentHelper.parseText(userprofileNode.asXML());
				Node urgentPriorityNode = innerdocument.selectSingleNode("//urgentPriority");
				String urgentPriority = urgentPriorityNode.getText();
				UniversalLineinfo.add(urgentPriority);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return UniversalLineinfo;
	}

	public List<String> getSelfProvisioningInfo() {
		List<String> selfinfo = new ArrayList<String>();
		String axlmessage = "";
		String response = "";
		axlmessage += " <axl:getSelfProvisioning xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "</axl:getSelfProvisioning>";

		try {
			response =SendAxlMessage.sendmessage(
					userid + ":" + password, ip, port, axlmessage);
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
			document = parseResponse(response);
			Node parentnode = document.selectSingleNode(
					"//soapenv:Envelope/soapenv:Body/getDeviceMobilityResponse/return/deviceMobility/members");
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

	public static void main(String[] args) {
	}

	/**
	 * 通过sql读取所有用户对应的设备名称、描述和设备pkid
	 */
	private void setAllDeviceProfileParameterBySql() {
		// Runs an SQL join of active users, the user-device map and devices, and stores each row's
		// device name, description and pkid under the userid. For a user with several devices,
		// each later row overwrites the earlier one, so getEndUser sees only the last device
		// returned.
		mlogger.info("reading deviceprofile ");
		deviceParamBean = new HashMap<String, ReadUserDeviceNameBean>();
		String response = "";
		String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<sql>select enduser.userid,dev.pkid devpkid,dev.name devicename,dev.description from enduser enduser,";
		axlmessage += "device dev,enduserdevicemap userdevicemap where userdevicemap.fkenduser=enduser.pkid";
		axlmessage += " and userdevicemap.fkdevice=dev.pkid and enduser.status='1'</sql>";
		axlmessage += "</axl:executeSQLQuery>";
		try {
			response = SendAxlMessage.sendmessage(userid + ":" + password, ip, port, axlmessage);
			// 去除XML声明之前的无用字符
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
			document = parseResponse(response);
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
					deviceParamBean.put(userid.getText(), bean);
				}
			}
		} catch (Exception e) {
			mlogger.error(e.getMessage());
			e.printStackTrace();
		}
	}

	private Map<String, String> allCssMap = null;

	/**
	 * 获取所有的CSSListName
	 */
	private void setAllLinecss() {
		// Reads every calling search space as pkid and name so that getEndUser can turn a line's
		// CSS pkid into a name without one request per line.
		allCssMap = new HashMap<String, String>();
		String response = "";
		String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<sql>select pkid,name from callingsearchspace</sql>";
		axlmessage += "</axl:executeSQLQuery>";
		try {
			response = SendAxlMessage.sendmessage(userid + ":" + password, ip, port, axlmessage);
			// 去除XML声明之前的无用字符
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
			document = parseResponse(response);
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					String pkid = innerdocument.selectSingleNode("//pkid").getText();
					String name = innerdocument.selectSingleNode("//name").getText();
					allCssMap.put(pkid, name);
				}
			}
		} catch (Exception e) {
			mlogger.error(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Runs an SQL join of devices, line mappings and numbering plan rows for every line
	 * appearance: pattern, shared-line-appearance CSS pkid, device pkid, label and E.164 mask. The
	 * map is keyed by device pkid, so for a device with several lines the last row read is the one
	 * kept.
	 */
	private void setAllLinecssAndDeviceBySql() {
		mlogger.info("reading line ");
		userAndlinecssBean = new LinkedHashMap<String, DeviceAndLinecss>();
		String response = "";
		// 通过sql的方式获取所有的linecss和linepattern
		String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<sql>select b.dnorpattern pattern,b.fkcallingsearchspace_sharedlineappear cssid,dev.pkid devpkid,linemap.label,linemap.e164mask";
		axlmessage += " from device dev,numplan b,devicenumplanmap linemap where";
		axlmessage += " linemap.fknumplan=b.pkid and linemap.fkdevice=dev.pkid</sql>";
		axlmessage += "</axl:executeSQLQuery>";
		try {
			response = SendAxlMessage.sendmessage(userid + ":" + password, ip, port, axlmessage);
			// 去除XML声明之前的无用字符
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
			document = parseResponse(response);
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					DeviceAndLinecss bean = new DeviceAndLinecss();
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					// Every selected column must appear in each row, since getText on a missing
					// node throws, ends the loop and keeps only the rows read so far.
					bean.setLinecss(innerdocument.selectSingleNode("//cssid").getText());
					bean.setPattern(innerdocument.selectSingleNode("//pattern").getText());
					bean.setE164mask(innerdocument.selectSingleNode("//e164mask").getText());
					bean.setLabel(innerdocument.selectSingleNode("//label").getText());
					bean.setDevicepkid(innerdocument.selectSingleNode("//devpkid").getText());
					// 存入以device为key的map
					userAndlinecssBean.put(innerdocument.selectSingleNode("//devpkid").getText(), bean);
				}
			}
		} catch (Exception e) {
			mlogger.error(e.getMessage());
			e.printStackTrace();
		}
	}

}
