/*
 * Shows one modal step of a configuration wizard: a read-only two-column table that summarises the
 * values collected in earlier steps. When the constructor gets no OverviewVO, it builds one from
 * the per-step value objects that FlowRecode holds under Global keys; either way it then calls
 * setDevicePoolNames and appends one label/value row per setting. Next disposes this dialog,
 * records the summary with FlowRecode.next and opens Configuration, while Back records it with
 * FlowRecode.back and opens DialPlan. Closing the window or pressing Cancel asks for confirmation,
 * then disposes the dialog and shows NewJFrame.jframe again.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.ConfigurationVO;
import com.talsatec.sbacct.frame.vo.DeploymentVO;
import com.talsatec.sbacct.frame.vo.DialPlanVO;
import com.talsatec.sbacct.frame.vo.FiledsMappingVO;
import com.talsatec.sbacct.frame.vo.GeneralVO;
import com.talsatec.sbacct.frame.vo.LdapInformationVO;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.frame.vo.PhoneNTPAndDateVO;
import com.talsatec.sbacct.frame.vo.SiteInformationVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;

/**
 * Modal dialog whose table content is fixed when it is built: rows are only ever appended in the
 * constructor and are never removed or refreshed afterwards.
 */
public class Overview extends JDialog{
	private JButton jButtonNext;
	private JButton jButtonBack;
	private JButton jButtonCancel;
	private JLabel jLabelTitle;
	private JLabel jLabelBottomICON;
	private JLabel jLabelTopICON;
	private JLabel jLabelDescription;
	private JLabel jLabelBottomLetter;
	private JPanel jPanelTotal;
	private JPanel jPanelContent;
	private JScrollPane jScrollPaneTable;
	/**
	 * Summary table; the constructor fills it with rows, and its model comes from initComponents,
	 * so it is null until that method has run.
	 */
	private JTable jTableViewTable;
	/**
	 * Summary shown in the table and handed to FlowRecode by the Back and Next buttons; it is
	 * either supplied by the caller or built in the constructor.
	 */
	private OverviewVO overviewVO;
	/**
	 * 构造方法
	 */
	public Overview(JFrame frame, String title, boolean model,OverviewVO overview) {
		// The title is also copied into this class's own title field, which getTitle returns and
		// which both navigation handlers pass to the next dialog they open.
		super(frame, title, model);
		this.title = title;
		// Applies the platform's native look and feel; if this fails, the stack trace is printed
		// and the dialog carries on with the current look and feel.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();  
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		// set the icon
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame.class.getResource("image/cisco.png")));
		// The icon is scaled to 1000 x 1000 with the default scaling hint.
		img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());
		// The window manager's close button must not close the dialog directly, so the listener
		// below can ask first.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				int flag = JOptionPane.showConfirmDialog(
						Overview.this.rootPane,
						"Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?",
						"Do you really want to quit?",
						JOptionPane.YES_NO_OPTION);
				// Only an explicit Yes closes the dialog. No, or dismissing the confirmation box,
				// leaves the wizard open on this step.
				if (flag == JOptionPane.YES_OPTION) {
					Overview.this.dispose();
					// The main frame is re-shown only when it exists, so closing still works if
					// the static frame reference was never set.
					if(NewJFrame.jframe!=null){
						NewJFrame.jframe.setVisible(true);
					}
				}
			}
		});
		// Must run before any row is inserted, because it creates jTableViewTable and its model;
		// addEvent then wires the three buttons that initComponents created.
		initComponents();
		addEvent();

		// 去掉全屏按钮
		this.setResizable(false);
		// A non-null argument is used as it is, and none of the stored step objects are read; this
		// is how a summary is reused.
		this.overviewVO = overview;
		// generalVO, siteInformationVO, dialPlanVO and phoneNTPAndDateVO are dereferenced without
		// null checks below, so their steps must already have stored their objects in FlowRecode
		// before this dialog is built.
		if(overviewVO==null){
		GeneralVO generalVO = (GeneralVO)FlowRecode.getVo(Global.general_key);
		SiteInformationVO siteInformationVO = (SiteInformationVO)FlowRecode.getVo(Global.siteinformation_key);
		DeploymentVO deploymentVO = (DeploymentVO)FlowRecode.getVo(Global.deployment_key);
		// The deployment data may be stored under either of two keys; deployment_key takes
		// precedence and deploymentmodel_key is used only when the first lookup returns null.
		if(deploymentVO==null){
			deploymentVO=(DeploymentVO)FlowRecode.getVo(Global.deploymentmodel_key);
		}
		DialPlanVO dialPlanVO = (DialPlanVO)FlowRecode.getVo(Global.dialplan_key);
		LdapInformationVO ldapInformationVO = (LdapInformationVO)FlowRecode.getVo(Global.ldapinformation_key);
		FiledsMappingVO filedsMappingVO = (FiledsMappingVO)FlowRecode.getVo(Global.filedsMapping_key);
		PhoneNTPAndDateVO phoneNTPAndDateVO = (PhoneNTPAndDateVO)FlowRecode.getVo(Global.phonentpanddate_key);
		
		overviewVO = new OverviewVO();
		
		// Reads the site list before the deployment branch; it is copied into the summary further
		// down.
		List<SiteVo> siteInformationVOList = siteInformationVO.getSiteInformationVOList();
		
		// Server counts are compared as the strings "1" to "5". Any other value, including null,
		// sets no server number, CM node names or call-manager groups, but still copies the
		// selected radio value into midesize.
		if (deploymentVO != null) {
			// One server: only the first CM node is named, and there is a single group, Pub1.
			if("1".equals(deploymentVO.getServerNumber())){
				overviewVO.setServernum(1);
				overviewVO.setFirstcucm(generalVO.getFirstCUCMNode());
				overviewVO.setSecondcucm(null);
				overviewVO.setThirdcucm(null);
				List<String> groupList = new ArrayList<String>();
				groupList.add("Pub1");
				overviewVO.setCallManagerGroupList(groupList);
			}else if("2".equals(deploymentVO.getServerNumber())){
				overviewVO.setServernum(2);
				overviewVO.setFirstcucm(generalVO.getFirstCUCMNode());
				overviewVO.setSecondcucm(generalVO.getSecondCUCMNode());
				overviewVO.setThirdcucm(null);
				List<String> groupList = new ArrayList<String>();
				groupList.add("Sub1_Pub1");
				overviewVO.setCallManagerGroupList(groupList);
			}else if("3".equals(deploymentVO.getServerNumber())){
				overviewVO.setServernum(3);
				overviewVO.setFirstcucm(generalVO.getFirstCUCMNode());
				overviewVO.setSecondcucm(generalVO.getSecondCUCMNode());
				overviewVO.setThirdcucm(generalVO.getThirdCUCMNode());
				List<String> groupList = new ArrayList<String>();
				groupList.add("Sub1_Sub2");
				groupList.add("Sub2_Sub1");
				overviewVO.setCallManagerGroupList(groupList);
			}else if("4".equals(deploymentVO.getServerNumber())){
				overviewVO.setServernum(4);
				overviewVO.setFirstcucm(generalVO.getFirstCUCMNode());
				overviewVO.setSecondcucm(generalVO.getSecondCUCMNode());
				overviewVO.setThirdcucm(generalVO.getThirdCUCMNode());
				overviewVO.setFourthcucm(generalVO.getFourthCUCMNode());
				List<String> groupList = new ArrayList<String>();
				groupList.add("Sub1_Sub2");
				groupList.add("Sub2_Sub1");
				overviewVO.setCallManagerGroupList(groupList);
			}else if("5".equals(deploymentVO.getServerNumber())){
				overviewVO.setServernum(5);
				overviewVO.setFirstcucm(generalVO.getFirstCUCMNode());
				overviewVO.setSecondcucm(generalVO.getSecondCUCMNode());
				overviewVO.setThirdcucm(generalVO.getThirdCUCMNode());
				overviewVO.setFourthcucm(generalVO.getFourthCUCMNode());
				overviewVO.setFifthcucm(generalVO.getFifthCUCMNode());
				List<String> groupList = new ArrayList<String>();
				groupList.add("Sub1_Sub2");
				groupList.add("Sub3_Sub4");
				overviewVO.setCallManagerGroupList(groupList);
			}
			// Copied for every deployment object, including one whose server number matched none
			// of the branches above.
			overviewVO.setMidesize(deploymentVO.getSelectRadio());
		}
		
		// From here on, values are copied whether or not deployment data exists, so the general
		// step's object is always required.
		overviewVO.setRemotesite(generalVO.getRemoteSites());
		overviewVO.setSiteInformationCSV(generalVO.getSiteInformationCSV());
		overviewVO.setLDAPSync(generalVO.isLDAPSync());
		
		//增加页面的保存所有数据的选择框设置。
		overviewVO.setSiteCodeDigit(generalVO.getSiteCodeDigit());
		overviewVO.setSaveAllData(generalVO.isSaveAllData());
		overviewVO.setSelectRadio(generalVO.getSelectRadio());
		
		overviewVO.setSiteInformationVOList(siteInformationVOList);
		
		// Numeric dial-plan values are turned into strings with String.valueOf so that the table
		// shows them as text.
		overviewVO.setRangestart(String.valueOf(dialPlanVO.getRangeStart()));
		overviewVO.setRangeend(String.valueOf(dialPlanVO.getRangeEnd()));
		// Stored as a range rather than a count. For example, start port 5000 with 4 ports gives
		// "5000-5003"; see getvoicemailport.
		overviewVO.setVoicemailport(getvoicemailport(String.valueOf(dialPlanVO.getStartPorts()),dialPlanVO.getPortNumbers()));
		overviewVO.setHuntpilotport(String.valueOf(dialPlanVO.getHuntPilotPorts()));
		overviewVO.setMwionmumber(String.valueOf(dialPlanVO.getOnNumbers()));
		overviewVO.setMwioffmumber(String.valueOf(dialPlanVO.getOffNumbers()));
		//增加了dialplan中保存的模版的名字。
		overviewVO.setDialplanTemplateField(dialPlanVO.getSelectTemplateField());
		// The same flag is stored twice, as LDAPSync and as ldapSync; the table reads LDAPSync for
		// the "Enable synchronizing" row and ldapSync to decide whether the LDAP block is shown.
		overviewVO.setLdapSync(generalVO.isLDAPSync());
		// LDAP connection and field-mapping values are copied only when sync is enabled. Only then
		// are ldapInformationVO and filedsMappingVO dereferenced, so they may be null when sync is
		// off.
		if(generalVO.isLDAPSync()){
			overviewVO.setLdaptype(ldapInformationVO.getLdaptype());
			overviewVO.setLdapuserid(ldapInformationVO.getLdapuserid());
			overviewVO.setIpaddress(ldapInformationVO.getIpaddress());
			overviewVO.setPort(ldapInformationVO.getPort());
			overviewVO.setDistinguishedName(ldapInformationVO.getDistinguishedName());
			overviewVO.setPassword(ldapInformationVO.getPassword());
			overviewVO.setUserSearchBase(ldapInformationVO.getUserSearchBase());
			overviewVO.setLdap_filtername(ldapInformationVO.getFilterName());
			overviewVO.setLdap_filter(ldapInformationVO.getFilter());
			
			overviewVO.setLdap_mailid(filedsMappingVO.getMailId());
			overviewVO.setLdap_middlename(filedsMappingVO.getMiddleName());
			overviewVO.setLdap_phonenum(filedsMappingVO.getPhoneNumbers());
		}
		overviewVO.setNTPServerip(phoneNTPAndDateVO.getNTPServerIp1()+"."+phoneNTPAndDateVO.getNTPServerIp2()+"."
				+phoneNTPAndDateVO.getNTPServerIp3()+"."+phoneNTPAndDateVO.getNTPServerIp4());
		overviewVO.setNTPMode(phoneNTPAndDateVO.getNTPMode());
		//添加Date/Time Group的各个属性的值
		overviewVO.setDateTimeGroupName(phoneNTPAndDateVO.getDateTimeGroupName());
		overviewVO.setDateTimeGroupTimeZone(phoneNTPAndDateVO.getDateTimeGroupTimeZone());
		overviewVO.setDateTimeGroupSeparator(phoneNTPAndDateVO.getDateTimeGroupSeparator());
		overviewVO.setDateTimeGroupDateFormat(phoneNTPAndDateVO.getDateTimeGroupDateFormat());
		overviewVO.setDateTimeGroupTimeFormat(phoneNTPAndDateVO.getDateTimeGroupTimeFormat());
		}
		
		// Runs for both a built and a supplied summary, so device-pool names are derived on every
		// construction.
		overviewVO.setDevicePoolNames();
		
		// Each block below reads the current row count and inserts at that index, which appends to
		// the end of the table; the rows therefore appear in the order the blocks run.
		Object[] rowData = null;
		
		int currRow = jTableViewTable.getRowCount();

		// A CM node row appears only when its name is non-empty. The number of node rows therefore
		// follows the server count set above; for example, a count of "2" gives the first and
		// second rows only.
		if (!CCTUtil.isEmptyStr(overviewVO.getFirstcucm())) {
			rowData = new Object[] { "      Server name of the first CM node:",
					overviewVO.getFirstcucm() };
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(
					currRow, rowData);
		}

		if (!CCTUtil.isEmptyStr(overviewVO.getSecondcucm())) {
			currRow = jTableViewTable.getRowCount();

			rowData = new Object[] { "      Server name of the second CM node:",
					overviewVO.getSecondcucm() };
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(
					currRow, rowData);
		}

		if (!CCTUtil.isEmptyStr(overviewVO.getThirdcucm())) {
			currRow = jTableViewTable.getRowCount();

			rowData = new Object[] { "      Server name of the third CM node:",
					overviewVO.getThirdcucm() };
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(
					currRow, rowData);
		}
		
		if (!CCTUtil.isEmptyStr(overviewVO.getFourthcucm())) {
			currRow = jTableViewTable.getRowCount();

			rowData = new Object[] { "      Server name of the fourth CM node:",
					overviewVO.getFourthcucm() };
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(
					currRow, rowData);
		}
		
		if (!CCTUtil.isEmptyStr(overviewVO.getFifthcucm())) {
			currRow = jTableViewTable.getRowCount();

			rowData = new Object[] { "      Server name of the fifth CM node:",
					overviewVO.getFifthcucm() };
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(
					currRow, rowData);
		}
		
		
		
		// Site information and ldap informatin
		currRow = jTableViewTable.getRowCount();

		// With the "remoteSites" choice, two rows are added: the remote-site count, followed by
		// the site-code digit. Any other choice adds a single row naming the site-information CSV
		// file instead.
		if("remoteSites".equals(overviewVO.getSelectRadio())){
			rowData = new Object[] { "      Number of remote sites:",
					overviewVO.getRemotesite() };
			
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(
					currRow, rowData);
			// The count is re-read after the first remote-site row, so the site-code row lands
			// after it rather than before it.
			currRow = jTableViewTable.getRowCount();
			
			rowData = new Object[] { "      Sites Codes:",
					overviewVO.getSiteCodeDigit() };
		}else{
			rowData = new Object[] { "      The Site Information CSV File:",
					overviewVO.getSiteInformationCSV() };
		}
		
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(
				currRow, rowData);
		
		currRow = jTableViewTable.getRowCount();

		// Boolean values go into the table as Boolean objects; the default renderer shows them as
		// text, for example "true".
		rowData = new Object[] { "      Enable synchronizing from LDAP Server:",
				overviewVO.isLDAPSync() };
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(
				currRow, rowData);
		
		currRow = jTableViewTable.getRowCount();

		// Shows the save-all-data flag copied from the general step, or taken as it is from a
		// supplied summary.
		rowData = new Object[] { "      Save all the data:",
				overviewVO.isSaveAllData() };
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(
				currRow, rowData);
		
		List<SiteVo> siteInformationVOList = overviewVO.getSiteInformationVOList();
		// A null or empty site list adds no per-site rows.
		if(siteInformationVOList!=null&&!siteInformationVOList.isEmpty()){
			String siteName = "";
			// Each site with a non-empty name adds eight rows, each labelled with the site name.
			// For example, two named sites add 16 rows, and a site with an empty or null name adds
			// none.
			for (SiteVo siteVo : siteInformationVOList) {
				siteName = siteVo.getSitename();
				
				if (!CCTUtil.isEmptyStr(siteName)) {
					
					// Each row's label is prefixed with the site name so that rows from different
					// sites can be told apart in the single table.
					currRow = jTableViewTable.getRowCount();

					rowData = new Object[] { "      " + siteName + " Subnet:",
							siteVo.getSubnet() };
					((DefaultTableModel) jTableViewTable.getModel())
							.insertRow(
									currRow, rowData);
					currRow = jTableViewTable.getRowCount();

					rowData = new Object[] {
							"      " + siteName + " Subnet Mask:",
							siteVo.getSubnetmask() };
					((DefaultTableModel) jTableViewTable.getModel())
							.insertRow(
									currRow, rowData);
					
					currRow = jTableViewTable.getRowCount();

					rowData = new Object[] { "      " + siteName + " SIP Gateway 1:", siteVo.getSipgateway1() };
					((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
					
					currRow = jTableViewTable.getRowCount();

					rowData = new Object[] { "      " + siteName + " SIP Gateway 2:", siteVo.getSipgateway2() };
					((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
					
					currRow = jTableViewTable.getRowCount();

					rowData = new Object[] { "      " + siteName + " Audio Kbps:", siteVo.getAudioKbps() };
					((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
					
					//添加siteCodes的概览
					currRow = jTableViewTable.getRowCount();

					// The per-site site codes come from the site object itself, not from the
					// general site-code digit shown earlier.
					rowData = new Object[] { "      " + siteName + " Site Codes:", siteVo.getSitecodes() };
					((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
					
					//添加DateTimeGroup的各个filed
					currRow = jTableViewTable.getRowCount();
					
					// The per-site date/time group values are listed here; the global date/time
					// group rows appear further down.
					rowData = new Object[] { "      " + siteName + " Group Name:", siteVo.getDateTimeGroupName() };
					((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
					
					currRow = jTableViewTable.getRowCount();
					
					rowData = new Object[] { "      " + siteName + " Time Zone:", siteVo.getDateTimeGroupTimeZone() };
					((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
				}
			}
		}
		// Dial-plan rows always follow the site rows, whatever the site choice was.
		currRow = jTableViewTable.getRowCount();

		rowData = new Object[] {
				"      Directory Number Extension Range Start:",
				overviewVO.getRangestart() };
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(
				currRow, rowData);
		currRow = jTableViewTable.getRowCount();

		rowData = new Object[] {
				"      Directory Number Extension Range End:",
				overviewVO.getRangeend() };
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(
				currRow, rowData);
		
		currRow = jTableViewTable.getRowCount();

		rowData = new Object[] { "      Hunt Pilot for voicemail ports:",
				overviewVO.getHuntpilotport() };
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(
				currRow, rowData);
		
		currRow = jTableViewTable.getRowCount();

		// Shows the start-to-end range string built by getvoicemailport, not a raw count.
		rowData = new Object[] { "      Number of voicemail ports:",
				overviewVO.getVoicemailport() };
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(
				currRow, rowData);
		
		currRow = jTableViewTable.getRowCount();

		rowData = new Object[] {
				"      MWI Directory On Number:",
				overviewVO.getMwionmumber() };
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(
				currRow, rowData);
		
		currRow = jTableViewTable.getRowCount();

		rowData = new Object[] {
				"      MWI Directory Off Number:",
				overviewVO.getMwioffmumber() };
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(
				currRow, rowData);
		
		currRow = jTableViewTable.getRowCount();

		// 添加了dialplan的模版的值。
		rowData = new Object[] {
				"      The Dial Plan template File:",
				overviewVO.getDialplanTemplateField() };
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(
				currRow, rowData);
		
		// NTP Server IP
		
		currRow = jTableViewTable.getRowCount();

		// Shows the dotted address built from the four NTP parts.
		rowData = new Object[] { "      NTP Server IP Address:",
				overviewVO.getNTPServerip() };
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(
				currRow, rowData);
		
		currRow = jTableViewTable.getRowCount();

		// The label is just "Mode:", without a prefix; it follows the NTP server address row
		// directly and describes it.
		rowData = new Object[] { "      Mode:",
				overviewVO.getNTPMode() };
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(
				currRow, rowData);

		//Date/Time
		currRow = jTableViewTable.getRowCount();

		// These five rows show the global date/time group settings, with the same short labels the
		// per-site rows use after the site name.
		rowData = new Object[] { "      Group Name:",
				overviewVO.getDateTimeGroupName() };
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(
				currRow, rowData);
		
		currRow = jTableViewTable.getRowCount();

		rowData = new Object[] { "      Time Zone:",
				overviewVO.getDateTimeGroupTimeZone() };
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(
				currRow, rowData);
		
		currRow = jTableViewTable.getRowCount();

		rowData = new Object[] { "      Separator:",
				overviewVO.getDateTimeGroupSeparator() };
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(
				currRow, rowData);
		
		currRow = jTableViewTable.getRowCount();

		rowData = new Object[] { "      Date Format:",
				overviewVO.getDateTimeGroupDateFormat() };
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(
				currRow, rowData);
		
		currRow = jTableViewTable.getRowCount();

		rowData = new Object[] { "      Time Format:",
				overviewVO.getDateTimeGroupTimeFormat() };
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(
				currRow, rowData);
		
		// The LDAP block is shown only when the summary's ldapSync flag is set. Its "Enable LDAP"
		// row therefore only ever shows true.
		if(overviewVO.isLdapSync()){
			// 2nd screen
			currRow = jTableViewTable.getRowCount();

			// Opens the LDAP block, which comes after all other rows in the table.
			rowData = new Object[] { "      Enable LDAP:", overviewVO.isLdapSync() };
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);

			currRow = jTableViewTable.getRowCount();

			rowData = new Object[] { "      LDAP Type:",
					overviewVO.getLdaptype() };
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(
					currRow, rowData);

			currRow = jTableViewTable.getRowCount();

			rowData = new Object[] { "      LDAP User ID:",
					overviewVO.getLdapuserid() };
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(
					currRow, rowData);

			currRow = jTableViewTable.getRowCount();

			rowData = new Object[] { "      LDAP IP Address:",
					overviewVO.getIpaddress() };
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(
					currRow, rowData);

			currRow = jTableViewTable.getRowCount();

			rowData = new Object[] { "      LDAP Port:", overviewVO.getPort() };
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(
					currRow, rowData);

			currRow = jTableViewTable.getRowCount();

			rowData = new Object[] { "      LDAP DistinguishedName:",
					overviewVO.getDistinguishedName() };
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(
					currRow, rowData);

			currRow = jTableViewTable.getRowCount();

			rowData = new Object[] { "      LDAP Password:",
					overviewVO.getPassword() };
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(
					currRow, rowData);

			currRow = jTableViewTable.getRowCount();

			rowData = new Object[] { "      LDAP UserSearchBase:",
					overviewVO.getUserSearchBase() };
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(
					currRow, rowData);
			
			currRow = jTableViewTable.getRowCount();

			rowData = new Object[] { "      LDAP FilterName:",
					overviewVO.getLdap_filtername() };
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(
					currRow, rowData);

			currRow = jTableViewTable.getRowCount();

			rowData = new Object[] { "      LDAP Filter:",
					overviewVO.getLdap_filter() };
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(
					currRow, rowData);
		}
	}

	/**
	 * Builds the component tree and GroupLayout for the dialog and ends with pack(), so the
	 * dialog's size is known only after this call returns. The navigation handlers rely on that
	 * size to centre the next dialog.
	 */
	private void initComponents() {
		jPanelTotal = new javax.swing.JPanel();
		jLabelTitle = new javax.swing.JLabel();
		jLabelDescription = new javax.swing.JLabel();
		jPanelContent = new javax.swing.JPanel();
		jScrollPaneTable = new javax.swing.JScrollPane();
		jTableViewTable = new javax.swing.JTable();
		jButtonNext = new javax.swing.JButton();
		jButtonBack = new javax.swing.JButton();
		jButtonCancel = new javax.swing.JButton();
		jLabelBottomICON = new javax.swing.JLabel();
		jLabelBottomLetter = new javax.swing.JLabel();
		jLabelTopICON = new javax.swing.JLabel();
		// A white background on the outer panel and the content panel matches the white table
		// area.
		jPanelTotal.setBackground(new java.awt.Color(255, 255, 255));
		jPanelTotal.setPreferredSize(new java.awt.Dimension(850, 522));
		jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 24));
		jLabelTitle.setText("Summary Information");
		jLabelDescription.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14));
		jLabelDescription
				.setText(
						"Please review the summary information and use the Back button if changes are needed");
		jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
		jPanelContent.setBorder(javax.swing.BorderFactory.createTitledBorder(
				""));
		jScrollPaneTable.setBackground(new java.awt.Color(255, 255, 255));
		jTableViewTable.setFont(new java.awt.Font(null, 0, 13));
		// The model starts with no rows and two columns: an empty-headed label column and a
		// "Value" column. The constructor adds all rows later.
		jTableViewTable.setModel(new DefaultTableModel(
				new Object[][] {

				},
				new String[] { "", "Value" }) {
			// Both entries are false, so no cell can be edited; the index is the column number,
			// which is 0 or 1 for this two-column model.
			boolean[] canEdit = new boolean[] { false, false };

			@Override
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return canEdit[columnIndex];
			}
		});
		jTableViewTable.setRowHeight(25);
		jScrollPaneTable.setViewportView(jTableViewTable);
		// Column dragging is turned off, so the label column always stays first.
		jTableViewTable.getTableHeader().setReorderingAllowed(false);
		// Setting the minimum, preferred and maximum widths to 280 locks the label column at 280
		// pixels; the value column takes the rest of the 531-pixel scroll pane.
		jTableViewTable.getColumnModel().getColumn(0).setMinWidth(280);
		jTableViewTable.getColumnModel().getColumn(0).setPreferredWidth(280);
		jTableViewTable.getColumnModel().getColumn(0).setMaxWidth(280);
		jTableViewTable.getColumnModel().getColumn(1).setResizable(false);
		// The scroll pane has a fixed preferred size of 531 by 303 inside the content panel;
		// longer summaries scroll vertically.
		javax.swing.GroupLayout jPanelContentLayout = new javax.swing.GroupLayout(
				jPanelContent);
		jPanelContent.setLayout(jPanelContentLayout);
		jPanelContentLayout
				.setHorizontalGroup(jPanelContentLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelContentLayout.createSequentialGroup()
										.addComponent(jScrollPaneTable,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												531,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addContainerGap(286,
												Short.MAX_VALUE)));
		jPanelContentLayout
				.setVerticalGroup(jPanelContentLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanelContentLayout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(jScrollPaneTable,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												303,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addContainerGap(56, Short.MAX_VALUE)));
		// The three buttons get the same font and a fixed width in the layout below.
		jButtonNext.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonNext.setText("Next >");
		jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonBack.setText("< Back");
		jButtonCancel
				.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonCancel.setText("Cancel");
		// Branding images come from UtilForImage; the bottom label beside them uses HTML to break
		// its text over two lines.
		jLabelBottomICON.setIcon(UtilForImage.getSBAIcon());
		jLabelBottomLetter.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				14));
		jLabelBottomLetter
				.setText("<html>\nSmart Business Configurator<br>\nfor Collaboration\n</html>");
		jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());
		// The outer layout places the title, description and top icon in the header, the content
		// panel in the middle, and the icon, text and Back/Next/Cancel buttons along the bottom.
		javax.swing.GroupLayout jPanelTotalLayout = new javax.swing.GroupLayout(
				jPanelTotal);
		jPanelTotal.setLayout(jPanelTotalLayout);
		jPanelTotalLayout
				.setHorizontalGroup(jPanelTotalLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								jPanelTotalLayout
										.createSequentialGroup()
										.addGroup(
												jPanelTotalLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING)
														.addGroup(
																javax.swing.GroupLayout.Alignment.LEADING,
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addContainerGap()
																		.addComponent(
																				jPanelContent,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE))
														.addGroup(
																jPanelTotalLayout
																		.createSequentialGroup()
																		.addGap(10,
																				10,
																				10)
																		.addGroup(
																				jPanelTotalLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addGroup(
																								jPanelTotalLayout
																										.createSequentialGroup()
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																										.addGroup(
																												jPanelTotalLayout
																														.createParallelGroup(
																																javax.swing.GroupLayout.Alignment.LEADING)
																														.addComponent(
																																jLabelDescription,
																																javax.swing.GroupLayout.PREFERRED_SIZE,
																																640,
																																javax.swing.GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																jLabelTitle,
																																javax.swing.GroupLayout.PREFERRED_SIZE,
																																258,
																																javax.swing.GroupLayout.PREFERRED_SIZE))
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																												87,
																												Short.MAX_VALUE)
																										.addComponent(
																												jLabelTopICON,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												102,
																												javax.swing.GroupLayout.PREFERRED_SIZE))
																						.addGroup(
																								javax.swing.GroupLayout.Alignment.TRAILING,
																								jPanelTotalLayout
																										.createSequentialGroup()
																										.addGap(10,
																												10,
																												10)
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
																												240,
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
																												86,
																												javax.swing.GroupLayout.PREFERRED_SIZE)
																										.addGap(74,
																												74,
																												74)
																										.addComponent(
																												jButtonCancel,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												91,
																												javax.swing.GroupLayout.PREFERRED_SIZE)))))
										.addContainerGap()));
		jPanelTotalLayout
				.setVerticalGroup(jPanelTotalLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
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
																		.addGap(2,
																				2,
																				2)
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
																				24,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addComponent(
																jLabelTopICON,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																55,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(jPanelContent,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanelTotalLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING,
																false)
														.addGroup(
																javax.swing.GroupLayout.Alignment.TRAILING,
																jPanelTotalLayout
																		.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.BASELINE)
																		.addComponent(
																				jButtonCancel)
																		.addComponent(
																				jButtonNext)
																		.addComponent(
																				jButtonBack))
														.addComponent(
																jLabelBottomLetter,
																javax.swing.GroupLayout.Alignment.TRAILING,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.addComponent(
																jLabelBottomICON,
																javax.swing.GroupLayout.Alignment.TRAILING,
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
				jPanelTotal, javax.swing.GroupLayout.DEFAULT_SIZE,
				javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				jPanelTotal, javax.swing.GroupLayout.DEFAULT_SIZE,
				javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		
		// On systems other than Windows, the grid and selection colours are set explicitly; on
		// Windows, the look-and-feel defaults are kept.
		if(!SystemUtil.isWindowSys()){
			jTableViewTable.setGridColor(new Color(171,171,171));
			jTableViewTable.setSelectionBackground(new Color(200,200,200));
		}
		
		// Sizes the dialog to its preferred layout; it must come after all components are added.
		pack();

	}

	/**
	 * Connects each button to its handler. The handler names do not match the button names: Next
	 * calls jButton2ActionPerformed and Back calls jButton4ActionPerformed.
	 */
	private void addEvent() {
		jButtonNext.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton2ActionPerformed(evt);
			}
		});
		jButtonBack.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton4ActionPerformed(evt);
			}
		});

		jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		});
	}

	/**
	 * Next: disposes this dialog at once, then builds and shows the Configuration step later on
	 * the event queue.
	 */
	private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
		
		this.dispose();
		
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				// The Configuration step gets whatever object FlowRecode stored under
				// configuration_key; if none has been stored, it gets null.
				ConfigurationVO configurationVO = (ConfigurationVO)FlowRecode.getVo(Global.configuration_key);
				Configuration server = new Configuration(NewJFrame.jframe, title,
						true,configurationVO);
				int windowWidth = server.getWidth(); // 获得窗口宽
				int windowHeight = server.getHeight();
				// Centres the new dialog on the screen. For example, a 1920-wide screen and an
				// 850-wide dialog give x = 960 - 425 = 535.
				server.setLocation(NewJFrame.screenWidth / 2 - windowWidth
						/ 2, NewJFrame.screenHeight / 2 - windowHeight / 2);
				// Must come before setVisible, because showing a modal dialog blocks until that
				// dialog closes. The summary is recorded as this step's result first.
				FlowRecode.next(Global.overview_key, overviewVO, true);
				server.setVisible(true);
			}
		});
		
	}

	/**
	 * Cancel asks the same question as closing the window, and only Yes leaves the wizard.
	 */
	private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {
		int flag = JOptionPane
				.showConfirmDialog(
						rootPane,
						"Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?",
						"Do you really want to quit?",
						JOptionPane.YES_NO_OPTION);
		// No returns at once. Dismissing the box matches neither branch, so the dialog also stays
		// open in that case.
		if (flag == JOptionPane.NO_OPTION) {
			return;
		} else if (flag == JOptionPane.YES_OPTION) {
			// Disposes this step and brings the main frame back when it exists.
			this.dispose();
			if(NewJFrame.jframe!=null){
				NewJFrame.jframe.setVisible(true);
			}
		}
	}

	/**
	 * Back: disposes this dialog and reopens the dial-plan step with the object stored under
	 * dialplan_key.
	 */
	private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
		this.dispose();
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				 DialPlanVO dialPlanVO = (DialPlanVO)FlowRecode.getVo(Global.dialplan_key);
				DialPlan server = new DialPlan(NewJFrame.jframe, title, true,dialPlanVO);
				int windowWidth = server.getWidth(); // 获得窗口宽
				int windowHeight = server.getHeight();
				server.setLocation(NewJFrame.screenWidth / 2 - windowWidth
						/ 2, NewJFrame.screenHeight / 2 - windowHeight / 2);
				// Records the summary through FlowRecode.back before the modal DialPlan dialog
				// blocks in setVisible; then the dial-plan step is shown.
				FlowRecode.back(Global.overview_key, overviewVO);
				server.setVisible(true);
			}
		});
	}

	/*
	 * 获取voicemail的range
	 */
	public String getvoicemailport(String port, int portNumbers) {
		// The start port is parsed with Integer.parseInt, which throws NumberFormatException for
		// text that is not a number. The end is start + count - 1. For example, "5000" with 4
		// gives "5000-5003", and a count of 1 gives "5000-5000".
		int startport = Integer.parseInt(port);
		int endport = startport + (portNumbers - 1);

		return String.valueOf(startport) + "-" + String.valueOf(endport);
	}

	/**
	 * Backing field for the overridden getTitle and setTitle; it starts as an empty string and the
	 * constructor sets it.
	 */
	private String title="";
	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		// Updates only this class's field.
		this.title = title;
	}

	/**
	 * Returns the summary that the constructor built or received, after setDevicePoolNames has
	 * been called on it.
	 */
	public OverviewVO getOverviewVO() {
		return overviewVO;
	}

	/**
	 * Replaces the stored summary object.
	 */
	public void setOverviewVO(OverviewVO overviewVO) {
		this.overviewVO = overviewVO;
	}

}
