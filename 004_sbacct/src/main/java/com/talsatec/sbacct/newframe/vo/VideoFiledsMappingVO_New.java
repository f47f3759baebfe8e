/*
 * Holds one video field mapping row as four strings that all start empty (device name, directory
 * number, call search space, template) plus a Swing combo box; every member is a plain getter or
 * setter with no checks.
 */
package com.talsatec.sbacct.newframe.vo;

import javax.swing.JComboBox;

public class VideoFiledsMappingVO_New {

	private String deviceName = "";

	private String directoryNumber = "";

	private String callSearchSpace = "";

	private String template = "";

	/**
	 * Each instance starts with its own empty combo box, so the getter returns null only after
	 * setComboBox(null).
	 */
	private JComboBox ComboBox = new JComboBox();

	public JComboBox getComboBox() {
		return ComboBox;
	}

	public void setComboBox(JComboBox comboBox) {
		ComboBox = comboBox;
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

}
