/*
 * Holds NTP server and date/time group settings as strings plus a separator object, and saves and
 * loads them through the fixed file PhoneNTPAndDateVO.csv in Global.CSV_TEMPORARY_FILE_PATH.
 * phoneNTPAndDateVOToCSV writes a header line and one data line of eleven comma-joined columns.
 * The static csvToPhoneNTPAndDateVO reads that data row back into a new instance and splits the
 * separator into a name column and a value column. The two methods share only the file name and
 * the column order, so a change to one must be matched in the other.
 */
package com.talsatec.sbacct.frame.vo;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.utils.Csv;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

/**
 * ccm Phone NTP And Date View Object.
 */
public class PhoneNTPAndDateVO {
	/**
	 * The string fields start as empty strings rather than null, so a freshly constructed object
	 * writes empty columns instead of the text "null".
	 */
	private String NTPServerIp1="";
	private String NTPServerIp2="";
	private String NTPServerIp3="";
	private String NTPServerIp4="";
	private String NTPMode="";
	private String DateTimeGroupName="";
	private String DateTimeGroupTimeZone="";
	/**
	 * Has no default, so it stays null until set; the CSV writer dereferences it for columns eight
	 * and nine.
	 */
	private ComboBoxDateTimeGroupSeparatorVO DateTimeGroupSeparator;
	private String DateTimeGroupDateFormat="";
	private String DateTimeGroupTimeFormat="";
	public String getNTPServerIp1() {
		return NTPServerIp1;
	}
	public void setNTPServerIp1(String nTPServerIp1) {
		NTPServerIp1 = nTPServerIp1;
	}
	public String getNTPServerIp2() {
		return NTPServerIp2;
	}
	public void setNTPServerIp2(String nTPServerIp2) {
		NTPServerIp2 = nTPServerIp2;
	}
	public String getNTPServerIp3() {
		return NTPServerIp3;
	}
	public void setNTPServerIp3(String nTPServerIp3) {
		NTPServerIp3 = nTPServerIp3;
	}
	public String getNTPServerIp4() {
		return NTPServerIp4;
	}
	public void setNTPServerIp4(String nTPServerIp4) {
		NTPServerIp4 = nTPServerIp4;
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
	public ComboBoxDateTimeGroupSeparatorVO getDateTimeGroupSeparator() {
		return DateTimeGroupSeparator;
	}
	public void setDateTimeGroupSeparator(
			ComboBoxDateTimeGroupSeparatorVO dateTimeGroupSeparator) {
		DateTimeGroupSeparator = dateTimeGroupSeparator;
	}
	public PhoneNTPAndDateVO(){
		
	}
	/**
	 * Replaces the CSV file with a header and one data row, creating the directory if needed and
	 * deleting any earlier file first. DateTimeGroupSeparator must be set before the call, or
	 * getName() throws NullPointerException and the newly created file is left without the data
	 * row.
	 */
	public void phoneNTPAndDateVOToCSV() throws Exception{
		try{
			File filePath=new File(Global.CSV_TEMPORARY_FILE_PATH);
			if(!filePath.isDirectory()){
				filePath.mkdirs();
			}
			File file=new File(Global.CSV_TEMPORARY_FILE_PATH+File.separator+"PhoneNTPAndDateVO.csv");
			if(file.exists()){
				file.delete();
			}
			file.createNewFile();
			FileOutputStream out = new FileOutputStream(file);
			try{
			OutputStreamWriter osw = new OutputStreamWriter(out,"UTF-8");
			BufferedWriter bw = new BufferedWriter(osw);
			// The header names eleven columns in the same order the reader indexes them, 0 to 10.
			bw.write("NTP Server IP1,NTP Server IP2,NTP Server IP3,NTP Server IP4,NTP Mode,DateTimeGroup Name,DateTimeGroup TimeZone,DateTimeGroup Separator name,DateTimeGroup Separator value,DateTimeGroup DateFormat,DateTimeGroup TimeFormat"+"\r\n");
			// A null string field is concatenated as the text "null", and the reader stores that
			// text back unchanged.
			bw.write(this.getNTPServerIp1()+","+this.getNTPServerIp2()+","+this.getNTPServerIp3()+","
					+this.getNTPServerIp4()+","+this.getNTPMode()+","+this.getDateTimeGroupName()+","
					+this.getDateTimeGroupTimeZone()+","+this.getDateTimeGroupSeparator().getName()+","+this.getDateTimeGroupSeparator().getValue()+","
					+this.getDateTimeGroupDateFormat()+","+this.getDateTimeGroupTimeFormat()+"\r\n");
			// Closing the BufferedWriter flushes the buffered text to the file; the finally block
			// closes the underlying stream even when a write throws.
			bw.close();
			osw.close();
			}finally{
				out.close();
			}
		}catch(Exception e){
			throw e;
		}
	}
	/**
	 * Returns null instead of throwing when the file is missing, has fewer than two rows, or its
	 * row at index 1 is absent or does not hold exactly eleven values. Otherwise it builds a new
	 * instance from that row, the one after the header the writer puts first.
	 */
	public static PhoneNTPAndDateVO csvToPhoneNTPAndDateVO() throws Exception{
		try{
			File file=new File(Global.CSV_TEMPORARY_FILE_PATH+File.separator+"PhoneNTPAndDateVO.csv");
			if(!file.exists()){
				return null;
			}
			Csv c=new Csv(Global.CSV_TEMPORARY_FILE_PATH+File.separator+"PhoneNTPAndDateVO.csv");
			if(c.getRowNum()<2){
				return null;
			}
			String[] str= c.getValueByRow(1);
			if(str==null||str.length!=11){
				return null;
			}
			PhoneNTPAndDateVO ccmPhoneNTPAndDateVO=new PhoneNTPAndDateVO();
			ccmPhoneNTPAndDateVO.setNTPServerIp1(str[0]);
			ccmPhoneNTPAndDateVO.setNTPServerIp2(str[1]);
			ccmPhoneNTPAndDateVO.setNTPServerIp3(str[2]);
			ccmPhoneNTPAndDateVO.setNTPServerIp4(str[3]);
			ccmPhoneNTPAndDateVO.setNTPMode(str[4]);
			ccmPhoneNTPAndDateVO.setDateTimeGroupName(str[5]);
			ccmPhoneNTPAndDateVO.setDateTimeGroupTimeZone(str[6]);
			// Columns 7 and 8 rebuild the separator from its name and value, matching the writer's
			// getName() then getValue() order.
			ccmPhoneNTPAndDateVO.setDateTimeGroupSeparator(new ComboBoxDateTimeGroupSeparatorVO(str[7],str[8]));
			ccmPhoneNTPAndDateVO.setDateTimeGroupDateFormat(str[9]);
			ccmPhoneNTPAndDateVO.setDateTimeGroupTimeFormat(str[10]);
			return ccmPhoneNTPAndDateVO;
		}catch(Exception e){
			throw e;
		}
	}
}
