/*
 * Holds one configuration as a mutable bean: host, username and password values for CM and Cx, a
 * second OS-prefixed set of the same values, pack and command file names, a remark, and three
 * boolean flags. The constructor sets every string to empty and every flag to false, so no getter
 * returns null unless a setter was given null. Setters store values with no validation, so callers
 * decide what an empty string means.
 */
package com.talsatec.sbacct.frame.vo;

public class ConfigurationVO {

	private String ipOrHostCM;
	private String ipOrHostCx;
	private String userNameCM;
	private String passWordCM;
	private String userNameCx;
	private String passWordCx;
	/**
	 * The OS-prefixed fields form a second set parallel to the CM/Cx one; nothing here links the
	 * two sets or copies one into the other.
	 */
	private String ipOrHostOSCM;
	private String ipOrHostOSCx;
	private String userNameOSCM;
	private String passWordOSCM;
	private String userNameOSCx;
	private String passWordOSCx;
	/**
	 * Stored as plain text; nothing here checks that the named files exist.
	 */
	private String packFile;
	private String commandFile;
	private String remark;
	/**
	 * Flag names mix casing (checkBox_server against checkBox_Export), and their is-accessors copy
	 * that spelling exactly.
	 */
	private boolean checkBox_server;
	private boolean checkBox_Export;
	private boolean checkBox_Command;

	/**
	 * The empty-string defaults let callers call isEmpty or equals on any string getter result
	 * without first checking for null.
	 */
	public ConfigurationVO() {
		super();
		ipOrHostCM = "";
		ipOrHostCx = "";
		userNameCM = "";
		passWordCM = "";
		userNameCx = "";
		passWordCx = "";
		ipOrHostOSCM = "";
		ipOrHostOSCx = "";
		userNameOSCM = "";
		passWordOSCM = "";
		userNameOSCx = "";
		passWordOSCx = "";
		packFile = "";
		commandFile = "";
		remark = "";
		checkBox_server = false;
		checkBox_Export = false;
		checkBox_Command = false;
	}

	public String getCommandFile() {
		return commandFile;
	}

	public void setCommandFile(String commandFile) {
		this.commandFile = commandFile;
	}

	public boolean isCheckBox_Command() {
		return checkBox_Command;
	}

	public void setCheckBox_Command(boolean checkBox_Command) {
		this.checkBox_Command = checkBox_Command;
	}

	public String getIpOrHostCM() {
		return ipOrHostCM;
	}

	public void setIpOrHostCM(String ipOrHostCM) {
		this.ipOrHostCM = ipOrHostCM;
	}

	public String getUserNameCM() {
		return userNameCM;
	}

	public void setUserNameCM(String userNameCM) {
		this.userNameCM = userNameCM;
	}

	public String getPassWordCM() {
		return passWordCM;
	}

	public void setPassWordCM(String passWordCM) {
		this.passWordCM = passWordCM;
	}

	public String getPackFile() {
		return packFile;
	}

	public void setPackFile(String packFile) {
		this.packFile = packFile;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public boolean isCheckBox_Export() {
		return checkBox_Export;
	}

	public void setCheckBox_Export(boolean checkBox_Export) {
		this.checkBox_Export = checkBox_Export;
	}

	public boolean isCheckBox_server() {
		return checkBox_server;
	}

	public void setCheckBox_server(boolean checkBox_server) {
		this.checkBox_server = checkBox_server;
	}

	public String getIpOrHostOSCM() {
		return ipOrHostOSCM;
	}

	public void setIpOrHostOSCM(String ipOrHostOSCM) {
		this.ipOrHostOSCM = ipOrHostOSCM;
	}

	public String getIpOrHostOSCx() {
		return ipOrHostOSCx;
	}

	public void setIpOrHostOSCx(String ipOrHostOSCx) {
		this.ipOrHostOSCx = ipOrHostOSCx;
	}

	public String getUserNameOSCM() {
		return userNameOSCM;
	}

	public void setUserNameOSCM(String userNameOSCM) {
		this.userNameOSCM = userNameOSCM;
	}

	public String getPassWordOSCM() {
		return passWordOSCM;
	}

	public void setPassWordOSCM(String passWordOSCM) {
		this.passWordOSCM = passWordOSCM;
	}

	public String getUserNameOSCx() {
		return userNameOSCx;
	}

	public void setUserNameOSCx(String userNameOSCx) {
		this.userNameOSCx = userNameOSCx;
	}

	public String getPassWordOSCx() {
		return passWordOSCx;
	}

	public void setPassWordOSCx(String passWordOSCx) {
		this.passWordOSCx = passWordOSCx;
	}

	public String getIpOrHostCx() {
		return ipOrHostCx;
	}

	public void setIpOrHostCx(String ipOrHostCx) {
		this.ipOrHostCx = ipOrHostCx;
	}

	public String getUserNameCx() {
		return userNameCx;
	}

	public void setUserNameCx(String userNameCx) {
		this.userNameCx = userNameCx;
	}

	public String getPassWordCx() {
		return passWordCx;
	}

	/**
	 * Passing null here replaces the empty default, so the matching getter can then return null;
	 * the same holds for every String setter in this class.
	 */
	public void setPassWordCx(String passWordCx) {
		this.passWordCx = passWordCx;
	}

}
