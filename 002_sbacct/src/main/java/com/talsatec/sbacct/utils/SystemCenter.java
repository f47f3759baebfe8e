/*
 * Loads the program's start-up settings into static fields of Global and into the Contants and
 * XMLTemplateReadonlyElement collections. initSystem reads System.properties from the classpath,
 * builds absolute paths under the working directory, copies header and directory-attribute names,
 * fills a prefix-to-netmask table and then the read-only template tokens. getCucmInformation reads
 * encoded server credentials from a file under template, and writeData overwrites the same Global
 * fields from key/value rows in memory. Every method here writes shared static state and returns
 * nothing, so callers learn about failures only from the log.
 */
package com.talsatec.sbacct.utils;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.XMLTemplateReadonlyElement;
import com.talsatec.sbacct.frame.Contants;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.PropertyResourceBundle;

import org.apache.log4j.Logger;

/**
 * 项目资源参数初始加载
 * 
 */
public class SystemCenter {

	/**
	 * Receives the start, finish and error messages of each loading step; no method here throws to
	 * its caller.
	 */
	private static final Logger logger = Logger.getLogger(SystemCenter.class);

	/**
	 * 当程序第一次进入时加载 这里将采用配置文件做为系统配置的读入形式，将配置参数放入到全局变量中。
	 */
	public static void initSystem() {

		// A single try covers every step. A missing resource or key stops all later assignments,
		// but the Global fields already set keep their new values, and the mask table and
		// read-only lists are filled only when every key was found.
		try { // Get the context classloader
			// The context class loader is tried first; it can be null, as in threads attached from
			// native code.
			ClassLoader classLoader = Thread.currentThread()
					.getContextClassLoader();
			if (classLoader == null) {
				// Re-get the current class loader
				classLoader = SystemCenter.class.getClassLoader();
			}

			// getResourceAsStream returns null when System.properties is not on the classpath; the
			// bundle constructor then throws and the outer catch logs it.
			InputStream is = classLoader
					.getResourceAsStream("System.properties");
			PropertyResourceBundle rBundle;
			// The finally block closes the stream whether parsing succeeds or throws; the null
			// check skips closing when no resource was found.
			try {
				rBundle = new PropertyResourceBundle(is);
			} finally {
				if (is != null) is.close();
			}
			// Every path is based on the JVM working directory, so results depend on where the
			// program was started, not on where its classes are.
			File file = new File(System.getProperty("user.dir")); // user.dir
																	// - User's
																	// current
																	// working
																	// directory
			String Parentpath = file.getPath();
			Global.start_path = Parentpath;
			// Each path value is written relative with forward slashes and converted to the
			// platform separator, e.g. working directory C:\work and value template/site on
			// Windows give C:\work\template\site.
			Global.serverandsite_path = Parentpath + File.separator
					+ rBundle.getString("serverandsite_path").replace("/",
							File.separator);
			// Only this path is logged; the other paths are stored without logging.
			logger.info("Template File Path:" + Global.serverandsite_path);
			Global.userdevice_path = Parentpath + File.separator
					+ rBundle.getString("userdevice_path").replace("/",
							File.separator);
			Global.dialplan_path = Parentpath
					+ File.separator
					+ rBundle.getString("dialplan_path").replace("/",
							File.separator);
			Global.sitefile_path = Parentpath + File.separator
					+ rBundle.getString("sitefile_path").replace("/", File.separator);
			Global.endUser_path = Parentpath + File.separator
					+ rBundle.getString("endUser_path").replace("/", File.separator);

			Global.base_path = Parentpath + File.separator
					+ rBundle.getString("base_path").replace("/", File.separator);
			Global.videoendpoint_path = Parentpath + File.separator
					+ rBundle.getString("videoendpoint_path").replace("/", File.separator);
			Global.singlenumbersearch_path = Parentpath + File.separator
					+ rBundle.getString("singlenumbersearch_path").replace("/", File.separator);

			// Header values are stored exactly as read, with no trimming or path handling.
			Global.callmanager_header = rBundle
					.getString("callmanager_header");
			Global.partition_header = rBundle.getString("partition_header");
			Global.conferencebridge_header = rBundle
					.getString("conferencebridge_header");
			Global.devicepool_header = rBundle.getString("devicepool_header");
			Global.huntpilot_header = rBundle.getString("huntpilot_header");
			Global.linegroup_header = rBundle.getString("linegroup_header");
			Global.location_header = rBundle.getString("location_header");
			Global.mediaresourcegroup_header = rBundle
					.getString("mediaresourcegroup_header");
			Global.mediaresourcegrouplist_header = rBundle
					.getString("mediaresourcegrouplist_header");
			Global.messagewaitingnumbers_header = rBundle
					.getString("messagewaitingnumbers_header");
			Global.physicallocation_header = rBundle
					.getString("physicallocation_header");
			Global.region_header = rBundle.getString("region_header");
			Global.routegroup_header = rBundle.getString("routegroup_header");
			Global.trunk_header = rBundle.getString("trunk_header");
			Global.voicemailport_header = rBundle
					.getString("voicemailport_header");
			Global.voicemailpilot_header = rBundle
					.getString("voicemailpilot_header");
			Global.voicemailprofile_header = rBundle
					.getString("voicemailprofile_header");
			Global.srst_header = rBundle.getString("srst_header");
			Global.css_header = rBundle.getString("css_header");
			Global.devicemobilitygroup_header = rBundle
					.getString("devicemobilitygroup_header");
			Global.huntlist_header = rBundle.getString("huntlist_header");
			Global.routepattern_header = rBundle
					.getString("routepattern_header");
			Global.routelist_header = rBundle.getString("routelist_header");
			Global.phoneservices_header = rBundle
					.getString("phoneservices_header");
			Global.callmanagergroup_header = rBundle
					.getString("callmanagergroup_header");
			Global.temptemplatename = rBundle.getString("temptemplatename");
			Global.templatefilelist = rBundle.getString("templatefilelist");
			// These CSV paths are trimmed before the separator swap, which the earlier paths are
			// not, so stray spaces around a value do not end up in the file name.
			Global.CSV_SAVE_ALL_FILE_PATH = Parentpath
					+ File.separator
					+ rBundle.getString("CSV_SAVE_ALL_FILE_PATH").trim()
							.replace("/", File.separator);
			Global.CSV_SAVE_ALL_FILE_TAR = Parentpath
					+ File.separator
					+ rBundle.getString("CSV_SAVE_ALL_FILE_TAR").trim()
							.replace("/", File.separator);

			Global.CSV_OVERVIEW_FILE_PATH = Parentpath
					+ File.separator
					+ rBundle.getString("CSV_OVERVIEW_FILE_PATH").trim()
							.replace("/", File.separator);

			Global.CSV_USER_FILE_PATH = Parentpath
					+ File.separator
					+ rBundle.getString("CSV_USER_FILE_PATH").trim()
							.replace("/", File.separator);

			Global.CSV_SEVER_FILE_PATH = Parentpath
					+ File.separator
					+ rBundle.getString("CSV_SEVER_FILE_PATH").trim()
							.replace("/", File.separator);

			Global.CSV_TEMPORARY_FILE_PATH = Parentpath
					+ File.separator
					+ rBundle.getString("CSV_TEMPORARY_FILE_PATH").trim()
							.replace("/", File.separator);

			// The directory attribute names are copied as-is for later lookups.
			Global.LDAP_DEPARTMENT_ROOT = rBundle.getString("LDAP_DEPARTMENT_ROOT");

			Global.USER_ID = rBundle.getString("USER_ID");
			Global.LOGON_NAME = rBundle.getString("LOGON_NAME");
			Global.LOGON_NAME_BEFORE2000 = rBundle
					.getString("LOGON_NAME_BEFORE2000");
			Global.DISPLAY_NAME = rBundle.getString("DISPLAY_NAME");
			Global.PHONE_NUMBER = rBundle.getString("PHONE_NUMBER");
			Global.TELEPHONE_NUMBER = rBundle.getString("TELEPHONE_NUMBER");
			Global.MOBILE_PHONE_NUMBER = rBundle
					.getString("MOBILE_PHONE_NUMBER");
			Global.MAIL = rBundle.getString("MAIL");
			Global.FIRST_NAME = rBundle.getString("FIRST_NAME");
			Global.LAST_NAME = rBundle.getString("LAST_NAME");
			Global.DEPARTMENT = rBundle.getString("DEPARTMENT");
			Global.DISTINGUISHEDNAME = rBundle.getString("DISTINGUISHEDNAME");

			// Keys are prefix lengths as strings, from 8 to 32; each value keeps that many leading
			// one bits. For "20": 8+8 bits fill two octets and the remaining 4 give 11110000 =
			// 240, so 255.255.240.0. Prefixes below 8 have no entry, and a repeated call only
			// replaces the same values.
			Contants.maskMap.put("8", "255.0.0.0");
			Contants.maskMap.put("9", "255.128.0.0");
			Contants.maskMap.put("10", "255.192.0.0");
			Contants.maskMap.put("11", "255.224.0.0");
			Contants.maskMap.put("12", "255.240.0.0");
			Contants.maskMap.put("13", "255.248.0.0");
			Contants.maskMap.put("14", "255.252.0.0");
			Contants.maskMap.put("15", "255.254.0.0");
			Contants.maskMap.put("16", "255.255.0.0");
			Contants.maskMap.put("17", "255.255.128.0");
			Contants.maskMap.put("18", "255.255.192.0");
			Contants.maskMap.put("19", "255.255.224.0");
			Contants.maskMap.put("20", "255.255.240.0");
			Contants.maskMap.put("21", "255.255.248.0");
			Contants.maskMap.put("22", "255.255.252.0");
			Contants.maskMap.put("23", "255.255.254.0");
			Contants.maskMap.put("24", "255.255.255.0");
			Contants.maskMap.put("25", "255.255.255.128");
			Contants.maskMap.put("26", "255.255.255.192");
			Contants.maskMap.put("27", "255.255.255.224");
			Contants.maskMap.put("28", "255.255.255.240");
			Contants.maskMap.put("29", "255.255.255.248");
			Contants.maskMap.put("30", "255.255.255.252");
			Contants.maskMap.put("31", "255.255.255.254");
			Contants.maskMap.put("32", "255.255.255.255");
			// Runs only after every key above was read, because any earlier exception skips it.
			initCommandFileReadOnlyElement();
			logger.info("System parameter init finish!");
		} catch (Exception e) {
			// The error is logged and the method returns normally, leaving Global partly filled.
			logger.error("System parameter init error!", e);
		}
	}

	/**
	 * 这里设置中的是命令文件中那些不能进行修改的参数 应该保存到一个特定的位置供程序读取
	 */
	private static void initCommandFileReadOnlyElement() {
		// 会议桥新sip读取参数初始化
		XMLTemplateReadonlyElement.conferenceBridge.add("[voice interface slot]");
		// The bracketed strings are placeholder tokens, added exactly as written; their spacing
		// and punctuation are part of each value, and repeated tokens are separate add calls.
		XMLTemplateReadonlyElement.conferenceBridge
				.add("[interface type][number]");
		XMLTemplateReadonlyElement.conferenceBridge
				.add("[interface type][number]");
		XMLTemplateReadonlyElement.conferenceBridge
				.add("[ip address of CUCMNODE]");
		XMLTemplateReadonlyElement.conferenceBridge
				.add("[interface type][number]");
		// 网关新sip读去参数初始化
		XMLTemplateReadonlyElement.gateway
				.add("[T1 or E1] [card slot number] [WIC slot number]");
		// Gateway tokens follow the same pattern; "[isdn switch type]" is added both here and at
		// the end of this group.
		XMLTemplateReadonlyElement.gateway.add("[isdn switch type]");
		XMLTemplateReadonlyElement.gateway.add("[interface type][number]");
		XMLTemplateReadonlyElement.gateway.add("[interface type][number]");
		XMLTemplateReadonlyElement.gateway.add("[SLOT or WIC] [slot number]");
		XMLTemplateReadonlyElement.gateway
				.add("[slot number]/[sub-slot number]/[port number]");
		XMLTemplateReadonlyElement.gateway.add("[list of time slots]");
		XMLTemplateReadonlyElement.gateway
				.add("[interface number]/[sub-unit number]/[unitnumber]:[ds0-group number]");
		XMLTemplateReadonlyElement.gateway.add("[encapsulation type]");
		XMLTemplateReadonlyElement.gateway.add("[isdn switch type]");
		
		
		// SBC外联新sip读取参数初始化
		XMLTemplateReadonlyElement.dialPeersvoip.add("[10 digit pattern from carrier]");
		// The leading colon is part of this token and is kept as written.
		XMLTemplateReadonlyElement.dialPeersvoip
				.add(":[ip address of NAME]");

		// SBC纯新sip读取参数初始化
		XMLTemplateReadonlyElement.dialpeerspots
				.add("[interface number]/[sub-unit number]/[unit number]:[ds0-group number]");
		XMLTemplateReadonlyElement.dialpeerspots
				.add("[interface number]/[sub-unit number]/[unit number]:[ds0-group number]");
		XMLTemplateReadonlyElement.dialpeerspots
				.add("[interface number]/[sub-unit number]/[unit number]:[ds0-group number]");
		XMLTemplateReadonlyElement.dialpeerspots
				.add("[interface number]/[sub-unit number]/[unit number]:[ds0-group number]");
		XMLTemplateReadonlyElement.dialpeerspots
				.add("[interface number]/[sub-unit number]/[unit number]:[ds0-group number]");

		// SBC SCCP SRST语音分支SCCP参数初始化
		XMLTemplateReadonlyElement.sCCPSRST.add("[maximum phones]");
		// Each of these tokens is added twice in this group, in the same three-item order.
		XMLTemplateReadonlyElement.sCCPSRST.add("[maximum directory numbers]");
		XMLTemplateReadonlyElement.sCCPSRST.add("[10 digit pattern from carrier]");
		XMLTemplateReadonlyElement.sCCPSRST.add("[maximum phones]");
		XMLTemplateReadonlyElement.sCCPSRST.add("[maximum directory numbers]");
		XMLTemplateReadonlyElement.sCCPSRST.add("[10 digit pattern from carrier]");

		// SBC SCCP SRST语音分支sip参数初始化
		XMLTemplateReadonlyElement.sIPSRST.add("[maximum directory numbers]");
		// The SIP group repeats its first three tokens and then adds the server address tokens,
		// with the paired address string added twice.
		XMLTemplateReadonlyElement.sIPSRST.add("[maximum pools]");
		XMLTemplateReadonlyElement.sIPSRST.add("[10 digit pattern from carrier]");
		XMLTemplateReadonlyElement.sIPSRST.add("[maximum directory numbers]");
		XMLTemplateReadonlyElement.sIPSRST.add("[maximum pools]");
		XMLTemplateReadonlyElement.sIPSRST.add("[10 digit pattern from carrier]");
		XMLTemplateReadonlyElement.sIPSRST.add("[ip address of CUCMNAME1]");
		XMLTemplateReadonlyElement.sIPSRST.add("[ip address of CUCMNAME2]");
		XMLTemplateReadonlyElement.sIPSRST
				.add("[ip address of CUCM-TFTP1] [ip address of CUCM-TFTP2]");
		XMLTemplateReadonlyElement.sIPSRST
				.add("[ip address of CUCM-TFTP1] [ip address of CUCM-TFTP2]");
	}
	
	/**
	 * get cucm administration information
	 */
	public static void getCucmInformation() {

		// 获启动测试配置文件的路径
		File file = new File("");
		// new File("") resolves to the working directory, the same base initSystem uses, but this
		// path is joined with a fixed forward slash rather than File.separator.
		String filepath = file.getAbsolutePath()
				+ "/template/CUCMInformation.properties";
		Properties prop = new Properties();
		try {
			logger.info("testfilepath:" + filepath);
			// A missing file raises FileNotFoundException, which is handled by the IOException
			// branch below.
			InputStream is = new FileInputStream(filepath);
			try {
				// The stream is closed in finally even when load throws.
				prop.load(is);
			} finally {
				is.close();
			}

			// 获取属性
			Global.CUCM_ADMIN = Decrypt.decryptDES(prop
					.getProperty("CUCM_ADMIN"));
			// Every value goes through Decrypt.decryptDES before it is stored, so the file holds
			// encoded strings. Fields are set in this order, and if one decryption throws, the
			// fields before it are already updated while the rest keep their old values.
			Global.CUCM_IP = Decrypt.decryptDES(prop.getProperty("CUCM_IP"));
			Global.CUCM_PASSWORD = Decrypt.decryptDES(prop
					.getProperty("CUCM_PASSWORD"));
			Global.CUCx_ADMIN = Decrypt.decryptDES(prop.getProperty("CUCx_ADMIN"));				
			Global.CUCx_IP = Decrypt.decryptDES(prop.getProperty("CUCx_IP"));
			Global.CUCx_PASSWORD = Decrypt.decryptDES(prop.getProperty("CUCx_PASSWORD"));
		} catch (IOException e) {
			// Read failures are logged and the Global fields stay unchanged.
			logger.error("Read Cucm Information error!", e);
		} catch (Exception e) {
			// Any other failure, such as one from decryption, is logged without rethrowing.
			logger.error("SystemCenter getCucmInformation error!", e);
		}
	}

	/**
	 * 保存CUCM和CUOS参数
	 * 
	 * @param keyvalue
	 */
	public static void writeData(String[][] keyvalue) {

		// 如果参数为空,则直接返回
		if (keyvalue == null || keyvalue.length <= 0) {
			// A null or empty array changes nothing.
			return;
		}
		String[] innerarray = null;
		for (int i = 0; i < keyvalue.length; i++) {
			innerarray = keyvalue[i];
			// Rows that are null or not exactly two elements long, such as {"CUCM_IP"} or a
			// three-element row, are skipped, so innerarray[1] is always present below.
			if (innerarray == null || innerarray.length != 2) {
				continue;
			}
			// Keys are matched case-sensitively and unknown keys are ignored. Values are stored as
			// given, without the decryption getCucmInformation applies, and only in memory. A
			// later row with the same key wins: {{"CUCM_IP","a"},{"CUCM_IP","b"}} leaves "b".
			if ("CUCM_ADMIN".equals(innerarray[0])) {
				Global.CUCM_ADMIN = innerarray[1];
			}
			if ("CUCM_IP".equals(innerarray[0])) {
				Global.CUCM_IP = innerarray[1];
			}
			if ("CUCM_PASSWORD".equals(innerarray[0])) {
				Global.CUCM_PASSWORD = innerarray[1];
			}

			if ("CUCx_ADMIN".equals(innerarray[0])) {
				Global.CUCx_ADMIN = innerarray[1];
			}
			if ("CUCx_IP".equals(innerarray[0])) {
				Global.CUCx_IP = innerarray[1];
			}
			if ("CUCx_PASSWORD".equals(innerarray[0])) {
				Global.CUCx_PASSWORD = innerarray[1];
			}

			// The CUOS fields are set only by this method; getCucmInformation does not load them.
			if ("CUOSCM_ADMIN".equals(innerarray[0])) {
				Global.CUOSCM_ADMIN = innerarray[1];
			}
			if ("CUOSCM_IP".equals(innerarray[0])) {
				Global.CUOSCM_IP = innerarray[1];
			}
			if ("CUOSCM_PASSWORD".equals(innerarray[0])) {
				Global.CUOSCM_PASSWORD = innerarray[1];
			}

			if ("CUOSCx_ADMIN".equals(innerarray[0])) {
				Global.CUOSCx_ADMIN = innerarray[1];
			}
			if ("CUOSCx_IP".equals(innerarray[0])) {
				Global.CUOSCx_IP = innerarray[1];
			}
			if ("CUOSCx_PASSWORD".equals(innerarray[0])) {
				Global.CUOSCx_PASSWORD = innerarray[1];
			}
		}
	}
	
	/**
	 * Runs only the credential loading; initSystem is not called, so the paths and tables stay
	 * unset.
	 */
	public static void main(String[] args) {
		getCucmInformation();
	}
}
