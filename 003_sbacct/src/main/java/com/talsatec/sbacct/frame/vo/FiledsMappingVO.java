/*
 * Holds eight strings from the field mapping screen plus a Swing JComboBox, and saves the strings
 * to FiledsMappingVO.csv under Global.CSV_TEMPORARY_FILE_PATH and reads them back.
 * filedsMappingVOToCSV replaces the file with a header and one data line of the eight values. The
 * static csvToFiledsMappingVO rebuilds an instance from that line and accepts rows shorter than
 * eight values. equalsVOValue compares the eight strings null-safely and ignores the combo box.
 */
package com.talsatec.sbacct.frame.vo;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.utils.Csv;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import javax.swing.JComboBox;

/**
 * 
 * 存储字段映射界面的数据
 * 
 * eg: FiledsMappingVO filedsMappingVO = FiledsMappingVO.csvToFiledsMappingVO();
 * 	   filedsMappingVO.filedsMappingVOToCSV();
 * 
 *
 */
public class FiledsMappingVO {

	private String userId 			= 	"";
	private String phoneNumbers		=	"";
	private String department		=	"";
	private String mailId			=	"";
	
	private String firstName		=	"";
	private String middleName		=	"";
	private String lastName			=	"";
	private String manageId			=	"";
	
	/**
	 * Each instance builds its own empty JComboBox when constructed. The box is neither written to
	 * the CSV nor compared in equalsVOValue, and setComboBox replaces the reference.
	 */
	private JComboBox ComboBox 		= 	new JComboBox();
	
	public JComboBox getComboBox() {
		return ComboBox;
	}

	public void setComboBox(JComboBox comboBox) {
		ComboBox = comboBox;
	}

	/**
	 * 持久化 FiledsMappingVO 到  (CSV文件)
	 * @throws Exception
	 */
	public void filedsMappingVOToCSV() throws Exception{
		
    	try{
    		
    		File newCsvFile     = null;
    		FileOutputStream    newCsvFileStream      = null;
    		OutputStreamWriter  newCsvWriterStream    = null; 
    		BufferedWriter      newCsvBufferedWriter  = null;
    		
    		// Unlike the other writers, this one creates no directory: it must already exist, or
    		// createNewFile throws an IOException.
    		newCsvFile     = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "FiledsMappingVO.csv");
    		
    		// Replacing the file leaves only this call's header and single data row in it.
    		if(newCsvFile.exists()){
    			newCsvFile.delete();
    		}
    		newCsvFile.createNewFile();
    		
    		newCsvFileStream 		= new FileOutputStream(newCsvFile);
    		newCsvWriterStream    	= new OutputStreamWriter(newCsvFileStream, "UTF-8");
    		newCsvBufferedWriter  	= new BufferedWriter(newCsvWriterStream);
    		try {
    		
    		newCsvBufferedWriter.write("User Id,Phone Number,Department,Mail Id,First Name,MiddleName,Last Name,Manage Id\r\n");
    		// The eight values are joined with bare commas and no quoting, in the header's order;
    		// a null field is written as the text null.
    		newCsvBufferedWriter.write(this.getUserId()+","+this.getPhoneNumbers()+","+this.getDepartment()+","+this.getMailId()+","+this.getFirstName()+","+this.getMiddleName()+","+this.getLastName()+","+this.getManageId()+"\r\n");
    		
    		} finally {
    		// Closing the BufferedWriter first flushes its buffered text through the UTF-8 writer
    		// into the file.
    		newCsvBufferedWriter.close();
    		newCsvWriterStream.close();
    		newCsvFileStream.close();
    		}

		}catch(Exception e){
			throw e;
		}
    	
	}
	
	/**
	 * 从 (CSV文件) 读取 FiledsMappingVO
	 * @return FiledsMappingVO, 文件不存在或数据不完整时为 null
	 * @throws Exception
	 */
	public static FiledsMappingVO csvToFiledsMappingVO() throws Exception{
		try{
			
			File filedsMappingVOCSV = null;
			filedsMappingVOCSV = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "FiledsMappingVO.csv");
			if(!filedsMappingVOCSV.exists()){ 
				return null ;
			}
			
			Csv filedsMappingVOCSVFile = new Csv(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "FiledsMappingVO.csv");
			int rowNum = filedsMappingVOCSVFile.getRowNum();
			if(rowNum < 2){ // 只有表头,无数据
				return null ;
			}
			
			String[] valueArr = null;
			valueArr = filedsMappingVOCSVFile.getValueByRow(1);
			// Only the user id and phone number are required; a row with fewer than two values
			// yields null.
			if(valueArr == null || valueArr.length < 2){
				return null ;
			}
			
			FiledsMappingVO filedsMappingVO = new FiledsMappingVO();
			
			filedsMappingVO.setUserId(valueArr[0]);
			// Each later field is set only when its index exists. For example, a row of four
			// values A,B,C,D sets userId A, phoneNumbers B, department C and mailId D. firstName,
			// middleName, lastName and manageId keep their empty-string defaults.
			if(valueArr.length >= 2)filedsMappingVO.setPhoneNumbers(valueArr[1]);
			if(valueArr.length >= 3)filedsMappingVO.setDepartment(valueArr[2]);
			if(valueArr.length >= 4)filedsMappingVO.setMailId(valueArr[3]);
			if(valueArr.length >= 5)filedsMappingVO.setFirstName(valueArr[4]);
			if(valueArr.length >= 6)filedsMappingVO.setMiddleName(valueArr[5]);
			if(valueArr.length >= 7)filedsMappingVO.setLastName(valueArr[6]);
			if(valueArr.length >= 8)filedsMappingVO.setManageId(valueArr[7]);
			
			return filedsMappingVO;
			
		}catch(Exception e){
			throw e;
		}
	}

	/**
	 * 逐字段比较值是否相等 (不比较 ComboBox)
	 */
	public boolean equalsVOValue(FiledsMappingVO filedsMappingVO) {
		
		if(filedsMappingVO == null){
			return false;
		}
        
        // Same null-safe rule for each of the eight strings. Because missing columns leave empty
        // strings, a short loaded row equals an instance whose trailing fields are empty.
        return (
        		 (this.getUserId() ==null ? filedsMappingVO.getUserId() == null : (filedsMappingVO.getUserId() != null && filedsMappingVO.getUserId().equals(this.getUserId())) ) &&
        		 (this.getPhoneNumbers() ==null ? filedsMappingVO.getPhoneNumbers() == null : (filedsMappingVO.getPhoneNumbers() != null && filedsMappingVO.getPhoneNumbers().equals(this.getPhoneNumbers())) ) &&
        		 (this.getDepartment() ==null ? filedsMappingVO.getDepartment() == null : (filedsMappingVO.getDepartment() != null && filedsMappingVO.getDepartment().equals(this.getDepartment())) ) &&
        		 (this.getMailId() ==null ? filedsMappingVO.getMailId() == null : (filedsMappingVO.getMailId() != null && filedsMappingVO.getMailId().equals(this.getMailId())) ) &&
        		 (this.getFirstName() ==null ? filedsMappingVO.getFirstName() == null : (filedsMappingVO.getFirstName() != null && filedsMappingVO.getFirstName().equals(this.getFirstName())) ) &&
        		 (this.getMiddleName() ==null ? filedsMappingVO.getMiddleName() == null : (filedsMappingVO.getMiddleName() != null && filedsMappingVO.getMiddleName().equals(this.getMiddleName())) ) &&
        		 (this.getLastName() ==null ? filedsMappingVO.getLastName() == null : (filedsMappingVO.getLastName() != null && filedsMappingVO.getLastName().equals(this.getLastName())) ) &&
        		 (this.getManageId() ==null ? filedsMappingVO.getManageId() == null : (filedsMappingVO.getManageId() != null && filedsMappingVO.getManageId().equals(this.getManageId())) ) 
        	   );
        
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
		// The value is stored as given; manageId is the eighth and last column written to the
		// file.
		this.manageId = manageId;
	}
	
}
