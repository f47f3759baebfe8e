/*
 * Checks that Update Endpoint enables Extension Mobility on the phones found. The setup seeds a
 * CSS, a device pool naming it as auto-registration search space, a device mobility entry tying a
 * subnet to that pool, and three phones in Default. It then opens the main window. Each test opens
 * its own screen through search, which types the address, user and password and clicks Search. The
 * class fixes no method order.
 */
package com.talsatec.sbacct.newframe;

import static com.talsatec.sbacct.Gui.find;
import static com.talsatec.sbacct.Gui.onEdt;
import static com.talsatec.sbacct.Gui.waitFor;
import static com.talsatec.sbacct.newframe.Step3.answer;
import static com.talsatec.sbacct.newframe.Step3.axl;
import static com.talsatec.sbacct.newframe.Step3.click;
import static com.talsatec.sbacct.newframe.Step3.field;
import static com.talsatec.sbacct.newframe.Step3.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talsatec.sbacct.StandIns;

import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JButton;
import javax.swing.JTable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** "Update Endpoint": Extension Mobility, home device pool and CSS for the phones found on the call-control server. */
public class UpdateEndpointTest {

	@BeforeClass
	public static void start() throws Exception {
		StandIns.start();
		// a device mobility info for the phones' subnet, naming the device pool whose auto-registration CSS they get
		axl("addCss", "<css><name>CSS_HQ</name><members/></css>");
		axl("addDevicePool", "<devicePool><name>DP_HQ</name><autoSearchSpaceName>CSS_HQ</autoSearchSpaceName></devicePool>");
		axl("addDeviceMobility", "<deviceMobility><name>DMI_HQ</name><subNet>127.0.0.0</subNet><subNetMaskSz>8</subNetMaskSz>"
				+ "<members><member><devicePoolName>DP_HQ</devicePoolName></member></members></deviceMobility>");
		// Two 7965 phones and one EX60; the EX60 is not offered in the table.
		for (String[] p : new String[][] { { "SEP00000000A001", "Cisco 7965" }, { "SEP00000000A002", "Cisco 7965" },
				{ "SEP00000000A003", "Cisco Telepresence EX60" } }) {
			axl("addPhone", "<phone><name>" + p[0] + "</name><description>" + p[0] + "</description><product>" + p[1]
					+ "</product><model>" + p[1] + "</model><class>Phone</class><protocol>SIP</protocol><devicePoolName>Default</devicePoolName></phone>");
		}
		Step3.main();
	}

	@AfterClass
	public static void stop() throws Exception {
		onEdt(() -> { NewJFrame_New.jframe.dispose(); return null; });
		StandIns.stop();
	}

	@Test
	public void enablesExtensionMobilityOnThePhonesFound() throws Exception {
		PhoneDeployment_New screen = search(StandIns.PASSWORD);
		click(screen, "Configure");
		// Answering Yes starts the job; log then waits for its completion line.
		assertEquals("Enable Extension Mobility?", answer("Yes"));
		Step3.log("The update is complete");

		// Both 7965 phones get the EM flag t, mobility mode 1, pool DP_HQ and CSS CSS_HQ, while
		// the EX60 stays in Default. The left joins keep rows whose pool or CSS is missing,
		// showing them as null.
		assertEquals("[{name=SEP00000000A001, em=t, mode=1, pool=DP_HQ, css=CSS_HQ}, {name=SEP00000000A002, em=t, mode=1, pool=DP_HQ,"
				+ " css=CSS_HQ}, {name=SEP00000000A003, em=null, mode=null, pool=Default, css=null}]", StandIns.cucm.query(
				"select d.name, d.allowhotelingflag em, d.tkstatus_devicemobilitymode mode, p.name pool, c.name css from device d"
				+ " left join devicepool p on p.pkid=d.fkdevicepool left join callingsearchspace c on c.pkid=d.fkcallingsearchspace"
				+ " order by d.name").toString());
		// One reset for each of the two configured phones.
		assertEquals(2, StandIns.cucm.received("doDeviceReset").size());
		assertTrue(new String(Files.readAllBytes(Paths.get("log/phone.log")), "UTF-8").contains("start config phone"));
	}

	@Test
	public void aWrongPasswordAndNoPhoneLeftGiveTheirMessages() throws Exception {
		PhoneDeployment_New screen = search("wrong");
		// The wrong password gives the login error box before any rows load.
		assertEquals("Invalid Username and/or Password.  Please try again", answer("OK"));
		type(screen, "jPasswordFieldCiscoUnifiedCM", StandIns.PASSWORD);
		waitFor("search done", () -> find(screen, JButton.class, "Search").isEnabled());
		click(screen, "Search");
		JTable table = field(screen, "jTablePhoneTable");
		waitFor("phones", () -> table.getRowCount() == 2);
		// All rows are selected and removed, so no phone is left; Configure must end up disabled.
		onEdt(() -> { table.selectAll(); return null; });
		click(screen, "Remove Device");
		assertEquals("No phones to configure on Unified CM", answer("OK"));
		assertFalse(onEdt(() -> find(screen, JButton.class, "Configure").isEnabled()));
		onEdt(() -> { screen.dispose(); return null; });
	}

	/** Update Endpoint, the server's address and user with the given password, Search: the phones' rows. */
	private static PhoneDeployment_New search(String password) throws Exception {
		PhoneDeployment_New screen = Step3.open("  Update Endpoint", PhoneDeployment_New.class);
		type(screen, "JTextFieldIpOrHostNameCM", StandIns.CUCM_IP, "jTextFieldUserName", StandIns.USER,
				"jPasswordFieldCiscoUnifiedCM", password);
		click(screen, "Search");
		// Only the right password fills the table; with the wrong one, the caller handles the
		// error box.
		if (password.equals(StandIns.PASSWORD)) {
			JTable table = field(screen, "jTablePhoneTable");
			waitFor("phones", () -> table.getRowCount() == 2); // the EX60 is not offered
		}
		return screen;
	}
}
