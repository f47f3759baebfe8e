/*
 * Swing dialog that finds the phones on a Unified CM server and then reconfigures and resets them.
 * The user enters host, username and password, which are prefilled from the values in Global.
 * Search runs findPhoneList on a worker thread: it fetches the device-pool list into DMIList,
 * fills the table with the phone list, and shows a wait dialog meanwhile. Remove Phone drops
 * selected rows. Configure runs configPhone on another worker thread, which saves the credentials,
 * looks up phone IPs in batches, and applies a config change and a reset to each listed phone.
 * Cancel sets the shared volatile stopTask flag, which the worker loops check between items.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.DMI_DEVICEPOOL_CSS_VO;
import com.talsatec.sbacct.server.ServiceXML;
import com.talsatec.sbacct.server.phoneDeployServer;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyException;
import com.talsatec.sbacct.utils.SystemCenter;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.table.TableRowSorter;

import org.apache.log4j.Logger;

/**
 *Phone configuration class
 *
 */
@SuppressWarnings({ "rawtypes", "unchecked", "serial" })
public class ExtensionMobility extends javax.swing.JDialog {

	private static final Logger logger = Logger
			.getLogger(ExtensionMobility.class);
	public static boolean hasfinish = false;
	// Device-pool and calling-search-space records from the latest search. configPhone passes them
	// unchanged to every phoneConfigChange call. Configure is only enabled after a search that
	// returned phones, so this is set before configPhone reads it.
	private List<DMI_DEVICEPOOL_CSS_VO> DMIList;
	// Reference to this dialog, set at the end of the constructor. The worker runnables use it as
	// their target, and the wait dialogs use it as their owner.
	ExtensionMobility extensionMobility = null;
	// Wait dialog for the current search. findPhoneList assigns it before starting the
	// ReadFromCUCM thread that shows it, and disposes it in its finally block.
	private WaitMessage waitmessage;
	// Hold the most recently started search and configure threads. The button listeners replace
	// them on each click.
	private Thread searchThread;
	private Thread configThread;
	// Written by the Cancel handler on the event thread and read by the worker threads' loops,
	// hence volatile. Each worker clears it again when it finishes, so a cancel only stops the
	// task that was running.
	private volatile boolean stopTask = false;
	// Variables declaration - do not modify//GEN-BEGIN:variables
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

	// End of variables declaration//GEN-END:variables

	/**
	 * @param frame
	 *            JFrame
	 * @param title
	 *            String
	 * @param model
	 *            boolean
	 */
	public ExtensionMobility(JFrame frame, String title,
			boolean model) {
		// The owner frame and modality come from the caller, while the dialog title is fixed.
		super(frame, "Phone Deployment", model);

		// The system look and feel is set before initComponents so the components created there
		// use it. If setting it fails, the trace is printed and the current look and feel stays.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The window icon is loaded from a resource next to NewJFrame and scaled before it is set
		// on the dialog.
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
				NewJFrame.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000,
				java.awt.Image.SCALE_DEFAULT));
		setIconImage(img.getImage());
		// The window is not closed automatically, so the windowClosing handler below alone decides
		// whether it closes.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

		// Closing the window asks for confirmation. Only an explicit Yes disposes the dialog; No
		// or dismissing the prompt leaves it open.
		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent we) {

				int flag = JOptionPane
						.showConfirmDialog(
								ExtensionMobility.this.rootPane,
								"Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?",
								"Do you really want to quit?",
								JOptionPane.YES_NO_OPTION);

				// On Yes the main NewJFrame window is shown again, provided it exists. The Cancel
				// button disposes the dialog without doing this.
				if (flag == JOptionPane.YES_OPTION) {
					ExtensionMobility.this.dispose();
					if (NewJFrame.jframe != null) {
						NewJFrame.jframe.setVisible(true);
					}
				}
			}
		});

		// Components must exist before addEvent attaches listeners to them and before the prefill
		// below writes into them.
		initComponents();
		addEvent();
		setResizable(false);
		extensionMobility = this;

		// CUCM_ADMIN,CUCM_PASSWORD,CUCM_IP
		String cucmadmin = Global.CUCM_ADMIN;
		String cucmip = Global.CUCM_IP;
		String cucmpassword = Global.CUCM_PASSWORD;

		// Each field is filled only when CCTUtil.isEmptyStr rejects the stored Global value, so
		// missing settings leave the fields blank for the user to type.
		if (!CCTUtil.isEmptyStr(cucmip)) {
			JTextFieldIpOrHostNameCM.setText(cucmip);
		}
		if (!CCTUtil.isEmptyStr(cucmadmin)) {
			jTextFieldUserName.setText(cucmadmin);
		}
		if (!CCTUtil.isEmptyStr(cucmpassword)) {
			jPasswordFieldCiscoUnifiedCM.setText(cucmpassword);
		}

		// Components are handed to MyOwnFocusTraversalPolicy in the tab order wanted: host,
		// username, password, Search, Remove Phone, Configure, Cancel. The Back button is not in
		// the list.
		List<Component> focusOrderList = new ArrayList<Component>();
		focusOrderList.add(JTextFieldIpOrHostNameCM);
		focusOrderList.add(jTextFieldUserName);
		focusOrderList.add(jPasswordFieldCiscoUnifiedCM);
		focusOrderList.add(jButtonFind);
		focusOrderList.add(jButtonRemovePhone);
		focusOrderList.add(jButtonConfigure);
		focusOrderList.add(jButtonCancel);
		java.awt.FocusTraversalPolicy focusPolicy = new MyOwnFocusTraversalPolicy(
				focusOrderList);

		this.setFocusTraversalPolicy(focusPolicy);
	}

	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {

		// All fields are created first, then styled, then placed through nested GroupLayout groups
		// from the inner panels outward.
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

		// The panels use a white background except the grey table holder and the grey help area,
		// which set their own colours.
		jPanelTotal.setBackground(new java.awt.Color(255, 255, 255));

		jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 24));
		jLabelTitle.setText("Phone Deployment");

		jLabelDescription
				.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelDescription
				.setText("This section of the tool will enable Extension Mobility, update the Home Device Pool and the default Calling Search Space for the phones");

		jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
		jPanelContent.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
		jPanelContent.setPreferredSize(new java.awt.Dimension(856, 450));

		jLabelCiscoUnifiedCM.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 13)); // NOI18N
		jLabelCiscoUnifiedCM.setText("Cisco Unified CM:*");

		jLabelIpAdress.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 13)); // NOI18N
		jLabelIpAdress.setText("IP Address/Host Name");

		jTextFieldUserName.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 13)); // NOI18N

		jLabelUserName
				.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jLabelUserName.setText("Username");

		jPasswordFieldCiscoUnifiedCM.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13)); // NOI18N

		jLabelPassword
				.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jLabelPassword.setText("Password");

		jButtonFind.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonFind.setText("Search");

		jPanelPhoneList.setBackground(new java.awt.Color(255, 255, 255));
		jPanelPhoneList.setBorder(javax.swing.BorderFactory
				.createTitledBorder(null, "PhoneList",
						javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
						javax.swing.border.TitledBorder.DEFAULT_POSITION,
						new java.awt.Font("Microsoft Sans Serif", 0, 13))); // NOI18N

		jPanelPhoneTable.setBackground(new java.awt.Color(153, 153, 153));

		jTablePhoneTable.getTableHeader().setFont(
				new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jTablePhoneTable.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 13));
		// The table starts with an empty default model. findPhoneList replaces the model and adds
		// a row sorter once a search returns phones.
		jScrollPanePhoneTable.setViewportView(jTablePhoneTable);

		javax.swing.GroupLayout jPanelPhoneTableLayout = new javax.swing.GroupLayout(
				jPanelPhoneTable);
		jPanelPhoneTable.setLayout(jPanelPhoneTableLayout);
		// The table's scroll pane takes the full panel width (856 preferred, growable) and a fixed
		// height of 258.
		jPanelPhoneTableLayout
				.setHorizontalGroup(jPanelPhoneTableLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addComponent(jScrollPanePhoneTable,
								javax.swing.GroupLayout.DEFAULT_SIZE, 856,
								Short.MAX_VALUE));
		jPanelPhoneTableLayout
				.setVerticalGroup(jPanelPhoneTableLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addComponent(
								jScrollPanePhoneTable,
								javax.swing.GroupLayout.PREFERRED_SIZE,
								258,
								javax.swing.GroupLayout.PREFERRED_SIZE));

		jButtonRemovePhone.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13)); // NOI18N
		jButtonRemovePhone.setText("Remove Phone");
		// Remove Phone and Configure start disabled. findPhoneList enables them after it fills the
		// table, and removing the last row disables them again.
		jButtonRemovePhone.setEnabled(false);

		javax.swing.GroupLayout jPanelPhoneListLayout = new javax.swing.GroupLayout(
				jPanelPhoneList);
		jPanelPhoneList.setLayout(jPanelPhoneListLayout);
		jPanelPhoneListLayout
				.setHorizontalGroup(jPanelPhoneListLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addComponent(jPanelPhoneTable,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE)
						.addGroup(
								jPanelPhoneListLayout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(jButtonRemovePhone)
										.addContainerGap(719, Short.MAX_VALUE)));
		jPanelPhoneListLayout
				.setVerticalGroup(
						jPanelPhoneListLayout
								.createParallelGroup(
										javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(
										javax.swing.GroupLayout.Alignment.TRAILING,
										jPanelPhoneListLayout
												.createSequentialGroup()
												.addComponent(
														jButtonRemovePhone)
												.addPreferredGap(
														javax.swing.LayoutStyle.ComponentPlacement.RELATED,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														Short.MAX_VALUE)
												.addComponent(
														jPanelPhoneTable,
														javax.swing.GroupLayout.PREFERRED_SIZE,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														javax.swing.GroupLayout.PREFERRED_SIZE)));

		jTextAreaCSHdetail.setBackground(new java.awt.Color(240, 240, 240));
		jTextAreaCSHdetail.setColumns(20);
		jTextAreaCSHdetail.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 13));
		jTextAreaCSHdetail.setRows(3);
		// The initial help text matches the host field, the first field in the focus order. The
		// hover and focus handlers swap this text per field.
		jTextAreaCSHdetail
				.setText("Enter the IP Address or Host Name of the Unified CM publisher.  Example: 10.10.48.20");
		jTextAreaCSHdetail.setAutoscrolls(false);
		jTextAreaCSHdetail.setEnabled(true);
		// The help area is read-only, and wrapping by word keeps the hints inside its three rows.
		jTextAreaCSHdetail.setEditable(false);
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaCSHdetail.setWrapStyleWord(true);
		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

		JTextFieldIpOrHostNameCM.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13)); // NOI18N

		javax.swing.GroupLayout jPanelContentLayout = new javax.swing.GroupLayout(
				jPanelContent);
		jPanelContent.setLayout(jPanelContentLayout);
		// The form row runs left to right as label, host field, username, password with the Search
		// button. The phone list and the help area below span the full width.
		jPanelContentLayout
				.setHorizontalGroup(jPanelContentLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelContentLayout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(jLabelCiscoUnifiedCM,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												112,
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
																		.addGap(10,
																				10,
																				10))
														.addGroup(
																jPanelContentLayout
																		.createSequentialGroup()
																		.addComponent(
																				JTextFieldIpOrHostNameCM,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				208,
																				Short.MAX_VALUE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)))
										.addGroup(
												jPanelContentLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																jLabelUserName,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																91,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jTextFieldUserName,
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
																		.addComponent(
																				jButtonFind,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				77,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addComponent(
																jLabelPassword,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																89,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addContainerGap(118, Short.MAX_VALUE))
						.addComponent(jPanelPhoneList,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE).addComponent(jScrollPaneCSH,
								javax.swing.GroupLayout.DEFAULT_SIZE, 868,
								Short.MAX_VALUE));
		// The labels share one baseline row and the inputs another. The phone list takes the
		// stretchable middle, and the help area keeps a fixed height of 76.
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
														.addComponent(
																jLabelIpAdress,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																15,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jLabelUserName)
														.addComponent(
																jLabelPassword))
										.addGap(6, 6, 6)
										.addGroup(
												jPanelContentLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																jTextFieldUserName,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jPasswordFieldCiscoUnifiedCM,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jButtonFind)
														.addComponent(
																JTextFieldIpOrHostNameCM,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jLabelCiscoUnifiedCM,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																19,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												jPanelPhoneList,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												jScrollPaneCSH,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												76,
												javax.swing.GroupLayout.PREFERRED_SIZE)));

		jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13));
		jButtonBack.setText("< Back");
		jButtonBack.setEnabled(false);

		jButtonConfigure.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 13));
		jButtonConfigure.setText("Configure");
		// Configure stays disabled until a search returns at least one phone.
		jButtonConfigure.setEnabled(false);

		jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13));
		jButtonCancel.setText("Cancel");

		// Both logos come from UtilForImage.
		jLabelBottomICON.setIcon(UtilForImage.getSBAIcon());

		jLabelBottomLetter
				.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelBottomLetter
				.setText("<html>\nSmart Business Configuration<br>\nfor Collaboration\n</html>");

		jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());

		// The outer layout stacks title and description beside the top logo, then the content
		// panel, then a footer with the bottom logo, caption and the Back, Configure and Cancel
		// buttons.
		javax.swing.GroupLayout jPanelTotalLayout = new javax.swing.GroupLayout(
				jPanelTotal);
		jPanelTotal.setLayout(jPanelTotalLayout);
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
																								860,
																								javax.swing.GroupLayout.PREFERRED_SIZE)))
														.addGroup(
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addContainerGap()
																		.addComponent(
																				jPanelContent,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				880,
																				Short.MAX_VALUE))
														.addGroup(
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addGap(20,
																				20,
																				20)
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
																				276,
																				Short.MAX_VALUE)
																		.addComponent(
																				jButtonBack,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				93,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addGap(18,
																				18,
																				18)
																		.addComponent(
																				jButtonConfigure)
																		.addGap(70,
																				70,
																				70)
																		.addComponent(
																				jButtonCancel,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				88,
																				javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addContainerGap()));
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
																		.addGap(24,
																				24,
																				24)
																		.addComponent(
																				jLabelTitle)
																		.addGap(18,
																				18,
																				18)
																		.addComponent(
																				jLabelDescription,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				19,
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
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												jPanelContent,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												457,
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
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				35,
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
																		.addComponent(
																				jButtonCancel)
																		.addComponent(
																				jButtonBack)
																		.addComponent(
																				jButtonConfigure)))
										.addContainerGap(
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));

		// The white outer panel fills the whole content pane in both directions.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout
				.createParallelGroup(
						javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(jPanelTotal, javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE,
						Short.MAX_VALUE));
		layout.setVerticalGroup(layout
				.createParallelGroup(
						javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(jPanelTotal, javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE,
						Short.MAX_VALUE));

		// pack sizes the dialog from the preferred sizes set above, so it must come after all
		// layout groups are set.
		pack();
	}// </editor-fold>//GEN-END:initComponents

	// Wires hover and focus hints for the three input fields and the four active buttons. Search
	// and Configure hand their work to new threads so the event thread stays free.
	private void addEvent() {
		JTextFieldIpOrHostNameCM.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evt) {
				jPanel4MouseEntered(evt);
			}
		});

		// Focus and hover call the same hint handler. They pass null because the handlers ignore
		// the event.
		JTextFieldIpOrHostNameCM.addFocusListener(new FocusAdapter() {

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

		// The button is disabled before the thread starts, and findPhoneList re-enables it in its
		// finally block. This keeps a second search from starting while one runs.
		jButtonFind.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {

				jButtonFind.setEnabled(false);
				SearchPhone searchPhone = new SearchPhone(extensionMobility);
				searchThread = new Thread(searchPhone);
				searchThread.start();
			}
		});

		jButtonRemovePhone.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton5ActionPerformed(evt);
			}
		});

		// Configure is disabled before its thread starts, and every return path of configPhone
		// enables it again.
		jButtonConfigure.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonConfigure.setEnabled(false);
				ConfigPhone configphone = new ConfigPhone(extensionMobility);
				configThread = new Thread(configphone);
				configThread.start();
			}
		});

		// Cancel shares the quit prompt with window closing, but also sets stopTask.
		jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		});
	}

	// Shows the search's waitmessage centered on the screen with its input disabled. It runs on
	// its own thread, so findPhoneList goes on with the server calls while the dialog is
	// displayed.
	class ReadFromCUCM implements Runnable {
		public ReadFromCUCM() {
		}

		@Override
		public void run() {
			int windowWidth = waitmessage.getWidth();
			int windowHeight = waitmessage.getHeight();
			// The top-left corner is half the screen size minus half the window size. For example,
			// a 300-wide window on a 1920-wide screen lands at x = 960 - 150 = 810.
			waitmessage.setLocation(NewJFrame.screenWidth / 2 - windowWidth
					/ 2, NewJFrame.screenHeight / 2 - windowHeight / 2);
			waitmessage.setEnabled(false);
			waitmessage.setVisible(true);
		}
	}

	// Runs on the search worker thread; evt is ignored and callers pass null. It validates the
	// inputs, shows the wait dialog, fetches the device-pool list and the phone list, then
	// rebuilds the table on the event thread. Search is re-enabled on every exit.
	private void findPhoneList(ActionEvent evt) {
		String alertValue = checkNotNullValue();

		// checkNotNullValue returns null when all three fields are filled, so any text here lists
		// the blank fields. The early return skips the finally block, so Search is re-enabled here
		// instead.
		if (alertValue != null && !"".equals(alertValue)) {
			JOptionPane.showMessageDialog(rootPane, alertValue, "Attention",
					JOptionPane.WARNING_MESSAGE);

			jButtonFind.setEnabled(true);
			return;

		}

		// The wait dialog is created here and shown by ReadFromCUCM on a separate thread.
		waitmessage = new WaitMessage(extensionMobility, "", false,
				"Reading from Unified CM,  please wait...");
		ReadFromCUCM readfromCUCM = new ReadFromCUCM();

		Thread t1 = new Thread(readfromCUCM);

		t1.start();

		String ip = JTextFieldIpOrHostNameCM.getText();
		// The credentials are joined as user:password after trimming each part, and this string
		// goes to every server call. The host text is passed untrimmed.
		String authorization = jTextFieldUserName.getText().trim() + ":"
				+ jPasswordFieldCiscoUnifiedCM.getText().trim();
		// All calls in this dialog use the fixed port 8443.
		String port = "8443";
		try {
			// The device-pool list is fetched before the phone list and kept in DMIList for
			// configPhone. A MyException from either call skips the table update and goes to the
			// catch below.
			DMIList = phoneDeployServer.getDMI_DEVICEPOOL_CSS(authorization,
					ip, port);
			final List<List<String>> phonelist = phoneDeployServer.getPhoneList(
					authorization, ip, port);
			// A null or empty phone list takes the else branch, which leaves the previous table
			// contents in place but disables Configure and Remove Phone.
			if (phonelist != null && phonelist.size() > 0) {
				jButtonConfigure.setEnabled(true);

				try {
				// invokeAndWait runs the model rebuild on the event thread and blocks this worker
				// until it is done, so the button states set afterwards follow a filled table.
				SwingUtilities.invokeAndWait(new Runnable() {
					@Override
					public void run() {
				// A fresh model replaces any earlier search result. It has five columns in the
				// order the inner lists deliver their first five values.
				jTablePhoneTable
						.setModel(new javax.swing.table.DefaultTableModel(
								new Object[][] {},
								new String[] { "Device Name(line)",
										"Description", "Device pool",
										"Device protocol", "Model" }) {

							boolean[] canEdit = new boolean[] { false, false,
									false, false, false };

							@Override
							public boolean isCellEditable(int rowIndex,
									int columnIndex) {
								// Every cell is read-only, whatever the column.
								return false;
							}
						});
				// A new sorter is bound to the new model. This is why the row-removal code
				// converts view indices to model indices.
				TableRowSorter sorter = new TableRowSorter(
						jTablePhoneTable.getModel());
				jTablePhoneTable.setRowSorter(sorter);
				for (int i = 0; i < phonelist.size(); i++) {
					// A Cancel during filling stops adding rows. The rows already added stay in
					// the table.
					if (stopTask)
						break;
					// Each row is inserted at the current row count, so rows keep the order of the
					// server list. For example, with 2 rows present the next goes to index 2.
					int currRow = jTablePhoneTable.getRowCount();
					List<String> innerlist = phonelist.get(i);
					// Only the first five entries of each inner list are used, one per column.
					Object[] rowData = { innerlist.get(0), innerlist.get(1),
							innerlist.get(2), innerlist.get(3), innerlist.get(4) };
					((javax.swing.table.DefaultTableModel) jTablePhoneTable
							.getModel()).insertRow(currRow, rowData);

				}
					}
				});
				} catch (Exception e) {
					// A failure on the event thread is only logged. The buttons below are still
					// enabled.
					logger.error(e.getMessage());
				}
				// stopTask is cleared so a cancel during filling does not also stop a later
				// configure run.
				stopTask = false;
				jButtonConfigure.setEnabled(true);
				jButtonRemovePhone.setEnabled(true);
			} else {
				// This path shows no table changes and informs the user that no phones were found.
				// The finally block disposes the wait dialog as well.
				waitmessage.dispose();
				jButtonConfigure.setEnabled(false);
				jButtonRemovePhone.setEnabled(false);
				JOptionPane.showMessageDialog(rootPane,
						"No phones found on Unified CM", "Attention",
						JOptionPane.WARNING_MESSAGE);
			}
		} catch (MyException e) {
			// Errors from the server calls are logged and shown to the user as a warning with the
			// exception's message.
			logger.error("Phone list search error : " + e.getMessage());
			JOptionPane.showMessageDialog(rootPane, e.getMessage(),
					"Attention", JOptionPane.WARNING_MESSAGE);
		} finally {
			// This runs on both success and error, so the wait dialog always closes and Search
			// becomes clickable again.
			waitmessage.dispose();
			jButtonFind.setEnabled(true);
		}
	}

	// The three hint handlers only replace the help text. They are shared by the hover and focus
	// listeners, so keyboard users see the same hints.
	private void jPanel4MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the IP Address or Host Name of the Unified CM publisher.  Example: 10.10.48.20");
	}

	private void jTextField5MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the Username for the Unified CM publisher.  Example: cucmadmin");
	}

	private void jPasswordField1MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Enter the Password for the Unified CM publisher.   Press the Search button to find the phones that will be enabled. ");
	}

	// Only an explicit Yes cancels. No returns at once, and dismissing the prompt matches neither
	// branch, so nothing happens.
	private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {
		int flag = JOptionPane
				.showConfirmDialog(
						rootPane,
						"Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?",
						"Do you really want to quit?",
						JOptionPane.YES_NO_OPTION);

		if (flag == JOptionPane.NO_OPTION) {
			return;
		} else if (flag == JOptionPane.YES_OPTION) {
			// The flag is set before dispose so that a running search or configure loop stops at
			// its next check.
			stopTask = true;
			dispose();
		}

	}

	// Performs the same three blank checks as the no-argument version and returns the same result.
	// The checkFlag argument does not change the outcome.
	private String checkNotNullValue(boolean checkFlag) {
		boolean flag = true;
		String alertValue = "";

		if (JTextFieldIpOrHostNameCM.getText() == null
				|| "".equals(JTextFieldIpOrHostNameCM.getText().trim())) {
			flag = false;
			alertValue = alertValue
					+ "IP Address Or Host Name of Unified CM is invalid\n";
		}

		if (jTextFieldUserName.getText() == null
				|| "".equals(jTextFieldUserName.getText().trim())) {
			flag = false;
			alertValue = alertValue
					+ "Username of Unified CM cannot be blank\n";
		}
		if (jPasswordFieldCiscoUnifiedCM.getText() == null
				|| "".equals(jPasswordFieldCiscoUnifiedCM.getText().trim())) {
			flag = false;
			alertValue = alertValue
					+ "Password of Unified CM cannot be blank\n";
		}

		if (flag) {
			return null;
		} else {
			return alertValue;
		}

	}

	// Trims each field and, for every blank one, appends one message line. It returns null when
	// none are blank. For example, with a blank username and password it returns the username line
	// followed by the password line.
	private String checkNotNullValue() {
		boolean flag = true;
		String alertValue = "";

		if (JTextFieldIpOrHostNameCM.getText() == null
				|| "".equals(JTextFieldIpOrHostNameCM.getText().trim())) {
			flag = false;
			alertValue = alertValue
					+ "IP Address Or Host Name of Unified CM is invalid\n";
		}

		if (jTextFieldUserName.getText() == null
				|| "".equals(jTextFieldUserName.getText().trim())) {
			flag = false;
			alertValue = alertValue
					+ "Username of Unified CM cannot be blank\n";
		}
		if (jPasswordFieldCiscoUnifiedCM.getText() == null
				|| "".equals(jPasswordFieldCiscoUnifiedCM.getText().trim())) {
			flag = false;
			alertValue = alertValue
					+ "Password of Unified CM cannot be blank\n";
		}

		if (flag) {
			return null;
		} else {
			return alertValue;
		}

	}

	// Worker body for the Search button, running findPhoneList on the given dialog off the event
	// thread.
	class SearchPhone implements Runnable {
		private ExtensionMobility server = null;

		public SearchPhone(ExtensionMobility extensionmobility) {
			this.server = extensionmobility;
		}

		@Override
		public void run() {
			server.findPhoneList(null);
		}
	}

	// Worker body for the Configure button, running configPhone on the given dialog off the event
	// thread.
	class ConfigPhone implements Runnable {
		private ExtensionMobility server = null;

		public ConfigPhone(ExtensionMobility extensionmobility) {
			this.server = extensionmobility;
		}

		@Override
		public void run() {
			server.configPhone();
		}
	}

	// Centers the given Wait window on the screen using NewJFrame's screen size, disables its
	// input and shows it. This uses the same positioning as ReadFromCUCM and WaitConfig.
	class showwait implements Runnable {
		private Wait server = null;

		public showwait(Wait server) {
			this.server = server;
		}

		@Override
		public void run() {

			int windowWidth = server.getWidth();
			int windowHeight = server.getHeight();
			server.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2,
					NewJFrame.screenHeight / 2 - windowHeight / 2);
			server.setEnabled(false);
			server.setVisible(true);

		}
	}

	// Runs on the configure worker thread. It validates and confirms, saves the credentials, reads
	// device names from the table, looks up their IPs in batches of 200, then changes and resets
	// each phone and reports the outcome. Configure is re-enabled on every return path.
	private void configPhone() {
		String alertValue = checkNotNullValue();

		// Like the search path, a validation failure re-enables the button that the listener
		// disabled before returning.
		if (alertValue != null && !"".equals(alertValue)) {
			JOptionPane.showMessageDialog(rootPane, alertValue, "Attention",
					JOptionPane.WARNING_MESSAGE);

			jButtonConfigure.setEnabled(true);
			return;

		}
		// Nothing is saved or sent unless the user confirms with Yes.
		int flag = JOptionPane
				.showConfirmDialog(
						rootPane,
						"Enable Extension Mobility, update the Home Device Pool \nand the default Calling Search Space on the phones listed?",
						"Phone Configuration", JOptionPane.YES_NO_OPTION);
		if (flag == JOptionPane.YES_OPTION) {
			String ip = JTextFieldIpOrHostNameCM.getText();
			String authorization = jTextFieldUserName.getText().trim() + ":"
					+ jPasswordFieldCiscoUnifiedCM.getText().trim();
			String port = "8443";

			// Three key/value pairs, keyed with the same names as the Global fields the
			// constructor reads for prefill. The raw, untrimmed field texts are stored.
			String[][] keyvalue = new String[3][2];

			String[] cucmname = new String[2];
			cucmname[0] = "CUCM_ADMIN";
			cucmname[1] = jTextFieldUserName.getText();
			keyvalue[0] = cucmname;
			String[] cucmip = new String[2];
			cucmip[0] = "CUCM_IP";
			cucmip[1] = JTextFieldIpOrHostNameCM.getText();
			keyvalue[1] = cucmip;
			String[] cucmpassword = new String[2];
			cucmpassword[0] = "CUCM_PASSWORD";
			cucmpassword[1] = jPasswordFieldCiscoUnifiedCM.getText();
			keyvalue[2] = cucmpassword;

			// The credentials are written after confirmation even if the table turns out to be
			// empty.
			SystemCenter.writeData(keyvalue);
			// With an empty table nothing is sent, no result message appears, and only the flag
			// reset and button re-enable below run.
			if (jTablePhoneTable.getRowCount() > 0) {
				WaitMessage waitMessage = new WaitMessage(extensionMobility, "",
						false, "Configuring the phones,  please wait...");

				// WaitConfig shows this wait dialog on its own thread while this worker makes the
				// server calls.
				WaitConfig waitConfig = new WaitConfig(waitMessage);
				Thread t2 = new Thread(waitConfig);
				t2.start();

				int countRow = jTablePhoneTable.getRowCount();
				List<String> phoneNameList = new ArrayList<String>();
				boolean success = false;
				// Device names come from column 0 in view order, so a sorted table is configured
				// in its displayed order.
				for (int i = 0; i < countRow; i++) {
					if (stopTask)
						break;
					Object value = jTablePhoneTable.getValueAt(i, 0);

					String phonename = value.toString();
					phoneNameList.add(phonename);
				}
				// A cancel while collecting names skips both the IP lookup and the configuration.
				if (!stopTask) {
					// look up the phone IP addresses in groups of 200 phones
					int groupsize = (countRow + 200 - 1) / 200;
					Map<String, String> phoneIpMAP = new HashMap<String, String>();
					// The batch count is the row count divided by 200, rounded up. For example,
					// 450 rows give (450 + 199) / 200 = 3 batches.
					for (int i = 0; i < groupsize; i++) {
						if (stopTask)
							break;
						int startIndex = i * 200;
						// For the 450-row example, batch 2 starts at 400, and its end of 599 is
						// clamped to 449, giving a size of 50.
						int endIndex = (i + 1) * 200 - 1;
						if (endIndex >= phoneNameList.size()) {
							endIndex = phoneNameList.size() - 1;
						}
						int size = endIndex - startIndex + 1;

						try {
							// The lookup fills phoneIpMAP keyed by device name for names from
							// startIndex to endIndex. A failed batch is only logged, so its phones
							// get no entry and fall back to an empty IP below.
							ServiceXML.getPhoneIPaddress(ip, authorization,
									port, phoneNameList, phoneIpMAP,
									startIndex, endIndex, size);
						} catch (HttpConnectionException e) {
							logger.error(e.getMessage());
						}
					}

					// Each phone is changed and then reset. A failure for one phone is logged and
					// the loop goes on with the next.
					for (int i = 0; i < phoneNameList.size(); i++) {
						if (stopTask)
							break;
						try {
							String phonename = phoneNameList.get(i);
							String phoneip = phoneIpMAP.get(phonename);
							// Phones without a looked-up IP are sent an empty string rather than
							// null.
							if (phoneip == null) {
								phoneip = "";
							}
							// The change uses the device-pool list from the latest search, and the
							// reset follows only if the change did not throw.
							phoneDeployServer.phoneConfigChange(authorization,
									ip, port, phonename, phoneip, DMIList);
							phoneDeployServer.phoneReset(authorization, ip,
									port, phonename);
							// success becomes true once any single phone completes both calls. For
							// example, 3 of 5 phones succeeding still produces the success
							// message.
							success = true;
						} catch (HttpConnectionException e) {
							logger.error(e.getMessage());
						}
					}
				}
				// Neither result message is shown after a cancel. The error message appears only
				// when no phone succeeded.
				if (!stopTask) {
					if (success) {
						JOptionPane
								.showMessageDialog(
										rootPane,
										"Extension Mobility, the Home Device Pool and the default Calling Search Space \nhave been updated on the phones listed.",
										"Phone Configuration",
										JOptionPane.WARNING_MESSAGE);
					} else {
						JOptionPane
								.showMessageDialog(
										rootPane,
										"Extension Mobility, the Home Device Pool and the default Calling Search Space \nupdated on the phones listed Error.",
										"Phone Configuration",
										JOptionPane.WARNING_MESSAGE);
					}
				}
				// The wait dialog is closed whether the run finished, failed or was cancelled.
				waitMessage.mydispose();
			}

			// The flag is cleared so the next Search or Configure is not stopped by this run's
			// cancel.
			stopTask = false;
			jButtonConfigure.setEnabled(true);
		} else {
			// On No the run ends without saving credentials or contacting the server.
			stopTask = false;
			jButtonConfigure.setEnabled(true);
			return;
		}

	}

	// Shows the configure wait dialog centered on the screen with its input disabled. It runs on
	// its own thread alongside configPhone.
	class WaitConfig implements Runnable {
		private WaitMessage waitMessage;

		public WaitConfig(WaitMessage waitMessage) {
			this.waitMessage = waitMessage;
		}

		@Override
		public void run() {
			int windowWidth = waitMessage.getWidth();
			int windowHeight = waitMessage.getHeight();
			waitMessage.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2,
					NewJFrame.screenHeight / 2 - windowHeight / 2);
			waitMessage.setEnabled(false);
			waitMessage.setVisible(true);
		}
	}

	/**
	 * delete the selected rows from the table
	 * @param evt
	 */
	private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
		// Deletes the selected rows and, if none are left, warns the user and disables Remove
		// Phone and Configure.
		int[] rows = jTablePhoneTable.getSelectedRows();
		int count = rows.length;
		// Rows are removed from the highest selected view index down, and each is converted to a
		// model index because the sorter may reorder rows. For example, with view rows 1 and 3
		// selected, 3 is removed first so 1 still points at the same row.
		for (int i = count - 1; i >= 0; i--) {
			((javax.swing.table.DefaultTableModel) jTablePhoneTable.getModel())
					.removeRow(jTablePhoneTable.convertRowIndexToModel(rows[i]));
		}

		// The check runs even when nothing was selected, so clicking on an already empty table
		// shows the warning again.
		int rowcount = jTablePhoneTable.getRowCount();
		if (rowcount < 1) {
			JOptionPane.showMessageDialog(rootPane,
					"No phones to configure on Unified CM", "Attention",
					JOptionPane.WARNING_MESSAGE);
			jButtonConfigure.setEnabled(false);
			jButtonRemovePhone.setEnabled(false);
		}
	}

	private void jTextField2ActionPerformed(java.awt.event.ActionEvent evt) {
	}

}
