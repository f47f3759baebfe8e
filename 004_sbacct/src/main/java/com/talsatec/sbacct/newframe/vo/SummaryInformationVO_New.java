/*
 * Holds the settings for a publisher node, up to four subscriber nodes, the site layout,
 * auto-registration, voicemail, the date/time group, LDAP and templates. Each setting is a plain
 * field with a getter and setter, and the class turns them into two outputs.
 * summaryInformationVOToTxt writes a readable UTF-8 text report under
 * Global.CSV_OVERVIEW_FILE_PATH, picking its lines from servernum, selectRadio,
 * checkBoxAutoRegistration and isLdapSync. setDevicePoolNames() builds per-site device pool names
 * from callManagerGroupList and siteInformationVOList into devicePoolNames. changeToOverviewVO
 * copies every field, that map and each site converted through SiteVo_New.changeToSiteVo into a
 * new OverviewVO, so setDevicePoolNames() has to run first for generated names to reach the
 * overview.
 */
package com.talsatec.sbacct.newframe.vo;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.ComboBoxDateTimeGroupSeparatorVO;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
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

public class SummaryInformationVO_New {

	private String publisherNode = "";

	/**
	 * The report writes the four subscriber nodes only as far as servernum reaches, but
	 * changeToOverviewVO always copies all four, into the second to fifth cucm fields.
	 */
	private String subscriberNode1 = "";

	private String subscriberNode2 = "";

	private String subscriberNode3 = "";

	private String subscriberNode4 = "";

	private String siteSupported = "";

	private String selectSiteCSV = "";

	/**
	 * The report shows useIntersite and dialCode only when selectRadio is "SiteSupported"; the
	 * overview receives dialCode as the site code digit.
	 */
	private boolean useIntersite = false;

	private String dialCode = "";

	/**
	 * Separate from isLdapSync below: this flag feeds the "Enable synchronizing" report line and
	 * OverviewVO.setLDAPSync, while isLdapSync gates the LDAP details block and feeds setLdapSync.
	 * Setting one never changes the other.
	 */
	private boolean LDAPSync = false;

	private boolean saveAllData = false;

	/**
	 * Chooses the site section of the report: exactly "SiteSupported" (case-sensitive equals)
	 * writes the remote-site lines, and any other value, including the default empty string,
	 * writes the site CSV line.
	 */
	private String selectRadio = "";

	/**
	 * When true the report adds the rangestart and rangeend lines; when false they are left out of
	 * the report but still copied to the overview.
	 */
	private boolean checkBoxAutoRegistration = false;

	private String rangestart = "";

	private String rangeend = "";

	private String voicemailport = "";

	private String huntpilotport = "";

	private String mwionmumber = "";

	private String mwioffmumber = "";

	private String dialplanTemplateField = "";

	/**
	 * This field and the template, CTI, user profile and authentication fields below have no
	 * initializer, so they stay null until set and reach the overview as null.
	 */
	private String integrationMethod;

	private String registrationProtocol = "";

	/**
	 * Defaults to 0. The report treats 0 like any count outside 2 to 5 and writes the publisher
	 * alone.
	 */
	private int servernum = 0;

	/**
	 * Null until set. setDevicePoolNames() and changeToOverviewVO both skip their site work while
	 * it is null or empty.
	 */
	private List<SiteVo_New> siteInformationVOList = null;

	public String getNTPServerip() {
		return NTPServerip;
	}

	public void setNTPServerip(String nTPServerip) {
		NTPServerip = nTPServerip;
	}

	public String getMidesize() {
		return midesize;
	}

	public void setMidesize(String midesize) {
		this.midesize = midesize;
	}

	public String getLdap_filtername() {
		return ldap_filtername;
	}

	public void setLdap_filtername(String ldapFiltername) {
		ldap_filtername = ldapFiltername;
	}

	public String getLdap_filter() {
		return ldap_filter;
	}

	public void setLdap_filter(String ldapFilter) {
		ldap_filter = ldapFilter;
	}

	public String getLdap_mailid() {
		return ldap_mailid;
	}

	public void setLdap_mailid(String ldapMailid) {
		ldap_mailid = ldapMailid;
	}

	public String getLdap_middlename() {
		return ldap_middlename;
	}

	public void setLdap_middlename(String ldapMiddlename) {
		ldap_middlename = ldapMiddlename;
	}

	public String getLdap_phonenum() {
		return ldap_phonenum;
	}

	public void setLdap_phonenum(String ldapPhonenum) {
		ldap_phonenum = ldapPhonenum;
	}

	private String ldap_mailid = "";

	private String ldap_middlename = "";

	private String ldap_phonenum = "";

	private String ldap_filtername = "";

	private String ldap_filter = "";

	/**
	 * ldap_checkBoxAppleMask and ldap_mask are public, so they can be changed directly as well as
	 * through their accessors; the overview copy reads them through the getters.
	 */
	public boolean ldap_checkBoxAppleMask = false;

	public String ldap_mask = "";

	private String midesize = "";

	/**
	 * Starts as an empty HashMap that setDevicePoolNames() fills; getDevicePoolNames returns this
	 * same map object, and the setter can replace it.
	 */
	private Map<String, List<String>> devicePoolNames = new HashMap<String, List<String>>();

	private String NTPServerip = "";

	private String DateTimeGroupName = "";

	private String DateTimeGroupTimeZone = "";

	/**
	 * Written into the report by string concatenation, so its text comes from the object's
	 * toString, and an unset separator prints as "null".
	 */
	private ComboBoxDateTimeGroupSeparatorVO DateTimeGroupSeparator;

	private String DateTimeGroupDateFormat = "";

	private String DateTimeGroupTimeFormat = "";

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

	public String getLdap_mask() {
		return ldap_mask;
	}

	public void setLdap_mask(String ldap_mask) {
		this.ldap_mask = ldap_mask;
	}

	private boolean isLdapSync = false;
	/**
	 * Ldaptype and Ldapuserid are typed Object and start as empty strings; the report prints them
	 * through concatenation, that is through toString.
	 */
	private Object Ldaptype = "";

	private Object Ldapuserid = "";

	private String Ipaddress = "";

	private String Port = "";

	private String DistinguishedName = "";

	/**
	 * Copied unchanged to the overview, while the report puts eight asterisks in its place when it
	 * is non-empty.
	 */
	private String Password = "";

	private String UserSearchBase = "";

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

	public String getPublisherNode() {
		return publisherNode;
	}

	public void setPublisherNode(String publisherNode) {
		this.publisherNode = publisherNode;
	}

	public String getSubscriberNode1() {
		return subscriberNode1;
	}

	public void setSubscriberNode1(String subscriberNode1) {
		this.subscriberNode1 = subscriberNode1;
	}

	public String getSubscriberNode2() {
		return subscriberNode2;
	}

	public void setSubscriberNode2(String subscriberNode2) {
		this.subscriberNode2 = subscriberNode2;
	}

	/**
	 * The accessors for subscriber nodes 3 and 4 are synchronized on this object; no other
	 * accessor is, so only these two fields get that locking.
	 */
	public synchronized String getSubscriberNode3() {
		return subscriberNode3;
	}

	public synchronized void setSubscriberNode3(String subscriberNode3) {
		this.subscriberNode3 = subscriberNode3;
	}

	public synchronized String getSubscriberNode4() {
		return subscriberNode4;
	}

	public synchronized void setSubscriberNode4(String subscriberNode4) {
		this.subscriberNode4 = subscriberNode4;
	}

	public String getSiteSupported() {
		return siteSupported;
	}

	public void setSiteSupported(String siteSupported) {
		this.siteSupported = siteSupported;
	}

	public String getSelectSiteCSV() {
		return selectSiteCSV;
	}

	public void setSelectSiteCSV(String selectSiteCSV) {
		this.selectSiteCSV = selectSiteCSV;
	}

	public boolean isUseIntersite() {
		return useIntersite;
	}

	public void setUseIntersite(boolean useIntersite) {
		this.useIntersite = useIntersite;
	}

	public String getDialCode() {
		return dialCode;
	}

	public void setDialCode(String dialCode) {
		this.dialCode = dialCode;
	}

	/**
	 * Writes the summary information to a timestamped text file.
	 * 
	 * @throws Exception
	 */
	public void summaryInformationVOToTxt() throws Exception {
		// Declared outside the try so the finally block can close it if a later step throws.
		FileOutputStream out = null;
		try {

			// Creates the output folder, with any missing parents, when it is not yet a directory.
			// The mkdirs result is not checked, so a failure only shows when the file is created.
			File filePath = new File(Global.CSV_OVERVIEW_FILE_PATH);
			if (!filePath.isDirectory()) {
				filePath.mkdirs();
			}
			// The stamp is twelve digits (year, month, day, hour, minute), so two calls within the
			// same minute build the same file name.
			DateFormat df = new SimpleDateFormat("yyyyMMddHHmm");
			String currDate = df.format(new Date());
			File file = new File(Global.CSV_OVERVIEW_FILE_PATH + File.separator + "SummaryInformation_" + currDate + ".txt");
			// An existing file with that name is deleted and recreated, so a second report in the
			// same minute replaces the first instead of appending to it.
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();

			out = new FileOutputStream(file);

			// Text is encoded as UTF-8 through a buffer, and each line ends in an explicit "\r\n"
			// rather than the platform line separator.
			OutputStreamWriter osw = new OutputStreamWriter(out, "UTF-8");
			BufferedWriter bw = new BufferedWriter(osw);

			bw.write("Publisher Node: " + this.getPublisherNode() + "\r\n");

			// A server count of 2 adds subscriber 1, and 3 to 5 add subscribers 1 and 2. Any other
			// count, including the default 0, writes only the publisher. A count of 4 also adds
			// subscriber 3, and 5 adds subscribers 3 and 4.
			if (this.getServernum() == 2) {
				bw.write("Subscriber Node 1: " + this.getSubscriberNode1() + "\r\n");
			} else if (this.getServernum() == 3 || this.getServernum() == 4 || this.getServernum() == 5) {
				bw.write("Subscriber Node 1: " + this.getSubscriberNode1() + "\r\n");
				bw.write("Subscriber Node 2: " + this.getSubscriberNode2() + "\r\n");
				if (this.getServernum() == 4 || this.getServernum() == 5) {
					bw.write("Subscriber Node 3: " + this.getSubscriberNode3() + "\r\n");
				}
				if (this.getServernum() == 5) {
					bw.write("Subscriber Node 4: " + this.getSubscriberNode4() + "\r\n");
				}
			}

			if ("SiteSupported".equals(this.getSelectRadio())) {
				bw.write("Specify the number of remote sites supported: " + this.getSiteSupported() + "\r\n");
				bw.write("Use Intersite Dialing Codes: " + this.isUseIntersite() + "\r\n");
				bw.write("Site-to-Site Dial Code: " + this.getDialCode() + "\r\n");
			} else {
				bw.write(" Use a Site Information Template file(CSV): " + this.getSelectSiteCSV() + "\r\n");
			}

			// Reports LDAPSync, not isLdapSync; the LDAP details further down depend on the other
			// flag, so the two can disagree.
			bw.write("Enable synchronizing from LDAP Server: " + this.isLDAPSync() + "\r\n");

			bw.write("Save all the data: " + this.isSaveAllData() + "\r\n");

			List<SiteVo_New> siteInformationVOs = this.getSiteInformationVOList();

			// A null or empty site list writes no site lines at all.
			if (siteInformationVOs != null && !siteInformationVOs.isEmpty()) {
				String siteName = "";
				for (SiteVo_New siteVo : siteInformationVOs) {
					siteName = siteVo.getSitename();
					// The site is skipped when CCTUtil.isEmptyStr reports its name empty, so only
					// named sites get their eight lines. Each line is prefixed with the name, so a
					// site "HQ" yields "HQ Subnet: ..." and so on.
					if (CCTUtil.isEmptyStr(siteName)) {
						continue;
					}
					bw.write(siteName + " Subnet: " + siteVo.getSubnet() + "\r\n");
					bw.write(siteName + " Subnet Mask: " + siteVo.getSubnetmask() + "\r\n");
					bw.write(siteName + " SIP Gateway 1: " + siteVo.getSipgateway1() + "\r\n");
					bw.write(siteName + " SIP Gateway 2 " + siteVo.getSipgateway2() + "\r\n");
					bw.write(siteName + " Audio Kbps: " + siteVo.getAudioKbps() + "\r\n");
					bw.write(siteName + " Site Codes: " + siteVo.getSitecodes() + "\r\n");
					bw.write(siteName + " Site Group Name: " + siteVo.getDateTimeGroupName() + "\r\n");
					bw.write(siteName + " Site Time Zone: " + siteVo.getDateTimeGroupTimeZone() + "\r\n");
				}
			}

			bw.write("The Auto-Registration: " + this.isCheckBoxAutoRegistration() + "\r\n");

			if (this.isCheckBoxAutoRegistration()) {
				bw.write("The directory number extension range start: " + this.getRangestart() + "\r\n");

				bw.write("The directory number extension range end: " + this.getRangeend() + "\r\n");
			}

			// The voicemail, MWI, dial plan, NTP and date/time group lines are written every time
			// with whatever the fields hold, empty strings by default.
			bw.write("Hunt Pilot for voicemail ports: " + this.getHuntpilotport() + "\r\n");

			bw.write("Starting Extension for voicemail ports: " + this.getVoicemailport() + "\r\n");

			bw.write("MWI directory ON number: " + this.getMwionmumber() + "\r\n");

			bw.write("MWI directory OFF number: " + this.getMwioffmumber() + "\r\n");

			bw.write("The Dial Plan template File: " + this.getDialplanTemplateField() + "\r\n");

			bw.write("The NTP Server IP: " + this.getNTPServerip() + "\r\n");

			bw.write("The Group Name: " + this.getDateTimeGroupName() + "\r\n");

			bw.write("The Time Zone: " + this.getDateTimeGroupTimeZone() + "\r\n");

			bw.write("The Separator: " + this.getDateTimeGroupSeparator() + "\r\n");

			bw.write("The Date Format: " + this.getDateTimeGroupDateFormat() + "\r\n");

			bw.write("The Time Format: " + this.getDateTimeGroupTimeFormat() + "\r\n");

			// With isLdapSync false none of the connection details appear, even when LDAPSync was
			// reported as true above.
			if (this.isLdapSync) {
				bw.write("LDAP Has Checked: " + this.isLdapSync + "\r\n");

				bw.write("LDAP Type: " + this.Ldaptype + "\r\n");

				bw.write("LDAP User ID: " + this.Ldapuserid + "\r\n");

				bw.write("LDAP IP Address: " + this.Ipaddress + "\r\n");

				bw.write("LDAP Port: " + this.Port + "\r\n");

				bw.write("LDAP DistinguishedName: " + this.DistinguishedName + "\r\n");

				// A non-empty password becomes exactly eight asterisks whatever its length; an
				// empty one leaves nothing after the label.
				bw.write("LDAP Password: " + (CCTUtil.isEmptyStr(this.Password) ? "" : "********") + "\r\n");

				bw.write("LDAP UserSearchBase: " + this.UserSearchBase + "\r\n");

			}

			// Closing the BufferedWriter flushes its buffer; without this the file could stay
			// empty or be cut short. The outer writers are closed before the underlying stream.
			bw.close();
			osw.close();

			out.close();
		} catch (Exception e) {
			// Rethrows the exception unchanged, so callers see the original IOException or other
			// failure.
			throw e;
		} finally {
			// Closes the stream when an exception skipped the closes above; on the normal path it
			// is already closed, and closing a FileOutputStream again has no effect.
			if (out != null) {
				out.close();
			}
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

	public List<SiteVo_New> getSiteInformationVOList() {
		return siteInformationVOList;
	}

	public void setSiteInformationVOList(List<SiteVo_New> siteInformationVOList) {
		this.siteInformationVOList = siteInformationVOList;
	}

	/**
	 * Null until set. Its size decides how many device pool names each site gets in
	 * setDevicePoolNames(), and changeToOverviewVO hands it to the overview as held.
	 */
	private List<String> callManagerGroupList = null;

	public List<String> getCallManagerGroupList() {
		return callManagerGroupList;
	}

	public void setCallManagerGroupList(List<String> callManagerGroupList) {
		this.callManagerGroupList = callManagerGroupList;
	}

	/**
	 * Returns the live map rather than a copy, so callers can see and change its entries.
	 */
	public Map<String, List<String>> getDevicePoolNames() {
		return devicePoolNames;
	}

	public boolean isLDAPSync() {
		return LDAPSync;
	}

	public void setLDAPSync(boolean sync) {
		LDAPSync = sync;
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
	 * Replaces the map; the no-argument setDevicePoolNames() then adds into whichever map was set
	 * here.
	 */
	public void setDevicePoolNames(Map<String, List<String>> devicePoolNames) {
		this.devicePoolNames = devicePoolNames;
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

	public void setDateTimeGroupSeparator(ComboBoxDateTimeGroupSeparatorVO dateTimeGroupSeparator) {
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

	public void setCheckBoxAutoRegistration(boolean checkBoxAutoRegistration) {
		this.checkBoxAutoRegistration = checkBoxAutoRegistration;
	}

	public boolean isLdap_checkBoxAppleMask() {
		return ldap_checkBoxAppleMask;
	}

	public void setLdap_checkBoxAppleMask(boolean ldap_checkBoxAppleMask) {
		this.ldap_checkBoxAppleMask = ldap_checkBoxAppleMask;
	}

	public String getIntegrationMethod() {
		return integrationMethod;
	}

	public String getRegistrationProtocol() {
		return registrationProtocol;
	}

	public void setRegistrationProtocol(String registrationProtocol) {
		this.registrationProtocol = registrationProtocol;
	}

	public void setIntegrationMethod(String integrationMethod) {
		this.integrationMethod = integrationMethod;
	}

	/**
	 * set Device Pool Names by callManagerGroupList siteInformationVOList
	 */
	public void setDevicePoolNames() {

		// If either list is null or empty, the method returns without touching devicePoolNames, so
		// entries from earlier calls stay.
		if (this.callManagerGroupList == null || this.callManagerGroupList.size() <= 0 || this.siteInformationVOList == null || this.siteInformationVOList.size() <= 0) {
			return;
		}

		for (int i = 0; i < this.siteInformationVOList.size(); i++) {
			List<String> devicepoolname = new ArrayList<String>();
			// get Device Pool Name DP_ + SiteName
			String sitename = this.siteInformationVOList.get(i).getSitename();

			// One group gives one unnumbered name; more groups give one numbered name per group,
			// starting at 1. For a site "HQ", one group gives [DP_HQ] and three groups give
			// [DP_HQ_1, DP_HQ_2, DP_HQ_3].
			if (this.callManagerGroupList.size() == 1) {
				devicepoolname.add("DP_" + sitename);
			}
			if (this.callManagerGroupList.size() > 1) {
				for (int j = 0; j < this.callManagerGroupList.size(); j++) {
					devicepoolname.add("DP_" + sitename + "_" + (j + 1));
				}
			}
			// Keyed by site name, so a later site with the same name replaces the earlier list.
			// Keys from previous calls stay until they are overwritten.
			this.devicePoolNames.put(sitename, devicepoolname);

		}
	}

	/**
	 * Builds a fresh OverviewVO on each call and copies fields across; it does not call
	 * setDevicePoolNames() itself.
	 */
	public OverviewVO changeToOverviewVO() {
		OverviewVO data = new OverviewVO();

		data.setFirstcucm(this.publisherNode);
		data.setSecondcucm(this.subscriberNode1);
		data.setThirdcucm(this.subscriberNode2);
		data.setFourthcucm(this.subscriberNode3);
		// siteSupported is parsed next as the remote-site count. A plain integer such as "3" gives
		// 3, while text like "three" or "3 " makes Integer.parseInt throw NumberFormatException,
		// and then no OverviewVO is returned.
		data.setFifthcucm(this.subscriberNode4);

		// An empty siteSupported, its default, counts as no remote sites, as on the General page.
		data.setRemotesite(CCTUtil.isEmptyStr(this.siteSupported) ? 0 : Integer.parseInt(this.siteSupported));

		data.setSiteInformationCSV(this.selectSiteCSV);

		// Both LDAP flags are copied: LDAPSync here and isLdapSync further down through a
		// different setter.
		data.setLDAPSync(this.LDAPSync);

		data.setSiteCodeDigit(this.dialCode);

		data.setSaveAllData(this.saveAllData);

		data.setSelectRadio(this.selectRadio);

		data.setCheckBoxAutoRegistration(this.isCheckBoxAutoRegistration());

		data.setRegistrationProtocol(this.getRegistrationProtocol());

		data.setRangestart(this.rangestart);
		data.setRangeend(this.rangeend);

		data.setVoicemailport(this.voicemailport);

		data.setHuntpilotport(this.huntpilotport);

		data.setMwionmumber(this.mwionmumber);

		data.setMwioffmumber(this.mwioffmumber);

		data.setDialplanTemplateField(this.dialplanTemplateField);

		data.setServernum(this.servernum);

		// The overview's site list is set only when there is at least one site; otherwise
		// OverviewVO keeps its own default. Every SiteVo_New is converted in list order, unlike
		// the report, which skips sites without a name.
		if (this.siteInformationVOList != null && this.siteInformationVOList.size() > 0) {
			List<SiteVo> siteVoList = new ArrayList<SiteVo>();
			for (SiteVo_New obj : this.siteInformationVOList) {
				siteVoList.add(obj.changeToSiteVo());
			}
			data.setSiteInformationVOList(siteVoList);
		}

		data.setLdapSync(this.isLdapSync);

		data.setLdaptype(this.Ldaptype);

		data.setLdapuserid(this.Ldapuserid);

		data.setIpaddress(this.Ipaddress);

		data.setPort(this.Port);

		data.setDistinguishedName(this.DistinguishedName);

		// The overview gets the password as held; only the text report masks it.
		data.setPassword(this.Password);

		data.setUserSearchBase(this.UserSearchBase);

		data.setLdap_mailid(ldap_mailid);

		data.setLdap_middlename(ldap_middlename);

		data.setLdap_phonenum(ldap_phonenum);

		data.setLdap_filtername(ldap_filtername);
		data.setLdap_filter(ldap_filter);

		data.setLdap_mask(this.getLdap_mask());
		data.setLdap_checkBoxAppleMask(this.isLdap_checkBoxAppleMask());

		data.setMidesize(midesize);

		// Hands over the map as it stands now, which is the initial empty map unless
		// setDevicePoolNames() or the map setter ran before.
		data.setDevicePoolNames(devicePoolNames);
		data.setNTPServerip(NTPServerip);
		// No field holds the NTP mode; every overview gets the fixed value "Directed Broadcast".
		data.setNTPMode("Directed Broadcast");
		data.setDateTimeGroupName(DateTimeGroupName);
		data.setDateTimeGroupTimeZone(DateTimeGroupTimeZone);
		data.setDateTimeGroupSeparator(DateTimeGroupSeparator);
		data.setDateTimeGroupDateFormat(DateTimeGroupDateFormat);
		data.setDateTimeGroupTimeFormat(DateTimeGroupTimeFormat);

		data.setDeviceTemplateName(deviceTemplateName);
		data.setLineTemplateName(lineTemplateName);
		data.setGroupTemplateName(groupTemplateName);
		data.setCtiDeviceName(ctiDeviceName);
		data.setCtiDirectoryNumber(ctiDirectoryNumber);
		data.setUserProfileName(userProfileName);
		data.setUserProfileLimitPhones(userProfileLimitPhones);
		data.setSelectAuthenticationMode(selectAuthenticationMode);
		data.setSelectRadioAllow(selectRadioAllow);
		data.setAuthenticationCode(authenticationCode);
		data.setCheckBox_urgentPriority(checkBox_urgentPriority);
		data.setCheckBox_default(checkBox_default);
		data.setCheckBox_allowPhones(checkBox_allowPhones);
		data.setCheckBox_Content(checkBox_Content);
		// Passes the list as held, which is null if it was never set.
		data.setCallManagerGroupList(this.callManagerGroupList);

		// integrationMethod has no initializer, so an unset value reaches the overview as null.
		data.setIntegrationMethod(this.integrationMethod);

		return data;
	}
}
