/*
 * Runs one step of a multi-screen setup wizard: a modal dialog where the user edits a table of
 * users and device profiles. It fills the table from a UserInformationVO and keeps a map from user
 * ID to the original UserInfoVO, so fields the table never shows survive the edit. Combo boxes and
 * a text field above the columns let the user write one value into every selected row at once.
 * Hovering, focusing or selecting a control shows matching help text in the box at the bottom.
 * Next and Back first snapshot the dialog into a new UserInformationVO with
 * getCurrUserInformationVO, then hand it to FlowRecode and open the neighbouring screen.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.UI.AppleAquaComboBoxUI;
import com.talsatec.sbacct.frame.vo.ComboBoxDNVo;
import com.talsatec.sbacct.frame.vo.Configuration_UserVO;
import com.talsatec.sbacct.frame.vo.DateSource_LoadVO;
import com.talsatec.sbacct.frame.vo.FiledsMappingVO;
import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.frame.vo.UserInformationVO;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.apache.log4j.Logger;

/**
 * Dialog class; the constructor must run initComponents before any widget is used, since every
 * widget field stays null until then.
 */
public class UserInformation extends javax.swing.JDialog {
	/**
	 * Counter used by jButton1ActionPerformed to build placeholder users; it only grows, so
	 * removing rows never reuses a number.
	 */
	private int usercount = 0;
	/**
	 * Holds this same instance; the constructor assigns it and nothing shown reads it.
	 */
	private UserInformation userInformation = null;
	private static final Logger logger = Logger.getLogger(UserInformation.class);
	/** Creates new form UserInformation */
	public UserInformation(JFrame parent, String title, boolean modal,UserInformationVO userInformationVO) {
		
		// The title goes to the dialog and is also kept in the title field, which Next and Back
		// pass on to the screen they open.
		super(parent, title, modal);
		
		this.title = title;
		// The look and feel is switched before initComponents builds the widgets, so they are
		// created under the system look and feel; a failure is only printed and the current look
		// and feel stays.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The dialog is placed using the main frame's size, not its own, so a box the frame's size
		// sits centred on screen; with a 1920x1080 screen and an 850x560 frame the top-left corner
		// lands at (535, 260).
		int windowWidth = NewJFrame.jframe.getWidth();
		int windowHeight = NewJFrame.jframe.getHeight();
		this.setLocation(NewJFrame.screenWidth/2-windowWidth/2, NewJFrame.screenHeight/2-windowHeight/2);

		// The window icon is loaded from a resource next to NewJFrame and scaled to 1000x1000
		// before it is set.
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000,java.awt.Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());
		
		// With DO_NOTHING_ON_CLOSE the window stays open until the listener below decides, so the
		// close box can ask for confirmation first.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter(){
			
			// Only a Yes answer closes the dialog, and then the main frame is shown again; No or
			// closing the prompt leaves the dialog open. The Cancel button asks the same question
			// but does not bring the main frame back.
			public void windowClosing(WindowEvent we) {
				int flag = JOptionPane.showConfirmDialog(rootPane,"Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?","Do you really want to quit?",JOptionPane.YES_NO_OPTION); 
				if(flag==JOptionPane.YES_OPTION) {
					dispose();
					if(NewJFrame.jframe != null)
						NewJFrame.jframe.setVisible(true);
				}
			}
		});

		// Widgets must exist before listeners are attached and before the VO values below are
		// written into them.
		initComponents();
		addEvent();
		this.setResizable(false);
		
		MyDocument filedDoc = null;

		// The phone mask field gets a MyDocument set up with a character pattern and beep flag, so
		// what the field accepts depends on that class and not on the text field itself.
		filedDoc = new MyDocument();
		filedDoc.setCharLimit("[X+*#0-9]");
		filedDoc.errorBeep(true);
		jTextField1.setDocument(filedDoc);	
		
		// The header is made 65 pixels tall so the multi-line HTML column titles fit; the width
		// value is ignored by the header layout.
		jTable1.getTableHeader().setPreferredSize(new Dimension(1, 65));	
		TableColumn column3 = jTable1.getColumnModel().getColumn(3);
		// Only the Directory Number column gets the checking editor; the other editable columns
		// keep the table's default editor.
		column3.setCellEditor(new MyCellEditor(3));
		Object[] rowData = null;
		// The VO passed in is kept, and stays what getUserInformationVO returns; user edits never
		// change it, because Next and Back build new snapshots instead.
		this.userInformationVO = userInformationVO;
		if(this.userInformationVO != null) {
			// These selections are made against the models set in initComponents; jComboBox2 and
			// jComboBox3 get new models further down, so their selections are applied again after
			// that.
			if(!CCTUtil.isEmptyStr(userInformationVO.getSelect2())) {
				jComboBox2.setSelectedItem(userInformationVO.getSelect2());
			}
			if(!CCTUtil.isEmptyStr(userInformationVO.getSelect3())) {
				jComboBox3.setSelectedItem(userInformationVO.getSelect3());
			}
			if(!CCTUtil.isEmptyStr(userInformationVO.getSelect4())) {
				jComboBox10.setSelectedItem(userInformationVO.getSelect4());
			}
			if(!CCTUtil.isEmptyStr(userInformationVO.getInputText())) {
				jTextField1.setText(userInformationVO.getInputText());
			}
			// A null or empty user list leaves the table empty, leaves userInfoVOMap null and
			// disables Next.
			List<UserInfoVO> userInfoVOList = this.userInformationVO.getUserInfoVOList();
			if(userInfoVOList != null && !userInfoVOList.isEmpty()) {
			logger.debug("Enter UserInformation init userInfoVOList.size"+ userInfoVOList.size());
				int count = userInfoVOList.size();
				UserInfoVO userInfoVO = null;
				// Rows are appended from the current row count onward, so the table keeps the list
				// order; on a fresh table this starts at row 0.
				int currRow = jTable1.getRowCount();
				// The map is created only when there are users to load, so later code treats a
				// null map as "no original records".
				userInfoVOMap = new HashMap<String,UserInfoVO>();
				for(int i=0;i<count;i++) {
					userInfoVO = userInfoVOList.get(i);
					// The map is keyed by user ID, so when two entries share an ID the later one
					// wins in the map while both still get a table row.
					userInfoVOMap.put(userInfoVO.getUserId(), userInfoVO);
						rowData = new Object[] { 
						userInfoVO.getDeviceProfileName(), 
						userInfoVO.getDescription(), 
						userInfoVO.getUserId(), 
						userInfoVO.getDirectoryNumber(), 
						userInfoVO.getExternalPhone(), 
						userInfoVO.getLineCss(), 
						userInfoVO.getLineTextLable(),
						userInfoVO.getDeviceProfile()
					};
					((DefaultTableModel) jTable1.getModel()).insertRow(currRow, rowData);
					currRow++;
				}
			logger.debug("Enter UserInformation init currRow = "+currRow);
			} else {
				// Next needs at least one row, so it starts disabled when the user list is empty,
				// and again below when no VO was given.
				jButton3.setEnabled(false);
			}
		} 
		// A missing VO is replaced by an empty one so the lookups below can call its getters
		// without null checks.
		if(this.userInformationVO == null) {
			this.userInformationVO = new UserInformationVO();
			jButton3.setEnabled(false);
			
		}
		DefaultComboBoxModel css = new DefaultComboBoxModel();
		// The fixed CSS list from initComponents is replaced by the first column of the CSS file;
		// a file that can't be read gives an empty list.
		jComboBox2.setModel(new DefaultComboBoxModel(getCss(Global.endUser_path+"/css.csv")));

		DefaultComboBoxModel lineText = new DefaultComboBoxModel();
		// The model is attached first and then filled, so the six ComboBoxDNVo entries go straight
		// into the live combo box; Set Line Text casts its selected item back to ComboBoxDNVo.
		jComboBox3.setModel(lineText);
		getLineText(lineText);
		// Re-applied because the new model above replaced the one the earlier selection was made
		// against.
		if(!CCTUtil.isEmptyStr(this.userInformationVO.getSelect2())) {
			jComboBox2.setSelectedItem(this.userInformationVO.getSelect2());
		}
		// The saved text is compared with the string form of each line-text entry, because the
		// model now holds ComboBoxDNVo objects rather than the strings that were saved; with no
		// match the selection stays as it is.
		if(!CCTUtil.isEmptyStr(this.userInformationVO.getSelect3())) {
			for(int i=0;i<lineText.getSize();i++) {
				if(this.userInformationVO.getSelect3().equals(String.valueOf(lineText.getElementAt(i)))) {
					lineText.setSelectedItem(lineText.getElementAt(i));
					break;
				}
			}
		}

		// When rows exist, the first row's Directory Number cell opens for editing at once, so the
		// required column can be typed into directly.
		if (jTable1.getRowCount() > 0) {
			jTable1.requestFocus();
			jTable1.addColumnSelectionInterval(3, 3);
			jTable1.addRowSelectionInterval(0, 0);
			jTable1.editCellAt(0, 3);
		}
			
		userInformation = this;
		
	// On Windows the three combo boxes get MyComboBoxUI; elsewhere they get AppleAquaComboBoxUI
	// plus the editor adjustments below.
	if(SystemUtil.isWindowSys()){	
		jComboBox2.setUI((BasicComboBoxUI)MyComboBoxUI.createUI(jComboBox2));
		jComboBox3.setUI((BasicComboBoxUI)MyComboBoxUI.createUI(jComboBox3));
		jComboBox10.setUI((BasicComboBoxUI)MyComboBoxUI.createUI(jComboBox10));
	}else{
		// On this path each combo box is shown through its editor text field, made non-editable
		// with a grey line border, so the field's text must be set by hand to the current
		// selection.
		jComboBox2.setUI(new AppleAquaComboBoxUI(jComboBox2));
		jComboBox3.setUI(new AppleAquaComboBoxUI(jComboBox3));
		jComboBox10.setUI(new AppleAquaComboBoxUI(jComboBox10));
		((JTextField)jComboBox2.getEditor().getEditorComponent()).setCaretPosition(0);
		((JTextField)jComboBox3.getEditor().getEditorComponent()).setCaretPosition(0);
		((JTextField)jComboBox10.getEditor().getEditorComponent()).setCaretPosition(0);
		jComboBox2.setPreferredSize(new Dimension(45, 23));
		((JTextField)jComboBox2.getEditor().getEditorComponent()).setEditable(false);
		((JTextField)jComboBox2.getEditor().getEditorComponent()).setBorder(BorderFactory.createLineBorder(new Color(171,171,171)));
		jComboBox3.setPreferredSize(new Dimension(45, 23));
		((JTextField)jComboBox3.getEditor().getEditorComponent()).setEditable(false);
		((JTextField)jComboBox3.getEditor().getEditorComponent()).setBorder(BorderFactory.createLineBorder(new Color(171,171,171)));
		jComboBox10.setPreferredSize(new Dimension(45, 23));
		((JTextField)jComboBox10.getEditor().getEditorComponent()).setEditable(false);
		((JTextField)jComboBox10.getEditor().getEditorComponent()).setBorder(BorderFactory.createLineBorder(new Color(171,171,171)));
		// The editor text only shows the selection if it is copied in here; a null selection shows
		// an empty string.
		JTextField textfiled1 = (JTextField)jComboBox2.getEditor().getEditorComponent();
		textfiled1.setText(jComboBox2.getSelectedItem() != null ? jComboBox2.getSelectedItem().toString() : "");
		JTextField textfiled2 = (JTextField)jComboBox3.getEditor().getEditorComponent();
		// jComboBox3 always has a selection at this point, because adding the first element to an
		// empty DefaultComboBoxModel selects it.
		textfiled2.setText(jComboBox3.getSelectedItem().toString());
		JTextField textfiled3 = (JTextField)jComboBox10.getEditor().getEditorComponent();
		textfiled3.setText(jComboBox10.getSelectedItem() != null ? jComboBox10.getSelectedItem().toString() : "");
		}
	}
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {

		// Builds every widget, the table model and the nested group layouts, then packs the
		// dialog; the constructor depends on every field being non-null after this returns.
		jPanelTotal = new javax.swing.JPanel();
		jLabelTitle = new javax.swing.JLabel();
		jLabelDescription = new javax.swing.JLabel();
		jPanelContent = new javax.swing.JPanel();
		jScrollPaneCSH = new javax.swing.JScrollPane();
		jTextAreaCSHdetail = new javax.swing.JTextArea();
		jScrollPaneTable = new javax.swing.JScrollPane();
		jTable1 = new javax.swing.JTable();
		jTextField1 = new javax.swing.JTextField();
		jComboBox2 = new javax.swing.JComboBox<String>();
		jComboBox3 = new javax.swing.JComboBox<String>();
		jComboBox10 = new javax.swing.JComboBox<String>();
		jButton5 = new javax.swing.JButton();
		jButton7 = new javax.swing.JButton();
		jButton8 = new javax.swing.JButton();
		jButton9 = new javax.swing.JButton();
		jButton10 = new javax.swing.JButton();
		jLabelCSH = new javax.swing.JLabel();
		jButton3 = new javax.swing.JButton();
		jButton11 = new javax.swing.JButton();
		jButton2 = new javax.swing.JButton();
		jLabelBottomICON = new javax.swing.JLabel();
		jLabelBottomLetter = new javax.swing.JLabel();
		jLabelTopICON = new javax.swing.JLabel();

		// The outer panel fixes the preferred size of the form at 850x522 before pack.
		jPanelTotal.setBackground(new java.awt.Color(255, 255, 255));
		jPanelTotal.setPreferredSize(new java.awt.Dimension(850, 522));

		jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 24));
		jLabelTitle.setText("User and Device Profile Information");

		jLabelDescription.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14));
		jLabelDescription
				.setText("Enter the User and Device Profile information");

		jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
		jPanelContent.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
		jPanelContent.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jPanelContent.setPreferredSize(new java.awt.Dimension(839, 362));

		jTextAreaCSHdetail.setBackground(new java.awt.Color(220, 220, 220));
		jTextAreaCSHdetail.setColumns(20);
		jTextAreaCSHdetail.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jTextAreaCSHdetail.setRows(3);
		jTextAreaCSHdetail.setText("Enter the Directory Number.  NOTE: You may add or remove users with the buttons at the top of the column.");
		jTextAreaCSHdetail.setAutoscrolls(false);
		jTextAreaCSHdetail.setEnabled(false);
		jTextAreaCSHdetail.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaCSHdetail.setWrapStyleWord(true);

		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

		 ((DefaultTableCellRenderer)jTable1.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(DefaultTableCellRenderer.CENTER);

		jTable1.getTableHeader().setFont(new Font("Microsoft Sans Serif",0, 12));
		jTable1.setFont(new java.awt.Font("Microsoft Sans Serif",0, 12));
		// Eight columns in this order: profile name, description, user ID, directory number,
		// external mask, line CSS, line text label, device profile. Every index used elsewhere in
		// this class (3, 4, 5, 6, 7) refers to this order.
		jTable1.setModel(new DefaultTableModel(new Object[][] {
		},
				new String[] {
					"<html> Device<br/> Profile<br/> Name * <br/>&nbsp; <br/></html>", "Description", "User ID", "<html> Directory<br/> Number *<br/></html>", "<html><table><tr><td  align='center'>External Phone</td></tr><tr><td align='center'>Number Mask</td></tr></table></html>", "Line CSS","<html><table><tr><td  align='center'>Line Text</td></tr><tr><td align='center'>Label</td></tr></table></html>" ,"<html> Device<br/> Profile *</html>"
				}) {
			// Only the mask column reports String; the rest report Object, so the table picks its
			// default renderers and editors per column from these entries.
			Class[] types = new Class[] {
				java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.String.class,  java.lang.Object.class,  java.lang.Object.class, java.lang.Object.class
			};
			// Columns 3 to 6 can be typed into. The first three columns are fixed, and column 7
			// can only be set with the Set Device Profile button.
			boolean[] canEdit = new boolean[] {
				false, false, false, true, true, true, true,  false
			};

			public Class getColumnClass(int columnIndex) {
				return types[columnIndex];
			}

			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return canEdit[columnIndex];
			}
		});
		// The row height is fixed at 25 pixels so the Directory Number editor fits within a row.
		jTable1.setRowHeight(25);
		jScrollPaneTable.setViewportView(jTable1);
		jTable1.getColumnModel().getColumn(0).setPreferredWidth(50);
		jTable1.getTableHeader().setReorderingAllowed(false);
		// With auto-created sorting, view row indices can differ from model row indices, so every
		// write below converts a selected view row with convertRowIndexToModel before it calls the
		// model.
		jTable1.setAutoCreateRowSorter(true);
		
		((DefaultTableModel) jTable1.getModel()).fireTableDataChanged();
		
		jTextField1.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jTextField1.setPreferredSize(new java.awt.Dimension(94, 22));

		jComboBox2.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		// This CSS list is only a placeholder; the constructor replaces it with values read from
		// css.csv.
		jComboBox2.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { " ", "CSS_InternationalPSTN", "CSS_LocalPSTN", "CSS_NationalPSTN" }));
		jComboBox2.setPreferredSize(new java.awt.Dimension(94, 22));

		jComboBox3.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		// These placeholder strings are replaced in the constructor by ComboBoxDNVo entries from
		// getLineText.
		jComboBox3.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { " ", "<DESCRIPTION>(<DIRECTORYNUMBER>)", "<DESCRIPTION>(<USERID>)","<LASTNAME>.<FIRSTNAME>","<FIRSTNAME>.<LASTNAME>","<DESCRIPTION>","<USERID>","<DIRECTORYNUMBER>" }));
		jComboBox3.setPreferredSize(new java.awt.Dimension(94, 22));

		jComboBox10.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		// getTemplate returns null when no template files are listed, so an empty array is used in
		// its place.
		String[] templates = getTemplate();
		jComboBox10.setModel(new DefaultComboBoxModel<String>(templates != null ? templates : new String[] {}));
		jComboBox10.setPreferredSize(new java.awt.Dimension(94, 22));

		jButton5.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButton5.setText("Remove User");

		jButton7.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButton7.setText("<html>Set Phone<br/> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Mask </html>");

		jButton8.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButton8.setText("<html> Set Line<br/> &nbsp;&nbsp;&nbsp;&nbsp;CSS </html>");

		jButton9.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButton9.setText("<html> Set Line<br/> &nbsp;&nbsp;&nbsp;&nbsp;Text </html>");

		jButton10.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButton10.setText("<html>Set Device<br/>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Profile</html>");

		jLabelCSH.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelCSH.setText("Context Sensitive Help");


		// Top row: Remove User on the left, then one column per bulk setter, each with its input
		// above and its button below; under that come the table and the help area.
		javax.swing.GroupLayout jPanelContentLayout = new javax.swing.GroupLayout(
				jPanelContent);
		jPanelContent.setLayout(jPanelContentLayout);
		jPanelContentLayout
				.setHorizontalGroup(jPanelContentLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								jPanelContentLayout
										.createSequentialGroup()
										.addComponent(jButton5)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED,292,Short.MAX_VALUE)
										.addGroup(
												jPanelContentLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING,
																false)
														.addComponent(
																jButton7,
																0,
																0,
																Short.MAX_VALUE)
														.addComponent(jTextField1,javax.swing.GroupLayout.DEFAULT_SIZE,108,Short.MAX_VALUE))
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanelContentLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING,
																false)
														.addComponent(
																jComboBox2,
																0,javax.swing.GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE)
														.addComponent(
																jButton8,	
																javax.swing.GroupLayout.DEFAULT_SIZE,96,Short.MAX_VALUE))
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanelContentLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING,
																false)
														.addComponent(
																jComboBox3,0,javax.swing.GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE)
														.addComponent(jButton9,		javax.swing.GroupLayout.DEFAULT_SIZE,javax.swing.GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE))
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(jPanelContentLayout
												.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING,false)
												.addComponent(jComboBox10,0,javax.swing.GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE)
												.addComponent(jButton10,javax.swing.GroupLayout.DEFAULT_SIZE,108,Short.MAX_VALUE)))
											.addComponent(jScrollPaneCSH,javax.swing.GroupLayout.DEFAULT_SIZE,819,Short.MAX_VALUE)
								.addGroup(	
									jPanelContentLayout.createSequentialGroup()
										.addComponent(jLabelCSH,javax.swing.GroupLayout.PREFERRED_SIZE,151,	javax.swing.GroupLayout.PREFERRED_SIZE)
										.addContainerGap())
										.addComponent(jScrollPaneTable,javax.swing.GroupLayout.DEFAULT_SIZE,	819, Short.MAX_VALUE));
		jPanelContentLayout
				.setVerticalGroup(jPanelContentLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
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
																		.addGroup(
																				jPanelContentLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								jComboBox2,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								jTextField1,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								jComboBox3,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								jComboBox10,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				jPanelContentLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								jButton8,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								44,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								jButton9,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								43,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								jButton10,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								44,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								jButton7,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								44,
																								javax.swing.GroupLayout.PREFERRED_SIZE)))
														.addComponent(
																jButton5,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																43,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jScrollPaneTable,javax.swing.GroupLayout.DEFAULT_SIZE,182,Short.MAX_VALUE).addPreferredGap(	javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(jLabelCSH).addPreferredGap(	javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(jScrollPaneCSH,	javax.swing.GroupLayout.PREFERRED_SIZE,60,javax.swing.GroupLayout.PREFERRED_SIZE)));

		jButton3.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButton3.setText("Next >");

		jButton11.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButton11.setText("< Back");
		jButton11.setPreferredSize(new java.awt.Dimension(67, 23));

		jButton2.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButton2.setText("Cancel");

		// The bottom and top icons come from UtilForImage; their sizes are fixed by the layout
		// below.
		jLabelBottomICON.setIcon(UtilForImage.getSBAIcon());
		jLabelBottomLetter.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelBottomLetter.setText("<html> Smart Business Configurator<br> for Collaboration </html>");

		jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());
		

		javax.swing.GroupLayout jPanelTotalLayout = new javax.swing.GroupLayout(	jPanelTotal);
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
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addContainerGap()
																		.addGroup(
																				jPanelTotalLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(
																								jLabelDescription,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								397,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addGroup(
																								javax.swing.GroupLayout.Alignment.TRAILING,
																								jPanelTotalLayout
																										.createSequentialGroup()
																										.addComponent(
																												jLabelTitle,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												451,
																												javax.swing.GroupLayout.PREFERRED_SIZE)
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																												278,
																												Short.MAX_VALUE)
																										.addComponent(
																												jLabelTopICON,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												102,
																												javax.swing.GroupLayout.PREFERRED_SIZE))
																						.addComponent(
																								jPanelContent,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								831,
																								Short.MAX_VALUE)))
														.addGroup(
																javax.swing.GroupLayout.Alignment.TRAILING,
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
																				jLabelBottomLetter)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																				235,
																				Short.MAX_VALUE)
																		.addComponent(
																				jButton11,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				86,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				jButton3,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				88,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addGap(84,
																				84,
																				84)
																		.addComponent(
																				jButton2,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				88,
																				javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addContainerGap()));
		jPanelTotalLayout
				.setVerticalGroup(jPanelTotalLayout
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
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addGap(23,
																				23,
																				23)	
																		.addComponent(
																				jLabelTitle,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				36,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(
																				jLabelDescription,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				32,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addGroup(
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addContainerGap()
																		.addComponent(
																				jLabelTopICON,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				55,
																				javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)	
										.addComponent(
												jPanelContent,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												366,
												Short.MAX_VALUE)
										.addGap(8,8,8)
										.addGroup(
												jPanelTotalLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING,
																false)
														.addComponent(
																jLabelBottomLetter,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																31, Short.MAX_VALUE)
														.addComponent(
																jLabelBottomICON,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.addGroup(
																jPanelTotalLayout
																		.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.BASELINE)
																		.addComponent(
																				jButton2)
																		.addComponent(
																				jButton11,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addComponent(
																				jButton3)))
										.addContainerGap()));

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				jPanelTotal, javax.swing.GroupLayout.DEFAULT_SIZE, 	javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				jPanelTotal, javax.swing.GroupLayout.DEFAULT_SIZE,	javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		// Grid and selection colours are set only when not on Windows.
		if(!SystemUtil.isWindowSys()){
			jTable1.setGridColor(new Color(171,171,171));
			jTable1.setSelectionBackground(new Color(200,200,200));
		}
		// pack sizes the dialog from the preferred sizes above.
		pack();
	}

	/**
	 * Wires every listener. Help text follows hover, focus and table selection, and each action
	 * button goes to its handler. jButton1ActionPerformed is not wired here.
	 */
	private void addEvent(){
		// Hovering or clicking over a column shows that column's help text.
		jTable1.addMouseListener(new MouseAdapter(){
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				event(evt);
			}
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				event(evt);
			}
		});
		jTable1.addMouseMotionListener(new MouseMotionAdapter(){
			public void mouseMoved(java.awt.event.MouseEvent evt) {
				event(evt);
			}
		});
		// Moving along one row changes only the column selection model, and moving within one
		// column changes only the row selection model. Listening to both keeps the help text
		// current, and adjusting events are skipped so a drag updates it once at the end.
		ListSelectionModel temp = jTable1.getColumnModel().getSelectionModel();
		temp.addListSelectionListener(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent e) {
				if (!e.getValueIsAdjusting()) {
					jTable1SelectionListener(jTable1.getSelectedColumn());
				}
			}
		});
		temp = jTable1.getSelectionModel();		//还是要两个都设置 需要来唤起change方法
		temp.addListSelectionListener(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent e) {
				if (!e.getValueIsAdjusting()) {
					jTable1SelectionListener(jTable1.getSelectedColumn());
				}
			}
		});
		// Focus events call the help methods with null, which is safe because those methods ignore
		// their argument.
		jTextField1.addMouseListener(new MouseAdapter(){
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jTextField1MouseEntered(evt);
			}
		});
		// Focus is covered as well as hover, so keyboard users also get the help text.
		jTextField1.addFocusListener(new FocusAdapter(){
			public void focusGained(FocusEvent evt){
				jTextField1MouseEntered(null);
			}
		});
		jComboBox2.addMouseListener(new MouseAdapter(){
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jButton8MouseEntered(evt);
			}
		});
		jComboBox2.addFocusListener(new FocusAdapter(){
			public void focusGained(FocusEvent evt){
				jButton8MouseEntered(null);
			}
		});
		jComboBox3.addMouseListener(new MouseAdapter(){
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jComboBox3MouseEntered(evt);
			}
		});
		jComboBox3.addFocusListener(new FocusAdapter(){
			public void focusGained(FocusEvent evt){
				jComboBox3MouseEntered(null);
			}
		});
		jComboBox10.addMouseListener(new MouseAdapter(){
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jButton10MouseEntered(evt);
			}
		});
		jComboBox10.addFocusListener(new FocusAdapter(){
			public void focusGained(FocusEvent evt){
				jButton10MouseEntered(null);
			}
		});
		// Remove User.
		jButton5.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton5ActionPerformed(evt);
			}
		});
		jButton7.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton7ActionPerformed(evt);
			}
		});
		jButton7.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jTextField1MouseEntered(evt);
			}
		});
		jButton7.addFocusListener(new FocusAdapter(){
			public void focusGained(FocusEvent evt){
				jTextField1MouseEntered(null);
			}
		});
		jButton8.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton8ActionPerformed(evt);
			}
		});
		jButton8.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jButton8MouseEntered(evt);
			}
		});
		jButton8.addFocusListener(new FocusAdapter(){
			public void focusGained(FocusEvent evt){
				jButton8MouseEntered(null);
			}
		});
		jButton9.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton9ActionPerformed(evt);
			}
		});
		jButton9.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jButton9MouseEntered(evt);
			}
		});
		jButton9.addFocusListener(new FocusAdapter(){
			public void focusGained(FocusEvent evt){
				jButton9MouseEntered(null);
			}
		});
		jButton10.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton10ActionPerformed(evt);
			}
		});
		jButton10.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jButton10MouseEntered(evt);
			}
		});
		jButton10.addFocusListener(new FocusAdapter(){
			public void focusGained(FocusEvent evt){
				jButton10MouseEntered(null);
			}
		});
		// Next, Back and Cancel.
		jButton3.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton3ActionPerformed(evt);
			}
		});
		jButton11.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton11ActionPerformed(evt);
			}
		});

		jButton2.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		});
	}
	/**
	 * Next: commits any open cell edit, checks the required columns, then closes this dialog and
	 * opens the next step.
	 */
	private void jButton3ActionPerformed(ActionEvent evt) {
		// A value typed but not yet committed would not be in the model for the check below; for
		// Directory Number, the column's editor refuses to stop on a blank value.
		if (jTable1.getCellEditor() != null) {
			jTable1.getCellEditor().stopCellEditing();
		}
		// A null or empty result means every row passed; otherwise the dialog stays open and shows
		// the message.
		String alertValue = checkNotNullValue();
		if(alertValue != null&&!"".equals(alertValue)){
			JOptionPane.showMessageDialog(rootPane,alertValue, "Attention",JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
			return ;
		}  
		// The dialog is disposed before the snapshot is taken in the queued task; the widgets
		// still hold their values then, so the table can still be read.
		dispose();
		
		// The next screen is opened in a later event-queue task, after this click has finished
		// being handled.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				UserInformationVO newUserInformationVO = getCurrUserInformationVO();
				// The snapshot is stored under this step's key before the next step's VO is
				// fetched, and the next step is then opened as a modal dialog centred by its own
				// size.
				FlowRecode.next(Global.userinfomation_key, newUserInformationVO,true);
				Configuration_UserVO configuration_UserVO = (Configuration_UserVO)FlowRecode.getVo(Global.configuration_user_key);
				Configuration_user server = null;
					server = new Configuration_user(
							NewJFrame.jframe, title, true,
							configuration_UserVO);

				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				server.setLocation(NewJFrame.screenWidth/2-windowWidth/2, NewJFrame.screenHeight/2-windowHeight/2);
				server.setVisible(true);
			}
		});
	}
	/**
	 * Appends a placeholder user. Each call raises usercount, so the first call adds User1 with
	 * User1_Profile and User1_Desc, and the next adds User2, and so on.
	 */
	private void jButton1ActionPerformed(ActionEvent evt) {
		Object[] rowData = null;
		int row = jTable1.getRowCount();
		usercount++;
		// The placeholder ID is also the map key, so a new map entry is made only when no user
		// with that ID is already there.
		String temusername = "User" + usercount;
		rowData = new Object[] { temusername + "_Profile",
				temusername + "_Desc", temusername, null, null, null, null, null, null, null };
		((DefaultTableModel) jTable1.getModel()).insertRow(row, rowData);
		// When no users were loaded the map is null, so placeholder users get no map entry and Set
		// Line Text skips them.
		if (userInfoVOMap != null && !userInfoVOMap.containsKey(temusername)) {
			UserInfoVO userInfoVO = new UserInfoVO();
			userInfoVO.setDeviceProfileName(temusername + "_Profile");
			userInfoVO.setDescription(temusername + "_Desc");
			userInfoVO.setUserId(temusername);
			userInfoVOMap.put(temusername, userInfoVO);
		}

	}
	/**
	 * Picks help text by the column under the pointer; a point outside every column gives -1 and
	 * leaves the text as it was.
	 */
	private void event(java.awt.event.MouseEvent evt) {
		if(jTable1.columnAtPoint(evt.getPoint())==0){
			jTextAreaCSHdetail.setText("Device Profile Name.  NOTE: This is the User ID combined with _Profile.");
		}else if(jTable1.columnAtPoint(evt.getPoint())==1){
			jTextAreaCSHdetail.setText("Device Profile Description.  NOTE: This is the First Name and Last Name combined.");
		}else if(jTable1.columnAtPoint(evt.getPoint())==2){
			jTextAreaCSHdetail.setText("User ID.");
		}else if(jTable1.columnAtPoint(evt.getPoint())==3){
			jTextAreaCSHdetail.setText("Enter the Directory Number.  Remove users with the button at the top of the column.\nNOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
		}else if(jTable1.columnAtPoint(evt.getPoint())==4){
			jTextAreaCSHdetail.setText("Enter the External Phone Number Mask in this field or enter it in the field above the column and press the Set Phone Mask button. \nExample: 230530XXXX \nNOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
		}else if(jTable1.columnAtPoint(evt.getPoint())==5){
			jTextAreaCSHdetail.setText("Enter the Line Calling Search Space in this field or select it from the pulldown menu above the column and press the Set Line CSS button. \nExample: CSS_LocalPSTN \nNOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
		}else if(jTable1.columnAtPoint(evt.getPoint())==6){
			jTextAreaCSHdetail.setText("Enter the Line Text Label in this field or select it from the pulldown menu above the column and press the Set Line Text button. \nExample: Description (Directory Number) \nNOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
		}
		else if(jTable1.columnAtPoint(evt.getPoint())==7){
			jTextAreaCSHdetail.setText("Enter the Device Profile in this field or select it from the pulldown menu above the column and press the Set Device Profile button. \nExample: UDP_8945 \nNOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
		}
	}
	/**
	 * Picks the same help texts by selected column index; -1 (no selection) matches nothing and
	 * leaves the text unchanged.
	 */
	private void jTable1SelectionListener(int selectedColumn) {
		if(selectedColumn==0){
			jTextAreaCSHdetail.setText("Device Profile Name.  NOTE: This is the User ID combined with _Profile.");
		}else if(selectedColumn==1){
			jTextAreaCSHdetail.setText("Device Profile Description.  NOTE: This is the First Name and Last Name combined.");
		}else if(selectedColumn==2){
			jTextAreaCSHdetail.setText("User ID.");
		}else if(selectedColumn==3){
			jTextAreaCSHdetail.setText("Enter the Directory Number.  Remove users with the button at the top of the column. \nNOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
		}else if(selectedColumn==4){
			jTextAreaCSHdetail.setText("Enter the External Phone Number Mask in this field or enter it in the field above the column and press the Set Phone Mask button. \nExample: 230530XXXX \nNOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
		}else if(selectedColumn==5){
			jTextAreaCSHdetail.setText("Enter the Line Calling Search Space in this field or select it from the pulldown menu above the column and press the Set Line CSS button. \nExample: CSS_LocalPSTN \nNOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
		}else if(selectedColumn==6){
			jTextAreaCSHdetail.setText("Enter the Line Text Label in this field or select it from the pulldown menu above the column and press the Set Line Text button. \nExample: Description (Directory Number) \nNOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
		}else if(selectedColumn==7){
			jTextAreaCSHdetail.setText("Enter the Device Profile in this field or select it from the pulldown menu above the column and press the Set Device Profile button. \nExample: UDP_8945 \nNOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
		}
	}
	/**
	 * Help for the mask field and the Set Phone Mask button; the event argument is not used, so
	 * focus listeners pass null.
	 */
	private void jTextField1MouseEntered(java.awt.event.MouseEvent evt) {
		jTextAreaCSHdetail.setText("Enter the External Phone Number Mask in this field or enter it in the field above the column and press the Set Phone Mask button.  Example: 230530XXXX  NOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
	}
	private void jButton8MouseEntered(java.awt.event.MouseEvent evt) {
		jTextAreaCSHdetail.setText("Enter the Line Calling Search Space in this field or select it from the pulldown menu above the column and press the Set Line CSS button.  Example: CSS_LocalPSTN  NOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
	}
	private void jButton9MouseEntered(java.awt.event.MouseEvent evt) {
		jTextAreaCSHdetail.setText("Enter the Line Text Label in this field or select it from the pulldown menu above the column and press the Set Line Text button.  Example: Description (Directory Number) NOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
	}
	private void jButton10MouseEntered(java.awt.event.MouseEvent evt) {
		jTextAreaCSHdetail.setText("Enter the Device Profile in this field or select it from the pulldown menu above the column and press the Set Device Profile button.  Example: UDP_8945   NOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
	}
	/**
	 * Back: disposes this dialog, snapshots it, and reopens whichever earlier screen FlowRecode
	 * records as the parent.
	 */
	private void jButton11ActionPerformed(ActionEvent evt) {
		dispose();
		// Queued like Next, so the snapshot and the earlier screen come after this event has been
		// handled.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				UserInformationVO newUserInformationVO = getCurrUserInformationVO();
				// Only the field-mapping and data-source keys are handled; with any other parent
				// key the dialog is already gone and no screen opens.
				String parentkey = FlowRecode.getParent_key();
				if(parentkey.equals(Global.filedsMapping_key)){
					FiledsMapping server = null;
					FiledsMappingVO filedsMappingVO = (FiledsMappingVO)FlowRecode.getVo(Global.filedsMapping_key);
					// The previous screen's VO is fetched before back is called with this step's
					// snapshot, and then that screen is rebuilt from it.
					FlowRecode.back(Global.userinfomation_key, newUserInformationVO);
					server = new FiledsMapping(
							NewJFrame.jframe, title, true,
							filedsMappingVO);

					int windowWidth = server.getWidth();
					int windowHeight = server.getHeight();
					server.setLocation(NewJFrame.screenWidth/2-windowWidth/2, NewJFrame.screenHeight/2-windowHeight/2);
					server.setVisible(true);
				}else if(parentkey.equals(Global.datesource_load_key)){
					DateSource_load server = null;
					DateSource_LoadVO dateSource_LoadVO = (DateSource_LoadVO)FlowRecode.getVo(Global.datesource_load_key);
					FlowRecode.back(Global.userinfomation_key, newUserInformationVO);
					server = new DateSource_load(
							NewJFrame.jframe, title, true,
					dateSource_LoadVO);

					int windowWidth = server.getWidth();
					int windowHeight = server.getHeight();
					server.setLocation(NewJFrame.screenWidth/2-windowWidth/2, NewJFrame.screenHeight/2-windowHeight/2);
					server.setVisible(true);
				}
			}
		});
	}
	/**
	 * Builds a new UserInformationVO from the current widgets rather than changing the stored one.
	 * It reads rows in view order, so a sorted table is saved in its sorted order.
	 */
	private UserInformationVO getCurrUserInformationVO(){
		UserInformationVO newUserInformationVO = new UserInformationVO();
		// A missing selection is stored as an empty string, so later screens never get null for
		// these three values.
		newUserInformationVO.setSelect2(jComboBox2.getSelectedItem() != null ? jComboBox2.getSelectedItem().toString(): "");
		newUserInformationVO.setSelect3(jComboBox3.getSelectedItem() != null ? jComboBox3.getSelectedItem().toString(): "");
		newUserInformationVO.setSelect4(jComboBox10.getSelectedItem() != null ? jComboBox10.getSelectedItem().toString(): "");
		newUserInformationVO.setInputText(jTextField1.getText());
		List<UserInfoVO> userInfoVOList = new ArrayList<UserInfoVO>();
		int rowCount = jTable1.getRowCount();
		UserInfoVO userInfoVO = null ;
		
		// Each null cell becomes an empty string. For example, a row with no mask and no CSS is
		// saved with "" for externalPhone and lineCss.
		for(int i=0;i<rowCount;i++){
			userInfoVO = new UserInfoVO();
			userInfoVO.setDeviceProfileName(jTable1.getValueAt(i, 0) != null ? jTable1.getValueAt(i, 0).toString(): "");
			userInfoVO.setDescription(jTable1.getValueAt(i, 1) != null ? jTable1.getValueAt(i, 1).toString(): "");
			userInfoVO.setUserId(jTable1.getValueAt(i, 2) != null ? jTable1.getValueAt(i, 2).toString(): "");
			userInfoVO.setDirectoryNumber(jTable1.getValueAt(i, 3) != null ? jTable1.getValueAt(i, 3).toString(): "");
			userInfoVO.setExternalPhone(jTable1.getValueAt(i, 4) != null ? jTable1.getValueAt(i, 4).toString(): "");
			userInfoVO.setLineCss(jTable1.getValueAt(i, 5) != null ? jTable1.getValueAt(i, 5).toString(): "");
			userInfoVO.setLineTextLable(jTable1.getValueAt(i, 6) != null ? jTable1.getValueAt(i, 6).toString(): "");
			userInfoVO.setDeviceProfile(jTable1.getValueAt(i, 7) != null ? jTable1.getValueAt(i, 7).toString(): "");
			// Name, department, mail and manager values are not shown in the table, so they are
			// copied from the original record with the same user ID; rows with an unknown ID, or
			// any row when the map is null, are saved without them.
			if(userInfoVOMap != null&&userInfoVOMap.containsKey(userInfoVO.getUserId())) {
				UserInfoVO oldUserInfoVO = userInfoVOMap.get(userInfoVO.getUserId());
				userInfoVO.setDepartment(oldUserInfoVO.getDepartment());
				userInfoVO.setMailId(oldUserInfoVO.getMailId());
				userInfoVO.setFirstName(oldUserInfoVO.getFirstName());
				userInfoVO.setMiddleName(oldUserInfoVO.getMiddleName());
				userInfoVO.setLastName(oldUserInfoVO.getLastName());
				userInfoVO.setManageId(oldUserInfoVO.getManageId());
				
			}
			userInfoVOList.add(userInfoVO);
		}
		newUserInformationVO.setUserInfoVOList(userInfoVOList);
		return newUserInformationVO;
	}
	/**
	 * Reports each kind of blank cell at most once, however many rows have it. With two blank
	 * numbers and one blank profile, the message has exactly two lines.
	 */
	private String checkNotNullValue(){
		// flag turns false on the first blank found. The two check flags stop each message from
		// being added again for later rows.
		boolean flag = true;
		String alertValue = "";
		boolean checkDeviceProfile = true;
		boolean checkDirectoryNumber = true;
	
		int rowCount = jTable1.getRowCount();
		for(int i=0;i<rowCount;i++){
			if(checkDirectoryNumber){
				// A null cell and a cell holding only whitespace both count as blank.
				if((jTable1.getValueAt(i, 3)==null)||"".equals(jTable1.getValueAt(i, 3).toString().trim())){
					flag = false;
					checkDirectoryNumber = false;
					alertValue += "Directory Number cannot be blank"+"\n"; 
				}
			}
			if(checkDeviceProfile){
				if((jTable1.getValueAt(i, 7)==null)||"".equals(jTable1.getValueAt(i, 7).toString().trim())){
					flag = false;
					checkDeviceProfile = false;
					alertValue += "Device Profile cannot be blank"+"\n"; 
				}
			}
		}
		// null signals that every row passed; the caller treats null and "" alike.
		if(flag){
			return null;
		}else{
			return alertValue;
		}
	}
	private void jComboBox3MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Enter the Line Text Label in this field or select it from the pulldown menu above the column and press the Set Line Text button.  Example: Description (Directory Number) NOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
	}
	/**
	 * Removes every selected row and its map entry, then disables Next when no rows are left.
	 */
	private void jButton5ActionPerformed(ActionEvent evt) {
		int[] rows = jTable1.getSelectedRows();
		int count = rows.length;
		// Going from the last selected row to the first means each removal only shifts rows that
		// have already been handled. With rows 1 and 3 selected, row 3 goes first, so row 1 keeps
		// its index.
		for(int i = count-1;i>=0;i--){
			// The map entry goes only when the row's user ID is a key, so placeholder rows with no
			// entry are removed from the table alone.
			if(userInfoVOMap != null&&userInfoVOMap.containsKey(jTable1.getValueAt(rows[i], 2).toString())&&jTable1.getValueAt(rows[i], 2)!=null&&!CCTUtil.isEmptyStr(jTable1.getValueAt(rows[i], 2).toString())){
				userInfoVOMap.remove(jTable1.getValueAt(rows[i], 2).toString());
			}
			((DefaultTableModel) jTable1.getModel()).removeRow(jTable1.convertRowIndexToModel(rows[i]));		
		}
		// Removal can empty the table, but nothing here enables Next again.
		if(jTable1.getRowCount()<1){
			jButton3.setEnabled(false);
		}
	}
	/**
	 * Set Phone Mask: commits any open edit first so it cannot overwrite the new value, then
	 * writes the field text into column 4 of every selected row.
	 */
	private void jButton7ActionPerformed(ActionEvent evt) {
		if (jTable1.getCellEditor() != null) {
			jTable1.getCellEditor().stopCellEditing();
		}
		// With no rows selected the loop does nothing.
		int[] rows = jTable1.getSelectedRows();
		for(int i=0;i<rows.length;i++){
			((DefaultTableModel) jTable1.getModel()).setValueAt(CCTUtil.getStringValue(jTextField1.getText()), jTable1.convertRowIndexToModel(rows[i]), 4);			
		}
	}
	/**
	 * Set Line CSS: writes the selected CSS into column 5 of each selected row, converting view
	 * rows to model rows because of the sorter.
	 */
	private void jButton8ActionPerformed(ActionEvent evt) {	
		if (jTable1.getCellEditor() != null) {
			jTable1.getCellEditor().stopCellEditing();
		}
		int[] rows = jTable1.getSelectedRows();
		for(int i=0;i<rows.length;i++){
			((DefaultTableModel) jTable1.getModel()).setValueAt(jComboBox2.getSelectedItem(), jTable1.convertRowIndexToModel(rows[i]), 5);			
		}
	}
	/**
	 * Set Line Text: builds column 6 for each selected row from the chosen format, the row's
	 * original record and the row's directory number.
	 */
	private void jButton9ActionPerformed(ActionEvent evt) {
		if (jTable1.getCellEditor() != null) {
			jTable1.getCellEditor().stopCellEditing();
		}
		int[] rows = jTable1.getSelectedRows();
		for(int i=0;i<rows.length;i++){
			ComboBoxDNVo vo = null;
			// The selected item is a ComboBoxDNVo added by getLineText, and its value string "1"
			// to "6" chooses the format below.
			vo = (ComboBoxDNVo)jComboBox3.getSelectedItem();
			String value = vo.getValue();

			// Parsed once per row, though the selection cannot change during the loop.
			int index = Integer.parseInt(value);
			UserInfoVO userinfovo = null;
			if(userInfoVOMap != null) {
				// The record is found by the row's user ID. Rows with no record, or every row when
				// the map is null, keep their label unchanged.
				userinfovo = userInfoVOMap.get(jTable1.getValueAt(rows[i], 2));

				if(userinfovo != null) {
					// Format 1 gives description, space, then the number in brackets. A
					// description of User1_Desc with number 1001 gives "User1_Desc (1001)"; with a
					// blank number it gives "User1_Desc ()".
					if (index == 1) {
						String tempvalue = (CCTUtil.isEmptyStr(userinfovo.getDescription())?"":userinfovo.getDescription()+" ");
						if((jTable1.getValueAt(rows[i], 3)!=null)&&!CCTUtil.isEmptyStr(jTable1.getValueAt(rows[i], 3).toString())){
							tempvalue += "("+CCTUtil.getStringValue(jTable1.getValueAt(rows[i], 3).toString())+")";
						}else{
							tempvalue += "()";
						}
						((DefaultTableModel) jTable1.getModel()).setValueAt(tempvalue, jTable1.convertRowIndexToModel(rows[i]), 6);
					}
					// Format 2 gives description, space, user ID, for example "User1_Desc User1";
					// with a blank description it gives just the user ID.
					if(index == 2){
						String tempvalue = "";
						if(CCTUtil.isEmptyStr(userinfovo.getDescription())){
							tempvalue = userinfovo.getUserId();
						}else{
							tempvalue = userinfovo.getDescription()+" "+userinfovo.getUserId();
						}
						((DefaultTableModel) jTable1.getModel()).setValueAt(tempvalue, jTable1.convertRowIndexToModel(rows[i]), 6);
					}
					// Format 3 puts the last name, a space and the first name; with a blank last
					// name only the first name is left.
					if(index == 3){
						String tempvalue = "";
						tempvalue = (CCTUtil.isEmptyStr(userinfovo.getLastName())?"":userinfovo.getLastName()+" ")+CCTUtil.getStringValue(userinfovo.getFirstName());
						((DefaultTableModel) jTable1.getModel()).setValueAt(tempvalue, jTable1.convertRowIndexToModel(rows[i]), 6);
					}
					if(index == 4){
						String tempvalue = "";
						tempvalue = (CCTUtil.isEmptyStr(userinfovo.getFirstName())?"":userinfovo.getFirstName()+" ")+CCTUtil.getStringValue(userinfovo.getLastName());
						((DefaultTableModel) jTable1.getModel()).setValueAt(tempvalue, jTable1.convertRowIndexToModel(rows[i]), 6);
					}
					// Format 5 is the description alone.
					if(index == 5){
						String tempvalue = "";
						tempvalue = CCTUtil.getStringValue(userinfovo.getDescription());
						((DefaultTableModel) jTable1.getModel()).setValueAt(tempvalue, jTable1.convertRowIndexToModel(rows[i]), 6);
					}
					// Format 6 gives the user ID, a space and the directory number; the space is
					// left out when either part is blank.
					if(index == 6){
						String tempvalue = "";
						tempvalue = CCTUtil.getStringValue(userinfovo.getUserId());
						if((jTable1.getValueAt(rows[i], 3)!=null)&&!CCTUtil.isEmptyStr(jTable1.getValueAt(rows[i], 3).toString())){
							tempvalue = (CCTUtil.isEmptyStr(tempvalue)?"":tempvalue+" ")+jTable1.getValueAt(rows[i], 3).toString();
						}
						((DefaultTableModel) jTable1.getModel()).setValueAt(tempvalue, jTable1.convertRowIndexToModel(rows[i]), 6);
					}
				}
			}
		}
	}
	/**
	 * Set Device Profile: the only way to fill column 7, since that column cannot be typed into.
	 * Unlike the other setters it does not stop an open edit first.
	 */
	private void jButton10ActionPerformed(ActionEvent evt) {
		int[] rows = jTable1.getSelectedRows();
		for(int i=0;i<rows.length;i++){
			((DefaultTableModel) jTable1.getModel()).setValueAt(jComboBox10.getSelectedItem(), jTable1.convertRowIndexToModel(rows[i]), 7);
		}
	}
	/**
	 * Cancel: a Yes answer disposes the dialog without saving a snapshot or showing the main
	 * frame; No or closing the prompt does nothing.
	 */
	private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {
		int flag = JOptionPane.showConfirmDialog(rootPane,"Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?","Do you really want to quit?",JOptionPane.YES_NO_OPTION); 
		if(flag==JOptionPane.NO_OPTION){
			return;
		}
		if(flag==JOptionPane.YES_OPTION){
			dispose();
		}
	}

	/**
	 * Adds the six line-text formats in order, with the values "1" to "6" that Set Line Text
	 * parses to choose a format. Each entry has its isCsv flag set to false.
	 */
	public void getLineText(DefaultComboBoxModel model){
		  ComboBoxDNVo cbvo1 = new ComboBoxDNVo();
		  cbvo1.setIsCsv(false);
		  cbvo1.setText("Description (Directory Number)");
		  cbvo1.setValue("1");
		  model.addElement(cbvo1);
		  
		  ComboBoxDNVo cbvo2 = new ComboBoxDNVo();
		  cbvo2.setIsCsv(false);
		  cbvo2.setText("Description,User ID");
		  cbvo2.setValue("2");
		  model.addElement(cbvo2);
		  //Last Name,First Name
		  ComboBoxDNVo cbvo3 = new ComboBoxDNVo();
		  cbvo3.setIsCsv(false);
		  cbvo3.setText("Last Name,First Name");
		  cbvo3.setValue("3");
		  model.addElement(cbvo3);
		  //First Name,Last Name
		  ComboBoxDNVo cbvo4 = new ComboBoxDNVo();
		  cbvo4.setIsCsv(false);
		  cbvo4.setText("First Name,Last Name");
		  cbvo4.setValue("4");
		  model.addElement(cbvo4);
		  //Description
		  ComboBoxDNVo cbvo5 = new ComboBoxDNVo();
		  cbvo5.setIsCsv(false);
		  cbvo5.setText("Description");
		  cbvo5.setValue("5");
		  model.addElement(cbvo5);
		  //User ID,Directory Number
		  ComboBoxDNVo cbvo6 = new ComboBoxDNVo();
		  cbvo6.setIsCsv(false);
		  cbvo6.setText("User ID,Directory Number");
		  cbvo6.setValue("6");
		  model.addElement(cbvo6);
	  }
	
		/**
		 * Reads a CSV file and returns the first column of every row after row 0.
		 */
		public String[] getCss(String filename) {
			List<String> cssvalue = new ArrayList<String>();
			String temp = "";
			try {
				Csv csv = new Csv(filename);
				int rownum = csv.getRowNum();
				// The loop starts at 1 so row 0 is skipped; a file of four rows gives three names.
				for (int i = 1; i < rownum; i++) {
					temp = csv.getValueByRowAndCol(i, 0);
					cssvalue.add(temp);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return cssvalue.toArray(new String[] {});
		}
		/**
		 * Returns the entries listed under the user device path, or null when the listing is null
		 * or empty; initComponents uses an empty array in that case.
		 */
		public String[] getTemplate() {
			String[] templatearray = null;
			List<String> templatelist = CCTUtil.listFile(Global.userdevice_path);
			if (templatelist != null && templatelist.size() > 0) {
				templatearray = templatelist.toArray(new String[] {});
			}
			return templatearray;
		}
	private javax.swing.JButton jButton10;
	private javax.swing.JButton jButton11;
	private javax.swing.JButton jButton2;
	private javax.swing.JButton jButton3;
	private javax.swing.JButton jButton5;
	private javax.swing.JButton jButton7;
	private javax.swing.JButton jButton8;
	private javax.swing.JButton jButton9;
	private javax.swing.JComboBox<String> jComboBox10;
	private javax.swing.JComboBox<String> jComboBox2;
	private javax.swing.JComboBox<String> jComboBox3;
	private javax.swing.JLabel jLabelBottomICON;
	private javax.swing.JLabel jLabelBottomLetter;
	private javax.swing.JLabel jLabelCSH;
	private javax.swing.JLabel jLabelDescription;
	private javax.swing.JLabel jLabelTitle;
	private javax.swing.JLabel jLabelTopICON;
	private javax.swing.JPanel jPanelContent;
	private javax.swing.JPanel jPanelTotal;
	private javax.swing.JScrollPane jScrollPaneCSH;
	private javax.swing.JScrollPane jScrollPaneTable;
	private javax.swing.JTable jTable1;
	private javax.swing.JTextArea jTextAreaCSHdetail;
	private javax.swing.JTextField jTextField1;

	/**
	 * Editor for the Directory Number column: it refuses to stop on a blank value and, on success,
	 * rebuilds the row's line text label.
	 */
	class MyCellEditor extends DefaultCellEditor {
		int column = 0;
		
		public MyCellEditor(int column) {
			super(new JTextField());
			this.column = column;
		}
		
		@Override
		public boolean stopCellEditing() {
			// The editor works on a JTextField, so its value is a String, and null is treated as
			// empty.
			String value = (String)getCellEditorValue();
			if(value==null){
				 value = ""; 
			}
			// The row is read before super.stopCellEditing, because after editing stops the table
			// reports -1 as the editing row.
			int temprow = jTable1.getEditingRow ();
			//编辑的列为Directory Number的编辑事件
			if(column == 3){
				// Returning false keeps the editor open, which also makes Next and the setter
				// buttons stay on this cell until a number is entered.
				if(CCTUtil.isEmptyStr(value)){
					JOptionPane.showMessageDialog(rootPane,
		                    "The directory number cannot be blank ", "Attention",
		                    JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
					return false;
				}else{
					// The value is committed first so that reading column 3 below returns the new
					// number. Column 6 is then rewritten from the description, as in "User1_Desc
					// (1001)", whatever format was chosen before.
					super.stopCellEditing();
					//更新该行的line text
					jTable1.setValueAt((jTable1.getValueAt(temprow, 1) + " (" + jTable1.getValueAt(temprow, 3) +")"), temprow, 6);
					return true ;
				}
			}else{
				return super.stopCellEditing();
			}			
		}
	}

	/**
	 * Stays as the VO given at construction (or a new empty one); edits never update it.
	 */
	private UserInformationVO userInformationVO = null;
	private String title = "";
	
	/**
	 * Original records by user ID, kept so that fields not shown in the table survive. It is null
	 * when no users were loaded, and every use checks for that.
	 */
	private Map<String, UserInfoVO> userInfoVOMap = null;
	
	/**
	 * Returns the title saved by the constructor, the same string passed to the dialog.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Returns the stored VO, not the current screen contents; getCurrUserInformationVO builds
	 * that.
	 */
	public UserInformationVO getUserInformationVO() {
		return userInformationVO;
	}

	public void setUserInformationVO(UserInformationVO userInformationVO) {
		this.userInformationVO = userInformationVO;
	}

	public Map<String, UserInfoVO> getUserInfoVOMap() {
		return userInfoVOMap;
	}

	/**
	 * A replacement map takes effect for later lookups only; rows already in the table are not
	 * reloaded.
	 */
	public void setUserInfoVOMap(Map<String, UserInfoVO> userInfoVOMap) {
		this.userInfoVOMap = userInfoVOMap;
	}
}
