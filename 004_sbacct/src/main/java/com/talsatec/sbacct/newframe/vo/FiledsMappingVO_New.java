/*
 * Holds one set of user field mappings, eight text values, and saves or restores them through
 * FiledsMappingVO.csv in Global.CSV_TEMPORARY_FILE_PATH. Each instance also carries a Swing combo
 * box and a CSV file name. filedsMappingVOToCSV writes a header and one data row, and
 * csvToFiledsMappingVO reads that row back, accepting rows with fewer columns. equalsVOValue
 * compares two instances on the same eight values. The combo box and csvFile are never written,
 * read or compared, so they live only in memory.
 */
package com.talsatec.sbacct.newframe.vo;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.utils.Csv;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import javax.swing.JComboBox;

public class FiledsMappingVO_New {

	private String userId = "";
	private String phoneNumbers = "";
	private String department = "";
	private String mailId = "";
	private String firstName = "";
	private String middleName = "";
	private String lastName = "";
	private String manageId = "";
	
	/**
	 * Each instance starts with its own empty combo box; setComboBox replaces it, and it takes no
	 * part in saving, loading or comparing.
	 */
	private JComboBox ComboBox = new JComboBox();
	private String csvFile = "";
	
	
	public void filedsMappingVOToCSV() throws Exception{
		
		try {
			// The temporary directory is not created here, so it must already exist or
			// createNewFile throws IOException.
			File csv= new File(Global.CSV_TEMPORARY_FILE_PATH +File.separator+"FiledsMappingVO"+".csv");
			// Deleting and recreating the file means each call leaves only the current header and
			// one data row.
			if (csv.exists())
			{
				csv.delete();//如果文件存在就删除
			}
			csv.createNewFile();//创建CSV文件
			FileOutputStream fos = new FileOutputStream(csv);//写入CSV文件
			try {
			OutputStreamWriter osw = new OutputStreamWriter(fos,"UTF-8");
			BufferedWriter bw =new BufferedWriter(osw);
			
          bw.write("User Id,Phone Number,Department,Mail Id,First Name,MiddleName,Last Name,Manage Id" + "\r\n");
          
          // Values are written unquoted in header order, and the reader maps columns by position,
          // so this order and the one in csvToFiledsMappingVO must match.
          bw.write(getUserId() + "," + getPhoneNumbers() + "," + getDepartment()
       		  + "," + getMailId() + "," + getFirstName()+ "," + getMiddleName()
       		  + "," + getLastName()+ "," + getManageId()+ "\r\n");
          // Closing the BufferedWriter flushes the row to the file; the finally closes the
          // underlying stream even when a write fails.
          bw.close(); 
          osw.close(); 
			} finally {
          fos.close();
			}
		} catch (Exception e) {
			throw e;
		}
		
	}
	
	public static FiledsMappingVO_New csvToFiledsMappingVO() throws Exception{
		
		try {
			File temp =new File(Global.CSV_TEMPORARY_FILE_PATH +File.separator+"FiledsMappingVO"+".csv");
			if(!temp.exists()){
				return null;
			}
			Csv csv = new Csv(Global.CSV_TEMPORARY_FILE_PATH+File.separator+"FiledsMappingVO.csv");
			// Fewer than two rows means there is no data row after the header, so null is returned
			// instead of an empty mapping.
			if(csv.getRowNum() < 2){
				return null;
			}
			// Row 1 is the data line that follows the header row written as row 0.
			String[] parameter = csv.getValueByRow(1);
			// A row needs at least the user id and phone number columns; with fewer fields the
			// method returns null.
			if((parameter == null) || (parameter.length < 2)){
				return null;
			}
			//把数据填充到值对象
			FiledsMappingVO_New mapping = new FiledsMappingVO_New();
			// Columns that are present set their field, and missing trailing ones keep the
			// empty-string default. For example "u1,555,Sales" gives length 3, fills user id,
			// phone and department, and leaves the other five as "".
			mapping.setUserId(parameter[0]);
			if(parameter.length >= 2){
				mapping.setPhoneNumbers(parameter[1]);
			}
			if(parameter.length >= 3){
				mapping.setDepartment (parameter[2]);
			}
			if(parameter.length >= 4){
				mapping.setMailId(parameter[3]);
			}
			if(parameter.length >= 5){
				mapping.setFirstName (parameter[4]);
			}
			if(parameter.length >= 6){
				mapping.setMiddleName(parameter[5]);
			}
			if(parameter.length >= 7){
				mapping.setLastName(parameter[6]);
			}
			if(parameter.length >= 8){
				mapping.setManageId(parameter[7]);
			}
			return mapping;
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Returns true only when all eight mapping values match, checked in field order with equals,
	 * and two nulls count as equal. A null argument, or the first field that differs, returns
	 * false at once. For example a user id of "a" against null returns false before any other
	 * field is looked at. ComboBox and csvFile are not compared.
	 */
	public boolean equalsVOValue(FiledsMappingVO_New obj){
		boolean flag = false;
        if(obj == null){
        	return flag;
        }
        if(getUserId() == null){
        	if(obj.getUserId() == null){
        		flag = true;
        	}else{
        		flag = false;
        		return flag;
        	}
        }else{
        	if((obj.getUserId() != null) && (obj.getUserId().equals(getUserId()))){
        		flag = true;
        	}else{
        		flag = false;
        		return flag;
        	}
        }
        
        if(getPhoneNumbers() == null){
        	if(obj.getPhoneNumbers() == null){
        		flag = true;
        	}else{
        		flag = false;
        		return flag;
        	}
        }else{
        	if((obj.getPhoneNumbers() != null) && (obj.getPhoneNumbers().equals(getPhoneNumbers()))){
        		flag = true;
        	}else{
        		flag = false;
        		return flag;
        	}
        }
        if(getDepartment() == null){
        	if(obj.getDepartment()== null){
        		flag = true;
        	}else{
        		flag = false;
        		return flag;
        	}
        }else{
        	if((obj.getDepartment() != null) && (obj.getDepartment().equals(getDepartment()))){
        		flag = true;
        	}else{
        		flag = false;
        		return flag;
        	}
        }
        
        if(getMailId() == null){
        	if(obj.getMailId() == null){
        		flag = true;
        	}else{
        		flag = false;
        		return flag;
        	}
        }else{
        	if((obj.getMailId() != null) && (obj.getMailId().equals(getMailId()))){
        		flag = true;
        	}else{
        		flag = false;
        		return flag;
        	}
        }
        if(getFirstName() == null){
        	if(obj.getFirstName() == null){
        		flag = true;
        	}else{
        		flag = false;
        		return flag;
        	}
        }else{
        	if((obj.getFirstName() != null) && (obj.getFirstName().equals(getFirstName()))){
        		flag = true;
        	}else{
        		flag = false;
        		return flag;
        	}
        }
        if(getMiddleName() == null){
        	if(obj.getMiddleName() == null){
        		flag = true;
        	}else{
        		flag = false;
        		return flag;
        	}
        }else{
        	if((obj.getMiddleName() != null) && (obj.getMiddleName().equals(getMiddleName()))){
        		flag = true;
        	}else{
        		flag = false;
        		return flag;
        	}
        }
        if(getLastName() == null){
        	if(obj.getLastName() == null){
        		flag = true;
        	}else{
        		flag = false;
        		return flag;
        	}
        }else{
        	if((obj.getLastName() != null) && (obj.getLastName().equals(getLastName()))){
        		flag = true;
        	}else{
        		flag = false;
        		return flag;
        	}
        }
        if(getManageId() == null){
        	if(obj.getManageId() == null){
        		flag = true;
        	}else{
        		flag = false;
        		return flag;
        	}
        }else{
        	if((obj.getManageId() != null) && (obj.getManageId().equals(getManageId()))){
        		flag = true;
        	}else{
        		flag = false;
        		return flag;
        	}
        }
        // Reaching this line means every one of the eight fields matched, so flag is true here.
        return flag;
    }

	
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPhoneNumbers() {
		return phoneNumbers;
	}

	public void setPhoneNumbers(String phoneNumbers) {
		this.phoneNumbers = phoneNumbers;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getMailId() {
		return mailId;
	}

	public void setMailId(String mailId) {
		this.mailId = mailId;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getManageId() {
		return manageId;
	}

	public void setManageId(String manageId) {
		this.manageId = manageId;
	}

	public JComboBox getComboBox() {
		return ComboBox;
	}

	public void setComboBox(JComboBox comboBox) {
		ComboBox = comboBox;
	}

	public String getCsvFile() {
		return csvFile;
	}

	public void setCsvFile(String csvFile) {
		this.csvFile = csvFile;
	}
	
}
