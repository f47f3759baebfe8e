/*
 * Builds a fixed-size About dialog: the constructor sets the system look and feel and the window
 * icon, then initComponents creates the labels and the Ok button and lays them out. Text sits in a
 * left column, and the two logos and the button sit in a right one. The feedback label is a
 * URLLabel, so a click on it opens the mail client, and both the Ok button and the close box only
 * dispose the dialog.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.URLLabel;
import com.talsatec.sbacct.frame.UtilForImage;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

/**
 * About dialog of the new main window: the program name, the Unified CM version the program
 * works with (Global.version, replaced by the version read at the last connection) and the
 * feedback address.
 */
public class About_New extends JDialog {

	private JPanel jPanel1;
	private JLabel jLabelName;
	private JLabel jLabelVersion;
	private JLabel jLabelCisco;
	private JLabel jLabelSBA;
	private JLabel jLabelComment;
	private JLabel jLabelEmail;
	private JButton jButtonOk;

	/**
	 * frame is the owner and model the modality flag passed to JDialog.
	 */
	public About_New(JFrame frame, String title, boolean model, Object obj) {
		super(frame, title, model);
		// The look and feel is global, so this also changes it for windows created later; a
		// failure is only printed.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The icon is loaded from image/cisco.png next to the NewJFrame_New class and scaled to
		// 1000 by 1000 before it is set.
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
				NewJFrame_New.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		initComponents();
		setResizable(false);
	}

	private void initComponents() {
		jPanel1 = new JPanel();
		jLabelName = new JLabel();
		jLabelVersion = new JLabel();
		jLabelCisco = new JLabel();
		jLabelSBA = new JLabel();
		jLabelComment = new JLabel();
		// URLLabel keeps the mailto address for clicks; the text given here is replaced by the
		// setText call further down, which changes only what is shown.
		jLabelEmail = new URLLabel("mailto:feedback%40support.example?subject=Cisco%20CUCC%20Feedback", "Email");
		jButtonOk = new JButton();

		jPanel1.setBackground(new Color(255, 255, 255));
		jLabelName.setFont(new Font("Microsoft Sans Serif", 1, 14));
		jLabelName.setText("Unified Configurator for Collaboration");
		jLabelVersion.setFont(new Font("Microsoft Sans Serif", 0, 12));
		// Global.version is read once, when the dialog is built, so an open dialog does not follow
		// later changes.
		jLabelVersion.setText("Unified CM version: " + Global.version);
		jLabelCisco.setIcon(UtilForImage.getCISCOForAboutIcon());
		jLabelSBA.setIcon(UtilForImage.getSBAForAboutIcon());
		jLabelComment.setFont(new Font("Microsoft Sans Serif", 0, 12));
		jLabelComment.setText("If you would like to comment on this tool,please email");
		// URLLabel overrides setFont, so this font is drawn underlined.
		jLabelEmail.setFont(new Font("Microsoft Sans Serif", 0, 12));
		jLabelEmail.setText("feedback@support.example");
		jButtonOk.setFont(new Font("Microsoft Sans Serif", 0, 12));
		jButtonOk.setText("Ok");
		jButtonOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				dispose();
			}
		});

		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		// Left column of text, with the name held at 320 pixels, then a gap of at least 40 that
		// takes any extra width, then the logos and a 67-pixel Ok button aligned to the right
		// edge.
		jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup().addContainerGap()
						.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(jLabelName, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE)
								.addComponent(jLabelVersion)
								.addComponent(jLabelComment)
								.addComponent(jLabelEmail))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 40, Short.MAX_VALUE)
						.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
								.addComponent(jLabelCisco).addComponent(jLabelSBA)
								.addComponent(jButtonOk, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE))
						.addContainerGap()));
		// Name and version stand beside the two logos, then a 30-pixel gap follows; the comment
		// and email lines are bottom-aligned with the Ok button.
		jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup().addContainerGap()
						.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(jPanel1Layout.createSequentialGroup().addComponent(jLabelName)
										.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jLabelVersion))
								.addGroup(jPanel1Layout.createSequentialGroup().addComponent(jLabelCisco)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabelSBA)))
						.addGap(30, 30, 30)
						.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
								.addGroup(jPanel1Layout.createSequentialGroup().addComponent(jLabelComment)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabelEmail))
								.addComponent(jButtonOk))
						.addContainerGap()));

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		// Sizes the dialog to the layout once; with setResizable(false) in the constructor, that
		// size stays.
		pack();
	}
}
