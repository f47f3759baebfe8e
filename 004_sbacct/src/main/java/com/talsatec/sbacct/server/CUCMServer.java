package com.talsatec.sbacct.server;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.ConfigurationVO;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.newframe.Performance_New;
import com.talsatec.sbacct.server.useranddevice.DeviceProfile;
import com.talsatec.sbacct.server.useranddevice.EndUser;
import com.talsatec.sbacct.server.useranddevice.Line;
import com.talsatec.sbacct.server.useranddevice.UpdateEndUser;
import com.talsatec.sbacct.server.useranddevice.UserAndDeviceprofileInformaction;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.SystemUtil;
import com.talsatec.sbacct.vo.ObjectFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.PropertyConfigurator;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

/**
 * Fields written by an entry method on the caller's thread and then read by the worker need no
 * locking: Thread.start makes writes made before it visible to the started thread. Writes made by
 * the worker afterwards have no such guarantee toward other threads.
 */
public class CUCMServer {
	/**
	 * The JAXB context and factory are built by the two argument-taking constructors and passed
	 * only to ClearData and SynchronData in doServerAndSite. They stay null after the no-argument
	 * constructor.
	 */
	private javax.xml.bind.JAXBContext context = null;
	private com.talsatec.sbacct.vo.ObjectFactory factory = null;
	/**
	 * These settings are static, so each constructor overwrites them for every CUCMServer
	 * instance. Every AXL call below builds its "user:password" authorization string from
	 * cucm_userid and cucm_password at the moment of the call.
	 */
	public static String cucm_ip = null;
	public static String cucx_ip = null;
	public static String cucm_port = null;
	public static String cucm_userid = null;
	public static String cucm_password = null;
	public static String cucm_os_userid = null;
	public static String cucm_os_password = null;
	public static String cucx_os_userid = null;
	public static String cucx_os_password = null;
	/**
	 * doUserAndDeviceprofile and modifyUserAndDeviceprofile start these workers and return as soon
	 * as the thread is running. The outcome of the run is visible only through the logs and the
	 * "processnum" entry of the progress store.
	 */
	public Thread thread1 = null;
	public Thread thread2 = null;

	
	/**
	 * Rows queued for the worker. The grouping methods append to it and every SQL step walks it by
	 * index. modifyUserBySql swaps in a filtered copy before writing.
	 */
	private List<UserInfoVO> userList = new ArrayList<UserInfoVO>();//add user list
	/**
	 * Written as fkroutepartition on every new numplan row. setDefaultRoutePartitionID fills it.
	 * In the modify path an empty value stops the run with "mustConfigServer".
	 */
	private String fkroutepartitionID = "";
	/**
	 * Extension messages, one per queued row, appended in step with userList while rows are
	 * grouped. lastUpdateEnduserExtention sends them one by one in list order.
	 */
	private List<String> userExtensionInformationList = new ArrayList<String>();//update user list
	
	/**
	 * AddUser.run sets this to true and ModifyUser.run sets it to false. Most methods use it only
	 * to choose between nLogger and mLogger; sendMessage also uses it for its retry messages.
	 */
	private boolean isAdduser = true;
	/**
	 * Named log categories: mainlog for general events, modifyUser and newUser for the two worker
	 * paths, and TitlenewUser for the header line AddUser writes after reconfiguring log4j.
	 */
	private final static Log logger = LogFactory.getLog("mainlog");
	private final static Log mLogger = LogFactory.getLog("modifyUser");	
	private final static Log nLogger = LogFactory.getLog("newUser");
	private final static Log nTitleLogger = LogFactory.getLog("TitlenewUser");
	/**
	 * Leaves context and factory null and does not touch the static connection fields, which keep
	 * whatever an earlier constructor set.
	 */
	public CUCMServer(){
		
	}

	/**
	 * Sets only the four CM connection fields; the OS and second-server fields keep their previous
	 * values. JAXBContext.newInstance throws JAXBException if ObjectFactory cannot be bound.
	 */
	public CUCMServer(String ip,String port,String userid,String password) throws JAXBException {
		super();
		this.cucm_ip = ip;
		this.cucm_port = port;
		this.cucm_userid = userid;
		this.cucm_password = password;
		context = JAXBContext.newInstance(ObjectFactory.class);
		factory = new ObjectFactory(); 		
	}
	
	/**
	 * Copies every connection setting from configurationVO and fixes the port at "8443" whatever
	 * the configuration holds. Each value is logged except the passwords, which never reach the
	 * log.
	 */
	public CUCMServer(ConfigurationVO configurationVO) throws JAXBException {
		super();
		cucm_ip = configurationVO.getIpOrHostCM();
		logger.info("this.cucm_ip:" + cucm_ip);
		cucm_userid = configurationVO.getUserNameCM();
		logger.info("this.cucm_userid:" + cucm_userid);
		cucm_port = "8443";
		logger.info("this.cucm_port:" + cucm_port);
		cucm_password = configurationVO.getPassWordCM();
		logger.info("this.cucm_password:******");
		cucm_os_userid = configurationVO.getUserNameOSCM();
		logger.info("this.cucm_os_userid:" + cucm_os_userid);
		cucm_os_password = configurationVO.getPassWordOSCM();
		logger.info("this.cucm_os_userid:" + cucm_os_userid);
		cucx_ip = configurationVO.getIpOrHostOSCx();
		logger.info("this.cucx_ip:" + cucx_ip);
		cucx_os_userid = configurationVO.getUserNameOSCx();
		logger.info("this.cucx_os_userid:" + cucx_os_userid);
		cucx_os_password = configurationVO.getPassWordOSCx();
		logger.info("this.cucx_os_password:******");
		context = JAXBContext.newInstance(ObjectFactory.class);
		logger.info("this.context load finish");
		factory = new ObjectFactory(); 
		logger.info("this.context load factory");
	} 
	/**
	 * Runs a full clear-then-synchronise pass. It starts the ping monitor, raises the AXL write
	 * limit, clears existing data through ClearData, then pushes data and list through
	 * SynchronData. On success the bar is set to 100 and true is returned. Any exception is logged
	 * and rethrown; a HttpConnectionException also writes a notice to the text area first.
	 */
	public Boolean doServerAndSite(OverviewVO data,List<SiteVo> list,JProgressBar jProgressBar1,JTextArea jTextArea1) throws Exception{
		try{
			logger.info("start clear data");
			startTestNet(jProgressBar1,jTextArea1);
			setAxlMaxValue();
			ClearData cleandata = new ClearData(context,factory);
			// Global.isClearDate is true only while Clear runs. The finally block resets it, so a
			// failure partway through Clear cannot leave it set.
			Global.isClearDate = true;
			cleandata.Clear(data, list,jProgressBar1,jTextArea1);
			Global.isClearDate = false;
			
			logger.info("start update data");
			SynchronData synchrondata = new SynchronData(context,factory);
			synchrondata.add(data, list,jProgressBar1,jTextArea1);
			jProgressBar1.setValue(100);
		}catch(Exception e){
			if(e instanceof HttpConnectionException){
				logger.info("Network  Disconnectioned");
				jTextArea1.append("Network  Disconnectioned\n");
				throw e;
			}
			logger.info("error:", e);
			throw e;
			
		}finally{
			Global.isClearDate = false;
		}
		
		return true;
	}
	
	/**
	 * When true, the loaders return with empty maps and the add loops return false at their next
	 * row. A stop therefore lands between rows or batches, not in the middle of a request. The
	 * ping monitor also exits on this flag.
	 */
	public boolean performanceIsNotVisible = false;
	/**
	 * Prepares an add run. It loads existing userids, groups the rows by device profile file name,
	 * fills each row from its profile XML, queues it, then starts AddUser on thread1 and returns
	 * true without waiting. Rows with an empty device profile fall into "nonetemplate" and are
	 * never queued. Rows whose trimmed userid already exists on the server are skipped, so a
	 * repeated import adds only new users.
	 */
	public Boolean doUserAndDeviceprofile(List<UserInfoVO> list,JProgressBar jProgressBar1,JTextArea jTextArea1) throws Exception{
		setAllExcellUserID();
		// Grouping reads each profile XML once per group instead of once per row. For example,
		// rows A and B naming p.xml plus row C naming nothing give {p.xml:[A,B],
		// nonetemplate:[C]}.
		Map<String,List<UserInfoVO>>  group = new HashMap<String,List<UserInfoVO>>();
		try{
			if(list !=null && list.size() > 0){
				for(int i=0;i<list.size();i++){
					UserInfoVO vo = list.get(i);
					String devicename = vo.getDeviceProfile();
					if(CCTUtil.isEmptyStr(devicename)){
						devicename = "nonetemplate";
					}
					if(group.containsKey(devicename)){
						group.get(devicename).add(vo);
					}else{
						List<UserInfoVO>  innerlist = new ArrayList<UserInfoVO>();
						innerlist.add(vo);
						group.put(devicename, innerlist);
					}
				}
			}
			
			
			
			SAXReader reader = new SAXReader();
			
			// Only a Global.version starting with "10." fetches a user profile uuid, which
			// addEnduser writes into fkucuserprofile. On other versions the value stays empty and
			// the insert leaves that column out.
			String userprofileuuid = "";
			if(Global.version.startsWith("10.")){
				 userprofileuuid = getDefalutUserProfileUUID(cucm_ip,cucm_port,cucm_userid,cucm_password);
			}
			for(Object key:group.keySet()){
				List<UserInfoVO>  grouplist = group.get(key);
				if(!"nonetemplate".equals(key)){
					Document devicedocument = null;
					try{
						// The group key is used directly as the file name under
						// Global.userdevice_path. A read failure is logged and rethrown, which
						// aborts the call before any worker thread starts.
						devicedocument = reader.read(new File(Global.userdevice_path + File.separator+key));
					}catch(Exception e){
						logger.info("read XML "+key+".xml error:" + e);
						throw e;
					}
					for(int i=0;i<grouplist.size();i++){
						UserInfoVO userinfovo = grouplist.get(i);
						// useridList was filled by setAllExcellUserID at the top of this method.
						// getUserId() must be non-null here, or trim() throws and the whole call
						// fails.
						if(useridList.contains(userinfovo.getUserId().trim())){
							logger.info("-----Contain repeat item ! skip add operate !-----userid : " + userinfovo.getUserId());
						}else{
							// Each row gets its own DeviceProfile over the shared parsed document,
							// so all rows in a group read the same template values.
							DeviceProfile deviceprofile = new DeviceProfile(devicedocument);
							
							UpdateEndUser updateenduser = new UpdateEndUser();
							String userExtensionInformation = updateenduser.getUpdateExtensionMessage(userinfovo);
							// Template and profile names are trimmed and upper-cased to match the
							// upper-cased keys of phoneTemplateMap and typemodelAndTypeproduct.
							// Without that, addDevice would find no match and build no device for
							// the row.
							userinfovo.setPhoneTemplate(deviceprofile.getPhoneTemplateName().trim().toUpperCase());
							userinfovo.setUdpname(deviceprofile.getUdpName().trim().toUpperCase());
							userinfovo.setDeviceProfileInfo(deviceprofile);
							userinfovo.setMaxnumcalls(deviceprofile.getMaxNumcalls());
							userinfovo.setBusytryger(deviceprofile.getBusyTrigger());
							// An empty last name is replaced by the userid. For example, userid
							// "jdoe" with no last name gets last name "jdoe", which later feeds
							// the display fields in addDeviceLineMap.
							userinfovo.setLastName(CCTUtil.isEmptyStr(userinfovo.getLastName())?userinfovo.getUserId():userinfovo.getLastName());
							userinfovo.setUserprofileuuid(userprofileuuid);
							userList.add(userinfovo);
							userExtensionInformationList.add(userExtensionInformation);
						}
						

					}
				}
			}
			
			// From here the worker owns userList and the lookup maps. Later failures surface only
			// in the logs and the progress store, not to this caller.
			thread1 = new Thread(new AddUser(jTextArea1,jProgressBar1));
			thread1.start();
		}catch(Exception e){
			// Both kinds of failure are rethrown. They differ only in what is logged and written
			// to the text area.
			if(e instanceof HttpConnectionException){
				logger.info("NetWork Disconnectioned");
				jTextArea1.append("NetWork Disconnectioned\n");
				throw e;
			}
			logger.info(e.getMessage());
			jTextArea1.append(e.getMessage() + "\n");
			throw e;
		}
		return true;
	}
	

	/**
	 * Worker body for adds, ordered by foreign keys. enduser rows come first, then newUserMap is
	 * reloaded to learn their pkids. Lines are inserted and allLineMap reloaded, devices are
	 * inserted and allDeviceMap reloaded, and only then are devicenumplanmap, enduserdevicemap and
	 * devicenumplanmapendusermap written from those pkids. A failing step is only logged, so later
	 * steps still run with whatever rows exist. The method returns true whenever it returns
	 * normally.
	 */
	private boolean addUserBySql(JTextArea jTextArea,JProgressBar jProgressBar) throws HttpConnectionException {
		if(userList.size()>0){
			// Loads the lookup maps and sets excuteNumSum, the progress denominator. Its return
			// value is not looked at on this path.
			prapreareAdd(jTextArea);
			if(!addEnduser()){
				logger.info("add enduser fail");
			}
			// useridList is read only while rows are being grouped, so it is dropped once the
			// users are inserted.
			useridList = null;
			// The reload after the inserts is what puts the pkids of the users just created into
			// newUserMap.
			setAllNewUserMap();
			if(!addLine()){
				logger.info("add line fail");
			}
			setAllLineMap();
			if(!addDevice()){
				logger.info("add device fail");
			}
			setAllDeviceMap();
			if(!addDeviceLineMap()){
				logger.info("add devicelinemap fail");
			}
			if(!addUserDeviceMap()){
				logger.info("add userdevicemap fail");
			}
			// Sends the stored extension messages through sendAxlmessage. Each message counts as
			// one unit of progress.
			lastUpdateEnduserExtention(jTextArea, jProgressBar);
			// devicenumplanMap must be loaded after addDeviceLineMap so it contains the rows that
			// step just inserted; adddevicenumplanmapenusermap resolves its link rows through it.
			setAllDevicenumplanMap();
			adddevicenumplanmapenusermap();
		}
		return true;
	}
	/**
	 * Maps fkdevice to the devicenumplanmap pkid. When a device has several rows, the last one
	 * returned overwrites the earlier ones, so one pkid per device is kept.
	 */
	private Map<String,String> devicenumplanMap = null;
	/**
	 * The map is replaced before the abort check, so an aborted run leaves it empty rather than
	 * holding values from an earlier load.
	 */
	private void setAllDevicenumplanMap() throws HttpConnectionException{
		Log currentlog = null;
		if(isAdduser){
			currentlog = nLogger;
		}else{
			currentlog = mLogger;
		}
		devicenumplanMap = new HashMap<String,String>();
		if(performanceIsNotVisible){
			currentlog.info("have closed performance, break add !");
			return ;
		}
		String sAXLRequest = "";
		String authorization = cucm_userid + ":" + cucm_password;
		sAXLRequest = sAXLRequest + "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest = sAXLRequest + "sequence=\"12345\">";
		sAXLRequest = sAXLRequest + "<sql>select pkid,fkdevice from devicenumplanmap</sql>";
		sAXLRequest = sAXLRequest + "</axl:executeSQLQuery>";
		String response = "";
		
			response = SendAxlMessage.sendmessage(authorization,cucm_ip,cucm_port,sAXLRequest);
		
		// The raw response carries text ahead of the XML declaration; sendMessage checks that same
		// text for an HTTP status line. Everything before "<?" is therefore dropped. If the
		// response holds no "<?", substring(-1) throws StringIndexOutOfBoundsException, which is
		// outside the try and propagates.
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		// Removing the ns namespace declaration and prefix lets the XPath below name
		// executeSQLQueryResponse without a prefix; only soapenv stays bound. The same trimming
		// recurs in every query method of this class.
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if(nodes!=null && nodes.size()>0){
				for(int i=0;i<nodes.size();i++){
					Node parentnode=nodes.get(i);
					// Each row is parsed again as its own document, so "//pkid" finds that row's
					// field rather than the first pkid in the whole response.
					Document innerdocument= DocumentHelper.parseText(parentnode.asXML());
					
					String pkid = innerdocument.selectSingleNode("//pkid").getText();
					String fkdevice = innerdocument.selectSingleNode("//fkdevice").getText();
					devicenumplanMap.put(fkdevice, pkid);
				}
			}
		} catch (Exception e) {
			// Parse errors are logged and swallowed, so the map may be partly filled when this
			// method returns.
			currentlog.info(e.getMessage());
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Returns the devicenumplanmap pkids that already have a devicenumplanmapendusermap row,
	 * stored as map keys with empty values; the caller uses it to choose update over insert. It
	 * returns null rather than an empty map when the run has been aborted. The caller's loop
	 * checks the abort flag before it reads the result.
	 */
	private Map<String,String> getAllNotDeleteDevicelinemapendusermap() throws HttpConnectionException{
		Log currentlog = null;
		if(isAdduser){
			currentlog = nLogger;
		}else{
			currentlog = mLogger;
		}
		HashMap<String,String> allNotDeleteDevicelinemapendusermap = new HashMap<String,String>();
		if(performanceIsNotVisible){
			logger.info("have closed performance , break add !");
			return null;
		}
		String sAXLRequest = "";
		String authorization = cucm_userid + ":" + cucm_password;
		sAXLRequest = sAXLRequest + "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest = sAXLRequest + "sequence=\"12345\">";
		sAXLRequest = sAXLRequest + "<sql>select fkdevicenumplanmap from devicenumplanmapendusermap</sql>";
		sAXLRequest = sAXLRequest + "</axl:executeSQLQuery>";
		String response = "";
		
			response = SendAxlMessage.sendmessage(authorization,cucm_ip,cucm_port,sAXLRequest);
		
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if(nodes!=null && nodes.size()>0){
				for(int i=0;i<nodes.size();i++){
					Node parentnode=nodes.get(i);
					Document innerdocument= DocumentHelper.parseText(parentnode.asXML());
					
					String fkdevicenumplanmap = innerdocument.selectSingleNode("//fkdevicenumplanmap").getText();
					allNotDeleteDevicelinemapendusermap.put(fkdevicenumplanmap, "");
				}
				return allNotDeleteDevicelinemapendusermap;
			}
		} catch (Exception e) {
			currentlog.info(e.getMessage());
			e.printStackTrace();
		}
		return allNotDeleteDevicelinemapendusermap;
	}
	/**
	 * Links each queued user to its device's line row. The lookup chain is userid to newUserMap
	 * pkid, and device profile name to allDeviceMap pkid to devicenumplanMap pkid; a row missing
	 * any link is skipped without a log entry. Link rows that already exist are updated to the new
	 * user and missing ones are inserted, so rerunning adds no duplicates.
	 */
	private boolean adddevicenumplanmapenusermap() throws HttpConnectionException{
		Log currentlog = null;
		if(isAdduser){
			currentlog = nLogger;
		}else{
			currentlog = mLogger;
		}
		currentlog.info("insert devicenumplanmapendusermap");
		currentlog.info("importing, wait a moment ...");
		Map<String,String> allnotdeltemap = getAllNotDeleteDevicelinemapendusermap();
		boolean status = true;
		if(userList.size()>0){
			int mark = 0;
			StringBuffer sb = new StringBuffer();
			for(int j=0;j<userList.size();j++){
				if(performanceIsNotVisible){
					currentlog.info("have closed performance, break add !");
					return false;
				}
				String userid = userList.get(j).getUserId();
				UserInfoVO db_userinfovo = newUserMap.get(userid);
				if(db_userinfovo!=null){
					String userpkid = db_userinfovo.getPkid();
					String deviceProfileName = userList.get(j).getDeviceProfileName();
					if(allDeviceMap.get(deviceProfileName)!=null){
						String devicepkid = allDeviceMap.get(deviceProfileName).trim();
						if(!"".equals(userpkid)&&!"".equals(devicepkid)){
							// A device that has no devicenumplanmap row gets no link here. That
							// happens when addDeviceLineMap skipped it for a missing line pkid.
							String devicenumplanmappkid = devicenumplanMap.get(devicepkid);
							if(devicenumplanmappkid!=null){
								String one = "insert into devicenumplanmapendusermap(fkenduser,fkdevicenumplanmap) values('"+userpkid+"'," +
										"'"+devicenumplanmappkid+"');";
								String updateOne = "update devicenumplanmapendusermap set fkenduser='"+userpkid+"' where fkdevicenumplanmap='"+devicenumplanmappkid+"';";
								if(allnotdeltemap.containsKey(devicenumplanmappkid)){
									sb.append(updateOne);
								}else{
									sb.append(one);
								}
								// Statements are flushed once mark exceeds 50, and mark grows only
								// on appended rows. The first batch therefore carries 52
								// statements and later ones 51. status keeps only the result of
								// the latest flush.
								if(mark>50){
									status = sendMessage(sb.toString(),1);
									mark = 0;
									sb.setLength(0);
								}
								mark ++;
							}
							
						}

					}

				}

			}
			// Sends whatever remains after the loop. With 10 qualifying users only this final
			// flush runs.
			if(sb.length()>0){
				status = sendMessage(sb.toString(),1);
			}
				
		}
		return status;
	}
	/**
	 * Worker body for modifications. Queued users not found among active enduser rows are dropped
	 * and added to Performance_New.notfoundCUCMuser, on top of its current value. If that counter
	 * equals the queue size, the run returns false. The remaining steps mirror addUserBySql
	 * without the enduser insert, and the run stops with a message when no PAR_Base partition pkid
	 * was found.
	 */
	private boolean modifyUserBySql(JTextArea jTextArea,JProgressBar jProgressBar) throws HttpConnectionException {
		if(userList.size()>0){
			setAllNewUserMap();
			if(newUserMap == null){
				Performance_New.notfoundCUCMuser = userList.size();
				return false;
			}
			List<UserInfoVO> tempUserList = new ArrayList<UserInfoVO>();
			for(int i=0;i<userList.size();i++){
				UserInfoVO tempVo = userList.get(i);
				if(!newUserMap.containsKey(tempVo.getUserId())){
					Performance_New.notfoundCUCMuser ++;
					continue;
				}
				tempUserList.add(tempVo);
			}
			// Compares the running counter with the original queue size. For example, 3 queued
			// rows that are all unknown give 3 == 3 and end the run before any write.
			if(Performance_New.notfoundCUCMuser == userList.size()){
				return false;
			}
			// From here userList holds only users present in newUserMap, so each later lookup by
			// userid finds a pkid.
			userList = tempUserList;
			String info = prapreareModify();
			// Setting progress to 100 ends any wait on the progress store, and the text area asks
			// for the server definition step to be run first.
			if("mustConfigServer".equals(info)){
				UserSendTask.progress().put("processnum",100);
				jTextArea.setText("Please Execute Define Unified Communications Server first !\n\n");
				return false;
			}
			if(!addLine()){
				logger.info("add line fail");
			}
			setAllLineMap();
			if(!addDevice()){
				logger.info("add device fail");
			}
			setAllDeviceMap();
			if(!addDeviceLineMap()){
				logger.info("add devicelinemap fail");
			}
			if(!addUserDeviceMap()){
				logger.info("add userdevicemap fail");
			}
			lastUpdateEnduserExtention(jTextArea, jProgressBar);
			setAllDevicenumplanMap();
			adddevicenumplanmapenusermap();

		}
		return true;
	}
	/**
	 * Inserts an enduserdirgroupmap row linking each queued user that has a stored telephone
	 * number to the group pkid from setEnduserGroupName. A flush triggered by the counter is
	 * followed by a 500 ms pause. Any failed flush returns false at once, unlike most of the other
	 * add steps, which keep going.
	 */
	private boolean addEndUserDirGroupMap() throws HttpConnectionException {
		Log currentlog = null;
		if(isAdduser){
			currentlog = nLogger;
		}else{
			currentlog = mLogger;
		}
		currentlog.info("insert userdirgroupmap");
		currentlog.info("importing, wait a moment ...");
		boolean status = true;
		if(userList.size()>0){
			int mark = 0;
			StringBuffer sb = new StringBuffer();
			for(int j=0;j<userList.size();j++){
				if(performanceIsNotVisible){
					currentlog.info("have closed performance , break add !");
					return false;
				}
				String userid = userList.get(j).getUserId();
				UserInfoVO db_userinfovo = newUserMap.get(userid);
				if(db_userinfovo!=null && db_userinfovo.getDirectoryNumber()!=null){
					String db_user_telephone = db_userinfovo.getDirectoryNumber();
					String userpkid = db_userinfovo.getPkid();
					String linepkid = allLineMap.get(db_user_telephone);
					if(!"".equals(userpkid)&&!"".equals(linepkid)){
						String one = "insert into  enduserdirgroupmap(fkenduser,fkdirgroup) values('"+userpkid+"'," +
								"'"+enduserGroupNamePkid+"');";
						sb.append(one);
						// Flushes after 42 statements the first time and every 41 after that,
						// using the same counter pattern as the other steps.
						if(mark>40){
							status = sendMessage(sb.toString(),1);
							try {
								Thread.sleep(500);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							mark = 0;
							sb.setLength(0);
							if(!status){
								return false;
							}
						}
						mark ++;
					}
				}
			}
			if(sb.length()>0){
				status = sendMessage(sb.toString(),1);
				if(!status){
					return false;
				}
			}
				
		}
		return status;
	}
	/**
	 * Sends each stored extension message in list order. The abort flag is checked before each
	 * message, so a stop takes effect between messages.
	 */
	private void lastUpdateEnduserExtention(JTextArea jTextArea,JProgressBar jProgressBar) throws HttpConnectionException {
		Log currentlog = null;
		if(isAdduser){
			currentlog = nLogger;
		}else{
			currentlog = mLogger;
		}
		currentlog.info("update user password and insert endusernumplanmap");
		currentlog.info("importing, wait a moment ...");
		Iterator<String> inte = userExtensionInformationList.iterator();
		while(inte.hasNext()){	if(performanceIsNotVisible){
			logger.info("have closed performance , break add !");
			return ;
		}
			sendAxlmessage(inte.next());
		}
	}
	
	/**
	 * Writes enduserdevicemap rows that mark the device as the user's default profile ('t') with
	 * tkuserassociation '5'. Devices whose name was in allNoDeleteDeviceMap, the snapshot taken at
	 * the start of addDevice, are skipped. Only devices created in this run get a new association
	 * row.
	 */
	private boolean addUserDeviceMap() throws HttpConnectionException {
		Log currentlog = null;
		if(isAdduser){
			currentlog = nLogger;
		}else{
			currentlog = mLogger;
		}
		currentlog.info("insert userdevicemap");
		boolean status = true;
		if(userList.size()>0){
			currentlog.info("importing, wait a moment ...");
			int mark = 0;
			StringBuffer sb = new StringBuffer();
			for(int j=0;j<userList.size();j++){
				if(performanceIsNotVisible){
					currentlog.info("have closed performance , break add !");
					return false;
				}
				String userid = userList.get(j).getUserId();
				UserInfoVO db_userinfovo = newUserMap.get(userid);
				if(db_userinfovo!=null){
					String userpkid = db_userinfovo.getPkid();
					String deviceProfileName = userList.get(j).getDeviceProfileName();
					// A profile name missing from allDeviceMap means no device was written for the
					// row, so it gets no association either.
					if(allDeviceMap.get(deviceProfileName)!=null){
						String devicepkid = allDeviceMap.get(deviceProfileName).trim();
						if(!"".equals(userpkid)&&!"".equals(devicepkid)){
							if(!allNoDeleteDeviceMap.containsKey(deviceProfileName)){
								String one = "insert into enduserdevicemap(fkenduser,fkdevice,defaultprofile,tkuserassociation) values('"+userpkid+"'," +
										"'"+devicepkid+"'," +
										"'t'," +
										"'5');";
								sb.append(one);
								if(mark>50){
									status = sendMessage(sb.toString(),1);
									mark = 0;
									sb.setLength(0);
								}
								mark ++;
							}							
						}

					}

				}

			}
			if(sb.length()>0){
				status = sendMessage(sb.toString(),1);
			}
				
		}
		return status;
	}
	//普通devicename与pkid的映射
	private Map<String,String> allDeviceMap = null;
	/**
	 * Rebuilds allDeviceMap from device rows with tkclass '254', keyed by name. It builds a new
	 * HashMap rather than clearing the old one, because addDevice keeps the previous map as
	 * allNoDeleteDeviceMap and that snapshot must survive this reload.
	 */
	private void setAllDeviceMap() throws HttpConnectionException{
		Log currentlog = null;
		if(isAdduser){
			currentlog = nLogger;
		}else{
			currentlog = mLogger;
		}
		allDeviceMap = new HashMap<String,String>();
		if(performanceIsNotVisible){
			currentlog.info("have closed performance , break add !");
			return;
		}
		String sAXLRequest = "";
		String authorization = cucm_userid + ":" + cucm_password;
		sAXLRequest = sAXLRequest + "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest = sAXLRequest + "sequence=\"12345\">";
		sAXLRequest = sAXLRequest + "<sql>select pkid,name deviceprofilename from device where tkclass = '254'</sql>";
		sAXLRequest = sAXLRequest + "</axl:executeSQLQuery>";
		String response = "";
			response = SendAxlMessage.sendmessage(authorization,cucm_ip,cucm_port,sAXLRequest);
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if(nodes!=null && nodes.size()>0){
				for(int i=0;i<nodes.size();i++){
					Node parentnode=nodes.get(i);
					Document innerdocument= DocumentHelper.parseText(parentnode.asXML());
					
					String pkid = innerdocument.selectSingleNode("//pkid").getText();
					// Literal "&amp;" and "&lt;" left in the name text are turned back into "&"
					// and "<", so keys compare equal to the profile names held in userList. For
					// example, "A&amp;B" becomes "A&B".
					String deviceprofilename = innerdocument.selectSingleNode("//deviceprofilename").getText().replace("&amp;", "&").replace("&lt;", "<");
					allDeviceMap.put(deviceprofilename, pkid);
				}
			}
		} catch (Exception e) {
			currentlog.info(e.getMessage());
			e.printStackTrace();
		}
	}
	//普通dnor与pkid的映射
	private Map<String,String> allLineMap = null;
	/**
	 * Rebuilds allLineMap from numplan rows with tkpatternusage '2', keyed by dnorpattern. addLine
	 * calls it before its inserts and the run methods call it again after, so the second load
	 * includes the new lines' pkids.
	 */
	private void setAllLineMap() throws HttpConnectionException{
		Log currentlog = null;
		if(isAdduser){
			currentlog = nLogger;
		}else{
			currentlog = mLogger;
		}
		allLineMap = new HashMap<String,String>();
		if(performanceIsNotVisible){
			logger.info("have closed performance , break add !");
			return;
		}
		String sAXLRequest = "";
		String authorization = cucm_userid + ":" + cucm_password;
		sAXLRequest = sAXLRequest + "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest = sAXLRequest + "sequence=\"12345\">";
		sAXLRequest = sAXLRequest + "<sql>select pkid,dnorpattern telephonenum from numplan where tkpatternusage = '2'</sql>";
		sAXLRequest = sAXLRequest + "</axl:executeSQLQuery>";
		String response = "";
		
			response = SendAxlMessage.sendmessage(authorization,cucm_ip,cucm_port,sAXLRequest);
		
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if(nodes!=null && nodes.size()>0){
				for(int i=0;i<nodes.size();i++){
					Node parentnode=nodes.get(i);
					Document innerdocument= DocumentHelper.parseText(parentnode.asXML());
					
					String pkid = innerdocument.selectSingleNode("//pkid").getText();
					String telephonenum = innerdocument.selectSingleNode("//telephonenum").getText();
					allLineMap.put(telephonenum, pkid);
				}
			}
		} catch (Exception e) {
			currentlog.info(e.getMessage());
			e.printStackTrace();
		}
	}
	/**
	 * Collects the fkdevice values already present in devicenumplanmap, so addDeviceLineMap
	 * updates those devices' row instead of inserting a second one. It returns null when the run
	 * has been aborted.
	 */
	private Map<String,String> getAllNotDeleteDevicelinemap() throws HttpConnectionException{
		Log currentlog = null;
		if(isAdduser){
			currentlog = nLogger;
		}else{
			currentlog = mLogger;
		}
		HashMap<String,String> allnotdeletedevicelineMap = new HashMap<String,String>();
		if(performanceIsNotVisible){
			logger.info("have closed performance , break add !");
			return null;
		}
		String sAXLRequest = "";
		String authorization = cucm_userid + ":" + cucm_password;
		sAXLRequest = sAXLRequest + "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest = sAXLRequest + "sequence=\"12345\">";
		sAXLRequest = sAXLRequest + "<sql>select fkdevice from devicenumplanmap</sql>";
		sAXLRequest = sAXLRequest + "</axl:executeSQLQuery>";
		String response = "";
		
			response = SendAxlMessage.sendmessage(authorization,cucm_ip,cucm_port,sAXLRequest);
		
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if(nodes!=null && nodes.size()>0){
				for(int i=0;i<nodes.size();i++){
					Node parentnode=nodes.get(i);
					Document innerdocument= DocumentHelper.parseText(parentnode.asXML());
					
					String fkdevice = innerdocument.selectSingleNode("//fkdevice").getText();
					allnotdeletedevicelineMap.put(fkdevice, "");
				}
				return allnotdeletedevicelineMap;
			}
		} catch (Exception e) {
			currentlog.info(e.getMessage());
			e.printStackTrace();
		}
		return allnotdeletedevicelineMap;
	}
	/**
	 * Writes the line-appearance row joining each queued device to its directory number. The label
	 * fields come from getLineTextLable, the display fields are "first last", e164mask is the
	 * external phone, and maxnumcalls and busyTrigger come from the profile XML. Text values pass
	 * through CCTUtil.replaceChar before being quoted into the SQL.
	 */
	private boolean addDeviceLineMap() throws HttpConnectionException {
		Log currentlog = null;
		if(isAdduser){
			currentlog = nLogger;
		}else{
			currentlog = mLogger;
		}
		currentlog.info("insert devicenumplanmap");
		currentlog.info("importing, wait a moment ...");
		Map<String,String> allNotDeleteDevicelinemap = getAllNotDeleteDevicelinemap();
		boolean status = true;
		if(userList.size()>0){
			int mark = 0;
			StringBuffer sb = new StringBuffer();
			for(int j=0;j<userList.size();j++){
				if(performanceIsNotVisible){
					logger.info("have closed performance , break add !");
					return false;
				}
				String tel = userList.get(j).getDirectoryNumber();
				String linepkid = allLineMap.get(tel);
				String deviceprofilename = userList.get(j).getDeviceProfileName();
				String devicepkid = allDeviceMap.get(deviceprofilename);
				// Both pkids must resolve. A device that addDevice did not create, because no
				// template or product matched, has no pkid here and gets no line row.
				if(devicepkid!=null && linepkid!=null && !"".equals(devicepkid)&&!"".equals(linepkid)){
					String one = "insert into devicenumplanmap(fkdevice,fknumplan,numplanindex,e164mask,label,labelascii,display,displayascii,tkringsetting,maxnumcalls,busyTrigger) values('"+devicepkid+"',"+
					"'"+linepkid+"',"+
					"'1',"+
					"'"+CCTUtil.replaceChar(userList.get(j).getExternalPhone())+"',"+
					"'"+CCTUtil.replaceChar(userList.get(j).getLineTextLable())+"',"+
					"'"+CCTUtil.replaceChar(userList.get(j).getLineTextLable())+"',"+
					"'"+CCTUtil.replaceChar(userList.get(j).getFirstName())+ " "+CCTUtil.replaceChar(userList.get(j).getLastName())+"',"+
					"'"+CCTUtil.replaceChar(userList.get(j).getFirstName())+ " "+CCTUtil.replaceChar(userList.get(j).getLastName())+"',"+
					"'"+"0"+"','"+
					userList.get(j).getMaxnumcalls()+"','"+userList.get(j).getBusytryger()+"'"+
					");";
					String updateOne = "update devicenumplanmap set fknumplan='"+linepkid+"'," +
					"numplanindex='"+1+"',"+
					"e164mask='"+CCTUtil.replaceChar(userList.get(j).getExternalPhone())+"',"+
					"label='"+CCTUtil.replaceChar(userList.get(j).getLineTextLable())+"',"+
					"labelascii='"+CCTUtil.replaceChar(userList.get(j).getLineTextLable())+"',"+
					"display='"+CCTUtil.replaceChar(userList.get(j).getFirstName())+ " "+CCTUtil.replaceChar(userList.get(j).getLastName())+"',"+
					"displayascii='"+CCTUtil.replaceChar(userList.get(j).getFirstName())+ " "+CCTUtil.replaceChar(userList.get(j).getLastName())+"',"+
					"maxnumcalls='"+userList.get(j).getMaxnumcalls()+"'," +
					"busyTrigger='"+userList.get(j).getBusytryger()+"'," +
					"tkringsetting='"+"0"+"'"+
					" where fkdevice='"+devicepkid+"';";
					
					// A device that already has a devicenumplanmap row gets the update keyed by
					// fkdevice, so a rerun rewrites its single line row rather than adding
					// another.
					if(allNotDeleteDevicelinemap.containsKey(devicepkid)){
						sb.append(updateOne);
					}else{
						sb.append(one);
					}
					
					// Uses the same 52-then-51 batching as the other link steps. A failed flush
					// logs the line pkid, device pkid and profile name of the row that triggered
					// it.
					if(mark>50){
						status = sendMessage(sb.toString(),1);
						mark = 0;
						sb.setLength(0);
						if(!status){
							currentlog.info(linepkid+"---"+devicepkid+"---"+deviceprofilename);
						}
					}
					mark ++;
					
					
				}

			}
			if(sb.length()>0){
				status = sendMessage(sb.toString(),1);
			}
				
		}
		return status;
	}

	
	/**
	 * Device names that existed before addDevice inserted anything. addUserDeviceMap reads it to
	 * leave existing devices' associations alone.
	 */
	Map<String,String> allNoDeleteDeviceMap = null;
	/**
	 * Userids of active users whose lastname is not 'Token'. setAllExcellUserID fills it, and the
	 * grouping loop uses it to skip rows that already exist.
	 */
	List<String> useridList;
	/**
	 * Builds one device row for each queued user found in newUserMap, filling template, product,
	 * model, protocol and the option columns from the profile XML. It first reloads allDeviceMap
	 * and keeps that pre-insert map as allNoDeleteDeviceMap. A row is written only when both the
	 * phone template pkid and the product enum were found. Names that already exist get an update
	 * of the option columns instead of an insert. Batches count 6 units each toward progress.
	 */
	private boolean addDevice() throws HttpConnectionException {
		Log currentlog = null;
		if(isAdduser){
			currentlog = nLogger;
		}else{
			currentlog = mLogger;
		}
		
		setAllDeviceMap();
		allNoDeleteDeviceMap = allDeviceMap;
		
		currentlog.info("insert device");
		currentlog.info("importing, wait a moment ...");
		boolean status = true;
		if(userList.size()>0){
			int mark = 0;
			StringBuffer sb = new StringBuffer();
			for(int j=0;j<userList.size();j++){
				if(performanceIsNotVisible){
					currentlog.info("have closed performance , break add !");
					return false;
				}
				String vo_userid = userList.get(j).getUserId();
				if (vo_userid != null && newUserMap.get(vo_userid) != null){
					UserInfoVO db_uservo = newUserMap.get(vo_userid);
					// Records the profile name on the server-side user record; this changes the
					// entry in newUserMap, not the row in userList.
					db_uservo.setDeviceProfileName(userList.get(j).getDeviceProfileName());
					String fkPhoneTemplate = "";
					String tkmodel = "";
					String tkproduct = "";
					// These defaults stay in force only when the row has no parsed DeviceProfile.
					// When one is present, each option below is taken from it instead.
					String tkdeviceprotocol = "0";
					String tkprotocolside = "1";
					String fkmlppdomain = "";
					String deviceleveltraceflag = "";
					String tkstatus_mlppindicationstatus = "2";
					String tkpreemption = "0";
					String tkbarge = "0";
					String tkstatus_joinacrosslines = "0";
					String ignorepi = "f";
					String tkdndoption = "2";
					String tkstatus_alwaysuseprimeline = "2";
					String tkstatus_alwaysuseprimelineforvm = "2";
										
					if(phoneTemplateMap!=null&&userList.get(j)!=null&&phoneTemplateMap.get(userList.get(j).getPhoneTemplate())!=null){
								// Map values are "pkid,tkmodel" and only the pkid part is used.
								// For example, "abc,7" gives fkPhoneTemplate "abc".
								String[] pkidAndModel = phoneTemplateMap.get(userList.get(j).getPhoneTemplate()).split(",");
								fkPhoneTemplate = pkidAndModel[0];
					}
					if(deviceprotocolMap!=null&&userList.get(j)!=null&&userList.get(j).getDeviceProfileInfo()!=null){
						String protocolname = userList.get(j).getDeviceProfileInfo().getProtocol();
						if(protocolname!=null&&deviceprotocolMap.get(protocolname)!=null)
								tkdeviceprotocol = deviceprotocolMap.get(protocolname);
					}
					if(typemodelAndTypeproduct!=null && userList.get(j)!=null && typemodelAndTypeproduct.get(userList.get(j).getUdpname())!=null){
								// Values are "tkproduct,tkmodel" keyed by the upper-cased product
								// name. For example, "12,34" gives tkproduct "12" and tkmodel
								// "34".
								String[] productAndmodel = typemodelAndTypeproduct.get(userList.get(j).getUdpname()).split(",");
								tkproduct = productAndmodel[0];
								tkmodel = productAndmodel[1];
					}
					if(userList.get(j)!=null&&userList.get(j).getDeviceProfileInfo()!=null){
						tkprotocolside = userList.get(j).getDeviceProfileInfo().getProtocolSide();
					}
					// The MLPP domain is looked up only when the profile names one; otherwise
					// fkmlppdomain stays "".
					if(userList.get(j)!=null&&userList.get(j).getDeviceProfileInfo()!=null&& userList.get(j).getDeviceProfileInfo().getMlppDomainId() != null){
						fkmlppdomain = fkmlppdomainMap.get(userList.get(j).getDeviceProfileInfo().getMlppDomainId());
					}
					if(userList.get(j)!=null&&userList.get(j).getDeviceProfileInfo()!=null){
						deviceleveltraceflag = userList.get(j).getDeviceProfileInfo().getTraceFlag();
					}
					if(userList.get(j)!=null&&userList.get(j).getDeviceProfileInfo()!=null){
						tkstatus_mlppindicationstatus = userList.get(j).getDeviceProfileInfo().getMlppIndicationStatus();
					}
					if(userList.get(j)!=null&&userList.get(j).getDeviceProfileInfo()!=null){
						tkpreemption = userList.get(j).getDeviceProfileInfo().getPreemption();
					}
					if(userList.get(j)!=null&&userList.get(j).getDeviceProfileInfo()!=null){
						tkbarge = userList.get(j).getDeviceProfileInfo().getSingleButtonBarge();
					}
					if(userList.get(j)!=null&&userList.get(j).getDeviceProfileInfo()!=null){
						tkstatus_joinacrosslines = userList.get(j).getDeviceProfileInfo().getJoinAcrossLines();
					}
					if(userList.get(j)!=null&&userList.get(j).getDeviceProfileInfo()!=null){
						ignorepi = userList.get(j).getDeviceProfileInfo().getIgnorepi();
					}
					if(userList.get(j)!=null&&userList.get(j).getDeviceProfileInfo()!=null){
						tkdndoption = userList.get(j).getDeviceProfileInfo().getDndOption();
					}
					if(userList.get(j)!=null&&userList.get(j).getDeviceProfileInfo()!=null){
						tkstatus_alwaysuseprimeline = userList.get(j).getDeviceProfileInfo().getAlwaysUsePrimeLine();
					}
					if(userList.get(j)!=null&&userList.get(j).getDeviceProfileInfo()!=null){
						tkstatus_alwaysuseprimelineforvm = userList.get(j).getDeviceProfileInfo().getAlwaysUsePrimeLineForVoiceMessage();
					}
					
					
					// Without a template or product match the user gets no device here, and
					// therefore no line appearance or user-device link in the later steps.
					if(!"".equals(tkproduct)&&!"".equals(fkPhoneTemplate)){
						String name="";
						String value="";
						// fkmlppdomain is optional: its column and value are appended only when
						// non-empty. The base insert names nineteen columns and the extended one
						// twenty.
						if(!"".equals(fkmlppdomain)){
							name=name+",fkmlppdomain";
							value=value+",'"+fkmlppdomain+"'";
						}
						String one = "insert into device(" +
								"name,"+
								"description,"+
								"tkmodel,"+
								"tkdeviceprofile,"+
								"tkproduct,"+
								"fkphonetemplate,"+
								"tkclass,"+
								"fkenduser,"+
								"tkdeviceprotocol,"+
								"tkprotocolside,"+
								"tkstatus_mlppindicationstatus,"+
								"tkpreemption,"+
								"tkbarge,"+
								"tkstatus_joinacrosslines,"+
								"ignorepi,"+
								"tkdndoption,"+
								"tkstatus_alwaysuseprimeline,"+
								"tkstatus_alwaysuseprimelineforvm,"+
								"deviceleveltraceflag"+
								name+") "+
									
								"values"+
								"('"+CCTUtil.replaceChar(userList.get(j).getDeviceProfileName())+"',"+
								"'"+CCTUtil.replaceChar(userList.get(j).getDescription())+"',"+
								"'"+tkmodel+"',"+
								"'1',"+
								"'"+tkproduct+"',"+
								"'"+fkPhoneTemplate+"',"+
								"'254',"+
								"'"+db_uservo.getPkid()+"',"+
								"'"+tkdeviceprotocol+"',"+
								"'"+tkprotocolside+"',"+
								"'"+tkstatus_mlppindicationstatus+"',"+
								"'"+tkpreemption+"',"+
								"'"+tkbarge+"',"+
								"'"+tkstatus_joinacrosslines+"',"+
								"'"+ignorepi+"',"+
								"'"+tkdndoption+"',"+
								"'"+tkstatus_alwaysuseprimeline+"',"+
								"'"+tkstatus_alwaysuseprimelineforvm+"',"+
								"'"+deviceleveltraceflag+"'"+
								value+
								");";
						
						String updateSql = "update device set description='"+CCTUtil.replaceChar(userList.get(j).getDescription())+"',"+
						"fkenduser='"+db_uservo.getPkid()+"',"+
						"tkdeviceprotocol='"+tkdeviceprotocol+"',"+
						"tkprotocolside='"+tkprotocolside+"',"+
						"tkstatus_mlppindicationstatus='"+tkstatus_mlppindicationstatus+"',"+
						"tkpreemption='"+tkpreemption+"',"+
						"tkbarge='"+tkbarge+"',"+
						"tkstatus_joinacrosslines='"+tkstatus_joinacrosslines+"',"+
						"ignorepi='"+ignorepi+"',"+
						"tkstatus_alwaysuseprimeline='"+tkstatus_alwaysuseprimeline+"',"+
						"tkstatus_alwaysuseprimelineforvm='"+tkstatus_alwaysuseprimelineforvm+"',"+
						"deviceleveltraceflag='"+deviceleveltraceflag+"',"+
						"tkdndoption='"+tkdndoption+"' "+
						"where name='"+CCTUtil.replaceChar(userList.get(j).getDeviceProfileName())+"';";
						// The update leaves name, tkmodel, tkproduct, fkphonetemplate, tkclass,
						// tkdeviceprofile and fkmlppdomain as they were; it rewrites only the
						// columns listed in updateSql.
						if(allDeviceMap.containsKey(userList.get(j).getDeviceProfileName())){
							currentlog.info("include old device cannot delete it,so that cannot update (Product Type) and (Device Protocol)");
							sb.append(updateSql);
						}else{
							sb.append(one);
						}
						
						
						// Flushes after 22 statements the first time and every 21 after that. Each
						// flush counts 6 progress units.
						if(mark>20){
							status = sendMessage(sb.toString(),6);
							mark = 0;
							sb.setLength(0);
						}
						mark ++;
					}


				}

			}
			if(sb.length()>0){
				status = sendMessage(sb.toString(),6);
			}
				
		}
		return status;
	}
	/**
	 * Loads every lookup the add run needs and sets excuteNumSum. With usernum 10 that is
	 * 1000/20*2 + 1000/20*6 + 1000/50*3 + 1000 = 100 + 300 + 60 + 1000 = 1460 in integer
	 * arithmetic. It returns "success" in every case.
	 */
	private String prapreareAdd(JTextArea jTextArea) throws HttpConnectionException{
		int usernum = Performance_New.hashtable != null ? Performance_New.usernum : com.talsatec.sbacct.frame.Performance.usernum; // the window that started the job
		excuteNumSum = usernum*100/20*2+usernum*100/20*6+usernum*100/50*3+usernum*100;
		setDefaultRoutePartitionID();
		setAxlMaxValue();
		setAllLineCss();
		setAllPhoneTemplateForDeviceDB();
		setAllTypemodeAndTypeproductDB();
		setEnduserGroupName();
		setDeviceprotocolForDeviceDB();
		setFkmlppdomainForDeviceDB();
		// Progress starts at 1 once the lookups are loaded.
		UserSendTask.progress().put("processnum",1);
		return "success";	
	}
	
	/**
	 * Loads the userids of active enduser rows into a fresh useridList. A connection failure is
	 * rethrown as IllegalStateException; doUserAndDeviceprofile calls this before its try block,
	 * so that exception reaches its caller unlogged. Parse errors leave the list partly filled.
	 */
	private void setAllExcellUserID(){
		useridList = new ArrayList<String>();
		String response = "";
		String authorization = cucm_userid + ":" + cucm_password;
		String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
				axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
				axlmessage += "sequence=\"12345\">";
				// Rows whose lastname is 'Token' are left out of the duplicate check, so imported
				// rows with those userids are not skipped.
				axlmessage += "<sql>select userid from enduser where status='1' and lastname != 'Token' order by userid</sql>";
				axlmessage += "</axl:executeSQLQuery>";
				try {
					response = SendAxlMessage.sendmessage(authorization,cucm_ip,cucm_port,axlmessage);
					int beginIndex = response.indexOf("<?");
					response = response.substring(beginIndex);
					response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
					response = response.replace("<ns:", "<");
					response = response.replace("</ns:", "</");
				} catch (HttpConnectionException e) {
					e.printStackTrace();
					throw new IllegalStateException(e.getMessage(), e);
				}
				Document document = null;
				try {
					document = DocumentHelper.parseText(response);
					List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
					if(nodes!=null && nodes.size()>0){
						for(int i=0;i<nodes.size();i++){
							Node parentnode=nodes.get(i);
							Document innerdocument= DocumentHelper.parseText(parentnode.asXML());
							useridList.add(innerdocument.selectSingleNode("//userid").getText());	
						}	
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
	}
	
	private Map<String, String> fkmlppdomainMap;
	/**
	 * Names are trimmed and upper-cased before they become keys. addDevice looks up the profile's
	 * MLPP domain value in the resulting map.
	 */
	private void setFkmlppdomainForDeviceDB() throws HttpConnectionException {//MLPP域名称与pkid的映射
		Log currentlog = null;
		if(isAdduser){
			currentlog = nLogger;
		}else{
			currentlog = mLogger;
		}
		fkmlppdomainMap = new HashMap<String, String>();
		String authorization = cucm_userid + ":" + cucm_password;
		String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<sql>select name,pkid from mlppdomain</sql>";
		axlmessage += "</axl:executeSQLQuery>";
		
		String response = "";
		response = SendAxlMessage.sendmessage(authorization,cucm_ip,cucm_port,axlmessage);
		
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if(nodes!=null && nodes.size()>0){
				for(int i=0;i<nodes.size();i++){
					Node parentnode=nodes.get(i);
					Document innerdocument= DocumentHelper.parseText(parentnode.asXML());
					
					String pkid = innerdocument.selectSingleNode("//pkid").getText();
					String name = innerdocument.selectSingleNode("//name").getText().trim().toUpperCase();
					fkmlppdomainMap.put(name, pkid);
				}
			}
		} catch (Exception e) {
			currentlog.info(e.getMessage());
			e.printStackTrace();
		}
	}
	private Map<String, String> deviceprotocolMap;
	/**
	 * Fixed table with no server call. It maps the protocol name read from the profile XML to the
	 * code written to tkdeviceprotocol. Names not in the table leave addDevice's default "0".
	 */
	private void setDeviceprotocolForDeviceDB() {	//设备协议
		Log currentlog = null;
		if(isAdduser){
			currentlog = nLogger;
		}else{
			currentlog = mLogger;
		}
		deviceprotocolMap = new HashMap<String, String>();
		deviceprotocolMap.put("SCCP","0");
		deviceprotocolMap.put("Digital Access PRI","1");
		deviceprotocolMap.put("H.225","2");
		deviceprotocolMap.put("Analog Access","3");
		deviceprotocolMap.put("Digital Access T1","4");
		deviceprotocolMap.put("Route Point","5");
		deviceprotocolMap.put("Unicast Bridge","6");
		deviceprotocolMap.put("Multicast Point","7");
		deviceprotocolMap.put("Inter-Cluster Trunk","8");
		deviceprotocolMap.put("RAS","9");
		deviceprotocolMap.put("Digital Access BRI","10");
		deviceprotocolMap.put("SIP","11");
		deviceprotocolMap.put("MGCP","12");
		deviceprotocolMap.put("Static SIP Mobile Subscriber","14");
		deviceprotocolMap.put("SIP Connector","15");
		deviceprotocolMap.put("Remote Destination","16");
		deviceprotocolMap.put("Mobile Smart Client","17");
		deviceprotocolMap.put("Digital Access E1 R2","18");
		deviceprotocolMap.put("CTI Remote Device","20");
		deviceprotocolMap.put("Protocol Not Specified","99");
	}
	/**
	 * Loads the same lookups as prapreareAdd with a different denominator. For usernum 10 that is
	 * 1000/50*1 + 1000/20*3 + 1000/20*2 + 1000/50*3 + 1000 = 20 + 150 + 100 + 60 + 1000 = 1330.
	 */
	private String prapreareModify() throws HttpConnectionException {
		int usernum = Performance_New.hashtable != null ? Performance_New.usernum : com.talsatec.sbacct.frame.Performance.usernum; // the window that started the job
		excuteNumSum = usernum*100/50*1+usernum*100/20*3+usernum*100/20*2+usernum*100/50*3+usernum*100;
		setDefaultRoutePartitionID();
		setAxlMaxValue();
		setAllLineCss();
		setAllPhoneTemplateForDeviceDB();
		setAllTypemodeAndTypeproductDB();
		setEnduserGroupName();
		setDeviceprotocolForDeviceDB();
		setFkmlppdomainForDeviceDB();
		UserSendTask.progress().put("processnum",1);
		// fkroutepartitionID is read after setDefaultRoutePartitionID ran above, so an empty pkid
		// from that lookup turns into "mustConfigServer" here.
		return "".equals(fkroutepartitionID) ? "mustConfigServer" : "success";	
	}
	/**
	 * pkid of the dirgroup named 'Standard CCM End Users'. It stays "" if no such row is found.
	 */
	private String enduserGroupNamePkid = "";
	
	/**
	 * When several rows match, the last one wins. A parse failure is logged and leaves the
	 * previous value in place.
	 */
	private void setEnduserGroupName() throws HttpConnectionException {
		Log currentlog = null;
		if(isAdduser){
			currentlog = nLogger;
		}else{
			currentlog = mLogger;
		}
		String sAXLRequest = "";
		String authorization = cucm_userid + ":" + cucm_password;
		sAXLRequest = sAXLRequest + "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest = sAXLRequest + "sequence=\"12345\">";
		sAXLRequest = sAXLRequest + "<sql>select pkid from dirgroup where name = 'Standard CCM End Users'</sql>";
		sAXLRequest = sAXLRequest + "</axl:executeSQLQuery>";
		String response = "";
		
			response = SendAxlMessage.sendmessage(authorization,cucm_ip,cucm_port,sAXLRequest);
		
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if(nodes!=null && nodes.size()>0){
				for(int i=0;i<nodes.size();i++){
					Node parentnode=nodes.get(i);
					Document innerdocument= DocumentHelper.parseText(parentnode.asXML());
					
					String pkid = innerdocument.selectSingleNode("//pkid").getText();
					enduserGroupNamePkid = pkid;
				}
			}
		} catch (Exception e) {
			currentlog.info(e.getMessage());
			e.printStackTrace();
		}
	}
	private Map<String, String> typemodelAndTypeproduct;
	/**
	 * Rebuilds typemodelAndTypeproduct with trimmed, upper-cased product names as keys, so they
	 * line up with the upper-cased udpname set while rows are grouped.
	 */
	private void setAllTypemodeAndTypeproductDB() throws HttpConnectionException {	//获取产品类型
		Log currentlog = null;
		if(isAdduser){
			currentlog = nLogger;
		}else{
			currentlog = mLogger;
		}
		typemodelAndTypeproduct = new HashMap<String, String>();
		String authorization = cucm_userid + ":" + cucm_password;
		String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		// Only typeproduct rows named 'Cisco ...' with devicenamestring 'SEP[mac]' are loaded. A
		// profile whose product is outside that set finds no entry and gets no device.
		axlmessage += "<sql>select enum tkproduct,tkmodel,name from typeproduct where name like 'Cisco %' and devicenamestring='SEP[mac]'</sql>";
		axlmessage += "</axl:executeSQLQuery>";
		
		String response = "";
		response = SendAxlMessage.sendmessage(authorization,cucm_ip,cucm_port,axlmessage);
		
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if(nodes!=null && nodes.size()>0){
				for(int i=0;i<nodes.size();i++){
					Node parentnode=nodes.get(i);
					Document innerdocument= DocumentHelper.parseText(parentnode.asXML());
					
					String tkproduct = innerdocument.selectSingleNode("//tkproduct").getText();
					String name = innerdocument.selectSingleNode("//name").getText().trim().toUpperCase();
					String tkmodel = innerdocument.selectSingleNode("//tkmodel").getText().trim().toUpperCase();
					typemodelAndTypeproduct.put(name, tkproduct+","+tkmodel);
				}
			}
		} catch (Exception e) {
			currentlog.info(e.getMessage());
			e.printStackTrace();
		}
	}
	private Map<String, String> phoneTemplateMap;
	/**
	 * Rebuilds phoneTemplateMap with trimmed, upper-cased template names as keys and
	 * "pkid,tkmodel" as values.
	 */
	private void setAllPhoneTemplateForDeviceDB() throws HttpConnectionException {	//获取电话模板
		Log currentlog = null;
		if(isAdduser){
			currentlog = nLogger;
		}else{
			currentlog = mLogger;
		}
		phoneTemplateMap = new HashMap<String, String>();
		String authorization = cucm_userid + ":" + cucm_password;
		String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		// The filter keeps only templates whose names begin with 'Standard 69', 'Standard 79',
		// 'Standard 89' or 'Standard 99'.
		axlmessage += "<sql>select name,pkid,tkmodel from phonetemplate where name like 'Standard 69%' or name like 'Standard 79%' or name like 'Standard 89%' or name like 'Standard 99%'</sql>";
		axlmessage += "</axl:executeSQLQuery>";
		
		String response = "";
		response = SendAxlMessage.sendmessage(authorization,cucm_ip,cucm_port,axlmessage);
		
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if(nodes!=null && nodes.size()>0){
				for(int i=0;i<nodes.size();i++){
					Node parentnode=nodes.get(i);
					Document innerdocument= DocumentHelper.parseText(parentnode.asXML());
					
					String pkid = innerdocument.selectSingleNode("//pkid").getText();
					String name = innerdocument.selectSingleNode("//name").getText().trim().toUpperCase();
					String tkmodel = innerdocument.selectSingleNode("//tkmodel").getText().trim().toUpperCase();
					phoneTemplateMap.put(name, pkid+","+tkmodel);
				}
			}
		} catch (Exception e) {
			currentlog.info(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Accumulates numplan deletes by directory number and flushes them through sendMessage once
	 * the counter passes 500, with a final flush for whatever remains. sendMessage results are not
	 * checked.
	 */
	private void deleteLine() throws HttpConnectionException {
		Log currentlog = null;
		if(isAdduser){
			currentlog = nLogger;
		}else{
			currentlog = mLogger;
		}
		currentlog.info("delete line by excel file.");
		StringBuffer sb = new StringBuffer();
		int mark = 0;
		for(int i=0;i<userList.size();i++){
			UserInfoVO user = userList.get(i);
			String alertingName = "";
			if(CCTUtil.isEmptyStr(user.getFirstName()) && 
					CCTUtil.isEmptyStr(user.getLastName())){
				alertingName = user.getUserId();
			}else{
				alertingName = Line.joinNames(user);
			}
			String linecssPkid = "";
			if(lineCssMap != null){
				linecssPkid = lineCssMap.get(user.getLineCss());
			}
			String one = "delete from numplan where dnorpattern = '" + CCTUtil.replaceChar(userList.get(i).getDirectoryNumber()) + "';";
			if(mark > 500){
				sendMessage(sb.toString(),1);
				mark = 0;
				sb.setLength(0);
			}else {
				sb.append(one);
			}
			mark ++;
		}
		if(sb.length()>0){
			sendMessage(sb.toString(),1);
		}
			
	}

	/**
	 * Same accumulate-and-flush pattern as deleteLine(), deleting device rows by profile name. It
	 * logs to mainlog whatever the run mode.
	 */
	private void deleteDevice() throws HttpConnectionException {
		logger.info("delete device by excel file.");
		StringBuffer sb = new StringBuffer();
		int mark = 0;
		for(int i=0;i<userList.size();i++){
			UserInfoVO user = userList.get(i);
			String alertingName = "";
			if(CCTUtil.isEmptyStr(user.getFirstName()) && 
					CCTUtil.isEmptyStr(user.getLastName())){
				alertingName = user.getUserId();
			}else{
				alertingName = Line.joinNames(user);
			}
			String linecssPkid = "";
			if(lineCssMap != null){
				linecssPkid = lineCssMap.get(user.getLineCss());
			}
			String one = "delete from device where name = '" + CCTUtil.replaceChar(userList.get(i).getDeviceProfileName()) + "';";
			if(mark > 500){
				sendMessage(sb.toString(),1);
				mark = 0;
				sb.setLength(0);
			}else {
				sb.append(one);
			}
			mark ++;
		}
		if(sb.length()>0){
			sendMessage(sb.toString(),1);
		}
			
	}

	/**
	 * Same pattern again, deleting enduser rows by userid.
	 */
	private void deleteSpareUser() throws HttpConnectionException {
		logger.info("delete user by excel file.");
		StringBuffer sb = new StringBuffer();
		int mark = 0;
		for(int i=0;i<userList.size();i++){
			UserInfoVO user = userList.get(i);
			String alertingName = "";
			if(CCTUtil.isEmptyStr(user.getFirstName()) && 
					CCTUtil.isEmptyStr(user.getLastName())){
				alertingName = user.getUserId();
			}else{
				alertingName = Line.joinNames(user);
			}
			String linecssPkid = "";
			if(lineCssMap != null){
				linecssPkid = lineCssMap.get(user.getLineCss());
			}
			String one = "delete from enduser where userid = '" + CCTUtil.replaceChar(userList.get(i).getUserId()) + "';";
			if(mark > 500){
				sendMessage(sb.toString(),1);
				mark = 0;
				sb.setLength(0);
			}else {
				sb.append(one);
			}
			mark ++;
		}
		if(sb.length()>0){
			sendMessage(sb.toString(),1);
		}
			
	}
	/**
	 * Maps userid to a UserInfoVO holding only the pkid, userid and telephone number of an active
	 * enduser row. It is rebuilt after inserts so new pkids become visible.
	 */
	private Map<String,UserInfoVO> newUserMap = null;
	/**
	 * The map is replaced before the abort check, so an aborted run sees an empty map and every
	 * per-row lookup finds nothing.
	 */
	private void setAllNewUserMap() throws HttpConnectionException{
		Log currentlog = null;
		if(isAdduser){
			currentlog = nLogger;
		}else{
			currentlog = mLogger;
		}
		newUserMap = new HashMap<String,UserInfoVO>();
		if(performanceIsNotVisible){
			currentlog.info("have closed performance panel, break add !");
			return ;
		}
		String authorization = cucm_userid + ":" + cucm_password;
		String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<sql>select pkid,userid,telephonenumber from enduser where status = '1'</sql>";
		axlmessage += "</axl:executeSQLQuery>";
		
		String response = "";
		response = SendAxlMessage.sendmessage(authorization,cucm_ip,cucm_port,axlmessage);
		
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if(nodes!=null && nodes.size()>0){
				for(int i=0;i<nodes.size();i++){
					UserInfoVO user = new UserInfoVO();
					Node parentnode=nodes.get(i);
					Document innerdocument= DocumentHelper.parseText(parentnode.asXML());
					String pkid = innerdocument.selectSingleNode("//pkid").getText();
					String userId = innerdocument.selectSingleNode("//userid").getText();
					String telephonenumber = innerdocument.selectSingleNode("//telephonenumber").getText();
					user.setPkid(pkid);
					user.setUserId(userId);
					user.setDirectoryNumber(telephonenumber);
					newUserMap.put(userId, user);
				}
			}
		} catch (Exception e) {
			currentlog.info(e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * Maps dnorpattern to numplan pkid across all partitions. The map is never cleared, so
	 * repeated loads merge into it.
	 */
	private Map<String, String> relaLineMap = new HashMap<String, String>();
	/**
	 * Maps calling search space name to pkid. addLine uses it for the shared-line CSS column.
	 */
	private Map<String, String> lineCssMap;
	/**
	 * Joins routepartition to numplan and fills relaLineMap by dnorpattern. Unlike the other
	 * loaders it neither checks the abort flag nor logs parse errors.
	 */
	private void setRelaLineUserMap() throws HttpConnectionException{
		String sAXLRequest = "";
		String authorization = cucm_userid + ":" + cucm_password;
		sAXLRequest = sAXLRequest + "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest = sAXLRequest + "sequence=\"12345\">";
		sAXLRequest = sAXLRequest + "<sql>select b.pkid linepkid,b.dnorpattern phone,a.name partionname from routepartition a,numplan b where a.pkid=b.fkroutepartition</sql>";
		sAXLRequest = sAXLRequest + "</axl:executeSQLQuery>";
		String response = "";
		
			response = SendAxlMessage.sendmessage(authorization,cucm_ip,cucm_port,sAXLRequest);
		
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if(nodes!=null && nodes.size()>0){
				for(int i=0;i<nodes.size();i++){
					Node parentnode=nodes.get(i);
					Document innerdocument= DocumentHelper.parseText(parentnode.asXML());
					
					String linepkid = innerdocument.selectSingleNode("//linepkid").getText();
					String phone = innerdocument.selectSingleNode("//phone").getText();
					relaLineMap.put(phone, linepkid);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Looks up the pkid of routepartition 'PAR_Base' into fkroutepartitionID. Any exception is
	 * logged and reported as "mustConfigServer"; the field then keeps its previous value because
	 * the assignment was not reached.
	 */
	private String setDefaultRoutePartitionID(){		
		Log currentlog = null;
		if(isAdduser){
			currentlog = nLogger;
		}else{
			currentlog = mLogger;
		}
		try {
			String sAXLRequest = "";
			String authorization = cucm_userid + ":" + cucm_password;
			sAXLRequest = sAXLRequest + "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
			sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
			sAXLRequest = sAXLRequest + "sequence=\"12345\">";
			sAXLRequest = sAXLRequest + "<sql>select pkid  from routepartition where name='PAR_Base'</sql>";
			sAXLRequest = sAXLRequest + "</axl:executeSQLQuery>";
			
			String response = SendAxlMessage.sendmessage(authorization,cucm_ip,cucm_port,sAXLRequest);
			// CCTUtil.getXmlValue reads the raw response here, so this lookup skips the header
			// trimming the other queries do.
			fkroutepartitionID = CCTUtil.getXmlValue(true, "pkid", response);
			if(!"".equals(fkroutepartitionID)){
				return "success";
			}else{
				return "mustConfigServer";
			}
			
		} catch (Exception e) {
			currentlog.info(e.getMessage());
			e.printStackTrace();
			return "mustConfigServer";
		}
	}
	/**
	 * Rebuilds lineCssMap from every callingsearchspace row, keyed by name exactly as stored, with
	 * no trimming or case change.
	 */
	private void setAllLineCss() throws HttpConnectionException {
		Log currentlog = null;
		if(isAdduser){
			currentlog = nLogger;
		}else{
			currentlog = mLogger;
		}
		lineCssMap = new HashMap<String, String>();
		String sAXLRequest = "";
		String authorization = cucm_userid + ":" + cucm_password;
		sAXLRequest = sAXLRequest + "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest = sAXLRequest + "sequence=\"12345\">";
		sAXLRequest = sAXLRequest + "<sql>select pkid,name from callingsearchspace</sql>";
		sAXLRequest = sAXLRequest + "</axl:executeSQLQuery>";
		String response = "";
		
			response = SendAxlMessage.sendmessage(authorization,cucm_ip,cucm_port,sAXLRequest);
		
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if(nodes!=null && nodes.size()>0){
				for(int i=0;i<nodes.size();i++){
					Node parentnode=nodes.get(i);
					Document innerdocument= DocumentHelper.parseText(parentnode.asXML());
					String pkid = innerdocument.selectSingleNode("//pkid").getText();
					String cssname = innerdocument.selectSingleNode("//name").getText();
					lineCssMap.put(cssname, pkid);
				}
			}
		} catch (Exception e) {
			currentlog.info(e.getMessage());
			e.printStackTrace();
		}
	}
	/**
	 * Inserts a numplan row for each queued directory number not already in allLineMap. Each new
	 * row goes into the PAR_Base partition with tkpatternusage '2' and its eight voicemail flags
	 * set to 't'. allLineMap is reloaded once at the start, so the check compares against the
	 * numbers present before this call.
	 */
	private boolean addLine() throws HttpConnectionException {
		Log currentlog = null;
		if(isAdduser){
			currentlog = nLogger;
		}else{
			currentlog = mLogger;
		}
		setAllLineMap();
		currentlog.info("insert line");
		currentlog.info("importing, wait a moment ...");
		boolean status = true;
		StringBuffer sb = new StringBuffer();
		int mark = 0;
		for(int i=0;i<userList.size();i++){
			if(performanceIsNotVisible){
				currentlog.info("have closed performance , break add !");
				return false;
			}
			UserInfoVO user = userList.get(i);
			if(!allLineMap.containsKey(user.getDirectoryNumber())){
				String alertingName = "";
				if(CCTUtil.isEmptyStr(user.getFirstName()) && 
						CCTUtil.isEmptyStr(user.getLastName())){
					alertingName = user.getUserId();
				}else{
					// The alerting name is the userid when both first and last name are empty,
					// otherwise Line.joinNames. For example, an empty first name and last name
					// with userid "u1" gives alerting name "u1".
					alertingName = Line.joinNames(user);
				}
					String linecssPkid = "";
					if(lineCssMap != null){
						linecssPkid = lineCssMap.get(user.getLineCss());
					}
					
					String column = "";
					String value = "";
					// The shared-line CSS column is left out when the row's CSS name has no pkid
					// (null, "" or the text "null"). The insert then never carries an empty value
					// in that foreign key.
					if(linecssPkid == null || "".equals(linecssPkid) || "null".equals(linecssPkid)){
						column = "fkroutepartition,dnorpattern,alertingname,alertingnameascii,tkpatternusage,cfbintvoicemailenabled,cfbvoicemailenabled,cfnaintvoicemailenabled,cfnavoicemailenabled,pffintvoicemailenabled,pffvoicemailenabled,cfurintvoicemailenabled,cfurvoicemailenabled";
						value = "'"+fkroutepartitionID+"',"+
								"'"+CCTUtil.replaceChar(user.getDirectoryNumber())+"',"+
								"'"+CCTUtil.replaceChar(alertingName)+"',"+
								"'"+CCTUtil.replaceChar(alertingName)+"',"+
								"'2'"+
								",'t','t','t','t','t','t','t','t'";
					}else{
						column = "fkroutepartition,dnorpattern,fkcallingsearchspace_sharedlineappear,alertingname,alertingnameascii,tkpatternusage,cfbintvoicemailenabled,cfbvoicemailenabled,cfnaintvoicemailenabled,cfnavoicemailenabled,pffintvoicemailenabled,pffvoicemailenabled,cfurintvoicemailenabled,cfurvoicemailenabled";
						value = "'"+fkroutepartitionID+"',"+
								"'"+CCTUtil.replaceChar(user.getDirectoryNumber())+"',"+
								"'"+linecssPkid+"',"+
								"'"+CCTUtil.replaceChar(alertingName)+"',"+
								"'"+CCTUtil.replaceChar(alertingName)+"',"+
								"'2'"+
								",'t','t','t','t','t','t','t','t'";
					}
					
					String one = "insert into numplan(" +
							column+") "+
							"values("+
							value+
							");";
					sb.append(one);
					// Lines use weight 6 and the 22-then-21 batching seen in addDevice.
					if(mark>20){
						status = sendMessage(sb.toString(),6);
						mark = 0;
						sb.setLength(0);
					}
					mark ++;

			}
			

		}
		if(sb.length()>0){
			status = sendMessage(sb.toString(),6);
		}
			
		return status;
	}
	
	/**
	 * Inserts endusernumplanmap rows with tkdnusage '1', linking each queued user to the line
	 * matching the telephone number stored on its enduser row. It stops and returns false at the
	 * first failed flush. Every queued userid must be in newUserMap, because the record is read
	 * without a check.
	 */
	private boolean addUserLineMap() throws HttpConnectionException {
		Log currentlog = null;
		if(isAdduser){
			currentlog = nLogger;
		}else{
			currentlog = mLogger;
		}
		currentlog.info("insert endusernumplanmap");
		boolean status = true;
		if(userList.size()>0){
			int mark = 0;
			StringBuffer sb = new StringBuffer();
			for(int j=0;j<userList.size();j++){
				String userid = userList.get(j).getUserId();
				UserInfoVO db_userinfovo = newUserMap.get(userid);
				String db_user_telephone = db_userinfovo.getDirectoryNumber();
				String userpkid = db_userinfovo.getPkid();
				String linepkid = allLineMap.get(db_user_telephone);
				if(!"".equals(userpkid)&&!"".equals(linepkid)){
					String one = "insert into  endusernumplanmap(fkenduser,fknumplan,tkdnusage) values('"+userpkid+"',"+
					"'"+linepkid+"',"+
					"'1');";
					sb.append(one);
					if(mark>20){
						status = sendMessage(sb.toString(),1);
						mark = 0;
						sb.setLength(0);
						if(!status){
							return false;
						}
					}
					mark ++;
				}

			}
			if(sb.length()>0){
				status = sendMessage(sb.toString(),1);
				if(!status){
					return false;
				}
			}
				
		}
		return status;
	}
	
	/**
	 * Inserts one enduser row per queued user. On version 10 servers it adds fkucuserprofile with
	 * the stored profile uuid. Each flush is ANDed into status, so one failed batch makes the
	 * whole step report false even if later batches succeed.
	 */
	private boolean addEnduser() throws HttpConnectionException {
		Log currentlog = null;
		if(isAdduser){
			currentlog = nLogger;
		}else{
			currentlog = mLogger;
		}
		currentlog.info("insert enduser");
		currentlog.info("importing, wait a moment ...");
		boolean status = true;
		StringBuffer sb = new StringBuffer();
		int mark = 0;
		for(int i=0;i<userList.size();i++){
			if(performanceIsNotVisible){
				logger.info("have closed performance , break add !");
				return false;
			}
			UserInfoVO user = userList.get(i);
			// The userid is trimmed to match the trimmed comparison made while rows were grouped.
			String userid = CCTUtil.replaceChar(user.getUserId().trim());
			String one = "";
			// The version test matches the one in doUserAndDeviceprofile, which is the only place
			// getUserprofileuuid gets a value.
			if(Global.version.startsWith("10.")){
				one = "insert into enduser(userid,firstname,lastname,mailid,middlename,department,manager,telephonenumber,fkucuserprofile) values('"+userid+"',"+
				"'"+CCTUtil.replaceChar(user.getFirstName())+"',"+
				"'"+CCTUtil.replaceChar(user.getLastName())+"',"+
				"'"+CCTUtil.replaceChar(user.getMailId())+"',"+
				"'"+CCTUtil.replaceChar(user.getMiddleName())+"',"+
				"'"+CCTUtil.replaceChar(user.getDepartment())+"',"+
				"'"+CCTUtil.replaceChar(user.getManageId())+"',"+
				"'"+CCTUtil.replaceChar(user.getDirectoryNumber())+"','"+user.getUserprofileuuid()+"'); ";
			}else{
				one = "insert into enduser(userid,firstname,lastname,mailid,middlename,department,manager,telephonenumber) values('"+userid+"',"+
				"'"+CCTUtil.replaceChar(user.getFirstName())+"',"+
				"'"+CCTUtil.replaceChar(user.getLastName())+"',"+
				"'"+CCTUtil.replaceChar(user.getMailId())+"',"+
				"'"+CCTUtil.replaceChar(user.getMiddleName())+"',"+
				"'"+CCTUtil.replaceChar(user.getDepartment())+"',"+
				"'"+CCTUtil.replaceChar(user.getManageId())+"',"+
				"'"+CCTUtil.replaceChar(user.getDirectoryNumber())+"'); ";
			}
			

			sb.append(one);
			if(mark>50){
				status = sendMessage(sb.toString(),1) && status;
				mark = 0;
				sb.setLength(0);
			}
			mark ++;
				
		}
		if(sb.length()>0){
			status = sendMessage(sb.toString(),1) && status;
		}
			
		return status;
	}
	//当前已计算执行次数
	private int excuteNum = 0;
	//执行总次数
	private int excuteNumSum = 0;
	/**
	 * Counts consecutive 500/503 responses seen by sendMessage. It is reset to 0 whenever a call
	 * completes without throwing.
	 */
	private int errorCount = 0;
	/**
	 * Wraps mes in an executeSQLUpdate envelope and sends it. A response containing "HTTP/1.1 500"
	 * or "HTTP/1.1 503" waits 2 s and retries recursively while errorCount stays below 3. Starting
	 * from errorCount 0, one call sends at most three times: the first two failures retry and the
	 * third returns false. Transport exceptions become HttpConnectionException.
	 */
	private boolean sendMessage(String mes,int numOfTime) throws HttpConnectionException{
		boolean status = true;
		String authorization = cucm_userid + ":" + cucm_password;
		String axlmessage = "<axl:executeSQLUpdate  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<sql>"+mes+"</sql>";
		axlmessage += "</axl:executeSQLUpdate>";
		try {
			String response = SendAxlMessage.sendmessage(authorization,cucm_ip,cucm_port,axlmessage);
			// The status line is searched in the raw text, so a 500 carrying an AXL fault is
			// treated like an overloaded server and retried.
			if(response.contains("HTTP/1.1 500") || response.contains("HTTP/1.1 503")){
				try {
					Thread.sleep(2000);
					errorCount ++;
					// errorCount 1 and 2 retry; at 3 control falls through to status = false
					// without another send.
					if(errorCount < 3){
						if(isAdduser){
							nLogger.error(" some exception ! execute again !"+errorCount);
							printErrorLog(nLogger,response);
						}else{
							mLogger.error(" some exception ! execute again !"+errorCount);
							printErrorLog(mLogger,response);
						}
						return sendMessage(mes,numOfTime);
					}
				} catch (InterruptedException e) {
					if(isAdduser){
						nLogger.info(e.getMessage());
					}else{
						mLogger.info(e.getMessage());
					}
				}
				status = false;
			}
		} catch (Exception e) {
				status = false;
				if(isAdduser){
					nLogger.info(e.getMessage());
				}else{
					mLogger.info(e.getMessage());
				}
				e.printStackTrace();
				throw new HttpConnectionException("Network  Disconnectioned");
		}
		// Reached both on success and after retries run out. The next call therefore starts with a
		// fresh retry budget, and progress still advances for a failed batch.
		errorCount = 0;
		excuteNum = excuteNum +numOfTime;
		if(excuteNumSum!=0){
			// Progress is excuteNum*10000/excuteNumSum, capped at 99 and stored only when above 1.
			// With a denominator of 1460, 1 unit gives 6, and 15 units give 102, stored as 99.
			int finished = ((excuteNum*10000)/excuteNumSum);
			if(finished>1){
				if(finished>=100){
					finished = 99;
				}
				UserSendTask.progress().put("processnum",finished);
			}
		}
		return status;
	}
	/**
	 * Pulls each axlError/axlmessage out of a SOAP fault in the response and logs it as an error.
	 * Parse errors are only printed.
	 */
	private static void printErrorLog(Log mylog,String response){
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/soapenv:Fault/detail/axlError");
			if(nodes!=null && nodes.size()>0){
				for(int i=0;i<nodes.size();i++){
					Node parentnode=nodes.get(i);
					Document innerdocument= DocumentHelper.parseText(parentnode.asXML());
					String axlmessage = innerdocument.selectSingleNode("//axlmessage").getText();
					mylog.error(" The remote server returned an error: (500) "+axlmessage);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Prepares a modify run. It reads endUser.xml and Line.xml from Global.endUser_path, groups
	 * rows by device profile file, and for each row under a profile file sets the derived
	 * template, profile and call fields, then queues it with its extension message. Rows without a
	 * profile go through EndUser.getMessage but are not queued. It starts ModifyUser on thread2
	 * and returns true without waiting. There is no duplicate-userid skip here; modifyUserBySql
	 * later keeps only users that already exist.
	 */
	public Boolean modifyUserAndDeviceprofile(List<UserInfoVO> list,JProgressBar jProgressBar1,JTextArea jTextArea1)throws Exception {
		Map<String,List<UserInfoVO>>  group = new HashMap<String,List<UserInfoVO>>();
		try{
			if(list!=null && list.size() > 0){
				for(int i=0;i<list.size();i++){
					UserInfoVO vo = list.get(i);
					String devicename = vo.getDeviceProfile();
					if(CCTUtil.isEmptyStr(devicename)){
						devicename = "nonetemplate";
					}
					if(group.containsKey(devicename)){
						group.get(devicename).add(vo);
					}else{
						List<UserInfoVO>  innerlist = new ArrayList<UserInfoVO>();
						innerlist.add(vo);
						group.put(devicename, innerlist);
					}
				}
			}
			
			
			
			SAXReader reader = new SAXReader();
			Document userdocument = null;
			Document linedocument = null;
			try{
				// Both shared XML files are required. A missing or unreadable one aborts before
				// any row is processed.
				userdocument = reader.read(new File(Global.endUser_path  + File.separator+"endUser.xml"));
			}catch(Exception e){
				mLogger.info("read XML endUser.xml error:" + e);
				throw e;
			}
			try{
				linedocument = reader.read(new File(Global.endUser_path  + File.separator+"Line.xml"));
			}catch(Exception e){
				mLogger.info("read XML Line.xml error:"+e);
				throw e;
			}
			for(Object key:group.keySet()){
				List<UserInfoVO>  grouplist = group.get(key);
				if(!"nonetemplate".equals(key)){
					Document devicedocument = null;
					try{
						devicedocument = reader.read(new File(Global.userdevice_path + File.separator+key));
					}catch(Exception e){
						mLogger.info("read XML "+key+".xml error:" + e);
						throw e;
					}
					for(int i=0;i<grouplist.size();i++){
						UserInfoVO userinfovo = grouplist.get(i);
						Line line = new Line(linedocument);
						String lineInformation = line.getMessage(userinfovo);
						DeviceProfile deviceprofile = new DeviceProfile(devicedocument);
						String deviceprofileInformation = deviceprofile.getMessage(userinfovo);
						UpdateEndUser updateenduser = new UpdateEndUser();
						String userExtensionInformation = updateenduser.getUpdateExtensionMessage(userinfovo);
						String userExtensionandProfilesInformation = updateenduser.getModifyEnduserMessage(userinfovo);
						UserAndDeviceprofileInformaction information = new UserAndDeviceprofileInformaction();
						information.setDeviceprofileInformation(deviceprofileInformation);
						information.setLineInformation(lineInformation);
						information.setUserExtensionInformation(userExtensionInformation);
						information.setUserProfilesInformation(userExtensionandProfilesInformation);
						information.setCUCM(true);
						information.setModifyUser(true);
						
						userinfovo.setPhoneTemplate(deviceprofile.getPhoneTemplateName().trim().toUpperCase());
						userinfovo.setUdpname(deviceprofile.getUdpName().trim().toUpperCase());
						userinfovo.setDeviceProfileInfo(deviceprofile);
						userinfovo.setMaxnumcalls(deviceprofile.getMaxNumcalls());
						userinfovo.setBusytryger(deviceprofile.getBusyTrigger());
						userList.add(userinfovo);
						userExtensionInformationList.add(userExtensionInformation);
					}
				}else{
					// Rows in the "nonetemplate" group are read through EndUser but never added to
					// userList, so the worker writes nothing for them.
					for(int i=0;i<grouplist.size();i++){
						UserInfoVO userinfovo = grouplist.get(i);
						EndUser enduser = new EndUser(userdocument);
						String userInformation = enduser.getMessage(userinfovo);
						UserAndDeviceprofileInformaction information = new UserAndDeviceprofileInformaction();
						information.setUserInformation(userInformation);
					}
				}
			}
			
			// Same hand-off as the add path: from here the worker owns userList and the maps.
			thread2 = new Thread(new ModifyUser(jTextArea1,jProgressBar1));
			thread2.start();
		}catch(Exception e){
			if(e instanceof HttpConnectionException){
				mLogger.info("NetWork Disconnectioned");
				jTextArea1.append("NetWork Disconnectioned\n");
				throw e;
			}
			mLogger.info(e.getMessage());
			jTextArea1.append(e.getMessage() + "\n");
			throw e;
		}
		return true;
	}
	/**
	 * Runnable for the add path. It archives the old new-user log, reloads log4j from
	 * log4jConf/newUser.properties, sets isAdduser, restarts the ping monitor and runs
	 * addUserBySql. The finally block sets progress to 100 on every exit, and any exception
	 * replaces the text area contents with a network error notice.
	 */
	class AddUser implements Runnable {
		JTextArea jTextArea;
		 JProgressBar jProgressBar;
		 AddUser(JTextArea jTextArea1,JProgressBar jProgressBar1){
			 jTextArea = jTextArea1;
			 jProgressBar = jProgressBar1;
		 }
		 public void run(){
				// The log archive and reconfiguration run before the title line, so the header
				// lands in the freshly configured newUser logs.
				SystemUtil.checkAndcreateOldLog("new_user");
				PropertyConfigurator.configure("log4jConf/newUser.properties");
		 		nTitleLogger.info("Title: Log for New CUCM and CUC Users and Device Profiles Configuration \n");
				isAdduser = true;
				try {
					startTestNet(jProgressBar,jTextArea);
					if(!addUserBySql(jTextArea,jProgressBar)){
						UserSendTask.progress().put("processnum",100);
					}
				} catch (Exception e) {
					jTextArea.setText("Network connection error ! \n\n");
					logger.info("internet connect is error !");
				}finally{
					UserSendTask.progress().put("processnum",100);
					nLogger.info("finished add user\n\n\n");
				}
		   
	   }
	}
	 /**
	  * Runnable for the modify path. It sets isAdduser to false, restarts the ping monitor and
	  * runs modifyUserBySql, with the same finally and error handling as AddUser but without
	  * reconfiguring log4j.
	  */
	 class ModifyUser implements Runnable {
		 
		 JTextArea jTextArea;
		 JProgressBar jProgressBar;
		 ModifyUser(JTextArea jTextArea1,JProgressBar jProgressBar1){
			 jTextArea = jTextArea1;
			 jProgressBar = jProgressBar1;
		 }
		   public void run(){
			   mLogger.info("start modify user");
			   isAdduser = false;
			   try {
					startTestNet(jProgressBar,jTextArea);
					if(!modifyUserBySql(jTextArea,jProgressBar)){
						UserSendTask.progress().put("processnum",100);
					}
				} catch (Exception e) {
					jTextArea.setText("Network connection error ! \n\n");
					logger.info("internet connect is error !");
				}finally{
					UserSendTask.progress().put("processnum",100);
					mLogger.info("finished modify user\n\n\n");
				}
		   }
	   }
	 
	 boolean stopTestConnect = true;
	 /**
	  * Pings the server every 10 seconds until the bar reaches 100 or performanceIsNotVisible is
	  * set. testNet sets the bar to 100 on total packet loss, which ends this loop; so does
	  * doServerAndSite setting the bar to 100 when it finishes.
	  */
	 class TestSocketConnect implements Runnable {
		 JTextArea jTextArea;
		 JProgressBar jProgressBar;
		 TestSocketConnect(JProgressBar jProgressBar1,JTextArea jTextArea1){
			 jTextArea = jTextArea1;
			 jProgressBar = jProgressBar1;
		 }
		   public void run(){
			   while(true){
				   testNet(jProgressBar,jTextArea);
				   // The bar value doubles as the stop signal shared with the rest of the run.
				   if(jProgressBar.getValue() == 100){
					   break;
				   }
				   if(performanceIsNotVisible){
					   break;
				   }
				   try {
					   Thread.sleep(1000*10*1);
				   } catch (InterruptedException e) {  
					   e.printStackTrace();
				   }
			   }
		   }
	   }
	 /**
	  * Deletes all enduser rows and all device rows with tkclass '254' in one executeSQLUpdate
	  * built from rowid thresholds. For each table it counts the rows, computes order =
	  * ceil(count/1000), and for i = 1..order asks for the first i*1000 rowids, emitting "delete
	  * ... where rowid <= X" with X taken from getXmlValue. Connection failures are rethrown;
	  * other errors log and return false.
	  */
	 public boolean truncate() throws HttpConnectionException{
		String sAXLRequest = "";
				String authorization = cucm_userid + ":" + cucm_password;
				String deletSQL = "";
				try {
					sAXLRequest = sAXLRequest + "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
					sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
					sAXLRequest = sAXLRequest + "sequence=\"12345\">";
					sAXLRequest = sAXLRequest + "<sql>select count(*)  from enduser</sql>";
					sAXLRequest = sAXLRequest + "</axl:executeSQLQuery>";
					String response = "";
					
						response = SendAxlMessage.sendmessage(authorization,cucm_ip,cucm_port,sAXLRequest);
					
					String count = CCTUtil.getXmlValue(true, "count", response);
					// Rounds up to whole thousands. For example, 2500 users give (2500+999)/1000 =
					// 3 passes, asking for the first 1000, 2000 and 3000 rowids.
					int order = (Integer.parseInt(count)+999)/1000;
					for(int i=1;i<=order;i++){
						sAXLRequest = "";
						sAXLRequest = sAXLRequest + "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
						sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
						sAXLRequest = sAXLRequest + "sequence=\"12345\">";
						sAXLRequest = sAXLRequest + "<sql>select first "+i*1000+" rowid from enduser order by rowid</sql>";
						sAXLRequest = sAXLRequest + "</axl:executeSQLQuery>";
						
							response = SendAxlMessage.sendmessage(authorization,cucm_ip,cucm_port,sAXLRequest);
							
						String temp = CCTUtil.getXmlValue(false, "rowid", response);
						// The less-than is written as an XML entity because the SQL travels as
						// text inside the SOAP body.
						deletSQL += "delete from enduser where rowid &lt;="+temp+";";
					}
					
					sAXLRequest = "";
					sAXLRequest = sAXLRequest + "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
					sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
					sAXLRequest = sAXLRequest + "sequence=\"12345\">";
					sAXLRequest = sAXLRequest + "<sql>select count(*)  from device where tkclass='254'</sql>";
					sAXLRequest = sAXLRequest + "</axl:executeSQLQuery>";
					response = "";
					
						response = SendAxlMessage.sendmessage(authorization,cucm_ip,cucm_port,sAXLRequest);
					
					count = CCTUtil.getXmlValue(true, "count", response);
					// The device pass repeats the same rounding, limited to tkclass '254' in both
					// the count and the delete.
					order = (Integer.parseInt(count)+999)/1000;
					for(int i=1;i<=order;i++){
						sAXLRequest = "";
						sAXLRequest = sAXLRequest + "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
						sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
						sAXLRequest = sAXLRequest + "sequence=\"12345\">";
						sAXLRequest = sAXLRequest + "<sql>select first "+i*1000+" rowid from device where tkclass='254' order by rowid</sql>";
						sAXLRequest = sAXLRequest + "</axl:executeSQLQuery>";
						
							response = SendAxlMessage.sendmessage(authorization,cucm_ip,cucm_port,sAXLRequest);
							
						String temp = CCTUtil.getXmlValue(false, "rowid", response);
						deletSQL += "delete from device where rowid &lt;="+temp+" and tkclass='254' ;";
					}

					sAXLRequest = "";
					sAXLRequest = sAXLRequest + "<axl:executeSQLUpdate  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
					sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
					sAXLRequest = sAXLRequest + "sequence=\"12345\">";
					sAXLRequest = sAXLRequest + "<sql>"+deletSQL+"</sql>";
					sAXLRequest = sAXLRequest + "</axl:executeSQLUpdate>";
					
					response = SendAxlMessage.sendmessage(authorization,cucm_ip,cucm_port,sAXLRequest);
				} catch (Exception e){
					if(e instanceof HttpConnectionException){
						throw (HttpConnectionException)e;
					}
					logger.info("delete data error:" + e.getCause());
					return false;
				} 
				
				
				return true;
	}
	
	/**
	 * Deletes numplan rows by trimmed directory number in batches of up to 30. A batch is sent
	 * when 30 are gathered or the last row is reached, so 65 rows go out as 30, 30 and 5. It
	 * returns false only for a null or empty list; send results are not checked.
	 */
	public boolean deleteLine(List<UserInfoVO> list) throws HttpConnectionException{
		mLogger.info("Cleaning up line");
		if(list==null || list.size()<1){
			return false;
		}
		String temp = "";
		String sAXLRequest = "";
		int count = 0;
		for(int i=0;i<list.size();i++){
			count ++;
			temp = temp +"delete from numplan where dnorpattern='"+CCTUtil.replaceChar(list.get(i).getDirectoryNumber()).trim()+"';";
			// The second test flushes the tail on the last index, so no statements are left over
			// after the loop.
			if(count>=30 || i>= list.size()-1){
				sAXLRequest = "";
				sAXLRequest = sAXLRequest + "<axl:executeSQLUpdate  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
				sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
				sAXLRequest = sAXLRequest + "sequence=\"12345\">";
				sAXLRequest = sAXLRequest + "<sql>"+temp+"</sql>";
				sAXLRequest = sAXLRequest + "</axl:executeSQLUpdate>";
				SendAxlMessage.sendmessage(sAXLRequest);
				count = 0;
				temp = "";
			}
		}
		return true;
	}
	
	/**
	 * Deletes every numplan row in one update and returns true without looking at the response.
	 */
	public boolean deleteAllLine() throws HttpConnectionException{
		String sAXLRequest = "";
		sAXLRequest = sAXLRequest + "<axl:executeSQLUpdate  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest = sAXLRequest + "sequence=\"12345\">";
		sAXLRequest = sAXLRequest + "<sql>delete   from numplan</sql>";
		sAXLRequest = sAXLRequest + "</axl:executeSQLUpdate>";
		SendAxlMessage.sendmessage(sAXLRequest);
		return true;
	}
	
	/**
	 * Deletes all enduser rows, then polls the count every 2 s. It returns true once a response
	 * contains <count>0</count>, and false when two polls in a row report the same non-zero count,
	 * so a count that stops falling ends the wait.
	 */
	public boolean deleteEndUser() throws HttpConnectionException{
		String sAXLRequest = "";
				sAXLRequest = sAXLRequest + "<axl:executeSQLUpdate  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
				sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
				sAXLRequest = sAXLRequest + "sequence=\"12345\">";
				sAXLRequest = sAXLRequest + "<sql>delete  from enduser</sql>";
				sAXLRequest = sAXLRequest + "</axl:executeSQLUpdate>";
				SendAxlMessage.sendmessage(sAXLRequest);
				String lastCount = null;
				while(true){
					sAXLRequest = "";
					sAXLRequest = sAXLRequest + "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
					sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
					sAXLRequest = sAXLRequest + "sequence=\"12345\">";
					sAXLRequest = sAXLRequest + "<sql>select count(*)  from enduser</sql>";
					sAXLRequest = sAXLRequest + "</axl:executeSQLQuery>";
					String authorization = cucm_userid + ":" + cucm_password;
					String response = SendAxlMessage.sendmessage(authorization,cucm_ip,cucm_port,sAXLRequest);
					// The zero test is a plain text match on the response, so it needs the count
					// element written exactly as <count>0</count>.
					if(response.contains("<count>0</count>")){
						break;
					}
					// lastCount starts null, so the first poll can never match and always sleeps
					// and polls again.
					if(CCTUtil.getXmlValue(true, "count", response).equals(lastCount)){
						return false;
					}
					lastCount = CCTUtil.getXmlValue(true, "count", response);
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

		
		return true;
	}
	
	/**
	 * Deletes device rows with tkclass '254' by trimmed profile name, using the same batches of up
	 * to 30 as deleteLine(list). It returns false only for a null or empty list.
	 */
	public boolean deleteDeviceProfile(List<UserInfoVO> list) throws HttpConnectionException{
		mLogger.info("Preparing to update user...");
		mLogger.info("Cleaning up old device profiles...");
		if(list==null || list.size()<1){
			return false;
		}
		String temp = "";
		String sAXLRequest = "";
		int count = 0;
		for(int i=0;i<list.size();i++){
			count ++;
			temp = temp +"delete from device where tkclass='254' and name= '"+CCTUtil.replaceChar(list.get(i).getDeviceProfileName()).trim()+"';";
			if(count>=30 || i>= list.size()-1){
				sAXLRequest = "";
				sAXLRequest = sAXLRequest + "<axl:executeSQLUpdate  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
				sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
				sAXLRequest = sAXLRequest + "sequence=\"12345\">";
				sAXLRequest = sAXLRequest + "<sql>"+temp+"</sql>";
				sAXLRequest = sAXLRequest + "</axl:executeSQLUpdate>";
				SendAxlMessage.sendmessage(sAXLRequest);
				count = 0;
				temp = "";
			}
		}
		return true;
	}
	
	/**
	 * Deletes every tkclass '254' device row, then waits for the count to reach zero with the same
	 * stall rule as deleteEndUser.
	 */
	public boolean deleteAllDeviceProfile() throws HttpConnectionException{
		String sAXLRequest = "";
		sAXLRequest = sAXLRequest + "<axl:executeSQLUpdate  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest = sAXLRequest + "sequence=\"12345\">";
		sAXLRequest = sAXLRequest + "<sql>delete   from device where tkclass='254'</sql>";
		sAXLRequest = sAXLRequest + "</axl:executeSQLUpdate>";
		SendAxlMessage.sendmessage(sAXLRequest);
		String lastCount = null;
		while(true){
			sAXLRequest = "";
			sAXLRequest = sAXLRequest + "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
			sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
			sAXLRequest = sAXLRequest + "sequence=\"12345\">";
			sAXLRequest = sAXLRequest + "<sql>select count(*)  from device where tkclass='254'</sql>";
			sAXLRequest = sAXLRequest + "</axl:executeSQLQuery>";
			String authorization = cucm_userid + ":" + cucm_password;
			String response = SendAxlMessage.sendmessage(authorization,cucm_ip,cucm_port,sAXLRequest);
			if(response.contains("<count>0</count>")){
				break;
			}
			if(CCTUtil.getXmlValue(true, "count", response).equals(lastCount)){
				return false;
			}
			lastCount = CCTUtil.getXmlValue(true, "count", response);
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return true;
	}
	
	/**
	 * Deletes enduser rows whose userid is "0" through "99" in two batches of 50, pausing 2 s
	 * after each send.
	 */
	public boolean deleteusertest() throws HttpConnectionException{
			String temp = "";
			String sAXLRequest = "";
			int count = 0;
			for(int i=0;i<100;i++){
				count ++;
				temp = temp +"delete from enduser where userid='"+i+"';";
				if(count>=50 || i>= 999){
					sAXLRequest = "";
					sAXLRequest = sAXLRequest + "<axl:executeSQLUpdate  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
					sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
					sAXLRequest = sAXLRequest + "sequence=\"12345\">";
					sAXLRequest = sAXLRequest + "<sql>"+temp+"</sql>";
					sAXLRequest = sAXLRequest + "</axl:executeSQLUpdate>";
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
	 * Probes the AXL write path with a delete for an empty userid. It reports false only when the
	 * response text contains "HTTP/1.1 503 Service Unavailable"; any other response, including a
	 * 500, counts as available.
	 */
	public boolean getServiceavailable() throws HttpConnectionException{
		boolean status = true;
		String sAXLRequest = "";
				sAXLRequest = sAXLRequest + "<axl:executeSQLUpdate  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
				sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
				sAXLRequest = sAXLRequest + "sequence=\"12345\">";
				sAXLRequest = sAXLRequest + "<sql>delete enduser where userid=''</sql>";
				sAXLRequest = sAXLRequest + "</axl:executeSQLUpdate>";
				String authorization = cucm_userid + ":" + cucm_password;
				String response = SendAxlMessage.sendmessage(authorization,cucm_ip,cucm_port,sAXLRequest);
				if(response.contains("HTTP/1.1 503 Service Unavailable")){
					status = false;
				}
		return status;
	}
	/**
	 * Sends a prebuilt AXL message, using the "10.0" form of SendAxlMessage on version 10 servers.
	 * It then advances progress by one unit with the same 99 cap as sendMessage. The response is
	 * not inspected.
	 */
	private void sendAxlmessage(String axlmessage) throws HttpConnectionException{
		String authorization = cucm_userid + ":" + cucm_password;
		if(Global.version.startsWith("10.")){
			SendAxlMessage.sendmessage(authorization,cucm_ip,cucm_port,axlmessage,"10.0");
		}else{
			SendAxlMessage.sendmessage(authorization,cucm_ip,cucm_port,axlmessage);
		}
		excuteNum ++;
		if(excuteNumSum!=0){
			int finished = ((excuteNum*10000)/excuteNumSum);
			if(finished>1){
				if(finished>=100){
					finished = 99;
				}
				UserSendTask.progress().put("processnum",finished);
			}
		}
		
	}
	/**
	 * Sets the MaxAXLWritesPerMinute service parameter of the named database service to 200 before
	 * bulk writes. doServerAndSite and both prepare methods call it.
	 */
	private void setAxlMaxValue() throws HttpConnectionException{
		logger.info("set max axl value is 200");
		String axlmessage = "<axl:updateServiceParameter  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\">";
		axlmessage += "<processNodeName>EnterpriseWideData</processNodeName>";
		axlmessage += "<name>MaxAXLWritesPerMinute</name>";
		axlmessage += "<service>Cisco Database Layer Monitor</service>";
		axlmessage += "<value>200</value>";
		axlmessage += "</axl:updateServiceParameter>";
			String authorization = cucm_userid + ":" + cucm_password;
			SendAxlMessage.sendmessage(authorization,cucm_ip,cucm_port,axlmessage);
	}
	
	/**
	 * Holds the most recent ping monitor. Each startTestNet replaces it, so stopTestNetConnect
	 * reaches only the latest one.
	 */
	Thread thread = null;
	/**
	 * Each call starts a new monitor thread. A run started through AddUser or ModifyUser therefore
	 * has one monitor from that worker in addition to any started earlier.
	 */
	public void startTestNet(JProgressBar jProgressBar1,JTextArea jTextArea1) {
		logger.info("start test internet connection!");
		stopTestConnect = false;
		TestSocketConnect testSocketConnect = new TestSocketConnect(jProgressBar1,jTextArea1);
		thread = new Thread(testSocketConnect);
		thread.start();
	}
	
	/**
	 * Stops the monitor thread by force rather than through its loop's exit conditions.
	 */
	public void stopTestNetConnect() {
		logger.info("stop test internet connection!");
		stopTestConnect = true;
		if(thread!=null){
			thread.stop();
		}
	}
	
	/**
	 * Runs the system ping with four probes (-n on Windows, -c elsewhere) and reads all output
	 * into one string. Any "100%" or "100.0%" in that string is treated as lost connectivity: the
	 * error text is set and the bar moves to 100. IO errors are only printed.
	 */
	private void testNet(JProgressBar jProgressBar1,JTextArea jTextArea1){
		InputStreamReader r = null;
		try {
				Process process = null;
				if(SystemUtil.isWindowSys()){
					process = Runtime.getRuntime().exec("ping -n 4 "+cucm_ip);
				}else{
					process = Runtime.getRuntime().exec("ping -c 4 "+cucm_ip);
				}

				r = new InputStreamReader(process.getInputStream());

				LineNumberReader returnData = new LineNumberReader(r);
				String returnMsg = "";
				String line = "";  
				while ((line = returnData.readLine()) != null) {  
					returnMsg += line;
				}  
				// Output lines are joined without separators, so the test matches the loss
				// percentage anywhere in the ping summary.
				if((returnMsg.contains("100%") || returnMsg.contains("100.0%"))){
					logger.info("internet connect is error !");
					jTextArea1.setText("Network connection error ! \n\n");
					jProgressBar1.setValue(100);
				}
		}catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if(r != null){
					r.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		
	}

	/**
	 * Returns true when the count of tkclass '254' device rows is non-zero. A parse error or an
	 * empty result returns false.
	 */
	public boolean haveOldDevice() throws HttpConnectionException{
		Log currentlog = mLogger;
		String sAXLRequest = "";
		String authorization = cucm_userid + ":" + cucm_password;
		sAXLRequest = sAXLRequest + "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest = sAXLRequest + "sequence=\"12345\">";
		sAXLRequest = sAXLRequest + "<sql>select count(pkid) from device where tkclass = '254'</sql>";
		sAXLRequest = sAXLRequest + "</axl:executeSQLQuery>";
		String response = "";
		
			response = SendAxlMessage.sendmessage(authorization,cucm_ip,cucm_port,sAXLRequest);
		
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if(nodes!=null && nodes.size()>0){
				for(int i=0;i<nodes.size();i++){
					Node parentnode=nodes.get(i);
					Document innerdocument= DocumentHelper.parseText(parentnode.asXML());
					
					String count = innerdocument.selectSingleNode("//count").getText();
					if(!"0".equals(count.trim())){
						return true;
					}
				}
				return false;
			}
		} catch (Exception e) {
			currentlog.info(e.getMessage());
			e.printStackTrace();
			return false;
		}
		return false;
	}
	
	/**
	 * Lists device pools with the '%' search pattern through the 10.0 API and returns the first
	 * name in the response, or "" if none is found or parsing fails. Credentials and address are
	 * trimmed; the port is used as given.
	 */
	public static String getDefalutDevicePool(String ip,String port,String userid,String password) throws HttpConnectionException{
		String devicepoolname = "";
		String sAXLRequest = "";
		String authorization = userid.trim() + ":" + password.trim();
		sAXLRequest = sAXLRequest + "<axl:listDevicePool xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest = sAXLRequest + "sequence=\"12345\">";
		sAXLRequest = sAXLRequest + "<searchCriteria><name>%</name></searchCriteria>";
		sAXLRequest = sAXLRequest + "<returnedTags>";
		sAXLRequest = sAXLRequest + "<name/>";
		sAXLRequest = sAXLRequest + "</returnedTags>";
		sAXLRequest = sAXLRequest + "</axl:listDevicePool>";
		String response = "";
		
			response = SendAxlMessage.sendmessage(authorization,ip.trim(),port,sAXLRequest,"10.0");
		
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/10.0\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			
			// selectSingleNode returns the first matching element, so the first pool in the
			// server's list is the one returned.
			Node devicepoolnamenode = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/listDevicePoolResponse/return/devicePool/name");
				if( devicepoolnamenode !=null ){
					devicepoolname= devicepoolnamenode.getText();
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return devicepoolname;
	}
	
	/**
	 * Lists user profile provisions through the 10.0 API and returns the uuid of the first profile
	 * whose own defaultUserProfile names it, checking each with one extra request. It returns ""
	 * when none qualifies or parsing fails.
	 */
	public static String getDefalutUserProfileUUID(String ip,String port,String userid,String password) throws HttpConnectionException{
		String   userprofileUUID = "";
		String sAXLRequest = "";
		String authorization = userid.trim() + ":" + password.trim();
		sAXLRequest = sAXLRequest + "<axl:listUserProfileProvision xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest = sAXLRequest + "sequence=\"12345\">";
		sAXLRequest = sAXLRequest + "<searchCriteria><name>%</name></searchCriteria>";
		sAXLRequest = sAXLRequest + "<returnedTags>";
		sAXLRequest = sAXLRequest + "<name/>";
		sAXLRequest = sAXLRequest + "</returnedTags>";
		sAXLRequest = sAXLRequest + "</axl:listUserProfileProvision>";
		String response = "";
		
			response = SendAxlMessage.sendmessage(authorization,ip.trim(),port,sAXLRequest,"10.0");
		
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/10.0\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listUserProfileProvisionResponse/return/userProfileProvision");
			if(nodes!=null && nodes.size()>0){
				for(int i=0;i<nodes.size();i++){
					Node parentnode=nodes.get(i);
					Document innerdocument= DocumentHelper.parseText(parentnode.asXML());
					String userprofilename = innerdocument.selectSingleNode("//name").getText();
					// The uuid is read as an attribute of the provision element rather than from a
					// child element.
					Attribute attribute = (Attribute) innerdocument.selectSingleNode("//@uuid");
					String tempuuid = attribute.getValue();
					int strLength = tempuuid.length();
					// Drops the first and last character of the attribute value, so a value of
					// length n keeps its n-2 inner characters, which are then lower-cased.
					String uuid = tempuuid.substring(1, strLength-1);
					boolean result = getDefaultUserProfileName(ip,port,userid,password,userprofilename);
					if(result){
						userprofileUUID = uuid.toLowerCase();
						return userprofileUUID;
					}
				}
				return userprofileUUID;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userprofileUUID;
	}
	
	/**
	 * Fetches one user profile provision by name and reports whether its defaultUserProfile
	 * element holds that same name. Parse errors and a missing element both give false.
	 */
	public static boolean getDefaultUserProfileName(String ip,String port,String userid,String password,String userprofilename) throws HttpConnectionException{
		boolean isDefault = false;
		String sAXLRequest = "";
		String authorization = userid.trim() + ":" + password.trim();
		sAXLRequest = sAXLRequest + "<axl:getUserProfileProvision xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest = sAXLRequest + "sequence=\"12345\">";
		sAXLRequest = sAXLRequest + "<name>"+userprofilename+"</name>";
		sAXLRequest = sAXLRequest + "</axl:getUserProfileProvision>";
		String response = "";
		
			response = SendAxlMessage.sendmessage(authorization,ip.trim(),port,sAXLRequest,"10.0");
		
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/10.0\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			Node defaultuserprofileNode = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getUserProfileProvisionResponse/return/userProfileProvision/defaultUserProfile");
			if( defaultuserprofileNode !=null ){
				String defaultuserprofilename= defaultuserprofileNode.getText();
				// The comparison is exact and case-sensitive.
				if(defaultuserprofilename.equals(userprofilename)){
					isDefault = true;
				}
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isDefault;
	}
	
	/**
	 * Creates a non-secure SIP trunk security profile with fixed name and flags. It uses the
	 * address and credentials passed in rather than the static fields, always on port 8443, and
	 * returns the raw response.
	 */
	public String addSipTrunkSecurityProfile(String cucmip,String userName,String password) throws HttpConnectionException{
		String axlmessage = "";
		axlmessage = axlmessage + "<axl:addSipTrunkSecurityProfile xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<sipTrunkSecurityProfile>";
		axlmessage = axlmessage + "<name>Unity Connection SIP Trunk Security Profile</name>";
		axlmessage = axlmessage + "<description>SIP trunk security profile for Cisco Unity Connection</description>";
		axlmessage = axlmessage + "<securityMode>Non Secure</securityMode>";
		axlmessage = axlmessage + "<acceptOutOfDialogRefer>true</acceptOutOfDialogRefer>";
		axlmessage = axlmessage + "<acceptUnsolicitedNotification>true</acceptUnsolicitedNotification>";
		axlmessage = axlmessage + "<allowReplaceHeader>true</allowReplaceHeader>";
		axlmessage = axlmessage + "</sipTrunkSecurityProfile>";
		axlmessage = axlmessage + "</axl:addSipTrunkSecurityProfile>";
		
			return SendAxlMessage.sendmessage(userName+":"+password,cucmip,"8443",axlmessage);
	}
	
	
	
	/**
	 * Creates a SIP profile with a fixed name and description, using the same parameters and port
	 * as addSipTrunkSecurityProfile.
	 */
	public String addSipProfile(String cucmip,String userName,String password) throws HttpConnectionException{
		String axlmessage = "";
		axlmessage = axlmessage + "<axl:addSipProfile xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<sipProfile>";
		axlmessage = axlmessage + "<name>Unity Connection SIP Profile</name>";
		axlmessage = axlmessage + "<description>SIP profile for Cisco Unity Connection</description>";
		axlmessage = axlmessage + "</sipProfile>";
		axlmessage = axlmessage + "</axl:addSipProfile>";
		return SendAxlMessage.sendmessage(userName+":"+password,cucmip,"8443",axlmessage);
	}
	
	
	
	/**
	 * Creates a SIP trunk to unityIp on port 5060 in the given device pool with calling search
	 * space CSS_Base, referring to the security and SIP profiles by name. It returns the raw
	 * response without checking it.
	 */
	public String addSipTrunk(String cucmip,String userName,String password,String unityIp,String devicepoolname) throws HttpConnectionException{
		String axlmessage = "";
		axlmessage = axlmessage + "<axl:addSipTrunk xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<sipTrunk>";
		axlmessage = axlmessage + "<name>Unity_Connection_SIP_Trunk</name>";
		axlmessage = axlmessage + "<description>SIP trunk for Cisco Unity Connection</description>";
		axlmessage = axlmessage + "<product>SIP Trunk</product>";
		axlmessage = axlmessage + "<model>SIP Trunk</model>";
		axlmessage = axlmessage + "<class>Trunk</class>";
		axlmessage = axlmessage + "<protocol>SIP</protocol>";
		axlmessage = axlmessage + "<protocolSide>Network</protocolSide>";
		axlmessage = axlmessage + "<callingSearchSpaceName>CSS_Base</callingSearchSpaceName>";
		axlmessage = axlmessage + "<devicePoolName>"+devicepoolname+"</devicePoolName>";
		axlmessage = axlmessage + "<acceptInboundRdnis>true</acceptInboundRdnis>";
		axlmessage = axlmessage + "<acceptOutboundRdnis>true</acceptOutboundRdnis>";
		axlmessage = axlmessage + "<destAddrIsSrv>false</destAddrIsSrv>";
		axlmessage = axlmessage + "<destinations>";
		axlmessage = axlmessage + "<destination>";
		axlmessage = axlmessage + "<addressIpv4>"+unityIp+"</addressIpv4>";
		axlmessage = axlmessage + "<port>5060</port>";
		axlmessage = axlmessage + "<sortOrder>1</sortOrder>";
		axlmessage = axlmessage + "</destination>";
		axlmessage = axlmessage + "</destinations>";
		axlmessage = axlmessage + "<securityProfileName>Unity Connection SIP trunk Security profile</securityProfileName>";
		axlmessage = axlmessage + "<sipProfileName>Unity Connection SIP profile</sipProfileName>";
		axlmessage = axlmessage + "</sipTrunk>";
		axlmessage = axlmessage + "</axl:addSipTrunk>";
		return SendAxlMessage.sendmessage(userName+":"+password,cucmip,"8443",axlmessage);
	}
	
	
	/**
	 * Hard-resets the named device. On a connection failure it asks SendAxlMessage.reConnection
	 * and retries by recursion while that succeeds, throwing HttpConnectionException once
	 * reconnection fails.
	 */
	public void reset(String trunkname) throws HttpConnectionException{
		String sAXLSOAPRequest = "<ns:doDeviceReset  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
		sAXLSOAPRequest = sAXLSOAPRequest + "<deviceName>"+trunkname+"</deviceName>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<isHardReset>true</isHardReset>";
		sAXLSOAPRequest = sAXLSOAPRequest + "</ns:doDeviceReset>";
		try{
			 SendAxlMessage.sendmessage(sAXLSOAPRequest);
		} catch (HttpConnectionException e){
			if(!SendAxlMessage.reConnection()){
				throw new HttpConnectionException("Network  Disconnectioned");
			}else{
				reset(trunkname);
			}
		}	
	}
	
	
	
	/**
	 * Adds a route pattern in partition PAR_Base whose destination is the trunk named
	 * Unity_Connection_SIP_Trunk, the name addSipTrunk creates.
	 */
	public String addRoutePattern(String cucmip,String userName,String password,String pattern) throws HttpConnectionException{
		String axlmessage = "";
		axlmessage = axlmessage + "<axl:addRoutePattern xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<routePattern>";
		axlmessage = axlmessage + "<pattern>"+pattern+"</pattern>";
		axlmessage = axlmessage + "<routePartitionName>PAR_Base</routePartitionName>";
		axlmessage = axlmessage + "<destination>";
		axlmessage = axlmessage + "<gatewayName>Unity_Connection_SIP_Trunk</gatewayName>";
		axlmessage = axlmessage + "</destination>";
		axlmessage = axlmessage + "</routePattern>";
		axlmessage = axlmessage + "</axl:addRoutePattern>";
		return SendAxlMessage.sendmessage(userName+":"+password,cucmip,"8443",axlmessage);
	}
	
	/**
	 * Sets acceptUnsolicitedNotification to true on the security profile selected by name and
	 * returns the raw response.
	 */
	public String updateSipTrunkSecurityProfile(String cucmip,String userName,String password) throws HttpConnectionException{
		String axlmessage = "";
		axlmessage = axlmessage + "<axl:updateSipTrunkSecurityProfile xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<name>Unity Connection SIP trunk Security profile</name>";
		axlmessage = axlmessage + "<acceptUnsolicitedNotification>true</acceptUnsolicitedNotification>";
		axlmessage = axlmessage + "</axl:updateSipTrunkSecurityProfile>";
		return SendAxlMessage.sendmessage(userName+":"+password,cucmip,"8443",axlmessage);
	}
	

	/**
	 * Runs the user-profile lookup once against fixed connection values; a connection failure only
	 * prints its stack trace.
	 */
	public static void main(String[] args) {
		new CUCMServer();
		try {
			getDefalutUserProfileUUID("192.168.0.106","8443","admin","PASSWORD_PLACEHOLDER");
		} catch (HttpConnectionException e) {
			e.printStackTrace();
		}
}
}
