/*
 * Builds a fixed-size dialog that tells the user the trial licence has expired, and stops the JVM
 * however the dialog is dismissed. The constructor sets the look and feel, the icon and the close
 * listener, then calls initComponents. Only after that does it wire Ok, because jButtonOk does not
 * exist until initComponents runs. Both exits call System.exit(0), so a caller that shows this
 * dialog never continues past it.
 */
package com.talsatec.sbacct.frame;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

/**
 * Shown by TermsOfUse instead of the terms when the licence check fails: tells the user the trial
 * period has expired. Ok, or closing the window, ends the program.
 */
public class Expiration extends javax.swing.JDialog {

	private JButton jButtonOk;
	private JLabel jLabelTitle;
	private JLabel jLabelMessage;
	private JLabel jLabelCisco;
	private JLabel jLabelSBA;
	private JPanel jPanel1;

	public Expiration(JFrame frame, String title, boolean model) {
		super(frame, title, model);
		// The look and feel is set globally in UIManager, so it also applies to components created
		// later elsewhere. If setting it fails, the error is only printed and the dialog is built
		// with whatever look and feel is current.
		String lookandFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(lookandFeel);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// The icon path is resolved relative to NewJFrame's package, not this class's.
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
				NewJFrame.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());
		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent we) {
				// Closing the window from its title bar ends the program too, with the same status
				// 0 as the Ok button.
				System.exit(0);
			}
		});
		initComponents();
		jButtonOk.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				dispose();
				System.exit(0);
			}
		});
		this.setResizable(false);
	}

	private void initComponents() {
		jPanel1 = new JPanel();
		jLabelTitle = new JLabel();
		jLabelMessage = new JLabel();
		jLabelCisco = new JLabel();
		jLabelSBA = new JLabel();
		jButtonOk = new JButton();

		jPanel1.setBackground(new java.awt.Color(255, 255, 255));
		jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 24));
		jLabelTitle.setText("Trial period expired");
		jLabelMessage.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jLabelMessage.setText("<html>The licence of the Smart Business Configurator for Collaboration<br>"
				+ "has expired. The program cannot be used any more and will now close.</html>");
		jLabelCisco.setIcon(UtilForImage.getCISCOForAboutIcon());
		jLabelSBA.setIcon(UtilForImage.getSBAForAboutIcon());
		jButtonOk.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonOk.setText("Ok");

		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		// Horizontally, the title takes 300 pixels and a stretchable gap of at least 60 pushes the
		// two logos, right-aligned in their own column, to the trailing edge. The message sits
		// below at its natural width, and the 67-pixel Ok button is aligned to the right.
		jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup().addContainerGap()
						.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(jPanel1Layout.createSequentialGroup()
										.addComponent(jLabelTitle, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 60, Short.MAX_VALUE)
										.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
												.addComponent(jLabelCisco).addComponent(jLabelSBA)))
								.addComponent(jLabelMessage)
								.addComponent(jButtonOk, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE))
						.addContainerGap()));
		// Vertically, the 45-pixel title and the stacked logos share the top band, followed by an
		// 18-pixel gap, the message, a 24-pixel gap and the Ok button.
		jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup().addContainerGap()
						.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(jLabelTitle, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
								.addGroup(jPanel1Layout.createSequentialGroup().addComponent(jLabelCisco)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabelSBA)))
						.addGap(18, 18, 18)
						.addComponent(jLabelMessage)
						.addGap(24, 24, 24)
						.addComponent(jButtonOk)
						.addContainerGap()));

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		// Always on top so the notice cannot be hidden behind other windows; pack then sizes the
		// dialog from the layout above, before the constructor fixes that size.
		setAlwaysOnTop(true);
		pack();
	}
}
