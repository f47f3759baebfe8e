/*
 * A modal wizard step where the user pairs eight user attributes (User ID, Phone Number,
 * Department, mail, three name parts and manager) with source fields chosen from a combo box. The
 * choices sit in the second column of a two-column table. The constructor fills that column from
 * the incoming FiledsMappingVO. It then picks the cell editor, renderer and editability rules from
 * FlowRecode's parent key, which is either the LDAP information step or the data source step. Next
 * checks the two required rows, rebuilds a FiledsMappingVO from the table and records it with
 * FlowRecode.next. It then opens the dial plan step for LDAP, or for a CSV source first reads the
 * file into UserInfoVO rows and opens the user information step. Back records the same VO with
 * FlowRecode.back and reopens the previous step. Rows are addressed by fixed index throughout, so
 * the model, constructor, checkNotNullValue and getCurrFiledsMappingVO must keep one row order.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.DateSourceVO;
import com.talsatec.sbacct.frame.vo.DialPlanVO;
import com.talsatec.sbacct.frame.vo.FiledsMappingVO;
import com.talsatec.sbacct.frame.vo.LdapInformationVO;
import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.frame.vo.UserInformationVO;
import com.talsatec.sbacct.frame.vo.UserVO;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.apache.log4j.Logger;

/**
 * Instances are single-use: both Next and Back dispose this dialog and construct a fresh dialog
 * for the neighbouring step instead of reusing one.
 */
public class FiledsMapping extends JDialog {
	
	private static final Logger logger = Logger.getLogger(FiledsMapping.class);

	/**
	 * Taken from the incoming VO and passed to the column-1 cell editor; its items are not built
	 * in this class.
	 */
	private JComboBox comboBox;
	/**
	 * Created in initComponents; the same object is returned by jTableUserFileTable.getModel(),
	 * which the constructor casts to switch on CSV mode.
	 */
	private MyTableModel mymodel;
	
	/**
	 * Both filedsMappingVO and FlowRecode's parent key must be non-null, since both are
	 * dereferenced directly here.
	 */
	public FiledsMapping(JFrame parent, String title, boolean modal,FiledsMappingVO filedsMappingVO) {
		super(parent, title, modal);
		this.title=title;

		String lookAndFeel = UIManager.getSystemLookAndFeelClassName(); // 启用当前操作系统的外观
		// UIManager.setLookAndFeel is process-wide, so it also affects components created later in
		// other windows; a failure is only printed and the current look and feel stays.
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		// The icon is loaded relative to NewJFrame's class and scaled to a 1000x1000 square before
		// it becomes the window icon.
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
				NewJFrame.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000,
				Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());
		// Closing is left entirely to the listener below, so answering No to its prompt keeps the
		// dialog open.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				// The prompt is parented to this dialog's root pane, so it is positioned over this
				// dialog.
				int flag = JOptionPane.showConfirmDialog(rootPane,"Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?", "Do you really want to quit?", JOptionPane.YES_NO_OPTION);
				// On Yes, dispose this dialog and show the main frame again if it exists.
				if (flag == JOptionPane.YES_OPTION) {
					FiledsMapping.this.dispose();
					// NewJFrame.jframe is a static reference to the main window; the null check
					// covers the case where it was never created.
					if(NewJFrame.jframe!=null)
					   NewJFrame.jframe.setVisible(true);
				} 
				}
		});
		
		// Order matters: initComponents creates the table and its model and addEvent wires the
		// buttons, and only after that can rows be written or column editors installed.
		initComponents();
		addEvent();
		// The size from pack() is frozen, which the layout relies on because the table area has no
		// scroll bars.
		this.setResizable(false);
		comboBox  = new JComboBox();
		firstFlag=false;
		this.filedsMappingVO=filedsMappingVO;
		comboBox= filedsMappingVO.getComboBox();
		// Rows 0 to 7 of column 1 receive the saved mapping in the same order as the model's
		// labels, and the same indexes are read back later.
		jTableUserFileTable.setValueAt(this.filedsMappingVO.getUserId(), 0, 1);
		jTableUserFileTable.setValueAt(this.filedsMappingVO.getPhoneNumbers(), 1, 1);
		jTableUserFileTable.setValueAt(this.filedsMappingVO.getDepartment(), 2, 1);
		jTableUserFileTable.setValueAt(this.filedsMappingVO.getMailId(), 3, 1);
		jTableUserFileTable.setValueAt(this.filedsMappingVO.getFirstName(), 4, 1);
		jTableUserFileTable.setValueAt(this.filedsMappingVO.getMiddleName(), 5, 1);
		jTableUserFileTable.setValueAt(this.filedsMappingVO.getLastName(), 6, 1);
		jTableUserFileTable.setValueAt(this.filedsMappingVO.getManageId(), 7, 1);
		
		// Column 1 is the only column that gets a custom editor and renderer; column 0 keeps the
		// defaults and shows the labels.
		TableColumn column = jTableUserFileTable.getColumnModel().getColumn(1);
		jTableUserFileTable.setGridColor(new Color(171, 173, 179));
		String parentkey = FlowRecode.getParent_key();
		// In the LDAP branch the editor and renderer get the LDAP type and the user-id attribute
		// as strings. The model stays in per-row mode, so only rows 1, 3 and 5 (Phone Number, Mail
		// ID, Middle Name) are editable according to canEdit.
		if(parentkey.equals(Global.ldapinformation_key)){
			logger.info("\n");
			logger.info("Start init fileds mapping  for ladp information");
			logger.info("\n");
			// The cast assumes FlowRecode stored an LdapInformationVO under this key.
			LdapInformationVO ldapInformationVO = (LdapInformationVO)FlowRecode.getVo(Global.ldapinformation_key);
			if(ldapInformationVO!=null){
				logger.info("get ldapInformationVO success! \n");
			}
			column.setCellEditor(new  MyTableCellEditor(comboBox,true,ldapInformationVO.getLdaptype().toString(),ldapInformationVO.getLdapuserid().toString()));
	        MyTableCellRenderer render = new MyTableCellRenderer(true,ldapInformationVO.getLdaptype().toString());
	        column.setCellRenderer(render);
	        logger.info("\n");
			logger.info("End init fileds mapping  for ladp information");
			logger.info("\n");
			
		}
		else if(parentkey.equals(Global.datesource_key)){
			column.setCellEditor(new  MyTableCellEditor(comboBox,false));
	        MyTableCellRenderer render = new MyTableCellRenderer(false);
	        column.setCellRenderer(render);
	        ((MyTableModel)(jTableUserFileTable.getModel())).setIsCSVuser(true);
		}
		
		// A 30-pixel header plus eight rows of 27 pixels gives 246 pixels, which fits the
		// 248-pixel scroll pane whose scroll bars are both disabled. Adding rows or raising these
		// heights would clip the table.
		jTableUserFileTable.getTableHeader().setPreferredSize(new Dimension(1, 30));
		
	}

	/**
	 * Builds all components, nests three GroupLayouts (content panel, outer panel, content pane)
	 * and ends with pack(), so the dialog size comes from the preferred sizes given here.
	 */
	private void initComponents() {
		jPanelTotal = new javax.swing.JPanel();
		jLabelTitle = new javax.swing.JLabel();
		jLabelDescription = new javax.swing.JLabel();
		jPanelContent = new javax.swing.JPanel();
		jScrollPaneCSH = new javax.swing.JScrollPane();
		jTextAreaCSHdetail = new javax.swing.JTextArea();
		jScrollPaneUserFileTable = new javax.swing.JScrollPane();
		jTableUserFileTable = new javax.swing.JTable();
		jLabelCSH = new javax.swing.JLabel();
		jButtonNext = new javax.swing.JButton();
		jButtonBack = new javax.swing.JButton();
		jButtonCancel = new javax.swing.JButton();
		jLabelBottomICON = new javax.swing.JLabel();
		jLabelBottomLetter = new javax.swing.JLabel();
		jLabelTopICON = new javax.swing.JLabel();

		jPanelTotal.setBackground(new java.awt.Color(255, 255, 255));

		jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 24)); // NOI18N
		jLabelTitle.setText("Field Mapping Information");

		jLabelDescription.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14)); // NOI18N
		jLabelDescription
				.setText("Map the Unified CM fields to the LDAP/CSV fields from your User data information");

		jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
		jPanelContent.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
		jPanelContent.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jPanelContent.setPreferredSize(new java.awt.Dimension(830, 362));

		jTextAreaCSHdetail.setBackground(new java.awt.Color(220, 220, 220));
		jTextAreaCSHdetail.setColumns(20);
		jTextAreaCSHdetail.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13)); // NOI18N
		jTextAreaCSHdetail.setRows(3);
		jTextAreaCSHdetail
				.setText("Select the Unified CM and LDAP/CSV field relationships.  A null value indicates no correlation.");
		jTextAreaCSHdetail.setAutoscrolls(false);
		// The help text area is disabled so it is read-only, and its disabled text colour is set
		// to black so it does not appear greyed out.
		jTextAreaCSHdetail.setEnabled(false);
		jTextAreaCSHdetail.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaCSHdetail.setWrapStyleWord(true);
		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

		// With both scroll bars off, the table must fit inside its fixed 782 by 248 area.
		jScrollPaneUserFileTable
				.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		jScrollPaneUserFileTable
				.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

		jTableUserFileTable.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 12)); // NOI18N
		jTableUserFileTable.getTableHeader().setFont(
				new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		// The model has to be installed before the column model calls below, because getColumn(0)
		// and getColumn(1) exist only once the table knows the model's two columns.
		mymodel = new MyTableModel();
		jTableUserFileTable.setModel(mymodel);
				((DefaultTableCellRenderer)jTableUserFileTable.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(SwingConstants.CENTER);
		// Single selection on the column model limits selection to one column at a time.
		jTableUserFileTable.setColumnSelectionAllowed(true);
		jTableUserFileTable.setRequestFocusEnabled(false);
		jTableUserFileTable.getTableHeader().setReorderingAllowed(false);
		jTableUserFileTable.setRowHeight(27);
		jScrollPaneUserFileTable.setViewportView(jTableUserFileTable);
		jTableUserFileTable
				.getColumnModel()
				.getSelectionModel()
				.setSelectionMode(
						javax.swing.ListSelectionModel.SINGLE_SELECTION);
		jTableUserFileTable.getColumnModel().getColumn(0).setResizable(false);
		jTableUserFileTable.getColumnModel().getColumn(0).setPreferredWidth(2);
		jTableUserFileTable.getColumnModel().getColumn(1).setResizable(false);

		jLabelCSH.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
		jLabelCSH.setText("Context Sensitive Help");

		javax.swing.GroupLayout jPanelContentLayout = new javax.swing.GroupLayout(
				jPanelContent);
		jPanelContent.setLayout(jPanelContentLayout);
		jPanelContentLayout
				.setHorizontalGroup(jPanelContentLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addComponent(jScrollPaneCSH,
								javax.swing.GroupLayout.DEFAULT_SIZE, 818,
								Short.MAX_VALUE)
						.addGroup(
								jPanelContentLayout
										.createSequentialGroup()
										.addGap(18, 18, 18)
										.addComponent(
												jScrollPaneUserFileTable,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												782,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addContainerGap(18, Short.MAX_VALUE))
						.addGroup(
								jPanelContentLayout
										.createSequentialGroup()
										.addComponent(
												jLabelCSH,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												151,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addContainerGap()));
		jPanelContentLayout
				.setVerticalGroup(jPanelContentLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								jPanelContentLayout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(
												jScrollPaneUserFileTable,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												248,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(18, 18, 18)
										.addComponent(jLabelCSH,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												19, Short.MAX_VALUE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jScrollPaneCSH,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												61,
												javax.swing.GroupLayout.PREFERRED_SIZE)));

		jButtonNext.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jButtonNext.setText("Next >");

		jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jButtonBack.setText("< Back");
		jButtonBack.setPreferredSize(new java.awt.Dimension(67, 23));

		jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jButtonCancel.setText("Cancel");
		jButtonCancel.setPreferredSize(new java.awt.Dimension(67, 23));

		jLabelBottomICON.setIcon(UtilForImage.getSBAIcon());

		jLabelBottomLetter.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14)); // NOI18N
		jLabelBottomLetter
				.setText("<html>\nSmart Business Configurator<br>\nfor Collaboration\n</html>");

		jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());

		javax.swing.GroupLayout jPanelTotalLayout = new javax.swing.GroupLayout(
				jPanelTotal);
		jPanelTotal.setLayout(jPanelTotalLayout);
		jPanelTotalLayout
				.setHorizontalGroup(jPanelTotalLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelTotalLayout
										.createSequentialGroup()
										.addGroup(
												jPanelTotalLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addGap(20,
																				20,
																				20)
																		.addComponent(
																				jLabelBottomICON,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				44,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(
																				jLabelBottomLetter))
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
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								Short.MAX_VALUE)
																						.addGroup(
																								jPanelTotalLayout
																										.createSequentialGroup()
																										.addGroup(
																												jPanelTotalLayout
																														.createParallelGroup(
																																javax.swing.GroupLayout.Alignment.TRAILING)
																														.addGroup(
																																jPanelTotalLayout
																																		.createSequentialGroup()
																																		.addComponent(
																																				jLabelTitle,
																																				javax.swing.GroupLayout.PREFERRED_SIZE,
																																				343,
																																				javax.swing.GroupLayout.PREFERRED_SIZE)
																																		.addPreferredGap(
																																				javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																																				235,
																																				Short.MAX_VALUE))
																														.addGroup(
																																jPanelTotalLayout
																																		.createSequentialGroup()
																																		.addComponent(
																																				jButtonBack,
																																				javax.swing.GroupLayout.PREFERRED_SIZE,
																																				89,
																																				javax.swing.GroupLayout.PREFERRED_SIZE)
																																		.addPreferredGap(
																																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)))
																										.addGroup(
																												jPanelTotalLayout
																														.createParallelGroup(
																																javax.swing.GroupLayout.Alignment.TRAILING)
																														.addGroup(
																																jPanelTotalLayout
																																		.createSequentialGroup()
																																		.addComponent(
																																				jButtonNext,
																																				javax.swing.GroupLayout.PREFERRED_SIZE,
																																				87,
																																				javax.swing.GroupLayout.PREFERRED_SIZE)
																																		.addGap(74,
																																				74,
																																				74)
																																		.addComponent(
																																				jButtonCancel,
																																				javax.swing.GroupLayout.PREFERRED_SIZE,
																																				91,
																																				javax.swing.GroupLayout.PREFERRED_SIZE))
																														.addComponent(
																																jLabelTopICON,
																																javax.swing.GroupLayout.PREFERRED_SIZE,
																																102,
																																javax.swing.GroupLayout.PREFERRED_SIZE)))))
														.addGroup(
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addContainerGap()
																		.addComponent(
																				jLabelDescription,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				625,
																				javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addContainerGap()));
		jPanelTotalLayout
				.setVerticalGroup(jPanelTotalLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelTotalLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanelTotalLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addComponent(
																				jLabelTitle,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				39,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(
																				jLabelDescription,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				20,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addComponent(
																jLabelTopICON,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																55,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addGap(10, 10, 10)
										.addComponent(jPanelContent,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												380, Short.MAX_VALUE)
										.addGap(8, 8, 8)
										.addGroup(
												jPanelTotalLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING)
														.addComponent(
																jLabelBottomLetter,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																35,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jLabelBottomICON,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																33,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addGroup(
																jPanelTotalLayout
																		.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.BASELINE)
																		.addComponent(
																				jButtonNext)
																		.addComponent(
																				jButtonCancel,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addComponent(
																				jButtonBack,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addContainerGap()));

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(jPanelTotal, javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				jPanelTotal, javax.swing.GroupLayout.DEFAULT_SIZE,
				javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		// On non-Windows systems the grid and selection colours are switched to grey tones.
		if (!SystemUtil.isWindowSys()) {
			jTableUserFileTable.setGridColor(new Color(171, 171, 171));
			jTableUserFileTable.setSelectionBackground(new Color(200, 200, 200));
		}
		pack();
	}

	/**
	 * Each button only delegates to its handler: jButton3ActionPerformed for Next,
	 * jButton5ActionPerformed for Back, and jButtonCancelActionPerformed for Cancel.
	 */
	private void addEvent() {
		jButtonNext.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent ev) {
				jButton3ActionPerformed(ev);

			}
		});
		jButtonBack.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent ev) {
				jButton5ActionPerformed(ev);

			}
		});
		jButtonCancel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent ev) {
				jButtonCancelActionPerformed(ev);

			}
		});
	}

	/**
	 * Validation runs at once, and navigation is queued on the event queue only when both required
	 * rows are filled. In the queued task the next dialog is built, the mapping is recorded with
	 * FlowRecode.next, this dialog is disposed and the next dialog is shown, in that order.
	 */
	private void jButton3ActionPerformed(ActionEvent evt) {
		String alertValue = checkNotNullValue();
		// A null result means both required rows are mapped; any non-empty text is shown as a
		// warning and navigation stops.
		if (alertValue != null && !"".equals(alertValue)) {
			JOptionPane.showMessageDialog(rootPane, alertValue,"Attention",JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
			return;
		}
        
        
        
		java.awt.EventQueue.invokeLater(new Runnable() {
			 public void run() {
					// The snapshot is rebuilt from column 1 of the table inside the queued task.
					final FiledsMappingVO newFiledsMappingVO = getCurrFiledsMappingVO();
					String parentkey=FlowRecode.getParent_key();
					if(parentkey.equals(Global.ldapinformation_key)){
						final DialPlan dialPlanDialog;
						DialPlanVO dialPlanVO =  (DialPlanVO)FlowRecode.getVo(Global.dialplan_key);
						
						dialPlanDialog = new DialPlan(NewJFrame.jframe,
								FiledsMapping.this.title, true,dialPlanVO);
						int formWidth=dialPlanDialog.getWidth();
						int formHeight=dialPlanDialog.getHeight();
						// Centres the dialog on the screen size held by NewJFrame. For example, a
						// 1920x1080 screen and an 870x560 form give (960-435, 540-280) = (525,
						// 260).
						dialPlanDialog.setLocation(NewJFrame.screenWidth/2-formWidth/2, NewJFrame.screenHeight/2-formHeight/2); 
						FlowRecode.next(Global.filedsMapping_key, newFiledsMappingVO, true);
						// This dialog is disposed before setVisible because the next dialog is
						// modal: setVisible(true) blocks this task until that dialog closes, so
						// without this step the current dialog would stay on screen behind it.
						mydispose();
						dialPlanDialog.setVisible(true);
					}
					else if(parentkey.equals(Global.datesource_key)){
						final UserInformation userInformationDialog;
						UserInformationVO userInformationVO= (UserInformationVO)FlowRecode.getVo(Global.userinfomation_key);
						if(userInformationVO==null)
							userInformationVO = new UserInformationVO();
						try {
							// Reads the CSV using the mapping just built. An empty list means no
							// data row had a value in the User ID column, or the file had only a
							// header; that case is reported and this dialog stays open.
							userInformationVO = getUserInformationVOByFiledsMapping(newFiledsMappingVO);
							List<UserInfoVO> userInfoVOList = userInformationVO.getUserInfoVOList();
							if (userInfoVOList!= null && userInfoVOList.size()  == 0) {
								JOptionPane.showMessageDialog(rootPane, "The field match with userID can not be empty !", "Attention", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
								return ;
						 }
						} catch (Exception e) {
							// Any failure while reading the file or resolving a mapped column is
							// reported here, and the wizard stays on this step.
							JOptionPane.showMessageDialog(rootPane, "Read user from csv error, please check your file!", "Attention", JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
							return ;
						}
						userInformationDialog = new UserInformation(NewJFrame.jframe,
								FiledsMapping.this.title, true,userInformationVO);
						int formWidth=userInformationDialog.getWidth();
						int formHeight=userInformationDialog.getHeight();
						userInformationDialog.setLocation(NewJFrame.screenWidth/2-formWidth/2, NewJFrame.screenHeight/2-formHeight/2); 
						// FlowRecode.next runs only after the CSV read succeeded, so a failed or
						// empty read records nothing.
						FlowRecode.next(Global.filedsMapping_key, newFiledsMappingVO,true);
						mydispose();
						userInformationDialog.setVisible(true);
						
					}
			 	}
			 });
		}
		
	/**
	 * Gives the anonymous Runnable a named call that disposes the enclosing dialog.
	 */
	public void mydispose(){
		this.dispose();
	}
	/**
	 * Builds the user list only when the data source step chose the CSV-file radio button, which
	 * is identified by the button name stored in DateSourceVO. For any other choice, or when there
	 * is no data source VO, it returns null. Exceptions from reading the CSV pass through to the
	 * caller.
	 */
	private UserInformationVO getUserInformationVOByFiledsMapping(FiledsMappingVO newFiledsMappingVO) throws Exception {
		logger.debug("Enter FiledsMapping getUserInformationVOByFiledsMapping");
		DateSourceVO dateSourceVO=  (DateSourceVO)FlowRecode.getVo(Global.datesource_key);
		UserInformationVO userInformationVO=null;
		 
		if(dateSourceVO!=null&&"jRadioButtonCSVFile".equals(dateSourceVO.getSelectRadio())){
			userInformationVO = new UserInformationVO();
			try {
				userInformationVO.setUserInfoVOList(getUserInfoVOByCSV(dateSourceVO.getCsvFile(),newFiledsMappingVO));
			} catch (Exception e) {
				throw e;
			}
		}
		return userInformationVO;
	}
	
	/**
	 * Maps a source attribute label to the matching UserVO getter. Labels are compared exactly,
	 * including case and spaces, and an empty label or any label not listed yields null.
	 */
	private String getAttributeValue(String attributeName, UserVO userVO) {
		if(CCTUtil.isEmptyStr(attributeName))
			return null;
		else if("department".equals(attributeName))
			return userVO.getDepartment();
		else if("displayName".equals(attributeName))
			return userVO.getDisplayName();
		else if("IP phone".equals(attributeName))
			return userVO.getIpPhone();
		else if("E-mail".equals(attributeName))
			return userVO.getEmail();
		else if("First name".equals(attributeName))
			return userVO.getFirstName();
		else if("Last name".equals(attributeName))
			return userVO.getLastName();
		else if("Telephone number".equals(attributeName))
			return userVO.getTelephoneNumber();
		else if("mobile Phone".equals(attributeName))
			return userVO.getMobilePhone();
		else if("User logon name".equals(attributeName)){
			if(CCTUtil.isEmptyStr(userVO.getLogonName())||!userVO.getLogonName().contains("@"))
				return userVO.getLogonName();
			else{
				int index = userVO.getLogonName().lastIndexOf("@");
				return userVO.getLogonName().substring(0,index);
			}
		}
		return null;
	}
	/**
	 * Row 0 of the file is the header, and each field in FiledsMappingVO names one of its titles.
	 * Data rows are 1 to rowNum-1, reached as i+1 for i from 0 to rowNum-2. A file with only a
	 * header, or with no rows, yields an empty list.
	 */
	private List<UserInfoVO> getUserInfoVOByCSV(String filePath, FiledsMappingVO newFiledsMappingVO) throws Exception {
		List<UserInfoVO> userInfoVOList = new ArrayList<>();
		try {
			logger.debug("Enter FiledsMapping getUserInfoVOByCSV");
			Csv csv = new Csv(filePath);
			int rowNum = csv.getRowNum();
			if (rowNum>1) {
				String[] titles = csv.getValueByRow(0);
				// The map's values are strings, so every lookup below goes through Integer.valueOf
				// to get the column index passed to getValueByRowAndCol.
				Map<String, String> columIndexMap = csv.getHeaderColumIndex(0, titles);
				UserInfoVO userInfoVO = null;
				for (int i = 0; i < rowNum - 1; i++) {
					userInfoVO = new UserInfoVO();
					/*
					 * Set the mapped CSV values into userInfoVO
					 */
					if(!CCTUtil.isEmptyStr(newFiledsMappingVO.getUserId())){
						// For example, if User ID is mapped to a header 'uid' and the map gives
						// '2' for it, loop index i=0 reads row 1, column 2.
						userInfoVO.setUserId(csv.getValueByRowAndCol(i+1,Integer.valueOf(columIndexMap.get(newFiledsMappingVO.getUserId()))));
					}
					// A row is skipped entirely when its User ID cell is empty or User ID is
					// unmapped. Optional fields are read only for kept rows, and only when they
					// are mapped.
					if (!CCTUtil.isEmptyStr(userInfoVO.getUserId())) {
						if(!CCTUtil.isEmptyStr(newFiledsMappingVO.getPhoneNumbers())){
							userInfoVO.setDirectoryNumber(csv.getValueByRowAndCol(i+1,Integer.valueOf(columIndexMap.get(newFiledsMappingVO.getPhoneNumbers()))));
						}
						if(!CCTUtil.isEmptyStr(newFiledsMappingVO.getDepartment())){
							userInfoVO.setDepartment(csv.getValueByRowAndCol(i+1,Integer.valueOf(columIndexMap.get(newFiledsMappingVO.getDepartment()))));
						}
						if(!CCTUtil.isEmptyStr(newFiledsMappingVO.getMailId())){
							userInfoVO.setMailId(csv.getValueByRowAndCol(i+1,Integer.valueOf(columIndexMap.get(newFiledsMappingVO.getMailId()))));
						}
						if(!CCTUtil.isEmptyStr(newFiledsMappingVO.getFirstName())){
							userInfoVO.setFirstName(csv.getValueByRowAndCol(i+1,Integer.valueOf(columIndexMap.get(newFiledsMappingVO.getFirstName()))));
						}
						if(!CCTUtil.isEmptyStr(newFiledsMappingVO.getMiddleName())){
							userInfoVO.setMiddleName(csv.getValueByRowAndCol(i+1,Integer.valueOf(columIndexMap.get(newFiledsMappingVO.getMiddleName()))));
						}
						if(!CCTUtil.isEmptyStr(newFiledsMappingVO.getLastName())){
							userInfoVO.setLastName(csv.getValueByRowAndCol(i+1,Integer.valueOf(columIndexMap.get(newFiledsMappingVO.getLastName()))));
						}
						if(!CCTUtil.isEmptyStr(newFiledsMappingVO.getManageId())){
							userInfoVO.setManageId(csv.getValueByRowAndCol(i+1,Integer.valueOf(columIndexMap.get(newFiledsMappingVO.getManageId()))));
						}
		
						// The device profile name is the user id plus '_Profile', so 'u100' gives
						// 'u100_Profile'. The description joins first and last name with a space,
						// so 'Ann' and 'Lee' give 'Ann Lee'.
						userInfoVO.setDeviceProfileName(userInfoVO.getUserId()
								+ "_Profile");
						userInfoVO
								.setDescription((CCTUtil.isEmptyStr(userInfoVO
										.getFirstName()) ? ""
										: (userInfoVO.getFirstName() + " "))
										+ (CCTUtil.isEmptyStr(userInfoVO
												.getLastName()) ? "" : userInfoVO
												.getLastName()));
						// With description 'Ann Lee' and directory number '1000' the line label
						// becomes 'Ann Lee (1000)'; with no names it is just '(1000)'.
						if (CCTUtil.isEmptyStr(userInfoVO.getDescription())) {
							userInfoVO.setLineTextLable("("
									+ CCTUtil.getStringValue(userInfoVO
											.getDirectoryNumber()) + ")");
						} else {
							userInfoVO.setLineTextLable(CCTUtil
									.getStringValue(userInfoVO.getDescription())
									+ " ("
									+ CCTUtil.getStringValue(userInfoVO
											.getDirectoryNumber()) + ")");
						}
						userInfoVOList.add(userInfoVO);
					}
				}
				return userInfoVOList;
			}
		} catch (Exception e) {
			// Logged at debug level and rethrown, so the Next handler can show its read-error
			// message.
			logger.debug("error FiledsMapping getUserInfoVOByCSV",e);
			throw e;
		}
		return userInfoVOList;
	}
	/**
	 * Disposes this dialog first, then queues the rebuild of the previous step. The table is still
	 * read after dispose, which works because disposing releases only window resources and the
	 * model keeps its values.
	 */
	private void jButton5ActionPerformed(ActionEvent evt) {
		dispose();
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				final FiledsMappingVO newFiledsMappingVO = getCurrFiledsMappingVO();
				String parentkey=FlowRecode.getParent_key();
				// An LDAP parent returns to the LDAP information step with its saved VO, and a
				// data source parent returns to the data source step. Unlike Next, no validation
				// runs here, so an incomplete mapping is still recorded under this step's key.
				if(parentkey.equals(Global.ldapinformation_key)){
					final LdapInformation ldapInformationDialog;
					LdapInformationVO ldapInformationVO = (LdapInformationVO)FlowRecode.getVo(Global.ldapinformation_key);
					ldapInformationDialog = new LdapInformation(NewJFrame.jframe,
							FiledsMapping.this.title, true,ldapInformationVO);
					int formWidth=ldapInformationDialog.getWidth();
					int formHeight=ldapInformationDialog.getHeight();
					ldapInformationDialog.setLocation(NewJFrame.screenWidth/2-formWidth/2, NewJFrame.screenHeight/2-formHeight/2); 
					FlowRecode.back(Global.filedsMapping_key, newFiledsMappingVO);
					ldapInformationDialog.setVisible(true);
				}
				else if(parentkey.equals(Global.datesource_key)){
					final DateSource dateSourceDialog;
					DateSourceVO dateSourceVO= (DateSourceVO)FlowRecode.getVo(Global.datesource_key);
					dateSourceDialog = new DateSource(NewJFrame.jframe,
							FiledsMapping.this.title, true,dateSourceVO);
					int formWidth=dateSourceDialog.getWidth();
					int formHeight=dateSourceDialog.getHeight();
					dateSourceDialog.setLocation(NewJFrame.screenWidth/2-formWidth/2, NewJFrame.screenHeight/2-formHeight/2); 
					FlowRecode.back(Global.filedsMapping_key, newFiledsMappingVO);
					dateSourceDialog.setVisible(true);
				}
		 	}
		 });
	}
	/**
	 * Reads column 1 of rows 0 to 7 into a new VO and turns null cells into empty strings, so
	 * later isEmptyStr checks treat them as unmapped. The combo box reference is carried over from
	 * the VO given to the constructor.
	 */
	private FiledsMappingVO getCurrFiledsMappingVO(){
		FiledsMappingVO  newFiledsMappingVO = new FiledsMappingVO();
		newFiledsMappingVO.setUserId(jTableUserFileTable.getValueAt(0, 1)==null?"":jTableUserFileTable.getValueAt(0, 1).toString());
		newFiledsMappingVO.setPhoneNumbers(jTableUserFileTable.getValueAt(1, 1)==null?"":jTableUserFileTable.getValueAt(1, 1).toString());
		newFiledsMappingVO.setDepartment(jTableUserFileTable.getValueAt(2, 1)==null?"":jTableUserFileTable.getValueAt(2, 1).toString());
		newFiledsMappingVO.setMailId(jTableUserFileTable.getValueAt(3, 1)==null?"":jTableUserFileTable.getValueAt(3, 1).toString());
		newFiledsMappingVO.setFirstName(jTableUserFileTable.getValueAt(4, 1)==null?"":jTableUserFileTable.getValueAt(4, 1).toString());
		newFiledsMappingVO.setMiddleName(jTableUserFileTable.getValueAt(5, 1)==null?"":jTableUserFileTable.getValueAt(5, 1).toString());
		newFiledsMappingVO.setLastName(jTableUserFileTable.getValueAt(6, 1)==null?"":jTableUserFileTable.getValueAt(6, 1).toString());
		newFiledsMappingVO.setManageId(jTableUserFileTable.getValueAt(7, 1)==null?"":jTableUserFileTable.getValueAt(7, 1).toString());
		newFiledsMappingVO.setComboBox(this.filedsMappingVO.getComboBox());
		return newFiledsMappingVO;
	}
	/**
	 * 检查User ID 和 Phone Number 是否有映射字段，检查通过返回null，否则返回提示信息
	 * 
	 * @return 提示信息，检查通过时为null
	 */
	private String checkNotNullValue() {
		// Whitespace-only cells count as empty because of trim. With both rows empty the result
		// holds two lines, one for User ID and one for Phone Number; with both rows filled the
		// result is null.
		boolean flag = true;
		String alertValue = "";
		if (jTableUserFileTable.getValueAt(0,1) == null
				|| "".equals(jTableUserFileTable.getValueAt(0,1).toString()
						.trim())) {
			flag = false;
			alertValue += "User ID must be selected.\n";
		}
		if (jTableUserFileTable.getValueAt(1,1) == null
				|| "".equals(jTableUserFileTable.getValueAt(1,1).toString()
						.trim())) {
			flag = false;
			alertValue += "Phone Number must be selected.\n";
		}
		if (flag)
			return null;
		else {
			return alertValue;
		}
	}
	private void jButtonCancelActionPerformed(ActionEvent evt) {
		// Only Yes disposes the dialog. No returns, and closing the prompt matches neither branch,
		// so the dialog also stays open then.
		int flag=JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?", "Do you really want to quit?",JOptionPane.YES_NO_OPTION);
		if(flag==JOptionPane.NO_OPTION)//flag==1,选择了no，取消退出程序。
			return;
		else if (flag == JOptionPane.YES_OPTION)//flag==0,选择了yes
			this.dispose();
	}
	/**
	 * Two-column model with eight fixed rows: column 0 holds the labels and column 1 the mapped
	 * source field names. The leading spaces push the label text right inside the left-aligned
	 * column, and '*' marks the two rows that checkNotNullValue requires.
	 */
	class MyTableModel extends DefaultTableModel{
		/**
		 * False until the constructor's data source branch sets it; in CSV mode the per-row
		 * canEdit table is ignored.
		 */
		private boolean isCSVuser=false;
		public void setIsCSVuser(boolean isCSVuser) {
			this.isCSVuser = isCSVuser;
		}

		public MyTableModel(){
			super(new Object[][]{
	                {"                                    User ID*", ""},
	                {"                                    Phone Number*","" },
	                {"                                    Department", ""},
	                {"                                    Mail ID", ""},
	                {"                                    First Name", ""},
	                {"                                    Middle Name", ""},
	                {"                                    Last Name", ""},
	                {"                                    Manager User ID", ""}},
	        new String [] {"Unified CM User Fields", "LDAP/CSV User Fields"});
		}
		/**
		 * Indexed as [row][column], with one entry per model row. Adding a row to the model
		 * without extending this array makes isCellEditable throw ArrayIndexOutOfBoundsException
		 * outside CSV mode.
		 */
		boolean[][]canEdit={{false,false},{false,true},{false,false},{false,true},{false,false},{false,true},{false,false},{false,false}};

		/**
		 * For example, outside CSV mode row 1 (Phone Number) in column 1 gives canEdit[1][1] =
		 * true, while row 0 (User ID) gives false. In CSV mode every column-1 cell is editable and
		 * no column-0 cell is.
		 */
		public boolean isCellEditable(int rowindex, int columnindex){
			if(isCSVuser){
				if(columnindex==1)
					return true;
				else
					return false;
			}
			else
				return canEdit[rowindex][columnindex];
		}
	}
	private javax.swing.JButton jButtonBack;
	private javax.swing.JButton jButtonCancel;
	private javax.swing.JButton jButtonNext;
	private javax.swing.JLabel jLabelBottomICON;
	private javax.swing.JLabel jLabelBottomLetter;
	private javax.swing.JLabel jLabelCSH;
	private javax.swing.JLabel jLabelDescription;
	private javax.swing.JLabel jLabelTopICON;
	private javax.swing.JLabel jLabelTitle;
	private javax.swing.JPanel jPanelContent;
	private javax.swing.JPanel jPanelTotal;
	private javax.swing.JScrollPane jScrollPaneCSH;
	private javax.swing.JScrollPane jScrollPaneUserFileTable;
	private javax.swing.JTable jTableUserFileTable;
	private javax.swing.JTextArea jTextAreaCSHdetail;
	/**
	 * Kept apart from the window caption and passed to the constructor of the next or previous
	 * dialog.
	 */
	private String title="";
	
	/**
	 * These override the dialog's own title accessors, so after construction they read and write
	 * only this field while the caption set through super stays on the window.
	 */
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * The incoming mapping; getCurrFiledsMappingVO reads its combo box, so it must stay non-null
	 * while this dialog is in use.
	 */
	private FiledsMappingVO filedsMappingVO;
	
	public FiledsMappingVO getFiledsMappingVO() {
		return filedsMappingVO;
	}

	public void setFiledsMappingVO(FiledsMappingVO filedsMappingVO) {
		this.filedsMappingVO = filedsMappingVO;
	}
	boolean firstFlag=false;
	
}
