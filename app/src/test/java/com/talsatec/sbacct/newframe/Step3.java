package com.talsatec.sbacct.newframe;

import static com.talsatec.sbacct.Gui.find;
import static com.talsatec.sbacct.Gui.onEdt;
import static com.talsatec.sbacct.Gui.showing;
import static com.talsatec.sbacct.Gui.waitFor;

import com.talsatec.sbacct.StandIns;
import com.talsatec.sbacct.server.SendAxlMessage;

import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

/** Drives the step 3 screens of NewJFrame_New (Update Endpoint, Single Number Reach, Import Endpoints, CUC Configuration) for their tests. */
final class Step3 {

	private Step3() {
	}

	/** The main window, started afresh. */
	static NewJFrame_New main() throws Exception {
		NewJFrame_New.jframe = null;
		NewJFrame_New.main(new String[0]);
		return waitFor("main window", () -> NewJFrame_New.jframe != null && NewJFrame_New.jframe.isShowing() ? NewJFrame_New.jframe : null);
	}

	/** Clicks a main-window button and gives the screen it opens. */
	static <W extends Window> W open(String button, Class<W> screen) throws Exception {
		click(NewJFrame_New.jframe, button);
		return showing(screen);
	}

	/** Clicks later on the event thread: the handlers open modal boxes. */
	static void click(Container c, String button) {
		EventQueue.invokeLater(() -> find(c, JButton.class, button).doClick());
	}

	/** Sets text fields of a screen: name, text, name, text, … */
	static void type(Object screen, String... fieldsAndTexts) throws Exception {
		onEdt(() -> {
			for (int i = 0; i < fieldsAndTexts.length; i += 2) {
				((JTextComponent) field(screen, fieldsAndTexts[i])).setText(fieldsAndTexts[i + 1]);
			}
			return null;
		});
	}

	/** An AXL request (API 8.5) sent to the call-control stand-in with the program's sender: what earlier jobs left. */
	static void axl(String op, String body) throws Exception {
		String r = SendAxlMessage.sendmessage(StandIns.USER + ":" + StandIns.PASSWORD, StandIns.CUCM_IP, "8443",
				"<axl:" + op + " xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\">" + body + "</axl:" + op + ">");
		if (!r.contains("HTTP/1.1 200 OK")) {
			throw new AssertionError(r);
		}
	}

	/** Clicks the given button of the showing message box and gives its message. */
	static String answer(String button) throws Exception {
		JOptionPane pane = waitFor("message box", () -> {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
					return (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
				}
			}
			return null;
		});
		String message = String.valueOf(pane.getMessage());
		onEdt(() -> { find(pane, JButton.class, button).doClick(); return null; });
		return message;
	}

	/** Picks the file in the showing file chooser. */
	static void choose(File f) throws Exception {
		JFileChooser chooser = waitFor("file chooser", () -> {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponent(0) instanceof JFileChooser) {
					return (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
				}
			}
			return null;
		});
		onEdt(() -> { chooser.setSelectedFile(f); chooser.approveSelection(); return null; });
	}

	/** The progress window's log once it holds the text, then the window is closed with Finish. */
	static String log(String until) throws Exception {
		PerformanceForConfigurtion_New p = showing(PerformanceForConfigurtion_New.class);
		JTextArea log = field(p, "jTextAreaLog");
		String text = waitFor(until, () -> log.getText().contains(until) ? log.getText() : null);
		onEdt(() -> { find(p, JButton.class, "Finish").doClick(); return null; });
		return text;
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(o);
	}
}
