/*
 * Swing table cell editor that builds a new editable combo box with a fixed list of entries every
 * time a cell starts editing, preselecting the cell's current value. Listeners on the combo's text
 * field offer prefix completion while typing and replace unknown text when focus leaves. Two item
 * listeners write each selection back to the edited cell and write a matching number into column 2
 * of the same row. getCellEditorValue and getBox read the combo made by the latest call.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class ControlledDevicesTableCellEditor extends AbstractCellEditor implements TableCellEditor  {

	/**
	 * Replaced on every call to getTableCellEditorComponent.
	 */
	private JComboBox<String> jComboBox1;

	ControlledDevicesTableCellEditor(){
		
	}
	public Object getCellEditorValue() {
		
		return jComboBox1.getSelectedItem();
	}
	public JComboBox<String> getBox()
	{
		return jComboBox1;
	}
	public Component getTableCellEditorComponent(final JTable table,
		Object value, boolean isSelected, final int row, final int column) {
		JPanel panel=new JPanel();
		// Read from the model instead of the value parameter, then used to preselect the new combo
		// further down.
		Object oldvalue = table.getValueAt(row, column);
		jComboBox1 = new JComboBox<String>();
		// The cast assumes the combo's editor component is a text field; the focus and key
		// listeners below are attached to it.
		final JTextField temptextFiled = (JTextField) jComboBox1.getEditor().getEditorComponent();
		jComboBox1.setBackground(new Color(255, 255, 255));
		jComboBox1.setMinimumSize(new Dimension(178, 20));
		jComboBox1.setMaximumSize(new Dimension(178, 20));
		jComboBox1.setPreferredSize(new Dimension(178,20));
		jComboBox1.setBounds(130,0,200,30);
		jComboBox1.requestFocus();
		jComboBox1.setEditable(true);
		 
		temptextFiled.addFocusListener(new FocusListener() {
			
			@Override
			public void focusLost(FocusEvent e) {
				// Text that matches no known entry is replaced by the first real entry
				boolean flag = true;
				String[] temp = {"SEP000C29C01D3D","SEP000D20C01D2C","SEP000C20C01C2D","SEP000DD0C01C2D","alice","bob","carol"};
				for(String s: temp)
				{
					if(s.equalsIgnoreCase(temptextFiled.getText()))
					{
						flag = false;
						break;
					}
				}
	
					if(flag == true)
					{
						// Index 1 is used because index 0 of the model is the empty string.
						jComboBox1.setSelectedIndex(1);
						table.editCellAt(row, column);
					}
			}
			
			@Override
			public void focusGained(FocusEvent e) {
				jComboBox1.setPopupVisible(true);
				
			}
		});
		
		temptextFiled.addKeyListener(new KeyListener() {
			// Index of the last prefix match, so Enter restores that entry's full text; typing
			// "ca" matches carol at index 7, and Enter then shows "carol".
			int count = 0;
			
			@Override
			public void keyTyped(KeyEvent e) {
				
			}
			
			@Override
			public void keyReleased(KeyEvent e) {
				if(e.getKeyChar() != KeyEvent.VK_ENTER)
				{
					// Select the first item that starts with the typed text
					String s = temptextFiled.getText();
					
					// Empty text matches index 0, since every string starts with "". Selecting an
					// item replaces the editor text, so the typed text is put back afterwards.
					for (int i = 0; i < jComboBox1.getItemCount(); i++) {
						
						    String itemStr = jComboBox1.getItemAt(i);
							if (itemStr.toLowerCase().startsWith(s.toLowerCase()))
							{
								count = i;
								jComboBox1.setPopupVisible(true);
								jComboBox1.setSelectedIndex(i);
								temptextFiled.setText(s);
								return;
								}
						    }
				}
				    else
				    {
				    	String str = jComboBox1.getItemAt(count);
				    	temptextFiled.setText(str);
				    	
				    }
				

			}
			
			@Override
			public void keyPressed(KeyEvent arg0) {
				
			}
			
				});
		jComboBox1.setModel(new DefaultComboBoxModel<String>(new String[]{"","SEP000C29C01D3D","SEP000D20C01D2C","SEP000C20C01C2D","SEP000DD0C01C2D","alice","bob","carol"}));
		// Selected before any item listener is added, so preselecting writes nothing to the table.
		jComboBox1.setSelectedItem(oldvalue);
		jComboBox1.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent evt) {
				
				 // Item events fire for both the deselected and the selected item, so this runs
				 // twice per change, ending with the new selection.
				 table.setValueAt(jComboBox1.getSelectedItem(), row, column);
				
			}
		});
		
		jComboBox1.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent evt) {
				
				// Fill column 2 with the number belonging to the selected entry
				Map<String,String> numberMap = new HashMap<String,String>();
				numberMap.put("SEP000C29C01D3D", "8010");
				numberMap.put("SEP000D20C01D2C", "8012");
				numberMap.put("bob", "2001");
				numberMap.put("carol", "2014");
				numberMap.put("SEP000C20C01C2D", "8016");
				numberMap.put("SEP000DD0C01C2D", "8020");
				numberMap.put("alice","8056");
				// Entries without a mapping, such as the empty string, put null into column 2.
				table.setValueAt(numberMap.get(jComboBox1.getSelectedItem()), row, 2);
			}
		});
		
		panel.add(jComboBox1);
		
		// Windows gets the bare borderless combo; other systems get it inside a panel.
		if(SystemUtil.isWindowSys())
    	{
			jComboBox1.setBorder(null);
			return jComboBox1;
			
    	}
		else
		{
			return panel;
		}
	}
}
