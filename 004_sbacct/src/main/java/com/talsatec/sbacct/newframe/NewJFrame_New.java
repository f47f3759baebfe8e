/*
 * Builds and runs the application's start window: a fixed-size frame whose null-layout content
 * panel holds a colored banner and three columns of step buttons, most of which open a modal
 * dialog centered on the screen. main creates the one frame on the event thread and stores it in
 * the static jframe field, which the handlers pass as the dialog owner. The constructor stores the
 * screen size in statics used for all centering, builds the widgets, wires their listeners, starts
 * the system layer and puts a confirmation in front of window closing. The eight workflow handlers
 * each set Global.currentConfig to a distinct number from 1 to 8, and six of them also clear the
 * shared FlowRecode cache. The deploy handler then refills that cache from a saved tar archive,
 * which it first extracts into a temporary CSV folder.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.URLLabel;
import com.talsatec.sbacct.help.CoolBrowser;
import com.talsatec.sbacct.newframe.vo.DeploymentVO_New;
import com.talsatec.sbacct.newframe.vo.DialPlanVO_New;
import com.talsatec.sbacct.newframe.vo.GeneralVO_New;
import com.talsatec.sbacct.newframe.vo.LadpFiledsMappingVO_New;
import com.talsatec.sbacct.newframe.vo.LdapSystemVO_New;
import com.talsatec.sbacct.newframe.vo.PhoneNTPAndDateVO_New;
import com.talsatec.sbacct.newframe.vo.SelfProvisioningVO_New;
import com.talsatec.sbacct.newframe.vo.SiteInformationVO_New;
import com.talsatec.sbacct.newframe.vo.VoiceMessagingVO_New;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.SystemCenter;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.swt.widgets.Display;
import org.xeustechnologies.jtar.TarEntry;
import org.xeustechnologies.jtar.TarInputStream;

/**
 * 
 * user interface 
 * main view  Unified Configurator for Collaboration
 */

public class NewJFrame_New extends javax.swing.JFrame {

	private static final long serialVersionUID = -2185601946237670633L;

	/**
	 * The single frame instance, assigned in main only after the constructor returns. Every dialog
	 * opened from this window uses it as owner, so it is still null while the constructor itself
	 * runs.
	 */
	public static NewJFrame_New jframe = null;
	
	/**
	 * Screen size in pixels, stored by the constructor and shared by every centering calculation
	 * in this class. Both stay 0 until a frame has been constructed, so main reads them only after
	 * construction.
	 */
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	
	/**
	 * Logger named mainlog; the constructor and the close confirmation use it to bracket a session
	 * with start and stop messages.
	 */
	private static final Log logger = LogFactory.getLog("mainlog");
 	
    
    /**
     * Order matters here. The look and feel is installed before any widget exists, so the widgets
     * pick up the system style. The screen size is stored before any dialog can be centered. The
     * close policy set near the end overrides the one initComponents sets.
     */
    public NewJFrame_New() {
    	super("Cisco Unified Configurator for Collaboration"); 
    	
    	String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
        try {
            // If the platform look and feel cannot be installed, the exception is only printed and
            // the window still opens with Swing's default look.
            UIManager.setLookAndFeel(lookAndFeel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    	//loading icon for this window
    	ImageIcon img  = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame_New.class.getResource("image/cisco.png")));
		// The image path is resolved relative to this class's package. The image is rescaled to
		// 1000 by 1000 pixels with the default algorithm before it becomes the window icon.
		img.setImage(img.getImage().getScaledInstance(1000, 1000, java.awt.Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());  
		
		//screen size, used to center windows
		Toolkit kit = Toolkit.getDefaultToolkit();
		// Measured once here. Every later dialog is centered against this single size, wherever
		// the frame itself is on screen.
		Dimension screenSize = kit.getScreenSize(); 
		screenWidth = screenSize.width;  
		screenHeight = screenSize.height;

		// Resizing is off, and the content panel's minimum, preferred and maximum sizes are all
		// fixed at 990 by 670. As a result, the pack call in initComponents sets the frame size
		// once and it does not change afterwards.
		this.setResizable(false);  
        initComponents();
		
		// Listeners are attached only after initComponents has created every button; before that
		// the button fields are still null.
		addEvent();	
		
        logger.info("server start...");
        // System start-up runs after the widgets exist but before the window is shown, because
        // main calls setVisible only after this constructor returns.
        SystemCenter.initSystem();
       
    	// This replaces the EXIT_ON_CLOSE set in initComponents. With DO_NOTHING_ON_CLOSE, the
    	// window stays open unless the listener below calls System.exit.
    	this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    	this.addWindowListener(new java.awt.event.WindowAdapter(){
    		public void windowClosing(java.awt.event.WindowEvent e){
    			// CLOSED_OPTION is returned when the dialog is dismissed without a choice. Both that and NO leave the application running.
    			int choice = JOptionPane.CLOSED_OPTION;
    			//               parent component of dialog, 
    			//              the dialog message,	  	     
    		    //               the title of the dialog,   
    		    //               option option
    			choice = JOptionPane.showConfirmDialog(NewJFrame_New.this.rootPane, "Are you sure you want to quit the Cisco Unified Configurator \nfor Collaboration?", "Do you really want to quit?", JOptionPane.YES_NO_OPTION);					
    			
    			// Only an explicit Yes ends the process. The stop message is logged first, and the
    			// process then exits with status 0.
    			if(choice == JOptionPane.YES_OPTION){
    				logger.info("server stop...\n\n\n\n\n\n\n\n\n\n");
    				System.exit(0);
			    }   		    
    		}
    	});
    }
    
    /**
     * Generate source code
     */
    private void initComponents() {

        // All widgets are created first, then each is styled and placed with absolute bounds
        // inside null-layout panels. Positions are therefore fixed pixel coordinates, and nothing
        // reflows if texts or fonts change.
        jPanelContent = new javax.swing.JPanel();
        jPanelTitle = new javax.swing.JPanel();
        jLabelTitle = new javax.swing.JLabel();
        jButtonSupport = new javax.swing.JButton();
        jButtonHelp = new javax.swing.JButton();
        jButtonAbout = new javax.swing.JButton();
        jLabelCiscoICON = new javax.swing.JLabel();
        jLabelToolView = new javax.swing.JLabel();
        jLabelVisit = new javax.swing.JLabel();
        // Each URLLabel constructor receives a link target and a caption. Both link labels get
        // their visible text set again further down through setText.
        jLabelCiscoUrl = new URLLabel("http://www.vendor.example/go/cvd/","For more information visit");
        jLabelVisit1 = new javax.swing.JLabel();
        jLabelCiscoUrl1 =new URLLabel("mailto:feedback%40support.example?subject=Cisco%20CUCC%20Feedback","Email");
        jLabelStep1 = new javax.swing.JLabel();
        jLabelApplications = new javax.swing.JLabel();
        jButtonDeploy = new javax.swing.JButton();
        jButtonModifyOrReDeploy = new javax.swing.JButton();
        jLabelStep2 = new javax.swing.JLabel();
        jLabelProfiles = new javax.swing.JLabel();
        jButtonNewUser = new javax.swing.JButton();
        jButtonModifyUser = new javax.swing.JButton();
        jLabelStep3 = new javax.swing.JLabel();
        jLabelEndpoints = new javax.swing.JLabel();
        jButtonEndpointDeployment = new javax.swing.JButton();
        jButtonSNR = new javax.swing.JButton();
        jButtonVideoEndpoint = new javax.swing.JButton();
        jButtonCUC = new javax.swing.JButton();
        jLabelBefore = new javax.swing.JLabel();
        jLabelProfiles2 = new javax.swing.JLabel();

        
    	// This policy is overridden by the constructor's later setDefaultCloseOperation call, so
    	// closing the window never exits directly.
    	this.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
    	this.setMinimumSize(new java.awt.Dimension(910, 200));
        // With default constraints, GridBagLayout centers the single fixed-size content panel
        // inside the frame's content pane.
        getContentPane().setLayout(new java.awt.GridBagLayout());

        jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
        jPanelContent.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanelContent.setMaximumSize(new java.awt.Dimension(990, 670));
        jPanelContent.setMinimumSize(new java.awt.Dimension(990, 670));
        jPanelContent.setPreferredSize(new java.awt.Dimension(990, 670));
        // Because the layout is null, every child below needs its own setBounds call; a child
        // without bounds keeps a zero size and is not shown.
        jPanelContent.setLayout(null);

        // The banner uses the same RGB color as the "before you begin" box placed lower in the
        // content panel.
        jPanelTitle.setBackground(new java.awt.Color(22, 106, 135));
        jPanelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jPanelTitle.setMinimumSize(new java.awt.Dimension(910, 0));
        jPanelTitle.setPreferredSize(new java.awt.Dimension(910, 0));
        // The banner panel also has a null layout, so the logo, title, buttons and text lines
        // inside it are placed by their own setBounds calls.
        jPanelTitle.setLayout(null);

        jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 18));
        jLabelTitle.setForeground(new java.awt.Color(255, 255, 255));
        jLabelTitle.setText("Unified Configurator for Collaboration");
        jPanelTitle.add(jLabelTitle);
        // The logo sits at x 10 with a width of 133 and so ends at 143. The title therefore starts
        // at 150, leaving a 7-pixel gap.
        jLabelTitle.setBounds(150, 30, 360, 25);

        jButtonSupport.setBackground(new java.awt.Color(255, 255, 255));
        jButtonSupport.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonSupport.setIcon(new javax.swing.ImageIcon(getClass().getResource("image/wen.JPG")));
        jButtonSupport.setText("Support");
        jButtonSupport.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jButtonSupport.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jButtonSupport.setMargin(new java.awt.Insets(2, 0, 2, 0));
        jButtonSupport.setOpaque(false);
        jButtonSupport.setFocusable(false);
        jPanelTitle.add(jButtonSupport);
        // Outside Windows, the three title buttons get a 30-pixel height instead of 24. The same
        // system check recurs for every step label and button below, each time with its own pair
        // of bounds.
        if(!SystemUtil.isWindowSys()) {
            jButtonSupport.setBounds(690, 30, 87, 30);
        }
        else {
            jButtonSupport.setBounds(690, 30, 87, 24);
        }
       

        jButtonHelp.setBackground(new java.awt.Color(255, 255, 255));
        jButtonHelp.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonHelp.setIcon(new javax.swing.ImageIcon(getClass().getResource("image/wen.JPG")));
        jButtonHelp.setText("Help");
        jButtonHelp.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jButtonHelp.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jButtonHelp.setMargin(new java.awt.Insets(2, 0, 2, 0));
        jButtonHelp.setOpaque(false);
        jButtonHelp.setFocusable(false);
        jPanelTitle.add(jButtonHelp);
        if(!SystemUtil.isWindowSys()) {
            // Support ends at 690 + 87 = 777, leaving a 23-pixel gap before Help at x 800.
            jButtonHelp.setBounds(800, 30, 65, 30);
        }
        else {
            jButtonHelp.setBounds(800, 30, 65, 24);
        }
        

        jButtonAbout.setBackground(new java.awt.Color(255, 255, 255));
        jButtonAbout.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonAbout.setIcon(new javax.swing.ImageIcon(getClass().getResource("image/wen.JPG")));
        jButtonAbout.setText("About");
        jButtonAbout.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jButtonAbout.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jButtonAbout.setMargin(new java.awt.Insets(2, 0, 2, 0));
        jButtonAbout.setOpaque(false);
        jButtonAbout.setFocusable(false);
        jPanelTitle.add(jButtonAbout);
        if(!SystemUtil.isWindowSys()) {
            // Help ends at 800 + 65 = 865. About starts at 880 and ends at 953, still inside the
            // 990-pixel content panel.
            jButtonAbout.setBounds(880, 30, 73, 30);
        }
        else {
            jButtonAbout.setBounds(880, 30, 73, 24);
        }
        
        

        jLabelCiscoICON.setIcon(new javax.swing.ImageIcon(getClass().getResource("image/cisco2.png")));
        jLabelCiscoICON.setIconTextGap(0);
        jPanelTitle.add(jLabelCiscoICON);
        // The logo is 133 by 67 at (10, 10), so it spans y 10 to 77; the descriptive text below
        // starts at y 85.
        jLabelCiscoICON.setBounds(10, 10, 133, 67);

        jLabelToolView.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelToolView.setForeground(new java.awt.Color(255, 255, 255));
        jLabelToolView.setText("<html>This tool enables you to quickly deploy a new Cisco Unified Communications Manager (CUCM) and Cisco Unity Connection (CUxN) using predefined templates.You may configure multiple instances of Communications Manager and CUxN using this tool.</html>");
        jPanelTitle.add(jLabelToolView);
        // The text is HTML, so Swing wraps it inside the 875-pixel width over the 40-pixel height
        // instead of drawing one long line.
        jLabelToolView.setBounds(10, 85, 875, 40);

        jLabelVisit.setBackground(new java.awt.Color(255, 255, 255));
        jLabelVisit.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelVisit.setForeground(new java.awt.Color(255, 255, 255));
        jLabelVisit.setText("For more information visit");
        jPanelTitle.add(jLabelVisit);
        // This caption spans x 10 to 10 + 164 = 174, which is exactly where the link label starts,
        // so the two read as one line.
        jLabelVisit.setBounds(10, 130, 164, 20);

        jLabelCiscoUrl.setBackground(new java.awt.Color(255, 255, 255));
        jLabelCiscoUrl.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelCiscoUrl.setForeground(new java.awt.Color(255, 255, 255));
        jLabelCiscoUrl.setText("http://www.vendor.example/go/cvd/");
        jPanelTitle.add(jLabelCiscoUrl);
        // This link label takes over at x 174, where the caption to its left ends.
        jLabelCiscoUrl.setBounds(174, 130, 200, 20);

        jLabelVisit1.setBackground(new java.awt.Color(255, 255, 255));
        jLabelVisit1.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelVisit1.setForeground(new java.awt.Color(255, 255, 255));
        jLabelVisit1.setText("To participate in future product testing, please send an email to ");
        jPanelTitle.add(jLabelVisit1);
        // The same joining pattern applies here: the caption spans 10 + 404 = 414, where the mail
        // link label begins.
        jLabelVisit1.setBounds(10, 155, 404, 20);

        jLabelCiscoUrl1.setBackground(new java.awt.Color(255, 255, 255));
        jLabelCiscoUrl1.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelCiscoUrl1.setForeground(new java.awt.Color(255, 255, 255));
        jLabelCiscoUrl1.setText("feedback@support.example");
        jPanelTitle.add(jLabelCiscoUrl1);
        jLabelCiscoUrl1.setBounds(414, 155, 150, 20);
        
        jPanelContent.add(jPanelTitle);
        // The banner is 1364 pixels wide, but the content panel is only 990 wide and clips it at
        // its right edge. Its 180-pixel height covers the last banner line, which runs from y 155
        // to 175.
        jPanelTitle.setBounds(0, 0, 1364, 180);
        

        jLabelStep1.setBackground(new java.awt.Color(255, 255, 255));
        jLabelStep1.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 14));
        jLabelStep1.setText("Step1");
        jPanelContent.add(jLabelStep1);
        // The step columns start at x 30, 370 and 680 on Windows. On other systems, the step
        // headings and captions shift 5 pixels to the right.
        if(!SystemUtil.isWindowSys()) {
            jLabelStep1.setBounds(35, 210, 50, 20);
        }
        else {
            jLabelStep1.setBounds(30, 210, 50, 20);
        }
        
        

        jLabelApplications.setBackground(new java.awt.Color(255, 255, 255));
        jLabelApplications.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelApplications.setText("Configure Unified Communication Applications");
        jPanelContent.add(jLabelApplications);
        if(!SystemUtil.isWindowSys()) {
            jLabelApplications.setBounds(35, 240, 300, 20);
        }
        else {
            jLabelApplications.setBounds(30, 240, 300, 20);
        }
        

        jButtonDeploy.setBackground(new java.awt.Color(255, 255, 255));
        jButtonDeploy.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonDeploy.setText("  Deploy New Configuration");
        jButtonDeploy.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jButtonDeploy.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jButtonDeploy.setMargin(new java.awt.Insets(2, 0, 2, 0));
        jButtonDeploy.setOpaque(false);
        jPanelContent.add(jButtonDeploy);
        if(!SystemUtil.isWindowSys()) {
            // Deploy is 210 pixels wide outside Windows and 180 on Windows. Every button in the
            // three columns follows this pattern: its non-Windows width is larger than its Windows
            // width.
            jButtonDeploy.setBounds(30, 270, 210, 25);
        }
        else {
            jButtonDeploy.setBounds(30, 270, 180, 25);
        }
        

        jButtonModifyOrReDeploy.setBackground(new java.awt.Color(255, 255, 255));
        jButtonModifyOrReDeploy.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonModifyOrReDeploy.setText("  Modify or Re-Deploy Configuration");
        jButtonModifyOrReDeploy.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jButtonModifyOrReDeploy.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jButtonModifyOrReDeploy.setMargin(new java.awt.Insets(2, 0, 2, 0));
        jButtonModifyOrReDeploy.setOpaque(false);
        jPanelContent.add(jButtonModifyOrReDeploy);
        if(!SystemUtil.isWindowSys()) {
            // The button rows sit 40 pixels apart, at y 270, 310, 350 and 390.
            jButtonModifyOrReDeploy.setBounds(31, 310, 255, 25);
        }
        else {
            jButtonModifyOrReDeploy.setBounds(30, 310, 235, 25);
        }
        

        jLabelStep2.setBackground(new java.awt.Color(255, 255, 255));
        jLabelStep2.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 14));
        jLabelStep2.setText("Step2");
        jPanelContent.add(jLabelStep2);
        if(!SystemUtil.isWindowSys()) {
            jLabelStep2.setBounds(375, 210, 50, 20);
        }
        else {
            jLabelStep2.setBounds(370, 210, 50, 20);
        }
        

        jLabelProfiles.setBackground(new java.awt.Color(255, 255, 255));
        jLabelProfiles.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelProfiles.setText("Import User and Device Profiles");
        jPanelContent.add(jLabelProfiles);
        if(!SystemUtil.isWindowSys()) {
            jLabelProfiles.setBounds(375, 240, 210, 20);
        }
        else {
            jLabelProfiles.setBounds(370, 240, 210, 20);
        }
        

        jButtonNewUser.setBackground(new java.awt.Color(255, 255, 255));
        jButtonNewUser.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonNewUser.setText("  Create New User and Device Profiles");
        jButtonNewUser.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jButtonNewUser.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jButtonNewUser.setMargin(new java.awt.Insets(2, 0, 2, 0));
        jButtonNewUser.setOpaque(false);
        jPanelContent.add(jButtonNewUser);
        if(!SystemUtil.isWindowSys()) {
            jButtonNewUser.setBounds(370, 270, 270, 25);
        }
        else {
            jButtonNewUser.setBounds(370, 270, 250, 25);
        }
        

        jButtonModifyUser.setBackground(new java.awt.Color(255, 255, 255));
        jButtonModifyUser.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonModifyUser.setText("  Modify User and Device Profiles");
        jButtonModifyUser.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jButtonModifyUser.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jButtonModifyUser.setMargin(new java.awt.Insets(2, 0, 2, 0));
        jButtonModifyUser.setOpaque(false);
        jPanelContent.add(jButtonModifyUser);
        if(!SystemUtil.isWindowSys()) {
            jButtonModifyUser.setBounds(370, 310, 240, 25);
        }
        else {
            jButtonModifyUser.setBounds(370, 310, 220, 25);
        }
        

        jLabelStep3.setBackground(new java.awt.Color(255, 255, 255));
        jLabelStep3.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 14));
        jLabelStep3.setText("Step3");
        jPanelContent.add(jLabelStep3);
        if(!SystemUtil.isWindowSys()) {
            jLabelStep3.setBounds(685, 210, 50, 20);
        }
        else {
            jLabelStep3.setBounds(680, 210, 50, 20);
        }
        

        jLabelEndpoints.setBackground(new java.awt.Color(255, 255, 255));
        jLabelEndpoints.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelEndpoints.setText("Configure Endpoints");
        jPanelContent.add(jLabelEndpoints);
        if(!SystemUtil.isWindowSys()) {
            jLabelEndpoints.setBounds(685, 240, 140, 20);
        }
        else {
            jLabelEndpoints.setBounds(680, 240, 140, 20);
        }
        

        jButtonEndpointDeployment.setBackground(new java.awt.Color(255, 255, 255));
        jButtonEndpointDeployment.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonEndpointDeployment.setText("  Update Endpoint");
        jButtonEndpointDeployment.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jButtonEndpointDeployment.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jButtonEndpointDeployment.setMargin(new java.awt.Insets(2, 0, 2, 0));
        jButtonEndpointDeployment.setOpaque(false);
        jPanelContent.add(jButtonEndpointDeployment);
        if(!SystemUtil.isWindowSys()) {
            jButtonEndpointDeployment.setBounds(680, 270, 153, 25);
        }
        else {
            jButtonEndpointDeployment.setBounds(680, 270, 130, 25);
        }
        

        jButtonSNR.setBackground(new java.awt.Color(255, 255, 255));
        jButtonSNR.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonSNR.setText("  Single Number Reach");
        jButtonSNR.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jButtonSNR.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jButtonSNR.setMargin(new java.awt.Insets(2, 0, 2, 0));
        jButtonSNR.setOpaque(false);
        jPanelContent.add(jButtonSNR);
        if(!SystemUtil.isWindowSys()) {
            jButtonSNR.setBounds(680, 310, 175, 25);
        }
        else {
            jButtonSNR.setBounds(680, 310, 155, 25);
        }
       

        jButtonVideoEndpoint.setBackground(new java.awt.Color(255, 255, 255));
        jButtonVideoEndpoint.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonVideoEndpoint.setText("  Import  Endpoints");
        jButtonVideoEndpoint.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jButtonVideoEndpoint.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jButtonVideoEndpoint.setMargin(new java.awt.Insets(2, 0, 2, 0));
        jButtonVideoEndpoint.setOpaque(false);
        jPanelContent.add(jButtonVideoEndpoint);
        if(!SystemUtil.isWindowSys()) {
            // This button stays in the second column, at x 370, and takes the third row, y 350,
            // below the two profile buttons.
            jButtonVideoEndpoint.setBounds(370, 350, 150, 25);
        }
        else {
            jButtonVideoEndpoint.setBounds(370, 350, 134, 25);
        }
        

        jButtonCUC.setBackground(new java.awt.Color(255, 255, 255));
        jButtonCUC.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonCUC.setText("  CUC Configuration");
        jButtonCUC.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jButtonCUC.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jButtonCUC.setMargin(new java.awt.Insets(2, 0, 2, 0));
        jButtonCUC.setOpaque(false);
        jPanelContent.add(jButtonCUC);
        if(!SystemUtil.isWindowSys()) {
            // This button takes the fourth row, y 390, of the third column, so the third column's
            // y 350 slot stays empty.
            jButtonCUC.setBounds(680, 390, 160, 25);
        }
        else{
            jButtonCUC.setBounds(680, 390, 135, 25);
        }
        

        jLabelBefore.setBackground(new java.awt.Color(22, 106, 135));
        jLabelBefore.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelBefore.setForeground(new java.awt.Color(255, 255, 255));
        // The text is HTML, which collapses ordinary spaces. The runs of &nbsp; therefore supply
        // the indentation of the bullet lines, and br starts each new line.
        jLabelBefore.setText("<html>&nbsp;&nbsp;Before you begin,you will need: <br>  &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;• &nbsp;&nbsp;&nbsp;Unified Communications Manager<br> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;and CUxN installed<br> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;and connected to the network.<br> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;• &nbsp;&nbsp;&nbsp;User names <br> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;• &nbsp;&nbsp;&nbsp;Endpoint types <br> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;• &nbsp;&nbsp;&nbsp;Dial plan information <br> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;• &nbsp;&nbsp;&nbsp;Locations<br> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;• &nbsp;&nbsp;&nbsp;Class of Service details </html>");
        // JLabel is transparent by default, so it must be made opaque for the banner-colored
        // background to be painted.
        jLabelBefore.setOpaque(true);
        jPanelContent.add(jLabelBefore);
        jLabelBefore.setBounds(30, 440, 270, 165);
        

        jLabelProfiles2.setBackground(new java.awt.Color(255, 255, 255));
        jLabelProfiles2.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelProfiles2.setText("© 2014 cisco Systems Inc. All rights reserved.");
        jPanelContent.add(jLabelProfiles2);
        // Placed at y 630 with a height of 20, this label ends at y 650, inside the panel's
        // 670-pixel height.
        jLabelProfiles2.setBounds(10, 630, 300, 20);
        
        // With default GridBagConstraints, the panel keeps its preferred 990 by 670 size instead
        // of stretching to fill the frame.
        getContentPane().add(jPanelContent, new java.awt.GridBagConstraints());

        // pack sizes the frame to the content panel's preferred size plus window decorations. main
        // and the constructor's callers read getWidth and getHeight only after this call.
        pack();
    }

    /**
     * Each anonymous listener forwards its event to one private handler. Swing delivers all of
     * them on the event dispatch thread, so the handlers can touch Swing components directly.
     */
    private void addEvent() {
    	jButtonSupport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	jButtonSupportActionPerformed(evt);
            }
        });

    	jButtonHelp.addActionListener(new java.awt.event.ActionListener() {
    		public void actionPerformed(java.awt.event.ActionEvent evt) {
    			jButtonHelpActionPerformed(evt);
    		}
    	});

    	jButtonAbout.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	jButtonAboutActionPerformed(evt);
            }
        });

    	jButtonDeploy.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	jButtonDeployActionPerformed(evt);
            }
        });

        jButtonModifyOrReDeploy.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
               jButtonModifyOrReDeployActionPerformed(evt);
            }
        });

        jButtonNewUser.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
              	jButtonNewUserActionPerformed(evt);
            }
        });

        jButtonModifyUser.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonModifyUserActionPerformed(evt);
            }
        });

        jButtonEndpointDeployment.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	jButtonEndpointDeploymentActionPerformed(evt);
            }
        });
        
        jButtonSNR.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	jButtonSNRActionPerformed(evt);
            }
        });
        
        jButtonVideoEndpoint.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	jButtonVideoEndpointActionPerformed(evt);
            }
        });

        jButtonCUC.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	jButtonCUCActionPerformed(evt);
            }
        });
    }
    
    /**
     * support data file
     * @param evt
     */
    private void jButtonSupportActionPerformed(ActionEvent evt) {
    	// Although the click is already handled on the event thread, the dialog is built in a
    	// later event-queue task, so this listener call returns first. The modal dialog's
    	// setVisible then blocks that task until the dialog closes.
    	EventQueue.invokeLater(new Runnable() {
            public void run() {
                Support_New server = new Support_New(jframe,"Support",true,null);
                int windowWidth = server.getWidth();
                int windowHeight = server.getHeight();
                // Centering example: on a 1920 by 1080 screen, an 800 by 600 dialog is placed at
                // (960 - 400, 540 - 300) = (560, 240).
                server.setLocation((screenWidth/2)-(windowWidth/2), (screenHeight/2)-(windowHeight/2));
                server.setVisible(true);
            }
        });
    }
    /**
     * Holds the most recent help thread. Each click replaces it with a new thread, without regard
     * to whether an earlier one is still running.
     */
    Thread t2;
    /**
     * The help browser is an SWT shell, so its work is passed to the SWT display with syncExec.
     * That call is made from a separate thread, so the Swing event thread does not wait on SWT.
     */
    private void jButtonHelpActionPerformed(ActionEvent evt) {
		class MyCommon extends Thread{
			
			public void run(){
				// syncExec runs the runnable on the thread that owns the SWT display, and blocks
				// this helper thread until the runnable returns.
				Display.getDefault().syncExec(new Runnable(){
					public void run(){
						CoolBrowser.getInstance().openShell();
					}
				});
			}
		}
		t2 = new Thread(new MyCommon());
		// The thread is a daemon, so a help thread still blocked in syncExec does not by itself
		// keep the JVM running.
		t2.setDaemon(true);
		t2.start();
	}
    /**
     * about Unified Configurator for Collaboration
     * @param evt
     */
    private void jButtonAboutActionPerformed(ActionEvent evt) {
    	// This handler works the same way as Support: the dialog is built in a later event-queue
    	// task and centered against the stored screen size.
    	EventQueue.invokeLater(new Runnable() {
            public void run() {
                About_New server = new About_New(jframe,"About",true,null);
                int windowWidth = server.getWidth();
                int windowHeight = server.getHeight();
                server.setLocation((screenWidth/2)-(windowWidth/2), (screenHeight/2)-(windowHeight/2));
                server.setVisible(true);
            }
        });
    }
    
    //extract the saved tar into the temporary CSV folder
    private boolean cSVTOVOBySelectTar(String fileName) {
    	// Returns false if the archive is missing or any step throws; it returns true only after
    	// every entry has been written. The old folder contents are deleted before extraction
    	// starts, so a false return can leave that folder empty or partly filled.
    	try{
        	File tarFilePath = new File(fileName);
        	if(!tarFilePath.exists()){
        		return false;
        	}
        	String destFolder = Global.CSV_TEMPORARY_FILE_PATH;
			
			File filePath = new File(destFolder);
			if(filePath.isDirectory() || filePath.exists()){
				// Previous contents of the temporary folder are removed first, so files from an
				// earlier archive do not sit next to this one's entries.
				CCTUtil.deleteDirectory(destFolder);
			}
			
			filePath.mkdirs();
			// The canonical form resolves symbolic links and dot segments. It gives the base path
			// against which every entry's path is checked.
			File destDir = filePath.getCanonicalFile();

	        TarInputStream tis = new TarInputStream(new BufferedInputStream(new FileInputStream(fileName)));
	        try {
	        TarEntry entry;
	        while((entry = tis.getNextEntry()) != null){
	        	// A 2048-byte buffer is created for each entry. Each read fills at most that many
	        	// bytes, and only count bytes are written each time.
	        	byte data[] = new byte[2048];
	        	
	        	// Each entry's path is made canonical and must lie under the destination folder. A
	        	// name such as ../x resolves outside it and aborts the whole extraction with an
	        	// IOException, which the outer catch turns into false.
	        	File outFile = new File(destFolder + File.separator +entry.getName()).getCanonicalFile();
	        	// Path.startsWith compares whole name elements. A sibling folder whose name merely
	        	// begins with the same characters as the destination folder therefore does not
	        	// pass.
	        	if(!outFile.toPath().startsWith(destDir.toPath())){
	        		tis.close();
	        		throw new IOException("Tar entry is outside the target folder: " + entry.getName());
	        	}
	        	FileOutputStream fos = new FileOutputStream(outFile);
	            BufferedOutputStream dest = new BufferedOutputStream(fos);
	            try {
	            int count;
	            // Reads from the tar stream until it reports -1, then the outer loop moves on
	            // through getNextEntry.
	            while ((count = tis.read(data)) != -1) {
	            	dest.write(data, 0, count);
	            }
	            
	            dest.flush();
	            } finally {
	            // The finally block closes each output file even if a write throws, before the
	            // exception reaches the outer catch.
	            dest.close();
	            }
	        }
	        } finally {
	        tis.close();
	        }
    	}catch(Exception e){
			// Every failure, including a failed path check, is printed and reported as false, so
			// callers only learn whether extraction worked.
			e.printStackTrace();
			return false;
		}
    	return true;
    }

    /**
     * deployment interface
     * @param evt
     */
    private void jButtonDeployActionPerformed(ActionEvent evt) {
    	// The whole restore runs as one event-queue task: clear the cache, restore the saved state
    	// if there is one, then open the deployment dialog.
    	EventQueue.invokeLater(new Runnable() { 
            public void run() {
            	// clear cache
            	FlowRecode.clear();
            	// Stays null when there is no saved archive. It is assigned before the other
            	// readers run, so it can be non-null even if a later reader throws and nothing
            	// reaches the cache. Deployment_New receives whatever it holds.
            	DeploymentVO_New deploymentVO_New = null; 
            	// check have cache
            	File saveAllDataTarFile = new File(Global.CSV_SAVE_ALL_FILE_TAR);
            	// The previous session is restored only when the saved archive file exists;
            	// otherwise the dialog starts with the cache just cleared.
            	if(saveAllDataTarFile.exists()) {
            		try{
            			// cache data to VO 
                		if(!cSVTOVOBySelectTar(Global.CSV_SAVE_ALL_FILE_TAR)) {
                			// Turning a false result into an exception skips every csvTo reader
                			// and every putVo call below, and jumps straight to the catch.
                			throw new IOException("Saved configuration could not be extracted");
                		}
                		// Each csvTo method reads from the folder just filled by
                		// cSVTOVOBySelectTar, so extraction must succeed first. All nine value
                		// objects are read before any of them is stored.
                		deploymentVO_New = DeploymentVO_New.csvToDeploymentVO_New();
                		GeneralVO_New generalVO = GeneralVO_New.csvToGeneralVO_New();
                		SiteInformationVO_New siteInformationVO = SiteInformationVO_New.csvToSiteInformationVO_New();
                		DialPlanVO_New dialPlanVO = DialPlanVO_New.csvToDialPlanVO_New();
                		VoiceMessagingVO_New voiceMessagingVO_New = VoiceMessagingVO_New.csvToVoiceMessagingVO_New();
                		SelfProvisioningVO_New selfProvisioningVO = SelfProvisioningVO_New.csvToSelfProvisioningVO_New();
                		LdapSystemVO_New  ldapInformationVO = LdapSystemVO_New.csvToLdapInformationVO();
    			LadpFiledsMappingVO_New filedsMappingVO = LadpFiledsMappingVO_New.csvToFiledsMappingVO();
    			PhoneNTPAndDateVO_New phoneNTPAndDateVO = PhoneNTPAndDateVO_New.csvToPhoneNTPAndDateVO_New();
    			
    			// If any reader throws, nothing is stored, because the putVo calls only start
    			// after all nine reads. The cache then ends up with ten entries, because the site
    			// information goes in twice.
    			FlowRecode.putVo(Global.deployment_key, deploymentVO_New);
                		FlowRecode.putVo(Global.general_key, generalVO);
    			FlowRecode.putVo(Global.siteinformation_key, siteInformationVO);
                		// The result of clone() is stored under the backup key, next to the object
                		// stored under siteinformation_key.
                		FlowRecode.putVo(Global.siteinformation_key_bak, siteInformationVO.clone());
    			FlowRecode.putVo(Global.dialplan_key, dialPlanVO);
    			FlowRecode.putVo(Global.voicemessaging_key, voiceMessagingVO_New);
    			FlowRecode.putVo(Global.selfprovisioning_key, selfProvisioningVO);
    			FlowRecode.putVo(Global.ldapinformation_key, ldapInformationVO);
    			FlowRecode.putVo(Global.filedsMapping_key, filedsMappingVO);
    			FlowRecode.putVo(Global.phonentpanddate_key, phoneNTPAndDateVO);
    		}catch(Exception e){
    			// Restore failures are only printed. The dialog below still opens, with whatever
    			// deploymentVO_New holds.
    			e.printStackTrace();
    		}
    	}
            	
                try {
                	// The dialog receives the restored deployment object, or null when nothing was
                	// restored.
                	Deployment_New server = new Deployment_New(jframe,"Define Unified Communications Server",true,deploymentVO_New);
    				int windowWidth = server.getWidth();
    				int windowHeight = server.getHeight();
    				server.setLocation((screenWidth/2)-(windowWidth/2), (screenHeight/2)-(windowHeight/2));
    				// mark the current configuration flow
    				Global.currentConfig = 1;
    				// For this modal dialog, setVisible blocks the event-queue task until the
    				// dialog closes.
    				server.setVisible(true); 
    			} catch (Exception e) {
    				// Any exception from building or showing the dialog is logged through the
    				// logger rather than thrown.
    				logger.info(e.fillInStackTrace());
    			} finally {
    				logger.info("init deployment screen successful");
    			}
    		}
    	});
    }
    
    /**
     * Modify or Re-Deploy Configuration interface
     * @param evt
     */
    private void jButtonModifyOrReDeployActionPerformed(ActionEvent evt) {
    	EventQueue.invokeLater(new Runnable() {
            public void run() {
            	// The dialog is built and centered before the cache is cleared, so its constructor
            	// still sees whatever FlowRecode held from the previous flow. Only after that is
            	// the cache emptied and the flow number set.
            	ModifyDeploy_New server = new ModifyDeploy_New(jframe,"Modify Unified Communications Server's Definition",true,null);
				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				server.setLocation((screenWidth/2)-(windowWidth/2), (screenHeight/2)-(windowHeight/2));
				
				// clear cache data
				FlowRecode.clear();
				
				// mark the current configuration flow
				Global.currentConfig = 2;
				server.setVisible(true);
            }
        });
    }
    
    /**
     * Import User and Device Profiles
     * @param evt
     */
    private void jButtonNewUserActionPerformed(ActionEvent evt) {
    	EventQueue.invokeLater(new Runnable() {
            public void run() {
            	// The same order applies here: construct and center the dialog, then clear the
            	// cache and set the flow number, then show the dialog.
            	FiledsMapping_New server = new FiledsMapping_New(jframe,"New CUCM and CUC Users and Device Profiles",true,null);
				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				server.setLocation((screenWidth/2)-(windowWidth/2), (screenHeight/2)-(windowHeight/2));
				
				// clear cache data
				FlowRecode.clear();
				// mark the current configuration flow
				Global.currentConfig = 4;
				server.setVisible(true);
            }
        });
    }
    
    /**
     * Modify User and Device Profiles
     * @param evt
     */
    private void jButtonModifyUserActionPerformed(ActionEvent evt) {
    	EventQueue.invokeLater(new Runnable() {
            public void run() {
            	// This handler also builds the dialog before clearing FlowRecode and before
            	// setting the flow number to 5.
            	ConfigurationProfile_New server = new ConfigurationProfile_New(jframe,"Modify CUCM and CUC Users and Device Profiles",true,null);
				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				server.setLocation((screenWidth/2)-(windowWidth/2), (screenHeight/2)-(windowHeight/2));
				
				// clear cache data
				FlowRecode.clear();
				// mark the current configuration flow
				Global.currentConfig = 5;
				server.setVisible(true);
            }
        });
    }
    
    /**
     * Update Endpoint
     * @param evt
     */
    private void jButtonEndpointDeploymentActionPerformed(ActionEvent evt) {
    	// Unlike most handlers, this one builds the dialog directly in the listener call, without
    	// invokeLater. It also leaves FlowRecode untouched, so values cached by an earlier flow
    	// stay in the cache.
    	PhoneDeployment_New server = new PhoneDeployment_New(jframe,"",true,null);
		int windowWidth = server.getWidth();
		int windowHeight = server.getHeight();
		server.setLocation((screenWidth/2)-(windowWidth/2), (screenHeight/2)-(windowHeight/2));
		// mark the current configuration flow
		Global.currentConfig = 3;
		server.setVisible(true);
    }

    /**
     * Single Number Reach
     * @param evt
     */
    private void jButtonSNRActionPerformed(ActionEvent evt) {
    	// Like Update Endpoint, this handler runs directly in the listener call and does not clear
    	// FlowRecode before marking the flow and showing the dialog.
    	SingleNumberReach_New server = new SingleNumberReach_New(jframe,"",true,null);
		int windowWidth = server.getWidth();
		int windowHeight = server.getHeight();
		server.setLocation((screenWidth/2)-(windowWidth/2), (screenHeight/2)-(windowHeight/2));

		// mark the current configuration flow
		Global.currentConfig = 6;
		server.setVisible(true);
    	
    }

    /**
     * Import Endpoints interface
     * @param evt
     */
    private void jButtonVideoEndpointActionPerformed(ActionEvent evt) {
    	EventQueue.invokeLater(new Runnable() {
            public void run() {
            	// The dialog is constructed before FlowRecode is cleared, and the flow number 7 is
            	// set just before the dialog is shown.
            	VideoEndpointSupport_New server = new VideoEndpointSupport_New(jframe,"Endpoint Support",true,null);
				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				server.setLocation((screenWidth/2)-(windowWidth/2), (screenHeight/2)-(windowHeight/2));
				
				// clear cache data
				FlowRecode.clear();
				// mark the current configuration flow
				Global.currentConfig = 7;
				server.setVisible(true);
            }
        });
    }
    
    /**
     * CUC Configuration  interface
     * @param evt
     */
    private void jButtonCUCActionPerformed(ActionEvent evt) {
    	EventQueue.invokeLater(new Runnable() {
            public void run() {
            	// Unlike the other dialogs, this one is built with three arguments and no value
            	// object. The cache is still cleared after construction and before showing.
            	ConfigCUCPhoneSystem_New server = new ConfigCUCPhoneSystem_New(jframe,"",true);
				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				server.setLocation((screenWidth/2)-(windowWidth/2), (screenHeight/2)-(windowHeight/2));
				
				// clear cache data
				FlowRecode.clear();
				// mark the current configuration flow
				Global.currentConfig = 8;
				server.setVisible(true);
            }
        });
    }
    
    /**
     * The frame is built in one event-queue task. The constructor fills screenWidth and
     * screenHeight and packs the frame, so the centering math that follows uses real sizes.
     */
    public static void main(String args[]) {
        System.setProperty("jdk.gtk.version", "3"); // Help's SWT browser runs on GTK 3: AWT must load the same GTK, not GTK 2
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                jframe = new NewJFrame_New();
				int windowWidth = jframe.getWidth();
				int windowHeight = jframe.getHeight();
				// For example, a frame of 1006 by 709 on a 1920 by 1080 screen lands at (960 -
				// 503, 540 - 354) = (457, 186), using integer division.
				jframe.setLocation((screenWidth/2)-(windowWidth/2), (screenHeight/2)-(windowHeight/2));
				jframe.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify
    private javax.swing.JButton jButtonAbout;
    private javax.swing.JButton jButtonCUC;
    private javax.swing.JButton jButtonDeploy;
    private javax.swing.JButton jButtonHelp;
    private javax.swing.JButton jButtonModifyOrReDeploy;
    private javax.swing.JButton jButtonModifyUser;
    private javax.swing.JButton jButtonEndpointDeployment;
    private javax.swing.JButton jButtonNewUser;
    private javax.swing.JButton jButtonSNR;
    private javax.swing.JButton jButtonSupport;
    private javax.swing.JButton jButtonVideoEndpoint;
    private javax.swing.JLabel jLabelApplications;
    /**
     * HTML box listing what must be ready beforehand; it uses the banner color and is opaque.
     */
    private javax.swing.JLabel jLabelBefore;
    private javax.swing.JLabel jLabelCiscoICON;
    /**
     * Link label joined to jLabelVisit, built with a URLLabel constructor rather than a plain
     * JLabel.
     */
    private javax.swing.JLabel jLabelCiscoUrl;
    /**
     * Second URLLabel, joined to jLabelVisit1, carrying the mail link.
     */
    private javax.swing.JLabel jLabelCiscoUrl1;
    private javax.swing.JLabel jLabelEndpoints;
    private javax.swing.JLabel jLabelProfiles;
    private javax.swing.JLabel jLabelProfiles2;
    private javax.swing.JLabel jLabelStep1;
    private javax.swing.JLabel jLabelStep2;
    private javax.swing.JLabel jLabelStep3;
    private javax.swing.JLabel jLabelTitle;
    private javax.swing.JLabel jLabelToolView;
    private javax.swing.JLabel jLabelVisit;
    private javax.swing.JLabel jLabelVisit1;
    /**
     * White 990 by 670 panel with a null layout and a black line border; it holds every other
     * widget, including the banner panel.
     */
    private javax.swing.JPanel jPanelContent;
    /**
     * Banner panel with a null layout; it holds the logo, title, description, links and the
     * Support, Help and About buttons.
     */
    private javax.swing.JPanel jPanelTitle;
}
