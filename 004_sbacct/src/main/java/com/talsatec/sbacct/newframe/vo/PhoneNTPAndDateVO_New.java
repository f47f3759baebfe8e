/*
 * Holds the phone NTP server addresses and the date/time group settings, and saves or restores
 * them as a one-row CSV in the temporary CSV directory. The instance writer emits a fixed
 * ten-column header and one data row. The static reader builds a new object from that row. Both
 * sides share the file name and the column order, so a change to one must be mirrored in the
 * other. The separator takes two of the ten columns, its name and its value.
 */
package com.talsatec.sbacct.newframe.vo;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.ComboBoxDateTimeGroupSeparatorVO;
import com.talsatec.sbacct.utils.Csv;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

/**
 * vo:Phone NTP Reference and Date/Time Group
 *
 */
public class PhoneNTPAndDateVO_New {
	
	/**
	 * The four NTP server addresses are kept as text and default to empty, so an unset one is
	 * written as an empty cell rather than the text null.
	 */
	private String NTPServerIp1 = "";
	private String NTPServerIp2 = "";
	private String NTPServerIp3 = "";
	private String NTPServerIp4 = "";
	
	private String DateTimeGroupName = "";
	private String DateTimeGroupTimeZone = "";
	/**
	 * Unlike the string fields, the separator has no default, so it must be set before writing,
	 * because the writer reads its name and value.
	 */
	private ComboBoxDateTimeGroupSeparatorVO DateTimeGroupSeparator;
	private String DateTimeGroupDateFormat = "";
	private String DateTimeGroupTimeFormat = "";
	
	/**
	 * Callers set and read this change flag, but neither the writer nor the reader touches it, so
	 * an object restored from the CSV always starts with false.
	 */
	private boolean ischange = false;

	public boolean isIschange() {
		return ischange;
	}

	public void setIschange(boolean ischange) {
		this.ischange = ischange;
	}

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
	
	public void phoneNTPAndDateVO_NewToCSV()throws Exception{
		
		FileOutputStream out = null;
		try {
			// Creates the directory tree when it is missing, and deletes any earlier file so the
			// new one holds only this header and row.
			File filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
			if(!filePath.isDirectory()){
				filePath.mkdirs();
			}
			File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "PhoneNTPAndDateVO_New" + ".csv");
			if(file.exists()){
				file.delete();
			}
			file.createNewFile();
			out = new FileOutputStream(file);
			OutputStreamWriter osw = new OutputStreamWriter(out,"UTF-8");
			BufferedWriter bw = new BufferedWriter(osw);
			StringBuilder sb = null;
			sb = new StringBuilder();
			sb.append("NTP Server IP1" + ",");
			sb.append("NTP Server IP2" + ",");
			sb.append("NTP Server IP3" + ",");
			sb.append("NTP Server IP4" + ",");
			sb.append("DateTimeGroup Name" + ",");
			sb.append("DateTimeGroup TimeZone" + ",");
			sb.append("DateTimeGroup Separator name" + ",");
			sb.append("DateTimeGroup Separator value" + ",");
			sb.append("DateTimeGroup DateFormat" + ",");
			sb.append("DateTimeGroup TimeFormat" + "\r\n");
			bw.write(sb.toString());
			
			// The data row follows the header order, and the separator object supplies two cells,
			// giving ten in all.
			sb = new StringBuilder();
			sb.append(getNTPServerIp1() + ",");
			sb.append(getNTPServerIp2() + ",");
			sb.append(getNTPServerIp3() + ",");
			sb.append(getNTPServerIp4() + ",");
			sb.append(getDateTimeGroupName() + ",");
			sb.append(getDateTimeGroupTimeZone() + ",");
			sb.append(getDateTimeGroupSeparator().getName() + ",");
			sb.append(getDateTimeGroupSeparator().getValue() + ",");
			sb.append(getDateTimeGroupDateFormat() + ",");
			sb.append(getDateTimeGroupTimeFormat() + "\r\n");
			bw.write(sb.toString());
			
			bw.close();
			osw.close();
			out.close();
		} catch (Exception e) {
			throw e;
		} finally {
			if(out != null){
				out.close();
			}
		}
	}
	
	public static PhoneNTPAndDateVO_New csvToPhoneNTPAndDateVO_New()throws Exception{
		
		PhoneNTPAndDateVO_New phoneNTPAndDateVO_New = null;
		String[] row = null;
		try {
			File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator+ "PhoneNTPAndDateVO_New" + ".csv");
			if(!file.exists()){
				return null;
			}
			
			Csv csv = new Csv(Global.CSV_TEMPORARY_FILE_PATH + File.separator+ "PhoneNTPAndDateVO_New" + ".csv");
			// At least two rows are needed, the header and the data row; with fewer, or when the
			// file is missing, the method returns null rather than throwing.
			if(csv.getRowNum() < 2){
				return null;
			}
			row = csv.getValueByRow(1);
			// The row must have exactly ten fields, as the writer emits; any other count, say
			// nine, yields null instead of a partly filled object.
			if(row == null || row.length != 10){
				return null;
			}
			
			phoneNTPAndDateVO_New = new PhoneNTPAndDateVO_New();
			phoneNTPAndDateVO_New.setNTPServerIp1(row[0]);
			phoneNTPAndDateVO_New.setNTPServerIp2(row[1]);
			phoneNTPAndDateVO_New.setNTPServerIp3(row[2]);
			phoneNTPAndDateVO_New.setNTPServerIp4(row[3]);
			phoneNTPAndDateVO_New.setDateTimeGroupName(row[4]);
			phoneNTPAndDateVO_New.setDateTimeGroupTimeZone(row[5]);
			// Columns 6 and 7 are put back together into one separator object, as its name and
			// value.
			phoneNTPAndDateVO_New.setDateTimeGroupSeparator(new ComboBoxDateTimeGroupSeparatorVO(row[6], row[7]));
			phoneNTPAndDateVO_New.setDateTimeGroupDateFormat(row[8]);
			phoneNTPAndDateVO_New.setDateTimeGroupTimeFormat(row[9]);
			
		} catch (Exception e) {
			throw e;
		}
		return phoneNTPAndDateVO_New;
	}
}
