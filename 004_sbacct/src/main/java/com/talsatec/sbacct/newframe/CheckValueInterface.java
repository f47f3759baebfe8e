package com.talsatec.sbacct.newframe;

/**
 * Check a screen supplies to MyCheckValueEditor. It returns false, after telling the user why,
 * for a value that must not go into the cell.
 */
public interface CheckValueInterface {
	boolean CheckValue(Object value);
}
