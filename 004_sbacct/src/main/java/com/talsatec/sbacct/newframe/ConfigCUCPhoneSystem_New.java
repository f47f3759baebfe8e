/*
 * A Swing dialog that collects phone system, port group, port and server login fields and then
 * rebuilds a telephony integration on a server through the static calls of UnityConnection.
 * Configure checks the fields first. On a worker thread it then deletes the existing ports and
 * port groups, makes sure a phone system exists, adds a port group for the chosen SCCP or SIP
 * method, and adds the requested number of ports. While ports are added, a separate ConfigPort
 * thread shows a wait window that counts up on a timer. Test Connection asks the server for its
 * version over port 8443. Hovering over a field puts help text into the area near the bottom.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.MyDocument;
import com.talsatec.sbacct.frame.WaitMessage;
import com.talsatec.sbacct.frame.vo.ConfigCUCVO;
import com.talsatec.sbacct.server.UnityConnection;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * All fields are built once in initComponents and wired in addEvent. Those two steps must run in
 * that order, because addEvent attaches listeners to components that initComponents creates.
 */
public class ConfigCUCPhoneSystem_New extends javax.swing.JDialog {
    /**
     * Points back to this dialog and is set at the end of the constructor; showWaitMessageForRead
     * uses it as the owner of each wait window, so it must be non-null before Configure can start
     * a ConfigPort.
     */
    private ConfigCUCPhoneSystem_New configurationCUCPhoneSystem = null;
    /**
     * The wait window most recently created by showWaitMessageForRead. ConfigPort writes it and
     * reads it back while holding the dialog's lock, so each progress thread gets the window it
     * created.
     */
    private WaitMessage waitmessage;
    /**
     * Holds the progress thread started on each successful pass through Configure; a later
     * Configure replaces the reference without stopping the earlier thread.
     */
    private Thread configurationCUC;
    private static final long serialVersionUID = 2549961930115584592L;
    /**
     * The look and feel is set before any component is created so the new components pick it up;
     * UIManager holds it globally, so later windows in the program are affected too. A failure is
     * only printed and the dialog is built with the current look and feel.
     */
    public ConfigCUCPhoneSystem_New(JFrame frame, String title, boolean model) {
        super(frame,"CUC Configuration", model);
        String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
        try {
            UIManager.setLookAndFeel(lookAndFeel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The content panel uses a null layout with fixed pixel bounds, so a larger window would
        // not reflow its children.
        setResizable(false);
        initComponents();
        addEvent();
        // This must come after initComponents, which sets DISPOSE_ON_CLOSE; in the other order the
        // title bar close would dispose the dialog without the confirmation below.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                // Only YES closes the dialog, and the main frame from NewJFrame_New is shown again
                // if it exists; NO or dismissing the question leaves the dialog open.
                int flag = JOptionPane.showConfirmDialog(
                ConfigCUCPhoneSystem_New.this
                        .getRootPane(),
                        "Are you sure you want to close this window?",
                        "Do you really want to close?", JOptionPane.YES_NO_OPTION);
                if (flag == JOptionPane.YES_OPTION) {
                    ConfigCUCPhoneSystem_New.this.dispose();
                    if (NewJFrame_New.jframe != null) {
                        NewJFrame_New.jframe.setVisible(true);
                    }
                }
            }
        });
        // Set last, after the listeners exist; nothing reads this field until Configure starts a
        // ConfigPort.
        this.configurationCUCPhoneSystem = this;
    }
    @SuppressWarnings("unchecked")
    private void initComponents() {
        jPanelContent = new javax.swing.JPanel();
        jPanelTitle = new javax.swing.JPanel();
        jLabelTitle = new javax.swing.JLabel();
        jButtonCancel = new javax.swing.JButton();
        jButtonConfigure = new javax.swing.JButton();
        jScrollPaneCSH = new javax.swing.JScrollPane();
        jTextAreaCSHdetail = new javax.swing.JTextArea();
        jLabelCSH = new javax.swing.JLabel();
        jLabelDescription = new javax.swing.JLabel();
        jSeparator = new javax.swing.JSeparator();
        jPanelPhoneSystem1 = new javax.swing.JPanel();
        jLabelPhoneSystemName1 = new javax.swing.JLabel();
        jTextFieldPhoneSystemName1 = new javax.swing.JTextField();
        jPanelPortGroup = new javax.swing.JPanel();
        jLabelPortGroupHost = new javax.swing.JLabel();
        jLabelMWION = new javax.swing.JLabel();
        jLabelMWIOFF = new javax.swing.JLabel();
        jTextFieldPortGroupHost = new javax.swing.JTextField();
        jTextFieldMWION = new javax.swing.JTextField();
        jTextFieldMWIOFF = new javax.swing.JTextField();
        jLabelIntegratedMethod = new javax.swing.JLabel();
        jComboBoxOfIntegrateMethod = new javax.swing.JComboBox();
        jPanelPort = new javax.swing.JPanel();
        jLabelNumberOfPorts = new javax.swing.JLabel();
        jTextFieldNumberOfPorts = new javax.swing.JTextField();
        jPanelCUCConnection = new javax.swing.JPanel();
        jLabelCiscoUnifiedCx = new javax.swing.JLabel();
        jLabelIpOrHostName = new javax.swing.JLabel();
        jLabelUserName = new javax.swing.JLabel();
        jLabelPassword = new javax.swing.JLabel();
        HostOrIpCx = new javax.swing.JTextField();
        passwordCx = new javax.swing.JPasswordField();
        userNameCx = new javax.swing.JTextField();
        jButtonTestConnectionCx = new javax.swing.JButton();
        // The constructor later replaces this with DO_NOTHING_ON_CLOSE, so the confirmation
        // handler decides whether the window closes.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Outside Windows the dialog gets a fixed preferred size of 880 by 572; on Windows pack
        // sizes it from the 880 by 550 content panel alone.
        if (!SystemUtil.isWindowSys()) {
            setPreferredSize(new java.awt.Dimension(880, 572));
        }
        setName("LadpSystem"); // NOI18N
        getContentPane().setLayout(new java.awt.GridBagLayout());
        jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
        // The outer border is 1 pixel outside Windows and 2 pixels on Windows; the separator below
        // uses the same thickness so the two lines match.
        if (!SystemUtil.isWindowSys()) {
            jPanelContent.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0), 1));
        } else {
            jPanelContent.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0), 2));
        }
        jPanelContent.setPreferredSize(new java.awt.Dimension(880, 550));
        // With a null layout, a child added without setBounds has zero size and does not show, so
        // every child added below is given bounds right after it is added.
        jPanelContent.setLayout(null);
        jPanelTitle.setBackground(new java.awt.Color(255, 255, 255));
        jPanelTitle.setPreferredSize(new java.awt.Dimension(880, 40));
        jPanelTitle.setLayout(new java.awt.GridBagLayout());
        jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
        jLabelTitle.setText("CUxN Telephony Integrations");
        jPanelTitle.add(jLabelTitle, new java.awt.GridBagConstraints());
        jPanelContent.add(jPanelTitle);
        jPanelTitle.setBounds(60, 10, 730, 30);
        jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
        jButtonCancel.setText("Cancel");
        jPanelContent.add(jButtonCancel);
        jButtonCancel.setBounds(600, 510, 90, 30);
        jButtonConfigure.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
        jButtonConfigure.setText("Configure");
        jPanelContent.add(jButtonConfigure);
        jButtonConfigure.setBounds(720, 510, 100, 30);
        // The help area is read-only and disabled; only the mouse-enter handlers in addEvent
        // change its text, and that text stays after the pointer leaves.
        jTextAreaCSHdetail.setEditable(false);
        jTextAreaCSHdetail.setBackground(new java.awt.Color(240, 240, 240));
        jTextAreaCSHdetail.setColumns(20);
        jTextAreaCSHdetail.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jTextAreaCSHdetail.setLineWrap(true);
        jTextAreaCSHdetail.setRows(3);
        jTextAreaCSHdetail.setText("This phase will guide you through setting up all of your PhoneSystem,Port Group,Port of CUC.");
        jTextAreaCSHdetail.setAutoscrolls(false);
        jTextAreaCSHdetail.setEnabled(false);
        jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);
        jPanelContent.add(jScrollPaneCSH);
        jScrollPaneCSH.setBounds(10, 445, 860, 60);
        jLabelCSH.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
        jLabelCSH.setText("Context Sensitive Help");
        jPanelContent.add(jLabelCSH);
        jLabelCSH.setBounds(10, 420, 150, 20);
        jLabelDescription.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
        jLabelDescription.setText("Enter the Phone System, Port Group and Port information");
        jPanelContent.add(jLabelDescription);
        jLabelDescription.setBounds(10, 50, 380, 20);
        if (!SystemUtil.isWindowSys()) {
            jSeparator.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0), 1));
        } else {
            jSeparator.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0), 2));
        }
        jPanelContent.add(jSeparator);
        if (!SystemUtil.isWindowSys()) {
            jSeparator.setBounds(0, 40, 880, 1);
        } else {
            jSeparator.setBounds(0, 40, 880, 2);
        }
        jPanelPhoneSystem1.setBackground(new java.awt.Color(255, 255, 255));
        jPanelPhoneSystem1.setBorder(BorderFactory.createTitledBorder(null, "Phone System", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Microsoft Sans Serif", 0, 13))); // NOI18N
        jLabelPhoneSystemName1.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelPhoneSystemName1.setText("Display Name:");
        // The display name is fixed at "PhoneSystem" and cannot be edited.
        jTextFieldPhoneSystemName1.setEditable(false);
        jTextFieldPhoneSystemName1.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jTextFieldPhoneSystemName1.setText("PhoneSystem");
        jTextFieldPhoneSystemName1.setPreferredSize(new java.awt.Dimension(90, 22));
        jTextFieldPhoneSystemName1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldPhoneSystemName1ActionPerformed(evt);
            }
        });
        javax.swing.GroupLayout jPanelPhoneSystem1Layout = new javax.swing.GroupLayout(jPanelPhoneSystem1);
        jPanelPhoneSystem1.setLayout(jPanelPhoneSystem1Layout);
        jPanelPhoneSystem1Layout.setHorizontalGroup(
                jPanelPhoneSystem1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanelPhoneSystem1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabelPhoneSystemName1, javax.swing.GroupLayout.PREFERRED_SIZE, 106, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(83, 83, 83)
                .addComponent(jTextFieldPhoneSystemName1, javax.swing.GroupLayout.PREFERRED_SIZE, 195, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
        jPanelPhoneSystem1Layout.setVerticalGroup(
                jPanelPhoneSystem1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanelPhoneSystem1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(jTextFieldPhoneSystemName1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLabelPhoneSystemName1, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                );
        jPanelContent.add(jPanelPhoneSystem1);
        jPanelPhoneSystem1.setBounds(10, 80, 860, 60);
        jPanelPortGroup.setBackground(new java.awt.Color(255, 255, 255));
        jPanelPortGroup.setBorder(BorderFactory.createTitledBorder(null, "Port      Group", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Microsoft Sans Serif", 0, 13))); // NOI18N
        jLabelPortGroupHost.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelPortGroupHost.setText("IPv4 Address or Host Name:*");
        jLabelMWION.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelMWION.setText("MWI On Extension:");
        jLabelMWIOFF.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelMWIOFF.setText("MWI Off Extension:");
        jTextFieldPortGroupHost.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jTextFieldPortGroupHost.setPreferredSize(new java.awt.Dimension(6, 22));
        // Each MWI field gets its own MyDocument instance with its own upper bound, 8009998 for On
        // here and 8009999 for Off below, and both accept only the characters matched by "[0-9]".
        MyDocument filedDoc = null;
        filedDoc = new MyDocument();
        filedDoc.setMaxValue(8009998);
        filedDoc.setMinValue(1);
        filedDoc.setCharLimit("[0-9]");
        filedDoc.errorBeep(true );
        // setDocument replaces the field's content, so the default text is set after it; in the
        // other order the default 8009998 would be lost with the old document.
        jTextFieldMWION.setDocument(filedDoc);
        jTextFieldMWION.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        // The default equals the maximum given to this field's document, so it sits at the top of
        // the allowed range.
        jTextFieldMWION.setText("8009998");
        jTextFieldMWION.setPreferredSize(new java.awt.Dimension(55, 22));
        // A fresh document is needed here; one Document shared by both fields would make them show
        // the same text.
        filedDoc = new MyDocument();
        filedDoc.setMaxValue(8009999);
        filedDoc.setMinValue(1);
        filedDoc.setCharLimit("[0-9]");
        filedDoc.errorBeep(true );
        jTextFieldMWIOFF.setDocument(filedDoc);
        jTextFieldMWIOFF.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jTextFieldMWIOFF.setText("8009999");
        jTextFieldMWIOFF.setPreferredSize(new java.awt.Dimension(55, 22));
        jLabelIntegratedMethod.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelIntegratedMethod.setText("Integration Method");
        // The selected text is passed to listPortGroupTemplates and compared with "SCCP" and "SIP"
        // when configuring, so renaming these items changes that behaviour.
        jComboBoxOfIntegrateMethod.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "SCCP", "SIP" }));
        javax.swing.GroupLayout jPanelPortGroupLayout = new javax.swing.GroupLayout(jPanelPortGroup);
        jPanelPortGroup.setLayout(jPanelPortGroupLayout);
        jPanelPortGroupLayout.setHorizontalGroup(
                jPanelPortGroupLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanelPortGroupLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelPortGroupLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jLabelPortGroupHost, javax.swing.GroupLayout.PREFERRED_SIZE, 185, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabelMWIOFF, javax.swing.GroupLayout.PREFERRED_SIZE, 122, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelPortGroupLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jTextFieldPortGroupHost, javax.swing.GroupLayout.PREFERRED_SIZE, 193, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jTextFieldMWIOFF, javax.swing.GroupLayout.PREFERRED_SIZE, 193, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(30, 30, 30)
                .addGroup(jPanelPortGroupLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jLabelMWION, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLabelIntegratedMethod, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(28, 28, 28)
                .addGroup(jPanelPortGroupLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jTextFieldMWION, javax.swing.GroupLayout.PREFERRED_SIZE, 193, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jComboBoxOfIntegrateMethod, javax.swing.GroupLayout.PREFERRED_SIZE, 149, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(135, 135, 135))
                );
        jPanelPortGroupLayout.setVerticalGroup(
                jPanelPortGroupLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanelPortGroupLayout.createSequentialGroup()
                .addGroup(jPanelPortGroupLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(jLabelPortGroupHost, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jTextFieldPortGroupHost, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabelMWION, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jTextFieldMWION, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanelPortGroupLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jLabelMWIOFF, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(jPanelPortGroupLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(jTextFieldMWIOFF, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabelIntegratedMethod, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jComboBoxOfIntegrateMethod, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))))
                );
        jPanelContent.add(jPanelPortGroup);
        // Sits 10 pixels below the phone system panel, which ends at y 140, and is 90 pixels tall
        // to hold two rows of fields.
        jPanelPortGroup.setBounds(10, 150, 860, 90);
        jPanelPort.setBackground(new java.awt.Color(255, 255, 255));
        jPanelPort.setBorder(BorderFactory.createTitledBorder(null, "Port", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Microsoft Sans Serif", 0, 13))); // NOI18N
        jPanelPort.setPreferredSize(new java.awt.Dimension(818, 77));
        jPanelPort.setRequestFocusEnabled(false);
        jPanelPort.setVerifyInputWhenFocusTarget(false);
        jLabelNumberOfPorts.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelNumberOfPorts.setText("Number of Ports:");
        jTextFieldNumberOfPorts.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        // The default of 24 lies inside the 2 to 250 range that checkValueofNumberForPort accepts.
        jTextFieldNumberOfPorts.setText("24");
        jTextFieldNumberOfPorts.setPreferredSize(new java.awt.Dimension(20, 22));
        jTextFieldNumberOfPorts.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldNumberOfPortsActionPerformed(evt);
            }
        });
        javax.swing.GroupLayout jPanelPortLayout = new javax.swing.GroupLayout(jPanelPort);
        jPanelPort.setLayout(jPanelPortLayout);
        jPanelPortLayout.setHorizontalGroup(
                jPanelPortLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanelPortLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabelNumberOfPorts, javax.swing.GroupLayout.PREFERRED_SIZE, 174, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jTextFieldNumberOfPorts, javax.swing.GroupLayout.PREFERRED_SIZE, 193, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
        jPanelPortLayout.setVerticalGroup(
                jPanelPortLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanelPortLayout.createSequentialGroup()
                .addGroup(jPanelPortLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(jLabelNumberOfPorts, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jTextFieldNumberOfPorts, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(16, 16, 16))
                );
        jPanelContent.add(jPanelPort);
        // Placed at y 260 with height 60, leaving a 20 pixel gap after the port group panel, which
        // ends at 240.
        jPanelPort.setBounds(10, 260, 860, 60);
        jPanelCUCConnection.setBackground(new java.awt.Color(255, 255, 255));
        jPanelCUCConnection.setBorder(BorderFactory.createTitledBorder(null, "CUC Server Configuration", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Microsoft Sans Serif", 0, 13))); // NOI18N
        jLabelCiscoUnifiedCx.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelCiscoUnifiedCx.setText("CUxN:*");
        jLabelIpOrHostName.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelIpOrHostName.setText("IP Address/Host Name");
        jLabelUserName.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelUserName.setText("User Name");
        jLabelPassword.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelPassword.setText("Password");
        // HostOrIpCx is the server login address used by both buttons; it is separate from the
        // port group host field above.
        HostOrIpCx.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        HostOrIpCx.setPreferredSize(new java.awt.Dimension(6, 22));
        passwordCx.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        passwordCx.setPreferredSize(new java.awt.Dimension(6, 22));
        userNameCx.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        userNameCx.setPreferredSize(new java.awt.Dimension(6, 22));
        jButtonTestConnectionCx.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        jButtonTestConnectionCx.setText("Test Connection");
        javax.swing.GroupLayout jPanelCUCConnectionLayout = new javax.swing.GroupLayout(jPanelCUCConnection);
        jPanelCUCConnection.setLayout(jPanelCUCConnectionLayout);
        jPanelCUCConnectionLayout.setHorizontalGroup(
                jPanelCUCConnectionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanelCUCConnectionLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabelCiscoUnifiedCx, javax.swing.GroupLayout.PREFERRED_SIZE, 112, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(49, 49, 49)
                .addComponent(HostOrIpCx, javax.swing.GroupLayout.PREFERRED_SIZE, 129, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(userNameCx, javax.swing.GroupLayout.PREFERRED_SIZE, 129, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(passwordCx, javax.swing.GroupLayout.PREFERRED_SIZE, 129, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jButtonTestConnectionCx)
                .addGap(96, 96, 96))
                .addGroup(jPanelCUCConnectionLayout.createSequentialGroup()
                .addGap(167, 167, 167)
                .addComponent(jLabelIpOrHostName, javax.swing.GroupLayout.PREFERRED_SIZE, 161, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabelUserName, javax.swing.GroupLayout.PREFERRED_SIZE, 115, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(43, 43, 43)
                .addComponent(jLabelPassword, javax.swing.GroupLayout.PREFERRED_SIZE, 73, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
        jPanelCUCConnectionLayout.setVerticalGroup(
                jPanelCUCConnectionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanelCUCConnectionLayout.createSequentialGroup()
                .addGroup(jPanelCUCConnectionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(jLabelIpOrHostName)
                .addComponent(jLabelUserName)
                .addComponent(jLabelPassword))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelCUCConnectionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(HostOrIpCx, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabelCiscoUnifiedCx, javax.swing.GroupLayout.PREFERRED_SIZE, 21, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(passwordCx, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(userNameCx, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jButtonTestConnectionCx))
                .addGap(0, 8, Short.MAX_VALUE))
                );
        jPanelContent.add(jPanelCUCConnection);
        // Ends at y 417, just above the help label at 420.
        jPanelCUCConnection.setBounds(10, 340, 860, 77);
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        // Default GridBagConstraints center the single content panel in the content pane, and pack
        // then sizes the dialog from its preferred size.
        getContentPane().add(jPanelContent, gridBagConstraints);
        getAccessibleContext().setAccessibleParent(null);
        pack();
    }
    private void jTextFieldNumberOfPortsActionPerformed(java.awt.event.ActionEvent evt) {
    }
    private void jTextFieldPhoneSystemName1ActionPerformed(java.awt.event.ActionEvent evt) {
    }
    /**
     * Only Configure leaves the event thread; Test Connection and Cancel run their handlers
     * directly on it. Every hover handler listens for mouseEntered only.
     */
    private void addEvent() {
        jButtonConfigure.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                // Configure runs on its own thread, as on the other screens, so the screen and the
                // wait window stay live; the button is off until it ends.
                jButtonConfigure.setEnabled(false);
                // A new thread is made for every click. The button is enabled again after
                // jButtonConfigureActionPerformed returns, which also covers the early returns
                // when a check fails.
                new Thread(new Runnable() {
                    public void run() {
                        jButtonConfigureActionPerformed(evt);
                        jButtonConfigure.setEnabled(true);
                    }
                }).start();
            }
        });
        // The version request runs on the event thread, so the dialog does not repaint until
        // getVersion returns.
        jButtonTestConnectionCx
        .addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonTestConnectionCxPerformed(evt);
            }
        });
        // Cancel asks for confirmation before closing.
        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });
        // The hover handlers below each replace the whole help text with a hint for the field
        // under the pointer.
        jTextFieldPortGroupHost.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                jTextFieldPortGroupHostMouseEntered(evt);
            }
        });
        jTextFieldMWION.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                jTextFieldMWIONMouseEntered(evt);
            }
        });
        jTextFieldMWIOFF.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                jTextFieldMWIOFFMouseEntered(evt);
            }
        });
        jTextFieldNumberOfPorts.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                jTextFieldNumberOfPortsMouseEntered(evt);
            }
        });
        HostOrIpCx.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                HostOrIpCxMouseEntered(evt);
            }
        });
        userNameCx.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                userNameCxMouseEntered(evt);
            }
        });
        passwordCx.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                passwordCxMouseEntered(evt);
            }
        });
        jTextFieldPhoneSystemName1.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                jTextFieldPhoneSystemName1MouseEntered(evt);
            }
        });
        jButtonConfigure.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                jButtonConfigureMouseEntered(evt);
            }
        });
        jComboBoxOfIntegrateMethod.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                jComboBoxOfIntegrateMethdoMouseEntered(evt);
            }
        });
    }
    /**
     * Runs on the Configure worker thread. Three checks run in order and the first that fails
     * shows its message and stops: port group host, port count, then server login fields. After
     * that every server call shares one authorization string and one server address, and the steps
     * run in a fixed order: delete ports, ensure a phone system, replace port groups, add ports.
     */
    private void jButtonConfigureActionPerformed(java.awt.event.ActionEvent evt) {
        String alertValue = checkNotNullValueOfPortGroupHostOrIPAddress();
        // The host check returns an empty string when the value is accepted, so this test, not a
        // null test, is what lets the code go on.
        if (alertValue != null && !"".equalsIgnoreCase(alertValue)) {
            JOptionPane.showMessageDialog(rootPane, alertValue, "Attention",
                    JOptionPane.WARNING_MESSAGE,
                    SystemUtil.getJOptionpanelIcon("information"));
            return;
        }
        // A successful check here means the port count text parses to a value from 2 to 250, which
        // the parseInt further down relies on.
        String numberOfPortInfo = checkValueofNumberForPort();
        if (numberOfPortInfo != null && !"".equals(numberOfPortInfo)) {
            JOptionPane.showMessageDialog(rootPane, numberOfPortInfo,
                    "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
            return;
        }
        // The login fields are checked again because Configure does not require Test Connection to
        // have run first.
        String cucConnectionInfo = checkNotNullValueOfCUCConnectionTest();
        if (cucConnectionInfo != null && !"".equals(cucConnectionInfo)) {
            JOptionPane.showMessageDialog(rootPane, cucConnectionInfo,
                    "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
            return;
        }
        // The combo box model is built from a two-item array, and DefaultComboBoxModel selects its
        // first item, so a selection is present here.
        String integrationMethodValue = jComboBoxOfIntegrateMethod.getSelectedItem().toString();
        ConfigCUCVO cucConfigurationInfo = getCUCConfigurationInfoFromUI();
        // The user name is trimmed but the password is not; for user " admin " and password "pw "
        // the string becomes "admin:pw ".
        String authorization = cucConfigurationInfo.getUsername().trim()+":"+cucConfigurationInfo.getPassword();
        // Trimmed here because getCUCConfigurationInfoFromUI copies the server address untrimmed.
        String unityIp = cucConfigurationInfo.getIpOfCUC().trim();
        try {
            // A null or empty list skips deletion; otherwise each port id is deleted one call at a
            // time, in list order.
            List<String> portsObjectList = UnityConnection.listPorts(authorization, unityIp);
            //delete ports
            if(portsObjectList != null && portsObjectList.size() > 0){
                for (int i=0;i < portsObjectList.size();i++ ){
                      UnityConnection.deletePorts(portsObjectList.get(i), authorization, unityIp);
                }
            }
            // If the lookup finds no phone system id, one is added and the lookup runs again to
            // obtain the new id, which both port group calls then use.
            String phoneSystemObjectId = UnityConnection.listPhoneSystems(authorization, unityIp);
            if (CCTUtil.isEmptyStr(phoneSystemObjectId)) {
                UnityConnection.addNewPhoneSystem(authorization, unityIp);
                phoneSystemObjectId = UnityConnection.listPhoneSystems(authorization, unityIp);
            }
            //get exist portGroup
            String portGroupId = UnityConnection.listPortGroups(authorization, unityIp);
            if (!CCTUtil.isEmptyStr(portGroupId)) {
                //delete PORT group
                List<String> portgroupObject = UnityConnection.listPortGroupsForDelete(authorization, unityIp);
                // Every id returned by listPortGroupsForDelete is deleted before the new group is
                // added.
                for(int i=0;i< portgroupObject.size();i++){
                    UnityConnection.deletePortGroup(portgroupObject.get(i), authorization, unityIp);
                }
                //get portGroupTemplate
                String portGroupTemplateId = UnityConnection.listPortGroupTemplates(authorization,unityIp,integrationMethodValue);
                //add PORT group
                String hostNameOrIp = cucConfigurationInfo.getPortGroupIpOrHost();
                // The MWI values are passed only in the SCCP branch; the SIP branch does not use
                // them.
                String mwiOn = cucConfigurationInfo.getmWIOn();
                String mwiOff = cucConfigurationInfo.getmWIOff();
                // SCCP adds its port group with the MWI codes, SIP with the Unified CM user and
                // password as its authentication.
                if ("SCCP".equalsIgnoreCase(integrationMethodValue)) {
                    UnityConnection.addPortGroup(authorization,
                            unityIp, portGroupTemplateId, phoneSystemObjectId,
                            hostNameOrIp, mwiOn, mwiOff);
                } else if ("SIP".equalsIgnoreCase(integrationMethodValue)) {
                    UnityConnection.addSIPPortGroup(authorization, unityIp, portGroupTemplateId,
                            phoneSystemObjectId, hostNameOrIp, Global.CUCM_ADMIN, Global.CUCM_PASSWORD);
                }
            } else {
                //get portGroupTemplate
                String portGroupTemplateId = UnityConnection.listPortGroupTemplates(authorization,unityIp,integrationMethodValue);
                //add PORT group
                String hostNameOrIp = cucConfigurationInfo.getPortGroupIpOrHost();
                String mwiOn = cucConfigurationInfo.getmWIOn();
                String mwiOff = cucConfigurationInfo.getmWIOff();
                // Same rule as the other branch.
                if ("SCCP".equalsIgnoreCase(integrationMethodValue)) {
                    UnityConnection.addPortGroup(authorization,
                            unityIp, portGroupTemplateId, phoneSystemObjectId,
                            hostNameOrIp, mwiOn, mwiOff);
                } else if ("SIP".equalsIgnoreCase(integrationMethodValue)) {
                    UnityConnection.addSIPPortGroup(authorization, unityIp, portGroupTemplateId,
                            phoneSystemObjectId, hostNameOrIp, Global.CUCM_ADMIN, Global.CUCM_PASSWORD);
                }
            }
            // For the default text "24" the count is 24, and ConfigPort then runs 24 timer steps.
            int count = Integer.parseInt(cucConfigurationInfo.getNumberOfPorts());
            ConfigPort configPort = new ConfigPort(count);
            // The progress thread is started before addPorts runs, and addPorts runs on the
            // Configure thread. The counter it shows only advances on a 2000 ms timer and
            // never looks at the addPorts result. With 24 ports the wait window stays up for about
            // 48 seconds, whether the ports were added or not.
            configurationCUC = new Thread(configPort);
            configurationCUC.start();
            // The port group list is read again here so the ports attach to the group that was
            // just added; the port count goes to addPorts as the field text, not as the parsed
            // int.
            String vmServerObjectId = UnityConnection.getVmsservers(authorization, unityIp);
            String portGroupObjectId =  UnityConnection.listPortGroups(authorization, unityIp);
            String numberOfPorts  = cucConfigurationInfo.getNumberOfPorts();
            UnityConnection.addPorts(authorization, unityIp, portGroupObjectId, vmServerObjectId, numberOfPorts);
        } catch (HttpConnectionException ex) {
            JOptionPane.showMessageDialog(rootPane, "Please check the configurtion of CUxN configure", "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
        }
    }
    /**
     * Progress display that runs beside addPorts. It opens a wait window, then updates the window
     * once every 2000 ms for count steps, and disposes the window when it finishes or is
     * interrupted.
     */
    class ConfigPort implements Runnable {
        private int count;
        public ConfigPort(int count){
            this.count = count;
        }
        public void run() {
            WaitMessage window;
            // The lock on the dialog makes creating the window and reading it back one step;
            // another ConfigPort started by a later Configure cannot swap waitmessage in between,
            // so each thread later disposes the window it created.
            synchronized (ConfigCUCPhoneSystem_New.this) {
                showWaitMessageForRead();
                window = waitmessage;
            }
            int i = 0;
            try {
                // The value shown is one-based: after the first 2000 ms sleep it passes 1 of
                // count, and after the last it passes count of count.
                for (; i < count; i++) {
                    Thread.sleep(2000);
                    // The window is updated only while it is visible, so a window closed early is
                    // left alone and the loop just sleeps out its remaining steps.
                    if (window != null && window.isVisible()) {
                        window.setSearchNum(count, i + 1,
                                "<html><div align='center'>Config Telephony Integrations Information, please wait...</div><div align='center'>Success Number:NUM</div><html>");
                    }
                }
            } catch(InterruptedException ex){
                JOptionPane.showMessageDialog(ConfigCUCPhoneSystem_New.this.rootPane, ex.getMessage(), "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
            } finally {
                // Runs whether the loop finishes or is interrupted, so the wait window does not
                // stay on screen after the thread ends.
                window.dispose();
            }
        }
    }
    /**
     * Creates a new wait window owned by this dialog and centers it on the screen size recorded in
     * NewJFrame_New. For a 1920 by 1080 screen and a 400 by 150 window, the location is (960 -
     * 200, 540 - 75) = (760, 465). It is called from ConfigPort while the dialog's lock is held.
     */
    public void showWaitMessageForRead() {
        waitmessage = new WaitMessage(configurationCUCPhoneSystem, "",
                false,
                "<html><div align='center'>Send Telephony Integrations Information,  please wait...</div><div align='center'></div></html>");
        int windowWidth = waitmessage.getWidth();
        int windowHeight = waitmessage.getHeight();
        waitmessage.setLocation(NewJFrame_New.screenWidth / 2
                - windowWidth / 2, NewJFrame_New.screenHeight / 2
                - windowHeight / 2);
        // The window is disabled before it is shown, so it only displays progress and takes no
        // input.
        waitmessage.setEnabled(false);
        waitmessage.setVisible(true);
    }
    /**
     * YES disposes the dialog and NO returns; dismissing the question gives neither value, so the
     * dialog stays open. Unlike the title bar close handler, this path does not touch
     * NewJFrame_New.jframe.
     */
    private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {
        int flag = JOptionPane.showConfirmDialog(rootPane,
                "Are you sure you want to close this window?",
                "Do you really want to close?", JOptionPane.YES_NO_OPTION);
        if (flag == JOptionPane.NO_OPTION) {
            return;
        } else if (flag == JOptionPane.YES_OPTION) {
            dispose();
        }
    }
    /**
     * Like the other hover handlers, this replaces the help text completely and does not restore
     * it when the pointer leaves.
     */
    private void jTextFieldPortGroupHostMouseEntered(MouseEvent evt) {
        jTextAreaCSHdetail
        .setText("Enter the IPv4 address (or host name) of the phone system that the port group connects to.Example: 192.168.0.105.");
    }
    private void jTextFieldMWIONMouseEntered(MouseEvent evt) {
        jTextAreaCSHdetail
        .setText("Enter the extension that you specified in Cisco Unified CM Administration for turning MWIs on.Default is 8009998.");
    }
    private void jTextFieldMWIOFFMouseEntered(MouseEvent evt) {
        jTextAreaCSHdetail
        .setText("Enter the extension that you specified in Cisco Unified CM Administration for turning MWIs off.Default is 8009999.");
    }
    private void jTextFieldNumberOfPortsMouseEntered(MouseEvent evt) {
        jTextAreaCSHdetail
        .setText("Enter the number of voice messaging ports that you want to add,Default is 24.");
    }
    private void HostOrIpCxMouseEntered(MouseEvent evt) {
        jTextAreaCSHdetail.setText("Enter the Hostname or Ip Of CUxN.");
    }
    private void userNameCxMouseEntered(MouseEvent evt) {
        jTextAreaCSHdetail.setText("Enter the username of CUxN.");
    }
    private void passwordCxMouseEntered(MouseEvent evt) {
        jTextAreaCSHdetail.setText("Enter the password of CUxN.");
    }
    private void jTextFieldPhoneSystemName1MouseEntered(MouseEvent evt) {
        jTextAreaCSHdetail.setText("Descriptive name for the phone system");
    }
    /**
     * This hint refers to Test Connection, but jButtonConfigureActionPerformed does not check
     * whether a test has been run.
     */
    private void jButtonConfigureMouseEntered(MouseEvent evt) {
        jTextAreaCSHdetail
        .setText("Please first Test Connection,after successfully tested,the info can be configured");
    }
    private void jComboBoxOfIntegrateMethdoMouseEntered(MouseEvent evt) {
        jTextAreaCSHdetail
        .setText("CUxN creates the new port group based on the type that is selected from the list.");
    }
    /**
     * Uses the same three login checks as Configure and the same authorization form, a trimmed
     * user and an untrimmed password joined by a colon. getVersion fills version on success or
     * errorinfo on failure, and the matching buffer is shown.
     */
    private void jButtonTestConnectionCxPerformed(java.awt.event.ActionEvent evt) {
        String alertValue = checkNotNullValueOfCUCConnectionTest();
        if (alertValue != null && !"".equals(alertValue)) {
            JOptionPane.showMessageDialog(rootPane, alertValue, "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
            return;
        }
        String ip = HostOrIpCx.getText().trim();
        String userame = userNameCx.getText().trim();
        String password = passwordCx.getText();
        // The port is fixed here; the Configure calls to UnityConnection take no port argument.
        String port = "8443";
        String authorization = userame + ":" + password;
        StringBuffer version = new StringBuffer();
        StringBuffer errorinfo = new StringBuffer();
        boolean issuccess = UnityConnection.getVersion(authorization, ip, port,
                version, errorinfo);
        if (issuccess) {
            JOptionPane.showMessageDialog(rootPane,
                    "Connection CUCx successful " + version, "Connection Test",
                    JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
        } else {
            JOptionPane.showMessageDialog(rootPane, errorinfo,
                    "Connection Test", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
        }
    }
    /**
     * Collects one line for each blank field instead of stopping at the first. Empty user and
     * password give two lines, and the method returns null only when all three are filled. A
     * password of only spaces counts as blank here, although the password is sent untrimmed
     * elsewhere.
     */
    private String checkNotNullValueOfCUCConnectionTest() {
        boolean flag = true;
        String alertValue = "";
        if (HostOrIpCx.getText() == null || "".equals(HostOrIpCx.getText().trim())) {
            flag = false;
            alertValue += "IP Address Or Host Name of CUxN is invalid\n";
        }
        if (userNameCx.getText() == null || "".equals(userNameCx.getText().trim())) {
            flag = false;
            alertValue += "Username of CUxN cannot be blank\n";
        }
        if (passwordCx.getText() == null
                || "".equals(passwordCx.getText().trim())) {
            flag = false;
            alertValue += "Password of CUxN cannot be blank\n";
        }
        if (flag) {
            return null;
        } else {
            return alertValue;
        }
    }
    /**
     * Returns an empty string on success rather than null; callers treat null and empty the same.
     * The trimmed text is accepted when it matches ipCheck or is a host name (one with a letter,
     * so a mistyped address such as 10.1.1.300 is still rejected).
     */
    private String checkNotNullValueOfPortGroupHostOrIPAddress() {
        String alertValue = "";
        boolean flag = true;
        if (jTextFieldPortGroupHost.getText() != null
                && !"".equalsIgnoreCase(jTextFieldPortGroupHost.getText()
                        .trim())) {
            // The trimmed text is checked as an IPv4 address or as a host name.
            String value = jTextFieldPortGroupHost.getText().trim();
            flag = ipCheck(value) || isHostName(value);
            if(!flag){
                alertValue += "Please check the IPv4 Address or Host Name of CUC Configuration\n";
            }
        } else {
            // Text that is empty after trimming gets the blank message instead of the format
            // message, so each call returns at most one line.
            alertValue += "IPv4 Address or Host Name of CUC Configuration cannot be blank\n";
        }
        return alertValue;
    }
    /**
     * Returns an empty string when the count is acceptable. parseInt does not trim, so " 24" and
     * "" go to the not-validated message, "1" or "251" get the range message, and "2" through
     * "250" pass.
     */
    private String checkValueofNumberForPort(){
        String alertValue = "";
        try{
           int number = Integer.parseInt(jTextFieldNumberOfPorts.getText());
           // The bounds are inclusive, so both 2 and 250 are accepted.
           if(number < 2 || number > 250){
               alertValue += "Number of Ports must between the value of 2 and 250.\n";
           }
        } catch (NumberFormatException ex){
            alertValue += "Please Check the Number of Ports,not validated\n";
        }
        return alertValue;
    }
    /**
     * Copies the field texts, trimming only the port group host. The display name field is not read, because it
     * is fixed and not editable.
     */
    private ConfigCUCVO getCUCConfigurationInfoFromUI() {
        // The server address and user name are copied untrimmed; jButtonConfigureActionPerformed
        // trims them when it builds the address and authorization string.
        ConfigCUCVO cucConfigurationInfo = new ConfigCUCVO();
        cucConfigurationInfo.setPortGroupIpOrHost(jTextFieldPortGroupHost.getText().trim());
        cucConfigurationInfo.setmWIOn(jTextFieldMWION.getText());
        cucConfigurationInfo.setmWIOff(jTextFieldMWIOFF.getText());
        cucConfigurationInfo.setNumberOfPorts(jTextFieldNumberOfPorts.getText());
        cucConfigurationInfo.setIpOfCUC(HostOrIpCx.getText());
        cucConfigurationInfo.setUsername(userNameCx.getText());
        cucConfigurationInfo.setPassword(passwordCx.getText());
        return cucConfigurationInfo;
    }
    /**
     * Server login address, read by both Test Connection and Configure.
     */
    private JTextField HostOrIpCx;
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JButton jButtonConfigure;
    private javax.swing.JButton jButtonTestConnectionCx;
    private javax.swing.JLabel jLabelCSH;
    private javax.swing.JLabel jLabelCiscoUnifiedCx;
    private javax.swing.JLabel jLabelDescription;
    private javax.swing.JLabel jLabelIpOrHostName;
    private javax.swing.JLabel jLabelMWIOFF;
    private javax.swing.JLabel jLabelMWION;
    private javax.swing.JLabel jLabelNumberOfPorts;
    private javax.swing.JLabel jLabelPassword;
    private javax.swing.JLabel jLabelPhoneSystemName1;
    private javax.swing.JLabel jLabelPortGroupHost;
    private javax.swing.JLabel jLabelTitle;
    private javax.swing.JLabel jLabelUserName;
    private javax.swing.JPanel jPanelCUCConnection;
    private javax.swing.JPanel jPanelContent;
    private javax.swing.JPanel jPanelPhoneSystem1;
    private javax.swing.JPanel jPanelPort;
    private javax.swing.JPanel jPanelPortGroup;
    private javax.swing.JPanel jPanelTitle;
    private javax.swing.JScrollPane jScrollPaneCSH;
    private javax.swing.JTextArea jTextAreaCSHdetail;
    private javax.swing.JTextField jTextFieldMWIOFF;
    private javax.swing.JTextField jTextFieldMWION;
    /**
     * Text is parsed by checkValueofNumberForPort and again in jButtonConfigureActionPerformed,
     * and is passed as text to addPorts.
     */
    private javax.swing.JTextField jTextFieldNumberOfPorts;
    private javax.swing.JTextField jTextFieldPhoneSystemName1;
    /**
     * Port group host, checked by ipCheck or isHostName and sent trimmed to the port group calls.
     */
    private javax.swing.JTextField jTextFieldPortGroupHost;
    /**
     * Read with getText and used untrimmed in every authorization string.
     */
    private javax.swing.JPasswordField passwordCx;
    private javax.swing.JTextField userNameCx;
    private javax.swing.JSeparator jSeparator;
    private javax.swing.JLabel jLabelIntegratedMethod;
    /**
     * Holds the two method names whose selected text controls the template lookup and the choice
     * of port group call.
     */
    private javax.swing.JComboBox jComboBoxOfIntegrateMethod;
    // End of variables declaration
    public static void main(String[] args) {
        // Prints false. In the third octet "365", only the two-digit branch can match, taking
        // "36", and then the required dot meets "5", so the whole match fails.
        System.out.println(ipCheck("1.1.365.596"));
    }
    public static boolean ipCheck(String text) {
        String regex = "^(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|[1-9])\\." +"(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\." +"(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\." +"(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)$";
        if (text.matches(regex)) {
            return true;
        }
        return false;
    }
    private static boolean isHostName(String text) {
        // Accepts dot-separated labels made of letters, digits and hyphens, none starting or
        // ending with a hyphen. The lookahead requires at least one letter somewhere, which is why
        // an all-numeric address never passes. "pbx-1.lab" matches, while "-pbx", "a..b" and
        // "host." do not; label length is not limited.
        return text.matches("^(?=.*[A-Za-z])[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?(\\.[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?)*$");
    }
}
