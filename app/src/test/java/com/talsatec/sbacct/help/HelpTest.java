/*
 * Checks that Help in both the new and the old main window shows one SWT help shell. Swing work
 * runs on the event thread through Gui.onEdt. Every shell call goes through swt, which runs it on
 * the shell's Display thread with syncExec and returns its value. The shell from the first click
 * is hidden, not closed, so the old window's Help has to show it again.
 */
package com.talsatec.sbacct.help;

import static com.talsatec.sbacct.Gui.find;
import static com.talsatec.sbacct.Gui.onEdt;
import static com.talsatec.sbacct.Gui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talsatec.sbacct.frame.NewJFrame;
import com.talsatec.sbacct.newframe.NewJFrame_New;

import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JMenu;

import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * Help in both main windows, from starts without TermsOfUse: the first click creates the SWT shell, a later
 * one from the other window shows it again.
 */
public class HelpTest {

	@Test
	public void helpShowsIndexPageFromBothWindows() throws Exception {
		NewJFrame_New.jframe = null;
		NewJFrame_New.main(new String[0]);
		NewJFrame_New a = waitFor("new window", () -> NewJFrame_New.jframe != null && NewJFrame_New.jframe.isShowing() ? NewJFrame_New.jframe : null);
		onEdt(() -> { find(a, JButton.class, "Help").doClick(); return null; });
		// The shell exists only after the first Help click, so getShell is polled until it is not
		// null.
		Shell shell = waitFor("help shell", () -> CoolBrowser.getInstance().getShell());
		// The page is ready once the browser, the shell's first child, reports the title Help.
		waitForSwt(shell, "help page", () -> shell.isVisible() && "Help".equals(((Browser) shell.getChildren()[0]).evaluate("return document.title;")));
		assertTrue(swt(shell, () -> ((Browser) shell.getChildren()[0]).getUrl()).endsWith("/help/index.html"));
		assertEquals(new Point(945, 522), swt(shell, () -> shell.getSize()));
		swt(shell, () -> { shell.setVisible(false); return null; });

		NewJFrame.jframe = null;
		NewJFrame.main(new String[0]);
		NewJFrame b = waitFor("old window", () -> NewJFrame.jframe != null && NewJFrame.jframe.isShowing() ? NewJFrame.jframe : null);
		JMenu help = find(b.getJMenuBar(), JMenu.class, "Help     |");
		onEdt(() -> { help.dispatchEvent(new MouseEvent(help, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false)); return null; });
		waitForSwt(shell, "help shown again", () -> shell.isVisible());
		swt(shell, () -> { shell.setVisible(false); return null; });
		onEdt(() -> { a.dispose(); b.dispose(); return null; });
	}

	private static <T> T swt(Shell shell, Callable<T> c) {
		AtomicReference<T> r = new AtomicReference<T>();
		shell.getDisplay().syncExec(() -> {
			try {
				r.set(c.call());
			} catch (Exception e) {
				// A Callable may throw checked exceptions, which a Runnable cannot, so they are
				// wrapped unchecked.
				throw new RuntimeException(e);
			}
		});
		return r.get();
	}

	private static void waitForSwt(Shell shell, String what, Callable<Boolean> c) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		// Boolean.TRUE.equals treats null as false; the check runs every 200 ms for up to 30 s,
		// and then the assert fails naming what was awaited.
		while (!Boolean.TRUE.equals(swt(shell, c))) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(200);
		}
	}
}
