/*
 * Builds and runs the dialog where the user picks one or both outputs: sending connection settings
 * to a server, or exporting a tar package with a remark. From there the user steps back to
 * Overview or forward to Performance. The constructor fills the form from a ConfigurationVO, or
 * from the CUCM values in Global when none is given. The two checkboxes are shown as the titles of
 * their panels and decide which fields are validated and whether Configure is enabled. Both
 * navigation handlers copy every form value back into that same ConfigurationVO, record it with
 * FlowRecode under Global.configuration_key, and open the next dialog from a task queued on the
 * event thread.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.ConfigurationVO;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.SystemCenter;
import com.talsatec.sbacct.utils.XFileFliter;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.text.DateFormat;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * 配置面板
 */
public class Configuration extends javax.swing.JDialog {

	/**
	 * Order matters here. The components must exist (initComponents) before listeners are attached
	 * (addEvent), and the remark document must be swapped in before the remark text is loaded. A
	 * non-null configurationVO is kept by reference, so the Back and Configure handlers later
	 * write into the caller's object. A null one is replaced by a fresh ConfigurationVO.
	 */
	public Configuration(JFrame mainframe, String title, boolean modal,
			ConfigurationVO configurationVO) {
		super(mainframe, title, modal);
		// Assigned after super() because field initializers, including title = "", run between
		// super() and this statement and would otherwise overwrite the value.
		this.title = title;
		// set theme
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		// The system look and feel is installed globally through UIManager before initComponents
		// creates any component, so every widget of this dialog is built with it. A failure only
		// prints the stack trace and keeps whatever look and feel was active.
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The icon is loaded as a resource relative to the NewJFrame class and scaled to 1000 by
		// 1000 pixels with the default scaling hint before it becomes the window icon.
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
				NewJFrame.class.getResource("image/cisco.png")));
		int type = Image.SCALE_DEFAULT;
		img.setImage(img.getImage().getScaledInstance(1000, 1000, type));
		setIconImage(img.getImage());

		// Closing through the window frame does nothing by itself; the listener below asks for
		// confirmation. Only a Yes disposes the dialog and shows NewJFrame.jframe again when that
		// static reference is set. Any other answer, including closing the prompt, leaves this
		// dialog open.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				int flag = JOptionPane
						.showConfirmDialog(
								rootPane,
								"Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?",
								"Do you really want to quit?",
								JOptionPane.YES_NO_OPTION);
				if (flag == JOptionPane.YES_OPTION) {

					Configuration.this.dispose();
					if (NewJFrame.jframe != null) {
						NewJFrame.jframe.setVisible(true);
					}
				}
			}
		});
		// initComponents must run before addEvent, because addEvent registers listeners on the
		// component fields that initComponents assigns.
		initComponents();
		addEvent();
		this.setResizable(false);

		MyDocument filedDoc = null;

		// The remark area's document is replaced by a MyDocument configured with errorBeep(true)
		// and setMaxLength(100). This happens before the saved remark is loaded below, so whatever
		// MyDocument enforces also applies to that restored text.
		filedDoc = new MyDocument();
		filedDoc = new MyDocument();
		filedDoc.errorBeep(true);
		filedDoc.setMaxLength(100);
		jTextAreaRemark.setDocument(filedDoc);

		this.configurationVO = configurationVO;
		// Restoring a previous visit: every form value comes from the VO. That includes the
		// password and the export path, which the disabled packFile field can otherwise only get
		// from the Save As chooser.
		if (configurationVO != null) {
			checkBox_server.setSelected(this.configurationVO
					.isCheckBox_server());
			checkBox_Export.setSelected(this.configurationVO
					.isCheckBox_Export());
			ipOrHostCM.setText(this.configurationVO.getIpOrHostCM());
			userNameCM.setText(this.configurationVO.getUserNameCM());
			jPasswordFieldCM.setText(this.configurationVO.getPassWordCM());
			packFile.setText(this.configurationVO.getPackFile());
			jTextAreaRemark.setText(this.configurationVO.getRemark());
			// Same rule as checkBoxActionPerformed: Configure is enabled when at least one of the
			// two outputs is ticked. The two copies of this rule must change together.
			if (!checkBox_server.isSelected() && !checkBox_Export.isSelected())
				jButtonConfigure.setEnabled(false);
			else
				jButtonConfigure.setEnabled(true);
		} else {
			// First visit: a new VO is created so the navigation handlers always have an object to
			// write into. Each connection field is prefilled from Global only where
			// CCTUtil.isEmptyStr does not report the value as empty. Both checkboxes stay
			// unticked, so Configure keeps the disabled state set in initComponents.
			this.configurationVO = new ConfigurationVO();
			String cucmadmin = Global.CUCM_ADMIN;
			String cucmip = Global.CUCM_IP;
			String cucmpassword = Global.CUCM_PASSWORD;
			if (!CCTUtil.isEmptyStr(cucmip))
				ipOrHostCM.setText(cucmip);
			if (!CCTUtil.isEmptyStr(cucmadmin))
				userNameCM.setText(cucmadmin);
			if (!CCTUtil.isEmptyStr(cucmpassword))
				jPasswordFieldCM.setText(cucmpassword);
		}
	}

	/**
	 * Creates every component and nests four GroupLayouts: the export and server panels inside
	 * jPanelContent, jPanelContent with the header and footer inside jPanelTotal, and jPanelTotal
	 * filling the content pane. It ends with pack(), so the dialog has its computed size once the
	 * constructor returns.
	 */
	private void initComponents() {

		jPanelTotal = new javax.swing.JPanel();
		jLabelTitle = new javax.swing.JLabel();
		jLabelDescription = new javax.swing.JLabel();
		jPanelContent = new javax.swing.JPanel();
		jScrollPaneCSH = new javax.swing.JScrollPane();
		jTextAreaCSHdetail = new javax.swing.JTextArea();
		jLabelCSH = new javax.swing.JLabel();
		jPanelExportFile = new javax.swing.JPanel();
		jLabelPackageFilename = new javax.swing.JLabel();
		packFile = new javax.swing.JTextField();
		jLabelRemark = new javax.swing.JLabel();
		jScrollPaneRemark = new javax.swing.JScrollPane();
		jTextAreaRemark = new javax.swing.JTextArea();
		jButtonSelectFile = new javax.swing.JButton();
		jPanelConfigureServer = new javax.swing.JPanel();
		jLabelCiscoUnifiedCM = new javax.swing.JLabel();
		jLabelIpOrHostName = new javax.swing.JLabel();
		jLabelUserName = new javax.swing.JLabel();
		jLabelPassword = new javax.swing.JLabel();
		userNameCM = new javax.swing.JTextField();
		jPasswordFieldCM = new javax.swing.JPasswordField();
		ipOrHostCM = new javax.swing.JTextField();
		jButtonTestConnectionCM = new javax.swing.JButton();
		jButtonConfigure = new javax.swing.JButton();
		jButtonCancel = new javax.swing.JButton();
		jLabelTopICON = new javax.swing.JLabel();
		jLabelBottomICON = new javax.swing.JLabel();
		jLabelBottomLetter = new javax.swing.JLabel();
		jButtonBack = new javax.swing.JButton();
		// jPanelTotal asks for 850 by 522. The content-pane layout lets it grow horizontally from
		// 850 up to Short.MAX_VALUE, but setResizable(false) in the constructor keeps the packed
		// size.
		jPanelTotal.setBackground(new Color(255, 255, 255));
		jPanelTotal.setFont(new java.awt. Font("Microsoft Sans Serif", 0, 13));
		jPanelTotal.setPreferredSize(new java.awt.Dimension(850, 522));

		jLabelTitle.setFont(new java.awt. Font("Microsoft Sans Serif", 1, 24));
		jLabelTitle.setText("Configuration Information");

		jLabelDescription
				.setFont(new java.awt. Font("Microsoft Sans Serif", 0, 14));
		jLabelDescription
				.setText("Select the target output and fill in the necessary parameters");

		jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
		jPanelContent.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
		jPanelContent.setFont(new java.awt. Font("Microsoft Sans Serif", 0, 13));

		jTextAreaCSHdetail.setBackground(new java.awt.Color(240, 240, 240));
		jTextAreaCSHdetail.setColumns(20);
		jTextAreaCSHdetail
				.setFont(new java.awt. Font("Microsoft Sans Serif", 0, 13));
		jTextAreaCSHdetail.setRows(3);
		jTextAreaCSHdetail
				.setText("This phase will guide you through setting up all of your devices on your new installment of Unified CM.");
		jTextAreaCSHdetail.setAutoscrolls(false);
		// Disabling the help area stops it from being edited or focused. Setting the disabled text
		// colour to black just below keeps its text from being drawn in the greyed disabled
		// colour. The hover and focus handlers at the end of the class replace this text.
		jTextAreaCSHdetail.setEnabled(false);
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaCSHdetail.setWrapStyleWord(true);
		jTextAreaCSHdetail.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

		jLabelCSH.setFont(new java.awt. Font("Microsoft Sans Serif", 0, 14));
		jLabelCSH.setText("Context Sensitive Help");

		jPanelExportFile.setBackground(new java.awt.Color(255, 255, 255));
		// The panel border embeds checkBox_Export as its title. This works only because the
		// checkbox fields are created at declaration, before the constructor body calls
		// initComponents. The same holds for checkBox_server on the server panel.
		jPanelExportFile.setBorder(new ComponentTitledBorder(checkBox_Export,
				jPanelExportFile, javax.swing.BorderFactory
						.createTitledBorder("")));
		jPanelExportFile
				.setFont(new java.awt. Font("Microsoft Sans Serif", 0, 13));

		jLabelPackageFilename.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13));
		jLabelPackageFilename.setText("Package Filename:*");

		// packFile is disabled, so the user cannot type a path. It is filled by the Save As
		// handler or restored from the VO, and checkNotNullValue still checks its content when
		// Configure is pressed.
		packFile.setEnabled(false);

		jLabelRemark.setFont(new java.awt. Font("Microsoft Sans Serif", 0, 13));
		jLabelRemark.setText("Remark:");

		jTextAreaRemark.setColumns(20);
		jTextAreaRemark.setRows(3);

		jTextAreaRemark.setAutoscrolls(false);
		jTextAreaRemark.setLineWrap(true);
		jTextAreaRemark.setWrapStyleWord(true);
		// java.awt.Font accepts a null family name and substitutes its default family, so the
		// remark text uses that family at size 13 rather than the named font used elsewhere.
		jTextAreaRemark.setFont(new java.awt.Font(null, 0, 13));
		jScrollPaneRemark.setViewportView(jTextAreaRemark);

		jButtonSelectFile
				.setFont(new java.awt. Font("Microsoft Sans Serif", 0, 13));
		jButtonSelectFile.setText("Save As");

		// Two columns: labels on the left (the package label fixed at 128 wide), a 20-pixel gap,
		// then the 408-wide path field with the Save As button above a 597-wide remark scroll
		// pane, closed by a 63-pixel trailing gap.
		javax.swing.GroupLayout jPanelExportFileLayout = new javax.swing.GroupLayout(
				jPanelExportFile);
		jPanelExportFile.setLayout(jPanelExportFileLayout);
		jPanelExportFileLayout
				.setHorizontalGroup(jPanelExportFileLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelExportFileLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanelExportFileLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																jLabelPackageFilename,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																128,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jLabelRemark))
										.addGap(20, 20, 20)
										.addGroup(
												jPanelExportFileLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																jPanelExportFileLayout
																		.createSequentialGroup()
																		.addComponent(
																				packFile,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				408,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(
																				jButtonSelectFile))
														.addComponent(
																jScrollPaneRemark,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																597,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addGap(63, 63, 63)));
		jPanelExportFileLayout
				.setVerticalGroup(jPanelExportFileLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelExportFileLayout
										.createSequentialGroup()
										.addGroup(
												jPanelExportFileLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																jPanelExportFileLayout
																		.createSequentialGroup()
																		.addComponent(
																				jLabelPackageFilename,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				18,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				jLabelRemark))
														.addGroup(
																jPanelExportFileLayout
																		.createSequentialGroup()
																		.addGroup(
																				jPanelExportFileLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								packFile,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								21,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								jButtonSelectFile))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				jScrollPaneRemark,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addContainerGap(
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));

		// The first row of this panel holds the field labels and the second row the fields. Each
		// field is paired with its label in a parallel group so they share a column: 185 for the
		// address, about 104 for the user name and 105 for the password. The Test Connection
		// button follows the password after an unrelated gap.
		jPanelConfigureServer.setBackground(new Color(255, 255, 255));
		jPanelConfigureServer
				.setBorder(new ComponentTitledBorder(checkBox_server,
						jPanelConfigureServer, BorderFactory
								.createTitledBorder("")));
		jPanelConfigureServer
				.setFont(new java.awt. Font("Microsoft Sans Serif", 0, 13));

		jLabelCiscoUnifiedCM.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 13));
		jLabelCiscoUnifiedCM.setText("Cisco Unified CM:*");

		jLabelIpOrHostName.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13));
		jLabelIpOrHostName.setText("IP Address/Host Name");

		jLabelUserName
				.setFont(new java.awt. Font("Microsoft Sans Serif", 0, 13));
		jLabelUserName.setText("User Name");

		jLabelPassword
				.setFont(new java.awt. Font("Microsoft Sans Serif", 0, 13));
		jLabelPassword.setText("Password");

		userNameCM
				.setFont(new java.awt. Font("Microsoft Sans Serif", 0, 13));

		jPasswordFieldCM
				.setFont(new java.awt. Font("Microsoft Sans Serif", 0, 13));

		ipOrHostCM
				.setFont(new java.awt. Font("Microsoft Sans Serif", 0, 13));

		jButtonTestConnectionCM.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13));
		jButtonTestConnectionCM.setText("Test Connection");

		javax.swing.GroupLayout jPanelConfigureServerLayout = new javax.swing.GroupLayout(
				jPanelConfigureServer);
		jPanelConfigureServer.setLayout(jPanelConfigureServerLayout);
		jPanelConfigureServerLayout
				.setHorizontalGroup(jPanelConfigureServerLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelConfigureServerLayout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(
												jLabelCiscoUnifiedCM,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												112,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(37, 37, 37)
										.addGroup(
												jPanelConfigureServerLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																ipOrHostCM,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																185,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addGroup(
																jPanelConfigureServerLayout
																		.createSequentialGroup()
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				jLabelIpOrHostName,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				185,
																				javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanelConfigureServerLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING,
																false)
														.addComponent(
																userNameCM,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																104,
																Short.MAX_VALUE)
														.addComponent(
																jLabelUserName,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																99,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanelConfigureServerLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING,
																false)
														.addComponent(
																jPasswordFieldCM)
														.addComponent(
																jLabelPassword,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																105,
																Short.MAX_VALUE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(
												jButtonTestConnectionCM)
										.addContainerGap(116, Short.MAX_VALUE)));
		jPanelConfigureServerLayout
				.setVerticalGroup(jPanelConfigureServerLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelConfigureServerLayout
										.createSequentialGroup()
										.addGroup(
												jPanelConfigureServerLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																jLabelIpOrHostName)
														.addComponent(
																jLabelPassword)
														.addComponent(
																jLabelUserName))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanelConfigureServerLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																ipOrHostCM,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jLabelCiscoUnifiedCM)
														.addComponent(
																userNameCM,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jPasswordFieldCM,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jButtonTestConnectionCM,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																22,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addContainerGap(29, Short.MAX_VALUE)));

		// Stacks, top to bottom, the server panel, the export panel, a stretchable gap of at least
		// 75, the help label and the 69-high help scroll pane. Both panels stretch to the full
		// width of the content panel.
		javax.swing.GroupLayout jPanelContentLayout = new javax.swing.GroupLayout(
				jPanelContent);
		jPanelContent.setLayout(jPanelContentLayout);
		jPanelContentLayout
				.setHorizontalGroup(jPanelContentLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addComponent(jPanelConfigureServer,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE)
						.addGroup(
								jPanelContentLayout.createSequentialGroup()
										.addComponent(jLabelCSH,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												141,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addContainerGap())
						.addComponent(jScrollPaneCSH,
								javax.swing.GroupLayout.DEFAULT_SIZE, 818,
								Short.MAX_VALUE)
						.addComponent(jPanelExportFile,
								javax.swing.GroupLayout.DEFAULT_SIZE, 818,
								Short.MAX_VALUE));
		jPanelContentLayout
				.setVerticalGroup(jPanelContentLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelContentLayout.createSequentialGroup()
										.addContainerGap()
										.addComponent(
												jPanelConfigureServer,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(
												jPanelExportFile,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED,
												75, Short.MAX_VALUE)
										.addComponent(jLabelCSH,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												16,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jScrollPaneCSH,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												69,
												javax.swing.GroupLayout.PREFERRED_SIZE)));

		jButtonConfigure.setFont(new java.awt. Font("Microsoft Sans Serif", 0,
				13));
		jButtonConfigure.setText("Configure");
		// Configure starts disabled. The constructor re-evaluates it from the restored checkboxes,
		// and checkBoxActionPerformed keeps it in step afterwards.
		jButtonConfigure.setEnabled(false);

		jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonCancel.setText("Cancel");

		jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());

		jLabelBottomICON.setIcon(UtilForImage.getSBAIcon());

		jLabelBottomLetter.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14));
		jLabelBottomLetter
				.setText("<html> Smart Business Configurator<br> for Collaboration </html>");

		jButtonBack.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13));
		jButtonBack.setText("< Back");

		// A header row (title and description on the left, top icon on the right, separated by a
		// gap of at least 328), then the content panel, then a footer row. The footer has the
		// bottom icon and caption on the left and Back, Configure and Cancel on the right, aligned
		// to the trailing edge.
		javax.swing.GroupLayout jPanelTotalLayout = new javax.swing.GroupLayout(
				jPanelTotal);
		jPanelTotal.setLayout(jPanelTotalLayout);
		jPanelTotalLayout
				.setHorizontalGroup(jPanelTotalLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								jPanelTotalLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanelTotalLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING)
														.addComponent(
																jPanelContent,
																javax.swing.GroupLayout.Alignment.LEADING,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.addGroup(
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addGroup(
																				jPanelTotalLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(
																								jLabelTitle,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								343,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								jLabelDescription,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								400,
																								javax.swing.GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																				328,
																				Short.MAX_VALUE)
																		.addComponent(
																				jLabelTopICON,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				102,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addGroup(
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addGap(10,
																				10,
																				10)
																		.addComponent(
																				jLabelBottomICON,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				44,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(jLabelBottomLetter)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																				239,
																				Short.MAX_VALUE)
																		.addComponent(
																				jButtonBack,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				86,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				jButtonConfigure)
																		.addGap(79,
																				79,
																				79)
																		.addComponent(
																				jButtonCancel,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				83,
																				javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addContainerGap()));
		jPanelTotalLayout
				.setVerticalGroup(jPanelTotalLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelTotalLayout.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanelTotalLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																jLabelTopICON,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																55,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addGroup(
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addComponent(
																				jLabelTitle,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				38,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(
																				jLabelDescription,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				23,
																				Short.MAX_VALUE)
																		.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED,
												10, GroupLayout.PREFERRED_SIZE)
										.addComponent(
												jPanelContent,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												378, Short.MAX_VALUE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanelTotalLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING)
														.addGroup(
																jPanelTotalLayout
																		.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.BASELINE)
																		.addComponent(
																				jButtonCancel)
																		.addComponent(
																				jButtonConfigure)
																		.addComponent(
																				jButtonBack))
														.addGroup(
																jPanelTotalLayout
																		.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.TRAILING,
																				false)
																		.addComponent(
																				jLabelBottomICON,
																				javax.swing.GroupLayout.Alignment.LEADING,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)
																		.addComponent(
																				jLabelBottomLetter,
																				javax.swing.GroupLayout.Alignment.LEADING,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				35,
																				javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addContainerGap()));

		// The checkboxes get a white background to match the white panels whose borders display
		// them.
		checkBox_server.setBackground(new Color(255, 255, 255));
		checkBox_Export.setBackground(new Color(255, 255, 255));

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				jPanelTotal, javax.swing.GroupLayout.PREFERRED_SIZE, 850,
				Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				jPanelTotal, javax.swing.GroupLayout.DEFAULT_SIZE,
				javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		pack();
	}

	/**
	 * Wires every listener. Mouse-entered and focus-gained on the same input call one help
	 * handler, so keyboard users see the same help text. The focus listeners pass null for the
	 * event, which works because no help handler reads its argument. Both checkboxes share
	 * checkBoxActionPerformed.
	 */
	private void addEvent() {
		// [Start] addActionListener
		checkBox_server
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						checkBoxActionPerformed(evt);
					}
				});
		checkBox_Export.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				checkBoxActionPerformed(evt);
			}
		});
		// [End] addActionListener
		// [Start] addMouseListener
		checkBox_server.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				checkBox_serverMouseEntered(evt);
			}
		});
		checkBox_server.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				checkBox_serverMouseEntered(null);
			}
		});

		checkBox_Export.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				checkBox_ExportMouseEntered(evt);
			}
		});
		checkBox_Export.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				checkBox_ExportMouseEntered(null);
			}
		});
		ipOrHostCM.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextField8MouseEntered(evt);
			}
		});
		ipOrHostCM.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jTextField8MouseEntered(null);
			}
		});
		userNameCM.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextField5MouseEntered(evt);
			}
		});
		userNameCM.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jTextField5MouseEntered(null);
			}
		});
		jPasswordFieldCM.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jPasswordField1MouseEntered(evt);
			}
		});
		jPasswordFieldCM.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jPasswordField1MouseEntered(null);
			}
		});
		// [End] addMouseListener
		// [Start] addActionListener
		jButtonTestConnectionCM
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						jButton1ActionPerformed(evt);
					}
				});
		// [End] addActionListener
		// [Start] addMouseListener
		packFile.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextField6MouseEntered(evt);
			}
		});
		packFile.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jTextField6MouseEntered(null);
			}
		});
		// [End] addMouseListener

		// [Start] addActionListener
		jButtonSelectFile.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton5ActionPerformed(evt);
			}
		});

		// Back, Configure and Cancel map to jButton2ActionPerformed, jButton3ActionPerformed and
		// jButtonCancelActionPerformed respectively, so the handler names do not follow the button
		// names.
		jButtonBack.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton2ActionPerformed(evt);
			}
		});
		jButtonConfigure.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton3ActionPerformed(evt);
			}
		});
		jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		});
		// [End] addActionListener
		// [Start] addMouseListener
		jTextAreaRemark.addMouseListener(new MouseAdapter() {
			// The remark area has only a mouse listener, so tabbing into it leaves the help text
			// unchanged, unlike the other inputs.
			public void mouseEntered(MouseEvent evt) {
				jTextArea1MouseEntered(evt);
			}
		});
		// [End] addMouseListener
	}

	/**
	 * Enables Configure when either output is ticked and disables it when both are cleared. For
	 * example, ticking only Export File enables it, and unticking Export File again disables it.
	 */
	private void checkBoxActionPerformed(java.awt.event.ActionEvent evt) {
		if (!checkBox_server.isSelected() && !checkBox_Export.isSelected())
			jButtonConfigure.setEnabled(false);
		else
			jButtonConfigure.setEnabled(true);
	}

	/**
	 * Checks the three connection fields one at a time and stops at the first empty one with a
	 * single warning, unlike checkNotNullValue, which collects all messages. It then calls
	 * SendAxlMessage.ConnectionTest with the trimmed address and user, the untrimmed password,
	 * port 8443, a user:password string and the first CM name from the OverviewVO held by
	 * FlowRecode.
	 */
	private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
		if (CCTUtil.isEmptyStr(ipOrHostCM.getText())) {
			JOptionPane.showMessageDialog(rootPane,
					"IP Address Or Host Name of Unified CM is invalid",
					"Attention", JOptionPane.WARNING_MESSAGE);
			return;
		}
		if (CCTUtil.isEmptyStr(userNameCM.getText())) {
			JOptionPane.showMessageDialog(rootPane,
					"Username of Unified CM cannot be blank", "Attention",
					JOptionPane.WARNING_MESSAGE);
			return;
		}
		// The password is read with getPassword and turned into a String for this emptiness check
		// and for the value sent below. The other handlers read the same field through getText.
		if (CCTUtil.isEmptyStr(new String(jPasswordFieldCM.getPassword()))) {
			JOptionPane.showMessageDialog(rootPane,
					"Password of Unified CM cannot be blank", "Attention",
					JOptionPane.WARNING_MESSAGE);
			return;
		}
		String ip = ipOrHostCM.getText().trim();
		String userame = userNameCM.getText().trim();
		String password = new String(jPasswordFieldCM.getPassword());
		String port = "8443";
		// Example: a user name of "admin " with a trailing space and a password of "pw1" become
		// "admin:pw1", because the user name was trimmed above and the password was not.
		String authorization = userame + ":" + password;
		// Reads the object FlowRecode holds under Global.overview_key; the cast requires that
		// object to be an OverviewVO.
		OverviewVO overviewVO = (OverviewVO) FlowRecode
				.getVo(Global.overview_key);
		String cucmname = overviewVO.getFirstcucm();
		// Both buffers are handed to ConnectionTest, and the one matching the returned flag is
		// displayed afterwards, so their text comes from that call.
		StringBuffer version = new StringBuffer();
		StringBuffer errorinfo = new StringBuffer();
		boolean issuccess = SendAxlMessage.ConnectionTest(ip, port,
				authorization, cucmname, version, errorinfo);
		// Success and failure are both shown with the warning icon; only the message text differs.
		if (issuccess) {
			JOptionPane.showMessageDialog(rootPane,
					"Connection successful CUCM version:" + version,
					"Connection Test", JOptionPane.WARNING_MESSAGE);
		} else
			JOptionPane.showMessageDialog(rootPane, errorinfo,
					"Connection Test", JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Closes this dialog, then queues a task on the event thread that saves every form value into
	 * configurationVO. The task builds an Overview from the OverviewVO in FlowRecode, centres it
	 * on the screen, records this step with FlowRecode.back and shows it. The VO is filled before
	 * FlowRecode.back receives it, so the recorded state is the one the user left.
	 */
	private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
		// dispose releases the window, but the Swing components keep their contents, which the
		// queued task still reads.
		dispose();
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				// record configuration

				configurationVO
						.setCheckBox_Export(checkBox_Export.isSelected());
				configurationVO.setCheckBox_server(checkBox_server
						.isSelected());
				configurationVO.setIpOrHostCM(ipOrHostCM.getText());
				configurationVO.setUserNameCM(userNameCM.getText());
				// The password is saved through the password field's getText, so the VO holds it
				// as a plain String.
				configurationVO.setPassWordCM(jPasswordFieldCM.getText());
				configurationVO.setPackFile(packFile.getText());
				configurationVO.setRemark(jTextAreaRemark.getText());

				OverviewVO overviewVO = (OverviewVO) FlowRecode
						.getVo(Global.overview_key);
				Overview server = new Overview(NewJFrame.jframe, title, true,
						overviewVO);

				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				// Centres the dialog using integer division. On a 1920 by 1080 screen, an 850 by
				// 600 window lands at x = 960 - 425 = 535 and y = 540 - 300 = 240.
				server.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2,
						NewJFrame.screenHeight / 2 - windowHeight / 2);
				// FlowRecode.back is called before the Overview is shown, so the step is already
				// recorded when the user can interact with it.
				FlowRecode.back(Global.configuration_key, configurationVO);
				server.setVisible(true);

			}
		});

	}

	/**
	 * Returns null when everything required is filled, otherwise the warning text. With Configure
	 * Server ticked, each null or blank (after trim) address, user name or password appends its
	 * own line, so all three can appear together. With Export File ticked and checkFlag true, an
	 * empty path or one that CCTUtil.checkFileFormat rejects for tar appends the folder message
	 * and returns at once, carrying any server messages gathered above. The only caller shown
	 * passes true.
	 */
	private String checkNotNullValue(boolean checkFlag) {
		boolean flag = true;
		String alertValue = "";
		if (checkBox_server.isSelected()) {

			if (ipOrHostCM.getText() == null
					|| "".equals(ipOrHostCM.getText().trim())) {
				flag = false;
				alertValue = alertValue
						+ "IP Address Or Host Name of Unified CM is invalid\n";
			}
			if (userNameCM.getText() == null
					|| "".equals(userNameCM.getText().trim())) {
				flag = false;
				alertValue = alertValue
						+ "Username of Unified CM cannot be blank\n";
			}
			if (jPasswordFieldCM.getText() == null
					|| "".equals(jPasswordFieldCM.getText().trim())) {
				flag = false;
				alertValue = alertValue
						+ "Password of Unified CM cannot be blank\n";
			}
		}
		// Example: both outputs ticked, a blank password and an empty path return the password
		// line followed by the folder message. The result is non-null, so the caller warns and
		// stops.
		if (checkBox_Export.isSelected() && checkFlag) {
			if (CCTUtil.isEmptyStr(packFile.getText())) {
				flag = false;
				alertValue = alertValue
						+ "You must select folder before continuing. ";
				return alertValue;
			}
			String tarFile = packFile.getText();
			// This branch returns the message directly rather than through flag, so a rejected
			// file name still yields a non-null result.
			if (!CCTUtil.checkFileFormat(tarFile, "tar")) {
				alertValue = alertValue
						+ "You must select folder before continuing. ";
				return alertValue;
			}
		}
		// Reached only when no export branch returned early. With nothing ticked, flag stays true
		// and null is returned.
		if (flag)
			return null;
		else
			return alertValue;

	}

	/**
	 * Opens a save dialog in Global.CSV_SEVER_FILE_PATH and proposes Export_Server_ plus a
	 * twelve-digit year, month, day, hour and minute stamp plus .tar. It shows only files that
	 * XFileFliter accepts for tar. The chosen path is written to packFile; if that file already
	 * exists the user must confirm, and only a No answer keeps the previous path.
	 */
	private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
		JFileChooser fd = new JFileChooser(Global.CSV_SEVER_FILE_PATH);
		DateFormat df = new java.text.SimpleDateFormat("yyyyMMddHHmm");
		String currDate = df.format(new java.util.Date());
		fd.setSelectedFile(new File("Export_Server_" + currDate + ".tar"));
		fd.setAcceptAllFileFilterUsed(false);
		fd.setFileFilter(new XFileFliter("tar"));
		// showSaveDialog gets no parent component, so it is placed relative to the screen rather
		// than this dialog. Only the cancel result returns early.
		int iva = fd.showSaveDialog(null);
		if (iva == JFileChooser.CANCEL_OPTION) {
			return;
		}
		File f = fd.getSelectedFile();
		// Any answer other than No, including closing the prompt, accepts the existing file. A
		// typed name is not forced to end in .tar here; checkNotNullValue checks the format when
		// Configure is pressed.
		if (f != null && f.exists()) {
			int flag = JOptionPane.showConfirmDialog(rootPane,
					"Export tar is exist,overwrite it?", "Attention",
					JOptionPane.YES_NO_OPTION);
			if (flag == JOptionPane.NO_OPTION) {
				return;
			} else {
				this.packFile.setText(f.getPath());
			}
		} else {
			this.packFile.setText(f.getPath());
		}
	}

	/**
	 * Runs the full validation and asks for overwrite confirmation only when the server output is
	 * ticked. It then stores the three connection values through SystemCenter.writeData, whether
	 * or not the server output is ticked. Finally it closes this dialog and, on the event thread,
	 * saves the form into configurationVO, records the step with FlowRecode.next and opens
	 * Performance centred on the screen with the same VO.
	 */
	private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
		String alertValue = checkNotNullValue(true);
		// checkNotNullValue returns null when the form is valid; the extra empty-string test also
		// treats an empty message as valid.
		if (alertValue != null && !"".equals(alertValue)) {
			JOptionPane.showMessageDialog(rootPane, alertValue,
					"Attention", JOptionPane.WARNING_MESSAGE);
			return;
		}
		if (checkBox_server.isSelected()) {
			int flag = JOptionPane
					.showConfirmDialog(
							rootPane,
							"Configuration will be overwritten if it exists.\nDo you continue?",
							"Attention", JOptionPane.YES_NO_OPTION);
			// Only an explicit No stops here; closing the confirmation prompt continues with the
			// configuration.
			if (flag == JOptionPane.NO_OPTION)
				return;
		}
		// Three key and value rows: CUCM_ADMIN with the user name, CUCM_IP with the address and
		// CUCM_PASSWORD with the password. Each value is read untrimmed from its field, even
		// though validation trimmed it. The keys use the same names as the Global fields the
		// constructor reads when no VO is supplied.
		String[][] keyvalue = new String[3][2];
		String[] cucmname = new String[2];
		cucmname[0] = "CUCM_ADMIN";
		cucmname[1] = userNameCM.getText();
		keyvalue[0] = cucmname;
		String[] cucmip = new String[2];
		cucmip[0] = "CUCM_IP";
		cucmip[1] = ipOrHostCM.getText();
		keyvalue[1] = cucmip;
		String[] cucmpassword = new String[2];
		cucmpassword[0] = "CUCM_PASSWORD";
		cucmpassword[1] = jPasswordFieldCM.getText();
		keyvalue[2] = cucmpassword;
		SystemCenter.writeData(keyvalue);
		// As in the Back handler, dispose runs before the queued task, and the components keep
		// their values for the task to read.
		dispose();
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				// record configuration

				configurationVO
						.setCheckBox_Export(checkBox_Export.isSelected());
				configurationVO.setCheckBox_server(checkBox_server
						.isSelected());
				configurationVO.setIpOrHostCM(ipOrHostCM.getText());
				configurationVO.setUserNameCM(userNameCM.getText());
				configurationVO.setPassWordCM(jPasswordFieldCM.getText());
				configurationVO.setPackFile(packFile.getText());
				configurationVO.setRemark(jTextAreaRemark.getText());

				// FlowRecode.next receives the VO only after every field has been copied in, and
				// the same object is passed to Performance, so both see identical values.
				FlowRecode.next(Global.configuration_key, configurationVO, true);
				Performance server = new Performance(NewJFrame.jframe, title,
						true, configurationVO);

				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				server.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2,
						NewJFrame.screenHeight / 2 - windowHeight / 2);

				server.setVisible(true);

			}
		});

	}

	/**
	 * Asks for confirmation. Yes disposes this dialog only and, unlike the window-close handler,
	 * does not show NewJFrame.jframe again. No, or closing the prompt, leaves everything as it is.
	 */
	private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {
		int flag = JOptionPane
				.showConfirmDialog(
						rootPane,
						"Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?",
						"Do you really want to quit?",
						JOptionPane.YES_NO_OPTION);
		if (flag == JOptionPane.NO_OPTION)
			return;
		else if (flag == JOptionPane.YES_OPTION) {
			dispose();
		}
	}

	/**
	 * None of the help handlers below reads its MouseEvent, so the focus listeners can call them
	 * with null. Each one replaces the whole help text.
	 */
	private void checkBox_serverMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Import into Unified CM using AXL/SOAP in real time.  (Requires IP access to servers)");
	}

	private void checkBox_ExportMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Save the configuration package to be used at a later time.  The file will be saved in the \\packet\\server directory under the location where the SBCC tool was installed.");
	}

	private void jTextField6MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the name of the Package file.  The filename must end in .tar and it will be saved in the \\packet\\server directory under the location where the SBCC tool was installed.");
	}

	private void jTextArea1MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter a Remark that will be saved along with the Package file.");
	}

	private void jTextField8MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the IP Address/Host Name of the Unified CM publisher.  Example: 10.10.48.20");

	}

	private void jTextField5MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the Username for the Unified CM publisher.  Example: cucmadmin");

	}

	private void jPasswordField1MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the Password for the Unified CM publisher.");
	}

	/**
	 * Component fields assigned in initComponents. They stay null until it runs, so nothing
	 * earlier in the constructor may touch them.
	 */
	private javax.swing.JButton jButtonBack;
	private javax.swing.JButton jButtonCancel;
	private javax.swing.JButton jButtonConfigure;
	private javax.swing.JButton jButtonSelectFile;
	private javax.swing.JTextField userNameCM;
	private javax.swing.JButton jButtonTestConnectionCM;
	private javax.swing.JLabel jLabelBottomICON;
	private javax.swing.JLabel jLabelBottomLetter;
	private javax.swing.JLabel jLabelCSH;
	private javax.swing.JLabel jLabelCiscoUnifiedCM;
	private javax.swing.JLabel jLabelDescription;
	private javax.swing.JLabel jLabelIpOrHostName;
	private javax.swing.JLabel jLabelPackageFilename;
	private javax.swing.JLabel jLabelPassword;
	private javax.swing.JLabel jLabelRemark;
	private javax.swing.JLabel jLabelTitle;
	private javax.swing.JLabel jLabelTopICON;
	private javax.swing.JLabel jLabelUserName;
	private javax.swing.JPanel jPanelConfigureServer;
	private javax.swing.JPanel jPanelContent;
	private javax.swing.JPanel jPanelExportFile;
	private javax.swing.JPanel jPanelTotal;
	private javax.swing.JPasswordField jPasswordFieldCM;
	private javax.swing.JScrollPane jScrollPaneCSH;
	private javax.swing.JScrollPane jScrollPaneRemark;
	private javax.swing.JTextArea jTextAreaCSHdetail;
	private javax.swing.JTextArea jTextAreaRemark;
	private javax.swing.JTextField packFile;
	private javax.swing.JTextField ipOrHostCM;

	// 定义组件
	JCheckBox checkBox_server = new JCheckBox("Configure Server", false);
	/**
	 * Both checkboxes are created at declaration, unlike the other components, so they already
	 * exist when initComponents passes them to ComponentTitledBorder. They are package-private and
	 * start unticked.
	 */
	JCheckBox checkBox_Export = new JCheckBox("Export File", false);
	/**
	 * Holds the title passed to the constructor and hands it on as the title of Overview and
	 * Performance.
	 */
	private String title = "";

	/**
	 * Overrides the dialog's getTitle to return this field.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Overrides setTitle without calling the superclass, so it changes only the title handed to
	 * the next dialog, not the title bar of this one.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Initialised to null here, but every constructor call replaces it with either the caller's
	 * object or a new one.
	 */
	private ConfigurationVO configurationVO = null;

	public ConfigurationVO getConfigurationVO() {
		return configurationVO;
	}

	/**
	 * Replacing the VO does not refresh the form. The new object only becomes the one the Back and
	 * Configure tasks write into and pass on.
	 */
	public void setConfigurationVO(ConfigurationVO configurationVO) {
		this.configurationVO = configurationVO;
	}

}
