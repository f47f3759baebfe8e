/*
 * Shows one modal step of a wizard: a nine-column table of loaded users, with a checkbox, a
 * read-only device profile name, description and user ID, and an editable directory number, phone
 * mask, line CSS, line text label and device profile. The constructor fills the table from the
 * given UserInformationVO_New, keeps each loaded record in userInfoVOMap by user ID, and restores
 * the bulk-edit controls from the VO's select2–select4 values. Apply and Delete act only on
 * checked rows. Next validates every row with checkNotNullValue, then passes a snapshot from
 * getCurrUserInformationVO to FlowRecode and opens ConfigurationUser_New; Back passes the same
 * snapshot back and reopens the step chosen by FlowRecode's parent key.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.newframe.vo.ConfigurationUserVO_New;
import com.talsatec.sbacct.newframe.vo.DateSourceLoadVO_New;
import com.talsatec.sbacct.newframe.vo.FiledsMappingVO_New;
import com.talsatec.sbacct.newframe.vo.UserInfoVO_New;
import com.talsatec.sbacct.newframe.vo.UserInformationVO_New;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Column positions 0 to 8 are hard-coded in the constructor, the help handlers, Apply, validation
 * and the snapshot, so reordering or inserting a column means updating all of them together.
 */
public class UserInformation_New extends javax.swing.JDialog {

	private static final long serialVersionUID = 826699884817986580L;
	private static final Log logger = LogFactory.getLog("mainlog");

	/**
	 * The order of steps matters: initComponents must create the widgets before addEvent attaches
	 * listeners and before rows are inserted. userInformationVO is dereferenced at once, so it
	 * must be non-null; its user list may be null or empty, which leaves the table empty and
	 * disables Next.
	 */
	public UserInformation_New(JFrame frame, String title, boolean model,UserInformationVO_New userInformationVO) {
		super(frame, title, model);
		this.title = title;

		// Sets the system look and feel before initComponents, so the widgets built afterwards use
		// it; if it fails, the stack trace is printed and the current look and feel stays.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The icon is loaded relative to NewJFrame_New's class and scaled to 1000x1000 before it
		// becomes the window icon.
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit()
				.createImage(NewJFrame_New.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());
		
		// The position comes from the main frame's size and the screen size stored on
		// NewJFrame_New, because the dialog has no size of its own yet at this point.
		int windowWidth = NewJFrame_New.jframe.getWidth();
		int windowHeight = NewJFrame_New.jframe.getHeight();
		this.setLocation((NewJFrame_New.screenWidth / 2) - (windowWidth / 2),
				(NewJFrame_New.screenHeight / 2) - (windowHeight / 2));
		this.setResizable(false);

		initComponents();
		addEvent();
		
		// This call comes after initComponents, so it replaces the DISPOSE_ON_CLOSE set there;
		// closing then does nothing by itself and the window listener below decides.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				int choice =  JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to close this window?", "Do you really want to close?", JOptionPane.YES_NO_OPTION);
				// Choosing No or dismissing the prompt keeps the dialog open.
				if (choice == JOptionPane.YES_OPTION) {
					// After disposing, the main frame is shown again if it exists.
					UserInformation_New.this.dispose();
					if (NewJFrame_New.jframe != null) {
						NewJFrame_New.jframe.setVisible(true);
					}
				}
			}
		});

		this.userInformationVO=userInformationVO;
		
		// A 65-pixel header gives the multi-line HTML column titles room to show all their lines.
		jTableUserInfomation.getTableHeader().setPreferredSize(new Dimension(1, 65));
		
		List<UserInfoVO_New> userInfoVOList=this.userInformationVO.getUserInfoVOList();
		if(userInfoVOList!=null&&!userInfoVOList.isEmpty()){
			logger.debug("Enter UserInformation init userInfoVOList.size"+userInfoVOList.size());
			int count=userInfoVOList.size();
			UserInfoVO_New userInfoVO=null;
			int currRow = 0;
			// The map is created only when users were loaded; otherwise it stays null, which
			// getCurrUserInformationVO checks.
			userInfoVOMap=new HashMap<String,UserInfoVO_New>();
			for (int i = 0; i < count; i++) {
				// Inserting at the current row count appends, so table row i comes from list
				// element i until rows are deleted.
				currRow = jTableUserInfomation.getRowCount();
				userInfoVO=userInfoVOList.get(i);
				String description=userInfoVO.getDescription();
				// When the stored description is empty, the user ID is used if both names are
				// empty; otherwise the non-empty names are joined. First name Ann, last name Lee
				// gives "Ann Lee"; Ann alone gives "Ann " with a trailing space; Lee alone gives
				// "Lee".
				if(CCTUtil.isEmptyStr(description)){
					if(CCTUtil.isEmptyStr(userInfoVO.getFirstName())&&CCTUtil.isEmptyStr(userInfoVO.getLastName())){
						description=userInfoVO.getUserId();
					}
					else{
						description=(CCTUtil.isEmptyStr(userInfoVO.getFirstName())?"":userInfoVO.getFirstName()+" ")+(CCTUtil.isEmptyStr(userInfoVO.getLastName())?"":userInfoVO.getLastName());
					}
				}
				// Keyed by user ID, so a later record with the same ID replaces the earlier one in
				// the map, although both still get table rows.
				userInfoVOMap.put(userInfoVO.getUserId(), userInfoVO);
				

				// The value order must match columnNames; true in column 0 means every loaded row
				// starts checked.
				Object[] data = {true, userInfoVO.getDeviceProfileName(),
						description,userInfoVO.getUserId(),userInfoVO.getDirectoryNumber(),userInfoVO.getExternalPhone(),
						userInfoVO.getLineCss(),userInfoVO.getLineTextLable(),userInfoVO.getDeviceProfile()};
				((DefaultTableModel) jTableUserInfomation.getModel()).insertRow(currRow, data);
			}			
			// Logs the index of the last inserted row, which is the list size minus one.
			logger.debug("Enter UserInformation init currRow = "+currRow);
		}
		else{
			// With no users there is nothing to submit, so Next is disabled; Delete never
			// re-enables it.
			jButtonNext.setEnabled(false);
		}
		
		// The same checkbox renderer draws both the column 0 cells and its header, and the header
		// value holds the header checkbox state.
		MyRender MyRenderCheckBox = new MyRender("JCheckBox");
		MyRenderCheckBox.setChangeColor(true);
		TableColumn checkboxColumn = jTableUserInfomation.getColumnModel().getColumn(0);
		checkboxColumn.setCellRenderer(MyRenderCheckBox);
		jTableUserInfomation.getColumn("select").setCellRenderer(MyRenderCheckBox);
		jTableUserInfomation.getColumn("select").setHeaderRenderer(MyRenderCheckBox);
		jTableUserInfomation.getColumnModel().getColumn(0).setHeaderValue(false);
		// Clicking the checkbox header toggles the selection of all rows
		jTableUserInfomation.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int col = jTableUserInfomation.getColumnModel().getColumnIndexAtX(e.getX());
				if (col != 0)
					return;
				// The header starts false even though every row starts checked, so the first click
				// sets it true and checks all rows, which are already checked; the second click
				// clears them all. A header value that is not a Boolean leaves flag false.
				boolean flag = false;
				Object hvalue = jTableUserInfomation.getColumnModel().getColumn(0).getHeaderValue();
				if (hvalue instanceof Boolean) {
					flag = (boolean) ((Boolean) hvalue);
					flag = !flag;
				}
				jTableUserInfomation.getColumnModel().getColumn(0).setHeaderValue(flag);
				jTableUserInfomation.getTableHeader().repaint();
				// Writing through the model updates each row's checkbox, and Apply and Delete read
				// these values.
				for (int m = 0; m < jTableUserInfomation.getRowCount(); m++) {
					jTableUserInfomation.getModel().setValueAt(flag, m, 0);
				}
			}
		});

		// Columns 1 to 3 get renderers only; the table model makes them read-only.
		TableColumn columnDeviceProfileName = jTableUserInfomation.getColumnModel().getColumn(1);
		MyRender renderDeviceProfileName = new MyRender("JTextField");
		renderDeviceProfileName.setChangeColor(true);
		columnDeviceProfileName.setCellRenderer(renderDeviceProfileName);

		TableColumn columnDescription = jTableUserInfomation.getColumnModel().getColumn(2);
		MyRender renderDescription = new MyRender("JTextField");
		renderDescription.setChangeColor(true);
		columnDescription.setCellRenderer(renderDescription);
		
		TableColumn columnUserId = jTableUserInfomation.getColumnModel().getColumn(3);
		MyRender renderUserId = new MyRender("JTextField");
		renderUserId.setChangeColor(true);
		columnUserId.setCellRenderer(renderUserId);

		TableColumn columnDirectoryNumber = jTableUserInfomation.getColumnModel().getColumn(4);
		MyRender renderDirectoryNumber = new MyRender("JTextField");
		renderDirectoryNumber.setChangeColor(true);
		columnDirectoryNumber.setCellRenderer(renderDirectoryNumber);
		// The directory number editor is checked by mycheck, which refuses a blank value with a
		// warning.
		columnDirectoryNumber.setCellEditor(new MyCheckValueEditor(new mycheck(frame.getContentPane(),jTableUserInfomation)));

		TableColumn columnExternalPhone = jTableUserInfomation.getColumnModel().getColumn(5);
		MyRender renderExternalPhone = new MyRender("JTextField");
		renderExternalPhone.setChangeColor(true);
		columnExternalPhone.setCellRenderer(renderExternalPhone);

		TableColumn columnLineCss = jTableUserInfomation.getColumnModel().getColumn(6);
		MyRender renderLineCss = new MyRender("JComboBox");
		renderLineCss.setChangeColor(true);
		// The Line CSS choices are read again from css.csv here; they are the same source as the
		// bulk-edit To list.
		columnLineCss.setCellEditor(new MyEditor("JComboBox", getCss(Global.endUser_path +"/css.csv")));
		columnLineCss.setCellRenderer(renderLineCss);
		
		TableColumn columnLineTextLable = jTableUserInfomation.getColumnModel().getColumn(7);
		MyRender renderLineTextLable = new MyRender("JComboBox");
		renderLineTextLable.setChangeColor(true);
		 
		// Unlike the other combo columns, the line text label editor is given the whole VO instead
		// of a fixed list of values.
		columnLineTextLable.setCellEditor(new MyEditor("MyDynamicJComboBox",userInformationVO ));
		columnLineTextLable.setCellRenderer(renderLineTextLable);
		
		TableColumn columnDeviceProfile = jTableUserInfomation.getColumnModel().getColumn(8);
		MyRender renderDeviceProfile = new MyRender("JComboBox");
		renderDeviceProfile.setChangeColor(true);
		// getTemplate returns null when the template directory listing is empty or null.
		columnDeviceProfile.setCellEditor(new MyEditor("JComboBox", getTemplate()));
		columnDeviceProfile.setCellRenderer(renderDeviceProfile);
		
		// Both bulk-edit combos use the shared MyComboBoxUI look.
		jComboBoxFrom.setUI((BasicComboBoxUI) com.talsatec.sbacct.frame.MyComboBoxUI.createUI(jComboBoxFrom));
		jComboBoxTo.setUI((BasicComboBoxUI) com.talsatec.sbacct.frame.MyComboBoxUI.createUI(jComboBoxTo));
		
		// Restores the bulk-edit controls saved by getCurrUserInformationVO: select4 records which
		// control was visible, "jComboBoxTo" or "JTextFieldPhoneMask". An empty select4 is treated
		// as the combo case, and a null select4 matches neither branch, which leaves the controls
		// as initComponents set them.
		if ("jComboBoxTo".equalsIgnoreCase(userInformationVO.getSelect4())||"".equalsIgnoreCase(userInformationVO.getSelect4())){
			jComboBoxFrom.setVisible(true);
			jComboBoxTo.setVisible(true);
			JTextFieldPhoneMask.setVisible(false);
			// When select2 and select3 are both empty, every row's Line CSS is set to CSS_Base,
			// replacing the loaded values.
			if ("".equalsIgnoreCase(userInformationVO.getSelect2())&&"".equalsIgnoreCase(userInformationVO.getSelect3())){
				if(userInfoVOList!=null&&!userInfoVOList.isEmpty()){
					int row=userInfoVOList.size();
					for (int i = 0; i < row; i++){
						// Row indexes up to the list size match the table, because exactly one row
						// was inserted per list element above.
						jTableUserInfomation.setValueAt("CSS_Base", i, 6);
					}
				}
			}
		}else if ("JTextFieldPhoneMask".equalsIgnoreCase(userInformationVO.getSelect4())){
			jComboBoxFrom.setVisible(true);
			// The item listener is already attached, so this selection runs
			// jComboBoxFromItemStateChanged, which also hides the To combo and shows the mask
			// field; the saved mask text is then restored from select3.
			jComboBoxFrom.setSelectedItem("Set Phone Mask");
			jComboBoxTo.setVisible(false);
			JTextFieldPhoneMask.setVisible(true);
			JTextFieldPhoneMask.setText(userInformationVO.getSelect3());
		}
		
	}

	/**
	 * Builds every widget and places it at fixed pixel bounds inside an 880x550 content panel,
	 * then lets pack size the dialog around that panel.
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
		jSeparator = new JSeparator();
		jLabelDescriptionTotal = new JLabel();
		jLabelDescription = new JLabel();
		jPanelUserInfoTable = new JPanel();
		jButtonDelete = new JButton();
		jLabelBulkEditOptions = new JLabel();
		jLabelSet = new JLabel();
		jComboBoxFrom = new JComboBox<>();
		jLabelTo = new JLabel();
		jComboBoxTo = new JComboBox<>();
		jButtonApply = new JButton();
		jScrollPaneUserInfoTable = new JScrollPane();
		jTableUserInfomation = new MyTable();
		JTextFieldPhoneMask = new JTextField();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		// The preferred size is set only off Windows; on Windows the size comes from pack alone.
		if (!SystemUtil.isWindowSys()) {
			setPreferredSize(new java.awt.Dimension(880, 572));
		}
		setName("LdapSystem");
		getContentPane().setLayout(new java.awt.GridBagLayout());

		jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
		if (!SystemUtil.isWindowSys()) {
			jPanelContent.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
		} else {
			jPanelContent.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0), 2));
		}
		jPanelContent.setMaximumSize(new java.awt.Dimension(880, 550));
		jPanelContent.setMinimumSize(new java.awt.Dimension(880, 550));
		jPanelContent.setPreferredSize(new java.awt.Dimension(880, 550));
		// With a null layout, each child shows only at the bounds given by its setBounds call, so
		// any new widget needs one.
		jPanelContent.setLayout(null);

		jPanelTitle.setBackground(new java.awt.Color(255, 255, 255));
		jPanelTitle.setPreferredSize(new java.awt.Dimension(880, 40));

		jPanelTitle.setLayout(null);

		jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelTitle.setText("CUCM and CUC Users and Device Profiles");
		jPanelTitle.add(jLabelTitle);
		if (!SystemUtil.isWindowSys()) {
			jLabelTitle.setBounds(297, 7, 273, 16);
		} else {
			jLabelTitle.setBounds(297, 7, 266, 16);
		}

		jPanelContent.add(jPanelTitle);
		jPanelTitle.setBounds(10, 10, 860, 30);

		jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jButtonCancel.setText("Cancel");
		jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		});
		jPanelContent.add(jButtonCancel);
		jButtonCancel.setBounds(580, 512, 90, 30);

		jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jButtonBack.setText("< Back");
		jButtonBack.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonBackActionPerformed(evt);
			}
		});
		jPanelContent.add(jButtonBack);
		jButtonBack.setBounds(680, 512, 90, 30);

		jButtonNext.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jButtonNext.setText("Next >");
		jButtonNext.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonNextActionPerformed(evt);
			}
		});
		jPanelContent.add(jButtonNext);
		jButtonNext.setBounds(780, 512, 90, 30);

		jTextAreaCSHdetail.setEditable(false);
		jTextAreaCSHdetail.setBackground(new java.awt.Color(240, 240, 240));
		jTextAreaCSHdetail.setColumns(20);
		jTextAreaCSHdetail.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaCSHdetail.setRows(3);
		// This help text stays until the mouse, focus or selection handlers replace it.
		jTextAreaCSHdetail.setText("Enter the Directory Number.  Remove users with the button at the top of the column.");
		jTextAreaCSHdetail.setAutoscrolls(false);
		// The help area is read-only and disabled, so it only displays text.
		jTextAreaCSHdetail.setEnabled(false);
		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

		jPanelContent.add(jScrollPaneCSH);
		// The help area sits below the user table panel and above the buttons.
		jScrollPaneCSH.setBounds(10, 445, 860, 60);

		jLabelCSH.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelCSH.setText("Context Sensitive Help");
		jPanelContent.add(jLabelCSH);
		jLabelCSH.setBounds(10, 420, 150, 20);
		if (!SystemUtil.isWindowSys()) {
			jSeparator.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
		} else {
			jSeparator.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0), 2));
		}
		jPanelContent.add(jSeparator);
		jSeparator.setBounds(0, 40, 880, 2);

		jLabelDescriptionTotal.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 18));
		jLabelDescriptionTotal.setText("User and Device Profile information.");
		jPanelContent.add(jLabelDescriptionTotal);
		jLabelDescriptionTotal.setBounds(10, 60, 340, 21);

		jLabelDescription.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelDescription.setText("Enter the User and Device Profile information.");
		jPanelContent.add(jLabelDescription);
		jLabelDescription.setBounds(10, 90, 300, 16);

		jPanelUserInfoTable.setBackground(new java.awt.Color(255, 255, 255));
		jPanelUserInfoTable.setLayout(null);

		jButtonDelete.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonDelete.setText("Delete");
		jButtonDelete.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonDeleteActionPerformed(evt);
			}
		});
		jPanelUserInfoTable.add(jButtonDelete);
		jButtonDelete.setBounds(0, 10, 73, 23);

		jLabelBulkEditOptions.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 14));
		jLabelBulkEditOptions.setText("Bulk Edit Options");
		jPanelUserInfoTable.add(jLabelBulkEditOptions);
		jLabelBulkEditOptions.setBounds(110, 10, 170, 20);

		jLabelSet.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelSet.setText("Set");
		jPanelUserInfoTable.add(jLabelSet);
		jLabelSet.setBounds(290, 10, 30, 20);

		jComboBoxFrom.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12));
		// These item names are compared as strings in Apply, in the item listener and in the
		// constructor, so renaming one means changing it in all three places.
		jComboBoxFrom.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Line CSS", "Line Text Label","Device Profile","Set Phone Mask" }));
		jComboBoxFrom.setPreferredSize(new Dimension(94, 22));
		jPanelUserInfoTable.add(jComboBoxFrom);
		// The listener is attached here, before the constructor calls setSelectedItem, so
		// restoring "Set Phone Mask" fires it.
		jComboBoxFrom.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				jComboBoxFromItemStateChanged(evt);
			}
		});
		jComboBoxFrom.setBounds(340, 10, 140, 20);

		jLabelTo.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelTo.setText("to");
		jPanelUserInfoTable.add(jLabelTo);
		jLabelTo.setBounds(520, 10, 30, 20);

		jComboBoxTo.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12));
		jComboBoxTo.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { " ", "CSS_InternationalPSTN","CSS_LocalPSTN", "CSS_NationalPSTN" }));
		jComboBoxTo.setPreferredSize(new Dimension(94, 22));
		jPanelUserInfoTable.add(jComboBoxTo);
		// The To list ends up holding the CSS names from css.csv, which fits the default "Line
		// CSS" choice in From.
		jComboBoxTo.setModel(new javax.swing.DefaultComboBoxModel<String>(getCss(Global.endUser_path +"/css.csv")));
		jComboBoxTo.setBounds(540, 10, 140, 20);
		
		JTextFieldPhoneMask.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12));
		JTextFieldPhoneMask.setPreferredSize(new Dimension(94, 22));
		jPanelUserInfoTable.add(JTextFieldPhoneMask);
		// The mask field has the same bounds as the To combo; the two are made visible one at a
		// time.
		JTextFieldPhoneMask.setBounds(540, 10, 140, 20);
		JTextFieldPhoneMask.setVisible(false);

		jButtonApply.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonApply.setText("Apply");
		jPanelUserInfoTable.add(jButtonApply);
		jButtonApply.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonApplyActionPerformed(evt);
			}
		});
		jButtonApply.setBounds(710, 10, 80, 20);

		jTableUserInfomation.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12));
		((DefaultTableCellRenderer) jTableUserInfomation.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
		jTableUserInfomation.getTableHeader().setFont(new java.awt.Font("Microsoft Sans Serif", 0, 11));
		jTableUserInfomation.getTableHeader().setReorderingAllowed(false);
		jTableUserInfomation.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12));
		// rowData is null here, and the constructor inserts the rows later.
		jTableUserInfomation.setModel(new DefaultTableModel(rowData, columnNames) {
			private static final long serialVersionUID = 8816852745826538773L;
			// Only column 0 and columns 4 to 8 can be edited; the profile name, description and
			// user ID (1 to 3) are read-only.
			boolean[] canEdit = new boolean[] { true, false, false, false, true, true, true, true, true };

			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return canEdit[columnIndex];
			}
		});
		// A 25-pixel row height gives the combo editors enough room.
		jTableUserInfomation.setRowHeight(25);
		// Column widths are fixed because resizing is disabled, matching the disabled reordering
		// above.
		jTableUserInfomation.getTableHeader().setResizingAllowed(false);
		jScrollPaneUserInfoTable.setViewportView(jTableUserInfomation);

		jPanelUserInfoTable.add(jScrollPaneUserInfoTable);
		jScrollPaneUserInfoTable.setBounds(0, 50, 860, 230);

		jPanelContent.add(jPanelUserInfoTable);
		jPanelUserInfoTable.setBounds(10, 110, 860, 300);

		// GroupLayout replaces the GridBagLayout set earlier; the flexible zero gaps on both sides
		// centre the content panel at its preferred size.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGap(0, 880, Short.MAX_VALUE)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE)
										.addComponent(jPanelContent, javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(0, 0, Short.MAX_VALUE))));
		layout.setVerticalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGap(0, 550, Short.MAX_VALUE)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE)
										.addComponent(jPanelContent, javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(0, 0, Short.MAX_VALUE))));

		// pack sizes the dialog from the content panel's preferred 880x550, plus the frame
		// decorations.
		pack();
	}

	/**
	 * Points every hover, click, focus and selection on the table and the bulk-edit controls at
	 * the help area, and caps the phone mask input.
	 */
	private void addEvent() {
		jTableUserInfomation.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				event(evt);
			}

			public void mouseClicked(MouseEvent evt) {
				event(evt);
			}
		});
		jTableUserInfomation.addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent evt) {
				event(evt);
			}
		});
		// The column selection listener catches moves between columns within one row, and the row
		// listener below catches moves between rows; both pass the selected column, so keyboard
		// navigation also updates the help. Adjusting events are skipped so the text is set once
		// per change.
		jTableUserInfomation.getColumnModel().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (e.getValueIsAdjusting())
					return;
				jTable1SelectionListener(jTableUserInfomation.getSelectedColumn());
			}
		});
		jTableUserInfomation.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (e.getValueIsAdjusting())
					return;
				jTable1SelectionListener(jTableUserInfomation.getSelectedColumn());
			}
		});
		
		// The focus listeners pass null because the help handlers ignore their event argument.
		JTextFieldPhoneMask.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jTextFieldPhoneMaskMouseEntered(evt);
			}
		});
		JTextFieldPhoneMask.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jTextFieldPhoneMaskMouseEntered(null);
			}
		});
		// Limits the phone mask input to 24 characters
		JTextFieldPhoneMask.addKeyListener(new KeyListener() {
			public void keyReleased(KeyEvent e) {
			}
			public void keyPressed(KeyEvent e) {
			}
			public void keyTyped(KeyEvent e) {
				// Once the field holds 24 or more characters, any typed key other than backspace
				// has its character replaced by '\0'; backspace still goes through so the text can
				// shrink.
				if (JTextFieldPhoneMask.getText().length()>23&& e.getKeyChar()!='\b'){
					e.setKeyChar('\0');
				}
			}
		});
		
		jComboBoxFrom.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jComboBoxFromMouseEntered(evt);
			}
		});
		jComboBoxFrom.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jComboBoxFromMouseEntered(null);
			}
		});
		
		jComboBoxTo.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				jComboBoxToMouseEntered(evt);
			}
		});
		jComboBoxTo.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				jComboBoxToMouseEntered(null);
			}
		});
	}

	/**
	 * columnAtPoint returns -1 outside any column, so none of the branches runs and the help text
	 * stays unchanged.
	 */
	private void event(java.awt.event.MouseEvent evt) {
		if (jTableUserInfomation.columnAtPoint(evt.getPoint()) == 0) {
			jTextAreaCSHdetail.setText("CheckBox. NOTE: CheckBox used to delete info from table.");
		} else if (jTableUserInfomation.columnAtPoint(evt.getPoint()) == 1) {
			jTextAreaCSHdetail.setText("Device Profile Name.  NOTE: This is the User ID combined with _Profile.");
		}else if (jTableUserInfomation.columnAtPoint(evt.getPoint()) == 2) {
			jTextAreaCSHdetail.setText("Device Profile Description.  NOTE: This is the First Name and Last Name combined.");
		}else if (jTableUserInfomation.columnAtPoint(evt.getPoint()) == 3) {
			jTextAreaCSHdetail.setText("User ID.");
		}else if (jTableUserInfomation.columnAtPoint(evt.getPoint()) == 4) {
			jTextAreaCSHdetail.setText("Enter the Directory Number.  Delete users with the button at the top of the column.\n"
							+"NOTE: You may use checkbox to select multiple users from the list.");
		}else if (jTableUserInfomation.columnAtPoint(evt.getPoint()) == 5) {
			jTextAreaCSHdetail.setText("Enter the External Phone Number Mask in this field or select the Set Phone Mask from Combobox(From),\n"
							+ "then select the value in Combobox(To) value and press the Apply Button."
							+ "Example: 230530XXXX \n");
		}else if (jTableUserInfomation.columnAtPoint(evt.getPoint()) == 6) {
			jTextAreaCSHdetail.setText("Enter the Line CSS in this field or select the Set Line CSS from Combobox(From),\n"
							+ "then select the value in Combobox(To) value and press the Apply Button."
							+ "Example: CSS_LocalPSTN \n");
		}else if (jTableUserInfomation.columnAtPoint(evt.getPoint()) == 7) {
			jTextAreaCSHdetail.setText("Enter the Line Text Label in this field or select the Line Text Label from Combobox(From),\n"
							+ "then select the value in Combobox(To) value and press the Apply Button."
							+ "Example: Description (Directory Number) \n");
		}else if (jTableUserInfomation.columnAtPoint(evt.getPoint()) == 8) {
			jTextAreaCSHdetail.setText("Enter the Device Profile in this field or select the Set Device Profile from Combobox(From),\n"
							+ "then select the value in Combobox(To) value and press the Apply Button."
							+ "Example: UDP_8945 \n");
		}
	}

	/**
	 * Unlike event, there is no text here for column 0, and -1 (no selection) changes nothing.
	 */
	private void jTable1SelectionListener(int selectedColumn) {
		if (selectedColumn == 1) {
			jTextAreaCSHdetail.setText("Device Profile Name.  NOTE: This is the User ID combined with _Profile.");
		}
		if (selectedColumn == 2) {
			jTextAreaCSHdetail.setText("Device Profile Description.  NOTE: This is the First Name and Last Name combined.");
		}
		if (selectedColumn == 3) {
			jTextAreaCSHdetail.setText("User ID.");
		}
		if (selectedColumn == 4) {
			jTextAreaCSHdetail.setText("Enter the Directory Number.  Delete users with the button at the top of the column.\n"
							+"NOTE: You may use checkbox to select multiple users from the list.");
		}
		if (selectedColumn == 5) {
			jTextAreaCSHdetail.setText("Enter the External Phone Number Mask in this field or select the Set Phone Mask from Combobox(From),\n"
							+ "then select the value in Combobox(To) value and press the Apply Button."
							+ "Example: 230530XXXX \n");
		}
		if (selectedColumn == 6) {
			jTextAreaCSHdetail.setText("Enter the Line CSS in this field or select the Set Line CSS from Combobox(From),\n"
							+ "then select the value in Combobox(To) value and press the Apply Button."
							+ "Example: CSS_LocalPSTN \n");
		}
		if (selectedColumn == 7) {
			jTextAreaCSHdetail.setText("Enter the Line Text Label in this field or select the Line Text Label from Combobox(From),\n"
							+ "then select the value in Combobox(To) value and press the Apply Button."
							+ "Example: Description (Directory Number) \n");
		}
		if (selectedColumn == 8) {
			jTextAreaCSHdetail.setText("Enter the Device Profile in this field or select the Set Device Profile from Combobox(From),\n"
							+ "then select the value in Combobox(To) value and press the Apply Button."
							+ "Example: UDP_8945 \n");
		}
	}
	
	/**
	 * The event argument is unused; the focus listener passes null.
	 */
	private void jTextFieldPhoneMaskMouseEntered(java.awt.event.MouseEvent evt) {
		jTextAreaCSHdetail.setText("Enter the External Phone Number Mask in this field or select the Set Phone Mask from Combobox(From),\n"
						+ "then select the value in Combobox(To) value and press the Apply Button."
						+ "Example: 230530XXXX \n");
	}
	
	private void jComboBoxFromMouseEntered(java.awt.event.MouseEvent evt) {
		jTextAreaCSHdetail.setText("select the info that you want to set,then select the value to set,\n"
						+ "click the Apply Button");
	}
	private void jComboBoxToMouseEntered(java.awt.event.MouseEvent evt) {
		jTextAreaCSHdetail.setText("select the value that you want to set to");
	}
	
	/**
	 * Bulk edit: writes one value into a single column of every checked row, and the From choice
	 * decides the column. Editing is stopped first so a value still in an open editor is committed
	 * before rows are read or overwritten.
	 */
	private void jButtonApplyActionPerformed(java.awt.event.ActionEvent evt) {
		if (jTableUserInfomation.getCellEditor() != null)
			jTableUserInfomation.getCellEditor().stopCellEditing();
		
		List<Integer> rowInfo = new ArrayList<Integer>();
		int rowCount = jTableUserInfomation.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			// Column 0 holds Boolean values, which unbox here.
			boolean value = (boolean) jTableUserInfomation.getValueAt(i, 0);
			if (value) {
				rowInfo.add(i);
			}
		}
		// The To value is used by the Line CSS and Device Profile branches; the phone mask branch
		// reads the text field instead.
		String setFromValue=(String) jComboBoxFrom.getSelectedItem();
		String setToValue=(String) jComboBoxTo.getSelectedItem();
		
		List<UserInfoVO_New> userInfoVOList=new ArrayList<UserInfoVO_New>();
		userInfoVOList=this.userInformationVO.getUserInfoVOList();
		
		// Each branch acts only when the loaded user list is non-empty, so nothing happens if the
		// dialog opened without users.
		if("Line CSS".equalsIgnoreCase(setFromValue)){
			if(userInfoVOList!=null&&!userInfoVOList.isEmpty()){
				for (int i = 0; i < rowInfo.size(); i++){
					jTableUserInfomation.setValueAt(setToValue, rowInfo.get(i), 6);
				}
			}
		}else if("Line Text Label".equalsIgnoreCase(setFromValue)){
			// The To index picks a label format in the order listed by
			// jComboBoxFromItemStateChanged: 0 description with the directory number in brackets,
			// 1 description and user ID, 2 last then first name, 3 first then last name, 4
			// description, 5 user ID and directory number.
			int index=jComboBoxTo.getSelectedIndex();
			if(index==0&&userInfoVOList!=null&&!userInfoVOList.isEmpty()){
				for (int i = 0; i < rowInfo.size(); i++){
					// The row's loaded record is found by its User ID (a read-only column), so
					// rows deleted above it do not shift it.
					UserInfoVO_New userInfoVO=userInfoVOMap.get(String.valueOf(jTableUserInfomation.getValueAt(rowInfo.get(i), 3)));
					
					// The stored description is used; the name-based text is composed only when it
					// is empty. Description "Ann Lee" (or none, with first name Ann and last name
					// Lee) and directory number 1001 give the label "Ann Lee(1001)".
					String description = userInfoVO.getDescription();
					if(CCTUtil.isEmptyStr(userInfoVO.getDescription())){
						if(CCTUtil.isEmptyStr(userInfoVO.getFirstName())&&CCTUtil.isEmptyStr(userInfoVO.getLastName())){
							description=userInfoVO.getUserId();
						}
						else{
							description=(CCTUtil.isEmptyStr(userInfoVO.getFirstName())?"":userInfoVO.getFirstName()+" ")+(CCTUtil.isEmptyStr(userInfoVO.getLastName())?"":userInfoVO.getLastName());
						}
					}
					// The directory number comes from the loaded record in userInfoVOMap, not from
					// column 4 of the table.
					String tempValue=description+"("+userInfoVO.getDirectoryNumber()+")";
					jTableUserInfomation.setValueAt(tempValue, rowInfo.get(i), 7);
				}
			}
			if(index==1&&userInfoVOList!=null&&!userInfoVOList.isEmpty()){
				for (int i = 0; i < rowInfo.size(); i++){
					UserInfoVO_New userInfoVO=userInfoVOMap.get(String.valueOf(jTableUserInfomation.getValueAt(rowInfo.get(i), 3)));
					
					String description = userInfoVO.getDescription();
					if(CCTUtil.isEmptyStr(userInfoVO.getDescription())){
						if(CCTUtil.isEmptyStr(userInfoVO.getFirstName())&&CCTUtil.isEmptyStr(userInfoVO.getLastName())){
							description=userInfoVO.getUserId();
						}
						else{
							description=(CCTUtil.isEmptyStr(userInfoVO.getFirstName())?"":userInfoVO.getFirstName()+" ")+(CCTUtil.isEmptyStr(userInfoVO.getLastName())?"":userInfoVO.getLastName());
						}
					}
					// Description "Ann Lee" and user ID alee give "Ann Lee alee".
					String tempValue=description+" "+userInfoVO.getUserId();
					jTableUserInfomation.setValueAt(tempValue, rowInfo.get(i), 7);
				}
			}
			if(index==2&&userInfoVOList!=null&&!userInfoVOList.isEmpty()){
				for (int i = 0; i < rowInfo.size(); i++){
					UserInfoVO_New userInfoVO=userInfoVOMap.get(String.valueOf(jTableUserInfomation.getValueAt(rowInfo.get(i), 3)));
					// Last name Lee and first name Ann give "Lee Ann"; this format does no
					// empty-name check.
					String tempValue=userInfoVO.getLastName()+" "+userInfoVO.getFirstName();
					jTableUserInfomation.setValueAt(tempValue, rowInfo.get(i), 7);
				}
			}
			if(index==3&&userInfoVOList!=null&&!userInfoVOList.isEmpty()){
				for (int i = 0; i < rowInfo.size(); i++){
					UserInfoVO_New userInfoVO=userInfoVOMap.get(String.valueOf(jTableUserInfomation.getValueAt(rowInfo.get(i), 3)));
					// First name Ann and last name Lee give "Ann Lee".
					String tempValue=userInfoVO.getFirstName()+" "+userInfoVO.getLastName();
					jTableUserInfomation.setValueAt(tempValue, rowInfo.get(i), 7);
				}
			}
			if(index==4&&userInfoVOList!=null&&!userInfoVOList.isEmpty()){
				for (int i = 0; i < rowInfo.size(); i++){
					UserInfoVO_New userInfoVO=userInfoVOMap.get(String.valueOf(jTableUserInfomation.getValueAt(rowInfo.get(i), 3)));
					
					String description = userInfoVO.getDescription();
					if(CCTUtil.isEmptyStr(userInfoVO.getDescription())){
						if(CCTUtil.isEmptyStr(userInfoVO.getFirstName())&&CCTUtil.isEmptyStr(userInfoVO.getLastName())){
							description=userInfoVO.getUserId();
						}
						else{
							description=(CCTUtil.isEmptyStr(userInfoVO.getFirstName())?"":userInfoVO.getFirstName()+" ")+(CCTUtil.isEmptyStr(userInfoVO.getLastName())?"":userInfoVO.getLastName());
						}
					}
					// The label is the description alone, using the same fallback as the
					// constructor.
					String tempValue=description;
					jTableUserInfomation.setValueAt(tempValue, rowInfo.get(i), 7);
				}
			}
			if(index==5&&userInfoVOList!=null&&!userInfoVOList.isEmpty()){
				for (int i = 0; i < rowInfo.size(); i++){
					UserInfoVO_New userInfoVO=userInfoVOMap.get(String.valueOf(jTableUserInfomation.getValueAt(rowInfo.get(i), 3)));
					
					// User ID alee and directory number 1001 give "alee 1001".
					String tempValue=userInfoVO.getUserId()+" "+userInfoVO.getDirectoryNumber();
					jTableUserInfomation.setValueAt(tempValue, rowInfo.get(i), 7);
				}
			}
		}else if("Device Profile".equalsIgnoreCase(setFromValue)){
			if(userInfoVOList!=null&&!userInfoVOList.isEmpty()){
				for (int i = 0; i < rowInfo.size(); i++){
					jTableUserInfomation.setValueAt(setToValue, rowInfo.get(i), 8);
				}
			}
		}else if("Set Phone Mask".equalsIgnoreCase(setFromValue)){
			String phoneMask = JTextFieldPhoneMask.getText();
			// The mask may hold at most 24 characters, each a digit, +, #, * or upper-case X;
			// "230530XXXX" passes, and "230-530" or a lower-case x fails. An empty mask also
			// matches, so it clears column 5 of the checked rows.
			Pattern pattern = Pattern.compile("^[X+#*0-9]{0,24}+$");
			Matcher matcher = pattern.matcher(phoneMask);
			if (!matcher.find()){
				JOptionPane.showMessageDialog(rootPane,
						"External Phone Number Mask - allowed characters are numeric (0-9),plus (+),asterisk(*),pound(#),X - must be less than 24 characters in length.\n",
						"Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
				// On a bad mask the warning is shown and no rows are changed.
				return;
			}
			if(userInfoVOList!=null&&!userInfoVOList.isEmpty()){
				for (int i = 0; i < rowInfo.size(); i++){
					jTableUserInfomation.setValueAt(phoneMask, rowInfo.get(i), 5);
				}
			}
		}
	}
	
	/**
	 * Rebuilds the To list, or swaps it for the mask field, whenever a new From item is chosen.
	 */
	private void jComboBoxFromItemStateChanged(ItemEvent evt) {
		int i = evt.getStateChange();
		// A combo fires a DESELECTED event for the old item as well; only SELECTED events are
		// handled.
		if (i == ItemEvent.SELECTED) {
			String value = (String) jComboBoxFrom.getSelectedItem();
			if (value == null || " ".equalsIgnoreCase(value)) {
				return;
			}
			if (value.equalsIgnoreCase("Line CSS")) {
				jComboBoxTo.setVisible(true);
				JTextFieldPhoneMask.setVisible(false);
				jComboBoxTo.setModel(new javax.swing.DefaultComboBoxModel<String>(getCss(Global.endUser_path +"/css.csv")));
			} else if (value.equalsIgnoreCase("Line Text Label")) { 
				jComboBoxTo.setVisible(true);
				JTextFieldPhoneMask.setVisible(false);
				// The order of these entries must match the index branches in
				// jButtonApplyActionPerformed.
				jComboBoxTo.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"Description(DirectoryNumber)","Description.UserID","LastName.FirstName",
					"FirstName.LastName","Description","UserID.DirectoryNumber"} ));
			} else if (value.equalsIgnoreCase("Device Profile")) {
				jComboBoxTo.setVisible(true);
				JTextFieldPhoneMask.setVisible(false);
				String[] templates = getTemplate();
				// An empty template listing gives an empty To list instead of a null model array.
				jComboBoxTo.setModel(new javax.swing.DefaultComboBoxModel<String>(templates != null ? templates : new String[0]));
			} else if (value.equalsIgnoreCase("Set Phone Mask")) {
				// Set Phone Mask replaces the To combo with the text field at the same position.
				jComboBoxTo.setVisible(false);
				JTextFieldPhoneMask.setVisible(true);
			}
		}
	}

	/**
	 * Removes every checked row from the table. Entries stay in userInfoVOMap, so lookups by user
	 * ID for the remaining rows still work.
	 */
	private void jButtonDeleteActionPerformed(java.awt.event.ActionEvent evt) {
		List<Integer> row = new ArrayList<Integer>();
		if (jTableUserInfomation.getCellEditor() != null)
			jTableUserInfomation.getCellEditor().stopCellEditing();
		int rowCount = jTableUserInfomation.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			boolean value =(boolean) jTableUserInfomation.getValueAt(i, 0) ;
			if (value) {
				row.add(i);
			}
		}
		// The indexes were collected in ascending order, and each earlier removal shifts later
		// rows up by one, so the i-th index is reduced by i. Checked rows 1, 3 and 4 remove index
		// 1, then 2 (old 3), then 2 (old 4).
		for (int i = 0; i < row.size(); i++) {
			((DefaultTableModel) jTableUserInfomation.getModel()).removeRow(row.get(i) - i);
		}
		// With no rows left there is nothing to submit, so Next is disabled.
		if(jTableUserInfomation.getRowCount()<1){
			jButtonNext.setEnabled(false);
		}
		// Resetting the header to false makes the next header click check all rows again.
		jTableUserInfomation.getColumnModel().getColumn(0).setHeaderValue(false);
		jTableUserInfomation.getTableHeader().repaint();
	}

	/**
	 * Moves on to the configuration step after validation passes.
	 */
	private void jButtonNextActionPerformed(java.awt.event.ActionEvent evt) {
		if (jTableUserInfomation.getCellEditor() != null) {
			jTableUserInfomation.getCellEditor().stopCellEditing();
			// If a cell is still being edited, this click only commits the edit, and the user must
			// click Next again to go on.
			return;
		}
		
		// A null or empty result from checkNotNullValue means every row passed.
		String alertValue=checkNotNullValue();
		if (alertValue!=null&&!"".equals(alertValue)) {
			JOptionPane.showMessageDialog(rootPane,
					alertValue,
					"Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
			return;
		}
		
		// The snapshot, the flow update and the next dialog are handled in a later event-queue
		// task.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				UserInformationVO_New newUserInformationVO=getCurrUserInformationVO();
				// The snapshot is passed to FlowRecode under Global.userinfomation_key, and the
				// next step's VO is then read back by Global.configuration_user_key.
				FlowRecode.next(Global.userinfomation_key, newUserInformationVO, true);
				
				ConfigurationUserVO_New configurationUserVO_New=(ConfigurationUserVO_New)FlowRecode.getVo(Global.configuration_user_key);
				ConfigurationUser_New dialog = null;
				
				dialog = new ConfigurationUser_New(NewJFrame_New.jframe, title, true,configurationUserVO_New);
				int windowWidth = dialog.getWidth();
				int windowHeight = dialog.getHeight();
				// The next dialog is centred on the screen using its own size.
				dialog.setLocation((NewJFrame_New.screenWidth / 2) - (windowWidth / 2),
						(NewJFrame_New.screenHeight / 2) - (windowHeight / 2));

				// This dialog is disposed before the next one is shown, because setVisible(true)
				// on a modal dialog blocks until that dialog closes.
				mydispose();
				dialog.setVisible(true);
			}
		});
	}

	private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {
		int choice =  JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to quit User and Device Profiles page?", "Do you really want to close?", JOptionPane.YES_NO_OPTION);
		// Dismissing the prompt returns CLOSED_OPTION, which also keeps
		// the dialog open. Unlike the window-close handler, this does not show the main frame
		// again.
		if (choice == JOptionPane.NO_OPTION) {
			return;
		}else if(choice == JOptionPane.YES_OPTION){
			dispose();
		}	
	}

	/**
	 * Returns to the previous step, which is chosen by the flow's parent key.
	 */
	private void jButtonBackActionPerformed(java.awt.event.ActionEvent evt) {
		this.dispose();
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				// The snapshot is taken after dispose; the dialog's Swing components and table
				// model still hold their values.
				UserInformationVO_New newUserInformationVO=getCurrUserInformationVO();
				String parentkey=FlowRecode.getParent_key();
				// Only the field-mapping and data-source-load parent keys are handled; for any
				// other key no dialog opens, and this one is already disposed.
				if(parentkey.equals(Global.filedsMapping_key)){
					FiledsMapping_New dialog = null;
					FiledsMappingVO_New filedsMappingVO_New=(FiledsMappingVO_New)FlowRecode.getVo(Global.filedsMapping_key);
					
					// The previous step's VO is read from FlowRecode before back is called with
					// this step's snapshot.
					FlowRecode.back(Global.userinfomation_key, newUserInformationVO);
								
					dialog = new FiledsMapping_New(NewJFrame_New.jframe, title, true,filedsMappingVO_New);
					int windowWidth = dialog.getWidth();
					int windowHeight = dialog.getHeight();
					dialog.setLocation((NewJFrame_New.screenWidth / 2) - (windowWidth / 2),
							(NewJFrame_New.screenHeight / 2) - (windowHeight / 2));
					
					dialog.setVisible(true);
				}
				else if(parentkey.equals(Global.datesource_load_key)){
					ConfigurationProfile_New dialog = null;
					DateSourceLoadVO_New dateSource_LoadVO=(DateSourceLoadVO_New)FlowRecode.getVo(Global.datesource_load_key);
					
					FlowRecode.back(Global.userinfomation_key, newUserInformationVO);
					
					dialog = new ConfigurationProfile_New(NewJFrame_New.jframe, title, true,dateSource_LoadVO);
					int windowWidth = dialog.getWidth();
					int windowHeight = dialog.getHeight();
					dialog.setLocation((NewJFrame_New.screenWidth / 2) - (windowWidth / 2),
							(NewJFrame_New.screenHeight / 2) - (windowHeight / 2));
					
					dialog.setVisible(true);
				}
			}
		});
	}
		
	/**
	 * Builds a new VO from what is on screen, so Next and Back carry the user's edits and this
	 * dialog can restore its state when it is opened again.
	 */
	private UserInformationVO_New getCurrUserInformationVO() {
		UserInformationVO_New newUserInformationVO=new UserInformationVO_New();
		
		// select2 stores the From item, and the constructor checks it together with select3 to
		// decide whether to fill in CSS_Base.
		newUserInformationVO.setSelect2(jComboBoxFrom.getSelectedItem()!=null?jComboBoxFrom.getSelectedItem().toString():"");
		// Whichever control is visible decides what select3 holds and which marker goes into
		// select4; the constructor reads both back.
		if (jComboBoxTo.isVisible()){
			newUserInformationVO.setSelect3(jComboBoxTo.getSelectedItem()!=null?jComboBoxTo.getSelectedItem().toString():"");
			newUserInformationVO.setSelect4("jComboBoxTo");
		}else{
			newUserInformationVO.setSelect3(JTextFieldPhoneMask.getText()!=null?JTextFieldPhoneMask.getText().toString():"");
			newUserInformationVO.setSelect4("JTextFieldPhoneMask");
		}
		
		List<UserInfoVO_New> userInfoVOList=new ArrayList<UserInfoVO_New>();
		UserInfoVO_New userInfoVO=null;
		
		int rowCount=jTableUserInfomation.getRowCount();
		// Each remaining row becomes one record, with null cells saved as empty strings; the
		// column 0 checkbox is not saved.
		for(int i=0;i<rowCount;i++){
			userInfoVO=new UserInfoVO_New();
			userInfoVO.setDeviceProfileName(jTableUserInfomation.getValueAt(i, 1)!=null?jTableUserInfomation.getValueAt(i, 1).toString():"");
			userInfoVO.setDescription(jTableUserInfomation.getValueAt(i, 2)!=null?jTableUserInfomation.getValueAt(i, 2).toString():"");
			userInfoVO.setUserId(jTableUserInfomation.getValueAt(i, 3)!=null?jTableUserInfomation.getValueAt(i, 3).toString():"");
			userInfoVO.setDirectoryNumber(jTableUserInfomation.getValueAt(i, 4)!=null?jTableUserInfomation.getValueAt(i, 4).toString():"");
			userInfoVO.setExternalPhone(jTableUserInfomation.getValueAt(i, 5)!=null?jTableUserInfomation.getValueAt(i, 5).toString():"");
			userInfoVO.setLineCss(jTableUserInfomation.getValueAt(i, 6)!=null?jTableUserInfomation.getValueAt(i, 6).toString():"");
			userInfoVO.setLineTextLable(jTableUserInfomation.getValueAt(i, 7)!=null?jTableUserInfomation.getValueAt(i, 7).toString():"");
			userInfoVO.setDeviceProfile(jTableUserInfomation.getValueAt(i, 8)!=null?jTableUserInfomation.getValueAt(i, 8).toString():"");
			// Names, department, mail ID and manage ID are not table columns, so they are copied
			// from the loaded record with the same user ID; a row whose ID is not in the map keeps
			// them unset.
			if(userInfoVOMap!=null&&userInfoVOMap.containsKey(userInfoVO.getUserId())){
				UserInfoVO_New oldUserInfoVO=userInfoVOMap.get(userInfoVO.getUserId());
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
	 * Returns the first-column values of the CSV file; the array may be empty but is never null.
	 */
	public String[] getCss(String filename) {
		List<String> cssvalue = new ArrayList<String>();
		try {
			Csv csv = new Csv(filename);
			int rownum = csv.getRowNum();
			String temp;
			// The loop starts at row 1, so row 0 of the file is skipped.
			for (int i = 1; i < rownum; i++) {
				temp = csv.getValueByRowAndCol(i, 0);
				cssvalue.add(temp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cssvalue.toArray(new String[0]);
	}


	public void mydispose() {
		this.dispose();
	}

	/**
	 * Lists the entries under Global.userdevice_path as device profile choices, or returns null
	 * when there are none.
	 */
	public String[] getTemplate() {
		String[] templatearray = null;
		List<String> templatelist = CCTUtil.listFile(Global.userdevice_path);
		if (templatelist != null && templatelist.size() > 0) {
			templatearray = templatelist.toArray(new String[0]);
		}
		return templatearray;
	}

	/**
	 * Checks a directory number cell value before its editor accepts it.
	 */
	class mycheck implements CheckValueInterface {
		private Component parentComponent;
		private MyTable parentTable;

		public mycheck(Component parentComponent,MyTable parentTable) {
			this.parentComponent = parentComponent;
			this.parentTable=parentTable;
		}

		public boolean CheckValue(Object value) {
			try {
				// A non-empty string is accepted; a blank one brings up a warning on this dialog's
				// root pane and is refused.
				if(!CCTUtil.isEmptyStr((String)value)){
					return true;
				}
				JOptionPane.showMessageDialog(rootPane,
						"Directory number cannot be blank ",
						"Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));	
				return false;
			} catch (Exception e) {
				logger.error("Check Directory number Error");
			}
			return false;
		}
	}
	
	/**
	 * Checks every row and returns null when all rows pass, or else all problems as
	 * newline-separated messages, most of them prefixed by a 1-based row number.
	 */
	private String checkNotNullValue() {
		boolean flag = true;
		String alertValue = "";
		
		int rowCount = jTableUserInfomation.getRowCount();
		Set<String> set=new HashSet<String>();	
		
		boolean checkDeviceProfile = true;
		boolean checkDirectoryNumber = true;
		
		// The two check flags make the blank Directory Number and blank Device Profile messages appear
		// once each, however many rows are blank.
		for (int i = 0; i < rowCount; i++) {
			// Blank means null or only whitespace after trimming.
			if (checkDirectoryNumber&&(jTableUserInfomation.getValueAt(i, 4) == null || "".equals(jTableUserInfomation.getValueAt(i, 4).toString().trim()))) {
				flag = false;
				checkDirectoryNumber = false;
				alertValue += "Directory Number cannot be blank" + "\n";
			} 
			
			if (checkDeviceProfile&&(jTableUserInfomation.getValueAt(i, 8) == null
					|| "".equals(jTableUserInfomation.getValueAt(i, 8).toString().trim()))) {
				flag = false;
				checkDeviceProfile = false;
				alertValue += "Device Profile cannot be blank" + "\n";
			}
			
			if(jTableUserInfomation.getValueAt(i, 7)!=null){
				String labelvalue=jTableUserInfomation.getValueAt(i, 7).toString();
				// A label of 30 or more characters is rejected; 29 passes.
				if (labelvalue.length()>29) {
					flag = false;
					alertValue+="Row "+(i+1)+"-Line Text Label has invalid format. Max length is 30"+"\n";
				}
			}
			
			if(jTableUserInfomation.getValueAt(i, 1)!=null){
				String labelvalue=jTableUserInfomation.getValueAt(i, 1).toString();
				// Each pattern matches only when its character (a double quote, %, &, > or <) is
				// absent, so a failed find means that character is present. A name of 50 or more
				// characters is also rejected.
				Pattern p = Pattern.compile("^(?!.*?\").*$");
				Matcher match = p.matcher(labelvalue);
				Pattern p1 = Pattern.compile("^(?!.*?%).*$");
				Matcher match1 = p1.matcher(labelvalue);
				Pattern p2 = Pattern.compile("^(?!.*?&).*$");
				Matcher match2 = p2.matcher(labelvalue);
				Pattern p3 = Pattern.compile("^(?!.*?>).*$");
				Matcher match3 = p3.matcher(labelvalue);
				Pattern p4 = Pattern.compile("^(?!.*?<).*$");
				Matcher match4 = p4.matcher(labelvalue);
				if (!match.find()||!match1.find()||!match2.find()||!match3.find()||!match4.find()||labelvalue.length()>49) {
					flag = false;
					alertValue+="Row "+(i+1)
						+".Device Profile Name* - all characters allowed except quotes (\"),close angle bracket (>),open angle bracket (<),"
						+"\nampersand (&),percent (%). Max length is 50"
						+"\n";
				}
			}
			if(jTableUserInfomation.getValueAt(i, 2)!=null){
				String labelvalue=jTableUserInfomation.getValueAt(i, 2).toString();
				Pattern p = Pattern.compile("^(?!.*?\").*$");
				Matcher match = p.matcher(labelvalue);
				Pattern p1 = Pattern.compile("^(?!.*?%).*$");
				Matcher match1 = p1.matcher(labelvalue);
				Pattern p2 = Pattern.compile("^(?!.*?&).*$");
				Matcher match2 = p2.matcher(labelvalue);
				Pattern p3 = Pattern.compile("^(?!.*?>).*$");
				Matcher match3 = p3.matcher(labelvalue);
				Pattern p4 = Pattern.compile("^(?!.*?<).*$");
				Matcher match4 = p4.matcher(labelvalue);
				// The description uses the same forbidden characters, but a description of 30 or
				// more characters is rejected.
				if (!match.find()||!match1.find()||!match2.find()||!match3.find()||!match4.find()||labelvalue.length()>29) {
					flag = false;
					alertValue+="Row "+(i+1)
						+".Description - all characters allowed except quotes (\"),close angle bracket (>),open angle bracket (<),"
						+"\nampersand (&),percent (%). Max length is 30"
						+"\n";
				}
			}
			// Each row's trimmed directory number goes into a set, with null added as "null", so a
			// set smaller than the row count means a repeat. Rows "1001", "1001 " and "1002" give
			// a set of two for three rows; two blank rows also count as a repeat.
			set.add(String.valueOf(jTableUserInfomation.getValueAt(i, 4)).trim());
			if (jTableUserInfomation.getValueAt(i, 4) != null&&!"".equals(jTableUserInfomation.getValueAt(i, 4).toString().trim())) {
				String directnumAlertValue=jTableUserInfomation.getValueAt(i, 4).toString().trim();
				// Only the digits 0 to 9 are accepted, so "+1001" or "10a1" is reported.
				if(!isNumeric(directnumAlertValue)){
					flag = false;
					alertValue+="Row "+(i+1)+": Directory Number ("+directnumAlertValue+") "+"is not the significant digit.\n";
				}
			}
			
			if (jTableUserInfomation.getValueAt(i, 5) != null&&!"".equals(jTableUserInfomation.getValueAt(i, 5).toString().trim())) {
				String numbermask=jTableUserInfomation.getValueAt(i, 5).toString().trim();
				// Uses the same mask rule as Apply: at most 24 characters, each a digit, +, #, *
				// or X.
				Pattern pattern =Pattern.compile("^[X+#*0-9]{0,24}+$");
				Matcher matcher = pattern.matcher(numbermask);
				if (!matcher.find()){
					flag = false;
					alertValue+="Row "+(i+1)+". External Phone Number Mask - allowed characters are numeric (0-9),plus (+),asterisk(*),pound(#),X - must be less than 24 characters in length.\n";
				}
			}
		}
		// The duplicate message is added once, after all rows are checked.
		if(set.size()<rowCount){
			flag = false;
			alertValue+="Directory Number cannot have same number\n";
		}
		if (flag)
			return null;

		return alertValue;
	}
	
	/**
	 * Matches the whole string against digits only; the empty string also matches, but blank
	 * values are filtered out before this is called.
	 */
	private static boolean isNumeric(String str){ 
		Pattern pattern = Pattern.compile("[0-9]*"); 
		return pattern.matcher(str).matches();    
	}

	private MyTable jTableUserInfomation;
	/**
	 * The first name, "select", is looked up by getColumn in the constructor, so it must not
	 * change; the HTML titles are why the header is made 65 pixels tall.
	 */
	String[] columnNames = {"select","<html>*Device<br/> Profile<br/> Name  <br/>&nbsp; <br/></html>", "Description",
			"User ID", "<html> *Directory<br/> Number <br/></html>",
			"<html><table><tr><td  align='center'>External Phone</td></tr><tr><td align='center'>Number Mask</td></tr></table></html>",
			"Line CSS","<html><table><tr><td  align='center'>Line Text</td></tr><tr><td align='center'>Label</td></tr></table></html>","<html> *Device<br/> Profile </html>"};
	/**
	 * Passed to the table model in initComponents while still null; rows are added later by the
	 * constructor.
	 */
	public Object[][] rowData = null;

	private JButton jButtonApply;
	private JButton jButtonBack;
	private JButton jButtonCancel;
	private JButton jButtonDelete;
	private JButton jButtonNext;
	private JComboBox jComboBoxFrom;
	private JComboBox jComboBoxTo;
	private JLabel jLabelBulkEditOptions;
	private JLabel jLabelCSH;
	private JLabel jLabelDescription;
	private JLabel jLabelDescriptionTotal;
	private JLabel jLabelSet;
	private JLabel jLabelTo;
	private JLabel jLabelTitle;
	private JPanel jPanelUserInfoTable;
	private JPanel jPanelContent;
	private JPanel jPanelTitle;
	private JScrollPane jScrollPaneCSH;
	private JScrollPane jScrollPaneUserInfoTable;
	private JSeparator jSeparator;
	private JTextArea jTextAreaCSHdetail;

	/**
	 * The VO given to the constructor; Apply only checks whether its user list is empty, and the
	 * table holds the current data.
	 */
	private UserInformationVO_New userInformationVO=null;
	/**
	 * Loaded records by user ID, used to rebuild line text labels and to carry fields not shown in
	 * the table into the snapshot.
	 */
	private Map<String,UserInfoVO_New> userInfoVOMap=null;
	/**
	 * Shares its bounds with jComboBoxTo; which of the two is visible decides what
	 * getCurrUserInformationVO saves.
	 */
	private JTextField JTextFieldPhoneMask;

	/**
	 * Holds the title passed to the constructor, which is reused for the next and previous
	 * dialogs.
	 */
	private String title = "";

	/**
	 * Overrides the dialog's getTitle to return the stored constructor title.
	 */
	public String getTitle() {
		return this.title;
	}

	public UserInformationVO_New getUserInformationVO() {
		return userInformationVO;
	}

	/**
	 * Replacing the VO after construction does not change the table; it only changes what Apply
	 * checks for emptiness.
	 */
	public void setUserInformationVO(UserInformationVO_New userInformationVO) {
		this.userInformationVO = userInformationVO;
	}

	public Map<String, UserInfoVO_New> getUserInfoVOMap() {
		return userInfoVOMap;
	}

	/**
	 * The replaced map is what Apply and getCurrUserInformationVO use for later lookups by user
	 * ID.
	 */
	public void setUserInfoVOMap(Map<String, UserInfoVO_New> userInfoVOMap) {
		this.userInfoVOMap = userInfoVOMap;
	}
}
