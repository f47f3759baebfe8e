/*
 * Holds three select values and an input text together with a list of users, and saves that list
 * to a temporary CSV file and loads it back. userInformationVOCSV writes a header and one
 * fourteen-column row per user to UserInformationVO.csv under Global.CSV_TEMPORARY_FILE_PATH.
 * csvToUserInformationVO reads the same file and maps columns 0 to 13 onto new UserInfoVO_New
 * objects in the same order. The header, the writer and the reader share that column order, so a
 * change to one has to be made to all three.
 */
package com.talsatec.sbacct.newframe.vo;

import com.csvreader.CsvWriter;
import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.utils.Csv;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class UserInformationVO_New {
	private String select2 = "";
	private String select3 = "";
	private String select4 = "";
	private String inputText="";
	private List<UserInfoVO_New> userInfoVOList = null;
	
	/**
	 * Writes the user list to the temporary UserInformationVO.csv file.
	 */
	public void userInformationVOCSV() throws Exception {
		try {

			// The directory is created first, since createNewFile below throws when the parent
			// directory does not exist.
			File filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
			if (!filePath.isDirectory()) {
				filePath.mkdirs();
			}

			// With no users, nothing is written and any earlier UserInformationVO.csv is removed,
			// so a later read returns no rows.
			if (this.getUserInfoVOList() == null || this.getUserInfoVOList().isEmpty()) {
				new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator
						+ "UserInformationVO.csv").delete();
				return;
			}
			File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator
					+ "UserInformationVO.csv");
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();

			FileOutputStream out = new FileOutputStream(file);
			// The finally block closes the underlying stream even when writing throws. Closing bw
			// also closes osw and out, so the later close calls have nothing left to do.
			try {
			OutputStreamWriter osw = new OutputStreamWriter(out, "UTF-8");
			BufferedWriter bw = new BufferedWriter(osw);

			List<UserInfoVO_New> userInfoVOs = this.getUserInfoVOList();
			
			// The header is written straight to bw before the CsvWriter exists, so it is never
			// quoted. Its fourteen names line up with the fourteen values written per row below
			// and with indexes 0 to 13 read back in csvToUserInformationVO.
			bw.write("Device Profile Name" + "," + "Description" + "," + "UserId" + "," + "Directory Number" + ","
						+  "External Phone" + "," + "LineCss" + "," + "Line Text Lable" + ","+  "DeviceProfile" + "," + "Department" + ","+
						"Mail Id" + "," + "First Name" + ","+  "MiddleName" + "," + "Last Name" + "," + "Manage Id" + "\r\n");
			
			// A value holding a comma, quote or line break is quoted, and a null field is
			// written empty.
			CsvWriter csv = new CsvWriter(bw, ',');
			for (UserInfoVO_New userInfoVO : userInfoVOs) {
				
				csv.writeRecord(new String[] { userInfoVO.getDeviceProfileName(), userInfoVO.getDescription(), userInfoVO.getUserId(), userInfoVO.getDirectoryNumber(),
								userInfoVO.getExternalPhone(), userInfoVO.getLineCss(), userInfoVO.getLineTextLable(), userInfoVO.getDeviceProfile(), userInfoVO.getDepartment(),
								userInfoVO.getMailId(), userInfoVO.getFirstName(), userInfoVO.getMiddleName(), userInfoVO.getLastName(), userInfoVO.getManageId() });
								
			}

			bw.close();
			osw.close();
			} finally {
				out.close();
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Reads the temporary UserInformationVO.csv file back, skipping the header row.
	 */
	public static List<UserInfoVO_New> csvToUserInformationVO() throws Exception {
		try {

			
				// Returns null rather than an empty list when the file is missing or holds only
				// the header, so callers must check for null. When there are no users,
				// userInformationVOCSV deletes the file, which leads to the first case.
				File file = new File(Global.CSV_TEMPORARY_FILE_PATH
						+ File.separator + "UserInformationVO.csv");
				if (!file.exists()) {
					return null;
				}
				Csv csv = new Csv(Global.CSV_TEMPORARY_FILE_PATH + File.separator
						+ "UserInformationVO.csv");
				
				if (csv.getRowNum() < 2) {
					return null;
				}
				
				int rowCount = csv.getRowNum();
				List<UserInfoVO_New> userInfoVOList = new ArrayList<UserInfoVO_New>();
				UserInfoVO_New userInfoVO = null;
				// Row 0 is the header, so data starts at row 1. For example, a header plus three
				// users gives rowCount 4 and three objects.
				for (int i = 1; i < rowCount; i++) {
					// A fresh 14-slot array for each row bounds the copy. A row longer than 14
					// cells is cut to its first 14. A shorter row leaves the rest null: a 10-cell
					// row sets first name, middle name, last name and manage id to null.
					String[] values = new String[14];
					String[] userValues = csv.getValueByRow(i);
					int length = userValues.length;
					if(length > 14){
						length = 14;
					}
					for( int j = 0; j < length; j++ ){
						values[j] = userValues[j];
					}
					userInfoVO = new UserInfoVO_New();
					
					userInfoVO.setDeviceProfileName(values[0]);
					userInfoVO.setDescription(values[1]);
					userInfoVO.setUserId(values[2]);
					userInfoVO.setDirectoryNumber(values[3]);
					userInfoVO.setExternalPhone(values[4]);
					userInfoVO.setLineCss(values[5]);
					userInfoVO.setLineTextLable(values[6]);
					userInfoVO.setDeviceProfile(values[7]);
					userInfoVO.setDepartment(values[8]);
					userInfoVO.setMailId(values[9]);
					userInfoVO.setFirstName(values[10]);
					userInfoVO.setMiddleName(values[11]);
					userInfoVO.setLastName(values[12]);
					userInfoVO.setManageId(values[13]);
																	
						userInfoVOList.add(userInfoVO);
					
				}
				return userInfoVOList;
				
			
		} catch (Exception e) {
			throw e;
		}
	}
	
	public boolean equalsVOValue(UserInformationVO_New newUserInformationVO) {
		// All four form values must match, with two nulls counting as equal. After that, both user
		// lists must be non-null, non-empty and the same size, so two instances whose lists are
		// both empty compare unequal.
		boolean flag = true;
		if(newUserInformationVO == null){
			return false;
		}
		
		
		if(getSelect2() == null){
			if(newUserInformationVO.getSelect2() != null){
				flag = false;
				return flag;
			}else{
				flag = true;
			}
		}else{
			if(newUserInformationVO.getSelect2() == null||
					(!newUserInformationVO.getSelect2().equals(getSelect2()))){
				flag = false;
				return flag;
			}else{
				flag = true;
			}
		}
		
		if(getSelect3() == null){
			if(newUserInformationVO.getSelect3() != null){
				flag = false;
				return flag;
			}else{
				flag = true;
			}
		}else{
			if(newUserInformationVO.getSelect3() == null||
					(!newUserInformationVO.getSelect3().equals(getSelect3()))){
				flag = false;
				return flag;
			}else{
				flag = true;
			}
		}
		
		if(getSelect4() == null){
			if(newUserInformationVO.getSelect4() != null){
				flag = false;
				return flag;
			}else{
				flag = true;
			}
		}else{
			if(newUserInformationVO.getSelect4() == null||
					(!newUserInformationVO.getSelect4().equals(getSelect4()))){
				flag = false;
				return flag;
			}else{
				flag = true;
			}
		}
		if(getInputText() == null){
			if(newUserInformationVO.getInputText() != null){
				flag = false;
				return flag;
			}else{
				flag = true;
			}
		}else{
			if(newUserInformationVO.getInputText() == null||
					(!newUserInformationVO.getInputText().equals(getInputText()))){
				flag = false;
				return flag;
			}else{
				flag = true;
			}
		}
		
		List<UserInfoVO_New> userInfoVOs = newUserInformationVO.getUserInfoVOList();
		List<UserInfoVO_New> userInfoVOList = this.getUserInfoVOList();
		if(userInfoVOs == null || userInfoVOs.isEmpty()){
			return false;
		}
		
		if(userInfoVOList == null || userInfoVOList.isEmpty()){
			return false;
		}
		if(userInfoVOs.size() != userInfoVOList.size() ){
			return false;
		}else{
			int count = userInfoVOs.size();
			UserInfoVO_New oldUserInfoVO = null;
			UserInfoVO_New newUserInfoVO = null;
			// Users are compared by position, so the same users in a different order give false.
			// The first differing pair ends the loop.
			for(int i = 0;i < count;i++){
				oldUserInfoVO = userInfoVOList.get(i);
				newUserInfoVO = userInfoVOs.get(i);
				if(!oldUserInfoVO.equalsVOValue(newUserInfoVO)){
					flag = false;
					break;
				}
			}
		}
		
		
		return flag;
	}

	public String getSelect2() {
		return select2;
	}

	public void setSelect2(String select2) {
		this.select2 = select2;
	}

	public String getSelect3() {
		return select3;
	}

	public void setSelect3(String select3) {
		this.select3 = select3;
	}

	public String getSelect4() {
		return select4;
	}

	public void setSelect4(String select4) {
		this.select4 = select4;
	}

	public String getInputText() {
		return inputText;
	}

	public void setInputText(String inputText) {
		this.inputText = inputText;
	}

	public List<UserInfoVO_New> getUserInfoVOList() {
		return userInfoVOList;
	}

	public void setUserInfoVOList(List<UserInfoVO_New> userInfoVOList) {
		this.userInfoVOList = userInfoVOList;
	}

	
	
}
