/*
 * Shows a modal dialog, one step of a page-to-page flow, where the user enters LDAP server
 * settings, tests the connection and moves to the field-mapping step or back to the site step. The
 * constructor builds the widgets, wires listeners and fills the fields from a passed value object,
 * or from defaults when none is passed. Each move forward, back or test first reads the fields
 * into a fresh LdapSystemVO_New through getCurrentLdapInformationVO. Moving forward runs
 * checkNotNullValue and a synchronous connection test, hands the value object to FlowRecode and
 * opens the next dialog, and only then is this one disposed. Each input field, on mouse hover or
 * focus, writes its own help text into one shared read-only text area.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.MyComboBoxUI;
import com.talsatec.sbacct.frame.MyDocument;
import com.talsatec.sbacct.newframe.vo.LadpFiledsMappingVO_New;
import com.talsatec.sbacct.newframe.vo.LdapSystemVO_New;
import com.talsatec.sbacct.newframe.vo.SiteInformationVO_New;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.LdapService;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.plaf.basic.BasicComboBoxUI;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * LADP system interface.
 *
 */
public class LadpSystem_New extends JDialog {

	private static final long serialVersionUID = 2489029785792341379L;

	/**
	 * Shared logger named "mainlog", used to trace construction, the Next path and the server-type
	 * combo events.
	 */
	private static final Log logger = LogFactory.getLog("mainlog");

	/**
	 * The modal flag is passed straight to the dialog. The value object may be null, which leaves
	 * the defaults: port 389, the mask check box ticked and the mask field enabled.
	 */
	public LadpSystem_New(JFrame frame, String title, boolean model,
			LdapSystemVO_New ldapInformationVO) {
		super(frame, title, model);
		this.title = title;

		// Java L&F interface
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		// The look and feel is set before initComponents, because a Swing component takes its UI
		// delegate from the current look and feel when it is created. A failure is only printed,
		// and the dialog goes on with whatever look and feel is in effect.
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The icon is loaded relative to NewJFrame_New and scaled to 1000 by 1000 before it is
		// used as the window icon.
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
				NewJFrame_New.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000,
				Image.SCALE_DEFAULT));
		setIconImage(img.getImage());
		// The window does not close by itself. The listener below asks first, and only a Yes
		// disposes the dialog and shows the main frame again, if it exists.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				int flag = JOptionPane.showConfirmDialog(rootPane,
						"Are you sure you want to close this window?",
						"Do you really want to close?",
						JOptionPane.YES_NO_OPTION);
				if (flag == JOptionPane.YES_OPTION) {
					dispose();
					if (NewJFrame_New.jframe != null) {
						NewJFrame_New.jframe.setVisible(true);
					}
				}
			}
		});
		logger.info("init ldap components");
		setResizable(false);
		// initComponents must run before addEvent and before the fields are filled, because both
		// use the component fields that it creates.
		initComponents();
		addEvent();
		logger.info("init ldap components finish");

		// init text field
		MyDocument filedDoc = null;
		// port field
		filedDoc = new MyDocument();

		filedDoc.setMaxValue(9999999);
		filedDoc.setMinValue(0);

		filedDoc.setCharLimit("[0-9]");
		filedDoc.errorBeep(true);

		// The restricted document is installed before the default "389" is set. setDocument
		// replaces the field's content model, so any text set earlier would be dropped.
		jTextFieldPorts.setDocument(filedDoc);
		jTextFieldPorts.setText("389");

		// FilerMaskDoc
		filedDoc = new MyDocument();
		filedDoc.setMaxLength(12);
		filedDoc.setCharLimit("[X0-9]");
		filedDoc.errorBeep(true);

		// The mask field gets its own MyDocument, with a length of 12 and the character set
		// [X0-9]. A fresh instance is needed because one document object would share its text
		// between the two fields.
		jTextFieldFilerMask.setDocument(filedDoc);

		logger.info("has finished add filedDoc");
		// init screen
		if (ldapInformationVO != null) {
			logger.info("init ldapInformationVO to screen");
			// addEvent has already run, so this selection goes through the combo's action
			// listener. An item that is not in the fixed list of five types is not shown as
			// selected by a non-editable combo.
			jComboBoxServerType.setSelectedItem(ldapInformationVO
					.getLdaptype());
			logger.info("set value to jComboBox");
			if (!CCTUtil.isEmptyStr(ldapInformationVO.getIpaddress())) {
				jTextFieldIpOrHostName
						.setText(ldapInformationVO.getIpaddress());
			}
			logger.info("set value to ipaddress");
			// The port is copied only when the value object's port is non-empty. Otherwise the
			// field keeps the default 389 set above.
			if (!CCTUtil.isEmptyStr(ldapInformationVO.getPort())) {
				jTextFieldPorts.setText(ldapInformationVO.getPort());
			}
			jTextFieldDistinguishedName.setText(ldapInformationVO
					.getDistinguishedName());
			jPasswordFieldPassword.setText(ldapInformationVO
					.getPassword());
			jTextFieldUserSearchBase.setText(ldapInformationVO
					.getUserSearchBase());
			jTextFieldFiler.setText(ldapInformationVO.getFilter());
			jTextFieldFilerName.setText(ldapInformationVO
					.getFilterName());
			// The mask field follows the check box. A ticked box enables the field and restores
			// the saved mask, and an unticked one clears the field and disables it, as
			// jCheckBoxAppleMaskActionPerformed does.
			if (ldapInformationVO.isCheckBoxAppleMask()) {
				jCheckBoxAppleMask.setSelected(true);
				jTextFieldFilerMask.setEnabled(true);
				jTextFieldFilerMask.setText(ldapInformationVO.getMask());
			} else {
				jCheckBoxAppleMask.setSelected(false);
				jTextFieldFilerMask.setText(null);
				jTextFieldFilerMask.setEnabled(false);
			}
			logger.info("has finfished init ldapInformationVO to screen");
		} else {
			// With no saved values the mask option starts ticked, so a new setup must give a mask
			// unless the user unticks the box. checkNotNullValue enforces this.
			jCheckBoxAppleMask.setSelected(true);
			jTextFieldFilerMask.setEnabled(true);
		}

	}

	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {
		// Builds every widget before any of them is set up, so the layout code below can refer to
		// any field in any order.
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
		jLabelServerType = new JLabel();
		jLabelIpAdress = new JLabel();
		jLabelDistinguishedName = new JLabel();
		jComboBoxServerType = new JComboBox();
		jTextFieldPorts = new JTextField();
		jTextFieldIpOrHostName = new JTextField();
		jLabelPorts = new JLabel();
		jLabelPassword = new JLabel();
		jTextFieldDistinguishedName = new JTextField();
		jPasswordFieldPassword = new JPasswordField();
		jButtonTestConnection = new JButton();
		jSeparator1 = new JSeparator();
		jLabelUserSearchBase = new JLabel();
		jLabelFilerName = new JLabel();
		jTextFieldUserSearchBase = new JTextField();
		jTextFieldFilerName = new JTextField();
		jTextFieldFiler = new JTextField();
		jLabelFiler = new JLabel();
		jCheckBoxAppleMask = new JCheckBox();
		jLabelFilerMask = new JLabel();
		jTextFieldFilerMask = new JTextField();

		// initComponents runs after the constructor's DO_NOTHING_ON_CLOSE call, and this setting
		// keeps it, so the window listener decides whether to close.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		// Only on non-Windows systems the dialog asks for 880 by 572, which is 22 pixels taller
		// than the 880 by 550 content panel.
		if(!SystemUtil.isWindowSys()){
			setPreferredSize(new Dimension(880, 572));
		}
		getContentPane().setLayout(new GridBagLayout());

		jPanelContent.setBackground(new Color(255, 255, 255));
		jPanelContent.setBorder(BorderFactory
				.createLineBorder(new Color(0, 0, 0)));
		jPanelContent.setFont(new Font("MS Reference Sans Serif", 0, 14));
		jPanelContent.setMaximumSize(new Dimension(880, 550));
		jPanelContent.setMinimumSize(new Dimension(880, 550));
		jPanelContent.setPreferredSize(new Dimension(880, 550));
		// The content panel uses absolute positioning, so each child is placed with setBounds.
		// Moving or resizing a widget means editing its bounds by hand, and the panel stays fixed
		// at 880 by 550.
		jPanelContent.setLayout(null);

		jPanelTitle.setBackground(new Color(255, 255, 255));
		jPanelTitle.setBorder(BorderFactory
				.createLineBorder(new Color(0, 0, 0)));
		jPanelTitle.setPreferredSize(new Dimension(880, 40));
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

		jTextAreaCSHdetail.setBackground(new Color(240, 240, 240));
		jTextAreaCSHdetail.setColumns(20);
		jTextAreaCSHdetail.setEditable(false);
		jTextAreaCSHdetail.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaCSHdetail.setRows(3);
		jTextAreaCSHdetail
				.setText("using CUCM + Ucx for up to 75 remote sites with 2 CUCM servers + 1 CUCx Server");
		jTextAreaCSHdetail.setAutoscrolls(false);
		jTextAreaCSHdetail.setEnabled(false);
		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

		jPanelContent.add(jScrollPaneCSH);
		jScrollPaneCSH.setBounds(10, 445, 860, 60);

		jLabelCSH.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelCSH.setText("Context Sensitive Help");
		jPanelContent.add(jLabelCSH);
		jLabelCSH.setBounds(10, 420, 150, 20);

		jLabelTop.setFont(new Font("Microsoft Sans Serif", 1, 18));
		jLabelTop.setText("LDAP System Information");
		jPanelContent.add(jLabelTop);
		jLabelTop.setBounds(10, 50, 240, 20);

		jLabelTopContent.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelTopContent
				.setText("Enter the Lightweight Directory Access Protocol information for your cluster");
		jPanelContent.add(jLabelTopContent);
		jLabelTopContent.setBounds(10, 80, 490, 20);

		jLabelServerType.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelServerType.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelServerType.setText("LDAP Server Type");
		jPanelContent.add(jLabelServerType);
		jLabelServerType.setBounds(35, 110, 170, 20);

		jLabelIpAdress.setFont(new Font("MS Reference Sans Serif", 0, 14));
		jLabelIpAdress.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelIpAdress.setText("*IP Address/Host Name");
		jPanelContent.add(jLabelIpAdress);
		jLabelIpAdress.setBounds(35, 140, 170, 20);

		jLabelDistinguishedName.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelDistinguishedName.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelDistinguishedName.setText("*Distinguished Name");
		jPanelContent.add(jLabelDistinguishedName);
		jLabelDistinguishedName.setBounds(470, 110, 140, 20);
		jLabelDistinguishedName.getAccessibleContext().setAccessibleName(
				"*Distinguished Name");

		jComboBoxServerType.setFont(new Font("Microsoft Sans Serif", 0, 14));
		// These five strings are the only server types. The Next handler compares the selected
		// item with the first entry to pick the default user-id attribute, so renaming that entry
		// changes the mapping.
		jComboBoxServerType
				.setModel(new DefaultComboBoxModel(new String[] {
						"Microsoft Active Directory",
						"iPlanet or Sun ONE LDAP Server", "OpenLDAP",
						"Microsoft Active Directory Application Mode",
						"Sun or Oracle Directory Server" }));
		jPanelContent.add(jComboBoxServerType);
		jComboBoxServerType.setBounds(220, 110, 210, 21);

		// MyComboBoxUI.createUI is expected to return a BasicComboBoxUI. The cast fails at run
		// time if it returns any other UI type.
		jComboBoxServerType
		.setUI((BasicComboBoxUI) MyComboBoxUI
				.createUI(jComboBoxServerType, 320, 80));

		jTextFieldPorts.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jPanelContent.add(jTextFieldPorts);
		jTextFieldPorts.setBounds(220, 170, 70, 21);

		jTextFieldIpOrHostName.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jPanelContent.add(jTextFieldIpOrHostName);
		jTextFieldIpOrHostName.setBounds(220, 140, 210, 22);

		jLabelPorts.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelPorts.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelPorts.setText("*Port");
		jPanelContent.add(jLabelPorts);
		jLabelPorts.setBounds(35, 170, 170, 20);

		jLabelPassword.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelPassword.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelPassword.setText("*Password");
		jPanelContent.add(jLabelPassword);
		jLabelPassword.setBounds(470, 140, 140, 20);

		jTextFieldDistinguishedName.setFont(new Font("Microsoft Sans Serif", 0,
				14));
		jPanelContent.add(jTextFieldDistinguishedName);
		jTextFieldDistinguishedName.setBounds(625, 110, 210, 22);

		jLabelFiler.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelFiler.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelFiler.setText("Filter");
		jPanelContent.add(jLabelFiler);
		jLabelFiler.setBounds(35, 310, 170, 20);

		jPasswordFieldPassword.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jPanelContent.add(jPasswordFieldPassword);
		jPasswordFieldPassword.setBounds(625, 140, 210, 22);

		jButtonTestConnection.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jButtonTestConnection.setText("Test Connection");
		jPanelContent.add(jButtonTestConnection);
		jButtonTestConnection.setBounds(220, 200, 140, 25);
		jSeparator1.setForeground(new Color(0, 0, 0));
		jPanelContent.add(jSeparator1);
		jSeparator1.setBounds(0, 235, 880, 2);

		jLabelUserSearchBase.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelUserSearchBase.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelUserSearchBase.setText("*User Search Base");
		jPanelContent.add(jLabelUserSearchBase);
		jLabelUserSearchBase.setBounds(35, 250, 170, 20);

		jLabelFilerName.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelFilerName.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelFilerName.setText("Custom Filter Name");
		jPanelContent.add(jLabelFilerName);
		jLabelFilerName.setBounds(35, 280, 170, 20);

		jTextFieldUserSearchBase.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jPanelContent.add(jTextFieldUserSearchBase);
		jTextFieldUserSearchBase.setBounds(220, 250, 280, 22);

		jTextFieldFilerName.setFont(new Font("MS Reference Sans Serif", 0, 14));
		jPanelContent.add(jTextFieldFilerName);
		jTextFieldFilerName.setBounds(220, 280, 280, 24);

		jTextFieldFiler.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jPanelContent.add(jTextFieldFiler);
		jTextFieldFiler.setBounds(220, 310, 280, 22);

		jCheckBoxAppleMask.setBackground(new Color(255, 255, 255));
		jCheckBoxAppleMask.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jCheckBoxAppleMask
				.setText("Apply mask to synced telephone numbers to create a new line for inserted users (Supported only with UC 10.x)");
		jPanelContent.add(jCheckBoxAppleMask);
		jCheckBoxAppleMask.setBounds(35, 340, 770, 20);

		jLabelFilerMask.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelFilerMask.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelFilerMask.setText("Mask");
		jPanelContent.add(jLabelFilerMask);
		jLabelFilerMask.setBounds(35, 370, 170, 20);

		jTextFieldFilerMask.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jPanelContent.add(jTextFieldFilerMask);
		jTextFieldFilerMask.setBounds(220, 370, 160, 22);

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// The content panel is added with default GridBag constraints, so it sits centred in the
		// content pane at its preferred size. pack then sizes the dialog around it.
		getContentPane().add(jPanelContent, gridBagConstraints);
		getAccessibleContext().setAccessibleParent(null);

		pack();
	}// </editor-fold>

	// Variables declaration
	private JButton jButtonBack;

	private JButton jButtonCancel;

	private JButton jButtonNext;

	private JButton jButtonTestConnection;

	/**
	 * Its selected state decides whether the mask field is enabled and whether checkNotNullValue
	 * requires a mask.
	 */
	private JCheckBox jCheckBoxAppleMask;

	private JComboBox jComboBoxServerType;

	private JLabel jLabelCSH;

	private JLabel jLabelDistinguishedName;

	private JLabel jLabelFiler;

	private JLabel jLabelFilerMask;

	private JLabel jLabelFilerName;

	private JLabel jLabelIpAdress;

	private JLabel jLabelPassword;

	private JLabel jLabelPorts;

	private JLabel jLabelServerType;

	private JLabel jLabelTitle;

	private JLabel jLabelTop;

	private JLabel jLabelTopContent;

	private JLabel jLabelUserSearchBase;

	private JPanel jPanelContent;

	private JPanel jPanelTitle;

	private JPasswordField jPasswordFieldPassword;

	private JScrollPane jScrollPaneCSH;

	private JSeparator jSeparator1;

	/**
	 * The single help area that every hover and focus handler overwrites, so it always shows the
	 * help of the last widget touched.
	 */
	private JTextArea jTextAreaCSHdetail;

	private JTextField jTextFieldDistinguishedName;

	private JTextField jTextFieldFiler;

	/**
	 * Limited by its MyDocument to 12 characters from [X0-9]. It is emptied and disabled whenever
	 * the mask check box is unticked.
	 */
	private JTextField jTextFieldFilerMask;

	private JTextField jTextFieldFilerName;

	private JTextField jTextFieldIpOrHostName;

	/**
	 * Its MyDocument allows only digits and values from 0 to 9999999. It starts at 389.
	 */
	private JTextField jTextFieldPorts;

	private JTextField jTextFieldUserSearchBase;

	// End of variables declaration

	// register mouse, focus event
	private void addEvent() {
		logger.info("set setModel to jComboBoxServerType");

		// Records the last distinct selected item in its own field and logs the event. It does not
		// touch any other field or the help area.
		jComboBoxServerType.addActionListener(new ActionListener() {
			Object oldItem;

			public void actionPerformed(ActionEvent e) {
				logger.info("start actionPerformed");
				JComboBox cb = (JComboBox) e.getSource();
				Object newItem = cb.getSelectedItem();
				cb.getSelectedIndex();
				boolean same = ((newItem).equals(oldItem));
				if (!same) {
					oldItem = newItem;
				}
				logger.info("end  actionPerformed ");
			}
		});

		// Each input gets a mouseEntered handler and a focusGained handler that call the same help
		// setter, so the help follows both mouse hover and keyboard tabbing.
		jComboBoxServerType.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jComboBox2action();
			}
		});
		jComboBoxServerType.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jComboBox2action();
			}
		});
		jTextFieldIpOrHostName.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jPanel5action();
			}
		});
		jTextFieldIpOrHostName.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jPanel5action();
			}
		});
		jTextFieldPorts.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextField6action();
			}
		});

		jTextFieldPorts.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jTextField6action();
			}
		});
		jButtonTestConnection.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});
		jTextFieldDistinguishedName.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextField8action();
			}
		});

		jTextFieldDistinguishedName.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jTextField8action();
			}
		});
		jPasswordFieldPassword.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jPasswordField1action();
			}
		});

		jPasswordFieldPassword.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jPasswordField1action();
			}
		});
		jTextFieldUserSearchBase.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextField7action();
			}
		});

		jTextFieldUserSearchBase.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jTextField7action();
			}
		});
		jTextFieldFiler.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextField9MouseEntered();
			}
		});

		jTextFieldFiler.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jTextField9MouseEntered();
			}
		});
		jTextFieldFilerName.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextField10MouseEntered();
			}
		});

		jTextFieldFilerName.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jTextField10MouseEntered();
			}
		});
		jCheckBoxAppleMask.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jCheckBoxAppleMaskaction();
			}
		});

		jCheckBoxAppleMask.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jCheckBoxAppleMaskaction();
			}
		});
		// Unlike the hover and focus handlers, this action listener changes state: it enables or
		// clears the mask field when the box is toggled.
		jCheckBoxAppleMask.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jCheckBoxAppleMaskActionPerformed(evt);
			}
		});

		jTextFieldFilerMask.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextFieldFilerMaskaction();
			}
		});

		jTextFieldFilerMask.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jTextFieldFilerMaskaction();
			}
		});
		// Next, Back and Cancel each hand off to their own handler. The Next and Back handlers do
		// their work in an invokeLater runnable.
		jButtonNext.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton2ActionPerformed(evt);
			}
		});
		jButtonBack.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton4ActionPerformed(evt);
			}
		});
		jButtonCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton6ActionPerformed(evt);
			}
		});
	}

	// runs the connection test in a background thread
	private void jButton1ActionPerformed(ActionEvent evt) {
		// The test button is disabled before the worker thread starts, so a second click cannot
		// start a second test. setTestEnable(true) makes it usable again, and this dialog instance
		// is handed to TestConnetion.
		setTestEnable(false);
		// The value object is a copy taken on the event thread, so the background test reads these
		// values and not the live widgets.
		LdapSystemVO_New vo = getCurrentLdapInformationVO();
		TestConnetion testConnetion = new TestConnetion(this, vo);
		Thread testThread = new Thread(testConnetion);
		testThread.start();
	}

	private void jButton2ActionPerformed(ActionEvent evt) {

		// The whole Next flow runs later on the event thread. This includes the connection test,
		// so the dialog does not react until LdapService returns.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				// Validation comes first. A non-empty message lists every failed rule at once, and
				// nothing is stored or tested.
				String alertValue = checkNotNullValue();
				if (alertValue != null && "".equals(alertValue) == false) {
					JOptionPane.showMessageDialog(rootPane, alertValue,
							"Attention", JOptionPane.WARNING_MESSAGE,
							SystemUtil.getJOptionpanelIcon("information"));

					return;
				}
				// check current ldap type against the previously saved one
				LdapSystemVO_New savedVO = (LdapSystemVO_New) FlowRecode
						.getVo(Global.ldapinformation_key);
				// savedVO is fetched before FlowRecode.next is called with the same key. Its type
				// is compared below with the type the user has now selected.
				LdapSystemVO_New ldapInformationVO = getCurrentLdapInformationVO();
				Object currentldatype = ldapInformationVO.getLdaptype();
				Object savedldatype = null;
				if (savedVO != null) {
					savedldatype = savedVO.getLdaptype();
				}

				StringBuffer info = new StringBuffer();
				String tempipaddress = jTextFieldIpOrHostName.getText();
				
				
				
				// The host comes straight from the text field, and the other settings come from
				// the copy just taken. On failure LdapService fills info, which is shown as the
				// warning text and stops the flow.
				boolean result = LdapService.TestLdapService(tempipaddress,
						ldapInformationVO.getPort(), ldapInformationVO.getUserSearchBase(),
						ldapInformationVO.getPassword(), ldapInformationVO.getDistinguishedName(),
						info);
				if (!result) {
					JOptionPane.showMessageDialog(rootPane, info,
							"Connection Test", JOptionPane.WARNING_MESSAGE,
							SystemUtil.getJOptionpanelIcon("information"));

					return;
				}
				logger.info("ldap connection success");
				LadpFiledsMappingVO_New filedsMappingVO = (LadpFiledsMappingVO_New) FlowRecode.getVo(Global.filedsMapping_key);
				// A new default mapping is made when no mapping is stored, or when the selected
				// type differs from the saved one. For example, a saved "OpenLDAP" replaced by the
				// first combo entry gives a userId of sAMAccountName, while any other type gets
				// uid. The other attributes get the same defaults for every type.
				if ((filedsMappingVO == null)
						|| (currentldatype.equals(savedldatype) == false)) {
					logger.info("filedsMappingVO is null");
					filedsMappingVO = new LadpFiledsMappingVO_New();
					if ("Microsoft Active Directory".equals(currentldatype)) {
						filedsMappingVO.setUserId("sAMAccountName");
					} else {
						filedsMappingVO.setUserId("uid");
					}
					filedsMappingVO.setPhoneNumbers("ipPhone");
						filedsMappingVO.setDepartment("department");
						filedsMappingVO.setMailId("mail");
						filedsMappingVO.setFirstName("First Name");
						filedsMappingVO.setLastName("Last Name");
						filedsMappingVO.setMiddleName("middleName");
						filedsMappingVO.setManageId("manager");
				}
				LadpFiledsMapping_New server = null;
				// FlowRecode.next is called only after validation and a successful test, so a
				// failed Next leaves the recorded flow unchanged.
				FlowRecode.next(Global.ldapinformation_key, ldapInformationVO,
						true);
				logger.info("FlowRecode.next(Global.ldapinformation_key, ldapInformationVO,true)");
				server = new LadpFiledsMapping_New(NewJFrame_New.jframe, title,
						true, filedsMappingVO);
				// Centres the next dialog on the screen size that NewJFrame_New holds. For
				// example, on a 1920 by 1080 screen an 880-wide dialog gets x = 960 - 440 = 520.
				int windowWidth = server.getWidth(); // Get width of window
				int windowHeight = server.getHeight(); // Get height of
														// window
				server.setLocation(NewJFrame_New.screenWidth / 2
						- windowWidth / 2, NewJFrame_New.screenHeight
						/ 2 - windowHeight / 2);
				// This dialog is disposed before the modal mapping dialog is shown.
				// setVisible(true) on a modal dialog blocks, so disposing after it would keep this
				// window open behind it.
				mydispose();
				server.setVisible(true);
			}
		});

	}

	private void jButton4ActionPerformed(ActionEvent evt) {
		// The dialog is disposed at once. The runnable still reads its fields, because disposing a
		// window does not destroy its child components.
		dispose();
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				LdapSystemVO_New ldapInformationVO = getCurrentLdapInformationVO();
				
				SiteInformationVO_New siteInformationVO = (SiteInformationVO_New) FlowRecode
				.getVo(Global.siteinformation_key);
				// The current entries are passed to FlowRecode.back under the LDAP key, so the
				// fields can be filled again when the flow returns to this step. The site dialog
				// is then rebuilt from the value stored under the site key.
				FlowRecode.back(Global.ldapinformation_key,
						ldapInformationVO);
				SiteInformation_New server = new SiteInformation_New(
						NewJFrame_New.jframe, title, true, siteInformationVO);
			
					int windowWidth = server.getWidth(); // Get width of window
					int windowHeight = server.getHeight(); // Get height of
															// window
					server.setLocation(NewJFrame_New.screenWidth / 2
							- windowWidth / 2, NewJFrame_New.screenHeight
							/ 2 - windowHeight / 2);
					server.setVisible(true);
				}

		});

	}

	private void jButton6ActionPerformed(ActionEvent evt) {
		// Only Yes disposes the dialog. Unlike closing the window, Cancel does not show
		// NewJFrame_New.jframe again, and dismissing the prompt without an answer does nothing.
		int flag = JOptionPane.showConfirmDialog(rootPane,
				"Are you sure you want to quit Deploy Configuration page?",
				"Do you really want to close?", JOptionPane.YES_NO_OPTION);
		if (flag == JOptionPane.NO_OPTION) {
			return;
		} else if (flag == JOptionPane.YES_OPTION) {
			dispose();
			return;
		}
	}

	private void jCheckBoxAppleMaskActionPerformed(ActionEvent evt) {
		// Unticking clears the mask text as well as disabling the field, so
		// getCurrentLdapInformationVO then reports an empty mask together with a false check box
		// flag.
		if (jCheckBoxAppleMask.isSelected()) {
			jTextFieldFilerMask.setEnabled(true);
		} else {
			jTextFieldFilerMask.setEnabled(false);
			jTextFieldFilerMask.setText(null);
		}
	}

	private void jComboBox2action() {

		// This help setter and the ones below each overwrite the shared help area, so the most
		// recent hover or focus event decides what is shown.
		jTextAreaCSHdetail
				.setText("Select the LDAP Server Type from the pull down menu.");
	}

	private void jPanel5action() {

		jTextAreaCSHdetail
				.setText("Enter the IP Address/Host Name of your LDAP server.  Example: 10.10.48.10");

	}

	private void jTextField6action() {

		jTextAreaCSHdetail
				.setText("Enter the Port for your LDAP server.  Example: 389");
	}

	private void jTextField8action() {

		jTextAreaCSHdetail
				.setText("Enter the Distinguished Name for your LDAP server.  Example: Administrator@corp.example");

	}

	private void jPasswordField1action() {

		jTextAreaCSHdetail.setText("Enter the password of your LDAP server.");
	}

	private void jTextField7action() {
		jTextAreaCSHdetail
				.setText("Enter the User Search Base for your LDAP server.  Example: cn=users, dc=corp, dc=example");
	}

	private void jTextField9MouseEntered() {

		jTextAreaCSHdetail
				.setText("Enter the LDAP Filter.  Example: (ipphone=*) to include only LDAP users with ipphone data.");
	}

	private void jTextField10MouseEntered() {
		jTextAreaCSHdetail
				.setText("Enter the LDAP Custom Filter Name.  Note: These fields are not required.");

	}

	private void jCheckBoxAppleMaskaction() {

		jTextAreaCSHdetail
				.setText("Apply mask to synced telephone numbers to create a new line for inserted users.(Supported only with UC 10.x)");
	}

	private void jTextFieldFilerMaskaction() {

		// This help text describes the expected mask, such as 9XXX. The MyDocument on the field
		// limits the characters, and checkNotNullValue checks only that a ticked mask is not
		// empty.
		jTextAreaCSHdetail
				.setText("Mask may contain number(0-9) and must contain at least one wildcard('X').");
	}

	public LdapSystemVO_New getCurrentLdapInformationVO() {
		// Builds a new value object from the current widget state each time it is called. The
		// Test, Next and Back actions each take their own copy. The selected combo item is stored
		// as an Object, and the password is read as a String.
		LdapSystemVO_New vo = new LdapSystemVO_New();
		vo.setLdaptype(jComboBoxServerType.getSelectedItem());
		String tempipaddress = jTextFieldIpOrHostName.getText();
		vo.setIpaddress(tempipaddress);
		vo.setPort(jTextFieldPorts.getText());
		vo.setDistinguishedName(jTextFieldDistinguishedName.getText());
		vo.setPassword(jPasswordFieldPassword.getText());
		vo.setUserSearchBase(jTextFieldUserSearchBase.getText());
		vo.setFilterName(jTextFieldFilerName.getText());
		vo.setFilter(jTextFieldFiler.getText());
		vo.setMask(jTextFieldFilerMask.getText());
		vo.setCheckBoxAppleMask(jCheckBoxAppleMask.isSelected());
		return vo;
	}

	public void mydispose() {
		// Disposes this dialog. The Next runnable calls it after the mapping dialog is built and
		// placed, and before that dialog is shown.
		dispose();
	}

	// check all required field value is not null
	private String checkNotNullValue() {
		// Every failing rule adds one newline-terminated line to alertValue. flag records whether
		// any rule failed.
		boolean flag = true;
		String alertValue = "";

		// Filter and filter name must be given together. If only the filter is set the name is
		// reported missing, if only the name is set the filter is reported missing, and if both
		// are empty this rule is skipped.
		if (CCTUtil.isEmptyStr(jTextFieldFiler.getText()) == false
				|| CCTUtil.isEmptyStr(jTextFieldFilerName.getText()) == false) {
			if (CCTUtil.isEmptyStr(jTextFieldFiler.getText()) == false
					&& CCTUtil.isEmptyStr(jTextFieldFilerName.getText()) == true) {
				flag = false;
				alertValue += "Filter Name cannot be blank.\n";
			}

			if (CCTUtil.isEmptyStr(jTextFieldFilerName.getText()) == false
					&& CCTUtil.isEmptyStr(jTextFieldFiler.getText()) == true) {
				flag = false;
				alertValue += "Filter cannot be blank.\n";
			}

		}
		// When both are present, the trimmed filter must start with "(" and end with ")". For
		// example, "ipphone=*" fails and "(ipphone=*)" passes.
		if (CCTUtil.isEmptyStr(jTextFieldFiler.getText()) == false
				&& CCTUtil.isEmptyStr(jTextFieldFilerName.getText()) == false) {
			String tempvalue = jTextFieldFiler.getText().trim();
			if (!tempvalue.startsWith("(") || !tempvalue.endsWith(")")) {
				flag = false;
				alertValue += "Please enclose filter within brackets.\n";
			}
		}
		if (CCTUtil.isEmptyStr(jTextFieldIpOrHostName.getText())) {
			flag = false;
			alertValue += "IP or HostName cannot be blank.\n";
		}
		if (CCTUtil.isEmptyStr(jTextFieldPorts.getText())) {
			flag = false;
			alertValue += "Post cannot be blank.\n";
		}
		if (CCTUtil.isEmptyStr(jTextFieldDistinguishedName.getText())) {
			flag = false;
			alertValue += "DistinguishedName cannot be blank.\n";
		}
		if (CCTUtil.isEmptyStr(jPasswordFieldPassword.getText())) {
			flag = false;
			alertValue += "Password cannot be blank.\n";

		}
		if (CCTUtil.isEmptyStr(jTextFieldUserSearchBase.getText())) {

			flag = false;
			alertValue += "User Search Base cannot be blank.\n";

		}

		// A mask is required only while the check box is ticked. When the box is unticked the mask
		// field is already emptied and disabled.
		if (jCheckBoxAppleMask.isSelected()
				&& CCTUtil.isEmptyStr(jTextFieldFilerMask.getText())) {
			flag = false;
			alertValue += "Mask cannot be blank.\n";
		}

		// Returns null on success and never an empty string, although the Next caller checks for
		// both.
		if (flag) {
			return null;
		} else {

			return alertValue;
		}
	}

	public void setTestEnable(boolean flag) {
		// Turns the Test Connection button on or off. It is disabled when a test starts, and it is
		// public so that code outside this class can turn it back on.
		jButtonTestConnection.setEnabled(flag);
	}

	public String showType = "";
	/**
	 * Set from the constructor's title argument and passed unchanged as the title of the next and
	 * previous dialogs.
	 */
	private String title = "";
}
