/*
 * Finds the program's log files once, while the dialog is built, lists their paths, and on Save
 * packs them into one tar that the user names. The logFiles field is filled by findLogFiles. It
 * gathers file names from the live log4j appenders and from the appender File keys in the
 * configuration folder, then widens each name to every file in that folder whose name starts with
 * it. The Save handler passes the same set to writeSupportDataFile.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.UtilForImage;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.TreeSet;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.Appender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.xeustechnologies.jtar.TarEntry;
import org.xeustechnologies.jtar.TarOutputStream;

/**
 * Support dialog of the new main window: saves a support data file, one tar holding the
 * program's log files, to send to the support team.
 */
public class Support_New extends JDialog {

	private static final Log logger = LogFactory.getLog("mainlog");

	private JPanel jPanel1;
	private JLabel jLabelTitle;
	private JLabel jLabelDescription;
	private JLabel jLabelCisco;
	private JScrollPane jScrollPaneFiles;
	private JTextArea jTextAreaFiles;
	private JButton jButtonSave;
	private JButton jButtonClose;

	/** The log files found when the dialog opened; they go into the support data file. */
	private final TreeSet<File> logFiles = findLogFiles();

	/**
	 * The logFiles initializer runs right after super, so the log search is finished before the
	 * look and feel or any component is set up.
	 */
	public Support_New(JFrame frame, String title, boolean model, Object obj) {
		super(frame, title, model);
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			// This is set before initComponents so the new components take the system look; a
			// failure is only printed, and the dialog is built with the current look.
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
				NewJFrame_New.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
		this.setIconImage(img.getImage());
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// This must come before the text area and the Save button are used below, since it creates
		// them.
		initComponents();
		setResizable(false);
		StringBuilder list = new StringBuilder();
		for (File f : logFiles) {
			list.append(f.getPath()).append('\n');
		}
		jTextAreaFiles.setText(logFiles.isEmpty() ? "No log file found." : list.toString());
		jTextAreaFiles.setCaretPosition(0);
		// With no log found, Save stays disabled, so the handler is never reached with an empty
		// set.
		jButtonSave.setEnabled(!logFiles.isEmpty());
	}

	/**
	 * The files the log4j file appenders write to, those named by the log4jConf/*.properties
	 * configurations (loaded when a deployment starts), and their rolled-over copies.
	 */
	static TreeSet<File> findLogFiles() {
		// A sorted set of names, so a path named by several appenders or configurations is kept
		// once.
		TreeSet<String> names = new TreeSet<String>();
		// The root logger is asked separately because getCurrentLoggers lists only the named
		// loggers.
		addAppenderFiles(Logger.getRootLogger(), names);
		Enumeration<?> loggers = LogManager.getCurrentLoggers();
		while (loggers.hasMoreElements()) {
			addAppenderFiles((Logger) loggers.nextElement(), names);
		}
		// The folder is relative to the working directory; listFiles gives null when it is
		// missing, and the loop condition then runs no iterations.
		File[] confs = new File("log4jConf").listFiles();
		for (int i = 0; confs != null && i < confs.length; i++) {
			if (!confs[i].getName().endsWith(".properties")) {
				continue;
			}
			Properties p = new Properties();
			// A file that cannot be read is logged; p then holds at most the keys read before the
			// failure.
			try (InputStream in = new FileInputStream(confs[i])) {
				p.load(in);
			} catch (Exception e) {
				logger.error("cannot read " + confs[i], e);
			}
			for (String key : p.stringPropertyNames()) {
				// Takes every appender File setting, e.g. key log4j.appender.main.File with value
				// logs/main.log adds logs/main.log; the value is trimmed because property values
				// keep trailing spaces.
				if (key.startsWith("log4j.appender.") && key.endsWith(".File")) {
					names.add(p.getProperty(key).trim());
				}
			}
		}
		TreeSet<File> files = new TreeSet<File>();
		for (String name : names) {
			// A relative name is resolved against the working directory, so a bare name such as
			// main.log still has a parent folder to list.
			final File log = new File(name).getAbsoluteFile();
			File[] copies = log.getParentFile() == null ? null : log.getParentFile().listFiles();
			for (int i = 0; copies != null && i < copies.length; i++) {
				// The prefix match picks up rolled-over copies: for main.log it takes main.log,
				// main.log.1 and main.log.2, but no folders.
				if (copies[i].isFile() && copies[i].getName().startsWith(log.getName())) {
					files.add(copies[i]);
				}
			}
		}
		return files;
	}

	/**
	 * Adds the file of each FileAppender of one logger, which includes its rolling subclasses;
	 * other appenders, and file appenders without a file, are skipped.
	 */
	private static void addAppenderFiles(Logger log, TreeSet<String> names) {
		Enumeration<?> appenders = log.getAllAppenders();
		while (appenders.hasMoreElements()) {
			Appender appender = (Appender) appenders.nextElement();
			if (appender instanceof FileAppender && ((FileAppender) appender).getFile() != null) {
				names.add(((FileAppender) appender).getFile());
			}
		}
	}

	private void initComponents() {
		jPanel1 = new JPanel();
		jLabelTitle = new JLabel();
		jLabelDescription = new JLabel();
		jLabelCisco = new JLabel();
		jScrollPaneFiles = new JScrollPane();
		jTextAreaFiles = new JTextArea();
		jButtonSave = new JButton();
		jButtonClose = new JButton();

		jPanel1.setBackground(new Color(255, 255, 255));
		jLabelTitle.setFont(new Font("Microsoft Sans Serif", 1, 18));
		jLabelTitle.setText("Support");
		jLabelDescription.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jLabelDescription.setText("<html>Save a support data file: the log files below are packed into one tar file<br>"
				+ "that you can send to the support team with your question.</html>");
		jLabelCisco.setIcon(UtilForImage.getCISCOIcon());
		jTextAreaFiles.setBackground(new Color(240, 240, 240));
		jTextAreaFiles.setFont(new Font("Microsoft Sans Serif", 0, 12));
		jTextAreaFiles.setEditable(false);
		jTextAreaFiles.setRows(8);
		jScrollPaneFiles.setViewportView(jTextAreaFiles);
		jButtonSave.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jButtonSave.setText("Save Support Data File");
		jButtonSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonSaveActionPerformed();
			}
		});
		jButtonClose.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jButtonClose.setText("Close");
		jButtonClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				dispose();
			}
		});

		// The title sits on the left, and a stretching gap pushes the icon to the right edge; the
		// list starts 560 wide and grows, and the buttons are right-aligned, with Close fixed at
		// 90 wide.
		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup().addContainerGap()
						.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(jPanel1Layout.createSequentialGroup()
										.addComponent(jLabelTitle)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(jLabelCisco))
								.addComponent(jLabelDescription)
								.addComponent(jScrollPaneFiles, GroupLayout.DEFAULT_SIZE, 560, Short.MAX_VALUE)
								.addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
										.addComponent(jButtonSave)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jButtonClose, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
						.addContainerGap()));
		// The list is fixed at 150 high, and the two buttons share a baseline.
		jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup().addContainerGap()
						.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(jLabelTitle).addComponent(jLabelCisco))
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(jLabelDescription)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jScrollPaneFiles, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(jButtonSave).addComponent(jButtonClose))
						.addContainerGap()));

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		pack();
	}

	private void jButtonSaveActionPerformed() {
		JFileChooser fd = new JFileChooser(Global.start_path);
		// Proposes a name stamped with twelve digits, from year to minute, so saves made in
		// different minutes get different names.
		fd.setSelectedFile(new File(Global.start_path, "SupportData_"
				+ new SimpleDateFormat("yyyyMMddHHmm").format(new Date()) + ".tar"));
		// Cancel, or an approve without a file, returns without writing.
		if (fd.showSaveDialog(this) != JFileChooser.APPROVE_OPTION || fd.getSelectedFile() == null) {
			return;
		}
		File tarFile = fd.getSelectedFile();
		try {
			// Writes the set found when the dialog opened, so files rolled over since then are not
			// added; an existing file of that name is overwritten by the FileOutputStream.
			writeSupportDataFile(tarFile, logFiles);
			logger.info("support data file written: " + tarFile);
			JOptionPane.showMessageDialog(rootPane, "The support data file was saved to\n" + tarFile.getPath(),
					"Support", JOptionPane.INFORMATION_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
		} catch (Exception e) {
			logger.error("cannot write the support data file " + tarFile, e);
			JOptionPane.showMessageDialog(rootPane, "The support data file could not be saved:\n" + e.getMessage(),
					"Attention", JOptionPane.WARNING_MESSAGE, SystemUtil.getJOptionpanelIcon("information"));
		}
	}

	/**
	 * Writes the files into one tar, each entry named by its folder and file name.
	 */
	static void writeSupportDataFile(File tarFile, Iterable<File> files) throws Exception {
		// Try-with-resources closes the tar stream, and the file under it, even when a copy
		// throws.
		try (TarOutputStream out = new TarOutputStream(new BufferedOutputStream(new FileOutputStream(tarFile)))) {
			for (File f : files) {
				// Keeps only the last folder name, e.g. /app/logs/main.log.1 becomes
				// logs/main.log.1; a file without a parent is stored under its bare name.
				String folder = f.getParentFile() == null ? "" : f.getParentFile().getName() + "/";
				TarEntry entry = new TarEntry(f, folder + f.getName());
				out.putNextEntry(entry);
				// Only the size in the entry header is copied: a log still being written may
				// have grown since.
				long remaining = entry.getSize();
				try (InputStream in = new FileInputStream(f)) {
					byte[] data = new byte[2048];
					int count;
					// Each read asks for no more than the header still allows: for a 5000-byte
					// entry it reads 2048, 2048 and then 904, stopping when remaining reaches 0 or
					// the file ends.
					while (remaining > 0 && (count = in.read(data, 0, (int) Math.min(data.length, remaining))) != -1) {
						out.write(data, 0, count);
						remaining -= count;
					}
				}
				out.flush();
			}
		}
	}
}
