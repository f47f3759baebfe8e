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

/**
 * Renderer paired with MyTableCellEditor_New: each cell is drawn the way that editor shows it, so
 * a cell looks the same before and during an edit. Rows the editor edits with a combo box are
 * drawn as a one-item combo holding the cell's value, and the other LDAP rows as a disabled text
 * field. Non-LDAP cells are all combos on white; LDAP rows are striped like the editor.
 */
public class MyTableCellRenderer_New implements TableCellRenderer {
	private boolean isForLDAP = false;
	private String LDAPtype = "";

	public MyTableCellRenderer_New(boolean isForLDAP, String LDAPtype) {
		this.isForLDAP = isForLDAP;
		this.LDAPtype = LDAPtype;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		JPanel panel = new JPanel();
		panel.setLayout(null);
		panel.setBackground(isForLDAP && row % 2 == 0 ? new Color(206, 231, 255) : new Color(255, 255, 255));
		String text = value == null ? "" : value.toString();
		if (!isForLDAP || isComboRow(row)) {
			JComboBox<String> comboBox = new JComboBox<String>(new String[] { text });
			comboBox.setBounds(130, 0, 200, 30);
			if (!SystemUtil.isWindowSys()) {
				comboBox.setBounds(130, 1, 178, 23);
				comboBox.setUI(new AppleAquaComboBoxUI(comboBox));
				JTextField textfield = (JTextField) comboBox.getEditor().getEditorComponent();
				textfield.setEditable(false);
				textfield.setBorder(BorderFactory.createLineBorder(new Color(171, 171, 171)));
			}
			panel.add(comboBox);
		} else if (isKnownType()) {
			JTextField textField = new JTextField(text);
			textField.setEnabled(false);
			textField.setBounds(130, 0, 200, 30);
			if (!SystemUtil.isWindowSys()) {
				textField.setBorder(null);
				textField.setBounds(130, 0, 176, 20);
			}
			panel.add(textField);
		}
		return panel;
	}

	/** The rows MyTableCellEditor_New edits with a combo box for this LDAP type. */
	private boolean isComboRow(int row) {
		if ("Microsoft Active Directory".equals(LDAPtype) || "Microsoft Active Directory Application Mode".equals(LDAPtype)) {
			return row == 0 || row == 1 || row == 3 || row == 5;
		}
		return isKnownType() && (row == 0 || row == 3);
	}

	/** An LDAP type the editor knows; for any other one it shows nothing, and so does this. */
	private boolean isKnownType() {
		return "Microsoft Active Directory".equals(LDAPtype) || "Microsoft Active Directory Application Mode".equals(LDAPtype)
				|| "iPlanet or Sun ONE LDAP Server".equals(LDAPtype) || "OpenLDAP".equals(LDAPtype)
				|| "Sun or Oracle Directory Server".equals(LDAPtype);
	}
}
