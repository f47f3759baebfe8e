/*
 * Holds the settings collected for a UCM deployment: node names, site data, directory number
 * ranges, voicemail and MWI numbers, date/time group, LDAP details, templates and call manager
 * groups, each behind a getter and setter. overviewVOToTxt writes a subset of these values to a
 * new UTF-8 text summary file whose name carries a minute-resolution timestamp.
 * setDevicePoolNames() builds per-site device pool names into the devicePoolNames map. It needs
 * both callManagerGroupList and siteInformationVOList to be set first, or it does nothing.
 */
package com.talsatec.sbacct.frame.vo;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.utils.CCTUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most String fields start as empty strings, so an unset value prints as a blank in the summary.
 * The template, CTI and profile fields below start as null, but none of them is written to the
 * summary.
 */
public class OverviewVO {

	/**
	 * Only the nodes that servernum counts are written to the summary. firstcucm is always
	 * written, and the others follow in order up to the fifth.
	 */
	private String firstcucm = "";
	private String secondcucm = "";
	private String thirdcucm = "";
	private String fourthcucm = "";
	private String fifthcucm = "";
	/**
	 * Printed only when selectRadio equals "remoteSites"; otherwise SiteInformationCSV is printed
	 * in its place.
	 */
	private int remotesite = 0;
	private String SiteInformationCSV = "";
	private String registrationProtocol = "";
	/**
	 * Separate from isLdapSync below, with its own setter setLDAPSync. This flag feeds only the
	 * "Enable synchronizing from LDAP Server" summary line, while isLdapSync decides whether the
	 * LDAP detail block is written.
	 */
	private boolean LDAPSync = false;
	private String SiteCodeDigit = "";
	private boolean saveAllData = false;

	/**
	 * Compared case-sensitively against "remoteSites". Any other value, including the empty
	 * default or null, selects the site CSV summary line.
	 */
	private String selectRadio = "";

	private boolean checkBoxAutoRegistration = false;

	private String rangestart = "";
	private String rangeend = "";
	private String voicemailport = "";
	private String huntpilotport = "";

	private String mwionmumber = "";
	private String mwioffmumber = "";

	private String dialplanTemplateField = "";
	/**
	 * Values 2 to 5 add the second to fifth node lines to the summary. Any other value, including
	 * the default 0, 1 or anything above 5, writes only the first node.
	 */
	private int servernum = 0;

	/**
	 * Null until set. The summary writer and setDevicePoolNames() both treat null or empty as "no
	 * sites" and skip their site work.
	 */
	private List<SiteVo> siteInformationVOList = null;


	private boolean isLdapSync = false;

	/**
	 * Typed as Object, so the summary prints whatever its toString returns, or "null" if set to
	 * null.
	 */
	private Object Ldaptype = "";
	private Object Ldapuserid = "";

	private String Ipaddress = "";
	private String Port = "";
	private String DistinguishedName = "";
	private String Password = "";
	private String UserSearchBase = "";
	private String ldap_mailid="";
	private String ldap_middlename="";
	private String ldap_phonenum="";
	private String ldap_filtername="";
	private String ldap_filter="";
	/**
	 * Public as well as exposed through accessors, so callers may change it directly. Neither this
	 * flag nor ldap_mask is written to the summary.
	 */
	public boolean ldap_checkBoxAppleMask=false;
	public String ldap_mask="";
	public String getLdap_filtername() {
		return ldap_filtername;
	}

	public void setLdap_filtername(String ldap_filtername) {
		this.ldap_filtername = ldap_filtername;
	}

	public String getLdap_filter() {
		return ldap_filter;
	}

	public void setLdap_filter(String ldap_filter) {
		this.ldap_filter = ldap_filter;
	}

	public String getLdap_mailid() {
		return ldap_mailid;
	}

	public void setLdap_mailid(String ldap_mailid) {
		this.ldap_mailid = ldap_mailid;
	}

	public String getLdap_middlename() {
		return ldap_middlename;
	}

	public void setLdap_middlename(String ldap_middlename) {
		this.ldap_middlename = ldap_middlename;
	}

	public String getLdap_phonenum() {
		return ldap_phonenum;
	}

	public void setLdap_phonenum(String ldap_phonenum) {
		this.ldap_phonenum = ldap_phonenum;
	}

	private String midesize = "";
	public String getMidesize() {
		return midesize;
	}

	public void setMidesize(String midesize) {
		this.midesize = midesize;
	}

	/**
	 * Starts as an empty map and is filled by setDevicePoolNames(), keyed by site name. The getter
	 * hands out this same map instance, so callers see later additions.
	 */
	private Map<String,List<String>> devicePoolNames = new HashMap<String,List<String>>(); 
	
	//Date Time Group
	private String NTPServerip = "";
	private String NTPMode = "";
	private String DateTimeGroupName = "";
    private String DateTimeGroupTimeZone = "";
    /**
     * Has no initializer, so it is null until set. The summary then prints the text "null"; once
     * set, it prints the object's toString.
     */
    private ComboBoxDateTimeGroupSeparatorVO DateTimeGroupSeparator;
    private String DateTimeGroupDateFormat = "";
    private String DateTimeGroupTimeFormat = "";

	public String getNTPServerip() {
		return NTPServerip;
	}

	public void setNTPServerip(String nTPServerip) {
		NTPServerip = nTPServerip;
	}

	public boolean isLdapSync() {
		return isLdapSync;
	}

	public void setLdapSync(boolean isLdapSync) {
		this.isLdapSync = isLdapSync;
	}

	public Object getLdaptype() {
		return Ldaptype;
	}

	public void setLdaptype(Object ldaptype) {
		Ldaptype = ldaptype;
	}

	public Object getLdapuserid() {
		return Ldapuserid;
	}

	public void setLdapuserid(Object ldapuserid) {
		Ldapuserid = ldapuserid;
	}

	public String getIpaddress() {
		return Ipaddress;
	}

	public void setIpaddress(String ipaddress) {
		Ipaddress = ipaddress;
	}

	public String getPort() {
		return Port;
	}

	public void setPort(String port) {
		Port = port;
	}

	public String getDistinguishedName() {
		return DistinguishedName;
	}

	public void setDistinguishedName(String distinguishedName) {
		DistinguishedName = distinguishedName;
	}

	public String getPassword() {
		return Password;
	}

	public void setPassword(String password) {
		Password = password;
	}

	public String getUserSearchBase() {
		return UserSearchBase;
	}

	public void setUserSearchBase(String userSearchBase) {
		UserSearchBase = userSearchBase;
	}

	public String getDialplanTemplateField() {
		return dialplanTemplateField;
	}

	public void setDialplanTemplateField(String dialplanTemplateField) {
		this.dialplanTemplateField = dialplanTemplateField;
	}
	

	public boolean isLdap_checkBoxAppleMask() {
		return ldap_checkBoxAppleMask;
	}

	public void setLdap_checkBoxAppleMask(boolean ldap_checkBoxAppleMask) {
		this.ldap_checkBoxAppleMask = ldap_checkBoxAppleMask;
	}

	public String getLdap_mask() {
		return ldap_mask;
	}

	public void setLdap_mask(String ldap_mask) {
		this.ldap_mask = ldap_mask;
	}
	
	// access device template field
	private String deviceTemplateName;
	private String lineTemplateName;
	private String groupTemplateName;
	
	private String ctiDeviceName;
	private String ctiDirectoryNumber;
	private String userProfileName;
	private String userProfileLimitPhones;
	private String selectAuthenticationMode;
	private String selectRadioAllow;
	private String authenticationCode;
	
	private boolean checkBox_urgentPriority = false;
	private boolean checkBox_default = false;
	private boolean checkBox_allowPhones = false;
	private boolean checkBox_Content = false;

	//integration method
	private String integrationMethod;
	
	//Call Manager group List
	private List<String>	callManagerGroupList = null;

	/**
	 * Creates the output directory if the path is not already a directory, then writes one
	 * CRLF-terminated "label: value" line per setting. The order is nodes, sites choice, flags,
	 * per-site details, number ranges, date/time group, then the optional LDAP block. Any I/O
	 * failure propagates to the caller.
	 */
	public void overviewVOToTxt() throws Exception{
		try{	
			File filePath = new File(Global.CSV_OVERVIEW_FILE_PATH);
	    	if (!filePath.isDirectory()) {
	    		filePath.mkdirs();
	    	}
	    	// A 12-digit year-to-minute stamp, so two calls within the same minute target the same
	    	// file name.
	    	DateFormat df = new SimpleDateFormat("yyyyMMddHHmm");
	    	String	currDate = df.format(new Date());
	    	
	    	File file = new File(Global.CSV_OVERVIEW_FILE_PATH + File.separator + "SummaryInformation_" + currDate + ".txt");
	    	// An older summary from the same minute is deleted and replaced rather than appended
	    	// to.
	    	if(file.exists())
	    		file.delete();
		    
			file.createNewFile();
			FileOutputStream out = new FileOutputStream(file);
			OutputStreamWriter osw = new OutputStreamWriter(out,"UTF-8");
			BufferedWriter bw = new BufferedWriter(osw);
			// The inner finally closes the writer chain even when a write throws, so the file
			// handle is released before the exception reaches the caller.
			try {
			//write to report file
			bw.write("Server name of the first UCM node: " + getFirstcucm() + "\r\n");			
			// For example, servernum 3 writes the first, second and third node lines, while
			// servernum 6 matches no branch and leaves only the first.
			if(getServernum() == 2){
				bw.write("Server name of the second UCM node: " + getSecondcucm() + "\r\n");
			}else if(getServernum() == 3){
				bw.write("Server name of the second UCM node: " + getSecondcucm() + "\r\n");
				bw.write("Server name of the third UCM node: " + getThirdcucm() + "\r\n");
			}else if(getServernum() == 4) {	
				bw.write("Server name of the second UCM node: " + getSecondcucm() + "\r\n");
				bw.write("Server name of the third UCM node: " + getThirdcucm() + "\r\n");
				bw.write("Server name of the fourth UCM node: " + getFourthcucm() + "\r\n");
			}else if(getServernum() == 5) {
				bw.write("Server name of the second UCM node: " + getSecondcucm() + "\r\n");
				bw.write("Server name of the third UCM node: " + getThirdcucm() + "\r\n");
				bw.write("Server name of the fourth UCM node: " + getFourthcucm() + "\r\n");
				bw.write("Server name of the fifth UCM node: " + getFifthcucm() + "\r\n");
			}

			// Exactly one of the two site descriptions is written. With "remoteSites" the count
			// and site codes appear; otherwise only the CSV file name appears.
			if("remoteSites".equals(getSelectRadio())){
				bw.write("Number of remote sites: " + getRemotesite()+"" + "\r\n");
				bw.write("Sites Codes: " + getSiteCodeDigit()+"" + "\r\n");
			}else{
				bw.write("The Site Information CSV File: " + getSiteInformationCSV() + "\r\n");
			}
			
			// Reports the LDAPSync flag, which is independent of the isLdapSync flag that gates
			// the LDAP block further down.
			bw.write("Enable synchronizing from LDAP Server: " + isLDAPSync() + "\r\n");
			bw.write("Save all the data: " + isSaveAllData() + "\r\n");
			
			List<SiteVo> siteInformationVOs = getSiteInformationVOList();
			// The null and empty check avoids a NullPointerException when no site list was set.
			// Entries whose name CCTUtil.isEmptyStr reports as empty are skipped, so unnamed rows
			// add no lines.
			if(siteInformationVOs != null && !siteInformationVOs.isEmpty()){
				String siteName = "";
				for(SiteVo siteVo : siteInformationVOs){
					siteName =  siteVo.getSitename();
					if(CCTUtil.isEmptyStr(siteName))
						continue;
					// Each line is prefixed with the site name, so a site called "HQ" yields "HQ
					// Subnet: ...", "HQ Subnet Mask: ..." and so on, eight lines per site.
					bw.write(siteName+" Subnet: "+ siteVo.getSubnet() + "\r\n");
					bw.write(siteName+" Subnet Mask: "+ siteVo.getSubnetmask() + "\r\n");
					bw.write(siteName+" SIP Gateway 1: "+ siteVo.getSipgateway1() + "\r\n");
					bw.write(siteName+" SIP Gateway 2 "+ siteVo.getSipgateway2() + "\r\n");
					bw.write(siteName+" Audio Kbps: "+ siteVo.getAudioKbps() + "\r\n");
					bw.write(siteName+" Site Codes: "+ siteVo.getSitecodes() + "\r\n");
					bw.write(siteName+" Site Group Name: "+ siteVo.getDateTimeGroupName() + "\r\n");
					bw.write(siteName+" Site Time Zone: "+ siteVo.getDateTimeGroupTimeZone() + "\r\n");
				}
			}
			
			bw.write("The directory number extension range start: " + getRangestart() + "\r\n");
			bw.write("The directory number extension range end: " + getRangeend() + "\r\n");
			bw.write("Hunt Pilot for voicemail ports: " + getHuntpilotport() + "\r\n");
			bw.write("The start of the extension range of voicemail ports: " + getVoicemailport() + "\r\n");
			bw.write("The MWI directory On Number: " + getMwionmumber() + "\r\n");
			bw.write("The MWI directory Off Number: " + getMwioffmumber() + "\r\n");
			bw.write("The Dial Plan template File: " + getDialplanTemplateField() + "\r\n");
			
			//Date Time Group
			bw.write("The NTP Server IP Address: " + getNTPServerip() + "\r\n");
			bw.write("The Mode: " + getNTPMode() + "\r\n");
			bw.write("The Group Name: " + getDateTimeGroupName() + "\r\n");
			bw.write("The Time Zone: " + getDateTimeGroupTimeZone() + "\r\n");
			bw.write("The Separator: " + getDateTimeGroupSeparator() + "\r\n");
			bw.write("The Date Format: " + getDateTimeGroupDateFormat() + "\r\n");
			bw.write("The Time Format: " + getDateTimeGroupTimeFormat() + "\r\n");
			
			//ldap
			if(isLdapSync()){
				bw.write("Ldap Has Checked: "+ isLdapSync() + "\r\n");
				bw.write("Ldap Type: "+ getLdaptype() + "\r\n");
				bw.write("Ldap User ID: "+ getLdapuserid()+ "\r\n");
				bw.write("Ldap IP Address: "+ getIpaddress() + "\r\n");
				bw.write("Ldap Port: "+ getPort()+ "\r\n");
				bw.write("Ldap DistinguishedName: "+ getDistinguishedName()+ "\r\n");
				bw.write("Ldap Password: "+ getPassword()+"" + "\r\n");
				bw.write("Ldap UserSearchBase: "+ getUserSearchBase()+ "\r\n");
			}

			} finally {
				// Closing the BufferedWriter flushes buffered text first. Without this, lines
				// still in the buffer would be lost.
				bw.close();
				osw.close();
				out.close();
			}
		}catch(Exception e){
			throw e;
		}
	}
	public String getHuntpilotport() {
		return huntpilotport;
	}

	public void setHuntpilotport(String huntpilotport) {
		this.huntpilotport = huntpilotport;
	}

	public int getServernum() {
		return servernum;
	}

	public void setServernum(int servernum) {
		this.servernum = servernum;
	}

	public String getFirstcucm() {
		return firstcucm;
	}

	public void setFirstcucm(String firstcucm) {
		this.firstcucm = firstcucm;
	}

	public String getSecondcucm() {
		return secondcucm;
	}

	public void setSecondcucm(String secondcucm) {
		this.secondcucm = secondcucm;
	}

	public String getThirdcucm() {
		return thirdcucm;
	}

	public void setThirdcucm(String thirdcucm) {
		this.thirdcucm = thirdcucm;
	}

	public int getRemotesite() {
		return remotesite;
	}

	public void setRemotesite(int remotesite) {
		this.remotesite = remotesite;
	}

	public String getRangestart() {
		return rangestart;
	}

	public void setRangestart(String rangestart) {
		this.rangestart = rangestart;
	}

	public String getRangeend() {
		return rangeend;
	}

	public void setRangeend(String rangeend) {
		this.rangeend = rangeend;
	}

	public String getVoicemailport() {
		return voicemailport;
	}

	public void setVoicemailport(String voicemailport) {
		this.voicemailport = voicemailport;
	}

	public String getMwionmumber() {
		return mwionmumber;
	}

	public void setMwionmumber(String mwionmumber) {
		this.mwionmumber = mwionmumber;
	}

	public String getMwioffmumber() {
		return mwioffmumber;
	}

	public void setMwioffmumber(String mwioffmumber) {
		this.mwioffmumber = mwioffmumber;
	}


	public List<SiteVo> getSiteInformationVOList() {
		return siteInformationVOList;
	}

	public void setSiteInformationVOList(List<SiteVo> siteInformationVOList) {
		this.siteInformationVOList = siteInformationVOList;
	}

	public String getFourthcucm() {
		return fourthcucm;
	}

	public void setFourthcucm(String fourthcucm) {
		this.fourthcucm = fourthcucm;
	}

	public String getFifthcucm() {
		return fifthcucm;
	}

	public void setFifthcucm(String fifthcucm) {
		this.fifthcucm = fifthcucm;
	}

	public List<String> getCallManagerGroupList() {
		return callManagerGroupList;
	}

	public void setCallManagerGroupList(List<String> callManagerGroupList) {
		this.callManagerGroupList = callManagerGroupList;
	}

	/**
	 * Returns the live map rather than a copy, so callers share state with setDevicePoolNames().
	 */
	public Map<String, List<String>> getDevicePoolNames() {
		return devicePoolNames;
	}

	public String getSiteInformationCSV() {
		return SiteInformationCSV;
	}

	public void setSiteInformationCSV(String siteInformationCSV) {
		SiteInformationCSV = siteInformationCSV;
	}

	public boolean isLDAPSync() {
		return LDAPSync;
	}

	public void setLDAPSync(boolean lDAPSync) {
		LDAPSync = lDAPSync;
	}

	public String getSiteCodeDigit() {
		return SiteCodeDigit;
	}

	public void setSiteCodeDigit(String siteCodeDigit) {
		SiteCodeDigit = siteCodeDigit;
	}

	public boolean isSaveAllData() {
		return saveAllData;
	}

	public void setSaveAllData(boolean saveAllData) {
		this.saveAllData = saveAllData;
	}

	public String getSelectRadio() {
		return selectRadio;
	}

	public void setSelectRadio(String selectRadio) {
		this.selectRadio = selectRadio;
	}

	/**
	 * Replaces the map that setDevicePoolNames() fills. Passing null makes a later no-argument
	 * call throw NullPointerException as soon as it has a site to store.
	 */
	public void setDevicePoolNames(Map<String, List<String>> devicePoolNames) {
		this.devicePoolNames = devicePoolNames;
	}

	public String getNTPMode() {
		return NTPMode;
	}

	public void setNTPMode(String nTPMode) {
		NTPMode = nTPMode;
	}

	public String getDateTimeGroupName() {
		return DateTimeGroupName;
	}

	public void setDateTimeGroupName(String dateTimeGroupName) {
		DateTimeGroupName = dateTimeGroupName;
	}

	public String getDateTimeGroupTimeZone() {
		return DateTimeGroupTimeZone;
	}

	public void setDateTimeGroupTimeZone(String dateTimeGroupTimeZone) {
		DateTimeGroupTimeZone = dateTimeGroupTimeZone;
	}

	public ComboBoxDateTimeGroupSeparatorVO getDateTimeGroupSeparator() {
		return DateTimeGroupSeparator;
	}

	public void setDateTimeGroupSeparator(
			ComboBoxDateTimeGroupSeparatorVO dateTimeGroupSeparator) {
		DateTimeGroupSeparator = dateTimeGroupSeparator;
	}

	public String getDateTimeGroupDateFormat() {
		return DateTimeGroupDateFormat;
	}

	public void setDateTimeGroupDateFormat(String dateTimeGroupDateFormat) {
		DateTimeGroupDateFormat = dateTimeGroupDateFormat;
	}

	public String getDateTimeGroupTimeFormat() {
		return DateTimeGroupTimeFormat;
	}

	public void setDateTimeGroupTimeFormat(String dateTimeGroupTimeFormat) {
		DateTimeGroupTimeFormat = dateTimeGroupTimeFormat;
	}

	public String getDeviceTemplateName() {
		return deviceTemplateName;
	}

	public void setDeviceTemplateName(String deviceTemplateName) {
		this.deviceTemplateName = deviceTemplateName;
	}

	public String getLineTemplateName() {
		return lineTemplateName;
	}

	public void setLineTemplateName(String lineTemplateName) {
		this.lineTemplateName = lineTemplateName;
	}

	public String getGroupTemplateName() {
		return groupTemplateName;
	}

	public void setGroupTemplateName(String groupTemplateName) {
		this.groupTemplateName = groupTemplateName;
	}

	public String getCtiDeviceName() {
		return ctiDeviceName;
	}

	public void setCtiDeviceName(String ctiDeviceName) {
		this.ctiDeviceName = ctiDeviceName;
	}

	public String getCtiDirectoryNumber() {
		return ctiDirectoryNumber;
	}

	public void setCtiDirectoryNumber(String ctiDirectoryNumber) {
		this.ctiDirectoryNumber = ctiDirectoryNumber;
	}

	public String getUserProfileName() {
		return userProfileName;
	}

	public void setUserProfileName(String userProfileName) {
		this.userProfileName = userProfileName;
	}

	public String getUserProfileLimitPhones() {
		return userProfileLimitPhones;
	}

	public void setUserProfileLimitPhones(String userProfileLimitPhones) {
		this.userProfileLimitPhones = userProfileLimitPhones;
	}

	public String getSelectAuthenticationMode() {
		return selectAuthenticationMode;
	}

	public void setSelectAuthenticationMode(String selectAuthenticationMode) {
		this.selectAuthenticationMode = selectAuthenticationMode;
	}

	public String getSelectRadioAllow() {
		return selectRadioAllow;
	}

	public void setSelectRadioAllow(String selectRadioAllow) {
		this.selectRadioAllow = selectRadioAllow;
	}

	public String getAuthenticationCode() {
		return authenticationCode;
	}

	public void setAuthenticationCode(String authenticationCode) {
		this.authenticationCode = authenticationCode;
	}

	public boolean isCheckBox_urgentPriority() {
		return checkBox_urgentPriority;
	}

	public void setCheckBox_urgentPriority(boolean checkBox_urgentPriority) {
		this.checkBox_urgentPriority = checkBox_urgentPriority;
	}

	public boolean isCheckBox_default() {
		return checkBox_default;
	}

	public void setCheckBox_default(boolean checkBox_default) {
		this.checkBox_default = checkBox_default;
	}

	public boolean isCheckBox_allowPhones() {
		return checkBox_allowPhones;
	}

	public void setCheckBox_allowPhones(boolean checkBox_allowPhones) {
		this.checkBox_allowPhones = checkBox_allowPhones;
	}

	public boolean isCheckBox_Content() {
		return checkBox_Content;
	}

	public void setCheckBox_Content(boolean checkBox_Content) {
		this.checkBox_Content = checkBox_Content;
	}

	public boolean isCheckBoxAutoRegistration() {
		return checkBoxAutoRegistration;
	}

	public String getRegistrationProtocol() {
		return registrationProtocol;
	}

	public void setRegistrationProtocol(String registrationProtocol) {
		this.registrationProtocol = registrationProtocol;
	}

	public void setCheckBoxAutoRegistration(boolean checkBoxAutoRegistration) {
		this.checkBoxAutoRegistration = checkBoxAutoRegistration;
	}

	public String getIntegrationMethod() {
		return integrationMethod;
	}

	public void setIntegrationMethod(String integrationMethod) {
		this.integrationMethod = integrationMethod;
	}

	/**
	 * Maps each site name to its device pool names, derived from the number of call manager
	 * groups. For site "HQ", one group gives ["DP_HQ"], and three groups give ["DP_HQ_1",
	 * "DP_HQ_2", "DP_HQ_3"]. Entries are added to the existing map rather than a fresh one, so
	 * sites from earlier calls that are no longer in the list stay in it.
	 */
	public void setDevicePoolNames() {
		// Returns without touching the map when either list is null or empty, so it must run after
		// both lists are set.
		if (callManagerGroupList == null
				|| callManagerGroupList.size() <= 0
				|| siteInformationVOList == null
				|| siteInformationVOList.size() <= 0) {
			return;
		}
		for (int i = 0; i < siteInformationVOList.size(); i++) {
			List<String> devicepoolname = new ArrayList<String>();
			// Unlike the summary writer, empty or null site names are not skipped here. They
			// become keys and yield names such as "DP_" or "DP_null".
			String sitename = siteInformationVOList.get(i).getSitename();
			// The two size checks are exclusive. Size 1 gives the unnumbered name, and larger
			// sizes give one numbered name per group, counting from 1.
			if (callManagerGroupList.size() == 1) {
				devicepoolname.add("DP_" + sitename);
			}
			if(callManagerGroupList.size() > 1){
				for (int j = 0; j < callManagerGroupList.size(); j++) {
					devicepoolname.add("DP_" + sitename + "_"+(j+1));
				}
			}
			// A duplicate site name overwrites the earlier entry, so only the last site with that
			// name keeps its list.
			devicePoolNames.put(sitename, devicepoolname);
		}
	}
	
}
