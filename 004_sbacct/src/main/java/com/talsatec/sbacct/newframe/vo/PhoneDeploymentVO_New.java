/*
 * Plain holder of CM host, user name and password plus a list of PhoneVO_New entries, with no
 * behaviour beyond getters and setters.
 */
package com.talsatec.sbacct.newframe.vo;

import java.util.List;

public class PhoneDeploymentVO_New {

	private String ipOrHostNameCM;

	private String userNameCM;

	private String passwordCM;

	/**
	 * Null until setPhoneVOList is called; the getter returns this same list object, not a copy.
	 */
	private List<PhoneVO_New> phoneVOList = null;

	public List<PhoneVO_New> getPhoneVOList() {
		return phoneVOList;
	}

	public void setPhoneVOList(List<PhoneVO_New> phoneVOList) {
		this.phoneVOList = phoneVOList;
	}

	public String getIpOrHostNameCM() {
		return ipOrHostNameCM;
	}

	public void setIpOrHostNameCM(String ipOrHostNameCM) {
		this.ipOrHostNameCM = ipOrHostNameCM;
	}

	public String getUserNameCM() {
		return userNameCM;
	}

	public void setUserNameCM(String userNameCM) {
		this.userNameCM = userNameCM;
	}

	public String getPasswordCM() {
		return passwordCM;
	}

	public void setPasswordCM(String passwordCM) {
		this.passwordCM = passwordCM;
	}

}
