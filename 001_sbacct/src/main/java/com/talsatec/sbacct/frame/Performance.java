/*
 * A modal progress dialog whose worker thread, started by either constructor, performs one
 * configuration run and logs timestamped lines into a read-only text area while moving a progress
 * bar. The constructor taking a Configuration_UserVO sends run into the user branch: an optional
 * tar of user CSVs, then CUCMServer and optionally CUCxServer updates. run follows those updates
 * by polling the static hashtable key processnum once a second. The constructor taking a
 * ConfigurationVO sends run into the server-and-site branch: an optional save-all tar, an optional
 * export tar with overview text, a connection test and CUCMServer update, and gateway command
 * files built from an XML template. Both tar builders first rebuild the same temporary CSV folder,
 * so they must run one after another.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.XMLTemplateReadonlyElement;
import com.talsatec.sbacct.frame.vo.ConfigurationVO;
import com.talsatec.sbacct.frame.vo.Configuration_UserVO;
import com.talsatec.sbacct.frame.vo.DateSourceVO;
import com.talsatec.sbacct.frame.vo.DateSource_LoadVO;
import com.talsatec.sbacct.frame.vo.DeploymentVO;
import com.talsatec.sbacct.frame.vo.DialPlanVO;
import com.talsatec.sbacct.frame.vo.FiledsMappingVO;
import com.talsatec.sbacct.frame.vo.GeneralVO;
import com.talsatec.sbacct.frame.vo.LdapInformationVO;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.frame.vo.PhoneNTPAndDateVO;
import com.talsatec.sbacct.frame.vo.SiteInformationVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.frame.vo.UserInformationVO;
import com.talsatec.sbacct.server.CUCMServer;
import com.talsatec.sbacct.server.CUCxServer;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.server.UserTaskExecutor;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.ExportCommandUtil;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.xeustechnologies.jtar.TarEntry;
import org.xeustechnologies.jtar.TarOutputStream;

/**
 * Program Progress
 * 
 */
public class Performance extends JDialog implements Runnable{

	/**
	 * Takes progress and error messages from run and from the template helpers; failures of the
	 * tar builders go to the stack trace instead.
	 */
	private static final Log logger = LogFactory.getLog("mainlog");
	private static final Log titlelogger = LogFactory.getLog("TitleexportGatewayCommand");
	
	/**
	 * Worker thread that executes run; each constructor creates and starts it as its last step.
	 */
	private Thread syna = null;
	/**
	 * Reset to 0 at the start of run and before each wait-and-update stage; the second user stage
	 * stores the bar value it computes here.
	 */
	public static int processvalue = 0;
	/**
	 * Read by the second user stage to add a "not found" count to its progress line; the user
	 * constructor resets it to 0.
	 */
	public static int notfounduser = 0;
	/**
	 * Set by run to 70 divided by the number of planned user operations; run itself does not read
	 * it back.
	 */
	public static int step = 0;
	/**
	 * Progress table polled by run under the key processnum; run only creates, resets and reads
	 * it.
	 */
	public static Hashtable hashtable = null;
	public static List<String> errorInfo = new ArrayList<String>();
	/**
	 * User count taken from the user list in run; it is the divisor for the second stage's
	 * percentage and the end condition of that stage.
	 */
	public static int usernum = 0;
	/**
	 * At most one of these two VOs is set, by whichever constructor ran, and run picks its branch
	 * by testing which one is non-null.
	 */
	private ConfigurationVO  configurationVO = null;
	private Configuration_UserVO  configuration_UserVO = null;
	/**
	 * Kept static so the Spring context and the UserTaskExecutor bean are built once and reused by
	 * later dialogs (see Global.isThreadPoolStart).
	 */
	public static ApplicationContext ctx = null;
	public static UserTaskExecutor Executor = null;
	/**
	 * Produces fixed 16-character stamps such as "2024-01-31 09:05"; the in-place rewrite of
	 * progress lines counts on every stamp having that same width.
	 */
	private SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	/**
	 * Held as a field so the user poll loop can set performanceIsNotVisible on it once the dialog
	 * is gone.
	 */
	private CUCMServer cucmserver = null;
	/**
	 * Creates new form Performance
	 */
	public Performance(JFrame frame,String title,boolean model,Configuration_UserVO configuration_UserVO) {
		// Builds the dialog for a user run and starts the worker thread; the title decides the
		// description text and which CSVs createUserCsv writes.
		super(frame, title, model);
		this.title = title;
		// Switches the whole application to the system look and feel; a failure is only printed
		// and the dialog continues with the current one.
		String lookAndFeel =UIManager.getSystemLookAndFeelClassName();   
		try {   
			UIManager.setLookAndFeel(lookAndFeel);   
		} catch (Exception e) {   
			e.printStackTrace();   
		}   
		// Window icon is loaded next to the NewJFrame class and scaled to 1000 by 1000 pixels
		// before use.
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame.class.getResource("image/cisco.png")));
		img.
		setImage(img.getImage().
		getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());
		// The default close is switched off so the confirmation in the listener below alone
		// decides whether the dialog closes.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				// On Yes the dialog is disposed and the main frame, if one exists, is shown again;
				// on No or closing the prompt nothing happens.
				int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?", "Do you really want to quit?", JOptionPane.YES_NO_OPTION);
		        if(flag == JOptionPane.YES_OPTION){
		        	dispose();
		        	if(NewJFrame.jframe!=null){
		        	NewJFrame.jframe.setVisible(true);
		        	}
		        	}
		    }
		});
		// Must follow the title assignment above, because initComponents chooses the description
		// label by comparing this.title.
		initComponents();
		// A new table starting at processnum 0 keeps a count left from an earlier run from ending
		// the new poll loop at once.
		hashtable = new Hashtable();
		hashtable.put("processnum", 0);
		notfounduser = 0;
		// The server code shared with the new window reports to this window while its table is cleared (UserSendTask.progress).
		com.talsatec.sbacct.newframe.Performance_New.hashtable = null;
		com.talsatec.sbacct.newframe.Performance_New.notfoundCUCMuser = 0;
		// Both VOs must be stored before the thread starts, since run reads them immediately on
		// the new thread.
		this.configuration_UserVO = configuration_UserVO;
		syna = new Thread(this);
		syna.start();
	}

	public Performance(JFrame frame,String title,boolean model,ConfigurationVO configurationVO) {
		// Builds the dialog for a server-and-site run; unlike the user constructor it leaves
		// hashtable and notfounduser untouched, because that branch never polls them.
		super(frame, title, model);
		this.title = title;
		String lookAndFeel =UIManager.getSystemLookAndFeelClassName();   
		try {   
			UIManager.setLookAndFeel(lookAndFeel);   
		} catch (Exception e) {   
			e.printStackTrace();   
		}   
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame.class.getResource("image/cisco.png")));
		img.
		setImage(img.getImage().
		getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?", "Do you really want to quit?", JOptionPane.YES_NO_OPTION);
		        if(flag == JOptionPane.YES_OPTION){
		        	dispose();
		        	if(NewJFrame.jframe!=null){
			        	NewJFrame.jframe.setVisible(true);
			        	}
		        }
		    }
		});
		initComponents();
		// Assigned before syna starts so run already finds the VO when it tests which branch to
		// take.
		this.configurationVO =  configurationVO;
		syna = new Thread(this);
		syna.start();
	}
	/**
	 * Create CUCM and CUC CVS File
	 * @return true or false
	 */
	private boolean createCSV(){
		// Raw stream of the tar file, kept outside the try so the finally block can close it even
		// when packing fails partway.
		FileOutputStream dest = null;
		
		try{
			
			File filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
			if(filePath.isDirectory()){
				// Wipes the temporary folder so the tar holds only files written by this call, not
				// leftovers from an earlier export or save-all.
				CCTUtil.deleteDirectory(Global.CSV_TEMPORARY_FILE_PATH);
			}
			//Phone NTP And Date
			PhoneNTPAndDateVO phoneNTPAndDateVO = (PhoneNTPAndDateVO)FlowRecode.getVo(Global.phonentpanddate_key);
			if(null == phoneNTPAndDateVO){
				return false;
			} 
			phoneNTPAndDateVO.phoneNTPAndDateVOToCSV();			
			//Dial Plan
			DialPlanVO dialPlanVO =  (DialPlanVO)FlowRecode.getVo(Global.dialplan_key);
			if(null == dialPlanVO){
				return false;
			} 
			dialPlanVO.dialPlanVOToCSV();
			//Site Information
			SiteInformationVO siteInformationVO =  (SiteInformationVO)FlowRecode.getVo(Global.siteinformation_key);
			if(null == siteInformationVO){
				return false;
			} 
			siteInformationVO.siteInformationVOCSV();
			
			//General
			GeneralVO generalVO = (GeneralVO)FlowRecode.getVo(Global.general_key);
			if(null == generalVO){
				return false;
			}
			generalVO.generalVOToCSV();	
			//LDAP Synchronization
			if(generalVO.isLDAPSync()){
				LdapInformationVO ldapInformationVO =  (LdapInformationVO)FlowRecode.getVo(Global.ldapinformation_key);;
				if(null == ldapInformationVO){
					return false;
				} 
				ldapInformationVO.ldapInformationVOToCSV();
				FiledsMappingVO filedsMappingVO =  (FiledsMappingVO)FlowRecode.getVo(Global.filedsMapping_key);
				if(null == filedsMappingVO){
					return false;
				} 
				filedsMappingVO.filedsMappingVOToCSV();
			}	
			//Deployment Model
			DeploymentVO deploymentVO = (DeploymentVO)FlowRecode.getVo(Global.deploymentmodel_key);
			// With a deployment-model VO present the data-source-load VO becomes required too;
			// without one the plain deployment VO must exist instead, otherwise the export fails.
			if(deploymentVO != null){
				deploymentVO.deploymentVOToCSV();
				DateSource_LoadVO dateSource_LoadVO = (DateSource_LoadVO)FlowRecode.getVo(Global.datesource_load_key);
				if(null == dateSource_LoadVO){
					return false;
				} 
				dateSource_LoadVO.dateSource_LoadVOToCSV();
			}else{
				deploymentVO = (DeploymentVO)FlowRecode.getVo(Global.deployment_key);
				if(null == deploymentVO){
					return false;
				} 
				deploymentVO.deploymentVOToCSV();
			}
			
			//Remark
			if(!CCTUtil.isEmptyStr(configurationVO.getRemark())){
	        	File file = new File(Global.CSV_TEMPORARY_FILE_PATH+File.separator+"Remark.txt");
				if(file.exists()){
					file.delete();
				}
				file.createNewFile();
				FileOutputStream outputStream =new FileOutputStream(file);
				OutputStreamWriter  osWriter =new OutputStreamWriter(outputStream,"UTF-8");		
			    BufferedWriter  bWriter = new BufferedWriter(osWriter);
			    bWriter.write(configurationVO.getRemark());
			    bWriter.close();
			    osWriter.close();
			    outputStream.close();
			}
			//Tar CVS file
			
			File tarFilePath = new File(Global.CSV_SEVER_FILE_PATH);
			// Only the standard server output folder is created here; the pack file path comes
			// from the VO and its parent must already exist if it lies elsewhere.
			if(!tarFilePath.isDirectory()){
				tarFilePath.mkdirs();
			}
			
			File tarFile = new File(configurationVO.getPackFile());
			// An earlier pack at the same path is deleted and an empty file created before the
			// stream opens.
			if(tarFile.exists()){
				tarFile.delete();
			}
			tarFile.createNewFile();  		  	  
			
			dest = new FileOutputStream(configurationVO.getPackFile());
			// Entries are written through a buffered stream; out.close later writes the tar ending
			// and closes dest as well.
			TarOutputStream out = new TarOutputStream(new BufferedOutputStream(dest));
			
			File file = new File(Global.CSV_TEMPORARY_FILE_PATH);	
			if(file.isDirectory()){
				// Listing is flat: only regular files directly in the folder are packed, each
				// named by its bare file name, and subfolders are skipped; entry order follows
				// File.list.
				String[] fileList = file.list();    
				int fileCount = fileList.length;
				if(fileCount>0){
					File readfile = null;
					for(int i=0;i<fileCount;i++){
						readfile = new File(Global.CSV_TEMPORARY_FILE_PATH+File.separator+fileList[i]);
						if (readfile.isFile()){  
							out.putNextEntry(new TarEntry(readfile,readfile.getName()));
							BufferedInputStream origin = new BufferedInputStream(new FileInputStream(readfile));  						   
							try{
							// Each file is copied in 2048-byte chunks until read returns -1; the
							// finally block closes the input even when a write throws.
							byte data[] = new byte[2048];					     					     					     
					    	int count; 							  
					       	while ((count = origin.read(data)) != -1){
					       	   out.write(data, 0, count);
					        }    			
					       	out.flush();
					       	}finally{
					       		origin.close();
					       	}
						}
					}
				}
			
			}
			// Closing finishes the archive; if an exception skips this line, closeQuietly below
			// still releases the underlying file stream.
			out.close();	
		}catch(Exception ex){
			// Any I/O or VO failure makes the method return false, so run skips its success line
			// and progress step.
			ex.printStackTrace();
			return false;
		}finally{
			closeQuietly(dest);
		}
		return true;
	}
	/**
	 * Save All Data CVS File
	 * @return true or false
	 */
	private boolean saveAllData(){
		// Builds the same CSV set as createCSV minus the remark and packs it into the fixed
		// Global.CSV_SAVE_ALL_FILE_TAR, which is independent of the export pack path.
		FileOutputStream saveAllDataDest = null;
		try{
			
			//Delete the Temporar File Path
			File filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
			// run calls this before createCSV, and createCSV empties the folder again, so each tar
			// is built from its own fresh set of CSVs.
			if(filePath.isDirectory()){
				CCTUtil.deleteDirectory(Global.CSV_TEMPORARY_FILE_PATH);
			}
			
			//Phone NTP And Date
			PhoneNTPAndDateVO phoneNTPAndDateVO = (PhoneNTPAndDateVO)FlowRecode.getVo(Global.phonentpanddate_key);
			if(null == phoneNTPAndDateVO){
				return false;
			} 
			phoneNTPAndDateVO.phoneNTPAndDateVOToCSV();			
			//Dial Plan
			DialPlanVO dialPlanVO =  (DialPlanVO)FlowRecode.getVo(Global.dialplan_key);
			if(null == dialPlanVO){
				return false;
			} 
			dialPlanVO.dialPlanVOToCSV();
			//Site Information
			SiteInformationVO siteInformationVO =  (SiteInformationVO)FlowRecode.getVo(Global.siteinformation_key);
			if(null == siteInformationVO){
				return false;
			} 
			siteInformationVO.siteInformationVOCSV();
			
			//General
			GeneralVO generalVO = (GeneralVO)FlowRecode.getVo(Global.general_key);
			if(null == generalVO){
				return false;
			}
			generalVO.generalVOToCSV();	
			//LDAP Synchronization
			if(generalVO.isLDAPSync()){
				LdapInformationVO ldapInformationVO =  (LdapInformationVO)FlowRecode.getVo(Global.ldapinformation_key);;
				if(null == ldapInformationVO){
					return false;
				} 
				ldapInformationVO.ldapInformationVOToCSV();
				FiledsMappingVO filedsMappingVO =  (FiledsMappingVO)FlowRecode.getVo(Global.filedsMapping_key);
				if(null == filedsMappingVO){
					return false;
				} 
				filedsMappingVO.filedsMappingVOToCSV();
			}	
			//Deployment Model
			DeploymentVO deploymentVO = (DeploymentVO)FlowRecode.getVo(Global.deploymentmodel_key);
			if(deploymentVO != null){
				deploymentVO.deploymentVOToCSV();
				DateSource_LoadVO dateSource_LoadVO = (DateSource_LoadVO)FlowRecode.getVo(Global.datesource_load_key);
				if(null == dateSource_LoadVO){
					return false;
				} 
				dateSource_LoadVO.dateSource_LoadVOToCSV();
			}else{
				deploymentVO = (DeploymentVO)FlowRecode.getVo(Global.deployment_key);
				if(null == deploymentVO){
					return false;
				} 
				deploymentVO.deploymentVOToCSV();
			}
			
			//Tar CVS file
			
			File saveAllDataTarFilePath = new File(Global.CSV_SAVE_ALL_FILE_PATH);
			if(!saveAllDataTarFilePath.isDirectory()){
				saveAllDataTarFilePath.mkdirs();
			}
			
			File saveAllDataTarFile = new File(Global.CSV_SAVE_ALL_FILE_TAR);
			if(saveAllDataTarFile.exists()){
				saveAllDataTarFile.delete();
			}
			saveAllDataTarFile.createNewFile();  		  	  
			
			saveAllDataDest = new FileOutputStream(Global.CSV_SAVE_ALL_FILE_TAR);
			TarOutputStream saveAllOut = new TarOutputStream(new BufferedOutputStream(saveAllDataDest));
			
			File file = new File(Global.CSV_TEMPORARY_FILE_PATH);	
			if(file.isDirectory()){
				String[] fileList = file.list();    
				int fileCount = fileList.length;
				if(fileCount>0){
					File readfile = null;
					// Same flat copy as in createCSV: top-level regular files only, 2048-byte
					// chunks, input closed in finally.
					for(int i=0;i<fileCount;i++){
						readfile = new File(Global.CSV_TEMPORARY_FILE_PATH+File.separator+fileList[i]);
						if (readfile.isFile()){  
							saveAllOut.putNextEntry(new TarEntry(readfile,readfile.getName()));
							BufferedInputStream origin = new BufferedInputStream(new FileInputStream(readfile));  						   
							try{
							byte data[] = new byte[2048];					     					     					     
					    	int count; 							  
					       	while ((count = origin.read(data)) != -1){
					       		saveAllOut.write(data, 0, count);
					        }    			
					       	saveAllOut.flush();
					       	}finally{
					       		origin.close();
					       	}
						}
					}
				}
			
			}
			saveAllOut.close();	
		}catch(Exception ex){
			ex.printStackTrace();
			return false;
		}finally{
			closeQuietly(saveAllDataDest);
		}
		return true;
	}
	/**
	 * Create User CVS File
	 * @return true or false
	 */
	private boolean createUserCsv(){
		// Writes the user CSVs into the cleared temporary folder and packs them into the VO's pack
		// file; returns false on a missing VO or any exception.
		FileOutputStream dest = null;
		
		try{
			
			File filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
			if(filePath.isDirectory()){
				CCTUtil.deleteDirectory(Global.CSV_TEMPORARY_FILE_PATH);
			}
			//User Information
			UserInformationVO userInformationVO =  (UserInformationVO)FlowRecode.getVo(Global.userinfomation_key);;
			if(null == userInformationVO){
				return false;
			} 
			userInformationVO.userInformationVOCSV();
			if(userInformationVO!=null){
				// The Modify title needs only the data-source-load VO; every other title needs the
				// field-mapping and data-source VOs, and a missing one ends the export.
				if("Modify CUCM and CUC Users and Device Profiles".equals(this.title)){
					DateSource_LoadVO dateSource_LoadVO = (DateSource_LoadVO)FlowRecode.getVo(Global.datesource_load_key);
					if(null == dateSource_LoadVO){
						return false;
					} 
					dateSource_LoadVO.dateSource_LoadVOToCSV();
				}else{
					FiledsMappingVO filedsMappingVO =  (FiledsMappingVO)FlowRecode.getVo(Global.filedsMapping_key);
					if(null == filedsMappingVO){
						return false;
					} 
					filedsMappingVO.filedsMappingVOToCSV();
					DateSourceVO dateSourceVO =  (DateSourceVO)FlowRecode.getVo(Global.datesource_key);;
					if(null == dateSourceVO){
						return false;
					} 
					dateSourceVO.dateSourceVOToCSV();
				}
			}
			//Remark
			if(!CCTUtil.isEmptyStr(configuration_UserVO.getRemark())){
	        	File file = new File(Global.CSV_TEMPORARY_FILE_PATH+File.separator+"Remark.txt");
				if(file.exists()){
					file.delete();
				}
				file.createNewFile();
				FileOutputStream outputStream =new FileOutputStream(file);
				OutputStreamWriter  osWriter =new OutputStreamWriter(outputStream,"UTF-8");		
			    BufferedWriter  bWriter = new BufferedWriter(osWriter);
			    bWriter.write(configuration_UserVO.getRemark());
			    bWriter.close();
			    osWriter.close();
			    outputStream.close();
			}
			//Tar CVS file
			
			File tarFilePath = new File(Global.CSV_USER_FILE_PATH);
			if(!tarFilePath.isDirectory()){
				tarFilePath.mkdirs();
			}
			
			File tarFile = new File(configuration_UserVO.getPackFile());
			if(tarFile.exists()){
				tarFile.delete();
			}
			tarFile.createNewFile();  		  	  
			
			dest = new FileOutputStream(configuration_UserVO.getPackFile());
			TarOutputStream out = new TarOutputStream(new BufferedOutputStream(dest));
			
			File file = new File(Global.CSV_TEMPORARY_FILE_PATH);	
			if(file.isDirectory()){
				String[] fileList = file.list();    
				int fileCount = fileList.length;
				if(fileCount>0){
					File readfile = null;
					// Same flat tar copy as the other builders: only regular files in the
					// temporary folder, named by bare file name.
					for(int i=0;i<fileCount;i++){
						readfile = new File(Global.CSV_TEMPORARY_FILE_PATH+File.separator+fileList[i]);
						if (readfile.isFile()){  
							out.putNextEntry(new TarEntry(readfile,readfile.getName()));
							BufferedInputStream origin = new BufferedInputStream(new FileInputStream(readfile));  						   
							try{
							byte data[] = new byte[2048];					     					     					     
					    	int count; 							  
					       	while ((count = origin.read(data)) != -1){
					       	   out.write(data, 0, count);
					        }    			
					       	out.flush();
					       	}finally{
					       		origin.close();
					       	}
						}
					}
				}
			
			}
			out.close();	
		}catch(Exception ex){
			ex.printStackTrace();
			return false;
		}finally{
			closeQuietly(dest);
		}
		return true;
	}
	
	/**
	 * Closes a stream that may be null; a close failure is printed and not rethrown, so it cannot
	 * hide the result chosen in the calling try block.
	 */
	private static void closeQuietly(Closeable c){
		if(c!=null){
			try{
				c.close();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
    /**
     * Builds and lays out the widgets; the buttons start disabled and only run enables them when
     * it stops, so the user cannot leave mid-run with them.
     */
    private void initComponents() {
    	jPanelTotal = new javax.swing.JPanel();
        jLabelTitle = new javax.swing.JLabel();
        jProgressBarPhaseComplete = new javax.swing.JProgressBar();
        jLabelDescription = new javax.swing.JLabel();
        jPanelContent = new javax.swing.JPanel();
        jScrollPaneContent = new javax.swing.JScrollPane();
        jTextAreaContent = new javax.swing.JTextArea();
        jButtonFinish = new javax.swing.JButton();
        jButtonBack = new javax.swing.JButton();
        jButtonCancel = new javax.swing.JButton();
        jLabelBottomLetter = new javax.swing.JLabel();
        jLabelBottomICON = new javax.swing.JLabel();
        jLabelTopICON = new javax.swing.JLabel();

        setResizable(false);

        jPanelTotal.setBackground(new java.awt.Color(255, 255, 255));
        jPanelTotal.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));

        jLabelTitle.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 24));
        jLabelTitle.setText("Update Information");

        jLabelDescription.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        // The four titles compared here are the same strings run, createUserCsv and the Back
        // handler test; any other title leaves the description blank.
        if("New CUCM Server and Site".equals(this.title)){
        	jLabelDescription.setText("New CUCM Server and Site Configuration Phase");
        }else if("New CUCM and CUC Users and Device Profiles".equals(this.title)){
        	jLabelDescription.setText("New CUCM and CUC Users and Device Profiles Configuration Phase");
        }else if("Modify CUCM Server and Site".equals(this.title)){
        	jLabelDescription.setText("Modify CUCM Server and Site Configuration Phase");
        }else if("Modify CUCM and CUC Users and Device Profiles".equals(this.title)){
        	jLabelDescription.setText("Modify CUCM and CUC Users and Device Profiles Configuration Phase");
        }

        jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
        jPanelContent.setBorder(javax.swing.BorderFactory.createTitledBorder(""));

        // Both scroll bars are turned off, so the text area, 50 columns by 10 rows with word wrap,
        // relies on run moving the caret to the end to show new lines.
        jScrollPaneContent.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);  
        jScrollPaneContent.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        jScrollPaneContent.setHorizontalScrollBar(null);
        jTextAreaContent.setBackground(new java.awt.Color(220, 220, 220));
        jTextAreaContent.setColumns(50);
        jTextAreaContent.setEditable(false);
        jTextAreaContent.setLineWrap(true);
        jTextAreaContent.setRows(10);
        jTextAreaContent.setAutoscrolls(true);
        jTextAreaContent.setLineWrap(true);
        jTextAreaContent.setWrapStyleWord(true);
        jScrollPaneContent.setViewportView(jTextAreaContent);
        
        GroupLayout jPanel2Layout = new GroupLayout(jPanelContent);
        jPanelContent.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPaneContent, GroupLayout.DEFAULT_SIZE, 818, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPaneContent, GroupLayout.DEFAULT_SIZE, 304, Short.MAX_VALUE)
        );

        jButtonFinish.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jButtonFinish.setText("Finish");
        // Finish, Back and Cancel are disabled at first; run enables Finish when it ends and Back
        // only on some error exits.
        jButtonFinish.setEnabled(false);
        jButtonFinish.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jButtonBack.setText("< Back");
        jButtonBack.setEnabled(false);
        jButtonBack.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jButtonCancel.setText("Cancel");
        jButtonCancel.setEnabled(false);
        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });

        jLabelBottomLetter.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelBottomLetter.setText("<html>\nSmart Business Configurator<br>\nfor Collaboration\n</html>");

        jLabelBottomICON.setIcon(UtilForImage.getSBAIcon());

        jLabelTopICON.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());

        GroupLayout jPanel1Layout = new GroupLayout(jPanelTotal);
        jPanelTotal.setLayout(jPanel1Layout);
        // Horizontal layout: title and top icon share the first row, then description, progress
        // bar and log panel, then the bottom icon, the text and the three buttons.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanelContent, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabelDescription, GroupLayout.PREFERRED_SIZE, 450, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jProgressBarPhaseComplete, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 830, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabelTitle, GroupLayout.PREFERRED_SIZE, 301, GroupLayout.PREFERRED_SIZE)
                        .addGap(427, 427, 427)
                        .addComponent(jLabelTopICON, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(jLabelBottomICON, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabelBottomLetter)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 244, Short.MAX_VALUE)
                        .addComponent(jButtonBack, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonFinish, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(75, 75, 75)
                        .addComponent(jButtonCancel, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertical layout stacks the title block, the progress bar, the log panel and the button
        // row with fixed gaps.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(26, 26, 26)
                        .addComponent(jLabelTitle, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLabelDescription, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabelTopICON, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jProgressBarPhaseComplete, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jPanelContent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 28, Short.MAX_VALUE)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jButtonCancel)
                            .addComponent(jButtonBack)
                            .addComponent(jButtonFinish))
                        .addContainerGap())
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jLabelBottomICON, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jLabelBottomLetter, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 35, Short.MAX_VALUE))
                        .addContainerGap()))
            	)
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanelTotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanelTotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        // pack sizes the dialog to the layout, so callers can read getWidth and getHeight to
        // centre it.
        pack();
    }

    /**
     * Finish only disposes this dialog; it does not show the main frame again.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
    	this.dispose();
    }

    /**
     * Back disposes this dialog and reopens the configuration form that led here with the same VO,
     * so the entered values appear again.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
    	this.dispose();
    	EventQueue.invokeLater(new Runnable() {
            public void run() {
            	// Server titles go back to Configuration and user titles to Configuration_user;
            	// any other title reopens nothing.
            	if("New CUCM Server and Site".equals(title)||"Modify CUCM Server and Site".equals(title)){
	                Configuration server = new Configuration(NewJFrame.jframe,title,true,configurationVO);
	                int windowWidth = server.getWidth();   
	    	        int windowHeight = server.getHeight(); 
	                // Centres the form on the screen size kept in NewJFrame.
	                server.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2 ,NewJFrame.screenHeight / 2 - windowHeight / 2);
	                // FlowRecode.back is called before setVisible because showing a modal form
	                // blocks this call until the form closes.
	                FlowRecode.back();
	                server.setVisible(true);
            	}else if("New CUCM and CUC Users and Device Profiles".equals(title)||"Modify CUCM and CUC Users and Device Profiles".equals(title)){
            		Configuration_user server = new Configuration_user(NewJFrame.jframe,title,true,configuration_UserVO);
	                int windowWidth = server.getWidth();   
	    	        int windowHeight = server.getHeight(); 
	                server.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2 ,NewJFrame.screenHeight / 2 - windowHeight / 2);
	                FlowRecode.back();
	                server.setVisible(true);
            	}
            }
        });
    }
    /**
     * Process Thread
     */
    public void run() {
		// Runs on syna, not on the event thread; every outcome below ends by enabling Finish or by
		// returning after the dialog is hidden.
		processvalue = 0;
		//First Check For CUCM User
		if(configuration_UserVO!=null){
			//Export
			if(configuration_UserVO.isCheckBox_Export()){
				// A failed user export is silent here; createUserCsv has already printed the stack
				// trace.
				boolean csvFlag = createUserCsv();
				if(csvFlag){
					jTextAreaContent.append(sim.format(new Date())+"      Output tar file Path "+configuration_UserVO.getPackFile()+" successful!\n\n");
					jProgressBarPhaseComplete.setValue(3);
				}
			}
            //Confirm
			if(configuration_UserVO.isCheckBox_server()) {
				String CCMip = configuration_UserVO.getIpOrHostCM();
		        String CCMuser = configuration_UserVO.getUserNameCM();
		        // Both servers are reached on the fixed port 8443, whatever the VO holds.
		        String CCMport = "8443";
		        String CCMpassword = configuration_UserVO.getPassWordCM();
			    String CUCxip = configuration_UserVO.getIpOrHostCx();
			    String CUCxuser = configuration_UserVO.getUserNameCx();
			    String CUCxport = "8443";
			    String CUCxpassword = configuration_UserVO.getPassWordCx();
			    logger.info("update user and device porfile...");
			    
			    //Initialize The CUC and CUCM Thread Pool
			    if(Global.isThreadPoolStart==false){
			    	try {
				    	ctx = new ClassPathXmlApplicationContext("applicationContext.xml");
					} catch (Exception e1) {
						// Without the context the run cannot go on: the bar jumps to 100 and
						// Finish and Back let the user leave or correct the input.
						jTextAreaContent.append(sim.format(new Date())+"      ThreadPool initialize error,Please Check Class Path Xml 'applicationContext.xml' validate");
						jProgressBarPhaseComplete.setValue(100);
						jButtonFinish.setEnabled(true);
						jButtonBack.setEnabled(true);
						return;
					}
					
					logger.info("Get Thread Pool Successful ");
					
				    Executor = (UserTaskExecutor)ctx.getBean("UserTaskExecutor");
					
				    Global.isThreadPoolStart = true;
			    }
			    
			    // If the user VO is missing, the whole first stage is skipped and the second stage
			    // is skipped as well.
			    UserInformationVO userInformationVO =  (UserInformationVO)FlowRecode.getVo(Global.userinfomation_key);;
			    if(userInformationVO != null){
			    	
			    logger.info("start...");

			    List<UserInfoVO> list = userInformationVO.getUserInfoVOList();
			    
			    if(list!=null){
			    	if(list.size()>0){
			    		int num = list.size();
			    		// When Unity users are updated too, each user counts twice, because both
			    		// servers get one operation per user.
			    		if(!Configuration_user.onlyupdateCUCM){
			    			num = num * 2;
			    		}
			    		// Integer division; for example 10 users with both servers gives num 20
			    		// and step 70/20 = 3.
			    		step = 70/num;
			    		usernum = list.size();
			    		logger.debug("Number of users : " + usernum+"\n");
			        }
                }
			    
			    try{
                // Any failure from here to the end of the first poll loop is caught below, shown
                // in the log, and ends the run with Finish and Back enabled.
                this.cucmserver = new CUCMServer(CCMip,CCMport,CCMuser,CCMpassword);
				DateSource_LoadVO dateSource_LoadVO = (DateSource_LoadVO)FlowRecode.getVo(Global.datesource_load_key);
				// No data-source-load VO means the users are added; a loaded data source sends the
				// run to the modify path with cleanup of old profiles.
				if(null==dateSource_LoadVO){
					jTextAreaContent.append(sim.format(new Date())+"      CUCM Connection successful...\n");
					jTextAreaContent.append(sim.format(new Date())+"      Preparing to add user...\n");
					// waitservice moves the bar by 1 every 5 seconds, up to 29, so the user sees
					// activity while the server is not yet ready.
					waitservice waitservice1 = new waitservice();
					Thread waitethread = new Thread(waitservice1);
					waitethread.start();
                    boolean first = true;
					try{
					// Polls every 5 seconds until the server reports it is available; the first
					// flag prints the waiting line only once.
					while(!cucmserver.getServiceavailable()){
						if(first){
							jTextAreaContent.append("Waiting for server response...\n");
							first = false;
						}
						 Thread.sleep(5000l);
					}
					}finally{
					// Stopping in finally ends the ticker thread even when the wait is interrupted
					// or throws.
					waitservice1.setStop();
					}
					processvalue = 0;
					jTextAreaContent.append(sim.format(new Date())+"      Number of users : " + usernum+"\n");

					jTextAreaContent.append(sim.format(new Date())+"      Starting update of users and device profiles for Unified CM\n");
					
					
					cucmserver.doUserAndDeviceprofile(list,jProgressBarPhaseComplete,jTextAreaContent);
				}else{
					// On the modify path the ticker runs during the cleanup of old device profiles
					// rather than during the availability wait.
					waitservice waitservice2 = new waitservice();
					Thread waitethread2 = new Thread(waitservice2);
					waitethread2.start();
					
					jTextAreaContent.append(sim.format(new Date())+"      CUCM Connection successful...\n");
					jTextAreaContent.append(sim.format(new Date())+"      Preparing to update user...\n");
					try{
					// Old device profiles are deleted before their lines, with the bar set to 50
					// and then 99 between the two steps.
					if(cucmserver.haveOldDevice()){
						jTextAreaContent.append(sim.format(new Date())+"      Cleaning up any old device profiles, please wait...\n");
						cucmserver.deleteDeviceProfile(list);
						jProgressBarPhaseComplete.setValue(50);
						cucmserver.deleteLine(list);
						jProgressBarPhaseComplete.setValue(99);
					}
					}finally{
					waitservice2.setStop();
					}
					processvalue = 0;
					// Unlike the add path, this wait logs a timestamped line on every 5-second
					// retry.
					while(!cucmserver.getServiceavailable()){
						jTextAreaContent.append(sim.format(new Date())+"      Waiting for server response...\n");
						 Thread.sleep(5000l);
					}
					jTextAreaContent.append(sim.format(new Date())+"      Number of users : " + usernum+"\n");
					// The modify call receives the bar and text area, so it can write its own
					// progress into the dialog.
					cucmserver.modifyUserAndDeviceprofile(list,jProgressBarPhaseComplete,jTextAreaContent);
				}
				
				// Last percentage shown; a redraw happens only when the polled value grows past
				// it.
				int oldnum = 0;
				jTextAreaContent.append(sim.format(new Date())+"      Updating user: 0%"+"\n");
				String usernumstr = usernum+"";
				int operationalstep = usernumstr.length();
				// Polls once a second until processnum reaches 100, an error text appears in the
				// log, or the dialog is no longer visible.
				while(true){
					// These texts are matched verbatim against the whole log, so their wording
					// must stay identical wherever they are appended. Either one ends the whole
					// run.
					if(jTextAreaContent.getText().contains("Please Execute New CUCM Server and Site first !")){
						jButtonFinish.setVisible(true);
						jButtonFinish.setEnabled(true);
						return;
					}
					if(jTextAreaContent.getText().contains("Network connection error")){
						jButtonFinish.setVisible(true);
						jButtonFinish.setEnabled(true);
						return;
					}
					// When the dialog has been closed, the server object is told so through its
					// flag, and the run stops.
					if(this.isVisible()==false){
						cucmserver.performanceIsNotVisible = true;
						return;
					}
				
					// Here processnum is a percentage from 0 to 100, unlike the second stage,
					// where it counts users.
					Integer processnum = (Integer)Performance.hashtable.get("processnum");
					if(processnum>oldnum){
						// Offsets assume the progress line is still the last text; with text
						// ending "0%\n", length-3 to length-2 holds "0", so a processnum of 25
						// turns it into "25%\n".
						int length = jTextAreaContent.getText().length();
						// rewrite the percentage and the timestamp of the progress line in place
	                	jTextAreaContent.replaceRange(processnum+"", length-(2+String.valueOf(oldnum).length()), length-2);
	                	String  alltext = jTextAreaContent.getText();
						// The stamp ends six characters (the spacing) before the label, so the
						// previous 16 characters are swapped for the current time; indexOf finds
						// the first such label.
						int position = alltext.indexOf("Updating user:")-6;
						jTextAreaContent.replaceRange(sim.format(new Date()), position-sim.format(new Date()).length(), position);
			    		oldnum = processnum;
			    		if(Configuration_user.onlyupdateCUCM==false){
			    			// With both servers this stage fills the bar from 0 to 80: processnum
			    			// 50 gives 50*80*100/10000 = 40. Without Unity users the percentage is
			    			// used unchanged.
			    			jProgressBarPhaseComplete.setValue(processnum*80*100/10000);
			    		}else{
			    			jProgressBarPhaseComplete.setValue(processnum);
			    		}
    			        jTextAreaContent.setCaretPosition(jTextAreaContent.getText().length());
					}
					// Reaching 100 fixes the bar at 80, the start of the second stage, and leaves
					// the loop.
					if(processnum==100){
						jProgressBarPhaseComplete.setValue(80);
				        jTextAreaContent.setCaretPosition(jTextAreaContent.getText().length());
						break;
					}
					
	                // An interrupt is logged and ends the loop early; the finally block keeps the
	                // caret at the end after every pass.
	                try {
						Thread.sleep(1000);
					} catch (InterruptedException ie) {
						jTextAreaContent.append(sim.format(new Date())+"      Some things error:"+ie.getMessage()+"\n");
						break;
					} finally{
						jTextAreaContent.setCaretPosition(jTextAreaContent.getText().length());
					}
				}
            	}catch(Exception e){
    			    logger.error(e.getMessage());
    			    jTextAreaContent.append(sim.format(new Date())+"      "+e.getMessage());
    			    jProgressBarPhaseComplete.setValue(100);
    				jButtonFinish.setEnabled(true);
    				jButtonBack.setEnabled(true);
                    return ;
                }
			  }//user != null
			  // The second stage runs only when Unity users are updated too; the counter is reset
			  // first because it now counts users, not percent.
			  if(!Configuration_user.onlyupdateCUCM){
				logger.info("Update CUCx Server start...");
				hashtable.put("processnum", 0);
				if(userInformationVO != null){
					List<UserInfoVO> list = userInformationVO.getUserInfoVOList();
					try{
						CUCxServer cucxserver = new CUCxServer(CUCxip,CUCxport,CUCxuser,CUCxpassword);
						DateSource_LoadVO dateSource_LoadVO = (DateSource_LoadVO)FlowRecode.getVo(Global.datesource_load_key);
						// The last argument is true when a data source was loaded (modify) and
						// false when users are being added.
						if(null==dateSource_LoadVO){
							cucxserver.doCUCxEndUser(list,jProgressBarPhaseComplete,jTextAreaContent,false);
						}else{
							cucxserver.doCUCxEndUser(list,jProgressBarPhaseComplete,jTextAreaContent,true);
						}
						jTextAreaContent.setCaretPosition(jTextAreaContent.getText().length());
						jTextAreaContent.append(sim.format(new Date())+"      Starting update of users for Unity Connection\n");
						int oldnum = 0;
						// Three spaces before "0%" give room for the percentage to grow to three
						// digits without touching the label.
						jTextAreaContent.append(sim.format(new Date())+"      Updating user:   0%"+"\n");
						String usernumstr = usernum+"";
						int operationalstep = usernumstr.length();
						String notfound = "";
						while(true){
							Integer processnum = (Integer)hashtable.get("processnum");
							if(processnum>oldnum){
								String oldnumstr = oldnum +"";
				    			// Converts the count to a percentage, for example 3 of 12 users
				    			// gives 3*100/12 = 25.
				    			int j = processnum*100/usernum;
				    			String numstr = j+"";
				    			// The replaced range is as wide as the new number and ends just
				    			// before "%", the not-found suffix and the newline, so "   0%"
				    			// becomes "  25%" and then " 100%" as widths grow.
				    			int operationalstepforpercentage = numstr.length();
				    			oldnum = processnum;
				    			int length = jTextAreaContent.getText().length();
				    			// rewrite the percentage, the timestamp and the not-found count of the progress line in place
				    			jTextAreaContent.replaceRange(j+"", length-(2+operationalstepforpercentage+notfound.length()), length-(2+notfound.length()));
					            String  alltext = jTextAreaContent.getText();
					    		// lastIndexOf is needed because the first stage left an earlier
					    		// "Updating user:" line in the text.
					    		int position = alltext.lastIndexOf("Updating user:")-6;
					    		jTextAreaContent.replaceRange(sim.format(new Date()), position-sim.format(new Date()).length(), position);
					    		length = jTextAreaContent.getText().length();
					    		// The suffix between "%" and the newline is replaced by one with
					    		// the current not-found count, and notfound keeps its text so the
					    		// next offsets skip it.
					    		if(notfounduser>0){
						        		jTextAreaContent.replaceRange(" ("+notfounduser+" not found)", length-(notfound.length()+1), length-1);
						        		notfound = " ("+notfounduser+" not found)";
					        	}
					    		
						    	logger.info("Updating user: " + processnum+"/"+usernum+"\n");
		                    	// Maps the count onto 80 to 100: 3 of 12 gives 30000/12 = 2500,
		                    	// then 2500*20/10000 = 5, plus 80 is 85.
		                    	processvalue = processnum*10000/usernum*20/10000+80;
		                    	jProgressBarPhaseComplete.setValue(processvalue);
							    jTextAreaContent.setCaretPosition(jTextAreaContent.getText().length());
							    
							}
							// Ends when every user is counted; if the count never reaches usernum,
							// only an interrupt ends this loop.
							if(processnum==usernum){
								jProgressBarPhaseComplete.setValue(100);
						        jTextAreaContent.setCaretPosition(jTextAreaContent.getText().length());
								break;
							}
							
				               try {
									Thread.sleep(1000);
								} catch (InterruptedException ie) {
									jTextAreaContent.append(sim.format(new Date())+"      Some things error:"+ie.getMessage()+"\n");
									break;
								} finally{
									jTextAreaContent.setCaretPosition(jTextAreaContent.getText().length());
								}
							
		                }
					}catch(Exception e){
    			        logger.error(e.getMessage());
    			        jTextAreaContent.append(sim.format(new Date())+"      "+e.getMessage());
    			        return ;
					}finally{
						jTextAreaContent.setCaretPosition(jTextAreaContent.getText().length());
						
						jProgressBarPhaseComplete.setValue(100);
    			        jButtonFinish.setEnabled(true);
					}
				}
			  }
			}
			// Reached when the stages finish normally or are skipped.
			jTextAreaContent.append(sim.format(new Date())+"      The update is complete. Press Finish to continue\n");
		    jTextAreaContent.setCaretPosition(jTextAreaContent.getText().length());
		    jProgressBarPhaseComplete.setValue(100);
		    jButtonFinish.setEnabled(true);
		}else if(configurationVO!=null){
			//First Check For Save All Data
			GeneralVO generalVO =  (GeneralVO)FlowRecode.getVo(Global.general_key);;
			if((generalVO!=null)&&(generalVO.isSaveAllData())){
				boolean saveAllDataFlag = saveAllData();
				if (saveAllDataFlag) {
					jTextAreaContent.append(sim.format(new Date())+
							"      Save All Data successful!" + "\n");
					jTextAreaContent.append("\n");
					jProgressBarPhaseComplete.setValue(3);
				}
			}
			//Export
			if(configurationVO.isCheckBox_Export()){
				// A failed export gets no log line, yet the overview text is still written below.
				boolean csvFlag = createCSV();
				if(csvFlag){
					jTextAreaContent.append(sim.format(new Date())+"      Output tar file Path "+configurationVO.getPackFile()+" successful!"+ "\n\n");
					jProgressBarPhaseComplete.setValue(3);
				}
				OverviewVO overviewVO = (OverviewVO)FlowRecode.getVo(Global.overview_key);
				if(overviewVO!=null){
					try{
						// A failed overview export stops the whole run with a dialog, leaving the
						// user to press Finish or Back.
						overviewVO.overviewVOToTxt();
					}catch(Exception ex){
						JOptionPane.showMessageDialog(rootPane, "Failed to Export OverviewVO to txt." , "Attention", JOptionPane.ERROR_MESSAGE);	
						jProgressBarPhaseComplete.setValue(100);
						jButtonFinish.setEnabled(true);
						jButtonBack.setEnabled(true);
						return ;
					}
				}
			}
			//Confirm
			if(configurationVO.isCheckBox_server()){
				// Connection test and server update run only when the server option is set; the
				// port is fixed at 8443.
				String ip = configurationVO.getIpOrHostCM();
				String user = configurationVO.getUserNameCM();
				String port = "8443";
				String password = configurationVO.getPassWordCM();
				// The overview VO provides the name of the first server node checked by the
				// connection test.
				OverviewVO data=  (OverviewVO)FlowRecode.getVo(Global.overview_key);
				// The credentials are passed as a user:password string to SendAxlMessage.
				String authorization = user + ":" + password;
				String cucmname = data.getFirstcucm();
				jProgressBarPhaseComplete.setValue(2);
				logger.info("ip=" + ip + ", port" + port + ", cucmname=" +cucmname);
				StringBuffer version = new StringBuffer();
				StringBuffer errorinfo = new StringBuffer();
				// version and errorinfo are out-parameters filled by the test calls.
				boolean issuccess = SendAxlMessage.ConnectionTest(ip, port, authorization, cucmname, version, errorinfo);
				if(issuccess){
					// The per-node test runs only if the first test succeeded and did not report
					// an invalid first node.
					if(!errorinfo.toString().contains("Invalid first Unified CM node")){
						authorization = user + ":" + password;
						issuccess = SendAxlMessage.ConnectionTestNode(ip, port, authorization, data, version, errorinfo);
					}
				}
				if(!issuccess){
					JOptionPane.showMessageDialog(rootPane, errorinfo , "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));	
					// Multi-line errors are logged with the stamp on the first line and spaces of
					// the same width on the others, so the lines stay aligned.
					String [] err = errorinfo.toString().split("\n");
					String date= sim.format(new Date());
					StringBuffer blank = new StringBuffer();
					for(int j=0;j<date.length();j++){
						blank.append(" ");
					}
					for(int i=0;i<err.length;i++){
						if(i==0){
							jTextAreaContent.append(date +"      "+err[i]+"\n");
						}else{
							jTextAreaContent.append(blank+"      "+err[i]+"\n");
						}
					}
					// A failed test ends the run and offers Finish and Back.
					jProgressBarPhaseComplete.setValue(100);
					jButtonFinish.setEnabled(true);
					jButtonBack.setEnabled(true);
					return ;
				}else{
					// The server version reported by the test is kept globally for later steps.
					Global.version = version.toString();
				}
				jProgressBarPhaseComplete.setValue(4);
				jTextAreaContent.append(sim.format(new Date())+"      CUCM Connection successful!\n");
				jTextAreaContent.append(sim.format(new Date())+"      Preparing to clear the data...\n");
				SiteInformationVO siteInformationVO =  (SiteInformationVO)FlowRecode.getVo(Global.siteinformation_key);
				List<SiteVo> list = siteInformationVO.getSiteInformationVOList();
				try{
					logger.info("update server and site...");
					// This CUCMServer is local and built from the whole ConfigurationVO, unlike
					// the user branch, which uses address and credentials.
					CUCMServer cucmserver = new CUCMServer(configurationVO);
					cucmserver.doServerAndSite(data,list,jProgressBarPhaseComplete,jTextAreaContent);
			    }catch(Exception e){
			    	jTextAreaContent.append(sim.format(new Date())+"      update data error!"+"\n");
					jProgressBarPhaseComplete.setValue(100);
					jTextAreaContent.setCaretPosition(jTextAreaContent.getText().length());
				    return ;
			    }finally{
			    	jButtonFinish.setEnabled(true);
			    }
			}
			//export command
			if(configurationVO.isCheckBox_Command()){
			    ExportCommandUtil.initLog();
				
				SiteInformationVO siteInformationVO =  (SiteInformationVO)FlowRecode.getVo(Global.siteinformation_key);
				List<SiteVo> voList = siteInformationVO.getSiteInformationVOList();
				
				// An empty path resolves to the working directory, so the template is looked up
				// under template/gateway there.
				File file = new File("");
				String xmlfilepath = file.getAbsolutePath()+"/template/gateway/GATEWAY_TEMPLATE.xml";
				File baseXmlFile= new File(xmlfilepath);
				if(baseXmlFile.exists()){
					// Validation only writes messages into the log; the export goes on even if it
					// reports a problem.
					validateTemplateXML(xmlfilepath,jTextAreaContent);
					jTextAreaContent.append(sim.format(new Date())+"      Export command file path :"+"\n");
					// Each site gets SIP_<site>_GWY.txt, and a site with a second SIP gateway also
					// gets SIP_<site>_GWY2.txt, matching the names exportCommandFile builds.
					for(int i=0;i<voList.size();i++){
						exportCommandFile(xmlfilepath,configurationVO.getCommandFile(),voList.get(i),1);
						jTextAreaContent.append(sim.format(new Date())+"      "+ configurationVO.getCommandFile() + File.separator + "SIP_"+voList.get(i).getSitename()+"_GWY.txt"+"\n");
						String sipgateway2 = voList.get(i).getSipgateway2();
						if(sipgateway2!=null&&!"".equals(sipgateway2)){
							exportCommandFile(xmlfilepath,configurationVO.getCommandFile(),voList.get(i),2);
							jTextAreaContent.append(sim.format(new Date())+"      "+ configurationVO.getCommandFile() + File.separator + "SIP_"+voList.get(i).getSitename()+"_GWY2.txt"+"\n");	
						}
					}
				}else{
					  // A missing template is reported in a dialog, in the log and in the export
					  // log, and no command file is written.
					  JOptionPane.showMessageDialog(null, "Gateway template does not exist. Please\ncheck the  ..\\template\\gateway directory." , "Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));	
					  jTextAreaContent.append(sim.format(new Date())+"      The gateway template does not exist, the export has stopped."+"\n\n");
					  jTextAreaContent.setCaretPosition(jTextAreaContent.getText().length());
					  logger.error(" Base xml file is not exist !");
					  ExportCommandUtil.writelog("Base xml file is not exist !");
				}
					
			}
			jTextAreaContent.append(sim.format(new Date())+"      The update is complete. Press Finish to continue\n");
		    jTextAreaContent.setCaretPosition(jTextAreaContent.getText().length());
		    jProgressBarPhaseComplete.setValue(100);
		    // The WaitForLDAPSync dialog is shown only after a server update, and Finish is
		    // enabled once setVisible returns.
		    if(configurationVO.isCheckBox_server()){
		    	WaitForLDAPSync tempserver = new WaitForLDAPSync(this,"",true);
	    	    int tempwindowWidth = tempserver.getWidth();   
		        int tempwindowHeight = tempserver.getHeight(); 
	            tempserver.setLocation(NewJFrame.screenWidth / 2 - tempwindowWidth / 2 ,NewJFrame.screenHeight / 2 - tempwindowHeight / 2);
	            tempserver.setVisible(true);
		    }
		    jButtonFinish.setEnabled(true);
		}
	}
    //<editor-fold defaultstate="collapsed" desc="Log">
    private Object writelog(String message) {
    	return null;
	}
	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="validateTemplateXML">
	private void validateTemplateXML(String xmlfilepath,JTextArea jTextAreaContent){
		try{
			File f = new File(xmlfilepath);
			SAXReader reader = new SAXReader();
			// These features stop the parser from loading external entities and external DTDs
			// while reading the template.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Document doc = reader.read(f);
			Element root = doc.getRootElement();
			ExportCommandUtil.validateConferenceBridge(root,XMLTemplateReadonlyElement.conferenceBridge,jTextAreaContent);
			ExportCommandUtil.validateGateway(root,XMLTemplateReadonlyElement.gateway,jTextAreaContent);
			ExportCommandUtil.validateDialPeersvoip(root,XMLTemplateReadonlyElement.dialPeersvoip,jTextAreaContent);
			ExportCommandUtil.validateDialpeerspots(root,XMLTemplateReadonlyElement.dialpeerspots,jTextAreaContent);
			ExportCommandUtil.validateSCCPSRST(root,XMLTemplateReadonlyElement.sCCPSRST,jTextAreaContent);
			ExportCommandUtil.validateSIPSRST(root,XMLTemplateReadonlyElement.sIPSRST,jTextAreaContent);

		} catch (DocumentException e) {
			logger.error(e.getMessage());
			jTextAreaContent.append("You cann't remove or add readonly command for ELEMENTNAME ! Please check it !\n");
			return ;
        } catch(Exception e1){
        	logger.error(e1.getMessage());
        }
	}
	//</editor-fold>
	
	//<editor-fold defaultstate="collapsed" desc="exportCommandFile">
	private void exportCommandFile(String xmlfilepath,String filepath,SiteVo sitevo,int sipsitenumber){
		PrintWriter out = null;
		try {
			// A site without a name is skipped with no file and no error.
			if(sitevo==null||sitevo.getSitename()==null){
				return ;
			}
			
			File f = new File(xmlfilepath);
			SAXReader reader = new SAXReader();
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// The template is parsed again on every call, once for each site and gateway.
			Document doc = reader.read(f);
			Element root = doc.getRootElement();
			
		    File file = new File(filepath);
		    // mkdir creates only the last folder; if its parent is missing, opening the writer
		    // fails and the exception is logged below.
		    if (!file.exists()) {   
		    	file.mkdir();   
		    }
		    String filepathForLog = "";
		    // Gateway 1 has no number in the file name; any other number is appended, giving
		    // _GWY2.txt for 2.
		    if(1==sipsitenumber){
		    	filepathForLog =  filepath + File.separator + "SIP_"+sitevo.getSitename()+"_GWY" + ".txt";
		    }else{
		    	filepathForLog =  filepath + File.separator + "SIP_"+sitevo.getSitename()+"_GWY" + sipsitenumber+".txt";
		    }
		    out = new PrintWriter(new BufferedWriter(new FileWriter(filepathForLog)));
		    // The print calls fix the order of the sections in the command file: title, nodes,
		    // conference bridge, gateway, dial peers, translation, SRST blocks, then the optional
		    // WAN block.
		    ExportCommandUtil.printTitle(root,out,sitevo,sipsitenumber);
		    ExportCommandUtil.printNodes(root,out);
		    ExportCommandUtil.printConferenceBridge(root,out,sitevo,sipsitenumber);
		    ExportCommandUtil.printGateway(root,out);
		    ExportCommandUtil.printDialPeersvoip(root,out);
		    ExportCommandUtil.printDialpeerspots(root,out);
		    ExportCommandUtil.printSRSTvoicetranslation(root,out,sitevo);
		    ExportCommandUtil.printSCCPSRST(root,out,sitevo,sipsitenumber);
		    ExportCommandUtil.printSIPSRST(root,out,sitevo);
		    ExportCommandUtil.printOptionalBlockVoiceonWAN(root,out,sitevo);
		    ExportCommandUtil.checkSuccessForLog(filepathForLog);
        } catch (DocumentException e) {
			logger.error(e.getMessage());
			return ;
        } catch(Exception e1){
			e1.printStackTrace();
			return ;
		} finally {
			if(out!=null){
				out.flush();
				out.close();
			}
		}
	}
	//</editor-fold>
    
    private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {
    	int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?", "Do you really want to quit?", JOptionPane.YES_NO_OPTION);
        if(flag == JOptionPane.NO_OPTION){
        	return ;
        }else if(flag == JOptionPane.YES_OPTION){
        	dispose();
        }
    }
    
    // Variables declaration - do not modify
    private javax.swing.JButton jButtonBack;
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JButton jButtonFinish;
    private javax.swing.JLabel jLabelDescription;
    private javax.swing.JLabel jLabelBottomICON;
    private javax.swing.JLabel jLabelBottomLetter;
    private javax.swing.JLabel jLabelTitle;
    private javax.swing.JLabel jLabelTopICON;
    private javax.swing.JPanel jPanelContent;
    private javax.swing.JPanel jPanelTotal;
    private javax.swing.JProgressBar jProgressBarPhaseComplete;
    private javax.swing.JScrollPane jScrollPaneContent;
    private javax.swing.JTextArea jTextAreaContent;
    // End of variables declaration

    private String title = "";
	/**
	 * Replaces the Dialog accessor, so getTitle returns this field, which the handlers and run
	 * compare with fixed strings.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Changes only the field used for those comparisons; the superclass setTitle is not called.
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	
	/**
	 * Ticker that creeps the bar forward while the worker waits on the server; run starts it on
	 * its own thread and stops it through setStop.
	 */
	class waitservice implements Runnable {
		/**
		 * volatile so a stop set by the worker thread is seen by the ticker thread on its next
		 * check.
		 */
		private volatile boolean stop = false;
		public void setStop() {
			stop = true;
		}
	      public void run(){
	    	  // Checks the flag every 5 seconds, so the ticker may run up to one more sleep after
	    	  // setStop.
	    	  while(!stop){
	    		  // Stops adding at 29, which keeps the waiting phase below the range of the real
	    		  // progress updates.
	    		  if(jProgressBarPhaseComplete.getValue()<29){
	    		  jProgressBarPhaseComplete.setValue(jProgressBarPhaseComplete.getValue()+1);
	    		  }
	    		  try {
					Thread.sleep(5000);
	    		  } catch (InterruptedException e) {
					e.printStackTrace();
	    		  }
	    	  }
	      }
	   }
}
