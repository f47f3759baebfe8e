/*
 * The renderer returns the same label for every list cell and never sets its text, icon or colours
 * from the value, index or selection state.
 */
package com.talsatec.sbacct.frame;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

class ComboBoxRenderer extends JLabel implements ListCellRenderer {

	@Override
	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {
		return this; 
		
	}
}
