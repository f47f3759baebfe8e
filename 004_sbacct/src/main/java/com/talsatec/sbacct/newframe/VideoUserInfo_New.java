/*
 * Runs a modal wizard dialog that collects video endpoint rows (device name, directory number,
 * line calling search space, template) together with the server address and credentials, validates
 * them, and hands a value object to the next or previous wizard page. The constructor builds the
 * widgets, attaches listeners, and fills the table and combo boxes from a VideoUserInfoVO_New;
 * getCurrVideoUserInfoVO_New does the reverse, building a fresh snapshot from the widgets whenever
 * the page is left. Page changes go through FlowRecode, and each new page is created later on the
 * event queue after this dialog is disposed. The VideoUsers runnable sends the table rows to the
 * server one by one through SendAxlMessage and reports progress in a wait window. A help text area
 * at the bottom is rewritten by mouse, focus and selection listeners to describe the widget being
 * used.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.UI.AppleAquaComboBoxUI;
import com.talsatec.sbacct.frame.WaitMessage;
import com.talsatec.sbacct.frame.vo.VideoEndPoint;
import com.talsatec.sbacct.newframe.vo.VideoFiledsMappingVO_New;
import com.talsatec.sbacct.newframe.vo.VideoUserInfoVO_New;
import com.talsatec.sbacct.newframe.vo.VideoUserTableInfoVO_New;
import com.talsatec.sbacct.server.CUCMServer;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.server.VideoEndPointServer;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * While the page is open, the table rows live only in the JTable's DefaultTableModel; they reach a
 * value object only when getCurrVideoUserInfoVO_New takes a snapshot.
 */
public class VideoUserInfo_New extends javax.swing.JDialog {
	
	/**
	 * Self-reference passed as the owner of the wait window, because inside the inner VideoUsers
	 * class plain this would mean the Runnable.
	 */
	private VideoUserInfo_New videoUserInfo_New = null;
	private static final Log logger = LogFactory.getLog("VideoUserInfo_New");
	/**
	 * Created by showWaitMessageForRead and disposed at the end of VideoUsers.run; the progress
	 * update in the loop checks it for null and visibility first.
	 */
	private WaitMessage waitmessage;
	private Thread videoUserInfo_NewThread;
	/**
	 * Server address and credentials read by VideoUsers.run for every request; dirNum is
	 * overwritten with the current row's directory number on each pass of that loop.
	 */
	private String username;
    private String password;
    private String ipOrHostName;
    private String dirNum;

	// 创建并显示窗体
	public VideoUserInfo_New(final JFrame parent,String title, boolean modal, VideoUserInfoVO_New videoUserInfoVO_New) {
		// The modal flag goes straight to JDialog, so with modal true a setVisible(true) on this
		// dialog blocks the caller until the page is disposed.
		super(parent,title, modal);
		// Stored so that page changes pass the same title on; the title field initializer has
		// already run after super(), so this assignment is not overwritten later.
		this.title = title;
		// 系统界面风格
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		// The look and feel is installed through UIManager before initComponents creates any
		// widget, so the new components use it; a failure only prints the stack trace and the
		// default look stays.
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 界面居中
		int windowWidth = NewJFrame_New.jframe.getWidth();
		int windowHeight = NewJFrame_New.jframe.getHeight();
		// The dialog has not been packed yet, so the main frame's size is used for centring.
		// Example: screen 1920 by 1080 and main frame 900 by 600 place the top-left corner at 510,
		// 240.
		this.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth / 2, NewJFrame_New.screenHeight / 2- windowHeight / 2);
		
		// 设置标题图标
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame_New.class.getResource("image/cisco.png")));
		// The icon image is scaled to 1000 by 1000 pixels with SCALE_DEFAULT and then set as the
		// dialog's window icon.
		img.setImage(img.getImage().getScaledInstance(1000, 1000,Image.SCALE_DEFAULT));
		super.setIconImage(img.getImage());
		// DO_NOTHING_ON_CLOSE hands the close box to the listener below, so the window closes only
		// after the user answers YES.
		super.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		super.addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosing(WindowEvent we) {
				// On YES the dialog is disposed and the main frame is shown again; NO or closing
				// the confirm box leaves this dialog open.
				int flag = JOptionPane.showConfirmDialog(rootPane,
						"Are you sure you want to close this window?", "Do you really want to close?", JOptionPane.YES_NO_OPTION);
				if (flag == JOptionPane.YES_OPTION) {
					// The qualified super call reaches JDialog.dispose from inside the anonymous
					// listener.
					VideoUserInfo_New.super.dispose();
					if (NewJFrame_New.jframe != null) {
						NewJFrame_New.jframe.setVisible(true);
					}
				}
			}
		});
		//设置不能放大
		super.setResizable(false);
		// The widgets must exist before addEvent attaches listeners to them and before the column
		// lookups below read the table.
		initComponents();
		addEvent();
		this.videoUserInfo_New = this;
		
		// table 各列
        TableColumn column0 = jTableUserInfomation.getColumnModel().getColumn(0);
        // View columns 0 to 3 match Device Name, Directory Number, Call search space and Template,
        // in the order the model is built in initComponents.
        TableColumn column1 = jTableUserInfomation.getColumnModel().getColumn(1);
        TableColumn column2 = jTableUserInfomation.getColumnModel().getColumn(2);
        TableColumn column3 = jTableUserInfomation.getColumnModel().getColumn(3);

        // 修改背景颜色
        MyRender MyRenderTextDeviceName = new MyRender("JTextField");
        // Each column gets its own MyRender object, built with "JTextField" and
        // setChangeColor(true).
        MyRenderTextDeviceName.setChangeColor(true);
        MyRender MyRenderTextDirectoryNumber = new MyRender("JTextField");
        MyRenderTextDirectoryNumber.setChangeColor(true);
        MyRender MyRenderTextCallSearchSpace = new MyRender("JTextField");
        MyRenderTextCallSearchSpace.setChangeColor(true);
        MyRender MyRenderTextTemplate = new MyRender("JTextField");
        MyRenderTextTemplate.setChangeColor(true);
        
        
        
        // Renderers only change how cells are drawn; whether a cell can be typed into still comes
        // from the model's isCellEditable.
        column0.setCellRenderer(MyRenderTextDeviceName);
        column1.setCellRenderer(MyRenderTextDirectoryNumber);
        column2.setCellRenderer(MyRenderTextCallSearchSpace);
        column3.setCellRenderer(MyRenderTextTemplate);
        
		Object[] rowData = null ;
		
		// The incoming value object is kept as given; when it is null, an empty instance replaces
		// it further down so the getter calls after that point have an object.
		this.videoUserInfoVO_New = videoUserInfoVO_New;
        if (this.videoUserInfoVO_New != null) {
            // 下拉列表默认值选择
            if (!CCTUtil.isEmptyStr(videoUserInfoVO_New.getSelect1())) {
            	// Restores the combo choices saved on an earlier visit; an empty saved string
            	// leaves the current selection alone.
            	jComboBoxLineCss.setSelectedItem(videoUserInfoVO_New.getSelect1());
            }
            if (!CCTUtil.isEmptyStr(videoUserInfoVO_New.getSelect2())) {
            	jComboBoxDeviceProfile.setSelectedItem(videoUserInfoVO_New.getSelect2());
            }
            // Address and credentials are copied back into their fields so that coming back to
            // this page keeps what was typed.
            jTextIpAdress.setText(videoUserInfoVO_New.getIpOrHostName());
            jTextFieldUserName.setText(videoUserInfoVO_New.getUserName());
            jPasswordFieldCiscoUnifiedCM.setText(videoUserInfoVO_New.getPassWord());
            

            List<VideoUserTableInfoVO_New> videoUserTableInfoVOList = this.videoUserInfoVO_New.getVideoUserTableInfoVOList();
            // Rows are inserted starting at the current row count, which is 0 for the freshly
            // built model, so the saved order is kept: three saved rows land at indexes 0, 1 and
            // 2.
            if (videoUserTableInfoVOList != null && !videoUserTableInfoVOList.isEmpty()) {
                logger.debug("Enter VideoUserTableInfo init videoUserTableInfoVOList.size" + videoUserTableInfoVOList.size());
                int count = videoUserTableInfoVOList.size();
                VideoUserTableInfoVO_New videoUserTableInfoVO_New = null;
                int currRow = jTableUserInfomation.getRowCount();
                for (int i = 0; i < count; i++) {
                    videoUserTableInfoVO_New = videoUserTableInfoVOList.get(i);
                    rowData = new Object[] {
                    		videoUserTableInfoVO_New.getDeviceName(),
                    		videoUserTableInfoVO_New.getDirectoryNumber(),
                    		videoUserTableInfoVO_New.getCallSearchSpace(),
                    		videoUserTableInfoVO_New.getTemplate()
                    };
                    ((DefaultTableModel) jTableUserInfomation.getModel()).insertRow(currRow, rowData);
                    currRow++;
                }
                logger.debug("Enter UserInformation init currRow = " + currRow);
            } else {
            	// With no saved rows the Configure button starts disabled; Add Device enables it
            	// again.
            	jButtonNext.setEnabled(false);
            }
        }

        // Handles a null argument: an empty value object takes its place so the getSelect1 call
        // below has an object, and Configure is disabled because the table is empty.
        if (this.videoUserInfoVO_New == null) {
            this.videoUserInfoVO_New = new VideoUserInfoVO_New();
            jButtonNext.setEnabled(false);
        }
        
        //下拉框初始化 
        jComboBoxLineCss.setModel(new DefaultComboBoxModel<>(getCss(Global.endUser_path + "/css.csv")));
        if (!CCTUtil.isEmptyStr(this.videoUserInfoVO_New.getSelect1())) {
        	// A new DefaultComboBoxModel selects its own first item, so the saved Line CSS choice
        	// is applied again against the CSV items.
        	jComboBoxLineCss.setSelectedItem(this.videoUserInfoVO_New.getSelect1());
        }
       
        videoUserInfo_New = this;
        
        /**
         * 自定义JComboBox UI
         */
        if (SystemUtil.isWindowSys()) {
        	// On Windows both combo boxes use MyComboBoxUI; on other systems they use
        	// AppleAquaComboBoxUI plus the editor styling below.
        	jComboBoxLineCss.setUI((BasicComboBoxUI)MyComboBoxUI.createUI(jComboBoxLineCss));
        	jComboBoxDeviceProfile.setUI((BasicComboBoxUI)MyComboBoxUI.createUI(jComboBoxDeviceProfile));
        	
        } else {

			jComboBoxLineCss.setUI(new AppleAquaComboBoxUI(jComboBoxLineCss));
			jComboBoxDeviceProfile.setUI(new AppleAquaComboBoxUI(jComboBoxDeviceProfile));

			JTextField textfiled = null;
			textfiled = (JTextField) jComboBoxLineCss.getEditor().getEditorComponent();
			textfiled.setCaretPosition(0); // 解决显示最后部分的问题

			textfiled = (JTextField) jComboBoxDeviceProfile.getEditor().getEditorComponent();
			textfiled.setCaretPosition(0);

			// Non-Windows combo boxes get a 45 by 23 preferred size, a read-only editor field and
			// a grey line border; under the content panel's null layout, the setBounds values from
			// initComponents still decide their on-screen size.
			jComboBoxLineCss.setPreferredSize(new Dimension(45, 23));
			((JTextField) jComboBoxLineCss.getEditor().getEditorComponent()).setEditable(false);
			((JTextField) jComboBoxLineCss.getEditor().getEditorComponent())
					.setBorder(BorderFactory.createLineBorder(new Color(171, 171, 171)));

			jComboBoxDeviceProfile.setPreferredSize(new Dimension(45, 23));
			((JTextField) jComboBoxDeviceProfile.getEditor().getEditorComponent()).setEditable(false);
			((JTextField) jComboBoxDeviceProfile.getEditor().getEditorComponent())
					.setBorder(BorderFactory.createLineBorder(new Color(171, 171, 171)));


			// 设置textfiled值
			textfiled = (JTextField) jComboBoxLineCss.getEditor().getEditorComponent();
			// An empty Line CSS model leaves getSelectedItem null, and the text is then left
			// blank.
			textfiled.setText(jComboBoxLineCss.getSelectedItem() != null ? jComboBoxLineCss.getSelectedItem().toString() : "");

			// The Device Profile model built in initComponents is a non-empty
			// DefaultComboBoxModel, which selects its first item (a single space), so there is an
			// item to copy into the editor text.
			textfiled = (JTextField) jComboBoxDeviceProfile.getEditor().getEditorComponent();
			textfiled.setText(jComboBoxDeviceProfile.getSelectedItem().toString());

        }
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {

		// All widgets are created first and then configured and placed; jPanelContent uses a null
		// layout, so each child's position comes only from its setBounds call.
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
		jScrollPaneTable = new javax.swing.JScrollPane();
		jTableUserInfomation = new javax.swing.JTable();
		jButtonRemoveUser = new javax.swing.JButton();
		jButtonAddDevice = new javax.swing.JButton();
		jComboBoxLineCss = new javax.swing.JComboBox<String>();
		jComboBoxDeviceProfile = new javax.swing.JComboBox<String>();
		jButtonSetLineCss = new javax.swing.JButton();
		jButtonSetDeviceProfile = new javax.swing.JButton();
		jLabelCiscoUnifiedCM = new javax.swing.JLabel();
		jLabelIpAdress = new javax.swing.JLabel();
		jTextIpAdress = new javax.swing.JTextField();
		jTextFieldUserName = new javax.swing.JTextField();
		jLabelUserName = new javax.swing.JLabel();
		jLabelPassword = new javax.swing.JLabel();
		jPasswordFieldCiscoUnifiedCM = new javax.swing.JPasswordField();
		jButtonFind = new javax.swing.JButton();

		// Outside Windows the dialog's preferred size is 880 by 572, 22 pixels taller than the
		// content panel.
		if (!SystemUtil.isWindowSys()) {
        	this.setPreferredSize(new Dimension(880, 572));
        }
		// The content pane's GridBagLayout uses default constraints for its one child, which
		// centres the fixed-size content panel.
		getContentPane().setLayout(new java.awt.GridBagLayout());

		jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
		jPanelContent.setBorder(javax.swing.BorderFactory
				.createLineBorder(new java.awt.Color(0, 0, 0)));
		// Minimum, maximum and preferred sizes are all 880 by 550, so the grid bag layout can
		// neither stretch nor shrink the panel.
		jPanelContent.setMaximumSize(new java.awt.Dimension(880, 550));
		jPanelContent.setMinimumSize(new java.awt.Dimension(880, 550));
		jPanelContent.setPreferredSize(new java.awt.Dimension(880, 550));
		jPanelContent.setLayout(null);

		jPanelTitle.setBackground(new java.awt.Color(255, 255, 255));
		jPanelTitle.setBorder(javax.swing.BorderFactory
				.createLineBorder(new java.awt.Color(0, 0, 0)));
		jPanelTitle.setPreferredSize(new java.awt.Dimension(880, 40));
		jPanelTitle.setLayout(new java.awt.GridBagLayout());

		jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelTitle.setText("Configure Endpoint");
		jPanelTitle.add(jLabelTitle, new java.awt.GridBagConstraints());

		jPanelContent.add(jPanelTitle);
		jPanelTitle.setBounds(0, 0, 880, 40);

		jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jButtonCancel.setText("Cancel");
		jPanelContent.add(jButtonCancel);
		// The bottom buttons sit at y 512 in a row starting at x 580: Cancel, Back and Configure,
		// with 10 pixel gaps; Configure is 95 wide and the other two are 90.
		jButtonCancel.setBounds(580, 512, 90, 30);

		jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jButtonBack.setText("< Back");
		jPanelContent.add(jButtonBack);
		jButtonBack.setBounds(680, 512, 90, 30);

		jButtonNext.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		// jButtonNext carries the Configure label; its handler validates the page and moves on to
		// the next one.
		jButtonNext.setText("Configure");
		jPanelContent.add(jButtonNext);
		jButtonNext.setBounds(780, 512, 95, 30);

		jTextAreaCSHdetail.setBackground(new java.awt.Color(240, 240, 240));
		jTextAreaCSHdetail.setColumns(20);
		jTextAreaCSHdetail.setEditable(false);
		jTextAreaCSHdetail.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13));
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaCSHdetail.setRows(3);
		jTextAreaCSHdetail.setText("Enter the EndPoint Information");
		jTextAreaCSHdetail.setAutoscrolls(false);
		// The help area is both non-editable and disabled, so users cannot change it; only the
		// listeners rewrite it through setText.
		jTextAreaCSHdetail.setEnabled(false);

		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

		jPanelContent.add(jScrollPaneCSH);
		jScrollPaneCSH.setBounds(10, 445, 860, 60);

		jLabelCSH
				.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelCSH.setText("Context Sensitive Help");
		jPanelContent.add(jLabelCSH);
		jLabelCSH.setBounds(10, 420, 150, 20);

		jLabelTop.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 18));
		jLabelTop.setText("EndPoint Information");
		jPanelContent.add(jLabelTop);
		jLabelTop.setBounds(10, 50, 350, 21);

		jLabelTopContent.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14));
		jLabelTopContent.setText("Enter the EndPoint Information.");
		jPanelContent.add(jLabelTopContent);
		jLabelTopContent.setBounds(10, 80, 740, 20);

		jScrollPaneTable
				.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));

		jTableUserInfomation.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 12));
		// The model starts with zero rows and four column names; the asterisked columns are the
		// ones checkNotNullValue requires.
		jTableUserInfomation.setModel(new javax.swing.table.DefaultTableModel(
				new Object[][] {}, new String[] { "Device Name*",
						"Directory Number*", "Call search space", "Template*"

				}) {
			// Only Device Name and Directory Number accept typing; Call search space and Template
			// are filled through the Set Line CSS and Set Template buttons. The array is indexed
			// by model column.
			boolean[] canEdit = new boolean[] { true, true, false, false

			};

			@Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
				return canEdit[columnIndex];
			}
		});
		jTableUserInfomation.setRowHeight(25);
		jScrollPaneTable.setViewportView(jTableUserInfomation);

		jPanelContent.add(jScrollPaneTable);
		// The table area spans x 20 to 860 and y 162 to 362, just below the row of table buttons
		// at y 135.
		jScrollPaneTable.setBounds(20, 162, 840, 200);

		jButtonRemoveUser
				.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jButtonRemoveUser.setText("Remove Device");
		jPanelContent.add(jButtonRemoveUser);
		jButtonRemoveUser.setBounds(170, 135, 131, 22);

		jButtonAddDevice.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jButtonAddDevice.setText("Add Device");
		jPanelContent.add(jButtonAddDevice);
		jButtonAddDevice.setBounds(30, 135, 131, 22);

		jComboBoxLineCss.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				12));
		// Placeholder items only; the constructor swaps this model for the CSV list before the
		// dialog is shown.
		jComboBoxLineCss.setModel(new javax.swing.DefaultComboBoxModel<String>(
				new String[] {" ","CSS_InternationalPSTN", "CSS_LocalPSTN","CSS_NationalPSTN"}));
		jComboBoxLineCss.setPreferredSize(new Dimension(94, 22));
		jPanelContent.add(jComboBoxLineCss);
		jComboBoxLineCss.setBounds(440, 110, 200, 20);

		jComboBoxDeviceProfile.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 12));
		// The first item is a single space. Pressing Set Template with it selected writes " " into
		// the Template cells, which checkNotNullValue trims to empty and reports as "Template
		// cannot be blank".
		jComboBoxDeviceProfile.setModel(new javax.swing.DefaultComboBoxModel<String>(
				new String[] { " ",
						"6921_SCCP", "6921_SIP", "6941_SCCP", "6941_SIP","6945_SCCP", "6945_SIP","6961_SCCP", "6961_SIP",
						"7925_SCCP","7940_SCCP", "7940_SIP", "7942_SCCP", "7942_SIP", "7945_SCCP","7945_SIP","7962_SCCP",
						"7962_SIP", "7965_SCCP","7965_SIP","7975_SCCP", "7975_SIP","8941_SCCP", "8941_SIP", "8945_SCCP",
						"8945_SIP", "8961_SIP","9951_SIP","9971_SIP",
						"Cisco Unified CSF_Template_SIP","DX650_SIP","EX60_SIP", "EX90_SIP"}));
		jComboBoxDeviceProfile.setPreferredSize(new Dimension(94, 22));
		jPanelContent.add(jComboBoxDeviceProfile);
		jComboBoxDeviceProfile.setBounds(650, 110, 210, 20);

		jButtonSetLineCss.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jButtonSetLineCss.setText("Set Line CSS ");
		jPanelContent.add(jButtonSetLineCss);
		jButtonSetLineCss.setBounds(440, 135, 200, 22);

		jButtonSetDeviceProfile.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jButtonSetDeviceProfile.setText("Set Template");
		jPanelContent.add(jButtonSetDeviceProfile);
		jButtonSetDeviceProfile.setBounds(650, 135, 210, 22);

		jLabelCiscoUnifiedCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelCiscoUnifiedCM.setText("Cisco Unified CM:*");
		jPanelContent.add(jLabelCiscoUnifiedCM);
		jLabelCiscoUnifiedCM.setBounds(20, 390, 120, 22);

		jLabelIpAdress.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelIpAdress.setText("IP Address/Host Nmae");
		jPanelContent.add(jLabelIpAdress);
		jLabelIpAdress.setBounds(145, 365, 150, 20);
		jPanelContent.add(jTextIpAdress);
		jTextIpAdress.setBounds(145, 390, 150, 22);

		jTextFieldUserName.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jPanelContent.add(jTextFieldUserName);
		jTextFieldUserName.setBounds(300, 390, 150, 22);

		jLabelUserName.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelUserName.setText("Username");
		jPanelContent.add(jLabelUserName);
		// The Username and Password label x positions differ by 3 pixels between Windows and other
		// systems; the text fields under them keep the same x on both.
		if (!SystemUtil.isWindowSys()) {
			jLabelUserName.setBounds(303, 365, 80, 20);
		}else {
			jLabelUserName.setBounds(300, 365, 80, 20);
		}

		jLabelPassword.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelPassword.setText("Password");
		jPanelContent.add(jLabelPassword);
		if (!SystemUtil.isWindowSys()) {
			jLabelPassword.setBounds(458, 365, 90, 20);
		}else {
			jLabelPassword.setBounds(455, 365, 90, 20);
		}

		jPasswordFieldCiscoUnifiedCM.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jPanelContent.add(jPasswordFieldCiscoUnifiedCM);
		jPasswordFieldCiscoUnifiedCM.setBounds(455, 390, 150, 22);

		jButtonFind.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		// This button carries the Test Conection label and runs jButtonFindActionPerformed, which
		// contacts the server.
		jButtonFind.setText("Test Conection");
		jPanelContent.add(jButtonFind);
		jButtonFind.setBounds(610, 390, 123, 22);

	
		java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
		
		
		getContentPane().add(jPanelContent, gridBagConstraints);
		getAccessibleContext().setAccessibleParent(null);

		// pack sizes the dialog around the 880 by 550 panel, or around the preferred size set
		// earlier on non-Windows systems.
		pack();
	}

	 /**
	  * Most help triggers are wired twice, once to mouse entry and once to focus gain. The focus
	  * listeners pass null as the event, which works because the help methods never read their
	  * argument.
	  */
	 private void addEvent(){
		 
		 // Mouse entry, clicks and moves over the table all go to event, which chooses the help
		 // text from the column under the pointer.
		 jTableUserInfomation.addMouseListener(new java.awt.event.MouseAdapter() {
	            @Override
				public void mouseEntered(java.awt.event.MouseEvent evt) {
	            	event(evt);
	            }
	            @Override
				public void mouseClicked(java.awt.event.MouseEvent evt) {
	            	event(evt);
	            }
	        });
	        jTableUserInfomation.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
	            @Override
				public void mouseMoved(java.awt.event.MouseEvent evt) {
	            	event(evt);
	            }
	        });
	        
	        // Listening on both the column and the row selection models means that a change of the
	        // selected cell by mouse or keyboard updates the help. Events still adjusting are
	        // skipped, so a drag updates it only once, at the end.
	        jTableUserInfomation.getColumnModel().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
	            @Override
				public void valueChanged(ListSelectionEvent e) {
	                if (e.getValueIsAdjusting()) {
	                  //NOP
	                } else {
	                	jTable1SelectionListener(jTableUserInfomation.getSelectedColumn());
	                }
	            }
	        });
	        
	        jTableUserInfomation.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
	            @Override
				public void valueChanged(ListSelectionEvent e) {
	                if (e.getValueIsAdjusting()) {
	                  //NOP
	                } else {
	                	jTable1SelectionListener(jTableUserInfomation.getSelectedColumn());
	                }
	            }
	        });
	        
	        jComboBoxLineCss.addMouseListener(new java.awt.event.MouseAdapter() {
	            @Override
				public void mouseEntered(java.awt.event.MouseEvent evt) {
	            	jButton8MouseEntered(evt);
	            }
	        });
	        
	        
	        jComboBoxLineCss.addFocusListener(new java.awt.event.FocusAdapter() {
	            @Override
				public void focusGained(java.awt.event.FocusEvent evt) {
	            	jButton8MouseEntered(null);
	            }
	        });
	        
	        jComboBoxDeviceProfile.addMouseListener(new java.awt.event.MouseAdapter() {
	            @Override
				public void mouseEntered(java.awt.event.MouseEvent evt) {
	            	jButton10MouseEntered(evt);
	            }
	        });
	        
	        jComboBoxDeviceProfile.addFocusListener(new java.awt.event.FocusAdapter() {
	            @Override
				public void focusGained(java.awt.event.FocusEvent evt) {
	            	jButton10MouseEntered(null);
	            }
	        });

	        
	        jButtonRemoveUser.addActionListener(new java.awt.event.ActionListener() {
	            @Override
				public void actionPerformed(java.awt.event.ActionEvent evt) {
	            	jButton5ActionPerformed(evt);
	            }
	        });
	        
	        jButtonAddDevice.addActionListener(new java.awt.event.ActionListener() {
	            @Override
				public void actionPerformed(java.awt.event.ActionEvent evt) {
	            	jButtonAddDeviceActionPerformed(evt);
	            }
	        });
	        
	        
	        jButtonSetLineCss.addActionListener(new java.awt.event.ActionListener() {
	            @Override
				public void actionPerformed(java.awt.event.ActionEvent evt) {
	            	jButton8ActionPerformed(evt);
	            }
	        });
	        jButtonSetLineCss.addMouseListener(new java.awt.event.MouseAdapter() {
	            @Override
				public void mouseEntered(java.awt.event.MouseEvent evt) {
	            	jButton8MouseEntered(evt);
	            }
	        });
	        
	        jButtonSetLineCss.addFocusListener(new java.awt.event.FocusAdapter() {
	            @Override
				public void focusGained(java.awt.event.FocusEvent evt) {
	            	jButton8MouseEntered(null);
	            }
	        });
	        
	        jButtonSetDeviceProfile.addActionListener(new java.awt.event.ActionListener() {
	            @Override
				public void actionPerformed(java.awt.event.ActionEvent evt) {
	            	jButton10ActionPerformed(evt);
	            }
	        });
	        
	        
	        jButtonSetDeviceProfile.addMouseListener(new java.awt.event.MouseAdapter() {
	            @Override
				public void mouseEntered(java.awt.event.MouseEvent evt) {
	            	jButton10MouseEntered(evt);
	            }
	        });
	        
	        jButtonSetDeviceProfile.addFocusListener(new java.awt.event.FocusAdapter() {
	            @Override
				public void focusGained(java.awt.event.FocusEvent evt) {
	            	jButton10MouseEntered(null);
	            }
	        });
	        
	        // Configure, Back and Cancel each delegate to a handler method further down.
	        jButtonNext.addActionListener(new java.awt.event.ActionListener() {
	            @Override
				public void actionPerformed(java.awt.event.ActionEvent evt) {
	            	jButton3ActionPerformed(evt);
	            }
	        });
	        
	        
	        jButtonBack.addActionListener(new java.awt.event.ActionListener() {
	            @Override
				public void actionPerformed(java.awt.event.ActionEvent evt) {
	            	jButton11ActionPerformed(evt);
	            }
	        });
	        
	        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
	            @Override
				public void actionPerformed(java.awt.event.ActionEvent evt) {
	            	jButtonCancelActionPerformed(evt);
	            }
	        });
	        
	        jTextIpAdress.addMouseListener(new java.awt.event.MouseAdapter() {
	            @Override
				public void mouseEntered(java.awt.event.MouseEvent evt) {
	            	jPanel4MouseEntered(evt);
	            }
	        });
	        
	        jTextIpAdress.addFocusListener(new java.awt.event.FocusAdapter() {
	            @Override
				public void focusGained(java.awt.event.FocusEvent evt) {
	            	jPanel4MouseEntered(null);
	            }
	        });
	        
	        jTextFieldUserName.addMouseListener(new java.awt.event.MouseAdapter() {
	            @Override
				public void mouseEntered(java.awt.event.MouseEvent evt) {
	            	jTextField5MouseEntered(evt);
	            }
	        });
	        
	        jTextFieldUserName.addFocusListener(new java.awt.event.FocusAdapter() {
	            @Override
				public void focusGained(java.awt.event.FocusEvent evt) {
	            	jTextField5MouseEntered(null);
	            }
	        });
	        
	        
	        jPasswordFieldCiscoUnifiedCM.addMouseListener(new java.awt.event.MouseAdapter() {
	            @Override
				public void mouseEntered(java.awt.event.MouseEvent evt) {
	            	jPasswordField1MouseEntered(evt);
	            }
	        });
	        
	        jPasswordFieldCiscoUnifiedCM.addFocusListener(new java.awt.event.FocusAdapter() {
	            @Override
				public void focusGained(java.awt.event.FocusEvent evt) {
	            	jPasswordField1MouseEntered(null);
	            }
	        });
	        
	        
	        jButtonFind.addActionListener(new java.awt.event.ActionListener() {
	            @Override
				public void actionPerformed(java.awt.event.ActionEvent evt) {
	            	jButtonFindActionPerformed(evt);
	            }
	        });
	        
			}

		 /**
		  * The help methods below ignore their event parameter, so focus listeners can call them
		  * with null.
		  */
		 private void jPanel4MouseEntered (final java.awt.event.MouseEvent evt) {
		        jTextAreaCSHdetail.setText("Enter the IP Address or Host Name of the Unified CM publisher.  Example: 10.10.48.20");
		    }
		    private void jTextField5MouseEntered(final java.awt.event.MouseEvent evt) {
		        jTextAreaCSHdetail.setText("Enter the Username for the Unified CM publisher.  Example: cucmadmin");
		    }

		    private void jPasswordField1MouseEntered(final java.awt.event.MouseEvent evt) {
		        jTextAreaCSHdetail.setText("Enter the Password for the Unified CM publisher.   Press the Search button to find the phones that will be enabled. ");
		    }

		 
		 
		 /**
		  * Configure: a pending cell edit is committed first, so the validation and the snapshot
		  * read the typed text instead of the old cell value.
		  */
		 private void jButton3ActionPerformed(final java.awt.event.ActionEvent evt) {
		        if (jTableUserInfomation.getCellEditor() != null) {
		        	jTableUserInfomation.getCellEditor().stopCellEditing();
		        }
		        // This notice appears on every press, before validation, even when validation then
		        // fails.
		        JOptionPane.showMessageDialog(rootPane, "Import Endpoints section that Video Endpoints are supported only with UC 10.x", "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));

		    	// checkNotNullValue returns null when every check passes, or else a
		    	// newline-separated list of problems; any such list stops the page change.
		    	String alertValue = checkNotNullValue();
                if (alertValue != null && !"".equals(alertValue)) {
                    JOptionPane.showMessageDialog(rootPane, alertValue, "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
                	
                	return;
                }
		        
		        // With zero rows and valid server fields nothing happens: no page change and no
		        // message.
		        if (jTableUserInfomation.getRowCount() > 0) {
		        		
		            // The dialog is disposed first and the next page is built later on the event
		            // queue; getCurrVideoUserInfoVO_New can still read the widgets because dispose
		            // does not clear their values.
		            VideoUserInfo_New.super.dispose();
		            EventQueue.invokeLater(new Runnable() {
		                @Override
						public void run() {
		                    VideoUserInfoVO_New newVideoUserInfoVO_New = getCurrVideoUserInfoVO_New();
		                    // Stores the snapshot under Global.videouserinfo_key through
		                    // FlowRecode.next before the next page is created.
		                    FlowRecode.next(Global.videouserinfo_key, newVideoUserInfoVO_New, true);
		                    PerformanceForConfigurtion_New server = new PerformanceForConfigurtion_New(NewJFrame_New.jframe,VideoUserInfo_New.this.title,true,newVideoUserInfoVO_New);
		    				
		                    int windowWidth = server.getWidth();
		                    int windowHeight = server.getHeight();
		                    server.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth / 2, NewJFrame_New.screenHeight / 2 - windowHeight / 2);
		                    
		                    server.setVisible(true);
		                }
		            });
		        }
		    }
		 /**
		  * Runnable that pushes the table rows to the server one at a time. It shows the wait
		  * window first, and its finally block disposes that window and re-enables Back whatever
		  * happened.
		  */
		 class VideoUsers implements Runnable {

			    private List<VideoUserTableInfoVO_New> videoUserTableInfoVOList = null;

			    public VideoUsers(List<VideoUserTableInfoVO_New> videoUserTableInfoVOList) {
			        this.videoUserTableInfoVOList = videoUserTableInfoVOList;
			    }

			    @Override
				public void run() {
			        showWaitMessageForRead();
			        int successnum=0;
			    	int failnum=0;
			        try {
			            if (videoUserTableInfoVOList != null && !videoUserTableInfoVOList.isEmpty()) {
			                int count = videoUserTableInfoVOList.size();
			                for (int i = 0; i < count; i++) {
			                    
			                    	VideoUserTableInfoVO_New videoUserTableInfoVO = videoUserTableInfoVOList.get(i);
			                    	String devicePoolName="";
					               // The default device pool is fetched again for every row; on
					               // HttpConnectionException it stays empty and the endpoint is
					               // still sent with an empty pool name.
					               try {
					            	   devicePoolName = CUCMServer.getDefalutDevicePool(ipOrHostName,"8443", username, password);
					               } catch (HttpConnectionException e) {
					            	   e.printStackTrace();
					               }
			                    	VideoEndPoint videoEndPoint = new VideoEndPoint();
			                    	videoEndPoint.setName(videoUserTableInfoVO.getDeviceName());
			                    	videoEndPoint.setDescription(videoUserTableInfoVO.getDeviceName());
			                    	videoEndPoint.setDevicePoolName(devicePoolName);
			                    	videoEndPoint.setPattern(videoUserTableInfoVO.getDirectoryNumber());
			                    	videoEndPoint.setTempalteName(videoUserTableInfoVO.getTemplate());
			                    	dirNum=videoUserTableInfoVO.getDirectoryNumber();
			                    	// Each row takes two requests: first the line built from the
			                    	// directory number and calling search space, then the device
			                    	// itself. Only the second response decides whether the row
			                    	// counts as a success.
			                    	String linemessage = VideoEndPointServer.getMessage(dirNum,
			                    			videoUserTableInfoVO.getCallSearchSpace());
			                    	SendAxlMessage.sendmessage(username+":"+password, ipOrHostName, "8443",
			                    			linemessage, "10.0");
			                    	String message = VideoEndPointServer.getMessage(videoEndPoint, username,password, ipOrHostName);
			                    	String returnmessage = SendAxlMessage.sendmessage(username+":"+password, ipOrHostName, "8443",
			                    			message, "10.0");
			                    	// Success means the raw response text contains "HTTP/1.1 200
			                    	// OK"; a null reply or any other text counts as failure.
			                    	// Example: 5 rows with 4 such replies report Success:4,Fail:1.
			                    	if(returnmessage!=null&&returnmessage.contains("HTTP/1.1 200 OK")){
			                    		successnum++;
			                    	}else{
			                    		failnum++;
			                    	}
			                    	// Waits 4 seconds after every row, so 10 rows take at least 40
			                    	// seconds plus request time.
			                    	Thread.sleep(4000L);
			                	    		                
			                	    if (waitmessage != null && waitmessage.isVisible()) {
			                	       // Progress is passed as the total row count and the number
			                	       // finished so far, together with an HTML template that
			                	       // contains a NUM marker.
			                	       waitmessage.setSearchNum( count, (i + 1), "<html><div align='center'>Add EndPoint Information, please wait...</div><div align='center'>Finish Number:NUM</div><html>");
			                	    }
			                	    		
			                }
			                JOptionPane.showMessageDialog(rootPane, 
			            			"Has finished all EndPoint,Success:"+successnum+",Fail:"+failnum,
			                        "Attention", JOptionPane.WARNING_MESSAGE, 
			                        SystemUtil.getJOptionpanelIcon("information"));
			                
			                logger.info("Send " + count + " user \n");
			            } else {
			            	// On an empty list the wait window is disposed here, and the finally
			            	// block disposes it again and re-enables Back.
			            	waitmessage.dispose();
			        		jButtonBack.setEnabled(true);
			                JOptionPane.showMessageDialog(rootPane, 
			                		"No EndPoint found in table",
			                        "Attention", JOptionPane.WARNING_MESSAGE, 
			                        SystemUtil.getJOptionpanelIcon("information"));
			                
			            }
			        } catch (Exception e) {
			        	// Any exception, including an interrupted sleep, stops the remaining rows,
			        	// and the summary counts gathered so far are not shown.
			        	logger.error(" Phone list search error : " + e.getMessage());
			            JOptionPane.showMessageDialog(rootPane, 
			          		 	e.getMessage(), 
			          		 	"Attention", JOptionPane.WARNING_MESSAGE, 
			                    SystemUtil.getJOptionpanelIcon("information"));

			        } finally {
			            waitmessage.dispose();
			    		jButtonBack.setEnabled(true);
			        }
			    }
		 }
		
		 public void showWaitMessageForRead() {
		        // Builds a non-modal wait window owned by this dialog, centres it on the screen by
		        // its own size, and disables it so that its controls ignore input.
		        waitmessage = new WaitMessage(videoUserInfo_New, "", false, "<html><div align='center'>Send EndPoint Information,  please wait...</div><div align='center'></div></html>");
		        // 界面居中
		        int windowWidth = waitmessage.getWidth();
		        int windowHeight = waitmessage.getHeight();
		        waitmessage.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth / 2, NewJFrame_New.screenHeight / 2 - windowHeight / 2);
		        // 做使不让按钮点击
		        waitmessage.setEnabled(false);
		        waitmessage.setVisible(true);
		    }
		 
		        private void event(java.awt.event.MouseEvent evt) {
		        // Help is chosen by the view column under the pointer; a point outside every
		        // column yields -1, which matches no branch and leaves the text unchanged.
		        if (jTableUserInfomation.columnAtPoint(evt.getPoint()) == 0) {
		            jTextAreaCSHdetail.setText("Device Name.");
		        } else if (jTableUserInfomation.columnAtPoint(evt.getPoint()) == 1) {
		        	jTextAreaCSHdetail.setText("Enter the Directory Number.  Remove users with the button at the top of the column.\nNOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
		        } else if (jTableUserInfomation.columnAtPoint(evt.getPoint()) == 2) {
		        	jTextAreaCSHdetail.setText("Enter the Line Calling Search Space in this field or select it from the pulldown menu above the column and press the Set Line CSS button. \nExample: CSS_LocalPSTN \nNOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
		        } else if (jTableUserInfomation.columnAtPoint(evt.getPoint()) == 3) {
		        	jTextAreaCSHdetail.setText("Enter the Device Profile in this field or select it from the pulldown menu above the column and press the Set Device Profile button. \nExample: DX650 \nNOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
		        }
		    }
		        
		    /**
		     * 表内点击监听事件
		     * 
		     * @param selectedColumn 被点击的cell所在的列
		     */
		    private void jTable1SelectionListener(int selectedColumn) {
		        // getSelectedColumn returns -1 when no column is selected, which matches no
		        // branch, so the previous help text stays.
		        if (selectedColumn == 0) {
		            jTextAreaCSHdetail.setText("Device Name.");
		        } else if (selectedColumn == 1) {
		        	jTextAreaCSHdetail.setText("Enter the Directory Number.  Remove users with the button at the top of the column.\nNOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
		        } else if (selectedColumn == 2) {
		        	jTextAreaCSHdetail.setText("Enter the Line Calling Search Space in this field or select it from the pulldown menu above the column and press the Set Line CSS button. \nExample: CSS_LocalPSTN \nNOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
		        } else if (selectedColumn == 3) {
		        	jTextAreaCSHdetail.setText("Enter the Device Profile in this field or select it from the pulldown menu above the column and press the Set Device Profile button. \nExample: DX650 \nNOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
		        }  
		    }       
		
		    private void jButton8MouseEntered(final java.awt.event.MouseEvent evt) {
		        jTextAreaCSHdetail.setText("Enter the Line Calling Search Space in this field or select it from the pulldown menu above the column and press the Set Line CSS button.  \nExample: CSS_LocalPSTN  \nNOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
		    }
		    
		    private void jButton10MouseEntered(final java.awt.event.MouseEvent evt) {
		        jTextAreaCSHdetail.setText("Enter the Device Profile in this field or select it from the pulldown menu above the column and press the Set Device Profile button.  \nExample: DX650   \nNOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
		    }
		    
		    /**
		     * Back: the dialog is disposed, then the snapshot is built on the event queue and the
		     * previous page is chosen by FlowRecode.getParent_key.
		     */
		    private void jButton11ActionPerformed(final java.awt.event.ActionEvent evt) {
		        VideoUserInfo_New.super.dispose();
		        EventQueue.invokeLater(new Runnable() {
		            @Override
					public void run() {
		                VideoUserInfoVO_New newVideoUserInfoVO_New = getCurrVideoUserInfoVO_New();

		                String parentkey = FlowRecode.getParent_key();
		                // 判断上一页面
		                if (parentkey.equals(Global.videofiledsMapping_key)) {
		                    FlowRecode.back(Global.videouserinfo_key, newVideoUserInfoVO_New);
		                    VideoFiledsMapping_New server  = null;
		                    // The mapping page is rebuilt from the value object that FlowRecode
		                    // holds under Global.videofiledsMapping_key.
		                    VideoFiledsMappingVO_New videoFiledsMappingVO_New = (VideoFiledsMappingVO_New) FlowRecode.getVo(Global.videofiledsMapping_key);
			                server = new VideoFiledsMapping_New(NewJFrame_New.jframe, VideoUserInfo_New.this.title, true, videoFiledsMappingVO_New);
		     				// 界面居中
		     				int windowWidth = server.getWidth();
		     				int windowHeight = server.getHeight();
		     				server.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth / 2, NewJFrame_New.screenHeight / 2 - windowHeight / 2);
		     				server.setVisible(true);
		                } else if (parentkey.equals(Global.videoendpointsupport_key)) {
		                	// The endpoint support page is rebuilt with a null value object; in
		                	// this branch the page is constructed before FlowRecode.back stores
		                	// the snapshot.
		                	VideoEndpointSupport_New server = new VideoEndpointSupport_New(NewJFrame_New.jframe,
		        					VideoUserInfo_New.this.title, true, null);
		                	FlowRecode.back(Global.videouserinfo_key, newVideoUserInfoVO_New);
		   					// 界面居中
		   					int windowWidth = server.getWidth();
		   					int windowHeight = server.getHeight();
		   					server.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth / 2, NewJFrame_New.screenHeight / 2 - windowHeight / 2);
		   					// If the parent key matches neither page, this dialog is already
		   					// disposed and no page is opened.
		   					server.setVisible(true);
		                }
		            }
		        });
		    }
		    /**
		     * Builds a new value object from the widgets on every call; null combo selections and
		     * null cells become empty strings, and rows keep their table order.
		     */
		    public VideoUserInfoVO_New getCurrVideoUserInfoVO_New() {
		    	VideoUserInfoVO_New newVideoUserInfoVO_New = new VideoUserInfoVO_New();
		    	newVideoUserInfoVO_New.setSelect1(jComboBoxLineCss.getSelectedItem() != null ? jComboBoxLineCss.getSelectedItem().toString() : "");
		    	newVideoUserInfoVO_New.setSelect2(jComboBoxDeviceProfile.getSelectedItem() != null ? jComboBoxDeviceProfile.getSelectedItem().toString() : "");
		    	newVideoUserInfoVO_New.setIpOrHostName(jTextIpAdress.getText());
		    	// getText on the password field returns the typed characters as a String.
		    	newVideoUserInfoVO_New.setPassWord(jPasswordFieldCiscoUnifiedCM.getText());
		    	newVideoUserInfoVO_New.setUserName(jTextFieldUserName.getText());
		        List<VideoUserTableInfoVO_New> videoUserTableInfoVOList = new ArrayList<VideoUserTableInfoVO_New>();
		        int rowCount = jTableUserInfomation.getRowCount();
		        VideoUserTableInfoVO_New videoUserTableInfoVO = null;
		        for (int i = 0; i < rowCount; i++) {
		        	videoUserTableInfoVO = new VideoUserTableInfoVO_New();
		        	videoUserTableInfoVO.setDeviceName(jTableUserInfomation.getValueAt(i, 0) != null? jTableUserInfomation.getValueAt(i, 0).toString() : "");
		        	videoUserTableInfoVO.setDirectoryNumber(jTableUserInfomation.getValueAt(i, 1) != null? jTableUserInfomation.getValueAt(i, 1).toString() : "");
		        	videoUserTableInfoVO.setCallSearchSpace(jTableUserInfomation.getValueAt(i, 2) != null? jTableUserInfomation.getValueAt(i, 2).toString() : "");
		        	videoUserTableInfoVO.setTemplate(jTableUserInfomation.getValueAt(i, 3) != null? jTableUserInfomation.getValueAt(i, 3).toString() : "");
		        	videoUserTableInfoVOList.add(videoUserTableInfoVO);
		        }
		        newVideoUserInfoVO_New.setVideoUserTableInfoVOList(videoUserTableInfoVOList);
		        return newVideoUserInfoVO_New;
		    }
		    /**
		     * Collects every problem in one pass instead of stopping at the first, and returns
		     * null only when none was found; flag records failure alongside the growing alertValue
		     * text.
		     */
		    private String checkNotNullValue() {
	            boolean flag = true;
	            String alertValue = "";

	            int rowCount = jTableUserInfomation.getRowCount();
	            Set<String> set = new HashSet<String>();
	            int count = 0;
	            
	            String deviceName = "";
	            String template = "";
	            String deviceNumber = "";
	            for (int i = 0; i < rowCount; i++) {
	                // Blank means null or empty after trimming, and each blank required cell adds
	                // its own "Row n" line, with n counted from 1.
	                if (jTableUserInfomation.getValueAt(i, 0) == null || "".equals(jTableUserInfomation.getValueAt(i, 0).toString().trim())) {
	                    flag = false;
	                    alertValue += "Row " + (i + 1) + ": " + "Device Name " + "cannot be blank" + "\n";
	                }
	                // 判断Directory Number列是否为空
	                if (jTableUserInfomation.getValueAt(i, 1) == null || "".equals(jTableUserInfomation.getValueAt(i, 1).toString().trim())) {
	                    flag = false;
	                    alertValue += "Row " + (i + 1) + ": " + "Directory Number " + "cannot be blank" + "\n";
	                }
	                if(jTableUserInfomation.getValueAt(i, 3) == null || "".equals(jTableUserInfomation.getValueAt(i, 3).toString().trim())) {
	                	flag = false;
	                	alertValue += "Row " + (i + 1) + ": " + "Template " + "cannot be blank" + "\n";
	                }
	                
	                
	                // The device name format is checked only when both the name and the template
	                // are filled, so a row with blanks reports only the blank messages.
	                if(jTableUserInfomation.getValueAt(i, 0) != null && !"".equals(jTableUserInfomation.getValueAt(i, 0).toString().trim()) && jTableUserInfomation.getValueAt(i, 3) != null && !"".equals(jTableUserInfomation.getValueAt(i, 3).toString().trim())) {
                		deviceName = jTableUserInfomation.getValueAt(i,  0).toString().trim();
                		template = jTableUserInfomation.getValueAt(i, 3).toString().trim();
                		// A template starting with this string skips every device name format
                		// check for that row.
                		if(template.startsWith("Cisco Unified CSF_Template")) {
                			
                		} else if(!deviceName.toUpperCase().startsWith("SEP")) {
                			// The prefix check is case-insensitive through toUpperCase, so "sep"
                			// also passes. Prefix, length and hex are checked in that order, and
                			// each row reports only the first of them that fails.
                			flag = false;
                			alertValue += "Row " + (i + 1) + ": " + "Device Name must be starts with SEP \n";
                			
                		} else if(deviceName.length() != 15) {
                			flag = false;
                			alertValue += "Row " + (i + 1) + ": " + "Device Name length must be 15 \n";
                			
                		} else {
              			  	// After the SEP prefix the remaining 12 characters must all be hex
              			  	// digits. Example: SEP001A2B3C4D5E passes, while SEP001A2B3C4D5G fails
              			  	// on the final G.
              			  	deviceNumber = deviceName.substring(3);
              			  	if(!Pattern.compile("^[0-9A-Fa-f]+$").matcher(deviceNumber).find()) {
              					flag = false;
              					alertValue += "Row " + (i + 1) + ": " + "Device Name last 12 character should be [a-f,A-F,0-9] \n";
              			  	}
                			
                		}
                	}
                	
                	// All-digit directory numbers are added to the set and counted; non-numeric
                	// ones are reported and left out of the duplicate check.
                	if(jTableUserInfomation.getValueAt(i, 1) != null && !"".equals(jTableUserInfomation.getValueAt(i, 1).toString().trim())) {
                		String directnumAlertValue = jTableUserInfomation.getValueAt(i, 1).toString().trim();
                		if(!isNumeric(directnumAlertValue)) {
                			 flag = false;
     	                	 alertValue += "Row " + (i + 1)  + ": " + "Directory Number (" + directnumAlertValue + ") is not the significant digit.\n" ;
                		} else {
                			set.add(directnumAlertValue);
                			count++;
                		}
                	}
	                
	            }
	            
	            // Duplicates show up as fewer set entries than counted numbers. Example: 1001,
	            // 1001 and 1002 give a set size of 2 and a count of 3, which adds one message
	            // however many repeats there are.
	            if(set.size() > 0 && count > 0 && set.size() < count) {
            		flag = false;
            		alertValue += "Directory Number cannot have same number\n";
            	}
	            
	            
	            // The server fields are checked after the table, so their messages come last;
	            // blank again means empty after trimming.
	            if(jTextIpAdress.getText() == null || "".equals(jTextIpAdress.getText().trim())) {
	            	flag = false;
	            	alertValue += "IP Address Or Host Name of Unified CM is invalid\n";
	            }
	            
	            
	            if(jTextFieldUserName.getText() == null || "".equals(jTextFieldUserName.getText().trim())) {
	            	flag = false;
	            	alertValue += "Username of Unified CM cannot be blank\n";
	            }
	            
	            if(jPasswordFieldCiscoUnifiedCM.getText() == null || "".equals(jPasswordFieldCiscoUnifiedCM.getText().trim())) {
	            	flag = false;
	            	alertValue += "Password of Unified CM cannot be blank\n";
	            }
	            
	            if (flag) {
	                return null;
	            }
	            return alertValue;
	        }
		    
		    /**
		     * Runs the same three server-field checks as the end of checkNotNullValue, without the
		     * table, for the connection test.
		     */
		    private String checkNotNullValueForFind() {
	            boolean flag = true;
	            String alertValue = "";

	            if(jTextIpAdress.getText() == null || "".equals(jTextIpAdress.getText().trim())) {
	            	flag = false;
	            	alertValue += "IP Address Or Host Name of Unified CM is invalid\n";
	            }
	            
	            
	            if(jTextFieldUserName.getText() == null || "".equals(jTextFieldUserName.getText().trim())) {
	            	flag = false;
	            	alertValue += "Username of Unified CM cannot be blank\n";
	            }
	            
	            if(jPasswordFieldCiscoUnifiedCM.getText() == null || "".equals(jPasswordFieldCiscoUnifiedCM.getText().trim())) {
	            	flag = false;
	            	alertValue += "Password of Unified CM cannot be blank\n";
	            }
	            
	            if (flag) {
	                return null;
	            }
	            return alertValue;
	        }
		    
		    // 删除行
		    private void jButton5ActionPerformed(final java.awt.event.ActionEvent evt) {

		        // getSelectedRows returns view indexes in ascending order; removing from last to
		        // first keeps the lower indexes valid, and each index is mapped to the model
		        // before removal. Example: rows 1 and 3 selected removes row 3 and then row 1.
		        int[] rows = jTableUserInfomation.getSelectedRows();
		        int count = rows.length;
		        if (count > 0 && jTableUserInfomation.getRowCount() >= count) {
		            for (int i = count - 1; i >= 0; i--) {
		                ((DefaultTableModel) jTableUserInfomation.getModel()).removeRow(jTableUserInfomation.convertRowIndexToModel(rows[i]));
		            }

		        }
		        // Configure is disabled once the table is empty, the same rule the constructor
		        // applies.
		        if (jTableUserInfomation.getRowCount() < 1) {
                    jButtonNext.setEnabled(false);
                }
		    }
		    
		    // 添加行
		    private void jButtonAddDeviceActionPerformed(final java.awt.event.ActionEvent evt) {
		        ((DefaultTableModel) jTableUserInfomation.getModel()).addRow(new Object[] { "", "", "", "", "" });
		        // Adding a row re-enables Configure, even though the new row's blank cells fail
		        // validation until they are filled.
		        jButtonNext.setEnabled(true);
		    }

		    /**
		     * Set Line CSS: an active table edit is committed first, then the selected combo item
		     * is written into column 2 of every selected row through the model, with each view
		     * index mapped to a model index.
		     */
		    private void jButton8ActionPerformed(final java.awt.event.ActionEvent evt) {
		    	// 结束编辑table
		        if (jTableUserInfomation.getCellEditor() != null) {
		        	jTableUserInfomation.getCellEditor().stopCellEditing();
		        }
		        // 获得选中的全部行， 并设置Call search space列的值
		        int[] rows = jTableUserInfomation.getSelectedRows();
		        for (int i = 0; i < rows.length; i++) {
		            ((DefaultTableModel) jTableUserInfomation.getModel()).setValueAt(jComboBoxLineCss.getSelectedItem(), jTableUserInfomation.convertRowIndexToModel(rows[i]), 2);
		        }
		    }

		    /**
		     * Set Template writes the selected profile into column 3 of each selected row through
		     * the model, which bypasses isCellEditable; with no rows selected nothing changes.
		     */
		    private void jButton10ActionPerformed(final java.awt.event.ActionEvent evt) {
		        // 获得选中的全部行， 并设置Template列的值
		        int[] rows = jTableUserInfomation.getSelectedRows();
		        for (int i = 0; i < rows.length; i++) {
		            ((DefaultTableModel) jTableUserInfomation.getModel()).setValueAt(jComboBoxDeviceProfile.getSelectedItem(), jTableUserInfomation.convertRowIndexToModel(rows[i]), 3);
		        }
		    }
		    
		    /**
		     * Cancel disposes this dialog only on YES; unlike the close-box handler it does not
		     * show the main frame again, and closing the confirm box also keeps the dialog open.
		     */
		    private void jButtonCancelActionPerformed(final java.awt.event.ActionEvent evt) {
				int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to quit Endpoint Support page?",
						"Do you really want to close?", JOptionPane.YES_NO_OPTION);
				if (flag == JOptionPane.NO_OPTION) {
					return;
				}
				if (flag == JOptionPane.YES_OPTION) {
					VideoUserInfo_New.this.dispose();
				}
			}
		    
		    /**
		     * Both server calls run synchronously inside this handler on the event dispatch
		     * thread.
		     */
		    private void jButtonFindActionPerformed(final java.awt.event.ActionEvent evt) {
		    	String alertValue = checkNotNullValueForFind();
                if (alertValue != null && !"".equals(alertValue)) {
                    JOptionPane.showMessageDialog(rootPane, alertValue, "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
                	
                	return;
                }
                // The address and username are trimmed, but the password is taken exactly as
                // typed, spaces included, from getPassword.
                String ip = jTextIpAdress.getText().trim();
             	String userame = jTextFieldUserName.getText().trim();
             	String password = new String(jPasswordFieldCiscoUnifiedCM.getPassword());
             	String port = "8443";
             	String authorization = userame + ":" + password;
             	
             	//test connection
             	//获得cucm name
             	StringBuffer errorinfo = new StringBuffer();
             	// The first call fetches the server's processing node name and writes any error
             	// text into errorinfo; an empty name counts as failure, and that text is shown.
             	String cucmname = SendAxlMessage.getProcessNode(authorization, ip, port, errorinfo);
             	
             	if (!CCTUtil.isEmptyStr(cucmname)) {
             	
                 	StringBuffer version = new StringBuffer();
                 	StringBuffer errorinfo2 = new StringBuffer();
                 	// The second call uses the node name: on success, version holds the text shown
                 	// after the label; otherwise errorinfo2 holds the message.
                 	boolean issuccess = SendAxlMessage.ConnectionTest(ip, port, authorization, cucmname, version, errorinfo2);
                 	if(issuccess) {
                 		JOptionPane.showMessageDialog(rootPane, "Connection successful CUCM version:"+version, "Connection Test", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
                 	}else {
                 		JOptionPane.showMessageDialog(rootPane, errorinfo2, "Connection Test", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
                 	}
             	}else {
             		JOptionPane.showMessageDialog(rootPane, errorinfo, "Connection Test", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
             	}
                	
             


		    }
		    /**
		     * Reads column 0 of every CSV row except row 0, which is treated as a header. If Csv
		     * throws, the values read so far are returned, and an empty array if the file could
		     * not be opened. Example: a header plus three rows gives three items.
		     */
		    public String[] getCss(String filename) {
		        List<String> cssvalue = new ArrayList<String>();
		        try {
		            Csv csv = new Csv(filename);
		            int rownum = csv.getRowNum();
		            for (int i = 1; i < rownum; i++) {
		                String temp = csv.getValueByRowAndCol(i, 0);
		                cssvalue.add(temp);
		            }
		        } catch (Exception e) {
		            e.printStackTrace();
		        }
		        return cssvalue.toArray(new String[0]);
		    }
		    
		    /**
		     * Returns the entries from CCTUtil.listFile for Global.userdevice_path as an array, or
		     * null when that list is null or empty, so callers must handle null.
		     */
		    public String[] getTemplate() {
		        String[] templatearray = null;
		        
		        List<String> templatelist = CCTUtil.listFile(Global.userdevice_path);
		        if (templatelist != null && templatelist.size()>0){
		        	templatearray = templatelist.toArray(new String[0]);
		        }
		        return templatearray;
		    }
		/**
		 * Widget fields, created in initComponents; they stay null until the constructor has
		 * called it.
		 */
		private javax.swing.JButton jButtonAddDevice;
		private javax.swing.JButton jButtonBack;
		private javax.swing.JButton jButtonCancel;
		private javax.swing.JButton jButtonFind;
		private javax.swing.JButton jButtonNext;
		private javax.swing.JButton jButtonRemoveUser;
		private javax.swing.JButton jButtonSetDeviceProfile;
		private javax.swing.JButton jButtonSetLineCss;
		private javax.swing.JComboBox<String> jComboBoxDeviceProfile;
		private javax.swing.JComboBox<String> jComboBoxLineCss;
		private javax.swing.JLabel jLabelCSH;
		private javax.swing.JLabel jLabelCiscoUnifiedCM;
		private javax.swing.JLabel jLabelIpAdress;
		private javax.swing.JLabel jLabelPassword;
		private javax.swing.JLabel jLabelTitle;
		private javax.swing.JLabel jLabelTop;
		private javax.swing.JLabel jLabelTopContent;
		private javax.swing.JLabel jLabelUserName;
		private javax.swing.JPanel jPanelContent;
		private javax.swing.JPanel jPanelTitle;
		private javax.swing.JPasswordField jPasswordFieldCiscoUnifiedCM;
		private javax.swing.JScrollPane jScrollPaneCSH;
		private javax.swing.JScrollPane jScrollPaneTable;
		private javax.swing.JTable jTableUserInfomation;
		private javax.swing.JTextArea jTextAreaCSHdetail;
		private javax.swing.JTextField jTextFieldUserName;
		private javax.swing.JTextField jTextIpAdress;

		    /**
		     * Holds the value object passed in, or the empty one the constructor creates; the
		     * widgets never write back into it, since getCurrVideoUserInfoVO_New builds separate
		     * snapshots.
		     */
		    private VideoUserInfoVO_New videoUserInfoVO_New = null;
		   /**
		    * Returns the title stored by this class, which the page changes pass on to the next
		    * dialog.
		    */
		   @Override
		   public String getTitle() {
		        return title;
		    }
		    /**
		     * This initializer runs right after super() and before the rest of the constructor
		     * body, so the constructor's assignment of the real title replaces the empty default.
		     */
		    private String title = "";
		    public VideoUserInfoVO_New getVideoUserInfoVO_New() {
		        return videoUserInfoVO_New;
		    }

		    public void setVideoUserInfoVO_New(VideoUserInfoVO_New videoUserInfoVO_New) {
		        this.videoUserInfoVO_New = videoUserInfoVO_New;
		    }
		    
		    /**
		     * Matches only when the whole string is digits, since matches needs a full match; the
		     * star also lets an empty string match. Examples: "1001" is true, "10-01" false, ""
		     * true, so callers test for blank first.
		     */
		    private static boolean isNumeric(String str) {
		    	Pattern pattern = Pattern.compile("[0-9]*");
		    	return pattern.matcher(str).matches();
		    }
		    
		    /**
		     * Text-field cell editor that validates values when editing stops; column is the index
		     * given at construction, and only column 1 is checked.
		     */
		    class MyCellEditor extends DefaultCellEditor {
		        int column = 0;

		        public MyCellEditor(int column) {
		            super(new JTextField());
		            this.column = column;
		        }

		        @Override
		        public boolean stopCellEditing() {
		            // A null editor value is treated as empty, which then fails the blank check
		            // for column 1.
		            String value = (String) getCellEditorValue();
		            if (value == null) {
		                value = "";
		            }

		            if (column == 1) {
		                if (CCTUtil.isEmptyStr(value)) {
		                	 JOptionPane.showMessageDialog(rootPane,
		             				"Directory Number cannot be blank. ", "Attention",
		             				JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
		                    // Returning false keeps the editor open on the rejected text so the
		                    // user can correct it.
		                    return false;
		                } else {
		                	if(!isNumeric(value)) {
		                		 JOptionPane.showMessageDialog(rootPane,
		 		             				"Directory Number (" + value + ") is not the significant digit. ", "Attention",
		 		             				JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
		                         return false;
		                	}else {
		                		// For an all-digit value, the base editor stops editing and
		                		// commits the value, and true is returned.
		                		super.stopCellEditing();   
		                        return true;
		                	}
		                   
		                }
		            } else {
		                return super.stopCellEditing();
		            }
		           
		        }
		        
		        
		    }


	}
