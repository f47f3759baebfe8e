package com.talsatec.sbacct.newframe;

import static com.talsatec.sbacct.Gui.find;
import static com.talsatec.sbacct.Gui.onEdt;
import static com.talsatec.sbacct.Gui.showing;
import static com.talsatec.sbacct.Gui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.URLLabel;

import java.awt.Desktop;
import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/** Start of the new main window (jobs.md §1), its About (A17), Support (A18) and the two links (A19). */
public class NewJFrame_NewStartTest {

	private static NewJFrame_New frame;

	@BeforeClass
	public static void start() throws Exception {
		NewJFrame_New.jframe = null;
		NewJFrame_New.main(new String[0]);
		frame = waitFor("main window", () -> NewJFrame_New.jframe != null && NewJFrame_New.jframe.isShowing() ? NewJFrame_New.jframe : null);
	}

	@AfterClass
	public static void close() throws Exception {
		onEdt(() -> { frame.dispose(); return null; });
	}

	@Test
	public void opensWithItsButtonsAndSettingsAndAsksBeforeClosing() throws Exception {
		for (String b : new String[] { "Support", "Help", "About" }) {
			assertNotNull(b + " icon", find(frame, JButton.class, b).getIcon());
		}
		for (String b : new String[] { "  Deploy New Configuration", "  Modify or Re-Deploy Configuration",
				"  Create New User and Device Profiles", "  Modify User and Device Profiles", "  Update Endpoint",
				"  Single Number Reach", "  Import  Endpoints", "  CUC Configuration" }) {
			assertTrue(b, find(frame, JButton.class, b).isShowing());
		}
		// initSystem read System.properties: the paths sit under the folder the program started in
		assertEquals(new File("template/serverandsite").getAbsolutePath(), Global.serverandsite_path);
		assertTrue(new File(Global.userdevice_path).isDirectory());

		EventQueue.invokeLater(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
		JDialog ask = showing(JDialog.class);
		assertEquals("Do you really want to quit?", ask.getTitle());
		onEdt(() -> { find(ask, JButton.class, "No").doClick(); return null; });
		waitFor("question closed", () -> !ask.isShowing());
		assertTrue(frame.isShowing());
	}

	@Test
	public void aboutAndSupportOpen() throws Exception {
		onEdt(() -> { find(frame, JButton.class, "About").doClick(); return null; });
		About_New about = showing(About_New.class);
		assertEquals(frame, about.getOwner());
		assertNotNull(find(about, JLabel.class, "Unified CM version: " + Global.version));
		onEdt(() -> { about.dispose(); return null; });

		onEdt(() -> { find(frame, JButton.class, "Support").doClick(); return null; });
		Support_New support = showing(Support_New.class);
		assertNotNull(find(support, JButton.class, "Save Support Data File"));
		onEdt(() -> { support.dispose(); return null; });
	}

	@Test
	public void linksHandTheirAddressToTheDesktop() throws Exception {
		// With a browser and mail client registered a click would start them: then there is nothing to record.
		Assume.assumeFalse(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE));
		List<String> log = new CopyOnWriteArrayList<String>();
		AppenderSkeleton rec = new AppenderSkeleton() {
			protected void append(LoggingEvent e) {
				log.add(e.getRenderedMessage());
			}
			public void close() {
			}
			public boolean requiresLayout() {
				return false;
			}
		};
		Logger.getLogger("mainlog").addAppender(rec);
		try {
			for (String text : new String[] { "http://www.vendor.example/go/cvd/", "feedback@support.example" }) {
				URLLabel link = find(frame, URLLabel.class, text);
				onEdt(() -> { link.dispatchEvent(new MouseEvent(link, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false)); return null; });
			}
		} finally {
			Logger.getLogger("mainlog").removeAppender(rec);
		}
		// Desktop refused here for want of a browser, naming the action each address went to.
		assertEquals(2, log.size());
		assertTrue(log.get(0), log.get(0).startsWith("cannot open http://www.vendor.example/go/cvd/: ") && log.get(0).contains("BROWSE"));
		assertTrue(log.get(1), log.get(1).startsWith("cannot open mailto:feedback%40support.example?subject=Cisco%20CUCC%20Feedback: ") && log.get(1).contains("MAIL"));
	}
}
