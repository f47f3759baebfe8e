package com.talsatec.sbacct.utils;

import com.talsatec.sbacct.frame.NewJFrame;

import java.awt.Toolkit;
import java.util.Properties;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class SystemUtil {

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
}
