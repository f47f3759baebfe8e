/*
 * Shows a read-only, two-column summary of the settings gathered by the earlier wizard steps, and
 * moves the user to the next or previous step. The constructor uses the OverviewVO it is handed
 * or, when that is null, builds one from the step objects stored in FlowRecode under the Global
 * keys. It then appends one labelled row per setting to the table that initComponents creates.
 * addEvent wires the three buttons: Next and Back each dispose this dialog, open the neighbouring
 * dialog on the event queue and report overviewVO to FlowRecode, while Cancel and the window's
 * close button ask first and then show NewJFrame.jframe again. The title and overviewVO fields
 * carry state from the constructor to those handlers.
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
import com.talsatec.sbacct.frame.vo.SelfProvisioningVO;
import com.talsatec.sbacct.frame.vo.SiteInformationVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;

/**
 * Rows are added only in the constructor and nothing later rebuilds them, so the table always
 * reflects overviewVO as it stood when construction finished.
 */
public class Overview extends JDialog {

	/**
	 * Builds the dialog in a fixed order: look and feel, icon, close handling, components, button
	 * listeners, then the data and the rows. A non-null overviewVO is used as given, while a null
	 * one makes the constructor read every step object from FlowRecode.
	 */
	public Overview(JFrame parent, String title, boolean modal,OverviewVO overviewVO) {
		super(parent, title, modal);
		// The field initializer has already run at this point, so this assignment is the title
		// that the Next and Back handlers later pass to the dialog they open.
		this.title=title;
		// The look and feel is set before initComponents creates any component, so the new
		// components take the system look. A failure only prints the stack trace, and the dialog
		// carries on with the current look.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			  UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			  e.printStackTrace();
		}
		
        // Loads the window icon from the image folder next to NewJFrame's class and scales it to
        // 1000 by 1000 pixels before setting it.
        ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame.class.getResource("image/cisco.png")));  
        img.setImage(img.getImage().getScaledInstance(1000, 1000,Image.SCALE_DEFAULT));  
        setIconImage(img.getImage());
        
        // With DO_NOTHING_ON_CLOSE the window stays open unless the listener below disposes it, so
        // only the confirmation answer decides whether it closes.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent we) {
                // Any answer other than YES, including closing the confirm box itself, leaves this
                // dialog open.
                int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to close this window?", "Do you really want to close?", JOptionPane.YES_NO_OPTION);
                if (flag == JOptionPane.YES_OPTION) {
                	Overview.this.dispose();
                	// NewJFrame.jframe is a static frame that may be null. When it exists it is
                	// made visible again after this dialog goes away.
                	if(NewJFrame.jframe!=null)
                	   NewJFrame.jframe.setVisible(true);
                }
            }
        });
	    // initComponents must run before addEvent and before any row is inserted, because both use
	    // the buttons and the table it creates.
	    initComponents();
	    this.addEvent();
	    
	    // The layouts give fixed sizes, such as the 280-pixel label column and the 531 by 303
	    // table area, so resizing is turned off.
	    this.setResizable(false);
	    
	    this.overviewVO=overviewVO;
	    
  	  	// When no OverviewVO was supplied, one is assembled from the objects that earlier steps
  	  	// stored in FlowRecode, each looked up by its Global key.
  	  	if(this.overviewVO==null){
	    	
	    	GeneralVO generalVO=(GeneralVO)FlowRecode.getVo(Global.general_key);
	    	SiteInformationVO siteInformationVO=(SiteInformationVO)FlowRecode.getVo(Global.siteinformation_key);
	    	DeploymentVO deploymentVO=(DeploymentVO)FlowRecode.getVo(Global.deployment_key);
	    	// The deployment step can be stored under either of two keys. deployment_key is tried
	    	// first, and deploymentmodel_key is tried only when that lookup returns null.
	    	if(deploymentVO==null) deploymentVO=(DeploymentVO)FlowRecode.getVo(Global.deploymentmodel_key);
	    	DialPlanVO dialPlanVO=(DialPlanVO)FlowRecode.getVo(Global.dialplan_key);
	    	LdapInformationVO ldapInformationVO=(LdapInformationVO)FlowRecode.getVo(Global.ldapinformation_key);
	    	FiledsMappingVO filedsMappingVO=(FiledsMappingVO)FlowRecode.getVo(Global.filedsMapping_key);
	    	PhoneNTPAndDateVO phoneNTPAndDateVO=(PhoneNTPAndDateVO)FlowRecode.getVo(Global.phonentpanddate_key);
	    	SelfProvisioningVO selfProvisioningVO=(SelfProvisioningVO)FlowRecode.getVo(Global.selfprovisioning_key);
	    	
	    	
	    	// A fresh OverviewVO is created, so any field the code below does not set keeps the
	    	// default of OverviewVO itself.
	    	this.overviewVO = new OverviewVO();
	    	
	    	List<SiteVo> siteInformationVOList=siteInformationVO.getSiteInformationVOList();
	    	
	    	// The server number text picks how many CM node names are copied from the general step
	    	// and which group names are listed. For example, "3" copies nodes one to three and
	    	// lists Sub1_Sub2 and Sub2_Sub1, while "5" copies all five and lists Sub1_Sub2 and
	    	// Sub3_Sub4. A number outside "1" to "5" sets no server count, node or group, yet the
	    	// size selection below is still copied.
	    	if(deploymentVO!=null){
	    		// The "1" branch also sets the second and third nodes to null, and "2" sets the
	    		// third. Apart from those, each branch leaves nodes above its count at their
	    		// OverviewVO defaults, and the row code below skips any node name that isEmptyStr
	    		// reports as empty.
	    		if("1".equals(deploymentVO.getServerNumber())){
	    			this.overviewVO.setServernum(1);
	    			this.overviewVO.setFirstcucm(generalVO.getFirstCUCMNode());
	    			this.overviewVO.setSecondcucm(null);
	    			this.overviewVO.setThirdcucm(null);
	    			List<String> groupList=new ArrayList<String>();
	    			groupList.add("Pub1");
	    			this.overviewVO.setCallManagerGroupList(groupList);
	    		}else if("2".equals(deploymentVO.getServerNumber())){
	    			this.overviewVO.setServernum(2);
	    			this.overviewVO.setFirstcucm(generalVO.getFirstCUCMNode());
	    			this.overviewVO.setSecondcucm(generalVO.getSecondCUCMNode());
	    			this.overviewVO.setThirdcucm(null);
	    			List<String> groupList=new ArrayList<String>();
	    			groupList.add("Sub1_Pub1");
	    			this.overviewVO.setCallManagerGroupList(groupList);
	    		}else if("3".equals(deploymentVO.getServerNumber())){
	    			this.overviewVO.setServernum(3);
	    			this.overviewVO.setFirstcucm(generalVO.getFirstCUCMNode());
	    			this.overviewVO.setSecondcucm(generalVO.getSecondCUCMNode());
	    			this.overviewVO.setThirdcucm(generalVO.getThirdCUCMNode());
	    			List<String> groupList=new ArrayList<String>();
	    			groupList.add("Sub1_Sub2");
	    			groupList.add("Sub2_Sub1");
	    			this.overviewVO.setCallManagerGroupList(groupList);
	    		}else if("4".equals(deploymentVO.getServerNumber())){
	    			this.overviewVO.setServernum(4);
	    			this.overviewVO.setFirstcucm(generalVO.getFirstCUCMNode());
	    			this.overviewVO.setSecondcucm(generalVO.getSecondCUCMNode());
	    			this.overviewVO.setThirdcucm(generalVO.getThirdCUCMNode());
	    			this.overviewVO.setFourthcucm(generalVO.getFourthCUCMNode());
	    			List<String> groupList=new ArrayList<String>();
	    			groupList.add("Sub1_Sub2");
	    			groupList.add("Sub2_Sub1");
	    			this.overviewVO.setCallManagerGroupList(groupList);
	    		}else if("5".equals(deploymentVO.getServerNumber())){
	    			this.overviewVO.setServernum(5);
	    			this.overviewVO.setFirstcucm(generalVO.getFirstCUCMNode());
	    			this.overviewVO.setSecondcucm(generalVO.getSecondCUCMNode());
	    			this.overviewVO.setThirdcucm(generalVO.getThirdCUCMNode());
	    			this.overviewVO.setFourthcucm(generalVO.getFourthCUCMNode());
	    			this.overviewVO.setFifthcucm(generalVO.getFifthCUCMNode());
	    			List<String> groupList=new ArrayList<String>();
	    			groupList.add("Sub1_Sub2");
	    			groupList.add("Sub3_Sub4");
	    			this.overviewVO.setCallManagerGroupList(groupList);
	    		}
                // The deployment size selection is copied whenever a deployment object was found,
                // whatever its server number.
                this.overviewVO.setMidesize(deploymentVO.getSelectRadio());
	    	}
	    	
	    	// The general-step fields are copied whichever deployment branch ran. LDAPSync and the
	    	// site radio choice later decide which rows are shown.
	    	this.overviewVO.setRemotesite(generalVO.getRemoteSites());
	    	this.overviewVO.setSiteInformationCSV(generalVO.getSiteInformationCSV());
	    	this.overviewVO.setLDAPSync(generalVO.isLDAPSync());
	    	this.overviewVO.setSiteCodeDigit(generalVO.getSiteCodeDigit());
	    	this.overviewVO.setSaveAllData(generalVO.isSaveAllData());
	    	this.overviewVO.setSelectRadio(generalVO.getSelectRadio());
	    	
	    	this.overviewVO.setSiteInformationVOList(siteInformationVOList);
	    	
	    	// Range numbers are turned into text with String.valueOf, so the table shows them as
	    	// the dial plan object holds them.
	    	this.overviewVO.setRangestart(String.valueOf(dialPlanVO.getRangeStart()));
	    	
	    	this.overviewVO.setRangeend(String.valueOf(dialPlanVO.getRangeEnd()));
	    	this.overviewVO.setCheckBoxAutoRegistration(true); // the old dial plan's range is always the auto-registration range
	    	
	    	// The voicemail port value is stored as a start-end range built by getvoicemailport,
	    	// while the hunt pilot is stored as a single number.
	    	this.overviewVO.setVoicemailport(this.getvoicemailport(String.valueOf(dialPlanVO.getStartPorts()),dialPlanVO.getPortNumbers()));
	    	this.overviewVO.setHuntpilotport(String.valueOf(dialPlanVO.getHuntPilotPorts()));
	    	
	    	this.overviewVO.setMwionmumber(String.valueOf(dialPlanVO.getOnNumbers()));
	    	this.overviewVO.setMwioffmumber(String.valueOf(dialPlanVO.getOffNumbers()));
	    	
	    	this.overviewVO.setDialplanTemplateField(dialPlanVO.getSelectTemplateField());
	    	
	    	// LDAPSync is copied twice, once through setLDAPSync and once through setLdapSync. The
	    	// general row below reads isLDAPSync, while the LDAP rows at the end test isLdapSync.
	    	this.overviewVO.setLdapSync(generalVO.isLDAPSync());
			
    	    // LDAP connection, filter and field-mapping values are copied only when synchronizing
    	    // is on. Otherwise those OverviewVO fields keep their defaults and no LDAP rows are
    	    // shown.
    	    if(generalVO.isLDAPSync()){
    	    	
				this.overviewVO.setLdaptype(ldapInformationVO.getLdaptype());
				this.overviewVO.setLdapuserid(ldapInformationVO.getLdapuserid());
				this.overviewVO.setIpaddress(ldapInformationVO.getIpaddress());
				this.overviewVO.setPort(ldapInformationVO.getPort());
				this.overviewVO.setDistinguishedName(ldapInformationVO.getDistinguishedName());
				this.overviewVO.setPassword(ldapInformationVO.getPassword());
				this.overviewVO.setUserSearchBase(ldapInformationVO.getUserSearchBase());
				
				this.overviewVO.setLdap_filtername(ldapInformationVO.getFilterName());
				this.overviewVO.setLdap_filter(ldapInformationVO.getFilter());
				
				this.overviewVO.setLdap_mailid(filedsMappingVO.getMailId());
				this.overviewVO.setLdap_middlename(filedsMappingVO.getMiddleName());
				this.overviewVO.setLdap_phonenum(filedsMappingVO.getPhoneNumbers());  
    	    }
    	    
    	    this.overviewVO.setNTPServerip(phoneNTPAndDateVO.getNTPServerIp1()+"."+phoneNTPAndDateVO.getNTPServerIp2()+"."+phoneNTPAndDateVO.getNTPServerIp3()+"."+phoneNTPAndDateVO.getNTPServerIp4());
    	    this.overviewVO.setNTPMode(phoneNTPAndDateVO.getNTPMode());
    	    this.overviewVO.setDateTimeGroupName(phoneNTPAndDateVO.getDateTimeGroupName());
    	    this.overviewVO.setDateTimeGroupTimeZone(phoneNTPAndDateVO.getDateTimeGroupTimeZone());
    	    this.overviewVO.setDateTimeGroupSeparator(phoneNTPAndDateVO.getDateTimeGroupSeparator());
    	    this.overviewVO.setDateTimeGroupDateFormat(phoneNTPAndDateVO.getDateTimeGroupDateFormat());
    	    this.overviewVO.setDateTimeGroupTimeFormat(phoneNTPAndDateVO.getDateTimeGroupTimeFormat());
			
    	    
    	    // All self-provisioning values are copied whatever the checkbox state. The checkbox
    	    // only decides, further down, whether they appear as rows.
    	    this.overviewVO.setCheckBox_Content(selfProvisioningVO.isCheckBox_Content());
    	    this.overviewVO.setDeviceTemplateName(selfProvisioningVO.getDeviceTemplateName());
    	    this.overviewVO.setLineTemplateName(selfProvisioningVO.getLineTemplateName());
    	    
    	    this.overviewVO.setGroupTemplateName(selfProvisioningVO.getGroupTemplateName());
    	    this.overviewVO.setCtiDeviceName(selfProvisioningVO.getCtiDeviceName());
    	    this.overviewVO.setCtiDirectoryNumber(selfProvisioningVO.getCtiDirectoryNumber());
    	    this.overviewVO.setUserProfileName(selfProvisioningVO.getUserProfileName());
    	    this.overviewVO.setUserProfileLimitPhones(selfProvisioningVO.getUserProfileLimitPhones());
    	    this.overviewVO.setSelectAuthenticationMode(selfProvisioningVO.getSelectAuthenticationMode());
    	    this.overviewVO.setSelectRadioAllow(selfProvisioningVO.getSelectRadioAllow());
    	    this.overviewVO.setAuthenticationCode(selfProvisioningVO.getAuthenticationCode());
    	    this.overviewVO.setCheckBox_urgentPriority(selfProvisioningVO.isCheckBox_urgentPriority());
    	    this.overviewVO.setCheckBox_default(selfProvisioningVO.isCheckBox_default());
    	    this.overviewVO.setCheckBox_allowPhones(selfProvisioningVO.isCheckBox_allowPhones());
	    }
 
  	  	// Runs on both paths, for a supplied OverviewVO and for one just assembled, so it always
  	  	// sees the final site list and other values before the rows are built.
  	  	this.overviewVO.setDevicePoolNames();

	    // Every insertRow below uses the current row count as its index, which appends the row at
	    // the end. The table order is therefore the order of these blocks: nodes, site choice,
	    // LDAP flag, save flag, per-site rows, dial plan, self-provisioning, NTP and date/time,
	    // then LDAP.
	    Object[] rowData = (Object[])null;
	    int currRow=jTableViewTable.getRowCount();
	    
		// Node rows are added only for node names that are not empty, so a two-server deployment
		// shows two node rows.
		if (!CCTUtil.isEmptyStr(this.overviewVO.getFirstcucm())) {
			rowData = new Object[] { "      Server name of the first CM node:", this.overviewVO.getFirstcucm() };
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
		}
		
		if (!CCTUtil.isEmptyStr(this.overviewVO.getSecondcucm())) {
			currRow=jTableViewTable.getRowCount();
			rowData = new Object[] { "      Server name of the second CM node:", this.overviewVO.getSecondcucm() };
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
		}
		
		if (!CCTUtil.isEmptyStr(this.overviewVO.getThirdcucm())) {
			currRow=jTableViewTable.getRowCount();
			rowData = new Object[] { "      Server name of the third CM node:", this.overviewVO.getThirdcucm() };
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
		}
		
		if (!CCTUtil.isEmptyStr(this.overviewVO.getFourthcucm())) {
			currRow=jTableViewTable.getRowCount();
			rowData = new Object[] { "      Server name of the fourth CM node:", this.overviewVO.getFourthcucm() };
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
		}
		
		if (!CCTUtil.isEmptyStr(this.overviewVO.getFifthcucm())) {
			currRow=jTableViewTable.getRowCount();
			rowData = new Object[] { "      Server name of the fifth CM node:", this.overviewVO.getFifthcucm() };
			((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
		}
		    
	    // The row count is read once here and shared by both branches. The remote-sites branch
	    // inserts its first row, re-reads the count, and leaves its second row in rowData for the
	    // common insert after the if.
	    currRow=jTableViewTable.getRowCount();
	  
		// For example, with "remoteSites" and three node rows already present, the number of sites
		// goes to row 3 and the site codes to row 4. Any other choice adds a single row naming the
		// site CSV file at row 3.
		if("remoteSites".equals(this.overviewVO.getSelectRadio())){
			  rowData = new Object[] { "      Number of remote sites:", this.overviewVO.getRemotesite() };
			  ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
			  currRow=jTableViewTable.getRowCount();
			  rowData = new Object[] { "      Sites Codes:", this.overviewVO.getSiteCodeDigit() };
	    }else{
			  rowData = new Object[] { "      The Site Information CSV File:", this.overviewVO.getSiteInformationCSV()};
	    }
		
		((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
		    
		currRow=jTableViewTable.getRowCount();
	    // Booleans go into the table as Boolean objects, and the model declares no column class,
	    // so they are displayed as the text true or false.
	    rowData = new Object[] { "      Enable synchronizing from LDAP Server:", this.overviewVO.isLDAPSync()};
	    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
	    
		currRow=jTableViewTable.getRowCount();
	    rowData = new Object[] { "      Save all the data:", this.overviewVO.isSaveAllData()};
	    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
	    
	  
	    
	    List<SiteVo> siteInformationVOList=this.overviewVO.getSiteInformationVOList();
	    
	    // Each site whose name is not empty adds eight rows, each labelled with that name, while a
	    // site with an empty name adds none. Two named sites therefore add sixteen rows.
	    if(siteInformationVOList!=null&&!siteInformationVOList.isEmpty()){
	    	String siteName="";
	    	
	    	for(SiteVo siteVo:siteInformationVOList){
				  
	    		siteName=siteVo.getSitename();
	    		
	    		if(!CCTUtil.isEmptyStr(siteName)){
	    			
	    			    currRow=jTableViewTable.getRowCount();
	                    rowData = new Object[] { "      "+siteName+" Subnet:", siteVo.getSubnet()};
	        	        ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
	                    
	        	        currRow=jTableViewTable.getRowCount();
	        	        rowData = new Object[] { "      "+siteName+" Subnet Mask:", siteVo.getSubnetmask()};
	        	        ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
	        	        
	        	        currRow=jTableViewTable.getRowCount();
	        	        rowData = new Object[] { "      "+siteName+" SIP Gateway 1:", siteVo.getSipgateway1()};
	        	        ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);  
	        	        
	        	        currRow=jTableViewTable.getRowCount();
	        	        rowData = new Object[] { "      "+siteName+" SIP Gateway 2:", siteVo.getSipgateway2()};
	        	        ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
	                    
	        	        currRow=jTableViewTable.getRowCount();
	        	        rowData = new Object[] { "      "+siteName+" Audio Kbps:", siteVo.getAudioKbps()};
	        	        ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
	        	        
	        	        currRow=jTableViewTable.getRowCount();
	        	        rowData = new Object[] { "      "+siteName+" Site Codes:", siteVo.getSitecodes()};
	        	        ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
	        	    
	                    currRow=jTableViewTable.getRowCount();
	        	        rowData = new Object[] { "      "+siteName+" Group Name:", siteVo.getDateTimeGroupName()};
	        	        ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
	        	        
	        	        currRow=jTableViewTable.getRowCount();
	        	        rowData = new Object[] { "      "+siteName+" Time Zone:", siteVo.getDateTimeGroupTimeZone()};
	        	        ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);  
	        	        
	    		}
	    	}
	    
	    } 
	    
	    
	    
	    // The dial plan rows are always shown, whichever path built overviewVO.
	    currRow=jTableViewTable.getRowCount();
	    rowData = new Object[] { "      Directory Number Extension Range Start:", this.overviewVO.getRangestart()};
	    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
    	    
	    currRow=jTableViewTable.getRowCount();
	    rowData = new Object[] { "      Directory Number Extension Range End:", this.overviewVO.getRangeend()};
	    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
	
	    currRow=jTableViewTable.getRowCount();
	    rowData = new Object[] { "      Hunt Pilot for voicemail ports:", this.overviewVO.getHuntpilotport()};
	    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
	    
	    currRow=jTableViewTable.getRowCount();
	    rowData = new Object[] { "      Number of voicemail ports:", this.overviewVO.getVoicemailport()};
	    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);	    
		
	    currRow=jTableViewTable.getRowCount();
	    rowData = new Object[] { "      MWI Directory On Number:", this.overviewVO.getMwionmumber()};
	    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
	    
	    currRow=jTableViewTable.getRowCount();
	    rowData = new Object[] { "      MWI Directory Off Number:", this.overviewVO.getMwioffmumber()};
	    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);	
	    
	    currRow=jTableViewTable.getRowCount();
	    rowData = new Object[] { "      The Dial Plan Template File:", this.overviewVO.getDialplanTemplateField()};
	    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
	    
	    
	    
	    currRow=jTableViewTable.getRowCount();
	    // This row is always added and shows the checkbox state. The self-provisioning detail rows
	    // follow only when it is true.
	    rowData = new Object[] { "      SlefProvisioning is checked:", this.overviewVO.isCheckBox_Content()};

 	    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);	
	    
	    // Eleven detail rows are added here in a fixed order, followed by up to two authentication
	    // rows.
	    if(this.overviewVO.isCheckBox_Content()){
		    currRow=jTableViewTable.getRowCount();
		    rowData = new Object[] { "      Universal Device Template Name:", this.overviewVO.getDeviceTemplateName()};
		    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
		    
		    
		    currRow=jTableViewTable.getRowCount();
		    rowData = new Object[] { "      Universal Line Template Name:", this.overviewVO.getLineTemplateName()};
		    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
		    
		    
		    currRow=jTableViewTable.getRowCount();
		    rowData = new Object[] { "      Universal Line Template Urgent Priority:", this.overviewVO.isCheckBox_urgentPriority()};
		    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
		    
		    
		    currRow=jTableViewTable.getRowCount();
		    rowData = new Object[] { "      Feature Group Template Name:", this.overviewVO.getGroupTemplateName()};
		    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
		    
		    
		    currRow=jTableViewTable.getRowCount();
		    rowData = new Object[] { "      CTI Route Point Device Name:", this.overviewVO.getCtiDeviceName()};
		    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
		   
		    
		    currRow=jTableViewTable.getRowCount();
		    rowData = new Object[] { "      CTI Route Point Directory Number:", this.overviewVO.getCtiDirectoryNumber()};
		    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
		    
		    
		    currRow=jTableViewTable.getRowCount();
		    rowData = new Object[] { "      User Profile Name:", this.overviewVO.getUserProfileName()};
		    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
		    
		    
		    currRow=jTableViewTable.getRowCount();
		    rowData = new Object[] { "      User Profile Default:", this.overviewVO.isCheckBox_default()};
		    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
		   
		    
		    currRow=jTableViewTable.getRowCount();
		    rowData = new Object[] { "      User Profile Allow Phones:", this.overviewVO.isCheckBox_allowPhones()};
		    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
		   
		    
		    currRow=jTableViewTable.getRowCount();
		    rowData = new Object[] { "      User Profile Limit Phones:", this.overviewVO.getUserProfileLimitPhones()};
		    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
		    
		    
		    currRow=jTableViewTable.getRowCount();
		    rowData = new Object[] { "      Authentication Mode:", this.overviewVO.getSelectAuthenticationMode()};
		    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
		    
		    // Authentication rows depend on two choices. "Require Authentication" with "Users"
		    // adds the allow row and the authentication code. "Require Authentication" with any
		    // other choice adds only the users-only row, and any other mode adds no authentication
		    // row.
		    if("Require Authentication".equals(this.overviewVO.getSelectAuthenticationMode())){
		    	if("Users".equals(this.overviewVO.getSelectRadioAllow())){
				    currRow=jTableViewTable.getRowCount();
				    rowData = new Object[] { "      Allow authentication for users:", true};
				    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
				    
				    currRow=jTableViewTable.getRowCount();
				    rowData = new Object[] { "      Authentication Code:", this.overviewVO.getAuthenticationCode()};
				    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);	 
		    	}else{
				    currRow=jTableViewTable.getRowCount();
				    rowData = new Object[] { "      Allow authentication for users only:", true};
				    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
		    	}
		    }
		    
	       
	    }
	    
	    // NTP and date/time group rows are always shown, after the self-provisioning block.
	    currRow=jTableViewTable.getRowCount();
	    rowData = new Object[] { "      NTP Server IP Address:", this.overviewVO.getNTPServerip()};
	    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
	    
	    currRow=jTableViewTable.getRowCount();
	    rowData = new Object[] { "      Mode:", this.overviewVO.getNTPMode()};
	    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
	    
	    currRow=jTableViewTable.getRowCount();
	    rowData = new Object[] { "      Group Name:", this.overviewVO.getDateTimeGroupName()};
	    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
	    
	    currRow=jTableViewTable.getRowCount();
	    rowData = new Object[] { "      Time Zone:", this.overviewVO.getDateTimeGroupTimeZone()};
	    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
	    
	    currRow=jTableViewTable.getRowCount();
	    rowData = new Object[] { "      Separator:", this.overviewVO.getDateTimeGroupSeparator()};
	    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
	    
	    currRow=jTableViewTable.getRowCount();
	    rowData = new Object[] { "      Date Format:", this.overviewVO.getDateTimeGroupDateFormat()};
	    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
	    
	    currRow=jTableViewTable.getRowCount();
	    rowData = new Object[] { "      Time Format:", this.overviewVO.getDateTimeGroupTimeFormat()};
	    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
	    
	    // The ten LDAP rows close the table and appear only when isLdapSync is true.
	    if(this.overviewVO.isLdapSync()){
		    currRow=jTableViewTable.getRowCount();
		    rowData = new Object[] { "      Enable LDAP:", this.overviewVO.isLdapSync()};
		    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
		    
		    currRow=jTableViewTable.getRowCount();
		    rowData = new Object[] { "      LDAP Type:", this.overviewVO.getLdaptype()};
		    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
		    
		    currRow=jTableViewTable.getRowCount();
		    rowData = new Object[] { "      LDAP User ID:", this.overviewVO.getLdapuserid()};
		    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
		    
		    currRow=jTableViewTable.getRowCount();
		    rowData = new Object[] { "      LDAP IP Address:", this.overviewVO.getIpaddress()};
		    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
		    
		    currRow=jTableViewTable.getRowCount();
		    rowData = new Object[] { "      LDAP Port:", this.overviewVO.getPort()};
		    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
		    
		    
		    currRow=jTableViewTable.getRowCount();
		    rowData = new Object[] { "      LDAP DistinguishedName:", this.overviewVO.getDistinguishedName()};
		    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
		    
		    
		    currRow=jTableViewTable.getRowCount();
		    rowData = new Object[] { "      LDAP Password:", this.overviewVO.getPassword()};
		    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
		    
		    currRow=jTableViewTable.getRowCount();
		    rowData = new Object[] { "      LDAP UserSearchBase:", this.overviewVO.getUserSearchBase()};
		    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
		    
		    
		    currRow=jTableViewTable.getRowCount();
		    rowData = new Object[] { "      LDAP FilterName:", this.overviewVO.getLdap_filtername()};
		    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
		    
			currRow=jTableViewTable.getRowCount();
		    rowData = new Object[] { "      LDAP Filter:", this.overviewVO.getLdap_filter()};
		    ((DefaultTableModel) jTableViewTable.getModel()).insertRow(currRow, rowData);
	    }
	    
	    
	    
	    
	}
	
	
	

	
	/**
	 * Creates the components, the non-editable table and the GroupLayouts, then packs. In the
	 * layout calls -2 and -1 are GroupLayout.PREFERRED_SIZE and GroupLayout.DEFAULT_SIZE, and
	 * 32767 is Short.MAX_VALUE. So a component given (-2, 531, -2) is fixed at 531 pixels, and a
	 * gap with maximum 32767 may grow without limit.
	 */
	private void initComponents() {

		jPanelTotal = new JPanel();

		jPanelTotal.setBackground(new Color(255, 255, 255));
		jPanelTotal.setPreferredSize(new Dimension(850, 522));

		jLabelTitle = new JLabel();
		jLabelDescription = new JLabel();
	
		jLabelTitle.setFont(new Font("Microsoft Sans Serif", 1, 24));
		jLabelTitle.setText("Summary Information");

		
		jLabelDescription.setFont(new Font("Microsoft Sans Serif", 0, 14));
		jLabelDescription.setText("Please review the summary information and use the Back button if changes are needed");

		//panel
		jPanelContent = new JPanel();
		jPanelContent.setBackground(new Color(255, 255, 255));
		jPanelContent.setBorder(BorderFactory.createTitledBorder(""));
		
		//scrollpanel
		jScrollPaneTable = new JScrollPane();
	    jTableViewTable = new JTable();
	    jTableViewTable.setFont(new Font(null,Font.PLAIN,13));
	    // The model starts empty, with a blank header over the labels and "Value" over the values.
	    // isCellEditable returns canEdit[columnIndex], which is false for both columns, so no cell
	    // can be edited.
	    jTableViewTable.setModel(new DefaultTableModel(new Object[][]{},new String[] { "", "Value"}) {
	    	boolean[] canEdit = new boolean[] { false, false };

	    	public boolean isCellEditable(int rowIndex, int columnIndex) {
	    		return this.canEdit[columnIndex];
	    	}
	    });
	    
	    jTableViewTable.setRowHeight(25);
	    jScrollPaneTable.setViewportView(jTableViewTable);
	    jTableViewTable.getTableHeader().setReorderingAllowed(false); // can't reorder
	   

	    // set width columns
	    jTableViewTable.getColumnModel().getColumn(0).setMinWidth(280);
	    // Minimum, preferred and maximum widths are all 280, which pins the label column at 280
	    // pixels. The value column below cannot be resized by dragging either.
	    jTableViewTable.getColumnModel().getColumn(0).setPreferredWidth(280);
	    jTableViewTable.getColumnModel().getColumn(0).setMaxWidth(280);

	    jTableViewTable.getColumnModel().getColumn(1).setResizable(false);
	    
		GroupLayout jPanelContentLayout = new GroupLayout(jPanelContent);
		jPanelContent.setLayout(jPanelContentLayout);
		jPanelContentLayout.setHorizontalGroup(
			jPanelContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING).
		        addGroup(jPanelContentLayout.createSequentialGroup().
		        addComponent(jScrollPaneTable, -2, 531, -2).addContainerGap(286, 32767)));
		
		jPanelContentLayout.setVerticalGroup(
			  jPanelContentLayout.createParallelGroup(GroupLayout.Alignment.LEADING).
		      addGroup(jPanelContentLayout.createSequentialGroup().addContainerGap().
		      addComponent(jScrollPaneTable, -2, 303, -2).addContainerGap(56, 32767)));
		
	   
		jButtonNext = new JButton();
		jButtonNext.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jButtonNext.setText("Next >");
		
		
		jButtonBack = new JButton();
		jButtonBack.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jButtonBack.setText("< Back");
		

		jButtonCancel = new JButton();
		jButtonCancel.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jButtonCancel.setText("Cancel");
		
		//ICON
        jLabelBottomICON = new JLabel();
        jLabelBottomICON.setIcon(UtilForImage.getSBAIcon());
        jLabelBottomICON.setVisible(false);
        
        //LABEL
        jLabelBottomLetter = new JLabel();
        jLabelBottomLetter.setFont(new Font("Microsoft Sans Serif", 0, 14));
        jLabelBottomLetter.setText("To leave feedback on this tool,please email");
        
		jLabelTopICON = new JLabel();
        jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());
        
        // URLLabel is given a mailto target and a second text argument, and setText then replaces
        // the shown text with the plain address.
        jLabelEmail = new URLLabel("mailto:support-desk%40contact.example?subject=Cisco%20CUCC%20Feedback","Email");
        jLabelEmail.setText("support-desk@contact.example");
        jLabelEmail.setFont(new Font("Microsoft Sans Serif", 0, 12));
        
        GroupLayout jPanelTotalLayout = new GroupLayout(jPanelTotal);
        jPanelTotal.setLayout(jPanelTotalLayout);
        // Horizontally, the top row places the title and description on the left and the top icon
        // on the right. The bottom row holds the feedback labels, then Back, Next and Cancel, and
        // the content panel spans the full width between them.
        jPanelTotalLayout.setHorizontalGroup(
        	jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        	.addGroup(GroupLayout.Alignment.TRAILING, jPanelTotalLayout.createSequentialGroup().addContainerGap()
        		.addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
        		.addGroup(GroupLayout.Alignment.LEADING,jPanelTotalLayout.createSequentialGroup()
        		  .addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        		  .addComponent(jLabelDescription, -2, 640, -2)
                  .addComponent(jLabelTitle, -2, 258, -2))
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 88, 32767)
                  .addComponent(jLabelTopICON, -2, 102, -2))
                  .addGroup(jPanelTotalLayout.createSequentialGroup().
                  addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                          .addComponent(jLabelBottomLetter, -2, 320, -2)
                          .addComponent(jLabelEmail, -2, 272, -2)
                          )
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 167, 32767)
                  .addComponent(jButtonBack, -2, 86, -2)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addComponent(jButtonNext, -2, 86, -2)
                  .addGap(74, 74, 74)
                  .addComponent(jButtonCancel, -2, 91, -2)
                  )
                  .addComponent(jPanelContent, GroupLayout.Alignment.LEADING, -1, -1, 32767)
                  ).addContainerGap()
              )
        	);
        // Vertically, the header comes first, then the content panel, which takes any extra
        // height. Below it, the button row sits 15 pixels down, aligned on the baselines, beside
        // the two stacked feedback labels.
        jPanelTotalLayout.setVerticalGroup(
        	    jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        		.addGroup(jPanelTotalLayout.createSequentialGroup().addContainerGap()
                  .addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addGroup(jPanelTotalLayout.createSequentialGroup().addGap(2, 2, 2)
                		  .addComponent(jLabelTitle, -2, 36, -2)
                          .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                          .addComponent(jLabelDescription, -2, 24, -2)
                          )
                          .addComponent(jLabelTopICON, -2, 55, -2)
                          )
                          .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                          .addComponent(jPanelContent, -1, -1, 32767)
                          .addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                          .addGroup(jPanelTotalLayout.createSequentialGroup().
                           addGap(15, 15, 15)
                           .addGroup(jPanelTotalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jButtonCancel)
                                    .addComponent(jButtonNext)
                                    .addComponent(jButtonBack)
                                    )
                                    ).addGroup(jPanelTotalLayout.createSequentialGroup()
                                       .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                       .addComponent(jLabelBottomLetter)
                                       .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                       .addComponent(jLabelEmail)
                                       )
                                       )	
                		  .addContainerGap())
        			);
        // The content pane holds only jPanelTotal, stretched in both directions.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
    		layout.createParallelGroup(GroupLayout.Alignment.LEADING)
    		.addComponent(jPanelTotal, -1, -1, 32767)
        );
        layout.setVerticalGroup(
	    	 layout.createParallelGroup(GroupLayout.Alignment.LEADING)
	    	 .addComponent(jPanelTotal, -1, -1, 32767)
	    );
     

        // Away from Windows, the grid and selection colours are set explicitly to greys.
        if (!SystemUtil.isWindowSys()) {
			jTableViewTable.setGridColor(new Color(171, 171, 171));
			jTableViewTable.setSelectionBackground(new Color(200, 200, 200));
		}
        
        jScrollPaneTable.setBackground(new Color(120, 120, 120));

        // pack sizes the dialog from the preferred sizes above. Because this runs before any row
        // exists, the table area keeps its fixed size and extra rows scroll inside it.
        pack();
		
	}
	
	/**
	 * Each listener only forwards to one handler: Next to the Configuration step, Back to the
	 * SelfProvisioning step, and Cancel to the close confirmation.
	 */
	private void addEvent() {
        jButtonNext.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jButtonBack.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jButtonCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });
    }
	
	/**
	 * Disposes this dialog first, then on a later event-queue turn opens the Configuration dialog
	 * with the ConfigurationVO stored in FlowRecode.
	 */
	private void jButton2ActionPerformed(ActionEvent evt) {

		this.dispose();
		EventQueue.invokeLater(new Runnable() {

			public void run() {
				
				ConfigurationVO configurationVO=(ConfigurationVO)FlowRecode.getVo(Global.configuration_key);
				
				// The title kept in this.title is reused for the next dialog, which has
				// NewJFrame.jframe as its owner and is created modal.
				Configuration server = new Configuration(NewJFrame.jframe,
						Overview.this.title, true,configurationVO);
				int w = server.getWidth();
				int h = server.getHeight();
				// Centres the dialog using the static screen size. For example, a 1920-pixel-wide
				// screen and an 850-pixel-wide dialog give x = 960 - 425 = 535.
				server.setLocation(NewJFrame.screenWidth / 2 - w / 2,
						NewJFrame.screenHeight / 2 - h / 2);

				// FlowRecode.next records overviewVO under overview_key before the dialog is
				// shown. Because that dialog is modal, setVisible blocks until it closes, so a
				// call placed after it would wait for that.
				FlowRecode.next(Global.overview_key, Overview.this.overviewVO,true);
				server.setVisible(true);
			}
		});

	}	
	
	/**
	 * NO returns and YES disposes. Any other result, such as closing the confirm box, does
	 * nothing. Like the window-close handler, YES shows NewJFrame.jframe again if it exists.
	 */
	private void jButtonCancelActionPerformed(ActionEvent evt) {
        int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to close this window?", "Do you really want to close?", JOptionPane.YES_NO_OPTION);
        if (flag == JOptionPane.NO_OPTION) {
            return;
        } else if (flag == JOptionPane.YES_OPTION) {
            this.dispose();
            if(NewJFrame.jframe!=null)
               NewJFrame.jframe.setVisible(true);
        }
    } 
	
	/**
	 * Mirrors the Next handler: it disposes this dialog, opens the SelfProvisioning dialog with
	 * the SelfProvisioningVO from FlowRecode, and reports overviewVO through FlowRecode.back
	 * before showing the dialog.
	 */
	private void jButton4ActionPerformed(ActionEvent evt) {
	  
		this.dispose();
		EventQueue.invokeLater(new Runnable() {

			public void run() {
				
				SelfProvisioningVO selfProvisioningVO=(SelfProvisioningVO)FlowRecode.getVo(Global.selfprovisioning_key);
				
				SelfProvisioning server = new SelfProvisioning(NewJFrame.jframe,
						Overview.this.title, true,selfProvisioningVO);
				int w = server.getWidth();
				int h = server.getHeight();
				server.setLocation(NewJFrame.screenWidth / 2 - w / 2,
						NewJFrame.screenHeight / 2 - h / 2);

				FlowRecode.back(Global.overview_key, Overview.this.overviewVO);
				server.setVisible(true);
			}
		});

	}
    
    
  
	
	/**
	 * Turns a start port and a count into an inclusive range text, so port "100" with 24 ports
	 * gives 100-123 and one port gives 100-100. A count of zero gives 100-99. A port text that is
	 * not a whole number makes parseInt throw NumberFormatException.
	 */
	public String getvoicemailport(String port,int portNumbers){
		
		int startport=Integer.parseInt(port);
		int endport=startport+(portNumbers-1);
		
		return startport+"-"+endport;
	}
	
	
	/**
	 * Holds the constructor's title for the dialogs that Next and Back open.
	 */
	private String title="";
	
	/**
	 * These accessors override Dialog's own getTitle and setTitle and work only on this field.
	 */
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
    private JButton jButtonNext;
    private JButton jButtonBack;
    private JButton jButtonCancel;
    private JLabel jLabelTitle;
    private JLabel jLabelBottomICON;
    private JLabel jLabelTopICON;
    private JLabel jLabelDescription;
    private JLabel jLabelBottomLetter ;
    
    private JPanel jPanelTotal;
    private JPanel jPanelContent;

    private JScrollPane jScrollPaneTable;
	private JTable jTableViewTable;  
    
    private URLLabel jLabelEmail ;
    
    /**
     * Shared by the constructor, which fills it and builds the rows, and by the Next and Back
     * handlers, which hand it to FlowRecode. setOverviewVO replaces the reference but does not
     * rebuild the table.
     */
    private OverviewVO overviewVO;
	public OverviewVO getOverviewVO() {
		return overviewVO;
	}
	public void setOverviewVO(OverviewVO overviewVO) {
		this.overviewVO = overviewVO;
	}
	 
}
