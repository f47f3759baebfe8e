/*
 * Shows a modal wizard step that collects the voicemail hunt pilot, the starting extension and
 * count of voicemail ports, the integration method and, for SCCP only, the MWI ON and OFF
 * directory numbers. The constructor builds the widgets, wires their listeners and prefills them,
 * either from a saved VoiceMessagingVO_New or from fixed defaults. It bounds the port spinner by
 * the number of users read from the deployment step in FlowRecode. Next validates the fields,
 * rejects a hunt pilot that falls inside the port range, records a fresh VO with FlowRecode.next
 * and opens the self-provisioning step. Back records the VO with FlowRecode.back and reopens the
 * dial plan step. The shared finishFlag, set by the focus-lost checks, blocks Next, Back and
 * Cancel while a field left blank still has an open warning.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.Contants;
import com.talsatec.sbacct.frame.MyDocument;
import com.talsatec.sbacct.newframe.vo.DeploymentVO_New;
import com.talsatec.sbacct.newframe.vo.DialPlanVO_New;
import com.talsatec.sbacct.newframe.vo.SelfProvisioningVO_New;
import com.talsatec.sbacct.newframe.vo.VoiceMessagingVO_New;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * One step of the wizard; each navigation builds the neighbouring dialog and disposes this one.
 */
public class VoiceMessaging_New extends javax.swing.JDialog {

    /**
     * The title does two jobs: it picks which FlowRecode deployment key supplies the number of
     * users, and it is passed unchanged to the next and previous dialogs. A null VO means a first
     * visit and gets the default numbers; a non-null VO restores saved values.
     */
    public VoiceMessaging_New(javax.swing.JFrame parent,String title, boolean modal, VoiceMessagingVO_New voiceMessagingVO_New) {
       super(parent, title, modal);
    	this.title = title;
        // The look and feel is set before initComponents, so the widgets created there use the
        // system style; if it fails, the trace is printed and the current look and feel stays.
        String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
        try {
            UIManager.setLookAndFeel(lookAndFeel);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        
        //set jframe's icon
        ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame_New.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000,
				java.awt.Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());
        
       // DO_NOTHING_ON_CLOSE leaves the choice to the listener below, which closes only after a
       // Yes.
       setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {

          @Override
		public void windowClosing(WindowEvent we) {
            int flag = JOptionPane.showConfirmDialog(
                                        rootPane,
                                        "Are you sure you want to close this window?",
                                        "Do you really want to close?",
                                        JOptionPane.YES_NO_OPTION);
            // No and closing the confirm box both keep the window open.
            if (flag == JOptionPane.YES_OPTION) {
            	VoiceMessaging_New.this.dispose();
            	// On a confirmed close the main frame is shown again if it exists; the Cancel
            	// button goes through mydispose and does not do this.
            	if(NewJFrame_New.jframe!=null)
        			NewJFrame_New.jframe.setVisible(true);
            }
          }});

        setResizable(false);
        
        // initComponents must come before addEvent and before the documents and values below,
        // because those all use the fields it creates.
        initComponents();
        
        //事件处理
		addEvent();
		
        // Each numeric field gets its own MyDocument set up with the same minimum, maximum, digit
        // pattern and beep; one instance cannot be shared because a Swing Document belongs to a
        // single text component.
        MyDocument filedDoc = null;
		filedDoc = new MyDocument();
		filedDoc.setMaxValue(99999998);
        filedDoc.setMinValue(1);
        filedDoc.setCharLimit("[0-9]");
        filedDoc.errorBeep(true);
        // setDocument replaces the field's content with the new empty document, so the default or
        // saved text is written further down, after every document is installed.
        jTextFieldVoicemailStart.setDocument(filedDoc);
        
		filedDoc = new MyDocument();
		filedDoc.setMaxValue(99999998);
        filedDoc.setMinValue(1);
        filedDoc.setCharLimit("[0-9]");
        filedDoc.errorBeep(true);
        jTextFieldHuntPilotPorts.setDocument(filedDoc);
        
        
		filedDoc = new MyDocument();
		filedDoc.setMaxValue(99999998);
        filedDoc.setMinValue(1);
        filedDoc.setCharLimit("[0-9]");
        filedDoc.errorBeep(true);
        jTextFieldWMI_ON.setDocument(filedDoc);
        
		filedDoc = new MyDocument();
		filedDoc.setMaxValue(99999998);
        filedDoc.setMinValue(1);
        filedDoc.setCharLimit("[0-9]");
        filedDoc.errorBeep(true);
        jTextFieldWMI_OFF.setDocument(filedDoc);
        
		filedDoc = new MyDocument();
        filedDoc.setMinValue(1);
        filedDoc.setCharLimit("[0-9]");
        filedDoc.errorBeep(true);
        
    	// selectRadio ends up as the deployment step's number of users, or "" when the title
    	// matches neither known text or FlowRecode holds no deployment VO.
    	DeploymentVO_New deploymentVO_New = null;
		selectRadio = "";
		// The define and modify flows keep their deployment data under different FlowRecode keys,
		// so the exact title text decides which key is read.
		if(title.equals("Define Unified Communications Server")){
			deploymentVO_New = (DeploymentVO_New) FlowRecode.getVo(Global.deployment_key);
		}else if(title.equals("Modify Unified Communications Server's Definition")){
			deploymentVO_New = (DeploymentVO_New) FlowRecode.getVo(Global.deploymentmodel_key);
		}
		if(deploymentVO_New != null){
			selectRadio = deploymentVO_New.getNumberOfUsers();
		}
		// The spinner's upper bound depends on the number of users: "1000" and "2500" give 150,
		// "5000" and "10000" give 250, and any other value, "" included, keeps 150. A new page
		// starts at 24 ports.
		int maxVlaue = 150;
		int currValue = 24;
        if ("1000".equals(selectRadio)) {
        	maxVlaue = 150;
        }else if("2500".equals(selectRadio)){
        	maxVlaue = 150;
        }else if("5000".equals(selectRadio)){
        	maxVlaue = 250;
        }else if("10000".equals(selectRadio)){
        	maxVlaue = 250;
        }
        
        // Kept as the VO that was passed in; getCurrVoiceMessagingVO_New builds a new object and
        // does not change this one.
        this.voiceMessagingVO_New = voiceMessagingVO_New;
        // First visit: the MWI widgets are enabled because the combo box starts on SCCP, and all
        // four numbers get their defaults.
        if(voiceMessagingVO_New == null){
        	jLabelWMI_ON.setEnabled(true);
    		jTextFieldWMI_ON.setEnabled(true);
    		jLabelMWI_OFF.setEnabled(true);
    		jTextFieldWMI_OFF.setEnabled(true);
    		jTextFieldHuntPilotPorts.setText("8009400");
    		jTextFieldVoicemailStart.setText("8009401");
    		jTextFieldWMI_ON.setText("8009998");
    		jTextFieldWMI_OFF.setText("8009999");
        }else{
        	// String.valueOf writes the saved ints into the fields, passing through the numeric
        	// documents installed above.
        	jTextFieldVoicemailStart.setText(String.valueOf(this.voiceMessagingVO_New.getStartPorts()));
        	jTextFieldHuntPilotPorts.setText(String.valueOf(this.voiceMessagingVO_New.getHuntPilotPorts()));        	
        	jComboBoxOfIntegrateMethod.setSelectedItem(this.voiceMessagingVO_New.getIntegrationMethod());

        	// The combo's listener fires only when the selection actually changes, and for SCCP it
        	// would write the defaults. This branch runs after setSelectedItem, so the saved ON
        	// and OFF numbers win for SCCP, and for SIP the MWI fields end up disabled and empty
        	// either way.
        	if("SIP".equals(jComboBoxOfIntegrateMethod.getSelectedItem())){
        		jLabelWMI_ON.setEnabled(false);
        		jTextFieldWMI_ON.setEnabled(false);
        		jLabelMWI_OFF.setEnabled(false);
        		jTextFieldWMI_OFF.setEnabled(false);
        		jTextFieldWMI_ON.setText(null);
        		jTextFieldWMI_OFF.setText(null);
        	}else{
        		jLabelWMI_ON.setEnabled(true);
        		jTextFieldWMI_ON.setEnabled(true);
        		jLabelMWI_OFF.setEnabled(true);
        		jTextFieldWMI_OFF.setEnabled(true);
        		jTextFieldWMI_ON.setText(String.valueOf(this.voiceMessagingVO_New.getOnNumbers()));
            	jTextFieldWMI_OFF.setText(String.valueOf(this.voiceMessagingVO_New.getOffNumbers()));
        	}
        	
        	// The saved port count replaces the default 24 and is then limited to the bound by the
        	// min below.
        	currValue = this.voiceMessagingVO_New.getPortNumbers();
        }
    	
        // SpinnerNumberModel throws IllegalArgumentException unless 2 <= currValue <= maxVlaue. A
        // saved port count above the bound chosen from the current number of users is lowered to
        // that bound: 200 saved under 5000 users becomes 150 once users is 1000.
        currValue = Math.min(currValue, maxVlaue);
        SpinnerNumberModel modelNumber = new SpinnerNumberModel(currValue, 2, maxVlaue, 1);
        // The model keeps the value between 2 and maxVlaue, stepping by 1.
        jSpinner1.setModel(modelNumber);
        // The pattern "0" shows the count as a plain integer with no grouping or decimals.
        JSpinner.NumberEditor editor = new JSpinner.NumberEditor(jSpinner1, "0");  
        jSpinner1.setEditor(editor);
        
        JFormattedTextField textField = ((JSpinner.NumberEditor)jSpinner1.getEditor()).getTextField();  
        // With the text field read-only, the arrow buttons are the only way to change the count,
        // so it always stays inside the model's range.
        textField.setEditable(false);
    }

    /**
     * Builds the fixed layout. An 880 by 550 white panel with absolute positioning is centred in a
     * GridBagLayout content pane. Its title bar, prompts, labelled fields, spinner, combo box and
     * help area sit at fixed pixel bounds, with Cancel, Back and Next along the bottom.
     */
    private void initComponents() {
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
        jLabelHuntPilotPorts = new JLabel();
        jTextFieldHuntPilotPorts = new JTextField();
        jLabelVoicemailStart = new JLabel();
        jTextFieldVoicemailStart = new JTextField();
        jLabelNumberOfVoicemail = new JLabel();
        jLabelMWI_OFF = new JLabel();
        jTextFieldWMI_ON = new JTextField();
        jTextFieldWMI_OFF = new JTextField();
        jLabelWMI_ON = new JLabel();
        jSpinner1 = new JSpinner();
        jLabelIntegratedMethod = new JLabel();
        jComboBoxOfIntegrateMethod = new JComboBox();
        
        // Off Windows the dialog gets a fixed preferred size that pack then uses; on Windows pack
        // sizes it from the content panel.
        if(!SystemUtil.isWindowSys()){
            setPreferredSize(new java.awt.Dimension(880, 572));
        }
        getContentPane().setLayout(new GridBagLayout());

        jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
        jPanelContent.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanelContent.setMaximumSize(new java.awt.Dimension(880, 550));
        jPanelContent.setMinimumSize(new java.awt.Dimension(880, 550));
        jPanelContent.setPreferredSize(new java.awt.Dimension(880, 550));
        // With a null layout, each child below needs an explicit setBounds or it gets no size and
        // stays invisible.
        jPanelContent.setLayout(null);

        jPanelTitle.setBackground(new java.awt.Color(255, 255, 255));
        jPanelTitle.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanelTitle.setPreferredSize(new java.awt.Dimension(880, 40));
        jPanelTitle.setLayout(new GridBagLayout());

        jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelTitle.setText("Define Unified Communications Server");
        // The title label always reads the define text, whatever title the dialog was opened with.
        jPanelTitle.add(jLabelTitle, new GridBagConstraints());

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
        // This starting text is replaced as soon as the mouse enters, or focus reaches, a field
        // with its own help text.
        jTextAreaCSHdetail.setText("using CUCM + Ucx for up to 75 remote sites with 2 CUCM servers + 1 CUCx Server");
        jTextAreaCSHdetail.setAutoscrolls(false);
        jTextAreaCSHdetail.setEnabled(false);
        jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);
        jPanelContent.add(jScrollPaneCSH);
        jScrollPaneCSH.setBounds(10, 445, 860, 60);
        
        jLabelCSH.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelCSH.setText("Context Sensitive Help");
        jPanelContent.add(jLabelCSH);
        jLabelCSH.setBounds(10, 420, 150, 20);

        jLabelTop.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 18));
        jLabelTop.setText("Voice Messaging Information");
        jPanelContent.add(jLabelTop);
        jLabelTop.setBounds(10, 50, 350, 20);

        jLabelTopContent.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelTopContent.setText("Enter the Voice Messaging and the CUxN information");
        jPanelContent.add(jLabelTopContent);
        jLabelTopContent.setBounds(10, 80, 440, 20);

        jLabelHuntPilotPorts.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jLabelHuntPilotPorts.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelHuntPilotPorts.setText("*Hunt Pilot for voicemail ports");
        jPanelContent.add(jLabelHuntPilotPorts);
        jLabelHuntPilotPorts.setBounds(120, 140, 180, 22);

        jTextFieldHuntPilotPorts.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jPanelContent.add(jTextFieldHuntPilotPorts);
        jTextFieldHuntPilotPorts.setBounds(310, 140, 360, 22);

        jLabelVoicemailStart.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jLabelVoicemailStart.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelVoicemailStart.setText("*Starting Extension for voicemail ports");
        jPanelContent.add(jLabelVoicemailStart);
        jLabelVoicemailStart.setBounds(70, 170, 230, 22);

        jTextFieldVoicemailStart.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jPanelContent.add(jTextFieldVoicemailStart);
        jTextFieldVoicemailStart.setBounds(310, 170, 360, 22);

        jLabelNumberOfVoicemail.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jLabelNumberOfVoicemail.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelNumberOfVoicemail.setText("*Number of voicemail ports");
        jPanelContent.add(jLabelNumberOfVoicemail);
        jLabelNumberOfVoicemail.setBounds(130, 200, 170, 22);

        jLabelMWI_OFF.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jLabelMWI_OFF.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelMWI_OFF.setText("*MWI directory OFF number");
        jPanelContent.add(jLabelMWI_OFF);
        jLabelMWI_OFF.setBounds(130, 290, 170, 22);

        jTextFieldWMI_ON.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jPanelContent.add(jTextFieldWMI_ON);
        jTextFieldWMI_ON.setBounds(310, 260, 360, 22);

        jTextFieldWMI_OFF.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jPanelContent.add(jTextFieldWMI_OFF);
        jTextFieldWMI_OFF.setBounds(310, 290, 360, 22);

        jLabelWMI_ON.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jLabelWMI_ON.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelWMI_ON.setText("*MWI directory ON number");
        jPanelContent.add(jLabelWMI_ON);
        jLabelWMI_ON.setBounds(130, 260, 170, 22);
        // The spinner sits alone at this size; its model and editor are set in the constructor
        // once maxVlaue is known.
        jPanelContent.add(jSpinner1);
        jSpinner1.setBounds(310, 200, 50, 22);

        jLabelIntegratedMethod.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jLabelIntegratedMethod.setText("Integration Method");
        jPanelContent.add(jLabelIntegratedMethod);
        jLabelIntegratedMethod.setBounds(140, 230, 170, 20);

        // The integration method is one of two values; the code elsewhere compares the selection
        // against these exact strings.
        jComboBoxOfIntegrateMethod.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "SCCP", "SIP" }));
        jPanelContent.add(jComboBoxOfIntegrateMethod);
        jComboBoxOfIntegrateMethod.setBounds(310, 230, 150, 21);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // Default constraints centre the fixed-size panel in the content pane.
        getContentPane().add(jPanelContent, gridBagConstraints);

        getAccessibleContext().setAccessibleParent(null);

        // pack sizes the dialog before the constructor goes on, so the navigation code can read
        // getWidth and getHeight to centre the next dialog.
        pack();
    }
    
    /**
     * Wires every listener. Hovering over or focusing a field writes its help text. Focus loss on
     * each text field runs its blank check. The combo box toggles the MWI fields, and the three
     * buttons run the navigation handlers.
     */
    private void addEvent() {
    	jTextFieldVoicemailStart.addMouseListener(new MouseAdapter() {    
			   public void mouseEntered(MouseEvent evt) {    
			    jTextFieldVoicemailStartMouseEntered(evt);    
			   }    
		});
    	jTextFieldVoicemailStart.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent evt) {
				jTextFieldVoicemailStartFocusLost(evt);
			}
			// The MouseEntered handlers ignore their event, so passing null lets focus reuse them
			// to show the same help text.
			public void focusGained(FocusEvent evt){
			   jTextFieldVoicemailStartMouseEntered(null);
			} 
		});
    	
    	jTextFieldHuntPilotPorts.addMouseListener(new MouseAdapter() {    
			   public void mouseEntered(MouseEvent evt) {    
				   jTextFieldHuntPilotPortsMouseEntered(evt);    
			   }    
		});
    	jTextFieldHuntPilotPorts.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent evt) {
				jTextFieldHuntPilotPortsFocusLost(evt);
			}
			public void focusGained(FocusEvent evt){
				jTextFieldHuntPilotPortsMouseEntered(null);
			} 
		});
    	
    	jTextFieldWMI_ON.addMouseListener(new MouseAdapter() {    
			   public void mouseEntered(MouseEvent evt) {    
				   jTextFieldWMI_ONMouseEntered(evt);    
			   }    
		});
    	jTextFieldWMI_ON.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent evt) {
				jTextFieldWMI_ONFocusLost(evt);
			}
			public void focusGained(FocusEvent evt){
				jTextFieldWMI_ONMouseEntered(null);
			} 
		});
    	jTextFieldWMI_OFF.addMouseListener(new MouseAdapter() {    
			   public void mouseEntered(MouseEvent evt) {    
				   jTextFieldWMI_OFFMouseEntered(evt);    
			   }    
		});
    	jTextFieldWMI_OFF.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent evt) {
				jTextFieldWMI_OFFFocusLost(evt);
			}
			public void focusGained(FocusEvent evt){
				jTextFieldWMI_OFFMouseEntered(null);
			} 
		});
    	jSpinner1.addMouseListener(new MouseAdapter() {    
			   public void mouseEntered(MouseEvent evt) {    
				   jSpinner1MouseEntered(evt);    
			   }    
		});
    	// The spinner needs no focus-lost check because its editor is read-only and always holds a
    	// value.
    	jSpinner1.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt){
				jSpinner1MouseEntered(null);
			} 
		});
    	// JComboBox sends an ItemEvent for the deselected item and another for the selected one;
    	// the handler reads the current selection, so both calls apply the new choice.
    	jComboBoxOfIntegrateMethod.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				jComboBoxOfIntegrateMethodItemStateChanged(evt);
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
     * Switching to SCCP enables the MWI widgets and resets their numbers to the defaults, losing
     * anything typed earlier. Switching to SIP disables and empties them, and checkNotNullValue
     * then skips them.
     */
    private void jComboBoxOfIntegrateMethodItemStateChanged(java.awt.event.ItemEvent evt) {
    	JComboBox combobox = (JComboBox)evt.getItemSelectable();
        String value = combobox.getSelectedItem().toString();
        if("SCCP".equals(value)){
    		jLabelWMI_ON.setEnabled(true);
    		jTextFieldWMI_ON.setEnabled(true);
    		jLabelMWI_OFF.setEnabled(true);
    		jTextFieldWMI_OFF.setEnabled(true);
    		jTextFieldWMI_ON.setText("8009998");
    		jTextFieldWMI_OFF.setText("8009999");
    	}else if("SIP".equals(value)){
    		jLabelWMI_ON.setEnabled(false);
    		jTextFieldWMI_ON.setEnabled(false);
    		jLabelMWI_OFF.setEnabled(false);
    		jTextFieldWMI_OFF.setEnabled(false);
    		jTextFieldWMI_ON.setText(null);
    		jTextFieldWMI_OFF.setText(null);
    	}
    }
    
    /**
     * Asks for confirmation and disposes only on Yes. It does nothing while finishFlag is set, so
     * a blank-field warning must be resolved first.
     */
    private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {
    	if(finishFlag){
    		return;
    	}
    	int flag = JOptionPane.showConfirmDialog(
                rootPane,
                "Are you sure you want to quit Deploy Configuration page?",
                "Do you really want to close?",
                JOptionPane.YES_NO_OPTION);
		// Closing the confirm box matches neither branch and also keeps the
		// dialog.
		if(flag==JOptionPane.NO_OPTION){
			return;
		}
		if(flag==JOptionPane.YES_OPTION){
			mydispose();
		}
    }

    /**
     * Validates, checks that the hunt pilot is not one of the port extensions, then hands off to
     * the self-provisioning step.
     */
    private void jButtonNextActionPerformed(java.awt.event.ActionEvent evt) {
    	if(finishFlag){
    		return;
    	}
    	// Runs before the overlap check so the numbers read there are present and valid. The
    	// validation messages are collected and shown together in one dialog.
    	String alertValue = checkNotNullValue();
		if (alertValue != null && !"".equals(alertValue)) {
			JOptionPane.showMessageDialog(
					rootPane,
					alertValue,
					"Attention",
					javax.swing.JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
			return;
		}
    	// By this point each field has passed checkNotNullValue; the MWI fields are not read here
    	// because SIP leaves them empty.
    	int voicePorts = Integer.parseInt(jTextFieldHuntPilotPorts.getText());
		int startExtension = Integer.parseInt(jTextFieldVoicemailStart.getText());
		// The spinner's value is a Number, turned into its string form and parsed again as an int.
		int numberofPorts = Integer.parseInt(jSpinner1.getValue().toString());
		int endExtension = startExtension + numberofPorts;
		// The ports run from start to start + count - 1. With the defaults, start 8009401 and 24
		// ports end at 8009424: a hunt pilot of 8009400 or 8009425 passes, while 8009410 is rejected.
		if (voicePorts >= startExtension && voicePorts < endExtension) {
			JOptionPane.showMessageDialog(
					rootPane,
					"Hunt Pilot for voicemail ports you entered be used by voice mail",
					"Attention",
					javax.swing.JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
			return;
		}
		
		// invokeLater defers the switch until after this button event has been handled.
		java.awt.EventQueue.invokeLater(new Runnable() {
		    public void run() {
		    	//把当前对象的信息放到FlowRecode中
		    	VoiceMessagingVO_New newVoiceMessagingVO_New = getCurrVoiceMessagingVO_New();
		    	// The new VO is built from the current widget values, so anything typed on this
		    	// page is what gets recorded.
		    	FlowRecode.next(Global.voicemessaging_key, newVoiceMessagingVO_New, true);
			SelfProvisioningVO_New selfProvisioningVO_New = (SelfProvisioningVO_New) FlowRecode
					.getVo(Global.selfprovisioning_key);
		    	// The next dialog is modal, and its owner is the main frame, not this dialog, so
		    	// it survives this dialog being disposed.
		    	SelfProvisioning_New server = new SelfProvisioning_New(
					NewJFrame_New.jframe, title, true, selfProvisioningVO_New);
		    	int windowWidth = server.getWidth();
		    	int windowHeight = server.getHeight();
		    	// Centres the dialog on screen: with a screen width of 1920 and a dialog width of
		    	// 880, x = 960 - 440 = 520.
		    	server.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth
					/ 2, NewJFrame_New.screenHeight / 2 - windowHeight / 2);
		    	// Disposal comes before setVisible because a modal dialog's setVisible(true)
		    	// blocks until that dialog is hidden.
		    	mydispose();
		    	server.setVisible(true);
		    }});
    }
    
    /**
     * The single disposal point used by Cancel, Next and Back.
     */
    public void mydispose(){
    	this.dispose();
    }
    
    /**
     * The check runs only when the field is blank. A permanent focus loss then sets finishFlag,
     * pulls focus back and warns. A temporary loss, such as another window taking focus, is
     * ignored. Non-blank text clears finishFlag.
     */
    private void jTextFieldVoicemailStartFocusLost(FocusEvent  evt){
    	if (CCTUtil.isEmptyStr(jTextFieldVoicemailStart.getText())) {
			if (!evt.isTemporary()) {
				finishFlag = true;
				// Focus is requested before the modal warning is shown, so it returns to this
				// field once the warning closes.
				jTextFieldVoicemailStart.requestFocus();
				String alertValue = "The start of the extension range of voicemail ports must be \n"
						+ "greater than 0 and cannot be blank";
				JOptionPane
						.showMessageDialog(
								rootPane,
								alertValue,
								"Attention",
								javax.swing.JOptionPane.WARNING_MESSAGE,
								SystemUtil.getJOptionpanelIcon("information"));
				return;
			}
		}else{
			// finishFlag is shared by the four text fields, so non-blank text on leaving any one
			// of them clears a block that another blank field set.
			finishFlag = false;
		}
    }

    /**
     * Same blank check as the starting extension, for the hunt pilot field.
     */
    private void jTextFieldHuntPilotPortsFocusLost(FocusEvent  evt){
    	if (CCTUtil.isEmptyStr(jTextFieldHuntPilotPorts.getText())) {
			if (!evt.isTemporary()) {
				finishFlag = true;
				jTextFieldHuntPilotPorts.requestFocus();
				String alertValue = "Hunt Pilot for voicemail ports must be \n"
						+ "greater than 0 and cannot be blank";
				JOptionPane
						.showMessageDialog(
								rootPane,
								alertValue,
								"Attention",
								javax.swing.JOptionPane.WARNING_MESSAGE,
								SystemUtil.getJOptionpanelIcon("information"));
				return;
			}
		}else{
			finishFlag = false;
		}
    }
    
    /**
     * Same blank check for the MWI ON number; it only fires while that field is enabled and can
     * hold focus, which means under SCCP.
     */
    private void jTextFieldWMI_ONFocusLost(FocusEvent  evt){
    	if (CCTUtil.isEmptyStr(jTextFieldWMI_ON.getText())) {
			if (!evt.isTemporary()) {
				finishFlag = true;
				jTextFieldWMI_ON.requestFocus();
				String alertValue = "The MWI directory ON numbers must be \n"
						+ "greater than 0 and cannot be blank";
				JOptionPane
						.showMessageDialog(
								rootPane,
								alertValue,
								"Attention",
								javax.swing.JOptionPane.WARNING_MESSAGE,
								SystemUtil.getJOptionpanelIcon("information"));
				return;
			}
		}else{
			finishFlag = false;
		}
    }
    
    /**
     * Same blank check for the MWI OFF number, likewise only reachable under SCCP.
     */
    private void jTextFieldWMI_OFFFocusLost(FocusEvent  evt){
    	if (CCTUtil.isEmptyStr(jTextFieldWMI_OFF.getText())) {
			if (!evt.isTemporary()) {
				finishFlag = true;
				jTextFieldWMI_OFF.requestFocus();
				String alertValue = "The MWI directory OFF numbers must be \n"
						+ "greater than 0 and cannot be blank";
				JOptionPane
						.showMessageDialog(
								rootPane,
								alertValue,
								"Attention",
								javax.swing.JOptionPane.WARNING_MESSAGE,
								SystemUtil.getJOptionpanelIcon("information"));
				return;
			}
		}else{
			finishFlag = false;
		}
    }
    
    /**
     * Checks the fields in screen order: hunt pilot, starting extension, then ON and OFF only when
     * SCCP is selected. Each blank or out-of-range field adds one line to the message. Focus goes
     * to the first failing field only. The method returns null when everything passes, otherwise
     * the joined text; for example, a blank hunt pilot and a blank OFF number give two lines, with
     * focus on the hunt pilot.
     */
    private String checkNotNullValue(){
    	// flag stays true until the first failure, which is what stops later failures from taking
    	// focus.
    	boolean flag = true;
    	String alertValue = "";
    	// Blank here includes text that is only spaces, because of trim.
    	if(jTextFieldHuntPilotPorts.getText()==null ||"".equals(jTextFieldHuntPilotPorts.getText().trim())){
    	    	if(flag){
    	    		jTextFieldHuntPilotPorts.requestFocus();
    	    	}	
    	    	flag = false;
    	    	alertValue = alertValue + "Hunt Pilot for voicemail ports cannot be blank\n";
    	    }else{
    	    	// The blank test comes first, so the range check only sees non-blank text.
    	    	if (Contants.checkNumberValue(jTextFieldHuntPilotPorts.getText(), 1, 99999998)==false){
    	    		if(flag){
    	    			jTextFieldHuntPilotPorts.requestFocus();
    	    		}
    	    		flag = false;
    	    		alertValue = alertValue + "Hunt Pilot for voicemail ports must be greater than 0 and smaller than 99999998\n";
    			}
    	    }
    	if(jTextFieldVoicemailStart.getText()==null ||"".equals(jTextFieldVoicemailStart.getText().trim())){
    	    	if(flag){
    	    		jTextFieldVoicemailStart.requestFocus();
    	    	}	
    	    	flag = false;
    	    	alertValue = alertValue + "The start of the extension range of voicemail ports cannot be blank\n";
    	    }else{
    	    	if (Contants.checkNumberValue(jTextFieldVoicemailStart.getText(), 1, 99999998)==false){
    	    		if(flag){
    	    			jTextFieldVoicemailStart.requestFocus();
    	    		}
    	    		flag = false;
    	    		alertValue = alertValue + "The start of the extension range of voicemail ports must be greater than 0 and smaller than 99999998\n";
    			}
    	    }
    	
    	// Under SIP the MWI fields are disabled and emptied, so they are not required.
    	if("SCCP".equals(jComboBoxOfIntegrateMethod.getSelectedItem())){
    		if(jTextFieldWMI_ON.getText()==null ||"".equals(jTextFieldWMI_ON.getText().trim())){
    	    	if(flag){
    	    		jTextFieldWMI_ON.requestFocus();
    	    	}	
    	    	flag = false;
    	    	alertValue = alertValue + "The MWI directory ON numbers cannot be blank\n";
    	    }else{
    	    	if (Contants.checkNumberValue(jTextFieldWMI_ON.getText(), 1, 99999998)==false){
    	    		if(flag){
    	    			jTextFieldWMI_ON.requestFocus();
    	    		}
    	    		flag = false;
    	    		alertValue = alertValue + "The MWI directory ON numbers must be greater than 0 and smaller than 99999998\n";
    			}
    	    }
    	
    	if(jTextFieldWMI_OFF.getText()==null ||"".equals(jTextFieldWMI_OFF.getText().trim())){
    	    	if(flag){
    	    		jTextFieldWMI_OFF.requestFocus();
    	    	}	
    	    	flag = false;
    	    	alertValue = alertValue + "The MWI directory OFF numbers cannot be blank\n";
    	    }else{
    	    	if (Contants.checkNumberValue(jTextFieldWMI_OFF.getText(), 1, 99999998)==false){
    	    		if(flag){
    	    			jTextFieldWMI_OFF.requestFocus();
    	    		}
    	    		flag = false;
    	    		alertValue = alertValue + "The MWI directory OFF numbers must be greater than 0 and smaller than 99999998\n";
    			}
    	    }
    	}
    	
    	
    	// Returning null, not an empty string, marks success; the caller treats both as no
    	// message.
    	if(flag){
    		return null;
    	}
    	return alertValue;
    }
    
    /**
     * The help-text handlers only write a fixed string into the help area; the event argument is
     * never read, so focus handlers pass null.
     */
    private void jTextFieldVoicemailStartMouseEntered(MouseEvent evt) {   
    	jTextAreaCSHdetail.setText("Enter the start of the extension range for your voicemail ports.  Example: 8009401");
    }
    private void jTextFieldHuntPilotPortsMouseEntered(MouseEvent evt) {   
    	jTextAreaCSHdetail.setText("Enter the Hunt Pilot for your voicemail ports.  Example: 8009400");
	}
    private void jTextFieldWMI_ONMouseEntered(MouseEvent evt) {   
    	jTextAreaCSHdetail.setText("Enter the directory number to turn ON the Message Waiting Indicator.  Example: 8009998");
    }
    private void jTextFieldWMI_OFFMouseEntered(MouseEvent evt) {   
    	jTextAreaCSHdetail.setText("Enter the directory number to turn OFF the Message Waiting Indicator.  Example: 8009999");
    }
    /**
     * The range shown matches the spinner bound chosen in the constructor; for any other
     * selectRadio value the help area keeps its previous text.
     */
    private void jSpinner1MouseEntered(MouseEvent evt) {   
    	if ("1000".equals(selectRadio)) {
        	jTextAreaCSHdetail.setText("Please enter the total number of licensed voicemail ports.  (2-150)");
        }else if("2500".equals(selectRadio)){
        	jTextAreaCSHdetail.setText("Please enter the total number of licensed voicemail ports.  (2-150)");
        }else if("5000".equals(selectRadio)){
        	jTextAreaCSHdetail.setText("Please enter the total number of licensed voicemail ports.  (2-250)");
        }else if("10000".equals(selectRadio)){
        	jTextAreaCSHdetail.setText("Please enter the total number of licensed voicemail ports.  (2-250)");
        }
    }

    
    /**
     * Unlike Next, Back runs no validation: the current values are recorded as they stand and the
     * dial plan step reopens, again only while finishFlag is clear.
     */
    private void jButtonBackActionPerformed(java.awt.event.ActionEvent evt) {
    	if(finishFlag){
    		return;
    	}
    	java.awt.EventQueue.invokeLater(new Runnable() {
		    public void run() {
		    	//把当前对象的信息放到FlowRecode中
		    	VoiceMessagingVO_New newVoiceMessagingVO_New = getCurrVoiceMessagingVO_New();
		    	// FlowRecode.back receives this page's values, so they can be restored when the
		    	// user comes forward again.
		    	FlowRecode.back(Global.voicemessaging_key, newVoiceMessagingVO_New);
		    	DialPlanVO_New dialPlanVO_New = (DialPlanVO_New) FlowRecode.getVo(Global.dialplan_key);
				// The dial plan dialog is built from the VO saved under the dial plan key and
				// placed on screen the same way as in Next.
				DialPlan_New server = new DialPlan_New(NewJFrame_New.jframe, title, true, dialPlanVO_New);
		    	int windowWidth = server.getWidth();
		    	int windowHeight = server.getHeight();
		    	server.setLocation(NewJFrame_New.screenWidth/2-windowWidth/2, NewJFrame_New.screenHeight/2-windowHeight/2);
		    	mydispose();
		    	server.setVisible(true);
		    }});
	}
	/**
	 * Builds a new VO from the widgets. A text field is copied only when its text is non-empty, so
	 * under SIP the ON and OFF numbers are left unset. The spinner value and the combo selection
	 * are always copied.
	 */
	public VoiceMessagingVO_New getCurrVoiceMessagingVO_New() {
		VoiceMessagingVO_New newVoiceMessagingVO_New = new VoiceMessagingVO_New();
		// Numbers are parsed with Integer.valueOf; text containing spaces counts as non-empty
		// here, since there is no trim.
		if(jTextFieldHuntPilotPorts.getText()!=null && !jTextFieldHuntPilotPorts.getText().equals("")){
			newVoiceMessagingVO_New.setHuntPilotPorts(Integer.valueOf(jTextFieldHuntPilotPorts.getText()));
		}
		if(jTextFieldVoicemailStart.getText()!=null && !jTextFieldVoicemailStart.getText().equals("")){
			newVoiceMessagingVO_New.setStartPorts(Integer.valueOf(jTextFieldVoicemailStart.getText()));
		}
		if(jTextFieldWMI_ON.getText()!=null && !jTextFieldWMI_ON.getText().equals("")){
			newVoiceMessagingVO_New.setOnNumbers(Integer.valueOf(jTextFieldWMI_ON.getText()));
		}
		if(jTextFieldWMI_OFF.getText()!=null && !jTextFieldWMI_OFF.getText().equals("")){
			newVoiceMessagingVO_New.setOffNumbers(Integer.valueOf(jTextFieldWMI_OFF.getText()));
		}
		if(jSpinner1!=null && jSpinner1.getValue()!=null ){
			newVoiceMessagingVO_New.setPortNumbers(Integer.valueOf(jSpinner1.getValue().toString()));
		}
		if(jComboBoxOfIntegrateMethod.getSelectedItem().toString()!=null ){
			newVoiceMessagingVO_New.setIntegrationMethod(jComboBoxOfIntegrateMethod.getSelectedItem().toString());
		}
		return newVoiceMessagingVO_New;
	}
    
    private JButton jButtonBack;
    private JButton jButtonCancel;
    private JButton jButtonNext;
    private JLabel jLabelCSH;
    private JLabel jLabelHuntPilotPorts;
    private JLabel jLabelMWI_OFF;
    private JLabel jLabelNumberOfVoicemail;
    private JLabel jLabelTitle;
    private JLabel jLabelTop;
    private JLabel jLabelTopContent;
    private JLabel jLabelVoicemailStart;
    private JLabel jLabelWMI_ON;
    private JPanel jPanelContent;
    private JPanel jPanelTitle;
    private JScrollPane jScrollPaneCSH;
    private JSpinner jSpinner1;
    private JTextArea jTextAreaCSHdetail;
    private JTextField jTextFieldHuntPilotPorts;
    private JTextField jTextFieldVoicemailStart;
    private JTextField jTextFieldWMI_OFF;
    private JTextField jTextFieldWMI_ON;
    private JComboBox jComboBoxOfIntegrateMethod;
    private JLabel jLabelIntegratedMethod;
    /**
     * The VO the dialog was opened with, or null on a first visit; it is exposed through the
     * getter and setter below.
     */
    private VoiceMessagingVO_New voiceMessagingVO_New = null;
    
	/**
	 * Holds the title given to the constructor; it selects the deployment key and is forwarded to
	 * the neighbouring dialogs.
	 */
	private String title = "";
	

	/**
	 * Overrides Dialog.getTitle to return the stored field, which starts equal to the window
	 * title.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Only the field changes; the superclass is not called, so the window's title bar keeps the
	 * text given to the constructor.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	public VoiceMessagingVO_New getVoiceMessagingVO_New() {
		return voiceMessagingVO_New;
	}

	public void setVoiceMessagingVO_New(VoiceMessagingVO_New voiceMessagingVO_New) {
		this.voiceMessagingVO_New = voiceMessagingVO_New;
	}

	/**
	 * True from the moment a blank field's warning is raised until any text field loses focus
	 * holding non-blank text; while it is true, Next, Back and Cancel return at once.
	 */
	boolean finishFlag = false;//不让进行下一跳的页面，即出现JOptionPane的时候
	/**
	 * The deployment step's number-of-users text; it selects both the spinner bound and the
	 * spinner help text.
	 */
	private String selectRadio = "";

}
