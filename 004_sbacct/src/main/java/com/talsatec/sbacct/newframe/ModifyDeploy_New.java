/*
 * Provides the first step of a modify-deployment wizard: a dialog where the user picks either a
 * saved tar package from Global.CSV_SEVER_FILE_PATH or a live server given by address, username
 * and password. Selecting a package extracts it into Global.CSV_TEMPORARY_FILE_PATH and shows its
 * Remark.txt. Pressing Next starts a worker thread that validates the choice and rebuilds the
 * value objects, either from the extracted CSV files or from the server through LoadCUCMData_New,
 * storing them in FlowRecode after clearing it. On success the dialog saves its choices in a
 * ModifyDeployVO_New, disposes itself and opens Deployment_New with the deployment value object.
 * The static myframe and the hasNext flag link the Next button, the worker and the error paths;
 * each error path that shows a message clears hasNext so Next can run again.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.WaitMessage;
import com.talsatec.sbacct.newframe.vo.DeploymentVO_New;
import com.talsatec.sbacct.newframe.vo.DialPlanVO_New;
import com.talsatec.sbacct.newframe.vo.GeneralVO_New;
import com.talsatec.sbacct.newframe.vo.LadpFiledsMappingVO_New;
import com.talsatec.sbacct.newframe.vo.LdapSystemVO_New;
import com.talsatec.sbacct.newframe.vo.ModifyDeployVO_New;
import com.talsatec.sbacct.newframe.vo.PhoneNTPAndDateVO_New;
import com.talsatec.sbacct.newframe.vo.SelfProvisioningVO_New;
import com.talsatec.sbacct.newframe.vo.SiteInformationVO_New;
import com.talsatec.sbacct.newframe.vo.VoiceMessagingVO_New;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.server.LoadCUCMData_New;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.SystemCenter;
import com.talsatec.sbacct.utils.SystemUtil;
import com.talsatec.sbacct.utils.XFileFliter;

import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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

import javax.swing.AbstractListModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xeustechnologies.jtar.TarEntry;
import org.xeustechnologies.jtar.TarInputStream;

/**
 * Non-resizable modal-capable dialog whose widgets are placed at fixed pixel positions; the
 * package list and the server fields are enabled or disabled as a pair depending on the selected
 * radio.
 */
public class ModifyDeploy_New extends JDialog {

	private static final Log logger = LogFactory.getLog("mainlog");
	/**
	 * Set to the newest instance at the end of the constructor; the Next handler hands it to
	 * SearchConfig, and showWaitMessage uses it as the wait dialog's owner.
	 */
	private static ModifyDeploy_New myframe=null;
	/**
	 * Created by showWaitMessage only on the server branch; loadFromCUCM and printWaitmessageNum
	 * write progress to it, so they must run after showWaitMessage.
	 */
	private WaitMessage waitmessage;
	/**
	 * Holds the latest worker started by Next; each click replaces it.
	 */
	private Thread searchThread;
	/**
	 * Reference template name read from the package's deployment data and passed straight to
	 * decompressingfiles, which opens it as a file path.
	 */
	private String myTemplatename = "";
	/**
	 * Guards the Next step: the worker sets it under synchronized(this), and a second worker that
	 * finds it true returns at once, so two quick clicks run the step only once.
	 */
	private volatile boolean hasNext = false;
	/* set once the dialog has been closed or cancelled */
	private boolean forceCancel = false;
	public ModifyDeploy_New(JFrame parent, String title,
			boolean modal, ModifyDeployVO_New modifyDeployVO_New) {
		super(parent, title, modal);
		// The title field's initializer runs after super() returns, so the value is copied here;
		// getTitle returns this copy and jButton3ActionPerformed passes it on to Deployment_New.
		this.title=title;
		// If the system look and feel cannot be applied, the error is printed and the dialog keeps
		// the default one.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch(Exception e) {
			e.printStackTrace();
		}
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
				NewJFrame_New.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());
		
		// The window close button does nothing by itself; the listener below asks first and, on
		// yes, disposes and shows NewJFrame_New.jframe again if it exists.
		this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				int flag=JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to close this window?", "Do you really want to close?", JOptionPane.YES_NO_OPTION);
				if(flag==JOptionPane.YES_OPTION){
					dispose();
					if (NewJFrame_New.jframe != null) {
						NewJFrame_New.jframe.setVisible(true);
					}
				}	
			}
		});
		setResizable(false);
		initComponents();
		// addEvent must run before the list model is set and an index selected, because the
		// setSelectedIndex calls below fire the list selection listener it registers.
		addEvent();
		
		List<String> listFile = new ArrayList<String>();
		// Only names that CCTUtil.checkFileFormat accepts as tar reach the list; a null or empty
		// listing gives an empty list and no selection.
		String tarFile=Global.CSV_SEVER_FILE_PATH;
		//get all the *.tar file
		List<String> listFiles=CCTUtil.listFile(tarFile);
		if (listFiles!=null&&!listFiles.isEmpty()) {
			for(String file:listFiles){
				if(CCTUtil.checkFileFormat(file, "tar")){
					listFile.add(file);
				}
			}
		}
		int count=listFile.size();
		// Copied into a fixed array that the anonymous model reads; an empty array makes getSize
		// return 0.
		final String[] strFiles = new String[count];
		if(count>0){
			for(int i=0;i<count;i++){
				strFiles[i] = listFile.get(i);
			}
		}
		
		jListFile.setModel(new AbstractListModel() {
			String[] strings = strFiles;
			public int getSize() { return strings.length; }
			public Object getElementAt(int i) { return strings[i]; }
		});
		if (modifyDeployVO_New != null) {
			//load vo
			this.modifyDeployVO_New=modifyDeployVO_New;
			// Restores a package choice. setSelectedIndex fires jListFileValueChanged, which
			// extracts the tar and sets the remark from Remark.txt; the next line then replaces
			// that text with the saved remark.
			if("PacketFile".equals(this.modifyDeployVO_New.getSelectRadio())){
				jRadioButtonFile.setSelected(true);
				jListFile.setSelectedIndex(this.modifyDeployVO_New.getSelectIndex());
				jTextAreaRemark.setText(this.modifyDeployVO_New.getRemark());
				jLabelNote.setEnabled(false);
				jLabelCUCMIP.setEnabled(false);
				ipOrHostCM.setEnabled(false);
				jLabelCUCMUserName.setEnabled(false);
				userCM.setEnabled(false);
				jLabelCUCMPassword.setEnabled(false);
				jPasswordFieldCM.setEnabled(false);
				jButtonTestConnectionCM.setEnabled(false);
			}else{
				// Any other saved radio value, null included, restores the server choice with the
				// saved address, username and password and disables the package widgets.
				jRadioButtonCUCM.setSelected(true);
				ipOrHostCM.setText(this.modifyDeployVO_New.getIPAddressOrHostNameCM());
				userCM.setText(this.modifyDeployVO_New.getUserNameCM());
				jPasswordFieldCM.setText(this.modifyDeployVO_New.getPassWordCM());

				jListFile.setEnabled(false);
				jLabelRemark.setEnabled(false);
				jTextAreaRemark.setEnabled(false);
			}
		}else {
			// init file tar list
			jRadioButtonFile.setSelected(true);
			// On an empty list JList ignores index 0, getSelectedValue stays null, and nothing is
			// extracted.
			jListFile.setSelectedIndex(0);
			jTextAreaRemark.setText("");
			if(jListFile.getSelectedValue()!=null){
				System.out.println(jListFile.getSelectedValue().toString());
				String path=Global.CSV_SEVER_FILE_PATH+File.separator+jListFile.getSelectedValue().toString();
				if(!CCTUtil.isEmptyStr(path)){
					try {
						// The result of cSVTOVOBySelectTar is ignored here; the remark is shown
						// only if Remark.txt exists in the temporary folder afterwards.
						cSVTOVOBySelectTar(path);
						File file=new File(Global.CSV_TEMPORARY_FILE_PATH+File.separator+"Remark.txt");
						if(file.exists()&&file.isFile()){
							InputStreamReader isr = new InputStreamReader(new FileInputStream(file),"UTF-8");
							BufferedReader bufferedreader = new BufferedReader(isr);
							String stemp="";
							String remark="";
							
							// Lines are joined with no separator, so a file holding "first" and
							// "second" on two lines shows as "firstsecond".
							while ((stemp = bufferedreader.readLine()) != null) {
								remark +=stemp;
							}
							bufferedreader.close();
							
							jTextAreaRemark.setText(remark);
						}
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			// Package mode is the default, so the server inputs start disabled.
			jLabelNote.setEnabled(false);
			jLabelCUCMIP.setEnabled(false);
			ipOrHostCM.setEnabled(false);
			jLabelCUCMUserName.setEnabled(false);
			userCM.setEnabled(false);
			jLabelCUCMPassword.setEnabled(false);
			jPasswordFieldCM.setEnabled(false);
			jButtonTestConnectionCM.setEnabled(false);
		}
		
		myframe=this;
	}

	/**
	 * Lays out every widget at fixed bounds on jPanelContent, an 880 by 550 panel with a null
	 * layout; only the outer content pane uses GridBagLayout, to centre that panel.
	 */
	@SuppressWarnings("unchecked")
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        jPanelContent = new javax.swing.JPanel();
        jPanelTitle = new javax.swing.JPanel();
        jLabelTitle = new javax.swing.JLabel();
        jButtonCancel = new javax.swing.JButton();
        jButtonBack = new javax.swing.JButton();
        jButtonNext = new javax.swing.JButton();
        jLabelCSH = new javax.swing.JLabel();
        jSeparator = new javax.swing.JSeparator();
        jLabelChooseProfileToModify = new javax.swing.JLabel();
        jLabelChooseSessionFrom = new javax.swing.JLabel();
        jRadioButtonCUCM = new javax.swing.JRadioButton();
        jScrollPaneCSH = new javax.swing.JScrollPane();
        jTextAreaCSHdetail = new javax.swing.JTextArea();
        jScrollPaneFile = new javax.swing.JScrollPane();
        jListFile = new javax.swing.JList();
        jLabelNote = new javax.swing.JLabel();
        jRadioButtonFile = new javax.swing.JRadioButton();
        jLabelRemark = new javax.swing.JLabel();
        ipOrHostCM = new javax.swing.JTextField();
        jLabelCUCMUserName = new javax.swing.JLabel();
        userCM = new javax.swing.JTextField();
        jLabelCUCMPassword = new javax.swing.JLabel();
        jPasswordFieldCM = new javax.swing.JPasswordField();
        jButtonTestConnectionCM = new javax.swing.JButton();
        jLabelCUCMIP = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTextAreaRemark = new javax.swing.JTextArea();
        // Off Windows the dialog asks for 880 by 572, 22 pixels taller than the panel; on Windows
        // pack() sizes it from the panel alone.
        if (!SystemUtil.isWindowSys()) {
        	this.setPreferredSize(new java.awt.Dimension(880, 572));
        }
        getContentPane().setLayout(new java.awt.GridBagLayout());

        jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
        jPanelContent.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0), 1));
        jPanelContent.setMaximumSize(new java.awt.Dimension(880, 550));
        jPanelContent.setMinimumSize(new java.awt.Dimension(880, 550));
        jPanelContent.setPreferredSize(new java.awt.Dimension(880, 550));
        // With a null layout, each child is placed only by the setBounds call that follows its
        // add.
        jPanelContent.setLayout(null);

        jPanelTitle.setBackground(new java.awt.Color(255, 255, 255));
        jPanelTitle.setPreferredSize(new java.awt.Dimension(880, 40));
        jPanelTitle.setLayout(new java.awt.GridBagLayout());

        jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelTitle.setText("Define Unified Communications Server");
        jPanelTitle.add(jLabelTitle, new java.awt.GridBagConstraints());

        jPanelContent.add(jPanelTitle);
        jPanelTitle.setBounds(50, 10, 790, 30);

        jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonCancel.setText("Cancel");
        jPanelContent.add(jButtonCancel);
        jButtonCancel.setBounds(580, 512, 90, 30);

        jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonBack.setText("< Back");
        // Back stays disabled because this dialog is the first step.
        jButtonBack.setEnabled(false);
        jPanelContent.add(jButtonBack);
        jButtonBack.setBounds(680, 512, 90, 30);

        jButtonNext.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonNext.setText("Next >");
        jPanelContent.add(jButtonNext);
        jButtonNext.setBounds(780, 512, 90, 30);

        jLabelCSH.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelCSH.setText("Context Sensitive Help");
        jPanelContent.add(jLabelCSH);
        jLabelCSH.setBounds(10, 420, 150, 20);
        jSeparator.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0), 1));
        jPanelContent.add(jSeparator);
        jSeparator.setBounds(0, 40, 880, 1);

        jLabelChooseProfileToModify.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 18));
        jLabelChooseProfileToModify.setText("Choose Configuration to Modify");
        jPanelContent.add(jLabelChooseProfileToModify);
        jLabelChooseProfileToModify.setBounds(10, 55, 300, 25);

        jLabelChooseSessionFrom.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelChooseSessionFrom.setText("Continue Saved Session from:");
        jPanelContent.add(jLabelChooseSessionFrom);
        jLabelChooseSessionFrom.setBounds(35, 90, 280, 20);

        jRadioButtonCUCM.setBackground(new java.awt.Color(255, 255, 255));
        buttonGroup1.add(jRadioButtonCUCM);
        jRadioButtonCUCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jRadioButtonCUCM.setText("Unified Communications Manager");
        jPanelContent.add(jRadioButtonCUCM);
        jRadioButtonCUCM.setBounds(460, 120, 340, 20);

        jTextAreaCSHdetail.setBackground(new java.awt.Color(240, 240, 240));
        jTextAreaCSHdetail.setColumns(20);
        jTextAreaCSHdetail.setEditable(false);
        jTextAreaCSHdetail.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jTextAreaCSHdetail.setLineWrap(true);
        jTextAreaCSHdetail.setRows(3);
        jTextAreaCSHdetail.setText("using CUCM + Ucx for up to 75 remote sites with 2 CUCM servers + 1 CUCx Server");
        jTextAreaCSHdetail.setAutoscrolls(false);
        jTextAreaCSHdetail.setEnabled(false);
        jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

        jPanelContent.add(jScrollPaneCSH);
        jScrollPaneCSH.setBounds(10, 445, 860, 60);

        jListFile.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jListFile.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jScrollPaneFile.setViewportView(jListFile);

        jPanelContent.add(jScrollPaneFile);
        jScrollPaneFile.setBounds(35, 150, 230, 80);

        jLabelNote.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelNote.setText("<html>\n<b>NOTE:</b>The Unified Communications Manager option<br/>\nshould only be used on a cluster that was previously<br/>\nconfigured with this tool.<br/>\n</html>");
        jPanelContent.add(jLabelNote);
        jLabelNote.setBounds(470, 150, 350, 60);

        jRadioButtonFile.setBackground(new java.awt.Color(255, 255, 255));
        buttonGroup1.add(jRadioButtonFile);
        jRadioButtonFile.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jRadioButtonFile.setText("File");
        jPanelContent.add(jRadioButtonFile);
        jRadioButtonFile.setBounds(35, 120, 90, 20);

        jLabelRemark.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelRemark.setText("Remark:");
        jPanelContent.add(jLabelRemark);
        jLabelRemark.setBounds(35, 250, 80, 20);

        // The remark area starts disabled and nothing in this class enables it, so it only
        // displays the remark read from the package.
        jTextAreaRemark.setEnabled(false);

        ipOrHostCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jPanelContent.add(ipOrHostCM);
        ipOrHostCM.setBounds(550, 230, 190, 22);

        jLabelCUCMUserName.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelCUCMUserName.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelCUCMUserName.setText("Username");
        jPanelContent.add(jLabelCUCMUserName);
        jLabelCUCMUserName.setBounds(460, 270, 80, 22);

        userCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jPanelContent.add(userCM);
        userCM.setBounds(550, 270, 190, 22);

        jLabelCUCMPassword.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelCUCMPassword.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelCUCMPassword.setText("Password");
        jPanelContent.add(jLabelCUCMPassword);
        jLabelCUCMPassword.setBounds(460, 310, 80, 22);

        jPasswordFieldCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12));
        jPanelContent.add(jPasswordFieldCM);
        jPasswordFieldCM.setBounds(550, 310, 190, 22);

        jButtonTestConnectionCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonTestConnectionCM.setText("Test Connection");
        jPanelContent.add(jButtonTestConnectionCM);
        jButtonTestConnectionCM.setBounds(550, 340, 150, 25);

        jLabelCUCMIP.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelCUCMIP.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelCUCMIP.setText("IP Address");
        jPanelContent.add(jLabelCUCMIP);
        jLabelCUCMIP.setBounds(460, 230, 80, 22);

        jScrollPane1.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane1.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        jScrollPane1.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jScrollPane1.setHorizontalScrollBar(null);

        jTextAreaRemark.setColumns(20);
        jTextAreaRemark.setRows(5);
        jScrollPane1.setViewportView(jTextAreaRemark);

        jPanelContent.add(jScrollPane1);
        jScrollPane1.setBounds(35, 280, 380, 80);

        getContentPane().add(jPanelContent, new java.awt.GridBagConstraints());

        getAccessibleContext().setAccessibleParent(null);

        // pack() sizes the dialog from the preferred sizes set above.
        pack();
    }

	public void mydispose() {
		dispose();
	}

	/**
	 * Wires each input to its help text on both mouse hover and keyboard focus; the focus
	 * listeners pass null because the help methods ignore their event. It also connects the
	 * radios, the list, Next, Cancel and the window-closed event to their handlers.
	 */
	private void addEvent() {

		ipOrHostCM.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {

				jTextFieldIPOrHostNameCMMouseEntered(evt);

			}
		});
		ipOrHostCM.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jTextFieldIPOrHostNameCMMouseEntered(null);
			}
		});

		userCM.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {

				jTextField6MouseEntered(evt);

			}
		});
		userCM.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jTextField6MouseEntered(null);
			}
		});
		jPasswordFieldCM.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {

				jPasswordField1MouseEntered(evt);

			}
		});
		jPasswordFieldCM.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jPasswordField1MouseEntered(null);
			}
		});
		jButtonTestConnectionCM.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {

				jButton2ActionPerformed(evt);
			}
		});
		jRadioButtonFile.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jRadioButton1MouseEntered(evt);
			}
		});
		jRadioButtonFile.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jRadioButton1MouseEntered(null);
			}
		});

		jListFile.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {

				jTextField1MouseEntered(evt);

			}
		});
		jListFile.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jTextField1MouseEntered(null);
			}
		});

		// Every selection change re-extracts the chosen package and refreshes the remark,
		// including changes made in code through setSelectedIndex.
		jListFile.addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent evt) {
				jListFileValueChanged(evt);
			}
		});

		// Both radios share jButton1ActionPerformed, which checks which one is now selected to
		// choose its branch.
		jRadioButtonFile.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});
		jRadioButtonCUCM.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});
		jRadioButtonCUCM.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jRadioButton2MouseEntered(evt);

			}
		});
		jRadioButtonCUCM.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jRadioButton2MouseEntered(null);
			}
		});
		jButtonNext.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// the next step runs on a worker thread
				SearchConfig searchConfig = new SearchConfig(myframe);
				searchThread = new Thread(searchConfig);
				searchThread.start();
			}
		});
		jButtonCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		});

		jTextAreaRemark.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jTextAreaRemark(null);
			}
		});
		jTextAreaRemark.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextAreaRemark(evt);

			}
		});
		
		// Any dispose of this dialog fires windowClosed, whether it comes from Cancel, the close
		// confirmation or the success path, and so sets forceCancel.
		this.addWindowListener(new WindowAdapter(){
			@Override
			public void windowClosed(WindowEvent arg0) {
				forceCancel = true;
			}
		});

	}

	/**
	 * Cancel acts only on an explicit yes; dismissing the confirmation returns CLOSED_OPTION,
	 * which matches neither branch and leaves the dialog open. Unlike the window close button, it
	 * does not show NewJFrame_New.jframe again.
	 */
	private void jButtonCancelActionPerformed(ActionEvent evt) {
		int flag=JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to quit Deploy Configuration page?", "Do you really want to close?", JOptionPane.YES_NO_OPTION);
    	if(flag==JOptionPane.NO_OPTION) {
    		return;
    	}else if (flag==JOptionPane.YES_OPTION) {
    		forceCancel = true;
    		dispose();
    	}
	}

	/**
	 * Runs the Next step on the SearchConfig worker thread. It validates the form, re-extracts the
	 * package or tests the server, stores a snapshot of the form in modifyDeployVO_New, and loads
	 * the value objects into FlowRecode. It then opens Deployment_New and disposes this dialog.
	 */
	private void jButton3ActionPerformed(ActionEvent evt) {
		// The check and the set happen under the dialog's lock, so only one worker gets through; a
		// worker that finds hasNext true returns without clearing it.
		synchronized (this) {
			if (hasNext) {
				return;
			} else {
				hasNext = true;
			}
		}
		// checkNotNullValue returns null when the form is complete; any text it returns is shown
		// as a warning and the step stops.
		String alertValue=checkNotNullValue();
		if(alertValue==null||"".equals(alertValue)){
			//next
		}else {
			JOptionPane.showMessageDialog(rootPane, alertValue,
					"Attention", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
			hasNext = false;
			return;
		}
		
		// The package is extracted again here, wiping the temporary folder, so the CSV readers
		// below see exactly the selected tar.
		if(jRadioButtonFile.isSelected()){
			// flag starts as "something is selected" and is then replaced by the extraction
			// result.
			boolean flag=jListFile.getSelectedValue()!=null;
			if(flag){
				String path=Global.CSV_SEVER_FILE_PATH+File.separator+jListFile.getSelectedValue().toString();
				flag=cSVTOVOBySelectTar(path);
				
			}
			// Reached both when nothing is selected and when extraction fails; the message then
			// includes the selected value, or null.
			if(!flag){
				JOptionPane.showMessageDialog(rootPane, "Failed to Extract ("+jListFile.getSelectedValue() +")",
						"Attention", JOptionPane.ERROR_MESSAGE);
				hasNext = false;
				return;
			}
		}else {
			// showWaitMessage disables Next, the list and the test button; the server error paths
			// below re-enable Next and the test button.
			showWaitMessage();
			//test connection axl
			String ip=ipOrHostCM.getText();
			final String userame=userCM.getText().trim();
			String password=new String(jPasswordFieldCM.getPassword());
			// Port 8443 is fixed, and the credentials are sent as one "user:password" string. An
			// empty returned node name means the first call failed, and errorinfo then holds the
			// reason.
			String port="8443";
			String authorization=userame+":"+password;	
			StringBuffer errorinfo=new StringBuffer();
			String cucmname=SendAxlMessage.getProcessNode(authorization, ip, port,errorinfo);
			final String error=errorinfo.toString();
			if(CCTUtil.isEmptyStr(cucmname)){
				waitmessage.mydispose();
				// The message dialog goes through EventQueue.invokeLater because this code runs on
				// the worker thread.
				EventQueue.invokeLater(new Runnable() {
				    public void run() {
				        JOptionPane.showMessageDialog(rootPane,error,
								"Connection Test", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
				    }
				});
				
				hasNext = false;
				jButtonNext.setEnabled(true);
        		jButtonTestConnectionCM.setEnabled(true);
				return;
			}
			StringBuffer version=new StringBuffer();
			StringBuffer errorinfo2=new StringBuffer();
			// A second call tests the connection against that node; version receives the server
			// version, and errorinfo2 receives the reason on failure.
			boolean issuccess=SendAxlMessage.ConnectionTest(ip, port, authorization, cucmname,version,errorinfo2);
			final String error2=errorinfo2.toString();
			if(!issuccess){
				waitmessage.mydispose();
				EventQueue.invokeLater(new Runnable() {
				    public void run() {
				        JOptionPane.showMessageDialog(rootPane,error2,
								"Connection Test", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
				    }
				});
				
				hasNext = false;
				jButtonNext.setEnabled(true);
	    		jButtonTestConnectionCM.setEnabled(true);
	    		return;
			}
		}
		ModifyDeployVO_New newModifyDeployVO_New=getNewModifyDeployVO_New();
		Deployment_New server=null;
		DeploymentVO_New deploymentVO_New = null;
		// The snapshot must be stored in modifyDeployVO_New before loadFromCUCM runs, because that
		// method reads the address, username and password from this field rather than from the
		// widgets.
		modifyDeployVO_New = newModifyDeployVO_New;
		if(jRadioButtonFile.isSelected()){
			// Runs after the selected tar was re-extracted above. Success requires every CSV
			// reader to succeed and FlowRecode to hold a deployment entry afterwards.
			deploymentVO_New = makeCsvToVO1() ? (DeploymentVO_New) FlowRecode.getVo(Global.deployment_key) : null;
			if(deploymentVO_New==null){
				JOptionPane.showMessageDialog(rootPane, "No Server and Site Information From Selected Tar!",
						"Attention", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
				hasNext = false;
				return;
			}
			
			//test reference template
			myTemplatename = deploymentVO_New.getCucmTemplate();

			if (CCTUtil.isEmptyStr(myTemplatename)) {
				JOptionPane.showMessageDialog(rootPane, "No Template Information!",
						"Message", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
				hasNext = false;
				jButtonNext.setEnabled(true);
				return;
				}
			
			// decompressingfiles opens the template name as a tar path and extracts it into
			// Global.base_path/Global.temptemplatename, the same folder checkTemplate inspects
			// next.
			if (!this.decompressingfiles(myTemplatename)) {
				logger.debug("****myfilename******"+myTemplatename);
				JOptionPane.showMessageDialog(rootPane, "Compressing Reference Template "+myTemplatename+" error!",
						"Message", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
				hasNext = false;
				jButtonNext.setEnabled(true);
				return;
			}

			
			StringBuffer info = new StringBuffer();
			// Global.templatefilelist is split on commas and passed to CCTUtil.checkTemplate,
			// which fills info with the reason when it returns false.
			String[] tempfilelist = Global.templatefilelist.split(",");
			//check the template validity.
			if(CCTUtil.checkTemplate(Global.base_path+"/"+Global.temptemplatename, tempfilelist, info) == false){
				JOptionPane.showMessageDialog(rootPane, info.toString(),
						"Attention", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
				hasNext = false;
				jButtonNext.setEnabled(true);
				return;
			}
			
			
		}else {
			// Read errors are caught inside loadFromCUCM, which then returns false; FlowRecode is
			// cleared only after all reads succeed, so on error it keeps what it held before.
			deploymentVO_New = loadFromCUCM() ? (DeploymentVO_New) FlowRecode.getVo(Global.deployment_key) : null;
			if (deploymentVO_New == null) {
				waitmessage.mydispose();
				EventQueue.invokeLater(new Runnable() {
				    public void run() {
				        JOptionPane.showMessageDialog(rootPane,"Failed to read the configuration from Unified CM.",
								"Attention", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
				    }
				});
				hasNext = false;
				jButtonNext.setEnabled(true);
				jButtonTestConnectionCM.setEnabled(true);
				return;
			}
			// The template name comes from the form snapshot and replaces whatever loadFromCUCM
			// left in the deployment value object.
			deploymentVO_New.setCucmTemplate(newModifyDeployVO_New.getTemplateName());
			// remember the Unified CM connection settings
			String keyvalue[][]=new String[3][2];
			// Stored only after a successful load. jButton1ActionPerformed prefills the fields
			// from Global.CUCM_IP, CUCM_ADMIN and CUCM_PASSWORD when those are non-empty.
			keyvalue[0]=new String[]{"CUCM_ADMIN",userCM.getText()};
			keyvalue[1]=new String[]{"CUCM_IP",ipOrHostCM.getText()};
			keyvalue[2]=new String[]{"CUCM_PASSWORD",new String(jPasswordFieldCM.getPassword())};
			
			SystemCenter.writeData(keyvalue);
			// If the wait message is already hidden, the step ends here without opening the next
			// dialog and without clearing hasNext.
			if (!(waitmessage.isVisible())) {
				return;
			}
			waitmessage.mydispose();
		}
		// Deployment_New is built before this dialog is disposed, with NewJFrame_New.jframe as
		// owner and the saved title.
		server=new Deployment_New(NewJFrame_New.jframe, title, true, deploymentVO_New); 
		int windowWidth = server.getWidth(); //band width
		int windowHeight = server.getHeight(); //band height
		// Centring example: on a 1920 by 1080 screen, an 800 by 600 window is placed at 560, 240.
		server.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth / 2,
				NewJFrame_New.screenHeight / 2 - windowHeight / 2);
		dodispose();

		// FlowRecode.next records this step's snapshot under Global.datesource_load_key before the
		// next dialog becomes visible.
		FlowRecode.next(Global.datesource_load_key, newModifyDeployVO_New, true);
		//next
		server.setVisible(true);
	}
	/**
	 * Handles Test Connection on the event thread. It lists every blank field in one warning;
	 * otherwise it makes the same two SendAxlMessage calls as the Next step and shows either the
	 * error text or the server version.
	 */
	private void jButton2ActionPerformed(ActionEvent evt) {
		//test connection
		String alertValue="";
		boolean flag=true;
		if(ipOrHostCM.getText()==null||"".equals(ipOrHostCM.getText().trim())){
			flag=false;
			alertValue+="IP Address Or Host Name of Unified CM is invalid\n";
		}
		if(userCM.getText()==null||"".equals(userCM.getText().trim())){
			flag=false;
			alertValue+="Username of Unified CM cannot be blank\n";
		}
		// Spaces are trimmed before the blank test, so a password made only of spaces is rejected.
		if(new String(jPasswordFieldCM.getPassword())==null||"".equals(new String(jPasswordFieldCM.getPassword()).trim())){
			flag=false;
			alertValue+="Password of Unified CM cannot be blank\n";
		}	
		if(alertValue==null||"".equals(alertValue)){
			
		}else {
			JOptionPane.showMessageDialog(rootPane, alertValue,
					"Attention", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
			return;
		}
		//test connection axl
		String ip=ipOrHostCM.getText();
		String userame=userCM.getText().trim();
		String password=new String(jPasswordFieldCM.getPassword());
		String port="8443";
		String authorization=userame+":"+password;	
		StringBuffer errorinfo=new StringBuffer();
		String cucmname=SendAxlMessage.getProcessNode(authorization, ip, port,errorinfo);
		if(!CCTUtil.isEmptyStr(cucmname)){
			StringBuffer version=new StringBuffer();
			StringBuffer errorinfo2=new StringBuffer();
			boolean issuccess=SendAxlMessage.ConnectionTest(ip, port, authorization, cucmname,version,errorinfo2);
			if(!issuccess){
				// The StringBuffer itself is passed as the message, and JOptionPane shows its
				// toString().
				JOptionPane.showMessageDialog(rootPane,errorinfo2,
						"Connection Test", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
			}else {
				JOptionPane.showMessageDialog(rootPane,
						"Connection successful CUCM version:"+version,
						"Connection Test", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
			}
		}else {
			JOptionPane.showMessageDialog(rootPane,errorinfo,
					"Connection Test", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
		}
	}
	/**
	 * Opens a tar-only chooser in Global.serverandsite_path with the all-files filter removed;
	 * cancel returns at once.
	 */
	private void jButton4ActionPerformed(ActionEvent evt) {
		//Browse
		JFileChooser fd = new JFileChooser(Global.serverandsite_path);
		fd.setAcceptAllFileFilterUsed(false);
		fd.setFileFilter(new XFileFliter("tar"));
		int iva = fd.showOpenDialog(null);
		if (iva == JFileChooser.CANCEL_OPTION) {

			return;
		}
		File f = fd.getSelectedFile();
		if (f != null) {
			
            f.exists();
		}
	}
	public void dodispose() {
		dispose();
	}
	
	/**
	 * Builds the nine value objects with their static CSV readers first, and only then clears and
	 * refills FlowRecode. An exception from any reader therefore leaves FlowRecode as it was, and
	 * the method returns false.
	 */
	private boolean makeCsvToVO1() {
		boolean result=true;
		logger.info("Start csv to vo");
		try {
			DeploymentVO_New deploymentVO = DeploymentVO_New
					.csvToDeploymentVO_New();
			GeneralVO_New generalVO = GeneralVO_New.csvToGeneralVO_New();
			SiteInformationVO_New siteInformationVO = SiteInformationVO_New
					.csvToSiteInformationVO_New();
			DialPlanVO_New dialPlanVO = DialPlanVO_New
					.csvToDialPlanVO_New();
			VoiceMessagingVO_New voiceMessagingVO_New = VoiceMessagingVO_New.csvToVoiceMessagingVO_New();
			SelfProvisioningVO_New selfProvisioningVO = SelfProvisioningVO_New
					.csvToSelfProvisioningVO_New();
			LdapSystemVO_New ldapInformationVO = LdapSystemVO_New
					.csvToLdapInformationVO();
			LadpFiledsMappingVO_New filedsMappingVO = LadpFiledsMappingVO_New
					.csvToFiledsMappingVO();
			PhoneNTPAndDateVO_New phoneNTPAndDateVO = PhoneNTPAndDateVO_New
					.csvToPhoneNTPAndDateVO_New();
			// Clearing drops entries from any earlier run before the new set is stored.
			FlowRecode.clear();
			FlowRecode.putVo(Global.deployment_key, deploymentVO); 
			FlowRecode.putVo(Global.general_key, generalVO);
			FlowRecode.putVo(Global.siteinformation_key, siteInformationVO);
			// keep a backup copy of the site information
			FlowRecode.putVo(Global.siteinformation_key_bak, siteInformationVO.clone());
			FlowRecode.putVo(Global.dialplan_key, dialPlanVO);
			FlowRecode.putVo(Global.voicemessaging_key, voiceMessagingVO_New);
			FlowRecode.putVo(Global.selfprovisioning_key, selfProvisioningVO);
			FlowRecode.putVo(Global.ldapinformation_key, ldapInformationVO);
			FlowRecode.putVo(Global.filedsMapping_key, filedsMappingVO);
			FlowRecode.putVo(Global.phonentpanddate_key, phoneNTPAndDateVO);
	} catch (Exception e) {
		e.printStackTrace();
		result=false;
	}
		return result;
	}
	
	/**
	 * Reads the configuration from Unified CM with the credentials in modifyDeployVO_New and
	 * writes progress to the wait message. Errors are printed and false is returned, and
	 * FlowRecode is then left untouched.
	 */
	private boolean loadFromCUCM(){
		try {
			DeploymentVO_New deploymentVO_New = new DeploymentVO_New();
			GeneralVO_New generalvo_New = new GeneralVO_New();
			SiteInformationVO_New siteInformationVO_New = new SiteInformationVO_New();
			DialPlanVO_New dialvo_New = new DialPlanVO_New();
			VoiceMessagingVO_New voiceMessagingVO_New = new VoiceMessagingVO_New();
			SelfProvisioningVO_New selfProvisioningVO_New = new SelfProvisioningVO_New();
			LdapSystemVO_New ldapInformationVO_New = new LdapSystemVO_New();
			LadpFiledsMappingVO_New ladpFiledsMappingVO_New = new LadpFiledsMappingVO_New();
			PhoneNTPAndDateVO_New phoneNTPAndDateVO_New = new PhoneNTPAndDateVO_New();
			
			@SuppressWarnings({ "rawtypes" })
			JComboBox comboBox=new JComboBox();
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
			ladpFiledsMappingVO_New.setComboBox(comboBox);
			
			ladpFiledsMappingVO_New
			.setPhoneNumbers("telephoneNumber");
			ladpFiledsMappingVO_New.setDepartment("department");
			ladpFiledsMappingVO_New.setMailId("mail");
			ladpFiledsMappingVO_New.setFirstName("First name");
			ladpFiledsMappingVO_New.setLastName("Last name");
			ladpFiledsMappingVO_New.setMiddleName("middleName");
			ladpFiledsMappingVO_New.setManageId("mananger");
			
			String ip=modifyDeployVO_New.getIPAddressOrHostNameCM();
			String port="8443";
			String username=modifyDeployVO_New.getUserNameCM();
			String password=modifyDeployVO_New.getPassWordCM();
			
			// LoadCUCMData_New is given the wait message so it can report its own progress while
			// the site data is read.
			LoadCUCMData_New loadCUCM=new LoadCUCMData_New(ip,port,username,password,waitmessage);
			waitmessage.setSearchNum2("<html><div align='center'><div>Reading from Unified CM,  please wait...</div><div>Reading: 0%</div></div></html>");
			loadCUCM.setDeploymentVO_New(deploymentVO_New, generalvo_New, siteInformationVO_New, dialvo_New);
			// Progress example: if getSiteSupported() is 4, sitesize is 5, allsize is 36 and
			// finishedsize is 30, so currentsize is 300000/3600 = 83 and addsize is (100-83)/5 =
			// 3. A non-numeric site count throws here, and the method returns false.
			int sitesize=Integer.valueOf(generalvo_New.getSiteSupported())+1;
			int allsize=sitesize*6+6;
			int finishedsize=sitesize*6;
			int currentsize=finishedsize*10000/(allsize*100);
			int addsize=(100-currentsize)/5;
			waitmessage.setSearchNum2("<html><div align='center'><div>Reading from Unified CM,  please wait...</div><div>Reading: "+currentsize+"%</div></div></html>");
			loadCUCM.setLdapSystem_New(ldapInformationVO_New,generalvo_New);
			// Each printWaitmessageNum call adds one more addsize step. In the example, the six
			// calls show 86, 89, 92, 95, 98 and then 99, because 101 is capped.
			printWaitmessageNum(addsize,currentsize);
			loadCUCM.setLdapInformation_New(ldapInformationVO_New);
			printWaitmessageNum(addsize,currentsize);
			loadCUCM.setLdapFilter_New(ldapInformationVO_New);
			printWaitmessageNum(addsize, currentsize);
			loadCUCM.setFiledMapping_New(ldapInformationVO_New,ladpFiledsMappingVO_New);
			printWaitmessageNum(addsize,currentsize);
			// read the voice messaging settings
			loadCUCM.VoiceMessagingVO_New(voiceMessagingVO_New);
			
			// The integration method is set to a fixed value after the read, so it overrides
			// whatever the reader stored.
			voiceMessagingVO_New.setIntegrationMethod("SCCP");
			
			printWaitmessageNum(addsize,currentsize);
			loadCUCM.setPhoneNTPAndDateVO_New(phoneNTPAndDateVO_New);
			printWaitmessageNum(addsize,currentsize);
			loadCUCM.setSelfProvisioning_New(selfProvisioningVO_New);
			
			// Reached only when every read above succeeded; FlowRecode is then cleared and
			// refilled in one pass.
			FlowRecode.clear();
			FlowRecode.putVo(Global.deployment_key, deploymentVO_New); 
			FlowRecode.putVo(Global.general_key, generalvo_New);
			FlowRecode.putVo(Global.siteinformation_key, siteInformationVO_New);
			FlowRecode.putVo(Global.siteinformation_key_bak, siteInformationVO_New.clone()); // keep a backup copy of the site information
			FlowRecode.putVo(Global.dialplan_key, dialvo_New);
			FlowRecode.putVo(Global.selfprovisioning_key, selfProvisioningVO_New);
			FlowRecode.putVo(Global.ldapinformation_key, ldapInformationVO_New);
			FlowRecode.putVo(Global.filedsMapping_key, ladpFiledsMappingVO_New);
			FlowRecode.putVo(Global.voicemessaging_key, voiceMessagingVO_New);
			FlowRecode.putVo(Global.phonentpanddate_key, phoneNTPAndDateVO_New);
			waitmessage.setSearchNum2("<html><div align='center'><div>Reading from Unified CM,  please wait...</div><div>Reading: 100%</div></div></html>");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Step counter for printWaitmessageNum; it starts at 1, grows by one per call, and nothing
	 * resets it between loads.
	 */
	private int lastsize=1;
	/**
	 * @param addsize the width of every step 
	 */
	private void printWaitmessageNum(int addsize,int currentsize){
		// The shown value is currentsize plus addsize times the step count, capped at 99 so that
		// 100% appears only when loadFromCUCM finishes.
		int current=currentsize+addsize*lastsize;
		if(current<99){
			waitmessage.setSearchNum2("<html><div align='center'><div>Reading from Unified CM,  please wait...</div><div>Reading: "+current+"%</div></div></html>");	
		}else {
			waitmessage.setSearchNum2("<html><div align='center'><div>Reading from Unified CM,  please wait...</div><div>Reading: 99%</div></div></html>");	
		}
		lastsize++;
	}
	
	
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JTextField ipOrHostCM;
    
    private javax.swing.JButton jButtonBack;
    private javax.swing.JButton jButtonCancel;
    
    private javax.swing.JButton jButtonNext;
    private javax.swing.JButton jButtonTestConnectionCM;
    private javax.swing.JLabel jLabelCSH;
    private javax.swing.JLabel jLabelCUCMIP;
    private javax.swing.JLabel jLabelCUCMPassword;
    private javax.swing.JLabel jLabelCUCMUserName;
    private javax.swing.JLabel jLabelChooseProfileToModify;
    private javax.swing.JLabel jLabelChooseSessionFrom;
    private javax.swing.JLabel jLabelNote;
   
    private javax.swing.JLabel jLabelRemark;
    
    private javax.swing.JLabel jLabelTitle;
    /**
     * Holds tar file names relative to Global.CSV_SEVER_FILE_PATH; the handlers join them to that
     * folder with File.separator.
     */
    private javax.swing.JList jListFile;
    private javax.swing.JPanel jPanelContent;
    private javax.swing.JPanel jPanelTitle;
    private javax.swing.JPasswordField jPasswordFieldCM;
   
    private javax.swing.JRadioButton jRadioButtonCUCM;
    private javax.swing.JRadioButton jRadioButtonFile;
  
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPaneCSH;
    private javax.swing.JScrollPane jScrollPaneFile;
    private javax.swing.JSeparator jSeparator;
    private javax.swing.JTextArea jTextAreaCSHdetail;
    
    private javax.swing.JTextArea jTextAreaRemark;
  
    private javax.swing.JTextField userCM;

	/**
	 * Extracts the tar at fileName into Global.CSV_TEMPORARY_FILE_PATH; returns true, or false
	 * when the file is missing or any step throws.
	 */
	private boolean cSVTOVOBySelectTar(String fileName) {
		// extract the tar into the temporary csv folder
		try {
			String tarFile=fileName;
			{
				File tarFilePath=new File(tarFile);
				// A missing tar returns false before the temporary folder is touched, so the
				// previous extraction stays in place.
				if(!tarFilePath.exists()){
					return false;
				}
			}
			String destFolder=Global.CSV_TEMPORARY_FILE_PATH;
			File filePath=new File(destFolder);
			// The temporary folder is deleted and recreated so files from a previously selected
			// package cannot mix with this one.
			if(filePath.isDirectory()||filePath.exists()){
				CCTUtil.deleteDirectory(destFolder);
			}
			filePath.mkdirs();
			TarInputStream tis = new TarInputStream(new BufferedInputStream(
					new FileInputStream(tarFile)));
			try {
			TarEntry entry;
			while ((entry = tis.getNextEntry()) != null) {
				int count;
				byte data[] = new byte[2048];
				// Each entry is written at destFolder plus its name. entryTarget throws for names
				// that resolve outside destFolder, and because only destFolder itself is created,
				// an entry inside a missing subfolder also makes the write throw. Either way the
				// method returns false and keeps the files written so far.
				FileOutputStream fos = new FileOutputStream(entryTarget(destFolder, destFolder+File.separator+entry.getName()));
				BufferedOutputStream dest = new BufferedOutputStream(fos);
				try {
				// tis.read returns -1 at the end of the current entry, so each inner loop copies
				// one entry in 2048-byte chunks.
				while ((count = tis.read(data)) != -1) {
					dest.write(data, 0, count);
				}
				dest.flush();
				} finally {
				dest.close();
				}
			}
			} finally {
			tis.close();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	/**
	 * Takes a snapshot of the form in a new ModifyDeployVO_New: the radio choice, with
	 * "PacketFile" for the package radio; the list index, which is -1 when nothing is selected;
	 * the remark; and the three connection fields. If neither radio is selected, the radio value
	 * is left unset.
	 */
	private ModifyDeployVO_New getNewModifyDeployVO_New(){
		ModifyDeployVO_New newModifyDeployVO_New=new ModifyDeployVO_New();
		if(jRadioButtonFile.isSelected()){
			newModifyDeployVO_New.setSelectRadio("PacketFile");
		}
		if(jRadioButtonCUCM.isSelected()){
			newModifyDeployVO_New.setSelectRadio("CiscoUCM");
		}
		newModifyDeployVO_New.setSelectIndex(jListFile.getSelectedIndex());
		newModifyDeployVO_New.setRemark(jTextAreaRemark.getText());
		newModifyDeployVO_New.setIPAddressOrHostNameCM(ipOrHostCM.getText());
		newModifyDeployVO_New.setUserNameCM(userCM.getText());
		newModifyDeployVO_New.setPassWordCM(new String(jPasswordFieldCM.getPassword()));		
		return newModifyDeployVO_New;
	}
	/**
	 * Returns null when the form may proceed, otherwise the warning text. In package mode a
	 * missing selection returns at once; in server mode all blank-field messages are collected, so
	 * an empty address and an empty username give two lines.
	 */
	private String checkNotNullValue() {
		boolean flag = true;
		String alertValue = "";
		if(jRadioButtonFile.isSelected()&&jListFile.getSelectedValue() == null){
			flag=false;
			alertValue+="You must select a valid tar file before continuing. ";
			
			return alertValue;
		}
		if(jRadioButtonCUCM.isSelected()){
			if(ipOrHostCM.getText()==null||"".equals(ipOrHostCM.getText().trim())){
				flag=false;
				alertValue+="IP Address Or Host Name of Unified CM is invalid\n";
			}
			if(userCM.getText()==null||"".equals(userCM.getText().trim())){
				flag=false;
				alertValue+="Username of Unified CM cannot be blank\n";
			}
			if(new String(jPasswordFieldCM.getPassword())==null||"".equals(new String(jPasswordFieldCM.getPassword()).trim())){
				flag=false;
				alertValue+="Password of Unified CM cannot be blank\n";
			}	
		}
		
		if (!flag){	
			return alertValue;
		} else {
			return null;
		}
	}
	
	/**
	 * Clears the remark, then extracts the newly selected package and shows its Remark.txt; when
	 * the selection is cleared, only the clearing happens.
	 */
	private void jListFileValueChanged(ListSelectionEvent evt) {
	
		jTextAreaRemark.setText("");
		if(jListFile.getSelectedValue()!=null){
			String path=Global.CSV_SEVER_FILE_PATH+File.separator+jListFile.getSelectedValue().toString();
			try {
				cSVTOVOBySelectTar(path);
				File file=new File(Global.CSV_TEMPORARY_FILE_PATH+File.separator+"Remark.txt");
				if(file.exists()&&file.isFile()){
					InputStreamReader isr = new InputStreamReader(new FileInputStream(file),"UTF-8");
					BufferedReader bufferedreader = new BufferedReader(isr);
					String stemp="";
					String remark="";
					
					while ((stemp = bufferedreader.readLine()) != null) {
						remark +=stemp;
					}
					bufferedreader.close();
					
					jTextAreaRemark.setText(remark);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Switches the widgets to match whichever radio is now selected. In package mode,
	 * setSelectedIndex(0) fires jListFileValueChanged, and this method then clears the remark and
	 * extracts the first package again itself.
	 */
	private void jButton1ActionPerformed(ActionEvent evt) {
		
		if(jRadioButtonFile.isSelected()){
			jRadioButtonFile.setSelected(true);
			jListFile.setEnabled(true);
			jListFile.setSelectedIndex(0);
			jLabelNote.setEnabled(false);
			jLabelCUCMIP.setEnabled(false);
			ipOrHostCM.setEnabled(false);
			jLabelCUCMUserName.setEnabled(false);
			userCM.setEnabled(false);
			jLabelCUCMPassword.setEnabled(false);
			jPasswordFieldCM.setEnabled(false);
			jButtonTestConnectionCM.setEnabled(false);
			jTextAreaRemark.setText("");
			if(jListFile.getSelectedValue()!=null){
				String path=Global.CSV_SEVER_FILE_PATH+File.separator+jListFile.getSelectedValue().toString();
				try {
					cSVTOVOBySelectTar(path);
					File file=new File(Global.CSV_TEMPORARY_FILE_PATH+File.separator+"Remark.txt");
					if(file.exists()&&file.isFile()){
						InputStreamReader isr = new InputStreamReader(new FileInputStream(file),"UTF-8");
						BufferedReader bufferedreader = new BufferedReader(isr);
						String stemp="";
						String remark="";
						
						while ((stemp = bufferedreader.readLine()) != null) {
							remark +=stemp;
						}
						bufferedreader.close();
						
						jTextAreaRemark.setText(remark);
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}else {
			//jRadioButtonCUCM
			jRadioButtonCUCM.setSelected(true);
			// The selection listener fires here too and extracts the first package; the remark it
			// sets is cleared a few lines below.
			jListFile.setSelectedIndex(0);
			jListFile.setEnabled(false);
			jLabelRemark.setEnabled(false);
			jTextAreaRemark.setEnabled(false);
			jTextAreaRemark.setText("");
			
			jLabelNote.setEnabled(true);
			jLabelCUCMIP.setEnabled(true);
			ipOrHostCM.setEnabled(true);
			jLabelCUCMUserName.setEnabled(true);
			userCM.setEnabled(true);
			jLabelCUCMPassword.setEnabled(true);
			jPasswordFieldCM.setEnabled(true);
			jButtonTestConnectionCM.setEnabled(true);
			
			// Each stored connection value replaces the field text only when non-empty, so typed
			// values remain when nothing is stored.
			String cucmadmin=Global.CUCM_ADMIN;
			String cucmip=Global.CUCM_IP;
			String cucmpassword=Global.CUCM_PASSWORD;
			if(!CCTUtil.isEmptyStr(cucmip)){
				ipOrHostCM.setText(cucmip);
			}
			if(!CCTUtil.isEmptyStr(cucmadmin)){
				userCM.setText(cucmadmin);
			}
			if(!CCTUtil.isEmptyStr(cucmpassword)){
				jPasswordFieldCM.setText(cucmpassword);
			}

		}
		
	}

	/**
	 * The help handlers below only replace the text of jTextAreaCSHdetail and ignore their event,
	 * which is why the focus listeners can pass null.
	 */
	private void jRadioButton1MouseEntered(java.awt.event.MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Choose the name of the Package file.  The filename must end in .tar and be in the \\packet\\server directory under the location where the CUCC tool was installed.");
	}

	private void jRadioButton2MouseEntered(java.awt.event.MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Gather the source data from the following Unified CM.");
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
    
	private void jTextField7MouseEntered(java.awt.event.MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Please choose a Base configuration template that you would like to deploy.\nThis Base configuration can be modified to suit your needs.\nHowever we strongly recommend that you test your configuration thoroughly before deploying at your customer site.\nCustom configurations will not be supported.\nNote: The tool supports upto 500 remote sites with upto 5 UCM servers and 1 Unity connection server.");
	}

	private void jTextField1MouseEntered(java.awt.event.MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Choose the name of the file.  The filename must end in .tar and be in the \\packet\\server directory under the location where the CUCC tool was installed.");
	}

	private void jTextAreaRemark(java.awt.event.MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("The Remark that will be saved along with the Package file.");
	}
	
	/**
	 * Extracts the reference template tar into Global.base_path/Global.temptemplatename, opening
	 * fileName as given, so a relative name resolves against the working directory. The
	 * destination is wiped before the file is opened, so a missing template leaves an empty
	 * folder, logs the error and returns false.
	 */
	private boolean decompressingfiles(String fileName) {
		// extract the reference template tar
		try {
			String tarFile=fileName;
			logger.debug("****decompressingfiles******tarFile="+tarFile);
			String destFolder=Global.base_path+"/"+Global.temptemplatename;
			File filePath=new File(destFolder);
			// Wiping and recreating the folder, as in the package extraction, keeps files from an
			// earlier template from remaining.
			if(filePath.isDirectory()||filePath.exists()){
				CCTUtil.deleteDirectory(destFolder);
			}
			filePath.mkdirs();
			TarInputStream tis = new TarInputStream(new BufferedInputStream(
					new FileInputStream(tarFile)));
			try {
			TarEntry entry;
			while ((entry = tis.getNextEntry()) != null) {
				int count;
				byte data[] = new byte[2048];
				// Entry paths are joined with "/" here, and entryTarget applies the same
				// containment check as for packages.
				FileOutputStream fos = new FileOutputStream(entryTarget(destFolder, destFolder+"/"+entry.getName()));
				BufferedOutputStream dest = new BufferedOutputStream(fos);
				try {
				while ((count = tis.read(data)) != -1) {
					dest.write(data, 0, count);
				}
				dest.flush();
				} finally {
				dest.close();
				}
			}
			} finally {
			tis.close();
			}
			return true;
		} catch (Exception e) {
			logger.error(" DateSource_load.decompressingfiles",e);
			return false;
		}
	}

	/**
	 * Resolves an entry path and rejects it unless its canonical form lies inside destFolder. The
	 * trailing separator on base stops /data/tmp2/x from passing a plain prefix test against
	 * /data/tmp, and an entry named ../x under /data/tmp resolves to /data/x and throws
	 * IOException.
	 */
	private File entryTarget(String destFolder, String entryPath) throws IOException {
		String base = new File(destFolder).getCanonicalPath();
		if (!base.endsWith(File.separator)) {
			base = base + File.separator;
		}
		File target = new File(entryPath);
		if (!target.getCanonicalPath().startsWith(base)) {
			throw new IOException("Tar entry is outside the target folder: " + entryPath);
		}
		return target;
	}

	/**
	 * Kept separate from the dialog's own title; setTitle below updates only this field.
	 */
	private String title = "";

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	public ModifyDeployVO_New getModifyDeployVO_New() {
		return modifyDeployVO_New;
	}

	public void setModifyDeployVO_New(ModifyDeployVO_New modifyDeployVO_New) {
		this.modifyDeployVO_New = modifyDeployVO_New;
	}

	/**
	 * Holds the choices passed in at construction and, once Next has validated the form, the new
	 * snapshot from getNewModifyDeployVO_New; loadFromCUCM reads its connection fields.
	 */
	private ModifyDeployVO_New modifyDeployVO_New;
	
	/**
	 * Runnable started by the Next button; it calls jButton3ActionPerformed on the given dialog
	 * from a thread other than the event thread.
	 */
	class SearchConfig implements Runnable {
		private ModifyDeploy_New modifyDeploy_New = null;

		public SearchConfig(ModifyDeploy_New modifyDeploy_New) {
			this.modifyDeploy_New = modifyDeploy_New;
		}

		@Override
		public void run() {
			modifyDeploy_New.jButton3ActionPerformed(null);
		}
	}

	/**
	 * Creates the non-modal wait dialog, centred using NewJFrame_New's screen size, then disables
	 * Next, the list and the test button. It is called from the worker thread on the server
	 * branch, before any network call.
	 */
	private void showWaitMessage() {
		waitmessage = new WaitMessage(myframe,
				"",
				false,
				"<html><div align='center'><div>Reading from Unified CM,  please wait...</div><div>Preparing to read</div></div></html>");
		int windowWidth = waitmessage.getWidth();  //band width
		int windowHeight = waitmessage.getHeight();  //band height
		waitmessage.setLocation(NewJFrame_New.screenWidth/2 - windowWidth/2, NewJFrame_New.screenHeight/2 - windowHeight/2); 
		// The wait dialog is disabled so it takes no input while it shows progress.
		waitmessage.setEnabled(false);
		waitmessage.setVisible(true);
		jButtonNext.setEnabled(false);
		jListFile.setEnabled(false);
		jButtonTestConnectionCM.setEnabled(false);
	}

}
