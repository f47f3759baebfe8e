package com.talsatec.sbacct.newframe;

/**
 * The combo box look of com.talsatec.sbacct.frame.MyComboBoxUI, for VideoUserInfo_New, which uses
 * it without an import; its createUI methods come from there.
 */
public class MyComboBoxUI extends com.talsatec.sbacct.frame.MyComboBoxUI {
	public MyComboBoxUI() {
		super(0, 0);
	}
}
