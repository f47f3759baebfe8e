/*
 * Runs one configuration phase behind a progress dialog: a worker thread started by either
 * constructor exports the collected step data to tar archives, pushes it to servers through
 * CUCMServer and CUCxServer, and writes gateway command files, reporting in a text area and
 * progress bar. The constructor used picks the path: Configuration_UserVO for users and device
 * profiles, ConfigurationVO for server and site. Flags on that object pick the export, server and
 * command steps. Step data is read from FlowRecode by Global keys. Threads share progress through
 * the public static fields, chiefly the hashtable's "processnum" entry, which run() polls once a
 * second.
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

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.xeustechnologies.jtar.TarEntry;
import org.xeustechnologies.jtar.TarOutputStream;

/**
 * Implements Runnable so each instance can hand itself to its own worker thread; the Swing
 * components below are filled in from that thread while the dialog is on screen.
 */
public class Performance extends JDialog implements Runnable
{
    private static final Logger logger = Logger.getLogger(Performance.class);
    
    // 定义一个线程对象
    private Thread thread=null;
    
    /**
     * Progress value shared across threads: run() zeroes it at the start and sets it to 30 once
     * the CUCMServer wait or cleanup is over. The CUC polling loop copies its current value into
     * the bar each time the processed count rises.
     */
    public static int processvalue = 0;
    /**
     * Count of users reported as not found during the CUC phase. The users constructor resets it
     * to 0, and while it is above 0 the polling loop appends a note such as " (2 not found)" to
     * the progress line.
     */
    public static int notfounduser = 0;
    /**
     * Share of the bar for one user operation, computed in run() as 70 / num with integer
     * division, where num is the user count, doubled unless only CUCM is updated. For 10 users on
     * both servers num is 20 and step is 3; for 100 users num is 200 and step becomes 0.
     */
    public static int step = 0;
    /**
     * Raw table holding the "processnum" count that run() polls. The users constructor replaces it
     * with a fresh table holding 0, and the CUC phase puts 0 back before it starts; this class
     * writes no other value, so the loops depend on the count being raised while they sleep.
     */
    public static Hashtable hashtable = null;
    public static List<String> errorInfo = new ArrayList<String>();
    /**
     * Number of users in the current list, set when the list is non-empty; the CUC polling loop
     * stops once "processnum" equals it, and it is printed in the progress text.
     */
    public static int usernum = 0;
    
    /**
     * Set only by the server-and-site constructor; run() takes that branch only when
     * configuration_UserVO is null and this is not.
     */
    private ConfigurationVO configurationVO = null;
    /**
     * Set only by the users constructor and checked first in run(); when both value-object fields
     * are null, run() returns without touching the dialog.
     */
    private Configuration_UserVO configuration_UserVO = null;
    
    /**
     * Spring context loaded from "applicationContext.xml" the first time a users run finds
     * Global.isThreadPoolStart false. It and Executor stay in these static fields, so later
     * dialogs reuse them rather than loading the context again.
     */
    public static ApplicationContext ctx = null;
    /**
     * Bean named "UserTaskExecutor" taken from ctx; assigned once, together with setting
     * Global.isThreadPoolStart.
     */
    public static UserTaskExecutor Executor = null;
    
    /**
     * Creates new form Performance
     */
    public Performance(JFrame frame, String title, boolean model, Configuration_UserVO configuration_UserVO)
    {
        super(frame, title, model);
        // Stored before initComponents() because that method picks the description text by
        // comparing this field with four fixed titles; run() and the Back handler branch on it
        // too.
        this.title = title;
        String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
        try
        {
            // Changes the look and feel for the whole application, not only this dialog; a failure
            // is printed and the current look stays.
            UIManager.setLookAndFeel(lookAndFeel);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        // Loads the icon resource relative to NewJFrame's class and scales it to 1000 by 1000
        // pixels before using it as the window icon.
        ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame.class.getResource("image/cisco.png")));
        img.setImage(img.getImage().getScaledInstance(1000, 1000, java.awt.Image.SCALE_DEFAULT));
        setIconImage(img.getImage());
        
        // The window does not close by itself; windowClosing below decides, so the close button
        // always goes through the confirmation.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        this.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent we)
            {
                // Any answer other than Yes, including closing the question box, keeps this dialog
                // open.
                int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?", "Do you really want to quit?", JOptionPane.YES_NO_OPTION);
                if (flag == JOptionPane.YES_OPTION)
                {
                    Performance.this.dispose();
                    // Reshows the main frame when NewJFrame.jframe is set; a null frame is
                    // skipped.
                    if(NewJFrame.jframe != null){
                    	NewJFrame.jframe.setVisible(true);
                    }
                }
            }
        });
        
        // Components must exist before the worker thread starts, because run() writes to the text
        // area, bar and buttons straight away.
        initComponents();
        // A fresh table with "processnum" at 0 makes the first polling loop in run() start from
        // zero instead of a previous dialog's count; notfounduser is cleared for the same reason.
        hashtable = new Hashtable();
        hashtable.put("processnum", 0);
        notfounduser = 0;
        this.configuration_UserVO = configuration_UserVO;
        // The worker starts inside the constructor, before the caller makes the dialog visible, so
        // work may already be under way when the dialog appears.
        thread=new Thread(this);
        thread.start();
    }
    
    /**
     * Creates new form Performance
     */
    public Performance(JFrame frame, String title, boolean model, ConfigurationVO configurationVO)
    {
        super(frame, title, model);
        this.title = title;
        String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
        try
        {
            UIManager.setLookAndFeel(lookAndFeel);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame.class.getResource("image/cisco.png")));
        img.setImage(img.getImage().getScaledInstance(1000, 1000, java.awt.Image.SCALE_DEFAULT));
        setIconImage(img.getImage());
        
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        this.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent we)
            {
                int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?", "Do you really want to quit?", JOptionPane.YES_NO_OPTION);
                if (flag == JOptionPane.YES_OPTION)
                {
                    Performance.this.dispose();
                    if(NewJFrame.jframe != null){
                    	NewJFrame.jframe.setVisible(true);
                    }
                }
            }
        });
        
        initComponents();
        // This path never reads hashtable or notfounduser, so unlike the users constructor it
        // leaves them as they are.
        this.configurationVO = configurationVO;
        thread=new Thread(this);
        thread.start();
    }
    
    /**
     * @see : create Performance phase csv file
     */
    private boolean createCSV()
    {
        
        // Builds the server-and-site archive at configurationVO.getPackFile(): clears the
        // temporary CSV directory, has each required step object write its CSV, adds Remark.txt
        // when a remark is set, then packs every plain file in that directory into one flat tar.
        // Returns false when a required step object is missing, before the archive is created, or
        // when any step throws; true otherwise.
        try
        {
            File file = null;
            File filePath = null;
            File readfile = null;
            TarOutputStream out = null;
            TarEntry tarEntry = null;
            BufferedInputStream origin = null;
            File tarFilePath;
            File tarFile;
            FileOutputStream dest;
            
            filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
            // Deleting the old directory first means only files written during this call can reach
            // the tar.
            if (filePath.isDirectory())
            {
                CCTUtil.deleteDirectory(Global.CSV_TEMPORARY_FILE_PATH);
            }
            
            // Phone NTP, dial plan, site and general data are all required; the first missing one
            // returns false and the later ones are not written.
            PhoneNTPAndDateVO phoneNTPAndDateVO = (PhoneNTPAndDateVO)FlowRecode.getVo(Global.phonentpanddate_key);
            if (phoneNTPAndDateVO == null)
            {
                return false;
            }
            else
            {
                phoneNTPAndDateVO.phoneNTPAndDateVOToCSV();
            }
            
            DialPlanVO dialPlanVO = (DialPlanVO)FlowRecode.getVo(Global.dialplan_key);
            if (dialPlanVO == null)
            {
                return false;
            }
            else
            {
                dialPlanVO.dialPlanVOToCSV();
            }
            
            SiteInformationVO siteInformationVO = (SiteInformationVO)FlowRecode.getVo(Global.siteinformation_key);
            if (siteInformationVO == null)
            {
                return false;
            }
            else
            {
                siteInformationVO.siteInformationVOCSV();
            }
            
            GeneralVO generalVO = (GeneralVO)FlowRecode.getVo(Global.general_key);
            if (generalVO == null)
            {
                return false;
            }
            else
            {
                generalVO.generalVOToCSV();
                
                // LDAP details and field mapping are required only when the general step enables
                // LDAP sync; otherwise they are neither checked nor written.
                if (generalVO.isLDAPSync())
                {
                    LdapInformationVO ldapInformationVO = (LdapInformationVO)FlowRecode.getVo(Global.ldapinformation_key);
                    if (ldapInformationVO == null)
                    {
                        return false;
                    }
                    else
                    {
                        ldapInformationVO.ldapInformationVOToCSV();
                    }
                    
                    FiledsMappingVO filedsMappingVO = (FiledsMappingVO)FlowRecode.getVo(Global.filedsMapping_key);
                    if (filedsMappingVO == null)
                    {
                        return false;
                    }
                    else
                    {
                        filedsMappingVO.filedsMappingVOToCSV();
                    }
                }
            }
            
            // Two deployment variants: an object under deploymentmodel_key wins and also requires
            // the data-source load object; otherwise the object under deployment_key is used
            // alone. If neither exists the export fails.
            DeploymentVO deploymentVO = (DeploymentVO)FlowRecode.getVo(Global.deploymentmodel_key);
            if (deploymentVO == null)
            {
                deploymentVO = (DeploymentVO)FlowRecode.getVo(Global.deployment_key);
                if (deploymentVO == null)
                {
                    return false;
                }
                else
                {
                    deploymentVO.deploymentVOToCSV();
                }
            }
            else
            {
                deploymentVO.deploymentVOToCSV();
                
                DateSource_LoadVO dateSource_LoadVO = (DateSource_LoadVO)FlowRecode.getVo(Global.datesource_load_key);
                
                if (dateSource_LoadVO == null)
                {
                    return false;
                }
                else
                {
                    dateSource_LoadVO.dateSource_LoadVOToCSV();
                }
                
            }
            
            // Remark.txt is written only for a non-empty remark, in UTF-8, into the same temporary
            // directory so it is packed with the CSV files.
            if (!CCTUtil.isEmptyStr(configurationVO.getRemark()))
            {
                file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "Remark.txt");
                if (file.exists())
                {
                    file.delete();
                }
                
                file.createNewFile();
                
                FileOutputStream outputStream = new FileOutputStream(file);
                OutputStreamWriter osWriter = new OutputStreamWriter(outputStream, "UTF-8");
                BufferedWriter bWriter = new BufferedWriter(osWriter);
                bWriter.write(configurationVO.getRemark());
                bWriter.close();
                osWriter.close();
                outputStream.close();
            }
            
            // Creates the directory for packed files if missing; the archive path itself comes
            // from configurationVO.
            tarFilePath = new File(Global.CSV_SEVER_FILE_PATH);
            if (!tarFilePath.isDirectory())
            {
                tarFilePath.mkdirs();
            }
            
            // An existing archive at the pack path is deleted and recreated, so each export
            // replaces it rather than appending.
            tarFile = new File(configurationVO.getPackFile());
            if (tarFile.exists())
            {
                tarFile.delete();
            }
            tarFile.createNewFile();
            dest = new FileOutputStream(configurationVO.getPackFile());
            out = new TarOutputStream(new BufferedOutputStream(dest));
            
            file = new File(Global.CSV_TEMPORARY_FILE_PATH);
            if (file.isDirectory())
            {
                // Only plain files directly in the directory are packed; subdirectories are
                // skipped, and each entry is named by the bare file name, so the tar holds no
                // folders.
                String fileList[] = file.list();
                int count = 0;
                int fileCount = fileList.length;
                if (fileCount > 0)
                {
                    int i = 0;
                    for (i = 0; i < fileCount; i++)
                    {
                        readfile = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + fileList[i]);
                        
                        if (readfile.isFile())
                        {
                            tarEntry = new TarEntry(readfile, readfile.getName());
                            
                            out.putNextEntry(tarEntry);
                            
                            origin = new BufferedInputStream(new FileInputStream(readfile));
                            // Copies up to 2048 bytes per read, writing exactly the count read,
                            // until read returns -1 at the end of the file.
                            byte data[] = new byte[2048];
                            while ((count = origin.read(data)) != -1)
                            {
                                out.write(data, 0, count);
                            }
                            out.flush();
                            origin.close();
                        }
                        
                    }
                }
            }
            
            out.close();
        }
        catch (Exception e)
        {
            // Any failure, from a step object's export to file I/O, is printed and reported as
            // false; run() then only skips its success line.
            e.printStackTrace();
            return false;
        }
        return true;
    }
    
    /**
     * Builds the save-all archive at the fixed path Global.CSV_SAVE_ALL_FILE_TAR from the same
     * required step objects and with the same packing as createCSV(), but without Remark.txt. It
     * also clears and refills the temporary directory, so when run() calls it before createCSV()
     * each archive is built from its own fresh set of files. Returns false on a missing object or
     * any exception.
     */
    private boolean saveAllData()
    {
        
        try
        {
            File file = null;
            File filePath = null;
            File readfile = null;
            TarOutputStream saveAllOut = null;
            TarEntry tarEntry = null;
            BufferedInputStream origin = null;
            File saveAllDataTarFilePath;
            File saveAllDataTarFile;
            FileOutputStream saveAllDataDest;
            
            filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
            if (filePath.isDirectory())
            {
                CCTUtil.deleteDirectory(Global.CSV_TEMPORARY_FILE_PATH);
            }
            
            PhoneNTPAndDateVO phoneNTPAndDateVO = (PhoneNTPAndDateVO)FlowRecode.getVo(Global.phonentpanddate_key);
            if (phoneNTPAndDateVO == null)
            {
                return false;
            }
            else
            {
                phoneNTPAndDateVO.phoneNTPAndDateVOToCSV();
            }
            
            DialPlanVO dialPlanVO = (DialPlanVO)FlowRecode.getVo(Global.dialplan_key);
            if (dialPlanVO == null)
            {
                return false;
            }
            else
            {
                dialPlanVO.dialPlanVOToCSV();
            }
            
            SiteInformationVO siteInformationVO = (SiteInformationVO)FlowRecode.getVo(Global.siteinformation_key);
            if (siteInformationVO == null)
            {
                return false;
            }
            else
            {
                siteInformationVO.siteInformationVOCSV();
            }
            
            GeneralVO generalVO = (GeneralVO)FlowRecode.getVo(Global.general_key);
            if (generalVO == null)
            {
                return false;
            }
            else
            {
                generalVO.generalVOToCSV();
                
                if (generalVO.isLDAPSync())
                {
                    LdapInformationVO ldapInformationVO = (LdapInformationVO)FlowRecode.getVo(Global.ldapinformation_key);
                    if (ldapInformationVO == null)
                    {
                        return false;
                    }
                    else
                    {
                        ldapInformationVO.ldapInformationVOToCSV();
                    }
                    
                    FiledsMappingVO filedsMappingVO = (FiledsMappingVO)FlowRecode.getVo(Global.filedsMapping_key);
                    if (filedsMappingVO == null)
                    {
                        return false;
                    }
                    else
                    {
                        filedsMappingVO.filedsMappingVOToCSV();
                    }
                }
            }
            
            DeploymentVO deploymentVO = (DeploymentVO)FlowRecode.getVo(Global.deploymentmodel_key);
            if (deploymentVO == null)
            {
                deploymentVO = (DeploymentVO)FlowRecode.getVo(Global.deployment_key);
                if (deploymentVO == null)
                {
                    return false;
                }
                else
                {
                    deploymentVO.deploymentVOToCSV();
                }
            }
            else
            {
                deploymentVO.deploymentVOToCSV();
                
                DateSource_LoadVO dateSource_LoadVO = (DateSource_LoadVO)FlowRecode.getVo(Global.datesource_load_key);
                
                if (dateSource_LoadVO == null)
                {
                    return false;
                }
                else
                {
                    dateSource_LoadVO.dateSource_LoadVOToCSV();
                }
                
            }
            
            saveAllDataTarFilePath = new File(Global.CSV_SAVE_ALL_FILE_PATH);
            if (!saveAllDataTarFilePath.isDirectory())
            {
                saveAllDataTarFilePath.mkdirs();
            }
            
            // The save-all archive is replaced on each call, like the export archive.
            saveAllDataTarFile = new File(Global.CSV_SAVE_ALL_FILE_TAR);
            if (saveAllDataTarFile.exists())
            {
                saveAllDataTarFile.delete();
            }
            saveAllDataTarFile.createNewFile();
            saveAllDataDest = new FileOutputStream(Global.CSV_SAVE_ALL_FILE_TAR);
            saveAllOut = new TarOutputStream(new BufferedOutputStream(saveAllDataDest));
            
            file = new File(Global.CSV_TEMPORARY_FILE_PATH);
            if (file.isDirectory())
            {
                String fileList[] = file.list();
                int count = 0;
                int fileCount = fileList.length;
                if (fileCount > 0)
                {
                    int i = 0;
                    for (i = 0; i < fileCount; i++)
                    {
                        readfile = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + fileList[i]);
                        
                        if (readfile.isFile())
                        {
                            tarEntry = new TarEntry(readfile, readfile.getName());
                            
                            saveAllOut.putNextEntry(tarEntry);
                            
                            origin = new BufferedInputStream(new FileInputStream(readfile));
                            byte data[] = new byte[2048];
                            while ((count = origin.read(data)) != -1)
                            {
                                saveAllOut.write(data, 0, count);
                            }
                            saveAllOut.flush();
                            origin.close();
                        }
                        
                    }
                }
            }
            
            saveAllOut.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    
    /**
     * @see : update user and device profile CSV file
     */
    private boolean createUserCsv()
    {
        
        // Builds the users archive at configuration_UserVO.getPackFile(), creating
        // Global.CSV_USER_FILE_PATH if needed: clears the temporary directory, writes the user
        // information CSV plus the data-source files the title requires, adds Remark.txt for a
        // non-empty remark, then packs the directory's plain files into a flat tar as createCSV()
        // does. Returns false when a required step object is missing or anything throws.
        try
        {
            File file = null;
            File filePath = null;
            File readfile = null;
            TarOutputStream out = null;
            TarEntry tarEntry = null;
            BufferedInputStream origin = null;
            File tarFilePath;
            File tarFile;
            FileOutputStream dest;
            
            filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
            if (filePath.isDirectory())
            {
                CCTUtil.deleteDirectory(Global.CSV_TEMPORARY_FILE_PATH);
            }
            
            // User information is required on every users export; without it the method returns
            // false before writing anything.
            UserInformationVO userInformationVO = (UserInformationVO)FlowRecode.getVo(Global.userinfomation_key);
            if (userInformationVO == null)
            {
                return false;
            }
            else
            {
                userInformationVO.userInformationVOCSV();
            }
            
            // user and device profile data
            if (userInformationVO != null)
            {
                // The title decides the data source: the modify-users title needs the data-source
                // load object, any other title needs both the field mapping and the data-source
                // object. A missing one returns false.
                if ("Modify CUCM and CUC Users and Device Profiles".equals(title))
                {
                    DateSource_LoadVO dateSource_LoadVO = (DateSource_LoadVO)FlowRecode.getVo(Global.datesource_load_key);
                    if (dateSource_LoadVO == null)
                    {
                        return false;
                    }
                    else
                    {
                        dateSource_LoadVO.dateSource_LoadVOToCSV();
                    }
                }
                else
                {
                    FiledsMappingVO filedsMappingVO = (FiledsMappingVO)FlowRecode.getVo(Global.filedsMapping_key);
                    if (filedsMappingVO == null)
                    {
                        return false;
                    }
                    else
                    {
                        filedsMappingVO.filedsMappingVOToCSV();
                    }
                    
                    DateSourceVO dateSourceVO = (DateSourceVO)FlowRecode.getVo(Global.datesource_key);
                    if (dateSourceVO == null)
                    {
                        return false;
                    }
                    else
                    {
                        dateSourceVO.dateSourceVOToCSV();
                    }
                }
                
            }
            
            // The remark comes from configuration_UserVO, since run() calls this method only in
            // its users branch.
            if (!CCTUtil.isEmptyStr(configuration_UserVO.getRemark()))
            {
                file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "Remark.txt");
                if (file.exists())
                {
                    file.delete();
                }
                
                file.createNewFile();
                
                FileOutputStream outputStream = new FileOutputStream(file);
                OutputStreamWriter osWriter = new OutputStreamWriter(outputStream, "UTF-8");
                BufferedWriter bWriter = new BufferedWriter(osWriter);
                bWriter.write(configuration_UserVO.getRemark());
                bWriter.close();
                osWriter.close();
                outputStream.close();
            }
            
            tarFilePath = new File(Global.CSV_USER_FILE_PATH);
            if (!tarFilePath.isDirectory())
            {
                tarFilePath.mkdirs();
            }
            
            // Deleting and recreating the pack file means a rerun overwrites the previous users
            // archive.
            tarFile = new File(configuration_UserVO.getPackFile());
            if (tarFile.exists())
            {
                tarFile.delete();
            }
            tarFile.createNewFile();
            dest = new FileOutputStream(configuration_UserVO.getPackFile());
            out = new TarOutputStream(new BufferedOutputStream(dest));
            
            file = new File(Global.CSV_TEMPORARY_FILE_PATH);
            if (file.isDirectory())
            {
                String fileList[] = file.list();
                int count = 0;
                int fileCount = fileList.length;
                if (fileCount > 0)
                {
                    int i = 0;
                    for (i = 0; i < fileCount; i++)
                    {
                        readfile = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + fileList[i]);
                        
                        if (readfile.isFile())
                        {
                            tarEntry = new TarEntry(readfile, readfile.getName());
                            
                            out.putNextEntry(tarEntry);
                            
                            origin = new BufferedInputStream(new FileInputStream(readfile));
                            byte data[] = new byte[2048];
                            while ((count = origin.read(data)) != -1)
                            {
                                out.write(data, 0, count);
                            }
                            out.flush();
                            origin.close();
                        }
                        
                    }
                }
            }
            
            out.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("deprecation")
    private void initComponents()
    {// GEN-BEGIN:initComponents
        // Creates the widgets before any layout; the worker thread later writes to
        // jTextAreaContent, jProgressBarPhaseComplete and the buttons.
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
        // The description follows the title; a title matching none of the four strings leaves the
        // label empty.
        if ("New CUCM Server and Site".equals(title))
        {
            jLabelDescription.setText("New CUCM Server and Site Configuration Phase");
        }
        else if ("New CUCM and CUC Users and Device Profiles".equals(title))
        {
            jLabelDescription.setText("New CUCM and CUC Users and Device Profiles Configuration Phase");
        }
        else if ("Modify CUCM Server and Site".equals(title))
        {
            jLabelDescription.setText("Modify CUCM Server and Site Configuration Phase");
        }
        else if ("Modify CUCM and CUC Users and Device Profiles".equals(title))
        {
            jLabelDescription.setText("Modify CUCM and CUC Users and Device Profiles Configuration Phase");
        }
        
        jPanelContent.setBackground(new java.awt.Color(255, 255, 255));
        jPanelContent.setBorder(BorderFactory.createTitledBorder(""));
        
        // Both scroll bars are set never to appear; run() keeps the latest text in view by moving
        // the caret to the end after each update.
        jScrollPaneContent.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPaneContent.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        jScrollPaneContent.setHorizontalScrollBar(null);
        
        jTextAreaContent.setBackground(new java.awt.Color(220, 220, 220));
        jTextAreaContent.setColumns(50);
        // The area is display-only, and wrapping is by word, so long server messages break at
        // spaces.
        jTextAreaContent.setEditable(false);
        jTextAreaContent.setLineWrap(true);
        jTextAreaContent.setRows(10);
        jTextAreaContent.setAutoscrolls(true);
        jTextAreaContent.setLineWrap(true);
        jTextAreaContent.setWrapStyleWord(true);

		jScrollPaneContent.setViewportView(jTextAreaContent);
		
		javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(
				jPanelContent);
		jPanelContent.setLayout(jPanel2Layout);
		jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				jScrollPaneContent, javax.swing.GroupLayout.DEFAULT_SIZE, 818,
				Short.MAX_VALUE));
		jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				jScrollPaneContent, javax.swing.GroupLayout.DEFAULT_SIZE, 304,
				Short.MAX_VALUE));

		jButtonFinish.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
		jButtonFinish.setText("Finish");
        // Finish, Back and Cancel all start disabled; run() enables Finish when its work ends and
        // Back on several of its error returns.
        jButtonFinish.setEnabled(false);
        jButtonFinish.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                // Finish only disposes this dialog; unlike the window close it does not reshow
                // NewJFrame.jframe.
                Performance.this.jButton2ActionPerformed(evt);
            }
        });
        
        jButtonBack.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jButtonBack.setText("< Back");
        jButtonBack.setEnabled(false);
        jButtonBack.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                Performance.this.jButton4ActionPerformed(evt);
            }
        });
        
        jButtonCancel.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jButtonCancel.setText("Cancel");
        jButtonCancel.setEnabled(false);
        jButtonCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                Performance.this.jButtonCancelActionPerformed(evt);
            }
        });
        
        jLabelBottomLetter.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 14));
        jLabelBottomLetter.setText("<html>\nSmart Business Configurator<br>\nfor Collaboration\n</html>");
        
        jLabelBottomICON.setIcon(UtilForImage.getSBAIcon());
        
        jLabelTopICON.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 13));
        jLabelTopICON.setIcon(UtilForImage.getCISCOIcon());
        
		// Group layout for the panel: title and top icon in one row with a 427-pixel gap, then
		// description, progress bar and content panel stacked, and a bottom row with icon,
		// caption, Back, Finish and a 75-pixel gap before Cancel.
		javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(
				jPanelTotal);
		jPanelTotal.setLayout(jPanel1Layout);
		jPanel1Layout
				.setHorizontalGroup(jPanel1Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel1Layout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanel1Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																jPanelContent,
																javax.swing.GroupLayout.Alignment.TRAILING,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jLabelDescription,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																450,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jProgressBarPhaseComplete,
																javax.swing.GroupLayout.Alignment.TRAILING,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																830,
																Short.MAX_VALUE)
														.addGroup(
																jPanel1Layout
																		.createSequentialGroup()
																		.addComponent(
																				jLabelTitle,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				301,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addGap(427,
																				427,
																				427)
																		.addComponent(
																				jLabelTopICON,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				102,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addGroup(
																javax.swing.GroupLayout.Alignment.TRAILING,
																jPanel1Layout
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
																				244,
																				Short.MAX_VALUE)
																		.addComponent(
																				jButtonBack,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				86,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				jButtonFinish,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				90,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addGap(75,
																				75,
																				75)
																		.addComponent(
																				jButtonCancel,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				83,
																				javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addContainerGap()));
		jPanel1Layout
				.setVerticalGroup(jPanel1Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel1Layout
										.createSequentialGroup()
										.addGroup(
												jPanel1Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																jPanel1Layout
																		.createSequentialGroup()
																		.addGap(26,
																				26,
																				26)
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
														.addGroup(
																jPanel1Layout
																		.createSequentialGroup()
																		.addContainerGap()
																		.addComponent(
																				jLabelTopICON,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				55,
																				javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												jProgressBarPhaseComplete,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												24,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(18, 18, 18)
										.addComponent(
												jPanelContent,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGroup(
												jPanel1Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																jPanel1Layout
																		.createSequentialGroup()
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																				28,
																				Short.MAX_VALUE)
																		.addGroup(
																				jPanel1Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								jButtonCancel)
																						.addComponent(
																								jButtonBack)
																						.addComponent(
																								jButtonFinish))
																		.addContainerGap())
														.addGroup(
																jPanel1Layout
																		.createSequentialGroup()
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																		.addGroup(
																				jPanel1Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING,
																								false)
																						.addComponent(
																								jLabelBottomICON,
																								javax.swing.GroupLayout.Alignment.TRAILING,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								Short.MAX_VALUE)
																						.addComponent(
																								jLabelBottomLetter,
																								javax.swing.GroupLayout.Alignment.TRAILING,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								35,
																								Short.MAX_VALUE))
																		.addContainerGap()))));
		
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		// The outer layout sizes the content pane to jPanelTotal's preferred size and pack() fits
		// the dialog to it; with setResizable(false) that size stays fixed.
		layout.setHorizontalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				jPanelTotal, javax.swing.GroupLayout.PREFERRED_SIZE, -1,
				javax.swing.GroupLayout.PREFERRED_SIZE));
		layout.setVerticalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				jPanelTotal, javax.swing.GroupLayout.PREFERRED_SIZE, -1,
				javax.swing.GroupLayout.PREFERRED_SIZE));
		
		pack();
	}// GEN-END:initComponents
    
    /**
     * Finish handler: closes this dialog and nothing else.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt)
    {// GEN-FIRST:event_jButton2ActionPerformed
        dispose();
    }// GEN-LAST:event_jButton2ActionPerformed
    
    /**
     * Back handler: disposes this dialog, then on the event thread opens the configuration dialog
     * matching the title, passing back the same value object, and calls FlowRecode.back() before
     * showing it. A title matching neither pair of strings opens nothing.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt)
    {// GEN-FIRST:event_jButton4ActionPerformed
        this.dispose();
        java.awt.EventQueue.invokeLater(new Runnable()
        {
            public void run()
            {
                if ("New CUCM Server and Site".equals(title) || "Modify CUCM Server and Site".equals(title))
                {
                    Configuration server = new Configuration(NewJFrame.jframe, title, true, configurationVO);
                    int windowWidth = server.getWidth();
                    int windowHeight = server.getHeight();
                    // For a 1920 by 1080 screen and an 860 by 600 dialog this places it at (530,
                    // 240).
                    server.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2, NewJFrame.screenHeight / 2 - windowHeight / 2); // center the dialog on screen
                    FlowRecode.back();
                    server.setVisible(true);
                }
                else if ("New CUCM and CUC Users and Device Profiles".equals(title) || "Modify CUCM and CUC Users and Device Profiles".equals(title))
                {
                    Configuration_user server = new Configuration_user(NewJFrame.jframe, title, true, configuration_UserVO);
                    int windowWidth = server.getWidth();
                    int windowHeight = server.getHeight();
                    server.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2, NewJFrame.screenHeight / 2 - windowHeight / 2); // center the dialog on screen
                    FlowRecode.back();
                    server.setVisible(true);
                }
            }
        });
    }// GEN-LAST:event_jButton4ActionPerformed
    
    /**
     * Worker body started by the constructors. The users branch optionally writes the users
     * archive, then, when the server box is set, updates CUCM users and device profiles and,
     * unless Configuration_user.onlyupdateCUCM is set, CUC users, polling hashtable for progress.
     * The server-and-site branch optionally saves all data, exports the archive and overview text,
     * updates servers and sites after a connection test, and writes one gateway command file per
     * site. Each early return and each normal end of a branch sets the bar to 100 and enables
     * Finish.
     */
    public void run()
    {
        // Static, so it is cleared here to keep a value from an earlier dialog out of this run's
        // CUC progress.
        processvalue = 0;
        if (configuration_UserVO != null)
        {
            if (configuration_UserVO.isCheckBox_Export())
            {
                // An export failure only skips the success line; the server update below still
                // runs.
                boolean csvFlag = createUserCsv();
                if (csvFlag)
                {
                    jTextAreaContent.append("Output tar file Path " + configuration_UserVO.getPackFile() + " successful!" + "\n\n");
                    jProgressBarPhaseComplete.setValue(3);
                }
            }
            
            if (configuration_UserVO.isCheckBox_server())
            {
                // CUCM login Information
                String CCMip = configuration_UserVO.getIpOrHostCM();
                String CCMuser = configuration_UserVO.getUserNameCM();
                // Both servers are contacted on the fixed port string "8443"; only host, user name
                // and password come from the value object.
                String CCMport = "8443";
                String CCMpassword = configuration_UserVO.getPassWordCM();
                
                // CUCx login Information
                String CUCxip = configuration_UserVO.getIpOrHostCx();
                String CUCxuser = configuration_UserVO.getUserNameCx();
                String CUCxport = "8443";
                String CUCxpassword = configuration_UserVO.getPassWordCx();
                
                jProgressBarPhaseComplete.setValue(4);
                
                logger.info("update user and device porfile..." );
                
                // No Thread Pool Exists
                if (!Global.isThreadPoolStart)
                {
                    
                    // The Spring context and executor are created once per application: after
                    // success Global.isThreadPoolStart is set and later runs skip this block. If
                    // loading applicationContext.xml fails, the message is shown and run() stops
                    // with Back enabled, before any server is contacted.
                    try
                    {
                        ctx = new ClassPathXmlApplicationContext(
                            "applicationContext.xml");
                    }
                    catch (Exception e)
                    {
                        jTextAreaContent
                            .append("ThreadPool initialize error,Please Check Class Path Xml 'applicationContext.xml' validate");
                        jProgressBarPhaseComplete.setValue(100);
                        jButtonFinish.setEnabled(true);
                        jButtonBack.setEnabled(true);
                        return;
                    }
                    
                    logger.error("Get Thread Pool Successful ");
                    Executor = (UserTaskExecutor)ctx
                        .getBean("UserTaskExecutor");
                    Global.isThreadPoolStart = true;
                }
                
                // Without user information both the CUCM and the CUC phases are skipped, yet the
                // completion message below is still shown.
                UserInformationVO userInformationVO = (UserInformationVO)FlowRecode
                    .getVo(Global.userinfomation_key);
                if (null != userInformationVO)
                {
                    logger.info("start...");
                    List<UserInfoVO> list = userInformationVO
                        .getUserInfoVOList();
                    if (list != null && list.size() > 0)
                    {
                        // num counts the user operations the bar must cover: one per user for CUCM
                        // only, two per user when CUC is updated too. If the list is null or
                        // empty, step and usernum keep their previous static values.
                        int num = list.size();
                        if(!Configuration_user.onlyupdateCUCM){
                            num=num*2;
                        }
                        step = 70 / num;
                        usernum = list.size();
                        logger.debug("Numbers of user : " + usernum + "\n");
                    }
                    
                    try
                    {
                        CUCMServer cucmserver = new CUCMServer(CCMip, CCMport,
                            CCMuser, CCMpassword);
                        // No data-source load object means the new-users path: wait for the
                        // server, then create users and device profiles. With one, the modify path
                        // deletes old device profiles and lines first, then waits and modifies.
                        DateSource_LoadVO dateSource_LoadVO = (DateSource_LoadVO)FlowRecode
                            .getVo(Global.datesource_load_key);
                        if (dateSource_LoadVO == null)
                        {
                            jTextAreaContent
                                .append("Cleaning up any old user and device profiles, please wait...\n");
                            
                            // The ticker thread raises the bar by one every five seconds, up to
                            // 29, while the server is awaited; the finally block stops it even
                            // when the wait is interrupted.
                            waitservice waitservice = new waitservice();
                            Thread waitethread = new Thread(waitservice);
                            waitethread.start();
                            
                            try {
                            boolean first=true;
                            while(true){
                                // Polls getServiceavailable() every 5 seconds until it returns
                                // true; "Waiting for server response..." is printed once, on the
                                // first miss.
                                if(cucmserver.getServiceavailable()){
                                    break;
                                }
                                if(first)
                                {
                                    jTextAreaContent.append("Waiting for server response...\n");
                                    first=false;
                                }
                                Thread.sleep(5000); 
                            }   
                            } finally {
                            waitservice.setStop();
                            }
                            // Marks 30 as the progress reached before the user updates begin.
                            processvalue=30;
                            jTextAreaContent.append("Numbers of user : " + usernum + "\n");
                            jTextAreaContent.append("Starting update of users and device profiles for Unified CM\n");

                            cucmserver.doUserAndDeviceprofile(list,
                                jProgressBarPhaseComplete, jTextAreaContent);
                        }
                        else
                        {
                            // In the modify path the ticker runs during the deletions rather than
                            // the wait, and the bar is set to 30 once they finish, whatever value
                            // the ticker reached.
                            waitservice waitservice = new waitservice();
                            Thread waitethread = new Thread(waitservice);
                            waitethread.start();
            
                            jTextAreaContent
                                .append("Cleaning up any old device profiles, please wait...\n");
                            try {
                            cucmserver.deleteDeviceProfile(list);
                            cucmserver.deleteLine(list);
                            } finally {
                            waitservice.setStop();
                            }
                            jProgressBarPhaseComplete.setValue(30);
                            processvalue=30;
                            // Unlike the new-users wait, this loop prints "Waiting for server
                            // response..." on every 5-second miss.
                            while(true){
                                if(cucmserver.getServiceavailable()){
                                    break;
                                }
                                jTextAreaContent.append("Waiting for server response...\n");
                                Thread.sleep(5000); 
                            }
                            jTextAreaContent.append("Numbers of user : " + usernum + "\n");
                            cucmserver.modifyUserAndDeviceprofile(list,
                                jProgressBarPhaseComplete, jTextAreaContent);
                        }
                        // First polling loop: "Updating user: 0%" is appended and its number
                        // rewritten in place each time processnum rises. The range counts back
                        // from the end of the text: with oldnum 0 it is the one character before
                        // "%\n"; after processnum 25 the line shows "25%" and the next replacement
                        // covers the two characters before "%\n". This holds only while the text
                        // still ends with that line.
                        int oldnum = 0;
                        int newnum = 0;
                        jTextAreaContent.append("Updating user: " + oldnum +"%\n");
                        String usernumstr = usernum + "";
                        int numlength = 0;
                        int usernumlength = usernumstr.length();
                        
                        for (;;)
                        {
                            Integer processnum = (Integer)hashtable
                                .get("processnum");
                            if (processnum > oldnum)
                            {
                                int length = jTextAreaContent.getText().length();
                                jTextAreaContent
                                    .replaceRange(processnum+"", length-(2+String.valueOf(oldnum).length()),
                                    		length-2);
                                oldnum = processnum;
                                jProgressBarPhaseComplete
                                    .setValue(processnum);
                                // text scroll bar move to end
                                jTextAreaContent.setCaretPosition(jTextAreaContent.getText().length());
                            }
                            
                            // The CUCM phase counts as done when processnum reaches 100, read as a
                            // percentage; the bar is then set to 50 before the CUC phase.
                            if (processnum == 100)
                            {
                                jProgressBarPhaseComplete.setValue(50);
                                // text scroll bar move to end
                                jTextAreaContent.setCaretPosition(jTextAreaContent.getText().length());
                                break;
                            }
                            
                            try
                            {
                                // Polls once a second; an interrupt prints the message and leaves
                                // the loop, after which the CUC phase still runs.
                                Thread.sleep(1000);
                            }
                            catch (InterruptedException e)
                            {
                                jTextAreaContent.append("Some things error:"
                                    + e.getMessage() + "\n");
                                break;
                            }
                            finally{
                                jTextAreaContent.setCaretPosition(jTextAreaContent.getText().length());
                            }
                        }
                        
                    }
                    catch (Exception e)
                    {
                        // Any exception in the CUCM phase, including an interrupted server wait,
                        // ends run() here with the message shown and Finish and Back enabled; the
                        // CUC phase is skipped.
                        logger.error(e.getMessage());
                        jTextAreaContent.append(e.getMessage());
                        jProgressBarPhaseComplete.setValue(100);
                        jButtonFinish.setEnabled(true);
                        jButtonBack.setEnabled(true);
                        return;
                    }
                }
                // processnum goes back to 0 first because the loop below compares it with usernum,
                // a user count, not a percentage.
                if(!Configuration_user.onlyupdateCUCM)
                {
                    logger.info("Update CUCx Server start..." );
                    hashtable.put("processnum", 0);
                    
                    // CUC user Update
                    if (null != userInformationVO)
                    {
                        List<UserInfoVO> list = userInformationVO
                            .getUserInfoVOList();
                        
                        try
                        {
                            CUCxServer cucxserver = new CUCxServer(CUCxip, CUCxport,
                                    CUCxuser, CUCxpassword);
                            DateSource_LoadVO dateSource_LoadVO = (DateSource_LoadVO)FlowRecode.getVo(Global.datesource_load_key);
                            // The last argument of doCUCxEndUser is true when a data-source load
                            // object exists, the same test that chose the modify path for CUCM.
                            if(dateSource_LoadVO == null)
                            {
                                cucxserver.doCUCxEndUser(list, jProgressBarPhaseComplete, jTextAreaContent,false);
                            }else{
                            	cucxserver.doCUCxEndUser(list, jProgressBarPhaseComplete, jTextAreaContent,true);
                            }
                            // text scroll bar move to end
                            jTextAreaContent.setCaretPosition(jTextAreaContent.getText().length());
                            
                            jTextAreaContent.append("Starting update of users for Unity Connection\n");
                            int oldnum = 0;
                            int newnum = 0;
                            // Second polling loop: the line reads "Updating user: n/usernum",
                            // optionally followed by a not-found note. With usernum 12 and no note
                            // the text ends "0/12\n"; the range from length-5 to length-4, that is
                            // 2 + 2 digits of 12 + 1 digit of 0 back, is the "0", replaced by the
                            // new count.
                            jTextAreaContent.append("Updating user: " + oldnum +"/"+usernum +"\n");
                            String usernumstr = usernum + "";
                            int numlength = 0;
                            int usernumlength = usernumstr.length();
                            String notfoundstr = "";
                            
                            for (;;)
                            {
                                Integer processnum = (Integer)hashtable
                                    .get("processnum");
                                if (processnum > oldnum)
                                {   
                                    String mmunstr = oldnum + "";
                                    numlength = mmunstr.length();
                                    oldnum = processnum;
                                    newnum = usernum;
                                    int length = jTextAreaContent.getText().length();
                                    jTextAreaContent
                                        .replaceRange(
                                        		processnum + "",
                                                length
                                                    - (2 + usernumlength
                                                        + numlength + notfoundstr.length()),
                                                length - (2 + usernumlength + notfoundstr.length()));
                                    length = jTextAreaContent.getText().length();
                                    // Once notfounduser is above 0, the text between the count and
                                    // the final newline becomes " (k not found)": the first time
                                    // notfoundstr is empty, so the note is inserted just before
                                    // the newline; later it replaces the previous note, whose
                                    // length notfoundstr keeps for the offsets.
                                    if(notfounduser>0){
                                        jTextAreaContent
                                        .replaceRange(
                                        		" ("+notfounduser+" not found)",
                                                length
                                                    - (notfoundstr.length() + 1),
                                                length - 1);
                                        notfoundstr = " ("+notfounduser+" not found)";   
                                    }

                                    logger.info("Updating user: "+processnum + "/" + usernum +"\n");
                                    // The bar here shows processvalue, not the count; the count
                                    // appears only in the text.
                                    jProgressBarPhaseComplete
                                        .setValue(processvalue);
                                    // text scroll bar move to end
                                    jTextAreaContent.setCaretPosition(jTextAreaContent.getText().length());

                                }
                                
                                // Stops when the count equals usernum and sets the bar to 100;
                                // comparing the Integer with an int unboxes it, so this compares
                                // values.
                                if (processnum == usernum)
                                {
                                    jProgressBarPhaseComplete.setValue(100);
                                    // text scroll bar move to end
                                    jTextAreaContent.setCaretPosition(jTextAreaContent.getText().length());
                                    break;
                                }
                                
                                try
                                {
                                    Thread.sleep(1000);
                                }
                                catch (InterruptedException e)
                                {
                                    jTextAreaContent.append("Some things error:"
                                        + e.getMessage() + "\n");
                                    break;
                                }
                                finally{
                                    jTextAreaContent.setCaretPosition(jTextAreaContent.getText().length());
                                }
                            }
                            
                        }
                        catch (Exception e)
                        {
                            // A failure in the CUC phase ends run() like a CUCM failure: message
                            // appended, bar at 100, Finish and Back enabled.
                            logger.error(e.getMessage());
                            jTextAreaContent.append(e.getMessage());
                            jProgressBarPhaseComplete.setValue(100);
                            jButtonFinish.setEnabled(true);
                            jButtonBack.setEnabled(true);
                            return;
                        }
                        
                    }
                }

                        
            }
            // Reached after a finished or skipped server update; only Finish is enabled here, so
            // in this branch Back is offered only after errors.
            jTextAreaContent
                .append("The update is complete. Press Finish to continue\n");

            // text scroll bar move to end
            jTextAreaContent.setCaretPosition(jTextAreaContent.getText().length());
            jProgressBarPhaseComplete.setValue(100);
            jButtonFinish.setEnabled(true);
            
        }
        else if (configurationVO != null)
        {
            // Save-all runs before the export when the general step asks for it; each clears the
            // temporary directory first, so their files do not mix.
            boolean saveAllDataFlag = false;
            GeneralVO generalVO = (GeneralVO)FlowRecode.getVo(Global.general_key);
            if (generalVO != null && generalVO.isSaveAllData())
            {
                saveAllDataFlag = saveAllData();
                if (saveAllDataFlag)
                {
                    jTextAreaContent.append("Save All Data successful!" + "\n");
                    jTextAreaContent.append("\n");
                    jProgressBarPhaseComplete.setValue(3);
                }
            }
            
            if (configurationVO.isCheckBox_Export())
            {
                boolean csvFlag = createCSV();
                if (csvFlag)
                {
                    jTextAreaContent
                        .append("Output tar file Path " + configurationVO.getPackFile() + " successful!" + "\n\n");
                    jProgressBarPhaseComplete.setValue(3);
                }
                // The overview text is written whenever export is selected, even if createCSV()
                // failed; a failure here shows an error box and ends run() with Back enabled.
                OverviewVO overviewVO_tmp = (OverviewVO)FlowRecode
                    .getVo(Global.overview_key);
                if (overviewVO_tmp != null)
                {
                    try
                    {
                        overviewVO_tmp.overviewVOToTxt();
                    }
                    catch (Exception e)
                    {
                        JOptionPane.showMessageDialog(rootPane, "Failed to Export OverviewVO to txt.", "Attention", JOptionPane.ERROR_MESSAGE);
                        jProgressBarPhaseComplete.setValue(100);
                        jButtonFinish.setEnabled(true);
                        jButtonBack.setEnabled(true);
                        return;
                    }
                }
                
            }
            
            if (configurationVO.isCheckBox_server())
            {
                String ip = configurationVO.getIpOrHostCM();
                String user = configurationVO.getUserNameCM();
                String port = "8443";
                String password = configurationVO.getPassWordCM();
                OverviewVO data = (OverviewVO)FlowRecode.getVo(Global.overview_key);
                // Credentials go to ConnectionTest as "user:password" together with the first CUCM
                // name from the overview data. version and errorinfo start empty and are read
                // after the call: version is stored in Global.version on success, errorinfo is
                // shown in a dialog and the text area on failure.
                String authorization = user + ":" + password;
                String cucmname = data.getFirstcucm(); // server_name
                
                jProgressBarPhaseComplete.setValue(2);
                
                logger.info("ip="+ip+", port"+port+", cucmname="+cucmname);
                StringBuffer version = new StringBuffer();
                StringBuffer errorinfo = new StringBuffer();
                boolean issuccess = SendAxlMessage.ConnectionTest(ip, port,
                        authorization, cucmname, version, errorinfo);
                if (!issuccess)
                {
                    JOptionPane.showMessageDialog(rootPane, errorinfo, "Attention", JOptionPane.WARNING_MESSAGE,
                        SystemUtil.getJOptionpanelIcon("information"));
                    jTextAreaContent.append(errorinfo + "\n");
                    jProgressBarPhaseComplete.setValue(100);
                    jButtonFinish.setEnabled(true);
                    jButtonBack.setEnabled(true);
                    return;
                }else{
                	Global.version = version.toString();
                }
                
                jProgressBarPhaseComplete.setValue(4);
                
                jTextAreaContent.append("CUCM Connection successful!" + "\n");
                
                SiteInformationVO siteInformationVO = (SiteInformationVO)FlowRecode
                    .getVo(Global.siteinformation_key);
                List<SiteVo> list = siteInformationVO.getSiteInformationVOList();
                
                // The server-and-site update uses the whole configurationVO; a failure stops run()
                // with the bar at 100, and the finally block enables Finish on both outcomes while
                // Back stays disabled.
                try
                {
                    logger.info("update server and site..." );
                    CUCMServer cucmserver = new CUCMServer(configurationVO);
                    cucmserver.doServerAndSite(data, list,
                        jProgressBarPhaseComplete, jTextAreaContent);
                }
                catch (Exception e)
                {
                    jTextAreaContent.append("update data error!" + "\n");
                    jProgressBarPhaseComplete.setValue(100);
                    // text scroll bar move to end
                    jTextAreaContent.setCaretPosition(jTextAreaContent.getText().length());
                    return;
                }
                finally
                {
                    jButtonFinish.setEnabled(true);
                }
            }
            
            if (configurationVO.isCheckBox_Command())
            {
                SiteInformationVO siteInformationVO = (SiteInformationVO)FlowRecode
                    .getVo(Global.siteinformation_key);
                List<SiteVo> voList = siteInformationVO
                    .getSiteInformationVOList();
                
                // A program started in directory D reads D/template/gateway/GATEWAY_TEMPLATE.xml.
                File file = new File(""); // current working directory
                String xmlfilepath = file.getAbsolutePath()
                    + "/template/gateway/GATEWAY_TEMPLATE.xml";
                File baseXmlFile = new File(xmlfilepath);
                if (!baseXmlFile.exists())
                {
                    JOptionPane.showMessageDialog(null,
                        "Gateway Template is not exist! Please check it!\n",
                        "Attention", JOptionPane.WARNING_MESSAGE,
                        SystemUtil.getJOptionpanelIcon("information"));
                    jTextAreaContent
                        .append("Gateway Template is not exist, the export stop!");
                    // text scroll bar move to end
                    jTextAreaContent.setCaretPosition(jTextAreaContent.getText().length());
                    jProgressBarPhaseComplete.setValue(100);
                    logger.error("Base xml file is not exist !");
                    jButtonFinish.setEnabled(true);
                    return;
                }
                
                // Validation only appends messages; the export continues whatever it finds.
                validateTemplateXML(xmlfilepath, jTextAreaContent);
                
                jTextAreaContent.append("Export command file path :\n");
                // One command file per site, all in configurationVO.getCommandFile(), named
                // SIP_<site name>_GWY.txt; each call parses the template again.
                for (int i = 0; i < voList.size(); i++)
                {
                    String filepath = configurationVO.getCommandFile();
                    exportCommandFile(xmlfilepath, filepath, voList.get(i));
                    jTextAreaContent.append(configurationVO.getCommandFile()
                        + File.separator + "SIP_" + voList.get(i).getSitename()
                        + "_GWY.txt" + "\n");
                }
            }
            
            jTextAreaContent
                .append("The update is complete. Press Finish to continue\n");
            // text scroll bar move to end
            jTextAreaContent.setCaretPosition(jTextAreaContent.getText().length());
            jProgressBarPhaseComplete.setValue(100);
            
            // After a server update the WaitForLDAPSync dialog opens centered on the screen, with
            // this dialog as its owner.
            if (configurationVO.isCheckBox_server())
            {
                WaitForLDAPSync tempserver = new WaitForLDAPSync(this, "", true);// 第三个参数是该窗口是否阻塞其它窗口
                int tempwindowWidth = tempserver.getWidth(); // 得到该窗口宽度
                int tempwindowHeight = tempserver.getHeight(); // 得到该窗口高度
                tempserver.setLocation(NewJFrame.screenWidth / 2 - tempwindowWidth / 2,
                    NewJFrame.screenHeight / 2 - tempwindowHeight / 2); // center the dialog on screen
                tempserver.setVisible(true);
            }
            
            jButtonFinish.setEnabled(true);
            
        }
        
    }
    
    /**
     * Parses the template with dom4j and runs the six ExportCommandUtil checks, each given the
     * root, the matching XMLTemplateReadonlyElement entry and the text area for its messages. A
     * DocumentException, which reader.read throws when the file cannot be parsed, appends the
     * readonly-command message; any other exception is only logged, so run() cannot tell whether
     * validation passed.
     */
    private void validateTemplateXML(String xmlfilepath, JTextArea jTextAreaContent)
    {
        try
        {
            File f = new File(xmlfilepath);
            SAXReader reader = new SAXReader();
            // do not resolve external entities
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Document doc;
            
            doc = reader.read(f);
            Element root = doc.getRootElement();
            
            // validate readonly ELEMENTNAME
            ExportCommandUtil.validateConferenceBridge(root,
                XMLTemplateReadonlyElement.conferenceBridge, jTextAreaContent);
            ExportCommandUtil.validateGateway(root,
                XMLTemplateReadonlyElement.gateway, jTextAreaContent);
            ExportCommandUtil.validateDialPeersvoip(root,
                XMLTemplateReadonlyElement.dialPeersvoip, jTextAreaContent);
            ExportCommandUtil.validateDialpeerspots(root,
                XMLTemplateReadonlyElement.dialpeerspots, jTextAreaContent);
            ExportCommandUtil.validateSCCPSRST(root,
                XMLTemplateReadonlyElement.sCCPSRST, jTextAreaContent);
            ExportCommandUtil.validateSIPSRST(root,
                XMLTemplateReadonlyElement.sIPSRST, jTextAreaContent);
            
        }
        catch (DocumentException e)
        {
            logger.error(e.getMessage());
            jTextAreaContent
                .append("You cann't remove or add readonly command for ELEMENTNAME ! Please check it !\n");
        }
        catch (Exception e1)
        {
            logger.error(e1.getMessage());
        }
    }
    
    // 导出命令文件
    private void exportCommandFile(String xmlfilepath, String filepath,
        SiteVo sitevo)
    {
        // Writes one site's gateway command file: returns at once for a null site or site name,
        // parses the template, creates the output directory if missing, and prints the template
        // sections into SIP_<site name>_GWY.txt, replacing any existing file. Errors are logged or
        // printed and never reach run(); the finally block flushes and closes the writer whenever
        // it was opened.
        PrintWriter out = null;
        try
        {
            // sitevo can't be null
            if (sitevo == null || sitevo.getSitename() == null) { return; }
            File f = new File(xmlfilepath);
            SAXReader reader = new SAXReader();
            // do not resolve external entities
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Document doc;
            
            doc = reader.read(f);
            Element root = doc.getRootElement();
            
            File file = new File(filepath);
            if (!file.exists())
            {
                // mkdir creates only the last directory level; if a parent is missing it returns
                // false and the FileWriter below throws, which the generic catch prints.
                file.mkdir();
            }
            
            out = new PrintWriter(new BufferedWriter(new FileWriter(filepath
                + File.separator + "SIP_" + sitevo.getSitename() + "_GWY.txt")));
            // The call order sets the section order in the file: title, nodes, conference bridge,
            // gateway, VoIP and POTS dial peers, SRST voice translation, SCCP SRST, SIP SRST. Only
            // the title, conference bridge and the three SRST calls receive the site.
            ExportCommandUtil.printTitle(root, out, sitevo);
            ExportCommandUtil.printNodes(root, out);
            ExportCommandUtil.printConferenceBridge(root, out, sitevo);
            ExportCommandUtil.printGateway(root, out);
            ExportCommandUtil.printDialPeersvoip(root, out);
            ExportCommandUtil.printDialpeerspots(root, out);
            ExportCommandUtil.printSRSTvoicetranslation(root, out, sitevo);
            ExportCommandUtil.printSCCPSRST(root, out, sitevo);
            ExportCommandUtil.printSIPSRST(root, out, sitevo);
            
        }
        catch (DocumentException e)
        {
            logger.error(e.getMessage());
            return;
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
            return;
        }
        finally
        {
            if (out != null)
            {
                out.flush();
                out.close();
            }
        }
        
    }
    
    /**
     * Cancel asks the same question as the window close. Yes disposes this dialog without
     * reshowing the main frame; No returns, and closing the question box gives CLOSED_OPTION,
     * which neither test matches, so nothing happens.
     */
    private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt)
    {// GEN-FIRST:event_jButtonCancelActionPerformed
        int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?", "Do you really want to quit?", JOptionPane.YES_NO_OPTION);
        if (flag == JOptionPane.NO_OPTION) { return; }
        if (flag == JOptionPane.YES_OPTION)
        {
            dispose();
        }
    }// GEN-LAST:event_jButtonCancelActionPerformed
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JButton jButtonBack;
    private javax.swing.JButton jButtonFinish;
    private javax.swing.JLabel jLabelTitle;
    private javax.swing.JLabel jLabelBottomLetter;
    private javax.swing.JLabel jLabelBottomICON;
    private javax.swing.JLabel jLabelTopICON;
    private javax.swing.JLabel jLabelDescription;
    private javax.swing.JPanel jPanelTotal;
    private javax.swing.JPanel jPanelContent;
    private javax.swing.JProgressBar jProgressBarPhaseComplete;
    private javax.swing.JScrollPane jScrollPaneContent;
    private javax.swing.JTextArea jTextAreaContent;
    
    /**
     * Phase title compared with the four fixed strings in initComponents(), run() and the Back
     * handler; an empty or other value matches none of them.
     */
    private String title = "";
    
    /**
     * Overrides Dialog's accessor to return this class's title field, which the constructors fill
     * and the rest of the class compares against.
     */
    public String getTitle()
    {
        return title;
    }
    
    /**
     * Overrides Dialog's setter to store into the same field that the title comparisons read.
     */
    public void setTitle(String title)
    {
        this.title = title;
    }
    
    /**
     * Ticker run on its own thread while the worker waits on server calls: every five seconds it
     * raises the bar by one while it is below 29, so a start at 4 reaches 29 after 25 ticks, about
     * 125 seconds, and then holds. setStop() ends it after the current sleep.
     */
    class waitservice implements Runnable
    {
        /**
         * volatile so the worker thread's setStop() is seen by the ticker's loop check.
         */
        private volatile boolean stop = false;
        
        public void setStop(){
            stop = true;
        }
        
        @Override
        public void run()
        {  
            while(!stop)
            {
                // The 29 cap keeps the ticker below 30, the value processvalue takes once the wait
                // or cleanup is over.
                if(jProgressBarPhaseComplete.getValue()<29){
                    jProgressBarPhaseComplete.setValue(jProgressBarPhaseComplete.getValue()+1);
                }
                try
                {
                    Thread.sleep(5000);
                }
                catch (InterruptedException e)
                {
                    // An interrupt is printed and the loop goes on; only setStop() ends it.
                    e.printStackTrace();
                }
            }
        }
        
    }
    
}
