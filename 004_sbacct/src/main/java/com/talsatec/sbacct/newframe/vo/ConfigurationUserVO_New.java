/*
 * Holds user connection settings: host, user name and password for two sides suffixed CM and Cx,
 * plus a configuration name and two boolean choices. It is a plain holder with getters and setters
 * and no behaviour. All fields start non-null: strings as empty strings and the flags as false.
 */
package com.talsatec.sbacct.newframe.vo;

public class ConfigurationUserVO_New {
	/**
	 * The CM/Cx naming matches the ConfigurationVO setters called in
	 * ConfigurationVO_New.changeToConfigurationVO, so values can be moved across by name.
	 */
	private String ipOrHostCM = "";
	private String ipOrHostCx = "";
	private String userNameCM = "";
	private String passWordCM = "";
	private String userNameCx = "";
	private String passWordCx = "";
	private String configName = "";
	/**
	 * Both flags default to false, so a freshly built object requests neither apply nor save until
	 * a setter turns one on.
	 */
	private boolean checkBox_Apply = false;
	private boolean checkBox_Save = false;

	public String getIpOrHostCM() {
		return ipOrHostCM;
	}

	public void setIpOrHostCM(String ipOrHostCM) {
		this.ipOrHostCM = ipOrHostCM;
	}

	public String getIpOrHostCx() {
		return ipOrHostCx;
	}

	public void setIpOrHostCx(String ipOrHostCx) {
		this.ipOrHostCx = ipOrHostCx;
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

	public String getUserNameCx() {
		return userNameCx;
	}

	public void setUserNameCx(String userNameCx) {
		this.userNameCx = userNameCx;
	}

	public String getPassWordCx() {
		return passWordCx;
	}

	public void setPassWordCx(String passWordCx) {
		this.passWordCx = passWordCx;
	}

	public String getConfigName() {
		return configName;
	}

	public void setConfigName(String configName) {
		this.configName = configName;
	}

	public boolean isCheckBox_Apply() {
		return checkBox_Apply;
	}

	/**
	 * The parameter name differs from the field name, which is why this assignment needs no
	 * "this." qualifier.
	 */
	public void setCheckBox_Apply(boolean checkBoxApply) {
		checkBox_Apply = checkBoxApply;
	}

	public boolean isCheckBox_Save() {
		return checkBox_Save;
	}

	public void setCheckBox_Save(boolean checkBoxSave) {
		checkBox_Save = checkBoxSave;
	}

}
