/*
 * Holds seven text settings for a CUC connection as a plain mutable bean: the no-argument
 * constructor leaves every field null, and the full constructor stores each argument as given.
 */
package com.talsatec.sbacct.frame.vo;

public class ConfigCUCVO {

	private String portGroupIpOrHost;
	private String mWIOn;
	private String mWIOff;
	/**
	 * Kept as text; nothing here parses or checks it as a number, so callers must convert and
	 * validate it themselves.
	 */
	private String numberOfPorts;
	private String ipOfCUC;
	private String username;
	private String password;

	public ConfigCUCVO() {
	}

	/**
	 * Arguments are assigned by position and all seven are String, so swapping two at a call site
	 * still compiles.
	 */
	public ConfigCUCVO(String portGroupIpOrHost, String mWIOn, String mWIOff,
			String numberOfPorts, String ipOfCUC, String username,
			String password) {
		this.portGroupIpOrHost = portGroupIpOrHost;
		this.mWIOn = mWIOn;
		this.mWIOff = mWIOff;
		this.numberOfPorts = numberOfPorts;
		this.ipOfCUC = ipOfCUC;
		this.username = username;
		this.password = password;
	}

	public String getPortGroupIpOrHost() {
		return portGroupIpOrHost;
	}

	public void setPortGroupIpOrHost(String portGroupIpOrHost) {
		this.portGroupIpOrHost = portGroupIpOrHost;
	}

	/**
	 * Accessor names keep the field's lower-case m, so callers must spell them getmWIOn and
	 * setmWIOn exactly.
	 */
	public String getmWIOn() {
		return mWIOn;
	}

	public void setmWIOn(String mWIOn) {
		this.mWIOn = mWIOn;
	}

	public String getmWIOff() {
		return mWIOff;
	}

	public void setmWIOff(String mWIOff) {
		this.mWIOff = mWIOff;
	}

	public String getNumberOfPorts() {
		return numberOfPorts;
	}

	public void setNumberOfPorts(String numberOfPorts) {
		this.numberOfPorts = numberOfPorts;
	}

	public String getIpOfCUC() {
		return ipOfCUC;
	}

	public void setIpOfCUC(String ipOfCUC) {
		this.ipOfCUC = ipOfCUC;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
