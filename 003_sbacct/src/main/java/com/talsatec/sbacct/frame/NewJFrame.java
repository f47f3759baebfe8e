/*
 * Builds and runs the application's main window: a fixed-size frame with a header banner, a
 * central image and a notice text, plus a menu bar whose items each open a modal dialog centred on
 * the screen. main creates the frame on the Swing event thread and stores it in the static jframe,
 * which the dialogs then use as their owner. The constructor captures the screen size into the
 * static screenWidth and screenHeight, which are used to centre the frame and the dialogs. Before
 * the new-server dialog opens, saved settings are unpacked from a tar archive into a temporary
 * folder, parsed from CSV into value objects and stored in FlowRecode. Help runs on a separate
 * daemon thread through the SWT display, and closing the window asks for confirmation before
 * exiting.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.DeploymentVO;
import com.talsatec.sbacct.frame.vo.DialPlanVO;
import com.talsatec.sbacct.frame.vo.FiledsMappingVO;
import com.talsatec.sbacct.frame.vo.GeneralVO;
import com.talsatec.sbacct.frame.vo.LdapInformationVO;
import com.talsatec.sbacct.frame.vo.PhoneNTPAndDateVO;
import com.talsatec.sbacct.frame.vo.SiteInformationVO;
import com.talsatec.sbacct.help.CoolBrowser;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.SystemCenter;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.UIManager;
import javax.swing.event.HyperlinkEvent;

import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.Display;
import org.xeustechnologies.jtar.TarEntry;
import org.xeustechnologies.jtar.TarInputStream;

public class NewJFrame extends JFrame {
	/**
	 * Set only by main after the constructor returns; the menu handlers pass it as the owner of
	 * their dialogs, so it stays null if the frame is built by other means.
	 */
	public static NewJFrame jframe = null;
	
	/**
	 * Screen size in pixels, captured once in the constructor and read by main and the
	 * dialog-opening handlers to centre windows; a later change of display resolution is not
	 * picked up.
	 */
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	
	private static final Logger logger = Logger.getLogger(NewJFrame.class);
	/** Creates new form NewJFrame */
	public NewJFrame() {
		super("Smart Business Configurator for Collaboration");
		// The platform look and feel is applied before initComponents creates any component, so
		// every widget picks it up; a failure only prints the stack trace and the default look
		// stays.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame.class.getResource("image/cisco.png")));
		// The window icon is scaled to 1000 by 1000 pixels before being set on the frame.
		img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
		setIconImage(img.getImage()); // 设置JFrame图标
		
		
		Toolkit kit = Toolkit.getDefaultToolkit(); // 定义工具包
		Dimension screenSize = kit.getScreenSize(); // 获取屏幕的尺寸

		screenWidth = screenSize.width;
		screenHeight = screenSize.height;
		
		// Components must exist before addEvent runs, because addEvent attaches listeners to the
		// menu items created in initComponents.
		initComponents();
		addEvent();
		logger.info("server start...");
		SystemCenter.initSystem();
		// 当关闭窗口时，提示用户
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

		// This runs after initComponents, so DO_NOTHING_ON_CLOSE replaces the EXIT_ON_CLOSE set
		// there; the window then closes only through System.exit when the user answers Yes, while
		// No or dismissing the dialog keeps it open.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				int flag = JOptionPane.showConfirmDialog(rootPane, "Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?",
						"Do you really want to quit?", JOptionPane.YES_NO_OPTION);

				if (flag == JOptionPane.YES_OPTION) {
					System.exit(0);
				}
			}
		});
	}

	/**
	 * Loads the banner logo from the classpath beside this class and scales it to 65 by 50 pixels;
	 * the header layout gives its label a fixed width of 81.
	 */
	public ImageIcon geticon() {
		ImageIcon headIcon = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
				NewJFrame.class.getResource("image/SBA-logo-collaboration.png")));
		headIcon.setImage(headIcon.getImage().getScaledInstance(65, 50, Image.SCALE_DEFAULT));
		return headIcon;
	}


	Point loc = null;
	Point tmp = null;
	boolean isDragged = false;
	/**
	 * Most recently started help thread; each click on Help replaces it with a new one.
	 */
	Thread t2;

	@SuppressWarnings("unused")
	private void setDragable() {
		addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				isDragged = false;
				jframe.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}

			public void mousePressed(MouseEvent e) {
				tmp = new Point(e.getX(), e.getY());
				isDragged = true;
				jframe.setCursor(new Cursor(Cursor.MOVE_CURSOR));
			}
		});
		addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseDragged(MouseEvent e) {
				if (isDragged) {
					loc = new Point(jframe.getLocation().x
							+ e.getX() - tmp.x, jframe.getLocation().y + e.getY()
							- tmp.y);
					jframe.setLocation(loc);
				}
			}
		});
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {

		// Every component is created first, then configured and laid out below.
		jPanel3 = new javax.swing.JPanel();
		jPanel2 = new javax.swing.JPanel();
		jLabelCiscoICON = new javax.swing.JLabel();
		jLabelTitle = new javax.swing.JLabel();
		jLabelVersion = new javax.swing.JLabel();
		jLabelSBCCIcon = new javax.swing.JLabel();
		jTextArea1 = new javax.swing.JTextArea();
		jLabelFlowImage = new javax.swing.JLabel();
		jMenuBar = new javax.swing.JMenuBar();
		jMenuServerDeployment = new javax.swing.JMenu();
		jMenuItemNewServer = new javax.swing.JMenuItem();
		jMenuItemNewUser = new javax.swing.JMenuItem();
		jMenuItemModifyServer = new javax.swing.JMenuItem();
		jMenuItemModifyUser = new javax.swing.JMenuItem();
		jMenuPhoneDeployment = new javax.swing.JMenu();
		jMenuItemPhoneDeployment = new javax.swing.JMenuItem();
		jMenuBlank = new javax.swing.JMenu();
		jMenuHelp = new javax.swing.JMenu();
		jMenuAbout = new javax.swing.JMenu();

		// Fixed size: pack at the end sizes the frame from the preferred sizes set below, and the
		// user cannot change it.
		setResizable(false);
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		setBackground(new java.awt.Color(255, 255, 255));

		jPanel3.setBackground(new java.awt.Color(255, 255, 255));
		jPanel3.setPreferredSize(new Dimension(998, 717));
		jPanel2.setBackground(new java.awt.Color(22, 106, 135));

		jLabelCiscoICON.setIcon(new javax.swing.ImageIcon(getClass()
				.getResource("image/cisco2.png"))); // NOI18N
		jLabelCiscoICON.setIconTextGap(0);

		jLabelTitle.setFont(new java.awt.Font("Verdana", 1, 19)); // NOI18N
		jLabelTitle.setForeground(new java.awt.Color(255, 255, 255));
		jLabelTitle
				.setText("Smart Business Configurator for Collaboration");

		jLabelVersion.setFont(new java.awt.Font("Verdana", 1, 14)); // NOI18N
		jLabelVersion.setForeground(new java.awt.Color(255, 255, 255));
		jLabelVersion.setText("System Version 2.0");

		jLabelSBCCIcon.setIcon(this.geticon());

		// Header row, left to right: 32 px gap, logo fixed at 133 px, 18 px gap, a column with the
		// version (229 px) under the title (686 px preferred, may grow), an unrelated-component
		// gap, the right icon at 81 px, then a 24 px margin.
		GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		jPanel2Layout.setHorizontalGroup(
			jPanel2Layout.createParallelGroup(Alignment.LEADING)
				.addGroup(jPanel2Layout.createSequentialGroup()
					.addGap(32)
					.addComponent(jLabelCiscoICON, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE)
					.addGap(18)
					.addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
						.addComponent(jLabelVersion, GroupLayout.PREFERRED_SIZE, 229, GroupLayout.PREFERRED_SIZE)
						.addComponent(jLabelTitle, GroupLayout.DEFAULT_SIZE, 686, Short.MAX_VALUE))
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addComponent(jLabelSBCCIcon, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE)
					.addGap(24))
		);
		// Vertically the right icon starts at the container gap and may stretch, while the logo
		// (67 px) and the title and version stack start 22 px down; the row ends with a bottom gap
		// of at least 23 px.
		jPanel2Layout.setVerticalGroup(
			jPanel2Layout.createParallelGroup(Alignment.LEADING)
				.addGroup(jPanel2Layout.createSequentialGroup()
					.addGroup(jPanel2Layout.createParallelGroup(Alignment.TRAILING, false)
						.addGroup(Alignment.LEADING, jPanel2Layout.createSequentialGroup()
							.addContainerGap()
							.addComponent(jLabelSBCCIcon, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						.addGroup(Alignment.LEADING, jPanel2Layout.createSequentialGroup()
							.addGap(22)
							.addGroup(jPanel2Layout.createParallelGroup(Alignment.TRAILING, false)
								.addComponent(jLabelCiscoICON, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
								.addGroup(jPanel2Layout.createSequentialGroup()
									.addGap(4)
									.addComponent(jLabelTitle)
									.addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
									.addComponent(jLabelVersion, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)))))
					.addContainerGap(23, Short.MAX_VALUE))
		);

		// Read-only notice text, wrapped at word boundaries in a small grey font.
		jTextArea1.setBackground(new java.awt.Color(255, 255, 255));
		jTextArea1.setColumns(20);
		jTextArea1.setEditable(false);
		jTextArea1.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 8)); // NOI18N
		jTextArea1.setForeground(new java.awt.Color(153, 153, 153));
		jTextArea1.setLineWrap(true);
		jTextArea1.setWrapStyleWord(true);
		jTextArea1.setRows(5);
		jTextArea1
				.setText("Copyright © 2011 - 2013 Cisco Systems, Inc.\nAll rights reserved."
						+ "\n\nThis product contains cryptographic features and is "
						+ "subject to United States and local country laws governing import,"
						+ " export, transfer and use. Delivery of  Cisco cryptographic products"
						+ " does not imply third-party authority to import, export, distribute "
						+ "or use encryption. Importers, exporters, distributors and users are "
						+ "responsible for compliance with U.S. and local country laws. By using "
						+ "this product you agree to comply with applicable laws and regulations. "
						+ "If you are unable to comply with U.S. and local laws, return this product immediately.\n");
		jTextArea1.setCaretColor(Color.gray);

		jLabelFlowImage.setIcon(UtilForImage.getSBCCGraphicn());

		GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
		jPanel3.setLayout(jPanel3Layout);
		// Content column: the flow image (973 px preferred, stretchable), the header at its
		// preferred size, and the notice text fixed at 931 px after a 10 px indent, all left
		// aligned.
		jPanel3Layout.setHorizontalGroup(
			jPanel3Layout.createParallelGroup(Alignment.LEADING)
				.addGroup(jPanel3Layout.createSequentialGroup()
					.addGroup(jPanel3Layout.createParallelGroup(Alignment.TRAILING)
						.addGroup(Alignment.LEADING, jPanel3Layout.createSequentialGroup()
							.addContainerGap()
							.addComponent(jLabelFlowImage, GroupLayout.DEFAULT_SIZE, 973, Short.MAX_VALUE))
						.addComponent(jPanel2, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGroup(Alignment.LEADING, jPanel3Layout.createSequentialGroup()
							.addGap(10)
							.addComponent(jTextArea1, GroupLayout.PREFERRED_SIZE, 931, GroupLayout.PREFERRED_SIZE)))
					.addContainerGap())
		);
		// Top to bottom: header, 18 px gap, image fixed at 413 px high, a flexible gap preferring
		// 51 px, and the notice at 69 px.
		jPanel3Layout.setVerticalGroup(
			jPanel3Layout.createParallelGroup(Alignment.LEADING)
				.addGroup(jPanel3Layout.createSequentialGroup()
					.addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addGap(18)
					.addComponent(jLabelFlowImage, GroupLayout.PREFERRED_SIZE, 413, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(ComponentPlacement.RELATED, 51, Short.MAX_VALUE)
					.addComponent(jTextArea1, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))
		);

		jMenuBar.setForeground(new java.awt.Color(240, 240, 240));
		jMenuBar.setBackground(new java.awt.Color(240, 240, 240));

		// A GridBagLayout replaces the menu bar's default layout so each menu sits in its own
		// column, 0 to 4, of a single row and can be given extra internal padding.
		GridBagLayout gbaglayout = new GridBagLayout();
		jMenuBar.setLayout(gbaglayout);

		jMenuServerDeployment.setText("   Server Deployment     |  ");

		jMenuItemNewServer.setText("New CUCM Server and Site");
		jMenuServerDeployment.add(jMenuItemNewServer);

		jMenuItemNewUser.setText("New CUCM and CUC Users and Device Profiles");
		jMenuServerDeployment.add(jMenuItemNewUser);

		jMenuItemModifyServer.setText("Modify CUCM Server and Site");
		jMenuServerDeployment.add(jMenuItemModifyServer);

		jMenuItemModifyUser.setText("Modify CUCM and CUC Users and Device Profiles");
		jMenuServerDeployment.add(jMenuItemModifyUser);

		int gridx = 0;
		int gridy = 0;
		int gridwidth = 1;
		int gridheight = 1;
		int weightx = 1;
		int weighty = 1;
		int anchor = GridBagConstraints.EAST;
		int fill = GridBagConstraints.BOTH;
		Insets inset = new Insets(0, 0, 0, 0);
		int ipadx = 0;
		int ipady = 0;

		// weightx and weighty of 1 on every cell share spare width equally among the five columns,
		// and fill BOTH stretches each menu over its whole cell.
		GridBagConstraints c = new GridBagConstraints(gridx, gridy, gridwidth,
				gridheight, weightx, weighty, anchor, fill, inset, ipadx, ipady);
		gbaglayout.setConstraints(jMenuServerDeployment, c);
		jMenuBar.add(jMenuServerDeployment);

		jMenuPhoneDeployment.setText(" Phone Deployment     ");

		jMenuItemPhoneDeployment.setText("Phone Deployment");
		jMenuPhoneDeployment.add(jMenuItemPhoneDeployment);
		c = new GridBagConstraints(1, 0, gridwidth,
				gridheight, weightx, weighty, anchor, fill, inset, ipadx, ipady);
		gbaglayout.setConstraints(jMenuPhoneDeployment, c);
		jMenuBar.add(jMenuPhoneDeployment);

		// disabled spacer pushing Help and About to the right
		jMenuBlank.setText("");
		jMenuBlank.setEnabled(false);
		jMenuBlank.setFocusable(false);
		// The 540 in the ipadx position adds that many pixels of internal padding to this cell's
		// width.
		c = new GridBagConstraints(2, 0, gridwidth,
				gridheight, weightx, weighty, anchor, fill, inset, 540, ipady);
		gbaglayout.setConstraints(jMenuBlank, c);
		jMenuBar.add(jMenuBlank);

		jMenuHelp.setText("Help   |");

		c = new GridBagConstraints(3, 0, gridwidth,
				gridheight, weightx, weighty, anchor, fill, inset, ipadx, ipady);
		gbaglayout.setConstraints(jMenuHelp, c);
		jMenuBar.add(jMenuHelp);

		jMenuAbout.setText(" About");
		c = new GridBagConstraints(4, 0, gridwidth,
				gridheight, weightx, weighty, anchor, fill, inset, ipadx, ipady);
		gbaglayout.setConstraints(jMenuAbout, c);
		jMenuBar.add(jMenuAbout);
		setJMenuBar(jMenuBar);

		// The content pane holds only jPanel3, fixed at 984 px wide and preferring 663 px in
		// height; pack then sizes the frame to fit it plus the menu bar and window borders.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(Alignment.LEADING)
				.addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, 984, GroupLayout.PREFERRED_SIZE)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(Alignment.LEADING)
				.addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, 663, Short.MAX_VALUE)
		);
		pack();
	}

	private void addEvent() {
		// Each menu item handler first requests a garbage collection and then delegates to a
		// method that opens its dialog later on the event queue.
		jMenuItemNewServer.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				System.gc();
				newServer(evt);
			}
		});
		// Menu select listener for launching the form
		jMenuItemNewUser.addActionListener(
				new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						System.gc();
						UserDevice(evt);
					}
				});
		// Menu select listener for launching the form
		jMenuItemModifyServer.addActionListener(
				new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						System.gc();
						loadDateSource(evt);
					}
				});

		// Menu select listener for launching the form
		jMenuItemModifyUser.addActionListener(
				new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						System.gc();
						loadUserDevice(evt);
					}
				});

		jMenuItemPhoneDeployment
				.addActionListener(
						new java.awt.event.ActionListener() {
							public void actionPerformed(
									java.awt.event.ActionEvent evt) {
								System.gc();
								phonedeployment(evt);
							}
						});

		// Menu select listener for launching the form
		jMenuHelp.addMouseListener(
				new MouseAdapter() {
					// Help and About are top-level menus with no items, so they react to mouse
					// clicks rather than action events.
					public void mouseClicked(MouseEvent evt) {
						System.gc();
						jMenuHelpActionPerformed(evt);
					}
				});

		// Menu select listener for launching the form
		jMenuAbout.addMouseListener(
				new MouseAdapter() {
					public void mouseClicked(MouseEvent evt) {
						jMenuAboutActionPerformed(evt);
					}
				});
	}

	/**
	 * Extracts the tar archive at fileName into Global.CSV_TEMPORARY_FILE_PATH and returns true,
	 * or false when the archive does not exist or any step throws, in which case the exception is
	 * printed. Whatever was in the destination folder is deleted first, so the CSV readers only
	 * see files from this archive.
	 */
	private boolean cSVTOVOBySelectTar(String fileName) {

		try {
			File tarFilePath = new File(fileName);
			
			if (!tarFilePath.exists()) {
				return false;
			}
			
			String destFolder = Global.CSV_TEMPORARY_FILE_PATH;
			File filePath = new File(destFolder);
			
			if (filePath.isDirectory() || filePath.exists()) {
				CCTUtil.deleteDirectory(destFolder);
			}
			filePath.mkdirs();

			// The canonical destination plus a trailing separator is the prefix each extracted
			// file must have; the separator stops a sibling folder such as tmp2 from matching a
			// destination named tmp.
			String destCanonicalPath = filePath.getCanonicalPath() + File.separator;
			TarInputStream tis = new TarInputStream(new BufferedInputStream(new FileInputStream(fileName)));
			try {
			TarEntry entry;

			// Entries are read in archive order; after getNextEntry, read returns only the current
			// entry's bytes and then -1, which ends the inner copy loop.
			while ((entry = tis.getNextEntry()) != null) {
				int count;
				byte data[] = new byte[2048];

				File outFile = new File(destFolder + File.separator + entry.getName());
				// An entry whose name resolves outside the destination, for example ../x, is
				// skipped without its data being written.
				if (!outFile.getCanonicalPath().startsWith(destCanonicalPath)) {
					continue;
				}

				FileOutputStream fos = new FileOutputStream(outFile);
				BufferedOutputStream dest = new BufferedOutputStream(fos);
				// Closing in finally releases the output file even when a read or write throws.
				try {
				while ((count = tis.read(data)) != -1) {
					dest.write(data, 0, count);
				}

				dest.flush();
				} finally {
				dest.close();
				}
			}
			} finally {
			// The archive stream is closed whether extraction finished or failed.
			tis.close();
			}
			
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Opens the new-server dialog on the event queue after clearing FlowRecode. If the combined
	 * save archive exists it is unpacked, and each section is parsed from its CSV into a value
	 * object and stored in FlowRecode under its Global key; the deployment object is also passed
	 * straight to the dialog.
	 */
	private void newServer(ActionEvent evt) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				FlowRecode.clear();
				DeploymentVO deploymentVO = null;
				
				// Without the archive deploymentVO stays null. If a later parse throws,
				// deploymentVO keeps whatever was already assigned, and objects stored before the
				// failure remain in FlowRecode.
				File saveAllDataTarFile = new File(Global.CSV_SAVE_ALL_FILE_TAR);
				if (saveAllDataTarFile.exists()) {
					try {
						
						// retrieve data from tar file.
						cSVTOVOBySelectTar(Global.CSV_SAVE_ALL_FILE_TAR);
						
						deploymentVO = DeploymentVO.csvToDeploymentVO();
						GeneralVO generalVO = GeneralVO.csvToGeneralVO();
						DialPlanVO dialPlanVO = DialPlanVO.csvToDialPlanVO();
						LdapInformationVO ldapInformationVO = LdapInformationVO.csvToLdapInformationVO();
						FiledsMappingVO filedsMappingVO = FiledsMappingVO.csvToFiledsMappingVO();
						PhoneNTPAndDateVO phoneNTPAndDateVO = PhoneNTPAndDateVO.csvToPhoneNTPAndDateVO();
						
						FlowRecode.putVo(Global.deployment_key, deploymentVO);
						FlowRecode.putVo(Global.general_key, generalVO);
						FlowRecode.putVo(Global.dialplan_key, dialPlanVO);
						FlowRecode.putVo(Global.ldapinformation_key, ldapInformationVO);
						FlowRecode.putVo(Global.filedsMapping_key, filedsMappingVO);
						FlowRecode.putVo(Global.phonentpanddate_key, phoneNTPAndDateVO);
						
						// Site information is read only when the general settings select
						// remoteSites; otherwise nothing is stored under the site key.
						if ("remoteSites".equals(generalVO.getSelectRadio())) {
							SiteInformationVO siteInformationVO = SiteInformationVO.csvToSiteInformationVO();
							FlowRecode.putVo(Global.siteinformation_key, siteInformationVO);
							
						}
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				// The dialog is modal, so setVisible blocks this task until it closes. Centring
				// example: on a 1920 by 1080 screen an 800 by 600 dialog is placed at (960 - 400,
				// 540 - 300) = (560, 240).
				Deployment server = new Deployment(jframe, "New CUCM Server and Site", true, deploymentVO);

				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				server.setLocation(screenWidth / 2 - windowWidth / 2, 	screenHeight / 2 - windowHeight / 2);
				server.setVisible(true);
			}
		});
	}

	/**
	 * Starts a daemon thread that runs the help browser through syncExec on the SWT display
	 * thread; the click handler returns at once, and the thread does not keep the JVM alive on
	 * exit. Nothing opens when Global.FLAG equals "aa".
	 */
	private void jMenuHelpActionPerformed(MouseEvent evt) {
		class MyCommon extends Thread {
			public void run() {
				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						if ("aa".equals(Global.FLAG)) {
							return;
						}
						CoolBrowser.run();
					}
				});
			}
		}
		// MyCommon is itself a Thread but is passed as the Runnable of another thread, so its run
		// executes on t2.
		t2 =new Thread(new MyCommon());
		t2.setDaemon(true);
		t2.start();


	}

	/**
	 * Opens the modal About dialog, centred the same way as the other dialogs, without touching
	 * FlowRecode.
	 */
	private void jMenuAboutActionPerformed(MouseEvent evt) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				
				About server = new About(jframe, "About", true, null);
				
				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				server.setLocation(screenWidth / 2 - windowWidth / 2,
						screenHeight / 2 - windowHeight / 2);
				server.setVisible(true);
			}
		});
	}

	private void doLink(HyperlinkEvent evt) {
		if (evt.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			try {
				String command = "explorer.exe ";
				command += evt.getURL().toString();
				Runtime.getRuntime().exec(command);
				
			} catch (Exception ex) {
				ex.printStackTrace();
				System.err.println("connection error");
			}
		}
	}

	/**
	 * Opens the new-users dialog; FlowRecode is cleared after the dialog is constructed and just
	 * before the modal display, so the steps that run while it is shown find it empty at the
	 * start.
	 */
	private void UserDevice(ActionEvent evt) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				DateSource server = new DateSource(jframe, "New CUCM and CUC Users and Device Profiles", true, null);

				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				server.setLocation(screenWidth / 2 - windowWidth /2, screenHeight / 2 - windowHeight / 2);
				FlowRecode.clear();
				server.setVisible(true);
			}
		});

	}

	/**
	 * Both modify entries open the same DateSource_load dialog class and differ only in the title
	 * passed to it; FlowRecode is cleared at the same point as in UserDevice.
	 */
	private void loadDateSource(ActionEvent evt) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				
				DateSource_load server = new DateSource_load(jframe, "Modify CUCM Server and Site", true, null);
				
				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				server.setLocation(screenWidth / 2 - windowWidth / 2, screenHeight / 2 - windowHeight / 2);
				FlowRecode.clear();
				server.setVisible(true);
			}
		});
	}

	private void loadUserDevice(ActionEvent evt) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				DateSource_load server = new DateSource_load(jframe, "Modify CUCM and CUC Users and Device Profiles", true, null);

				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				server.setLocation(screenWidth / 2 - windowWidth / 2,
						screenHeight / 2 - windowHeight / 2);
				FlowRecode.clear();
				server.setVisible(true);
			}
		});
	}

	/**
	 * Unlike the other deployment entries, this one leaves FlowRecode as it is and passes an empty
	 * title.
	 */
	private void phonedeployment(ActionEvent evt) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				ExtensionMobility server = new ExtensionMobility(jframe, "", true);

				int windowWidth = server.getWidth();
				int windowHeight = server.getHeight();
				server.setLocation(screenWidth / 2 - windowWidth / 2,
						screenHeight / 2 - windowHeight / 2);
				server.setVisible(true);
			}
		});
	}

	/**
	 * @param args
	 *            the command line arguments
	 */
	public static void main(String args[]) {
		// The constructor fills screenWidth and screenHeight before they are read here to centre
		// the frame, and jframe is assigned before the frame is shown, so no menu can be clicked
		// while it is still null.
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				
				
				jframe = new NewJFrame();
				int windowWidth = jframe.getWidth();
				int windowHeight = jframe.getHeight();
				jframe.setLocation(screenWidth / 2 - windowWidth / 2,
						screenHeight / 2 - windowHeight / 2);
				jframe.setVisible(true);

			}
		});

	}

	/**
	 * Components created and laid out in initComponents; the menus among them get their listeners
	 * in addEvent.
	 */
	private javax.swing.JLabel jLabelCiscoICON;
	private javax.swing.JLabel jLabelTitle;
	private javax.swing.JLabel jLabelVersion;
	private javax.swing.JLabel jLabelSBCCIcon;
	private javax.swing.JLabel jLabelFlowImage;
	private javax.swing.JMenu jMenuServerDeployment;
	private javax.swing.JMenu jMenuPhoneDeployment;
	private javax.swing.JMenu jMenuHelp;
	private javax.swing.JMenu jMenuAbout;
	private javax.swing.JMenu jMenuBlank;
	private javax.swing.JMenuBar jMenuBar;
	private javax.swing.JMenuItem jMenuItemNewServer;
	private javax.swing.JMenuItem jMenuItemNewUser;
	private javax.swing.JMenuItem jMenuItemModifyServer;
	private javax.swing.JMenuItem jMenuItemModifyUser;
	private javax.swing.JMenuItem jMenuItemPhoneDeployment;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JPanel jPanel3;
	private javax.swing.JTextArea jTextArea1;
}
