package com.talsatec.sbacct.frame.vo;

/**
 * A date/time group separator: the name shown (e.g. "/ (slash)") and the character sent to
 * Unified CM (e.g. "/"). Two entries with the same name and value are equal, so a saved one
 * selects the matching combo box item.
 */
public class ComboBoxDateTimeGroupSeparatorVO {
	private final String name;
	private final String value;

	public ComboBoxDateTimeGroupSeparatorVO(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	/** Combo boxes and the summary pages show the name. */
	public String toString() {
		return name;
	}

	public boolean equals(Object o) {
		if (!(o instanceof ComboBoxDateTimeGroupSeparatorVO)) {
			return false;
		}
		ComboBoxDateTimeGroupSeparatorVO other = (ComboBoxDateTimeGroupSeparatorVO) o;
		return java.util.Objects.equals(name, other.name) && java.util.Objects.equals(value, other.value);
	}

	public int hashCode() {
		return java.util.Objects.hash(name, value);
	}
}
