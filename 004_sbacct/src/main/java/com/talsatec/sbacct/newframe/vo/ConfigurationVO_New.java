/*
 * Holds connection settings for two systems, suffixed Unified and Unity, together with two file
 * paths, a remark and three boolean options. Besides plain getters and setters,
 * changeToConfigurationVO copies every one of its twelve fields into a new ConfigurationVO, whose
 * setters use different names. Strings start as empty strings and flags as false, so a conversion
 * before any setter call passes empties and false values rather than nulls.
 */
package com.talsatec.sbacct.newframe.vo;

import com.talsatec.sbacct.frame.vo.ConfigurationVO;

public class ConfigurationVO_New {
	/**
	 * The Unified trio (ip, user name, password) maps to the CM setters of ConfigurationVO, and
	 * the Unity trio maps to the Cx setters.
	 */
	private String ipUnified = "";
	private String userNameUnified = "";
	private String passwordUnified = "";
	private String ipUnity = "";
	private String userNameUnity = "";
	private String passwordUnity = "";
	
	private String saveConfigurationFile = "";
	private String gatewayFile = "";
	private String remark = "";
	
	/**
	 * These three flags map to ConfigurationVO's server, Export and Command checkboxes, in that
	 * order.
	 */
	private boolean checkBox_ApplyNow = false;
	private boolean checkBox_SaveConfiguration = false;
	private boolean checkBox_SaveGateway = false;

	public String getIpUnified() {
		return ipUnified;
	}

	public void setIpUnified(String ipUnified) {
		this.ipUnified = ipUnified;
	}

	public String getUserNameUnified() {
		return userNameUnified;
	}

	public void setUserNameUnified(String userNameUnified) {
		this.userNameUnified = userNameUnified;
	}

	public String getPasswordUnified() {
		return passwordUnified;
	}

	public void setPasswordUnified(String passwordUnified) {
		this.passwordUnified = passwordUnified;
	}

	public String getSaveConfigurationFile() {
		return saveConfigurationFile;
	}

	public void setSaveConfigurationFile(String saveConfigurationFile) {
		this.saveConfigurationFile = saveConfigurationFile;
	}

	public String getGatewayFile() {
		return gatewayFile;
	}

	public void setGatewayFile(String gatewayFile) {
		this.gatewayFile = gatewayFile;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public boolean isCheckBox_ApplyNow() {
		return checkBox_ApplyNow;
	}

	public void setCheckBox_ApplyNow(boolean checkBox_ApplyNow) {
		this.checkBox_ApplyNow = checkBox_ApplyNow;
	}

	public boolean isCheckBox_SaveConfiguration() {
		return checkBox_SaveConfiguration;
	}

	public void setCheckBox_SaveConfiguration(boolean checkBox_SaveConfiguration) {
		this.checkBox_SaveConfiguration = checkBox_SaveConfiguration;
	}

	public boolean isCheckBox_SaveGateway() {
		return checkBox_SaveGateway;
	}

	public void setCheckBox_SaveGateway(boolean checkBox_SaveGateway) {
		this.checkBox_SaveGateway = checkBox_SaveGateway;
	}

	public String getIpUnity() {
		return ipUnity;
	}

	public void setIpUnity(String ipUnity) {
		this.ipUnity = ipUnity;
	}

	public String getUserNameUnity() {
		return userNameUnity;
	}

	public void setUserNameUnity(String userNameUnity) {
		this.userNameUnity = userNameUnity;
	}

	public String getPasswordUnity() {
		return passwordUnity;
	}

	public void setPasswordUnity(String passwordUnity) {
		this.passwordUnity = passwordUnity;
	} 
	
	/**
	 * Builds a new ConfigurationVO on every call and fills it one field at a time from this
	 * object. It is the only place that links the two naming schemes, so a field added here must
	 * also be mapped here, or it will not reach ConfigurationVO.
	 */
	public ConfigurationVO changeToConfigurationVO(){
		ConfigurationVO configurationVO = new ConfigurationVO();
		configurationVO.setIpOrHostCM(this.ipUnified);
		configurationVO.setUserNameCM(this.userNameUnified);
		configurationVO.setPassWordCM(this.passwordUnified);
		configurationVO.setIpOrHostCx(this.ipUnity);
		configurationVO.setUserNameCx(this.userNameUnity);
		configurationVO.setPassWordCx(this.passwordUnity);
		
		// The names change here: saveConfigurationFile becomes the pack file and gatewayFile
		// becomes the command file.
		configurationVO.setPackFile(this.saveConfigurationFile);
		configurationVO.setCommandFile(this.gatewayFile);
		configurationVO.setRemark(this.remark);
		
		// ApplyNow goes to the server checkbox, SaveConfiguration to Export and SaveGateway to
		// Command. Swapping any two of these lines would silently cross the options.
		configurationVO.setCheckBox_server(this.checkBox_ApplyNow);
		configurationVO.setCheckBox_Export(this.checkBox_SaveConfiguration);
		configurationVO.setCheckBox_Command(this.checkBox_SaveGateway);
		
		return configurationVO;
	}
	
}
