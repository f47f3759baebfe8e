/*
 * Collects the values entered on the earlier wizard pages into one summary object and shows it to
 * the user as a read-only, two-column table of label and value rows before the configuration step.
 * The constructor either uses the summary it is given or builds one from the page objects stored
 * in FlowRecode under Global keys. It then adds rows in a fixed order, and some sections appear
 * only when their checkbox, radio or method value selects them. Next and Back dispose this dialog
 * and, through the event queue, open the configuration or self-provisioning page, after first
 * recording or removing the summary under the overview key in FlowRecode. Closing the window or
 * pressing Cancel asks for confirmation, and the code shares the static main frame and screen size
 * held in NewJFrame_New.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.URLLabel;
import com.talsatec.sbacct.newframe.vo.ConfigurationVO_New;
import com.talsatec.sbacct.newframe.vo.DeploymentVO_New;
import com.talsatec.sbacct.newframe.vo.DialPlanVO_New;
import com.talsatec.sbacct.newframe.vo.GeneralVO_New;
import com.talsatec.sbacct.newframe.vo.LadpFiledsMappingVO_New;
import com.talsatec.sbacct.newframe.vo.LdapSystemVO_New;
import com.talsatec.sbacct.newframe.vo.PhoneNTPAndDateVO_New;
import com.talsatec.sbacct.newframe.vo.SelfProvisioningVO_New;
import com.talsatec.sbacct.newframe.vo.SiteInformationVO_New;
import com.talsatec.sbacct.newframe.vo.SiteVo_New;
import com.talsatec.sbacct.newframe.vo.SummaryInformationVO_New;
import com.talsatec.sbacct.newframe.vo.VoiceMessagingVO_New;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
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
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**	
 * 	Convergence tool collect the information that will be use to generate the configuration file layout.
 *      1:1 relationship with all the variables and explanation of each input box,is some of the items will show some import setting information.
 *      Could review the user input data,in case need to fix the mistakes.
 *      Summary information of file generation.
 */

public class SummaryInformation_New extends JDialog {
	/**
	 * Summary that both the table and the Next and Back handlers read. It is either passed in by
	 * the caller or rebuilt in the constructor from the recorded pages, and the setter below can
	 * replace it later.
	 */
	private SummaryInformationVO_New summaryInformationVO_New;
    /** Creates new form SummaryInformation
    * Parameters: frame-- owner frame
    * 			  title--move window location will use it.
    * 			  model-- modality of the dialog
    * 			  summaryInformationVO_New-- summary data, rebuilt from the recorded pages when null
    */ 
    public SummaryInformation_New(JFrame frame, String title, boolean model, SummaryInformationVO_New summaryInformationVO_New) {
    	
    	// Modality is passed through to JDialog. Next and Back open their pages with modality
    	// true, so setVisible(true) on those pages blocks until that page is closed.
    	super(frame, title, model);
    	// This class's field initializer runs only after super() returns and sets the field to "".
    	// This assignment is therefore what keeps the passed title, which Next and Back later hand
    	// to the page they open.
    	this.title = title;
    
    	/* use system look and feel.*/
		String laf = UIManager.getSystemLookAndFeelClassName();
		// The look and feel is set on UIManager before initComponents creates any widget, so every
		// component built afterwards uses it. If the call fails, only the stack trace is printed
		// and the current look and feel stays in place.
		try {
			UIManager.setLookAndFeel(laf);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		/* Window icon settings.*/
		 ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame_New.class.getResource("image/cisco.png")));
		 // The loaded icon is scaled to 1000 by 1000 with SCALE_DEFAULT, and the scaled image
		 // becomes the dialog's window icon.
		 img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
		 setIconImage(img.getImage());
		
		/* 
		 * Exit System Dialog.
		 */
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		// Default closing is turned off, so the window can only close through this listener. On
		// Yes the dialog is disposed and the shared main frame is shown again if it exists. On No,
		// or when the confirm box itself is dismissed, nothing changes.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				int flag = JOptionPane.showConfirmDialog(
						SummaryInformation_New.this.rootPane,
						"Are you sure you want to close this window?",
						"Do you really want to close?",
						JOptionPane.YES_NO_OPTION);
				if (flag == JOptionPane.YES_OPTION) {
					SummaryInformation_New.this.dispose();
					if(NewJFrame_New.jframe!=null){
						NewJFrame_New.jframe.setVisible(true);
					}
		        }
			}
		});
    	
    	// Order matters here: initComponents creates the buttons that addEvent wires up, and it
    	// creates the table that the rows below are inserted into.
    	setResizable(false);
        initComponents();
        addEvent();
       
        this.summaryInformationVO_New = summaryInformationVO_New;
        
    	
        // With no summary given, the summary is rebuilt from the recorded pages. Only the
        // deployment object is null-checked. The general, site, dial-plan, voice-messaging, NTP
        // and self-provisioning objects must all have been recorded, and the two LDAP objects must
        // be recorded when LDAP sync is on.
        if(this.summaryInformationVO_New == null){        
	        /**
		     * recover data from the recorded pages
		     */
		    GeneralVO_New generalVO_New = (GeneralVO_New) FlowRecode.getVo(Global.general_key);
		    SiteInformationVO_New siteInformationVO_New = (SiteInformationVO_New) FlowRecode.getVo(Global.siteinformation_key);
		    DeploymentVO_New deploymentVO_New = (DeploymentVO_New) FlowRecode.getVo(Global.deployment_key);
		    LdapSystemVO_New ldapInformationVO = (LdapSystemVO_New) FlowRecode.getVo(Global.ldapinformation_key);
		    LadpFiledsMappingVO_New filedsMappingVO = (LadpFiledsMappingVO_New) FlowRecode.getVo(Global.filedsMapping_key);
		    DialPlanVO_New dialPlanVO_New = (DialPlanVO_New) FlowRecode.getVo(Global.dialplan_key);
		    VoiceMessagingVO_New voiceMessagingVO_New = (VoiceMessagingVO_New) FlowRecode.getVo(Global.voicemessaging_key);
		   
		    PhoneNTPAndDateVO_New phoneNTPAndDateVO_New = (PhoneNTPAndDateVO_New) FlowRecode.getVo(Global.phonentpanddate_key);
		    SelfProvisioningVO_New newSelfProvisioningVO_New = (SelfProvisioningVO_New) FlowRecode.getVo(Global.selfprovisioning_key);
		    
		    
		    
		    // A fresh summary is filled field by field below. Any field that no branch sets keeps
		    // the default of SummaryInformationVO_New.
		    this.summaryInformationVO_New = new SummaryInformationVO_New();
		    
		    // The site list is taken as-is from the site-information page and stored in the
		    // summary further down.
		    List<SiteVo_New> siteInformationVOList = siteInformationVO_New.getSiteInformationVOList();
		    
		    
		    // When no deployment page was recorded, the server count, node names, group list and
		    // midesize are all left at their defaults.
		    if(deploymentVO_New != null){
			    // The server count string picks which node names are copied and which group names
			    // are used. For example, "3" copies the publisher and subscribers 1 and 2 and
			    // gives the groups Sub1_Sub2 and Sub2_Sub1. Any value other than "1" to "5" runs
			    // none of these branches.
			    if("1".equals(deploymentVO_New.getServers())){
			    	this.summaryInformationVO_New.setServernum(1);
			    	this.summaryInformationVO_New.setPublisherNode(generalVO_New.getPublisherNode());
			    	// Subscriber nodes are cleared to null for a single-server deployment. The
			    	// subscriber rows in the table are then added only if isEmptyStr reports a
			    	// value.
			    	this.summaryInformationVO_New.setSubscriberNode1(null);
			    	this.summaryInformationVO_New.setSubscriberNode2(null);
			    	List<String> groupList = new ArrayList<String>();
			    	groupList.add("Pub1");
			    	this.summaryInformationVO_New.setCallManagerGroupList(groupList);
			    }else if("2".equals(deploymentVO_New.getServers())){
			    	// A two-server deployment adds subscriber 1 and uses the single group name
			    	// Sub1_Pub1.
			    	this.summaryInformationVO_New.setServernum(2);
			    	this.summaryInformationVO_New.setPublisherNode(generalVO_New.getPublisherNode());
			    	this.summaryInformationVO_New.setSubscriberNode1(generalVO_New.getSubscriberNode1());
			    	this.summaryInformationVO_New.setSubscriberNode2(null);
			    	List<String> groupList = new ArrayList<String>();
			    	groupList.add("Sub1_Pub1");
			    	this.summaryInformationVO_New.setCallManagerGroupList(groupList);
			    }else if("3".equals(deploymentVO_New.getServers())){
			    	this.summaryInformationVO_New.setServernum(3);
			    	this.summaryInformationVO_New.setPublisherNode(generalVO_New.getPublisherNode());
			    	this.summaryInformationVO_New.setSubscriberNode1(generalVO_New.getSubscriberNode1());
			    	this.summaryInformationVO_New.setSubscriberNode2(generalVO_New.getSubscriberNode2());
			    	List<String> groupList = new ArrayList<String>();
			    	groupList.add("Sub1_Sub2");
			    	groupList.add("Sub2_Sub1");
			    	this.summaryInformationVO_New.setCallManagerGroupList(groupList);
			    }else if("4".equals(deploymentVO_New.getServers())){
			    	// A four-server deployment copies subscribers 1 to 3 but keeps the same two
			    	// group names as the three-server case.
			    	this.summaryInformationVO_New.setServernum(4);
			    	this.summaryInformationVO_New.setPublisherNode(generalVO_New.getPublisherNode());
			    	this.summaryInformationVO_New.setSubscriberNode1(generalVO_New.getSubscriberNode1());
			    	this.summaryInformationVO_New.setSubscriberNode2(generalVO_New.getSubscriberNode2());
			    	this.summaryInformationVO_New.setSubscriberNode3(generalVO_New.getSubscriberNode3());
			    	List<String> groupList = new ArrayList<String>();
			    	groupList.add("Sub1_Sub2");
			    	groupList.add("Sub2_Sub1");
			    	this.summaryInformationVO_New.setCallManagerGroupList(groupList);
			    }else if("5".equals(deploymentVO_New.getServers())){
			    	// A five-server deployment copies all four subscribers and pairs them into the
			    	// groups Sub1_Sub2 and Sub3_Sub4.
			    	this.summaryInformationVO_New.setServernum(5);
			    	this.summaryInformationVO_New.setPublisherNode(generalVO_New.getPublisherNode());
			    	this.summaryInformationVO_New.setSubscriberNode1(generalVO_New.getSubscriberNode1());
			    	this.summaryInformationVO_New.setSubscriberNode2(generalVO_New.getSubscriberNode2());
			    	this.summaryInformationVO_New.setSubscriberNode3(generalVO_New.getSubscriberNode3());
			    	this.summaryInformationVO_New.setSubscriberNode4(generalVO_New.getSubscriberNode4());
			    	List<String> groupList = new ArrayList<String>();
			    	groupList.add("Sub1_Sub2");
			    	groupList.add("Sub3_Sub4");
			    	this.summaryInformationVO_New.setCallManagerGroupList(groupList);
			    }
		    	
	        	// Midesize is copied whenever a deployment page exists, even if the server count
	        	// matched none of the branches above.
	        	String  Midesize = deploymentVO_New.getCommunicationsManager();
	    		this.summaryInformationVO_New.setMidesize(Midesize);/* model information is taken from the deployment page */
		    }
		    	
		    // The general page's values are copied without any condition.
		    this.summaryInformationVO_New.setSiteSupported(generalVO_New.getSiteSupported());
		    
		    
		    this.summaryInformationVO_New.setSelectSiteCSV(generalVO_New.getSelectSiteCSV());
		    
		    this.summaryInformationVO_New.setLDAPSync(generalVO_New.isLDAPSync());
		    
		    this.summaryInformationVO_New.setDialCode(generalVO_New.getDialCode());
		    
		    this.summaryInformationVO_New.setSaveAllData(generalVO_New.isSaveAllData());
		    this.summaryInformationVO_New.setUseIntersite(generalVO_New.isUseIntersite());
		    
		    // The selected radio value decides later which rows appear: "SiteSupported" shows the
		    // site count rows, and any other value shows the CSV file name.
		    this.summaryInformationVO_New.setSelectRadio(generalVO_New.getSelectRadio());
		    
		    this.summaryInformationVO_New.setSiteInformationVOList(siteInformationVOList);
		    
		    
		    // The range and protocol are copied only when auto-registration is checked. Otherwise
		    // the summary keeps its default values for them.
		    this.summaryInformationVO_New.setCheckBoxAutoRegistration(dialPlanVO_New.isCheckBoxAutoRegistration());
		    if(this.summaryInformationVO_New.isCheckBoxAutoRegistration())
		    {
			    this.summaryInformationVO_New.setRangestart(String.valueOf(dialPlanVO_New.getRangeStart()));
			    this.summaryInformationVO_New.setRangeend(String.valueOf(dialPlanVO_New.getRangeEnd()));
			    this.summaryInformationVO_New.setRegistrationProtocol(dialPlanVO_New.getRegistrationProtocol());
		    }
		    
		    // The voicemail range is built from the start port and the number of ports. For
		    // example, a start of 5000 with 4 ports gives "5000-5003".
		    this.summaryInformationVO_New.setVoicemailport(getvoicemailport(String.valueOf(voiceMessagingVO_New.getStartPorts()),voiceMessagingVO_New.getPortNumbers()));
		    this.summaryInformationVO_New.setHuntpilotport(String.valueOf(voiceMessagingVO_New.getHuntPilotPorts()));
		    this.summaryInformationVO_New.setIntegrationMethod(voiceMessagingVO_New.getIntegrationMethod());
		    // The MWI on and off numbers are copied only when the integration method is exactly
		    // "SCCP", which matches the condition used for the table rows.
		    if("SCCP".equals(this.summaryInformationVO_New.getIntegrationMethod()))
		    {
		    	this.summaryInformationVO_New.setMwionmumber(String.valueOf(voiceMessagingVO_New.getOnNumbers()));
		    	this.summaryInformationVO_New.setMwioffmumber(String.valueOf(voiceMessagingVO_New.getOffNumbers()));
		    }
		    
		    this.summaryInformationVO_New.setDialplanTemplateField(dialPlanVO_New.getSelectTemplateField());
		    
		    // The same LDAP flag is stored a second time. The "Enable synchronizing" row reads
		    // isLDAPSync, while the LDAP detail section reads isLdapSync.
		    this.summaryInformationVO_New.setLdapSync(generalVO_New.isLDAPSync());
		    // The LDAP connection and mapping fields are read only when sync is enabled, so both
		    // LDAP page objects are needed only in that case.
		    if(generalVO_New.isLDAPSync())
		    {
			    this.summaryInformationVO_New.setLdaptype(ldapInformationVO.getLdaptype());
			    this.summaryInformationVO_New.setLdapuserid(filedsMappingVO.getUserId());
			    this.summaryInformationVO_New.setIpaddress(ldapInformationVO.getIpaddress());
			    this.summaryInformationVO_New.setPort(ldapInformationVO.getPort());
			    this.summaryInformationVO_New.setDistinguishedName(ldapInformationVO.getDistinguishedName());
			    this.summaryInformationVO_New.setPassword(ldapInformationVO.getPassword());
			    this.summaryInformationVO_New.setUserSearchBase(ldapInformationVO.getUserSearchBase());
			    this.summaryInformationVO_New.setLdap_filtername(ldapInformationVO.getFilterName());
			    this.summaryInformationVO_New.setLdap_filter(ldapInformationVO.getFilter());
			    this.summaryInformationVO_New.setLdap_mask(ldapInformationVO.getMask());
			    this.summaryInformationVO_New.setLdap_checkBoxAppleMask(ldapInformationVO.isCheckBoxAppleMask());
			    
			    // When the mail mapping is the literal "User ID", the mail id takes whatever the
			    // user id mapping holds. Any other mapping value is copied unchanged.
			    if("User ID".equals(filedsMappingVO.getMailId())){
			    	this.summaryInformationVO_New.setLdap_mailid(filedsMappingVO.getUserId());
			    }
			    else{
			    	this.summaryInformationVO_New.setLdap_mailid(filedsMappingVO.getMailId());
			    }
			    this.summaryInformationVO_New.setLdap_middlename(filedsMappingVO.getMiddleName());
			    this.summaryInformationVO_New.setLdap_phonenum(filedsMappingVO.getPhoneNumbers());
		    }
		   
		    
		    this.summaryInformationVO_New.setNTPServerip(phoneNTPAndDateVO_New.getNTPServerIp1()+"."+phoneNTPAndDateVO_New.getNTPServerIp2()+"."+phoneNTPAndDateVO_New.getNTPServerIp3()+"."+phoneNTPAndDateVO_New.getNTPServerIp4());
		    this.summaryInformationVO_New.setDateTimeGroupName(phoneNTPAndDateVO_New.getDateTimeGroupName());
		    this.summaryInformationVO_New.setDateTimeGroupTimeZone(phoneNTPAndDateVO_New.getDateTimeGroupTimeZone());
		    this.summaryInformationVO_New.setDateTimeGroupSeparator(phoneNTPAndDateVO_New.getDateTimeGroupSeparator());
		    this.summaryInformationVO_New.setDateTimeGroupDateFormat(phoneNTPAndDateVO_New.getDateTimeGroupDateFormat());
		    this.summaryInformationVO_New.setDateTimeGroupTimeFormat(phoneNTPAndDateVO_New.getDateTimeGroupTimeFormat());
		    
		    // All self-provisioning values are copied whether or not the checkbox is set. The
		    // table shows them only when isCheckBox_Content is true.
		    this.summaryInformationVO_New.setCheckBox_Content(newSelfProvisioningVO_New.isCheckBox_Content());
		    this.summaryInformationVO_New.setDeviceTemplateName(newSelfProvisioningVO_New.getDeviceTemplateName());
		    this.summaryInformationVO_New.setLineTemplateName(newSelfProvisioningVO_New.getLineTemplateName());
		    this.summaryInformationVO_New.setGroupTemplateName(newSelfProvisioningVO_New.getGroupTemplateName());
		    this.summaryInformationVO_New.setCtiDeviceName(newSelfProvisioningVO_New.getCtiDeviceName());
		    this.summaryInformationVO_New.setCtiDirectoryNumber(newSelfProvisioningVO_New.getCtiDirectoryNumber());
		    this.summaryInformationVO_New.setUserProfileName(newSelfProvisioningVO_New.getUserProfileName());
		    this.summaryInformationVO_New.setUserProfileLimitPhones(newSelfProvisioningVO_New.getUserProfileLimitPhones());
		    this.summaryInformationVO_New.setSelectAuthenticationMode(newSelfProvisioningVO_New.getSelectAuthenticationMode());
		    this.summaryInformationVO_New.setSelectRadioAllow(newSelfProvisioningVO_New.getSelectRadioAllow());
		    this.summaryInformationVO_New.setAuthenticationCode(newSelfProvisioningVO_New.getAuthenticationCode());
		    this.summaryInformationVO_New.setCheckBox_urgentPriority(newSelfProvisioningVO_New.isCheckBox_urgentPriority());
		    this.summaryInformationVO_New.setCheckBox_default(newSelfProvisioningVO_New.isCheckBox_default());
		    this.summaryInformationVO_New.setCheckBox_allowPhones(newSelfProvisioningVO_New.isCheckBox_allowPhones());
        }
	    
	    // setDevicePoolNames runs on both paths, whether the summary was given or rebuilt, and
	    // only after all the copying above.
	    this.summaryInformationVO_New.setDevicePoolNames();
	    
        // Each row is inserted at an index equal to the current row count, so insertRow acts as an
        // append. currRow must be read again before every insert; after the publisher row, for
        // example, the count is 1 and the next row goes at index 1.
        Object[] rowData = null;
        /* check if user have change data in  general frame*/
		int currRow = jTableViewTable.getRowCount();
		// The publisher row and each subscriber row appear only when that node name is non-empty.
		if (!CCTUtil.isEmptyStr(this.summaryInformationVO_New.getPublisherNode())) {// if user have entering value in input box.
			rowData = new Object[] { "      Publisher Node:",this.summaryInformationVO_New.getPublisherNode()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
		}
		 
		
		if (!CCTUtil.isEmptyStr(this.summaryInformationVO_New.getSubscriberNode1())) {// if user have entering value in input box.
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      Subscriber Node 1:",this.summaryInformationVO_New.getSubscriberNode1()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
		}
		
		if (!CCTUtil.isEmptyStr(this.summaryInformationVO_New.getSubscriberNode2())) {// if user have entering value in input box.
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      Subscriber Node 2:",this.summaryInformationVO_New.getSubscriberNode2()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
		}
		
		if (!CCTUtil.isEmptyStr(this.summaryInformationVO_New.getSubscriberNode3())) {// if user have entering value in input box.
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      Subscriber Node 3:",this.summaryInformationVO_New.getSubscriberNode3()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
		}
		
		if (!CCTUtil.isEmptyStr(this.summaryInformationVO_New.getSubscriberNode4())) {// if user have entering value in input box.
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      Subscriber Node 4:",this.summaryInformationVO_New.getSubscriberNode4()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
		}
			
		// Either branch leaves its last row in rowData, and that row is inserted by the shared
		// null check further down.
		currRow = jTableViewTable.getRowCount();
		if("SiteSupported".equals(this.summaryInformationVO_New.getSelectRadio())){
			rowData = new Object[] { "      Number of remote sites:",this.summaryInformationVO_New.getSiteSupported()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
			
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      Use Intersite Dialing Codes:",this.summaryInformationVO_New.isUseIntersite()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
			
			currRow = jTableViewTable.getRowCount();
			// The dial code row is built here but not inserted yet. The check on rowData below
			// adds it.
			rowData = new Object[] { "      Site-to-Site Dial Code:",this.summaryInformationVO_New.getDialCode()};
		}else{
			// Clearing rowData means no CSV row is added when no CSV is chosen. Without it, the
			// last subscriber or publisher row would be inserted a second time.
			rowData = null;
			if (!CCTUtil.isEmptyStr(this.summaryInformationVO_New.getSelectSiteCSV())) {// if user have entering value in input box.
				String csvName = this.summaryInformationVO_New.getSelectSiteCSV();
				currRow = jTableViewTable.getRowCount();
				// Only the part after the last platform separator is shown. For example, a path
				// ending in a separator and then "sites.csv" shows "sites.csv". When no separator
				// is found, lastIndexOf gives -1, plus 1 makes 0, and the whole string is kept.
				rowData = new Object[] { " Site Information Template file(CSV):",csvName.substring((csvName.lastIndexOf(File.separator)+1))};
			}
		}
		
		if (rowData != null) {
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
		}
		
		currRow = jTableViewTable.getRowCount();
		// The LDAP sync flag and the save-all flag are always shown, and they appear as Boolean
		// values.
		rowData = new Object[] { " Enable synchronizing from LDAP Server:",this.summaryInformationVO_New.isLDAPSync()};
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
		
		
		currRow = jTableViewTable.getRowCount();
		rowData = new Object[] { "      Save all the data:",this.summaryInformationVO_New.isSaveAllData()};
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
		
		/* per-site information */
		List<SiteVo_New> siteInformationVOList = this.summaryInformationVO_New.getSiteInformationVOList();
		// A null or empty site list adds no rows, and a site with an empty name is skipped
		// entirely. Each named site adds eight rows labelled with its name, so a site "HQ" gives
		// rows such as "HQ_Subnet:" and "HQ_Time Zone:".
		if (siteInformationVOList!=null && !siteInformationVOList.isEmpty()) {
			String siteName = "";
			for(SiteVo_New siteVo : siteInformationVOList){
				siteName = siteVo.getSitename();
				if (!CCTUtil.isEmptyStr(siteName)) {// if user have entering value in input box.
					// rows are labelled with the site name
					currRow = jTableViewTable.getRowCount();
					rowData = new Object[] { "      "+siteName+"_Subnet:",siteVo.getSubnet()};
					((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
					
					currRow = jTableViewTable.getRowCount();
					rowData = new Object[] { "      "+siteName+"_Subnet Mask:",siteVo.getSubnetmask()};
					((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
					
					currRow = jTableViewTable.getRowCount();
					rowData = new Object[] { "      "+siteName+"_SIP Gateway 1:",siteVo.getSipgateway1()};
					((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
					
					currRow = jTableViewTable.getRowCount();
					rowData = new Object[] { "      "+siteName+"_SIP Gateway 2:",siteVo.getSipgateway2()};
					((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
					
					currRow = jTableViewTable.getRowCount();
					rowData = new Object[] { "      "+siteName+"_Location Audio:",siteVo.getAudioKbps()};
					((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
					
					currRow = jTableViewTable.getRowCount();
					rowData = new Object[] { "      "+siteName+"_Site Codes:",siteVo.getSitecodes()};
					((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
					
					currRow = jTableViewTable.getRowCount();
					rowData = new Object[] { "      "+siteName+"_Group Name:",siteVo.getDateTimeGroupName()};
					((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
					
					currRow = jTableViewTable.getRowCount();
					rowData = new Object[] { "      "+siteName+"_Time Zone:",siteVo.getDateTimeGroupTimeZone()};
					((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
				}
			}
		}
		
		currRow = jTableViewTable.getRowCount();
		// The auto-registration flag row always appears, and its three range and protocol rows are
		// added only when it is checked.
		rowData = new Object[] { "      Auto-Registration::",this.summaryInformationVO_New.isCheckBoxAutoRegistration()};
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
		if(this.summaryInformationVO_New.isCheckBoxAutoRegistration()){
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      Starting Directory Number Extension:",this.summaryInformationVO_New.getRangestart()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
			
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      Ending Directory Number Extension:",this.summaryInformationVO_New.getRangeend()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
			
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      Auto Registration Phone Protocol:",this.summaryInformationVO_New.getRegistrationProtocol()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
		}
		// The dial plan template row appears only for a non-empty path, and the path is shortened
		// to its file name the same way as the site CSV.
		if(!CCTUtil.isEmptyStr(this.summaryInformationVO_New.getDialplanTemplateField())){
			String csvName = this.summaryInformationVO_New.getDialplanTemplateField();
			currRow = jTableViewTable.getRowCount();
			// show only the file name, not the full path
			rowData = new Object[] { "      The Dial Plan Template File:",csvName.substring((csvName.lastIndexOf(File.separator)+1))};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
		}
		
		// The hunt pilot, port range and integration method rows are always shown. The two MWI
		// rows follow only for "SCCP".
		currRow = jTableViewTable.getRowCount();
		rowData = new Object[] { "      Hunt Pilot for voicemail ports:",this.summaryInformationVO_New.getHuntpilotport()};
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
		
		currRow = jTableViewTable.getRowCount();
		rowData = new Object[] { "      Number of voicemail ports:",this.summaryInformationVO_New.getVoicemailport()};
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
		
		currRow = jTableViewTable.getRowCount();
		rowData = new Object[] { "      Integration Method:",this.summaryInformationVO_New.getIntegrationMethod()};
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
		
		if("SCCP".equals(this.summaryInformationVO_New.getIntegrationMethod())){
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      MWI Directory On Number:",this.summaryInformationVO_New.getMwionmumber()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
			
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      MWI Directory Off Number:",this.summaryInformationVO_New.getMwioffmumber()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
		}
		
		// The self-provisioning flag row is always added, and the eleven detail rows below depend
		// on it.
		currRow = jTableViewTable.getRowCount();
		rowData = new Object[] { "      SlefProvisioning is checked:",this.summaryInformationVO_New.isCheckBox_Content()};
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
		
		if(this.summaryInformationVO_New.isCheckBox_Content()){
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      Universal Device Template Name:",this.summaryInformationVO_New.getDeviceTemplateName()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
			
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      Universal Line Template Name:",this.summaryInformationVO_New.getLineTemplateName()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
			
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      Universal Line Template Urgent Priority:",this.summaryInformationVO_New.isCheckBox_urgentPriority()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
			
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      Feature Group Template Name:",this.summaryInformationVO_New.getGroupTemplateName()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
			
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      CTI Route Point Device Name:",this.summaryInformationVO_New.getCtiDeviceName()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
			
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      CTI Route Point Directory Number:",this.summaryInformationVO_New.getCtiDirectoryNumber()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
			
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      User Profile Name:",this.summaryInformationVO_New.getUserProfileName()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
			
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      User Profile Default:",this.summaryInformationVO_New.isCheckBox_default()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
			
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      User Profile Allow Phones:",this.summaryInformationVO_New.isCheckBox_allowPhones()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
			
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      User Profile Limit Phones:",this.summaryInformationVO_New.getUserProfileLimitPhones()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
			
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      Authentication Mode:",this.summaryInformationVO_New.getSelectAuthenticationMode()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
			
			// The authentication rows appear only for the mode "Require Authentication". The radio
			// value "Users" adds a flag row and the authentication code, and any other radio value
			// adds only the "users only" row. Both flag rows hold the literal true.
			if("Require Authentication".equals(this.summaryInformationVO_New.getSelectAuthenticationMode())){
				if("Users".equals(this.summaryInformationVO_New.getSelectRadioAllow())){
					currRow = jTableViewTable.getRowCount();
					rowData = new Object[] { "      Allow authentication for users:",true};
					((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
					
					currRow = jTableViewTable.getRowCount();
					rowData = new Object[] { "      Authentication Code:",this.summaryInformationVO_New.getAuthenticationCode()};
					((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
					
				}else{
					currRow = jTableViewTable.getRowCount();
					rowData = new Object[] { "      Allow authentication for users only:",true};
					((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
				}
			}
		}
		
	
		// The NTP address and the six date-time rows are always shown, in this order.
		currRow = jTableViewTable.getRowCount();
		rowData = new Object[] { "      NTP Server IP Address:",this.summaryInformationVO_New.getNTPServerip()};
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
		
		currRow = jTableViewTable.getRowCount();
		rowData = new Object[] { "      Group Name:",this.summaryInformationVO_New.getDateTimeGroupName()};
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
		
		currRow = jTableViewTable.getRowCount();
		rowData = new Object[] { "      Time Zone:",this.summaryInformationVO_New.getDateTimeGroupTimeZone()};
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
		
		currRow = jTableViewTable.getRowCount();
		rowData = new Object[] { "      Separator:",this.summaryInformationVO_New.getDateTimeGroupSeparator()};
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
		
		currRow = jTableViewTable.getRowCount();
		rowData = new Object[] { "      Date Format:",this.summaryInformationVO_New.getDateTimeGroupDateFormat()};
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
				
		currRow = jTableViewTable.getRowCount();
		rowData = new Object[] { "      Time Format:",this.summaryInformationVO_New.getDateTimeGroupTimeFormat()};
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
		
		// The LDAP detail section depends on isLdapSync. The mask row inside it is added only when
		// apply-mask is checked.
		if(this.summaryInformationVO_New.isLdapSync()){ // LDAP rows only when LDAP synchronization is enabled
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      Enable LDAP:",this.summaryInformationVO_New.isLdapSync()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
					
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      LDAP Type:",this.summaryInformationVO_New.getLdaptype()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
			
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      LDAP User ID:",this.summaryInformationVO_New.getLdapuserid()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
			
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      LDAP IP Address:",this.summaryInformationVO_New.getIpaddress()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
			
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      LDAP Port:",this.summaryInformationVO_New.getPort()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
			
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      LDAP DistinguishedName:",this.summaryInformationVO_New.getDistinguishedName()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
			
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      LDAP Password:",this.summaryInformationVO_New.getPassword()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
			
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      LDAP UserSearchBase:",this.summaryInformationVO_New.getUserSearchBase()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
			
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      LDAP FilterName:",this.summaryInformationVO_New.getLdap_filtername()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
			
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      LDAP Filter:",this.summaryInformationVO_New.getLdap_filter()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
			
			currRow = jTableViewTable.getRowCount();
			rowData = new Object[] { "      LDAP Apply Mask:",this.summaryInformationVO_New.isLdap_checkBoxAppleMask()};
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
			
			if(this.summaryInformationVO_New.isLdap_checkBoxAppleMask()){
				currRow = jTableViewTable.getRowCount();
				rowData = new Object[] { "      LDAP Mask:",this.summaryInformationVO_New.getLdap_mask()};
				((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow,rowData);
			}
		}
		
		/** Set false color for user select*/ 
		TableColumn column0 = jTableViewTable.getColumnModel().getColumn(0);// first column
		// The renderers are attached after every row exists, and each column gets its own MyRender
		// instance rather than sharing one.
		TableColumn column1 = jTableViewTable.getColumnModel().getColumn(1);// second column

		MyRender myrender = new MyRender("JTextField");
		myrender.setChangeColor(true);
		MyRender myrender2 = new MyRender("JTextField");
		myrender2.setChangeColor(true);
		
		column0.setCellRenderer(myrender);
		column1.setCellRenderer(myrender2);
		
    }
    
    
    /**
     * Builds a fixed-size 880 by 550 content panel whose children are placed by absolute bounds.
     * The panel sits in a GridBagLayout content pane, and pack() sizes the dialog from it. Every
     * component field is null until this method runs.
     */
    private void initComponents() {

	jPanelContent = new JPanel();
        jPanelTitle = new JPanel();
        jLabelTitle = new JLabel();
        jButtonCancel = new JButton();
        jButtonBack = new JButton();
        jButtonNext = new JButton();
        jLabelTop = new JLabel();
        jLabelTopContent = new JLabel();
        jScrollPaneTable = new JScrollPane();
        jTableViewTable = new JTable();
        jLabelFeedbackEmail = new URLLabel("mailto:feedback%40support.example?subject=Cisco%20CUCC%20Feedback","Email");
        jLabelFeedbackTip = new JLabel();

		
		/** Set tool dimension.*/
    	if (!SystemUtil.isWindowSys()) {
    		this.setPreferredSize(new Dimension(880,572));
		}
		
		getContentPane().setLayout(new GridBagLayout());

        jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
        jPanelContent.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanelContent.setMaximumSize(new Dimension(880,550));
        jPanelContent.setMinimumSize(new Dimension(880,550));
        jPanelContent.setPreferredSize(new Dimension(880,550));
        // With a null layout, each child shows only after setBounds gives it a size, which is why
        // every add below is paired with setBounds.
        jPanelContent.setLayout(null);

        jPanelTitle.setBackground(new java.awt.Color(255, 255, 255));
        jPanelTitle.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanelTitle.setPreferredSize(new Dimension(880,40));
        jPanelTitle.setLayout(new GridBagLayout());

        jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelTitle.setText("Define Unified Communications Server");
        jPanelTitle.add(jLabelTitle, new GridBagConstraints());

        jPanelContent.add(jPanelTitle);
        jPanelTitle.setBounds(0, 0, 880, 40);

        jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonCancel.setText("Cancel");
        jPanelContent.add(jButtonCancel);
        // The three buttons sit at y 512, each 90 wide with 10-pixel gaps, starting at x 580, 680
        // and 780. Next therefore ends at x 870, inside the 880-wide panel.
        jButtonCancel.setBounds(580, 512, 90, 30);

        jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonBack.setText("< Back");
        jPanelContent.add(jButtonBack);
        jButtonBack.setBounds(680, 512, 90, 30);

        jButtonNext.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jButtonNext.setText("Next >");
        jPanelContent.add(jButtonNext);
        jButtonNext.setBounds(780, 512, 90, 30);

        jLabelTop.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 18));
        jLabelTop.setText("Summary Information");
        jPanelContent.add(jLabelTop);
        jLabelTop.setBounds(10, 50, 350, 20);

        jLabelTopContent.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelTopContent.setText("Please review the summary information and use the Back button if changes are needed.");
        jPanelContent.add(jLabelTopContent);
        jLabelTopContent.setBounds(10, 80, 570, 20);

        // The model starts with no rows and two columns, an untitled label column and "Value". The
        // constructor fills it through insertRow.
        jTableViewTable.setModel(new DefaultTableModel(
                new Object[][]{
                    
                },
                new String[]{
                    "", "Value"
                }
        ) {
            // Editability is looked up by column index, and both entries are false, so no cell in
            // either column can be edited.
            boolean[] canEdit = new boolean[]{
                false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
        }
    });
        jTableViewTable.setRowHeight(25);
        jScrollPaneTable.setViewportView(jTableViewTable);
       
		// Column headers can be neither resized nor dragged to reorder the columns.
		jTableViewTable.getTableHeader().setResizingAllowed(false);// column headers can be neither resized nor reordered by dragging
		jTableViewTable.getTableHeader().setReorderingAllowed(false);
        jPanelContent.add(jScrollPaneTable);
        // The table sits in a 500 by 353 scroll pane, so rows beyond that height are reached by
        // scrolling.
        jScrollPaneTable.setBounds(35, 110, 500, 353);

        jLabelFeedbackEmail.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelFeedbackEmail.setText("feedback@support.example");
        jPanelContent.add(jLabelFeedbackEmail);
        jLabelFeedbackEmail.setBounds(10, 500, 273, 16);

        jLabelFeedbackTip.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelFeedbackTip.setText("To leave feedback on this tool, please email");
        jPanelContent.add(jLabelFeedbackTip);
        
        // The feedback tip label is 285 pixels wide on non-Windows systems and 278 on Windows, at
        // the same position.
        if (!SystemUtil.isWindowSys()) {
            jLabelFeedbackTip.setBounds(10, 480, 285, 16);
		}else{
			jLabelFeedbackTip.setBounds(10, 480, 278, 16);
		}


        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        getContentPane().add(jPanelContent, gridBagConstraints);
        getAccessibleContext().setAccessibleParent(null);
        // pack() runs after every component is added, so the dialog takes its size from the
        // content panel or the preferred size set above.
        pack();
    }
    
	/**
	 * Connects Next, Back and Cancel to their handlers. It must run after initComponents has
	 * created the buttons.
	 */
	private void addEvent(){
		
		 /**
		  * next button action listening 
		  */
		jButtonNext.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton2ActionPerformed(evt);
			}
		});
		
		 /**
		  * back button action listening 
		  */
		jButtonBack.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton4ActionPerformed(evt);
			}
		});
		
		/** cancel button action listening */
		jButtonCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		});
		
	}
	
	/**
	 * Next disposes this dialog first and then, on the event queue, builds the configuration page
	 * from its recorded object. A null recorded object is passed on as null.
	 */
	private void jButton2ActionPerformed(ActionEvent evt) {
    	
		/* recycle current frame resource.*/
		this.dispose();
		
		/** 
		 * next frame only can be viewed after current frame being disposed. So have to do it like this way.
		 */  
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				ConfigurationVO_New configurationVO_New = (ConfigurationVO_New)FlowRecode.getVo(Global.configuration_key);
				Configuration_New server = new Configuration_New(NewJFrame_New.jframe,SummaryInformation_New.this.title,true,configurationVO_New);
				/* place the frame in the center.*/
	    		int windowWidth = server.getWidth();
	    		int windowHeight = server.getHeight();
				// The page is centred from the shared screen size. For example, a 1920 by 1080
				// screen and an 880 by 572 page give the location (520, 254).
				server.setLocation(NewJFrame_New.screenWidth/2 - windowWidth/2, NewJFrame_New.screenHeight/2 - windowHeight/2);
				
				/**
				 * Add next frame to the record frame VO.
				 */
				FlowRecode.next(Global.overview_key, summaryInformationVO_New, true);
				server.setVisible(true);
			}
		}); 
    }

	/**
	 * Cancel disposes the dialog only on Yes. Unlike closing the window, it does not show the main
	 * frame again, and dismissing the confirm box returns a value that matches neither branch.
	 */
	private void jButtonCancelActionPerformed(ActionEvent evt) {
		int flag = JOptionPane.showConfirmDialog(this.rootPane,
				"Are you sure you want to quit Deploy Configuration page?",
				"Do you really want to close?", JOptionPane.YES_NO_OPTION);
		
		if (flag == JOptionPane.NO_OPTION) {
			return;
		}
		
		if (flag == JOptionPane.YES_OPTION) {
			this.dispose();
		}
	}
    
    /**
     * Back disposes this dialog and, on the event queue, reopens the self-provisioning page with
     * the object recorded for it, centred in the same way as Next.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {
    	
    	/* recycle current frame resource.*/
    	this.dispose();

	 	/** 
		 * previous frame only can be viewed after current frame being disposed. So have to do it like this way.
		 */  
    	EventQueue.invokeLater(new Runnable() {
    		public void run() {
    			SelfProvisioningVO_New selfProvisioningVO_New = (SelfProvisioningVO_New)FlowRecode.getVo(Global.selfprovisioning_key);
    			SelfProvisioning_New server = new SelfProvisioning_New(NewJFrame_New.jframe,SummaryInformation_New.this.title,true,selfProvisioningVO_New);
    			/* place the frame in the center.*/
    			int windowWidth = server.getWidth();
    			int windowHeight = server.getHeight();
    			server.setLocation((NewJFrame_New.screenWidth/2 - windowWidth/2), (NewJFrame_New.screenHeight/2 - windowHeight/2));
    			
				/** 
				 * remove current frame resource from the record frame VO.
				 */  
    			FlowRecode.back(Global.overview_key, summaryInformationVO_New);
    			server.setVisible(true);
    		}
    	}); 
    }
    
    /* builds the port range "start-end" from the start port and the number of ports */
    public String getvoicemailport(String port, int portNumbers){
    	int startport = Integer.parseInt(port);
    	int endport = startport+(portNumbers-1);
    	return startport+"-"+endport;
    }
    
    /**
     * Holds the title that Next and Back pass to the page they open. The initializer runs after
     * the superclass constructor, which is why the constructor assigns the field again.
     */
    private String title = "";
    
    /**
     * This getter and the setter below override Dialog's title accessors and work only on this
     * field. Next and Back read it when building their page.
     */
    public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

     
    /**
     * The component fields are created in initComponents and stay null until it runs.
     */
    private JButton jButtonBack;
    private JButton jButtonCancel;
    private JButton jButtonNext;
    private JLabel jLabelFeedbackEmail;
    private JLabel jLabelFeedbackTip;
    private JLabel jLabelTitle;
    private JLabel jLabelTop;
    private JLabel jLabelTopContent;
    private JPanel jPanelContent;
    private JPanel jPanelTitle;
    private JScrollPane jScrollPaneTable;
    private JTable jTableViewTable;

	/**
	 * The Next and Back runnables read this field when they run. Replacing the summary through the
	 * setter changes what is handed to FlowRecode, but the table rows already built stay as they
	 * are.
	 */
	public SummaryInformationVO_New getSummaryInformationVO_New() {
		return summaryInformationVO_New;
	}

	public void setSummaryInformationVO_New(
			SummaryInformationVO_New summaryInformationVO_New) {
		this.summaryInformationVO_New = summaryInformationVO_New;
	}

}
