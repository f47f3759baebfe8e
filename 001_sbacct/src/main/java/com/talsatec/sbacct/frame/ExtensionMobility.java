/*
 * Shows a dialog that lists the phones on a Unified CM server and then reconfigures them over AXL.
 * The Search button runs findPhoneList on a background thread. That method checks the three
 * credential fields, fills a read-only table from phoneDeployServer.getPhoneList and enables
 * Configure and Remove Phone. The Configure button runs configPhone on another thread: it stores
 * the credentials, loads device pool and calling search space data, looks up phone IP addresses in
 * groups of 200, builds SQL for each phone, then sends it and restarts the phones in batches of 30
 * while a WaitMessage shows progress. The stopTask and forceCancel flags are set by Cancel or by
 * closing the dialog, and both loops check them between steps so they end early.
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
import java.awt.Dimension;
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

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.PropertyConfigurator;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;

/**
 * The dialog title is always "Phone Deployment"; the title argument is not used, and modality
 * comes from the model argument.
 */
public class ExtensionMobility extends JDialog {
	/** 日志名称phone **/
	private static final Log logger = LogFactory.getLog("phone");
	/**
	 * Writes one heading line each time Search is pressed, after log4j has been reconfigured from
	 * the phone properties file.
	 */
	private static final Log titlelogger = LogFactory.getLog("titlephone");
	public static boolean hasfinish=false;
	/**
	 * Filled in configPhone before any phone is changed, then passed unchanged to every
	 * phoneConfigChange call in that run.
	 */
	private List<DMI_DEVICEPOOL_CSS_VO> DMIList;//UCM上的devicepool和css资源
	/**
	 * Self reference, set at the end of the constructor, that the background Runnables and the
	 * WaitMessage owners use. Listeners read it only when clicked, by which time it is set.
	 */
	ExtensionMobility extensionMobility = null;
	/**
	 * Progress dialog for a search, created by showWaitMessageForRead and disposed in
	 * findPhoneList's finally block.
	 */
	private WaitMessage waitmessage;

	/**
	 * Progress dialog for a configuration run, created by showWaitMessage. configPhone and
	 * restartPhone30 both update its counter text.
	 */
	private WaitMessage waitmessage2;
	/**
	 * Holds the thread of the latest search; a new thread replaces it on each Search click.
	 */
	private Thread searchThread;
	/**
	 * Holds the thread of the latest configuration run; a new thread replaces it on each Configure
	 * click.
	 */
	private Thread configThread;
	/**
	 * Set by a confirmed Cancel or by the windowClosed listener. configPhone clears it at the end
	 * and findPhoneList clears it after filling rows, so it only stops the task that is running.
	 */
	private boolean stopTask = false;// 判断是否已经取消搜索任务标志
	public ExtensionMobility(JFrame frame , String title , boolean model) {
		// Passes the frame and model flag straight to JDialog; the heading text is fixed here.
		super(frame, "Phone Deployment", model);
		// Switches Swing to the platform look and feel before any component is built, so every
		// control created in initComponents uses it. A failure only prints the stack trace and
		// keeps the default look.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// set the dialog image icon
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
				NewJFrame.class.getResource("image/cisco.png")));
		// Scales the icon to 1000 by 1000 before it becomes the window icon; the window system
		// shrinks it further as needed.
		img.setImage(img.getImage().getScaledInstance(1000, 1000,
				Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());
		// Disables the default close so the confirmation in windowClosing decides whether the
		// dialog really goes away.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing (WindowEvent we) {
				// Uses the same quit question as the Cancel button, so both ways out behave alike.
				int flag = JOptionPane.showConfirmDialog(ExtensionMobility.this
						.getRootPane(), "Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?", "Do you really want to quit?",
						JOptionPane.YES_NO_OPTION);
				if (flag == JOptionPane.YES_OPTION) {
					// Disposing fires windowClosed, whose listener in addEvent sets forceCancel
					// and stopTask, so running search or configuration loops also stop when the
					// window is closed.
					ExtensionMobility.this.dispose();
					// Brings the main frame back only if one has been created; otherwise the
					// dialog just closes.
					if(NewJFrame.jframe!=null){
						NewJFrame.jframe.setVisible(true);
					}
				}
			}
		});
		// The components must exist before addEvent, which attaches listeners to those fields.
		initComponents();// 初始化页面控件
		addEvent();// 增加按钮触发事件
		this.setResizable(false);
		extensionMobility = this;
		// Prefills the three connection fields from the Global values; a blank or empty value
		// leaves that field empty.
		String cucmadmin=Global.CUCM_ADMIN;
		String cucmip=Global.CUCM_IP;
		String cucmpassword=Global.CUCM_PASSWORD;
		if (!CCTUtil.isEmptyStr(cucmip)) {
			JTextFieldIpOrHostNameCM.setText(cucmip);
		}
		if (!CCTUtil.isEmptyStr(cucmadmin)) {
			jTextFieldUserName.setText(cucmadmin);
		}
		if (!CCTUtil.isEmptyStr(cucmpassword)) {
			jPasswordFieldCiscoUnifiedCM.setText(cucmpassword);
		}
		// Tab order runs IP field, username, password, Search, Remove Phone, Configure, Cancel.
		// The Back button is left out of the cycle.
		List<Component> focusOrderList = new ArrayList<Component>();
		focusOrderList.add(JTextFieldIpOrHostNameCM);
		focusOrderList.add(jTextFieldUserName);
		focusOrderList.add(jPasswordFieldCiscoUnifiedCM);
		focusOrderList.add(jButtonFind);
		focusOrderList.add(jButtonRemovePhone);
		focusOrderList.add(jButtonConfigure);
		focusOrderList.add(jButtonCancel);
		// The policy receives the list in this order, so changing the list changes how Tab moves
		// through the dialog.
		MyOwnFocusTraversalPolicy focusPolicy = new MyOwnFocusTraversalPolicy(focusOrderList);
		this.setFocusTraversalPolicy(focusPolicy);
	}

	/**
     * This method is called from within the constructor to initialize the form.
     */
	@SuppressWarnings("serial")
	private void initComponents() {
		// Builds every control and nests three GroupLayouts: the table panel inside the phone list
		// panel, that inside the content panel, and all of it inside jPanelTotal, which fills the
		// content pane.
		jPanelTotal = new JPanel();
        jLabelTitle = new JLabel();
        jLabelDescription = new JLabel();
        jPanelContent = new JPanel();
        jLabelCiscoUnifiedCM = new JLabel();
        jLabelIpAdress = new JLabel();
        jTextFieldUserName = new JTextField();
        jLabelUserName = new JLabel();
        jPasswordFieldCiscoUnifiedCM = new JPasswordField();
        jLabelPassword = new JLabel();
        jButtonFind = new JButton();
        jPanelPhoneList = new JPanel();
        jPanelPhoneTable = new JPanel();
        jScrollPanePhoneTable = new JScrollPane();
        jTablePhoneTable = new JTable();
        
        jButtonRemovePhone = new JButton();
        jScrollPaneCSH = new JScrollPane();
        jTextAreaCSHdetail = new JTextArea();
        JTextFieldIpOrHostNameCM = new JTextField();
        jButtonBack = new JButton();
        jButtonConfigure = new JButton();
        jButtonCancel = new JButton();
        jLabelBottomICON = new JLabel();
        jLabelBottomLetter = new JLabel();
        jLabelTopICON = new JLabel();

        // White backgrounds on the outer and content panels. The table panel behind the scroll
        // pane is grey.
        jPanelTotal.setBackground(new Color(255, 255, 255));
        
    	jLabelTitle.setFont(new Font("Microsoft Sans Serif", 1, 24)); // NOI18N
        jLabelTitle.setText("Phone Deployment");

        jLabelDescription.setFont(new Font("Microsoft Sans Serif", 0, 14)); // NOI18N
        jLabelDescription.setText("This section of the tool will enable Extension Mobility, update the Home Device Pool and the default Calling Search Space for the phones");

        jPanelContent.setBackground(new Color(255, 255, 255));
        jPanelContent.setBorder(BorderFactory.createTitledBorder(""));
        jPanelContent.setPreferredSize(new Dimension(856, 450));

        jLabelCiscoUnifiedCM.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelCiscoUnifiedCM.setText("Cisco Unified CM:*");

        jLabelIpAdress.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelIpAdress.setText("IP Address/Host Name");

        jTextFieldUserName.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N

        jLabelUserName.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelUserName.setText("Username");

        jPasswordFieldCiscoUnifiedCM.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N

        jLabelPassword.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelPassword.setText("Password");

        jButtonFind.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jButtonFind.setText("Search");

        jPanelPhoneList.setBackground(new Color(255, 255, 255));
        jPanelPhoneList.setBorder(BorderFactory.createTitledBorder(null, "PhoneList", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Microsoft Sans Serif", 0, 13))); // NOI18N

        // Grey shows only where the scroll pane does not cover this panel.
        jPanelPhoneTable.setBackground(new Color(153, 153, 153));

        jTablePhoneTable.getTableHeader().setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        
        jTablePhoneTable.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N


        jScrollPanePhoneTable.setViewportView(jTablePhoneTable);

        GroupLayout jPanelPhoneTableLayout = new GroupLayout(jPanelPhoneTable);
        jPanelPhoneTable.setLayout(jPanelPhoneTableLayout);
        // The scroll pane starts at 856 pixels wide and may grow without limit across the panel.
        jPanelPhoneTableLayout.setHorizontalGroup(
            jPanelPhoneTableLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPanePhoneTable, GroupLayout.DEFAULT_SIZE, 856, Short.MAX_VALUE)
        );
        // Fixes the table's viewport height at 258 pixels, so long phone lists scroll rather than
        // stretch the dialog.
        jPanelPhoneTableLayout.setVerticalGroup(
            jPanelPhoneTableLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPanePhoneTable, GroupLayout.PREFERRED_SIZE, 258, GroupLayout.PREFERRED_SIZE)
        );

        jButtonRemovePhone.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jButtonRemovePhone.setText("Remove Phone");
        // Stays disabled until a search fills the table; jButton5ActionPerformed disables it again
        // once the table is emptied.
        jButtonRemovePhone.setEnabled(false);

        GroupLayout jPanelPhoneListLayout = new GroupLayout(jPanelPhoneList);
        jPanelPhoneList.setLayout(jPanelPhoneListLayout);
        jPanelPhoneListLayout.setHorizontalGroup(
            jPanelPhoneListLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanelPhoneTable, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(jPanelPhoneListLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jButtonRemovePhone)
                .addContainerGap(719, Short.MAX_VALUE))
        );
        jPanelPhoneListLayout.setVerticalGroup(
            jPanelPhoneListLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanelPhoneListLayout.createSequentialGroup()
                .addComponent(jButtonRemovePhone)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jPanelPhoneTable, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // A read-only, wrapped help box whose text is replaced by the hover and focus handlers for
        // each input field.
        jTextAreaCSHdetail.setBackground(new Color(220, 220, 220));
        jTextAreaCSHdetail.setColumns(20);
        jTextAreaCSHdetail.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jTextAreaCSHdetail.setRows(3);
        // Starts with the IP hint, matching the first field in the tab order.
        jTextAreaCSHdetail.setText("Enter the IP Address or Host Name of the Unified CM publisher.  Example: 10.10.48.20");
        jTextAreaCSHdetail.setAutoscrolls(false);
        jTextAreaCSHdetail.setEnabled(true);
        jTextAreaCSHdetail.setEditable(false);
        jTextAreaCSHdetail.setLineWrap(true);
        jTextAreaCSHdetail.setWrapStyleWord(true);
        jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

        JTextFieldIpOrHostNameCM.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N

        GroupLayout jPanelContentLayout = new GroupLayout(jPanelContent);
        jPanelContent.setLayout(jPanelContentLayout);
        jPanelContentLayout.setHorizontalGroup(
            jPanelContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelContentLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabelCiscoUnifiedCM, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE)
                .addGap(35, 35, 35)
                .addGroup(jPanelContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelContentLayout.createSequentialGroup()
                        .addComponent(jLabelIpAdress, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10))
                    .addGroup(jPanelContentLayout.createSequentialGroup()
                        .addComponent(JTextFieldIpOrHostNameCM, GroupLayout.DEFAULT_SIZE, 208, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                .addGroup(jPanelContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabelUserName, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTextFieldUserName, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelContentLayout.createSequentialGroup()
                        .addComponent(jPasswordFieldCiscoUnifiedCM, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonFind, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                        )
                    .addComponent(jLabelPassword, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(118, Short.MAX_VALUE))
            .addComponent(jPanelPhoneList, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jScrollPaneCSH, GroupLayout.DEFAULT_SIZE, 868, Short.MAX_VALUE)
        );
        jPanelContentLayout.setVerticalGroup(
            jPanelContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelContentLayout.createSequentialGroup()
                .addGroup(jPanelContentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelIpAdress, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabelUserName)
                    .addComponent(jLabelPassword))
                .addGap(6, 6, 6)
                .addGroup(jPanelContentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jTextFieldUserName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPasswordFieldCiscoUnifiedCM, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButtonFind)
                    .addComponent(JTextFieldIpOrHostNameCM, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabelCiscoUnifiedCM, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanelPhoneList, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPaneCSH, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE))
        );

        jButtonBack.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jButtonBack.setText("< Back");
        // Back is created disabled and no listener is attached to it, so it stays inert.
        jButtonBack.setEnabled(false);

        jButtonConfigure.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jButtonConfigure.setText("Configure");
        // Enabled only after a search returns at least one phone.
        jButtonConfigure.setEnabled(false);

        jButtonCancel.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jButtonCancel.setText("Cancel");

        jLabelBottomICON.setIcon(UtilForImage.getSBAIcon()); // NOI18N

        jLabelBottomLetter.setFont(new Font("Microsoft Sans Serif", 0, 14)); // NOI18N
        jLabelBottomLetter.setText("<html>\nSmart Business Configuration<br>\nfor Collaboration\n</html>");
        jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());
        GroupLayout jPanelTotalLayout = new GroupLayout(jPanelTotal);
        jPanelTotal.setLayout(jPanelTotalLayout);
        jPanelTotalLayout.setHorizontalGroup(
            jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelTotalLayout.createSequentialGroup()
                .addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelTotalLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(GroupLayout.Alignment.LEADING, jPanelTotalLayout.createSequentialGroup()
                                .addComponent(jLabelTitle)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 281, Short.MAX_VALUE)
                                .addComponent(jLabelTopICON, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE))
                            .addComponent(jLabelDescription, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 866, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(jPanelTotalLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jPanelContent, GroupLayout.DEFAULT_SIZE, 880, Short.MAX_VALUE))
                    .addGroup(jPanelTotalLayout.createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addComponent(jLabelBottomICON, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabelBottomLetter)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 276, Short.MAX_VALUE)
                        .addComponent(jButtonBack, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jButtonConfigure)
                        .addGap(70, 70, 70)
                        .addComponent(jButtonCancel, GroupLayout.PREFERRED_SIZE, 88, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanelTotalLayout.setVerticalGroup(
            jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelTotalLayout.createSequentialGroup()
                .addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelTotalLayout.createSequentialGroup()
                        .addGap(24, 24, 24)
                        .addComponent(jLabelTitle)
                        .addGap(18, 18, 18)
                        .addComponent(jLabelDescription, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanelTotalLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabelTopICON, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                        ))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanelContent, GroupLayout.PREFERRED_SIZE, 457, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(jLabelBottomLetter, GroupLayout.DEFAULT_SIZE, 35, Short.MAX_VALUE)
                        .addComponent(jLabelBottomICON, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jButtonCancel)
                        .addComponent(jButtonBack)
                        .addComponent(jButtonConfigure)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanelTotal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanelTotal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

		// On systems other than Windows, sets the grid line and selection colours explicitly.
		if(!SystemUtil.isWindowSys()){
			jTablePhoneTable.setGridColor(new Color(171, 171, 171));
			jTablePhoneTable.setSelectionBackground(new Color(200, 200, 200));
		}
		
		// The column order must match indexes 0 to 4 of each inner list from getPhoneList, because
		// findPhoneList copies them in that order. configPhone reads column 0 as the device name.
		String[] columnNames = { "Device Name(line)", "Description","Device pool","Device protocol", "Model" };
		
		Object[][] data = new Object[][] {

		};
		// Every column is read only. isCellEditable indexes canEdit by column, so canEdit needs
		// one entry per column name, five here.
		jTablePhoneTable.setModel(new javax.swing.table.DefaultTableModel(data,columnNames) {
			boolean[] canEdit = new boolean[] {
				false,false,false,false,false
			};

			// 该方法定义表格是否可编辑
			@Override
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return canEdit[columnIndex];
			}
		});
		// Sizes the dialog to the preferred sizes set up by the layouts above.
		pack();
	}
	
	/**
	 * Wires every listener; called once from the constructor after initComponents.
	 */
	private void addEvent () {
		// Each input field updates the help text both on mouse hover and on keyboard focus, so
		// tabbing shows the same hint. Focus handlers pass null because the handler methods ignore
		// their event argument.
		JTextFieldIpOrHostNameCM.addMouseListener(new MouseAdapter() {
			public void mouseEntered (MouseEvent evt) {
				jPanel4MouseEntered(evt);
			}
		});
		JTextFieldIpOrHostNameCM.addFocusListener(new FocusAdapter () {
			public void focusGained (FocusEvent evt) {
				jPanel4MouseEntered(null);
			}
		});
		jTextFieldUserName.addMouseListener(new MouseAdapter() {
			public void mouseEntered (MouseEvent evt) {
				jTextField5MouseEntered(evt);
			}
		});
		jTextFieldUserName.addFocusListener(new FocusAdapter() {
			public void focusGained (FocusEvent evt) {
				jTextField5MouseEntered(null);
			}
		});
		jPasswordFieldCiscoUnifiedCM.addMouseListener(new MouseAdapter() {
			public void mouseEntered (MouseEvent evt) {
				jPasswordField1MouseEntered(evt);
			}
		});
		jPasswordFieldCiscoUnifiedCM.addFocusListener(new FocusAdapter() {
			public void focusGained (FocusEvent evt) {
				jPasswordField1MouseEntered(null);
			}
		});
		
		jButtonFind.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				// Before each search the phone log is rotated and log4j is reloaded from
				// log4jConf/phone.properties, then a heading line is written.
				SystemUtil.checkAndcreateOldLog("phone");
				PropertyConfigurator.configure("log4jConf/phone.properties");//log4j初始化
				titlelogger.info("Title: Log for Phone Deployment Configuration\n");
				// Search stays disabled until findPhoneList re-enables it, either after a failed
				// field check or in its finally block, which prevents overlapping searches.
				jButtonFind.setEnabled(false);
				// The remote query runs off the event thread so the dialog stays responsive while
				// the wait window is shown.
				SearchPhone searchPhone = new SearchPhone(extensionMobility); // 在后台线程中查询
															
				searchThread = new Thread(searchPhone);
				searchThread.start();
			}
		});
		jButtonRemovePhone.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButton5ActionPerformed(evt);
			}
		});
		jButtonConfigure.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				// Disabled here and re-enabled by configPhone on each exit path: failed field
				// check, declined confirmation, device pool lookup error, or normal finish.
				jButtonConfigure.setEnabled(false);
				ConfigPhone configphone = new ConfigPhone(extensionMobility);
				configThread = new Thread(configphone);
				configThread.start();
			}
		});
		
		jButtonCancel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				// A confirmed quit sets the flag, so a running search or configuration loop stops
				// at its next check.
				jButtonCancelActionPerformed(evt);
			}
		});
		
		
		// windowClosed runs after dispose from either Cancel or the closing confirmation. It
		// raises both flags so the worker threads stop at their next check.
		this.addWindowListener(new WindowListener () {
			@Override
			public void windowOpened(WindowEvent e) {}
			@Override
			public void windowIconified(WindowEvent e) {}
			@Override
			public void windowDeiconified(WindowEvent e) {}
			@Override
			public void windowDeactivated(WindowEvent e) {}
			@Override
			public void windowClosing(WindowEvent e) {}
			@Override
			public void windowClosed(WindowEvent e) {
				forceCancel = true;
				stopTask = true;
			}
			@Override
			public void windowActivated(WindowEvent e) {}
			
		});
	}
	
	
	
	
	/**
	 * 从UC上查询所有的手机设备信息
	 * @param evt
	 */
	private void findPhoneList(ActionEvent evt) {

		// Runs on the search thread. It clears the table, checks the fields, queries the server
		// and fills the rows.
		logger.info("start search phone");
		((DefaultTableModel) jTablePhoneTable.getModel()).getDataVector()
				.removeAllElements();
		// When a field is blank, the message lists every blank field, one per line, and Search is
		// re-enabled because the finally block below is not reached.
		String alertValue = this.checkNotNullValue();
		if (alertValue != null && !"".equals(alertValue)) {
			JOptionPane.showMessageDialog(this.getRootPane(),alertValue,
					"Attention",javax.swing.JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
			jButtonFind.setEnabled(true);
			return;
		}
		// The wait window is shown before the remote call and passed to getPhoneList.
		showWaitMessageForRead();

		String ip = JTextFieldIpOrHostNameCM.getText();
		// Credentials travel as "username:password" with both parts trimmed. The port is always
		// 8443.
		String authorization = jTextFieldUserName.getText().trim() + ":"
				+ jPasswordFieldCiscoUnifiedCM.getText().trim();
		String port="8443";
		try {
			// 调用getPhoneList()方法查找所有手机电话信息(名称、描述、devicepool、协议、型号)
			List<List<String>> phonelist=phoneDeployServer.getPhoneList(authorization,
					ip, port, waitmessage);
			if (phonelist != null && phonelist.size() > 0) {
				jButtonConfigure.setEnabled(true);
				for (int i = 0; i < phonelist.size(); i++) {
					// A cancel during row filling stops adding rows, keeping those already added.
					if(stopTask){ break;}
					int currRow = jTablePhoneTable.getRowCount();
					List<String> innerlist=phonelist.get(i);
					// Each inner list must hold at least five values; they fill the five columns
					// in table order.
					Object[] rowData = new Object[] {
							innerlist.get(0),innerlist.get(1),innerlist.get(2),innerlist.get(3),innerlist.get(4)
					};
					((DefaultTableModel) jTablePhoneTable.getModel()).insertRow(
							currRow, rowData);
				}
				// Clears the cancel flag so a later Configure is not stopped by a cancel made
				// during this search.
				stopTask = false;
				jButtonConfigure.setEnabled(true);
				jButtonRemovePhone.setEnabled(true);
			} else {
				// An empty or null result disables Configure and Remove Phone before the warning
				// is shown.
				waitmessage.dispose();
				jButtonConfigure.setEnabled(false);
				jButtonRemovePhone.setEnabled(false);
				JOptionPane.showMessageDialog(this
						.getRootPane(),
						"No phones found on Unified CM", "Attention",
						javax.swing.JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
			}
			// Logs the count returned by the server, 0 when the list is null, not the number of
			// rows actually added.
			logger.info("found " + (phonelist == null ? 0 : phonelist.size()) + " phones \n");
		} catch (Exception e) {
			logger.error(" Phone list search error : " + e.getMessage());
			JOptionPane.showMessageDialog(this.getRootPane(),e.getMessage(),
					"Attention",javax.swing.JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
		} finally {
			// Always closes the wait window and re-enables Search, whether the search succeeded,
			// found nothing or failed.
			waitmessage.dispose();
			jButtonFind.setEnabled(true);
		}
	}

	/**
	 * Help text for the IP field; called from both its mouse and focus listeners.
	 */
	private void jPanel4MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
		.setText("Enter the IP Address or Host Name of the Unified CM publisher.  Example: 10.10.48.20");
	}

	/**
	 * Help text for the username field.
	 */
	private void jTextField5MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
		.setText("Enter the Username for the Unified CM publisher.  Example: cucmadmin");
	}

	/**
	 * Help text for the password field, which also points the user to the Search button.
	 */
	private void jPasswordField1MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
		.setText("Enter the Password for the Unified CM publisher.   Press the Search button to find the phones that will be enabled. ");
	}

	/**
	 * Set by a confirmed Cancel or by windowClosed, and never cleared in this class. It stops
	 * batch sends in configPhone and restarts in restartPhone30.
	 */
	private boolean forceCancel = false;
	/**
	 * 点击取消按钮询问用户是否退出，如果是就关闭窗口
	 * @param evt
	 */
	private void jButtonCancelActionPerformed(ActionEvent evt) {
		// Only a Yes answer raises both flags and disposes the dialog. No and a dismissed dialog
		// leave any running task untouched.
		int flag = JOptionPane.showConfirmDialog(this
				.getRootPane(), "Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?", "Do you really want to quit?",
				JOptionPane.YES_NO_OPTION);
		if (flag == JOptionPane.NO_OPTION) {
			return;
		}else if(flag == JOptionPane.YES_OPTION) {
			stopTask = true;
			forceCancel = true;
			ExtensionMobility.this.dispose();
		}
	}
	
	/**
	 * 校验不为空
	 * @param checkFlag 未使用
	 * @return
	 */
	private String checkNotNullValue(boolean checkFlag) {
		// Builds one message line for each blank field; a value of spaces only counts as blank.
		boolean flag = true;
		String alertValue = "";
		if (JTextFieldIpOrHostNameCM.getText() == null
				|| "".equals(JTextFieldIpOrHostNameCM.getText().trim())){
			flag = false;
			alertValue += "IP Address Or Host Name of Unified CM is invalid\n";
		}
		if (jTextFieldUserName.getText() == null
				|| "".equals(jTextFieldUserName.getText().trim())){
			flag = false;
			alertValue += "Username of Unified CM cannot be blank\n";
		}
		if (jPasswordFieldCiscoUnifiedCM.getText() == null
				|| "".equals(jPasswordFieldCiscoUnifiedCM.getText().trim())){
			flag = false;
			alertValue += "Password of Unified CM cannot be blank\n";
		}
		if (flag)
			return null;
		return alertValue;
	}

	/**
	 * 点击configure，更新手机配置
	 */
	private void configPhone () {
		// Runs on the configuration thread started by the Configure button.
		logger.info("start config phone");
		String alertValue = this.checkNotNullValue();
		if (alertValue != null && !"".equals(alertValue)) {
			JOptionPane.showMessageDialog(this.getRootPane(),alertValue,
					"Attention",javax.swing.JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
			jButtonConfigure.setEnabled(true);
			return;
		}
		// Any answer other than Yes, including closing the confirmation, re-enables the buttons
		// and changes nothing on the server.
		int flag = JOptionPane.showConfirmDialog(this
				.getRootPane(), "Enable Extension Mobility, update the Home Device Pool \nand the default Calling Search Space on the phones listed?"
				, "Phone Configuration", JOptionPane.YES_NO_OPTION);
		if(flag!=JOptionPane.YES_OPTION){
			stopTask = false;
			jButtonConfigure.setEnabled(true);
			jButtonFind.setEnabled(true);
			jButtonRemovePhone.setEnabled(true);
			return;
		}
		// Uses the same "username:password" form and port 8443 as the search.
		String ip = JTextFieldIpOrHostNameCM.getText();
		String authorization = jTextFieldUserName.getText().trim() + ":"
				+ jPasswordFieldCiscoUnifiedCM.getText().trim();
		String port="8443";
		
		// Passes three key/value pairs to SystemCenter.writeData: username, IP and password taken
		// untrimmed from the fields. They mirror the Global values the constructor reads to
		// prefill the form.
		String [] [] keyvalue=new String[3][2];
		String[] cucmname = new String [] { "CUCM_ADMIN", jTextFieldUserName.getText() };
		keyvalue [0] = cucmname;
		String[] cucmip = new String [] { "CUCM_IP", JTextFieldIpOrHostNameCM.getText() };
		keyvalue [1] = cucmip;
		String[] cucmpassword = new String [] { "CUCM_PASSWORD", jPasswordFieldCiscoUnifiedCM.getText() };
		keyvalue [2] = cucmpassword;
		SystemCenter.writeData(keyvalue);

		// With an empty table, nothing is sent and the method goes straight to re-enabling the
		// buttons.
		if (jTablePhoneTable.getRowCount() > 0) {
			int countRow = jTablePhoneTable.getRowCount();

			// Shows the configuration wait window and disables Search and Remove Phone for the
			// run.
			showWaitMessage();
			
			try {
				/*调用getDMI_DEVICEPOOL_CSS()方法获取UCM上devicepool和css资源，存储在DMIList中*/
				DMIList=phoneDeployServer.getDMI_DEVICEPOOL_CSS(authorization, ip, port);
			} catch (MyException e1) {
				e1.printStackTrace();
				logger.error(e1.getMessage());
				waitmessage2.mydispose();
				JOptionPane.showMessageDialog(this.getRootPane(),e1.getMessage(),
						"Attention",javax.swing.JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
				stopTask = false;
				jButtonConfigure.setEnabled(true);
				jButtonFind.setEnabled(true);
				jButtonRemovePhone.setEnabled(true);
				return;
			}
			List<String> phoneNameList = new ArrayList<String>(); 
			boolean success = false;
			boolean sendFailed = false;
			int mark = 0;
			// The wait window implements Runnable and is started on its own thread here.
			new Thread(waitmessage2).start();
			// Device names come from column 0 of the current table, so rows removed with Remove
			// Phone are skipped.
			for (int i = 0; i < countRow; i++) {
				if (stopTask) {
					break;
				}
				Object value = jTablePhoneTable.getValueAt(i, 0);
				String phonename = value.toString();
				phoneNameList.add(phonename);
			}
			if(!stopTask){
				// 每组200台读取手机IP地址
				int groupsize = (countRow + 199) / 200;
				Map<String, String> phoneIpMAP = new HashMap<String, String>();
				for (int i = 0; i < groupsize; i++) {
					if(stopTask){ break;}
					int startIndex = i * 200;
					int endIndex = (i + 1) * 200 - 1;
					// Clamps the last group to the list end; in the 450 example the third group's
					// end becomes 449, giving a size of 50.
					if (endIndex >= phoneNameList.size()) {
						endIndex = phoneNameList.size() - 1;
					}
					int size = endIndex - startIndex + 1;
					// A failed IP lookup for one group is only logged, so those phones get an
					// empty IP below and configuration goes on.
					try {
						ServiceXML.getPhoneIPaddress(ip, authorization,
								port, phoneNameList, phoneIpMAP, startIndex,
								endIndex, size);
					} catch (HttpConnectionException e) {
						logger.error(e.getMessage());
					}
				}
				
				// tempSql gathers the SQL for the current batch; resetPhoneList gathers the names
				// in that batch to restart once its SQL is sent.
				StringBuffer tempSql = new StringBuffer();
				List<String> resetPhoneList = new ArrayList<String>();
				// Fills phoneDeployServer.lineCssMap and then devicepoolMap with name-to-pkid
				// pairs before any phone's SQL is built.
				setAllLineCss(authorization, ip, port,phoneDeployServer.lineCssMap);
				setAllDevicePool(authorization, ip, port,phoneDeployServer.devicepoolMap);
				// Restarts are counted from 1 across all batches of this run for the progress
				// text.
				tempNum = 1;
				for (int i = 0; i < phoneNameList.size(); i++) {
					if(stopTask){ break;}
					try {
						/*
						 * 调用phoneConfigChange()方法修改手机配置
						 * */
						String phonename = phoneNameList.get(i).trim();
						// A phone with no IP in the map is passed an empty string instead of null.
						String phoneip = phoneIpMAP.get(phonename);
						if (phoneip == null) {
							phoneip = "";
						}
						// If phoneConfigChange throws, the catch below skips the rest of this
						// block, so that phone adds no SQL, is not restarted and does not advance
						// the batch count.
						tempSql.append(phoneDeployServer.phoneConfigChange(
								authorization, ip, port, phonename, phoneip,DMIList));
						resetPhoneList.add(phonename);
						success = true;
						// 每30台批量执行一次
						if (mark > 28) {
							logger.info("update "+resetPhoneList.size()+" phones,executing SQL in batch");
							// A forced cancel stops here after the current phone's SQL was added,
							// so that last batch is neither sent nor restarted.
							if (forceCancel) {
								break;
							}
							waitmessage2.setSearchNum(phoneNameList.size(),i + 1,
									"<html><div align='center'><div>Configuring Unified CM, please wait...</div><div>Configuring phone:NUM</div></div><html>");
							// 将修改的配置信息发送到cucm上
							if (!sendMessage(authorization, ip, port,
									tempSql.toString())) {
								sendFailed = true;
							}
							// 重置本批手机
							restartPhone30(ip, authorization, port, resetPhoneList,phoneNameList.size());
							// The batch list, SQL buffer and counter are reset only after the send
							// and restarts, so the next batch starts empty.
							resetPhoneList.clear();
							tempSql.setLength(0);
							mark = 0;
						} else {
							mark++;
						}


					} catch (HttpConnectionException e) {
						logger.error(e.getMessage());
					}
				}
				// Sends and restarts the final partial batch, for example the last 20 phones out
				// of 80, unless the run was cancelled.
				if (tempSql.length() > 0 && !stopTask && !forceCancel) {
					logger.info("update "+resetPhoneList.size()+" phones,executing SQL in batch");
					waitmessage2.setSearchNum(phoneNameList.size(),phoneNameList.size(),
							"<html><div align='center'><div>Configuring Unified CM, please wait...</div><div>Configuring phone:NUM</div></div><html>");
					if (!sendMessage(authorization, ip, port, tempSql.toString())) {
						sendFailed = true;
					}
					restartPhone30(ip, authorization, port, resetPhoneList,phoneNameList.size());
				}
				logger.info("finished configuring phones \n\n\n");
			}
			// A cancelled run shows no result message. Success needs at least one phone's SQL
			// built and no failed send.
			if (!stopTask) {
				if (success && !sendFailed) {
					JOptionPane
					.showMessageDialog(
							this.getRootPane(),
							"Extension Mobility, the Home Device Pool and the default Calling Search Space \nhave been updated on the phones listed.",
							"Phone Configuration",
							javax.swing.JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
				} else {
					JOptionPane
					.showMessageDialog(
							this.getRootPane(),
							"Extension Mobility, the Home Device Pool and the default Calling Search Space \nupdated on the phones listed Error.",
							"Phone Configuration",
							javax.swing.JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
				}
				waitmessage2.mydispose();
			}
				
		}
		// Reached on every path past the confirmation: clears the cancel flag and re-enables the
		// three buttons for another run.
		stopTask = false;
		jButtonConfigure.setEnabled(true);
		jButtonFind.setEnabled(true);
		jButtonRemovePhone.setEnabled(true);
	}
	
	/**
	 * Shared restart counter. configPhone resets it to 1 and restartPhone30 increments it, so
	 * progress keeps rising across batches.
	 */
	private int tempNum = 1;
	/**
	 * 电话重置
	 * @param ip Unified CM IP
	 * @param authorization Unified CM Username and Password
	 * @param port CUCM PORT
	 * @param resetPhoneList
	 */
	private void restartPhone30(String ip, String authorization, String port,
			List<String> resetPhoneList,int allNum) {
		// Restarts the named phones one by one, updating the progress text before each, and stops
		// at once if forceCancel is set.
		Iterator<String> inte = resetPhoneList.iterator();
		while (inte.hasNext()) {
			if (forceCancel) {
				break;
			}
			waitmessage2.setSearchNum(allNum,tempNum++,
					"<html><div align='center'><div>Configuring Unified CM, please wait...</div><div>Restart phone:NUM</div></div><html>");
			String name = inte.next();
			// Null or blank names are skipped but still advance the progress count.
			if(name!=null && !name.trim().equals("")){
				try {
					logger.info("Restart  " + name);
					// A failed reset is logged and the loop moves on to the next phone.
					phoneDeployServer.phoneReset(authorization, ip, port, name);
				} catch (HttpConnectionException e) {
					logger.info(e.getMessage());
				}
			}
		}
	}
	
	/**
	 * Queries every device pool's pkid and name over AXL and stores name to pkid in the given map;
	 * a repeated name keeps the last pkid read.
	 */
	private void setAllDevicePool (String authorization, String ip, String port,Map<String, String> devicepoolMap) {
		
		logger.info("get all devicepool name and pkid from devicepool");
		String cssname="";
		String cssuuid="";

		// The request is an AXL executeSQLQuery with a fixed sequence attribute.
		String sAXLRequest = "";
		sAXLRequest += "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		sAXLRequest += "<sql>select pkid,name from devicepool</sql>";
		sAXLRequest += "</axl:executeSQLQuery>";
		String response = "";
		try {
			response = SendAxlMessage.sendmessage(authorization, ip, port,
					sAXLRequest);
			// The response is cut down to the text starting at "<?". The "ns" namespace
			// declaration and its prefixes are removed so the XPath below can use unprefixed
			// element names.
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);
			response = response.replace(
					" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}

		Document document  = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if(nodes!=null && nodes.size() > 0 ){
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					// Each row is parsed as its own document so that "//pkid" and "//name" find
					// that row's values rather than the first row in the full response.
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					cssuuid = innerdocument.selectSingleNode("//pkid").getText();
					cssname = innerdocument.selectSingleNode("//name").getText();
					devicepoolMap.put(cssname, cssuuid);
				}
			}
			
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Same query and parsing as setAllDevicePool, but reads the callingsearchspace table and fills
	 * the raw Map with CSS name to pkid.
	 */
	private void setAllLineCss (String authorization, String ip, String port,Map lineCssMap) {
		
		logger.info("get all css name and pkid from callingsearchspace ");
		String cssname="";
		String cssuuid="";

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
			// Same reduction as in setAllDevicePool: keep the text from "<?" and strip the "ns"
			// prefix so the unprefixed XPath matches.
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);
			response = response.replace(
					" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}

		Document document  = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if(nodes!=null && nodes.size() > 0 ){
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					// Each row gets its own parse so the descendant searches cannot pick up
					// another row's pkid or name.
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					cssuuid = innerdocument.selectSingleNode("//pkid").getText();
					cssname = innerdocument.selectSingleNode("//name").getText();
					lineCssMap.put(cssname, cssuuid);
				}
			}
			
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
		}
	}

	
	private void jButton5ActionPerformed(ActionEvent evt) {
		// Removes the selected rows, working from the last selected index down to the first and
		// converting each view index to a model index, so earlier removals do not shift the
		// indexes still to be removed.
		int[] rows = jTablePhoneTable.getSelectedRows();
		int count = rows.length;
		// 从后往前删除，避免索引变化
		for (int i = count-1; i >= 0; i--) {
			((DefaultTableModel) jTablePhoneTable.getModel()).removeRow(jTablePhoneTable.convertRowIndexToModel(rows[i]));
		}
		int rowcount = jTablePhoneTable.getRowCount();
		// Once the table is empty, Configure and Remove Phone are disabled and the user is told
		// there is nothing to configure.
		if(rowcount<1){
			JOptionPane.showMessageDialog(this.getRootPane(),"No phones to configure on Unified CM",
					"Attention",javax.swing.JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
			jButtonConfigure.setEnabled(false);
			jButtonRemovePhone.setEnabled(false);
		}
	}
	private void jTextField2ActionPerformed(ActionEvent evt) {
	}

	/**
	 * Runnable that centres a Wait window on the screen and shows it disabled.
	 */
	class showwait implements Runnable {
		private Wait server = null;
		public showwait(Wait server) {
			this.server = server;
		}
		@Override
		public void run() {
			// Centres using NewJFrame's screen size. With a 1920-pixel-wide screen and a
			// 400-pixel-wide window, x = 960 − 200 = 760.
			int windowWidth = server.getWidth();
			int windowHeight = server.getHeight();
			server.setLocation(NewJFrame.screenWidth / 2
					- windowWidth / 2, NewJFrame.screenHeight / 2
					- windowHeight / 2);
			server.setEnabled(false);
			server.setVisible(true);
		}
	}

	/**
	 * Adapter that lets a Thread run findPhoneList on the given dialog.
	 */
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
	/**
	 * Adapter that lets a Thread run configPhone on the given dialog.
	 */
	class ConfigPhone implements Runnable {
		/*
		 * 更改手机配置信息
		 */
		private ExtensionMobility server = null;
		public ConfigPhone(ExtensionMobility extensionmobility) {
			this.server = extensionmobility;
		}
		@Override
		public void run() {
			server.configPhone();
		}
	}

	/**
	 * 电话查询时候需要远程获取数据，页面中间显示等待框
	 */
	public void showWaitMessageForRead() {
		// Stores the new window in the waitmessage field, which findPhoneList passes to
		// getPhoneList and disposes in its finally block.
		waitmessage = new WaitMessage(extensionMobility, "", false,
				"<html><div align='center'>Reading from Unified CM,  please wait...</div><div align='center'>Preparing to read phones</div></html>");
		int windowWidth = waitmessage.getWidth(); 
		int windowHeight = waitmessage.getHeight();
		// Centres the window on the screen the same way showwait does.
		waitmessage.setLocation(NewJFrame.screenWidth / 2
				- windowWidth / 2, NewJFrame.screenHeight / 2
				- windowHeight / 2);
		waitmessage.setEnabled(false);
		waitmessage.setVisible(true);
	}
	
	
	/**
	 * 电话配置时候需要显示等待页面
	 */
	private void showWaitMessage() {
		// Replaces waitmessage2 on each configuration run; configPhone and restartPhone30 update
		// its text through setSearchNum.
		waitmessage2 = new WaitMessage(extensionMobility, "", false,
				"<html><div align='center'>Configuring Unified CM,  please wait...</div><div align='center'>Preparing to configure phones</div></html>");
		int windowWidth = waitmessage2.getWidth();
		int windowHeight = waitmessage2.getHeight();
		waitmessage2.setLocation(NewJFrame.screenWidth / 2
				- windowWidth / 2, NewJFrame.screenHeight / 2
				- windowHeight / 2);
		waitmessage2.setEnabled(false);
		waitmessage2.setVisible(true);
		// Keeps Search and Remove Phone off while the configuration runs; configPhone turns them
		// back on at the end.
		jButtonFind.setEnabled(false);
		jButtonRemovePhone.setEnabled(false);
	}
	
	
	/**
	 * 验证输入框是否为空
	 * @return String
	 */
	private String checkNotNullValue() {
		// Returns null when all three fields hold non-blank text, otherwise one message line for
		// each blank field. Callers treat null or an empty string as valid.
		boolean flag = true;
		String alertValue = "";
		if (JTextFieldIpOrHostNameCM.getText() == null
				|| "".equals(JTextFieldIpOrHostNameCM.getText().trim())){
			flag = false;
			alertValue += "IP Address Or Host Name of Unified CM is invalid\n";
		}
		if (jTextFieldUserName.getText() == null
				|| "".equals(jTextFieldUserName.getText().trim())){
			flag = false;
			alertValue += "Username of Unified CM cannot be blank\n";
		}
		if (jPasswordFieldCiscoUnifiedCM.getText() == null
				|| "".equals(jPasswordFieldCiscoUnifiedCM.getText().trim())){
			flag = false;
			alertValue += "Password of Unified CM cannot be blank\n";
		}
		if(flag)
			return null;
		return alertValue;
	}

	/**
	 * 将构造的axl修改脚本发送到cucm上
	 * @param authorization Unified CM Username and Password
	 * @param ip Unified CM IP
	 * @param port Unified CM PORT
	 * @param mes  用于发送的修改配置信息
	 * @return boolean  配置类型 true:成功   false:失败
	 */
	private boolean sendMessage(String authorization, String ip, String port,
			String mes) {

		// Wraps the batch SQL in an AXL executeSQLUpdate request with the same fixed sequence
		// attribute as the queries.
		boolean status = true;
		String axlmessage = "<axl:executeSQLUpdate  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<sql>" + mes + "</sql>";
		axlmessage += "</axl:executeSQLUpdate>";
		try {
			String response = SendAxlMessage.sendmessage(authorization, ip,
					port, axlmessage);
			// Treats the batch as failed when the response text contains an "HTTP/1.1 500" status
			// line; any other response counts as success.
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
	// Variables declaration
	private JTextField JTextFieldIpOrHostNameCM;
	private JButton jButtonBack;
	private JButton jButtonCancel;
	private JButton jButtonConfigure;
	private JButton jButtonFind;
	private JButton jButtonRemovePhone;
	private JLabel jLabelBottomICON;
	private JLabel jLabelBottomLetter;
	private JLabel jLabelCiscoUnifiedCM;
	private JLabel jLabelDescription;
	private JLabel jLabelIpAdress;
	private JLabel jLabelPassword;
	private JLabel jLabelTitle;
	private JLabel jLabelTopICON;
	private JLabel jLabelUserName;
	private JPanel jPanelContent;
	private JPanel jPanelPhoneList;
	private JPanel jPanelPhoneTable;
	private JPanel jPanelTotal;
	private JPasswordField jPasswordFieldCiscoUnifiedCM;
	private JScrollPane jScrollPaneCSH;
	private JScrollPane jScrollPanePhoneTable;
	private JTable jTablePhoneTable;
	private JTextArea jTextAreaCSHdetail;
	private JTextField jTextFieldUserName;

}
