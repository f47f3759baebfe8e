package com.talsatec.sbacct.utils;

import com.talsatec.sbacct.frame.NewJFrame;

import java.awt.Toolkit;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SystemUtil {

	private static final Log logger = LogFactory.getLog("mainlog");

	/**
	 * 判断系统是否为windows系统
	 * 
	 * @return true, false
	 */
	public static boolean isWindowSys() {

		boolean isWindow = true;
		Properties prop = System.getProperties();

		String os = prop.getProperty("os.name").toLowerCase();

		if (!os.contains("win")) {
			isWindow = false;
		}
		return isWindow;
	}
	
	/**
	 * 根据判断值，获取JOptionpanel中的icon值
	 * @param icon
	 * @return
	 */
	public static Icon getJOptionpanelIcon(String icon){
		Icon con = null;
		if("confirm".equals(icon)){
			con = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame.class.getResource("image/confirm.png")));
		}else if("information".equals(icon)){
			con = new ImageIcon(Toolkit.getDefaultToolkit().createImage(NewJFrame.class.getResource("image/information.png")));
		}
		return con;
	}

	/**
	 * Before a job loads its log4jConf file (which appends to log/<name>.log): makes the log
	 * folder, and keeps the previous run's log/<name>.log as log/<name>_<time>.log so the job
	 * starts a fresh log.
	 */
	public static void checkAndcreateOldLog(String name) {
		File dir = new File("log");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File log = new File(dir, name + ".log");
		if (log.exists() && log.length() > 0) {
			String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(log.lastModified()));
			File old = new File(dir, name + "_" + time + ".log");
			if (!log.renameTo(old)) {
				logger.warn("Cannot keep old log " + log.getPath() + " as " + old.getPath());
			}
		}
	}
}
