/*
 * Edits a JTable cell through a panel holding one combo box or one read-only text field placed at
 * x=130. In plain mode the choices are copied from the combo box given at construction; in LDAP
 * mode the widget depends on the directory type name and the row, with rows 1, 3 and 5 offering
 * fixed attribute choices for some types. The chosen item is written straight into the table by an
 * item listener and is also kept in the value field, which getCellEditorValue returns. jComboBox1
 * and jTextField are fields that live across calls, and each branch that shows a combo box builds
 * a new one into jComboBox1.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.frame.UI.AppleAquaComboBoxUI;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MyTableCellEditor extends AbstractCellEditor implements
		TableCellEditor {
	private static final Log logger = LogFactory.getLog("mainlog");
	/**
	 * Source of the choices in plain mode; it is read only there, so LDAP mode may pass null.
	 */
	private JComboBox comboBox;
	private JTextField jTextField ;
	/**
	 * Starts non-null, and is only ever replaced by a new box, so the non-Windows styling at the
	 * end of getTableCellEditorComponent always has a combo box to work on, even when the call
	 * built a text field.
	 */
	private JComboBox jComboBox1 = new JComboBox();
	private JLabel Label1;
	private boolean isForLDAP=false;
	/**
	 * Compared with exact directory type names; with the first constructor it stays empty, so in
	 * LDAP mode no branch matches and the panel is returned empty.
	 */
	private String LDAPtype = "";
	/**
	 * Offered as the second choice, after mail, in the row 3 lists.
	 */
	private String LDAPuserid = "";

	public MyTableCellEditor(JComboBox comboBox,boolean isForLDAP) {
		this.comboBox = comboBox;
		this.isForLDAP = isForLDAP;
	}

	/**
	 * Last value taken from or chosen in the editor; it starts empty and persists between edits.
	 */
	Object value = "";

	@Override
	public Object getCellEditorValue() {
		return value;
	}

	public MyTableCellEditor(JComboBox comboBox, boolean isForLDAP,
			String LDAPtype, String LDAPuserid) {
		logger.info("set  MyTableCellEditor value  isForLDAP:"+isForLDAP+";LDAPtype:"+LDAPtype+";LDAPuserid:"+LDAPuserid);
		 this.comboBox = comboBox;
		 if(comboBox!=null&&comboBox.getSelectedItem()!=null){
			 logger.info("comboBox.getSelectedItem().toString():"+comboBox.getSelectedItem().toString());}
		 else{
			 logger.info("comboBox is null");
		 }
		 this.isForLDAP= isForLDAP;
		this.LDAPtype = LDAPtype;
		this.LDAPuserid = LDAPuserid;
	}

	@Override
	public Component getTableCellEditorComponent(final JTable table,
			Object value, boolean isSelected, int row, int column) {
		// The current model value, not the value parameter, seeds the selection and the returned
		// value.
		Object oldvalue = table.getValueAt(row, column);
		JPanel editPanel = new JPanel();
		// Null layout: each widget is placed with setBounds, leaving the first 130 pixels of the
		// panel blank.
		editPanel.setLayout(null);
		editPanel.setBackground(new Color(255, 255, 255));
		if (!isForLDAP) {
			jComboBox1 = new JComboBox();
			// Requires a non-null comboBox; its items are copied, so the shared combo box itself
			// is not placed on this panel.
			int count = comboBox.getItemCount();
			for (int i = 0; i < count; i++) {
				jComboBox1.addItem(comboBox.getItemAt(i));
			}

			editPanel.setLayout(null);
			editPanel.setBackground(new Color(255, 255, 255));
			jComboBox1.setBounds(130, 0, 200, 30);
			jComboBox1.requestFocus();
			editPanel.add(jComboBox1);
			// The selection is set before the listener is added, so opening the editor writes
			// nothing to the table; if oldvalue is not in the list the earlier selection (the
			// first item, if any) stays, yet value still holds oldvalue until the user picks an
			// item.
			jComboBox1.setSelectedItem(oldvalue);
			setValue(oldvalue);
			jComboBox1.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent evt) {
					jComboBox1.requestFocusInWindow();
					// ItemListener is called for both the deselected and the selected item, and
					// the selection has already changed by then, so each change writes the new
					// selection to the table twice.
					table.setValueAt(jComboBox1.getSelectedItem(), row, column);
					setValue(jComboBox1.getSelectedItem());
				}
			});
		} else {
			// Each directory type is a separate if; the names differ, so at most one block runs,
			// and a type matching none leaves the panel empty.
			if("Microsoft Active Directory".equals(LDAPtype)){
				// Row 1 chooses the phone attribute, row 3 mail or the user id attribute, row 5
				// middleName or initials; any other row is shown read-only.
				if(row==1){
					logger.info("row num:"+row);
					jComboBox1 = new JComboBox();
					jComboBox1.addItem("telephoneNumber");
					jComboBox1.addItem("ipPhone");
					jComboBox1.setBounds(130, 0, 200, 30);
					jComboBox1.requestFocus();
					editPanel.add(jComboBox1);
					jComboBox1.setSelectedItem(oldvalue);
					setValue(oldvalue);
					// The first addItem selects that item. If oldvalue is not in the list, the
					// selection stays on the first item; a null oldvalue clears it.
					logger.info("jComboBox1:"+jComboBox1.getSelectedItem());
					jComboBox1.addItemListener(new ItemListener() {
						public void itemStateChanged(ItemEvent evt) {
							jComboBox1.requestFocusInWindow();
							table.setValueAt(jComboBox1.getSelectedItem(), row, column);
							setValue(jComboBox1.getSelectedItem());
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
					setValue(oldvalue);
					logger.info("jComboBox1:"+jComboBox1.getSelectedItem());
					jComboBox1.addItemListener(new ItemListener() {
						public void itemStateChanged(ItemEvent evt) {
							// Only the focus request depends on a non-null selection; a null is
							// still written to the table and to value.
							if(jComboBox1.getSelectedItem()!=null){
							jComboBox1.requestFocusInWindow();}
							table.setValueAt(jComboBox1.getSelectedItem(), row, column);
							setValue(jComboBox1.getSelectedItem());
						}
					});
				}
				else if(row==5){
					logger.info("row num:"+row);
					jComboBox1 = new JComboBox();
					jComboBox1.addItem("middleName");
					jComboBox1.addItem("initials");
					jComboBox1.setBounds(130, 0, 200, 30);
					jComboBox1.requestFocus();
					editPanel.add(jComboBox1);
					jComboBox1.setSelectedItem(oldvalue);
					setValue(oldvalue);
					logger.info("jComboBox1:"+jComboBox1.getSelectedItem());
					jComboBox1.addItemListener(new ItemListener() {
						public void itemStateChanged(ItemEvent evt) {
							if(jComboBox1.getSelectedItem()!=null){
							jComboBox1.requestFocusInWindow();}
							table.setValueAt(jComboBox1.getSelectedItem(), row, column);
							setValue(jComboBox1.getSelectedItem());
						}
					});
				}
				else{
					logger.info("row num:"+row);
					// Disabled field: the row's current value is shown but cannot be edited, and
					// that same value is returned.
					jTextField = new JTextField();
					jTextField.setBounds(130, 0, 200, 30);
					jTextField.setEnabled(false);
					jTextField.setText(oldvalue.toString());
					setValue(oldvalue);
					editPanel.add(jTextField);
					logger.info("jTextField:"+jTextField.getText());
				}
			}
			// Only row 3 is selectable for this type; all other rows fall to the read-only field.
			if("iPlanet or Sun ONE LDAP Server".equals(LDAPtype)){
				if(row==3){
					jComboBox1 = new JComboBox();
					jComboBox1.addItem("mail");
					jComboBox1.addItem(LDAPuserid);
					jComboBox1.setBounds(130, 0, 200, 30);
					jComboBox1.requestFocus();
					editPanel.add(jComboBox1);
					jComboBox1.setSelectedItem(oldvalue);
					setValue(oldvalue);
					jComboBox1.addItemListener(new ItemListener() {
						public void itemStateChanged(ItemEvent evt) {
							jComboBox1.requestFocusInWindow();
							table.setValueAt(jComboBox1.getSelectedItem(), row, column);
							setValue(jComboBox1.getSelectedItem());
						}
					});
				}
				else{
					jTextField = new JTextField();
					jTextField.setBounds(130, 0, 200, 30);
					jTextField.setEnabled(false);
					jTextField.setText(oldvalue.toString());
					setValue(oldvalue);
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
					setValue(oldvalue);
					jComboBox1.addItemListener(new ItemListener() {
						public void itemStateChanged(ItemEvent evt) {
							jComboBox1.requestFocusInWindow();
							table.setValueAt(jComboBox1.getSelectedItem(), row, column);
							setValue(jComboBox1.getSelectedItem());
						}
					});
				}
				else{
					jTextField = new JTextField();
					jTextField.setBounds(130, 0, 200, 30);
					jTextField.setEnabled(false);
					jTextField.setText(oldvalue.toString());
					setValue(oldvalue);
					editPanel.add(jTextField);
				}
			}
			// Same row handling as the Microsoft Active Directory block above.
			if("Microsoft Active Directory Application Mode".equals(LDAPtype)){
				if(row==1){
					jComboBox1 = new JComboBox();
					jComboBox1.addItem("telephoneNumber");
					jComboBox1.addItem("ipPhone");
					jComboBox1.setBounds(130, 0, 200, 30);
					jComboBox1.requestFocus();
					editPanel.add(jComboBox1);
					jComboBox1.setSelectedItem(oldvalue);
					setValue(oldvalue);
					jComboBox1.addItemListener(new ItemListener() {
						public void itemStateChanged(ItemEvent evt) {
							jComboBox1.requestFocusInWindow();
							table.setValueAt(jComboBox1.getSelectedItem(), row, column);
							setValue(jComboBox1.getSelectedItem());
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
					setValue(oldvalue);
					jComboBox1.addItemListener(new ItemListener() {
						public void itemStateChanged(ItemEvent evt) {
							if(jComboBox1.getSelectedItem()!=null){
							jComboBox1.requestFocusInWindow();}
							table.setValueAt(jComboBox1.getSelectedItem(), row, column);
							setValue(jComboBox1.getSelectedItem());
						}
					});
				}
				else if(row==5){
					jComboBox1 = new JComboBox();
					jComboBox1.addItem("middleName");
					jComboBox1.addItem("initials");
					jComboBox1.setBounds(130, 0, 200, 30);
					jComboBox1.requestFocus();
					editPanel.add(jComboBox1);
					jComboBox1.setSelectedItem(oldvalue);
					setValue(oldvalue);
					jComboBox1.addItemListener(new ItemListener() {
						public void itemStateChanged(ItemEvent evt) {
							if(jComboBox1.getSelectedItem()!=null){
							jComboBox1.requestFocusInWindow();}
							table.setValueAt(jComboBox1.getSelectedItem(), row, column);
							setValue(jComboBox1.getSelectedItem());
						}
					});
				}
				else{
					jTextField = new JTextField();
					jTextField.setBounds(130, 0, 200, 30);
					jTextField.setEnabled(false);
					jTextField.setText(oldvalue.toString());
					setValue(oldvalue);
					editPanel.add(jTextField);
				}
			}
				// Same handling as the iPlanet block: only row 3 is selectable.
				if("Sun or Oracle Directory Server".equals(LDAPtype)){
					if(row==3){
						jComboBox1 = new JComboBox();
						jComboBox1.addItem("mail");
						jComboBox1.addItem(LDAPuserid);
						jComboBox1.setBounds(130, 0, 200, 30);
						jComboBox1.requestFocus();
						editPanel.add(jComboBox1);
						jComboBox1.setSelectedItem(oldvalue);
						setValue(oldvalue);
						jComboBox1.addItemListener(new ItemListener() {
							public void itemStateChanged(ItemEvent evt) {
								jComboBox1.requestFocusInWindow();
								table.setValueAt(jComboBox1.getSelectedItem(), row, column);
								setValue(jComboBox1.getSelectedItem());
							}
						});
					}
					else{
						jTextField = new JTextField();
						jTextField.setBounds(130, 0, 200, 30);
						jTextField.setEnabled(false);
						jTextField.setText(oldvalue.toString());
						setValue(oldvalue);
						editPanel.add(jTextField);
					}
			}
		}
		
		//adapt UI to non-Windows systems
		if(!SystemUtil.isWindowSys()){
			// Applied to jComboBox1 even when this call built only a text field; that box is then
			// not on the panel, so the change is not visible.
			jComboBox1.setBounds(130, 1, 178, 23);
			jComboBox1.setUI(new AppleAquaComboBoxUI(jComboBox1));
			// Assumes the combo box editor component is a JTextField; it is made read-only and
			// given a grey line border.
			JTextField textfield = (JTextField) jComboBox1.getEditor().getEditorComponent();
			textfield.setEditable(false);
			textfield.setBorder(BorderFactory.createLineBorder(new Color(0xab,0xab,0xab)));
			// jTextField is a field, so it may still hold the text field from an earlier call;
			// once set, it is reshaped here on every non-Windows call.
			if(jTextField!=null){
				jTextField.setBorder(null);
				jTextField.setBounds(130, 0, 200, 28);
			}
		}
		
		// The panel, not the combo box, is the editor component; edits reach the model through the
		// listener, and value only supplies getCellEditorValue.
		return editPanel;
	}

	/**
	 * The only place value changes; called when the editor opens and on every item event.
	 */
	private void setValue(Object v) {
		value = v;
	}

}
