package com.talsatec.sbacct.frame.UI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * One-pixel line on the top, right and bottom edges only. Put on a combo box's arrow button, it
 * closes the border of the text field to its left, which has no right edge.
 */
public class ComboxLineBorder extends AbstractBorder {
	private static final long serialVersionUID = 1L;
	private final Color color;

	public ComboxLineBorder(Color color) {
		this.color = color;
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		Color old = g.getColor();
		g.setColor(color);
		g.drawLine(x, y, x + width - 1, y);
		g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
		g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
		g.setColor(old);
	}

	public Insets getBorderInsets(Component c, Insets insets) {
		insets.set(1, 0, 1, 1);
		return insets;
	}
}
