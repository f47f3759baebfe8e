/*
 * Holds one self-provisioning setup and saves or restores it as a one-row CSV in the temporary CSV
 * directory. The setup covers template names, the CTI device and directory number, a user profile
 * with its phone limit, the authentication choices and four check-box flags. The instance writer
 * emits a fourteen-column header and a data row. The static reader checks the row count and width,
 * then maps the cells back by position. The two methods share the file name and column order, so
 * both must change together.
 */
package com.talsatec.sbacct.newframe.vo;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class SelfProvisioningVO_New {
	
	/**
	 * The string fields have no default, so an unset one is null. The writer's string
	 * concatenation records it as the four letters null, and the reader then restores it as that
	 * text rather than as null.
	 */
	private String deviceTemplateName;
	
	private String  lineTemplateName;
	
	private String  groupTemplateName;
	
	private String ctiDeviceName;
	
	private String ctiDirectoryNumber;
	
	private String userProfileName;
	
	/**
	 * The phone limit is kept as text and is neither parsed nor range-checked here.
	 */
	private String userProfileLimitPhones;
	
	private String selectAuthenticationMode;
	
	private String selectRadioAllow;
	
	private String authenticationCode;
	
	/**
	 * The check-box states default to false; the writer records them as true or false text and the
	 * reader parses them back.
	 */
	private boolean checkBox_urgentPriority = false;
	private boolean checkBox_default = false;
	private boolean checkBox_allowPhones = false;
	private boolean CheckBox_Content = false;
	
	public void selfProvisioningVO_NewToCSV()throws Exception{
		
		try {
			// Creates the directory tree when it is missing, and replaces any earlier file so it
			// contains only the current header and row.
			File filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
			if(!filePath.isDirectory()){
				filePath.mkdirs();
			}
			File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "SelfProvisioningVO_New" + ".csv");
			if(file.exists()){
				file.delete();
			}
			file.createNewFile();
			FileOutputStream out;
			out = new FileOutputStream(file);
			// The inner try ties the stream to a finally block, so the file is closed even if the
			// encoding setup or a write throws. After a normal run this is a second close on a
			// stream that bw.close() already closed through the writer chain.
			try {
			OutputStreamWriter osw = new OutputStreamWriter(out,"UTF-8");
			BufferedWriter bw = new BufferedWriter(osw);
			StringBuilder sb = null;
			sb = new StringBuilder();
			// The header row has fourteen names in the order that the data row and the reader use;
			// the reader checks only the column count, never these names.
			sb.append("deviceTemplateName" + ",");
			sb.append("lineTemplateName" + ",");
			sb.append("groupTemplateName" + ",");
			sb.append("ctiDeviceName" + ",");
			sb.append("ctiDirectoryNumber" + ",");
			sb.append("userProfileName" + ",");
			sb.append("userProfileLimitPhones" + ",");
			sb.append("selectAuthenticationMode" + ",");
			sb.append("selectRadioAllow" + ",");
			sb.append("authenticationCode" + ",");
			sb.append("checkBox_urgentPriority" + ",");
			sb.append("checkBox_default" + ",");
			sb.append("checkBox_allowPhones" + ",");
			sb.append("checkBox_content" + "\r\n");
			bw.write(sb.toString());
			
			// The data row has one cell per header column, and the four flags are appended as true
			// or false.
			sb = new StringBuilder();
			sb.append(getDeviceTemplateName() + ",");
			sb.append(getLineTemplateName() + ",");
			sb.append(getGroupTemplateName() + ",");
			sb.append(getCtiDeviceName() + ",");
			sb.append(getCtiDirectoryNumber() + ",");
			sb.append(getUserProfileName() + ",");
			sb.append(getUserProfileLimitPhones() + ",");
			sb.append(getSelectAuthenticationMode() + ",");
			sb.append(getSelectRadioAllow() + ",");
			sb.append(getAuthenticationCode() + ",");
			sb.append(isCheckBox_urgentPriority() + ",");
			sb.append(isCheckBox_default() + ",");
			sb.append(isCheckBox_allowPhones() + ",");
			sb.append(isCheckBox_Content() + "\r\n");
			bw.write(sb.toString());
			
			bw.close();
			osw.close();
			} finally {
				out.close();
			}
		} catch (Exception e) {
			throw e;
		}
	}
	
	public static SelfProvisioningVO_New csvToSelfProvisioningVO_New() throws Exception{
		SelfProvisioningVO_New selfProvisioningVO_New = null;
		String[] row = null;
		try {
			File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator+ "SelfProvisioningVO_New" + ".csv");
			// A missing file, fewer than two rows, or a data row without exactly fourteen fields
			// each make the method return null, so null means no usable saved settings.
			if(!file.exists()){
				return null;
			}
			
			Csv csv = new Csv(Global.CSV_TEMPORARY_FILE_PATH + File.separator+ "SelfProvisioningVO_New" + ".csv");
			if(csv.getRowNum() < 2){
				return null;
			}
			// Only row 1 is read, the row after the header that the writer puts first; any further
			// rows are ignored.
			row = csv.getValueByRow(1);
			if(row == null || row.length != 14){
				return null;
			}
			
			// Cells 0 to 9 go back into the string fields in the order the writer used.
			selfProvisioningVO_New = new SelfProvisioningVO_New();
			selfProvisioningVO_New.setDeviceTemplateName(row[0]);
			selfProvisioningVO_New.setLineTemplateName(row[1]);
			selfProvisioningVO_New.setGroupTemplateName(row[2]);
			selfProvisioningVO_New.setCtiDeviceName(row[3]);
			selfProvisioningVO_New.setCtiDirectoryNumber(row[4]);
			selfProvisioningVO_New.setUserProfileName(row[5]);
			selfProvisioningVO_New.setUserProfileLimitPhones(row[6]);
			selfProvisioningVO_New.setSelectAuthenticationMode(row[7]);
			selfProvisioningVO_New.setSelectRadioAllow(row[8]);
			selfProvisioningVO_New.setAuthenticationCode(row[9]);
			// For each flag, an empty cell as judged by CCTUtil.isEmptyStr gives false. Otherwise
			// Boolean.valueOf gives true only for true in any letter case, so a cell such as yes
			// or 1 also gives false.
			selfProvisioningVO_New.setCheckBox_urgentPriority(CCTUtil.isEmptyStr(row[10]) ? false : Boolean.valueOf(row[10]).booleanValue());
			selfProvisioningVO_New.setCheckBox_default(CCTUtil.isEmptyStr(row[11]) ? false : Boolean.valueOf(row[11]).booleanValue());
			selfProvisioningVO_New.setCheckBox_allowPhones(CCTUtil.isEmptyStr(row[12]) ? false : Boolean.valueOf(row[12]).booleanValue());
			selfProvisioningVO_New.setCheckBox_Content(CCTUtil.isEmptyStr(row[13]) ? false : Boolean.valueOf(row[13]).booleanValue());
			
		} catch (Exception e) {
			// Any failure while opening or reading the file reaches the caller unchanged rather
			// than becoming null.
			throw e;
		}
		return selfProvisioningVO_New;
	}

	/**
	 * @return the deviceTemplateName
	 */
	public String getDeviceTemplateName() {
		return deviceTemplateName;
	}

	/**
	 * @param deviceTemplateName the deviceTemplateName to set
	 */
	public void setDeviceTemplateName(String deviceTemplateName) {
		this.deviceTemplateName = deviceTemplateName;
	}

	/**
	 * @return the lineTemplateName
	 */
	public String getLineTemplateName() {
		return lineTemplateName;
	}

	/**
	 * @param lineTemplateName the lineTemplateName to set
	 */
	public void setLineTemplateName(String lineTemplateName) {
		this.lineTemplateName = lineTemplateName;
	}

	/**
	 * @return the groupTemplateName
	 */
	public String getGroupTemplateName() {
		return groupTemplateName;
	}

	/**
	 * @param groupTemplateName the groupTemplateName to set
	 */
	public void setGroupTemplateName(String groupTemplateName) {
		this.groupTemplateName = groupTemplateName;
	}

	/**
	 * @return the ctiDeviceName
	 */
	public String getCtiDeviceName() {
		return ctiDeviceName;
	}

	/**
	 * @param ctiDeviceName the ctiDeviceName to set
	 */
	public void setCtiDeviceName(String ctiDeviceName) {
		this.ctiDeviceName = ctiDeviceName;
	}

	/**
	 * @return the ctiDirectoryNumber
	 */
	public String getCtiDirectoryNumber() {
		return ctiDirectoryNumber;
	}

	/**
	 * @param ctiDirectoryNumber the ctiDirectoryNumber to set
	 */
	public void setCtiDirectoryNumber(String ctiDirectoryNumber) {
		this.ctiDirectoryNumber = ctiDirectoryNumber;
	}

	/**
	 * @return the userProfileName
	 */
	public String getUserProfileName() {
		return userProfileName;
	}

	/**
	 * @param userProfileName the userProfileName to set
	 */
	public void setUserProfileName(String userProfileName) {
		this.userProfileName = userProfileName;
	}

	/**
	 * @return the userProfileLimitPhones
	 */
	public String getUserProfileLimitPhones() {
		return userProfileLimitPhones;
	}

	/**
	 * @param userProfileLimitPhones the userProfileLimitPhones to set
	 */
	public void setUserProfileLimitPhones(String userProfileLimitPhones) {
		this.userProfileLimitPhones = userProfileLimitPhones;
	}

	/**
	 * @return the selectAuthenticationMode
	 */
	public String getSelectAuthenticationMode() {
		return selectAuthenticationMode;
	}

	/**
	 * @param selectAuthenticationMode the selectAuthenticationMode to set
	 */
	public void setSelectAuthenticationMode(String selectAuthenticationMode) {
		this.selectAuthenticationMode = selectAuthenticationMode;
	}

	/**
	 * @return the selectRadioAllow
	 */
	public String getSelectRadioAllow() {
		return selectRadioAllow;
	}

	/**
	 * @param selectRadioAllow the selectRadioAllow to set
	 */
	public void setSelectRadioAllow(String selectRadioAllow) {
		this.selectRadioAllow = selectRadioAllow;
	}

	/**
	 * @return the authenticationCode
	 */
	public String getAuthenticationCode() {
		return authenticationCode;
	}

	/**
	 * @param authenticationCode the authenticationCode to set
	 */
	public void setAuthenticationCode(String authenticationCode) {
		this.authenticationCode = authenticationCode;
	}

	/**
	 * @return the checkBox_urgentPriority
	 */
	public boolean isCheckBox_urgentPriority() {
		return checkBox_urgentPriority;
	}

	/**
	 * @param checkBox_urgentPriority the checkBox_urgentPriority to set
	 */
	public void setCheckBox_urgentPriority(boolean checkBox_urgentPriority) {
		this.checkBox_urgentPriority = checkBox_urgentPriority;
	}

	/**
	 * @return the checkBox_default
	 */
	public boolean isCheckBox_default() {
		return checkBox_default;
	}

	/**
	 * @param checkBox_default the checkBox_default to set
	 */
	public void setCheckBox_default(boolean checkBox_default) {
		this.checkBox_default = checkBox_default;
	}

	/**
	 * @return the checkBox_allowPhones
	 */
	public boolean isCheckBox_allowPhones() {
		return checkBox_allowPhones;
	}

	/**
	 * @param checkBox_allowPhones the checkBox_allowPhones to set
	 */
	public void setCheckBox_allowPhones(boolean checkBox_allowPhones) {
		this.checkBox_allowPhones = checkBox_allowPhones;
	}

	/**
	 * @return the checkBox_Content
	 */
	public boolean isCheckBox_Content() {
		return CheckBox_Content;
	}

	/**
	 * @param checkBox_Content the checkBox_Content to set
	 */
	public void setCheckBox_Content(boolean checkBox_Content) {
		CheckBox_Content = checkBox_Content;
	}

}
