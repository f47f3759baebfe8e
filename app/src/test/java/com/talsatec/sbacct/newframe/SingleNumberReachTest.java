package com.talsatec.sbacct.newframe;

import static com.talsatec.sbacct.Gui.find;
import static com.talsatec.sbacct.Gui.onEdt;
import static com.talsatec.sbacct.Gui.waitFor;
import static com.talsatec.sbacct.newframe.Step3.answer;
import static com.talsatec.sbacct.newframe.Step3.axl;
import static com.talsatec.sbacct.newframe.Step3.choose;
import static com.talsatec.sbacct.newframe.Step3.click;
import static com.talsatec.sbacct.newframe.Step3.field;
import static com.talsatec.sbacct.newframe.Step3.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talsatec.sbacct.StandIns;
import com.talsatec.sbacct.frame.SingleNumberReach;

import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** "Single Number Reach": remote destination profiles and mobile destinations for the users found. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SingleNumberReachTest {

	@BeforeClass
	public static void start() throws Exception {
		StandIns.start();
		// The partition must exist before the lines and primary extensions below name it.
		axl("addRoutePartition", "<routePartition><name>PAR_Base</name></routePartition>");
		// Each pair is a user id and an extension; the line is added before the user whose
		// primaryExtension points at it.
		for (String[] u : new String[][] { { "ann", "1001" }, { "bob", "1002" } }) {
			axl("addLine", "<line><pattern>" + u[1] + "</pattern><routePartitionName>PAR_Base</routePartitionName></line>");
			axl("addUser", "<user><userid>" + u[0] + "</userid><lastName>" + u[0] + "</lastName><primaryExtension><pattern>" + u[1]
					+ "</pattern><routePartitionName>PAR_Base</routePartitionName></primaryExtension></user>");
		}
		Step3.main();
	}

	@AfterClass
	public static void stop() throws Exception {
		onEdt(() -> { NewJFrame_New.jframe.dispose(); return null; });
		StandIns.stop();
	}

	@Test
	public void a_aWrongPasswordAndUsersWithoutDestinationsGiveTheirMessages() throws Exception {
		// The wrong password makes the search fail with a message box, which answer dismisses.
		SingleNumberReach_New screen = search("wrong");
		assertEquals("User list search Error", answer("OK"));
		type(screen, "jPasswordFieldCiscoUnifiedCM", StandIns.PASSWORD);
		// Waits until the failed search has re-enabled Search before clicking it again.
		waitFor("search done", () -> find(screen, JButton.class, "Search").isEnabled());
		click(screen, "Search");
		JTable table = field(screen, "jTablePhoneTable");
		waitFor("users", () -> table.getRowCount() == 2);
		// Every column is still blank, so Configure only validates: four messages per row, with
		// rows numbered from 1.
		click(screen, "Configure");
		assertEquals("Row 1: Remote Profile name cannot be blank\nRow 1: Remote Destination cannot be blank\n"
				+ "Row 1: Destination cannot be blank\nRow 1: Timer cannot be blank\nRow 2: Remote Profile name cannot be blank\n"
				+ "Row 2: Remote Destination cannot be blank\nRow 2: Destination cannot be blank\nRow 2: Timer cannot be blank\n",
				answer("OK"));
		onEdt(() -> { screen.dispose(); return null; });
	}

	@Test
	public void b_addsProfilesAndDestinationsFromACsv() throws Exception {
		SingleNumberReach_New screen = search(StandIns.PASSWORD);
		JTable table = field(screen, "jTablePhoneTable");
		JButton find = find(screen, JButton.class, "Search");
		waitFor("search done", () -> table.getRowCount() == 2 && find.isEnabled());
		// A second Search on the same screen; the count of two addRemoteDestinationProfile
		// requests at the end shows no user was listed twice.
		onEdt(() -> { find.doClick(); return null; }); // a second Search: each user is still configured once
		waitFor("searched again", () -> table.getRowCount() == 2 && find.isEnabled());
		File template = File.createTempFile("snr", ".csv");
		// The link's handler opens a modal save dialog, so the click is queued rather than
		// dispatched in place; this thread then goes on to pick the file.
		EventQueue.invokeLater(() -> { // the Download CSV Template link
			JLabel link = find(screen, JLabel.class, "<html><u>Download CSV Template</u></html>");
			link.dispatchEvent(new MouseEvent(link, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
		});
		choose(template);
		// Waits until the save has written bytes to the chosen file.
		waitFor("template saved", () -> template.length() > 0);
		// The saved template must match the bundled file exactly, both decoded as UTF-8.
		assertEquals(new String(Files.readAllBytes(new File("template/singlenumberreach/SNR Template.csv").toPath()), "UTF-8"),
				new String(Files.readAllBytes(template.toPath()), "UTF-8"));
		File csv = File.createTempFile("snr", ".csv");
		// Timers are three star-separated numbers. Ann's have decimals and bob's are whole.
		Files.write(csv.toPath(), ("User Id,Remote Profile Name,Remote Destination,Destination,Timer\n"
				+ "ann,RDP_ann,Mobile of ann,914085550101,1.5*4.0*19.0\nbob,RDP_bob,Mobile of bob,914085550102,2*5*20\n").getBytes("UTF-8"));
		click(screen, "Select File");
		choose(csv);
		// Column 6 of row 1 showing bob's timer means the CSV rows were loaded into the table.
		waitFor("csv applied", () -> "2*5*20".equals(table.getValueAt(1, 6)));
		click(screen, "Configure");
		// Yes answers the confirmation, and log then waits for the progress window's completion
		// line and closes it with Finish.
		answer("Yes");
		Step3.log("The update is complete");

		has(StandIns.cucm.object("remoteDestinationProfile", "RDP_ann"), "<userId>ann</userId>",
				"<dirn><pattern>1001</pattern><routePartitionName>PAR_Base</routePartitionName></dirn>");
		// Bob's timer 2*5*20 arrives in milliseconds: 2 becomes answerTooSoonTimer 2000, 5 becomes
		// delayBeforeRingingCell 5000, and 20 becomes answerTooLateTimer 20000.
		has(StandIns.cucm.object("remoteDestination", "Mobile of bob"), "<destination>914085550102</destination>",
				"<answerTooSoonTimer>2000</answerTooSoonTimer><answerTooLateTimer>20000</answerTooLateTimer>"
				+ "<delayBeforeRingingCell>5000</delayBeforeRingingCell><remoteDestinationProfileName>RDP_bob");
		has(StandIns.cucm.object("user", "ann"), "<enableMobility>true</enableMobility>");
		// One soft key template is added for the whole run, while a profile is added for each of
		// the two users.
		assertEquals(1, StandIns.cucm.received("addSoftKeyTemplate").size());
		assertEquals(2, StandIns.cucm.received("addRemoteDestinationProfile").size());
	}

	@Test
	public void c_theOlderScreenAddsProfilesAndDestinationsForRowsWithAPrimaryExtension() throws Exception {
		// Cy is added only now, so the earlier tests saw exactly two users.
		axl("addLine", "<line><pattern>1003</pattern><routePartitionName>PAR_Base</routePartitionName></line>");
		axl("addUser", "<user><userid>cy</userid><lastName>cy</lastName><primaryExtension><pattern>1003</pattern>"
				+ "<routePartitionName>PAR_Base</routePartitionName></primaryExtension></user>");
		// The older screen is built and shown directly, not through the main window.
		SingleNumberReach screen = onEdt(() -> { SingleNumberReach s = new SingleNumberReach(null, "", false); s.setVisible(true); return s; });
		type(screen, "JTextFieldIpOrHostNameCM", StandIns.CUCM_IP, "jTextFieldUserName", StandIns.USER,
				"jPasswordFieldCiscoUnifiedCM", StandIns.PASSWORD);
		click(screen, "Search");
		JTable table = field(screen, "jTablePhoneTable");
		waitFor("users", () -> table.getRowCount() == 3 && find(screen, JButton.class, "Search").isEnabled());
		// Rows are removed from the bottom up, so the indexes of rows not yet visited stay valid.
		// Only cy remains, at row 0.
		onEdt(() -> { // only cy, who has no profile yet
			for (int i = 2; i >= 0; i--) {
				if (!"cy".equals(table.getValueAt(i, 0))) {
					((DefaultTableModel) table.getModel()).removeRow(i);
				}
			}
			// Columns 2, 3 and 4 hold the profile name, the remote destination name and the
			// number.
			table.setValueAt("RDP_cy", 0, 2);
			table.setValueAt("Mobile of cy", 0, 3);
			table.setValueAt("914085550103", 0, 4);
			return null;
		});
		click(screen, "Configure");
		answer("Yes");
		// The older screen reports its result in a message box instead of a progress log.
		assertEquals("Single Number Reach,has been update the User Moblity \nand add Remote Destination.", answer("OK"));
		has(StandIns.cucm.object("remoteDestinationProfile", "RDP_cy"), "<userId>cy</userId>", "<pattern>1003</pattern>");
		has(StandIns.cucm.object("remoteDestination", "Mobile of cy"), "<destination>914085550103</destination>");
		has(StandIns.cucm.object("user", "cy"), "<enableMobility>true</enableMobility>");
		onEdt(() -> { screen.dispose(); return null; });
	}

	/**
	 * Fails with the whole XML as the message; a null object fails too.
	 */
	private static void has(String xml, String... parts) {
		for (String part : parts) {
			assertTrue(xml, xml != null && xml.contains(part));
		}
	}

	/** Single Number Reach, the server's address and user with the given password, Search. */
	private static SingleNumberReach_New search(String password) throws Exception {
		// The button label keeps its two leading spaces, as on the main window.
		SingleNumberReach_New screen = Step3.open("  Single Number Reach", SingleNumberReach_New.class);
		type(screen, "JTextFieldIpOrHostNameCM", StandIns.CUCM_IP, "jTextFieldUserName", StandIns.USER,
				"jPasswordFieldCiscoUnifiedCM", password);
		click(screen, "Search");
		return screen;
	}
}
