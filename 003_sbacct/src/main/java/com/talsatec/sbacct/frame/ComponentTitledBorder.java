/*
 * Draws a wrapped border with a component painted over its top edge as the title, and makes that
 * title respond to input even though it is not a child of the container. The constructor registers
 * the border as mouse, motion and focus listener on the container. paintBorder records the title's
 * rectangle in mRect, and the mouse handlers use that rectangle to forward events to the title
 * component, with x shifted into the title's own coordinates. Enter and exit events for the title
 * are built from mouse motion, and the title area is repainted whenever a forwarded event leaves
 * the component invalid.
 */
package com.talsatec.sbacct.frame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * Border that paints a component as its title and forwards mouse and focus
 * events of the container to that component.
 */
public class ComponentTitledBorder implements Border, MouseListener, MouseMotionListener, SwingConstants, FocusListener {
    private Component mComp;
    private JComponent mContainer;
    /**
     * mRect is set only by paintBorder, so it is null until the first paint; dispatchEvent ignores
     * events until then.
     */
    private Rectangle mRect;
    private Border mBorder;
    /**
     * offset is the title's left indent in pixels. It is added when painting and subtracted when
     * turning container points into title points.
     */
    private int offset = 5;
    private boolean mIsIn = false;
    /**
     * Together these two flags make each crossing of the title boundary send exactly one ENTERED
     * or one EXITED event, not one for every mouse move.
     */
    private boolean mCursorHasJustEntered = false;
    private boolean mCursorHasJustExited = true;

    public ComponentTitledBorder(Component iComp, JComponent iContainer, Border iBorder) {
        mComp = iComp;
        mContainer = iContainer;
        mBorder = iBorder;
        // The container is made focusable so it receives the focus events that forwardFocusEvent
        // passes on to the title.
        mContainer.setFocusable(true);

        iContainer.addMouseListener(this);
        iContainer.addMouseMotionListener(this);
        iContainer.addFocusListener(this);
    }

    @Override
    public boolean isBorderOpaque() {
        // Returning true tells Swing that this border paints every pixel of its area.
        return true;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        Insets b1 = mBorder.getBorderInsets(c);
        Insets b2 = getBorderInsets(c);
        // temp is half the gap between the title height and the inner border's top inset. For
        // example, with an inner top inset of 2 and a 20-pixel title, the top inset is 20 and temp
        // is (20 - 2) / 2 = 9. The inner border is then drawn from y + 9 with its height cut by 9,
        // so its top line runs through the middle of the title.
        final int temp = (b2.top - b1.top) / 2;

        mBorder.paintBorder(c, g, x, y + temp, width, height - temp);

        Dimension size = mComp.getPreferredSize();
        // The rectangle is rebuilt on every paint from the title's preferred size, so a change in
        // the title's size takes effect at the next repaint.
        mRect = new Rectangle(offset, 0, size.width, size.height);
        // SwingUtilities.paintComponent draws mComp into mRect on the container through a renderer
        // pane, so mComp does not need to be added to the container.
        SwingUtilities.paintComponent(g, mComp, (Container) c, mRect);
    }

    @Override
    public Insets getBorderInsets(Component c) {
        Dimension size = mComp.getPreferredSize();
        Insets insets = mBorder.getBorderInsets(c);
        // The top inset becomes at least the title's height, so the container's contents are laid
        // out below the title instead of under it.
        insets.top = Math.max(insets.top, size.height);
        return insets;
    }

    // ### populate mouse events to the component if it falls within the
    // bounds of the mComp (sub component title)
    private void dispatchEvent(MouseEvent iMe) {
        final Point lPoint = iMe.getPoint();
        // A point counts only if it lies inside the painted title. With a 60x20 title at offset 5,
        // for example, a click at (12, 8) is inside, and mComp receives it at (7, 8).
        if ((mRect != null) && mRect.contains(lPoint)) {
            lPoint.translate(-offset, 0);
            // Giving mComp the bounds of the painted area makes its own hit tests and size checks
            // match what is on screen.
            mComp.setBounds(mRect);
            mComp.dispatchEvent(new MouseEvent(mComp, iMe.getID(), iMe.getWhen(),
                    iMe.getModifiers(), lPoint.x, lPoint.y, iMe.getClickCount(),
                    iMe.isPopupTrigger(), iMe.getButton()));
            // If the event left the component invalid, for example after its state changed, the
            // title area is repainted so the change shows.
            if (!mComp.isValid()) {
                mContainer.repaint(mRect);
            }
        }
    }

    // ### Mouse Listener Methods
    public void mouseClicked(MouseEvent iMe) {
        dispatchEvent(iMe);
    }

    @Override
    public void mouseEntered(MouseEvent iMe) {
    }

    @Override
    public void mouseExited(MouseEvent iMe) {
        // An exit is sent only if the last move put the cursor inside the title. The flags are
        // reset so the next entry sends ENTERED again.
        if (mIsIn) {
            mIsIn = false;
            mCursorHasJustEntered = false;
            mCursorHasJustExited = true;
            final Point lPoint = iMe.getPoint();
            lPoint.translate(-offset, 0);
            mComp.dispatchEvent(new MouseEvent(mComp, MouseEvent.MOUSE_EXITED, iMe.getWhen(),
                    iMe.getModifiers(), lPoint.x, lPoint.y, iMe.getClickCount(),
                    iMe.isPopupTrigger(), iMe.getButton()));
            if (!mComp.isValid()) {
                mContainer.repaint(mRect);
            }
        }
    }

    public void mousePressed(MouseEvent iMe) {
        dispatchEvent(iMe);
    }

    public void mouseReleased(MouseEvent iMe) {
        dispatchEvent(iMe);
    }

    // ### Focus Listener Methods
    public void focusGained(FocusEvent iE) {
        forwardFocusEvent(iE);
    }

    public void focusLost(FocusEvent iE) {
        forwardFocusEvent(iE);
    }

    // ### forward any focus events to the mComp component
    private void forwardFocusEvent(FocusEvent iE) {
        // The focus event is recreated on mComp with the same id, the same temporary flag and the
        // same opposite component, so the title reacts as if it held the container's focus.
        mComp.dispatchEvent(new FocusEvent(mComp, iE.getID(), iE.isTemporary(), iE.getOppositeComponent()));
        if (!mComp.isValid()) {
            mContainer.repaint(mRect);
        }
    }

    // ### Mouse Motion Listener Methods
    public void mouseDragged(MouseEvent iE) {
        dispatchEvent(iE);
    }

    public void mouseMoved(MouseEvent iE) {
        Point p = iE.getPoint();

        // The test is made in container coordinates, before the point is shifted by offset.
        mIsIn = mRect.contains(p);
        p.translate(-offset, 0);
        if (mIsIn) {
            mCursorHasJustExited = false;
            if (!mCursorHasJustEntered) {
                mCursorHasJustEntered = true;
                mComp.dispatchEvent(new MouseEvent(mComp, MouseEvent.MOUSE_ENTERED, iE.getWhen(),
                        iE.getModifiers(), p.x, p.y, iE.getClickCount(),
                        iE.isPopupTrigger()));
                if (!mComp.isValid()) {
                    mContainer.repaint(mRect);
                }
            }
        } else {
            mCursorHasJustEntered = false;
            if (!mCursorHasJustExited) {
                mCursorHasJustExited = true;
                mComp.dispatchEvent(new MouseEvent(mComp, MouseEvent.MOUSE_EXITED, iE.getWhen(),
                        iE.getModifiers(), p.x, p.y, iE.getClickCount(),
                        iE.isPopupTrigger()));
                if (!mComp.isValid()) {
                    mContainer.repaint(mRect);
                }
            }
        }
        // After the enter or exit handling, the move itself is forwarded, but only when it falls
        // inside the title.
        dispatchEvent(iE);
    }
}
