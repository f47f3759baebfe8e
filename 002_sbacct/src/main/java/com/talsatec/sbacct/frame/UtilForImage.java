package com.talsatec.sbacct.frame;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The logos and pictures the old window's screens show. Each is read from the image folder beside
 * this class (com/talsatec/sbacct/frame/image/) on every call.
 */
public class UtilForImage {
	private static final Log logger = LogFactory.getLog("mainlog");

	/** Cisco logo in the top-left corner of each wizard page. */
	public static Icon getCISCOIcon() {
		return load("image/cisco_logo.png");
	}

	/** Product logo at the bottom-left of each wizard page. */
	public static Icon getSBAIcon() {
		return load("image/sba_logo.png");
	}

	/** Cisco logo in the header of the About and Terms of Use dialogs. */
	public static Icon getCISCOForAboutIcon() {
		return load("image/cisco_about.png");
	}

	/** Product logo in the header of the About and Terms of Use dialogs. */
	public static Icon getSBAForAboutIcon() {
		return load("image/sba_about.png");
	}

	/** Down arrow drawn on the combo box button. */
	public static Icon getComboboxdown() {
		return load("image/combobox_down.png");
	}

	/** The configuration flow picture on the main window. */
	public static Icon getSBCCGraphicn() {
		return load("image/sbcc_graphic.png");
	}

	/**
	 * A missing file gives null, so the label shows no picture instead of failing the screen.
	 */
	private static Icon load(String name) {
		URL url = UtilForImage.class.getResource(name);
		if (url == null) {
			logger.error("image not found: " + name);
			return null;
		}
		return new ImageIcon(url);
	}
}
