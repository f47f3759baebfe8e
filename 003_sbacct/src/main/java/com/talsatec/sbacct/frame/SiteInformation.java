/*
 * Shows one wizard step as a modal dialog where the user enters one row per site in a seven-column
 * table: name, DMI subnet, mask, two SIP gateways, audio Kbps and site code. The constructor
 * builds the layout and puts a validating MyCellEditor on every column. It then fills the rows in
 * one of two ways: it generates HQ1 plus numbered remote sites, or it reloads the SiteVo rows
 * saved earlier, using values that other steps stored in FlowRecode. Next runs checkValue over all
 * rows, copies the table into the shared SiteInformationVO and opens the LDAP or dial plan step.
 * Back copies the table the same way and reopens the phone NTP and date step. Both buttons set
 * isNext before ending the open edit, so that edit is committed without the per-cell popups.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.DeploymentVO;
import com.talsatec.sbacct.frame.vo.DialPlanVO;
import com.talsatec.sbacct.frame.vo.GeneralVO;
import com.talsatec.sbacct.frame.vo.LdapInformationVO;
import com.talsatec.sbacct.frame.vo.SiteInformationVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.apache.log4j.Logger;

/**
 * site information
 */
public class SiteInformation extends JDialog {

	/**
	 * Used only by the Next handler, which logs each click together with the current time.
	 */
	private static final Logger logger = Logger
			.getLogger(SiteInformation.class);

	/**
	 * Order matters here. initComponents creates jTableSite and its MyTableModel, so it must run
	 * before the column editors and model calls below. editSiteCode must be settled before rows
	 * are filled, because the reload path reads it. In the remoteSites path the siteInformationVO
	 * argument is dereferenced, so it must be non-null there.
	 */
	public SiteInformation(JFrame parent, String title, boolean model,
			SiteInformationVO siteInformationVO) {
		super(parent, title, model);
		setTitle(title);
		// Switches Swing to the platform look and feel before any component is built. If that
		// fails, the stack trace is printed and the default look and feel stays.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName(); 
		try { 
		UIManager.setLookAndFeel(lookAndFeel); 
		} catch (Exception e) { 
		e.printStackTrace(); 
		} 
		
		// Loads the window icon from a resource next to NewJFrame and scales it before setting it
		// as the dialog icon.
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000,1000,java.awt.Image.SCALE_DEFAULT));
		setIconImage(img.getImage());
		
		// Closing the window does nothing by itself, so the listener below decides whether the
		// dialog goes away.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent we) {
				int flag = JOptionPane
						.showConfirmDialog(
								rootPane,
								"Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?",
								"Do you really want to quit?",
								JOptionPane.YES_NO_OPTION);
				// On Yes the dialog is disposed and the main NewJFrame window is shown again if
				// one exists. On No or on closing the prompt, the dialog stays open.
				if (flag == (JOptionPane.YES_OPTION)) {
					dispose();
					if (NewJFrame.jframe!=null) {
						NewJFrame.jframe.setVisible(true);
					}
				}
			}
		});
        
		initComponents();
		addEvent();
		this.setResizable(false);

		// Each column gets its own MyCellEditor, and the column index passed in selects which
		// checks run when an edit in that column stops.
		TableColumn column0 = jTableSite.getColumnModel().getColumn(0);
		TableColumn column1 = jTableSite.getColumnModel().getColumn(1);
		TableColumn column2 = jTableSite.getColumnModel().getColumn(2);
		TableColumn column3 = jTableSite.getColumnModel().getColumn(3);
		TableColumn column4 = jTableSite.getColumnModel().getColumn(4);
		TableColumn column5 = jTableSite.getColumnModel().getColumn(5);
		TableColumn column6 = jTableSite.getColumnModel().getColumn(6);
		column0.setCellEditor(new MyCellEditor(0));
		column1.setCellEditor(new MyCellEditor(1));
		column2.setCellEditor(new MyCellEditor(2));
		column3.setCellEditor(new MyCellEditor(3));
		column4.setCellEditor(new MyCellEditor(4));
		column5.setCellEditor(new MyCellEditor(5));
		column6.setCellEditor(new MyCellEditor(6));

		Object[] rowData = null;
		SiteVo siteVo = null;
		// Keeps the shared VO so Next and Back can write the table back into it.
		// siteInformationVOList stays null when no VO is passed.
		this.siteInformationVO = siteInformationVO;
		if (siteInformationVO != null) {
			siteInformationVOList = siteInformationVO.getSiteInformationVOList();
		}

		// Reads the deployment VO stored under deployment_key, and falls back to the one stored
		// under deploymentmodel_key when the first is absent.
		DeploymentVO deploymentVO = (DeploymentVO) FlowRecode
				.getVo(Global.deployment_key);
		if (deploymentVO == null)
			deploymentVO = (DeploymentVO) FlowRecode
					.getVo(Global.deploymentmodel_key);
		// Maps the selected deployment radio value to the default Location Audio Kbps for
		// generated remote-site rows. For example, "2500" gives "96" and "10000" gives "192". Any
		// other value leaves it "", so column 5 starts blank. HQ1 rows get null there.
		String audiokbits = "";
		if ("500".equals(deploymentVO.getSelectRadio())) {
			audiokbits = "48";
		} else if ("1000".equals(deploymentVO.getSelectRadio())) {
			audiokbits = "48";
		} else if ("2500".equals(deploymentVO.getSelectRadio())) {
			audiokbits = "96";
		} else if ("5000".equals(deploymentVO.getSelectRadio())) {
			audiokbits = "144";
		} else if ("10000".equals(deploymentVO.getSelectRadio())) {
			audiokbits = "192";
		}

		// check whether the site code is editable or not
		GeneralVO generalVO = (GeneralVO) FlowRecode
				.getVo(Global.general_key);
		
		// When the general step turned site codes off, column 6 becomes read-only, its header is
		// drawn greyed out, and Tab navigation is changed to skip it.
		if (!generalVO.isSiteCodes()) {
			
			editSiteCode = false;
			
			((MyTableModel) jTableSite.getModel()).setEditfalseCol(6);
			// This renderer replaces only column 6's header. It draws it grey, disabled and with a
			// raised bevel, so the column looks unavailable.
			TableColumn column = jTableSite.getTableHeader().getColumnModel()
					.getColumn(6);
			DefaultTableCellRenderer cellRenderer = new DefaultTableCellRenderer() {
				@Override
				public Component getTableCellRendererComponent(JTable table,
						Object value, boolean isSelected, boolean hasFocus,
						int row, int column) {
					JComponent comp = (JComponent) super
							.getTableCellRendererComponent(table, value,
									isSelected, hasFocus, row, column);
					comp.setForeground(Color.GRAY);
					comp.setEnabled(false);
					comp.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
							13));
					comp.setFocusable(false);
					comp.setBorder(BorderFactory.createRaisedBevelBorder());
					return comp;
				}
			};
			column.setHeaderRenderer(cellRenderer);

			// tab / shift+tab skip the read-only site code column
			jTableSite.addKeyListener(new KeyListener() {

				// Tab moves to the next editable cell and Shift+Tab to the previous one. The
				// handler first tries to commit an open edit. It moves the selection and consumes
				// the key only if the edit is accepted or none is open. If MyCellEditor rejects
				// the value, this handler moves nothing.
				@Override
				public void keyPressed(KeyEvent e) {

					int keycode = e.getKeyCode();
					boolean isTab = false;
					boolean isShift_Tab = false;
					// Shift is tested first because Shift+Tab also reports VK_TAB. The order keeps
					// the two flags mutually exclusive.
					if (keycode == KeyEvent.VK_TAB && e.isShiftDown())
						isShift_Tab = true;
					else if (keycode == KeyEvent.VK_TAB) {

						isTab = true;
					}

					if (isTab) {
						boolean ifNext = true;
						if (jTableSite.isEditing()) {
							ifNext = jTableSite.getCellEditor()
									.stopCellEditing();
						}
						if (ifNext) {
							enter2NextFocus();
							e.consume();
						}
					}

					if (isShift_Tab) {
						boolean ifNext = true;
						if (jTableSite.isEditing()) {
							ifNext = jTableSite.getCellEditor()
									.stopCellEditing();
						}
						if (ifNext) {
							enter2BackFocus();
							e.consume();
						}
					}
				}

				@Override
				public void keyTyped(KeyEvent e) {
				}

				@Override
				public void keyReleased(KeyEvent e) {
				}

				/**
				 * enter to next column.
				 */
				private void enter2NextFocus() {
					// Steps the selection forward cell by cell, wrapping from the last column to
					// the next row and from the last row back to (0,0). It stops at the first cell
					// the model reports as editable.
					while (true) {
						int col = jTableSite.getSelectedColumn();
						int row = jTableSite.getSelectedRow();
						// With nothing selected, the search starts from row 0.
						if (row == -1) {
							row++;
						}

						// last column
						int colCount = jTableSite.getColumnCount();
						int rowCount = jTableSite.getRowCount();

						// Column 5 is treated as 6, so the next step wraps to the next row instead
						// of landing on the read-only site code column. For example, with 3 rows
						// at (1,5), col becomes 6, 6+1 equals 7 columns, and selection goes to
						// (2,0). At (2,5) it goes to (0,0).
						if (col == 5)
							col = 6;

						if ((col + 1 == colCount) && (row + 1 == rowCount)) {
							col = 0;
							row = 0;
						} else if (col + 1 == colCount) {
							row++;
							col = 0;
						} else {
							col++;
						}
						jTableSite.changeSelection(row, col, false, false);

						// check if the cell is enbale
						if (jTableSite.getModel().isCellEditable(row, col)) {
							break;
						}
					}
				}
				
				/**
				 * enter to pre column.
				 */
				private void enter2BackFocus() {
					// Mirror of enter2NextFocus. It steps backward and wraps from column 0 to the
					// previous row, stopping at the first editable cell.
					while (true) {
						int col = jTableSite.getSelectedColumn();
						int row = jTableSite.getSelectedRow();

						// top left cell
						int colCount = jTableSite.getColumnCount();
						int rowCount = jTableSite.getRowCount();
						// Wrapping goes to colCount - 2, which is column 5, so the read-only
						// column 6 is never entered. For example, from (0,0) with 4 rows it goes
						// to (3,5), and from (2,0) it goes to (1,5).
						if (col == 0 && row == 0) {
							col = colCount - 2;
							row = rowCount - 1;
						} else if (col == 0) {
							col = colCount - 2;
							row--;
						} else {
							col--;
						}
						jTableSite.changeSelection(row, col, false, false);

						// check if the cell is enable
						if (jTableSite.getModel().isCellEditable(row, col)) {
							break;
						}
					}
				}
			});

		}
		
		// In remoteSites mode the table always holds HQ1 plus getRemoteSites() remote rows. With
		// no saved list the rows are generated; otherwise saved rows are reused and missing ones
		// are generated.
		if ("remoteSites".equals(generalVO.getSelectRadio())) {
			if (siteInformationVOList == null
					|| siteInformationVOList.isEmpty()) {

				int row = jTableSite.getRowCount();
				int siteCode = 0;
				// The site-code digit setting picks the first code: "2" starts at 810 and "3" at
				// 8100. Any other value leaves 0, which means no codes are generated.
				String siteCodesDigit = siteInformationVO.getSiteCodesDigit(); 
				if ("2".equals(siteCodesDigit)) {
					siteCode = 810;
				} else if ("3".equals(siteCodesDigit)) {
					siteCode = 8100;
				}
				
				
				if ( siteCode != 0) {
					// HQ1 takes the first code, and each remote row takes the next one through the
					// post-increment. For example, with digit "2" and 3 remote sites, HQ1 gets
					// 810, Site01 811, Site02 812 and Site03 813.
					rowData = new Object[] { "HQ1", null, null, null, null, null, siteCode++ + ""}; 
					((DefaultTableModel) jTableSite.getModel()).insertRow(row,
							rowData);

					int count = siteInformationVO.getRemoteSites();
					int currRow = jTableSite.getRowCount();
					for (int i = 0; i < count; i++) {
						// Names are zero-padded up to the ninth site. Index 8 gives "Site09" and
						// index 9 gives "Site10".
						if (i < 9) {
							rowData = new Object[] { "Site0" + (i + 1), null,
									null, null, null, audiokbits, siteCode++ + "" };
						} else {
							rowData = new Object[] { "Site" + (i + 1), null,
									null, null, null, audiokbits, siteCode++ + "" };
						}
						((DefaultTableModel) jTableSite.getModel()).insertRow(
								currRow, rowData);
						currRow++;
					}
				} else {
					
					// Without a digit setting the rows are generated the same way, but the site
					// code column is left null.
					rowData = new Object[] { "HQ1", null, null, null, null, null, null }; 
					((DefaultTableModel) jTableSite.getModel()).insertRow(row,
							rowData);

					int count = siteInformationVO.getRemoteSites();
					int currRow = jTableSite.getRowCount();
					for (int i = 0; i < count; i++) {
						if (i < 9) {
							rowData = new Object[] { "Site0" + (i + 1), null,
									null, null, null, audiokbits, null };
						} else {
							rowData = new Object[] { "Site" + (i + 1), null,
									null, null, null, audiokbits, null };
						}
						((DefaultTableModel) jTableSite.getModel()).insertRow(
								currRow, rowData);
						currRow++;
					}
				}
			} else {
				// A saved list exists, so rows are rebuilt from it. Remote sites added since it
				// was saved get generated rows.
				int count = siteInformationVO.getRemoteSites();
				int currRow = jTableSite.getRowCount();
				int siteCode = 0;
				String siteCodesDigit = siteInformationVO.getSiteCodesDigit(); 
				if ("2".equals(siteCodesDigit)) {
					siteCode = 810;
				} else if ("3".equals(siteCodesDigit)) {
					siteCode = 8100;
				}
				// The bound is inclusive, so count + 1 rows are made: row 0 is HQ1 and rows
				// 1..count are remote sites.
				for (int i = 0; i <= count; i++) {
					String tempsitecode = "";
					// siteCode advances once per row, even when a saved code is used, so a
					// generated code always equals the base plus the row index. For example, with
					// base 810 row 3 gets 813. With codes disabled or no digit setting,
					// tempsitecode stays "".
					if (siteCode != 0 && editSiteCode) { 
						tempsitecode = siteCode++ + "";
					}
					// A saved row keeps its site code only while codes are editable and the
					// general step reports no site-code change. Otherwise it takes the generated
					// code or "".
					if (i < siteInformationVOList.size()) {
						siteVo = siteInformationVOList.get(i);
						rowData = new Object[] {
								siteVo.getSitename(),
								siteVo.getSubnet(),
								siteVo.getSubnetmask(),
								siteVo.getSipgateway1(),
								siteVo.getSipgateway2(),
								siteVo.getAudioKbps(),
								!generalVO.isHasChangesitecode() && editSiteCode ? siteVo.getSitecodes()
										: tempsitecode }; 
						((DefaultTableModel) jTableSite.getModel()).insertRow(
								currRow, rowData);
						currRow++;
					} else {
						// Here the row index equals the remote site number because row 0 is HQ1.
						// So i = 4 gives "Site04" and i = 10 gives "Site10".
						if (i <= 9) {
							rowData = new Object[] { "Site" + "0" + i, null,
									null, null, null, audiokbits, tempsitecode };
						} else { 
							rowData = new Object[] { "Site" + i, null, null,
									null, null, audiokbits, tempsitecode };
						}
						((DefaultTableModel) jTableSite.getModel()).insertRow(
								currRow, rowData);
						currRow++;
					}
				}
			}
		} else if (siteInformationVOList != null
				&& !siteInformationVOList.isEmpty()) {
			// Outside remoteSites mode no rows are generated. Only saved rows are reloaded, each
			// keeping its own site code.
			int currRow = jTableSite.getRowCount();
			for (int i = 0; i < siteInformationVOList.size(); i++) {
				siteVo = siteInformationVOList.get(i);
				rowData = new Object[] { siteVo.getSitename(),
						siteVo.getSubnet(), siteVo.getSubnetmask(),
						siteVo.getSipgateway1(), siteVo.getSipgateway2(),
						siteVo.getAudioKbps(), siteVo.getSitecodes() }; 
				((DefaultTableModel) jTableSite.getModel()).insertRow(
						currRow, rowData);
				currRow++;
			}
		}
		// Starts editing the first cell so the dialog opens with the site name of row 0 ready for
		// input.
		jTableSite.editCellAt(0, 0);
		// Keeps the last constructed instance in a static field; this is the constructor's final
		// step.
		myframe = this;
	}

	private static SiteInformation myframe = null;

	private WaitForLDAPInformationFinished wait = null;

	private JButton jButtonBack;

	private JButton jButtonCancel;

	private JButton jButtonNext;

	private JLabel jLabelTitle;

	private JLabel jLabelTopICON;

	private JLabel jLabelDescription;

	private JLabel jLabelCSH;

	private JLabel jLabelBottomICON;

	private JLabel jLabelBottomLetter;

	private JPanel jPanelTotal;

	private JPanel jPanelContent;

	private JScrollPane jScrollPaneTable;

	private JScrollPane jScrollPaneCSH;

	private JTable jTableSite;

	private JTextArea jTextAreaCSHdetail;

	private MyTableModel mymodel;

	/**
	 * False when the general step turned site codes off. checkValue then skips the site code
	 * check, and reloaded rows get no codes.
	 */
	private boolean editSiteCode = true; 

	/**
	 * build the components and the layout
	 */
	private void initComponents() {
		// Creates every component and lays them out with GroupLayout. It must run before any code
		// that reads jTableSite's columns or model.
		jPanelTotal = new JPanel();
		jLabelTitle = new JLabel();
		jPanelContent = new JPanel();
		jScrollPaneCSH = new JScrollPane();
		jTextAreaCSHdetail = new JTextArea();
		jScrollPaneTable = new JScrollPane();
		jTableSite = new JTable();
		jLabelCSH = new JLabel();
		jButtonNext = new JButton();
		jLabelDescription = new JLabel();
		jButtonBack = new JButton();
		jButtonCancel = new JButton();
		jLabelTopICON = new JLabel();
		jLabelBottomICON = new JLabel();
		jLabelBottomLetter = new JLabel();

		jPanelTotal.setBackground(new Color(255, 255, 255));
		jPanelTotal.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jPanelTotal.setPreferredSize(new java.awt.Dimension(852, 522));

		jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 24));
		jLabelTitle.setText("Site Information");

		jPanelContent.setBackground(new Color(255, 255, 255));
		jPanelContent.setBorder(BorderFactory.createTitledBorder(""));
		jPanelContent.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jPanelContent.setPreferredSize(new java.awt.Dimension(832, 362));

		jTextAreaCSHdetail.setBackground(new Color(240, 240, 240));
		jTextAreaCSHdetail.setColumns(20);
		jTextAreaCSHdetail.setEditable(false);
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaCSHdetail.setWrapStyleWord(true);
		jTextAreaCSHdetail.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13));
		jTextAreaCSHdetail.setRows(3);
		jTextAreaCSHdetail
				.setText("This phase will guide you through setting up all of your devices on your new installment of Unified CM.");
		jTextAreaCSHdetail.setAutoscrolls(false);
		jTextAreaCSHdetail.setEnabled(false);
		jTextAreaCSHdetail.setDisabledTextColor(new Color(0, 0, 0));
		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

		jTableSite.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jTableSite.getTableHeader().setFont(
				new java.awt.Font("Microsoft Sans Serif", 0, 13));
		// The model has to be set before the column width calls below, because the seven columns
		// exist only once MyTableModel supplies its headers.
		mymodel = new MyTableModel();
		jTableSite.setModel(mymodel);
		jTableSite.setRowHeight(25);
		jTableSite.getTableHeader().setReorderingAllowed(false);
		jScrollPaneTable.setViewportView(jTableSite);

		jTableSite.getColumnModel().getColumn(0).setResizable(false);
		jTableSite.getColumnModel().getColumn(0).setPreferredWidth(30);
		jTableSite.getColumnModel().getColumn(1).setResizable(false);
		jTableSite.getColumnModel().getColumn(1).setPreferredWidth(47);
		jTableSite.getColumnModel().getColumn(2).setResizable(false);
		jTableSite.getColumnModel().getColumn(3).setResizable(false);
		jTableSite.getColumnModel().getColumn(3).setPreferredWidth(47);
		jTableSite.getColumnModel().getColumn(4).setResizable(false);
		jTableSite.getColumnModel().getColumn(4).setPreferredWidth(47);
		jTableSite.getColumnModel().getColumn(5).setResizable(false);
		jTableSite.getColumnModel().getColumn(6).setResizable(false);
		jTableSite.getColumnModel().getColumn(6).setPreferredWidth(40);

		jLabelCSH.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelCSH.setText("Context Sensitive Help");

		// The table fills the top of the content panel and the context-help label and read-only
		// text area sit under it.
		GroupLayout jPanelContentLayout = new GroupLayout(jPanelContent);
		jPanelContent.setLayout(jPanelContentLayout);
		jPanelContentLayout
				.setHorizontalGroup(jPanelContentLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(jScrollPaneTable, -1, 818, 32767)
						.addComponent(jScrollPaneCSH, -1, 818, 32767)
						.addGroup(
								jPanelContentLayout
										.createSequentialGroup()
										.addComponent(jLabelCSH, -2, 141, -2)
										.addContainerGap()));
		jPanelContentLayout.setVerticalGroup(jPanelContentLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						jPanelContentLayout
								.createSequentialGroup()
								.addComponent(jScrollPaneTable, -2, 259, -2)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.UNRELATED)
								.addComponent(jLabelCSH, -2, 15, -2)
								.addGap(1, 1, 1)
								.addComponent(jScrollPaneCSH, -1, 73, 32767)));

		jButtonNext.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonNext.setText("Next >");
		jButtonNext.setMaximumSize(new java.awt.Dimension(69, 23));
		jButtonNext.setMinimumSize(new java.awt.Dimension(69, 23));
		jButtonNext.setPreferredSize(new java.awt.Dimension(69, 23));

		jLabelDescription.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14));
		jLabelDescription.setText("Enter the site information for each location"); 

		jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonBack.setText("< Back");

		jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonCancel.setText("Cancel");

		jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());

		jLabelBottomICON.setIcon(UtilForImage.getSBAIcon());

		jLabelBottomLetter.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14));
		jLabelBottomLetter
				.setText("<html>\nSmart Business Configurator<br>\nfor Collaboration\n</html>");

		// The outer panel puts title, description and top icon above the content panel, and the
		// bottom icon, caption and Back, Next and Cancel buttons below it.
		GroupLayout jPanelTotalLayout = new GroupLayout(jPanelTotal);
		jPanelTotal.setLayout(jPanelTotalLayout);
		jPanelTotalLayout
				.setHorizontalGroup(jPanelTotalLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelTotalLayout
										.createSequentialGroup()
										.addGroup(
												jPanelTotalLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addGroup(
																GroupLayout.Alignment.TRAILING,
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addGap(22,
																				22,
																				22)
																		.addComponent(
																				jLabelBottomICON,
																				-2,
																				44,
																				-2)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				jLabelBottomLetter)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED,
																				236,
																				32767)
																		.addComponent(
																				jButtonBack,
																				-2,
																				86,
																				-2)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				jButtonNext,
																				-2,
																				88,
																				-2)
																		.addGap(74,
																				74,
																				74)
																		.addComponent(
																				jButtonCancel,
																				-2,
																				92,
																				-2))
														.addGroup(
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addContainerGap()
																		.addGroup(
																				jPanelTotalLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.LEADING)
																						.addComponent(
																								jPanelContent,
																								-1,
																								830,
																								32767)
																						.addGroup(
																								jPanelTotalLayout
																										.createSequentialGroup()
																										.addGroup(
																												jPanelTotalLayout
																														.createParallelGroup(
																																GroupLayout.Alignment.LEADING)
																														.addComponent(
																																jLabelTitle,
																																-2,
																																433,
																																-2)
																														.addComponent(
																																jLabelDescription,
																																-2,
																																317,
																																-2))
																										.addPreferredGap(
																												LayoutStyle.ComponentPlacement.RELATED,
																												295,
																												32767)
																										.addComponent(
																												jLabelTopICON,
																												-2,
																												102,
																												-2)))))
										.addContainerGap()));
		jPanelTotalLayout
				.setVerticalGroup(jPanelTotalLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelTotalLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanelTotalLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addGroup(
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addComponent(
																				jLabelTitle,
																				-2,
																				40,
																				-2)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(
																				jLabelDescription,
																				-2,
																				23,
																				-2))
														.addComponent(
																jLabelTopICON,
																-2, 55, -2))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(jPanelContent, -1, 383,
												32767)
										.addGap(4, 4, 4)
										.addGroup(
												jPanelTotalLayout
														.createParallelGroup(
																GroupLayout.Alignment.TRAILING)
														.addGroup(
																jPanelTotalLayout
																		.createParallelGroup(
																				GroupLayout.Alignment.BASELINE)
																		.addComponent(
																				jButtonCancel)
																		.addComponent(
																				jButtonBack)
																		.addComponent(
																				jButtonNext,
																				-2,
																				-1,
																				-2))
														.addComponent(
																jLabelBottomLetter,
																GroupLayout.Alignment.LEADING)
														.addComponent(
																jLabelBottomICON,
																-2, 32, -2))
										.addContainerGap()));

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(jPanelTotal, -1, -1, 32767));
		layout.setVerticalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(jPanelTotal, -1, -1, 32767));

		// Sizes the dialog to the preferred sizes just set. The constructor later makes it
		// non-resizable.
		pack();
	}

	/**
	 * add the listeners: table help messages, next / back / cancel buttons
	 */
	private void addEvent() {

		// mouse click the table
		jTableSite.addMouseListener(new java.awt.event.MouseAdapter() {
			// Hovering or clicking over a column shows that column's help text through event.
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				event(evt);
			}

			public void mouseClicked(java.awt.event.MouseEvent evt) {
				event(evt);
			}
		});

		// 1.cell change 2.row change to adjust the message show
		jTableSite.getColumnModel().getSelectionModel()
				.addListSelectionListener(new ListSelectionListener() {
					// Fires when the selected column changes, so moving left or right within a row
					// updates the help text. Intermediate events are skipped.
					@Override
					public void valueChanged(ListSelectionEvent e) {
						if (!e.getValueIsAdjusting()) {
							jTable1SelectionListener(jTableSite
									.getSelectedColumn());
						}
					}
				});
		
		
		
		// Fires when the selected row changes. It still reads the selected column, so the help
		// stays tied to the column.
		jTableSite.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {
					@Override
					public void valueChanged(ListSelectionEvent e) {
						if (!e.getValueIsAdjusting()) {
							jTable1SelectionListener(jTableSite
									.getSelectedColumn());
						}
					}
				});

		// add mouse move listener
		jTableSite.addMouseMotionListener(new MouseMotionAdapter() {
			// Mouse movement updates the help too, so the text follows the pointer across columns
			// without a click.
			@Override
			public void mouseMoved(MouseEvent evt) {
				event(evt);
			}
		});
		// add next listener
		jButtonNext.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton2ActionPerformed(evt);
			}
		});

		// add back listener
		jButtonBack.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton11ActionPerformed(evt);
			}
		});

		// cancel the system
		jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		});

	}

	/**
	 * check the col to set the message value
	 * 
	 * @param evt
	 */
	private void event(java.awt.event.MouseEvent evt) {
		// Picks the help text from the column under the pointer. Outside any column columnAtPoint
		// gives -1, and the text is left unchanged.
		if (jTableSite.columnAtPoint(evt.getPoint()) == 0) {
			jTextAreaCSHdetail
					.setText("Enter the site name.  (Minimum length 3 and maximum length 12)");
		} else if (jTableSite.columnAtPoint(evt.getPoint()) == 1) {
			jTextAreaCSHdetail
					.setText("Enter the Device Mobility Information subnet for this site.  Example: 10.10.2.0");
		} else if (jTableSite.columnAtPoint(evt.getPoint()) == 2) {
			jTextAreaCSHdetail
					.setText("Enter the Device Mobility Information subnet mask (bit size) for this site.  Example: 24");
		} else if (jTableSite.columnAtPoint(evt.getPoint()) == 3) {
			jTextAreaCSHdetail
					.setText("Enter the IP Address of the first SIP gateway for this site.  Example: 10.10.2.1 ");
		} else if (jTableSite.columnAtPoint(evt.getPoint()) == 4) {
			jTextAreaCSHdetail
					.setText("Enter the IP Address of the second SIP gateway for this site.  Example: 10.10.2.2   Note: Leave this field blank if you do not have a second SIP gateway at this site.");
		} else if (jTableSite.columnAtPoint(evt.getPoint()) == 5) {
			jTextAreaCSHdetail
					.setText("Enter the maximum amount of audio bandwidth (in Kbps) that is available for all audio calls on the link between this location and other locations.  The valid choices are 1 to 2147483647 or blank.  Blank means Unlimited bandwidth."); 
		} else if (jTableSite.columnAtPoint(evt.getPoint()) == 6) {
			jTextAreaCSHdetail
					.setText("Enter the Site Code.  Example: 810 for two digit and 8100 for three digit installations "
							+ ".  Note: The leading 8 serves as the inter-site access code. ");
		}

	}

	/**
	 * show the help message of the selected column
	 * 
	 * @param selectedColumn
	 */
	private void jTable1SelectionListener(int selectedColumn) {
		// Same texts as event, but chosen from the selected column for keyboard and click
		// selection. A value of -1 changes nothing.
		if (selectedColumn == 0) {
			jTextAreaCSHdetail
					.setText("Enter the site name.  (Minimum length 3 and maximum length 12)");
		} else if (selectedColumn == 1) {
			jTextAreaCSHdetail
					.setText("Enter the Device Mobility Information subnet for this site.  Example: 10.10.2.0");
		} else if (selectedColumn == 2) {
			jTextAreaCSHdetail
					.setText("Enter the Device Mobility Information subnet mask (bit size) for this site.  Example: 24");
		} else if (selectedColumn == 3) {
			jTextAreaCSHdetail
					.setText("Enter the IP Address of the first SIP gateway for this site.  Example: 10.10.2.1 ");
		} else if (selectedColumn == 4) {
			jTextAreaCSHdetail
					.setText("Enter the IP Address of the second SIP gateway for this site.  Example: 10.10.2.2   Note: Leave this field blank if you do not have a second SIP gateway at this site.");
		} else if (selectedColumn == 5) {
			jTextAreaCSHdetail
					.setText("Enter the maximum amount of audio bandwidth (in Kbps) that is available for all audio calls on the link between this location and other locations.  The valid choices are 1 to 2147483647 or blank.  Blank means Unlimited bandwidth."); 
		} else if (selectedColumn == 6) {
			jTextAreaCSHdetail
					.setText("Enter the Site Code.  Example: 810 for two digit and 8100 for three digit installations "
							+ ".  Note: The leading 8 serves as the inter-site access code. ");
		}
	}

	/**
	 * Next handler. It commits the open edit, checks every row, and only if all checks pass copies
	 * the table into the VO and opens the following step.
	 */
	private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
		// write log
		logger.info("Click siteinfomation time："+ CCTUtil.getCurrentTime());
		// Next stays disabled while the checks run. It is re-enabled only when they fail; on
		// success this dialog is disposed.
		jButtonNext.setEnabled(false);
		// isNext makes MyCellEditor commit the pending value without its own check and popup.
		// checkValue then reports every problem at once, and the flag is cleared before that so
		// later edits are checked normally.
		isNext = true;
		if (jTableSite.getCellEditor() != null) {
			jTableSite.getCellEditor().stopCellEditing();
		}
		isNext = false;

		// checkValue returns null when everything passes, so only a non-empty message stops the
		// step.
		String alertValue = checkValue();
		if (alertValue != null && !"".equals(alertValue)) {
			JOptionPane.showMessageDialog(rootPane, alertValue, "Attention",
					JOptionPane.WARNING_MESSAGE);
			jButtonNext.setEnabled(true);
			return;
		}

		// send the data
		java.awt.EventQueue.invokeLater(new Runnable() {
			// The step change runs later on the event queue, after this click has finished being
			// handled.
			public void run() {

				setSiteInfoVoValue();
				GeneralVO generalVO = (GeneralVO) FlowRecode
						.getVo(Global.general_key);
				// Chooses the next step from the general settings: LDAP information when LDAP sync
				// is on, otherwise the dial plan.
				if (generalVO.isLDAPSync()) {
					LdapInformation server = null;
					LdapInformationVO ldapInformationVO = (LdapInformationVO) FlowRecode
							.getVo(Global.ldapinformation_key);
					server = new LdapInformation(NewJFrame.jframe, title, true,
							ldapInformationVO);
					int windowWidth = server.getWidth();
					int windowHeight = server.getHeight();
					// Centers the new dialog on the screen using the main frame's stored screen
					// size.
					server.setLocation(NewJFrame.screenWidth / 2 - windowWidth
							/ 2, NewJFrame.screenHeight / 2 - windowHeight / 2);
					// The step is recorded and this dialog disposed before setVisible, because
					// showing a modal dialog blocks until it closes.
					FlowRecode.next(Global.siteinformation_key,
							siteInformationVO, true);
					mydispose();
					server.setVisible(true);
				} else {
					DialPlanVO dialPlanVO = (DialPlanVO) FlowRecode
							.getVo(Global.dialplan_key);
					DialPlan server = new DialPlan(NewJFrame.jframe, title,
							true, dialPlanVO);
					int windowWidth = server.getWidth();
					int windowHeight = server.getHeight();
					server.setLocation(NewJFrame.screenWidth / 2 - windowWidth
							/ 2, NewJFrame.screenHeight / 2 - windowHeight / 2);
					FlowRecode.next(Global.siteinformation_key,
							siteInformationVO, true);
					mydispose();
					server.setVisible(true);
				}

			}
		});
	}

	private boolean isNext = false;

	/**
	 * close this dialog
	 */
	public void mydispose() {
		// Public so the step change can close this dialog. It only calls dispose.
		dispose();
	}

	/**
	 * copy the table values into the site information vo
	 */
	public void setSiteInfoVoValue() {
		// Rebuilds the SiteVo list from the current table contents, one entry per row, and
		// replaces the list on the shared VO. Any SiteVo passed in earlier is not reused.
		List<SiteVo> siteVos = new ArrayList<SiteVo>();
		int rowCount = jTableSite.getRowCount();
		SiteVo siteVo = null;
		for (int i = 0; i < rowCount; i++) {
			siteVo = new SiteVo();
			// Null cells are stored as "" so later steps never see null strings in SiteVo.
			siteVo.setSitename(jTableSite.getValueAt(i, 0) == null ? ""
					: jTableSite.getValueAt(i, 0).toString());
			siteVo.setSubnet(jTableSite.getValueAt(i, 1) == null ? ""
					: jTableSite.getValueAt(i, 1).toString());
			siteVo.setSubnetmask(jTableSite.getValueAt(i, 2) == null ? ""
					: jTableSite.getValueAt(i, 2).toString());
			siteVo.setSipgateway1(jTableSite.getValueAt(i, 3) == null ? ""
					: jTableSite.getValueAt(i, 3).toString());
			siteVo.setSipgateway2(jTableSite.getValueAt(i, 4) == null ? ""
					: jTableSite.getValueAt(i, 4).toString());
			siteVo.setAudioKbps(jTableSite.getValueAt(i, 5) == null ? ""
					: jTableSite.getValueAt(i, 5).toString());
			siteVo.setSitecodes(jTableSite.getValueAt(i, 6) == null ? ""
					: jTableSite.getValueAt(i, 6).toString());
			// every site takes the Date/Time Group of the PhoneNTPAndDate page (DateGroup and Devicepool read it per site)
			com.talsatec.sbacct.frame.vo.PhoneNTPAndDateVO ntp = (com.talsatec.sbacct.frame.vo.PhoneNTPAndDateVO) FlowRecode.getVo(Global.phonentpanddate_key);
			// When the NTP and date step has no VO yet, the date/time group fields are left unset.
			if (ntp != null) {
				siteVo.setDateTimeGroupName(ntp.getDateTimeGroupName());
				siteVo.setDateTimeGroupTimeZone(ntp.getDateTimeGroupTimeZone());
			}
			siteVos.add(siteVo);
		}
		// siteInformationVO must be non-null here; this is the only place Next and Back write the
		// rows back.
		siteInformationVO.setSiteInformationVOList(siteVos);

	}

	/**
	 * save the table values and go back to the phone NTP and date page.
	 * 
	 * @param evt
	 */
	private void jButton11ActionPerformed(java.awt.event.ActionEvent evt) {
		// Back handler. It commits the open edit without checks (isNext is true), so partial or
		// invalid values are saved and not lost.
		isNext = true;
		if (jTableSite.getCellEditor() != null) {
			jTableSite.getCellEditor().stopCellEditing();
		}
		// The table still holds its values after dispose, so the deferred copy below still reads
		// them.
		dispose();
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				setSiteInfoVoValue();
				// back to the page before this one, PhoneNTPAndDate (each Back takes one step off FlowRecode)
				PhoneNTPAndDate server = new PhoneNTPAndDate(NewJFrame.jframe, title, true,
						(com.talsatec.sbacct.frame.vo.PhoneNTPAndDateVO) FlowRecode.getVo(Global.phonentpanddate_key));
				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				server.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2,
						NewJFrame.screenHeight / 2 - windowHeight / 2);
				// Passes this step's VO to FlowRecode.back before showing the previous step,
				// because setVisible on a modal dialog blocks.
				FlowRecode.back(Global.siteinformation_key, siteInformationVO);
				server.setVisible(true);
			}
		});
	}

	/**
	 * check every row of the table; returns the collected messages, or null
	 * when all checks pass.
	 * 
	 * @return
	 */
	private String checkValue() {

		// flag stays true until the first failure. That first failing cell gets focus and starts
		// editing, and later failures only add message lines.
		boolean flag = true;
		String alertValue = "";

		// check the table value
		int rowCount = jTableSite.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			if (jTableSite.getValueAt(i, 0) == null
					|| "".equals(jTableSite.getValueAt(i, 0).toString().trim())) {
				// Every failing check adds one "Row n: ..." line. For example, if row 2 has name
				// "ab" and mask "40", both lines are added and editing starts at row 2's name
				// cell.
				alertValue += "Row " + (i + 1) + ": The site name "
						+ "cannot be blank" + "\n";
				if (flag) {
					jTableSite.requestFocus();
					jTableSite.editCellAt(i, 0);
				}
				flag = false;
			} else {
				if (jTableSite.getValueAt(i, 0).toString().length() < 3
						|| jTableSite.getValueAt(i, 0).toString().length() > 12) {
					alertValue += "Row "
							+ (i + 1)
							+ ": The site name must be Minimum length 3 and maximum length 12\n";
					if (flag) {
						jTableSite.requestFocus();
						jTableSite.editCellAt(i, 0);
					}
					flag = false;
				}
			}
			// The DMI subnet and gateway 1 are required; Contants.checkIPValue decides what counts
			// as a valid address.
			if (!Contants.checkIPValue(jTableSite.getValueAt(i, 1))) {
				alertValue += "Row " + (i + 1)
						+ ": The DMI subnet is not a valid IP Address \n";
				if (flag) {
					jTableSite.requestFocus();
					jTableSite.editCellAt(i, 1);
				}
				flag = false;
			}
			// The mask must be an integer from 8 to 32, with the same bounds as column 2's cell
			// editor.
			if (!Contants.checkNumberValue(jTableSite.getValueAt(i, 2), 8, 32)) {
				alertValue += "Row " + (i + 1)
						+ ": The DMI subnet mask must be an integer between 8 and 32 \n";
				if (flag) {
					jTableSite.requestFocus();
					jTableSite.editCellAt(i, 2);
				}
				flag = false;
			}
			if (!Contants.checkIPValue(jTableSite.getValueAt(i, 3))) {
				alertValue += "Row " + (i + 1)
						+ ": The IP Address of the SIP Gateway 1 is not a valid IP Address \n";
				if (flag) {
					jTableSite.requestFocus();
					jTableSite.editCellAt(i, 3);
				}
				flag = false;
			}

			// Gateway 2 is optional: a null or "" value passes and only a non-empty value is
			// checked.
			if (jTableSite.getValueAt(i, 4) != null
					&& !"".equals(jTableSite.getValueAt(i, 4).toString())
					&& !Contants.checkIPValue(jTableSite.getValueAt(i, 4))) {
				alertValue += "Row " + (i + 1)
						+ ": The IP Address of the SIP Gateway 2 is not a valid IP Address \n";
				if (flag) {
					jTableSite.requestFocus();
					jTableSite.editCellAt(i, 4);
				}
				flag = false;
			}

			// Audio Kbps is optional too; a non-empty value must be an integer from 1 to
			// Integer.MAX_VALUE.
			if (jTableSite.getValueAt(i, 5) != null
					&& !"".equals(jTableSite.getValueAt(i, 5).toString())
					&& !Contants.checkNumberValue(jTableSite.getValueAt(i, 5),
							1, Integer.MAX_VALUE)) {
				alertValue += "Row "
						+ (i + 1)
						+ ": The Location Audio Kbps must be an integer between 1 and 2147483647 \n"; 
				if (flag) {
					jTableSite.requestFocus();
					jTableSite.editCellAt(i, 5);
				}
				flag = false;
			}

			// The site code is checked only while codes are editable. In that case a blank code is
			// also an error.
			if (editSiteCode) { 
				if (jTableSite.getValueAt(i, 6) != null
						&& !"".equals(jTableSite.getValueAt(i, 6).toString())) { 

					// The pattern accepts up to 50 digits and nothing else, so "8a1" or "-810"
					// fails.
					if (!Contants.isOfLimit("^[0-9]{0,50}$",
							jTableSite.getValueAt(i, 6).toString())) {
						alertValue += "Row "
								+ (i + 1)
								+ ": The Site Code must contain a number\n"; 
						if (flag) {
							jTableSite.requestFocus();
							jTableSite.editCellAt(i, 6);
						}
						flag = false;
					} 
				} else { 
					alertValue += "Row "
							+ (i + 1)
							+ ": The Site Code must contain a number\n"; 
					if (flag) {
						jTableSite.requestFocus();
						jTableSite.editCellAt(i, 6);
					}
					flag = false; 
				}
			}
		}

		// Only a fully clean pass returns null; otherwise all collected lines come back as one
		// message.
		if (flag) {
			return null;
		}
		return alertValue;
	}

	/**
	 * check that the subnet and gateway first octets fit the class of the
	 * subnet mask
	 * 
	 * @return
	 */
	private boolean checkIPValue(int subnetMask, int subnet, int getway) {
		// Chooses first-octet ranges by mask size, and both subnet and gateway must fall in them.
		// For masks 8 to 16 both must be 1 to 126; for masks 25 to 32 both must be 192 to 223. For
		// example, mask 24 with subnet 10 enters the 17–24 branch and returns false. A mask
		// outside 8 to 32 returns true.
		if (subnetMask >= 8 && subnetMask <= 16) {
			if ((subnet >= 1 && subnet <= 126)
					&& (getway >= 1 && getway <= 126)) {
				return true;
			} else {
				return false;
			}
		} else if (subnetMask >= 17 && subnetMask <= 24) {
			if ((subnet >= 127 && subnet <= 1916)
					&& (getway >= 127 && getway <= 191)) {
				return true;
			} else {
				return false;
			}
		} else if (subnetMask >= 25 && subnetMask <= 32) {
			if ((subnet >= 192 && subnet <= 223)
					&& (getway >= 192 && getway <= 223)) {
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	/**
	 * 1. cancel the program 2. confirm 1. no 2.yes
	 * 
	 * @param evt
	 */
	private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {

		// Asks before quitting. Unlike closing the window, Yes here disposes this dialog without
		// reshowing the main frame.
		int flag = JOptionPane
				.showConfirmDialog(
						rootPane,
						"Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?",
						"Do you really want to quit?",
						JOptionPane.YES_NO_OPTION);
		if (flag == (JOptionPane.NO_OPTION)) {
			return;
		} else if (flag == (JOptionPane.YES_OPTION)) {
			dispose();
		}

	}

	/**
	 * table model whose editfalseCol column is read-only.
	 */
	class MyTableModel extends DefaultTableModel {
		/**
		 * Index of the one read-only column; -1 means every cell is editable. The constructor sets
		 * it to 6 when site codes are off.
		 */
		private int editfalseCol = -1;

		public void setEditfalseCol(int editfalseCol) {
			this.editfalseCol = editfalseCol;
		}

		/**
		 * Starts with no rows. The seven headers fix the column order that every index in this
		 * class relies on, and an asterisk marks each column checkValue always requires.
		 */
		public MyTableModel() {
			super(new Object[][] {}, new String[] { "Site name*",
					"DMI subnet*", "DMI subnet mask*", "SIP Gateway 1*",
					"SIP Gateway 2", "Location Audio Kbps", "Site Code*" });
		}

		@Override
		public boolean isCellEditable(int row, int col) {

			// Only the column index decides; every row is treated alike.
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
	 * cell editor that checks the value of its column.
	 */
	class MyCellEditor extends DefaultCellEditor {

		/**
		 * Column this editor checks; set once in the constructor.
		 */
		int column = 0;
		String tempvalue = "";

		public MyCellEditor(int column) {
			super(new JTextField());
			this.column = column;
		}

		/**
		 * Returning false keeps the edit open, so the user must correct the value or leave it
		 * through Next or Back. The checks depend on the column. Columns 3 and 4 first recheck the
		 * earlier cells of the same row.
		 */
		@Override
		public boolean stopCellEditing() {

			// Next and Back set isNext, which skips every check below so the value is committed as
			// typed.
			if (!isNext) {

				// The editor wraps a JTextField, so its value is the field's text; null is treated
				// as "".
				String value = (String) getCellEditorValue();
				if (value == null) {
					value = "";
				}

				if (column == 0) {
					int length = value.length();
					if (length < 3 || length > 12) {
						JOptionPane
								.showMessageDialog(
										rootPane,
										"The  site name must be minimum length 3 and maximum length 12",
										"Attention",
										JOptionPane.WARNING_MESSAGE);
						return false;
					} else {
						return super.stopCellEditing();

					}
				} else if (column == 1) {
					boolean flag = Contants.checkIPValue(value);

					if (!flag) {
						JOptionPane.showMessageDialog(rootPane,
								"The DMI subnet is not a valid IP Address ",
								"Attention", JOptionPane.WARNING_MESSAGE);
						return false;
					} else {
						// Dots are replaced before splitting because String.split takes a regex,
						// where "." would match every character.
						String ipValue = value.toString().replace(".", "/");

						String ips[] = ipValue.split("/");
						if (ips != null && ips.length == 4) {
							int lastValue = Integer.valueOf(ips[3]);
							int updateValue = lastValue + 1;
							if (updateValue > 255) {
								jTableSite.setValueAt(ips[0] + "." + ips[1]
										+ "." + ips[2] + ".0", jTableSite
										.getEditingRow(), 3);
							} else {
								jTableSite.setValueAt(ips[0] + "." + ips[1]
										+ "." + ips[2] + "." + updateValue,
										jTableSite.getEditingRow(), 3);
							}
						}
						return super.stopCellEditing();

					}
				} else if (column == 2) {
					boolean flag1 = Contants.checkNumberValue(value, 8, 32);

					if (!flag1) {
						JOptionPane
								.showMessageDialog(
										rootPane,
										"The DMI subnet mask must be an integer between 8 and 32 ",
										"Attention",
										JOptionPane.WARNING_MESSAGE);
						return false;
					}
					return super.stopCellEditing();
				}

				else if (column == 3) {
					// check the value
					int temprow = jTableSite.getEditingRow();
					String alertValue = "";

					// Before gateway 1 is accepted, the row's name, subnet and mask are checked
					// again in order. At the first failure the current value is committed, editing
					// moves to the failing cell, and false is returned.
					if (jTableSite.getValueAt(temprow, 0) == null
							|| "".equals(jTableSite.getValueAt(temprow, 0)
									.toString().trim())) {
						JOptionPane.showMessageDialog(rootPane,
								"The site name cannot be blank", "Attention",
								JOptionPane.WARNING_MESSAGE);
						super.stopCellEditing();
						jTableSite.editCellAt(temprow, 0);
						return false;
					} else {
						if (jTableSite.getValueAt(temprow, 0).toString()
								.length() < 3
								|| jTableSite.getValueAt(temprow, 0)
										.toString().length() > 12) {
							JOptionPane
									.showMessageDialog(
											rootPane,
											"The  site name must be minimum length 3 and maximum length 12",
											"Attention",
											JOptionPane.WARNING_MESSAGE);
							super.stopCellEditing();
							jTableSite.editCellAt(temprow, 0);
							return false;
						}
					}
					if (!Contants.checkIPValue(jTableSite.getValueAt(temprow,
							1))) {
						JOptionPane.showMessageDialog(rootPane,
								"The DMI subnet is not a valid IP Address ",
								"Attention", JOptionPane.WARNING_MESSAGE);
						super.stopCellEditing();
						jTableSite.editCellAt(temprow, 1);
						return false;
					}
					if (!Contants.checkNumberValue(jTableSite.getValueAt(temprow,
							2), 8, 32)) {
						JOptionPane
								.showMessageDialog(
										rootPane,
										"The DMI subnet mask must be an integer between 8 and 32",
										"Attention",
										JOptionPane.WARNING_MESSAGE);
						super.stopCellEditing();
						jTableSite.editCellAt(temprow, 2);
						return false;
					}

					// Gateway 1 itself is required, so a blank value is rejected here without
					// committing.
					if (!Contants.checkIPValue(value)) {
						JOptionPane
								.showMessageDialog(
										rootPane,
										"The IP Address of the SIP Gateway 1 is not a valid IP Address ",
										"Attention",
										JOptionPane.WARNING_MESSAGE);
						return false;
					}

					// After a successful check control reaches the final return below, which ends
					// the edit.
					super.stopCellEditing();

				} else if (column == 4) {
					// check the value

					int temprow = jTableSite.getEditingRow();

					// Gateway 2 runs the same row checks as column 3, plus one for gateway 1,
					// before looking at its own value.
					if (jTableSite.getValueAt(temprow, 0) == null
							|| "".equals(jTableSite.getValueAt(temprow, 0)
									.toString().trim())) {
						JOptionPane.showMessageDialog(rootPane,
								"The site name cannot be blank", "Attention",
								JOptionPane.WARNING_MESSAGE);
						super.stopCellEditing();
						jTableSite.editCellAt(temprow, 0);
						return false;
					} else {
						if (jTableSite.getValueAt(temprow, 0).toString()
								.length() < 3
								|| jTableSite.getValueAt(temprow, 0)
										.toString().length() > 12) {
							JOptionPane
									.showMessageDialog(
											rootPane,
											"The  site name must be minimum length 3 and maximum length 12",
											"Attention",
											JOptionPane.WARNING_MESSAGE);
							super.stopCellEditing();
							jTableSite.editCellAt(temprow, 0);
							return false;
						}
					}
					if (!Contants.checkIPValue(jTableSite.getValueAt(temprow,
							1))) {
						JOptionPane.showMessageDialog(rootPane,
								"The DMI subnet is not a valid IP Address ",
								"Attention", JOptionPane.WARNING_MESSAGE);
						super.stopCellEditing();
						jTableSite.editCellAt(temprow, 1);
						return false;
					}
					if (!Contants.checkNumberValue(jTableSite.getValueAt(temprow,
							2), 8, 32)) {
						JOptionPane
								.showMessageDialog(
										rootPane,
										"The DMI subnet mask must be an integer between 8 and 32",
										"Attention",
										JOptionPane.WARNING_MESSAGE);
						super.stopCellEditing();
						jTableSite.editCellAt(temprow, 2);
						return false;
					}

					if (!Contants.checkIPValue(jTableSite.getValueAt(temprow,
							3))) {
						JOptionPane
								.showMessageDialog(
										rootPane,
										"The IP Address of the SIP Gateway 1 is not a valid IP Address ",
										"Attention",
										JOptionPane.WARNING_MESSAGE);
						super.stopCellEditing();
						jTableSite.editCellAt(temprow, 3);
						return false;
					}

					// A blank gateway 2 is accepted; only a non-empty invalid address keeps the
					// edit open.
					if (value != null && !"".equals(value)
							&& !Contants.checkIPValue(value)) {
						JOptionPane
								.showMessageDialog(
										rootPane,
										"The IP Address of the SIP Gateway 2 is not a valid IP Address ",
										"Attention",
										JOptionPane.WARNING_MESSAGE);
						return false;
					}

					super.stopCellEditing();
				} else if (column == 5) {

					boolean flagNumber = Contants.checkNumberValue(value,
							1,
							Integer.MAX_VALUE);

					// Blank Kbps is accepted; a non-empty value outside 1 to Integer.MAX_VALUE is
					// rejected.
					if (value != null && !"".equals(value) && !flagNumber) {
						JOptionPane
								.showMessageDialog(
										rootPane,
										"The Location Audio Kbps must be an integer between 1 and 2147483647 ", 
										"Attention",
										JOptionPane.WARNING_MESSAGE);
						return false;
					}

					return super.stopCellEditing();
				} else if (column == 6) {
					boolean flagNumber = Contants.isOfLimit(
							"^[0-9]{0,50}$", value);

					// Unlike checkValue, this editor rejects a blank or non-digit site code even
					// when the column is read-only. With the column not editable, though, no edit
					// starts there.
					if (value == null || "".equals(value) || !flagNumber) {
						JOptionPane
								.showMessageDialog(
										rootPane,
										"The Site Code must contain a number", 
										"Attention",
										JOptionPane.WARNING_MESSAGE);
						return false;
					}
					return super.stopCellEditing();
				} else {
					return super.stopCellEditing();
				}

			}

			// Reached when isNext is set, and after the column 3 and 4 branches, which do not
			// return on success.
			return super.stopCellEditing();
		}
	}

	/**
	 * share the site vo.
	 */
	private SiteInformationVO siteInformationVO = null;

	/**
	 * Saved rows taken from siteInformationVO when the dialog is built. The constructor reads them
	 * to fill the table; setting a new list later does not refill it.
	 */
	private List<SiteVo> siteInformationVOList = null;

	public List<SiteVo> getSiteInformationVOList() {
		return siteInformationVOList;
	}

	public void setSiteInformationVOList(
			List<SiteVo> siteInformationVOList) {
		this.siteInformationVOList = siteInformationVOList;
	}

	public SiteInformationVO getSiteInformationVO() {
		return siteInformationVO;
	}

	public void setSiteInformationVO(
			SiteInformationVO siteInformationVO) {
		this.siteInformationVO = siteInformationVO;
	}

	/**
	 * Title string passed to the next or previous step's dialog by the Next and Back handlers.
	 */
	private String title = ""; 

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		// Overrides the dialog's setTitle and only stores the string in this field, without
		// calling the superclass version.
		this.title = title;
	}
}
