/*
 * A modal Swing dialog that reads end users from a Unified CM server into a five-column table,
 * lets the user edit and prune the rows, then sends each listed user's mobility setting, remote
 * destination profile and remote destination back to that server. The Search and Configure buttons
 * each start a new Thread that runs findPhoneList or configSingleNumber. Both methods first check
 * the three login fields, show a WaitMessage while they work and re-enable their buttons when
 * done. The shared stopTask flag is cleared when a task starts. A confirmed Cancel or the window's
 * windowClosed event raises it, and each worker loop tests it before every row. A help area under
 * the table switches its text as the pointer or focus enters each login field.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.DMI_DEVICEPOOL_CSS_VO;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.server.SingleNumberReachServer;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SingleNumberReach extends javax.swing.JDialog {
	private static final Log logger = LogFactory.getLog("singleNumberReach");
	private static final Log titlelogger = LogFactory
			.getLog("titleSingleNumberReach");
	public static boolean hasfinish = false;
	private List<DMI_DEVICEPOOL_CSS_VO> DMIList;

	/**
	 * Reference to this dialog, set near the end of the constructor. The button listeners hand it
	 * to the worker runnables, and the two wait dialogs take it as their owner.
	 */
	SingleNumberReach singleNumberReach = null;

	/**
	 * Builds the dialog in a fixed order. The look and feel, window icon and close handling come
	 * first. Then initComponents creates the widgets and table model, and addEvent wires listeners
	 * to them. Only then are the login fields prefilled and the column editors installed; either
	 * step placed above initComponents would find the fields still null. The super call passes a
	 * fixed title in place of the title argument.
	 */
	public SingleNumberReach(JFrame parent, String title,
			boolean modal) {
		super(parent, "Single Number Reach", modal);
		// The platform look and feel is set before any widget is created, so the components built
		// in initComponents pick it up. If the switch throws, the stack trace is printed and the
		// default look and feel stays.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {

			e.printStackTrace();
		}
		// The image path is resolved relative to NewJFrame's class, and so inside its package. The
		// image is scaled to 1000 by 1000 before it is set as the window icon.
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
				NewJFrame.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000,
				java.awt.Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());
		// Closing is left to the listener below, which keeps the window open unless the user
		// confirms. On Yes the dialog is disposed, and NewJFrame.jframe is shown again when it is
		// not null.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent we) {
				int flag = JOptionPane.showConfirmDialog(rootPane,
						"Are you sure you want to close this window?",
						"Do you really want to close?",
						JOptionPane.YES_NO_OPTION);
				if (flag == JOptionPane.YES_OPTION) {
					SingleNumberReach.this.dispose();
					if (NewJFrame.jframe != null) {
						NewJFrame.jframe.setVisible(true);
					}
				}
			}
		});
		initComponents();
		addEvent();
		this.setResizable(false);

		singleNumberReach = this;
		// set Cisco Unified CM , into all frame
		String cucmadmin = Global.CUCM_ADMIN;
		String cucmip = Global.CUCM_IP;
		String cucmpassword = Global.CUCM_PASSWORD;
		// Each connection value from Global is copied in only when CCTUtil.isEmptyStr reports it
		// as non-empty; otherwise that field keeps its blank text.
		if (!CCTUtil.isEmptyStr(cucmip))
			this.JTextFieldIpOrHostNameCM.setText(cucmip);
		if (!CCTUtil.isEmptyStr(cucmadmin))
			this.jTextFieldUserName.setText(cucmadmin);
		if (!CCTUtil.isEmptyStr(cucmpassword))
			this.jPasswordFieldCiscoUnifiedCM.setText(cucmpassword);
		// Tab order runs through the IP, username and password fields, then Search, Remove User,
		// Configure and Cancel. This list is handed to MyOwnFocusTraversalPolicy, and the Back
		// button is not part of it.
		List<Component> focusOrderList = new ArrayList<Component>();
		focusOrderList.add(this.JTextFieldIpOrHostNameCM);
		focusOrderList.add(this.jTextFieldUserName);
		focusOrderList.add(this.jPasswordFieldCiscoUnifiedCM);
		focusOrderList.add(this.jButtonFind);
		focusOrderList.add(this.jButtonRemovePhone);
		focusOrderList.add(this.jButtonConfigure);
		focusOrderList.add(this.jButtonCancel);
		MyOwnFocusTraversalPolicy focusPolicy = new MyOwnFocusTraversalPolicy(
				focusOrderList);
		this.setFocusTraversalPolicy(focusPolicy);
		// The model installed by initComponents has exactly five columns, so indices 0 to 4 exist
		// here. Each column gets its own text-field MyCellEditor carrying its index. The model's
		// canEdit array only lets columns 2 to 4 be edited, so the table never starts the editors
		// on columns 0 and 1.
		TableColumn column0 = this.jTablePhoneTable.getColumnModel().getColumn(
				0);
		TableColumn column1 = this.jTablePhoneTable.getColumnModel().getColumn(
				1);
		TableColumn column2 = this.jTablePhoneTable.getColumnModel().getColumn(
				2);
		TableColumn column3 = this.jTablePhoneTable.getColumnModel().getColumn(
				3);
		TableColumn column4 = this.jTablePhoneTable.getColumnModel().getColumn(
				4);
		column0.setCellEditor(new MyCellEditor(0));
		column1.setCellEditor(new MyCellEditor(1));
		column2.setCellEditor(new MyCellEditor(2));
		column3.setCellEditor(new MyCellEditor(3));
		column4.setCellEditor(new MyCellEditor(4));

	}

	/**
	 * Creates every widget, sets fonts and texts, and nests GroupLayouts. The login row and the
	 * user table sit in jPanelContent; that panel, with the title, description and bottom button
	 * row, sits in jPanelTotal, which fills the content pane. The method ends by installing the
	 * five-column table model and calling pack, so the dialog's size comes from the preferred
	 * sizes set here.
	 */
	private void initComponents() {
		jPanelTotal = new javax.swing.JPanel();
		jLabelTitle = new javax.swing.JLabel();
		jLabelDescription = new javax.swing.JLabel();
		jPanelContent = new javax.swing.JPanel();

		jLabelCiscoUnifiedCM = new javax.swing.JLabel();
		jLabelIpAdress = new javax.swing.JLabel();

		jTextFieldUserName = new javax.swing.JTextField();
		jLabelUserName = new javax.swing.JLabel();

		jPasswordFieldCiscoUnifiedCM = new javax.swing.JPasswordField();
		jLabelPassword = new javax.swing.JLabel();

		jButtonFind = new javax.swing.JButton();

		jPanelPhoneList = new javax.swing.JPanel();
		jPanelPhoneTable = new javax.swing.JPanel();
		jScrollPanePhoneTable = new javax.swing.JScrollPane();
		jTablePhoneTable = new javax.swing.JTable();

		jButtonRemovePhone = new javax.swing.JButton();
		jScrollPaneCSH = new javax.swing.JScrollPane();
		jTextAreaCSHdetail = new javax.swing.JTextArea();
		JTextFieldIpOrHostNameCM = new javax.swing.JTextField();
		jButtonBack = new javax.swing.JButton();
		jButtonConfigure = new javax.swing.JButton();
		jButtonCancel = new javax.swing.JButton();
		jLabelBottomICON = new javax.swing.JLabel();
		jLabelBottomLetter = new javax.swing.JLabel();
		jLabelTopICON = new javax.swing.JLabel();

		jPanelTotal.setBackground(new Color(255, 255, 255));

		jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 24));
		jLabelTitle.setText("Single Number Reach");

		jLabelDescription.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14));
		jLabelDescription
				.setText("This section of the tool will enable Single Number Reach");

		jPanelContent.setBackground(new Color(255, 255, 255));
		jPanelContent
				.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
		jPanelContent.setPreferredSize(new java.awt.Dimension(856, 450));

		jLabelCiscoUnifiedCM.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 13));
		jLabelCiscoUnifiedCM.setText("Cisco Unified CM:*");

		jLabelIpAdress.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jLabelIpAdress.setText("IP Address/Host Name");

		jTextFieldUserName
				.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));

		jLabelUserName.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jLabelUserName.setText("Username");

		jPasswordFieldCiscoUnifiedCM
				.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));

		jLabelPassword.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jLabelPassword.setText("Password");

		jButtonFind.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonFind.setText("Search");

		jPanelPhoneList.setBackground(new Color(255, 255, 255));
		jPanelPhoneList.setBorder(javax.swing.BorderFactory
				.createTitledBorder(null, "UserList",
						javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
						javax.swing.border.TitledBorder.DEFAULT_POSITION,
						new java.awt.Font("Microsoft Sans Serif", 0, 13)));

		jPanelPhoneTable.setBackground(new java.awt.Color(153, 153, 153));

		jTablePhoneTable.getTableHeader().setReorderingAllowed(false);

		jTablePhoneTable.getTableHeader().setFont(
				new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jTablePhoneTable.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13));
		jScrollPanePhoneTable.setViewportView(jTablePhoneTable);

		javax.swing.GroupLayout jPanelPhoneTableLayout = new javax.swing.GroupLayout(
				jPanelPhoneTable);
		jPanelPhoneTable.setLayout(jPanelPhoneTableLayout);
		// Horizontally the table's scroll pane prefers 856 pixels and may stretch to any width.
		// Vertically it is held at exactly 258, because its minimum and maximum are both its
		// preferred size.
		jPanelPhoneTableLayout
				.setHorizontalGroup(jPanelPhoneTableLayout.createParallelGroup(
						javax.swing.GroupLayout.Alignment.LEADING).addComponent(
						jScrollPanePhoneTable, javax.swing.GroupLayout.DEFAULT_SIZE, 856,
						Short.MAX_VALUE));
		jPanelPhoneTableLayout
				.setVerticalGroup(jPanelPhoneTableLayout.createParallelGroup(
						javax.swing.GroupLayout.Alignment.LEADING).addComponent(
						jScrollPanePhoneTable, javax.swing.GroupLayout.PREFERRED_SIZE,
						258, javax.swing.GroupLayout.PREFERRED_SIZE));

		jButtonRemovePhone.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13));
		jButtonRemovePhone.setText("Remove User");
		// Remove User starts disabled, like Configure further down. findPhoneList enables both
		// only when a search returns at least one user.
		jButtonRemovePhone.setEnabled(false);

		javax.swing.GroupLayout jPanelPhoneListLayout = new javax.swing.GroupLayout(
				jPanelPhoneList);
		jPanelPhoneList.setLayout(jPanelPhoneListLayout);
		// The trailing container gap, with a preferred size of 719 and unbounded growth, absorbs
		// the spare width, so Remove User stays at the left edge above the table.
		jPanelPhoneListLayout.setHorizontalGroup(jPanelPhoneListLayout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(jPanelPhoneTable, javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGroup(
						jPanelPhoneListLayout
								.createSequentialGroup()
								.addContainerGap()
								.addComponent(jButtonRemovePhone)
								.addContainerGap(719, Short.MAX_VALUE)));
		jPanelPhoneListLayout.setVerticalGroup(jPanelPhoneListLayout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						javax.swing.GroupLayout.Alignment.TRAILING,
						jPanelPhoneListLayout
								.createSequentialGroup()
								.addComponent(jButtonRemovePhone)
								.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED,
										javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(jPanelPhoneTable,
										javax.swing.GroupLayout.PREFERRED_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE,
										javax.swing.GroupLayout.PREFERRED_SIZE)));

		// A read-only, word-wrapped, three-row help area. The focus and mouse listeners from
		// addEvent rewrite it for the field in use. Its starting text is the same IP hint that
		// jPanel4MouseEntered sets.
		jTextAreaCSHdetail.setBackground(new java.awt.Color(220, 220, 220));
		jTextAreaCSHdetail.setColumns(20);
		jTextAreaCSHdetail.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13));
		jTextAreaCSHdetail.setRows(3);
		jTextAreaCSHdetail
				.setText("Enter the IP Address or Host Name of the Unified CM publisher.  Example: 10.10.48.20");
		jTextAreaCSHdetail.setAutoscrolls(false);
		jTextAreaCSHdetail.setEnabled(true);
		jTextAreaCSHdetail.setEditable(false);
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaCSHdetail.setWrapStyleWord(true);
		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

		JTextFieldIpOrHostNameCM.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13));

		javax.swing.GroupLayout jPanelContentLayout = new javax.swing.GroupLayout(
				jPanelContent);
		jPanelContent.setLayout(jPanelContentLayout);
		// Horizontally the row runs: caption, IP column, username column, then the password field
		// with the Search button beside it. The user-list panel and the help area each span the
		// full width below.
		jPanelContentLayout
				.setHorizontalGroup(jPanelContentLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelContentLayout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(jLabelCiscoUnifiedCM,
												javax.swing.GroupLayout.PREFERRED_SIZE, 112,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(35, 35, 35)
										.addGroup(
												jPanelContentLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																jPanelContentLayout
																		.createSequentialGroup()
																		.addComponent(
																				jLabelIpAdress,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				149,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addGap(10, 10, 10))
														.addGroup(
																jPanelContentLayout
																		.createSequentialGroup()
																		.addComponent(
																				JTextFieldIpOrHostNameCM,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				208, Short.MAX_VALUE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)))

										.addGroup(
												jPanelContentLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(jLabelUserName,
																javax.swing.GroupLayout.PREFERRED_SIZE, 91,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(jTextFieldUserName,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																161,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)

										.addGroup(

												jPanelContentLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)

														.addGroup(
																jPanelContentLayout
																		.createSequentialGroup()
																		.addComponent(
																				jPasswordFieldCiscoUnifiedCM,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				129,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(jButtonFind,
																				javax.swing.GroupLayout.PREFERRED_SIZE, 77,
																				javax.swing.GroupLayout.PREFERRED_SIZE))

														.addComponent(jLabelPassword,
																javax.swing.GroupLayout.PREFERRED_SIZE, 89,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addContainerGap(118, Short.MAX_VALUE))
						.addComponent(jPanelPhoneList,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(jScrollPaneCSH,
								javax.swing.GroupLayout.DEFAULT_SIZE, 868,
								Short.MAX_VALUE));
		// Vertically the three field captions share one baseline row. The fields, the Search
		// button and the starred caption share the next. The user list then takes any remaining
		// height, while the help area stays fixed at 66 pixels.
		jPanelContentLayout
				.setVerticalGroup(jPanelContentLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelContentLayout
										.createSequentialGroup()
										.addGroup(
												jPanelContentLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(jLabelIpAdress,
																javax.swing.GroupLayout.PREFERRED_SIZE, 15,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(jLabelUserName)
														.addComponent(jLabelPassword))
										.addGap(6, 6, 6)
										.addGroup(
												jPanelContentLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(jTextFieldUserName,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(jPasswordFieldCiscoUnifiedCM,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(jButtonFind)
														.addComponent(JTextFieldIpOrHostNameCM,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(jLabelCiscoUnifiedCM,
																javax.swing.GroupLayout.PREFERRED_SIZE, 19,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jPanelPhoneList,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jScrollPaneCSH,
												javax.swing.GroupLayout.PREFERRED_SIZE, 66,
												javax.swing.GroupLayout.PREFERRED_SIZE)));

		jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonBack.setText("< Back");
		jButtonBack.setEnabled(false);

		jButtonConfigure.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonConfigure.setText("Configure");
		jButtonConfigure.setEnabled(false);

		jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonCancel.setText("Cancel");

		jLabelBottomICON.setIcon(UtilForImage.getSBAIcon());
		jLabelBottomICON.setVisible(false);

		jLabelBottomLetter.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14));
		jLabelBottomLetter
				.setText("<html>\nCisco Unified Configuration<br>\nfor Collaboration\n</html>");

		jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());

		javax.swing.GroupLayout jPanelTotalLayout = new javax.swing.GroupLayout(
				jPanelTotal);
		jPanelTotal.setLayout(jPanelTotalLayout);
		// Title and top icon share one row, separated by a stretchable gap with a preferred size
		// of 281. The description below is fixed at 866 wide. The bottom row holds the hidden icon
		// and the caption text, then Back, Configure and Cancel toward the right edge.
		jPanelTotalLayout
		.setHorizontalGroup(jPanelTotalLayout
				.createParallelGroup(
						javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						jPanelTotalLayout
								.createSequentialGroup()
								.addGroup(
										jPanelTotalLayout
												.createParallelGroup(
														javax.swing.GroupLayout.Alignment.LEADING)
												.addGroup(
														jPanelTotalLayout
																.createSequentialGroup()
																.addContainerGap()
																.addGroup(
																		jPanelTotalLayout
																				.createParallelGroup(
																						javax.swing.GroupLayout.Alignment.TRAILING)
																				.addGroup(
																						javax.swing.GroupLayout.Alignment.LEADING,
																						jPanelTotalLayout
																								.createSequentialGroup()
																								.addComponent(
																										jLabelTitle)
																								.addPreferredGap(
																										javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																										281,
																										Short.MAX_VALUE)
																								.addComponent(
																										jLabelTopICON,
																										javax.swing.GroupLayout.PREFERRED_SIZE,
																										102,
																										javax.swing.GroupLayout.PREFERRED_SIZE))
																				.addComponent(
																						jLabelDescription,
																						javax.swing.GroupLayout.Alignment.LEADING,
																						javax.swing.GroupLayout.PREFERRED_SIZE,
																						866,
																						javax.swing.GroupLayout.PREFERRED_SIZE)))
												.addGroup(
														jPanelTotalLayout
																.createSequentialGroup()
																.addContainerGap()
																.addComponent(jPanelContent,
																		javax.swing.GroupLayout.DEFAULT_SIZE, 880,
																		Short.MAX_VALUE))
												.addGroup(
														jPanelTotalLayout
																.createSequentialGroup()
																.addGap(20, 20, 20)
																.addComponent(jLabelBottomICON,
																		javax.swing.GroupLayout.PREFERRED_SIZE, 44,
																		javax.swing.GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(
																		javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(jLabelBottomLetter)
																.addPreferredGap(
																		javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																		276, Short.MAX_VALUE)
																.addComponent(jButtonBack,
																		javax.swing.GroupLayout.PREFERRED_SIZE, 93,
																		javax.swing.GroupLayout.PREFERRED_SIZE)
																.addGap(18, 18, 18)
																.addComponent(jButtonConfigure)
																.addGap(70, 70, 70)
																.addComponent(jButtonCancel,
																		javax.swing.GroupLayout.PREFERRED_SIZE, 88,
																		javax.swing.GroupLayout.PREFERRED_SIZE)))
								.addContainerGap()));
		// Vertically jPanelContent is fixed at 457 pixels. Beneath it, the bottom caption and the
		// three buttons share one trailing-aligned row.
		jPanelTotalLayout
		.setVerticalGroup(jPanelTotalLayout
				.createParallelGroup(
						javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						jPanelTotalLayout
								.createSequentialGroup()
								.addGroup(
										jPanelTotalLayout
												.createParallelGroup(
														javax.swing.GroupLayout.Alignment.LEADING)
												.addGroup(
														jPanelTotalLayout
																.createSequentialGroup()
																.addGap(24, 24, 24)
																.addComponent(jLabelTitle)
																.addGap(18, 18, 18)
																.addComponent(jLabelDescription,
																		javax.swing.GroupLayout.PREFERRED_SIZE, 19,
																		javax.swing.GroupLayout.PREFERRED_SIZE))
												.addGroup(
														jPanelTotalLayout
																.createSequentialGroup()
																.addContainerGap()
																.addComponent(jLabelTopICON,
																		javax.swing.GroupLayout.PREFERRED_SIZE, 55,
																		javax.swing.GroupLayout.PREFERRED_SIZE)))
								.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(jPanelContent,
										javax.swing.GroupLayout.PREFERRED_SIZE, 457,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(
										jPanelTotalLayout
												.createParallelGroup(
														javax.swing.GroupLayout.Alignment.TRAILING)
												.addGroup(
														jPanelTotalLayout
																.createParallelGroup(
																		javax.swing.GroupLayout.Alignment.TRAILING,
																		false)
																.addComponent(
																		jLabelBottomLetter,
																		javax.swing.GroupLayout.DEFAULT_SIZE, 35,
																		Short.MAX_VALUE)
																.addComponent(
																		jLabelBottomICON,
																		javax.swing.GroupLayout.DEFAULT_SIZE,
																		javax.swing.GroupLayout.DEFAULT_SIZE,
																		Short.MAX_VALUE))
												.addGroup(
														jPanelTotalLayout
																.createParallelGroup(
																		javax.swing.GroupLayout.Alignment.BASELINE)
																.addComponent(jButtonCancel)
																.addComponent(jButtonBack)
																.addComponent(jButtonConfigure)))
								.addContainerGap(
										javax.swing.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)));

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
						jPanelTotal, javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
						jPanelTotal, javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		// When SystemUtil.isWindowSys() returns false, the grid and selection colours are set to
		// explicit greys. Otherwise the look and feel's own colours are kept.
		if (!SystemUtil.isWindowSys()) {
			jTablePhoneTable.setGridColor(new Color(171, 171, 171));
			jTablePhoneTable.setSelectionBackground(new Color(200, 200, 200));
		}
		String[] columnNames = new String[] { "User id", "Primary Extension",
				"Remote Profile name", "Remote Destination", "Destination" };
		Object[][] data = new Object[][] {};
		// Rows start empty. canEdit is indexed by column, so User id and Primary Extension are
		// read-only, while the profile name and both destination columns can be edited before
		// Configure reads them. Its five entries have to stay in step with columnNames, because a
		// sixth header would index past the array.
		jTablePhoneTable.setModel(new DefaultTableModel(data, columnNames) {
			boolean[] canEdit = new boolean[] { false, false, true, true, true };

			@Override
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return canEdit[columnIndex];
			}
		});
		// 设置table标题栏高度
		jTablePhoneTable.getTableHeader().setPreferredSize(new Dimension(1, 48));
		// The cast requires the header's default renderer to be a DefaultTableCellRenderer.
		// Through it, all header titles are centred.
		DefaultTableCellRenderer hr = (DefaultTableCellRenderer) jTablePhoneTable
				.getTableHeader().getDefaultRenderer();
		hr.setHorizontalAlignment(SwingConstants.CENTER);
		// 设置table行高
		jTablePhoneTable.setRowHeight(26);
		// pack sizes the dialog from the preferred sizes above. The constructor then calls
		// setResizable(false), so this size is the one the user sees.
		pack();
	}

	/**
	 * Attaches listeners to widgets that initComponents creates, so it must run after it. For each
	 * login field, mouse entry and focus gain both call the same hint method; focus events pass
	 * null, since the hint methods never read their argument. Search and Configure each disable
	 * their own button, clear stopTask and run their work on a new Thread. This leaves the event
	 * thread free to paint the wait dialog and answer Cancel.
	 */
	private void addEvent() {
		JTextFieldIpOrHostNameCM.addMouseListener(new MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jPanel4MouseEntered(evt);
			}
		});
		JTextFieldIpOrHostNameCM.addFocusListener(new FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				jPanel4MouseEntered(null);
			}
		});
		jTextFieldUserName.addMouseListener(new MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jTextField5MouseEntered(evt);
			}
		});
		jTextFieldUserName.addFocusListener(new FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				jTextField5MouseEntered(null);
			}
		});
		jPasswordFieldCiscoUnifiedCM.addMouseListener(new MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jPasswordField1MouseEntered(evt);
			}
		});
		jPasswordFieldCiscoUnifiedCM.addFocusListener(new FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				jPasswordField1MouseEntered(null);
			}
		});

		jButtonFind.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// Disabling Search stops a second search thread from starting while one runs.
				// findPhoneList re-enables the button on every path: after a failed field check,
				// and in its finally block.
				jButtonFind.setEnabled(false);
				stopTask = false;
				SearchSingleNumber searchSingleNumber = new SearchSingleNumber(
						singleNumberReach);
				searchThread = new Thread(searchSingleNumber);
				searchThread.start();
			}
		});
		jButtonRemovePhone.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton5ActionPerformed(evt);
			}
		});
		jButtonConfigure.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// Configure stays disabled while its thread runs. configSingleNumber re-enables it
				// on every path, including a failed field check and a No answer to its prompt.
				jButtonConfigure.setEnabled(false);
				stopTask = false;
				ConfigSingleNumber configSingleNumber = new ConfigSingleNumber(
						singleNumberReach);
				configThread = new Thread(configSingleNumber);
				configThread.start();
			}
		});
		jButtonCancel.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// A confirmed quit raises stopTask, so a running search or configure loop stops
				// at its next row.
				jButtonCancelActionPerformed(evt);
			}
		});
		// This second window listener only acts in windowClosed, which fires after dispose,
		// whether the close button or Cancel triggered it. Raising stopTask there lets a worker
		// that is still looping over rows stop at its next check.
		this.addWindowListener(new WindowListener() {

			@Override
			public void windowOpened(WindowEvent e) {
			}

			@Override
			public void windowIconified(WindowEvent e) {
			}

			@Override
			public void windowDeiconified(WindowEvent e) {
			}

			@Override
			public void windowDeactivated(WindowEvent e) {
			}

			@Override
			public void windowClosing(WindowEvent e) {
			}

			@Override
			public void windowClosed(WindowEvent e) {
				forceCancel = true;
				stopTask = true;
			}

			@Override
			public void windowActivated(WindowEvent e) {
			}

		});
	}

	/**
	 * Runnable that centres a Wait dialog on the screen size recorded in NewJFrame, then shows it
	 * disabled so it takes no input. Example: a screenWidth of 1920 and a dialog 400 wide give x =
	 * 960 - 200 = 760.
	 */
	class showwait implements Runnable {
		private Wait server = null;

		public showwait(Wait server) {
			this.server = server;
		}

		public void run() {
			int windowWidth = server.getWidth();
			int windowHeight = server.getHeight();
			server.setLocation((NewJFrame.screenWidth / 2 - windowWidth / 2),
					NewJFrame.screenHeight / 2 - windowHeight / 2);
			server.setEnabled(false);
			server.setVisible(true);
		}
	}

	/**
	 * The Search button hands this to a new Thread. It calls findPhoneList with a null event,
	 * which that method never reads.
	 */
	class SearchSingleNumber implements Runnable {
		private SingleNumberReach server = null;

		public SearchSingleNumber(SingleNumberReach singleNumberReach) {
			this.server = singleNumberReach;
		}

		public void run() {
			server.findPhoneList(null);
		}

	}

	/**
	 * The Configure button hands this to a new Thread, so configSingleNumber runs off the event
	 * thread.
	 */
	class ConfigSingleNumber implements Runnable {
		private SingleNumberReach server = null;

		public ConfigSingleNumber(SingleNumberReach singleNumberReach) {
			this.server = singleNumberReach;
		}

		public void run() {
			server.configSingleNumber();
		}

	}

	/**
	 * Creates the read-progress dialog with this dialog as owner, centres it with the same
	 * arithmetic as showwait and shows it disabled. findPhoneList passes it to listUser and
	 * disposes it in its finally block.
	 */
	public void showWaitMessageForRead() {
		waitmessage = new WaitMessage(singleNumberReach, "", false,
				"<html><div align='center'>"
						+ "Reading from Unified CM,  please wait...</div>"
						+ "<div align='center'>Preparing to read users"
						+ "</div></html>");
		int windowWidth = waitmessage.getWidth();
		int windowHeight = waitmessage.getHeight();
		waitmessage.setLocation((NewJFrame.screenWidth / 2 - windowWidth / 2),
				NewJFrame.screenHeight / 2 - windowHeight / 2);
		waitmessage.setEnabled(false);
		waitmessage.setVisible(true);
	}

	/**
	 * Creates and centres the configuring dialog the same way as showWaitMessageForRead. It then
	 * disables Search and Remove User, so the table cannot be reloaded or pruned while rows are
	 * sent. configSingleNumber re-enables both at its end.
	 */
	private void showWaitMessage() {
		waitmessage2 = new WaitMessage(singleNumberReach, "", false,
				"<html><div align='center'>"
						+ "Configuring Unified CM,  please wait...</div>"
						+ "<div align='center'>Preparing to configure Single Number Reach"
						+ "</div></html>");
		int windowWidth = waitmessage2.getWidth();
		int windowHeight = waitmessage2.getHeight();
		waitmessage2.setLocation(
				(NewJFrame.screenWidth / 2 - windowWidth / 2),
				NewJFrame.screenHeight / 2 - windowHeight / 2);
		waitmessage2.setEnabled(false);
		waitmessage2.setVisible(true);
		jButtonFind.setEnabled(false);
		jButtonRemovePhone.setEnabled(false);
	}

	// search phone list
	private void findPhoneList(java.awt.event.ActionEvent evt) {
		// Runs on the search thread. An open cell edit is committed first so it does not survive
		// over rows that are about to be cleared. The table is then emptied and the login fields
		// are checked. A failed check lists every problem at once and re-enables Search without
		// contacting the server.
		logger.info("start search user");
		if (jTablePhoneTable.getCellEditor() != null) {
			jTablePhoneTable.getCellEditor().stopCellEditing();
		}
		((DefaultTableModel) jTablePhoneTable.getModel()).setRowCount(0);
		// 检验
		String alertValue = checkNotNullValue();
		if (alertValue != null && !"".equals(alertValue)) {
			JOptionPane.showMessageDialog(rootPane, alertValue, "Attention",
					JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
			jButtonFind.setEnabled(true);
			return;
		}
		showWaitMessageForRead();
		String ip = JTextFieldIpOrHostNameCM.getText();
		String username = jTextFieldUserName.getText().trim();
		String password = jPasswordFieldCiscoUnifiedCM.getText().trim();
		String port = "8443";

		try {
			SingleNumberReachServer snrServer = new SingleNumberReachServer(username, password, ip);
			// listUser receives the wait dialog so it can report progress. Each inner list it
			// returns is read at indices 0 to 5, so it must hold at least six strings.
			List<List<String>> endUserlist = snrServer.listUser(waitmessage);

			// Only a non-empty result enables Configure and Remove User. A null or empty list
			// takes the else branch, which disables both buttons and warns that no users were
			// found.
			if (endUserlist != null && endUserlist.size() > 0) {
				jButtonConfigure.setEnabled(true);
				// Each user is appended at the current row count, which keeps the server's order.
				// stopTask is tested per user, so a cancel leaves the rows already added in the
				// table.
				for (int i = 0; i < endUserlist.size() && !stopTask; i++) {
					int currRow = jTablePhoneTable.getRowCount();
					List<String> innerlist = endUserlist.get(i);
					// Primary Extension joins entries 1 and 2 with a slash when CCTUtil.isEmptyStr
					// finds both non-empty. Otherwise it shows entry 1 alone, or stays blank.
					// Examples: "1001" and "X" give "1001/X"; "1001" and "" give "1001"; "" and
					// "X" give "".
					String primaryextension = "";
					if(!CCTUtil.isEmptyStr(innerlist.get(1))
							&& !CCTUtil.isEmptyStr(innerlist.get(2))){
						primaryextension = innerlist.get(1) + "/" + innerlist.get(2);
					}else if(!CCTUtil.isEmptyStr(innerlist.get(1))){
						primaryextension = innerlist.get(1);
					}

					// The columns are filled from entry 0, the joined extension, then entries 3, 4
					// and 5; the last three land in the editable columns.
					Object[] rowData = { innerlist.get(0), primaryextension,
							innerlist.get(3), innerlist.get(4), innerlist.get(5) };
					((DefaultTableModel) jTablePhoneTable.getModel()).insertRow(
							currRow, rowData);
				}
				// Clearing stopTask after the loop stops a cancel that ended this search from
				// carrying over into the next task.
				stopTask = false;
				jButtonConfigure.setEnabled(true);
				jButtonRemovePhone.setEnabled(true);
			} else {
				waitmessage.dispose();
				jButtonConfigure.setEnabled(false);
				jButtonRemovePhone.setEnabled(false);
				JOptionPane.showMessageDialog(rootPane,
						"No Users found on Unified CM", "Attention",
						JOptionPane.WARNING_MESSAGE,
						SystemUtil.getJOptionpanelIcon("information"));
			}
			logger.info("found " + endUserlist.size() + " phones \n");
		} catch (final Exception e) {

			// Any exception from building the server object, listing users or filling rows is
			// logged, and its message is shown to the user. The finally block still closes the
			// wait dialog and re-enables Search.
			logger.error(" Phone list search error : " + e.getMessage());

			JOptionPane.showMessageDialog(rootPane, e.getMessage(),
					"Attention", JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
		} finally {
			waitmessage.dispose();
			jButtonFind.setEnabled(true);
		}
	}

	/**
	 * Hint for the IP field, shared by that field's mouse-entry and focus listeners.
	 */
	private void jPanel4MouseEntered(java.awt.event.MouseEvent evt) {
		jTextAreaCSHdetail
		.setText("Enter the IP Address or Host Name of the Unified CM publisher.  Example: 10.10.48.20");
	}

	/**
	 * Hint for the username field. Like the other hint methods, it only replaces the help area's
	 * text and ignores its event argument.
	 */
	private void jTextField5MouseEntered(java.awt.event.MouseEvent evt) {
		jTextAreaCSHdetail
		.setText("Enter the Username for the Unified CM publisher.  Example: cucmadmin");
	}

	/**
	 * Hint for the password field. It also names Search as the next step.
	 */
	private void jPasswordField1MouseEntered(java.awt.event.MouseEvent evt) {
		jTextAreaCSHdetail
		.setText("Enter the Password for the Unified CM publisher.   Press the Search button to find the phones that will be enabled. ");
	}

	private void jTextField2ActionPerformed(java.awt.event.ActionEvent evt) {
	}

	private javax.swing.JTextField JTextFieldIpOrHostNameCM;
	private javax.swing.JButton jButtonBack;
	private javax.swing.JButton jButtonCancel;
	private javax.swing.JButton jButtonConfigure;
	private javax.swing.JButton jButtonFind;
	private javax.swing.JButton jButtonRemovePhone;
	private javax.swing.JLabel jLabelBottomICON;
	private javax.swing.JLabel jLabelBottomLetter;
	private javax.swing.JLabel jLabelCiscoUnifiedCM;
	private javax.swing.JLabel jLabelDescription;
	private javax.swing.JLabel jLabelIpAdress;
	private javax.swing.JLabel jLabelPassword;
	private javax.swing.JLabel jLabelTitle;
	private javax.swing.JLabel jLabelTopICON;
	private javax.swing.JLabel jLabelUserName;
	private javax.swing.JPanel jPanelContent;
	private javax.swing.JPanel jPanelPhoneList;
	private javax.swing.JPanel jPanelPhoneTable;
	private javax.swing.JPanel jPanelTotal;
	private javax.swing.JPasswordField jPasswordFieldCiscoUnifiedCM;
	private javax.swing.JScrollPane jScrollPaneCSH;
	private javax.swing.JScrollPane jScrollPanePhoneTable;
	private javax.swing.JTable jTablePhoneTable;
	private javax.swing.JTextArea jTextAreaCSHdetail;
	private javax.swing.JTextField jTextFieldUserName;
	private Thread searchThread;
	private Thread configThread;

	/**
	 * Asks for confirmation before closing. On Yes, forceCancel and stopTask are set before
	 * dispose. NewJFrame.jframe is not shown again here.
	 */
	private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {
		int flag = JOptionPane.showConfirmDialog(rootPane,
				"Are you sure you want to close this window?",
				"Do you really want to close?", JOptionPane.YES_NO_OPTION);
		// If the question box is closed without an answer, the result is CLOSED_OPTION, which
		// matches neither branch, so the dialog stays open just as it does for No.
		if (flag == JOptionPane.NO_OPTION) {
			return;
		}
		if (flag == JOptionPane.YES_OPTION) {
			this.forceCancel = true;
			this.stopTask = true;
			this.dispose();
		}
	}

	/**
	 * Raised together with stopTask by a confirmed Cancel and by windowClosed.
	 */
	private boolean forceCancel = false;

	/**
	 * Applies the same three checks and builds the same messages as the no-argument
	 * checkNotNullValue below. It returns null when all fields are filled, and otherwise the
	 * joined messages.
	 */
	private String checkNotNullValue(boolean checkFlag) {
		boolean flag = true;
		String alertValue = "";
		// IP address of CUCM
		if (JTextFieldIpOrHostNameCM.getText() == null
				|| "".equals(JTextFieldIpOrHostNameCM.getText().trim())) {
			flag = false;
			alertValue = alertValue + "IP Address Or Host Name of Unified CM is invalid\n";
		}

		// username of CUCM
		if (jTextFieldUserName.getText() == null
				|| "".equals(jTextFieldUserName.getText().trim())) {
			flag = false;
			alertValue = alertValue + "Username of Unified CM cannot be blank\n";
		}

		// Password of CUCM
		if (jPasswordFieldCiscoUnifiedCM.getText() == null
				|| "".equals(jPasswordFieldCiscoUnifiedCM.getText().trim())) {
			flag = false;
			alertValue = alertValue + "Password of Unified CM cannot be blank\n";
		}
		if (flag == true)
			return null;
		else
			return alertValue;
	}

	// execute config phone task
	private void configSingleNumber() {
		// Runs on the configure thread. Open edits are committed first, so getValueAt sees a value
		// still held in a cell editor. The login fields are checked next, and the user must
		// confirm before anything is sent.
		logger.info("start config Single Number Reach");

		// check data
		if (jTablePhoneTable.getCellEditor() != null) {
			jTablePhoneTable.getCellEditor().stopCellEditing();
		}
		String alertValue = checkNotNullValue();
		if (alertValue != null && !"".equals(alertValue)) {
			JOptionPane.showMessageDialog(rootPane, alertValue, "Attention",
					JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
			jButtonConfigure.setEnabled(true);
			return;
		}
		// tips
		int flag = JOptionPane
				.showConfirmDialog(
						rootPane,
						"Single Number Reach, update the User Moblity \nand add Remote Destination?",
						"SNR Configuration", JOptionPane.YES_NO_OPTION);
		if (flag == JOptionPane.YES_OPTION) {
			// data
			String ip = JTextFieldIpOrHostNameCM.getText();
			String username = jTextFieldUserName.getText().trim();
			String password = jPasswordFieldCiscoUnifiedCM.getText().trim();
			String port = "8443";

			// update user
			if (jTablePhoneTable.getRowCount() > 0) {

				// Reached only when the table has rows. An empty table skips to re-enabling the
				// buttons and shows no message.
				int countRow = jTablePhoneTable.getRowCount();

				// show wait dialog

				showWaitMessage();
				List<List<String>> singleNumberList = new ArrayList<List<String>>();
				boolean success = true;
				int mark = 0;
				// The wait dialog is also started on its own thread as a Runnable. From here on it
				// gets progress through setSearchNum and is closed with mydispose.
				new Thread(waitmessage2).start();
				// First pass: while stopTask stays clear, the table is copied into plain string
				// lists. Rows with a blank Primary Extension are skipped, so those users are never
				// sent. The copied extension keeps the slash-joined form from the search, for
				// example "1001/X".
				for (int i = 0; i < countRow && !stopTask; i++) {
					Object userid = jTablePhoneTable.getValueAt(i, 0);
					Object primaryextension = jTablePhoneTable.getValueAt(i, 1);
					Object remoteProfile = jTablePhoneTable.getValueAt(i, 2);
					Object remotedestination = jTablePhoneTable.getValueAt(i, 3);
					Object destination = jTablePhoneTable.getValueAt(i, 4);
					if (primaryextension != null
							&& !CCTUtil
							.isEmptyStr(primaryextension.toString())) {
						List<String> innerlist = new ArrayList<String>();
						innerlist.add(userid.toString());
						// Blank cells become empty strings, so later get calls never return null.
						// Each list holds, in order: id, extension, profile name, remote
						// destination and destination.
						innerlist.add(primaryextension == null ? "":primaryextension.toString());
						innerlist.add(remoteProfile == null ? "":remoteProfile.toString());
						innerlist.add(remotedestination == null ? "":remotedestination.toString());
						innerlist.add(destination == null ? "":destination.toString());
						singleNumberList.add(innerlist);
					}

				}

				// The second pass runs only if no cancel arrived during the copy. Each user gets a
				// fresh SingleNumberReachServer built from the same login values.
				if (!stopTask) {
					// loop update user list
					for (int j = 0; j < singleNumberList.size() && !stopTask; j++) {
						List<String> innerlist = singleNumberList.get(j);
						SingleNumberReachServer snrServer = new SingleNumberReachServer(username, password, ip);
						// The soft key template is added and assigned once per run, on the first
						// row. An HttpConnectionException from either call is logged, shown and marks
						// the run as failed, and the loop goes on; if the first call throws, the
						// second is skipped.
						if(j == 0){//只执行一次的内容
							try {
								//add sofkey template
								snrServer.addSoftKeyTemplate();
								//assign key template
								snrServer.updateSoftKeySet();
							} catch (HttpConnectionException e) {
								logger.error(e.getMessage());
								success = false;
								JOptionPane.showMessageDialog(rootPane, e.getMessage(),
										"Attention", JOptionPane.WARNING_MESSAGE,
										SystemUtil.getJOptionpanelIcon("information"));
							}
						}
						// The user's mobility is turned on, then the profile and the remote destination
						// are added; a refused request or an HttpConnectionException marks the run as
						// failed, the latter shown like the soft key template's.
						try {
							// For each user the three calls run in array order. updateEndUser
							// takes the id. addRemoteDestinationProfile takes the profile name, id
							// and extension. addRemoteDestination takes the remote destination,
							// destination, extension and profile name, plus an empty last
							// argument. If one call throws, the calls after it are not made for
							// this user, but the loop moves on to the next user.
							String[] responses = { snrServer.updateEndUser(innerlist.get(0)),
									snrServer.addRemoteDestinationProfile(innerlist.get(2), innerlist.get(0), innerlist.get(1)),
									snrServer.addRemoteDestination(innerlist.get(3), innerlist.get(4), innerlist.get(1), innerlist.get(2), "") };
							for (String response : responses) {
								if (!response.contains("HTTP/1.1 200 OK")) {
									success = false;
								}
							}
						} catch (HttpConnectionException e) {
							logger.error(e.getMessage());
							success = false;
							JOptionPane.showMessageDialog(rootPane, e.getMessage(),
									"Attention", JOptionPane.WARNING_MESSAGE,
									SystemUtil.getJOptionpanelIcon("information"));
						}
						logger.info("update " + singleNumberList.size() + " users");
						// Progress is reported after each user with the total and the zero-based
						// index j; after the last of five users it gets 5 and 4. The template, NUM
						// marker included, is passed to WaitMessage unchanged.
						waitmessage2
						.setSearchNum(
								singleNumberList.size(),
								j,
								"<html><div align='center'><div>Configuring Unified CM, please wait...</div><div>Configuring users:NUM</div></div><html>");
					}
					logger.info("finished configuring phones \n\n\n");
				}
				// After a cancel, the result message is skipped and only mydispose runs.
				if (!stopTask) {

					// When success is false, no summary appears; the only messages were those
					// shown for HttpConnectionExceptions during the loop.
					if (success) {
						JOptionPane
						.showMessageDialog(
								rootPane,
								"Single Number Reach,has been update the User Moblity \nand add Remote Destination.",
								"Phone Configuration",
								JOptionPane.WARNING_MESSAGE,
								SystemUtil
								.getJOptionpanelIcon("information"));
					}

					waitmessage2.mydispose();
				} else {
					waitmessage2.mydispose();
				}
			}
			// Every path past the field check ends here or in the else branch below. Both clear
			// stopTask and re-enable Configure, Search and Remove User, so the next task starts
			// uncancelled.
			stopTask = false;
			jButtonConfigure.setEnabled(true);
			jButtonFind.setEnabled(true);
			jButtonRemovePhone.setEnabled(true);
		} else {
			stopTask = false;
			jButtonConfigure.setEnabled(true);
			jButtonFind.setEnabled(true);
			jButtonRemovePhone.setEnabled(true);
		}
	}

	/**
	 * Removes the selected rows from the last selected index down to the first, so each removal
	 * leaves the lower indices still to be removed unchanged. Example: with rows 1 and 3 selected,
	 * row 3 goes first. Removing row 1 first would shift the old row 3 to index 2. Each view index
	 * is converted to a model index before removal.
	 */
	private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
		int[] rows = jTablePhoneTable.getSelectedRows();
		int count = rows.length;
		for (int i = count - 1; i >= 0; i--) {
			((DefaultTableModel) jTablePhoneTable.getModel())
					.removeRow(jTablePhoneTable.convertRowIndexToModel(rows[i]));
		}

		int rowcount = jTablePhoneTable.getRowCount();
		// When no rows are left, the user is warned, and Configure and Remove User are disabled
		// until a new search fills the table.
		if (rowcount < 1) {
			JOptionPane.showMessageDialog(rootPane,
					"No phones to configure on Unified CM", "Attention",
					JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
			jButtonConfigure.setEnabled(false);
			jButtonRemovePhone.setEnabled(false);
		}

	}

	/**
	 * Current read and configure wait dialogs. showWaitMessageForRead and showWaitMessage replace
	 * them on each run.
	 */
	private WaitMessage waitmessage;
	private WaitMessage waitmessage2;
	/**
	 * Cancel flag shared by the event thread and the worker threads. Each Search or Configure
	 * click clears it before its thread starts, a confirmed Cancel or windowClosed raises it, and
	 * each worker loop reads it before every row.
	 */
	private boolean stopTask = false;

	// if this login data is appreciate
	private String checkNotNullValue() {
		// Builds one line for each blank field instead of stopping at the first. Input is trimmed,
		// so whitespace-only text counts as blank. Example: an empty IP and an empty password give
		// the IP line followed by the password line; three filled fields give null. Callers treat
		// both null and "" as a pass.
		boolean flag = true;
		String alertValue = "";
		// IP address of CUCM
		if (JTextFieldIpOrHostNameCM.getText() == null
				|| "".equals(JTextFieldIpOrHostNameCM.getText().trim())) {
			flag = false;
			alertValue = alertValue + "IP Address Or Host Name of Unified CM is invalid\n";
		}

		// username of CUCM
		if (jTextFieldUserName.getText() == null
				|| "".equals(jTextFieldUserName.getText().trim())) {
			flag = false;
			alertValue = alertValue + "Username of Unified CM cannot be blank\n";
		}

		// Password of CUCM
		if (jPasswordFieldCiscoUnifiedCM.getText() == null
				|| "".equals(jPasswordFieldCiscoUnifiedCM.getText().trim())) {
			flag = false;
			alertValue = alertValue + "Password of Unified CM cannot be blank\n";
		}
		if (flag == true)
			return null;
		else
			return alertValue;
	}

	/**
	 * Wraps mes in an executeSQLUpdate XML element with a fixed sequence attribute and posts it
	 * through SendAxlMessage.sendmessage with the given authorization, host and port. The result
	 * is false only when the response contains HTTP/1.1 500 or an HttpConnectionException is
	 * thrown, which is logged; any other response gives true.
	 */
	private boolean sendMessage(String authorization, String ip, String port,
			String mes) {
		boolean status = true;
		String axlmessage = "<axl:executeSQLUpdate  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage + "<sql>" + mes + "</sql>";
		axlmessage = axlmessage + "</axl:executeSQLUpdate>";
		try {
			String response = SendAxlMessage.sendmessage(authorization, ip,
					port, axlmessage);
			if (response.contains("HTTP/1.1 500")) {
				status = false;
			}
		} catch (HttpConnectionException e) {
			logger.error(e.getMessage());
			e.printStackTrace();
			status = false;
		}
		return status;
	}

	/**
	 * Text-field editor that also records its column index. Because it builds on DefaultCellEditor
	 * with a JTextField, editing starts on a double click or when the user types into a selected
	 * cell.
	 */
	class MyCellEditor extends DefaultCellEditor {
		int column = 0;
		String tempvalue = "";

		public MyCellEditor(int column) {
			super(new JTextField());
			this.column = column;
		}

	}

	/**
	 * Table model in which at most one column can be locked. With editfalseCol at -1 every cell is
	 * editable; after setEditfalseCol(2), column 2 returns false and every other column returns
	 * true. It starts with no rows and no columns.
	 */
	class MyTableModel extends DefaultTableModel {
		private int editfalseCol = -1;

		public void setEditfalseCol(int editfalseCol) {
			this.editfalseCol = editfalseCol;
		}

		public MyTableModel() {
			super(new Object[][] {}, new String[] {});
		}

		@Override
		public boolean isCellEditable(int row, int col) {
			if (editfalseCol == -1) {
				return true;
			} else if (editfalseCol == col) {
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * Follows the same single-locked-column rule as MyTableModel, with its own editfalseCol, also
	 * defaulting to -1.
	 */
	class MacTableModel extends DefaultTableModel {
		private int editfalseCol = -1;

		public void setEditfalseCol(int editfalseCol) {
			this.editfalseCol = editfalseCol;
		}

		public MacTableModel() {
			super(new Object[][] {}, new String[] {});
		}

		@Override
		public boolean isCellEditable(int row, int col) {
			if (editfalseCol == -1) {
				return true;
			} else if (editfalseCol == col) {
				return false;
			} else {
				return true;
			}
		}
	}

	private boolean isNext = false;
	private Map<String, String> numberMap = new HashMap<String, String>();

	public JTable getjTablePhoneTable() {
		return jTablePhoneTable;
	}

	/**
	 * Only replaces the field. The scroll pane, column editors and listeners still belong to the
	 * table that initComponents created.
	 */
	public void setjTablePhoneTable(JTable jTablePhoneTable) {
		this.jTablePhoneTable = jTablePhoneTable;
	}

}
