/*
 * Collects connection details for two servers, labelled Unified and CUxN in the form, as one modal
 * step of a wizard, along with the choices to apply now, save a tar package path and save a
 * gateway template folder. The constructor builds the absolutely positioned widgets and wires
 * their listeners. It then either restores a ConfigurationVO_New or prefills credentials from
 * Global. Checkbox handlers keep Finish enabled only while at least one of the three boxes is
 * checked, and they toggle the groups that depend on each box. Back and Finish copy every field
 * into the shared value object, record it with FlowRecode and open the previous or next dialog on
 * the event queue; Finish first validates and writes the six credential values through
 * SystemCenter.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.MyDocument;
import com.talsatec.sbacct.frame.MyOwnFocusTraversalPolicy;
import com.talsatec.sbacct.frame.URLLabel;
import com.talsatec.sbacct.newframe.vo.ConfigurationVO_New;
import com.talsatec.sbacct.newframe.vo.DeploymentVO_New;
import com.talsatec.sbacct.newframe.vo.SummaryInformationVO_New;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.server.UnityConnection;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.SystemCenter;
import com.talsatec.sbacct.utils.SystemUtil;
import com.talsatec.sbacct.utils.XFileFliter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

/**
 * Every widget field below is created in initComponents, so all of them are null until the
 * constructor has called it; the listener wiring and the state restoration both rely on that
 * order.
 */
public class Configuration_New extends javax.swing.JDialog {

	private javax.swing.JButton jButtonCUxNTest;
	private javax.swing.JButton jButtonBack;
	private javax.swing.JButton jButtonCancel;
	private javax.swing.JButton jButtonFinish;
	private javax.swing.JButton jButtonSaveConfiguration;
	private javax.swing.JButton jButtonSaveGateway;
	private javax.swing.JButton jButtonUnifiedTest;
	/**
	 * These three checkboxes decide whether Finish is enabled: it is disabled only while all three
	 * are unchecked. The constructor and each checkbox handler recompute this rule.
	 */
	private javax.swing.JCheckBox jCheckBoxApplyNow;
	private javax.swing.JCheckBox jCheckBoxSaveConfiguration;
	private javax.swing.JCheckBox jCheckBoxSaveGateway;
	private javax.swing.JLabel jLabelCUxN;
	private javax.swing.JLabel jLabelCUxNIP;
	private javax.swing.JLabel jLabelCUxNPassword;
	private javax.swing.JLabel jLabelCUxNUserName;
	private javax.swing.JLabel jLabelCSH;
	private javax.swing.JLabel jLabelFeedbackEmail;
	private javax.swing.JLabel jLabelFeedbackTip;
	private javax.swing.JLabel jLabelSaveConfigurationName;
	private javax.swing.JLabel jLabelSaveConfigurationRemark;
	private javax.swing.JLabel jLabelSaveGatewayName;
	private javax.swing.JLabel jLabelTitle;
	private javax.swing.JLabel jLabelTop;
	private javax.swing.JLabel jLabelTopContent;
	private javax.swing.JLabel jLabelUnified;
	private javax.swing.JLabel jLabelUnifiedPassword;
	private javax.swing.JLabel jLabelUnifiedPublisherIP;
	private javax.swing.JLabel jLabelUnifiedUserName;
	private javax.swing.JPanel jPanelContent;
	private javax.swing.JPanel jPanelTitle;
	private javax.swing.JPasswordField jPasswordFieldUnified;
	private javax.swing.JPasswordField jPasswordFieldCUxN;
	private javax.swing.JScrollPane jScrollPaneCSH;
	/**
	 * Shared help area: every hover and focus handler overwrites its whole text.
	 */
	private javax.swing.JTextArea jTextAreaCSHdetail;
	/**
	 * The tar path and gateway folder fields are disabled when created and never re-enabled, so
	 * their text comes only from the Browse handlers or from a restored value object.
	 */
	private javax.swing.JTextField jTextFieldSaveConfigurationName;
	private javax.swing.JTextField jTextFieldSaveConfigurationRemark;
	private javax.swing.JTextField jTextFieldSaveGatewayName;
	private javax.swing.JTextField jTextFieldUnifiedPublisherIP;
	private javax.swing.JTextField jTextFieldUnifiedUsername;
	private javax.swing.JTextField jTextFieldCUxNIP;
	private javax.swing.JTextField jTextFieldCUxNUsername;

	/**
	 * The model flag is passed straight to JDialog as the modality, so setVisible(true) on this
	 * dialog blocks its caller until the dialog is disposed. A null configurationVO_New means a
	 * first visit: a fresh value object is made and credentials are prefilled from Global.
	 */
	public Configuration_New(javax.swing.JFrame parent, String title,
			boolean model, ConfigurationVO_New configurationVO_New) {
		super(parent, title, model);

		// The title field's initializer runs after super returns, so this assignment is what gives
		// the field the caller's title; Back and Finish pass it on to the next dialog.
		this.title = title;

		// Setting the look and feel before initComponents makes the components created afterward
		// use it, and the setting applies to the whole application. On failure the stack trace is
		// printed and the current look and feel stays.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();

		try { 
			UIManager.setLookAndFeel( lookAndFeel );
		} catch ( Exception e ) {
			e.printStackTrace();
		}

		// The icon is resolved relative to NewJFrame_New's package and scaled to 1000 by 1000
		// pixels before it is set as the window icon.
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
				NewJFrame_New.class.getResource("image/cisco.png")));

		img.setImage(img.getImage().getScaledInstance(1000, 1000,
				Image.SCALE_DEFAULT));

		 setIconImage(img.getImage());

		// With DO_NOTHING_ON_CLOSE the title-bar close button does nothing by itself; the listener
		// below decides. Only a Yes answer disposes the dialog, and then the static main frame is
		// shown again if it exists, which the Cancel button handler does not do.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				int flag = JOptionPane
						.showConfirmDialog(
								rootPane,
								"Are you sure you want to close this window?",
								"Do you really want to close?",
								JOptionPane.YES_NO_OPTION);
				if (flag == JOptionPane.YES_OPTION) {
					dispose();

					if (NewJFrame_New.jframe != null) {
						NewJFrame_New.jframe.setVisible(true);
					}
				}
			}
		});

		//鎖定窗體寬高
		setResizable(false);

		// initComponents must run first, because addEvent and everything after it dereference the
		// widget fields that it creates.
		initComponents();

		addEvent();

		// The remark field gets a MyDocument with a 100-character cap and a beep on error. It is
		// installed before the remark is restored below, so the restored text is inserted into
		// this document as well.
		MyDocument filedDoc = null;
		filedDoc = new MyDocument();
		filedDoc = new MyDocument();
		filedDoc.errorBeep(true);
		filedDoc.setMaxLength(100);

		// Limit the remark to 100 characters
		jTextFieldSaveConfigurationRemark.setDocument(filedDoc);

		// Back and Finish later fill this same value object and hand it to FlowRecode, so the
		// dialog edits the caller's instance in place.
		this.configurationVO_New = configurationVO_New;

		// setSelected does not fire ActionEvents, so the checkbox handlers, which would clear the
		// text fields, do not run here. The enabled states that those handlers normally maintain
		// are therefore recomputed by hand below.
		if (configurationVO_New != null) {
			jCheckBoxApplyNow.setSelected(configurationVO_New
					.isCheckBox_ApplyNow());
			// Apply Now is made unfocusable only when state is restored; on a first visit it stays
			// focusable.
			jCheckBoxApplyNow.setFocusable(false);
			jCheckBoxSaveConfiguration.setSelected(configurationVO_New
					.isCheckBox_SaveConfiguration());
			jCheckBoxSaveGateway.setSelected(configurationVO_New
					.isCheckBox_SaveGateway());

			jTextFieldUnifiedPublisherIP.setText(configurationVO_New
					.getIpUnified());
			jTextFieldUnifiedUsername.setText(configurationVO_New
					.getUserNameUnified());
			jPasswordFieldUnified.setText(configurationVO_New
					.getPasswordUnified());
			
			jTextFieldCUxNIP.setText(configurationVO_New
					.getIpUnity());
			jTextFieldCUxNUsername.setText(configurationVO_New
					.getUserNameUnity());
			jPasswordFieldCUxN.setText(configurationVO_New
					.getPasswordUnity());
			

			jTextFieldSaveConfigurationName.setText(configurationVO_New
					.getSaveConfigurationFile());
			// The getter returns the field assigned just above, so this reads the same value
			// object as the neighbouring lines.
			jTextFieldSaveGatewayName.setText(getConfigurationVO_New()
					.getGatewayFile());
			jTextFieldSaveConfigurationRemark.setText(configurationVO_New
					.getRemark());

			// Finish needs at least one action: when all three boxes are restored unchecked, it
			// stays disabled until a box is toggled.
			if (!jCheckBoxApplyNow.isSelected()
					&& !jCheckBoxSaveConfiguration.isSelected()
					&& !jCheckBoxSaveGateway.isSelected()) {
				jButtonFinish.setEnabled(false);
			} else {
				jButtonFinish.setEnabled(true);
			}

			// When Apply Now is restored unchecked, the Unified and CUxN groups start disabled.
			if (!jCheckBoxApplyNow.isSelected()) {
				jLabelUnified.setEnabled(false);
				jLabelUnifiedPublisherIP.setEnabled(false);
				jTextFieldUnifiedPublisherIP.setEnabled(false);
				jLabelUnifiedUserName.setEnabled(false);
				jTextFieldUnifiedUsername.setEnabled(false);
				jLabelUnifiedPassword.setEnabled(false);
				jPasswordFieldUnified.setEnabled(false);
				jButtonUnifiedTest.setEnabled(false);

				jLabelCUxNIP.setEnabled(false);
				jLabelCUxNUserName.setEnabled(false);
				jLabelCUxNPassword.setEnabled(false);
				jTextFieldCUxNIP.setEnabled(false);
				jTextFieldCUxNUsername.setEnabled(false);
				jPasswordFieldCUxN.setEnabled(false);
				jButtonCUxNTest.setEnabled(false);
				jLabelCUxN.setEnabled(false);
			}

			// The name label, the Browse button and the remark field follow the checkbox. The name
			// text field itself stays disabled in both cases, so a path can arrive only from the
			// restored value or from the Browse dialog.
			if (jCheckBoxSaveConfiguration.isSelected()) {
				jLabelSaveConfigurationName.setEnabled(true);
				jButtonSaveConfiguration.setEnabled(true);
				jLabelSaveConfigurationRemark.setEnabled(true);
				jTextFieldSaveConfigurationRemark.setEnabled(true);
			} else {
				jLabelSaveConfigurationName.setEnabled(false);
				jButtonSaveConfiguration.setEnabled(false);
				jLabelSaveConfigurationRemark.setEnabled(false);
				jTextFieldSaveConfigurationRemark.setEnabled(false);
			}

			// Same rule for the gateway group: only the label and the Browse button follow the
			// checkbox.
			if (jCheckBoxSaveGateway.isSelected()) {
				jLabelSaveGatewayName.setEnabled(true);
				jButtonSaveGateway.setEnabled(true);
			} else {
				jLabelSaveGatewayName.setEnabled(false);
				jButtonSaveGateway.setEnabled(false);
			}
			
		} else {
			// First visit: a fresh value object is created for Back and Finish to fill. Each
			// Global value is copied only when it is non-empty, so a blank stored value leaves its
			// field empty.
			this.configurationVO_New = new ConfigurationVO_New();

			String cucmadmin = Global.CUCM_ADMIN;
			String cucmip = Global.CUCM_IP;
			String cucmpassword = Global.CUCM_PASSWORD;
			
			if(!CCTUtil.isEmptyStr(cucmip)){
				jTextFieldUnifiedPublisherIP.setText(cucmip);
			}
			if(!CCTUtil.isEmptyStr(cucmadmin)){
				jTextFieldUnifiedUsername.setText(cucmadmin);
			}
			if(!CCTUtil.isEmptyStr(cucmpassword)){
				jPasswordFieldUnified.setText(cucmpassword);
			}
			
			String cucxadmin = Global.CUCx_ADMIN;
			String cucxip = Global.CUCx_IP;
			String cucxpassword = Global.CUCx_PASSWORD;
			if(!CCTUtil.isEmptyStr(cucxip)){
				jTextFieldCUxNIP.setText(cucxip);
			}
			if(!CCTUtil.isEmptyStr(cucxadmin)){
				jTextFieldCUxNUsername.setText(cucxadmin);
			}
			if(!CCTUtil.isEmptyStr(cucxpassword)){
				jPasswordFieldCUxN.setText(cucxpassword);
			}
			// Checking Apply Now here fires no action event, so the prefilled credentials are not
			// cleared. The credential groups are already enabled and the save groups already
			// disabled from initComponents, and Finish keeps its default enabled state.
			jCheckBoxApplyNow.setSelected(true);
		}

		// Tab order for MyOwnFocusTraversalPolicy: the six credential inputs, then the Unified
		// test button, the save fields and buttons, and finally Back, Finish and Cancel. Apply
		// Now, the gateway checkbox and the CUxN test button are not in the list.
		List<Component> focusOrderList = new ArrayList<Component>();
		focusOrderList.add(jTextFieldUnifiedPublisherIP);
		focusOrderList.add(jTextFieldUnifiedUsername);
		focusOrderList.add(jPasswordFieldUnified);
		
		focusOrderList.add(jTextFieldCUxNIP);
		focusOrderList.add(jTextFieldCUxNUsername);
		focusOrderList.add(jPasswordFieldCUxN);
		
		focusOrderList.add(jButtonUnifiedTest);
		focusOrderList.add(jCheckBoxSaveConfiguration);
		focusOrderList.add(jTextFieldSaveConfigurationName);
		focusOrderList.add(jTextFieldSaveConfigurationRemark);
		focusOrderList.add(jTextFieldSaveGatewayName);
		focusOrderList.add(jButtonSaveConfiguration);
		focusOrderList.add(jButtonSaveGateway);
		focusOrderList.add(jButtonBack);
		focusOrderList.add(jButtonFinish);
		focusOrderList.add(jButtonCancel);

		MyOwnFocusTraversalPolicy focusPolicy = new MyOwnFocusTraversalPolicy(focusOrderList);
		setFocusTraversalPolicy(focusPolicy);
	}

	/**
	 * Creates every widget and places each one with fixed pixel bounds on an 880 by 550 panel that
	 * has a null layout. That panel is put in the content pane under a GridBagLayout, and pack at
	 * the end sizes the dialog from those preferred sizes.
	 */
	private void initComponents() {
		jPanelContent = new javax.swing.JPanel();
		jPanelTitle = new javax.swing.JPanel();
		jLabelTitle = new javax.swing.JLabel();
		jButtonCancel = new javax.swing.JButton();
		jButtonBack = new javax.swing.JButton();
		jButtonFinish = new javax.swing.JButton();
		jScrollPaneCSH = new javax.swing.JScrollPane();
		jTextAreaCSHdetail = new javax.swing.JTextArea();
		jLabelCSH = new javax.swing.JLabel();
		jLabelTop = new javax.swing.JLabel();
		jLabelTopContent = new javax.swing.JLabel();
		jCheckBoxSaveConfiguration = new javax.swing.JCheckBox();
		jLabelUnifiedPublisherIP = new javax.swing.JLabel();
		jLabelCUxN = new javax.swing.JLabel();
		jTextFieldUnifiedPublisherIP = new javax.swing.JTextField();
		jLabelUnifiedUserName = new javax.swing.JLabel();
		jTextFieldUnifiedUsername = new javax.swing.JTextField();
		jLabelUnifiedPassword = new javax.swing.JLabel();
		jButtonCUxNTest = new javax.swing.JButton();
		jCheckBoxApplyNow = new javax.swing.JCheckBox();
		jPasswordFieldUnified = new javax.swing.JPasswordField();
		jLabelSaveConfigurationName = new javax.swing.JLabel();
		jTextFieldSaveConfigurationName = new javax.swing.JTextField();
		jLabelSaveConfigurationRemark = new javax.swing.JLabel();
		jTextFieldSaveConfigurationRemark = new javax.swing.JTextField();
		jButtonSaveConfiguration = new javax.swing.JButton();
		jCheckBoxSaveGateway = new javax.swing.JCheckBox();
		jLabelSaveGatewayName = new javax.swing.JLabel();
		jTextFieldSaveGatewayName = new javax.swing.JTextField();
		jButtonSaveGateway = new javax.swing.JButton();
		jLabelFeedbackTip = new javax.swing.JLabel();
		jLabelUnified = new javax.swing.JLabel();
		jLabelCUxNIP = new javax.swing.JLabel();
		jTextFieldCUxNIP = new javax.swing.JTextField();
		jLabelCUxNUserName = new javax.swing.JLabel();
		jTextFieldCUxNUsername = new javax.swing.JTextField();
		jLabelCUxNPassword = new javax.swing.JLabel();
		jPasswordFieldCUxN = new javax.swing.JPasswordField();
		jButtonUnifiedTest = new javax.swing.JButton();
		// The feedback label is built with a mailto target; its displayed text is replaced further
		// down in this method.
		jLabelFeedbackEmail = new URLLabel("mailto:tool-feedback%40mail.example?subject=Cisco%20CUCC%20Feedback", "Email");

		// Off Windows the dialog gets a preferred size 22 pixels taller than the content panel,
		// and a few widths below are also adjusted per platform.
		if(!SystemUtil.isWindowSys()){
			this.setPreferredSize(new Dimension(880,572));
		}
		setName("LdapSystem");
		getContentPane().setLayout(new java.awt.GridBagLayout());

		jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
		jPanelContent.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0,
				0, 0)));
		jPanelContent.setMaximumSize(new java.awt.Dimension(880, 550));
		jPanelContent.setMinimumSize(new java.awt.Dimension(880, 550));
		jPanelContent.setPreferredSize(new java.awt.Dimension(880, 550));
		// With a null layout nothing is positioned automatically: each component must get
		// setBounds after being added, or it keeps zero size.
		jPanelContent.setLayout(null);

		jPanelTitle.setBackground(new java.awt.Color(255, 255, 255));
		jPanelTitle.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0,
				0, 0)));
		jPanelTitle.setPreferredSize(new java.awt.Dimension(880, 40));
		jPanelTitle.setLayout(new java.awt.GridBagLayout());

		// In these Font calls the style argument 0 is Font.PLAIN and 1 is Font.BOLD; the last
		// argument is the point size.
		jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelTitle.setText("Define Unified Communications Server");
		jPanelTitle.add(jLabelTitle, new java.awt.GridBagConstraints());

		jPanelContent.add(jPanelTitle);
		jPanelTitle.setBounds(0, 0, 880, 40);

		jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jButtonCancel.setText("Cancel");
		jPanelContent.add(jButtonCancel);
		jButtonCancel.setBounds(580, 512, 90, 30);

		jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jButtonBack.setText("< Back");
		jPanelContent.add(jButtonBack);
		jButtonBack.setBounds(680, 512, 90, 30);

		jButtonFinish.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jButtonFinish.setText("Finish");
		jPanelContent.add(jButtonFinish);
		jButtonFinish.setBounds(780, 512, 90, 30);

		// The help area is read-only and disabled. This opening sentence shows until the first
		// hover or focus replaces it.
		jTextAreaCSHdetail.setBackground(new java.awt.Color(240, 240, 240));
		jTextAreaCSHdetail.setColumns(20);
		jTextAreaCSHdetail.setEditable(false);
		jTextAreaCSHdetail.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13));
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaCSHdetail.setRows(3);
		jTextAreaCSHdetail
				.setText("using CUCM + Ucx for up to 75 remote sites with 2 CUCM servers + 1 CUCx Server");
		jTextAreaCSHdetail.setAutoscrolls(false);
		jTextAreaCSHdetail.setEnabled(false);
		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);
		jPanelContent.add(jScrollPaneCSH);
		jScrollPaneCSH.setBounds(10, 435, 860, 60);

		jLabelCSH.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelCSH.setText("Context Sensitive Help");
		jPanelContent.add(jLabelCSH);
		jLabelCSH.setBounds(10, 410, 150, 20);

		jLabelTop.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 18));
		jLabelTop.setText("Save / Apply Configuration");
		jPanelContent.add(jLabelTop);
		jLabelTop.setBounds(10, 50, 350, 20);

		jLabelTopContent.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelTopContent
				.setText("Save this configuration for later and / or apply it now.");
		jPanelContent.add(jLabelTopContent);
		jLabelTopContent.setBounds(10, 80, 740, 20);

		jCheckBoxSaveConfiguration.setBackground(new java.awt.Color(255, 255, 255));
		jCheckBoxSaveConfiguration.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 14));
		jCheckBoxSaveConfiguration.setText("Save Configuration File for Later Use");
		jPanelContent.add(jCheckBoxSaveConfiguration);
		if(!SystemUtil.isWindowSys()){
			jCheckBoxSaveConfiguration.setBounds(35, 270, 270, 20);
		}
		else{
			jCheckBoxSaveConfiguration.setBounds(35, 270, 260, 20);
		}


		jLabelUnifiedPublisherIP.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14));
		jLabelUnifiedPublisherIP.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelUnifiedPublisherIP.setText("Publisher IP Address");
		jPanelContent.add(jLabelUnifiedPublisherIP);
		jLabelUnifiedPublisherIP.setBounds(35, 165, 140, 22);

		
		
		jLabelCUxN.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14));
		jLabelCUxN.setHorizontalAlignment(SwingConstants.CENTER);
		jLabelCUxN.setText("CUxN (Optional)");
		jLabelCUxN.setFocusable(false);
		jPanelContent.add(jLabelCUxN);
		jLabelCUxN.setBounds(550, 140,220, 20);

		jPanelContent.add(jTextFieldUnifiedPublisherIP);
		jTextFieldUnifiedPublisherIP.setBounds(180, 165, 220, 22);

		jLabelUnifiedUserName.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14));
		jLabelUnifiedUserName.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelUnifiedUserName.setText("Username");
		jPanelContent.add(jLabelUnifiedUserName);
		jLabelUnifiedUserName.setBounds(95, 190, 80, 22);
		jPanelContent.add(jTextFieldUnifiedUsername);
		jTextFieldUnifiedUsername.setBounds(180, 190, 220, 22);

		jLabelUnifiedPassword.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14));
		jLabelUnifiedPassword.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelUnifiedPassword.setText("Password");
		jPanelContent.add(jLabelUnifiedPassword);
		jLabelUnifiedPassword.setBounds(95, 215, 80, 22);

		jButtonCUxNTest.setText("Test Connection");
		jPanelContent.add(jButtonCUxNTest);
		jButtonCUxNTest.setBounds(550, 240, 130, 22);

		jLabelUnified.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelUnified.setText("Unified Communications Manager*");
		jPanelContent.add(jLabelUnified);
		jLabelUnified.setBounds(180, 140, 220, 20);

		jLabelCUxNIP.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14));
		jLabelCUxNIP.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelCUxNIP.setText("IP Address");
		jPanelContent.add(jLabelCUxNIP);
		jLabelCUxNIP.setBounds(460, 165, 80, 22);
		jPanelContent.add(jTextFieldCUxNIP);
		jTextFieldCUxNIP.setBounds(550, 165, 220, 22);

		jLabelCUxNUserName.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14));
		jLabelCUxNUserName.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelCUxNUserName.setText("Username");
		jPanelContent.add(jLabelCUxNUserName);
		jLabelCUxNUserName.setBounds(460, 190, 80, 22);
		jPanelContent.add(jTextFieldCUxNUsername);
		jTextFieldCUxNUsername.setBounds(550, 190, 220, 22);

		jLabelCUxNPassword.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14));
		jLabelCUxNPassword.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelCUxNPassword.setText("Password");
		jPanelContent.add(jLabelCUxNPassword);
		jLabelCUxNPassword.setBounds(460, 215, 80, 22);


		jPasswordFieldCUxN.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 10));
		jPanelContent.add(jPasswordFieldCUxN);
		jPasswordFieldCUxN.setBounds(550, 215, 220, 22);

		// The final bounds come from the platform branch below, which shifts the button 3 pixels
		// to the right off Windows.
		jButtonUnifiedTest.setText("Test Connection");
		jPanelContent.add(jButtonUnifiedTest);
		jButtonUnifiedTest.setBounds(180, 240, 123, 22);
		if(!SystemUtil.isWindowSys()){
			jButtonUnifiedTest.setBounds(183, 240, 130, 22);
		}
		else{
			jButtonUnifiedTest.setBounds(180, 240, 130, 22);
		}


		jCheckBoxApplyNow.setBackground(new java.awt.Color(255, 255, 255));
		jCheckBoxApplyNow.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jCheckBoxApplyNow.setText("Apply Now");
		jPanelContent.add(jCheckBoxApplyNow);
		jCheckBoxApplyNow.setBounds(35, 110, 100, 20);

		jPasswordFieldUnified.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 10));
		jPanelContent.add(jPasswordFieldUnified);
		jPasswordFieldUnified.setBounds(180, 215, 220, 22);

		jLabelSaveConfigurationName.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 14));
		jLabelSaveConfigurationName.setText("Name:");
		// The save-configuration group starts disabled. The constructor or the checkbox handler
		// enables its label, button and remark field when the box is checked.
		jLabelSaveConfigurationName.setEnabled(false);
		jPanelContent.add(jLabelSaveConfigurationName);
		jLabelSaveConfigurationName.setBounds(60, 300, 50, 22);

		jTextFieldSaveConfigurationName.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 12));
		jTextFieldSaveConfigurationName.setEnabled(false);
		jPanelContent.add(jTextFieldSaveConfigurationName);
		jTextFieldSaveConfigurationName.setBounds(125, 300, 285, 22);

		jLabelSaveConfigurationRemark.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 14));
		jLabelSaveConfigurationRemark.setText("Remark:");
		jLabelSaveConfigurationRemark.setEnabled(false);
		jPanelContent.add(jLabelSaveConfigurationRemark);
		jLabelSaveConfigurationRemark.setBounds(60, 325, 60, 22);
		jTextFieldSaveConfigurationRemark.setEnabled(false);
		jPanelContent.add(jTextFieldSaveConfigurationRemark);
		jTextFieldSaveConfigurationRemark.setBounds(125, 325, 285, 22);

		jButtonSaveConfiguration.setText(" Browse for location");
		jButtonSaveConfiguration.setEnabled(false);
		jPanelContent.add(jButtonSaveConfiguration);
		jButtonSaveConfiguration.setBounds(415, 300, 160, 22);

		jCheckBoxSaveGateway.setBackground(new java.awt.Color(255, 255, 255));
		jCheckBoxSaveGateway.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jCheckBoxSaveGateway.setText("Save Gateway Template");
		jPanelContent.add(jCheckBoxSaveGateway);
		jCheckBoxSaveGateway.setBounds(35, 355, 200, 20);

		jLabelSaveGatewayName.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 14));
		jLabelSaveGatewayName.setText("Name:");
		// The gateway group likewise starts disabled, with its label and Browse button following
		// the checkbox later.
		jLabelSaveGatewayName.setEnabled(false);
		jPanelContent.add(jLabelSaveGatewayName);
		jLabelSaveGatewayName.setBounds(60, 385, 50, 22);

		jTextFieldSaveGatewayName.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 12));
		jTextFieldSaveGatewayName.setEnabled(false);
		jPanelContent.add(jTextFieldSaveGatewayName);
		jTextFieldSaveGatewayName.setBounds(125, 385, 285, 22);

		jButtonSaveGateway.setText(" Browse for location");
		jButtonSaveGateway.setEnabled(false);
		jPanelContent.add(jButtonSaveGateway);
		jButtonSaveGateway.setBounds(415, 385, 160, 22);

		jLabelFeedbackTip.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelFeedbackTip.setText("To leave feedback on this tool, please email");
		jPanelContent.add(jLabelFeedbackTip);
		if(!SystemUtil.isWindowSys()){
			jLabelFeedbackTip.setBounds(10, 500, 285, 16);
		}
		else{
			jLabelFeedbackTip.setBounds(10, 500, 278, 16);
		}

		jLabelFeedbackEmail.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelFeedbackEmail.setText("tool-feedback@mail.example");

		jPanelContent.add(jLabelFeedbackEmail);
		jLabelFeedbackEmail.setBounds(10, 520, 273, 16);

		// Default GridBagConstraints centre the single content panel in the content pane without
		// stretching it.
		java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
		getContentPane().add(jPanelContent, gridBagConstraints);

		getAccessibleContext().setAccessibleParent(null);

		// pack must come after all components are added, since it sizes the dialog from their
		// preferred sizes. Back and Finish centre their next dialog using that dialog's packed
		// width and height in the same way.
		pack();
	}

	// Add all the necessary listener to all the components
	private void addEvent() {
		// Each checkbox gets an action listener for state changes. Each help-text source gets both
		// a mouse-enter listener and a focus listener, and the focus listener passes null because
		// the help handlers ignore their event argument.
		jCheckBoxApplyNow.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jCheckBoxApplyNowActionPerformed(evt);
			}
		});

		jCheckBoxSaveConfiguration.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jCheckBoxSaveConfigurationActionPerformed(evt);
			}
		});

		jCheckBoxSaveGateway.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jCheckBoxSaveGatewayActionPerformed(evt);
			}
		});

		// Hovering over or focusing Apply Now shows its help text. Focus can reach the box only on
		// a first visit, since a restored dialog makes it unfocusable.
		jCheckBoxApplyNow.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				checkBox_serverMouseEntered(evt);
			}
		});
		jCheckBoxApplyNow.addFocusListener(new java.awt.event.FocusAdapter() {

			@Override
			public void focusGained(FocusEvent evt) {
				checkBox_serverMouseEntered(null);
			}
		});
		jCheckBoxSaveConfiguration
				.addMouseListener(new java.awt.event.MouseAdapter() {
					public void mouseEntered(java.awt.event.MouseEvent evt) {
						checkBox_ExportMouseEntered(evt);
					}
				});
		jCheckBoxSaveConfiguration.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				checkBox_ExportMouseEntered(null);
			}
		});
		jCheckBoxSaveGateway.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				checkBox_CommandMouseEntered(evt);
			}
		});
		jCheckBoxSaveGateway.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				checkBox_CommandMouseEntered(null);
			}
		});

		// Only the Unified credential fields show help text; the CUxN fields have no help
		// listeners.
		jTextFieldUnifiedPublisherIP.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextField8MouseEntered(evt);
			}
		});
		jTextFieldUnifiedPublisherIP.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				jTextField8MouseEntered(null);
			}
		});
		jTextFieldUnifiedUsername.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextField5MouseEntered(evt);
			}
		});
		jTextFieldUnifiedUsername.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				jTextField5MouseEntered(null);
			}
		});
		jPasswordFieldUnified.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jPasswordField1MouseEntered(evt);
			}
		});
		jPasswordFieldUnified.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				jPasswordField1MouseEntered(null);
			}
		});
		// Both test buttons run a synchronous connection check on the event thread, so the dialog
		// does not repaint until the call returns.
		jButtonUnifiedTest.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonUnifiedTestActionPerformed(evt);
			}
		});
		jButtonCUxNTest.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonCUxNTestActionPerformed(evt);
			}
		});

		jTextFieldSaveConfigurationName.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextField6MouseEntered(evt);
			}
		});
		jTextFieldSaveConfigurationName.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				jTextField6MouseEntered(null);
			}
		});
		jButtonSaveConfiguration.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton5ActionPerformed(evt);
			}
		});
		jButtonSaveGateway.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonComandActionPerformed(evt);
			}
		});
		// Back and Finish both end by disposing this dialog and opening another one.
		jButtonBack.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton2ActionPerformed(evt);
			}
		});
		jButtonFinish.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton3ActionPerformed(evt);
			}
		});
		jButtonCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		});
		// The remark and gateway name fields update the help text only on mouse entry. They have
		// no focus listeners, so tabbing into them leaves the previous help text in place.
		jTextFieldSaveConfigurationRemark.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextArea1MouseEntered(evt);
			}
		});

		jTextFieldSaveGatewayName.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextFieldSaveGatewayNameMouseEntered(evt);
			}
		});

	}

	/**
	 * Runs when the user toggles Apply Now. Finish is enabled when any of the three boxes is
	 * checked. All six credential fields are cleared on every toggle, in both directions, so
	 * values prefilled from Global are lost once the box is unchecked and checked again.
	 */
	private void jCheckBoxApplyNowActionPerformed(ActionEvent evt) {
		if (!jCheckBoxApplyNow.isSelected()
				&& !jCheckBoxSaveConfiguration.isSelected()
				&& !jCheckBoxSaveGateway.isSelected()) {
			jButtonFinish.setEnabled(false);

		} else {
			jButtonFinish.setEnabled(true);
		}

		jTextFieldUnifiedPublisherIP.setText("");
		jTextFieldUnifiedUsername.setText("");
		jPasswordFieldUnified.setText("");
		
		jTextFieldCUxNIP.setText("");
		jTextFieldCUxNUsername.setText("");
		jPasswordFieldCUxN.setText("");
		
		// Checking enables, and unchecking disables, the whole Unified and CUxN groups, including
		// both test buttons.
		if (jCheckBoxApplyNow.isSelected()) {
			jLabelUnified.setEnabled(true);
			jLabelUnifiedPublisherIP.setEnabled(true);
			jTextFieldUnifiedPublisherIP.setEnabled(true);
			jLabelUnifiedUserName.setEnabled(true);
			jTextFieldUnifiedUsername.setEnabled(true);
			jLabelUnifiedPassword.setEnabled(true);
			jPasswordFieldUnified.setEnabled(true);
			jButtonUnifiedTest.setEnabled(true);
			
			
			jLabelCUxNIP.setEnabled(true);
			jLabelCUxNUserName.setEnabled(true);
			jLabelCUxNPassword.setEnabled(true);
			jTextFieldCUxNIP.setEnabled(true);
			jTextFieldCUxNUsername.setEnabled(true);
			jPasswordFieldCUxN.setEnabled(true);
			jButtonCUxNTest.setEnabled(true);
			jLabelCUxN.setEnabled(true);
		} else {
			jLabelUnified.setEnabled(false);
			jLabelUnifiedPublisherIP.setEnabled(false);
			jTextFieldUnifiedPublisherIP.setEnabled(false);
			jLabelUnifiedUserName.setEnabled(false);
			jTextFieldUnifiedUsername.setEnabled(false);
			jLabelUnifiedPassword.setEnabled(false);
			jPasswordFieldUnified.setEnabled(false);
			jButtonUnifiedTest.setEnabled(false);
			

			jLabelCUxNIP.setEnabled(false);
			jLabelCUxNUserName.setEnabled(false);
			jLabelCUxNPassword.setEnabled(false);
			jTextFieldCUxNIP.setEnabled(false);
			jTextFieldCUxNUsername.setEnabled(false);
			jPasswordFieldCUxN.setEnabled(false);
			jButtonCUxNTest.setEnabled(false);
			jLabelCUxN.setEnabled(false);
		}

	}

	/**
	 * Same Finish rule as the Apply Now handler. The label, the Browse button and the remark field
	 * follow the checkbox. The path and the remark are cleared on each toggle, so checking the box
	 * again requires browsing again.
	 */
	private void jCheckBoxSaveConfigurationActionPerformed(ActionEvent evt) {
		if (!jCheckBoxApplyNow.isSelected()
				&& !jCheckBoxSaveConfiguration.isSelected()
				&& !jCheckBoxSaveGateway.isSelected()) {
			jButtonFinish.setEnabled(false);

		} else {
			jButtonFinish.setEnabled(true);
		}

		if (jCheckBoxSaveConfiguration.isSelected()) {

			jLabelSaveConfigurationName.setEnabled(true);
			jButtonSaveConfiguration.setEnabled(true);
			jLabelSaveConfigurationRemark.setEnabled(true);
			jTextFieldSaveConfigurationRemark.setEnabled(true);

		} else {
			jLabelSaveConfigurationName.setEnabled(false);
			jButtonSaveConfiguration.setEnabled(false);
			jLabelSaveConfigurationRemark.setEnabled(false);
			jTextFieldSaveConfigurationRemark.setEnabled(false);
		}

		jTextFieldSaveConfigurationName.setText("");
		jTextFieldSaveConfigurationRemark.setText("");

	}

	/**
	 * Same Finish rule as the other handlers. Only the label and the Browse button follow the
	 * checkbox, and the chosen folder is cleared on each toggle.
	 */
	private void jCheckBoxSaveGatewayActionPerformed(ActionEvent evt) {
		if (!jCheckBoxApplyNow.isSelected()
				&& !jCheckBoxSaveConfiguration.isSelected()
				&& !jCheckBoxSaveGateway.isSelected()) {
			jButtonFinish.setEnabled(false);

		} else {
			jButtonFinish.setEnabled(true);
		}

		if (jCheckBoxSaveGateway.isSelected()) {
			jLabelSaveGatewayName.setEnabled(true);
			jButtonSaveGateway.setEnabled(true);
		} else {
			jLabelSaveGatewayName.setEnabled(false);
			jButtonSaveGateway.setEnabled(false);
		}

		jTextFieldSaveGatewayName.setText("");

	}

	/**
	 * Validates the three Unified fields first and shows every missing item in one warning. The
	 * address and username are trimmed but the password is not. The authorization string is the
	 * user and password joined by a colon, so admin and pw give "admin:pw". It is sent with the
	 * fixed port 8443 and the publisher node name. SendAxlMessage fills version on success or
	 * errorinfo on failure, and the matching buffer is shown.
	 */
	private void jButtonUnifiedTestActionPerformed(ActionEvent evt) {
		String alertValue = checkNotNullValueCM();

		if (alertValue != null && !"".equals(alertValue)) {
			JOptionPane.showMessageDialog(rootPane, alertValue, "Attention",
					JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
			return;
		}
		
		String ip = jTextFieldUnifiedPublisherIP.getText().trim();
		String userame = jTextFieldUnifiedUsername.getText().trim();
		String password = new String(jPasswordFieldUnified.getPassword());
		String port = "8443";
		String authorization = userame + ":" + password;
		// The overview value object is fetched from FlowRecode on each test, so the publisher node
		// name reflects what the earlier step recorded.
		SummaryInformationVO_New summaryInformationVO_New = (SummaryInformationVO_New) FlowRecode
				.getVo(Global.overview_key);
		String cucmname = summaryInformationVO_New.getPublisherNode();
		StringBuffer version = new StringBuffer();
		StringBuffer errorinfo = new StringBuffer();
		
		boolean issuccess = SendAxlMessage.ConnectionTest(ip, port,
				authorization, cucmname, version, errorinfo);
		
		// Both outcomes use WARNING_MESSAGE with the same custom icon; only the text differs.
		if (issuccess) {
			JOptionPane.showMessageDialog(
					rootPane,
					"Connection successful CUCM version:"
							+ version.toString(), "Connection Test",
					JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
		} else {
			JOptionPane.showMessageDialog(rootPane, errorinfo,
					"Connection Test", JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
		}
	}
	
	 // Check the not null text fields of Unified CM for the connection test
    private String checkNotNullValueCM() {
        // Checks all three fields rather than stopping at the first gap, so the message lists each
        // problem on its own line; whitespace-only input counts as blank. Returns null when all
        // three are filled. For example, a blank address and a blank password give "IP Address Or
        // Host Name of Unified CM is invalid\nPassword of Unified CM cannot be blank\n".
        boolean flag = true;
        String alertValue = "";
        // Unified CM
        if (jTextFieldUnifiedPublisherIP.getText() == null
                || "".equals(jTextFieldUnifiedPublisherIP.getText().trim())) {
            flag = false;
            alertValue = alertValue + "IP Address Or Host Name of Unified CM is invalid\n";
        }
        if (jTextFieldUnifiedUsername.getText() == null
                || "".equals(jTextFieldUnifiedUsername.getText().trim())) {
            flag = false;
            alertValue = alertValue + "Username of Unified CM cannot be blank\n";
        }
        if (jPasswordFieldUnified.getText() == null
                || "".equals(jPasswordFieldUnified.getText().trim())) {
            flag = false;
            alertValue = alertValue + "Password of Unified CM cannot be blank\n";
        }
        
        if (flag) {
            return null;
        } else {
            return alertValue;
        }
    }

	/**
	 * Same flow as the Unified test, but for the CUxN fields. It calls UnityConnection.getVersion
	 * with the fixed port 8443 and no publisher name, and the password is read through getText
	 * without trimming.
	 */
	private void jButtonCUxNTestActionPerformed(ActionEvent evt) {
		String alertValue = checkNotNullValueCUxN();

		if (alertValue != null && !"".equals(alertValue)) {
			JOptionPane.showMessageDialog(rootPane, alertValue, "Attention",
					JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
			return;
		}
		
		String ip = jTextFieldCUxNIP.getText().trim();
		String userame = jTextFieldCUxNUsername.getText().trim();
		String password = jPasswordFieldCUxN.getText();
		String port = "8443";
		String authorization = userame + ":" + password;
		StringBuffer version = new StringBuffer();
		StringBuffer errorinfo = new StringBuffer();
		boolean issuccess = UnityConnection.getVersion(authorization,ip,port,version,errorinfo);
		
		if (issuccess) {
			JOptionPane.showMessageDialog(
					rootPane,
					"Connection CUxN successful " + version.toString(), "Connection Test",
					JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
		} else {
			JOptionPane.showMessageDialog(rootPane, errorinfo,
					"Connection Test", JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
			
		}
	}
	
	 // Check the not null text fields of CUxN for the connection test
    private String checkNotNullValueCUxN() {
        // Same checks as checkNotNullValueCM, applied to the CUxN fields; returns null when all
        // three are non-blank.
        boolean flag = true;
        String alertValue = "";
        
        // CUxN
        if (jTextFieldCUxNIP.getText() == null
                || "".equals(jTextFieldCUxNIP.getText().trim())) {
            flag = false;
            alertValue = alertValue + "IP Address Or Host Name of CUxN is invalid\n";
        }
        if (jTextFieldCUxNUsername.getText() == null
                || "".equals(jTextFieldCUxNUsername.getText().trim())) {
            flag = false;
            alertValue = alertValue + "Username of CUxN cannot be blank\n";
        }
        if (jPasswordFieldCUxN.getText() == null
                || "".equals(jPasswordFieldCUxN.getText().trim())) {
            flag = false;
            alertValue = alertValue + "Password of CUxN cannot be blank\n";
        }
        
        if (flag) {
            return null;
        } else {
            return alertValue;
        }
    }

	/**
	 * Disposes the dialog first, then on the event queue copies every field into the shared value
	 * object, records it with FlowRecode.back and opens the summary dialog with the overview value
	 * object. Deferring the work lets this listener return before the next modal dialog starts.
	 * The Swing fields keep their values after dispose, so they can still be read at that later
	 * point.
	 */
	private void jButton2ActionPerformed(ActionEvent evt) {
		this.dispose();

		EventQueue.invokeLater(new Runnable() {
			public void run() {
				
				configurationVO_New
						.setCheckBox_SaveConfiguration(jCheckBoxSaveConfiguration.isSelected());
				configurationVO_New
						.setCheckBox_SaveGateway(jCheckBoxSaveGateway.isSelected());
				configurationVO_New
						.setCheckBox_ApplyNow(jCheckBoxApplyNow.isSelected());

				configurationVO_New
						.setIpUnified(jTextFieldUnifiedPublisherIP.getText());
				configurationVO_New
						.setUserNameUnified(jTextFieldUnifiedUsername.getText());
				configurationVO_New
						.setPasswordUnified(jPasswordFieldUnified.getText());

				configurationVO_New
				.setIpUnity(jTextFieldCUxNIP.getText());
				configurationVO_New
						.setUserNameUnity(jTextFieldCUxNUsername.getText());
				configurationVO_New
						.setPasswordUnity(jPasswordFieldCUxN.getText());
				
				configurationVO_New.setSaveConfigurationFile(jTextFieldSaveConfigurationName
						.getText());
				configurationVO_New
						.setGatewayFile(jTextFieldSaveGatewayName.getText());
				configurationVO_New
						.setRemark(jTextFieldSaveConfigurationRemark.getText());

				SummaryInformationVO_New summaryInformationVO_New = (SummaryInformationVO_New) FlowRecode
						.getVo(Global.overview_key);
				
				SummaryInformation_New server = new SummaryInformation_New(
						NewJFrame_New.jframe, title, true,
						summaryInformationVO_New);
				// Centres the dialog on the screen size held by NewJFrame_New, using integer
				// division. For a 1920 by 1080 screen and an 880 by 572 window, the location is
				// (520, 254).
				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				server.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth / 2,
						NewJFrame_New.screenHeight / 2 - windowHeight / 2);

				// The value object is recorded before the summary dialog is shown, because
				// setVisible(true) on that modal dialog blocks until it closes.
				FlowRecode.back(Global.configuration_key,
						configurationVO_New);

				server.setVisible(true);
			}
		});
	}

	// Check the not null text field for finish
	private String checkNotNullValue(boolean checkFlag) {
		// Finish calls this with checkFlag true. Unified fields are checked only while Apply Now
		// is selected, and all their gaps are collected; CUxN fields are never checked here. The
		// file checks run only when checkFlag is true and return on the first failure, adding one
		// folder message to any credential messages already gathered. For example, a blank
		// password plus Save Configuration with no path return "Password of Unified CM cannot be
		// blank\nYou must select folder before continuing. ".
		boolean flag = true;
		String alertValue = "";
		
		if (jCheckBoxApplyNow.isSelected()) {
			// Unified CM
			if (jTextFieldUnifiedPublisherIP.getText() == null
					|| "".equals(jTextFieldUnifiedPublisherIP.getText().trim())) {
				flag = false;
				alertValue = alertValue + "IP Address Or Host Name of Unified CM is invalid\n";
			}
			if (jTextFieldUnifiedUsername.getText() == null
					|| "".equals(jTextFieldUnifiedUsername.getText().trim())) {
				flag = false;
				alertValue = alertValue + "Username of Unified CM cannot be blank\n";
			}
			if (jPasswordFieldUnified.getText() == null
					|| "".equals(jPasswordFieldUnified.getText().trim())) {
				flag = false;
				alertValue = alertValue + "Password of Unified CM cannot be blank\n";
			}

		}


		if (jCheckBoxSaveConfiguration.isSelected() && checkFlag) {
			if (CCTUtil.isEmptyStr(jTextFieldSaveConfigurationName.getText())) {
				flag = false;
				alertValue += "You must select folder before continuing. ";
				return alertValue; 
				
			} else {
				// A non-empty path is also passed to CCTUtil.checkFileFormat with "tar"; when that
				// check rejects it, the same folder message is returned.
				String tarFile = jTextFieldSaveConfigurationName.getText();
				if (!CCTUtil.checkFileFormat(tarFile, "tar")) {
					alertValue += "You must select folder before continuing. ";
					return alertValue; 
				}
			}
		}

		// The gateway folder is checked only for emptiness, not for format or existence.
		if (jCheckBoxSaveGateway.isSelected() && checkFlag) {
			if (CCTUtil.isEmptyStr(jTextFieldSaveGatewayName.getText())) {
				flag = false;
				alertValue = alertValue + "You must select folder before continuing. ";
				return alertValue;
			}
		}

		if (flag) {
			return null;
		} else {
			return alertValue;
		}
	}

	/**
	 * Opens a save chooser in Global.CSV_SEVER_FILE_PATH that lists only tar files. The suggested
	 * name is a prefix, " - ", the current time as twelve digits in yyyyMMddHHmm, and ".tar". The
	 * prefix comes from the deployment step's communications-manager value. It keeps its first
	 * default when that step has no value object or an unmatched value. Only the path is recorded
	 * here; nothing is written to disk.
	 */
	private void jButton5ActionPerformed(ActionEvent evt) {
		JFileChooser fd = new JFileChooser(Global.CSV_SEVER_FILE_PATH);
		DateFormat df = new SimpleDateFormat("yyyyMMddHHmm");
		String currDate = df.format(new Date());
		String name = "BE6K";

		DeploymentVO_New deploymentVO_New = (DeploymentVO_New) FlowRecode
				.getVo(Global.deployment_key);
		if (deploymentVO_New != null) {
			if ("Business Edition 6000".equals(deploymentVO_New
					.getCommunicationsManager())) {
				name = "BE6K";
			} else if ("Business Edition 7000".equals(deploymentVO_New
					.getCommunicationsManager())) {
				name = "BE7K";
			} else if ("Enterprise UC".equals(deploymentVO_New
					.getCommunicationsManager())) {
				name = "Enterprise UC";
			}
		}

		fd.setSelectedFile(new File(name + " - " + currDate + ".tar"));
		fd.setAcceptAllFileFilterUsed(false);
		fd.setFileFilter(new XFileFliter("tar"));

		int iva = fd.showSaveDialog(null);
		// Only Cancel returns early; any other result goes on to read the selected file.
		if (iva == JFileChooser.CANCEL_OPTION) {
			return;
		}

		File f = fd.getSelectedFile();
		// For an existing file the user is asked to confirm. Only an explicit No leaves the field
		// unchanged, so closing the prompt keeps the path. Both branches record the same path.
		if (f != null && f.exists()) {
			int flag = JOptionPane.showConfirmDialog(rootPane,
					"Export tar is exist,overwrite it?", "Attention",
					JOptionPane.YES_NO_OPTION);
			if (flag == JOptionPane.NO_OPTION) {
				return;
			}
			jTextFieldSaveConfigurationName.setText(f.getPath());
		} else {
			jTextFieldSaveConfigurationName.setText(f.getPath());
		}
	}

	/**
	 * Ensures a packet/gateway folder exists under the working directory. It then opens a
	 * directory-only save chooser there on Windows, or in the parent packet folder elsewhere. Only
	 * an approved choice sets the gateway field, and the path is trimmed.
	 */
	private void jButtonComandActionPerformed(ActionEvent evt) {

		File file = new File(System.getProperty("user.dir"));
		String Parentpath = file.getPath();
		File targetPath = new File(Parentpath + File.separator + "packet"
				+ File.separator + "gateway");
		if (!targetPath.exists()) {
			targetPath.mkdirs();
		}

		JFileChooser fd = null;
		
		if(SystemUtil.isWindowSys()){
			fd = new JFileChooser(Parentpath + File.separator + "packet"
					+ File.separator + "gateway");
		}
		else{
			fd = new JFileChooser(Parentpath + File.separator + "packet");
		}
		 fd.setMultiSelectionEnabled(false);
		 fd.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		 fd.setAcceptAllFileFilterUsed(false);
		 fd.setFileFilter(new TxtFilter());
		 fd.setDialogType(JFileChooser.SAVE_DIALOG);
		 
		 // Off Windows, every text field reachable through the chooser's JPanel children is filled
		 // with "gateway" before the chooser is shown.
		 if(!SystemUtil.isWindowSys()){
			  int n = fd.getComponentCount();
	          for (int i = 0; i < n; i++) {
	              updateFont(fd.getComponent(i));
	          }
		 }
        
		int iva = fd.showSaveDialog(null);

		if (iva == JFileChooser.APPROVE_OPTION) {
			File f = fd.getSelectedFile();
			jTextFieldSaveGatewayName.setText(f.getPath().trim());
		}
	}

	// Walks the chooser's panels and fills its text fields with "gateway"
	private static void updateFont(Component comp) {
		  // Recursion descends only through JPanel containers, so a text field inside any other
		  // kind of container is not reached. The method is static and touches only the component
		  // tree passed to it.
		  if (comp instanceof JPanel) {
		    JPanel c = (JPanel) comp;
		    int n = c.getComponentCount();
		    for (int i = 0; i < n; i++) {
		       updateFont(c.getComponent(i));
		    }
		  } else {
		    if (comp instanceof JTextField) {
		    	JTextField c =(JTextField)comp;
		        c.setText("gateway");
		    }
		  }
		}
	
	private void jButton3ActionPerformed(ActionEvent evt) {
		// Validates with the file checks on; any message stops Finish before anything is written
		// or recorded.
		String alertValue = checkNotNullValue(true);

		if (alertValue != null && !"".equals(alertValue)) {
			JOptionPane.showMessageDialog(rootPane, alertValue, "Attention",
					JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
			return;
		}

		// apply flag
		if (jCheckBoxApplyNow.isSelected()) {
			// show confirmdialog

			int flagConfirm = JOptionPane.showConfirmDialog(rootPane,
					"Applying this configuration will overwrite any existing \nconfiguration. Continue?", "Attention",
					JOptionPane.YES_NO_OPTION);
			// Any answer other than Yes, including closing the prompt, aborts Finish before
			// anything is written.
			if (flagConfirm != JOptionPane.YES_OPTION) {
				return;
			}
		}
		
		// Six rows, each holding a key in column 0 and the field text in column 1, are passed to
		// SystemCenter.writeData whatever the checkbox states. The keys match the Global names
		// that the constructor reads when prefilling a first visit.
		String[][] keyvalue = new String[6][2];
		
		String[] cucmname = new String[2];
		cucmname[0] = "CUCM_ADMIN";
		cucmname[1] = jTextFieldUnifiedUsername.getText();
		keyvalue[0] = cucmname;
		
		String[] cucmip = new String[2];
		cucmip[0] = "CUCM_IP";
		cucmip[1] = jTextFieldUnifiedPublisherIP.getText();
		keyvalue[1] = cucmip;
		
		String[] cucmpassword = new String[2];
		cucmpassword[0] = "CUCM_PASSWORD";
		cucmpassword[1] = jPasswordFieldUnified.getText();
		keyvalue[2] = cucmpassword;
		
		String[] cucxname = new String[2];
		cucxname[0] = "CUCx_ADMIN";
		cucxname[1] = jTextFieldCUxNUsername.getText();
		keyvalue[3] = cucxname;
		
		String[] cucxip = new String[2];
		cucxip[0] = "CUCx_IP";
		cucxip[1] = jTextFieldCUxNIP.getText();
		keyvalue[4] = cucxip;
		
		String[] cucxpassword = new String[2];
		cucxpassword[0] = "CUCx_PASSWORD";
		cucxpassword[1] = jPasswordFieldCUxN.getText();
		keyvalue[5] = cucxpassword;
		SystemCenter.writeData(keyvalue);

		// As with Back, the dialog is disposed first and the value object is filled on the event
		// queue. FlowRecode.next records it before Performance_New is shown; that dialog receives
		// the same object and blocks while it is open.
		this.dispose();

		EventQueue.invokeLater(new Runnable() {
			public void run() {
				configurationVO_New
						.setCheckBox_SaveConfiguration(jCheckBoxSaveConfiguration.isSelected());
				configurationVO_New
						.setCheckBox_SaveGateway(jCheckBoxSaveGateway.isSelected());
				configurationVO_New
						.setCheckBox_ApplyNow(jCheckBoxApplyNow.isSelected());

				configurationVO_New
						.setIpUnified(jTextFieldUnifiedPublisherIP.getText());
				configurationVO_New
						.setUserNameUnified(jTextFieldUnifiedUsername.getText());
				configurationVO_New
						.setPasswordUnified(jPasswordFieldUnified.getText());
				
				configurationVO_New
				.setIpUnity(jTextFieldCUxNIP.getText());
				configurationVO_New
						.setUserNameUnity(jTextFieldCUxNUsername.getText());
				configurationVO_New
						.setPasswordUnity(jPasswordFieldCUxN.getText());

				configurationVO_New.setSaveConfigurationFile(jTextFieldSaveConfigurationName
						.getText());
				configurationVO_New
						.setGatewayFile(jTextFieldSaveGatewayName.getText());
				configurationVO_New
						.setRemark(jTextFieldSaveConfigurationRemark.getText());

				FlowRecode.next(Global.configuration_key,
						configurationVO_New, true);

				Performance_New server = new Performance_New(
						NewJFrame_New.jframe, title, true, configurationVO_New);
				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				server.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth / 2,
						NewJFrame_New.screenHeight / 2 - windowHeight / 2);

				server.setVisible(true);
			}
		});

	}

	/**
	 * Only Yes disposes the dialog; No or closing the prompt keeps it open. Unlike the
	 * window-close handler, this path does not show the main frame again.
	 */
	private void jButtonCancelActionPerformed(ActionEvent evt) {
		int flag = JOptionPane.showConfirmDialog(rootPane,
				"Are you sure you want to quit Deploy Configuration page?",
				"Do you really want to close?", JOptionPane.YES_NO_OPTION);
		if (flag == JOptionPane.NO_OPTION) {
			return;
		} else if (flag == JOptionPane.YES_OPTION) {
			this.dispose();
		}
	}

	private void checkBox_serverMouseEntered(MouseEvent evt) {
		// The help handlers ignore their event, which is why the focus listeners can pass null;
		// each handler replaces the whole help text.
		jTextAreaCSHdetail
				.setText("Import into Unified CM using AXL/SOAP in real time.  (Requires IP access to servers)");
	}

	private void checkBox_ExportMouseEntered(MouseEvent evt) {
		// The doubled backslashes are Java escapes, so the displayed folder path shows single
		// backslashes.
		jTextAreaCSHdetail
				.setText("Save the configuration package to be used at a later time.  The file will be saved in the \\packet\\server directory under the location where the CUCC tool was installed.");
	}

	private void checkBox_CommandMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Save Gateway Template.");
	}

	private void jTextField6MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the name of the Package file.  The filename must end in .tar and it will be saved in the \\packet\\server directory under the location where the CUCC tool was installed.");
	}

	private void jTextFieldSaveGatewayNameMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Enter the name of the Gateway Template.");
	}

	private void jTextArea1MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter a Remark that will be saved along with the Package file.");
	}

	private void jTextField8MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the IP Address/Host Name of the Unified Communications Manager.  Example: 10.10.48.20");
	}

	private void jTextField5MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the Username for the Unified Communications Manager.  Example: cucmadmin");
	}

	private void jPasswordField1MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the Password for the Unified Communications Manager.");
	}

	/**
	 * The dialog keeps its own title field. Its initializer runs after the JDialog constructor
	 * returns, and then the constructor body assigns the caller's title.
	 */
	private String title = "";

	/**
	 * These override Dialog's getTitle and setTitle, so both read and write only this field.
	 * Calling setTitle therefore does not change the window's title bar.
	 */
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * The constructor always leaves this non-null: it holds either the caller's object or the
	 * fresh one from the first-visit branch.
	 */
	private ConfigurationVO_New configurationVO_New = null;

	public ConfigurationVO_New getConfigurationVO_New() {
		return configurationVO_New;
	}

	/**
	 * Replacing the object changes which instance Back and Finish fill and hand to FlowRecode.
	 */
	public void setConfigurationVO_New(
			ConfigurationVO_New configurationVO_New) {
		this.configurationVO_New = configurationVO_New;
	}

}
