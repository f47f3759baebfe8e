/*
 * Starts the old main window through its own main and checks its menu bar, its flow image and its
 * About dialog. Both tests share that window: start waits until the static NewJFrame.jframe is
 * showing, and close disposes it on the event thread.
 */
package com.talsatec.sbacct.frame;

import static com.talsatec.sbacct.Gui.find;
import static com.talsatec.sbacct.Gui.onEdt;
import static com.talsatec.sbacct.Gui.showing;
import static com.talsatec.sbacct.Gui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.lang.reflect.Field;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Start of the old main window from its own main, and its About. */
public class NewJFrameStartTest {

	private static NewJFrame frame;

	@BeforeClass
	public static void start() throws Exception {
		// Cleared first, so the wait below cannot pick up a window left by an earlier test.
		NewJFrame.jframe = null;
		NewJFrame.main(new String[0]);
		frame = waitFor("main window", () -> NewJFrame.jframe != null && NewJFrame.jframe.isShowing() ? NewJFrame.jframe : null);
	}

	@AfterClass
	public static void close() throws Exception {
		onEdt(() -> { frame.dispose(); return null; });
	}

	@Test
	public void opensWithItsMenusAndFlowImage() throws Exception {
		JMenuBar bar = frame.getJMenuBar();
		JMenu server = bar.getMenu(0);
		// Menu texts carry their padding and bar separator, so they are compared character for
		// character.
		assertEquals("    Server Deployment           |", server.getText());
		assertEquals("New CUCM Server and Site", server.getItem(0).getText());
		assertEquals("Modify CUCM and CUC Users and Device Profiles", server.getItem(3).getText());
		assertEquals("Phone Deployment", bar.getMenu(1).getItem(0).getText());
		assertTrue(find(bar, JMenu.class, "Help     |").isShowing());
		assertTrue(find(bar, JMenu.class, "  About").isShowing());

		// The flow image label is private, so reflection reads it; a width above zero shows that
		// the image really loaded.
		Field f = NewJFrame.class.getDeclaredField("jLabelFlowImage");
		f.setAccessible(true);
		Icon flow = ((JLabel) f.get(frame)).getIcon();
		assertTrue("flow image loaded", flow != null && flow.getIconWidth() > 0);
	}

	@Test
	public void aboutOpensAndOkClosesIt() throws Exception {
		JMenu menu = find(frame.getJMenuBar(), JMenu.class, "  About");
		// A plain MOUSE_CLICKED event is dispatched on the event thread to open About from its
		// menu.
		onEdt(() -> { menu.dispatchEvent(new MouseEvent(menu, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false)); return null; });
		About about = showing(About.class);
		assertEquals(frame, about.getOwner());
		onEdt(() -> { find(about, JButton.class, "Ok").doClick(); return null; });
		waitFor("About closed", () -> !about.isShowing());
	}
}
