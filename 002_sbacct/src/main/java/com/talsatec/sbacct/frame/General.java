/*
 * A modal wizard step that collects the names of up to five Unified CM nodes, the LDAP and
 * save-data choices, and the remote-site setup, given either as a count with 2- or 3-digit site
 * codes or as a site CSV file. The constructor builds the widgets, wires the listeners, then fills
 * them from a GeneralVO. That VO's server count decides how many node fields are editable and how
 * high the remote-site count may go. Hovering over or focusing a field writes matching help into
 * the text area at the bottom. Next validates the form, builds a GeneralVO and a SiteInformationVO
 * (parsing the CSV when that option is chosen), records them through FlowRecode and opens
 * PhoneNTPAndDate. Back opens Deployment or DeploymentModel, chosen by FlowRecode's parent key,
 * and Cancel or closing the window asks for confirmation and then shows the main frame again.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.DeploymentVO;
import com.talsatec.sbacct.frame.vo.GeneralVO;
import com.talsatec.sbacct.frame.vo.PhoneNTPAndDateVO;
import com.talsatec.sbacct.frame.vo.SiteInformationVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.SystemUtil;
import com.talsatec.sbacct.utils.XFileFliter;

import java.awt.Component;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Server and Site Information 页面
 */
public class General extends JDialog {

	/**
	 * Server count as text, "1" unless a GeneralVO supplies one. initDefaultValue parses it with
	 * Integer.parseInt, so it must hold a decimal integer or construction throws. It decides which
	 * node fields become editable and which limit the remote-sites field gets, and
	 * getCurrGeneralVO copies it into every VO it builds so the count survives trips back and
	 * forth through the wizard.
	 */
	private String partentServernum = "1";

	/** Creates new form General */
	public General(JFrame parent, String title, boolean modal,GeneralVO generalVO) {
		// The dialog is modal when the caller asks for it. Following dialogs are built with modal
		// true, so their setVisible calls block until they close.
		super(parent, title, modal);
		// Instance field initializers run after super returns and reset title to "", so the field
		// has to be assigned here. The stored value is passed on as the title of the next and
		// previous dialogs.
		this.title = title;
		// The system look and feel is installed before initComponents so the widgets built next
		// use it. UIManager state is global, so this also affects components created later
		// anywhere in the application. A failure is only printed, and the default look stays.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The icon is looked up as a resource relative to NewJFrame's package, not this class's,
		// and then scaled before it becomes the window icon.
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
				NewJFrame.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000,
				Image.SCALE_DEFAULT));
		setIconImage(img.getImage());
		// With DO_NOTHING_ON_CLOSE the window stays open after a close click. The listener below
		// decides, so the user can back out of quitting.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosing(WindowEvent we) {
				// Only YES closes the dialog. NO, or dismissing the prompt (CLOSED_OPTION), leaves
				// the wizard as it was. This mirrors jButtonCancelActionPerformed.
				int flag = JOptionPane
						.showConfirmDialog(
								General.this.rootPane,
								"Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?",
								"Do you really want to quit?",
								JOptionPane.YES_NO_OPTION);
				// 如果点击取消关闭窗口不执行任何操作
				if (flag == JOptionPane.YES_OPTION) {
					General.this.dispose();
					// Quitting by the window close or Cancel re-shows the main frame when it exists.
					if(NewJFrame.jframe!=null){
						// NewJFrame.jframe is a static field that can be null. The main frame is
						// shown again only when it exists.
						NewJFrame.jframe.setVisible(true);
					}
				}
			}
		});
		// The order matters. Components must exist before addEvent attaches listeners, and
		// listeners are attached before initDefaultValue. As a result, its setSelectedItem on the
		// digit combo fires jComboBoxSiteCodeDigitChanged and the example label follows the
		// restored value.
		initComponents();
		setResizable(false);
		addEvent();
		initDefaultValue(generalVO);
		// The order of this list is the Tab order handed to MyOwnFocusTraversalPolicy. It runs
		// node fields first, then the remote-site controls, the CSV controls, the check boxes and
		// the three buttons. A new control belongs in this list at the position it should be
		// reached.
		List<Component> focusOrderList = new ArrayList<Component>();
		focusOrderList.add(jFormattedTextFieldFirstNode);
		focusOrderList.add(jFormattedTextFieldSecondNode);
		focusOrderList.add(jFormattedTextFieldThirdNode);
		focusOrderList.add(jFormattedTextFieldFourthNode);
		focusOrderList.add(jFormattedTextFieldFifthNode);
		focusOrderList.add(jRadioButtonRemoteSites);
		focusOrderList.add(jFormattedTextFieldRemoteSites);
		focusOrderList.add(jCheckBoxSiteCodes);
		focusOrderList.add(jComboBoxSiteCodeDigit);
		focusOrderList.add(jRadioButtonSelectCSV);
		focusOrderList.add(jTextFieldSelectSiteCSV);
		focusOrderList.add(jButtonSelectFile);
		focusOrderList.add(jCheckBoxLDAP);
		focusOrderList.add(jCheckBoxSaveData);
		focusOrderList.add(jButtonBack);
		focusOrderList.add(jButtonNext);
		focusOrderList.add(jButtonCancel);
		MyOwnFocusTraversalPolicy focusPolicy = new MyOwnFocusTraversalPolicy(
				focusOrderList);
		setFocusTraversalPolicy(focusPolicy);
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {

		// The button group makes the remote-sites and CSV radio buttons mutually exclusive.
		// Selecting one deselects the other without any listener code.
		buttonGroup1 = new javax.swing.ButtonGroup();
		jPanelTotal = new javax.swing.JPanel();
		jLabelTitle = new javax.swing.JLabel();
		jLabelDescription = new javax.swing.JLabel();
		jPanelContent = new javax.swing.JPanel();
		jScrollPaneCSH = new javax.swing.JScrollPane();
		jTextAreaCSHdetail = new javax.swing.JTextArea();
		jPanelServerNames = new javax.swing.JPanel();
		jLabelFirstNode = new javax.swing.JLabel();
		jFormattedTextFieldFirstNode = new javax.swing.JFormattedTextField();
		jLabelSecondNode = new javax.swing.JLabel();
		jFormattedTextFieldSecondNode = new javax.swing.JFormattedTextField();
		jLabelThirdNode = new javax.swing.JLabel();
		jFormattedTextFieldThirdNode = new javax.swing.JFormattedTextField();
		jLabelFourthNode = new javax.swing.JLabel();
		jFormattedTextFieldFourthNode = new javax.swing.JFormattedTextField();
		jLabelFifthNode = new javax.swing.JLabel();
		jFormattedTextFieldFifthNode = new javax.swing.JFormattedTextField();
		jPanelLDAP = new javax.swing.JPanel();
		jLabelLDAPServer = new javax.swing.JLabel();
		jCheckBoxLDAP = new javax.swing.JCheckBox();
		jPanelSaveEnteredData = new javax.swing.JPanel();
		jLabelSaveData = new javax.swing.JLabel();
		jCheckBoxSaveData = new javax.swing.JCheckBox();
		jPanelRemoteSites = new javax.swing.JPanel();
		jRadioButtonRemoteSites = new javax.swing.JRadioButton();
		jFormattedTextFieldRemoteSites = new javax.swing.JFormattedTextField();
		jLabelSitesNumber = new javax.swing.JLabel();
		jCheckBoxSiteCodes = new javax.swing.JCheckBox();
		jLabelUserSiteCode = new javax.swing.JLabel();
		jComboBoxSiteCodeDigit = new javax.swing.JComboBox();
		jLabelExampleSiteCode = new javax.swing.JLabel();
		jRadioButtonSelectCSV = new javax.swing.JRadioButton();
		jTextFieldSelectSiteCSV = new javax.swing.JTextField();
		jButtonSelectFile = new javax.swing.JButton();
		jLabelCSH = new javax.swing.JLabel();
		jButtonNext = new javax.swing.JButton();
		jButtonBack = new javax.swing.JButton();
		jButtonCancel = new javax.swing.JButton();
		jLabelBottomICON = new javax.swing.JLabel();
		jLabelBottomLetter = new javax.swing.JLabel();
		jLabelTopICON = new javax.swing.JLabel();

		// The white outer panel is held at 850x522. The content pane's vertical group later pins
		// it at 522 high, and setResizable(false) in the constructor keeps that size.
		jPanelTotal.setBackground(new java.awt.Color(255, 255, 255));
		jPanelTotal.setPreferredSize(new java.awt.Dimension(850, 522));

		jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 24));
		jLabelTitle.setText("Server and Site Information");

		jLabelDescription.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14));
		jLabelDescription
				.setText("Enter the information about the server and sites for your installation");

		jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
		jPanelContent.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
		jPanelContent.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jPanelContent.setPreferredSize(new java.awt.Dimension(846, 373));

		// The grey, read-only text area is the context-help box. Every *MouseEntered method
		// replaces its text.
		jTextAreaCSHdetail.setBackground(new java.awt.Color(220, 220, 220));
		jTextAreaCSHdetail.setColumns(20);
		jTextAreaCSHdetail.setEditable(false);
		jTextAreaCSHdetail.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13));
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaCSHdetail.setWrapStyleWord(true);
		jTextAreaCSHdetail.setRows(3);
		jTextAreaCSHdetail
				.setText("This phase will guide you through setting up all of your devices on your new installment of Unified CM.");
		jTextAreaCSHdetail.setAutoscrolls(false);
		// The help area is disabled so it cannot take focus or a caret. The disabled text colour
		// is set to black so the help stays readable instead of greyed out.
		jTextAreaCSHdetail.setEnabled(false);
		jTextAreaCSHdetail.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

		jPanelServerNames.setBackground(new java.awt.Color(255, 255, 255));
		jPanelServerNames.setBorder(javax.swing.BorderFactory.createTitledBorder(
				null, "Server Names", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font(
						"Microsoft Sans Serif", 0, 13)));
		jPanelServerNames.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));

		jLabelFirstNode.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jLabelFirstNode.setText("What is the first CUCM node?*");

		jFormattedTextFieldFirstNode.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13));

		jLabelSecondNode.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jLabelSecondNode.setText("What is the second CUCM node?*");

		// The second to fifth node fields start read-only. initDefaultValue makes each editable
		// only when the server count reaches its position, and the help and validation code test
		// isEditable to know which nodes are in use.
		jFormattedTextFieldSecondNode.setEditable(false);
		jFormattedTextFieldSecondNode.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13));

		jLabelThirdNode.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jLabelThirdNode.setText("What is the third CUCM node?*");

		jFormattedTextFieldThirdNode.setEditable(false);
		jFormattedTextFieldThirdNode.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13));

		jLabelFourthNode.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jLabelFourthNode.setText("What is the fourth CUCM node?*");

		jFormattedTextFieldFourthNode.setEditable(false);
		jFormattedTextFieldFourthNode.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13));

		jLabelFifthNode.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jLabelFifthNode.setText("What is the fifth CUCM node?*");

		jFormattedTextFieldFifthNode.setEditable(false);
		jFormattedTextFieldFifthNode.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13));

		// Labels sit in a fixed 204-pixel column and the five fields share a second column that
		// can stretch. The vertical group pairs each label with its field on one baseline, 20
		// pixels high.
		javax.swing.GroupLayout jPanelServerNamesLayout = new javax.swing.GroupLayout(
				jPanelServerNames);
		jPanelServerNames.setLayout(jPanelServerNamesLayout);
		jPanelServerNamesLayout
				.setHorizontalGroup(jPanelServerNamesLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								jPanelServerNamesLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanelServerNamesLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																jLabelFirstNode,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																204,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jLabelSecondNode,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																204,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jLabelThirdNode,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																204,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jLabelFourthNode,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																204,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jLabelFifthNode,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																204,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanelServerNamesLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																jFormattedTextFieldFifthNode,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																203, Short.MAX_VALUE)
														.addComponent(
																jFormattedTextFieldFourthNode,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																203, Short.MAX_VALUE)
														.addComponent(
																jFormattedTextFieldThirdNode,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																203, Short.MAX_VALUE)
														.addComponent(
																jFormattedTextFieldSecondNode,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																203, Short.MAX_VALUE)
														.addComponent(
																jFormattedTextFieldFirstNode,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																203, Short.MAX_VALUE))
										.addContainerGap()));
		jPanelServerNamesLayout
				.setVerticalGroup(jPanelServerNamesLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelServerNamesLayout
										.createSequentialGroup()
										.addGroup(
												jPanelServerNamesLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																jLabelFirstNode,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																20,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jFormattedTextFieldFirstNode,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																20,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanelServerNamesLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																jLabelSecondNode,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																20,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jFormattedTextFieldSecondNode,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																20,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanelServerNamesLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																jLabelThirdNode,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																20,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jFormattedTextFieldThirdNode,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																20,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanelServerNamesLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																jLabelFourthNode,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																20,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jFormattedTextFieldFourthNode,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																20,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanelServerNamesLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																jLabelFifthNode,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																20,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jFormattedTextFieldFifthNode,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																20,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addContainerGap(
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));

		// The LDAP panel holds a single check box whose state becomes GeneralVO.LDAPSync. When it
		// is unchecked, Next shows a warning that user data must come from a CSV file.
		jPanelLDAP.setBackground(new java.awt.Color(255, 255, 255));
		jPanelLDAP
				.setBorder(javax.swing.BorderFactory
						.createTitledBorder(
								null,
								"LDAP synchronization",
								javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
								javax.swing.border.TitledBorder.DEFAULT_POSITION,
								new java.awt.Font("Microsoft Sans Serif", 0, 13)));
		jPanelLDAP.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));

		jLabelLDAPServer.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jLabelLDAPServer
				.setText("Check to enable synchronizing users with LDAP");

		jCheckBoxLDAP.setBackground(new java.awt.Color(255, 255, 255));

		javax.swing.GroupLayout jPanelLDAPLayout = new javax.swing.GroupLayout(
				jPanelLDAP);
		jPanelLDAP.setLayout(jPanelLDAPLayout);
		jPanelLDAPLayout
				.setHorizontalGroup(jPanelLDAPLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								jPanelLDAPLayout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(
												jLabelLDAPServer,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												287,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED,
												29,
												Short.MAX_VALUE)
										.addComponent(jCheckBoxLDAP)
										.addContainerGap()));
		jPanelLDAPLayout
				.setVerticalGroup(jPanelLDAPLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelLDAPLayout
										.createSequentialGroup()
										.addGap(9, 9, 9)
										.addGroup(
												jPanelLDAPLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																jLabelLDAPServer,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																20,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jCheckBoxLDAP))
										.addContainerGap(10, Short.MAX_VALUE)));

		// The Save Entered Data panel carries one check box, copied into GeneralVO.saveAllData by
		// getCurrGeneralVO.
		jPanelSaveEnteredData.setBackground(new java.awt.Color(255, 255, 255));
		jPanelSaveEnteredData
				.setBorder(javax.swing.BorderFactory
						.createTitledBorder(
								null,
								"Save Entered Data",
								javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
								javax.swing.border.TitledBorder.DEFAULT_POSITION,
								new java.awt.Font("Microsoft Sans Serif", 0, 13)));
		jPanelSaveEnteredData.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 13));

		jLabelSaveData.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jLabelSaveData.setText("Check to save all data entered for future sessions");

		jCheckBoxSaveData.setBackground(new java.awt.Color(255, 255, 255));

		javax.swing.GroupLayout jPanelSaveEnteredDataLayout = new javax.swing.GroupLayout(
				jPanelSaveEnteredData);
		jPanelSaveEnteredData.setLayout(jPanelSaveEnteredDataLayout);
		jPanelSaveEnteredDataLayout
				.setHorizontalGroup(jPanelSaveEnteredDataLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								jPanelSaveEnteredDataLayout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(jLabelSaveData,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												304, Short.MAX_VALUE).addGap(12, 12, 12)
										.addComponent(jCheckBoxSaveData).addContainerGap()));
		jPanelSaveEnteredDataLayout
				.setVerticalGroup(jPanelSaveEnteredDataLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelSaveEnteredDataLayout
										.createSequentialGroup()
										.addGap(9, 9, 9)
										.addGroup(
												jPanelSaveEnteredDataLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING)
														.addComponent(jCheckBoxSaveData)
														.addComponent(
																jLabelSaveData,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																20,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addContainerGap(
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));

		// The Remote Sites panel holds both ways of describing sites. One is a count with optional
		// site-code digits; the other is a CSV file path with a Select File button.
		jPanelRemoteSites.setBackground(new java.awt.Color(255, 255, 255));
		jPanelRemoteSites.setBorder(javax.swing.BorderFactory.createTitledBorder(
				null, "Remote Sites", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font(
						"Microsoft Sans Serif", 0, 13)));
		jPanelRemoteSites.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));

		jRadioButtonRemoteSites.setBackground(new java.awt.Color(255, 255, 255));
		// Both radio buttons join buttonGroup1 here, which keeps exactly one selected once one has
		// been chosen.
		buttonGroup1.add(jRadioButtonRemoteSites);
		jRadioButtonRemoteSites.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 13));
		// The count option is selected by default. This matches the initial enabled state of the
		// count field and the disabled CSV controls.
		jRadioButtonRemoteSites.setSelected(true);
		jRadioButtonRemoteSites
				.setText("How many remote sites are you supporting?");

		// The remote-site count field has preferred, minimum and maximum size all set to 45x20, so
		// the layout keeps it narrow regardless of its content.
		jFormattedTextFieldRemoteSites.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13));
		jFormattedTextFieldRemoteSites
				.setPreferredSize(new java.awt.Dimension(45, 20));
		jFormattedTextFieldRemoteSites.setMaximumSize(new java.awt.Dimension(45,
				20));
		jFormattedTextFieldRemoteSites.setMinimumSize(new java.awt.Dimension(45,
				20));

		jLabelSitesNumber.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13));
		// This range text is the default. initDefaultValue's switch replaces it with (0-50),
		// (0-90) or (0-500) for server counts 1 to 5 when a GeneralVO is given.
		jLabelSitesNumber.setText("(0-500)");

		jCheckBoxSiteCodes.setBackground(new java.awt.Color(255, 255, 255));
		// The site-code check box and the digit combo start disabled. The remote-sites radio
		// action or initDefaultValue enables them.
		jCheckBoxSiteCodes.setEnabled(false);

		jLabelUserSiteCode.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13));
		jLabelUserSiteCode.setText("Use 2 or 3 Digit Site Codes ?");

		jComboBoxSiteCodeDigit.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 13));
		// Two choices are offered, 2 or 3 digits. jFormattedTextFieldRemoteSitesFocusLost and
		// initDefaultValue may swap in a model holding only "3" when more than 90 sites are
		// entered.
		jComboBoxSiteCodeDigit.setModel(new javax.swing.DefaultComboBoxModel(
				new String[] { "2", "3" }));
		jComboBoxSiteCodeDigit.setEnabled(false);

		jLabelExampleSiteCode.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 13));
		// The example label tracks the digit choice: "Example:810" for 2 and "Example:8100" for 3.
		// The combo item listener and the focus-lost handler keep it in step.
		jLabelExampleSiteCode.setText("Example:810");

		jRadioButtonSelectCSV.setBackground(new java.awt.Color(255, 255, 255));
		buttonGroup1.add(jRadioButtonSelectCSV);
		jRadioButtonSelectCSV.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 13));
		jRadioButtonSelectCSV.setText("Select the Site Information CSV");

		// The CSV path field is not editable, so a path can only arrive through the file chooser
		// in jButtonSelectFileActionPerformed or from a restored GeneralVO.
		jTextFieldSelectSiteCSV.setEditable(false);
		jTextFieldSelectSiteCSV.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 13));
		jTextFieldSelectSiteCSV.setEnabled(false);
		jTextFieldSelectSiteCSV.setBorder(javax.swing.BorderFactory
				.createLineBorder(new java.awt.Color(171, 171, 171)));
		jTextFieldSelectSiteCSV
				.setBackground(new java.awt.Color(220, 220, 220));

		jButtonSelectFile.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 13));
		jButtonSelectFile.setText("Select File");
		// Select File starts disabled and is enabled when the CSV radio is chosen, either by its
		// action or by initDefaultValue.
		jButtonSelectFile.setEnabled(false);

		// The first row places the count radio, field and range label, followed by the site-code
		// check box, its label, the combo and the example. The CSV radio lies under the count
		// radio, and the CSV field and button take a second full-width row.
		javax.swing.GroupLayout jPanelRemoteSitesLayout = new javax.swing.GroupLayout(
				jPanelRemoteSites);
		jPanelRemoteSites.setLayout(jPanelRemoteSitesLayout);
		jPanelRemoteSitesLayout
				.setHorizontalGroup(jPanelRemoteSitesLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelRemoteSitesLayout
										.createSequentialGroup()
										.addGroup(
												jPanelRemoteSitesLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																jPanelRemoteSitesLayout
																		.createSequentialGroup()
																		.addComponent(
																				jRadioButtonRemoteSites,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				289,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				jFormattedTextFieldRemoteSites,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				38,
																				Short.MAX_VALUE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				jLabelSitesNumber,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				44,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED))
														.addComponent(
																jRadioButtonSelectCSV,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																231,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addGap(12, 12, 12)
										.addComponent(jCheckBoxSiteCodes)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(jLabelUserSiteCode,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												172, Short.MAX_VALUE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(jComboBoxSiteCodeDigit,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jLabelExampleSiteCode,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												91, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(80, 80, 80))
						.addGroup(
								jPanelRemoteSitesLayout
										.createSequentialGroup()
										.addGap(21, 21, 21)
										.addComponent(
												jTextFieldSelectSiteCSV,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												416,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(jButtonSelectFile)
										.addGap(270, 270, 270)));
		jPanelRemoteSitesLayout
				.setVerticalGroup(jPanelRemoteSitesLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelRemoteSitesLayout
										.createSequentialGroup()
										.addGroup(
												jPanelRemoteSitesLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																jPanelRemoteSitesLayout
																		.createSequentialGroup()
																		.addGroup(
																				jPanelRemoteSitesLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								jRadioButtonRemoteSites)
																						.addComponent(
																								jFormattedTextFieldRemoteSites,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								20,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								jLabelSitesNumber,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								20,
																								javax.swing.GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				jRadioButtonSelectCSV))
														.addGroup(
																jPanelRemoteSitesLayout
																		.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.TRAILING,
																				false)
																		.addComponent(
																				jCheckBoxSiteCodes,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)
																		.addGroup(
																				jPanelRemoteSitesLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								jLabelUserSiteCode,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								25,
																								Short.MAX_VALUE)
																						.addComponent(
																								jComboBoxSiteCodeDigit,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								23,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								jLabelExampleSiteCode))))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanelRemoteSitesLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																jTextFieldSelectSiteCSV,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(jButtonSelectFile))
										.addContainerGap(6, Short.MAX_VALUE)));

		jLabelCSH.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelCSH.setText("Context Sensitive Help");

		// The content panel puts server names on the left with the LDAP and Save panels stacked to
		// their right. Remote Sites spans the width below them, and the help label and help area
		// take the bottom.
		javax.swing.GroupLayout jPanelContentLayout = new javax.swing.GroupLayout(
				jPanelContent);
		jPanelContent.setLayout(jPanelContentLayout);
		jPanelContentLayout
				.setHorizontalGroup(jPanelContentLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								jPanelContentLayout
										.createSequentialGroup()
										.addComponent(jPanelServerNames,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												jPanelContentLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING,
																false)
														.addComponent(jPanelLDAP,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.addComponent(
																jPanelSaveEnteredData,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)))
						.addComponent(jPanelRemoteSites,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(jScrollPaneCSH, javax.swing.GroupLayout.DEFAULT_SIZE,
								818, Short.MAX_VALUE)
						.addGroup(
								jPanelContentLayout
										.createSequentialGroup()
										.addComponent(jLabelCSH,
												javax.swing.GroupLayout.PREFERRED_SIZE, 176,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addContainerGap(662, Short.MAX_VALUE)));
		jPanelContentLayout
				.setVerticalGroup(jPanelContentLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelContentLayout
										.createSequentialGroup()
										.addGroup(
												jPanelContentLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING,
																false)
														.addGroup(
																javax.swing.GroupLayout.Alignment.TRAILING,
																jPanelContentLayout
																		.createSequentialGroup()
																		.addComponent(
																				jPanelLDAP,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)
																		.addComponent(
																				jPanelSaveEnteredData,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addComponent(jPanelServerNames,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jPanelRemoteSites,
												javax.swing.GroupLayout.PREFERRED_SIZE, 110,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(14, 14, 14)
										.addComponent(jLabelCSH,
												javax.swing.GroupLayout.PREFERRED_SIZE, 12,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jScrollPaneCSH,
												javax.swing.GroupLayout.DEFAULT_SIZE, 56,
												Short.MAX_VALUE)));

		// Next, Back and Cancel only get text and font here. addEvent attaches their handlers.
		jButtonNext.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonNext.setText("Next >");

		jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonBack.setText("< Back");

		jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonCancel.setText("Cancel");

		// Both logo icons come from UtilForImage and are shown as label icons.
		jLabelBottomICON.setIcon(UtilForImage.getSBAIcon());

		jLabelBottomLetter.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14));
		jLabelBottomLetter
				.setText("<html> Smart Business Configurator<br> for Collaboration </html>");

		jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());

		// The outer layout has a title and description at top left with the top icon at the right,
		// the content panel in the middle, and the bottom icon, caption and buttons in a last row.
		javax.swing.GroupLayout jPanelTotalLayout = new javax.swing.GroupLayout(
				jPanelTotal);
		jPanelTotal.setLayout(jPanelTotalLayout);
		jPanelTotalLayout
				.setHorizontalGroup(jPanelTotalLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelTotalLayout
										.createSequentialGroup()
										.addGroup(
												jPanelTotalLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																javax.swing.GroupLayout.Alignment.TRAILING,
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addGap(20, 20, 20)
																		.addComponent(
																				jLabelBottomICON,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				44,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				jLabelBottomLetter)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																				238,
																				Short.MAX_VALUE)
																		.addComponent(
																				jButtonBack,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				88,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(
																				jButtonNext,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				84,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addGap(82, 82, 82)
																		.addComponent(
																				jButtonCancel,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				88,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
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
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								830,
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
																																449,
																																javax.swing.GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																jLabelDescription,
																																javax.swing.GroupLayout.PREFERRED_SIZE,
																																513,
																																javax.swing.GroupLayout.PREFERRED_SIZE))
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																												215,
																												Short.MAX_VALUE)
																										.addComponent(
																												jLabelTopICON,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												102,
																												javax.swing.GroupLayout.PREFERRED_SIZE)))))
										.addContainerGap()));
		jPanelTotalLayout
				.setVerticalGroup(jPanelTotalLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelTotalLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanelTotalLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addComponent(
																				jLabelTitle,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				40,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(
																				jLabelDescription,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				23,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addComponent(jLabelTopICON,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																55,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(jPanelContent,
												javax.swing.GroupLayout.PREFERRED_SIZE, 386,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanelTotalLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																javax.swing.GroupLayout.Alignment.TRAILING,
																jPanelTotalLayout
																		.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.BASELINE)
																		.addComponent(
																				jButtonCancel)
																		.addComponent(
																				jButtonNext)
																		.addComponent(jButtonBack))
														.addComponent(jLabelBottomICON,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																32, Short.MAX_VALUE)
														.addComponent(jLabelBottomLetter,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																32, Short.MAX_VALUE))));

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		// The outer panel fills the content pane horizontally but has a fixed 522-pixel height.
		layout.setHorizontalGroup(layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(jPanelTotal, javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(jPanelTotal, javax.swing.GroupLayout.PREFERRED_SIZE,
						522, javax.swing.GroupLayout.PREFERRED_SIZE));

		// pack sizes the dialog to the preferred sizes set above. Callers read getWidth/getHeight
		// after construction to centre the dialog on screen.
		pack();
	}// </editor-fold>

	/**
	 * Wires every listener. Mouse-enter and focus-gained both route to the same help method, so
	 * help appears for mouse and keyboard users alike. Action listeners route buttons, radios and
	 * the site-code check box to their handlers, and focus-lost on the remote-sites field
	 * re-checks the digit choices.
	 */
	private void addEvent() {
		jFormattedTextFieldFirstNode.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseEntered(MouseEvent evt) {
				jFormattedTextFieldFirstNodeMouseEntered(evt);
			}
		});
		// 获得焦点时，帮助文件有提示
		jFormattedTextFieldFirstNode.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				// A focus event has no MouseEvent, so null is passed. The help methods never read
				// their argument.
				jFormattedTextFieldFirstNodeMouseEntered(null);
			}
		});

		jFormattedTextFieldSecondNode.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseEntered(MouseEvent evt) {
				jFormattedTextFieldSecondNodeMouseEntered(evt);
			}
		});
		jFormattedTextFieldSecondNode.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jFormattedTextFieldSecondNodeMouseEntered(null);
			}
		});

		jFormattedTextFieldThirdNode.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseEntered(MouseEvent evt) {
				jFormattedTextFieldThirdNodeMouseEntered(evt);
			}
		});
		jFormattedTextFieldThirdNode.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jFormattedTextFieldThirdNodeMouseEntered(null);
			}
		});

		jFormattedTextFieldFourthNode.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseEntered(MouseEvent evt) {
				jFormattedTextFieldFourthNodeMouseEntered(evt);
			}
		});
		jFormattedTextFieldFourthNode.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jFormattedTextFieldFourthNodeMouseEntered(null);
			}
		});

		jFormattedTextFieldFifthNode.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseEntered(MouseEvent evt) {
				jFormattedTextFieldFifthNodeMouseEntered(evt);
			}
		});
		jFormattedTextFieldFifthNode.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jFormattedTextFieldFifthNodeMouseEntered(null);
			}
		});

		jFormattedTextFieldRemoteSites.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseEntered(MouseEvent evt) {
				jFormattedTextFieldRemoteSitesMouseEntered(evt);
			}
		});
		jFormattedTextFieldRemoteSites.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jFormattedTextFieldRemoteSitesMouseEntered(null);
			}
		});

		jCheckBoxLDAP.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseEntered(MouseEvent evt) {
				// Mouse entry removes any focus icon set by focusGained, so the check box falls
				// back to its look-and-feel rendering.
				jCheckBoxLDAP.setIcon(null);
				jCheckBoxLDAPMouseEntered(evt);
			}
		});
		// 获得焦点时，帮助文件有提示
		jCheckBoxLDAP.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				// While the check box has focus, it shows a custom image that reflects its current
				// state, checked or unchecked, as a focus cue. focusLost, mouse entry and clicking
				// all clear it again.
				ImageIcon Icon = null;
				if (jCheckBoxLDAP.isSelected()) {
					Icon = new ImageIcon(Toolkit.getDefaultToolkit()
							.createImage(
									General.class
											.getResource("image/jcheckselected.jpg")));
				} else {
					Icon = new ImageIcon(Toolkit.getDefaultToolkit()
							.createImage(
									General.class
											.getResource("image/jcheckbox.jpg")));
				}
				// The image is scaled to 15x15 before it becomes the check box icon.
				Icon.setImage(Icon.getImage().getScaledInstance(15, 15,
						Image.SCALE_DEFAULT));
				jCheckBoxLDAP.setIcon(Icon);
				jCheckBoxLDAPMouseEntered(null);
			}

			@Override
			public void focusLost(FocusEvent evt) {
				// Dropping the custom icon on focus loss restores the normal check box drawing.
				jCheckBoxLDAP.setIcon(null);
			}
		});
		jCheckBoxLDAP.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// A click clears the icon. A custom icon is drawn the same whatever the state, so
				// it would otherwise hide the check mark toggled by this click.
				jCheckBoxLDAP.setIcon(null);
			}
		});

		// Item events fire for both the deselected and the selected item. The handler reads the
		// combo's current selection, so both events set the same example text.
		jComboBoxSiteCodeDigit.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent evt) {
				jComboBoxSiteCodeDigitChanged(evt);
			}
		});
		jComboBoxSiteCodeDigit.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseEntered(MouseEvent evt) {
				jComboBoxSiteCodeDigitMouseEntered(evt);
			}
		});
		jComboBoxSiteCodeDigit.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jComboBoxSiteCodeDigitMouseEntered(null);
			}
		});

		jCheckBoxSiteCodes.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseEntered(MouseEvent evt) {
				jCheckBoxSiteCodesMouseEntered(evt);
			}
		});
		// 获得焦点时，帮助文件有提示
		jCheckBoxSiteCodes.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				// This is the same focus-icon scheme as the LDAP check box: the image matches the
				// state at the moment focus arrives.
				ImageIcon Icon = null;
				if (jCheckBoxSiteCodes.isSelected()) {
					Icon = new ImageIcon(Toolkit.getDefaultToolkit()
							.createImage(
									General.class
											.getResource("image/jcheckselected.jpg")));
				} else {
					Icon = new ImageIcon(Toolkit.getDefaultToolkit()
							.createImage(
									General.class
											.getResource("image/jcheckbox.jpg")));
				}
				Icon.setImage(Icon.getImage().getScaledInstance(15, 15,
						Image.SCALE_DEFAULT));
				jCheckBoxSiteCodes.setIcon(Icon);
				jCheckBoxSiteCodesMouseEntered(null);
			}

			@Override
			public void focusLost(FocusEvent evt) {
				jCheckBoxSiteCodes.setIcon(null);
			}
		});
		jCheckBoxSiteCodes.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				jCheckBoxSiteCodes.setIcon(null);
			}
		});

		jRadioButtonRemoteSites.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseEntered(MouseEvent evt) {
				jRadioButtonRemoteSitesMouseEntered(evt);
			}
		});
		jRadioButtonRemoteSites.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jRadioButtonRemoteSitesMouseEntered(null);
			}
		});

		jRadioButtonSelectCSV.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseEntered(MouseEvent evt) {
				jRadioButtonSelectCSVMouseEntered(evt);
			}
		});
		jRadioButtonSelectCSV.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jRadioButtonSelectCSVMouseEntered(null);
			}
		});

		jCheckBoxSaveData.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseEntered(MouseEvent evt) {
				jCheckBoxSaveDataMouseEntered(evt);
			}
		});
		// 获得焦点时，帮助文件有提示
		jCheckBoxSaveData.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				// This is the focus-icon scheme again, for the Save Entered Data check box.
				ImageIcon Icon = null;
				if (jCheckBoxSaveData.isSelected()) {
					Icon = new ImageIcon(Toolkit.getDefaultToolkit()
							.createImage(
									General.class
											.getResource("image/jcheckselected.jpg")));
				} else {
					Icon = new ImageIcon(Toolkit.getDefaultToolkit()
							.createImage(
									General.class
											.getResource("image/jcheckbox.jpg")));
				}
				Icon.setImage(Icon.getImage().getScaledInstance(15, 15,
						Image.SCALE_DEFAULT));
				jCheckBoxSaveData.setIcon(Icon);
				jCheckBoxSaveDataMouseEntered(null);
			}

			@Override
			public void focusLost(FocusEvent evt) {
				jCheckBoxSaveData.setIcon(null);
			}
		});
		jCheckBoxSaveData.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				jCheckBoxSaveData.setIcon(null);
			}
		});

		// The file chooser is the only route for a CSV path into the non-editable path field.
		jButtonSelectFile.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonSelectFileActionPerformed(evt);
			}
		});

		jTextFieldSelectSiteCSV.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseEntered(MouseEvent evt) {
				jTextFieldSelectSiteCSVMouseEntered(evt);
			}
		});
		jTextFieldSelectSiteCSV.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jTextFieldSelectSiteCSVMouseEntered(null);
			}
		});

		// ************ 事件 **********

		jButtonNext.addActionListener(new ActionListener() {
			// Next validates first. All further work runs on a later event-queue turn.
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonNextActionPerformed(evt);
			}
		});

		jButtonBack.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// Back disposes this dialog and reopens the previous step. The target step depends
				// on FlowRecode's parent key.
				jButtonBackActionPerformed(evt);
			}
		});
		jButtonCancel.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// Cancel asks the same question as the window-close listener.
				jButtonCancelActionPerformed(evt);
			}
		});

		jRadioButtonRemoteSites.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// This selection handler enables the count controls. The button group itself
				// handles deselecting the CSV option.
				jRadioButtonRemoteSitesActionPerformed(evt);
			}
		});

		jRadioButtonSelectCSV.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRadioButtonSelectCSVActionPerformed(evt);
			}
		});

		// This is a second action listener on jCheckBoxSiteCodes, besides the icon-clearing one
		// above. Both run on each click, so the custom icon is removed and the combo's enabled
		// state follows the box.
		jCheckBoxSiteCodes.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jCheckBoxSiteCodesActionPerformed(evt);
			}
		});
		// This is a second focus listener on the remote-sites field. The first one shows help on
		// focus gained; this one re-checks digit choices when focus leaves.
		jFormattedTextFieldRemoteSites.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent evt) {
				jFormattedTextFieldRemoteSitesFocusLost(evt);
			}
		});
	}

	/**
	 * Adjusts the digit choices to the count just entered. Above 90 sites only 3-digit codes are
	 * allowed. Otherwise both are offered again, and the rebuilt model selects its first item,
	 * "2". Example: entering 120 leaves only "3" and shows Example:8100. Changing it back to 45
	 * restores "2","3" with "2" selected and shows Example:810.
	 */
	private void jFormattedTextFieldRemoteSitesFocusLost(FocusEvent evt) {
		String remoteSites = jFormattedTextFieldRemoteSites.getText();
		if (!CCTUtil.isEmptyStr(remoteSites)) {
			// The count is parsed with Integer.valueOf, which throws NumberFormatException on any
			// text that is not a plain integer. The field's document is configured with
			// setCharLimit("[0-9]").
			int intRemoteSites = Integer.valueOf(remoteSites);
			if (intRemoteSites > 90) {
				// Replacing the model does not fire item events, so the example label is set here
				// directly rather than through jComboBoxSiteCodeDigitChanged.
				jComboBoxSiteCodeDigit.setModel(new DefaultComboBoxModel(
						new String[] { "3" }));
				jComboBoxSiteCodeDigit.setSelectedItem("3");
				jLabelExampleSiteCode.setText("Example:8100");
			} else {
				jComboBoxSiteCodeDigit.setModel(new DefaultComboBoxModel(
						new String[] { "2", "3" }));
				jLabelExampleSiteCode.setText("Example:810");
			}
		} else {
			// For an empty count, selecting "2" on the old model fires the item listener and
			// resets the label. The model is then rebuilt with both choices.
			jComboBoxSiteCodeDigit.setSelectedItem("2");
			jComboBoxSiteCodeDigit.setModel(new DefaultComboBoxModel(
					new String[] { "2", "3" }));
		}
	}

	// 根据服务器数量初始化各控件的默认值
	private void initDefaultValue(GeneralVO generalVO) {

		// Fills the form from a saved GeneralVO, or from defaults when it is null. Each field gets
		// its MyDocument before any text is set, because setDocument replaces the field's content.
		// The remote-sites document is replaced once per server-count threshold, so the last one
		// applied sets the limit: 50 for one server, 90 for two, 500 for three or more.
		MyDocument filedDoc = new MyDocument();
		filedDoc.setMaxLength(50);
		filedDoc.errorBeep(true);
		jFormattedTextFieldFirstNode.setDocument(filedDoc);

		// The remote-sites document uses setMaxValue(50), setMinValue(0) and
		// setCharLimit("[0-9]"). This is the one-server limit, which stays in place when no VO is
		// given.
		filedDoc = new MyDocument();
		filedDoc.setMaxValue(50);
		filedDoc.setMinValue(0);
		filedDoc.setCharLimit("[0-9]");
		filedDoc.errorBeep(true);
		jFormattedTextFieldRemoteSites.setDocument(filedDoc);
		
		if (generalVO != null) {
			partentServernum = generalVO.getPartentServernum();
		}
		// Parsed before the null check. With a null VO the count stays "1", and the parsed value
		// is only used inside the non-null branch.
		int tempservernum = Integer.parseInt(partentServernum);
		
		if (generalVO != null) {
			this.generalVO = generalVO;
			
			jFormattedTextFieldFirstNode.setText(this.generalVO
					.getFirstCUCMNode());

			jCheckBoxLDAP.setSelected(this.generalVO.isLDAPSync());
			
			// Each threshold unlocks one more node field and installs a 50-character document on
			// it. When the saved name is empty, it is given a default name: CUCM-Sub1 here, and
			// Sub2 to Sub4 for the later nodes. Example: a count of 3 passes the >=2 and >=3
			// checks, so the second and third nodes become editable and the remote-site limit ends
			// at 500.
			if(tempservernum >=2){
				jLabelSecondNode.setEnabled(true);
				jFormattedTextFieldSecondNode.setEditable(true);

				filedDoc = new MyDocument();
				filedDoc.setMaxLength(50);
				filedDoc.errorBeep(true);
				jFormattedTextFieldSecondNode.setDocument(filedDoc);

				// With two servers, the remote-site limit is raised to 90. A third server's block
				// replaces this document again.
				filedDoc = new MyDocument();
				filedDoc.setMaxValue(90);
				filedDoc.setMinValue(0);
				filedDoc.setCharLimit("[0-9]");
				filedDoc.errorBeep(true);
				jFormattedTextFieldRemoteSites.setDocument(filedDoc);
				if (CCTUtil.isEmptyStr(this.generalVO.getSecondCUCMNode())) {
					jFormattedTextFieldSecondNode.setText("CUCM-Sub1");
				} else {
					jFormattedTextFieldSecondNode.setText(this.generalVO
							.getSecondCUCMNode());
				}
				
			}
			if(tempservernum >=3 ){
				jLabelThirdNode.setEnabled(true);
				jFormattedTextFieldThirdNode.setEditable(true);

				filedDoc = new MyDocument();
				filedDoc.setMaxLength(50);
				filedDoc.errorBeep(true);
				jFormattedTextFieldThirdNode.setDocument(filedDoc);

				// From three servers upward, the remote-site document allows up to 500. Blocks
				// four and five repeat the same limit.
				filedDoc = new MyDocument();
				filedDoc.setMaxValue(500);
				filedDoc.setMinValue(0);
				filedDoc.setCharLimit("[0-9]");
				filedDoc.errorBeep(true);
				jFormattedTextFieldRemoteSites.setDocument(filedDoc);

				if (CCTUtil.isEmptyStr(this.generalVO.getThirdCUCMNode())) {
					jFormattedTextFieldThirdNode.setText("CUCM-Sub2");
				} else {
					jFormattedTextFieldThirdNode.setText(this.generalVO
							.getThirdCUCMNode());
				}
			}
			
			
			if(tempservernum >=4 ){
				
				jLabelFourthNode.setEnabled(true);
				jFormattedTextFieldFourthNode.setEditable(true);

				filedDoc = new MyDocument();
				filedDoc.setMaxLength(50);
				filedDoc.errorBeep(true);
				jFormattedTextFieldFourthNode.setDocument(filedDoc);

				filedDoc = new MyDocument();
				filedDoc.setMaxValue(500);
				filedDoc.setMinValue(0);
				filedDoc.setCharLimit("[0-9]");
				filedDoc.errorBeep(true);
				jFormattedTextFieldRemoteSites.setDocument(filedDoc);

				if (CCTUtil.isEmptyStr(this.generalVO.getFourthCUCMNode())) {
					jFormattedTextFieldFourthNode.setText("CUCM-Sub3");
				} else {
					jFormattedTextFieldFourthNode.setText(this.generalVO
							.getFourthCUCMNode());
				}
			}
			
			if(tempservernum >=5 ){
				jLabelFifthNode.setEnabled(true);
				jFormattedTextFieldFifthNode.setEditable(true);

				filedDoc = new MyDocument();
				filedDoc.setMaxLength(50);
				filedDoc.errorBeep(true);
				jFormattedTextFieldFifthNode.setDocument(filedDoc);

				filedDoc = new MyDocument();
				filedDoc.setMaxValue(500);
				filedDoc.setMinValue(0);
				filedDoc.setCharLimit("[0-9]");
				filedDoc.errorBeep(true);
				jFormattedTextFieldRemoteSites.setDocument(filedDoc);

				if (CCTUtil.isEmptyStr(this.generalVO.getFifthCUCMNode())) {
					jFormattedTextFieldFifthNode.setText("CUCM-Sub4");
				} else {
					jFormattedTextFieldFifthNode.setText(this.generalVO
							.getFifthCUCMNode());
				}
			
			}
			// Counts 1 to 5 get a matching range label. Any other count leaves the "(0-500)" label
			// from initComponents in place.
			switch (tempservernum) {
				case 1 : jLabelSitesNumber.setText("(0-50)"); break;
				case 2 : jLabelSitesNumber.setText("(0-90)"); break;
				case 3 : jLabelSitesNumber.setText("(0-500)");break;
				case 4 : jLabelSitesNumber.setText("(0-500)");break;
				case 5 : jLabelSitesNumber.setText("(0-500)");break;
			}
			
			// setSelectedItem only selects a value already in the model ("2" or "3"); any other
			// value is ignored. Because listeners are already attached, a real change also updates
			// the example label through the item listener.
			jComboBoxSiteCodeDigit.setSelectedItem(generalVO.getSiteCodeDigit());
			jCheckBoxSiteCodes.setSelected(generalVO.isSiteCodes());
			if ("2".equals(generalVO.getSiteCodeDigit())) {
				jLabelExampleSiteCode.setText("Example:810");
			} else if ("3".equals(generalVO.getSiteCodeDigit())) {
				jLabelExampleSiteCode.setText("Example:8100");
			}
			jTextFieldSelectSiteCSV.setText(generalVO.getSiteInformationCSV());
			jCheckBoxSaveData.setSelected(generalVO.isSaveAllData());
			// An empty radio value means no choice was saved yet. The count option is restored,
			// and site codes are switched on and checked regardless of the saved isSiteCodes
			// value.
			if (CCTUtil.isEmptyStr(generalVO.getSelectRadio())) {
				jRadioButtonRemoteSites.setSelected(true);
				jFormattedTextFieldRemoteSites.setEnabled(true);
				jCheckBoxSiteCodes.setEnabled(true);
				jCheckBoxSiteCodes.setSelected(true);
				jComboBoxSiteCodeDigit.setEnabled(true);
				jTextFieldSelectSiteCSV.setEnabled(false);
				jButtonSelectFile.setEnabled(false);
			} else if ("remoteSites"
					.equals(generalVO.getSelectRadio())) {
				// The saved count choice restores the count controls. The digit combo is enabled
				// only if site codes were saved as on.
				jRadioButtonRemoteSites.setSelected(true);
				jFormattedTextFieldRemoteSites.setEnabled(true);
				jCheckBoxSiteCodes.setEnabled(true);
				jTextFieldSelectSiteCSV.setEnabled(false);
				jButtonSelectFile.setEnabled(false);
				if (generalVO.isSiteCodes()) {
					jComboBoxSiteCodeDigit.setEnabled(true);
				} else {
					jComboBoxSiteCodeDigit.setEnabled(false);
				}
				// A saved count above 90 narrows the combo to "3" only, the same rule applied on
				// focus lost.
				int intRemoteSites = Integer.valueOf(generalVO.getRemoteSites());
				if (intRemoteSites > 90) {
					jComboBoxSiteCodeDigit
							.setModel(new DefaultComboBoxModel(
									new String[] { "3" }));
					jComboBoxSiteCodeDigit.setSelectedItem("3");
				}
			} else {
				// Any other radio value, including "csvSites" written by getCurrGeneralVO,
				// restores the CSV option. The count and site-code controls are disabled and the
				// file controls enabled.
				jRadioButtonSelectCSV.setSelected(true);
				jFormattedTextFieldRemoteSites.setEnabled(false);
				jComboBoxSiteCodeDigit.setEnabled(false);
				jCheckBoxSiteCodes.setEnabled(false);
				jTextFieldSelectSiteCSV.setEnabled(true);
				jButtonSelectFile.setEnabled(true);
			}
			// The count is written last, into whichever remote-sites document the server-count
			// blocks left installed, so that document's limits apply to the restored value.
			jFormattedTextFieldRemoteSites.setText(new StringBuilder()
					.append(generalVO.getRemoteSites()).toString());
		} else {
			// With no saved VO, an empty GeneralVO is kept together with default first-node text,
			// a count of "0" and LDAP unchecked.
			this.generalVO = new GeneralVO();
			jFormattedTextFieldFirstNode.setText("CUCM-Pub1");
			jFormattedTextFieldRemoteSites.setText("0");
			jCheckBoxLDAP.setSelected(false);
		}
		// This records which site option was saved, or "" when there was none. The Next handler
		// compares it with the current choice and starts a fresh SiteInformationVO whenever they
		// differ, which is always the case on a first visit.
		selectOldRadio = generalVO != null ? generalVO.getSelectRadio() : "";
	}

	/**
	 * Switching to the count option enables the count and site-code controls, checks site codes,
	 * and clears any CSV path so a stale file is not carried forward.
	 */
	private void jRadioButtonRemoteSitesActionPerformed(ActionEvent evt) {
		jFormattedTextFieldRemoteSites.setEnabled(true);
		jCheckBoxSiteCodes.setEnabled(true);
		jCheckBoxSiteCodes.setSelected(true);
		jComboBoxSiteCodeDigit.setEnabled(true);
		jTextFieldSelectSiteCSV.setEnabled(false);
		jButtonSelectFile.setEnabled(false);
		jTextFieldSelectSiteCSV.setText("");
	}

	/**
	 * Switching to CSV resets the count to "0" and unchecks site codes. It then selects index 0
	 * ("2") while the old model is still in place, so the item listener fires, disables the combo
	 * and restores the two-choice model.
	 */
	private void jRadioButtonSelectCSVActionPerformed(ActionEvent evt) {
		jFormattedTextFieldRemoteSites.setEnabled(false);
		jCheckBoxSiteCodes.setEnabled(false);
		jCheckBoxSiteCodes.setSelected(false);
		jFormattedTextFieldRemoteSites.setText("0");
		jComboBoxSiteCodeDigit.setSelectedIndex(0);
		// The label is set explicitly because the model rebuilt below fires no item events.
		jLabelExampleSiteCode.setText("Example:810");
		jComboBoxSiteCodeDigit.setEnabled(false);
		jComboBoxSiteCodeDigit.setModel(new DefaultComboBoxModel(new String[] {
				"2", "3" }));
		jButtonSelectFile.setEnabled(true);
	}

	/**
	 * The combo is enabled exactly when site codes are checked. The value is still read by
	 * getCurrGeneralVO either way.
	 */
	private void jCheckBoxSiteCodesActionPerformed(ActionEvent evt) {
		if (jCheckBoxSiteCodes.isSelected()) {
			jComboBoxSiteCodeDigit.setEnabled(true);
		} else {
			jComboBoxSiteCodeDigit.setEnabled(false);
		}
	}

	/**
	 * Only YES closes the dialog and shows the main frame again. NO returns early, and closing the
	 * prompt (CLOSED_OPTION) matches neither check, so the dialog stays.
	 */
	private void jButtonCancelActionPerformed(ActionEvent evt) {
		int flag = JOptionPane
				.showConfirmDialog(
						General.this.rootPane,
						"Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?",
						"Do you really want to quit?",
						JOptionPane.YES_NO_OPTION);
		// 如果点击取消关闭窗口不执行任何操作
		if (flag == JOptionPane.NO_OPTION) {
			return;
		}
		if (flag == JOptionPane.YES_OPTION) {
		dispose();// 否则结束当前窗口
			if (NewJFrame.jframe != null) {
				NewJFrame.jframe.setVisible(true);
			}
		}
	}

	/**
	 * Validates the form first; a non-empty message list is shown and stops the handler. The LDAP
	 * warning is informational only and does not stop the step. The rest runs later on the event
	 * queue so the current event finishes first.
	 */
	private void jButtonNextActionPerformed(ActionEvent evt) {
		String alertValue = checkNotNullValue();
		if (alertValue != null && !"".equals(alertValue)) {
			JOptionPane.showMessageDialog(this.rootPane, alertValue,
					"Attention", JOptionPane.WARNING_MESSAGE, SystemUtil
							.getJOptionpanelIcon("information"));
			return;
		}
		
		if(!jCheckBoxLDAP.isSelected()){
			JOptionPane.showMessageDialog(this.rootPane, "If you are not synchronizing with LDAP, you will have to provide a CSV file with your user information.",
					"Attention", JOptionPane.WARNING_MESSAGE, SystemUtil
							.getJOptionpanelIcon("information"));
		}

		// 启动面板
		java.awt.EventQueue.invokeLater(new Runnable() {
			// Builds the new VO, sets the site-code-changed flag against the VO stored under
			// Global.general_key, prepares site information, records the step through FlowRecode,
			// and opens PhoneNTPAndDate.
			public void run() {
				// 获取当前值
				GeneralVO newGeneralVO = getCurrGeneralVO();
				GeneralVO oldvo = (GeneralVO) FlowRecode
						.getVo(Global.general_key);
				if (oldvo != null) {
					// Example: the stored VO has digit "2" and the user now picked "3", so
					// hasChangesitecode is set on the new VO. The flag is only ever set to true
					// here.
					if (!newGeneralVO.getSiteCodeDigit().equals(
							oldvo.getSiteCodeDigit())) {
						// 更改了site code
						newGeneralVO.setHasChangesitecode(true);
					}
				}
				SiteInformationVO siteInformationVO = (SiteInformationVO) FlowRecode
						.getVo(Global.siteinformation_key);
				// Stored site information is reused only when the site option is unchanged since
				// the form was filled. Switching between count and CSV, or a first visit where
				// selectOldRadio is "", starts from an empty SiteInformationVO.
				if (siteInformationVO == null
						|| !selectOldRadio.equals(newGeneralVO.getSelectRadio())) {
					siteInformationVO = new SiteInformationVO();
				}
				if (jRadioButtonRemoteSites.isSelected()) {
					siteInformationVO.setRemoteSites(newGeneralVO
							.getRemoteSites());
				} else {
					// For the CSV option the file is parsed into the VO. On failure the user has
					// already seen a message, and returning here keeps this dialog open with
					// nothing recorded.
					boolean result = setSiteInformationVO(siteInformationVO,
							newGeneralVO);
					if (!result) {
						return;
					}
				}

				// For the count option, the digit is stored only when site codes are checked,
				// otherwise "". The CSV path leaves siteCodesDigit as it was on the VO.
				if (jRadioButtonRemoteSites.isSelected()) {
					if (jCheckBoxSiteCodes.isSelected()) {
						siteInformationVO.setSiteCodesDigit(jComboBoxSiteCodeDigit.getSelectedItem().toString());
					}else{
						siteInformationVO.setSiteCodesDigit("");
					}
				}

				// Site information is stored under Global.siteinformation_key before the flow
				// moves on. The data for the next step is read from FlowRecode before next is
				// called.
				FlowRecode.putVo(Global.siteinformation_key, siteInformationVO);

				PhoneNTPAndDateVO phoneNTPAndDateVO = (PhoneNTPAndDateVO) FlowRecode
						.getVo(Global.phonentpanddate_key);
				PhoneNTPAndDate server = null;
				// The step is recorded with FlowRecode.next before the following dialog is built.
				FlowRecode.next(Global.general_key, newGeneralVO, true);
				server = new PhoneNTPAndDate(NewJFrame.jframe, title, true, phoneNTPAndDateVO);
				// 居中显示
				int windowWidth = server.getWidth(); // 获得窗口宽
				int windowHeight = server.getHeight(); // 获得窗口高
				server.setLocation((NewJFrame.screenWidth / 2) - (windowWidth / 2),
						(NewJFrame.screenHeight / 2) - (windowHeight / 2));

				// The next dialog is modal, so setVisible(true) blocks until it closes. Disposing
				// this one first keeps it from staying on screen behind it.
				mydispose();// 结束当前窗口
				server.setVisible(true);
			}
		});
	}

	/**
	 * Snapshots every widget into a new GeneralVO. All five node texts are copied, including
	 * read-only fields, which hold "" or a default. An empty count becomes 0. The radio choice is
	 * stored as "remoteSites" or "csvSites", the values initDefaultValue reads back.
	 */
	public GeneralVO getCurrGeneralVO() {
		GeneralVO newGeneralVO = new GeneralVO();
		newGeneralVO.setFirstCUCMNode(jFormattedTextFieldFirstNode.getText());
		newGeneralVO.setSecondCUCMNode(jFormattedTextFieldSecondNode.getText());
		newGeneralVO.setThirdCUCMNode(jFormattedTextFieldThirdNode.getText());
		newGeneralVO.setFourthCUCMNode(jFormattedTextFieldFourthNode.getText());
		newGeneralVO.setFifthCUCMNode(jFormattedTextFieldFifthNode.getText());
		int intRemoteSites = 0;
		if (jFormattedTextFieldRemoteSites.getText() != null
				&& !jFormattedTextFieldRemoteSites.getText().equals("")) {
			// Integer.valueOf throws on text that is not an integer.
			intRemoteSites = Integer.valueOf(jFormattedTextFieldRemoteSites.getText());
		}
		newGeneralVO.setRemoteSites(intRemoteSites);

		newGeneralVO.setSiteCodes(jCheckBoxSiteCodes.isSelected());
		newGeneralVO.setLDAPSync(jCheckBoxLDAP.isSelected());
		// The combo model always holds at least one item, so getSelectedItem has a value to
		// convert to a string.
		newGeneralVO.setSiteCodeDigit(jComboBoxSiteCodeDigit.getSelectedItem()
				.toString());
		newGeneralVO.setSiteInformationCSV(jTextFieldSelectSiteCSV.getText());
		newGeneralVO.setSaveAllData(jCheckBoxSaveData.isSelected());
		// The server count is carried forward unchanged from the VO this form was filled from, or
		// "1" when there was none.
		newGeneralVO.setPartentServernum(partentServernum);
		if (jRadioButtonRemoteSites.isSelected()) {
			newGeneralVO.setSelectRadio("remoteSites");
		} else {
			newGeneralVO.setSelectRadio("csvSites");
		}
		return newGeneralVO;
	}

	/**
	 * Closes this dialog. The Next handler calls it from inside its Runnable just before showing
	 * the next step.
	 */
	public void mydispose() {
		this.dispose();
	}

	private void jFormattedTextFieldFirstNodeMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the name of your first Unified CM node.  Example: CUCM-Pub1   NOTE: This name must match the Server Name configured in the cluster.");
	}

	private void jFormattedTextFieldSecondNodeMouseEntered(MouseEvent evt) {
		// Help is shown only for node fields that are in use, which initDefaultValue marks by
		// making them editable. A read-only field leaves the previous help text in place.
		if(jFormattedTextFieldSecondNode.isEditable()){
			jTextAreaCSHdetail
					.setText("Enter the name of your second Unified CM node.   Example: CUCM-Sub1   NOTE: This name must match the Server Name configured in the cluster.");
		}
	}

	private void jFormattedTextFieldThirdNodeMouseEntered(MouseEvent evt) {
		if(jFormattedTextFieldThirdNode.isEditable()){
			jTextAreaCSHdetail
					.setText("Enter the name of your third Unified CM node.   Example: CUCM-Sub2   NOTE: This name must match the Server Name configured in the cluster.");
		}
	}

	private void jFormattedTextFieldFourthNodeMouseEntered(MouseEvent evt) {
		if(jFormattedTextFieldFourthNode.isEditable()){
			jTextAreaCSHdetail
					.setText("Enter the name of your fourth Unified CM node.   Example: CUCM-Sub3   NOTE: This name must match the Server Name configured in the cluster.");
		}
	}

	private void jFormattedTextFieldFifthNodeMouseEntered(MouseEvent evt) {
		if (jFormattedTextFieldFifthNode.isEditable()) {
			jTextAreaCSHdetail
					.setText("Enter the name of your fifth Unified CM node.   Example: CUCM-Sub4   NOTE: This name must match the Server Name configured in the cluster.");
		}
	}

	/**
	 * The help range follows the server count as seen through which node fields are editable.
	 * Later checks override earlier ones. Example: with three servers the third field is editable,
	 * so the text ends as "(0 - 500)", matching the 500 limit set in initDefaultValue.
	 */
	private void jFormattedTextFieldRemoteSitesMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
		.setText("Enter the number of remote sites. (0 - 50)");
		
		if(jFormattedTextFieldSecondNode.isEditable()){
			jTextAreaCSHdetail
			.setText("Enter the number of remote sites. (0 - 90)");
		}
		if(jFormattedTextFieldThirdNode.isEditable()||jFormattedTextFieldFourthNode.isEditable()||jFormattedTextFieldFifthNode.isEditable()){
			jTextAreaCSHdetail
			.setText("Enter the number of remote sites. (0 - 500)");
		}
	}

	/**
	 * Help text for the LDAP check box, shown on hover or focus.
	 */
	private void jCheckBoxLDAPMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Check if you have an integrated Lightweight Directory Access protocol.");
	}

	private void jCheckBoxSiteCodesMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Check if you want to use 2 or 3 digit Site Codes.");
	}

	private void jComboBoxSiteCodeDigitMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Select 2 or 3 digit Site Codes.");
	}

	/**
	 * Lists the column order that setSiteInformationVO reads: name, subnet, mask and first gateway
	 * are required, and the second gateway, audio Kbps and site code are optional.
	 */
	private void jTextFieldSelectSiteCSVMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Select the Site Information CSV file from the /template/site directory.   The format of the file is as follows: Site Name, DMI Subnet, DMI Subnet Mask, SIP Gateway 1, SIP Gateway 2, Location Audio Kbps, Site Code.");
	}

	private void jRadioButtonRemoteSitesMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Select How many remote sites are you supporting.");
	}

	private void jRadioButtonSelectCSVMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Select the Site Information CSV.");
	}

	private void jCheckBoxSaveDataMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Check if you want to Save all the data.");
	}

	/**
	 * Enables the digit combo when the check box that raised the item event is selected, and
	 * disables it otherwise.
	 */
	private void jCheckBoxUserSiteCodeSelected(java.awt.event.ItemEvent evt) {
		JCheckBox box = (JCheckBox) evt.getItemSelectable();
		if (box.isSelected()) {
			jComboBoxSiteCodeDigit.setEnabled(true);
		} else {
			jComboBoxSiteCodeDigit.setEnabled(false);
		}
	}

	/**
	 * Maps the combo's current selection to the example label, "2" to Example:810 and "3" to
	 * Example:8100. Other values leave the label untouched.
	 */
	private void jComboBoxSiteCodeDigitChanged(ItemEvent evt) {
		JComboBox combobox = (JComboBox) evt.getItemSelectable();
		String value = combobox.getSelectedItem().toString();
		if ("2".equals(value)) {
			jLabelExampleSiteCode.setText("Example:810");
		} else if ("3".equals(value)) {
			jLabelExampleSiteCode.setText("Example:8100");
		}
	}

	// 选择csv文件的按钮点击事件
	private void jButtonSelectFileActionPerformed(ActionEvent evt) {
		// The chooser opens in Global.sitefile_path and offers only the filter built for "csv",
		// because the accept-all filter is turned off.
		JFileChooser fd = new JFileChooser(Global.sitefile_path);
		fd.setAcceptAllFileFilterUsed(false);
		fd.setFileFilter(new XFileFliter("csv"));
		// A null parent centres the chooser on screen rather than over this dialog.
		int choice = fd.showOpenDialog(null);
		// 如果按取消
		if (choice == JFileChooser.CANCEL_OPTION) {
			return;
		}
		File f = fd.getSelectedFile();
		// The path is shown only for an existing file. Otherwise the previous path stays in the
		// field.
		if (f != null && f.exists()) {
			jTextFieldSelectSiteCSV.setText(f.getPath());
		}
	}

	/**
	 * The dialog is disposed first. Its components still hold their values, so the Runnable's
	 * getCurrGeneralVO reads what the user entered and hands it to FlowRecode.back before the
	 * previous step opens.
	 */
	private void jButtonBackActionPerformed(ActionEvent evt) {
		dispose();// 结束当前窗口
		String parentkey=FlowRecode.getParent_key();
		// A parent key equal to Global.deploymentmodel_key leads back to DeploymentModel with the
		// VO stored under that key. Any other parent key opens Deployment with the VO from
		// Global.deployment_key.
		if(parentkey.equals(Global.deploymentmodel_key)){
			// 启动面板
			java.awt.EventQueue.invokeLater(new Runnable() {
				public void run() {
					GeneralVO newGeneralVO = getCurrGeneralVO();
					DeploymentModel server = null;
					DeploymentVO deploymentVO = (DeploymentVO) FlowRecode
							.getVo(Global.deploymentmodel_key);
					FlowRecode.back(Global.general_key, newGeneralVO);
					server = new DeploymentModel(NewJFrame.jframe, title, true, deploymentVO);
					// 居中显示
					int windowWidth = server.getWidth(); // 获得窗口宽
					int windowHeight = server.getHeight(); // 获得窗口高
					server.setLocation((NewJFrame.screenWidth / 2) - (windowWidth / 2),
							(NewJFrame.screenHeight / 2) - (windowHeight / 2));
					server.setVisible(true);
				}
			});
		}else{
			// 启动面板
			java.awt.EventQueue.invokeLater(new Runnable() {
				public void run() {					
					// Same as the branch above but for Deployment: state is read, this step is
					// recorded with back, and the previous dialog is centred on screen and shown.
					DeploymentVO deploymentVO = (DeploymentVO) FlowRecode
							.getVo(Global.deployment_key);
					GeneralVO newGeneralVO = getCurrGeneralVO();
					FlowRecode.back(Global.general_key, newGeneralVO);
					Deployment server = new Deployment(NewJFrame.jframe, title, true, deploymentVO);
					// 居中显示
					int windowWidth = server.getWidth(); // 获得窗口宽
					int windowHeight = server
							.getHeight(); // 获得窗口高
					server.setLocation((NewJFrame.screenWidth / 2)
							- (windowWidth / 2),
							(NewJFrame.screenHeight / 2) - (windowHeight / 2));
					server.setVisible(true);
				}
			});
		}
	}

	// 检查窗口控件是否有空值的情况
	private String checkNotNullValue() {
	
		// Collects one message line per problem, in form order, and moves focus to the first
		// failing field only; flag turns false at the first failure. Returns null when everything
		// passes. Example: an empty first node together with the CSV option and no file yields two
		// lines, with focus on the first node.
		boolean flag = true;
		String alertValue = "";
		if(jFormattedTextFieldFirstNode.getText() == null || "".equals(jFormattedTextFieldFirstNode.getText().trim())){
			flag = false;
			alertValue += "The server name of your first Unified CM node cannot be blank\n";
			jFormattedTextFieldFirstNode.requestFocus();
		}
		// Node fields two to five are required only when editable, so unused nodes never block
		// Next.
		if(jFormattedTextFieldSecondNode.isEditable() && (jFormattedTextFieldSecondNode.getText() == null || "".equals(jFormattedTextFieldSecondNode.getText().trim()))){
			if(flag){
				jFormattedTextFieldSecondNode.requestFocus();
			}
			flag = false;
			alertValue += "The server name of your second Unified CM node cannot be blank\n";
		}
		if(jFormattedTextFieldThirdNode.isEditable() && (jFormattedTextFieldThirdNode.getText() == null || "".equals(jFormattedTextFieldThirdNode.getText().trim()))){
			if(flag){
				jFormattedTextFieldThirdNode.requestFocus();
			}
			flag = false;
			alertValue += "The server name of your third Unified CM node cannot be blank\n";
		}
		if(jFormattedTextFieldFourthNode.isEditable() && (jFormattedTextFieldFourthNode.getText() == null || "".equals(jFormattedTextFieldFourthNode.getText().trim()))){
			if(flag){
				jFormattedTextFieldFourthNode.requestFocus();
			}
			flag = false;
			alertValue += "The server name of your fourth Unified CM node cannot be blank\n";
		}
		if(jFormattedTextFieldFifthNode.isEditable() && (jFormattedTextFieldFifthNode.getText() == null || "".equals(jFormattedTextFieldFifthNode.getText().trim()))){
			if(flag){
				jFormattedTextFieldFifthNode.requestFocus();
			}
			flag = false;
			alertValue += "The server name of your fifth Unified CM node cannot be blank\n";
		}
		
		// Each radio option checks only its own input: a file path for CSV, and a count for remote
		// sites.
		if(jRadioButtonSelectCSV.isSelected()&&CCTUtil.isEmptyStr(jTextFieldSelectSiteCSV.getText())){
			if(flag){
				jTextFieldSelectSiteCSV.requestFocus();
			}
			flag = false;
			alertValue += "You must select a valid csv file before continuing \n";
		}
		if(jRadioButtonRemoteSites.isSelected()&&CCTUtil.isEmptyStr(jFormattedTextFieldRemoteSites.getText())){
			if(flag){
				jFormattedTextFieldRemoteSites.requestFocus();
			}
			flag = false;
			alertValue += "The Remote Sites cannot be blank\n";
		}
		// A null return means the form is valid. The caller treats both null and "" as no error.
		if(flag){
			return null;
		}
		return alertValue;
	}

	// 根据csv文件设置siteInformation VO
	public boolean setSiteInformationVO(SiteInformationVO siteInformationVO,
			GeneralVO newGeneralVO) {
		// Reads the chosen CSV into siteInformationVO. Row 0 is a header that must have at least
		// four columns, and every later row becomes a SiteVo. Returns false after showing a
		// message on a short header or on any exception, such as an unreadable file or a data row
		// under four columns. A file with no rows returns true and changes nothing.
		boolean hasSiteCode = false;
		boolean issucc = true;
		try {
			Csv csv = new Csv(newGeneralVO.getSiteInformationCSV());
			int rownum = csv.getRowNum();
			if (rownum > 0) {
				String titles[] = csv.getValueByRow(0);
				List<SiteVo> oldsites =siteInformationVO.getSiteInformationVOList();
				// Only the header's column count is checked. Data rows are indexed directly, so a
				// short row throws and is reported by the catch below.
				if (titles.length < 4) {
					issucc = false;
					JOptionPane.showMessageDialog(this.rootPane,
							"file type error,cols number invalidate!",
							"Attention", JOptionPane.WARNING_MESSAGE,
							SystemUtil.getJOptionpanelIcon("information"));
				} else {
					List<SiteVo> siteInformationVOList = new ArrayList<SiteVo>();
					// Data starts at row 1. Example: a header plus three data rows gives a list of
					// three SiteVo entries, and the remote-site count is set to 3 - 1 = 2.
					for (int i = 1; i < rownum; i++) {
						String tempvalue[] = csv.getValueByRow(i);
						SiteVo sitevo = new SiteVo();
						sitevo.setSitename(tempvalue[0]);
						sitevo.setSubnet(tempvalue[1]);
						sitevo.setSubnetmask(tempvalue[2]);
						sitevo.setSipgateway1(tempvalue[3]);
						// Columns 5 to 7 are optional and read only when present. Any row with a
						// seventh column marks the whole file as having site codes.
						if (tempvalue.length >= 5) {
							sitevo.setSipgateway2(tempvalue[4]);
						}
						if (tempvalue.length >= 6) {
							sitevo.setAudioKbps(tempvalue[5]);
						}
						if (tempvalue.length >= 7) {
							sitevo.setSitecodes(tempvalue[6]);
							hasSiteCode = true;
						}
						// 保留以往编辑过的DataGroup值
						if (oldsites != null && oldsites.size() >= i) {
							// Date-time group settings edited earlier are kept by position: data
							// row i takes them from entry i-1 of the list the VO held before this
							// call. This happens only when that list exists and is long enough.
							sitevo.setDateTimeGroupName(oldsites.get(i-1).getDateTimeGroupName());//时间组名称
							sitevo.setDateTimeGroupTimeZone(oldsites.get(i-1).getDateTimeGroupTimeZone());//时区时间组
						}
						siteInformationVOList.add(sitevo);
					}
					// The remote-site count stored here is the list size minus one.
					siteInformationVO.setRemoteSites(siteInformationVOList
							.size() - 1);
					siteInformationVO
							.setSiteInformationVOList(siteInformationVOList);
					// The site-codes flag on the new GeneralVO is overwritten with what the file
					// contained. FlowRecode receives this flag when the Next handler records the
					// step.
					newGeneralVO.setSiteCodes(hasSiteCode);
				}

			}
		} catch (Exception e) {
			// Any exception while reading or mapping the file ends here with a message naming the
			// path. The VO keeps whatever fields were set before the failure.
			JOptionPane.showMessageDialog(this.rootPane,
					"Read CSV "+newGeneralVO.getSiteInformationCSV()+" error,\n please check your file!", "Attention",
					JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
			issucc = false;
		}
		return issucc;
	}

	// Variables declaration
	private javax.swing.JButton jButtonBack;
	private javax.swing.JButton jButtonCancel;
	private javax.swing.JButton jButtonNext;
	private javax.swing.JButton jButtonSelectFile;
	private javax.swing.JCheckBox jCheckBoxLDAP;
	private javax.swing.JCheckBox jCheckBoxSaveData;
	private javax.swing.JCheckBox jCheckBoxSiteCodes;
	private javax.swing.JComboBox jComboBoxSiteCodeDigit;
	private javax.swing.JFormattedTextField jFormattedTextFieldFifthNode;
	private javax.swing.JFormattedTextField jFormattedTextFieldFirstNode;
	private javax.swing.JFormattedTextField jFormattedTextFieldFourthNode;
	private javax.swing.JFormattedTextField jFormattedTextFieldRemoteSites;
	private javax.swing.JFormattedTextField jFormattedTextFieldSecondNode;
	private javax.swing.JFormattedTextField jFormattedTextFieldThirdNode;
	private javax.swing.JLabel jLabelBottomICON;
	private javax.swing.JLabel jLabelBottomLetter;
	private javax.swing.JLabel jLabelCSH;
	private javax.swing.JLabel jLabelDescription;
	private javax.swing.JLabel jLabelExampleSiteCode;
	private javax.swing.JLabel jLabelFifthNode;
	private javax.swing.JLabel jLabelFirstNode;
	private javax.swing.JLabel jLabelFourthNode;
	private javax.swing.JLabel jLabelTopICON;
	private javax.swing.JLabel jLabelLDAPServer;
	private javax.swing.JLabel jLabelSaveData;
	private javax.swing.JLabel jLabelSecondNode;
	private javax.swing.JLabel jLabelSitesNumber;
	private javax.swing.JLabel jLabelThirdNode;
	private javax.swing.JLabel jLabelTitle;
	private javax.swing.JLabel jLabelUserSiteCode;
	private javax.swing.JPanel jPanelContent;
	private javax.swing.JPanel jPanelLDAP;
	private javax.swing.JPanel jPanelRemoteSites;
	private javax.swing.JPanel jPanelSaveEnteredData;
	private javax.swing.JPanel jPanelServerNames;
	private javax.swing.JPanel jPanelTotal;
	private javax.swing.JRadioButton jRadioButtonRemoteSites;
	private javax.swing.JRadioButton jRadioButtonSelectCSV;
	private javax.swing.JScrollPane jScrollPaneCSH;
	private javax.swing.JTextArea jTextAreaCSHdetail;
	private javax.swing.JTextField jTextFieldSelectSiteCSV;
	private javax.swing.ButtonGroup buttonGroup1;
	// End of variables declaration

	private String title = "";
	/**
	 * The VO the form was filled from, or a new empty one when none was given. The Next and Back
	 * handlers build fresh VOs through getCurrGeneralVO rather than reading this field.
	 */
	private GeneralVO generalVO = null;

	public GeneralVO getGeneralVO() {
		return generalVO;
	}

	public void setGeneralVO(GeneralVO generalVO) {
		this.generalVO = generalVO;
	}

	/**
	 * Returns the stored title field, which the navigation handlers pass to the next and previous
	 * dialogs.
	 */
	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * The site option saved in the incoming VO ("" when there was none), compared by the Next
	 * handler to decide whether stored site information can be reused.
	 */
	private String selectOldRadio = "";
}
