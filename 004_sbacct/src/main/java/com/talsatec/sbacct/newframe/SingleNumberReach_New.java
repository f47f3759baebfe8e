/*
 * Builds a dialog that reads the end users from the server named in the address field, lists them
 * in a seven-column table, lets the operator fill in each user's remote profile, remote
 * destination, destination and timer (by hand or from a CSV file), and passes the result to the
 * next configuration step. Searching and configuring each run on a worker thread started by the
 * Search and Configure buttons, through findPhoneList and configSingleNumber. Those paths share
 * the table, the singleNumberListFind list and the stopTask flag, which closing the window sets so
 * that a running search loop stops. The constructor must build the components, attach the
 * listeners and only then restore the field and row values. The collected data leaves through
 * FlowRecode as a SingleNumberReachVO_New built by getCurrSingleNumberReachVO_New.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.Contants;
import com.talsatec.sbacct.frame.MyOwnFocusTraversalPolicy;
import com.talsatec.sbacct.frame.Wait;
import com.talsatec.sbacct.frame.WaitMessage;
import com.talsatec.sbacct.newframe.vo.SingleNumberReachVO_New;
import com.talsatec.sbacct.newframe.vo.SingleNumberVO_New;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.server.SingleNumberReachServer;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.SystemUtil;
import com.talsatec.sbacct.utils.XFileFliter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Dialog that holds the whole search, edit and configure flow; every component field is created in
 * initComponents and wired in addEvent.
 */
public class SingleNumberReach_New extends JDialog {
	// constant
	private static final long serialVersionUID = 1L;
	/**
	 * The logger is looked up by this literal category name rather than by class, so logging
	 * configuration must refer to that name.
	 */
	private static final Log logger = LogFactory.getLog("singleNumberReach_New");
	public static boolean hasfinish = false;
	// component
	SingleNumberReach_New singleNumberReach_New = null;
	/**
	 * Progress window for a search: created in showWaitMessageForRead, handed to listUser, and
	 * disposed in the finally block of findPhoneList.
	 */
	private WaitMessage waitmessage;
	/**
	 * Progress window for configuration, created and centred by showWaitMessage.
	 */
	private WaitMessage waitmessage2;
	// thread
	private Thread searchThread;
	/**
	 * Holds the most recently started configure thread; each Configure click replaces the
	 * reference.
	 */
	private Thread configThread;

	/**
	 * Set to true when the window is closed or Cancel is confirmed; the search loop checks it once
	 * per user and stops adding rows, and it is reset to false after the loop and when
	 * configuration is declined.
	 */
	private boolean stopTask = false;
	
	/**
	 * Users returned by the latest search, cleared at the start of each search; configSingleNumber
	 * records this list, or the previously stored list when it is empty.
	 */
	private List<SingleNumberVO_New> singleNumberListFind = new ArrayList<SingleNumberVO_New>();

	/**
	 * model is passed to JDialog as the modal flag; a non-null VO restores the connection fields
	 * and the table rows from an earlier visit to this step.
	 */
	public SingleNumberReach_New(JFrame frame, String title, boolean model ,SingleNumberReachVO_New singleNumberReachVO_New) {
		super(frame, "Single Number Reach", model);
		// The system look and feel is installed before any component is created so that the
		// components pick it up; if installing it fails, the trace is printed and the current look
		// and feel stays.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The icon is loaded relative to the NewJFrame_New class, so the image must sit beside
		// that class on the class path.
		ImageIcon img=new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame_New.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());
		// Closing does nothing by default, so the window only closes when the confirmation in
		// windowClosing returns YES.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				int flag = JOptionPane.showConfirmDialog(SingleNumberReach_New.this.rootPane, "Are you sure you want to close this window?", "Do you really want to close?", JOptionPane.YES_NO_OPTION);
				if (flag == JOptionPane.YES_OPTION) {
					// 确定,则关闭
					SingleNumberReach_New.this.dispose();
					// After a confirmed close the main frame is shown again, if one exists.
					if(NewJFrame_New.jframe!=null){
						NewJFrame_New.jframe.setVisible(true);
					}
					
				} else {
					return;
				}
			}
		
		});
		// Fixed size, because initComponents places every component at absolute pixel bounds under
		// a null layout.
		this.setResizable(false);
		// The components must exist before addEvent attaches listeners to them and before the code
		// below writes into them.
		initComponents();
		
		// 手动添加事件
		addEvent();
		// Assigned after addEvent; the listeners only dereference it later, when they fire.
		this.singleNumberReach_New = this;
		// Global values fill the three connection fields only when non-empty; a non-null VO below
		// then overwrites all three.
		String cucmadmin = Global.CUCM_ADMIN;
		String cucmip = Global.CUCM_IP;
		String cucmpassword = Global.CUCM_PASSWORD;
		if (!CCTUtil.isEmptyStr(cucmip)) {
			this.JTextFieldIpOrHostNameCM.setText(cucmip);
		}
		if (!CCTUtil.isEmptyStr(cucmadmin)) {
			this.jTextFieldUserName.setText(cucmadmin);
		}
		if (!CCTUtil.isEmptyStr(cucmpassword)) {
			this.jPasswordFieldCiscoUnifiedCM.setText(cucmpassword);
		}
		if (singleNumberReachVO_New != null) {
			Object[] rowData = (Object[]) null;
			this.JTextFieldIpOrHostNameCM.setText(singleNumberReachVO_New.getIpOrHostNameCM());
			this.jTextFieldUserName.setText(singleNumberReachVO_New.getUserNameCM());
			this.jPasswordFieldCiscoUnifiedCM.setText(singleNumberReachVO_New.getPasswordCM());
			List<SingleNumberVO_New> singleNumberList = singleNumberReachVO_New.getSingleNumberList();
			if (singleNumberList != null && !singleNumberList.isEmpty()) {
				logger.debug("Enter singleNumberList init singleNumberList.size"+singleNumberList.size());
				int count = singleNumberList.size();
				SingleNumberVO_New singleNumberVO_New = null;
				// 保留添加的列指针
				int currRow = this.jTablePhoneTable.getRowCount();
				for (int i = 0; i < count; i++) {
					singleNumberVO_New = singleNumberList.get(i);
					// Same column order as the model header: unchecked select box, user id,
					// primary extension, remote profile name, remote destination, destination,
					// timer.
					rowData = new Object[] {false, singleNumberVO_New.getUserId(),
							singleNumberVO_New.getPrimaryExtension(), singleNumberVO_New.getRemoteProfileName(),
							singleNumberVO_New.getRemoteDestination(), singleNumberVO_New.getDestination(), singleNumberVO_New.getTimer() };
					((DefaultTableModel) this.jTablePhoneTable.getModel()).insertRow(currRow, rowData);
					currRow++;
				}
				// Remove and Configure are enabled only when rows were restored; an empty restored
				// list disables Configure, and with no VO the buttons keep the states set in
				// initComponents.
				this.jButtonRemovePhone.setEnabled(true);
				this.jButtonConfigure.setEnabled(true);
				logger.debug("Enter UserInformation init currRow = "+currRow);
			} else {
				this.jButtonConfigure.setEnabled(false);
			}
		}
		// Tab order for the custom focus policy: the connection fields, the buttons, then the CSV
		// controls.
		List<Component> focusOrderList = new ArrayList<Component>();
		focusOrderList.add(this.JTextFieldIpOrHostNameCM);
		focusOrderList.add(this.jTextFieldUserName);
		focusOrderList.add(this.jPasswordFieldCiscoUnifiedCM);
		focusOrderList.add(this.jButtonFind);
		focusOrderList.add(this.jButtonRemovePhone);
		focusOrderList.add(this.jButtonConfigure);
		focusOrderList.add(this.jButtonCancel);
		focusOrderList.add(this.jButtonUpdateRD);
		focusOrderList.add(this.jTextFieldUpdateRD);
		
		MyOwnFocusTraversalPolicy focusPolicy = new MyOwnFocusTraversalPolicy(focusOrderList);
		this.setFocusTraversalPolicy(focusPolicy);
		// A single checkbox renderer draws both the column 0 cells and the column 0 header; the
		// header value holds the select-all state, which starts at false.
		MyRender MyRenderCheckBox = new MyRender("JCheckBox");
		MyRenderCheckBox.setChangeColor(true);
		TableColumn checkboxColumn = this.jTablePhoneTable.getColumnModel().getColumn(0);

		checkboxColumn.setCellRenderer(MyRenderCheckBox);
		this.jTablePhoneTable.getColumn("select").setCellRenderer(MyRenderCheckBox);
		this.jTablePhoneTable.getColumn("select").setHeaderRenderer(MyRenderCheckBox);
		this.jTablePhoneTable.getColumnModel().getColumn(0).setHeaderValue(false);
		// Clicking the header over column 0 flips the select-all state and copies it to every row,
		// e.g. header false, click, header true and all rows checked; a header value that isn't a
		// Boolean resets all rows to false.
		this.jTablePhoneTable.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// 判断列号
				if (SingleNumberReach_New.this.jTablePhoneTable.getColumnModel().getColumnIndexAtX(e.getX()) == 0) {
					// 如果点在第一列
					boolean flag = false;
					Object hvalue = SingleNumberReach_New.this.jTablePhoneTable.getColumnModel().getColumn(0).getHeaderValue();
					if (hvalue instanceof Boolean) {
						//获得选中
						flag = !(Boolean) hvalue;
					}
					SingleNumberReach_New.this.jTablePhoneTable.getColumnModel().getColumn(0).setHeaderValue(flag);
					// 刷新表头
					SingleNumberReach_New.this.jTablePhoneTable.getTableHeader().repaint();
					// 选中全选
					for (int i = 0; i < SingleNumberReach_New.this.jTablePhoneTable.getRowCount(); i++) {
						// Writes go through the model at column 0; view and model columns stay the
						// same because header reordering is disabled.
						SingleNumberReach_New.this.jTablePhoneTable.getModel().setValueAt(flag, i, 0);
					}
				}
			}
		});
		// Columns 1 to 6 share one text renderer that also has colour change enabled.
		TableColumn column1 = this.jTablePhoneTable.getColumnModel().getColumn(1);
		TableColumn column2 = this.jTablePhoneTable.getColumnModel().getColumn(2);
		TableColumn column3 = this.jTablePhoneTable.getColumnModel().getColumn(3);
		TableColumn column4 = this.jTablePhoneTable.getColumnModel().getColumn(4);
		TableColumn column5 = this.jTablePhoneTable.getColumnModel().getColumn(5);
		TableColumn column6 = this.jTablePhoneTable.getColumnModel().getColumn(6);
		MyRender myrender = new MyRender("JTextField");
		myrender.setChangeColor(true);

		column1.setCellRenderer(myrender);
		column2.setCellRenderer(myrender);
		column3.setCellRenderer(myrender);
		column4.setCellRenderer(myrender);
		column5.setCellRenderer(myrender);
		column6.setCellRenderer(myrender);

		// Only the editable columns 3 to 6 get a validating editor, and each MyTablecheck is told
		// which column it validates.
		column3.setCellEditor(new MyCheckValueEditor(new MyTablecheck(3, this.jTablePhoneTable)));
		column4.setCellEditor(new MyCheckValueEditor(new MyTablecheck(4, this.jTablePhoneTable)));
		column5.setCellEditor(new MyCheckValueEditor(new MyTablecheck(5, this.jTablePhoneTable)));
		column6.setCellEditor(new MyCheckValueEditor(new MyTablecheck(6, this.jTablePhoneTable)));
	
	}

	// component definition
	@SuppressWarnings("serial")
	private void initComponents() {

	        // Creates every component and places it at fixed pixel bounds on a white content
	        // panel, which sits centred in a GridBagLayout content pane; the table model fixes the
	        // seven columns and which of them may be edited.
	        jPanelContent = new javax.swing.JPanel();
	        jPanelTitle = new javax.swing.JPanel();
	        jLabelTitle = new javax.swing.JLabel();
	        jButtonCancel = new javax.swing.JButton();
	        jButtonBack = new javax.swing.JButton();
	        jButtonConfigure = new javax.swing.JButton();
	        jScrollPaneCSH = new javax.swing.JScrollPane();
	        jTextAreaCSHdetail = new javax.swing.JTextArea();
	        jLabelCSH = new javax.swing.JLabel();
	        jLabelTop = new javax.swing.JLabel();
	        jLabelTopContent = new javax.swing.JLabel();
	        jLabelCiscoUnifiedCM = new javax.swing.JLabel();
	        jLabelIpAdress = new javax.swing.JLabel();
	        JTextFieldIpOrHostNameCM = new javax.swing.JTextField();
	        jTextFieldUserName = new javax.swing.JTextField();
	        jLabelUserName = new javax.swing.JLabel();
	        jLabelPassword = new javax.swing.JLabel();
	        jPasswordFieldCiscoUnifiedCM = new javax.swing.JPasswordField();
	        jButtonFind = new javax.swing.JButton();
	        jPanelPhoneList = new javax.swing.JPanel();
	        jButtonRemovePhone = new javax.swing.JButton();
	        jPanelPhoneTable =new javax.swing.JScrollPane();
	        jTablePhoneTable = new MyTable() ;
	        jLabelUpdateRD = new javax.swing.JLabel();
	        jTextFieldUpdateRD  = new javax.swing.JTextField();
	        jButtonUpdateRD = new javax.swing.JButton();
	        jLabelDownloadCSVTemplate = new javax.swing.JLabel();
	        // Off Windows the dialog gets an explicit preferred size that is slightly taller than
	        // the 550 pixel content panel.
	        if(!SystemUtil.isWindowSys()){
	        	this.setPreferredSize(new Dimension(880, 572));
	        }
	       
	        getContentPane().setLayout(new java.awt.GridBagLayout());

	        jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
	        jPanelContent.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
	        jPanelContent.setMaximumSize(new java.awt.Dimension(880, 550));
	        jPanelContent.setMinimumSize(new java.awt.Dimension(880, 550));
	        jPanelContent.setPreferredSize(new java.awt.Dimension(880, 550));
	        // Null layout: every child must be given explicit bounds with setBounds, or it is not
	        // shown.
	        jPanelContent.setLayout(null);

	        jPanelTitle.setBackground(new java.awt.Color(255, 255, 255));
	        jPanelTitle.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
	        jPanelTitle.setPreferredSize(new java.awt.Dimension(880, 40));
	        jPanelTitle.setLayout(new java.awt.GridBagLayout());

	        jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
	        jLabelTitle.setText("Configure Single Number");
	        jPanelTitle.add(jLabelTitle, new java.awt.GridBagConstraints());

	        jPanelContent.add(jPanelTitle);
	        jPanelTitle.setBounds(0, 0, 880, 40);

	        jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
	        jButtonCancel.setText("Cancel");
	        jPanelContent.add(jButtonCancel);
	        jButtonCancel.setBounds( 580, 512, 90, 30);

	        jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
	        jButtonBack.setText("< Back");
	        // Back stays disabled; the shown code never enables it.
	        jButtonBack.setEnabled(false);
	        jPanelContent.add(jButtonBack);
	        jButtonBack.setBounds( 679, 512, 90, 30);

	        jButtonConfigure.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
	        jButtonConfigure.setText("Configure");
	        jPanelContent.add(jButtonConfigure);
	        jButtonConfigure.setBounds( 777, 512, 93, 30);

	        jTextAreaCSHdetail.setBackground(new java.awt.Color(240, 240, 240));
	        jTextAreaCSHdetail.setColumns(20);
	        jTextAreaCSHdetail.setEditable(false);
	        jTextAreaCSHdetail.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
	        jTextAreaCSHdetail.setLineWrap(true);
	        jTextAreaCSHdetail.setRows(3);
	        jTextAreaCSHdetail.setText("Enter the IP Address or Host Name of the Unified CM publisher.  Example: 10.10.48.20");
	        jTextAreaCSHdetail.setAutoscrolls(false);
	        // The help area is neither editable nor enabled; only the hover, focus and selection
	        // handlers write to it.
	        jTextAreaCSHdetail.setEnabled(false);
	        jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

	        jPanelContent.add(jScrollPaneCSH);
	        jScrollPaneCSH.setBounds( 10, 445, 860, 60);

	        jLabelCSH.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
	        jLabelCSH.setText("Context Sensitive Help");
	        jPanelContent.add(jLabelCSH);
	        jLabelCSH.setBounds( 10, 420, 150, 20);

	        jLabelTop.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 18)); // NOI18N
	        jLabelTop.setText("Single Number Reach");
	        jPanelContent.add(jLabelTop);
	        jLabelTop.setBounds( 10, 50, 350, 21);

	        jLabelTopContent.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
	        jLabelTopContent.setText("This section of the tool will enable Single Number Reach");
	        jPanelContent.add(jLabelTopContent);
	        jLabelTopContent.setBounds( 10, 80, 740, 20);

	        jLabelCiscoUnifiedCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
	        jLabelCiscoUnifiedCM.setText("Cisco Unified CM:*");
	        jPanelContent.add(jLabelCiscoUnifiedCM);
	        jLabelCiscoUnifiedCM.setBounds( 20, 130, 120, 22);
	        
	        jLabelIpAdress.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
	        jLabelIpAdress.setText("IP Address/Host Name");
	        jPanelContent.add(jLabelIpAdress);
	        jLabelIpAdress.setBounds( 145, 105, 150, 20);

	        jPanelContent.add(JTextFieldIpOrHostNameCM);
	        JTextFieldIpOrHostNameCM.setBounds( 145, 130, 150, 22);

	        jTextFieldUserName.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
	        jPanelContent.add(jTextFieldUserName);
	        jTextFieldUserName.setBounds( 300, 130, 150, 22);

	        jLabelUserName.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
	        jLabelUserName.setText("Username");
	        jPanelContent.add(jLabelUserName);
 	        // Off Windows the Username and Password labels move 3 pixels right to line up with
 	        // their fields.
 	        if(!SystemUtil.isWindowSys()){
	        	jLabelUserName.setBounds( 303, 105, 80, 20);
	        }else{
	        	jLabelUserName.setBounds( 300, 105, 80, 20);
	        }
	        
	        jLabelPassword.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
	        jLabelPassword.setText("Password");
	        jPanelContent.add(jLabelPassword);
	        if(!SystemUtil.isWindowSys()){
	        	jLabelPassword.setBounds( 458, 105, 90, 20);
	        }else{
	        	jLabelPassword.setBounds( 455, 105, 90, 20);
	        }
	      
	        jPasswordFieldCiscoUnifiedCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
	    
	        jPanelContent.add(jPasswordFieldCiscoUnifiedCM);
	        jPasswordFieldCiscoUnifiedCM.setBounds( 455, 130, 150, 22);

	        jButtonFind.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
	        jButtonFind.setText("Search");
	        jPanelContent.add(jButtonFind);
	        jButtonFind.setBounds( 610, 130, 90, 22);

	        jPanelPhoneList.setBackground(new java.awt.Color(255, 255, 255));
	        jPanelPhoneList.setBorder(BorderFactory.createTitledBorder(null, "User List", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Microsoft Sans Serif", 0, 14))); // NOI18N
	        jPanelPhoneList.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
	        jPanelPhoneList.setLayout(null);

	        jButtonRemovePhone.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
	        jButtonRemovePhone.setText("Remove User");
	        jButtonRemovePhone.setEnabled(false);
	        jPanelPhoneList.add(jButtonRemovePhone);
	        jButtonRemovePhone.setBounds(20, 20, 130, 22);

	        jTablePhoneTable.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
	        // The model starts with no rows; the constructor, the search and the CSV import all
	        // write into these seven columns.
	        jTablePhoneTable.setModel(new javax.swing.table.DefaultTableModel(
	            new Object [][] {

	            },
	            new String [] {
	                "select", "User id", "Primary Extension", "*RP Name", "*RD", "*Destination", "*Timer"
	            }
	        ) {
	            // Indexed by model column: the select box and columns 3 to 6 are editable, while
	            // user id and primary extension are read-only.
	            boolean[] canEdit = new boolean [] {
	                true,false, false, true,true,true, true
	            };

	            public boolean isCellEditable(int rowIndex, int columnIndex) {
	                return canEdit [columnIndex];
	            }
	        });
	        // 防止钟移动列
	        jTablePhoneTable.getTableHeader().setReorderingAllowed(false);
	        // 防止拉动列改变列宽
			jTablePhoneTable.getTableHeader().setResizingAllowed(false);
			// Width 1 asks for the narrowest checkbox column and leaves the rest of the table
			// width to the text columns.
			jTablePhoneTable.getColumnModel().getColumn(0).setPreferredWidth(1);
			// Header height of 35 pixels; the width of 1 is overridden by the table's own width.
			jTablePhoneTable.getTableHeader().setPreferredSize(new Dimension(1, 35));
			jTablePhoneTable.setRowHeight(25);
			((DefaultTableCellRenderer) jTablePhoneTable.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
	      
	        jPanelPhoneTable.setViewportView(jTablePhoneTable);

	        jPanelPhoneList.add(jPanelPhoneTable);
	        jPanelPhoneTable.setBounds(10, 50, 840, 137);
	        
	        jLabelUpdateRD.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
		    jLabelUpdateRD.setText("Update User List Using CSV File:");
		    jPanelPhoneList.add(jLabelUpdateRD);
		    jLabelUpdateRD.setBounds(10, 220, 260, 20);
		    jPanelPhoneList.add(jTextFieldUpdateRD );
		    jTextFieldUpdateRD.setBounds(240, 220, 180, 21);
		    // The path field only displays the chosen CSV path; Select File starts disabled and is
		    // enabled when a search begins in showWaitMessageForRead.
		    jTextFieldUpdateRD.setEnabled(false);
		    jButtonUpdateRD.setText("Select File");
		    jPanelPhoneList.add(jButtonUpdateRD);
		    jButtonUpdateRD.setBounds(460, 220, 110, 23);
		    jButtonUpdateRD.setEnabled(false);
		    // the link that saves a copy of the SNR CSV template (jLabelDownloadCSVTemplateActionPerformed)
		    jLabelDownloadCSVTemplate.setText("<html><u>Download CSV Template</u></html>");
		    // The hand cursor and underlined HTML text make the label act as a link; its click
		    // listener is attached in addEvent.
		    jLabelDownloadCSVTemplate.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
		    jPanelPhoneList.add(jLabelDownloadCSVTemplate);
		    jLabelDownloadCSVTemplate.setBounds(600, 220, 200, 23);
	        jPanelContent.add(jPanelPhoneList);
	        jPanelPhoneList.setBounds( 10, 160, 860, 260);

	        // Default constraints put the single content panel in one cell centred in the content
	        // pane.
	        GridBagConstraints gridBagConstraints = new GridBagConstraints();
	        getContentPane().add(jPanelContent, gridBagConstraints);

	        getAccessibleContext().setAccessibleParent(null);

	        // Sizes the dialog to the preferred sizes set above before the constructor fills in
	        // any data.
	        pack();
	    }

	/**
	 * Attaches every listener: help-text updates on hover, focus and selection, the worker threads
	 * for Search and Configure, row removal, Cancel, window closing, and the two CSV actions.
	 */
	private void addEvent() {

		// Entering, clicking or moving over the table shows the help text for the column under the
		// pointer.
		this.jTablePhoneTable.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				event(evt);
			}

			public void mouseClicked(java.awt.event.MouseEvent evt) {
				event(evt);
			}
		});
		this.jTablePhoneTable.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
			public void mouseMoved(java.awt.event.MouseEvent evt) {
				event(evt);
			}
		});
		// Both the column selection model and the row selection model report changes, so help
		// follows the selected column whichever way the selection moves; adjusting events are
		// skipped so it updates once per change.
		this.jTablePhoneTable.getColumnModel().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (!e.getValueIsAdjusting()) {
					jTable1SelectionListener(SingleNumberReach_New.this.jTablePhoneTable.getSelectedColumn());
				}
			}
		});
		this.jTablePhoneTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (!e.getValueIsAdjusting()) {
					jTable1SelectionListener(SingleNumberReach_New.this.jTablePhoneTable.getSelectedColumn());
				}
			}
		});
		this.JTextFieldIpOrHostNameCM.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jPanel4MouseEntered(evt);
			}
		});
		this.JTextFieldIpOrHostNameCM.addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				// Focus shows the same help as hovering; null is passed because the handler does
				// not use the event.
				jPanel4MouseEntered(null);
			}
		});

		this.jTextFieldUserName.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jTextField5MouseEntered(evt);
			}
		});

		this.jTextFieldUserName.addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jTextField5MouseEntered(null);
			}
		});

		this.jPasswordFieldCiscoUnifiedCM.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jPasswordField1MouseEntered(evt);
			}
		});

		this.jPasswordFieldCiscoUnifiedCM.addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jPasswordField1MouseEntered(null);
			}
		});
		this.jButtonFind.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// The button is disabled before the thread starts so a second click cannot start a
				// parallel search; findPhoneList enables it again when it ends.
				SingleNumberReach_New.this.jButtonFind.setEnabled(false);
				SearchSingleNumber searchSingleNumber = new SearchSingleNumber(singleNumberReach_New);
				searchThread = new Thread(searchSingleNumber);
				searchThread.start();
				
			}
		});
		this.jButtonRemovePhone.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton5ActionPerformed(evt);
			}
		});
		this.jButtonConfigure.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// Disabled before the thread starts; configSingleNumber enables it again when
				// validation fails or the operator declines.
				SingleNumberReach_New.this.jButtonConfigure.setEnabled(false);
				ConfigSingleNumber configSingleNumber = new ConfigSingleNumber(singleNumberReach_New);
				configThread = new Thread(configSingleNumber);
				configThread.start();
			}
		});

		this.jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		});
		
		//windowclose
		this.addWindowListener(new WindowListener(){

			@Override
			public void windowActivated(WindowEvent e) {
				
			}

			// windowClosed fires after dispose, so both a confirmed close and Cancel reach this
			// point and stop a running search loop.
			@Override
			public void windowClosed(WindowEvent e) {
				// Set here and in the Cancel handler.
				forceCancel = true;
				stopTask = true;
			}

			@Override
			public void windowClosing(WindowEvent e) {
				
			}

			@Override
			public void windowDeactivated(WindowEvent e) {
				
			}

			@Override
			public void windowDeiconified(WindowEvent e) {
				
			}

			@Override
			public void windowIconified(WindowEvent e) {
				
			}

			@Override
			public void windowOpened(WindowEvent e) {
				
			}
			
		});
		
		
		this.jButtonUpdateRD.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonUpdateRDActionPerformed(evt);
			}
		});
		
		this.jLabelDownloadCSVTemplate.addMouseListener(new java.awt.event.MouseAdapter(){
			public void mouseClicked(java.awt.event.MouseEvent evt){
				jLabelDownloadCSVTemplateActionPerformed();
			}
		});
		
		this.jTextFieldUpdateRD.addMouseListener(new java.awt.event.MouseAdapter(){
			public void mouseEntered(java.awt.event.MouseEvent evt){
				jTextFieldUpdateRDMouseEntered(evt);
			}
		});
		
	}

	/**
	 * Runs on the search thread: validates the connection fields, shows the wait window, asks
	 * SingleNumberReachServer for the user list, and adds one table row and one SingleNumberVO_New
	 * per user until the list ends or stopTask is set.
	 */
	private void findPhoneList(ActionEvent evt) {
		logger.info("start search user");
		//如果在编辑的时候直接点击search需要先记录选择值
		if (jTablePhoneTable.getCellEditor() != null) {
			jTablePhoneTable.getCellEditor().stopCellEditing();
		}
		// Table changes are queued on the event thread; because the queue runs in order, this
		// clear runs before any of the addRow tasks queued later in the loop.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				((DefaultTableModel) jTablePhoneTable.getModel()).setRowCount(0);
			}
		});
		singleNumberListFind.clear();
		// checkNotNullValue returns null when all three fields are filled, otherwise one message
		// line per missing field.
		String alertValue = checkNotNullValue();
		if (alertValue == null || "".equals(alertValue)) {
			showWaitMessageForRead();
			String ip = JTextFieldIpOrHostNameCM.getText();
			// Username and password are trimmed, the address is used as typed.
			String username = jTextFieldUserName.getText().trim();
			String password = jPasswordFieldCiscoUnifiedCM.getText().trim();
			String timer = "";
			try {
				SingleNumberReachServer snrServer = new SingleNumberReachServer(username, password, ip);
				// Each inner list is read by position: 0 user id, 1 and 2 the primary extension
				// parts, 3 remote profile name, 4 remote destination, 5 destination, 6 to 8 the
				// timer parts.
				List<List<String>> endUserlist = snrServer.listUser(waitmessage);
				if (endUserlist != null && endUserlist.size() > 0) {
					jButtonConfigure.setEnabled(true);
					for (int i = 0; i < endUserlist.size(); i++) {
						//如果取消task，直接跳出
						if(stopTask){
							break;
						}
						List<String> innerlist = endUserlist.get(i);
						String primaryextension = "";
						// Both parts present gives e.g. "1001" and "X" as "1001/X"; only the first
						// gives "1001"; no first part leaves the extension blank.
						if (!CCTUtil.isEmptyStr(innerlist.get(1)) && !CCTUtil.isEmptyStr(innerlist.get(2))) {
							primaryextension = innerlist.get(1) + "/" + innerlist.get(2);
						} else if (!CCTUtil.isEmptyStr(innerlist.get(1))) {
							primaryextension = innerlist.get(1);
						}
						// The three timer parts are joined with '*', e.g. 10, 4, 20 as "10*4*20";
						// three empty parts give "**", which is turned into a blank timer.
						timer = innerlist.get(6) + "*" + innerlist.get(7)+ "*" +innerlist.get(8);
						if(timer.equalsIgnoreCase("**"))
							timer="";
						// Declared final so the queued Runnable can capture it; the row is built
						// on this thread and added on the event thread.
						final Object[] rowData = new Object[] { false, innerlist.get(0), primaryextension, innerlist.get(3), innerlist.get(4), innerlist.get(5), timer };
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								((DefaultTableModel) jTablePhoneTable.getModel()).addRow(rowData);
							}
						});
						SingleNumberVO_New singleNumberVO_New = new SingleNumberVO_New();
						singleNumberVO_New.setUserId(innerlist.get(0));
						singleNumberVO_New.setPrimaryExtension(primaryextension);
						singleNumberVO_New.setRemoteProfileName(innerlist.get(3));
						singleNumberVO_New.setRemoteDestination(innerlist.get(4));
						singleNumberVO_New.setDestination(innerlist.get(5));
						singleNumberVO_New.setTimer(timer);
						singleNumberListFind.add(singleNumberVO_New);
					}
					// Cleared so a stop request from this run does not cut short the next search.
					stopTask = false;
					jButtonConfigure.setEnabled(true);
					jButtonRemovePhone.setEnabled(true);
				} else {
					// The wait window is closed before the warning so it does not sit over the
					// message; the finally block disposes it again.
					waitmessage.dispose();
					jButtonConfigure.setEnabled(false);
					jButtonRemovePhone.setEnabled(false);
					JOptionPane.showMessageDialog(this.rootPane, "No Users found on Unified CM", "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
				}
				// Logs 0 when the server returned null.
				logger.info("found "+(endUserlist == null ? 0 : endUserlist.size())+" phones \n");
				
			} catch (Exception e) {
				// Any failure while reading users ends with one generic warning; rows already
				// queued stay in the table.
				logger.error(" User list search error : " + e.getMessage());
				JOptionPane.showMessageDialog(this.rootPane, "User list search Error", "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
			}finally{
				// Runs on every path after the wait window was shown, so Search is always usable
				// again.
				waitmessage.dispose();
				jButtonFind.setEnabled(true);
			}
		} else {
			JOptionPane.showMessageDialog(this.rootPane, alertValue, "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
			jButtonFind.setEnabled(true);
			return;
		}

	}
	

	// UI method
	private void event(java.awt.event.MouseEvent evt) {
		// Picks the help text by the column under the pointer; column 0 and points outside the
		// columns (-1) leave the text unchanged.
		if (this.jTablePhoneTable.columnAtPoint(evt.getPoint()) == 1) {
			this.jTextAreaCSHdetail.setText("User ID.");
		} else if (this.jTablePhoneTable.columnAtPoint(evt.getPoint()) == 2) {
			this.jTextAreaCSHdetail.setText("Primary Extension");
		} else if (this.jTablePhoneTable.columnAtPoint(evt.getPoint()) == 3) {
			this.jTextAreaCSHdetail.setText("Enter the Remote Profile name in this field \nNOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
		} else if (this.jTablePhoneTable.columnAtPoint(evt.getPoint()) == 4) {
			this.jTextAreaCSHdetail.setText("Enter the Remote Destination name in this field \nNOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
		} else if (this.jTablePhoneTable.columnAtPoint(evt.getPoint()) == 5) {
			this.jTextAreaCSHdetail.setText("Enter the Destination in this field \nNOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
		}else if (this.jTablePhoneTable.columnAtPoint(evt.getPoint()) == 6) {
			this.jTextAreaCSHdetail.setText("Enter the Timer in this field \nNOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
		}
	}

	/**
	 * Same texts as event, chosen by the selected column; with no selection the column is -1 and
	 * the text is left as it was.
	 */
	private void jTable1SelectionListener(int selectedColumn) {
		if (selectedColumn == 1) {
			this.jTextAreaCSHdetail.setText("User ID.");
		} else if (selectedColumn == 2) {
			this.jTextAreaCSHdetail.setText("Primary Extension");
		} else if (selectedColumn == 3) {
			this.jTextAreaCSHdetail.setText("Enter the Remote Profile name in this field \nNOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
		} else if (selectedColumn == 4) {
			this.jTextAreaCSHdetail.setText("Enter the Remote Destination name in this field \nNOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
		} else if (selectedColumn == 5) {
			this.jTextAreaCSHdetail.setText("Enter the Destination in this field \nNOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
		}else if (selectedColumn == 6) {
			this.jTextAreaCSHdetail.setText("Enter the Timer in this field \nNOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
		}
	}

	/**
	 * Help for the address field, shown on hover and on focus.
	 */
	private void jPanel4MouseEntered(java.awt.event.MouseEvent evt) {
		this.jTextAreaCSHdetail.setText("Enter the IP Address or Host Name of the Unified CM publisher.  Example: 10.10.48.20");
	}

	/**
	 * Help for the username field, shown on hover and on focus.
	 */
	private void jTextField5MouseEntered(java.awt.event.MouseEvent evt) {
		this.jTextAreaCSHdetail.setText("Enter the Username for the Unified CM publisher.  Example: cucmadmin");
	}

	/**
	 * Help for the password field, shown on hover and on focus.
	 */
	private void jPasswordField1MouseEntered(java.awt.event.MouseEvent evt) {
		this.jTextAreaCSHdetail.setText("Enter the Password for the Unified CM publisher.   Press the Search button to find the user that will be enabled. ");
	}

	// Variables declaration
	private boolean forceCancel = false;
	
    private javax.swing.JTextField JTextFieldIpOrHostNameCM;
    private javax.swing.JButton jButtonBack;
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JButton jButtonConfigure;
    private javax.swing.JButton jButtonFind;
    private javax.swing.JButton jButtonRemovePhone;
    private javax.swing.JLabel jLabelCSH;
    private javax.swing.JLabel jLabelCiscoUnifiedCM;
    private javax.swing.JLabel jLabelIpAdress;
    private javax.swing.JLabel jLabelPassword;
    private javax.swing.JLabel jLabelTitle;
    private javax.swing.JLabel jLabelTop;
    private javax.swing.JLabel jLabelTopContent;
    private javax.swing.JLabel jLabelUserName;
    private javax.swing.JPanel jPanelContent;
    private javax.swing.JPanel jPanelPhoneList;
    private JScrollPane jPanelPhoneTable;
    private javax.swing.JPanel jPanelTitle;
    private javax.swing.JPasswordField jPasswordFieldCiscoUnifiedCM;
    private javax.swing.JScrollPane jScrollPaneCSH;
    private MyTable jTablePhoneTable;
    private javax.swing.JTextArea jTextAreaCSHdetail;
    private javax.swing.JTextField jTextFieldUserName;
    private javax.swing.JLabel jLabelUpdateRD;
    private javax.swing.JTextField jTextFieldUpdateRD;
    private javax.swing.JButton jButtonUpdateRD;
    private javax.swing.JLabel jLabelDownloadCSVTemplate;

	/**
	 * Wraps configSingleNumber so the Configure button can run it on its own thread.
	 */
	class ConfigSingleNumber implements Runnable {
		private SingleNumberReach_New server = null;
		public ConfigSingleNumber(SingleNumberReach_New singleNumberReach_New) {
			this.server = singleNumberReach_New;
		}

		public void run() {
			server.configSingleNumber();
		}
	}
	
	/**
	 * Only YES closes the window; NO returns, and closing the confirmation box (CLOSED_OPTION)
	 * matches neither branch, so nothing happens.
	 */
	private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {
    	int flag = JOptionPane.showConfirmDialog(this.rootPane, "Are you sure you want to quit SNR page?", "Do you really want to close?", JOptionPane.YES_NO_OPTION);
		if (flag == JOptionPane.NO_OPTION) {
			return;
		}
		if (flag == JOptionPane.YES_OPTION) {
			// 确定,则关闭
			forceCancel = true;
			stopTask = true;
			this.dispose();
		}
	}
	
	/**
	 * Shows a non-modal, disabled wait window centred on the screen, e.g. screen width 1920 and
	 * window width 400 give x = 960 - 200 = 760.
	 */
	public void showWaitMessageForRead() {
		waitmessage = new WaitMessage(singleNumberReach_New, "", false, "<html><div align='center'>Reading from Unified CM,  please wait...</div><div align='center'>Preparing to read users</div></html>");
		int windowWidth = waitmessage.getWidth();
		int windowHeight = waitmessage.getHeight();
		waitmessage.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth / 2, NewJFrame_New.screenHeight / 2 - windowHeight / 2);
		waitmessage.setEnabled(false);
		waitmessage.setVisible(true);
		// CSV import becomes available once a search has begun.
		jButtonUpdateRD.setEnabled(true);
	}
	/**
	 * Runnable that centres and shows a Wait window the same way the wait-message methods do.
	 */
	class showwait implements Runnable {

		private Wait server = null;

		public showwait(Wait server) {
			this.server = server;
		}

		public void run() {
			int windowWidth = server.getWidth();
			int windowHeight = server.getHeight();
			server.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth / 2, NewJFrame_New.screenHeight / 2 - windowHeight / 2);
			server.setEnabled(false);
			server.setVisible(true);
		}
	}
	
	/**
	 * Shows the configuration wait window centred on screen and disables Search and Remove User
	 * while it is up.
	 */
	private void showWaitMessage() {
		waitmessage2 = new WaitMessage(singleNumberReach_New, "", false, "<html><div align='center'>Configuring Unified CM,  please wait...</div><div align='center'>Preparing to configure Single Number Reach</div></html>");
		int windowWidth = waitmessage2.getWidth();
		int windowHeight = waitmessage2.getHeight();
		waitmessage2.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth / 2, NewJFrame_New.screenHeight / 2 - windowHeight / 2);
		waitmessage2.setEnabled(false);
		waitmessage2.setVisible(true);
		jButtonFind.setEnabled(false);
		jButtonRemovePhone.setEnabled(false);
	}
		
	/**
	 * Checks only the three connection fields; e.g. a blank username and a blank password give two
	 * message lines, and all three filled gives null.
	 */
	private String checkNotNullValue(){
		boolean flag = true;
		String alertValue = "";
		if (JTextFieldIpOrHostNameCM.getText() == null || "".equals(JTextFieldIpOrHostNameCM.getText().trim())) {
			flag = false;
			alertValue = alertValue + "IP Address Or Host Name of Unified CM is invalid" + "\n";
		}
		if (jTextFieldUserName.getText() == null || "".equals(jTextFieldUserName.getText().trim())) {
			flag = false;
			alertValue = alertValue + "Username of Unified CM cannot be blank" + "\n";
		}
		if (jPasswordFieldCiscoUnifiedCM.getText() == null || "".equals(jPasswordFieldCiscoUnifiedCM.getText().trim())) {
			flag = false;
			alertValue = alertValue + "Password of Unified CM cannot be blank" + "\n";
		}
		if(flag){
			return null;
		}else{
			return alertValue;
		}
	}
	
	/**
	 * Checks the connection fields like checkNotNullValue, then every row's columns 3 to 6;
	 * returns null only when there are no messages, otherwise all messages joined.
	 */
	private String checkValue() {
		boolean flag = true;
		String alertValue = "";
		if (JTextFieldIpOrHostNameCM.getText() == null || "".equals(JTextFieldIpOrHostNameCM.getText().trim())) {
			flag = false;
			alertValue = alertValue + "IP Address Or Host Name of Unified CM is invalid" + "\n";
		}
		if (jTextFieldUserName.getText() == null || "".equals(jTextFieldUserName.getText().trim())) {
			flag = false;
			alertValue = alertValue + "Username of Unified CM cannot be blank" + "\n";
		}
		if (jPasswordFieldCiscoUnifiedCM.getText() == null || "".equals(jPasswordFieldCiscoUnifiedCM.getText().trim())) {
			flag = false;
			alertValue = alertValue + "Password of Unified CM cannot be blank" + "\n";
		}
		// Each getValueAt result is turned into a string and trimmed, so a cell holding only
		// spaces counts as blank.
		for (int i = 0, rowCount = jTablePhoneTable.getRowCount(); i < rowCount; i++) {
			String value3 = jTablePhoneTable.getValueAt(i, 3).toString().trim();
			String value4 = jTablePhoneTable.getValueAt(i, 4).toString().trim();
			String value5 = jTablePhoneTable.getValueAt(i, 5).toString().trim();
			String value6 = jTablePhoneTable.getValueAt(i, 6).toString().trim();

			if (CCTUtil.isEmptyStr(value3)) {
				alertValue = alertValue + "Row " + (i + 1) + ": Remote Profile name " + "cannot be blank" + "\n";
				// flag is still true only for the first error found, so the editor opens on that
				// one cell; later errors only add text. An error in a connection field stops any
				// cell from being opened.
				if (flag) {
					jTablePhoneTable.requestFocus();
					jTablePhoneTable.editCellAt(i, 3);
				}
				flag = false;
			}
			if (CCTUtil.isEmptyStr(value4)) {
				alertValue = alertValue + "Row " + (i + 1) + ": Remote Destination " + "cannot be blank" + "\n";
				if (flag) {
					jTablePhoneTable.requestFocus();
					jTablePhoneTable.editCellAt(i, 4);
				}
				flag = false;
			}
			if (CCTUtil.isEmptyStr(value5)) {
				alertValue = alertValue + "Row " + (i + 1) + ": Destination " + "cannot be blank" + "\n";
				if (flag) {
					jTablePhoneTable.requestFocus();
					jTablePhoneTable.editCellAt(i, 5);
				}
				flag = false;
			}else{
				// Destination may hold only digits, '*', '#' and '+' and be at most 24 characters:
				// "+15551234" passes, "555-1234" fails.
				boolean flagNumber = Contants.isOfLimit("^[0-9\\*\\#\\+]+$", value5) && value5.length() < 25;
				if(!flagNumber){
					alertValue = alertValue + "Row " + (i + 1) +": Destination - Maximum field length equals 24"
							+ " characters" + "; " + "\nindividual characters can take the values 0-9, *, #, and +. ";
					if (flag) {
						jTablePhoneTable.requestFocus();
						jTablePhoneTable.editCellAt(i, 5);
					}
					flag = false;
				}
				
			}
			if (CCTUtil.isEmptyStr(value6)) {
				alertValue = alertValue + "Row " + (i + 1) + ": Timer " + "cannot be blank" + "\n";
				if (flag) {
					jTablePhoneTable.requestFocus();
					jTablePhoneTable.editCellAt(i, 6);
				}
				flag = false;
			}else {
				// The timer must have exactly three '*'-separated parts; split drops trailing
				// empty parts, so "3*4*" gives 2 parts and fails.
				if(value6.contains("*")){
					String[] timerInfo = value6.trim().split("\\*");
					if(timerInfo.length!=3){
						alertValue = alertValue + "Please check the Timer Format,It must like 3.0*4.0*5.0";
					}else {
						// Each part is parsed as a double and truncated, so "3.9" becomes 3; a
						// negative part gives "-3", which fails the digit pattern.
						int waitValue = (int)Double.parseDouble(timerInfo[0]);
						int delayValue = (int)Double.parseDouble(timerInfo[1]);
						int afterValue = (int)Double.parseDouble(timerInfo[2]);
						boolean wait = String.valueOf(waitValue).matches("\\d+");
						boolean delay = String.valueOf(delayValue).matches("\\d+");
						// The third part must truncate to a two-digit number, so "5" and "9.9"
						// fail while "15.0" passes.
						boolean after = String.valueOf(afterValue).matches("\\d{2}");
						if(!wait||!delay){
							alertValue = alertValue + "Timer info must be digits "+ "\n";
						}

						if(!after){
							alertValue = alertValue + "The last value of Timer must be two digits" + "\n";
						}else {
							double waitDoubleValue = Double.parseDouble(timerInfo[1]);
							int waitDigit = (int)waitDoubleValue;
							// Trace of "3.0*4.0*15.0": second part 4 is not above 10 and third
							// part 15 lies in 10 to 30, so no message; "3*12*20" fails on 12.
							if(10 < waitDigit){
								alertValue = alertValue + "The second digit of Timer must smaller than 10" + "\n";
							}
							double afterDoubleValue = Double.parseDouble(timerInfo[2]);
							int afterDigit = (int)afterDoubleValue;
							if(10 > afterDigit||afterDigit>30){
								alertValue = alertValue + "The last digit of Timer must between 10 and 30" + "\n";
							}
						}
					}
				}else{
					alertValue = alertValue + "Please check the Timer Format,It must like 3.0*4.0*5.0";
				}
			}
		}
		// Timer messages don't clear flag, so an empty message string is also required before null
		// is returned.
		if(flag && "".equals(alertValue)){
			return null;
		}else{
			return alertValue;
		}
	}
	
	/**
	 * Runs on the configure thread: commits the open edit, validates every row, asks for
	 * confirmation, then closes this dialog and opens the next step with the table contents.
	 */
	private void configSingleNumber() {
		logger.info("start config Single Number Reach");
		// If the active editor refuses to stop, the pending value is kept and configuring is
		// abandoned with Configure enabled again.
		if (jTablePhoneTable.getCellEditor() != null && !jTablePhoneTable.getCellEditor().stopCellEditing()) {
			jButtonConfigure.setEnabled(true);
			return;
		}
		String alertValue = checkValue();
		if (alertValue != null && !"".equals(alertValue)) {
			JOptionPane.showMessageDialog(this.rootPane, alertValue, "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
			jButtonConfigure.setEnabled(true);
			return;
		}
		int flag = JOptionPane.showConfirmDialog(this.rootPane, "Single Number Reach, update the User Moblity \nand add Remote Destination?", "SNR Configuration", JOptionPane.YES_NO_OPTION);
		if (flag == JOptionPane.YES_OPTION) {
			// With no rows only Search is enabled again; Configure stays disabled.
			if (this.jTablePhoneTable.getRowCount() > 0) {
				// The dialog is disposed first; the next step is built on the event thread.
				this.dispose();
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						// No rows from a search this time means the table came from a restored VO,
						// so the stored list is recorded again as the found list.
						if (singleNumberListFind.size() == 0) {
							FlowRecode.next(Global.singleNumberReachFind_key, ((SingleNumberReachVO_New) FlowRecode.getVo(Global.singleNumberReach_key)).getSingleNumberList(), true);
						} else {
							FlowRecode.next(Global.singleNumberReachFind_key, singleNumberListFind, true);
						}
						// The VO is rebuilt from the table so edits made here are recorded under
						// the main key and passed to the next dialog.
						SingleNumberReachVO_New newSingleNumberReachVO_New = getCurrSingleNumberReachVO_New();
						FlowRecode.next(Global.singleNumberReach_key, newSingleNumberReachVO_New, true);
						PerformanceForConfigurtion_New server = new PerformanceForConfigurtion_New(NewJFrame_New.jframe, "Single Number Reach", true,newSingleNumberReachVO_New);
						// 设置在屏幕的位置

						int windowWidth = server.getWidth();
						int windowHeight = server.getHeight();
						// Centred the same way as the wait windows, using NewJFrame_New's screen
						// size.
						server.setLocation((NewJFrame_New.screenWidth / 2 - windowWidth / 2), (NewJFrame_New.screenHeight / 2 - windowHeight / 2));

						server.setVisible(true);
					}
				});
			} else {
				jButtonFind.setEnabled(true);
			}
		} else {
			// 设置可用
			stopTask = false;
			jButtonConfigure.setEnabled(true);
			jButtonFind.setEnabled(true);
			jButtonRemovePhone.setEnabled(true);
			return;
		}

	}
	
	 /**
	  * Builds a new VO from the connection fields and every table row in display order; a null
	  * cell becomes an empty string.
	  */
	 public SingleNumberReachVO_New getCurrSingleNumberReachVO_New() {
		SingleNumberReachVO_New newSingleNumberReachVO_New = new SingleNumberReachVO_New();
		newSingleNumberReachVO_New.setIpOrHostNameCM(this.JTextFieldIpOrHostNameCM.getText());
		newSingleNumberReachVO_New.setUserNameCM(this.jTextFieldUserName.getText());
		newSingleNumberReachVO_New.setPasswordCM(this.jPasswordFieldCiscoUnifiedCM.getText());
		List<SingleNumberVO_New> singleNumberList = new ArrayList<SingleNumberVO_New>();
		int rowCount = this.jTablePhoneTable.getRowCount();
		SingleNumberVO_New singleNumberVO = null;
		for (int i = 0; i < rowCount; i++) {
			singleNumberVO = new SingleNumberVO_New();
			singleNumberVO.setUserId(this.jTablePhoneTable.getValueAt(i, 1) != null ? this.jTablePhoneTable.getValueAt(i, 1).toString() : "");
			singleNumberVO.setPrimaryExtension(this.jTablePhoneTable.getValueAt(i, 2) != null ? this.jTablePhoneTable.getValueAt(i, 2).toString() : "");
			singleNumberVO.setRemoteProfileName(this.jTablePhoneTable.getValueAt(i, 3) != null ? this.jTablePhoneTable.getValueAt(i, 3).toString() : "");
			singleNumberVO.setRemoteDestination(this.jTablePhoneTable.getValueAt(i, 4) != null ? this.jTablePhoneTable.getValueAt(i, 4).toString() : "");
			singleNumberVO.setDestination(this.jTablePhoneTable.getValueAt(i, 5) != null ? this.jTablePhoneTable.getValueAt(i, 5).toString() : "");
			singleNumberVO.setTimer(this.jTablePhoneTable.getValueAt(i, 6) != null ? this.jTablePhoneTable.getValueAt(i, 6).toString() : "");
			singleNumberList.add(singleNumberVO);
		}
		newSingleNumberReachVO_New.setSingleNumberList(singleNumberList);
		return newSingleNumberReachVO_New;
	}

	 /**
	  * Wraps findPhoneList so the Search button can run it on its own thread; null is passed as
	  * the event.
	  */
	 class SearchSingleNumber implements Runnable{
		 private SingleNumberReach_New server = null;
		 
		 public SearchSingleNumber(SingleNumberReach_New singleNumberReach_New) {
			 this.server = singleNumberReach_New;
		 }
		 
		 public void run() {
			server.findPhoneList(null);
		}
	}
		
	/**
	 * Removes every checked row; a cell edit in progress is committed first so the checkbox values
	 * read are current.
	 */
	private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
		List<Integer> row = new ArrayList<Integer>();
		if (jTablePhoneTable.getCellEditor() != null) {
			jTablePhoneTable.getCellEditor().stopCellEditing();
		}
		for (int i = 0, rowCount = jTablePhoneTable.getRowCount(); i< rowCount; i++) {
			// Column 0 must hold a Boolean in every row; all row-building code writes false there.
			boolean value = (Boolean) jTablePhoneTable.getValueAt(i, 0);
			if (value) {
				row.add(i);
			}
		}
		// Indices were collected in ascending order and each removal shifts later rows up by one,
		// so i is subtracted: checked rows 1, 3, 4 are removed at 1, then 2, then 2.
		for (int i = 0; i < row.size(); i++) {
			((DefaultTableModel) jTablePhoneTable.getModel()).removeRow(row.get(i).intValue() - i);
		}
		// After removal the select-all header shows unchecked again.
		jTablePhoneTable.getColumnModel().getColumn(0).setHeaderValue(false);
		jTablePhoneTable.getTableHeader().repaint();
	}
	
	/**
	 * Model with no columns where every cell is editable unless setEditfalseCol names one column,
	 * e.g. setEditfalseCol(2) makes column 2 read-only; -1 means no read-only column.
	 */
	class MyTableModel extends DefaultTableModel {
		private int editfalseCol = -1;

		public void setEditfalseCol(int editfalseCol) {
			this.editfalseCol = editfalseCol;
		}

		public MyTableModel() {
			super(new Object[][] {}, new String[] {});
		}

		@Override
		public boolean isCellEditable(int row, int col) {
			if (editfalseCol == -1) {
				return true;
			} else {
				if (editfalseCol == col) {
					return false;
				} else {
					return true;
				}

			}
		}
	}
	/**
	 * Same rule as MyTableModel: all cells editable except the single column given to
	 * setEditfalseCol, none when it is -1.
	 */
	class MacTableModel extends DefaultTableModel {
		private int editfalseCol = -1;

		public void setEditfalseCol(int editfalseCol) {
			this.editfalseCol = editfalseCol;
		}

		public MacTableModel() {
			super(new Object[][] {}, new String[] {});
		}

		@Override
		public boolean isCellEditable(int row, int col) {
			if (editfalseCol == -1) {
				return true;
			} else {
				if (editfalseCol == col) {
					return false;
				} else {
					return true;
				}

			}
		}
	}
	/**
	 * Wraps the SQL text in an executeSQLUpdate XML element and sends it through SendAxlMessage;
	 * returns false when the response text contains "HTTP/1.1 500" or the connection throws
	 * HttpConnectionException, true otherwise.
	 */
	private boolean sendMessage(String authorization, String ip, String port, String mes) {
		boolean status = true;
		String axlmessage = "<axl:executeSQLUpdate  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		// mes is placed between the sql tags exactly as given.
		axlmessage += "<sql>" + mes + "</sql>";
		axlmessage += "</axl:executeSQLUpdate>";
		String response;
		try {
			response = SendAxlMessage.sendmessage(authorization, ip, port, axlmessage);

			if (response.contains("HTTP/1.1 500")) {
				status = false;
			}
		} catch (HttpConnectionException e) {
			logger.error(e.getMessage());
			e.printStackTrace();
			status = false;
		}
		
		return status;
	}
	
	/**
	 * Returns the table component itself, not a copy of its rows.
	 */
	public MyTable getjTablePhoneTable() {
		return jTablePhoneTable;
	}

	/**
	 * Replaces the field only; the table already inside the scroll pane and the listeners attached
	 * to it stay as they were.
	 */
	public void setjTablePhoneTable(MyTable jTablePhoneTable) {
		this.jTablePhoneTable = jTablePhoneTable;
	}
	
	/**
	 * Validator used by the cell editors of columns 3 to 6; it shows a warning and returns false
	 * for a rejected value.
	 */
	class MyTablecheck implements CheckValueInterface {
		private int columnNO = 0;
		private int rowNO = 0;

		public MyTablecheck(int columnNO, MyTable parentTable) {
			this.columnNO = columnNO;
			// Recorded once at construction as the selected row plus one; with no selection
			// getSelectedRow is -1, giving 0. It is used only in the generic error message.
			this.rowNO = parentTable.getSelectedRow() + 1;
		}

		/**
		 * Null becomes an empty string, then the value is checked by the rule of its column; any
		 * other column number is accepted.
		 */
		public boolean CheckValue(Object currentValue) {
			try {
				String value = "";
				if (currentValue != null) {
					value = currentValue.toString();
				}
				if (columnNO == 3) {
					if (CCTUtil.isEmptyStr(value)) {
						JOptionPane.showMessageDialog(SingleNumberReach_New.this.rootPane, "The Remote Profile name cannot be blank", "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
						return false;
					} else {
						return true;
					}
				} else if (columnNO == 4) {
					if (CCTUtil.isEmptyStr(value) ) {
						JOptionPane.showMessageDialog(SingleNumberReach_New.this.rootPane, "The Remote Destination cannot be blank", "Attention",
								JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
						return false;
					} else {
						return true;
					}
				} else if (columnNO == 5) {
					if (CCTUtil.isEmptyStr(value)) {
						JOptionPane.showMessageDialog(SingleNumberReach_New.this.rootPane, "The Destination cannot be blank", "Attention",
								JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
						return false;
					} else {
						// Same destination rule as checkValue: only digits, '*', '#' and '+', at
						// most 24 characters.
						boolean flagNumber = Contants.isOfLimit("^[0-9\\*\\#\\+]+$", value) && value.length() < 25;
						if(!flagNumber){
							JOptionPane.showMessageDialog(SingleNumberReach_New.this.rootPane, "The Destination - Maximum field length equals 24"
									+ " characters" + "; " + "\nindividual characters can take the values 0-9, *, #, and +. "
									,"Attention", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
							return false;
						}
						return true;
					}
				} else if (columnNO == 6) {
					if (CCTUtil.isEmptyStr(value) ) {
						JOptionPane.showMessageDialog(SingleNumberReach_New.this.rootPane, "cannot be blank", "Attention",
								JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
						return false;
					} else {
						String alertValue = "";
						if(value.contains("*")){
							// Same timer rules as checkValue, but every message is gathered and
							// shown in one warning prefixed with "Timer", e.g. "3*4*5" fails the
							// two-digit rule for its last part.
							String[] timerInfo = value.trim().split("\\*");
							if(timerInfo.length!=3){
								alertValue = alertValue + "Please check the Timer Format,It must like 3.0*4.0*5.0";
							}else {
								int waitValue = (int)Double.parseDouble(timerInfo[0]);
								int delayValue = (int)Double.parseDouble(timerInfo[1]);
								int afterValue = (int)Double.parseDouble(timerInfo[2]);
								boolean wait = String.valueOf(waitValue).matches("\\d+");
								boolean delay = String.valueOf(delayValue).matches("\\d+");
								boolean after = String.valueOf(afterValue).matches("\\d{2}");
								if(!wait||!delay){
									alertValue = alertValue + "Timer info must be digits "+ "\n";
								}

								if(!after){
									alertValue = alertValue + "The last value of Timer must be two digits" + "\n";
								}else {
									double waitDoubleValue = Double.parseDouble(timerInfo[1]);
									int waitDigit = (int)waitDoubleValue;
									if(10 < waitDigit){
										alertValue = alertValue + "The second digit of Timer must smaller than 10" + "\n";
									}
									double afterDoubleValue = Double.parseDouble(timerInfo[2]);
									int afterDigit = (int)afterDoubleValue;
									if(10 > afterDigit||afterDigit>30){
										alertValue = alertValue + "The last digit of Timer must between 10 and 30" + "\n";
									}
								}
							}
						}else{
							alertValue = alertValue + "Please check the Timer Format,It must like 3.0*4.0*5.0";
						}
						if(alertValue.equalsIgnoreCase("")){
							return true;
						}else {
							JOptionPane.showMessageDialog(SingleNumberReach_New.this.rootPane, "Timer " + alertValue, "Attention",
									JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
							return false;
						}
					}
				}
				// Reached only for columns other than 3 to 6.
				return true;
			} catch (NumberFormatException e) {
				JOptionPane.showMessageDialog( SingleNumberReach_New.this.rootPane,"Timer Info can only include digits","Attention",
						JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("Attention"));
				return false;
			} catch (Exception e) {
				JOptionPane.showMessageDialog( SingleNumberReach_New.this.rootPane,"Check Error，current column："+this.columnNO+",current row："+this.rowNO,"Attention",
						JOptionPane.WARNING_MESSAGE);
				return false;
			}
		}

	}	
	
	/**
	 * Help text for the CSV path field, shown on hover.
	 */
	private void jTextFieldUpdateRDMouseEntered(java.awt.event.MouseEvent evt){
		this.jTextAreaCSHdetail.setText("Enter the location of your CSV file which contains the SNR information.");
	}

	/**
	 * Copies the template from the search path to the chosen file in 5 KB chunks. Failures are
	 * logged at debug level and shown to the user.
	 */
	private void jLabelDownloadCSVTemplateActionPerformed() {
		// The template is read from the search-path directory; the same path is suggested as the
		// save target below.
		String filePath = getFilePath() + "SNR Template.csv";
		// inBuff、outBuff指的是用什么流来读取、写入数据
		BufferedInputStream inBuff = null;
		BufferedOutputStream outBuff = null;
		try {
			// FileInputStream-->BuffInputStream-->inputStream
			// FileOutputStream-->BuffOutputStream-->outputStream

			// 设置文件类型
			String csvFileExt = getExtName("SNR Template.csv", '.');
			FileNameExtensionFilter filter = new FileNameExtensionFilter(csvFileExt, csvFileExt.substring(1));

			JFileChooser jFileChooser = new JFileChooser();
			jFileChooser.setFileFilter(filter);
			jFileChooser.setDialogTitle("Save File As");
			jFileChooser.setSelectedFile(new File(filePath));

			// The chooser is its own parent, so it is not centred on this dialog.
			int result = jFileChooser.showSaveDialog(jFileChooser);

			// Any other result copies nothing.
			if (result == JFileChooser.APPROVE_OPTION) {
				File file = jFileChooser.getSelectedFile();
				// Saving over the template itself is skipped, since opening the output stream
				// would truncate the file before it is read.
				if (file.getCanonicalFile().equals(new File(filePath).getCanonicalFile())) {
					return;
				}
				// 得到模板文件的流
				inBuff = new BufferedInputStream(new FileInputStream(new File(filePath)));
				// 输出流
				outBuff = new BufferedOutputStream(new FileOutputStream(file));
				// 写入到输出流,每次5K
				byte[] b = new byte[5 * 1024];
				int len;
				// read returns -1 at end of file; each pass writes only the len bytes actually
				// read.
				while ((len = inBuff.read(b)) != -1) {
					outBuff.write(b, 0, len);
				}
				outBuff.flush();
			}

		} catch (Exception e) {
			logger.debug("Download CSV Template Error", e);
			JOptionPane.showMessageDialog(this.rootPane, "Download CSV Template Error", "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
		} finally {
			try {
				// 关闭流
				if (inBuff != null) {
					inBuff.close();
				}
				if (outBuff != null) {
					outBuff.close();
				}
			} catch (IOException e) {
				logger.debug("Download CSV Template Error", e);
			}
		}

	}
	
	/**
	 * Returns the text from the first split character to the end, e.g. "SNR Template.csv" with '.'
	 * gives ".csv"; a string with no split character, one starting with it, or one ending with it
	 * gives a single space.
	 */
	private static String getExtName(String s, char split) {
		int i = s.indexOf(split);
		int leg = s.length();
		return i > 0 ? (i + 1) == leg ? " " : s.substring(i, s.length()) : " ";
	}
	
	/**
	 * The directory named by Global.singlenumbersearch_path with a trailing separator, so a file
	 * name can be appended directly.
	 */
	private String getFilePath() {
		return Global.singlenumbersearch_path + File.separator;
	}
	
	/**
	 * Lets the operator pick a CSV file under Global.start_path and merges it into the table; a
	 * parse failure shows a format warning and clears the path field.
	 */
	private void jButtonUpdateRDActionPerformed(java.awt.event.ActionEvent evt){
		JFileChooser fd = new JFileChooser(Global.start_path);
		fd.setAcceptAllFileFilterUsed(false);
		fd.setFileFilter(new XFileFliter("csv"));
		int iva = fd.showOpenDialog(null);
		// Only CANCEL_OPTION returns early; the other results go on to read the selected file.
		if (iva == JFileChooser.CANCEL_OPTION) {
			return;
		}
		File f = fd.getSelectedFile();
		// The path is shown only if the file exists; the import below still runs with the chosen
		// path either way.
		if (f != null && f.exists()) {
			jTextFieldUpdateRD.setText(f.getPath());
		}
		try {
			this.updatePhoneTableInfoByCSV(f.getPath());
		} catch (Exception e) {
			logger.debug("error in getSNRInfo", e);
			JOptionPane.showMessageDialog(this.rootPane, "CSV Format Error,Please check it", "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
			jTextFieldUpdateRD.setText("");
		}
	}
	
	/**
	 * Reads the CSV into a map keyed by user id, then for each table row whose user id matches a
	 * key ignoring case, writes each non-empty CSV value into columns 3 to 6; parse errors are
	 * rethrown to the caller.
	 */
	private void updatePhoneTableInfoByCSV(String filePath) throws Exception{
		logger.debug("Enter Single Number Reach updatePhoneTableInfoByCSV");
		Map<String, String[]> csvInfo = new HashMap<String, String[]>();
		try {
			Csv csv = new Csv(filePath);
			int rowNum = csv.getRowNum();
			// At least a header row and one data row are needed; otherwise the map stays empty and
			// no row changes.
			if (rowNum > 1) {
				String[] titles = csv.getValueByRow(0);
				// 获取title的位置
				Map<String, String> columIndexMap = csv.getHeaderColumIndex(0, titles);
				String[] userInfo = null;
				for (int i = 0; i < rowNum - 1; i++) {
					userInfo = new String[4];
					String userId = csv.getValueByRowAndCol(i + 1, Integer.valueOf(columIndexMap.get("User Id")));
					userInfo[0] = csv.getValueByRowAndCol(i + 1, Integer.valueOf(columIndexMap.get("Remote Profile Name")));
					userInfo[1] = csv.getValueByRowAndCol(i + 1, Integer.valueOf(columIndexMap.get("Remote Destination")));
					userInfo[2] = csv.getValueByRowAndCol(i + 1, Integer.valueOf(columIndexMap.get("Destination")));
					userInfo[3] = csv.getValueByRowAndCol(i + 1, Integer.valueOf(columIndexMap.get("Timer")));
					// 0:RemoteProfileName、1:RemoteDestination、2:Destination、3:Timer
					if(userId!=null){
						// A later CSV row with the same user id replaces the earlier one; rows
						// with a null user id are skipped.
						csvInfo.put(userId, userInfo);
					}
				}
			}
		} catch (Exception e) {
			logger.debug("error Single Number Reach updatePhoneTableInfoByCSV", e);
			throw e;
		}
		int rowCount = jTablePhoneTable.getRowCount();
		// 取出table中的lineInfo
		List<String> userIdList = new ArrayList<String>();
		for (int i = 0; i < rowCount; i++) {
			userIdList.add(jTablePhoneTable.getValueAt(i, 1).toString());
		}
		String alertValue="";
		// 如果table中的userInfo中包含csv中userId
		for (int i = 0; i < userIdList.size(); i++) {
			// Every key is compared ignoring case, so keys that differ only in case all apply to
			// the same row, in map iteration order.
			for (String key : csvInfo.keySet()) {
				if (userIdList.get(i).equalsIgnoreCase(key)) {
					String[] info = csvInfo.get(key);
					// An empty CSV value leaves the cell unchanged; destination values are written
					// without the pattern check, which checkValue applies at configure time.
					if (!info[0].equalsIgnoreCase("")) {
						jTablePhoneTable.setValueAt(info[0], i, 3);
					}
					if (!info[1].equalsIgnoreCase("")) {
						jTablePhoneTable.setValueAt(info[1], i, 4);
					}
					if (!info[2].equalsIgnoreCase("")) {
						jTablePhoneTable.setValueAt(info[2], i, 5);
					}
					if (!info[3].equalsIgnoreCase("")) {
						try {
							// The timer follows the same rules as checkValue, but the first broken
							// rule throws, so the import stops there and rows already updated keep
							// their new values.
							String[] timerInfo = info[3].trim().split("\\*");
							
							if(timerInfo.length!=3){
								alertValue = alertValue + "Please check the Timer Format,It must like 3.0*4.0*5.0";
								throw new Exception();
							}else {
								int waitValue = (int)Double.parseDouble(timerInfo[0]);
								int delayValue = (int)Double.parseDouble(timerInfo[1]);
								int afterValue = (int)Double.parseDouble(timerInfo[2]);
								boolean wait = String.valueOf(waitValue).matches("\\d+");
								boolean delay = String.valueOf(delayValue).matches("\\d+");
								boolean after = String.valueOf(afterValue).matches("\\d{2}");
								if(wait&&delay){
									if(!after){
										alertValue = alertValue + "The last value of Timer must be two digits\n";
										throw new Exception();
									}else {
										double waitDoubleValue = Double.parseDouble(timerInfo[1]);
										int waitDigit = (int)waitDoubleValue;
										if(10 < waitDigit){
											alertValue = alertValue + "The second digit of Timer must smaller than 10\n";
											throw new Exception();
										}
										double afterDoubleValue = Double.parseDouble(timerInfo[2]);
										int afterDigit = (int)afterDoubleValue;
										if(10 > afterDigit||afterDigit>30){
											alertValue = alertValue + "The last digit of Timer must between 10 and 30"+ "\n";
											throw new Exception();
										}
										// The three parts are rejoined with '*' after the whole
										// value was trimmed, e.g. " 3*4*20 " is stored as
										// "3*4*20".
										String timer = timerInfo[0] + "*" + timerInfo[1] + "*" + timerInfo[2];
										jTablePhoneTable.setValueAt(timer, i, 6);
									}
								}else{
									
									alertValue = alertValue + "Timer info must be digits \n";
									throw new Exception();
								}
							}
							
						} catch (NumberFormatException e) {
							// A timer part that cannot be parsed disables Configure and clears the
							// path field until another import or search enables it.
							JOptionPane.showMessageDialog( this.rootPane,"Timer Info can only include digits","Attention",
									JOptionPane.WARNING_MESSAGE,  SystemUtil.getJOptionpanelIcon("information"));
							this.jButtonConfigure.setEnabled(false);
							
							jTextFieldUpdateRD.setText("");
							return;
						}catch (Exception e) {
							// The gathered timer message is shown ahead of the generic format
							// text, and the import ends with Configure disabled.
							JOptionPane.showMessageDialog( this.rootPane,alertValue+"CSV Format Error,Please check it","Attention",
									JOptionPane.WARNING_MESSAGE,  SystemUtil.getJOptionpanelIcon("information"));
							this.jButtonConfigure.setEnabled(false);
							
							jTextFieldUpdateRD.setText("");
							return;
						}
					}
				}
			}
		}
	}
}
