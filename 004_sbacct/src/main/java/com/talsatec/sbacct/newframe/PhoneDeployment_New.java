/*
 * A Swing dialog that collects a Unified CM address and credentials, finds the phones on that
 * server, lets the user prune the list, and then hands the remaining phones to the next
 * configuration dialog. Pressing Search starts a worker thread running findPhoneList, which calls
 * phoneDeployServer.getPhoneList and posts each kept row to the table through
 * EventQueue.invokeLater. Pressing Configure starts a second worker running configPhone, which
 * saves the address and credentials through SystemCenter, disposes this dialog, and opens
 * PerformanceForConfigurtion_New with a value object built from the table. The stopTask and
 * forceCancel flags are shared between the event thread and the workers: a confirmed Cancel, or
 * any close of the window, sets them, and the search loop and restartPhone30 check them to stop
 * early.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.MyOwnFocusTraversalPolicy;
import com.talsatec.sbacct.frame.Wait;
import com.talsatec.sbacct.frame.WaitMessage;
import com.talsatec.sbacct.frame.vo.DMI_DEVICEPOOL_CSS_VO;
import com.talsatec.sbacct.newframe.vo.PhoneDeploymentVO_New;
import com.talsatec.sbacct.newframe.vo.PhoneVO_New;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.server.phoneDeployServer;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.SystemCenter;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.PropertyConfigurator;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

public class PhoneDeployment_New extends javax.swing.JDialog {
    /**
     * Two named commons-logging logs. Pressing Search reconfigures log4j from
     * log4jConf/phone.properties, so both logs write through that configuration from then on;
     * titlelogger only writes the header line for each search.
     */
    private static final Log logger = LogFactory.getLog("phone");  
    private static final Log titlelogger = LogFactory.getLog("titlephone");      
    public static boolean hasfinish = false;
    private List<DMI_DEVICEPOOL_CSS_VO> DMIList;
    /**
     * Holds this dialog once the constructor finishes. Anonymous listeners and the Runnable
     * classes use it because inside them "this" means the listener. It is also the owner of both
     * wait dialogs.
     */
    PhoneDeployment_New extensionMobility = null;
    /**
     * The wait dialog shown while reading phones. showWaitMessageForRead creates it, findPhoneList
     * disposes it, and getPhoneList receives it.
     */
    private WaitMessage waitmessage;
    /**
     * The wait dialog for configuring. It is created by showWaitMessage and updated by
     * restartPhone30, which needs it to be set first.
     */
    private WaitMessage waitmessage2;
    /**
     * A new thread is created on each Search press. The button is disabled before the thread
     * starts, so a second search cannot begin until findPhoneList re-enables it.
     */
    private Thread searchThread; 
    /**
     * A new thread is created on each Configure press. The button is disabled first, and
     * configPhone re-enables it when validation fails or the user answers No.
     */
    private Thread configThread;
    /**
     * Asks the search loop to stop adding rows. A confirmed Cancel and windowClosed set it to
     * true. findPhoneList clears it after its loop, and configPhone clears it on No, so the next
     * search is not stopped at once.
     */
    private boolean stopTask = false;

    /**
     * The title argument is ignored because super always receives "Extension Mobility". Fields are
     * first filled from the Global CUCM values. When phoneDeploymentVO_New is non-null, its
     * address, username, password and phone list then replace them, so that VO wins even when its
     * strings are empty.
     */
    public PhoneDeployment_New(JFrame parent, String title, boolean modal,PhoneDeploymentVO_New phoneDeploymentVO_New ) {
        super(parent, "Extension Mobility", modal);          
        
        // The system look and feel is set before initComponents, so every component built here
        // uses it. A failure only prints the stack trace, and the default look stays in place.
        String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
        try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}
        // The icon resource is looked up relative to NewJFrame_New's package and scaled to
        // 1000x1000 before it becomes the window icon.
        ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame_New.class.getResource("image/cisco.png")));
        img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
        this.setIconImage(img.getImage());
        // The window does not close on its own. The windowClosing listener below asks for
        // confirmation, and only Yes disposes the dialog and shows the main frame again.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
                          
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to close this window?", "Do you really want to close?", JOptionPane.YES_NO_OPTION);  
                if (flag == JOptionPane.YES_OPTION) {
                    PhoneDeployment_New.this.dispose();
                    if (NewJFrame_New.jframe != null) {
                        NewJFrame_New.jframe.setVisible(true);
                    }
                }
            }
        });
        this.setResizable(false); 
        initComponents();
        addEvent(); 
        
        
        // This is assigned after addEvent. That works because the listeners read extensionMobility
        // only when a button is pressed, which happens after the constructor returns.
        extensionMobility = this;
        
        String cucmadmin = Global.CUCM_ADMIN;
        String cucmip = Global.CUCM_IP;
        String cucmpassword = Global.CUCM_PASSWORD;
        
        // Each Global value is copied only when it is non-empty, so a blank setting leaves the
        // field empty instead of writing an empty string into it.
        if(!CCTUtil.isEmptyStr(cucmip)){
            JTextFieldIpOrHostNameCM.setText(cucmip);
        }
        
        if(!CCTUtil.isEmptyStr(cucmadmin)){
            jTextFieldUserName.setText(cucmadmin);
        }
       
        if(!CCTUtil.isEmptyStr(cucmpassword)){
            jPasswordFieldCiscoUnifiedCM.setText(cucmpassword);
        }
        
        TableColumn column0 = jTablePhoneTable.getColumnModel().getColumn(0);
        TableColumn column1 = jTablePhoneTable.getColumnModel().getColumn(1);
        TableColumn column2 = jTablePhoneTable.getColumnModel().getColumn(2);
        TableColumn column3 = jTablePhoneTable.getColumnModel().getColumn(3);
        TableColumn column4 = jTablePhoneTable.getColumnModel().getColumn(4);
        
        
        // A single renderer instance serves all five columns, so a change to its settings affects
        // every column at once.
        MyRender myrender =new MyRender("JTextField");
        myrender.setChangeColor(true);
        MyRender myrender2 =new MyRender("JTextField");
        myrender2.setChangeColor(true);
        column0.setCellRenderer(myrender);
        column1.setCellRenderer(myrender);
        column2.setCellRenderer(myrender);
        column3.setCellRenderer(myrender);
        column4.setCellRenderer(myrender);
        

        
      
        // With a saved VO, Configure is disabled when the VO has no phones. Otherwise Remove and
        // Configure are enabled, since the table then has rows to act on.
        if(phoneDeploymentVO_New != null){
            Object[] rowData = null;            
            JTextFieldIpOrHostNameCM.setText(phoneDeploymentVO_New.getIpOrHostNameCM());
            jTextFieldUserName.setText(phoneDeploymentVO_New.getUserNameCM());
            jPasswordFieldCiscoUnifiedCM.setText(phoneDeploymentVO_New.getPasswordCM());
            List<PhoneVO_New> phoneVOList = phoneDeploymentVO_New.getPhoneVOList();              
            if(phoneVOList == null || phoneVOList.isEmpty()){                
                this.jButtonConfigure.setEnabled(false);               
            }else{  
                logger.debug("Enter phoneVOList init phoneVOList.size"+phoneVOList.size());            
                int count =  phoneVOList.size();
                PhoneVO_New phoneVO_New = null;
                // The insert position starts at the current row count (0 for a fresh table) and
                // grows by one per phone. A list of 3 phones therefore lands at rows 0, 1 and 2 in
                // list order, with columns in the same order as the header.
                int currRow = jTablePhoneTable.getRowCount();
                for (int i = 0; i < count; i++) {
                    phoneVO_New = phoneVOList.get(i);

                    rowData = new Object[]{
                        phoneVO_New.getDeviceName(),
                        phoneVO_New.getDescription(),
                        phoneVO_New.getDevicePool(),
                        phoneVO_New.getDeviceProtocol(),                                                
                        phoneVO_New.getModel()
                    };

                    ((DefaultTableModel) jTablePhoneTable.getModel()).insertRow(currRow, rowData);
                    currRow++;
                }
                this.jButtonRemovePhone.setEnabled(true);
                this.jButtonConfigure.setEnabled(true);
                logger.debug("Enter UserInformation init currRow = "+currRow);
            }
        }
        
        // The custom focus policy makes Tab go IP, Username, Password, Search, Remove, Configure,
        // Cancel. The Back button and the table are not in the cycle.
        List<Component> foucsOrderList = new ArrayList<Component>();

       
        foucsOrderList.add(JTextFieldIpOrHostNameCM);

       
        foucsOrderList.add(jTextFieldUserName);

       
        foucsOrderList.add(jPasswordFieldCiscoUnifiedCM);

       
        foucsOrderList.add(jButtonFind);

        
        foucsOrderList.add(jButtonRemovePhone);
        
        foucsOrderList.add(jButtonConfigure);
        foucsOrderList.add(jButtonCancel);

        MyOwnFocusTraversalPolicy focusPolicy = new MyOwnFocusTraversalPolicy(foucsOrderList);
        this.setFocusTraversalPolicy(focusPolicy);
        
    }

    /**
     * Builds a fixed 880x550 content panel with a null layout, so every child is placed with
     * setBounds. The content pane uses a GridBagLayout only to hold and center that panel. pack()
     * at the end sizes the dialog around it.
     */
    private void initComponents() {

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
        jPanelPhoneTable = new javax.swing.JScrollPane();
        jTablePhoneTable = new javax.swing.JTable();

        // On non-Windows systems the dialog asks for 880x572, which is 22 pixels taller than the
        // content panel. On Windows, pack() alone decides the size.
        if (!SystemUtil.isWindowSys() ) {
            setPreferredSize(new java.awt.Dimension(880, 572));
        } 
        getContentPane().setLayout(new java.awt.GridBagLayout());

        jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
        jPanelContent.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanelContent.setMaximumSize(new java.awt.Dimension(880, 550));
        jPanelContent.setMinimumSize(new java.awt.Dimension(880, 550));
        jPanelContent.setPreferredSize(new java.awt.Dimension(880, 550));
        jPanelContent.setLayout(null);

        jPanelTitle.setBackground(new java.awt.Color(255, 255, 255));
        jPanelTitle.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanelTitle.setPreferredSize(new java.awt.Dimension(880, 40));
        jPanelTitle.setLayout(new java.awt.GridBagLayout());

        jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelTitle.setText("Configure Extension Mobility");
        jPanelTitle.add(jLabelTitle, new GridBagConstraints());

        jPanelContent.add(jPanelTitle);
        jPanelTitle.setBounds(0, 0, 880, 40);

        jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonCancel.setText("Cancel");
        jPanelContent.add(jButtonCancel);
        jButtonCancel.setBounds(580, 512, 90, 30);

        jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonBack.setText("< Back");
        // Back is created disabled, and nothing in this class enables it.
        jButtonBack.setEnabled(false);
        jPanelContent.add(jButtonBack);
        jButtonBack.setBounds(679, 512, 90, 30);

        jButtonConfigure.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonConfigure.setText("Configure");
        jPanelContent.add(jButtonConfigure);
        jButtonConfigure.setBounds(777, 512, 93, 30);

        jTextAreaCSHdetail.setBackground(new java.awt.Color(240, 240, 240));
        jTextAreaCSHdetail.setColumns(20);
        jTextAreaCSHdetail.setEditable(false);
        jTextAreaCSHdetail.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jTextAreaCSHdetail.setLineWrap(true);
        jTextAreaCSHdetail.setRows(3);
        jTextAreaCSHdetail.setText("Enter the IP Address or Host Name of the Unified CM publisher.  Example: 10.10.48.20");
        jTextAreaCSHdetail.setAutoscrolls(false);
        // The help area is read-only and disabled. Only the hover and focus handlers in addEvent
        // change its text; this initial text matches the IP field's help.
        jTextAreaCSHdetail.setEnabled(false);
        jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);
        
        jPanelContent.add(jScrollPaneCSH);
        jScrollPaneCSH.setBounds(10, 445, 860, 60);

        jLabelCSH.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelCSH.setText("Context Sensitive Help");
        jPanelContent.add(jLabelCSH);
        jLabelCSH.setBounds(10, 420, 150, 20);

        jLabelTop.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 18));
        jLabelTop.setText("Extension Mobility");
        jPanelContent.add(jLabelTop);
        jLabelTop.setBounds(10, 50, 350, 21);

        jLabelTopContent.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelTopContent.setText("Use this tool to enable Extension Mobility, update the Home Device Pool, and the default Calling Search Space for phones.");
        jPanelContent.add(jLabelTopContent);
        // Both branches use the same bounds, so the label is placed the same way on every system.
        if (!SystemUtil.isWindowSys() ) {
            jLabelTopContent.setBounds(10, 80, 865, 20);
        } else {
            jLabelTopContent.setBounds(10, 80, 865, 20);
        }      

        jLabelCiscoUnifiedCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelCiscoUnifiedCM.setText("Cisco Unified CM:*");
        jPanelContent.add(jLabelCiscoUnifiedCM);
        jLabelCiscoUnifiedCM.setBounds(20, 130, 120, 22);

        jLabelIpAdress.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelIpAdress.setText("IP Address/Host Name");
        jPanelContent.add(jLabelIpAdress);
        jLabelIpAdress.setBounds(145, 105, 150, 20);
        jPanelContent.add(JTextFieldIpOrHostNameCM);
        JTextFieldIpOrHostNameCM.setBounds(145, 130, 150, 22);

        jTextFieldUserName.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jPanelContent.add(jTextFieldUserName);
        jTextFieldUserName.setBounds(300, 130, 150, 22);

        jLabelUserName.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelUserName.setText("Username");
        jPanelContent.add(jLabelUserName);
        // On non-Windows systems the Username and Password labels shift 3 pixels to the right. The
        // fields under them keep the same x in both cases.
        if (!SystemUtil.isWindowSys()) {
            jLabelUserName.setBounds(303, 105, 80, 20);
        } else {
            jLabelUserName.setBounds(300, 105, 80, 20);
        }
        

        jLabelPassword.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelPassword.setText("Password");
        jPanelContent.add(jLabelPassword);
        if (!SystemUtil.isWindowSys() ) {
            jLabelPassword.setBounds(458, 105, 90, 20);
        } else {
            jLabelPassword.setBounds(455, 105, 90, 20);
        }        

        jPasswordFieldCiscoUnifiedCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jPanelContent.add(jPasswordFieldCiscoUnifiedCM);
        jPasswordFieldCiscoUnifiedCM.setBounds(455, 130, 150, 22);

        jButtonFind.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jButtonFind.setText("Search");
        jPanelContent.add(jButtonFind);
        jButtonFind.setBounds(610, 130, 90, 22);

        jPanelPhoneList.setBackground(new java.awt.Color(255, 255, 255));
        jPanelPhoneList.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Phone List", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Microsoft Sans Serif", 0, 14)));
        jPanelPhoneList.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jPanelPhoneList.setLayout(null);

        jButtonRemovePhone.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonRemovePhone.setText("Remove Device");
        jButtonRemovePhone.setEnabled(false);
        jPanelPhoneList.add(jButtonRemovePhone);
        jButtonRemovePhone.setBounds(20, 20, 132, 22);

        jTablePhoneTable.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        // The model starts with no rows and five columns. isCellEditable always returns false, so
        // the canEdit array is not consulted and no cell can be edited.
        jTablePhoneTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Device Name(line)", "Description", "Device pool", "Device protocol","Model" 
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        // Turning off header reordering keeps view column indexes equal to model indexes.
        // getCurrPhoneDeploymentVO_New depends on this when it reads columns 0 to 4 by position.
        jTablePhoneTable.getTableHeader().setReorderingAllowed(false);
        jTablePhoneTable.getTableHeader().setPreferredSize(new Dimension(1,35));
        jTablePhoneTable.setRowHeight(25);
        
        // This casts the header's default renderer to DefaultTableCellRenderer so all header
        // titles can be centered.
        DefaultTableCellRenderer r = (DefaultTableCellRenderer)jTablePhoneTable.getTableHeader().getDefaultRenderer(); 
        r.setHorizontalAlignment(SwingConstants.CENTER); 
        jPanelPhoneTable.setViewportView(jTablePhoneTable);

        jPanelPhoneList.add(jPanelPhoneTable);
        jPanelPhoneTable.setBounds(10, 50, 840, 200);

        jPanelContent.add(jPanelPhoneList);
        jPanelPhoneList.setBounds(10, 160, 860, 260);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        getContentPane().add(jPanelContent, gridBagConstraints);

        getAccessibleContext().setAccessibleParent(null);

        pack();
    }

    /**
     * Wires the listeners. Each input field and the Remove button update the help text on both
     * mouse-enter and focus-gained, so keyboard users see the same help as mouse users. The focus
     * handlers pass null because the help methods ignore their event.
     */
    private void addEvent(){
        
        JTextFieldIpOrHostNameCM.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jPanel4MouseEntered(evt);
            }
        });
        JTextFieldIpOrHostNameCM.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent e) {
                jPanel4MouseEntered(null);
            }
        });
        
        jTextFieldUserName.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jTextField5MouseEntered(evt);
            }
        });
        jTextFieldUserName.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent e) {
                jTextField5MouseEntered(null);
            }
        });
        
        jPasswordFieldCiscoUnifiedCM.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jPasswordField1MouseEntered(evt);
            }
        });
        jPasswordFieldCiscoUnifiedCM.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent e) {
                jPasswordField1MouseEntered(null);
            }
        });
      
        // Runs on the event thread: it rotates the old "phone" log, reloads log4j, writes the
        // title line, then moves the network work to a worker thread. Search stays disabled until
        // findPhoneList re-enables it in its validation branch or its finally block.
        jButtonFind.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                 SystemUtil.checkAndcreateOldLog("phone");
                 PropertyConfigurator.configure("log4jConf/phone.properties");
                titlelogger.info("Title: Log for Extension Mobility Configuration\n");
                jButtonFind.setEnabled(false);
                SearchPhone searchPhone = new SearchPhone(extensionMobility);
                searchThread = new Thread(searchPhone);
                searchThread.start();
                
            }
        });
        jButtonRemovePhone.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jButtonRemovePhone.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                removeButtonMouseEntered(evt);
            }
        });
        jButtonRemovePhone.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent e) {
                removeButtonMouseEntered(null);
            }
        });
        // Configure is disabled before the worker starts. configPhone turns it back on only if
        // validation fails or the user declines. On Yes it stays off while the dialog is disposed.
        jButtonConfigure.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonConfigure.setEnabled(false);
                ConfigPhone configphone = new ConfigPhone(extensionMobility);
                configThread = new Thread(configphone);
                configThread.start();
               
               
            }
        });

        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });
        
        // windowClosed fires after dispose(), whether that comes from the close box, Cancel, or
        // configPhone. Every such close therefore sets both stop flags and halts any running
        // search or restart loop.
        this.addWindowListener(new WindowListener() {
            public void windowActivated(WindowEvent e) {
            }

            public void windowClosed(WindowEvent e) {
                forceCancel = true;
                stopTask = true;
            }

            public void windowClosing(WindowEvent e) {
                
            }

            public void windowDeactivated(WindowEvent e) {
            }

            public void windowDeiconified(WindowEvent e) {
            }

            public void windowIconified(WindowEvent e) {
            }

            public void windowOpened(WindowEvent e) {
            }
        });
        
    }
    
    /**
     * Search all the phones on Unified CM.
     * @param evt
     */
    private void findPhoneList(java.awt.event.ActionEvent evt) {
        // Runs on the worker thread started by Search. Table changes are sent to the event thread
        // with invokeLater, while the calls to the remote server block only this worker.
        logger.info("start search phone");        
        //First remove all the rows which are executed last time.        
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                ((DefaultTableModel) jTablePhoneTable.getModel()).setRowCount(0);
            }
        });
        
        // checkNotNullValue returns null when all three fields are filled. Any other value is the
        // list of problems, which is shown before the method returns without contacting the
        // server.
        String alertValue = checkNotNullValue();
        if (alertValue != null && !"".equals(alertValue)) {
            javax.swing.JOptionPane.showMessageDialog(rootPane, alertValue, "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
            jButtonFind.setEnabled(true);
            return;
        }

        // The wait dialog is non-modal, so setVisible returns and the search goes on while the
        // dialog stays up.
        showWaitMessageForRead();
        String ip = JTextFieldIpOrHostNameCM.getText();
        // Credentials are joined as trimmed "user:password". For example, " admin " and "pw" give
        // "admin:pw". The AXL port is always 8443 here.
        String authorization = jTextFieldUserName.getText().trim() + ":" + jPasswordFieldCiscoUnifiedCM.getText().trim();
        String port = "8443";
        
       
        try{
            // Each inner list is expected to carry at least five strings, with indexes 0 to 4
            // matching the table columns: name, description, pool, protocol and model.
            List<List<String>> phonelist = phoneDeployServer.getPhoneList(authorization,ip,port,waitmessage);
            if(phonelist!=null && phonelist.size()>0){
                jButtonConfigure.setEnabled(true);
               for(int i=0;i<phonelist.size();i++){  
                        // stopTask is set by a confirmed Cancel and by closing the window. Rows
                        // added before the break stay in the table.
                        if(stopTask){
                            break;
                        }
                        List<String> innerlist = phonelist.get(i);
                        // A phone is skipped when its model (index 4) is empty or equals "Cisco
                        // Telepresence EX60", ignoring case. Such phones never reach the table.
                        if(CCTUtil.isEmptyStr(innerlist.get(4)) || innerlist.get(4).equalsIgnoreCase("Cisco Telepresence EX60")){
                            continue;
                        }
                        // The row array is final so the queued Runnable can capture it. Rows are
                        // queued in list order, so they appear in the same order as returned.
                        final Object[] rowData = {                                   
                                    innerlist.get(0),
                                    innerlist.get(1),
                                    innerlist.get(2),
                                    innerlist.get(3),
                                    innerlist.get(4)  
                                };

                        EventQueue.invokeLater(new Runnable() {
                            public void run() {
                                ((DefaultTableModel) jTablePhoneTable.getModel()).addRow(rowData);
                            }
                        });
                    }
               // The flag is cleared so the next search starts fresh, even when this loop ended
               // early on a stop request.
               stopTask = false;
               jButtonConfigure.setEnabled(true);
               jButtonRemovePhone.setEnabled(true);
            }else{
                // This branch disposes the wait dialog before the warning, so the warning is not
                // left behind it. The finally block disposes it again.
                waitmessage.dispose();
                jButtonConfigure.setEnabled(false);
                jButtonRemovePhone.setEnabled(false);
                javax.swing.JOptionPane.showMessageDialog(rootPane, "No phones found on Unified CM", "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));           
            }
            
            // The count logged is the raw list size, which includes the EX60 and blank-model
            // entries skipped above.
            logger.info("found " + (phonelist == null ? 0 : phonelist.size()) + " phones \n");
        
        }catch(Exception e){
            logger.error(" Phone list search error : "+ e.getMessage());
            javax.swing.JOptionPane.showMessageDialog(rootPane, e.getMessage(), "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));           
            return;
        }finally{
            waitmessage.dispose();
            jButtonFind.setEnabled(true);
        }
       
    }

    /**
     * Help text for the address field. This method and the three help methods below ignore their
     * event argument, which lets the focus listeners pass null.
     */
    private void jPanel4MouseEntered(java.awt.event.MouseEvent evt) {
        jTextAreaCSHdetail.setText("Enter the IP Address or Host Name of the Unified CM publisher.  Example: 10.10.48.20");
    }

    private void jTextField5MouseEntered(java.awt.event.MouseEvent evt) {
        jTextAreaCSHdetail.setText("Enter the Username for the Unified CM publisher.  Example: cucmadmin");
    }

    private void jPasswordField1MouseEntered(java.awt.event.MouseEvent evt) {
        jTextAreaCSHdetail.setText("Enter the Password for the Unified CM publisher.   Press the Search button to find the phones that can be configured.");
        
    }

  
    private void removeButtonMouseEntered(java.awt.event.MouseEvent evt) {
        jTextAreaCSHdetail.setText("Click Remove Device to remove selected device or devices from the list to be configured.");
    }

  
    /**
     * Read by restartPhone30 between phones. It is set by a confirmed Cancel and by windowClosed,
     * and nothing in this class sets it back to false.
     */
    private boolean forceCancel = false;
    /**
     * Asks for confirmation. Closing the confirm dialog returns CLOSED_OPTION, which matches
     * neither branch, so the dialog stays open. Yes sets both stop flags before dispose, so
     * running loops stop at their next check.
     */
    private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {
        int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to quit Update Endpoints page?", "Do you really want to close?", JOptionPane.YES_NO_OPTION);
        if (flag == JOptionPane.NO_OPTION) {
            return;
        }else if(flag == JOptionPane.YES_OPTION){
            forceCancel = true;
            stopTask = true;
             this.dispose();
        }
    }

    /**
     * Builds a new VO from the current field texts and every table row. A null cell becomes "".
     * With no row sorter set and header reordering disabled, getValueAt reads rows and columns in
     * model order. For example, 2 rows give a phone list of 2 entries in table order.
     */
    public PhoneDeploymentVO_New getCurrPhoneDeploymentVO_New(){
       PhoneDeploymentVO_New newPhoneDeploymentVO_New = new PhoneDeploymentVO_New();
       newPhoneDeploymentVO_New.setIpOrHostNameCM(JTextFieldIpOrHostNameCM.getText());
       newPhoneDeploymentVO_New.setUserNameCM(jTextFieldUserName.getText());
       newPhoneDeploymentVO_New.setPasswordCM(jPasswordFieldCiscoUnifiedCM.getText());
       
       List<PhoneVO_New> phoneVOList = new ArrayList<PhoneVO_New>();
       int rowCount = jTablePhoneTable.getRowCount();
       PhoneVO_New phoneVO = null;
       for(int i=0;i<rowCount;i++){
           phoneVO = new PhoneVO_New();
           phoneVO.setDeviceName(jTablePhoneTable.getValueAt(i, 0) != null ? jTablePhoneTable.getValueAt(i, 0).toString():""); 
           phoneVO.setDescription(jTablePhoneTable.getValueAt(i, 1) != null ? jTablePhoneTable.getValueAt(i, 1).toString():"");
           phoneVO.setDevicePool(jTablePhoneTable.getValueAt(i, 2) != null ? jTablePhoneTable.getValueAt(i, 2).toString():"");
           phoneVO.setDeviceProtocol(jTablePhoneTable.getValueAt(i, 3) != null ? jTablePhoneTable.getValueAt(i, 3).toString():"");
           phoneVO.setModel(jTablePhoneTable.getValueAt(i, 4) != null ? jTablePhoneTable.getValueAt(i, 4).toString():"");
           phoneVOList.add(phoneVO);
       }
       
       newPhoneDeploymentVO_New.setPhoneVOList(phoneVOList);
       
       return newPhoneDeploymentVO_New;
    }
    
    /**
     * Set all phones to enable Extension Mobility
     */
    private void configPhone(){
        // Runs on the worker thread started by Configure. Fields are checked first, and the user
        // must answer Yes before any credentials are saved or the dialog closes.
        logger.info("start config phone");
        String alertValue = checkNotNullValue();
        if (alertValue != null && !"".equals(alertValue)) {
            javax.swing.JOptionPane.showMessageDialog(rootPane, alertValue, "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
            jButtonConfigure.setEnabled(true);
            return;
        }
        
         int flag = JOptionPane.showConfirmDialog(rootPane, "Enable Extension Mobility?", "Phone Configuration", JOptionPane.YES_NO_OPTION);
         if (flag == JOptionPane.YES_OPTION ) {
            String publisherIp = JTextFieldIpOrHostNameCM.getText();
            String authorization = jTextFieldUserName.getText().trim() + ":" + jPasswordFieldCiscoUnifiedCM.getText().trim();
            String port = "8443";
            // Save the Unified CM address and credentials
            String[][] keyvalue = new String[3][2];
            String[] cucmname = {"CUCM_ADMIN",jTextFieldUserName.getText()} ;
            keyvalue [0] = cucmname;
            String[] cucmip = {"CUCM_IP",JTextFieldIpOrHostNameCM.getText()} ;
            keyvalue [1] = cucmip;
            String[] cucmpassword =  {"CUCM_PASSWORD",jPasswordFieldCiscoUnifiedCM.getText()} ;
            keyvalue [2] = cucmpassword;
            SystemCenter.writeData(keyvalue);
           
            // With at least one row, the dialog is disposed, which also fires windowClosed and
            // sets both stop flags. The VO is built on the event thread afterwards, from the
            // table, which can still be read after dispose.
            if (jTablePhoneTable.getRowCount() > 0) {
                this.dispose();
                EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        PhoneDeploymentVO_New newPhoneDeploymentVO_New = PhoneDeployment_New.this.getCurrPhoneDeploymentVO_New();
                        // The VO is recorded through FlowRecode.next under phoneDeployment_key
                        // before the next dialog opens. The next dialog is modal, so setVisible
                        // blocks this queued Runnable until that dialog closes.
                        FlowRecode.next(Global.phoneDeployment_key, newPhoneDeploymentVO_New, true);
                        PerformanceForConfigurtion_New server = new PerformanceForConfigurtion_New(NewJFrame_New.jframe, "Extension Mobility", true, newPhoneDeploymentVO_New);
                        int windowWidth = server.getWidth(); 
                        int windowHeight = server.getHeight(); 
                        server.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth / 2, NewJFrame_New.screenHeight / 2 - windowHeight / 2);
                        server.setVisible(true); 
                    }
                  });
            }else{
            
                // With an empty table only Search is re-enabled. Configure stays disabled, so the
                // user must search again before configuring.
                jButtonFind.setEnabled(true);
            }
            return;
        }else{
            // Answering No gives the user back Search, Remove and Configure.
            stopTask = false;
            jButtonConfigure.setEnabled(true);
            jButtonFind.setEnabled(true);
            jButtonRemovePhone.setEnabled(true);
            return;
        }         
    }

  
    /**
     * A running progress counter for restartPhone30. It starts at 1 and is only ever incremented,
     * so the numbering continues across calls instead of restarting.
     */
    private int tempNum = 1;
    
    /**
     * waitmessage2 must be created by showWaitMessage before this runs. Progress is updated before
     * each name is checked, so blank or null names still use up a number. The loop stops when
     * forceCancel is set, and a failed reset is logged before the loop moves to the next name.
     */
    private void restartPhone30(String ip,String authorization,String port,List<String> restartList,int allNum){
            Iterator<String> inte = restartList.iterator();
            while(inte.hasNext() && !forceCancel){
                waitmessage2.setSearchNum(allNum,tempNum++,"<html><div align='center'><div>Configuring Unified CM, please wait...</div><div>Restart phone:NUM</div></div><html>");    
                String name = inte.next();
                if(name==null || name.trim().equals("")){
                    continue;
                }
               
                try {
                    logger.info("Restart  " + name);
                    phoneDeployServer.phoneReset(authorization, ip, port, name);
                } catch (HttpConnectionException e) {
                    logger.info(e.getMessage());
                } 
            }
    }
    
    /**
     * Parses an XML response with DOCTYPE and external entities disabled.
     */
    private Document parseXmlSafely(String xml) throws Exception {
        SAXReader reader = new SAXReader();
        reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        return reader.read(new StringReader(xml));
    }
    
    /**
     * Read the name and pkid of every device pool into devicepoolMap (name -> pkid)
     */
    private void setAllDevicePool(String authorization,String ip,String port, Map<String, String> devicepoolMap) {

        logger.info("get all devicepool name and pkid from devicepool");   
        String sAXLRequest = "";
        
        sAXLRequest += "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";       
        sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";      
        sAXLRequest += "sequence=\"12345\">";        
        sAXLRequest += "<sql>select pkid,name from devicepool</sql>";        
        sAXLRequest += "</axl:executeSQLQuery>";
       
        String response = "";
        
        try {
            response = SendAxlMessage.sendmessage(authorization,ip, port, sAXLRequest);
            int beginIndex = response.indexOf("<?");
            response = response.substring(beginIndex);
            response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
            response = response.replace("<ns:", "<");
            response = response.replace("</ns:", "</");

        } catch (HttpConnectionException e) {
            logger.error(e.getMessage());
            e.printStackTrace();
        }

        Document document = null;
        try {
            document = parseXmlSafely(response);
            // Each matched row is re-parsed into its own document, so "//pkid" and "//name" find
            // only that row's children. With duplicate names, the later row's pkid replaces the
            // earlier one in the map.
            List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
            if (nodes != null && nodes.size() > 0) {
                for (int i = 0; i < nodes.size(); i++) {
                    Node parentnode = nodes.get(i);
                    Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
                    String pkid = innerdocument.selectSingleNode("//pkid").getText();
                    String cssname = innerdocument.selectSingleNode("//name").getText();
                    devicepoolMap.put(cssname, pkid);
                }
            }
        } catch (Exception e) {
            logger.error(e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Read the name and pkid of every calling search space into lineCssMap (name -> pkid)
     */
    private void setAllLineCss(String authorization,String ip,String port, Map lineCssMap) {

       logger.info("get all css name and pkid from callingsearchspace ");
       String sAXLRequest = ""; 
       sAXLRequest += "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";       
       sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
       sAXLRequest += "sequence=\"12345\">";
       sAXLRequest += "<sql>select pkid,name from callingsearchspace</sql>";
       sAXLRequest += "</axl:executeSQLQuery>";
       
       String response = "";
        try {
            response = SendAxlMessage.sendmessage(authorization,ip, port, sAXLRequest);
            int beginIndex = response.indexOf("<?");
            response = response.substring(beginIndex);
            response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
            response = response.replace("<ns:", "<");
            response = response.replace("</ns:", "</");
        } catch (HttpConnectionException e) {
            logger.error(e.getMessage());
            e.printStackTrace();
        }
        
        Document document = null;
        try {
            document = parseXmlSafely(response);
            List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
            if (nodes != null && nodes.size() > 0) {
                for (int i = 0; i < nodes.size(); i++) {
                    Node parentnode = nodes.get(i);
                    Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
                    String pkid = innerdocument.selectSingleNode("//pkid").getText();
                    String cssname = innerdocument.selectSingleNode("//name").getText();
                    lineCssMap.put(cssname, pkid);
                }
            }
        } catch (Exception e) {
            logger.error(e.getMessage());
            e.printStackTrace();
        }       
    }
    
    /**
     * For the "remove" button, it can be used to remove the selected phone or phones
     * before configuration.
     * @param evt
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
         // Selected rows are removed from the highest index down, so each removal leaves the lower
         // indexes still valid. For example, with rows 1 and 3 selected, row 3 goes first. In
         // forward order, removing 1 would shift old row 3 to index 2. convertRowIndexToModel maps
         // each view index to the model before removal.
         int[] rows = jTablePhoneTable.getSelectedRows();
         int count = rows.length;
         for (int i = count - 1; i >= 0; i--) {
            ((DefaultTableModel) jTablePhoneTable.getModel()).removeRow(jTablePhoneTable.convertRowIndexToModel(rows[i]));
         }
         int rowcount = jTablePhoneTable.getRowCount();
         // When the last row is gone, a warning is shown and Remove and Configure are both
         // disabled. They come back only after a search finds phones.
         if(rowcount<1){
            javax.swing.JOptionPane.showMessageDialog(rootPane, "No phones to configure on Unified CM", "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information")); 
            jButtonConfigure.setEnabled(false);
            jButtonRemovePhone.setEnabled(false);
         }  
       
    }
    
    private javax.swing.JTextField JTextFieldIpOrHostNameCM;
    private javax.swing.JButton jButtonBack;
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JButton jButtonConfigure;
    private javax.swing.JButton jButtonFind;
    private javax.swing.JButton jButtonRemovePhone;
    private javax.swing.JLabel jLabelCiscoUnifiedCM;
    private javax.swing.JLabel jLabelIpAdress;
    private javax.swing.JLabel jLabelUserName;
    private javax.swing.JLabel jLabelPassword;
    private javax.swing.JLabel jLabelCSH;
    private javax.swing.JLabel jLabelTitle;
    private javax.swing.JLabel jLabelTop;
    private javax.swing.JLabel jLabelTopContent;
    private javax.swing.JPanel jPanelContent;
    private javax.swing.JPanel jPanelPhoneList;
    private javax.swing.JScrollPane jPanelPhoneTable;
    private javax.swing.JPanel jPanelTitle;
    private javax.swing.JPasswordField jPasswordFieldCiscoUnifiedCM;
    private javax.swing.JScrollPane jScrollPaneCSH;
    private javax.swing.JTable jTablePhoneTable;
    private javax.swing.JTextArea jTextAreaCSHdetail;
    private javax.swing.JTextField jTextFieldUserName;
    
   
    /**
     * Runnable for the Search worker. It calls findPhoneList with a null event, which that method
     * does not read.
     */
    class SearchPhone implements Runnable{
        private PhoneDeployment_New server = null;
        
        public SearchPhone(PhoneDeployment_New phoneDeployment_New) {
            this.server = phoneDeployment_New;
        }
        
        public void run()
        {    
            server.findPhoneList(null);
        }
    }
    /**
     * Runnable for the Configure worker. It calls configPhone on the dialog it was given.
     */
    class ConfigPhone implements Runnable{
        private PhoneDeployment_New server = null;
        
        public ConfigPhone(PhoneDeployment_New phoneDeployment_New) {
            this.server = phoneDeployment_New;
        }
        
        public void run()
        {    
            server.configPhone();
            
        }
    }
    
    /**
     * Centers the given Wait dialog on the screen, using the main frame's screen size fields, then
     * makes it non-interactive and shows it.
     */
    class showwait implements Runnable{
        private Wait server = null;
        
        public showwait(Wait server) {
            this.server = server;
        }
        
        public void run()
        {    
          int windowWidth = server.getWidth(); 
          int windowHeight = server.getHeight(); 

          server.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth / 2, NewJFrame_New.screenHeight / 2 - windowHeight / 2);
          server.setEnabled(false);
          server.setVisible(true);
        }
    }

    /**
     * Creates a new non-modal read-progress dialog each time it is called and centers it using
     * NewJFrame_New's screen dimensions. setEnabled(false) stops it from taking input while the
     * search runs.
     */
    public void showWaitMessageForRead() {
        waitmessage = new WaitMessage(extensionMobility, "", false, "<html><div align='center'>" + "Reading from Unified CM,  please wait..." + "</div><div align='center'>" + "Preparing to read phones" + "</div></html>");
        int windowWidth = waitmessage.getWidth();
        int windowHeight = waitmessage.getHeight();
        waitmessage.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth / 2, NewJFrame_New.screenHeight / 2 - windowHeight / 2);
        waitmessage.setEnabled(false);
        waitmessage.setVisible(true);
    }
    
    /**
     * Creates the configuration progress dialog that restartPhone30 updates, and disables Search
     * and Remove while configuration runs.
     */
    private void showWaitMessage() {
        waitmessage2 = new WaitMessage(extensionMobility, "", false, "<html><div align='center'>" + "Configuring Unified CM,  please wait..." + "</div><div align='center'>" + "Preparing to configure phones" + "</div></html>");
        int windowWidth = waitmessage2.getWidth();
        int windowHeight = waitmessage2.getHeight();
        waitmessage2.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth / 2, NewJFrame_New.screenHeight / 2 - windowHeight / 2);
        waitmessage2.setEnabled(false);
        waitmessage2.setVisible(true);
        jButtonFind.setEnabled(false);
        jButtonRemovePhone.setEnabled(false);
    }

    /**
     * Each field is trimmed before the blank check, so spaces alone count as blank. With all three
     * fields filled it returns null. Otherwise it returns one line per problem: a blank username
     * and password, for example, give two lines ending in "\n".
     */
    private String checkNotNullValue() {
        boolean flag = true;
        String alertValue = "";
        if (JTextFieldIpOrHostNameCM.getText() == null || "".equals(JTextFieldIpOrHostNameCM.getText().trim())) {
            flag = false;
            alertValue += "IP Address Or Host Name of Unified CM is invalid\n";
        }


        if (jTextFieldUserName.getText() == null || "".equals(jTextFieldUserName.getText().trim())) {
            flag = false;
            alertValue += "Username of Unified CM cannot be blank\n";
        }

        if (jPasswordFieldCiscoUnifiedCM.getText() == null || "".equals(jPasswordFieldCiscoUnifiedCM.getText().trim())) {
            flag = false;
            alertValue += "Password of Unified CM cannot be blank\n";
        }

        if (flag) {
            return null;
        } else {
            return alertValue;
        }
    }
  
    /**
     * The given SQL is inserted into an AXL executeSQLUpdate body unchanged. The result is false
     * only when the response text contains "HTTP/1.1 500" or when sending throws
     * HttpConnectionException. Any other response, whatever its status, returns true.
     */
    private boolean sendMessage(String authorization,String ip,String port,String mes){
        boolean status = true;
        String axlmessage = "<axl:executeSQLUpdate  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";       
        axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";      
        axlmessage += "sequence=\"12345\">";       
        axlmessage += "<sql>" + mes +"</sql>";
        axlmessage += "</axl:executeSQLUpdate>";
        try {
            String response = SendAxlMessage.sendmessage(authorization, ip, port, axlmessage);
            if(response.contains("HTTP/1.1 500")){
                status = false;
            }
        } catch (HttpConnectionException e) {
            logger.error(e.getMessage());
            e.printStackTrace();
            status = false;
        }
        return status;
    }
   
}
