/*
 * Drives the new window's voicemail phone-system screen against the voicemail server of StandIns.
 * Step3's helpers open the screen, type into fields, click buttons and read message boxes. The
 * first test configures three times and checks that each run replaces the earlier port group and
 * ports rather than adding to them, first with SCCP and then with SIP. The second test checks the
 * messages for a blank port-group host and a wrong password. Step3.main opens one main window for
 * both tests, and it is disposed after the class.
 */
package com.talsatec.sbacct.newframe;

import static com.talsatec.sbacct.Gui.onEdt;
import static com.talsatec.sbacct.Gui.waitFor;
import static com.talsatec.sbacct.newframe.Step3.answer;
import static com.talsatec.sbacct.newframe.Step3.click;
import static com.talsatec.sbacct.newframe.Step3.field;
import static com.talsatec.sbacct.newframe.Step3.type;
import static org.junit.Assert.assertEquals;

import com.talsatec.sbacct.StandIns;
import com.talsatec.sbacct.frame.WaitMessage;

import java.awt.Window;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** "CUC Configuration": the voicemail server's phone system, SCCP or SIP port group and ports. */
public class CucConfigurationTest {

	@BeforeClass
	public static void start() throws Exception {
		StandIns.start();
		Step3.main();
	}

	@AfterClass
	public static void stop() throws Exception {
		onEdt(() -> { NewJFrame_New.jframe.dispose(); return null; });
		StandIns.stop();
	}

	@Test
	public void setsUpThePhoneSystemPortGroupAndPortsAgainOnEachRun() throws Exception {
		ConfigCUCPhoneSystem_New screen = screen(StandIns.PASSWORD, StandIns.CUCM_IP);
		click(screen, "Test Connection");
		assertEquals("Connection CUCx successful  CUCx version:8.5", answer("OK"));
		configure(screen, 1);
		configure(screen, 2); // the second run replaces the port group and ports of the first
		List<Map<String, String>> systems = StandIns.cuc.list("phonesystems"), groups = StandIns.cuc.list("portgroups");
		// Two runs still leave a single phone system.
		assertEquals("[PhoneSystem]", systems.stream().map(s -> s.get("DisplayName")).toList().toString());
		assertEquals(1, groups.size());
		Map<String, String> group = groups.get(0);
		// The group's template is found by matching its template id in portgrouptemplates, so the
		// check reads that template's default description.
		assertEquals(systems.get(0).get("ObjectId") + " " + StandIns.CUCM_IP + " 8009998 8009999 SCCP", group.get("MediaSwitchObjectId") + " "
				+ group.get("HostOrIPAddress") + " " + group.get("MwiOnCode") + " " + group.get("MwiOffCode") + " "
				+ StandIns.cuc.list("portgrouptemplates").stream().filter(t -> t.get("ObjectId").equals(
						group.get("MediaPortGroupTemplateObjectId"))).findFirst().get().get("TemplateDescriptionDefault"));
		// Two ports, as typed on the screen, both in the one group.
		assertEquals("[" + group.get("ObjectId") + ", " + group.get("ObjectId") + "]", StandIns.cuc.list("ports").stream()
				.map(p -> p.get("MediaPortGroupObjectId")).toList().toString());
		onEdt(() -> { ((JComboBox<?>) field(screen, "jComboBoxOfIntegrateMethod")).setSelectedItem("SIP"); return null; });
		configure(screen, 3); // SIP replaces the SCCP port group with a SIP one, which takes the ports
		List<Map<String, String>> sip = StandIns.cuc.list("portgroups");
		// After SIP is chosen there is still exactly one group, now with integration value 2, and
		// both ports point to it.
		assertEquals("[2]", sip.stream().map(g -> g.get("TelephonyIntegrationMethodEnum")).toList().toString());
		assertEquals("[" + sip.get(0).get("ObjectId") + ", " + sip.get(0).get("ObjectId") + "]", StandIns.cuc.list("ports").stream()
				.map(p -> p.get("MediaPortGroupObjectId")).toList().toString());
		onEdt(() -> { screen.dispose(); return null; });
	}

	@Test
	public void aWrongPasswordAndNoPortGroupHostGiveTheirMessages() throws Exception {
		ConfigCUCPhoneSystem_New screen = screen("wrong", "");
		// With the host blank, Configure stops at that message.
		click(screen, "Configure");
		assertEquals("IPv4 Address or Host Name of CUC Configuration cannot be blank\n", answer("OK"));
		type(screen, "jTextFieldPortGroupHost", StandIns.CUCM_IP);
		click(screen, "Test Connection");
		assertEquals("Invalid Username and/or Password.  Please try again", answer("OK"));
		click(screen, "Configure");
		// After the failed connection test, Configure answers with this message.
		assertEquals("Please check the configurtion of CUxN configure", answer("OK"));
		onEdt(() -> { screen.dispose(); return null; });
	}

	/** Configure, until the ports are added (the n-th time) and the wait box, counting them 2 s each, is closed. */
	private static void configure(ConfigCUCPhoneSystem_New screen, long n) throws Exception {
		click(screen, "Configure");
		// Counts the server's POST /vmrest/ports requests, so n is cumulative across the runs of
		// one test.
		waitFor("ports added", () -> StandIns.cuc.requests().stream().filter("POST /vmrest/ports"::equals).count() == n);
		// No WaitMessage may still be showing, so the next click does not meet the previous run's
		// wait box.
		waitFor("wait box closed", () -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof WaitMessage && w.isShowing()) {
					return false;
				}
			}
			return true;
		});
	}

	/** CUC Configuration with the voicemail server's address and user, the password, port group host, 2 ports. */
	private static ConfigCUCPhoneSystem_New screen(String password, String portGroupHost) throws Exception {
		ConfigCUCPhoneSystem_New screen = Step3.open("  CUC Configuration", ConfigCUCPhoneSystem_New.class);
		// Fields are given as name and value pairs; "2" ports gives the two port rows checked
		// above.
		type(screen, "HostOrIpCx", StandIns.CUC_IP, "userNameCx", StandIns.USER, "passwordCx", password,
				"jTextFieldPortGroupHost", portGroupHost, "jTextFieldNumberOfPorts", "2");
		return screen;
	}
}
