/*
 * Collects the phones' NTP server address and the Date/Time Group settings in one modal step and
 * hands them to FlowRecode. The constructor builds the widgets, attaches help text and button
 * handlers, gives each of the four octet fields a MyDocument, then fills the form from defaults or
 * a PhoneNTPAndDateVO. getCurrPhoneNTPAndDateVO turns the widgets back into a VO. Next stores it
 * only after checkNotNullValue passes; Back stores it unchecked. Cancel and the close box share
 * confirmQuit and, on Yes, show NewJFrame.jframe again.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.ComboBoxDateTimeGroupSeparatorVO;
import com.talsatec.sbacct.frame.vo.GeneralVO;
import com.talsatec.sbacct.frame.vo.PhoneNTPAndDateVO;
import com.talsatec.sbacct.frame.vo.SiteInformationVO;
import com.talsatec.sbacct.newframe.SiteInformation_New;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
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
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * Old deploy wizard, after General: the phone NTP reference and the Date/Time Group. Back returns
 * to General, Next goes to SiteInformation.
 */
public class PhoneNTPAndDate extends JDialog {

	/**
	 * These arrays are parallel: the combo shows SEPARATOR_NAMES, and its selected index picks the
	 * stored character from SEPARATOR_VALUES, so both must keep the same length and order. For
	 * example, index 1 shows ". (dot)" and stores ".".
	 */
	private static final String[] SEPARATOR_NAMES = { "/ (slash)", ". (dot)", "- (dash)" };
	private static final String[] SEPARATOR_VALUES = { "/", ".", "-" };

	public PhoneNTPAndDate(JFrame parent, String title, boolean model, PhoneNTPAndDateVO phoneNTPAndDateVO) {
		super(parent, title, model);
		// This assignment must come after super(...): the field initializer that sets title to ""
		// runs only once the superclass constructor returns, and the Next and Back handlers pass
		// this value on.
		this.title = title;
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
		setIconImage(img.getImage());
		// Closing does nothing by itself; the listener below disposes the dialog only when
		// confirmQuit returns true, and then shows NewJFrame.jframe if it is set.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent we) {
				if (confirmQuit()) {
					dispose();
					if (NewJFrame.jframe != null) {
						NewJFrame.jframe.setVisible(true);
					}
				}
			}
		});
		// Order matters here: initComponents fills jTextFieldNTP, which both addEvent and the
		// document loop below iterate, so calling either one earlier would meet null slots.
		initComponents();
		addEvent();
		setResizable(false);

		// Each octet field gets its own MyDocument, configured with setMaxLength(3), a 0 to 255
		// range and the [0-9] pattern. It is installed before any setText, so the prefilled octets
		// are inserted through it too.
		for (JTextField field : jTextFieldNTP) {
			MyDocument filedDoc = new MyDocument();
			filedDoc.setMaxLength(3);
			filedDoc.setMinValue(0);
			filedDoc.setMaxValue(255);
			filedDoc.setCharLimit("[0-9]");
			filedDoc.errorBeep(true);
			field.setDocument(filedDoc);
		}
		// Without a VO, the group name defaults to CMLocal and the time zone to the JVM's default
		// zone ID; every other combo keeps its first list entry.
		if (phoneNTPAndDateVO == null) {
			jTextFieldGroupName.setText("CMLocal");
			// Because the time-zone combo is editable, setSelectedItem accepts the ID even when
			// the list does not contain it; a non-editable combo would ignore such an item.
			jComboBoxTimeZone.setSelectedItem(TimeZone.getDefault().getID());
		} else {
			jTextFieldNTP[0].setText(phoneNTPAndDateVO.getNTPServerIp1());
			jTextFieldNTP[1].setText(phoneNTPAndDateVO.getNTPServerIp2());
			jTextFieldNTP[2].setText(phoneNTPAndDateVO.getNTPServerIp3());
			jTextFieldNTP[3].setText(phoneNTPAndDateVO.getNTPServerIp4());
			// An empty mode is skipped, so Directed Broadcast stays selected; a mode not in the
			// list is also ignored, because this combo is not editable.
			if (!CCTUtil.isEmptyStr(phoneNTPAndDateVO.getNTPMode())) {
				jComboBoxMode.setSelectedItem(phoneNTPAndDateVO.getNTPMode());
			}
			jTextFieldGroupName.setText(phoneNTPAndDateVO.getDateTimeGroupName());
			jComboBoxTimeZone.setSelectedItem(phoneNTPAndDateVO.getDateTimeGroupTimeZone());
			// The separator is matched by its stored character, not its display name. A null
			// separator skips the loop, and an unknown one leaves the slash entry selected.
			ComboBoxDateTimeGroupSeparatorVO separator = phoneNTPAndDateVO.getDateTimeGroupSeparator();
			for (int i = 0; separator != null && i < SEPARATOR_VALUES.length; i++) {
				if (SEPARATOR_VALUES[i].equals(separator.getValue())) {
					jComboBoxSeparator.setSelectedIndex(i);
				}
			}
			// Date and time formats follow the same rule as the mode: an empty value keeps M-D-Y
			// or 12-hour, and an unlisted value is ignored.
			if (!CCTUtil.isEmptyStr(phoneNTPAndDateVO.getDateTimeGroupDateFormat())) {
				jComboBoxDateFormat.setSelectedItem(phoneNTPAndDateVO.getDateTimeGroupDateFormat());
			}
			if (!CCTUtil.isEmptyStr(phoneNTPAndDateVO.getDateTimeGroupTimeFormat())) {
				jComboBoxTimeFormat.setSelectedItem(phoneNTPAndDateVO.getDateTimeGroupTimeFormat());
			}
		}
	}

	/**
	 * Creates every widget, including the four octet fields, and lays them out. The form panel
	 * uses absolute positions, while the panels around it use GroupLayout.
	 */
	private void initComponents() {
		jPanelTotal = new JPanel();
		jLabelTitle = new JLabel();
		jLabelDescription = new JLabel();
		jLabelTopICON = new JLabel();
		jPanelContent = new JPanel();
		jPanelForm = new JPanel();
		jLabelCSH = new JLabel();
		jScrollPaneCSH = new JScrollPane();
		jTextAreaCSHdetail = new JTextArea();
		jLabelBottomICON = new JLabel();
		jLabelBottomLetter = new JLabel();
		jButtonBack = new JButton();
		jButtonNext = new JButton();
		jButtonCancel = new JButton();
		jComboBoxMode = new JComboBox();
		jTextFieldGroupName = new JTextField();
		jComboBoxTimeZone = new JComboBox();
		jComboBoxSeparator = new JComboBox();
		jComboBoxDateFormat = new JComboBox();
		jComboBoxTimeFormat = new JComboBox();

		jPanelTotal.setBackground(new Color(255, 255, 255));
		jLabelTitle.setFont(new Font("Microsoft Sans Serif", 1, 24));
		jLabelTitle.setText("Phone NTP and Date/Time Group");
		jLabelDescription.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelDescription.setText("Enter the Phone NTP Reference and the Date/Time Group information");
		jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());

		jPanelContent.setBackground(new Color(255, 255, 255));
		jPanelContent.setBorder(BorderFactory.createTitledBorder(""));
		jPanelForm.setBackground(new Color(255, 255, 255));
		// With a null layout, the setBounds calls in the two loops below decide every position
		// inside the 810 by 260 form.
		jPanelForm.setLayout(null);
		jPanelForm.setPreferredSize(new java.awt.Dimension(810, 260));
		jComboBoxMode.setModel(new DefaultComboBoxModel(new String[] { "Directed Broadcast", "Unicast", "Multicast", "Anycast" }));
		jComboBoxTimeZone.setModel(new DefaultComboBoxModel(SiteInformation_New.timeZoneIds()));
		jComboBoxTimeZone.setEditable(true);
		jComboBoxSeparator.setModel(new DefaultComboBoxModel(SEPARATOR_NAMES));
		jComboBoxDateFormat.setModel(new DefaultComboBoxModel(new String[] { "M-D-Y", "D-M-Y", "Y-M-D" }));
		jComboBoxTimeFormat.setModel(new DefaultComboBoxModel(new String[] { "12-hour", "24-hour" }));
		// labels and fields are parallel arrays. Slot 0 is null because the NTP address row is
		// made of four text fields, which the next loop places.
		String[] labels = { "NTP Server IP Address*", "NTP Mode", "Date/Time Group Name*", "Time Zone*", "Separator", "Date Format", "Time Format" };
		JComponent[] fields = { null, jComboBoxMode, jTextFieldGroupName, jComboBoxTimeZone, jComboBoxSeparator, jComboBoxDateFormat, jComboBoxTimeFormat };
		for (int i = 0; i < labels.length; i++) {
			JLabel label = new JLabel(labels[i]);
			label.setFont(new Font("Microsoft Sans Serif", 0, 13));
			jPanelForm.add(label);
			// Rows are 35 pixels apart starting at y = 10, so Time Zone (row 3) sits at y = 115.
			// The last row, Time Format, sits at y = 220 and ends at 242, inside the 260-pixel
			// form.
			label.setBounds(40, 10 + i * 35, 200, 22);
			if (fields[i] != null) {
				fields[i].setFont(new Font("Microsoft Sans Serif", 0, 13));
				jPanelForm.add(fields[i]);
				// Rows 2 and 3, the group name and the time zone, are 260 pixels wide; every other
				// field is 160.
				fields[i].setBounds(250, 10 + i * 35, i == 2 || i == 3 ? 260 : 160, 22);
			}
		}
		// The four octet fields start at x = 250, 305, 360 and 415, each 40 wide, leaving 15-pixel
		// gaps between them. Each dot sits 10 pixels left of its field; for example, at x = 295 it
		// falls between the field ending at 290 and the one starting at 305.
		for (int i = 0; i < 4; i++) {
			jTextFieldNTP[i] = new JTextField();
			jTextFieldNTP[i].setFont(new Font("Microsoft Sans Serif", 0, 13));
			jTextFieldNTP[i].setHorizontalAlignment(SwingConstants.CENTER);
			jPanelForm.add(jTextFieldNTP[i]);
			jTextFieldNTP[i].setBounds(250 + i * 55, 10, 40, 22);
			if (i > 0) {
				JLabel dot = new JLabel(".");
				jPanelForm.add(dot);
				dot.setBounds(250 + i * 55 - 10, 10, 8, 22);
			}
		}

		jLabelCSH.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelCSH.setText("Context Sensitive Help");
		jTextAreaCSHdetail.setBackground(new Color(240, 240, 240));
		jTextAreaCSHdetail.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jTextAreaCSHdetail.setRows(3);
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaCSHdetail.setWrapStyleWord(true);
		jTextAreaCSHdetail.setEditable(false);
		// Disabled rather than only made read-only, so the help area takes no focus; the disabled
		// text color keeps its text black instead of grey.
		jTextAreaCSHdetail.setEnabled(false);
		jTextAreaCSHdetail.setDisabledTextColor(new Color(0, 0, 0));
		jTextAreaCSHdetail.setText("Enter the NTP server the phones use and the Date/Time Group settings.");
		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

		GroupLayout jPanelContentLayout = new GroupLayout(jPanelContent);
		jPanelContent.setLayout(jPanelContentLayout);
		jPanelContentLayout.setHorizontalGroup(jPanelContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(jPanelForm, GroupLayout.DEFAULT_SIZE, 818, Short.MAX_VALUE)
				.addComponent(jScrollPaneCSH, GroupLayout.DEFAULT_SIZE, 818, Short.MAX_VALUE)
				.addComponent(jLabelCSH, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE));
		jPanelContentLayout.setVerticalGroup(jPanelContentLayout.createSequentialGroup()
				.addComponent(jPanelForm, GroupLayout.PREFERRED_SIZE, 259, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(jLabelCSH, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
				.addGap(1, 1, 1)
				.addComponent(jScrollPaneCSH, GroupLayout.DEFAULT_SIZE, 73, Short.MAX_VALUE));

		jLabelBottomICON.setIcon(UtilForImage.getSBAIcon());
		jLabelBottomLetter.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelBottomLetter.setText("<html>\nSmart Business Configurator<br>\nfor Collaboration\n</html>");
		jButtonBack.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jButtonBack.setText("< Back");
		jButtonNext.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jButtonNext.setText("Next >");
		jButtonCancel.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jButtonCancel.setText("Cancel");

		GroupLayout jPanelTotalLayout = new GroupLayout(jPanelTotal);
		jPanelTotal.setLayout(jPanelTotalLayout);
		jPanelTotalLayout.setHorizontalGroup(jPanelTotalLayout.createSequentialGroup().addContainerGap()
				.addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(jPanelTotalLayout.createSequentialGroup()
								.addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addComponent(jLabelTitle, GroupLayout.PREFERRED_SIZE, 500, GroupLayout.PREFERRED_SIZE)
										.addComponent(jLabelDescription))
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 100, Short.MAX_VALUE)
								.addComponent(jLabelTopICON, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE))
						.addComponent(jPanelContent, GroupLayout.DEFAULT_SIZE, 830, Short.MAX_VALUE)
						.addGroup(jPanelTotalLayout.createSequentialGroup().addGap(10, 10, 10)
								.addComponent(jLabelBottomICON, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(jLabelBottomLetter)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 236, Short.MAX_VALUE)
								.addComponent(jButtonBack, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(jButtonNext, GroupLayout.PREFERRED_SIZE, 88, GroupLayout.PREFERRED_SIZE)
								.addGap(74, 74, 74)
								.addComponent(jButtonCancel, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)))
				.addContainerGap());
		jPanelTotalLayout.setVerticalGroup(jPanelTotalLayout.createSequentialGroup().addContainerGap()
				.addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(jPanelTotalLayout.createSequentialGroup()
								.addComponent(jLabelTitle, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
								.addComponent(jLabelDescription, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
						.addComponent(jLabelTopICON, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(jPanelContent, GroupLayout.DEFAULT_SIZE, 383, Short.MAX_VALUE)
				.addGap(4, 4, 4)
				.addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
						.addComponent(jLabelBottomICON, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
						.addComponent(jLabelBottomLetter)
						.addComponent(jButtonBack).addComponent(jButtonNext).addComponent(jButtonCancel))
				.addContainerGap());

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jPanelTotal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jPanelTotal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		pack();
	}

	private void addEvent() {
		for (JTextField field : jTextFieldNTP) {
			help(field, "Enter the IP Address of the NTP server the phones use.  Example: 10.10.10.1");
		}
		help(jComboBoxMode, "Select the mode the phones use to reach the NTP server.");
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
		// Cancel behaves exactly like the close box: nothing happens unless the user confirms, and
		// then this dialog is disposed and the main frame is shown again.
		jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				if (confirmQuit()) {
					dispose();
					if (NewJFrame.jframe != null) {
						NewJFrame.jframe.setVisible(true);
					}
				}
			}
		});
	}

	/**
	 * The text appears on mouse entry or on keyboard focus and is never cleared, so the last
	 * component hovered or focused decides what stays in the help area.
	 */
	private void help(JComponent component, final String text) {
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
	 * Returns true only for the Yes button; No, or closing the confirmation box itself, returns
	 * false and keeps the wizard open.
	 */
	private boolean confirmQuit() {
		return JOptionPane.showConfirmDialog(rootPane,
				"Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?",
				"Do you really want to quit?", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}

	/**
	 * On any failing rule, all messages are shown in one warning and the dialog stays on this step
	 * with nothing stored.
	 */
	private void jButtonNextActionPerformed() {
		String alertValue = checkNotNullValue();
		if (alertValue != null) {
			JOptionPane.showMessageDialog(rootPane, alertValue, "Attention", JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
			return;
		}
		// The switch is deferred to a later turn of the event queue, so this action handler
		// returns before the next dialog is built.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				FlowRecode.next(Global.phonentpanddate_key, getCurrPhoneNTPAndDateVO(), true);
				SiteInformation server = new SiteInformation(NewJFrame.jframe, title, true,
						(SiteInformationVO) FlowRecode.getVo(Global.siteinformation_key));
				// Centers the dialog on the screen size kept by NewJFrame: with a 1920-pixel-wide
				// screen and an 860-pixel dialog, x = 960 - 430 = 530.
				server.setLocation(NewJFrame.screenWidth / 2 - server.getWidth() / 2,
						NewJFrame.screenHeight / 2 - server.getHeight() / 2);
				// This dialog is disposed before the next one is shown, because setVisible on that
				// modal dialog blocks until it closes, and this one would otherwise stay on screen
				// behind it.
				dispose();
				server.setVisible(true);
			}
		});
	}

	/**
	 * Back stores the current values with FlowRecode.back and skips checkNotNullValue, so
	 * half-filled input is kept rather than rejected.
	 */
	private void jButtonBackActionPerformed() {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				FlowRecode.back(Global.phonentpanddate_key, getCurrPhoneNTPAndDateVO());
				General server = new General(NewJFrame.jframe, title, true,
						(GeneralVO) FlowRecode.getVo(Global.general_key));
				server.setLocation(NewJFrame.screenWidth / 2 - server.getWidth() / 2,
						NewJFrame.screenHeight / 2 - server.getHeight() / 2);
				dispose();
				server.setVisible(true);
			}
		});
	}

	/**
	 * Builds a new VO from the fields, without checking them.
	 */
	public PhoneNTPAndDateVO getCurrPhoneNTPAndDateVO() {
		// Octets, the group name and the time zone are trimmed; combo choices are stored as their
		// display text.
		PhoneNTPAndDateVO vo = new PhoneNTPAndDateVO();
		vo.setNTPServerIp1(jTextFieldNTP[0].getText().trim());
		vo.setNTPServerIp2(jTextFieldNTP[1].getText().trim());
		vo.setNTPServerIp3(jTextFieldNTP[2].getText().trim());
		vo.setNTPServerIp4(jTextFieldNTP[3].getText().trim());
		// The mode, date-format and time-format combos are not editable, and nothing here clears
		// their selection, so getSelectedItem always returns one of their list strings.
		vo.setNTPMode(jComboBoxMode.getSelectedItem().toString());
		vo.setDateTimeGroupName(jTextFieldGroupName.getText().trim());
		// The editable time-zone combo can hold null or typed text, so a null becomes an empty
		// string here, which checkNotNullValue then reports as blank.
		Object timeZone = jComboBoxTimeZone.getSelectedItem();
		vo.setDateTimeGroupTimeZone(timeZone == null ? "" : timeZone.toString().trim());
		// The separator VO is rebuilt from the parallel arrays by index; for example, index 2
		// gives ("- (dash)", "-").
		int index = jComboBoxSeparator.getSelectedIndex();
		vo.setDateTimeGroupSeparator(new ComboBoxDateTimeGroupSeparatorVO(SEPARATOR_NAMES[index], SEPARATOR_VALUES[index]));
		vo.setDateTimeGroupDateFormat(jComboBoxDateFormat.getSelectedItem().toString());
		vo.setDateTimeGroupTimeFormat(jComboBoxTimeFormat.getSelectedItem().toString());
		vo.setIschange(true);
		return vo;
	}

	/**
	 * Returns the failing rules, one per line, or null when all pass.
	 */
	private String checkNotNullValue() {
		// Only the address rule also moves focus to the first octet; the name and time-zone rules
		// just add their text.
		String alertValue = "";
		String ip = jTextFieldNTP[0].getText() + "." + jTextFieldNTP[1].getText() + "."
				+ jTextFieldNTP[2].getText() + "." + jTextFieldNTP[3].getText();
		if (!Contants.checkIPValue(ip)) {
			alertValue += "The NTP Server IP Address is not a valid IP Address\n";
			jTextFieldNTP[0].requestFocus();
		}
		if (CCTUtil.isEmptyStr(jTextFieldGroupName.getText().trim())) {
			alertValue += "The Date/Time Group name cannot be blank\n";
		}
		Object timeZone = jComboBoxTimeZone.getSelectedItem();
		if (timeZone == null || CCTUtil.isEmptyStr(timeZone.toString().trim())) {
			alertValue += "The time zone cannot be blank\n";
		}
		return "".equals(alertValue) ? null : alertValue;
	}

	private JPanel jPanelTotal;
	private JLabel jLabelTitle;
	private JLabel jLabelDescription;
	private JLabel jLabelTopICON;
	private JPanel jPanelContent;
	private JPanel jPanelForm;
	private JLabel jLabelCSH;
	private JScrollPane jScrollPaneCSH;
	private JTextArea jTextAreaCSHdetail;
	private JLabel jLabelBottomICON;
	private JLabel jLabelBottomLetter;
	private JButton jButtonBack;
	private JButton jButtonNext;
	private JButton jButtonCancel;
	private JTextField[] jTextFieldNTP = new JTextField[4];
	private JComboBox jComboBoxMode;
	private JTextField jTextFieldGroupName;
	private JComboBox jComboBoxTimeZone;
	private JComboBox jComboBoxSeparator;
	private JComboBox jComboBoxDateFormat;
	private JComboBox jComboBoxTimeFormat;

	/**
	 * Kept in this class's own field and returned by the overriding getTitle and setTitle below;
	 * the Next and Back handlers pass it to the dialog they open.
	 */
	private String title = "";

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
