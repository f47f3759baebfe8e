/*
 * A modal wizard dialog that asks the user for a CSV file of user records and hands it on to the
 * field-mapping step. The constructor builds the form, wires listeners through addEvent and
 * pre-fills the path from an optional DateSourceVO. On Next, checkNotNullValue validates the path.
 * A deferred task then reads the CSV header row, guesses which columns hold known user fields, and
 * records the choice in FlowRecode. It then opens a FiledsMapping dialog centred on the screen and
 * disposes this one. Closing the window or pressing Cancel asks for confirmation before disposing.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.DateSourceVO;
import com.talsatec.sbacct.frame.vo.FiledsMappingVO;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.SystemUtil;
import com.talsatec.sbacct.utils.XFileFliter;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.apache.log4j.Logger;

/**
 * Each instance handles one pass through the data-source step; the title given to the constructor
 * is kept in the title field and passed to the next dialog.
 */
public class DateSource extends javax.swing.JDialog {

	private static final Logger logger = Logger.getLogger(DateSource.class);

	/**
	 * Creates new form DateSource
	 */
	public DateSource(javax.swing.JFrame parent, String title, boolean modal, DateSourceVO dateSourceVO) {
		// Runs before the field initializers, so the later assignments to title and dateSourceVO
		// in this constructor overwrite their defaults.
		super(parent, title, modal);
		this.title = title;
		// The system look and feel is installed before initComponents so that the components
		// created there take it; if installing it fails, the trace is printed and the current look
		// and feel stays.
		String laf = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(laf);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
				NewJFrame.class.getResource("image/cisco.png")));
		// The icon image is scaled to 1000 by 1000 before being set as the window icon.
		img.setImage(img.getImage().getScaledInstance(1000, 1000,
				java.awt.Image.SCALE_DEFAULT));
		this.setIconImage((img.getImage()));
		// The default close action is disabled so the window listener below decides whether the
		// dialog really closes.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				int flag = JOptionPane.showConfirmDialog(rootPane,
						"Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?",
						"Do you really want to quit?", JOptionPane.YES_NO_OPTION);
				// Only an explicit Yes closes; No or dismissing the confirm box leaves the dialog
				// open.
				if (flag == JOptionPane.YES_OPTION) {
					DateSource.this.dispose();
					// On close the main frame is shown again when it exists, returning the user to
					// it.
					if (NewJFrame.jframe != null) {
						NewJFrame.jframe.setVisible(true);
					}
				}
			}
		});
		initComponents();
		addEvent();
		this.setResizable(false);
		this.dateSourceVO = dateSourceVO;
		// Both branches select the CSV radio button; a non-null VO, such as one from an earlier
		// pass, also restores the file path.
		if (dateSourceVO != null) {
			jRadioButtonCSVFile.setSelected(true);
			jTextFieldCSVFile.setText(dateSourceVO.getCsvFile());
		} else {
			jRadioButtonCSVFile.setSelected(true);
		}

	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		buttonGroup1 = new javax.swing.ButtonGroup();
		jPanelTotal = new javax.swing.JPanel();
		jLabelTitle = new javax.swing.JLabel();
		jLabelDescription = new javax.swing.JLabel();
		jPanelContent = new javax.swing.JPanel();
		jRadioButtonCSVFile = new javax.swing.JRadioButton();
		jTextFieldCSVFile = new javax.swing.JTextField();
		jButtonCSVFile = new javax.swing.JButton();
		jScrollPaneCSH = new javax.swing.JScrollPane();
		jTextAreaCSH = new javax.swing.JTextArea();
		jLabelCSH = new javax.swing.JLabel();
		jButtonNext = new javax.swing.JButton();
		jButtonBack = new javax.swing.JButton();
		jButtonCancel = new javax.swing.JButton();
		jLabelBottomICON = new javax.swing.JLabel();
		jLabelBottomLetter = new javax.swing.JLabel();
		jLabelTopICON = new javax.swing.JLabel();

		setResizable(false);

		jPanelTotal.setBackground(new java.awt.Color(255, 255, 255));
		jPanelTotal.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13));

		jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 24));
		jLabelTitle.setText("Data Source");

		jLabelDescription.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 14));
		jLabelDescription
				.setText("This wizard will guide you through the addition of Unified CM and Unity Connection Users and Device Profiles");

		jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
		jPanelContent.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
		jPanelContent
				.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));

		jRadioButtonCSVFile.setBackground(new java.awt.Color(255, 255, 255));
		buttonGroup1.add(jRadioButtonCSVFile);
		jRadioButtonCSVFile.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13));
		jRadioButtonCSVFile.setText("CSV File");

		// The path field is disabled, so its text normally changes only through the file chooser
		// or the constructor.
		jTextFieldCSVFile.setEnabled(false);
		jTextFieldCSVFile.setBorder(BorderFactory
				.createLineBorder(new Color(171, 171, 171)));
		jTextFieldCSVFile.setBackground(new Color(220, 220, 220));

		jButtonCSVFile.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13));
		jButtonCSVFile.setText("Select File");

		jTextAreaCSH.setBackground(new Color(220, 220, 220));
		jTextAreaCSH.setColumns(20);
		jTextAreaCSH.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13));
		jTextAreaCSH.setRows(3);
		jTextAreaCSH
				.setText("Enter your Lightweight Directory Access Protocol parameters.");
		jTextAreaCSH.setAutoscrolls(false);
		// The help area is disabled so it reads as static text; the black disabled colour keeps it
		// legible, and the hover and focus handlers replace its text.
		jTextAreaCSH.setEnabled(false);
		jTextAreaCSH.setDisabledTextColor(new java.awt.Color(0, 0, 0));
		jTextAreaCSH.setLineWrap(true);
		jTextAreaCSH.setWrapStyleWord(true);
		jScrollPaneCSH.setViewportView(jTextAreaCSH);

		jLabelCSH.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
		jLabelCSH.setText("Context Sensitive Help");

		// The content panel places the radio button, path field and Select File button on one
		// baseline row, with the help label and a fixed 69-pixel-high help area below.
		javax.swing.GroupLayout jPanelContentLayout = new javax.swing.GroupLayout(
				jPanelContent);
		jPanelContent.setLayout(jPanelContentLayout);
		jPanelContentLayout
				.setHorizontalGroup(jPanelContentLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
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
																151,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addGroup(
																jPanelContentLayout
																		.createSequentialGroup()
																		.addGap(43,
																				43,
																				43)
																		.addComponent(
																				jRadioButtonCSVFile)
																		.addGap(35,
																				35,
																				35)
																		.addComponent(
																				jTextFieldCSVFile,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				375,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addGap(18,
																				18,
																				18)
																		.addComponent(
																				jButtonCSVFile)))
										.addContainerGap(
												185,
												Short.MAX_VALUE))
						.addComponent(
								jScrollPaneCSH,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								818, Short.MAX_VALUE));
		jPanelContentLayout
				.setVerticalGroup(jPanelContentLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelContentLayout
										.createSequentialGroup()
										.addGap(66, 66, 66)
										.addGroup(
												jPanelContentLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																jRadioButtonCSVFile)
														.addComponent(
																jTextFieldCSVFile,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jButtonCSVFile))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED,
												196, Short.MAX_VALUE)
										.addComponent(jLabelCSH)
										.addGap(5, 5, 5)
										.addComponent(
												jScrollPaneCSH,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												69,
												javax.swing.GroupLayout.PREFERRED_SIZE)));

		jButtonNext.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonNext.setText("Next >");

		jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonBack.setText("< Back");
		// Back starts disabled on this step.
		jButtonBack.setEnabled(false);

		jButtonCancel
				.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonCancel.setText("Cancel");

		jLabelBottomICON.setIcon(UtilForImage.getSBAIcon());

		jLabelBottomLetter.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 14));
		jLabelBottomLetter
				.setText("<html>\nSmart Business Configurator<br>\nfor Collaboration\n</html>");

		jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());

		// The outer panel stacks the title and description beside the top icon, then the content
		// panel, then a bottom row with the icon, caption and the Back, Next and Cancel buttons.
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
																		.addGap(20,
																				20,
																				20)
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
																				227,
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
																				84,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addGap(104,
																				104,
																				104)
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
																								javax.swing.GroupLayout.DEFAULT_SIZE,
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
																																301,
																																javax.swing.GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																jLabelDescription,
																																javax.swing.GroupLayout.PREFERRED_SIZE,
																																701,
																																javax.swing.GroupLayout.PREFERRED_SIZE))
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																												27,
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
														.addGroup(
																jPanelTotalLayout
																		.createSequentialGroup()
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
																				30,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addComponent(
																jLabelTopICON,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																55,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												jPanelContent,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanelTotalLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING,
																false)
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
																jLabelBottomLetter,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																35,
																Short.MAX_VALUE)
														.addComponent(
																jLabelBottomICON,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE))
										.addContainerGap()));

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				jPanelTotal, javax.swing.GroupLayout.PREFERRED_SIZE,
				javax.swing.GroupLayout.DEFAULT_SIZE,
				javax.swing.GroupLayout.PREFERRED_SIZE));
		layout.setVerticalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				jPanelTotal, javax.swing.GroupLayout.PREFERRED_SIZE,
				javax.swing.GroupLayout.DEFAULT_SIZE,
				javax.swing.GroupLayout.PREFERRED_SIZE));

		// pack sizes the dialog to the preferred sizes computed by these layouts.
		pack();
	}// </editor-fold>//GEN-END:initComponents

	/**
	 * Connects the form's controls to their handlers. It is called once from the constructor after
	 * initComponents, because every component it touches must already exist.
	 */
	private void addEvent() {

		// Hovering over or focusing the radio button shows its help text.
		jRadioButtonCSVFile.addMouseListener(new MouseAdapter() {

			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jRadioButton2MouseEntered(evt);
			}
		});
		jRadioButtonCSVFile.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				// The focus path passes null because the handler never reads its event argument.
				jRadioButton2MouseEntered(null);
			}
		});
		// The path field gets the same two triggers; its handler shows the same help text as the
		// radio button.
		jTextFieldCSVFile.addMouseListener(new MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jTextField1MouseEntered(evt);
			}
		});
		jTextFieldCSVFile.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				jTextField1MouseEntered(null);
			}
		});

		// 通过系统文件选择器选择CSV文件
		jButtonCSVFile.addActionListener(new ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});

		// 校验是否有必输项且是否正确
		jButtonNext.addActionListener(new ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton3ActionPerformed(evt);
			}
		});

		// Back gets no listener here.
		jButtonCancel.addActionListener(new ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		});
	}

	/**
	 * Opens a file chooser at Global.start_path and copies the chosen path into the path field.
	 * The accept-all filter is turned off so only the XFileFliter built for "csv" is offered.
	 * Cancel returns at once. Any other result falls through to the null and existence checks, so
	 * the field changes only when an existing file was returned.
	 */
	private void jButton1ActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButton1ActionPerformed
		JFileChooser fileChooser = new JFileChooser(Global.start_path);
		fileChooser.setAcceptAllFileFilterUsed(false);

		XFileFliter filter = new XFileFliter("csv");

		fileChooser.setFileFilter(filter);

		// A null parent places the chooser independently of this dialog.
		int option = fileChooser.showOpenDialog(null);

		if (option == JFileChooser.CANCEL_OPTION) {
			return;
		}

		File file = fileChooser.getSelectedFile();

		if (file != null && file.exists()) {

			jTextFieldCSVFile.setText(file.getPath());
		}
	}

	/***
	 * 验证有错给出提示 没错就保存用户数据文件路径到FlowRecode中
	 * 
	 * @param evt
	 */
	private void jButton3ActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButton3ActionPerformed

		// Validation runs at once on the event thread; the dialog stays open with its input
		// unchanged when a message is shown.
		String alertValue = this.checkNotNullValue();
		// checkNotNullValue returns null when valid, so a non-empty string is the only case that
		// stops here.
		if (alertValue != null && !"".equals(alertValue)) { // 如果存在异常给出提示，不继续进行
			JOptionPane.showMessageDialog(rootPane, alertValue, "Attention",
					JOptionPane.WARNING_MESSAGE, SystemUtil
							.getJOptionpanelIcon("information"));
			return;
		}
		// The rest is queued with invokeLater and runs after this click handler returns, still on
		// the event thread.
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				// A fresh VO is built from the current form state rather than updating the one
				// given to the constructor.
				DateSourceVO newDateSourceVO = new DateSourceVO();

				// 把需要的数据放到VO中
				if (jRadioButtonCSVFile.isSelected()) {
					// The selection is recorded as the radio button's field name string.
					newDateSourceVO.setSelectRadio("jRadioButtonCSVFile");
				}
				newDateSourceVO.setCsvFile(jTextFieldCSVFile.getText());
				FiledsMappingVO filedsMappingVO = new FiledsMappingVO();

				// 读取CSV文件并获取默认选项
				try {
					// Row 0 of the file is treated as the header row; column names, not data, feed
					// the mapping defaults.
					Csv csv = new Csv(newDateSourceVO.getCsvFile());
					// An empty file skips the header scan. The mapping VO then has no defaults and
					// no combo box, and the step still moves on.
					if (csv.getRowNum()>0) {
						String[] titles = csv.getValueByRow(0);
					int count = csv.getColNum();
					JComboBox<String> tempComboBox = new JComboBox<String>();
					// The leading empty item gives the mapping step a blank choice ahead of the
					// header names.
					tempComboBox.addItem("");
					// The loop runs to getColNum but indexes the row 0 array. Any exception this
					// raises, like one from Csv, lands in the catch below.
					for (int i = 0; i < count; i++) {
						tempComboBox.addItem(titles[i]);
						// Header names are matched ignoring case against fixed labels; several
						// labels can feed one field. For headers ["user logon name", "E-mail",
						// "Dept"], userId becomes "user logon name" and mailId "E-mail". "Dept"
						// matches nothing, because only "department" sets the department. When two
						// matching columns exist, the later one overwrites the earlier.
						if ("User Id".equalsIgnoreCase(titles[i]) || "User logon name".equalsIgnoreCase(titles[i])) { // 标题为User Id或User logon name时作为userId
							filedsMappingVO.setUserId(titles[i]);
						} else if ("Telephone number"
								.equalsIgnoreCase(titles[i])) {
							filedsMappingVO.setPhoneNumbers(titles[i]);
						} else if ("department".equalsIgnoreCase(titles[i])) {
							filedsMappingVO.setDepartment(titles[i]);
						} else if ("Mail ID".equalsIgnoreCase(titles[i])
								|| "E-mail".equalsIgnoreCase(titles[i])) {
							filedsMappingVO.setMailId(titles[i]);
						} else if ("First Name".equalsIgnoreCase(titles[i])) {
							filedsMappingVO.setFirstName(titles[i]);
						} else if ("Middle Name".equalsIgnoreCase(titles[i])) {
							filedsMappingVO.setMiddleName(titles[i]);
						} else if ("Last Name".equalsIgnoreCase(titles[i])) {
							filedsMappingVO.setLastName(titles[i]);
						}else if ("Manager User ID".equalsIgnoreCase(titles[i])) {
							filedsMappingVO.setManageId(titles[i]);
						}

					}
					// The combo box is attached only after every header has been added.
					filedsMappingVO.setComboBox(tempComboBox);
					}
				} catch (Exception e1) {
					// On any read failure the user is warned and the task returns before
					// FlowRecode is touched, so this dialog stays open for another choice.
					JOptionPane.showMessageDialog(rootPane, "Read CSV "
							+ newDateSourceVO.getCsvFile()
							+ " error,\n please check your file!", "Attention",
							JOptionPane.WARNING_MESSAGE, SystemUtil
									.getJOptionpanelIcon("information"));
					return;
				}

				FiledsMapping server = null;
				// 把VO中数据保存在FlowRecode中为后面做准备
				FlowRecode.next(Global.datesource_key, newDateSourceVO, true);

				// The next dialog is owned by the main frame rather than by this dialog, is modal,
				// and reuses this dialog's title field.
				server = new FiledsMapping(NewJFrame.jframe, title, true,
						filedsMappingVO);

				int serverWidth = server.getWidth();
				int serverHeight = server.getHeight();

				// Centres the dialog using the main frame's stored screen size with integer
				// division: a 1920 by 1080 screen and a 900 by 600 dialog give (960 - 450, 540 -
				// 300) = (510, 240).
				server.setLocation(NewJFrame.screenWidth / 2 - serverWidth / 2,
						NewJFrame.screenHeight / 2 - serverHeight / 2);

				// This dialog is disposed first because setVisible on a modal dialog blocks until
				// that dialog closes.
				mydispose();

				server.setVisible(true);
			}
		});

	}// GEN-LAST:event_jButton3ActionPerformed

	/**
	 * Gives the anonymous Runnable in the Next handler a way to close the outer dialog with an
	 * unqualified call.
	 */
	public void mydispose() {
		this.dispose();
	}

	/***
	 * 校验页面必输项目是否为空或CSV文件格式是否正确
	 */
	private String checkNotNullValue() {
		boolean result = true;
		String alertValue = "";

		if (jRadioButtonCSVFile.isSelected()) {
			if (CCTUtil.isEmptyStr(jTextFieldCSVFile.getText())) {
				result = false;
				alertValue = alertValue
						+ "You must select a valid csv file before continuing. ";
			} else {
				String strFile = jTextFieldCSVFile.getText();
				File fFile = new File(strFile);
				// isFile is false for a directory, so picking a folder path fails here.
				if (!fFile.isFile() || !fFile.exists()) {
					result = false;
					alertValue = alertValue
							+ "You must select a valid csv file before continuing. ";
				} else {
					if (!CCTUtil.checkFileFormat(strFile, "csv")) {
						result = false;
						alertValue = alertValue
								+ "You must select a valid csv file before continuing. ";
					}
				}
			}
		}

		// result, not the message text, decides the return value, so callers get null rather than
		// an empty string on success.
		if (result) {
			return null;
		}

		return alertValue;

	}

	/*** 取消按钮事件，确认后关闭窗口 */
	private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jButtonCancelActionPerformed
		// Uses the same confirmation text as the window-close listener.
		int flag = JOptionPane
				.showConfirmDialog(
						this.rootPane,
						"Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?",
						"Do you really want to quit?",
						JOptionPane.YES_NO_OPTION);
		// Dismissing the confirm box without choosing matches neither branch, so the dialog stays
		// open.
		if (flag == JOptionPane.NO_OPTION) {
			return;
		} else if (flag == JOptionPane.YES_OPTION) {
			// Only disposes this dialog; unlike the window-close listener it does not show the
			// main frame again.
			dispose();
		}
	}// GEN-LAST:event_jButtonCancelActionPerformed

	/*** 鼠标经过CSV文件单选按钮事件 */
	private void jRadioButton2MouseEntered(java.awt.event.MouseEvent evt) {// GEN-FIRST:event_jRadioButton2MouseEntered
		jTextAreaCSH
				.setText("Enter the location of your CSV file which contains the User information.");
	}// GEN-LAST:event_jRadioButton2MouseEntered

	/***
	 * 鼠标经过CSVFile文本框事件
	 * 
	 * @param evt
	 */
	private void jTextField1MouseEntered(java.awt.event.MouseEvent evt) {// GEN-FIRST:event_jTextField1MouseEntered
		jTextAreaCSH
				.setText("Enter the location of your CSV file which contains the User information.");
	}// GEN-LAST:event_jTextField1MouseEntered

	/**
	 * Holds the VO passed to the constructor; after the constructor it is read only through
	 * getDateSourceVO, while Next builds a separate VO.
	 */
	private DateSourceVO dateSourceVO = null;
	/**
	 * Initialized empty, then set by the constructor; this value, not the window caption, is
	 * passed to the next dialog.
	 */
	private String title = "";

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.ButtonGroup buttonGroup1;
	private javax.swing.JButton jButtonBack;
	private javax.swing.JButton jButtonCSVFile;
	private javax.swing.JButton jButtonCancel;
	private javax.swing.JButton jButtonNext;
	private javax.swing.JLabel jLabelBottomICON;
	private javax.swing.JLabel jLabelBottomLetter;
	private javax.swing.JLabel jLabelCSH;
	private javax.swing.JLabel jLabelDescription;
	private javax.swing.JLabel jLabelTitle;
	private javax.swing.JLabel jLabelTopICON;
	private javax.swing.JPanel jPanelContent;
	private javax.swing.JPanel jPanelTotal;
	private javax.swing.JRadioButton jRadioButtonCSVFile;
	private javax.swing.JScrollPane jScrollPaneCSH;
	private javax.swing.JTextArea jTextAreaCSH;
	private javax.swing.JTextField jTextFieldCSVFile;

	// End of variables declaration//GEN-END:variables

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		// Does not call the superclass, so it changes only the value handed to the next dialog,
		// not the visible caption.
		this.title = title;
	}

	/**
	 * Returns the VO given at construction or by the setter, or null.
	 */
	public DateSourceVO getDateSourceVO() {
		return dateSourceVO;
	}

	public void setDateSourceVO(DateSourceVO dateSourceVO) {
		// Replaces the stored VO but does not refresh the path field, which is filled only in the
		// constructor.
		this.dateSourceVO = dateSourceVO;
	}
}
