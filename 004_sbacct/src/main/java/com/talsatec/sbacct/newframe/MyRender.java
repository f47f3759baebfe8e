/*
 * Renders a JTable cell either as the default label or, depending on the type string given at
 * construction, as a freshly built button, check box, combo box or text field.
 * getTableCellRendererComponent first lets the default renderer configure itself, then
 * getComponent picks the widget, and finally optional zebra striping and the selection colour are
 * applied on top of it.
 */
package com.talsatec.sbacct.newframe;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public class MyRender extends DefaultTableCellRenderer implements
		TableCellRenderer {

	/**
	 * Compared with exact strings in getComponent; any other value, including the empty default,
	 * keeps the default label.
	 */
	private String showType = "";
	private boolean changeColor = false;

	public MyRender(String ShowType) {
		this.showType = ShowType;
	}

	public boolean isChangeColor() {
		return changeColor;
	}

	public void setChangeColor(boolean changeColor) {
		this.changeColor = changeColor;
	}
	
//	show CheckBox  ComboBox
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		Component temp = super.getTableCellRendererComponent(table, value,
				isSelected, hasFocus, row, column);
		Component result = getComponent(value, temp);
		
		// With striping on, even rows (0, 2, 4…) turn light blue and odd rows white; the selection
		// colour below is set last, so it wins over both.
		if ((row % 2 == 0) && (row != -1) && changeColor) {
			result.setBackground(new Color(206, 231, 255));
		} else if ((row != -1) && changeColor)
			result.setBackground(new Color(255, 255, 255));
		if (isSelected && (row != -1)) {
			result.setBackground(new Color(0x33, 0x99, 0xff));
		}
		return result;
	}

	public Component getComponent(Object value, Component com1) {
		if ("JButton".equals(showType)) {
			return new JButton((String) value);
		} else if ("JCheckBox".equals(showType)) {
			boolean result = false;
			// A null or non-Boolean value shows an unchecked box.
			if (value != null && value instanceof Boolean)
				result = ((Boolean) value).booleanValue();
			JCheckBox checkbox = new JCheckBox(null, null, result);
			checkbox.setHorizontalAlignment(CENTER);
			return checkbox;
		} else if ("JComboBox".equals(showType)) {
			return new JComboBox(new Object[] { value });
		} else if ("JTextField".equals(showType)) {
			JTextField textfield = new JTextField(value == null ? ""
					: value.toString());
			textfield.setHorizontalAlignment(CENTER);
			textfield.setBorder(null);
			return textfield;
		} else {
			return com1;
		}
	}
}
