/*
 * Holds five text fields of one phone, each with a plain getter and setter. Every field starts as
 * "", so a field that is never set reads back as an empty string rather than null; a setter given
 * null still stores null.
 */
package com.talsatec.sbacct.newframe.vo;

/**
 * A phone read from Unified CM for the Extension Mobility page: one row of its phone table.
 */
public class PhoneVO_New {
	private String deviceName = "";
	private String description = "";
	private String devicePool = "";
	private String deviceProtocol = "";
	private String model = "";

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDevicePool() {
		return devicePool;
	}

	public void setDevicePool(String devicePool) {
		this.devicePool = devicePool;
	}

	public String getDeviceProtocol() {
		return deviceProtocol;
	}

	public void setDeviceProtocol(String deviceProtocol) {
		this.deviceProtocol = deviceProtocol;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}
}
