/*
 * Drives one modal step of a setup wizard, collecting a publisher name, up to four subscriber
 * names, LDAP and save-all flags, and how remote sites are defined: either a spinner count with an
 * optional site-to-site dial code length, or a CSV site template. The constructor builds the
 * widgets, attaches listeners, then fills them from a GeneralVO_New. That VO's server count (1 to
 * 5) decides which subscriber fields show and how many sites are allowed. Next validates the form,
 * snapshots it into a new VO, stores it and the site data through FlowRecode, and opens
 * PhoneNTPAndDate_New. Back stores the snapshot and reopens Deployment_New.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.Contants;
import com.talsatec.sbacct.frame.MyDocument;
import com.talsatec.sbacct.frame.MyOwnFocusTraversalPolicy;
import com.talsatec.sbacct.newframe.vo.DeploymentVO_New;
import com.talsatec.sbacct.newframe.vo.GeneralVO_New;
import com.talsatec.sbacct.newframe.vo.PhoneNTPAndDateVO_New;
import com.talsatec.sbacct.newframe.vo.SiteInformationVO_New;
import com.talsatec.sbacct.newframe.vo.SiteVo_New;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.SystemUtil;
import com.talsatec.sbacct.utils.XFileFliter;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

/**
 * A modal JDialog whose widgets are plain fields assigned in initComponents. Every handler reads
 * and writes those fields directly, so initComponents must run before addEvent and
 * initDefaultValue touch them.
 */
public class General_New extends javax.swing.JDialog {

	/**
	 * Server count as a decimal string, replaced in initDefaultValue from the incoming VO. The
	 * switch there parses it, checkNotNullValue uses it to decide which subscriber names are
	 * required, and getCurrGeneralVO_New copies it into every snapshot.
	 */
	private String partentServernum = "1";
	
    /** Creates new form General_New */
    public General_New(JFrame frame, String title,boolean model, GeneralVO_New generalVO_New) {
        super(frame, title,model);
        // Field initializers such as title = "" run right after super(...) and before this line,
        // so this assignment is what keeps the caller's title. The value is later handed to the
        // next or previous dialog.
        this.title=title;
        // The system look and feel is installed before initComponents, so the widgets built there
        // pick it up. A failure only prints a stack trace and the current look stays.
        String lookAndFeel = UIManager.getSystemLookAndFeelClassName();

        try {
            UIManager.setLookAndFeel(lookAndFeel);
        } catch (Exception e) {
            e.printStackTrace();
        } 
    	
		// The icon is loaded relative to NewJFrame_New's class and scaled to 1000 by 1000 before
		// being set as the window icon.
		ImageIcon img = new ImageIcon(
				Toolkit.getDefaultToolkit().createImage(
						NewJFrame_New.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000,
				java.awt.Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());
		// Closing from the window frame does nothing by itself. The listener below asks for
		// confirmation, and only a Yes disposes this dialog and shows the main frame again when
		// one exists.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				int flag = javax.swing.JOptionPane.showConfirmDialog(
						General_New.this.rootPane,
						"Are you sure you want to close this window?",
						"Do you really want to close?",
						javax.swing.JOptionPane.YES_NO_OPTION);
				if (flag == javax.swing.JOptionPane.YES_OPTION) {
					General_New.this.dispose();
					if (NewJFrame_New.jframe!=null)
					NewJFrame_New.jframe.setVisible(true);
				}
			}

		});
		
        setResizable(false);
        // Order matters: initComponents creates every widget, addEvent attaches listeners to them,
        // and initDefaultValue then installs models and values. Running either later step first
        // would dereference null fields.
        initComponents();
        addEvent();
        initDefaultValue(generalVO_New);
		// Tab order follows this list rather than the order in which the null layout received the
		// widgets: server names, the two checkboxes, the site options, then Cancel, Back and Next.
		List<Component> focusOrderList = new ArrayList<Component>(); 
		focusOrderList.add(jTextFieldPublisherNode);
		focusOrderList.add(jTextFieldSubscriberNode1);
		focusOrderList.add(jTextFieldSubscriberNode2);
		focusOrderList.add(jTextFieldSubscriberNode3);
		focusOrderList.add(jTextFieldSubscriberNode4);
		focusOrderList.add(jCheckBoxLDAP);
		focusOrderList.add(jCheckBoxSaveAll);
		focusOrderList.add(jRadioButtonSiteSupported);
		focusOrderList.add(jSpinnerSiteSupported);
		focusOrderList.add(jCheckBoxUseIntersite);
		focusOrderList.add(jSpinnerDialCode);
		focusOrderList.add(jRadioButtonUnified);
		focusOrderList.add(jTextFieldSelectSiteCSV);
		focusOrderList.add(jButtonSelectFile);
		focusOrderList.add(jButtonCancel);
		focusOrderList.add(jButtonBack);
		focusOrderList.add(jButtonNext);
		MyOwnFocusTraversalPolicy focusPolicy = new MyOwnFocusTraversalPolicy(focusOrderList); 
		this.setFocusTraversalPolicy(focusPolicy); 
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        buttonGroup1 = new javax.swing.ButtonGroup();
        jPanelContent = new javax.swing.JPanel();
        jPanelTitle = new javax.swing.JPanel();
        jLabelTitle = new javax.swing.JLabel();
        jButtonCancel = new javax.swing.JButton();
        jButtonBack = new javax.swing.JButton();
        jButtonNext = new javax.swing.JButton();
        jScrollPaneCSH = new javax.swing.JScrollPane();
        jTextAreaCSHdetail = new javax.swing.JTextArea();
        jLabelCSH = new javax.swing.JLabel();
        jLabelTop = new javax.swing.JLabel();
        jLabelTopContent = new javax.swing.JLabel();
        jLabelRemoteSites = new javax.swing.JLabel();
        jLabelSubscriberNode2 = new javax.swing.JLabel();
        jLabelPublisherNode = new javax.swing.JLabel();
        jLabelSubscriberNode1 = new javax.swing.JLabel();
        jTextFieldSubscriberNode2 = new javax.swing.JTextField();
        jTextFieldPublisherNode = new javax.swing.JTextField();
        jTextFieldSubscriberNode1 = new javax.swing.JTextField();
        jCheckBoxLDAP = new javax.swing.JCheckBox();
        jCheckBoxSaveAll = new javax.swing.JCheckBox();
        jLabelServersNames = new javax.swing.JLabel();
        jRadioButtonSiteSupported = new javax.swing.JRadioButton();
        jSpinnerSiteSupported = new javax.swing.JSpinner();
        jCheckBoxUseIntersite = new javax.swing.JCheckBox();
        jLabelHowMany = new javax.swing.JLabel();
        jSpinnerDialCode = new javax.swing.JSpinner();
        jRadioButtonUnified = new javax.swing.JRadioButton();
        jTextFieldSelectSiteCSV = new javax.swing.JTextField();
        jButtonSelectFile = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jLabelSubscriberNode3 = new javax.swing.JLabel();
        jTextFieldSubscriberNode3 = new javax.swing.JTextField();
        jLabelSubscriberNode4 = new javax.swing.JLabel();
        jTextFieldSubscriberNode4 = new javax.swing.JTextField();

        // Off Windows the dialog gets an explicit preferred size of 880 by 572, which is 22 pixels
        // taller than the fixed content panel.
        if(!SystemUtil.isWindowSys()){
        	setPreferredSize(new java.awt.Dimension(880, 572));
        	}
        
        getContentPane().setLayout(new java.awt.GridBagLayout());

        jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
        jPanelContent.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanelContent.setMaximumSize(new java.awt.Dimension(880, 550));
        jPanelContent.setMinimumSize(new java.awt.Dimension(880, 550));
        jPanelContent.setPreferredSize(new java.awt.Dimension(880, 550));
        // With a null layout, every child below is placed by setBounds in pixels inside the fixed
        // 880 by 550 panel. Moving a widget means editing its bounds and checking its neighbours
        // by hand.
        jPanelContent.setLayout(null);

        jPanelTitle.setBackground(new java.awt.Color(255, 255, 255));
        jPanelTitle.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanelTitle.setPreferredSize(new java.awt.Dimension(880, 40));
        jPanelTitle.setLayout(new java.awt.GridBagLayout());

        jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelTitle.setText("Define Unified Communications Server");
        jPanelTitle.add(jLabelTitle, new java.awt.GridBagConstraints());

        jPanelContent.add(jPanelTitle);
        jPanelTitle.setBounds(0, 0, 880, 40);

        jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonCancel.setText("Cancel");
        jPanelContent.add(jButtonCancel);
        jButtonCancel.setBounds(580, 512, 90, 30);

        jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonBack.setText("< Back");
        jPanelContent.add(jButtonBack);
        jButtonBack.setBounds(680, 512, 90, 30);

        jButtonNext.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonNext.setText("Next >");
        jPanelContent.add(jButtonNext);
        jButtonNext.setBounds(780, 512, 90, 30);

        jTextAreaCSHdetail.setBackground(new java.awt.Color(240, 240, 240));
        jTextAreaCSHdetail.setColumns(20);
        jTextAreaCSHdetail.setEditable(false);
        jTextAreaCSHdetail.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jTextAreaCSHdetail.setLineWrap(true);
        jTextAreaCSHdetail.setRows(3);
        jTextAreaCSHdetail.setText("using CUCM + Ucx for up to 75 remote sites with 2 CUCM servers + 1 CUCx Server");
        jTextAreaCSHdetail.setAutoscrolls(false);
        // The help area is both read-only and disabled. It serves only as the target that the
        // ...ForCSH methods overwrite when the pointer enters a field or focus reaches it.
        jTextAreaCSHdetail.setEnabled(false);
        jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

        jPanelContent.add(jScrollPaneCSH);
        jScrollPaneCSH.setBounds(10, 445, 860, 60);

        jLabelCSH.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelCSH.setText("Context Sensitive Help");
        jPanelContent.add(jLabelCSH);
        jLabelCSH.setBounds(10, 420, 150, 20);

        jLabelTop.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 18));
        jLabelTop.setText("Server and Site Information");
        jPanelContent.add(jLabelTop);
        jLabelTop.setBounds(10, 50, 260, 20);

        jLabelTopContent.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelTopContent.setText("Enter the information about the server and sites for your installation.");
        jPanelContent.add(jLabelTopContent);
        
        // Off Windows several widgets get slightly wider bounds, here 435 instead of 429 pixels.
        // The same pattern repeats for the checkboxes, radios, spinner and help box below.
        if(!SystemUtil.isWindowSys()){
        	jLabelTopContent.setBounds(10, 80, 435, 20);
        } else {
        	jLabelTopContent.setBounds(10, 80, 429, 20);
        } 

        jLabelRemoteSites.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 14));
        jLabelRemoteSites.setText("Remote Sites");
        jPanelContent.add(jLabelRemoteSites);
        jLabelRemoteSites.setBounds(35, 265, 110, 20);

        jLabelSubscriberNode2.setBackground(new java.awt.Color(255, 255, 255));
        jLabelSubscriberNode2.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelSubscriberNode2.setText("Subscriber Node 2");
        jPanelContent.add(jLabelSubscriberNode2);
        jLabelSubscriberNode2.setBounds(35, 179, 130, 22);

        jLabelPublisherNode.setBackground(new java.awt.Color(255, 255, 255));
        jLabelPublisherNode.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelPublisherNode.setText("Publisher Node");
        jPanelContent.add(jLabelPublisherNode);
        jLabelPublisherNode.setBounds(35, 125, 97, 22);

        jLabelSubscriberNode1.setBackground(new java.awt.Color(255, 255, 255));
        jLabelSubscriberNode1.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelSubscriberNode1.setText("Subscriber Node 1");
        jPanelContent.add(jLabelSubscriberNode1);
        jLabelSubscriberNode1.setBounds(35, 152, 130, 22);

        jTextFieldSubscriberNode2.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jTextFieldSubscriberNode2.setPreferredSize(new java.awt.Dimension(6, 20));
        jPanelContent.add(jTextFieldSubscriberNode2);
        jTextFieldSubscriberNode2.setBounds(180, 179, 260, 22);

        jTextFieldPublisherNode.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jPanelContent.add(jTextFieldPublisherNode);
        jTextFieldPublisherNode.setBounds(180, 125, 260, 22);

        jTextFieldSubscriberNode1.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jPanelContent.add(jTextFieldSubscriberNode1);
        jTextFieldSubscriberNode1.setBounds(180, 152, 260, 22);

        jCheckBoxLDAP.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBoxLDAP.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jCheckBoxLDAP.setText("Enable synchronizing users with LDAP");
        jCheckBoxLDAP.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jCheckBoxLDAP.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        jCheckBoxLDAP.setMaximumSize(new java.awt.Dimension(285, 25));
        jCheckBoxLDAP.setMinimumSize(new java.awt.Dimension(285, 25));
        jCheckBoxLDAP.setPreferredSize(new java.awt.Dimension(285, 20));
        jPanelContent.add(jCheckBoxLDAP);
        jCheckBoxLDAP.setBounds(510, 152, 285, 20);

        jCheckBoxSaveAll.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBoxSaveAll.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jCheckBoxSaveAll.setText("Save all data entered for future sessions");
        jCheckBoxSaveAll.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jCheckBoxSaveAll.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        jCheckBoxSaveAll.setMaximumSize(new java.awt.Dimension(285, 20));
        jCheckBoxSaveAll.setMinimumSize(new java.awt.Dimension(285, 20));
        jCheckBoxSaveAll.setPreferredSize(new java.awt.Dimension(285, 20));
        jPanelContent.add(jCheckBoxSaveAll);
        
        if(!SystemUtil.isWindowSys()){
			jCheckBoxSaveAll.setBounds(505, 179, 290, 20);
		} else {
			jCheckBoxSaveAll.setBounds(510, 179, 285, 20);
		}
        
        jLabelServersNames.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 14));
        jLabelServersNames.setText("Servers Names");
        jPanelContent.add(jLabelServersNames);
        jLabelServersNames.setBounds(35, 100, 120, 20);

        jRadioButtonSiteSupported.setBackground(new java.awt.Color(255, 255, 255));
        // Both mode radio buttons join buttonGroup1, so selecting one deselects the other. The
        // rest of the code treats "site-supported not selected" as CSV mode.
        buttonGroup1.add(jRadioButtonSiteSupported);
        jRadioButtonSiteSupported.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jRadioButtonSiteSupported.setText("Specify the number of remote sites supported");
        jPanelContent.add(jRadioButtonSiteSupported);
        
        if(!SystemUtil.isWindowSys()){
			jRadioButtonSiteSupported.setBounds(35, 290, 334, 20);
		} else {
			jRadioButtonSiteSupported.setBounds(35, 290, 320, 20);
		}
        
        jPanelContent.add(jSpinnerSiteSupported);
        jSpinnerSiteSupported.setBounds(358, 290, 50, 22);

        jCheckBoxUseIntersite.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jCheckBoxUseIntersite.setText("Use Intersite Dialing Codes?");
        // Intersite dialing starts disabled. It is enabled only by the site spinner listener or by
        // initDefaultValue, and only when the site count is above zero.
        jCheckBoxUseIntersite.setEnabled(false);
        jPanelContent.add(jCheckBoxUseIntersite);
        
        if(!SystemUtil.isWindowSys()){
			jCheckBoxUseIntersite.setBounds(60, 315, 215, 20);
		} else {
			jCheckBoxUseIntersite.setBounds(60, 315, 203, 20);
		}
        
        jLabelHowMany.setBackground(new java.awt.Color(255, 255, 255));
        jLabelHowMany.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelHowMany.setText(" How many digits would you like in your Site-to-Site Dial Code?");
        jLabelHowMany.setEnabled(false);
        jPanelContent.add(jLabelHowMany);
        
        if(!SystemUtil.isWindowSys()){
			jLabelHowMany.setBounds(60, 340, 400, 20);
		} else {
			jLabelHowMany.setBounds(60, 340, 392, 20);
		}

        jSpinnerDialCode.setEnabled(false);
        jPanelContent.add(jSpinnerDialCode);
        
        if(!SystemUtil.isWindowSys()){
			jSpinnerDialCode.setBounds(460, 340, 35, 22);
		} else {
			jSpinnerDialCode.setBounds(460, 340, 29, 22);
		}

        jRadioButtonUnified.setBackground(new java.awt.Color(255, 255, 255));
        buttonGroup1.add(jRadioButtonUnified);
        jRadioButtonUnified.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jRadioButtonUnified.setText(" Use a Site Information Template file(CSV)");
        jPanelContent.add(jRadioButtonUnified);
        
        if(!SystemUtil.isWindowSys()){
			jRadioButtonUnified.setBounds(35, 365, 305, 20);
		} else {
			jRadioButtonUnified.setBounds(35, 365, 291, 20);
		}

        jTextFieldSelectSiteCSV.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12));
        // The CSV path field starts disabled and nothing here enables it, so its text comes only
        // from the Browse chooser or from the restored VO.
        jTextFieldSelectSiteCSV.setEnabled(false);
        jPanelContent.add(jTextFieldSelectSiteCSV);
        jTextFieldSelectSiteCSV.setBounds(60, 390, 260, 22);

        jButtonSelectFile.setBackground(new java.awt.Color(255, 255, 255));
        jButtonSelectFile.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonSelectFile.setText("Browse");
        jButtonSelectFile.setEnabled(false);
        jPanelContent.add(jButtonSelectFile);
        jButtonSelectFile.setBounds(330, 389, 80, 24);

        jLabel1.setBackground(new java.awt.Color(204, 204, 204));
        jLabel1.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        // A static HTML explanation of site-to-site dialing, shown beside the dial-code controls.
        // It is opaque so its grey background paints over the white panel.
        jLabel1.setText("<html>&nbsp;&nbsp;To use site-to-site dialing, dial<br>&nbsp;&nbsp;the intersite dial prefix, 8, for<br>&nbsp;&nbsp;example, then the site-to-site<br>&nbsp;&nbsp;dial code, 1, for example, then<br>&nbsp;&nbsp;the user\u2019s extension,1000, for<br>&nbsp;&nbsp;example.<br>&nbsp;&nbsp;<br>&nbsp;&nbsp;Example:8 - 1 - 1000<br>&nbsp;&nbsp;</html>");
        jLabel1.setOpaque(true);
        jPanelContent.add(jLabel1);
        
        if(!SystemUtil.isWindowSys()){
			jLabel1.setBounds(500, 270, 213, 150);
		} else {
			jLabel1.setBounds(500, 270, 202, 150);
		}


        jLabelSubscriberNode3.setBackground(new java.awt.Color(255, 255, 255));
        jLabelSubscriberNode3.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelSubscriberNode3.setText("Subscriber Node 3");
        jPanelContent.add(jLabelSubscriberNode3);
        jLabelSubscriberNode3.setBounds(35, 206, 130, 22);

        jTextFieldSubscriberNode3.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jTextFieldSubscriberNode3.setPreferredSize(new java.awt.Dimension(6, 20));
        jPanelContent.add(jTextFieldSubscriberNode3);
        jTextFieldSubscriberNode3.setBounds(180, 206, 260, 22);

        jLabelSubscriberNode4.setBackground(new java.awt.Color(255, 255, 255));
        jLabelSubscriberNode4.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelSubscriberNode4.setText("Subscriber Node 4");
        jPanelContent.add(jLabelSubscriberNode4);
        jLabelSubscriberNode4.setBounds(35, 233, 130, 22);

        jTextFieldSubscriberNode4.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jTextFieldSubscriberNode4.setPreferredSize(new java.awt.Dimension(6, 20));
        jPanelContent.add(jTextFieldSubscriberNode4);
        jTextFieldSubscriberNode4.setBounds(180, 233, 260, 22);

        // The fixed-size content panel goes into a GridBagLayout with default constraints, which
        // centres it in the content pane. pack then sizes the dialog around it.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        getContentPane().add(jPanelContent, gridBagConstraints);

        getAccessibleContext().setAccessibleParent(null);

        pack();
    }

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Launches the dialog on the Swing event thread with no owner, title or VO.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new General_New(null,null,true,null).setVisible(true);
            }
        });
    }

    /**
     * Wires two kinds of listeners. Action and change listeners update the mode and dial-code
     * state. Mouse-enter and focus-gained listeners route to the ...ForCSH methods, so the help
     * area describes whatever the user points at or tabs into.
     */
    private void addEvent() {
        jRadioButtonSiteSupported.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonSiteSupportedActionPerformed(evt);
            }
        });

        jSpinnerSiteSupported.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerSiteSupportedStateChanged(evt);
            }
        });

        jRadioButtonUnified.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonUnifiedActionPerformed(evt);
            }
        });

        jButtonSelectFile.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSelectFileActionPerformed(evt);
            }
        });
      
        jTextFieldPublisherNode.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jTextFieldPublisherNodeForCSH(evt);
            }
        });
        // Focus listeners pass null because the help methods never read their event argument.
        jTextFieldPublisherNode.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
            	jTextFieldPublisherNodeForCSH(null);
            }
        });
        jTextFieldSubscriberNode1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
            	jTextFieldSubscriberNode1ForCSH(evt);
            }
        });
        jTextFieldSubscriberNode1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
            	jTextFieldSubscriberNode1ForCSH(null);
            }
        });
        jTextFieldSubscriberNode2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
            	jTextFieldSubscriberNode2ForCSH(evt);
            }
        });
        jTextFieldSubscriberNode2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
            	jTextFieldSubscriberNode2ForCSH(null);
            }
        });
        jTextFieldSubscriberNode3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
            	jTextFieldSubscriberNode3ForCSH(evt);
            }
        });
        jTextFieldSubscriberNode3.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
            	jTextFieldSubscriberNode3ForCSH(null);
            }
        });
        jTextFieldSubscriberNode4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
            	jTextFieldSubscriberNode4ForCSH(evt);
            }
        });
        jTextFieldSubscriberNode4.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
            	jTextFieldSubscriberNode4ForCSH(null);
            }
        });
        jCheckBoxLDAP.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
            	jCheckBoxLDAPForCSH(null);
            }
        });
        jCheckBoxLDAP.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
            	jCheckBoxLDAPForCSH(null);
            }
        });
        jCheckBoxSaveAll.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
            	jCheckBoxSaveAllForCSH(null);
            }
        });
        jCheckBoxSaveAll.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
            	jCheckBoxSaveAllForCSH(null);
            }
        });
        jRadioButtonSiteSupported.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
            	jRadioButtonSiteSupportedForCSH(null);
            }
        });
        jRadioButtonSiteSupported.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
            	jRadioButtonSiteSupportedForCSH(null);
            }
        });
        jSpinnerSiteSupported.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
            	jSpinnerSiteSupportedForCSH(null);
            }
        });
        jSpinnerSiteSupported.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
            	jSpinnerSiteSupportedForCSH(null);
            }
        });
        jCheckBoxUseIntersite.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
            	jCheckBoxUseIntersiteForCSH(null);
            }
        });
        jCheckBoxUseIntersite.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
            	jCheckBoxUseIntersiteForCSH(null);
            }
        });
        jSpinnerDialCode.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
            	jSpinnerDialCodeForCSH(null);
            }
        });
        jSpinnerDialCode.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
            	jSpinnerDialCodeForCSH(null);
            }
        });
        jRadioButtonUnified.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
            	jRadioButtonUnifiedForCSH(evt);
            }
        });
        jRadioButtonUnified.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
            	jRadioButtonUnifiedForCSH(null);
            }
        });
        jTextFieldSelectSiteCSV.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
            	jTextFieldSelectSiteCSVForCSH(evt);
            }
        });
        jTextFieldSelectSiteCSV.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
            	jTextFieldSelectSiteCSVForCSH(null);
            }
        });		

        jCheckBoxUseIntersite.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	jCheckBoxUseIntersiteActionPerformed(evt);
            }
        });

        jButtonNext.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonNextActionPerformed(evt);
            }
        });

        jButtonBack.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBackActionPerformed(evt);
            }
        });

        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });

    }

    /**
     * Asks for confirmation, and only Yes disposes. No returns early, and closing the prompt
     * without answering matches neither branch, so in both cases the dialog stays open.
     */
    private void jButtonCancelActionPerformed(ActionEvent evt) {
    	 int flag = javax.swing.JOptionPane.showConfirmDialog(rootPane,
                 "Are you sure you want to quit Deploy Configuration page?",
                 "Do you really want to close?",
                 javax.swing.JOptionPane.YES_NO_OPTION);
		  if (flag == javax.swing.JOptionPane.NO_OPTION) {
		      return;
		  }
		  
		  if (flag == javax.swing.JOptionPane.YES_OPTION) {
		      this.dispose();
		  }
	}

	/**
	 * Each ...ForCSH method just replaces the help text, so the latest hover or focus wins and
	 * nothing restores the earlier text.
	 */
	private void jTextFieldPublisherNodeForCSH(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Enter the name or IP address of the Unified CM Publisher. If your system uses IP addresses, then you must use the IP address, if the system uses a name, then you must use the name. Example IP address: 10.89.76.110  Example name: cucmBE6000");
	}
	
	private void jTextFieldSubscriberNode1ForCSH(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Enter the name of the first Unified CM Subscriber. Example: Subscriber Node 1. NOTE: This name must match the server name configured in the cluster.");
	}
	
	private void jTextFieldSubscriberNode2ForCSH(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Enter the name of the first Unified CM Subscriber. Example: Subscriber Node 2. NOTE: This name must match the server name configured in the cluster.");
	}
	private void jTextFieldSubscriberNode3ForCSH(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Enter the name of the first Unified CM Subscriber. Example: Subscriber Node 3. NOTE: This name must match the server name configured in the cluster.");
	}
	private void jTextFieldSubscriberNode4ForCSH(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Enter the name of the first Unified CM Subscriber. Example: Subscriber Node 4. NOTE: This name must match the server name configured in the cluster.");
	}
	private void jCheckBoxLDAPForCSH(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Enable synchronizing users with LDAP.");
	}
	private void jCheckBoxSaveAllForCSH(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Save all data entered for future sessions.");
	}
	private void jRadioButtonSiteSupportedForCSH(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Specify the number of remote sites supported.");
	}
	private void jSpinnerSiteSupportedForCSH(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Specify the number of remote sites supported.");
	}
	private void jCheckBoxUseIntersiteForCSH(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Use Intersite Dialing Codes?.");
	}
	private void jSpinnerDialCodeForCSH(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("How many digits would you like in your Site-to-Site Dial Code?");
	}
	private void jRadioButtonUnifiedForCSH(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Use a Site Information Template file(CSV).");
	}
	private void jTextFieldSelectSiteCSVForCSH(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Site Information Template file(CSV) Path.");
	}

	/**
	 * Validation runs synchronously on this event: any message from checkNotNullValue is shown and
	 * the step is aborted. With valid input, an unchecked LDAP box only shows a warning and the
	 * flow continues.
	 */
	private void jButtonNextActionPerformed(ActionEvent evt) {
		String alertValue = checkNotNullValue();

		if (alertValue == null || "".equals(alertValue)) {
			if (!jCheckBoxLDAP.isSelected()) {
				JOptionPane
						.showMessageDialog(
								rootPane,
								"If you are not synchronizing with LDAP, you will have to provide a CSV file with your user information.",
								"Attention",
								javax.swing.JOptionPane.WARNING_MESSAGE,
								SystemUtil
										.getJOptionpanelIcon("information"));
			}
		} else {
			JOptionPane.showMessageDialog(rootPane, alertValue,
					"Attention",
					javax.swing.JOptionPane.WARNING_MESSAGE, SystemUtil
							.getJOptionpanelIcon("information"));
			return;
		}

		// The rest is queued to run after this event finishes. It snapshots the form, updates the
		// shared flow state and swaps dialogs.
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {

				GeneralVO_New newGeneralVO = getCurrGeneralVO_New();

				GeneralVO_New oldvo = (GeneralVO_New) FlowRecode
						.getVo(Global.general_key);

				// The site-code change flag is raised in three cases: there is no earlier VO, its
				// dial code is empty, or the digit count differs (for example earlier "2" and now
				// "3"). Equal non-empty values leave the flag at the VO's default.
				if (oldvo == null
						|| CCTUtil.isEmptyStr(oldvo.getDialCode())
						|| !newGeneralVO.getDialCode().equals(
								oldvo.getDialCode())) {

					newGeneralVO.setHasChangesitecode(true);
				}

				// Site data is reused from the flow store when present, so per-site values from
				// earlier passes are kept. Otherwise a fresh object is filled.
				SiteInformationVO_New siteInformationVO_New = (SiteInformationVO_New) FlowRecode
						.getVo(Global.siteinformation_key);
				if (siteInformationVO_New == null)
					siteInformationVO_New = new SiteInformationVO_New();
				// In spinner mode the remote site count is the spinner value, so "25" becomes 25.
				// The digit count is stored only when intersite dialing is checked; otherwise an
				// empty string is stored.
				if (jRadioButtonSiteSupported.isSelected()) {
					siteInformationVO_New.setRemoteSites(Integer
							.valueOf(newGeneralVO.getSiteSupported()));

					if (jCheckBoxUseIntersite.isSelected()) {
						siteInformationVO_New.setSiteCodesDigit(newGeneralVO
								.getDialCode());
					} else {
						siteInformationVO_New.setSiteCodesDigit("");
					}

				} else {
					// In CSV mode the file is parsed into the site list. On failure the runnable
					// returns before anything is stored or disposed, so this dialog stays open
					// with the user's entries.
					boolean result = setSiteInformationVO_New(
							siteInformationVO_New, newGeneralVO);
					if (!result) {
						return;
					}
				}
				// Site data is stored before FlowRecode.next records this page's VO, so the next
				// dialog can read both.
				FlowRecode.putVo(Global.siteinformation_key,
						siteInformationVO_New);

				PhoneNTPAndDateVO_New phoneNTPAndDateVO_New = (PhoneNTPAndDateVO_New) FlowRecode
						.getVo(Global.phonentpanddate_key);

				PhoneNTPAndDate_New server = null;

				FlowRecode.next(Global.general_key, newGeneralVO, true);

				// The next dialog gets the main frame as owner, this dialog's title and whatever
				// phone, NTP and date VO the flow store holds.
				server = new PhoneNTPAndDate_New(NewJFrame_New.jframe, title, true,
						phoneNTPAndDateVO_New);

				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();

				// Centres the dialog on screen: half the screen size minus half the dialog size.
				// For a 1920-wide screen and an 880-wide dialog, x = 960 - 440 = 520.
				server.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth / 2,
						NewJFrame_New.screenHeight / 2 - windowHeight / 2);

				// This dialog is disposed before the next one is shown. setVisible on a modal
				// dialog blocks until it closes, so disposing afterwards would leave this one on
				// screen the whole time.
				mydispose();

				server.setVisible(true);
			}

		});

	}

	/**
	 * Lets the queued runnable in the Next handler dispose this dialog.
	 */
	public void mydispose() {
		this.dispose();
	}

	/**
	 * Disposes first, then in a queued runnable snapshots the widgets, passes the snapshot to
	 * FlowRecode.back and reopens the deployment page with its stored VO, centred as in Next.
	 * Disposing does not clear component values, so the snapshot still reflects the form.
	 */
	private void jButtonBackActionPerformed(ActionEvent evt) {
		dispose();
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				DeploymentVO_New deploymentVO_New = (DeploymentVO_New) FlowRecode
						.getVo(Global.deployment_key);

				GeneralVO_New newGeneralVO = getCurrGeneralVO_New();
				FlowRecode.back(Global.general_key, newGeneralVO);
				Deployment_New server = new Deployment_New(NewJFrame_New.jframe, title, true,
						deploymentVO_New);

				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();

				server.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth / 2,
						NewJFrame_New.screenHeight / 2 - windowHeight / 2);
				server.setVisible(true);
			}
		});
	}

	/**
	 * Builds a new VO from the current widget state on every call. Spinner values are stored in
	 * string form and the server count is carried through unchanged. The mode is encoded as
	 * "SiteSupported" or "Unified", the same strings initDefaultValue reads back.
	 */
	public GeneralVO_New getCurrGeneralVO_New() {
		GeneralVO_New newGeneralVO = new GeneralVO_New();
		newGeneralVO.setPublisherNode(jTextFieldPublisherNode.getText());
		newGeneralVO.setSubscriberNode1(jTextFieldSubscriberNode1.getText());
		newGeneralVO.setSubscriberNode2(jTextFieldSubscriberNode2.getText());
		newGeneralVO.setSubscriberNode3(jTextFieldSubscriberNode3.getText());
		newGeneralVO.setSubscriberNode4(jTextFieldSubscriberNode4.getText());
		newGeneralVO.setLDAPSync(jCheckBoxLDAP.isSelected());
		newGeneralVO.setSaveAllData(jCheckBoxSaveAll.isSelected());
		newGeneralVO.setSiteSupported(jSpinnerSiteSupported.getValue()
				.toString());
		newGeneralVO.setUseIntersite(jCheckBoxUseIntersite.isSelected());
		newGeneralVO.setDialCode(jSpinnerDialCode.getValue().toString());

		newGeneralVO.setPartentServernum(partentServernum);

		if (jRadioButtonSiteSupported.isSelected()) {
			newGeneralVO.setSelectRadio("SiteSupported");
		} else {
			newGeneralVO.setSelectRadio("Unified");
		}
		newGeneralVO.setSelectSiteCSV(jTextFieldSelectSiteCSV.getText());

		return newGeneralVO;
	}

	/**
	 * Returns false when the CSV cannot be read (after showing an error) or when its data rows
	 * exceed csvlinelimit. The first row is the header, so with a limit of 50 a 51-row file passes
	 * (50 sites) and a 52-row file fails.
	 */
	private boolean checkCsv(String path) {
		boolean issucc = true;
		try {
			Csv csvfile = new Csv(path);
			int linenum = csvfile.getRowNum();

			if ((linenum - 1) > csvlinelimit) {
				issucc = false;
			}

		} catch (Exception e) {
			JOptionPane.showMessageDialog(rootPane,
					"Read CSV error,\n please check your file!",
					"Attention",
					javax.swing.JOptionPane.WARNING_MESSAGE, SystemUtil
							.getJOptionpanelIcon("information"));
			issucc = false;
		}

		return issucc;
	}

	/**
	 * Enables or disables the dial-code controls and rebuilds the dial-code model. When checked,
	 * more than 90 sites pins the digit count to 3 (a model from 3 to 3); otherwise the current
	 * value is kept within 2 to 3. Unchecking resets it to 2.
	 */
	private void jCheckBoxUseIntersiteActionPerformed(ActionEvent evt) {
		int currtValue = Integer.valueOf(
				jSpinnerSiteSupported.getValue().toString()).intValue();
		int currDialCodeValue = Integer.valueOf(
				jSpinnerDialCode.getValue().toString()).intValue();

		if (jCheckBoxUseIntersite.isSelected()) {
			jLabelHowMany.setEnabled(true);
			jSpinnerDialCode.setEnabled(true);
			if (currtValue > 90) {
				SpinnerNumberModel modelNumberDialCode = new SpinnerNumberModel(
						3, 3, 3, 1);

				jSpinnerDialCode.setModel(modelNumberDialCode);
			} else {
				SpinnerNumberModel modelNumberDialCode = new SpinnerNumberModel(
						currDialCodeValue, 2, 3, 1);

				jSpinnerDialCode.setModel(modelNumberDialCode);
			}
		} else {
			jLabelHowMany.setEnabled(false);
			jSpinnerDialCode.setEnabled(false);
			SpinnerNumberModel modelNumberDialCode = new SpinnerNumberModel(2,
					2, 3, 1);

			jSpinnerDialCode.setModel(modelNumberDialCode);
		}

		// After each model swap the spinner gets a new number editor with pattern "0" and a
		// read-only text field, so the digit count changes only through the arrow buttons.
		final JSpinner.NumberEditor editor = new JSpinner.NumberEditor(
				jSpinnerDialCode, "0");
		jSpinnerDialCode.setEditor(editor);
		final JFormattedTextField textField = ((JSpinner.NumberEditor) jSpinnerDialCode
				.getEditor()).getTextField();
		textField.setEditable(false);
	}

	/**
	 * Keeps the intersite controls consistent with the site count. Zero sites disables and clears
	 * intersite dialing and resets the dial code to 2. A positive count enables the checkbox, and
	 * when it is checked the 90-site rule is reapplied: 91 forces 3 digits, while 90 allows 2 or
	 * 3.
	 */
	private void jSpinnerSiteSupportedStateChanged(ChangeEvent evt) {
		JSpinner source = (JSpinner) evt.getSource();

		int currtValue = Integer.valueOf(source.getValue().toString())
				.intValue();

		if (currtValue > 0)
			jCheckBoxUseIntersite.setEnabled(true);

		// Read before any model change, so the user's current choice can be kept when the 2-to-3
		// model is rebuilt.
		int currDialCodeValue = Integer.valueOf(
				jSpinnerDialCode.getValue().toString()).intValue();

		if (currtValue == 0) {
			jCheckBoxUseIntersite.setEnabled(false);
			jCheckBoxUseIntersite.setSelected(false);

			// setSelected does not fire action events, so the intersite handler does not run here
			// and its disabling is repeated by hand.
			jLabelHowMany.setEnabled(false);
			jSpinnerDialCode.setEnabled(false);
			SpinnerNumberModel modelNumberDialCode = new SpinnerNumberModel(2,
					2, 3, 1);

			jSpinnerDialCode.setModel(modelNumberDialCode);

			final JSpinner.NumberEditor editor = new JSpinner.NumberEditor(
					jSpinnerDialCode, "0");
			jSpinnerDialCode.setEditor(editor);
			final JFormattedTextField textField = ((JSpinner.NumberEditor) jSpinnerDialCode
					.getEditor()).getTextField();
			textField.setEditable(false);
		} else {
			if (jCheckBoxUseIntersite.isSelected()) {
				if (currtValue > 90) {
					SpinnerNumberModel modelNumberDialCode = new SpinnerNumberModel(
							3, 3, 3, 1);

					jSpinnerDialCode.setModel(modelNumberDialCode);
				} else {
					SpinnerNumberModel modelNumberDialCode = new SpinnerNumberModel(
							currDialCodeValue, 2, 3, 1);

					jSpinnerDialCode.setModel(modelNumberDialCode);
				}

				final JSpinner.NumberEditor editor = new JSpinner.NumberEditor(
						jSpinnerDialCode, "0");
				jSpinnerDialCode.setEditor(editor);
				final JFormattedTextField textField = ((JSpinner.NumberEditor) jSpinnerDialCode
						.getEditor()).getTextField();
				textField.setEditable(false);
			}
		}

	}

	/**
	 * Leaving CSV mode disables the file controls and clears the path, so the snapshot taken on
	 * Next or Back records no leftover CSV path.
	 */
	private void jRadioButtonSiteSupportedActionPerformed(ActionEvent evt) {
		jTextFieldSelectSiteCSV.setEnabled(false);
		jButtonSelectFile.setEnabled(false);
		jTextFieldSelectSiteCSV.setText(null);

	}

	/**
	 * Entering CSV mode turns off intersite dialing, shows 0 in the site spinner's text and resets
	 * the dial code to a fresh 2-to-3 model at 2. It then enables Browse; the site count itself
	 * comes from the CSV on Next.
	 */
	private void jRadioButtonUnifiedActionPerformed(ActionEvent evt) {
		jCheckBoxUseIntersite.setEnabled(false);
		jCheckBoxUseIntersite.setSelected(false);

		jLabelHowMany.setEnabled(false);
		jSpinnerDialCode.setEnabled(false);

		JFormattedTextField textFieldSupported = ((JSpinner.NumberEditor) jSpinnerSiteSupported
				.getEditor()).getTextField();

		textFieldSupported.setText("0");

		JFormattedTextField textField = ((JSpinner.NumberEditor) jSpinnerDialCode
				.getEditor()).getTextField();

		textField.setText("2");

		SpinnerNumberModel modelNumberDialCode = new SpinnerNumberModel(2, 2,
				3, 1);

		jSpinnerDialCode.setModel(modelNumberDialCode);

		jButtonSelectFile.setEnabled(true);
	}

	/**
	 * Opens a chooser at Global.sitefile_path with only the csv filter, since the accept-all
	 * filter is removed. Cancel or a missing file leaves the path field unchanged; otherwise the
	 * full path goes there for checkNotNullValue and Next to read.
	 */
	private void jButtonSelectFileActionPerformed(ActionEvent evt) {
		JFileChooser fd = new JFileChooser(Global.sitefile_path);

		fd.setAcceptAllFileFilterUsed(false);
		fd.setFileFilter(new XFileFliter("csv"));

		int iva = fd.showOpenDialog(null);
		if (iva == javax.swing.JFileChooser.CANCEL_OPTION) {
			return;
		}
		File f = fd.getSelectedFile();
		if (f == null || !f.exists()) {
			return;
		}

		jTextFieldSelectSiteCSV.setText(f.getPath());
	}

	/**
	 * Fills the widgets from the incoming VO, which must be non-null and hold a parseable server
	 * count. States are set directly rather than through the listeners, because setSelected on
	 * buttons sends no action events, so the branches below repeat the enabling rules of the
	 * handlers.
	 */
	private void initDefaultValue(GeneralVO_New generalVO_New) {
		
		// Each shown text field gets its own MyDocument, capped at 50 characters and beeping on
		// rejected input. The document is installed before setText because replacing a field's
		// document discards its text.
		MyDocument filedDoc = new MyDocument(); 
		filedDoc.setMaxLength(50);
		filedDoc.errorBeep(true);
		jTextFieldPublisherNode.setDocument(filedDoc);

		partentServernum = generalVO_New.getPartentServernum();
		
		int tempservernum = Integer.parseInt(partentServernum);

		// Kept so the restore steps below and getGeneralVO_New see the same object; Next and Back
		// never edit it and build fresh snapshots instead.
		this.generalVO_New = generalVO_New;

		jTextFieldPublisherNode.setText(this.generalVO_New.getPublisherNode());

		// A missing site count starts at 0 and a missing dial code at 2, the lowest digit count
		// the dial-code models allow.
		int curSiteSupported = 0;
		
		if (!CCTUtil.isEmptyStr(this.generalVO_New.getSiteSupported())) {
			curSiteSupported = Integer.valueOf(this.generalVO_New
					.getSiteSupported());
		}

		int curDialCode = 2;
		
		if (!CCTUtil.isEmptyStr(this.generalVO_New.getDialCode())) {
			curDialCode = Integer.valueOf(this.generalVO_New.getDialCode())
					.intValue();
		}

		SpinnerNumberModel modelNumber = null;

		// The server count sets the site spinner's maximum and the CSV row limit together: 1
		// server allows 50, 2 allow 90, and 3 to 5 allow 500. A stored count above that maximum
		// resets the count to 0 and the dial code to 2, because SpinnerNumberModel rejects an
		// initial value outside its range. For example, 75 stored with one server starts at 0.
		switch (tempservernum) {
		case 1:

			if (curSiteSupported > 50) {
				curSiteSupported = 0;
				curDialCode = 2;
			}

			modelNumber = new SpinnerNumberModel(curSiteSupported, 0, 50, 1);
			csvlinelimit = 50;
			break;
		case 2:

			if (curSiteSupported > 90) {
				curSiteSupported = 0;
				curDialCode = 2;
			}

			modelNumber = new SpinnerNumberModel(curSiteSupported, 0, 90, 1);
			csvlinelimit = 90;
			break;
		case 3:

			if (curSiteSupported > 500) {
				curSiteSupported = 0;
				curDialCode = 2;
			}

			modelNumber = new SpinnerNumberModel(curSiteSupported, 0, 500, 1);
			csvlinelimit = 500;
			break;
			
		case 4:
			
			if (curSiteSupported > 500) {
				curSiteSupported = 0;
				curDialCode = 2;
			}

			modelNumber = new SpinnerNumberModel(curSiteSupported, 0, 500, 1);
			csvlinelimit = 500;
			break;
		case 5:	
			
			if (curSiteSupported > 500) {
				curSiteSupported = 0;
				curDialCode = 2;
			}

			modelNumber = new SpinnerNumberModel(curSiteSupported, 0, 500, 1);
			csvlinelimit = 500;
			break;
		}

		jSpinnerSiteSupported.setModel(modelNumber);

		final JSpinner.NumberEditor editor = new JSpinner.NumberEditor(
				jSpinnerSiteSupported, "0");
		jSpinnerSiteSupported.setEditor(editor);
		final JFormattedTextField textField = ((JSpinner.NumberEditor) jSpinnerSiteSupported
				.getEditor()).getTextField();
		// Unlike the dial-code spinner, the site spinner is typeable. setAllowsInvalid(false)
		// makes its formatter refuse keystrokes that would leave text it cannot accept.
		textField.setEditable(true);

		final DefaultFormatterFactory factory = (DefaultFormatterFactory) textField
				.getFormatterFactory();
		final NumberFormatter formatter = (NumberFormatter) factory
				.getDefaultFormatter();
		formatter.setAllowsInvalid(false);

		SpinnerNumberModel modelNumberDialCode = null;

		// Same rule as the handlers: more than 90 sites with intersite dialing on pins the digit
		// count to 3. Otherwise the restored value is used within 2 to 3.
		if (curSiteSupported > 90 && this.generalVO_New.isUseIntersite()) {
			modelNumberDialCode = new SpinnerNumberModel(3, 3, 3, 1);
		} else {
			modelNumberDialCode = new SpinnerNumberModel(curDialCode, 2, 3, 1);
		}

		jSpinnerDialCode.setModel(modelNumberDialCode);

		final JSpinner.NumberEditor editorDialCode = new JSpinner.NumberEditor(
				jSpinnerDialCode, "0");
		jSpinnerDialCode.setEditor(editorDialCode);
		final JFormattedTextField textFieldDialCode = ((JSpinner.NumberEditor) jSpinnerDialCode
				.getEditor()).getTextField();
		textFieldDialCode.setEditable(false);

		
		
		// The number of subscriber rows shown is the server count minus one: 1 hides all four, 2
		// shows Subscriber 1, and 5 shows all. Hidden fields are emptied so snapshots carry no
		// leftover names; only shown fields get a capped document and their stored name.
		if(tempservernum==1){
			jLabelSubscriberNode1.setVisible(false);
			jTextFieldSubscriberNode1.setVisible(false);

			jLabelSubscriberNode2.setVisible(false);
			jTextFieldSubscriberNode2.setVisible(false);

			jLabelSubscriberNode3.setVisible(false);
			jTextFieldSubscriberNode3.setVisible(false);	
			
			jLabelSubscriberNode4.setVisible(false);
			jTextFieldSubscriberNode4.setVisible(false);				
			
			jTextFieldSubscriberNode1.setText(null);
			jTextFieldSubscriberNode2.setText(null);
			jTextFieldSubscriberNode3.setText(null);
			jTextFieldSubscriberNode4.setText(null);
		}
		
		if (tempservernum == 2) {

			jLabelSubscriberNode2.setVisible(false);
			jTextFieldSubscriberNode2.setVisible(false);

			jLabelSubscriberNode3.setVisible(false);
			jTextFieldSubscriberNode3.setVisible(false);

			jLabelSubscriberNode4.setVisible(false);
			jTextFieldSubscriberNode4.setVisible(false);

			jTextFieldSubscriberNode2.setText(null);
			jTextFieldSubscriberNode3.setText(null);
			jTextFieldSubscriberNode4.setText(null);
			
			filedDoc = new MyDocument(); 
			filedDoc.setMaxLength(50);
			filedDoc.errorBeep(true);
			jTextFieldSubscriberNode1.setDocument(filedDoc);

			jTextFieldSubscriberNode1.setText(this.generalVO_New
					.getSubscriberNode1());
		}

		if (tempservernum == 3) {
			jLabelSubscriberNode3.setVisible(false);
			jTextFieldSubscriberNode3.setVisible(false);

			jLabelSubscriberNode4.setVisible(false);
			jTextFieldSubscriberNode4.setVisible(false);

			jTextFieldSubscriberNode3.setText(null);
			jTextFieldSubscriberNode4.setText(null);
			
			filedDoc = new MyDocument(); 
			filedDoc.setMaxLength(50);
			filedDoc.errorBeep(true);
			jTextFieldSubscriberNode1.setDocument(filedDoc);

			jTextFieldSubscriberNode1.setText(this.generalVO_New
					.getSubscriberNode1());
			
			filedDoc = new MyDocument(); 
			filedDoc.setMaxLength(50);
			filedDoc.errorBeep(true);
			jTextFieldSubscriberNode2.setDocument(filedDoc);

			jTextFieldSubscriberNode2.setText(this.generalVO_New
					.getSubscriberNode2());
		}
		
		if (tempservernum == 4) {
			jLabelSubscriberNode4.setVisible(false);
			jTextFieldSubscriberNode4.setVisible(false);			
			
			filedDoc = new MyDocument(); 
			filedDoc.setMaxLength(50);
			filedDoc.errorBeep(true);
			jTextFieldSubscriberNode1.setDocument(filedDoc);

			jTextFieldSubscriberNode1.setText(this.generalVO_New
					.getSubscriberNode1());
			
			filedDoc = new MyDocument(); 
			filedDoc.setMaxLength(50);
			filedDoc.errorBeep(true);
			jTextFieldSubscriberNode2.setDocument(filedDoc);

			jTextFieldSubscriberNode2.setText(this.generalVO_New
					.getSubscriberNode2());
			
			filedDoc = new MyDocument(); 
			filedDoc.setMaxLength(50);
			filedDoc.errorBeep(true);
			jTextFieldSubscriberNode3.setDocument(filedDoc);

			jTextFieldSubscriberNode3.setText(this.generalVO_New
					.getSubscriberNode3());			
		}
		
		if (tempservernum == 5) {
			filedDoc = new MyDocument(); 
			filedDoc.setMaxLength(50);
			filedDoc.errorBeep(true);
			jTextFieldSubscriberNode1.setDocument(filedDoc);

			jTextFieldSubscriberNode1.setText(this.generalVO_New
					.getSubscriberNode1());
			
			filedDoc = new MyDocument(); 
			filedDoc.setMaxLength(50);
			filedDoc.errorBeep(true);
			jTextFieldSubscriberNode2.setDocument(filedDoc);

			jTextFieldSubscriberNode2.setText(this.generalVO_New
					.getSubscriberNode2());
			
			filedDoc = new MyDocument(); 
			filedDoc.setMaxLength(50);
			filedDoc.errorBeep(true);
			jTextFieldSubscriberNode3.setDocument(filedDoc);

			jTextFieldSubscriberNode3.setText(this.generalVO_New
					.getSubscriberNode3());	
			
			filedDoc = new MyDocument(); 
			filedDoc.setMaxLength(50);
			filedDoc.errorBeep(true);
			jTextFieldSubscriberNode4.setDocument(filedDoc);

			jTextFieldSubscriberNode4.setText(this.generalVO_New
					.getSubscriberNode4());				
		}
		jCheckBoxLDAP.setSelected(this.generalVO_New.isLDAPSync());
		jCheckBoxSaveAll.setSelected(this.generalVO_New.isSaveAllData());

		// An empty or "SiteSupported" mode restores spinner mode. Intersite dialing is offered
		// only when the count is above 0, and the dial-code controls are enabled only if it was
		// saved as on. Any other value restores CSV mode with Browse enabled and the saved path.
		if (CCTUtil.isEmptyStr(this.generalVO_New.getSelectRadio())
				|| "SiteSupported".equals(this.generalVO_New.getSelectRadio())) {
			jRadioButtonSiteSupported.setSelected(true);
			if (curSiteSupported > 0) {
				jCheckBoxUseIntersite.setEnabled(true);
				jCheckBoxUseIntersite.setSelected(this.generalVO_New
						.isUseIntersite());

				if (jCheckBoxUseIntersite.isSelected()) {
					jLabelHowMany.setEnabled(true);
					jSpinnerDialCode.setEnabled(true);
				}
			} else {
				jCheckBoxUseIntersite.setEnabled(false);
				jCheckBoxUseIntersite.setSelected(false);

				jLabelHowMany.setEnabled(false);
				jSpinnerDialCode.setEnabled(false);
			}

		} else {
			jRadioButtonUnified.setSelected(true);
			jCheckBoxUseIntersite.setEnabled(false);

			jLabelHowMany.setEnabled(false);
			jSpinnerDialCode.setEnabled(false);

			jButtonSelectFile.setEnabled(true);

			jTextFieldSelectSiteCSV.setText(this.generalVO_New
					.getSelectSiteCSV());

		}

	}

	/**
	 * Collects every problem into one newline-separated message and returns null when there are
	 * none. Focus moves to the first failing field only, because later checks call requestFocus
	 * only while flag is still true.
	 */
	private String checkNotNullValue() {
		boolean flag = true;
		String alertValue = "";

		if (CCTUtil.isEmptyStr(jTextFieldPublisherNode.getText())) {
			flag = false;
			alertValue = alertValue + "The Publisher Node cannot be blank\n";
			jTextFieldPublisherNode.requestFocus();
		} else {
			// The publisher is checked as an IP address only when splitting on dots and commas
			// gives exactly four parts, as in 10.89.76.110. A host name like cucmBE6000 gives one
			// part and is accepted as it stands.
			String strs[] = jTextFieldPublisherNode.getText().replace(".", ",")
					.split(",");

			if (strs.length == 4) {
				boolean ipFlag = Contants.checkIPValue(jTextFieldPublisherNode
						.getText());

				if (!ipFlag) {
					flag = false;
					alertValue = alertValue
							+ "The Publisher Node is not a valid IP Address\n";
					jTextFieldPublisherNode.requestFocus();
				}
			}
		}

		int intPartentServernum = Integer.valueOf(partentServernum).intValue();
		// Required subscribers follow the server count: 2 servers require Subscriber 1, 3 require
		// 1 and 2, and so on up to all four for 5. This matches the rows initDefaultValue shows.
		if (intPartentServernum >= 2
				&& CCTUtil.isEmptyStr(jTextFieldSubscriberNode1.getText())) {
			if (flag) {
				jTextFieldSubscriberNode1.requestFocus();
			}
			flag = false;
			alertValue = alertValue
					+ "The Subscriber Node 1 cannot be blank\n";
		}

		if (intPartentServernum >= 3
				&& CCTUtil.isEmptyStr(jTextFieldSubscriberNode2.getText())) {
			if (flag) {
				jTextFieldSubscriberNode2.requestFocus();
			}
			flag = false;

			alertValue = alertValue
					+ "The Subscriber Node 2 cannot be blank\n";
		}
		if (intPartentServernum >= 4
				&& CCTUtil.isEmptyStr(jTextFieldSubscriberNode3.getText())) {
			if (flag) {
				jTextFieldSubscriberNode3.requestFocus();
			}
			flag = false;

			alertValue = alertValue
					+ "The Subscriber Node 3 cannot be blank\n";
		}
		if (intPartentServernum == 5
				&& CCTUtil.isEmptyStr(jTextFieldSubscriberNode4.getText())) {
			if (flag) {
				jTextFieldSubscriberNode4.requestFocus();
			}
			flag = false;

			alertValue = alertValue
					+ "The Subscriber Node 4 cannot be blank\n";
		}

		// In CSV mode a path is required, and checkCsv must accept the file, which means both
		// reading it and applying the site row limit.
		if (jRadioButtonUnified.isSelected()) {
			if (CCTUtil.isEmptyStr(jTextFieldSelectSiteCSV.getText())) {
				if (flag) {
					jTextFieldSelectSiteCSV.requestFocus();
				}
				flag = false;

				alertValue = alertValue
						+ "You must select a valid csv file before continuing \n";

			} else {
				if (!checkCsv(jTextFieldSelectSiteCSV.getText())) {
					if (flag) {
						jTextFieldSelectSiteCSV.requestFocus();
					}
					flag = false;

					alertValue = alertValue
							+ "The number of remote sites exceeds the \n"
							+ "maximum allowed for the selected Design \n"
							+ "Model \n";
				}
			}
		}
		if (flag)
			return null;
		else {
			return alertValue;
		}
	}

	/**
	 * Parses the chosen CSV into SiteVo_New entries and stores them on the passed site object.
	 * After showing a message, it returns false when the header has fewer than four columns or
	 * reading fails. An empty file changes nothing and returns true.
	 */
	public boolean setSiteInformationVO_New(
			SiteInformationVO_New siteInformationVO_New,
			GeneralVO_New newGeneralVO) {

		boolean issucc = true;

		try {
			Csv csv = new Csv(newGeneralVO.getSelectSiteCSV());

			int rownum = csv.getRowNum();

			if (rownum > 0) {
				String[] titles = csv.getValueByRow(0);

				List<SiteVo_New> oldsites = siteInformationVO_New
						.getSiteInformationVOList();

				if (titles.length >= 4) {

					List<SiteVo_New> siteInformationVO_NewList = new ArrayList<SiteVo_New>();

					// Row 0 is the header. Each later row maps columns 0 to 3 to name, subnet,
					// mask and first SIP gateway, and columns 4 to 6 to second gateway, audio rate
					// and site codes only when present. A row with fewer than four cells throws,
					// and the catch below reports it as a read error.
					for (int i = 1; i < rownum; i++) {
						String[] tempvalue = csv.getValueByRow(i);
						SiteVo_New sitevo = new SiteVo_New();
						sitevo.setSitename(tempvalue[0]);
						sitevo.setSubnet(tempvalue[1]);
						sitevo.setSubnetmask(tempvalue[2]);
						sitevo.setSipgateway1(tempvalue[3]);

						if (tempvalue.length >= 5) {
							sitevo.setSipgateway2(tempvalue[4]);
						}
						if (tempvalue.length >= 6) {
							sitevo.setAudioKbps(tempvalue[5]);
						}
						if (tempvalue.length >= 7) {
							sitevo.setSitecodes(tempvalue[6]);
						}

						// Date and time group settings are carried over by position from the
						// previous site list: data row i reuses old entry i - 1 when it exists.
						// With three old sites and five new rows, only the first three keep their
						// groups.
						if (oldsites != null && oldsites.size() >= i) {
							sitevo.setDateTimeGroupName(oldsites.get(i - 1)
									.getDateTimeGroupName());
							sitevo.setDateTimeGroupTimeZone(oldsites.get(i - 1)
									.getDateTimeGroupTimeZone());
						}

						siteInformationVO_NewList.add(sitevo);
					}

					siteInformationVO_New
							.setRemoteSites(siteInformationVO_NewList.size() - 1);

					siteInformationVO_New
							.setSiteInformationVOList(siteInformationVO_NewList);

				} else {
					issucc = false;
					JOptionPane.showMessageDialog(rootPane,
							"file type error,cols number invalidate!",
							"Attention",
							javax.swing.JOptionPane.WARNING_MESSAGE,
							SystemUtil.getJOptionpanelIcon("information"));
				}
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(rootPane, "Read CSV "
					+ newGeneralVO.getSelectSiteCSV()
					+ " error,\n please check your file!", "Attention",
					javax.swing.JOptionPane.WARNING_MESSAGE, SystemUtil
							.getJOptionpanelIcon("information"));
			issucc = false;
		}

		return issucc;
	}

    /**
     * Widgets created in initComponents and read directly by every handler and by
     * getCurrGeneralVO_New.
     */
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton jButtonBack;
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JButton jButtonNext;
    private javax.swing.JButton jButtonSelectFile;
    private javax.swing.JCheckBox jCheckBoxLDAP;
    private javax.swing.JCheckBox jCheckBoxSaveAll;
    private javax.swing.JCheckBox jCheckBoxUseIntersite;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabelCSH;
    private javax.swing.JLabel jLabelHowMany;
    private javax.swing.JLabel jLabelPublisherNode;
    private javax.swing.JLabel jLabelRemoteSites;
    private javax.swing.JLabel jLabelServersNames;
    private javax.swing.JLabel jLabelSubscriberNode1;
    private javax.swing.JLabel jLabelSubscriberNode2;
    private javax.swing.JLabel jLabelSubscriberNode3;
    private javax.swing.JLabel jLabelSubscriberNode4;
    private javax.swing.JLabel jLabelTitle;
    private javax.swing.JLabel jLabelTop;
    private javax.swing.JLabel jLabelTopContent;
    private javax.swing.JPanel jPanelContent;
    private javax.swing.JPanel jPanelTitle;
    private javax.swing.JRadioButton jRadioButtonSiteSupported;
    private javax.swing.JRadioButton jRadioButtonUnified;
    private javax.swing.JScrollPane jScrollPaneCSH;
    private javax.swing.JSpinner jSpinnerDialCode;
    private javax.swing.JSpinner jSpinnerSiteSupported;
    private javax.swing.JTextArea jTextAreaCSHdetail;
    private javax.swing.JTextField jTextFieldPublisherNode;
    private javax.swing.JTextField jTextFieldSelectSiteCSV;
    private javax.swing.JTextField jTextFieldSubscriberNode1;
    private javax.swing.JTextField jTextFieldSubscriberNode2;
    private javax.swing.JTextField jTextFieldSubscriberNode3;
    private javax.swing.JTextField jTextFieldSubscriberNode4;
    
	private String title = "";
	private GeneralVO_New generalVO_New;

	/**
	 * @return the title
	 */
	public String getTitle() {
		// These override Dialog's getTitle and setTitle, so callers read and write only this
		// field, which the constructor sets and which Next and Back pass on to the dialog they
		// open.
		return title;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the generalVO_New
	 */
	public GeneralVO_New getGeneralVO_New() {
		return generalVO_New;
	}

	/**
	 * @param generalVO_New
	 *            the generalVO_New to set
	 */
	public void setGeneralVO_New(GeneralVO_New generalVO_New) {
		this.generalVO_New = generalVO_New;
	}

	/**
	 * Maximum number of data rows a CSV may hold, not counting the header. initDefaultValue sets
	 * it from the server count (50, 90 or 500) and checkCsv reads it. This initializer runs before
	 * the constructor body, so the value set there is kept.
	 */
	private int csvlinelimit = 0;
}
