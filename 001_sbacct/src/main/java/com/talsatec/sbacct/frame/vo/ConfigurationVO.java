/*
 * Holds configuration entries as plain get/set properties with no logic. There are three groups of
 * host, user name and password (suffixed CM, OSCM and OSCx), two file paths, a remark, and three
 * boolean check flags. Every string starts as "" and every flag as false, so a fresh object reads
 * as empty rather than null. Setters store what they receive unchanged, null included, which
 * replaces the empty default.
 */
package com.talsatec.sbacct.frame.vo;

/** 
 *  配置信息实体类
 *  
 */
public class ConfigurationVO {
	/**
	 * Host, user name and password for the CM group; empty until set.
	 */
	private String ipOrHostCM = "";
	private String userNameCM = "";
	private String passWordCM = "";
	
	/**
	 * The OSCM and OSCx values are kept apart, each with its own host, user name and password.
	 */
	private String ipOrHostOSCM = "";
	private String ipOrHostOSCx = "";
	private String userNameOSCM = "";
	private String passWordOSCM = "";
	private String userNameOSCx = "";
	private String passWordOSCx = "";
	
	/**
	 * File paths and a free-text remark, all stored as given without any checks.
	 */
	private String packFile = "";
	private String commandFile = "";
	private String remark = "";
	/**
	 * Flags default to false; the Command flag's accessors come first in the class but behave like
	 * the other two.
	 */
	private boolean checkBox_server = false;
	private boolean checkBox_Export = false;
	private boolean checkBox_Command = false;
	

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
		// No trimming or validation, so an empty or blank password is kept exactly as passed.
		this.passWordOSCx = passWordOSCx;
	}
	
	
	
	
}
