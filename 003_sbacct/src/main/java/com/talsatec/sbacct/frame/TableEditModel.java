/*
 * Table model whose editable cells come from a list of per-row flag lists, which callers keep
 * matched to the rows with addEdit and removeEdit.
 */
package com.talsatec.sbacct.frame;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableModel;

public class TableEditModel extends DefaultTableModel {

	// one list of editable flags per row, one flag per column
	private List<List> canEdit = new ArrayList<List>();

	/**
	 * Only row 0 gets flags here: column 0 is locked and columns 1 to 4 are editable.
	 */
	public TableEditModel(Object[][] rowdata, String[] titlearray) {
		super(rowdata, titlearray);
		List innerlist = new ArrayList();
		innerlist.add(false);
		innerlist.add(true);
		innerlist.add(true);
		innerlist.add(true);
		innerlist.add(true);
		canEdit.add(innerlist);
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// Flags pass through toString and Boolean.valueOf, so any object that prints as "true", in
		// any letter case, counts as editable.
		return Boolean.valueOf(canEdit.get(rowIndex).get(columnIndex)
				.toString());
	}

	public void addEdit(int index, List list) {
		canEdit.add(index, list);
	}

	public void removeEdit(int index) {
		canEdit.remove(index);
	}
}
