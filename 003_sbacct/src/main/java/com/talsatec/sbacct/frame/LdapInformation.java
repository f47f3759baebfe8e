/*
 * Shows one wizard page where the user enters the LDAP server type, the user ID attribute, host,
 * port, bind DN, password, search base and an optional filter. The constructor builds the widgets
 * in initComponents, wires them in addEvent, limits the port field and then fills the fields from
 * a saved VO. Test Connection and Next both go through testConnection, which runs
 * LdapService.TestLdapService on a background thread behind the modal
 * WaitForLDAPInformationFinished window. Next first runs checkNotNullValue, then the live test,
 * and only then stores the entries in FlowRecode and opens FiledsMapping. Back stores the current
 * entries and reopens SiteInformation; Cancel and the window close button both ask confirmQuit and
 * then show NewJFrame.jframe.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.FiledsMappingVO;
import com.talsatec.sbacct.frame.vo.LdapInformationVO;
import com.talsatec.sbacct.frame.vo.SiteInformationVO;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.LdapService;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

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
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

import org.apache.log4j.Logger;

/**
 * Old deploy wizard, with LDAP sync on: the LDAP server and how its users are found. Back returns
 * to SiteInformation; Next tests the LDAP server and goes to the field mapping.
 */
public class LdapInformation extends JDialog {

	/**
	 * Used only by testConnection, to log the outcome text of each connection test.
	 */
	private static final Logger logger = Logger.getLogger(LdapInformation.class);

	/**
	 * The order matters: the server type listener compares the selection with index 0 to choose
	 * between USERID_AD and USERID_OTHER. The selected string itself is stored in the VO and
	 * matched again with equals when the page is refilled.
	 */
	private static final String[] LDAP_TYPES = { "Microsoft Active Directory", "iPlanet or Sun ONE LDAP Server",
			"OpenLDAP", "Microsoft Active Directory Application Mode", "Sun or Oracle Directory Server" };
	/** The LDAP attributes Unified CM can take the user ID from; Active Directory adds its own. */
	private static final String[] USERID_AD = { "sAMAccountName", "mail", "employeeNumber", "telephoneNumber", "userPrincipalName" };
	/**
	 * The list offered for every server type other than LDAP_TYPES[0].
	 */
	private static final String[] USERID_OTHER = { "uid", "mail", "employeeNumber", "telephoneNumber" };

	/**
	 * ldapInformationVO may be null. The page then keeps its defaults: the first server type,
	 * sAMAccountName and port 389.
	 */
	public LdapInformation(JFrame parent, String title, boolean model, LdapInformationVO ldapInformationVO) {
		super(parent, title, model);
		this.title = title;
		// Sets the system look and feel globally before initComponents, so the widgets created
		// afterwards use it. A failure is only printed, and the page still opens with the current
		// look.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
		setIconImage(img.getImage());
		// The window is not closed directly, so the windowClosing listener below can decide. If
		// the user answers No, the dialog stays open.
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
		// Must run before addEvent, which adds listeners to the widgets created here. Both must
		// run before the port document and the refill below.
		initComponents();
		addEvent();
		setResizable(false);

		// The port accepts digits only, with a value from 0 to 65535. For example, typing 6 after
		// 6553 would make 65536, which is above the maximum, so the key is refused with a beep.
		MyDocument portDoc = new MyDocument();
		portDoc.setMaxValue(65535);
		portDoc.setMinValue(0);
		portDoc.setCharLimit("[0-9]");
		portDoc.errorBeep(true);
		// setDocument replaces the field's text store, so the default port is written only after
		// it.
		jTextFieldPort.setDocument(portDoc);
		// 389 stays when the VO is null or its port is empty.
		jTextFieldPort.setText("389");
		if (ldapInformationVO != null) {
			// When the saved type is in the list, selecting it runs the server type listener added
			// in addEvent, which loads the matching user ID list. That is why the user ID is
			// selected only after the type.
			jComboBoxServerType.setSelectedItem(ldapInformationVO.getLdaptype());
			jComboBoxUserId.setSelectedItem(ldapInformationVO.getLdapuserid());
			jTextFieldIp.setText(ldapInformationVO.getIpaddress());
			if (!CCTUtil.isEmptyStr(ldapInformationVO.getPort())) {
				jTextFieldPort.setText(ldapInformationVO.getPort());
			}
			jTextFieldDN.setText(ldapInformationVO.getDistinguishedName());
			jPasswordField.setText(ldapInformationVO.getPassword());
			jTextFieldSearchBase.setText(ldapInformationVO.getUserSearchBase());
			jTextFieldFilterName.setText(ldapInformationVO.getFilterName());
			jTextFieldFilter.setText(ldapInformationVO.getFilter());
		}
	}

	/**
	 * The form panel uses no layout manager. Each label and field is placed by absolute bounds,
	 * while the outer panels use GroupLayout.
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
		jButtonTest = new JButton();
		jComboBoxServerType = new JComboBox(LDAP_TYPES);
		jComboBoxUserId = new JComboBox(USERID_AD);
		jTextFieldIp = new JTextField();
		jTextFieldPort = new JTextField();
		jTextFieldDN = new JTextField();
		jPasswordField = new JPasswordField();
		jTextFieldSearchBase = new JTextField();
		jTextFieldFilterName = new JTextField();
		jTextFieldFilter = new JTextField();

		jPanelTotal.setBackground(new Color(255, 255, 255));
		jLabelTitle.setFont(new Font("Microsoft Sans Serif", 1, 24));
		jLabelTitle.setText("LDAP Information");
		jLabelDescription.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelDescription.setText("Enter the Lightweight Directory Access Protocol information for your cluster");
		jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());

		jPanelContent.setBackground(new Color(255, 255, 255));
		jPanelContent.setBorder(BorderFactory.createTitledBorder(""));
		jPanelForm.setBackground(new Color(255, 255, 255));
		jPanelForm.setLayout(null);
		jPanelForm.setPreferredSize(new java.awt.Dimension(810, 260));
		// labels and fields are parallel arrays: entry i of each lands on the same row. A star
		// marks the entries that checkNotNullValue requires.
		String[] labels = { "LDAP Server Type", "LDAP Attribute for User ID", "*IP Address/Host Name", "*Port",
				"*Distinguished Name", "*Password", "*User Search Base", "Custom Filter Name", "Filter" };
		JComponent[] fields = { jComboBoxServerType, jComboBoxUserId, jTextFieldIp, jTextFieldPort, jTextFieldDN,
				jPasswordField, jTextFieldSearchBase, jTextFieldFilterName, jTextFieldFilter };
		for (int i = 0; i < labels.length; i++) {
			JLabel label = new JLabel(labels[i]);
			label.setFont(new Font("Microsoft Sans Serif", 0, 13));
			jPanelForm.add(label);
			// Rows are 28 pixels apart. For example, row 8 (Filter) starts at y = 4 + 8 * 28 =
			// 228, which fits the 260-pixel form height.
			label.setBounds(40, 4 + i * 28, 200, 22);
			fields[i].setFont(new Font("Microsoft Sans Serif", 0, 13));
			jPanelForm.add(fields[i]);
			// Index 3 is the port field, so it gets the narrow 70-pixel width.
			fields[i].setBounds(250, 4 + i * 28, i == 3 ? 70 : 300, 22);
		}
		jButtonTest.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jButtonTest.setText("Test Connection");
		jPanelForm.add(jButtonTest);
		// Placed on row 2, the IP row, at y = 60, next to the address it tests.
		jButtonTest.setBounds(580, 4 + 2 * 28, 140, 25);

		jLabelCSH.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelCSH.setText("Context Sensitive Help");
		jTextAreaCSHdetail.setBackground(new Color(240, 240, 240));
		jTextAreaCSHdetail.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jTextAreaCSHdetail.setRows(3);
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaCSHdetail.setWrapStyleWord(true);
		jTextAreaCSHdetail.setEditable(false);
		// The area is disabled as well as non-editable, so it takes no focus. The disabled text
		// colour is set to black so the help stays readable.
		jTextAreaCSHdetail.setEnabled(false);
		jTextAreaCSHdetail.setDisabledTextColor(new Color(0, 0, 0));
		jTextAreaCSHdetail.setText("Enter the LDAP server your users are synchronized from.");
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
										.addComponent(jLabelTitle, GroupLayout.PREFERRED_SIZE, 433, GroupLayout.PREFERRED_SIZE)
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

	/**
	 * Registers the help text for each field and the listeners for the server type, Test, Next,
	 * Back and Cancel.
	 */
	private void addEvent() {
		help(jComboBoxServerType, "Select the LDAP Server Type from the pull down menu.");
		help(jComboBoxUserId, "Select the LDAP attribute that Unified CM takes the user ID from.");
		help(jTextFieldIp, "Enter the IP Address/Host Name of your LDAP server.  Example: 10.10.48.10");
		help(jTextFieldPort, "Enter the Port for your LDAP server.  Example: 389");
		help(jTextFieldDN, "Enter the Distinguished Name for your LDAP server.  Example: Administrator@corp.example");
		help(jPasswordField, "Enter the password of your LDAP server.");
		help(jTextFieldSearchBase, "Enter the User Search Base for your LDAP server.  Example: cn=users, dc=corp, dc=example");
		help(jTextFieldFilterName, "Enter the LDAP Custom Filter Name.  Note: These fields are not required.");
		help(jTextFieldFilter, "Enter the LDAP Filter.  Example: (ipphone=*) to include only LDAP users with ipphone data.");
		// The user ID attributes offered depend on the server type.
		jComboBoxServerType.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// The user ID is read before the model is replaced, because a new
				// DefaultComboBoxModel selects its first entry. Reselecting keeps the choice when
				// it is in the new list. A non-editable JComboBox ignores an item that is not in
				// its list, so from Active Directory "sAMAccountName" becomes "uid", while "mail"
				// stays "mail".
				Object userId = jComboBoxUserId.getSelectedItem();
				jComboBoxUserId.setModel(new DefaultComboBoxModel(
						LDAP_TYPES[0].equals(jComboBoxServerType.getSelectedItem()) ? USERID_AD : USERID_OTHER));
				jComboBoxUserId.setSelectedItem(userId);
			}
		});
		jButtonTest.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// Collects the message written by LdapService. The dialog type follows the result,
				// while the icon is always the information icon.
				StringBuffer info = new StringBuffer();
				boolean ok = testConnection(info);
				JOptionPane.showMessageDialog(rootPane, info.toString(), "Connection Test",
						ok ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.WARNING_MESSAGE,
						SystemUtil.getJOptionpanelIcon("information"));
			}
		});
		jButtonNext.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonNextActionPerformed();
			}
		});
		jButtonBack.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// The page switch is deferred until the click event has finished.
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						// Hands the current, unchecked entries to FlowRecode.back under the LDAP
						// key before the previous page is opened.
						FlowRecode.back(Global.ldapinformation_key, getCurrLdapInformationVO());
						SiteInformation server = new SiteInformation(NewJFrame.jframe, title, true,
								(SiteInformationVO) FlowRecode.getVo(Global.siteinformation_key));
						// Centres the page using the screen size kept by NewJFrame.
						server.setLocation(NewJFrame.screenWidth / 2 - server.getWidth() / 2,
								NewJFrame.screenHeight / 2 - server.getHeight() / 2);
						// SiteInformation is modal, so setVisible(true) blocks until it closes.
						// Disposing first keeps this page from staying open behind it.
						dispose();
						server.setVisible(true);
					}
				});
			}
		});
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
	 * The same text is shown on mouse hover and on focus, so moving through the fields with the
	 * keyboard also updates the help area.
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
	 * Returns true only for Yes; closing the confirm window counts as No.
	 */
	private boolean confirmQuit() {
		return JOptionPane.showConfirmDialog(rootPane,
				"Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?",
				"Do you really want to quit?", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}

	/**
	 * Binds to the LDAP server and searches the user search base, behind a wait window; the
	 * outcome text goes to info.
	 */
	private boolean testConnection(final StringBuffer info) {
		// The entries are read here on the event thread, so the background task works only on the
		// VO and never touches the Swing fields.
		final LdapInformationVO vo = getCurrLdapInformationVO();
		// A one-element array lets the anonymous Runnable, which can capture only final locals,
		// hand its result back.
		final boolean[] result = new boolean[1];
		WaitForLDAPInformationFinished wait = new WaitForLDAPInformationFinished(this, "Connection Test", true,
				new Runnable() {
					public void run() {
						result[0] = LdapService.TestLdapService(vo.getIpaddress(), vo.getPort(), vo.getUserSearchBase(),
								vo.getPassword(), vo.getDistinguishedName(), info);
					}
				});
		wait.setLocationRelativeTo(this);
		// The wait window is modal, so this call blocks until the task ends and the window
		// disposes itself. result[0] and info are therefore filled by the next line. If the task
		// throws, result[0] stays false.
		wait.setVisible(true);
		logger.info("LDAP connection test: " + info);
		return result[0];
	}

	/**
	 * Runs the field checks first and the live test second; either failure shows a warning and
	 * leaves the page open. Only a page that passes both moves on.
	 */
	private void jButtonNextActionPerformed() {
		String alertValue = checkNotNullValue();
		if (alertValue != null) {
			JOptionPane.showMessageDialog(rootPane, alertValue, "Attention", JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
			return;
		}
		StringBuffer info = new StringBuffer();
		if (!testConnection(info)) {
			JOptionPane.showMessageDialog(rootPane, info.toString(), "Connection Test", JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
			return;
		}
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				LdapInformationVO vo = getCurrLdapInformationVO();
				// The VO stored by an earlier visit to this page. When it, or the mapping, is
				// null, the default mapping below is built.
				LdapInformationVO savedVO = (LdapInformationVO) FlowRecode.getVo(Global.ldapinformation_key);
				FiledsMappingVO filedsMappingVO = (FiledsMappingVO) FlowRecode.getVo(Global.filedsMapping_key);
				// A new server type or user ID attribute starts the mapping again from the defaults
				// DateSource_load uses.
				if (filedsMappingVO == null || savedVO == null || !vo.getLdaptype().equals(savedVO.getLdaptype())
						|| !vo.getLdapuserid().equals(savedVO.getLdapuserid())) {
					// Default LDAP attribute names for each mapping field; the user ID is set
					// below in every case.
					filedsMappingVO = new FiledsMappingVO();
					filedsMappingVO.setPhoneNumbers("telephoneNumber");
					filedsMappingVO.setDepartment("department");
					filedsMappingVO.setMailId("mail");
					filedsMappingVO.setFirstName("First name");
					filedsMappingVO.setMiddleName("middleName");
					filedsMappingVO.setLastName("Last name");
					filedsMappingVO.setManageId("manager");
				}
				// the mapping's User ID (not editable in LDAP mode) is the attribute chosen here; a mapping read from
				// Unified CM (DateSource_load) comes without it
				filedsMappingVO.setUserId(vo.getLdapuserid().toString());
				// Records the tested entries under the LDAP key, the key savedVO is read from
				// above.
				FlowRecode.next(Global.ldapinformation_key, vo, true);
				FiledsMapping server = new FiledsMapping(NewJFrame.jframe, title, true, filedsMappingVO);
				server.setLocation(NewJFrame.screenWidth / 2 - server.getWidth() / 2,
						NewJFrame.screenHeight / 2 - server.getHeight() / 2);
				// Disposed before the modal mapping page is shown, for the same reason as in the
				// Back handler.
				dispose();
				server.setVisible(true);
			}
		});
	}

	/**
	 * Builds a new VO from the fields, without checking them.
	 */
	public LdapInformationVO getCurrLdapInformationVO() {
		LdapInformationVO vo = new LdapInformationVO();
		vo.setLdaptype(jComboBoxServerType.getSelectedItem());
		vo.setLdapuserid(jComboBoxUserId.getSelectedItem());
		vo.setIpaddress(jTextFieldIp.getText().trim());
		vo.setPort(jTextFieldPort.getText().trim());
		vo.setDistinguishedName(jTextFieldDN.getText().trim());
		vo.setPassword(new String(jPasswordField.getPassword()));
		vo.setUserSearchBase(jTextFieldSearchBase.getText().trim());
		vo.setFilterName(jTextFieldFilterName.getText().trim());
		vo.setFilter(jTextFieldFilter.getText().trim());
		return vo;
	}

	/**
	 * The checks of the new wizard's LDAP page; returns the failing rules, or null.
	 */
	private String checkNotNullValue() {
		String alertValue = "";
		String filter = jTextFieldFilter.getText().trim();
		String filterName = jTextFieldFilterName.getText().trim();
		if (!"".equals(filter) && "".equals(filterName)) {
			alertValue += "Filter Name cannot be blank.\n";
		}
		if ("".equals(filter) && !"".equals(filterName)) {
			alertValue += "Filter cannot be blank.\n";
		}
		// "(ipphone=*)" passes; "ipphone=*" or "(ipphone=*" fails.
		if (!"".equals(filter) && !"".equals(filterName) && (!filter.startsWith("(") || !filter.endsWith(")"))) {
			alertValue += "Please enclose filter within brackets.\n";
		}
		if (CCTUtil.isEmptyStr(jTextFieldIp.getText().trim())) {
			alertValue += "IP or HostName cannot be blank.\n";
		}
		// Not trimmed, since the port document already admits only digits.
		if (CCTUtil.isEmptyStr(jTextFieldPort.getText())) {
			alertValue += "Port cannot be blank.\n";
		}
		if (CCTUtil.isEmptyStr(jTextFieldDN.getText().trim())) {
			alertValue += "DistinguishedName cannot be blank.\n";
		}
		// Checked by length without trimming, so a password of only spaces counts as given.
		if (jPasswordField.getPassword().length == 0) {
			alertValue += "Password cannot be blank.\n";
		}
		if (CCTUtil.isEmptyStr(jTextFieldSearchBase.getText().trim())) {
			alertValue += "User Search Base cannot be blank.\n";
		}
		// null means every rule passed, which is what jButtonNextActionPerformed tests for.
		return "".equals(alertValue) ? null : alertValue;
	}

	/**
	 * Created in initComponents and shared by the listeners added in addEvent.
	 */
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
	private JButton jButtonTest;
	private JComboBox jComboBoxServerType;
	private JComboBox jComboBoxUserId;
	private JTextField jTextFieldIp;
	private JTextField jTextFieldPort;
	private JTextField jTextFieldDN;
	private JPasswordField jPasswordField;
	private JTextField jTextFieldSearchBase;
	private JTextField jTextFieldFilterName;
	private JTextField jTextFieldFilter;

	/**
	 * This initializer runs only after super(...) returns, so the constructor assigns the real
	 * title afterwards. The value is passed on to the previous and next pages.
	 */
	private String title = "";

	/**
	 * Overrides the Dialog getter and returns this field.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Overrides the Dialog setter but does not call super, so it changes only the field passed to
	 * other pages, not the window's title bar.
	 */
	public void setTitle(String title) {
		this.title = title;
	}
}
