package com.talsatec.sbacct.frame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Undecorated "please wait" box shown while a long Unified CM read or configuration runs. The
 * worker updates its text with setSearchNum or setSearchNum2 and closes it with mydispose; the
 * worker also stops early once the box is no longer visible (for example when its owner closes).
 * Started as a Runnable on a thread of its own, it shows itself if it is not showing yet; with a
 * modal box that thread then waits until the box is closed.
 */
public class WaitMessage extends JDialog implements Runnable {
	private static final long serialVersionUID = 1L;
	private volatile boolean closed = false;

	/**
	 * message is the first text shown, usually HTML. The size is fixed, so callers can centre the
	 * box with getWidth and getHeight right after construction.
	 */
	public WaitMessage(Window owner, String title, boolean modal, String message) {
		super(owner, title, modal ? DEFAULT_MODALITY_TYPE : ModalityType.MODELESS);
		setUndecorated(true);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		initComponents();
		jLabelMessage.setText(message);
	}

	private void initComponents() {
		jLabelMessage = new JLabel();
		jLabelMessage.setOpaque(true);
		jLabelMessage.setBackground(new Color(22, 106, 135));
		jLabelMessage.setForeground(Color.white);
		jLabelMessage.setFont(new Font("Microsoft Sans Serif", 1, 14));
		jLabelMessage.setHorizontalAlignment(SwingConstants.CENTER);
		jLabelMessage.setBorder(BorderFactory.createEmptyBorder(10, 20, 10, 20));
		jLabelMessage.setPreferredSize(new Dimension(400, 80));
		getContentPane().add(jLabelMessage);
		pack();
	}

	/**
	 * Shows progress as "done/total". text is the message; its "NUM" is replaced by the count, and
	 * a text without "NUM" gets the count appended.
	 */
	public void setSearchNum(int total, int done, String text) {
		String count = done + "/" + total;
		setSearchNum2(text.contains("NUM") ? text.replace("NUM", count) : text + count);
	}

	/** Replaces the whole message. */
	public void setSearchNum2(final String text) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				jLabelMessage.setText(text);
			}
		});
	}

	public void run() {
		Runnable show = new Runnable() {
			public void run() {
				if (!closed && !isVisible()) {
					setVisible(true);
				}
			}
		};
		if (EventQueue.isDispatchThread()) {
			show.run();
			return;
		}
		try {
			EventQueue.invokeAndWait(show);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		}
	}

	/** Closes the box for good; a later run() does not show it again. */
	public void mydispose() {
		dispose();
	}

	public void dispose() {
		closed = true;
		super.dispose();
	}

	private JLabel jLabelMessage;
}
