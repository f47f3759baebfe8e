package com.talsatec.sbacct.frame;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.font.TextAttribute;
import java.net.URI;
import java.util.Collections;

import javax.swing.JLabel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Underlined label that works as a link. A click opens the address in the system mail client
 * when it is a mailto: address, otherwise in the system browser. The shown text is independent of
 * the address, so callers may replace it with setText.
 */
public class URLLabel extends JLabel {
	private static final long serialVersionUID = 1L;
	private static final Log logger = LogFactory.getLog("mainlog");
	private final String address;

	public URLLabel(String address, String text) {
		super(text);
		this.address = address;
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				open();
			}
		});
	}

	public String getAddress() {
		return address;
	}

	/** Every font given to the label is drawn underlined. */
	public void setFont(Font font) {
		super.setFont(font == null ? null
				: font.deriveFont(Collections.singletonMap(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON)));
	}

	private void open() {
		try {
			URI uri = new URI(address);
			if ("mailto".equalsIgnoreCase(uri.getScheme())) {
				Desktop.getDesktop().mail(uri);
			} else {
				Desktop.getDesktop().browse(uri);
			}
		} catch (Exception e) {
			logger.error("cannot open " + address + ": " + e);
		}
	}
}
