/*
 * Renders each table cell as a fresh white null-layout panel holding one look-alike control at
 * x=130, chosen from the isForLDAP flag, the LDAPtype string and the row. In LDAP mode, certain
 * rows per directory type are drawn as a combo holding only the cell value, and the rest as a text
 * field showing value.toString(). In non-LDAP mode every cell is drawn as such a single-item
 * combo. On non-Windows systems the combos get AppleAquaComboBoxUI and new bounds, and text fields
 * lose their border.
 */
package com.talsatec.sbacct.newframe;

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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MyTableCellRenderer implements TableCellRenderer{
	private static final Log logger = LogFactory.getLog("mainlog");
	private boolean isForLDAP=false;
	private String LDAPtype="";
	private String LDAPuserid="";

	/**
	 * Leaves LDAPtype empty, so in LDAP mode no branch matches and every cell renders as an empty
	 * white panel.
	 */
	public MyTableCellRenderer(boolean isForLDAP) {
		this.isForLDAP=isForLDAP;
		
	}
	
	public MyTableCellRenderer(boolean isForLDAP,String LDAPtype) {
		logger.info("set  MyTableCellRenderer value  isForLDAP:"+isForLDAP+";LDAPtype:"+LDAPtype);
		this.isForLDAP=isForLDAP;
		this.LDAPtype=LDAPtype;
	}
	
	
	
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
		// New components are built on every paint call. The background is always white, with no
		// row striping or selection color, unlike the editor.
		JPanel jPanel1 = new JPanel();
		jPanel1.setBackground(new Color(255,255,255));
		jPanel1.setLayout(null);

		if(isForLDAP){
			if("Microsoft Active Directory".equals(LDAPtype)){
				// Rows 1, 3 and 5 show a single-item combo. All other rows, row 0 included, show a
				// text field even though the editor offers a list on row 0. The text branch calls
				// value.toString(), so those cells need non-null values.
				if(row==1 ||row==3||row==5){
					logger.info("render row num:"+row);
	   				JComboBox jComboBox1 = new JComboBox();
	   				// The combo's only item is the cell value, so it shows that value with a
	   				// dropdown arrow but offers no other choice.
	   				jComboBox1.addItem(value);
	   				jComboBox1.setSelectedItem(value);
	   				jComboBox1.setBounds(130,0,200,30);
	   				jPanel1.add(jComboBox1);
	   				
	                 //非Windows系统下调整combox的样式
	                 if(!SystemUtil.isWindowSys()){
	                	 jComboBox1.setBounds(130,1,178,23);
	                	 jComboBox1.setUI(new AppleAquaComboBoxUI(jComboBox1));
	 	                // The cast assumes the combo's editor component is a JTextField, which is
	 	                // made read-only and given a grey line border.
	 	                JTextField textfield = (JTextField)jComboBox1.getEditor().getEditorComponent();
	 	                textfield.setEditable(false);
	 	                textfield.setBorder(BorderFactory.createLineBorder(new Color(171,171,171)));
	                }
	   				logger.info("render jComboBox1:"+jComboBox1.getSelectedItem().toString());
				}else{
					logger.info("render row num:"+row);
					JTextField jTextField = new JTextField();
					jTextField.setText(value.toString());
					jTextField.setBounds(130, 0, 200, 30);
					jPanel1.add(jTextField);
					// On non-Windows the field is 28 high and borderless.
					if(!SystemUtil.isWindowSys()){
						jTextField.setBounds(130, 0, 200, 28);
						jTextField.setBorder(null);
		            }
					logger.info("render jTextField:"+jTextField.getText());
				}
			}
			// For iPlanet, OpenLDAP and Sun or Oracle, only row 3 is drawn as a combo, and every
			// other row is a text field.
			if(("iPlanet or Sun ONE LDAP Server").equals(LDAPtype)){
				if(row==3 ){
	   				JComboBox jComboBox1 = new JComboBox();
	   				jComboBox1.addItem(value);
	   				jComboBox1.setSelectedItem(value);
	   				jComboBox1.setBounds(130,0,200,30);
	   				
	   				jPanel1.add(jComboBox1);
	   				
	                 //非Windows系统下调整combox的样式
	                 if(!SystemUtil.isWindowSys()){
	                	 jComboBox1.setBounds(130,1,178,23);
	                	 jComboBox1.setUI(new AppleAquaComboBoxUI(jComboBox1));
	 	                JTextField textfield = (JTextField)jComboBox1.getEditor().getEditorComponent();
	 	                textfield.setEditable(false);
	 	                textfield.setBorder(BorderFactory.createLineBorder(new Color(171,171,171)));
	                }
				}else{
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
			if("OpenLDAP".equals(LDAPtype)){
				if(row==3 ){
	   				JComboBox jComboBox1 = new JComboBox();
	   				jComboBox1.addItem(value);
	   				jComboBox1.setSelectedItem(value);
	   				jComboBox1.setBounds(130,0,200,30);
	   				jPanel1.add(jComboBox1);
	   				
	                 //非Windows系统下调整combox的样式
	                 if(!SystemUtil.isWindowSys()){
	                	 jComboBox1.setBounds(130,1,178,23);
	                	 jComboBox1.setUI(new AppleAquaComboBoxUI(jComboBox1));
	 	                JTextField textfield = (JTextField)jComboBox1.getEditor().getEditorComponent();
	 	                textfield.setEditable(false);
	 	                textfield.setBorder(BorderFactory.createLineBorder(new Color(171,171,171)));
	                }
				}else{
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
			// Application Mode follows the Active Directory row pattern but logs nothing.
			if(("Microsoft Active Directory Application Mode").equals(LDAPtype)){
				if(row==1 ||row==3||row==5){
	   				JComboBox jComboBox1 = new JComboBox();
	   				jComboBox1.addItem(value);
	   				jComboBox1.setSelectedItem(value);
	   				jComboBox1.setBounds(130,0,200,30);
	   				jPanel1.add(jComboBox1);
	   				
	                 //非Windows系统下调整combox的样式
	                 if(!SystemUtil.isWindowSys()){
	                	 jComboBox1.setBounds(130,1,178,23);
	                	 jComboBox1.setUI(new AppleAquaComboBoxUI(jComboBox1));
	 	                JTextField textfield = (JTextField)jComboBox1.getEditor().getEditorComponent();
	 	                textfield.setEditable(false);
	 	                textfield.setBorder(BorderFactory.createLineBorder(new Color(171,171,171)));
	                }
				}else{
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
			if(("Sun or Oracle Directory Server").equals(LDAPtype)){
				if(row==3 ){
	   				JComboBox jComboBox1 = new JComboBox();
	   				jComboBox1.addItem(value);
	   				jComboBox1.setSelectedItem(value);
	   				jComboBox1.setBounds(130,0,200,30);
	   				jPanel1.add(jComboBox1);
	   				
	                 //非Windows系统下调整combox的样式
	                 if(!SystemUtil.isWindowSys()){
	                	 jComboBox1.setBounds(130,1,178,23);
	                	 jComboBox1.setUI(new AppleAquaComboBoxUI(jComboBox1));
	 	                JTextField textfield = (JTextField)jComboBox1.getEditor().getEditorComponent();
	 	                textfield.setEditable(false);
	 	                textfield.setBorder(BorderFactory.createLineBorder(new Color(171,171,171)));
	                }
				}else{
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
		}else{
			// Non-LDAP cells are all single-item combos, whatever the row.
			JComboBox jComboBox1 = new JComboBox();
			jComboBox1.addItem(value);
			jComboBox1.setSelectedItem(value);
			jComboBox1.setBounds(130,0,200,30);
			jPanel1.add(jComboBox1);
			
            //非Windows系统下调整combox的样式
            if(!SystemUtil.isWindowSys()){
	           	 jComboBox1.setBounds(130,1,178,23);
	           	 jComboBox1.setUI(new AppleAquaComboBoxUI(jComboBox1));
	
                JTextField textfield = (JTextField)jComboBox1.getEditor().getEditorComponent();
                textfield.setEditable(false);
                textfield.setBorder(BorderFactory.createLineBorder(new Color(171,171,171)));
           }
		}
		
		// When isForLDAP is set and LDAPtype matches none of the five strings, this panel is
		// returned empty.
		return jPanel1;
	}

}
