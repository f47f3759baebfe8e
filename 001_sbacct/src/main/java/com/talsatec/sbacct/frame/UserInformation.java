/*
 * Shows one modal wizard step in which each table row pairs a device profile name, description,
 * user ID, directory number, phone mask, line CSS, line text label and device profile, loaded from
 * the UserInformationVO passed in. The constructor builds the widgets and wires the listeners,
 * then fills the table from the VO's user list. It also keeps a map from user ID to each loaded
 * UserInfoVO; that map later supplies names for line text labels and the fields the table does not
 * show. Bulk Set buttons copy the value above a column into every selected row, and hover, focus
 * and selection events refresh the help text area. Next validates through checkNotNullValue and,
 * on success, hands a freshly built VO to FlowRecode before opening the next dialog; Back hands
 * back the same kind of VO and reopens the parent step.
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
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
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
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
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
 * Table cells are the working copy of the user rows; they are turned back into UserInfoVO objects
 * only when Next or Back calls getCurrUserInformationVO.
 */
public class UserInformation extends JDialog {
	/**
	 * Counter that numbers the placeholder users made by jButton1ActionPerformed; it starts at 0
	 * and is incremented before use, so the first placeholder is User1.
	 */
	private int usercount=0;
	private UserInformation userInformation=null;
	/**
	 * Shared logger named "mainlog"; in this class it only receives debug traces of the row
	 * loading in the constructor.
	 */
	private static final Log logger = LogFactory.getLog("mainlog");
    /**
     * Builds the UI and then fills it from userInformationVO. A null VO is replaced by an empty
     * one, so the later getSelect2 and getSelect3 calls never see null. Order matters:
     * initComponents creates every component before addEvent attaches listeners and before the
     * table and combos are filled.
     */
    public UserInformation(JFrame frame,String title, boolean model,UserInformationVO userInformationVO) {
        super(frame,title,model);
        this.title=title;
        // Switches the Swing look and feel to the platform's system one before any component is
        // built, so the widgets created in initComponents pick it up; on failure the stack trace
        // is printed and the current look stays.
        String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
        try {
		   UIManager.setLookAndFeel(lookAndFeel);
        } catch (Exception e) {
		   e.printStackTrace();
        }
        // The position uses the main frame's size rather than this dialog's, which is not packed
        // yet. The dialog's top-left corner therefore lands where the main frame's would when
        // centred. Example: a 1920x1080 screen and a 1000x600 main frame give the location (460,
        // 240).
        int windowWidth = NewJFrame.jframe.getWidth();
        int windowHeight = NewJFrame.jframe.getHeight();
        setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2,
				NewJFrame.screenHeight / 2 - windowHeight / 2);
        // The window icon image is scaled to 1000 by 1000 pixels with the default scaling hint
        // before it is set.
        ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame.class.getResource("image/cisco.png")));
        img.setImage(img.getImage().getScaledInstance(1000, 1000,Image.SCALE_DEFAULT));
        setIconImage(img.getImage());
        // The close button does nothing by itself. The listener below asks for confirmation and,
        // only on Yes, disposes this dialog and shows the main frame again if it exists.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter(){
        	public void windowClosing(WindowEvent we)
        	{ 
        		int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?","Do you really want to quit?", JOptionPane.YES_NO_OPTION);
        		if (flag == JOptionPane.YES_OPTION) 
        		{
        			dispose();
        			if(NewJFrame.jframe!=null)
        			{
        				NewJFrame.jframe.setVisible(true);
        				
        			}
        		}
        	}
        
        });
        initComponents();
        addEvent(); 
        setResizable(false);
        MyDocument filedDoc= null;
        filedDoc=	new MyDocument();
        // The phone mask field gets a document built with the character class [X+#*0-9], the same
        // class checkNotNullValue accepts for masks. It is installed before the saved input text
        // is put back below, so that text also goes through the document.
        filedDoc.setCharLimit("[X+#*0-9]");
        filedDoc.errorBeep(true);
        jTextFieldPhoneMask.setDocument(filedDoc);
        // The header is made 65 pixels tall so the multi-line HTML column titles set in
        // initComponents fit.
        jTableUserInfomation.getTableHeader().setPreferredSize(new Dimension(1,65));
        TableColumn column3 = jTableUserInfomation.getColumnModel().getColumn(3);
        // Column 3, the directory number, gets MyCellEditor, which refuses to finish an edit on a
        // blank value.
        column3.setCellEditor(new MyCellEditor(3));
        Object[] rowData=null;
        this.userInformationVO=userInformationVO;
        // Restores the bulk-edit controls first: the device profile selection and the phone mask
        // text, each only when the saved value is non-empty.
        if(this.userInformationVO!=null)
        {
        	if(!CCTUtil.isEmptyStr(userInformationVO.getSelect4()))
            jComboBoxDeviceProfile .setSelectedItem(userInformationVO.getSelect4());
        	if(!CCTUtil.isEmptyStr(userInformationVO.getInputText()))
        	jTextFieldPhoneMask.setText(userInformationVO.getInputText());
        	List<UserInfoVO> userInfoVOList=this.userInformationVO.getUserInfoVOList();
        	if(userInfoVOList!=null&&!userInfoVOList.isEmpty())
        	{
        		logger.debug(new StringBuilder("Enter UserInformation init userInfoVOList.size").append(userInfoVOList.size()).toString());
        		// Rows are appended after any already present, since currRow starts at the current
        		// row count and rises by one per user.
        		int count=userInfoVOList.size();
        		UserInfoVO  userInfoVO=null;
        		int currRow= jTableUserInfomation.getRowCount();
        		String description="";
        		// userInfoVOMap is created only here, when the incoming list is non-empty. With no
        		// users it stays null, and the add, line text, remove and save code then skip
        		// every map lookup.
        		userInfoVOMap=new HashMap<String, UserInfoVO>();
        		for(int i=0;i<count;i++)
        		{
        			userInfoVO= userInfoVOList.get(i);
        			// An empty description is derived: the user ID when both names are empty,
        			// otherwise the first and last names joined by a space. Example: first "Ann"
        			// and last "Lee" give "Ann Lee"; "Ann" with no last name gives "Ann " with a
        			// trailing space; no first name with last "Lee" gives "Lee". The derived text
        			// goes only into the table, not into the stored UserInfoVO.
        			description=userInfoVO.getDescription();
        			if(CCTUtil.isEmptyStr(description))
        			{
        				if(CCTUtil.isEmptyStr(userInfoVO.getFirstName())&&CCTUtil.isEmptyStr(userInfoVO.getLastName()))
        				{
        					description=userInfoVO.getUserId();
        				}
        				else
        				{
        					description=(CCTUtil.isEmptyStr(userInfoVO.getFirstName())?"":(userInfoVO.getFirstName()+" "))+
        				(CCTUtil.isEmptyStr(userInfoVO.getLastName())?"":(userInfoVO.getLastName()));
        				}
        			}
        			// The map is keyed by user ID, so a later user with the same ID replaces the
        			// earlier map entry while both still get a table row.
        			userInfoVOMap.put(userInfoVO.getUserId(), userInfoVO);
        			// Array order matches the eight table columns: profile name, description, user
        			// ID, directory number, phone mask, line CSS, line text label, device profile.
        			rowData=new Object[]{userInfoVO.getDeviceProfileName(),description,userInfoVO.getUserId(),userInfoVO.getDirectoryNumber(),userInfoVO.getExternalPhone(),userInfoVO.getLineCss(),
        					userInfoVO.getLineTextLable(),userInfoVO.getDeviceProfile()};
        			((DefaultTableModel) jTableUserInfomation.getModel()).insertRow(currRow, rowData);
        			 currRow++;
        		}
        		logger.debug(new StringBuilder("Enter UserInformation init currRow = ").append(currRow).toString());
        	}
        	else
        	{
        		// With no users there is nothing to submit, so Next starts disabled.
        		jButtonNext.setEnabled(false);
        	}
        }
        if(this.userInformationVO==null)
        {
        	this.userInformationVO= new UserInformationVO();
        	jButtonNext.setEnabled(false);
        }
        
        DefaultComboBoxModel model2 = new DefaultComboBoxModel();
        // Replaces the fixed CSS list set in initComponents with the first column of css.csv under
        // Global.endUser_path; an unreadable file yields an empty list.
        jComboBoxLineCss.setModel(new DefaultComboBoxModel(getCss(Global.endUser_path + "/css.csv")));
         DefaultComboBoxModel model3 = new DefaultComboBoxModel();
         // The line text combo holds ComboBoxDNVo entries instead of strings.
         // jButton9ActionPerformed casts the selected item back to ComboBoxDNVo and parses its
         // value, so this model has to hold only such entries.
         jComboBoxLineText.setModel(model3);
         getLineText(model3);
         if(!CCTUtil.isEmptyStr(this.userInformationVO.getSelect2()))
             jComboBoxLineCss.setSelectedItem(this.userInformationVO.getSelect2());
         // The saved line text choice is a string, so it is compared with each entry's toString().
         // Every match is selected in turn, so the last match wins.
         if(!CCTUtil.isEmptyStr(this.userInformationVO.getSelect3()))
         {
             for(int i=0;i<model3.getSize();i++)
             {
                 if(this.userInformationVO.getSelect3().equals(model3.getElementAt(i).toString()))
                     jComboBoxLineText.setSelectedItem(model3.getElementAt(i));
             }
         }
         // When rows exist, the directory number cell of the first row is selected and put into
         // edit mode, so typing can start at once.
         if(jTableUserInfomation.getRowCount()>0)
         {
        	 jTableUserInfomation.requestFocus();
        	 jTableUserInfomation.addColumnSelectionInterval(3,3);
        	 jTableUserInfomation.addRowSelectionInterval(0,0);
        	 jTableUserInfomation.editCellAt(0, 3);
         }
         userInformation=this;
         // Windows gets MyComboBoxUI. Other systems get AppleAquaComboBoxUI, and each combo's
         // editor text field is made read-only with a grey border, its caret at 0 and its text
         // filled from the current selection.
         if(SystemUtil.isWindowSys())
     	 {
     		
             jComboBoxLineCss.setUI((BasicComboBoxUI) MyComboBoxUI.createUI(jComboBoxLineCss));
             jComboBoxLineText.setUI((BasicComboBoxUI) MyComboBoxUI.createUI(jComboBoxLineText));
             jComboBoxDeviceProfile.setUI((BasicComboBoxUI) MyComboBoxUI.createUI(jComboBoxDeviceProfile));
     	 }
         else
         {
        	 jComboBoxLineCss.setUI(new AppleAquaComboBoxUI(jComboBoxLineCss));
             jComboBoxLineText.setUI(new AppleAquaComboBoxUI(jComboBoxLineText));
             jComboBoxDeviceProfile.setUI(new AppleAquaComboBoxUI(jComboBoxDeviceProfile));
             ((JTextField) jComboBoxLineCss.getEditor().getEditorComponent()).setCaretPosition(0);
             ((JTextField) jComboBoxLineText.getEditor().getEditorComponent()).setCaretPosition(0);
             ((JTextField) jComboBoxDeviceProfile.getEditor().getEditorComponent()).setCaretPosition(0);
             // On this path each combo's preferred size is set to 45 by 23; in the layout each
             // combo shares its column with the Set button below it.
             jComboBoxLineCss.setPreferredSize(new Dimension(45,23));
             ((JTextField) jComboBoxLineCss.getEditor().getEditorComponent()).setEditable(false);
            ((JTextField) jComboBoxLineCss.getEditor().getEditorComponent()).setBorder(BorderFactory.createLineBorder(new Color(0xab,0xab,0xab)));
             jComboBoxLineText.setPreferredSize(new Dimension(45,23));
             ((JTextField) jComboBoxLineText.getEditor().getEditorComponent()).setEditable(false);
             ((JTextField) jComboBoxLineText.getEditor().getEditorComponent()).setBorder(BorderFactory.createLineBorder(new Color(0xab,0xab,0xab)));
             jComboBoxDeviceProfile.setPreferredSize(new Dimension(45,23));
             ((JTextField) jComboBoxDeviceProfile.getEditor().getEditorComponent()).setEditable(false);
             ((JTextField) jComboBoxDeviceProfile.getEditor().getEditorComponent()).setBorder(BorderFactory.createLineBorder(new Color(0xab,0xab,0xab)));
             JTextField textfiled1 = (JTextField)jComboBoxLineCss.getEditor().getEditorComponent();
		    // The editor field text is refreshed by hand from the selection; for CSS and device
		    // profile a null selection gives an empty field.
		    textfiled1.setText(jComboBoxLineCss.getSelectedItem()!=null?jComboBoxLineCss.getSelectedItem().toString():"");
		    JTextField textfiled2 = (JTextField)jComboBoxLineText.getEditor().getEditorComponent();
		    textfiled2.setText(jComboBoxLineText.getSelectedItem().toString());
		    JTextField textfiled3 = (JTextField)jComboBoxDeviceProfile.getEditor().getEditorComponent();
		    textfiled3.setText(jComboBoxDeviceProfile.getSelectedItem()!=null?jComboBoxDeviceProfile.getSelectedItem().toString():"");
		    
         }
          
    }

    /**
     * Creates and lays out every component. It also fills the device profile combo from
     * getTemplate, so the template folder is read once per dialog. The CSS and line text models
     * set here are replaced by the constructor afterwards.
     */
    private void initComponents() {

        jPanelTotal = new JPanel();
        jLabelTitle = new JLabel();
        jLabelDescription = new JLabel();
        jPanelContent = new JPanel();
        jScrollPaneCSH = new JScrollPane();
        jTextAreaCSHdetail = new JTextArea();
        jScrollPaneTable = new JScrollPane();
        jTableUserInfomation = new JTable();
        jTextFieldPhoneMask = new JTextField();
        jComboBoxLineCss = new JComboBox<String>();
        jComboBoxLineText = new JComboBox<String>();
        jComboBoxDeviceProfile = new JComboBox<String>();
        jButtonRemoveUser = new JButton();
        jButtonSetPhoneMask = new JButton();
        jButtonSetLineCss = new JButton();
        jButtonSetLineText = new JButton();
        jButtonSetDeviceProfile = new JButton();
        jLabelCSH = new JLabel();
        jButtonNext = new JButton();
        jButtonBack = new JButton();
        jButtonCancel = new JButton();
        jLabelBottomICON = new JLabel();
        jLabelBottomLetter = new JLabel();
        jLabelTopICON = new JLabel();

          jPanelTotal.setBackground(new Color(255, 255, 255));
        jPanelTotal.setPreferredSize(new Dimension(850, 522));

        jLabelTitle.setFont(new Font("Microsoft Sans Serif", 1, 24)); // NOI18N
        jLabelTitle.setText("User and Device Profile Information");

        jLabelDescription.setFont(new Font("Microsoft Sans Serif", 0, 14)); // NOI18N
        jLabelDescription.setText("Enter the User and Device Profile information");

        jPanelContent.setBackground(new Color(255, 255, 255));
        jPanelContent.setBorder(BorderFactory.createTitledBorder(""));
        jPanelContent.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jPanelContent.setPreferredSize(new Dimension(839, 362));
        // The help area is disabled so it cannot be typed into, and its disabled text colour is
        // set to black so the help stays readable.
        jTextAreaCSHdetail.setBackground(new Color(220, 220, 220));
        jTextAreaCSHdetail.setColumns(20);
        jTextAreaCSHdetail.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jTextAreaCSHdetail.setRows(3);
        jTextAreaCSHdetail.setText("Enter the Directory Number.  NOTE: You may add or remove users with the buttons at the top of the column.");
        jTextAreaCSHdetail.setAutoscrolls(false);
        jTextAreaCSHdetail.setEnabled(false);
        jTextAreaCSHdetail.setDisabledTextColor(new Color(0, 0, 0));
        jTextAreaCSHdetail.setLineWrap(true);
        jTextAreaCSHdetail.setWrapStyleWord(true);
        jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

       ((DefaultTableCellRenderer) jTableUserInfomation.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(SwingConstants.CENTER);
       jTableUserInfomation.getTableHeader().setFont(new Font("Microsoft Sans Serif", 0, 12)); // NOI18N
        jTableUserInfomation.setFont(new Font("Microsoft Sans Serif", 0, 12)); // NOI18N

        // Eight columns, whose HTML titles make the headers wrap. Columns 0 to 2 and 7 are
        // read-only in the grid and change only through code, while 3 to 6 can be edited in place;
        // column 4 reports String as its class and the rest report Object.
        jTableUserInfomation.setModel(new DefaultTableModel(
   			new Object[][] {},
    			new String[]{"<html> Device<br/> Profile<br/> Name * <br/>&nbsp; <br/></html>", "Description", "User ID", "<html> Directory<br/> Number *<br/></html>",  "<html><table><tr><td  align='center'>External Phone</td></tr><tr><td align='center'>Number Mask</td></tr></table></html>", "Line CSS", "<html><table><tr><td  align='center'>Line Text</td></tr><tr><td align='center'>Label</td></tr></table></html>", "<html> Device<br/> Profile *</html>"}
    		) {
    			Class[] types = new Class[] { java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.String.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class};
    			boolean[] canEdit = new boolean[] { false, false, false,true,true,true,true,false};

    			// Both lookups index the arrays directly, so the arrays need one entry per column;
    			// a column index past 7 would throw.
    			public Class getColumnClass(int columnIndex) {
    				return types[columnIndex];
    			}

    			public boolean isCellEditable(int rowIndex, int columnIndex) {
    				return canEdit[columnIndex];
    			}
    		});

        jTableUserInfomation.setRowHeight(25);
        jScrollPaneTable.setViewportView(jTableUserInfomation);
       jTableUserInfomation.getColumnModel().getColumn(0).setPreferredWidth(50);
        // Header drag is off, so view column indexes stay equal to model indexes, which the fixed
        // column numbers used throughout rely on. Row sorting is on, so view row indexes can
        // differ from model ones, and the writers convert them with convertRowIndexToModel.
        jTableUserInfomation.getTableHeader().setReorderingAllowed(false);
        jTableUserInfomation.setAutoCreateRowSorter(true);

        ((DefaultTableModel) this.jTableUserInfomation.getModel()).fireTableDataChanged();
                

        jTextFieldPhoneMask.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jTextFieldPhoneMask.setPreferredSize(new Dimension(94, 22));

        jComboBoxLineCss.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        // Placeholder list; the constructor swaps in the values read from css.csv.
        jComboBoxLineCss.setModel(new DefaultComboBoxModel<String>(new String[] { " ", "CSS_InternationalPSTN", "CSS_LocalPSTN", "CSS_NationalPSTN" }));
        jComboBoxLineCss.setPreferredSize(new Dimension(94, 22));

       jComboBoxLineText.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        // Placeholder list; the constructor swaps in the ComboBoxDNVo entries from getLineText.
        jComboBoxLineText.setModel(new DefaultComboBoxModel<String>(new String[] { " ", "<DESCRIPTION>(<DIRECTORYNUMBER>)", "<DESCRIPTION>(<USERID>)", "<LASTNAME>.<FIRSTNAME>", "<FIRSTNAME>.<LASTNAME>", "<DESCRIPTION>", "<USERID>", "<DIRECTORYNUMBER>" }));
        jComboBoxLineText.setPreferredSize(new Dimension(94, 22));

        jComboBoxDeviceProfile.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        // getTemplate returns null for an empty or missing listing, so an empty array is
        // substituted to keep the model non-null.
        String[] templates=getTemplate();
        jComboBoxDeviceProfile .setModel(new DefaultComboBoxModel<String>(templates!=null?templates:new String[0]));
        jComboBoxDeviceProfile.setPreferredSize(new Dimension(94, 22));

        jButtonRemoveUser.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jButtonRemoveUser.setText("Remove User");

        jButtonSetPhoneMask.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jButtonSetPhoneMask.setText("<html>Set Phone<br/> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Mask </html>");

        jButtonSetLineCss.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jButtonSetLineCss.setText("<html> Set Line<br/> &nbsp;&nbsp;&nbsp;&nbsp;CSS </html>");

        jButtonSetLineText.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jButtonSetLineText.setText("<html> Set Line<br/> &nbsp;&nbsp;&nbsp;&nbsp;Text </html>");

        jButtonSetDeviceProfile.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jButtonSetDeviceProfile.setText("<html>Set Device<br/>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Profile</html>");

        jLabelCSH.setFont(new Font("Microsoft Sans Serif", 0, 14)); // NOI18N
        jLabelCSH.setText("Context Sensitive Help");

        // Content panel layout. The top row has Remove User at the left and, after a stretchable
        // gap, four columns that each pair an input with its Set button. Below it come the table,
        // the help label and the help text area.
        GroupLayout jPanelContentLayout = new GroupLayout(jPanelContent);
        jPanelContent.setLayout(jPanelContentLayout);
        jPanelContentLayout.setHorizontalGroup(jPanelContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)	
                .addGroup(GroupLayout.Alignment.TRAILING, jPanelContentLayout.createSequentialGroup()
                .addComponent(jButtonRemoveUser)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 292, 32767)
                .addGroup(jPanelContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(jButtonSetPhoneMask, 0, 0, 32767)
                .addComponent(jTextFieldPhoneMask, GroupLayout.DEFAULT_SIZE, 108, 32767))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelContentLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(jComboBoxLineCss, 0, GroupLayout.DEFAULT_SIZE, 32767)
                .addComponent(jButtonSetLineCss, GroupLayout.DEFAULT_SIZE, 96, 32767))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(jComboBoxLineText, 0, GroupLayout.DEFAULT_SIZE, 32767)
                .addComponent(jButtonSetLineText, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(jComboBoxDeviceProfile, 0, GroupLayout.DEFAULT_SIZE, 32767)
                .addComponent(jButtonSetDeviceProfile, GroupLayout.DEFAULT_SIZE, 108, 32767)))
                .addComponent(jScrollPaneCSH, GroupLayout.DEFAULT_SIZE, 819, 32767)
                .addGroup(jPanelContentLayout.createSequentialGroup().addComponent(jLabelCSH, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE).addContainerGap())
                .addComponent(jScrollPaneTable, GroupLayout.DEFAULT_SIZE, 819, 32767));

        // Vertically, the four inputs share a baseline row above the four Set buttons, and Remove
        // User aligns with the bottom of that block. The table takes the spare height from a
        // preferred 182, and the help area stays fixed at 60.
        jPanelContentLayout.setVerticalGroup(jPanelContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanelContentLayout.createSequentialGroup()
                .addGroup(jPanelContentLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
               	.addGroup(jPanelContentLayout.createSequentialGroup()
                .addGroup(jPanelContentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jComboBoxLineCss, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jTextFieldPhoneMask, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jComboBoxLineText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jComboBoxDeviceProfile, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelContentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jButtonSetLineCss, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                .addComponent(jButtonSetLineText, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
                .addComponent(jButtonSetDeviceProfile, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                .addComponent(jButtonSetPhoneMask, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)))
                .addComponent(jButtonRemoveUser, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPaneTable, GroupLayout.DEFAULT_SIZE, 182, 32767)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabelCSH)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPaneCSH, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)));

        jButtonNext.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jButtonNext.setText("Next >");
        jButtonBack.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jButtonBack.setText("< Back");
        jButtonBack.setPreferredSize(new Dimension(67, 23));
        jButtonCancel.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
        jButtonCancel.setText("Cancel");
        jLabelBottomICON.setIcon(UtilForImage.getSBAIcon());
        jLabelBottomLetter.setFont(new Font("Microsoft Sans Serif", 0, 14)); // NOI18N
        jLabelBottomLetter.setText("<html> Smart Business Configurator<br> for Collaboration </html>");
        jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());

        // Outer layout: the title and description on the left with the top icon at the right, the
        // content panel below them, and a bottom strip with the icon, caption, Back, Next and
        // Cancel, with an 84-pixel gap between Next and Cancel.
        GroupLayout jPanelTotalLayout = new GroupLayout(jPanelTotal);
        jPanelTotal.setLayout(jPanelTotalLayout);
        jPanelTotalLayout.setHorizontalGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanelTotalLayout.createSequentialGroup()
                .addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanelTotalLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabelDescription,GroupLayout.PREFERRED_SIZE,397, GroupLayout.PREFERRED_SIZE)
                .addGroup(GroupLayout.Alignment.TRAILING, jPanelTotalLayout.createSequentialGroup()
                .addComponent(jLabelTitle, GroupLayout.PREFERRED_SIZE,451, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED,278,32767)
                .addComponent(jLabelTopICON, GroupLayout.PREFERRED_SIZE,102, GroupLayout.PREFERRED_SIZE))
                .addComponent(jPanelContent, GroupLayout.DEFAULT_SIZE,831,32767)))
                .addGroup(GroupLayout.Alignment.TRAILING, jPanelTotalLayout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(jLabelBottomICON, GroupLayout.PREFERRED_SIZE,44, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabelBottomLetter)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED,235,32767)
                .addComponent(jButtonBack, GroupLayout.PREFERRED_SIZE,86,GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButtonNext, GroupLayout.PREFERRED_SIZE,88,GroupLayout.PREFERRED_SIZE)
                .addGap(84,84,84)
                .addComponent(jButtonCancel, GroupLayout.PREFERRED_SIZE,88,GroupLayout.PREFERRED_SIZE)))
                .addContainerGap()));
        jPanelTotalLayout.setVerticalGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanelTotalLayout.createSequentialGroup()
                .addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanelTotalLayout.createSequentialGroup()
                .addGap(23, 23, 23)
                .addComponent(jLabelTitle, GroupLayout.PREFERRED_SIZE,36,GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabelDescription, GroupLayout.PREFERRED_SIZE,32,GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanelTotalLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabelTopICON, GroupLayout.PREFERRED_SIZE,55,GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanelContent, GroupLayout.DEFAULT_SIZE,366,32767)
                .addGap(8, 8, 8)
                .addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(jLabelBottomLetter, GroupLayout.PREFERRED_SIZE,31,32767)
                .addComponent(jLabelBottomICON, GroupLayout.DEFAULT_SIZE, 
                
                GroupLayout.DEFAULT_SIZE,32767)
                .addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jButtonCancel)
                .addComponent(jButtonBack, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
                .addComponent(jButtonNext)))
                .addContainerGap()));

        
          // The outer panel fills the content pane in both directions.
          GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanelTotal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanelTotal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767));
     
        // On non-Windows systems the table's grid and selection colours are set explicitly to
        // greys.
        if(!SystemUtil.isWindowSys())
		  {
			  this.jTableUserInfomation.setGridColor(new Color(0xab,0xab,0xab));
			  this.jTableUserInfomation.setSelectionBackground(new Color(200,200,200));
		  }
        // pack sizes the dialog from the preferred sizes, including the 850 by 522 outer panel.
        this.pack();

    }
    /**
     * Wires the listeners. The mouse, focus and selection listeners only swap the help text, while
     * the action listeners call the button handlers below. Each input and its Set button share one
     * help text, shown on mouse entry and on focus.
     */
    private void addEvent() {

        // Entering or clicking the table shows the help for the column under the pointer, and
        // mouse motion keeps it current.
        jTableUserInfomation.addMouseListener(new MouseAdapter() {
			 public void mouseEntered(MouseEvent evt) {
				 event(evt);
    }
    		 public void mouseClicked(MouseEvent evt)
             {
            	 event(evt);
             }
        });
        
        jTableUserInfomation.addMouseMotionListener(new MouseMotionAdapter() {
        	  public void mouseMoved(MouseEvent evt)
              {
             	 event(evt);
              }
         });
        
        // The column and row selection listeners both show help for the selected column once the
        // selection stops adjusting, so keyboard moves update the text too. With no selected
        // column, getSelectedColumn returns -1 and the text stays as it is.
        jTableUserInfomation.getColumnModel().getSelectionModel().addListSelectionListener(new ListSelectionListener(){
			  public void valueChanged(ListSelectionEvent e) {
				  if (!e.getValueIsAdjusting()) {  
					  jTable1SelectionListener(jTableUserInfomation.getSelectedColumn());
					  
				  }
			  }
	    });
        jTableUserInfomation.getSelectionModel().addListSelectionListener(new ListSelectionListener(){
			  public void valueChanged(ListSelectionEvent e) {
				  if (!e.getValueIsAdjusting()) {  
					  jTable1SelectionListener(jTableUserInfomation.getSelectedColumn());
					 
				  }
			  }
	    });
        jTextFieldPhoneMask.addMouseListener(new MouseAdapter() {
       	 public void mouseEntered(MouseEvent evt) {
       		jTextField1MouseEntered(evt);
		 }
   });
         jTextFieldPhoneMask.addFocusListener(new FocusAdapter() {
       	  public void focusGained (FocusEvent evt) {
       		  jTextField1MouseEntered(null);
             }
         });
        jTextFieldPhoneMask.addKeyListener( new KeyListener() {
        	// The length check reads the text before the typed character is inserted. Once the
        	// field already holds 24 characters, the key is replaced by a null character, which
        	// the text field does not insert.
        	public void keyTyped(KeyEvent e) {
        		   // limit the mask to 24 characters, backspace still allowed
        		   if(jTextFieldPhoneMask.getText().length()>23&&e.getKeyChar()!=KeyEvent.VK_BACK_SPACE)
        		   e.setKeyChar('\0');
        		  }
        	public void keyPressed(KeyEvent e) {
        		
        		  }
        	public void keyReleased(KeyEvent e) {
        		}
        });

        

        jComboBoxLineCss.addMouseListener(new MouseAdapter() {
        	public void mouseEntered(MouseEvent evt) {
        		jButton8MouseEntered(evt);
			 }
        });
        
      jComboBoxLineCss.addFocusListener(new FocusAdapter() {
    	  public void focusGained (FocusEvent evt) {
    		  jButton8MouseEntered(null);
          }
      });
        

        jComboBoxLineText.addMouseListener(new MouseAdapter() {
        	 public void mouseEntered(MouseEvent evt) {
        		 jComboBox3MouseEntered(evt);
			 }
        });
        
        jComboBoxLineText.addFocusListener(new FocusAdapter() {
      	  public void focusGained (FocusEvent evt) {
      		jComboBox3MouseEntered(null);
            }
        });

        jComboBoxDeviceProfile.addMouseListener(new MouseAdapter() {
        	  public void mouseEntered(MouseEvent evt) {
        		  jButton10MouseEntered(evt);
			 }
        });
        
        jComboBoxDeviceProfile.addFocusListener(new FocusAdapter() {
        	  public void focusGained (FocusEvent evt) {
        		  jButton10MouseEntered(null);
              }
        });
       
        
        jButtonRemoveUser.addActionListener(new  ActionListener() {
        	  public void actionPerformed(ActionEvent evt) {
        		  jButton5ActionPerformed(evt);
			 }
        });

        jButtonSetPhoneMask.addActionListener(new ActionListener() {
        	 public void actionPerformed(ActionEvent evt) {
        		 jButton7ActionPerformed(evt);
			 }
        });
        
        jButtonSetPhoneMask.addMouseListener(new MouseAdapter() {
         	 public void mouseEntered(MouseEvent evt) {
         		jTextField1MouseEntered(evt);
 			 }
         });
         
        jButtonSetPhoneMask.addFocusListener(new FocusAdapter() {
       	 public void focusGained (FocusEvent evt) {
       		jTextField1MouseEntered(null);
             }
        });
        
        jButtonSetLineCss.addActionListener(new ActionListener() {
        	 public void actionPerformed(ActionEvent evt) {
        		 jButton8ActionPerformed(evt);
			 }
        });
        
        jButtonSetLineCss.addMouseListener(new MouseAdapter() {
         	 public void mouseEntered(MouseEvent evt) {
         		jButton8MouseEntered(evt);
 			 }
         });
       
        jButtonSetLineCss.addFocusListener(new FocusAdapter() {
        	  public void focusGained (FocusEvent evt) {
        		  jButton8MouseEntered(null);
              }
        });

        
        jButtonSetLineText.addActionListener(new ActionListener() {
        	 public void actionPerformed(ActionEvent evt) {
        		 jButton9ActionPerformed(evt);
			 }
        });
        jButtonSetLineText.addMouseListener(new MouseAdapter() {
        	 public void mouseEntered(MouseEvent evt) {
        		 jButton9MouseEntered(evt);
			 }
        });
        
        jButtonSetLineText.addFocusListener(new FocusAdapter() {
      	  public void focusGained (FocusEvent evt) {
      		jButton9MouseEntered(null);
            }
        });

        jButtonSetDeviceProfile.addActionListener(new ActionListener() {
   	       public void actionPerformed(ActionEvent evt) {
   	    	    jButton10ActionPerformed(evt);
			 }
        });
        jButtonSetDeviceProfile.addMouseListener(new MouseAdapter() {
  	       public void mouseEntered(MouseEvent evt) {
  	    	 jButton10MouseEntered(evt);
			 }
       });
        
        jButtonSetDeviceProfile.addFocusListener(new FocusAdapter() {
        	  public void focusGained (FocusEvent evt) {
        		  jButton10MouseEntered(null);
              }
          });
       
        // Next and Back both dispose this dialog and hand control to another dialog on the event
        // queue; Cancel only asks for confirmation and disposes.
        jButtonNext.addActionListener(new  ActionListener() {
        	  public void actionPerformed(ActionEvent evt) {
        		  jButton3ActionPerformed(evt);
			 }
        });


        jButtonBack.addActionListener(new  ActionListener() {
        	  public void actionPerformed(ActionEvent evt) {
        		  jButton11ActionPerformed(evt);
			 }
        });

      
        jButtonCancel.addActionListener(new  ActionListener() {
        	  public void actionPerformed(ActionEvent evt) {
        		  jButtonCancelActionPerformed(evt);
			 }
       });
      
    }
    
    /**
     * Next: commits any cell still being edited, validates, and on success moves forward. An alert
     * string that is null or empty counts as success.
     */
    private void jButton3ActionPerformed(ActionEvent evt) { 
    	if (jTableUserInfomation.getCellEditor() != null)
        {
        	// Without this, a value still open in a cell editor would not be in the model, and
        	// both checkNotNullValue and getCurrUserInformationVO read the table's values.
        	jTableUserInfomation.getCellEditor().stopCellEditing();
        }
    	String  alertValue=checkNotNullValue();
    	if(alertValue!=null&&!"".equals(alertValue))
    	{
    		JOptionPane.showMessageDialog(rootPane, alertValue, "Attention", JOptionPane.WARNING_MESSAGE , SystemUtil.getJOptionpanelIcon("information")); 
    		return;
    	}
    	// The dialog is disposed first and the next step is built later on the event queue. The
    	// Swing components still hold their values after dispose, so getCurrUserInformationVO
    	// reads the final table contents.
    	this.dispose();
    	EventQueue.invokeLater(new Runnable() {
            public void run() {
            	UserInformationVO newUserInformationVO=getCurrUserInformationVO();
            	// Records this step's VO under Global.userinfomation_key through FlowRecode.next,
            	// then reads the stored Configuration_UserVO to open the next dialog, centred by
            	// its own size.
            	FlowRecode.next(Global.userinfomation_key,newUserInformationVO,true);
            		Configuration_UserVO configuration_UserVO= (Configuration_UserVO) FlowRecode.getVo(Global.configuration_user_key);
            		 Configuration_user server = null;
            		 server= new Configuration_user(NewJFrame.jframe,title,true,configuration_UserVO);
                	 int windowWidth = server.getWidth();
        	         int windowHeight = server.getHeight();
        	         server.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2,
        					NewJFrame.screenHeight / 2 - windowHeight /2);
        	        
        	         server.setVisible(true);
                
            }
        });
        
    }
   
  
    /**
     * Appends a placeholder user named from usercount; the first call adds "User1_Profile",
     * "User1_Desc" and "User1". When the map exists and lacks that ID, it also adds a matching
     * UserInfoVO so line text templates can use it. usercount starts at 0 for each dialog, so a
     * placeholder ID can equal a loaded user ID, and the map then keeps the loaded entry.
     */
    private void jButton1ActionPerformed(ActionEvent evt) { 
    	Object[] rowData=null;
    	
    	int row =jTableUserInfomation.getRowCount();
    	usercount++;
		String temusername=new StringBuilder("User").append(usercount).toString();
         rowData=new Object[]{new StringBuilder(temusername).append("_Profile").toString(), new StringBuilder(temusername).append("_Desc").toString(), temusername,null,null,null,null,null,null,null};
         ((DefaultTableModel) jTableUserInfomation.getModel()).insertRow(row, rowData);
       	
        if(userInfoVOMap!=null&&!userInfoVOMap.containsKey(temusername))
        {
        	UserInfoVO userInfoVO=new UserInfoVO();
        	userInfoVO.setDeviceProfileName(new StringBuilder(temusername).append("_Profile").toString());
        	userInfoVO.setDescription(new StringBuilder(temusername).append("_Desc").toString());
        	userInfoVO.setUserId(temusername);
        	userInfoVOMap.put(temusername, userInfoVO);
        }
    }
    /**
     * Maps the column under the pointer to its help text. The texts match those in
     * jTable1SelectionListener apart from spacing, so changing one usually means changing both. A
     * point outside every column gives -1 and leaves the text unchanged.
     */
    private void event(MouseEvent evt)
    {
    
    	   if(jTableUserInfomation.columnAtPoint(evt.getPoint())==0)
               {
            		jTextAreaCSHdetail.setText("Device Profile Name.  NOTE: This is the User ID combined with _Profile.");
               }
             else if(jTableUserInfomation.columnAtPoint(evt.getPoint())==1)
               {
            		jTextAreaCSHdetail.setText("Device Profile Description.  NOTE: This is the First Name and Last Name combined.");
               }
             else if(jTableUserInfomation.columnAtPoint(evt.getPoint())==2)
               {
            		jTextAreaCSHdetail.setText("User ID.");
               }
             else if(jTableUserInfomation.columnAtPoint(evt.getPoint())==3)
               {
            		jTextAreaCSHdetail.setText("Enter the Directory Number."+" "+" Remove users with the button at the top of the column."+"\n"+"NOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
    
               }
             else if(jTableUserInfomation.columnAtPoint(evt.getPoint())==4)
               {
            		jTextAreaCSHdetail.setText("Enter the External Phone Number Mask in this field or enter it in the field above the column and press the Set Phone Mask button. "+"\n"+
					"Example: 230530XXXX "+"\n"+"NOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
               }
             else if(jTableUserInfomation.columnAtPoint(evt.getPoint())==5)
               {
            		jTextAreaCSHdetail.setText("Enter the Line Calling Search Space in this field or select it from the pulldown menu above the column and press the Set Line CSS button. "+"\n"+
            		"Example: CSS_LocalPSTN "+"\n"+"NOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");

               }
             
             else if(jTableUserInfomation.columnAtPoint(evt.getPoint())==6)
               {
            		jTextAreaCSHdetail.setText("Enter the Line Text Label in this field or select it from the pulldown menu above the column and press the Set Line Text button. "+"\n"+
					"Example: Description (Directory Number) "+"\n"+"NOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");

                }
           else if(jTableUserInfomation.columnAtPoint(evt.getPoint())==7)
              {
                jTextAreaCSHdetail.setText("Enter the Device Profile in this field or select it from the pulldown menu above the column and press the Set Device Profile button. "+"\n"+
					"Example: UDP_8945 "+"\n"+"NOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");

              }
    	   }
    /**
     * Chooses the same help texts as event, but from the selected column index instead of the
     * pointer position.
     */
    private void jTable1SelectionListener(int  selectedColumn){
    	 if(selectedColumn==0){
          		jTextAreaCSHdetail.setText("Device Profile Name.  NOTE: This is the User ID combined with _Profile.");
             }
             else if(selectedColumn==1){
              	jTextAreaCSHdetail.setText("Device Profile Description.  NOTE: This is the First Name and Last Name combined.");
             }
             else if(selectedColumn==2){
              	jTextAreaCSHdetail.setText("User ID.");

             }
             else if(selectedColumn==3){
            	 jTextAreaCSHdetail.setText("Enter the Directory Number."+"  "+"Remove users with the button at the top of the column. "+"\n"+"NOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
                 }
             else if(selectedColumn==4){

             jTextAreaCSHdetail.setText("Enter the External Phone Number Mask in this field or enter it in the field above the column and press the Set Phone Mask button. "+"\n"+
				"Example: 230530XXXX "+"\n"+"NOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
              }
              else if(selectedColumn==5){
                jTextAreaCSHdetail.setText("Enter the Line Calling Search Space in this field or select it from the pulldown menu above the column and press the Set Line CSS button. "+"\n"+
                		"Example: CSS_LocalPSTN "+"\n"+"NOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");

                }
            
             else if(selectedColumn==6){
                jTextAreaCSHdetail.setText("Enter the Line Text Label in this field or select it from the pulldown menu above the column and press the Set Line Text button. "+"\n"+
					"Example: Description (Directory Number) "+"\n"+"NOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");

                }
              else if(selectedColumn==7){
                jTextAreaCSHdetail.setText("Enter the Device Profile in this field or select it from the pulldown menu above the column and press the Set Device Profile button. "+"\n"+
					"Example: UDP_8945 "+"\n"+"NOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");

              }
    	   }

    
    /**
     * Help for the phone mask field and its Set button. The MouseEvent is never read, which is why
     * the focus listeners can pass null.
     */
    private void jTextField1MouseEntered(MouseEvent evt) {
    	jTextAreaCSHdetail.setText("Enter the External Phone Number Mask in this field or enter it in the field above the column and press the Set Phone Mask button.  "+
			"Example: 230530XXXX "+" NOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
    }
    /**
     * Help for the Line CSS combo and its Set button; like the other help setters it ignores its
     * argument, so null is accepted.
     */
    private void jButton8MouseEntered(MouseEvent evt) {
    	jTextAreaCSHdetail.setText("Enter the Line Calling Search Space in this field or select it from the pulldown menu above the column and press the Set Line CSS button.  "+
    	"Example: CSS_LocalPSTN "+" NOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");

    }
    /**
     * Help for the Set Line Text button, shown on mouse entry or focus.
     */
    private void jButton9MouseEntered(MouseEvent evt) {
    	jTextAreaCSHdetail.setText("Enter the Line Text Label in this field or select it from the pulldown menu above the column and press the Set Line Text button.  "+
		"Example: Description (Directory Number) NOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
    }
  
    /**
     * Help for the device profile combo and its Set button, shown on mouse entry or focus.
     */
    private void jButton10MouseEntered(MouseEvent evt) {
    	jTextAreaCSHdetail.setText("Enter the Device Profile in this field or select it from the pulldown menu above the column and press the Set Device Profile button.  "+
   		"Example: UDP_8945   NOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
    }
    
    /**
     * Back: unlike Next, it neither stops editing nor validates. It disposes this dialog and, on
     * the event queue, returns to whichever step FlowRecode reports as the parent.
     */
    private void jButton11ActionPerformed(ActionEvent evt) { 
    	this.dispose();
    	EventQueue.invokeLater(new Runnable() {
            public void run() {
            	UserInformationVO newUserInformationVO=getCurrUserInformationVO();
            	// Only the field mapping and data source load steps are handled; with any other
            	// parent key no dialog is opened.
            	String parentkey=FlowRecode.getParent_key();
            	if(parentkey.equals(Global.filedsMapping_key))
            	{
            		FiledsMapping server = null;
            		 FiledsMappingVO filedsMappingVO= (FiledsMappingVO) FlowRecode.getVo(Global.filedsMapping_key);
            		// The parent's VO is read first, and then FlowRecode.back receives this step's
            		// current VO, so edits made here are kept when the user comes forward again.
            		FlowRecode.back(Global.userinfomation_key,newUserInformationVO);
                	server= new FiledsMapping(NewJFrame.jframe,title,true,filedsMappingVO);
                	int windowWidth = server.getWidth();
                	int windowHeight = server.getHeight();
                	server.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2,
                			NewJFrame.screenHeight / 2 - windowHeight / 2);
            	
        	         server.setVisible(true);
            	}
            	else if(parentkey.equals(Global.datesource_load_key))
            	{
            		DateSource_load server = null;
            		DateSource_LoadVO dateSource_LoadVO= (DateSource_LoadVO) FlowRecode.getVo(Global.datesource_load_key);
            		FlowRecode.back(Global.userinfomation_key,newUserInformationVO);
                	server= new DateSource_load(NewJFrame.jframe,title,true,dateSource_LoadVO);
                	int windowWidth = server.getWidth();
                	int windowHeight = server.getHeight();
                	server.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2,
                			NewJFrame.screenHeight / 2 - windowHeight / 2);
            	
        	         server.setVisible(true);
            	}
            }
        });
    }
    
    /**
     * Builds a new VO from the controls and the table. Combo selections become strings, empty when
     * nothing is selected, and the phone mask text is copied. Each table row becomes a UserInfoVO,
     * with null cells turned into empty strings. Rows are read in view order, so the list follows
     * the current sort.
     */
    private UserInformationVO getCurrUserInformationVO()
    {
    	 UserInformationVO newUserInformationVO=new UserInformationVO();
    	 newUserInformationVO.setSelect2((jComboBoxLineCss.getSelectedItem()!=null?jComboBoxLineCss.getSelectedItem().toString():""));
    	 newUserInformationVO.setSelect3((jComboBoxLineText.getSelectedItem()!=null?jComboBoxLineText.getSelectedItem().toString():""));
    	 newUserInformationVO.setSelect4((jComboBoxDeviceProfile.getSelectedItem()!=null?jComboBoxDeviceProfile.getSelectedItem().toString():""));
    	 newUserInformationVO.setInputText(jTextFieldPhoneMask.getText());
    	 List<UserInfoVO> userInfoVOList=new ArrayList<UserInfoVO>();
    	 int rowCount=jTableUserInfomation.getRowCount();
    	 UserInfoVO userInfoVO=null;
    	 for(int i=0;i<rowCount;i++)
    	 {
    		 userInfoVO=new UserInfoVO();
    		 userInfoVO.setDeviceProfileName((jTableUserInfomation.getValueAt(i, 0) !=null?jTableUserInfomation.getValueAt(i, 0).toString():""));
    		 userInfoVO.setDescription((jTableUserInfomation.getValueAt(i, 1) !=null?jTableUserInfomation.getValueAt(i, 1).toString():""));
    		 userInfoVO.setUserId((jTableUserInfomation.getValueAt(i,2) !=null?jTableUserInfomation.getValueAt(i, 2).toString():""));
    		 userInfoVO.setDirectoryNumber((jTableUserInfomation.getValueAt(i, 3) !=null?jTableUserInfomation.getValueAt(i, 3).toString():""));
    		 userInfoVO.setExternalPhone((jTableUserInfomation.getValueAt(i, 4) !=null?jTableUserInfomation.getValueAt(i, 4).toString():""));
    		 userInfoVO.setLineCss((jTableUserInfomation.getValueAt(i, 5) !=null?jTableUserInfomation.getValueAt(i, 5).toString():""));
    		 userInfoVO.setLineTextLable((jTableUserInfomation.getValueAt(i, 6) !=null?jTableUserInfomation.getValueAt(i, 6).toString():""));
    		 userInfoVO.setDeviceProfile((jTableUserInfomation.getValueAt(i, 7) !=null?jTableUserInfomation.getValueAt(i, 7).toString():""));
    		 // Department, mail, first, middle and last name and the manage ID are not in the
    		 // table, so they are copied from the loaded UserInfoVO with the same user ID. Rows
    		 // whose ID is not in the map, such as placeholders added while the map is null, leave
    		 // those fields unset.
    		 if(userInfoVOMap!=null&&userInfoVOMap.containsKey(userInfoVO.getUserId()))
    		 {
    			 UserInfoVO oldUserInfoVO= userInfoVOMap.get(userInfoVO.getUserId());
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
     * Validates every row and returns all messages joined by newlines, or null when nothing
     * failed. Blank directory numbers and blank device profiles are reported once each, however
     * many rows are blank; the other checks report per row with a 1-based row number.
     */
    private String checkNotNullValue()
    {
    	 boolean flag=true;
    	 String alertValue="";
    	 int rowCount=jTableUserInfomation.getRowCount();
    	 Set<String> set=new HashSet<String>();
    	 boolean checkDeviceProfile=true;
    	 boolean checkDirectoryNumber=true;
    	 for(int i=0;i<rowCount;i++)
    	 {
    		
    		 if(checkDirectoryNumber)
    		 {
    			 if(jTableUserInfomation.getValueAt(i, 3) ==null||"".equals(jTableUserInfomation.getValueAt(i, 3).toString().trim())){
    				flag=false;
    				checkDirectoryNumber=false;
    				alertValue+="Directory Number cannot be blank\n";
    			 }
    		 }
    		 if(checkDeviceProfile){
    			 if(jTableUserInfomation.getValueAt(i, 7) ==null||"".equals(jTableUserInfomation.getValueAt(i, 7).toString().trim())){
    				flag=false;
    				checkDeviceProfile=false;
    				alertValue+="Device Profile cannot be blank\n";
    			 }
    		 }
    		 // A line text label of 30 or more characters fails. Example: a 29-character label
    		 // passes, while a 30-character one adds an alert for that row.
    		 if(jTableUserInfomation.getValueAt(i, 6) !=null) {
    			 String labelvalue=jTableUserInfomation.getValueAt(i, 6).toString();
    			 if (labelvalue.length()>29) {
    			 	flag=false;
    			 	alertValue+=	"Row "+(i+1)+"-Line Text Label has invalid format. Max length is 30"+"\n";
    			 }
    		 }
    		 // Each lookahead pattern matches only when its character is absent. A device profile
    		 // name holding a double quote, percent sign, ampersand, > or < therefore fails, as
    		 // does a name of 50 or more characters.
    		 if(jTableUserInfomation.getValueAt(i, 0) !=null) {
    			 String labelvalue=jTableUserInfomation.getValueAt(i, 0).toString();
    			 if ( !Pattern.compile("^(?!.*?\").*$").matcher(labelvalue).find() || !Pattern.compile("^(?!.*?%).*$").matcher(labelvalue).find() || !Pattern.compile("^(?!.*?&).*$").matcher(labelvalue).find() || !Pattern.compile("^(?!.*?>).*$").matcher(labelvalue).find() || !Pattern.compile("^(?!.*?<).*$").matcher(labelvalue).find() ||labelvalue.length()>49) {
    			 	flag=false;
    			 	alertValue+="Row "+(i+1)+".Device Profile Name* - all characters allowed except quotes (\"),close angle bracket (>),open angle bracket (<),\nampersand (&),percent (%). Max length is 50"+"\n";
    			 	}
    		 }
    		 // The description uses the same five forbidden characters, but fails from 30
    		 // characters on.
    		 if(jTableUserInfomation.getValueAt(i, 1) !=null) {
    			 String labelvalue=jTableUserInfomation.getValueAt(i, 1).toString();
    			 
    			 if ( !Pattern.compile("^(?!.*?\").*$").matcher(labelvalue).find() || !Pattern.compile("^(?!.*?%).*$").matcher(labelvalue).find() || !Pattern.compile("^(?!.*?&).*$").matcher(labelvalue).find() || !Pattern.compile("^(?!.*?>).*$").matcher(labelvalue).find() || !Pattern.compile("^(?!.*?<).*$").matcher(labelvalue).find() ||labelvalue.length()>29) {
    			 	flag=false;
    			 	alertValue+="Row "+(i+1)+".Description - all characters allowed except quotes (\"),close angle bracket (>),open angle bracket (<),\nampersand (&),percent (%). Max length is 30"+"\n";
    			 	}
    		 }
    		 // Every row adds its trimmed directory number, or "" for null, to the set, and after
    		 // the loop a set smaller than the row count means a repeat. Example: rows "100", "
    		 // 100" and a blank give {"100", ""}, size 2 against 3 rows, so the duplicate message
    		 // is added. Two blank rows also count as a repeat.
    		 set.add(jTableUserInfomation.getValueAt(i, 3) !=null?jTableUserInfomation.getValueAt(i, 3).toString().trim():"");
    		 // A non-blank number must be digits only; "12a" or "+100" adds the row message.
    		 if(jTableUserInfomation.getValueAt(i, 3) !=null&&!"".equals(jTableUserInfomation.getValueAt(i, 3).toString().trim())) 
    		 {
    			 String directnumAlertValue=jTableUserInfomation.getValueAt(i, 3).toString().trim();
    			 if(!isNumeric(directnumAlertValue)){
    			 flag=false;
    				alertValue+="Row "+(i+1)+": Directory Number "+"(" +directnumAlertValue+")"+ " is not the significant digit.\n";
    			 }
    		 }
    		 // A mask must be 0 to 24 characters drawn from X, +, #, * and the digits, the same
    		 // class given to the mask field's document. "230530XXXX" passes, while a lowercase x
    		 // or a 25-character mask fails.
    		 if(jTableUserInfomation.getValueAt(i, 4) !=null&&!"".equals(jTableUserInfomation.getValueAt(i, 4).toString().trim())) 
    		 {
    			 String numbermask=jTableUserInfomation.getValueAt(i, 4).toString().trim();
    			 if(!Pattern.compile("^[X+#*0-9]{0,24}+$").matcher(numbermask).find())
    			 	{
    			 	flag=false;
    			 	alertValue+="Row "+(i+1)+". External Phone Number Mask - allowed characters are numeric (0-9),plus (+) - must be less than 24 characters in length.\n";
    			 	}
    		 }
    	 }
    	 if (set.size()<rowCount) {
    		 flag=false;
    		 alertValue+="Directory Number cannot have same number\n";
    	 }
    	 if(flag)
    	 {
    		 return null;
    	 }
    	 
    	 return alertValue;
    }
    private void jComboBox3MouseEntered(MouseEvent evt) {
    	jTextAreaCSHdetail.setText("Enter the Line Text Label in this field or select it from the pulldown menu above the column and press the Set Line Text button.  "+
		"Example: Description (Directory Number)"+" NOTE: You may use the <Shift> key to highlight multiple users or the <Ctrl> key to pick individual users from the list.");
    }

    /**
     * Removes every selected row, walking the view indexes from last to first so each removal
     * shifts only rows already handled. Each index is converted to a model index because the table
     * can be sorted. Map entries for the removed user IDs are dropped, so a later line text or
     * save does not use them, and Next is disabled once the table is empty.
     */
    private void jButton5ActionPerformed(ActionEvent evt) { 
        	 int[] rows= jTableUserInfomation. getSelectedRows();
        	for(int i=rows.length-1;i>=0;i--)
        	{
        		 if(userInfoVOMap!=null&&userInfoVOMap.containsKey(jTableUserInfomation.getValueAt(rows[i], 2).toString()))
        		 {
        			 if(jTableUserInfomation.getValueAt(rows[i], 2) !=null&&!CCTUtil.isEmptyStr(jTableUserInfomation.getValueAt(rows[i], 2).toString()))
        			 userInfoVOMap.remove(jTableUserInfomation.getValueAt(rows[i], 2).toString());
        		 }
              ((DefaultTableModel) jTableUserInfomation.getModel()).removeRow(jTableUserInfomation.convertRowIndexToModel(rows[i]));
        	}
        	if(jTableUserInfomation.getRowCount()<1)
        	{
        		jButtonNext.setEnabled(false);
        	}
        
     
    }

    /**
     * Copies the phone mask text, passed through CCTUtil.getStringValue, into column 4 of every
     * selected row. Editing is stopped first so an open editor cannot later write its own value
     * over the bulk one; the mask itself is checked only when Next runs.
     */
    private void jButton7ActionPerformed(ActionEvent evt) { 
    	if (jTableUserInfomation.getCellEditor() != null)
        {
        	jTableUserInfomation.getCellEditor().stopCellEditing();
        }
    	int[] rows= jTableUserInfomation. getSelectedRows();
    	for(int i=0;i<rows.length;i++)
    	{
    		((DefaultTableModel) jTableUserInfomation.getModel()).setValueAt(CCTUtil.getStringValue(jTextFieldPhoneMask.getText()), jTableUserInfomation.convertRowIndexToModel(rows[i]), 4 );
    	}
    }
    /**
     * Same as the phone mask button for the Line CSS combo and column 5; the selected item object
     * is stored as it is.
     */
    private void jButton8ActionPerformed(ActionEvent evt) { 
    	if (jTableUserInfomation.getCellEditor() != null)
        {
        	jTableUserInfomation.getCellEditor().stopCellEditing();
        }
    	int[] rows= jTableUserInfomation. getSelectedRows();
    	for(int i=0;i<rows.length;i++)
    	{
    		((DefaultTableModel) jTableUserInfomation.getModel()).setValueAt(jComboBoxLineCss.getSelectedItem(), jTableUserInfomation.convertRowIndexToModel(rows[i]), 5 );
    	}
    }
    /**
     * Builds a line text label for each selected row from the template chosen in the line text
     * combo, whose value runs from "1" to "6" as set by getLineText. Names and description come
     * from the stored UserInfoVO found by the row's user ID, which for a derived description is
     * still empty. Rows with no map entry, or all rows when the map is null, stay unchanged.
     */
    private void jButton9ActionPerformed(ActionEvent evt) { 
    	if (jTableUserInfomation.getCellEditor() != null)
        {
        	jTableUserInfomation.getCellEditor().stopCellEditing();
        }
    	int[] rows= jTableUserInfomation. getSelectedRows();
    	for(int i=0;i<rows.length;i++)
    	{
    		ComboBoxDNVo vo=(ComboBoxDNVo)jComboBoxLineText.getSelectedItem();
    		 String value=vo.getValue();
    		 // The templates are tested one after another, so an index outside 1 to 6 writes
    		 // nothing.
    		 int index=Integer.parseInt(value);
    		 UserInfoVO userinfovo=null;
    		    if(userInfoVOMap!=null)
    		    {
    		    	userinfovo=userInfoVOMap.get(jTableUserInfomation.getValueAt(rows[i], 2));
    		    	if(userinfovo!=null)
    		    	{
    		    		if(index==1)
    		    		{
    		    			// Template 1 gives the description, a space, and the directory number
    		    			// in parentheses. Example: "Sales" and "100" give "Sales (100)"; a
    		    			// blank number gives "Sales ()"; no description gives "(100)".
    		    			String tempvalue=CCTUtil.isEmptyStr(userinfovo.getDescription())? "":new StringBuilder(userinfovo.getDescription()).append(" ").toString();
    					  if(jTableUserInfomation.getValueAt(rows[i], 3) !=null&&!CCTUtil.isEmptyStr(jTableUserInfomation.getValueAt(rows[i], 3).toString()))
    					  {
    						  tempvalue=new StringBuilder(tempvalue).append("(").append(CCTUtil.getStringValue(jTableUserInfomation.getValueAt(rows[i], 3).toString())).append(")").toString();
    					  }
    					  else
    					  {
    						  tempvalue=new StringBuilder(tempvalue).append("()").toString();
    					  }
    					  ((DefaultTableModel) jTableUserInfomation.getModel()).setValueAt(tempvalue, jTableUserInfomation.convertRowIndexToModel(rows[i]), 6 );
    		    		}
    		    		// Template 2 joins the description and the user ID with a space, for
    		    		// example "Sales User1", and falls back to the user ID alone when there is
    		    		// no description.
    		    		if(index==2)
    		    		{
    		    			String tempvalue="";
    					   if(CCTUtil.isEmptyStr(userinfovo.getDescription()))
    					   {
    						tempvalue= userinfovo.getUserId();
    					   }
    					   else
    					   {
    						   tempvalue=new StringBuilder(userinfovo.getDescription()).append(" ").append(userinfovo.getUserId()).toString();
    					   }
    					   
    					  ((DefaultTableModel) jTableUserInfomation.getModel()).setValueAt(tempvalue, jTableUserInfomation.convertRowIndexToModel(rows[i]), 6 );
    		    		}
    		    		// Template 3 gives the last name, a space, then the first name, for
    		    		// example "Lee Ann"; a missing last name leaves the first name alone.
    		    		// Template 4 uses the reverse order.
    		    		if(index==3)
    		    		{
    		    			String tempvalue=new StringBuilder(CCTUtil.isEmptyStr(userinfovo.getLastName())?"":new StringBuilder(userinfovo.getLastName()).append(" ").toString()).append(CCTUtil.getStringValue(userinfovo.getFirstName())).toString();
    					   ((DefaultTableModel) jTableUserInfomation.getModel()).setValueAt(tempvalue, jTableUserInfomation.convertRowIndexToModel(rows[i]), 6 );
    		    		}
    		    		if(index==4)
    		    		{
    		    			String tempvalue=new StringBuilder(CCTUtil.isEmptyStr(userinfovo.getFirstName())?"":new StringBuilder(userinfovo.getFirstName()).append(" ").toString()).append(CCTUtil.getStringValue(userinfovo.getLastName())).toString();
    					   ((DefaultTableModel) jTableUserInfomation.getModel()).setValueAt(tempvalue, jTableUserInfomation.convertRowIndexToModel(rows[i]), 6 );
    		    		}
    		    		if(index==5)
    		    		{
    		    			String tempvalue=CCTUtil.getStringValue(userinfovo.getDescription());
    					   ((DefaultTableModel) jTableUserInfomation.getModel()).setValueAt(tempvalue, jTableUserInfomation.convertRowIndexToModel(rows[i]), 6 );
    		    		}
    		    		// Template 6 joins the user ID and the directory number with a space, for
    		    		// example "User1 100". With no number only the user ID remains, and with
    		    		// no user ID only the number.
    		    		if(index==6)
    		    		{
    		    			String tempvalue=CCTUtil.getStringValue(userinfovo.getUserId());
    		    			if(jTableUserInfomation.getValueAt(rows[i], 3) !=null&&!CCTUtil.isEmptyStr(jTableUserInfomation.getValueAt(rows[i], 3).toString()))
    		    			{
    		    				tempvalue=new StringBuilder(CCTUtil.isEmptyStr(tempvalue)?"":new StringBuilder(tempvalue).append(" ").toString()).append(jTableUserInfomation.getValueAt(rows[i], 3).toString()).toString();
    		    			}
    		    			((DefaultTableModel) jTableUserInfomation.getModel()).setValueAt(tempvalue, jTableUserInfomation.convertRowIndexToModel(rows[i]), 6 );
    		    		}
    		    		
    		    	}
    		    }
    	}
    }

    /**
     * Writes the selected device profile into column 7 of every selected row. Column 7 cannot be
     * edited in place, so this button is how it is filled after loading.
     */
    private void jButton10ActionPerformed(ActionEvent evt) { 
    	int[] rows= jTableUserInfomation. getSelectedRows();
    	for(int i=0;i<rows.length;i++)
    	{
    		((DefaultTableModel) jTableUserInfomation.getModel()).setValueAt(jComboBoxDeviceProfile.getSelectedItem(), jTableUserInfomation.convertRowIndexToModel(rows[i]), 7 );
    	}
    }

    /**
     * Cancel asks for confirmation and disposes this dialog on Yes. Closing the confirmation
     * without an answer returns neither option, and nothing happens. Unlike the window-close
     * handler, it does not show the main frame again.
     */
    private void jButtonCancelActionPerformed(ActionEvent evt) {
		int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?","Do you really want to quit?", JOptionPane.YES_NO_OPTION);
		if (flag == JOptionPane.NO_OPTION) {
			return;
		}
		if (flag == JOptionPane.YES_OPTION) {
			dispose();
			
		}
    }
    
    /**
     * Fills the model with six line text templates. jButton9ActionPerformed parses each value,
     * from "1" to "6", to pick its formula, so the text, the value and the formula have to change
     * together.
     */
    public void getLineText(DefaultComboBoxModel model)
    {
    	ComboBoxDNVo cbvo1=new ComboBoxDNVo();
    	cbvo1.setIsCsv(false);
    	cbvo1.setText("Description (Directory Number)");
    	cbvo1.setValue("1");
    	model.addElement(cbvo1);
    	ComboBoxDNVo cbvo2=new ComboBoxDNVo();
    	cbvo2.setIsCsv(false);
    	cbvo2.setText("Description,User ID");
    	cbvo2.setValue("2");
    	model.addElement(cbvo2);
    	ComboBoxDNVo cbvo3=new ComboBoxDNVo();
    	cbvo3.setIsCsv(false);
    	cbvo3.setText("Last Name,First Name");
    	cbvo3.setValue("3");
    	model.addElement(cbvo3);
    	ComboBoxDNVo cbvo4=new ComboBoxDNVo();
    	cbvo4.setIsCsv(false);
    	cbvo4.setText("First Name,Last Name");
    	cbvo4.setValue("4");
    	model.addElement(cbvo4);
    	ComboBoxDNVo cbvo5=new ComboBoxDNVo();
    	cbvo5.setIsCsv(false);
    	cbvo5.setText("Description");
    	cbvo5.setValue("5");
    	model.addElement(cbvo5);
    	ComboBoxDNVo cbvo6=new ComboBoxDNVo();
    	cbvo6.setIsCsv(false);
    	cbvo6.setText("User ID,Directory Number");
    	cbvo6.setValue("6");
    	model.addElement(cbvo6);
	 }
    /**
     * Returns the first column of every CSV row after the header. On any exception the stack trace
     * is printed and the values read so far are returned, so a missing file gives an empty array.
     */
    public String[] getCss(String filename)
    {
	 List<String> cssvalue=new ArrayList<String>();
    try
	 {
		   Csv csv = new Csv(filename);
			int rownum=csv.getRowNum();
		 // row 0 is the header
		 for(int i=1;i<rownum;i++)
		 {
			 String temp=csv.getValueByRowAndCol(i,0);
		     cssvalue.add(temp);
		 }
    }
	 catch (Exception e)
	 {
	   	e.printStackTrace();
	 }   
    return cssvalue.toArray(new String[0]);
    }
    
    /**
     * Lists the entries under Global.userdevice_path through CCTUtil.listFile, and returns null
     * rather than an empty array when that list is null or empty.
     */
    public String[] getTemplate()
    {
   	String[] templatearray=null;
   	List<String> templatelist=CCTUtil.listFile(Global.userdevice_path);
   	if(templatelist!=null&&templatelist.size()>0)
   	{
   		templatearray=templatelist.toArray(new String[0]);
   	}
   	return templatearray;
    }
      
    private JButton jButtonRemoveUser;
    private JButton jButtonNext;
    private JButton jButtonBack;
    private JButton jButtonCancel;
    private JButton jButtonSetDeviceProfile;
    private JButton jButtonSetLineCss;
    private JButton jButtonSetLineText;
    private JButton jButtonSetPhoneMask;
    private JComboBox jComboBoxLineCss;
    private JComboBox jComboBoxLineText;
    private JComboBox jComboBoxDeviceProfile;
    private JLabel jLabelTitle;
    private JLabel jLabelTopICON;
    private JLabel jLabelBottomICON;
    private JLabel jLabelBottomLetter;
    private JLabel jLabelCSH;
    private JLabel jLabelDescription;
    private JPanel jPanelTotal;
    private JPanel jPanelContent;
    private JScrollPane jScrollPaneCSH;
    private JScrollPane jScrollPaneTable;
    private JTable jTableUserInfomation;
    private JTextArea jTextAreaCSHdetail;
    private JTextField jTextFieldPhoneMask;
    /**
     * The VO this dialog was opened with, or an empty one when none was passed; it restores the
     * combo selections and the mask.
     */
    private UserInformationVO userInformationVO=null;
    /**
     * Dialog title, passed on to the next or previous dialog when one is opened.
     */
    private String title="";
    /**
     * Maps each user ID to its loaded UserInfoVO, and is null when no users were passed in. It
     * supplies the names for line text templates and, on save, the fields the table lacks.
     */
    private Map<String,UserInfoVO> userInfoVOMap=null;

	public String getTitle() {
		return title;
	}

	public UserInformationVO getUserInformationVO() {
		return userInformationVO;
	}

	public void setUserInformationVO(UserInformationVO userInformationVO) {
		this.userInformationVO = userInformationVO;
	}
	 public Map<String, UserInfoVO> getUserInfoVOMap() {
			return userInfoVOMap;
		}

		public void setUserInfoVOMap(Map<String, UserInfoVO> userInfoVOMap) {
			this.userInfoVOMap = userInfoVOMap;
		}
		  /**
		   * True when the text is digits only. The empty string also matches, which is why the
		   * caller checks only non-blank numbers.
		   */
		  private static boolean isNumeric(String text){
		        Pattern pattern = Pattern.compile("[0-9]*");
		        return pattern.matcher(text).matches();
		        
		    }
		/**
		 * Text field editor that, for column 3, refuses to stop editing on a blank value and shows
		 * a warning; for any other column it stops editing as DefaultCellEditor does.
		 */
		class MyCellEditor extends DefaultCellEditor
		{
			 int column =0; 
			 public MyCellEditor(int column)
			   {
			      super(new JTextField());
			      this.column = column;
			   }
			 public boolean stopCellEditing()
			   {
				 
			      // The editor component is a JTextField, so the value is the field's text; null
			      // is treated as an empty string.
			      String value = (String) getCellEditorValue();
			          
			      if (value == null) 
			      {
			      	value = "";
			      }
			      int row=jTableUserInfomation.getEditingRow();
			      if(column ==3)
			      {
			      	// a blank directory number keeps the editor open
			      	if(CCTUtil.isEmptyStr(value))
			      	{
			      		  JOptionPane.showMessageDialog(rootPane, "Directory number cannot be blank ", "Attention", JOptionPane.WARNING_MESSAGE , SystemUtil.getJOptionpanelIcon("information")); 
						return false;
			      	}
			      	super.stopCellEditing();
			      	return true;
			      }
			      return super.stopCellEditing();
			       
			   }
			}
		
    
}
