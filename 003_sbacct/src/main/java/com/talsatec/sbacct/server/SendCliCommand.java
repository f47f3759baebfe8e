/*
 * Drives an interactive SSH shell on a remote host through the ch.ethz.ssh2 library and captures
 * what the shell prints. The constructor loads the user's known_hosts file into database, which
 * AdvancedVerifier consults on every connect. connection starts a ConnectionThread that logs in
 * with a password, opens a PTY shell and builds a TerminalDialog. That dialog wires the session's
 * stdin into out and starts a RemoteConsumer thread that fills returnValue and allvalue.
 * setOSvalue writes to out, so it works only once that thread has opened the shell; stop ends both
 * worker loops. The two test methods only connect and authenticate, synchronously, and report
 * through lastinfo.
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

/**
 * <p>
 * 操作box发送命令
 * 
 * </p>
 */
public class SendCliCommand {
	static final String knownHostPath = System.getProperty("user.home") + "/.ssh/known_hosts";
	static final String idDSAPath = "~/.ssh/id_dsa";
	static final String idRSAPath = "~/.ssh/id_rsa";

	// 输出到box上的命令
	private OutputStream out;

	/**
	 * Holds only the current output line; it is cleared at each '\n', so reading it gives the
	 * partial line received since the last newline.
	 */
	private String returnValue = "";
	private StringBuffer allvalue = new StringBuffer();

	/** 登陆用户名 */
	private String username = "";

	/**
	 * Written by the caller's thread and read by both worker threads, hence volatile; it is never
	 * set back to false, so after stop() a later connection ends its wait loop at once.
	 */
	volatile boolean stop = false;

	// 一个包含已知服务主机公钥的数据库
	KnownHosts database = new KnownHosts();

	// 构造函数。用于配置ssh
	public SendCliCommand() {
		// A missing or unreadable file leaves database empty, so every host then reaches the
		// HOSTKEY_IS_NEW prompt in AdvancedVerifier.
		File knownHostFile = new File(knownHostPath);
		// 检测公钥存在否
		if (knownHostFile.exists()) {
			try {
				// 添加公钥数据
				database.addHostkeys(knownHostFile);
			} catch (IOException e) {
			}
		}
	}

	class TerminalDialog {

		private static final long serialVersionUID = 1L;

		Session sess;
		InputStream in;
		int x, y; // columns and rows

		// 本类内线程类
		class RemoteConsumer extends Thread {
			char[][] lines = new char[y][];
			int posy = 0; // line
			int posx = 0; // column
			int oldposy = 0;
			boolean fun1 = true;
			boolean fun2 = false;
			boolean fun3 = false;

			// 从远程终端的输出中获取反馈
			private void getReturnValue(int value) {

				try {

					// 问题！！！此处把值转换为字符，导致该方法意义不大。
					char c = (char) value;

					// Example: the bytes "ab\r\n" make returnValue "ab", then empty at the
					// newline, while allvalue gains "ab\n"; the '\r' is dropped by the below-32
					// check.
					if (c == '\n') {
						System.out.println();

						allvalue.append('\n');
						returnValue = "";
						return;
					}
					if (c < 32)
						return;
					System.out.print(c);

					returnValue += c;

					allvalue.append(c);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// 从cli命令执行中获取输出值。 in为命令输出流
			@Override
			public void run() {
				byte[] buff = new byte[8192];
				try {
					// stop is checked only between reads, and read blocks, so stopping takes
					// effect after the next byte arrives or the stream ends; any exception ends
					// the thread silently.
					while (stop == false) {
						int len = in.read();
						if (len == -1)
							return;
						getReturnValue(len);

					}
				} catch (Exception e) {
				}
			}
		}

		public TerminalDialog(Session sess, int x, int y) throws IOException {
			this.sess = sess;
			in = sess.getStdout(); // InputStream
			// Assigns the outer instance's out field, so the newest session's stdin replaces any
			// earlier one.
			out = sess.getStdin(); // OutputStream
			this.x = x;
			this.y = y;
			new RemoteConsumer().start();
		}
	}

	class AdvancedVerifier implements ServerHostKeyVerifier {
		public boolean verifyServerHostKey(String hostname, int port, String serverHostKeyAlgorithm,
				byte[] serverHostKey) throws Exception {
			final String host = hostname;
			final String algo = serverHostKeyAlgorithm;

			int result;

			// check database
			result = database.verifyHostkey(hostname, serverHostKeyAlgorithm, serverHostKey);

			String message;

			// A changed key returns false, which makes conn.connect fail; an unknown key falls
			// through to the confirmation dialog below.
			switch (result) {
			case KnownHosts.HOSTKEY_IS_OK: // matched
				return true;

			case KnownHosts.HOSTKEY_IS_NEW: // got new hostkey
				message = "Do you want to accept the hostkey (type " + algo + ") from " + host + " ?\n";
				break;

			case KnownHosts.HOSTKEY_HAS_CHANGED: // hostkey changed
				return false;

			default:
				throw new IllegalStateException();
			}

			// ok, we have a new hostkey

			// compute hexfingerprint
			String hexFingerprint = KnownHosts.createHexFingerprint(serverHostKeyAlgorithm, serverHostKey);
			String bubblebabbleFingerprint = KnownHosts.createBubblebabbleFingerprint(serverHostKeyAlgorithm,
					serverHostKey);

			message += "Hex Fingerprint: " + hexFingerprint + "\nBubblebabble Fingerprint: " + bubblebabbleFingerprint;

			int choice = JOptionPane.showConfirmDialog(null, message, "Host Key", JOptionPane.YES_NO_OPTION);
			if (choice == JOptionPane.YES_OPTION) {
				// enter it in the database

				String[] hostnames = { KnownHosts.createHashedHostname(hostname) };

				// The host is stored under a hashed name; if appending to the file fails, the key
				// is still accepted, but only in memory for this process.
				database.addHostkey(hostnames, serverHostKeyAlgorithm, serverHostKey);

				try {
					// add to file
					KnownHosts.addHostkeyToFile(new File(knownHostPath), hostnames, serverHostKeyAlgorithm, serverHostKey);
				} catch (IOException ignore) {
				}
			}
			return choice == JOptionPane.YES_OPTION;

		}

	}

	public String getReturnString() {
		return returnValue;
	}

	/**
	 * 获得全部返回值 包括命令
	 */
	public StringBuffer getAllReturnString() {
		return allvalue;
	}

	// 输出命令到box终端
	public void setOSvalue(String value) {
		try {

			String order = value;
			// Sends one character every 100 ms, so a 20-character command takes about two seconds;
			// write(int) sends each char's low eight bits, and nothing is appended, so the shell
			// runs the text only if it contains a newline.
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

	// 连接box
	class ConnectionThread extends Thread {
		String hostname;
		String username;
		String password;

		public ConnectionThread(String hostname, String username, String password) {
			this.hostname = hostname;
			this.username = username;
			this.password = password;
		}

		@Override
		public void run() {

			Connection conn = new Connection(hostname);
			try {
				// 建立与ssh的连接
				String[] hostkeyAlgos = database.getPreferredServerHostkeyAlgorithmOrder(hostname);

				// getPreferredServerHostkeyAlgorithmOrder returns null for a host with no stored
				// key, and then the library's default algorithm order is kept.
				if (hostkeyAlgos != null)
					conn.setServerHostKeyAlgorithms(hostkeyAlgos);

				conn.connect(new AdvancedVerifier());

				String lastError = null;

				// 连续3次登陆失败要禁止登陆（暂未实现）
				while (true) {
					// A rejected password throws, so the loop body runs once and either breaks or
					// leaves through the catch below.
					if (conn.isAuthMethodAvailable(username, "password") == false)
						throw new IOException("No supported authentication methods available.");

					boolean res = conn.authenticateWithPassword(username, password);

					if (res == true)
						break;

					lastError = "Password authentication failed.";
					throw new IOException(lastError);
				}

				{
					Session sess = conn.openSession();

					int x_width = 90;
					int y_width = 30;

					sess.requestPTY("dumb", x_width, y_width, 0, 0, null);
					sess.startShell();

					new TerminalDialog(sess, x_width, y_width);

					// Keeps the connection open while RemoteConsumer reads; after stop() this loop
					// exits within about a second and the connection is closed below.
					while (stop == false) {
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

					}
				}

			} catch (IOException e1) {
				e1.printStackTrace();
			}

			conn.close();
		}
	}

	public void connection(String hostname, String username, String password) {
		// 设置全局变量username
		this.username = username;
		// 连接
		ConnectionThread ct = new ConnectionThread(hostname, username, password);
		ct.start();
	}

	public void stop() {
		stop = true;
	}

	// 连接并测试CM登陆
	public boolean connectionCMTest(String hostname, String username, String password, StringBuffer lastinfo) {
		Connection conn = null;

		// Returns true only when both the connect and the password login succeed, and each failure
		// appends one message to lastinfo; the connect may show the host-key dialog.
		boolean succ = true;
		try {

			conn = new Connection(hostname);
			// Calculate a sorted set of preferred host key algorithms
			String[] hostkeyAlgos = database.getPreferredServerHostkeyAlgorithmOrder(hostname);

			if (hostkeyAlgos != null)
				conn.setServerHostKeyAlgorithms(hostkeyAlgos);

			try {
				conn.connect(new AdvancedVerifier());
			} catch (Exception e) {
				lastinfo.append("Could not reach a Unified CM at the IP Address Listed");
				return false;
			}

			if (conn.isAuthMethodAvailable(username, "password")) {
				boolean res = conn.authenticateWithPassword(username, password);
				if (!res) {
					lastinfo.append("Invalid Username and/or Password.  Please try again");
					succ = false;
				}

			} else {
				lastinfo.append("No supported authentication methods available.");
				succ = false;
			}
		} catch (IOException e) {
			lastinfo.append("Connection Error!");
			succ = false;
		}

		conn.close();
		return succ;
	}

	// 连接并测试Unity Connection登陆
	public boolean connectionCxTest(String hostname, String username, String password, StringBuffer lastinfo) {
		// Follows the same steps as connectionCMTest; only the message for an unreachable host
		// differs.
		Connection conn = null;

		boolean succ = true;
		try {

			conn = new Connection(hostname);
			// Calculate a sorted set of preferred host key algorithms
			String[] hostkeyAlgos = database.getPreferredServerHostkeyAlgorithmOrder(hostname);

			if (hostkeyAlgos != null)
				conn.setServerHostKeyAlgorithms(hostkeyAlgos);

			try {
				conn.connect(new AdvancedVerifier());
			} catch (Exception e) {
				lastinfo.append("Could not reach a Unity Connection at the IP Address Listed");
				return false;
			}

			if (conn.isAuthMethodAvailable(username, "password")) {
				boolean res = conn.authenticateWithPassword(username, password);
				if (!res) {
					lastinfo.append("Invalid Username and/or Password.  Please try again");
					succ = false;
				}

			} else {
				lastinfo.append("No supported authentication methods available.");
				succ = false;
			}
		} catch (IOException e) {
			lastinfo.append("Connection Error!");
			succ = false;
		}

		conn.close();
		return succ;
	}

	public static void main(String[] args) {
		OverviewVO ovo = new OverviewVO();

		SendCliCommand scc = new SendCliCommand();
	}

}
