/*
 * Shows a Swing dialog where the user picks a CSV file and maps its header columns onto eight
 * Unified CM user fields before moving on to the user information page. Picking a file reads the
 * header row and fills a combo box of column names, which becomes the editor of the table's second
 * column. It also preselects columns whose headers match known aliases and records the data source
 * in FlowRecode under Global.datesource_key. Next commits any open cell edit and requires User ID
 * and Phone Number. It then reads every data row through the chosen columns, records the mapping
 * under Global.filedsMapping_key and swaps this dialog for UserInformation_New. A
 * FiledsMappingVO_New passed to the constructor puts back a saved path and mapping.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.newframe.vo.DateSourceVO_New;
import com.talsatec.sbacct.newframe.vo.FiledsMappingVO_New;
import com.talsatec.sbacct.newframe.vo.UserInfoVO_New;
import com.talsatec.sbacct.newframe.vo.UserInformationVO_New;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.SystemUtil;
import com.talsatec.sbacct.utils.XFileFliter;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Wizard page that maps the Unified CM user fields to the columns of a CSV
 * file.
 */
public class FiledsMapping_New extends javax.swing.JDialog {

	private static final long serialVersionUID = -8255548782852127115L;
	/**
	 * Created in initComponents and installed on jTableUserFileTable; the table's model is later
	 * cast back to MyTableModel to switch on CSV editing.
	 */
	private MyTableModel mymodel;
	/** Logs */
	private static final Log logger = LogFactory.getLog("mainlog");

	private JButton jButtonBack;
	private JButton jButtonCancel;
	private JButton jButtonNext;
	private JButton jButtonUserInformation;
	private JLabel jLabelCSH;
	private JLabel jLabelDescriptionFieldMapping;
	private JLabel jLabelDescriptionMapping;
	private JLabel jLabelDescriptionUserAndDevice;
	private JLabel jLabelUserInformation;
	private JLabel jLabelTitle;	
	private JPanel jPanelContent;
	private JPanel jPanelTotal;
	private JScrollPane jScrollPaneCSH;
	private JScrollPane jScrollPaneUserFileTable;
	private JSeparator jSeparator;
	private JTable jTableUserFileTable;
	private JTextArea jTextAreaCSHdetail;
	private JTextField jTextFieldUserInformation;

	/**
	 * Mapping last loaded, either from the constructor argument or from the latest successful CSV
	 * selection; getCurrFiledsMappingVO takes its combo box from here, so one of those must have
	 * set it before Next is pressed.
	 */
	private FiledsMappingVO_New filedsMappingVO_New;

	/**
	 * Creates new form FiledsMapping_New
	 * 
	 * @param frame
	 * @param title
	 * @param model
	 * @param filedsMappingVO_New
	 */
	public FiledsMapping_New(JFrame frame, String title,
			boolean model, FiledsMappingVO_New filedsMappingVO_New) {
		// The third argument is JDialog's modal flag.
		super(frame, title, model);
		// Field initializers run right after super() and before the rest of this body, so the
		// empty-string initializer declared further down does not overwrite this assignment.
		this.title = title;
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			// If the system look and feel cannot be set, the stack trace is printed and the dialog
			// keeps the current look and feel.
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The icon is loaded as a resource relative to NewJFrame_New's class, then scaled to 1000
		// by 1000 pixels before it becomes the window icon.
		ImageIcon img = new ImageIcon(java.awt.Toolkit.getDefaultToolkit()
				.createImage(NewJFrame_New.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000,
				java.awt.Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());
		// Closing from the title bar does nothing by itself, so the listener below can ask first;
		// on Yes it disposes this dialog and shows NewJFrame_New.jframe again if it exists, and on
		// No the dialog stays open.
		this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(final java.awt.event.WindowEvent e) {
					int flag = JOptionPane.showConfirmDialog(rootPane,
							"Are you sure you want to close this window?",
							"Do you really want to close?",
							JOptionPane.YES_NO_OPTION);
					if (flag == JOptionPane.YES_OPTION) {
						FiledsMapping_New.this.dispose();
						if(NewJFrame_New.jframe != null){
							NewJFrame_New.jframe.setVisible(true);
						}
					} 
			}
		});
		this.setResizable(false);

		// The components must exist before addEvent wires their listeners and before the restore
		// block below writes into the table.
		initComponents();
		addEvent();		
		this.filedsMappingVO_New = filedsMappingVO_New;
		// Restore path: the saved CSV path and the eight mapped header names go back into column 1
		// in row order, the saved combo box becomes that column's editor and CSV editing is
		// switched on, so the page looks as it did right after a file was selected.
		if(filedsMappingVO_New != null){
			this.jTextFieldUserInformation.setText(filedsMappingVO_New.getCsvFile());
			this.jTableUserFileTable.setValueAt(filedsMappingVO_New.getUserId(), 0, 1);
			this.jTableUserFileTable.setValueAt(filedsMappingVO_New.getPhoneNumbers(), 1, 1);
			this.jTableUserFileTable.setValueAt(filedsMappingVO_New.getDepartment(), 2, 1);
			this.jTableUserFileTable.setValueAt(filedsMappingVO_New.getMailId(), 3, 1);
			this.jTableUserFileTable.setValueAt(filedsMappingVO_New.getFirstName(), 4, 1);
			this.jTableUserFileTable.setValueAt(filedsMappingVO_New.getMiddleName(), 5, 1);
			this.jTableUserFileTable.setValueAt(filedsMappingVO_New.getLastName(), 6, 1);
			this.jTableUserFileTable.setValueAt(filedsMappingVO_New.getManageId(), 7, 1);
			TableColumn columnInfo = this.jTableUserFileTable.getColumnModel()
					.getColumn(1);
			columnInfo.setCellEditor(new MyTableCellEditor_New(filedsMappingVO_New.getComboBox(), false, "", ""));
			MyTableCellRenderer_New render = new MyTableCellRenderer_New(false,
					"");
			columnInfo.setCellRenderer(render);
			((MyTableModel) jTableUserFileTable.getModel())
			.setIsCSVuser(true);
			TableColumn columnTabInfo = this.jTableUserFileTable
					.getColumnModel().getColumn(0);
			MyRender renderInfo = new MyRender("JTextField");
			renderInfo.setChangeColor(true);
			columnTabInfo.setCellRenderer(renderInfo);			
		}
		else{
			// With no saved mapping there is no file yet: both columns get the plain text renderer
			// and the model stays in its state where no cell is editable.
			TableColumn columnInfo = this.jTableUserFileTable.getColumnModel()
			.getColumn(1);
			MyRender render  = new MyRender("JTextField");
			render.setChangeColor(true);
			columnInfo.setCellRenderer(render);
			TableColumn columnTabInfo = this.jTableUserFileTable.getColumnModel()
			.getColumn(0);
			MyRender renderInfo  = new MyRender("JTextField");
			renderInfo.setChangeColor(true);
			columnTabInfo.setCellRenderer(renderInfo);
		}
	}

	/**
	 * Build the content page of FiledsMapping
	 */
	private void initComponents() {
		jPanelTotal = new JPanel();
		jPanelContent = new JPanel();
		jScrollPaneCSH = new JScrollPane();
		jTextAreaCSHdetail = new JTextArea();
		jScrollPaneUserFileTable = new JScrollPane();
		jTableUserFileTable = new MyTable();
		jLabelCSH = new JLabel();
		jLabelDescriptionMapping = new JLabel();
		jTextFieldUserInformation = new JTextField();
		jButtonUserInformation = new JButton();
		jLabelUserInformation = new JLabel();
		jLabelDescriptionUserAndDevice = new JLabel();
		jLabelDescriptionFieldMapping = new JLabel();
		jSeparator = new JSeparator();
		jLabelTitle = new JLabel();
		jButtonCancel = new JButton();
		jButtonBack = new JButton();
		jButtonNext = new JButton();

		// The panel is white; its black line border is 1 px on non-Windows systems and 2 px on
		// Windows.
		jPanelTotal.setBackground(new java.awt.Color(255, 255, 255));
		if (!SystemUtil.isWindowSys()) {
			jPanelTotal.setBorder(javax.swing.BorderFactory.createLineBorder(
					new java.awt.Color(0, 0, 0), 1));
		} else {
			jPanelTotal.setBorder(javax.swing.BorderFactory.createLineBorder(
					new java.awt.Color(0, 0, 0), 2));
		}
		jPanelTotal.setAlignmentX(2.0F);
		jPanelTotal.setAlignmentY(2.0F);

		jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
		jPanelContent.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 12));
		jPanelContent.setPreferredSize(new java.awt.Dimension(832, 362));

		jTextAreaCSHdetail.setBackground(new java.awt.Color(240, 240, 240));
		jTextAreaCSHdetail.setColumns(20);
		jTextAreaCSHdetail.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13));
		jTextAreaCSHdetail.setRows(3);
		jTextAreaCSHdetail
				.setText("Enter the location of your CSV file which contains the User information.\nselect the Unified CM and CSV field relationships. A null value indicates no correlation.");
		jTextAreaCSHdetail.setAutoscrolls(false);
		// The help text area is disabled, so the text cannot be edited.
		jTextAreaCSHdetail.setEnabled(false);
		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

		// Both scroll bars are turned off, so the table must fit its pane: 8 rows of 27 px take
		// 216 px of the 245 px pane height set in the vertical layout below.
		jScrollPaneUserFileTable
				.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		jScrollPaneUserFileTable
				.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

		jTableUserFileTable.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 12));
		// The model fixes the eight rows and two columns; the restore block, the Select action,
		// checkNotNullValue and getCurrFiledsMappingVO all index cells by this row order.
		mymodel = new MyTableModel();
		jTableUserFileTable.setModel(mymodel);
		jTableUserFileTable.setColumnSelectionAllowed(true);
		jTableUserFileTable.setMaximumSize(new java.awt.Dimension(2147483647,
				215));
		jTableUserFileTable
				.setMinimumSize(new java.awt.Dimension(30, 215));
		jTableUserFileTable
				.setPreferredSize(new java.awt.Dimension(90, 215));
		jTableUserFileTable.setRequestFocusEnabled(false);
		// Column reordering is off, so column 0 always holds the field names and column 1 the CSV
		// mapping, the indexes every other method uses.
		jTableUserFileTable.getTableHeader().setReorderingAllowed(false);
		jTableUserFileTable.setRowHeight(27);
		jScrollPaneUserFileTable.setViewportView(jTableUserFileTable);
		// Only one column can be selected at a time.
		jTableUserFileTable
				.getColumnModel()
				.getSelectionModel()
				.setSelectionMode(
						javax.swing.ListSelectionModel.SINGLE_SELECTION);
		// The model has two columns, so the guard passes and columns 0 and 1 are both made
		// non-resizable.
		if (jTableUserFileTable.getColumnModel().getColumnCount() > 0) {
			jTableUserFileTable.getColumnModel().getColumn(0).setResizable(false);
			jTableUserFileTable.getColumnModel().getColumn(0).setPreferredWidth(2);
			jTableUserFileTable.getColumnModel().getColumn(1).setResizable(false);
		}
		
		jLabelCSH.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 14)); // NOI18N
		jLabelCSH.setText("Context Sensitive Help");
		jLabelDescriptionMapping.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 14)); // NOI18N
		// The help label is 141 px wide on Windows and 150 px elsewhere; on non-Windows systems
		// the mapping description also gets two leading spaces.
		int contextHelpWidth = 141;
		if(!SystemUtil.isWindowSys()){
			jLabelDescriptionMapping
			.setText("  Map the Unified Communications Manager fields to the CSV fields");
			contextHelpWidth = 150;
		}
		else{
			jLabelDescriptionMapping
			.setText("Map the Unified Communications Manager fields to the CSV fields");
		}

		// Content panel layout: a stretchable gap at the top pushes down a stack of the
		// description, the 245 px table pane, the help label and the help text; horizontally the
		// table pane is fixed at 782 px with a 36 px gap on the right.
		javax.swing.GroupLayout jPanelContentLayout = new javax.swing.GroupLayout(
				jPanelContent);
		jPanelContent.setLayout(jPanelContentLayout);
		jPanelContentLayout.setHorizontalGroup(jPanelContentLayout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(jScrollPaneCSH)
				.addGroup(
						jPanelContentLayout
								.createSequentialGroup()
								.addGroup(
										jPanelContentLayout
												.createParallelGroup(
														javax.swing.GroupLayout.Alignment.LEADING)
												.addComponent(
														jLabelCSH,
														javax.swing.GroupLayout.PREFERRED_SIZE,
														contextHelpWidth,
														javax.swing.GroupLayout.PREFERRED_SIZE)
												.addGroup(
														jPanelContentLayout
																.createSequentialGroup()
																.addContainerGap()
																.addComponent(
																		jLabelDescriptionMapping)))
								.addContainerGap(
										javax.swing.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE))
				.addGroup(
						javax.swing.GroupLayout.Alignment.TRAILING,
						jPanelContentLayout
								.createSequentialGroup()
								.addGap(0, 42, Short.MAX_VALUE)
								.addComponent(
										jScrollPaneUserFileTable,
										javax.swing.GroupLayout.PREFERRED_SIZE,
										782,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addGap(36, 36, 36)));
		jPanelContentLayout
				.setVerticalGroup(jPanelContentLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								jPanelContentLayout
										.createSequentialGroup()
										.addContainerGap(
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.addComponent(
												jLabelDescriptionMapping,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												20,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												jScrollPaneUserFileTable,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												245,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(
												jLabelCSH,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												22,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												jScrollPaneCSH,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(99, 99, 99)));

		// The path field is disabled, so the CSV path can be filled in only by the Select button
		// or the constructor.
		jTextFieldUserInformation.setEnabled(false);

		jButtonUserInformation.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 12)); // NOI18N
		jButtonUserInformation.setText("Select ");
		jLabelUserInformation.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 14)); // NOI18N
		jLabelUserInformation.setText("User Information");
		// Font style 1 is bold; the two section headings use it at 18 pt, while the other labels
		// use plain style 0.
		jLabelDescriptionUserAndDevice.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 1, 18)); // NOI18N
		jLabelDescriptionUserAndDevice.setText("User and Device Profile Information");
		jLabelDescriptionFieldMapping.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 1, 18)); // NOI18N
		jLabelDescriptionFieldMapping.setText("Field Mapping Information");
		jSeparator.setAlignmentX(2.0F);
		jSeparator.setAlignmentY(2.0F);
		if (!SystemUtil.isWindowSys()) {
			jSeparator.setBorder(javax.swing.BorderFactory.createLineBorder(
					new java.awt.Color(0, 0, 0), 1));
		} else {
			jSeparator.setBorder(javax.swing.BorderFactory.createLineBorder(
					new java.awt.Color(0, 0, 0), 2));
		}

		jLabelTitle.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 14)); // NOI18N
		jLabelTitle.setText("CUCM and CUC Users and Device Profiles");

		jButtonCancel
				.setFont(new java.awt.Font(
						"Microsoft Sans Serif", 0, 14)); // NOI18N
		jButtonCancel.setText("Cancel");

		jButtonBack
				.setFont(new java.awt.Font(
						"Microsoft Sans Serif", 0, 14));
		jButtonBack.setText("< Back");
		// Back is disabled on this page, and its handler is empty.
		jButtonBack.setEnabled(false);

		jButtonNext
				.setFont(new java.awt.Font(
						"Microsoft Sans Serif", 0, 14));
		jButtonNext.setText("Next >");
		
		// On Windows the separator height stays -1, the value of GroupLayout.DEFAULT_SIZE, so the
		// separator uses its own preferred height; elsewhere it is fixed at 1 px and the title
		// label widens from 266 to 280 px.
		int jSeparatorHeight = -1;
		int jLabelTitleWidth = 266;
		if(!SystemUtil.isWindowSys()){
			jSeparatorHeight=1;
			jLabelTitleWidth = 280;
		}
		// Outer panel layout: the title, separator, section heading, file row, mapping heading and
		// the 381 px content panel stack vertically; Cancel, Back and Next are 90 by 30 px buttons
		// aligned right with 10 px gaps between them.
		javax.swing.GroupLayout jPanelTotalLayout = new javax.swing.GroupLayout(
				jPanelTotal);
		jPanelTotal.setLayout(jPanelTotalLayout);
		jPanelTotalLayout
				.setHorizontalGroup(jPanelTotalLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addComponent(jSeparator)
						.addGroup(
								jPanelTotalLayout.createSequentialGroup()
										.addGroup(
												jPanelTotalLayout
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
																										.addGap(19,
																												19,
																												19)
																										.addGroup(
																												jPanelTotalLayout
																														.createParallelGroup(
																																javax.swing.GroupLayout.Alignment.LEADING)
																														.addComponent(
																																jLabelDescriptionFieldMapping,
																																javax.swing.GroupLayout.PREFERRED_SIZE,
																																625,
																																javax.swing.GroupLayout.PREFERRED_SIZE)
																														.addGroup(
																																jPanelTotalLayout
																																		.createSequentialGroup()
																																		.addComponent(
																																				jLabelUserInformation,
																																				javax.swing.GroupLayout.PREFERRED_SIZE,
																																				128,
																																				javax.swing.GroupLayout.PREFERRED_SIZE)
																																		.addPreferredGap(
																																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																																		.addComponent(
																																				jTextFieldUserInformation,
																																				javax.swing.GroupLayout.PREFERRED_SIZE,
																																				375,
																																				javax.swing.GroupLayout.PREFERRED_SIZE)
																																		.addPreferredGap(
																																				javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																																		.addComponent(
																																				jButtonUserInformation))
																														.addComponent(
																																jLabelDescriptionUserAndDevice,
																																javax.swing.GroupLayout.PREFERRED_SIZE,
																																329,
																																javax.swing.GroupLayout.PREFERRED_SIZE)))
																						.addGroup(
																								jPanelTotalLayout
																										.createSequentialGroup()
																										.addGap(290,
																												290,
																												290)
				.addComponent(jLabelTitle,
						javax.swing.GroupLayout.PREFERRED_SIZE,
						jLabelTitleWidth,
						javax.swing.GroupLayout.PREFERRED_SIZE)))
																		.addGap(0,
																				0,
																				Short.MAX_VALUE))
														.addGroup(
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addContainerGap()
																		.addComponent(
																				jPanelContent,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				860,
																				Short.MAX_VALUE)))
										.addContainerGap())
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								jPanelTotalLayout
										.createSequentialGroup()
										.addGap(0, 0, Short.MAX_VALUE)
										.addComponent(
												jButtonCancel,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												90,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(10, 10, 10)
										.addComponent(
												jButtonBack,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												90,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(10, 10, 10)
										.addComponent(
												jButtonNext,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												90,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(19, 19, 19)));
		jPanelTotalLayout
				.setVerticalGroup(jPanelTotalLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelTotalLayout
										.createSequentialGroup()
										.addContainerGap(
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.addComponent(
												jLabelTitle,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												18,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												jSeparator,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												jSeparatorHeight,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												jLabelDescriptionUserAndDevice,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												20,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanelTotalLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																jLabelUserInformation,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																18,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jTextFieldUserInformation,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jButtonUserInformation))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												jLabelDescriptionFieldMapping,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												24,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												jPanelContent,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												381,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(5, 5, 5)
										.addGroup(
												jPanelTotalLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																jButtonCancel,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																30,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jButtonBack,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																30,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jButtonNext,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																30,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addContainerGap()));

		// The outer panel fills the dialog's content pane, and pack then sizes the dialog from the
		// preferred sizes set above.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				jPanelTotal, javax.swing.GroupLayout.DEFAULT_SIZE,
				javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				jPanelTotal, javax.swing.GroupLayout.DEFAULT_SIZE,
				javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		pack();
	}

	/**
	 * Set the content of FiledsMapping's jTable
	 * line 1: User ID
	 * line 2: Phone Number
	 * line 3: Department
	 * line 4: Mail ID
	 * line 5: First Name
	 * line 6: Middle Name
	 * line 7: Last Name
	 * line 8: Manager User ID
	 */
	class MyTableModel extends DefaultTableModel {
		private static final long serialVersionUID = 2325316652822355543L;
		/**
		 * False until a CSV has been loaded; while it is false, isCellEditable falls back to
		 * canEdit.
		 */
		private boolean isCSVuser = false;

		public void setIsCSVuser(boolean isCSVuser) {
			this.isCSVuser = isCSVuser;
		}

		/**
		 * One flag per cell of the eight-by-two table, all false, so before CSV editing is
		 * switched on every cell is read-only.
		 */
		boolean[][] canEdit = new boolean[][] { { false, false },
				{ false, false }, { false, false }, { false, false },
				{ false, false }, { false, false }, { false, false },
				{ false, false } };

		/**
		 * A leading asterisk marks the two required fields, rows 0 and 1, which checkNotNullValue
		 * checks.
		 */
		public MyTableModel() {
			super(
					new Object[][] { { "*User ID", "" },
							{ "*Phone Number", "" }, { "Department", "" },
							{ "Mail ID", "" }, { "First Name", "" },
							{ "Middle Name", "" }, { "Last Name", "" },
							{ "Manager User ID", "" } }, new String[] {
							"Unified CM User Fields", "CSV User Fields" });
		}

		/**
		 * With a CSV loaded only column 1, the chosen CSV header, is editable; the field names in
		 * column 0 never are.
		 */
		public boolean isCellEditable(int rowIndex, int columnIndex) {
			if (isCSVuser) {
				if (columnIndex == 1) {
					return true;
				} else {
					return false;
				}
			} else {
				return canEdit[rowIndex][columnIndex];
			}
		}
	}

	/**
	 * Wires the four buttons to their handlers; it runs once from the constructor, and each
	 * further call would add another listener to every button.
	 */
	private void addEvent() {
		this.jButtonNext.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonNextActionPerformed(evt);
			}
		});	
		this.jButtonBack.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonBackActionPerformed(evt);
			}
		});	
		this.jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		});	
		this.jButtonUserInformation.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonUserInformationActionPerformed(evt);
			}
		});	
	}
	
	/**
	 * This method is execute when user click jButtonUserInformation. It will Select the user list by csv that should be imported.
	 * @param evt
	 */
	private void jButtonUserInformationActionPerformed(java.awt.event.ActionEvent evt) {
		// The chooser opens in Global.start_path and offers only files accepted by an XFileFliter
		// built with csv, with the all-files filter removed.
		JFileChooser fileChooser = new JFileChooser(Global.start_path);
		fileChooser.setAcceptAllFileFilterUsed(false);
	    XFileFliter filter = new XFileFliter("csv");
	    fileChooser.setFileFilter(filter);
		int option = fileChooser.showOpenDialog(null);
		// Only Cancel stops here; otherwise the selected path is shown in the text field, but only
		// if the file exists.
		if (option == JFileChooser.CANCEL_OPTION) {
			return;
		}
		
		java.io.File file = fileChooser.getSelectedFile();
		if (file != null) {
			if (file.exists()) {
				this.jTextFieldUserInformation.setText(file.getPath());
			}
		}
		
		DateSourceVO_New newDateSourceVO = new DateSourceVO_New();
		// The CSV is read from the text field, so if the chosen file does not exist, the path
		// shown before is read instead.
		newDateSourceVO.setCsvFile(jTextFieldUserInformation.getText());
		// preselect the CSV columns whose header matches a Unified CM field
		FiledsMappingVO_New filedsMappingVO_New = new FiledsMappingVO_New();
		try{
			Csv csv = new Csv(newDateSourceVO.getCsvFile() );
			if(csv.getRowNum() > 0){
				// Row 0 is the header row; its cells become combo box items after a leading empty
				// item, which stands for no mapping.
				String [] titles = csv.getValueByRow(0);
				int count = csv.getColNum();
				JComboBox comboBox = new JComboBox();
				comboBox.addItem("");
				for(int i = 0; i < count; i++){
					comboBox.addItem(titles[i]);
					// Headers are compared case-insensitively with fixed aliases, and each match
					// overwrites the earlier one, so the later column wins if two match the same
					// field. For example, headers User Id, E-mail and Title preselect User Id and
					// E-mail, while Title stays unmapped but selectable.
					if("User Id".equalsIgnoreCase(titles[i])
							|| "User logon name".equalsIgnoreCase(titles[i])){
						filedsMappingVO_New.setUserId(titles[i]);
					}
					else if("Telephone number".equalsIgnoreCase(titles[i])
							|| "PHONE NUMBER".equalsIgnoreCase(titles[i])){
						filedsMappingVO_New.setPhoneNumbers(titles[i]);
					}
					else if("department".equalsIgnoreCase(titles[i])){
						filedsMappingVO_New.setDepartment(titles[i]);
					}
					else if("Mail ID".equalsIgnoreCase(titles[i])
							|| "E-mail".equalsIgnoreCase(titles[i])){
						filedsMappingVO_New.setMailId(titles[i]);
					}
					else if("First Name".equalsIgnoreCase(titles[i])){
						filedsMappingVO_New.setFirstName(titles[i]);
					}
					else if("Middle Name".equalsIgnoreCase(titles[i])){
						filedsMappingVO_New.setMiddleName(titles[i]);
					}
					else if("Last Name".equalsIgnoreCase(titles[i])){
						filedsMappingVO_New.setLastName(titles[i]);
					}
					else if("Manager User ID".equalsIgnoreCase(titles[i])){
						filedsMappingVO_New.setManageId(titles[i]);
					}
					
				}
				// A file with no rows leaves the new mapping without a combo box.
				filedsMappingVO_New.setComboBox(comboBox);
			}
	        // The data source is recorded only after the file was read without error above, so a
	        // read failure leaves the earlier record in place.
	        FlowRecode.next(Global.datesource_key, newDateSourceVO, true);
	        // The new mapping replaces the stored one, and its header names go into column 1 in
	        // row order; fields that matched no header get whatever a fresh FiledsMappingVO_New
	        // returns.
	        this.filedsMappingVO_New = filedsMappingVO_New;
	        jTableUserFileTable.setValueAt(filedsMappingVO_New.getUserId(),0, 1);
	        jTableUserFileTable.setValueAt(filedsMappingVO_New.getPhoneNumbers(), 1, 1);
	        jTableUserFileTable.setValueAt(filedsMappingVO_New.getDepartment(), 2, 1);
	        jTableUserFileTable.setValueAt(filedsMappingVO_New.getMailId(), 3, 1);
	        jTableUserFileTable.setValueAt(filedsMappingVO_New.getFirstName(), 4, 1);
	        jTableUserFileTable.setValueAt(filedsMappingVO_New.getMiddleName(), 5, 1);
	        jTableUserFileTable.setValueAt(filedsMappingVO_New.getLastName(), 6, 1);
	        jTableUserFileTable.setValueAt(filedsMappingVO_New.getManageId(), 7, 1);
	        jTableUserFileTable.setGridColor(new java.awt.Color(171, 173, 179));
	        // From here on column 1 is edited through the header combo box, and setIsCSVuser makes
	        // only that column editable.
	        TableColumn column = this.jTableUserFileTable.getColumnModel().getColumn(1);
	        column.setCellEditor(new MyTableCellEditor_New(filedsMappingVO_New.getComboBox(), false, "", ""));
	        MyTableCellRenderer_New render = new MyTableCellRenderer_New(false, "");
	        column.setCellRenderer(render);
	        ((MyTableModel) jTableUserFileTable.getModel()).setIsCSVuser(true);
		    TableColumn columnTabInfo = this.jTableUserFileTable
			.getColumnModel().getColumn(0);
	        MyRender renderInfo = new MyRender("JTextField");
	        renderInfo.setChangeColor(true);
	        columnTabInfo.setCellRenderer(renderInfo);
	        // Sets the table header's preferred height to 30 px.
	        jTableUserFileTable.getTableHeader().setPreferredSize(new java.awt.Dimension(1, 30));
		}
		catch(Exception e){//If the csv cannot be read
			// A failure while reading the file shows a warning naming the path and returns; such
			// failures happen before the data source is recorded, so that record keeps its earlier
			// value.
			JOptionPane.showMessageDialog(rootPane, "Read CSV "+ newDateSourceVO.getCsvFile() + " error,\n"
					+ " please check your file!", "Attention",JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
			return;
		}	
	}
	
	/**
	 * This method is execute when user click jButtonBack. The button is disabled on this page, so nothing is done.
	 * @param evt
	 */
	private void jButtonBackActionPerformed(java.awt.event.ActionEvent evt) {
	}

	/**
	 * This method is execute when user click jButtonNext. It will display the UserInformation page.
	 * If there is no user information,print prompt box. 
	 * @param evt
	 */
	private void jButtonNextActionPerformed(java.awt.event.ActionEvent evt) {
		// Any open combo box edit is committed first, so the value the user just picked is in the
		// model when checkNotNullValue and getCurrFiledsMappingVO read it.
		if (jTableUserFileTable.getCellEditor() != null){
			jTableUserFileTable.getCellEditor().stopCellEditing();
		}
		// The returned message lists each missing required field; null means both are set.
		String alertValue = checkNotNullValue();
		if(alertValue != null && !"".equals(alertValue)){
			JOptionPane.showMessageDialog(rootPane, alertValue, "Attention",JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
			return;
		}
		// The page switch runs later on the event dispatch thread.
		EventQueue.invokeLater(new Runnable() {
	        public void run() {
	        	// The mapping is taken from the table at this moment, and the CSV path from the
	        	// text field.
	        	FiledsMappingVO_New newFiledsMappingVO = getCurrFiledsMappingVO();
	        	UserInformation_New server = null;
	        	UserInformationVO_New userInformationVO = (UserInformationVO_New)FlowRecode.getVo(Global.userinfomation_key);
				if(userInformationVO == null){
					userInformationVO = new UserInformationVO_New();
				}
				try {    
					// The user list is built from the CSV recorded as the data source. An
					// exception shows the read error instead, and so does a null result, which
					// occurs when no data source is recorded and makes the list access throw.
					userInformationVO = getUserInformationVOByFiledsMapping(newFiledsMappingVO);   
					List<UserInfoVO_New> userInfoVOList = userInformationVO.getUserInfoVOList();
					// A null list passes this check; only a non-null empty list shows the warning,
					// for example when the file has only a header row or no row with a user ID.
					if(userInfoVOList != null && userInfoVOList.size() == 0){
						JOptionPane.showMessageDialog(rootPane, "The field match with userID can not be empty !", "Attention",JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
						return;
					}
				} catch (Exception e) {
					JOptionPane.showMessageDialog(rootPane, "Read user from csv error, please check your file!", "Attention",JOptionPane.WARNING_MESSAGE,SystemUtil.getJOptionpanelIcon("information"));
					return;
				}
				
				// The next page gets the main frame as owner and this page's title, then is
				// centered using the screen size kept on NewJFrame_New.
				server = new UserInformation_New(NewJFrame_New.jframe, title, true, userInformationVO);
				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				server.setLocation(NewJFrame_New.screenWidth/2-(windowWidth/2), NewJFrame_New.screenHeight/2 -(windowHeight/2));
				// The mapping is recorded only after the user list has passed its checks; then
				// this dialog is disposed, and only after that is the next page shown.
				FlowRecode.next(Global.filedsMapping_key, newFiledsMappingVO, true);
				mydispose();
				server.setVisible(true);	
	        }
	    });

	}
	
	/**
	 * This method is execute when user click jButtonCancel. It will close this page after the user confirms.
	 * @param evt
	 */
	private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {
		// On Yes only this dialog is disposed; unlike the window-close handler, it does not show
		// NewJFrame_New.jframe again. Closing the confirm box without an answer gives neither
		// option, so nothing happens.
		int flag = JOptionPane.showConfirmDialog(rootPane,
				"Are you sure you want to quit User and Device Profiles page?", "Do you really want to close?",
				JOptionPane.YES_NO_OPTION);
		if (flag == JOptionPane.NO_OPTION) {
			return;
		} 
		else if (flag == JOptionPane.YES_OPTION) {
			this.dispose();
		}
	}
	
	/**
	 * FiledsMapping packaging into FiledsMappingVO.
	 * @return
	 */
	private FiledsMappingVO_New getCurrFiledsMappingVO(){
		// Null cells become empty strings, so an unmapped field is stored as an empty string
		// rather than null.
		FiledsMappingVO_New newFiledsMappingVO_New = new FiledsMappingVO_New();
		newFiledsMappingVO_New.setUserId(jTableUserFileTable.getValueAt(0, 1)==null?"":jTableUserFileTable.getValueAt(0, 1).toString());
		newFiledsMappingVO_New.setPhoneNumbers(jTableUserFileTable.getValueAt(1, 1)==null?"":jTableUserFileTable.getValueAt(1, 1).toString());
		newFiledsMappingVO_New.setDepartment(jTableUserFileTable.getValueAt(2, 1)==null?"":jTableUserFileTable.getValueAt(2, 1).toString());
		newFiledsMappingVO_New.setMailId(jTableUserFileTable.getValueAt(3, 1)==null?"":jTableUserFileTable.getValueAt(3, 1).toString());
		newFiledsMappingVO_New.setFirstName(jTableUserFileTable.getValueAt(4, 1)==null?"":jTableUserFileTable.getValueAt(4, 1).toString());
		newFiledsMappingVO_New.setMiddleName(jTableUserFileTable.getValueAt(5, 1)==null?"":jTableUserFileTable.getValueAt(5, 1).toString());
		newFiledsMappingVO_New.setLastName(jTableUserFileTable.getValueAt(6, 1)==null?"":jTableUserFileTable.getValueAt(6, 1).toString());
		newFiledsMappingVO_New.setManageId(jTableUserFileTable.getValueAt(7, 1)==null?"":jTableUserFileTable.getValueAt(7, 1).toString());
		// The combo box comes from the stored mapping, not from the table, so it is the one set by
		// the constructor, the Select action or setFiledsMappingVO.
		newFiledsMappingVO_New.setComboBox(filedsMappingVO_New.getComboBox());
		newFiledsMappingVO_New.setCsvFile(jTextFieldUserInformation.getText());
		return newFiledsMappingVO_New;
	}
	
	/**
	 * User ID and Phone Number's column can not be null
	 * @return
	 */
	private String checkNotNullValue(){
		// Cells holding only whitespace count as empty. With both rows empty, the result is User
		// ID must be selected. followed by Phone Number must be selected., each ending in a
		// newline; with both set, the result is null rather than an empty string.
		boolean flag = true;
		String alertValue="";
		if(jTableUserFileTable.getValueAt(0, 1)==null || "".equals(jTableUserFileTable.getValueAt(0, 1).toString().trim())){
			flag = false;
			alertValue += "User ID must be selected.\n";
		}
		if(jTableUserFileTable.getValueAt(1, 1)==null || "".equals(jTableUserFileTable.getValueAt(1, 1).toString().trim())){
			flag = false;
			alertValue += "Phone Number must be selected.\n";
		}
		if(flag){
			return null;
		}
		else{
			return alertValue;
		}
	}
	
	/**
	 * close FiledsMapping page
	 */
	public void mydispose() {
		// Public wrapper around dispose, which Next calls from inside its Runnable before showing
		// the next page.
		this.dispose();
	}
	
	/**
	 * Builds the user information from the CSV recorded as data source. Returns null when no data source is recorded.
	 * @param newFiledsMappingVO
	 * @return
	 * @throws Exception
	 */
	private UserInformationVO_New getUserInformationVOByFiledsMapping(FiledsMappingVO_New newFiledsMappingVO)
	throws Exception{
		logger.debug("Enter FiledsMapping getUserInformationVOByFiledsMapping");
		// The CSV path comes from the record that the Select action stored under
		// Global.datesource_key, not from the text field; when there is no such record the method
		// returns null.
		DateSourceVO_New dateSourceVO = (DateSourceVO_New)FlowRecode.getVo(Global.datesource_key);
		UserInformationVO_New userInformationVO = null;
		if(dateSourceVO != null){
			userInformationVO = new UserInformationVO_New();
			try {
				userInformationVO.setUserInfoVOList(getUserInfoVOByCSV(dateSourceVO.getCsvFile(), newFiledsMappingVO));
			} catch (Exception e) {
				throw e;
			}
		}
		return userInformationVO;
	}
	
	/**
	 * Analyze the CSV file and display the user list that need to test in the next page
	 * @param filePath
	 * @param newFiledsMappingVO
	 * @return
	 * @throws Exception
	 */
	private List<UserInfoVO_New> getUserInfoVOByCSV(String filePath, FiledsMappingVO_New newFiledsMappingVO)
	throws Exception{
		// Row 0 is the header, so data rows are 1 to rowNum - 1; an empty file or a header-only
		// file returns an empty list.
		List<UserInfoVO_New> userInfoVOList = new ArrayList<UserInfoVO_New>();
		try{
			logger.debug("Enter FiledsMapping getUserInfoVOByCSV");
			Csv csv = new Csv(filePath);
			int rowNum =  csv.getRowNum();
			if(rowNum > 1){
				String [] titles = csv.getValueByRow(0);
				// Maps each header text to its column index as a string. Each mapped header name
				// is looked up here and parsed with Integer.valueOf, so a mapped name missing from
				// the header gives null, the parse throws, and the whole read fails.
				Map<String, String> columIndexMap = csv.getHeaderColumIndex(0, titles);
				UserInfoVO_New userInfoVO = null;

				// For rowNum 4 the loop runs with i = 0, 1 and 2, reading CSV rows 1, 2 and 3.
				for(int i=0; i < rowNum - 1; i++){
					userInfoVO = new UserInfoVO_New();
					if(!CCTUtil.isEmptyStr(newFiledsMappingVO.getUserId())){
						userInfoVO.setUserId(csv.getValueByRowAndCol(i+1, Integer.valueOf(columIndexMap.get(newFiledsMappingVO.getUserId()))));
					}
					// A row whose user ID cell is empty by CCTUtil.isEmptyStr is skipped and never
					// reaches the list; checkNotNullValue has already made sure a user ID column
					// is mapped.
					if(!CCTUtil.isEmptyStr(userInfoVO.getUserId())){
						if(!CCTUtil.isEmptyStr(newFiledsMappingVO.getPhoneNumbers())){
							userInfoVO.setDirectoryNumber(csv.getValueByRowAndCol(i+1, Integer.valueOf(columIndexMap.get(newFiledsMappingVO.getPhoneNumbers()))));
						}
						if(!CCTUtil.isEmptyStr(newFiledsMappingVO.getDepartment())){
							userInfoVO.setDepartment(csv.getValueByRowAndCol(i+1, Integer.valueOf(columIndexMap.get(newFiledsMappingVO.getDepartment()))));
						}
						if(!CCTUtil.isEmptyStr(newFiledsMappingVO.getMailId())){
							userInfoVO.setMailId(csv.getValueByRowAndCol(i+1, Integer.valueOf(columIndexMap.get(newFiledsMappingVO.getMailId()))));
						}
						if(!CCTUtil.isEmptyStr(newFiledsMappingVO.getFirstName())){
							userInfoVO.setFirstName(csv.getValueByRowAndCol(i+1, Integer.valueOf(columIndexMap.get(newFiledsMappingVO.getFirstName()))));
						}
						if(!CCTUtil.isEmptyStr(newFiledsMappingVO.getMiddleName())){
							userInfoVO.setMiddleName(csv.getValueByRowAndCol(i+1, Integer.valueOf(columIndexMap.get(newFiledsMappingVO.getMiddleName()))));
						}
						if(!CCTUtil.isEmptyStr(newFiledsMappingVO.getLastName())){
							userInfoVO.setLastName(csv.getValueByRowAndCol(i+1, Integer.valueOf(columIndexMap.get(newFiledsMappingVO.getLastName()))));
						}
						if(!CCTUtil.isEmptyStr(newFiledsMappingVO.getManageId())){
							userInfoVO.setManageId(csv.getValueByRowAndCol(i+1, Integer.valueOf(columIndexMap.get(newFiledsMappingVO.getManageId()))));
						}
						
						// Worked example: user ID jdoe gives profile name jdoe_Profile. First name
						// Ann and last name Lee give description Ann Lee and, for number 1001,
						// line label Ann Lee (1001). With only a first name, the description keeps
						// a trailing space after Ann.
						userInfoVO.setDeviceProfileName(userInfoVO.getUserId()+"_Profile");
						userInfoVO.setDescription((CCTUtil.isEmptyStr(userInfoVO.getFirstName())?"":userInfoVO.getFirstName()+" ")
								+(CCTUtil.isEmptyStr(userInfoVO.getLastName())?"":userInfoVO.getLastName()));
						// With neither name set the description is empty, and the label is just
						// the number in parentheses, as (1001).
						if(CCTUtil.isEmptyStr(userInfoVO.getDescription())){
							userInfoVO.setLineTextLable("("+CCTUtil.getStringValue(userInfoVO.getDirectoryNumber())+")");
						}
						else{
							userInfoVO.setLineTextLable(CCTUtil.getStringValue(userInfoVO.getDescription())+" ("+CCTUtil.getStringValue(userInfoVO.getDirectoryNumber())+")");
						}
						userInfoVOList.add(userInfoVO);
					}
				}
			}
		}
		catch(Exception e){
			// The failure is logged at debug level and rethrown, so Next reports it as a CSV read
			// error.
			logger.debug("error FiledsMapping getUserInfoVOByCSV", e);
			throw e;
		}

		
		return userInfoVOList;
	}
	
	/**
	 * FiledsMapping page's title
	 */
	private String title = "";

	/**
	 * These override Dialog's title accessors and only read or write the field, without calling
	 * the Dialog versions; Next passes this value to the next page as its title.
	 */
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Returns the stored mapping set by the constructor, the Select action or setFiledsMappingVO;
	 * replacing it also replaces the combo box that getCurrFiledsMappingVO copies.
	 */
	public FiledsMappingVO_New getFiledsMappingVO() {
		return filedsMappingVO_New;
	}

	public void setFiledsMappingVO(FiledsMappingVO_New filedsMappingVO_New) {
		this.filedsMappingVO_New = filedsMappingVO_New;
	}

}
