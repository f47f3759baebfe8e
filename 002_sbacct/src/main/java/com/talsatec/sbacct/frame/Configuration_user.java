/*
 * Collects the addresses, usernames and passwords for a CM server and a Cx server, plus an export
 * tar path and a remark, and decides how the wizard continues. The constructor builds the widgets,
 * attaches the listeners, and then fills the fields either from a Configuration_UserVO passed in
 * or from the Global defaults. The Test buttons check one server's fields and probe it through
 * SendAxlMessage or UnityConnection. Configure checks the selected sections, probes the servers,
 * saves the credentials through SystemCenter and opens Performance; Back opens UserInformation.
 * Both of these copy every field into the shared Configuration_UserVO and record it with
 * FlowRecode before the next dialog is shown, and the static onlyupdateCUCM flag tells Configure
 * whether the Cx server is skipped.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.Configuration_UserVO;
import com.talsatec.sbacct.frame.vo.DateSource_LoadVO;
import com.talsatec.sbacct.frame.vo.UserInformationVO;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.server.UnityConnection;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.SystemCenter;
import com.talsatec.sbacct.utils.SystemUtil;
import com.talsatec.sbacct.utils.XFileFliter;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

/**
 * Configuration export user information page
 */
public class Configuration_user extends javax.swing.JDialog {
	
	/** 
	 * Configuration export user information dialog
	 * @param parent
	 * @param str
	 * @param modal
	 * @param configuration_UserVO
	 */
	public Configuration_user(javax.swing.JFrame parent, String str,boolean modal,Configuration_UserVO configuration_UserVO) {
	    // Passes str to the dialog as its title and also keeps a copy in title; getTitle returns
	    // that copy, and both follow-on dialogs receive it.
	    super(parent, str ,modal);
		this.title=str;	
		// The platform look and feel is set before initComponents creates any widget, so every
		// component picks it up; if setting it fails, the error is only printed and the default
		// look and feel stays.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Set the icon
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000, java.awt.Image.SCALE_DEFAULT)); 
		setIconImage(img.getImage());
		// The close box does nothing by itself so that the listener below can ask first; without
		// this line the dialog would be hidden before the question appears.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent we) {
				int flag = JOptionPane
						.showConfirmDialog(
								rootPane,
								"Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?",
								"Do you really want to quit?",
								JOptionPane.YES_NO_OPTION);
				// Only a Yes answer closes: the dialog is disposed and the main frame, if there is
				// one, is shown again. No, or closing the question box, leaves this dialog open.
				if (flag == JOptionPane.YES_OPTION) {
					dispose();
					if (NewJFrame.jframe != null) {
						NewJFrame.jframe.setVisible(true);						
					}
				}
			}
		});
		// initComponents must run before addEvent, because the listeners are attached to
		// components it creates. The two checkboxes already exist at this point because field
		// initializers run before this constructor body.
		initComponents();
		addEvent();	
		this.setResizable(false);          //frame cannot be resized
		// The remark area gets a MyDocument with setMaxLength(100) and errorBeep(true) before any
		// text is loaded, so a remark restored from the value object below is inserted through
		// that document.
		MyDocument filedDoc = null;
		filedDoc = new MyDocument();
		filedDoc.errorBeep(true);
		filedDoc.setMaxLength(100);
		this.jTextAreaRemark.setDocument(filedDoc);
		// From here on configuration_UserVO is never null: it is either the caller's object or the
		// fresh one created below. Back and Configure write into it without checking.
		this.configuration_UserVO = configuration_UserVO;
		// Returning to this step: every field and both checkboxes are restored from the value
		// object, including the folder path and the remark.
		if( configuration_UserVO!=null){
			this.configuration_UserVO = configuration_UserVO;
			checkBox_server.setSelected(this.configuration_UserVO.isCheckBox_server());
			checkBox_Export.setSelected(this.configuration_UserVO.isCheckBox_Export());
			this.JTextFieldIpOrHostNameCM.setText(this.configuration_UserVO.getIpOrHostCM());
			this.JTextFieldIpOrHostNameCx.setText(this.configuration_UserVO.getIpOrHostCx());
			this.jTextFieldUserNameCM.setText(this.configuration_UserVO.getUserNameCM());
			this.jPasswordFieldCM.setText(this.configuration_UserVO.getPassWordCM());
			this.jTextFieldUserNameCx.setText(this.configuration_UserVO.getUserNameCx());
			this.jPasswordFieldCx.setText(this.configuration_UserVO.getPassWordCx());
			this.jTextFieldFolderName.setText(this.configuration_UserVO.getPackFile());
			this.jTextAreaRemark.setText(this.configuration_UserVO.getRemark());
			// Applies the same rule as checkBoxActionPerformed, because setSelected fires no
			// action event. A restored state with neither box checked keeps Configure disabled.
			if (!checkBox_server.isSelected() && !checkBox_Export.isSelected()) {
				jButtonConfigure.setEnabled(false);
			} else {
				jButtonConfigure.setEnabled(true);
			}
		}
		// First visit: a new value object is created and the server fields are pre-filled from the
		// Global values. Configure later writes those values back through SystemCenter under keys
		// with the same names; an empty value leaves its field blank, and the folder and remark
		// stay empty.
		if(this.configuration_UserVO==null){
			this.configuration_UserVO= new Configuration_UserVO();
			// get configure Cisco Unified CM publisher information
			String cucmadmin=Global.CUCM_ADMIN;
			String cucmip=Global.CUCM_IP;
			String cucmpassword=Global.CUCM_PASSWORD;
			
			if (!CCTUtil.isEmptyStr(cucmip)) {
				this.JTextFieldIpOrHostNameCM.setText(cucmip);
			}
			if (!CCTUtil.isEmptyStr(cucmadmin)) {
				this.jTextFieldUserNameCM.setText(cucmadmin);
			}
			if (!CCTUtil.isEmptyStr(cucmpassword)) {
				this.jPasswordFieldCM.setText(cucmpassword);
			}
			// get Configure Cisco Unity Connection information
			String cucxadmin=Global.CUCx_ADMIN;	
			String cucxip=Global.CUCx_IP;
			String cucxpassword=Global.CUCx_PASSWORD;
			if (!CCTUtil.isEmptyStr(cucxip)) {
				this.JTextFieldIpOrHostNameCx.setText(cucxip);
			}
			if (!CCTUtil.isEmptyStr(cucxadmin)) {
				this.jTextFieldUserNameCx.setText(cucxadmin);
			}
			if (!CCTUtil.isEmptyStr(cucxpassword)) {
				this.jPasswordFieldCx.setText(cucxpassword);
			}
			// Both boxes start unchecked, so Configure stays disabled, as initComponents left it,
			// until the user checks one.
			checkBox_server.setSelected(false);
			checkBox_Export.setSelected(false);
			
		}
		
		// Lists the components handed to MyOwnFocusTraversalPolicy in this order: the CM row, the
		// Cx row, Save As, the remark, then the three bottom buttons. The two checkboxes and the
		// read-only folder field are not in the list.
		List<Component> focusOrderList = new ArrayList<Component>();
		focusOrderList.add(JTextFieldIpOrHostNameCM);
		focusOrderList.add(jTextFieldUserNameCM);
		focusOrderList.add(jPasswordFieldCM);
		focusOrderList.add(jButtonTestConnectionCM);
		
		focusOrderList.add(JTextFieldIpOrHostNameCx);
		focusOrderList.add(jTextFieldUserNameCx);
		focusOrderList.add(jPasswordFieldCx);
		focusOrderList.add(jButtonTestConnectionCx);
		
		focusOrderList.add(jButtonSaveAs);
		focusOrderList.add(jTextAreaRemark);
		
		focusOrderList.add(jButtonBack);
		focusOrderList.add(jButtonConfigure);
		focusOrderList.add(jButtonCancel);
		
		MyOwnFocusTraversalPolicy focusPolicy = new MyOwnFocusTraversalPolicy(focusOrderList);
		this.setFocusTraversalPolicy(focusPolicy);
		
	} 
	/**
	 * Creates every widget, sets its font and text, and arranges everything with nested
	 * GroupLayouts. A server panel and an export panel are stacked in a content panel with the
	 * help area below; that sits inside an outer panel that also holds the title, the icons and
	 * the bottom buttons. The pack call at the end sizes the dialog from these preferred sizes.
	 */
	private void initComponents() {

        jPanelTotal = new JPanel();
        jLabelTitle = new JLabel();
        jLabelDescription = new JLabel();
        jPanelContent = new JPanel();
        jPanelConfigureServer = new JPanel();
        CiscoUnifiedCM = new JLabel();
        jLabelIpAdress = new JLabel();
        jLabelUserName = new JLabel();
        jLabelPassword = new JLabel();
        jTextFieldUserNameCM = new JTextField();
        jPasswordFieldCM = new JPasswordField();
        jButtonTestConnectionCM = new JButton();
        CiscoUnifiedCx = new JLabel();
        jTextFieldUserNameCx = new JTextField();
        jPasswordFieldCx = new JPasswordField();
        jButtonTestConnectionCx = new JButton();
        JTextFieldIpOrHostNameCM = new JTextField();
        JTextFieldIpOrHostNameCx = new JTextField();
        jPanelExportFile = new JPanel();
        jLabelFolderName = new JLabel();
        jTextFieldFolderName = new JTextField();
        jLabelRemark = new JLabel();
        jScrollPaneRemark = new JScrollPane();
        jTextAreaRemark = new JTextArea();
        jButtonSaveAs = new JButton();
        jScrollPaneCSH = new JScrollPane();
        jTextAreaCSHdetail = new JTextArea();
        jLabelCSH = new JLabel();
        jButtonBack = new JButton();
        jButtonConfigure = new JButton();
        jButtonCancel = new JButton();
        jLabelTopICON = new JLabel();
        jLabelBottomICON = new JLabel();
        jLabelBottomLetter = new JLabel();

        jPanelTotal.setBackground(new java.awt.Color(255, 255, 255));

        jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 24));
        jLabelTitle.setText("Configuration Information");

        jLabelDescription.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelDescription.setText("Select the target output and fill in the necessary parameters");

        jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
        jPanelContent.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Microsoft Sans Serif", 0, 13)));
        jPanelContent.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jPanelContent.setPreferredSize(new java.awt.Dimension(830, 363));

        jPanelConfigureServer.setBackground(new java.awt.Color(255, 255, 255));
        checkBox_server.setBackground(new java.awt.Color(255,255,255));
        // Each section's border is a ComponentTitledBorder that carries its checkbox, so the
        // checkbox is drawn in the panel frame; its white background matches the panel.
        jPanelConfigureServer.setBorder(new ComponentTitledBorder(checkBox_server, jPanelConfigureServer,
                BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Microsoft Sans Serif", 0, 13))));
        jPanelConfigureServer.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));

        CiscoUnifiedCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        CiscoUnifiedCM.setText("Cisco Unified CM:*");

        jLabelIpAdress.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jLabelIpAdress.setText("IP Address/Host Name");

        jLabelUserName.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jLabelUserName.setText("Username");

        jLabelPassword.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jLabelPassword.setText("Password");

        jTextFieldUserNameCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));

        jPasswordFieldCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));

        jButtonTestConnectionCM.setText("Test Connection");
        jButtonTestConnectionCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));

        CiscoUnifiedCx.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        CiscoUnifiedCx.setText("Unity Connection:*");

        jTextFieldUserNameCx.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));

        jPasswordFieldCx.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));

        jButtonTestConnectionCx.setText("Test Connection");
        jButtonTestConnectionCx.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));

        JTextFieldIpOrHostNameCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));


        JTextFieldIpOrHostNameCx.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));


        GroupLayout jPanelConfigureServerLayout = new GroupLayout(jPanelConfigureServer);
        jPanelConfigureServer.setLayout(jPanelConfigureServerLayout);
        // Horizontally the server panel has a 47-pixel gap, a 112-pixel column for the two row
        // labels, and an 18-pixel gap. Then come the IP fields (200 preferred), the username
        // fields (117), the password fields (107) and the test buttons. CM and Cx fields share
        // each column, so the two rows line up.
        jPanelConfigureServerLayout.setHorizontalGroup(
            jPanelConfigureServerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelConfigureServerLayout.createSequentialGroup()
                .addGap(47, 47, 47)
                .addGroup(jPanelConfigureServerLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(CiscoUnifiedCx, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE)
                    .addComponent(CiscoUnifiedCM, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(jPanelConfigureServerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelConfigureServerLayout.createSequentialGroup()
                        .addComponent(jLabelIpAdress, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
                        .addGap(59, 59, 59)
                        .addComponent(jLabelUserName))
                    .addGroup(jPanelConfigureServerLayout.createSequentialGroup()
                        .addGroup(jPanelConfigureServerLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(JTextFieldIpOrHostNameCx, GroupLayout.Alignment.LEADING)
                            .addComponent(JTextFieldIpOrHostNameCM, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanelConfigureServerLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jTextFieldUserNameCx, GroupLayout.Alignment.TRAILING)
                            .addComponent(jTextFieldUserNameCM, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelConfigureServerLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.LEADING, jPanelConfigureServerLayout.createSequentialGroup()
                        .addGroup(jPanelConfigureServerLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(jPasswordFieldCM)
                            .addComponent(jPasswordFieldCx, GroupLayout.DEFAULT_SIZE, 107, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanelConfigureServerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jButtonTestConnectionCM)
                            .addComponent(jButtonTestConnectionCx)))
                    .addComponent(jLabelPassword, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(76, Short.MAX_VALUE))
        );
        // Vertically the column headers sit above two baseline-aligned rows, CM first and Cx
        // second, while the two row labels stack in their own sequence beside them.
        jPanelConfigureServerLayout.setVerticalGroup(
            jPanelConfigureServerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelConfigureServerLayout.createSequentialGroup()
                .addGroup(jPanelConfigureServerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelConfigureServerLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addGroup(jPanelConfigureServerLayout.createSequentialGroup()
                            .addGroup(jPanelConfigureServerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jLabelIpAdress)
                                .addComponent(jLabelPassword, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(jPanelConfigureServerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jPasswordFieldCM, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jButtonTestConnectionCM)
                                .addComponent(JTextFieldIpOrHostNameCM, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jTextFieldUserNameCM, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(jPanelConfigureServerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jPasswordFieldCx, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jButtonTestConnectionCx)
                                .addComponent(JTextFieldIpOrHostNameCx, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jTextFieldUserNameCx, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(jPanelConfigureServerLayout.createSequentialGroup()
                            .addComponent(CiscoUnifiedCM, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(CiscoUnifiedCx, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(jLabelUserName))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanelExportFile.setBackground(new java.awt.Color(255, 255, 255));
        checkBox_Export.setBackground(new java.awt.Color(255,255,255));
        jPanelExportFile.setBorder(new ComponentTitledBorder(checkBox_Export, jPanelExportFile,
                BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Microsoft Sans Serif", 0, 13))));
        jPanelExportFile.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));

        jLabelFolderName.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jLabelFolderName.setText("Folder Name:*");

        jTextFieldFolderName.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        // The folder field is disabled and greyed out, so its text can only come from Save As or
        // from a restored value object.
        jTextFieldFolderName.setEnabled(false);
        jTextFieldFolderName.setBorder(BorderFactory.createLineBorder(new java.awt.Color(171, 171, 171)));
        jTextFieldFolderName.setBackground(new java.awt.Color(220, 220, 220));

        jLabelRemark.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jLabelRemark.setText("Remark:");

        jTextAreaRemark.setColumns(20);
        jTextAreaRemark.setFont(new java.awt.Font(null, 0, 13));
        jTextAreaRemark.setRows(3);
        jTextAreaRemark.setPreferredSize(new java.awt.Dimension(224, 47));
        jTextAreaRemark.setLineWrap(true);
        jTextAreaRemark.setWrapStyleWord(true);
        // The remark area wraps at word boundaries and scrolls inside jScrollPaneRemark.
        jScrollPaneRemark.setViewportView(jTextAreaRemark);

        jButtonSaveAs.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jButtonSaveAs.setText("Save As");


        GroupLayout jPanelExportFileLayout = new GroupLayout(jPanelExportFile);
        jPanelExportFile.setLayout(jPanelExportFileLayout);
        // Labels get a 50-pixel gap and an 81-pixel column. The 438-pixel folder field and Save As
        // share one row above the 622-pixel remark pane.
        jPanelExportFileLayout.setHorizontalGroup(
            jPanelExportFileLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanelExportFileLayout.createSequentialGroup()
                .addGap(50, 50, 50)
                .addGroup(jPanelExportFileLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabelFolderName, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE)
                    .addComponent(jLabelRemark))
                .addGap(36, 36, 36)
                .addGroup(jPanelExportFileLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPaneRemark, GroupLayout.PREFERRED_SIZE, 622, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanelExportFileLayout.createSequentialGroup()
                        .addComponent(jTextFieldFolderName, GroupLayout.PREFERRED_SIZE, 438, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonSaveAs)))
                .addGap(29, 29, 29))
        );
        jPanelExportFileLayout.setVerticalGroup(
            jPanelExportFileLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelExportFileLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelExportFileLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelExportFileLayout.createSequentialGroup()
                        .addGroup(jPanelExportFileLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jTextFieldFolderName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jButtonSaveAs))
                        .addGap(6, 6, 6)
                        .addComponent(jScrollPaneRemark, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanelExportFileLayout.createSequentialGroup()
                        .addComponent(jLabelFolderName, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addGap(6, 6, 6)
                        .addComponent(jLabelRemark)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jTextAreaCSHdetail.setBackground(new java.awt.Color(220, 220, 220));
        jTextAreaCSHdetail.setColumns(20);
        jTextAreaCSHdetail.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jTextAreaCSHdetail.setRows(3);
        // This starting text is the same one checkBox_serverMouseEntered shows while firstFlag is
        // "first".
        jTextAreaCSHdetail.setText("Choose to Configure the Servers, Export to a File or both.  Fill in the parameters, as needed.");
        jTextAreaCSHdetail.setAutoscrolls(false);
        // The help area is disabled so it cannot be edited or focused. Its disabled text colour is
        // set to black so the help still reads as normal text.
        jTextAreaCSHdetail.setEnabled(false);
        jTextAreaCSHdetail.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        jTextAreaCSHdetail.setLineWrap(true);
        jTextAreaCSHdetail.setWrapStyleWord(true);
        jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

        jLabelCSH.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelCSH.setText("Context Sensitive Help");


        GroupLayout jPanel2Layout = new GroupLayout(jPanelContent);
        jPanelContent.setLayout(jPanel2Layout);
        // In the content panel, the server panel, export panel and help pane are each at least 812
        // wide. Vertically, a flexible gap of at least 60 pushes the help label and the 56-pixel
        // help pane to the bottom.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPaneCSH, GroupLayout.PREFERRED_SIZE, 812, Short.MAX_VALUE)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(jLabelCSH, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(jPanelConfigureServer, GroupLayout.PREFERRED_SIZE, 812, Short.MAX_VALUE)
            .addComponent(jPanelExportFile, GroupLayout.PREFERRED_SIZE, 812, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanelConfigureServer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanelExportFile, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 60, Short.MAX_VALUE)
                .addComponent(jLabelCSH, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPaneCSH, GroupLayout.PREFERRED_SIZE, 56, GroupLayout.PREFERRED_SIZE))
        );

        jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jButtonBack.setText("< Back");

        jButtonConfigure.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jButtonConfigure.setText("Configure");
        // Configure starts disabled; checkBoxActionPerformed and the constructor enable it once
        // either section is checked.
        jButtonConfigure.setEnabled(false);

        jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jButtonCancel.setText("Cancel");

        jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());

        jLabelBottomICON.setIcon(UtilForImage.getSBAIcon());

        jLabelBottomLetter.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelBottomLetter.setText("<html>\nSmart Business Configurator<br>\nfor Collaboration\n</html>");

        GroupLayout jPanelTotalLayout = new GroupLayout(jPanelTotal);
        jPanelTotal.setLayout(jPanelTotalLayout);
        // The outer panel has the title and description on the left, with the top icon pushed
        // right, and the content panel below them. Along the bottom run the icon, the product
        // text, then Back, Configure and Cancel, with a fixed 79-pixel gap before Cancel.
        jPanelTotalLayout.setHorizontalGroup(
            jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanelTotalLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jPanelContent, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, jPanelTotalLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(jLabelBottomICON, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLabelBottomLetter)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 234, Short.MAX_VALUE)
                        .addComponent(jButtonBack, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonConfigure)
                        .addGap(79, 79, 79)
                        .addComponent(jButtonCancel, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.LEADING, jPanelTotalLayout.createSequentialGroup()
                        .addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabelTitle, GroupLayout.PREFERRED_SIZE, 343, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabelDescription, GroupLayout.PREFERRED_SIZE, 400, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 323, Short.MAX_VALUE)
                        .addComponent(jLabelTopICON, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanelTotalLayout.setVerticalGroup(
            jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelTotalLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelTotalLayout.createSequentialGroup()
                        .addComponent(jLabelTitle, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabelDescription, GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE))
                    .addComponent(jLabelTopICON, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanelContent, GroupLayout.DEFAULT_SIZE, 382, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(jLabelBottomICON, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLabelBottomLetter, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jButtonCancel)
                        .addComponent(jButtonConfigure)
                        .addComponent(jButtonBack)))
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The content pane holds only jPanelTotal, at least 850 wide; setResizable(false) in the
        // constructor fixes the packed size.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanelTotal, GroupLayout.PREFERRED_SIZE, 850, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanelTotal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }                       
	/**
	 * Event listening
	 */
	private void addEvent() {
		// Every input gets both a mouse-entered listener and a focus-gained listener that call the
		// same help method, so the help area follows both mouse and keyboard. Focus events pass
		// null, which does no harm because none of the help methods read their argument.
		checkBox_server.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evt) {
				checkBox_serverMouseEntered(evt);
			}
		});
		checkBox_server.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				checkBox_serverMouseEntered(null);
			}
		});

		// Both checkboxes share checkBoxActionPerformed, which recomputes Configure's enabled
		// state from the pair.
		checkBox_server.addActionListener(new java.awt.event.ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent evt) {
				checkBoxActionPerformed(evt);
			}
		});
		checkBox_Export.addActionListener(new java.awt.event.ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent evt) {
				checkBoxActionPerformed(evt);
			}
		});

		jTextFieldUserNameCM.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evt) {
				jTextField5MouseEntered(evt);
			}
		});
		jTextFieldUserNameCM.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jTextField5MouseEntered(null);
			}
		});
		jPasswordFieldCM.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evt) {
				jPasswordField1MouseEntered(evt);
			}
		});
		jPasswordFieldCM.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jPasswordField1MouseEntered(null);
			}
		});
		// The CM Test button; jButton1ActionPerformed checks only the three CM fields before
		// probing.
		jButtonTestConnectionCM
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						jButton1ActionPerformed(evt);
					}
				});
		
		jTextFieldUserNameCx.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evt) {
				jTextField11MouseEntered(evt);
			}
		});
		jTextFieldUserNameCx.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jTextField11MouseEntered(null);
			}
		});
		jPasswordFieldCx.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evt) {
				jPasswordField2MouseEntered(evt);
			}
		});
		jPasswordFieldCx.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jPasswordField2MouseEntered(null);
			}
		});
		// The Cx Test button; jButton5ActionPerformed checks only the three Cx fields before
		// probing.
		jButtonTestConnectionCx
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						jButton5ActionPerformed(evt);
					}
				});
		
		JTextFieldIpOrHostNameCx.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evt) {
				jPanel6MouseEntered(evt);
			}
		});
		JTextFieldIpOrHostNameCx.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jPanel6MouseEntered(null);
			}
		});
		JTextFieldIpOrHostNameCM.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evt) {
				jPanel7MouseEntered(evt);
			}
		});
		JTextFieldIpOrHostNameCM.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jPanel7MouseEntered(null);
			}
		});
		
		checkBox_Export.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evt) {
				checkBox_ExportMouseEntered(evt);
			}
		});
		checkBox_Export.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				checkBox_ExportMouseEntered(null);
			}
		});
		jTextFieldFolderName.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evt) {
				jTextField6MouseEntered(evt);
			}
		});
		jTextFieldFolderName.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jTextField6MouseEntered(null);
			}
		});
		// Save As opens the tar file chooser in jButton6ActionPerformed. It is the only way the
		// user can change the disabled folder field.
		jButtonSaveAs.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton6ActionPerformed(evt);
			}
		});
		jTextAreaRemark.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evt) {
				jTextArea1MouseEntered(evt);
			}
		});
		jTextAreaRemark.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jTextArea1MouseEntered(null);
			}
		});
		
		// Back and Configure both dispose this dialog and open another one, while Cancel only asks
		// and then disposes.
		jButtonBack.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton2ActionPerformed(evt);
			}
		});
		jButtonConfigure.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton3ActionPerformed(evt);
			}
		});
		jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		});
	}
	/**
	 * Enables Configure when at least one section is checked: server only, export only, or both
	 * give enabled, and neither gives disabled.
	 */
	private void checkBoxActionPerformed(final ActionEvent evt) {
		if (!checkBox_server.isSelected() && !checkBox_Export.isSelected()) {
			jButtonConfigure.setEnabled(false);
		} else {
			jButtonConfigure.setEnabled(true);
		}
	}
	/**	
	 * CUCM test connection check,check vales is not null first
	 * 
	 * @param evt
	 */
	private void jButton1ActionPerformed(final java.awt.event.ActionEvent evt) {
		// A non-empty message from checkNotNullValue1 stops the test before any network call; null
		// means all three CM fields are filled.
		String alertValue=checkNotNullValue1();
		if(alertValue!=null&&!"".equals(alertValue)){
			JOptionPane.showMessageDialog(rootPane, alertValue,
					"Attention",
					JOptionPane.WARNING_MESSAGE,
					SystemUtil
							.getJOptionpanelIcon("information"));		
			return;
		}
		// Host and username are trimmed but the password is used as typed. The port is fixed at
		// 8443 and the credentials are joined as user:password, so user admin with password pw
		// gives admin:pw.
		final String ip=JTextFieldIpOrHostNameCM.getText().trim();

		final String userame=jTextFieldUserNameCM.getText().trim();
		final String password=jPasswordFieldCM.getText();
		final String port="8443";
		String authorization=userame+":"+password;
		StringBuffer errorinfo=new StringBuffer();
		// The probe has two steps. getProcessNode must return a non-empty name, and that name is
		// then passed to ConnectionTest; an empty name shows the errorinfo buffer that was handed
		// to getProcessNode.
		String cucmname=SendAxlMessage.getProcessNode(authorization, ip, port, errorinfo);
		if(!CCTUtil.isEmptyStr(cucmname)){
		StringBuffer version=new StringBuffer();
		StringBuffer errorinfo2=new StringBuffer();

		// version and errorinfo2 are output buffers: on success the version text is appended to
		// the message, and on failure errorinfo2 is shown as it is.
		boolean issuccess=SendAxlMessage.ConnectionTest(ip, port, authorization, cucmname,version, errorinfo2);
		if(issuccess){
			JOptionPane.showMessageDialog(rootPane, "Connection successful CUCM version:"+version,
					"Connection Test",
					JOptionPane.WARNING_MESSAGE,
					SystemUtil
							.getJOptionpanelIcon("information"));
		}else{
			JOptionPane.showMessageDialog(rootPane, errorinfo2,
					"Connection Test",
					JOptionPane.WARNING_MESSAGE,
					SystemUtil
							.getJOptionpanelIcon("information"));
		}
		}else{
			JOptionPane.showMessageDialog(rootPane, errorinfo,
					"Connection Test",
					JOptionPane.WARNING_MESSAGE,
					SystemUtil
							.getJOptionpanelIcon("information"));
		}
		
	}
	/**
	 * CUCx test connection,check values is not null first
	 * 
	 * @param evt
	 */
	private void jButton5ActionPerformed(final java.awt.event.ActionEvent evt) {
		// Checks only the Cx fields through checkNotNullValue2. The Cx probe is a single
		// UnityConnection.getVersion call with the same fixed port and user:password form as the
		// CM test.
		String alertValue=checkNotNullValue2();
		if(alertValue!=null&&!"".equals(alertValue)){
			JOptionPane.showMessageDialog(rootPane, alertValue,
					"Attention",
					JOptionPane.WARNING_MESSAGE,
					SystemUtil
							.getJOptionpanelIcon("information"));		
			return;
		}
		
		final String ip=JTextFieldIpOrHostNameCx.getText().trim();

		final String userame=jTextFieldUserNameCx.getText().trim();
		final String password=jPasswordFieldCx.getText();
		final String port="8443";
		String authorization=userame+":"+password;
		StringBuffer version=new StringBuffer();
		StringBuffer errorinfo=new StringBuffer();
		boolean issuccess=UnityConnection.getVersion(authorization, ip, port, version, errorinfo);
		if(issuccess){
			JOptionPane.showMessageDialog(rootPane, "Connection CUCx successful "+version,
					"Connection Test",
					JOptionPane.WARNING_MESSAGE,
					SystemUtil
							.getJOptionpanelIcon("information"));
		}else{
			JOptionPane.showMessageDialog(rootPane, errorinfo,
					"Connection Test",
					JOptionPane.WARNING_MESSAGE,
					SystemUtil
							.getJOptionpanelIcon("information"));
		}
	
	}
	/**
	 * Back to last page
	 * 
	 * @param evt
	 */
	private void jButton2ActionPerformed(final java.awt.event.ActionEvent evt) {
		// dispose runs first and the rest is queued on the event thread, so this window is
		// released before the next one is built. Disposing does not clear the fields, and the
		// queued code still reads their text.
		dispose();
		EventQueue.invokeLater(new Runnable() {

			@Override
			public void run() {
				// Copies every field into the shared value object without trimming, so a later
				// return to this step restores exactly what was on screen, including the
				// checkboxes and the remark.
				configuration_UserVO.setCheckBox_Export(checkBox_Export.isSelected());
				configuration_UserVO.setCheckBox_server(checkBox_server.isSelected());
				configuration_UserVO.setIpOrHostCM(JTextFieldIpOrHostNameCM.getText());
				configuration_UserVO.setIpOrHostCx(JTextFieldIpOrHostNameCx.getText());
				configuration_UserVO.setUserNameCM(jTextFieldUserNameCM.getText());
				configuration_UserVO.setUserNameCx(jTextFieldUserNameCx.getText());
				configuration_UserVO.setPassWordCM(jPasswordFieldCM.getText());
				configuration_UserVO.setPassWordCx(jPasswordFieldCx.getText());
				configuration_UserVO.setPackFile(jTextFieldFolderName.getText());
				configuration_UserVO.setRemark(jTextAreaRemark.getText());
				
				// The previous step's value object is fetched from FlowRecode by its key and
				// handed to a new UserInformation dialog, so that step reopens with its earlier
				// input.
				UserInformationVO userInformationVO =(UserInformationVO)FlowRecode.getVo(Global.userinfomation_key);
				   UserInformation userInformationDialog   = new UserInformation(NewJFrame.jframe,title, true,userInformationVO);
					int windowWidth = userInformationDialog.getWidth(); 
					int windowHeight = userInformationDialog.getHeight(); 
					// Centres the dialog using the screen size held by NewJFrame: a 1920-wide
					// screen and an 800-wide dialog give x = 960 - 400 = 560.
					userInformationDialog.setLocation(NewJFrame.screenWidth/2-windowWidth/2, NewJFrame.screenHeight/2-windowHeight/2);
					// This step's value object is recorded with FlowRecode.back before setVisible,
					// so it is stored before the next dialog takes over.
					FlowRecode.back(Global.configuration_user_key, configuration_UserVO);
					userInformationDialog.setVisible(true);
			}
		});
	}
	/**
	 * Runs the whole Configure sequence: checks the fields, then runs the optional server steps,
	 * then moves on to Performance. Any failed check, No answer or failed probe returns early, and
	 * the dialog then stays open with nothing saved.
	 */
	private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
		// The flag is static and shared, so it is cleared before each check. checkNotNullValue
		// sets it to true when the Cx IP is empty, and the steps below then leave the Cx server
		// out.
		onlyupdateCUCM = false;
		// Any message stops Configure with a warning; null means every checked section passed.
		String alertValue = checkNotNullValue();
		if (alertValue != null && !"".equals(alertValue)) {
			JOptionPane.showMessageDialog(rootPane, alertValue, "Attention",
					JOptionPane.WARNING_MESSAGE, SystemUtil
							.getJOptionpanelIcon("information"));
			return;
		}
		// Everything up to the credential save runs only when Configure Server is checked; with
		// only Export File checked, control goes straight to the Performance dialog.
		if (checkBox_server.isSelected()) {
			if (onlyupdateCUCM) {
				// Only an explicit No stops here; Yes, or closing the question box, goes on to the
				// overwrite question.
				int flag = JOptionPane.showConfirmDialog(rootPane,
						"Unity Connection will not be updated.\n" + "Do you continue?",
						"Attention", JOptionPane.YES_NO_OPTION);
				if (flag == JOptionPane.NO_OPTION) {
					return;
				}
			}
			
				
			// This question is asked on every server run, after the CM-only question when that one
			// applies, and again only No stops the run.
			int flag = JOptionPane.showConfirmDialog(rootPane,
					"Configuration will be overwritten if it exists.\n"
							+ "Do you continue?", "Attention",
					JOptionPane.YES_NO_OPTION);
			if (flag == JOptionPane.NO_OPTION) {
				return;
			}	
			// Unlike the Test buttons, these values are taken untrimmed. Both ports are fixed at
			// 8443 and both credentials are joined as user:password.
			final String CCMip=JTextFieldIpOrHostNameCM.getText();
			final String CCMuser=jTextFieldUserNameCM.getText();
			final String CCMport="8443";
			final String CCMpassword=jPasswordFieldCM.getText();
			final String CCMauthorization=CCMuser+":"+CCMpassword;
			
			final String CUCxip=JTextFieldIpOrHostNameCx.getText();
			String CUCxuser=jTextFieldUserNameCx.getText();
			String CUCxport="8443";
			String CUCxpassword=jPasswordFieldCx.getText();
			final String CUCxauthorization=CUCxuser+":"+CUCxpassword;
			//CUCM
			StringBuffer errorinfo=new StringBuffer();
			// Uses the same two-step CM probe as the CM Test button. An empty node name or a
			// failed ConnectionTest shows its error buffer and stops before anything is saved.
			String returncucmname=SendAxlMessage.getProcessNode(CCMauthorization, CCMip, CCMport, errorinfo);
			if(CCTUtil.isEmptyStr(returncucmname)){
			JOptionPane.showMessageDialog(rootPane,errorinfo,
						"Connection Test",
						JOptionPane.WARNING_MESSAGE,
						SystemUtil
								.getJOptionpanelIcon("information"));
			return;
			}

			StringBuffer version=new StringBuffer();
			StringBuffer errorinfo2=new StringBuffer();
			boolean issuccess=SendAxlMessage.ConnectionTest(CCMip, CCMport, CCMauthorization,returncucmname,version, errorinfo2);
			if(!issuccess){
				JOptionPane.showMessageDialog(rootPane,errorinfo2,
							"Connection Test",
							JOptionPane.WARNING_MESSAGE,
							SystemUtil
									.getJOptionpanelIcon("information"));
				return;
			}
			// LDAP sync status is checked only when no data source was loaded
			DateSource_LoadVO dateSource_LoadVO =(DateSource_LoadVO)FlowRecode.getVo(Global.datesource_load_key);
			// A failed status read stops with a fixed message. A status text of exactly "true"
			// stops with guidance instead of configuring, and any other text lets the run
			// continue.
			if(dateSource_LoadVO==null){
				
				StringBuffer info = new StringBuffer();
				boolean result = SendAxlMessage.getLdapSyncStatus(CCMauthorization, CCMip, CCMport, info);
		       if(!result){
		    	   JOptionPane.showMessageDialog(rootPane,"Read LDAP Sync Status from CUCM error!",
							"Connection Test",
							JOptionPane.WARNING_MESSAGE,
							SystemUtil
									.getJOptionpanelIcon("information"));
					return;
		       }
		       String sycn = info.toString();
		       if("true".equals(sycn)){
		    	   JOptionPane.showMessageDialog(rootPane," LDAP Synchronization has been detected. \n Please use the Configuration > Modify CUCM and CUC Users and Device Profiles tab to update the information for the LDAP users.",
							"Connection Test",
							JOptionPane.WARNING_MESSAGE,
							SystemUtil
									.getJOptionpanelIcon("information"));
					return;
		       }
			}
			//CUCx
			StringBuffer version1=new StringBuffer();
			StringBuffer ccxerrorinfo=new StringBuffer();
			// The Cx server is probed only when its IP field was filled; on failure the error
			// buffer is shown and nothing is saved.
			if(!onlyupdateCUCM){
				boolean issuccess1=UnityConnection.getVersion(CUCxauthorization, CUCxip, CUCxport, version1, ccxerrorinfo);
				if(!issuccess1){
					JOptionPane.showMessageDialog(rootPane, ccxerrorinfo,
								"Connection Test",
								JOptionPane.WARNING_MESSAGE,
								SystemUtil
										.getJOptionpanelIcon("information"));
					return;
				}
			}
			
			// Saves six key/value pairs, three for each server, under the names of the Global
			// fields the constructor reads. This runs only after every probe above has succeeded,
			// so a later fresh visit pre-fills tested values.
			String[][] keyvalue = new String[6][2];
			keyvalue[0] = new String[] { "CUCM_ADMIN", jTextFieldUserNameCM.getText() };
			keyvalue[1] = new String[] { "CUCM_IP", JTextFieldIpOrHostNameCM.getText() };
			keyvalue[2] = new String[] { "CUCM_PASSWORD", jPasswordFieldCM.getText() };
			keyvalue[3] = new String[] { "CUCx_ADMIN", jTextFieldUserNameCx.getText() };
			keyvalue[4] = new String[] { "CUCx_IP", JTextFieldIpOrHostNameCx.getText() };
			keyvalue[5] = new String[] { "CUCx_PASSWORD", jPasswordFieldCx.getText() };
			SystemCenter.writeData(keyvalue);
			
		}
		
		// Reached after a successful server run, or directly when only Export File is checked. As
		// in Back, dispose comes first and the next dialog is built in a queued task.
		dispose();
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
	
				// The whole screen state is copied into the value object before it is passed to
				// the Performance constructor.
				configuration_UserVO.setCheckBox_Export(checkBox_Export.isSelected());
				configuration_UserVO.setCheckBox_server(checkBox_server.isSelected());
				configuration_UserVO.setIpOrHostCM(JTextFieldIpOrHostNameCM.getText());
				configuration_UserVO.setIpOrHostCx(JTextFieldIpOrHostNameCx.getText());
				configuration_UserVO.setUserNameCM(jTextFieldUserNameCM.getText());
				configuration_UserVO.setUserNameCx(jTextFieldUserNameCx.getText());
				configuration_UserVO.setPassWordCM(jPasswordFieldCM.getText());
				configuration_UserVO.setPassWordCx(jPasswordFieldCx.getText());
				configuration_UserVO.setPackFile(jTextFieldFolderName.getText());
				configuration_UserVO.setRemark(jTextAreaRemark.getText());
				
				Performance	performanceDialog   = new Performance(NewJFrame.jframe,title, true,configuration_UserVO);
				int windowWidth = performanceDialog.getWidth(); 
				int windowHeight = performanceDialog.getHeight(); 
				performanceDialog.setLocation(NewJFrame.screenWidth/2-windowWidth/2, NewJFrame.screenHeight/2-windowHeight/2);
				// Records this step's value object with FlowRecode.next under
				// configuration_user_key, with true as the third argument, before showing
				// Performance; Back records under the same key with FlowRecode.back.
				FlowRecode.next(Global.configuration_user_key, configuration_UserVO, true);
				performanceDialog.setVisible(true);
			}
		});
	}
	
	/**
	 * Builds one message from every failed server check, so the user sees all problems at once,
	 * and returns null when nothing failed. For example, with Configure Server checked and a blank
	 * CM username and password, the result is those two lines, each ending in a newline.
	 */
	private String checkNotNullValue() {
		boolean flag=true;
		String alertValue = "";
		if (checkBox_server.isSelected()) {
			if (JTextFieldIpOrHostNameCM.getText() == null
					|| "".equals(JTextFieldIpOrHostNameCM.getText().trim())) {
				flag = false;
				alertValue += "IP Address Or Host Name of Unified CM is invalid\n";
			}

			if (jTextFieldUserNameCM.getText() == null
					|| "".equals(jTextFieldUserNameCM.getText().trim())) {
				flag = false;
				alertValue += "Username of Unified CM cannot be blank\n";
			}
			if (jPasswordFieldCM.getText() == null
					|| "".equals(jPasswordFieldCM.getText().trim())){
				flag = false;
				alertValue += "Password of Unified CM cannot be blank\n";
			}
			
			// An empty Cx IP is not an error. It switches to a CM-only run through the static
			// onlyupdateCUCM, and the Cx username and password are then not checked at all.
			if( CCTUtil.isEmptyStr(JTextFieldIpOrHostNameCx.getText())){
				onlyupdateCUCM = true;
			}else{
				// When a Cx IP is present, all three Cx fields are checked like the CM ones, and
				// each failure adds its own line.
				if (JTextFieldIpOrHostNameCx.getText() == null
						|| "".equals(JTextFieldIpOrHostNameCx.getText().trim())){
					flag = false;
					alertValue += "IP Address Or Host Name of Unity Connection is invalid\n";
				}
				if (jTextFieldUserNameCx.getText() == null
						|| "".equals(jTextFieldUserNameCx.getText().trim())) {
					flag = false;
					alertValue += "Username of Unity Connection cannot be blank\n";
				}

				if (jPasswordFieldCx.getText() == null
						|| "".equals(jPasswordFieldCx.getText().trim())) {
					flag = false;
					alertValue += "Password of Unity Connection cannot be blank\n";
				}
			}
		}

		// Export checks return at once with a single message and drop any server lines collected
		// so far. An empty folder field fails, and so does a path that CCTUtil.checkFileFormat
		// rejects for the tar type.
		if (checkBox_Export.isSelected()) {
			String tarFile = "";
			if(CCTUtil.isEmptyStr(jTextFieldFolderName.getText())){
				flag = false;
				alertValue +="You must select folder before continuing. ";
				return alertValue;
			}else{
				tarFile = jTextFieldFolderName.getText();
			}
			
			boolean flagFormat = CCTUtil.checkFileFormat(tarFile, "tar");
			if (!flagFormat) {
				alertValue +="You must select folder before continuing. ";
				return alertValue;
			}
		}
		
		
		if (flag) {
			return null;
		} else {
			return alertValue;
		}
		 
	}
	/**
	 * Checks only the three CM fields, for the CM Test button. A password made only of spaces
	 * fails here because the check trims, while the test itself sends the password untrimmed.
	 */
	private String checkNotNullValue1() {
		boolean flag=true;
		String alertValue = "";
		
		if (JTextFieldIpOrHostNameCM.getText() == null
				|| "".equals(JTextFieldIpOrHostNameCM.getText().trim())) {
			flag = false;
			alertValue += "IP Address Or Host Name of Unified CM is invalid\n";
		}

		if (jTextFieldUserNameCM.getText() == null
				|| "".equals(jTextFieldUserNameCM.getText().trim())) {
			flag = false;
			alertValue += "Username of Unified CM cannot be blank\n";
		}
		if (jPasswordFieldCM.getText() == null
				|| "".equals(jPasswordFieldCM.getText().trim())){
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
	 * The Cx counterpart, used by the Cx Test button, with the same trimming rules and the same
	 * null-when-valid result.
	 */
	private String checkNotNullValue2() {
		boolean flag=true;
		String alertValue = "";
		if (JTextFieldIpOrHostNameCx.getText() == null
				|| "".equals(JTextFieldIpOrHostNameCx.getText().trim())){
			flag = false;
			alertValue += "IP Address Or Host Name of Unity Connection is invalid\n";
		}
		if (jTextFieldUserNameCx.getText() == null
				|| "".equals(jTextFieldUserNameCx.getText().trim())) {
			flag = false;
			alertValue += "Username of Unity Connection cannot be blank\n";
		}

		if (jPasswordFieldCx.getText() == null
				|| "".equals(jPasswordFieldCx.getText().trim())) {
			flag = false;
			alertValue += "Password of Unity Connection cannot be blank\n";
		}
		
		if (flag) {
			return null;
		} else {
			return alertValue;
		}
		 
	}
	/**
	 * Cancel asks the same question as the close box, but Yes only disposes this dialog and does
	 * not show the main frame again.
	 */
	private void jButtonCancelActionPerformed(
			final java.awt.event.ActionEvent evt) {
		int flag=JOptionPane.showConfirmDialog(rootPane,
		"Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?",
		"Do you really want to quit?", JOptionPane.YES_NO_OPTION);
		if(flag==JOptionPane.NO_OPTION){
			return;
		}
		// Closing the question box gives neither Yes nor No, so the dialog stays open, the same as
		// after No.
		if(flag==JOptionPane.YES_OPTION){
			this.dispose();
		}
		
	}
	/**
	 * firstFlag starts as "", so this shows the server help unless setFirstFlag("first") was
	 * called. In that case the general page help appears once and the flag becomes "firstNO", so
	 * every later call shows the server help.
	 */
	private void checkBox_serverMouseEntered(MouseEvent evt) {
		if ("first".equals(firstFlag)) {
			jTextAreaCSHdetail
					.setText("Choose to Configure the Servers, Export to a File or both.  Fill in the parameters, as needed.");
			firstFlag = "firstNO";
		} else {
			jTextAreaCSHdetail
					.setText("Import into Unified CM and Unity Connection using AXL/SOAP in real time.  (Requires IP access to servers)");
		}

	}
	/**
	 * Opens a save chooser in Global.CSV_USER_FILE_PATH that offers only the tar filter and
	 * proposes User_ followed by a 12-digit yyyyMMddHHmm stamp and .tar.
	 */
	private void jButton6ActionPerformed(final java.awt.event.ActionEvent evt) {
		final JFileChooser fd = new JFileChooser(Global.CSV_USER_FILE_PATH);
		DateFormat df = new SimpleDateFormat("yyyyMMddHHmm");
		String currDate = df.format(new Date());
		fd.setSelectedFile(new File("User_" + currDate + ".tar"));

		fd.setAcceptAllFileFilterUsed(false);
		fd.setFileFilter(new XFileFliter("tar"));
		int iva = fd.showSaveDialog(null);
		// Only Cancel returns early; any other chooser result goes on to read the selected file.
		if (iva == JFileChooser.CANCEL_OPTION) {
			return;
		}
		File f = fd.getSelectedFile();
		// An existing file needs confirmation: No leaves the folder field unchanged, and any other
		// answer stores the path. The field receives the chooser's full path, which
		// checkNotNullValue later checks for the tar format.
		if (f != null && f.exists()) {
			int flag = JOptionPane.showConfirmDialog(rootPane,
					"Export tar is exist,overwrite it?", "Attention",
					JOptionPane.YES_NO_OPTION);
			if (flag == JOptionPane.NO_OPTION) {
				return;
			}
			jTextFieldFolderName.setText(f.getPath());

		} else {
			jTextFieldFolderName.setText(f.getPath());
		}
	}
	
	/**
	 * Help for the export checkbox, shown on mouse entry and on focus.
	 */
	private void checkBox_ExportMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Save the configuration package to be used at a later time.  The file will be saved in the \\packet\\user directory under the location where the SBCC tool was installed.");

	}
	
	

	/**
	 * Help for the CM IP field, reached from both its mouse listener and its focus listener.
	 */
	private void jPanel7MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText( "Enter the IP Address of the Unified CM publisher.  Example: 10.10.48.20");
	}

	/**
	 * Help for the Cx IP field, wired the same way as the CM one.
	 */
	private void jPanel6MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText( "Enter the IP Address of the Unity Connection server."+ "  Example: 10.10.48.22");
	}
	/**
	 * Help for the folder field. It is reached by mouse entry, because the disabled field cannot
	 * take focus.
	 */
	private void jTextField6MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
					.setText("Enter the name of the Package file.  The filename must end in .tar and it will be saved in the \\packet\\user directory under the location where the SBCC tool was installed.");

	}
	
	private void jTextArea1MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText( "Enter a Remark that will be saved along with the Package file.  ");
	}

	private void jTextField5MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText( "Enter the Username for the Unified CM publisher.  Example: cucmadmin");
	}
	private void jTextField11MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText( "Enter the Username for the Unity Connection server.  Example: cucadmin");
	}
	


	private void jPasswordField1MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText( "Enter the Password for the Unified CM publisher.");
	}
	
	private void jPasswordField2MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText( "Enter the Password for the Unity Connection server.");
	}
	/**
	 * Joins Global.CSV_USER_FILE_PATH and the folder field text with the platform separator: a
	 * base of out and a field of a.tar give out/a.tar where the separator is a slash.
	 */
	private String getFilePath(){
		return Global.CSV_USER_FILE_PATH+File.separator+jTextFieldFolderName.getText();
	}
    private JLabel CiscoUnifiedCM;
    private JLabel CiscoUnifiedCx;
    private JTextField JTextFieldIpOrHostNameCM;
    private JTextField JTextFieldIpOrHostNameCx;
    private JButton jButtonBack;
    private JButton jButtonCancel;
    private JButton jButtonConfigure;
    private JButton jButtonSaveAs;
    private JButton jButtonTestConnectionCM;
    private JButton jButtonTestConnectionCx;
    private JLabel jLabelBottomICON;
    private JLabel jLabelBottomLetter;
    private JLabel jLabelCSH;
    private JLabel jLabelDescription;
    private JLabel jLabelFolderName;
    private JLabel jLabelIpAdress;
    private JLabel jLabelPassword;
    private JLabel jLabelRemark;
    private JLabel jLabelTitle;
    private JLabel jLabelTopICON;
    private JLabel jLabelUserName;
    private JPanel jPanelConfigureServer;
    private JPanel jPanelContent;
    private JPanel jPanelExportFile;
    private JPanel jPanelTotal;
    private JPasswordField jPasswordFieldCM;
    private JPasswordField jPasswordFieldCx;
    private JScrollPane jScrollPaneCSH;
    private JScrollPane jScrollPaneRemark;
    private JTextArea jTextAreaCSHdetail;
    private JTextArea jTextAreaRemark;
    private JTextField jTextFieldFolderName;
    private JTextField jTextFieldUserNameCM;
    private JTextField jTextFieldUserNameCx;
	/**
	 * Package-private and created as field initializers, so both exist before initComponents puts
	 * them into the ComponentTitledBorders.
	 */
	JCheckBox checkBox_server = new JCheckBox("Configure Server", false);
	JCheckBox checkBox_Export = new JCheckBox("Export File", false);
	/**
	 * Shared with FlowRecode. It is non-null after construction, and Back and Configure overwrite
	 * it from the fields.
	 */
	private Configuration_UserVO configuration_UserVO;
	/**
	 * Kept apart from the dialog's own title, so getTitle returns the constructor's string and the
	 * next dialogs reuse it.
	 */
	private String title="";

	/**
	 * Only the value "first" changes what checkBox_serverMouseEntered shows. It is set through
	 * setFirstFlag and turned into "firstNO" after one use.
	 */
	private String firstFlag = "";
	public String getFirstFlag() {
		return firstFlag;
	}

	public void setFirstFlag(String firstFlag) {
		this.firstFlag = firstFlag;
	}

	@Override
	public String getTitle() {
		return this.title;
	}
	public Configuration_UserVO getConfiguration_UserVO() {
		return configuration_UserVO;
	}
	public void setConfiguration_UserVO(Configuration_UserVO configuration_UserVO) {
		this.configuration_UserVO = configuration_UserVO;
	}
	/**
	 * Static, so all instances share one value. Configure resets it to false, checkNotNullValue
	 * sets it to true for an empty Cx IP, and it decides whether the Cx question and probe run.
	 */
	public static boolean onlyupdateCUCM = false;
	
}
