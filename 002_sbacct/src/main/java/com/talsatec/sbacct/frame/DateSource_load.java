/*
 * Runs one wizard step that picks where configuration data comes from: a packaged tar file on disk
 * or a live Unified CM server reached on port 8443. The title string passed in selects one of two
 * flows, users and device profiles or server and site, and that choice changes the visible fields,
 * the help text, the default chooser folder and the dialog opened next. Pressing Next starts a
 * worker thread that validates the inputs, unpacks archives or queries the server, and stores the
 * resulting value objects in FlowRecode. It then disposes this dialog and shows the next one. The
 * volatile hasNext flag blocks repeated Next runs until a failure path clears it, and forceCancel
 * lets a running user load stop once this dialog has closed.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.DateSource_LoadVO;
import com.talsatec.sbacct.frame.vo.DeploymentVO;
import com.talsatec.sbacct.frame.vo.DialPlanVO;
import com.talsatec.sbacct.frame.vo.FiledsMappingVO;
import com.talsatec.sbacct.frame.vo.GeneralVO;
import com.talsatec.sbacct.frame.vo.LdapInformationVO;
import com.talsatec.sbacct.frame.vo.PhoneNTPAndDateVO;
import com.talsatec.sbacct.frame.vo.SiteInformationVO;
import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.frame.vo.UserInformationVO;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.server.LoadCUCMData;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.SystemCenter;
import com.talsatec.sbacct.utils.SystemUtil;
import com.talsatec.sbacct.utils.XFileFliter;

import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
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
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

import org.apache.log4j.Logger;
import org.xeustechnologies.jtar.TarEntry;
import org.xeustechnologies.jtar.TarInputStream;

/**
 * Every flow branch compares the title field against two exact literals, "Modify CUCM and CUC
 * Users and Device Profiles" and "Modify CUCM Server and Site". A title equal to neither still
 * gets the server-side description and the server-flow Next path, but no packet help text and no
 * chooser start folder.
 */
public class DateSource_load extends JDialog {
	private static final Logger logger = Logger
			.getLogger(DateSource_load.class);
	/**
	 * Static reference to the most recently built instance, assigned as the constructor's last
	 * step. The Next listener hands it to the worker and showWaitMessage uses it as the wait
	 * dialog's owner, so with two live instances both would act on the newer one.
	 */
	private static DateSource_load myframe = null;
	/**
	 * Created only by showWaitMessage on the Unified CM path. The failure and success branches of
	 * that path dispose it through mydispose, and the packet-file path never creates or touches
	 * it.
	 */
	private WaitMessage waitmessage;
	private Thread searchThread;
	/**
	 * Path of the template tar the server flow unpacks. The packet branch takes it from the loaded
	 * deployment VO and the Unified CM branch takes it from the template text field.
	 */
	private String myTemplatename = "";
	/**
	 * Set under the instance lock at the start of a Next run and reset to false by failure paths
	 * so the button can be tried again. It is volatile because worker threads, not only the event
	 * thread, write it.
	 */
	private volatile boolean hasNext = false;
	/**
	 * Set when the Cancel confirmation is accepted and by windowClosed after any dispose. Only
	 * InvokeAfter reads it, right after the user load from the server returns.
	 */
	private boolean forceCancel = false;

	/**
	 * Creates new form DateSource_load
	 */
	public DateSource_load(JFrame parent, String title, boolean modal,
			DateSource_LoadVO dateSource_LoadVO) {
		super(parent, title, modal);
		// Field initializers run right after super returns, so this assignment is not overwritten
		// by the "" initializer on the title field. It must come before initComponents, which
		// picks the description text from the title.
		this.title = title;
		// The look and feel is set process-wide through UIManager before any component is built,
		// so the components created below take its defaults. If it fails the trace is printed and
		// the current look and feel stays in place.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Set up Icons
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit()
				.createImage(NewJFrame.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000,
				java.awt.Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());

		// 窗口关闭
		this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		// With DO_NOTHING_ON_CLOSE the window closes only through this confirmation. Unlike the
		// Cancel button, this path also shows the main frame again when NewJFrame.jframe is set.
		this.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent we) {
				int flag = JOptionPane
						.showConfirmDialog(
								DateSource_load.this.rootPane,
								"Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?",
								"Do you really want to quit?",
								JOptionPane.YES_NO_OPTION);
				// OK_OPTION and YES_OPTION share the value 0, so this matches a Yes answer from
				// the YES_NO dialog; No or dismissing the prompt leaves the dialog open.
				if (flag == JOptionPane.OK_OPTION) {
					DateSource_load.this.dispose();
					if (NewJFrame.jframe != null) {
						NewJFrame.jframe.setVisible(true);
					}
				}
			}
		});

		// Components must exist before addEvent attaches listeners to them and before the fields
		// below are filled in.
		initComponents();
		addEvent();
		this.setResizable(false);

		List<String> listFile = new ArrayList<String>();
		listFile.add("");

		String tarFile = null;
		if ("Modify CUCM and CUC Users and Device Profiles".equals(title)) {
			tarFile = Global.CSV_USER_FILE_PATH;
		} else {
			tarFile = Global.CSV_SEVER_FILE_PATH;
		}

		List<String> listFiles = CCTUtil.listFile(tarFile);

		if (listFiles != null && !listFiles.isEmpty()) {
			for (String file : listFiles) {
				String filEPath = tarFile + file;
				if (CCTUtil.checkFileFormat(filEPath, "tar")) {
					listFile.add(file);
				}
			}
		}

		// A non-null VO means the step is being shown again, so the earlier radio choice, file
		// path, remark and credentials are restored from it. A VO whose radio value matches
		// neither literal keeps the packet default set in initComponents.
		if (dateSource_LoadVO != null) {
			this.dateSource_LoadVO = dateSource_LoadVO;
			if ("PacketFile".equals(dateSource_LoadVO.getSelectRadio())) {
				jRadioPacketFile.setSelected(true);
			} else if ("CiscoUCM".equals(dateSource_LoadVO.getSelectRadio())) {
				jRadioCiscoUnifiedCM.setSelected(true);
			}
			jTextFieldSelectFile.setText(dateSource_LoadVO.getSelectFile());
			jTextAreaRemarkdetail.setText(dateSource_LoadVO.getRemark());

			jTextFieldIPOrHostNameCM.setText(dateSource_LoadVO
					.getIPAddressOrHostNameCM());
			jTextFieldUserNameCM.setText(dateSource_LoadVO.getUserNameCM());
			jPasswordFieldPassWordCM
					.setText(dateSource_LoadVO.getPassWordCM());
			// Fields start out visible and the user-flow hide happens at the end of the
			// constructor, so this check passes in both flows at this point.
			if (jTextFieldUnifiedCMTemplate.isVisible()) {
				jTextFieldUnifiedCMTemplate.setText(dateSource_LoadVO
						.getTemplateName());
			}

		} else {
			// On a fresh start the credential fields are prefilled from the Global CUCM values,
			// and each empty value leaves its field blank.
			jRadioPacketFile.setSelected(true);

			// 默认填充CUCM的ip地址、用户名、密码
			String cucmadmin = Global.CUCM_ADMIN;
			String cucmip = Global.CUCM_IP;
			String cucmpassword = Global.CUCM_PASSWORD;

			if (!CCTUtil.isEmptyStr(cucmip)) {
				jTextFieldIPOrHostNameCM.setText(cucmip);
			}
			if (!CCTUtil.isEmptyStr(cucmadmin)) {
				jTextFieldUserNameCM.setText(cucmadmin);
			}
			if (!CCTUtil.isEmptyStr(cucmpassword)) {
				jPasswordFieldPassWordCM.setText(cucmpassword);
			}

		}

		// Only the user flow hides the template row; checkNotNullValue requires a template file
		// only when the title is the server-and-site literal.
		if ("Modify CUCM and CUC Users and Device Profiles".equals(title)) {
			jLabelUnifiedCMTemplate.setVisible(false);
			jTextFieldUnifiedCMTemplate.setVisible(false);
			jButtonUnifiedCMTemplate.setVisible(false);
		}

		// Published last, so the Next listener never sees a half-built dialog through this static
		// field.
		myframe = this;

	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed"
	// desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		// Builds every component and both group layouts. The constructor fills values in
		// afterwards, and the defaults set here (packet radio selected, Back disabled) hold until
		// it does.
		buttonGroup1 = new javax.swing.ButtonGroup();
		jPanelTotal = new javax.swing.JPanel();
		jLabelTitle = new javax.swing.JLabel();
		jLabelDescription = new javax.swing.JLabel();
		jPanelContent = new javax.swing.JPanel();
		jLabelIpAdress = new javax.swing.JLabel();
		jLabelUserName = new javax.swing.JLabel();
		jTextFieldUserNameCM = new javax.swing.JTextField();
		jLabelPassWord = new javax.swing.JLabel();
		jPasswordFieldPassWordCM = new javax.swing.JPasswordField();
		jScrollPaneCSH = new javax.swing.JScrollPane();
		jTextAreaCSHdetail = new javax.swing.JTextArea();
		jRadioPacketFile = new javax.swing.JRadioButton();
		jLabelSelectFile = new javax.swing.JLabel();
		jLabelRemark = new javax.swing.JLabel();
		jScrollPaneRemark = new javax.swing.JScrollPane();
		jTextAreaRemarkdetail = new javax.swing.JTextArea();
		jRadioCiscoUnifiedCM = new javax.swing.JRadioButton();
		jLabelCSH = new javax.swing.JLabel();
		jTextFieldSelectFile = new javax.swing.JTextField();
		jButtonSelectFile = new javax.swing.JButton();
		jButtonTestConnectionCM = new javax.swing.JButton();
		jLabelUnifiedCMTemplate = new javax.swing.JLabel();
		jTextFieldUnifiedCMTemplate = new javax.swing.JTextField();
		jButtonUnifiedCMTemplate = new javax.swing.JButton();
		jTextFieldIPOrHostNameCM = new javax.swing.JTextField();
		jButtonNext = new javax.swing.JButton();
		jButtonBack = new javax.swing.JButton();
		jButtonCancel = new javax.swing.JButton();
		jLabelTopICON = new javax.swing.JLabel();
		jLabelBottomICON = new javax.swing.JLabel();
		jLabelBottomLetter = new javax.swing.JLabel();

		// The outer panel's preferred size of 851 by 522, together with pack at the end of this
		// method, sets the dialog size. The constructor then makes the dialog non-resizable.
		jPanelTotal.setBackground(new java.awt.Color(255, 255, 255));
		jPanelTotal.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jPanelTotal.setPreferredSize(new java.awt.Dimension(851, 522));

		jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 24));
		jLabelTitle.setText("Data Source");

		jLabelDescription.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14));

		jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
		jPanelContent.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
		jPanelContent.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jPanelContent.setPreferredSize(new java.awt.Dimension(830, 362));

		jLabelIpAdress.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jLabelIpAdress.setText("IP Address/Host Name");

		jLabelUserName.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jLabelUserName.setText("Username");

		jLabelPassWord.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jLabelPassWord.setText("Password");

		jPasswordFieldPassWordCM.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13));

		// The help area is disabled so it cannot be edited, and its disabled text colour is set to
		// black so it still reads like normal text. The focus and mouse handlers rewrite its text.
		jTextAreaCSHdetail.setBackground(new java.awt.Color(220, 220, 220));
		jTextAreaCSHdetail.setColumns(20);
		jTextAreaCSHdetail
				.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jTextAreaCSHdetail.setRows(3);
		jTextAreaCSHdetail
				.setText("This phase will guide you through setting up all of your devices on your new installment of Unified CM.");
		jTextAreaCSHdetail.setAutoscrolls(false);
		jTextAreaCSHdetail.setEnabled(false);
		jTextAreaCSHdetail.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaCSHdetail.setWrapStyleWord(true);
		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

		jRadioPacketFile.setBackground(new java.awt.Color(255, 255, 255));
		// Both radios join one ButtonGroup, so selecting one clears the other and at most one is
		// selected at any time.
		buttonGroup1.add(jRadioPacketFile);
		jRadioPacketFile.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13));
		jRadioPacketFile.setSelected(true);
		jRadioPacketFile.setText("Packet File");

		jLabelSelectFile.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13));
		jLabelSelectFile.setText("Select File:*");

		jLabelRemark.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jLabelRemark.setText("Remark");

		jTextAreaRemarkdetail.setBackground(new java.awt.Color(220, 220, 220));
		jTextAreaRemarkdetail.setColumns(20);
		jTextAreaRemarkdetail.setFont(new java.awt.Font(null, 0, 13));
		jTextAreaRemarkdetail.setRows(3);
		// The remark area is read-only here. jButton1ActionPerformed fills it from Remark.txt
		// inside the chosen package.
		jTextAreaRemarkdetail.setEnabled(false);
		jTextAreaRemarkdetail.setLineWrap(true);
		jTextAreaRemarkdetail.setWrapStyleWord(true);
		jScrollPaneRemark.setViewportView(jTextAreaRemarkdetail);

		jRadioCiscoUnifiedCM.setBackground(new java.awt.Color(255, 255, 255));
		buttonGroup1.add(jRadioCiscoUnifiedCM);
		jRadioCiscoUnifiedCM.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 13));
		jRadioCiscoUnifiedCM.setText("Cisco Unified CM");

		jLabelCSH.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelCSH.setText("Context Sensitive Help");

		jTextFieldSelectFile.setFont(new java.awt.Font(null, 0, 13));
		// Disabled so the path can only come from the file chooser; checkNotNullValue still checks
		// that it names an existing tar file.
		jTextFieldSelectFile.setEnabled(false);
		jTextFieldSelectFile.setBorder(javax.swing.BorderFactory
				.createLineBorder(new java.awt.Color(171, 171, 171)));
		jTextFieldSelectFile.setBackground(new java.awt.Color(220, 220, 220));

		jButtonSelectFile.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13));
		jButtonSelectFile.setText("Select File");

		jButtonTestConnectionCM.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13));
		jButtonTestConnectionCM.setText("Test Connection");

		jLabelUnifiedCMTemplate.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13));
		jLabelUnifiedCMTemplate.setText("Unified CM Template*");

		jTextFieldUnifiedCMTemplate.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13));
		// Also disabled, so jButton4ActionPerformed's chooser is the only way to set the template
		// path, apart from the constructor restoring it from a VO.
		jTextFieldUnifiedCMTemplate.setEnabled(false);
		jTextFieldUnifiedCMTemplate.setBorder(javax.swing.BorderFactory
				.createLineBorder(new java.awt.Color(171, 171, 171)));
		jTextFieldUnifiedCMTemplate.setBackground(new java.awt.Color(220, 220,
				220));

		jButtonUnifiedCMTemplate.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13));
		jButtonUnifiedCMTemplate.setText("Select File");

		// Lays out, top to bottom, the packet radio with its file and remark rows, the Unified CM
		// radio with the address, user, password and test button row, the template row, then the
		// help label and help area. In the user flow the template row is hidden after layout.
		GroupLayout jPanelContentLayout = new GroupLayout(jPanelContent);
		jPanelContent.setLayout(jPanelContentLayout);
		jPanelContentLayout
				.setHorizontalGroup(jPanelContentLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(jLabelCSH, GroupLayout.PREFERRED_SIZE,
								151, GroupLayout.PREFERRED_SIZE)
						.addGroup(jPanelContentLayout
								.createSequentialGroup()
								.addGap(14, 14, 14)
								.addGroup(jPanelContentLayout
										.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addComponent(jRadioPacketFile)
										.addGroup(jPanelContentLayout
												.createSequentialGroup()
												.addGroup(jPanelContentLayout
														.createParallelGroup(GroupLayout.Alignment.TRAILING)
														.addGroup(jPanelContentLayout
																.createSequentialGroup()
																.addComponent(jRadioCiscoUnifiedCM)
																.addGap(18, 18, 18))
														.addGroup(jPanelContentLayout
																.createParallelGroup(GroupLayout.Alignment.LEADING)
																.addGroup(jPanelContentLayout
																		.createSequentialGroup()
																		.addComponent(jLabelSelectFile,
																				GroupLayout.PREFERRED_SIZE,
																				81,
																				GroupLayout.PREFERRED_SIZE)
																		.addGap(24, 24, 24))
																.addGroup(GroupLayout.Alignment.TRAILING,
																		jPanelContentLayout
																				.createSequentialGroup()
																				.addComponent(jLabelRemark)
																				.addGap(61, 61, 61))))
												.addGroup(jPanelContentLayout
														.createParallelGroup(GroupLayout.Alignment.LEADING)
														.addGroup(jPanelContentLayout
																.createSequentialGroup()
																.addComponent(jTextFieldSelectFile,
																		GroupLayout.PREFERRED_SIZE,
																		433,
																		GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(jButtonSelectFile,
																		GroupLayout.PREFERRED_SIZE,
																		135,
																		GroupLayout.PREFERRED_SIZE))
														.addComponent(jScrollPaneRemark,
																GroupLayout.PREFERRED_SIZE,
																573,
																GroupLayout.PREFERRED_SIZE)))
										.addGroup(jPanelContentLayout
												.createSequentialGroup()
												.addGap(34, 34, 34)
												.addGroup(jPanelContentLayout
														.createParallelGroup(GroupLayout.Alignment.LEADING)
														.addGroup(jPanelContentLayout
																.createSequentialGroup()
																.addComponent(jLabelUnifiedCMTemplate,
																		GroupLayout.PREFERRED_SIZE,
																		139,
																		GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(jTextFieldUnifiedCMTemplate,
																		GroupLayout.PREFERRED_SIZE,
																		401,
																		GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(jButtonUnifiedCMTemplate,
																		GroupLayout.PREFERRED_SIZE,
																		135,
																		GroupLayout.PREFERRED_SIZE)
																.addGap(125, 125, 125))
														.addGroup(jPanelContentLayout
																.createSequentialGroup()
																.addGroup(jPanelContentLayout
																		.createParallelGroup(
																				GroupLayout.Alignment.TRAILING,
																				false)
																		.addGroup(jPanelContentLayout
																				.createSequentialGroup()
																				.addComponent(jTextFieldIPOrHostNameCM,
																						GroupLayout.PREFERRED_SIZE,
																						199,
																						GroupLayout.PREFERRED_SIZE)
																				.addGap(18, 18, 18))
																		.addGroup(jPanelContentLayout
																				.createSequentialGroup()
																				.addComponent(jLabelIpAdress,
																						GroupLayout.DEFAULT_SIZE,
																						GroupLayout.DEFAULT_SIZE,
																						Short.MAX_VALUE)
																				.addGap(28, 28, 28)))
																.addGroup(jPanelContentLayout
																		.createParallelGroup(GroupLayout.Alignment.LEADING)
																		.addComponent(jTextFieldUserNameCM,
																				GroupLayout.PREFERRED_SIZE,
																				162,
																				GroupLayout.PREFERRED_SIZE)
																		.addComponent(jLabelUserName,
																				GroupLayout.PREFERRED_SIZE,
																				77,
																				GroupLayout.PREFERRED_SIZE))
																.addGap(18, 18, 18)
																.addGroup(jPanelContentLayout
																		.createParallelGroup(GroupLayout.Alignment.LEADING)
																		.addGroup(jPanelContentLayout
																				.createSequentialGroup()
																				.addComponent(jPasswordFieldPassWordCM,
																						GroupLayout.PREFERRED_SIZE,
																						147,
																						GroupLayout.PREFERRED_SIZE)
																				.addPreferredGap(
																						LayoutStyle.ComponentPlacement.RELATED)
																				.addComponent(jButtonTestConnectionCM,
																						GroupLayout.PREFERRED_SIZE,
																						135,
																						GroupLayout.PREFERRED_SIZE))
																		.addComponent(jLabelPassWord,
																				GroupLayout.PREFERRED_SIZE,
																				69,
																				GroupLayout.PREFERRED_SIZE))
																.addContainerGap(86,
																		GroupLayout.PREFERRED_SIZE))))))
						.addComponent(jScrollPaneCSH, GroupLayout.DEFAULT_SIZE,
								819, Short.MAX_VALUE));
		jPanelContentLayout
				.setVerticalGroup(jPanelContentLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(jPanelContentLayout
								.createSequentialGroup()
								.addContainerGap()
								.addGroup(jPanelContentLayout
										.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addGroup(jPanelContentLayout
												.createSequentialGroup()
												.addComponent(jRadioPacketFile)
												.addPreferredGap(
														LayoutStyle.ComponentPlacement.UNRELATED)
												.addGroup(jPanelContentLayout
														.createParallelGroup(GroupLayout.Alignment.LEADING)
														.addGroup(jPanelContentLayout
																.createSequentialGroup()
																.addComponent(jLabelSelectFile)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(jLabelRemark))
														.addGroup(jPanelContentLayout
																.createSequentialGroup()
																.addGroup(jPanelContentLayout
																		.createParallelGroup(GroupLayout.Alignment.BASELINE)
																		.addComponent(jTextFieldSelectFile,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)
																		.addComponent(jButtonSelectFile))
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(jScrollPaneRemark,
																		GroupLayout.PREFERRED_SIZE,
																		61,
																		GroupLayout.PREFERRED_SIZE)))
												.addGap(77, 77, 77))
										.addGroup(GroupLayout.Alignment.TRAILING,
												jPanelContentLayout
														.createSequentialGroup()
														.addComponent(jRadioCiscoUnifiedCM,
																GroupLayout.PREFERRED_SIZE,
																19,
																GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(
																LayoutStyle.ComponentPlacement.UNRELATED)
														.addGroup(jPanelContentLayout
																.createParallelGroup(GroupLayout.Alignment.TRAILING)
																.addGroup(jPanelContentLayout
																		.createParallelGroup(GroupLayout.Alignment.BASELINE)
																		.addComponent(jLabelIpAdress)
																		.addComponent(jLabelUserName))
																.addComponent(jLabelPassWord))
														.addPreferredGap(
																LayoutStyle.ComponentPlacement.RELATED)
														.addGroup(jPanelContentLayout
																.createParallelGroup(GroupLayout.Alignment.BASELINE)
																.addComponent(jTextFieldIPOrHostNameCM,
																		GroupLayout.PREFERRED_SIZE,
																		22,
																		GroupLayout.PREFERRED_SIZE)
																.addComponent(jTextFieldUserNameCM,
																		GroupLayout.PREFERRED_SIZE,
																		22,
																		GroupLayout.PREFERRED_SIZE)
																.addComponent(jPasswordFieldPassWordCM,
																		GroupLayout.PREFERRED_SIZE,
																		22,
																		GroupLayout.PREFERRED_SIZE)
																.addComponent(jButtonTestConnectionCM))))
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.UNRELATED)
								.addGroup(jPanelContentLayout
										.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(jLabelUnifiedCMTemplate)
										.addComponent(jTextFieldUnifiedCMTemplate,
												GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE)
										.addComponent(jButtonUnifiedCMTemplate))
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED,
										34, Short.MAX_VALUE)
								.addComponent(jLabelCSH)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(jScrollPaneCSH,
										GroupLayout.PREFERRED_SIZE, 62,
										GroupLayout.PREFERRED_SIZE)));

		jButtonNext.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonNext.setText("Next >");

		jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonBack.setText("< Back");
		// Back stays disabled because this dialog is the first step and has no earlier step to go
		// back to.
		jButtonBack.setEnabled(false);

		jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonCancel.setText("Cancel");

		jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());

		jLabelBottomICON.setIcon(UtilForImage.getSBAIcon());

		jLabelBottomLetter
				.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelBottomLetter
				.setText("<html> Smart Business Configuration<br> for Collaboration </html>");

		GroupLayout jPanelTotalLayout = new GroupLayout(jPanelTotal);
		jPanelTotal.setLayout(jPanelTotalLayout);
		jPanelTotalLayout
				.setHorizontalGroup(jPanelTotalLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(jPanelTotalLayout
								.createSequentialGroup()
								.addGroup(jPanelTotalLayout
										.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addGroup(GroupLayout.Alignment.TRAILING,
												jPanelTotalLayout
														.createSequentialGroup()
														.addGap(18, 18, 18)
														.addComponent(jLabelBottomICON,
																GroupLayout.PREFERRED_SIZE,
																44,
																GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(
																LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(jLabelBottomLetter)
														.addPreferredGap(
																LayoutStyle.ComponentPlacement.RELATED,
																240,
																Short.MAX_VALUE)
														.addComponent(jButtonBack,
																GroupLayout.PREFERRED_SIZE,
																86,
																GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(
																LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(jButtonNext,
																GroupLayout.PREFERRED_SIZE,
																81,
																GroupLayout.PREFERRED_SIZE)
														.addGap(76, 76, 76)
														.addComponent(jButtonCancel,
																GroupLayout.PREFERRED_SIZE,
																83,
																GroupLayout.PREFERRED_SIZE))
										.addGroup(jPanelTotalLayout
												.createSequentialGroup()
												.addContainerGap()
												.addGroup(jPanelTotalLayout
														.createParallelGroup(GroupLayout.Alignment.LEADING)
														.addComponent(jPanelContent,
																GroupLayout.DEFAULT_SIZE,
																834,
																Short.MAX_VALUE)
														.addGroup(jPanelTotalLayout
																.createSequentialGroup()
																.addGroup(jPanelTotalLayout
																		.createParallelGroup(GroupLayout.Alignment.LEADING)
																		.addComponent(jLabelTitle,
																				GroupLayout.PREFERRED_SIZE,
																				360,
																				GroupLayout.PREFERRED_SIZE)
																		.addComponent(jLabelDescription,
																				GroupLayout.PREFERRED_SIZE,
																				726,
																				GroupLayout.PREFERRED_SIZE))
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED,
																		GroupLayout.DEFAULT_SIZE,
																		Short.MAX_VALUE)
																.addComponent(jLabelTopICON,
																		GroupLayout.PREFERRED_SIZE,
																		102,
																		GroupLayout.PREFERRED_SIZE)))))
								.addContainerGap()));
		jPanelTotalLayout
				.setVerticalGroup(jPanelTotalLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(jPanelTotalLayout
								.createSequentialGroup()
								.addContainerGap()
								.addGroup(jPanelTotalLayout
										.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addComponent(jLabelTopICON,
												GroupLayout.PREFERRED_SIZE,
												55,
												GroupLayout.PREFERRED_SIZE)
										.addGroup(jPanelTotalLayout
												.createSequentialGroup()
												.addComponent(jLabelTitle,
														GroupLayout.PREFERRED_SIZE,
														38,
														GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(
														LayoutStyle.ComponentPlacement.UNRELATED)
												.addComponent(jLabelDescription,
														GroupLayout.PREFERRED_SIZE,
														24,
														GroupLayout.PREFERRED_SIZE)))
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.UNRELATED)
								.addComponent(jPanelContent,
										GroupLayout.DEFAULT_SIZE,
										382, Short.MAX_VALUE)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(jPanelTotalLayout
										.createParallelGroup(
												GroupLayout.Alignment.TRAILING,
												false)
										.addComponent(jLabelBottomLetter,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.addGroup(jPanelTotalLayout
												.createParallelGroup(GroupLayout.Alignment.BASELINE)
												.addComponent(jButtonBack)
												.addComponent(jButtonNext)
												.addComponent(jButtonCancel))
										.addComponent(jLabelBottomICON,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE))
								.addContainerGap()));

		// Depends on the title field, which the constructor assigns before calling this method.
		if ("Modify CUCM and CUC Users and Device Profiles".equals(title)) {
			jLabelDescription
					.setText("This wizard will guide you through your modification of Unified CM and Unity Connection Users and Device Profiles");
		} else {
			jLabelDescription
					.setText("This wizard will guide you through your modification of Unified CM Server and Site information");
		}

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(jPanelTotal,
				GroupLayout.DEFAULT_SIZE, 850, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(jPanelTotal,
				GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
				Short.MAX_VALUE));

		// pack sizes the dialog from the preferred sizes above. showWaitMessage and the next-step
		// dialogs are centered with the same width and height arithmetic.
		pack();
	}// </editor-fold>//GEN-END:initComponents

	/**
	 * addEvent.
	 */
	private void addEvent() {
		// Each input gets a mouse-enter and a focus-gained listener routed to the same help-text
		// method, so keyboard navigation updates the help area as well. The focus path passes null
		// because none of these handlers reads its event.
		jTextFieldIPOrHostNameCM.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextFieldIPOrHostNameCMMouseEntered(evt);
			}
		});
		jTextFieldIPOrHostNameCM.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jTextFieldIPOrHostNameCMMouseEntered(null);
			}
		});

		jTextFieldUserNameCM.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextField6MouseEntered(evt);
			}
		});
		jTextFieldUserNameCM.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jTextField6MouseEntered(null);
			}
		});

		jPasswordFieldPassWordCM.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jPasswordField1MouseEntered(evt);
			}
		});
		jPasswordFieldPassWordCM.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jPasswordField1MouseEntered(null);
			}
		});

		// The connection test runs on the event thread, so the dialog does not respond until both
		// network calls return.
		jButtonTestConnectionCM.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton2ActionPerformed(evt);
			}
		});

		jRadioPacketFile.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jRadioButton1MouseEntered(evt);
			}
		});
		jRadioPacketFile.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jRadioButton1MouseEntered(null);
			}
		});

		jTextFieldSelectFile.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextField1MouseEntered(evt);
			}
		});
		jTextFieldSelectFile.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jTextField1MouseEntered(null);
			}
		});

		jButtonSelectFile.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});

		jRadioCiscoUnifiedCM.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jRadioButton2MouseEntered(evt);
			}
		});
		jRadioCiscoUnifiedCM.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jRadioButton2MouseEntered(null);
			}
		});

		jTextFieldUnifiedCMTemplate.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextField7MouseEntered(evt);
			}
		});
		jTextFieldUnifiedCMTemplate.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jTextField7MouseEntered(null);
			}
		});

		jButtonUnifiedCMTemplate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton4ActionPerformed(evt);
			}
		});

		// Next does its validation, file and network work on a new thread. It passes the static
		// myframe rather than this, so the worker acts on the last constructed instance.
		jButtonNext.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				SearchConfig searchConfig = new SearchConfig(myframe);
				searchThread = new Thread(searchConfig);
				searchThread.start();
			}
		});
		jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		});

		jTextAreaRemarkdetail.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jTextAreaRemark(null);
			}
		});
		jTextAreaRemarkdetail.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextAreaRemark(evt);
			}
		});
		// windowClosed fires after any dispose of this dialog, including the one on a successful
		// Next. InvokeAfter checks forceCancel before it disposes, so the success path does not
		// trip it.
		this.addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosed(WindowEvent e) {
				forceCancel = true;
			}

		});
	}

	/**
	 * jButtonCancelActionPerformed.
	 * 
	 * @param evt
	 *            evt
	 */
	private void jButtonCancelActionPerformed(ActionEvent evt) {

		// Dismissing the prompt with its close box returns CLOSED_OPTION, which matches neither
		// branch, so the dialog stays open. Unlike the window-close path, this path does not show
		// the main frame again.
		int flag = JOptionPane
				.showConfirmDialog(
						this.rootPane,
						"Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?",
						"Do you really want to quit?",
						JOptionPane.YES_NO_OPTION);
		if (flag == JOptionPane.NO_OPTION) {
			return;
		}
		if (flag == JOptionPane.OK_OPTION) {
			// The flag is raised before dispose so a user load still running in InvokeAfter stops
			// when it returns.
			forceCancel = true;
			this.dispose();
		}
	}

	/**
	 * jButton3ActionPerformed.
	 * 
	 * @param evt
	 *            evt
	 */
	private void jButton3ActionPerformed(ActionEvent evt) {

		// The test and the set happen under one lock, so if Next is pressed twice quickly only the
		// first worker proceeds and the second returns at once.
		synchronized (this) {
			if (this.hasNext) {
				return;
			}
			this.hasNext = true;
		}
		// checkNotNullValue returns null or "" when the inputs are usable, otherwise the message
		// text to show.
		String alertValue = this.checkNotNullValue();
		if (alertValue != null && !"".equals(alertValue)) {
			JOptionPane
					.showMessageDialog(this.rootPane, alertValue, "Attention",
							JOptionPane.WARNING_MESSAGE,
							SystemUtil.getJOptionpanelIcon("information"));
			this.hasNext = false;
			return;
		}

		// In packet mode the chosen tar is unpacked into the temporary CSV folder before any VO is
		// built. A false result shows the path and ends the run with hasNext cleared.
		if (jRadioPacketFile.isSelected()) {
			boolean flag = this.cSVTOVOBySelectTar(jTextFieldSelectFile
					.getText());
			if (!flag) {
				JOptionPane
						.showMessageDialog(
								this.rootPane,
								"Failed to Extract ("
										+ jTextFieldSelectFile.getText() + ")",
								"Attention", JOptionPane.ERROR_MESSAGE);
				this.hasNext = false;
				return;
			}
		} else {

			// Opens the non-modal wait dialog and disables Next, Select File and Test Connection.
			// Each failure branch below turns those three buttons back on.
			this.showWaitMessage();

			// The address is sent untrimmed while the user name is trimmed, and the credentials
			// are joined as "user:password". For example, admin and secret give "admin:secret".
			// The port is fixed at 8443.
			String ip = jTextFieldIPOrHostNameCM.getText();
			String userame = jTextFieldUserNameCM.getText().trim();
			String password = new String(jPasswordFieldPassWordCM.getPassword());
			String port = "8443";
			String authorization = userame + ":" + password;

			// 获取集群中的第一个节点。
			StringBuffer errorinfo = new StringBuffer();
			// An empty node name means the lookup failed, and errorinfo then holds the message.
			// The text is copied into a final local so the Runnable posted below can read it.
			String cucmname = SendAxlMessage.getProcessNode(authorization, ip,
					port, errorinfo);
			final String error = errorinfo.toString();
			if (CCTUtil.isEmptyStr(cucmname)) {
				waitmessage.mydispose();
				// This method runs on a worker thread, so the message dialog is posted to the
				// event queue. The method returns at once instead of waiting for the user to close
				// it.
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						JOptionPane.showMessageDialog(rootPane, error,
								"Connection Test", JOptionPane.WARNING_MESSAGE,
								SystemUtil.getJOptionpanelIcon("information"));
					}
				});
				this.hasNext = false;
				jButtonNext.setEnabled(true);
				jButtonSelectFile.setEnabled(true);
				jButtonTestConnectionCM.setEnabled(true);
				return;
			} else {
				// 连接测试工作
				StringBuffer version = new StringBuffer();
				StringBuffer errorinfo2 = new StringBuffer();
				// The node name from the first call is passed into the connection test. The
				// version buffer is filled but not used in this path, and errorinfo2 carries the
				// failure text.
				boolean issuccess = SendAxlMessage.ConnectionTest(ip, port,
						authorization, cucmname, version, errorinfo2);
				final String error2 = errorinfo2.toString();
				if (!issuccess) {
					waitmessage.mydispose();
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							JOptionPane
									.showMessageDialog(
											rootPane,
											error2,
											"Connection Test",
											JOptionPane.WARNING_MESSAGE,
											SystemUtil
													.getJOptionpanelIcon("information"));
						}
					});
					this.hasNext = false;
					jButtonNext.setEnabled(true);
					jButtonSelectFile.setEnabled(true);
					jButtonTestConnectionCM.setEnabled(true);
					return;
				}
			}

		}
		// 判断若为修改用户的流程
		if ("Modify CUCM and CUC Users and Device Profiles".equals(title)) {
			new Thread(new InvokeAfter()).start();
		} else {

			EventQueue.invokeLater(new Runnable() {
				public void run() {
					// Snapshots the current field values. Assigning the snapshot to the
					// dateSource_LoadVO field must come before loadFromCUCM, which reads the
					// address and credentials from that field.
					DateSource_LoadVO newDateSource_LoadVO = getNewDateSource_LoadVO();

					DeploymentModel server = null;
					DeploymentVO deploymentVO = null;
					dateSource_LoadVO = newDateSource_LoadVO;
					if (jRadioPacketFile.isSelected()) {
						// makeCsvToVO1 clears FlowRecode and stores seven VOs built from the CSVs.
						// The deployment VO is then read back from FlowRecode, and a null value
						// means the package had no server and site data.
						if (!makeCsvToVO1()) {
							JOptionPane.showMessageDialog(rootPane,
									"Failed to load csv to vo.", "Attention",
									JOptionPane.ERROR_MESSAGE);
							hasNext = false;
							jButtonNext.setEnabled(true);
							jButtonSelectFile.setEnabled(true);
							jButtonTestConnectionCM.setEnabled(true);
							return;
						}
						deploymentVO = (DeploymentVO) FlowRecode
								.getVo(Global.deploymentmodel_key);
						if (deploymentVO == null) {
							JOptionPane
									.showMessageDialog(
											rootPane,
											"No Server and Site Information From Selected Tar!",
											"Attention",
											JOptionPane.WARNING_MESSAGE,
											SystemUtil
													.getJOptionpanelIcon("information"));
							hasNext = false;
							jButtonNext.setEnabled(true);
							jButtonSelectFile.setEnabled(true);
							jButtonTestConnectionCM.setEnabled(true);
							return;
						}

						// In packet mode the template path comes from the package's deployment
						// data, not from the hidden or empty template field.
						myTemplatename = deploymentVO.getCucmTemplate();
						if (CCTUtil.isEmptyStr(myTemplatename)) {
							JOptionPane
									.showMessageDialog(
											rootPane,
											"No Template Information!",
											"Message",
											JOptionPane.WARNING_MESSAGE,
											SystemUtil
													.getJOptionpanelIcon("information"));
							hasNext = false;
							jButtonNext.setEnabled(true);
							jButtonSelectFile.setEnabled(true);
							jButtonTestConnectionCM.setEnabled(true);
							return;
						}

						// Unpacks the template into base_path plus "/" plus temptemplatename,
						// replacing whatever that folder held before.
						boolean result = decompressingfiles(myTemplatename);
						if (!result) {
							logger.debug("****myfilename******"
									+ myTemplatename);
							JOptionPane
									.showMessageDialog(
											rootPane,
											"Compressing Reference Template "
													+ myTemplatename + " error!",
											"Message",
											JOptionPane.WARNING_MESSAGE,
											SystemUtil
													.getJOptionpanelIcon("information"));
							hasNext = false;
							jButtonNext.setEnabled(true);
							jButtonSelectFile.setEnabled(true);
							jButtonTestConnectionCM.setEnabled(true);
							return;
						}
						// 检查模板是否符合条件
						StringBuffer info = new StringBuffer();
						// templatefilelist is a comma-separated list, so "x,y" gives two names.
						// checkTemplate checks the unpacked folder against them and writes its
						// reason into info when it fails.
						String tempfilelist[] = Global.templatefilelist
								.split(",");

						if (!CCTUtil.checkTemplate(Global.base_path + "/"
								+ Global.temptemplatename, tempfilelist, info)) {
							JOptionPane
									.showMessageDialog(rootPane,
											info.toString(), "Attention",
											JOptionPane.WARNING_MESSAGE,
											SystemUtil
													.getJOptionpanelIcon("information"));
							hasNext = false;
							jButtonNext.setEnabled(true);
							jButtonSelectFile.setEnabled(true);
							jButtonTestConnectionCM.setEnabled(true);
							return;
						}

					} else {

						// In server mode the template is the file picked in the template field.
						// The wait dialog is still open here, so the failure branch disposes it
						// inside the posted Runnable along with the message.
						myTemplatename = newDateSource_LoadVO.getTemplateName();
						boolean result = decompressingfiles(myTemplatename);
						if (!result) {
							EventQueue.invokeLater(new Runnable() {
								public void run() {
									waitmessage.mydispose();
									JOptionPane
											.showMessageDialog(
													rootPane,
													"Compressing  Template "
															+ myTemplatename
															+ " error!",
													"Message",
													JOptionPane.WARNING_MESSAGE,
													SystemUtil
															.getJOptionpanelIcon("information"));
								}
							});
							hasNext = false;
							jButtonNext.setEnabled(true);
							jButtonSelectFile.setEnabled(true);
							jButtonTestConnectionCM.setEnabled(true);
							return;
						}
						// loadFromCUCM clears FlowRecode on any exception, so a missing deployment
						// VO afterwards is how a failed server read shows up.
						loadFromCUCM();
						deploymentVO = (DeploymentVO) FlowRecode
								.getVo(Global.deploymentmodel_key);
						if (deploymentVO == null) {
							waitmessage.mydispose();
							JOptionPane
									.showMessageDialog(
											rootPane,
											"Failed to read from Unified CM.",
											"Attention",
											JOptionPane.WARNING_MESSAGE,
											SystemUtil
													.getJOptionpanelIcon("information"));
							hasNext = false;
							jButtonNext.setEnabled(true);
							jButtonSelectFile.setEnabled(true);
							jButtonTestConnectionCM.setEnabled(true);
							return;
						}
						// The template chosen in the field replaces whatever template name came
						// back with the server data.
						deploymentVO.setCucmTemplate(newDateSource_LoadVO
								.getTemplateName());
						// Builds three key-value pairs, CUCM_ADMIN, CUCM_IP and CUCM_PASSWORD,
						// from the field values and passes them to SystemCenter.writeData. These
						// are written only after a successful server read.
						String[][] keyvalue = new String[3][2];
						String[] cucmname = new String[2];
						cucmname[0] = "CUCM_ADMIN";
						cucmname[1] = jTextFieldUserNameCM.getText();
						keyvalue[0] = cucmname;
						String[] cucmip = new String[2];
						cucmip[0] = "CUCM_IP";
						cucmip[1] = jTextFieldIPOrHostNameCM.getText();
						keyvalue[1] = cucmip;
						String[] cucmpassword = new String[2];
						cucmpassword[0] = "CUCM_PASSWORD";
						cucmpassword[1] = new String(jPasswordFieldPassWordCM
								.getPassword());
						keyvalue[2] = cucmpassword;
						SystemCenter.writeData(keyvalue);

						waitmessage.mydispose();
					}

					// The next dialog is built before this one is disposed. Centering subtracts
					// half the window size from half the screen size; for example, a
					// 1920-pixel-wide screen and an 850-pixel-wide window give x = 960 - 425 =
					// 535.
					server = new DeploymentModel(NewJFrame.jframe, title, true,
							deploymentVO);

					int windowWidth = server.getWidth();
					int windowHeight = server.getHeight();
					server.setLocation(NewJFrame.screenWidth / 2 - windowWidth
							/ 2, NewJFrame.screenHeight / 2 - windowHeight / 2);
					// Dispose and FlowRecode.next must come before setVisible: the next dialog is
					// modal, so setVisible blocks until it closes. The snapshot is handed to
					// FlowRecode.next under this step's key.
					dodispose();
					FlowRecode.next(Global.datesource_load_key,
							newDateSource_LoadVO, true);
					server.setVisible(true);

				}
			});

		}
	}

	/**
	 * jButton2ActionPerformed.
	 * 
	 * @param evt
	 *            evt
	 */
	private void jButton2ActionPerformed(ActionEvent evt) {

		// Applies the same three checks and messages as the Unified CM branch of
		// checkNotNullValue, without the template check, and collects every failure into one
		// message.
		String alertValue = "";
		boolean flag = true;
		if (jTextFieldIPOrHostNameCM.getText() == null
				|| "".equals(jTextFieldIPOrHostNameCM.getText().trim())) {
			flag = false;
			alertValue += "IP Address Or Host Name of Unified CM is invalid\n";
		}

		if (jTextFieldUserNameCM.getText() == null
				|| "".equals(jTextFieldUserNameCM.getText().trim())) {
			flag = false;
			alertValue += "Username of Unified CM cannot be blank\n";
		}

		if ((new String(jPasswordFieldPassWordCM.getPassword()) == null)
				|| "".equals(new String(jPasswordFieldPassWordCM.getPassword())
						.trim())) {
			flag = false;
			alertValue += "Password of Unified CM cannot be blank\n";
		}

		// Messages accumulate, so a blank user name and password give a two-line warning and no
		// network call is made.
		if (alertValue != null && !"".equals(alertValue)) {
			JOptionPane
					.showMessageDialog(this.rootPane, alertValue, "Attention",
							JOptionPane.WARNING_MESSAGE,
							SystemUtil.getJOptionpanelIcon("information"));
			return;
		}

		String ip = jTextFieldIPOrHostNameCM.getText();
		String userame = jTextFieldUserNameCM.getText().trim();
		String password = new String(jPasswordFieldPassWordCM.getPassword());
		String port = "8443";
		String authorization = userame + ":" + password;

		// 获取集群中的第一个节点。
		StringBuffer errorinfo = new StringBuffer();
		String cucmname = SendAxlMessage.getProcessNode(authorization, ip,
				port, errorinfo);
		if (CCTUtil.isEmptyStr(cucmname)) {
			JOptionPane.showMessageDialog(this.rootPane, errorinfo,
					"Connection Test", JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
		} else {
			// 连接测试工作
			StringBuffer version = new StringBuffer();
			StringBuffer errorinfo2 = new StringBuffer();
			boolean issuccess = SendAxlMessage.ConnectionTest(ip, port,
					authorization, cucmname, version, errorinfo2);
			// On success the version text filled in by ConnectionTest is appended to the message.
			// Both outcomes use the warning message type with the information icon.
			if (issuccess) {
				JOptionPane.showMessageDialog(this.rootPane,
						"Connection successful CUCM version:" + version,
						"Connection Test", JOptionPane.WARNING_MESSAGE,
						SystemUtil.getJOptionpanelIcon("information"));
			} else {
				JOptionPane.showMessageDialog(this.rootPane, errorinfo2,
						"Connection Test", JOptionPane.WARNING_MESSAGE,
						SystemUtil.getJOptionpanelIcon("information"));
			}
		}

	}

	/**
	 * jButton4ActionPerformed.
	 * 
	 * @param evt
	 *            evt
	 */
	private void jButton4ActionPerformed(ActionEvent evt) {
		// The template chooser opens in serverandsite_path and shows only files accepted by the
		// tar filter.
		JFileChooser fd = new JFileChooser(Global.serverandsite_path);
		fd.setAcceptAllFileFilterUsed(false);
		fd.setFileFilter(new XFileFliter("tar"));
		int iva = fd.showOpenDialog(null);
		// Only CANCEL_OPTION returns early. Other results reach the null and exists checks, so a
		// missing selection leaves the field unchanged.
		if (iva == JFileChooser.CANCEL_OPTION) {
			return;
		}

		File f = fd.getSelectedFile();
		if (f != null && f.exists()) {
			jTextFieldUnifiedCMTemplate.setText(f.getPath());
		}
	}

	/**
	 * dodispose.
	 */
	public void dodispose() {
		// Used by both Next flows right before the next step is shown. Disposing fires
		// windowClosed, which raises forceCancel.
		this.dispose();
	}

	/**
	 * 服务器信息.
	 * 
	 * @return true or false
	 */
	private boolean makeCsvToVO1() {

		// All seven VOs are built before FlowRecode.clear, so if any CSV conversion throws, the
		// trace is printed, false is returned and the earlier FlowRecode contents stay as they
		// were.
		boolean result = true;
		logger.info("Start csv to vo");
		try {
			DeploymentVO deploymentVO = DeploymentVO.csvToDeploymentVO();
			GeneralVO generalVO = GeneralVO.csvToGeneralVO();
			SiteInformationVO siteInformationVO = SiteInformationVO
					.csvToSiteInformationVO();
			DialPlanVO dialPlanVO = DialPlanVO.csvToDialPlanVO();
			LdapInformationVO ldapInformationVO = LdapInformationVO
					.csvToLdapInformationVO();
			FiledsMappingVO filedsMappingVO = FiledsMappingVO
					.csvToFiledsMappingVO();
			PhoneNTPAndDateVO phoneNTPAndDateVO = PhoneNTPAndDateVO
					.csvToPhoneNTPAndDateVO();

			// The clear removes everything, including any user VO from the other flow, before the
			// seven server-and-site entries are stored.
			FlowRecode.clear();
			FlowRecode.putVo(Global.deploymentmodel_key, deploymentVO);
			FlowRecode.putVo(Global.general_key, generalVO);
			FlowRecode.putVo(Global.siteinformation_key, siteInformationVO);
			FlowRecode.putVo(Global.dialplan_key, dialPlanVO);
			FlowRecode.putVo(Global.ldapinformation_key, ldapInformationVO);
			FlowRecode.putVo(Global.filedsMapping_key, filedsMappingVO);
			FlowRecode.putVo(Global.phonentpanddate_key, phoneNTPAndDateVO);

		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	/**
	 * 服务器信息.
	 */
	private void loadFromCUCM() {

		// Builds the seven VOs from Unified CM and replaces FlowRecode only if every loader call
		// returns. Any exception is printed, and FlowRecode is then cleared.
		try {
			// 服务器信息
			DeploymentVO deploymentVO = new DeploymentVO();
			// server 信息
			GeneralVO generalvo = new GeneralVO();
			// 站点信息
			SiteInformationVO siteInformationVO = new SiteInformationVO();
			DialPlanVO dialvo = new DialPlanVO();
			// AD 服务器信息
			LdapInformationVO ldapInformationVO = new LdapInformationVO();
			// 属性映射表
			FiledsMappingVO filedsMappingVO = new FiledsMappingVO();
			// 电话NTP和日期信息
			PhoneNTPAndDateVO phoneNTPAndDateVO = new PhoneNTPAndDateVO();

			// 属性映射表
			// LDAP 属性
			JComboBox comboBox = new JComboBox();
			// The empty first item lets the mapping combo show no choice; the attribute names
			// follow it in a fixed order.
			comboBox.addItem("");
			comboBox.addItem("User logon name");
			comboBox.addItem("displayName");

			comboBox.addItem("IP phone");
			comboBox.addItem("Telephone number");
			comboBox.addItem("mobile Phone");
			comboBox.addItem("E-mail");
			comboBox.addItem("First name");
			comboBox.addItem("Last name");
			comboBox.addItem("department");
			filedsMappingVO.setComboBox(comboBox);

			// Default attribute names for the field mapping, set before any loader call.
			filedsMappingVO.setPhoneNumbers("telephoneNumber");
			filedsMappingVO.setDepartment("department");
			filedsMappingVO.setMailId("mail");
			filedsMappingVO.setFirstName("First name");
			filedsMappingVO.setLastName("Last name");
			filedsMappingVO.setMiddleName("middleName");
			filedsMappingVO.setManageId("mananger");

			// Reads the address and credentials from the dateSource_LoadVO field, so the caller
			// must store the fresh snapshot there first. The port is fixed at 8443, as in the Next
			// and Test Connection paths.
			String ip = dateSource_LoadVO.getIPAddressOrHostNameCM();
			String port = "8443";
			String username = dateSource_LoadVO.getUserNameCM();
			String password = dateSource_LoadVO.getPassWordCM();

			LoadCUCMData loadCUCM = new LoadCUCMData(ip, port, username,
					password);
			loadCUCM.setDeploymentVO(deploymentVO, generalvo,
					siteInformationVO, dialvo);

			// The same ldapInformationVO goes through four loader calls in this order, and the
			// generalvo filled by setDeploymentVO is passed on to setLdapSystem.
			loadCUCM.setLdapSystem(ldapInformationVO, generalvo);
			loadCUCM.setLdapInformation(ldapInformationVO);
			loadCUCM.setLdapFilter(ldapInformationVO);
			loadCUCM.setFiledMapping(ldapInformationVO, filedsMappingVO);
			loadCUCM.setPhoneNTPAndDateVO(phoneNTPAndDateVO);

			FlowRecode.clear();
			FlowRecode.putVo(Global.deploymentmodel_key, deploymentVO);
			FlowRecode.putVo(Global.general_key, generalvo);
			FlowRecode.putVo(Global.siteinformation_key, siteInformationVO);
			FlowRecode.putVo(Global.dialplan_key, dialvo);
			FlowRecode.putVo(Global.ldapinformation_key, ldapInformationVO);
			FlowRecode.putVo(Global.filedsMapping_key, filedsMappingVO);
			FlowRecode.putVo(Global.phonentpanddate_key, phoneNTPAndDateVO);

		} catch (Exception e) {
			e.printStackTrace();
			FlowRecode.clear();
		}

	}

	/**
	 * 从CUCM获取用户信息
	 * 
	 * @param dateSource_LoadVO
	 *            dateSource_LoadVO
	 * @param waitmessage
	 *            waitmessage
	 * @return UserInformationVO, or null on failure
	 */
	private UserInformationVO loadFromCUCMUser(
			DateSource_LoadVO dateSource_LoadVO, WaitMessage waitmessage) {
		// Returns null when construction or setUser throws, and InvokeAfter treats null as a
		// failed read. The wait dialog is handed to setUser together with the empty VO.
		UserInformationVO userInformationVO = null;
		try {
			// 用户信息
			userInformationVO = new UserInformationVO();
			String ip = dateSource_LoadVO.getIPAddressOrHostNameCM();
			String port = "8443";
			String username = dateSource_LoadVO.getUserNameCM();
			String password = dateSource_LoadVO.getPassWordCM();

			LoadCUCMData loadCUCM = new LoadCUCMData(ip, port, username,
					password);
			loadCUCM.setUser(userInformationVO, waitmessage);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return userInformationVO;
	}

	/**
	 * 用户信息csvtovo.
	 * 
	 * @return boolean
	 */
	private boolean makeCsvToVO2() {

		// When the CSV yields a null or empty list, userInformationVO stays null and that null is
		// still stored, so InvokeAfter then passes null to the next dialog.
		boolean result = true;
		try {

			// 用户信息
			UserInformationVO userInformationVO = null;
			List<UserInfoVO> userInfoVOList = UserInformationVO
					.csvToUserInformationVO();
			if (userInfoVOList != null && !userInfoVOList.isEmpty()) {
				userInformationVO = new UserInformationVO();
				userInformationVO.setUserInfoVOList(userInfoVOList);
			}

			// The clear drops any server-and-site VOs, so FlowRecode ends up holding only the user
			// entry.
			FlowRecode.clear();
			FlowRecode.putVo(Global.userinfomation_key, userInformationVO);

		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	/**
	 * cSVTOVOBySelectTar.
	 * 
	 * @param fileName
	 *            fileName
	 * @return true if the tar file was extracted
	 */
	private boolean cSVTOVOBySelectTar(String fileName) {

		TarInputStream tis = null;
		BufferedOutputStream dest = null;
		try {
			File tarFilePath = new File(fileName);

			// A path that does not exist returns false without touching the temporary folder.
			if (!tarFilePath.exists()) {
				return false;
			}
			String destFolder = Global.CSV_TEMPORARY_FILE_PATH;
			File filePath = new File(destFolder);
			// The previous temporary CSV folder is deleted and created again, so files left by an
			// earlier package cannot be mixed with this one's.
			if (filePath.isDirectory() || filePath.exists()) {
				// 删除原有目录
				CCTUtil.deleteDirectory(destFolder);
			}
			filePath.mkdirs();

			tis = new TarInputStream(new BufferedInputStream(
					new FileInputStream(fileName)));

			TarEntry entry;

			// Each entry is written through a 2048-byte buffer. read returns -1 at the end of the
			// current entry, not the whole archive, and getNextEntry then moves on.
			while ((entry = tis.getNextEntry()) != null) {
				int count;
				byte data[] = new byte[2048];
				// resolveEntry throws for names that would land outside the folder, for example
				// "../x.csv". That exception ends extraction with a false result.
				FileOutputStream fos = new FileOutputStream(resolveEntry(
						destFolder, entry.getName()));
				dest = new BufferedOutputStream(fos);
				while ((count = tis.read(data)) != -1) {
					dest.write(data, 0, count);
				}
				dest.flush();
				// Each entry's stream is closed in the loop because dest is reassigned per entry;
				// the finally block can only reach the last one.
				dest.close();
			}
			tis.close();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// Closing in finally also covers the exception path. closeQuietly skips null streams,
			// so a failure before either stream opened is handled.
			closeQuietly(dest);
			closeQuietly(tis);
		}

		return true;

	}

	/**
	 * getNewDateSource_LoadVO.
	 * 
	 * @return DateSource_LoadVO
	 */
	private DateSource_LoadVO getNewDateSource_LoadVO() {
		// Each call builds a new snapshot from the fields; the button group lets at most one radio
		// set selectRadio. The template text is copied even in the user flow, where its row is
		// hidden.
		DateSource_LoadVO newDateSource_LoadVO = new DateSource_LoadVO();
		if (jRadioPacketFile.isSelected()) {
			newDateSource_LoadVO.setSelectRadio("PacketFile");
		}
		if (jRadioCiscoUnifiedCM.isSelected()) {
			newDateSource_LoadVO.setSelectRadio("CiscoUCM");
		}
		newDateSource_LoadVO.setSelectFile(jTextFieldSelectFile.getText());
		newDateSource_LoadVO.setRemark(jTextAreaRemarkdetail.getText());
		newDateSource_LoadVO.setIPAddressOrHostNameCM(jTextFieldIPOrHostNameCM
				.getText());
		newDateSource_LoadVO.setUserNameCM(jTextFieldUserNameCM.getText());
		newDateSource_LoadVO.setPassWordCM(new String(jPasswordFieldPassWordCM
				.getPassword()));

		newDateSource_LoadVO.setTemplateName(jTextFieldUnifiedCMTemplate
				.getText());

		return newDateSource_LoadVO;
	}

	/**
	 * checkNotNullValue.
	 * 
	 * @return alertValue
	 */
	private String checkNotNullValue() {
		// The packet branch returns on its first failing check with a single message. The Unified
		// CM branch adds one line per failing check, and null is returned only when flag stays
		// true.
		boolean flag = true;
		String alertValue = "";

		if (jRadioPacketFile.isSelected()) {
			if (CCTUtil.isEmptyStr(jTextFieldSelectFile.getText())) {
				flag = false;
				alertValue += "You must select a valid tar file before continuing. ";
				return alertValue;
			}
			String tarFile = jTextFieldSelectFile.getText();
			File file = new File(tarFile);
			// isFile is false for a folder, so a folder path is rejected even though it exists.
			if (!file.isFile() || !file.exists()) {
				alertValue += "You must select a valid tar file before continuing. ";
				return alertValue;
			}
			// A file that exists still fails when CCTUtil.checkFileFormat rejects it for "tar",
			// and the message is the same as for a missing file.
			if (!CCTUtil.checkFileFormat(tarFile, "tar")) {
				alertValue += "You must select a valid tar file before continuing. ";
				return alertValue;
			}
		}

		if (jRadioCiscoUnifiedCM.isSelected()) {

			if (jTextFieldIPOrHostNameCM.getText() == null
					|| "".equals(jTextFieldIPOrHostNameCM.getText().trim())) {
				flag = false;
				alertValue += "IP Address Or Host Name of Unified CM is invalid\n";
			}

			if (jTextFieldUserNameCM.getText() == null
					|| "".equals(jTextFieldUserNameCM.getText().trim())) {
				flag = false;
				alertValue += "Username of Unified CM cannot be blank\n";
			}

			if ((new String(jPasswordFieldPassWordCM.getPassword()) == null)
					|| "".equals(new String(jPasswordFieldPassWordCM
							.getPassword()).trim())) {
				flag = false;
				alertValue += "Password of Unified CM cannot be blank\n";
			}
			// The template file is required only for the exact server-and-site title; the user
			// flow hides this row and skips the check.
			if ("Modify CUCM Server and Site".equals(title)) {
				String tarFile = jTextFieldUnifiedCMTemplate.getText();
				File file = new File(tarFile);
				if (!file.isFile() || !file.exists()) {
					flag = false;
					alertValue += "You must select a valid tar file before continuing.\n";
				} else {
					if (!CCTUtil.checkFileFormat(tarFile, "tar")) {
						flag = false;
						alertValue += "You must select a valid tar file before continuing.\n";
					}
				}
			}
		}
		if (flag) {
			return null;
		}
		return alertValue;
	}

	/**
	 * jButton1ActionPerformed.
	 * 
	 * @param evt
	 *            evt
	 */
	private void jButton1ActionPerformed(ActionEvent evt) {

		// The chooser starts in the server or user CSV folder depending on the title. Any other
		// title starts it at "".
		String temFile = "";
		if ("Modify CUCM Server and Site".equals(title)) {
			temFile = Global.CSV_SEVER_FILE_PATH;
		} else if ("Modify CUCM and CUC Users and Device Profiles".equals(title)) {
			temFile = Global.CSV_USER_FILE_PATH;
		}
		JFileChooser fd = new JFileChooser(temFile);
		fd.setAcceptAllFileFilterUsed(false);
		fd.setFileFilter(new XFileFliter("tar"));
		fd.showOpenDialog(null);

		File f = fd.getSelectedFile();
		// The field changes only when a chosen file exists; otherwise the previous path stays and
		// its remark is reloaded below.
		if (f != null && f.exists()) {
			jTextFieldSelectFile.setText(f.getPath());
		}

		// The remark is cleared first, so a package without Remark.txt shows an empty remark.
		jTextAreaRemarkdetail.setText("");

		if (!CCTUtil.isEmptyStr(jTextFieldSelectFile.getText())) {

			try {
				// The package is extracted here only to read Remark.txt from the temporary folder.
				// The boolean result is ignored, and a failed extraction shows up as a missing
				// Remark.txt, which returns early.
				cSVTOVOBySelectTar(jTextFieldSelectFile.getText());

				File file = new File(Global.CSV_TEMPORARY_FILE_PATH
						+ File.separator + "Remark.txt");
				if (!file.exists() || !file.isFile()) {
					return;
				}

				InputStreamReader isr = new InputStreamReader(
						new FileInputStream(file), "UTF-8");
				BufferedReader bufferedreader = new BufferedReader(isr);
				String stemp;
				String remark = "";
				// Lines are joined without separators, so a remark file with lines "a" and "b"
				// shows as "ab". The file is read as UTF-8.
				while ((stemp = bufferedreader.readLine()) != null) {
					remark += stemp;
				}
				bufferedreader.close();

				jTextAreaRemarkdetail.setText(remark);

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * jRadioButton1MouseEntered.
	 * 
	 * @param evt
	 *            evt
	 */
	private void jRadioButton1MouseEntered(MouseEvent evt) {
		// Help text for the packet radio names the server or user packet folder according to the
		// title, and leaves the area unchanged for any other title.
		if ("Modify CUCM Server and Site".equals(title)) {
			jTextAreaCSHdetail
					.setText("Choose the name of the Package file.  The filename must end in .tar and be in the \\packet\\server directory under the location where the SBCC tool was installed.");
		} else if ("Modify CUCM and CUC Users and Device Profiles".equals(title)) {
			jTextAreaCSHdetail
					.setText("Choose the name of the Package file.  The filename must end in .tar and be in the \\packet\\user directory under the location where the SBCC tool was installed.");
		}

	}

	/**
	 * jRadioButton2MouseEntered.
	 * 
	 * @param evt
	 *            evt
	 */
	private void jRadioButton2MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Gather the source data from the following Unified CM.");
	}

	/**
	 * jTextFieldIPOrHostNameCMMouseEntered.
	 * 
	 * @param evt
	 *            evt
	 */
	private void jTextFieldIPOrHostNameCMMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the IP Address or Host Name of the Unified CM publisher.  Example: 10.10.48.20");
	}

	/**
	 * jTextField6MouseEntered.
	 * 
	 * @param evt
	 *            evt
	 */
	private void jTextField6MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the Username for the Unified CM publisher.  Example: cucmadmin");
	}

	/**
	 * jPasswordField1MouseEntered.
	 * 
	 * @param evt
	 *            evt
	 */
	private void jPasswordField1MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the Password for the Unified CM publisher.");
	}

	/**
	 * jTextFieldIPOrHostNameOSMouseEntered.
	 * 
	 * @param evt
	 *            evt
	 */
	private void jTextFieldIPOrHostNameOSMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the IP Address or Host Name of the Unified OS publisher.  Example: 10.10.48.20");
	}

	/**
	 * jTextFieldUserNameOSMouseEntered.
	 * 
	 * @param evt
	 *            evt
	 */
	private void jTextFieldUserNameOSMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the Username for the Unified OS publisher.  Example: cucmadmin");
	}

	/**
	 * jPasswordFieldPassWordOSMouseEntered.
	 * 
	 * @param evt
	 *            evt
	 */
	private void jPasswordFieldPassWordOSMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the Password for the Unified OS publisher.");
	}

	/**
	 * jTextField7MouseEntered.
	 * 
	 * @param evt
	 *            evt
	 */
	private void jTextField7MouseEntered(MouseEvent evt) {
		// Shown for the template field, which is visible only in the server-and-site flow.
		jTextAreaCSHdetail
				.setText("The system automatically loads the listed filename from the \\template\\server directory under the location where the SBCC tool was installed. The file must be in the .tar format.");
	}

	/**
	 * jTextField1MouseEntered.
	 * 
	 * @param evt
	 *            evt
	 */
	private void jTextField1MouseEntered(MouseEvent evt) {
		// Same title-dependent text as the packet radio handler, so the radio and the file field
		// give matching help.
		if ("Modify CUCM Server and Site".equals(title)) {
			jTextAreaCSHdetail
					.setText("Choose the name of the Package file.  The filename must end in .tar and be in the \\packet\\server directory under the location where the SBCC tool was installed.");
		} else if ("Modify CUCM and CUC Users and Device Profiles".equals(title)) {
			jTextAreaCSHdetail
					.setText("Choose the name of the Package file.  The filename must end in .tar and be in the \\packet\\user directory under the location where the SBCC tool was installed.");
		}

	}

	/**
	 * jTextAreaRemark.
	 * 
	 * @param evt
	 *            evt
	 */
	private void jTextAreaRemark(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("The Remark that will be saved along with the Package file.");
	}

	/**
	 * decompressingfiles.
	 * 
	 * @param fileName
	 *            fileName
	 * @return flag
	 */
	private boolean decompressingfiles(String fileName) {
		// Works like cSVTOVOBySelectTar but writes into base_path plus "/" plus temptemplatename
		// and logs failures. A missing file surfaces as FileInputStream throwing, so the method
		// returns false.
		TarInputStream tis = null;
		BufferedOutputStream dest = null;
		try {
			String tarFile = fileName;
			logger.debug("****decompressingfiles******tarFile=" + tarFile);

			String destFolder = Global.base_path + "/"
					+ Global.temptemplatename;
			File filePath = new File(destFolder);
			// The template folder is deleted and created again on each call, so checkTemplate sees
			// only the files from this archive.
			if (filePath.isDirectory() || filePath.exists()) {
				// 删除原有目录
				CCTUtil.deleteDirectory(destFolder);
			}
			filePath.mkdirs();

			tis = new TarInputStream(new BufferedInputStream(
					new FileInputStream(tarFile)));

			TarEntry entry;

			while ((entry = tis.getNextEntry()) != null) {
				int count;
				byte data[] = new byte[2048];
				FileOutputStream fos = new FileOutputStream(resolveEntry(
						destFolder, entry.getName()));
				dest = new BufferedOutputStream(fos);
				while ((count = tis.read(data)) != -1) {
					dest.write(data, 0, count);
				}
				dest.flush();
				dest.close();
			}
			tis.close();
			// true is returned from inside try, and the finally block still closes the last entry
			// stream and the tar stream before the method exits.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("DateSource_load.decompressingfiles", e);
			return false;
		} finally {
			closeQuietly(dest);
			closeQuietly(tis);
		}

	}

	/**
	 * Both paths are canonicalized, which resolves ".." parts and links, and the base gets a
	 * trailing separator before the prefix test. For example, with base /data/out and entry
	 * "../out2/a" the target is /data/out2/a; the bare prefix /data/out would match it, but
	 * /data/out/ does not, so an IOException is thrown.
	 */
	private static File resolveEntry(String destFolder, String entryName)
			throws IOException {
		File base = new File(destFolder).getCanonicalFile();
		File target = new File(base, entryName).getCanonicalFile();
		String basePath = base.getPath();
		if (!basePath.endsWith(File.separator)) {
			basePath += File.separator;
		}
		// An entry that resolves to the base folder itself, such as ".", also fails this test
		// because its path lacks the trailing separator.
		if (!target.getPath().startsWith(basePath)) {
			throw new IOException("Entry is outside of the target dir: "
					+ entryName);
		}
		return target;
	}

	/**
	 * Closing errors are printed and swallowed, so a close failure in a finally block cannot
	 * replace the caller's return value or exception.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Holds the flow-selecting title; every title check in this class reads this field.
	 */
	private String title = "";

	/**
	 * Overrides the Dialog accessor and returns this field.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Overrides the Dialog setter without calling super, so it changes which flow later checks
	 * follow but does not update the title shown on the window.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Set by the constructor when a VO is passed in, and replaced by the server flow with a fresh
	 * snapshot just before loadFromCUCM reads credentials from it.
	 */
	private DateSource_LoadVO dateSource_LoadVO = null;

	public DateSource_LoadVO getDateSource_LoadVO() {
		return dateSource_LoadVO;
	}

	public void setDateSource_LoadVO(DateSource_LoadVO dateSource_LoadVO) {
		this.dateSource_LoadVO = dateSource_LoadVO;
	}

	/**
	 * Wraps the dialog passed in so the Next logic runs off the event thread; run makes a single
	 * call to jButton3ActionPerformed.
	 */
	class SearchConfig implements Runnable {

		private DateSource_load dateSource_load = null;

		public SearchConfig(DateSource_load dateSource_load) {
			this.dateSource_load = dateSource_load;
		}

		public void run() {
			dateSource_load.jButton3ActionPerformed(null);
		}
	}

	/**
	 * Called from the worker thread. The wait dialog is non-modal, so setVisible returns and the
	 * server calls go ahead while it shows.
	 */
	private void showWaitMessage() {
		waitmessage = new WaitMessage(myframe, "", false,
				"Reading from Unified CM,  please wait...");
		int windowWidth = waitmessage.getWidth();
		int windowHeight = waitmessage.getHeight();
		// Centered on the NewJFrame screen size: half the screen minus half the dialog size on
		// each axis.
		waitmessage.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2,
				NewJFrame.screenHeight / 2 - windowHeight / 2);
		waitmessage.setEnabled(false);
		waitmessage.setVisible(true);
		jButtonNext.setEnabled(false);
		jButtonSelectFile.setEnabled(false);
		jButtonTestConnectionCM.setEnabled(false);
	}

	/**
	 * Runs the user flow on its own thread. It ends by disposing this dialog and showing the modal
	 * UserInformation dialog built from the loaded users.
	 */
	class InvokeAfter implements Runnable {

		public void run() {
			DateSource_LoadVO newDateSource_LoadVO = getNewDateSource_LoadVO();

			// 新的servre
			UserInformation server = null;
			// 用户设备配置信息
			UserInformationVO userInformationVO = (UserInformationVO) FlowRecode
					.getVo(Global.userinfomation_key);

			if (jRadioPacketFile.isSelected()) {
				// The VO is read back from FlowRecode before the result is checked. A failure
				// shows the message from this thread and clears hasNext, and the buttons stay in
				// their current state.
				boolean loaded = makeCsvToVO2();
				userInformationVO = (UserInformationVO) FlowRecode
						.getVo(Global.userinfomation_key);
				if (!loaded) {
					JOptionPane.showMessageDialog(rootPane,
							"Failed to load csv to vo.", "Attention",
							JOptionPane.ERROR_MESSAGE);
					hasNext = false;
					return;
				}

			} else {
				// Blocks until the user load finishes. If the dialog closed in the meantime,
				// forceCancel is set and the method stops without opening the next step.
				userInformationVO = loadFromCUCMUser(newDateSource_LoadVO,
						waitmessage);
				if (forceCancel) {
					return;
				}
				if (userInformationVO == null) {
					waitmessage.mydispose();
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							JOptionPane
									.showMessageDialog(
											rootPane,
											"Failed to read users from Unified CM.",
											"Attention",
											JOptionPane.WARNING_MESSAGE,
											SystemUtil
													.getJOptionpanelIcon("information"));
						}
					});
					hasNext = false;
					jButtonNext.setEnabled(true);
					jButtonSelectFile.setEnabled(true);
					jButtonTestConnectionCM.setEnabled(true);
					return;
				}
				// Builds three key-value pairs, CUCM_ADMIN, CUCM_IP and CUCM_PASSWORD, and passes
				// them to SystemCenter.writeData, the same as the server flow, once a user load
				// returns a VO.
				String[][] keyvalue = new String[3][2];
				String[] cucmname = new String[2];
				cucmname[0] = "CUCM_ADMIN";
				cucmname[1] = jTextFieldUserNameCM.getText();
				keyvalue[0] = cucmname;
				String[] cucmip = new String[2];
				cucmip[0] = "CUCM_IP";
				cucmip[1] = jTextFieldIPOrHostNameCM.getText();
				keyvalue[1] = cucmip;
				String[] cucmpassword = new String[2];
				cucmpassword[0] = "CUCM_PASSWORD";
				cucmpassword[1] = new String(jPasswordFieldPassWordCM
						.getPassword());
				keyvalue[2] = cucmpassword;
				SystemCenter.writeData(keyvalue);
				waitmessage.mydispose();

				List<UserInfoVO> userInfoVOList = userInformationVO
						.getUserInfoVOList();
				// Only an empty list stops the flow with a warning; a null list goes on to the
				// next dialog.
				if (userInfoVOList != null && userInfoVOList.size() == 0) {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							JOptionPane
									.showMessageDialog(
											rootPane,
											"No End Users in Unified CM !",
											"Attention",
											JOptionPane.WARNING_MESSAGE,
											SystemUtil
													.getJOptionpanelIcon("information"));
						}
					});
					hasNext = false;
					return;
				}

			}
			server = new UserInformation(NewJFrame.jframe, title, true,
					userInformationVO);
			int windowWidth = server.getWidth();
			int windowHeight = server.getHeight();
			// This dialog is centered on the local graphics environment's center point rather than
			// on NewJFrame's stored screen size, and its size is set again through setBounds.
			Point p = GraphicsEnvironment.getLocalGraphicsEnvironment()
					.getCenterPoint();
			server.setBounds(p.x - windowWidth / 2, p.y - windowHeight / 2,
					windowWidth, windowHeight);
			// This dialog is disposed and the snapshot recorded before the modal setVisible call,
			// which blocks this thread until the next dialog closes.
			dodispose();
			FlowRecode.next(Global.datesource_load_key, newDateSource_LoadVO,
					true);
			server.setVisible(true);

		}
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.ButtonGroup buttonGroup1;
	/**
	 * Created in initComponents; the constructor, addEvent and every handler assume that method
	 * has already run.
	 */
	private javax.swing.JButton jButtonBack;
	private javax.swing.JButton jButtonCancel;
	private javax.swing.JButton jButtonNext;
	private javax.swing.JButton jButtonSelectFile;
	private javax.swing.JButton jButtonTestConnectionCM;
	private javax.swing.JButton jButtonUnifiedCMTemplate;
	private javax.swing.JLabel jLabelBottomICON;
	private javax.swing.JLabel jLabelBottomLetter;
	private javax.swing.JLabel jLabelCSH;
	private javax.swing.JLabel jLabelDescription;
	private javax.swing.JLabel jLabelIpAdress;
	private javax.swing.JLabel jLabelPassWord;
	private javax.swing.JLabel jLabelRemark;
	private javax.swing.JLabel jLabelSelectFile;
	private javax.swing.JLabel jLabelTitle;
	private javax.swing.JLabel jLabelTopICON;
	private javax.swing.JLabel jLabelUnifiedCMTemplate;
	private javax.swing.JLabel jLabelUserName;
	private javax.swing.JPanel jPanelContent;
	private javax.swing.JPanel jPanelTotal;
	private javax.swing.JPasswordField jPasswordFieldPassWordCM;
	private javax.swing.JRadioButton jRadioCiscoUnifiedCM;
	private javax.swing.JRadioButton jRadioPacketFile;
	private javax.swing.JScrollPane jScrollPaneCSH;
	private javax.swing.JScrollPane jScrollPaneRemark;
	private javax.swing.JTextArea jTextAreaCSHdetail;
	private javax.swing.JTextArea jTextAreaRemarkdetail;
	private javax.swing.JTextField jTextFieldIPOrHostNameCM;
	private javax.swing.JTextField jTextFieldSelectFile;
	private javax.swing.JTextField jTextFieldUnifiedCMTemplate;
	private javax.swing.JTextField jTextFieldUserNameCM;
	// End of variables declaration//GEN-END:variables

}
