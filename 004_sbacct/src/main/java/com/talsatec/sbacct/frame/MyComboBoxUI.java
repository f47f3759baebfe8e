package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.frame.UI.ComboxLineBorder;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;

/**
 * Flat combo box look used on Windows: a grey-edged arrow button showing the
 * UtilForImage.getComboboxdown picture. The two-size createUI gives a drop-down list of its own
 * width and height, for lists whose entries are wider than the box.
 */
public class MyComboBoxUI extends BasicComboBoxUI {
	private final int popupWidth;
	private final int popupHeight;

	public MyComboBoxUI(int popupWidth, int popupHeight) {
		this.popupWidth = popupWidth;
		this.popupHeight = popupHeight;
	}

	public static ComponentUI createUI(JComponent c) {
		return new MyComboBoxUI(0, 0);
	}

	/** popupWidth widens the list beyond the box; popupHeight, when above 0, sets its height. */
	public static ComponentUI createUI(JComponent c, int popupWidth, int popupHeight) {
		return new MyComboBoxUI(popupWidth, popupHeight);
	}

	protected JButton createArrowButton() {
		JButton button = new JButton(UtilForImage.getComboboxdown());
		button.setBorder(new ComboxLineBorder(new Color(171, 171, 171)));
		button.setBackground(Color.white);
		button.setFocusable(false);
		button.setName("ComboBox.arrowButton");
		return button;
	}

	protected ComboPopup createPopup() {
		return new BasicComboPopup(comboBox) {
			private static final long serialVersionUID = 1L;

			protected Rectangle computePopupBounds(int px, int py, int pw, int ph) {
				return super.computePopupBounds(px, py, Math.max(pw, popupWidth), popupHeight > 0 ? popupHeight : ph);
			}
		};
	}
}
