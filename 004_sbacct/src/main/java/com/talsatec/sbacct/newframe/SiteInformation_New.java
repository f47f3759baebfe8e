/*
 * Builds and runs the wizard page that edits one table row per site: name, DMI subnet and mask,
 * two SIP gateways, location audio bandwidth, site code, and the site's Date/Time Group name and
 * time zone. The constructor reads the general, phone NTP and deployment VOs from FlowRecode. From
 * them it decides how many rows appear, their default names, bandwidth and site codes, whether the
 * code column is required or locked, and which Date/Time Group blank rows inherit.
 * setSiteInfoVoValue copies the table back into the page's SiteInformationVO_New. Next first
 * commits the open cell and runs checkValue, then opens the LDAP or dial plan page. Back saves
 * unchecked rows and reopens PhoneNTPAndDate_New.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.Contants;
import com.talsatec.sbacct.newframe.vo.DeploymentVO_New;
import com.talsatec.sbacct.newframe.vo.DialPlanVO_New;
import com.talsatec.sbacct.newframe.vo.GeneralVO_New;
import com.talsatec.sbacct.newframe.vo.LdapSystemVO_New;
import com.talsatec.sbacct.newframe.vo.PhoneNTPAndDateVO_New;
import com.talsatec.sbacct.newframe.vo.SiteInformationVO_New;
import com.talsatec.sbacct.newframe.vo.SiteVo_New;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeSet;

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
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Step 4 of the deploy wizard: one table row per site (HQ1 first). Back returns to the phone
 * NTP page, Next goes to the LDAP page when LDAP sync is on, else to the dial plan page.
 */
public class SiteInformation_New extends JDialog {

	/**
	 * Named application log. Next writes the site count to it.
	 */
	private static final Log logger = LogFactory.getLog("mainlog");

	/**
	 * Help texts indexed by table column 0 to 8, read by the selection and mouse-move listeners.
	 * They must keep the order and count of the model's nine columns, or a column would show the
	 * wrong text or index past the array.
	 */
	private static final String[] HELP = {
			"Enter the site name.  (Minimum length 3 and maximum length 12)",
			"Enter the Device Mobility Information subnet for this site.  Example: 10.10.2.0",
			"Enter the Device Mobility Information subnet mask (bit size) for this site.  Example: 24",
			"Enter the IP Address of the first SIP gateway for this site.  Example: 10.10.2.1 ",
			"Enter the IP Address of the second SIP gateway for this site.  Example: 10.10.2.2   Note: Leave this field blank if you do not have a second SIP gateway at this site.",
			"Enter the maximum amount of audio bandwidth (in Kbps) that is available for all audio calls on the link between this location and other locations.  The valid choices are 1 to 2147483647 or blank.  Blank means Unlimited bandwidth.",
			"Enter the Site Code.  Example: 810 for two digit and 8100 for three digit installations .  Note: The leading 8 serves as the inter-site access code. ",
			"Enter the name of the Date/Time Group used by the phones of this site.  Example: CMLocal",
			"Select the time zone of this site's Date/Time Group." };

	/**
	 * initComponents must run before any row or header change below, because it creates mymodel
	 * and the table. A null VO is replaced by an empty one, so setSiteInfoVoValue always has a
	 * target.
	 */
	public SiteInformation_New(JFrame parent, String title, boolean model,
			SiteInformationVO_New siteInformationVO_New) {
		super(parent, title, model);
		this.title = title;
		// Sets the platform look and feel application-wide. A failure is only printed.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
				NewJFrame_New.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());
		// The title-bar close button is guarded by a Yes/No confirmation, and a confirmed close
		// shows the main frame again.
		this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				int flag = JOptionPane.showConfirmDialog(SiteInformation_New.this.rootPane,
						"Are you sure you want to close this window?",
						"Do you really want to close?", JOptionPane.YES_NO_OPTION);
				if (flag == JOptionPane.YES_OPTION) {
					SiteInformation_New.this.dispose();
					if (NewJFrame_New.jframe != null) {
						NewJFrame_New.jframe.setVisible(true);
					}
				}
			}
		});
		this.setResizable(false);
		initComponents();
		addEvent();

		this.siteInformationVO_New = siteInformationVO_New == null ? new SiteInformationVO_New()
				: siteInformationVO_New;
		// VOs that earlier pages stored under their keys. Either may be null, and every use below
		// checks for that.
		GeneralVO_New generalVO_New = (GeneralVO_New) FlowRecode.getVo(Global.general_key);
		PhoneNTPAndDateVO_New ntpVO = (PhoneNTPAndDateVO_New) FlowRecode
				.getVo(Global.phonentpanddate_key);
		// A site without its own Date/Time Group takes the one entered on the phone NTP page.
		String groupName = ntpVO == null ? "" : ntpVO.getDateTimeGroupName();
		String timeZone = ntpVO == null ? "" : ntpVO.getDateTimeGroupTimeZone();
		String siteCodesDigit = this.siteInformationVO_New.getSiteCodesDigit();
		// Anything but the general page's "Unified" choice counts as a remote-site deployment, and
		// so does a missing general VO.
		boolean remoteSites = generalVO_New == null
				|| !"Unified".equals(generalVO_New.getSelectRadio());
		// Site codes are needed only with intersite dialing; a CSV may still carry its own codes.
		siteCodeRequired = remoteSites && ("2".equals(siteCodesDigit) || "3".equals(siteCodesDigit));
		// With remote sites but neither 2- nor 3-digit codes (for example siteCodesDigit "0" or
		// null), the site code column is made read-only. In the Unified case no column is locked,
		// so codes in saved rows stay editable.
		if (remoteSites && !siteCodeRequired) {
			mymodel.lockedCol = 6;
		}
		// The header's asterisk follows the same siteCodeRequired rule that checkValue enforces.
		jTableSite.getColumnModel().getColumn(6).setHeaderValue(siteCodeRequired ? "Site Code*" : "Site Code");
		// When the general page reports changed site codes, saved rows get freshly computed codes
		// in place of their stored ones.
		boolean codesChanged = generalVO_New != null && generalVO_New.isHasChangesitecode();

		List<SiteVo_New> saved = this.siteInformationVO_New.getSiteInformationVOList();
		if (remoteSites) {
			String audiokbits = defaultAudioKbps();
			// Base code for row 0: 810 for two digits, 8100 for three, or 0 for no codes. Row i
			// gets base+i, so with two digits the HQ is 810 and the third remote site 813.
			int siteCode = !siteCodeRequired ? 0 : "2".equals(siteCodesDigit) ? 810 : 8100;
			// Row 0 is the headquarters, rows 1..remoteSites the remote sites; saved rows are
			// kept in place, missing rows get default names, and rows past the count are dropped.
			for (int i = 0; i <= this.siteInformationVO_New.getRemoteSites(); i++) {
				String code = siteCode == 0 ? "" : String.valueOf(siteCode + i);
				// A saved row keeps its values except the site code, which is blank when codes are
				// off. The code is recomputed when codes changed or the saved one is empty. Empty
				// Date/Time Group fields fall back to the phone NTP page's group.
				if (saved != null && i < saved.size()) {
					SiteVo_New s = saved.get(i);
					mymodel.addRow(new Object[] { s.getSitename(), s.getSubnet(),
							s.getSubnetmask(), s.getSipgateway1(), s.getSipgateway2(),
							s.getAudioKbps(),
							siteCode == 0 ? "" : (codesChanged || CCTUtil.isEmptyStr(s.getSitecodes()) ? code : s.getSitecodes()),
							CCTUtil.isEmptyStr(s.getDateTimeGroupName()) ? groupName : s.getDateTimeGroupName(),
							CCTUtil.isEmptyStr(s.getDateTimeGroupTimeZone()) ? timeZone : s.getDateTimeGroupTimeZone() });
				} else {
					// Row 0 is HQ1. Rows 1 to 9 are padded to Site01..Site09, and later rows are
					// not, so row 12 is Site12.
					String name = i == 0 ? "HQ1" : (i <= 9 ? "Site0" + i : "Site" + i);
					// Only remote rows get the default bandwidth. The HQ row starts blank, which
					// checkValue accepts.
					mymodel.addRow(new Object[] { name, "", "", "", "", i == 0 ? "" : audiokbits,
							code, groupName, timeZone });
				}
			}
		} else if (saved != null) {
			for (SiteVo_New s : saved) {
				mymodel.addRow(new Object[] { s.getSitename(), s.getSubnet(), s.getSubnetmask(),
						s.getSipgateway1(), s.getSipgateway2(), s.getAudioKbps(), s.getSitecodes(),
						CCTUtil.isEmptyStr(s.getDateTimeGroupName()) ? groupName : s.getDateTimeGroupName(),
						CCTUtil.isEmptyStr(s.getDateTimeGroupTimeZone()) ? timeZone : s.getDateTimeGroupTimeZone() });
			}
		}
	}

	/**
	 * Default location bandwidth of a remote site, by the number of users chosen on the
	 * deployment page; blank (unlimited) for any other value.
	 */
	private String defaultAudioKbps() {
		// The deployment VO is looked up under deployment_key first, with deploymentmodel_key as
		// the fallback. A user count of "2500", for example, maps to "96", and a missing VO or
		// unlisted count gives blank.
		DeploymentVO_New deploymentVO_New = (DeploymentVO_New) FlowRecode
				.getVo(Global.deployment_key);
		if (deploymentVO_New == null) {
			deploymentVO_New = (DeploymentVO_New) FlowRecode.getVo(Global.deploymentmodel_key);
		}
		String users = deploymentVO_New == null ? "" : deploymentVO_New.getNumberOfUsers();
		if ("1000".equals(users)) {
			return "48";
		} else if ("2500".equals(users)) {
			return "96";
		} else if ("5000".equals(users)) {
			return "144";
		} else if ("10000".equals(users)) {
			return "192";
		}
		return "";
	}

	/**
	 * Uses the same fixed 880x550 layout as the other wizard pages, with the site table in an
	 * 860x300 scroll pane. mymodel is created here, so nothing may touch it before this method
	 * runs.
	 */
	private void initComponents() {
		jPanelContent = new JPanel();
		jPanelTitle = new JPanel();
		jLabelTitle = new JLabel();
		jButtonCancel = new JButton();
		jButtonBack = new JButton();
		jButtonNext = new JButton();
		jScrollPaneCSH = new JScrollPane();
		jTextAreaCSHdetail = new JTextArea();
		jLabelCSH = new JLabel();
		jLabelTop = new JLabel();
		jLabelTopContent = new JLabel();
		jScrollPaneTable = new JScrollPane();
		jTableSite = new JTable();

		if (!SystemUtil.isWindowSys()) {
			setPreferredSize(new java.awt.Dimension(880, 572));
		}
		getContentPane().setLayout(new GridBagLayout());

		jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
		jPanelContent.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
		jPanelContent.setMaximumSize(new java.awt.Dimension(880, 550));
		jPanelContent.setMinimumSize(new java.awt.Dimension(880, 550));
		jPanelContent.setPreferredSize(new java.awt.Dimension(880, 550));
		jPanelContent.setLayout(null);

		jPanelTitle.setBackground(new java.awt.Color(255, 255, 255));
		jPanelTitle.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
		jPanelTitle.setPreferredSize(new java.awt.Dimension(880, 40));
		jPanelTitle.setLayout(new GridBagLayout());
		jLabelTitle.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelTitle.setText("Define Unified Communications Server");
		jPanelTitle.add(jLabelTitle, new GridBagConstraints());
		jPanelContent.add(jPanelTitle);
		jPanelTitle.setBounds(0, 0, 880, 40);

		jButtonCancel.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jButtonCancel.setText("Cancel");
		jPanelContent.add(jButtonCancel);
		jButtonCancel.setBounds(580, 512, 90, 30);
		jButtonBack.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jButtonBack.setText("< Back");
		jPanelContent.add(jButtonBack);
		jButtonBack.setBounds(680, 512, 90, 30);
		jButtonNext.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jButtonNext.setText("Next >");
		jPanelContent.add(jButtonNext);
		jButtonNext.setBounds(780, 512, 90, 30);

		jTextAreaCSHdetail.setBackground(new java.awt.Color(240, 240, 240));
		jTextAreaCSHdetail.setColumns(20);
		jTextAreaCSHdetail.setEditable(false);
		jTextAreaCSHdetail.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaCSHdetail.setWrapStyleWord(true);
		jTextAreaCSHdetail.setRows(3);
		jTextAreaCSHdetail.setText("Enter the site information for each location.");
		jTextAreaCSHdetail.setEnabled(false);
		jTextAreaCSHdetail.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);
		jPanelContent.add(jScrollPaneCSH);
		jScrollPaneCSH.setBounds(10, 445, 860, 60);
		jLabelCSH.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelCSH.setText("Context Sensitive Help");
		jPanelContent.add(jLabelCSH);
		jLabelCSH.setBounds(10, 420, 150, 20);

		jLabelTop.setFont(new Font("Microsoft Sans Serif", 1, 18));
		jLabelTop.setText("Site Information");
		jPanelContent.add(jLabelTop);
		jLabelTop.setBounds(10, 50, 350, 20);
		jLabelTopContent.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelTopContent.setText("Enter the site information for each location");
		jPanelContent.add(jLabelTopContent);
		jLabelTopContent.setBounds(10, 80, 450, 20);

		mymodel = new SiteTableModel();
		jTableSite.setModel(mymodel);
		jTableSite.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jTableSite.getTableHeader().setFont(new Font("Microsoft Sans Serif", 0, 12));
		// With column reordering off, view and model column indexes stay equal. HELP lookups,
		// cell() and the selection made by checkValue rely on that.
		jTableSite.getTableHeader().setReorderingAllowed(false);
		jTableSite.setRowHeight(24);
		// Commits an open cell when focus leaves the table, so Next sees what was typed.
		jTableSite.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		// Preferred widths for columns 0 to 8, in model order.
		int[] widths = { 70, 90, 100, 95, 95, 120, 70, 105, 115 };
		for (int i = 0; i < widths.length; i++) {
			jTableSite.getColumnModel().getColumn(i).setPreferredWidth(widths[i]);
		}
		// Only the time zone column gets a combo editor, editable so an ID outside the list can be
		// typed. The other columns use the table's default editors.
		JComboBox timeZoneCombo = new JComboBox(timeZoneIds());
		timeZoneCombo.setEditable(true);
		jTableSite.getColumnModel().getColumn(8).setCellEditor(new DefaultCellEditor(timeZoneCombo));
		jScrollPaneTable.setViewportView(jTableSite);
		jPanelContent.add(jScrollPaneTable);
		jScrollPaneTable.setBounds(10, 110, 860, 300);

		getContentPane().add(jPanelContent, new GridBagConstraints());
		pack();
	}

	/**
	 * Region/City time zone names, the form the Date/Time Group's time zone takes (both windows' pages).
	 */
	public static String[] timeZoneIds() {
		// The TreeSet sorts the IDs and drops duplicates. An ID is kept only if it has a '/' after
		// its first character and is not a SystemV one, so "America/New_York" stays while "UTC" is
		// left out.
		TreeSet<String> ids = new TreeSet<String>();
		for (String id : TimeZone.getAvailableIDs()) {
			if (id.indexOf('/') > 0 && !id.startsWith("SystemV/")) {
				ids.add(id);
			}
		}
		return ids.toArray(new String[ids.size()]);
	}

	private void addEvent() {
		// Shared by the row and column selection models, so help follows the selected column. It
		// ignores changes still being adjusted and the -1 returned when no column is selected.
		ListSelectionListener help = new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				int col = jTableSite.getSelectedColumn();
				if (!e.getValueIsAdjusting() && col >= 0) {
					jTextAreaCSHdetail.setText(HELP[col]);
				}
			}
		};
		jTableSite.getSelectionModel().addListSelectionListener(help);
		jTableSite.getColumnModel().getSelectionModel().addListSelectionListener(help);
		jTableSite.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
			public void mouseMoved(java.awt.event.MouseEvent evt) {
				// Hovering also updates help, using the column under the pointer. Outside any
				// column the result is -1 and nothing changes.
				int col = jTableSite.columnAtPoint(evt.getPoint());
				if (col >= 0) {
					jTextAreaCSHdetail.setText(HELP[col]);
				}
			}
		});
		jButtonNext.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonNextActionPerformed();
			}
		});
		jButtonBack.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonBackActionPerformed();
			}
		});
		jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				int flag = JOptionPane.showConfirmDialog(rootPane,
						"Are you sure you want to quit Deploy Configuration page?",
						"Do you really want to close?", JOptionPane.YES_NO_OPTION);
				if (flag == JOptionPane.YES_OPTION) {
					mydispose();
				}
			}
		});
	}

	/**
	 * Pushes the value in an open cell editor into the model, so checkValue and setSiteInfoVoValue
	 * read what the user is typing.
	 */
	private void stopEditing() {
		if (jTableSite.isEditing()) {
			jTableSite.getCellEditor().stopCellEditing();
		}
	}

	/**
	 * The order matters: commit the open cell, validate, and only then copy the rows into the VO
	 * and store it with FlowRecode.next inside the queued task.
	 */
	private void jButtonNextActionPerformed() {
		stopEditing();
		String alertValue = checkValue();
		if (alertValue != null) {
			JOptionPane.showMessageDialog(rootPane, alertValue, "Attention",
					JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
			return;
		}
		logger.info("site information: " + mymodel.getRowCount() + " sites");
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				setSiteInfoVoValue();
				FlowRecode.next(Global.siteinformation_key, siteInformationVO_New, true);
				GeneralVO_New generalVO_New = (GeneralVO_New) FlowRecode.getVo(Global.general_key);
				JDialog server;
				// LDAP sync on the general page routes to the LDAP page. Otherwise, and when there
				// is no general VO, the dial plan page follows.
				if (generalVO_New != null && generalVO_New.isLDAPSync()) {
					server = new LadpSystem_New(NewJFrame_New.jframe, title, true,
							(LdapSystemVO_New) FlowRecode.getVo(Global.ldapinformation_key));
				} else {
					server = new DialPlan_New(NewJFrame_New.jframe, title, true,
							(DialPlanVO_New) FlowRecode.getVo(Global.dialplan_key));
				}
				server.setLocation(NewJFrame_New.screenWidth / 2 - server.getWidth() / 2,
						NewJFrame_New.screenHeight / 2 - server.getHeight() / 2);
				// This dialog is disposed before the modal next page is shown, since showing that
				// page blocks until it closes.
				mydispose();
				server.setVisible(true);
			}
		});
	}

	/**
	 * Back keeps what was typed, checked or not, and reopens the phone NTP page.
	 */
	private void jButtonBackActionPerformed() {
		// Commits the open cell first, so Back keeps the last typed value too.
		stopEditing();
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				setSiteInfoVoValue();
				FlowRecode.back(Global.siteinformation_key, siteInformationVO_New);
				PhoneNTPAndDate_New server = new PhoneNTPAndDate_New(NewJFrame_New.jframe, title,
						true, (PhoneNTPAndDateVO_New) FlowRecode.getVo(Global.phonentpanddate_key));
				server.setLocation(NewJFrame_New.screenWidth / 2 - server.getWidth() / 2,
						NewJFrame_New.screenHeight / 2 - server.getHeight() / 2);
				mydispose();
				server.setVisible(true);
			}
		});
	}

	public void mydispose() {
		this.dispose();
	}

	/**
	 * Null cells read as empty strings and every value is trimmed, so a cell of only spaces counts
	 * as blank in both checking and saving.
	 */
	private String cell(int row, int col) {
		Object value = mymodel.getValueAt(row, col);
		return value == null ? "" : value.toString().trim();
	}

	/**
	 * Copies the table into a new site list (one SiteVo_New per row, in table order).
	 */
	public void setSiteInfoVoValue() {
		// Each call replaces the VO's list with a new one, one SiteVo_New per current row, using
		// trimmed values and empty strings for nulls.
		List<SiteVo_New> sites = new ArrayList<SiteVo_New>();
		for (int i = 0; i < mymodel.getRowCount(); i++) {
			SiteVo_New s = new SiteVo_New();
			s.setSitename(cell(i, 0));
			s.setSubnet(cell(i, 1));
			s.setSubnetmask(cell(i, 2));
			s.setSipgateway1(cell(i, 3));
			s.setSipgateway2(cell(i, 4));
			s.setAudioKbps(cell(i, 5));
			s.setSitecodes(cell(i, 6));
			s.setDateTimeGroupName(cell(i, 7));
			s.setDateTimeGroupTimeZone(cell(i, 8));
			sites.add(s);
		}
		siteInformationVO_New.setSiteInformationVOList(sites);
	}

	/**
	 * Returns every failing rule, one line each, or null when all rows pass. The first failing
	 * cell is selected for editing.
	 */
	private String checkValue() {
		// Checks every row rather than stopping at the first error. Each row's failing column
		// indexes are collected in column order, and the first row with any failure picks the cell
		// to edit. A clean row 1 followed by row 2 failing columns 3 and 7 selects model row 1,
		// column 3.
		StringBuilder alert = new StringBuilder();
		int firstRow = -1, firstCol = -1;
		for (int i = 0; i < mymodel.getRowCount(); i++) {
			String row = "Row " + (i + 1) + ": ";
			List<Integer> bad = new ArrayList<Integer>();
			String name = cell(i, 0);
			// Length is measured after trimming, so " ab " fails as two characters.
			if (name.length() < 3 || name.length() > 12) {
				alert.append(row + "The site name must be Minimum length 3 and maximum length 12\n");
				bad.add(0);
			}
			if (!Contants.checkIPValue(cell(i, 1))) {
				alert.append(row + "The DMI subnet is not a valid IP Address \n");
				bad.add(1);
			}
			if (!Contants.checkNumberValue(cell(i, 2), 8, 32)) {
				alert.append(row + "The DMI subnet mask must be an integer between 8 and 32 \n");
				bad.add(2);
			}
			if (!Contants.checkIPValue(cell(i, 3))) {
				alert.append(row + "The IP Address of the SIP Gateway 1 is not a valid IP Address \n");
				bad.add(3);
			}
			// Gateway 2 is optional: blank passes, and only a non-blank value must be an IP
			// address.
			if (!"".equals(cell(i, 4)) && !Contants.checkIPValue(cell(i, 4))) {
				alert.append(row + "The IP Address of the SIP Gateway 2 is not a valid IP Address \n");
				bad.add(4);
			}
			// Blank bandwidth passes, meaning unlimited per the help text. Otherwise the value is
			// checked against 1 to Integer.MAX_VALUE.
			if (!"".equals(cell(i, 5)) && !Contants.checkNumberValue(cell(i, 5), 1, Integer.MAX_VALUE)) {
				alert.append(row + "The Location Audio Kbps must be an integer between 1 and 2147483647 \n");
				bad.add(5);
			}
			// A blank code fails only when siteCodeRequired. Any non-blank code must be 1 to 50
			// digits, including codes carried by saved rows in the locked-column and Unified
			// cases.
			String code = cell(i, 6);
			if ((siteCodeRequired && "".equals(code))
					|| (!"".equals(code) && !Contants.isOfLimit("^[0-9]{1,50}$", code))) {
				alert.append(row + "The Site Code must contain a number\n");
				bad.add(6);
			}
			if ("".equals(cell(i, 7))) {
				alert.append(row + "The Date/Time Group name cannot be blank\n");
				bad.add(7);
			}
			if ("".equals(cell(i, 8))) {
				alert.append(row + "The time zone cannot be blank\n");
				bad.add(8);
			}
			if (firstRow < 0 && !bad.isEmpty()) {
				firstRow = i;
				firstCol = bad.get(0);
			}
		}
		if (firstRow < 0) {
			return null;
		}
		// The table takes the focus, and both the selection and the editor move to the first
		// failing cell before the caller shows the warning.
		jTableSite.requestFocus();
		jTableSite.changeSelection(firstRow, firstCol, false, false);
		jTableSite.editCellAt(firstRow, firstCol);
		return alert.toString();
	}

	/**
	 * Site table; lockedCol (the site code column when no codes are used) is read-only.
	 */
	class SiteTableModel extends DefaultTableModel {
		/**
		 * -1 matches no column, so every cell stays editable unless the constructor sets 6.
		 */
		int lockedCol = -1;

		SiteTableModel() {
			// The model starts with no rows. The constructor adds them, nine values each, in this
			// column order.
			super(new Object[][] {}, new String[] { "Site name*", "DMI subnet*",
					"DMI subnet mask*", "SIP Gateway 1*", "SIP Gateway 2", "Location Audio Kbps",
					"Site Code", "Date/Time Group*", "Time Zone*" });
		}

		@Override
		public boolean isCellEditable(int row, int col) {
			return col != lockedCol;
		}
	}

	private JPanel jPanelContent;
	private JPanel jPanelTitle;
	private JLabel jLabelTitle;
	private JButton jButtonCancel;
	private JButton jButtonBack;
	private JButton jButtonNext;
	private JScrollPane jScrollPaneCSH;
	private JTextArea jTextAreaCSHdetail;
	private JLabel jLabelCSH;
	private JLabel jLabelTop;
	private JLabel jLabelTopContent;
	private JScrollPane jScrollPaneTable;
	private JTable jTableSite;
	private SiteTableModel mymodel;

	/**
	 * Never null after the constructor. setSiteInfoVoValue fills it, and Next and Back hand it to
	 * FlowRecode.
	 */
	private SiteInformationVO_New siteInformationVO_New;
	/** True with intersite dialing: every site then needs a site code. */
	private boolean siteCodeRequired = false;
	/**
	 * Handed to the constructor of the next or previous page.
	 */
	private String title = "";

	/**
	 * Overrides the dialog's own title accessors: the getter and setter work on this field only.
	 */
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
