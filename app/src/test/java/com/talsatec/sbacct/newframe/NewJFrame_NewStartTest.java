/*
 * Tests the new main window's start: its buttons, the settings it reads, the quit question, About
 * and Support. These run in one window opened once for the class. The link and Help test runs main
 * in a child JVM, which prints what the links logged, whether a browser is registered and Help's
 * shell size. The parent test reads that output, and skips where a browser would really open.
 */
package com.talsatec.sbacct.newframe;

import static com.talsatec.sbacct.Gui.find;
import static com.talsatec.sbacct.Gui.onEdt;
import static com.talsatec.sbacct.Gui.showing;
import static com.talsatec.sbacct.Gui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.Gui;
import com.talsatec.sbacct.frame.URLLabel;
import com.talsatec.sbacct.help.CoolBrowser;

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
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Shell;
import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/** Start of the new main window, its About, Support and the two links. */
public class NewJFrame_NewStartTest {

	/**
	 * One window is shared by every test in the class and disposed after the last one.
	 */
	private static NewJFrame_New frame;

	@BeforeClass
	public static void start() throws Exception {
		// Cleared so the wait sees this start's window.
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
				"  Single Number Reach", "  Import  Endpoints" }) {
			assertTrue(b, find(frame, JButton.class, b).isShowing());
		}
		// initSystem read System.properties: the paths sit under the folder the program started in
		assertEquals(new File("template/serverandsite").getAbsolutePath(), Global.serverandsite_path);
		assertTrue(new File(Global.userdevice_path).isDirectory());

		// Queued rather than run and waited on, because the quit question opens as a dialog that
		// would hold the event.
		EventQueue.invokeLater(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
		JDialog ask = showing(JDialog.class);
		assertEquals("Do you really want to quit?", ask.getTitle());
		// Answering No must leave the main window showing.
		onEdt(() -> { find(ask, JButton.class, "No").doClick(); return null; });
		waitFor("question closed", () -> !ask.isShowing());
		assertTrue(frame.isShowing());
	}

	@Test
	public void aboutAndSupportOpen() throws Exception {
		onEdt(() -> { find(frame, JButton.class, "About").doClick(); return null; });
		About_New about = showing(About_New.class);
		// About is owned by the main window and shows the version from Global.
		assertEquals(frame, about.getOwner());
		assertNotNull(find(about, JLabel.class, "Unified CM version: " + Global.version));
		onEdt(() -> { about.dispose(); return null; });

		onEdt(() -> { find(frame, JButton.class, "Support").doClick(); return null; });
		Support_New support = showing(Support_New.class);
		assertNotNull(find(support, JButton.class, "Save Support Data File"));
		onEdt(() -> { support.dispose(); return null; });
	}

	/** In a child JVM, started as the program is (main first): both links clicked, then Help. */
	public static void main(String[] args) throws Exception {
		// Copy-on-write, since the appender may add messages from another thread while the loop
		// below reads them.
		List<String> log = new CopyOnWriteArrayList<String>();
		// Catches every message sent to the "mainlog" logger, which is where the links report what
		// they opened.
		Logger.getLogger("mainlog").addAppender(new AppenderSkeleton() {
			protected void append(LoggingEvent e) {
				log.add(e.getRenderedMessage());
			}
			public void close() {
			}
			public boolean requiresLayout() {
				return false;
			}
		});
		NewJFrame_New.main(args);
		NewJFrame_New f = waitFor("main window", () -> NewJFrame_New.jframe != null && NewJFrame_New.jframe.isShowing() ? NewJFrame_New.jframe : null);
		// Printed so the parent test can tell whether clicking would start a real browser.
		boolean browser = Desktop.getDesktop().isSupported(Desktop.Action.BROWSE);
		System.out.println("browse supported: " + browser);
		for (String text : new String[] { "http://www.vendor.example/go/cvd/", "feedback@support.example" }) {
			URLLabel link = find(f, URLLabel.class, text);
			// A single click at (5,5) is sent only where no browser is registered, so the test
			// never starts one.
			onEdt(() -> { if (!browser) link.dispatchEvent(new MouseEvent(link, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false)); return null; });
		}
		for (String m : log) {
			System.out.println("link: " + m);
		}
		onEdt(() -> { find(f, JButton.class, "Help").doClick(); return null; });
		Shell shell = waitFor("help shell", () -> CoolBrowser.getInstance().getShell());
		Point[] size = new Point[1];
		// Polls up to 200 times at 100 ms, about 20 seconds, reading the shell's size on the SWT
		// display thread once it is visible.
		for (int i = 0; i < 200 && size[0] == null; i++) {
			Thread.sleep(100);
			shell.getDisplay().syncExec(() -> size[0] = shell.isVisible() ? shell.getSize() : null);
		}
		System.out.println("help: " + size[0]);
		// Ends the child JVM even while Swing and SWT threads still run, so the parent sees exit
		// 0.
		System.exit(0);
	}

	@Test
	public void linksHandTheirAddressToTheDesktopAndHelpStillOpens() throws Exception {
		// The child's output, beginning with its exit status line.
		String out = Gui.runMain(NewJFrame_NewStartTest.class);
		Assume.assumeFalse("a browser is registered here: a click would start it", out.contains("browse supported: true"));
		assertTrue(out, out.startsWith("exit 0\n"));
		// Desktop has no browser or mail client here: its refusal names the action each address went to
		assertTrue(out, out.contains("link: cannot open http://www.vendor.example/go/cvd/: java.lang.UnsupportedOperationException: The BROWSE action"));
		// The mail address becomes a mailto URL with '@' as %40 and the subject's spaces as %20.
		assertTrue(out, out.contains("link: cannot open mailto:feedback%40support.example?subject=Cisco%20CUCC%20Feedback: java.lang.UnsupportedOperationException: The MAIL action"));
		assertTrue(out, out.contains("help: Point {945, 522}"));
	}
}
