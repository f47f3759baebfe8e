/*
 * Shows one modal wizard step that collects self-provisioning settings: universal device and line
 * templates, a feature group template, a CTI route point, a user profile, and an authentication
 * mode with its code. The constructor builds the controls in initComponents, wires listeners in
 * addEvent, then either restores a SelfProvisioningVO or greys everything out. One content check
 * box switches every control between an enabled white state and a disabled grey (220,220,220)
 * state. Within that, the combo box and radio buttons decide whether the authentication code field
 * is usable. Back snapshots the controls and returns to DialPlan; Next validates the required
 * names, records a snapshot through FlowRecode and opens Overview.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.DialPlanVO;
import com.talsatec.sbacct.frame.vo.SelfProvisioningVO;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

/**
 * @description 自助服务配置窗口
 *
 */
@SuppressWarnings({ "unused", "serial", "unchecked", "rawtypes" })
public class SelfProvisioning extends JDialog {
	/**
	 * 构造方法
	 */
	public SelfProvisioning(JFrame parent, String title, boolean model, SelfProvisioningVO selfProvisioningVO) {
		// The third argument is passed through as the modal flag. The Back and Next steps and main
		// all pass true, so setVisible on these dialogs blocks its caller until the dialog closes.
		super(parent, title, model);
		// Field initializers have already run at this point, so this overwrites the empty-string
		// default of title. The value is later handed unchanged to DialPlan and Overview.
		this.title = title;
		// The system look and feel is installed before initComponents creates the controls, so
		// they are built with it. If installation throws, the stack trace is printed and Swing
		// keeps its current look and feel.
		String lf = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(lf);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 添加图标
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame.class.getResource("image/cisco.png")));
		// getScaledInstance returns a new Image, so the 1000 by 1000 copy replaces the original
		// inside the ImageIcon before the dialog takes it as its window icon.
		img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());

		// 关闭窗口弹出提示框 DO_NOTHING_ON_CLOSE（什么也不做）
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		// The default close operation does nothing, so this listener is the only title-bar path
		// that closes the dialog. It records no values through FlowRecode, so anything entered on
		// this screen is dropped.
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				int flag = JOptionPane.showConfirmDialog(SelfProvisioning.this.rootPane, "Are you sure you want to close this window?", "Do you really want to close?",
						JOptionPane.YES_NO_OPTION);
				if (flag == JOptionPane.YES_OPTION) {
					SelfProvisioning.this.dispose();
					if (NewJFrame.jframe != null)
						NewJFrame.jframe.setVisible(true);
				}
			}
		});

		// initComponents must run first, because addEvent and the restore code below dereference
		// the controls it creates and would throw NullPointerException otherwise. checkBox_Content
		// is the exception: its field initializer creates it before this constructor body starts.
		this.initComponents();
		// Listeners are attached before any values are restored. Programmatic changes below that
		// fire item events, such as setSelectedItem on the combo box, therefore already reach
		// jComboBoxAuthenticationModeItemStateChanged.
		this.addEvent();
		this.setResizable(false);
		this.selfProvisioningVO = selfProvisioningVO;
		// 对用户上限配置电话数量进行键盘输入限定[匹配]
		MyDocument filedDoc = null;
		// A new MyDocument configured with the pattern [0-9] and error beeping replaces the
		// phone-limit field's document. It is installed before the restore step, so the stored
		// limit written further down goes into this document. The mouse and focus listeners sit on
		// the field itself and survive the swap.
		filedDoc = new MyDocument();
		filedDoc.setCharLimit("[0-9]");
		filedDoc.errorBeep(true);
		JTextFieldLimitphones.setDocument(filedDoc);
		// Values are restored only when a VO exists and its content flag is set. A null VO, or one
		// saved with the box unticked, takes the else branch and leaves every control disabled and
		// empty. setSelected on the check box fires no ActionEvent, so checkBoxActionPerformed
		// does not run here and cannot wipe the fields filled next.
		if (this.selfProvisioningVO != null && this.selfProvisioningVO.isCheckBox_Content()) {// 是否勾选了SelfProvisioning
			checkBox_Content.setSelected(this.selfProvisioningVO.isCheckBox_Content());
			// Nothing is explicitly enabled on this path; the controls keep the enabled state they
			// were created with in initComponents.
			JTextFieldDeviceTemplate.setText(this.selfProvisioningVO.getDeviceTemplateName());// 通用设备模板名称
			JTextFieldLineTemplate.setText(this.selfProvisioningVO.getLineTemplateName());// 通用线路模板名称
			jCheckBoxUrgentPriority.setSelected(this.selfProvisioningVO.isCheckBox_urgentPriority());// 紧急优先
			JTextFieldRouteDeviceName.setText(this.selfProvisioningVO.getCtiDeviceName());// CTI路线点设备名称
			JTextFieldRouteDirectoryNumber.setText(this.selfProvisioningVO.getCtiDirectoryNumber());// CTI路线点目录号码
			JTextFieldUserProfile.setText(this.selfProvisioningVO.getUserProfileName());// 用户配置名称
			jCheckBoxDefaultUserProfile.setSelected(this.selfProvisioningVO.isCheckBox_default());// 用户配置默认
			jCheckBoxAllowPhonesUserProfile.setSelected(this.selfProvisioningVO.isCheckBox_allowPhones());// 用户配置允许用户配置
			JTextFieldLimitphones.setText(this.selfProvisioningVO.getUserProfileLimitPhones());// how many phones per user上限
			if (this.selfProvisioningVO.getSelectAuthenticationMode() != null) {// 防止未[选]值时进行赋值报错
				// Restoring "No Authentication Required" moves the combo box away from its initial
				// first entry and fires the item listener, which empties the code field; the
				// branch below then refills it. Restoring "Require Authentication" fires nothing,
				// because that entry is already selected.
				jComboBoxAuthenticationMode.setSelectedItem(this.selfProvisioningVO.getSelectAuthenticationMode());// Authentication下拉框
			}
			JTextFieldGroupTemplate.setText(this.selfProvisioningVO.getGroupTemplateName());// 功能组模板名称
			// Radio buttons and the code field are set here directly rather than through their
			// action handlers, because setSelected fires no ActionEvent. Under Require
			// Authentication both radios are enabled, and UserOnly is selected as a default before
			// the saved choice is applied.
			if ("Require Authentication".equals(this.selfProvisioningVO.getSelectAuthenticationMode())) {
					jRadioButtonUserOnly.setEnabled(true);
					jRadioButtonUserOnly.setBackground(new Color(255, 255, 255));
					jRadioButtonUserOnly.setEnabled(true);
					jRadioButtonUserOnly.setSelected(true);
					jRadioButtonUsers.setEnabled(true);
					jRadioButtonUsers.setBackground(new Color(255, 255, 255));
					jRadioButtonUsers.setEnabled(true);
				// "UserOnly" and "Users" are the exact tokens written by
				// getCurrSelfProvisioningVO. UserOnly disables and empties the code field; Users
				// enables it and refills it from the VO. Any other value, including null, leaves
				// UserOnly selected and the code field in its construction state.
				if ("UserOnly".equals(this.selfProvisioningVO.getSelectRadioAllow())) {
					jRadioButtonUserOnly.setSelected(true);
					jLabelAuthenticationCode.setEnabled(false);
					jLabelAuthenticationCode.setBackground(new Color(220, 220, 220));
					JTextFieldAuthenticationCode.setEnabled(false);
					JTextFieldAuthenticationCode.setText(null);
					JTextFieldAuthenticationCode.setBackground(new Color(220, 220, 220));
					} else if ("Users".equals(this.selfProvisioningVO.getSelectRadioAllow())) {
						// Selecting Users through the shared ButtonGroup deselects UserOnly, which
						// was selected a few statements above.
						jRadioButtonUsers.setSelected(true);
						jLabelAuthenticationCode.setEnabled(true);
						jLabelAuthenticationCode.setBackground(new Color(255, 255, 255));
						JTextFieldAuthenticationCode.setEnabled(true);
						JTextFieldAuthenticationCode.setText(this.selfProvisioningVO.getAuthenticationCode());// 认证密码值
						JTextFieldAuthenticationCode.setBackground(new Color(255, 255, 255));
					}
			}else if ("No Authentication Required".equals(this.selfProvisioningVO.getSelectAuthenticationMode())) {
				jRadioButtonUserOnly.setEnabled(false);
				jRadioButtonUserOnly.setBackground(new Color(220, 220, 220));
				jRadioButtonUserOnly.setSelected(true);
				jRadioButtonUsers.setEnabled(false);
				jRadioButtonUsers.setBackground(new Color(220, 220, 220));
				jLabelAuthenticationCode.setEnabled(true);
				jLabelAuthenticationCode.setBackground(new Color(255, 255, 255));
				JTextFieldAuthenticationCode.setEnabled(true);
				JTextFieldAuthenticationCode.setText(this.selfProvisioningVO.getAuthenticationCode());
				JTextFieldAuthenticationCode.setBackground(new Color(255, 255, 255));
		}
	}else {
		unCheckBox_ContentAction();// 初始化都是未选状态，也就是全部灰色
	}
}
	//勾选权限部分
	public void checkBox_ContentAction() {
		// Runs when the user ticks the content box: every control is enabled with a white
		// background and reset to defaults. Text fields are emptied, check boxes cleared, the
		// phone limit set to 4, and Require Authentication chosen with UserOnly selected and the
		// code field disabled. Ticking never brings back earlier input; it always starts from
		// these defaults.
		jLabelDeviceTemplate.setBackground(new Color(255, 255, 255));
		jLabelDeviceTemplate.setEnabled(true);// Name:*label
		JTextFieldDeviceTemplate.setEnabled(true);// 通用设备模板名称
		JTextFieldDeviceTemplate.setBackground(new Color(255, 255, 255));
		JTextFieldDeviceTemplate.setText(null);
		JTextFieldLineTemplate.setEnabled(true);// Name:* 通用线路模板名称
		JTextFieldLineTemplate.setBackground(new Color(255, 255, 255));
		JTextFieldLineTemplate.setText(null);
		jLabelLineTemplate.setBackground(new Color(255, 255, 255));
		jLabelLineTemplate.setEnabled(true);// Name:* 通用线路模板名称

		jCheckBoxUrgentPriority.setEnabled(true);
		jCheckBoxUrgentPriority.setSelected(false);
		jLabelUrgentPriority.setBackground(new Color(255, 255, 255));
		jLabelUrgentPriority.setEnabled(true);//label Urgent Priority
		jLabelUserProfile.setBackground(new Color(255, 255, 255));
		jLabelUserProfile.setEnabled(true);
		JTextFieldUserProfile.setEnabled(true);// 用户配置名称
		JTextFieldUserProfile.setBackground(new Color(255, 255, 255));
		JTextFieldUserProfile.setText(null);
		jLabelDefaultUserProfile.setBackground(new Color(255, 255, 255));
		jLabelDefaultUserProfile.setEnabled(true);// 用户配置Default label
		jCheckBoxDefaultUserProfile.setEnabled(true);// 用户配置Default 状态
		jCheckBoxDefaultUserProfile.setSelected(false);
		jLabelDefaultUserProfile1.setBackground(new Color(255, 255, 255));
		jLabelDefaultUserProfile1.setEnabled(true);// 用户配置Allow User Provisioning label
		jCheckBoxAllowPhonesUserProfile.setEnabled(true);// 用户配置Allow User Provisioning 状态
		jCheckBoxAllowPhonesUserProfile.setSelected(false);
		jLabelLimitphones.setBackground(new Color(255, 255, 255));
		jLabelLimitphones.setEnabled(true);// 用户配置上限label
		JTextFieldLimitphones.setEnabled(true);// 用户配置上限
		JTextFieldLimitphones.setBackground(new Color(255, 255, 255));
		// The default limit is written as the string "4" and goes through the MyDocument installed
		// on this field by the constructor.
		JTextFieldLimitphones.setText(String.valueOf(4));
		jLabelGroupTemplate.setBackground(new Color(255, 255, 255));
		jLabelGroupTemplate.setEnabled(true);
		JTextFieldGroupTemplate.setEnabled(true);// 功能组模板名称
		JTextFieldGroupTemplate.setBackground(new Color(255, 255, 255));
		JTextFieldGroupTemplate.setText(null);
		jLabelRouteDeviceName.setBackground(new Color(255, 255, 255));
		jLabelRouteDeviceName.setEnabled(true);
		JTextFieldRouteDeviceName.setEnabled(true);// CTI路线点设备名称
		JTextFieldRouteDeviceName.setBackground(new Color(255, 255, 255));
		JTextFieldRouteDeviceName.setText(null);
		jLabelRouteDirectoryNumber.setBackground(new Color(255, 255, 255));
		jLabelRouteDirectoryNumber.setEnabled(true);
		JTextFieldRouteDirectoryNumber.setEnabled(true);// CTI路线点目录号码
		JTextFieldRouteDirectoryNumber.setBackground(new Color(255, 255, 255));
		JTextFieldRouteDirectoryNumber.setText(null);
		jLabelAuthenticationMode.setBackground(new Color(255, 255, 255));
		jLabelAuthenticationMode.setEnabled(true);// Authentication Mode:label
		jComboBoxAuthenticationMode.setEnabled(true);
		jComboBoxAuthenticationMode.setBackground(new Color(255, 255, 255));
		// If the combo box currently shows "No Authentication Required", this selection fires the
		// item listener, which applies the Require Authentication state. The statements below set
		// the same state again, so the result is the same whether or not the event fired.
		jComboBoxAuthenticationMode.setSelectedItem("Require Authentication");
		//下拉框未操作时，对应的radioButton 内容
		jRadioButtonUserOnly.setEnabled(true);
		jRadioButtonUserOnly.setBackground(new Color(255, 255, 255));
		jRadioButtonUserOnly.setSelected(true);
		jRadioButtonUsers.setEnabled(true);
		jRadioButtonUsers.setBackground(new Color(255, 255, 255));

	
		// The code field starts disabled because UserOnly is the default radio choice.
		// checkNotNullValue skips a disabled code field, so a freshly ticked form needs no code.
		jLabelAuthenticationCode.setEnabled(false);// 元素值未选中时，颜色块与文本框灰色
		jLabelAuthenticationCode.setBackground(new Color(220, 220, 220));// Authentication code label
		JTextFieldAuthenticationCode.setEnabled(false);// 身份验证密码值
		JTextFieldAuthenticationCode.setText(null);
		JTextFieldAuthenticationCode.setBackground(new Color(220, 220, 220));
	
	}
	
	
	
	
	
	// Counterpart of checkBox_ContentAction for the unticked state. Each control is disabled with
	// the grey 220,220,220 background, every text field including the phone limit is emptied, and
	// the combo box and radios return to Require Authentication with UserOnly. The constructor
	// also calls this when there is nothing to restore, so it defines a new form's initial look.
	// setText(null) leaves an empty document, so a VO taken afterwards holds empty strings, not
	// nulls.
	public void unCheckBox_ContentAction() {
		jLabelDeviceTemplate.setBackground(new Color(220, 220, 220));
		jLabelDeviceTemplate.setEnabled(false);// Name:*label
		JTextFieldDeviceTemplate.setEnabled(false);// 通用设备模板名称
		JTextFieldDeviceTemplate.setBackground(new Color(220, 220, 220));
		JTextFieldDeviceTemplate.setText(null);
		JTextFieldLineTemplate.setEnabled(false);// Name:* 通用线路模板名称
		JTextFieldLineTemplate.setBackground(new Color(220, 220, 220));
		JTextFieldLineTemplate.setText(null);
		jLabelLineTemplate.setBackground(new Color(220, 220, 220));
		jLabelLineTemplate.setEnabled(false);// Name:* 通用线路模板名称
	
		jCheckBoxUrgentPriority.setEnabled(false);
		jCheckBoxUrgentPriority.setSelected(false);
		jLabelUrgentPriority.setBackground(new Color(220, 220, 220));
		jLabelUrgentPriority.setEnabled(false);//label Urgent Priority 灰色
		jLabelUserProfile.setBackground(new Color(220, 220, 220));
		jLabelUserProfile.setEnabled(false);
		JTextFieldUserProfile.setEnabled(false);// 用户配置名称
		JTextFieldUserProfile.setBackground(new Color(220, 220, 220));
		JTextFieldUserProfile.setText(null);
		jLabelDefaultUserProfile.setBackground(new Color(220, 220, 220));
		jLabelDefaultUserProfile.setEnabled(false);// 用户配置Default label
		jCheckBoxDefaultUserProfile.setEnabled(false);// 用户配置Default 状态
		jCheckBoxDefaultUserProfile.setSelected(false);
		jLabelDefaultUserProfile1.setBackground(new Color(220, 220, 220));
		jLabelDefaultUserProfile1.setEnabled(false);// 用户配置Allow User Provisioning label
		jCheckBoxAllowPhonesUserProfile.setEnabled(false);// 用户配置Allow User Provisioning 状态
		jCheckBoxAllowPhonesUserProfile.setSelected(false);
		jLabelLimitphones.setBackground(new Color(220, 220, 220));
		jLabelLimitphones.setEnabled(false);// 用户配置上限label
		JTextFieldLimitphones.setEnabled(false);// 用户配置上限
		JTextFieldLimitphones.setBackground(new Color(220, 220, 220));
		JTextFieldLimitphones.setText(null);
		jLabelGroupTemplate.setBackground(new Color(220, 220, 220));
		jLabelGroupTemplate.setEnabled(false);
		JTextFieldGroupTemplate.setEnabled(false);// 功能组模板名称
		JTextFieldGroupTemplate.setBackground(new Color(220, 220, 220));
		JTextFieldGroupTemplate.setText(null);
		jLabelRouteDeviceName.setBackground(new Color(220, 220, 220));
		jLabelRouteDeviceName.setEnabled(false);
		JTextFieldRouteDeviceName.setEnabled(false);// CTI路线点设备名称
		JTextFieldRouteDeviceName.setBackground(new Color(220, 220, 220));
		JTextFieldRouteDeviceName.setText(null);
		jLabelRouteDirectoryNumber.setBackground(new Color(220, 220, 220));
		jLabelRouteDirectoryNumber.setEnabled(false);
		JTextFieldRouteDirectoryNumber.setEnabled(false);// CTI路线点目录号码
		JTextFieldRouteDirectoryNumber.setBackground(new Color(220, 220, 220));
		JTextFieldRouteDirectoryNumber.setText(null);
		jLabelAuthenticationMode.setBackground(new Color(220, 220, 220));
		jLabelAuthenticationMode.setEnabled(false);// Authentication Mode:label
		jComboBoxAuthenticationMode.setEnabled(false);
		jComboBoxAuthenticationMode.setBackground(new Color(220, 220, 220));
		// The combo box is reset even while disabled, so a later tick, or a VO built while
		// unticked, sees Require Authentication. If the mode was No Authentication Required, the
		// item listener fires here and enables both radios; the statements below then disable them
		// again.
		jComboBoxAuthenticationMode.setSelectedItem("Require Authentication");
		//下拉框未操作时，对应的radioButton 内容
		jRadioButtonUserOnly.setEnabled(false);
		jRadioButtonUserOnly.setBackground(new Color(220, 220, 220));
		jRadioButtonUserOnly.setSelected(true);
		jRadioButtonUsers.setEnabled(false);
		jRadioButtonUsers.setBackground(new Color(220, 220, 220));
	
		jLabelAuthenticationCode.setEnabled(false);// 元素值未选中时，颜色块与文本框灰色
		jLabelAuthenticationCode.setBackground(new Color(220, 220, 220));// Authentication code label
		JTextFieldAuthenticationCode.setEnabled(false);// 身份验证密码值
		JTextFieldAuthenticationCode.setText(null);
		JTextFieldAuthenticationCode.setBackground(new Color(220, 220, 220));
	
	}

	/**
	 * 初始化界面布局
	 */
	private void initComponents() {
		// Creates every control first so the layout code below can refer to all of them. It sets
		// fonts, texts and layouts but no enabled state; the constructor decides that afterwards.
		Allowauthentication = new ButtonGroup();
		jPanelTotal = new JPanel();
		jLabelTitle = new JLabel();
		jLabelDescription = new JLabel();
		jPanelContent = new JPanel();
		jLabelCSH = new JLabel();
		jPanelLineTemplate = new JPanel();
		jLabelLineTemplate = new JLabel();
		JTextFieldLineTemplate = new JTextField();
		jLabelUrgentPriority = new JLabel();
		jCheckBoxUrgentPriority = new JCheckBox();
		jPanelGroupTemplate = new JPanel();
		jLabelGroupTemplate = new JLabel();
		JTextFieldGroupTemplate = new JTextField();
		jPanelRoutePoint = new JPanel();
		jLabelRouteDeviceName = new JLabel();
		JTextFieldRouteDeviceName = new JTextField();
		jLabelRouteDirectoryNumber = new JLabel();
		JTextFieldRouteDirectoryNumber = new JTextField();
		jPanelSelfProvisioning = new JPanel();
		jLabelAuthenticationMode = new JLabel();
		jComboBoxAuthenticationMode = new JComboBox();
		jRadioButtonUserOnly = new JRadioButton();
		jRadioButtonUsers = new JRadioButton();
		jLabelAuthenticationCode = new JLabel();
		JTextFieldAuthenticationCode = new JTextField();
		jPanelDeviceTemplate = new JPanel();
		jLabelDeviceTemplate = new JLabel();
		JTextFieldDeviceTemplate = new JTextField();
		jPanelUserProfile = new JPanel();
		jLabelUserProfile = new JLabel();
		JTextFieldUserProfile = new JTextField();
		jLabelDefaultUserProfile = new JLabel();
		jCheckBoxDefaultUserProfile = new JCheckBox();
		jLabelDefaultUserProfile1 = new JLabel();
		jCheckBoxAllowPhonesUserProfile = new JCheckBox();
		jLabelLimitphones = new JLabel();
		JTextFieldLimitphones = new JTextField();
		jScrollPaneCSH = new JScrollPane();
		jTextAreaCSHdetail = new JTextArea();
		jButtonNext = new JButton();
		jButtonBack = new JButton();
		jButtonCancel = new JButton();
		jLabelTopICON = new JLabel();
		jLabelBottomLetter = new JLabel();

		jPanelTotal.setBackground(new Color(255, 255, 255));

		jPanelTotal.setFont(new Font("Microsoft Sans Serif", 0, 12)); // NOI18N
		// Because of this preferred size and the content-pane layout at the end, pack yields an
		// 845 by 520 content area. That layout fixes the preferred width at 845, while the height
		// comes from the 520 given here.
		jPanelTotal.setPreferredSize(new Dimension(848, 520));
		jPanelTotal.setRequestFocusEnabled(false);
		jPanelTotal.setVerifyInputWhenFocusTarget(false);

		jLabelTitle.setFont(new Font("Microsoft Sans Serif", 1, 24)); // NOI18N
		jLabelTitle.setText("Self-Provisioning");
		jLabelDescription.setFont(new Font("Microsoft Sans Serif", 0, 14)); // NOI18N
		jLabelDescription.setText("This wizard will guide you through your modification of Unified CM and Unity Connection Users");
		jPanelContent.setBackground(new Color(255, 255, 255));
		// This titled border is replaced near the end of initComponents by a ComponentTitledBorder
		// that carries checkBox_Content.
		jPanelContent.setBorder(BorderFactory.createTitledBorder(""));
		jPanelContent.setFont(new Font("Microsoft Sans Serif", 0, 12)); // NOI18N
		jPanelContent.setPreferredSize(new Dimension(828, 396));
		jLabelCSH.setFont(new Font("Microsoft Sans Serif", 0, 14)); // NOI18N
		jLabelCSH.setText("Context Sensitive Help");
		jPanelLineTemplate.setBackground(new Color(255, 255, 255));
		jPanelLineTemplate.setBorder(BorderFactory.createTitledBorder(null, "Universal Line Template Configuration", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Microsoft Sans Serif", 0, 12))); // NOI18N
		jLabelLineTemplate.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jLabelLineTemplate.setText("Name:*");
		JTextFieldLineTemplate.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jLabelUrgentPriority.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jLabelUrgentPriority.setText("Urgent Priority");
		jCheckBoxUrgentPriority.setBackground(new Color(255, 255, 255));

		// Line template row: the name label, a 169-wide name field, then the Urgent Priority label
		// and its check box. The trailing gap of at least 66 can stretch.
		GroupLayout jPanelLineTemplateLayout = new GroupLayout(jPanelLineTemplate);
		jPanelLineTemplate.setLayout(jPanelLineTemplateLayout);
		jPanelLineTemplateLayout.setHorizontalGroup(jPanelLineTemplateLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						jPanelLineTemplateLayout.createSequentialGroup()
								.addComponent(jLabelLineTemplate, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
								.addGap(18, 18, 18)
								.addComponent(JTextFieldLineTemplate, GroupLayout.PREFERRED_SIZE, 169, GroupLayout.PREFERRED_SIZE)
								.addGap(47, 47, 47)
								.addComponent(jLabelUrgentPriority)
								.addGap(18, 18, 18)
								.addComponent(jCheckBoxUrgentPriority)
								.addContainerGap(66, Short.MAX_VALUE)));
		jPanelLineTemplateLayout.setVerticalGroup(jPanelLineTemplateLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(

				jPanelLineTemplateLayout
						.createSequentialGroup()
						.addContainerGap()
						.addGroup(
								jPanelLineTemplateLayout
										.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addGroup(
												jPanelLineTemplateLayout
														.createParallelGroup(GroupLayout.Alignment.BASELINE)
														.addComponent(jLabelLineTemplate, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
														.addComponent(JTextFieldLineTemplate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addGroup(
												jPanelLineTemplateLayout
														.createParallelGroup(GroupLayout.Alignment.TRAILING)
														.addComponent(jLabelUrgentPriority)
														.addComponent(jCheckBoxUrgentPriority, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)))
						.addContainerGap(11, Short.MAX_VALUE)));
		jPanelGroupTemplate.setBackground(new Color(255, 255, 255));
		jPanelGroupTemplate.setBorder(BorderFactory.createTitledBorder(null, "Feature Group Template Configuration", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Microsoft Sans Serif", 0, 12))); // NOI18N
		jLabelGroupTemplate.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jLabelGroupTemplate.setText("Name:*");
		JTextFieldGroupTemplate.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N

		// Group template row: label and a 139-wide name field, with a stretchable trailing gap of
		// at least 112.
		GroupLayout jPanelGroupTemplateLayout = new GroupLayout(jPanelGroupTemplate);
		jPanelGroupTemplate.setLayout(jPanelGroupTemplateLayout);
		jPanelGroupTemplateLayout.setHorizontalGroup(jPanelGroupTemplateLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				jPanelGroupTemplateLayout.createSequentialGroup().addComponent(jLabelGroupTemplate, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(JTextFieldGroupTemplate, GroupLayout.PREFERRED_SIZE, 139, GroupLayout.PREFERRED_SIZE).addContainerGap(112, Short.MAX_VALUE)));
		jPanelGroupTemplateLayout
				.setVerticalGroup(jPanelGroupTemplateLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelGroupTemplateLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanelGroupTemplateLayout
														.createParallelGroup(GroupLayout.Alignment.BASELINE)
														.addComponent(jLabelGroupTemplate, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
														.addComponent(JTextFieldGroupTemplate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)).addContainerGap(6, Short.MAX_VALUE)));

		jPanelRoutePoint.setBackground(new Color(255, 255, 255));
		jPanelRoutePoint.setBorder(BorderFactory.createTitledBorder(null, "CTI Route Point Configuration", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Microsoft Sans Serif", 0, 12))); // NOI18N
		jLabelRouteDeviceName.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jLabelRouteDeviceName.setText("Device Name:*");
		JTextFieldRouteDeviceName.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jLabelRouteDirectoryNumber.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jLabelRouteDirectoryNumber.setText("Directory Number:*");
		JTextFieldRouteDirectoryNumber.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N

		// In the CTI route point row the device-name label can stretch up to Short.MAX_VALUE,
		// while both text fields keep fixed widths of 136 and 110. Any extra width therefore goes
		// to that label.
		GroupLayout jPanelRoutePointLayout = new GroupLayout(jPanelRoutePoint);
		jPanelRoutePoint.setLayout(jPanelRoutePointLayout);
		jPanelRoutePointLayout
				.setHorizontalGroup(jPanelRoutePointLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								GroupLayout.Alignment.TRAILING,
								jPanelRoutePointLayout
										.createSequentialGroup()
										.addComponent(jLabelRouteDeviceName, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(JTextFieldRouteDeviceName, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jLabelRouteDirectoryNumber, GroupLayout.PREFERRED_SIZE, 113, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(JTextFieldRouteDirectoryNumber, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
										.addContainerGap()));
		jPanelRoutePointLayout
				.setVerticalGroup(jPanelRoutePointLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelRoutePointLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanelRoutePointLayout
														.createParallelGroup(GroupLayout.Alignment.BASELINE)
														.addComponent(jLabelRouteDeviceName, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
														.addComponent(jLabelRouteDirectoryNumber, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
														.addComponent(JTextFieldRouteDeviceName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(JTextFieldRouteDirectoryNumber, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)).addContainerGap(6, Short.MAX_VALUE)));

		jPanelSelfProvisioning.setBackground(new Color(255, 255, 255));
		jPanelSelfProvisioning.setBorder(BorderFactory.createTitledBorder(null, "Self-Provisioning", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Microsoft Sans Serif", 0, 12))); // NOI18N
		jLabelAuthenticationMode.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jLabelAuthenticationMode.setText("Authentication Mode:");
		jComboBoxAuthenticationMode.setFont(new Font("Microsoft Sans Serif", 0, 12)); // NOI18N
		// The constructor, the item handler and both reset methods compare these two strings with
		// equals. getCurrSelfProvisioningVO saves them via toString. Renaming one here without the
		// others breaks restoring and state switching. The first entry is selected by default.
		jComboBoxAuthenticationMode.setModel(new DefaultComboBoxModel(new String[] { "Require Authentication", "No Authentication Required" }));
		jRadioButtonUserOnly.setBackground(new Color(255, 255, 255));
		// Both radios join one ButtonGroup, so selecting one deselects the other. Nothing in this
		// class clears the group, so from here on exactly one of UserOnly and Users is selected.
		Allowauthentication.add(jRadioButtonUserOnly);
		jRadioButtonUserOnly.setFont(new Font("Microsoft Sans Serif", 0, 12)); // NOI18N
		jRadioButtonUserOnly.setSelected(true);
		jRadioButtonUserOnly.setText("Allow authentication for users only");
		jRadioButtonUsers.setBackground(new Color(255, 255, 255));
		Allowauthentication.add(jRadioButtonUsers);
		jRadioButtonUsers.setFont(new Font("Microsoft Sans Serif", 0, 12)); // NOI18N
		jRadioButtonUsers.setText("Allow authentication for users (and administrators) ");

		jLabelAuthenticationCode.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jLabelAuthenticationCode.setText("Authentication Code:");
		JTextFieldAuthenticationCode.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N

		// Two columns: the mode and code labels on the left; on the right, the combo box and both
		// radio buttons in one row with the 175-wide code field beneath them.
		GroupLayout jPanelSelfProvisioningLayout = new GroupLayout(jPanelSelfProvisioning);
		jPanelSelfProvisioning.setLayout(jPanelSelfProvisioningLayout);
		jPanelSelfProvisioningLayout
				.setHorizontalGroup(jPanelSelfProvisioningLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelSelfProvisioningLayout
										.createSequentialGroup()
										.addGroup(
												jPanelSelfProvisioningLayout
														.createParallelGroup(GroupLayout.Alignment.LEADING)
														.addComponent(jLabelAuthenticationCode)
														.addComponent(jLabelAuthenticationMode, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanelSelfProvisioningLayout
														.createParallelGroup(GroupLayout.Alignment.LEADING)

														.addGroup(
																jPanelSelfProvisioningLayout
																		.createSequentialGroup()
																		.addComponent(jComboBoxAuthenticationMode, GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(jRadioButtonUserOnly).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(jRadioButtonUsers))
														.addComponent(JTextFieldAuthenticationCode, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE))));
		jPanelSelfProvisioningLayout.setVerticalGroup(jPanelSelfProvisioningLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(

				jPanelSelfProvisioningLayout
						.createSequentialGroup()
						.addGroup(
								jPanelSelfProvisioningLayout
										.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(jLabelAuthenticationMode, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
										.addComponent(jRadioButtonUsers, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
										.addComponent(jRadioButtonUserOnly, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
										.addComponent(jComboBoxAuthenticationMode, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(
								jPanelSelfProvisioningLayout
										.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(jLabelAuthenticationCode, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
										.addComponent(JTextFieldAuthenticationCode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addContainerGap()));
		jPanelDeviceTemplate.setBackground(new Color(255, 255, 255));
		jPanelDeviceTemplate.setBorder(BorderFactory.createTitledBorder(null, "Universal Device Template Configuration", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Microsoft Sans Serif", 0, 12))); // NOI18N
		jLabelDeviceTemplate.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jLabelDeviceTemplate.setText("Name:*");
		JTextFieldDeviceTemplate.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N

		// Device template row: a 50-wide label, an 18-pixel gap and a 140-wide name field, with a
		// stretchable trailing gap of at least 114.
		GroupLayout jPanelDeviceTemplateLayout = new GroupLayout(jPanelDeviceTemplate);
		jPanelDeviceTemplate.setLayout(jPanelDeviceTemplateLayout);
		jPanelDeviceTemplateLayout.setHorizontalGroup(jPanelDeviceTemplateLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				jPanelDeviceTemplateLayout.createSequentialGroup().addComponent(jLabelDeviceTemplate, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18).addComponent(JTextFieldDeviceTemplate, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(114, Short.MAX_VALUE)));
		jPanelDeviceTemplateLayout
				.setVerticalGroup(jPanelDeviceTemplateLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelDeviceTemplateLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanelDeviceTemplateLayout
														.createParallelGroup(GroupLayout.Alignment.BASELINE)
														.addComponent(jLabelDeviceTemplate, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
														.addComponent(JTextFieldDeviceTemplate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)).addContainerGap(11, Short.MAX_VALUE)));

		jPanelUserProfile.setBackground(new Color(255, 255, 255));
		jPanelUserProfile.setBorder(BorderFactory.createTitledBorder(null, "User Profile Configuration", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Microsoft Sans Serif", 0, 12))); // NOI18N
		jLabelUserProfile.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jLabelUserProfile.setText("Name:*");
		JTextFieldUserProfile.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jLabelDefaultUserProfile.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jLabelDefaultUserProfile.setText("Default ");
		jCheckBoxDefaultUserProfile.setBackground(new Color(255, 255, 255));
		jLabelDefaultUserProfile1.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jLabelDefaultUserProfile1.setText("Allow User Provisioning ");
		jCheckBoxAllowPhonesUserProfile.setBackground(new Color(255, 255, 255));
		jLabelLimitphones.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jLabelLimitphones.setText("How many phones per user?");
		JTextFieldLimitphones.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N

		// The user profile row puts eight components in one horizontal sequence. Only the Default
		// label can grow, from its preferred 55 up to Short.MAX_VALUE.
		GroupLayout jPanelUserProfileLayout = new GroupLayout(jPanelUserProfile);
		jPanelUserProfile.setLayout(jPanelUserProfileLayout);
		jPanelUserProfileLayout
				.setHorizontalGroup(jPanelUserProfileLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelUserProfileLayout
										.createSequentialGroup()
										.addComponent(jLabelUserProfile, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(JTextFieldUserProfile, GroupLayout.PREFERRED_SIZE, 139, GroupLayout.PREFERRED_SIZE)
										.addGap(18, 18, 18)
										.addComponent(jLabelDefaultUserProfile, GroupLayout.DEFAULT_SIZE, 55, Short.MAX_VALUE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jCheckBoxDefaultUserProfile)
										.addGap(24, 24, 24)
										.addComponent(jLabelDefaultUserProfile1, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jCheckBoxAllowPhonesUserProfile)
										.addGap(18, 18, 18)
										.addComponent(jLabelLimitphones, GroupLayout.PREFERRED_SIZE, 179, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(JTextFieldLimitphones, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE).addContainerGap()));
		jPanelUserProfileLayout
				.setVerticalGroup(jPanelUserProfileLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelUserProfileLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanelUserProfileLayout
														.createParallelGroup(GroupLayout.Alignment.LEADING)
														.addComponent(jCheckBoxDefaultUserProfile, GroupLayout.DEFAULT_SIZE, 21, Short.MAX_VALUE)
														.addComponent(jLabelDefaultUserProfile, GroupLayout.DEFAULT_SIZE, 21, Short.MAX_VALUE)
														.addComponent(jCheckBoxAllowPhonesUserProfile, GroupLayout.DEFAULT_SIZE, 21, Short.MAX_VALUE)
														.addComponent(jLabelDefaultUserProfile1, javax.swing.GroupLayout.Alignment.TRAILING,
																GroupLayout.DEFAULT_SIZE, 21, Short.MAX_VALUE)
														.addGroup(
																jPanelUserProfileLayout
																		.createParallelGroup(GroupLayout.Alignment.BASELINE)
																		.addComponent(jLabelLimitphones, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
																		.addComponent(JTextFieldLimitphones))
														.addGroup(
																jPanelUserProfileLayout
																		.createParallelGroup(GroupLayout.Alignment.BASELINE)
																		.addComponent(jLabelUserProfile, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
																		.addComponent(JTextFieldUserProfile))).addContainerGap()));

		// The help area is read-only and disabled, so it only shows text set by the hover and
		// focus handlers. This first sentence stays until the pointer enters, or focus reaches,
		// one of the listened controls.
		jTextAreaCSHdetail.setBackground(new Color(240, 240, 240));
		jTextAreaCSHdetail.setColumns(20);
		jTextAreaCSHdetail.setEditable(false);
		jTextAreaCSHdetail.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaCSHdetail.setRows(3);
		jTextAreaCSHdetail.setText("using CUCM + Ucx for up to 75 remote sites with 2 CUCM servers + 1 CUCx Server");
		jTextAreaCSHdetail.setAutoscrolls(false);
		jTextAreaCSHdetail.setEnabled(false);
		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

		// Device and group template panels sit stacked on the left, with line template and route
		// point on the right. User profile, self-provisioning and the help area span the full
		// width beneath them. The vertical group fixes heights of 61 for the user profile and
		// group template, 83 for self-provisioning and 58 for the help area.
		GroupLayout jPanelContentLayout = new GroupLayout(jPanelContent);
		jPanelContent.setLayout(jPanelContentLayout);
		jPanelContentLayout
				.setHorizontalGroup(jPanelContentLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelContentLayout
										.createSequentialGroup()
										.addGroup(
												jPanelContentLayout
														.createParallelGroup(GroupLayout.Alignment.LEADING)
														.addComponent(jLabelCSH, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE)
														.addGroup(
																jPanelContentLayout
																		.createSequentialGroup()
																		.addGroup(
																				jPanelContentLayout
																						.createParallelGroup(GroupLayout.Alignment.LEADING)
																						.addComponent(jPanelDeviceTemplate, GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
																						.addGroup(
																								jPanelContentLayout
																										.createSequentialGroup()
																										.addGap(1, 1, 1)
																										.addComponent(jPanelGroupTemplate,
																												GroupLayout.PREFERRED_SIZE,
																												GroupLayout.DEFAULT_SIZE,
																												GroupLayout.PREFERRED_SIZE)))
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				jPanelContentLayout
																						.createParallelGroup(GroupLayout.Alignment.LEADING)
																						.addComponent(jPanelRoutePoint, GroupLayout.DEFAULT_SIZE,
																								GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																						.addComponent(jPanelLineTemplate, GroupLayout.DEFAULT_SIZE,
																								GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
										.addGroup(
												jPanelContentLayout
														.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
														.addComponent(jPanelUserProfile, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
														.addComponent(jScrollPaneCSH, GroupLayout.Alignment.LEADING)
														.addComponent(jPanelSelfProvisioning, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 825,
																Short.MAX_VALUE)).addContainerGap()));
		jPanelContentLayout.setVerticalGroup(jPanelContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(

				GroupLayout.Alignment.TRAILING,
				jPanelContentLayout
						.createSequentialGroup()
						.addGroup(
								jPanelContentLayout
										.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addComponent(jPanelDeviceTemplate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(jPanelLineTemplate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(
								jPanelContentLayout
										.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addComponent(jPanelRoutePoint, 0, 61, Short.MAX_VALUE)
										.addComponent(jPanelGroupTemplate, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jPanelUserProfile, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jPanelSelfProvisioning, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabelCSH).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jScrollPaneCSH, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE).addGap(22, 22, 22)));

		jButtonNext.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jButtonNext.setText("Next >");
		jButtonBack.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jButtonBack.setText("< Back");
		jButtonCancel.setFont(new Font("Microsoft Sans Serif", 0, 13)); // NOI18N
		jButtonCancel.setText("Cancel");
		jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());
		jLabelBottomLetter.setFont(new Font("Microsoft Sans Serif", 0, 14)); // NOI18N
		jLabelBottomLetter.setText("<html> Cisco Unified Configurator<br> for Collaboration </html>");

		// The title and description share a row with the icon on the right, above the 834-wide
		// content panel. The bottom row holds the caption label, Back, Next and Cancel, with a
		// fixed 79-pixel gap between Next and Cancel.
		GroupLayout jPanelTotalLayout = new GroupLayout(jPanelTotal);
		jPanelTotal.setLayout(jPanelTotalLayout);
		jPanelTotalLayout.setHorizontalGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(

				jPanelTotalLayout.createSequentialGroup().addContainerGap().addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(jPanelContent, GroupLayout.PREFERRED_SIZE, 834, GroupLayout.PREFERRED_SIZE)
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								jPanelTotalLayout
										.createSequentialGroup()
										.addGroup(
												jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
														.addComponent(jLabelTitle, GroupLayout.PREFERRED_SIZE, 578, GroupLayout.PREFERRED_SIZE)
														.addComponent(jLabelDescription, GroupLayout.PREFERRED_SIZE, 681, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 46, Short.MAX_VALUE)
										.addComponent(jLabelTopICON, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE))
						.addGroup(
								jPanelTotalLayout.createSequentialGroup().addComponent(jLabelBottomLetter, GroupLayout.PREFERRED_SIZE, 183, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 311, Short.MAX_VALUE)
										.addComponent(jButtonBack, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jButtonNext, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE).addGap(79, 79, 79)
										.addComponent(jButtonCancel, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE))).addContainerGap()));
		jPanelTotalLayout.setVerticalGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(

				jPanelTotalLayout
						.createSequentialGroup()
						.addContainerGap()
						.addGroup(
								jPanelTotalLayout
										.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addGroup(
												jPanelTotalLayout.createSequentialGroup()
														.addComponent(jLabelTitle, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabelDescription))
										.addComponent(jLabelTopICON, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jPanelContent, GroupLayout.PREFERRED_SIZE, 406, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(
								jPanelTotalLayout
										.createParallelGroup(GroupLayout.Alignment.TRAILING)
										.addComponent(jLabelBottomLetter, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
										.addGroup(
												jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButtonCancel).addComponent(jButtonBack)
														.addComponent(jButtonNext))).addContainerGap()));

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jPanelTotal, GroupLayout.PREFERRED_SIZE, 845,
				Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jPanelTotal, javax.swing.GroupLayout.PREFERRED_SIZE,
				javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		// Swapping in a ComponentTitledBorder puts checkBox_Content into jPanelContent's border,
		// replacing the titled border set earlier. The check box is in no GroupLayout, so its
		// background is set here.
		jPanelContent.setBorder(new ComponentTitledBorder(checkBox_Content, jPanelContent, BorderFactory.createEtchedBorder()));
		checkBox_Content.setBackground(new Color(255, 255, 255));

		// pack sizes the dialog from the layouts' preferred sizes. The constructor then calls
		// setResizable(false), so that size stays fixed.
		this.pack();
	}

	/**
	 * 测试用main方法
	 * @param args
	 */
	public static void main(String args[]) {
		// Test entry point that builds the dialog on the event dispatch thread. It passes
		// NewJFrame.jframe as owner, an empty title and a null VO, so the dialog opens in the
		// greyed, unticked state. Because the dialog is modal, setVisible blocks inside this
		// runnable until it closes.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				new SelfProvisioning(NewJFrame.jframe, "", true, null).setVisible(true);
			}
		});
	}

	// Each input control gets a mouse-entered and a focus-gained listener that put its help
	// sentence into jTextAreaCSHdetail, so the help follows both the pointer and keyboard
	// navigation. The behaviour listeners come last. The content box, radios and buttons react to
	// ActionEvents, which only user actions fire. The combo box reacts to ItemEvents, which
	// programmatic setSelectedItem also fires.
	private void addEvent() {
		checkBox_Content.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent event) {
				checkBox_ContentListener();
			}
		});
		checkBox_Content.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent event) {
				checkBox_ContentListener();
			}
		});
		JTextFieldDeviceTemplate.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent event) {
				JTextFieldDeviceTemplateListener();
			}
		});
		JTextFieldDeviceTemplate.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent event) {
				JTextFieldDeviceTemplateListener();
			}
		});
		JTextFieldLineTemplate.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent event) {
				JTextFieldLineTemplateListener();
			}
		});
		JTextFieldLineTemplate.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent event) {
				JTextFieldLineTemplateListener();
			}
		});
		jCheckBoxUrgentPriority.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent event) {
				jCheckBoxUrgentPriorityListener();
			}
		});
		jCheckBoxUrgentPriority.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent event) {
				jCheckBoxUrgentPriorityListener();
			}
		});
		JTextFieldGroupTemplate.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent event) {
				JTextFieldGroupTemplateListener();
			}
		});
		JTextFieldGroupTemplate.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent event) {
				JTextFieldGroupTemplateListener();
			}
		});
		JTextFieldRouteDeviceName.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent event) {
				JTextFieldRouteDeviceNameListener();
			}
		});
		JTextFieldRouteDeviceName.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent event) {
				JTextFieldRouteDeviceNameListener();
			}
		});
		JTextFieldRouteDirectoryNumber.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent event) {
				JTextFieldRouteDirectoryNumberListener();
			}
		});
		JTextFieldRouteDirectoryNumber.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent event) {
				JTextFieldRouteDirectoryNumberListener();
			}
		});
		JTextFieldUserProfile.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent event) {
				JTextFieldUserProfileListener();
			}
		});
		JTextFieldUserProfile.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent event) {
				JTextFieldUserProfileListener();
			}
		});
		jCheckBoxDefaultUserProfile.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent event) {
				jCheckBoxDefaultUserProfileListener();
			}
		});
		jCheckBoxDefaultUserProfile.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent event) {
				jCheckBoxDefaultUserProfileListener();
			}
		});
		jCheckBoxAllowPhonesUserProfile.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent event) {
				jCheckBoxAllowPhonesUserProfileListener();
			}
		});
		jCheckBoxAllowPhonesUserProfile.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent event) {
				jCheckBoxAllowPhonesUserProfileListener();
			}
		});
		JTextFieldLimitphones.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent event) {
				JTextFieldLimitphonesListener();
			}
		});
		JTextFieldLimitphones.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent event) {
				JTextFieldLimitphonesListener();
			}
		});
		jComboBoxAuthenticationMode.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent event) {
				jComboBoxAuthenticationModeListener();
			}
		});
		jComboBoxAuthenticationMode.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent event) {
				jComboBoxAuthenticationModeListener();
			}
		});
		jRadioButtonUserOnly.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent event) {
				jRadioButtonUserOnlyListener();
			}
		});
		jRadioButtonUserOnly.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent event) {
				jRadioButtonUserOnlyListener();
			}
		});
		jRadioButtonUsers.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent event) {
				jRadioButtonUsersListener();
			}
		});
		jRadioButtonUsers.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent event) {
				jRadioButtonUsersListener();
			}
		});
		JTextFieldAuthenticationCode.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent event) {
				JTextFieldAuthenticationCodeListener();
			}
		});
		JTextFieldAuthenticationCode.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent event) {
				JTextFieldAuthenticationCodeListener();
			}
		});
		// An ActionListener is used here rather than an ItemListener, so the constructor's
		// setSelected call does not trigger either reset method.
		checkBox_Content.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				checkBoxActionPerformed(event);
			}
		});
		// JComboBox sends one item event for the deselected entry and one for the newly selected
		// entry, so each change of mode calls the handler twice.
		jComboBoxAuthenticationMode.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent event) {
				jComboBoxAuthenticationModeItemStateChanged(event);
			}
		});
		jRadioButtonUserOnly.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jRadioButtonUserOnlyActionPerformed(evt);
			}
		});
		jRadioButtonUsers.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jRadioButtonUsersActionPerformed(evt);
			}
		});
		// Next, Back and Cancel each delegate to their own handler; only Next validates before
		// acting.
		jButtonNext.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				jButtonNextActionPerformed(event);
			}
		});
		jButtonBack.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				jButtonBackActionPerformed(event);
			}
		});
		jButtonCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				jButtonCancelActionPerformed(event);
			}
		});

	}

	// Shows the content box's help text. Each help handler writes one fixed sentence; the last
	// hover or focus wins, and none restores the initial sentence.
	private void checkBox_ContentListener() {
		jTextAreaCSHdetail.setText("SelfProvisioning.");
	}

	private void JTextFieldDeviceTemplateListener() {
		jTextAreaCSHdetail.setText("Universal Device Template Name.");
	}
	private void JTextFieldLineTemplateListener() {
		jTextAreaCSHdetail.setText("Universal Line Template Name.");
	}
	private void jCheckBoxUrgentPriorityListener() {
		jTextAreaCSHdetail.setText("Universal Line Template Urgent Priority.");
	}
	private void JTextFieldGroupTemplateListener() {
		jTextAreaCSHdetail.setText("Feature Group Template Name.");
	}
	private void JTextFieldRouteDeviceNameListener() {
		jTextAreaCSHdetail.setText("CTI Route Point Device Name.");
	}
	private void JTextFieldRouteDirectoryNumberListener() {
		jTextAreaCSHdetail.setText("CTI Route Point Directory Number.");
	}
	private void JTextFieldUserProfileListener() {
		jTextAreaCSHdetail.setText("User Profile Name.");
	}
	private void jCheckBoxDefaultUserProfileListener() {
		jTextAreaCSHdetail.setText("User Profile Default.");
	}
	private void jCheckBoxAllowPhonesUserProfileListener() {
		jTextAreaCSHdetail.setText("User Profile Allow User Provisioning.");
	}
	private void JTextFieldLimitphonesListener() {
		jTextAreaCSHdetail.setText("User Profile Limit Phones.");
	}
	// The combo box shares the same pair of mouse and focus triggers as the text fields, but
	// writes its own sentence.
	private void jComboBoxAuthenticationModeListener() {
		jTextAreaCSHdetail.setText("Authentication Mode.");
	}
	private void jRadioButtonUserOnlyListener() {
		jTextAreaCSHdetail.setText("Allow authentication for users only.");
	}
	private void jRadioButtonUsersListener() {
		jTextAreaCSHdetail.setText("Allow authentication for users (and administrators).");
	}
	private void JTextFieldAuthenticationCodeListener() {
		jTextAreaCSHdetail.setText("Authentication Code.");
	}
	
	// Reads the current selection from the event source, not from the event's item. Both the
	// DESELECTED and SELECTED calls of one change therefore see the new value and apply the same
	// state. Example: switching to No Authentication Required calls this twice, each time
	// disabling both radios, selecting UserOnly and enabling and emptying the code field. Both
	// branches empty the code field, so a typed code is lost on every mode switch.
	private void jComboBoxAuthenticationModeItemStateChanged(ItemEvent evt) {
		JComboBox cb=(JComboBox) evt.getItemSelectable();
		String value=cb.getSelectedItem().toString();
		if ("Require Authentication".equals(value)) {
			jRadioButtonUserOnly.setEnabled(true);
		jRadioButtonUserOnly.setBackground(new Color(255, 255, 255));
		jRadioButtonUserOnly.setEnabled(true);
		jRadioButtonUserOnly.setSelected(true);
		jRadioButtonUsers.setEnabled(true);
		jRadioButtonUsers.setBackground(new Color(255, 255, 255));
		jRadioButtonUsers.setEnabled(true);
		jLabelAuthenticationCode.setEnabled(false);
		jLabelAuthenticationCode.setBackground(new Color(220, 220, 220));
		JTextFieldAuthenticationCode.setEnabled(false);
		JTextFieldAuthenticationCode.setText(null);
		JTextFieldAuthenticationCode.setBackground(new Color(220, 220, 220));
		} 
		else if ("No Authentication Required".equals(value)) {
			jRadioButtonUserOnly.setEnabled(false);
			jRadioButtonUserOnly.setBackground(new Color(220, 220, 220));
			jRadioButtonUserOnly.setEnabled(false);
			jRadioButtonUserOnly.setSelected(true);
			jRadioButtonUsers.setEnabled(false);
			jRadioButtonUsers.setBackground(new Color(220, 220, 220));
			jRadioButtonUsers.setEnabled(false);
			jLabelAuthenticationCode.setEnabled(true);
			jLabelAuthenticationCode.setBackground(new Color(255, 255, 255));
			JTextFieldAuthenticationCode.setEnabled(true);
			JTextFieldAuthenticationCode.setText(null);
			JTextFieldAuthenticationCode.setBackground(new Color(255, 255, 255));
		}
	}
	
	// Fired only by a user click. It disables and empties the code field, so checkNotNullValue
	// will not demand a code.
	private void jRadioButtonUserOnlyActionPerformed(ActionEvent evt) {
		jLabelAuthenticationCode.setEnabled(false);
		jLabelAuthenticationCode.setBackground(new Color(220, 220, 220));
		JTextFieldAuthenticationCode.setEnabled(false);
		JTextFieldAuthenticationCode.setText(null);
		JTextFieldAuthenticationCode.setBackground(new Color(220, 220, 220));
	}
	
	// Enables and empties the code field. This also happens when Users is already selected and
	// clicked again, because a click on a selected radio button still fires an action event. While
	// the field stays enabled, checkNotNullValue requires a non-blank code.
	private void jRadioButtonUsersActionPerformed(ActionEvent evt) {
		jLabelAuthenticationCode.setEnabled(true);
		jLabelAuthenticationCode.setBackground(new Color(255, 255, 255));
		JTextFieldAuthenticationCode.setEnabled(true);
		JTextFieldAuthenticationCode.setText(null);
		JTextFieldAuthenticationCode.setBackground(new Color(255, 255, 255));
	}
	
	// Acts on the state after the click: ticking runs checkBox_ContentAction and unticking runs
	// unCheckBox_ContentAction. Both discard whatever the fields held.
	private void checkBoxActionPerformed(ActionEvent evt) {

		if (checkBox_Content.isSelected()) {
			checkBox_ContentAction();
		} else {
			unCheckBox_ContentAction();
		}
	}
	


	// Returns to the DialPlan step without any validation. The dialog is disposed at once, but its
	// Swing controls keep their contents, so the deferred runnable can still snapshot them with
	// getCurrSelfProvisioningVO.
	private void jButtonBackActionPerformed(ActionEvent evt) {

		this.dispose();
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				// 先取得原来的值
				DialPlanVO dialPlanVO = (DialPlanVO) FlowRecode.getVo(Global.dialplan_key);
				// 再将当前界面值VO依照键值存入
				SelfProvisioningVO newSelfProvisioningVO = getCurrSelfProvisioningVO();
				// The new DialPlan dialog gets the DialPlanVO stored under Global.dialplan_key,
				// the same title and true for modality.
				DialPlan server = new DialPlan(NewJFrame.jframe, title, true, dialPlanVO);
				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				// Centres the dialog using the screen size held by NewJFrame. For example, with a
				// 1920 by 1080 screen and an 860 by 600 window, the location is 960 - 430 = 530
				// and 540 - 300 = 240.
				server.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2, NewJFrame.screenHeight / 2 - windowHeight / 2);
				// FlowRecode.back has to run before setVisible. DialPlan is modal, so setVisible
				// does not return until it closes, and anything placed after it would wait until
				// then.
				FlowRecode.back(Global.selfprovisioning_key, newSelfProvisioningVO);// 再切换
				server.setVisible(true);
			}
		});

	}
/**
 * @description 校验必填项，通过后保存当前值并切换到下一界面
 * @param evt
 */
	private void jButtonNextActionPerformed(ActionEvent evt) {
		// Validation runs synchronously on the click, before anything is recorded. A non-empty
		// message shows a warning and returns, leaving the dialog open with focus already moved to
		// the first blank field.
		String alertValue = checkNotNullValue();
		
		if (alertValue != null && !"".equals(alertValue)) {
			// 对值进行判断
			JOptionPane.showMessageDialog(rootPane, alertValue, "Attention",JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
			return;
		}
				
		// invokeLater runs this after the click handler has returned. The snapshot is recorded
		// through FlowRecode.next under Global.selfprovisioning_key with true as the third
		// argument, and Overview is then built with a null VO.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				SelfProvisioningVO newSelfProvisioningVO = getCurrSelfProvisioningVO();// 先将当前界面值VO依照键值存入
				Overview server = null;
				
				FlowRecode.next(Global.selfprovisioning_key, newSelfProvisioningVO, true);
				server = new Overview(NewJFrame.jframe,title,true,null);// 再切换
				
				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				server.setLocation((NewJFrame.screenWidth / 2 - windowWidth / 2), (NewJFrame.screenHeight / 2 - windowHeight / 2));
				// Unlike Back, this dialog is disposed only after Overview is built and placed,
				// and before the modal Overview is shown. Anything after setVisible would wait
				// until Overview closes.
				mydispose();
				server.setVisible(true);
				
			}
		});

	}

	/**
	 * @description 获取当前界面选择的值存入VO
	 */
	public SelfProvisioningVO getCurrSelfProvisioningVO() {
		// Builds a new VO from the live controls on every call, whether they are enabled or not.
		// Disabled fields contribute whatever the reset and radio handlers left, usually empty
		// strings. Each value set here has a matching read in the constructor, so a new control
		// needs changes in both places.
		SelfProvisioningVO newTestFrameVO = new SelfProvisioningVO();
		newTestFrameVO.setCheckBox_Content(checkBox_Content.isSelected());
		newTestFrameVO.setDeviceTemplateName(JTextFieldDeviceTemplate.getText());// 通用设备模板名称
		newTestFrameVO.setLineTemplateName(JTextFieldLineTemplate.getText());
		newTestFrameVO.setCheckBox_urgentPriority(jCheckBoxUrgentPriority.isSelected());
		newTestFrameVO.setGroupTemplateName(JTextFieldGroupTemplate.getText());
		newTestFrameVO.setCtiDeviceName(JTextFieldRouteDeviceName.getText());
		newTestFrameVO.setCtiDirectoryNumber(JTextFieldRouteDirectoryNumber.getText());
		newTestFrameVO.setUserProfileName(JTextFieldUserProfile.getText());
		newTestFrameVO.setCheckBox_default(jCheckBoxDefaultUserProfile.isSelected());
		newTestFrameVO.setCheckBox_allowPhones(jCheckBoxAllowPhonesUserProfile.isSelected());
		// The phone limit is stored as raw field text without parsing; an emptied field yields an
		// empty string.
		newTestFrameVO.setUserProfileLimitPhones(JTextFieldLimitphones.getText());
		
		// The model always has one of its two strings selected, so getSelectedItem is non-null
		// here. toString gives exactly the strings the restore code compares against.
		newTestFrameVO.setSelectAuthenticationMode(jComboBoxAuthenticationMode.getSelectedItem().toString());
		// The radio choice is saved as the fixed tokens "UserOnly" or "Users", which the
		// constructor matches on restore.
		if (jRadioButtonUserOnly.isSelected()) {
			newTestFrameVO.setSelectRadioAllow("UserOnly");
		}
		else if (jRadioButtonUsers.isSelected()) {
			newTestFrameVO.setSelectRadioAllow("Users");
		}
		// The code is saved even when its field is disabled. In that state the handlers have
		// already emptied the field, so an empty string is stored.
		newTestFrameVO.setAuthenticationCode(JTextFieldAuthenticationCode.getText());// Authentication code 赋值
		return newTestFrameVO;
	}

	/**
	 * @description 判断本界面不能为空的值
	 * @return
	 */
	private String checkNotNullValue() {
		// flag stays true until the first blank field is found. Only that first field requests
		// focus, while every blank field appends its own line to the message. Example: with the
		// device and group template names blank, focus goes to the device template field and the
		// message has two lines.
		boolean flag = true;
		String alertValue = "";
		// Nothing is required while the content box is unticked, so the method then returns null
		// and Next always proceeds.
		if (checkBox_Content.isSelected()) {
			if (CCTUtil.isEmptyStr(JTextFieldDeviceTemplate.getText())) {// empty 或者null
				if (flag) {// 用于判断Alert第一个出现的内容
					JTextFieldDeviceTemplate.requestFocus();
				}
				flag = false;
				alertValue = alertValue + "The universal device template name cannot be blank\n";
			}
			if (CCTUtil.isEmptyStr(JTextFieldLineTemplate.getText())) {
				if (flag) {
					JTextFieldLineTemplate.requestFocus();
				}
				flag = false;
				alertValue = alertValue + "The universal line template name cannot be blank\n";
			}
			if (CCTUtil.isEmptyStr(JTextFieldGroupTemplate.getText())) {
				if (flag) {
					JTextFieldGroupTemplate.requestFocus();
				}
				flag = false;
				alertValue = alertValue + "The field group template name cannot be blank\n";
			}
			if (CCTUtil.isEmptyStr(JTextFieldRouteDeviceName.getText())) {
				if (flag) {
					JTextFieldRouteDeviceName.requestFocus();
				}
				flag = false;
				alertValue = alertValue + "The CTI route point device name cannot be blank\n";
			}
			if (CCTUtil.isEmptyStr(JTextFieldRouteDirectoryNumber.getText())) {
				if (flag) {
					JTextFieldRouteDirectoryNumber.requestFocus();
				}
				flag = false;
				alertValue = alertValue + "The CTI route point director number cannot be blank\n";
			}
			if (CCTUtil.isEmptyStr(JTextFieldUserProfile.getText())) {
				if (flag) {
					JTextFieldUserProfile.requestFocus();
				}
				flag = false;
				alertValue = alertValue + "The user profile name cannot be blank\n";
			}
			// A code is required only while its field is enabled: the Users radio under Require
			// Authentication, or the No Authentication Required mode. The phone-limit field is not
			// checked at all.
			if (JTextFieldAuthenticationCode.isEnabled()) {
				if (CCTUtil.isEmptyStr(JTextFieldAuthenticationCode.getText())) {
					if (flag) {
						JTextFieldAuthenticationCode.requestFocus();
					}
					flag = false;
					alertValue = alertValue + "The authentication code cannot be blank\n";
				}
			}
			
		}
		
		// null tells jButtonNextActionPerformed that everything passed. Otherwise the message ends
		// with the newline of its last line.
		if (flag == true) {
			return null;
		}

		return alertValue;

	}


	// Any choice other than YES, including closing the confirm box, leaves the dialog open. Like
	// closing the window, YES shows NewJFrame.jframe again if it exists.
	private void jButtonCancelActionPerformed(ActionEvent evt) {
		// Cancel records nothing through FlowRecode, so values entered on this screen are dropped,
		// as with the title-bar close.
		int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to close this window?", "Do you really want to close?",
				JOptionPane.YES_NO_OPTION);
		if (flag == JOptionPane.NO_OPTION) {
			return;
		}
		if (flag == JOptionPane.YES_OPTION) {
			mydispose();
			if (NewJFrame.jframe != null)
				NewJFrame.jframe.setVisible(true);
		}
	}

	// Disposes the dialog; Next calls it after Overview is built and placed, and Cancel calls it
	// on YES.
	public void mydispose() {
		
		this.dispose();
		
	}

	// 声明全局变量

	JCheckBox checkBox_Content = new JCheckBox("SlefProvisioning", false);
	// 声明参数VO对象
	private SelfProvisioningVO selfProvisioningVO = null;
	// Kept separately from the dialog's own title state and passed on to DialPlan and Overview;
	// getTitle and setTitle below read and write only this field.
	private String title = "";

	// Only the constructor reads selfProvisioningVO, so a VO set through this method after
	// construction does not change what the controls show.
	public void setSelfProvisioningVO(SelfProvisioningVO selfProvisioningVO) {
		this.selfProvisioningVO = selfProvisioningVO;
	}

	// Overrides Dialog.getTitle without calling super and returns this class's field.
	public String getTitle() {
		return title;
	}

	// Overrides Dialog.setTitle without calling super, so it changes only the field that is handed
	// to the next dialogs.
	public void setTitle(String title) {
		this.title = title;
	}

	// 全局变量声明
	private ButtonGroup Allowauthentication;
	private JLabel jLabelAuthenticationMode;
	private JLabel jLabelAuthenticationCode;

	private JButton jButtonBack;
	private JButton jButtonCancel;
	private JButton jButtonNext;
	private JLabel jLabelBottomLetter;
	private JLabel jLabelCSH;
	private JScrollPane jScrollPaneCSH;
	// Shared target of every help handler; the most recent hover or focus decides its text.
	private JTextArea jTextAreaCSHdetail;
	private JPanel jPanelContent;
	private JPanel jPanelRoutePoint;
	private JPanel jPanelSelfProvisioning;
	private JPanel jPanelLineTemplate;
	private JPanel jPanelDeviceTemplate;
	private JPanel jPanelGroupTemplate;
	private JPanel jPanelUserProfile;
	private JLabel jLabelDescription;
	private JLabel jLabelTitle;
	private JLabel jLabelTopICON;
	private JPanel jPanelTotal;

	private JCheckBox jCheckBoxAllowPhonesUserProfile;
	private JCheckBox jCheckBoxDefaultUserProfile;
	private JCheckBox jCheckBoxUrgentPriority;
	// Raw JComboBox whose model holds the two authentication mode strings compared throughout the
	// class.
	private JComboBox jComboBoxAuthenticationMode;
	private JLabel jLabelGroupTemplate;
	private JLabel jLabelLineTemplate;
	private JLabel jLabelDeviceTemplate;
	private JLabel jLabelRouteDeviceName;
	private JLabel jLabelDefaultUserProfile;
	private JLabel jLabelDefaultUserProfile1;
	private JLabel jLabelLimitphones;
	private JLabel jLabelUrgentPriority;
	private JLabel jLabelUserProfile;
	private JLabel jLabelRouteDirectoryNumber;
	// This radio and jRadioButtonUsers share the Allowauthentication group, and UserOnly is the
	// default after every reset.
	private JRadioButton jRadioButtonUserOnly;
	private JRadioButton jRadioButtonUsers;

	// Its enabled state is what checkNotNullValue uses to decide whether an authentication code is
	// required.
	private JTextField JTextFieldAuthenticationCode;
	private JTextField JTextFieldGroupTemplate;
	private JTextField JTextFieldDeviceTemplate;
	// Uses the MyDocument installed by the constructor; the reset methods write either "4" or an
	// empty text into it.
	private JTextField JTextFieldLimitphones;
	private JTextField JTextFieldLineTemplate;
	private JTextField JTextFieldUserProfile;
	private JTextField JTextFieldRouteDeviceName;
	private JTextField JTextFieldRouteDirectoryNumber;

	// End of variables declaration

}
