package com.talsatec.sbacct;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

/** Drives the program's windows from tests: everything that reads or clicks a widget runs on the event thread. */
public final class Gui {

	public static <T> T onEdt(Callable<T> c) throws Exception {
		AtomicReference<T> r = new AtomicReference<T>();
		AtomicReference<Exception> e = new AtomicReference<Exception>();
		EventQueue.invokeAndWait(() -> {
			try {
				r.set(c.call());
			} catch (Exception ex) {
				e.set(ex);
			}
		});
		if (e.get() != null) {
			throw e.get();
		}
		return r.get();
	}

	/** Polls c on the event thread until it gives something other than null or false (20 s at most). */
	public static <T> T waitFor(String what, Callable<T> c) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			T t = onEdt(c);
			if (t != null && !Boolean.FALSE.equals(t)) {
				return t;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("timed out waiting for " + what);
	}

	/** The first showing window of the given type. */
	public static <W extends Window> W showing(Class<W> type) throws Exception {
		return waitFor(type.getSimpleName() + " shown", () -> {
			for (Window w : Window.getWindows()) {
				if (type.isInstance(w) && w.isShowing()) {
					return type.cast(w);
				}
			}
			return null;
		});
	}

	/** The button or label under root showing the given text, or null. */
	public static <C extends Component> C find(Container root, Class<C> type, String text) {
		for (Component c : root.getComponents()) {
			String t = c instanceof AbstractButton ? ((AbstractButton) c).getText()
					: c instanceof JLabel ? ((JLabel) c).getText() : null;
			if (type.isInstance(c) && text.equals(t)) {
				return type.cast(c);
			}
			if (c instanceof Container) {
				C found = find((Container) c, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Runs main in a child JVM, as the program is started (a start that ends in System.exit, or
	 * that must load the desktop libraries first); gives "exit N" and what it printed.
	 */
	public static String runMain(Class<?> main) throws Exception {
		File log = File.createTempFile("sbacct-start", ".txt");
		try {
			Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
					System.getProperty("java.class.path"), main.getName()).redirectErrorStream(true).redirectOutput(log).start();
			boolean ended = p.waitFor(60, TimeUnit.SECONDS);
			if (!ended) {
				p.destroyForcibly().waitFor();
			}
			return (ended ? "exit " + p.exitValue() : "still running") + "\n"
					+ new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
		} finally {
			log.delete();
		}
	}
}
