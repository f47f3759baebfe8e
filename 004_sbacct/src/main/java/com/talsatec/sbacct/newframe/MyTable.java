package com.talsatec.sbacct.newframe;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.text.JTextComponent;

/**
 * Table of the newer screens. An edit the program starts itself (editCellAt without an event,
 * as the screens do to point at a cell that failed a check) scrolls the cell into view and gives
 * the editor the keyboard focus with its text selected, so the user can type the correction at
 * once. Edits started by mouse or keyboard behave as in JTable.
 */
public class MyTable extends JTable {
	private static final long serialVersionUID = 1L;

	public MyTable() {
		super();
	}

	public boolean editCellAt(int row, int column, EventObject e) {
		boolean editing = super.editCellAt(row, column, e);
		Component editor = getEditorComponent();
		if (editing && e == null && editor != null) {
			scrollRectToVisible(getCellRect(row, column, true));
			editor.requestFocusInWindow();
			if (editor instanceof JTextComponent) {
				((JTextComponent) editor).selectAll();
			}
		}
		return editing;
	}
}
