/*
 * Swing dialog for the Data Source step of a wizard: the user either picks a tar package or enters
 * Unified CM connection details, and Next turns that source into value objects for the following
 * page. The dialog title chooses between the users-and-device-profiles flow and the
 * server-and-site flow. That choice changes the package folder, the help text, the visible
 * template fields and which next page is built. Next starts a worker thread that validates input
 * and either extracts the tar or tests the AXL connection while a wait dialog shows. It then posts
 * a Runnable to the event thread that loads the VOs, builds UserInformation or DeploymentModel,
 * disposes this dialog and records its own DateSource_LoadVO with FlowRecode.next. The volatile
 * hasNext flag blocks repeated Next clicks and is reset on each failure path, and every tar entry
 * is written through entryTarget.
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
import com.talsatec.sbacct.utils.XFileFliter;

import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Toolkit;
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

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.apache.log4j.Logger;
import org.xeustechnologies.jtar.TarEntry;
import org.xeustechnologies.jtar.TarInputStream;

public class DateSource_load extends JDialog{
	
	private static final Logger logger = Logger.getLogger(DateSource_load.class);
	
	/**
	 * Static handle to the most recently constructed dialog. The Next listener hands it to
	 * SearchConfig, and the wait dialog built in ReadFromCUCM uses it as its owner.
	 */
	private static DateSource_load myframe = null;
	/**
	 * Created by ReadFromCUCM before its thread starts, and disposed by the Next flow once the CUCM
	 * calls finish.
	 */
	private WaitMessage waitmessage;
	/**
	 * Holds the worker thread started by the latest Next click; each click replaces it, and
	 * reentry is blocked by hasNext rather than by this field.
	 */
	private Thread searchThread;
	
	/**
	 * Template tar path for the server-and-site flow, kept in a field so the error Runnable posted
	 * after a failed extraction can read it even though it is reassigned on each attempt.
	 */
	private String myTemplatename="";
	
	//下一步是否有效(事件不能重复)
	private volatile boolean hasNext = false;
	
	/** Creates new form DateSource_load */
	public DateSource_load(JFrame frame, String title, boolean model, DateSource_LoadVO dateSource_LoadVO) {
		
		// The model flag is passed to JDialog as its modal argument, so when it is true, showing
		// this dialog blocks the caller until the dialog is disposed.
		super(frame, title, model);
		
		// Needed here because the title field's initializer runs only after super returns and
		// resets it to empty; initComponents and every handler branch on this value, so it must be
		// set before they run.
		this.title = title;
		//修改成windows样式
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		// Set before initComponents so the components built there use the system look and feel; if
		// that fails, the stack trace is printed and the default look stays.
		try { 
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		
		// The icon resource is resolved relative to NewJFrame's package and scaled to 1000 by 1000
		// pixels before it becomes the window icon.
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());
		
		// With the default close operation the dialog would be hidden whatever the answer; here
		// only a Yes in the prompt below closes it.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		//添加事件
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				String msg = "Are you sure you want to quit the Smart Business Configurator \n"
							+"for Collaboration ?";
				// Unlike the Cancel button, a Yes here also makes the main NewJFrame window
				// visible again when it exists; No or dismissing the prompt keeps this dialog
				// open.
				int flag = JOptionPane.showConfirmDialog(rootPane, msg, "Do you really want to quit?", JOptionPane.YES_NO_OPTION);
				if(flag == JOptionPane.YES_OPTION){
					DateSource_load.this.dispose();
					if(NewJFrame.jframe != null)
						NewJFrame.jframe.setVisible(true);
				}
			}
		});
		
		// Components must exist before addEvent attaches listeners to them and before the restore
		// code below writes into them.
		initComponents();
		addEvent();
		
		this.setResizable(false);
		//查询压缩包列表
		List<String> listFile = new ArrayList<String>();
		listFile.add("");
		String tarFile = null;
		// The users flow lists files under CSV_USER_FILE_PATH and every other title lists files
		// under CSV_SEVER_FILE_PATH; only names passing the tar format check are added after the
		// leading empty entry.
		if("Modify CUCM and CUC Users and Device Profiles".equals(title)) {
			tarFile = Global.CSV_USER_FILE_PATH;
		}else {
			tarFile = Global.CSV_SEVER_FILE_PATH;
		}
		List<String> listFiles = CCTUtil.listFile(tarFile);
		if(listFiles != null && !listFiles.isEmpty()) {
			String filEPath = null;
			for (String file : listFiles) {
				filEPath = tarFile + file;
				if(CCTUtil.checkFileFormat(filEPath, "tar")) {
					listFile.add(file);
				}
			}
		}
		
		// A non-null VO restores what the user entered earlier. The radio strings match those
		// written by getNewDateSource_LoadVO, and any other value leaves Packet File selected as
		// set in initComponents.
		if(dateSource_LoadVO != null) {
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
			if(jTextFieldUnifiedCMTemplate.isVisible()) {
				jTextFieldUnifiedCMTemplate.setText(dateSource_LoadVO.getTemplateName());
			}
			
		}else {
			// With no saved VO, Packet File is selected and the Unified CM fields are prefilled
			// from Global; an empty Global value leaves its field blank.
			jRadioPacketFile.setSelected(true);
			//文本框 默认值加载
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
		
		//用户修改流程时，隐藏CUCM Template部分
		if("Modify CUCM and CUC Users and Device Profiles".equals(title)){
			jLabelUnifiedCMTemplate.setVisible(false);
			jTextFieldUnifiedCMTemplate.setVisible(false);
			jButtonUnifiedCMTemplate.setVisible(false);
		}
		
		// Assigned last, so the static handle points at a fully built dialog before any Next click
		// can use it.
		myframe = this;
		
	}
	
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	@SuppressWarnings("serial")
	private void initComponents() {

		// Creates every component first, then styles each one and arranges them with nested
		// GroupLayout groups; the numbers passed to the layout are sizes and gaps in pixels.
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
		jPanelTotal.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jPanelTotal.setPreferredSize(new java.awt.Dimension(851, 522));

		jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 24));
		jLabelTitle.setText("Data Source");

		jLabelDescription.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14));

		jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
		jPanelContent.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
		jPanelContent.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jPanelContent.setPreferredSize(new java.awt.Dimension(830, 362));

		jLabelIpAdress.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jLabelIpAdress.setText("IP Address/Host Name");

		jLabelUserName.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jLabelUserName.setText("Username");

		jLabelPassWord.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jLabelPassWord.setText("Password");

		jPasswordFieldPassWordCM
				.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));

		// The help area is disabled so it cannot be edited, and its disabled text colour is black
		// so the text still reads normally; the handlers wired in addEvent rewrite its text.
		jTextAreaCSHdetail.setBackground(new java.awt.Color(240, 240, 240));
		jTextAreaCSHdetail.setColumns(20);
		jTextAreaCSHdetail.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13));
		jTextAreaCSHdetail.setRows(3);
		jTextAreaCSHdetail
				.setText("This phase will guide you through setting up all of your devices on your new installment of Unified CM.");
		jTextAreaCSHdetail.setAutoscrolls(false);
		jTextAreaCSHdetail.setEnabled(false);
		jTextAreaCSHdetail.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaCSHdetail.setWrapStyleWord(true);
		
		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

		jRadioPacketFile.setBackground(new java.awt.Color(255, 255, 255));
		// Both radios join buttonGroup1, so selecting one clears the other; with Packet File
		// selected by default, exactly one source is always chosen.
		buttonGroup1.add(jRadioPacketFile);
		jRadioPacketFile
				.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jRadioPacketFile.setSelected(true);
		jRadioPacketFile.setText("Packet File");

		jLabelSelectFile
				.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jLabelSelectFile.setText("Select File:*");

		jLabelRemark.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jLabelRemark.setText("Remark");

		jTextAreaRemarkdetail.setBackground(new java.awt.Color(240, 240, 240));
		jTextAreaRemarkdetail.setColumns(20);
		jTextAreaRemarkdetail.setFont(new java.awt.Font(null, 0, 13));
		jTextAreaRemarkdetail.setRows(3);
		// The remark area is read-only for the user; jButton1ActionPerformed fills it from the
		// Remark.txt found in the selected tar.
		jTextAreaRemarkdetail.setEnabled(false);
		jTextAreaRemarkdetail.setLineWrap(true);
		jTextAreaRemarkdetail.setWrapStyleWord(true);
		jScrollPaneRemark.setViewportView(jTextAreaRemarkdetail);

		jRadioCiscoUnifiedCM.setBackground(new java.awt.Color(255, 255, 255));
		buttonGroup1.add(jRadioCiscoUnifiedCM);
		jRadioCiscoUnifiedCM.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 13));
		jRadioCiscoUnifiedCM.setText("Cisco Unified CM");

		jLabelCSH.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelCSH.setText("Context Sensitive Help");

		jTextFieldSelectFile.setFont(new java.awt.Font(null, 0, 13));
		// Disabled so the package path comes only from the Select File chooser or from a restored
		// VO, never from typing.
		jTextFieldSelectFile.setEnabled(false);

		jButtonSelectFile.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13));
		jButtonSelectFile.setText("Select File");

		jButtonTestConnectionCM.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13));
		jButtonTestConnectionCM.setText("Test Connection");

		jLabelUnifiedCMTemplate.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 13));
		jLabelUnifiedCMTemplate.setText("Unified CM Template*");

		jTextFieldUnifiedCMTemplate.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13));
		// Like the package path, the template path is set only by jButton4ActionPerformed or
		// restored from a saved VO.
		jTextFieldUnifiedCMTemplate.setEnabled(false);

		jButtonUnifiedCMTemplate.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13));
		jButtonUnifiedCMTemplate.setText("Select File");

		// Horizontal layout: the help label, then an indented block with the Packet File rows
		// (file path and button, remark) and the Unified CM rows (IP, username, password with Test
		// Connection, template), and the help area across the full width.
		javax.swing.GroupLayout jPanelContentLayout = new javax.swing.GroupLayout(
				jPanelContent);
		jPanelContent.setLayout(jPanelContentLayout);
		jPanelContentLayout
				.setHorizontalGroup(jPanelContentLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addComponent(jLabelCSH,
								javax.swing.GroupLayout.PREFERRED_SIZE, 141,
								javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGroup(
								jPanelContentLayout
										.createSequentialGroup()
										.addGap(14, 14, 14)
										.addGroup(
												jPanelContentLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																jRadioPacketFile)
														.addGroup(
																jPanelContentLayout
																		.createSequentialGroup()
																		.addGroup(
																				jPanelContentLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.TRAILING)
																						.addGroup(
																								jPanelContentLayout
																										.createSequentialGroup()
																										.addComponent(
																												jRadioCiscoUnifiedCM)
																										.addGap(18, 18, 18))
																						.addGroup(
																								jPanelContentLayout
																										.createParallelGroup(
																												javax.swing.GroupLayout.Alignment.LEADING)
																										.addGroup(
																												jPanelContentLayout
																														.createSequentialGroup()
																														.addComponent(
																																jLabelSelectFile,
																																javax.swing.GroupLayout.PREFERRED_SIZE,
																																81,
																																javax.swing.GroupLayout.PREFERRED_SIZE)
																														.addGap(24, 24, 24))
																										.addGroup(
																												javax.swing.GroupLayout.Alignment.TRAILING,
																												jPanelContentLayout
																														.createSequentialGroup()
																														.addComponent(
																																jLabelRemark)
																														.addGap(61, 61, 61))))
																		.addGroup(
																				jPanelContentLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addGroup(
																								jPanelContentLayout
																										.createSequentialGroup()
																										.addComponent(
																												jTextFieldSelectFile,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												433,
																												javax.swing.GroupLayout.PREFERRED_SIZE)
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												jButtonSelectFile))
																						.addComponent(
																								jScrollPaneRemark,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								573,
																								javax.swing.GroupLayout.PREFERRED_SIZE)))
														.addGroup(
																jPanelContentLayout
																		.createSequentialGroup()
																		.addGap(34, 34, 34)
																		.addGroup(
																				jPanelContentLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addGroup(
																								jPanelContentLayout
																										.createSequentialGroup()
																										.addComponent(
																												jLabelUnifiedCMTemplate,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												139,
																												javax.swing.GroupLayout.PREFERRED_SIZE)
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												jTextFieldUnifiedCMTemplate,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												401,
																												javax.swing.GroupLayout.PREFERRED_SIZE)
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												jButtonUnifiedCMTemplate,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												95,
																												javax.swing.GroupLayout.PREFERRED_SIZE)
																										.addGap(125, 125, 125))
																						.addGroup(
																								jPanelContentLayout
																										.createSequentialGroup()
																										.addGroup(
																												jPanelContentLayout
																														.createParallelGroup(
																																javax.swing.GroupLayout.Alignment.TRAILING,
																																false)
																														.addGroup(
																																jPanelContentLayout
																																		.createSequentialGroup()
																																		.addComponent(
																																				jTextFieldIPOrHostNameCM,
																																				javax.swing.GroupLayout.PREFERRED_SIZE,
																																				199,
																																				javax.swing.GroupLayout.PREFERRED_SIZE)
																																		.addGap(18, 18, 18))
																														.addGroup(
																																jPanelContentLayout
																																		.createSequentialGroup()
																																		.addComponent(
																																				jLabelIpAdress,
																																				javax.swing.GroupLayout.DEFAULT_SIZE,
																																				javax.swing.GroupLayout.DEFAULT_SIZE,
																																				Short.MAX_VALUE)
																																		.addGap(28, 28, 28)))
																										.addGroup(
																												jPanelContentLayout
																														.createParallelGroup(
																																javax.swing.GroupLayout.Alignment.LEADING)
																														.addComponent(
																																jTextFieldUserNameCM,
																																javax.swing.GroupLayout.PREFERRED_SIZE,
																																162,
																																javax.swing.GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																jLabelUserName,
																																javax.swing.GroupLayout.PREFERRED_SIZE,
																																77,
																																javax.swing.GroupLayout.PREFERRED_SIZE))
																										.addGap(18, 18, 18)
																										.addGroup(
																												jPanelContentLayout
																														.createParallelGroup(
																																javax.swing.GroupLayout.Alignment.LEADING)
																														.addGroup(
																																jPanelContentLayout
																																		.createSequentialGroup()
																																		.addComponent(
																																				jPasswordFieldPassWordCM,
																																				javax.swing.GroupLayout.PREFERRED_SIZE,
																																				147,
																																				javax.swing.GroupLayout.PREFERRED_SIZE)
																																		.addPreferredGap(
																																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																																		.addComponent(
																																				jButtonTestConnectionCM,
																																				javax.swing.GroupLayout.DEFAULT_SIZE,
																																				135,
																																				Short.MAX_VALUE))
																														.addComponent(
																																jLabelPassWord,
																																javax.swing.GroupLayout.PREFERRED_SIZE,
																																69,
																																javax.swing.GroupLayout.PREFERRED_SIZE))
																										.addContainerGap(86,
																												javax.swing.GroupLayout.PREFERRED_SIZE))))))
						.addComponent(
								jScrollPaneCSH,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								819,
								Short.MAX_VALUE));

		// Vertically, the Packet File block ends with a 77-pixel gap while the Unified CM block is
		// trailing-aligned in the same parallel group, which places the Unified CM rows below the
		// file rows; the template row, a stretchable gap, the help label and the 62-pixel help
		// area follow.
		jPanelContentLayout
				.setVerticalGroup(jPanelContentLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelContentLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanelContentLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																jPanelContentLayout
																		.createSequentialGroup()
																		.addComponent(jRadioPacketFile)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																		.addGroup(
																				jPanelContentLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addGroup(
																								jPanelContentLayout
																										.createSequentialGroup()
																										.addComponent(
																												jLabelSelectFile)
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												jLabelRemark))
																						.addGroup(
																								jPanelContentLayout
																										.createSequentialGroup()
																										.addGroup(
																												jPanelContentLayout
																														.createParallelGroup(
																																javax.swing.GroupLayout.Alignment.BASELINE)
																														.addComponent(
																																jTextFieldSelectFile,
																																javax.swing.GroupLayout.PREFERRED_SIZE,
																																javax.swing.GroupLayout.DEFAULT_SIZE,
																																javax.swing.GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																jButtonSelectFile))
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												jScrollPaneRemark,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												61,
																												javax.swing.GroupLayout.PREFERRED_SIZE)))
																		.addGap(77, 77, 77))
														.addGroup(
																javax.swing.GroupLayout.Alignment.TRAILING,
																jPanelContentLayout
																		.createSequentialGroup()
																		.addComponent(jRadioCiscoUnifiedCM,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				19,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																		.addGroup(
																				jPanelContentLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.TRAILING)
																						.addGroup(
																								jPanelContentLayout
																										.createParallelGroup(
																												javax.swing.GroupLayout.Alignment.BASELINE)
																										.addComponent(
																												jLabelIpAdress)
																										.addComponent(
																												jLabelUserName))
																						.addComponent(
																								jLabelPassWord))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				jPanelContentLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								jTextFieldIPOrHostNameCM,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								22,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								jTextFieldUserNameCM,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								22,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								jPasswordFieldPassWordCM,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								22,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								jButtonTestConnectionCM))))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												jPanelContentLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																jLabelUnifiedCMTemplate)
														.addComponent(
																jTextFieldUnifiedCMTemplate,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jButtonUnifiedCMTemplate))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED,
												34, Short.MAX_VALUE)
										.addComponent(jLabelCSH)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												jScrollPaneCSH,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												62,
												javax.swing.GroupLayout.PREFERRED_SIZE)));

		jButtonNext.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonNext.setText("Next >");

		jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonBack.setText("< Back");
		// Back is disabled and addEvent attaches no listener to it.
		jButtonBack.setEnabled(false);

		jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonCancel.setText("Cancel");

		jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());

		jLabelBottomICON
				.setIcon(UtilForImage.getSBAIcon());

		jLabelBottomLetter
				.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelBottomLetter
				.setText("<html> Smart Business Configuration<br> for Collaboration </html>");

		javax.swing.GroupLayout jPanelTotalLayout = new javax.swing.GroupLayout(
				jPanelTotal);
		jPanelTotal.setLayout(jPanelTotalLayout);
		jPanelTotalLayout
				.setHorizontalGroup(jPanelTotalLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelTotalLayout
										.createSequentialGroup()
										.addGroup(
												jPanelTotalLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																javax.swing.GroupLayout.Alignment.TRAILING,
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addGap(18,
																				18,
																				18)
																		.addComponent(
																				jLabelBottomICON,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				44,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				jLabelBottomLetter)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																				258,
																				Short.MAX_VALUE)
																		.addComponent(
																				jButtonBack,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				86,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				jButtonNext,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				81,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addGap(76,
																				76,
																				76)
																		.addComponent(
																				jButtonCancel,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				83,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addGroup(
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addContainerGap()
																		.addGroup(
																				jPanelTotalLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(
																								jPanelContent,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								834,
																								Short.MAX_VALUE)
																						.addGroup(
																								jPanelTotalLayout
																										.createSequentialGroup()
																										.addGroup(
																												jPanelTotalLayout
																														.createParallelGroup(
																																javax.swing.GroupLayout.Alignment.LEADING)
																														.addComponent(
																																jLabelTitle,
																																javax.swing.GroupLayout.PREFERRED_SIZE,
																																360,
																																javax.swing.GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																jLabelDescription,
																																javax.swing.GroupLayout.PREFERRED_SIZE,
																																726,
																																javax.swing.GroupLayout.PREFERRED_SIZE))
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																												javax.swing.GroupLayout.DEFAULT_SIZE,
																												Short.MAX_VALUE)
																										.addComponent(
																												jLabelTopICON,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												102,
																												javax.swing.GroupLayout.PREFERRED_SIZE)))))
										.addContainerGap()));
		jPanelTotalLayout
				.setVerticalGroup(jPanelTotalLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelTotalLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanelTotalLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																jLabelTopICON,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																55,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addGroup(
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addComponent(
																				jLabelTitle,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				38,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(
																				jLabelDescription,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				24,
																				javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(
												jPanelContent,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												382, Short.MAX_VALUE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanelTotalLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING,
																false)
														.addComponent(
																jLabelBottomLetter,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.addGroup(
																jPanelTotalLayout
																		.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.BASELINE)
																		.addComponent(
																				jButtonBack)
																		.addComponent(
																				jButtonNext)
																		.addComponent(
																				jButtonCancel))
														.addComponent(
																jLabelBottomICON,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE))
										.addContainerGap()));

		// Relies on the constructor having set title already; any title other than the users one
		// gets the server-and-site description.
		if("Modify CUCM and CUC Users and Device Profiles".equals(title)){
			jLabelDescription.setText("This wizard will guide you through your modification of Unified CM and Unity Connection Users and Device Profiles");
		}else {
			jLabelDescription.setText("This wizard will guide you through your modification of Unified CM Server and Site information");
		}
		
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				jPanelTotal, javax.swing.GroupLayout.DEFAULT_SIZE, 850,
				Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				jPanelTotal, javax.swing.GroupLayout.DEFAULT_SIZE, -1,
				Short.MAX_VALUE));

		// pack sizes the dialog from the preferred sizes declared above; the constructor makes it
		// non-resizable afterwards.
		pack();

	}
	
	/**
	 * 事件添加
	 */
	private void addEvent(){
		//IP Address Or Host Name of Unified CM 
		jTextFieldIPOrHostNameCM.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextFieldIPOrHostNameCMMouseEntered(evt);
			}
		});
		// Each input gets a mouse-enter listener and a focus-gained listener that call the same
		// help method, so the help text follows keyboard focus as well as the pointer; the focus
		// path passes null because the help methods never read the event.
		jTextFieldIPOrHostNameCM.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jTextFieldIPOrHostNameCMMouseEntered(null);
			}
		});
		
		//UserName of Unified CM
		jTextFieldUserNameCM.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextField6MouseEntered(evt);
			}
		});
		jTextFieldUserNameCM.addFocusListener(new FocusAdapter() {
			
			public void focusGained(FocusEvent evt) {
				jTextField6MouseEntered(null);
			}
			
		});
		
		//Password of Unified CM
		jPasswordFieldPassWordCM.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jPasswordField1MouseEntered(evt);
			}
		});
		jPasswordFieldPassWordCM.addFocusListener(new FocusAdapter() {
			
			public void focusGained(FocusEvent evt) {
				jPasswordField1MouseEntered(null);
			}
			
		});
		
		//Test Connection
		jButtonTestConnectionCM.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// Test Connection runs its AXL calls directly in this listener on the event
				// dispatch thread, unlike Next, which uses a worker thread.
				jButton2ActionPerformed(evt);
			}
		});
		
		//Packet File
		jRadioPacketFile.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jRadioButton1MouseEntered(evt);
			}
		});
		jRadioPacketFile.addFocusListener(new FocusAdapter() {
			
			public void focusGained(FocusEvent evt) {
				jRadioButton1MouseEntered(null);
			}
			
		});
		
		//Select File
		jTextFieldSelectFile.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextField1MouseEntered(evt);
			}
		});
		jTextFieldSelectFile.addFocusListener(new FocusAdapter() {
			
			public void focusGained(FocusEvent evt) {
				jTextField1MouseEntered(null);
			}
			
		});
		
		//Select File-button
		jButtonSelectFile.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});
		
		//Cisco Unified CM
		jRadioCiscoUnifiedCM.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jRadioButton2MouseEntered(evt);
			}
		});
		jRadioCiscoUnifiedCM.addFocusListener(new FocusAdapter() {
			
			public void focusGained(FocusEvent evt) {
				jRadioButton2MouseEntered(null);
			}
			
		});
		
		//Unified CM Template
		jTextFieldUnifiedCMTemplate.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextField7MouseEntered(evt);
			}
		});
		jTextFieldUnifiedCMTemplate.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jTextField7MouseEntered(null);
			}
		});
		
		//Unified CM Template-Butten
		jButtonUnifiedCMTemplate.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton4ActionPerformed(evt);
			}
		});
		
		// Next
		jButtonNext.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// Next runs jButton3ActionPerformed on a new thread, so the connection test and
				// the tar extraction stay off the event dispatch thread; the static myframe is the
				// dialog it acts on.
				SearchConfig searchConfig = new SearchConfig(DateSource_load.myframe);
				searchThread = new Thread(searchConfig);
				searchThread.start();
			}
		});
		
		//Cancel
		jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		});
		
		jTextAreaRemarkdetail.addFocusListener(new FocusAdapter() {
			
			public void focusGained(FocusEvent evt) {
				jTextAreaRemark(null);
			}
			
		});
		
		jTextAreaRemarkdetail.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextAreaRemark(evt);
			}
		});
		
	}
	
	
	/**
	 * 活动事件-Cancel 活动
	 * @param evt
	 */
	private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {
		
		String msg = "Are you sure you want to quit the Smart Business Configurator \n"
			+"for Collaboration ?";
		int flag = JOptionPane.showConfirmDialog(rootPane, msg, "Do you really want to quit?", JOptionPane.YES_NO_OPTION);
		// Yes disposes only this dialog and, unlike closing the window, does not show the main
		// frame again; No or dismissing the prompt returns without change.
		if(flag == JOptionPane.NO_OPTION){
			return;
		}else if(flag == JOptionPane.YES_OPTION){
			this.dispose();
		}
	}

	/**
	 * 下一步按钮
	 * @param evt
	 */
	private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
		
		// Runs on the SearchConfig thread. The check and the set happen under this dialog's lock,
		// so of two quick clicks the first thread sets hasNext and the second sees true and
		// returns at once; every failure below resets it so Next works again.
		synchronized(this){
			if(hasNext)
				return;
			hasNext = true;
		}
		//检测正确性
		String alertValue = checkNotNullValue();// 检查是否为空
		if(alertValue!=null && !"".equals(alertValue)){
			//提示
			JOptionPane.showMessageDialog(rootPane, alertValue, "Attention", JOptionPane.WARNING_MESSAGE);
			hasNext = false;
			return;
		}
		
		// Package path: the tar is extracted into CSV_TEMPORARY_FILE_PATH here on the worker
		// thread, and the VOs are built later inside the event-thread Runnable.
		if(jRadioPacketFile.isSelected()){
			
			// 功能实现 打包文件解压读出
			boolean flag = cSVTOVOBySelectTar(jTextFieldSelectFile.getText());
			if(!flag){
				//提示
				JOptionPane.showMessageDialog(rootPane, "Failed to Extract (" + jTextFieldSelectFile.getText()+")", "Attention", JOptionPane.ERROR_MESSAGE);
				hasNext = false;
				return;
			}
			
		} else {
			
			// The ReadFromCUCM constructor creates waitmessage on this thread before t1 starts, so
			// the mydispose calls below find it set; t1 then blocks showing the modal wait dialog
			// while this thread makes the AXL calls.
			ReadFromCUCM readfromCUCM = new ReadFromCUCM();
			Thread t1 = new Thread(readfromCUCM);
			t1.start();
			
			String ip = jTextFieldIPOrHostNameCM.getText();
			String userame = jTextFieldUserNameCM.getText().trim();
			String password = new String(jPasswordFieldPassWordCM.getPassword());
			// Port 8443 is fixed, and the credential string joins username and password with a
			// colon, so user cucmadmin with password abc gives cucmadmin:abc; only the username is
			// trimmed.
			String port = "8443";
			String authorization = userame + ":" + password;
			
			StringBuffer errorinfo = new StringBuffer();
			// 根据 ip port authorization 获取集群节点ID
			String cucmname = SendAxlMessage.getProcessNode(authorization, ip, port, errorinfo);
			
			// Copied into a final local so the anonymous Runnable below can capture it.
			final String error = errorinfo.toString();
			
			// An empty node name from getProcessNode is the failure signal, and its reason is
			// whatever was appended to errorinfo.
			if(CCTUtil.isEmptyStr(cucmname)){

				// The wait dialog is closed first, and the message is posted with invokeLater
				// because this code runs on the worker thread, not the event dispatch thread.
				waitmessage.mydispose();
				
				EventQueue.invokeLater(new Runnable() {

					@Override
					public void run() {
						JOptionPane.showMessageDialog(rootPane, error, "Connection Test", JOptionPane.WARNING_MESSAGE);
					}
					
				});
				
				hasNext = false;
				return;
			}
			
			// 测试连接
			StringBuffer version = new StringBuffer();
			StringBuffer errorinfo2 = new StringBuffer();
			// Second AXL call, using the node name just obtained; a false result is reported the
			// same way, closing the wait dialog and showing errorinfo2.
			boolean issuccess = SendAxlMessage.ConnectionTest(ip, port, authorization, cucmname, version, errorinfo2);
			final String error2 = errorinfo2.toString();
			if(!issuccess){
				
				waitmessage.mydispose();
				
				EventQueue.invokeLater(new Runnable() {

					@Override
					public void run() {
						JOptionPane.showMessageDialog(rootPane, error2, "Connection Test", JOptionPane.WARNING_MESSAGE);
					}
					
				});
				
				hasNext = false;
				return;
			}
			
		}
		
		//各项检查后
		if("Modify CUCM and CUC Users and Device Profiles".equals(title)){
			
			EventQueue.invokeLater(new Runnable() {
				
				@Override
				public void run() {
					// 获取当前VO
					DateSource_LoadVO newDateSource_LoadVO = getNewDateSource_LoadVO();
					UserInformation server = null;
					UserInformationVO userInformationVO = (UserInformationVO)FlowRecode.getVo(Global.userinfomation_key);
					if(jRadioPacketFile.isSelected()){
						
						// makeCsvToVO2 clears FlowRecode and stores the user VO under
						// userinfomation_key, so the VO is read back afterwards; it is null when
						// the CSVs yield no users even though the call returns true.
						boolean csvLoaded = makeCsvToVO2();
						userInformationVO = (UserInformationVO)FlowRecode.getVo(Global.userinfomation_key);
						
						if(!csvLoaded || userInformationVO==null){
							//提示
							JOptionPane.showMessageDialog(rootPane, "Failed to load csv to vo.", "Attention", JOptionPane.ERROR_MESSAGE);
							hasNext = false;
							return;
						}
						
					}else{
						// 连接CUCM读取用户列表，读取完毕验证相关数据
						userInformationVO = loadFromCUCMUser(newDateSource_LoadVO);
						//文本框数据记忆保存
						String[][] keyvalue={{"CUCM_ADMIN",jTextFieldUserNameCM.getText()},{"CUCM_IP",jTextFieldIPOrHostNameCM.getText()},{"CUCM_PASSWORD",new String(jPasswordFieldPassWordCM.getPassword())}};
						SystemCenter.writeData(keyvalue);
						
						// Closes the wait dialog that has been showing since the connection test
						// on the worker thread.
						waitmessage.mydispose();
						
						if(userInformationVO==null){
							JOptionPane.showMessageDialog(rootPane, "Failed to read users from Unified CM !", "Attention", JOptionPane.WARNING_MESSAGE);
							hasNext = false;
							return;
						}
						
						List<UserInfoVO> userInfoVOList = userInformationVO.getUserInfoVOList();
						// Only a non-null empty list stops here; the message is queued on the
						// event thread, and hasNext is reset at once.
						if(userInfoVOList!= null && userInfoVOList.size()==0){
							EventQueue.invokeLater(new Runnable() {
								@Override
								public void run() {
									JOptionPane.showMessageDialog(rootPane, "No End Users in Unified CM !", "Attention", JOptionPane.WARNING_MESSAGE);
								}
							});
							hasNext = false;
							return;
						}
						
					}
					
					// 下一页的准备工作
					server = new UserInformation(NewJFrame.jframe, title, true, userInformationVO);
					int windowWidth = server.getWidth();
					int windowHeight = server.getHeight();
					server.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2, NewJFrame.screenHeight
							/ 2 - windowHeight / 2);
					
					//关闭当前窗口
					dodispose();
					
					//添加内容到VO中
					//添加当前界面到相关列表
					FlowRecode.next(Global.datesource_load_key, newDateSource_LoadVO,
							true);
					
					// setVisible comes last, after this dialog is disposed and the step is
					// recorded; if the new page is modal, this call does not return until that
					// page closes.
					server.setVisible(true);

				}
			});
			
		}else {
			
			EventQueue.invokeLater(new Runnable() {
				
				@Override
				public void run() {
					// 获取当前VO
					DateSource_LoadVO newDateSource_LoadVO = getNewDateSource_LoadVO();
					DeploymentModel server = null;
					DeploymentVO deploymentVO = null;
					
					// Stored before loading because loadFromCUCM reads the Unified CM address and
					// credentials from this field, not from the local snapshot.
					dateSource_LoadVO = newDateSource_LoadVO;
					
					if(jRadioPacketFile.isSelected()){
						// Null either when makeCsvToVO1 fails or when the conversion stored a null
						// deployment VO.
						deploymentVO = makeCsvToVO1() ? (DeploymentVO)FlowRecode.getVo(Global.deploymentmodel_key) : null;
						if(deploymentVO==null){
							//提示
							JOptionPane.showMessageDialog(rootPane, "No Server and Site Information From Selected Tar!", "Attention", JOptionPane.WARNING_MESSAGE);
							hasNext = false;
							return;
						}
						
						//读取CUCM 模板
						myTemplatename = deploymentVO.getCucmTemplate();
						if(CCTUtil.isEmptyStr(myTemplatename)){
							//提示
							JOptionPane.showMessageDialog(rootPane, "No Template Information!", "Message", JOptionPane.WARNING_MESSAGE);
							hasNext = false;
							return;
						}
						
						//INPUT输入流解压包
						boolean decompressing = decompressingfiles(myTemplatename);
						if(!decompressing){
							logger.debug("****myfilename******" + myTemplatename);
							JOptionPane.showMessageDialog(rootPane, "Compressing Reference Template " 
									+myTemplatename + " error!", "Message", JOptionPane.WARNING_MESSAGE);
							hasNext = false;
							return;
						}
						
						StringBuffer info = new StringBuffer();
						// Global.templatefilelist is a comma-separated list of names;
						// checkTemplate checks the extracted folder against them and writes any
						// problem into info. Only the package path runs this check.
						String[] tempfilelist = Global.templatefilelist.split(",");
						boolean checkTemplate = CCTUtil.checkTemplate(Global.base_path+"/"+Global.temptemplatename, tempfilelist, info);
						if(!checkTemplate){
							//弹出错误框信息
							JOptionPane.showMessageDialog(rootPane, info.toString(), "Attention", JOptionPane.WARNING_MESSAGE);
							hasNext = false;
							return;
						}
						
					}else {
						myTemplatename = newDateSource_LoadVO.getTemplateName();
						boolean decompressing = decompressingfiles(myTemplatename);
						// On this path the wait dialog is still open, so the posted Runnable
						// closes it before showing the message.
						if(!decompressing){
							//提示
							EventQueue.invokeLater(new Runnable() {
								
								@Override
								public void run() {
									waitmessage.mydispose();
									JOptionPane.showMessageDialog(rootPane,"Compressing  Template " 
											+myTemplatename  + " error!", "Message", JOptionPane.WARNING_MESSAGE);
								}
							});
							hasNext = false;
							return;
						}
						
						// FlowRecode is replaced only when every load step completes; a failed load
						// leaves it as it was and stops here.
						deploymentVO = loadFromCUCM() ? (DeploymentVO)FlowRecode.getVo(Global.deploymentmodel_key) : null;
						if(deploymentVO==null){
							waitmessage.mydispose();
							JOptionPane.showMessageDialog(rootPane, "Failed to read Server and Site Information from Unified CM!", "Message", JOptionPane.WARNING_MESSAGE);
							hasNext = false;
							return;
						}
						// The loaded VO is given the template path chosen on this page, the same
						// path that was just extracted.
						deploymentVO.setCucmTemplate(newDateSource_LoadVO.getTemplateName());
						
						//文本框数据记忆保存
						String[][] keyvalue={{"CUCM_ADMIN",jTextFieldUserNameCM.getText()},{"CUCM_IP",jTextFieldIPOrHostNameCM.getText()},{"CUCM_PASSWORD",new String(jPasswordFieldPassWordCM.getPassword())}};
						SystemCenter.writeData(keyvalue);
						
						waitmessage.mydispose();
					}
					
					// 下一页的准备工作
					server = new DeploymentModel(NewJFrame.jframe, title, true, deploymentVO);
					int windowWidth = server.getWidth();
					int windowHeight = server.getHeight();
					server.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2, NewJFrame.screenHeight
							/ 2 - windowHeight / 2);
					
					//关闭当前窗口
					dodispose();
					
					//添加内容到VO中
					//添加当前界面到相关列表
					FlowRecode.next(Global.datesource_load_key, newDateSource_LoadVO,
							true);
					
					server.setVisible(true);

				}
			});
		}
		
	}

	/**
	 * 测试连接
	 * @param evt
	 */
	private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
	
		// Collects every missing field into one message, so blank username and password give two
		// lines; any message stops the test before a connection is tried.
		String alertValue = "";
		boolean flag = true;
		// 检测
		if(jTextFieldIPOrHostNameCM.getText()==null || "".equals(jTextFieldIPOrHostNameCM.getText().trim())){
			flag = false;
			alertValue += "IP Address Or Host Name of Unified CM is invalid\n";
		}
		if(jTextFieldUserNameCM.getText()==null || "".equals(jTextFieldUserNameCM.getText().trim())){
			flag = false;
			alertValue += "Username of Unified CM cannot be blank\n";
		}
		if(new String(jPasswordFieldPassWordCM.getPassword())==null
				|| "".equals(new String(jPasswordFieldPassWordCM.getPassword()).trim())){
			flag = false;
			alertValue += "Password of Unified CM cannot be blank\n";
		}
		// 检测结果
		if(alertValue!=null && !"".equals(alertValue)){
			//提示
			JOptionPane.showMessageDialog(rootPane, alertValue, "Attention", JOptionPane.WARNING_MESSAGE);
			return;
		}
		
		String ip = jTextFieldIPOrHostNameCM.getText();
		String userame = jTextFieldUserNameCM.getText().trim();
		String password = new String(jPasswordFieldPassWordCM.getPassword());
		String port = "8443";
		String authorization = userame + ":" + password;
		
		StringBuffer errorinfo = new StringBuffer();
		// The same two AXL calls as the Next flow: the node name from getProcessNode feeds
		// ConnectionTest, which fills version on success; an empty node name shows errorinfo
		// instead.
		String cucmname = SendAxlMessage.getProcessNode(authorization, ip, port, errorinfo);
		if(!CCTUtil.isEmptyStr(cucmname)){
			
			StringBuffer version = new StringBuffer();
			StringBuffer errorinfo2 = new StringBuffer();
			boolean issuccess = SendAxlMessage.ConnectionTest(ip, port, authorization, cucmname, version, errorinfo2);
			if(issuccess){
				JOptionPane.showMessageDialog(rootPane, "Connection successful CUCM version:"+version , "Connection Test", JOptionPane.WARNING_MESSAGE);
			}else{
				JOptionPane.showMessageDialog(rootPane, errorinfo2, "Connection Test", JOptionPane.WARNING_MESSAGE);
			}
			
		}else {
			JOptionPane.showMessageDialog(rootPane, errorinfo, "Connection Test", JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * 选择Unified CM Template
	 * @param evt
	 */
	private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
		
		// Starts in Global.serverandsite_path and lists only .tar files through XFileFliter;
		// Cancel returns, and a selection is used only if it exists on disk.
		JFileChooser fd = new JFileChooser(Global.serverandsite_path);
		// 不使用显示所有类型文件
		fd.setAcceptAllFileFilterUsed(false);
		// 使用过滤器
		fd.setFileFilter(new XFileFliter("tar"));
		// 显示文件选择对话框
		int iva = fd.showOpenDialog(null);
		if (iva == JFileChooser.CANCEL_OPTION)
			return;

		File f = fd.getSelectedFile();
		if (null != f && f.exists()) {
			jTextFieldUnifiedCMTemplate.setText(f.getPath());
		}
		
	}
	
	/**
	 * Public wrapper around dispose, called by the Next flow's Runnables after the next page is
	 * built.
	 */
	public void dodispose() {
		dispose();
	}

	/**
	 * 从解压后的csv文件生成服务器与站点相关VO
	 */
	private boolean makeCsvToVO1(){
		
		// Stays true unless one of the conversions throws, in which case the stack trace is
		// printed and false is returned.
		boolean result = true;
		
		//初始化
		logger.info("Start csv to vo");
		try {
			
			//需要修改的VO
			DeploymentVO deploymentVO = null;
			GeneralVO generalVO = null;
			SiteInformationVO siteInformationVO = null;
			DialPlanVO dialPlanVO =null;
			LdapInformationVO ldapInformationVO = null;
			FiledsMappingVO filedsMappingVO = null;
			PhoneNTPAndDateVO phoneNTPAndDateVO = null;
			
			// Each csvTo call is a static factory on its VO type, and all seven run before
			// FlowRecode.clear below.
			deploymentVO = DeploymentVO.csvToDeploymentVO();
			generalVO =  GeneralVO.csvToGeneralVO();
			siteInformationVO = SiteInformationVO.csvToSiteInformationVO();
			dialPlanVO = DialPlanVO.csvToDialPlanVO();
			ldapInformationVO = LdapInformationVO.csvToLdapInformationVO();
			filedsMappingVO = FiledsMappingVO.csvToFiledsMappingVO();
			phoneNTPAndDateVO = PhoneNTPAndDateVO.csvToPhoneNTPAndDateVO();
			
			//删除流程中所有VO
			FlowRecode.clear();
			// These are the keys the Next flow reads back; deploymentmodel_key supplies the VO for
			// the DeploymentModel page.
			FlowRecode.putVo(Global.deploymentmodel_key, deploymentVO);
			FlowRecode.putVo(Global.general_key, generalVO);
			FlowRecode.putVo(Global.siteinformation_key, siteInformationVO);
			FlowRecode.putVo(Global.dialplan_key, dialPlanVO);
			FlowRecode.putVo(Global.ldapinformation_key, ldapInformationVO);
			FlowRecode.putVo(Global.filedsMapping_key, filedsMappingVO);
			FlowRecode.putVo(Global.phonentpanddate_key, phoneNTPAndDateVO);
			
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		
		return result;
		
	}
	
	/**
	 * 从CUCM加载VO
	 */
	private boolean loadFromCUCM(){
		
		// As with the CSV path, every load runs before FlowRecode is cleared and refilled. Any
		// exception is printed, leaves FlowRecode untouched and returns false.
		try {
			
			//需要修改的VO
			DeploymentVO deploymentVO = new DeploymentVO();
			GeneralVO generalvo = new GeneralVO();
			SiteInformationVO siteInformationVO = new SiteInformationVO();
			DialPlanVO dialvo = new DialPlanVO();
			LdapInformationVO ldapInformationVO = new LdapInformationVO();
			FiledsMappingVO filedsMappingVO = new FiledsMappingVO();
			PhoneNTPAndDateVO phoneNTPAndDateVO = new PhoneNTPAndDateVO();
			
			// 属性赋值
			// 映射文件的下拉框赋值
			JComboBox comboBox = new JComboBox();
			// Items for the field-mapping combo box stored on filedsMappingVO, with an empty entry
			// first; the setters below fill in the default field names.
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
			filedsMappingVO.setPhoneNumbers("telephoneNumber");
			filedsMappingVO.setDepartment("department");
			filedsMappingVO.setMailId("mail");
			filedsMappingVO.setFirstName("First name");
			filedsMappingVO.setLastName("Last name");
			filedsMappingVO.setMiddleName("middleName");
			filedsMappingVO.setManageId("mananger");
			
			// Reads the address and credentials from the dateSource_LoadVO field, which the Next
			// flow sets to the current snapshot just before calling this method.
			String ip = dateSource_LoadVO.getIPAddressOrHostNameCM();
			String port = "8443";
			String username = dateSource_LoadVO.getUserNameCM();
			String password = dateSource_LoadVO.getPassWordCM();
			LoadCUCMData loadCUCM = new LoadCUCMData(ip, port, username, password);
			// The calls share VO instances: generalvo goes to both the deployment call and the
			// LDAP-system call, and ldapInformationVO goes to four calls, so each call receives
			// objects that earlier calls were already given.
			loadCUCM.setDeploymentVO(deploymentVO, generalvo, siteInformationVO, dialvo);
			loadCUCM.setLdapSystem(ldapInformationVO, generalvo);
			loadCUCM.setLdapInformation(ldapInformationVO);
			loadCUCM.setLdapFilter(ldapInformationVO);
			loadCUCM.setFiledMapping(ldapInformationVO, filedsMappingVO);
			loadCUCM.setPhoneNTPAndDateVO(phoneNTPAndDateVO);

			FlowRecode.clear();
			FlowRecode.putVo(Global.deploymentmodel_key, deploymentVO);
			FlowRecode.putVo(Global.general_key, generalvo);
			FlowRecode.putVo(Global.siteinformation_key, siteInformationVO);
			FlowRecode.putVo(Global.dialplan_key, dialvo);
			FlowRecode.putVo(Global.ldapinformation_key, ldapInformationVO);
			FlowRecode.putVo(Global.filedsMapping_key, filedsMappingVO);
			FlowRecode.putVo(Global.phonentpanddate_key, phoneNTPAndDateVO);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 从CUCM加载用户VO
	 */
	private UserInformationVO loadFromCUCMUser(DateSource_LoadVO dateSource_LoadVO){
		
		// Unlike loadFromCUCM, it takes its credentials from the parameter and leaves FlowRecode
		// unchanged; it returns the VO filled by setUser, or null when anything throws.
		try {
			
			//需要修改的VO
			UserInformationVO userInformationVO = new UserInformationVO();
			
			String ip = dateSource_LoadVO.getIPAddressOrHostNameCM();
			String port = "8443";
			String username = dateSource_LoadVO.getUserNameCM();
			String password = dateSource_LoadVO.getPassWordCM();
			LoadCUCMData loadCUCM = new LoadCUCMData(ip, port, username, password);
			loadCUCM.setUser(userInformationVO);
			
			return userInformationVO;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	
	/**
	 * 从解压后的csv文件生成用户VO
	 */
	private boolean makeCsvToVO2(){
		
		boolean result = true;
		//初始化
		
		try {
			
			//需要修改的VO
			UserInformationVO userInformationVO = null;
			
			// A null or empty user list leaves the VO null, yet FlowRecode is still cleared and
			// the null stored, and the method still returns true, which is why the caller checks
			// both.
			List<UserInfoVO> userInfoVOList = UserInformationVO.csvToUserInformationVO();
			if(userInfoVOList!= null && !userInfoVOList.isEmpty()) {
				userInformationVO = new UserInformationVO();
				userInformationVO.setUserInfoVOList(userInfoVOList);
			}
			
			//删除流程中所有VO
			FlowRecode.clear();
			FlowRecode.putVo(Global.userinfomation_key, userInformationVO);
			
			
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		
		return result;
		
	}
	
	/**
	 * 解压文件，并生成部分需要的vo
	 * @param fileName 打包文件
	 * @return
	 */
	private boolean cSVTOVOBySelectTar( String fileName){
		
		try {
			
			// A missing tar returns false before the temporary folder is touched.
			File tarFilePath = new File(fileName);
			if(!tarFilePath.exists()){
				return false;
			}
			
			//先删除目录下的csv
			String destFolder = Global.CSV_TEMPORARY_FILE_PATH;
			File filePath = new File(destFolder);
			// The temporary folder is deleted and recreated, so no file from an earlier tar is
			// left behind for the Remark.txt lookup.
			if(filePath.isDirectory()||filePath.exists()){
				//先删除文件夹
				CCTUtil.deleteDirectory(destFolder);
			}
			//创建目录
			filePath.mkdirs();
			
			TarInputStream tis = new TarInputStream(
					new BufferedInputStream(new FileInputStream(fileName)));
			TarEntry entry;
			byte data[];
			int count;
			BufferedOutputStream dest;

			// Each entry is written through entryTarget, so a name that leads outside the folder
			// throws and the method returns false; no parent folders are created, so an entry
			// inside a subfolder also makes FileOutputStream throw.
			while ((entry = tis.getNextEntry()) != null) {
				data = new byte[2048];
				FileOutputStream fos = new FileOutputStream(entryTarget(destFolder, entry.getName()));

				dest = new BufferedOutputStream(fos);

				// Copies up to 2048 bytes at a time until read returns -1 at the end of the
				// current entry, then flushes and closes that file before moving to the next
				// entry.
				while ((count = tis.read(data)) != -1) {
					dest.write(data, 0, count);
				}
				dest.flush();
				dest.close();
			}

			tis.close();

			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;

	}
	
	/**
	 * 获取当前VO
	 * @return
	 */
	private DateSource_LoadVO getNewDateSource_LoadVO(){
		// Copies every field into a new VO; the radio values PacketFile and CiscoUCM are the
		// strings the constructor matches when it restores, and the template text is read even
		// when its field is hidden.
		DateSource_LoadVO newDateSource_LoadVO = new DateSource_LoadVO();
		
		// 获取界面内容，并进行VO赋值
		// 是否解压
		if(jRadioPacketFile.isSelected()){
			newDateSource_LoadVO.setSelectRadio("PacketFile");
		}
		if(jRadioCiscoUnifiedCM.isSelected()){
			newDateSource_LoadVO.setSelectRadio("CiscoUCM");
		}
		
		// 赋值 Select File:*
		newDateSource_LoadVO.setSelectFile(jTextFieldSelectFile.getText());
		// 赋值 Remark
		newDateSource_LoadVO.setRemark(jTextAreaRemarkdetail.getText());

		// 赋值 IP Address/Host Name of Unified CM
		newDateSource_LoadVO.setIPAddressOrHostNameCM(jTextFieldIPOrHostNameCM.getText());
		// 赋值 Username of Unified CM
		newDateSource_LoadVO.setUserNameCM(jTextFieldUserNameCM.getText());
		// 赋值 Password of Unified CM
		newDateSource_LoadVO.setPassWordCM(new String(jPasswordFieldPassWordCM.getPassword()));
		
		newDateSource_LoadVO.setTemplateName(jTextFieldUnifiedCMTemplate.getText());
		
		return newDateSource_LoadVO;
	}
	
	/**
	 * Select按钮
	 * @param evt
	 */
	private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
		
		// The chooser starts in the package folder for the current title; any other title gives an
		// empty starting path.
		String temFile = "";
		if("Modify CUCM Server and Site".equals(title)){
			temFile = Global.CSV_SEVER_FILE_PATH;
		}else if("Modify CUCM and CUC Users and Device Profiles".equals(title)) {
			temFile = Global.CSV_USER_FILE_PATH;
		}
		JFileChooser fd = new JFileChooser(temFile);
		// 不使用显示所有类型文件
		fd.setAcceptAllFileFilterUsed(false);
		// 使用过滤器
		fd.setFileFilter(new XFileFliter("tar"));
		// 显示文件选择对话框
		fd.showOpenDialog(null);

		// Only an existing selected file replaces the path, and the chooser's return value is not
		// checked.
		File f = fd.getSelectedFile();
		if (null != f && f.exists()) {
			jTextFieldSelectFile.setText(f.getPath());
		}
		
		// The remark is cleared and rebuilt whenever a path is present, including the earlier path
		// when nothing new was chosen: the tar is extracted again and Remark.txt is read from the
		// temporary folder.
		jTextAreaRemarkdetail.setText("");
		if(!CCTUtil.isEmptyStr(jTextFieldSelectFile.getText())){
			try {
				cSVTOVOBySelectTar(jTextFieldSelectFile.getText());
				
				File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "Remark.txt");
				if (file.exists() && file.isFile()) {
					InputStreamReader isr = new InputStreamReader(new FileInputStream(file), "UTF-8");
					BufferedReader bufferedreader = new BufferedReader(isr);
					String stemp = "";
					String remark = "";
					// The file is read as UTF-8 and its lines are joined without separators, so
					// the lines a and b become ab.
					while ((stemp = bufferedreader.readLine()) != null) {
						remark += stemp;
					}
					bufferedreader.close();
					jTextAreaRemarkdetail.setText(remark);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
		
	}
	
	/**
	 * 鼠标进入一个组件
	 * @param evt
	 */
	private void jRadioButton1MouseEntered(MouseEvent evt) {
	
		// Same text as jTextField1MouseEntered; for any title other than the two known ones the
		// help text is left unchanged.
		if("Modify CUCM Server and Site".equals(title)) {
			jTextAreaCSHdetail.setText("Choose the name of the Package file.  The filename must end in .tar and be in the \\packet\\server directory under the location where the SBCC tool was installed.");
		}else if("Modify CUCM and CUC Users and Device Profiles".equals(title)) {
			jTextAreaCSHdetail.setText("Choose the name of the Package file.  The filename must end in .tar and be in the \\packet\\user directory under the location where the SBCC tool was installed.");
		}
		
	}
	
	/**
	 * 鼠标进入一个组件
	 * @param evt
	 */
	private void jRadioButton2MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Gather the source data from the following Unified CM.");
	}
	
	/**
	 * 鼠标进入一个组件
	 * @param evt
	 */
	private void jTextFieldIPOrHostNameCMMouseEntered(MouseEvent evt) {
		// Like the other help methods, it ignores its event and only replaces the help area text.
		jTextAreaCSHdetail.setText("Enter the IP Address or Host Name of the Unified CM publisher.  Example: 10.10.48.20");
	}
	
	/**
	 * 鼠标进入一个组件
	 * @param evt
	 */
	private void jTextField6MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Enter the Username for the Unified CM publisher.  Example: cucmadmin");
	}
	
	/**
	 * 鼠标进入一个组件
	 * @param evt
	 */
	private void jPasswordField1MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Enter the Password for the Unified CM publisher.");
	}
	
	/**
	 * 鼠标进入一个组件
	 * @param evt
	 */
	private void jTextFieldIPOrHostNameOSMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Enter the IP Address or Host Name of the Unified OS publisher.  Example: 10.10.48.20");
	}
	
	/**
	 * 鼠标进入一个组件
	 * @param evt
	 */
	private void jTextFieldUserNameOSMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Enter the Username for the Unified OS publisher.  Example: cucmadmin");
	}
	
	/**
	 * 鼠标进入一个组件
	 * @param evt
	 */
	private void jPasswordFieldPassWordOSMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Enter the Password for the Unified OS publisher.");
	}
	
	/**
	 * 鼠标进入一个组件
	 * @param evt
	 */
	private void jTextField7MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText("The system automatically loads the listed filename from the \\template\\server directory under the location where the SBCC tool was installed. The file must be in the .tar format.");
	}
	
	/**
	 * 鼠标进入一个组件
	 * @param evt
	 */
	private void jTextField1MouseEntered(MouseEvent evt) {
		// Chooses the package folder named in the help text from the title, matching the folders
		// used by the Select File chooser.
		if("Modify CUCM Server and Site".equals(title)) {
			jTextAreaCSHdetail.setText("Choose the name of the Package file.  The filename must end in .tar and be in the \\packet\\server directory under the location where the SBCC tool was installed.");
		}else if("Modify CUCM and CUC Users and Device Profiles".equals(title)) {
			jTextAreaCSHdetail.setText("Choose the name of the Package file.  The filename must end in .tar and be in the \\packet\\user directory under the location where the SBCC tool was installed.");
		}
		
	}
	
	/**
	 * 鼠标进入一个组件
	 * @param evt
	 */
	private void jTextAreaRemark(MouseEvent evt) {
		jTextAreaCSHdetail.setText("The Remark that will be saved along with the Package file.");
	}
	
	/**
	 *  Description 检测数据的正确性，若都正确，返空
	 * @return
	 */
	private String checkNotNullValue() {

		boolean flag = true;
		String alertValue = "";

		// Package source: stops at the first problem and returns a single message, whether the
		// field is empty, the path is not an existing file, or CCTUtil.checkFileFormat rejects it
		// as a tar.
		if(jRadioPacketFile.isSelected()){
			// 打包文件为空或是路经不正确
			if(CCTUtil.isEmptyStr(jTextFieldSelectFile.getText())){
				flag = false;
				alertValue += "You must select a valid tar file before continuing. ";
				return alertValue;
			}
			//判断文件的正确性
			String tarFile = jTextFieldSelectFile.getText();
			File file = new File(tarFile);
			if(file.isFile() && file.exists()){
				if(!CCTUtil.checkFileFormat(tarFile, "tar")){
					flag = false;
					alertValue += "You must select a valid tar file before continuing. ";
					return alertValue;
				}
			}else{
				flag = false;
				alertValue += "You must select a valid tar file before continuing. ";
				return alertValue;
			}
			
		}
		
		// Unified CM source: checks every field and joins all the messages, so a blank username
		// and password give two lines.
		if(jRadioCiscoUnifiedCM.isSelected()){
			
			if(jTextFieldIPOrHostNameCM.getText()==null || "".equals(jTextFieldIPOrHostNameCM.getText().trim())){
				flag = false;
				alertValue += "IP Address Or Host Name of Unified CM is invalid\n";
			}
			if(jTextFieldUserNameCM.getText()==null || "".equals(jTextFieldUserNameCM.getText().trim())){
				flag = false;
				alertValue += "Username of Unified CM cannot be blank\n";
			}
			if(new String(jPasswordFieldPassWordCM.getPassword())==null
					|| "".equals(new String(jPasswordFieldPassWordCM.getPassword()).trim())){
				flag = false;
				alertValue += "Password of Unified CM cannot be blank\n";
			}
			
			// The template tar is required only in the server-and-site flow, the only flow where
			// the template field is shown.
			if("Modify CUCM Server and Site".equals(title)) {
				String tarFile = jTextFieldUnifiedCMTemplate.getText();
				File file = new File(tarFile);
				if(file.isFile() && file.exists()){
					if(!CCTUtil.checkFileFormat(tarFile, "tar")){
						flag = false;
						alertValue += "You must select a valid tar file before continuing.\n";
					}
				}else{
					flag = false;
					alertValue += "You must select a valid tar file before continuing.\n";
				}
			}
			
		}
		
		// null means every check passed; otherwise the collected message is returned.
		if (flag)
			return null;
		return alertValue;

	}
	
	/**
	 * Shadows the title kept by Dialog; getTitle and setTitle below read and write only this
	 * field, which drives every flow choice in the class.
	 */
	private String title="";

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}
	
	/**
	 * Holds the VO passed to the constructor, replaced by the Next snapshot in the server-and-site
	 * flow; loadFromCUCM reads its credentials from here.
	 */
	private DateSource_LoadVO dateSource_LoadVO = null;

	public DateSource_LoadVO getDateSource_LoadVO() {
		return dateSource_LoadVO;
	}

	public void setDateSource_LoadVO(DateSource_LoadVO dateSource_LoadVO) {
		this.dateSource_LoadVO = dateSource_LoadVO;
	}

	// Variables declaration
	private javax.swing.ButtonGroup buttonGroup1;
	private javax.swing.JButton jButtonBack;
	private javax.swing.JButton jButtonCancel;
	private javax.swing.JButton jButtonNext;
	private javax.swing.JButton jButtonSelectFile;
	private javax.swing.JButton jButtonTestConnectionCM;
	private javax.swing.JButton jButtonUnifiedCMTemplate;
	private javax.swing.JLabel jLabelBottomICON;
	private javax.swing.JLabel jLabelBottomLetter;
	private javax.swing.JLabel jLabelCSH;
	private javax.swing.JLabel jLabelDescription;
	private javax.swing.JLabel jLabelIpAdress;
	private javax.swing.JLabel jLabelPassWord;
	private javax.swing.JLabel jLabelRemark;
	private javax.swing.JLabel jLabelSelectFile;
	private javax.swing.JLabel jLabelTitle;
	private javax.swing.JLabel jLabelTopICON;
	private javax.swing.JLabel jLabelUnifiedCMTemplate;
	private javax.swing.JLabel jLabelUserName;
	private javax.swing.JPanel jPanelContent;
	private javax.swing.JPanel jPanelTotal;
	private javax.swing.JPasswordField jPasswordFieldPassWordCM;
	private javax.swing.JRadioButton jRadioCiscoUnifiedCM;
	private javax.swing.JRadioButton jRadioPacketFile;
	private javax.swing.JScrollPane jScrollPaneCSH;
	private javax.swing.JScrollPane jScrollPaneRemark;
	private javax.swing.JTextArea jTextAreaCSHdetail;
	private javax.swing.JTextArea jTextAreaRemarkdetail;
	private javax.swing.JTextField jTextFieldIPOrHostNameCM;
	private javax.swing.JTextField jTextFieldSelectFile;
	private javax.swing.JTextField jTextFieldUnifiedCMTemplate;
	private javax.swing.JTextField jTextFieldUserNameCM;
	// End of variables declaration

	class SearchConfig implements Runnable {
		private DateSource_load dateSource_load = null;
		public SearchConfig(DateSource_load dateSource_load){
			this.dateSource_load = dateSource_load;
		}
		
		/**
		 * Runs the whole Next flow on this thread; the null event is never read.
		 */
		public void run(){
			
			dateSource_load.jButton3ActionPerformed(null);
			
		}
	}
	
	/**
	 * The Unified CM paths of the Next flow close this wait dialog with waitmessage.mydispose once
	 * their calls end, on success and on failure.
	 */
	class ReadFromCUCM implements Runnable {
		/**
		 * Builds the dialog on the caller's thread, so waitmessage is set before the CUCM calls
		 * that close it. It is disabled so the user cannot interact with it while they run.
		 */
		public ReadFromCUCM(){
			waitmessage = new WaitMessage(myframe, "", true , "Reading from Unified CM,  please wait...");
			int windowWidth = waitmessage.getWidth();
			int windowHeight = waitmessage.getHeight();
			waitmessage.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2, NewJFrame.screenHeight / 2 - windowHeight / 2);
			waitmessage.setEnabled(false);
		}
		/**
		 * Runs on its own thread because the dialog is modal and showing it blocks. A dialog
		 * already closed by mydispose is not shown.
		 */
		public void run(){
			waitmessage.run();
		}
	}
	
	/**
	 * 解压文件
	 * @param fileName 打包文件
	 * @return
	 */
	private boolean decompressingfiles(String fileName){
		// Same extraction loop as cSVTOVOBySelectTar, but into base_path/temptemplatename and with
		// the error also logged; the folder is emptied before the tar is opened, so a missing or
		// empty path leaves it empty and returns false.
		try {
			
			String tarFile = fileName;
			logger.debug("****decompressingfiles******tarFile=" + tarFile);
			
			String destFolder = Global.base_path+"/"+Global.temptemplatename;
			File filePath = new File(destFolder);
			if(filePath.isDirectory()||filePath.exists()){
				//先删除文件夹
				CCTUtil.deleteDirectory(destFolder);
			}
			//创建目录
			filePath.mkdirs();
			
			TarInputStream tis = new TarInputStream(new BufferedInputStream(
					new FileInputStream(tarFile)));
			TarEntry entry;
			byte data[];
			int count;
			BufferedOutputStream dest;

			while ((entry = tis.getNextEntry()) != null) {
				data = new byte[2048];
				FileOutputStream fos = new FileOutputStream(entryTarget(destFolder, entry.getName()));

				dest = new BufferedOutputStream(fos);

				while ((count = tis.read(data)) != -1) {
					dest.write(data, 0, count);
				}
				dest.flush();
				dest.close();
			}

			tis.close();

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("DateSource_load.decompressingfiles",e);
		}

		return false;
	}
	
	/**
	 * 解析压缩包条目在目标目录下的输出文件
	 * @param destFolder 目标目录
	 * @param entryName 条目名称
	 * @return
	 */
	private static File entryTarget(String destFolder, String entryName) throws IOException {
		// Both paths are made canonical, resolving .. and symbolic links, before the check. With
		// base /data/tmp, the entry a.csv gives /data/tmp/a.csv and passes, while ../x.csv gives
		// /data/x.csv and throws; Path.startsWith compares whole name elements, so /data/tmp2 does
		// not count as inside /data/tmp.
		File base = new File(destFolder).getCanonicalFile();
		File target = new File(base, entryName).getCanonicalFile();
		if (!target.toPath().startsWith(base.toPath())) {
			throw new IOException("Tar entry is outside the target folder: " + entryName);
		}
		return target;
	}
	
	
}
