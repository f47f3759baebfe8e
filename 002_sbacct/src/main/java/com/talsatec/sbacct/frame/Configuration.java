/*
 * Shows a modal step where the user picks any mix of three outputs: pushing settings to a server,
 * exporting a package .tar file, and writing gateway templates to a directory. It also collects
 * the parameters each output needs. The dialog is built by initComponents and wired by addEvent.
 * It is then seeded either from a ConfigurationVO handed in when the step is revisited, or from
 * the server address and credentials held in Global. Edits live only in the Swing components until
 * Back or Configure copies them into the shared configurationVO, records it with FlowRecode and
 * opens the Overview or Performance dialog. Hovering over or focusing most inputs replaces the
 * help text, and Configure stays enabled only while at least one output is ticked.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.ConfigurationVO;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.frame.vo.SiteInformationVO;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.SystemCenter;
import com.talsatec.sbacct.utils.SystemUtil;
import com.talsatec.sbacct.utils.XFileFliter;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Toolkit;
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
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

/**
 * Each instance is used once: Back and Configure both dispose it and build the next dialog, so a
 * revisit always comes back through the constructor with the saved ConfigurationVO.
 */
public class Configuration extends JDialog {
    /**
     * The three section checkboxes are created as field initializers, so they already exist when
     * initComponents hands them to the panel borders. All start unticked until the constructor
     * restores a saved state.
     */
    JCheckBox checkBox_server = new JCheckBox("Configure Server",false);
    JCheckBox checkBox_Export = new JCheckBox("Export Configuration File",false);
    JCheckBox checkBox_command = new JCheckBox("Gateway Templates",false);

    /**
     * Kept apart from the JDialog title because it is passed on unchanged to the Overview and
     * Performance dialogs opened from Back and Configure.
     */
    private String title="";
	/**
	 * Overrides JDialog.getTitle, so callers get this stored field rather than the text the
	 * superclass holds for the title bar.
	 */
	public String getTitle() {
		return title;
	}
	/**
	 * Only replaces the stored field and does not call the superclass, so the title bar keeps the
	 * constructor's text while the dialogs opened later receive the new value.
	 */
	public void setTitle(String title) {
		this.title = title;
	}


	//构造方法，说明两件事情1，该界面的标题的获取2接收隐藏域中变量
	public Configuration(JFrame parent, String title ,boolean modal,ConfigurationVO configurationVO) {
        // The parent, title and modality go to JDialog first; the stored title field is then set
        // from the same argument so both start equal.
        super(parent, title, modal);
        this.title = title;

        // The platform look and feel is installed before any component is created, so the widgets
        // built in initComponents pick it up. A failure is only printed, and the current look and
        // feel stays in place.
        String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
        try {
  			UIManager.setLookAndFeel(lookAndFeel);
  		} catch (Exception e1) {
  			e1.printStackTrace();
  		}
        	// The window icon is loaded from an image resource resolved relative to NewJFrame and
        	// scaled to 1000 by 1000 pixels before it is set on this dialog.
        	ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame.class.getResource("image/cisco.png")));
            img.setImage(img.getImage().getScaledInstance(1000, 1000, java.awt.Image.SCALE_DEFAULT));
		    setIconImage(img.getImage());
		    /*
	    	 * 设定隐藏的退出关闭按钮
	    	 */
		    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		      /*
		       * 捕获关闭按钮的监听
		       */
		      addWindowListener(new java.awt.event.WindowAdapter() {
		          // Because the default close operation does nothing, this listener alone decides
		          // what the window's close control does, and it only acts after the user confirms
		          // quitting.
		          @Override
		          public void windowClosing(WindowEvent we) {
		        	  int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?", "Do you really want to quit?", JOptionPane.YES_NO_OPTION);
		          // On Yes the main frame is shown again if it
		          // exists, while No or closing the prompt leaves this dialog open.
		          if (flag == JOptionPane.YES_OPTION) {
		        	  // This dialog is released before the main frame is made visible, so the quit
		        	  // path never leaves both windows showing.
		        	  dispose();
		  		    	if(NewJFrame.jframe!=null){
		  		    		NewJFrame.jframe.setVisible(true);
		  	     		}
		          }
		          }
		      });
        // initComponents must run first, because it creates every component that addEvent, the
        // document setup and the VO restore below touch. It also leaves Configure disabled until a
        // checkbox is ticked.
        initComponents();
        addEvent();
        // Resizing is already disabled inside initComponents; doing it again here keeps the packed
        // size fixed.
        setResizable(false);
        // The remark area gets a MyDocument configured with errorBeep(true) and setMaxLength(100).
        // Installing it replaces the area's document, so it has to happen before the saved remark
        // is written in below, or that text would be lost with the old document.
        MyDocument filedDoc = null;
		filedDoc = new MyDocument();
		filedDoc =  new MyDocument();
		filedDoc.errorBeep(true);
		filedDoc.setMaxLength(100);
		jTextAreaRemark.setDocument(filedDoc);
		// The given VO is kept as the shared state object; Back and Configure later write the form
		// back into this same instance.
		this.configurationVO=configurationVO;
		// A non-null VO means the step is being revisited, so every control is restored from it.
		// That includes the two read-only path fields, which otherwise can only be filled through
		// their choosers.
		if(configurationVO!=null){
			checkBox_server.setSelected(this.configurationVO.isCheckBox_server());
			// Only in this restore branch is the server checkbox taken out of keyboard focus; on a
			// fresh dialog it stays focusable.
			checkBox_server.setFocusable(false);
			checkBox_Export.setSelected(this.configurationVO.isCheckBox_Export());
			checkBox_command.setSelected(this.configurationVO.isCheckBox_Command());
			ipOrHostCM.setText(this.configurationVO.getIpOrHostCM());
			userNameCM.setText(this.configurationVO.getUserNameCM());
			jPasswordFieldCM.setText(this.configurationVO.getPassWordCM());
			packFile.setText(this.configurationVO.getPackFile());
			// getConfigurationVO returns the field assigned just above, so this reads the same VO
			// as the neighbouring lines.
			commandFile.setText(getConfigurationVO().getCommandFile());
			jTextAreaRemark.setText(this.configurationVO.getRemark());
			// Configure is enabled by the same rule as checkBoxActionPerformed, because restoring
			// selections with setSelected fires no action event. Example: if only the export box
			// was saved as ticked, the second test is true and the button is enabled.
			if(checkBox_server.isSelected() || checkBox_Export.isSelected() ||checkBox_command.isSelected()){
				jButtonConfigure.setEnabled(true);
			}else{
				jButtonConfigure.setEnabled(false);
			}

		}else{
			// On a first visit an empty VO is created, so Back and Configure always have an
			// instance to fill. The server fields are then pre-filled from the values held in
			// Global.
			this.configurationVO=new ConfigurationVO();
			String cucmadmin = Global.CUCM_ADMIN;
			String cucmip = Global.CUCM_IP;
			String cucmpassword = Global.CUCM_PASSWORD;
			// Each Global value is copied only when CCTUtil.isEmptyStr reports it as not empty;
			// otherwise the field keeps the blank text it was created with.
			if(!CCTUtil.isEmptyStr(cucmip)){
				ipOrHostCM.setText(cucmip);
			}
			if(!CCTUtil.isEmptyStr(cucmadmin)){
				userNameCM.setText(cucmadmin);
			}
			if(!CCTUtil.isEmptyStr(cucmpassword)){
				jPasswordFieldCM.setText(cucmpassword);
			}
		}

		// The traversal order covers the address, user name and password fields, then the six
		// buttons from Test Connection to Cancel. The checkboxes, the remark area and the two
		// read-only path fields are not in the list handed to MyOwnFocusTraversalPolicy.
		List<Component> focusOrderList = new ArrayList<Component>();
		focusOrderList.add(ipOrHostCM);
		focusOrderList.add(userNameCM);
		focusOrderList.add(jPasswordFieldCM);
		focusOrderList.add(jButtonTestConnectionCM);
		focusOrderList.add(jButtonSelectFile);
		focusOrderList.add(jButtonSelectCommandFile);
		focusOrderList.add(jButtonBack);
		focusOrderList.add(jButtonConfigure);
		focusOrderList.add(jButtonCancel);
		MyOwnFocusTraversalPolicy focusPolicy = new  MyOwnFocusTraversalPolicy(focusOrderList);
		this.setFocusTraversalPolicy(focusPolicy);
    }

	/**
	 * Builds and lays out every component with nested GroupLayouts. The content panel holds three
	 * bordered section panels and a help area, and it sits between the title row and the button
	 * row of the outer panel.
	 */
	private void initComponents() {

        jPanelTotal = new JPanel();
        jLabelTitle = new JLabel();
        jLabelDescription = new JLabel();
        jPanelContent = new JPanel();
        jPanelConfigureServer = new JPanel();
        jLabelCiscoUnifiedCM = new JLabel();
        jLabelIpOrHostName = new JLabel();
        jLabelUserName = new JLabel();
        jLabelPassword = new JLabel();
        userNameCM = new JTextField();
        jPasswordFieldCM = new JPasswordField();
        jButtonTestConnectionCM = new JButton();
        ipOrHostCM = new JTextField();
        jPanelExportFile = new JPanel();
        jLabelPackageFilename = new JLabel();
        packFile = new JTextField();
        jLabelRemark = new JLabel();
        jScrollPaneRemark = new JScrollPane();
        jTextAreaRemark = new JTextArea();
        jButtonSelectFile = new JButton();
        jLabelCSH = new JLabel();
        jScrollPaneCSH = new JScrollPane();
        jTextAreaCSHdetail = new JTextArea();
        jPanelExportFile1 = new JPanel();
        jLabelPackageFilename1 = new JLabel();
        commandFile = new JTextField();
        jButtonSelectCommandFile = new JButton();
        jLabelTopICON = new JLabel();
        jLabelBottomLetter = new JLabel();
        jLabelBottomICON = new JLabel();
        jButtonBack = new JButton();
        jButtonConfigure = new JButton();
        jButtonCancel = new JButton();

        // Resizing is turned off before pack at the end sizes the dialog to the layouts' preferred
        // sizes.
        setResizable(false);

        // Panels and checkboxes are all painted white, so the section borders and their checkboxes
        // read as one surface.
        jPanelTotal.setBackground(new java.awt.Color(255, 255, 255));
        jPanelTotal.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jPanelTotal.setPreferredSize(new java.awt.Dimension(860, 450));

        jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 24)); // NOI18N
        jLabelTitle.setText("Configuration Information");
        jLabelDescription.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
        jLabelDescription.setText("Select the target output and fill in the necessary parameters");

        jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
        // An empty title leaves only the frame of the titled border around the content.
        jPanelContent.setBorder(BorderFactory.createTitledBorder(""));

        jPanelConfigureServer.setBackground(new java.awt.Color(255, 255, 255));
        // Each section's checkbox is handed to ComponentTitledBorder together with the panel it
        // heads, instead of being added to that panel. For that reason no checkbox appears in any
        // GroupLayout group below.
        jPanelConfigureServer.setBorder(new ComponentTitledBorder(checkBox_server,jPanelConfigureServer, BorderFactory.createEtchedBorder()));
        jPanelConfigureServer.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N

        jLabelCiscoUnifiedCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelCiscoUnifiedCM.setText("Cisco Unified CM:*");

        jLabelIpOrHostName.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelIpOrHostName.setText("IP Address/Host Name");

        jLabelUserName.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelUserName.setText("User Name");

        jLabelPassword.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelPassword.setText("Password");

        userNameCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));

        jPasswordFieldCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12)); // NOI18N

        jButtonTestConnectionCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jButtonTestConnectionCM.setText("Test Connection");

        ipOrHostCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N

        // Horizontally the server section is one row: the left label, then three columns that each
        // stack a caption over its field, with the test button beside the password field. For
        // example, the label is 112 pixels wide, the address field 177 and the password field 134.
        GroupLayout jPanelConfigureServerLayout = new GroupLayout(jPanelConfigureServer);
        jPanelConfigureServer.setLayout(jPanelConfigureServerLayout);
        jPanelConfigureServerLayout.setHorizontalGroup(
            jPanelConfigureServerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelConfigureServerLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabelCiscoUnifiedCM, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE)
                .addGap(43, 43, 43)
                .addGroup(jPanelConfigureServerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabelIpOrHostName, GroupLayout.PREFERRED_SIZE, 153, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ipOrHostCM, GroupLayout.PREFERRED_SIZE, 177, GroupLayout.PREFERRED_SIZE))
                .addGap(6, 6, 6)
                .addGroup(jPanelConfigureServerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabelUserName, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userNameCM, GroupLayout.DEFAULT_SIZE, 122, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelConfigureServerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelConfigureServerLayout.createSequentialGroup()
                        .addComponent(jPasswordFieldCM, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jButtonTestConnectionCM, GroupLayout.PREFERRED_SIZE, 137, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jLabelPassword, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))
            )
        );
        // Vertically the three captions share one baseline row, and the three 24-pixel fields and
        // the test button share the next. The left label is pushed down by a fixed 21-pixel gap to
        // line up with the fields.
        jPanelConfigureServerLayout.setVerticalGroup(
            jPanelConfigureServerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelConfigureServerLayout.createSequentialGroup()
                .addGroup(jPanelConfigureServerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelConfigureServerLayout.createSequentialGroup()
                        .addGap(21, 21, 21)
                        .addComponent(jLabelCiscoUnifiedCM, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanelConfigureServerLayout.createSequentialGroup()
                        .addGroup(jPanelConfigureServerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabelIpOrHostName)
                            .addComponent(jLabelUserName)
                            .addComponent(jLabelPassword))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanelConfigureServerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(ipOrHostCM, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                            .addComponent(userNameCM, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jPasswordFieldCM, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jButtonTestConnectionCM)))
                )
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            )
        );

        jPanelExportFile.setBackground(new java.awt.Color(255, 255, 255));
        jPanelExportFile.setBorder(new ComponentTitledBorder(checkBox_Export,jPanelExportFile, BorderFactory.createEtchedBorder()));
        jPanelExportFile.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        

        jLabelPackageFilename.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelPackageFilename.setText("Package Filename:*");

        // The package path field is disabled so it can only be filled through the Save As chooser;
        // the grey background and line border give the disabled field its look.
        packFile.setEnabled(false);
        packFile.setBorder(BorderFactory.createLineBorder(new Color(171,171,171)));
        packFile.setBackground(new Color(220,220,220));

        jLabelRemark.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelRemark.setText("Remark:");

        // Twenty columns by two rows is only the area's preferred size; the layout below fixes its
        // scroll pane at 625 by 47 pixels.
        jTextAreaRemark.setColumns(20);
        jTextAreaRemark.setRows(2);
        jScrollPaneRemark.setViewportView(jTextAreaRemark);

        jButtonSelectFile.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jButtonSelectFile.setText("Save As");

        GroupLayout jPanelExportFileLayout = new GroupLayout(jPanelExportFile);
        jPanelExportFile.setLayout(jPanelExportFileLayout);
        // Both captions go in one column, and the next column holds the path row (a 444-pixel
        // field plus Save As) above the 625-pixel remark pane.
        jPanelExportFileLayout.setHorizontalGroup(
            jPanelExportFileLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelExportFileLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelExportFileLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabelPackageFilename, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabelRemark))
                .addGap(29, 29, 29)
                .addGroup(jPanelExportFileLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelExportFileLayout.createSequentialGroup()
                        .addComponent(packFile, GroupLayout.PREFERRED_SIZE, 444, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jButtonSelectFile))
                    .addComponent(jScrollPaneRemark, GroupLayout.PREFERRED_SIZE, 625, GroupLayout.PREFERRED_SIZE))
                .addGap(19, 19, 19)
            )
        );
        // The path row aligns on a shared baseline, while the remark row aligns on its top edge so
        // the label sits beside the first line of text.
        jPanelExportFileLayout.setVerticalGroup(
            jPanelExportFileLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelExportFileLayout.createSequentialGroup()
                .addGroup(jPanelExportFileLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(packFile, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButtonSelectFile)
                    .addComponent(jLabelPackageFilename, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelExportFileLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabelRemark)
                    .addComponent(jScrollPaneRemark, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            )
        );

        // Only the accessible name used by assistive tools changes here; the visible label keeps
        // its own text.
        jLabelPackageFilename.getAccessibleContext().setAccessibleName("Packet File:*");

        jLabelCSH.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
        jLabelCSH.setText("Context Sensitive Help");

        // The help area is disabled so it cannot be edited, and its disabled text colour is set to
        // black so the text stays readable. Word wrapping keeps long hints inside its three rows,
        // and this starting text is replaced by the hover and focus handlers wired in addEvent.
        jTextAreaCSHdetail.setBackground(new Color(220,220,220));
        jTextAreaCSHdetail.setColumns(20);
        jTextAreaCSHdetail.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jTextAreaCSHdetail.setRows(3);
        jTextAreaCSHdetail.setText("This phase will guide you through setting up all of your devices on your new installment of Unified CM.");
        jTextAreaCSHdetail.setAutoscrolls(false);
        jTextAreaCSHdetail.setEnabled(false);
        jTextAreaCSHdetail.setLineWrap(true);
        jTextAreaCSHdetail.setWrapStyleWord(true);
        jTextAreaCSHdetail.setDisabledTextColor(new Color(0,0,0));
        jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

        jPanelExportFile1.setBackground(new java.awt.Color(255, 255, 255));
        jPanelExportFile1.setBorder(new ComponentTitledBorder(checkBox_command,jPanelExportFile1, BorderFactory.createEtchedBorder()));
        jPanelExportFile1.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        SiteInformationVO siteInformationVO = (SiteInformationVO)FlowRecode.getVo(Global.siteinformation_key);

        jLabelPackageFilename1.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jLabelPackageFilename1.setText("Directory for Templates:*");
        
        // Like the package field, the templates directory field is read-only and is filled only by
        // its own chooser.
        commandFile.setEnabled(false);
        commandFile.setBorder(BorderFactory.createLineBorder(new Color(171,171,171)));
        commandFile.setBackground(new Color(220,220,220));

        jButtonSelectCommandFile.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jButtonSelectCommandFile.setText("Save As");

        GroupLayout jPanelExportFile1Layout = new GroupLayout(jPanelExportFile1);
        jPanelExportFile1.setLayout(jPanelExportFile1Layout);
        // The templates section is a single row; its trailing container gap of at least 100 pixels
        // can grow, so extra width goes to the right of the button.
        jPanelExportFile1Layout.setHorizontalGroup(
            jPanelExportFile1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelExportFile1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabelPackageFilename1, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(commandFile, GroupLayout.PREFERRED_SIZE, 444, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jButtonSelectCommandFile)
                .addContainerGap(100, Short.MAX_VALUE)
            )
        );
        jPanelExportFile1Layout.setVerticalGroup(
            jPanelExportFile1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelExportFile1Layout.createSequentialGroup()
                .addGroup(jPanelExportFile1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelPackageFilename1, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
                    .addComponent(commandFile, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButtonSelectCommandFile))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            )
        );

        GroupLayout jPanelContentLayout = new GroupLayout(jPanelContent);
        jPanelContent.setLayout(jPanelContentLayout);
        // The content column is a non-resizable trailing group (the false argument), so all
        // sections share one width. The export panel's preferred width of 811 is the only fixed
        // preference given, and the three section panels may stretch to the column width.
        jPanelContentLayout.setHorizontalGroup(
            jPanelContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelContentLayout.createSequentialGroup()
                .addGroup(jPanelContentLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jScrollPaneCSH, GroupLayout.Alignment.LEADING)
                    .addComponent(jPanelConfigureServer, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanelExportFile1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanelExportFile, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 811, Short.MAX_VALUE)
                    .addComponent(jLabelCSH, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE))
            )
        );
        // From top to bottom the column holds server, export, templates, the help label and a
        // 70-pixel help pane, followed by a gap of at least 20 pixels.
        jPanelContentLayout.setVerticalGroup(
            jPanelContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelContentLayout.createSequentialGroup()
                .addComponent(jPanelConfigureServer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanelExportFile, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanelExportFile1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabelCSH)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPaneCSH, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(20, Short.MAX_VALUE)
            )
        );

        jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());

        jLabelBottomLetter.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
        // The HTML text makes the label break onto two lines.
        jLabelBottomLetter.setText("<html>Smart Business Configurator<br>for Collaboration</html>");

        jLabelBottomICON.setIcon(UtilForImage.getSBAIcon());

        jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12)); // NOI18N
        jButtonBack.setText("< Back");

        jButtonConfigure.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12)); // NOI18N
        jButtonConfigure.setText("Configure");
        // Configure starts disabled because no checkbox is ticked yet; the constructor and
        // checkBoxActionPerformed are what turn it on.
        jButtonConfigure.setEnabled(false);
        jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12)); // NOI18N
        jButtonCancel.setText("Cancel");

        GroupLayout jPanelTotalLayout = new GroupLayout(jPanelTotal);
        jPanelTotal.setLayout(jPanelTotalLayout);
        // The outer panel has three rows: the title block beside the top icon, the content panel,
        // and a bottom row of icon, caption and the Back, Configure and Cancel buttons. The
        // flexible gaps, preferring 445 and 251 pixels, absorb any change in width.
        jPanelTotalLayout.setHorizontalGroup(
            jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelTotalLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelTotalLayout.createSequentialGroup()
                        .addComponent(jPanelContent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .addGroup(jPanelTotalLayout.createSequentialGroup()
                        .addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabelTitle, GroupLayout.PREFERRED_SIZE, 333, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabelDescription, GroupLayout.PREFERRED_SIZE, 402, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 445, Short.MAX_VALUE)
                        .addComponent(jLabelTopICON, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(152, Short.MAX_VALUE))
                    .addGroup(jPanelTotalLayout.createSequentialGroup()
                        .addComponent(jLabelBottomICON, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLabelBottomLetter, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 251, Short.MAX_VALUE)
                        .addComponent(jButtonBack, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonConfigure)
                        .addGap(50, 50, 50)
                        .addComponent(jButtonCancel, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                        .addGap(37, 37, 37)))
            )
        );
        // Vertically both the content panel and the 57-pixel gap before the bottom row may grow,
        // so extra height is shared between them rather than moving the buttons into the content.
        jPanelTotalLayout.setVerticalGroup(
            jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelTotalLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelTotalLayout.createSequentialGroup()
                        .addComponent(jLabelTitle)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabelDescription, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jLabelTopICON, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanelContent, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 57, Short.MAX_VALUE)
                .addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jButtonConfigure)
                        .addComponent(jButtonBack)
                        .addComponent(jButtonCancel))
                    .addComponent(jLabelBottomLetter, GroupLayout.DEFAULT_SIZE, 35, Short.MAX_VALUE)
                    .addComponent(jLabelBottomICON, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        // The dialog's content pane holds only the outer panel, fixed at 851 pixels wide and
        // preferring 501 pixels of height.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanelTotal, GroupLayout.PREFERRED_SIZE, 851, GroupLayout.PREFERRED_SIZE)
            )
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanelTotal, GroupLayout.DEFAULT_SIZE, 501, Short.MAX_VALUE)
            )
        );
        
        checkBox_server.setBackground(new java.awt.Color(255, 255, 255));
        checkBox_Export.setBackground(new java.awt.Color(255, 255, 255));
        checkBox_command.setBackground(new java.awt.Color(255, 255, 255));
        // pack must follow the layouts so the dialog takes their preferred size; the constructor
        // then keeps that size by disabling resizing.
        pack();
    }
	
    /**
     * These components are created in initComponents and stay null until it runs, so nothing
     * earlier in the constructor may touch them.
     */
    private javax.swing.JButton jButtonBack;
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JButton jButtonConfigure;
    private javax.swing.JButton jButtonSelectFile;
    private javax.swing.JButton jButtonTestConnectionCM;
    private javax.swing.JButton jButtonSelectCommandFile;
    private javax.swing.JLabel jLabelBottomICON;
    private javax.swing.JLabel jLabelBottomLetter;
    private javax.swing.JLabel jLabelCSH;
    private javax.swing.JLabel jLabelCiscoUnifiedCM;
    private javax.swing.JLabel jLabelDescription;
    private javax.swing.JLabel jLabelIpOrHostName;
    private javax.swing.JLabel jLabelPackageFilename;
    private javax.swing.JLabel jLabelPackageFilename1;
    private javax.swing.JLabel jLabelPassword;
    private javax.swing.JLabel jLabelRemark;
    private javax.swing.JLabel jLabelTitle;
    private javax.swing.JLabel jLabelTopICON;
    private javax.swing.JLabel jLabelUserName;
    private javax.swing.JPanel jPanelConfigureServer;
    private javax.swing.JPanel jPanelContent;
    private javax.swing.JPanel jPanelExportFile;
    private javax.swing.JPanel jPanelTotal;
    private javax.swing.JPasswordField jPasswordFieldCM;
    private javax.swing.JScrollPane jScrollPaneCSH;
    private javax.swing.JScrollPane jScrollPaneRemark;
    private javax.swing.JTextArea jTextAreaCSHdetail;
    private javax.swing.JTextArea jTextAreaRemark;
    /**
     * ipOrHostCM, userNameCM and jPasswordFieldCM hold the server address and credentials that are
     * tested, validated, copied into the VO and written through SystemCenter.
     */
    private javax.swing.JTextField ipOrHostCM;
    /**
     * packFile and commandFile are disabled fields that only display paths chosen in the two file
     * choosers.
     */
    private javax.swing.JTextField packFile;
    private javax.swing.JTextField userNameCM;
    private javax.swing.JTextField commandFile;
    private JPanel jPanelExportFile1;

    /**
     * Null only until the constructor runs. After that it refers either to the VO passed in or to
     * a fresh one, and the Back and Configure runnables fill it.
     */
    private ConfigurationVO configurationVO=null;
    
    public ConfigurationVO getConfigurationVO() {
		return configurationVO;
	}

	/**
	 * Replacing the VO after construction changes which object Back and Configure fill, but does
	 * not refresh the form from it.
	 */
	public void setConfigurationVO(ConfigurationVO configurationVO) {
		this.configurationVO = configurationVO;
	}

	/**
	 * Wires every listener once, after initComponents. The three checkboxes share
	 * checkBoxActionPerformed, each button maps to its own action handler, and the inputs update
	 * the help text on mouse entry and, for most of them, on focus gain.
	 */
	private void addEvent(){
    	checkBox_server.addActionListener(new java.awt.event.ActionListener() {
    		@Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkBoxActionPerformed(evt);
            }
        });
    	
    	checkBox_Export.addActionListener(new java.awt.event.ActionListener() {
    		@Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkBoxActionPerformed(evt);
            }
        });
    	checkBox_command.addActionListener(new java.awt.event.ActionListener() {
    		@Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkBoxActionPerformed(evt);
            }
        });
    	
    	checkBox_server.addMouseListener(new java.awt.event.MouseAdapter()     {
    		@Override
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                checkBox_serverMouseEntered(evt);
            }
        });
    	// Focus handlers pass null for the event, which works because the help-text handlers never
    	// read their argument. This way keyboard users see the same hint as mouse users.
    	checkBox_server.addFocusListener(new java.awt.event.FocusAdapter() {
    		@Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                checkBox_serverMouseEntered(null);
            }
        });
    	
    	checkBox_Export.addMouseListener(new java.awt.event.MouseAdapter()     {
    		@Override
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                checkBox_ExportMouseEntered(evt);
            }
        });
    	// The templates checkbox updates the help text on mouse entry only; no focus listener is
    	// added for it.
    	checkBox_command.addMouseListener(new java.awt.event.MouseAdapter()     {
    		@Override
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                checkBox_CommandMouseEntered(evt);
            }
        });
    	
    	checkBox_Export.addFocusListener(new java.awt.event.FocusAdapter() {
    		@Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                checkBox_ExportMouseEntered(null);
            }
        });
    	
    	ipOrHostCM.addMouseListener(new java.awt.event.MouseAdapter()     {
    		@Override
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jTextField8MouseEntered(evt);
            }
        });
    	ipOrHostCM.addFocusListener(new java.awt.event.FocusAdapter() {
    		@Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField8MouseEntered(null);
            }
        });
    	userNameCM.addMouseListener(new java.awt.event.MouseAdapter()     {
    		@Override
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jTextField5MouseEntered(evt);
            }
        });
    	userNameCM.addFocusListener(new java.awt.event.FocusAdapter() {
    		@Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField5MouseEntered(null);
            }
        });
    	
    	jPasswordFieldCM.addMouseListener(new java.awt.event.MouseAdapter()     {
    		@Override
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jPasswordField1MouseEntered(evt);
            }
        });
    	
    	jPasswordFieldCM.addFocusListener(new java.awt.event.FocusAdapter() {
    		@Override
            public void focusGained(java.awt.event.FocusEvent evt) {
    			jPasswordField1MouseEntered(null);
            }
        });
    	
    	jButtonTestConnectionCM.addActionListener(new java.awt.event.ActionListener() {  //test connection 按钮的点击事件
    		@Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
    	packFile.addMouseListener(new java.awt.event.MouseAdapter()     {
    		@Override
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jTextField6MouseEntered(evt);
            }
        });
    	
    	packFile.addFocusListener(new java.awt.event.FocusAdapter() {
    		@Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField6MouseEntered(null);
            }
        });
    	
        jButtonSelectFile.addActionListener(new java.awt.event.ActionListener() {  //选择tar文件 按钮的点击事件
        	@Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        
        jButtonSelectCommandFile.addActionListener(new java.awt.event.ActionListener() {  //gatway 按钮的点击事件
        	@Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
        		jButtonComandActionPerformed(evt);
            }
        });

        jButtonBack.addActionListener(new java.awt.event.ActionListener() {  //返回上一页面
        	@Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButtonConfigure.addActionListener(new java.awt.event.ActionListener() {  //前往下一页
        	@Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
        	@Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });
        
        // The remark area likewise gets only a mouse-entry listener.
        jTextAreaRemark.addMouseListener(new java.awt.event.MouseAdapter() {
        	@Override
			public void mouseEntered(java.awt.event.MouseEvent evt) {
		    	jTextArea1MouseEntered(evt);
		    }
        });
    }
    
    
    /**
     * Re-evaluated on every click of any of the three boxes, and the button is disabled only when
     * all three are unticked. Example: with server and export ticked, unticking server leaves
     * export true, so Configure stays enabled.
     */
    private void checkBoxActionPerformed(java.awt.event.ActionEvent evt) {//选中checkbox 前往下一页按钮可用
		if (!checkBox_server.isSelected() && !checkBox_Export.isSelected() && !checkBox_command.isSelected()) {
			jButtonConfigure.setEnabled(false);
		} else {
			jButtonConfigure.setEnabled(true);
		}
	}
    		
    
    
    
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//测试测试连接
    	// Fields are checked in the order address, user name, password. Only the first blank one
    	// is reported before returning, so no connection is tried with missing input.
    	if (CCTUtil.isEmptyStr(ipOrHostCM.getText())) {
			JOptionPane.showMessageDialog(rootPane, "IP Address Or Host Name of Unified CM is invalid", "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
			return;
		}
		if (CCTUtil.isEmptyStr(userNameCM.getText())) {
			JOptionPane.showMessageDialog(rootPane, "Username of Unified CM cannot be blank", "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
			return;
		}
		if (CCTUtil.isEmptyStr(new String(jPasswordFieldCM.getPassword()))) {
			JOptionPane.showMessageDialog(rootPane, "Password of Unified CM cannot be blank", "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
			return;
		}
		// Address and user name are trimmed before use, while the password is used exactly as
		// typed.
		String ip=ipOrHostCM.getText().trim();
		String userame = userNameCM.getText().trim();
		String password = new String(jPasswordFieldCM.getPassword());
		// The port is fixed here and never taken from the form.
		String port="8443";
		// User name and password are joined with a colon; for example, user admin with password
		// pw1 gives admin:pw1.
		String authorization = userame +":"+password;
		// The name passed to the test comes from the Overview step's VO held in FlowRecode, so
		// that step must have been recorded before this button is used.
		OverviewVO overviewVO = (OverviewVO) FlowRecode.getVo(Global.overview_key);
		String cucmname = overviewVO.getFirstcucm();
		// Both buffers start empty and are read back after the call: version on success and
		// errorinfo on failure. ConnectionTest reports its details only through them and its
		// boolean result.
		StringBuffer version = new StringBuffer();
		StringBuffer errorinfo = new StringBuffer();
		// The test runs directly on the event dispatch thread, so the dialog does not repaint or
		// respond until the call returns.
		boolean issuccess = SendAxlMessage.ConnectionTest(ip, port, authorization, cucmname, version, errorinfo);
		if (issuccess) {
			// Both outcomes use the warning message type with the same custom information icon;
			// only the text and its source buffer differ.
			JOptionPane.showMessageDialog(rootPane, "Connection successful CUCM version:" + version, "Connection Test",
			JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
		}
		else{
			JOptionPane.showMessageDialog(rootPane, errorinfo, "Connection Test", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
		}
    	
    }
       

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//返回上一个界面
    	// Disposal comes first, and the form is copied into the VO afterwards inside invokeLater.
    	// This still works because Swing components keep their text and selections after dispose.
    	dispose();
    	EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
            	// All nine form values are saved whether or not their section is ticked, so a
            	// revisit restores exactly what was typed.
            	configurationVO.setCheckBox_Export(checkBox_Export.isSelected());
            	configurationVO.setCheckBox_server(checkBox_server.isSelected());
            	configurationVO.setCheckBox_Command(checkBox_command.isSelected());
            	configurationVO.setIpOrHostCM(ipOrHostCM.getText());
            	configurationVO.setUserNameCM(userNameCM.getText());
            	configurationVO.setPassWordCM(jPasswordFieldCM.getText());
            	configurationVO.setPackFile(packFile.getText());
            	configurationVO.setCommandFile(commandFile.getText());
            	configurationVO.setRemark(jTextAreaRemark.getText());
            	
                // The Overview dialog is rebuilt from the VO that FlowRecode holds for its step
                // and receives this dialog's stored title.
                OverviewVO overviewVO =  (OverviewVO)FlowRecode.getVo(Global.overview_key);
            	Overview server = new Overview(NewJFrame.jframe,title,true,overviewVO);
            	// Centring uses integer halves. Example: a screen 1920 pixels wide and a window
            	// 851 pixels wide give an x of 960 - 425 = 535.
            	int windowWidth = server.getWidth();
            	int windowHeight= server.getHeight();
            	/**
            	 * 让窗口居中显示
            	 */
            	server.setLocation(NewJFrame.screenWidth/2-windowWidth/2, NewJFrame.screenHeight/2-windowHeight/2);
            	// The step is recorded before the next dialog appears; if that dialog is modal,
            	// setVisible does not return until it closes.
            	FlowRecode.back(Global.configuration_key, configurationVO);
            	server.setVisible(true);
            }
        });
    }
    
    /**
     * 检查必填项，全部填写时返回null，否则返回提示信息
     * @param checkFlag 是否检查导出文件和模板目录
     */
    private String checkNotNullValue(boolean checkFlag){
		// flag turns false on any server-field failure, and the server messages pile up one per
		// line, while the export and templates checks return at their first problem. Example:
		// server ticked with a blank user name, plus export ticked with no path, gives the
		// user-name line followed by the folder message.
		boolean flag=true;
		String alertValue="";
		if(checkBox_server.isSelected()){
			// The value is trimmed before comparing, so text made only of spaces counts as blank.
			if(ipOrHostCM.getText()==null||"".equals(ipOrHostCM.getText().trim())){//判断并添加IP地址值不为空的判断
				flag=false;
				alertValue=alertValue+"IP Address Or Host Name of Unified CM is invalid\n";
			}
			if(userNameCM.getText()==null||"".equals(userNameCM.getText().trim())){
				flag=false;
				alertValue=alertValue+"Username of Unified CM cannot be blank\n";
			}
			if(jPasswordFieldCM.getText()==null||"".equals(jPasswordFieldCM.getText().trim())){
				flag=false;
				alertValue=alertValue+"Password of Unified CM cannot be blank\n";
			}
		}
		// The export and templates checks only run when checkFlag is true; jButton3ActionPerformed
		// passes true.
		if(checkBox_Export.isSelected()){
			if(checkFlag){
				if(CCTUtil.isEmptyStr(packFile.getText())){
					flag=false;
					alertValue=alertValue+"You must select folder before continuing. ";
					return alertValue;
				}
				String tarFile = packFile.getText();
				// A non-empty path that CCTUtil.checkFileFormat rejects for "tar" returns the same
				// folder message, together with any server messages gathered before it.
				if(!CCTUtil.checkFileFormat(tarFile, "tar")){
					alertValue=alertValue+"You must select folder before continuing. ";
					return alertValue;
				}
			}
		}
		if(checkBox_command.isSelected()){
			if(checkFlag){
				if(CCTUtil.isEmptyStr(commandFile.getText())){
					flag=false;
					alertValue=alertValue+"You must select folder before continuing. ";
					return alertValue;
				}
			}
		}
		// When nothing is ticked no check runs and null is returned.
		if(flag){
			return null;
		}else{
			return alertValue;
		}
	}
    
    
    /**
     * 保存文件按钮
     * @param evt
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//保存tar文件(保存文件的按钮，文件名。)
    	// The chooser opens in Global.CSV_SEVER_FILE_PATH and proposes Export_Server_ followed by
    	// a twelve-digit year-month-day-hour-minute stamp and .tar, so exports made in different
    	// minutes get distinct default names.
    	JFileChooser fd = new JFileChooser(Global.CSV_SEVER_FILE_PATH);
    	DateFormat df = new SimpleDateFormat("yyyyMMddHHmm");
        String currDate = df.format(new Date());
        fd.setSelectedFile(new File("Export_Server_" + currDate + ".tar"));  //为保存tar文件加了个日期 加后缀。
	    // 去除默认的文件过滤器  
		fd.setAcceptAllFileFilterUsed(false);
		// 添加自定义的文件过滤器  
	
		           fd.setFileFilter(new XFileFliter("tar"));
		           // The accept-all filter was removed above, so only the XFileFliter for "tar" is
		           // offered. Passing null as parent ties the chooser to no window.
		           int iva = fd.showSaveDialog(null);

				// Only cancel returns early; any other result goes on to read the selected file.
				if(iva==JFileChooser.CANCEL_OPTION){
					return;
				}
				File f = fd.getSelectedFile();
				// An existing file needs confirmation: only an explicit No keeps the previous
				// path, while Yes or closing the prompt stores the new one. Nothing is written to
				// disk here; the field only records the path for later steps.
				if(f!=null&&f.exists()){
					int flag = JOptionPane.showConfirmDialog(rootPane, "Export tar is exist,overwrite it?", "Attention", JOptionPane.YES_NO_OPTION);
			        if (flag== JOptionPane.NO_OPTION) {
			            return;
			        }
			        packFile.setText(f.getPath());
				}else{
					packFile.setText(f.getPath());
				}
			
		
    }
    
    private void jButtonComandActionPerformed(java.awt.event.ActionEvent evt) {//选择gateway模板目录
    	// The templates chooser is rooted at packet/gateway under the working directory. mkdirs
    	// creates that folder and any missing parents first, so the chooser can open there.
    	File file = new File(System.getProperty("user.dir"));
		String Parentpath = file.getPath();
		File targetPath = new File(Parentpath + File.separator + "packet"+File.separator+"gateway");
		if (!targetPath.exists()) {
			targetPath.mkdirs();
		}
		JFileChooser fd = new JFileChooser(Parentpath+File.separator+"packet"+File.separator+"gateway");  
		fd.setMultiSelectionEnabled(false);  //false 只能选保存单个，反之能选择多个文件件
		// Only directories can be picked, the accept-all filter is removed and a TxtFilter is
		// installed. Only an approved choice replaces the path, so cancelling keeps the previous
		// one.
		fd.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

		fd.setAcceptAllFileFilterUsed(false); // 去除默认的文件过滤器  
		      fd.setFileFilter(new TxtFilter());
		      int iva = fd.showSaveDialog(null);
			if(iva==JFileChooser.APPROVE_OPTION){
				File f = fd.getSelectedFile();	
//				文件路径
				commandFile.setText(f.getPath());	
			}
    }
    
    
    

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//判断保存提示信息 并且不能为空进入下一页面
    	// Validation runs with checkFlag true, so any ticked export or templates section must have
    	// its path. Any message stops here and leaves the dialog open with its values.
    	String alertValue=checkNotNullValue(true);//导出文件 不为空进入。
		if(alertValue!=null && !"".equals(alertValue)){
			JOptionPane.showMessageDialog(rootPane, alertValue, "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
			return;
		}
		if(checkBox_server.isSelected()){
			// The overwrite confirmation is only asked when the server section is selected.
			// Answering No, or closing the prompt, keeps this dialog open with its values unchanged.
			int flag = JOptionPane.showConfirmDialog(rootPane, "Configuration will be overwritten if it exists.\nDo you continue?", "Attention", JOptionPane.YES_NO_OPTION);  //覆盖确认对话框
		     if (flag!= JOptionPane.YES_OPTION) {
		         return;
		     }
		}
		
		//保存CUCM连接信息
		String[][] keyvalue = new String[3][2];
		// The admin name, address and password are passed to SystemCenter.writeData as rows of
		// name and value pairs, and all three rows are written whether or not the server section
		// is ticked.
		String[] cucmname=new String[2];
		cucmname[0]="CUCM_ADMIN";
		cucmname[1]=userNameCM.getText();
		keyvalue[0]=cucmname;
		
		String[] cucmip=new String[2];
		cucmip[0]="CUCM_IP";
		cucmip[1]=ipOrHostCM.getText();
		keyvalue[1]=cucmip;
		
		String[] cucmpassword=new String[2];
		cucmpassword[0]="CUCM_PASSWORD";
		cucmpassword[1]=jPasswordFieldCM.getText();
		keyvalue[2]=cucmpassword;
		
		// The values are written before the dialog is disposed, so they are saved before the
		// Performance step opens.
		SystemCenter.writeData(keyvalue);
		// As with Back, the form is copied into the VO after dispose, inside invokeLater.
		dispose();
		EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
            	configurationVO.setCheckBox_Export(checkBox_Export.isSelected());
            	configurationVO.setCheckBox_server(checkBox_server.isSelected());
            	configurationVO.setCheckBox_Command(checkBox_command.isSelected());
            	configurationVO.setIpOrHostCM(ipOrHostCM.getText());
            	configurationVO.setUserNameCM(userNameCM.getText());
            	configurationVO.setPassWordCM(jPasswordFieldCM.getText());
            	configurationVO.setPackFile(packFile.getText());
            	configurationVO.setCommandFile(commandFile.getText());
            	configurationVO.setRemark(jTextAreaRemark.getText()); 
            	// FlowRecode.next records this step's VO before the Performance dialog is built,
            	// and that dialog is handed the same VO object.
            	FlowRecode.next(Global.configuration_key, configurationVO, true);
            	Performance server = new Performance(NewJFrame.jframe, title, true, configurationVO);
            	int windowWidth = server.getWidth();
            	int windowHeight= server.getHeight();
            	/**
            	 * 让窗口居中显示
            	 */
            	server.setLocation(NewJFrame.screenWidth/2-windowWidth/2, NewJFrame.screenHeight/2-windowHeight/2);
              server.setVisible(true);
            }
        });
    }

    private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {//取消按钮的点击事件，弹出提示框
    	// Unlike the window close handler, Yes here only disposes this dialog and does not show
    	// the main frame again. Closing the prompt matches neither branch and leaves the dialog
    	// open.
    	int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?", "Do you really want to quit?", JOptionPane.YES_NO_OPTION);
    	if (flag== JOptionPane.NO_OPTION) {
            return;
        }
        if (flag== JOptionPane.YES_OPTION) {
        	dispose();
        }
    }
    

    private void checkBox_serverMouseEntered(java.awt.event.MouseEvent evt) {
    	// The help handlers ignore their event argument, which is why the focus listeners can pass
    	// null; each one replaces the help area's whole text.
    	jTextAreaCSHdetail.setText("Import into Unified CM using AXL/SOAP in real time.  (Requires IP access to servers)");
    }
    
    private void checkBox_ExportMouseEntered(java.awt.event.MouseEvent evt){
    	// Shown for the export checkbox on mouse entry and on focus gain.
    	jTextAreaCSHdetail.setText("Save the configuration package to be used at a later time.  The file will be saved in the \\packet\\server directory under the location where the SBCC tool was installed.");
    }
    
    private void checkBox_CommandMouseEntered(java.awt.event.MouseEvent evt){
    	// Shown for the templates checkbox on mouse entry only.
    	jTextAreaCSHdetail.setText("Enter a Remark that will be saved along with the Package file.");
    }
    
    //选中 目录时
    private void jTextField6MouseEntered(java.awt.event.MouseEvent evt){
    	// Shown for the package path field on mouse entry and on focus gain.
    	jTextAreaCSHdetail.setText("Enter the name of the Package file.  The filename must end in .tar and it will be saved in the \\packet\\server directory under the location where the SBCC tool was installed.");
    }
    
    //选中 备注是
    private void jTextArea1MouseEntered(java.awt.event.MouseEvent evt){
    	// Shown only on mouse entry, since the remark area has no focus listener.
    	jTextAreaCSHdetail.setText("Enter a Remark that will be saved along with the Package file.");
    }
    
    //选中地址信息
    private void jTextField8MouseEntered(java.awt.event.MouseEvent evt){
    	// Shown for the address field on hover or focus, replacing whatever hint was there before.
    	jTextAreaCSHdetail.setText("Enter the IP Address/Host Name of the Unified CM publisher.  Example: 10.10.48.20");
    }

    
    //选用户名信息
    private void jTextField5MouseEntered(java.awt.event.MouseEvent evt){
    	// Shown for the user name field on hover or focus.
    	jTextAreaCSHdetail.setText("Enter the Username for the Unified CM publisher.  Example: cucmadmin");
    }
    
    private void jPasswordField1MouseEntered(java.awt.event.MouseEvent evt){
    	// Shown for the password field on hover or focus; the hint never includes the typed value.
    	jTextAreaCSHdetail.setText("Enter the Password for the Unified CM publisher.");
    }
}
