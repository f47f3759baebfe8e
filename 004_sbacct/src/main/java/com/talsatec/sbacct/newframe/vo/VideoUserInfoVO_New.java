/*
 * Carries connection input for video users: a host address or name, a user name and password, two
 * selection strings, and a list of per-device table rows; the strings start empty and setters
 * store values as given.
 */
package com.talsatec.sbacct.newframe.vo;

import java.util.List;

public class VideoUserInfoVO_New {
	
	private String select1 = "";
	
	private String select2 = "";

	private String ipOrHostName = "";

	private String userName = "";

	private String passWord = "";
	
	/**
	 * Unlike the string fields, the row list starts as null, not empty, so readers must check it
	 * before iterating.
	 */
	private List<VideoUserTableInfoVO_New> videoUserTableInfoVOList = null;
	
	public String getSelect2() {
		return select2;
	}

	public void setSelect2(String select2) {
		this.select2 = select2;
	}

	public String getSelect1() {
		return select1;
	}

	public void setSelect1(String select1) {
		this.select1 = select1;
	}

	public String getIpOrHostName() {
		return ipOrHostName;
	}

	public void setIpOrHostName(String ipOrHostName) {
		this.ipOrHostName = ipOrHostName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassWord() {
		return passWord;
	}

	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}

	public List<VideoUserTableInfoVO_New> getVideoUserTableInfoVOList() {
		return videoUserTableInfoVOList;
	}

	public void setVideoUserTableInfoVOList(
			List<VideoUserTableInfoVO_New> videoUserTableInfoVOList) {
		this.videoUserTableInfoVOList = videoUserTableInfoVOList;
	}

}
