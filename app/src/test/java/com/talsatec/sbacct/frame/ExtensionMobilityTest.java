package com.talsatec.sbacct.frame;

import static com.talsatec.sbacct.Gui.find;
import static com.talsatec.sbacct.Gui.onEdt;
import static com.talsatec.sbacct.Gui.waitFor;
import static org.junit.Assert.assertEquals;

import com.talsatec.sbacct.StandIns;
import com.talsatec.sbacct.server.SendAxlMessage;

import java.awt.EventQueue;
import java.awt.Window;
import java.lang.reflect.Field;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Phone Deployment's Search, Remove Phone and Configure enable Extension Mobility on the phones left in the list. */
public class ExtensionMobilityTest {

	/**
	 * Started per test rather than per class, so the resets and phone changes of one test never
	 * show in the other's counts.
	 */
	@Before
	public void start() throws Exception {
		StandIns.start();
		// a device mobility info for the phones' subnet, naming the device pool whose auto-registration CSS they get
		axl("addCss", "<css><name>CSS_HQ1</name><members/></css>");
		axl("addDevicePool", "<devicePool><name>DP_HQ1</name><autoSearchSpaceName>CSS_HQ1</autoSearchSpaceName></devicePool>");
		axl("addDeviceMobility", "<deviceMobility><name>DMI_HQ1</name><subNet>127.0.0.0</subNet><subNetMaskSz>8</subNetMaskSz>"
				+ "<members><member><devicePoolName>DP_HQ1</devicePoolName></member></members></deviceMobility>");
		for (String p : new String[] { "SEP00000000B001", "SEP00000000B002", "SEP00000000B003" }) {
			axl("addPhone", "<phone><name>" + p + "</name><description>" + p + "</description><product>Cisco 7965</product>"
					+ "<model>Cisco 7965</model><class>Phone</class><protocol>SCCP</protocol><devicePoolName>Default</devicePoolName></phone>");
		}
	}

	@After
	public void stop() {
		StandIns.stop();
	}

	@Test
	public void searchRemoveConfigure() throws Exception {
		ExtensionMobility screen = searched();
		JTable table = (JTable) field(screen, "jTablePhoneTable");
		onEdt(() -> {
			// Row 2 is the third listed phone; the expected rows below show SEP00000000B003 as the
			// one left unchanged.
			table.setRowSelectionInterval(2, 2);
			find(screen, JButton.class, "Remove Phone").doClick();
			find(screen, JButton.class, "Configure").doClick();
			return null;
		});
		assertEquals("Enable Extension Mobility, update the Home Device Pool \nand the default Calling Search Space on the phones listed?",
				answer("Yes"));
		assertEquals("Extension Mobility, the Home Device Pool and the default Calling Search Space \nhave been updated on the phones listed.",
				answer("OK"));
		// Left joins keep a phone with no calling search space in the result, so the removed phone
		// still appears, with nulls and its Default pool.
		assertEquals("[{name=SEP00000000B001, em=t, mode=1, pool=DP_HQ1, css=CSS_HQ1}, {name=SEP00000000B002, em=t, mode=1, pool=DP_HQ1,"
				+ " css=CSS_HQ1}, {name=SEP00000000B003, em=null, mode=null, pool=Default, css=null}]", StandIns.cucm.query(
				"select d.name, d.allowhotelingflag em, d.tkstatus_devicemobilitymode mode, p.name pool, c.name css from device d"
				+ " left join devicepool p on p.pkid=d.fkdevicepool left join callingsearchspace c on c.pkid=d.fkcallingsearchspace"
				+ " where d.tkclass = '1' order by d.name").toString());
		// One reset per phone left in the list, so two after the removal.
		assertEquals(2, StandIns.cucm.received("doDeviceReset").size());
		onEdt(() -> { screen.dispose(); return null; });
	}

	/** Cancel answered No leaves the screen as it was: the next Configure still updates the phones. */
	@Test
	public void cancelNoThenConfigure() throws Exception {
		ExtensionMobility screen = searched();
		// Posted with invokeLater rather than onEdt, so the test thread does not wait on the click
		// and can go on to answer the box it raises.
		EventQueue.invokeLater(() -> find(screen, JButton.class, "Cancel").doClick());
		assertEquals("Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?", answer("No"));
		onEdt(() -> { find(screen, JButton.class, "Configure").doClick(); return null; });
		answer("Yes");
		assertEquals("Extension Mobility, the Home Device Pool and the default Calling Search Space \nhave been updated on the phones listed.",
				answer("OK"));
		assertEquals(3, StandIns.cucm.received("doDeviceReset").size());
		onEdt(() -> { screen.dispose(); return null; });
	}

	/** The screen shown, its Search run with the stand-in's address and account, and its three phones listed. */
	static ExtensionMobility searched() throws Exception {
		ExtensionMobility screen = onEdt(() -> new ExtensionMobility(null, "", true));
		// Shown with invokeLater so this thread goes on to poll instead of waiting on setVisible.
		EventQueue.invokeLater(() -> screen.setVisible(true));
		waitFor("screen", () -> screen.isShowing());
		onEdt(() -> {
			((JTextComponent) field(screen, "JTextFieldIpOrHostNameCM")).setText(StandIns.CUCM_IP);
			((JTextComponent) field(screen, "jTextFieldUserName")).setText(StandIns.USER);
			((JTextComponent) field(screen, "jPasswordFieldCiscoUnifiedCM")).setText(StandIns.PASSWORD);
			find(screen, JButton.class, "Search").doClick();
			return null;
		});
		JTable table = (JTable) field(screen, "jTablePhoneTable");
		// The row count alone is not enough: Search being enabled again is taken as the end of the
		// search.
		waitFor("phones", () -> table.getRowCount() == 3 && find(screen, JButton.class, "Search").isEnabled());
		return screen;
	}

	static void axl(String op, String body) throws Exception {
		// Sends straight to the server with the shared account, outside the screen, and fails the
		// test unless the reply carries an HTTP 200 status line.
		String r = SendAxlMessage.sendmessage(StandIns.USER + ":" + StandIns.PASSWORD, StandIns.CUCM_IP, "8443",
				"<axl:" + op + " xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\">" + body + "</axl:" + op + ">");
		if (!r.contains("HTTP/1.1 200 OK")) {
			throw new AssertionError(r);
		}
	}

	static Object field(Object o, String name) throws Exception {
		// getDeclaredField looks only at the object's own class, so the named widget must be
		// declared there and not in a superclass.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** Clicks the given button of the showing message box and gives its message. */
	static String answer(String button) throws Exception {
		JOptionPane pane = waitFor("message box", () -> {
			for (Window w : Window.getWindows()) {
				// A JOptionPane dialog holds the pane as the first child of its content pane,
				// which is how a message box is told apart from the screen itself.
				if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
					return (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
				}
			}
			return null;
		});
		// The message is read before the click, since the click closes the box.
		String message = String.valueOf(pane.getMessage());
		onEdt(() -> { find(pane, JButton.class, button).doClick(); return null; });
		return message;
	}
}
