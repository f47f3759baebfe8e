/*
 * Checks that a table value parses as an int, warning with the selected row number, shown
 * one-based, when it does not.
 */
package com.talsatec.sbacct.newframe;

import java.awt.Component;

import javax.swing.JOptionPane;

class mycheck implements CheckValueInterface {
	private Component parentComponent;
	private MyTable parentTable;
		
	public mycheck(Component parentComponent,MyTable parentTable){
		this.parentComponent=parentComponent;
		this.parentTable=parentTable;
	}
	public boolean CheckValue(Object value) {
		try{
		  // A null value throws here as well and gets the same warning.
		  Integer.parseInt(value.toString());
		} catch (Exception e) {
			JOptionPane.showMessageDialog(parentComponent, "第" + (this.parentTable.getSelectedRow()+ 1) + "行必须是整数", "Attention", JOptionPane.WARNING_MESSAGE);
			return false;
		}
		return true;
	}
}
