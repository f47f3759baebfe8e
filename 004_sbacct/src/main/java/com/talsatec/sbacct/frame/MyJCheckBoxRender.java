package com.talsatec.sbacct.frame;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Draws a cell that holds a JCheckBox with that check box itself, centred, in the table's row or
 * selection colours. A Boolean cell is drawn with a check box in the same state.
 */
public class MyJCheckBoxRender implements TableCellRenderer {
	private final JCheckBox booleanBox = new JCheckBox();

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		JCheckBox box;
		if (value instanceof JCheckBox) {
			box = (JCheckBox) value;
		} else {
			box = booleanBox;
			box.setSelected(Boolean.TRUE.equals(value));
		}
		box.setHorizontalAlignment(SwingConstants.CENTER);
		box.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		return box;
	}
}
