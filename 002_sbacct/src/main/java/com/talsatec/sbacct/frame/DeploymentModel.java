/*
 * A modal Swing wizard step lets the user pick a deployment size from five radio options and a
 * server count whose allowed values depend on that size. The constructor builds the form, attaches
 * listeners, and then restores an earlier choice from a DeploymentVO. Hovering over or focusing an
 * option writes a matching help text into the shared text area. Selecting an option replaces the
 * server-count choices. Next and Back each pack the current choice into a fresh DeploymentVO, hand
 * it to FlowRecode, dispose this dialog and show the neighbouring dialog centred on the screen;
 * Cancel and the window close button ask for confirmation first.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.DateSource_LoadVO;
import com.talsatec.sbacct.frame.vo.DeploymentVO;
import com.talsatec.sbacct.frame.vo.GeneralVO;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Each visit to this step builds a new instance. Next and Back dispose it and construct the
 * neighbouring dialog, so anything the next step needs must be carried in the VO passed to
 * FlowRecode, not kept here.
 */
public class DeploymentModel extends JDialog {
	/**
	 * Creates new form DeploymentModel
	 */
	public DeploymentModel(JFrame parent, String title, boolean modal,
			DeploymentVO deployvo) {
		// The caption is also copied into the title field below, so Next and Back can give the
		// same caption to the dialog they open.
		super(parent, title, modal);
		this.title = title;
		// UIManager is process-wide, so this switches the look and feel for every Swing component
		// created afterwards, not just this dialog. It runs before initComponents so the widgets
		// built there pick it up; if it fails, only the stack trace is printed and the current
		// look stays.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The image is resolved relative to the NewJFrame class, scaled to 1000 by 1000 pixels,
		// and then used as the window icon.
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
				NewJFrame.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000,
				java.awt.Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());

		// The close button does nothing by itself here; closing goes only through the confirmation
		// listener below, so the window cannot vanish without a Yes.
		this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				// Only YES_OPTION acts. No, or dismissing the prompt, leaves the dialog open.
				int flag = JOptionPane
						.showConfirmDialog(
								DeploymentModel.this.rootPane,
								"Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?",
								"Do you really want to quit?",
								javax.swing.JOptionPane.YES_NO_OPTION);
				if (flag == javax.swing.JOptionPane.YES_OPTION) {
					// The dialog is disposed before the main frame is shown again. The static
					// frame reference is checked first because it may not be set.
					DeploymentModel.this.dispose();
					if (NewJFrame.jframe != null) {
						NewJFrame.jframe.setVisible(true);
					}

				}

			}
		});
		// Order matters: initComponents creates the widget fields that addEvent attaches listeners
		// to, so calling addEvent first would dereference null fields.
		initComponents();
		addEvent();
		// Resizing is turned off after pack has sized the window from the preferred sizes given in
		// initComponents.
		this.setResizable(false);

		buttonGroup.add(jRadioButtonMidesize500);
		buttonGroup.add(jRadioButtonMidesize1000);
		buttonGroup.add(jRadioButtonMidesize2500);
		buttonGroup.add(jRadioButtonMidesize5000);
		buttonGroup.add(jRadioButtonMidesize10000);
		this.deploymentVO = deployvo;
		// The saved radio value selects both the option and the server-count choices. For example,
		// "2500" selects the 2500 option with choices {"3","5"}. A value matching none of the five
		// strings leaves the defaults from initComponents: 500 selected with {"1","2"}.
		if (deployvo != null) {
			if ("500".equals(deployvo.getSelectRadio())) {
				jRadioButtonMidesize500.setSelected(true);
				jComboBoxServerNumber.setModel(new javax.swing.DefaultComboBoxModel(
						new String[] { "1", "2" }));
			} else if ("1000".equals(deployvo.getSelectRadio())) {
				jRadioButtonMidesize1000.setSelected(true);
				jComboBoxServerNumber.setModel(new javax.swing.DefaultComboBoxModel(
						new String[] { "2", "3" }));

			} else if ("2500".equals(deployvo.getSelectRadio())) {
				jRadioButtonMidesize2500.setSelected(true);
				jComboBoxServerNumber.setModel(new javax.swing.DefaultComboBoxModel(
						new String[] { "3", "5" }));

			} else if ("5000".equals(deployvo.getSelectRadio())) {
				// The 5000 option offers the same two counts as 2500.
				jRadioButtonMidesize5000.setSelected(true);
				jComboBoxServerNumber.setModel(new javax.swing.DefaultComboBoxModel(
						new String[] { "3", "5" }));

			} else if ("10000".equals(deployvo.getSelectRadio())) {
				// The 10000 option offers a single count, so the combo box has nothing to choose.
				jRadioButtonMidesize10000.setSelected(true);
				jComboBoxServerNumber.setModel(new javax.swing.DefaultComboBoxModel(
						new String[] { "5" }));
			}
			// On a non-editable JComboBox, a saved count not in the new choices is ignored, and
			// the first choice, selected by the new model, stays. A null count clears the
			// selection, which checkNotNullValue then reports when Next is pressed.
			jComboBoxServerNumber.setSelectedItem(deployvo.getServerNumber());
			// The template is not shown or edited on this form; it is only carried through to the
			// VOs that Next and Back build.
			this.cucmTemplate = deployvo.getCucmTemplate();

		} else {
			// Without a saved VO, the form shows the same defaults as initComponents, and
			// cucmTemplate keeps its empty-string initial value.
			jRadioButtonMidesize500.setSelected(true);
			jComboBoxServerNumber.setModel(new javax.swing.DefaultComboBoxModel(
					new String[] { "1", "2" }));
		}
		// The list order is the keyboard order: the five size options, then the server count, then
		// Back, Next, Cancel. A component added to the form must also be added here to be
		// reachable in this order.
		List<Component> focusOrderList = new ArrayList<Component>();
		focusOrderList.add(jRadioButtonMidesize500);
		focusOrderList.add(jRadioButtonMidesize1000);
		focusOrderList.add(jRadioButtonMidesize2500);
		focusOrderList.add(jRadioButtonMidesize5000);
		focusOrderList.add(jRadioButtonMidesize10000);
		focusOrderList.add(jComboBoxServerNumber);
		focusOrderList.add(jButtonBack);
		focusOrderList.add(jButtonNext);
		focusOrderList.add(jButtonCancel);
		MyOwnFocusTraversalPolicy focusPolicy = new MyOwnFocusTraversalPolicy(
				focusOrderList);
		this.setFocusTraversalPolicy(focusPolicy);
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	// <editor-fold defaultstate="collapsed"
	// desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		// Creation order here has no effect on placement; positions come only from the GroupLayout
		// groups built below.
		buttonGroup = new javax.swing.ButtonGroup();
		jPanelTotal = new javax.swing.JPanel();
		jLabelTitle = new javax.swing.JLabel();
		jPanelContent = new javax.swing.JPanel();
		jPanelDeploymentModel = new javax.swing.JPanel();
		jRadioButtonMidesize500 = new javax.swing.JRadioButton();
		jRadioButtonMidesize1000 = new javax.swing.JRadioButton();
		jRadioButtonMidesize2500 = new javax.swing.JRadioButton();
		jComboBoxServerNumber = new javax.swing.JComboBox();
		jLabelServerNumber = new javax.swing.JLabel();
		jRadioButtonMidesize5000 = new javax.swing.JRadioButton();
		jRadioButtonMidesize10000 = new javax.swing.JRadioButton();
		jLabelServerNote = new javax.swing.JLabel();
		jScrollPaneCSH = new javax.swing.JScrollPane();
		jTextAreaCSHdetail = new javax.swing.JTextArea();
		jLabelCSH = new javax.swing.JLabel();
		jLabelDescription = new javax.swing.JLabel();
		jButtonNext = new javax.swing.JButton();
		jLabelTopICON = new javax.swing.JLabel();
		jButtonBack = new javax.swing.JButton();
		jButtonCancel = new javax.swing.JButton();
		jLabelBottomICON = new javax.swing.JLabel();
		jLabelBottomLetter = new javax.swing.JLabel();

		// The white backgrounds on every panel and radio button make the form one flat colour. The
		// 850 by 522 preferred size is what pack uses to size the window.
		jPanelTotal.setBackground(new java.awt.Color(255, 255, 255));
		jPanelTotal.setPreferredSize(new java.awt.Dimension(850, 522));

		jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 24)); // NOI18N
		jLabelTitle.setText("Deployment Model Information");

		jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
		jPanelContent.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
		jPanelContent.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
		jPanelContent.setPreferredSize(new java.awt.Dimension(830, 363));

		jPanelDeploymentModel
				.setBackground(new java.awt.Color(255, 255, 255));
		jPanelDeploymentModel
				.setBorder(javax.swing.BorderFactory
						.createTitledBorder(
								null,
								"Deployment Model",
								javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
								javax.swing.border.TitledBorder.DEFAULT_POSITION,
								new java.awt.Font("Microsoft Sans Serif", 0, 13))); // NOI18N

		jRadioButtonMidesize500
				.setBackground(new java.awt.Color(255, 255, 255));
		buttonGroup.add(jRadioButtonMidesize500);
		jRadioButtonMidesize500.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13)); // NOI18N
		// 500 is the default size, matching the {"1","2"} choices given to the combo box further
		// down.
		jRadioButtonMidesize500.setSelected(true);
		jRadioButtonMidesize500
				.setText("Unified CM BE - 500 Users");
		

		jRadioButtonMidesize1000
				.setBackground(new java.awt.Color(255, 255, 255));
		buttonGroup.add(jRadioButtonMidesize1000);
		jRadioButtonMidesize1000.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13)); // NOI18N
		jRadioButtonMidesize1000.setText("Unified CM - 1000 Users");
		jRadioButtonMidesize1000.setAutoscrolls(true);
		

		jRadioButtonMidesize2500
				.setBackground(new java.awt.Color(255, 255, 255));
		buttonGroup.add(jRadioButtonMidesize2500);
		jRadioButtonMidesize2500.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13)); // NOI18N
		jRadioButtonMidesize2500.setText("Unified CM - 2500 Users");
		

		jComboBoxServerNumber.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 13)); // NOI18N
		// These starting choices belong to the default 500 option. The constructor and each radio
		// action listener replace the model, so this list only matters until one of them runs.
		jComboBoxServerNumber.setModel(new javax.swing.DefaultComboBoxModel(
				new String[] { "1", "2" }));

		jLabelServerNumber
				.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jLabelServerNumber.setText(" Publisher/Subscriber Servers*");

		jRadioButtonMidesize5000
				.setBackground(new java.awt.Color(255, 255, 255));
		buttonGroup.add(jRadioButtonMidesize5000);
		jRadioButtonMidesize5000.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13)); // NOI18N
		jRadioButtonMidesize5000.setText("Unified CM - 5000 Users");
		

		jRadioButtonMidesize10000
				.setBackground(new java.awt.Color(255, 255, 255));
		buttonGroup.add(jRadioButtonMidesize10000);
		jRadioButtonMidesize10000.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 13)); // NOI18N
		jRadioButtonMidesize10000.setText("Unified CM - 10,000 Users");
		

		jLabelServerNote.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13)); // NOI18N
		jLabelServerNote
				.setText("Note: This count does not include dedicated TFTP Servers");

		// Horizontally, the size options form two columns, with 500, 1000 and 2500 on the left and
		// 5000 and 10000 on the right. A row with the server-count label, the combo box and the
		// note runs beneath them at a 20-pixel left inset.
		javax.swing.GroupLayout jPanelDeploymentModelLayout = new javax.swing.GroupLayout(
				jPanelDeploymentModel);
		jPanelDeploymentModel.setLayout(jPanelDeploymentModelLayout);
		jPanelDeploymentModelLayout
				.setHorizontalGroup(jPanelDeploymentModelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelDeploymentModelLayout
										.createSequentialGroup()
										.addGap(20, 20, 20)
										.addGroup(
												jPanelDeploymentModelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																jPanelDeploymentModelLayout
																		.createSequentialGroup()
																		.addComponent(
																				jLabelServerNumber,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				196,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addGap(18,
																				18,
																				18)
																		.addComponent(
																				jComboBoxServerNumber,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(
																				jLabelServerNote,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				425,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addGroup(
																jPanelDeploymentModelLayout
																		.createSequentialGroup()
																		.addGroup(
																				jPanelDeploymentModelLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.TRAILING)
																						.addGroup(
																								jPanelDeploymentModelLayout
																										.createSequentialGroup()
																										.addComponent(
																												jRadioButtonMidesize1000)
																										.addGap(93,
																												93,
																												93))
																						.addGroup(
																								javax.swing.GroupLayout.Alignment.LEADING,
																								jPanelDeploymentModelLayout
																										.createParallelGroup(
																												javax.swing.GroupLayout.Alignment.TRAILING,
																												false)
																										.addComponent(
																												jRadioButtonMidesize500,
																												javax.swing.GroupLayout.Alignment.LEADING,
																												javax.swing.GroupLayout.DEFAULT_SIZE,
																												javax.swing.GroupLayout.DEFAULT_SIZE,
																												Short.MAX_VALUE)
																										.addComponent(
																												jRadioButtonMidesize2500,
																												javax.swing.GroupLayout.Alignment.LEADING,
																												javax.swing.GroupLayout.DEFAULT_SIZE,
																												javax.swing.GroupLayout.DEFAULT_SIZE,
																												Short.MAX_VALUE)))
																		.addGroup(
																				jPanelDeploymentModelLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING,
																								false)
																						.addComponent(
																								jRadioButtonMidesize10000,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								Short.MAX_VALUE)
																						.addComponent(
																								jRadioButtonMidesize5000,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								211,
																								Short.MAX_VALUE))))
										.addGap(111, 111, 111)));
		// Vertically, rows are aligned on text baselines: 500 with 5000, then 1000 with 10000. The
		// 2500 option sits above the server-count label, and the combo box and note align with the
		// label's bottom edge.
		jPanelDeploymentModelLayout
				.setVerticalGroup(jPanelDeploymentModelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelDeploymentModelLayout
										.createSequentialGroup()
										.addGroup(
												jPanelDeploymentModelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																jRadioButtonMidesize500,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																25,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jRadioButtonMidesize5000))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												jPanelDeploymentModelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																jRadioButtonMidesize1000,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																25,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jRadioButtonMidesize10000))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanelDeploymentModelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING)
														.addGroup(
																jPanelDeploymentModelLayout
																		.createSequentialGroup()
																		.addComponent(
																				jRadioButtonMidesize2500,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				25,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addGap(18,
																				18,
																				18)
																		.addComponent(
																				jLabelServerNumber,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				18,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addComponent(
																jComboBoxServerNumber,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																23,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jLabelServerNote,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																18,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addContainerGap(22, Short.MAX_VALUE)));

		// The help area is read-only and grey, and it wraps at word boundaries over three rows.
		// Its starting text is replaced as soon as any option or the combo box is hovered or
		// focused.
		jTextAreaCSHdetail.setBackground(new java.awt.Color(220, 220, 220));
		jTextAreaCSHdetail.setColumns(20);
		jTextAreaCSHdetail.setEditable(false);
		jTextAreaCSHdetail.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				13)); // NOI18N
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaCSHdetail.setWrapStyleWord(true);
		jTextAreaCSHdetail.setRows(3);
		jTextAreaCSHdetail
				.setText("using CUCM + Ucx for up to 75 remote sites with 2 CUCM servers + 1 CUCx Server");
		jTextAreaCSHdetail.setAutoscrolls(false);
		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

		jLabelCSH.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14)); // NOI18N
		jLabelCSH.setText("Context Sensitive Help");

		// The options panel is fixed at 825 pixels wide. The help label and scroll pane sit
		// beneath it, and a stretchable gap of at least 100 pixels pushes the help area to the
		// bottom of the content panel.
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
										.addComponent(
												jLabelCSH,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												151,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addContainerGap())
						.addComponent(jPanelDeploymentModel,
								javax.swing.GroupLayout.PREFERRED_SIZE,
								825,
								javax.swing.GroupLayout.PREFERRED_SIZE)
						.addComponent(jScrollPaneCSH,
								javax.swing.GroupLayout.DEFAULT_SIZE, 825,
								Short.MAX_VALUE));
		jPanelContentLayout
				.setVerticalGroup(jPanelContentLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelContentLayout
										.createSequentialGroup()
										.addComponent(
												jPanelDeploymentModel,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED,
												100, Short.MAX_VALUE)
										.addComponent(
												jLabelCSH,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												15,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												jScrollPaneCSH,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												66,
												javax.swing.GroupLayout.PREFERRED_SIZE)));

		jLabelDescription.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14)); // NOI18N
		jLabelDescription
				.setText("This wizard will guide you through your new installment of Unified CM and Unity Connection");

		jButtonNext.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jButtonNext.setText("Next  >");

		// Both header and footer icons come from UtilForImage rather than from the scaled window
		// icon loaded in the constructor.
		jLabelTopICON.setIcon(UtilForImage.getCISCOIcon()); // NOI18N

		jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jButtonBack.setText("< Back");

		jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jButtonCancel.setText("Cancel");

		jLabelBottomICON.setIcon(UtilForImage.getSBAIcon()); // NOI18N

		jLabelBottomLetter.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14)); // NOI18N
		jLabelBottomLetter.setText("<html>\n"
				+ "Smart Business Configuration<br>\n" + "for Collaboration\n"
				+ "</html>");

		javax.swing.GroupLayout jPanelTotalLayout = new javax.swing.GroupLayout(
				jPanelTotal);
		jPanelTotal.setLayout(jPanelTotalLayout);
		// The outer panel has a header row (title and description on the left, icon on the right),
		// the content panel, and a footer with the bottom icon and text on the left. Back, Next
		// and Cancel sit on the right, with a 75-pixel gap before Cancel.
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
																				243,
																				Short.MAX_VALUE)
																		.addComponent(
																				jButtonBack,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				90,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				jButtonNext,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				89,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addGap(75,
																				75,
																				75)
																		.addComponent(
																				jButtonCancel,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				88,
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
																								837,
																								Short.MAX_VALUE)
																						.addGroup(
																								jPanelTotalLayout
																										.createSequentialGroup()
																										.addGroup(
																												jPanelTotalLayout
																														.createParallelGroup(
																																javax.swing.GroupLayout.Alignment.LEADING)
																														.addComponent(
																																jLabelDescription,
																																javax.swing.GroupLayout.PREFERRED_SIZE,
																																693,
																																javax.swing.GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																jLabelTitle,
																																javax.swing.GroupLayout.PREFERRED_SIZE,
																																606,
																																javax.swing.GroupLayout.PREFERRED_SIZE))
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																												42,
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
																				38,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(
																				jLabelDescription,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				28,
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
												379,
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
																				javax.swing.GroupLayout.Alignment.LEADING)
																		.addGroup(
																				jPanelTotalLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								jButtonBack)
																						.addComponent(
																								jButtonNext))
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

		// The outer panel fills the dialog's content pane in both directions.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				jPanelTotal, javax.swing.GroupLayout.PREFERRED_SIZE,
				javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				jPanelTotal, javax.swing.GroupLayout.PREFERRED_SIZE,
				javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		// pack sizes the dialog from the preferred sizes above. The constructor reads nothing from
		// the size, but Next and Back centre their dialogs using the size that dialog's own pack
		// produced.
		pack();
	}// </editor-fold>//GEN-END:initComponents

	/**
	 * Each size option gets three listeners: hovering and focusing both show its help text, and
	 * clicking replaces the server-count choices. The combo box gets only the help listeners, and
	 * the three buttons get action listeners.
	 */
	private void addEvent() {
		jRadioButtonMidesize500.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseEntered(MouseEvent evt) {
				remark1(evt);
			}

		});

		// The action fires on every click, even on an option that is already selected, so the
		// model is rebuilt each time. For example, choosing "2" under 500 and clicking 500 again
		// resets the count to "1".
		jRadioButtonMidesize500
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						jRadioButtonMidesize500ActionPerformed(evt);
					}
				});
		jRadioButtonMidesize500.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				// Focus passes null for the event; the help methods never read their argument, so
				// keyboard focus shows the same text as hovering.
				remark1(null);
			}
		});

		jRadioButtonMidesize1000.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evt) {
				jRadioButtonMidesize1000MouseEntered(evt);
			}

		});

		jRadioButtonMidesize1000
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						jRadioButtonMidesize1000ActionPerformed(evt);
					}
				});
		jRadioButtonMidesize1000.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jRadioButtonMidesize1000MouseEntered(null);
			}
		});
		jRadioButtonMidesize2500.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evt) {
				jRadioButtonMidesize2500MouseEntered(evt);
			}
		});
		jRadioButtonMidesize2500
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						jRadioButtonMidesize2500ActionPerformed(evt);
					}
				});
		jRadioButtonMidesize2500.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jRadioButtonMidesize2500MouseEntered(null);
			}
		});
		jRadioButtonMidesize5000.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evt) {
				jRadioButtonMidesize5000MouseEntered(evt);
			}
		});
		jRadioButtonMidesize5000
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						jRadioButtonMidesize5000ActionPerformed(evt);
					}
				});
		jRadioButtonMidesize5000.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jRadioButtonMidesize5000MouseEntered(null);
			}
		});

		jRadioButtonMidesize10000.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evt) {
				jRadioButtonMidesize10000MouseEntered(evt);
			}
		});
		jRadioButtonMidesize10000
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						jRadioButtonMidesize10000ActionPerformed(evt);
					}
				});
		jRadioButtonMidesize10000.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jRadioButtonMidesize10000MouseEntered(null);
			}
		});
		// The combo box has no action listener. Picking a count changes nothing on screen; Next
		// and Back read the selected count when they run.
		jComboBoxServerNumber.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evt) {
				jComboBoxServerNumberMouseEntered(evt);
			}

		});
		jComboBoxServerNumber.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				jComboBoxServerNumberMouseEntered(null);
			}
		});

		// Back is not validated; it saves the current choice and returns to the previous step.
		jButtonBack.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonBackActionPerformed(evt);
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
	}

	/**
	 * Next validates first and returns with a warning if the check fails, leaving the dialog open.
	 * Only after validation does the step change get queued on the event thread.
	 */
	private void jButtonNextActionPerformed(ActionEvent evt) {
		String alertValue = checkNotNullValue();
		// checkNotNullValue returns null on success, so a non-null, non-empty string means at
		// least one problem line to show.
		if (alertValue != null && !"".equals(alertValue)) {
			JOptionPane.showMessageDialog(rootPane, alertValue, "Attention",
					javax.swing.JOptionPane.WARNING_MESSAGE,
					SystemUtil.getJOptionpanelIcon("information"));
			return;
		}

		// The work runs after the current button event finishes. Because the General dialog is
		// modal, its setVisible call below blocks inside this Runnable until that dialog closes.
		java.awt.EventQueue.invokeLater(new Runnable() {

			public void run() {
				General server = null;
				DeploymentVO newDeploymentVO = new DeploymentVO();
				// The selected option is written back as its user-count string, the same strings
				// the constructor matches. If no option is selected, selectRadio is left unset on
				// the new VO.
				if (jRadioButtonMidesize500.isSelected()) {
					newDeploymentVO.setSelectRadio("500");
				} else if (jRadioButtonMidesize1000.isSelected()) {
					newDeploymentVO.setSelectRadio("1000");
				} else if (jRadioButtonMidesize2500.isSelected()) {
					newDeploymentVO.setSelectRadio("2500");
				} else if (jRadioButtonMidesize5000.isSelected()) {
					newDeploymentVO.setSelectRadio("5000");
				} else if (jRadioButtonMidesize10000.isSelected()) {
					newDeploymentVO.setSelectRadio("10000");
				}
				// Validation just confirmed a non-null selection, so toString is safe to call
				// here.
				newDeploymentVO
						.setServerNumber(jComboBoxServerNumber
								.getSelectedItem().toString());
				newDeploymentVO.setCucmTemplate(cucmTemplate);
				// The General step's saved VO is reused if one exists; otherwise a new one is
				// made. In either case, its parent server number is overwritten with the count
				// chosen here.
				GeneralVO generalVO = (GeneralVO) FlowRecode
						.getVo(Global.general_key);
				if (generalVO == null) {
					generalVO = new GeneralVO();
				}
				generalVO.setPartentServernum(newDeploymentVO
						.getServerNumber());
				// The next dialog is parented to the static main frame, not to this dialog,
				// because this dialog is disposed on the next line.
				server = new General(NewJFrame.jframe, title, true,
						generalVO);
				// Calling this.dispose() inside the anonymous Runnable would target the Runnable,
				// so the outer class's mydispose does it.
				mydispose();
				// Centring uses integer arithmetic. On a 1920 by 1080 screen, an 850 by 560 dialog
				// goes to (960 - 425, 540 - 280) = (535, 260).
				int w = server.getWidth();
				int h = server.getHeight();
				server.setLocation(NewJFrame.screenWidth / 2 - w / 2,
						NewJFrame.screenHeight / 2 - h / 2);
				// FlowRecode is called before setVisible because the modal setVisible blocks;
				// anything placed after it would run only once the General dialog closes.
				FlowRecode.next(Global.deploymentmodel_key,
						newDeploymentVO, true);
				server.setVisible(true);
			}
		});

	}

	/**
	 * Back mirrors Next, with two differences: no validation runs, and the previous dialog
	 * receives its own saved VO unchanged.
	 */
	private void jButtonBackActionPerformed(ActionEvent evt) {
		java.awt.EventQueue.invokeLater(new Runnable() {

			public void run() {
				DateSource_load server = null;
				DeploymentVO newDeploymentVO = new DeploymentVO();
				if (jRadioButtonMidesize500.isSelected()) {
					newDeploymentVO.setSelectRadio("500");
				} else if (jRadioButtonMidesize1000.isSelected()) {
					newDeploymentVO.setSelectRadio("1000");
				} else if (jRadioButtonMidesize2500.isSelected()) {
					newDeploymentVO.setSelectRadio("2500");
				} else if (jRadioButtonMidesize5000.isSelected()) {
					newDeploymentVO.setSelectRadio("5000");
				} else if (jRadioButtonMidesize10000.isSelected()) {
					newDeploymentVO.setSelectRadio("10000");
				}
				newDeploymentVO
						.setServerNumber(jComboBoxServerNumber
								.getSelectedItem().toString());
				newDeploymentVO.setCucmTemplate(cucmTemplate);
				// The saved VO for the data-source step is passed on as FlowRecode returns it,
				// null included; no default is created here as Next does for GeneralVO.
				DateSource_LoadVO vo = (DateSource_LoadVO) FlowRecode
						.getVo(Global.datesource_load_key);
				server = new DateSource_load(NewJFrame.jframe, title, true,
						vo);
				mydispose();
				int w = server.getWidth();
				int h = server.getHeight();
				server.setLocation(NewJFrame.screenWidth / 2 - w / 2,
						NewJFrame.screenHeight / 2 - h / 2);
				// The same deployment-model key as Next is used, but through FlowRecode.back.
				// FlowRecode.next is called with an extra true argument.
				FlowRecode.back(Global.deploymentmodel_key, newDeploymentVO);
				server.setVisible(true);
			}
		});

	}

	/**
	 * This exists so code inside the Next and Back Runnables can dispose the dialog without
	 * qualifying the outer instance.
	 */
	public void mydispose() {
		this.dispose();
	}

	/**
	 * Returns null when the form is complete, otherwise one newline-terminated message per
	 * problem. Today the only check is that a server count is selected.
	 */
	private String checkNotNullValue() {
		boolean flag = true;
		String alertValue = "";

		// Both a missing selection and a blank or whitespace-only value count as not selected.
		if (jComboBoxServerNumber.getSelectedItem() == null
				|| "".equals(jComboBoxServerNumber.getSelectedItem().toString()
						.trim())) {
			flag = false;
			alertValue = alertValue + "Server Number must be selected.\n";
		}

		if (flag) {
			return null;
		} else {
			return alertValue;
		}
	}

	/**
	 * The help text for the 500 option; the event argument is ignored, so the focus listener can
	 * pass null.
	 */
	private void remark1(MouseEvent evt) {
		this.jTextAreaCSHdetail
				.setText("Unified CM Business Edition for up to 50 remote sites with 1 or 2 Unified CM server and a co-resident Unity Connection.");
	}

	/**
	 * Each action handler replaces the whole model rather than editing it. The new
	 * DefaultComboBoxModel selects its first entry, so the lower count becomes the default.
	 */
	private void jRadioButtonMidesize500ActionPerformed(ActionEvent evt) {
		jComboBoxServerNumber.setModel(new javax.swing.DefaultComboBoxModel(
				new String[] { "1", "2" }));
	}

	/**
	 * The help texts are hard-coded per option; the server counts they mention must be kept in
	 * step with the choices set in the matching action handler.
	 */
	private void jRadioButtonMidesize1000MouseEntered(MouseEvent evt) {
		this.jTextAreaCSHdetail
				.setText("Unified CM for up to 90 remote sites with 2 or 3 Unified CM servers and 1 Unity Connection server.");
	}

	private void jRadioButtonMidesize1000ActionPerformed(ActionEvent evt) {
		jComboBoxServerNumber.setModel(new javax.swing.DefaultComboBoxModel(
				new String[] { "2", "3" }));
	}

	private void jRadioButtonMidesize2500MouseEntered(MouseEvent evt) {
		this.jTextAreaCSHdetail
				.setText("Unified CM for up to 500 remote sites with 3 or 5 Unified CM servers and 1 Unity Connection server.");
	}

	private void jRadioButtonMidesize2500ActionPerformed(ActionEvent evt) {
		jComboBoxServerNumber.setModel(new javax.swing.DefaultComboBoxModel(
				new String[] { "3", "5" }));
	}

	/**
	 * The 5000 option shows the same text as 2500, just as it offers the same {"3","5"} choices.
	 */
	private void jRadioButtonMidesize5000MouseEntered(MouseEvent evt) {
		this.jTextAreaCSHdetail
				.setText("Unified CM for up to 500 remote sites with 3 or 5 Unified CM servers and 1 Unity Connection server.");
	}

	private void jRadioButtonMidesize5000ActionPerformed(ActionEvent evt) {
		jComboBoxServerNumber.setModel(new javax.swing.DefaultComboBoxModel(
				new String[] { "3", "5" }));
	}

	/**
	 * The text names a single count, matching the one-entry model set for this option.
	 */
	private void jRadioButtonMidesize10000MouseEntered(MouseEvent evt) {
		this.jTextAreaCSHdetail
				.setText("Unified CM for up to 500 remote sites with 5 Unified CM servers and 1 Unity Connection server.");
	}

	private void jRadioButtonMidesize10000ActionPerformed(ActionEvent evt) {
		jComboBoxServerNumber.setModel(new javax.swing.DefaultComboBoxModel(
				new String[] { "5" }));
	}

	/**
	 * The hint for the server-count combo box, shown on hover and on keyboard focus.
	 */
	private void jComboBoxServerNumberMouseEntered(MouseEvent evt) {
		this.jTextAreaCSHdetail
				.setText("Enter the number of servers for this installation.");
	}

	/**
	 * Yes disposes this dialog and, like the window-closing path, shows the main frame again
	 * when it exists. Dismissing the prompt returns CLOSED_OPTION, which matches neither branch and
	 * leaves the dialog open.
	 */
	private void jButtonCancelActionPerformed(ActionEvent evt) {
		// The prompt text and title match the window-closing listener in the constructor; keep
		// both in step if the wording changes.
		int flag = JOptionPane
				.showConfirmDialog(
						this.rootPane,
						"Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?",
						"Do you really want to quit?", JOptionPane.YES_NO_OPTION);

		if (flag == JOptionPane.NO_OPTION) {
			return;
		} else if (flag == JOptionPane.YES_OPTION) {
			dispose();
			if (NewJFrame.jframe != null) {
				NewJFrame.jframe.setVisible(true);
			}
		}
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.ButtonGroup buttonGroup;
	private javax.swing.JButton jButtonBack;
	private javax.swing.JButton jButtonCancel;
	private javax.swing.JButton jButtonNext;
	/**
	 * Holds the counts as strings. Its model is swapped wholesale by the constructor and by each
	 * size option's action listener, never edited in place.
	 */
	private javax.swing.JComboBox jComboBoxServerNumber;
	private javax.swing.JLabel jLabelBottomICON;
	private javax.swing.JLabel jLabelBottomLetter;
	private javax.swing.JLabel jLabelCSH;
	private javax.swing.JLabel jLabelDescription;
	private javax.swing.JLabel jLabelServerNote;
	private javax.swing.JLabel jLabelServerNumber;
	private javax.swing.JLabel jLabelTitle;
	private javax.swing.JLabel jLabelTopICON;
	private javax.swing.JPanel jPanelContent;
	private javax.swing.JPanel jPanelDeploymentModel;
	private javax.swing.JPanel jPanelTotal;
	private javax.swing.JRadioButton jRadioButtonMidesize1000;
	private javax.swing.JRadioButton jRadioButtonMidesize10000;
	private javax.swing.JRadioButton jRadioButtonMidesize2500;
	private javax.swing.JRadioButton jRadioButtonMidesize5000;
	private javax.swing.JRadioButton jRadioButtonMidesize500;
	private javax.swing.JScrollPane jScrollPaneCSH;
	/**
	 * One help area is shared by every hover and focus handler; the last event to fire decides the
	 * text shown.
	 */
	private javax.swing.JTextArea jTextAreaCSHdetail;
	// End of variables declaration//GEN-END:variables

	public String[] getFile() {
		// Lists the entries under Global.serverandsite_path and keeps those that CCTUtil accepts
		// as "tar" files, in listing order.
		List<String> filelist = CCTUtil.listFile(Global.serverandsite_path);
		List<String> tarlist = new ArrayList<String>();
		// A null or empty listing skips the loop, so the method returns an empty array rather than
		// null.
		if (filelist != null && filelist.size() > 0) {
			for (int i = 0; i < filelist.size(); i++) {
				if (CCTUtil.checkFileFormat(filelist.get(i), "tar")) {
					tarlist.add(filelist.get(i));
				}
			}

		}

		// Both branches return an array. When nothing matched, the fresh empty array and the
		// result of toArray are equivalent.
		if (tarlist.size() > 0) {
			return tarlist.toArray(new String[] {});
		} else {
			return new String[] {};
		}

	}

	/**
	 * Holds the VO given to the constructor. The form reads it once during construction; Next and
	 * Back build new VOs instead of updating this one.
	 */
	private DeploymentVO deploymentVO;
	/**
	 * Set from the constructor's title argument and passed as the caption to whichever dialog Next
	 * or Back opens.
	 */
	private String title = "";
	/**
	 * Copied from the constructor's VO when there is one and passed unchanged into the VOs that
	 * Next and Back build; stays "" otherwise.
	 */
	private String cucmTemplate = "";

	public DeploymentVO getDeploymentVO() {
		return deploymentVO;
	}

	public void setDeploymentVO(DeploymentVO deploymentVO) {
		this.deploymentVO = deploymentVO;
	}

	/**
	 * This overrides the dialog's own getTitle and returns the copied field, not the caption the
	 * window was created with.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * This overrides the dialog's setTitle and only updates the field, so the caption already
	 * shown on the window does not change; the new value does reach dialogs opened afterwards by
	 * Next and Back.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	public String getCucmTemplate() {
		return cucmTemplate;
	}

	/**
	 * A value set here is used by the next Next or Back, because both read the field when they
	 * run.
	 */
	public void setCucmTemplate(String cucmTemplate) {
		this.cucmTemplate = cucmTemplate;
	}
}
