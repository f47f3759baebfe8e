/*
 * Modal wizard page that edits one DialPlanVO: six extension numbers in digit-only fields, a
 * voicemail port count in a spinner, and a dial plan template path picked with a file chooser. The
 * constructor first works out the port ceiling from the stored deployment VO, because the spinner
 * model and its help text both read maxPorts while the components are built. It then fills the
 * fields from the saved VO or from defaults. Next validates through checkNotNullValue and hands a
 * fresh VO to FlowRecode.next, while Back skips validation and hands one to FlowRecode.back.
 * Closing the window or pressing Cancel asks first, then shows NewJFrame.jframe again.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.DeploymentVO;
import com.talsatec.sbacct.frame.vo.DialPlanVO;
import com.talsatec.sbacct.frame.vo.FiledsMappingVO;
import com.talsatec.sbacct.frame.vo.GeneralVO;
import com.talsatec.sbacct.frame.vo.SelfProvisioningVO;
import com.talsatec.sbacct.frame.vo.SiteInformationVO;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.SystemUtil;
import com.talsatec.sbacct.utils.XFileFliter;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;

/**
 * Old deploy wizard: phone auto-registration range, voicemail ports and the dial plan template.
 * Back returns to the LDAP field mapping (LDAP sync on) or to SiteInformation, Next goes to
 * SelfProvisioning.
 */
public class DialPlan extends JDialog {

	/**
	 * Order matters: maxPorts must be set before initComponents and addEvent, the number documents
	 * must be installed before any text is set, and only then are the fields filled. A null
	 * dialPlanVO gives the default numbers, and the spinner keeps its model start of 24.
	 */
	public DialPlan(JFrame parent, String title, boolean model, DialPlanVO dialPlanVO) {
		super(parent, title, model);
		// Field initializers run after super(), so this assignment is what sets the title field
		// that getTitle returns and that the next and previous dialogs receive.
		this.title = title;
		// The look and feel is set before the components are created, so they pick it up. A
		// failure is only printed, and the current look and feel stays.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
		setIconImage(img.getImage());
		// Closing does nothing by itself, so the listener below decides: the dialog is only
		// disposed after the user confirms.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent we) {
				if (confirmQuit()) {
					dispose();
					if (NewJFrame.jframe != null) {
						NewJFrame.jframe.setVisible(true);
					}
				}
			}
		});

		// The number of voicemail ports allowed follows the deployment size, as on the new
		// wizard's voice messaging page: 2-150, or 2-250 for 5000 and 10000 users.
		DeploymentVO deploymentVO = (DeploymentVO) FlowRecode.getVo(Global.deployment_key);
		if (deploymentVO == null) {
			deploymentVO = (DeploymentVO) FlowRecode.getVo(Global.deploymentmodel_key);
		}
		// With neither VO stored, size is empty and the ceiling is 150. For example, "5000" gives
		// 250, while "1000" gives 150.
		String size = deploymentVO == null ? "" : deploymentVO.getSelectRadio();
		maxPorts = "5000".equals(size) || "10000".equals(size) ? 250 : 150;

		initComponents();
		addEvent();
		setResizable(false);

		// Each field gets a MyDocument built with the bounds 1 and 99999998 and a digit pattern.
		// This has to come before the setText calls below, because setDocument replaces the
		// field's content and text set earlier would be lost.
		for (JTextField field : numberFields) {
			MyDocument filedDoc = new MyDocument();
			filedDoc.setMaxValue(99999998);
			filedDoc.setMinValue(1);
			filedDoc.setCharLimit("[0-9]");
			filedDoc.errorBeep(true);
			field.setDocument(filedDoc);
		}
		if (dialPlanVO == null) {
			jTextFieldRangeStart.setText("8000001");
			jTextFieldRangeEnd.setText("8009000");
			jTextFieldHuntPilot.setText("8009400");
			jTextFieldPortStart.setText("8009401");
			jTextFieldMWIOn.setText("8009998");
			jTextFieldMWIOff.setText("8009999");
		} else {
			jTextFieldRangeStart.setText(String.valueOf(dialPlanVO.getRangeStart()));
			jTextFieldRangeEnd.setText(String.valueOf(dialPlanVO.getRangeEnd()));
			jTextFieldHuntPilot.setText(String.valueOf(dialPlanVO.getHuntPilotPorts()));
			jTextFieldPortStart.setText(String.valueOf(dialPlanVO.getStartPorts()));
			jTextFieldMWIOn.setText(String.valueOf(dialPlanVO.getOnNumbers()));
			jTextFieldMWIOff.setText(String.valueOf(dialPlanVO.getOffNumbers()));
			// Clamps the saved count into the spinner's range 2..maxPorts, since the VO may have
			// been saved under another deployment size. For example, 200 with a ceiling of 150
			// becomes 150, and 0 becomes 2.
			jSpinnerPorts.setValue(Math.max(2, Math.min(maxPorts, dialPlanVO.getPortNumbers())));
			jTextFieldTemplate.setText(dialPlanVO.getSelectTemplateField());
		}
	}

	/**
	 * Creates and lays out every component. The form rows are placed by hand, while the frame
	 * around them uses GroupLayout.
	 */
	private void initComponents() {
		jPanelTotal = new JPanel();
		jLabelTitle = new JLabel();
		jLabelDescription = new JLabel();
		jLabelTopICON = new JLabel();
		jPanelContent = new JPanel();
		jPanelForm = new JPanel();
		jLabelCSH = new JLabel();
		jScrollPaneCSH = new JScrollPane();
		jTextAreaCSHdetail = new JTextArea();
		jLabelBottomICON = new JLabel();
		jLabelBottomLetter = new JLabel();
		jButtonBack = new JButton();
		jButtonNext = new JButton();
		jButtonCancel = new JButton();
		jTextFieldRangeStart = new JTextField();
		jTextFieldRangeEnd = new JTextField();
		jTextFieldHuntPilot = new JTextField();
		jTextFieldPortStart = new JTextField();
		// The model takes maxPorts as its maximum, which is why the constructor sets maxPorts
		// before calling this method.
		jSpinnerPorts = new JSpinner(new SpinnerNumberModel(24, 2, maxPorts, 1));
		jTextFieldMWIOn = new JTextField();
		jTextFieldMWIOff = new JTextField();
		jTextFieldTemplate = new JTextField();
		jButtonSelectFile = new JButton();
		// This order must match names in checkNotNullValue, which pairs numberFields[i] with
		// names[i] in its messages.
		numberFields = new JTextField[] { jTextFieldRangeStart, jTextFieldRangeEnd, jTextFieldHuntPilot,
				jTextFieldPortStart, jTextFieldMWIOn, jTextFieldMWIOff };

		jPanelTotal.setBackground(new Color(255, 255, 255));
		jLabelTitle.setFont(new Font("Microsoft Sans Serif", 1, 24));
		jLabelTitle.setText("Dial Plan Information");
		jLabelDescription.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelDescription.setText("Enter the Auto Registration range, the voicemail ports and the Dial Plan template");
		jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());

		jPanelContent.setBackground(new Color(255, 255, 255));
		jPanelContent.setBorder(BorderFactory.createTitledBorder(""));
		jPanelForm.setBackground(new Color(255, 255, 255));
		jPanelForm.setLayout(null);
		jPanelForm.setPreferredSize(new java.awt.Dimension(810, 260));
		// labels[i] and fields[i] are parallel arrays; row i sits at y = 8 + 31*i.
		String[] labels = { "Starting Directory Number Extension*", "Ending Directory Number Extension*",
				"Hunt Pilot for voicemail ports*", "Start of the voicemail port extensions*", "Number of voicemail ports*",
				"MWI directory ON number*", "MWI directory OFF number*", "Dial Plan Template*" };
		JComponent[] fields = { jTextFieldRangeStart, jTextFieldRangeEnd, jTextFieldHuntPilot, jTextFieldPortStart,
				jSpinnerPorts, jTextFieldMWIOn, jTextFieldMWIOff, jTextFieldTemplate };
		for (int i = 0; i < labels.length; i++) {
			JLabel label = new JLabel(labels[i]);
			label.setFont(new Font("Microsoft Sans Serif", 0, 13));
			jPanelForm.add(label);
			label.setBounds(40, 8 + i * 31, 260, 22);
			fields[i].setFont(new Font("Microsoft Sans Serif", 0, 13));
			jPanelForm.add(fields[i]);
			// Index 4 is the spinner (60 wide), index 7 is the template path (330 wide), and the
			// rest are 160. For example, row 7 sits at y 225 and ends at 247, inside the form's
			// height of 260.
			fields[i].setBounds(310, 8 + i * 31, i == 7 ? 330 : (i == 4 ? 60 : 160), 22);
		}
		// The template path can only be filled by Browse or from the saved VO.
		jTextFieldTemplate.setEditable(false);
		jButtonSelectFile.setFont(new Font("Microsoft Sans Serif", 0, 12));
		jButtonSelectFile.setText("Browse");
		jPanelForm.add(jButtonSelectFile);
		// The y value 7 + 7*31 = 224 lines the button up with the template row at 225.
		jButtonSelectFile.setBounds(650, 7 + 7 * 31, 80, 24);

		jLabelCSH.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelCSH.setText("Context Sensitive Help");
		jTextAreaCSHdetail.setBackground(new Color(240, 240, 240));
		jTextAreaCSHdetail.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jTextAreaCSHdetail.setRows(3);
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaCSHdetail.setWrapStyleWord(true);
		jTextAreaCSHdetail.setEditable(false);
		// Disabled so the help area cannot be edited. The black disabled text colour keeps it
		// readable.
		jTextAreaCSHdetail.setEnabled(false);
		jTextAreaCSHdetail.setDisabledTextColor(new Color(0, 0, 0));
		jTextAreaCSHdetail.setText("Enter the dial plan information of your installation.");
		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

		GroupLayout jPanelContentLayout = new GroupLayout(jPanelContent);
		jPanelContent.setLayout(jPanelContentLayout);
		jPanelContentLayout.setHorizontalGroup(jPanelContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(jPanelForm, GroupLayout.DEFAULT_SIZE, 818, Short.MAX_VALUE)
				.addComponent(jScrollPaneCSH, GroupLayout.DEFAULT_SIZE, 818, Short.MAX_VALUE)
				.addComponent(jLabelCSH, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE));
		jPanelContentLayout.setVerticalGroup(jPanelContentLayout.createSequentialGroup()
				.addComponent(jPanelForm, GroupLayout.PREFERRED_SIZE, 259, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(jLabelCSH, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
				.addGap(1, 1, 1)
				.addComponent(jScrollPaneCSH, GroupLayout.DEFAULT_SIZE, 73, Short.MAX_VALUE));

		jLabelBottomICON.setIcon(UtilForImage.getSBAIcon());
		jLabelBottomLetter.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelBottomLetter.setText("<html>\nSmart Business Configurator<br>\nfor Collaboration\n</html>");
		jButtonBack.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jButtonBack.setText("< Back");
		jButtonNext.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jButtonNext.setText("Next >");
		jButtonCancel.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jButtonCancel.setText("Cancel");

		GroupLayout jPanelTotalLayout = new GroupLayout(jPanelTotal);
		jPanelTotal.setLayout(jPanelTotalLayout);
		jPanelTotalLayout.setHorizontalGroup(jPanelTotalLayout.createSequentialGroup().addContainerGap()
				.addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(jPanelTotalLayout.createSequentialGroup()
								.addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addComponent(jLabelTitle, GroupLayout.PREFERRED_SIZE, 433, GroupLayout.PREFERRED_SIZE)
										.addComponent(jLabelDescription))
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 100, Short.MAX_VALUE)
								.addComponent(jLabelTopICON, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE))
						.addComponent(jPanelContent, GroupLayout.DEFAULT_SIZE, 830, Short.MAX_VALUE)
						.addGroup(jPanelTotalLayout.createSequentialGroup().addGap(10, 10, 10)
								.addComponent(jLabelBottomICON, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(jLabelBottomLetter)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 236, Short.MAX_VALUE)
								.addComponent(jButtonBack, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(jButtonNext, GroupLayout.PREFERRED_SIZE, 88, GroupLayout.PREFERRED_SIZE)
								.addGap(74, 74, 74)
								.addComponent(jButtonCancel, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)))
				.addContainerGap());
		jPanelTotalLayout.setVerticalGroup(jPanelTotalLayout.createSequentialGroup().addContainerGap()
				.addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(jPanelTotalLayout.createSequentialGroup()
								.addComponent(jLabelTitle, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
								.addComponent(jLabelDescription, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
						.addComponent(jLabelTopICON, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(jPanelContent, GroupLayout.DEFAULT_SIZE, 383, Short.MAX_VALUE)
				.addGap(4, 4, 4)
				.addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
						.addComponent(jLabelBottomICON, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
						.addComponent(jLabelBottomLetter)
						.addComponent(jButtonBack).addComponent(jButtonNext).addComponent(jButtonCancel))
				.addContainerGap());

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jPanelTotal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jPanelTotal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		pack();
	}

	/**
	 * Wires the help texts and the four buttons. The spinner's help text builds in maxPorts, so it
	 * shows the ceiling for the current deployment.
	 */
	private void addEvent() {
		help(jTextFieldRangeStart, "Enter the Starting Directory Number Extension.  Example: 8000001");
		help(jTextFieldRangeEnd, "Enter the Ending Directory Number Extension.  Example: 8009000");
		help(jTextFieldHuntPilot, "Enter the Hunt Pilot for your voicemail ports.  Example: 8009400");
		help(jTextFieldPortStart, "Enter the start of the extension range for your voicemail ports.  Example: 8009401");
		help(jSpinnerPorts, "Please enter the total number of licensed voicemail ports.  (2-" + maxPorts + ")");
		help(jTextFieldMWIOn, "Enter the directory number to turn ON the Message Waiting Indicator.  Example: 8009998");
		help(jTextFieldMWIOff, "Enter the directory number to turn OFF the Message Waiting Indicator.  Example: 8009999");
		help(jTextFieldTemplate, "Select the Dial Plan template.");
		jButtonSelectFile.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// The chooser opens at Global.dialplan_path and offers only the filter built with
				// "csv". Cancelling, or choosing a file that does not exist, leaves the field as
				// it was.
				JFileChooser fd = new JFileChooser(Global.dialplan_path);
				fd.setAcceptAllFileFilterUsed(false);
				fd.setFileFilter(new XFileFliter("csv"));
				if (fd.showOpenDialog(null) != JFileChooser.APPROVE_OPTION) {
					return;
				}
				File f = fd.getSelectedFile();
				if (f != null && f.exists()) {
					jTextFieldTemplate.setText(f.getPath());
				}
			}
		});
		jButtonNext.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonNextActionPerformed();
			}
		});
		jButtonBack.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonBackActionPerformed();
			}
		});
		jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				if (confirmQuit()) {
					dispose();
					if (NewJFrame.jframe != null) {
						NewJFrame.jframe.setVisible(true);
					}
				}
			}
		});
	}

	/**
	 * For the spinner, the listeners go on its editor's text field, which is what receives focus
	 * and mouse events. The cast fits the number model's editor, which is a DefaultEditor. Both
	 * entering with the mouse and gaining focus set the help text, and nothing clears it on exit.
	 */
	private void help(JComponent component, final String text) {
		JComponent target = component instanceof JSpinner ? ((JSpinner.DefaultEditor) ((JSpinner) component).getEditor()).getTextField() : component;
		target.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jTextAreaCSHdetail.setText(text);
			}
		});
		target.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				jTextAreaCSHdetail.setText(text);
			}
		});
	}

	/**
	 * True only for YES. NO and closing the confirm box both return false, so the wizard stays
	 * open.
	 */
	private boolean confirmQuit() {
		return JOptionPane.showConfirmDialog(rootPane,
				"Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?",
				"Do you really want to quit?", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}

	/**
	 * All failed rules are shown in one warning, and nothing is recorded. When validation passes,
	 * the current values go to FlowRecode.next before SelfProvisioning is built, since that dialog
	 * reads its own VO from FlowRecode. This dialog is disposed before the next one is shown,
	 * centred on the screen.
	 */
	private void jButtonNextActionPerformed() {
		String alertValue = checkNotNullValue();
		if (alertValue != null) {
			JOptionPane.showMessageDialog(rootPane, alertValue, "Attention", JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
			return;
		}
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				FlowRecode.next(Global.dialplan_key, getCurrDialPlanVO(), true);
				SelfProvisioning server = new SelfProvisioning(NewJFrame.jframe, title, true,
						(SelfProvisioningVO) FlowRecode.getVo(Global.selfprovisioning_key));
				server.setLocation(NewJFrame.screenWidth / 2 - server.getWidth() / 2,
						NewJFrame.screenHeight / 2 - server.getHeight() / 2);
				dispose();
				server.setVisible(true);
			}
		});
	}

	/**
	 * Back does not validate: the values as they stand are passed to FlowRecode.back. The previous
	 * page is FiledsMapping when the stored GeneralVO has LDAP sync on; it is SiteInformation
	 * otherwise, including when no GeneralVO is stored.
	 */
	private void jButtonBackActionPerformed() {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				FlowRecode.back(Global.dialplan_key, getCurrDialPlanVO());
				GeneralVO generalVO = (GeneralVO) FlowRecode.getVo(Global.general_key);
				JDialog server;
				if (generalVO != null && generalVO.isLDAPSync()) {
					server = new FiledsMapping(NewJFrame.jframe, title, true,
							(FiledsMappingVO) FlowRecode.getVo(Global.filedsMapping_key));
				} else {
					server = new SiteInformation(NewJFrame.jframe, title, true,
							(SiteInformationVO) FlowRecode.getVo(Global.siteinformation_key));
				}
				server.setLocation(NewJFrame.screenWidth / 2 - server.getWidth() / 2,
						NewJFrame.screenHeight / 2 - server.getHeight() / 2);
				dispose();
				server.setVisible(true);
			}
		});
	}

	/**
	 * An empty or blank field gives 0. Any other text goes to parseInt, so this relies on the
	 * field holding digits only, or it would throw.
	 */
	private int number(JTextField field) {
		return CCTUtil.isEmptyStr(field.getText()) ? 0 : Integer.parseInt(field.getText().trim());
	}

	/**
	 * Builds a new VO from the fields; an empty number field gives 0.
	 */
	public DialPlanVO getCurrDialPlanVO() {
		DialPlanVO vo = new DialPlanVO();
		vo.setRangeStart(number(jTextFieldRangeStart));
		vo.setRangeEnd(number(jTextFieldRangeEnd));
		vo.setHuntPilotPorts(number(jTextFieldHuntPilot));
		vo.setStartPorts(number(jTextFieldPortStart));
		// The spinner value is the model's Integer, read back through its string form.
		vo.setPortNumbers(Integer.parseInt(jSpinnerPorts.getValue().toString()));
		vo.setOnNumbers(number(jTextFieldMWIOn));
		vo.setOffNumbers(number(jTextFieldMWIOff));
		vo.setSelectTemplateField(jTextFieldTemplate.getText());
		return vo;
	}

	/**
	 * Returns the failing rules, one per line, or null when all pass.
	 */
	private String checkNotNullValue() {
		String alertValue = "";
		String[] names = { "The directory number extension range start", "The directory number extension range end",
				"Hunt Pilot for voicemail ports", "The start of the extension range of voicemail ports",
				"The MWI directory ON numbers", "The MWI directory OFF numbers" };
		for (int i = 0; i < numberFields.length; i++) {
			if (!Contants.checkNumberValue(numberFields[i].getText().trim(), 1, 99999998)) {
				alertValue += names[i] + " must be greater than 0 and smaller than 99999998\n";
			}
		}
		if ("".equals(alertValue)) {
			DialPlanVO vo = getCurrDialPlanVO();
			// Equal values fail too. For example, 8000001 to 8009000 passes, but 8009000 to
			// 8009000 does not.
			if (vo.getRangeStart() >= vo.getRangeEnd()) {
				alertValue += "The range end must be greater than range start \n";
			}
			// The hunt pilot must lie outside [startPorts, startPorts + ports). For example, with
			// the port start at 8009401 and 24 ports, the ports take 8009401..8009424: 8009400
			// passes, but 8009410 fails.
			if (vo.getHuntPilotPorts() >= vo.getStartPorts()
					&& vo.getHuntPilotPorts() < vo.getStartPorts() + vo.getPortNumbers()) {
				alertValue += "Hunt Pilot for voicemail ports you entered be used by voice mail\n";
			}
		}
		// The template check runs even when the number checks failed, so every message comes in
		// one list.
		if (CCTUtil.isEmptyStr(jTextFieldTemplate.getText())) {
			alertValue += "You must select the Dial Plan template before continuing \n";
		}
		return "".equals(alertValue) ? null : alertValue;
	}

	private JPanel jPanelTotal;
	private JLabel jLabelTitle;
	private JLabel jLabelDescription;
	private JLabel jLabelTopICON;
	private JPanel jPanelContent;
	private JPanel jPanelForm;
	private JLabel jLabelCSH;
	private JScrollPane jScrollPaneCSH;
	private JTextArea jTextAreaCSHdetail;
	private JLabel jLabelBottomICON;
	private JLabel jLabelBottomLetter;
	private JButton jButtonBack;
	private JButton jButtonNext;
	private JButton jButtonCancel;
	private JTextField jTextFieldRangeStart;
	private JTextField jTextFieldRangeEnd;
	private JTextField jTextFieldHuntPilot;
	private JTextField jTextFieldPortStart;
	private JSpinner jSpinnerPorts;
	private JTextField jTextFieldMWIOn;
	private JTextField jTextFieldMWIOff;
	private JTextField jTextFieldTemplate;
	private JButton jButtonSelectFile;
	/**
	 * Holds the six digit-only fields in the order used by checkNotNullValue.
	 */
	private JTextField[] numberFields;

	/** Largest number of voicemail ports for the deployment size. */
	private int maxPorts = 150;
	private String title = "";

	/**
	 * Overrides Dialog.getTitle, so any code that asks this dialog for its title gets this field.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Only replaces the field and does not call the superclass, so the text in the window's title
	 * bar stays as set at construction.
	 */
	public void setTitle(String title) {
		this.title = title;
	}
}
