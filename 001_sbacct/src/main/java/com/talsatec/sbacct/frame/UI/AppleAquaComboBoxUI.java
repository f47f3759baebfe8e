/*
 * Customizes the Aqua combo box look for one given JComboBox. The constructor keeps the box,
 * styles its editor field and replaces the field's key handling, while the overridden factory
 * methods supply the arrow button and the popup when the look is installed. The editor field shows
 * text but can't be typed into, so its text changes only through selection. Arrow keys cycle the
 * selection with wraparound and copy the item text into the field, and Shift, Enter and Space
 * close the popup.
 */
package com.talsatec.sbacct.frame.UI;

import com.apple.laf.AquaComboBoxUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;

/**
 * combobox 用的UI，只针对mac系统
 */
public class AppleAquaComboBoxUI extends AquaComboBoxUI
{

    /**
     * Box passed to the constructor; it is separate from the inherited comboBox field, which
     * createPopup reads.
     */
    JComboBox combobox = null;

    public AppleAquaComboBoxUI(JComboBox jc)
    {
        this.combobox = jc;
        this.setMyUI();
        this.addEventFormac();
    }

    private void setMyUI()
    {
        JTextField textfiled = (JTextField) combobox.getEditor().getEditorComponent();
        // Making the box editable shows the text field, while the field itself refuses typing, so
        // the shown text is set only by code.
        combobox.setEditable(true);
        textfiled.setEditable(false);
        combobox.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)));
        // Gray line on top, left and bottom only; the right side is left open next to the arrow
        // button, whose border uses the same gray.
        textfiled.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 0, new Color(171, 171, 171)));
    }

    @Override
    protected JButton createArrowButton()
    {
        JButton button = super.createArrowButton();
        button.setBorder(new ComboxLineBorder(new Color(171, 171, 171)));
        button.setPreferredSize(new Dimension(15, 15));
        button.setName("ComboBox.arrowButton");
        return button;
    }

    @Override
    protected ComboPopup createPopup()
    {
        BasicComboPopup bcp = new BasicComboPopup(comboBox)
        {
            @Override
            public void show()
            {
                // Places the popup at offset (1, 20) from the box's top-left corner instead of its
                // default position.
                this.show(comboBox, 1, 20);
            }
        };
        bcp.getAccessibleContext().setAccessibleParent(comboBox);
        return bcp;
    }

    public void addEventFormac()
    {
        final JTextField textfiled = (JTextField) combobox.getEditor().getEditorComponent();
        KeyListener[] keys = textfiled.getKeyListeners();
        // Drops every key listener already on the field, so only the handler added below reacts to
        // keys.
        for (KeyListener k : keys)
        {
            textfiled.removeKeyListener(k);
        }
        textfiled.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent key)
            {
                // At the last index Down wraps to the first: with 3 items, index 2 goes to 0.
                if (key.getKeyCode() == KeyEvent.VK_DOWN && combobox.getItemCount() > 0)
                {
                    if (combobox.getSelectedIndex() == combobox.getItemCount() - 1)
                    {
                        combobox.setSelectedIndex(0);
                    } else
                    {
                        combobox.setSelectedIndex(combobox.getSelectedIndex() + 1);
                    }
                    textfiled.setText(combobox.getSelectedItem().toString());
                } else if (key.getKeyCode() == KeyEvent.VK_UP && combobox.getItemCount() > 0)
                {
                    // A selection of -1 (none) also wraps, so with 3 items Up from index 0 or -1
                    // selects index 2.
                    if (combobox.getSelectedIndex() <= 0)
                    {
                        combobox.setSelectedIndex(combobox.getItemCount() - 1);
                    } else
                    {
                        combobox.setSelectedIndex(combobox.getSelectedIndex() - 1);
                    }
                    textfiled.setText(combobox.getSelectedItem().toString());
                } else if (key.getKeyCode() == KeyEvent.VK_SHIFT || key.getKeyCode() == KeyEvent.VK_ENTER || key.getKeyCode() == KeyEvent.VK_SPACE)
                {
                    // These keys only hide the popup; the selection stays as it is.
                    combobox.setPopupVisible(false);
                }
            }
        });
    }

}
