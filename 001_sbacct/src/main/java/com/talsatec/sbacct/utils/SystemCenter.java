/*
 * Loads startup configuration into static fields of Global and Contants, and fills the read-only
 * placeholder lists of XMLTemplateReadonlyElement. initSystem reads the System.properties
 * classpath resource and turns path keys into absolute paths under the working directory. It
 * copies header, template and attribute-name keys unchanged, fills the prefix-to-netmask table and
 * then registers the read-only template placeholders. getCucmInformation reads server connection
 * settings from a file under template and passes each value through Decrypt.decryptDES. writeData
 * overwrites those same Global fields with plain values from the caller. All of this is shared
 * static state, so code that reads Global depends on these methods having run first.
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SystemCenter {
	private static final Log logger = LogFactory.getLog("mainlog");
	/**
	 * Must run before any code reads the Global paths, the headers or Contants.maskMap. Any
	 * failure, such as a missing resource or key, is caught at the end and only logged, so the
	 * method returns normally with Global partly filled: fields assigned before the failing key
	 * keep their new values and the later ones stay as they were.
	 */
	public static void initSystem()
	{
		

		try
		{
			//加载属性配置文件
			ClassLoader classLoader = Thread.currentThread().getContextClassLoader();  
	        // The context class loader can be null on threads that have none set; falling back to
	        // this class's own loader keeps the lookup working.
	        if (classLoader == null) {  
	        	classLoader = SystemCenter.class.getClassLoader();  
	        }
	        // Returns null when System.properties is not on the classpath; the bundle constructor
	        // then fails and the outer catch logs the error.
	        InputStream is =classLoader.getResourceAsStream("System.properties");
	        
			//属性配置文件读取
			PropertyResourceBundle rBundle;
			try
			{
				rBundle = new PropertyResourceBundle(is);
			}
			finally
			{
				// Closed in finally so the stream is released even when the bundle cannot parse
				// it.
				if (is != null) is.close();
			}
			// Paths resolve against the JVM working directory (user.dir), not the jar or classpath
			// location, so starting from another directory yields different paths from the same
			// configuration.
			File file = new File(System.getProperty("user.dir"));  
            String Parentpath = file.getPath(); 
			
			Global.start_path = Parentpath;
			// Path values use forward slashes in the properties file and are converted to the
			// platform separator: with user.dir C:\app on Windows and a value data/site, the
			// result is C:\app\data\site. getString throws MissingResourceException for an absent
			// key, which skips every later assignment.
			Global.serverandsite_path = Parentpath+File.separator+rBundle.getString("serverandsite_path").replace("/",File.separator);
			logger.info("Template File Path:"+Global.serverandsite_path);
			Global.userdevice_path = Parentpath+File.separator+rBundle.getString("userdevice_path").replace("/",File.separator);
			Global.dialplan_path = Parentpath+File.separator+rBundle.getString("dialplan_path").replace("/",File.separator);
			Global.sitefile_path = Parentpath+File.separator+rBundle.getString("sitefile_path").replace("/",File.separator);
			Global.endUser_path = Parentpath+File.separator+rBundle.getString("endUser_path").replace("/",File.separator);
			Global.base_path = Parentpath+File.separator+rBundle.getString("base_path").replace("/",File.separator); 
			// Header values are copied without trimming or separator conversion.
			Global.callmanager_header= rBundle.getString("callmanager_header");
			Global.partition_header= rBundle.getString("partition_header");
			Global.conferencebridge_header= rBundle.getString("conferencebridge_header");
			Global.devicepool_header= rBundle.getString("devicepool_header");
			Global.huntpilot_header= rBundle.getString("huntpilot_header");
			Global.linegroup_header= rBundle.getString("linegroup_header");
			Global.location_header= rBundle.getString("location_header");
			Global.mediaresourcegroup_header= rBundle.getString("mediaresourcegroup_header");
			Global.mediaresourcegrouplist_header= rBundle.getString("mediaresourcegrouplist_header");
			Global.messagewaitingnumbers_header= rBundle.getString("messagewaitingnumbers_header");
			Global.physicallocation_header= rBundle.getString("physicallocation_header");
			Global.region_header= rBundle.getString("region_header");
			Global.routegroup_header= rBundle.getString("routegroup_header");
			Global.trunk_header= rBundle.getString("trunk_header");
			Global.voicemailport_header= rBundle.getString("voicemailport_header");
			Global.voicemailpilot_header= rBundle.getString("voicemailpilot_header");
			Global.voicemailprofile_header= rBundle.getString("voicemailprofile_header");
			Global.srst_header= rBundle.getString("srst_header");
			Global.css_header= rBundle.getString("css_header");
			Global.devicemobilitygroup_header= rBundle.getString("devicemobilitygroup_header");
			Global.huntlist_header= rBundle.getString("huntlist_header");
			Global.routepattern_header= rBundle.getString("routepattern_header");
			Global.routelist_header= rBundle.getString("routelist_header");
			Global.phoneservices_header= rBundle.getString("phoneservices_header");
			Global.callmanagergroup_header= rBundle.getString("callmanagergroup_header");
			Global.temptemplatename= rBundle.getString("temptemplatename");
			Global.templatefilelist= rBundle.getString("templatefilelist");
			// Unlike the paths above, the CSV paths are trimmed before conversion, so trailing
			// spaces in the properties file do not end up in the file name.
			Global.CSV_SAVE_ALL_FILE_PATH = Parentpath+File.separator+rBundle.getString("CSV_SAVE_ALL_FILE_PATH").trim().replace("/",File.separator);
			Global.CSV_SAVE_ALL_FILE_TAR = Parentpath+File.separator+rBundle.getString("CSV_SAVE_ALL_FILE_TAR").trim().replace("/",File.separator);
			Global.CSV_OVERVIEW_FILE_PATH = Parentpath+File.separator+rBundle.getString("CSV_OVERVIEW_FILE_PATH").trim().replace("/",File.separator);
			Global.CSV_USER_FILE_PATH = Parentpath+File.separator+rBundle.getString("CSV_USER_FILE_PATH").trim().replace("/",File.separator);
			Global.CSV_SEVER_FILE_PATH = Parentpath+File.separator+rBundle.getString("CSV_SEVER_FILE_PATH").trim().replace("/",File.separator);
			Global.CSV_TEMPORARY_FILE_PATH = Parentpath+File.separator+rBundle.getString("CSV_TEMPORARY_FILE_PATH").trim().replace("/",File.separator);
			
			// These attribute-name keys are copied verbatim, with no path handling.
			Global.LDAP_DEPARTMENT_ROOT = rBundle.getString("LDAP_DEPARTMENT_ROOT");
			Global.USER_ID = rBundle.getString("USER_ID");
			Global.LOGON_NAME = rBundle.getString("LOGON_NAME");
			Global.LOGON_NAME_BEFORE2000 = rBundle.getString("LOGON_NAME_BEFORE2000");
			Global.DISPLAY_NAME = rBundle.getString("DISPLAY_NAME");
			Global.PHONE_NUMBER = rBundle.getString("PHONE_NUMBER");
			Global.TELEPHONE_NUMBER = rBundle.getString("TELEPHONE_NUMBER");
			Global.MOBILE_PHONE_NUMBER = rBundle.getString("MOBILE_PHONE_NUMBER");
			Global.MAIL = rBundle.getString("MAIL");
			Global.FIRST_NAME = rBundle.getString("FIRST_NAME");
			Global.LAST_NAME = rBundle.getString("LAST_NAME");
			Global.DEPARTMENT = rBundle.getString("DEPARTMENT");
			Global.DISTINGUISHEDNAME = rBundle.getString("DISTINGUISHEDNAME");
			
			// Maps a prefix length, as a decimal string, to its dotted IPv4 netmask; only 8 to 32
			// are present. Example: 20 means twenty leading one bits, 8+8 fill the first two
			// octets and the remaining 4 give 11110000 = 240, hence 255.255.240.0.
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
			is.close();
			//初始化只读元素
			initCommandFileReadOnlyElement();	
			
			// Reached only when every key was found and the read-only lists were filled; otherwise
			// the catch below logs the cause with its stack trace.
			logger.info("System parameter init finish!");
		}catch(Exception e)
		{
			logger.error(" System parameter init error!",e);
		}	

		
		
	}
	

	/**
	 * 初始化命令元素文件中的只读元素配置
	 */
	private static void initCommandFileReadOnlyElement()
	{
		//conferenceBridge 会议桥配置只读元素列表
		XMLTemplateReadonlyElement.conferenceBridge.add("[voice interface slot]");   //系统插槽号：voice-card 1/1   
		// Entries are added in call order, and the same placeholder text is added more than once
		// here and in later groups. Each run adds the whole set again, and initSystem calls this
		// on every pass that gets past the netmask table.
		XMLTemplateReadonlyElement.conferenceBridge.add("[interface type][number]");//系统接口号：voice-card 1/2  
		XMLTemplateReadonlyElement.conferenceBridge.add("[interface type][number]");//系统接口号：voice-card 2/2  
		XMLTemplateReadonlyElement.conferenceBridge.add("[ip address of CUCMNODE]");//非系统ＩＰ地址
		XMLTemplateReadonlyElement.conferenceBridge.add("[interface type][number]");//系统接口号：dsp farm　DSP数量 
		
		//gateway　网关
		XMLTemplateReadonlyElement.gateway.add("[T1 or E1] [card slot number] [WIC slot number]");//T1 or E1 板子在几号槽位  控制器号   
		
		XMLTemplateReadonlyElement.gateway.add("[isdn switch type]");//isdn 交换机型 例：primary-dms100   
		XMLTemplateReadonlyElement.gateway.add("[interface type][number]");//系统接口号：GigabitEthernet gateway0/1   
		XMLTemplateReadonlyElement.gateway.add("[interface type][number]");//系统接口号：GigabitEthernet gateway0/2   
		XMLTemplateReadonlyElement.gateway.add("[SLOT or WIC] [slot number]");//系统槽位   例：voice-port subslot    
		XMLTemplateReadonlyElement.gateway.add("[slot number]/[sub-slot number]/[port number]");//系统端口号 voice-port 1/1/0:23  
		XMLTemplateReadonlyElement.gateway.add("[list of time slots]");//系统时隙号 例：timeslots    
		XMLTemplateReadonlyElement.gateway.add("[interface number]/[sub-unit number]/[unitnumber]:[ds0-group number]");//系统dsor   
		XMLTemplateReadonlyElement.gateway.add("[encapsulation type]");
		XMLTemplateReadonlyElement.gateway.add("[isdn switch type]");//isdn 交换机型 例：primary-dms100   
		//dialPeersvoip　vop拨号配置只读元素列表
		XMLTemplateReadonlyElement.dialPeersvoip.add("[10 digit pattern from carrier]");  
		XMLTemplateReadonlyElement.dialPeersvoip.add("[ip address of NAME]"); //非系统ＩＰ地址
		
		//dialPeers pots pots拨号配置只读元素列表
		XMLTemplateReadonlyElement.dialpeerspots.add("[interface number]/[sub-unit number]/[unit number]:[ds0-group number]");//系统dsor
		XMLTemplateReadonlyElement.dialpeerspots.add("[interface number]/[sub-unit number]/[unit number]:[ds0-group number]");
		XMLTemplateReadonlyElement.dialpeerspots.add("[interface number]/[sub-unit number]/[unit number]:[ds0-group number]");
		XMLTemplateReadonlyElement.dialpeerspots.add("[interface number]/[sub-unit number]/[unit number]:[ds0-group number]");
		XMLTemplateReadonlyElement.dialpeerspots.add("[interface number]/[sub-unit number]/[unit number]:[ds0-group number]");
		
		//C869w纯ＳＣＣＰｓｒｓ只读元素配置
		XMLTemplateReadonlyElement.sCCPSRST.add("[maximum phones]"); 
		XMLTemplateReadonlyElement.sCCPSRST.add("[maximum directory numbers]");
		XMLTemplateReadonlyElement.sCCPSRST.add("[10 digit pattern from carrier]");
		// The three sCCPSRST entries are added a second time in the same order.
		XMLTemplateReadonlyElement.sCCPSRST.add("[maximum phones]"); 
		XMLTemplateReadonlyElement.sCCPSRST.add("[maximum directory numbers]");
		XMLTemplateReadonlyElement.sCCPSRST.add("[10 digit pattern from carrier]");
		
		//C869wＳＩＰｓｒｓ只读元素配置
		XMLTemplateReadonlyElement.sIPSRST.add("[maximum directory numbers]");
		XMLTemplateReadonlyElement.sIPSRST.add("[maximum pools]");
		XMLTemplateReadonlyElement.sIPSRST.add("[10 digit pattern from carrier]");
		XMLTemplateReadonlyElement.sIPSRST.add("[maximum directory numbers]"); 
		XMLTemplateReadonlyElement.sIPSRST.add("[maximum pools]");
		XMLTemplateReadonlyElement.sIPSRST.add("[10 digit pattern from carrier]");
		XMLTemplateReadonlyElement.sIPSRST.add("[ip address of CUCMNAME1]");
		XMLTemplateReadonlyElement.sIPSRST.add("[ip address of CUCMNAME2]");//非系统ＩＰ地址
		XMLTemplateReadonlyElement.sIPSRST.add("[ip address of CUCM-TFTP1] [ip address of CUCM-TFTP2]");//非系统ＩＰ地址
		XMLTemplateReadonlyElement.sIPSRST.add("[ip address of CUCM-TFTP1] [ip address of CUCM-TFTP2]");//非系统ＩＰ地址  
	}
	
	/**
	 * Reads six connection settings for the two servers from template/CUCMInformation.properties
	 * and stores each after passing it through Decrypt.decryptDES. A missing or unreadable file is
	 * logged at info level without a stack trace, and any other failure is logged with the
	 * exception. Either way the method returns normally, and fields set before the failure keep
	 * their new values.
	 */
	public static void getCucmInformation()
	{
		//加载属性配置文件
		File file = new File(""); 
		// new File("").getAbsolutePath() resolves to the working directory, the same base
		// initSystem uses via user.dir; the suffix is joined with a literal forward slash.
		String filepath = file.getAbsolutePath()+"/template/CUCMInformation.properties";
		Properties prop = new Properties();
		InputStream is ;
		try 
		{
			logger.info("testfilepath:"+filepath);
			is = new FileInputStream(filepath);
			//读取用户需要配置的属性项目信息
			try
			{
				prop.load(is);
			}
			finally
			{
				is.close();
			}
			
			// getProperty returns null for an absent key, and that null is handed to
			// Decrypt.decryptDES as is.
			Global.CUCM_ADMIN = Decrypt.decryptDES(prop.getProperty("CUCM_ADMIN"));	   //用户名 加密
			
			Global.CUCM_IP = Decrypt.decryptDES(prop.getProperty("CUCM_IP"));	  //CucmIP地址 加密
			
			Global.CUCM_PASSWORD = Decrypt.decryptDES(prop.getProperty("CUCM_PASSWORD")); //CUCM密码 加密
			
			Global.CUCx_ADMIN = Decrypt.decryptDES(prop.getProperty("CUCx_ADMIN"));	  //用户名 加密
			
			Global.CUCx_IP = Decrypt.decryptDES(prop.getProperty("CUCx_IP"));//CUCx_IP地址 加密
						
			Global.CUCx_PASSWORD = Decrypt.decryptDES(prop.getProperty("CUCx_PASSWORD"));  //CUCx_PASSWORD加密
			is.close();
		}		
		catch (IOException e1) {
			logger.info("Read Cucm Information error!");
		} catch (Exception e1) {
			logger.info("SystemCenter getCucmInformation error!",e1);
		}
	}
	
	
	/**
	 * Overwrites connection settings in Global from caller-supplied key/value pairs, storing
	 * values exactly as given with no decryption. Each row must be a non-null array of exactly two
	 * strings, key then value; other rows and unknown keys are skipped, and keys match
	 * case-sensitively. Null or empty input returns at once. Rows apply in order, so for
	 * {{"CUCM_IP","a"},{"CUCM_IP","b"}} the field ends as b. Besides the six keys
	 * getCucmInformation loads, it also accepts the six CUOSCM and CUOSCx keys.
	 */
	public static void writeData(String[][] keyvalue)
	{
		if(keyvalue==null||keyvalue.length<=0)return;
		for(int i=0;i<keyvalue.length;i++)
		{
			String[] innerarray = keyvalue[i];
			if(innerarray!=null&&innerarray.length==2)
			{
				if("CUCM_ADMIN".equals(innerarray[0]))Global.CUCM_ADMIN = innerarray[1];
				if("CUCM_IP".equals(innerarray[0]))Global.CUCM_IP = innerarray[1];
				if("CUCM_PASSWORD".equals(innerarray[0]))Global.CUCM_PASSWORD = innerarray[1];
				if("CUCx_ADMIN".equals(innerarray[0]))Global.CUCx_ADMIN = innerarray[1];
				if("CUCx_IP".equals(innerarray[0]))Global.CUCx_IP = innerarray[1];
				if("CUCx_PASSWORD".equals(innerarray[0]))Global.CUCx_PASSWORD = innerarray[1];
				if("CUOSCM_ADMIN".equals(innerarray[0]))Global.CUOSCM_ADMIN = innerarray[1];
				if("CUOSCM_IP".equals(innerarray[0]))Global.CUOSCM_IP = innerarray[1];
				if("CUOSCM_PASSWORD".equals(innerarray[0]))Global.CUOSCM_PASSWORD = innerarray[1];
				if("CUOSCx_ADMIN".equals(innerarray[0]))Global.CUOSCx_ADMIN = innerarray[1];
				if("CUOSCx_IP".equals(innerarray[0]))Global.CUOSCx_IP = innerarray[1];
				if("CUOSCx_PASSWORD".equals(innerarray[0]))Global.CUOSCx_PASSWORD = innerarray[1];
			}
		}
		
	}
	
	 /**
	  * Runs getCucmInformation alone; initSystem is not called, so the Global paths stay unset.
	  */
	 public static void main(String[] args) {
		 getCucmInformation();
	 }
	
}
