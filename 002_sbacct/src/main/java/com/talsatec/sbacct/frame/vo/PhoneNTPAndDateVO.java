/*
 * Holds one set of NTP server and date/time group settings and saves it to, or loads it from, a
 * two-row CSV file under Global.CSV_TEMPORARY_FILE_PATH. phoneNTPAndDateVOToCSV writes a header
 * row and one data row of 11 comma-joined fields, with the separator object supplying its name and
 * value as two columns. csvToPhoneNTPAndDateVO reads the file back. It takes only the second row
 * and builds a new object when that row has exactly 11 fields. The ischange flag is neither
 * written nor read, so a loaded object starts with it false.
 */
package com.talsatec.sbacct.frame.vo;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.utils.Csv;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

/**
 * 临时Phon ntp date信息.
 */
public class PhoneNTPAndDateVO {
	
	/**
	 * String fields default to "" so that a fresh object writes empty columns; a field set to null
	 * would be written as the text "null" by string concatenation.
	 */
	private String NTPServerIp1 = ""; //ntp server ip1
	
	private String NTPServerIp2 = ""; //ntp server ip2

	private String NTPServerIp3 = ""; //ntp server ip3

	private String NTPServerIp4 = ""; //ntp server ip4

	private String NTPMode = "";	//ntp mode

	private String DateTimeGroupName = "";	//date time groupName
	
	private String DateTimeGroupTimeZone = "";	//date time groupTime zone
	
	/**
	 * Unlike the string fields this starts as null, yet phoneNTPAndDateVOToCSV reads its name and
	 * value, so it must be set before saving.
	 */
	private ComboBoxDateTimeGroupSeparatorVO DateTimeGroupSeparator;	//date time group separator
	
	private String DateTimeGroupDateFormat = ""; //date time date group format
	
	private String DateTimeGroupTimeFormat = ""; //date time group time format
	
	/**
	 * Change flag kept only in memory; neither CSV method touches it.
	 */
	private boolean ischange = false; //是否已修改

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
	
	/**
	 * 将PhoneNTPAndDateVO对象转换为CSV.
	 * @throws Exception 
	 */
	public void phoneNTPAndDateVOToCSV() throws Exception{
		FileOutputStream out = null;
    	OutputStreamWriter osw = null;
    	BufferedWriter bw = null;
		try{
			//判断csv目标文件路径是否存在,如果不存在，则创建文件夹
			File filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
			// mkdirs also creates any missing parent folders of the temporary path.
			if(!filePath.isDirectory()){ //判断文件路径是否存在
				filePath.mkdirs(); //创建
			}
			//创建文件
    		File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "PhoneNTPAndDateVO.csv");
    		// Deleting and then recreating the file replaces any earlier save, so the file holds
    		// just the header and this object's row.
    		if(file.exists()){	//判断文件是否存在，存在则删除
    			file.delete();
    		}
    		file.createNewFile();
    		
    		//生成输出流
    		out = new FileOutputStream(file);
    		osw = new OutputStreamWriter(out, "UTF-8");
    		bw = new BufferedWriter(osw);
    		
    		//拼装文件内容&写入文件
    		//写入第一行
			bw.write("NTP Server IP1,NTP Server IP2,NTP Server IP3,NTP Server IP4,NTP Mode,DateTimeGroup Name,DateTimeGroup TimeZone,DateTimeGroup Separator name,DateTimeGroup Separator value,DateTimeGroup DateFormat,DateTimeGroup TimeFormat\r\n");
			// The column order here must match the indexes read back in csvToPhoneNTPAndDateVO:
			// IP1 to IP4 at 0 to 3, mode at 4, group name at 5, time zone at 6, separator name and
			// value at 7 and 8, date format at 9 and time format at 10.
			bw.write(this.getNTPServerIp1() + "," + this.getNTPServerIp2() + "," + this.getNTPServerIp3() + "," + this.getNTPServerIp4()
				+ "," + this.getNTPMode() + "," + this.getDateTimeGroupName() + "," + this.getDateTimeGroupTimeZone() 
				+ "," + this.getDateTimeGroupSeparator().getName() + "," + this.getDateTimeGroupSeparator().getValue() + "," + this.getDateTimeGroupDateFormat() + "," + this.getDateTimeGroupTimeFormat() + "\r\n");
    		
    		//关闭输出流
    		bw.close();
    		// Closing bw first flushes the buffered rows through osw into out before the lower
    		// streams close.
    		osw.close();
    		out.close();
		}catch(Exception e){
			throw e;
		}finally{
			// Closes the file stream on the failure path as well, after the catch rethrows.
			if(out!=null){
				out.close();
			}
		}
	}

	/**
	 * 将csv转换为PhoneNTPAndDateVO对象.
	 * @throws Exception
	 */
	public static PhoneNTPAndDateVO csvToPhoneNTPAndDateVO() throws Exception {
		try{
			//判断csv目标文件路径是否存在
			File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "PhoneNTPAndDateVO.csv");
			// A missing file and a file with only a header row both give null, so callers must
			// treat null as nothing saved.
			if(!file.exists()){	//判断文件是否存在，不存在则返回null
				return null;
			}

			Csv csv = new Csv(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "PhoneNTPAndDateVO.csv");
	        
	        //判断文件有没有内容,行数小于2的话将没有内容
	        if(csv.getRowNum() < 2){
	        	return null;
	        }
	        //获取行数据,因为第一行为标题，只需要第二行的内容
			String datas[] = csv.getValueByRow(1);
			
			//判断数据是否正确
			if(datas != null && datas.length == 11){
				// A row with any other field count is ignored and the method falls through to
				// return null; for example, a row of 10 fields yields null.
				PhoneNTPAndDateVO phoneNTPAndDateVO = new PhoneNTPAndDateVO();
				phoneNTPAndDateVO.setNTPServerIp1(datas[0]);
				phoneNTPAndDateVO.setNTPServerIp2(datas[1]);
				phoneNTPAndDateVO.setNTPServerIp3(datas[2]);
				phoneNTPAndDateVO.setNTPServerIp4(datas[3]);
				phoneNTPAndDateVO.setNTPMode(datas[4]);
				phoneNTPAndDateVO.setDateTimeGroupName(datas[5]);
				phoneNTPAndDateVO.setDateTimeGroupTimeZone(datas[6]);
				// The two separator columns are rebuilt into one ComboBoxDateTimeGroupSeparatorVO
				// as (name, value).
				phoneNTPAndDateVO.setDateTimeGroupSeparator(new ComboBoxDateTimeGroupSeparatorVO(datas[7], datas[8]));
				phoneNTPAndDateVO.setDateTimeGroupDateFormat(datas[9]);
				phoneNTPAndDateVO.setDateTimeGroupTimeFormat(datas[10]);
				return phoneNTPAndDateVO;
			}
		}catch(Exception e){
			throw e;
		}
		return null;
	}
}
