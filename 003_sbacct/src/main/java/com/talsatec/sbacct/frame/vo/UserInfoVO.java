/*
 * Holds one user's directory-number, line and device profile strings along with personal details,
 * a line identifier and two boolean update flags, and compares two users by a subset of those
 * values. Every string field starts as an empty string and both flags start false, so the getters
 * return null only after a setter stores null.
 */
package com.talsatec.sbacct.frame.vo;

public class UserInfoVO {
	private String deviceProfileName="";
	private String description="";
	private String userId="";
	private String directoryNumber="";
	private String externalPhone="";
	private String lineCss="";
	private String lineTextLable="";
	private String deviceProfile="";
	
	private String department="";
	private String mailId="";
	private String firstName="";
	private String middleName="";
	private String lastName="";
	private String manageId="";
	private String lineuuid="";
	
	/**
	 * updateline and updatedeviceprofile are plain flags, set and read only through their
	 * accessors, and equalsVOValue ignores both.
	 */
	private boolean updateline=false;
	
	public boolean isUpdatedeviceprofile() {
		return updatedeviceprofile;
	}

	public void setUpdatedeviceprofile(boolean updatedeviceprofile) {
		this.updatedeviceprofile = updatedeviceprofile;
	}

	private boolean updatedeviceprofile=false;
	

	public String getLineuuid() {
		return lineuuid;
	}

	public void setLineuuid(String lineuuid) {
		this.lineuuid = lineuuid;
	}

	

	public boolean isUpdateline() {
		return updateline;
	}

	public void setUpdateline(boolean updateline) {
		this.updateline = updateline;
	}

	/**
	 * Returns true only when the argument is non-null and all eight of deviceProfileName,
	 * description, userId, directoryNumber, externalPhone, lineCss, lineTextLable and
	 * deviceProfile match, with two nulls counting as equal. department, mailId, the three name
	 * fields, manageId, lineuuid and the two flags are not compared, so two users who differ only
	 * in mailId compare equal.
	 */
	public boolean equalsVOValue(UserInfoVO userExcel){
		boolean flag=false;
		if(userExcel==null){
			return flag;
		}else{
			// Each block follows the same pattern: if this value is null the other must be null,
			// otherwise the other must be non-null and equal. Any failure returns false at once,
			// so later fields are not checked.
			if(this.getDeviceProfileName()==null){
				if(userExcel.getDeviceProfileName()==null){
					flag=true;
				}else{
					return false;
				}
			}else{
				if(userExcel.getDeviceProfileName()!=null&&userExcel.getDeviceProfileName().equals(this.getDeviceProfileName()))
					flag=true;
				else
					return false;
			}
		}
		
		if(this.getDescription()==null){
			if(userExcel.getDescription()==null){
				flag=true;
			}else{
				return false;
			}
		}else{
			if(userExcel.getDescription()!=null&&userExcel.getDescription().equals(this.getDescription()))
				flag=true;
			else
				return false;
		}
		if(this.getUserId()==null){
			if(userExcel.getUserId()==null){
				flag=true;
			}else{
				return false;
			}
		}else{
			if(userExcel.getUserId()!=null&&userExcel.getUserId().equals(this.getUserId()))
				flag=true;
			else
				return false;
		}
		if(this.getDirectoryNumber()==null){
			if(userExcel.getDirectoryNumber()==null){
				flag=true;
			}else{
				return false;
			}
		}else{
			if(userExcel.getDirectoryNumber()!=null&&userExcel.getDirectoryNumber().equals(this.getDirectoryNumber()))
				flag=true;
			else
				return false;
		}
		if(this.getExternalPhone()==null){
			if(userExcel.getExternalPhone()==null){
				flag=true;
			}else{
				return false;
			}
		}else{
			if(userExcel.getExternalPhone()!=null&&userExcel.getExternalPhone().equals(this.getExternalPhone()))
				flag=true;
			else
				return false;
		}
		if(this.getLineCss()==null){
			if(userExcel.getLineCss()==null){
				flag=true;
			}else{
				return false;
			}
		}else{
			if(userExcel.getLineCss()!=null&&userExcel.getLineCss().equals(this.getLineCss()))
				flag=true;
			else
				return false;
		}
		if(this.getLineTextLable()==null){
			if(userExcel.getLineTextLable()==null){
				flag=true;
			}else{
				return false;
			}
		}else{
			if(userExcel.getLineTextLable()!=null&&userExcel.getLineTextLable().equals(this.getLineTextLable()))
				flag=true;
			else
				return false;
		}
		if(this.getDeviceProfile()==null){
			if(userExcel.getDeviceProfile()==null){
				flag=true;
			}else{
				return false;
			}
		}else{
			if(userExcel.getDeviceProfile()!=null&&userExcel.getDeviceProfile().equals(this.getDeviceProfile()))
				flag=true;
			else
				return false;
		}
		// Reached only after all eight checks pass, so flag is true here.
		return flag;
	}
	public String getDeviceProfileName() {
		return deviceProfileName;
	}
	public void setDeviceProfileName(String deviceProfileName) {
		this.deviceProfileName = deviceProfileName;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getDirectoryNumber() {
		return directoryNumber;
	}
	public void setDirectoryNumber(String directoryNumber) {
		this.directoryNumber = directoryNumber;
	}
	public String getExternalPhone() {
		return externalPhone;
	}
	public void setExternalPhone(String externalPhone) {
		this.externalPhone = externalPhone;
	}
	public String getLineCss() {
		return lineCss;
	}
	public void setLineCss(String lineCss) {
		this.lineCss = lineCss;
	}
	public String getLineTextLable() {
		return lineTextLable;
	}
	public void setLineTextLable(String lineTextLable) {
		this.lineTextLable = lineTextLable;
	}
	public String getDeviceProfile() {
		return deviceProfile;
	}
	public void setDeviceProfile(String deviceProfile) {
		this.deviceProfile = deviceProfile;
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
}
