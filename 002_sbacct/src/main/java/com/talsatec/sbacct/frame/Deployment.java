/*
 * Shows one step of a configuration wizard as a modal dialog, where the user picks one of five
 * user-count models, a server count whose choices depend on that model, and a tar template file.
 * The constructor builds the widgets (initComponents), attaches listeners (addEvent), then
 * restores an earlier DeploymentVO if one is given. Hovering over or focusing a control writes
 * help text into the read-only area near the bottom. Next validates the inputs and, only when the
 * choices differ from the VO stored in FlowRecode, extracts and checks the template. It then
 * records the new VO and replaces this dialog with General. Closing the window or pressing Cancel
 * asks for confirmation and shows NewJFrame.jframe again.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.DeploymentVO;
import com.talsatec.sbacct.frame.vo.GeneralVO;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.SystemUtil;
import com.talsatec.sbacct.utils.XFileFliter;

import java.awt.Component;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.xeustechnologies.jtar.TarEntry;
import org.xeustechnologies.jtar.TarInputStream;

/**
 * Holds only widget references plus the restored VO and the title string. Choices carried across
 * wizard steps are read from and written to FlowRecode under Global.deployment_key and
 * Global.general_key.
 */
public class Deployment extends JDialog
{

    /**
     * owner and modal go straight to JDialog. title is also kept in the field because the
     * overridden getTitle and setTitle use that field, and it is passed on to General.
     * deploymentVO may be null, meaning there are no earlier choices; the 500 model with server
     * counts 1 and 2 is then shown.
     */
    public Deployment(JFrame owner, String title, boolean modal, DeploymentVO deploymentVO)
    {
        super(owner, title, modal);
        
        this.title = title;
        
        // Switches the look and feel to the platform's own. A failure only prints the stack trace
        // and keeps the current look and feel, so construction goes on either way.
        String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
        try {
            UIManager.setLookAndFeel(lookAndFeel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Loads the window icon from the image resource beside NewJFrame and scales it to 1000 by
        // 1000 before setting it on this dialog.
        ImageIcon img = new ImageIcon(java.awt.Toolkit.getDefaultToolkit()
                .createImage(NewJFrame.class.getResource("image/cisco.png")));
        img.setImage(img.getImage().getScaledInstance(1000, 1000,
                java.awt.Image.SCALE_DEFAULT));
        this.setIconImage(img.getImage());
        // The close button does nothing by itself, so the listener below gets to ask first.
        // Without DO_NOTHING_ON_CLOSE the window would vanish whatever the answer.
        this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE); 
        this.addWindowListener(new java.awt.event.WindowAdapter()
        {
            
            @Override
            public void windowClosing(java.awt.event.WindowEvent we)
            {
            	// The same confirmation as Cancel. Yes disposes this dialog; No or dismissing the
            	// prompt leaves it open.
            	int flag = JOptionPane.showConfirmDialog(Deployment.this.rootPane,"Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?","Do you really want to quit?",javax.swing.JOptionPane.YES_NO_OPTION);

                if(flag == JOptionPane.YES_OPTION)
                {
                	Deployment.this.dispose();
                	// NewJFrame.jframe may be null; in that case disposing this dialog is the only
                	// effect.
                	if(NewJFrame.jframe != null)
                	{
                		NewJFrame.jframe.setVisible(true);
                	}
                }

            }
        });
        // Order matters here: the widgets must exist before addEvent attaches listeners to them
        // and before the radio buttons and combo box are set below.
        initComponents();
        addEvent();
        setResizable(false);
        
        // ButtonGroup makes the five model buttons mutually exclusive, so selecting one clears the
        // others.
        buttonGroup.add(jRadioButtonMidesize500);
        buttonGroup.add(jRadioButtonMidesize1000);
        buttonGroup.add(jRadioButtonMidesize2500);
        buttonGroup.add(jRadioButtonMidesize5000);
        buttonGroup.add(jRadioButtonMidesize10000);
        
        this.deploymentVO = deploymentVO;
        if(deploymentVO != null)
        {
        	// Each model fixes its own server-count list: 500 gives 1 or 2, 1000 gives 2 or 3,
        	// 2500 and 5000 give 3 or 5, and 10000 gives only 5. These are the same lists the
        	// radio action handlers set, so a restored dialog matches one the user clicked
        	// through. If the stored value matches none of the five, the 500 button selected in
        	// initComponents and its 1/2 list remain.
        	if("500".equals(deploymentVO.getSelectRadio()))
        	{
        		jRadioButtonMidesize500.setSelected(true);
        		jComboBoxServerNumber.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]
        		{
        			"1","2" 
        		}));
        	}
        	else if("1000".equals(deploymentVO.getSelectRadio()))
        	{
        		jRadioButtonMidesize1000.setSelected(true);
        		jComboBoxServerNumber.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]
        		{
        			"2","3" 
        		}));
        	}
        	else if("2500".equals(deploymentVO.getSelectRadio()))
        	{
        		jRadioButtonMidesize2500.setSelected(true);
        		jComboBoxServerNumber.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]
        		{
        			"3","5" 
        		}));
        	}
        	else if("5000".equals(deploymentVO.getSelectRadio()))
        	{
        		jRadioButtonMidesize5000.setSelected(true);
        		jComboBoxServerNumber.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]
        		{
        			"3","5" 
        		}));
        	}
        	else if("10000".equals(deploymentVO.getSelectRadio()))
        	{
        		jRadioButtonMidesize10000.setSelected(true);
        		jComboBoxServerNumber.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]
        		{
        			"5" 
        		}));
        	}
        	// The combo box is not editable, so a stored count that is not in the current list is
        	// ignored and the first entry stays selected. For example, a VO with model 1000 and
        	// count "5" shows "2".
        	jComboBoxServerNumber.setSelectedItem(deploymentVO.getServerNumber());
        	
        	// Restores the template path as text only. checkNotNullValue checks it again when Next
        	// is pressed, so a file removed since then is caught.
        	jTextFieldSelectedTemplate.setText(deploymentVO.getCucmTemplate());
        }
        else
        {
        	// With no earlier choices, the dialog starts on the 500 model with its two server
        	// counts.
        	jRadioButtonMidesize500.setSelected(true);
        	jComboBoxServerNumber.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]
            {
                "1","2" 
            }));
        }
        
        // Ordered list of the controls that take keyboard focus: the model buttons, then the combo
        // box, the template field and its button, then Back, Next and Cancel. It is handed to
        // MyOwnFocusTraversalPolicy, which is installed as this dialog's focus traversal policy.
        List<Component> focusOrderList = new ArrayList<Component>();
        focusOrderList.add(jRadioButtonMidesize500);
        focusOrderList.add(jRadioButtonMidesize1000);
        focusOrderList.add(jRadioButtonMidesize2500);
        focusOrderList.add(jRadioButtonMidesize5000);
        focusOrderList.add(jRadioButtonMidesize10000);
        focusOrderList.add(jComboBoxServerNumber);
        
        focusOrderList.add(jTextFieldSelectedTemplate);
        focusOrderList.add(jButtonSelectFile);
        focusOrderList.add(jButtonBack);
        focusOrderList.add(jButtonNext);
        focusOrderList.add(jButtonCancel);
        MyOwnFocusTraversalPolicy focusPolicy = new MyOwnFocusTraversalPolicy(focusOrderList);
        this.setFocusTraversalPolicy(focusPolicy);
    }

    /**
     * Creates every widget, sets fonts, colours and sizes, and nests four GroupLayouts. The model
     * panel and the template panel sit inside the content panel, which sits inside the outer panel
     * with the title, description, icons and buttons; the outer panel fills the content pane. It
     * ends with pack, so the dialog size comes from these preferred sizes.
     */
    private void initComponents() 
    {
    	buttonGroup = new javax.swing.ButtonGroup();
    	jPanelTotal = new javax.swing.JPanel();
    	jLabelTitle = new javax.swing.JLabel();
    	jPanelContent = new javax.swing.JPanel();
    	jPanelDeploymentModel = new javax.swing.JPanel();
    	jRadioButtonMidesize500 = new javax.swing.JRadioButton();
    	jRadioButtonMidesize1000 = new javax.swing.JRadioButton();
    	jRadioButtonMidesize2500 = new javax.swing.JRadioButton();
    	jComboBoxServerNumber = new javax.swing.JComboBox<String>();
    	jLabelServerNumber = new javax.swing.JLabel();
    	jRadioButtonMidesize5000 = new javax.swing.JRadioButton();
    	jRadioButtonMidesize10000 = new javax.swing.JRadioButton();
    	jLabelServerNote = new javax.swing.JLabel();
    	jPanelTemplate = new javax.swing.JPanel();
    	jLabelTemplate = new javax.swing.JLabel();
    	jTextFieldSelectedTemplate = new javax.swing.JTextField();
    	jButtonSelectFile = new javax.swing.JButton();
    	jScrollPaneCSH = new javax.swing.JScrollPane();
    	jTextAreaCSHdetail = new javax.swing.JTextArea();
    	jLabelCSH = new javax.swing.JLabel();
    	jLabelDescription = new javax.swing.JLabel();
    	jButtonNext = new javax.swing.JButton();
    	jLabelTopICON = new javax.swing.JLabel();
    	jButtonBack = new javax.swing.JButton();
    	jButtonCancel = new javax.swing.JButton();
    	jLabelBottomICON = new javax.swing.JLabel();
    	jLabelBottomLetter = new javax.swing.JLabel();

	
		jPanelTotal.setBackground(new java.awt.Color(255, 255, 255));
		
		// The outer panel's 850 by 522 preferred size largely sets the packed dialog size, which
		// setResizable(false) in the constructor then keeps.
		jPanelTotal.setPreferredSize(new java.awt.Dimension(850, 522));
		
		jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 24)); 
		jLabelTitle.setText("Design Model and Template Information");
		
		jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
		jPanelContent.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
		jPanelContent.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); 
		// Setting the same preferred, minimum and maximum size pins the content panel at 832 by
		// 363.
		jPanelContent.setPreferredSize(new java.awt.Dimension(832, 363));
		jPanelContent.setMinimumSize(new java.awt.Dimension(832, 363));
		jPanelContent.setMaximumSize(new java.awt.Dimension(832, 363));
		jPanelDeploymentModel.setBackground(new java.awt.Color(255, 255, 255));
		jPanelDeploymentModel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Design Model", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Microsoft Sans Serif", 0, 13)));
		jRadioButtonMidesize500.setBackground(new java.awt.Color(255, 255, 255));
		buttonGroup.add(jRadioButtonMidesize500);
		jRadioButtonMidesize500.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); 
		// 500 is the starting selection, matching the 1/2 server list set a few lines below.
		jRadioButtonMidesize500.setSelected(true);
		jRadioButtonMidesize500.setText("Unified CM BE - 500 Users"); 		
		jRadioButtonMidesize1000.setBackground(new java.awt.Color(255, 255, 255));
		buttonGroup.add(jRadioButtonMidesize1000);
		jRadioButtonMidesize1000.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); 
		jRadioButtonMidesize1000.setText("Unified CM - 1000 Users");  
		jRadioButtonMidesize1000.setAutoscrolls(true);
		jRadioButtonMidesize2500.setBackground(new java.awt.Color(255, 255, 255));
		buttonGroup.add(jRadioButtonMidesize2500);
		jRadioButtonMidesize2500.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jRadioButtonMidesize2500.setText("Unified CM - 2500 Users"); 
		jComboBoxServerNumber.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		// Initial list for the 500 model. The constructor and the radio handlers replace it
		// whenever the model changes.
		jComboBoxServerNumber.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] 
		{
			"1","2" 
		}));
		jLabelServerNumber.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); 
		jLabelServerNumber.setText(" Publisher/Subscriber Servers*"); 
		jRadioButtonMidesize5000.setBackground(new java.awt.Color(255, 255, 255));
		buttonGroup.add(jRadioButtonMidesize5000);
		jRadioButtonMidesize5000.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); 
		jRadioButtonMidesize5000.setText("Unified CM - 5000 Users");  
		jRadioButtonMidesize10000.setBackground(new java.awt.Color(255, 255, 255));
		buttonGroup.add(jRadioButtonMidesize10000);
		jRadioButtonMidesize10000.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); 
		jRadioButtonMidesize10000.setText("Unified CM - 10,000 Users"); 

		jLabelServerNote.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		// Note shown to the right of the server count row.
		jLabelServerNote.setText("Note: This count does not include dedicated TFTP Servers");

		// Lays the model buttons out in two columns, with 500, 1000 and 2500 on the left and 5000
		// and 10000 on the right. The server count label, combo box and note form a row beneath
		// them.
		javax.swing.GroupLayout jPanelDeploymentModelLayout = new javax.swing.GroupLayout(jPanelDeploymentModel);
		jPanelDeploymentModel.setLayout(jPanelDeploymentModelLayout);
		jPanelDeploymentModelLayout.setHorizontalGroup(
				jPanelDeploymentModelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jPanelDeploymentModelLayout.createSequentialGroup()
						.addGap(20, 20, 20)
						.addGroup(jPanelDeploymentModelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(jPanelDeploymentModelLayout.createSequentialGroup()
										.addComponent(jLabelServerNumber, javax.swing.GroupLayout.PREFERRED_SIZE, 196, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(18, 18, 18)
										.addComponent(jComboBoxServerNumber, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)		
										.addComponent(jLabelServerNote, javax.swing.GroupLayout.PREFERRED_SIZE, 425, javax.swing.GroupLayout.PREFERRED_SIZE)
										)
										.addGroup(jPanelDeploymentModelLayout.createSequentialGroup()
												.addGroup(jPanelDeploymentModelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
														.addGroup(jPanelDeploymentModelLayout.createSequentialGroup()
																.addComponent(jRadioButtonMidesize1000)
																.addGap(93, 93, 93))
																.addGroup(javax.swing.GroupLayout.Alignment.LEADING, jPanelDeploymentModelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
																		.addComponent(jRadioButtonMidesize500, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																		.addComponent(jRadioButtonMidesize2500, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
																		.addGroup(jPanelDeploymentModelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
																				.addComponent(jRadioButtonMidesize10000, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																				.addComponent(jRadioButtonMidesize5000, javax.swing.GroupLayout.DEFAULT_SIZE, 211, Short.MAX_VALUE))))
																				.addGap(111, 111, 111))
				);
		jPanelDeploymentModelLayout.setVerticalGroup(
				jPanelDeploymentModelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jPanelDeploymentModelLayout.createSequentialGroup()
						.addGroup(jPanelDeploymentModelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent(jRadioButtonMidesize500, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(jRadioButtonMidesize5000))
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(jPanelDeploymentModelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
												.addComponent(jRadioButtonMidesize1000, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
												.addComponent(jRadioButtonMidesize10000))
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
														.addGroup(jPanelDeploymentModelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
																.addGroup(jPanelDeploymentModelLayout.createSequentialGroup()
																		.addComponent(jRadioButtonMidesize2500, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addGap(18, 18, 18)
																		.addComponent(jLabelServerNumber, javax.swing.GroupLayout.PREFERRED_SIZE, 18, javax.swing.GroupLayout.PREFERRED_SIZE))
																		.addComponent(jComboBoxServerNumber, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addComponent(jLabelServerNote, javax.swing.GroupLayout.PREFERRED_SIZE, 18, javax.swing.GroupLayout.PREFERRED_SIZE))
																		.addContainerGap(22, Short.MAX_VALUE))
				);

		jPanelTemplate.setBackground(new java.awt.Color(255, 255, 255));
		jPanelTemplate.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Unified CM Template", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Microsoft Sans Serif", 0, 13))); 
		jPanelTemplate.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); 
		jPanelTemplate.setRequestFocusEnabled(false);

		jLabelTemplate.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); 
		jLabelTemplate.setText("Unified CM Template*"); 
		// Not editable: the path changes only through the Select File chooser or a restored VO.
		jTextFieldSelectedTemplate.setEditable(false);
		jTextFieldSelectedTemplate.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); 
		jTextFieldSelectedTemplate.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(171, 171, 171)));
		jTextFieldSelectedTemplate.setBackground(new java.awt.Color(220, 220, 220));

		jButtonSelectFile.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); 
		jButtonSelectFile.setText("Select File"); 

		javax.swing.GroupLayout jPanelTemplateLayout = new javax.swing.GroupLayout(jPanelTemplate);
		jPanelTemplate.setLayout(jPanelTemplateLayout);
		// One row: the label, a text field that stretches to take spare width, and the Select File
		// button.
		jPanelTemplateLayout.setHorizontalGroup(
				jPanelTemplateLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jPanelTemplateLayout.createSequentialGroup()
						.addGap(23, 23, 23)
						.addComponent(jLabelTemplate)
						.addGap(31, 31, 31)
						.addComponent(jTextFieldSelectedTemplate, javax.swing.GroupLayout.DEFAULT_SIZE, 457, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jButtonSelectFile)
						.addGap(79, 79, 79))
				);
		jPanelTemplateLayout.setVerticalGroup(
				jPanelTemplateLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jPanelTemplateLayout.createSequentialGroup()
						.addGroup(jPanelTemplateLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent(jLabelTemplate)	
								.addComponent(jTextFieldSelectedTemplate, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(jButtonSelectFile))
								.addContainerGap(14, Short.MAX_VALUE))
				);
		jTextAreaCSHdetail.setBackground(new java.awt.Color(220, 220, 220));
		jTextAreaCSHdetail.setColumns(20);
		jTextAreaCSHdetail.setEditable(false);
		
		jTextAreaCSHdetail.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); 
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaCSHdetail.setWrapStyleWord(true);
		jTextAreaCSHdetail.setRows(3);
		
		// Initial help text, shown until the first hover or focus event replaces it.
		jTextAreaCSHdetail.setText("using CUCM + Ucx for up to 75 remote sites with 2 CUCM " +
				"servers + 1 CUCx Server");
		jTextAreaCSHdetail.setAutoscrolls(false);
		jTextAreaCSHdetail.setEnabled(false);
		
		jTextAreaCSHdetail.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

		jLabelCSH.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelCSH.setText("Context Sensitive Help");

		javax.swing.GroupLayout jPanelContentLayout = new javax.swing.GroupLayout(jPanelContent);
		jPanelContent.setLayout(jPanelContentLayout);
		// Stacks the model panel, the template panel, the help label and the 66-pixel-high help
		// box from top to bottom.
		jPanelContentLayout.setHorizontalGroup(
				jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jPanelContentLayout.createSequentialGroup()
						.addComponent(jLabelCSH, javax.swing.GroupLayout.PREFERRED_SIZE, 151, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addContainerGap())
						.addComponent(jPanelDeploymentModel, javax.swing.GroupLayout.PREFERRED_SIZE, 821, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addComponent(jPanelTemplate, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(jScrollPaneCSH, javax.swing.GroupLayout.DEFAULT_SIZE, 821, Short.MAX_VALUE)
				);
		jPanelContentLayout.setVerticalGroup(
				jPanelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jPanelContentLayout.createSequentialGroup()
						.addComponent(jPanelDeploymentModel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(jPanelTemplate, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 25, Short.MAX_VALUE)
						.addComponent(jLabelCSH, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jScrollPaneCSH, javax.swing.GroupLayout.PREFERRED_SIZE, 66, javax.swing.GroupLayout.PREFERRED_SIZE))
				);

		jLabelDescription.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelDescription.setText("This wizard will guide you through your new installment of Unified CM and Unity Connection");
		
		jButtonNext.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); 
		jButtonNext.setText("Next  >"); 		
		jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());
		
		jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); 
		jButtonBack.setText("< Back");
		// Back stays disabled; this class never attaches a listener to it.
		jButtonBack.setEnabled(false);
		jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); 
		jButtonCancel.setText("Cancel");
		jLabelBottomICON.setIcon(UtilForImage.getSBAIcon());
		
		jLabelBottomLetter.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); 
		// An HTML label, so the text breaks over two lines.
		jLabelBottomLetter.setText("<html>\n" +
				"Smart Business Configuration<br>\n" +
				"for Collaboration\n" +
				"</html>");

		javax.swing.GroupLayout jPanelTotalLayout = new javax.swing.GroupLayout(jPanelTotal);
		jPanelTotal.setLayout(jPanelTotalLayout);
		// The top of the outer panel holds the title and description on the left and an icon on
		// the right. The content panel fills the middle. The bottom row holds an icon, the
		// two-line label, then Back, Next and Cancel aligned to the right.
		jPanelTotalLayout.setHorizontalGroup(
				jPanelTotalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jPanelTotalLayout.createSequentialGroup()
						.addGroup(jPanelTotalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanelTotalLayout.createSequentialGroup()
										.addGap(20, 20, 20)
										.addComponent(jLabelBottomICON, javax.swing.GroupLayout.PREFERRED_SIZE, 44, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jLabelBottomLetter)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 243, Short.MAX_VALUE)
										.addComponent(jButtonBack, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jButtonNext, javax.swing.GroupLayout.PREFERRED_SIZE, 89, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(64, 64, 64)
										.addComponent(jButtonCancel, javax.swing.GroupLayout.PREFERRED_SIZE, 88, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(11, 11, 11))
										.addGroup(jPanelTotalLayout.createSequentialGroup()
												.addContainerGap()
												.addGroup(jPanelTotalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
														.addComponent(jPanelContent, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
														.addGroup(jPanelTotalLayout.createSequentialGroup()
																.addGroup(jPanelTotalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
																		.addComponent(jLabelDescription, javax.swing.GroupLayout.PREFERRED_SIZE, 693, javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addComponent(jLabelTitle, javax.swing.GroupLayout.PREFERRED_SIZE, 606, javax.swing.GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																		.addComponent(jLabelTopICON, javax.swing.GroupLayout.PREFERRED_SIZE, 102, javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addGap(8, 8, 8)))))
																		.addContainerGap())
				);
		jPanelTotalLayout.setVerticalGroup(
				jPanelTotalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jPanelTotalLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(jPanelTotalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(jPanelTotalLayout.createSequentialGroup()
										.addComponent(jLabelTitle, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(jLabelDescription, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE))
										.addComponent(jLabelTopICON, javax.swing.GroupLayout.PREFERRED_SIZE, 55, javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jPanelContent, javax.swing.GroupLayout.DEFAULT_SIZE, 379, Short.MAX_VALUE)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(jPanelTotalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
												.addGroup(jPanelTotalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(jButtonBack)	
														.addComponent(jButtonNext)
														.addComponent(jButtonCancel))
														.addComponent(jLabelBottomLetter, javax.swing.GroupLayout.DEFAULT_SIZE, 35, Short.MAX_VALUE)
														.addComponent(jLabelBottomICON, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
														.addContainerGap())
				);

		// The content pane holds only the outer panel.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(jPanelTotal, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				);
		layout.setVerticalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(jPanelTotal, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				);

		// pack must run after every layout is set, because it computes the window size from their
		// preferred sizes.
		pack();
    }

    /**
     * Each model button gets three listeners: mouse entry and focus gain both write that model's
     * help text, and the action event swaps the server-count list. The focus handlers pass null as
     * the event, which works because none of the handlers read it. The combo box and template
     * field get only help-text listeners, and Select File, Next and Cancel get action listeners.
     */
    private void addEvent()
    {
    	jRadioButtonMidesize500.addMouseListener(new java.awt.event.MouseAdapter() 
        {
            @Override
            public void mouseEntered(java.awt.event.MouseEvent evt)
            {
                remark1(evt);
            }
        });
    	jRadioButtonMidesize500.addActionListener(new java.awt.event.ActionListener()
    	{
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
            	jRadioButtonMidesize500ActionPerformed(evt);
            }
        });
    	jRadioButtonMidesize500.addFocusListener(new java.awt.event.FocusAdapter()
    	{
    		public void focusGained(java.awt.event.FocusEvent evt)
    		{
    			// Keyboard focus shows the same text as hovering, so users moving with Tab also
    			// see the help.
    			remark1(null);
    		}
    	});
    	jRadioButtonMidesize1000.addMouseListener(new java.awt.event.MouseAdapter() 
        {
            @Override
            public void mouseEntered(java.awt.event.MouseEvent evt)
            {
            	jRadioButtonMidesize1000MouseEntered(evt);
            }
        });
    	jRadioButtonMidesize1000.addActionListener(new java.awt.event.ActionListener()
    	{
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
            	jRadioButtonMidesize1000ActionPerformed(evt);
            }
        });
    	jRadioButtonMidesize1000.addFocusListener(new java.awt.event.FocusAdapter()
    	{
    		public void focusGained(java.awt.event.FocusEvent evt)
    		{
    			jRadioButtonMidesize1000MouseEntered(null);
    		}
    	});
    	
    	jRadioButtonMidesize2500.addMouseListener(new java.awt.event.MouseAdapter() 
        {
            @Override
            public void mouseEntered(java.awt.event.MouseEvent evt)
            {
            	jRadioButtonMidesize2500MouseEntered(evt);
            }
        });
    	jRadioButtonMidesize2500.addActionListener(new java.awt.event.ActionListener()
    	{
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
            	jRadioButtonMidesize2500ActionPerformed(evt);
            }
        });
    	jRadioButtonMidesize2500.addFocusListener(new java.awt.event.FocusAdapter()
    	{
    		public void focusGained(java.awt.event.FocusEvent evt)
    		{
    			jRadioButtonMidesize2500MouseEntered(null);
    		}
    	});
    	jRadioButtonMidesize5000.addMouseListener(new java.awt.event.MouseAdapter() 
        {
            @Override
            public void mouseEntered(java.awt.event.MouseEvent evt)
            {
            	jRadioButtonMidesize5000MouseEntered(evt);
            }
        });
    	jRadioButtonMidesize5000.addActionListener(new java.awt.event.ActionListener()
    	{
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
            	jRadioButtonMidesize5000ActionPerformed(evt);
            }
        });
    	jRadioButtonMidesize5000.addFocusListener(new java.awt.event.FocusAdapter()
    	{
    		public void focusGained(java.awt.event.FocusEvent evt)
    		{
    			jRadioButtonMidesize5000MouseEntered(null);
    		}
    	});
    	jRadioButtonMidesize10000.addMouseListener(new java.awt.event.MouseAdapter() 
        {
            @Override
            public void mouseEntered(java.awt.event.MouseEvent evt)
            {
            	jRadioButtonMidesize10000MouseEntered(evt);
            }
        });
    	jRadioButtonMidesize10000.addActionListener(new java.awt.event.ActionListener()
    	{
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
            	jRadioButtonMidesize10000ActionPerformed(evt);
            }
        });
    	jRadioButtonMidesize10000.addFocusListener(new java.awt.event.FocusAdapter()
    	{
    		public void focusGained(java.awt.event.FocusEvent evt)
    		{
    			jRadioButtonMidesize10000MouseEntered(null);
    		}
    	});
    	
    	// The combo box has no action listener, so picking a count has no effect until Next reads
    	// getSelectedItem.
    	jComboBoxServerNumber.addMouseListener(new java.awt.event.MouseAdapter() 
        {
            @Override
            public void mouseEntered(java.awt.event.MouseEvent evt)
            {
            	jComboBoxServerNumberMouseEntered(evt);
            }
        });
    	jComboBoxServerNumber.addFocusListener(new java.awt.event.FocusAdapter()
    	{
    		public void focusGained(java.awt.event.FocusEvent evt)
    		{
    			jComboBoxServerNumberMouseEntered(null);
    		}
    	});
    	jTextFieldSelectedTemplate.addMouseListener(new java.awt.event.MouseAdapter() 
        {
            @Override
            public void mouseEntered(java.awt.event.MouseEvent evt)
            {
            	jTextFieldSelectedTemplateMouseEntered(evt);
            }
        });
    	jTextFieldSelectedTemplate.addFocusListener(new java.awt.event.FocusAdapter()
    	{
    		public void focusGained(java.awt.event.FocusEvent evt)
    		{
    			jTextFieldSelectedTemplateMouseEntered(null);
    		}
    	});
    	jButtonSelectFile.addActionListener(new java.awt.event.ActionListener()
    	{
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
            	jButtonSelectFileActionPerformed(evt);
            }
        });
    	jButtonNext.addActionListener(new java.awt.event.ActionListener()
    	{
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
            	jButtonNextActionPerformed(evt);
            }
        });
    	jButtonCancel.addActionListener(new java.awt.event.ActionListener()
    	{
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
            	jButtonCancelActionPerformed(evt);
            }
        });
    }
    
/**
 * Runs on the event thread. Validation happens first and at once; if it yields a message, a
 * warning is shown and nothing else happens. The remaining work is queued with invokeLater and
 * runs after the current event has finished.
 */
private void jButtonNextActionPerformed(java.awt.event.ActionEvent evt)
{
	// checkNotNullValue returns null when everything is valid; the empty-string test treats an
	// empty message the same way.
	String alertValue = checkNotNullValue();
	if(alertValue != null && !"".equals(alertValue))
	{
		javax.swing.JOptionPane.showMessageDialog(rootPane, 
				alertValue,"Attention", 
    			javax.swing.JOptionPane.WARNING_MESSAGE, 
    			SystemUtil.getJOptionpanelIcon("information"));
		return;
	}
	
	java.awt.EventQueue.invokeLater(new Runnable()
	{
		public void run()
    	{
			// Snapshot of the current choices. The ButtonGroup allows one model button at a time,
			// so at most one branch sets the radio value.
			DeploymentVO newDeploymentVO = new DeploymentVO();
			if(jRadioButtonMidesize500.isSelected())
	        {
	        	newDeploymentVO.setSelectRadio("500");
	        }
	        else if(jRadioButtonMidesize1000.isSelected())
	        {
	        	newDeploymentVO.setSelectRadio("1000");
	        }
	        else if(jRadioButtonMidesize2500.isSelected())
	        {
	        	newDeploymentVO.setSelectRadio("2500");
	        }
	        else if(jRadioButtonMidesize5000.isSelected())
	        {
	        	newDeploymentVO.setSelectRadio("5000");
	        }
	        else if(jRadioButtonMidesize10000.isSelected())
	        {
	        	newDeploymentVO.setSelectRadio("10000");
	        }
	        // getSelectedItem is not null here because checkNotNullValue rejects a null selection
	        // before this work is queued.
	        newDeploymentVO.setServerNumber(jComboBoxServerNumber.getSelectedItem().toString());
	        
	        newDeploymentVO.setCucmTemplate(jTextFieldSelectedTemplate.getText());
	        
	        General server = null;
	        
	        // The VO recorded the last time Next went through. Only when equalsVOValue reports the
	        // new choices as different is the disk space checked, the template extracted and its
	        // contents verified. Otherwise the files already extracted under Global.base_path are
	        // used as they are.
	        DeploymentVO deploymentVO = (DeploymentVO)FlowRecode.getVo(Global.deployment_key);
	        if(!newDeploymentVO.equalsVOValue(deploymentVO))
	        {
	        	//decompressing files to temptemplate
	        	//判断是否可以继续执行，如果可以执行，则加压文件
	        	if(CCTUtil.checkDiskSpace(10,Global.serverandsite_path))
				{
	        		// Reached only after checkDiskSpace reports enough room (10, reported as 10MB
	        		// in the warning below) under Global.serverandsite_path. Extraction replaces
	        		// the temporary template folder with the contents of the selected tar.
	        		if(decompressingfiles(jTextFieldSelectedTemplate.getText()))
	    			{
	    				StringBuffer info = new StringBuffer();
	    				// Global.templatefilelist is comma-separated. checkTemplate looks for
	    				// those entries in the extracted folder and fills info, which becomes the
	    				// warning text when something is missing.
	    				String[] tempfilelist = Global.templatefilelist.split(",");
	    				
	    				//校验上传文件的合法性。确认上传文件中包含必要的组件
	    				if(!CCTUtil.checkTemplate(Global.base_path + "/" + Global.temptemplatename, tempfilelist, info))
	    				{
	    					JOptionPane.showMessageDialog(Deployment.this.rootPane, info.toString(),"Attention", 
		    	    					javax.swing.JOptionPane.WARNING_MESSAGE, 
		    	    					SystemUtil.getJOptionpanelIcon("information"));
			        		// Returning here keeps this dialog open and leaves FlowRecode
			        		// unchanged, so the old VO stays recorded and the next press repeats
			        		// all the checks.
			        		return;
	    				}
	    			}
	        		else
	        		{
	        			JOptionPane.showMessageDialog(Deployment.this.rootPane, "Failed to extract the selected tar file.","Attention",
	        					javax.swing.JOptionPane.WARNING_MESSAGE,
	        					SystemUtil.getJOptionpanelIcon("information"));
	        			return;
	        		}
				}
	        	else
	        	{
	        		javax.swing.JOptionPane.showMessageDialog(Deployment.this.rootPane, "disk space less than 10MB","Attention", 
	    	    					javax.swing.JOptionPane.WARNING_MESSAGE, 
	    	    					SystemUtil.getJOptionpanelIcon("information"));
	        		return;
	        	}
	        	
	        	
	        }
	        // GeneralVO for the next step. A stored one is reused so its earlier entries survive.
	        // The chosen server count is copied into it so that General receives it.
	        GeneralVO generalVO = (GeneralVO)FlowRecode.getVo(Global.general_key);
			if(generalVO == null)
			{
				generalVO = new GeneralVO();
			}
			
			generalVO.setPartentServernum(newDeploymentVO.getServerNumber());
			// General gets NewJFrame.jframe as owner and modal set to true, so setVisible below
			// blocks until General closes.
			server = new General(NewJFrame.jframe, title, true,generalVO);
			// This dialog is disposed before General is shown, so only one wizard window is
			// visible.
			mydispose();
            int windowWidth = server.getWidth();
            int windowHeight = server.getHeight();
            // Centres General on the screen size kept in NewJFrame. For example, a 1920 by 1080
            // screen and an 850 by 560 window give x = 960 - 425 = 535 and y = 540 - 280 = 260.
            server.setLocation(NewJFrame.screenWidth / 2 - (windowWidth / 2), (NewJFrame.screenHeight / 2 - windowHeight/2));
            
            // The new VO is recorded before General is shown because the modal setVisible(true)
            // does not return until General closes. Recording afterwards would leave the next step
            // without it.
            FlowRecode.next(Global.deployment_key,newDeploymentVO, true);
            server.setVisible(true);
    	}
    });
}
/**
 * Lets the queued Next work close this dialog from inside its Runnable.
 */
public void mydispose()
{
	dispose();
}
/**
 * Builds the warning text for Next. A missing server count adds one line and checking continues;
 * the first template problem appends one message and returns at once. So an empty combo box plus
 * an empty path gives both messages, a valid template with an empty combo box gives only the
 * server line, and all valid gives null.
 */
private String checkNotNullValue()
{
	boolean flag = true;
	String alertValue = "";
	
	if(jComboBoxServerNumber.getSelectedItem() == null ||"".equals(jComboBoxServerNumber.getSelectedItem().toString().trim()))
	{
		flag = false;
		alertValue = alertValue + "Server Number must be selected.\n";
	}
	
	if(CCTUtil.isEmptyStr(jTextFieldSelectedTemplate.getText()))
	{
		flag = false;
		alertValue = alertValue + "You must select a valid tar file before continuing. ";
		return alertValue;
	}
	else 
	{
		String tarFile = jTextFieldSelectedTemplate.getText();
		File file = new File(tarFile);
		// isFile already implies exists, so this rejects missing paths and directories alike.
		if(!file.isFile() || !file.exists())
		{
			alertValue = alertValue + "You must select a valid tar file before continuing. ";
			return alertValue;
		}
		else 
		{
			//判断选择的文件是否合法。即是不是正确的tar格式
			if(!CCTUtil.checkFileFormat(tarFile, "tar"))
			{
				alertValue = alertValue + "You must select a valid tar file before continuing. ";
				return alertValue;
			}
		}
	}
	
	if(flag)return null;
	return alertValue;
}
/**
 * Opens a chooser in Global.serverandsite_path that shows only the files XFileFliter accepts for
 * tar. Cancel, no selection, or a file that no longer exists leaves the current path as it was.
 * Otherwise the full path goes into the read-only field, where Next checks it again.
 */
private void jButtonSelectFileActionPerformed(java.awt.event.ActionEvent evt)
{
    JFileChooser fd = new JFileChooser(Global.serverandsite_path);
    // 不显示"所有文件"过滤器
    fd.setAcceptAllFileFilterUsed(false);
    // 添加支持的文件后缀名,过滤显示.tar格式文件
    fd.setFileFilter(new XFileFliter("tar"));
    // With a null parent, the chooser is not placed over this dialog but positioned on its own.
    int result = fd.showOpenDialog(null);
    if (result == JFileChooser.CANCEL_OPTION)
    {
        return;
    }
    File f = fd.getSelectedFile();
    if (f == null || !f.exists())
    {
        return;
    }
    jTextFieldSelectedTemplate.setText(f.getPath());
}
private void jTextFieldSelectedTemplateMouseEntered(java.awt.event.MouseEvent evt)
{
	// Help for the template field, shown both on hover and on focus.
	jTextAreaCSHdetail.setText("The system automatically loads the listed filename from the \\template" +
			"\\server directory under the location where the SBCC tool was initially installed.  The " +
			"file must be in the .tar format.");
}
private void remark1(java.awt.event.MouseEvent evt) 
{
	// Help for the 500 model. It is shown the same way as the other models' help, on mouse entry
	// and on focus.
	jTextAreaCSHdetail.setText("Unified CM Business Edition for up to 50 remote sites with " +
			"1 or 2 Unified CM server and a co-resident Unity Connection.");
}
/**
 * A new DefaultComboBoxModel selects its first entry, so choosing this model resets the count to
 * "1".
 */
private void jRadioButtonMidesize500ActionPerformed(java.awt.event.ActionEvent evt) 
{
	jComboBoxServerNumber.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]
    {
        "1","2" 
    }));
}

private void jRadioButtonMidesize1000MouseEntered(java.awt.event.MouseEvent evt) 
{
	jTextAreaCSHdetail.setText("Unified CM for up to 90 remote sites with 2 or 3 Unified CM servers " +
			"and 1 Unity Connection server.");
}
private void jRadioButtonMidesize1000ActionPerformed(java.awt.event.ActionEvent evt) 
{
	// Resets the count to "2", the first entry of the 1000 model's list.
	jComboBoxServerNumber.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]
	{
		"2","3" 
	}));
}

private void jRadioButtonMidesize2500MouseEntered(java.awt.event.MouseEvent evt) 
{
	jTextAreaCSHdetail.setText("Unified CM for up to 500 remote sites with 3 or 5 Unified CM servers " +
			"and 1 Unity Connection server.");
}
private void jRadioButtonMidesize2500ActionPerformed(java.awt.event.ActionEvent evt) 
{
	// Resets the count to "3"; the 5000 model uses the same list.
	jComboBoxServerNumber.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]
	{
		"3","5" 
	}));
}

private void jRadioButtonMidesize5000MouseEntered(java.awt.event.MouseEvent evt) 
{
	jTextAreaCSHdetail.setText("Unified CM for up to 500 remote sites with 3 or 5 Unified CM servers " +
			"and 1 Unity Connection server.");
}
private void jRadioButtonMidesize5000ActionPerformed(java.awt.event.ActionEvent evt) 
{
	// Resets the count to "3", the first entry of the 3/5 list.
	jComboBoxServerNumber.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]
	{
		"3","5" 
	}));
}

private void jRadioButtonMidesize10000MouseEntered(java.awt.event.MouseEvent evt) 
{
	jTextAreaCSHdetail.setText("Unified CM for up to 500 remote sites with 5 Unified CM servers " +
			"and 1 Unity Connection server.");
}
private void jRadioButtonMidesize10000ActionPerformed(java.awt.event.ActionEvent evt) 
{
	// Only one count is allowed, so the combo box shows "5" with nothing else to pick.
	jComboBoxServerNumber.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]
    {
        "5" 
    }));
}

private void jComboBoxServerNumberMouseEntered(java.awt.event.MouseEvent evt) 
{
	// Help for the server count, shown on hover and on focus.
	jTextAreaCSHdetail.setText("Enter the number of servers for this installation.");
}

/**
 * Only Yes closes the dialog. No, or dismissing the prompt, leaves it open. Like the
 * window-close handler, it shows NewJFrame.jframe again.
 */
private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) 
{
	int flag = JOptionPane.showConfirmDialog(Deployment.this.rootPane,
			"Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?",
			"Do you really want to quit?",javax.swing.JOptionPane.YES_NO_OPTION);

	if(flag == JOptionPane.NO_OPTION)
	{
		return;
	}
	else if(flag == JOptionPane.YES_OPTION)
	{
		// Disposes before showing NewJFrame.jframe, which is skipped when that frame is null.
		dispose();
		if(NewJFrame.jframe != null)
		{
			NewJFrame.jframe.setVisible(true);
		}
	}
}
    /**
     * Returns the paths of the files in Global.serverandsite_path that checkFileFormat accepts as
     * tar, in listing order. A null or empty listing, or no tar files, gives an empty array rather
     * than null.
     */
    public String[] getFile()
    {
    	List<String> filelist = CCTUtil.listFile(Global.serverandsite_path);
    	List<String> tarlist = new ArrayList<String>();
    	
    	if(filelist != null && filelist.size() > 0)
    	{
    		for(int i = 0;i<filelist.size();i++)
    		{
    			if(CCTUtil.checkFileFormat(filelist.get(i),"tar"))
    			{
    				tarlist.add(filelist.get(i));
    			}
    		}
    	}
    	
    	if(tarlist.size()>0)
    	{
    		return tarlist.toArray(new String[0]);
        }
        else
        {
        	return new String[0];
        }
    }
    
    /**
     * Extracts the given tar into Global.base_path/Global.temptemplatename. The folder is deleted
     * first, so files from an earlier template cannot linger, and then recreated. Returns true
     * once every entry is read, or false on any exception after printing it. After a failure the
     * folder may hold only some of the entries, and the caller shows an extraction warning.
     */
    private boolean decompressingfiles(String fileName) {
		TarInputStream tis = null;
		BufferedOutputStream dest = null;

		try {
			String tarFile = fileName;
			String destFolder = Global.base_path + "/" + Global.temptemplatename;
			
			File filePath = new File(destFolder);
			
			// Anything already at the destination, whether file or folder, is removed before the
			// folder is recreated.
			if(filePath.isDirectory() || filePath.exists())
			{
				CCTUtil.deleteDirectory(destFolder);
			}
			
			filePath.mkdirs();
			
			TarEntry entry;

			tis = new TarInputStream(new BufferedInputStream(
					new FileInputStream(tarFile)));

			// getNextEntry moves to the next header; read then returns -1 at the end of the
			// current entry, so the inner loop copies exactly one entry's bytes.
			while ((entry = tis.getNextEntry()) != null) {
				byte data[] = new byte[2048];
				File outFile = new File(destFolder + "/" + entry.getName());
				// skip entries whose path would leave the destination folder
				if (!outFile.getCanonicalPath().startsWith(filePath.getCanonicalPath() + File.separator)) {
					continue;
				}
				if (entry.isDirectory()) {
					outFile.mkdirs();
					continue;
				}
				// Parent folders are created here because an archive may list a file before its
				// directory entry, or omit that entry entirely.
				outFile.getParentFile().mkdirs();
				FileOutputStream fos = new FileOutputStream(outFile);

				dest = new BufferedOutputStream(fos);

				int count;
				while ((count = tis.read(data)) != -1) {
					dest.write(data, 0, count);
				}

				dest.flush();
				dest.close();
				// Cleared after closing so the finally block does not close it a second time. If a
				// write throws, dest is still set and finally closes it.
				dest = null;

			}
			tis.close();

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				// Runs on both the success and the failure path. Each close has its own try, so a
				// failure closing one stream still lets the other close.
				if (dest != null) dest.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			try {
				if (tis != null) tis.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

    /**
     * Widgets created in initComponents; none of them exists before it runs.
     */
    private javax.swing.ButtonGroup buttonGroup;
    private javax.swing.JButton jButtonSelectFile;
    private javax.swing.JButton jButtonNext;
    private javax.swing.JButton jButtonBack;
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JComboBox<String> jComboBoxServerNumber;
    private javax.swing.JLabel jLabelServerNumber;
    private javax.swing.JLabel jLabelTopICON;
    private javax.swing.JLabel jLabelBottomICON;
    private javax.swing.JLabel jLabelTitle;
    private javax.swing.JLabel jLabelTemplate;
    private javax.swing.JLabel jLabelCSH;
    private javax.swing.JLabel jLabelDescription;
    private javax.swing.JLabel jLabelServerNote;
    private javax.swing.JLabel jLabelBottomLetter;
    private javax.swing.JPanel jPanelTotal;
    private javax.swing.JPanel jPanelContent;
    private javax.swing.JPanel jPanelDeploymentModel;
    private javax.swing.JPanel jPanelTemplate;
    private javax.swing.JRadioButton jRadioButtonMidesize500;
    private javax.swing.JRadioButton jRadioButtonMidesize1000;
    private javax.swing.JRadioButton jRadioButtonMidesize2500;
    private javax.swing.JRadioButton jRadioButtonMidesize5000;
    private javax.swing.JRadioButton jRadioButtonMidesize10000;
    private javax.swing.JScrollPane jScrollPaneCSH;
    private javax.swing.JTextArea jTextAreaCSHdetail;
    private javax.swing.JTextField jTextFieldSelectedTemplate;
    
    /**
     * Choices handed to the constructor, possibly null, and exposed through the getter and setter
     * below. Next compares against FlowRecode's stored VO, not this field.
     */
    private DeploymentVO deploymentVO = null;
    /**
     * Kept apart from the window's own title: getTitle and setTitle below use it, and Next passes
     * it to General.
     */
    private String title = "";

	public DeploymentVO getDeploymentVO() {
		return deploymentVO;
	}

	public void setDeploymentVO(DeploymentVO deploymentVO) {
		this.deploymentVO = deploymentVO;
	}

	/**
	 * These overrides use only the title field and do not call the superclass. setTitle after
	 * construction therefore changes what getTitle returns and what Next hands to General, but
	 * does not itself change the window's title bar.
	 */
	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

}
