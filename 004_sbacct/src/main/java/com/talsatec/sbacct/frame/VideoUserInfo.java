/*
 * Presents a modal dialog where the user lists video endpoints as table rows (device name,
 * directory number, calling search space, template), enters a server address, username and
 * password, and then sends every row to that server through SendAxlMessage. Pressing Configure
 * first commits any open cell edit, then runs checkNotNullValue. Only if that check returns null
 * does it take a snapshot with getCurrVideoUserInfoVO and hand the rows to a VideoUsers thread,
 * which sends two messages per row behind a WaitMessage dialog. Hover, focus and selection events
 * all rewrite the same help text area. Back stores the snapshot through FlowRecode and reopens the
 * previous screen. Test Conection checks only the address and credentials.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.UI.AppleAquaComboBoxUI;
import com.talsatec.sbacct.frame.vo.VideoEndPoint;
import com.talsatec.sbacct.frame.vo.VideoFiledsMappingVO;
import com.talsatec.sbacct.frame.vo.VideoUserInfoVO;
import com.talsatec.sbacct.frame.vo.VideoUserTableInfoVO;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.server.VideoEndPointServer;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Wizard-style dialog for the endpoint step. Its table is a DefaultTableModel of four columns, and
 * column 1 uses MyCellEditor. Configure works from a fresh snapshot of the table, not from the VO
 * passed to the constructor.
 */
public class VideoUserInfo extends JDialog {

	/**
	 * Holds this dialog. showWaitMessageForRead uses it as the owner of the progress dialog.
	 */
	private VideoUserInfo videoUserInfo = null;

	/**
	 * Logs under the fixed category name given here, not under this class's name.
	 */
	private static final Log logger = LogFactory.getLog("VideoFiledsMapping");

	/**
	 * Builds the components, restores a saved VO if one is given, and then styles the two combo
	 * boxes for the current platform. When the VO is null or has no rows, the table starts empty
	 * and Configure starts disabled.
	 */
	public VideoUserInfo(JFrame parent, String title, boolean modal, VideoUserInfoVO videoUserInfoVO) {

		super(parent, title, modal);
		this.title = title;

		// Switches the process-wide look and feel to the system one before the components are
		// created. A failure is only printed, and the dialog keeps the current look and feel.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Centers on the screen using the main frame's size, not this dialog's own size. For
		// example, a 1920x1080 screen and a 900x650 frame give the location (510, 215).
		int windowWidth = NewJFrame.jframe.getWidth();
		int windowHeight = NewJFrame.jframe.getHeight();
		setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2,
				NewJFrame.screenHeight / 2 - windowHeight / 2);
		// Loads the icon from a resource next to NewJFrame and scales it to 1000x1000 before using
		// it as the window icon.
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
				NewJFrame.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000,
				java.awt.Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());

		// With DO_NOTHING_ON_CLOSE, the window only closes when the listener below confirms.
		// Choosing No, or closing the prompt, leaves the dialog open.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				int flag = JOptionPane.showConfirmDialog(rootPane,
						"Are you sure you want to close this window?",
						"Do you really want to close?",
						JOptionPane.YES_NO_OPTION);
				// On Yes, the dialog is disposed and the main frame is shown again, if it exists.
				if (flag == JOptionPane.YES_OPTION) {
					VideoUserInfo.this.dispose();

					if (NewJFrame.jframe != null) {
						NewJFrame.jframe.setVisible(true);
					}
				}
			}
		});
		// addEvent must run after initComponents, because it attaches listeners to the components
		// that initComponents creates.
		initComponents();
		addEvent();

		setResizable(false);
		videoUserInfo = this;

		TableColumn column = null;
		// Column 1 gets MyCellEditor, which checks the directory number before it is committed.
		column = jTableUserInfomation.getColumnModel().getColumn(1);

		column.setCellEditor(new MyCellEditor(1));

		// A null VO is replaced further down with an empty one, so getVideoUserInfoVO never
		// returns null after construction.
		Object[] rowData = null;
		this.videoUserInfoVO = videoUserInfoVO;
		if (this.videoUserInfoVO != null) {
			// Saved combo choices are applied only when they are not empty, so an empty saved
			// value keeps the model's default selection.
			if (!CCTUtil.isEmptyStr(videoUserInfoVO.getSelect1())) {
				jComboBoxLineCss.setSelectedItem(videoUserInfoVO.getSelect1());
			}
			if (!CCTUtil.isEmptyStr(videoUserInfoVO.getSelect2())) {
				jComboBoxDeviceProfile.setSelectedItem(videoUserInfoVO
						.getSelect2());
			}
			// The saved address, username and password fill the connection fields as they were
			// stored.
			jTextIpAdress.setText(videoUserInfoVO.getIpOrHostName());
			jTextFieldUserName.setText(videoUserInfoVO.getUserName());
			jPasswordFieldCiscoUnifiedCM.setText(videoUserInfoVO.getPassWord());
			List<VideoUserTableInfoVO> videoUserTableInfoVOList = this.videoUserInfoVO
					.getVideoUserTableInfoVOList();

			// An empty or missing row list leaves Configure disabled until Add Device adds a row.
			if (null == videoUserTableInfoVOList
					|| videoUserTableInfoVOList.isEmpty()) {
				jButtonNext.setEnabled(false);
			} else {
				logger.debug("Enter VideoUserTableInfo init videoUserTableInfoVOList.size"
						+ videoUserTableInfoVOList.size());

				int count = videoUserTableInfoVOList.size();
				VideoUserTableInfoVO videoUserTableInfoVO = null;
				// Starts at the current row count, which is zero on a fresh table, so each saved
				// row is inserted after the last one. The rows keep their list order: three saved
				// rows go to rows 0, 1 and 2.
				int currRow = jTableUserInfomation.getRowCount();
				for (int i = 0; i < count; i++) {
					videoUserTableInfoVO = videoUserTableInfoVOList.get(i);
					// The array order must match the column order: device name, directory number,
					// calling search space, template.
					rowData = new Object[] { videoUserTableInfoVO.getDeviceName(),
							videoUserTableInfoVO.getDirectoryNumber(),
							videoUserTableInfoVO.getCallSearchSpace(), videoUserTableInfoVO.getTemplate() };
					((DefaultTableModel) jTableUserInfomation.getModel())
							.insertRow(currRow, rowData);
					currRow++;
				}
				logger.debug("Enter UserInformation init currRow = " + currRow);

			}

		}
		// A null VO becomes an empty VO here, and Configure starts disabled because the table has
		// no rows.
		if (this.videoUserInfoVO == null) {
			this.videoUserInfoVO = new VideoUserInfoVO();
			jButtonNext.setEnabled(false);
		}
		// Replaces the built-in calling search space list with the first-column values of css.csv
		// under Global.endUser_path, read by getCss. If the file cannot be read, the model is
		// empty.
		jComboBoxLineCss
				.setModel(new javax.swing.DefaultComboBoxModel<String>(
						getCss(Global.endUser_path + "/css.csv")));
		// Stores the self reference again after all setup has finished.
		videoUserInfo = this;
		// On Windows the combo boxes get MyComboBoxUI. On other systems they get
		// AppleAquaComboBoxUI plus the editor tweaks below.
		if (SystemUtil.isWindowSys()) {
			jComboBoxLineCss.setUI((BasicComboBoxUI) (MyComboBoxUI.createUI(jComboBoxLineCss)));
			jComboBoxDeviceProfile.setUI((BasicComboBoxUI) (MyComboBoxUI
					.createUI(jComboBoxDeviceProfile)));
		} else {
			// In this branch the code casts the combo editors to JTextField and sets caret
			// position, size, read-only state and border on them directly.
			jComboBoxLineCss.setUI(new AppleAquaComboBoxUI(jComboBoxLineCss));
			jComboBoxDeviceProfile.setUI(new AppleAquaComboBoxUI(
					jComboBoxDeviceProfile));
			((JTextField) jComboBoxLineCss.getEditor().getEditorComponent())
					.setCaretPosition(0);
			((JTextField) jComboBoxDeviceProfile.getEditor()
					.getEditorComponent()).setCaretPosition(0);
			// Both combos are given the same 45x23 preferred size. The layout may still widen them
			// up to their group's maximum.
			jComboBoxLineCss.setPreferredSize(new Dimension(45, 23));
			((JTextField) jComboBoxLineCss.getEditor().getEditorComponent())
					.setEditable(false);
			((JTextField) jComboBoxLineCss.getEditor().getEditorComponent())
					.setBorder(BorderFactory.createLineBorder(new Color(171,
							171, 171)));
			// Gives the template combo the same 45x23 size, read-only editor and grey 171,171,171
			// border as the line CSS combo above, so the two look alike.
			jComboBoxDeviceProfile.setPreferredSize(new Dimension(45, 23));
			((JTextField) jComboBoxDeviceProfile.getEditor()
					.getEditorComponent()).setEditable(false);
			((JTextField) jComboBoxDeviceProfile.getEditor()
					.getEditorComponent()).setBorder(BorderFactory
					.createLineBorder(new Color(171, 171, 171)));
			JTextField textfiled = (JTextField) jComboBoxLineCss.getEditor()
					.getEditorComponent();
			// getSelectedItem() is null when css.csv gave no values, and the field is then left
			// blank.
			textfiled.setText(jComboBoxLineCss.getSelectedItem() == null ? ""
					: jComboBoxLineCss.getSelectedItem().toString());
			// Copies the template combo's current selection into its editor text field so the
			// field shows the chosen value.
			textfiled = (JTextField) jComboBoxDeviceProfile.getEditor()
					.getEditorComponent();
			textfiled.setText(jComboBoxDeviceProfile.getSelectedItem()
					.toString());
		}

	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		jPanelTotal = new javax.swing.JPanel();
		jLabelTitle = new javax.swing.JLabel();
		jLabelDescription = new javax.swing.JLabel();
		jPanelContent = new javax.swing.JPanel();
		jScrollPaneCSH = new javax.swing.JScrollPane();
		jTextAreaCSHdetail = new javax.swing.JTextArea();
		jScrollPaneTable = new javax.swing.JScrollPane();
		jTableUserInfomation = new javax.swing.JTable();
		jComboBoxLineCss = new javax.swing.JComboBox<String>();
		jComboBoxDeviceProfile = new javax.swing.JComboBox<String>();
		jButtonAddDevice = new javax.swing.JButton();
		jButtonSetLineCss = new javax.swing.JButton();
		jButtonSetDeviceProfile = new javax.swing.JButton();
		jLabelCSH = new javax.swing.JLabel();
		jButtonRemoveUser = new javax.swing.JButton();
		jLabelCiscoUnifiedCM = new javax.swing.JLabel();
		jLabelUserName = new javax.swing.JLabel();
		jTextFieldUserName = new javax.swing.JTextField();
		jLabelPassword = new javax.swing.JLabel();
		jPasswordFieldCiscoUnifiedCM = new javax.swing.JPasswordField();
		jButtonFind = new javax.swing.JButton();
		jLabelIpAdress = new javax.swing.JLabel();
		jTextIpAdress = new javax.swing.JTextField();
		jButtonNext = new javax.swing.JButton();
		jButtonBack = new javax.swing.JButton();
		jButtonCancel = new javax.swing.JButton();
		jLabelBottomLetter = new javax.swing.JLabel();
		jLabelTopICON = new javax.swing.JLabel();

		// Every panel size and font below sets only preferred values. GroupLayout and pack()
		// decide the final geometry.
		jPanelTotal.setBackground(new java.awt.Color(255, 255, 255));
		jPanelTotal
				.setPreferredSize(new java.awt.Dimension(877, 603));

		jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 24));
		jLabelTitle.setText("Video EndPoint Support");

		jLabelDescription.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14));
		jLabelDescription.setText("Enter the Video EndPoint Information.");

		jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
		jPanelContent
				.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
		jPanelContent.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12));
		jPanelContent.setPreferredSize(new java.awt.Dimension(839, 362));

		jTextAreaCSHdetail.setBackground(new java.awt.Color(240, 240, 240));
		jTextAreaCSHdetail.setColumns(20);
		jTextAreaCSHdetail.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13));
		jTextAreaCSHdetail.setRows(3);
		// Default help text. The hover, focus and selection handlers replace it later, and the
		// area is disabled so the user cannot type into it.
		jTextAreaCSHdetail
				.setText("Enter the Directory Number.  NOTE: You may add or remove users with the buttons at the top of the column.");
		jTextAreaCSHdetail.setAutoscrolls(false);
		jTextAreaCSHdetail.setEnabled(false);
		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

		jTableUserInfomation.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 12));
		// Starts with no rows. The four header strings are the column names, and the last one is
		// HTML so the header text is centered.
		jTableUserInfomation.setModel(new javax.swing.table.DefaultTableModel(
				new Object[][] {

				},
				new String[] {
						"Device Name*",
						"Directory Number*",
						"Call search space",
						"<html><table><tr><td  align='center'>Template</td></tr></table></html>" }) {
			// Only device name and directory number can be typed into. Columns 2 and 3 are filled
			// by the Set Line CSS and Set Template buttons, which call the model's setValueAt
			// directly and so are not blocked by isCellEditable.
			boolean[] canEdit = new boolean[] { true, true, false, false };

			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return canEdit[columnIndex];
			}
		});
		// Makes each row 25 pixels high and puts the table in its scroll pane.
		jTableUserInfomation.setRowHeight(25);
		jScrollPaneTable.setViewportView(jTableUserInfomation);

		jComboBoxLineCss
				.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12));
		// Initial calling search space choices. The constructor replaces this model with the
		// values from css.csv.
		jComboBoxLineCss.setModel(new javax.swing.DefaultComboBoxModel<String>(
				new String[] { " ", "CSS_InternationalPSTN",
						"CSS_LocalPSTN", "CSS_NationalPSTN" }));
		jComboBoxLineCss.setPreferredSize(new java.awt.Dimension(94, 22));

		jComboBoxDeviceProfile
				.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12));
		// Template choices. The first entry is a single space, and writing it into rows with Set
		// Template leaves column 3 looking empty to checkNotNullValue.
		jComboBoxDeviceProfile
				.setModel(new javax.swing.DefaultComboBoxModel<String>(
						new String[] { " ", "DX650", "EX60", "EX90",
								"Cisco Unified CSF_Template",
								"6921",
								"6941",
								"6945",
								"6961",
								"7925",
								"7940",
								"7942",
								"7945",
								"7962",
								"7965",
								"7975",
								"8941", "8945", "8961", "9951", "9971" }));
		jComboBoxDeviceProfile.setPreferredSize(new java.awt.Dimension(94, 22));

		jButtonAddDevice
				.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonAddDevice.setText("Add Device");

		jButtonSetLineCss
				.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonSetLineCss.setText("Set Line CSS ");

		jButtonSetDeviceProfile
				.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonSetDeviceProfile.setText("Set Template");

		jLabelCSH.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelCSH.setText("Context Sensitive Help");

		jButtonRemoveUser.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13));
		jButtonRemoveUser.setText("Remove Device");

		jLabelCiscoUnifiedCM.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 13));
		jLabelCiscoUnifiedCM.setText("Cisco Unified CM:*");

		jLabelUserName
				.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jLabelUserName.setText("Username");

		jTextFieldUserName.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13));

		jLabelPassword.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jLabelPassword.setText("Password");

		jPasswordFieldCiscoUnifiedCM.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13));

		jButtonFind.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonFind.setText("Test Conection");

		jLabelIpAdress.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jLabelIpAdress.setText("IP Address/Host Nmae");

		// Horizontally the panel has four bands: the top row with add/remove buttons and the two
		// combo-and-button pairs, the table, the help label and area, and the connection fields
		// row with the test button.
		javax.swing.GroupLayout jPanelContentLayout = new javax.swing.GroupLayout(
				jPanelContent);
		jPanelContent.setLayout(jPanelContentLayout);
		jPanelContentLayout
				.setHorizontalGroup(jPanelContentLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelContentLayout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(jButtonAddDevice,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												131,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jButtonRemoveUser)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED,
												146, Short.MAX_VALUE)
										.addGroup(
												jPanelContentLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING,
																false)
														.addComponent(
																jComboBoxLineCss,
																0,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.addComponent(
																jButtonSetLineCss,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																200,
																Short.MAX_VALUE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED,
												12, Short.MAX_VALUE)
										.addGroup(
												jPanelContentLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING,
																false)
														.addComponent(
																jButtonSetDeviceProfile,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.addComponent(
																jComboBoxDeviceProfile,
																0, 209,
																Short.MAX_VALUE)))
						.addComponent(
								jScrollPaneTable,
								javax.swing.GroupLayout.DEFAULT_SIZE, 845,
								Short.MAX_VALUE)
						.addGroup(
								jPanelContentLayout
										.createSequentialGroup()
										.addComponent(jLabelCSH,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												141,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addContainerGap()).addComponent(jScrollPaneCSH,
												javax.swing.GroupLayout.DEFAULT_SIZE, 845,
												Short.MAX_VALUE)
						.addGroup(
								jPanelContentLayout
										.createSequentialGroup()
										.addComponent(jLabelCiscoUnifiedCM,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												112,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanelContentLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING,
																false)
														.addComponent(
																jLabelIpAdress,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.addComponent(
																jTextIpAdress,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																175,
																Short.MAX_VALUE))
										.addGap(6, 6, 6)
										.addGroup(
												jPanelContentLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING,
																false)
														.addComponent(
																jLabelUserName,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.addComponent(
																jTextFieldUserName,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																136,
																Short.MAX_VALUE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanelContentLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING,
																false)
														.addComponent(
																jLabelPassword,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.addComponent(
																jPasswordFieldCiscoUnifiedCM,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																145,
																Short.MAX_VALUE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jButtonFind,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												132,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addContainerGap(121, Short.MAX_VALUE)));
		// Vertically: the combos sit above their Set buttons beside the add/remove buttons, then
		// the table (247 high), the field labels, the fields with the test button, the help label,
		// and the help area (55 high).
		jPanelContentLayout
				.setVerticalGroup(jPanelContentLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelContentLayout
										.createSequentialGroup()
										.addGroup(
												jPanelContentLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING)
														.addGroup(
																jPanelContentLayout
																		.createSequentialGroup()
																		.addGroup(
																				jPanelContentLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								jComboBoxDeviceProfile,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								jComboBoxLineCss,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				jPanelContentLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								jButtonSetDeviceProfile,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								24,
																								Short.MAX_VALUE)
																						.addComponent(
																								jButtonSetLineCss,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								24,
																								javax.swing.GroupLayout.PREFERRED_SIZE)))
														.addGroup(
																jPanelContentLayout
																		.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.TRAILING,
																				false)
																		.addComponent(
																				jButtonRemoveUser,
																				javax.swing.GroupLayout.Alignment.LEADING,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)
																		.addComponent(
																				jButtonAddDevice,
																				javax.swing.GroupLayout.Alignment.LEADING,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jScrollPaneTable,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												247,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(8, 8, 8)
										.addGroup(
												jPanelContentLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(jLabelIpAdress,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																15,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(jLabelUserName)
														.addComponent(jLabelPassword))
										.addGap(6, 6, 6)
										.addGroup(
												jPanelContentLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING)
														.addGroup(
																javax.swing.GroupLayout.Alignment.LEADING,
																jPanelContentLayout
																		.createSequentialGroup()
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				jPanelContentLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								jLabelCiscoUnifiedCM)
																						.addComponent(
																								jTextIpAdress,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE)))
														.addGroup(
																javax.swing.GroupLayout.Alignment.LEADING,
																jPanelContentLayout
																		.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.BASELINE)
																		.addComponent(
																				jTextFieldUserName,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				22,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addComponent(
																				jPasswordFieldCiscoUnifiedCM,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addComponent(
																				jButtonFind)))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jLabelCSH)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jScrollPaneCSH,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												55,
												javax.swing.GroupLayout.PREFERRED_SIZE)));

		// The Configure button starts the send. The constructor and the row handlers control
		// whether it is enabled.
		jButtonNext.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12));
		jButtonNext.setText("Configure");

		jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12));
		jButtonBack.setText("< Back");
		jButtonBack.setPreferredSize(new java.awt.Dimension(67, 23));

		jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12));
		jButtonCancel.setText("Cancel");

		jLabelBottomLetter.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14));
		jLabelBottomLetter
				.setText("<html> Cisco Unified Configurator<br> for Collaboration </html>");

		// The top-right icon comes from UtilForImage, separate from the window icon set in the
		// constructor.
		jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());

		// The outer panel stacks the title and description next to the icon, then the content
		// panel, then a bottom row with the footer text and the Back, Configure and Cancel
		// buttons.
		javax.swing.GroupLayout jPanelTotalLayout = new javax.swing.GroupLayout(
				jPanelTotal);
		jPanelTotal.setLayout(jPanelTotalLayout);
		jPanelTotalLayout
				.setHorizontalGroup(jPanelTotalLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelTotalLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanelTotalLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																jPanelContent,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																857,
																javax.swing.GroupLayout.PREFERRED_SIZE)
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
																								451,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								jLabelDescription,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								678,
																								javax.swing.GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																				77,
																				Short.MAX_VALUE)
																		.addComponent(
																				jLabelTopICON,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				102,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addGroup(
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addComponent(
																				jLabelBottomLetter)
																		.addGap(283,
																				283,
																				283)
																		.addComponent(
																				jButtonBack,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				86,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addGap(58,
																				58,
																				58)
																		.addComponent(
																				jButtonNext,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				88,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																				90,
																				Short.MAX_VALUE)
																		.addComponent(
																				jButtonCancel,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				88,
																				javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addContainerGap()));
		jPanelTotalLayout
				.setVerticalGroup(jPanelTotalLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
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
																		.addGap(15, 15, 15)
																		.addComponent(
																				jLabelTitle,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				28,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addGap(18,
																				18,
																				18)
																		.addComponent(
																				jLabelDescription,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				20,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addGroup(
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addContainerGap()
																		.addComponent(
																				jLabelTopICON,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				55,
																				javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addGap(18, 18, 18)
										.addComponent(jPanelContent,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												452,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												jPanelTotalLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING)
														.addComponent(jLabelBottomLetter)
														.addGroup(
																jPanelTotalLayout
																		.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.BASELINE)
																		.addComponent(
																				jButtonBack,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addComponent(
																				jButtonNext)
																		.addComponent(
																				jButtonCancel)))
										.addContainerGap()));

		// The content pane holds only jPanelTotal, stretched in both directions.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(jPanelTotal, javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(jPanelTotal, javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		// pack() sizes the dialog to the preferred sizes above. The constructor later turns
		// resizing off.
		pack();
	}

	private void addEvent() {
		// Entering or clicking the table uses the mouse point to pick the help text for the column
		// under the pointer.
		jTableUserInfomation.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evt) {
				jTable1MouseEntered(evt);
			}

			@Override
			public void mouseClicked(MouseEvent evt) {
				jTable1MouseEntered(evt);
			}
		});
		// Mouse motion also updates the help, so moving across columns inside the table changes
		// the text without leaving and re-entering.
		jTableUserInfomation.addMouseMotionListener(new MouseMotionAdapter() {
			@Override
			public void mouseMoved(MouseEvent evt) {
				jTable1MouseEntered(evt);
			}
		});
		// Listens on the column selection model so that moving to another column in the same row
		// updates the help text. The row listener below would not fire in that case.
		jTableUserInfomation.getColumnModel().getSelectionModel()
				.addListSelectionListener(new ListSelectionListener() {
					@Override
					public void valueChanged(ListSelectionEvent e) {
						// Only a final selection event updates the help text. Events fired while
						// the selection is still changing, such as during a drag, are ignored.
						if (!e.getValueIsAdjusting()) {
							jTable1SelectionListener(jTableUserInfomation
									.getSelectedColumn());
						}
					}
				});
		// Listens on the row selection model so a new row in the same column also refreshes the
		// help text. Both listeners use the selected column.
		jTableUserInfomation.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {
					@Override
					public void valueChanged(ListSelectionEvent e) {
						if (!e.getValueIsAdjusting()) {
							jTable1SelectionListener(jTableUserInfomation
									.getSelectedColumn());
						}
					}
				});
		// Focus events have no mouse point, so they pass null. The help methods they call never
		// read the event.
		jComboBoxLineCss.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evt) {
				jButton8MouseEntered(evt);
			}
		});
		jComboBoxLineCss.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jButton8MouseEntered(null);
			}
		});
		jComboBoxDeviceProfile.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evt) {
				jButton10MouseEntered(evt);
			}
		});
		jComboBoxDeviceProfile.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jButton10MouseEntered(null);
			}
		});
		// The Remove Device button deletes the selected rows through jButton5ActionPerformed.
		jButtonRemoveUser.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton5ActionPerformed(evt);
			}
		});
		jButtonAddDevice.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonAddDeviceActionPerformed(evt);
			}
		});
		jButtonSetLineCss.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton8ActionPerformed(evt);
			}
		});
		jButtonSetLineCss.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evt) {
				jButton8MouseEntered(evt);
			}
		});
		jButtonSetLineCss.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jButton8MouseEntered(null);
			}
		});
		jButtonSetDeviceProfile.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton10ActionPerformed(evt);
			}
		});
		jButtonSetDeviceProfile.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evt) {
				jButton10MouseEntered(evt);
			}
		});
		jButtonSetDeviceProfile.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jButton10MouseEntered(null);
			}
		});
		// Configure validates and then starts the background send. Back and Cancel are wired
		// below.
		jButtonNext.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton3ActionPerformed(evt);
			}
		});
		jButtonBack.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton11ActionPerformed(evt);
			}
		});
		jButtonCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		});
		// The connection fields show their own help on hover or focus, through the jPanel4,
		// jTextField5 and jPasswordField1 handlers.
		jTextIpAdress.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evt) {
				jPanel4MouseEntered(evt);
			}
		});
		jTextIpAdress.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jPanel4MouseEntered(null);
			}
		});
		jTextFieldUserName.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evt) {
				jTextField5MouseEntered(evt);
			}
		});
		jTextFieldUserName.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jTextField5MouseEntered(null);
			}
		});
		jPasswordFieldCiscoUnifiedCM.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evt) {
				jPasswordField1MouseEntered(evt);
			}
		});
		jPasswordFieldCiscoUnifiedCM.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jPasswordField1MouseEntered(null);
			}
		});
		jButtonFind.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonFindActionPerformed(evt);
			}
		});
	}

	/**
	 * Help for the address field. The event is not used, so focus listeners can pass null.
	 */
	private void jPanel4MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the IP Address or Host Name of the Unified CM publisher.  "
						+ "Example: 10.10.48.20");
	}

	private void jTextField5MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the Username for the Unified CM publisher.  "
						+ "Example: cucmadmin");
	}

	private void jPasswordField1MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the Password for the Unified CM publisher.   "
						+ "Press the Search button to find the phones that will be enabled. ");

	}

	/**
	 * Configure handler. It commits any open edit, validates, locks Back and Configure, copies the
	 * credentials into fields, and starts a VideoUsers thread. It returns right away, and the
	 * thread does the sending.
	 */
	private void jButton3ActionPerformed(ActionEvent evt) {
		// Committing the editor first makes checkNotNullValue and the snapshot see the value still
		// being typed. If MyCellEditor rejects it, editing stays open and the table still holds
		// the old value.
		if (jTableUserInfomation.getCellEditor() != null) {
			jTableUserInfomation.getCellEditor().stopCellEditing();
		}
		
		// Any non-null, non-empty result is the full list of problems, one per line, and nothing
		// is sent.
		String alertValue = checkNotNullValue();
		if (alertValue!=null && !"".equals(alertValue)) {
			JOptionPane.showMessageDialog(rootPane,
					alertValue, "Attention",
					JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
			return;
		}
		// Back and Configure stay disabled while rows are being sent. VideoUsers re-enables them
		// when the run ends.
		jButtonBack.setEnabled(false);
		jButtonNext.setEnabled(false);
		// The snapshot is read on this thread before the worker starts, so the worker never reads
		// the Swing table itself.
		VideoUserInfoVO newVideoUserInfoVO = getCurrVideoUserInfoVO();
		List<VideoUserTableInfoVO> videoUserTableInfoVOList = newVideoUserInfoVO.getVideoUserTableInfoVOList();
		// These fields are set before Thread.start, so the worker thread sees these values when it
		// reads them.
		username = newVideoUserInfoVO.getUserName();
		password = newVideoUserInfoVO.getPassWord();
		ipOrHostName = newVideoUserInfoVO.getIpOrHostName();
		VideoUsers videoUsers = new VideoUsers(videoUserTableInfoVOList);
		videoUserInfoThread = new Thread(videoUsers);
		videoUserInfoThread.start();
	}

	// start a new thread to do that
	class VideoUsers implements Runnable {
		/**
		 * The row snapshot taken when Configure was pressed. Table edits made after that do not
		 * reach this run.
		 */
		private List<VideoUserTableInfoVO> videoUserTableInfoVOList = null;

		public VideoUsers(List<VideoUserTableInfoVO> videoUserTableInfoVOList) {
			this.videoUserTableInfoVOList = videoUserTableInfoVOList;
		}

		@Override
		public void run() {
			// Opens the non-modal progress dialog first, so it is visible while the rows are sent.
			showWaitMessageForRead();

			try {
				// With no rows, it closes the progress dialog, re-enables Back, and shows a
				// warning. The finally block then also runs.
				if (null == videoUserTableInfoVOList
						|| videoUserTableInfoVOList.isEmpty()) {
					waitmessage.dispose();
					jButtonBack.setEnabled(true);
					JOptionPane.showMessageDialog(rootPane,
							"No user found in table", "Attention",
							JOptionPane.WARNING_MESSAGE,
							SystemUtil.getJOptionpanelIcon("information"));
					return;
				}

				int count = videoUserTableInfoVOList.size();
				// Processes rows in table order, one at a time. An exception from any row jumps to
				// the catch, and the rows after it are not sent.
				for (int i = 0; i < count; i++) {
					VideoUserTableInfoVO videoUserTableInfoVO = videoUserTableInfoVOList.get(i);
					// The device name fills three fields of the endpoint: name, description and
					// device pool name. The directory number becomes the pattern, and the template
					// column becomes the template name.
					VideoEndPoint videoEndPoint = new VideoEndPoint();
					videoEndPoint.setName(videoUserTableInfoVO.getDeviceName());
					videoEndPoint.setDescription(videoUserTableInfoVO.getDeviceName());
					videoEndPoint.setDevicePoolName(videoUserTableInfoVO.getDeviceName());
					videoEndPoint.setPattern(videoUserTableInfoVO.getDirectoryNumber());
					videoEndPoint.setTempalteName(videoUserTableInfoVO.getTemplate());
					dirNum= videoUserTableInfoVO.getDirectoryNumber();
					// First message per row: built from the directory number and calling search
					// space, and sent with "user:password" to port 8443 of the entered host.
					String linemessage = VideoEndPointServer.getMessage(dirNum,videoUserTableInfoVO.getCallSearchSpace());
					SendAxlMessage.sendmessage((username+":"+password), ipOrHostName, "8443", linemessage,"10.0");
					// Second message per row: built from the endpoint and the credentials, and
					// sent the same way right after the first.
					String message = VideoEndPointServer.getMessage(videoEndPoint,username,password,ipOrHostName);
					SendAxlMessage.sendmessage((username+":"+password), ipOrHostName, "8443", message,"10.0");
					// A fixed 4000 ms pause follows each row, so a run takes at least 4 seconds
					// per row. For example, 10 rows take 40 seconds or more.
					Thread.sleep(4000);
					// Progress is updated only while the wait dialog is still showing. It passes
					// the total and the number of rows done, so after the third of five rows it
					// passes (5, 3).
					if (waitmessage != null && waitmessage.isVisible()) {
						waitmessage.setSearchNum(count, i + 1,
								"<html><div align='center'>Add Video EndPoint Information, please wait...</div>"
										+ "<div align='center'>Success Number:NUM</div><html>");
					}
				}

				logger.info("Send " + count + " user " + "\n");

			} catch (Exception e) {
				// Logs the exception message and shows it to the user. The rows sent before the
				// failure are not rolled back.
				logger.error(" Phone list search error : " + e.getMessage());
				JOptionPane.showMessageDialog(rootPane, e.getMessage(), "Attention",
						JOptionPane.WARNING_MESSAGE,
						SystemUtil.getJOptionpanelIcon("information"));
			} finally {
				// Runs on every path: success, exception and the empty-list return. It closes the
				// wait dialog, re-enables Back, and enables Configure only if the table still has
				// rows.
				waitmessage.dispose();
				jButtonBack.setEnabled(true);
				jButtonNext.setEnabled(jTableUserInfomation.getRowCount() > 0);
			}
		}
	}

	// to show waiting
	public void showWaitMessageForRead() {
		// Creates a non-modal wait dialog owned by this dialog, with an empty title and HTML text.
		// Because it is non-modal, the caller continues right after it is shown.
		waitmessage = new WaitMessage(videoUserInfo, "", false,
				"<html><div align='center'>Send Video EndPoint Information,  please wait...</div><div align='center'></div></html>");
		int windowWidth = waitmessage.getWidth();
		int windowHeight = waitmessage.getHeight();
		// Centers the wait dialog on the screen by its own size, unlike this dialog, which is
		// centered by the main frame's size.
		waitmessage.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2,
				NewJFrame.screenHeight / 2 - windowHeight / 2);
		// Disabled so the user cannot interact with it. It stays visible until the worker disposes
		// it.
		waitmessage.setEnabled(false);
		waitmessage.setVisible(true);
	}

	/**
	 * Picks the help text by the column under the mouse point: 0 device name, 1 directory number,
	 * 2 calling search space, 3 template. Any other result, such as -1 outside the columns, leaves
	 * the text unchanged.
	 */
	private void jTable1MouseEntered(MouseEvent evt) {
		if (jTableUserInfomation.columnAtPoint(evt.getPoint()) == 0) {
			jTextAreaCSHdetail
					.setText("Device Name.");
		} else if (jTableUserInfomation.columnAtPoint(evt.getPoint()) == 1) {
			jTextAreaCSHdetail
					.setText("Enter the Directory Number.  "
							+ "Remove users with the button at the top of the column.\n"
							+ "NOTE: You may use the <Shift> key to highlight multiple users "
							+ "or the <Ctrl> key to pick individual users from the list.");
		} else if (jTableUserInfomation.columnAtPoint(evt.getPoint()) == 2) {
			jTextAreaCSHdetail
					.setText("Enter the Line Calling Search Space in this field or select it from "
							+ "the pulldown menu above the column and press the Set Line CSS button. \n"
							+ "Example: CSS_LocalPSTN \n"
							+ "NOTE: You may use the <Shift> key to highlight multiple users or "
							+ "the <Ctrl> key to pick individual users from the list.");
		} else if (jTableUserInfomation.columnAtPoint(evt.getPoint()) == 3) {
			jTextAreaCSHdetail
					.setText("Enter the Device Profile in this field or select it from the pulldown "
							+ "menu above the column and press the Set Device Profile button. \n"
							+ "Example: DX650 \n"
							+ "NOTE: You may use the <Shift> key to highlight multiple users or "
							+ "the <Ctrl> key to pick individual users from the list.");
		}
	}

	/**
	 * Same column-to-text mapping as the mouse handler, but driven by the selected column. -1,
	 * meaning no selection, changes nothing.
	 */
	private void jTable1SelectionListener(int selectedColumn) {
		if (selectedColumn == 0) {
			jTextAreaCSHdetail
					.setText("Device Name.");
		} else if (selectedColumn == 1) {
			jTextAreaCSHdetail
					.setText("Enter the Directory Number.  "
							+ "Remove users with the button at the top of the column.\n"
							+ "NOTE: You may use the <Shift> key to highlight multiple users "
							+ "or the <Ctrl> key to pick individual users from the list.");
		} else if (selectedColumn == 2) {
			jTextAreaCSHdetail
					.setText("Enter the Line Calling Search Space in this field or select it from "
							+ "the pulldown menu above the column and press the Set Line CSS button. \n"
							+ "Example: CSS_LocalPSTN \n"
							+ "NOTE: You may use the <Shift> key to highlight multiple users or "
							+ "the <Ctrl> key to pick individual users from the list.");
		} else if (selectedColumn == 3) {
			jTextAreaCSHdetail
					.setText("Enter the Device Profile in this field or select it from the pulldown "
							+ "menu above the column and press the Set Device Profile button. \n"
							+ "Example: DX650 \n"
							+ "NOTE: You may use the <Shift> key to highlight multiple users or "
							+ "the <Ctrl> key to pick individual users from the list.");
		}
	}

	/**
	 * Calling search space help, shared by the line CSS combo and its Set button on hover and
	 * focus.
	 */
	private void jButton8MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the Line Calling Search Space in this field or select it from "
						+ "the pulldown menu above the column and press the Set Line "
						+ "CSS button.  \nExample: CSS_LocalPSTN  \n"
						+ "NOTE: You may use the <Shift> key to highlight multiple users "
						+ "or the <Ctrl> key to pick individual users from the list.");
	}

	/**
	 * Template help, shared by the template combo and its Set button on hover and focus.
	 */
	private void jButton10MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the Device Profile in this field or select it from the pulldown "
						+ "menu above the column and press the Set Device Profile button.  \n"
						+ "Example: DX650   \n"
						+ "NOTE: You may use the <Shift> key to highlight multiple users or "
						+ "the <Ctrl> key to pick individual users from the list.");
	}

	/**
	 * Back handler. It disposes this dialog at once and defers the rest to the event queue. The
	 * deferred code still reads this dialog's components through getCurrVideoUserInfoVO.
	 */
	private void jButton11ActionPerformed(ActionEvent evt) {
		dispose();

		EventQueue.invokeLater(new Runnable() {
			public void run() {
				// The current screen state is taken as a snapshot and passed to FlowRecode.back
				// under this screen's key.
				VideoUserInfoVO newVideoUserInfoVO = getCurrVideoUserInfoVO();
				String parentkey = FlowRecode.getParent_key();

				// FlowRecode's parent key decides which screen reopens. If the key matches neither
				// known key, nothing is opened.
				if (parentkey.equals(Global.videofiledsMapping_key)) {
					FlowRecode.back(Global.videouserinfo_key,
							newVideoUserInfoVO);
					VideoFiledsMapping server = null;
					// The mapping screen is rebuilt from the VO that FlowRecode stored under its
					// own key.
					VideoFiledsMappingVO videoFiledsMappingVO = (VideoFiledsMappingVO) FlowRecode
							.getVo(Global.videofiledsMapping_key);
					server = new VideoFiledsMapping(NewJFrame.jframe, title,
							true, videoFiledsMappingVO);

					int windowWidth = server.getWidth();
					int windowHeight = server.getHeight();
					server.setLocation(NewJFrame.screenWidth / 2 - windowWidth
							/ 2, NewJFrame.screenHeight / 2 - windowHeight / 2);
					server.setVisible(true);

				} else if (parentkey.equals(Global.videoendpointsupport_key)) {
					// The support screen is always rebuilt from a null VO, and FlowRecode.back
					// runs after it is constructed.
					VideoEndpointSupport server = null;
					
					server = new VideoEndpointSupport(NewJFrame.jframe, title,
							true, null);
					FlowRecode.back(Global.videouserinfo_key,
							newVideoUserInfoVO);
					int windowWidth = server.getWidth();
					int windowHeight = server.getHeight();
					server.setLocation(NewJFrame.screenWidth / 2 - windowWidth
							/ 2, NewJFrame.screenHeight / 2 - windowHeight / 2);
					server.setVisible(true);
				}
			}
		});
	}

	/**
	 * Builds a new VO from what the screen shows now. Combo selections and null cells become "",
	 * so no field of the result is null.
	 */
	private VideoUserInfoVO getCurrVideoUserInfoVO() {
		VideoUserInfoVO newVideoUserInfoVO = new VideoUserInfoVO();

		newVideoUserInfoVO
				.setSelect1(jComboBoxLineCss.getSelectedItem() == null ? ""
						: jComboBoxLineCss.getSelectedItem().toString());
		newVideoUserInfoVO
				.setSelect2(jComboBoxDeviceProfile.getSelectedItem() == null ? ""
						: jComboBoxDeviceProfile.getSelectedItem().toString());
		newVideoUserInfoVO.setIpOrHostName(jTextIpAdress.getText());
		// Reads the password with getText, the same way checkNotNullValue does.
		newVideoUserInfoVO.setPassWord(jPasswordFieldCiscoUnifiedCM.getText());
		newVideoUserInfoVO.setUserName(jTextFieldUserName.getText());

		// A new list is built on every call, one VO per table row in view order, so a caller can
		// change the result without touching the table.
		List<VideoUserTableInfoVO> videoUserTableInfoVOList = new ArrayList<VideoUserTableInfoVO>();
		int rowCount = jTableUserInfomation.getRowCount();
		VideoUserTableInfoVO videoUserTableInfoVO = null;
		for (int i = 0; i < rowCount; i++) {
			videoUserTableInfoVO = new VideoUserTableInfoVO();
			videoUserTableInfoVO
					.setDeviceName(jTableUserInfomation.getValueAt(i, 0) == null ? ""
							: jTableUserInfomation.getValueAt(i, 0).toString());
			videoUserTableInfoVO
					.setDirectoryNumber(jTableUserInfomation.getValueAt(i, 1) == null ? ""
							: jTableUserInfomation.getValueAt(i, 1).toString());
			videoUserTableInfoVO
					.setCallSearchSpace(jTableUserInfomation.getValueAt(i, 2) == null ? ""
							: jTableUserInfomation.getValueAt(i, 2).toString());
			videoUserTableInfoVO
					.setTemplate(jTableUserInfomation.getValueAt(i, 3) == null ? ""
							: jTableUserInfomation.getValueAt(i, 3).toString());
			videoUserTableInfoVOList.add(videoUserTableInfoVO);
		}
		newVideoUserInfoVO
				.setVideoUserTableInfoVOList(videoUserTableInfoVOList);
		return newVideoUserInfoVO;
	}

	/**
	 * Collects every problem, not just the first, into one newline-separated message. It returns
	 * null when there are none. All four cells of each row are checked, then device name format,
	 * directory number digits, duplicate numbers, and the three connection fields.
	 */
	private String checkNotNullValue() {
		boolean flag = true;
		String alertValue = "";

		int rowCount = jTableUserInfomation.getRowCount();
		Set<String> set = new HashSet<String>();
		int count = 0;
		// An empty table passes the row checks, so only the connection fields can fail. VideoUsers
		// then reports the empty list.
		for (int i = 0; i < rowCount; i++) {
			if (jTableUserInfomation.getValueAt(i, 0) == null
					|| "".equals(jTableUserInfomation.getValueAt(i, 0)
							.toString().trim())) {
				flag = false;
				// Row numbers in messages are 1-based. An empty device name in the first row gives
				// "Row 1: Device Name cannot be blank".
				alertValue += "Row "+(i+1)+": Device Name "
						+ "cannot be blank" + "\n";
			}
			if (jTableUserInfomation.getValueAt(i, 1) == null
					|| "".equals(jTableUserInfomation.getValueAt(i, 1)
							.toString().trim())) {
				flag = false;
				alertValue += "Row "+(i+1)+": Directory Number "
						+ "cannot be blank" + "\n";
			}
			if (jTableUserInfomation.getValueAt(i, 2) == null
					|| "".equals(jTableUserInfomation.getValueAt(i, 2)
							.toString().trim())) {
				flag = false;
				alertValue += "Row "+(i+1)+": Call search space "
						+ "cannot be blank" + "\n";
			}
			
			if (jTableUserInfomation.getValueAt(i, 3) == null
					|| "".equals(jTableUserInfomation.getValueAt(i, 3)
							.toString().trim())) {
				flag = false;
				alertValue += "Row "+(i+1)+": Template "
						+ "cannot be blank" + "\n";
			}
			
			// The format check runs only when both device name and template are present. Otherwise
			// the blank checks above have already reported the row.
			if (jTableUserInfomation.getValueAt(i, 0) !=null
					&& !"".equals(jTableUserInfomation.getValueAt(i, 0).toString().trim())
					&& jTableUserInfomation.getValueAt(i, 3) !=null
					&& !"".equals(jTableUserInfomation.getValueAt(i, 3).toString().trim())) {
				String deviceName = jTableUserInfomation.getValueAt(i, 0)
						.toString().trim();
				String template = jTableUserInfomation.getValueAt(i, 3)
						.toString().trim();
				// For the three template values named here, the name must be "SPE" plus exactly 12
				// hex digits, 15 characters in all. "SPE12" fails on length, and "XYZ000000000000"
				// fails on the prefix.
				if(template.equals("DX650")||template.equals("EX60")||template.equals("EX90")) {
					if (!deviceName.startsWith("SPE")){
						flag = false;
						alertValue += "Row "+(i+1)+": Device Name must be starts with SPE \n";
					}else if( deviceName.length()!=15){
						flag = false;
						alertValue += "Row "+(i+1)+": Device Name length must be 15 \n";
					}else{
                         // Drops the 3-character prefix. The length check has already passed, so
                         // 12 characters remain, and the pattern requires all of them to be hex.
                         // Any 'G' among them fails.
                         String deviceNumber = deviceName.substring(3);  
                         if( !Pattern.compile("^[0-9A-Fa-f]+$").matcher(deviceNumber).find()){
							flag = false;
							alertValue += "Row "+(i+1)+": Device Name last 12 character should be [a-f,A-F,0-9] \n";
                         }
                    }
				}
			}
			
			// Only non-blank numbers are checked here, because isNumeric also accepts "". Numbers
			// that pass go into the set and are counted for the duplicate check.
			if (jTableUserInfomation.getValueAt(i, 1) !=null && !"".equals(jTableUserInfomation.getValueAt(i, 1).toString().trim())) {
				String alertValue1 = jTableUserInfomation.getValueAt(i, 1).toString().trim();
				if (!isNumeric(alertValue1)) {
					flag = false;
					alertValue += "Row " + (i + 1)
							+ ": Directory Number (" + alertValue1 + ") is not the significant digit.\n";
				} else {
					set.add(alertValue1);
					count += 1;
				}

			}

		}

		// Fewer distinct values than valid numbers means a repeat. For example, "1001", "1002",
		// "1001" gives count 3 and set size 2, so one message is added whatever the number of
		// repeats.
		if (set.size() > 0 && count > 0) {
			if (set.size() < count) {
				flag = false;
				alertValue += "Directory Number cannot have same number\n";
			}

		}

		// The connection fields are only checked for being blank after trimming. The address
		// format is not checked.
		if (jTextIpAdress.getText() == null
				|| "".equals(jTextIpAdress.getText().trim())) {
			flag = false;
			alertValue += "IP Address Or Host Name of Unified CM is invalid\n";
		}
		if (jTextFieldUserName.getText() == null
				|| "".equals(jTextFieldUserName.getText().trim())) {
			flag = false;
			alertValue += "Username of Unified CM cannot be blank\n";
		}
		if (jPasswordFieldCiscoUnifiedCM.getText() == null
				|| "".equals(jPasswordFieldCiscoUnifiedCM.getText().trim())) {
			flag = false;
			alertValue += "Password of Unified CM cannot be blank\n";
		}
		// flag is false exactly when some message was added, so returning alertValue never returns
		// an empty string.
		if (flag) {
			return null;
		} else {
			return alertValue;
		}
	}
	
	/**
	 * Same blank checks as the end of checkNotNullValue, limited to the three connection fields,
	 * so a connection test works with an empty or incomplete table.
	 */
	private String checkNotNullValueForFind() {
		boolean flag = true;
		String alertValue = "";
		if (jTextIpAdress.getText() == null
				|| "".equals(jTextIpAdress.getText().trim())) {
			flag = false;
			alertValue += "IP Address Or Host Name of Unified CM is invalid\n";
		}
		if (jTextFieldUserName.getText() == null
				|| "".equals(jTextFieldUserName.getText().trim())) {
			flag = false;
			alertValue += "Username of Unified CM cannot be blank\n";
		}
		if (jPasswordFieldCiscoUnifiedCM.getText() == null
				|| "".equals(jPasswordFieldCiscoUnifiedCM.getText().trim())) {
			flag = false;
			alertValue += "Password of Unified CM cannot be blank\n";
		}
		if (flag) {
			return null;
		} else {
			return alertValue;
		}
	}

	/**
	 * Remove Device handler. It deletes the selected rows and disables Configure once the table is
	 * empty.
	 */
	private void jButton5ActionPerformed(ActionEvent evt) {
		int[] rows = jTableUserInfomation.getSelectedRows();
		int count = rows.length;
		// Skips when nothing is selected. The second condition guards against selecting more rows
		// than the table has.
		if (count > 0 && jTableUserInfomation.getRowCount() >= count) {
			// Deletes from the last selected index to the first, so each removal leaves the lower
			// indices still valid. With rows 1 and 3 selected, row 3 goes first. Going forward
			// would shift the old row 3 to index 2.
			for (int i = count - 1; i >= 0; i--) {
				((DefaultTableModel) jTableUserInfomation.getModel())
						.removeRow(jTableUserInfomation
								.convertRowIndexToModel(rows[i]));
			}
		}
		// Remove never enables Configure. Only Add Device and the end of a send do that.
		if (jTableUserInfomation.getRowCount() < 1) {
			jButtonNext.setEnabled(false);
		}
	}

	/**
	 * Appends an empty row. The array holds one value more than the four columns, so only the
	 * first four are used. It enables Configure even though the new row is still blank, and
	 * validation catches the blanks later.
	 */
	private void jButtonAddDeviceActionPerformed(ActionEvent evt) {
		((DefaultTableModel) jTableUserInfomation.getModel()).addRow(new Object[] { "", "","", "","" });
		jButtonNext.setEnabled(true);
	}

	/**
	 * Set Line CSS handler. It commits an open edit first, then writes the combo's current item
	 * into column 2 of every selected row.
	 */
	private void jButton8ActionPerformed(ActionEvent evt) {
		if (jTableUserInfomation.getCellEditor() != null) {
			jTableUserInfomation.getCellEditor().stopCellEditing();
		}
		// View indexes are converted to model indexes before the model is changed. With no
		// selection, nothing changes.
		int[] rows = jTableUserInfomation.getSelectedRows();
		for (int i = 0; i < rows.length; i++) {
			((DefaultTableModel) jTableUserInfomation.getModel()).setValueAt(
					jComboBoxLineCss.getSelectedItem(),
					jTableUserInfomation.convertRowIndexToModel(rows[i]), 2);
		}
	}

	/**
	 * Set Template handler. It writes the template combo's current item into column 3 of every
	 * selected row. Unlike Set Line CSS, it does not stop cell editing first.
	 */
	private void jButton10ActionPerformed(ActionEvent evt) {
		int[] rows = jTableUserInfomation.getSelectedRows();
		for (int i = 0; i < rows.length; i++) {
			((DefaultTableModel) jTableUserInfomation.getModel()).setValueAt(
					jComboBoxDeviceProfile.getSelectedItem(),
					jTableUserInfomation.convertRowIndexToModel(rows[i]), 3);
		}
	}

	/**
	 * Cancel only disposes this dialog. It does not reshow the main frame, unlike the window-close
	 * handler. Closing the prompt itself matches neither branch and leaves the dialog open.
	 */
	private void jButtonCancelActionPerformed(ActionEvent evt) {
		int flag = JOptionPane.showConfirmDialog(rootPane,
				"Are you sure you want to close this window?",
				"Do you really want to close?", JOptionPane.YES_NO_OPTION);
		if (flag == JOptionPane.NO_OPTION) {
			return;
		} else if (flag == JOptionPane.YES_OPTION) {
			dispose();
		}
	}

	/**
	 * Test Conection handler. After the blank checks it makes two calls: getProcessNode first
	 * finds a node name, then ConnectionTest runs with that name. Each call reports errors through
	 * its own StringBuffer.
	 */
	private void jButtonFindActionPerformed(ActionEvent evt) {
		// get configuration information
		String alertValue = checkNotNullValueForFind();
		if (alertValue!=null && !"".equals(alertValue)) {
			JOptionPane.showMessageDialog(rootPane,
					alertValue,"Attention",
					JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
			return;
		}
	    // The address and username are trimmed. The password is taken untrimmed from getPassword,
	    // and is then joined into the same "user:password" form the send uses.
	    String ip = jTextIpAdress.getText().trim();
	    String userame = jTextFieldUserName.getText().trim();
	    String password = new String(jPasswordFieldCiscoUnifiedCM.getPassword());
	    String port = "8443";
	    String authorization = userame+":"+password;
	    StringBuffer errorinfo = new StringBuffer();
	    // An empty node name means the first step failed, and errorinfo, filled by the call, is
	    // shown instead of running the test.
	    String cucmname = SendAxlMessage.getProcessNode(authorization,ip,port,errorinfo);
	    if(!CCTUtil.isEmptyStr(cucmname)){
	    StringBuffer version = new StringBuffer();
	    StringBuffer errorinfo2 = new StringBuffer();
		// version and errorinfo2 are output buffers. The success dialog shows version, and the
		// failure dialog shows errorinfo2.
		boolean issuccess = SendAxlMessage.ConnectionTest(ip,port,authorization,cucmname,version,errorinfo2);
		if(issuccess){
			JOptionPane.showMessageDialog(rootPane,"Connection successful CUCM version:"+version, "Connection Test",
					JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
		}else{
			JOptionPane.showMessageDialog(rootPane, errorinfo2, "Connection Test",
					JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
		}
	    }else{
			JOptionPane.showMessageDialog(rootPane, errorinfo, "Connection Test",
					JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
	    }


	}

	/**
	 * Returns column 0 of each row of the CSV, starting at row 1, so row 0 is never offered. A
	 * read failure is printed, and the values collected so far are returned, possibly an empty
	 * array.
	 */
	public String[] getCss(String filename) {
		List<String> cssvalue = new ArrayList<String>();
		try {
			Csv csv = new Csv(filename);
			int rownum = csv.getRowNum();
			// A file with only one row, or none, gives an empty array, so the line CSS combo ends
			// up with no items.
			for (int i = 1; i < rownum; i++) {
				String temp = csv.getValueByRowAndCol(i, 0);
				cssvalue.add(temp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cssvalue.toArray(new String[0]);
	}

	/**
	 * Lists the files in Global.userdevice_path. Returns null rather than an empty array when the
	 * listing is null or empty, so callers must check for null.
	 */
	public String[] getTemplate() {
		String[] templatearray = null;
		List<String> templatelist = CCTUtil.listFile(Global.userdevice_path);
		if (templatelist != null && templatelist.size() > 0) {
			templatearray = templatelist.toArray(new String[0]);
		}
		return templatearray;
	}

	// title
	private String title = "";

	/**
	 * Returns the title given to the constructor. Back passes it on to the screen it reopens.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Set from the constructor argument, or replaced with an empty VO when that argument is null.
	 * Configure and Back build their own snapshot instead of reading this field.
	 */
	private VideoUserInfoVO videoUserInfoVO;

	public VideoUserInfoVO getVideoUserInfoVO() {
		return videoUserInfoVO;
	}

	public void setVideoUserInfoVO(VideoUserInfoVO videoUserInfoVO) {
		this.videoUserInfoVO = videoUserInfoVO;
	}

	/**
	 * Created by showWaitMessageForRead and disposed in the worker's finally block, so the worker
	 * thread and the event thread share it.
	 */
	private WaitMessage waitmessage;
	private Thread videoUserInfoThread;
	/**
	 * Credentials and address copied by the Configure handler for the worker thread. Each
	 * Configure press overwrites them.
	 */
	private String username;
	private String password;
	private String ipOrHostName;
	/**
	 * Written by the worker for each row and holds the last row's directory number after a run.
	 */
	private String dirNum;

	private JButton jButtonAddDevice;
	private JButton jButtonBack;
	private JButton jButtonCancel;
	private JButton jButtonFind;
	private JButton jButtonNext;
	private JButton jButtonRemoveUser;
	private JButton jButtonSetDeviceProfile;
	private JButton jButtonSetLineCss;
	private JComboBox<String> jComboBoxDeviceProfile;
	private JComboBox<String> jComboBoxLineCss;
	private JLabel jLabelBottomLetter;
	private JLabel jLabelCSH;
	private JLabel jLabelCiscoUnifiedCM;
	private JLabel jLabelDescription;
	private JLabel jLabelIpAdress;
	private JLabel jLabelPassword;
	private JLabel jLabelTitle;
	private JLabel jLabelTopICON;
	private JLabel jLabelUserName;
	private JPanel jPanelContent;
	private JPanel jPanelTotal;
	private JPasswordField jPasswordFieldCiscoUnifiedCM;
	private JScrollPane jScrollPaneCSH;
	private JScrollPane jScrollPaneTable;
	private JTable jTableUserInfomation;
	private JTextArea jTextAreaCSHdetail;
	private JTextField jTextFieldUserName;
	private JTextField jTextIpAdress;

	/**
	 * Accepts only strings made entirely of ASCII digits, and the empty string as well, because of
	 * '*'. "1001" passes, while "10-01" and "１２" fail.
	 */
	private static boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(str).matches();
	}

	/**
	 * Text editor for one table column. For column 1 it refuses to commit a blank or non-digit
	 * value, and other columns commit as usual.
	 */
	class MyCellEditor extends DefaultCellEditor {

		int column = 0;

		public MyCellEditor(int column) {
			super(new JTextField());
			this.column = column;
		}

		/**
		 * Called by JTable when editing ends. Returning false keeps the editor open with the
		 * rejected text, so the bad value never reaches the model.
		 */
		public boolean stopCellEditing() {
			String value = (String) getCellEditorValue();
			if (value == null) {
				value = "";
			}
			// column comes from the constructor. The dialog installs this editor on column 1 only,
			// so the else branch applies only if it is reused on another column.
			if (column == 1) {
				if (CCTUtil.isEmptyStr(value)) {
					JOptionPane.showMessageDialog(rootPane,
							"Directory Number cannot be blank. ",
							"Attention", JOptionPane.WARNING_MESSAGE,
							SystemUtil.getJOptionpanelIcon("information"));
					// The blank check comes first because isNumeric would accept "", so a blank
					// directory number would otherwise be committed.
					return false;
				}
				if (!isNumeric(value)) {
					JOptionPane.showMessageDialog(rootPane,
							"Directory Number (" + value
									+ ") is not the significant digit. ",
							"Attention", JOptionPane.WARNING_MESSAGE,
							SystemUtil.getJOptionpanelIcon("information"));
					return false;
				}
				// Commits the value through DefaultCellEditor and then reports success.
				super.stopCellEditing();
				return true;
			} else {
				return super.stopCellEditing();
			}

		}
	}

}
