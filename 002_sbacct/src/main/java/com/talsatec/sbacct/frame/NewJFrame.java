/*
 * Builds the main window: a fixed-size frame with a header banner, a flow image, a notice text and
 * a menu bar whose items each open a centred dialog on the Swing event thread. main creates the
 * single frame, stores it in the static jframe and centres it using the screen size the
 * constructor saves in screenWidth and screenHeight. Every dialog launcher later uses those same
 * statics, both as the owner and for centring. Server and user actions clear the shared FlowRecode
 * store, and each deployment action sets Global.currentConfig to a number naming its flow before
 * showing its dialog. The new-server path first unpacks a saved tar archive into a temporary
 * folder and turns its CSV files into value objects placed in FlowRecode.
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
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Toolkit;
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
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.Display;
import org.xeustechnologies.jtar.TarEntry;
import org.xeustechnologies.jtar.TarInputStream;

/**
 * The static fields are shared with the dialog launchers: jframe is the owner passed to each
 * dialog, and the screen size drives every centring calculation.
 */
public class NewJFrame extends javax.swing.JFrame {

	/**
	 * Assigned in main only after the constructor returns, so it is still null while the
	 * constructor runs; the menu actions that read it can only fire once the frame is shown, by
	 * which time it is set.
	 */
	public static NewJFrame jframe = null;
	/**
	 * Filled by the constructor from the toolkit's screen size. Launchers centre a window of width
	 * w at x = screenWidth / 2 - w / 2; for example, 1920 and 990 give 960 - 495 = 465.
	 */
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	private static final Logger logger = Logger.getLogger(NewJFrame.class);
	public NewJFrame() {
		super("Smart Business Configurator for Collaboration");
		// The look and feel is installed before initComponents creates any component, so each
		// component picks up the system UI delegates; a failure only prints a trace and leaves the
		// default look in place.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The frame icon comes from an image resource beside this class and is scaled to 1000 by
		// 1000 pixels before being set.
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
				NewJFrame.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000,
				java.awt.Image.SCALE_DEFAULT));
		
		setIconImage(img.getImage());
		// 获取当前系统的分辨率，然后根据设置窗口居中
		Toolkit kit = Toolkit.getDefaultToolkit(); // 获取可视空间
		Dimension screenSize = kit.getScreenSize(); // 获取屏幕尺寸
		NewJFrame.screenWidth = screenSize.width; // 获取屏幕的宽度
		NewJFrame.screenHeight = screenSize.height; // 获取屏幕的高度
		// initComponents must run before addEvent, because addEvent attaches listeners to the menu
		// items that initComponents creates; in the other order those fields would still be null.
		initComponents();
		addEvent();
		logger.info("server start...");
		SystemCenter.initSystem();
		// initComponents sets EXIT_ON_CLOSE; this later call replaces it, so closing the window
		// only raises the confirmation below, and the program exits solely through System.exit on
		// a Yes answer.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				int flag = JOptionPane
						.showConfirmDialog(
								NewJFrame.this.rootPane,
								"Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?",
								"Do you really want to quit?",
								JOptionPane.YES_NO_OPTION);
				if (flag == JOptionPane.YES_OPTION) {
					System.exit(0);
				}
			}
		});
	}
	/**
	 * Loads the header logo and scales it to 65 by 50 pixels, which fits inside the 81-pixel-wide
	 * slot the header layout reserves for jLabelSBCCIcon.
	 */
	public ImageIcon geticon(){
		ImageIcon headIcon = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
				NewJFrame.class.getResource("image/SBA-logo-collaboration.png")));
		headIcon.setImage(headIcon.getImage().getScaledInstance(
				65, 50,
				java.awt.Image.SCALE_DEFAULT));
		return headIcon;
		
	}
	Point loc = null;
	Point tmp = null;
	boolean isDragged = false;

	private void setDragable() {
		this.addMouseListener(new MouseAdapter() {
			// 鼠标按键在组件上按下时调用
			public void mousePressed(MouseEvent e) {
				tmp = new Point(e.getX(), e.getY());
				isDragged = true;
				jframe.setCursor(new Cursor(Cursor.MOVE_CURSOR));
			}

			public void mouseReleased(MouseEvent e) {
				isDragged = false;
				jframe.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		});
		this.addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseDragged(MouseEvent e) {
				if (isDragged) {
					loc = new Point(jframe.getLocation().x + e.getX() - tmp.x,
							jframe.getLocation().y + e.getY() - tmp.y);
					jframe.setLocation(loc);
				}
			}
		});
	}

	/**
	 * Creates and lays out every component. The header panel jPanel2 sits at the top of jPanel3,
	 * followed by the flow image and the notice text, and jPanel3 fills the content pane; pack()
	 * at the end sizes the frame from these sizes, which main then reads to centre it.
	 */
	private void initComponents() {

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

		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

		jPanel3.setMaximumSize(new java.awt.Dimension(984, 717));
		jPanel3.setMinimumSize(new java.awt.Dimension(984, 717));
		jPanel3.setPreferredSize(new java.awt.Dimension(984, 717));
		jPanel3.setBackground(new java.awt.Color(255, 255, 255));

		jPanel2.setBackground(new java.awt.Color(255, 255, 255));
		jPanel2.setBackground(new java.awt.Color(22, 106, 135));
		jPanel2.setPreferredSize(new java.awt.Dimension(984, 112));

		jLabelCiscoICON.setIcon(new javax.swing.ImageIcon(getClass()
				.getResource("image/cisco2.png")));
		jLabelCiscoICON.setIconTextGap(0);

		// Font style 1 is Font.BOLD; the title and version labels are drawn in white on the
		// header's dark background.
		jLabelTitle.setFont(new java.awt.Font("Verdana", 1, 19));
		jLabelTitle.setForeground(new java.awt.Color(255, 255, 255));
		jLabelTitle.setText("Smart Business Configurator for Collaboration");
		jLabelVersion.setFont(new java.awt.Font("Verdana", 1, 12));
		jLabelVersion.setForeground(new java.awt.Color(255, 255, 255));
		jLabelVersion.setText("System Version 3.0 - Build 2012-10-01");

		jLabelSBCCIcon.setIcon(geticon());

		javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(
				jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		// Horizontally the header runs left to right: a 38-pixel gap, the 133-pixel icon, an 18
		// gap, the title and version stacked in one column that takes the spare width, a 173 gap,
		// the 81-pixel logo and a 30 gap.
		jPanel2Layout
				.setHorizontalGroup(jPanel2Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								jPanel2Layout
										.createSequentialGroup()
										.addGap(38, 38, 38)
										.addComponent(
												jLabelCiscoICON,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												133,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(18, 18, 18)
										.addGroup(
												jPanel2Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																jLabelVersion,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																311,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jLabelTitle,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE))
										.addGap(173, 173, 173)
										.addComponent(
												jLabelSBCCIcon,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												81,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(30, 30, 30)));
		// Vertically the title sits 4 pixels below the top of the 67-pixel icon column. The
		// 29-pixel version label is pushed to the bottom by a stretchable gap, with 12 pixels
		// above that column and 23 below the whole group.
		jPanel2Layout
				.setVerticalGroup(jPanel2Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel2Layout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanel2Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING)
														.addComponent(
																jLabelSBCCIcon,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																79,
																Short.MAX_VALUE)
														.addGroup(
																javax.swing.GroupLayout.Alignment.LEADING,
																jPanel2Layout
																		.createSequentialGroup()
																		.addGap(12,
																				12,
																				12)
																		.addGroup(
																				jPanel2Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.TRAILING,
																								false)
																						.addComponent(
																								jLabelCiscoICON,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								67,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addGroup(
																								jPanel2Layout
																										.createSequentialGroup()
																										.addGap(4,
																												4,
																												4)
																										.addComponent(
																												jLabelTitle)
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																												javax.swing.GroupLayout.DEFAULT_SIZE,
																												Short.MAX_VALUE)
																										.addComponent(
																												jLabelVersion,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												29,
																												javax.swing.GroupLayout.PREFERRED_SIZE)))))
										.addGap(23, 23, 23)));

		jTextArea1.setColumns(20);
		jTextArea1.setEditable(false);
		// Style 0 is plain, at size 8. The colour then depends on the platform: a darker grey on
		// Windows and a lighter grey elsewhere.
		jTextArea1.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 8));
		if(!SystemUtil.isWindowSys()){
			jTextArea1.setForeground(new java.awt.Color(153, 153, 153));
		}else{
			jTextArea1.setForeground(new java.awt.Color(100, 100, 100));
		}
		jTextArea1.setLineWrap(true);
		jTextArea1.setRows(5);
		jTextArea1
				.setText("Copyright "
						+ "\u00A9"
						+ " 2011 - 2013 Cisco Systems, Inc.\nAll rights reserved.\n\nThis product contains cryptographic features and is "
						+ "subject to United States and local country laws governing import, export, transfer and use. Delivery of  Cisco cryptographic products does not imply "
						+ "third-party authority to import, export, distribute or use encryption. Importers, exporters, distributors and users are responsible for "
						+ "compliance with U.S. and local country laws. By using this product you agree to comply with applicable laws and regulations. If you are unable to "
						+ "comply with U.S. and local laws, return this product immediately.\n");
		jTextArea1.setCaretColor(java.awt.Color.gray);

		jLabelFlowImage.setIcon(UtilForImage.getSBCCGraphicn());
		jLabelFlowImage.setAlignmentX(1.0F);
		jLabelFlowImage.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

		javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(
				jPanel3);
		jPanel3.setLayout(jPanel3Layout);
		jPanel3Layout
				.setHorizontalGroup(jPanel3Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addComponent(jPanel2,
								javax.swing.GroupLayout.Alignment.TRAILING,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE)
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								jPanel3Layout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(
												jTextArea1,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												960, Short.MAX_VALUE)
										.addContainerGap())
						.addGroup(
								jPanel3Layout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(
												jLabelFlowImage,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												960, Short.MAX_VALUE)
										.addContainerGap()));
		// Vertically jPanel3 stacks the header at its preferred height, an unrelated-size gap, the
		// flow image fixed at 415 pixels, a 30-pixel gap and then the notice text, which starts at
		// 69 pixels and may grow.
		jPanel3Layout
				.setVerticalGroup(jPanel3Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel3Layout
										.createSequentialGroup()
										.addComponent(
												jPanel2,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(
												jLabelFlowImage,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												415,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(30, 30, 30)
										.addComponent(
												jTextArea1,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												69, Short.MAX_VALUE)
										.addContainerGap()));

		// The menu bar is pinned to 984 pixels, the width of jPanel3. Its menus are fixed at 180 +
		// 167 + 525 + 56 + 56 = 984, so the 525-pixel blank menu pushes Help and About to the
		// right edge.
		jMenuBar.setMaximumSize(new java.awt.Dimension(984, 21));
		jMenuBar.setMinimumSize(new java.awt.Dimension(984, 21));
		jMenuBar.setPreferredSize(new java.awt.Dimension(984, 21));
		jMenuServerDeployment.setText("    Server Deployment           |");
		jMenuServerDeployment.setFont(new java.awt.Font("Microsoft Sans Serif",
				0, 12));
		if (SystemUtil.isWindowSys()) {
			jMenuBar.setForeground(new java.awt.Color(220, 220, 220));
		}
		jMenuServerDeployment.setMaximumSize(new java.awt.Dimension(180, 19));
		jMenuServerDeployment.setMinimumSize(new java.awt.Dimension(180, 19));
		jMenuServerDeployment.setPreferredSize(new java.awt.Dimension(180, 19));

		jMenuItemNewServer.setText("New CUCM Server and Site");
		jMenuItemNewServer.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				12));
		jMenuServerDeployment.add(jMenuItemNewServer);

		jMenuItemNewUser
				.setText("New CUCM and CUC Users and Device Profiles");
		jMenuItemNewUser.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				12));
		jMenuServerDeployment.add(jMenuItemNewUser);

		jMenuItemModifyServer.setText("Modify CUCM Server and Site");
		jMenuItemModifyServer.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 12));
		jMenuServerDeployment.add(jMenuItemModifyServer);

		jMenuItemModifyUser
				.setText("Modify CUCM and CUC Users and Device Profiles");
		jMenuItemModifyUser.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 12));
		jMenuServerDeployment.add(jMenuItemModifyUser);

		jMenuBar.add(jMenuServerDeployment);

		jMenuPhoneDeployment.setText(" Phone Deployment     ");
		jMenuPhoneDeployment
				.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12));
		jMenuPhoneDeployment.setMaximumSize(new java.awt.Dimension(167, 19));
		jMenuPhoneDeployment.setMinimumSize(new java.awt.Dimension(167, 19));
		jMenuPhoneDeployment.setPreferredSize(new java.awt.Dimension(167, 19));

		jMenuItemPhoneDeployment.setText("Phone Deployment");
		jMenuItemPhoneDeployment.setFont(new java.awt.Font(
				"Microsoft Sans Serif", 0, 12));

		jMenuPhoneDeployment.add(jMenuItemPhoneDeployment);

		jMenuBar.add(jMenuPhoneDeployment);

		// Disabled and unfocusable, so it acts only as a spacer and can be neither opened nor
		// reached by keyboard.
		jMenuBlank.setMaximumSize(new java.awt.Dimension(525, 19));
		jMenuBlank.setMinimumSize(new java.awt.Dimension(525, 19));
		jMenuBlank.setPreferredSize(new java.awt.Dimension(525, 19));
		jMenuBlank.setEnabled(false);
		jMenuBlank.setFocusable(false);
		jMenuBar.add(jMenuBlank);

		jMenuHelp.setText("Help     |");
		jMenuHelp.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12));
		jMenuHelp.setForeground(new java.awt.Color(0, 0, 0));
		jMenuHelp.setMaximumSize(new java.awt.Dimension(56, 19));
		jMenuHelp.setMinimumSize(new java.awt.Dimension(56, 19));
		jMenuHelp.setPreferredSize(new java.awt.Dimension(56, 19));
		jMenuBar.add(jMenuHelp);

		jMenuAbout.setText("  About");
		jMenuAbout.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 12));
		jMenuAbout.setForeground(new java.awt.Color(0, 0, 0));
		jMenuAbout.setMaximumSize(new java.awt.Dimension(56, 19));
		jMenuAbout.setMinimumSize(new java.awt.Dimension(56, 19));
		jMenuAbout.setPreferredSize(new java.awt.Dimension(56, 19));
		jMenuBar.add(jMenuAbout);

		setJMenuBar(jMenuBar);

		// The content pane holds only jPanel3, kept at 646 pixels tall with a stretchable gap
		// below it; setResizable(false) keeps the packed size.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(jPanel3,
				javax.swing.GroupLayout.DEFAULT_SIZE,
				javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addComponent(
										jPanel3,
										javax.swing.GroupLayout.PREFERRED_SIZE,
										646,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addContainerGap(
										javax.swing.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)));

		this.setResizable(false);

		pack();
	}

	/**
	 * Wires each menu entry to its launcher. The listeners run on the event thread, and each
	 * launcher queues the real work with EventQueue.invokeLater, so each dialog is built after the
	 * current menu event has finished.
	 */
	private void addEvent() {
		jMenuItemNewServer
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						System.gc();
						newServer(evt);
					}
				});
		jMenuItemNewUser
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						System.gc();
						UserDevice(evt);
					}
				});
		jMenuItemModifyUser
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						System.gc();
						loadUserDevice(evt);
					}
				});
		jMenuItemModifyServer
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						System.gc();
						loadDateSource(evt);
					}
				});
		jMenuItemPhoneDeployment
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						System.gc();
						phonedeployment(evt);
					}
				});
		// Help and About are bare menus with no items, so they react to mouse clicks on the menu
		// header itself rather than to action events.
		jMenuHelp.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				System.gc();
				jMenuHelpActionPerformed(evt);
			}
		});
		jMenuAbout.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				jMenuAboutActionPerformed(evt);
			}
		});
	}
	
	/**
	 * 解压缩到临时文件夹
	 * 
	 * @param fileName tar 文件路径
	 * @return 
	 * 
	 */
	private boolean cSVTOVOBySelectTar(String fileName) {
		// Returns false when the archive is missing or any step throws, and true once every entry
		// has been processed. The destination folder is deleted and recreated first, so files from
		// an earlier extraction cannot mix with this one.
		try {
			File tarFilePath = new File(fileName);
			// A missing archive returns false before the temporary folder is touched.
			if (!tarFilePath.exists()) {
				return false;
			}
			String destFolder = Global.CSV_TEMPORARY_FILE_PATH;
			File filePath = new File(destFolder);
			if(filePath.isDirectory() || filePath.exists()){
				CCTUtil.deleteDirectory(destFolder);
			}
			filePath.mkdirs();
			// The canonical form of the folder is the base that isInsideFolder compares each
			// entry's path against.
			File destDir = filePath.getCanonicalFile();
			TarInputStream tis = new TarInputStream(new BufferedInputStream(
					new FileInputStream(fileName)));
			try {
			TarEntry entry;
			// Each entry's bytes are copied in 2048-byte chunks until read returns -1, which marks
			// the end of the current entry; the next getNextEntry call then moves on to the
			// following entry.
			while ((entry = tis.getNextEntry()) != null) {
				int count;
				byte data[] = new byte[2048];
				// write the files to the disk

				File outFile = new File(destFolder
						+ File.separator + entry.getName());
				// Entries whose resolved path falls outside the destination folder, such as a name
				// starting with ../, are skipped rather than written.
				if (!isInsideFolder(destDir, outFile)) {
					continue;
				}
				FileOutputStream fos = new FileOutputStream(outFile);
				BufferedOutputStream dest = new BufferedOutputStream(fos);
				// The inner finally closes each output file even when a write fails, and the outer
				// finally closes the archive stream in the same way.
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
			tis.close();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Compares canonical paths, so .. segments and symbolic links are resolved before the prefix
	 * test. The separator is appended so that a sibling folder sharing the base's leading
	 * characters fails: with base /tmp/csv, /tmp/csv/a.csv matches /tmp/csv/ but /tmp/csvx/a.csv
	 * does not. An IOException here propagates into the caller's catch, which makes it return
	 * false.
	 */
	private static boolean isInsideFolder(File folder, File file) throws IOException {
		String base = folder.getCanonicalPath();
		String target = file.getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return target.startsWith(prefix);
	}

	/**
	 * Queues the new-server flow. FlowRecode is cleared first; if the saved archive exists, it is
	 * unpacked and each CSV becomes a value object stored under its Global key, and the deployment
	 * object is also passed to the dialog. Without the archive the dialog gets null. An exception
	 * stops the remaining steps, so FlowRecode may hold only the objects stored before it.
	 */
	private void newServer(java.awt.event.ActionEvent evt) {
		EventQueue.invokeLater(new Runnable() {

			@Override
			public void run() {
				FlowRecode.clear();
				DeploymentVO deploymentVO = null;
				File saveAllDataTarFile = new File(Global.CSV_SAVE_ALL_FILE_TAR);
				if (saveAllDataTarFile.exists()) {
					try {
						NewJFrame.this.cSVTOVOBySelectTar(Global.CSV_SAVE_ALL_FILE_TAR);
						deploymentVO = DeploymentVO.csvToDeploymentVO();
						GeneralVO generalVO = GeneralVO.csvToGeneralVO();
						DialPlanVO dialPlanVO = DialPlanVO.csvToDialPlanVO();
						LdapInformationVO ldapInformationVO = LdapInformationVO
								.csvToLdapInformationVO();
						FiledsMappingVO filedsMappingVO = FiledsMappingVO
								.csvToFiledsMappingVO();
						PhoneNTPAndDateVO phoneNTPAndDateVO = PhoneNTPAndDateVO
								.csvToPhoneNTPAndDateVO();
						FlowRecode.putVo(Global.deployment_key, deploymentVO);
						FlowRecode.putVo(Global.general_key, generalVO);
						FlowRecode.putVo(Global.dialplan_key, dialPlanVO);
						FlowRecode.putVo(Global.ldapinformation_key,
								ldapInformationVO);
						FlowRecode.putVo(Global.filedsMapping_key,
								filedsMappingVO);
						FlowRecode.putVo(Global.phonentpanddate_key,
								phoneNTPAndDateVO);
						SiteInformationVO siteInformationVO = SiteInformationVO
								.csvToSiteInformationVO();
						FlowRecode.putVo(Global.siteinformation_key,
								siteInformationVO);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Centred with the shared screen size: a dialog of 800 by 600 on a 1920 by 1080
				// screen lands at (960 - 400, 540 - 300) = (560, 240).
				Deployment server = new Deployment(NewJFrame.jframe,
						"New CUCM Server and Site", true, deploymentVO);
				int windowWidth = server.getWidth(); //获得窗口宽  
				int windowHeight = server.getHeight(); //获得窗口高 
				server.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2,
						NewJFrame.screenHeight / 2 - windowHeight / 2);
				// Global.currentConfig records the active flow: 1 here, 2 for modify server, 3 for
				// phone deployment, 4 for new users and 5 for modify users. It is set before
				// setVisible, so it already holds this flow's value when the dialog appears.
				Global.currentConfig = 1;
				server.setVisible(true);
			}
		});
	}

	Thread t2;

	/**
	 * Hides and re-shows the frame, then opens the help browser from a daemon thread. That thread
	 * waits in syncExec while the SWT display thread runs openShell, so the Swing event thread
	 * returns at once instead of blocking on SWT; being a daemon, the thread does not keep the JVM
	 * alive at exit.
	 */
	private void jMenuHelpActionPerformed(MouseEvent evt) {
		this.setVisible(false);
		this.setVisible(true);
        class MyCommon extends Thread {
            @Override
			public void run() {
            	 // 在 SWT 的 UI 线程中打开帮助浏览器
            	 Display.getDefault().syncExec(new Runnable() {
            		public void run() {
            			CoolBrowser.getInstance().openShell();
            		}
            	 });
            }
        }
		// The MyCommon instance serves only as the Runnable of t2, and only t2 is started; each
		// click replaces t2 with a new thread.
		t2 = new Thread(new MyCommon());
		t2.setDaemon(true);
		t2.start();
	}

	/**
	 * Opens the About dialog, centred like the others; it leaves FlowRecode and
	 * Global.currentConfig untouched.
	 */
	private void jMenuAboutActionPerformed(MouseEvent evt) {
		EventQueue.invokeLater(new Runnable() {

			@Override
			public void run() {
				About server = new About(NewJFrame.jframe, "About", true, null);
				int windowWidth = server.getWidth(); // 获得窗口宽
				int windowHeight = server.getHeight(); // 获得窗口高
				server.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2,
						NewJFrame.screenHeight / 2 - windowHeight / 2);
				server.setVisible(true);
			}
		});
	}

	private void doLink(javax.swing.event.HyperlinkEvent evt) {
		if (evt.getEventType() == javax.swing.event.HyperlinkEvent.EventType.ACTIVATED) {
			try {
				String command = "explorer.exe " + evt.getURL().toString();
				Runtime.getRuntime().exec(command);
			} catch (Exception ex) {
				ex.printStackTrace();
				System.err.println("connection error");
			}
		}
	}

	/**
	 * Opens the new-user flow with no preset data. FlowRecode is cleared after the dialog is
	 * constructed and before it is shown, and currentConfig becomes 4.
	 */
	private void UserDevice(java.awt.event.ActionEvent evt) {
		EventQueue.invokeLater(new Runnable() {

			@Override
			public void run() {
				DateSource server = new DateSource(NewJFrame.jframe,
						"New CUCM and CUC Users and Device Profiles", true,
						null);
				int windowWidth = server.getWidth(); // 获得窗口宽
				int windowHeight = server.getHeight(); // 获得窗口高
				server.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2,
						NewJFrame.screenHeight / 2 - windowHeight / 2);
				FlowRecode.clear();
				Global.currentConfig = 4;
				server.setVisible(true);
			}
		});
	}

	/**
	 * Opens DateSource_load for modifying the server and site. loadUserDevice uses the same class
	 * and differs only in its title and in setting currentConfig to 5 instead of 2.
	 */
	private void loadDateSource(java.awt.event.ActionEvent evt) {
		EventQueue.invokeLater(new Runnable() {

			@Override
			public void run() {
				DateSource_load server = new DateSource_load(
						NewJFrame.jframe, "Modify CUCM Server and Site", true,
						null);
				int windowWidth = server.getWidth(); // 获得窗口宽
				int windowHeight = server.getHeight(); // 获得窗口高
				server.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2,
						NewJFrame.screenHeight / 2 - windowHeight / 2);
				FlowRecode.clear();
				Global.currentConfig = 2;
				server.setVisible(true);
			}
		});

	}

	private void loadUserDevice(java.awt.event.ActionEvent evt) {
		EventQueue.invokeLater(new Runnable() {

			@Override
			public void run() {
				DateSource_load server = new DateSource_load(
						NewJFrame.jframe,
						"Modify CUCM and CUC Users and Device Profiles", true,
						null);
				int windowWidth = server.getWidth(); // 获得窗口宽
				int windowHeight = server.getHeight(); // 获得窗口高
				server.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2,
						NewJFrame.screenHeight / 2 - windowHeight / 2);
				FlowRecode.clear();
				Global.currentConfig = 5;
				server.setVisible(true);
			}
		});
	}

	/**
	 * Unlike the other deployment launchers, this one does not clear FlowRecode, so objects stored
	 * by an earlier flow remain available; currentConfig becomes 3.
	 */
	private void phonedeployment(java.awt.event.ActionEvent evt) {
		EventQueue.invokeLater(new Runnable() {

			@Override
			public void run() {
				ExtensionMobility server = new ExtensionMobility(
						NewJFrame.jframe, "", true);
				int windowWidth = server.getWidth(); // 获得窗口宽
				int windowHeight = server.getHeight(); // 获得窗口高
				server.setLocation(NewJFrame.screenWidth / 2 - windowWidth / 2,
						NewJFrame.screenHeight / 2 - windowHeight / 2);
				Global.currentConfig = 3;
				server.setVisible(true);
			}
		});
	}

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

	/**
	 * @param args
	 *            the command line arguments
	 */
	public static void main(String args[]) {
		System.setProperty("jdk.gtk.version", "3"); // Help's SWT browser runs on GTK 3: AWT must load the same GTK, not GTK 2
		// The frame is built and shown on the event thread. Its width and height come from the
		// pack() in initComponents, and centring uses the screen size the constructor has just
		// stored.
		EventQueue.invokeLater(new Runnable() {

			@Override
			public void run() {
				// jframe is assigned only here, after construction, so code inside the constructor
				// cannot rely on it.
				NewJFrame.jframe = new NewJFrame();
				int windowWidth = NewJFrame.jframe.getWidth(); // 获得窗口宽
				int windowHeight = NewJFrame.jframe.getHeight(); // 获得窗口高
				NewJFrame.jframe.setLocation(NewJFrame.screenWidth / 2
						- windowWidth / 2, NewJFrame.screenHeight / 2
						- windowHeight / 2);
				NewJFrame.jframe.setVisible(true);
			}
		});

	}
}
