/*
 * Tests the licence start in a child JVM and the terms dialog's Accept in this one. In the child,
 * a daemon thread waits for Expiration, records whether TermsOfUse is also showing and presses Ok,
 * while TermsOfUse.main starts the program as usual.
 */
package com.talsatec.sbacct.frame;

import static com.talsatec.sbacct.Gui.find;
import static com.talsatec.sbacct.Gui.onEdt;
import static com.talsatec.sbacct.Gui.showing;
import static com.talsatec.sbacct.Gui.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talsatec.sbacct.Gui;

import java.awt.EventQueue;
import java.awt.Window;

import javax.swing.JButton;

import org.junit.Test;

/** The licence gate (C1) and the terms dialog behind it (C2). */
public class TermsOfUseTest {

	/** In a child JVM (Expiration ends the program): the real start, then Ok on what it shows. */
	public static void main(String[] args) throws Exception {
		Thread t = new Thread(() -> {
			try {
				Expiration e = showing(Expiration.class);
				boolean terms = false;
				for (Window w : Window.getWindows()) {
					terms |= w instanceof TermsOfUse && w.isShowing();
				}
				System.out.println("shown: " + e.getTitle() + ", terms shown: " + terms);
				onEdt(() -> { find(e, JButton.class, "Ok").doClick(); return null; });
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		});
		// A daemon thread, so it cannot keep the child JVM alive once the program ends.
		t.setDaemon(true);
		t.start();
		TermsOfUse.main(args);
	}

	@Test
	public void licenceRefusesAndExpirationEndsTheProgram() throws Exception {
		String out = Gui.runMain(TermsOfUseTest.class);
		// Gui.runMain's output begins with the exit status, and the child must exit with 0.
		assertTrue(out, out.startsWith("exit 0\n"));
		assertTrue(out, out.contains("shown: Smart Business Configurator for Collaboration, terms shown: false"));
	}

	@Test
	public void acceptOpensTheMainWindow() throws Exception {
		// Cleared, so the wait below sees only the window that Accept opens.
		NewJFrame.jframe = null;
		TermsOfUse terms = onEdt(() -> new TermsOfUse(null, "Smart Business Configurator for Collaboration", true, null));
		EventQueue.invokeLater(() -> terms.setVisible(true));
		waitFor("terms shown", () -> terms.isShowing());
		onEdt(() -> { find(terms, JButton.class, "Accept").doClick(); return null; });
		NewJFrame frame = waitFor("main window", () -> NewJFrame.jframe != null && NewJFrame.jframe.isShowing() ? NewJFrame.jframe : null);
		assertFalse(terms.isShowing());
		onEdt(() -> { frame.dispose(); return null; });
	}
}
