/*
 * Builds the in-cell editor for a table that runs in one of two modes. Each call to
 * getTableCellEditorComponent makes a fresh white panel with absolute positioning, holding either
 * a drop-down or a disabled text field at x=130. In ordinary mode the drop-down copies the items
 * of the combo box given to the constructor. In LDAP mode the directory type string and the row
 * number choose fixed attribute choices or a read-only field. Picking an item writes it straight
 * into the table model and into the value field, which getCellEditorValue hands back when JTable
 * stops editing.
 */
package com.talsatec.sbacct.frame;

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

import org.apache.log4j.Logger;

public class MyTableCellEditor extends AbstractCellEditor 
implements TableCellEditor{
	private static final Logger logger = Logger.getLogger(MyTableCellEditor.class);
	/**
	 * Source of the drop-down items in non-LDAP mode; it is read only while the editor builds,
	 * never changed here.
	 */
	private JComboBox isEnabled_jComboBox;
	/**
	 * Reassigned on every build and read afterwards by the non-Windows styling step, so it always
	 * refers to the drop-down most recently made by this editor.
	 */
	private JComboBox jComboBox1 = new JComboBox();
	/**
	 * Chooses between copying items from isEnabled_jComboBox (false) and the fixed per-row LDAP
	 * choices (true).
	 */
	private boolean isForLDAP=false;
	/**
	 * Compared by exact string equality against five directory names; any other string, including
	 * the default empty one, matches no branch and leaves the panel empty.
	 */
	private String LDAPtype="";
	/**
	 * Offered as the second choice beside "mail" in the row 3 drop-down of every directory type.
	 */
	private String LDAPuserid ="" ;
	private JLabel Label1;
	/**
	 * Holds the disabled text field that shows a row's current value when that row gets no
	 * drop-down.
	 */
	private JTextField jTextField;
	public MyTableCellEditor(JComboBox encryptType_jComboBox, boolean isForLDAP) {		
		this.isEnabled_jComboBox = encryptType_jComboBox;
		this.isForLDAP = isForLDAP;
	}
	/**
	 * Shared result of the edit; set from the cell's old value on each build, then from each later
	 * selection.
	 */
	Object value = "";
    public Object getCellEditorValue(){
    	return value;
    }

    //ldap table
    public MyTableCellEditor(JComboBox encryptType_jComboBox, boolean isForLDAP,String LDAPtype, String LDAPuserid) {
    	logger.info("set  MyTableCellEditor value " +" isForLDAP:"+isForLDAP +";LDAPtype:" +LDAPtype+";LDAPuserid:"+LDAPuserid);
		// Logging the selected item needs a non-null combo box, hence the guard; the assignments
		// below do not depend on it.
		this.isEnabled_jComboBox = encryptType_jComboBox;
		if(encryptType_jComboBox!=null && encryptType_jComboBox.getSelectedItem()!=null)
		    logger.info("comboBox.getSelectedItem().toString():"+encryptType_jComboBox.getSelectedItem().toString());
		else
			logger.info("comboBox is null");
		this.isForLDAP = isForLDAP;
		this.LDAPtype = LDAPtype;
		this.LDAPuserid = LDAPuserid;
	}

    /**
     * Ignores the value argument and reads the cell again from the table, so the control always
     * starts from what the model holds.
     */
    public Component getTableCellEditorComponent(final JTable table, final Object value, boolean isSelected,
    		final int row, final int column) {
    	Object oldvalue = table.getValueAt(row, column);
    	JPanel editPanel = new JPanel();
		// With a null layout, a child shows only after setBounds, which is why each control gets
		// explicit bounds before it is added.
		editPanel.setLayout(null);
		editPanel.setBackground(new Color(255, 255, 255));
    	if(!isForLDAP)
    	{
    		// A new combo box per call keeps item lists and listeners from earlier edits off this
    		// one; the loop copies items by index, so a source with 3 items yields items 0, 1 and
    		// 2 in the same order.
    		jComboBox1 = new JComboBox();
    		int count = isEnabled_jComboBox.getItemCount();
    		for(int i=0;i<count;i++)
    			jComboBox1.addItem(isEnabled_jComboBox.getItemAt(i));	
			editPanel.setLayout(null);
			editPanel.setBackground(new Color(255, 255, 255));   
			jComboBox1.setBounds(130, 0, 200, 30);
			jComboBox1.requestFocus();
			editPanel.add(jComboBox1);
			// The selection is set before the listener is attached, so seeding the old value does
			// not write back into the table; an old value not among the items leaves the first
			// added item shown.
			jComboBox1.setSelectedItem(oldvalue);
			// Until the user picks something, getCellEditorValue returns the unchanged cell value.
			this.setValue(oldvalue);
			// Each selection change goes straight into the model with setValueAt, not only when
			// editing stops, and also updates value for getCellEditorValue.
			jComboBox1.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent evt) {
		    		jComboBox1.requestFocusInWindow();
		    		table.setValueAt(jComboBox1.getSelectedItem(), row, column);
		    		setValue(jComboBox1.getSelectedItem());
				}
			}); 	
    	}
    	else//ldap table
    	{
			// Active Directory offers choices on rows 1, 3 and 5; for example, row 5 offers
			// "middleName" or "initials", and row 2 falls through to the read-only field.
			if("Microsoft Active Directory".equals(LDAPtype))
			{
				if(row == 1)
				{
					logger.info("row num:"+row);
					jComboBox1 = new JComboBox();
					jComboBox1.addItem("telephoneNumber");
					jComboBox1.addItem("ipPhone");
			    	jComboBox1.setBounds(130, 0, 200, 30);
			    	jComboBox1.requestFocus();
			    	editPanel.add(jComboBox1);
			    	jComboBox1.setSelectedItem(oldvalue);
			    	setValue(oldvalue);
			    	logger.info("jComboBox1:"+jComboBox1.getSelectedItem());
			    	jComboBox1.addItemListener(new ItemListener(){
						public void itemStateChanged(ItemEvent evt) {
				    		jComboBox1.requestFocusInWindow();
				    		table.setValueAt(jComboBox1.getSelectedItem(), row, column);
				    		setValue(jComboBox1.getSelectedItem());
						}
					}); 	
				}
				else if(row == 3)
				{
					logger.info("row num:"+row);
					jComboBox1 = new JComboBox();
					jComboBox1.addItem("mail");
					// The second choice comes from the LDAPuserid passed to the constructor, so
					// row 3 choices vary with the caller while rows 1 and 5 are fixed.
					jComboBox1.addItem(LDAPuserid);
			    	jComboBox1.setBounds(130, 0, 200, 30);
			    	jComboBox1.requestFocus();
			    	editPanel.add(jComboBox1);
			    	jComboBox1.setSelectedItem(oldvalue);
			    	setValue(oldvalue);
			    	logger.info("jComboBox1:"+jComboBox1.getSelectedItem());
			    	jComboBox1.addItemListener(new ItemListener(){
						public void itemStateChanged(ItemEvent evt) {
							if(jComboBox1.getSelectedItem()!=null)
					    		jComboBox1.requestFocusInWindow();
				    		table.setValueAt(jComboBox1.getSelectedItem(), row, column);
				    		setValue(jComboBox1.getSelectedItem());
						}
					}); 	
				}
				else if(row == 5)
				{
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
			    	jComboBox1.addItemListener(new ItemListener(){
						public void itemStateChanged(ItemEvent evt) {
							if(jComboBox1.getSelectedItem()!=null)
					    		jComboBox1.requestFocusInWindow();
				    		table.setValueAt(jComboBox1.getSelectedItem(), row, column);
				    		setValue(jComboBox1.getSelectedItem());
						}
					}); 	
				}
				else
				{
					logger.info("row num:"+row);
					// Rows without choices get a disabled field, so the cell cannot be changed
					// there and value stays equal to the old cell value.
					jTextField = new JTextField();
					jTextField.setBounds(130, 0, 200, 30);
					jTextField.setEnabled(false);
					jTextField.setText(oldvalue.toString());
					setValue(oldvalue);
			    	editPanel.add(jTextField);
			    	logger.info("jTextField:"+jTextField.getText());
				}
	    	}	
			// The type checks are separate ifs, not else-ifs, but the five names differ, so at
			// most one branch adds a control; these three directory types make only row 3
			// selectable.
			if("iPlanet or Sun ONE LDAP Server".equals(this.LDAPtype))
			{
				if(row == 3)
				{
					jComboBox1 = new JComboBox();
					jComboBox1.addItem("mail");
					jComboBox1.addItem(this.LDAPuserid);
			    	jComboBox1.setBounds(130, 0, 200, 30);
			    	jComboBox1.requestFocus();
			    	editPanel.add(jComboBox1);
			    	jComboBox1.setSelectedItem(oldvalue);
			    	setValue(oldvalue);
			    	jComboBox1.addItemListener(new ItemListener(){
						public void itemStateChanged(ItemEvent evt) {
				    		jComboBox1.requestFocusInWindow();
				    		table.setValueAt(jComboBox1.getSelectedItem(), row, column);
				    		setValue(jComboBox1.getSelectedItem());
						}
					}); 	
				}
				else
				{
					jTextField = new JTextField();
					jTextField.setBounds(130, 0, 200, 30);
					jTextField.setEnabled(false);
					jTextField.setText(oldvalue.toString());
					setValue(oldvalue);
			    	editPanel.add(jTextField);
				}
			}
			if("OpenLDAP".equals(this.LDAPtype))
			{
				if(row == 3)
				{
					jComboBox1 = new JComboBox();
					jComboBox1.addItem("mail");
					jComboBox1.addItem(this.LDAPuserid);
			    	jComboBox1.setBounds(130, 0, 200, 30);
			    	jComboBox1.requestFocus();
			    	editPanel.add(jComboBox1);
			    	jComboBox1.setSelectedItem(oldvalue);
			    	setValue(oldvalue);
			    	jComboBox1.addItemListener(new ItemListener(){
						public void itemStateChanged(ItemEvent evt) {
				    		jComboBox1.requestFocusInWindow();
				    		table.setValueAt(jComboBox1.getSelectedItem(), row, column);
				    		setValue(jComboBox1.getSelectedItem());
						}
					}); 	
				}
				else
				{
					jTextField = new JTextField();
					jTextField.setBounds(130, 0, 200, 30);
					jTextField.setEnabled(false);
					jTextField.setText(oldvalue.toString());
					setValue(oldvalue);
			    	editPanel.add(jTextField);
				}
			}
			// Application Mode uses the same three selectable rows and choice lists as Active
			// Directory.
			if("Microsoft Active Directory Application Mode".equals(this.LDAPtype))
			{
				if(row == 1)
				{
					jComboBox1 = new JComboBox();
					jComboBox1.addItem("telephoneNumber");
					jComboBox1.addItem("ipPhone");
			    	jComboBox1.setBounds(130, 0, 200, 30);
			    	jComboBox1.requestFocus();
			    	editPanel.add(jComboBox1);
			    	jComboBox1.setSelectedItem(oldvalue);
			    	setValue(oldvalue);
			    	jComboBox1.addItemListener(new ItemListener(){
						public void itemStateChanged(ItemEvent evt) {
				    		jComboBox1.requestFocusInWindow();
				    		table.setValueAt(jComboBox1.getSelectedItem(), row, column);
				    		setValue(jComboBox1.getSelectedItem());
						}
					}); 	
				}
				else if(row == 3)
				{
					jComboBox1 = new JComboBox();
					jComboBox1.addItem("mail");
					jComboBox1.addItem(this.LDAPuserid);
			    	jComboBox1.setBounds(130, 0, 200, 30);
			    	jComboBox1.requestFocus();
			    	editPanel.add(jComboBox1);
			    	jComboBox1.setSelectedItem(oldvalue); 
			    	setValue(oldvalue); 	
			    	jComboBox1.addItemListener(new ItemListener(){
						public void itemStateChanged(ItemEvent evt) {
							if(jComboBox1.getSelectedItem()!=null)
					    		jComboBox1.requestFocusInWindow();
				    		table.setValueAt(jComboBox1.getSelectedItem(), row, column);
				    		setValue(jComboBox1.getSelectedItem());
						}
					}); 	
				}
				else if(row == 5)
				{
					jComboBox1 = new JComboBox();
					jComboBox1.addItem("middleName");
					jComboBox1.addItem("initials");
			    	jComboBox1.setBounds(130, 0, 200, 30);
			    	jComboBox1.requestFocus();
			    	editPanel.add(jComboBox1);
			    	jComboBox1.setSelectedItem(oldvalue);
			    	setValue(oldvalue);
			    	jComboBox1.addItemListener(new ItemListener(){
						public void itemStateChanged(ItemEvent evt) {
							if(jComboBox1.getSelectedItem()!=null)
					    		jComboBox1.requestFocusInWindow();
				    		table.setValueAt(jComboBox1.getSelectedItem(), row, column);
				    		setValue(jComboBox1.getSelectedItem());
						}
					}); 	
				}
				else
				{
					jTextField = new JTextField();
					jTextField.setBounds(130, 0, 200, 30);
					jTextField.setEnabled(false);
					jTextField.setText(oldvalue.toString());
					setValue(oldvalue);
			    	editPanel.add(jTextField);
				}
			}			
			if("Sun or Oracle Directory Server".equals(this.LDAPtype)) 
			{
				if(row == 3)
				{
					jComboBox1 = new JComboBox();
					jComboBox1.addItem("mail");
					jComboBox1.addItem(this.LDAPuserid);
			    	jComboBox1.setBounds(130, 0, 200, 30);
			    	jComboBox1.requestFocus();
			    	editPanel.add(jComboBox1);
			    	jComboBox1.setSelectedItem(oldvalue);
			    	setValue(oldvalue);
			    	jComboBox1.addItemListener(new ItemListener(){
						public void itemStateChanged(ItemEvent evt) {
				    		jComboBox1.requestFocusInWindow();
				    		table.setValueAt(jComboBox1.getSelectedItem(), row, column);
				    		setValue(jComboBox1.getSelectedItem());
						}
					}); 	
				}
				else
				{
					jTextField = new JTextField();
					jTextField.setBounds(130, 0, 200, 30);
					jTextField.setEnabled(false);
					jTextField.setText(oldvalue.toString());
					setValue(oldvalue);
			    	editPanel.add(jTextField);
				}
			}
    	}
    	// Outside Windows the drop-down is narrowed to 178 by 23 and given the Aqua UI, and the
    	// text field loses its border and shrinks to 28 high, to fit the platform look.
    	if(!SystemUtil.isWindowSys()){//Aqua-style layout outside Windows
    		jComboBox1.setBounds(130, 1, 178, 23);
			jComboBox1.setUI(new AppleAquaComboBoxUI(jComboBox1));
			// The cast assumes the combo's editor component is a JTextField; it is made
			// non-editable so the value can only come from the list.
			JTextField textfield = (JTextField)jComboBox1.getEditor().getEditorComponent();
	        textfield.setEditable(false);
	        textfield.setBorder(BorderFactory.createLineBorder(new Color(171, 171, 171)));
	        if(jTextField!=null){
	        	jTextField.setBorder(null);
	        	jTextField.setBounds(130, 0, 200, 28);
	        }
    	}
		// The panel, not the inner control, is what JTable places in the cell; the control sits
		// 130 pixels in from its left edge.
		return editPanel;  
     }  
    /**
     * Called from the build paths and from each selection listener; it is the only writer of value
     * after construction.
     */
    private void setValue(Object v) {  
        value = v;  
    } 
}
