package com.talsatec.sbacct.frame;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;

/**
 * Editor for a column whose cells hold JCheckBox objects. The cell's own check box is the editor,
 * so a click ticks it and ends the edit at once, and the same check box goes back into the cell.
 * Cells holding anything else are edited as plain Boolean check boxes.
 */
public class MyJCheckBoxEditor extends DefaultCellEditor implements ItemListener {
	private static final long serialVersionUID = 1L;
	private JCheckBox button;

	public MyJCheckBoxEditor(JCheckBox checkBox) {
		super(checkBox);
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		if (!(value instanceof JCheckBox)) {
			button = null;
			return super.getTableCellEditorComponent(table, value, isSelected, row, column);
		}
		button = (JCheckBox) value;
		button.addItemListener(this);
		return button;
	}

	public Object getCellEditorValue() {
		if (button == null) {
			return super.getCellEditorValue();
		}
		button.removeItemListener(this);
		return button;
	}

	public void cancelCellEditing() {
		if (button != null) {
			button.removeItemListener(this);
		}
		super.cancelCellEditing();
	}

	public void itemStateChanged(ItemEvent e) {
		fireEditingStopped();
	}
}
