/*
 * Holds a user-profile configuration as eight string fields, each starting as an empty string
 * rather than null. The class has no logic of its own: callers fill and read it only through the
 * paired getters and setters.
 */
package com.talsatec.sbacct.newframe.vo;

public class ConfigurationUserProfileVO_New {
	/**
	 * fileRadio and cucmRadio are plain text, not booleans, so which option is selected depends
	 * entirely on the string a caller stores and later compares.
	 */
	private String fileRadio = "";
	private String fileInfo = "";
	private String remark = "";
	private String cucmRadio = "";
	private String cucmIp = "";
	private String cucmName = "";
	/**
	 * cucmPass is stored and returned exactly as set, with no encoding or masking in this class.
	 */
	private String cucmPass = "";
	private String cucmTemplate = "";

	public String getFileRadio() {
		return fileRadio;
	}

	public void setFileRadio(String fileRadio) {
		this.fileRadio = fileRadio;
	}

	public String getFileInfo() {
		return fileInfo;
	}

	public void setFileInfo(String fileInfo) {
		this.fileInfo = fileInfo;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCucmRadio() {
		return cucmRadio;
	}

	public void setCucmRadio(String cucmRadio) {
		this.cucmRadio = cucmRadio;
	}

	public String getCucmIp() {
		return cucmIp;
	}

	public void setCucmIp(String cucmIp) {
		this.cucmIp = cucmIp;
	}

	public String getCucmName() {
		return cucmName;
	}

	public void setCucmName(String cucmName) {
		this.cucmName = cucmName;
	}

	public String getCucmPass() {
		return cucmPass;
	}

	public void setCucmPass(String cucmPass) {
		this.cucmPass = cucmPass;
	}

	public String getCucmTemplate() {
		return cucmTemplate;
	}

	public void setCucmTemplate(String cucmTemplate) {
		this.cucmTemplate = cucmTemplate;
	}

}
