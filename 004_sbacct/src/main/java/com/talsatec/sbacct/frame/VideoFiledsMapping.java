/*
 * A modal wizard step shows a five-row table that pairs fixed device fields (device name, MAC
 * address, directory number, call search space, template) with header names picked from a combo
 * box supplied by the caller's mapping object. Next validates the two required rows, rereads the
 * CSV file recorded by the previous step through FlowRecode, and builds one row object per data
 * line using the chosen header names. It then records the current mapping in FlowRecode, disposes
 * itself and opens the VideoUserInfo step. Back records the mapping with FlowRecode.back and
 * reopens VideoEndpointSupport with that step's stored value object. Table cells are the only live
 * state: getCurrvideoFiledsMappingVO reads them whenever a step change needs the current
 * selections.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.VideoEndpointSupportVO;
import com.talsatec.sbacct.frame.vo.VideoFiledsMappingVO;
import com.talsatec.sbacct.frame.vo.VideoUserInfoVO;
import com.talsatec.sbacct.frame.vo.VideoUserTableInfoVO;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Video Endpoint Support Filed mapping  页面
 *
 */
public class VideoFiledsMapping extends JDialog {

	/**
	 * Shared by the CSV-reading methods, which log only at debug level, including the exception
	 * before it is rethrown.
	 */
	private static final Log logger = LogFactory.getLog("VideoFiledsMapping");

	/**
	 * Replaced in the constructor by the combo box carried in the incoming mapping object, which
	 * then becomes the column-1 cell editor.
	 */
	private javax.swing.JComboBox comboBox;
	private MyTableModel mymodel;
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
	private javax.swing.JScrollPane jScrollPaneCSH;
	private javax.swing.JScrollPane jScrollPaneUserFileTable;
	private JTable jTableUserFileTable;
	private javax.swing.JTextArea jTextAreaCSHdetail;
	/**
	 * Mapping passed to the constructor; getCurrvideoFiledsMappingVO copies its combo box into
	 * every new mapping it builds, so it must be set before Next or Back is used.
	 */
	private VideoFiledsMappingVO videoFiledsMappingVO;

	
	/**
	 * mappingVO must be non-null, because its getters and combo box are read directly. The title
	 * declared at the bottom of the class is initialised to "" right after super(...) returns, so
	 * the assignment on the next line is the value that lasts; it is passed on to whichever dialog
	 * Next or Back opens.
	 */
	public VideoFiledsMapping(JFrame parent, String title, boolean model,
			VideoFiledsMappingVO mappingVO) {
		super(parent, title, model);
			this.title = title;
			
			// A failure to apply the system look and feel is only printed, and the dialog still
			// builds with the current one.
			String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
			try {
				UIManager.setLookAndFeel(lookAndFeel);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The icon is loaded relative to NewJFrame's class, so the image must sit in the image
			// folder beside that class on the classpath.
			ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
													NewJFrame.class.getResource("image/cisco.png")));
			img.setImage(img.getImage()
								.getScaledInstance(1000, 1000, java.awt.Image.SCALE_DEFAULT));
			this.setIconImage(img.getImage());
			// With DO_NOTHING_ON_CLOSE the window close button goes only through the listener
			// below, so a No answer leaves the dialog open.
			this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
			this.addWindowListener(new WindowAdapter() {
									public void windowClosing(WindowEvent we) {
										int flag = JOptionPane
														.showConfirmDialog(
																			rootPane,
																			"Are you sure you want to close this window?",
																			"Do you really want to close?",
																			JOptionPane.YES_NO_OPTION);
										// On Yes the dialog is disposed and the main frame, if one
										// exists, is shown again; the Cancel button disposes
										// without showing the main frame.
										if (flag == JOptionPane.YES_OPTION) {
											dispose();
											if(NewJFrame.jframe!=null){
												NewJFrame.jframe.setVisible(true);
											}
																		
										}
									}
			});
			// Components must exist before addEvent attaches listeners and before the table cells
			// are written below; initComponents also packs the dialog, which gives it the size the
			// caller reads when centring it.
			initComponents();
			addEvent();
			this.setResizable(false);
			// This fresh combo box is overwritten a few lines later, so the editor always uses the
			// one from mappingVO.
			comboBox = new javax.swing.JComboBox();
			firstFlag = false;
			
			setVideoFiledsMappingVO(mappingVO);
			
			// The editor's choices come from the incoming mapping; whatever string the user picks
			// is later used as a key into the CSV header-to-column map, so the choices are
			// expected to be header names.
			comboBox=mappingVO.getComboBox();
			
			// Rows 0 to 4 are filled from mappingVO.
			jTableUserFileTable.setValueAt(mappingVO .getDeviceName(), 0, 1);
			jTableUserFileTable.setValueAt(mappingVO .getMacAddress(), 1, 1);
			jTableUserFileTable.setValueAt(mappingVO .getDirectoryNumber(), 2, 1);
			jTableUserFileTable.setValueAt(mappingVO .getCallSearchSpace(), 3, 1);
			jTableUserFileTable.setValueAt(mappingVO .getTemplate(), 4, 1);
			// Only column 1 gets the combo-box editor and custom renderer; column 0 keeps the
			// table's default rendering of the padded field labels.
			TableColumn column = jTableUserFileTable.getColumnModel().getColumn(1);
			jTableUserFileTable.setGridColor(new Color(171, 173, 179));
			column.setCellEditor(new MyTableCellEditor(comboBox, false));
			MyTableCellRenderer render = new MyTableCellRenderer(false);
			column.setCellRenderer(render);
			
			((MyTableModel) jTableUserFileTable.getModel()).setIsCSVuser(true);
			// 此处 把列的高度调一下 防止 tablehead 遮住 一行数据
			jTableUserFileTable.getTableHeader().setPreferredSize(new Dimension(1, 30));
	}

	/**
	 * Builds every widget and nests three GroupLayouts: content panel (table, help label, help
	 * text), whole-page panel (title, description, content, buttons, icons), and the content pane
	 * that stretches the page panel. It ends with pack(), so all sizing choices must be made
	 * before that call.
	 */
	private void initComponents() {
		this.jPanelTotal = new javax.swing.JPanel();
		this.jLabelTitle = new javax.swing.JLabel();
		this.jLabelDescription = new javax.swing.JLabel();
		this.jPanelContent = new javax.swing.JPanel();
		this.jScrollPaneCSH = new javax.swing.JScrollPane();
		this.jTextAreaCSHdetail = new javax.swing.JTextArea();
		this.jScrollPaneUserFileTable = new javax.swing.JScrollPane();
		this.jTableUserFileTable = new javax.swing.JTable();
		this.jLabelCSH = new javax.swing.JLabel();
		this.jButtonNext = new javax.swing.JButton();
		this.jButtonBack = new javax.swing.JButton();
		this.jButtonCancel = new javax.swing.JButton();
		this.jLabelBottomICON = new javax.swing.JLabel();
		this.jLabelBottomLetter = new javax.swing.JLabel();
		this.jLabelTopICON = new javax.swing.JLabel();

		this.jPanelTotal
				.setBackground(new java.awt.Color(255, 255, 255));

		this.jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif",
				1, 24));
		this.jLabelTitle.setText("Video Fileds Mapping Information");

		this.jLabelDescription.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 14));
		this.jLabelDescription.setText("Map the Video Endpoint Support to the CSV fields from your User data information");

		this.jPanelContent
				.setBackground(new java.awt.Color(255, 255, 255));
		this.jPanelContent.setBorder(javax.swing.BorderFactory
						.createTitledBorder(""));
		this.jPanelContent.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 13));
		this.jPanelContent
				.setPreferredSize(new java.awt.Dimension(830, 362));

		this.jTextAreaCSHdetail
				.setBackground(new java.awt.Color(220, 220, 220));
		this.jTextAreaCSHdetail.setColumns(20);
		this.jTextAreaCSHdetail.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13));
		this.jTextAreaCSHdetail.setRows(3);
		this.jTextAreaCSHdetail.setText("Select the Unified CM and CSV field relationships.  A null value indicates no correlation.");
		this.jTextAreaCSHdetail.setAutoscrolls(false);
		this.jTextAreaCSHdetail.setEnabled(false);
		this.jTextAreaCSHdetail
				.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		this.jTextAreaCSHdetail.setLineWrap(true);
		this.jTextAreaCSHdetail.setWrapStyleWord(true);
		this.jScrollPaneCSH.setViewportView(this.jTextAreaCSHdetail);

		// Both scroll bars are turned off, so the fixed 248-pixel table area has to hold the
		// header plus all five 27-pixel rows (5 × 27 = 135 pixels of rows); extra rows would
		// simply be cut off.
		this.jScrollPaneUserFileTable
				.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		this.jScrollPaneUserFileTable
				.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		this.jScrollPaneUserFileTable.setBackground(new java.awt.Color(120,
				120, 120));
		this.jTableUserFileTable.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 12));
		this.jTableUserFileTable.getTableHeader().setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13));
		
		// Kept in a field as well as installed as the model; the constructor later reaches it
		// through getModel() to make column 1 editable.
		mymodel=new MyTableModel();
		this.jTableUserFileTable.setModel(mymodel);
		((DefaultTableCellRenderer)this.jTableUserFileTable.getTableHeader().getDefaultRenderer())
		.setHorizontalAlignment(JLabel.CENTER);

		// Column selection is allowed, but the column selection model is limited to a single
		// column at a time.
		this.jTableUserFileTable.setColumnSelectionAllowed(true);
		this.jTableUserFileTable.setRequestFocusEnabled(false);
		this.jTableUserFileTable.getTableHeader().setReorderingAllowed(
				false);
		// Row height 27 matches the layout arithmetic used for the fixed table height.
		this.jTableUserFileTable.setRowHeight(27);
		this.jScrollPaneUserFileTable
				.setViewportView(this.jTableUserFileTable);
		this.jTableUserFileTable.getColumnModel().getSelectionModel()
				.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		this.jTableUserFileTable.getColumnModel().getColumn(0)
				.setResizable(false);
		this.jTableUserFileTable.getColumnModel().getColumn(0)
				.setPreferredWidth(2);
		this.jTableUserFileTable.getColumnModel().getColumn(1)
				.setResizable(false);

		this.jLabelCSH.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14));
		this.jLabelCSH.setText("Context Sensitive Help");

		javax.swing.GroupLayout jPanelContentLayout = new javax.swing.GroupLayout(
				this.jPanelContent);
		this.jPanelContent.setLayout(jPanelContentLayout);
		jPanelContentLayout
				.setHorizontalGroup(jPanelContentLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addComponent(this.jScrollPaneCSH,
								javax.swing.GroupLayout.DEFAULT_SIZE, 818,
								Short.MAX_VALUE)
						.addGroup(
								jPanelContentLayout
										.createSequentialGroup()
										.addGap(18, 18, 18)
										.addComponent(this.jScrollPaneUserFileTable,
												javax.swing.GroupLayout.PREFERRED_SIZE, 782,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addContainerGap(18, Short.MAX_VALUE))
						.addGroup(
								jPanelContentLayout
										.createSequentialGroup()
										.addComponent(this.jLabelCSH,
												javax.swing.GroupLayout.PREFERRED_SIZE, 151,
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
										.addComponent(this.jScrollPaneUserFileTable,
												javax.swing.GroupLayout.PREFERRED_SIZE, 248,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(18, 18, 18)
										.addComponent(this.jLabelCSH,
												javax.swing.GroupLayout.DEFAULT_SIZE, 19,
												Short.MAX_VALUE)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(this.jScrollPaneCSH,
												javax.swing.GroupLayout.PREFERRED_SIZE, 61,
												javax.swing.GroupLayout.PREFERRED_SIZE)));

		this.jButtonNext.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13));
		this.jButtonNext.setText("Next >");

		this.jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13));
		this.jButtonBack.setText("< Back");
		this.jButtonBack.setPreferredSize(new java.awt.Dimension(67, 23));

		this.jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 13));
		this.jButtonCancel.setText("Cancel");
		this.jButtonCancel.setPreferredSize(new java.awt.Dimension(67, 23));

		// The bottom icon is created but hidden, so only the bottom text label shows in that
		// corner.
		this.jLabelBottomICON.setIcon(UtilForImage.getSBAIcon());
		this.jLabelBottomICON.setVisible(false);

		this.jLabelBottomLetter.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 14));
		this.jLabelBottomLetter
				.setText("<html>\nCisco Unified Configurator<br>\nfor Collaboration\n</html>");

		this.jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());

		javax.swing.GroupLayout jPanelTotalLayout = new javax.swing.GroupLayout(
				this.jPanelTotal);
		this.jPanelTotal.setLayout(jPanelTotalLayout);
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
																		.addGap(15, 15,
																				15)
																		.addComponent(
																				this.jLabelBottomICON,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				44,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(
																				this.jLabelBottomLetter))
														.addGroup(
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addContainerGap()
																		.addGroup(
																				jPanelTotalLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(
																								this.jPanelContent,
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
																																				this.jLabelTitle,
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
																																				this.jButtonBack,
																																				javax.swing.GroupLayout.PREFERRED_SIZE,
																																				89,
																																				javax.swing.GroupLayout.PREFERRED_SIZE)
																																		.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)))
																										.addGroup(
																												jPanelTotalLayout
																														.createParallelGroup(
																																javax.swing.GroupLayout.Alignment.TRAILING)
																														.addGroup(
																																jPanelTotalLayout
																																		.createSequentialGroup()
																																		.addComponent(
																																				this.jButtonNext,
																																				javax.swing.GroupLayout.PREFERRED_SIZE,
																																				87,
																																				javax.swing.GroupLayout.PREFERRED_SIZE)
																																		.addGap(74,
																																				74,
																																				74)
																																		.addComponent(
																																				this.jButtonCancel,
																																				javax.swing.GroupLayout.PREFERRED_SIZE,
																																				91,
																																				javax.swing.GroupLayout.PREFERRED_SIZE))
																														.addComponent(
																																this.jLabelTopICON,
																																javax.swing.GroupLayout.PREFERRED_SIZE,
																																102,
																																javax.swing.GroupLayout.PREFERRED_SIZE)))))
														.addGroup(
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addContainerGap()
																		.addComponent(
																				this.jLabelDescription,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				625,
																				javax.swing.GroupLayout.PREFERRED_SIZE)))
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
														.addGroup(
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addComponent(
																				this.jLabelTitle,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				39,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(
																				this.jLabelDescription,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				20,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addComponent(
																this.jLabelTopICON,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																55,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addGap(10, 10, 10)
										.addComponent(this.jPanelContent,
												javax.swing.GroupLayout.DEFAULT_SIZE, 380,
												Short.MAX_VALUE)
										.addGap(8, 8, 8)
										.addGroup(
												jPanelTotalLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING)
														.addComponent(
																this.jLabelBottomLetter,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																35,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																this.jLabelBottomICON,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																33,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addGroup(
																jPanelTotalLayout
																		.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.BASELINE)
																		.addComponent(
																				this.jButtonNext)
																		.addComponent(
																				this.jButtonCancel,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addComponent(
																				this.jButtonBack,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addContainerGap()));

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout
				.createParallelGroup(
						javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(this.jPanelTotal,
						javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout
				.createParallelGroup(
						javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(this.jPanelTotal,
						javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		// Outside Windows the grid and selection colours are overridden; on Windows the grid
		// colour set in the constructor (171, 173, 179) is the one that applies.
		if (!SystemUtil.isWindowSys()) {
			jTableUserFileTable.setGridColor(new Color(171, 171, 171));
			jTableUserFileTable.setSelectionBackground(new Color(200, 200, 200));
		}
		// pack() sizes the dialog from the preferred sizes above; callers read getWidth/getHeight
		// right after construction to centre it.
		pack();
	}

	/**
	 * Binds Next, Back and Cancel to their handlers; it must run after initComponents has created
	 * the buttons.
	 */
	private void addEvent() {
		// 下1页事件
		this.jButtonNext.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton3ActionPerformed(evt);
			}
		});
		// 上一页事件
		this.jButtonBack.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton5ActionPerformed(evt);
			}
		});
		// 取消按钮
		this.jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		});
	}

	/**
	 * Next handler. Validation runs at once on the click; the CSV read and the switch to the next
	 * dialog run in a Runnable posted to the event queue.
	 */
	private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {

		// A null or empty result means both required rows have a value; otherwise the collected
		// messages are shown and the dialog stays open.
		String alertValue = checkNotNullValue();
		if (alertValue != null && !"".equals(alertValue)) {
			JOptionPane.showMessageDialog(this.rootPane, alertValue, "Attention",
																							JOptionPane.WARNING_MESSAGE, SystemUtil
																												.getJOptionpanelIcon("information"));
			return;
		}
		// The Runnable runs later on the event-dispatch thread; every early return inside it
		// leaves this dialog open with its current selections.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				VideoFiledsMappingVO newVideoFiledsMappingVO = getCurrvideoFiledsMappingVO();
				VideoUserInfo server = null;
				// This lookup is replaced by the CSV result on the next assignment in the try
				// block, so the user info passed on is always built fresh from the file.
				VideoUserInfoVO videoUserInfoVO = (VideoUserInfoVO) FlowRecode
																							.getVo(Global.videouserinfo_key);
				if (videoUserInfoVO == null) {
					videoUserInfoVO = new VideoUserInfoVO();
				}
				try {
					// Any exception here, including a CSV that cannot be read or a chosen name
					// with no column, lands in the catch below and shows the read-error message.
					videoUserInfoVO = getVideoUserInfoVOByVideoFiledsMapping(newVideoFiledsMappingVO);
					List<VideoUserTableInfoVO> videoUserTableInfoVOList=videoUserInfoVO.getVideoUserTableInfoVOList();
					// An empty list means the CSV had no data rows (fewer than two rows in all);
					// the user is warned and stays on this step.
					if(videoUserTableInfoVOList!=null&&videoUserTableInfoVOList.size()==0){
						JOptionPane.showMessageDialog(VideoFiledsMapping.this.rootPane, "The field match with userID can not be empty !",
								"Attention", JOptionPane.WARNING_MESSAGE, SystemUtil
								.getJOptionpanelIcon("information"));
						return;
					}
				} catch (Exception e) {
					JOptionPane.showMessageDialog(VideoFiledsMapping.this.rootPane, "Read user from csv error, please check your file!",
							"Attention", JOptionPane.WARNING_MESSAGE, SystemUtil
							.getJOptionpanelIcon("information"));
					return;
				}
				
				// The next dialog is modal and uses the main frame as parent, so its
				// setVisible(true) below blocks until it is closed.
				server = new VideoUserInfo(NewJFrame.jframe, title, true, videoUserInfoVO);
				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				// Centres on the screen size held by NewJFrame; for example a 1920×1080 screen and
				// an 860×560 dialog give a location of (960 − 430, 540 − 280) = (530, 260).
				server.setLocation((NewJFrame.screenWidth / 2) - (windowWidth / 2),
									(NewJFrame.screenHeight / 2) - (windowHeight / 2));
				
				// The mapping is recorded under its step key before this dialog goes away, so
				// returning to this step later can restore the user's selections.
				FlowRecode.next(Global.videofiledsMapping_key,newVideoFiledsMappingVO,true);

				// Disposing before the blocking setVisible(true) of the modal next step keeps this
				// dialog from staying on screen behind it.
				mydispose();
				server.setVisible(true);
			}
		});
	}
	/**
	 * Public wrapper around dispose(), used from the Next runnable once the next step is built.
	 */
	public void mydispose(){
		this.dispose();
	}
	/**
	 * 返回 VideoUserInfoVO
	 * @param newVideoFiledsMappingVO
	 * @return
	 * @throws Exception
	 */
	private VideoUserInfoVO getVideoUserInfoVOByVideoFiledsMapping(VideoFiledsMappingVO newVideoFiledsMappingVO) throws Exception {
		
		// Reads the endpoint-support value object stored by the previous step to get the CSV path.
		// If that object is missing, null is returned and the CSV is not read. Exceptions from the
		// CSV reader are passed straight up to the Next handler.
		logger.debug("Enter VideoFiledsMapping getVideoUserInfoVOByVideoFiledsMapping");
		
		VideoEndpointSupportVO videoEndpointSupportVO = (VideoEndpointSupportVO) FlowRecode
																							.getVo(Global.videoendpointsupport_key);
		
		VideoUserInfoVO videoUserInfoVO = null;
		
		// A new VideoUserInfoVO is built only when the previous step's data exists; its table list
		// is filled entirely from the CSV.
		if (videoEndpointSupportVO != null) {
			
			videoUserInfoVO = new VideoUserInfoVO();
			
			try {
				
				videoUserInfoVO.setVideoUserTableInfoVOList(getVideoUserTableInfoVOByCSV(
											videoEndpointSupportVO.getCsvFile(),
											newVideoFiledsMappingVO));
				
			} catch (Exception e) {
				throw e;
			}    
		
		}  
		return videoUserInfoVO;  
	}   
 
	/**
	 * Treats row 0 as the header and every later row as one record. For each of the five mapping
	 * fields with a non-empty chosen header name, it finds that header's column index through the
	 * map and copies that row's cell into the record. Fields left empty in the mapping stay unset
	 * on every record. One record is added per data row, so the list size is rowNum − 1 whenever
	 * rowNum > 1, and it is empty otherwise.
	 */
	private List<VideoUserTableInfoVO> getVideoUserTableInfoVOByCSV(
																String filePath,
																VideoFiledsMappingVO newVideoFiledsMappingVO) throws Exception {
		List<VideoUserTableInfoVO> videoUserTableInfoVOList = new ArrayList<VideoUserTableInfoVO>();
		try {
			
			logger.debug("Enter VideoFiledsMapping getVideoUserTableInfoVOByCSV");
			
			// The CSV is opened fresh on each call, so edits made to the file between steps are
			// picked up when Next is pressed.
			Csv csv = new Csv(filePath);
			
			int rowNum = csv.getRowNum();
			
			// Needs a header plus at least one data row; with zero or one row the empty list goes
			// back and the Next handler reports it.
			if (rowNum > 1) {
				
				String[] titles = csv.getValueByRow(0);
				// The map's values are strings that Integer.valueOf parses below. A chosen name
				// with no entry gives null, Integer.valueOf(null) throws NumberFormatException,
				// and the Next handler's catch shows the read-error message.
				Map<String, String> columIndexMap = csv.getHeaderColumIndex(
																			0,
																			titles);
				VideoUserTableInfoVO videoUserTableInfoVO = null;
				
				// Starts at 1 to skip the header row used to build the map.
				for (int i = 1; i < rowNum; i++) {
					
					videoUserTableInfoVO = new VideoUserTableInfoVO();
					
					// Worked case: if Device Name maps to a header whose map value is "2", then
					// for i = 3 the device name becomes the cell at row 3, column 2. The four
					// blocks below repeat this lookup for the other fields.
					if (!CCTUtil.isEmptyStr(newVideoFiledsMappingVO
																		.getDeviceName())) {
						
						videoUserTableInfoVO
								.setDeviceName(csv.getValueByRowAndCol(
																		i,
																		Integer
																				.valueOf(columIndexMap
																											.get(newVideoFiledsMappingVO
																																		.getDeviceName()))));
					}
					
					if (!CCTUtil.isEmptyStr(newVideoFiledsMappingVO
																		.getMacAddress())) {
						videoUserTableInfoVO
								.setMacAddress(csv.getValueByRowAndCol(
																		i,
																		Integer
																				.valueOf(columIndexMap
																											.get(newVideoFiledsMappingVO
																																		.getMacAddress()))));
					}
					
					if (!CCTUtil.isEmptyStr(newVideoFiledsMappingVO
																		.getDirectoryNumber())) {
						videoUserTableInfoVO
								.setDirectoryNumber(csv.getValueByRowAndCol(
																			i,
																			Integer
																					.valueOf(columIndexMap
																												.get(newVideoFiledsMappingVO
																																			.getDirectoryNumber()))));
					}
					
					if (!CCTUtil.isEmptyStr(newVideoFiledsMappingVO
																		.getCallSearchSpace())) {
						videoUserTableInfoVO
								.setCallSearchSpace(csv.getValueByRowAndCol(
																			i,
																			Integer
																					.valueOf(columIndexMap
																												.get(newVideoFiledsMappingVO
																																			.getCallSearchSpace()))));
					}
					
					if (!CCTUtil.isEmptyStr(newVideoFiledsMappingVO
																		.getTemplate())) {
						videoUserTableInfoVO
								.setTemplate(csv.getValueByRowAndCol(
																	i,
																	Integer
																			.valueOf(columIndexMap
																										.get(newVideoFiledsMappingVO
																																	.getTemplate()))));
					}
					// Each data row yields exactly one record, even when every field was left
					// unmapped and the record is empty.
					videoUserTableInfoVOList.add(videoUserTableInfoVO);
				}
				return videoUserTableInfoVOList;
			} else
				return videoUserTableInfoVOList;
		} catch (Exception e) {
			// The exception is logged and rethrown unchanged, so the caller decides how to report
			// it.
			logger.debug("error FiledsMapping getVideoUserTableInfoVOByCSV",e);
			throw e;
		}
	}
	
	
	 /**
         *返回到上一个界面
         *
         */
	private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
		// The dialog is disposed at once, but its table model stays reachable, so the Runnable
		// below can still read the current cell values.
		dispose();
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				// The selections made so far are captured so FlowRecode.back can keep them for
				// when the user comes forward again.
				VideoFiledsMappingVO newVideoFiledsMappingVO = getCurrvideoFiledsMappingVO();
				VideoEndpointSupport server = null;
				VideoEndpointSupportVO videoEndpointSupportVO = (VideoEndpointSupportVO) FlowRecode
																							.getVo(Global.videoendpointsupport_key);
				// The previous step is rebuilt from its own stored value object; a null there is
				// passed through as is.
				server = new VideoEndpointSupport(NewJFrame.jframe, title, true, videoEndpointSupportVO);
				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				server.setLocation((NewJFrame.screenWidth / 2) - (windowWidth / 2),
									(NewJFrame.screenHeight / 2) - (windowHeight / 2));

				// Called after the previous dialog is built but before it is shown, because
				// setVisible(true) on the modal dialog blocks.
				FlowRecode.back(Global.videofiledsMapping_key,newVideoFiledsMappingVO);
				
				server.setVisible(true);
			}
		});
	}
	
	/**
	 * Builds a new mapping from column 1 of rows 0 to 4, in the same row order the constructor
	 * used to fill them. Null cells become "", which the CSV reader treats as unmapped.
	 */
	private VideoFiledsMappingVO getCurrvideoFiledsMappingVO() {
		VideoFiledsMappingVO newvideoFiledsMappingVO = new VideoFiledsMappingVO();
		// toString() keeps whatever object the editor stored in the cell, so the mapping holds the
		// text of the chosen item.
		newvideoFiledsMappingVO.setDeviceName(jTableUserFileTable
											.getValueAt(0, 1) != null
											? jTableUserFileTable.getValueAt(0, 1).toString() : "");
		newvideoFiledsMappingVO.setMacAddress(jTableUserFileTable
											.getValueAt(1, 1) != null
											? jTableUserFileTable.getValueAt(1, 1).toString() : "");
		newvideoFiledsMappingVO.setDirectoryNumber(jTableUserFileTable
											.getValueAt(2, 1) != null
											? jTableUserFileTable.getValueAt(2, 1).toString() : "");
		newvideoFiledsMappingVO.setCallSearchSpace(jTableUserFileTable
											.getValueAt(3, 1) != null
											? jTableUserFileTable.getValueAt(3, 1).toString() : "");
		newvideoFiledsMappingVO
											.setTemplate(jTableUserFileTable
											.getValueAt(4, 1) != null
											? jTableUserFileTable.getValueAt(4, 1).toString() : "");
		
		// The combo box is shared, not rebuilt, so the next time this step opens the editor offers
		// the same choices.
		newvideoFiledsMappingVO.setComboBox(videoFiledsMappingVO.getComboBox());
		return newvideoFiledsMappingVO;
	}
	
	/**
	 * 检查必填项, 全部已选时返回 null
	 */
	private String checkNotNullValue() {
		// Checks rows 0 and 1 only; the asterisked labels in the model mark those two rows.
		// Whitespace-only values count as empty after trim(). With both rows empty the result is
		// both messages joined, each ending in a newline; with both filled, null.
		boolean flag = true;
		String alertValue = "";
		if (jTableUserFileTable.getValueAt(0, 1) == null
				|| "".equals(jTableUserFileTable.getValueAt(0, 1).toString().trim())) {
			flag = false;
			alertValue = alertValue + "User ID must be selected.\n";
		}
		if (jTableUserFileTable.getValueAt(1, 1) == null
				|| "".equals(jTableUserFileTable.getValueAt(1, 1).toString().trim())) {
			flag = false;
			alertValue = alertValue + "Phone Number must be selected.\n";
		}
		// flag is cleared by either failed check, so a non-null result is never empty.
		if (flag) {
			return null;
		}
		return alertValue;
	}
	
	/**
	 * 取消事件
	 * @param evt
	 */
	private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {
		// Unlike the window close handler, Cancel only disposes this dialog and does not show the
		// main frame again.
		int flag = JOptionPane.showConfirmDialog(this.rootPane,
											"Are you sure you want to close this window?",
											"Do you really want to close?",
											JOptionPane.YES_NO_OPTION);

		// Closing the confirm box returns neither YES nor NO, so it falls through both tests and
		// the dialog stays open.
		if (flag == JOptionPane.NO_OPTION) {
			return;
		}
		if (flag == JOptionPane.YES_OPTION) {
			dispose();
		}
	}
	/**
	 * 对新建页面的表格部分进行内容格式处理,具体如下：
	 * 1.对表格中某列不可编辑
	 * 2.对表格中某行不可编辑
	 *
	 */
	

	class MyTableModel extends DefaultTableModel {
		
		/**
		 * When true (the constructor sets it), column 1 is editable on every row and column 0 on
		 * none; when false, the canEdit table decides cell by cell.
		 */
		private boolean  isCSVuser=false;
		
		public void setIsCSVuser(boolean isCSVuser) {
			this.isCSVuser = isCSVuser;
		}
		/**
		 * Indexed as canEdit[row][column]; it only takes effect while isCSVuser is false.
		 */
		boolean[][] canEdit = new boolean[][] {
										{ false, false }, { false, true }, {false, false },
										{ false, true }, {false, false },
										{ false, true }, { false, false },
										{ false, false }
		};
		/**
		 * Five fixed rows with labels in column 0 and empty strings in column 1; the leading
		 * spaces push the label text toward the centre of the wide first column. Row order must
		 * match the row indices used by the constructor, getCurrvideoFiledsMappingVO and
		 * checkNotNullValue.
		 */
		public MyTableModel() {
			super (new Object[][] { { "                                    Device Name*", "" }, 
									{ "                                    MAC Address*", "" },
									{ "                                    Directory Number", "" }, 
									{ "                                    Call Search Space", "" }, 
									{ "                                    Template ", "" }, 
									},
										new String[] { "Unified CM User Fields","CSV User Fields" });
		}
		
		/**
		 * JTable asks this before starting an edit, so returning true for column 1 is what lets
		 * the combo-box editor open.
		 */
		public boolean isCellEditable(int rowIndex, int columnIndex) {
			if(isCSVuser){
				if(columnIndex == 1) return true;
				else return false;
			}else{
				return canEdit[rowIndex][columnIndex];
			}
		}
	}

	
	/**
	 * Overrides Dialog.getTitle, so callers get this field rather than the window's title
	 * property; it is the title passed in at construction unless setTitle changed it.
	 */
	public String getTitle(){
		return title;
	}
	/**
	 * Overrides Dialog.setTitle and only stores the string; the value is what later steps receive
	 * as their title when Next or Back opens them.
	 */
	public void setTitle(String title){
		this.title = title;
	}
	
	/**
	 * Returns the mapping given at construction, not one rebuilt from the current table cells.
	 */
	public VideoFiledsMappingVO getVideoFiledsMappingVO() {
		return videoFiledsMappingVO;
	}

	/**
	 * The constructor calls this before reading mappingVO, and getCurrvideoFiledsMappingVO depends
	 * on it for the shared combo box.
	 */
	public void setVideoFiledsMappingVO(VideoFiledsMappingVO videoFiledsMappingVO) {
		this.videoFiledsMappingVO = videoFiledsMappingVO;
	}

	/**
	 * Its "" initialiser runs right after the super call, before the constructor body assigns the
	 * real title.
	 */
	private String title = "";
	boolean firstFlag = false;
}
