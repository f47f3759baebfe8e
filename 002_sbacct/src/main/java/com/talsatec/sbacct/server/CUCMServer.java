/*
 * Loads users, directory numbers and device profiles into a call server database through its AXL
 * SOAP interface, mostly by batching raw SQL into executeSQLUpdate requests. A caller builds an
 * instance from the connection settings, then calls doUserAndDeviceprofile or
 * modifyUserAndDeviceprofile. Those read local XML templates, collect users into userList and
 * start a background thread, which deletes or reuses rows, loads lookup maps of primary keys with
 * executeSQLQuery, inserts rows in dependency order and reports progress in Performance.hashtable
 * under processnum. The connection settings are static and shared by every instance; the lookup
 * maps and collected lists belong to one instance and nothing here clears them. The other public
 * methods delete rows in bulk or check whether the service answers.
 */
package com.talsatec.sbacct.server;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.Performance;
import com.talsatec.sbacct.frame.vo.ConfigurationVO;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.server.useranddevice.DeviceProfile;
import com.talsatec.sbacct.server.useranddevice.EndUser;
import com.talsatec.sbacct.server.useranddevice.Line;
import com.talsatec.sbacct.server.useranddevice.UpdateEndUser;
import com.talsatec.sbacct.server.useranddevice.UserAndDeviceprofileInformaction;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyTrustManager;
import com.talsatec.sbacct.vo.ObjectFactory;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

import sun.misc.BASE64Encoder;

public class CUCMServer {

	private JAXBContext context;

	private ObjectFactory factory;

	/**
	 * Connection settings are static, so each constructor that takes settings overwrites them for
	 * all instances, and every request method reads them at call time.
	 */
	public static String cucm_ip;
	public static String cucx_ip;
	public static String cucm_port;
	public static String cucm_userid;
	public static String cucm_password;
	public static String cucm_os_userid;
	public static String cucm_os_password;
	public static String cucx_os_userid;
	public static String cucx_os_password;
	/**
	 * Users gathered by doUserAndDeviceprofile or modifyUserAndDeviceprofile; every SQL step walks
	 * this list, so it must be filled before the AddUser or ModifyUser thread starts.
	 */
	private List<UserInfoVO> userList = new ArrayList<UserInfoVO>();
	/**
	 * Primary key of the PAR_Base route partition, filled by setDefaultRoutePartitionID and
	 * written into each inserted numplan row; it stays empty when that lookup fails.
	 */
	private String fkroutepartitionID = "";

	/**
	 * One extension-update AXL message per collected user, in the same order as userList;
	 * lastUpdateEnduserExtention sends them one by one after the SQL steps.
	 */
	private List<String> userExtensionInformationList = new ArrayList<String>();

	private static final Logger logger = Logger.getLogger(CUCMServer.class);

	/**
	 * Leaves context and factory null and the static settings untouched, so this object relies on
	 * settings stored earlier by another instance.
	 */
	public CUCMServer() {

	}

	/**
	 * Stores the settings statically and builds the JAXB context from ObjectFactory;
	 * doServerAndSite later hands the context and factory to ClearData and SynchronData.
	 */
	public CUCMServer(String ip, String port, String userid, String password)
			throws JAXBException {
		CUCMServer.cucm_ip = ip;
		CUCMServer.cucm_port = port;
		CUCMServer.cucm_userid = userid;
		CUCMServer.cucm_password = password;
		context = JAXBContext.newInstance(ObjectFactory.class);
		factory = new ObjectFactory();
	}

	/**
	 * Same as the four-argument form, but takes the settings from a ConfigurationVO, also fills
	 * the OS credentials for both hosts, and fixes the port to 8443 instead of taking it from the
	 * caller.
	 */
	public CUCMServer(ConfigurationVO configurationVO) throws JAXBException {
		CUCMServer.cucm_ip = configurationVO.getIpOrHostCM();
		CUCMServer.cucm_userid = configurationVO.getUserNameCM();
		CUCMServer.cucm_port = "8443";
		CUCMServer.cucm_password = configurationVO.getPassWordCM();
		CUCMServer.cucm_os_userid = configurationVO.getUserNameOSCM();
		CUCMServer.cucm_os_password = configurationVO.getPassWordOSCM();
		CUCMServer.cucx_ip = configurationVO.getIpOrHostOSCx();
		CUCMServer.cucx_os_userid = configurationVO.getUserNameOSCx();
		CUCMServer.cucx_os_password = configurationVO.getPassWordOSCx();
		context = JAXBContext.newInstance(ObjectFactory.class);
		factory = new ObjectFactory();
	}

	/**
	 * Runs the clearing step and then the synchronising step on the calling thread, so the
	 * progress bar reaches 100 only when both finish. Any exception is logged and rethrown, and a
	 * lost connection is also written to the text area; the method returns true whenever it
	 * returns normally.
	 */
	public Boolean doServerAndSite(OverviewVO data, List<SiteVo> list,
			JProgressBar jProgressBar1, JTextArea jTextArea1) throws Exception {
		try {
			logger.info("start clear data");
			ClearData cleandata = new ClearData(context, factory);
			cleandata.Clear(data, list, jProgressBar1, jTextArea1);
			logger.info("start update data");
			SynchronData synchrondata = new SynchronData(context, factory);
			synchrondata.add(data, list, jProgressBar1, jTextArea1);
			jProgressBar1.setValue(100);
		} catch (Exception e) {
			if (e instanceof HttpConnectionException) {
				logger.error("Network  Disconnectioned");
				jTextArea1.append("Network  Disconnectioned" + "\n");
				throw e;
			} else {
				logger.error("error:", e);
				throw e;
			}
		}
		return true;
	}

	public Boolean doUserAndDeviceprofile(List<UserInfoVO> list,
			JProgressBar jProgressBar1, JTextArea jTextArea1) throws Exception {
		// Groups users by the device-profile template file each record names, so each template
		// file is parsed once per group, with a blank name grouped under the key nonetemplate. For
		// example, three users naming a.xml and one naming nothing give two groups: a.xml with
		// three users and nonetemplate with one.
		Map<String, List<UserInfoVO>> group = new HashMap<String, List<UserInfoVO>>();
		try {
			if (list != null && list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					UserInfoVO vo = list.get(i);
					String devicename = vo.getDeviceProfile();
					if (CCTUtil.isEmptyStr(devicename))
						devicename = "nonetemplate";
					if (group.containsKey(devicename)) {
						group.get(devicename).add(vo);
					} else {
						List<UserInfoVO> innerlist = new ArrayList<UserInfoVO>();
						innerlist.add(vo);
						group.put(devicename, innerlist);
					}
				}
			}

			// endUser.xml and Line.xml are read once and shared by every user; a read failure is
			// logged and rethrown, so no user is collected and no thread starts.
			SAXReader reader = new SAXReader();
			Document userdocument = null;
			Document linedocument = null;
			try {
				userdocument = reader.read(new File(Global.endUser_path
						+ File.separator + "endUser.xml"));
			} catch (Exception e) {
				logger.error("read XML endUser.xml error:" + e);
				throw e;
			}
			try {
				linedocument = reader.read(new File(Global.endUser_path
						+ File.separator + "Line.xml"));
			} catch (Exception e) {
				logger.error("read XML Line.xml error:" + e);
				throw e;
			}
			for (Object key : group.keySet()) {
				List<UserInfoVO> grouplist = group.get(key);
				// Only users in a named template group are added to userList, so users in the
				// nonetemplate group get no rows from the SQL steps.
				if (!"nonetemplate".equals(key)) {
					Document devicedocument = null;
					try {
						// The group key is used directly as the file name under
						// Global.userdevice_path, so it must already include any extension.
						devicedocument = reader.read(new File(
								Global.userdevice_path + File.separator + key));
					} catch (Exception e) {
						logger.error("read XML " + key + ".xml error:" + e);
						throw e;
					}
					// For each user, the line, device-profile and end-user messages are built from
					// the shared parsed documents, with a new Line, DeviceProfile and EndUser
					// builder created around the same document each time.
					for (int i = 0; i < grouplist.size(); i++) {
						UserInfoVO userinfovo = grouplist.get(i);
						Line line = new Line(linedocument);
						String lineInformation = line.getMessage(userinfovo);
						DeviceProfile deviceprofile = new DeviceProfile(
								devicedocument);
						String deviceprofileInformation = deviceprofile
								.getMessage(userinfovo);
						EndUser enduser = new EndUser(userdocument);
						String userInformation = enduser.getMessage(userinfovo);
						// UpdateEndUser supplies the extension message that is kept for
						// lastUpdateEnduserExtention, plus a profiles message.
						UpdateEndUser updateenduser = new UpdateEndUser();
						String userExtensionInformation = updateenduser
								.getUpdateExtensionMessage(userinfovo);
						String userProfilesInformation = updateenduser
								.getUpdateProfilesMessage(userinfovo);

						UserAndDeviceprofileInformaction information = new UserAndDeviceprofileInformaction();
						information
								.setDeviceprofileInformation(deviceprofileInformation);
						information.setUserInformation(userInformation);
						information.setLineInformation(lineInformation);
						information
								.setUserExtensionInformation(userExtensionInformation);
						information
								.setUserProfilesInformation(userProfilesInformation);
						information.setCUCM(true);
						information.setModifyUser(false);

						// The template and profile names are trimmed and upper-cased because
						// phoneTemplateMap and typemodelAndTypeproduct are keyed by upper-cased
						// names, and addDevice looks these two values up there.
						userinfovo
								.setPhoneTemplate(deviceprofile
										.getPhoneTemplateName().trim()
										.toUpperCase());
						userinfovo.setUdpname(deviceprofile.getUdpName().trim()
								.toUpperCase());
						// Adds to the instance-wide list without clearing it, so calling this
						// method twice on one instance processes the earlier users again.
						userList.add(userinfovo);
						userExtensionInformationList
								.add(userExtensionInformation);
					}

				} else {
					for (int i = 0; i < grouplist.size(); i++) {
						UserInfoVO userinfovo = grouplist.get(i);
						EndUser enduser = new EndUser(userdocument);
						String userInformation = enduser.getMessage(userinfovo);
						UserAndDeviceprofileInformaction ingormation = new UserAndDeviceprofileInformaction();
						ingormation.setUserInformation(userInformation);
					}
				}
			}
			// Starts the SQL work on a new thread and returns true at once; completion is visible
			// only when processnum in Performance.hashtable reaches 100.
			new Thread(new AddUser(jTextArea1, jProgressBar1)).start();
		} catch (Exception e) {
			if (e instanceof HttpConnectionException) {
				logger.error("NetWork Disconnectioned");
				jTextArea1.append("NetWork Disconnectioned" + "\n");
				throw e;
			} else {
				logger.error(e.getMessage());
				jTextArea1.append(e.getMessage() + "\n");
				throw e;
			}
		}
		return true;
	}

	/**
	 * Inserts in dependency order. End users go first, then newUserMap is reloaded to learn their
	 * database pkids; lines follow and allLineMap is reloaded; devices come next, using the user
	 * pkids, and allDeviceMap is reloaded; the map tables, which need pkids from both sides, come
	 * last. A failing step is only logged and later steps still run. The method returns true in
	 * every case, and with an empty userList nothing is sent.
	 */
	private boolean addUserBySql(JTextArea jTextArea, JProgressBar jProgressBar) {
		if (userList.size() > 0) {
			prapreareAdd();
			if (!addEnduser())
				logger.error("add enduser fail");
			setAllNewUserMap();
			if (!addLine())
				logger.error("add line fail");
			setAllLineMap();
			if (!addDevice())
				logger.error("add device fail");
			setAllDeviceMap();
			if (!addDeviceLineMap())
				logger.error("add devicelinemap fail");
			if (!addUserDeviceMap())
				logger.error("add userdevicemap fail");

			if (!addEndUserDirGroupMap())
				logger.error("add groupmap  fail");
			// Per-user extension updates go last, after every SQL batch has been sent.
			lastUpdateEnduserExtention();
		}
		return true;
	}

	/**
	 * Same chain as addUserBySql but without deleting or inserting end users. The users must
	 * already exist with status 1; otherwise setAllNewUserMap misses them and addDevice and
	 * addUserDeviceMap skip them.
	 */
	private boolean modifyUserBySql(JTextArea jTextArea, JProgressBar jProgressBar) {
		if (userList.size() > 0) {
			prapreareModify();
			setAllNewUserMap();
			if (!addLine())
				logger.error("add line fail");
			setAllLineMap();
			if (!addDevice())
				logger.error("add device fail");
			setAllDeviceMap();
			if (!addDeviceLineMap())
				logger.error("add devicelinemap fail");
			if (!addUserDeviceMap())
				logger.error("add userdevicemap fail");
			lastUpdateEnduserExtention();
		}
		return true;
	}

	// Makes a value safe inside a quoted SQL literal embedded in the AXL XML body
	private static String sqlValue(String value) {
		if (value == null)
			return null;
		// Escapes the XML special characters, because the SQL text sits inside the sql element of
		// the SOAP body, and doubles single quotes, which is how SQL writes a quote inside a
		// literal; for example O'Brien & Co becomes O''Brien &amp; Co. A null value stays null and
		// concatenates into the SQL as the text null.
		return value.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("'", "''");
	}

	/**
	 * Links each collected user found in newUserMap to the directory group whose pkid
	 * setEnduserGroupName stored; users missing from newUserMap are skipped. It returns false at
	 * the first failed batch, so the later users stay unlinked.
	 */
	private boolean addEndUserDirGroupMap() {
		logger.info("addEndUserDirGroupMap()");
		boolean status = true;
		if (userList.size() > 0) {
			int mark = 0;
			StringBuffer sb = new StringBuffer();
			for (int j = 0; j < userList.size(); j++) {
				String userid = userList.get(j).getUserId();
				UserInfoVO db_userinfovo = newUserMap.get(userid);
				if (db_userinfovo == null)
					continue;
				String db_user_telephone = db_userinfovo.getDirectoryNumber();
				String userpkid = db_userinfovo.getPkid();
				String linepkid = allLineMap.get(db_user_telephone);
				if (!"".equals(userpkid) && !"".equals(linepkid)) {
					String one = "insert into  enduserdirgroupmap(fkenduser,fkdirgroup) values('"
							+ userpkid
							+ "',"
							+ "'"
							+ enduserGroupNamePkid
							+ "');";
					sb.append(one);
					// mark counts the statements already sent in this batch before the current
					// one, so the first send comes with the 52nd statement and later sends every
					// 50; with 120 users the batches hold 52, 50 and 18 statements.
					if (mark > 50) {
						status = sendMessage(sb.toString(), 1);
						mark = 0;
						sb.setLength(0);
						if (!status)
							return false;
					}
					mark++;
				}
			}
			if (sb.length() > 0) {
				status = sendMessage(sb.toString(), 1);
				if (!status)
					return false;
			}
		}
		return status;
	}

	/**
	 * Sends each stored extension message through this class's own socket sender, which also adds
	 * one progress unit per message; a lost connection is printed and the next message is still
	 * tried.
	 */
	private void lastUpdateEnduserExtention() {
		Iterator<String> inte = userExtensionInformationList.iterator();
		while (inte.hasNext()) {
			try {
				sendAxlmessage(inte.next());
			} catch (HttpConnectionException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Makes each collected user's device profile that user's default profile. The device pkid
	 * comes from allDeviceMap by profile name and is empty when the profile is missing, which
	 * skips the row. A failed batch does not stop the loop, and the returned status reflects only
	 * the last batch sent.
	 */
	private boolean addUserDeviceMap() {
		logger.info("addUserDeviceMap");
		boolean status = true;
		if (userList.size() > 0) {
			int mark = 0;
			StringBuffer sb = new StringBuffer();
			for (int j = 0; j < userList.size(); j++) {
				String userid = userList.get(j).getUserId();
				UserInfoVO db_userinfovo = newUserMap.get(userid);
				if (db_userinfovo == null)
					continue;
				String userpkid = db_userinfovo.getPkid().trim();
				String deviceProfileName = userList.get(j)
						.getDeviceProfileName();
				String devicepkid = allDeviceMap.containsKey(deviceProfileName) ? allDeviceMap.get(deviceProfileName).trim() : "";
				if (!"".equals(userpkid) && !"".equals(devicepkid)) {
					String one = "insert into enduserdevicemap(fkenduser,fkdevice,defaultprofile,tkuserassociation) values('"
							+ userpkid
							+ "',"
							+ "'"
							+ devicepkid
							+ "',"
							+ "'t',"
							+ "'5');";
					sb.append(one);
					if (mark > 50) {
						status = sendMessage(sb.toString(), 1);
						mark = 0;
						sb.setLength(0);
					}
					mark++;
				}
			}
			if (sb.length() > 0)
				status = sendMessage(sb.toString(), 1);
		}
		return status;
	}

	// device profile name -> pkid
	private Map<String, String> allDeviceMap = new HashMap<String, String>();

	// get all device

	private void setAllDeviceMap() {
		// Reloads allDeviceMap with every tkclass 254 device, the class addDevice inserts, so it
		// must run after addDevice for the new pkids to be found. Entries are added without
		// clearing, and a later row with the same name replaces the earlier pkid.
		logger.info("setAllDevicemap");
		String sAXLRequest = "";
		String authorization = cucm_userid + ":" + cucm_password;
		sAXLRequest += "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		sAXLRequest += "<sql>select pkid,name deviceprofilename from device where tkclass = '254'</sql>";
		sAXLRequest += "</axl:executeSQLQuery>";

		String response = "";
		try {
			response = SendAxlMessage.sendmessage(authorization, cucm_ip,
					cucm_port, sAXLRequest);
			// The raw reply includes the HTTP status line and headers, so everything before the
			// XML declaration is cut off. The ns prefix and its namespace declaration are then
			// removed so the XPath below can name the AXL elements without a prefix.
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);
			response = response.replace(
					" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			e.printStackTrace();
		}
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			@SuppressWarnings("unchecked")
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					// Each row is reparsed as its own document so that //pkid and
					// //deviceprofilename find the fields of this row and not the first match in
					// the whole reply.
					Document innerdocument = DocumentHelper.parseText(parentnode
							.asXML());
					String pkid = innerdocument.selectSingleNode("//pkid")
							.getText();
					String deviceprofilename = innerdocument.selectSingleNode(
							"//deviceprofilename").getText();
					allDeviceMap.put(deviceprofilename, pkid);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// get all line
	private Map<String, String> allLineMap = new HashMap<String, String>();

	/**
	 * Maps every directory number with tkpatternusage 2, the value addLine writes, to its numplan
	 * pkid; reloading after addLine lets the map-table steps find the new lines by their number
	 * text.
	 */
	private void setAllLineMap() {
		logger.info("setAlllineMap");
		String sAXLRequest = "";
		String authorization = cucm_userid + ":" + cucm_password;
		sAXLRequest += "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		sAXLRequest += "<sql>select pkid,dnorpattern telephonenum from numplan where tkpatternusage = '2'</sql>";
		sAXLRequest += "</axl:executeSQLQuery>";

		String response = "";
		try {
			response = SendAxlMessage.sendmessage(authorization, cucm_ip,
					cucm_port, sAXLRequest);
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);
			response = response.replace(
					" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			e.printStackTrace();
		}
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			@SuppressWarnings("unchecked")
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode
							.asXML());
					String pkid = innerdocument.selectSingleNode("//pkid")
							.getText();
					String telephonenum = innerdocument.selectSingleNode(
							"//telephonenum").getText();
					allLineMap.put(telephonenum, pkid);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Attaches each user's line to that user's device profile as line index 1, with the external
	 * phone as mask and the line label as both label and ASCII label. Both pkids must be found and
	 * non-empty, so the profile name and directory number must match the inserted rows exactly. A
	 * failed batch is logged with the last pair, but the loop continues.
	 */
	private boolean addDeviceLineMap() {
		logger.info("addDeviceLineMap");
		boolean status = true;
		if (userList.size() > 0) {
			int mark = 0;
			StringBuffer sb = new StringBuffer();
			for (int j = 0; j < userList.size(); j++) {
				String tel = userList.get(j).getDirectoryNumber();
				String linepkid = allLineMap.get(tel);

				String deviceprofilename = userList.get(j)
						.getDeviceProfileName();
				String devicepkid = allDeviceMap.get(deviceprofilename);
				if (devicepkid != null && linepkid != null && !"".equals(devicepkid) && !"".equals(linepkid)) {
					String one = "insert into devicenumplanmap(fkdevice,fknumplan,numplanindex,e164mask,label,labelascii) values('"
							+ devicepkid
							+ "',"
							+ "'"
							+ linepkid
							+ "',"
							+ "'1',"
							+ "'"
							+ sqlValue(userList.get(j).getExternalPhone())
							+ "',"
							+ "'"
							+ sqlValue(userList.get(j).getLineTextLable())
							+ "',"
							+ "'"
							+ sqlValue(userList.get(j).getLineTextLable()) + "'" + ");";
					sb.append(one);
					if (mark > 50) {
						status = sendMessage(sb.toString(), 1);
						mark = 0;
						sb.setLength(0);
						if (!status) {
							logger.error(linepkid + "---" + devicepkid + "---"
									+ deviceprofilename);
						}
					}
					mark++;
				}
			}
			if (sb.length() > 0)
				status = sendMessage(sb.toString(), 1);
		}
		return status;
	}

	/**
	 * Inserts one device profile row for each collected user whose userid is in newUserMap, tied
	 * through fkenduser to that user's database pkid. The template entry, stored as pkid,tkmodel,
	 * supplies fkphonetemplate from its first part. The product entry, stored as
	 * tkproduct,tkmodel, supplies both codes; for example an entry 123,456 gives tkproduct 123 and
	 * tkmodel 456.
	 */
	private boolean addDevice() {
		boolean status = true;
		if (userList.size() > 0) {
			int mark = 0;
			StringBuffer sb = new StringBuffer();
			for (int j = 0; j < userList.size(); j++) {
				String vo_userid = userList.get(j).getUserId();
				if (vo_userid != null && newUserMap.get(vo_userid) != null) {
					UserInfoVO db_uservo = newUserMap.get(vo_userid);
					db_uservo.setDeviceProfileName(userList.get(j)
							.getDeviceProfileName());
					String fkPhoneTemplate = "";
					String tkmodel = "";
					String tkproduct = "";
					if (phoneTemplateMap != null && userList.get(j) != null) {
						String[] pkidAndModel = phoneTemplateMap.get(
								userList.get(j).getPhoneTemplate()).split(",");
						fkPhoneTemplate = pkidAndModel[0];
					}
					if (typemodelAndTypeproduct != null && userList.get(j) != null) {
						String[] productAndmodel = typemodelAndTypeproduct
								.get(userList.get(j).getUdpname()).split(",");
						tkproduct = productAndmodel[0];
						tkmodel = productAndmodel[1];
					}
					// A row is written only when both lookups gave a value; tkclass 254 here is
					// the class that setAllDeviceMap and the delete methods select on.
					if(!"".equals(tkproduct) && !"".equals(fkPhoneTemplate)){
						String one = "insert into device(name,description,tkmodel,tkdeviceprofile,tkproduct,fkphonetemplate,tkdeviceprotocol,tkclass,fkenduser)"
								+ " values('"
								+ sqlValue(userList.get(j).getDeviceProfileName())
								+ "',"
								+ "'"
								+ sqlValue(userList.get(j).getDescription())
								+ "',"
								+ "'"
								+ tkmodel
								+ "',"
								+ "'1',"
								+ "'"
								+ tkproduct
								+ "',"
								+ "'"
								+ fkPhoneTemplate
								+ "',"
								+ "'0',"
								+ "'254',"
								+ "'"
								+ db_uservo.getPkid() + "');";
						sb.append(one);
						// Device inserts go in smaller batches, 22 first and then 20 each, and
						// each send counts 3 progress units, matching the weight 3 in
						// excuteNumSum.
						if (mark > 20) {
							status = sendMessage(sb.toString(), 3);
							mark = 0;
							sb.setLength(0);
						}
						mark++;
					}
				}
			}
			if (sb.length() > 0)
				status = sendMessage(sb.toString(), 3);
		}
		return status;
	}

	/**
	 * Runs once before the inserts. It removes rows that would collide with the new ones, then
	 * fills the lookup maps and pkids that the insert steps read. An exception stops the remaining
	 * steps but is only printed, and processnum is set to 1 in every case to show that work has
	 * started.
	 */
	private void prapreareAdd() {

		try {
			int usernum = Performance.usernum;
			// Expected number of progress units for the whole run, summed from per-table terms
			// scaled by Performance.usernum; for 10 users this is 20*2 + 50*2 + 50*3 + 20*3 + 1000
			// = 1350.
			excuteNumSum = ((usernum * 100) / 50) * 2 + ((usernum * 100) / 20)
					* 2 + ((usernum * 100) / 20) * 3 + ((usernum * 100) / 50)
					* 3 + usernum * 100;
			// The deletes by userid, directory number and profile name run before the lookups, so
			// the later reloads see the tables without the old rows.
			deleteSpareUser();
			deleteLine();
			deleteDevice();
			setDefaultRoutePartitionID();
			setAllLineCss();
			setAllPhoneTemplateForDeviceDB();
			setAllTypemodeAndTypeproductDB();
			setEnduserGroupName();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Performance.hashtable.put("processnum", 1);
		}
	}

	/**
	 * Modify skips the deletes and only loads the lookups before the insert chain.
	 */
	private void prapreareModify() {

		try {
			int usernum = Performance.usernum;
			// Same estimate with the weights moved around; for 10 users this is 20 + 150 + 100 +
			// 60 + 1000 = 1330.
			excuteNumSum = ((usernum * 100) / 50) * 1 + ((usernum * 100) / 20)
					* 3 + ((usernum * 100) / 20) * 2 + ((usernum * 100) / 50)
					* 3 + usernum * 100;
			setDefaultRoutePartitionID();
			setAllLineCss();
			setAllPhoneTemplateForDeviceDB();
			setAllTypemodeAndTypeproductDB();
			setEnduserGroupName();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Performance.hashtable.put("processnum", 1);
		}
	}

	/**
	 * pkid of the directory group named Standard CCM End Users; if several rows match, the last
	 * one read wins, and it stays empty when none match.
	 */
	private String enduserGroupNamePkid = "";

	private void setEnduserGroupName() {
		logger.info("search specal group name");
		String sAXLRequest = "";
		String authorization = cucm_userid + ":" + cucm_password;
		sAXLRequest += "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		sAXLRequest += "<sql>select pkid from dirgroup where name = 'Standard CCM End Users'</sql>";
		sAXLRequest += "</axl:executeSQLQuery>";

		String response = "";
		try {
			response = SendAxlMessage.sendmessage(authorization, cucm_ip,
					cucm_port, sAXLRequest);
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);
			response = response.replace(
					" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			e.printStackTrace();
		}
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			@SuppressWarnings("unchecked")
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode
							.asXML());
					String pkid = innerdocument.selectSingleNode("//pkid")
							.getText();
					enduserGroupNamePkid = pkid;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Queues one delete per collected device profile name, limited to tkclass 254 so other devices
	 * with the same name remain, and sends in batches of 502 and then 500; send results are not
	 * checked.
	 */
	private void deleteDevice() {
		logger.info("delete device by excel file.");
		StringBuffer sb = new StringBuffer();
		int mark = 0;
		for (int i = 0; i < userList.size(); i++) {
			UserInfoVO user = userList.get(i);
			String alertingName = "";
			if (CCTUtil.isEmptyStr(user.getFirstName())
					&& CCTUtil.isEmptyStr(user.getLastName())) {
				alertingName = user.getUserId();
			} else {
				alertingName = user.getFirstName() + " " + user.getLastName();
			}
			String linecssPkid = "";
			if (lineCssMap != null)
				linecssPkid = lineCssMap.get(user.getLineCss());

			String one = "delete from device where name = '"
					+ sqlValue(userList.get(i).getDeviceProfileName())
					+ "' and tkclass='254';";
			sb.append(one);
			if (mark > 500) {
				sendMessage(sb.toString(), 1);
				mark = 0;
				sb.setLength(0);
			}
			mark++;
		}
		if (sb.length() > 0)
			sendMessage(sb.toString(), 1);
	}

	/**
	 * Upper-cased product name mapped to tkproduct,tkmodel; addDevice reads it with each user's
	 * udpname.
	 */
	private Map<String, String> typemodelAndTypeproduct = new HashMap<String, String>();

	private void setAllTypemodeAndTypeproductDB() {
		logger.info("get all tkmodel and tkproduct");
		String authorization = cucm_userid + ":" + cucm_password;
		String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		// Only products matching this name pattern and the SEP[mac] device name string are loaded,
		// so a udpname outside that set has no entry.
		axlmessage += "<sql>select enum tkproduct,tkmodel,name from typeproduct where name like 'Cisco %' and devicenamestring='SEP[mac]'</sql>";
		axlmessage += "</axl:executeSQLQuery>";

		String response = "";
		try {
			response = SendAxlMessage.sendmessage(authorization, cucm_ip,
					cucm_port, axlmessage);
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);
			response = response.replace(
					" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			e.printStackTrace();
		}
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			@SuppressWarnings("unchecked")
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode
							.asXML());
					String tkproduct = innerdocument.selectSingleNode(
							"//tkproduct").getText();
					String name = innerdocument.selectSingleNode("//name")
							.getText().trim().toUpperCase();
					String tkmodel = innerdocument.selectSingleNode("//tkmodel")
							.getText().trim().toUpperCase();
					// Name and tkmodel are trimmed and upper-cased so the key matches the
					// upper-cased udpname set on each user.
					typemodelAndTypeproduct.put(name, tkproduct + "," + tkmodel);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Upper-cased template name mapped to pkid,tkmodel; addDevice uses only the pkid part.
	 */
	private Map<String, String> phoneTemplateMap = new HashMap<String, String>();

	private void setAllPhoneTemplateForDeviceDB() {
		logger.info("get all phonetemplate for device");
		String authorization = cucm_userid + ":" + cucm_password;
		String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		// Only templates whose names start with Standard followed by the 69, 79, 89 or 99 prefixes
		// are loaded, so any other template named in a profile file has no entry.
		axlmessage += "<sql>select name,pkid,tkmodel from phonetemplate " +
						"where name like 'Standard 69%' or name like 'Standard 79%' or name like 'Standard 89%' or name like 'Standard 99%'" +
						"</sql>";
		axlmessage += "</axl:executeSQLQuery>";

		String response = "";
		try {
			response = SendAxlMessage.sendmessage(authorization, cucm_ip,
					cucm_port, axlmessage);
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);
			response = response.replace(
					" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			e.printStackTrace();
		}
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			@SuppressWarnings("unchecked")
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
							.getText().trim().toUpperCase();
					String tkmodel = innerdocument.selectSingleNode("//tkmodel")
							.getText().trim().toUpperCase();
					phoneTemplateMap.put(name, pkid + "," + tkmodel);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Queues one delete per collected directory number, whatever its partition, in batches of 502
	 * and then 500.
	 */
	private void deleteLine() {
		logger.info("delete line by excel file.");
		StringBuffer sb = new StringBuffer();
		int mark = 0;
		for (int i = 0; i < userList.size(); i++) {
			UserInfoVO user = userList.get(i);
			String alertingName = "";
			if (CCTUtil.isEmptyStr(user.getFirstName())
					&& CCTUtil.isEmptyStr(user.getLastName())) {
				alertingName = user.getUserId();
			} else {
				alertingName = user.getFirstName() + " " + user.getLastName();
			}
			String linecssPkid = "";
			if (lineCssMap != null)
				linecssPkid = lineCssMap.get(user.getLineCss());

			String one = "delete from numplan where dnorpattern = '"
					+ sqlValue(userList.get(i).getDirectoryNumber()) + "';";
			sb.append(one);
			if (mark > 500) {
				sendMessage(sb.toString(), 1);
				mark = 0;
				sb.setLength(0);
			}

			mark++;
		}
		if (sb.length() > 0)
			sendMessage(sb.toString(), 1);
	}

	/**
	 * Removes existing end users with the same userids before addEnduser inserts them again, using
	 * the same batching.
	 */
	private void deleteSpareUser() {
		logger.info("delete user by excel file.");
		StringBuffer sb = new StringBuffer();
		int mark = 0;
		for (int i = 0; i < userList.size(); i++) {
			UserInfoVO user = userList.get(i);
			String alertingName = "";
			if (CCTUtil.isEmptyStr(user.getFirstName())
					&& CCTUtil.isEmptyStr(user.getLastName())) {
				alertingName = user.getUserId();
			} else {
				alertingName = user.getFirstName() + " " + user.getLastName();
			}
			String linecssPkid = "";
			if (lineCssMap != null)
				linecssPkid = lineCssMap.get(user.getLineCss());

			String one = "delete from enduser where userid = '"
					+ sqlValue(userList.get(i).getUserId()) + "';";
			sb.append(one);
			if (mark > 500) {
				sendMessage(sb.toString(), 1);
				mark = 0;
				sb.setLength(0);
			}
			mark++;
		}
		if (sb.length() > 0)
			sendMessage(sb.toString(), 1);
	}

	/**
	 * userid mapped to a record holding the pkid, userid and telephone number as stored in the
	 * database; setAllNewUserMap reloads it.
	 */
	private Map<String, UserInfoVO> newUserMap = new HashMap<String, UserInfoVO>();

	/**
	 * Loads active users (status 1) whose tkuserprofile is not 3. It leaves out users linked
	 * through endusernumplanmap to a line that has a shared-line calling search space. Entries are
	 * added without clearing, so a userid seen twice keeps the last row.
	 */
	private void setAllNewUserMap() {
		logger.info("get all lastest users");
		String authorization = cucm_userid + ":" + cucm_password;
		String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<sql>select pkid,userid,telephonenumber from enduser where status = '1' and tkuserprofile!='3' and pkid not in (select eu.pkid from numplan b,callingsearchspace c,enduser eu,endusernumplanmap enmap where c.pkid=b.fkcallingsearchspace_sharedlineappear and enmap.fkEnduser=eu.pkid and enmap.fknumplan = b.pkid and eu.status = '1')</sql>";
		axlmessage += "</axl:executeSQLQuery>";

		String response = "";
		try {
			response = SendAxlMessage.sendmessage(authorization, cucm_ip,
					cucm_port, axlmessage);
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);
			response = response.replace(
					" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			e.printStackTrace();
		}
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			@SuppressWarnings("unchecked")
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					UserInfoVO user = new UserInfoVO();
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode
							.asXML());
					String pkid = innerdocument.selectSingleNode("//pkid")
							.getText();
					String userId = innerdocument.selectSingleNode("//userid")
							.getText();
					String telephonenumber = innerdocument.selectSingleNode(
							"//telephonenumber").getText();
					user.setPkid(pkid);
					user.setUserId(userId);
					user.setDirectoryNumber(telephonenumber);
					newUserMap.put(userId, user);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Map<String, String> relaLineMap = new HashMap<String, String>();

	private void setRelaLineUserMap() {
		String sAXLRequest = "";
		String authorization = cucm_userid + ":" + cucm_password;
		sAXLRequest += "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		sAXLRequest += "<sql>select b.pkid linepkid,b.dnorpattern phone,a.name partionname from routepartition a,numplan b where a.pkid=b.fkroutepartition</sql>";
		sAXLRequest += "</axl:executeSQLQuery>";

		String response = "";
		try {
			response = SendAxlMessage.sendmessage(authorization, cucm_ip,
					cucm_port, sAXLRequest);
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);
			response = response.replace(
					" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			e.printStackTrace();
		}
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			@SuppressWarnings("unchecked")
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode
							.asXML());
					String linepkid = innerdocument
							.selectSingleNode("//linepkid").getText();
					String phone = innerdocument.selectSingleNode("//phone")
							.getText();
					relaLineMap.put(phone, linepkid);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads the PAR_Base partition pkid from the raw reply through CCTUtil.getXmlValue; any
	 * failure is printed and leaves fkroutepartitionID unchanged.
	 */
	private void setDefaultRoutePartitionID() {
		logger.info("setDefaultRoutePartitionID()");
		try {
			String sAXLRequest = "";
			String authorization = cucm_userid + ":" + cucm_password;
			sAXLRequest += "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
			sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
			sAXLRequest += "sequence=\"12345\">";
			sAXLRequest += "<sql>select pkid  from routepartition where name='PAR_Base'</sql>";
			sAXLRequest += "</axl:executeSQLQuery>";
			String response = SendAxlMessage.sendmessage(authorization,
					cucm_ip, cucm_port, sAXLRequest);
			fkroutepartitionID = CCTUtil.getXmlValue(true, "pkid", response);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Calling search space name mapped to pkid; addLine uses it to fill
	 * fkcallingsearchspace_sharedlineappear on new lines.
	 */
	private Map<String, String> lineCssMap = new HashMap<String, String>();

	/**
	 * Loads every calling search space, keyed by its name exactly as stored, without trimming or
	 * upper-casing, so a user's line CSS must match exactly.
	 */
	private void setAllLineCss() {
		logger.info("get all line css from callingsearchspace");
		String sAXLRequest = "";
		String authorization = cucm_userid + ":" + cucm_password;
		sAXLRequest += "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		sAXLRequest += "<sql>select pkid,name from callingsearchspace</sql>";
		sAXLRequest += "</axl:executeSQLQuery>";

		String response = "";
		try {
			response = SendAxlMessage.sendmessage(authorization, cucm_ip,
					cucm_port, sAXLRequest);
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);
			response = response.replace(
					" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			e.printStackTrace();
		}
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			@SuppressWarnings("unchecked")
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode
							.asXML());
					String pkid = innerdocument.selectSingleNode("//pkid")
							.getText();
					String cssname = innerdocument.selectSingleNode("//name")
							.getText();
					lineCssMap.put(cssname, pkid);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Inserts one numplan row per user in the PAR_Base partition, with the line's calling search
	 * space, an alerting name and tkpatternusage 2. Batches hold 22 statements and then 20, each
	 * weighted 2 for progress, and the returned status is that of the last batch sent.
	 */
	private boolean addLine() {
		logger.info("add line");
		boolean status = true;
		StringBuffer sb = new StringBuffer();
		int mark = 0;
		for (int i = 0; i < userList.size(); i++) {
			UserInfoVO user = userList.get(i);
			// The alerting name is the first name, a space and the last name, or the userid when
			// both names are empty.
			String alertingName = "";
			if (CCTUtil.isEmptyStr(user.getFirstName())
					&& CCTUtil.isEmptyStr(user.getLastName())) {
				alertingName = user.getUserId();
			} else {
				alertingName = user.getFirstName() + " " + user.getLastName();
			}
			String linecssPkid = "";
			if (lineCssMap != null)
				linecssPkid = lineCssMap.get(user.getLineCss());
			if (!"".equals(linecssPkid)) {
				String one = "insert into  numplan(fkroutepartition,dnorpattern,fkcallingsearchspace_sharedlineappear,alertingname,alertingnameascii,tkpatternusage) values('"
						+ fkroutepartitionID
						+ "',"
						+ "'"
						+ sqlValue(user.getDirectoryNumber())
						+ "',"
						+ "'"
						+ linecssPkid
						+ "',"
						+ "'"
						+ sqlValue(alertingName)
						+ "',"
						+ "'"
						+ sqlValue(alertingName) + "',"+ "'2');";
				sb.append(one);
				if (mark > 20) {
					status = sendMessage(sb.toString(), 2);
					mark = 0;
					sb.setLength(0);
				}
				mark++;
			}
		}
		if (sb.length() > 0) {
			status = sendMessage(sb.toString(), 2);
		}
		return status;
	}

	private boolean addUserLineMap() {
		logger.info("insert endusernumplanmap");
		boolean status = true;
		if (userList.size() > 0) {
			int mark = 0;
			StringBuffer sb = new StringBuffer();
			for (int j = 0; j < userList.size(); j++) {
				String userid = userList.get(j).getUserId();
				UserInfoVO db_userinfovo = newUserMap.get(userid);
				String db_user_telephone = db_userinfovo.getDirectoryNumber();
				String userpkid = db_userinfovo.getPkid();
				String linepkid = allLineMap.get(db_user_telephone);
				if (!"".equals(userpkid) && !"".equals(linepkid)) {
					String one = "insert into  endusernumplanmap(fkenduser,fknumplan,tkdnusage) values('"
							+ userpkid
							+ "',"
							+ "'"
							+ linepkid
							+ "',"
							+ "'1');";
					sb.append(one);
					if (mark > 20) {
						status = sendMessage(sb.toString(), 1);
						mark = 0;
						sb.setLength(0);
						if (!status)
							return false;
					}
					mark++;
				}
			}
			if (sb.length() > 0) {
				status = sendMessage(sb.toString(), 1);
				if (!status)
					return false;
			}
		}
		return status;
	}

	/**
	 * Inserts one enduser row per collected user, with every text field passed through sqlValue,
	 * in batches of 52 and then 50.
	 */
	private boolean addEnduser() {
		logger.info("insert enduser");
		boolean status = true;
		StringBuffer sb = new StringBuffer();
		int mark = 0;
		for (int i = 0; i < userList.size(); i++) {
			UserInfoVO user = userList.get(i);
			String one = "insert into enduser(userid,firstname,lastname,mailid,middlename,department,manager,telephonenumber) values('"
					+ sqlValue(user.getUserId())
					+ "',"
					+ "'"
					+ sqlValue(user.getFirstName())
					+ "',"
					+ "'"
					+ sqlValue(user.getLastName())
					+ "',"
					+ "'"
					+ sqlValue(user.getMailId())
					+ "',"
					+ "'"
					+ sqlValue(user.getMiddleName())
					+ "',"
					+ "'"
					+ sqlValue(user.getDepartment())
					+ "',"
					+ "'"
					+ sqlValue(user.getManageId())
					+ "',"
					+ "'"
					+ sqlValue(user.getDirectoryNumber())
					+ "');"
					+ " ";
			sb.append(one);
			if (mark > 50) {
				// sendMessage is evaluated before the old status, so every batch is still sent
				// after a failure, while a single false keeps the result false.
				status = sendMessage(sb.toString(), 1) && status;
				mark = 0;
				sb.setLength(0);
			}
			mark++;
		}
		if (sb.length() > 0)
			status = sendMessage(sb.toString(), 1) && status;
		return status;
	}

	/**
	 * excuteNum counts the progress units sent so far and excuteNumSum the expected total set by
	 * the prepare methods; their ratio drives processnum.
	 */
	private int excuteNum = 0;
	private int excuteNumSum = 0;

	/**
	 * Wraps mes in an executeSQLUpdate request, so mes may hold several semicolon-separated
	 * statements. A reply whose raw text contains a 500 or 503 status counts as a failure and is
	 * followed by a one-second pause before false is returned. A lost connection also returns
	 * false instead of throwing.
	 */
	private boolean sendMessage(String mes, int numOfTime) {
		boolean status = true;
		String authorization = cucm_userid + ":" + cucm_password;
		String axlmessage = "<axl:executeSQLUpdate  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<sql>" + mes + "</sql>";
		axlmessage += "</axl:executeSQLUpdate>";
		try {
			String response = SendAxlMessage.sendmessage(authorization,
					cucm_ip, cucm_port, axlmessage);
			if (response.contains("HTTP/1.1 500")
					|| response.contains("HTTP/1.1 503")) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				status = false;
				logger.error("excute sql error in :" + mes);
			}
		} catch (HttpConnectionException e) {
			e.printStackTrace();
			status = false;
			logger.error(e);
		}
		// Progress is excuteNum times 10000 over excuteNumSum, capped at 99 and leaving 100 for
		// the worker thread's final update. With a total of 1350, 5 units give 37, while 27 units
		// give 200 and are capped to 99. Results of 0 and 1 are not published.
		excuteNum += numOfTime;
		if (excuteNumSum != 0) {
			int finished = (excuteNum * 10000 / excuteNumSum);
			if (finished > 1) {
				if (finished >= 100)
					finished = 99;
				Performance.hashtable.put("processnum", finished);
			}
		}
		return status;
	}

	/**
	 * Same grouping and template reading as doUserAndDeviceprofile, but builds the modify message
	 * in place of the add-time profiles message and builds no end-user insert. It hands the
	 * collected users to a ModifyUser thread and returns true before the SQL work finishes.
	 */
	public Boolean modifyUserAndDeviceprofile(List<UserInfoVO> list,
			JProgressBar jProgressBar1, JTextArea jTextArea1) throws Exception {
		logger.info("start update user");
		Map<String, List<UserInfoVO>> group = new HashMap<String, List<UserInfoVO>>();
		try {
			if (list != null && list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					UserInfoVO vo = list.get(i);

					String devicename = vo.getDeviceProfile();

					if (CCTUtil.isEmptyStr(devicename))
						devicename = "nonetemplate";
					if (group.containsKey(devicename)) {
						group.get(devicename).add(vo);
					} else {
						List<UserInfoVO> innerlist = new ArrayList<UserInfoVO>();
						innerlist.add(vo);
						group.put(devicename, innerlist);
					}
				}
			}

			SAXReader reader = new SAXReader();
			Document userdocument = null;
			Document linedocument = null;
			try {
				userdocument = reader.read(new File(Global.endUser_path
						+ File.separator + "endUser.xml"));
			} catch (Exception e) {
				logger.error("read XML endUser.xml error:" + e);
				throw e;
			}
			try {
				linedocument = reader.read(new File(Global.endUser_path
						+ File.separator + "Line.xml"));
			} catch (Exception e) {
				logger.error("read XML Line.xml error:" + e);
				throw e;
			}
			for (Object key : group.keySet()) {
				List<UserInfoVO> grouplist = group.get(key);
				if (!"nonetemplate".equals(key)) {
					Document devicedocument = null;
					try {
						devicedocument = reader.read(new File(
								Global.userdevice_path + File.separator + key));
					} catch (Exception e) {
						logger.error("read XML " + key + ".xml error:" + e);
						throw e;
					}
					for (int i = 0; i < grouplist.size(); i++) {
						UserInfoVO userinfovo = grouplist.get(i);
						Line line = new Line(linedocument);
						String lineInformation = line.getMessage(userinfovo);
						DeviceProfile deviceprofile = new DeviceProfile(
								devicedocument);
						String deviceprofileInformation = deviceprofile
								.getMessage(userinfovo);
						UpdateEndUser updateenduser = new UpdateEndUser();
						String userExtensionInformation = updateenduser
								.getUpdateExtensionMessage(userinfovo);
						String userExtensionandProfilesInformation = updateenduser
								.getModifyEnduserMessage(userinfovo);

						UserAndDeviceprofileInformaction information = new UserAndDeviceprofileInformaction();
						information
								.setDeviceprofileInformation(deviceprofileInformation);
						information.setLineInformation(lineInformation);
						information
								.setUserExtensionInformation(userExtensionInformation);
						information
								.setUserProfilesInformation(userExtensionandProfilesInformation);
						information.setCUCM(true);
						information.setModifyUser(true);
						userinfovo
								.setPhoneTemplate(deviceprofile
										.getPhoneTemplateName().trim()
										.toUpperCase());
						userinfovo.setUdpname(deviceprofile.getUdpName().trim()
								.toUpperCase());
						userList.add(userinfovo);
						userExtensionInformationList
								.add(userExtensionInformation);

					}

				} else {
					for (int i = 0; i < grouplist.size(); i++) {
						UserInfoVO userinfovo = grouplist.get(i);
						EndUser enduser = new EndUser(userdocument);
						String userInformation = enduser.getMessage(userinfovo);
						UserAndDeviceprofileInformaction information = new UserAndDeviceprofileInformaction();
						information.setUserInformation(userInformation);
					}
				}
			}
			new Thread(new ModifyUser(jTextArea1, jProgressBar1)).start();
		} catch (Exception e) {
			if (e instanceof HttpConnectionException) {
				logger.error("NetWork Disconnectioned");
				jTextArea1.append("NetWork Disconnectioned" + "\n");
				throw e;
			} else {
				logger.error(e.getMessage());
				jTextArea1.append(e.getMessage() + "\n");
				throw e;
			}
		}
		return true;
	}

	/**
	 * Deletes all end users and all tkclass 254 devices in rowid chunks. The count is rounded up
	 * to thousands, so 2500 users give (2500 + 999) / 1000 = 3 rounds. Round i reads the rowids of
	 * the first i*1000 rows in rowid order and adds a delete of rows up to the value getXmlValue
	 * returns. All deletes are collected first and sent in one executeSQLUpdate.
	 */
	public boolean truncate() throws HttpConnectionException {
		String sAXLRequest = "";
		String authorization = cucm_userid + ":" + cucm_password;
		String deletSQL = "";
		try {
			sAXLRequest += "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
			sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
			sAXLRequest += "sequence=\"12345\">";
			sAXLRequest += "<sql>select count(*)  from enduser</sql>";
			sAXLRequest += "</axl:executeSQLQuery>";
			String response = "";
			response = SendAxlMessage.sendmessage(authorization, cucm_ip,
					cucm_port, sAXLRequest);
			String count = CCTUtil.getXmlValue(true, "count", response);
			int order = ((Integer.parseInt(count)) + 999) / 1000;
			for (int i = 1; i <= order; i++) {
				sAXLRequest = "";
				sAXLRequest += "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
				sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
				sAXLRequest += "sequence=\"12345\">";
				sAXLRequest += "<sql>select first "
						+ (i * 1000)
						+ " rowid from enduser order by rowid</sql>";
				sAXLRequest += "</axl:executeSQLQuery>";
				response = SendAxlMessage.sendmessage(authorization, cucm_ip,
						cucm_port, sAXLRequest);
				String temp = CCTUtil.getXmlValue(false, "rowid", response);
				// The less-than sign is written as &lt; because the SQL travels inside XML.
				deletSQL += "delete from enduser where rowid &lt;=" + temp
						+ ";";

			}

			// 254 device
			sAXLRequest = "";
			sAXLRequest += "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
			sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
			sAXLRequest += "sequence=\"12345\">";
			sAXLRequest += "<sql>select count(*)  from device where tkclass='254'</sql>";
			sAXLRequest += "</axl:executeSQLQuery>";
			response = "";
			response = SendAxlMessage.sendmessage(authorization, cucm_ip,
					cucm_port, sAXLRequest);
			count = CCTUtil.getXmlValue(true, "count", response);
			order = ((Integer.parseInt(count)) + 999) / 1000;
			// Same rounds for tkclass 254 devices, with each delete also restricted to that class.
			for (int i = 1; i <= order; i++) {
				sAXLRequest = "";
				sAXLRequest += "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
				sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
				sAXLRequest += "sequence=\"12345\">";
				sAXLRequest += "<sql>select first "
						+ (i * 1000)
						+ " rowid from device where tkclass='254' order by rowid</sql>";
				sAXLRequest += "</axl:executeSQLQuery>";
				response = SendAxlMessage.sendmessage(authorization, cucm_ip,
						cucm_port, sAXLRequest);
				String temp = CCTUtil.getXmlValue(false, "rowid", response);
				deletSQL += "delete from device where rowid &lt;=" + temp
						+ " and tkclass='254' ;";

			}

			sAXLRequest = "";
			sAXLRequest += "<axl:executeSQLUpdate  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
			sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
			sAXLRequest += "sequence=\"12345\">";
			sAXLRequest += "<sql>" + deletSQL + "</sql>";
			sAXLRequest += "</axl:executeSQLUpdate>";
			response = SendAxlMessage.sendmessage(authorization, cucm_ip,
					cucm_port, sAXLRequest);
		} catch (Exception e) {
			if (e instanceof HttpConnectionException) {
				throw (HttpConnectionException) e;
			} else {
				logger.info("delete data error:" + e.getCause());
			}
		}
		return true;
	}

	/**
	 * Deletes numplan rows for the given directory numbers in requests of up to 50 statements,
	 * sending the last partial group at the final index, and pauses two seconds after each
	 * request; for 120 numbers the requests hold 50, 50 and 20. It returns false only for a null
	 * or empty list.
	 */
	public boolean deleteLine(List<UserInfoVO> list) throws HttpConnectionException {
		if (list != null && list.size() >= 1) {
			String temp = "";
			String sAXLRequest = "";
			int count = 0;
			for (int i = 0; i < list.size(); i++) {
				count++;
				temp += "delete   from numplan where dnorpattern='"
						+ sqlValue(list.get(i).getDirectoryNumber().trim()) + "';";
				if (count >= 50 || i >= list.size() - 1) {
					sAXLRequest = "";
					sAXLRequest += "<axl:executeSQLUpdate  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
					sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
					sAXLRequest += "sequence=\"12345\">";
					sAXLRequest += "<sql>" + temp + "</sql>";
					sAXLRequest += "</axl:executeSQLUpdate>";
					SendAxlMessage.sendmessage(sAXLRequest);
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					count = 0;
					temp = "";
				}
			}
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Sends one unconditional delete of the whole numplan table and returns without checking the
	 * reply.
	 */
	public boolean deleteAllLine() throws HttpConnectionException {
		String sAXLRequest = "";
		sAXLRequest += "<axl:executeSQLUpdate  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		sAXLRequest += "<sql>delete   from numplan</sql>";
		sAXLRequest += "</axl:executeSQLUpdate>";
		SendAxlMessage.sendmessage(sAXLRequest);
		return true;
	}

	/**
	 * After the bulk delete, polls the count every two seconds and returns only when the reply
	 * contains a zero count, so it does not return while rows remain.
	 */
	public boolean deleteEndUser() throws HttpConnectionException {
		String sAXLRequest = "";
		sAXLRequest += "<axl:executeSQLUpdate  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		sAXLRequest += "<sql>delete  from enduser</sql>";
		sAXLRequest += "</axl:executeSQLUpdate>";
		SendAxlMessage.sendmessage(sAXLRequest);
		while (true) {
			sAXLRequest = "";
			sAXLRequest += "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
			sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
			sAXLRequest += "sequence=\"12345\">";
			sAXLRequest += "<sql>select count(*)  from enduser</sql>";
			sAXLRequest += "</axl:executeSQLQuery>";
			String authorization = cucm_userid + ":" + cucm_password;
			String response = SendAxlMessage.sendmessage(authorization, cucm_ip,
					cucm_port, sAXLRequest);
			if (response.contains("<count>0</count>")) {
				return true;
			} else {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Same batching and pauses as deleteLine(List), keyed by the trimmed device profile name and
	 * limited to tkclass 254.
	 */
	public boolean deleteDeviceProfile(List<UserInfoVO> list) throws HttpConnectionException {
		if (list != null && list.size() >= 1) {
			String temp = "";
			String sAXLRequest = "";
			int count = 0;
			for (int i = 0; i < list.size(); i++) {
				count++;
				temp += "delete   from device where tkclass='254' and name= '"
						+ sqlValue(list.get(i).getDeviceProfileName().trim()) + "';";
				if (count >= 50 || i >= list.size() - 1) {
					sAXLRequest = "";
					sAXLRequest += "<axl:executeSQLUpdate  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
					sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
					sAXLRequest += "sequence=\"12345\">";
					sAXLRequest += "<sql>" + temp + "</sql>";
					sAXLRequest += "</axl:executeSQLUpdate>";
					SendAxlMessage.sendmessage(sAXLRequest);
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					count = 0;
					temp = "";
				}
			}
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Deletes all tkclass 254 devices, then polls like deleteEndUser until the count reaches zero.
	 */
	public boolean deleteAllDeviceProfile() throws HttpConnectionException {
		String sAXLRequest = "";
		sAXLRequest += "<axl:executeSQLUpdate  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		sAXLRequest += "<sql>delete   from device where tkclass='254'</sql>";
		sAXLRequest += "</axl:executeSQLUpdate>";
		SendAxlMessage.sendmessage(sAXLRequest);
		while (true) {
			sAXLRequest = "";
			sAXLRequest += "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
			sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
			sAXLRequest += "sequence=\"12345\">";
			sAXLRequest += "<sql>select count(*)  from device where tkclass='254'</sql>";
			sAXLRequest += "</axl:executeSQLQuery>";
			String authorization = cucm_userid + ":" + cucm_password;
			String response = SendAxlMessage.sendmessage(authorization, cucm_ip,
					cucm_port, sAXLRequest);
			if (response.contains("<count>0</count>")) {
				return true;
			} else {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public boolean deleteusertest() throws HttpConnectionException {
		String temp = "";
		String sAXLRequest = "";
		int count = 0;
		for (int i = 0; i < 100; i++) {
			count++;
			temp += "delete from enduser where userid='" + i + "';";
			if (count >= 50 || i >= 999) {
				sAXLRequest = "";
				sAXLRequest += "<axl:executeSQLUpdate  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
				sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
				sAXLRequest += "sequence=\"12345\">";
				sAXLRequest += "<sql>" + temp + "</sql>";
				sAXLRequest += "</axl:executeSQLUpdate>";
				SendAxlMessage.sendmessage(sAXLRequest);
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				count = 0;
				temp = "";
			}
		}

		return true;
	}

	/**
	 * Sends a small update and reports false only when the raw reply contains a 503 Service
	 * Unavailable status; a lost connection propagates as HttpConnectionException.
	 */
	public boolean getServiceavailable() throws HttpConnectionException {
		boolean status = true;

		String sAXLRequest = "";
		sAXLRequest += "<axl:executeSQLUpdate  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		sAXLRequest += "<sql>delete enduser where userid=''</sql>";
		sAXLRequest += "</axl:executeSQLUpdate>";

		String authorization = cucm_userid + ":" + cucm_password;
		String response = SendAxlMessage.sendmessage(authorization, cucm_ip,
				cucm_port, sAXLRequest);
		if (response.contains("HTTP/1.1 503 Service Unavailable"))
			status = false;
		return status;
	}

	/**
	 * Used for the per-user extension messages; the reply is discarded.
	 */
	private void sendAxlmessage(String axlmessage)
			throws HttpConnectionException {
		String authorization = cucm_userid + ":" + cucm_password;
		sendmessage(authorization, cucm_ip, cucm_port, axlmessage);
	}

	/**
	 * Writes a hand-built HTTP/1.0 POST with Basic authorization over an SSL socket, from a
	 * context initialised with MyTrustManager. It reads until the server closes the stream, so the
	 * returned string is the whole raw reply, status line and headers included. Any failure while
	 * connecting, writing or reading becomes an HttpConnectionException.
	 */
	private String sendmessage(String authorization, String ip, String port,
			String axlmessage) throws HttpConnectionException {
		String response = "";
		byte[] bArray = null;
		Socket socket = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;
		// Basic authorization carries userid:password in Base64.
		authorization = new BASE64Encoder().encode(authorization
				.getBytes());
		sAXLSOAPRequest = "POST /axl/ HTTP/1.0\r\n";
		// The Host header is fixed to localhost:8443, whatever ip and port are used to connect.
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: text/*\r\n";
		sAXLSOAPRequest += "Content-type: text/xml\r\n";
		sAXLSOAPRequest += "SOAPAction: \"CUCM:DB ver=8.5\"\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
		sAXLRequest += "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
		sAXLRequest += "<SOAP-ENV:Body>";
		sAXLRequest += axlmessage;
		sAXLRequest += " </SOAP-ENV:Body> </SOAP-ENV:Envelope>";

		// Content-length is the envelope's byte length in the platform default charset, the same
		// encoding used when the request is written.
		sAXLSOAPRequest += sAXLRequest.getBytes().length;
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;
		try {
			try {
				X509TrustManager xtm = new MyTrustManager();
				TrustManager[] mytm = { xtm };
				SSLContext ctx = SSLContext.getInstance("SSL");
				ctx.init(null, mytm, null);
				SSLSocketFactory sslFact = ctx
						.getSocketFactory();
				socket = (SSLSocket) sslFact.createSocket(ip,
						Integer.parseInt(port));
				in = socket.getInputStream();
				StringBuffer sb = new StringBuffer(2048);
				bArray = new byte[2048];
				int ch = 0;
				int sum = 0;
				out = socket.getOutputStream();
				out.write(sAXLSOAPRequest.getBytes());
				// An HTTP/1.0 server closes the connection after its reply, which ends this loop
				// at end of stream.
				while ((ch = in.read(bArray)) != -1) {
					sum += ch;
					sb.append(new String(bArray, 0, ch));
				}
				in.close();
				out.close();
				socket.close();
				response = sb.toString();
			} catch (Exception e) {
				logger.error("connect error ", e);
				throw new HttpConnectionException("Network  Disconnectioned");
			} finally {
				// Closing again in finally covers failures that happen before the normal close;
				// errors from that close are ignored.
				if (socket != null) {
					try {
						socket.close();
					} catch (Exception ce) {
					}
				}
			}
		} catch (Throwable e) {
			// connection failures are passed on to the caller
			if (e instanceof HttpConnectionException)
				throw (HttpConnectionException) e;
		}
		// Each message sent here counts one progress unit, using the same formula as sendMessage.
		excuteNum += 1;
		if (excuteNumSum != 0) {
			int finished = (excuteNum * 10000 / excuteNumSum);
			if (finished > 1) {
				if (finished >= 100)
					finished = 99;
				Performance.hashtable.put("processnum", finished);
			}
		}
		return response;
	}

	/**
	 * Worker for doUserAndDeviceprofile: runs the add chain, then sets processnum to 100 to mark
	 * the end for whoever polls Performance.hashtable. addUserBySql always returns true, so the
	 * final put is the one that runs.
	 */
	class AddUser implements Runnable {
		JTextArea jTextArea;
		JProgressBar jProgressBar;

		AddUser(JTextArea jTextArea1, JProgressBar jProgressBar1) {
			this.jTextArea = jTextArea1;
			this.jProgressBar = jProgressBar1;
		}

		public void run() {
			if (!addUserBySql(jTextArea, jProgressBar)) {
				Performance.hashtable.put("processnum", 100);
			}
			Performance.hashtable.put("processnum", 100);
		}
	}

	/**
	 * Worker for modifyUserAndDeviceprofile; it ends the same way, with processnum set to 100.
	 */
	class ModifyUser implements Runnable {
		JTextArea jTextArea;
		JProgressBar jProgressBar;

		ModifyUser(JTextArea jTextArea1, JProgressBar jProgressBar1) {
			this.jTextArea = jTextArea1;
			this.jProgressBar = jProgressBar1;
		}

		public void run() {
			if (!modifyUserBySql(jTextArea, jProgressBar)) {
				Performance.hashtable.put("processnum", 100);
			}
			Performance.hashtable.put("processnum", 100);
		}
	}
}
