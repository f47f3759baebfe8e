/*
 * A single-page dialog starts a wizard that adds video endpoints from a CSV file. The user picks a
 * CSV through a file chooser. Next checks that file, reads its header row into a column-mapping VO
 * and opens the mapping page; if the path field is blank, Next instead skips to the video user
 * info page. Before this dialog disposes itself, each branch records its page state in FlowRecode
 * under Global.videoendpointsupport_key, then shows the next modal dialog centred from the screen
 * size held in NewJFrame. The Cancel button and the window close box both ask for confirmation,
 * then dispose and show NewJFrame.jframe again.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.VideoEndpointSupportVO;
import com.talsatec.sbacct.frame.vo.VideoFiledsMappingVO;
import com.talsatec.sbacct.frame.vo.VideoUserInfoVO;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.SystemUtil;
import com.talsatec.sbacct.utils.XFileFliter;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VideoEndpointSupport extends javax.swing.JDialog {
	private static final Log logger = LogFactory.getLog("VideoEndpointSupport");
	/**
	 * Holds only the CSV radio button, which the constructor selects; checkNotNullValue and the
	 * Next handler read that selected state.
	 */
	private javax.swing.ButtonGroup buttonGroup1;
	private javax.swing.JButton jButtonCSVFile;
	private javax.swing.JButton jButtonNext;
	private javax.swing.JButton jButtonBack;
	
	private javax.swing.JButton jButtonCancel;
	private javax.swing.JLabel jLabelTitle;
	private javax.swing.JLabel jLabelTopICON;
	private javax.swing.JLabel jLabelBottomICON;
	private javax.swing.JLabel jLabelBottomLetter;
	private javax.swing.JLabel jLabelCSH;
	private javax.swing.JLabel jLabelDescription;
	
	private javax.swing.JPanel jPanelTotal;
	private javax.swing.JPanel jPanelContent;
	
	private javax.swing.JRadioButton jRadioButtonCSVFile;
	
	private javax.swing.JScrollPane jScrollPaneCSH;
	/**
	 * Context help area; its text is replaced whenever the radio button or path field gets hover
	 * or focus.
	 */
	private javax.swing.JTextArea jTextAreaCSH;
	
	/**
	 * Disabled, so the user cannot type into it; its text comes only from the constructor's VO or
	 * from the file chooser, and whether it is blank decides which branch Next takes.
	 */
	private javax.swing.JTextField jTextFieldCSVFile;
	
	/**
	 * Order matters here: the look and feel is set before initComponents so the components created
	 * there pick it up, and addEvent and the path restore both need the fields that initComponents
	 * creates.
	 */
	public VideoEndpointSupport(javax.swing.JFrame parent, String title, boolean modal, VideoEndpointSupportVO videoEndpointSupportVO) 
	{
		super(parent, title, modal);
		
		// Kept in a field because both next-page dialogs are opened with this same title.
		this.title = title;
		
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();//window风格
		// If the system look and feel cannot be set, the stack trace is printed and construction
		// goes on with the current look.
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The icon is loaded as a resource relative to NewJFrame's class and scaled to 1000 by
		// 1000 before it becomes the window icon.
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame.class.getResource("image/cisco.png")));//设置窗口左上角图标
		img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
		setIconImage(img.getImage());

		// The default close action is turned off so that the listener below can ask first;
		// otherwise the dialog would close before any confirmation.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowAdapter() 
		{
			public void windowClosing(WindowEvent we) 
			{
				// Like the Cancel button, this path also shows the main frame again after disposing.
				int answer = JOptionPane.showConfirmDialog(
					            VideoEndpointSupport.this.rootPane,"Are you sure you want to "+ "close this window?", "Do you really want to close?",
					            JOptionPane.YES_NO_OPTION);
				// Only YES closes; NO, or closing the prompt itself, leaves the wizard open.
				if (answer == JOptionPane.YES_OPTION) 
			    {
					dispose();
					// NewJFrame.jframe is a static field and is checked for null before it is
					// shown again.
					if (NewJFrame.jframe != null) 
					{
						NewJFrame.jframe.setVisible(true);
					}
			    }
			}
		});
		
		initComponents();
		addEvent();

		setResizable(false);

		this.videoEndpointSupportVO = videoEndpointSupportVO;
		
		// Selecting the only radio button is what makes checkNotNullValue validate the path when
		// Next is pressed.
		jRadioButtonCSVFile.setSelected(true);
		
		// With a null VO the path field stays empty, so Next would take the skip branch.
		if(videoEndpointSupportVO!=null)
		{
			jTextFieldCSVFile.setText(videoEndpointSupportVO.getCsvFile());
		}
		
	}

	/**
	 * Creates and styles every component, then nests them in GroupLayouts; the final pack sizes
	 * the dialog from the preferred sizes set here.
	 */
	private void initComponents() 
	{
		buttonGroup1 = new ButtonGroup();
		jPanelTotal = new JPanel();
		jLabelTitle = new JLabel();
		jLabelDescription = new JLabel();
		jPanelContent = new JPanel();
		jRadioButtonCSVFile = new JRadioButton();
		jTextFieldCSVFile = new JTextField();
		jButtonCSVFile = new JButton();
		jScrollPaneCSH = new JScrollPane();
		jTextAreaCSH = new JTextArea();
		jLabelCSH = new JLabel();
		jButtonNext = new JButton();
		jButtonBack = new JButton();
		
		jButtonCancel = new JButton();
		jLabelBottomICON = new JLabel();
		jLabelBottomLetter = new JLabel();
		jLabelTopICON = new JLabel();

		setResizable(false);

		jPanelTotal.setBackground(new Color(255, 255, 255));
		jPanelTotal.setFont(new Font("Microsoft Sans Serif", 0, 13));

		jLabelTitle.setFont(new Font("Microsoft Sans Serif", 1, 24)); 
		jLabelTitle.setText("Video Endpoint Support");

		jLabelDescription.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelDescription.setText("This wizard will guide you through the addition of Unified CM "+
								"  Devices");

		jPanelContent.setBackground(new Color(255, 255, 255));
		jPanelContent.setBorder(BorderFactory.createTitledBorder(""));
		jPanelContent.setFont(new Font("Microsoft Sans Serif", 0, 13));

		jRadioButtonCSVFile.setBackground(new Color(255, 255, 255));
		buttonGroup1.add(jRadioButtonCSVFile);
		jRadioButtonCSVFile.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jRadioButtonCSVFile.setText("CSV File");

		jTextFieldCSVFile.setEnabled(false);

		jTextFieldCSVFile.setBorder(BorderFactory.createLineBorder(new Color(
				171, 171, 171)));
		jTextFieldCSVFile.setBackground(new Color(220, 220, 220));

		jButtonCSVFile.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jButtonCSVFile.setText("Select File");

		jTextAreaCSH.setBackground(new Color(220, 220, 220));
		jTextAreaCSH.setColumns(20);
		jTextAreaCSH.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jTextAreaCSH.setRows(3);
		jTextAreaCSH
				.setText("Enter your Lightweight Directory Access Protocol parameters.");
		jTextAreaCSH.setAutoscrolls(false);
		jTextAreaCSH.setEnabled(false);
		// The help area is disabled, so its text colour is set to black to stay readable instead
		// of greyed out.
		jTextAreaCSH.setDisabledTextColor(new Color(0, 0, 0));
		jTextAreaCSH.setLineWrap(true);
		jTextAreaCSH.setWrapStyleWord(true);
		jScrollPaneCSH.setViewportView(jTextAreaCSH);

		jLabelCSH.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelCSH.setText("Context Sensitive Help");

		// Content panel: the radio button, a 375 pixel path field and the Select File button share
		// one baseline-aligned row 66 pixels from the top; a stretchable gap of at least 196
		// pixels pushes the help label and a 69 pixel help pane to the bottom.
		GroupLayout jPanelContentLayout = new GroupLayout(jPanelContent);
		jPanelContent.setLayout(jPanelContentLayout);
		jPanelContentLayout
				.setHorizontalGroup(jPanelContentLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelContentLayout
										.createSequentialGroup()
										.addGroup(
												jPanelContentLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addComponent(
																jLabelCSH,
																GroupLayout.PREFERRED_SIZE,
																151,
																GroupLayout.PREFERRED_SIZE)
														.addGroup(
																jPanelContentLayout
																		.createSequentialGroup()
																		.addGap(43,
																				43,
																				43)
																		.addComponent(
																				jRadioButtonCSVFile)
																		.addGap(35,
																				35,
																				35)
																		.addComponent(
																				jTextFieldCSVFile,
																				GroupLayout.PREFERRED_SIZE,
																				375,
																				GroupLayout.PREFERRED_SIZE)
																		.addGap(18,
																				18,
																				18)
																		.addComponent(
																				jButtonCSVFile)))
										.addContainerGap(185, Short.MAX_VALUE))
						.addComponent(jScrollPaneCSH, GroupLayout.DEFAULT_SIZE,
								818, Short.MAX_VALUE));
		jPanelContentLayout
				.setVerticalGroup(jPanelContentLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelContentLayout
										.createSequentialGroup()
										.addGap(66,
												66,
												66)
										.addGroup(
												jPanelContentLayout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																jRadioButtonCSVFile)
														.addComponent(
																jTextFieldCSVFile,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jButtonCSVFile))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED,
												196, Short.MAX_VALUE)
										.addComponent(jLabelCSH)
										.addGap(5, 5, 5)
										.addComponent(jScrollPaneCSH,
												GroupLayout.PREFERRED_SIZE, 69,
												GroupLayout.PREFERRED_SIZE)));

		jButtonNext.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jButtonNext.setText("Next >");

		jButtonBack.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jButtonBack.setText("< Back");
		// Back starts disabled, and no handler is attached to it in addEvent.
		jButtonBack.setEnabled(false);

		jButtonCancel.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jButtonCancel.setText("Cancel");

		jLabelBottomICON.setIcon(UtilForImage.getSBAIcon());
		jLabelBottomICON.setVisible(false);
		jLabelBottomLetter.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelBottomLetter
				.setText("<html>\nCisco Unified Configurator<br>\nfor Collaboration\n</html>");

		jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());

		// Outer panel: the title and description sit left with the top icon on the right, the
		// content panel fills the middle, and the bottom row holds the caption, then Back and
		// Next, then Cancel 104 pixels further right.
		GroupLayout jPanelTotalLayout = new GroupLayout(jPanelTotal);
		jPanelTotal.setLayout(jPanelTotalLayout);
		jPanelTotalLayout
				.setHorizontalGroup(jPanelTotalLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelTotalLayout
										.createSequentialGroup()
										.addGroup(
												jPanelTotalLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addGroup(
																GroupLayout.Alignment.TRAILING,
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addGap(15,
																				15,
																				15)
																		.addComponent(
																				jLabelBottomICON,
																				GroupLayout.PREFERRED_SIZE,
																				44,
																				GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				jLabelBottomLetter)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED,
																				227,
																				Short.MAX_VALUE)
																		.addComponent(
																				jButtonBack,
																				GroupLayout.PREFERRED_SIZE,
																				86,
																				GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				jButtonNext,
																				GroupLayout.PREFERRED_SIZE,
																				84,
																				GroupLayout.PREFERRED_SIZE)
																		.addGap(104,
																				104,
																				104)
																		.addComponent(
																				jButtonCancel,
																				GroupLayout.PREFERRED_SIZE,
																				83,
																				GroupLayout.PREFERRED_SIZE))
														.addGroup(
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addContainerGap()
																		.addGroup(
																				jPanelTotalLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.LEADING)
																						.addComponent(
																								jPanelContent,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								Short.MAX_VALUE)
																						.addGroup(
																								jPanelTotalLayout
																										.createSequentialGroup()
																										.addGroup(
																												jPanelTotalLayout
																														.createParallelGroup(
																																GroupLayout.Alignment.LEADING)
																														.addComponent(
																																jLabelTitle,
																																GroupLayout.PREFERRED_SIZE,
																																301,
																																GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																jLabelDescription,
																																GroupLayout.PREFERRED_SIZE,
																																701,
																																GroupLayout.PREFERRED_SIZE))
																										.addPreferredGap(
																												LayoutStyle.ComponentPlacement.RELATED,
																												27,
																												Short.MAX_VALUE)
																										.addComponent(
																												jLabelTopICON,
																												GroupLayout.PREFERRED_SIZE,
																												102,
																												GroupLayout.PREFERRED_SIZE)))))
										.addContainerGap()));
		jPanelTotalLayout
				.setVerticalGroup(jPanelTotalLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelTotalLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanelTotalLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addGroup(
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addComponent(
																				jLabelTitle,
																				GroupLayout.PREFERRED_SIZE,
																				36,
																				GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(
																				jLabelDescription,
																				GroupLayout.PREFERRED_SIZE,
																				30,
																				GroupLayout.PREFERRED_SIZE))
														.addComponent(
																jLabelTopICON,
																GroupLayout.PREFERRED_SIZE,
																55,
																GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jPanelContent,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanelTotalLayout
														.createParallelGroup(
																GroupLayout.Alignment.TRAILING,
																false)
														.addGroup(
																jPanelTotalLayout
																		.createParallelGroup(
																				GroupLayout.Alignment.BASELINE)
																		.addComponent(
																				jButtonBack)
																		.addComponent(
																				jButtonNext)
																		.addComponent(
																				jButtonCancel))
														.addComponent(
																jLabelBottomLetter,
																GroupLayout.DEFAULT_SIZE,
																35,
																Short.MAX_VALUE)
														.addComponent(
																jLabelBottomICON,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE))
										.addContainerGap()));

		// The content pane holds only jPanelTotal, at its preferred size in both directions.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(jPanelTotal,
				GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
				GroupLayout.PREFERRED_SIZE));
		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(jPanelTotal,
				GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
				GroupLayout.PREFERRED_SIZE));

		pack();
	}

	/**
	 * Wires hover and focus on the radio button and path field to the help text, and connects
	 * Select File, Next and Cancel to their handlers. Focus listeners pass a null event, which the
	 * help handlers never read.
	 */
	private void addEvent()
	{
		jRadioButtonCSVFile.addMouseListener(new java.awt.event.MouseAdapter() 
		{
			@Override
			public void mouseEntered(java.awt.event.MouseEvent evt)
			{
				jRadioButton2MouseEntered(evt);
			}
		});
		jRadioButtonCSVFile.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt){
				jRadioButton2MouseEntered(null);
			}
		});
		
		jTextFieldCSVFile.addMouseListener(new java.awt.event.MouseAdapter() 
		{
			@Override
			public void mouseEntered(java.awt.event.MouseEvent evt)
			{
				jTextField1MouseEntered(evt);
			}
		});
		jTextFieldCSVFile.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt){
				jTextField1MouseEntered(null);
			}
		});
		
		jButtonCSVFile.addActionListener(new java.awt.event.ActionListener() 
		{
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				jButton1ActionPerformed(evt);
			}
		});
		
		jButtonNext.addActionListener(new java.awt.event.ActionListener() 
		{
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				jButton3ActionPerformed(evt);
			}
		});
		jButtonCancel.addActionListener(new java.awt.event.ActionListener() 
		{
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				jButtonCancelActionPerformed(evt);
			}
		});
	}
	
	/**
	 * The chooser opens at Global.start_path and offers only the XFileFliter("csv") filter, since
	 * the accept-all filter is turned off. Cancel, no selection, or a path that does not exist
	 * leaves the field unchanged.
	 */
	private void jButton1ActionPerformed(ActionEvent evt)
	{
		JFileChooser fileChooser = new JFileChooser(Global.start_path);
	    fileChooser.setAcceptAllFileFilterUsed(false);
	    fileChooser.setFileFilter(new XFileFliter("csv"));
	    int result = fileChooser.showOpenDialog(null);
	    if (result == JFileChooser.CANCEL_OPTION) 
	    { 
	    	return; 
	    }
	    File selectedFile = fileChooser.getSelectedFile();
	    if ((selectedFile == null) || (!selectedFile.exists())) 
	    {
	      return;
	    }
	    // The full path of the chosen file goes into the field, and that text is what Next later
	    // validates and reads.
	    jTextFieldCSVFile.setText(selectedFile.getPath());
	}

	private void jButton3ActionPerformed(ActionEvent evt) 
	{
		// With a CSV file go on to field mapping, otherwise skip to the video user info page
		if(!CCTUtil.isEmptyStr(jTextFieldCSVFile.getText()))
		{
			// Validation runs at once, before anything is queued; a non-null, non-empty message
			// shows a warning and leaves this dialog open.
			String alertValue = checkNotNullValue();
	        if ((alertValue != null) && (!"".equals(alertValue))) 
	        {
	        	JOptionPane.showMessageDialog(this.rootPane, alertValue, "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
	        	return;
	        }
			
			// The rest of the work, including reading the CSV, is queued on the event dispatch
			// thread and runs after this handler returns.
			EventQueue.invokeLater(new Runnable() 
		    {
		        public void run() 
		        {
		        	// A fresh VO is built from the current screen state; the VO passed to the
		        	// constructor is left unchanged.
		        	VideoEndpointSupportVO newVideoEndpointSupportVO = new VideoEndpointSupportVO();
		        	//设置选中按钮
		        	if(jRadioButtonCSVFile.isSelected())
		        	{
		        		// The selected radio button is recorded by its field name as a plain
		        		// string.
		        		newVideoEndpointSupportVO.setSelectRadio("jRadioButtonCSVFile");
		        	}
		        	newVideoEndpointSupportVO.setCsvFile(jTextFieldCSVFile.getText());
		        	
	        		VideoFiledsMappingVO videoFiledsMappingVO = new VideoFiledsMappingVO();
	        		
		        	// Any exception while reading the CSV shows a warning and returns from the
		        	// Runnable, so FlowRecode is not advanced and this dialog stays open.
		        	try
	        		{
		        		Csv csv =  new Csv(newVideoEndpointSupportVO.getCsvFile());
		        		// A file with zero rows leaves the mapping VO with no combo box and no
		        		// preset columns.
		        		if(csv.getRowNum()>0)
		        		{
		        			// Row 0 is taken as the header row. For example, the headers "Device
		        			// Name, MAC Address, Directory Number, Line" give combo items "",
		        			// Device Name, MAC Address, Directory Number, Line, and they preset
		        			// all three mapped fields.
		        			String[] titles = csv.getValueByRow(0);
		        			int count = csv.getColNum();
		        			JComboBox comboBox = new JComboBox();
	        				// The leading empty item shifts the items by one, so combo index i+1
	        				// is CSV column i.
	        				comboBox.addItem("");
		        			for(int i=0;i<count;i++)
		        			{
		        				comboBox.addItem(titles[i]);
		        				// Matching ignores case, so "DEVICE NAME" also matches. If a
		        				// header appears twice, the later column wins because the setter
		        				// runs again.
		        				if("device name".equalsIgnoreCase(titles[i])||"Device Name".equalsIgnoreCase(titles[i]))
		        				{
		        					videoFiledsMappingVO.setDeviceName(titles[i]);
		        				}
		        				else if("MAC address".equalsIgnoreCase(titles[i]))
		        				{
		        					videoFiledsMappingVO.setMacAddress(titles[i]);
		        				}
		        				else if("Directory Number".equalsIgnoreCase(titles[i]))
		        				{
		        					videoFiledsMappingVO.setDirectoryNumber(titles[i]);
		        				}
		        				
		        			}
		        			videoFiledsMappingVO.setComboBox(comboBox);
		        		}
	        		
	        		}catch(Exception e)
		        	{
	        			JOptionPane.showMessageDialog(VideoEndpointSupport.this.rootPane, "Read CSV "+newVideoEndpointSupportVO.getCsvFile()+" error,\n please check your file!", "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
	        			return;
		        	}
		        	
		        	VideoFiledsMapping mappingDialog = null;
		        	// This page's state is recorded before the dialog is disposed, so it is stored
		        	// whatever happens on the mapping page.
		        	FlowRecode.next(Global.videoendpointsupport_key, newVideoEndpointSupportVO,true);
		        	
		        	mappingDialog = new VideoFiledsMapping(NewJFrame.jframe, title, true, videoFiledsMappingVO);
			        
				    int windowWidth = mappingDialog.getWidth();
				    int windowHeight = mappingDialog.getHeight();
				    // Centring example: on a 1920 by 1080 screen an 880 by 520 dialog is placed at
				    // 960-440=520 and 540-260=280.
				    mappingDialog.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2, NewJFrame.screenHeight / 2 - windowHeight / 2);
	        		// Disposal must come first, because setVisible on the modal mapping dialog
	        		// blocks until that dialog closes.
	        		mydispose();
	        		mappingDialog.setVisible(true);
		        }
		    });
			
		}
		else
		{
			// When the path is blank, the CSV steps are skipped. The VideoUserInfoVO already
			// stored under Global.videouserinfo_key is reused, or a new empty one is used if none
			// is stored.
			EventQueue.invokeLater(new Runnable() 
		    {
		        public void run() 
		        {
		        	VideoUserInfo userInfoDialog = null;
		        	
	        		VideoUserInfoVO videoUserInfoVO = (VideoUserInfoVO)FlowRecode.getVo(Global.videouserinfo_key);
	        		
	        		if(videoUserInfoVO==null)
	        		{
	        			videoUserInfoVO = new VideoUserInfoVO();
	        		}
	        		userInfoDialog = new VideoUserInfo(NewJFrame.jframe, title, true,videoUserInfoVO);
	        		
				    int windowWidth = userInfoDialog.getWidth();
				    int windowHeight = userInfoDialog.getHeight();
				    userInfoDialog.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2, NewJFrame.screenHeight / 2 - windowHeight / 2);
		        	
		        	// A null VO is recorded for this page on this branch, so the CSV path typed on
		        	// this visit is not kept.
		        	FlowRecode.next(Global.videoendpointsupport_key, null,true);
		        	mydispose();
		        	userInfoDialog.setVisible(true);
		        }
			 });
		}
		
	}
	/**
	 * Public dispose wrapper, called from inside the anonymous Runnables in the Next handler.
	 */
	public void mydispose()
    {
    	this.dispose();
    }
    /**
     * Returns null when the input passes, or a warning message otherwise; a message comes back
     * only while the CSV radio button is selected. Both failures give the same text: a path that
     * is not an existing regular file, and a file that fails CCTUtil.checkFileFormat for "csv".
     * The Next handler treats null and "" alike as a pass.
     */
    private String checkNotNullValue() 
    {
    	boolean valid = true;
    	String alertValue = "";
    	if(jRadioButtonCSVFile.isSelected())
    	{
    		String csvFile = jTextFieldCSVFile.getText();
    		File file = new File(csvFile);
    		// An empty path makes new File("") fail isFile, but the Next handler calls this method
    		// only when the path text is not empty.
    		if(!file.isFile()||!file.exists())
    		{
    			alertValue =alertValue + "You must select a valid csv file before continuing. ";
    			return alertValue;
    		}
    		else
    		{
    			if(!CCTUtil.checkFileFormat(csvFile, "csv"))
    			{
    				alertValue =alertValue + "You must select a valid csv file before continuing. ";
        			return alertValue;
    			}
    		}
    	}
	    if (valid) 
	    {
	    	return null;
	    }
	    return alertValue;
    }
    /**
     * Disposes only on YES. NO, or closing the confirmation box (CLOSED_OPTION), keeps the wizard
     * open. Like the window close button, this path shows the main frame again.
     */
    private void jButtonCancelActionPerformed(ActionEvent evt) 
    {
        int answer = JOptionPane.showConfirmDialog(VideoEndpointSupport.this.rootPane,"Are you sure you want to "+"close this window?",
        		             "Do you really want to close?", JOptionPane.YES_NO_OPTION);
        if (answer == JOptionPane.NO_OPTION) 
        {
        	return;
        }
        if (answer == JOptionPane.YES_OPTION) 
        {
        	dispose();
        	if (NewJFrame.jframe != null) 
        	{
        		NewJFrame.jframe.setVisible(true);
        	}
        }
    }
    /**
     * Both help handlers set the same sentence. The event argument is never read, which lets the
     * focus listeners pass null.
     */
    private void jRadioButton2MouseEntered(java.awt.event.MouseEvent evt)
    {
    	jTextAreaCSH.setText("Enter the location of your CSV file which contains the Video User information.");
    }
    private void jTextField1MouseEntered(java.awt.event.MouseEvent evt)
    {
    	jTextAreaCSH.setText("Enter the location of your CSV file which contains the Video User information.");
    }
	/**
	 * The VO given to the constructor; the shown code reads it only to restore the path field.
	 */
	private VideoEndpointSupportVO videoEndpointSupportVO = null;
	/**
	 * Set by the constructor and passed as the title of whichever dialog Next opens.
	 */
	private String title = "";
	
	
	/**
	 * @return the title
	 */
	public String getTitle() {
		// Overrides Dialog.getTitle and returns the stored field rather than asking the window.
		return title;
	}
	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		// Changes only the field and does not call super, so the title bar keeps the text passed
		// to the constructor; a later Next uses the new value.
		this.title = title;
	}
	
	public VideoEndpointSupportVO getVideoEndpointSupportVO() {
		// Returns the constructor's VO as it was passed in; Next builds its own VO rather than
		// changing this one.
		return videoEndpointSupportVO;
	}
	public void setVideoEndpointSupportVO(VideoEndpointSupportVO videoEndpointSupportVO) {
		this.videoEndpointSupportVO = videoEndpointSupportVO;
	}
}
