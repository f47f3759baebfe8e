/*
 * Shows the first wizard step, a modal dialog where the user picks where the data comes from: a
 * tar package on disk, or a live CM server reached through SendAxlMessage and LoadCUCMData on port
 * 8443. The loaded data goes into the shared FlowRecode store, and then the next wizard dialog
 * opens. The title passed to the constructor selects the flow: the users title ends in
 * UserInformation, and any other title ends in DeploymentModel. Next starts a SearchConfig thread
 * that runs jButton3ActionPerformed, which validates with checkNotNullValue, extracts archives or
 * checks the connection, and loads. The hasNext, forceCancel, cucmLoaded and lastsize fields carry
 * state between the event thread, that worker thread and the load helpers.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.DateSource_LoadVO;
import com.talsatec.sbacct.frame.vo.DeploymentVO;
import com.talsatec.sbacct.frame.vo.DialPlanVO;
import com.talsatec.sbacct.frame.vo.FiledsMappingVO;
import com.talsatec.sbacct.frame.vo.GeneralVO;
import com.talsatec.sbacct.frame.vo.LdapInformationVO;
import com.talsatec.sbacct.frame.vo.PhoneNTPAndDateVO;
import com.talsatec.sbacct.frame.vo.SiteInformationVO;
import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.frame.vo.UserInformationVO;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.server.LoadCUCMData;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.SystemCenter;
import com.talsatec.sbacct.utils.SystemUtil;
import com.talsatec.sbacct.utils.XFileFliter;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xeustechnologies.jtar.TarEntry;
import org.xeustechnologies.jtar.TarInputStream;

/**
 * Modal, non-resizable wizard dialog whose close button goes through a confirm listener instead of
 * Swing's default close. Its form fields are the only input the load steps read, either directly
 * or through getNewDateSource_LoadVO and the dateSource_LoadVO field.
 */
public class DateSource_load extends JDialog{

    /**
     * Logger looked up by the name "mainlog" through commons-logging rather than by class. Here it
     * only records template extraction: a debug line with the archive name and an error entry with
     * the exception when extraction fails.
     */
    private final static Log logger = LogFactory.getLog("mainlog");

    /**
     * Static reference assigned at the end of each constructor. The Next listener and
     * showWaitMessage use it instead of this, so if two dialogs existed at once, both would act on
     * the one built most recently.
     */
    private static DateSource_load myframe = null;

    /**
     * Progress dialog created by showWaitMessage, and only on the server-source path of Next.
     * loadFromCUCM, printWaitmessageNum and LoadCUCMData write progress text to it, and failure
     * paths dispose it. It stays null until the first server load, so packet-file paths never
     * touch it.
     */
    private WaitMessage waitmessage;

    /**
     * Holds the worker started by the latest Next click. It is only stored: duplicate clicks are
     * filtered by hasNext inside the run, not by checking this thread.
     */
    private Thread searchThread;

    /**
     * Template archive path for the server-and-site flow. It comes from the package's deployment
     * data or from the template field, is passed to decompressingfiles, and is quoted in the error
     * dialogs; an anonymous Runnable reads it, which is why it is a field and not a local.
     */
    private String myTemplatename = "";
    /**
     * Creates new form DateSource_load
     */
    public DateSource_load(JFrame parent, String title, boolean modal,DateSource_LoadVO dateSource_LoadVO)
    {
        super(parent, title, modal);
        // Must run before initComponents, which reads title to choose the description text and to
        // hide the note row. The field initializer "" has already run at this point because
        // super() has returned, so this assignment is not overwritten.
        this.title = title;

        //look and fell
        String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
        try{
            UIManager.setLookAndFeel(lookAndFeel);
        }catch (Exception e){
            e.printStackTrace();
        }

        // The icon is loaded as a resource relative to NewJFrame and scaled to 1000 by 1000 pixels
        // before it becomes the window icon.
        ImageIcon img = new ImageIcon(
                Toolkit.getDefaultToolkit().createImage(NewJFrame.class.getResource("image/cisco.png")));
        img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
        this.setIconImage(img.getImage());

        // With DO_NOTHING_ON_CLOSE the window's close button only fires windowClosing, so the
        // confirm listener below alone decides whether the dialog goes away.
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

        this.addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent we)
            {
                // Yes disposes the dialog and makes the main frame visible again if
                // NewJFrame.jframe exists. No, or dismissing the prompt, leaves this dialog open
                // with its state untouched.
                int flag = JOptionPane.showConfirmDialog(DateSource_load.this.rootPane,
                                   "Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?","Do you really want to quit?", JOptionPane.YES_NO_OPTION);
                if (flag == JOptionPane.YES_OPTION)
                {
                    DateSource_load.this.dispose();
                    //close this form
                    if(NewJFrame.jframe != null){
                        NewJFrame.jframe.setVisible(true);
                    }
                }
            }
        });

        // Order matters: the components must exist before addEvent registers listeners on them and
        // before the saved or default values below are written into them.
        initComponents();
        addEvent();
        this.setResizable(false);

        List<String> listFile = new ArrayList<String>();
        listFile.add("");

        String tarFile=null;
        if("Modify CUCM and CUC Users and Device Profiles".equals(title)){
            tarFile = Global.CSV_USER_FILE_PATH;
        }else{
            tarFile = Global.CSV_SEVER_FILE_PATH;
        }
        List<String> listFiles =CCTUtil.listFile(tarFile);

        if(listFiles!=null && !listFiles.isEmpty()){
            for(String file : listFiles){
              String filEPath = tarFile+file;
              
              if(CCTUtil.checkFileFormat(filEPath, "tar")){
                  listFile.add(file);
              }
            }
        }

        // A non-null VO restores the earlier choices: the radio, using the same two strings
        // getNewDateSource_LoadVO writes, plus file path, remark, credentials and template path.
        // An unknown radio value keeps the packet radio that initComponents selected. The VO is
        // also kept in the field for later use.
        if(dateSource_LoadVO != null){
            this.dateSource_LoadVO = dateSource_LoadVO;
            if("PacketFile".equals(dateSource_LoadVO.getSelectRadio())){
                jRadioPacketFile.setSelected(true);
            }else if("CiscoUCM".equals(dateSource_LoadVO.getSelectRadio())){
                jRadioCiscoUnifiedCM.setSelected(true);
            }
            jTextFieldSelectFile.setText(dateSource_LoadVO.getSelectFile());

            jTextAreaRemarkdetail.setText(dateSource_LoadVO.getRemark());

            jTextFieldIPOrHostNameCM.setText(dateSource_LoadVO.getIPAddressOrHostNameCM());
            jTextFieldUserNameCM.setText(dateSource_LoadVO.getUserNameCM());
            jPasswordFieldPassWordCM.setText(dateSource_LoadVO.getPassWordCM());
            if(jTextFieldUnifiedCMTemplate.isVisible()){
               jTextFieldUnifiedCMTemplate.setText(dateSource_LoadVO.getTemplateName());
            }
        }else{
            // First entry: packet file is selected, and the host, admin name and password are
            // prefilled from Global only when each value is non-empty, so blank stored values
            // leave the fields empty.
            jRadioPacketFile.setSelected(true);
            String cucmadmin = Global.CUCM_ADMIN;
            String cucmip = Global.CUCM_IP;
            String cucmpassword = Global.CUCM_PASSWORD;
            if(!CCTUtil.isEmptyStr(cucmip)){
                jTextFieldIPOrHostNameCM.setText(cucmip);
            }
            if(!CCTUtil.isEmptyStr(cucmadmin)){
                jTextFieldUserNameCM.setText(cucmadmin);
            }
            if(!CCTUtil.isEmptyStr(cucmpassword)){
                jPasswordFieldPassWordCM.setText(cucmpassword);
            }
        }

        // The users flow has no template, so its whole row is hidden. showWaitMessage picks its
        // text from the hidden button, and checkNotNullValue checks the template only for the
        // server-and-site title.
        if("Modify CUCM and CUC Users and Device Profiles".equals(title)){
            jLabelUnifiedCMTemplate.setVisible(false);
            jTextFieldUnifiedCMTemplate.setVisible(false);
            jButtonUnifiedCMTemplate.setVisible(false);
        }
        // Published last, so the static reference always points at a fully built dialog.
        myframe = this;
    }

    /**
     * Step counter for printWaitmessageNum. It starts at 1 and grows by one on every call for the
     * life of the dialog, so a second server load in the same dialog starts from a higher step.
     */
    private int lastsize =1;

    /**
     * Creates every component, sets fonts, colours and fixed sizes, and builds three nested
     * GroupLayouts: the content panel, the outer panel and the content pane. The texts that depend
     * on title are applied after the layouts, and pack runs last so the preferred sizes are
     * computed from the finished layouts.
     */
    private void initComponents() {
        buttonGroup1 = new javax.swing.ButtonGroup();
        jPanelTotal = new javax.swing.JPanel();
        jLabelTitle = new javax.swing.JLabel();
        jLabelDescription = new javax.swing.JLabel();
        jPanelContent = new javax.swing.JPanel();
        jLabelIpAdress = new javax.swing.JLabel();
        jLabelUserName = new javax.swing.JLabel();
        jTextFieldUserNameCM = new javax.swing.JTextField();
        jLabelPassWord = new javax.swing.JLabel();
        jPasswordFieldPassWordCM = new javax.swing.JPasswordField();
        jScrollPaneCSH = new javax.swing.JScrollPane();
        jTextAreaCSHdetail = new javax.swing.JTextArea();
        jRadioPacketFile = new javax.swing.JRadioButton();
        jLabelSelectFile = new javax.swing.JLabel();
        jLabelRemark = new javax.swing.JLabel();
        jScrollPaneRemark = new javax.swing.JScrollPane();
        jTextAreaRemarkdetail = new javax.swing.JTextArea();
        jRadioCiscoUnifiedCM = new javax.swing.JRadioButton();
        jLabelCSH = new javax.swing.JLabel();
        jTextFieldSelectFile = new javax.swing.JTextField();
        jButtonSelectFile = new javax.swing.JButton();
        jButtonTestConnectionCM = new javax.swing.JButton();
        jLabelUnifiedCMTemplate = new javax.swing.JLabel();
        jLabelNote = new javax.swing.JLabel();
        jLabelNoteContent = new javax.swing.JLabel();
        jTextFieldUnifiedCMTemplate = new javax.swing.JTextField();
        jButtonUnifiedCMTemplate = new javax.swing.JButton();
        jTextFieldIPOrHostNameCM = new javax.swing.JTextField();
        jButtonNext = new javax.swing.JButton();
        jButtonBack = new javax.swing.JButton();
        jButtonCancel = new javax.swing.JButton();
        jLabelTopICON = new javax.swing.JLabel();
        jLabelBottomICON = new javax.swing.JLabel();
        jLabelBottomLetter = new javax.swing.JLabel();

        jPanelTotal.setBackground(new java.awt.Color(255, 255, 255));
        jPanelTotal.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jPanelTotal.setPreferredSize(new java.awt.Dimension(851, 522));

        jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 24)); // NOI18N
        jLabelTitle.setText("Data Source");

        jLabelDescription.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N

        jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
        jPanelContent.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        jPanelContent.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jPanelContent.setPreferredSize(new java.awt.Dimension(830, 362));

        jLabelIpAdress.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelIpAdress.setText("IP Address/Host Name");

        jLabelUserName.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelUserName.setText("Username");


        jLabelPassWord.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelPassWord.setText("Password");


        jPasswordFieldPassWordCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N

        jTextAreaCSHdetail.setBackground(new java.awt.Color(220, 220, 220));
        jTextAreaCSHdetail.setColumns(20);
        jTextAreaCSHdetail.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jTextAreaCSHdetail.setRows(3);
        // Initial help text, replaced by whichever field or radio the mouse enters or focus
        // reaches, through the handlers wired in addEvent.
        jTextAreaCSHdetail.setText("This phase will guide you through setting up all of your devices on your new installment of Unified CM.");
        jTextAreaCSHdetail.setAutoscrolls(false);
        // Disabled so the help text cannot be edited; the disabled text colour is set to black so
        // it still reads as normal text on the grey background.
        jTextAreaCSHdetail.setEnabled(false);
        jTextAreaCSHdetail.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        jTextAreaCSHdetail.setLineWrap(true);
        jTextAreaCSHdetail.setWrapStyleWord(true);
        jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

        jRadioPacketFile.setBackground(new java.awt.Color(255, 255, 255));
        // Both radios join buttonGroup1, so selecting one clears the other.
        // getNewDateSource_LoadVO and checkNotNullValue rely on exactly one of them being
        // selected.
        buttonGroup1.add(jRadioPacketFile);
        jRadioPacketFile.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jRadioPacketFile.setSelected(true);
        jRadioPacketFile.setText("Packet File");

        jLabelSelectFile.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelSelectFile.setText("Select File:*");

        jLabelRemark.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelRemark.setText("Remark");

        jTextAreaRemarkdetail.setBackground(new java.awt.Color(220, 220, 220));
        jTextAreaRemarkdetail.setColumns(20);
        jTextAreaRemarkdetail.setFont(new Font(null, Font.PLAIN, 13)); // NOI18N
        jTextAreaRemarkdetail.setRows(3);
        // Read-only here; jButton1ActionPerformed fills it from Remark.txt inside the chosen
        // package, and getNewDateSource_LoadVO copies it into the saved VO.
        jTextAreaRemarkdetail.setEnabled(false);
        jTextAreaRemarkdetail.setLineWrap(true);
        jTextAreaRemarkdetail.setWrapStyleWord(true);
        jScrollPaneRemark.setViewportView(jTextAreaRemarkdetail);

        jRadioCiscoUnifiedCM.setBackground(new java.awt.Color(255, 255, 255));
        buttonGroup1.add(jRadioCiscoUnifiedCM);
        jRadioCiscoUnifiedCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jRadioCiscoUnifiedCM.setText("Cisco Unified CM");

        jLabelCSH.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
        jLabelCSH.setText("Context Sensitive Help");

        jTextFieldSelectFile.setFont(new java.awt.Font( null, 0, 13 )); // NOI18N
        // Disabled so the package path can only come from the file chooser or a restored VO, never
        // from typing.
        jTextFieldSelectFile.setEnabled(false);
        jTextFieldSelectFile.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(171, 171, 171)));
        jTextFieldSelectFile.setBackground(new java.awt.Color(220, 220, 220));

        jButtonSelectFile.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jButtonSelectFile.setText("Select File");

        jButtonTestConnectionCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jButtonTestConnectionCM.setText("Test Connection");

        jLabelUnifiedCMTemplate.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelUnifiedCMTemplate.setText("Unified CM Template*");

        jLabelNote.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        jLabelNote.setText("NOTE:");

        jLabelNoteContent.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelNoteContent.setText("The Cisco Unified CM option should only be used on a cluster that was previously configured with SBCC");

        jTextFieldUnifiedCMTemplate.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        // Same rule for the template path, which is set only through jButton4ActionPerformed or a
        // restored VO.
        jTextFieldUnifiedCMTemplate.setEnabled(false);
        jTextFieldUnifiedCMTemplate.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(171, 171, 171))); // NOI18N
        jTextFieldUnifiedCMTemplate.setBackground(new java.awt.Color(220, 220, 220));

        jButtonUnifiedCMTemplate.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jButtonUnifiedCMTemplate.setText("Select File");

        // Horizontal layout: the help label spans the top edge, the packet radio with its file and
        // remark rows is indented by 14 pixels, and the credential, template and note rows by a
        // further 34. The help scroll pane stretches to the full width of 819 pixels or more.
        javax.swing.GroupLayout jPanelContentLayout = new javax.swing.GroupLayout(jPanelContent);
        jPanelContent.setLayout(jPanelContentLayout);
        jPanelContentLayout.setHorizontalGroup(
            jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jLabelCSH, javax.swing.GroupLayout.PREFERRED_SIZE, 151, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGroup(jPanelContentLayout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jRadioPacketFile)
                    .addGroup(jPanelContentLayout.createSequentialGroup()
                        .addGroup(jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(jPanelContentLayout.createSequentialGroup()
                                .addComponent(jRadioCiscoUnifiedCM)
                                .addGap(18, 18, 18))
                            .addGroup(jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(jPanelContentLayout.createSequentialGroup()
                                    .addComponent(jLabelSelectFile, javax.swing.GroupLayout.PREFERRED_SIZE, 81, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(24, 24, 24))
                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanelContentLayout.createSequentialGroup()
                                    .addComponent(jLabelRemark)
                                    .addGap(61, 61, 61))))
                        .addGroup(jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanelContentLayout.createSequentialGroup()
                                .addComponent(jTextFieldSelectFile, javax.swing.GroupLayout.PREFERRED_SIZE, 433, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButtonSelectFile, javax.swing.GroupLayout.PREFERRED_SIZE, 135, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(jScrollPaneRemark, javax.swing.GroupLayout.PREFERRED_SIZE, 573, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(jPanelContentLayout.createSequentialGroup()
                        .addGap(34, 34, 34)
                        .addGroup(jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanelContentLayout.createSequentialGroup()
                                .addComponent(jLabelUnifiedCMTemplate, javax.swing.GroupLayout.PREFERRED_SIZE, 139, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jTextFieldUnifiedCMTemplate, javax.swing.GroupLayout.PREFERRED_SIZE, 401, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButtonUnifiedCMTemplate, javax.swing.GroupLayout.PREFERRED_SIZE, 135, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(125, 125, 125))
                            .addGroup(jPanelContentLayout.createSequentialGroup()
                                .addGroup(jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                    .addGroup(jPanelContentLayout.createSequentialGroup()
                                        .addComponent(jTextFieldIPOrHostNameCM, javax.swing.GroupLayout.PREFERRED_SIZE, 199, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(18, 18, 18))
                                    .addGroup(jPanelContentLayout.createSequentialGroup()
                                        .addComponent(jLabelIpAdress, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGap(28, 28, 28)))
                                .addGroup(jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(jTextFieldUserNameCM, javax.swing.GroupLayout.PREFERRED_SIZE, 162, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabelUserName, javax.swing.GroupLayout.PREFERRED_SIZE, 77, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(18, 18, 18)
                                .addGroup(jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanelContentLayout.createSequentialGroup()
                                        .addComponent(jPasswordFieldPassWordCM, javax.swing.GroupLayout.PREFERRED_SIZE, 147, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jButtonTestConnectionCM, javax.swing.GroupLayout.PREFERRED_SIZE, 135, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addComponent(jLabelPassWord, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(86, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGap(34, 34, 34)
                            .addGroup(jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(jPanelContentLayout.createSequentialGroup()
                                    .addComponent(jLabelNote, javax.swing.GroupLayout.PREFERRED_SIZE, 44, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(jLabelNoteContent, javax.swing.GroupLayout.PREFERRED_SIZE, 650, javax.swing.GroupLayout.PREFERRED_SIZE)))))))
            .addComponent(jScrollPaneCSH, javax.swing.GroupLayout.DEFAULT_SIZE, 819, Short.MAX_VALUE)
        );
        // Vertical order: the packet group and the server group sit in one parallel group,
        // followed by the template row, the note row, a flexible gap of at least 34 pixels, the
        // help label and a help box fixed at 120 pixels high.
        jPanelContentLayout.setVerticalGroup(
            jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelContentLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelContentLayout.createSequentialGroup()
                        .addComponent(jRadioPacketFile)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanelContentLayout.createSequentialGroup()
                                .addComponent(jLabelSelectFile)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabelRemark))
                            .addGroup(jPanelContentLayout.createSequentialGroup()
                                .addGroup(jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                    .addComponent(jTextFieldSelectFile, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jButtonSelectFile))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jScrollPaneRemark, javax.swing.GroupLayout.PREFERRED_SIZE, 61, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(77, 77, 77))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanelContentLayout.createSequentialGroup()
                        .addComponent(jRadioCiscoUnifiedCM, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(jLabelIpAdress)
                                .addComponent(jLabelUserName))
                            .addComponent(jLabelPassWord))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(jTextFieldIPOrHostNameCM, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTextFieldUserNameCM, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jPasswordFieldPassWordCM, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jButtonTestConnectionCM))))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelUnifiedCMTemplate)
                    .addComponent(jTextFieldUnifiedCMTemplate, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButtonUnifiedCMTemplate))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelNote)
                    .addComponent(jLabelNoteContent))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 34, Short.MAX_VALUE)
                .addComponent(jLabelCSH)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPaneCSH, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        jButtonNext.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jButtonNext.setText("Next >");

        jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jButtonBack.setText("< Back");
        // Back stays disabled because this is the first wizard step and no handler is attached to
        // it.
        jButtonBack.setEnabled(false);

        jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jButtonCancel.setText("Cancel");

        jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());

        jLabelBottomICON.setIcon(UtilForImage.getSBAIcon());

        jLabelBottomLetter.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
        jLabelBottomLetter.setText("<html> Smart Business Configuration<br> for Collaboration </html>");

        // Outer layout: the title and description sit beside the top icon, the content panel fills
        // the middle, and the bottom row holds the small icon, the two-line label and the Back,
        // Next and Cancel buttons.
        javax.swing.GroupLayout jPanelTotalLayout = new javax.swing.GroupLayout(jPanelTotal);
        jPanelTotal.setLayout(jPanelTotalLayout);
        jPanelTotalLayout.setHorizontalGroup(
            jPanelTotalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelTotalLayout.createSequentialGroup()
                .addGroup(jPanelTotalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanelTotalLayout.createSequentialGroup()
                        .addGap(18, 18, 18)
                        .addComponent(jLabelBottomICON, javax.swing.GroupLayout.PREFERRED_SIZE, 44, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabelBottomLetter)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 240, Short.MAX_VALUE)
                        .addComponent(jButtonBack, javax.swing.GroupLayout.PREFERRED_SIZE, 86, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonNext, javax.swing.GroupLayout.PREFERRED_SIZE, 81, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(76, 76, 76)
                        .addComponent(jButtonCancel, javax.swing.GroupLayout.PREFERRED_SIZE, 83, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanelTotalLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanelTotalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jPanelContent, javax.swing.GroupLayout.DEFAULT_SIZE, 834, Short.MAX_VALUE)
                            .addGroup(jPanelTotalLayout.createSequentialGroup()
                                .addGroup(jPanelTotalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabelTitle, javax.swing.GroupLayout.PREFERRED_SIZE, 360, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabelDescription, javax.swing.GroupLayout.PREFERRED_SIZE, 726, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabelTopICON, javax.swing.GroupLayout.PREFERRED_SIZE, 102, javax.swing.GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap())
        );
        jPanelTotalLayout.setVerticalGroup(
            jPanelTotalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelTotalLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelTotalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabelTopICON, javax.swing.GroupLayout.PREFERRED_SIZE, 55, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanelTotalLayout.createSequentialGroup()
                        .addComponent(jLabelTitle, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLabelDescription, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jPanelContent, javax.swing.GroupLayout.DEFAULT_SIZE, 382, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelTotalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jLabelBottomLetter, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanelTotalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jButtonBack)
                        .addComponent(jButtonNext)
                        .addComponent(jButtonCancel))
                    .addComponent(jLabelBottomICON, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        // The description line depends on the flow; any title other than the users title gets the
        // server-and-site text.
        if("Modify CUCM and CUC Users and Device Profiles".equals(title)){
            jLabelDescription.setText("This wizard will guide you through your modification of Unified CM and Unity Connection Users and Device Profiles");
        }else{
            jLabelDescription.setText("This wizard will guide you through your modification of Unified CM Server and Site information");
        }

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanelTotal, javax.swing.GroupLayout.DEFAULT_SIZE, 850, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanelTotal, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // The note row is shown only for the exact server-and-site title and hidden for every
        // other title.
        if(!title.equals("Modify CUCM Server and Site")){
            jLabelNoteContent.setVisible(false);
            jLabelNote.setVisible(false);
        }

        pack();
    }

    /**
     * Each input updates the context help on both mouse enter and focus gain, so keyboard users
     * see the same text. The focus handlers pass null because the help methods never read the
     * event.
     */
    private void addEvent(){
        jTextFieldIPOrHostNameCM.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jTextFieldIPOrHostNameCMMouseEntered(evt);
            }
        });

        jTextFieldIPOrHostNameCM.addFocusListener(new FocusAdapter(){
            public void focusGained(FocusEvent evt){
                jTextFieldIPOrHostNameCMMouseEntered(null);
            }
        });

        jTextFieldUserNameCM.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jTextField6MouseEntered(evt);
            }
        });

        jTextFieldUserNameCM.addFocusListener(new FocusAdapter(){
            public void focusGained(FocusEvent evt){
                jTextField6MouseEntered(null);
            }
        });

        jPasswordFieldPassWordCM.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jPasswordField1MouseEntered(evt);
            }
        });

        jPasswordFieldPassWordCM.addFocusListener(new FocusAdapter(){
            public void focusGained(FocusEvent evt){
                jPasswordField1MouseEntered(null);
            }
        });

        // Test Connection calls jButton2ActionPerformed directly, so its network requests run on
        // the event thread, unlike Next.
        jButtonTestConnectionCM.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jRadioPacketFile.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jRadioButton1MouseEntered(evt);
            }
        });

        jRadioPacketFile.addFocusListener(new FocusAdapter(){
            public void focusGained(FocusEvent evt){
                jRadioButton1MouseEntered(null);
            }
        });

        jTextFieldSelectFile.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jTextField1MouseEntered(evt);
            }
        });

        jTextFieldSelectFile.addFocusListener(new FocusAdapter(){
            public void focusGained(FocusEvent evt){
                jTextField1MouseEntered(null);
            }
        });

        jButtonSelectFile.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jRadioCiscoUnifiedCM.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jRadioButton2MouseEntered(evt);
            }
        });

        jRadioCiscoUnifiedCM.addFocusListener(new FocusAdapter(){
            public void focusGained(FocusEvent evt){
                jRadioButton2MouseEntered(null);
            }
        });

        jTextFieldUnifiedCMTemplate.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jTextField7MouseEntered(evt);
            }
        });

        jTextFieldUnifiedCMTemplate.addFocusListener(new FocusAdapter(){
            public void focusGained(FocusEvent evt){
                jTextField7MouseEntered(null);
            }
        });

        jButtonUnifiedCMTemplate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jButtonNext.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Next hands the work to a new thread so the wait dialog can paint while file and
                // network work runs. The static myframe is passed, and a second concurrent run is
                // refused by hasNext inside jButton3ActionPerformed.
                SearchConfig searchConfig = new SearchConfig(myframe);
                searchThread = new Thread(searchConfig);
                searchThread.start();

            }
        });

        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });

        jTextAreaRemarkdetail.addFocusListener(new FocusAdapter(){
            public void focusGained(FocusEvent evt){
                jTextAreaRemark(null);
            }
        });

        jTextAreaRemarkdetail.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jTextAreaRemark(evt);
            }
        });
        
        //To check whether the "cancel" or "x" is clicked or not
        addWindowListener(new java.awt.event.WindowAdapter() {
            // windowClosed fires after any dispose: Cancel, the close confirmation and dodispose
            // after a successful step. It sets forceCancel so a worker still loading users returns
            // quietly.
            public void windowClosed(WindowEvent e) {
            	forceCancel = true;
            }
        });
    }

    /**
     * Asks for confirmation. No returns; Yes sets forceCancel and disposes. Dismissing the prompt
     * gives CLOSED_OPTION, which matches neither branch, so the dialog stays open.
     */
    private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {
        int flag = JOptionPane.showConfirmDialog(rootPane,
                "Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?","Do you really want to quit?",JOptionPane.YES_NO_OPTION);
        if(flag == JOptionPane.NO_OPTION){
            return;
        }
        if(flag == JOptionPane.YES_OPTION){
        	forceCancel = true;
            dispose();
        }
    }

    /**
     * Runnable started by Next. It holds the dialog it was given and calls that dialog's load
     * handler on the worker thread.
     */
    class SearchConfig implements Runnable {

        private DateSource_load dateSource_load = null;

        public SearchConfig(DateSource_load dateSource_load) {
            this.dateSource_load = dateSource_load;
        }

        public void run() {
            dateSource_load.jButton3ActionPerformed(null);
        }
    }

    /**
     * Tested and set under the dialog's lock at the start of jButton3ActionPerformed. It is true
     * while a load runs and stays true after a successful one. Each failure return resets it so
     * Next works again; volatile so a reset made by one worker is seen by the next.
     */
    private volatile boolean hasNext = false;

    /**
     * Set by Cancel and by the windowClosed listener. The users flow checks it right after the
     * server load and returns without showing anything when it is set.
     */
    private boolean forceCancel = false;

    /**
     * Set by loadFromCUCM once it has stored the loaded data in FlowRecode.
     */
    private boolean cucmLoaded = false;
    
    /**
     * Main Next handler, run on the SearchConfig thread. It claims hasNext, validates, obtains the
     * raw data (tar extraction or a two-call connection check), then branches by title into the
     * users load or the server-and-site load, and finally opens the next modal dialog. Server-path
     * failures also dispose the wait dialog and re-enable the buttons that showWaitMessage
     * disabled.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {

        // Two quick clicks start two threads; the synchronized test-and-set lets only the first
        // continue, and the second returns at once without touching anything.
        synchronized(this){
            if(hasNext)return;
            hasNext  = true;
        }

        // checkNotNullValue returns null when the input is complete and the message text
        // otherwise; an empty string is treated like null here.
        String alertValue = checkNotNullValue();
        if(!(alertValue==null || "".equals(alertValue))){
            JOptionPane.showMessageDialog(rootPane, alertValue,
                "Attention", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
            hasNext  = false;
            return;
        }

        if(jRadioPacketFile.isSelected()){
            // Extracts the chosen tar into Global.CSV_TEMPORARY_FILE_PATH, replacing what was
            // there. False means the file was missing or extraction threw; hasNext is reset so the
            // user can retry.
            boolean flag = cSVTOVOBySelectTar(jTextFieldSelectFile.getText());
            if(!flag){
                JOptionPane.showMessageDialog(rootPane, "Failed to Extract ("+jTextFieldSelectFile.getText()+")",
                     "Attention", JOptionPane.ERROR_MESSAGE);
                 hasNext  = false;
                 return;
            }
        }else{//Cisco CUCM

            // Shows the non-modal wait dialog and disables Next, Select File and Test Connection
            // before the slow network calls begin.
            showWaitMessage();
            String ip = jTextFieldIPOrHostNameCM.getText();

            // The username is trimmed; the host and password are used exactly as typed.
            String userame = jTextFieldUserNameCM.getText().trim();

            String password = new String(jPasswordFieldPassWordCM.getPassword());

            // Port fixed at "8443", as in every other server call in this dialog.
            String port = "8443";

            // Credentials are joined as user, colon, password; for example "admin" and "pw" give
            // "admin:pw", which both SendAxlMessage calls receive.
            String authorization = userame+":"+password;

            StringBuffer errorinfo = new StringBuffer();

            // First call: it returns the node name, or an empty value with the reason appended to
            // errorinfo.
            String cucmname = SendAxlMessage.getProcessNode(authorization, ip, port, errorinfo);

            // Copied into a final local because the anonymous Runnable below may only capture
            // final locals.
            final String error = errorinfo.toString();

            if(CCTUtil.isEmptyStr(cucmname)){
               waitmessage.mydispose();
               // The message is posted to the event queue because this method runs on the worker
               // thread.
               EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        JOptionPane.showMessageDialog(rootPane, error, "Connection Test",
                               JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
                    }
                });
               hasNext  = false;
               jButtonNext.setEnabled(true);
               jButtonSelectFile.setEnabled(true);
               jButtonTestConnectionCM.setEnabled(true);
               return;
            }

            StringBuffer version = new StringBuffer();
            StringBuffer errorinfo2 = new StringBuffer();
            // Second call: it tests the connection against the returned node. version receives the
            // server version text, and errorinfo2 receives the failure reason shown below.
            boolean issuccess = SendAxlMessage.ConnectionTest(ip, port, authorization, cucmname, version, errorinfo2);

            final String error2 = errorinfo2.toString();
            if (!issuccess) {
               waitmessage.mydispose();
               EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        JOptionPane.showMessageDialog(rootPane, error2, "Connection Test",
                               JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
                    }
                });
                hasNext  = false;
                jButtonNext.setEnabled(true);
                jButtonSelectFile.setEnabled(true);
                jButtonTestConnectionCM.setEnabled(true);
                return;
            }

        }
        // Users flow. The else branch handles every other title as server and site.
        if("Modify CUCM and CUC Users and Device Profiles".equals(title)){
            //user information
            DateSource_LoadVO newDateSource_LoadVO = getNewDateSource_LoadVO();
            UserInformation server = null;
            UserInformationVO userInformationVO = (UserInformationVO) FlowRecode.getVo(Global.userinfomation_key);

            if(jRadioPacketFile.isSelected()){
                // makeCsvToVO2 clears FlowRecode and stores the user VO, or null when the parsed
                // list is null or empty. Because the stored value is read back, an exception and
                // an empty package both end in this error.
                boolean csvLoaded = makeCsvToVO2();
                userInformationVO = (UserInformationVO) FlowRecode.getVo(Global.userinfomation_key);
                if(!csvLoaded || userInformationVO == null) {
                    JOptionPane.showMessageDialog(rootPane, "Failed to load csv to vo.", "Attention", JOptionPane.ERROR_MESSAGE);
                    hasNext  = false;
                    return;
                }
            }else{
                // Reads users from the server using the credentials snapshot; null means
                // LoadCUCMData threw and the trace was printed.
                userInformationVO = loadFromCUCMUser(newDateSource_LoadVO,waitmessage);
                // A cancel during the read ends the thread silently, because the dialog is already
                // disposed.
                if(forceCancel){
                    return;
                }
                if(userInformationVO == null){
                    waitmessage.mydispose();
                    EventQueue.invokeLater(new Runnable() {
                        public void run() {
                            JOptionPane.showMessageDialog(rootPane, "Failed to read users from Unified CM !",
                                    "Attention", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
                        }
                    });
                    hasNext  = false;
                    jButtonNext.setEnabled(true);
                    jButtonSelectFile.setEnabled(true);
                    jButtonTestConnectionCM.setEnabled(true);
                    return;
                }
                // After a successful read, the admin name, host and password are saved as three
                // key/value pairs through SystemCenter.writeData under the keys CUCM_ADMIN,
                // CUCM_IP and CUCM_PASSWORD.
                String [][] keyvalue = new String[3][2];
                String[] cucmname = new String[2];
                cucmname[0]="CUCM_ADMIN";
                cucmname[1]=jTextFieldUserNameCM.getText();
                keyvalue[0]=cucmname;
                String[] cucmip = new String[2];
                cucmip[0]="CUCM_IP";
                cucmip[1]=jTextFieldIPOrHostNameCM.getText();
                keyvalue[1]=cucmip;
                String[] cucmpassword = new String[2];
                cucmpassword[0]="CUCM_PASSWORD";
                cucmpassword[1]=new String(jPasswordFieldPassWordCM.getPassword());
                keyvalue[2]=cucmpassword;
                SystemCenter.writeData(keyvalue);
                // If the wait dialog is no longer visible, the worker returns without opening the
                // next step and without resetting hasNext.
                if(!waitmessage.isVisible()){
                    return;
                }
                waitmessage.mydispose();
                List<UserInfoVO> userInfoVOList = userInformationVO.getUserInfoVOList();
                // Only an empty list stops here with a message; a null list passes on to the next
                // dialog.
                if(userInfoVOList!=null && userInfoVOList.size()==0){
                    EventQueue.invokeLater(new Runnable() {
                        public void run() {
                            JOptionPane.showMessageDialog(rootPane, "No End Users in Unified CM !",
                                    "Attention", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
                        }
                    });
                    hasNext  = false;
                    return;
                }
            }

            // The next dialog is modal, owned by the main frame, and receives the same title and
            // the loaded users.
            server = new UserInformation(NewJFrame.jframe, title, true, userInformationVO);

            int windowWidth = server.getWidth();
            int windowHeight = server.getHeight();

            // Centred on the graphics environment's centre point: a 1920 by 1080 screen has centre
            // (960, 540), so an 800 by 600 dialog gets origin (560, 240).
            Point p = GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint();
            server.setBounds(p.x - windowWidth / 2, p.y - windowHeight / 2,
                windowWidth, windowHeight);
            // Order: this dialog is disposed, FlowRecode.next records this step's VO under the
            // data-source key, and then the modal next dialog is shown, which blocks this worker
            // thread until it closes.
            dodispose();
            FlowRecode.next(Global.datesource_load_key,newDateSource_LoadVO,true);
            server.setVisible(true);
        }
        else{
            //server and site information
            DateSource_LoadVO newDateSource_LoadVO = getNewDateSource_LoadVO();
            DeploymentModel server = null;
            DeploymentVO deploymentVO = null;
            // Stored in the field before either load path, so getDateSource_LoadVO and
            // loadFromCUCM both see the current form values.
            dateSource_LoadVO = newDateSource_LoadVO;
            if(jRadioPacketFile.isSelected()){
                boolean csvLoaded = makeCsvToVO1();
                deploymentVO = csvLoaded ? (DeploymentVO) FlowRecode.getVo(Global.deploymentmodel_key) : null;
                // Null when the package held no deployment data or could not be parsed.
                if(deploymentVO ==null){
                    JOptionPane.showMessageDialog(rootPane, "No Server and Site Information From Selected Tar!",
                                "Attention", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
                    hasNext  = false;
                    jButtonNext.setEnabled(true);
                    jButtonSelectFile.setEnabled(true);
                    jButtonTestConnectionCM.setEnabled(true);
                    return;
                }
                // The package names its template archive in the deployment data; if the name is
                // empty, the run stops before anything is extracted.
                myTemplatename = deploymentVO.getCucmTemplate();
                if(CCTUtil.isEmptyStr(myTemplatename)){
                    JOptionPane.showMessageDialog(rootPane, "No Template Information!",
                            "Message", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
                    hasNext  = false;
                    jButtonNext.setEnabled(true);
                    jButtonSelectFile.setEnabled(true);
                    jButtonTestConnectionCM.setEnabled(true);
                    return;
                }

                // Extracts that template into base_path/temptemplatename, deleting the folder's
                // earlier contents first; on failure the archive name is logged at debug level.
                boolean isSuccessfully = decompressingfiles(myTemplatename);
                if(!isSuccessfully){
                    logger.debug("****myfilename******"+myTemplatename);
                    JOptionPane.showMessageDialog(rootPane, "Compressing Reference Template "+myTemplatename+" error!",
                            "Message", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
                    hasNext  = false;
                    jButtonNext.setEnabled(true);
                    jButtonSelectFile.setEnabled(true);
                    jButtonTestConnectionCM.setEnabled(true);
                    return;
                }
                StringBuffer info = new StringBuffer();
                // Global.templatefilelist is a comma-separated list. CCTUtil.checkTemplate tests
                // the extracted folder against it and writes the reason into info when the test
                // fails.
                String[] tempfilelist = Global.templatefilelist.split(",");
                if(!CCTUtil.checkTemplate(Global.base_path+"/"+Global.temptemplatename, tempfilelist, info)){
                    JOptionPane.showMessageDialog(rootPane, info.toString(),"Attention", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
                    hasNext  = false;
                    jButtonNext.setEnabled(true);
                    jButtonSelectFile.setEnabled(true);
                    jButtonTestConnectionCM.setEnabled(true);
                    return;
                }
            }else{
                //从cucm加载server and site 的Unified CM Template*
                myTemplatename = newDateSource_LoadVO.getTemplateName();
                // The template path comes from the template field, chosen through the file
                // chooser. It is extracted before the server read so a bad archive fails fast.
                boolean isSuccessfully = decompressingfiles(myTemplatename);
                if(!isSuccessfully){
                    // Here the wait dialog is disposed on the event thread, together with showing
                    // the message.
                    EventQueue.invokeLater(new Runnable() {
                        public void run() {
                            waitmessage.mydispose();
                            JOptionPane.showMessageDialog(rootPane, "Compressing  Template "+myTemplatename+" error!",
                                    "Message", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
                        }
                    });

                    hasNext  = false;
                    jButtonNext.setEnabled(true);
                    jButtonSelectFile.setEnabled(true);
                    jButtonTestConnectionCM.setEnabled(true);
                    return;
                }
                // Reads its connection details from dateSource_LoadVO, which was updated above.
                // Errors inside are printed, and cucmLoaded then stays false so the run stops here.
                cucmLoaded = false;
                loadFromCUCM();
                // Read back from FlowRecode, which loadFromCUCM fills only after every loader call
                // succeeds.
                deploymentVO = (DeploymentVO) FlowRecode.getVo(Global.deploymentmodel_key);
                if(!cucmLoaded || deploymentVO == null){
                    EventQueue.invokeLater(new Runnable() {
                        public void run() {
                            waitmessage.mydispose();
                            JOptionPane.showMessageDialog(rootPane, "Failed to read Server and Site Information from Unified CM!",
                                    "Message", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
                        }
                    });
                    hasNext  = false;
                    jButtonNext.setEnabled(true);
                    jButtonSelectFile.setEnabled(true);
                    jButtonTestConnectionCM.setEnabled(true);
                    return;
                }
                // The template chosen in the dialog replaces whatever template name the server
                // data held.
                deploymentVO.setCucmTemplate(newDateSource_LoadVO.getTemplateName());

                // The connection is saved the same way as in the users flow, and only after a
                // successful read.
                String [][] keyvalue = new String[3][2];
                String[] cucmname = new String[2];
                cucmname[0]="CUCM_ADMIN";
                cucmname[1]=jTextFieldUserNameCM.getText();
                keyvalue[0]=cucmname;
                String[] cucmip = new String[2];
                cucmip[0]="CUCM_IP";
                cucmip[1]=jTextFieldIPOrHostNameCM.getText();
                keyvalue[1]=cucmip;
                String[] cucmpassword = new String[2];
                cucmpassword[0]="CUCM_PASSWORD";
                cucmpassword[1]=new String(jPasswordFieldPassWordCM.getPassword());
                keyvalue[2]=cucmpassword;
                SystemCenter.writeData(keyvalue);
                if(!waitmessage.isVisible()){
                    return;
                }
                waitmessage.mydispose();
            }
            // Placed using NewJFrame's stored screen size: a 1600 by 900 screen and a 700 by 500
            // dialog give origin (450, 200).
            server = new DeploymentModel(NewJFrame.jframe, title, true, deploymentVO);
            int windowWidth = server.getWidth();
            int windowHeight = server.getHeight();
            server.setLocation(
                NewJFrame.screenWidth / 2 - windowWidth / 2,
                NewJFrame.screenHeight / 2 - windowHeight / 2);
            // Same order as the users flow: dispose, record the step in FlowRecode, then show the
            // modal next dialog.
            dodispose();
            FlowRecode.next(Global.datesource_load_key,newDateSource_LoadVO,true);
            server.setVisible(true);
        }
    }

    class InvokeAfter implements Runnable{

        public void run() {
            //user information
            DateSource_LoadVO newDateSource_LoadVO = getNewDateSource_LoadVO();
            UserInformation server = null;
            UserInformationVO userInformationVO = (UserInformationVO) FlowRecode.getVo(Global.userinfomation_key);

            if(jRadioPacketFile.isSelected()){
                makeCsvToVO2();
                userInformationVO = (UserInformationVO) FlowRecode.getVo(Global.userinfomation_key);
                if(newDateSource_LoadVO == null) {
                    JOptionPane.showMessageDialog(rootPane, "Failed to load csv to vo.", "Attention", JOptionPane.ERROR_MESSAGE);
                    hasNext  = false;
                    return;
                }
            }else{
                userInformationVO = loadFromCUCMUser(newDateSource_LoadVO,waitmessage);
                if(forceCancel){
                    return;
                }
                String [][] keyvalue = new String[3][2];
                String[] cucmname = new String[2];
                cucmname[0]="CUCM_ADMIN";
                cucmname[1]=jTextFieldUserNameCM.getText();
                keyvalue[0]=cucmname;
                String[] cucmip = new String[2];
                cucmip[0]="CUCM_IP";
                cucmip[1]=jTextFieldIPOrHostNameCM.getText();
                keyvalue[1]=cucmip;
                String[] cucmpassword = new String[2];
                cucmpassword[0]="CUCM_PASSWORD";
                cucmpassword[1]=new String(jPasswordFieldPassWordCM.getPassword());
                keyvalue[2]=cucmpassword;
                SystemCenter.writeData(keyvalue);
                waitmessage.mydispose();
                List<UserInfoVO> userInfoVOList = userInformationVO.getUserInfoVOList();
                if(userInfoVOList!=null && userInfoVOList.size()==0){
                    EventQueue.invokeLater(new Runnable() {
                        public void run() {
                            JOptionPane.showMessageDialog(rootPane, "No End Users in Unified CM !",
                                    "Attention", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
                        }
                    });
                    hasNext  = false;
                    return;
                }
            }

            server = new UserInformation(NewJFrame.jframe, title, true, userInformationVO);

            int windowWidth = server.getWidth();
            int windowHeight = server.getHeight();
            Point p = GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint();
            server.setBounds(p.x - windowWidth / 2,p.y - windowHeight / 2,windowWidth, windowHeight);
            dodispose();
            FlowRecode.next(Global.datesource_load_key,newDateSource_LoadVO,true);
            server.setVisible(true);
        }

    }

    /**
     * Creates the non-modal wait dialog. Its second line reads "Preparing to read users" when the
     * template button is hidden (the users flow) and "Preparing to read" otherwise. It is centred
     * on NewJFrame's screen size and disabled so it takes no input, and the three action buttons
     * stay disabled until a failure path re-enables them.
     */
    private void showWaitMessage(){

        if(!jButtonUnifiedCMTemplate.isVisible()){
            waitmessage = new WaitMessage(myframe,
                    "",
                    false, "<html><div align='center'><div>Reading from Unified CM,  please wait...</div><div>Preparing to read users</div></div></html>");
        }else{
            waitmessage = new WaitMessage(myframe,
                "",
                false, "<html><div align='center'><div>Reading from Unified CM,  please wait...</div><div>Preparing to read</div></div></html>");
        }

        int windowWidth = waitmessage.getWidth();
        int windowHeight = waitmessage.getHeight();

        waitmessage.setLocation(
                NewJFrame.screenWidth / 2 - windowWidth / 2,
                NewJFrame.screenHeight / 2 - windowHeight / 2);
        waitmessage.setEnabled(false);
        waitmessage.setVisible(true);
        jButtonNext.setEnabled(false);
        jButtonSelectFile.setEnabled(false);
        jButtonTestConnectionCM.setEnabled(false);
    }
    
    /**
     * Components created by initComponents. Their text and selection state are what
     * getNewDateSource_LoadVO, checkNotNullValue and the Next handler read.
     */
    private ButtonGroup buttonGroup1;
    private JButton jButtonBack;
    private JButton jButtonCancel;
    private JButton jButtonNext;
    private JButton jButtonSelectFile;
    private JButton jButtonTestConnectionCM;
    private JButton jButtonUnifiedCMTemplate;
    private JLabel jLabelBottomICON;
    private JLabel jLabelBottomLetter;
    private JLabel jLabelCSH;
    private JLabel jLabelDescription;
    private JLabel jLabelIpAdress;
    private JLabel jLabelPassWord;
    private JLabel jLabelRemark;
    private JLabel jLabelSelectFile;
    private JLabel jLabelTitle;
    private JLabel jLabelTopICON;
    private JLabel jLabelUnifiedCMTemplate;
    private JLabel jLabelNote;
    private JLabel jLabelNoteContent;
    private JLabel jLabelUserName;
    private JPanel jPanelContent;
    private JPanel jPanelTotal;
    private JPasswordField jPasswordFieldPassWordCM;
    private JRadioButton jRadioCiscoUnifiedCM;
    private JRadioButton jRadioPacketFile;
    private JScrollPane jScrollPaneCSH;
    private JScrollPane jScrollPaneRemark;
    private JTextArea jTextAreaCSHdetail;
    private JTextArea jTextAreaRemarkdetail;
    private JTextField jTextFieldIPOrHostNameCM;
    private JTextField jTextFieldSelectFile;
    private JTextField jTextFieldUnifiedCMTemplate;
    private JTextField jTextFieldUserNameCM;

    /**
     * Test Connection: it runs the same blank checks as the server branch of checkNotNullValue,
     * collecting every message, then makes the same two SendAxlMessage calls as Next. It runs on
     * the event thread, so the dialog does not repaint until both calls return. Success shows the
     * version, and failure shows whichever error buffer was filled.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        String alertValue = "";
        boolean flag = true;
        if (jTextFieldIPOrHostNameCM.getText() == null ||
                "".equals(jTextFieldIPOrHostNameCM.getText().trim())) {
            flag = false;
            alertValue = alertValue + "IP Address Or Host Name of Unified CM is invalid\n";
        }
        if (jTextFieldUserNameCM.getText() == null ||
                "".equals(jTextFieldUserNameCM.getText().trim())) {
            flag = false;
            alertValue = alertValue + "Username of Unified CM cannot be blank\n";
        }
        if (new String(jPasswordFieldPassWordCM.getPassword()) == null ||
                "".equals(new String(jPasswordFieldPassWordCM.getPassword()).trim())) {
            flag = false;
            alertValue = alertValue + "Password of Unified CM cannot be blank\n";
        }

        if(!(alertValue==null || "".equals(alertValue))){
            JOptionPane.showMessageDialog(rootPane, alertValue,
                "Attention", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
            return;
        }

        //test connect
        String ip = jTextFieldIPOrHostNameCM.getText();
        String userame = jTextFieldUserNameCM.getText().trim();
        String password = new String(jPasswordFieldPassWordCM.getPassword());

        String port = "8443";

        String authorization = userame+":"+password;

        StringBuffer errorinfo = new StringBuffer();

        String cucmname = SendAxlMessage.getProcessNode(authorization, ip, port, errorinfo);

        if(!CCTUtil.isEmptyStr(cucmname)){
            StringBuffer version = new StringBuffer();
            StringBuffer errorinfo2 = new StringBuffer();
            boolean issuccess = SendAxlMessage.ConnectionTest(ip, port, authorization, cucmname, version, errorinfo2);
            if (issuccess) {
                 // The success dialog uses the warning message type but the custom information
                 // icon, like the other dialogs here.
                 JOptionPane.showMessageDialog(rootPane, "Connection successful CUCM version:"+version,
                        "Connection Test", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
            } else {
                JOptionPane.showMessageDialog(rootPane, errorinfo2,
                        "Connection Test", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
            }
        }else{
            JOptionPane.showMessageDialog(rootPane, errorinfo,
                    "Connection Test", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
        }
    }

    /**
     * UnifiedCM Template
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        // The chooser opens in Global.serverandsite_path, shows only tar files and has no
        // all-files option. Cancel keeps the current path, and a selection is stored only if that
        // file exists.
        JFileChooser fd = new JFileChooser(Global.serverandsite_path);
        fd.setAcceptAllFileFilterUsed(false);
        fd.setFileFilter(new XFileFliter("tar"));
        int iva = fd.showOpenDialog(null);
        if (iva == JFileChooser.CANCEL_OPTION) {
            return;
        }
        File f = fd.getSelectedFile();
        if (f != null && f.exists()) {
            jTextFieldUnifiedCMTemplate.setText(f.getPath());
        }
    }
    
    /**
     * Public wrapper around dispose; it also triggers the windowClosed listener, which sets
     * forceCancel.
     */
    public void dodispose() {
        dispose();
    }

    /**
     * Parses all seven server-and-site VOs before FlowRecode.clear, so an exception during parsing
     * leaves the earlier store intact and returns false. On success the store holds those seven
     * VOs plus a clone of the site data under siteinformation_key_bak.
     */
    private boolean makeCsvToVO1() {
        boolean result = true;
        logger.info("Start csv to vo");
       try{
	        try {
	        	DeploymentVO deploymentVO = DeploymentVO.csvToDeploymentVO();
	            GeneralVO generalVO = GeneralVO.csvToGeneralVO();
	            SiteInformationVO siteInformationVO = SiteInformationVO.csvToSiteInformationVO();
	            DialPlanVO dialPlanVO = DialPlanVO.csvToDialPlanVO();
	            LdapInformationVO ldapInformationVO = LdapInformationVO.csvToLdapInformationVO();
	            FiledsMappingVO filedsMappingVO = FiledsMappingVO.csvToFiledsMappingVO();
	            PhoneNTPAndDateVO phoneNTPAndDateVO = PhoneNTPAndDateVO.csvToPhoneNTPAndDateVO();
	            FlowRecode.clear();
	            FlowRecode.putVo(Global.deploymentmodel_key, deploymentVO);
	            FlowRecode.putVo(Global.general_key, generalVO);
	            FlowRecode.putVo(Global.siteinformation_key, siteInformationVO);
	            FlowRecode.putVo(Global.siteinformation_key_bak, siteInformationVO.clone());
	            FlowRecode.putVo(Global.dialplan_key, dialPlanVO);
	            FlowRecode.putVo(Global.ldapinformation_key, ldapInformationVO);
	            FlowRecode.putVo(Global.filedsMapping_key, filedsMappingVO);
	            FlowRecode.putVo(Global.phonentpanddate_key, phoneNTPAndDateVO);
	        } catch (Exception e) {
	            e.printStackTrace();
	            result = false;
	        }
        }finally {

		}
        return result;
    }

    /**
     * load data from cucm connection
     */
    private void loadFromCUCM() {
        // Builds empty VOs and a default field mapping, fills them through LoadCUCMData in a fixed
        // order while updating the wait dialog, and only then swaps them into FlowRecode and sets
        // cucmLoaded. An exception before the swap is printed and leaves both the store and
        // cucmLoaded unchanged.
        try {
            DeploymentVO deploymentVO = new DeploymentVO();
            GeneralVO generalvo = new GeneralVO();
            SiteInformationVO siteInformationVO = new SiteInformationVO();
            DialPlanVO dialvo = new DialPlanVO();
            LdapInformationVO ldapInformationVO = new LdapInformationVO();
            FiledsMappingVO filedsMappingVO = new FiledsMappingVO();
            PhoneNTPAndDateVO phoneNTPAndDateVO = new PhoneNTPAndDateVO();

            // Choices for the field-mapping combo box, starting with an empty entry, stored in the
            // mapping VO through setComboBox.
            JComboBox comboBox = new JComboBox();
            comboBox.addItem("");
            comboBox.addItem("User logon name");
            comboBox.addItem("displayName");
            comboBox.addItem("IP phone");
            comboBox.addItem("Telephone number");
            comboBox.addItem("mobile Phone");
            comboBox.addItem("E-mail");
            comboBox.addItem("First name");
            comboBox.addItem("Last name");
            comboBox.addItem("department");

            filedsMappingVO.setComboBox(comboBox);
            // Default mapping values, set before setFiledMapping receives the VO together with the
            // directory data.
            filedsMappingVO.setPhoneNumbers("telephoneNumber");
            filedsMappingVO.setDepartment("department");
            filedsMappingVO.setMailId("mail");
            filedsMappingVO.setFirstName("First name");
            filedsMappingVO.setLastName("Last name");
            filedsMappingVO.setMiddleName("middleName");
            filedsMappingVO.setManageId("mananger");

            // The connection details come from the dateSource_LoadVO field, not from the form, so
            // the caller must store the current snapshot there first.
            String ip = dateSource_LoadVO.getIPAddressOrHostNameCM();
            String port = "8443";
            String username = dateSource_LoadVO.getUserNameCM();
            String password = dateSource_LoadVO.getPassWordCM();

            LoadCUCMData loadCUCM = new LoadCUCMData(ip,port,username,password,waitmessage);

            waitmessage.setSearchNum2("<html><div align='center'><div>Reading from Unified CM,  please wait...</div><div>Reading: 0%</div></div></html>");

            // Fills the deployment, general, site and dial-plan VOs. It must come first, because
            // the remote-site count read next comes from generalvo.
            loadCUCM.setDeploymentVO(deploymentVO, generalvo,siteInformationVO,dialvo);

            // Progress model: each site counts 6 units and the five remaining calls share 6 more.
            // currentsize is the percentage done and addsize splits the rest into five steps. With
            // one remote site: sitesize 2, allsize 18, finishedsize 12, currentsize 120000/1800 =
            // 66 (integer division), addsize (100-66)/5 = 6.
            int sitesize = generalvo.getRemoteSites()+1;
            int allsize = (sitesize*6)+6;
            int finishedsize = sitesize*6;
            int currentsize=(finishedsize*10000)/(allsize*100);
            int addsize = (100-currentsize)/5;

            waitmessage.setSearchNum2("<html><div align='center'><div>Reading from Unified CM,  please wait...</div><div>Reading: "+currentsize+"%</div></div></html>");

            // Each of the five loader calls is followed by a progress update. With the example
            // above and lastsize starting at 1, the dialog shows 72, 78, 84, 90 and 96 percent.
            loadCUCM.setLdapSystem(ldapInformationVO,generalvo);
            printWaitmessageNum(addsize,currentsize);
            loadCUCM.setLdapInformation(ldapInformationVO);
            printWaitmessageNum(addsize,currentsize);
            loadCUCM.setLdapFilter(ldapInformationVO);
            printWaitmessageNum(addsize,currentsize);
            loadCUCM.setFiledMapping(ldapInformationVO, filedsMappingVO);
            printWaitmessageNum(addsize,currentsize);
            loadCUCM.setPhoneNTPAndDateVO(phoneNTPAndDateVO);
            printWaitmessageNum(addsize,currentsize);
            
            // The store is cleared before the puts, so entries from an earlier package or load do
            // not survive alongside the new ones.
            FlowRecode.clear();

            FlowRecode.putVo(Global.deploymentmodel_key, deploymentVO);
            FlowRecode.putVo(Global.general_key, generalvo);
            FlowRecode.putVo(Global.siteinformation_key, siteInformationVO);
            FlowRecode.putVo(Global.siteinformation_key_bak, siteInformationVO.clone());
            FlowRecode.putVo(Global.dialplan_key, dialvo);
            FlowRecode.putVo(Global.ldapinformation_key, ldapInformationVO);
            FlowRecode.putVo(Global.filedsMapping_key, filedsMappingVO);
            FlowRecode.putVo(Global.phonentpanddate_key, phoneNTPAndDateVO);

            waitmessage.setSearchNum2("<html><div align='center'><div>Reading from Unified CM,  please wait...</div><div>Reading: 100%</div></div></html>");
            // Set last, only after the store holds all eight entries and the dialog shows 100
            // percent.
            cucmLoaded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows currentsize plus addsize times lastsize, capped at 99 so 100 appears only once the
     * store is filled. With no remote sites, currentsize 50 and addsize 10 give 60, 70, 80 and 90,
     * then 100, which is shown as 99.
     */
    private void printWaitmessageNum(int addsize,int currentsize){
        int current =currentsize+addsize*lastsize;
        if(current<99){
            waitmessage.setSearchNum2("<html><div align='center'><div>Reading from Unified CM,  please wait...</div><div>Reading: "+current+"%</div></div></html>");
        }else{
            waitmessage.setSearchNum2("<html><div align='center'><div>Reading from Unified CM,  please wait...</div><div>Reading: 99%</div></div></html>");
        }
        lastsize++;
    }
    
    /**
     * Loads users over the same fixed port. The passed wait dialog, which shadows the field,
     * receives progress from LoadCUCMData. Any exception is printed and null is returned, and
     * callers treat null as a failed read.
     */
    private UserInformationVO loadFromCUCMUser(DateSource_LoadVO dateSource_LoadVO,WaitMessage waitmessage){
        try{
            UserInformationVO userInformationVO = new UserInformationVO();
            String ip = dateSource_LoadVO.getIPAddressOrHostNameCM();
            String port = "8443";
            String username = dateSource_LoadVO.getUserNameCM();
            String password = dateSource_LoadVO.getPassWordCM();

            LoadCUCMData loadCUCM = new LoadCUCMData(ip,port,username,password,waitmessage);

            loadCUCM.setUser(userInformationVO, waitmessage);

            return userInformationVO;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike makeCsvToVO1, it clears the store after parsing and stores null when the list is null
     * or empty. Callers must therefore check the stored value as well as the returned flag.
     */
    private boolean makeCsvToVO2(){
        boolean result = true;
        try{
            try {
                UserInformationVO userInformationVO = null;
                List<UserInfoVO> userInfoVOList = UserInformationVO.csvToUserInformationVO();
                if(userInfoVOList!=null && !userInfoVOList.isEmpty()){
                    userInformationVO = new UserInformationVO();
                    userInformationVO.setUserInfoVOList(userInfoVOList);
                }
                FlowRecode.clear();
                FlowRecode.putVo(Global.userinfomation_key, userInformationVO);
            }catch (Exception e){
                e.printStackTrace();
                result = false;
            }
        }finally {

        }
        return result;
    }

    /**
     * Extracts a tar into CSV_TEMPORARY_FILE_PATH. It returns false at once if the file is
     * missing; otherwise the folder is deleted and recreated so files from an earlier package do
     * not linger. Each entry is copied to the path given by entryFile, and any exception is
     * printed and becomes false. No parent folders are created, so an entry inside a subfolder
     * makes FileOutputStream throw and the whole call fails.
     */
    private boolean cSVTOVOBySelectTar(String fileName){
        try {
            File tarFilePath = new File(fileName);
            if(!tarFilePath.exists()){
                return false;
            }

            String destFolder = Global.CSV_TEMPORARY_FILE_PATH;

            File filePath = new File(destFolder);

            if(filePath.isDirectory() || filePath.exists()){
                CCTUtil.deleteDirectory(destFolder);
            }
            filePath.mkdirs();

            BufferedOutputStream dest = null;
            FileInputStream fis = new FileInputStream(fileName);
            TarInputStream tis = new TarInputStream(new BufferedInputStream(fis));
            try {
                TarEntry entry;
                while ((entry = tis.getNextEntry()) != null) {
                    int count;
                    // Copies in 2048-byte chunks; tis.read returns -1 at the end of the current
                    // entry, so each inner loop writes exactly one entry.
                    byte data[] = new byte[2048];
                    FileOutputStream fos = new FileOutputStream(entryFile(destFolder, entry.getName()));
                    dest = new BufferedOutputStream(fos);

                    while ((count = tis.read(data)) != -1) {
                        dest.write(data, 0, count);
                    }
                    dest.flush();
                    // Each entry's stream is closed here. The outer finally closes the last stream
                    // again, which covers the case where an exception skipped this line.
                    dest.close();
                }
            } finally {
                try {
                    if (dest != null) {
                        dest.close();
                    }
                } finally {
                    // Nested finally, so the tar stream is closed even if closing the output
                    // stream throws.
                    tis.close();
                }
            }
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Resolves a tar entry name under destFolder using canonical paths and throws IOException when
     * the result falls outside it. With base /tmp/csv, "a.csv" becomes /tmp/csv/a.csv and is
     * accepted, while "../a.csv" becomes /tmp/a.csv and is rejected. An entry that resolves to the
     * base itself is rejected too.
     */
    private static File entryFile(String destFolder, String entryName) throws IOException {
        File base = new File(destFolder).getCanonicalFile();
        File target = new File(base, entryName).getCanonicalFile();
        String basePath = base.getPath();
        // The separator is appended so that a sibling such as /tmp/csvx does not match the base
        // /tmp/csv. A base that already ends in a separator, such as a root folder, is used
        // unchanged.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!target.getPath().startsWith(prefix)) {
            throw new IOException("Tar entry is outside of the target folder: " + entryName);
        }
        return target;
    }

    /**
     * Builds a fresh VO from the form's current state. The radio strings are the ones the
     * constructor reads back, and the template text is copied even when its row is hidden.
     */
    private DateSource_LoadVO getNewDateSource_LoadVO(){
        DateSource_LoadVO newDateSource_LoadVO = new DateSource_LoadVO();

        if(jRadioPacketFile.isSelected()){
            newDateSource_LoadVO.setSelectRadio("PacketFile");
        }
        if(jRadioCiscoUnifiedCM.isSelected()){
            newDateSource_LoadVO.setSelectRadio("CiscoUCM");
        }
        newDateSource_LoadVO.setSelectFile(jTextFieldSelectFile.getText());   //select file
        newDateSource_LoadVO.setRemark(jTextAreaRemarkdetail.getText());
        
        newDateSource_LoadVO.setIPAddressOrHostNameCM(jTextFieldIPOrHostNameCM.getText());//ip
        newDateSource_LoadVO.setUserNameCM(jTextFieldUserNameCM.getText());//user
        newDateSource_LoadVO.setPassWordCM(new String(jPasswordFieldPassWordCM.getPassword()));//password
        newDateSource_LoadVO.setTemplateName(jTextFieldUnifiedCMTemplate.getText()); //Unified CM Template

        return newDateSource_LoadVO;
    }

    /**
     * Returns null when the input is complete, or otherwise the message text. Packet mode stops at
     * its first failed check with a single sentence. Server mode collects every failure, one line
     * each, and checks the template only for the exact server-and-site title: a filled host with
     * blank username and password gives two lines.
     */
    private String checkNotNullValue(){
        boolean flag = true;
        String alertValue = "";
        if(jRadioPacketFile.isSelected() ){

            if(CCTUtil.isEmptyStr(jTextFieldSelectFile.getText())){
                flag = false;
                alertValue = alertValue+"You must select a valid tar file before continuing. ";
                return alertValue;
            }

            String tarFile = jTextFieldSelectFile.getText();
            File file = new File(tarFile);
            if(file.isFile() && file.exists()){
                //nothing
            } else {
                alertValue = alertValue+"You must select a valid tar file before continuing. ";
                return alertValue;
            }

            // Last packet check: the path and "tar" go to CCTUtil.checkFileFormat, the same test
            // the constructor applies when listing package files.
            if(!CCTUtil.checkFileFormat(tarFile,"tar")){
                alertValue = alertValue+"You must select a valid tar file before continuing. ";
                return alertValue;
            }

        }
        if(jRadioCiscoUnifiedCM.isSelected()){
            if (jTextFieldIPOrHostNameCM.getText() == null ||
                "".equals(jTextFieldIPOrHostNameCM.getText().trim())) {
                flag = false;
                alertValue = alertValue + "IP Address Or Host Name of Unified CM is invalid\n";
            }
            if (jTextFieldUserNameCM.getText() == null ||
                    "".equals(jTextFieldUserNameCM.getText().trim())) {
                flag = false;
                alertValue = alertValue + "Username of Unified CM cannot be blank\n";
            }
            if (new String(jPasswordFieldPassWordCM.getPassword()) == null ||
                    "".equals(new String(jPasswordFieldPassWordCM.getPassword()).trim())) {
                flag = false;
                alertValue = alertValue + "Password of Unified CM cannot be blank\n";
            }
            if("Modify CUCM Server and Site".equals(title)){
                String tarFile = jTextFieldUnifiedCMTemplate.getText();
                File file = new File(tarFile);
                if (file.isFile() && file.exists()) {
                    if(!CCTUtil.checkFileFormat(tarFile, "tar")){
                        flag = false;
                        alertValue = alertValue + "You must select a valid tar file before continuing.\n";
                    }
                }
                else {
                    flag = false;
                    alertValue = alertValue + "You must select a valid tar file before continuing.\n";
                }
            }

        }

        if(flag){
            return null;
        }
        return alertValue;
    }

    /**
     * Select File: the chooser starts in the package folder for the current title, and only an
     * existing chosen file replaces the path. The remark is then cleared and, when a path is set,
     * the package is extracted at once to read Remark.txt. If the chooser is cancelled, the
     * previous path is extracted again, and an extraction failure simply leaves no remark.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        String temFile ="";
        if("Modify CUCM Server and Site".equals(title)){
            temFile = Global.CSV_SEVER_FILE_PATH;
        }else if("Modify CUCM and CUC Users and Device Profiles".equals(title)){
            temFile = Global.CSV_USER_FILE_PATH;
        }

        JFileChooser fd = new JFileChooser(temFile);
        fd.setAcceptAllFileFilterUsed(false);
        fd.setFileFilter(new XFileFliter("tar"));
        fd.showOpenDialog(null);
        File f = fd.getSelectedFile();
        if (f != null && f.exists()) {
            jTextFieldSelectFile.setText(f.getPath());
        }
        jTextAreaRemarkdetail.setText("");
        if(!CCTUtil.isEmptyStr(jTextFieldSelectFile.getText())){
            try {
                cSVTOVOBySelectTar(jTextFieldSelectFile.getText());
                //read Remark
                    File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator+ "Remark.txt");
                    if (file.exists() && file.isFile()) {
                        // Remark.txt is decoded as UTF-8.
                        InputStreamReader isr =new InputStreamReader(new FileInputStream(file), "UTF-8");
                        BufferedReader bufferedreader =new BufferedReader(isr);
                        String stemp;
                        String remark = "";
                        // Lines are joined without separators, so "first" and "second" become
                        // "firstsecond" in the remark box.
                        while ((stemp = bufferedreader.readLine()) != null) {
                              remark =remark+stemp;
                        }
                        bufferedreader.close();
                        jTextAreaRemarkdetail.setText(remark);
                    }
            }catch(FileNotFoundException e){
                e.printStackTrace();
            }catch(IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * The packet help text depends on the title; for any other title the help box keeps its
     * previous text.
     */
    private void jRadioButton1MouseEntered(java.awt.event.MouseEvent evt) {
        if("Modify CUCM Server and Site".equals(title)){
            jTextAreaCSHdetail.setText("Choose the name of the Package file.  The filename must end in .tar and be in the \\packet\\server directory under the location where the SBCC tool was installed.");
        }else if("Modify CUCM and CUC Users and Device Profiles".equals(title)){
            jTextAreaCSHdetail.setText("Choose the name of the Package file.  The filename must end in .tar and be in the \\packet\\user directory under the location where the SBCC tool was installed.");
        }
    }

    private void jRadioButton2MouseEntered(java.awt.event.MouseEvent evt) {
        jTextAreaCSHdetail.setText("Gather the source data from the following Unified CM.");
    }

    private void jTextFieldIPOrHostNameCMMouseEntered(java.awt.event.MouseEvent evt) {
        jTextAreaCSHdetail.setText("Enter the IP Address or Host Name of the Unified CM publisher.  Example: 10.10.48.20");
    }

    private void jTextField6MouseEntered(java.awt.event.MouseEvent evt) {
        jTextAreaCSHdetail.setText("Enter the Username for the Unified CM publisher.  Example: cucmadmin");
    }

    private void jPasswordField1MouseEntered(java.awt.event.MouseEvent evt) {
        jTextAreaCSHdetail.setText("Enter the Password for the Unified CM publisher.");
    }

    private void jTextFieldIPOrHostNameOSMouseEntered(java.awt.event.MouseEvent evt) {
        jTextAreaCSHdetail.setText("Enter the IP Address or Host Name of the Unified OS publisher.  Example: 10.10.48.20");
    }

    private void jTextFieldUserNameOSMouseEntered(java.awt.event.MouseEvent evt) {
        jTextAreaCSHdetail.setText("Enter the Username for the Unified OS publisher.  Example: cucmadmin");
    }

    private void jPasswordFieldPassWordOSMouseEntered(java.awt.event.MouseEvent evt) {
        jTextAreaCSHdetail.setText("Enter the Password for the Unified OS publisher.");
    }
    /**
     * UnifiedCM Template
     */
    private void jTextField7MouseEntered(java.awt.event.MouseEvent evt) {
        jTextAreaCSHdetail.setText("The system automatically loads the listed filename from the \\template\\server directory under the location where the SBCC tool was installed. The file must be in the .tar format.");
    }

    /**
     * Same title-dependent text as the packet radio, so hovering the path field or the radio gives
     * identical help.
     */
    private void jTextField1MouseEntered(java.awt.event.MouseEvent evt) {
        if("Modify CUCM Server and Site".equals(title)){
            jTextAreaCSHdetail.setText("Choose the name of the Package file.  The filename must end in .tar and be in the \\packet\\server directory under the location where the SBCC tool was installed.");
        }else if("Modify CUCM and CUC Users and Device Profiles".equals(title)){
            jTextAreaCSHdetail.setText("Choose the name of the Package file.  The filename must end in .tar and be in the \\packet\\user directory under the location where the SBCC tool was installed.");
        }
    }

    private void jTextAreaRemark(java.awt.event.MouseEvent evt) {
        jTextAreaCSHdetail.setText("The Remark that will be saved along with the Package file.");
    }

    /**
     * Extracts the given template tar file into the temporary template folder.
     */
    private boolean decompressingfiles(String fileName) {
        // Same extraction as cSVTOVOBySelectTar, but into base_path/temptemplatename and with no
        // existence check. The folder is wiped before the source is opened, so a missing or empty
        // path leaves an empty template folder and returns false. Errors go to the logger rather
        // than to standard error.
        try {
            //Source files, the address variable is dynamic
            String tarFile = fileName;
            logger.debug("****decompressingfiles******"+"tarFile="+tarFile);
            //Destination folder, the address variable is dynamic
            String destFolder = Global.base_path+"/"+Global.temptemplatename;

            File filePath = new File(destFolder);

            if(filePath.isDirectory() || filePath.exists()){
                CCTUtil.deleteDirectory(destFolder);
            }
            filePath.mkdirs();

            BufferedOutputStream dest = null;
            FileInputStream fis = new FileInputStream(tarFile);
            TarInputStream tis = new TarInputStream(new BufferedInputStream(fis));
            try {
                TarEntry entry;
                while ((entry = tis.getNextEntry()) != null) {
                    int count;
                    byte data[] = new byte[2048];
                    FileOutputStream fos = new FileOutputStream(entryFile(destFolder, entry.getName()));
                    dest = new BufferedOutputStream(fos);

                    while ((count = tis.read(data)) != -1) {
                        dest.write(data, 0, count);
                    }
                    dest.flush();
                    dest.close();
                }
            } finally {
                try {
                    if (dest != null) {
                        dest.close();
                    }
                } finally {
                    tis.close();
                }
            }
            return true;
        } catch (Exception e) {
        	logger.error(" DateSource_load.decompressingfiles", e);
        }
        return false;
    }

    /**
     * Selects the flow, compared throughout against the users title and the server-and-site title.
     * Any other title loads as server and site but hides the note, skips the template check and
     * leaves the packet help unchanged.
     */
    private String title = "";

    /**
     * Overrides the dialog's getTitle and setTitle without calling super, so both read and write
     * only this field. setTitle therefore does not change the window's title bar text, which the
     * constructor set through super.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Latest data-source choices: set by the constructor when a VO is passed, and by the
     * server-and-site branch of Next before loadFromCUCM reads the connection details from it. The
     * users flow leaves it unchanged.
     */
    private DateSource_LoadVO dateSource_LoadVO = null;

    public DateSource_LoadVO getDateSource_LoadVO() {
        return dateSource_LoadVO;
    }

    public void setDateSource_LoadVO(DateSource_LoadVO dateSource_LoadVO) {
        this.dateSource_LoadVO = dateSource_LoadVO;
    }

}
