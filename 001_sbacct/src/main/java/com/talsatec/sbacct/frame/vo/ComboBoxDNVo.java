package com.talsatec.sbacct.frame.vo;

/**
 * One entry of the line text label combo box: the text shown and the format number behind it.
 */
public class ComboBoxDNVo {
	private boolean isCsv = false;
	private String text = "";
	private String value = "";

	public boolean isCsv() {
		return isCsv;
	}

	public void setIsCsv(boolean isCsv) {
		this.isCsv = isCsv;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/** The combo box shows the text. */
	public String toString() {
		return text;
	}
}
