/*
 * Edits a table cell with a combo of six fixed items, preselects the cell's current value and
 * writes each new pick straight into the table at the edited row and column; the constructor
 * ignores its argument.
 */
package com.talsatec.sbacct.frame;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class MyTableCellEditor_1 extends AbstractCellEditor implements TableCellEditor{  
	private JComboBox jComboBox1;
	
	public MyTableCellEditor_1(JComboBox comboBox){
		
	}

	public Object getCellEditorValue() {
		// Returns the selection of the combo built by the latest getTableCellEditorComponent call.
		return jComboBox1.getSelectedItem();
	}

	public Component getTableCellEditorComponent(final JTable table,
			Object value, boolean isSelected, final int row, final int column) {
		final Object oldvalue = table.getValueAt(row, column);
		JPanel editPanel = new JPanel();
			jComboBox1 = new JComboBox();
			jComboBox1.addItem("None");
			jComboBox1.addItem("Snowboarding");
			jComboBox1.addItem("Rowing");
			jComboBox1.addItem("Chasing toddlers");
			jComboBox1.addItem("Speed reading");
			jComboBox1.addItem("Teaching high school");
			editPanel.setLayout(null);
			editPanel.setBackground(new Color(255,255,255));
			jComboBox1.setBounds(130, 0, 200, 30);
			jComboBox1.requestFocus();
			editPanel.add(jComboBox1);
			// Preselection happens before the listener is attached, so opening the editor does not
			// itself change the table.
			jComboBox1.setSelectedItem(oldvalue);
			
			jComboBox1.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent evt) {
					jComboBox1.requestFocusInWindow();
					table.setValueAt(jComboBox1.getSelectedItem(), row, column);
				}
				
			});
			return editPanel;
	}
}
