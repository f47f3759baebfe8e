package com.talsatec.sbacct.frame;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.UIManager;

/**
 * Modal "please wait" window of the wizard pages while the LDAP information is being read or
 * checked: it runs the given task on its own thread and closes itself when the task has ended.
 */
public class WaitForLDAPInformationFinished extends JDialog {

	private final Runnable task;

	public WaitForLDAPInformationFinished(JDialog parent, String title, boolean model, Runnable task) {
		super(parent, title, model);
		this.task = task;
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
				NewJFrame.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
		setIconImage(img.getImage());
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setResizable(false);

		JPanel jPanel1 = new JPanel();
		JLabel jLabelMessage = new JLabel("Please wait while the LDAP information is being checked...");
		JProgressBar jProgressBar = new JProgressBar();
		jPanel1.setBackground(new Color(255, 255, 255));
		jLabelMessage.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jProgressBar.setIndeterminate(true);
		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setAutoCreateGaps(true);
		jPanel1Layout.setAutoCreateContainerGaps(true);
		jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup()
				.addComponent(jLabelMessage).addComponent(jProgressBar, 380, 380, 380));
		jPanel1Layout.setVerticalGroup(jPanel1Layout.createSequentialGroup()
				.addComponent(jLabelMessage).addComponent(jProgressBar));
		getContentPane().add(jPanel1);
		pack();
	}

	/**
	 * Starts the task before the window is shown; the window closes when the task ends.
	 */
	@Override
	public void setVisible(boolean visible) {
		if (visible) {
			new Thread(new Runnable() {
				public void run() {
					try {
						task.run();
					} finally {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								dispose();
							}
						});
					}
				}
			}, "WaitForLDAPInformationFinished").start();
		}
		super.setVisible(visible);
	}
}
