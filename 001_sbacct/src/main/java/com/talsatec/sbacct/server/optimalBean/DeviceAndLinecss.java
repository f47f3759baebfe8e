/*
 * Holds five string values for one device record (devicepkid, pattern, linecss, label and
 * e164mask), each starting as an empty string rather than null, so a getter returns "" until its
 * setter stores another value.
 */
package com.talsatec.sbacct.server.optimalBean;

public class DeviceAndLinecss {
	private String devicepkid="";
	private String pattern="";
	private String linecss="";
	private String label="";
	private String e164mask="";
	public String getPattern() {
		return pattern;
	}
	public void setPattern(String pattern) {
		this.pattern = pattern;
	}
	public String getLinecss() {
		return linecss;
	}
	public void setLinecss(String linecss) {
		this.linecss = linecss;
	}
	public String getDevicepkid() {
		return devicepkid;
	}
	public void setDevicepkid(String devicepkid) {
		this.devicepkid = devicepkid;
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
