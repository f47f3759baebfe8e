/*
 * Opens a password-authenticated SSH shell with the ch.ethz.ssh2 library on a background thread,
 * collects the remote output into shared buffers, and types text into the shell one character at a
 * time. connection() starts ConnectionThread, which checks the server key through AdvancedVerifier
 * against the KnownHosts database loaded by the constructor, logs in, opens a dumb PTY shell and
 * creates a TerminalDialog whose RemoteConsumer thread reads stdout. setOSvalue writes to the
 * stream that TerminalDialog assigns, so a shell must be open before it is called. stop() ends the
 * connection thread and the reader loop. connectionCMTest and connectionCxTest only test
 * reachability and credentials, reporting through a caller-supplied buffer.
 */
package com.talsatec.sbacct.server;

import ch.ethz.ssh2.Connection;
import ch.ethz.ssh2.KnownHosts;
import ch.ethz.ssh2.ServerHostKeyVerifier;
import ch.ethz.ssh2.Session;

import com.talsatec.sbacct.frame.vo.OverviewVO;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.swing.JOptionPane;

public class SendCliCommand {
	final static String knownHostPath = "~/.ssh/known_hosts";
	final static String idDSAPath = "~/.ssh/id_dsa";
	final static String idRSAPath = "~/.ssh/id_rsa";
	private OutputStream out;
	/**
	 * Holds the printable text of the current output line and is emptied at each newline; volatile
	 * because the reader thread writes it while callers read it.
	 */
	private volatile String returnValue = "";
	/**
	 * Accumulates every printable character and newline of the session; this class never clears
	 * it.
	 */
	private StringBuffer allvalue = new StringBuffer();
	private String username = ""; 
	/**
	 * Shared by callers, ConnectionThread and RemoteConsumer; setting it ends both loops.
	 */
	volatile boolean stop = false;
	
	/**
	 * Filled from the known_hosts file by the constructor and extended by AdvancedVerifier when
	 * the user accepts a new key.
	 */
	KnownHosts database = new KnownHosts();

	public SendCliCommand() {
		File knownHostFile = expandHome(knownHostPath);
		if (knownHostFile.exists()) {
			try {
				// A read failure is ignored, leaving the database empty or partial, so hosts then
				// show up as new and prompt again.
				database.addHostkeys(knownHostFile);
			} catch (IOException e) {
			}
		}
	}

	private static File expandHome(String path) {
		if (path.startsWith("~")) {
			// For "~/.ssh/known_hosts" this gives user.home followed by "/.ssh/known_hosts"; paths
			// without a leading "~" are used as they are.
			return new File(System.getProperty("user.home") + path.substring(1));
		}
		return new File(path);
	}

	class TerminalDialog {
		private static final long serialVersionUID = 1L;

		Session sess;
		InputStream in;

		class RemoteConsumer extends Thread {
			char[][] lines;
			int posy = 0;
			int posx = 0;
			int oldposy = 0;
			boolean fun1 = true;
			boolean fun2 = false;
			boolean fun3 = false;

			RemoteConsumer() {
				lines = new char[y][];
				posy = 0;
				posx = 0;
				oldposy = 0;
				fun1 = true;
				fun2 = false;
				fun3 = false;

			}

			/**
			 * Each call gets one byte cast to char, so a multi-byte character arrives as several
			 * chars. Control characters other than '\n' are dropped; for "ok\r\n" this keeps "ok"
			 * and one newline.
			 */
			private void getReturnValue(int buff) {
				try {
					char c = (char)buff;
					if (c == '\n') {
						System.out.println();
						allvalue.append('\n');
						returnValue = "";
						return;
					}
					if (c < ' ')
						return;
					System.out.print(c);
					returnValue += c;
					allvalue.append(c);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			public void run() {
				byte[] buff = new byte[8192];
				try {
					while (!stop) {
						// Reads a single byte and blocks, so stop is only seen after the next byte
						// arrives or the stream ends.
						int avail = in.read();
						if (avail==-1)
							break;
						getReturnValue(avail);
					}
				} catch (Exception e) {
				}
			}
		}

		int x, y;

		public TerminalDialog(Session sess, int x, int y) throws IOException {
			this.sess = sess;
			this.in = sess.getStdout();
			// Sets the outer out field; until this runs, setOSvalue has no stream to write to.
			out = sess.getStdin();
			this.x = x;
			this.y = y;
			// Started last, so the reader sees in already assigned.
			new RemoteConsumer().start();
		}
	}

	class AdvancedVerifier implements ServerHostKeyVerifier {
		public boolean verifyServerHostKey(String hostname, int port,
				String serverHostKeyAlgorithm, byte[] serverHostKey)
				throws Exception {
			final String host = hostname;
			final String algo = serverHostKeyAlgorithm;

			boolean chk = false;

			// A known key is accepted, an unknown key is recorded once the user accepts it, and a
			// changed key is rejected.
			int result = database.verifyHostkey(hostname,
					serverHostKeyAlgorithm, serverHostKey);

			// Only an unchanged known key passes at once; a new key goes on to the user prompt and
			// a changed key is refused below.
			switch (result) {
			case KnownHosts.HOSTKEY_IS_OK:
				return true;

			case KnownHosts.HOSTKEY_IS_NEW:
				chk = false;
				break;

			case KnownHosts.HOSTKEY_HAS_CHANGED:
				chk = true;
				break;

			default:
				throw new IllegalStateException();
			}

			String message = "";

			if (chk == false) {
				message = "Do you want to accept the hostkey (type " + algo
						+ ") from " + host + " ?\n";
			} else {
				message += "WARNING! Hostkey for " + host
						+ " has changed!\nAccept anyway?\n";
			}

			message = message
					+ "Hex Fingerprint: "
					+ KnownHosts.createHexFingerprint(serverHostKeyAlgorithm,
							serverHostKey)
					+ "\nBubblebabble Fingerprint: "
					+ KnownHosts.createBubblebabbleFingerprint(
							serverHostKeyAlgorithm, serverHostKey);

			/* Reject a hostkey that differs from the known one */

			if (chk)
				return false;

			// Answering anything but Yes refuses the key, and conn.connect then fails.
			if (JOptionPane.showConfirmDialog(null, message, "Host Key", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
				return false;

			/* We use a hashed hostname entry */

			String hostEntry = KnownHosts.createHashedHostname(hostname);

			/* Add the hostkey to the in-memory database */

			database.addHostkey(new String[] { hostEntry },
					serverHostKeyAlgorithm, serverHostKey);

			/* Also try to add the key to a known_host file */

			try {
				// A failed file write is ignored; the key stays accepted in memory for this
				// instance only.
				KnownHosts.addHostkeyToFile(expandHome(knownHostPath),
						new String[] { hostEntry }, serverHostKeyAlgorithm,
						serverHostKey);
			} catch (IOException ignore) {
			}

			return true;
		}
	}
	
	public String getReturnString() {
		return returnValue;
	}
	
	public StringBuffer getAllReturnString() {
		return allvalue;
	}
	
	/**
	 * Sleeps 100 ms before each character, so a 20-character command blocks the caller for about 2
	 * seconds. out.write(int) sends only the low 8 bits of each char.
	 */
	public void setOSvalue(String value) {
		try {
			String order = value;
			for (int i = 0; i < order.length(); i++) {
				int c = order.charAt(i);
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				out.write(c);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	class ConnectionThread extends Thread {
		String hostname;
		String username;
		String password;

		public ConnectionThread(String hostname, String username, String password) {
			this.hostname = hostname;
			this.username = username;
			this.password = password;
		}

		public void run() {
			Connection conn = new Connection(hostname);
			try {
				String[] hostkeyAlgos = database
						.getPreferredServerHostkeyAlgorithmOrder(hostname);

				// A null result means no known key for this host, so the library keeps its default
				// algorithm order.
				if (hostkeyAlgos != null)
					conn.setServerHostKeyAlgorithms(hostkeyAlgos);
				conn.connect(new AdvancedVerifier());

				String lastError = null;
				// Runs at most once: success breaks out and failure throws.
				while (true) {
					if (conn.isAuthMethodAvailable(username, "password") == false)
						throw new IOException(
								"No supported authentication methods available.");
					boolean res = conn.authenticateWithPassword(username,
							password);
					if (res == true) {
						Session sess = conn.openSession();

						int x_width = 90;
						int y_width = 30;

						// A dumb 90x30 terminal; the 0, 0 pixel sizes and null modes leave those
						// settings unspecified.
						sess.requestPTY("dumb", x_width, y_width, 0, 0, null);
						sess.startShell();
						new TerminalDialog(sess, x_width, y_width);
						// Keeps the session open, checking stop once a second.
						while (true) {
							if (stop)
								break;
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						break;
					}
					lastError = "Password authentication failed.";
					throw new IOException(lastError);
				}

			} catch (IOException e) {
				e.printStackTrace();
			}
			// Also reached after an IOException, but not after an unchecked exception.
			conn.close();
		}
	}

	public void connection(String hostname, String username, String password) {
		this.username = username;
		// Cleared so that a new connection after stop() does not exit at once.
		stop = false;
		ConnectionThread ct = new ConnectionThread(hostname, username, password);
		ct.start();
		
	}
	
	/**
	 * The connection thread closes within about a second; the reader may stay blocked in read
	 * until more data comes or the stream ends.
	 */
	public void stop() {
		stop = true;
	}
	
	/**
	 * Returns true only if connect and password login both succeed, appending one message to
	 * lastinfo on failure. A refused host key counts as unreachable and returns at once.
	 */
	public boolean connectionCMTest(String hostname, String username, String password, StringBuffer lastinfo) {
		Connection conn = null;
		boolean succ = true;
		try {
			conn = new Connection(hostname);
			String[] hostkeyAlgos = database
					.getPreferredServerHostkeyAlgorithmOrder(hostname);

			if (hostkeyAlgos != null)
				conn.setServerHostKeyAlgorithms(hostkeyAlgos);
			try
			{
			conn.connect(new AdvancedVerifier());
			}
			catch(Exception e)
			{
				lastinfo.append("Could not reach a Unified CM at the IP Address Listed");
				succ = false;
				return succ;
			}
			if (conn.isAuthMethodAvailable(username, "password") == false) {
				lastinfo.append("No supported authentication methods available.");
				succ = false;
			} else {
			boolean res = conn.authenticateWithPassword(username, password);
			if (res == false) {
				lastinfo.append("Invalid Username and/or Password.  Please try again"); 
				succ = false;
				}
			}
			
		} catch (IOException e) {
			lastinfo.append("Connection Error!");
			succ = false;
		}
		conn.close();
		return succ;
	}
	
	/**
	 * Same steps as connectionCMTest, differing only in the unreachable-host message.
	 */
	public boolean connectionCxTest(String hostname, String username, String password, StringBuffer lastinfo) {
		Connection conn = null;
		boolean succ = true;
		try {
			conn = new Connection(hostname);
			String[] hostkeyAlgos = database
					.getPreferredServerHostkeyAlgorithmOrder(hostname);

			if (hostkeyAlgos != null)
				conn.setServerHostKeyAlgorithms(hostkeyAlgos);
			try
			{
			conn.connect(new AdvancedVerifier());
			}
			catch(Exception e)
			{
				lastinfo.append("Could not reach a CUxN at the IP Address Listed");
				succ = false;
				return succ;
			}
			if (conn.isAuthMethodAvailable(username, "password") == false) {
				lastinfo.append("No supported authentication methods available.");
				succ = false;
			} else {
			boolean res = conn.authenticateWithPassword(username, password);
			if (res == false) {
				lastinfo.append("Invalid Username and/or Password.  Please try again");
				succ = false;
				}
			}
			
		} catch (IOException e) {
			lastinfo.append("Connection Error!");
			succ = false;
		}
		conn.close();
		return succ;
	}

	/**
	 * Builds a panel and an instance but never connects.
	 */
	public static void main(String[] args) {
		OverviewVO panel = new OverviewVO();
		SendCliCommand ssh = new SendCliCommand();

	}

}
