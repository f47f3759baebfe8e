/*
 * Holds one row of video user table data (device, directory number, call search space and template
 * strings, a device profile object and two update flags) with plain accessors and no validation.
 */
package com.talsatec.sbacct.newframe.vo;

import com.talsatec.sbacct.server.useranddevice.DeviceProfile;

public class VideoUserTableInfoVO_New {

	/**
	 * The only string field without a default; it stays null until setPkid is called, while the
	 * others start empty.
	 */
	private String pkid;

	private String deviceName = "";

	private String directoryNumber = "";

	private String callSearchSpace = "";

	private String template = "";

	private String phoneTemplate = "";

	private String udpname = "";

	/**
	 * Null until set; no accessor here creates a DeviceProfile.
	 */
	private DeviceProfile deviceProfileInfo;
	
	/**
	 * Both update flags start false and change only through their setters; nothing in this class
	 * links them to the other fields.
	 */
	private boolean updateline = false;
	
	private boolean updatedeviceprofile = false;
	
	//电话的"Max Number Of Calls"和"Busy Trigger"两个参数
	private String maxnumcalls = "";

	/**
	 * Both call parameters are kept as text, empty by default, so any numeric check or conversion
	 * is left to whoever reads them; the getter and setter keep the busytryger spelling.
	 */
	private String busytryger = "";

	public String getPkid() {
		return pkid;
	}

	public void setPkid(String pkid) {
		this.pkid = pkid;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getDirectoryNumber() {
		return directoryNumber;
	}

	public void setDirectoryNumber(String directoryNumber) {
		this.directoryNumber = directoryNumber;
	}

	public String getCallSearchSpace() {
		return callSearchSpace;
	}

	public void setCallSearchSpace(String callSearchSpace) {
		this.callSearchSpace = callSearchSpace;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public String getPhoneTemplate() {
		return phoneTemplate;
	}

	public void setPhoneTemplate(String phoneTemplate) {
		this.phoneTemplate = phoneTemplate;
	}

	public String getUdpname() {
		return udpname;
	}

	public void setUdpname(String udpname) {
		this.udpname = udpname;
	}

	public DeviceProfile getDeviceProfileInfo() {
		return deviceProfileInfo;
	}

	public void setDeviceProfileInfo(DeviceProfile deviceProfileInfo) {
		this.deviceProfileInfo = deviceProfileInfo;
	}

	public boolean isUpdateline() {
		return updateline;
	}

	public void setUpdateline(boolean updateline) {
		this.updateline = updateline;
	}

	public boolean isUpdatedeviceprofile() {
		return updatedeviceprofile;
	}

	public void setUpdatedeviceprofile(boolean updatedeviceprofile) {
		this.updatedeviceprofile = updatedeviceprofile;
	}

	public String getMaxnumcalls() {
		return maxnumcalls;
	}

	public void setMaxnumcalls(String maxnumcalls) {
		this.maxnumcalls = maxnumcalls;
	}

	public String getBusytryger() {
		return busytryger;
	}

	public void setBusytryger(String busytryger) {
		this.busytryger = busytryger;
	}

}
