/*
 * A modal Swing wizard step that collects a deployment size (manager type, user count and server
 * count) and a base configuration template tar file. The constructor builds a fixed-position
 * layout through initComponents, attaches listeners through addEvent, then fills the controls from
 * an earlier DeploymentVO_New or from defaults. Changing the manager or user-count selection
 * rebuilds the server spinner's model, so those combos drive the spinner. Next checks the tar
 * path, extracts it into a temporary template folder under Global.base_path, checks its contents,
 * records the step with FlowRecode.next and opens General_New. Back records the step with
 * FlowRecode.back and reopens ModifyDeploy_New.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.MyOwnFocusTraversalPolicy;
import com.talsatec.sbacct.newframe.vo.DeploymentVO_New;
import com.talsatec.sbacct.newframe.vo.GeneralVO_New;
import com.talsatec.sbacct.newframe.vo.ModifyDeployVO_New;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.SystemUtil;
import com.talsatec.sbacct.utils.XFileFliter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xeustechnologies.jtar.TarEntry;
import org.xeustechnologies.jtar.TarInputStream;

/**
 * The widget references are fields so that listeners, validation and the Back and Next handlers
 * all read the same controls.
 */
public class Deployment_New extends javax.swing.JDialog {

	/**
	 * Messages go to the logger registered under the shared name "mainlog", not to a per-class
	 * logger.
	 */
	private static final Log logger = LogFactory.getLog("mainlog");

	public Deployment_New(JFrame parent, String title, boolean modal,
			DeploymentVO_New deploymentVONew) {

		// With modal set, a later setVisible(true) blocks the caller until this dialog is closed.
		super(parent, title, modal);
		// Any exception thrown during setup is logged, not rethrown. The finally block writes its
		// message whether or not setup threw.
		try {

			// Field initializers run after super(), so the title field (initialized to "") must be
			// assigned here to keep the value the caller passed in.
			this.title = title;

			// The look and feel is set before initComponents, so the widgets created there use it.
			// If it fails, the error is only logged.
			String plaf = UIManager.getSystemLookAndFeelClassName();
			try {
				UIManager.setLookAndFeel(plaf);
			} catch (Exception e) {
				e.printStackTrace();
				logger.info("UIManager:" + e.fillInStackTrace());
			}

			// The icon resource is resolved relative to NewJFrame_New's package, not this class's.
			ImageIcon icon = new ImageIcon(Toolkit
					.getDefaultToolkit()
					.createImage(
							NewJFrame_New.class.getResource("image/cisco.png")));

			icon.setImage(icon.getImage().getScaledInstance(1000, 1000,

			Image.SCALE_DEFAULT));

			this.setIconImage(icon.getImage());

			// The window's close button is routed through the confirmation listener below instead
			// of closing the dialog at once.
			this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			this.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent paramWindowEvent) {
					int choice = JOptionPane.showConfirmDialog(rootPane,
							"Are you sure you want to close this window?",
							"Do you really want to close?",
							JOptionPane.YES_NO_OPTION);

					// On Yes the dialog is disposed and the static main frame is shown again if
					// one exists. On No, or if the prompt is dismissed, the dialog stays open.
					if (choice == JOptionPane.YES_OPTION) {
						dispose();

						if (NewJFrame_New.jframe != null) {
							NewJFrame_New.jframe.setVisible(true);
						}

					}

				}
			});

			setResizable(false);

			// initComponents must run before addEvent, because addEvent attaches listeners to the
			// fields that initComponents creates. In the reverse order those fields would still be
			// null.
			initComponents();
			addEvent();
			if ("Define Unified Communications Server".equals(title)) {
				jButtonBack.setEnabled(false);
			}
			this.deploymentVONew = deploymentVONew;

			// Setting the combo selections can fire their item listeners, which rebuild the user
			// list and the spinner. The spinner model is therefore built after them, so the stored
			// server count wins.
			if (deploymentVONew != null) {
				jComboBoxCommunicationsManager.setSelectedItem(deploymentVONew
						.getCommunicationsManager());
				logger.info("jComboBoxCommunicationsManager:93");
				jComboBoxNumber.setSelectedItem(deploymentVONew
						.getNumberOfUsers());
				logger.info("jComboBoxNumber:95");
				// A non-numeric servers string throws NumberFormatException, and
				// SpinnerNumberModel throws IllegalArgumentException for a value outside 1..5 (for
				// example "6"). Either exception is logged by the outer catch, and the template
				// text and focus order are then not set.
				int currValue = Integer.valueOf(deploymentVONew.getServers());
				SpinnerNumberModel modelNumber = new SpinnerNumberModel(
						currValue, 1, 5, 1);// 初始值,最小值,最大值,步长
				jSpinner1.setModel(modelNumber);
				// The "0" pattern shows plain integers. Making the text field read-only means the
				// value changes only through the arrows, so it stays within 1..5.
				JSpinner.NumberEditor editor = new JSpinner.NumberEditor(
						jSpinner1, "0");
				jSpinner1.setEditor(editor);
				JFormattedTextField textField = ((JSpinner.NumberEditor) jSpinner1
						.getEditor()).getTextField();
				textField.setEditable(false);
				jTextFieldTemplate.setText(deploymentVONew.getCucmTemplate());
			} else {
				SpinnerNumberModel modelNumber = new SpinnerNumberModel(1, 1,
						5, 1);// 初始值,最小值,最大值,步长
				jSpinner1.setModel(modelNumber);
				JSpinner.NumberEditor editor = new JSpinner.NumberEditor(
						jSpinner1, "0");
				jSpinner1.setEditor(editor);
				JFormattedTextField textField = ((JSpinner.NumberEditor) jSpinner1
						.getEditor()).getTextField();
				textField.setEditable(false);

				// Narrowing the user list to "1000" matches what the manager listener sets for the
				// first manager entry, which the combo selects by default.
				jComboBoxNumber.setModel(new javax.swing.DefaultComboBoxModel(
						new String[] { "1000" }));
			}

			// The order of this list is passed to MyOwnFocusTraversalPolicy as the Tab order for
			// the dialog's inputs.
			List<Component> focusOrderList = new ArrayList<Component>();
			focusOrderList.add(jComboBoxCommunicationsManager);
			focusOrderList.add(jComboBoxNumber);
			focusOrderList.add(jSpinner1);
			focusOrderList.add(jTextFieldTemplate);
			focusOrderList.add(jButtonSelectFile);
			focusOrderList.add(jButtonCancel);
			focusOrderList.add(jButtonBack);
			focusOrderList.add(jButtonNext);

			MyOwnFocusTraversalPolicy focusPolicy = new MyOwnFocusTraversalPolicy(
					focusOrderList);

			this.setFocusTraversalPolicy(focusPolicy);

		} catch (Exception e) {
			logger.info(e.fillInStackTrace());
		} finally {
			logger.info("init deployment_newFrame  successful");
		}

	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {
		// jPanelContent uses no layout manager, so every child is placed by its own setBounds
		// call. That panel sits centered in a GridBagLayout content pane.
		try {
			logger.info("init gridBagConstraints 147");
			jPanelContent = new JPanel();
			jPanelTitle = new JPanel();
			jLabelTitle = new JLabel();
			jButtonCancel = new JButton();
			jButtonBack = new JButton();
			jButtonNext = new JButton();
			jScrollPaneCSH = new JScrollPane();
			jTextAreaCSHdetail = new JTextArea();
			jLabelCSH = new JLabel();
			jLabelTop = new JLabel();
			jLabelTopContent = new JLabel();
			jLabelUnifiedDeployment = new JLabel();
			jLabelNumber = new JLabel();
			jComboBoxNumber = new JComboBox();
			jLabelServers = new JLabel();
			jSpinner1 = new JSpinner();
			jLabelUnifiedTemplate = new JLabel();
			jTextFieldTemplate = new JTextField();
			jButtonSelectFile = new JButton();
			jComboBoxCommunicationsManager = new JComboBox();
			// The dialog's preferred size is fixed only on non-Windows systems. On Windows, pack()
			// sizes the dialog from the 880x550 panel.
			if (!SystemUtil.isWindowSys()) {
				setPreferredSize(new Dimension(880, 572));
			}

			getContentPane().setLayout(new GridBagLayout());

			jPanelContent.setBackground(new Color(255, 255, 255));
			jPanelContent.setBorder(BorderFactory
					.createLineBorder(new Color(0, 0, 0)));
			jPanelContent.setMaximumSize(new Dimension(880, 550));
			jPanelContent.setMinimumSize(new Dimension(880, 550));
			jPanelContent.setPreferredSize(new Dimension(880, 550));
			// With a null layout, a child that is added without setBounds keeps a zero size and
			// does not appear.
			jPanelContent.setLayout(null);

			jPanelTitle.setBackground(new Color(255, 255, 255));
			jPanelTitle.setBorder(BorderFactory.createLineBorder(new Color(0, 0,
					0)));
			jPanelTitle.setPreferredSize(new Dimension(880, 40));
			jPanelTitle.setLayout(new GridBagLayout());

			jLabelTitle.setFont(new Font("Microsoft Sans Serif", 0, 14)); // NOI18N
			jLabelTitle.setText("Define Unified Communications Server");
			// Default GridBagConstraints center the title label inside the 40-pixel strip.
			jPanelTitle.add(jLabelTitle, new GridBagConstraints());

			jPanelContent.add(jPanelTitle);
			jPanelTitle.setBounds(0, 0, 880, 40);

			jButtonCancel.setFont(new Font("Microsoft Sans Serif", 0, 14)); // NOI18N
			jButtonCancel.setText("Cancel");
			jPanelContent.add(jButtonCancel);
			// The three buttons are 90 wide and placed 100 apart at x = 580, 680 and 780. The last
			// one ends at 870, which leaves a 10-pixel right margin in the 880-wide panel.
			jButtonCancel.setBounds(580, 512, 90, 30);

			jButtonBack.setFont(new Font("Microsoft Sans Serif", 0, 14)); // NOI18N
			jButtonBack.setText("< Back");
			jPanelContent.add(jButtonBack);
			jButtonBack.setBounds(680, 512, 90, 30);

			jButtonNext.setFont(new Font("Microsoft Sans Serif", 0, 14)); // NOI18N
			jButtonNext.setText("Next >");
			jPanelContent.add(jButtonNext);
			jButtonNext.setBounds(780, 512, 90, 30);

			jTextAreaCSHdetail
					.setBackground(new Color(240, 240, 240));
			jTextAreaCSHdetail.setColumns(20);
			jTextAreaCSHdetail.setEditable(false);
			jTextAreaCSHdetail.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
			jTextAreaCSHdetail.setLineWrap(true);
			jTextAreaCSHdetail.setRows(3);
			jTextAreaCSHdetail
					.setText("using CUCM + Ucx for up to 75 remote sites with 2 CUCM servers + 1 CUCx Server");
			jTextAreaCSHdetail.setAutoscrolls(false);
			// The help area is disabled and not editable. Its text is changed only by the help
			// methods called from the mouse and focus listeners.
			jTextAreaCSHdetail.setEnabled(false);
			jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

			jPanelContent.add(jScrollPaneCSH);
			jScrollPaneCSH.setBounds(10, 445, 860, 60);

			jLabelCSH.setFont(new Font("Microsoft Sans Serif", 0, 14)); // NOI18N
			jLabelCSH.setText("Context Sensitive Help");
			jPanelContent.add(jLabelCSH);
			jLabelCSH.setBounds(10, 420, 150, 20);

			jLabelTop.setFont(new Font("Microsoft Sans Serif", 1, 18)); // NOI18N
			jLabelTop.setText("Deployment Size - Users and Servers");
			jPanelContent.add(jLabelTop);
			jLabelTop.setBounds(10, 50, 350, 20);

			jLabelTopContent.setFont(new Font("Microsoft Sans Serif", 0, 14)); // NOI18N
			jLabelTopContent
					.setText("This wizard will guide you through a basic configuration of Unified Communications Manager and CUxN.");
			jPanelContent.add(jLabelTopContent);
			jLabelTopContent.setBounds(10, 80, 740, 20);

			jLabelUnifiedDeployment.setFont(new Font("Microsoft Sans Serif", 1,
					14)); // NOI18N
			jLabelUnifiedDeployment
					.setText("Unified Communications Manager Deployment");
			jPanelContent.add(jLabelUnifiedDeployment);
			jLabelUnifiedDeployment.setBounds(35, 120, 350, 20);

			jLabelNumber.setBackground(new Color(255, 255, 255));
			jLabelNumber.setFont(new Font("Microsoft Sans Serif", 0, 14)); // NOI18N
			jLabelNumber.setText("Number of Users");
			jPanelContent.add(jLabelNumber);
			// The label and combo widths and positions differ between Windows and other systems.
			if (!SystemUtil.isWindowSys()) {
				jLabelNumber.setBounds(64, 200, 110, 20);
			} else {
				jLabelNumber.setBounds(60, 200, 107, 20);
			}

			jComboBoxNumber.setBackground(new Color(255, 255, 255));
			jComboBoxNumber.setFont(new Font("Microsoft Sans Serif", 0, 14)); // NOI18N
			// This full user list can be replaced later, either by the constructor or by the
			// manager listener.
			jComboBoxNumber.setModel(new javax.swing.DefaultComboBoxModel(
					new String[] { "1000", "2500", "5000", "10000" }));
			jPanelContent.add(jComboBoxNumber);
			if (!SystemUtil.isWindowSys()) {
				jComboBoxNumber.setBounds(170, 200, 90, 22);
			} else {
				jComboBoxNumber.setBounds(170, 200, 67, 22);
			}

			jLabelServers.setBackground(new Color(255, 255, 255));
			jLabelServers.setFont(new Font("Microsoft Sans Serif", 0, 14)); // NOI18N
			jLabelServers.setText("Publisher/Subscriber Servers");
			jPanelContent.add(jLabelServers);
			jLabelServers.setBounds(35, 240, 184, 20);

			jSpinner1.setFont(new Font("Microsoft Sans Serif", 0, 14)); // NOI18N
			jPanelContent.add(jSpinner1);
			jSpinner1.setBounds(225, 240, 35, 22);

			jLabelUnifiedTemplate.setFont(new Font("Microsoft Sans Serif", 1,
					14)); // NOI18N
			jLabelUnifiedTemplate.setText("UC Base Configuration Template");
			jPanelContent.add(jLabelUnifiedTemplate);
			jLabelUnifiedTemplate.setBounds(35, 280, 340, 20);

			jTextFieldTemplate.setFont(new Font("Microsoft Sans Serif", 0, 12)); // NOI18N
			jTextFieldTemplate.setEnabled(false);
			jPanelContent.add(jTextFieldTemplate);
			jTextFieldTemplate.setBounds(60, 320, 430, 22);

			jButtonSelectFile.setBackground(new Color(255, 255, 255));
			jButtonSelectFile
					.setFont(new Font("Microsoft Sans Serif", 0, 14)); // NOI18N
			jButtonSelectFile.setText("Select File");
			jPanelContent.add(jButtonSelectFile);
			jButtonSelectFile.setBounds(500, 320, 100, 22);

			jComboBoxCommunicationsManager.setFont(new Font(
					"Microsoft Sans Serif", 0, 14)); // NOI18N
			// The final blank entry matches no branch in the manager listener. Selecting it leaves
			// the user list as it is and resets the spinner to 1.
			jComboBoxCommunicationsManager.setModel(new javax.swing.DefaultComboBoxModel(
					new String[] { "Business Edition 6000", "Business Edition 7000",
							"Enterprise UC", " " }));

			jPanelContent.add(jComboBoxCommunicationsManager);
			jComboBoxCommunicationsManager.setBounds(60, 160, 300, 22);

			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			getContentPane().add(jPanelContent, gridBagConstraints);

			getAccessibleContext().setAccessibleParent(null);

			// pack() sizes the dialog from the preferred sizes, so it must come after the content
			// panel has been added.
			pack();
		} catch (Exception e) {
			logger.info(e.fillInStackTrace());
		} finally {
			logger.info("initComponent function success ");
		}
	}

	/**
	 * Each input has a mouse-enter handler and a focus-gained handler that write the same help
	 * text, so keyboard navigation updates the help just as hovering does. The focus handlers pass
	 * null, and the help methods ignore their event argument.
	 */
	private void addEvent() {

		// This listener can run more than once for a single change. Because the handler reads the
		// current selection rather than the event, each run gives the same result.
		jComboBoxCommunicationsManager.addItemListener(new ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				jComboBoxCommunicationsManagerItemStateChanged(evt);
			}
		});
		jComboBoxCommunicationsManager.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseEntered(MouseEvent e) {
				remark1(e);
			}

		});
		jComboBoxCommunicationsManager.addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				remark1(null);
			}

		});
		jComboBoxNumber.addItemListener(new ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				jComboBoxNumberItemStateChanged(evt);
			}
		});
		jComboBoxNumber.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseEntered(MouseEvent e) {
				jComboBoxNumberMouseEntered(e);
			}

		});
		jComboBoxNumber.addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				jComboBoxNumberMouseEntered(null);
			}

		});
		jSpinner1.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseEntered(MouseEvent e) {
				jSpinner1MouseEntered(e);
			}

		});
		jSpinner1.addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				jSpinner1MouseEntered(null);
			}

		});
		jTextFieldTemplate.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseEntered(MouseEvent e) {
				jTextFieldTemplateMouseEntered(e);
			}

		});
		jTextFieldTemplate.addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				jTextFieldTemplateMouseEntered(null);
			}

		});
		jButtonSelectFile.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonSelectFileActionPerformed(evt);
			}
		});
		jButtonNext.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonNextActionPerformed(evt);
			}
		});
		jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		});
		jButtonBack.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonBackActionPerformed(evt);
			}
		});
	}

	/**
	 * The dialog is disposed first, and then, on a later event-queue turn, the DeploymentVO_New is
	 * built from the still-readable controls. It is stored through FlowRecode.back, and
	 * ModifyDeploy_New is opened with the VO saved under Global.datesource_load_key.
	 */
	private void jButtonBackActionPerformed(java.awt.event.ActionEvent evt) {
		this.dispose();
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				DeploymentVO_New newDeploymentVO_New = new DeploymentVO_New();
				newDeploymentVO_New
						.setCommunicationsManager(jComboBoxCommunicationsManager
								.getSelectedItem().toString());
				newDeploymentVO_New.setNumberOfUsers(jComboBoxNumber
						.getSelectedItem().toString());
				newDeploymentVO_New.setServers(jSpinner1.getValue().toString());
				newDeploymentVO_New.setCucmTemplate(jTextFieldTemplate
						.getText());
				FlowRecode.back(Global.deployment_key, newDeploymentVO_New);
				ModifyDeployVO_New modifyDeployVO_New = (ModifyDeployVO_New) FlowRecode
						.getVo(Global.datesource_load_key);
				ModifyDeploy_New server = new ModifyDeploy_New(
						NewJFrame_New.jframe, title, true, modifyDeployVO_New);

				int width = server.getWidth();
				int height = server.getHeight();
				// Worked example of centering: with screenWidth 1920 and a width of 880, x = 960 -
				// 440 = 520. The y value follows the same rule.
				server.setLocation((NewJFrame_New.screenWidth / 2 - width / 2),
						(NewJFrame_New.screenHeight / 2 - height / 2)); // 居中
				server.setVisible(true);
			}
		});
	}

	private void jButtonNextActionPerformed(java.awt.event.ActionEvent evt) {

		// checkNotNullValue returns null when the input is valid. A non-empty string is the
		// warning to show, and this handler then returns with the dialog left open.
		String alertValue = checkNotNullValue();
		if (alertValue != null && !"".equals(alertValue)) {
			javax.swing.JOptionPane.showMessageDialog(rootPane, alertValue,
					"Attention", javax.swing.JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
			return;
		} else {
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					DeploymentVO_New newDeploymentVO_New = new DeploymentVO_New();
					newDeploymentVO_New
							.setCommunicationsManager(jComboBoxCommunicationsManager
									.getSelectedItem().toString());
					newDeploymentVO_New.setNumberOfUsers(jComboBoxNumber
							.getSelectedItem().toString());
					newDeploymentVO_New.setServers(jSpinner1.getValue()
							.toString());
					newDeploymentVO_New.setCucmTemplate(jTextFieldTemplate
							.getText());
					General_New server = null;

					// The disk-space check runs against Global.serverandsite_path, and its warning
					// message refers to 10MB.
					if (CCTUtil.checkDiskSpace(10, Global.serverandsite_path)) {
						// Extraction fills Global.base_path/Global.temptemplatename. checkTemplate
						// then compares that folder with the expected names and writes any problem
						// into info. On failure the message is shown and the runnable returns, so
						// this dialog stays open.
						if (decompressingfiles(jTextFieldTemplate.getText())) {
							StringBuffer info = new StringBuffer();
							// The expected file names come from a comma-separated setting: for
							// example "a.xml,b.xml" gives two names.
							String[] tempfilelist = Global.templatefilelist
									.split(",");
							if (!CCTUtil.checkTemplate(Global.base_path + "/"
									+ Global.temptemplatename, tempfilelist,
									info)) {
								javax.swing.JOptionPane.showMessageDialog(rootPane, info.toString(),
												"Attention", javax.swing.JOptionPane.WARNING_MESSAGE,
												SystemUtil.getJOptionpanelIcon("information"));

								return;
							}
						} else {
							javax.swing.JOptionPane.showMessageDialog(rootPane, "The selected template file could not be extracted.",
									"Attention", javax.swing.JOptionPane.WARNING_MESSAGE,
									SystemUtil.getJOptionpanelIcon("information"));
							return;
						}
					} else {
						javax.swing.JOptionPane.showMessageDialog(rootPane, "disk space less than 10MB",
								"Attention", javax.swing.JOptionPane.WARNING_MESSAGE,
								SystemUtil.getJOptionpanelIcon("information"));

					}
					// A GeneralVO_New stored earlier through FlowRecode is reused so that its
					// values carry over. Otherwise a new one is created. In both cases it receives
					// the chosen server count.
					GeneralVO_New generalVO_New = (GeneralVO_New) FlowRecode
							.getVo(Global.general_key);
					if (generalVO_New == null) {

						generalVO_New = new GeneralVO_New();

					}
					generalVO_New.setPartentServernum(newDeploymentVO_New
							.getServers());
					server = new General_New(NewJFrame_New.jframe, title, true,
							generalVO_New);
					// This dialog is disposed before the modal General_New is shown.
					// setVisible(true) on General_New blocks until that dialog closes, so
					// FlowRecode.next is recorded before that call.
					mydispose();
					int width = server.getWidth();
					int height = server.getHeight();
					server.setLocation((NewJFrame_New.screenWidth / 2 - width
							/ 2), (NewJFrame_New.screenHeight / 2 - height / 2)); // 居中
					FlowRecode.next(Global.deployment_key, newDeploymentVO_New,
							true);
					server.setVisible(true);

				}
			});
		}

	}

	/**
	 * Called from the Next runnable to close this dialog.
	 */
	public void mydispose() {
		dispose();
	}

	/**
	 * Returns null when the template path is usable. Each of the three failures returns the same
	 * message: empty text, a path that is not an existing regular file, or a file that
	 * CCTUtil.checkFileFormat does not accept as tar.
	 */
	private String checkNotNullValue() {

		boolean flag = true;
		String alertValue = "";
		if (CCTUtil.isEmptyStr(jTextFieldTemplate.getText())) {
			flag = false;
			alertValue += "You must select a valid tar file before continuing. ";
			return alertValue;
		} else {

			String tarFile = jTextFieldTemplate.getText();
			File file = new File(tarFile);
			// isFile() is already false for a missing path, so this branch also covers paths that
			// do not exist.
			if (!(file.isFile() && file.exists())) {
				alertValue += ("You must select a valid tar file before continuing. ");
				return alertValue;
			} else {
				if (!CCTUtil.checkFileFormat(tarFile, "tar")) {
					alertValue += "You must select a valid tar file before continuing. ";
					return alertValue;
				}
				if (flag) {
					return null;
				} else {
					return alertValue;
				}

			}

		}

	}

	/**
	 * The chooser opens in Global.serverandsite_path and offers only the tar filter. Its parent is
	 * null, so it is placed independently of this dialog.
	 */
	private void jButtonSelectFileActionPerformed(java.awt.event.ActionEvent evt) {

		JFileChooser chooser = new JFileChooser(Global.serverandsite_path);
		chooser.setAcceptAllFileFilterUsed(false);
		chooser.setFileFilter(new XFileFliter("tar"));
		int result = chooser.showOpenDialog(null);
		// Canceling keeps the current path. On approval, the text field changes only if the chosen
		// file exists.
		if (result == JFileChooser.CANCEL_OPTION) {
			return;
		}
		File chosen = chooser.getSelectedFile();
		if (chosen != null && chosen.exists()) {
			jTextFieldTemplate.setText(chosen.getPath());
		}

	}

	/**
	 * Help text shown while the manager combo is hovered or focused.
	 */
	private void remark1(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Select Deployment Size.");
	}

	/**
	 * Maps the manager entry to a user list and a spinner default. The first entry gives only
	 * "1000" with 1 server. The second gives the full list with "5000" and 3 servers. The third
	 * gives the full list with "2500" and 3 servers. Any other entry keeps the user list and sets
	 * 1 server.
	 */
	private void jComboBoxCommunicationsManagerItemStateChanged(
			java.awt.event.ItemEvent evt) {

		String communicationsManager = jComboBoxCommunicationsManager
				.getSelectedItem().toString();
		int currtValue = 1;
		if ("Business Edition 6000".equals(communicationsManager)) {
			jComboBoxNumber.setModel(new javax.swing.DefaultComboBoxModel(
					new String[] { "1000" }));
			// setSelectedItem can fire the user-count listener, which also resets the spinner. The
			// spinner model built at the end of this method is applied last, so its value stands.
			jComboBoxNumber.setSelectedItem("1000");
		} else if ("Business Edition 7000".equals(communicationsManager)) {
			jComboBoxNumber.setModel(new javax.swing.DefaultComboBoxModel(
					new String[] { "1000", "2500", "5000", "10000" }));
			jComboBoxNumber.setSelectedItem("5000");
			currtValue = 3;
		} else if ("Enterprise UC".equals(communicationsManager)) {
			jComboBoxNumber.setModel(new javax.swing.DefaultComboBoxModel(
					new String[] { "1000", "2500", "5000", "10000" }));
			jComboBoxNumber.setSelectedItem("2500");
			currtValue = 3;
		}
		// A new model is built on every change, so any server count chosen earlier is replaced by
		// the default for the new entry.
		SpinnerNumberModel modelNumber = new SpinnerNumberModel(currtValue, 1,
				5, 1);// 初始值,最小值,最大值,步长
		jSpinner1.setModel(modelNumber);
		// Replacing the model can change the spinner's editor, so the "0"-pattern editor is
		// attached again and its text field made read-only again.
		JSpinner.NumberEditor editor = new JSpinner.NumberEditor(jSpinner1, "0");
		jSpinner1.setEditor(editor);
		JFormattedTextField textField = ((JSpinner.NumberEditor) jSpinner1
				.getEditor()).getTextField();
		textField.setEditable(false);
	}

	/**
	 * "1000" gives a default of 1 server, and any other value, including a null selection, gives
	 * 3. The range is 1..5 in both cases.
	 */
	private void jComboBoxNumberItemStateChanged(java.awt.event.ItemEvent evt) {
		if ("1000".equals(jComboBoxNumber.getSelectedItem())) {
			SpinnerNumberModel modelNumber = new SpinnerNumberModel(1, 1, 5, 1);// 初始值,最小值,最大值,步长
			jSpinner1.setModel(modelNumber);
			JSpinner.NumberEditor editor = new JSpinner.NumberEditor(jSpinner1,
					"0");
			jSpinner1.setEditor(editor);
			JFormattedTextField textField = ((JSpinner.NumberEditor) jSpinner1
					.getEditor()).getTextField();
			textField.setEditable(false);
		} else {
			SpinnerNumberModel modelNumber = new SpinnerNumberModel(3, 1, 5, 1);// 初始值,最小值,最大值,步长
			jSpinner1.setModel(modelNumber);
			JSpinner.NumberEditor editor = new JSpinner.NumberEditor(jSpinner1,
					"0");
			jSpinner1.setEditor(editor);
			JFormattedTextField textField = ((JSpinner.NumberEditor) jSpinner1
					.getEditor()).getTextField();
			textField.setEditable(false);
		}
	}

	/**
	 * Help text for the user-count combo, shown on hover or focus.
	 */
	private void jComboBoxNumberMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Number of Users.");
	}

	/**
	 * Help text for the server spinner, shown on hover or focus.
	 */
	private void jSpinner1MouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail.setText("Publisher/Subscriber Servers.");
	}

	/**
	 * Help text for the template field. The field is disabled, so this text appears through the
	 * mouse and focus listeners.
	 */
	private void jTextFieldTemplateMouseEntered(MouseEvent evt) {
		jTextAreaCSHdetail
				.setText("Please choose a Base configuration template that you would like to deploy.\nThis Base configuration can be modified to suit your needs.\nHowever we strongly recommend that you test your configuration thoroughly before deploying at your customer site.\nCustom configurations will not be supported.\nNote: The tool supports upto 500 remote sites with upto 5 UCM servers and 1 Unity connection server.");

	}

	/**
	 * No returns at once, and Yes disposes the dialog. Dismissing the prompt returns
	 * CLOSED_OPTION, which matches neither check, so the dialog stays open.
	 */
	private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {
		int choice = JOptionPane
				.showConfirmDialog(
						rootPane,
						"Are you sure you want to quit Deploy Configuration page?",
						"Do you really want to close?", JOptionPane.YES_NO_OPTION);

		if (choice == JOptionPane.NO_OPTION) {
			return;
		}

		if (choice == JOptionPane.YES_OPTION) {
			dispose();
		}
	}

	/**
	 * Lists Global.serverandsite_path and keeps the entries that CCTUtil.checkFileFormat accepts
	 * as tar. An empty array is returned when the listing is null, empty, or contains no tar
	 * files.
	 */
	public String[] getFile() {
		String[] tarname = null;

		List<String> filelist = CCTUtil.listFile(Global.serverandsite_path);

		List<String> tarlist = new ArrayList<String>();
		if (filelist != null && filelist.size() > 0) {
			for (int i = 0; i < filelist.size(); i++) {
				boolean check = CCTUtil.checkFileFormat(filelist.get(i), "tar");
				if (check) {
					tarlist.add(filelist.get(i));
				}

			}

		}

		if (tarlist.size() > 0) {
			tarname = tarlist.toArray(new String[0]);
			return tarname;
		}

		return new String[0];
	}

	/**
	 * Extracts every tar entry into Global.base_path/Global.temptemplatename. Returns true once
	 * all entries are written, and false, with the stack trace printed, if any step throws, such
	 * as a missing or unreadable tar file.
	 */
	private boolean decompressingfiles(String fileName) {
		try {
			String tarFile = fileName;
			String destFolder = Global.base_path + "/"
					+ Global.temptemplatename;
			File filePath = new File(destFolder);
			// Any existing folder is deleted so that files from a previous template cannot remain
			// and affect the later checkTemplate call.
			if (filePath.isDirectory()||filePath.exists()) {
				CCTUtil.deleteDirectory(destFolder);
			}

			// mkdirs() recreates the empty destination folder together with any missing parent
			// folders.
			filePath.mkdirs();

			TarInputStream tis = new TarInputStream(new BufferedInputStream(
					new FileInputStream(tarFile)));
			try {
			TarEntry tarEntry = null;
			// getNextEntry returns null after the last entry, which ends the loop.
			while ((tarEntry = tis.getNextEntry()) != null) {
				// skip entries that would land outside the destination folder
				File outFile = new File(destFolder, tarEntry.getName());
				// Entry paths are resolved canonically and must lie inside the destination.
				// Example: with the destination /base/tmp, the entry "../x" resolves to /base/x
				// and is skipped. The appended separator stops a sibling such as /base/tmp2 from
				// passing the prefix test.
				if (!outFile.getCanonicalPath().startsWith(
						filePath.getCanonicalPath() + File.separator)) {
					continue;
				}
				if (tarEntry.isDirectory()) {
					outFile.mkdirs();
					continue;
				}
				// The parent folders are created here because a tar file may list a file entry
				// without a separate entry for its directory.
				outFile.getParentFile().mkdirs();
				// read() returns -1 at the end of the current entry, so this loop copies exactly
				// one entry in blocks of 2048 bytes.
				byte data[] = new byte[2048];

				// The output path joins destFolder and the entry name, which is the same location
				// as outFile checked above.
				FileOutputStream fos = new FileOutputStream(destFolder + "/"
						+ tarEntry.getName());
				BufferedOutputStream dest = new BufferedOutputStream(fos);
				try {
				int count;
				while ((count = tis.read(data)) != -1) {
					dest.write(data, 0, count);
				}

				dest.flush();
				} finally {
				dest.close();
				}
			}
			} finally {
			tis.close();
			}
			return true;
		} catch (Exception e) {

			e.printStackTrace();
			return false;
		}

	}

	private JButton jButtonBack;
	private JButton jButtonCancel;
	private JButton jButtonNext;
	private JButton jButtonSelectFile;
	private JComboBox jComboBoxCommunicationsManager;
	private JComboBox jComboBoxNumber;
	private JLabel jLabelCSH;
	private JLabel jLabelNumber;
	private JLabel jLabelServers;
	private JLabel jLabelTitle;
	private JLabel jLabelTop;
	private JLabel jLabelTopContent;
	private JLabel jLabelUnifiedDeployment;
	private JLabel jLabelUnifiedTemplate;
	private JPanel jPanelContent;
	private JPanel jPanelTitle;
	private JScrollPane jScrollPaneCSH;
	private JSpinner jSpinner1;
	private JTextArea jTextAreaCSHdetail;
	private JTextField jTextFieldTemplate;
	/**
	 * The controls are filled from this value only in the constructor. setDeploymentVONew replaces
	 * the field but does not update the widgets.
	 */
	private DeploymentVO_New deploymentVONew = null;
	/**
	 * Passed as the title to the next dialog by both the Back and the Next handlers.
	 */
	private String title = "";

	public DeploymentVO_New getDeploymentVONew() {
		return deploymentVONew;
	}

	public void setDeploymentVONew(DeploymentVO_New deploymentVONew) {
		this.deploymentVONew = deploymentVONew;
	}

	/**
	 * Overrides Dialog.getTitle to return this field.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Overrides Dialog.setTitle and stores only this field, without calling the superclass setter.
	 */
	public void setTitle(String title) {
		this.title = title;
	}
}
