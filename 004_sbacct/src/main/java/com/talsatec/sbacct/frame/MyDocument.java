package com.talsatec.sbacct.frame;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text field document that refuses input breaking the limits set on it: a maximum length, a
 * pattern every typed character must match (e.g. "[0-9]") and a numeric range for the whole text.
 * Refused input leaves the text as it was and, if errorBeep(true) was called, beeps. Deleting is
 * never refused, so a field may be emptied even below the minimum.
 */
public class MyDocument extends PlainDocument {
	private static final long serialVersionUID = 1L;
	private boolean beep = false;
	private int maxLength = -1;
	private String charLimit = null;
	private Long minValue = null;
	private Long maxValue = null;

	public void errorBeep(boolean beep) {
		this.beep = beep;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	/** A regular expression each single character must match, e.g. "[X+#*0-9]". */
	public void setCharLimit(String charLimit) {
		this.charLimit = charLimit;
	}

	public void setMinValue(int minValue) {
		this.minValue = Long.valueOf(minValue);
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = Long.valueOf(maxValue);
	}

	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		if (str == null || str.length() == 0) {
			return;
		}
		String text = getText(0, getLength());
		if (accept(str, text.substring(0, offs) + str + text.substring(offs))) {
			super.insertString(offs, str, a);
		} else {
			refuse();
		}
	}

	/** Typing over a selection is checked as a whole, so a refused key keeps the selected text. */
	public void replace(int offset, int length, String str, AttributeSet attrs) throws BadLocationException {
		if (str != null && str.length() > 0) {
			String text = getText(0, getLength());
			if (!accept(str, text.substring(0, offset) + str + text.substring(offset + length))) {
				refuse();
				return;
			}
		}
		super.replace(offset, length, str, attrs);
	}

	private boolean accept(String str, String result) {
		if (maxLength >= 0 && result.length() > maxLength) {
			return false;
		}
		if (charLimit != null) {
			for (int i = 0; i < str.length(); i++) {
				if (!String.valueOf(str.charAt(i)).matches(charLimit)) {
					return false;
				}
			}
		}
		if (minValue != null || maxValue != null) {
			long value;
			try {
				value = Long.parseLong(result);
			} catch (NumberFormatException e) {
				return false;
			}
			// a shorter non-negative value may still be typed up to the minimum
			if ((minValue != null && value < minValue
					&& (value < 0 || result.length() >= String.valueOf(minValue).length()))
					|| (maxValue != null && value > maxValue)) {
				return false;
			}
		}
		return true;
	}

	private void refuse() {
		if (beep) {
			Toolkit.getDefaultToolkit().beep();
		}
	}
}
