/*
 * Shows one modal wizard step in which the user picks, for each of eight Unified CM user fields,
 * the LDAP attribute that supplies it. The constructor builds the form, fills the second table
 * column from the mapping VO it is given, and installs a combo-box editor and renderer that take
 * the LDAP type from the VO that FlowRecode holds under the LDAP information key. Next checks that
 * User ID and Phone Number are set, reads the table back into a new mapping VO, records it with
 * FlowRecode.next and opens the dial plan step. Back records it with FlowRecode.back and reopens
 * the LDAP system step. Rows are addressed by fixed indexes 0 to 7 when filling, reading and
 * checking, so all three must follow the table model's row order.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.DateSourceVO;
import com.talsatec.sbacct.frame.vo.FiledsMappingVO;
import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.frame.vo.UserInformationVO;
import com.talsatec.sbacct.frame.vo.UserVO;
import com.talsatec.sbacct.newframe.vo.DialPlanVO_New;
import com.talsatec.sbacct.newframe.vo.LadpFiledsMappingVO_New;
import com.talsatec.sbacct.newframe.vo.LdapSystemVO_New;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *files mapping here, the files mapping between Ldap files and cuc files
 *
 */
@SuppressWarnings({ "unused", "rawtypes" })
public class LadpFiledsMapping_New extends JDialog {

	private static final long serialVersionUID = -5299722099963784640L;

	/**
	 * logger
	 */
	private final static Log logger = LogFactory.getLog("mainlog");
	
	// Replaced in the constructor by the combo box carried in the incoming mapping VO.
	private JComboBox comboBox;
	
	private MyTableModel mymodel;

	// Mapping passed in by the caller; its eight values seed column 1 of the table, one per row.
	private LadpFiledsMappingVO_New filedsMappingVO;
	
	// Builds the layout, wires the buttons, then loads the mapping into the table and sets up the
	// editors. initComponents must run before the setValueAt calls because it creates the table
	// and its eight-row model. The title is passed on to the dialogs opened by Next and Back.
	public LadpFiledsMapping_New(JFrame frame, String title, boolean model, LadpFiledsMappingVO_New filedsMappingVO) {
		super(frame, title, model);
		this.title = title;
		// If the system look and feel cannot be applied, the stack trace is printed and the dialog
		// keeps the current look and feel.
		String lf = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(lf);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Set window icon
		javax.swing.ImageIcon img = new javax.swing.ImageIcon(java.awt.Toolkit.getDefaultToolkit().createImage(NewJFrame_New.class.getResource("image/cisco.png")));
		// The icon is scaled to 1000 by 1000 pixels before it is set on the window.
		img.setImage(img.getImage().getScaledInstance(1000, 1000, java.awt.Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());
		// Closing is left to the listener below: the user must confirm, and only on Yes is the
		// dialog disposed and the main frame shown again.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
            @Override
			public void windowClosing(WindowEvent we) {
					int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to close this window?", "Do you really want to close?", JOptionPane.YES_NO_OPTION);
					if (flag == JOptionPane.YES_OPTION) {
						dispose();
						if (NewJFrame_New.jframe != null) NewJFrame_New.jframe.setVisible(true);
					}
				}
			});
		this.setResizable(false);
		initComponents();
		addEvent();
		comboBox = new JComboBox();
		firstFlag = false;
		this.filedsMappingVO = filedsMappingVO;
		comboBox = filedsMappingVO.getComboBox();
		// Row indexes here match the model rows: 0 User ID, 1 Phone Number, 2 Department, 3 Mail
		// ID, 4 First Name, 5 Middle Name, 6 Last Name, 7 Manager User ID.
		this.jTableUserFileTable.setValueAt( this.filedsMappingVO.getUserId(), 0, 1);
		this.jTableUserFileTable.setValueAt( this.filedsMappingVO.getPhoneNumbers(), 1, 1);
		this.jTableUserFileTable.setValueAt( this.filedsMappingVO.getDepartment(), 2, 1);
		this.jTableUserFileTable.setValueAt( this.filedsMappingVO.getMailId(), 3, 1);
		this.jTableUserFileTable.setValueAt( this.filedsMappingVO.getFirstName(), 4, 1);
		this.jTableUserFileTable.setValueAt( this.filedsMappingVO.getMiddleName(), 5, 1);
		this.jTableUserFileTable.setValueAt( this.filedsMappingVO.getLastName(), 6, 1);
		this.jTableUserFileTable.setValueAt( this.filedsMappingVO.getManageId(), 7, 1);
		
		// Column 0, the fixed Unified CM field labels, is drawn with MyRender.
		MyRender MyRenderText = new MyRender("JTextField");
		MyRenderText.setChangeColor(true);
		TableColumn column0 = this.jTableUserFileTable.getColumnModel().getColumn(0);
		column0.setCellRenderer(MyRenderText);
		
		TableColumn column = this.jTableUserFileTable.getColumnModel().getColumn(1);
		this.jTableUserFileTable.setGridColor(new Color(171,173,179));
		
		logger.info("\n");
		logger.info("Start init fileds mapping  for ldap information");
		logger.info("\n");
		// Reads the VO stored by the LDAP system step. Its LDAP type string is passed to the
		// column 1 editor and renderer.
		LdapSystemVO_New ldapInformationVO = (LdapSystemVO_New)FlowRecode.getVo(Global.ldapinformation_key);
		if(null != ldapInformationVO){
			logger.info("get ldapInformationVO success! \n");
		}		
		// The choices offered for each LDAP field. The leading empty string lets a row be left
		// unmapped; checkNotNullValue treats an empty or blank cell as not selected.
		String[] values = { "","User logon name","displayName", "IP phone", "Telephone number", "mobile Phone", "E-mail", "First Name", "Last Name" , "department" };
		column.setCellEditor(new MyTableCellEditor_New(new JComboBox(values),true,ldapInformationVO.getLdaptype().toString(),"sssssss"));
		MyTableCellRenderer_New render=new MyTableCellRenderer_New(true,ldapInformationVO.getLdaptype().toString());
		column.setCellRenderer(render);
		logger.info("\n");
		logger.info("End init fileds mapping  for ldap information");
		logger.info("\n");
		
		// Sets the table header height to 30 pixels.
		jTableUserFileTable.getTableHeader().setPreferredSize(new Dimension(1, 30));
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {

		// Lays out every control at fixed positions inside an 880 by 550 white panel, and creates
		// the eight-row mapping table whose row order the rest of the class depends on.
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
		jScrollPaneUserFileTable = new javax.swing.JScrollPane();
		jTableUserFileTable = new MyTable();

		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		// Outside Windows the dialog asks for 880 by 572; on Windows its size comes from pack
		// alone.
		if (!SystemUtil.isWindowSys())
			this.setPreferredSize(new Dimension(880, 572));
		getContentPane().setLayout(new java.awt.GridBagLayout());

		jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
		jPanelContent.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
		jPanelContent.setMaximumSize(new java.awt.Dimension(880, 550));
		jPanelContent.setMinimumSize(new java.awt.Dimension(880, 550));
		jPanelContent.setFont(new java.awt.Font("MS Reference Sans Serif", 0, 14));
		jPanelContent.setPreferredSize(new java.awt.Dimension(880, 550));
		// A null layout means each child needs its own setBounds call below, or it will not show.
		jPanelContent.setLayout(null);

		jPanelTitle.setBackground(new java.awt.Color(255, 255, 255));
		jPanelTitle.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
		jPanelTitle.setPreferredSize(new java.awt.Dimension(880, 40));
		jPanelTitle.setLayout(new java.awt.GridBagLayout());

		jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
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
		jTextAreaCSHdetail
				.setText("Select the Unified CM and LDAP field relationships.  A null value indicates no correlation.");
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
		jLabelTop.setText("Field Mapping Information");
		jPanelContent.add(jLabelTop);
		jLabelTop.setBounds(10, 50, 240, 20);

		jLabelTopContent.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelTopContent.setText("Map the Unified Communications Manager fields to the LDAP fields");
		jPanelContent.add(jLabelTopContent);
		jLabelTopContent.setBounds(10, 80, 490, 20);

		jScrollPaneUserFileTable
				.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
		jScrollPaneUserFileTable.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		jScrollPaneUserFileTable.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

		jTableUserFileTable.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12)); // NOI18N
		// Row 0 starts as an empty string and the other rows as null. getCurrFiledsMappingVO and
		// checkNotNullValue both treat null as empty.
		jTableUserFileTable.setModel(new javax.swing.table.DefaultTableModel(new Object[][] {
				{ "*User ID", "" },
				{ "*Phone Number", null },
				{ "Department", null },
				{ "Mail ID", null },
				{ "First Name", null },
				{ "Middle Name", null },
				{ "Last Name", null },
				{ "Manager User ID", null } }, new String[] {
				"Unified Communication Manager User Fields", "LDAP User Fields" }) {
			private static final long serialVersionUID = -6205876680859917666L;

			// Column 0 holds fixed labels and cannot be edited. Only column 1, the LDAP field,
			// opens its combo-box editor.
			@Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
				// Only the LDAP field column can be edited
				if (columnIndex == 1) {
					return true;
				}
				return false;
			}
		});
		jTableUserFileTable.setColumnSelectionAllowed(true);
		jTableUserFileTable.setMaximumSize(new Dimension(Integer.MAX_VALUE, 215));
		// Eight rows at 34 pixels give 8 × 34 = 272, so every row fits without scrolling. Both
		// scroll bars are switched off below.
		jTableUserFileTable.setPreferredSize(new Dimension(0, 272));
		jTableUserFileTable.setRequestFocusEnabled(false);
		jTableUserFileTable.setRowHeight(34);
		jScrollPaneUserFileTable.setViewportView(jTableUserFileTable);
		jTableUserFileTable.getColumnModel().getSelectionModel()
				.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		jTableUserFileTable.getColumnModel().getColumn(0).setResizable(false);
		jTableUserFileTable.getColumnModel().getColumn(1).setResizable(false);

		jPanelContent.add(jScrollPaneUserFileTable);
		jScrollPaneUserFileTable.setBounds(60, 110, 760, 303);

		java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
		getContentPane().add(jPanelContent, gridBagConstraints);
		getAccessibleContext().setAccessibleParent(null);

		pack();
	}// </editor-fold>

	// Connects Next, Back and Cancel to their handlers. It must run after initComponents, which
	// creates the buttons.
	private void addEvent(){
		jButtonNext.addActionListener(new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent evt) {
				jButton3ActionPerformed(evt);
			}
		});
		
		jButtonBack.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton5ActionPerformed(evt);
			}
		});
		
		jButtonCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		});		
		
	}
	
	// Handles Next. When User ID or Phone Number is unset, it shows the messages from
	// checkNotNullValue and stays on this step.
	@SuppressWarnings("deprecation")
	private void jButton3ActionPerformed(ActionEvent evt) {
		// Judge the User ID cannot null and Phone Number cannot null
		String alertValue = checkNotNullValue();
		// checkNotNullValue returns null when both required rows are set. When either is missing
		// it returns the message text.
		if (alertValue != null && !"".equals(alertValue)) {
			JOptionPane.showMessageDialog(rootPane, alertValue, "Attention", JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
			return;
		}
		// The step change is queued on the event thread. Inside it the table is read before this
		// dialog is disposed, and the mapping is recorded with FlowRecode.next before the modal
		// dial plan dialog is shown, because setVisible on that dialog blocks until it closes.
		java.awt.EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				LadpFiledsMappingVO_New newFiledsMappingVO = getCurrFiledsMappingVO();
				DialPlanVO_New dialPlanVO = (DialPlanVO_New)FlowRecode.getVo(Global.dialplan_key);
				DialPlan_New server = new DialPlan_New(NewJFrame_New.jframe, title, true, dialPlanVO);
				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				// Centres the next dialog: for an 880-pixel-wide dialog on a 1920-pixel screen, x
				// = 960 − 440 = 520.
				server.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth / 2, NewJFrame_New.screenHeight / 2 - windowHeight / 2);
				FlowRecode.next(Global.filedsMapping_key, newFiledsMappingVO, true);
				mydispose();
				server.setVisible(true);
			}
		});
	}
	public void mydispose(){
		dispose();
	}
	
	/**
	 * read file  and return  UserInformationVO
	 * @param newFiledsMappingVO
	 * @return
	 * @throws Exception
	 */
	private UserInformationVO getUserInformationVOByFiledsMapping(FiledsMappingVO newFiledsMappingVO) throws Exception{
		logger.debug("Enter FiledsMapping getUserInformationVOByFiledsMapping");
		DateSourceVO dateSourceVO = (DateSourceVO)FlowRecode.getVo(Global.datesource_key);
		UserInformationVO userInformationVO =null;
		//By CSV file
		if(dateSourceVO != null && "jRadioButtonCSVFile".equals(dateSourceVO.getSelectRadio())){
			//start read 
			userInformationVO = new UserInformationVO();
			try{			
				userInformationVO.setUserInfoVOList(getUserInfoVOByCSV(dateSourceVO.getCsvFile(),newFiledsMappingVO));
			}catch(Exception e){				
				throw e;
			}
		}
		return userInformationVO;
	}
	
	@SuppressWarnings("unused")
	private String getAttributeValue(String attributeName,UserVO userVO){
		if(CCTUtil.isEmptyStr(attributeName)){
			return null;
		}
		if("department".equals(attributeName)){
			return userVO.getDepartment();
		}else if("displayName".equals(attributeName)){
			return userVO.getDisplayName();
		}else if("IP phone".equals(attributeName)){
			return userVO.getIpPhone();
		}else if("E-mail".equals(attributeName)){
			return userVO.getEmail();
		}else if("First Name".equals(attributeName)){
			return userVO.getFirstName();
		}else if("Last Name".equals(attributeName)){
			return userVO.getLastName();
		}else if("Telephone number".equals(attributeName)){
			return userVO.getTelephoneNumber();
		}else if("mobile Phone".equals(attributeName)){
			return userVO.getMobilePhone();
		}else if("User logon name".equals(attributeName)){
			if(!CCTUtil.isEmptyStr(userVO.getLogonName()) && userVO.getLogonName().contains("@")){
				int index = userVO.getLogonName().lastIndexOf("@");
				return userVO.getLogonName().substring(0, index);
			}
			return userVO.getLogonName();
		}
		return null;
	}
	
	/**
	 * get UserInfoVO by csv file
	 * @param filePath
	 * @param newFiledsMappingVO
	 * @return
	 * @throws Exception
	 */
	private List<UserInfoVO> getUserInfoVOByCSV(String filePath,FiledsMappingVO newFiledsMappingVO) throws Exception{
		List<UserInfoVO> userInfoVOList = new ArrayList<UserInfoVO>();
		try{
			logger.debug("Enter FiledsMapping getUserInfoVOByCSV");
			Csv csv = new Csv(filePath);
			int rowNum = csv.getRowNum();
			if(rowNum > 1){
				String[] titles = csv.getValueByRow(0);
				// Maps header titles to column indexes held as strings. A mapped name missing from
				// the header gives null here, and Integer.valueOf then throws
				// NumberFormatException, which is logged and rethrown below.
				Map<String,String> columIndexMap = csv.getHeaderColumIndex(0,titles);
				UserInfoVO userInfoVO = null;
				for (int i = 0; i < rowNum - 1; i++) {
					userInfoVO = new UserInfoVO();
					if(!CCTUtil.isEmptyStr(newFiledsMappingVO.getUserId())){
						userInfoVO.setUserId(csv.getValueByRowAndCol(i + 1,Integer.valueOf(columIndexMap.get(newFiledsMappingVO.getUserId()))));
					}
					// Rows whose User ID cell is empty are skipped and never added to the list.
					if(CCTUtil.isEmptyStr(userInfoVO.getUserId())){
						continue;
					}
					if(!CCTUtil.isEmptyStr(newFiledsMappingVO.getPhoneNumbers())){
						userInfoVO.setDirectoryNumber(csv.getValueByRowAndCol(i + 1,Integer.valueOf(columIndexMap.get(newFiledsMappingVO.getPhoneNumbers()))));
					}
					if(!CCTUtil.isEmptyStr(newFiledsMappingVO.getDepartment())){
						userInfoVO.setDepartment(csv.getValueByRowAndCol(i + 1,Integer.valueOf(columIndexMap.get(newFiledsMappingVO.getDepartment()))));
					}
					if(!CCTUtil.isEmptyStr(newFiledsMappingVO.getMailId())){
						userInfoVO.setMailId(csv.getValueByRowAndCol(i + 1,Integer.valueOf(columIndexMap.get(newFiledsMappingVO.getMailId()))));
					}
					if(!CCTUtil.isEmptyStr(newFiledsMappingVO.getFirstName())){
						userInfoVO.setFirstName(csv.getValueByRowAndCol(i + 1,Integer.valueOf(columIndexMap.get(newFiledsMappingVO.getFirstName()))));
					}
					if(!CCTUtil.isEmptyStr(newFiledsMappingVO.getMiddleName())){
						userInfoVO.setMiddleName(csv.getValueByRowAndCol(i + 1,Integer.valueOf(columIndexMap.get(newFiledsMappingVO.getMiddleName()))));
					}
					if(!CCTUtil.isEmptyStr(newFiledsMappingVO.getLastName())){
						userInfoVO.setLastName(csv.getValueByRowAndCol(i + 1,Integer.valueOf(columIndexMap.get(newFiledsMappingVO.getLastName()))));
					}
					if(!CCTUtil.isEmptyStr(newFiledsMappingVO.getManageId())){
						userInfoVO.setManageId(csv.getValueByRowAndCol(i + 1,Integer.valueOf(columIndexMap.get(newFiledsMappingVO.getManageId()))));
					}
					// Example: User ID "jdoe" gives the profile name "jdoe_Profile".
					userInfoVO.setDeviceProfileName(userInfoVO.getUserId() + "_" + "Profile");
					// First and last names are joined with one space. "Ann" and "Lee" give "Ann
					// Lee"; with no last name the result is "Ann " with a trailing space; with
					// neither name it is "".
					userInfoVO.setDescription((CCTUtil.isEmptyStr(userInfoVO.getFirstName()) ? "" : userInfoVO.getFirstName() + " ")  + (CCTUtil.isEmptyStr(userInfoVO.getLastName()) ? "" : userInfoVO.getLastName()));
					// With directory number 1001, no names give the label "(1001)" and "Ann Lee"
					// gives "Ann Lee (1001)".
					if(CCTUtil.isEmptyStr(userInfoVO.getDescription())){
						userInfoVO.setLineTextLable("(" + CCTUtil.getStringValue(userInfoVO.getDirectoryNumber()) + ")");
					}else{
						userInfoVO.setLineTextLable(CCTUtil.getStringValue(userInfoVO.getDescription()) + " (" + CCTUtil.getStringValue(userInfoVO.getDirectoryNumber()) + ")");
					}
					userInfoVOList.add(userInfoVO);
				}
			}
			return userInfoVOList;
		}catch(Exception e){
			logger.debug("error FiledsMapping getUserInfoVOByCSV", e);
			throw e;
		}
	}	
	
	// Handles Back. This dialog is disposed first. The queued task still reads the table, because
	// the model keeps its values after dispose. It records the mapping with FlowRecode.back and
	// reopens the LDAP system step from its stored VO.
	@SuppressWarnings("deprecation")
	private void jButton5ActionPerformed(ActionEvent evt) {
		this.dispose();
		java.awt.EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				LadpFiledsMappingVO_New newFiledsMappingVO = getCurrFiledsMappingVO();
				LadpSystem_New server = null;
				LdapSystemVO_New ldapInformationVO = (LdapSystemVO_New)FlowRecode.getVo(Global.ldapinformation_key);
				server = new LadpSystem_New(NewJFrame_New.jframe, title, true, ldapInformationVO);
				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				server.setLocation(NewJFrame_New.screenWidth / 2 - windowWidth / 2, NewJFrame_New.screenHeight / 2 - windowHeight / 2);
				FlowRecode.back(Global.filedsMapping_key, newFiledsMappingVO);
				server.setVisible(true);
			}
		});
		
	}
	
	// Builds a fresh mapping VO from column 1, rows 0 to 7, turning null cells into "". Next and
	// Back both call this before recording the mapping in FlowRecode.
	private LadpFiledsMappingVO_New getCurrFiledsMappingVO(){
		// Stops any edit still in progress so that the combo value being edited is written to the
		// model. Without this step the last choice would be lost.
		if(jTableUserFileTable.getCellEditor() != null){
			jTableUserFileTable.getCellEditor().stopCellEditing();
		}
		//Save the information and be retained at the bottom FlowRecode
		LadpFiledsMappingVO_New newFiledsMappingVO = new LadpFiledsMappingVO_New();
		newFiledsMappingVO.setUserId(jTableUserFileTable.getValueAt(0, 1) != null ? jTableUserFileTable.getValueAt(0, 1).toString() : "");
		newFiledsMappingVO.setPhoneNumbers(jTableUserFileTable.getValueAt(1, 1) != null ? jTableUserFileTable.getValueAt(1, 1).toString() : "");
		newFiledsMappingVO.setDepartment(jTableUserFileTable.getValueAt(2, 1) != null ? jTableUserFileTable.getValueAt(2, 1).toString() : "");
		newFiledsMappingVO.setMailId(jTableUserFileTable.getValueAt(3, 1) != null ? jTableUserFileTable.getValueAt(3, 1).toString() : "");
		newFiledsMappingVO.setFirstName(jTableUserFileTable.getValueAt(4, 1) != null ? jTableUserFileTable.getValueAt(4, 1).toString() : "");
		newFiledsMappingVO.setMiddleName(jTableUserFileTable.getValueAt(5, 1) != null ? jTableUserFileTable.getValueAt(5, 1).toString() : "");
		newFiledsMappingVO.setLastName(jTableUserFileTable.getValueAt(6, 1) != null ? jTableUserFileTable.getValueAt(6, 1).toString() : "");
		newFiledsMappingVO.setManageId(jTableUserFileTable.getValueAt(7, 1) != null ? jTableUserFileTable.getValueAt(7, 1).toString() : "");
		return newFiledsMappingVO;
	}
	
	// Returns null when rows 0 and 1 of column 1 both hold non-blank text. Otherwise it returns
	// one line per missing field. With both missing the result is "User ID must be
	// selected.\nPhone Number must be selected.\n". Values are trimmed first, so a cell holding
	// only spaces counts as missing.
	private String checkNotNullValue() {
		boolean flag = true;
		String alertValue = "";
		if (jTableUserFileTable.getValueAt(0, 1) == null || "".equals(jTableUserFileTable.getValueAt(0, 1).toString().trim())) {
			flag = false;
			alertValue = alertValue + "User ID must be selected." + "\n";
		}
		if (jTableUserFileTable.getValueAt(1, 1) == null || "".equals(jTableUserFileTable.getValueAt(1, 1).toString().trim())) {
			flag = false;
			alertValue = alertValue + "Phone Number must be selected." + "\n";
		}
		if (flag) {
			return null;
		} else {
			return alertValue;
		}
	}
	
	// Asks for confirmation. No returns at once, and Yes disposes the dialog. If the prompt is
	// closed without an answer, neither branch runs and the dialog stays open. Unlike the
	// window-close listener, this path does not show the main frame again.
	private void jButtonCancelActionPerformed(ActionEvent evt) {
		int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to quit Deploy Configuration page?", "Do you really want to close?", JOptionPane.YES_NO_OPTION);
		if (flag == JOptionPane.NO_OPTION) {
			return;
		} else if (flag == JOptionPane.YES_OPTION) {
			dispose();
		}
	}
	
	// Variables declaration
	private javax.swing.JButton jButtonBack;
	private javax.swing.JButton jButtonCancel;
	private javax.swing.JButton jButtonNext;
	private javax.swing.JLabel jLabelCSH;
	private javax.swing.JLabel jLabelTitle;
	private javax.swing.JLabel jLabelTop;
	private javax.swing.JLabel jLabelTopContent;
	private javax.swing.JPanel jPanelContent;
	private javax.swing.JPanel jPanelTitle;
	private javax.swing.JScrollPane jScrollPaneCSH;
	private javax.swing.JScrollPane jScrollPaneUserFileTable;
	private javax.swing.JTable jTableUserFileTable;
	private javax.swing.JTextArea jTextAreaCSHdetail;
	// End of variables declaration
	
    @SuppressWarnings("serial")
	class MyTableModel extends DefaultTableModel {
    	private boolean isCSVuser = false;
		
		public void setIsCSVuser(boolean isCSVuser) {
			this.isCSVuser = isCSVuser;
		}
		
		public MyTableModel() {
			super(new Object[][] { 
					{ "                                    *User ID", "" },
					{ "                                    *Phone Number", "" },
					{ "                                    Department", "" },
					{ "                                    Mail ID", "" },
					{ "                                    First Name", "" },
					{ "                                    Middle Name", "" },
					{ "                                    Last Name", "" },
					{ "                                    Manager User ID", "" } }, new String[] { "Unified CM User Fields", "LDAP/CSV User Fields" });
		}
		/**
		 * Indexed by row and then column. With isCSVuser false, only rows 1, 3 and 5 of column 1
		 * (Phone Number, Mail ID and Middle Name) can be edited.
		 */
		boolean[][] canEdit = new boolean[][] { 
				{ false, false },
				{ false, true },
				{ false, false },
				{ false, true },
				{ false, false },
				{ false, true },
				{ false, false },
				{ false, false }, };

		@Override
		public boolean isCellEditable(int rowIndex, int columnIndex) {
			if(isCSVuser){
				if(columnIndex == 1){
					return true;
				}
				return false;
			}else{
				return canEdit[rowIndex][columnIndex];
			}
		}
	}
    
    // Field initializers run after the super constructor call, so the constructor sets this field
    // again from its argument. getTitle returns this value, which is then passed to the next and
    // previous dialogs.
    private String title = "";
	@Override
	public String getTitle() {
		return title;
	}

	// Stores the title in this field only and does not call the superclass, so calling it after
	// construction leaves the window's title bar unchanged.
	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	
	boolean firstFlag = false;
}
