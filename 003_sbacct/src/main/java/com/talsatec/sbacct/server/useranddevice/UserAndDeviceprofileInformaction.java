/*
 * Carries the text of several request bodies built for one user-and-device operation, plus two
 * flags, through getter/setter pairs that hold no logic of their own. Every string field starts as
 * the empty string rather than null, so a caller that reads a field it never set gets "" back.
 * modifyUser starts false and isCUCM starts true.
 */
package com.talsatec.sbacct.server.useranddevice;

public class UserAndDeviceprofileInformaction {
	
	/* 用户信息 */
	private String userInformation = "";
	
	/* 电话机信息 */
	private String deviceprofileInformation = "";

	/* 电话分机信息 */
	private String lineInformation = "";
	
	/* 用户与电话机的relation insert信息 */
	private String userExtensionInformation = "";
	
	/* 用户与电话机的profile信息 */
	private String userProfilesInformation = "";
	
	/* 修改用户的SOAP请求信息*/
	private String modifyuserInformation = "";
	
	/* CUCX用户信息 */
	private String cucxuserInformation = "";
	
	/* 标识是否有修改用户类型*/
	private boolean modifyUser = false;
	
	/* 标识是否是CUCM服务器拼装请求信息 */
	private boolean isCUCM = true;
	
	/* CUCX user cucxuserAlias信息 */
	private String cucxuserAlias = "";
	
	/* 修改CUCX user的SOAP请求信息*/
	private String cucxusermodifyInformation = "";
	
	public String getCucxuserAlias() {
		return cucxuserAlias;
	}

	/**
	 * This setter, like every setter here, accepts null, which replaces the empty-string default,
	 * so the matching getter can then return null.
	 */
	public void setCucxuserAlias(String cucxuserAlias) {
		this.cucxuserAlias = cucxuserAlias;
	}
	
	public String getCucxusermodifyInformation() {
		return cucxusermodifyInformation;
	}

	public void setCucxusermodifyInformation(String cucxusermodifyInformation) {
		this.cucxusermodifyInformation = cucxusermodifyInformation;
	}
	
	public String getModifyuserInformation() {
		return modifyuserInformation;
	}

	public void setModifyuserInformation(String modifyuserInformation) {
		this.modifyuserInformation = modifyuserInformation;
	}

	public boolean isModifyUser() {
		return modifyUser;
	}

	/**
	 * modifyUser stays false until this is called with true; nothing else in the class changes it.
	 */
	public void setModifyUser(boolean modifyUser) {
		this.modifyUser = modifyUser;
	}

	public String getUserExtensionInformation() {
		return userExtensionInformation;
	}

	public void setUserExtensionInformation(String userExtensionInformation) {
		this.userExtensionInformation = userExtensionInformation;
	}

	public String getUserProfilesInformation() {
		return userProfilesInformation;
	}

	public void setUserProfilesInformation(String userProfilesInformation) {
		this.userProfilesInformation = userProfilesInformation;
	}

	public String getLineInformation() {
		return lineInformation;
	}

	public void setLineInformation(String lineInformation) {
		this.lineInformation = lineInformation;
	}

	public String getUserInformation() {
		return userInformation;
	}

	public void setUserInformation(String userInformation) {
		this.userInformation = userInformation;
	}

	public String getDeviceprofileInformation() {
		return deviceprofileInformation;
	}

	public void setDeviceprofileInformation(String deviceprofileInformation) {
		this.deviceprofileInformation = deviceprofileInformation;
	}

	public String getCucxuserInformation() {
		return cucxuserInformation;
	}

	public void setCucxuserInformation(String cucxuserInformation) {
		this.cucxuserInformation = cucxuserInformation;
	}

	/**
	 * The getter has the same name as the boolean field it returns. Java keeps method names and
	 * field names apart, so this compiles.
	 */
	public boolean isCUCM() {
		return isCUCM;
	}

	/**
	 * The parameter shadows the field, so the this qualifier is what makes the assignment reach
	 * the field instead of reassigning the parameter.
	 */
	public void setCUCM(boolean isCUCM) {
		this.isCUCM = isCUCM;
	}
}
