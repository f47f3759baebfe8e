/*
 * Draws the same table cells the editor handles, building a new white panel with absolute
 * positioning for every paint call. In ordinary mode every cell shows a one-item drop-down holding
 * the cell value. In LDAP mode the directory type and row number choose a drop-down or a plain
 * text field, using the same rows as the editor: 1, 3 and 5 for the two Active Directory types,
 * and only row 3 for the others. Nothing is kept between calls, so each drawn cell reflects only
 * its current value.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.frame.UI.AppleAquaComboBoxUI;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;

import org.apache.log4j.Logger;

public class MyTableCellRenderer implements TableCellRenderer {
	private static final Logger logger = Logger.getLogger(MyTableCellRenderer.class);
	/**
	 * When true, rows are drawn by directory type; when false, every cell gets the one-item
	 * drop-down.
	 */
	private boolean isForLDAP=false;
	/**
	 * Stays empty with the one-argument constructor; if that constructor is used with isForLDAP
	 * set to true, no type matches and the cells draw as blank panels.
	 */
	private String LDAPtype="";
	/**
	 * Not read anywhere in this class; the drop-down here holds only the current value, so the
	 * second choice is not needed for drawing.
	 */
	private String LDAPuserid ="" ;
	public MyTableCellRenderer(boolean isForLDAP) {
		this.isForLDAP = isForLDAP;
	}
	//ldap table
	public MyTableCellRenderer(boolean isForLDAP, String LDAPtype) {
		logger.info("set  MyTableCellRenderer value " +" isForLDAP:"+isForLDAP +";LDAPtype:" +LDAPtype);
		this.isForLDAP = isForLDAP;
		this.LDAPtype = LDAPtype;
	}
	/**
	 * The arguments isSelected and hasFocus are not used, so selected cells look the same as the
	 * others.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,int column) {

		// A null layout places each child only by its bounds; x=130 and width 200 match the
		// editor, so the cell does not shift when editing starts.
		JPanel jPanel1 = new JPanel();
		jPanel1.setBackground(new Color(255, 255, 255));
		jPanel1.setLayout(null);
    	if(!isForLDAP)
    	{
        	JComboBox jComboBox1 = new JComboBox();
        	// A single item is enough because the drop-down is only painted here, never opened,
        	// and setSelectedItem then shows that item.
        	jComboBox1.addItem(value);

        	jComboBox1.setSelectedItem(value);
        	jComboBox1.setBounds(130, 0, 200, 30);
        	jPanel1.add(jComboBox1);
        	// On non-Windows systems the same 178 by 23 Aqua styling as the editor is applied, so
        	// drawn and edited cells line up.
        	if(!SystemUtil.isWindowSys()){//Aqua-style layout outside Windows
        		jComboBox1.setBounds(130, 1, 178, 23);
				jComboBox1.setUI(new AppleAquaComboBoxUI(jComboBox1));
				JTextField textfield = (JTextField)jComboBox1.getEditor().getEditorComponent();
		        textfield.setEditable(false);
		        textfield.setBorder(BorderFactory.createLineBorder(new Color(171, 171, 171)));
        	}
    	}
    	else
    	{
			if("Microsoft Active Directory".equals(LDAPtype))
			{
				// For example, rows 1, 3 and 5 show a drop-down, while row 0 or row 4 shows the
				// value as text.
				if(row == 1 || row == 3 || row == 5)
				{
					logger.info("render row num:"+row);
		        	JComboBox jComboBox1 = new JComboBox();
		        	jComboBox1.addItem(value);
		        	jComboBox1.setSelectedItem(value);
		        	jComboBox1.setBounds(130, 0, 200, 30);
		        	jPanel1.add(jComboBox1);
		        	if(!SystemUtil.isWindowSys()){
		        		jComboBox1.setBounds(130, 1, 178, 23);
						jComboBox1.setUI(new AppleAquaComboBoxUI(jComboBox1));
						JTextField textfield = (JTextField)jComboBox1.getEditor().getEditorComponent();
				        textfield.setEditable(false);
				        textfield.setBorder(BorderFactory.createLineBorder(new Color(171, 171, 171)));
		        	}
		        	// Calls toString on the selected item, which is the cell value added above.
		        	logger.info("render jComboBox1:"+jComboBox1.getSelectedItem().toString());
				}
				else
				{
					logger.info("render row num:"+row);
					// Unlike the editor's field, this one is not disabled; it serves only as a
					// picture of the value, and editing goes through the editor.
					JTextField jTextField = new JTextField();
					jTextField.setText(value.toString());
					jTextField.setBounds(130, 0, 200, 30);
					jPanel1.add(jTextField);
		        	if(!SystemUtil.isWindowSys()){
		        		// The height drops to 28 and the border is removed, matching the editor's
		        		// text field outside Windows.
		        		jTextField.setBounds(130, 0, 200, 28);
		        		jTextField.setBorder(null);
		        	}
			    	logger.info("render jTextField:"+jTextField.getText());
				}
			}
			// Each type check is a separate if, but the names differ, so only one branch adds a
			// control per call.
			if("iPlanet or Sun ONE LDAP Server".equals(this.LDAPtype))
			{	
				if(row == 3)
				{
		        	JComboBox jComboBox1 = new JComboBox();
		        	jComboBox1.addItem(value);
		        	jComboBox1.setSelectedItem(value);
		        	jComboBox1.setBounds(130, 0, 200, 30);
		        	jPanel1.add(jComboBox1);
		        	if(!SystemUtil.isWindowSys()){
		        		jComboBox1.setBounds(130, 1, 178, 23);
						jComboBox1.setUI(new AppleAquaComboBoxUI(jComboBox1));
						JTextField textfield = (JTextField)jComboBox1.getEditor().getEditorComponent();
				        textfield.setEditable(false);
				        textfield.setBorder(BorderFactory.createLineBorder(new Color(171, 171, 171)));
		        	}
				}
				else
				{
					JTextField jTextField = new JTextField();
					jTextField.setText(value.toString());
					jTextField.setBounds(130, 0, 200, 30);
					jPanel1.add(jTextField);
		        	if(!SystemUtil.isWindowSys()){
		        		jTextField.setBounds(130, 0, 200, 28);
		        		jTextField.setBorder(null);
		        	}
				}
			}
			if("OpenLDAP".equals(this.LDAPtype))
			{	
				if(row == 3)
				{
		        	JComboBox jComboBox1 = new JComboBox();
		        	jComboBox1.addItem(value);
		        	jComboBox1.setSelectedItem(value);
		        	jComboBox1.setBounds(130, 0, 200, 30);
		        	jPanel1.add(jComboBox1);
		        	if(!SystemUtil.isWindowSys()){
		        		jComboBox1.setBounds(130, 1, 178, 23);
						jComboBox1.setUI(new AppleAquaComboBoxUI(jComboBox1));
						JTextField textfield = (JTextField)jComboBox1.getEditor().getEditorComponent();
				        textfield.setEditable(false);
				        textfield.setBorder(BorderFactory.createLineBorder(new Color(171, 171, 171)));
		        	}
				}
				else
				{
					JTextField jTextField = new JTextField();
					jTextField.setText(value.toString());
					jTextField.setBounds(130, 0, 200, 30);
					jPanel1.add(jTextField);
		        	if(!SystemUtil.isWindowSys()){
		        		jTextField.setBounds(130, 0, 200, 28);
		        		jTextField.setBorder(null);
		        	}
				}
			}
			// Application Mode draws the same rows as drop-downs as Active Directory does.
			if("Microsoft Active Directory Application Mode".equals(this.LDAPtype))
			{	
				if(row == 1 || row == 3 || row == 5)
				{
		        	JComboBox jComboBox1 = new JComboBox();
		        	jComboBox1.addItem(value);
		        	jComboBox1.setSelectedItem(value);
		        	jComboBox1.setBounds(130, 0, 200, 30);
		        	jPanel1.add(jComboBox1);
		        	if(!SystemUtil.isWindowSys()){
		        		jComboBox1.setBounds(130, 1, 178, 23);
						jComboBox1.setUI(new AppleAquaComboBoxUI(jComboBox1));
						JTextField textfield = (JTextField)jComboBox1.getEditor().getEditorComponent();
				        textfield.setEditable(false);
				        textfield.setBorder(BorderFactory.createLineBorder(new Color(171, 171, 171)));
		        	}
				}
				else
				{
					JTextField jTextField = new JTextField();
					jTextField.setText(value.toString());
					jTextField.setBounds(130, 0, 200, 30);
					jPanel1.add(jTextField);
		        	if(!SystemUtil.isWindowSys()){
		        		jTextField.setBounds(130, 0, 200, 28);
		        		jTextField.setBorder(null);
		        	}
				}
			}
			if("Sun or Oracle Directory Server".equals(this.LDAPtype))
			{	
				if(row == 3)
				{
					JComboBox jComboBox1 = new JComboBox();
		        	jComboBox1.addItem(value);
		        	jComboBox1.setSelectedItem(value);
		        	jComboBox1.setBounds(130, 0, 200, 30);
		        	jPanel1.add(jComboBox1);
		        	if(!SystemUtil.isWindowSys()){
		        		jComboBox1.setBounds(130, 1, 178, 23);
						jComboBox1.setUI(new AppleAquaComboBoxUI(jComboBox1));
						JTextField textfield = (JTextField)jComboBox1.getEditor().getEditorComponent();
				        textfield.setEditable(false);
				        textfield.setBorder(BorderFactory.createLineBorder(new Color(171, 171, 171)));
		        	}
				}
				else
				{
					JTextField jTextField = new JTextField();
					jTextField.setText(value.toString());
					jTextField.setBounds(130, 0, 200, 30);
					jPanel1.add(jTextField);
		        	if(!SystemUtil.isWindowSys()){
		        		jTextField.setBounds(130, 0, 200, 28);
		        		jTextField.setBorder(null);
		        	}
				}
			}
    	}		
    	// The panel is returned as the cell's painted component; a new one is built on every call.
    	return jPanel1;
	}
}
