/*
 * Supplies a Swing cell editor that, for each edit, builds a fresh null-layout panel holding one
 * control at x=130: a combo box or a disabled text field. getTableCellEditorComponent picks the
 * control from the isForLDAP flag, the LDAPtype string and the row, then records it in
 * editorComponent. getCellEditorValue later reads the text or the selected item from that same
 * control, so the two calls pair on one instance. In non-LDAP mode the choices are copied from the
 * combo box given to the four-argument constructor; in LDAP mode each known directory type has
 * fixed attribute lists for certain rows and a read-only text field for the rest. On non-Windows
 * systems the controls are resized and the combo gets AppleAquaComboBoxUI.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.frame.UI.AppleAquaComboBoxUI;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Color;
import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MyTableCellEditor_New extends AbstractCellEditor implements TableCellEditor {  

	private static final Log logger = LogFactory.getLog("mainlog");
	/**
	 * Holds the combo from the latest edit that built one, since each combo branch replaces it.
	 * The non-Windows styling at the end always works on this field, so on a text-field row it
	 * restyles the combo from an earlier call (or this initial empty one), which is not on the
	 * returned panel.
	 */
	private JComboBox jComboBox1 = new JComboBox();
	private boolean isForLDAP=false;
	private String LDAPtype="";
	/**
	 * Set on each edit to the control placed on the panel, and read by getCellEditorValue. It
	 * keeps its previous value when no LDAP branch matches the type.
	 */
	private Component editorComponent = null;
	/**
	 * Template whose items are copied into a new combo on each non-LDAP edit; only the
	 * four-argument constructor sets it.
	 */
	private JComboBox comboBox ;
	/**
	 * Once a text-field row sets it, it stays non-null, so the non-Windows step at the end
	 * re-bounds it on later edits too.
	 */
	private JTextField jTextField;
	/**
	 * Second choice offered on row 3 for every LDAP type.
	 */
	private String useUserID="User ID";
	
	/**
	 * Leaves comboBox null, so this instance suits LDAP mode only: with isForLDAP false, the
	 * non-LDAP branch calls getItemCount on null and throws NullPointerException.
	 */
	public MyTableCellEditor_New(boolean isForLDAP){
		this.isForLDAP=isForLDAP;
	}
	
	 Object value="";

	@Override
	public Object getCellEditorValue() {
		if(editorComponent instanceof JTextField){
			return ((JTextField)editorComponent).getText();
		}else if(editorComponent instanceof JComboBox){
			return ((JComboBox)editorComponent).getSelectedItem();
		}

		return null;
	}
	
/**
 * The LDAPuserid argument is not stored. LDAPtype must match one of the five type strings compared
 * below exactly, case included, or LDAP edits show an empty panel.
 */
public MyTableCellEditor_New(JComboBox comboBox,boolean isForLDAP,String LDAPtype,String LDAPuserid) {
    	this.comboBox = comboBox;
    	this.isForLDAP=isForLDAP;
    	this.LDAPtype=LDAPtype;
    }
    
    /**
     * Builds a new panel on every call, so nothing from the previous edit stays visible. The
     * control sits 130 pixels from the left and is 200 wide and 30 high unless the non-Windows
     * step changes it.
     */
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
         JPanel editPanel = new JPanel();
         editPanel.setLayout(null);
         // Stripes rows: even rows are light blue and odd rows white, so row 2 is blue and row 3
         // white. Row -1 keeps the panel's default background.
         if ((row%2)==0&&row!=-1)
        	 editPanel.setBackground(new Color(206,231,255));
         else if(row!=-1)
        	 editPanel.setBackground(new Color(255,255,255)); 
         
         if(!isForLDAP){
        	 
        	  // A new combo each time means the template's items are copied afresh, so changes to
        	  // the template show on the next edit.
        	  jComboBox1 = new JComboBox();
             int count=comboBox.getItemCount(); 
             for (int i = 0; i < count; i++) {
       				jComboBox1.addItem(comboBox.getItemAt(i));
       			}
           
             editPanel.setLayout(null);
             // Overwrites the stripe chosen above, so non-LDAP editors are always white.
             editPanel.setBackground(new Color(255,255,255));       
        	
             jComboBox1.setBounds(130,0,200,30);
             editPanel.add(jComboBox1);
             
             // A non-null value that is not in the list leaves the first item selected, because
             // Swing does not change the selection of an uneditable combo to an unknown item. A
             // null value selects index 0 explicitly.
             if(value!=null){
            	 jComboBox1.setSelectedItem(value);
             }else{
            	 jComboBox1.setSelectedIndex(0);
             }
             editorComponent=jComboBox1;
         }else{
        	 // Active Directory offers lists on rows 0, 1, 3 and 5; every other row gets a
        	 // disabled, unfocusable text field showing the value.
        	 if("Microsoft Active Directory".equals(LDAPtype)){
        		 if(row==0 ){
        			 jComboBox1 = new JComboBox();
        			 
        			 jComboBox1.addItem("sAMAccountName");
        			 jComboBox1.addItem("mail");
        			 jComboBox1.addItem("employeeNumber");
        			 jComboBox1.addItem("telephoneNumber");
        			 jComboBox1.addItem("userPrincipalName");
        			 jComboBox1.setBounds(130,0,200,30);
        			 jComboBox1.requestFocus();
        			 editPanel.add(jComboBox1);
        			 if(value!=null){
        				 jComboBox1.setSelectedItem(value);
        			 }else{
        				 jComboBox1.setSelectedIndex(0);
        			 }
        			 editorComponent=jComboBox1;
        		 }else if(row==1 ){
        			 jComboBox1 = new JComboBox();
        			 jComboBox1.addItem("telephoneNumber");
        			 jComboBox1.addItem("ipPhone");
        			 jComboBox1.setBounds(130,0,200,30);
        			 jComboBox1.requestFocus();
        			 editPanel.add(jComboBox1);
        			 if(value!=null){
        				 jComboBox1.setSelectedItem(value);
        			 }else{
        				 jComboBox1.setSelectedIndex(0);
        			 }
        			 editorComponent=jComboBox1;
        			}else if(row==3 ){
        				jComboBox1 = new JComboBox();
        				jComboBox1.addItem("mail");
        				jComboBox1.addItem(useUserID);
        				jComboBox1.setBounds(130,0,200,30);
        				jComboBox1.requestFocus();
        				editPanel.add(jComboBox1);
        				if(value!=null){
        					jComboBox1.setSelectedItem(value);
        				}else{
        					jComboBox1.setSelectedIndex(0);
        				}
        				editorComponent=jComboBox1;
        			}else if(row==5 ){
        				jComboBox1 = new JComboBox();
        				jComboBox1.addItem("middleName");
        				jComboBox1.addItem("initials");
        				jComboBox1.setBounds(130,0,200,30);
        				jComboBox1.requestFocus();
        				editPanel.add(jComboBox1);
        				if(value!=null){
        					jComboBox1.setSelectedItem(value);
        				}else{
        					jComboBox1.setSelectedIndex(0);
        				}
        				editorComponent=jComboBox1;
        			}else{
        				    jTextField = new JTextField();
        				    // On non-Windows this field is 180 wide instead of 200, before the
        				    // final block narrows it again to 176.
        				    if(!SystemUtil.isWindowSys())
        				    jTextField.setBounds(130,0,180,30);
        				    else
        					jTextField.setBounds(130,0,200,30);
        				    jTextField.setEnabled(false);
        				    jTextField.setFocusable(false);
        				    if(value!=null){
        				    	jTextField.setText(value.toString());
        				    }else{
        				    	jTextField.setText("");
        				    }
        				    editPanel.add(jTextField);
        				    editorComponent=jTextField;
        				    
        				    logger.info("jTextField:"+jTextField.getText());

        			}
            		 
        	 }
        	 // The type checks are separate ifs, but the strings differ, so at most one matches.
        	 // iPlanet, OpenLDAP and Sun or Oracle offer lists only on rows 0 and 3.
        	 if("iPlanet or Sun ONE LDAP Server".equals(LDAPtype)){
        		 if(row==0 ){
            			 logger.info("row num:"+row);
            			 jComboBox1 = new JComboBox();
            			 
            			 jComboBox1.addItem("uid");
            			 jComboBox1.addItem("mail");
            			 jComboBox1.addItem("employeeNumber");
            			 jComboBox1.addItem("telephoneNumber");
            			 jComboBox1.setBounds(130,0,200,30);
            			 jComboBox1.requestFocus();
            			 editPanel.add(jComboBox1);
            			 if(value!=null){
            				 jComboBox1.setSelectedItem(value);
            			 }else{
            				 jComboBox1.setSelectedIndex(0);
            			 }
            			 
            			 editorComponent=jComboBox1;
            		 
            	 }else if(row==3 ){
            		 jComboBox1 = new JComboBox();
            		 jComboBox1.addItem("mail");
            		 jComboBox1.addItem(useUserID);
            		 jComboBox1.setBounds(130,0,200,30);
            		 jComboBox1.requestFocus();
            		 editPanel.add(jComboBox1);
            		 if(value!=null){
            			 jComboBox1.setSelectedItem(value);
            		 }else{
            			 jComboBox1.setSelectedIndex(0);
            		 }
            		 
            		 editorComponent=jComboBox1;
            	 }else{
            		 // Unlike the Active Directory text field, this one stays focusable.
            		 jTextField = new JTextField();
            		 jTextField.setBounds(130,0,200,30);
            		 jTextField.setEnabled(false);
            		 if(value!=null){
            			 jTextField.setText(value.toString());
            		 }else{
            			 jTextField.setText("");
            		 }
            		 editPanel.add(jTextField);
            		 editorComponent=jTextField;
            	 }
            		 
        	 }
        	 if(("OpenLDAP").equals(LDAPtype)){
        		 if(row==0){
            			 logger.info("row num:"+row);
            			 jComboBox1 = new JComboBox();
            			 
            			 jComboBox1.addItem("uid");
            			 jComboBox1.addItem("mail");
            			 jComboBox1.addItem("employeeNumber");
            			 jComboBox1.addItem("telephoneNumber");
            			 jComboBox1.setBounds(130,0,200,30);
            			 jComboBox1.requestFocus();
            			 editPanel.add(jComboBox1);
            			 if(value!=null){
            				 jComboBox1.setSelectedItem(value);
            			 }else{
            				 jComboBox1.setSelectedIndex(0);
            			 }
            			 
            			 editorComponent=jComboBox1;
            	 }
        		 else if(row==3 ){
        			 jComboBox1 = new JComboBox();
        			 jComboBox1.addItem("mail");
        			 jComboBox1.addItem(useUserID);
        			 jComboBox1.setBounds(130,0,200,30);
        			 jComboBox1.requestFocus();
        			 editPanel.add(jComboBox1);
        			 if(value!=null){
        				 jComboBox1.setSelectedItem(value);
        			 }else{
        				 jComboBox1.setSelectedIndex(0);
        			 }
        			 
        			 editorComponent=jComboBox1;
        		 }else{
        			 jTextField = new JTextField();
        			 jTextField.setBounds(130,0,200,30);
        			 jTextField.setEnabled(false);
        			 if(value!=null){
        				 jTextField.setText(value.toString());
        			 }else{
        				 jTextField.setText("");
        			 }
        			 editPanel.add(jTextField);
        			 
        			 editorComponent=jTextField;
        		 }
            		 
        	 }
        	 // Application Mode mirrors Active Directory's rows but offers uid first on row 0 and
        	 // never calls requestFocus.
        	 if(("Microsoft Active Directory Application Mode").equals(LDAPtype)){
        		 if(row==0){
            			 logger.info("row num:"+row);
            			 jComboBox1 = new JComboBox();
            			 
            			 jComboBox1.addItem("uid");
            			 jComboBox1.addItem("mail");
            			 jComboBox1.addItem("employeeNumber");
            			 jComboBox1.addItem("telephoneNumber");
            			 jComboBox1.addItem("userPrincipalName");
            			 jComboBox1.setBounds(130,0,200,30);
            			 
            			 editPanel.add(jComboBox1);
            			 if(value!=null){
            				 jComboBox1.setSelectedItem(value);
            			 }else{
            				 jComboBox1.setSelectedIndex(0);
            			 }
            			 editorComponent=jComboBox1;
            	 }
        		 else if(row==1 ){
        			 jComboBox1 = new JComboBox();
        			 jComboBox1.addItem("telephoneNumber");
        			 jComboBox1.addItem("ipPhone");
        			 jComboBox1.setBounds(130,0,200,30);
        			 editPanel.add(jComboBox1);
        			 if(value!=null){
        				 jComboBox1.setSelectedItem(value);
        			 }else{
        				 jComboBox1.setSelectedIndex(0);
        			 }
        			 editorComponent=jComboBox1;
        		 }else if(row==3 ){
        			 jComboBox1 = new JComboBox();
        			 jComboBox1.addItem("mail");
        			 jComboBox1.addItem(useUserID);
        			 jComboBox1.setBounds(130,0,200,30);
        			 editPanel.add(jComboBox1);
        			 if(value!=null){
        				 jComboBox1.setSelectedItem(value);
        			 }else{
        				 jComboBox1.setSelectedIndex(0);
        			 }
        			 editorComponent=jComboBox1;
        		 }else if(row==5 ){
        			 jComboBox1 = new JComboBox();
        			 jComboBox1.addItem("middleName");
        			 jComboBox1.addItem("initials");
        			 jComboBox1.setBounds(130,0,200,30);
        			 editPanel.add(jComboBox1);
        			 if(value!=null){
        				 jComboBox1.setSelectedItem(value);
        			 }else{
        				 jComboBox1.setSelectedIndex(0);
        			 }
        			 editorComponent=jComboBox1;
        		 }else{
        			 jTextField = new JTextField();
        			 jTextField.setBounds(130,0,200,30);
        			 jTextField.setEnabled(false);
        			 if(value!=null){
        				 jTextField.setText(value.toString());
        			 }else{
        				 jTextField.setText("");
        			 }
        			 editPanel.add(jTextField);
        			 editorComponent=jTextField;
        		 }
            		 
        	 }
        	 
        	 if(("Sun or Oracle Directory Server").equals(LDAPtype)){
        		 if(row==0){
            			 logger.info("row num:"+row);
            			 jComboBox1 = new JComboBox();
            			 
            			 jComboBox1.addItem("uid");
            			 jComboBox1.addItem("mail");
            			 jComboBox1.addItem("employeeNumber");
            			 jComboBox1.addItem("telephoneNumber");
            			 
            			 jComboBox1.setBounds(130,0,200,30);
            			 editPanel.add(jComboBox1);
            			 if(value!=null){
            				 jComboBox1.setSelectedItem(value);
            			 }else{
            				 jComboBox1.setSelectedIndex(0);
            			 }
            			 editorComponent=jComboBox1;
            	 }
        		 else if(row==3 ){
        			 jComboBox1 = new JComboBox();
        			 jComboBox1.addItem("mail");
        			 jComboBox1.addItem(useUserID);
        			 jComboBox1.setBounds(130,0,200,30);
        			 editPanel.add(jComboBox1);
        			 if(value!=null){
        				 jComboBox1.setSelectedItem(value);
        			 }else{
        				 jComboBox1.setSelectedIndex(0);
        			 }
        			 editorComponent=jComboBox1;
        		 }else{
        			 jTextField = new JTextField();
        			 jTextField.setBounds(130,0,200,30);
        			 jTextField.setEnabled(false);
        			 if(value!=null){
        				 jTextField.setText(value.toString());
        			 }else{
        				 jTextField.setText("");
        			 }
        			 editPanel.add(jTextField);
        			 editorComponent=jTextField;
        		 }
            		 
        	 }
         }
        
         //非Windows系统下调整combox的样式
         if(!SystemUtil.isWindowSys()){
        	 // Shrinks the combo to 178x23, one pixel down, and swaps in AppleAquaComboBoxUI. The
        	 // cast below assumes the combo's editor component is a JTextField, which it makes
        	 // read-only and frames in grey.
        	 jComboBox1.setBounds(130,1,178,23);
        	 jComboBox1.setUI(new AppleAquaComboBoxUI(jComboBox1));
         	 JTextField textfield = (JTextField)jComboBox1.getEditor().getEditorComponent();
         	 textfield.setEditable(false);
         	 textfield.setBorder(BorderFactory.createLineBorder(new Color(171,171,171)));
         	 
         	 // A text field created by this or any earlier call is narrowed to 176x20 and loses
         	 // its border.
         	 if(jTextField!=null){
        		 jTextField.setBorder(null);
        		 jTextField.setBounds(130,0,176,20);
         	 }
         }
         
         // The caller gets the panel, not the inner control, which is why getCellEditorValue reads
         // editorComponent rather than the returned component.
         return editPanel;

   }  

}
