package com.talsatec.sbacct.frame.vo;

/**
 * A device pool and the calling search space of its auto-registration (autoSearchSpaceName).
 */
public class DEVICE_CSS_VO {
	private String devicepool_name = "";
	private String devicepool_css = "";

	public String getDevicepool_name() {
		return devicepool_name;
	}

	public void setDevicepool_name(String devicepool_name) {
		this.devicepool_name = devicepool_name;
	}

	public String getDevicepool_css() {
		return devicepool_css;
	}

	public void setDevicepool_css(String devicepool_css) {
		this.devicepool_css = devicepool_css;
	}
}
