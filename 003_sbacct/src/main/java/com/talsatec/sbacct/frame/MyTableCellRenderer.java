/*
 * Draws each table cell as a white panel with one component placed as in the editor, at x=130, 200
 * wide and 30 tall. Outside LDAP mode every cell becomes a combo. In LDAP mode the same type and
 * row rules as MyTableCellEditor pick either a combo or an enabled text field that shows the
 * value. New components are built on every call, and nothing is kept between calls.
 */
package com.talsatec.sbacct.frame;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;

import org.apache.log4j.Logger;

public class MyTableCellRenderer implements TableCellRenderer{
	private static final Logger logger = Logger.getLogger(MyTableCellRenderer.class);
	private boolean isForLDAP=false;
	private String LDAPtype="";
	private String LDAPuserid="";
	
	
	public MyTableCellRenderer(boolean isForLDAP){
		this.isForLDAP=isForLDAP;
	}
	
	/**
	 * LDAPtype picks the branch below; the one-argument constructor leaves it empty, so LDAP cells
	 * then render as empty panels.
	 */
	public MyTableCellRenderer(boolean isForLDAP,String LDAPtype){
		logger.info("set  MyTableCellRenderer value  isForLDAP:"+isForLDAP+";LDAPtype:"+LDAPtype);
		this.isForLDAP=isForLDAP;
		this.LDAPtype=LDAPtype;
	}
	
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		JPanel jPanel1 = new JPanel();
		jPanel1.setBackground(new Color(255,255,255));
		jPanel1.setLayout ( null );
		if(isForLDAP){
			if("Microsoft Active Directory".equals(LDAPtype)){
				if(row==1||row==3||row==5){
					logger.info("render row num:"+row);
					// The combo holds only the cell's value, so it shows the value in the editor's
					// look without offering the editor's choices.
					JComboBox jComboBox1 = new JComboBox();
					jComboBox1.addItem(value);
					jComboBox1.setSelectedItem(value);
					jComboBox1.setBounds(130, 0, 200, 30);
					jPanel1.add ( jComboBox1 );
					logger.info("render jComboBox1:"+jComboBox1.getSelectedItem().toString());
				}else{
					logger.info("render row num:"+row);
					JTextField jTextField = new JTextField();
					// Unlike the editor's disabled field this one is left enabled, though a
					// renderer only paints, so input reaches the editor rather than this copy.
					jTextField.setText(value.toString());
					jTextField.setBounds(130, 0, 200, 30);
					jPanel1.add(jTextField);
					logger.info("render jTextField:"+jTextField.getText());
				}
			}
			
			// iPlanet and OpenLDAP draw a combo only on row 3, matching the one row where the
			// editor offers a choice for them.
			if("iPlanet or Sun ONE LDAP Server".equals(LDAPtype)){
				if(row==3){
					JComboBox jComboBox1 = new JComboBox();
					jComboBox1.addItem(value);
					jComboBox1.setSelectedItem(value);
					jComboBox1.setBounds(130, 0, 200, 30);
					jPanel1.add ( jComboBox1 );
				}else{
					JTextField jTextField = new JTextField();
					jTextField.setText(value.toString());
					jTextField.setBounds(130, 0, 200, 30);
					jPanel1.add(jTextField); 
				}
			}
			
			if("OpenLDAP".equals(LDAPtype)){
				if(row==3){
					JComboBox jComboBox1 = new JComboBox();
					jComboBox1.addItem(value);
					jComboBox1.setSelectedItem(value);
					jComboBox1.setBounds(130, 0, 200, 30);
					jPanel1.add ( jComboBox1 );
				}else{
					JTextField jTextField = new JTextField();
					jTextField.setText(value.toString());
					jTextField.setBounds(130, 0, 200, 30);
					jPanel1.add(jTextField); 
				}
			}
			
			if("Microsoft Active Directory Application Mode".equals(LDAPtype)){
				if(row==1||row==3||row==5){
						JComboBox jComboBox1 = new JComboBox();
						jComboBox1.addItem(value);
						jComboBox1.setSelectedItem(value);
						jComboBox1.setBounds(130, 0, 200, 30);
						jPanel1.add ( jComboBox1 );
				}else{
					JTextField jTextField = new JTextField();
					jTextField.setText(value.toString());
					jTextField.setBounds(130, 0, 200, 30);
					jPanel1.add(jTextField); 
				}
			}
		}else{
			JComboBox jComboBox1 = new JComboBox();
			jComboBox1.addItem(value);
			jComboBox1.setSelectedItem(value);
			jComboBox1.setBounds(130, 0, 200, 30);
			jPanel1.add ( jComboBox1 );
		}
		
		return jPanel1;
	} 
}
