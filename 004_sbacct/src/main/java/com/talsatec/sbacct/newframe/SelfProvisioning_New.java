/*
 * Runs one modal step of a setup wizard in which the user switches Self-Provisioning on or off,
 * enters a CTI route point device name and directory number, and picks an authentication mode, an
 * allow option and an authentication code. The constructor builds the fixed-position layout in
 * initComponents, wires listeners in addEvent, then fills the widgets from a
 * SelfProvisioningVO_New if one is given. Focusing or hovering over an input rewrites the help
 * area below it. Back and Next snapshot the widgets into a new VO through
 * getCurrSelfProvisioningVO_New and record it in FlowRecode. Next validates first and opens
 * SummaryInformation_New; Back reopens VoiceMessaging_New with the voice-messaging VO stored in
 * FlowRecode.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.ComponentTitledBorder;
import com.talsatec.sbacct.frame.MyDocument;
import com.talsatec.sbacct.newframe.vo.SelfProvisioningVO_New;
import com.talsatec.sbacct.newframe.vo.VoiceMessagingVO_New;
import com.talsatec.sbacct.server.FlowRecode;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Widget state follows one convention throughout: an enabled control gets a white (255,255,255)
 * background and a disabled one a gray (220,220,220) background, so every enable or disable step
 * sets both together.
 */
public class SelfProvisioning_New extends javax.swing.JDialog {
	private javax.swing.JTextField JTextFieldAuthenticationCode;
	private javax.swing.JTextField JTextFieldRouteDeviceName;
	private javax.swing.JTextField JTextFieldRouteDirectoryNumber;
	private javax.swing.ButtonGroup buttonGroup1;
	private javax.swing.JButton jButtonBack;
	private javax.swing.JButton jButtonCancel;
	private javax.swing.JButton jButtonNext;
	private javax.swing.JComboBox jComboBoxAuthenticationMode;
	private javax.swing.JLabel jLabelAuthenticationCode;
	private javax.swing.JLabel jLabelAuthenticationMode;
	private javax.swing.JLabel jLabelCSH;
	private javax.swing.JLabel jLabelRouteDeviceName;
	private javax.swing.JLabel jLabelRouteDirectoryNumber;
	private javax.swing.JLabel jLabelTitle;
	private javax.swing.JLabel jLabelTop;
	private javax.swing.JLabel jLabelTopContent;
	private javax.swing.JPanel jPanelContent;
	private javax.swing.JPanel jPanelRoutePoint;
	private javax.swing.JPanel jPanelSelfProvisioning;
	private javax.swing.JPanel jPanelSetSelfProvisioning;
	private javax.swing.JPanel jPanelTitle;
	private javax.swing.JRadioButton jRadioButtonUserOnly;
	private javax.swing.JRadioButton jRadioButtonUsers;
	private javax.swing.JScrollPane jScrollPaneCSH;
	private javax.swing.JTextArea jTextAreaCSHdetail;

	/**
	 * Listeners are attached before the saved VO is applied, so selecting items while restoring
	 * fires the same handlers a user click would. Restoring only happens here; a VO supplied later
	 * does not reach the widgets.
	 */
	public SelfProvisioning_New(javax.swing.JFrame parent, String title, boolean model, SelfProvisioningVO_New selfProvisioningVO_New) {
		super(parent, title, model);
		// Field initializers run after super(...) returns, so the title field holds "" until this
		// line stores the caller's title. The overridden getTitle returns this field, and both
		// wizard buttons pass it on to the next dialog.
		this.title = title;
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			// A failed look-and-feel switch is only printed, and the dialog continues with the
			// current look and feel.
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame_New.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000, java.awt.Image.SCALE_DEFAULT));
		setIconImage(img.getImage());
		// With DO_NOTHING_ON_CLOSE the window stays open unless the listener below disposes it
		// after the user confirms.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowClosing(java.awt.event.WindowEvent we) {
				int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to close this window?", "Do you really want to close?",
						JOptionPane.YES_NO_OPTION);
				if (flag == JOptionPane.YES_OPTION) {
					// Only a Yes answer closes the dialog; it then shows the main frame again if
					// one exists.
					dispose();
					if (NewJFrame_New.jframe != null) {
						NewJFrame_New.jframe.setVisible(true);
					}
				}
			}
		});
		// 禁止放大按钮
		this.setResizable(false);

		initComponents();
		addEvent();

		// Stored after initComponents and addEvent because the restore below reads it once all
		// widgets and listeners exist.
		this.selfProvisioningVO_New = selfProvisioningVO_New;

		MyDocument filedDoc = null;
		filedDoc = new MyDocument();

		filedDoc.setCharLimit("[0-9]");
		filedDoc.errorBeep(true);

		// Restoring happens only when the VO says Self-Provisioning was on. A null VO, or one
		// saved with the checkbox off, takes the else branch and gets the disabled default state.
		if (this.selfProvisioningVO_New != null && this.selfProvisioningVO_New.isCheckBox_Content()) {
			// setSelected does not fire an ActionEvent, so checkBoxActionPerformed does not run
			// here. The fields keep the enabled state they were created with.
			checkBox_Content.setSelected(this.selfProvisioningVO_New.isCheckBox_Content());

			JTextFieldRouteDeviceName.setText(this.selfProvisioningVO_New.getCtiDeviceName());
			JTextFieldRouteDirectoryNumber.setText(this.selfProvisioningVO_New.getCtiDirectoryNumber());
			if (this.selfProvisioningVO_New.getSelectAuthenticationMode() != null) {
				// If the saved mode differs from the current selection, this fires
				// jComboBoxAuthenticationModeItemStateChanged, which clears the authentication
				// code. The branches below therefore run afterwards and put the saved code back.
				jComboBoxAuthenticationMode.setSelectedItem(this.selfProvisioningVO_New.getSelectAuthenticationMode());
			}

			if ("Require Authentication".equals(this.selfProvisioningVO_New.getSelectAuthenticationMode())) {
				jRadioButtonUserOnly.setEnabled(true);
				jRadioButtonUserOnly.setBackground(new java.awt.Color(255, 255, 255));
				jRadioButtonUserOnly.setEnabled(true);
				jRadioButtonUserOnly.setSelected(true);

				jRadioButtonUsers.setEnabled(true);
				jRadioButtonUsers.setBackground(new java.awt.Color(255, 255, 255));
				jRadioButtonUsers.setEnabled(true);

				// The saved allow value is one of the strings written by
				// getCurrSelfProvisioningVO_New. "UserOnly" leaves the code field disabled and
				// empty; "Users" enables it and restores the saved code.
				if ("UserOnly".equals(this.selfProvisioningVO_New.getSelectRadioAllow())) {
					jRadioButtonUserOnly.setSelected(true);
					jLabelAuthenticationCode.setEnabled(false);
					jLabelAuthenticationCode.setBackground(new java.awt.Color(220, 220, 220));
					JTextFieldAuthenticationCode.setEnabled(false);
					JTextFieldAuthenticationCode.setText(null);
					JTextFieldAuthenticationCode.setBackground(new java.awt.Color(220, 220, 220));
				} else if ("Users".equals(this.selfProvisioningVO_New.getSelectRadioAllow())) {
					jRadioButtonUsers.setSelected(true);
					jLabelAuthenticationCode.setEnabled(true);
					jLabelAuthenticationCode.setBackground(new java.awt.Color(255, 255, 255));
					JTextFieldAuthenticationCode.setEnabled(true);
					JTextFieldAuthenticationCode.setText(this.selfProvisioningVO_New.getAuthenticationCode());
					JTextFieldAuthenticationCode.setBackground(new java.awt.Color(255, 255, 255));
				}

			} else if ("No Authentication Required".equals(this.selfProvisioningVO_New.getSelectAuthenticationMode())) {

				// Under "No Authentication Required" both radios are grayed out, but UserOnly is
				// still selected. A later snapshot therefore records "UserOnly" for this mode.
				jRadioButtonUserOnly.setEnabled(false);
				jRadioButtonUserOnly.setBackground(new java.awt.Color(220, 220, 220));
				jRadioButtonUserOnly.setSelected(true);

				jRadioButtonUsers.setEnabled(false);
				jRadioButtonUsers.setBackground(new java.awt.Color(220, 220, 220));

				jLabelAuthenticationCode.setEnabled(false);
				jLabelAuthenticationCode.setBackground(new java.awt.Color(220, 220, 220));
				JTextFieldAuthenticationCode.setEnabled(false);
				JTextFieldAuthenticationCode.setBackground(new java.awt.Color(220, 220, 220));
			}

		} else {
			// Greys out every input and resets the choices to their defaults.
			unCheckBox_ContentAction();

		}

	}

	/**
	 * Runs when the checkbox is ticked. It enables the route point and mode inputs but clears both
	 * route fields and resets the mode to "Require Authentication" with UserOnly selected, so text
	 * typed before the checkbox was unticked is not kept. The code field stays disabled until
	 * "Users" is chosen.
	 */
	public void checkBox_ContentAction() {
		jLabelRouteDeviceName.setBackground(new java.awt.Color(255, 255, 255));
		jLabelRouteDeviceName.setEnabled(true);
		JTextFieldRouteDeviceName.setEnabled(true);
		JTextFieldRouteDeviceName.setBackground(new java.awt.Color(255, 255, 255));
		JTextFieldRouteDeviceName.setText(null);

		jLabelRouteDirectoryNumber.setBackground(new java.awt.Color(255, 255, 255));
		jLabelRouteDirectoryNumber.setEnabled(true);
		JTextFieldRouteDirectoryNumber.setEnabled(true);
		JTextFieldRouteDirectoryNumber.setBackground(new java.awt.Color(255, 255, 255));
		JTextFieldRouteDirectoryNumber.setText(null);

		jLabelAuthenticationMode.setBackground(new java.awt.Color(255, 255, 255));
		jLabelAuthenticationMode.setEnabled(true);
		jComboBoxAuthenticationMode.setEnabled(true);
		jComboBoxAuthenticationMode.setBackground(new java.awt.Color(255, 255, 255));

		// If the mode was "No Authentication Required", this selection fires the item listener,
		// which applies the same radio and code-field state that the following lines set.
		jComboBoxAuthenticationMode.setSelectedItem("Require Authentication");

		jRadioButtonUserOnly.setEnabled(true);
		jRadioButtonUserOnly.setBackground(new java.awt.Color(255, 255, 255));
		jRadioButtonUserOnly.setSelected(true);

		jRadioButtonUsers.setEnabled(true);
		jRadioButtonUsers.setBackground(new java.awt.Color(255, 255, 255));

		jLabelAuthenticationCode.setEnabled(false);
		jLabelAuthenticationCode.setBackground(new java.awt.Color(220, 220, 220));
		JTextFieldAuthenticationCode.setEnabled(false);
		JTextFieldAuthenticationCode.setText(null);
		JTextFieldAuthenticationCode.setBackground(new java.awt.Color(220, 220, 220));

	}

	/**
	 * Mirror of checkBox_ContentAction with every control disabled. It resets the same defaults so
	 * the next tick starts from a known state. It also runs from the constructor when nothing is
	 * restored.
	 */
	public void unCheckBox_ContentAction() {
		jLabelRouteDeviceName.setBackground(new java.awt.Color(220, 220, 220));
		jLabelRouteDeviceName.setEnabled(false);
		JTextFieldRouteDeviceName.setEnabled(false);
		JTextFieldRouteDeviceName.setBackground(new java.awt.Color(220, 220, 220));
		JTextFieldRouteDeviceName.setText(null);

		jLabelRouteDirectoryNumber.setBackground(new java.awt.Color(220, 220, 220));
		jLabelRouteDirectoryNumber.setEnabled(false);
		JTextFieldRouteDirectoryNumber.setEnabled(false);
		JTextFieldRouteDirectoryNumber.setBackground(new java.awt.Color(220, 220, 220));
		JTextFieldRouteDirectoryNumber.setText(null);

		jLabelAuthenticationMode.setBackground(new java.awt.Color(220, 220, 220));
		jLabelAuthenticationMode.setEnabled(false);
		jComboBoxAuthenticationMode.setEnabled(false);
		jComboBoxAuthenticationMode.setBackground(new java.awt.Color(220, 220, 220));

		// Resets the mode even while the combo is disabled, so a later tick of the checkbox never
		// shows an old "No Authentication Required" choice.
		jComboBoxAuthenticationMode.setSelectedItem("Require Authentication");

		jRadioButtonUserOnly.setEnabled(false);
		jRadioButtonUserOnly.setBackground(new java.awt.Color(220, 220, 220));
		jRadioButtonUserOnly.setSelected(true);

		jRadioButtonUsers.setEnabled(false);
		jRadioButtonUsers.setBackground(new java.awt.Color(220, 220, 220));

		jLabelAuthenticationCode.setEnabled(false);
		jLabelAuthenticationCode.setBackground(new java.awt.Color(220, 220, 220));
		JTextFieldAuthenticationCode.setEnabled(false);
		JTextFieldAuthenticationCode.setText(null);
		JTextFieldAuthenticationCode.setBackground(new java.awt.Color(220, 220, 220));

	}

	/**
	 * Lays out the whole dialog. jPanelContent and its inner panels use null layouts, so every
	 * child is placed by setBounds in pixels relative to its parent. Moving one control means
	 * adjusting its neighbours by hand.
	 */
	private void initComponents() {
		buttonGroup1 = new javax.swing.ButtonGroup();
		jPanelContent = new javax.swing.JPanel();
		jPanelTitle = new javax.swing.JPanel();
		jLabelTitle = new javax.swing.JLabel();
		jButtonCancel = new javax.swing.JButton();
		jButtonBack = new javax.swing.JButton();
		jButtonNext = new javax.swing.JButton();
		jScrollPaneCSH = new javax.swing.JScrollPane();
		jTextAreaCSHdetail = new javax.swing.JTextArea();
		jLabelCSH = new javax.swing.JLabel();
		jLabelTop = new javax.swing.JLabel();
		jLabelTopContent = new javax.swing.JLabel();
		jPanelSetSelfProvisioning = new javax.swing.JPanel();
		jPanelRoutePoint = new javax.swing.JPanel();
		jLabelRouteDeviceName = new javax.swing.JLabel();
		JTextFieldRouteDeviceName = new javax.swing.JTextField();
		JTextFieldRouteDirectoryNumber = new javax.swing.JTextField();
		jLabelRouteDirectoryNumber = new javax.swing.JLabel();
		jPanelSelfProvisioning = new javax.swing.JPanel();
		jLabelAuthenticationMode = new javax.swing.JLabel();
		jLabelAuthenticationCode = new javax.swing.JLabel();
		JTextFieldAuthenticationCode = new javax.swing.JTextField();
		jComboBoxAuthenticationMode = new javax.swing.JComboBox<>();
		jRadioButtonUserOnly = new javax.swing.JRadioButton();
		jRadioButtonUsers = new javax.swing.JRadioButton();

		// Off Windows the dialog gets an explicit preferred size, and several controls below get a
		// few extra pixels of width.
		if (!com.talsatec.sbacct.utils.SystemUtil.isWindowSys()) {
			setPreferredSize(new java.awt.Dimension(880, 572));
		}
		getContentPane().setLayout(new java.awt.GridBagLayout());


		jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
		jPanelContent.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
		jPanelContent.setPreferredSize(new java.awt.Dimension(880, 550));
		// A null layout means pack() sizes the dialog from this panel's preferred size of 880 by
		// 550, not from its children.
		jPanelContent.setLayout(null);

		jPanelTitle.setBackground(new java.awt.Color(255, 255, 255));
		jPanelTitle.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
		jPanelTitle.setPreferredSize(new java.awt.Dimension(880, 40));
		jPanelTitle.setLayout(new java.awt.GridBagLayout());

		jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
		jLabelTitle.setText("Define Unified Communications Server");
		jPanelTitle.add(jLabelTitle, new java.awt.GridBagConstraints());

		jPanelContent.add(jPanelTitle);
		jPanelTitle.setBounds(0, 0, 880, 40);

		jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
		jButtonCancel.setText("Cancel");
		jPanelContent.add(jButtonCancel);
		// The three buttons are 90 wide and spaced 100 apart at x 580, 680 and 780, so the last
		// one ends at 870, 10 pixels inside the 880-wide panel.
		jButtonCancel.setBounds(580, 512, 90, 30);

		jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
		jButtonBack.setText("< Back");
		jPanelContent.add(jButtonBack);
		jButtonBack.setBounds(680, 512, 90, 30);

		jButtonNext.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
		jButtonNext.setText("Next >");
		jPanelContent.add(jButtonNext);
		jButtonNext.setBounds(780, 512, 90, 30);

		jTextAreaCSHdetail.setBackground(new java.awt.Color(240, 240, 240));
		jTextAreaCSHdetail.setColumns(20);
		jTextAreaCSHdetail.setEditable(false);
		jTextAreaCSHdetail.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaCSHdetail.setRows(3);
		jTextAreaCSHdetail.setText("Configure Self-Provisioning parameters");
		jTextAreaCSHdetail.setAutoscrolls(false);
		// The help area is read-only and disabled; only the listener methods change its text.
		jTextAreaCSHdetail.setEnabled(false);
		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

		jPanelContent.add(jScrollPaneCSH);
		jScrollPaneCSH.setBounds(10, 445, 860, 60);

		jLabelCSH.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
		jLabelCSH.setText("Context Sensitive Help");
		jPanelContent.add(jLabelCSH);
		jLabelCSH.setBounds(10, 420, 150, 20);

		jLabelTop.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 18)); // NOI18N
		jLabelTop.setText("Self-Provisioning");
		jPanelContent.add(jLabelTop);
		jLabelTop.setBounds(10, 50, 350, 20);

		jLabelTopContent.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
		jLabelTopContent.setText("This wizard will guid you set Self-Provisioning parameter");
		jPanelContent.add(jLabelTopContent);
		jLabelTopContent.setBounds(10, 80, 740, 20);

		jPanelSetSelfProvisioning.setBackground(new java.awt.Color(255, 255, 255));
		jPanelSetSelfProvisioning.setLayout(null);

		jPanelRoutePoint.setBackground(new java.awt.Color(255, 255, 255));
		jPanelRoutePoint.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "CTI Route Point Configuration",
				javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
				new java.awt.Font("Microsoft Sans Serif", 0, 14))); // NOI18N
		jPanelRoutePoint.setLayout(null);

		jLabelRouteDeviceName.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jLabelRouteDeviceName.setText("Device Name:");
		jPanelRoutePoint.add(jLabelRouteDeviceName);
		jLabelRouteDeviceName.setBounds(15, 25, 90, 20);

		JTextFieldRouteDeviceName.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
		jPanelRoutePoint.add(JTextFieldRouteDeviceName);
		JTextFieldRouteDeviceName.setBounds(110, 25, 130, 24);

		JTextFieldRouteDirectoryNumber.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
		jPanelRoutePoint.add(JTextFieldRouteDirectoryNumber);
		JTextFieldRouteDirectoryNumber.setBounds(365, 25, 110, 24);

		jLabelRouteDirectoryNumber.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jLabelRouteDirectoryNumber.setText("Directory Number:");
		jPanelRoutePoint.add(jLabelRouteDirectoryNumber);
		jLabelRouteDirectoryNumber.setBounds(250, 25, 110, 24);

		jPanelSetSelfProvisioning.add(jPanelRoutePoint);
		jPanelRoutePoint.setBounds(10, 40, 830, 60);

		jPanelSelfProvisioning.setBackground(new java.awt.Color(255, 255, 255));
		jPanelSelfProvisioning.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Self-Provisioning",
				javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
				new java.awt.Font("Microsoft Sans Serif", 0, 14))); // NOI18N
		jPanelSelfProvisioning.setLayout(null);

		jLabelAuthenticationMode.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
		jLabelAuthenticationMode.setText("Authentication Mode:");
		jPanelSelfProvisioning.add(jLabelAuthenticationMode);
		jLabelAuthenticationMode.setBounds(15, 23, 140, 20);

		jLabelAuthenticationCode.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
		jLabelAuthenticationCode.setText("Authentication Code:");
		jPanelSelfProvisioning.add(jLabelAuthenticationCode);
		jLabelAuthenticationCode.setBounds(15, 53, 140, 20);

		JTextFieldAuthenticationCode.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
		jPanelSelfProvisioning.add(JTextFieldAuthenticationCode);
		JTextFieldAuthenticationCode.setBounds(160, 53, 200, 20);

		jComboBoxAuthenticationMode.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
		// The two strings here are the exact values compared in the constructor, the item listener
		// and getCurrSelfProvisioningVO_New. Renaming one here means renaming it in all those
		// places.
		jComboBoxAuthenticationMode.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Require Authentication", "No Authentication Required" }));
		jPanelSelfProvisioning.add(jComboBoxAuthenticationMode);

		if(!com.talsatec.sbacct.utils.SystemUtil.isWindowSys()){
			jComboBoxAuthenticationMode.setBounds(160, 23, 228, 20);
		}else{
			jComboBoxAuthenticationMode.setBounds(160, 23, 200, 20);
		}

		jRadioButtonUserOnly.setBackground(new java.awt.Color(255, 255, 255));
		// Both radios share buttonGroup1, so selecting one deselects the other. UserOnly starts
		// selected, which keeps one of the two selected from the start.
		buttonGroup1.add(jRadioButtonUserOnly);
		jRadioButtonUserOnly.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
		jRadioButtonUserOnly.setSelected(true);
		jRadioButtonUserOnly.setText("Allow for users only");
		jPanelSelfProvisioning.add(jRadioButtonUserOnly);

		if(!com.talsatec.sbacct.utils.SystemUtil.isWindowSys()){
			jRadioButtonUserOnly.setBounds(380, 50, 155, 20);
		}else{
			jRadioButtonUserOnly.setBounds(380, 50, 150, 20);
		}



		jRadioButtonUsers.setBackground(new java.awt.Color(255, 255, 255));
		buttonGroup1.add(jRadioButtonUsers);
		jRadioButtonUsers.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
		jRadioButtonUsers.setText("Allow  for users (and administrators) ");
		jPanelSelfProvisioning.add(jRadioButtonUsers);
		if(!com.talsatec.sbacct.utils.SystemUtil.isWindowSys()){
			jRadioButtonUsers.setBounds(550, 50, 265, 20);
		}else{
			jRadioButtonUsers.setBounds(550, 50, 260, 20);
		}

		jPanelSetSelfProvisioning.add(jPanelSelfProvisioning);
		jPanelSelfProvisioning.setBounds(10, 110, 830, 85);

		jPanelContent.add(jPanelSetSelfProvisioning);
		// The inner panel starts at y 110 and is 310 high, so it ends at 420, where the "Context
		// Sensitive Help" label begins.
		jPanelSetSelfProvisioning.setBounds(10, 110, 860, 310);

		java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
		gridBagConstraints.gridheight = java.awt.GridBagConstraints.REMAINDER;
		getContentPane().add(jPanelContent, gridBagConstraints);

		getAccessibleContext().setAccessibleParent(null);
		// The border is built from checkBox_Content and the panel it frames. That works here
		// because checkBox_Content is created by its field initializer, which has already run when
		// the constructor calls this method.
		jPanelSetSelfProvisioning.setBorder(new ComponentTitledBorder(checkBox_Content, jPanelSetSelfProvisioning, BorderFactory.createEtchedBorder()));
		checkBox_Content.setBackground(new java.awt.Color(255, 255, 255));
		// Sizes the dialog to its preferred size. Callers read getWidth and getHeight right after
		// construction to centre it, so this must stay at the end of setup.
		pack();
	}

	/**
	 * Stand-alone launcher. It passes a null VO, so the dialog opens in the disabled default
	 * state, owned by NewJFrame_New.jframe whatever its current value.
	 */
	public static void main(String args[]) {
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				new SelfProvisioning_New(NewJFrame_New.jframe, "", true, null).setVisible(true);
			}
		});
	}

	/**
	 * Registers two kinds of listeners. Each input gets a mouse-enter and a focus-gained listener
	 * that call the same help method, so the help text follows both the mouse and keyboard focus.
	 * Then come the action and item listeners that change widget state and drive navigation.
	 */
	private void addEvent() {
		checkBox_Content.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				checkBox_ContentListener();
			}
		});

		checkBox_Content.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				checkBox_ContentListener();
			}
		});

		JTextFieldRouteDeviceName.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				JTextFieldRouteDeviceNameListener();
			}
		});

		JTextFieldRouteDeviceName.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				JTextFieldRouteDeviceNameListener();
			}
		});

		JTextFieldRouteDirectoryNumber.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				JTextFieldRouteDirectoryNumberListener();
			}
		});

		JTextFieldRouteDirectoryNumber.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				JTextFieldRouteDirectoryNumberListener();
			}
		});

		jComboBoxAuthenticationMode.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jComboBoxAuthenticationModeListener();
			}
		});

		jComboBoxAuthenticationMode.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jComboBoxAuthenticationModeListener();
			}
		});

		jRadioButtonUserOnly.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jRadioButtonUserOnlyListener();
			}
		});

		jRadioButtonUserOnly.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jRadioButtonUserOnlyListener();
			}
		});

		jRadioButtonUsers.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jRadioButtonUsersListener();
			}
		});

		jRadioButtonUsers.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jRadioButtonUsersListener();
			}
		});

		JTextFieldAuthenticationCode.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				JTextFieldAuthenticationCodeListener();
			}
		});

		JTextFieldAuthenticationCode.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				JTextFieldAuthenticationCodeListener();
			}
		});

		checkBox_Content.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				checkBoxActionPerformed(evt);
			}
		});

		// An item listener rather than an action listener, so a selection changed from code (in
		// the constructor and in the checkbox actions) also updates the radios and the code field.
		jComboBoxAuthenticationMode.addItemListener(new java.awt.event.ItemListener() {

			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				jComboBoxAuthenticationModeItemStateChanged(evt);
			}
		});

		jRadioButtonUserOnly.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRadioButtonUserOnlyActionPerformed(evt);
			}
		});

		jRadioButtonUsers.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRadioButtonUsersActionPerformed(evt);
			}
		});

		jButtonNext.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonNextActionPerformed(evt);
			}
		});

		jButtonBack.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonBackActionPerformed(evt);
			}
		});

		jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		});
	}

	/**
	 * Each help method below only replaces the text of the shared help area; none changes other
	 * widget state.
	 */
	private void checkBox_ContentListener() {

		jTextAreaCSHdetail.setText("SelfProvisioning.");
	}

	private void JTextFieldRouteDeviceNameListener() {
		jTextAreaCSHdetail.setText(
				"CTI Route Point Device Name allowed characters are a-z, A-Z, numbers, but not special characters such as \u2013 (hyphen), _ (underscore), &(ampersand) , * (asterisk)");
	}

	private void JTextFieldRouteDirectoryNumberListener() {
		jTextAreaCSHdetail.setText(
				"CTI Route Point Directory Number allowed characters are a-z, A-Z, numbers, but not special characters such as \u2013 (hyphen), _ (underscore), &(ampersand) , * (asterisk)");
	}

	private void jComboBoxAuthenticationModeListener() {

		jTextAreaCSHdetail.setText("Authentication Mode.");
	}

	private void jRadioButtonUserOnlyListener() {
		jTextAreaCSHdetail.setText("Allow authentication for users only.");
	}

	private void jRadioButtonUsersListener() {
		jTextAreaCSHdetail.setText("Allow authentication for users (and administrators).");
	}

	private void JTextFieldAuthenticationCodeListener() {

		jTextAreaCSHdetail.setText("Authentication Code.");
	}

	/**
	 * Branches on the checkbox state after the click, so ticking enables the inputs and unticking
	 * disables them. Both paths clear the route fields.
	 */
	private void checkBoxActionPerformed(java.awt.event.ActionEvent evt) {
		if (checkBox_Content.isSelected()) {
			checkBox_ContentAction();
		} else {
			unCheckBox_ContentAction();
		}
	}

	/**
	 * Choosing UserOnly disables the code field and discards any code already typed.
	 */
	private void jRadioButtonUserOnlyActionPerformed(java.awt.event.ActionEvent evt) {
		jLabelAuthenticationCode.setEnabled(false);
		jLabelAuthenticationCode.setBackground(new java.awt.Color(220, 220, 220));
		JTextFieldAuthenticationCode.setEnabled(false);
		JTextFieldAuthenticationCode.setText(null);
		JTextFieldAuthenticationCode.setBackground(new java.awt.Color(220, 220, 220));
	}

	/**
	 * Choosing Users enables the code field but also clears it, so switching back and forth never
	 * keeps an old code.
	 */
	private void jRadioButtonUsersActionPerformed(java.awt.event.ActionEvent evt) {
		jLabelAuthenticationCode.setEnabled(true);
		jLabelAuthenticationCode.setBackground(new java.awt.Color(255, 255, 255));
		JTextFieldAuthenticationCode.setEnabled(true);
		JTextFieldAuthenticationCode.setText(null);
		JTextFieldAuthenticationCode.setBackground(new java.awt.Color(255, 255, 255));
	}

	/**
	 * A selection change sends one DESELECTED and one SELECTED event, so this runs twice. It reads
	 * the combo's current selection rather than the event's item, so both runs apply the same
	 * state. Each run resets the radios to UserOnly and clears the code.
	 */
	private void jComboBoxAuthenticationModeItemStateChanged(java.awt.event.ItemEvent evt) {
		JComboBox combobox = (JComboBox) evt.getItemSelectable();
		String value = combobox.getSelectedItem().toString();

		if ("Require Authentication".equals(value)) {

			jRadioButtonUserOnly.setEnabled(true);
			jRadioButtonUserOnly.setBackground(new java.awt.Color(255, 255, 255));
			jRadioButtonUserOnly.setEnabled(true);
			jRadioButtonUserOnly.setSelected(true);

			jRadioButtonUsers.setEnabled(true);
			jRadioButtonUsers.setBackground(new java.awt.Color(255, 255, 255));
			jRadioButtonUsers.setEnabled(true);

			jLabelAuthenticationCode.setEnabled(false);
			jLabelAuthenticationCode.setBackground(new java.awt.Color(220, 220, 220));
			JTextFieldAuthenticationCode.setEnabled(false);
			JTextFieldAuthenticationCode.setText(null);
			JTextFieldAuthenticationCode.setBackground(new java.awt.Color(220, 220, 220));

		} else if ("No Authentication Required".equals(value)) {
			jRadioButtonUserOnly.setEnabled(false);
			jRadioButtonUserOnly.setBackground(new java.awt.Color(220, 220, 220));
			jRadioButtonUserOnly.setEnabled(false);
			jRadioButtonUserOnly.setSelected(true);

			jRadioButtonUsers.setEnabled(false);
			jRadioButtonUsers.setBackground(new java.awt.Color(220, 220, 220));
			jRadioButtonUsers.setEnabled(false);

			jLabelAuthenticationCode.setEnabled(false);
			jLabelAuthenticationCode.setBackground(new java.awt.Color(220, 220, 220));
			JTextFieldAuthenticationCode.setEnabled(false);
			JTextFieldAuthenticationCode.setText(null);
			JTextFieldAuthenticationCode.setBackground(new java.awt.Color(220, 220, 220));
		}
	}

	/**
	 * The dialog is disposed at once, and the previous step is built later on the event queue. The
	 * snapshot is still read from this dialog's components inside the runnable, after dispose. The
	 * saved voice-messaging VO is handed to the new dialog so its fields come back filled.
	 */
	private void jButtonBackActionPerformed(java.awt.event.ActionEvent evt) {

		dispose();
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				VoiceMessagingVO_New voiceMessagingVO_New = (VoiceMessagingVO_New) FlowRecode.getVo(Global.voicemessaging_key);
				SelfProvisioningVO_New newSelfProvisioningVO_New = getCurrSelfProvisioningVO_New();

				VoiceMessaging_New server = new VoiceMessaging_New(NewJFrame_New.jframe, title, true, voiceMessagingVO_New);
				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				// Centres the new dialog on screen. For example, a 1920-wide screen and an
				// 880-wide dialog give x = 960 - 440 = 520.
				server.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth / 2, NewJFrame_New.screenHeight / 2 - windowHeight / 2);
				// Records this step's current values under the self-provisioning key, so returning
				// to this page later can restore them.
				FlowRecode.back(Global.selfprovisioning_key, newSelfProvisioningVO_New);
				server.setVisible(true);
			}
		});
	}

	/**
	 * Validation runs first. A null or empty message lets the flow continue; otherwise the warning
	 * is shown and nothing is recorded or opened.
	 */
	private void jButtonNextActionPerformed(ActionEvent evt) {

		String alertValue = checkNotNullValue();

		if (alertValue != null && !"".equals(alertValue)) {
			JOptionPane.showMessageDialog(rootPane, alertValue, "Attention", JOptionPane.WARNING_MESSAGE, com.talsatec.sbacct.utils.SystemUtil.getJOptionpanelIcon("information"));
			return;
		}

		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				SelfProvisioningVO_New newSelfProvisioningVO_New = getCurrSelfProvisioningVO_New();
				SummaryInformation_New server = null;
				// The snapshot is recorded before the summary dialog is built, because the summary
				// is given a null VO.
				FlowRecode.next(Global.selfprovisioning_key, newSelfProvisioningVO_New, true);
				server = new SummaryInformation_New(NewJFrame_New.jframe, title, true, null);

				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				server.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth / 2, NewJFrame_New.screenHeight / 2 - windowHeight / 2);

				// This dialog is disposed before the summary is shown, so it is already gone if
				// showing the summary blocks until that dialog closes.
				mydispose();
				server.setVisible(true);
			}
		});
	}

	/**
	 * Builds a new VO from the widgets' current values, whatever their enabled state. Disabled
	 * fields contribute the empty text they were cleared to. The allow value is written as
	 * "UserOnly" or "Users", matching the strings the constructor compares when restoring.
	 */
	public SelfProvisioningVO_New getCurrSelfProvisioningVO_New() {
		SelfProvisioningVO_New newTestFrameVO = new SelfProvisioningVO_New();
		newTestFrameVO.setCheckBox_Content(checkBox_Content.isSelected());
		newTestFrameVO.setCtiDeviceName(JTextFieldRouteDeviceName.getText());
		newTestFrameVO.setCtiDirectoryNumber(JTextFieldRouteDirectoryNumber.getText());
		// The combo model always holds two items and one is always selected, so getSelectedItem is
		// not null here.
		newTestFrameVO.setSelectAuthenticationMode(jComboBoxAuthenticationMode.getSelectedItem().toString());
		if (jRadioButtonUserOnly.isSelected()) {
			newTestFrameVO.setSelectRadioAllow("UserOnly");
		} else if (jRadioButtonUsers.isSelected()) {
			newTestFrameVO.setSelectRadioAllow("Users");
		}
		newTestFrameVO.setAuthenticationCode(JTextFieldAuthenticationCode.getText());

		return newTestFrameVO;
	}

	/**
	 * Checks the inputs only while Self-Provisioning is ticked; otherwise it returns null and Next
	 * proceeds. Each failed check appends one line to the message. The flag makes focus go only to
	 * the first blank field found. For example, with both route fields blank, focus lands on
	 * Device Name and the message has two lines.
	 */
	private String checkNotNullValue() {
		boolean flag = true;
		String alertValue = "";

		if (checkBox_Content.isSelected()) {
			if (com.talsatec.sbacct.utils.CCTUtil.isEmptyStr(JTextFieldRouteDeviceName.getText())) {
				if (flag) {
					JTextFieldRouteDeviceName.requestFocus();
				}
				flag = false;
				alertValue += "The CTI route point device name cannot be blank\n";
			} else {
				// A name that is not blank is also checked with Contants.isOfLimit against the
				// class [a-zA-Z0-9]. A failure here adds a line and clears the flag but requests
				// no focus.
				if (!com.talsatec.sbacct.frame.Contants.isOfLimit("[a-zA-Z0-9]", JTextFieldRouteDeviceName.getText())) {
					flag = false;
					alertValue += "The CTI route point device name - allowed characters are alphanumeric (a-zA-Z0-9) \n";
				}
			}

			if (com.talsatec.sbacct.utils.CCTUtil.isEmptyStr(JTextFieldRouteDirectoryNumber.getText())) {
				if (flag) {
					JTextFieldRouteDirectoryNumber.requestFocus();
				}
				flag = false;
				alertValue += "The CTI route point director number cannot be blank\n";
			} else {
				if (!com.talsatec.sbacct.frame.Contants.isOfLimit("[a-zA-Z0-9]", JTextFieldRouteDirectoryNumber.getText())) {
					flag = false;
					alertValue += "The CTI route point director number - allowed characters are alphanumeric (a-zA-Z0-9) \n";
				}
			}

			// The code is required only while its field is enabled, which happens only with
			// "Require Authentication" and the "Users" radio.
			if (JTextFieldAuthenticationCode.isEnabled()) {
				if (com.talsatec.sbacct.utils.CCTUtil.isEmptyStr(JTextFieldAuthenticationCode.getText())) {
					if (flag) {
						JTextFieldAuthenticationCode.requestFocus();
					}
					flag = false;
					alertValue += "The authentication code cannot be blank\n";
				}
			}
		}

		// The flag is false exactly when at least one line was appended, so the caller gets either
		// null or a non-empty message.
		if (flag) {
			return null;
		} else {
			return alertValue;
		}

	}

	/**
	 * Only Yes closes the dialog. No, or dismissing the prompt, leaves it open. Unlike the
	 * window-close handler, this path does not show the main frame again.
	 */
	private void jButtonCancelActionPerformed(ActionEvent evt) {
		int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to quit Deploy Configuration page?", "Do you really want to close?",
				JOptionPane.YES_NO_OPTION);

		// if the user to click "no"
		if (flag == JOptionPane.NO_OPTION) {
			return;
		} else if (flag == JOptionPane.YES_OPTION) {
			mydispose();
		}
	}

	/**
	 * Public so code outside the dialog can close it; here it is used by Next and Cancel.
	 */
	public void mydispose() {
		dispose();
	}

	/**
	 * Created by its field initializer, which runs before the constructor body, so initComponents
	 * can put it in the border and addEvent can attach listeners to it. It starts unticked.
	 */
	JCheckBox checkBox_Content = new JCheckBox("Self-Provisioning", false);

	/**
	 * The VO given to the constructor. It is read only while the constructor restores the widgets;
	 * the snapshots built by Back and Next do not update it.
	 */
	private SelfProvisioningVO_New selfProvisioningVO_New = null;
	private String title = "";

	/**
	 * Only replaces the stored reference. The widgets are not refreshed, because restoring happens
	 * only in the constructor.
	 */
	public void setSelfProvisioningVO_New(SelfProvisioningVO_New selfProvisioningVO_New) {
		this.selfProvisioningVO_New = selfProvisioningVO_New;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

}
