/*
 * Runs the dial-plan step of a multi-page configuration wizard as a modal dialog: it collects a
 * directory-number range, an auto-registration switch, a phone protocol and a CSV template path.
 * The constructor builds the widgets, wires listeners through addEvent, and fills the fields
 * either with defaults or from a DialPlanVO_New handed in by a neighbouring page. Focus-lost
 * handlers on the two range fields set finishFlag, and Next, Back and Cancel test it before
 * acting. Next runs checkNotNullValue, then snapshots the fields with getCurrDialPlanVO_New, hands
 * the snapshot to FlowRecode and opens the voice messaging page. Back stores the snapshot and
 * opens one of two earlier pages.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.Contants;
import com.talsatec.sbacct.frame.MyDocument;
import com.talsatec.sbacct.newframe.vo.DialPlanVO_New;
import com.talsatec.sbacct.newframe.vo.GeneralVO_New;
import com.talsatec.sbacct.newframe.vo.LadpFiledsMappingVO_New;
import com.talsatec.sbacct.newframe.vo.SiteInformationVO_New;
import com.talsatec.sbacct.newframe.vo.VoiceMessagingVO_New;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.SystemUtil;
import com.talsatec.sbacct.utils.XFileFliter;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

/**
 * Modal wizard page that opens the next or previous page itself; every navigation disposes this
 * page before showing the other one.
 */
public class DialPlan_New extends javax.swing.JDialog {

	/**
	 * parent, title and model go to JDialog. A null dialPlanVO_New means the page opens fresh with
	 * defaults; otherwise the fields are restored from it.
	 */
	public DialPlan_New(JFrame parent,String title,boolean model,DialPlanVO_New dialPlanVO_New) {
		super(parent, title, model);
		this.title=title;
		
		// The system look and feel is installed before initComponents so that the widgets created
		// there take its UI delegates. A failure only prints the stack trace, and the current look
		// stays.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName(); 
        try {  
            UIManager.setLookAndFeel(lookAndFeel);
        } catch (Exception e) {  
            e.printStackTrace();  
        }
       
        // The icon is loaded relative to NewJFrame_New's class and scaled to 1000 by 1000 before
        // it becomes the window icon.
        ImageIcon img =new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame_New.class.getResource("image/cisco.png")));
        img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
        this.setIconImage(img.getImage());
        
		//JDialog.DO_NOTHING_ON_CLOSE 	不执行任何操作；要求程序在已注册的 WindowListener 对象的 windowClosing 方法中处理该操作。
		//JDialog.HIDE_ON_CLOSE 		（默认）调用任何已注册的 WindowListener 对象后自动隐藏该对话框。
		//JDialog.DISPOSE_ON_CLOSE 	 	调用任何已注册的 WindowListener 对象后自动隐藏并释放该对话框。
		this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		 // With the default close disabled, a title-bar close goes only through this listener. On
		 // Yes the dialog is disposed and the main frame, if it exists, is shown again; any other
		 // answer leaves everything as it was.
		 this.addWindowListener(new WindowAdapter() {
			 //当用户企图关闭一个JDialog框时触发
	            public void windowClosing(WindowEvent we) {
	                int flag=JOptionPane.showConfirmDialog(DialPlan_New.this.rootPane, 
        					"Are you sure you want to close this window?", 
        					"Do you really want to close?", 
        					JOptionPane.YES_NO_OPTION);
	                if(flag==JOptionPane.YES_OPTION){
	                	DialPlan_New.this.dispose();
						if(NewJFrame_New.jframe!=null){
							NewJFrame_New.jframe.setVisible(true);
						}
	                }
	            }
	      });
        
		this.setResizable(false);
		initComponents();
		this.addEvent();
		// Each range field gets its own MyDocument with the same settings (1 to 99999998, digits
		// only, beep on error). A separate instance is needed because two fields on one Document
		// would show and edit the same text.
		MyDocument filedDoc=null;
		filedDoc=new MyDocument();
		filedDoc.setMaxValue(99999998);
		filedDoc.setMinValue(1);
		filedDoc.setCharLimit("[0-9]");
		filedDoc.errorBeep(true);
		jTextFieldDNRangeStart.setDocument(filedDoc);
		
		filedDoc=new MyDocument();
		filedDoc.setMaxValue(99999998);
		filedDoc.setMinValue(1);
		filedDoc.setCharLimit("[0-9]");
		filedDoc.errorBeep(true);
		jTextFieldDNRangeEnd.setDocument(filedDoc);
		
		
		
		// The documents are installed above before any setText, so the initial values are inserted
		// through them. With no VO the page opens with auto-registration on and the range 8000001
		// to 8009000. The template field stays empty, so Next warns until a file is picked.
		this.dialPlanVO_New=dialPlanVO_New;
		if(dialPlanVO_New==null){
			this.jCheckBoxAutoRegistration.setSelected(true);
			this.jTextFieldDNRangeStart.setText("8000001");
			this.jTextFieldDNRangeEnd.setText("8009000");
		}else{
			this.jTextFieldDNRangeStart.setText(String.valueOf(this.dialPlanVO_New.getRangeStart()));
			this.jTextFieldDNRangeEnd.setText(String.valueOf(this.dialPlanVO_New.getRangeEnd()));
			this.jTextFieldSelectTemplate.setText(String.valueOf(this.dialPlanVO_New.getSelectTemplateField()));
			
			this.jCheckBoxAutoRegistration.setSelected(this.dialPlanVO_New.isCheckBoxAutoRegistration());
			// Field enabling mirrors the checkbox. When it is on, the saved protocol is
			// reselected. When it is off, the saved range is not shown: the fields are disabled
			// and hold 1000 and 1000, the same placeholder the checkbox handler uses, with SCCP
			// selected.
			if(this.jCheckBoxAutoRegistration.isSelected()){
				this.jTextFieldDNRangeStart.setEnabled(true);
				this.jTextFieldDNRangeEnd.setEnabled(true);
				this.jComboBoxRegistrationProtocol.setEnabled(true);
				this.jComboBoxRegistrationProtocol.setSelectedItem(dialPlanVO_New.getRegistrationProtocol());
				
			}else{
				this.jTextFieldDNRangeStart.setEnabled(false);
				this.jTextFieldDNRangeEnd.setEnabled(false);
				this.jComboBoxRegistrationProtocol.setEnabled(false);
				this.jComboBoxRegistrationProtocol.setSelectedItem("SCCP");
				this.jTextFieldDNRangeStart.setText("1000");
				this.jTextFieldDNRangeEnd.setText("1000");
			}
		}
	}
	
	/**
	 * Attaches every listener and must run after initComponents, because the components have to
	 * exist. The focus-gained handlers call the mouse-entered help methods with null, which works
	 * because those methods never read their event, so the help text follows both hover and
	 * keyboard focus.
	 */
	private void addEvent(){
		jTextFieldDNRangeStart.addMouseListener(new java.awt.event.MouseAdapter() {
	        public void mouseEntered(java.awt.event.MouseEvent evt) {
	        	jTextFieldDNRangeStartMouseEntered(evt);
	        }
	    });
		
		// Leaving the start field runs its blank check, which sets or clears finishFlag.
		jTextFieldDNRangeStart.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent evt) {
				jTextFieldDNRangeStartFocusLost(evt);
			}

			public void focusGained(FocusEvent e) {
				jTextFieldDNRangeStartMouseEntered(null);
            }
		});
		
		jTextFieldDNRangeEnd.addMouseListener(new java.awt.event.MouseAdapter() {
	        public void mouseEntered(java.awt.event.MouseEvent evt) {
	        	jTextFieldDNRangeEndMouseEntered(evt);
	        }
	    });
		
		// Only the end field's focus-lost handler compares start and end, so the ordering check
		// fires when the user leaves the end field.
		jTextFieldDNRangeEnd.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent evt) {
				jTextFieldDNRangeEndFocusLost(evt);
			}

			public void focusGained(FocusEvent e) {
				jTextFieldDNRangeEndMouseEntered(null);
            }

		});
		
		jTextFieldSelectTemplate.addMouseListener(new java.awt.event.MouseAdapter() {
	        public void mouseEntered(java.awt.event.MouseEvent evt) {
	        	jTextFieldSelectTemplateMouseEntered(evt);
	        }
	    });
		
		// The template field has no focus-lost check; whether it is filled is tested only in
		// checkNotNullValue.
		jTextFieldSelectTemplate.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent e) {
				jTextFieldSelectTemplateMouseEntered(null);
			}
		});
		
		jButtonSelectFile.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonSelectFileActionPerformed(evt);
			}
		});
		
		// The checkbox action both toggles the range widgets and resets their values.
		jCheckBoxAutoRegistration.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jCheckBoxAutoRegistrationActionPerformed(evt);
			}
		});
		
		jCheckBoxAutoRegistration.addMouseListener(new java.awt.event.MouseAdapter() {
	        public void mouseEntered(java.awt.event.MouseEvent evt) {
	        	jCheckBoxAutoRegistrationMouseEntered(evt);
	        }
	    });
		
		jCheckBoxAutoRegistration.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent e) {
				jCheckBoxAutoRegistrationMouseEntered(null);
			}
		});
		
		
		// Each navigation handler first tests finishFlag.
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
	 * Each toggle overwrites whatever the user typed. Turning it on restores 8000001 to 8009000
	 * with SCCP; turning it off disables the widgets and writes 1000 into both fields. Because the
	 * off values are equal, checkNotNullValue skips the start-before-end test when the box is
	 * clear. Disabled fields can't take focus, so their focus-lost checks don't fire.
	 */
	private void jCheckBoxAutoRegistrationActionPerformed(
			java.awt.event.ActionEvent evt) {
		if (jCheckBoxAutoRegistration.isSelected()) {
			this.jTextFieldDNRangeStart.setEnabled(true);
			this.jTextFieldDNRangeEnd.setEnabled(true);
			this.jComboBoxRegistrationProtocol.setEnabled(true);
			this.jComboBoxRegistrationProtocol.setSelectedItem("SCCP");
			this.jTextFieldDNRangeStart.setText("8000001");
			this.jTextFieldDNRangeEnd.setText("8009000");
		}else{
			this.jTextFieldDNRangeStart.setEnabled(false);
			this.jComboBoxRegistrationProtocol.setEnabled(false);
			this.jComboBoxRegistrationProtocol.setSelectedItem("SCCP");
			this.jTextFieldDNRangeEnd.setEnabled(false);
			this.jTextFieldDNRangeStart.setText("1000");
			this.jTextFieldDNRangeEnd.setText("1000");
		}
		
	}

	/**
	 * Does nothing while a focus-lost warning has set finishFlag. On Yes only this page is
	 * disposed. No, or dismissing the prompt (CLOSED_OPTION), matches neither branch and changes
	 * nothing.
	 */
	private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt){
		if(finishFlag)return;
        int flag=JOptionPane.showConfirmDialog(rootPane, 
        		"Are you sure you want to quit Deploy Configuration page?", 
        		"Do you really want to close?", 
        		JOptionPane.YES_NO_OPTION);
    	if(flag==JOptionPane.NO_OPTION){
    		return;
    	}
        if(flag==JOptionPane.YES_OPTION){
        	mydispose();
        }
	}
	

	/**
	 * Validation runs first, and any message from checkNotNullValue blocks the move and is shown
	 * as one warning. The page switch is queued with invokeLater so it runs after the current
	 * button event completes.
	 */
	private void jButtonNextActionPerformed(java.awt.event.ActionEvent evt) {
		if(finishFlag)return;
		String alertValue=checkNotNullValue();
		if(alertValue!=null && !"".equals(alertValue)){
			JOptionPane.showMessageDialog(rootPane,
					alertValue,
					"Attention", 
					JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
			return ;
		}
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				// The current field values go to FlowRecode.next under the dial plan key before
				// the voice messaging VO is read back and passed to the next page.
				DialPlanVO_New newDialPlanVO_New=getCurrDialPlanVO_New();
				VoiceMessaging_New server =null;
				FlowRecode.next(Global.dialplan_key, newDialPlanVO_New, true);
				VoiceMessagingVO_New voiceMessagingVO_New=(VoiceMessagingVO_New) FlowRecode.getVo(Global.voicemessaging_key);
				server=new VoiceMessaging_New(NewJFrame_New.jframe,title,true,voiceMessagingVO_New);
				int windowWidth=server.getWidth();
				int windowHeight=server.getHeight();
				// Centres the next page using the screen size held on NewJFrame_New. For example,
				// a 900 by 600 dialog on a 1920 by 1080 screen is placed at 510, 240.
				server.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth / 2, NewJFrame_New.screenHeight / 2 - windowHeight / 2);
				// This page is disposed before setVisible because setVisible on the modal next
				// page blocks until that page closes; disposing afterwards would leave this page
				// open beneath it.
				mydispose();
				server.setVisible(true);
			}
		});
	}
	

	/**
	 * Single place where the page closes itself, used by Cancel, Next and Back.
	 */
	public void mydispose(){
		this.dispose();
	}


	//Set the initial props for this panel
	private void initComponents() {
		// Builds the widgets with absolute positioning. The content panel uses a null layout with
		// fixed bounds inside 880 by 550, so moving a widget means changing its setBounds numbers.
		jPanelContent = new JPanel();
		jPanelTitle = new JPanel();
		jLabelTitle = new JLabel();
		jButtonCancel = new JButton();
		jButtonBack = new JButton();
		jButtonNext = new JButton();
		jScrollPaneCSH = new JScrollPane();
		jTextAreaCSHdetail = new JTextArea();
		jLabelCSH = new JLabel();

		jLabelTop = new JLabel();
		jLabelTopContent = new JLabel();
		jPanelDNRange = new JPanel();
		jLabelRegistrationProtocol = new JLabel();
		jLabelDNRangeStart = new JLabel();
		jTextFieldDNRangeEnd = new JTextField();
		jTextFieldDNRangeStart = new JTextField();
		jCheckBoxAutoRegistration = new JCheckBox();
		jLabelDNRangeEnd = new JLabel();
		jComboBoxRegistrationProtocol = new JComboBox();
		jLabelSelectTemplate = new JLabel();
		jTextFieldSelectTemplate = new JTextField();
		jButtonSelectFile=new JButton();
		
		// Outside Windows the dialog gets a preferred height of 572, which is 22 more than the
		// content panel.
		if(!SystemUtil.isWindowSys()){
			setPreferredSize(new java.awt.Dimension(880, 572));
		}
		// A GridBagLayout with default constraints centres the fixed-size content panel in the
		// dialog.
		getContentPane().setLayout(new GridBagLayout());
		
		jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
		jPanelContent.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
		jPanelContent.setMaximumSize(new java.awt.Dimension(880, 550));
		jPanelContent.setMinimumSize(new java.awt.Dimension(880, 550));
		jPanelContent.setPreferredSize(new java.awt.Dimension(880, 550));
		jPanelContent.setLayout(null);

		jPanelTitle.setBackground(new java.awt.Color(255, 255, 255));
		jPanelTitle.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
		jPanelTitle.setPreferredSize(new java.awt.Dimension(880, 40));
		jPanelTitle.setLayout(new GridBagLayout());

		jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelTitle.setText("Define Unified Communications Server");
		jPanelTitle.add(jLabelTitle, new GridBagConstraints());

		jPanelContent.add(jPanelTitle);
		jPanelTitle.setBounds(0, 0, 880, 40);

		jButtonCancel.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jButtonCancel.setText("Cancel");
		jPanelContent.add(jButtonCancel);
		// Cancel, Back and Next share one row at y 512, 100 pixels apart.
		jButtonCancel.setBounds(580, 512, 90, 30);

		jButtonBack.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jButtonBack.setText("< Back");
		jPanelContent.add(jButtonBack);
		jButtonBack.setBounds(680, 512, 90, 30);

		jButtonNext.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jButtonNext.setText("Next >");
		jPanelContent.add(jButtonNext);
		jButtonNext.setBounds(780, 512, 90, 30);

		// The help area is read-only and disabled. The help methods at the end of the class
		// replace its text on hover and focus.
		jTextAreaCSHdetail.setBackground(new java.awt.Color(240, 240, 240));
		jTextAreaCSHdetail.setColumns(20);
		jTextAreaCSHdetail.setEditable(false);
		jTextAreaCSHdetail.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaCSHdetail.setRows(3);
		jTextAreaCSHdetail
				.setText("using CUCM + Ucx for up to 75 remote sites with 2 CUCM servers + 1 CUCx Server");
		jTextAreaCSHdetail.setAutoscrolls(false);
		jTextAreaCSHdetail.setEnabled(false);
		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

		jPanelContent.add(jScrollPaneCSH);
		jScrollPaneCSH.setBounds(10, 445, 860, 60);

		jLabelCSH.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelCSH.setText("Context Sensitive Help");
		jPanelContent.add(jLabelCSH);
		jLabelCSH.setBounds(10, 420, 150, 20);
		

		jLabelTop.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 18));
		jLabelTop.setText("Dial Plan Information");
		jPanelContent.add(jLabelTop);
		jLabelTop.setBounds(10, 50, 350, 20);

		jLabelTopContent.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14));
		jLabelTopContent
				.setText("Enter the Auto Registration range and Dial Plan template information");
		jPanelContent.add(jLabelTopContent);
		jLabelTopContent.setBounds(10, 80, 450, 20);

		jPanelDNRange.setBackground(new java.awt.Color(255, 255, 255));
		jPanelDNRange
				.setBorder(BorderFactory
						.createTitledBorder(
								null,
								"Phone Auto Registration with DN Extension Range",
								TitledBorder.DEFAULT_JUSTIFICATION,
								TitledBorder.DEFAULT_POSITION,
								new java.awt.Font("Microsoft Sans Serif", 0, 14),
								new java.awt.Color(0, 0, 0)));
		// The range panel also uses absolute bounds, measured inside its own titled border.
		jPanelDNRange.setLayout(null);

		jLabelRegistrationProtocol.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13));
		jLabelRegistrationProtocol
				.setText("Auto Registration Phone Protocol");
		jPanelDNRange.add(jLabelRegistrationProtocol);
		jLabelRegistrationProtocol.setBounds(35, 160, 220, 22);

		jLabelDNRangeStart.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13));
		jLabelDNRangeStart
				.setText("Starting Directory Number Extension");
		jPanelDNRange.add(jLabelDNRangeStart);
		jLabelDNRangeStart.setBounds(35, 80, 220, 22);

		jTextFieldDNRangeEnd.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 13));
		jPanelDNRange.add(jTextFieldDNRangeEnd);
		jTextFieldDNRangeEnd.setBounds(270, 120, 220, 22);

		jTextFieldDNRangeStart.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 13));
		jPanelDNRange.add(jTextFieldDNRangeStart);
		jTextFieldDNRangeStart.setBounds(270, 80, 220, 22);

		jCheckBoxAutoRegistration.setBackground(new java.awt.Color(255, 255,
				255));
		jCheckBoxAutoRegistration.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 14));
		jCheckBoxAutoRegistration.setText("Auto-Registration  ");
		jCheckBoxAutoRegistration.setHorizontalAlignment(SwingConstants.LEFT);
		jCheckBoxAutoRegistration
				.setHorizontalTextPosition(SwingConstants.LEFT);
		jPanelDNRange.add(jCheckBoxAutoRegistration);
		jCheckBoxAutoRegistration.setBounds(35, 40, 230, 25);

		jLabelDNRangeEnd.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13));
		jLabelDNRangeEnd.setText("Ending Directory Number Extension");
		jPanelDNRange.add(jLabelDNRangeEnd);
		jLabelDNRangeEnd.setBounds(35, 120, 220, 22);

		// The model holds SCCP, then SIP. A DefaultComboBoxModel built from a non-empty array
		// starts with its first item selected, so getSelectedItem in getCurrDialPlanVO_New has a
		// value.
		jComboBoxRegistrationProtocol
				.setModel(new DefaultComboBoxModel(new String[] { "SCCP", "SIP" }));
		jPanelDNRange.add(jComboBoxRegistrationProtocol);
		
		// The protocol box is wider outside Windows: 100 against 60.
		if(!SystemUtil.isWindowSys()){
			jComboBoxRegistrationProtocol.setBounds(270, 160, 100, 22);
		}else{
			jComboBoxRegistrationProtocol.setBounds(270, 160, 60, 22);
		}
		
		jPanelContent.add(jPanelDNRange);
		jPanelDNRange.setBounds(35, 120, 810, 210);

		jLabelSelectTemplate.setFont(new java.awt.Font("Microsoft Sans Serif",0,13));
		jLabelSelectTemplate.setText("Dial Plan Template");
		jPanelContent.add(jLabelSelectTemplate);
		jLabelSelectTemplate.setBounds(170, 350, 130, 22);

		// The field is read-only, so the template path can only come from the Browse button.
		jTextFieldSelectTemplate.setEditable(false);
		jTextFieldSelectTemplate.setFont(new Font("Microsoft Sans Serif",0,14));
		jPanelContent.add(jTextFieldSelectTemplate);
		jTextFieldSelectTemplate.setBounds(305, 350, 330, 22);
		
		
		jButtonSelectFile.setFont(new Font("Microsoft Sans Serif", 0, 12));
		jButtonSelectFile.setText("Browse");
		jPanelContent.add(jButtonSelectFile);
		jButtonSelectFile.setBounds(649, 349, 80, 24);
		
		

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		getContentPane().add(jPanelContent, gridBagConstraints);

		getAccessibleContext().setAccessibleParent(null);

		// pack must run here so the dialog has a size before anyone centres it with getWidth and
		// getHeight, as Next and Back do for the pages they open.
		pack();
	}

	private JPanel jPanelContent;
	private JPanel jPanelTitle;
	private JLabel jLabelTitle;
	private JButton jButtonCancel;
	private JButton jButtonBack;
	private JButton jButtonNext;
	private JScrollPane jScrollPaneCSH;
	private JTextArea jTextAreaCSHdetail;
	private JLabel jLabelCSH;

	private JLabel jLabelTop;
	private JLabel jLabelTopContent;
	private JPanel jPanelDNRange;
	private JLabel jLabelRegistrationProtocol;
	private JLabel jLabelDNRangeStart;
	private JTextField jTextFieldDNRangeEnd;
	private JTextField jTextFieldDNRangeStart;
	private JCheckBox jCheckBoxAutoRegistration;
	private JLabel jLabelDNRangeEnd;
	private JComboBox jComboBoxRegistrationProtocol;
	private JLabel jLabelSelectTemplate;
	private JTextField jTextFieldSelectTemplate;
	private JButton jButtonSelectFile;
	
	/**
	 * Saves the current values through FlowRecode.back and returns to the previous page. Which
	 * page that is comes from the general page's VO, read under general_key: with isLDAPSync true
	 * it is the field-mapping page, otherwise the site information page.
	 */
	private void jButtonBackActionPerformed(java.awt.event.ActionEvent evt) {
        if(finishFlag)return;
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				DialPlanVO_New newDialPlanVO_New=getCurrDialPlanVO_New();
				GeneralVO_New generalVO_New=(GeneralVO_New) FlowRecode.getVo(Global.general_key);
				if(generalVO_New.isLDAPSync()){
					LadpFiledsMapping_New server =null;
					// The previous page's stored VO is passed to its constructor so it reopens
					// with its earlier values. The same dispose-then-show order as in Next
					// applies.
					LadpFiledsMappingVO_New filedsMappingVO=(LadpFiledsMappingVO_New) FlowRecode.getVo(Global.filedsMapping_key);
					FlowRecode.back(Global.dialplan_key,newDialPlanVO_New);
					server=new LadpFiledsMapping_New(NewJFrame_New.jframe,title,true,filedsMappingVO);
					
					int windowWidth=server.getWidth();
					int windowHeight=server.getHeight();
					server.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth / 2, NewJFrame_New.screenHeight / 2 - windowHeight / 2);
					mydispose();
					server.setVisible(true);
				}else{
					SiteInformation_New server =null;
					SiteInformationVO_New siteInformationVO_New=(SiteInformationVO_New) FlowRecode.getVo(Global.siteinformation_key);
					FlowRecode.back(Global.dialplan_key,newDialPlanVO_New);
					server=new SiteInformation_New(NewJFrame_New.jframe,title,true,siteInformationVO_New);
					
					int windowWidth=server.getWidth();
					int windowHeight=server.getHeight();
					server.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth / 2, NewJFrame_New.screenHeight / 2 - windowHeight / 2);
					mydispose();
					server.setVisible(true);
				}
			}
		});
	}
	

	/**
	 * Builds a fresh VO from the widgets rather than changing dialPlanVO_New. Blank range or
	 * template fields leave those VO properties unset. Non-blank range text is parsed with
	 * Integer.valueOf, so "8000001" becomes 8000001. The protocol is always read from the combo
	 * box.
	 */
	public DialPlanVO_New getCurrDialPlanVO_New(){
		DialPlanVO_New newDialPlanVO_New=new DialPlanVO_New();
		newDialPlanVO_New.setCheckBoxAutoRegistration(this.jCheckBoxAutoRegistration.isSelected());
		if(this.jTextFieldDNRangeStart.getText()!=null && !this.jTextFieldDNRangeStart.getText().equals("")){
			newDialPlanVO_New.setRangeStart(Integer.valueOf(this.jTextFieldDNRangeStart.getText()));
		}
		if(this.jTextFieldDNRangeEnd.getText()!=null && !this.jTextFieldDNRangeEnd.getText().equals("")){
			newDialPlanVO_New.setRangeEnd(Integer.valueOf(this.jTextFieldDNRangeEnd.getText()));
		}
		
		if(this.jTextFieldSelectTemplate.getText()!=null && !this.jTextFieldSelectTemplate.getText().equals("")){
			newDialPlanVO_New.setSelectTemplateField(this.jTextFieldSelectTemplate.getText());
		}
		newDialPlanVO_New.setRegistrationProtocol(this.jComboBoxRegistrationProtocol.getSelectedItem().toString());
		return newDialPlanVO_New;
	}
	
	/**
	 * VO passed to the constructor; it is used by the constructor and the accessors below, not by
	 * getCurrDialPlanVO_New.
	 */
	private DialPlanVO_New dialPlanVO_New=null;
	public String showType="";
	/**
	 * Title passed on to each page this one opens. Field initialisers run after the super call, so
	 * the constructor's assignment is what fills this field.
	 */
	private String title="";
	
	/**
	 * These override Dialog's getTitle and setTitle, so they read and write only this field. The
	 * window's title bar keeps the text given to super in the constructor.
	 */
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}


	public DialPlanVO_New getDialPlanVO_New() {
		return dialPlanVO_New;
	}

	public void setDialPlanVO_New(DialPlanVO_New dialPlanVO_New) {
		this.dialPlanVO_New = dialPlanVO_New;
	}
	
	/**
	 * Set to true when a focus-lost check on a range field fails and shows a warning, and cleared
	 * when a later check passes. While it is true, Next, Back and Cancel return at once; the file
	 * chooser and the title-bar close don't test it.
	 */
	boolean finishFlag=false;
	
	/**
	 * A blank start field on a permanent focus loss pulls focus back, sets finishFlag and warns. A
	 * temporary loss, such as the window losing focus, leaves the flag as it was. Any non-blank
	 * text clears the flag without comparing against the end field.
	 */
	private void jTextFieldDNRangeStartFocusLost(java.awt.event.FocusEvent evt) {
		  if(CCTUtil.isEmptyStr(this.jTextFieldDNRangeStart.getText())){
			  if(!evt.isTemporary()){
				String alertValue="The directory number extension range start must be \ngreater than 0 and cannot be blank";
				this.jTextFieldDNRangeStart.requestFocus();
				finishFlag=true;
 				JOptionPane.showMessageDialog(rootPane,
						alertValue,
						"Attention", 
						JOptionPane.WARNING_MESSAGE,
						SystemUtil.getJOptionpanelIcon("information"));

			  }
		  }else{
			  finishFlag=false;
		  }
	}
	
	/**
	 * Blank end text is handled like the start check, except that a temporary loss clears the
	 * flag. With both fields filled they are compared: start 8009000 and end 8000001 gives start
	 * >= end, so on a permanent loss focus returns to the start field and the flag is set. The
	 * flag is cleared only when start < end, so an equal pair on a temporary loss keeps its
	 * earlier state.
	 */
	private void jTextFieldDNRangeEndFocusLost(java.awt.event.FocusEvent evt) {
		  if(CCTUtil.isEmptyStr(this.jTextFieldDNRangeEnd.getText())){
			  if(!evt.isTemporary()){
				String alertValue="The directory number extension range end must be \ngreater than 0 and cannot be blank";
				this.jTextFieldDNRangeEnd.requestFocus();
				finishFlag=true;
 				JOptionPane.showMessageDialog(rootPane,
						alertValue,
						"Attention", 
						JOptionPane.WARNING_MESSAGE,
						SystemUtil.getJOptionpanelIcon("information"));
 				return;
			  }
			  finishFlag=false;
		  }else{
			  if(!CCTUtil.isEmptyStr(this.jTextFieldDNRangeStart.getText())){
				  int intStart=Integer.valueOf(this.jTextFieldDNRangeStart.getText());
				  int intEnd=Integer.valueOf(this.jTextFieldDNRangeEnd.getText());
				  if(intStart>=intEnd && !evt.isTemporary()){
						this.jTextFieldDNRangeStart.requestFocus();
						finishFlag=true;
		 				String alertValue="The range end must be greater than range start \n";
		 				JOptionPane.showMessageDialog(rootPane,
								alertValue,
								"Attention", 
								JOptionPane.WARNING_MESSAGE,
								SystemUtil.getJOptionpanelIcon("information"));
		 				return;
				  }
				  if(intStart<intEnd)finishFlag=false;
			  }else{
				  finishFlag=false;
			  }
		  }
	}
	
	/**
	 * Opens a chooser at Global.dialplan_path that shows only what the XFileFliter built with
	 * "csv" allows, with the all-files filter turned off. Only CANCEL_OPTION returns early; any
	 * other result falls to the null-and-exists check, which keeps the old path unless an existing
	 * file was picked.
	 */
	private void jButtonSelectFileActionPerformed(java.awt.event.ActionEvent evt) {
		JFileChooser fd = new JFileChooser(Global.dialplan_path); // 声明JFileChooser
		fd.setAcceptAllFileFilterUsed(false);
		fd.setFileFilter(new XFileFliter("csv"));
		int iva = fd.showOpenDialog(null);
		if (iva == JFileChooser.CANCEL_OPTION) {
			return;
		}
		File f = fd.getSelectedFile();
		if (f != null && f.exists()) {
			this.jTextFieldSelectTemplate.setText(f.getPath());
		}

	}
	
	/**
	 * Collects every problem into one newline-separated message rather than stopping at the first.
	 * flag stays true only while all checks pass, and it also lets only the first failing range
	 * field request focus. Returns null when everything passes, otherwise the combined text. For
	 * example, a blank start and no template give two lines, with focus on the start field.
	 */
	private String checkNotNullValue(){
		  boolean flag=true;
		  String alertValue="";
		  // check dn range start is null
		  if(this.jTextFieldDNRangeStart.getText() == null || "".equals(this.jTextFieldDNRangeStart.getText().trim())){
			  if(flag){
				  this.jTextFieldDNRangeStart.requestFocus();
			  }
			  flag=false;
			  alertValue+="The directory number extension range start cannot be blank\n";
		  }else{
			  // check dn range start value
			  boolean sipVal=Contants.checkNumberValue(this.jTextFieldDNRangeStart.getText(),1, 99999998);
			  if(!sipVal){
				  if(flag){
					  this.jTextFieldDNRangeStart.requestFocus();
				  }
				   flag=false;
				   alertValue+="The directory number extension range start must be greater than 0 and smaller than 99999998\n";
			  }
		  }
		  
		  // check dn range end is null
		  if(this.jTextFieldDNRangeEnd.getText() == null || "".equals(this.jTextFieldDNRangeEnd.getText().trim())){
			  if(flag){
				  this.jTextFieldDNRangeEnd.requestFocus();
			  }
			  flag=false;
			  alertValue+="The directory number extension range end cannot be blank\n";
		  }else{
			  // check dn range end value
			  boolean sipVal=Contants.checkNumberValue(this.jTextFieldDNRangeEnd.getText(), 1, 99999998);
			  if(!sipVal){
				  if(flag){
					  this.jTextFieldDNRangeEnd.requestFocus();
				  }
				   flag=false;
				   alertValue+="The directory number extension range end must be greater than 0 and smaller than 99999998\n";
			  }
		  }
		  
		  // The start-before-end parse runs only after both fields passed their checks above, and
		  // only with auto-registration on, because the off state stores 1000 and 1000, which
		  // would fail it.
		  if(flag){
			  if(this.jCheckBoxAutoRegistration.isSelected()){
				  int intStart=Integer.valueOf(this.jTextFieldDNRangeStart.getText());
				  int intEnd=Integer.valueOf(this.jTextFieldDNRangeEnd.getText());
				  if(intStart>=intEnd){
					  alertValue+="The range end must be greater than range start \n";
					  this.jTextFieldDNRangeEnd.requestFocus();
					  flag=false;
				  }
			  }
		  }
		// check dial plan template must be selected
		  if(this.jTextFieldSelectTemplate.getText() == null || "".equals(this.jTextFieldSelectTemplate.getText().trim())){
			  flag=false;
			  alertValue+="You must select the Dial Plan template before continuing \n";
		  }
		  
		  if(flag){
			 return null; 
		  }else{
			  return alertValue;
		  }
	  }
	  
	/* show context sensitive help to jTextArea in the bottom of panel */
	  private void jTextFieldDNRangeStartMouseEntered(java.awt.event.MouseEvent evt) {
		  // The help methods ignore their event argument, which lets the focus listeners pass
		  // null. Each one replaces the help text rather than appending to it.
		  this.jTextAreaCSHdetail.setText("Enter the Starting Directory Number Extension.  Example: 8000001");
	  }
	  
	  private void jTextFieldDNRangeEndMouseEntered(java.awt.event.MouseEvent evt) {
		  this.jTextAreaCSHdetail.setText("Enter the Ending Directory Number Extension.  Example: 8009000");
	  }
	  
	  private void jTextFieldSelectTemplateMouseEntered(java.awt.event.MouseEvent evt) {
		  this.jTextAreaCSHdetail.setText("Select the Dial Plan template.");
	  }

	  private void jCheckBoxAutoRegistrationMouseEntered(java.awt.event.MouseEvent evt) {
		  this.jTextAreaCSHdetail.setText("Apply Auto-Registration.");
	  }

}
