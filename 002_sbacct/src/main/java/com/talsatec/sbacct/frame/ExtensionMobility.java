/*
 * A Swing dialog that lists the phones on a Unified CM server and then enables Extension Mobility,
 * sets the home device pool and sets the default calling search space on each of them. The Search
 * and Configure buttons each start a worker thread (SearchPhone or ConfigPhone), which calls
 * findPhoneList or configPhone on this dialog. Search fills DMIList and the phone table, and
 * Configure later reads both. The volatile stopTask flag, set by Cancel or by closing the window,
 * is checked by the worker loops so they can end early. All server traffic uses the same
 * "user:password" string, the typed address and port 8443, and SQL over AXL goes through
 * SendAxlMessage.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.DMI_DEVICEPOOL_CSS_VO;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.server.ServiceXML;
import com.talsatec.sbacct.server.phoneDeployServer;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyException;
import com.talsatec.sbacct.utils.SystemCenter;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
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
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;

/**
 * A dialog that owns the form, the phone table and the worker state. Its inner Runnables call back
 * into its private methods, so search and configuration run off the event thread while wait
 * dialogs show progress.
 */
public class ExtensionMobility extends javax.swing.JDialog {

private static final Logger logger = Logger.getLogger(ExtensionMobility.class);
public static boolean hasfinish=false;
/**
 * Filled by findPhoneList before the phone list is read, and passed unchanged to phoneConfigChange
 * for every phone during configuration.
 */
private List<DMI_DEVICEPOOL_CSS_VO> DMIList;
/**
 * A reference to this dialog, assigned at the end of the constructor. The button listeners pass it
 * to the worker Runnables, and it is the owner of both wait dialogs.
 */
ExtensionMobility extensionMobility=null;
/**
 * The wait dialog shown during a search. ReadFromCUCM creates it, and findPhoneList passes it to
 * getPhoneList and disposes it when it ends.
 */
private WaitMessage waitmessage;
/**
 * The wait dialog shown during configuration. showWaitMessage creates it, and configPhone updates
 * its progress text for each phone reset.
 */
private WaitMessage waitmessage2;
private Thread searchThread;
private Thread configThread;
/**
 * Set by Cancel and by windowClosed, and read by the loops on the worker threads. It is volatile
 * so those threads see the change without further synchronization. findPhoneList and configPhone
 * set it back to false when they finish.
 */
private volatile boolean stopTask=false;
/**
 * Set to true by setAllLineCss or setAllDevicePool when their reply cannot be parsed. It stops the
 * per-phone loop in configPhone. configPhone clears it before each run.
 */
private boolean queryFailed=false;


/**
 * The title argument is not used, because the super call always passes the fixed title "Phone
 * Deployment".
 */
public ExtensionMobility(javax.swing.JFrame frame, String title,boolean model) {
	super(frame, "Phone Deployment", model);
	// The system look and feel is applied before initComponents, so the components built there use
	// it. If it fails, the stack trace is printed and the default look stays.
	String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
	try {
		UIManager.setLookAndFeel(lookAndFeel);
	} catch (Exception e) {
		e.printStackTrace();
	}
	// The window icon is loaded from a resource next to NewJFrame and scaled to 1000 by 1000
	// pixels before it is set.
	ImageIcon img=new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame.class.getResource("image/cisco.png")));
	img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
	setIconImage(img.getImage()); 
	// Closing does nothing by itself. The windowClosing handler below asks first, and only a Yes
	// disposes the dialog and shows the main frame again, if one exists.
	setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	this.addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent we) {
			int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?", "Do you really want to quit?", JOptionPane.YES_NO_OPTION);
			if (flag == JOptionPane.YES_OPTION) {
				ExtensionMobility.this.dispose();
				if(NewJFrame.jframe!=null){
					NewJFrame.jframe.setVisible(true); 
				}
			}
		}
	});
	// initComponents must run before addEvent and before the prefill below, because both use the
	// fields it creates.
	initComponents();
	addEvent();
	this.setResizable(false);
// Assigned only after the components exist, because the listeners added in addEvent read this
// field only when a button is clicked.
extensionMobility=this;

	String cucmadmin=Global.CUCM_ADMIN;
	String cucmip=Global.CUCM_IP;
	String cucmpassword=Global.CUCM_PASSWORD;
	
	// Each field is prefilled only when the matching Global value is not empty, so a blank value
	// leaves the field empty.
	if(!CCTUtil.isEmptyStr(cucmip)){
		JTextFieldIpOrHostNameCM.setText(cucmip);
	}
	if(!CCTUtil.isEmptyStr(cucmadmin)){
		jTextFieldUserName.setText(cucmadmin);
	}
	if(!CCTUtil.isEmptyStr(cucmpassword)){
		jPasswordFieldCiscoUnifiedCM.setText(cucmpassword);
	}
	// Tab order follows this list: address, username, password, Search, Remove Phone, Configure,
	// Cancel. Components not in the list, such as the table and the Back button, are skipped.
	List<Component> focusOrderList=new ArrayList<Component>();
	focusOrderList.add(JTextFieldIpOrHostNameCM);
	focusOrderList.add(jTextFieldUserName);
	focusOrderList.add(jPasswordFieldCiscoUnifiedCM);
	focusOrderList.add(jButtonFind);
	focusOrderList.add(jButtonRemovePhone);
	focusOrderList.add(jButtonConfigure);
	focusOrderList.add(jButtonCancel);
	MyOwnFocusTraversalPolicy focusPolicy=new MyOwnFocusTraversalPolicy(focusOrderList);
	this.setFocusTraversalPolicy(focusPolicy);
}

/**
 * Creates every component, sets fonts and initial text, and nests four GroupLayouts: the phone
 * table inside the phone list panel, inside the content panel, inside the outer panel that fills
 * the content pane.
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


	jPanelTotal.setBackground(new java.awt.Color(255, 255, 255));

	jLabelTitle.setFont(new Font("Microsoft Sans Serif",Font.BOLD,24));
	jLabelTitle.setText("Phone Deployment");

	jLabelDescription.setFont(new Font("Microsoft Sans Serif",Font.PLAIN,14));
	jLabelDescription.setText("This section of the tool will enable Extension Mobility, update the Home Device Pool and the default Calling Search Space for the phones");

	jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
	jPanelContent.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
	jPanelContent.setPreferredSize(new java.awt.Dimension(856, 450));

	jLabelCiscoUnifiedCM.setFont(new Font("Microsoft Sans Serif",Font.PLAIN,13));
	jLabelCiscoUnifiedCM.setText("Cisco Unified CM:*");

	jLabelIpAdress.setFont(new Font("Microsoft Sans Serif",Font.PLAIN,13));
	jLabelIpAdress.setText("IP Address/Host Name");

	jTextFieldUserName.setFont(new Font("Microsoft Sans Serif",Font.PLAIN,13));

	jLabelUserName.setFont(new Font("Microsoft Sans Serif",Font.PLAIN,13));
	jLabelUserName.setText("Username");

	jPasswordFieldCiscoUnifiedCM.setFont(new Font("Microsoft Sans Serif",Font.PLAIN,13));

	jLabelPassword.setFont(new Font("Microsoft Sans Serif",Font.PLAIN,13));
	jLabelPassword.setText("Password");

	jButtonFind.setFont(new Font("Microsoft Sans Serif",Font.PLAIN,13));
	jButtonFind.setText("Search");

	jPanelPhoneList.setBackground(new java.awt.Color(255, 255, 255));
	jPanelPhoneList.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "PhoneList", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,new Font("Microsoft Sans Serif",Font.PLAIN,13)));

	jPanelPhoneTable.setBackground(new java.awt.Color(153, 153, 153));

	jTablePhoneTable.getTableHeader().setFont(new Font("Microsoft Sans Serif",Font.PLAIN,13));

	jTablePhoneTable.setFont(new Font("Microsoft Sans Serif",Font.PLAIN,13));
	jScrollPanePhoneTable.setViewportView(jTablePhoneTable);

	javax.swing.GroupLayout jPanelPhoneTableLayout = new javax.swing.GroupLayout(jPanelPhoneTable);
	jPanelPhoneTable.setLayout(jPanelPhoneTableLayout);
	jPanelPhoneTableLayout.setHorizontalGroup(
		jPanelPhoneTableLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		.addComponent(jScrollPanePhoneTable, javax.swing.GroupLayout.DEFAULT_SIZE, 856, Short.MAX_VALUE)
	);
	jPanelPhoneTableLayout.setVerticalGroup(
		jPanelPhoneTableLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		.addComponent(jScrollPanePhoneTable, javax.swing.GroupLayout.PREFERRED_SIZE, 258, javax.swing.GroupLayout.PREFERRED_SIZE)
	);

	jButtonRemovePhone.setFont(new Font("Microsoft Sans Serif",Font.PLAIN,13));
	jButtonRemovePhone.setText("Remove Phone");
	// Remove Phone starts disabled. findPhoneList enables it only after a search returns at least
	// one phone.
	jButtonRemovePhone.setEnabled(false);

	javax.swing.GroupLayout jPanelPhoneListLayout = new javax.swing.GroupLayout(jPanelPhoneList);
	jPanelPhoneList.setLayout(jPanelPhoneListLayout);
	jPanelPhoneListLayout.setHorizontalGroup(
		jPanelPhoneListLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		.addComponent(jPanelPhoneTable, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		.addGroup(jPanelPhoneListLayout.createSequentialGroup()
			.addContainerGap()
			.addComponent(jButtonRemovePhone)
			.addContainerGap(719, Short.MAX_VALUE))
	);
	jPanelPhoneListLayout.setVerticalGroup(
		jPanelPhoneListLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanelPhoneListLayout.createSequentialGroup()
			.addComponent(jButtonRemovePhone)
			.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(jPanelPhoneTable, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
	);

	jTextAreaCSHdetail.setBackground(new java.awt.Color(220, 220, 220));
	jTextAreaCSHdetail.setColumns(20);
	jTextAreaCSHdetail.setFont(new Font("Microsoft Sans Serif",Font.PLAIN,13));
	jTextAreaCSHdetail.setRows(3);
	// The help area starts with the address hint. The mouse-enter and focus handlers in addEvent
	// replace this text for each field.
	jTextAreaCSHdetail.setText("Enter the IP Address or Host Name of the Unified CM publisher.  Example: 10.10.48.20");
	jTextAreaCSHdetail.setAutoscrolls(false);
	jTextAreaCSHdetail.setEnabled(true);
	jTextAreaCSHdetail.setEditable(false);
	jTextAreaCSHdetail.setLineWrap(true);
	jTextAreaCSHdetail.setWrapStyleWord(true);
	jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

	JTextFieldIpOrHostNameCM.setFont(new Font("Microsoft Sans Serif",Font.PLAIN,13));

	javax.swing.GroupLayout jPanelContentLayout = new javax.swing.GroupLayout(jPanelContent);
	jPanelContent.setLayout(jPanelContentLayout);
	jPanelContentLayout.setHorizontalGroup(
		jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		.addGroup(jPanelContentLayout.createSequentialGroup()
			.addContainerGap()
			.addComponent(jLabelCiscoUnifiedCM, javax.swing.GroupLayout.PREFERRED_SIZE, 112, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addGap(35, 35, 35)
			.addGroup(jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jPanelContentLayout.createSequentialGroup()
					.addComponent(jLabelIpAdress, javax.swing.GroupLayout.PREFERRED_SIZE, 149, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addGap(10, 10, 10))
				.addGroup(jPanelContentLayout.createSequentialGroup()
					.addComponent(JTextFieldIpOrHostNameCM, javax.swing.GroupLayout.DEFAULT_SIZE, 208, Short.MAX_VALUE)
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)))
			.addGroup(jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(jLabelUserName, javax.swing.GroupLayout.PREFERRED_SIZE, 91, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addComponent(jTextFieldUserName, javax.swing.GroupLayout.PREFERRED_SIZE, 161, javax.swing.GroupLayout.PREFERRED_SIZE))
			.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
			.addGroup(jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jPanelContentLayout.createSequentialGroup()
					.addComponent(jPasswordFieldCiscoUnifiedCM, javax.swing.GroupLayout.PREFERRED_SIZE, 129, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(jButtonFind, javax.swing.GroupLayout.PREFERRED_SIZE, 77, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addComponent(jLabelPassword, javax.swing.GroupLayout.PREFERRED_SIZE, 89, javax.swing.GroupLayout.PREFERRED_SIZE))
			.addContainerGap(118, Short.MAX_VALUE))
		.addComponent(jPanelPhoneList, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		.addComponent(jScrollPaneCSH, javax.swing.GroupLayout.DEFAULT_SIZE, 868, Short.MAX_VALUE)
	);
	jPanelContentLayout.setVerticalGroup(
		jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		.addGroup(jPanelContentLayout.createSequentialGroup()
			.addGroup(jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
				.addComponent(jLabelIpAdress, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addComponent(jLabelUserName)
				.addComponent(jLabelPassword))
			.addGap(6, 6, 6)
			.addGroup(jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
				.addComponent(jTextFieldUserName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addComponent(jPasswordFieldCiscoUnifiedCM, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addComponent(jButtonFind)
				.addComponent(JTextFieldIpOrHostNameCM, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addComponent(jLabelCiscoUnifiedCM, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE))
			.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(jPanelPhoneList, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(jScrollPaneCSH, javax.swing.GroupLayout.PREFERRED_SIZE, 66, javax.swing.GroupLayout.PREFERRED_SIZE))
	);

	jButtonBack.setFont(new Font("Microsoft Sans Serif",Font.PLAIN,13));
	jButtonBack.setText("< Back");
	jButtonBack.setEnabled(false);

	jButtonConfigure.setFont(new Font("Microsoft Sans Serif",Font.PLAIN,13));
	jButtonConfigure.setText("Configure");
	// Configure starts disabled, so configPhone cannot run before a search has filled the table.
	jButtonConfigure.setEnabled(false);

	jButtonCancel.setFont(new Font("Microsoft Sans Serif",Font.PLAIN,13));
	jButtonCancel.setText("Cancel");

	jLabelBottomICON.setIcon(UtilForImage.getSBAIcon());
	jLabelBottomLetter.setFont(new Font("Microsoft Sans Serif",Font.PLAIN,14));
	jLabelBottomLetter.setText("<html>\nSmart Business Configuration<br>\nfor Collaboration\n</html>");
	

	jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());

	javax.swing.GroupLayout jPanelTotalLayout = new javax.swing.GroupLayout(jPanelTotal);
	jPanelTotal.setLayout(jPanelTotalLayout);
	jPanelTotalLayout.setHorizontalGroup(
		jPanelTotalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		.addGroup(jPanelTotalLayout.createSequentialGroup()
			.addGroup(jPanelTotalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jPanelTotalLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(jPanelTotalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
						.addGroup(javax.swing.GroupLayout.Alignment.LEADING, jPanelTotalLayout.createSequentialGroup()
							.addComponent(jLabelTitle)
							.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 281, Short.MAX_VALUE)
							.addComponent(jLabelTopICON, javax.swing.GroupLayout.PREFERRED_SIZE, 102, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addComponent(jLabelDescription, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 866, javax.swing.GroupLayout.PREFERRED_SIZE)))
				.addGroup(jPanelTotalLayout.createSequentialGroup()
					.addContainerGap()
					.addComponent(jPanelContent, javax.swing.GroupLayout.DEFAULT_SIZE, 880, Short.MAX_VALUE))
				.addGroup(jPanelTotalLayout.createSequentialGroup()
					.addGap(20, 20, 20)
					.addComponent(jLabelBottomICON, javax.swing.GroupLayout.PREFERRED_SIZE, 44, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(jLabelBottomLetter)
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 276, Short.MAX_VALUE)
					.addComponent(jButtonBack, javax.swing.GroupLayout.PREFERRED_SIZE, 93, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addGap(18, 18, 18)
					.addComponent(jButtonConfigure)
					.addGap(70, 70, 70)
					.addComponent(jButtonCancel, javax.swing.GroupLayout.PREFERRED_SIZE, 88, javax.swing.GroupLayout.PREFERRED_SIZE)))
			.addContainerGap())
	);
	jPanelTotalLayout.setVerticalGroup(
		jPanelTotalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		.addGroup(jPanelTotalLayout.createSequentialGroup()
			.addGroup(jPanelTotalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jPanelTotalLayout.createSequentialGroup()
					.addGap(24, 24, 24)
					.addComponent(jLabelTitle)
					.addGap(18, 18, 18)
					.addComponent(jLabelDescription, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGroup(jPanelTotalLayout.createSequentialGroup()
					.addContainerGap()
					.addComponent(jLabelTopICON, javax.swing.GroupLayout.PREFERRED_SIZE, 55, javax.swing.GroupLayout.PREFERRED_SIZE)))
			.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(jPanelContent, javax.swing.GroupLayout.PREFERRED_SIZE, 457, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
			.addGroup(jPanelTotalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
				.addGroup(jPanelTotalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
					.addComponent(jLabelBottomLetter, javax.swing.GroupLayout.DEFAULT_SIZE, 35, Short.MAX_VALUE)
					.addComponent(jLabelBottomICON, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addGroup(jPanelTotalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jButtonCancel)
					.addComponent(jButtonBack)
					.addComponent(jButtonConfigure)))
			.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
	);

	javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
	getContentPane().setLayout(layout);
	layout.setHorizontalGroup(
		layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		.addComponent(jPanelTotal, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
	);
	layout.setVerticalGroup(
		layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		.addComponent(jPanelTotal, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
	);

	// On systems other than Windows, the table gets an explicit grid colour and selection colour.
	if(!SystemUtil.isWindowSys()){
		jTablePhoneTable.setGridColor(new Color(171,171,171));
		jTablePhoneTable.setSelectionBackground(new Color(200,200,200));
	}
	// pack sizes the dialog from the layout's preferred sizes. The constructor then makes it
	// non-resizable.
	pack();
}

/**
 * Connects the help text, the four buttons and a second window listener. Search and Configure each
 * disable their own button before starting a thread, so a second click cannot start a second run.
 */
private void addEvent() {
	
	// Both hovering over a field and tabbing into it show the same hint. The focus handlers pass
	// null because the hint methods ignore their event argument.
	JTextFieldIpOrHostNameCM.addMouseListener(new MouseAdapter(){
		public void mouseEntered(MouseEvent evt){
			jPanel4MouseEntered(evt);
		}
	});
	
	JTextFieldIpOrHostNameCM.addFocusListener(new FocusAdapter(){
		public void focusGained(FocusEvent evt){
			jPanel4MouseEntered(null);
		}
	});
	
	jTextFieldUserName.addMouseListener(new MouseAdapter(){
		public void mouseEntered(MouseEvent evt){
			jTextField5MouseEntered(evt);
		}
	});
	
	jTextFieldUserName.addFocusListener(new FocusAdapter(){
		public void focusGained(FocusEvent evt){
			jTextField5MouseEntered(null);
		}
	});
	
	jPasswordFieldCiscoUnifiedCM.addMouseListener(new MouseAdapter(){
		public void mouseEntered(MouseEvent evt){
			jPasswordField1MouseEntered(evt);
		}
	});
	
	jPasswordFieldCiscoUnifiedCM.addFocusListener(new FocusAdapter(){
		public void focusGained(FocusEvent evt){
			jPasswordField1MouseEntered(null);
		}
		
	});

	// Each click creates a new SearchPhone and thread. findPhoneList enables the button again in
	// its finally block, or on a validation failure.
	jButtonFind.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
			jButtonFind.setEnabled(false);
			SearchPhone searchPhone = new SearchPhone(extensionMobility);
			searchThread = new Thread(searchPhone);
			searchThread.start();
		}
	});
	jButtonRemovePhone.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
			jButton5ActionPerformed(evt);
		}
	});
	// Configure follows the same pattern. configPhone enables the button again on every path it
	// returns from.
	jButtonConfigure.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
			jButtonConfigure.setEnabled(false);
			ConfigPhone configphone = new ConfigPhone(extensionMobility);
			configThread = new Thread(configphone);
			configThread.start();
		}
	});
	jButtonCancel.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
			jButtonCancelActionPerformed(evt);
		}
	});

	// Only windowClosed does anything here. It fires after dispose, whether from Cancel or from
	// the confirmed close, and it raises both stop flags so any running worker loop ends at its
	// next check.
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
			stopTask=true;
		}

		@Override
		public void windowActivated(WindowEvent e) {

		}

	});

}



/**
 * Runs on the search thread. It checks the form, shows the wait dialog, fetches DMIList and the
 * phone list, rebuilds the table on the event thread, and finally enables Search again. Only
 * MyException is caught here.
 */
private void findPhoneList(ActionEvent evt) {
	String alertValue = checkNotNullValue();
	// An empty or null result from checkNotNullValue means all three fields are filled. Otherwise
	// the collected messages are shown and Search is enabled again.
	if (alertValue != null && !"".equals(alertValue)) {
		JOptionPane.showMessageDialog(rootPane, alertValue, "Attention", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
		jButtonFind.setEnabled(true);
		return;
	}

	// The wait dialog must exist before the try block, because the finally block calls dispose on
	// waitmessage.
	ReadFromCUCM readfromCUCM=new ReadFromCUCM();
	Thread t1 = new Thread(readfromCUCM);

	// run is called directly, so the wait dialog is created on this thread and is ready before the
	// queries below start.
	t1.run();
	

	
	String ip = JTextFieldIpOrHostNameCM.getText();
	// Both parts are trimmed. For example, " admin " and "pw " become "admin:pw". The address
	// itself is not trimmed.
	String authorization = jTextFieldUserName.getText().trim() + ":"+ jPasswordFieldCiscoUnifiedCM.getText().trim();
	String port = "8443";
	try {
		// DMIList is replaced on every search, so a later configuration uses the values from the
		// latest search.
		DMIList = phoneDeployServer.getDMI_DEVICEPOOL_CSS(authorization,ip, port);
			// The wait dialog is passed in so the phone query can report its progress on it.
			final List<List<String>> phonelist = phoneDeployServer.getPhoneList(authorization, ip, port,waitmessage);
			
			if (phonelist != null && phonelist.size() > 0) {
				jButtonConfigure.setEnabled(true);
				try {
				// invokeAndWait builds the table model on the event thread and blocks until it is
				// done. An exception from it is only logged, and the buttons are still enabled
				// below.
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
				jTablePhoneTable.setModel(new DefaultTableModel(new Object[][] {},
						new String[] { "Device Name(line)", "Description","Device pool",
						"Device protocol", "Model" }) {
					// All five columns are read-only, so the only way to change the list is to
					// remove rows.
					boolean[] canEdit = new boolean[] { false, false, false,
							false, false };

					public boolean isCellEditable(int rowIndex, int columnIndex) {
						return canEdit[columnIndex];
					}
				});
				
				// A new sorter is made for each new model. From here on, view rows and model rows
				// can differ, which jButton5ActionPerformed handles.
				TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(jTablePhoneTable.getModel());
				jTablePhoneTable.setRowSorter(sorter);


				// stopTask is checked for each row, so Cancel during a long fill leaves a partial
				// table. Each row is appended at the current row count.
				for (int i = 0; i < phonelist.size()&&!stopTask; i++) {
					int currRow = jTablePhoneTable.getRowCount();
					List<String> innerlist = phonelist.get(i);
					// Each inner list needs at least five entries, in column order: name,
					// description, device pool, protocol, model.
					Object[] rowData = { innerlist.get(0),
							innerlist.get(1), innerlist.get(2),
							innerlist.get(3), innerlist.get(4) };
					((DefaultTableModel) jTablePhoneTable.getModel()).insertRow(currRow, rowData);
				}
					}
				});
				} catch (Exception e) {
					logger.error(e.getMessage());
				}
			// The flag is cleared so that a stop raised during this fill does not block the next
			// configuration run.
			stopTask=false;
		 	jButtonConfigure.setEnabled(true);
		 	jButtonRemovePhone.setEnabled(true);

			} else {
				 // With no phones, both action buttons are disabled again and the user is told the
				 // list is empty.
				 waitmessage.dispose();
				 jButtonConfigure.setEnabled(false);
				 jButtonRemovePhone.setEnabled(false);
				JOptionPane.showMessageDialog(rootPane,"No phones found on Unified CM","Attention",JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
			}
		
	} catch (MyException e) {
		logger.error("Phone list search error : "+e.getMessage());
		JOptionPane.showMessageDialog(rootPane, e.getMessage(), "Attention", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
	} finally{
		 // This runs on every path through the try block, so the wait dialog closes and Search is
		 // enabled again after both success and failure.
		 waitmessage.dispose();
		jButtonFind.setEnabled(true);
	}
}
/**
 * These three methods ignore their event argument and only replace the help text, which is why the
 * focus handlers can pass null.
 */
private void jPanel4MouseEntered(java.awt.event.MouseEvent evt) {
	jTextAreaCSHdetail.setText("Enter the IP Address or Host Name of the Unified CM publisher.  Example: 10.10.48.20");
}

private void jTextField5MouseEntered(java.awt.event.MouseEvent evt) {
	jTextAreaCSHdetail.setText("Enter the Username for the Unified CM publisher.  Example: cucmadmin");
}

private void jPasswordField1MouseEntered(java.awt.event.MouseEvent evt) {
	jTextAreaCSHdetail.setText("Enter the Password for the Unified CM publisher.   Press the Search button to find the phones that will be enabled. ");
}

/**
 * Set with stopTask by Cancel and windowClosed. The reset loop in configPhone checks it and breaks
 * out, skipping the progress update.
 */
private boolean forceCancel = false;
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

/**
 * Only an explicit Yes stops the workers and disposes the dialog. No returns early, and closing
 * the question box gives neither value, so nothing happens.
 */
private void jButtonCancelActionPerformed(ActionEvent evt) {
	int flag = javax.swing.JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?", "Do you really want to quit?", JOptionPane.YES_NO_OPTION);
	if (flag == javax.swing.JOptionPane.NO_OPTION) {
		return;
	}
	if (flag == javax.swing.JOptionPane.YES_OPTION) {
		// Both flags are raised before dispose, so worker loops stop even if the windowClosed
		// callback comes later.
		stopTask = true;
		forceCancel = true;
		this.dispose();
	}
}

/**
 * Builds the same message as the no-argument version below, one line per blank field. It returns
 * null when all three fields have text.
 */
private String checkNotNullValue(boolean checkFlag) {
	boolean flag = true;
	String alertValue = "";
	if (JTextFieldIpOrHostNameCM.getText() == null|| "".equals(JTextFieldIpOrHostNameCM.getText().trim())) {
		flag = false;
		alertValue += "IP Address Or Host Name of Unified CM is invalid" + "\n";
	}
	if (jTextFieldUserName.getText() == null|| "".equals(jTextFieldUserName.getText().trim())) {
		flag = false;
		alertValue += "Username of Unified CM cannot be blank" + "\n";
	}
	if (jPasswordFieldCiscoUnifiedCM.getText() == null	|| "".equals(jPasswordFieldCiscoUnifiedCM.getText().trim())) {
		flag = false;
		alertValue += "Password of Unified CM cannot be blank" + "\n";
	}
	if(flag){
		return null;
	}else{
		return alertValue;
	}
}

/**
 * Runs on the configure thread. It checks the form and asks for confirmation. It then stores the
 * login values, looks up phone IPs in batches, loads the CSS and device-pool maps, builds and
 * sends SQL updates, resets each phone, and reports the result.
 */
private void configPhone() {
	String alertValue = checkNotNullValue();
	
	if (alertValue != null && !"".equals(alertValue)) {
		JOptionPane.showMessageDialog(rootPane, alertValue, "Attention", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
		jButtonConfigure.setEnabled(true);
		return;
	}

	// Any answer other than Yes goes to the else branch, which only clears stopTask and enables
	// the buttons again.
	int flag = JOptionPane.showConfirmDialog(rootPane,"Enable Extension Mobility, update the Home Device Pool \nand the default Calling Search Space on the phones listed?", "Phone Configuration", JOptionPane.YES_NO_OPTION);
	
	if (flag == JOptionPane.YES_OPTION) {

		String ip = JTextFieldIpOrHostNameCM.getText();
		String authorization = jTextFieldUserName.getText().trim() + ":"+ jPasswordFieldCiscoUnifiedCM.getText().trim();
		String port = "8443";
		
		// Three name/value pairs (CUCM_ADMIN, CUCM_IP, CUCM_PASSWORD) are handed to
		// SystemCenter.writeData. They hold the raw field values, untrimmed, and they are stored
		// before any phone is changed.
		String    keyvalue[][]=new String[3][2];
		String    cucmname[]=new String[2];
		
		cucmname[0]="CUCM_ADMIN";
		cucmname[1]=jTextFieldUserName.getText();
		keyvalue[0]=cucmname;
		
		String   cucmip[]=new String[2];
		
		cucmip[0]="CUCM_IP";
		cucmip[1]=JTextFieldIpOrHostNameCM.getText();
		keyvalue[1]=cucmip;
		
		String   cucmpassword[]=new String[2];

		cucmpassword[0]="CUCM_PASSWORD";
		cucmpassword[1]=jPasswordFieldCiscoUnifiedCM.getText();
		keyvalue[2]=cucmpassword;

		SystemCenter.writeData(keyvalue);

		// With an empty table, nothing is sent and no result message is shown. Only the buttons
		// are enabled again.
		if (jTablePhoneTable.getRowCount() > 0) {
			int countRow = jTablePhoneTable.getRowCount();
			
			showWaitMessage();
			List<String> phoneNameList = new ArrayList<String>();
 
			boolean success=false;
			boolean sendOk=true;
			int mark = 0;
			// The progress dialog is created on this thread by showWaitMessage and then runs on
			// its own thread. Later setSearchNum calls update it.
			new Thread(waitmessage2).start();

			// Names come from column 0 in view order. Removed rows are therefore skipped, and a
			// sorted table changes the processing order.
			for (int i = 0; i < countRow&&!stopTask; i++) {
				Object value = jTablePhoneTable.getValueAt(i, 0);
				String phonename = value.toString();
				phoneNameList.add(phonename);
			}
			
			// Everything below is skipped if Cancel or close came while the names were being
			// collected.
			if(!stopTask){
				// phone IP addresses are looked up in groups of 200 names
				int groupsize = (countRow + 200 - 1) / 200;

				// Filled by getPhoneIPaddress with a phone name as the key. A batch that fails is
				// only logged, so its phones have no entry here.
				Map<String, String> phoneIpMAP = new HashMap<String, String>();

				// Batches are 200 names wide. For example, 450 rows give (450+199)/200 = 3
				// batches: 0–199, 200–399 and 400–449. In the last batch endIndex is clamped to
				// 449 and size is 50.
				for (int i = 0; i < groupsize&&!stopTask; i++) {
					int startIndex = i * 200;
					int endIndex = (i + 1) * 200 - 1;
					// The clamp uses the list size, not countRow, because a stop can leave the
					// name list shorter than the table.
					if (endIndex >= phoneNameList.size()) {
						endIndex = phoneNameList.size() - 1;
					}
					int size = endIndex - startIndex + 1;
					try {
						ServiceXML.getPhoneIPaddress(ip, authorization, port,phoneNameList, phoneIpMAP, startIndex,endIndex, size);
					} catch (HttpConnectionException e) {
						logger.error(e.getMessage());
					}
				}

				StringBuffer tempSql = new StringBuffer();
				List<String> resetPhoneList=new ArrayList<String>();
				// Cleared before both lookups, so only a failure in this run stops the loop below.
				queryFailed=false;
				// Both maps are held by phoneDeployServer and are filled before phoneConfigChange
				// runs for any phone. If either reply cannot be parsed, queryFailed is set and the
				// loop below does not start.
				setAllLineCss(authorization, ip, port, phoneDeployServer.lineCssMap);
				setAllDevicePool(authorization, ip, port, phoneDeployServer.devicepoolMap);
				// For each phone, SQL text is appended to tempSql and the name is queued for
				// reset. An HttpConnectionException for one phone is logged, and that phone is
				// neither queued nor counted.
				for (int i = 0; i < phoneNameList.size()&&!stopTask&&!queryFailed; i++) {
					try {
						String phonename = phoneNameList.get(i).trim();
						String phoneip = phoneIpMAP.get(phonename);
						// A phone with no IP from the lookup is still configured, with an empty IP
						// string.
						if (phoneip == null) {
							phoneip = "";
						}
						tempSql.append(phoneDeployServer.phoneConfigChange(authorization, ip, port,phonename, phoneip, DMIList));
						resetPhoneList.add(phonename);
						// success becomes true once at least one phone's SQL has been built, so it
						// stays true even if later phones fail.
						success=true;
						
						// mark is tested before it is incremented. No batch is sent until the 52nd
						// phone (mark is 51), which flushes 52 statements together. After that
						// mark stays above 50, so each later phone is sent on its own.
						if(mark>50){
							// sendMessage is the left operand, so it still runs after an earlier
							// failure, while sendOk stays false once any send has failed.
							sendOk = sendMessage(authorization, ip, port, tempSql.toString()) && sendOk;
							tempSql.setLength(0);
						}
						mark++;
					} catch (HttpConnectionException e) {
						logger.error(e.getMessage());
					}
				}

				// Sends any statements left after the last flush. With 40 phones, none were
				// flushed inside the loop, so all 40 go here.
				if(tempSql.length()>0&&!stopTask){
					sendOk = sendMessage(authorization, ip, port, tempSql.toString()) && sendOk;
				}
				// Each queued phone is reset in turn, and the progress dialog shows the count out
				// of countRow. A reset error only prints a trace. Blank names are skipped without
				// advancing the counter.
				Iterator<String> inte=resetPhoneList.iterator();
				int readnum=1;
				while(inte.hasNext()&&!stopTask){
					String name=inte.next();
					if(name!=null&&!name.trim().equals("")){
						try {
							phoneDeployServer.phoneReset(authorization, ip, port,name);
						} catch (HttpConnectionException e) {
							e.printStackTrace();
						}
						// forceCancel is checked after each reset, so Cancel ends the loop even
						// between the stopTask checks.
						if (!forceCancel) {
							waitmessage2.setSearchNum(countRow, (readnum++),"<html>Configuring Unified CM,  please wait...<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Configuring phone:<html>");
						} else {
							break;
						}
					}
					
				}
		}

			// A stopped run shows no result and does not close waitmessage2 here. Otherwise the
			// message depends on success and sendOk together.
			if(!stopTask ){
				if (success && sendOk) {
					JOptionPane.showMessageDialog(rootPane,"Extension Mobility, the Home Device Pool and the default Calling Search Space \nhave been updated on the phones listed.","Phone Configuration", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
				}
				else{
					JOptionPane.showMessageDialog(rootPane,"Extension Mobility, the Home Device Pool and the default Calling Search Space \nupdated on the phones listed Error.","Phone Configuration", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
				}
				 waitmessage2.mydispose();
			}

		}
		// Both branches clear stopTask and enable all three buttons, so the dialog can be used
		// again after a stop or a refusal.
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
 * Sends one executeSQLQuery for every device pool and puts each name-to-pkid pair into the given
 * map. A duplicate name keeps the pkid from the later row.
 */
private void setAllDevicePool(String authorization, String ip, String port,Map<String, String> devicepoolMap) {
	logger.info("setAlllinecss()");
	String sAXLRequest = "";
	sAXLRequest += "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
	sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
	sAXLRequest += "sequence=\"12345\">";
	sAXLRequest += "<sql>select pkid,name from devicepool</sql>";
	sAXLRequest += "</axl:executeSQLQuery>";

	String response = "";
	try {
		response = SendAxlMessage.sendmessage(authorization, ip, port,sAXLRequest);
		// Anything before the XML declaration in the reply is cut off. When there is no "<?",
		// indexOf gives -1 and Math.max keeps the whole string.
		int beginIndex = response.indexOf("<?");
		response = response.substring(Math.max(beginIndex, 0));
		// The ns prefix and namespace are removed so the XPath below can name
		// executeSQLQueryResponse and its children without a prefix.
		response = response.replace(
				" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");

	} catch (HttpConnectionException e) {
		e.printStackTrace();
	}

	// If the send failed, response is still the initial value, and whether the parse below
	// succeeds decides queryFailed.
	Document document = null;
	try {
		document = DocumentHelper.parseText(response);
		// Each row element is parsed again on its own, so "//pkid" and "//name" find only that
		// row's values.
		List<Node> nodes = document
				.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
		if (nodes != null && nodes.size() > 0) {
			for (int i = 0; i < nodes.size(); i++) {
				Node parentnode = nodes.get(i);
				Document innerdocument = DocumentHelper.parseText(parentnode
						.asXML());
				String pkid = innerdocument.selectSingleNode("//pkid")
						.getText();
				String cssname = innerdocument.selectSingleNode("//name")
						.getText();
				devicepoolMap.put(cssname, pkid);
			}
		}
	} catch (Exception e) {
		e.printStackTrace();
		queryFailed=true;
	}
}
	

/**
 * Works like setAllDevicePool, but queries callingsearchspace and fills the untyped map with
 * name-to-pkid pairs.
 */
private void setAllLineCss(String authorization, String ip, String port,
		Map lineCssMap) {
	logger.info("setAlllinecss()");
	String sAXLRequest = "";
	sAXLRequest += "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
	sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
	sAXLRequest += "sequence=\"12345\">";
	sAXLRequest += "<sql>select pkid,name from callingsearchspace</sql>";
	sAXLRequest += "</axl:executeSQLQuery>";

	String response = "";
	try {
		response = SendAxlMessage.sendmessage(authorization, ip, port,
				sAXLRequest);
		int beginIndex = response.indexOf("<?");
		response = response.substring(Math.max(beginIndex, 0));
		response = response.replace(
				" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");

	} catch (HttpConnectionException e) {
		e.printStackTrace();
	}

	Document document = null;
	try {
		document = DocumentHelper.parseText(response);
		List<Node> nodes = document
				.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
		if (nodes != null && nodes.size() > 0) {
			for (int i = 0; i < nodes.size(); i++) {
				Node parentnode = nodes.get(i);
				Document innerdocument = DocumentHelper.parseText(parentnode
						.asXML());
				String pkid = innerdocument.selectSingleNode("//pkid").getText();
				String cssname = innerdocument.selectSingleNode("//name")
						.getText();
				// The map is raw, so the name and pkid strings go in without type checks.
				lineCssMap.put(cssname, pkid);
			}
		}
	} catch (Exception e) {
		e.printStackTrace();
		queryFailed=true;
	}
}


/**
 * Removes the selected rows. When the table becomes empty, it shows a notice and disables
 * Configure and Remove Phone until the next search.
 */
private void jButton5ActionPerformed(ActionEvent evt) {
		int[] i = jTablePhoneTable.getSelectedRows();
		int count = i.length;
		// Rows are removed from the highest selected index down, and each view index is converted
		// to a model index because the sorter may reorder rows. With view rows [1, 3] selected,
		// row 3 is removed first so that row 1 does not shift.
		for (int j = count-1; j>=0; j--) {  
			((DefaultTableModel)jTablePhoneTable.getModel()).removeRow(jTablePhoneTable.convertRowIndexToModel(i[j]));
		}
		int rowcount=jTablePhoneTable.getRowCount();
		if(rowcount<1){
			JOptionPane.showMessageDialog(rootPane, "No phones to configure on Unified CM", "Attention", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
			jButtonConfigure.setEnabled(false);
			jButtonRemovePhone.setEnabled(false);
		}
}

private void jTextField2ActionPerformed(ActionEvent evt) {

}

/**
 * Centres the given Wait window on the screen, disables it and shows it.
 */
class showwait implements Runnable {
	private Wait server = null;

	public showwait(Wait server) {
		this.server = server;
	}

	@Override
	public void run() {
		int windowWidth = server.getWidth();
		int windowHeight = server.getHeight();
		// For example, a 1920-wide screen and a 400-wide window give x = 960 − 200 = 760. Height
		// is handled the same way.
		server.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2,NewJFrame.screenHeight / 2 - windowHeight / 2);
		server.setEnabled(false);
		server.setVisible(true);
	}
}

/**
 * Lets the Search button run findPhoneList on its own thread.
 */
class SearchPhone implements Runnable {
	private ExtensionMobility server = null;

	public SearchPhone(ExtensionMobility extensionmobility) {
		server = extensionmobility;
	}

	@Override
	public void run() {
		server.findPhoneList(null);
	}

}

/**
 * Lets the Configure button run configPhone on its own thread.
 */
class ConfigPhone implements Runnable {
	private ExtensionMobility server = null;

	public ConfigPhone(ExtensionMobility extensionmobility) {
		server = extensionmobility;
	}

	@Override
	public void run() {
		server.configPhone();
	}

}

/**
 * An inner class because it assigns the dialog's waitmessage field. findPhoneList calls its run
 * method directly.
 */
class ReadFromCUCM implements Runnable {


	public ReadFromCUCM() {
	}

	@Override
	public void run() {
		// Each call makes a new dialog owned by this one, replacing any earlier reference.
		waitmessage=new WaitMessage(extensionMobility,"",false,"Reading from Unified CM,  please wait...");
		int windowWidth = waitmessage.getWidth();
		int windowHeight = waitmessage.getHeight();
		waitmessage.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2,NewJFrame.screenHeight / 2 - windowHeight / 2);
		waitmessage.setEnabled(false);
		waitmessage.setVisible(true);
	}
	
}

/**
 * Creates, centres and shows the configuration wait dialog, then disables Search and Remove Phone.
 * Configure was already disabled by its listener, and configPhone enables all three again at the
 * end.
 */
private void showWaitMessage() {
	waitmessage2=new WaitMessage(extensionMobility,"",false,"Configuring Unified CM,  please wait...");
	int windowWidth = waitmessage2.getWidth();
	int windowHeight = waitmessage2.getHeight();
	waitmessage2.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2,NewJFrame.screenHeight / 2 - windowHeight / 2);
	waitmessage2.setEnabled(false);
	waitmessage2.setVisible(true);
	jButtonFind.setEnabled(false);
	jButtonRemovePhone.setEnabled(false);
}

/**
 * Collects one line for each blank or whitespace-only field. It returns null when all three fields
 * are filled. For example, a blank username and password give two lines, and the address line is
 * absent.
 */
private String checkNotNullValue() {
	boolean flag = true;
	String alertValue = "";
	if (JTextFieldIpOrHostNameCM.getText() == null|| "".equals(JTextFieldIpOrHostNameCM.getText().trim())) {
		flag = false;
		alertValue += "IP Address Or Host Name of Unified CM is invalid" + "\n";
	}
	if (jTextFieldUserName.getText() == null|| "".equals(jTextFieldUserName.getText().trim())) {
		flag = false;
		alertValue += "Username of Unified CM cannot be blank" + "\n";
	}
	if (jPasswordFieldCiscoUnifiedCM.getText() == null	|| "".equals(jPasswordFieldCiscoUnifiedCM.getText().trim())) {
		flag = false;
		alertValue += "Password of Unified CM cannot be blank" + "\n";
	}
	if(flag){
		return null;
	}else{
		return alertValue;
	}
}

/**
 * Wraps the collected SQL in one executeSQLUpdate request. It returns false when the reply
 * contains "HTTP/1.1 500" or the send throws HttpConnectionException, and true otherwise. The SQL
 * is logged and the raw reply is printed to standard error.
 */
private boolean sendMessage(String authorization, String ip, String port,String mes) {
	logger.info(mes);
	boolean status=true;
	// The statements are placed in the sql element as they are, so everything in mes runs as one
	// update.
	String axlmessage = "<axl:executeSQLUpdate  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
	axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
	axlmessage += "sequence=\"12345\">";
	axlmessage += "<sql>" + mes + "</sql>";
	axlmessage += "</axl:executeSQLUpdate>";
	try {
		String response = SendAxlMessage.sendmessage(authorization, ip, port,axlmessage);
		System.err.println(response);
		if (response.contains("HTTP/1.1 500")) {
			status=false;
		}
	} catch (HttpConnectionException e) {
		e.printStackTrace();
		status=false;
	}
	return status;
}


}
