/*
 * Builds and runs the wizard page that collects the phones' NTP server address, typed as four
 * octet fields, and one Date/Time Group: name, time zone, separator, date format and time format.
 * The constructor creates the widgets, wires help text and buttons, installs input-limiting
 * documents, then fills the fields with defaults or from a saved PhoneNTPAndDateVO_New. Next
 * validates with checkNotNullValue, stores a fresh VO from getCurrPhoneNTPAndDateVO_New through
 * FlowRecode.next and opens SiteInformation_New. Back hands the unchecked VO to FlowRecode.back
 * and opens General_New. The title string is passed on to each page opened, so the wizard keeps
 * one title.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.Contants;
import com.talsatec.sbacct.frame.MyDocument;
import com.talsatec.sbacct.frame.vo.ComboBoxDateTimeGroupSeparatorVO;
import com.talsatec.sbacct.newframe.vo.GeneralVO_New;
import com.talsatec.sbacct.newframe.vo.PhoneNTPAndDateVO_New;
import com.talsatec.sbacct.newframe.vo.SiteInformationVO_New;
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
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

/**
 * Step 3 of the deploy wizard: the phone NTP reference and the Date/Time Group. Back returns to
 * the general page, Next goes to the site information page.
 */
public class PhoneNTPAndDate_New extends JDialog {

	/** Separator names and the values sent to Unified CM, index for index. */
	static final String[] SEPARATOR_NAMES = { "/ (slash)", ". (dot)", "- (dash)" };
	/**
	 * Parallel to SEPARATOR_NAMES. getCurrPhoneNTPAndDateVO_New pairs the entries found at the
	 * combo's selected index, and the constructor maps a saved value back to that index, so both
	 * arrays must keep the same length and order.
	 */
	static final String[] SEPARATOR_VALUES = { "/", ".", "-" };
	/**
	 * Formats are saved and restored as these display strings themselves. A saved string missing
	 * from this list leaves the combo on its current entry, because setSelectedItem ignores
	 * unknown items in a non-editable combo.
	 */
	static final String[] DATE_FORMATS = { "M-D-Y", "D-M-Y", "Y-M-D" };
	static final String[] TIME_FORMATS = { "12-hour", "24-hour" };

	/**
	 * A null VO means the page opens for the first time and gets defaults. initComponents must run
	 * before addEvent and before the document setup below, because both work on the fields it
	 * creates.
	 */
	public PhoneNTPAndDate_New(JFrame parent, String title, boolean model,
			PhoneNTPAndDateVO_New phoneNTPAndDateVO_New) {
		super(parent, title, model);
		this.title = title;
		// Sets the platform look and feel for the whole application, not just this dialog. A
		// failure is only printed, and the dialog carries on with the current look.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The icon is loaded from the resources next to NewJFrame_New and scaled to 1000x1000
		// before being set as the window icon.
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
				NewJFrame_New.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());
		// The title-bar close button does nothing by itself. The listener below asks first and
		// disposes only on Yes.
		this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				int flag = JOptionPane.showConfirmDialog(PhoneNTPAndDate_New.this.rootPane,
						"Are you sure you want to close this window?",
						"Do you really want to close?", JOptionPane.YES_NO_OPTION);
				if (flag == JOptionPane.YES_OPTION) {
					PhoneNTPAndDate_New.this.dispose();
					// After a confirmed close, the main frame is shown again if one exists.
					if (NewJFrame_New.jframe != null) {
						NewJFrame_New.jframe.setVisible(true);
					}
				}
			}
		});
		this.setResizable(false);
		initComponents();
		addEvent();

		// Each octet field takes up to three digits, 0 to 255.
		for (JTextField field : jTextFieldNTP) {
			MyDocument filedDoc = new MyDocument();
			filedDoc.setMaxLength(3);
			filedDoc.setMinValue(0);
			filedDoc.setMaxValue(255);
			filedDoc.setCharLimit("[0-9]");
			filedDoc.errorBeep(true);
			// The new document replaces the field's default one, so everything put into the field
			// later, including the saved octets set below, goes into this limited document.
			field.setDocument(filedDoc);
		}
		// The group name is limited to 50 characters. Unlike the octets, it gets no character
		// class.
		MyDocument nameDoc = new MyDocument();
		nameDoc.setMaxLength(50);
		nameDoc.errorBeep(true);
		jTextFieldGroupName.setDocument(nameDoc);

		if (phoneNTPAndDateVO_New == null) {
			// New page: the built-in group CMLocal in this computer's time zone.
			jTextFieldGroupName.setText("CMLocal");
			// The combo is editable, so a default zone ID that is missing from its Region/City
			// list is still shown as the selected value.
			jComboBoxTimeZone.setSelectedItem(TimeZone.getDefault().getID());
		} else {
			jTextFieldNTP[0].setText(phoneNTPAndDateVO_New.getNTPServerIp1());
			jTextFieldNTP[1].setText(phoneNTPAndDateVO_New.getNTPServerIp2());
			jTextFieldNTP[2].setText(phoneNTPAndDateVO_New.getNTPServerIp3());
			jTextFieldNTP[3].setText(phoneNTPAndDateVO_New.getNTPServerIp4());
			jTextFieldGroupName.setText(phoneNTPAndDateVO_New.getDateTimeGroupName());
			jComboBoxTimeZone.setSelectedItem(phoneNTPAndDateVO_New.getDateTimeGroupTimeZone());
			// The saved separator is matched by its value, not its display name. With a null
			// separator or no match, the combo stays on its first entry, the slash.
			ComboBoxDateTimeGroupSeparatorVO separator = phoneNTPAndDateVO_New.getDateTimeGroupSeparator();
			for (int i = 0; separator != null && i < SEPARATOR_VALUES.length; i++) {
				if (SEPARATOR_VALUES[i].equals(separator.getValue())) {
					jComboBoxSeparator.setSelectedIndex(i);
				}
			}
			// Empty saved formats leave the combos on their first entries, M-D-Y and 12-hour.
			if (!CCTUtil.isEmptyStr(phoneNTPAndDateVO_New.getDateTimeGroupDateFormat())) {
				jComboBoxDateFormat.setSelectedItem(phoneNTPAndDateVO_New.getDateTimeGroupDateFormat());
			}
			if (!CCTUtil.isEmptyStr(phoneNTPAndDateVO_New.getDateTimeGroupTimeFormat())) {
				jComboBoxTimeFormat.setSelectedItem(phoneNTPAndDateVO_New.getDateTimeGroupTimeFormat());
			}
		}
	}

	/**
	 * Creates every widget and places it by absolute bounds inside a fixed 880x550 content panel,
	 * which the dialog's GridBagLayout centers. It runs before any field is filled or wired.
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
		jPanelNTP = new JPanel();
		jLabelNTP = new JLabel();
		jPanelDateTime = new JPanel();
		jTextFieldGroupName = new JTextField();
		// The list comes from SiteInformation_New.timeZoneIds, so this page and the site table
		// offer the same zone IDs.
		jComboBoxTimeZone = new JComboBox(SiteInformation_New.timeZoneIds());
		jComboBoxSeparator = new JComboBox();
		jComboBoxDateFormat = new JComboBox();
		jComboBoxTimeFormat = new JComboBox();

		// Off Windows, the dialog gets an explicit preferred size 22 pixels taller than the
		// content panel.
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
		jTextAreaCSHdetail.setText("Enter the NTP server the phones use and the Date/Time Group settings.");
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
		jLabelTop.setText("Phone NTP and Date/Time Group");
		jPanelContent.add(jLabelTop);
		jLabelTop.setBounds(10, 50, 350, 20);
		jLabelTopContent.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelTopContent.setText("Enter the Phone NTP Reference and the Date/Time Group information");
		jPanelContent.add(jLabelTopContent);
		jLabelTopContent.setBounds(10, 80, 500, 20);

		jPanelNTP.setBackground(new java.awt.Color(255, 255, 255));
		jPanelNTP.setBorder(BorderFactory.createTitledBorder(null, "Phone NTP Reference",
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Microsoft Sans Serif", 0, 14), new java.awt.Color(0, 0, 0)));
		jPanelNTP.setLayout(null);
		jLabelNTP.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jLabelNTP.setText("*NTP Server IP Address");
		jPanelNTP.add(jLabelNTP);
		jLabelNTP.setBounds(35, 30, 220, 22);
		// The four octet fields sit 55 pixels apart, starting at x=270. Each field after the first
		// gets a dot label 10 pixels to its left. For example, field 2 lands at x=380 and its dot
		// at x=370.
		for (int i = 0; i < 4; i++) {
			jTextFieldNTP[i] = new JTextField();
			jTextFieldNTP[i].setFont(new Font("Microsoft Sans Serif", 0, 13));
			jTextFieldNTP[i].setHorizontalAlignment(SwingConstants.CENTER);
			jPanelNTP.add(jTextFieldNTP[i]);
			jTextFieldNTP[i].setBounds(270 + i * 55, 30, 40, 22);
			if (i > 0) {
				JLabel dot = new JLabel(".");
				jPanelNTP.add(dot);
				dot.setBounds(270 + i * 55 - 10, 30, 8, 22);
			}
		}
		jPanelContent.add(jPanelNTP);
		jPanelNTP.setBounds(35, 110, 810, 70);

		jPanelDateTime.setBackground(new java.awt.Color(255, 255, 255));
		jPanelDateTime.setBorder(BorderFactory.createTitledBorder(null, "Date/Time Group",
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Microsoft Sans Serif", 0, 14), new java.awt.Color(0, 0, 0)));
		jPanelDateTime.setLayout(null);
		// Editable, so a zone ID outside the list can be entered and is read back as the selected
		// item.
		jComboBoxTimeZone.setEditable(true);
		jComboBoxSeparator.setModel(new DefaultComboBoxModel(SEPARATOR_NAMES));
		jComboBoxDateFormat.setModel(new DefaultComboBoxModel(DATE_FORMATS));
		jComboBoxTimeFormat.setModel(new DefaultComboBoxModel(TIME_FORMATS));
		// Labels and inputs are paired by index, one row every 35 pixels. Row 3, Date Format,
		// lands at y=30+3*35=135. The first two inputs are 260 wide and the three format combos
		// 120.
		String[] labels = { "*Group Name", "*Time Zone", "Separator", "Date Format", "Time Format" };
		JComponent[] fields = { jTextFieldGroupName, jComboBoxTimeZone, jComboBoxSeparator,
				jComboBoxDateFormat, jComboBoxTimeFormat };
		for (int i = 0; i < labels.length; i++) {
			JLabel label = new JLabel(labels[i]);
			label.setFont(new Font("Microsoft Sans Serif", 0, 13));
			jPanelDateTime.add(label);
			label.setBounds(35, 30 + i * 35, 220, 22);
			fields[i].setFont(new Font("Microsoft Sans Serif", 0, 13));
			jPanelDateTime.add(fields[i]);
			fields[i].setBounds(270, 30 + i * 35, i < 2 ? 260 : 120, 22);
		}
		jPanelContent.add(jPanelDateTime);
		jPanelDateTime.setBounds(35, 195, 810, 210);

		getContentPane().add(jPanelContent, new GridBagConstraints());
		pack();
	}

	/**
	 * All four octet fields share one help text. The buttons delegate to the Next and Back
	 * handlers, while Cancel confirms inline.
	 */
	private void addEvent() {
		String ntpHelp = "Enter the IP Address of the NTP server the phones use.  Example: 10.10.10.1";
		for (JTextField field : jTextFieldNTP) {
			help(field, ntpHelp);
		}
		help(jTextFieldGroupName, "Enter the name of the Date/Time Group.  Example: CMLocal");
		help(jComboBoxTimeZone, "Select the time zone of the Date/Time Group.");
		help(jComboBoxSeparator, "Select the separator between the day, month and year.");
		help(jComboBoxDateFormat, "Select the date format the phones show.");
		help(jComboBoxTimeFormat, "Select the time format the phones show.");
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
				// A confirmed Cancel only disposes this dialog and records nothing in FlowRecode.
				if (flag == JOptionPane.YES_OPTION) {
					mydispose();
				}
			}
		});
	}

	/**
	 * Shows text in the help area while the mouse is over the component or it has focus.
	 */
	private void help(JComponent component, final String text) {
		// Hover and keyboard focus both set the help text. Nothing clears it on exit, so it stays
		// until another component replaces it.
		component.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jTextAreaCSHdetail.setText(text);
			}
		});
		component.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				jTextAreaCSHdetail.setText(text);
			}
		});
	}

	/**
	 * Validation runs first. On failure, the warning lists every failing rule and the page stays
	 * open.
	 */
	private void jButtonNextActionPerformed() {
		String alertValue = checkNotNullValue();
		if (alertValue != null) {
			JOptionPane.showMessageDialog(rootPane, alertValue, "Attention",
					JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
			return;
		}
		// Queued on the event thread in this order: store this page's VO with FlowRecode.next,
		// build the site page from the site VO FlowRecode holds (possibly null), center it,
		// dispose this dialog, and only then show the modal site page, since that call blocks
		// until the page closes.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				FlowRecode.next(Global.phonentpanddate_key, getCurrPhoneNTPAndDateVO_New(), true);
				SiteInformation_New server = new SiteInformation_New(NewJFrame_New.jframe, title,
						true, (SiteInformationVO_New) FlowRecode.getVo(Global.siteinformation_key));
				server.setLocation(NewJFrame_New.screenWidth / 2 - server.getWidth() / 2,
						NewJFrame_New.screenHeight / 2 - server.getHeight() / 2);
				mydispose();
				server.setVisible(true);
			}
		});
	}

	/**
	 * Back skips validation, so partial input is passed to FlowRecode.back before General_New
	 * opens with the VO stored under the general key.
	 */
	private void jButtonBackActionPerformed() {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				FlowRecode.back(Global.phonentpanddate_key, getCurrPhoneNTPAndDateVO_New());
				General_New server = new General_New(NewJFrame_New.jframe, title, true,
						(GeneralVO_New) FlowRecode.getVo(Global.general_key));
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
	 * Builds a new VO from the fields, without checking them.
	 */
	public PhoneNTPAndDateVO_New getCurrPhoneNTPAndDateVO_New() {
		// Each call builds a new VO, so it shares no state with the VO given to the constructor,
		// and it always marks the VO as changed.
		PhoneNTPAndDateVO_New vo = new PhoneNTPAndDateVO_New();
		vo.setNTPServerIp1(jTextFieldNTP[0].getText().trim());
		vo.setNTPServerIp2(jTextFieldNTP[1].getText().trim());
		vo.setNTPServerIp3(jTextFieldNTP[2].getText().trim());
		vo.setNTPServerIp4(jTextFieldNTP[3].getText().trim());
		vo.setDateTimeGroupName(jTextFieldGroupName.getText().trim());
		Object timeZone = jComboBoxTimeZone.getSelectedItem();
		// A null selection in the editable combo becomes an empty string, which checkNotNullValue
		// reports as blank.
		vo.setDateTimeGroupTimeZone(timeZone == null ? "" : timeZone.toString().trim());
		// The separator VO is rebuilt from the parallel arrays. Index 1, for example, gives the
		// name ". (dot)" with the value ".".
		int index = jComboBoxSeparator.getSelectedIndex();
		vo.setDateTimeGroupSeparator(new ComboBoxDateTimeGroupSeparatorVO(SEPARATOR_NAMES[index],
				SEPARATOR_VALUES[index]));
		// Format combos always have a selection once their models are set, so toString is called
		// on the displayed string.
		vo.setDateTimeGroupDateFormat(jComboBoxDateFormat.getSelectedItem().toString());
		vo.setDateTimeGroupTimeFormat(jComboBoxTimeFormat.getSelectedItem().toString());
		vo.setIschange(true);
		return vo;
	}

	/**
	 * Returns the failing rules, one per line, or null when all pass.
	 */
	private String checkNotNullValue() {
		// Messages are collected so the user sees every problem at once. The empty string means no
		// errors and becomes null on return.
		String alertValue = "";
		String ip = jTextFieldNTP[0].getText() + "." + jTextFieldNTP[1].getText() + "."
				+ jTextFieldNTP[2].getText() + "." + jTextFieldNTP[3].getText();
		if (!Contants.checkIPValue(ip)) {
			alertValue += "The NTP Server IP Address is not a valid IP Address\n";
			// Only the IP rule moves the focus, to the first octet field.
			jTextFieldNTP[0].requestFocus();
		}
		// The name is trimmed first, so a name of only spaces fails.
		if (CCTUtil.isEmptyStr(jTextFieldGroupName.getText().trim())) {
			alertValue += "The Date/Time Group name cannot be blank\n";
		}
		Object timeZone = jComboBoxTimeZone.getSelectedItem();
		if (timeZone == null || CCTUtil.isEmptyStr(timeZone.toString().trim())) {
			alertValue += "The time zone cannot be blank\n";
		}
		return "".equals(alertValue) ? null : alertValue;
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
	private JPanel jPanelNTP;
	private JLabel jLabelNTP;
	/**
	 * Four octet fields, created in initComponents and read in order 0 to 3 everywhere.
	 */
	private JTextField[] jTextFieldNTP = new JTextField[4];
	private JPanel jPanelDateTime;
	private JTextField jTextFieldGroupName;
	private JComboBox jComboBoxTimeZone;
	private JComboBox jComboBoxSeparator;
	private JComboBox jComboBoxDateFormat;
	private JComboBox jComboBoxTimeFormat;

	/**
	 * Handed to the constructor of the next or previous page, so the whole wizard shares one
	 * title.
	 */
	private String title = "";

	/**
	 * Overrides the dialog's own title accessors: the getter and setter read and write only this
	 * field.
	 */
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
