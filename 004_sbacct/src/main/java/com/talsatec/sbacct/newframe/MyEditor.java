package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.newframe.vo.UserInfoVO_New;
import com.talsatec.sbacct.newframe.vo.UserInformationVO_New;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;

/**
 * Combo box cell editor of the user table.
 * <ul>
 * <li>"JComboBox": a pick list of the given items (line CSS names, device profile templates).</li>
 * <li>"MyDynamicJComboBox": the line text label column. The list holds the six label formats of the
 * Apply box, built for the row being edited: Description(DirectoryNumber), Description UserID,
 * LastName FirstName, FirstName LastName, Description, UserID DirectoryNumber. The box is
 * editable, so any other label can be typed.</li>
 * </ul>
 * The cell's current value always stays in the list, so opening the editor never changes it.
 * The dynamic list reads description, user ID and directory number from the row (columns 2, 3
 * and 4, so a number typed into the table is used) and the names from the user with that ID.
 */
public class MyEditor extends DefaultCellEditor {
	private static final long serialVersionUID = 1L;
	private final String type;
	private final String[] items;
	private final UserInformationVO_New userInformationVO;
	private final JComboBox<String> comboBox;

	public MyEditor(String type, String[] items) {
		this(type, items, null);
	}

	public MyEditor(String type, UserInformationVO_New userInformationVO) {
		this(type, null, userInformationVO);
	}

	@SuppressWarnings("unchecked")
	private MyEditor(String type, String[] items, UserInformationVO_New userInformationVO) {
		super(new JComboBox<String>());
		this.type = type;
		this.items = items;
		this.userInformationVO = userInformationVO;
		this.comboBox = (JComboBox<String>) getComponent();
		comboBox.setEditable("MyDynamicJComboBox".equals(type));
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		DefaultComboBoxModel<String> model = new DefaultComboBoxModel<String>();
		List<String> choices = "MyDynamicJComboBox".equals(type) ? lineTextLabels(table, row) : new ArrayList<String>();
		if (items != null) {
			for (String item : items) {
				choices.add(item);
			}
		}
		String current = value == null ? "" : value.toString();
		if (!choices.contains(current)) {
			choices.add(0, current);
		}
		for (String choice : choices) {
			model.addElement(choice);
		}
		comboBox.setModel(model);
		return super.getTableCellEditorComponent(table, current, isSelected, row, column);
	}

	private List<String> lineTextLabels(JTable table, int row) {
		String description = cell(table, row, 2);
		String userId = cell(table, row, 3);
		String directoryNumber = cell(table, row, 4);
		String firstName = "";
		String lastName = "";
		if (userInformationVO != null && userInformationVO.getUserInfoVOList() != null) {
			for (UserInfoVO_New user : userInformationVO.getUserInfoVOList()) {
				if (userId.equals(user.getUserId())) {
					firstName = user.getFirstName() == null ? "" : user.getFirstName().trim();
					lastName = user.getLastName() == null ? "" : user.getLastName().trim();
					break;
				}
			}
		}
		List<String> labels = new ArrayList<String>();
		String[] formats = { description + "(" + directoryNumber + ")", join(description, userId), join(lastName, firstName),
				join(firstName, lastName), description, join(userId, directoryNumber) };
		for (String label : formats) {
			if (!label.isEmpty() && !"()".equals(label) && !labels.contains(label)) {
				labels.add(label);
			}
		}
		return labels;
	}

	private static String cell(JTable table, int row, int column) {
		Object value = table.getValueAt(row, column);
		return value == null ? "" : value.toString().trim();
	}

	private static String join(String first, String second) {
		return (first + " " + second).trim();
	}
}
