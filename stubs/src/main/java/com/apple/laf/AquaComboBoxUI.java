/*
 * Stand-in for the macOS JDK's com.apple.laf.AquaComboBoxUI, which no Linux JDK holds.
 * Only what frame.UI.AppleAquaComboBoxUI uses: a BasicComboBoxUI with its comboBox field,
 * createArrowButton() and createPopup(). Compile-time only; never inside the program's jar.
 */
package com.apple.laf;

import javax.swing.plaf.basic.BasicComboBoxUI;

public class AquaComboBoxUI extends BasicComboBoxUI {
}
