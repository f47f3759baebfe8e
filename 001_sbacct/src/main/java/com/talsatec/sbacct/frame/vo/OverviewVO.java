/*
 * Holds the settings collected for a UCM setup run: node names, site layout, extension ranges,
 * voicemail and MWI numbers, NTP and date/time group values, and LDAP connection details, mostly
 * as plain fields with getters and setters. Two methods work on that state. overviewVOToTxt writes
 * a readable summary to a timestamped UTF-8 text file under Global.CSV_OVERVIEW_FILE_PATH. The
 * no-argument setDevicePoolNames derives device pool names for each site. Both only read fields
 * filled earlier through the setters, so servernum, selectRadio, siteInformationVOList and
 * callManagerGroupList should be set before either is called.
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
 * Most fields start as empty strings, zero or false, so an unset value prints as a blank in the
 * summary. The exceptions are siteInformationVOList, callManagerGroupList and
 * DateTimeGroupSeparator, which start null.
 */
public class OverviewVO {
	private String firstcucm = "";
	private String secondcucm = "";
	private String thirdcucm = "";
	private String fourthcucm = "";
	private String fifthcucm = "";
	/**
	 * Written to the summary only when selectRadio equals "remoteSites", together with
	 * SiteCodeDigit.
	 */
	private int remotesite = 0;
	/**
	 * Written to the summary in place of the remote site count whenever selectRadio is anything
	 * other than "remoteSites", including empty.
	 */
	private String SiteInformationCSV = "";
	/**
	 * Separate from isLdapSync below: this flag only feeds the "Enable synchronizing" summary
	 * line, while isLdapSync decides whether the LDAP detail block is written. Setting one does
	 * not change the other.
	 */
	private boolean LDAPSync = false;
	private String SiteCodeDigit = "";
	private boolean saveAllData = false;
	private String selectRadio = "";
	private String rangestart = "";
	private String rangeend = "";
	private String voicemailport = "";
	private String huntpilotport = "";
	private String mwionmumber = "";
	private String mwioffmumber = "";
	private String dialplanTemplateField = "";
	

	/**
	 * Number of UCM nodes; values 2 to 5 add the second through fifth node lines to the summary.
	 * Any other value, such as 0, 1 or 6, writes the first node alone.
	 */
	private int servernum = 0;
	private List<SiteVo> siteInformationVOList = null;
	private boolean isLdapSync = false;
	/**
	 * Typed as Object, so the summary shows whatever its toString returns.
	 */
	private Object Ldaptype = "";
	private Object Ldapuserid = "";
	private String Ipaddress = "";
	private String Port = "";
	private String DistinguishedName = "";
	/**
	 * Never written in clear text by the summary, which prints eight asterisks when it is
	 * non-empty and a blank otherwise.
	 */
	private String Password = "";
	private String UserSearchBase = "";
	private String ldap_mailid = "";
	private String ldap_middlename = "";
	private String ldap_phonenum = "";
	private String ldap_filtername = "";
	private String ldap_filter = "";
	private String midesize = "";
	/**
	 * Keyed by site name and filled by setDevicePoolNames(). The map-taking setter replaces the
	 * whole map rather than merging into it.
	 */
	private Map<String, List<String>> devicePoolNames = new HashMap<>();	
	
	
	private String NTPServerip = "";
	private String NTPMode = "";
	private String DateTimeGroupName = "";
	private String DateTimeGroupTimeZone = "";
	/**
	 * Has no initializer, so it stays null until set, and the summary then prints the text "null".
	 */
	private ComboBoxDateTimeGroupSeparatorVO DateTimeGroupSeparator;
	private String DateTimeGroupDateFormat = "";
	private String DateTimeGroupTimeFormat = "";
	/**
	 * Only the size of this list matters to setDevicePoolNames; its entries are never read there.
	 */
	private List<String> callManagerGroupList = null;
		
	
	
	
	
	

	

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

	/**
	 * Reads isLdapSync, not LDAPSync; isLDAPSync further down reads the other flag.
	 */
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

	/**
	 * Builds the file path, recreates the file, then writes one CRLF-terminated "label: value"
	 * line per setting. Any exception from file creation or writing reaches the caller unchanged.
	 */
	public void overviewVOToTxt() throws Exception {
		try {
			File filePath = new File(Global.CSV_OVERVIEW_FILE_PATH);
			// Creates any missing parent directories so that the file creation below can succeed
			// on a first run.
			if (!filePath.isDirectory())
				filePath.mkdirs();
			// The stamp has minute resolution, so two runs in the same minute produce the same
			// file name.
			DateFormat df = new SimpleDateFormat("yyyyMMddHHmm");
			String currDate = df.format(new Date());
			File file = new File(Global.CSV_OVERVIEW_FILE_PATH + File.separator + "SummaryInformation_" + currDate + ".txt");
			// Removing an existing file first makes a second run within the same minute replace
			// the earlier summary instead of failing or appending.
			if (file.exists())
				file.delete();
			file.createNewFile();
			FileOutputStream out = new FileOutputStream(file);
			OutputStreamWriter osw = new OutputStreamWriter(out, "UTF-8");
			BufferedWriter bw = new BufferedWriter(osw);
			// The inner finally closes the writer chain even when a write throws partway, so the
			// file handle is released.
			try {
			// 把Bean数据写入txt文件
			bw.write("Server name of the first UCM node: " + getFirstcucm() + "\r\n");
			// Each branch repeats the lower node lines. For example, servernum 3 writes the first,
			// second and third node names and skips the fourth and fifth.
			if (getServernum() == 2) {
				bw.write("Server name of the second UCM node: " + getSecondcucm() + "\r\n");
			} else if (getServernum() == 3) {
				bw.write("Server name of the second UCM node: " + getSecondcucm() + "\r\n");
				bw.write("Server name of the third UCM node: " + getThirdcucm() + "\r\n");
			} else if (getServernum() == 4) {
				bw.write("Server name of the second UCM node: " + getSecondcucm() + "\r\n");
				bw.write("Server name of the third UCM node: " + getThirdcucm() + "\r\n");
				bw.write("Server name of the fourth UCM node: " + getFourthcucm() + "\r\n");
			} else if (getServernum() == 5) {
				bw.write("Server name of the second UCM node: " + getSecondcucm() + "\r\n");
				bw.write("Server name of the third UCM node: " + getThirdcucm() + "\r\n");
				bw.write("Server name of the fourth UCM node: " + getFourthcucm() + "\r\n");
				bw.write("Server name of the fifth UCM node: " + getFifthcucm() + "\r\n");
			}
			// The string comparison is case-sensitive and null-safe, since the literal is the
			// receiver.
			if ("remoteSites".equals(getSelectRadio())) {
				bw.write("Number of remote sites: " + getRemotesite() + "\r\n");
				bw.write("Sites Codes: " + getSiteCodeDigit() + "\r\n");
			} else {
				bw.write("The Site Information CSV File: " + getSiteInformationCSV() + "\r\n");
			}
			bw.write("Enable synchronizing from LDAP Server: " + isLDAPSync() + "\r\n");
			bw.write("Save all the data: " + isSaveAllData() + "\r\n");
			// 循环得到站点信息
			List<SiteVo> siteInformationVOs = getSiteInformationVOList();
			// A null or empty site list skips the per-site block entirely, and the rest of the
			// summary is still written.
			if ((siteInformationVOs != null) && (!siteInformationVOs.isEmpty())) {
				String siteName = "";
				for (SiteVo siteVo : siteInformationVOs) {
					siteName = siteVo.getSitename();
					// Sites with an empty name are skipped, so unnamed rows leave no lines in the
					// summary.
					if (!CCTUtil.isEmptyStr(siteName)) {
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
			}
			bw.write("The directory number extension range start: " + getRangestart() + "\r\n");
			bw.write("The directory number extension range end: " + getRangeend() + "\r\n");
			bw.write("Hunt Pilot for voicemail ports: " + getHuntpilotport() + "\r\n");
			bw.write("The start of the extension range of voicemail ports: " + getVoicemailport() + "\r\n");
			bw.write("The MWI directory On Number: " + getMwionmumber() + "\r\n");
			bw.write("The MWI directory Off Number: " + getMwioffmumber() + "\r\n");
			bw.write("The Dial Plan template File: " + getDialplanTemplateField() + "\r\n");
			bw.write("The NTP Server IP Address: " + getNTPServerip() + "\r\n");
			bw.write("The Mode: " + getNTPMode() + "\r\n");
			bw.write("The Group Name: " + getDateTimeGroupName() + "\r\n");
			bw.write("The Time Zone: " + getDateTimeGroupTimeZone() + "\r\n");
			// The separator object is concatenated through its toString, not a dedicated label
			// field.
			bw.write("The Separator: " + getDateTimeGroupSeparator() + "\r\n");
			bw.write("The Date Format: " + getDateTimeGroupDateFormat() + "\r\n");
			bw.write("The Time Format: " + getDateTimeGroupTimeFormat() + "\r\n");
			
			
			
			
			// Gated by isLdapSync rather than LDAPSync, so the LDAP details appear only when the
			// detail flag is true.
			if (isLdapSync()) {
				bw.write("Ldap Has Checked: " + isLdapSync() + "\r\n");
				bw.write("Ldap Type: " + getLdaptype() + "\r\n");
				bw.write("Ldap User ID: " + getLdapuserid() + "\r\n");
				bw.write("Ldap IP Address: " + getIpaddress() + "\r\n");
				bw.write("Ldap Port: " + getPort() + "\r\n");
				bw.write("Ldap DistinguishedName: " + getDistinguishedName() + "\r\n");
				// Masks the password: a non-empty value becomes "********", and an empty one stays
				// blank so a missing password is still visible.
				bw.write("Ldap Password: " + (CCTUtil.isEmptyStr(getPassword()) ? "" : "********") + "\r\n");
				bw.write("Ldap UserSearchBase: " + getUserSearchBase() + "\r\n");
			}
			} finally {
				// The buffered writer must be closed first, because closing it flushes buffered
				// text through the UTF-8 encoder into the file stream. The later closes act on
				// streams that are already closed.
				bw.close();
				osw.close();
				out.close();
			}
		} catch (Exception e) {
			// Rethrows unchanged, so the catch adds no handling of its own.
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
	 * Returns the internal map itself, not a copy, so a caller's changes to it are seen by this
	 * object.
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

	/**
	 * Reads LDAPSync, the flag printed on the "Enable synchronizing" line, not the one that gates
	 * the LDAP block.
	 */
	public boolean isLDAPSync() {
		return LDAPSync;
	}

	public void setLDAPSync(boolean sync) {
		LDAPSync = sync;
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
	 * Replacing the map here discards any names already derived by setDevicePoolNames().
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

	/**
	 * Derives device pool names for each site from the number of call manager groups. For site
	 * "HQ", one group gives [DP_HQ], and three groups give [DP_HQ_1, DP_HQ_2, DP_HQ_3]. If either
	 * list is null or empty, the map is left untouched.
	 */
	public void setDevicePoolNames() {
		if ((callManagerGroupList != null && callManagerGroupList.size() > 0)
				&& (siteInformationVOList != null && siteInformationVOList.size() > 0)) {
			// Entries left from an earlier call for sites no longer in the list stay in the map,
			// because nothing is removed here.
			for (int i = 0; i < siteInformationVOList.size(); i++) {
				List<String> devicepoolname = new ArrayList<String>();
				String sitename = siteInformationVOList.get(i).getSitename();
				// The single-group and multi-group checks are exclusive, so each site gets exactly
				// one naming style.
				if (callManagerGroupList.size() == 1) {
					devicepoolname.add("DP_" + sitename);
				}
				if (callManagerGroupList.size() > 1) {
					for (int j = 0; j < callManagerGroupList.size(); j++) {
						// Numbering starts at 1, not 0, so the suffix equals the group's position
						// counted from one.
						devicepoolname.add("DP_" + sitename + "_" + (j + 1));
					}
				}
				// Two sites with the same name share one key, so the later site's list overwrites
				// the earlier one.
				devicePoolNames.put(sitename, devicepoolname);
			}
		}
	}

}
