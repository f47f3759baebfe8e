/*
 * Shows a progress dialog that carries out what the previous wizard window configured, on a
 * background thread that each constructor starts, and reports every stage in a log text area and a
 * progress bar. The user-configuration constructor sends run into the user branch. That branch can
 * pack the user CSVs into a tar archive, then update users and device profiles through CUCMServer
 * and afterwards through CUCxServer, polling the static hashtable entry "processnum", which this
 * class only creates and resets to 0. The system-configuration constructor sends run into the
 * other branch. That branch can save all data and the configuration as tar archives, rebuild
 * voicemail ports through UnityConnection, apply server and site data, add SIP trunk items, and
 * export gateway command files from an XML template. Both branches read their value objects from
 * FlowRecode by Global keys, and each CSV-writing method clears the temporary CSV folder before
 * tarTemporaryFolder packs it.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.XMLTemplateReadonlyElement;
import com.talsatec.sbacct.frame.WaitForLDAPSync;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.newframe.vo.ConfigurationUserVO_New;
import com.talsatec.sbacct.newframe.vo.ConfigurationVO_New;
import com.talsatec.sbacct.newframe.vo.DateSourceLoadVO_New;
import com.talsatec.sbacct.newframe.vo.DateSourceVO_New;
import com.talsatec.sbacct.newframe.vo.DeploymentVO_New;
import com.talsatec.sbacct.newframe.vo.DialPlanVO_New;
import com.talsatec.sbacct.newframe.vo.FiledsMappingVO_New;
import com.talsatec.sbacct.newframe.vo.GeneralVO_New;
import com.talsatec.sbacct.newframe.vo.LadpFiledsMappingVO_New;
import com.talsatec.sbacct.newframe.vo.LdapSystemVO_New;
import com.talsatec.sbacct.newframe.vo.PhoneNTPAndDateVO_New;
import com.talsatec.sbacct.newframe.vo.SelfProvisioningVO_New;
import com.talsatec.sbacct.newframe.vo.SiteInformationVO_New;
import com.talsatec.sbacct.newframe.vo.SiteVo_New;
import com.talsatec.sbacct.newframe.vo.SummaryInformationVO_New;
import com.talsatec.sbacct.newframe.vo.UserInfoVO_New;
import com.talsatec.sbacct.newframe.vo.UserInformationVO_New;
import com.talsatec.sbacct.newframe.vo.VoiceMessagingVO_New;
import com.talsatec.sbacct.server.CUCMServer;
import com.talsatec.sbacct.server.CUCxServer;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.server.UnityConnection;
import com.talsatec.sbacct.server.UserTaskExecutor;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.ExportCommandUtil_New;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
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
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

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
 * The progress form inherits JDialog and implements the Runnable interface.
 */
public class Performance_New extends JDialog implements Runnable
{

	private static final long serialVersionUID = -8059747709060302098L;

	/**
	 * Logs to the shared logger name "mainlog" rather than to a per-class logger, so output goes
	 * wherever that name is configured.
	 */
	private static final Log logger = LogFactory.getLog("mainlog");

	/**
	 * Progress value for the current run. Because it is public static, every instance and other
	 * classes share the same value. run sets it to 0 at the start and between phases, and in the
	 * CUCx phase to 80 plus up to 20 for the share of users done.
	 */
	public static int processvalue = 0;

	/**
	 * Background thread that each constructor creates on this dialog and starts as its last step,
	 * so run begins only after the fields it reads are set.
	 */
	private Thread syna = null;

	/**
	 * Count of users reported as not found on the CUCx side. The user constructor zeroes it, and
	 * run reads it to add a " (n not found)" suffix to the progress line.
	 */
	public static int notfoundCUCxuser = 0;

	/**
	 * Count of users reported as not found on the CUCM side. The user constructor zeroes it, and
	 * run reads it to add the same kind of suffix to the CUCM progress line.
	 */
	public static int notfoundCUCMuser = 0;

	/**
	 * Bar share per user operation, computed in run as 70 divided by the number of operations.
	 * Integer division drops the remainder, so 20 operations give 3, not 3.5.
	 */
	public static int step = 0;

	/**
	 * Shared progress table. run polls its "processnum" entry once a second. Only the user
	 * constructor creates it, so it stays null until that constructor has run.
	 */
	public static Hashtable hashtable = null;

	public static List<String> errorInfo = new ArrayList<String>();

	/**
	 * Number of users in the current list, set in run. The CUCx phase divides by it to get a
	 * percentage and stops polling when processnum equals it.
	 */
	public static int usernum = 0;

	/**
	 * Only one of these two VOs is set, depending on which constructor ran. run tests
	 * configurationUserVO_New first to choose its branch.
	 */
	private ConfigurationVO_New configurationVO_New = null;

	private ConfigurationUserVO_New configurationUserVO_New = null;

	/**
	 * Spring context loaded from applicationContext.xml. It is static and guarded by
	 * Global.isThreadPoolStart, so later runs in the same process reuse it and the executor bean.
	 */
	public static ApplicationContext ctx = null;

	/**
	 * UserTaskExecutor bean taken from ctx the first time a user run applies changes.
	 */
	public static UserTaskExecutor Executor = null;

	/**
	 * Timestamp format at the start of each log line. It always yields 16 characters, and the
	 * in-place edits of the progress line in run rely on that fixed length.
	 */
	private SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	/**
	 * Server client created in the user branch of run. The system branch builds its own local
	 * CUCMServer instead.
	 */
	private CUCMServer cucmserver = null;

	/**
	 * User saves the constructor of the configuration file.
	 */
	public Performance_New(JFrame frame, String title, boolean model, ConfigurationUserVO_New configurationUserVO_New)
	{
		super(frame, title, model);
		// title has to be set before initComponents and before run, because the description text,
		// the CSV set and the Back target are all chosen by comparing it with fixed strings.
		this.title = title;
		// The system look and feel is installed before any component is built, so the components
		// take that look. A failure only prints the trace, and the default look stays.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try
		{
			UIManager.setLookAndFeel(lookAndFeel);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// The tray icon path and style is set here.
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame_New.class.getResource("image/cisco.png")));
		// Scales the icon image to 1000 by 1000 pixels before using it as the window icon.
		img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());
		// Closing through the window frame does nothing by itself. The listener below first asks
		// for confirmation, and only Yes disposes the dialog.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent we)
			{
				int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to close this window?", "Do you really want to close?", JOptionPane.YES_NO_OPTION);
				// On Yes, the main frame is shown again if it exists.
				if (flag == JOptionPane.YES_OPTION)
				{
					Performance_New.this.dispose();
					if (NewJFrame_New.jframe != null)
					{
						NewJFrame_New.jframe.setVisible(true);
					}
				}
			}
		});
		initComponents();
		// Creates the shared progress table with processnum at 0 before the thread starts, because
		// the user branch of run reads that entry.
		hashtable = new Hashtable();
		hashtable.put("processnum", 0);
		// Zeroes the static not-found counters, which would otherwise keep the counts from an
		// earlier run.
		notfoundCUCxuser = 0;
		notfoundCUCMuser = 0;
		this.configurationUserVO_New = configurationUserVO_New;
		// The thread is started last, so the components, title and VO it reads are all in place
		// when run begins working while the dialog is shown.
		syna = new Thread(this);
		syna.start();
	}

	/**
	 * System configuration save and update configuration
	 */
	public Performance_New(JFrame frame, String title, boolean model, ConfigurationVO_New configurationVO_New)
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
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowAdapter()
		{
			// Window close event
			public void windowClosing(WindowEvent we)
			{
				int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to close this window?", "Do you really want to close?", JOptionPane.YES_NO_OPTION);
				if (flag == JOptionPane.YES_OPTION)
				{
					Performance_New.this.dispose();
					if (NewJFrame_New.jframe != null)
					{
						NewJFrame_New.jframe.setVisible(true);
					}
				}
			}
		});
		// Unlike the user constructor, this one sets no window icon and leaves hashtable and the
		// not-found counters untouched, since the system branch of run does not use them.
		initComponents();
		this.configurationVO_New = configurationVO_New;
		syna = new Thread(this);
		syna.start();
	}

	/**
	 * Writes each configuration VO as CSV files in a fixed order and then packs the temporary CSV
	 * folder into the tar file at getSaveConfigurationFile. The archive holds whatever regular
	 * files are in that folder at that point. The method returns false if a required VO is missing
	 * from FlowRecode or if any step throws.
	 */
	private boolean createCSV()
	{
		try
		{
			File filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
			// Removes the old temporary folder first, so files from an earlier save cannot end up
			// in this archive.
			if (filePath.isDirectory())
			{
				CCTUtil.deleteDirectory(Global.CSV_TEMPORARY_FILE_PATH);
			}

			DeploymentVO_New deploymentVO_New = (DeploymentVO_New) FlowRecode.getVo(Global.deployment_key);
			// A missing VO stops the save with false. Files already written stay in the temporary
			// folder until the next save clears it, and no archive is made.
			if (deploymentVO_New == null)
			{
				return false;
			}
			deploymentVO_New.deploymentVO_NewToCSV();

			GeneralVO_New generalVO_New = (GeneralVO_New) FlowRecode.getVo(Global.general_key);
			if (generalVO_New == null)
			{
				return false;
			}
			generalVO_New.generalVO_NewToCSV();

			PhoneNTPAndDateVO_New phoneNTPAndDateVO_New = (PhoneNTPAndDateVO_New) FlowRecode.getVo(Global.phonentpanddate_key);
			if (phoneNTPAndDateVO_New == null)
			{
				return false;
			}
			phoneNTPAndDateVO_New.phoneNTPAndDateVO_NewToCSV();

			SiteInformationVO_New siteInformationVO_New = (SiteInformationVO_New) FlowRecode.getVo(Global.siteinformation_key);
			if (siteInformationVO_New == null)
			{
				return false;
			}
			siteInformationVO_New.siteInformationVO_NewCSV();

			// LDAP and field-mapping data are exported only when the general settings turn on LDAP
			// sync. In that case both VOs are required.
			if (generalVO_New.isLDAPSync())
			{
				LdapSystemVO_New ldapInformationVO = (LdapSystemVO_New) FlowRecode.getVo(Global.ldapinformation_key);
				if (ldapInformationVO == null)
				{
					return false;
				}
				ldapInformationVO.ldapInformationVOToCSV();

				LadpFiledsMappingVO_New filedsMappingVO = (LadpFiledsMappingVO_New) FlowRecode.getVo(Global.filedsMapping_key);
				if (filedsMappingVO == null)
				{
					return false;
				}
				filedsMappingVO.filedsMappingVOToCSV();
			}

			DialPlanVO_New dialPlanVO_New = (DialPlanVO_New) FlowRecode.getVo(Global.dialplan_key);
			if (dialPlanVO_New == null)
			{
				return false;
			}
			dialPlanVO_New.dialPlanVO_NewToCSV();

			VoiceMessagingVO_New voiceMessagingVO_New = (VoiceMessagingVO_New) FlowRecode.getVo(Global.voicemessaging_key);
			if (voiceMessagingVO_New == null)
			{
				return false;
			}
			voiceMessagingVO_New.voiceMessagingVO_NewToCSV();

			SelfProvisioningVO_New selfProvisioningVO_New = (SelfProvisioningVO_New) FlowRecode.getVo(Global.selfprovisioning_key);
			if (selfProvisioningVO_New == null)
			{
				return false;
			}
			selfProvisioningVO_New.selfProvisioningVO_NewToCSV();

			// A non-empty remark is written as Remark.txt in UTF-8 in the same folder, so it is
			// packed together with the CSV files.
			if (!CCTUtil.isEmptyStr(configurationVO_New.getRemark()))
			{
				File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "Remark.txt");
				if (file.exists())
				{
					file.delete();
				}
				file.createNewFile();

				FileOutputStream outputStream = new FileOutputStream(file);
				OutputStreamWriter osWriter = new OutputStreamWriter(outputStream, "UTF-8");
				BufferedWriter bWriter = new BufferedWriter(osWriter);
				bWriter.write(configurationVO_New.getRemark());
				bWriter.close();
				osWriter.close();
				outputStream.close();
			}

			// Creates the server configuration folder if it is absent. The archive itself goes to
			// the path returned by getSaveConfigurationFile.
			File tarFilePath = new File(Global.CSV_SEVER_FILE_PATH);
			if (!tarFilePath.isDirectory())
			{
				tarFilePath.mkdirs();
			}
			File tarFile = new File(configurationVO_New.getSaveConfigurationFile());
			// Any existing archive is deleted and recreated empty. tarTemporaryFolder then opens
			// the same path for writing.
			if (tarFile.exists())
			{
				tarFile.delete();
			}

			tarFile.createNewFile();
			tarTemporaryFolder(configurationVO_New.getSaveConfigurationFile());

		}
		catch (Exception e)
		{
			// Any exception, such as an I/O error, prints the trace and reports false. run then
			// writes no success line to the log.
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Builds the same CSV set as createCSV, in the same order and with the same LDAP condition,
	 * but without the remark. It packs the result to the fixed path Global.CSV_SAVE_ALL_FILE_TAR
	 * and returns false on a missing VO or any exception.
	 */
	private boolean saveAllData()
	{
		try
		{
			File filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
			if (filePath.isDirectory())
			{
				CCTUtil.deleteDirectory(Global.CSV_TEMPORARY_FILE_PATH);
			}

			DeploymentVO_New deploymentVO_New = (DeploymentVO_New) FlowRecode.getVo(Global.deployment_key);
			if (deploymentVO_New == null)
			{
				return false;
			}
			deploymentVO_New.deploymentVO_NewToCSV();

			GeneralVO_New generalVO_New = (GeneralVO_New) FlowRecode.getVo(Global.general_key);
			if (generalVO_New == null)
			{
				return false;
			}
			generalVO_New.generalVO_NewToCSV();

			PhoneNTPAndDateVO_New phoneNTPAndDateVO_New = (PhoneNTPAndDateVO_New) FlowRecode.getVo(Global.phonentpanddate_key);
			if (phoneNTPAndDateVO_New == null)
			{
				return false;
			}
			phoneNTPAndDateVO_New.phoneNTPAndDateVO_NewToCSV();

			SiteInformationVO_New siteInformationVO_New = (SiteInformationVO_New) FlowRecode.getVo(Global.siteinformation_key);
			if (siteInformationVO_New == null)
			{
				return false;
			}
			siteInformationVO_New.siteInformationVO_NewCSV();

			if (generalVO_New.isLDAPSync())
			{
				LdapSystemVO_New ldapInformationVO = (LdapSystemVO_New) FlowRecode.getVo(Global.ldapinformation_key);
				if (ldapInformationVO == null)
				{
					return false;
				}
				ldapInformationVO.ldapInformationVOToCSV();

				LadpFiledsMappingVO_New filedsMappingVO = (LadpFiledsMappingVO_New) FlowRecode.getVo(Global.filedsMapping_key);
				if (filedsMappingVO == null)
				{
					return false;
				}
				filedsMappingVO.filedsMappingVOToCSV();
			}

			DialPlanVO_New dialPlanVO_New = (DialPlanVO_New) FlowRecode.getVo(Global.dialplan_key);
			if (dialPlanVO_New == null)
			{
				return false;
			}
			dialPlanVO_New.dialPlanVO_NewToCSV();

			VoiceMessagingVO_New voiceMessagingVO_New = (VoiceMessagingVO_New) FlowRecode.getVo(Global.voicemessaging_key);
			if (voiceMessagingVO_New == null)
			{
				return false;
			}
			voiceMessagingVO_New.voiceMessagingVO_NewToCSV();

			SelfProvisioningVO_New selfProvisioningVO_New = (SelfProvisioningVO_New) FlowRecode.getVo(Global.selfprovisioning_key);
			if (selfProvisioningVO_New == null)
			{
				return false;
			}
			selfProvisioningVO_New.selfProvisioningVO_NewToCSV();

			File saveAllDataTarFilePath = new File(Global.CSV_SAVE_ALL_FILE_PATH);
			// Makes sure the save-all folder exists before the fixed archive inside it is
			// replaced.
			if (!saveAllDataTarFilePath.isDirectory())
			{
				saveAllDataTarFilePath.mkdirs();
			}
			File saveAllDataTarFile = new File(Global.CSV_SAVE_ALL_FILE_TAR);
			if (saveAllDataTarFile.exists())
			{
				saveAllDataTarFile.delete();
			}

			saveAllDataTarFile.createNewFile();
			tarTemporaryFolder(Global.CSV_SAVE_ALL_FILE_TAR);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/** Packs the regular files of the temporary CSV folder into the archive at target. */
	private static void tarTemporaryFolder(String target) throws IOException
	{
		// Opening the stream creates or truncates the target file, so the archive is rebuilt from
		// scratch on every call.
		FileOutputStream dest = new FileOutputStream(target);
		TarOutputStream out = new TarOutputStream(new BufferedOutputStream(dest));
		try
		{
			File file = new File(Global.CSV_TEMPORARY_FILE_PATH);
			// When the temporary folder does not exist, the archive is still written, but with no
			// entries.
			if (file.isDirectory())
			{
				String[] fileList = file.list();
				int fileCount = fileList.length;
				if (fileCount > 0)
				{
					File readfile = null;
					for (int i = 0; i < fileCount; i++)
					{
						readfile = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + fileList[i]);
						// Only top-level regular files are packed and subfolders are skipped. Each
						// entry is named by the file name alone, so the archive has no directory
						// paths.
						if (readfile.isFile())
						{
							out.putNextEntry(new TarEntry(readfile, readfile.getName()));
							BufferedInputStream origin = new BufferedInputStream(new FileInputStream(readfile));
							try
							{
								// Copies each file in 2048-byte chunks. read returns -1 at the end
								// of the file, which ends the loop.
								byte data[] = new byte[2048];
								int count;
								while ((count = origin.read(data)) != -1)
								{
									out.write(data, 0, count);
								}
								out.flush();
							}
							finally
							{
								// The input file is closed even when a write into the archive
								// fails.
								origin.close();
							}
						}
					}
				}

			}
			// Closing the tar stream writes the end of the archive and closes the wrapped streams.
			// dest is closed again in finally for the case where an exception skips this line.
			out.close();
		}
		finally
		{
			dest.close();
		}
	}

	/**
	 * Writes the user-information CSV plus a data-source CSV set, then packs the temporary folder
	 * into the archive at the path given by getConfigName. It returns false on a missing VO or any
	 * exception.
	 */
	private boolean createUserCsv()
	{
		try
		{
			File filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
			if (filePath.isDirectory())
			{
				CCTUtil.deleteDirectory(Global.CSV_TEMPORARY_FILE_PATH);
			}

			UserInformationVO_New userInformationVO = (UserInformationVO_New) FlowRecode.getVo(Global.userinfomation_key);
			if (userInformationVO == null)
			{
				return false;
			}
			userInformationVO.userInformationVOCSV();

			if (userInformationVO != null)
			{
				// The dialog title chooses the data set. The modify title exports the loaded data
				// source; any other title exports the field mapping and the data source.
				if ("Modify CUCM and CUC Users and Device Profiles".equals(title))
				{
					DateSourceLoadVO_New dateSource_LoadVO = (DateSourceLoadVO_New) FlowRecode.getVo(Global.datesource_load_key);
					if (dateSource_LoadVO == null)
					{
						return false;
					}
					dateSource_LoadVO.dateSource_LoadVOToCSV();
				}
				else
				{
					FiledsMappingVO_New filedsMappingVO_New = (FiledsMappingVO_New) FlowRecode.getVo(Global.filedsMapping_key);
					if (filedsMappingVO_New == null)
					{
						return false;
					}
					filedsMappingVO_New.filedsMappingVOToCSV();

					DateSourceVO_New dateSourceVO = (DateSourceVO_New) FlowRecode.getVo(Global.datesource_key);
					if (dateSourceVO == null)
					{
						return false;
					}
					dateSourceVO.dateSourceVOToCSV();
				}
			}

			// A non-empty config name is also written into Remark.txt in UTF-8, so it travels
			// inside the archive.
			if (!CCTUtil.isEmptyStr(configurationUserVO_New.getConfigName()))
			{
				File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "Remark.txt");
				if (file.exists())
				{
					file.delete();
				}
				file.createNewFile();

				FileOutputStream outputStream = new FileOutputStream(file);
				OutputStreamWriter osWriter = new OutputStreamWriter(outputStream, "UTF-8");
				BufferedWriter bWriter = new BufferedWriter(osWriter);
				bWriter.write(configurationUserVO_New.getConfigName());
				bWriter.close();
				osWriter.close();
				outputStream.close();
			}

			File tarFilePath = new File(Global.CSV_USER_FILE_PATH);
			if (!tarFilePath.isDirectory())
			{
				tarFilePath.mkdirs();
			}
			File tarFile = new File(configurationUserVO_New.getConfigName());
			// Any file already at the config-name path is deleted and recreated before
			// tarTemporaryFolder writes the archive there.
			if (tarFile.exists())
			{
				tarFile.delete();
			}

			tarFile.createNewFile();
			tarTemporaryFolder(configurationUserVO_New.getConfigName());

		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents()
	{
		jPanelContent = new JPanel();
		jButtonCancel = new JButton();
		jButtonBack = new JButton();
		jButtonFinish = new JButton();
		jScrollPaneCSH = new JScrollPane();
		jTextAreaCSHdetail = new JTextArea();
		jLabelCSH = new JLabel();
		jLabelUpdateInfo = new JLabel();
		jLabelDescription = new JLabel();
		jProgressBarPhaseComplete = new JProgressBar();
		jPanelContentLog = new JPanel();
		jScrollPaneLog = new JScrollPane();
		jTextAreaLog = new JTextArea();

		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		// On systems other than Windows, the minimum size is set to 880 by 572, which is the
		// panel's 880 by 550 plus 22 pixels of height.
		if (!SystemUtil.isWindowSys())
		{
			setMinimumSize(new Dimension(880, 572));
		}
		setName("LdapSystem"); // NOI18N
		getContentPane().setLayout(new GridBagLayout());

		jPanelContent.setBackground(new Color(255, 255, 255));
		jPanelContent.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 2));
		jPanelContent.setMaximumSize(new Dimension(880, 550));
		jPanelContent.setMinimumSize(new Dimension(880, 550));
		jPanelContent.setPreferredSize(new Dimension(880, 550));
		// With a null layout, each child below is placed by setBounds in pixels, so moving a
		// component means changing its coordinates.
		jPanelContent.setLayout(null);

		jButtonCancel.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 14)); // NOI18N
		jButtonCancel.setText("Cancel");
		jButtonCancel.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				jButtonCancelActionPerformed(evt);
			}
		});
		jPanelContent.add(jButtonCancel);
		// Cancel, Back and Finish sit in one row at y 512. Each is 90 pixels wide, with 10 pixels
		// between them.
		jButtonCancel.setBounds(580, 512, 90, 30);

		jButtonBack.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 14)); // NOI18N
		jButtonBack.setText("< Back");
		jButtonBack.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				jButtonBackActionPerformed(evt);
			}
		});
		jPanelContent.add(jButtonBack);
		jButtonBack.setBounds(680, 512, 90, 30);

		jButtonFinish.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 14)); // NOI18N
		jButtonFinish.setText("Finish");
		jButtonFinish.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				jButtonFinishActionPerformed(evt);
			}
		});
		jPanelContent.add(jButtonFinish);
		jButtonFinish.setBounds(780, 512, 90, 30);

		jTextAreaCSHdetail.setBackground(new Color(240, 240, 240));
		jTextAreaCSHdetail.setColumns(20);
		jTextAreaCSHdetail.setEditable(false);
		jTextAreaCSHdetail.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 13)); // NOI18N
		jTextAreaCSHdetail.setLineWrap(true);
		jTextAreaCSHdetail.setRows(3);
		jTextAreaCSHdetail.setText("using CUCM + Ucx for up to 75 remote sites with 2 CUCM servers + 1 CUCx Server");
		jTextAreaCSHdetail.setAutoscrolls(false);
		jTextAreaCSHdetail.setEnabled(false);

		jScrollPaneCSH.setViewportView(jTextAreaCSHdetail);

		jPanelContent.add(jScrollPaneCSH);
		jScrollPaneCSH.setBounds(10, 445, 860, 60);

		jLabelCSH.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 14)); // NOI18N
		jLabelCSH.setText("Context Sensitive Help");

		jPanelContent.add(jLabelCSH);
		jLabelCSH.setBounds(10, 420, 150, 20);

		jLabelUpdateInfo.setFont(new Font("Microsoft Sans Serif", Font.BOLD, 24)); // NOI18N
		jLabelUpdateInfo.setText("Update Information");
		jPanelContent.add(jLabelUpdateInfo);
		jLabelUpdateInfo.setBounds(20, 20, 250, 40);

		jLabelDescription.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 14)); // NOI18N
		if ("Define Unified Communications Server".equals(title))
		{
			jLabelDescription.setText("Define Unified Communications Server Configuration Phase");
		}
		else if ("New CUCM and CUC Users and Device Profiles".equals(title))
		{
			jLabelDescription.setText("New CUCM and CUC Users and Device Profiles Configuration Phase");
		}
		else if ("Modify Unified Communications Server's Definition".equals(title))
		{
			jLabelDescription.setText("Modify Unified Communications Server's Definition Configuration Phase");
		}
		else if ("Modify CUCM and CUC Users and Device Profiles".equals(title))
		{
			jLabelDescription.setText("Modify CUCM and CUC Users and Device Profiles Configuration Phase");
		}
		jLabelDescription.setText("Activity log");
		jPanelContent.add(jLabelDescription);
		jLabelDescription.setBounds(20, 80, 670, 16);

		// The bar keeps the default range of 0 to 100, which the values set in run and in
		// waitservice assume.
		jPanelContent.add(jProgressBarPhaseComplete);
		jProgressBarPhaseComplete.setBounds(20, 120, 840, 30);

		jPanelContentLog.setBackground(new Color(255, 255, 255));
		jPanelContentLog.setBorder(BorderFactory.createTitledBorder(""));
		jPanelContentLog.setLayout(null);

		// Only vertical scrolling is allowed. Line wrap is on below, so long log lines wrap
		// instead of scrolling sideways.
		jScrollPaneLog.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		jScrollPaneLog.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		jScrollPaneLog.setHorizontalScrollBar(null);

		// The log cannot be edited by the user, but run both appends to it and rewrites the
		// progress line in place.
		jTextAreaLog.setEditable(false);
		jTextAreaLog.setBackground(new Color(240, 240, 240));
		jTextAreaLog.setColumns(50);

		jTextAreaLog.setLineWrap(true);
		jTextAreaLog.setRows(10);
		jTextAreaLog.setAutoscrolls(false);

		jScrollPaneLog.setViewportView(jTextAreaLog);

		jPanelContentLog.add(jScrollPaneLog);
		jScrollPaneLog.setBounds(0, 0, 840, 250);

		jPanelContent.add(jPanelContentLog);
		jPanelContentLog.setBounds(20, 160, 840, 250);

		// Default GridBagConstraints centre the fixed-size panel in the content pane.
		getContentPane().add(jPanelContent, new GridBagConstraints());

		getAccessibleContext().setAccessibleParent(null);

		// pack sizes the dialog to the panel's 880 by 550 preferred size plus the frame borders.
		pack();
	}

	/**
	 * Return to the previous configuration window
	 */
	private void jButtonBackActionPerformed(ActionEvent evt)
	{
		// This dialog is disposed first, and the previous wizard window is built later on the
		// event thread.
		dispose();
		EventQueue.invokeLater(new Runnable()
		{
			public void run()
			{
				// The two user titles go back to ConfigurationUser_New with the VO stored under
				// configuration_user_key. Any other title, including null, goes back to
				// Configuration_New.
				if ("New CUCM and CUC Users and Device Profiles".equals(title) || "Modify CUCM and CUC Users and Device Profiles".equals(title))
				{
					configurationUserVO_New = (ConfigurationUserVO_New) FlowRecode.getVo(Global.configuration_user_key);
					ConfigurationUser_New server = new ConfigurationUser_New(NewJFrame_New.jframe, title, true, configurationUserVO_New);
					// Centring example: a 1920-pixel-wide screen and an 880-pixel-wide window give
					// x = 960 - 440 = 520.
					int windowWidth = server.getWidth();
					int windowHeight = server.getHeight();
					// Display in the center of the screen
					server.setLocation((NewJFrame_New.screenWidth / 2 - windowWidth / 2), (NewJFrame_New.screenHeight / 2 - windowHeight / 2));
					FlowRecode.back();
					server.setVisible(true);
				}
				else
				{
					ConfigurationVO_New configurationVO_New = (ConfigurationVO_New) FlowRecode.getVo(Global.configuration_key);
					Configuration_New server = new Configuration_New(NewJFrame_New.jframe, title, true, configurationVO_New);
					int windowWidth = server.getWidth();
					int windowHeight = server.getHeight();
					// Display in the center of the screen
					server.setLocation((NewJFrame_New.screenWidth / 2 - windowWidth / 2), (NewJFrame_New.screenHeight / 2 - windowHeight / 2));
					FlowRecode.back();
					server.setVisible(true);
				}

			}
		});
	}

	/**
	 * Processing after completion of the update thread button
	 */
	private void jButtonFinishActionPerformed(ActionEvent evt)
	{
		// Finish only disposes this dialog. Unlike a confirmed close through the window frame, it
		// does not show the main frame again.
		this.dispose();
	}

	/**
	 * Cancel the update thread button
	 */
	private void jButtonCancelActionPerformed(ActionEvent evt)
	{
		int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to close this window?", "Do you really want to close?", JOptionPane.YES_NO_OPTION);
		// Closing the confirmation box returns CLOSED_OPTION, which matches neither branch,
		// so the dialog stays open.
		if (flag == JOptionPane.NO_OPTION)
		{
			return;
		}
		else if (flag == JOptionPane.YES_OPTION)
		{
			this.dispose();// Used to close the current window
		}
	}

	/**
	 * Perform updates
	 */
	public void run()
	{
		// Every run starts with the shared progress value at 0.
		processvalue = 0;

		// The user branch is taken whenever a user VO was given. The system branch runs only for
		// the other constructor.
		if (configurationUserVO_New != null)
		{
			// User configuration is saved
			if (configurationUserVO_New.isCheckBox_Save())
			{
				// A failed save writes nothing to the log, and the run still goes on to the apply
				// step.
				boolean csvFlag = createUserCsv();
				if (csvFlag)
				{
					jTextAreaLog.append(sim.format(new Date()) + "      Output tar file Path " + configurationUserVO_New.getConfigName() + " successful!\n\n");
					jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
					// Setting the bar to 3 out of 100 marks the save as done.
					jProgressBarPhaseComplete.setValue(3);
				}
			}

			if (configurationUserVO_New.isCheckBox_Apply())
			{
				// Both servers are reached on port 8443. User names and addresses are trimmed,
				// while passwords are used exactly as entered.
				String CCMip = configurationUserVO_New.getIpOrHostCM().trim();
				String CCMuser = configurationUserVO_New.getUserNameCM().trim();
				String CCMport = "8443";
				String CCMpassword = configurationUserVO_New.getPassWordCM();

				String CUCxip = configurationUserVO_New.getIpOrHostCx().trim();
				String CUCxuser = configurationUserVO_New.getUserNameCx().trim();
				String CUCxport = "8443";
				String CUCxpassword = configurationUserVO_New.getPassWordCx();

				String authorization = CCMuser + ":" + CCMpassword;
				StringBuffer version = new StringBuffer();
				StringBuffer errorinfo = new StringBuffer();

				// The version is fetched only when a process node name comes back and the
				// connection test passes. Otherwise the failure is silent and Global.version keeps
				// its previous value.
				String cucmname = SendAxlMessage.getProcessNode(authorization, CCMip, CCMport, errorinfo);
				if (!CCTUtil.isEmptyStr(cucmname))
				{
					StringBuffer errorinfo2 = new StringBuffer();
					boolean issuccess = SendAxlMessage.ConnectionTest(CCMip, CCMport, authorization, cucmname, version, errorinfo2);
					if (issuccess)
					{
						Global.version = version.toString();
					}
				}

				logger.info("update user and device porfile...");

				// The Spring context is loaded once per process. Global.isThreadPoolStart makes
				// later runs skip loading it again.
				if (!Global.isThreadPoolStart)
				{
					try
					{
						ctx = new ClassPathXmlApplicationContext("applicationContext.xml");
					}
					catch (Exception e)
					{
						// If the context cannot be loaded, the run ends with a log line, a full
						// bar, and Finish and Back enabled.
						jTextAreaLog.append(sim.format(new Date())
								+ "      ThreadPool initialize error,Please Check Class Path Xml 'applicationContext.xml' validate");
						jProgressBarPhaseComplete.setValue(100);
						jButtonFinish.setEnabled(true);
						jButtonBack.setEnabled(true);
						return;
					}

					logger.info("Get Thread Pool Successful ");
					Executor = (UserTaskExecutor) ctx.getBean("UserTaskExecutor");
					Global.isThreadPoolStart = true;
				}

				UserInformationVO_New userInformationVO = (UserInformationVO_New) FlowRecode.getVo(Global.userinfomation_key);
				if (userInformationVO != null)
				{
					logger.info("start...");
					List<UserInfoVO_New> list = userInformationVO.getUserInfoVOList();
					if (list != null && list.size() > 0)
					{
						// The number of users on the CUC and CUCM servers, and the percentage of CUCM update operations on the progress bar.
						int num = list.size();
						// Example: 10 users on both servers give num = 20 and step = 70 / 20 = 3.
						// With onlyupdateCUCM, num = 10 and step = 7.
						if (!ConfigurationUser_New.onlyupdateCUCM)
						{
							num = list.size() * 2;
						}
						step = 70 / num;

						// usernum is the number of users, not the number of operations.
						usernum = list.size();
						logger.debug("Number of users : " + usernum + "\n");
					}

					try
					{
						// The server is kept in a field so the wait loops below and the visibility
						// flag set when the dialog closes act on the same object.
						cucmserver = new CUCMServer(CCMip, CCMport, CCMuser, CCMpassword);

						DateSourceLoadVO_New dateSource_LoadVO = (DateSourceLoadVO_New) FlowRecode.getVo(Global.datesource_load_key);
						List userInfolist = UserInfoVO_New.transferUserInfoVO(list);

						// Without a loaded data source, users and device profiles are added. With
						// one, old profiles may be cleaned up first and the users are then
						// modified.
						if (dateSource_LoadVO == null)
						{
							jTextAreaLog.append(sim.format(new Date()) + "      CUCM Connection successful...\n");
							jTextAreaLog.append(sim.format(new Date()) + "      Preparing to add user...\n");

							jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
							// waitservice moves the bar up by 1 every 5 seconds, up to 29, while
							// the run waits for the server. setStop ends it.
							waitservice waitservice1 = new waitservice();
							Thread waitethread = new Thread(waitservice1);
							waitethread.start();
							boolean first = true;
							// Checks every 5 seconds until the server reports it is available, and
							// writes the wait message only once.
							while (true)
							{
								if (!cucmserver.getServiceavailable())
								{
									if (first)
									{
										jTextAreaLog.append("Waiting for server response...\n");
										first = false;
									}
									Thread.sleep(5000);
								}
								else
									break;

							}
							waitservice1.setStop();

							processvalue = 0;
							jTextAreaLog.append(sim.format(new Date()) + "      Number of users : " + usernum + "\n");
							jTextAreaLog.append(sim.format(new Date())
									+ "      Starting update of users and device profiles for Unified CM\n");

							jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
							// doUserAndDeviceprofile receives the bar and the log area. The loop
							// below then follows its progress through the processnum entry of
							// hashtable.
							cucmserver.doUserAndDeviceprofile(userInfolist, jProgressBarPhaseComplete, jTextAreaLog);
						}
						else
						{
							waitservice waitservice2 = new waitservice();
							Thread waitethread2 = new Thread(waitservice2);
							waitethread2.start();
							jTextAreaLog.append(sim.format(new Date()) + "      CUCM Connection successful...\n");
							jTextAreaLog.append(sim.format(new Date()) + "      Preparing to update user...\n");
							jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
							// Old profiles and lines are deleted only when haveOldDevice reports
							// some. The bar jumps to 50 after the profiles and to 99 after the
							// lines.
							if (cucmserver.haveOldDevice())
							{
								jTextAreaLog.append(sim.format(new Date())
										+ "      Cleaning up any old device profiles, please wait...\n");
								jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());

								cucmserver.deleteDeviceProfile(userInfolist);
								jProgressBarPhaseComplete.setValue(50);
								cucmserver.deleteLine(userInfolist);
								jProgressBarPhaseComplete.setValue(99);
							}

							// The creeping bar is stopped after the cleanup, and processvalue is
							// reset before the modify step starts.
							waitservice2.setStop();
							processvalue = 0;

							// Unlike the add path, this wait writes a timestamped line on every
							// 5-second check.
							while (true)
							{
								if (!cucmserver.getServiceavailable())
								{
									jTextAreaLog.append(sim.format(new Date()) + "      Waiting for server response...\n");
									Thread.sleep(5000);
								}
								else
								{
									break;
								}

							}
							jTextAreaLog.append(sim.format(new Date()) + "      Number of users : " + usernum + "\n");
							jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
							cucmserver.modifyUserAndDeviceprofile(userInfolist, jProgressBarPhaseComplete,
									jTextAreaLog);
						}
						// oldnum holds the last number written, so the progress line is rewritten
						// only when processnum grows.
						int oldnum = 0;
						// Appends the progress line that the loop below edits in place. It ends in
						// "0%" followed by a newline.
						jTextAreaLog.append(sim.format(new Date()) + "      Updating user: 0%" + "\n");
						jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
						String notfoundCUCMstr = "";
						boolean stopped = false;
						// The loop also ends when the log reports a missing server definition or a network error
						while (!jTextAreaLog.getText().contains("Please Execute Define Unified Communications Server first !")
								&& !jTextAreaLog.getText().contains("Network connection error"))
						{
							// When the dialog is no longer visible, the server object is flagged
							// through performanceIsNotVisible and the run stops.
							if (this.isVisible())
							{
								// processnum is read as a percentage here. The loop ends at 100,
								// and the bar shows the value as is or scaled when the CUC phase
								// is still to come.
								Integer processnum = (Integer) hashtable.get("processnum");
								if (processnum > oldnum)
								{
									// The number behind the update percentage and the prompting text
									int length = jTextAreaLog.getText().length();
									// Replaces the old number that stands before "%", any
									// not-found suffix and the final newline. Example: the log
									// ends "...: 5%\n" with no suffix, oldnum is 5 and processnum
									// is 12. The range is length-3 to length-2, so "5" becomes
									// "12".
									jTextAreaLog.replaceRange("" + processnum, length - (2 + String.valueOf(oldnum).length() + notfoundCUCMstr.length()), length - (2 + notfoundCUCMstr.length()));
									String alltext = jTextAreaLog.getText();
									// indexOf finds the first "Updating user:". Going 6 characters
									// back skips the six spaces after the date, and the 16
									// characters before that point, which hold the old timestamp,
									// are replaced with the current time.
									int position = alltext.indexOf("Updating user:") - 6;
									jTextAreaLog.replaceRange(sim.format(new Date()),
											position - sim.format(new Date()).length(), position);

									length = jTextAreaLog.getText().length();
									// Once any user is not found, the suffix " (n not found)" is
									// placed before the final newline, replacing the previous
									// suffix. notfoundCUCMstr keeps the suffix so its length can
									// be subtracted in later edits.
									if (notfoundCUCMuser > 0)
									{
										jTextAreaLog.replaceRange(" (" + notfoundCUCMuser + " not found)",
												length - (notfoundCUCMstr.length() + 1), length - 1);

										notfoundCUCMstr = " (" + notfoundCUCMuser + " not found)";
									}
									oldnum = processnum;
									if (!ConfigurationUser_New.onlyupdateCUCM)
									{
										// When a CUC phase follows, the CUCM percentage fills only
										// 80% of the bar. For example, 50 shows as 50 * 8000 /
										// 10000 = 40.
										jProgressBarPhaseComplete.setValue(processnum * 8000 / 10000);
									}
									else
									{
										jProgressBarPhaseComplete.setValue(processnum);
									}
									jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
								}
								// At 100 the bar is set to 80 and stopped is set, so execution
								// goes on to the CUC phase or to the completion message.
								if (processnum == 100)
								{
									jProgressBarPhaseComplete.setValue(80);
									jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
									stopped = true;
									break;
								}
								try
								{
									// Polls once a second. An interrupt writes the message to the
									// log and leaves the loop as stopped.
									Thread.sleep(1000);
								}
								catch (InterruptedException e)
								{
									jTextAreaLog.append(sim.format(new Date()) + "      Some things error:"
											+ e.getMessage() + "\n");
									jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
									stopped = true;
									break;
								}
								finally
								{
									jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
								}
							}
							else
							{
								cucmserver.performanceIsNotVisible = true;
								return;
							}
						}
						// When the loop ended on one of the two error texts in the log, Finish is
						// made visible and the run ends there, before the CUC phase.
						if (!stopped)
						{
							jButtonFinish.setVisible(true);
							return;
						}

					}
					catch (Exception e)
					{

						// Any exception in the CUCM phase logs its message, fills the bar, enables
						// Finish and Back, and ends the run before the CUC phase.
						logger.error(e.getMessage());
						jTextAreaLog.append(sim.format(new Date()) + "      " + e.getMessage());
						jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
						jProgressBarPhaseComplete.setValue(100);
						jButtonFinish.setEnabled(true);
						jButtonBack.setEnabled(true);
						return;
					}
				}

				// The CUC phase runs only when onlyupdateCUCM is off. processnum is reset to 0 so
				// the polling loop counts users from the start.
				if (!ConfigurationUser_New.onlyupdateCUCM)
				{
					logger.info("Update CUCx Server start...");
					hashtable.put("processnum", 0);
					if (userInformationVO != null)
					{
						List<UserInfoVO_New> list = userInformationVO.getUserInfoVOList();
						List userInfolist = UserInfoVO_New.transferUserInfoVO(list);
						try
						{
							CUCxServer cucxserver = new CUCxServer(CUCxip, CUCxport, CUCxuser, CUCxpassword);

							DateSourceLoadVO_New dateSource_LoadVO = (DateSourceLoadVO_New) FlowRecode.getVo(Global.datesource_load_key);
							if (dateSource_LoadVO == null)
							{
								cucxserver.doCUCxEndUser(userInfolist, jProgressBarPhaseComplete, jTextAreaLog, false);
							}
							else
							{
								cucxserver.doCUCxEndUser(userInfolist, jProgressBarPhaseComplete, jTextAreaLog, false);
							}
							jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
							jTextAreaLog.append(sim.format(new Date()) + "      Starting update of users for CUxN\n");

							int oldnum = 0;
							// This progress line has three spaces before "0%", which leaves room
							// for a three-digit number without changing the line length.
							jTextAreaLog.append(sim.format(new Date()) + "      Updating user:   0%" + "\n");
							jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
							int currentNUM = 0;
							String notfoundstr = "";
							while (true)
							{
								Integer processnum = (Integer) hashtable.get("processnum");
								if (processnum > oldnum)
								{
									// Here processnum counts users done. For example, 3 of 12
									// users gives 3 * 100 / 12 = 25 percent.
									currentNUM = processnum * 100 / usernum;

									// The number behind the update percentage and the prompting text
									int numlength = new Integer(currentNUM).toString().length();
									oldnum = processnum;
									int length = jTextAreaLog.getText().length();
									// The replaced width is the new number's digit count. Starting
									// from "  0", the value 5 gives "  5", then 10 takes " 5" to
									// give " 10", then 100 takes " 10" to give "100".
									jTextAreaLog.replaceRange(new Integer(currentNUM).toString(),
											length - (2 + numlength + notfoundstr.length()), length
													- (2 + notfoundstr.length()));
									String alltext = jTextAreaLog.getText();
									// lastIndexOf picks this phase's line, because the CUCM phase
									// left its own "Updating user:" line earlier in the log.
									int position = alltext.lastIndexOf("Updating user:") - 6;
									jTextAreaLog.replaceRange(sim.format(new Date()),
											position - sim.format(new Date()).length(), position);

									length = jTextAreaLog.getText().length();
									if (notfoundCUCxuser > 0)
									{
										jTextAreaLog.replaceRange(" (" + notfoundCUCxuser + " not found)",
												length - (notfoundstr.length() + 1), length - 1);

										notfoundstr = " (" + notfoundCUCxuser + " not found)";
									}

									logger.info("Updating user: " + processnum + "/" + usernum + "\n");
									// The CUC phase fills the bar from 80 to 100. For 3 of 12
									// users, 3 * 10000 / 12 = 2500, then 2500 * 20 / 10000 = 5, so
									// the bar shows 85.
									processvalue = 80 + ((processnum * 10000 / usernum) * 20 / 10000);
									jProgressBarPhaseComplete.setValue(processvalue);

									jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
								}
								// The loop tests for equality, so it keeps polling once a second
								// until processnum reaches usernum exactly.
								if (processnum == usernum)
								{
									jProgressBarPhaseComplete.setValue(100);
									jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
									break;
								}
								try
								{
									Thread.sleep(1000);
								}
								catch (InterruptedException e)
								{
									jTextAreaLog.append(sim.format(new Date()) + "      Some things error:"
											+ e.getMessage() + "\n");
									break;
								}
								finally
								{
									jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
								}
							}
							// Change the PIN of each Unity Connection user
							List<String> userObjectList = new ArrayList<String>();
							// PINs are changed after the progress loop ends, including when the
							// loop was left by an interrupt.
							userObjectList = UnityConnection.getUserObjectId(CUCxuser + ":" + CUCxpassword, CUCxip);
							if (userObjectList.size() != 0)
							{
								for (int i = 0; i < userObjectList.size(); i++)
								{
									UnityConnection.changeUserPin(CUCxuser + ":" + CUCxpassword, CUCxip, userObjectList.get(i));
								}
							}
						}
						catch (Exception e)
						{
							// An exception logs its message and returns. The finally block still
							// fills the bar and enables Finish, but the completion message is not
							// written.
							logger.error(e.getMessage());
							jTextAreaLog.append(sim.format(new Date()) + "      " + e.getMessage());
							jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
							return;
						}
						finally
						{
							jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
							jProgressBarPhaseComplete.setValue(100);
							jButtonFinish.setEnabled(true);
						}
					}
				}
			}
			// Reached after the apply step ends normally, or straight after the save step when
			// apply was not chosen.
			jTextAreaLog
					.append(sim.format(new Date()) + "      The update is complete. Press Finish to continue\n");
			jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
			jProgressBarPhaseComplete.setValue(100);
			jButtonFinish.setEnabled(true);

		}
		else if (configurationVO_New != null)
		{
			GeneralVO_New generalVO_New = (GeneralVO_New) FlowRecode.getVo(Global.general_key);
			// With save-all on, the fixed save-all archive is rebuilt. Otherwise any earlier
			// save-all archive is deleted, so that file exists only while the option is on.
			if (generalVO_New != null && generalVO_New.isSaveAllData())
			{
				boolean saveAllDataFlag = saveAllData();
				if (saveAllDataFlag)
				{
					jTextAreaLog.append(sim.format(new Date()) + "      Save All Data successful!" + "\n");
					jTextAreaLog.append("\n");
					jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
					jProgressBarPhaseComplete.setValue(3);
				}
			}
			else
			{
				File saveAllDataTarFile = new File(Global.CSV_SAVE_ALL_FILE_TAR);
				if (saveAllDataTarFile.exists())
				{
					saveAllDataTarFile.delete();
				}
			}
			// Saving the configuration also exports the summary as text. A failure there shows an
			// error box and ends the run with Finish and Back enabled.
			if (configurationVO_New.isCheckBox_SaveConfiguration())
			{
				boolean csvFlag = createCSV();
				if (csvFlag)
				{
					jTextAreaLog.append(sim.format(new Date()) + "      Output tar file Path "
							+ configurationVO_New.getSaveConfigurationFile() + " successful!" + "\n\n");
					jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
					jProgressBarPhaseComplete.setValue(3);
				}

				SummaryInformationVO_New summaryInformationVO_New = (SummaryInformationVO_New) FlowRecode
						.getVo(Global.overview_key);
				if (summaryInformationVO_New != null)
				{
					try
					{
						summaryInformationVO_New.summaryInformationVOToTxt();
					}
					catch (Exception e)
					{

						JOptionPane.showMessageDialog(rootPane, "Failed to Export OverviewVO to txt.", "Attention",
								JOptionPane.ERROR_MESSAGE);
						jProgressBarPhaseComplete.setValue(100);
						jButtonFinish.setEnabled(true);
						jButtonBack.setEnabled(true);
						return;
					}

				}

			}

			if (configurationVO_New.isCheckBox_ApplyNow())
			{

				// Credentials for the server being configured, which is reached on port 8443. ip,
				// user and password are reused below for the port group, the connection test and
				// the SIP trunk calls.
				String ip = configurationVO_New.getIpUnified();
				String user = configurationVO_New.getUserNameUnified();
				String port = "8443";
				String password = configurationVO_New.getPasswordUnified();

				// Create a voicemail port
				String ipUnity = configurationVO_New.getIpUnity();
				String userUnity = configurationVO_New.getUserNameUnity();
				String passwordUnity = configurationVO_New.getPasswordUnity();

				// Create ports only if the Unity address, user name and password are all given
				if (ipUnity != null && !"".equals(ipUnity.trim()) && userUnity != null && !"".equals(userUnity.trim())
						&& passwordUnity != null && !"".equals(passwordUnity.trim()))
				{
					VoiceMessagingVO_New voiceMessageVo_New = (VoiceMessagingVO_New) FlowRecode
							.getVo(Global.voicemessaging_key);
					// The port count, the message-waiting on and off numbers and the integration
					// method are turned into strings for the UnityConnection calls.
					String numberOfPortInfo = String.valueOf(voiceMessageVo_New.getPortNumbers());
					String nWIOn = String.valueOf(voiceMessageVo_New.getOnNumbers());
					String nWIOff = String.valueOf(voiceMessageVo_New.getOffNumbers());

					String integrationMethod = String.valueOf(voiceMessageVo_New.getIntegrationMethod());

					String authorizationUnity = userUnity.trim() + ":" + passwordUnity.trim();

					try {
						// Every existing port is deleted first, so the ports added at the end make
						// up the whole set.
						List<String> portsObjectList = UnityConnection.listPorts(authorizationUnity,ipUnity);
						
						if(portsObjectList != null && portsObjectList.size() > 0){
							for(int i = 0; i < portsObjectList.size(); i++){
								UnityConnection.deletePorts(portsObjectList.get(i),authorizationUnity,ipUnity);
							}
						}
						
						// If no phone system is listed, one is added and the list is read again to
						// get the new object id.
						String phoneSystemObjectId = UnityConnection.listPhoneSystems(authorizationUnity, ipUnity);
						if (CCTUtil.isEmptyStr(phoneSystemObjectId))
						{
							UnityConnection.addNewPhoneSystem(authorizationUnity, ipUnity);
							phoneSystemObjectId = UnityConnection.listPhoneSystems(authorizationUnity, ipUnity);
						}

						String portGroupId = UnityConnection.listPortGroups(authorizationUnity, ipUnity);

						// A non-empty id means port groups exist, and they are all deleted before
						// a new one is added. Otherwise a group is added directly. The add steps
						// are the same in both cases.
						if (!CCTUtil.isEmptyStr(portGroupId))
						{
							List<String> portgroupObject = UnityConnection.listPortGroupsForDelete(
									authorizationUnity, ipUnity);
							// Delete the existing port groups before adding a new one
							for (int i = 0; i < portgroupObject.size(); i++)
							{
								UnityConnection.deletePortGroup(portgroupObject.get(i), authorizationUnity, ipUnity);
							}
							String portGroupTemplateId = UnityConnection.listPortGroupTemplates(authorizationUnity,
									ipUnity, integrationMethod);
							// SCCP groups take the message-waiting on and off numbers. SIP groups
							// take the server credentials, then get a server and a TFTP server
							// entry for ip; the server id listed by listPortGroupServer is then
							// deleted and the group is reset. A method matching neither adds no
							// group.
							if ("SCCP".equalsIgnoreCase(integrationMethod))
							{
								UnityConnection.addPortGroup(authorizationUnity, ipUnity, portGroupTemplateId,
										phoneSystemObjectId, ip, nWIOn, nWIOff);
							}
							else if ("SIP".equalsIgnoreCase(integrationMethod))
							{
								UnityConnection.addSIPPortGroup(authorizationUnity, ipUnity, portGroupTemplateId,
										phoneSystemObjectId, ip, user, password);
								// Add the servers and the TFTP server to the new SIP port group

								String sipPortGroupObjectId = UnityConnection.listPortGroups(authorizationUnity, ipUnity);

								UnityConnection.addSipPortGroupsServer(authorizationUnity, ipUnity, sipPortGroupObjectId, ip);

								UnityConnection.addSipPortGroupsTFTPServer(authorizationUnity, ipUnity, sipPortGroupObjectId, ip);

								String portGroupServerId = UnityConnection.listPortGroupServer(authorizationUnity, ipUnity, sipPortGroupObjectId);

								UnityConnection.deleteSipPortGroupsServer(authorizationUnity, ipUnity, sipPortGroupObjectId,
										portGroupServerId);

								UnityConnection.resetSipPortGroups(authorizationUnity, ipUnity, sipPortGroupObjectId);
							}
						}
						else
						{

							String portGroupTemplateId = UnityConnection.listPortGroupTemplates(authorizationUnity,
									ipUnity, integrationMethod);
							if ("SCCP".equalsIgnoreCase(integrationMethod))
							{
								UnityConnection.addPortGroup(authorizationUnity, ipUnity, portGroupTemplateId,
										phoneSystemObjectId, ip, nWIOn, nWIOff);
							}
							else if ("SIP".equalsIgnoreCase(integrationMethod))
							{
								UnityConnection.addSIPPortGroup(authorizationUnity, ipUnity, portGroupTemplateId,
										phoneSystemObjectId, ip, user, password);
								// Add the servers and the TFTP server to the new SIP port group

								String sipPortGroupObjectId = UnityConnection.listPortGroups(authorizationUnity, ipUnity);

								UnityConnection.addSipPortGroupsServer(authorizationUnity, ipUnity, sipPortGroupObjectId, ip);

								UnityConnection.addSipPortGroupsTFTPServer(authorizationUnity, ipUnity, sipPortGroupObjectId, ip);

								String portGroupServerId = UnityConnection.listPortGroupServer(authorizationUnity, ipUnity, sipPortGroupObjectId);

								UnityConnection.deleteSipPortGroupsServer(authorizationUnity, ipUnity, sipPortGroupObjectId,
										portGroupServerId);

								UnityConnection.resetSipPortGroups(authorizationUnity, ipUnity, sipPortGroupObjectId);
							}
						}

						// Ports are added to the group listed at this point, with the count taken
						// from the voice messaging settings.
						String vmServerObjectId = UnityConnection.getVmsservers(authorizationUnity, ipUnity);
						String portGroupObjectId = UnityConnection.listPortGroups(authorizationUnity, ipUnity);

						UnityConnection.addPorts(authorizationUnity, ipUnity, portGroupObjectId, vmServerObjectId,
								numberOfPortInfo);

					} catch (HttpConnectionException connectionException){
						// A connection failure only shows a warning, and the run still goes on to
						// the connection test and the server update.
						JOptionPane.showMessageDialog(rootPane, "Please check the configurtion of CUxN configure",
								"Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
					}
				}

				// The summary VO supplies the publisher node name and the overview data used for
				// the connection test and for the server and site update.
				SummaryInformationVO_New data = (SummaryInformationVO_New) FlowRecode.getVo(Global.overview_key);
				String authorization = user + ":" + password;
				String cucmname = data.getPublisherNode();

				jProgressBarPhaseComplete.setValue(2);
				logger.info("ip=" + ip + ", port" + port + ", cucmname=" + cucmname);

				StringBuffer version = new StringBuffer();
				StringBuffer errorinfo = new StringBuffer();
				// The node test runs only when the first test passes and its error text lacks the
				// hostname mismatch message. The result of the second test then decides.
				boolean issuccess = SendAxlMessage.ConnectionTest(ip, port, authorization, cucmname, version, errorinfo);
				if (issuccess
						&& !errorinfo.toString()
								.contains("Invalid first node Hostname or IP doesn\u2019t match CUCM"))
				{
					authorization = user + ":" + password;

					issuccess = SendAxlMessage.ConnectionTestNode(ip, port, authorization,
							data.changeToOverviewVO(), version, errorinfo);
				}
				if (!issuccess)
				{
					JOptionPane.showMessageDialog(rootPane, errorinfo, "Attention", JOptionPane.WARNING_MESSAGE,
							SystemUtil.getJOptionpanelIcon("information"));
					// Each error line goes to the log. The first carries the timestamp, and the
					// others are indented by as many spaces as the date is long, so they line up.
					String err[] = errorinfo.toString().split("\n");
					String date = sim.format(new Date());
					StringBuffer blank = new StringBuffer();
					for (int j = 0; j < date.length(); j++)
					{
						blank.append(" ");
					}
					for (int i = 0; i < err.length; i++)
					{
						if (i == 0)
						{
							jTextAreaLog.append(date + "      " + err[i] + "\n");
						}
						else
						{
							jTextAreaLog.append(blank + "      " + err[i] + "\n");
						}
						jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
					}
					jProgressBarPhaseComplete.setValue(100);
					jButtonFinish.setEnabled(true);
					jButtonBack.setEnabled(true);
					return;
				}
				else
				{
					Global.version = version.toString();
				}
				jProgressBarPhaseComplete.setValue(4);
				jTextAreaLog.append(sim.format(new Date()) + "      CUCM Connection successful!\n");
				jTextAreaLog.append(sim.format(new Date()) + "      Preparing to clear the data...\n");
				jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());

				SiteInformationVO_New siteInformationVO_New = (SiteInformationVO_New) FlowRecode
						.getVo(Global.siteinformation_key);
				siteInformationVO_New.getSiteInformationVOList();
				try
				{
					logger.info("update server and site...");
					// A local CUCMServer built from the converted configuration. It hides the
					// field of the same name inside this block.
					CUCMServer cucmserver = new CUCMServer(configurationVO_New.changeToConfigurationVO());

					logger.info("start do server and site");
					cucmserver.doServerAndSite(data.changeToOverviewVO(), data.changeToOverviewVO()
							.getSiteInformationVOList(), jProgressBarPhaseComplete, jTextAreaLog);

				}
				catch (Exception e)
				{
					// A failure here writes a generic message and returns, so the SIP, gateway and
					// LDAP steps are skipped. finally still enables Finish.
					jTextAreaLog.append(sim.format(new Date()) + "      update data error!" + "\n");
					jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
					jProgressBarPhaseComplete.setValue(100);
					jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
					return;
				}
				finally
				{
					jButtonFinish.setEnabled(true);
				}

				// added for sip trunk security profile
				CUCMServer ucmServerForSip = new CUCMServer();

				try
				{

					ucmServerForSip.addSipTrunkSecurityProfile(ip, user, password);
					// Add SIP profile
					ucmServerForSip.addSipProfile(ip, user, password);
					OverviewVO overviewVO = data.changeToOverviewVO();
					Map<String, List<String>> devicePoolNames = overviewVO.getDevicePoolNames();
					SiteInformationVO_New siteInformationVO = (SiteInformationVO_New) FlowRecode
							.getVo(Global.siteinformation_key);
					List<SiteVo_New> siteinfolist = siteInformationVO.getSiteInformationVOList();
					// The SIP trunk uses the first site and the first device pool name listed for
					// that site.
					SiteVo_New sitevo = siteinfolist.get(0);
					String sitename = sitevo.getSitename();
					List<String> namelist = devicePoolNames.get(sitename);

					ucmServerForSip.addSipTrunk(ip, user, password, ipUnity, namelist.get(0));
					ucmServerForSip.reset("Unity_Connection_SIP_Trunk");

					VoiceMessagingVO_New voiceMessageValue = (VoiceMessagingVO_New) FlowRecode.getVo(Global.voicemessaging_key);
					String pattern = String.valueOf(voiceMessageValue.getHuntPilotPorts());
					ucmServerForSip.addRoutePattern(ip, user, password, pattern);
					ucmServerForSip.updateSipTrunkSecurityProfile(ip, user, password);
				}
				catch (HttpConnectionException e)
				{
					jTextAreaLog.append(sim.format(new Date()) + "      addSipTrunkSecurityProfile error!" + "\n");
					jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
					jProgressBarPhaseComplete.setValue(100);
					jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
				}

			}

			if (configurationVO_New.isCheckBox_SaveGateway())
			{
				// The export log is started before any command file is written.
				ExportCommandUtil_New.initLog();
				SiteInformationVO_New siteInformationVO_New = (SiteInformationVO_New) FlowRecode
						.getVo(Global.siteinformation_key);
				List<SiteVo_New> voList = siteInformationVO_New.getSiteInformationVOList();

				// new File("") resolves to the working directory, so the template is read from
				// template/gateway under the directory the program was started from.
				File file = new File("");
				String xmlfilepath = file.getAbsolutePath() + "/template/gateway/GATEWAY_TEMPLATE.xml";
				File baseXmlFile = new File(xmlfilepath);
				if (baseXmlFile.exists())
				{
					// Validation writes its findings to the log but does not stop the export.
					validateTemplateXML(xmlfilepath, jTextAreaLog);
					jTextAreaLog.append(sim.format(new Date()) + "      Export command file path :\n");
					jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
					for (int i = 0; i < voList.size(); i++)
					{
						// Each site gets SIP_<site>_GWY.txt. A site with a second SIP gateway also
						// gets SIP_<site>_GWY2.txt, built with site number 2.
						exportCommandFile(xmlfilepath, configurationVO_New.getGatewayFile(), voList.get(i), 1);
						jTextAreaLog.append(sim.format(new Date()) + "      "
								+ configurationVO_New.getGatewayFile() + File.separator + "SIP_"
								+ voList.get(i).getSitename() + "_GWY" + ".txt\n");
						jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
						String sipgateway2 = voList.get(i).getSipgateway2();
						if (sipgateway2 != null && !"".equals(sipgateway2))
						{
							exportCommandFile(xmlfilepath, configurationVO_New.getGatewayFile(), voList.get(i), 2);
							jTextAreaLog.append(sim.format(new Date()) + "      "
									+ configurationVO_New.getGatewayFile() + File.separator + "SIP_"
									+ voList.get(i).getSitename() + "_GWY" + 2 + ".txt\n");
							jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
						}
					}

				}
				else
				{
					JOptionPane.showMessageDialog(null,
							"Gateway template does not exist. Please\n" + "check the " + " .."
									+ "\\template\\gateway" + " directory.", "Attention", JOptionPane.WARNING_MESSAGE,
							SystemUtil.getJOptionpanelIcon("information"));
					jTextAreaLog.append(sim.format(new Date())
							+ "      The gateway template does not exist, the export has stopped.\n\n");
					jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
					jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
					logger.error(" Base xml file is not exist !");
					ExportCommandUtil_New.writelog("Base xml file is not exist !");
				}
			}

			jTextAreaLog
					.append(sim.format(new Date()) + "      The update is complete. Press Finish to continue\n");
			jTextAreaLog.setCaretPosition(jTextAreaLog.getText().length());
			jProgressBarPhaseComplete.setValue(100);

			// The LDAP sync wait window is shown only when the changes were applied and LDAP sync
			// is on. It is centred the same way as the other windows.
			if (configurationVO_New.isCheckBox_ApplyNow() && generalVO_New != null && generalVO_New.isLDAPSync())
			{
				// Show the WaitForLDAPSync window in the center of the screen
				WaitForLDAPSync tempserver = new WaitForLDAPSync(this, "", true);
				int tempwindowWidth = tempserver.getWidth();
				int tempwindowHeight = tempserver.getHeight();
				tempserver.setLocation((NewJFrame_New.screenWidth / 2 - tempwindowWidth / 2),
						(NewJFrame_New.screenHeight / 2 - tempwindowHeight / 2));
				tempserver.setVisible(true);
			}
			// Finish is enabled last, after the LDAP wait window when that window is shown.
			jButtonFinish.setEnabled(true);
		}
	}

	/**
	 * xml template validate
	 *
	 * @param xmlfilepath
	 * @param jTextAreaContent
	 */
	private void validateTemplateXML(String xmlfilepath, JTextArea jTextAreaContent)
	{
		try
		{
			File f = new File(xmlfilepath);
			SAXReader reader = new SAXReader();
			// External general and parameter entities are turned off before parsing, so the parser
			// does not load external entities referenced from the template.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document doc = reader.read(f);
			Element root = doc.getRootElement();
			// Each template section is checked against its matching XMLTemplateReadonlyElement
			// value, and the results are written to the given text area.
			ExportCommandUtil_New.validateConferenceBridge(root, XMLTemplateReadonlyElement.conferenceBridge,
					jTextAreaContent);
			ExportCommandUtil_New.validateGateway(root, XMLTemplateReadonlyElement.gateway, jTextAreaContent);
			ExportCommandUtil_New.validateDialPeersvoip(root, XMLTemplateReadonlyElement.dialPeersvoip, jTextAreaContent);
			ExportCommandUtil_New.validateDialpeerspots(root, XMLTemplateReadonlyElement.dialpeerspots, jTextAreaContent);
			ExportCommandUtil_New.validateSCCPSRST(root, XMLTemplateReadonlyElement.sCCPSRST, jTextAreaContent);
			ExportCommandUtil_New.validateSIPSRST(root, XMLTemplateReadonlyElement.sIPSRST, jTextAreaContent);

		}
		catch (DocumentException e)
		{
			// A template that cannot be parsed gets a fixed message in the log. Any other
			// exception is only logged.
			logger.error(e.getMessage());
			jTextAreaContent
					.append("You cann't remove or add readonly command for ELEMENTNAME ! Please check it !\n");
		}
		catch (Exception e1)
		{
			logger.error(e1.getMessage());
		}
	}

	/**
	 * Generate a command file
	 *
	 * @param xmlfilepath
	 * @param filepath
	 * @param sitevo_New
	 */
	private void exportCommandFile(String xmlfilepath, String filepath, SiteVo_New sitevo_New, int sipsitenumber)
	{
		PrintWriter out = null;
		try
		{
			// A missing site or a missing site name produces no file.
			if (sitevo_New == null || sitevo_New.getSitename() == null)
			{
				return;
			}
			File f = new File(xmlfilepath);
			SAXReader reader = new SAXReader();
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document doc = reader.read(f);
			Element root = doc.getRootElement();
			File file = new File(filepath);
			// mkdir creates only the last folder in the path, so the parent of filepath has to
			// exist already.
			if (!file.exists())
			{
				file.mkdir();
			}
			String filepathForLog = "";
			// Site number 1 writes SIP_<site>_GWY.txt. Any other number is appended to the name;
			// for example, 2 gives SIP_<site>_GWY2.txt.
			if (1 == sipsitenumber)
			{
				filepathForLog = filepath + File.separator + "SIP_" + sitevo_New.getSitename() + "_GWY" + ".txt";
			}
			else
			{
				filepathForLog = filepath + File.separator + "SIP_" + sitevo_New.getSitename() + "_GWY" + sipsitenumber
						+ ".txt";
			}

			// FileWriter creates or truncates the file, so a later export replaces the earlier
			// file for the same site.
			out = new PrintWriter(new BufferedWriter(new FileWriter(filepathForLog)));

			// The sections are printed in this fixed order, which is their order in the file. The
			// site-specific sections get the converted site and, where it is passed, the site
			// number.
			ExportCommandUtil_New.printTitle(root, out, sitevo_New.changeToSiteVo(), sipsitenumber);
			ExportCommandUtil_New.printNodes(root, out);
			ExportCommandUtil_New.printConferenceBridge(root, out, sitevo_New.changeToSiteVo(), sipsitenumber);
			ExportCommandUtil_New.printGateway(root, out);
			ExportCommandUtil_New.printDialPeersvoip(root, out);
			ExportCommandUtil_New.printDialpeerspots(root, out);
			ExportCommandUtil_New.printSRSTvoicetranslation(root, out, sitevo_New.changeToSiteVo());
			ExportCommandUtil_New.printSCCPSRST(root, out, sitevo_New.changeToSiteVo(), sipsitenumber);
			ExportCommandUtil_New.printSIPSRST(root, out, sitevo_New.changeToSiteVo());
			ExportCommandUtil_New.printOptionalBlockVoiceonWAN(root, out, sitevo_New.changeToSiteVo());

			ExportCommandUtil_New.checkSuccessForLog(filepathForLog);
		}
		catch (DocumentException e)
		{
			logger.error(e.getMessage());
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}
		finally
		{
			// The writer is flushed and closed whether or not printing failed, so buffered
			// commands still reach the file.
			if (out != null)
			{
				out.flush();
				out.close();
			}
		}
	}

	/**
	 * Dialog title used to pick the description, the CSV set and the Back target. Both
	 * constructors set it.
	 */
	private String title = "";

	/**
	 * getTitle and setTitle override the dialog's own methods with this field. Calling setTitle
	 * therefore changes only this field and not the text the window system shows.
	 */
	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	/**
	 * Components built in initComponents. run updates jTextAreaLog and jProgressBarPhaseComplete
	 * from its background thread.
	 */
	private JButton jButtonBack;

	private JButton jButtonCancel;

	private JButton jButtonFinish;

	private JLabel jLabelCSH;

	private JLabel jLabelDescription;

	private JLabel jLabelUpdateInfo;

	private JPanel jPanelContent;

	private JPanel jPanelContentLog;

	private JProgressBar jProgressBarPhaseComplete;

	private JScrollPane jScrollPaneCSH;

	private JScrollPane jScrollPaneLog;

	private JTextArea jTextAreaCSHdetail;

	private JTextArea jTextAreaLog;

	/**
	 * Helper that moves the bar slowly upward while run waits on the server. run starts it on its
	 * own thread and calls setStop when the wait is over.
	 */
	class waitservice implements Runnable
	{
		/**
		 * The field is volatile, so a stop written by the run thread is seen by this helper's
		 * loop.
		 */
		private volatile boolean stop = false;

		public void setStop()
		{
			stop = true;
		}

		public void run()
		{
			while (!stop)
			{
				// Adds 1 every 5 seconds and never goes past 29. Starting from 0, it takes 29 * 5
				// = 145 seconds to reach 29.
				if (jProgressBarPhaseComplete.getValue() < 29)
				{
					jProgressBarPhaseComplete.setValue(jProgressBarPhaseComplete.getValue() + 1);
				}
				try
				{
					// After setStop, the loop may still sleep for up to 5 seconds before it ends.
					Thread.sleep(5000);
				}
				catch (InterruptedException e)
				{
					// An interrupt only prints the trace. The loop keeps going until stop is set.
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * @param args
	 *            the command line arguments
	 */
	public static void main(String args[])
	{

		// Opens the dialog on the event thread with a new user VO and no owner or title, so run
		// takes the user branch as soon as the dialog is built.
		ConfigurationUserVO_New configurationUserVO = new ConfigurationUserVO_New();
		java.awt.EventQueue.invokeLater(new Runnable()
		{
			public void run()
			{
				new Performance_New(null, null, true, configurationUserVO).setVisible(true);
			}
		});
	}

}
