package com.talsatec.sbacct.newframe;

/**
 * The gateway template folder filter of the old screens, for Configuration_New, which uses it
 * without an import.
 */
public class TxtFilter extends com.talsatec.sbacct.frame.TxtFilter {
}
