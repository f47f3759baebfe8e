/*
 * Carries one user's phone line and device profile details, such as directory number, external
 * phone, line text and profile name, along with personal fields and two change flags.
 * equalsVOValue checks whether two such objects match on line and device profile data. It compares
 * eight fields one at a time and stops at the first difference. Names, department, mail, manager,
 * pkid, line uuid, template, UDP name and both flags play no part in it. The remaining members are
 * plain accessors with no checks.
 */
package com.talsatec.sbacct.frame.vo;

/**
 * 用户信息.
 */
public class UserInfoVO {
	
	/**
	 * The only string field with no default, so it is null until set; the others start as "".
	 */
	private String pkid;		//用户pkid
	
	private String deviceProfileName = "";//phone mode name
	
	private String description = "";//描述
	
	private String userId = "";//用户id
	
	private String directoryNumber = "";//分机号
	
	private String externalPhone = "";//外部电话
	
	private String lineCss = "";//面板显示信息		无分机号和{olc}
	
	private String lineTextLable = "";//描述信息	 	无分机号和{olc}
	
	private String deviceProfile = "";//显示模式
	
	private String department = "";//单位
	
	private String mailId = "";//邮件id
	
	private String firstName = "";//名
	
	private String middleName = "";//中间name
	
	private String lastName = "";//姓
	
	private String manageId = "";//管理者id
	
	private String lineuuid = "";//line uuid
	
	private String phoneTemplate = "";//udp模板名称
	
	private String udpname = "";//udp name
	
	/**
	 * Set by callers; nothing in this class reads either flag, and equalsVOValue ignores both.
	 */
	private boolean updateline = false;		//是否修改了line详细信息
	
	private boolean updatedeviceprofile = false;	//是否修改了device profile
	
	public String getPkid() {
		return pkid;
	}

	public void setPkid(String pkid) {
		this.pkid = pkid;
	}

	public String getUdpname() {
		return udpname;
	}

	public void setUdpname(String udpname) {
		this.udpname = udpname;
	}

	public String getPhoneTemplate() {
		return phoneTemplate;
	}

	public void setPhoneTemplate(String phoneTemplate) {
		this.phoneTemplate = phoneTemplate;
	}

	public boolean isUpdatedeviceprofile() {
		return updatedeviceprofile;
	}

	public void setUpdatedeviceprofile(boolean updatedeviceprofile) {
		this.updatedeviceprofile = updatedeviceprofile;
	}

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
	 * 比较userInfoVO 两边数值是否一样（some）.
	 */
	public boolean equalsVOValue(UserInfoVO userInfoVO){
		// Each check below either sets flag to true or returns false at once, so reaching the end
		// means all eight fields matched.
		boolean flag = false;
		// A null argument never matches, even when this object's fields are all empty.
		if(userInfoVO == null){
			return false;
		}
		
		//比较deviceProfileName
		if(this.getDeviceProfileName() == null){
			if(userInfoVO.getDeviceProfileName() == null){
				flag = true;
			}else{
				return false;
			}
		}else{
			// String.equals is exact and case-sensitive, so "Line1" against "line1", or a value
			// with a trailing space, returns false.
			if(userInfoVO.getDeviceProfileName() != null && userInfoVO.getDeviceProfileName().equals(this.getDeviceProfileName())){
				flag = true;
			}else{
				return false;
			}
		}
		
		//比较description
		if(this.getDescription() == null){
			if(userInfoVO.getDescription() == null){
				flag = true;
			}else{
				return false;
			}
		}else{
			if(userInfoVO.getDescription() != null && userInfoVO.getDescription().equals(this.getDescription())){
				flag = true;
			}else{
				return false;
			}
		}
		
		//比较userId
		if(this.getUserId() == null){
			if(userInfoVO.getUserId() == null){
				flag = true;
			}else{
				return false;
			}
		}else{
			if(userInfoVO.getUserId() != null && userInfoVO.getUserId().equals(this.getUserId())){
				flag = true;
			}else{
				return false;
			}
		}
		
		//比较directoryNumber
		if(this.getDirectoryNumber() == null){
			if(userInfoVO.getDirectoryNumber() == null){
				flag = true;
			}else{
				return false;
			}
		}else{
			if(userInfoVO.getDirectoryNumber() != null && userInfoVO.getDirectoryNumber().equals(this.getDirectoryNumber())){
				flag = true;
			}else{
				return false;
			}
		}
		
		//比较externalPhone
		if(this.getExternalPhone() == null){
			if(userInfoVO.getExternalPhone() == null){
				flag = true;
			}else{
				return false;
			}
		}else{
			if(userInfoVO.getExternalPhone() != null && userInfoVO.getExternalPhone().equals(this.getExternalPhone())){
				flag = true;
			}else{
				return false;
			}
		}
		
		//比较lineCss
		if(this.getLineCss() == null){
			if(userInfoVO.getLineCss() == null){
				flag = true;
			}else{
				return false;
			}
		}else{
			if(userInfoVO.getLineCss() != null && userInfoVO.getLineCss().equals(this.getLineCss())){
				flag = true;
			}else{
				return false;
			}
		}	
		
		//比较lineTextLable
		if(this.getLineTextLable() == null){
			if(userInfoVO.getLineTextLable() == null){
				flag = true;
			}else{
				return false;
			}
		}else{
			if(userInfoVO.getLineTextLable() != null && userInfoVO.getLineTextLable().equals(this.getLineTextLable())){
				flag = true;
			}else{
				return false;
			}
		}
		
		//比较deviceProfile
		if(this.getDeviceProfile() == null){
			if(userInfoVO.getDeviceProfile() == null){
				flag = true;
			}else{
				return false;
			}
		}else{
			if(userInfoVO.getDeviceProfile() != null && userInfoVO.getDeviceProfile().equals(this.getDeviceProfile())){
				flag = true;
			}else{
				return false;
			}
		}
		
		// For example, two objects alike in all eight compared fields but with different
		// firstName, pkid or lineuuid still return true.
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

	/**
	 * Department, mail, name and manager fields are kept only through these accessors and are not
	 * part of equalsVOValue.
	 */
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
