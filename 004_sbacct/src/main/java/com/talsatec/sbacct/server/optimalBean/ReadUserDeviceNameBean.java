package com.talsatec.sbacct.server.optimalBean;

/**
 * One user/device row read back from enduserdevicemap: the device's pkid, name and description,
 * and its line's label and e164 mask. Every field starts as an empty string.
 */
public class ReadUserDeviceNameBean {
	private String devpkid="";
	private String devicename="";
	private String description="";
	private String label="";
	private String e164mask="";
	public String getDevpkid() {
		return devpkid;
	}
	public void setDevpkid(String devpkid) {
		this.devpkid = devpkid;
	}
	public String getDevicename() {
		return devicename;
	}
	public void setDevicename(String devicename) {
		this.devicename = devicename;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getE164mask() {
		return e164mask;
	}
	public void setE164mask(String e164mask) {
		this.e164mask = e164mask;
	}
}
