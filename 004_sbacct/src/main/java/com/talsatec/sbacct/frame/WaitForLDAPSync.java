/*
 * Builds a small status dialog and, from its constructor, starts one daemon thread that runs run()
 * and polls Unified CM until the LDAP sync settles. The poller reaches Unified CM only through
 * count and the two SendAxlMessage calls. It hands every text to the Swing event thread through
 * status or finish, which are the only places the labels change after construction. The poller and
 * the event thread share just the stopped flag, which dispose sets, so closing the dialog in any
 * way ends the loop at its next check.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.server.CUCMServer;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Shown by Performance / Performance_New after the configuration was applied: waits until the
 * Unified CM in CUCMServer.cucm_ip has finished synchronizing users from the LDAP directory.
 * It polls over AXL: the LDAP system's syncEnabled flag, then the directories that still have a
 * sync pending (directorypluginconfig.syncnow) and the count of LDAP-synchronized end users.
 * The sync counts as finished when no directory has a sync pending and that count stopped
 * changing between two polls.
 */
public class WaitForLDAPSync extends JDialog implements Runnable {

	private static final Log logger = LogFactory.getLog("mainlog");

	/** Time between two polls. */
	static final long POLL_MILLIS = 10000;

	private JPanel jPanel1;
	private JLabel jLabelTitle;
	private JLabel jLabelMessage;
	private JLabel jLabelStatus;
	private JProgressBar jProgressBar;
	private JButton jButtonClose;

	/**
	 * Written on the event thread by dispose and read by the poller thread, so it is volatile to
	 * make the write visible to the loop.
	 */
	private volatile boolean stopped = false;

	public WaitForLDAPSync(JDialog parent, String title, boolean model) {
		super(parent, title, model);
		// Sets the look and feel for the whole program before the components below are made, so
		// they take it; a failure is only printed and the dialog is built anyway.
		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ImageIcon img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
				NewJFrame.class.getResource("image/cisco.png")));
		img.setImage(img.getImage().getScaledInstance(1000, 1000, Image.SCALE_DEFAULT));
		setIconImage(img.getImage());
		// Closing only stops the polling; the synchronization itself goes on in Unified CM.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		initComponents();
		setResizable(false);
		// Started last, after initComponents, so the labels that status and finish touch already
		// exist; as a daemon thread it does not keep the program running once the other windows
		// are gone.
		Thread poller = new Thread(this, "WaitForLDAPSync");
		poller.setDaemon(true);
		poller.start();
	}

	private void initComponents() {
		jPanel1 = new JPanel();
		jLabelTitle = new JLabel();
		jLabelMessage = new JLabel();
		jLabelStatus = new JLabel();
		jProgressBar = new JProgressBar();
		jButtonClose = new JButton();

		jPanel1.setBackground(new Color(255, 255, 255));
		jLabelTitle.setFont(new Font("Microsoft Sans Serif", 1, 18));
		jLabelTitle.setText("LDAP Synchronization");
		jLabelMessage.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jLabelMessage.setText("<html>Unified CM is synchronizing the users from the LDAP directory.<br>"
				+ "Please wait until the synchronization has finished before you configure users.</html>");
		jLabelStatus.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jLabelStatus.setText("Reading the LDAP synchronization state...");
		jProgressBar.setIndeterminate(true);
		jButtonClose.setFont(new Font("Microsoft Sans Serif", 0, 13));
		jButtonClose.setText("Close");
		jButtonClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});

		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup().addContainerGap()
						.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(jLabelTitle)
								.addComponent(jLabelMessage, GroupLayout.DEFAULT_SIZE, 520, Short.MAX_VALUE)
								.addComponent(jProgressBar, GroupLayout.DEFAULT_SIZE, 520, Short.MAX_VALUE)
								.addComponent(jLabelStatus, GroupLayout.DEFAULT_SIZE, 520, Short.MAX_VALUE)
								.addComponent(jButtonClose, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
						.addContainerGap()));
		jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup().addContainerGap()
						.addComponent(jLabelTitle)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(jLabelMessage)
						.addGap(18, 18, 18)
						.addComponent(jProgressBar, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jLabelStatus)
						.addGap(18, 18, 18)
						.addComponent(jButtonClose)
						.addContainerGap()));

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		pack();
	}

	/**
	 * Both the Close button and the window's close box end here. The loop checks stopped only at
	 * the top of each round, so a round already under way completes, and a sleeping poller leaves
	 * up to POLL_MILLIS later.
	 */
	@Override
	public void dispose() {
		stopped = true;
		super.dispose();
	}

	/**
	 * Polls Unified CM until the synchronization has finished, the state cannot be read, or the
	 * dialog is closed.
	 */
	public void run() {
		// Built once and passed unchanged to every AXL call of this run.
		String authorization = CUCMServer.cucm_userid + ":" + CUCMServer.cucm_password;
		StringBuffer syncEnabled = new StringBuffer();
		if (!SendAxlMessage.getLdapSyncStatus(authorization, CUCMServer.cucm_ip,
				CUCMServer.cucm_port, syncEnabled)) {
			finish("Could not read the LDAP synchronization state from Unified CM.");
			return;
		}
		// The flag comes back through the StringBuffer; only the exact text true, after trimming,
		// counts as enabled.
		if (!"true".equals(syncEnabled.toString().trim())) {
			finish("LDAP synchronization is not enabled on Unified CM: there is nothing to wait for.");
			return;
		}
		// Starting at -1, which no read count can equal, means at least two polls are needed.
		// Example: poll one reads 0 pending and 120 users, lastUsers becomes 120 and the thread
		// sleeps; poll two reads 0 and 120 again and finishes, while 0 and 150 would go on
		// polling.
		long lastUsers = -1;
		while (!stopped) {
			long pending = count(authorization,
					"select count(*) from directorypluginconfig where syncnow = 't'");
			long users = count(authorization,
					"select count(*) from enduser where fkdirectorypluginconfig is not null");
			// A failed read ends polling at once, without a retry.
			if (pending < 0 || users < 0) {
				finish("Could not read the LDAP synchronization state from Unified CM.");
				return;
			}
			logger.info("LDAP sync: " + pending + " directories pending, " + users + " users synchronized");
			if (pending == 0 && users == lastUsers) {
				finish("The LDAP synchronization has finished. Users synchronized: " + users);
				return;
			}
			lastUsers = users;
			status("Users synchronized so far: " + users);
			try {
				Thread.sleep(POLL_MILLIS);
			} catch (InterruptedException e) {
				// An interrupt ends the polling without calling finish, so the dialog keeps its
				// last status text and the running bar.
				return;
			}
		}
	}

	/**
	 * Runs one count query; -1 when Unified CM gives no count.
	 */
	private long count(String authorization, String sql) {
		// Wraps sql, inserted as it stands, in an AXL executeSQLQuery request; both queries in run
		// are fixed text.
		String axlmessage = "<axl:executeSQLQuery xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\"><sql>" + sql + "</sql></axl:executeSQLQuery>";
		StringBuffer errorinfo = new StringBuffer();
		String response = SendAxlMessage.sendMessageNOReconnect(authorization, CUCMServer.cucm_ip,
				CUCMServer.cucm_port, axlmessage, errorinfo);
		// Any count text that is not a whole number, an empty one included, makes parseLong throw;
		// the error info and raw response are then logged and -1 is returned.
		String value = CCTUtil.getXmlValue(true, "count", response).trim();
		try {
			return Long.parseLong(value);
		} catch (NumberFormatException e) {
			logger.error("LDAP sync state not read: " + errorinfo + " " + response);
			return -1;
		}
	}

	/**
	 * Called from the poller thread, so the label change is queued on the event thread rather than
	 * made here.
	 */
	private void status(final String text) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				jLabelStatus.setText(text);
			}
		});
	}

	/**
	 * Logs on the calling thread, then on the event thread fills the bar and relabels Close as Ok;
	 * the button still only disposes the dialog.
	 */
	private void finish(final String text) {
		logger.info(text);
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				jProgressBar.setIndeterminate(false);
				jProgressBar.setValue(100);
				jLabelStatus.setText(text);
				jButtonClose.setText("Ok");
			}
		});
	}
}
