/*
 * Collects connection settings for two servers, the CM set and the CUC set of address, username
 * and password, plus an optional name under which the session is saved, as one step in a chain of
 * wizard dialogs. The constructor fills the fields either from a ConfigurationUserVO_New handed in
 * by the flow or from Global defaults, and the two check boxes decide which fields are enabled.
 * Finish validates the input. When Apply Now is checked, Finish also tests both servers through
 * SendAxlMessage and UnityConnection and stores the credentials with SystemCenter before opening
 * Performance_New. Back opens UserInformation_New instead. Both copy the fields into the shared VO
 * and record it with FlowRecode, while the static onlyupdateCUCM flag carries one validation
 * result into the rest of Finish.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.MyOwnFocusTraversalPolicy;
import com.talsatec.sbacct.newframe.vo.ConfigurationUserVO_New;
import com.talsatec.sbacct.newframe.vo.DateSourceLoadVO_New;
import com.talsatec.sbacct.newframe.vo.UserInformationVO_New;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.server.UnityConnection;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.SystemCenter;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * Beyond its Swing components, the dialog keeps only the title it passes on to the next dialog and
 * the VO that travels between steps; everything the user typed lives in the components until Back
 * or Finish copies it out.
 */
public class ConfigurationUser_New extends javax.swing.JDialog {

	private static final long serialVersionUID = -7954220764234206373L;

	/**
	 * The order of steps matters here. The look and feel is set before initComponents so the new
	 * components pick it up. DO_NOTHING_ON_CLOSE is set after initComponents, because that method
	 * sets DISPOSE_ON_CLOSE and the later call wins. Saved values are loaded only after addEvent
	 * and the item listeners exist, so loading them can trigger those listeners.
	 */
	public ConfigurationUser_New(JFrame parent, String title,
			boolean modal,
			ConfigurationUserVO_New configurationUserVO_New) {
		super(parent, title, modal);

		this.title = title;

		// UIManager.setLookAndFeel changes the look and feel for the whole process, not only this
		// dialog. If it fails, the trace is printed and the dialog is built with the current look
		// and feel.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The icon image is looked up relative to NewJFrame_New's class, so it has to sit among
		// that class's resources rather than this one's.
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit()
				.createImage(
						NewJFrame_New.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000,
				java.awt.Image.SCALE_DEFAULT));
		setIconImage(img.getImage());

		this.setResizable(false);

		initComponents();

		// The confirm prompt in the listener below is the only path by which the window's close
		// box closes this dialog.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent we) {
				final int flag = javax.swing.JOptionPane.showConfirmDialog(
						ConfigurationUser_New.this.rootPane,
						"Are you sure you want to close this window?",
						"Do you really want to close?",
						javax.swing.JOptionPane.YES_NO_OPTION);
				// Any other answer than Yes, including closing the prompt, leaves this dialog open. On yes the main frame is shown again, unlike the Cancel button,
				// which only disposes.
				if (flag == javax.swing.JOptionPane.YES_OPTION) {
					dispose();
					if (NewJFrame_New.jframe != null)
						NewJFrame_New.jframe.setVisible(true);
				}
			}
		});

		// addEvent attaches listeners to components created by initComponents, so it must come
		// after it; it also registers the only action listener on Finish.
		addEvent();

		this.configurationUserVO_New = configurationUserVO_New;

		// This restores a step the user has seen before. setSelected on a check box fires its item
		// listener but not its action listener, so checkBoxActionPerformed does not run; the
		// branches below repeat its enable rules by hand. When Save is restored as checked, its
		// item listener first fills the name with a timestamp, and the saved name written further
		// down then overwrites it.
		if (configurationUserVO_New != null) {
			this.configurationUserVO_New = configurationUserVO_New;
			jCheckBoxApplyNow.setSelected(this.configurationUserVO_New
					.isCheckBox_Apply());
			jCheckBoxSaveConfig.setSelected(this.configurationUserVO_New
					.isCheckBox_Save());
			ipOrHostCM.setText(this.configurationUserVO_New.getIpOrHostCM());
			ipOrHostCUC.setText(this.configurationUserVO_New.getIpOrHostCx());
			userCM.setText(this.configurationUserVO_New.getUserNameCM());
			userCUC.setText(this.configurationUserVO_New.getUserNameCx());
			jPasswordFieldCM
					.setText(this.configurationUserVO_New.getPassWordCM());
			jPasswordFieldCUC
					.setText(this.configurationUserVO_New.getPassWordCx());
			String filePath = this.configurationUserVO_New.getConfigName();
			// The stored config name is the full path that getFilePath built. The field gets the
			// part after the last separator with its extension cut, so ".../Site A.tar" gives
			// "Site A", and an empty name saved as ".../.tar" gives "". The path needs a "." after
			// its last separator for this to work.
			String configName = filePath.substring(filePath.lastIndexOf(File.separator)+1);
			JTextFieldConfigName.setText(configName.substring(0, configName.lastIndexOf(".")));
			// In the two branches where Apply Now is unchecked, the server fields just restored
			// above are cleared again, so only the check box states and the name survive from the
			// VO.
			if (jCheckBoxApplyNow.isSelected()) {
				jLabelCUCM.setEnabled(true);
				jLabelCUCMIP.setEnabled(true);
				jLabelCUCMPassword.setEnabled(true);
				jLabelCUCMUserName.setEnabled(true);
				ipOrHostCM.setEnabled(true);
				userCM.setEnabled(true);
				jPasswordFieldCM.setEnabled(true);
				jButtonTestConnectionCM.setEnabled(true);
				jLabelCUC.setEnabled(true);
				jLabelCUCIP.setEnabled(true);
				jLabelCUCPassword.setEnabled(true);
				jLabelCUCUserName.setEnabled(true);
				ipOrHostCUC.setEnabled(true);
				userCUC.setEnabled(true);
				jPasswordFieldCUC.setEnabled(true);
				jButtonTestConnectionCUC.setEnabled(true);
				jButtonFinish.setEnabled(true);
			} else if (!jCheckBoxApplyNow.isSelected()
					&& jCheckBoxSaveConfig.isSelected()) {
				jLabelCUCM.setEnabled(false);
				jLabelCUCMIP.setEnabled(false);
				jLabelCUCMPassword.setEnabled(false);
				jLabelCUCMUserName.setEnabled(false);
				ipOrHostCM.setEnabled(false);
				userCM.setEnabled(false);
				jPasswordFieldCM.setEnabled(false);
				ipOrHostCM.setText("");
				userCM.setText("");
				jPasswordFieldCM.setText("");
				jButtonTestConnectionCM.setEnabled(false);
				jLabelCUC.setEnabled(false);
				jLabelCUCIP.setEnabled(false);
				jLabelCUCPassword.setEnabled(false);
				jLabelCUCUserName.setEnabled(false);
				ipOrHostCUC.setEnabled(false);
				userCUC.setEnabled(false);
				jPasswordFieldCUC.setEnabled(false);
				ipOrHostCUC.setText("");
				userCUC.setText("");
				jPasswordFieldCUC.setText("");
				jButtonTestConnectionCUC.setEnabled(false);
				jButtonFinish.setEnabled(true);
			} else if (!jCheckBoxApplyNow.isSelected()
					&& !jCheckBoxSaveConfig.isSelected()) {
				jLabelCUCM.setEnabled(false);
				jLabelCUCMIP.setEnabled(false);
				jLabelCUCMPassword.setEnabled(false);
				jLabelCUCMUserName.setEnabled(false);
				ipOrHostCM.setEnabled(false);
				userCM.setEnabled(false);
				jPasswordFieldCM.setEnabled(false);
				ipOrHostCM.setText("");
				userCM.setText("");
				jPasswordFieldCM.setText("");
				jButtonTestConnectionCM.setEnabled(false);
				jLabelCUC.setEnabled(false);
				jLabelCUCIP.setEnabled(false);
				jLabelCUCPassword.setEnabled(false);
				jLabelCUCUserName.setEnabled(false);
				ipOrHostCUC.setEnabled(false);
				userCUC.setEnabled(false);
				jPasswordFieldCUC.setEnabled(false);
				ipOrHostCUC.setText("");
				userCUC.setText("");
				jPasswordFieldCUC.setText("");
				jButtonTestConnectionCUC.setEnabled(false);
				jButtonFinish.setEnabled(false);
			} else {
				jButtonFinish.setEnabled(false);
			}
		} else {
			// For a new session the name field starts disabled; checking Save enables it and fills
			// in a default name.
			JTextFieldConfigName.setEnabled(false);
		}

		// A fresh VO is created here so that Back and Finish always have one to fill. The fields
		// are seeded from the Global values, each one only when CCTUtil.isEmptyStr rejects it as
		// empty, and left blank otherwise.
		if (this.configurationUserVO_New == null) {
			this.configurationUserVO_New = new ConfigurationUserVO_New();

			String cucmadmin = Global.CUCM_ADMIN;
			String cucmip = Global.CUCM_IP;
			String cucmpassword = Global.CUCM_PASSWORD;

			if (!CCTUtil.isEmptyStr(cucmip)) {
				this.ipOrHostCM.setText(cucmip);
			}
			if (!CCTUtil.isEmptyStr(cucmadmin)) {
				this.userCM.setText(cucmadmin);
			}
			if (!CCTUtil.isEmptyStr(cucmpassword)) {
				this.jPasswordFieldCM.setText(cucmpassword);
			}
			String cucxadmin = Global.CUCx_ADMIN;
			String cucxip = Global.CUCx_IP;
			String cucxpassword = Global.CUCx_PASSWORD;

			if (!CCTUtil.isEmptyStr(cucxip)) {
				this.ipOrHostCUC.setText(cucxip);
			}
			if (!CCTUtil.isEmptyStr(cucxadmin)) {
				this.userCUC.setText(cucxadmin);
			}
			if (!CCTUtil.isEmptyStr(cucxpassword)) {
				this.jPasswordFieldCUC.setText(cucxpassword);
			}

			// initComponents already left Apply Now checked and Save unchecked. Setting a button
			// to the state it already has fires no item event, so neither listener runs here.
			this.jCheckBoxApplyNow.setSelected(true);
			this.jCheckBoxSaveConfig.setSelected(false);
		}

		// Tab order runs down the CM column, then the CUC column, then the save controls and the
		// three buttons. Labels are left out. MyOwnFocusTraversalPolicy receives the components in
		// exactly this list order.
		List<Component> focusOrderList = new ArrayList<Component>();
		focusOrderList.add(jCheckBoxApplyNow);
		focusOrderList.add(ipOrHostCM);
		focusOrderList.add(userCM);
		focusOrderList.add(jPasswordFieldCM);
		focusOrderList.add(jButtonTestConnectionCM);
		focusOrderList.add(ipOrHostCUC);
		focusOrderList.add(userCUC);
		focusOrderList.add(jPasswordFieldCUC);
		focusOrderList.add(jButtonTestConnectionCUC);
		focusOrderList.add(jCheckBoxSaveConfig);
		focusOrderList.add(JTextFieldConfigName);
		focusOrderList.add(jButtonCancel);
		focusOrderList.add(jButtonBack);
		focusOrderList.add(jButtonFinish);

		MyOwnFocusTraversalPolicy focusPolicy = new MyOwnFocusTraversalPolicy(
				focusOrderList);
		setFocusTraversalPolicy(focusPolicy);
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {

		// Every child of jPanelContent is placed with setBounds, because the panel uses a null
		// layout. The panel's fixed 880 by 550 size is what the content pane's GridBagLayout
		// centres.
		jPanelContent = new javax.swing.JPanel();
		jPanelTitle = new javax.swing.JPanel();
		jLabelTitle = new javax.swing.JLabel();
		jButtonCancel = new javax.swing.JButton();
		jButtonBack = new javax.swing.JButton();
		jButtonFinish = new javax.swing.JButton();
		jScrollPaneCSH = new javax.swing.JScrollPane();
		jTextAreaCSHdetail = new javax.swing.JTextArea();
		jLabelCSH = new javax.swing.JLabel();
		jLabelApplyDesc = new javax.swing.JLabel();
		jLabelSaveApply = new javax.swing.JLabel();
		jCheckBoxSaveConfig = new javax.swing.JCheckBox();
		jLabelCUC = new javax.swing.JLabel();
		jLabelCUCPassword = new javax.swing.JLabel();
		jLabelCUCM = new javax.swing.JLabel();
		jLabelCUCMIP = new javax.swing.JLabel();
		jLabelCUCUserName = new javax.swing.JLabel();
		jPasswordFieldCUC = new javax.swing.JPasswordField();
		ipOrHostCUC = new javax.swing.JTextField();
		userCUC = new javax.swing.JTextField();
		jLabelCUCIP = new javax.swing.JLabel();
		jLabelCUCMUserName = new javax.swing.JLabel();
		jLabelCUCMPassword = new javax.swing.JLabel();
		JTextFieldConfigName = new javax.swing.JTextField();
		userCM = new javax.swing.JTextField();
		jPasswordFieldCM = new javax.swing.JPasswordField();
		jButtonTestConnectionCM = new javax.swing.JButton();
		jButtonTestConnectionCUC = new javax.swing.JButton();
		jCheckBoxApplyNow = new javax.swing.JCheckBox();
		jLabelName = new javax.swing.JLabel();
		ipOrHostCM = new javax.swing.JTextField();
		jSeparator = new javax.swing.JSeparator();
		jLabelfeedback = new javax.swing.JLabel();
	    // The mailto target is passed here, while the text the label shows is set separately
	    // further down; the two must be changed together.
	    jLabelEmail = new com.talsatec.sbacct.frame.URLLabel("mailto:tool-feedback%40support.example?subject=Cisco%20CUCC%20Feedback","feedback");
		

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		// Only on non-Windows systems does the dialog get a fixed preferred size, 22 pixels taller
		// than the content panel. On Windows, pack sizes it from the panel alone.
		if(!SystemUtil.isWindowSys()){
			setPreferredSize(new java.awt.Dimension(880, 572));
		}
		setName("LdapSystem");
		getContentPane().setLayout(new GridBagLayout());

		jPanelContent
				.setBackground(new java.awt.Color(255, 255, 255));
		jPanelContent.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0),2));
		jPanelContent.setMaximumSize(new java.awt.Dimension(880, 550));
		jPanelContent.setMinimumSize(new java.awt.Dimension(880, 550));
		jPanelContent.setPreferredSize(new java.awt.Dimension(880, 550));
		// With a null layout nothing reflows, so moving or resizing one control means editing its
		// setBounds numbers and checking its neighbours by hand.
		jPanelContent.setLayout(null);

		jPanelTitle
				.setBackground(new java.awt.Color(255, 255, 255));

		jPanelTitle
				.setPreferredSize(new java.awt.Dimension(880, 40));
		jPanelTitle.setLayout(new GridBagLayout());

		jLabelTitle
				.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
		jLabelTitle
				.setText("CUCM and CUC Users and Device Profiles");

		jPanelTitle.add(jLabelTitle, new GridBagConstraints());

		jPanelContent.add(jPanelTitle);
		jPanelTitle.setBounds(10, 10, 860,  30);

		jButtonCancel.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 14)); // NOI18N
		jButtonCancel.setText("Cancel");
		jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		});
		jPanelContent.add(jButtonCancel);
		jButtonCancel.setBounds(580, 512, 90, 30);

		jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14)); // NOI18N
		jButtonBack.setText("< Back");
		jButtonBack.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonBackActionPerformed(evt);
			}
		});
		jPanelContent.add(jButtonBack);
		jButtonBack.setBounds(680, 512, 90, 30);

		jButtonFinish.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 14)); // NOI18N
		jButtonFinish.setText("Finish");
		// Finish starts enabled. Its action listener is added in addEvent rather than here, unlike
		// the other buttons.
		jButtonFinish.setEnabled(true);
		jPanelContent.add(jButtonFinish);
		jButtonFinish.setBounds(780, 512, 90, 30);

		jTextAreaCSHdetail.setEditable(false);
		jTextAreaCSHdetail.setBackground(new java.awt.Color(240, 240,
				240));
		jTextAreaCSHdetail.setColumns(20);
		jTextAreaCSHdetail.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13)); // NOI18N
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaCSHdetail.setRows(3);
		jTextAreaCSHdetail
				.setText("Choose to Configure the Servers, Export to a File or both.  Fill in the parameters, as needed.");
		jTextAreaCSHdetail.setAutoscrolls(false);
		// The help area is read-only. The mouse and focus handlers installed by addEvent replace
		// its whole text, and nothing puts this first text back.
		jTextAreaCSHdetail.setEnabled(false);

		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

		jPanelContent.add(jScrollPaneCSH);
		jScrollPaneCSH.setBounds(10, 430, 860, 60);

		jLabelCSH.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14)); // NOI18N
		jLabelCSH.setText("Context Sensitive Help");
		jPanelContent.add(jLabelCSH);
		jLabelCSH.setBounds(10, 400, 150, 20);

		jLabelApplyDesc.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 14)); // NOI18N
		jLabelApplyDesc
				.setText("You may apply this configuration to your UC servers immediately,or save it to be applied at a later time.");
		jPanelContent.add(jLabelApplyDesc);
		jLabelApplyDesc.setBounds(20, 80, 660, 20);

		jLabelSaveApply.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 1, 18)); // NOI18N
		jLabelSaveApply
				.setText("Save/Apply Configuration");

		jPanelContent.add(jLabelSaveApply);
		jLabelSaveApply.setBounds(20, 50, 240, 20);

		jCheckBoxSaveConfig.setBackground(new java.awt.Color(255, 255,
				255));
		jCheckBoxSaveConfig.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 14)); // NOI18N
		jCheckBoxSaveConfig
				.setText("Save Configuration Session for Later Use");

		jPanelContent.add(jCheckBoxSaveConfig);
		// The Save check box carries two listeners. The item listener manages the name field, and
		// the action listener runs the shared enable rules. On a click the item event comes first
		// and the action event second.
		jCheckBoxSaveConfig
				.addItemListener(new java.awt.event.ItemListener() {
					public void itemStateChanged(java.awt.event.ItemEvent evt) {
						jCheckBoxSaveConfigItemStateChanged(evt);
					}
				});
		jCheckBoxSaveConfig
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						checkBoxActionPerformed(evt);
					}
				});
		// Only the width of the Save check box differs by platform, 300 pixels elsewhere versus
		// 290 on Windows.
		if(!SystemUtil.isWindowSys()){
			jCheckBoxSaveConfig.setBounds(20, 330, 300, 21);
		}else{
			jCheckBoxSaveConfig.setBounds(20, 330, 290, 21);
		}

		jLabelCUC.setFont(new java.awt.Font("Microsoft Sans Serif", 1,
				14)); // NOI18N
		jLabelCUC.setText("CUxN");
		jPanelContent.add(jLabelCUC);
		jLabelCUC.setBounds(680, 110, 150, 20);

		jLabelCUCPassword.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 14)); // NOI18N
		jLabelCUCPassword.setHorizontalAlignment(SwingConstants.CENTER);
		jLabelCUCPassword.setText("Password");
		jPanelContent.add(jLabelCUCPassword);
		jLabelCUCPassword.setBounds(520, 240, 70, 20);

		jLabelCUCM.setFont(new java.awt.Font("Microsoft Sans Serif", 1,
				14)); // NOI18N
		jLabelCUCM.setText("Unified Communications Manager");
		jPanelContent.add(jLabelCUCM);
		jLabelCUCM.setBounds(250, 110, 260, 20);

		jLabelCUCMIP.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14)); // NOI18N
		jLabelCUCMIP.setHorizontalAlignment(SwingConstants.CENTER);
		jLabelCUCMIP.setText("Publisher IP Address");
		jPanelContent.add(jLabelCUCMIP);
		jLabelCUCMIP.setBounds(60, 160, 140, 20);

		jLabelCUCUserName.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 14)); // NOI18N
		jLabelCUCUserName.setHorizontalAlignment(SwingConstants.CENTER);
		jLabelCUCUserName.setText("Username");
		jPanelContent.add(jLabelCUCUserName);
		jLabelCUCUserName.setBounds(520, 200, 70, 20);

		jPasswordFieldCUC.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				12)); // NOI18N
		jPanelContent.add(jPasswordFieldCUC);
		jPasswordFieldCUC.setBounds(610, 240, 190, 22);

		ipOrHostCUC.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13)); // NOI18N
		jPanelContent.add(ipOrHostCUC);
		ipOrHostCUC.setBounds(610, 160, 190, 22);

		userCUC.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jPanelContent.add(userCUC);
		userCUC.setBounds(610, 200, 190, 22);

		jLabelCUCIP.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14)); // NOI18N
		jLabelCUCIP.setHorizontalAlignment(SwingConstants.CENTER);
		jLabelCUCIP.setText(" IP Address");
		jPanelContent.add(jLabelCUCIP);
		jLabelCUCIP.setBounds(510, 160, 80, 20);

		jLabelCUCMUserName.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 14)); // NOI18N
		jLabelCUCMUserName.setHorizontalAlignment(SwingConstants.CENTER);
		jLabelCUCMUserName.setText("Username");
		jPanelContent.add(jLabelCUCMUserName);
		jLabelCUCMUserName.setBounds(100, 200, 120, 20);

		jLabelCUCMPassword.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 14)); // NOI18N
		jLabelCUCMPassword.setHorizontalAlignment(SwingConstants.CENTER);
		jLabelCUCMPassword.setText("Password");
		jPanelContent.add(jLabelCUCMPassword);
		jLabelCUCMPassword.setBounds(90, 240, 140, 20);

		JTextFieldConfigName.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13)); // NOI18N
		jPanelContent.add(JTextFieldConfigName);
		JTextFieldConfigName.setBounds(100, 370, 260, 22);

		userCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jPanelContent.add(userCM);
		userCM.setBounds(270, 200, 190, 22);

		jPasswordFieldCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				12)); // NOI18N
		jPanelContent.add(jPasswordFieldCM);
		jPasswordFieldCM.setBounds(270, 240, 190, 22);

		jButtonTestConnectionCM.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
		jButtonTestConnectionCM.setText("Test Connection");
		jPanelContent.add(jButtonTestConnectionCM);
		jButtonTestConnectionCM.setBounds(290, 280, 150, 23);
		// The test buttons check one server each without leaving the dialog; nothing they learn is
		// kept for Finish, which repeats the checks itself.
		jButtonTestConnectionCM.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
		        jButtonTestConnectionCMActionPerformed(evt);
		    }
		});

		jButtonTestConnectionCUC.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
		jButtonTestConnectionCUC.setText("Test Connection");
		jPanelContent.add(jButtonTestConnectionCUC);
		jButtonTestConnectionCUC.setBounds(630, 280, 150, 23);
		jButtonTestConnectionCUC.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonTestConnectionCUCActionPerformed(evt);
			}
		});

		jCheckBoxApplyNow.setBackground(new java.awt.Color(255, 255,
				255));
		jCheckBoxApplyNow.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 14)); // NOI18N
		jCheckBoxApplyNow.setText("Apply Now");
		jCheckBoxApplyNow.setSelected(true);
		// Apply Now's item listener always enables Finish. On a click, checkBoxActionPerformed
		// runs after it and may disable Finish again, so the action listener's decision is the one
		// that stays.
		jCheckBoxApplyNow
				.addItemListener(new java.awt.event.ItemListener() {
					public void itemStateChanged(java.awt.event.ItemEvent evt) {
						jCheckBoxApplyNowItemStateChanged(evt);
					}
				});
		jCheckBoxApplyNow
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						checkBoxActionPerformed(evt);
					}
				});
		jPanelContent.add(jCheckBoxApplyNow);
		jCheckBoxApplyNow.setBounds(20, 110, 130, 21);

		jLabelName.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14)); // NOI18N
		jLabelName.setText("Name:");
		jPanelContent.add(jLabelName);
		jLabelName.setBounds(50, 370, 70, 20);

		ipOrHostCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13)); // NOI18N
		jPanelContent.add(ipOrHostCM);
		ipOrHostCM.setBounds(270, 160, 190, 22);

		jSeparator
				.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0),2));
		jPanelContent.add(jSeparator);
		jSeparator.setBounds(0, 40, 880, 2);

		jLabelfeedback.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14)); // NOI18N
		jLabelfeedback
				.setText("To leave feedback on this tool,please email");
		jPanelContent.add(jLabelfeedback);
		jLabelfeedback.setBounds(20, 500, 290, 16);

		jLabelEmail.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14)); // NOI18N
		jLabelEmail.setText("tool-feedback@support.example");
		jPanelContent.add(jLabelEmail);
		jLabelEmail.setBounds(20, 520, 300, 16);

		// Default GridBagConstraints place the panel in the centre without stretching it, so the
		// panel keeps its fixed size.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		getContentPane().add(jPanelContent, gridBagConstraints);

		getAccessibleContext().setAccessibleParent(null);

		// pack runs after every child is added, so the dialog's size reflects the finished content
		// panel; the constructor reads nothing from the size until the next dialogs compute their
		// own positions.
		pack();
	}

	/**
	 * Unlike Back and Finish, Cancel copies nothing into the VO, records nothing with FlowRecode
	 * and opens no other dialog. Only YES disposes; NO and closing the prompt both leave this
	 * dialog open.
	 */
	private void jButtonCancelActionPerformed(
			java.awt.event.ActionEvent evt) {
		final int flag = javax.swing.JOptionPane
				.showConfirmDialog(
						rootPane,
						"Are you sure you want to quit User and Device Profiles page?",
						"Do you really want to close?",
						javax.swing.JOptionPane.YES_NO_OPTION);
		if (flag == javax.swing.JOptionPane.NO_OPTION) {
			return;
		} else if (flag == javax.swing.JOptionPane.YES_OPTION) {
			dispose(); 
		}
	}

	/**
	 * The dialog is disposed first. The rest is queued on the event thread, so this button's event
	 * finishes before the previous dialog is built and shown.
	 */
	private void jButtonBackActionPerformed(java.awt.event.ActionEvent evt) {
		this.dispose();
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				// The fields are read after dispose. Disposing frees the native window but keeps
				// the Swing components and their text, so the values are still there.
				configurationUserVO_New.setCheckBox_Apply(jCheckBoxApplyNow
						.isSelected());
				configurationUserVO_New.setCheckBox_Save(jCheckBoxSaveConfig
						.isSelected());
				configurationUserVO_New.setIpOrHostCM(ipOrHostCM.getText());
				configurationUserVO_New.setIpOrHostCx(ipOrHostCUC.getText());
				configurationUserVO_New.setUserNameCM(userCM.getText());
				configurationUserVO_New.setUserNameCx(userCUC.getText());
				configurationUserVO_New
						.setPassWordCM(jPasswordFieldCM.getText());
				configurationUserVO_New
						.setPassWordCx(jPasswordFieldCUC.getText());
				// The full path is stored even when Save is unchecked. An empty name, for example,
				// gives CSV_USER_FILE_PATH plus a separator plus ".tar", which the constructor
				// turns back into an empty name.
				configurationUserVO_New.setConfigName(getFilePath());
				
				// The previous step's VO is fetched from FlowRecode under
				// Global.userinfomation_key and handed to that step's dialog, so it reopens with
				// its own earlier input.
				UserInformationVO_New userInformationVO = (UserInformationVO_New) FlowRecode.getVo(Global.userinfomation_key);
				UserInformation_New server = new UserInformation_New(
						NewJFrame_New.jframe, title, true, userInformationVO);
				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				// The dialog is centred with integer halves. A 1920-wide screen and an 880-wide
				// dialog give an x of 960 minus 440, which is 520.
				server.setLocation(NewJFrame_New.screenWidth / 2
						- windowWidth / 2, NewJFrame_New.screenHeight / 2
						- windowHeight / 2);
				FlowRecode.back(Global.configuration_user_key,configurationUserVO_New);
				server.setVisible(true);
			}
		});
	}

	/**
	 * onlyupdateCUCM is static and shared, so it is reset before checkNotNullValue runs. That call
	 * sets it to true when the CUC address is empty, and the rest of this method then skips the
	 * CUC server.
	 */
	private void jButtonFinishActionPerformed(
			java.awt.event.ActionEvent evt) {
		onlyupdateCUCM=false;
		String alertValue = checkNotNullValue();
		if (alertValue != null && !"".equals(alertValue)) {
			JOptionPane.showMessageDialog(rootPane,
					alertValue, "Attention",
					JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
			return;
		}
		// With Apply Now unchecked, every prompt, test and write below is skipped, and the method
		// goes straight to disposing and opening the next step.
		if (jCheckBoxApplyNow.isSelected()) {
			if(onlyupdateCUCM) {
				final int flag = javax.swing.JOptionPane
				.showConfirmDialog(
						rootPane,
						"CUxN will not be updated.\nDo you wish to continue?",
						"Attention",
						javax.swing.JOptionPane.YES_NO_OPTION);
				// Closing the prompt returns CLOSED_OPTION and counts as continuing. The
				// overwrite prompt below continues only on YES.
				if (flag == javax.swing.JOptionPane.NO_OPTION) {
					return;
				}
			}
			
			final int flag = javax.swing.JOptionPane
					.showConfirmDialog(
							rootPane,
							"Applying this configuration will \noverwrite any existing configuration. \nContinue?",
							"Attention",
							javax.swing.JOptionPane.YES_NO_OPTION);
			if (flag != javax.swing.JOptionPane.YES_OPTION) {
				return;
			}
			
			// Address and username are trimmed as in the Test Connection buttons. The
			// authorization is "user:password", e.g. "admin:pw1", and port 8443
			// is fixed for both servers.
			String CCMip = ipOrHostCM.getText().trim();
			String CCMuser = userCM.getText().trim();
			String CCMport = "8443";
			String CCMpassword = jPasswordFieldCM.getText();
			String CCMauthorization = CCMuser + ":" + CCMpassword;
			
			String CUCxip = ipOrHostCUC.getText().trim();
			String CUCxuser = userCUC.getText().trim();
			String CUCxport = "8443";
			String CUCxpassword = jPasswordFieldCUC.getText();
			String CUCxauthorization = CUCxuser + ":" + CUCxpassword;
			
			StringBuffer errorinfo = new StringBuffer();
			// getProcessNode returns the node name, or an empty result with the reason in
			// errorinfo. The name is needed as an argument to ConnectionTest, so that call has to
			// come first.
			String returncucmname = SendAxlMessage.getProcessNode(
					CCMauthorization, CCMip, CCMport, errorinfo);
			if (CCTUtil.isEmptyStr(returncucmname)) {
				JOptionPane.showMessageDialog(rootPane,
						errorinfo,
						"Connection Test",
						JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
				return;
			}
			
			StringBuffer version = new StringBuffer();
			// errorinfo is replaced with a new buffer before the second call, so a warning shows
			// only the reason from the call that failed.
			errorinfo = new StringBuffer();
			boolean issuccess = SendAxlMessage.ConnectionTest(CCMip,
					CCMport, CCMauthorization, returncucmname, version,
					errorinfo);
			if (issuccess) {
				//Do nothing 
			} else {
				JOptionPane.showMessageDialog(rootPane,
						errorinfo,
						"Connection Test",
						JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
				return;
			}
			
			// The sync-status read happens only when no DateSourceLoadVO_New is recorded under
			// Global.datesource_load_key. A status text of exactly "true" stops Finish and points
			// the user to another tab; any other text lets Finish go on.
			DateSourceLoadVO_New dateSource_LoadVO = (DateSourceLoadVO_New) FlowRecode
					.getVo(Global.datesource_load_key);
			if (dateSource_LoadVO == null) {
				StringBuffer info = new StringBuffer();
				boolean result = SendAxlMessage.getLdapSyncStatus(
						CCMauthorization, CCMip, CCMport, info);
				if (result) {
					// Do nothing
				} else {
					JOptionPane.showMessageDialog(
							rootPane,
							"Read LDAP Sync Status from CUCM error!",
							"Connection Test",
							JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
					return;
				}
				String sycn = info.toString();
				if ("true".equals(sycn)) {
					JOptionPane
							.showMessageDialog(
									rootPane,
									" LDAP Synchronization has been detected. \n Please use the Configuration > Modify CUCM and CUC Users and Device Profiles tab to update the information for the LDAP users.",
									"Connection Test",
									JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
					return;
				}
			}
			
			// The CUC version read serves only as a reachability and login check here; version1 is
			// filled but its text is not shown or stored.
			StringBuffer version1 = new StringBuffer();
			StringBuffer ccxerrorinfo = new StringBuffer();
			if(!onlyupdateCUCM) {
				boolean issuccess1 = UnityConnection.getVersion(CUCxauthorization, CUCxip, CUCxport, version1, ccxerrorinfo);
				if(!issuccess1) {
					JOptionPane.showMessageDialog(rootPane, ccxerrorinfo, "Connection Test", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
					return;
				}
			}
			
			// Six key/value rows go to SystemCenter.writeData in one call. Usernames and addresses
			// are written trimmed, while both passwords are written exactly as typed.
			String[][] keyvalue = new String[6][2];
			String[] cucmname = new String[2];
			cucmname[0] = "CUCM_ADMIN";
			cucmname[1] = CCMuser;
			keyvalue[0] = cucmname;
			String[] cucmip = new String[2];
			cucmip[0] = "CUCM_IP";
			cucmip[1] = CCMip;
			keyvalue[1] = cucmip;
			String[] cucmpassword = new String[2];
			cucmpassword[0] = "CUCM_PASSWORD";
			cucmpassword[1] = jPasswordFieldCM.getText();
			keyvalue[2] = cucmpassword;
			String[] cucxname = new String[2];
			cucxname[0] = "CUCx_ADMIN";
			cucxname[1] = CUCxuser;
			keyvalue[3] = cucxname;
			String[] cucxip = new String[2];
			cucxip[0] = "CUCx_IP";
			cucxip[1] = CUCxip;
			keyvalue[4] = cucxip;
			String[] cucxpassword = new String[2];
			cucxpassword[0] = "CUCx_PASSWORD";
			cucxpassword[1] = jPasswordFieldCUC.getText();
			keyvalue[5] = cucxpassword;
			SystemCenter.writeData(keyvalue);
		}

		// Both paths arrive here: after a successful apply, and directly when Apply Now is
		// unchecked. The same dispose-then-queue pattern as Back follows.
		dispose();

		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				configurationUserVO_New.setCheckBox_Apply(jCheckBoxApplyNow
						.isSelected());
				configurationUserVO_New.setCheckBox_Save(jCheckBoxSaveConfig
						.isSelected());
				configurationUserVO_New.setIpOrHostCM(ipOrHostCM.getText());
				configurationUserVO_New.setIpOrHostCx(ipOrHostCUC.getText());
				configurationUserVO_New.setUserNameCM(userCM.getText());
				configurationUserVO_New.setUserNameCx(userCUC.getText());
				configurationUserVO_New
						.setPassWordCM(jPasswordFieldCM.getText());
				configurationUserVO_New
						.setPassWordCx(jPasswordFieldCUC.getText());
				configurationUserVO_New.setConfigName(getFilePath());

				Performance_New server = new Performance_New(
						NewJFrame_New.jframe, title, true,
						configurationUserVO_New);
				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				server.setLocation(NewJFrame_New.screenWidth / 2
						- windowWidth / 2, NewJFrame_New.screenHeight / 2
						- windowHeight / 2);
				// The filled VO is recorded with FlowRecode under this step's key before the next
				// dialog is shown.
				FlowRecode.next(Global.configuration_user_key,
						configurationUserVO_New, true);
				server.setVisible(true);
			}
		});

	}

	/**
	 * Returns null when every check passes, and otherwise the failed checks' messages, one per
	 * line. The server checks run only with Apply Now checked. An empty CUC address, as judged by
	 * CCTUtil.isEmptyStr, sets onlyupdateCUCM and skips the CUC checks instead of failing.
	 * Password checks trim, but the value sent stays untrimmed: "  " fails, while " pw" passes and
	 * is used as " pw".
	 */
	private String checkNotNullValue() {
		boolean flag = true;
		String alertValue = "";
		if (jCheckBoxApplyNow.isSelected()) {
			if (ipOrHostCM.getText() == null
					|| "".equals(ipOrHostCM.getText().trim())) {
				flag = false;
				alertValue += "IP Address Or Host Name of Unified CM is invalid\n";
			}
			if (userCM.getText() == null
					|| "".equals(userCM.getText().trim())) {
				flag = false;
				alertValue += "Username of Unified CM cannot be blank\n";
			}
			if (jPasswordFieldCM.getText() == null
					|| "".equals(jPasswordFieldCM.getText().trim())) {
				flag = false;
				alertValue += "Password of Unified CM cannot be blank\n";
			}
			if(CCTUtil.isEmptyStr(ipOrHostCUC.getText())) {
				onlyupdateCUCM=true;
			}else {
				if (ipOrHostCUC.getText() == null
						|| "".equals(ipOrHostCUC.getText().trim())) {
					flag = false;
					alertValue += "IP Address Or Host Name of CUxN is invalid\n";
				}
				if (userCUC.getText() == null
						|| "".equals(userCUC.getText().trim())) {
					flag = false;
					alertValue += "Username of CUxN cannot be blank\n";
				}
				if (jPasswordFieldCUC.getText() == null
						|| "".equals(jPasswordFieldCUC.getText().trim())) {
					flag = false;
					alertValue += "Password of CUxN cannot be blank\n";
				}
			}
		}
		
		// The name check returns at once with everything gathered so far plus its own text. A
		// blank CM username together with a blank name, for example, gives the username line
		// followed by the name message.
		if (jCheckBoxSaveConfig.isSelected() && CCTUtil.isEmptyStr(JTextFieldConfigName.getText())) {
			flag = false;
			alertValue += "You must input the name of Configuration before continuing. ";
			return alertValue;
		}
		if (flag) {
			return null;
		}
		return alertValue;
	}
	
	/**
	 * Runs the same two calls as Finish against the CM fields only. On success it shows the
	 * version text that ConnectionTest wrote into the buffer; every outcome uses a warning-type
	 * dialog.
	 */
	private void jButtonTestConnectionCMActionPerformed(ActionEvent evt) {
		String alertValue = checkNotNullValueCM();
		if (alertValue != null && !"".equals(alertValue)) {
			JOptionPane.showMessageDialog(rootPane,
					alertValue, "Attention",
					JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
			return;
		}
		String ip = ipOrHostCM.getText().trim();
		String userame = userCM.getText().trim();
		String password = jPasswordFieldCM.getText();
		String port = "8443";
		String authorization = userame + ":" + password;
		
		StringBuffer errorinfo = new StringBuffer();
		String cucmname = SendAxlMessage.getProcessNode(
				authorization, ip, port, errorinfo);
		if (CCTUtil.isEmptyStr(cucmname)) {
			JOptionPane.showMessageDialog(rootPane,errorinfo, "Connection Test",JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information")); 
			return;
		}
		
		StringBuffer version = new StringBuffer();
		errorinfo = new StringBuffer();
		boolean issuccess = SendAxlMessage.ConnectionTest(ip,
				port, authorization, cucmname, version,
				errorinfo);
		if (issuccess) {
			JOptionPane.showMessageDialog(rootPane,
					"Connection successful CUCM version:" + version, "Connection Test",JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information")); 
			return;
		} else {
			JOptionPane.showMessageDialog(rootPane,errorinfo, "Connection Test",JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information")); 
			return;
		}
	}

	/**
	 * Uses the same three CM checks and messages as checkNotNullValue, but runs regardless of the
	 * check boxes and never touches onlyupdateCUCM.
	 */
	private String checkNotNullValueCM() {
		boolean flag = true;
		String alertValue = "";
		if (ipOrHostCM.getText() == null
				|| "".equals(ipOrHostCM.getText().trim())) {
			flag = false;
			alertValue += "IP Address Or Host Name of Unified CM is invalid\n";
		}
		if (userCM.getText() == null
				|| "".equals(userCM.getText().trim())) {
			flag = false;
			alertValue += "Username of Unified CM cannot be blank\n";
		}
		if (jPasswordFieldCM.getText() == null
				|| "".equals(jPasswordFieldCM.getText().trim())) {
			flag = false;
			alertValue += "Password of Unified CM cannot be blank\n";
		}
		if (flag) {
			return null;
		}
		return alertValue;
	}
	
	/**
	 * Checks the CUC server with a single getVersion call. On success the version text is appended
	 * to the message, and on failure the filled errorinfo is shown.
	 */
	private void jButtonTestConnectionCUCActionPerformed(ActionEvent evt) {
		String alertValue = checkNotNullValueCUC();
		if (alertValue != null && !"".equals(alertValue)) {
			JOptionPane.showMessageDialog(rootPane,
					alertValue, "Attention",
					JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
			return;
		}
		String ip = ipOrHostCUC.getText().trim();
		String userame = userCUC.getText().trim();
		String password = jPasswordFieldCUC.getText();
		String port = "8443";
		String authorization = userame + ":" + password;
		
		StringBuffer version = new StringBuffer();
		StringBuffer errorinfo = new StringBuffer();
		boolean issuccess = UnityConnection.getVersion(authorization, ip, port, version, errorinfo);
		if (issuccess) {
			JOptionPane.showMessageDialog(rootPane,
					"Connection CUCx successful " + version, "Connection Test",JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information")); 
			return;
		} else {
			JOptionPane.showMessageDialog(rootPane,errorinfo, "Connection Test",JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information")); 
			return;
		}
	}

	/**
	 * Unlike checkNotNullValue, an empty CUC address here counts as an error, because this test
	 * needs a server to reach.
	 */
	private String checkNotNullValueCUC() {
		boolean flag = true;
		String alertValue = "";
		if (ipOrHostCUC.getText() == null
				|| "".equals(ipOrHostCUC.getText().trim())) {
			flag = false;
			alertValue += "IP Address Or Host Name of CUxN is invalid\n";
		}
		if (userCUC.getText() == null
				|| "".equals(userCUC.getText().trim())) {
			flag = false;
			alertValue += "Username of CUxN cannot be blank\n";
		}
		if (jPasswordFieldCUC.getText() == null
				|| "".equals(jPasswordFieldCUC.getText().trim())) {
			flag = false;
			alertValue += "Password of CUxN cannot be blank\n";
		}
		if (flag) {
			return null;
		}
		return alertValue;
	}
	
	/**
	 * Gives other classes a public way to close this dialog without the confirm prompts of Cancel
	 * and the close box.
	 */
	public void mydispose() {
		this.dispose();
	}

	// Variables declaration
	private javax.swing.JButton jButtonBack;
	private javax.swing.JButton jButtonCancel;
	private javax.swing.JButton jButtonFinish;
	private javax.swing.JButton jButtonTestConnectionCM;
	private javax.swing.JButton jButtonTestConnectionCUC;
	private javax.swing.JCheckBox jCheckBoxApplyNow;
	private javax.swing.JCheckBox jCheckBoxSaveConfig;
	private javax.swing.JLabel jLabelApplyDesc;
	private javax.swing.JLabel jLabelCSH;
	private javax.swing.JLabel jLabelCUC;
	private javax.swing.JLabel	jLabelCUCIP;
	private javax.swing.JLabel jLabelCUCM;
	private javax.swing.JLabel jLabelCUCMIP;
	private javax.swing.JLabel jLabelCUCMPassword;
	private javax.swing.JLabel jLabelCUCMUserName;
	private javax.swing.JLabel jLabelCUCPassword;
	private javax.swing.JLabel jLabelCUCUserName;
	private javax.swing.JLabel jLabelName;
	private javax.swing.JLabel jLabelSaveApply;
	private javax.swing.JLabel jLabelTitle;
	private javax.swing.JPanel jPanelContent;
	private javax.swing.JPanel jPanelTitle;
	private javax.swing.JPasswordField jPasswordFieldCM;
	private javax.swing.JPasswordField jPasswordFieldCUC;
	private javax.swing.JScrollPane jScrollPaneCSH;
	private javax.swing.JSeparator jSeparator;
	private javax.swing.JTextArea jTextAreaCSHdetail;

	/**
	 * Addresses and usernames are read with trim before use; the two password fields are read
	 * through getText without trimming.
	 */
	private javax.swing.JTextField userCM;
	private javax.swing.JTextField userCUC;
	private javax.swing.JTextField ipOrHostCM;
	private javax.swing.JTextField ipOrHostCUC;
	private javax.swing.JTextField JTextFieldConfigName;
	// End of variables declaration

	private javax.swing.JLabel jLabelEmail;
	private javax.swing.JLabel jLabelfeedback;

	/**
	 * Each input gets a mouse-entered listener and a focus-gained listener that call the same help
	 * setter, so the help text follows both the mouse and the keyboard. The focus listeners pass
	 * null, which is safe only because the setters ignore their argument.
	 */
	private void addEvent() {
		ipOrHostCM.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				ipOrHostCMMouseEntered(evt);
			}
		});
		ipOrHostCM.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				ipOrHostCMMouseEntered(null);
			}
		});

		userCM.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				userCMMouseEntered(evt);
			}
		});
		userCM.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				userCMMouseEntered(null);
			}
		});

		jPasswordFieldCM.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jPasswordFieldCMMouseEntered(evt);
			}
		});
		jPasswordFieldCM.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jPasswordFieldCMMouseEntered(null);
			}
		});

		ipOrHostCUC.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				ipOrHostCUCMouseEntered(evt);
			}
		});
		ipOrHostCUC.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				ipOrHostCUCMouseEntered(null);
			}
		});

		userCUC.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				userCUCMouseEntered(evt);
			}
		});
		userCUC.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				userCUCMouseEntered(null);
			}
		});
		
		jPasswordFieldCUC.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jPasswordFieldCUCMouseEntered(evt);
			}
		});
		jPasswordFieldCUC.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jPasswordFieldCUCMouseEntered(null);
			}
		});

		jCheckBoxApplyNow.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jCheckBoxApplyNowMouseEntered(evt);
			}
		});
		jCheckBoxApplyNow.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jCheckBoxApplyNowMouseEntered(null);
			}
		});

		jCheckBoxSaveConfig.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jCheckBoxSaveMouseEntered(evt);
			}
		});
		jCheckBoxSaveConfig.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jCheckBoxSaveMouseEntered(null);
			}
		});

		// This is the only listener on Finish. Registering it a second time would run the whole
		// apply sequence twice per click.
		jButtonFinish.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonFinishActionPerformed(evt);
			}
		});
	}

	/**
	 * Each setter replaces the whole help text. The example values are text shown to the user and
	 * are not read anywhere.
	 */
	private void ipOrHostCMMouseEntered(java.awt.event.MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the IP Address of the Unified CM publisher.  Example: 10.10.48.20");
	}

	private void userCMMouseEntered(java.awt.event.MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the Username for the Unified CM publisher.  Example: cucmadmin");
	}

	private void jPasswordFieldCMMouseEntered(java.awt.event.MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the Password for the Unified CM publisher.");
	}

	private void ipOrHostCUCMouseEntered(java.awt.event.MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the IP Address of the CUxN server.  Example: 10.10.48.22");
	}

	private void userCUCMouseEntered(java.awt.event.MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the Username for the CUxN server.  Example: cucadmin");
	}

	private void jPasswordFieldCUCMouseEntered(java.awt.event.MouseEvent evt) {
		jTextAreaCSHdetail.setText("Enter the Password for the CUxN server.");
	}

	private void jCheckBoxApplyNowMouseEntered(java.awt.event.MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Apply Unified CM and CUxN using AXL/SOAP in real time.  (Requires IP access to servers)");
	}

	private void jCheckBoxSaveMouseEntered(java.awt.event.MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Save the configuration package to be used at a later time.  The file will be saved in the \\packet\\user directory under the location where the CUCC tool was installed.");
	}

	/**
	 * Joins CSV_USER_FILE_PATH, a separator, the raw name and ".tar", so "Site A" becomes that
	 * directory plus "Site A.tar". The name is neither trimmed nor checked for characters.
	 */
	private String getFilePath() {
		return Global.CSV_USER_FILE_PATH + File.separator
				+ JTextFieldConfigName.getText() + ".tar";
	}

	/**
	 * Checking Save overwrites any typed name with "New CUCM - " plus a twelve-digit local
	 * timestamp running from year to minute, and it enables Finish. Unchecking clears and disables
	 * the name field.
	 */
	private void jCheckBoxSaveConfigItemStateChanged(java.awt.event.ItemEvent evt) {
		if (jCheckBoxSaveConfig.isSelected()) {
			DateFormat df = new SimpleDateFormat("yyyyMMddHHmm");
			String currDate = df.format(new Date());
			JTextFieldConfigName.setText("New CUCM - " + currDate);
			jButtonFinish.setEnabled(true);
			JTextFieldConfigName.setEnabled(true);
		} else {
			JTextFieldConfigName.setText(null);
			JTextFieldConfigName.setEnabled(false);
		}
	}

	/**
	 * This runs on both clicks and programmatic changes. On a click the action listener that
	 * follows settles Finish's final state.
	 */
	private void jCheckBoxApplyNowItemStateChanged(java.awt.event.ItemEvent evt) {
		jButtonFinish.setEnabled(true);
	}

	/**
	 * Shared by both check boxes' action listeners. With Apply Now on, every server control is
	 * enabled. With Apply Now off, the server controls are disabled and cleared, and Finish stays
	 * enabled only if Save is on. Cleared values do not come back when Apply Now is checked again.
	 */
	private void checkBoxActionPerformed(java.awt.event.ActionEvent evt) {

		if (jCheckBoxApplyNow.isSelected()) {
			jLabelCUCM.setEnabled(true);
			jLabelCUCMIP.setEnabled(true);
			jLabelCUCMPassword.setEnabled(true);
			jLabelCUCMUserName.setEnabled(true);
			ipOrHostCM.setEnabled(true);
			userCM.setEnabled(true);
			jPasswordFieldCM.setEnabled(true);
			jButtonTestConnectionCM.setEnabled(true);
			jLabelCUC.setEnabled(true);
			jLabelCUCIP.setEnabled(true);
			jLabelCUCPassword.setEnabled(true);
			jLabelCUCUserName.setEnabled(true);
			ipOrHostCUC.setEnabled(true);
			userCUC.setEnabled(true);
			jPasswordFieldCUC.setEnabled(true);
			jButtonTestConnectionCUC.setEnabled(true);
			jButtonFinish.setEnabled(true);
		} else {
			if (!jCheckBoxApplyNow.isSelected()
					&& jCheckBoxSaveConfig.isSelected()) {
				jLabelCUCM.setEnabled(false);
				jLabelCUCMIP.setEnabled(false);
				jLabelCUCMPassword.setEnabled(false);
				jLabelCUCMUserName.setEnabled(false);
				ipOrHostCM.setEnabled(false);
				userCM.setEnabled(false);
				jPasswordFieldCM.setEnabled(false);
				ipOrHostCM.setText("");
				userCM.setText("");
				jPasswordFieldCM.setText("");
				jButtonTestConnectionCM.setEnabled(false);
				jLabelCUC.setEnabled(false);
				jLabelCUCIP.setEnabled(false);
				jLabelCUCPassword.setEnabled(false);
				jLabelCUCUserName.setEnabled(false);
				ipOrHostCUC.setEnabled(false);
				userCUC.setEnabled(false);
				jPasswordFieldCUC.setEnabled(false);
				ipOrHostCUC.setText("");
				userCUC.setText("");
				jPasswordFieldCUC.setText("");
				jButtonTestConnectionCUC.setEnabled(false);
				jButtonFinish.setEnabled(true);
			} else if (!jCheckBoxApplyNow.isSelected()
					&& !jCheckBoxSaveConfig.isSelected()) {
				jLabelCUCM.setEnabled(false);
				jLabelCUCMIP.setEnabled(false);
				jLabelCUCMPassword.setEnabled(false);
				jLabelCUCMUserName.setEnabled(false);
				ipOrHostCM.setEnabled(false);
				userCM.setEnabled(false);
				jPasswordFieldCM.setEnabled(false);
				ipOrHostCM.setText("");
				userCM.setText("");
				jPasswordFieldCM.setText("");
				jButtonTestConnectionCM.setEnabled(false);
				jLabelCUC.setEnabled(false);
				jLabelCUCIP.setEnabled(false);
				jLabelCUCPassword.setEnabled(false);
				jLabelCUCUserName.setEnabled(false);
				ipOrHostCUC.setEnabled(false);
				userCUC.setEnabled(false);
				jPasswordFieldCUC.setEnabled(false);
				ipOrHostCUC.setText("");
				userCUC.setText("");
				jPasswordFieldCUC.setText("");
				jButtonTestConnectionCUC.setEnabled(false);
				jButtonFinish.setEnabled(false);
			} else {
				jButtonFinish.setEnabled(false);
			}
		}
	}

	/**
	 * Handed unchanged to UserInformation_New and Performance_New when Back or Finish opens them.
	 */
	private String title = "";
	/**
	 * Public and static, so it is shared by every instance and readable by other classes.
	 * checkNotNullValue sets it, and Finish resets it first on each click.
	 */
	public static boolean onlyupdateCUCM = false;
	/**
	 * Filled from the fields only by Back and Finish; until then it keeps either the values it
	 * arrived with or a fresh empty VO.
	 */
	private ConfigurationUserVO_New configurationUserVO_New;

	public ConfigurationUserVO_New getConfigurationUserVO_New() {
		return configurationUserVO_New;
	}

	/**
	 * A VO set here replaces the one Back and Finish fill and hand to FlowRecode, but the fields
	 * already shown on screen stay as they are.
	 */
	public void setConfigurationUserVO_New(
			ConfigurationUserVO_New configurationUserVO_New) {
		this.configurationUserVO_New = configurationUserVO_New;
	}

	/**
	 * These override Dialog's title accessors and use only the field. setTitle does not call
	 * super, so the window's title bar keeps the title given to the constructor.
	 */
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
