package com.talsatec.sbacct.newframe;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * Text cell editor that asks its owner's CheckValueInterface before giving up a value. A refused
 * value keeps the cell in edit mode, so neither Enter, a click on another cell nor a caller's
 * stopCellEditing can leave it until it is corrected or the edit is cancelled.
 */
public class MyCheckValueEditor extends DefaultCellEditor {
	private static final long serialVersionUID = 1L;
	private final CheckValueInterface checker;

	public MyCheckValueEditor(CheckValueInterface checker) {
		super(new JTextField());
		this.checker = checker;
	}

	public boolean stopCellEditing() {
		if (!checker.CheckValue(getCellEditorValue())) {
			getComponent().requestFocusInWindow();
			return false;
		}
		return super.stopCellEditing();
	}
}
