/*
 * Shows a dialog that chooses where user and device profile data comes from: a saved .tar package
 * in the user file folder, or a live Unified CM publisher reached on port 8443. The constructor
 * builds a form with fixed positions, adds help text, lists the packages, and restores earlier
 * choices or stored CUCM defaults. Next starts a background thread. That thread checks the form,
 * then either unpacks the chosen tar and loads its CSV data, or tests the connection and reads
 * users from CUCM. It then records the choices in FlowRecode and opens the user information page.
 * The event thread and that worker share the fields myframe, hasNext, forceCancel and waitmessage.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.WaitMessage;
import com.talsatec.sbacct.newframe.vo.DateSourceLoadVO_New;
import com.talsatec.sbacct.newframe.vo.UserInfoVO_New;
import com.talsatec.sbacct.newframe.vo.UserInformationVO_New;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.server.LoadCUCMData_New;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.SystemCenter;
import com.talsatec.sbacct.utils.SystemUtil;
import com.talsatec.sbacct.utils.XFileFliter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import org.xeustechnologies.jtar.TarEntry;
import org.xeustechnologies.jtar.TarInputStream;

public class ConfigurationProfile_New extends JDialog {

	private static final long serialVersionUID = 7818377316724998102L;

	/**
	 * Last instance built, set at the end of the constructor; Next hands it to the worker, and it
	 * is also the owner of the wait dialog.
	 */
	private static ConfigurationProfile_New myframe = null;

	/**
	 * Worker thread from the most recent Next click; each click replaces it with a new thread.
	 */
	private Thread searchThread ;

	/**
	 * Set while a Next run is in progress so a second click returns at once; failure paths reset
	 * it to false.
	 */
	private volatile boolean hasNext = false;

	/**
	 * Progress dialog created per CUCM run by showWaitMessage and passed to the loader so it can
	 * update its text.
	 */
	private WaitMessage waitmessage;
	
	/**
	 * Set by Cancel and by any windowClosed event; the CUCM load checks it afterwards and stops
	 * without opening the next page.
	 */
	private boolean forceCancel = false;

	/**
	 * When dateSource_LoadVO is non-null, the form is restored from an earlier visit; otherwise
	 * File mode is used with CUCM fields prefilled from Global.
	 */
	public ConfigurationProfile_New(JFrame frame, String title, boolean model,DateSourceLoadVO_New dateSource_LoadVO) {
		super(frame, title, model);
		// The field initializer for title runs after super() returns, so the title must be stored
		// here again or it would read as the empty string.
		this.title = title;

		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame_New.class.getResource("image/cisco.png")));
		// The icon image is scaled to 1000 by 1000 pixels before it is set as the window icon.
		img.setImage(img.getImage().getScaledInstance(1000,1000,Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());
		this.setResizable(false);
		initComponents();
		// This must follow initComponents, which sets DISPOSE_ON_CLOSE; otherwise the window would
		// close without the confirmation below.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to close this window?", "Do you really want to close?", JOptionPane.YES_NO_OPTION);
				// Any other answer than Yes keeps the dialog open.
				if (flag == JOptionPane.YES_OPTION) {
					dispose();
					// Closing here shows the main frame again, if it exists.
					if (NewJFrame_New.jframe != null) {
						NewJFrame_New.jframe.setVisible(true);
					}
				}
			}
		});
		addEvent();
		// The list is filled before restoring, so setSelectedValue can find the saved file name
		// among the entries.
		Vector<String> listData = getListFiles();
		jListFile.setListData(listData);
		if (dateSource_LoadVO != null) {
			this.dateSource_LoadVO = dateSource_LoadVO;
			// The strings PacketFile and CiscoUCM match those written by getNewDateSource_LoadVO.
			// Any other value leaves the radio choice and field states set by initComponents.
			if ("PacketFile".equals(dateSource_LoadVO.getSelectRadio())) {
				jRadioButtonFile.setSelected(true);
				jListFile.setEnabled(true);
				ipOrHostCM.setEditable(false);
				userCM.setEditable(false);
				jPasswordFieldCM.setEditable(false);
				jButtonTestConnectionCM.setEnabled(false);
				jTextFieldCUCMTemplate.setEditable(false);
				jButtonCUCMTemplate.setEnabled(false);
			} else if ("CiscoUCM".equals(dateSource_LoadVO.getSelectRadio())) {
				jRadioButtonCUCM.setSelected(true);
				jListFile.setEnabled(false);
				ipOrHostCM.setEditable(true);
				userCM.setEditable(true);
				jPasswordFieldCM.setEditable(true);
				jButtonTestConnectionCM.setEnabled(true);
				jTextFieldCUCMTemplate.setEditable(true);
				jButtonCUCMTemplate.setEnabled(true);
			}

			// Passing false means no scroll; if the saved name is no longer in the list, nothing
			// is selected.
			jListFile.setSelectedValue(dateSource_LoadVO.getSelectFile(), false);
			jTextAreaRemark.setText(dateSource_LoadVO.getRemark());
			ipOrHostCM.setText(dateSource_LoadVO.getIPAddressOrHostNameCM());
			userCM.setText(dateSource_LoadVO.getUserNameCM());
			jPasswordFieldCM.setText(dateSource_LoadVO.getPassWordCM());
			// initComponents hides the template field, so the saved template name is copied only
			// while that field is visible.
			if (jTextFieldCUCMTemplate.isVisible()) {
				jTextFieldCUCMTemplate.setText(dateSource_LoadVO.getTemplateName());
			}
		} else {
			jRadioButtonFile.setSelected(true);
			// Each stored CUCM value is copied into its field only when it is non-empty, so blank
			// settings leave the field empty.
			String cucmadmin = Global.CUCM_ADMIN;
			String cucmip = Global.CUCM_IP;
			String cucmpassword = Global.CUCM_PASSWORD;
			if (!CCTUtil.isEmptyStr(cucmip)) {
				ipOrHostCM.setText(cucmip);
			}
			if (!CCTUtil.isEmptyStr(cucmadmin)) {
				userCM.setText(cucmadmin);
			}
			if (!CCTUtil.isEmptyStr(cucmpassword)) {
				jPasswordFieldCM.setText(cucmpassword);
			}
		}
		// Published last, after the form is fully built.
		myframe = this;
	}

	/**
	 * Builds every widget on one panel with a null layout, so each component needs explicit
	 * setBounds. That 880 by 550 panel sits centred in a GridBagLayout content pane. On systems
	 * other than Windows, the dialog gets a preferred size of 880 by 572 and borders 1 pixel thick
	 * instead of 2.
	 */
	private void initComponents() {
		buttonGroup = new ButtonGroup();
		jPanelContent = new JPanel();
		jPanelTitle = new JPanel();
		jLabelTitle = new JLabel();
		jButtonCancel = new JButton();
		jButtonBack = new JButton();
		jButtonNext = new JButton();
		jLabelCSH = new JLabel();
		jSeparator = new JSeparator();
		jLabelChooseProfileToModify = new JLabel();
		jLabelChooseSessionFrom = new JLabel();
		jRadioButtonCUCM = new JRadioButton();
		jScrollPaneCSH = new JScrollPane();
		jTextAreaCSHdetail = new JTextArea();
		jScrollPaneFile = new JScrollPane();
		jListFile = new JList<>();
		jLabelNote = new JLabel();
		jRadioButtonFile = new JRadioButton();
		ipOrHostCM = new JTextField();
		jLabelCUCMTemplate = new JLabel();
		jLabelCUCMUserName = new JLabel();
		userCM = new JTextField();
		jLabelCUCMPassword = new JLabel();
		jPasswordFieldCM = new JPasswordField();
		jButtonTestConnectionCM = new JButton();
		jLabelCUCMIP = new JLabel();
		jTextFieldCUCMTemplate = new JTextField();
		jButtonCUCMTemplate = new JButton();
		jScrollPaneRemark = new JScrollPane();
		jTextAreaRemark = new JTextArea();
		jLabelRemark = new JLabel();

		// The constructor replaces this with DO_NOTHING_ON_CLOSE afterwards.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		if (!SystemUtil.isWindowSys()) {
			setPreferredSize(new java.awt.Dimension(880, 572));
		}
		setName("LdapSystem");
		getContentPane().setLayout(new GridBagLayout());

		jPanelContent.setBackground(new Color(255, 255, 255));
		if (!SystemUtil.isWindowSys()) {
			jPanelContent.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 1));
		} else {
			jPanelContent.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 2));
		}
		jPanelContent.setMaximumSize(new Dimension(880, 550));
		jPanelContent.setMinimumSize(new Dimension(880, 550));
		jPanelContent.setPreferredSize(new Dimension(880, 550));
		jPanelContent.setLayout(null);

		jPanelTitle.setBackground(new Color(255, 255, 255));
		jPanelTitle.setPreferredSize(new Dimension(880, 40));
		jPanelTitle.setLayout(new GridBagLayout());

		jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelTitle.setText("CUCM And CUC Users and Device Profiles");
		jPanelTitle.add(jLabelTitle, new GridBagConstraints());

		jPanelContent.add(jPanelTitle);
		jPanelTitle.setBounds(50, 10, 790, 30);

		jButtonCancel.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jButtonCancel.setText("Cancel");
		jButtonCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		});
		jPanelContent.add(jButtonCancel);
		jButtonCancel.setBounds(580, 512, 90, 30);

		jButtonBack.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jButtonBack.setText("< Back");
		jButtonBack.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonBackActionPerformed(evt);
			}
		});
		jPanelContent.add(jButtonBack);
		jButtonBack.setBounds(680, 512, 90, 30);
		jButtonBack.setEnabled(false);

		jButtonNext.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jButtonNext.setText("Next >");
		jButtonNext.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonNextActionPerformed(evt);
			}
		});
		jPanelContent.add(jButtonNext);
		jButtonNext.setBounds(780, 512, 90, 30);

		jLabelCSH.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelCSH.setText("Context Sensitive Help");
		jPanelContent.add(jLabelCSH);
		jLabelCSH.setBounds(10, 420, 150, 20);

		if (!SystemUtil.isWindowSys()) {
			jSeparator.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 1));
		} else {
			jSeparator.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 2));
		}
		jPanelContent.add(jSeparator);

		if (!SystemUtil.isWindowSys()) {
			jSeparator.setBounds(0, 40, 880, 1);
		} else {
			jSeparator.setBounds(0, 40, 880, 2);
		}

		jLabelChooseProfileToModify.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 18));
		jLabelChooseProfileToModify.setText("Choose Profile to Modify");
		jPanelContent.add(jLabelChooseProfileToModify);
		jLabelChooseProfileToModify.setBounds(10, 60, 230, 20);

		jLabelChooseSessionFrom.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelChooseSessionFrom.setText("Continue Saved Session from:");
		jPanelContent.add(jLabelChooseSessionFrom);
		jLabelChooseSessionFrom.setBounds(35, 90, 280, 20);

		jRadioButtonCUCM.setBackground(new java.awt.Color(255, 255, 255));
		// Both radio buttons share buttonGroup, so exactly one of File and CUCM is selected once
		// File is set below.
		buttonGroup.add(jRadioButtonCUCM);
		jRadioButtonCUCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jRadioButtonCUCM.setText("Unified Communications Manager");
		jPanelContent.add(jRadioButtonCUCM);
		jRadioButtonCUCM.setBounds(460, 110, 340, 40);
		jRadioButtonCUCM.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRadioButtonCUCMActionPerformed(evt);
			}
		});

		jTextAreaCSHdetail.setEditable(false);
		jTextAreaCSHdetail.setBackground(new Color(240, 240, 240));
		jTextAreaCSHdetail.setColumns(20);
		jTextAreaCSHdetail.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaCSHdetail.setRows(3);
		jTextAreaCSHdetail.setText("Choose the name of the Package file.  The filename must end in .tar and be in the \\packet\\server directory under the location where the SBCC tool was installed.");
		jTextAreaCSHdetail.setAutoscrolls(false);
		jTextAreaCSHdetail.setEnabled(false);
		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

		jPanelContent.add(jScrollPaneCSH);
		jScrollPaneCSH.setBounds(10, 445, 860, 60);

		jListFile.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		jListFile.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jScrollPaneFile.setViewportView(jListFile);
		// Single selection, so getSelectedValue gives the one chosen package name.
		jListFile.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jPanelContent.add(jScrollPaneFile);
		jScrollPaneFile.setBounds(70, 160, 230, 80);

		jLabelNote.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelNote.setText("<html>\n<b>NOTE:</b>The Unified Communications Manager option<br/>\nshould only be used on cluster that was previously<br/>\nconfigured with this tool.<br/>\n</html>");
		jPanelContent.add(jLabelNote);
		jLabelNote.setBounds(470, 150, 350, 60);

		jRadioButtonFile.setBackground(new java.awt.Color(255, 255, 255));
		buttonGroup.add(jRadioButtonFile);
		jRadioButtonFile.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jRadioButtonFile.setText("File");
		// The starting state is File mode: CUCM inputs are read-only or disabled, matching what
		// jRadioButtonFileActionPerformed sets.
		jRadioButtonFile.setSelected(true);
		ipOrHostCM.setEditable(false);
		userCM.setEditable(false);
		jPasswordFieldCM.setEditable(false);
		jButtonTestConnectionCM.setEnabled(false);
		jTextFieldCUCMTemplate.setEditable(false);
		jButtonCUCMTemplate.setEnabled(false);
		// The template button, label and field are hidden in this form, though the radio handlers
		// still enable and disable them.
		jButtonCUCMTemplate.setVisible(false);
		jPanelContent.add(jRadioButtonFile);
		jRadioButtonFile.setBounds(70, 120, 90, 20);
		jRadioButtonFile.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRadioButtonFileActionPerformed(evt);
			}
		});

		ipOrHostCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jPanelContent.add(ipOrHostCM);
		ipOrHostCM.setBounds(550, 230, 190, 22);

		jLabelCUCMTemplate.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 14));
		jLabelCUCMTemplate.setHorizontalAlignment(SwingConstants.CENTER);
		jLabelCUCMTemplate.setText("Unified Communications Manager Template");
		jPanelContent.add(jLabelCUCMTemplate);
		jLabelCUCMTemplate.setBounds(460, 380, 330, 20);
		jLabelCUCMTemplate.setVisible(false);

		jLabelCUCMUserName.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelCUCMUserName.setHorizontalAlignment(SwingConstants.CENTER);
		jLabelCUCMUserName.setText("Username");
		jPanelContent.add(jLabelCUCMUserName);
		jLabelCUCMUserName.setBounds(460, 270, 100, 20);

		userCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jPanelContent.add(userCM);
		userCM.setBounds(550, 270, 190, 22);

		jLabelCUCMPassword.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelCUCMPassword.setHorizontalAlignment(SwingConstants.CENTER);
		jLabelCUCMPassword.setText("Password");
		jPanelContent.add(jLabelCUCMPassword);
		jLabelCUCMPassword.setBounds(470, 310, 80, 20);

		jPasswordFieldCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12));
		jPanelContent.add(jPasswordFieldCM);
		jPasswordFieldCM.setBounds(550, 310, 190, 22);

		jButtonTestConnectionCM.setFont(new Font("Arial", 0, 13));
		jButtonTestConnectionCM.setText("Test Connection");
		jPanelContent.add(jButtonTestConnectionCM);
		jButtonTestConnectionCM.setBounds(550, 350, 150, 23);
		jButtonTestConnectionCM.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonTestConnectionCMActionPerformed(evt);

			}
		});

		jLabelCUCMIP.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelCUCMIP.setHorizontalAlignment(SwingConstants.CENTER);
		jLabelCUCMIP.setText("IP Address");
		jPanelContent.add(jLabelCUCMIP);
		jLabelCUCMIP.setBounds(470, 230, 80, 20);

		jTextFieldCUCMTemplate.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12));
		jTextFieldCUCMTemplate.setEnabled(false);
		jPanelContent.add(jTextFieldCUCMTemplate);
		jTextFieldCUCMTemplate.setBounds(520, 410, 220, 22);
		jTextFieldCUCMTemplate.setVisible(false);

		jButtonCUCMTemplate.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12));
		jButtonCUCMTemplate.setText("Select  File");
		jPanelContent.add(jButtonCUCMTemplate);
		jButtonCUCMTemplate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonCUCMTemplateActionPerformed(evt);
			}
		});
		jButtonCUCMTemplate.setBounds(750, 410, 100, 23);

		jTextAreaRemark.setColumns(20);
		jTextAreaRemark.setRows(5);
		jScrollPaneRemark.setViewportView(jTextAreaRemark);
		// The remark area and its label are hidden, yet their text is still saved into the load
		// record.
		jTextAreaRemark.setVisible(false);
		jPanelContent.add(jScrollPaneRemark);
		jScrollPaneRemark.setBounds(70, 290, 230, 106);
		jScrollPaneRemark.setVisible(false);

		jLabelRemark.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelRemark.setText("Remark:");
		jPanelContent.add(jLabelRemark);
		jLabelRemark.setBounds(70, 260, 70, 20);
		jLabelRemark.setVisible(false);

		getContentPane().add(jPanelContent, new GridBagConstraints());

		getAccessibleContext().setAccessibleParent(null);

		// pack sizes the dialog from the content panel's preferred size and, off Windows, from the
		// 880 by 572 preferred size set above.
		pack();

	}

	private void jButtonCancelActionPerformed(ActionEvent evt) {
		int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to quit User and Device Profiles page?", "Do you really want to close?", JOptionPane.YES_NO_OPTION);
		// Only Yes cancels, and a closed prompt does nothing.
		if (flag == JOptionPane.NO_OPTION) {
			return;
		}
		// forceCancel is set before dispose so a CUCM load still running on the worker sees it and
		// returns quietly.
		if (flag == JOptionPane.YES_OPTION) {
			forceCancel = true;
			dispose();
		}
	}

	private void jButtonBackActionPerformed(ActionEvent evt) {

	}

	/**
	 * The check, the load and the page switch all run off the event thread. processActionPerformed
	 * guards against overlapping runs with hasNext.
	 */
	private void jButtonNextActionPerformed(ActionEvent evt) {
		SearchConfig searchConfig = new SearchConfig(myframe);
		searchThread = new Thread(searchConfig);
		searchThread.start();
	}

	/**
	 * Switching to File makes the CUCM inputs read-only and enables the package list; the CUCM
	 * handler below does the reverse.
	 */
	private void jRadioButtonFileActionPerformed(ActionEvent evt) {
		if (jRadioButtonFile.isSelected()) {
			ipOrHostCM.setEditable(false);
			userCM.setEditable(false);
			jPasswordFieldCM.setEditable(false);
			jButtonTestConnectionCM.setEnabled(false);
			jTextFieldCUCMTemplate.setEditable(false);
			jButtonCUCMTemplate.setEnabled(false);
			jListFile.setEnabled(true);
		}
	}

	private void jRadioButtonCUCMActionPerformed(ActionEvent evt) {
		if (jRadioButtonCUCM.isSelected()) {
			jListFile.setEnabled(false);
			ipOrHostCM.setEditable(true);
			userCM.setEditable(true);
			jPasswordFieldCM.setEditable(true);
			jButtonTestConnectionCM.setEnabled(true);
			jTextFieldCUCMTemplate.setEditable(true);
			jButtonCUCMTemplate.setEnabled(true);
		}
	}

	public void mydispose() {
		this.dispose();
	}

	/**
	 * Tests the connection in two steps. First getProcessNode uses the credentials to get the node
	 * name and writes any failure into errorinfo. Then ConnectionTest with that name fills either
	 * version or errorinfo2. The dialog shows whichever text applies.
	 */
	private void jButtonTestConnectionCMActionPerformed(java.awt.event.ActionEvent evt) {
		String alertValue = checkNotNullValueCM();
		if (alertValue != null && !"".equals(alertValue)) {
			// A warning, shown with a custom icon.
			JOptionPane.showMessageDialog(rootPane, alertValue, "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
			return;
		}
		String ip = ipOrHostCM.getText().trim();

		// Username and IP are trimmed, but the password is sent as typed; for example " admin "
		// becomes "admin".
		String userame = userCM.getText().trim();

		String password = jPasswordFieldCM.getText();

		String port = "8443";

		// Credentials are joined as user:password, for example cucmadmin:secret, and passed to
		// both calls.
		String authorization = userame + ":" + password;
		StringBuffer errorinfo = new StringBuffer();

		String cucmname = SendAxlMessage.getProcessNode(authorization, ip, port, errorinfo);
		if (!CCTUtil.isEmptyStr(cucmname)) {
			StringBuffer version = new StringBuffer();
			StringBuffer errorinfo2 = new StringBuffer();
			boolean issuccess = SendAxlMessage.ConnectionTest(ip, port, authorization, cucmname, version, errorinfo2);
			if (issuccess) {
				JOptionPane.showMessageDialog(rootPane, "Connection successful CUCM version:" + version, "Connection Test", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
			} else {
				JOptionPane.showMessageDialog(rootPane, errorinfo2, "Connection Test", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
			}

		} else {
			JOptionPane.showMessageDialog(rootPane, errorinfo, "Connection Test", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
		}

	}

	/**
	 * Returns null when all three CUCM fields are non-blank. Otherwise it returns one line per
	 * missing field; blank IP and password give two lines in that order.
	 */
	private String checkNotNullValueCM() {
		boolean flag = true;
		String alertValue = "";
		if (ipOrHostCM.getText() == null || "".equals(ipOrHostCM.getText().trim())) {
			flag = false;
			alertValue += "IP Address Or Host Name of Unified CM is invalid\n";
		}
		if (userCM.getText() == null || "".equals(userCM.getText().trim())) {
			flag = false;
			alertValue += "Username of Unified CM cannot be blank\n";
		}
		if (jPasswordFieldCM.getText() == null || "".equals(jPasswordFieldCM.getText().trim())) {
			flag = false;
			alertValue += "Password of Unified CM cannot be blank\n";
		}
		if (flag) {
			return null;
		}
		return alertValue;
	}

	/**
	 * Each field's help text appears both when the mouse enters it and when it gains focus. Focus
	 * listeners pass null because the help handlers ignore their event.
	 */
	private void addEvent() {
		ipOrHostCM.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				ipOrHostCMMouseEntered(evt);
			}
		});
		ipOrHostCM.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				ipOrHostCMMouseEntered(null);
			}
		});
		userCM.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				userCMMouseEntered(evt);
			}
		});
		userCM.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				userCMMouseEntered(null);
			}
		});
		jPasswordFieldCM.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jPasswordFieldCMMouseEntered(evt);
			}
		});
		jPasswordFieldCM.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jPasswordFieldCMMouseEntered(null);
			}
		});
		jRadioButtonFile.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jRadioButtonFileMouseEntered(evt);
			}
		});
		jRadioButtonFile.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jRadioButtonFileMouseEntered(null);
			}
		});
		jRadioButtonCUCM.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jRadioButtonCUCMMouseEntered(evt);
			}
		});
		jRadioButtonCUCM.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jRadioButtonCUCMMouseEntered(null);
			}
		});
		jTextAreaRemark.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jTextAreaRemark(null);
			}
		});
		jTextAreaRemark.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextAreaRemark(evt);
			}
		});
		jTextFieldCUCMTemplate.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextFieldCUCMTemplateMouseEntered(evt);
			}
		});
		jTextFieldCUCMTemplate.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jTextFieldCUCMTemplateMouseEntered(null);
			}
		});
		jListFile.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jListFileMouseEntered(null);
			}
		});
		jListFile.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jListFileMouseEntered(evt);
			}
		});

		// windowClosed fires after any dispose, including the one after a successful Next, so
		// forceCancel ends up true once the dialog is gone.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				forceCancel = true;
			}
		});
	}

	/**
	 * Lists names in the user file folder that contain ".tar" anywhere, so both a.tar and
	 * a.tar.bak match. If the folder is missing or unreadable, listFiles returns null and the list
	 * stays empty.
	 */
	private Vector<String> getListFiles() {
		Vector<String> listFiles = new Vector<String>();
		String filePath = getFilePath();
		File root = new File(filePath);
		File[] files = root.listFiles();
		if (files != null) {
			for (File file : files) {
				String fileName = file.getName();
				if (fileName.contains(".tar")) {
					listFiles.add(fileName);
				}
			}
			return listFiles;
		} else {
			return listFiles;
		}
	}

	/**
	 * Ends with the separator so callers can append a bare file name from the list, as
	 * processActionPerformed does.
	 */
	private String getFilePath() {
		return Global.CSV_USER_FILE_PATH + File.separator;
	}

	/**
	 * The help handlers below ignore their argument and only replace the text in the help area.
	 */
	private void ipOrHostCMMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Enter the IP Address of the Unified CM publisher.  Example: 10.10.48.20");
	}

	private void userCMMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Enter the Username for the Unified CM publisher.  Example: cucmadmin");
	}

	private void jPasswordFieldCMMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Enter the Password for the Unified CM publisher.");
	}

	private void jRadioButtonFileMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Choose the name of the Package file in the following file List");
	}

	private void jRadioButtonCUCMMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Gather the source data from the following Unified CM.");
	}

	private void jTextAreaRemark(MouseEvent evt) {
		jTextAreaCSHdetail.setText("The Remark that will be saved along with the Package file.");
	}

	private void jTextFieldCUCMTemplateMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText("The system automatically loads the listed filename from the \\template\\server directory under the location where the CUCC tool was installed. The file must be in the .tar format.");
	}

	private void jListFileMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Choose the name of the Package file in the file List");
	}

	/**
	 * Runs on the worker thread. It checks the form, then loads data from the chosen source. On
	 * success it records the choices and replaces this dialog with the user information page. Each
	 * failure shows a message and returns, and all but the forceCancel and hidden wait dialog
	 * exits clear hasNext. Messages from the CUCM path are posted with EventQueue.invokeLater.
	 */
	private void processActionPerformed(ActionEvent evt) {
		// The test and set happen under the instance lock, so two quick Next clicks cannot both
		// pass.
		synchronized (this) {
			if(hasNext){
				return;
			}
			hasNext = true;
		}
		String alertValue = checkNotNullValue();
		if (alertValue != null && !"".equals(alertValue)) {
			JOptionPane.showMessageDialog(rootPane, alertValue, "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
			hasNext = false;
			return;
		}
		// File mode unpacks the selected package into the temporary folder first; makeCsvToVO2
		// later reads the CSV data from there.
		if (jRadioButtonFile.isSelected()) {
			boolean flag = cSVTOVOBySelectTar(getFilePath() + jListFile.getSelectedValue());
			if (!flag) {
				JOptionPane.showMessageDialog(rootPane, "Failed to Extract (" + jListFile.getSelectedValue() + ")", "Attention", JOptionPane.ERROR_MESSAGE);
				hasNext = false;
				return;
			}
		} else {
			// CUCM mode repeats the two-step connection test before loading. The wait dialog
			// disables Next and Test Connection, so every CUCM failure below re-enables them.
			showWaitMessage();
			String ip = ipOrHostCM.getText();
			String userame = userCM.getText().trim();
			String password = new String(jPasswordFieldCM.getPassword());
			String port = "8443";

			String authorization = userame + ":" + password;
			StringBuffer errorinfo = new StringBuffer();

			String cucmname = SendAxlMessage.getProcessNode(authorization, ip, port, errorinfo);
			// The error text is copied into a final local so the posted Runnable can show it after
			// this method has returned.
			final String error = errorinfo.toString();
			if (CCTUtil.isEmptyStr(cucmname)) {
				waitmessage.mydispose();
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						JOptionPane.showMessageDialog(rootPane, error, "Connection Test", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));

					}

				});
				hasNext = false;
				jButtonNext.setEnabled(true);
				jButtonCUCMTemplate.setEnabled(true);
				jButtonTestConnectionCM.setEnabled(true);
				return;
			}
			StringBuffer version = new StringBuffer();
			StringBuffer errorinfo2 = new StringBuffer();
			boolean issuccess = SendAxlMessage.ConnectionTest(ip, port, authorization, cucmname, version, errorinfo2);
			final String error2 = errorinfo2.toString();
			if (!issuccess) {
				waitmessage.mydispose();
				EventQueue.invokeLater(new Runnable() {
					public void run() {

						JOptionPane.showMessageDialog(rootPane, error2, "Connection Test", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));

					}

				});
				hasNext = false;
				jButtonNext.setEnabled(true);
				jButtonCUCMTemplate.setEnabled(true);
				jButtonTestConnectionCM.setEnabled(true);
				return;
			}
		}
		// The form is captured here, before any loading, and this snapshot is what FlowRecode.next
		// stores at the end.
		DateSourceLoadVO_New newDateSource_LoadVO = getNewDateSource_LoadVO();
		UserInformation_New server = null;
		// Both branches below replace this value.
		UserInformationVO_New userInformationVO = (UserInformationVO_New) FlowRecode.getVo(Global.userinfomation_key);
		if (jRadioButtonFile.isSelected()) {
			// makeCsvToVO2 clears FlowRecode and stores the parsed result under the same key, so
			// the value is read again. A null value means the CSV gave no users.
			boolean csvLoaded = makeCsvToVO2();
			userInformationVO = (UserInformationVO_New) FlowRecode.getVo(Global.userinfomation_key);
			// Only a successful parse that yields a non-null result falls through to open the next
			// page.
			if (csvLoaded && userInformationVO != null) {
			} else {
				JOptionPane.showMessageDialog(rootPane, "Failed to load csv to vo.", "Attention", JOptionPane.ERROR_MESSAGE);
				hasNext = false;
				return;
			}
		} else {
			// The loader gets the wait dialog so it can report progress while it reads users.
			userInformationVO = loadFromCUCMUser(newDateSource_LoadVO, waitmessage);
			// If the dialog was cancelled or closed during the load, the run ends here without
			// saving settings or showing anything.
			if (forceCancel) {
				return;
			}
			// Three name and value rows for admin name, IP and password are passed to
			// SystemCenter.writeData. This happens even when the user load below has failed.
			String[][] keyvalue = new String[3][2];
			String[] cucmname = new String[2];
			cucmname[0] = "CUCM_ADMIN";
			cucmname[1] = userCM.getText();
			keyvalue[0] = cucmname;
			String[] cucmip = new String[2];
			cucmip[0] = "CUCM_IP";
			cucmip[1] = ipOrHostCM.getText();
			keyvalue[1] = cucmip;
			String[] cucmpassword = new String[2];
			cucmpassword[0] = "CUCM_PASSWORD";
			cucmpassword[1] = new String(jPasswordFieldCM.getPassword());
			keyvalue[2] = cucmpassword;
			SystemCenter.writeData(keyvalue);
			// If the wait dialog has already been closed, the run stops without a message or the
			// next page.
			if (!waitmessage.isVisible()) {
				return;
			}
			waitmessage.mydispose();
			if (userInformationVO == null) {
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						JOptionPane.showMessageDialog(rootPane, "Failed to read users from Unified CM.", "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
					}
				});
				hasNext = false;
				jButtonNext.setEnabled(true);
				jButtonCUCMTemplate.setEnabled(true);
				jButtonTestConnectionCM.setEnabled(true);
				return;
			}
			List<UserInfoVO_New> userInfoVOList = userInformationVO.getUserInfoVOList();
			// A null user list passes this check; only an empty list is reported as having no end
			// users.
			if (userInfoVOList != null && userInfoVOList.size() == 0) {
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						JOptionPane.showMessageDialog(rootPane, "No End Users in Unified CM !", "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));

					}

				});
				hasNext = false;
				jButtonNext.setEnabled(true);
				jButtonCUCMTemplate.setEnabled(true);
				jButtonTestConnectionCM.setEnabled(true);
				return;
			}
		}
		// The next page gets this dialog's stored title and the loaded user data. It is then
		// centred on the screen's centre point before it is shown.
		server = new UserInformation_New(NewJFrame_New.jframe, title, true, userInformationVO);

		int windowWidth = server.getWidth(); // 获得窗口宽
		int windowHeight = server.getHeight(); // 获得窗口高
		Point p = GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint();
		server.setBounds(p.x - windowWidth / 2, p.y - windowHeight / 2, windowWidth, windowHeight);
		// This dialog is disposed before FlowRecode.next records the load choices and the next
		// page becomes visible.
		dodispose();
		FlowRecode.next(Global.datesource_load_key, newDateSource_LoadVO, true);
		server.setVisible(true);

	}

	/**
	 * Uses the fixed port 8443 and the credentials from the snapshot. Any exception is printed and
	 * turned into null, which the caller reports as a failed read.
	 */
	private UserInformationVO_New loadFromCUCMUser(DateSourceLoadVO_New dateSource_LoadVO, WaitMessage waitmessage) {
		try {
			UserInformationVO_New userInformationVO = new UserInformationVO_New();
			String ip = dateSource_LoadVO.getIPAddressOrHostNameCM();
			String port = "8443";
			String username = dateSource_LoadVO.getUserNameCM();
			String password = dateSource_LoadVO.getPassWordCM();
			LoadCUCMData_New loadCUCM = new LoadCUCMData_New(ip, port, username, password, waitmessage);
			loadCUCM.setUser(userInformationVO, waitmessage);
			return userInformationVO;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Parses the CSV data into a user list. An empty or null list stores null under the user
	 * information key rather than an empty record. FlowRecode is cleared first, so earlier flow
	 * data is dropped even when nothing is found. An Exception returns false.
	 */
	private boolean makeCsvToVO2() {
		boolean result = true;
		try {
			UserInformationVO_New userInformationVO = null;
			List<UserInfoVO_New> userInfoVOList = UserInformationVO_New.csvToUserInformationVO();
			if (userInfoVOList != null && !userInfoVOList.isEmpty()) {
				userInformationVO = new UserInformationVO_New();
				userInformationVO.setUserInfoVOList(userInfoVOList);
			}
			FlowRecode.clear();
			FlowRecode.putVo(Global.userinfomation_key, userInformationVO);
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		} catch (Throwable e) {
		}
		return result;
	}

	/**
	 * Captures every field whatever the mode, so a later visit can restore both the File and CUCM
	 * inputs. The radio strings match those checked in the constructor.
	 */
	private DateSourceLoadVO_New getNewDateSource_LoadVO() {
		DateSourceLoadVO_New newDateSource_LoadVO = new DateSourceLoadVO_New();

		if (jRadioButtonFile.isSelected()) {
			newDateSource_LoadVO.setSelectRadio("PacketFile");
		}
		if (jRadioButtonCUCM.isSelected()) {
			newDateSource_LoadVO.setSelectRadio("CiscoUCM");
		}
		newDateSource_LoadVO.setSelectFile((String) jListFile.getSelectedValue());
		newDateSource_LoadVO.setRemark(jTextAreaRemark.getText());
		newDateSource_LoadVO.setIPAddressOrHostNameCM(ipOrHostCM.getText());
		newDateSource_LoadVO.setUserNameCM(userCM.getText());
		newDateSource_LoadVO.setPassWordCM(new String(jPasswordFieldCM.getPassword()));
		newDateSource_LoadVO.setTemplateName(jTextFieldCUCMTemplate.getText());
		return newDateSource_LoadVO;
	}

	public void dodispose() {
		dispose();
	}

	/**
	 * In File mode it returns as soon as no package is selected, with a single message. In CUCM
	 * mode it collects one line per blank field, like checkNotNullValueCM, but reads the password
	 * as characters. It returns null when nothing is missing.
	 */
	private String checkNotNullValue() {
		boolean flag = true;
		String alertValue = "";
		if (jRadioButtonFile.isSelected()) {
			if (CCTUtil.isEmptyStr((String) jListFile.getSelectedValue())) {
				flag = false;
				alertValue += "You must select file before continuing. ";
				return alertValue;
			}
		}
		if (jRadioButtonCUCM.isSelected()) {
			if (ipOrHostCM.getText() == null || "".equals(ipOrHostCM.getText().trim())) {
				flag = false;
				alertValue += "IP Address Or Host Name of Unified CM is invalid\n";
			}
			if (userCM.getText() == null || "".equals(userCM.getText().trim())) {
				flag = false;
				alertValue += "Username of Unified CM cannot be blank\n";
			}
			if (new String(jPasswordFieldCM.getPassword()) == null || "".equals(new String(jPasswordFieldCM.getPassword()).trim())) {
				flag = false;
				alertValue += "Password of Unified CM cannot be blank\n";
			}
		}
		if (flag) {
			return null;
		}
		return alertValue;
	}

	/**
	 * Opens a chooser in the server and site folder that shows only tar files. The picked path is
	 * copied into the template field only if that file exists.
	 */
	private void jButtonCUCMTemplateActionPerformed(ActionEvent evt) {
		// An error result falls through and is caught by the null and exists check.
		JFileChooser fileChooser = new JFileChooser(Global.serverandsite_path);
		fileChooser.setAcceptAllFileFilterUsed(false);
		fileChooser.setFileFilter(new XFileFliter("tar"));
		int option = fileChooser.showOpenDialog(null); // 获取JFileChooser的返回值
		if (option == JFileChooser.CANCEL_OPTION) { // 点击了"cancel"按钮的情况
			return;
		}
		File selectedFile = fileChooser.getSelectedFile();
		if (selectedFile != null && selectedFile.exists()) {
			jTextFieldCUCMTemplate.setText(selectedFile.getPath()); // 把选中的文件的路径显示在文本框中
		}
	}

	/**
	 * Extracts the package into Global.CSV_TEMPORARY_FILE_PATH and returns true when every entry
	 * is written. It returns false if the tar is missing, if an entry would resolve outside the
	 * target folder, or if any I/O exception occurs.
	 */
	private  boolean cSVTOVOBySelectTar(String fileName) {// fileName扩展名是.tar的文件
		try {

			File tarFilePath = new File(fileName);
			if(!tarFilePath.exists()){
				return false;
			}
			String destFolder = Global.CSV_TEMPORARY_FILE_PATH;
			// 1、校验Temporary下面有没有文件夹、如果有文件夹要把文件夹下面的文件/文件夹全部删除
			File filePath = new File(destFolder);
			// Any earlier extraction is removed first, so the folder only ever holds the current
			// package's files.
			if (filePath.isDirectory() || filePath.exists()) {
				CCTUtil.deleteDirectory(destFolder);
			}
			// 2、将fileName文件夹里面的.tar文件解压到TempFile下面
			filePath.mkdirs();

			// The canonical form resolves links and dot segments, so the prefix check below
			// compares real paths.
			File destDir = filePath.getCanonicalFile();

			// 3、创建 tar input stream
			TarInputStream tis = new TarInputStream(new BufferedInputStream(new FileInputStream(fileName)));
			try {
			// 4、解压这个tar文件夹
			TarEntry entry;
			while ((entry = tis.getNextEntry()) != null) {
				int count;
				byte data[] = new byte[2048];
				// Each entry is written as a plain file and no parent folders are created, so an
				// entry inside a subfolder that does not exist throws and the method returns
				// false.
				File outFile = new File(destDir, entry.getName()).getCanonicalFile();
				// An entry whose name resolves outside the target folder, such as ../x, stops the
				// whole extraction.
				if (!outFile.toPath().startsWith(destDir.toPath())) {
					tis.close();
					return false;
				}
				FileOutputStream fos = new FileOutputStream(outFile);
				BufferedOutputStream dest = new BufferedOutputStream(fos);
				try {
				// Reads the current entry in 2048-byte chunks until the stream reports the entry's
				// end.
				while ((count = tis.read(data)) != -1) {
					dest.write(data, 0, count);
				}
				dest.flush();
				} finally {
				dest.close();
				}
			}
			} finally {
			// 5、关闭 input stream
			tis.close();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Lets the Next handler run processActionPerformed on its own thread, passing a null event
	 * because that method never reads it.
	 */
	class SearchConfig implements Runnable {

		private ConfigurationProfile_New configurationProfile_New = null;

		public SearchConfig(ConfigurationProfile_New configurationProfile_New) {
			this.configurationProfile_New = configurationProfile_New;
		}

		public void run() {
			this.configurationProfile_New.processActionPerformed(null);
		}
	}

	/**
	 * The wait dialog is non-modal and owned by myframe. It is centred using the main frame's
	 * screen size and disabled so it takes no input. Next and Test Connection are turned off until
	 * a failure path turns them on again.
	 */
	private void showWaitMessage() {
		waitmessage = new WaitMessage(myframe, "", false, "<html><div align='center'><div>Reading from Unified CM,  please wait...</div><div>Preparing to read users</div></div></html>");
		int windowWidth = waitmessage.getWidth(); // 获得窗口宽
		int windowHeight = waitmessage.getHeight();
		waitmessage.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth / 2, NewJFrame_New.screenHeight / 2 - windowHeight / 2);
		waitmessage.setEnabled(false);
		waitmessage.setVisible(true);
		jButtonNext.setEnabled(false);
		jButtonTestConnectionCM.setEnabled(false);
	}

	private ButtonGroup buttonGroup;

	private JTextField ipOrHostCM;

	private JButton jButtonBack;

	private JButton jButtonCUCMTemplate;

	private JButton jButtonCancel;

	private JButton jButtonNext;

	private JButton jButtonTestConnectionCM;

	private JLabel jLabelCSH;

	private JLabel jLabelCUCMIP;

	private JLabel jLabelCUCMPassword;

	private JLabel jLabelCUCMTemplate;

	private JLabel jLabelCUCMUserName;

	private JLabel jLabelChooseProfileToModify;

	private JLabel jLabelChooseSessionFrom;

	private JLabel jLabelNote;

	private JLabel jLabelRemark;

	private JLabel jLabelTitle;

	/**
	 * A raw JList, so selected values are cast to String where they are read.
	 */
	private JList jListFile;

	private JPanel jPanelContent;

	private JPanel jPanelTitle;

	private JPasswordField jPasswordFieldCM;

	private JRadioButton jRadioButtonCUCM;

	private JRadioButton jRadioButtonFile;

	private JScrollPane jScrollPaneRemark;

	private JScrollPane jScrollPaneCSH;

	private JScrollPane jScrollPaneFile;

	private JSeparator jSeparator;

	private JTextArea jTextAreaRemark;

	private JTextArea jTextAreaCSHdetail;

	private JTextField jTextFieldCUCMTemplate;

	private JTextField userCM;

	/**
	 * Shadows the dialog title; the overridden accessors below read and write only this field, and
	 * it becomes the next page's title.
	 */
	private String title = "";

	/**
	 * Set only when the constructor gets an earlier record, or through the setter; the form saves
	 * from fresh snapshots instead.
	 */
	private DateSourceLoadVO_New dateSource_LoadVO = null;

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	public DateSourceLoadVO_New getDateSource_LoadVO() {
		return dateSource_LoadVO;
	}

	public void setDateSource_LoadVO(DateSourceLoadVO_New dateSourceLoadVO) {
		dateSource_LoadVO = dateSourceLoadVO;
	}

}
