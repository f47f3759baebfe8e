/*
 * Groups the address and login details for a CM connection with the list of single-number entries
 * that go with it; the class only holds values and does no I/O.
 */
package com.talsatec.sbacct.newframe.vo;

import java.util.List;

public class SingleNumberReachVO_New {

	private String ipOrHostNameCM;
	private String userNameCM;
	private String passwordCM;
    /**
     * The list starts as null, so callers must check for null before iterating, and the setter
     * stores the list reference it is given.
     */
    private List<SingleNumberVO_New> singleNumberList = null;
	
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
	public List<SingleNumberVO_New> getSingleNumberList() {
		return singleNumberList;
	}
	public void setSingleNumberList(List<SingleNumberVO_New> singleNumberList) {
		this.singleNumberList = singleNumberList;
	}
	
	
	
}
