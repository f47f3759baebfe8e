/*
 * Holds the NTP, time zone and SNMP settings entered for a device configuration, all as strings
 * except one checkbox flag, and saves them to or restores them from IOSDataConfigVO.csv in the
 * shared temporary CSV folder. iOSDataConfigVOToCSV writes a fixed header and one data row of 23
 * columns; the static csvToIOSDataConfigVO reads that row back and fills a new instance by
 * position. The two methods share only the file name and column order, so a field added or moved
 * must change the header, the written array, the expected count of 23 and the setter index
 * together.
 */
package com.talsatec.sbacct.frame.vo;

import com.csvreader.CsvWriter;
import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class IOSDataConfigVO {

	/**
	 * Up to four NTP server addresses, written as columns 0 to 3 and restored from the same
	 * indexes.
	 */
	private String NTPServerIp1="";
	private String NTPServerIp2="";
	private String NTPServerIp3="";
	private String NTPServerIp4="";
	private String timeZone="";
	/**
	 * Community string and access privileges are columns 5 and 6 of the saved row.
	 */
	private String cmmunityString="";
	private String accessprivileges="";
	/**
	 * The authentication and privacy values, with their re-entered copies and the selected SHA and
	 * AES options, are each stored as separate strings in columns 7 to 12; nothing in this class
	 * checks that a password and its re-entered copy agree.
	 */
	private String authenticationPassword="";
	private String authenticationReenterPassword="" ;
	private String authenticationSHARadio="" ;
	private String privacyPassword="";
	private String privacyReenterPassword="" ;
	private String privacyAES="";
	/**
	 * Two parallel groups of four addresses, columns 13 to 16 and 17 to 20; the chosen radio value
	 * is saved last, in column 22.
	 */
	private String acceptSNMPAddressIp1="";
	private String acceptSNMPAddressIp2="";
	private String acceptSNMPAddressIp3="";
	private String acceptSNMPAddressIp4="";
	private String acceptSNMPAddressesIp1="";
	private String acceptSNMPAddressesIp2="";
	private String acceptSNMPAddressesIp3="";
	private String acceptSNMPAddressesIp4="";
	private String selectRadioSNMP="";
	/**
	 * The only non-string field; it is saved as "true" or "false" in column 21.
	 */
	private boolean checkBox_SNMP = false;
	
	
	
	
	public String getNTPServerIp1() {
		return NTPServerIp1;
	}
	public void setNTPServerIp1(String serverIp1) {
		NTPServerIp1 = serverIp1;
	}
	public String getNTPServerIp2() {
		return NTPServerIp2;
	}
	public void setNTPServerIp2(String serverIp2) {
		NTPServerIp2 = serverIp2;
	}
	public String getNTPServerIp3() {
		return NTPServerIp3;
	}
	public void setNTPServerIp3(String serverIp3) {
		NTPServerIp3 = serverIp3;
	}
	public String getNTPServerIp4() {
		return NTPServerIp4;
	}
	public void setNTPServerIp4(String serverIp4) {
		NTPServerIp4 = serverIp4;
	}
	public String getTimeZone() {
		return timeZone;
	}
	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}
	public String getCmmunityString() {
		return cmmunityString;
	}
	public void setCmmunityString(String cmmunityString) {
		this.cmmunityString = cmmunityString;
	}
	public String getAccessprivileges() {
		return accessprivileges;
	}
	public void setAccessprivileges(String accessprivileges) {
		this.accessprivileges = accessprivileges;
	}
	
	
	
	public boolean isCheckBox_SNMP() {
		return checkBox_SNMP;
	}
	public void setCheckBox_SNMP(boolean checkBox_SNMP) {
		this.checkBox_SNMP = checkBox_SNMP;
	}
	public String getAuthenticationPassword() {
		return authenticationPassword;
	}
	public void setAuthenticationPassword(String authenticationPassword) {
		this.authenticationPassword = authenticationPassword;
	}
	public String getAuthenticationReenterPassword() {
		return authenticationReenterPassword;
	}
	public void setAuthenticationReenterPassword(
			String authenticationReenterPassword) {
		this.authenticationReenterPassword = authenticationReenterPassword;
	}
	public String getAuthenticationSHARadio() {
		return authenticationSHARadio;
	}
	public void setAuthenticationSHARadio(String authenticationSHARadio) {
		this.authenticationSHARadio = authenticationSHARadio;
	}
	public String getPrivacyPassword() {
		return privacyPassword;
	}
	public void setPrivacyPassword(String privacyPassword) {
		this.privacyPassword = privacyPassword;
	}
	public String getPrivacyReenterPassword() {
		return privacyReenterPassword;
	}
	public void setPrivacyReenterPassword(String privacyReenterPassword) {
		this.privacyReenterPassword = privacyReenterPassword;
	}
	public String getPrivacyAES() {
		return privacyAES;
	}
	public void setPrivacyAES(String privacyAES) {
		this.privacyAES = privacyAES;
	}
	public String getAcceptSNMPAddressIp1() {
		return acceptSNMPAddressIp1;
	}
	public void setAcceptSNMPAddressIp1(String acceptSNMPAddressIp1) {
		this.acceptSNMPAddressIp1 = acceptSNMPAddressIp1;
	}
	public String getAcceptSNMPAddressIp2() {
		return acceptSNMPAddressIp2;
	}
	public void setAcceptSNMPAddressIp2(String acceptSNMPAddressIp2) {
		this.acceptSNMPAddressIp2 = acceptSNMPAddressIp2;
	}
	public String getAcceptSNMPAddressIp3() {
		return acceptSNMPAddressIp3;
	}
	public void setAcceptSNMPAddressIp3(String acceptSNMPAddressIp3) {
		this.acceptSNMPAddressIp3 = acceptSNMPAddressIp3;
	}
	public String getAcceptSNMPAddressIp4() {
		return acceptSNMPAddressIp4;
	}
	public void setAcceptSNMPAddressIp4(String acceptSNMPAddressIp4) {
		this.acceptSNMPAddressIp4 = acceptSNMPAddressIp4;
	}
	public String getAcceptSNMPAddressesIp1() {
		return acceptSNMPAddressesIp1;
	}
	public void setAcceptSNMPAddressesIp1(String acceptSNMPAddressesIp1) {
		this.acceptSNMPAddressesIp1 = acceptSNMPAddressesIp1;
	}
	public String getAcceptSNMPAddressesIp2() {
		return acceptSNMPAddressesIp2;
	}
	public void setAcceptSNMPAddressesIp2(String acceptSNMPAddressesIp2) {
		this.acceptSNMPAddressesIp2 = acceptSNMPAddressesIp2;
	}
	public String getAcceptSNMPAddressesIp3() {
		return acceptSNMPAddressesIp3;
	}
	public void setAcceptSNMPAddressesIp3(String acceptSNMPAddressesIp3) {
		this.acceptSNMPAddressesIp3 = acceptSNMPAddressesIp3;
	}
	public String getAcceptSNMPAddressesIp4() {
		return acceptSNMPAddressesIp4;
	}
	public void setAcceptSNMPAddressesIp4(String acceptSNMPAddressesIp4) {
		this.acceptSNMPAddressesIp4 = acceptSNMPAddressesIp4;
	}
	public String getSelectRadioSNMP() {
		return selectRadioSNMP;
	}
	public void setSelectRadioSNMP(String selectRadioSNMP) {
		this.selectRadioSNMP = selectRadioSNMP;
	}
	
	/**
	 * Overwrites IOSDataConfigVO.csv with the header and one data row; every field goes out as a
	 * string in the order that csvToIOSDataConfigVO reads it back.
	 */
	public void iOSDataConfigVOToCSV() throws Exception
	{
		try
		{
			File filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
			// mkdirs creates the temporary folder and any missing parents before the file is
			// created.
			if(!filePath.isDirectory())
			{
				filePath.mkdirs();
			}
			File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "IOSDataConfigVO.csv");
			
			// Removing the old file first means the reader only ever sees the header plus the
			// current data row.
			if(file.exists())
			{
				file.delete();
			}
			
			file.createNewFile();
			
			FileOutputStream out = new FileOutputStream(file);
			OutputStreamWriter osw = new OutputStreamWriter(out, "UTF-8");
			BufferedWriter bw = new BufferedWriter(osw);
			try {
			
			// The header has 23 names in the same order as the data row; only its row position
			// matters to the reader, which skips it.
			bw.write("NTP Server IP1,NTP Server IP2,NTP Server IP3,NTP Server IP4,time Zone,cmmunity String,"
					+ "accessprivileges,authenticationPassword,authenticationReenterPassword,authenticationSHARadio,"
					+ "privacyPassword,privacyReenterPassword,privacyAES,accept SNMP Address IP1,accept SNMP Address IP2,"
					+ "accept SNMP Address IP3,accept SNMP Address IP4,accept SNMP Addresses IP1,accept SNMP Addresses IP2,"
					+ "accept SNMP Addresses IP3,accept SNMP Addresses IP4,checkBox SNMP,select Radio SNMP\r\n");
			
			// Unlike the hand-built header, the data row goes through CsvWriter with a comma
			// delimiter, so values that contain commas or quotes are escaped instead of splitting
			// into extra columns. It writes into bw, so the closes in the finally block flush the
			// row to disk.
			new CsvWriter(bw, ',').writeRecord(new String[] { getNTPServerIp1(),
					getNTPServerIp2(),
					getNTPServerIp3(),
					getNTPServerIp4(),
					getTimeZone(),
					getCmmunityString(),
					getAccessprivileges(),
					getAuthenticationPassword(),
					getAuthenticationReenterPassword(),
					getAuthenticationSHARadio(),
					getPrivacyPassword(),
					getPrivacyReenterPassword(),
					getPrivacyAES(),
					getAcceptSNMPAddressIp1(),
					getAcceptSNMPAddressIp2(),
					getAcceptSNMPAddressIp3(),
					getAcceptSNMPAddressIp4(),
					getAcceptSNMPAddressesIp1(),
					getAcceptSNMPAddressesIp2(),
					getAcceptSNMPAddressesIp3(),
					getAcceptSNMPAddressesIp4(),
					String.valueOf(isCheckBox_SNMP()),
					getSelectRadioSNMP() });
			
			} finally {
			// Closing in the finally block releases the file even when writing fails, before the
			// exception is rethrown.
			bw.close();
			osw.close();
			out.close();
			}
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	
	/**
	 * Returns null, without throwing, when the file does not exist, holds no data row, or that row
	 * does not have exactly 23 columns.
	 */
	public static IOSDataConfigVO csvToIOSDataConfigVO() throws Exception
	{
		try
		{
			File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "IOSDataConfigVO.csv");
			if(!file.exists())
			{
				return null;
			}
			
			Csv csv = new Csv(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "IOSDataConfigVO.csv");
			
			// Row 0 is the header written above, so at least two rows are needed before row 1 can
			// be read.
			if(csv.getRowNum() < 2)
			{
				return null;
			}
			
			String[] strs = csv.getValueByRow(1);
			
			// A row of any other length, for example 22 columns from an older layout, is rejected
			// as a whole instead of filling fields from shifted positions.
			if(strs == null || strs.length != 23)
			{
				return null;
			}
			
			IOSDataConfigVO iOSDataConfigVO = new IOSDataConfigVO();
			// Each index here must equal the position of the matching getter in the array written
			// by iOSDataConfigVOToCSV.
			iOSDataConfigVO.setNTPServerIp1(strs[0]);
			iOSDataConfigVO.setNTPServerIp2(strs[1]);
			iOSDataConfigVO.setNTPServerIp3(strs[2]);
			iOSDataConfigVO.setNTPServerIp4(strs[3]);
			iOSDataConfigVO.setTimeZone(strs[4]);
			iOSDataConfigVO.setCmmunityString(strs[5]);
			iOSDataConfigVO.setAccessprivileges(strs[6]);
			iOSDataConfigVO.setAuthenticationPassword(strs[7]);
			iOSDataConfigVO.setAuthenticationReenterPassword(strs[8]);
			iOSDataConfigVO.setAuthenticationSHARadio(strs[9]);
			iOSDataConfigVO.setPrivacyPassword(strs[10]);
			iOSDataConfigVO.setPrivacyReenterPassword(strs[11]);
			iOSDataConfigVO.setPrivacyAES(strs[12]);
			iOSDataConfigVO.setAcceptSNMPAddressIp1(strs[13]);
			iOSDataConfigVO.setAcceptSNMPAddressIp2(strs[14]);
			iOSDataConfigVO.setAcceptSNMPAddressIp3(strs[15]);
			iOSDataConfigVO.setAcceptSNMPAddressIp4(strs[16]);
			iOSDataConfigVO.setAcceptSNMPAddressesIp1(strs[17]);
			iOSDataConfigVO.setAcceptSNMPAddressesIp2(strs[18]);
			iOSDataConfigVO.setAcceptSNMPAddressesIp3(strs[19]);
			iOSDataConfigVO.setAcceptSNMPAddressesIp4(strs[20]);
			// An empty cell restores false, and Boolean.valueOf turns any text other than "true"
			// (any letter case) into false as well.
			iOSDataConfigVO.setCheckBox_SNMP(CCTUtil.isEmptyStr(strs[21])?false:Boolean.valueOf(strs[21]));
			iOSDataConfigVO.setSelectRadioSNMP(strs[22]);
			
			return iOSDataConfigVO;
		}
		catch(Exception e)
		{
			throw e;
		}
	}
}
