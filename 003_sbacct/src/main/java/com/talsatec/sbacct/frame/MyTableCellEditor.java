/*
 * Supplies the JTable editor for a settings table and builds a fresh white panel on every edit,
 * with one component at x=130, 200 wide and 30 tall. Outside LDAP mode it offers a copy of the
 * items in the combo passed in. In LDAP mode, LDAPtype and the row index choose between a two-item
 * combo and a disabled text field that shows the cell's current value. Each combo's item listener
 * writes the pick straight into the table at the edited row and column, so the table changes
 * before editing stops. getCellEditorValue reads whatever the latest getTableCellEditorComponent
 * call built, so that call must come first.
 */
package com.talsatec.sbacct.frame;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

import org.apache.log4j.Logger;

public class MyTableCellEditor extends AbstractCellEditor implements TableCellEditor{
	private static final Logger logger = Logger.getLogger(MyTableCellEditor.class);
	/**
	 * Replaced only when a combo is built. A text-field row leaves the combo from the previous
	 * edit here, so getCellEditorValue reads the text field on such rows.
	 */
	private JComboBox jComboBox1;
	private boolean isForLDAP=false;
	private String LDAPtype="";
	private String LDAPuserid="";
	private JLabel Label1;
	private JTextField jTextField;
	private JComboBox comboBox;
	
	/**
	 * With this constructor LDAPtype stays empty, so in LDAP mode no type branch matches and the
	 * editor shows an empty panel.
	 */
	public MyTableCellEditor(JComboBox comboBox,boolean isForLDAP){
		this.comboBox=comboBox;
		this.isForLDAP=isForLDAP;
	}
	
	/**
	 * The combo is only logged here and is read again only when isForLDAP is false; LDAPuserid
	 * becomes the second choice of every row-3 combo.
	 */
	public MyTableCellEditor(JComboBox comboBox,boolean isForLDAP,String LDAPtype,String LDAPuserid){
		logger.info("set  MyTableCellEditor value  isForLDAP:"+isForLDAP+";LDAPtype:"+LDAPtype+";LDAPuserid:"+LDAPuserid);
		this.comboBox=comboBox;
		if(comboBox==null || comboBox.getSelectedItem()==null){
			logger.info("comboBox is null");
		}else{
			logger.info("comboBox.getSelectedItem().toString():"+comboBox.getSelectedItem().toString());
		}
		
		this.isForLDAP=isForLDAP;
		this.LDAPtype=LDAPtype;
		this.LDAPuserid=LDAPuserid;
	}

	/**
	 * A non-null text field means the latest edit built one, because each edit clears it first;
	 * otherwise the value is the combo's selection.
	 */
	public Object getCellEditorValue() {
		return jTextField!=null ? jTextField.getText() : jComboBox1.getSelectedItem();
	}

	public Component getTableCellEditorComponent(final JTable table,
			Object value, boolean isSelected, final int row, final int column) {
		// Reads the current value through the table rather than the value argument, and uses it to
		// preselect the combo or fill the text field.
		final Object oldvalue = table.getValueAt(row, column);
		jTextField = null;
		JPanel editPanel = new JPanel();
		editPanel.setLayout(null);
		editPanel.setBackground(new Color(255,255,255));

		if(!isForLDAP){
			jComboBox1 = new JComboBox();
			// Items are copied at each edit, so the editor lists what the source combo holds at
			// that moment without sharing its selection.
			int count = comboBox.getItemCount();
			for(int i=0;i<count;i++){
				jComboBox1.addItem(comboBox.getItemAt(i));
			}
			editPanel.setLayout(null);
			editPanel.setBackground(new Color(255,255,255));
			jComboBox1.setBounds(130, 0, 200, 30);
			jComboBox1.requestFocus();
			editPanel.add(jComboBox1);
			// The selection is set before the listener is added, so preselecting the old value
			// does not write back to the table; a value missing from the list leaves the first
			// added item selected.
			jComboBox1.setSelectedItem(oldvalue);
			jComboBox1.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent evt) {
					jComboBox1.requestFocusInWindow();
					// A change fires a deselect and a select event, and both write the newly
					// selected item to the model.
					table.setValueAt(jComboBox1.getSelectedItem(), row, column);
				}
				
			});
			return editPanel;
		}
		
		// The type checks are separate ifs, but the strings differ, so at most one runs; a type
		// that matches none returns an empty panel.
		if("Microsoft Active Directory".equals(LDAPtype)){
			// Active Directory rows 1, 3 and 5 offer attribute choices; for example, row 3 holding
			// "mail" shows a combo of "mail" and LDAPuserid with "mail" selected.
			if(row==1){
				logger.info("row num:"+row);
				jComboBox1 = new JComboBox();
				jComboBox1.addItem("telephoneNumber");
				jComboBox1.addItem("ipPhone");
				jComboBox1.setBounds(130, 0, 200, 30);
				jComboBox1.requestFocus();
				editPanel.add(jComboBox1);
				jComboBox1.setSelectedItem(oldvalue);
				logger.info("jComboBox1:"+jComboBox1.getSelectedItem().toString());
				jComboBox1.addItemListener(new ItemListener(){
					public void itemStateChanged(ItemEvent evt) {
						jComboBox1.requestFocusInWindow();
						table.setValueAt(jComboBox1.getSelectedItem(), row, column);
					}
				});		
			}else if(row==3){
				logger.info("row num:"+row);
				jComboBox1 = new JComboBox();
				jComboBox1.addItem("mail");
				jComboBox1.addItem(LDAPuserid);
				jComboBox1.setBounds(130, 0, 200, 30);
				jComboBox1.requestFocus();
				editPanel.add(jComboBox1);
				jComboBox1.setSelectedItem(oldvalue);
				logger.info("jComboBox1:"+jComboBox1.getSelectedItem().toString());
				jComboBox1.addItemListener(new ItemListener(){
					public void itemStateChanged(ItemEvent evt) {
						// The null test only guards the focus request; the table is still set,
						// with null if nothing is selected.
						if(jComboBox1.getSelectedItem()!=null){
							jComboBox1.requestFocusInWindow();
						}
						table.setValueAt(jComboBox1.getSelectedItem(), row, column);
					}
				});	
			}else if(row==5){
				logger.info("row num:"+row);
				jComboBox1 = new JComboBox();
				jComboBox1.addItem("middleName");
				jComboBox1.addItem("initials");
				jComboBox1.setBounds(130, 0, 200, 30);
				jComboBox1.requestFocus();
				editPanel.add(jComboBox1);
				jComboBox1.setSelectedItem(oldvalue);
				logger.info("jComboBox1:"+jComboBox1.getSelectedItem().toString());
				jComboBox1.addItemListener(new ItemListener(){
					public void itemStateChanged(ItemEvent evt) {
						if(jComboBox1.getSelectedItem()!=null){
							jComboBox1.requestFocusInWindow();
						}
						table.setValueAt(jComboBox1.getSelectedItem(), row, column);
					}
				});		
			}else{
				logger.info("row num:"+row);
				// Other rows show the value in a disabled field, so they cannot be changed, and
				// getCellEditorValue returns the old value's text.
				jTextField = new JTextField();
				jTextField.setBounds(130, 0, 200, 30);
				jTextField.setEnabled(false);
				jTextField.setText(oldvalue.toString());
				editPanel.add(jTextField);
				logger.info("jTextField:"+jTextField.getText());
			}
		}
		
		// iPlanet and OpenLDAP offer a choice only on row 3; every other row gets the disabled
		// text field.
		if("iPlanet or Sun ONE LDAP Server".equals(LDAPtype)){
			if(row==3){
				jComboBox1 = new JComboBox();
				jComboBox1.addItem("mail");
				jComboBox1.addItem(LDAPuserid);
				jComboBox1.setBounds(130, 0, 200, 30);
				jComboBox1.requestFocus();
				editPanel.add(jComboBox1);
				jComboBox1.setSelectedItem(oldvalue);
				jComboBox1.addItemListener(new ItemListener(){
					public void itemStateChanged(ItemEvent evt) {
						jComboBox1.requestFocusInWindow();
						table.setValueAt(jComboBox1.getSelectedItem(), row, column);
					}
				});		
			}else{
				jTextField = new JTextField();
				jTextField.setBounds(130, 0, 200, 30);
				jTextField.setEnabled(false);
				jTextField.setText(oldvalue.toString());
				editPanel.add(jTextField);
			}
		}
		
		if("OpenLDAP".equals(LDAPtype)){
			if(row==3){
				jComboBox1 = new JComboBox();
				jComboBox1.addItem("mail");
				jComboBox1.addItem(LDAPuserid);
				jComboBox1.setBounds(130, 0, 200, 30);
				jComboBox1.requestFocus();
				editPanel.add(jComboBox1);
				jComboBox1.setSelectedItem(oldvalue);
				jComboBox1.addItemListener(new ItemListener(){
					public void itemStateChanged(ItemEvent evt) {
						jComboBox1.requestFocusInWindow();
						table.setValueAt(jComboBox1.getSelectedItem(), row, column);
					}
				});		
			}else{
				jTextField = new JTextField();
				jTextField.setBounds(130, 0, 200, 30);
				jTextField.setEnabled(false);
				jTextField.setText(oldvalue.toString());
				editPanel.add(jTextField);
			}
		}
		
		// Application Mode uses the same rows and choices as Active Directory, without the
		// logging.
		if("Microsoft Active Directory Application Mode".equals(LDAPtype)){
			if(row==1){
				jComboBox1 = new JComboBox();
				jComboBox1.addItem("telephoneNumber");
				jComboBox1.addItem("ipPhone");
				jComboBox1.setBounds(130, 0, 200, 30);
				jComboBox1.requestFocus();
				editPanel.add(jComboBox1);
				jComboBox1.setSelectedItem(oldvalue);
				jComboBox1.addItemListener(new ItemListener(){
					public void itemStateChanged(ItemEvent evt) {
						jComboBox1.requestFocusInWindow();
						table.setValueAt(jComboBox1.getSelectedItem(), row, column);
					}
				});	
			}else if(row==3){
				jComboBox1 = new JComboBox();
				jComboBox1.addItem("mail");
				jComboBox1.addItem(LDAPuserid);
				jComboBox1.setBounds(130, 0, 200, 30);
				jComboBox1.requestFocus();
				editPanel.add(jComboBox1);
				jComboBox1.setSelectedItem(oldvalue);
				jComboBox1.addItemListener(new ItemListener(){
					public void itemStateChanged(ItemEvent evt) {
						if(jComboBox1.getSelectedItem()!=null){
							jComboBox1.requestFocusInWindow();
						}
						table.setValueAt(jComboBox1.getSelectedItem(), row, column);
					}
				});	
			}else if(row==5){
				jComboBox1 = new JComboBox();
				jComboBox1.addItem("middleName");
				jComboBox1.addItem("initials");
				jComboBox1.setBounds(130, 0, 200, 30);
				jComboBox1.requestFocus();
				editPanel.add(jComboBox1);
				jComboBox1.setSelectedItem(oldvalue);
				jComboBox1.addItemListener(new ItemListener(){
					public void itemStateChanged(ItemEvent evt) {
						if(jComboBox1.getSelectedItem()!=null){
							jComboBox1.requestFocusInWindow();
						}
						table.setValueAt(jComboBox1.getSelectedItem(), row, column);
					}
				});	
			}else{
				jTextField = new JTextField();
				jTextField.setBounds(130, 0, 200, 30);
				jTextField.setEnabled(false);
				jTextField.setText(oldvalue.toString());
				editPanel.add(jTextField);
			}
		}
				
		return editPanel;
	}
}
