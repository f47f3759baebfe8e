package com.talsatec.sbacct.newframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.Gui;
import com.talsatec.sbacct.StandIns;
import com.talsatec.sbacct.newframe.vo.ConfigurationVO_New;
import com.talsatec.sbacct.newframe.vo.SummaryInformationVO_New;
import com.talsatec.sbacct.newframe.vo.VoiceMessagingVO_New;
import com.talsatec.sbacct.server.FlowRecode;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.swing.JSpinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Deploy New Configuration: Apply Now sends the wizard's site and dial-plan model to the call-control server, then sets up voicemail. */
public class DeployNewConfigurationTest {

	@Before
	public void start() throws Exception {
		StandIns.start();
		Wizard.fill();
	}

	@After
	public void stop() {
		StandIns.stop();
	}

	@Test
	public void applyNow() throws Exception {
		// The first argument true, with no package path, is the Apply Now run; the runs that save
		// a package pass false and a .tar path instead.
		String log = Wizard.log(Wizard.perform(Wizard.configuration(true, null, null)));
		// The log must end with the completion line, so a run that stops early fails and shows the
		// whole log.
		assertTrue(log, log.endsWith("The update is complete. Press Finish to continue\n"));
		// No message box may have been raised during the whole run.
		assertTrue(Wizard.messages.toString(), Wizard.messages.isEmpty());
		assertEquals(1, Wizard.ldapWaits);
		// HQ1 takes over the server's Default device pool, region and Hub_None location; Site01 gets its own
		assertEquals("[{name=DP_HQ1}, {name=DP_Site01}]", StandIns.cucm.query("select name from devicepool order by name").toString());
		assertEquals("[{name=LOC_Site01}]", StandIns.cucm.query("select name from location where name like 'LOC%'").toString());
		// The pool's stored text is searched for every name it must reference, including CMLocal
		// inside its date-time group element.
		String pool = StandIns.cucm.object("devicePool", "DP_Site01");
		for (String ref : new String[] { "CSS_Site01", "REG_Site01", "LOC_Site01", "SRST_Site01", "MRGL_Site01", "<dateTimeSettingName>CMLocal" }) {
			assertTrue(ref, pool.contains(ref));
		}
		assertTrue(StandIns.cucm.object("dateTimeGroup", "CMLocal").contains("<timeZone>America/New_York</timeZone>"));
		assertTrue(StandIns.cucm.received("addLdapDirectory").get(0).contains("<userSearchBase>OU=Staff,DC=corp,DC=example</userSearchBase>"));
		assertTrue(StandIns.cucm.received("addIpPhoneServices").get(0).contains("<secureServiceUrl>https://127.0.0.2:8443/emapp/"));
		// Four voicemail port devices on the call-control side, matching the four ports the
		// voicemail server holds below.
		assertEquals(4, StandIns.cucm.query("select name from device where name like 'CiscoUM1-VI%'").size());

		// Voicemail side: one phone system, and the first port group's MWI-on code comes from the
		// wizard's voicemail settings.
		List<Map<String, String>> groups = StandIns.cuc.list("portgroups");
		assertEquals(1, StandIns.cuc.list("phonesystems").size());
		assertEquals("8009998", groups.get(0).get("MwiOnCode"));
		assertEquals(4, StandIns.cuc.list("ports").size());
		// The run also writes its own log file, relative to the working folder.
		assertTrue(new String(Files.readAllBytes(Paths.get("log/new_server.log"))).contains("Finished configuring newServer"));
	}

	@Test
	public void devicePoolsGetRegionGeoLocationFilterAndSubscriberCss() throws Exception {
		// the template's Default row (HQ1 takes over Default) and DP_Template row (Site01's new pool) with these cells filled
		Path csv = Paths.get(Global.base_path, Global.temptemplatename, "devicepool.csv");
		// Every data row of the template's devicepool.csv gets the three cells; header.indexOf
		// gives -1 for a missing column, which would fail at the array index.
		List<String> lines = Files.readAllLines(csv);
		List<String> header = Arrays.asList(lines.get(0).split(","));
		for (int i = 1; i < lines.size(); i++) {
			// The -1 limit keeps trailing empty cells, so a row ending in ",," keeps its width and
			// the join writes back the same number of columns.
			String[] row = lines.get(i).split(",", -1);
			row[header.indexOf("GEO LOCATION")] = "GEO_Main";
			row[header.indexOf("GEO LOCATION FILTER")] = "GEOF_Main";
			row[header.indexOf("CALLINGPARTYTRANSFORMATIONCSS FOR SUBSCRIBERNUM")] = "CSS_SubscriberXform";
			lines.set(i, String.join(",", row));
		}
		Files.write(csv, lines);
		String log = Wizard.log(Wizard.perform(Wizard.configuration(true, null, null)));
		assertTrue(log, log.endsWith("The update is complete. Press Finish to continue\n"));
		// DP_HQ1 is the renamed Default pool and DP_Site01 is the new one; both must pick up the
		// filled cells.
		for (String site : new String[] { "HQ1", "Site01" }) {
			String pool = StandIns.cucm.object("devicePool", "DP_" + site);
			for (String ref : new String[] { "<regionName>REG_" + site + "</regionName>", "<geoLocationName>GEO_Main</geoLocationName>",
					"<geoLocationFilterName>GEOF_Main</geoLocationFilterName>",
					"<callingPartySubscriberTransformationCssName>CSS_SubscriberXform</callingPartySubscriberTransformationCssName>" }) {
				assertTrue(site + ": " + ref + " in " + pool, pool.contains(ref));
			}
			// The unknown-number transformation CSS cell was left empty, and the pool must carry
			// no element for it.
			assertFalse(pool, pool.contains("callingPartyUnknownTransformationCssName"));
		}
	}

	@Test
	public void wrongPasswordStopsBeforeAnyChange() throws Exception {
		ConfigurationVO_New c = Wizard.configuration(true, null, null);
		// Only the call-control password is wrong; every other setting stays valid.
		c.setPasswordUnified("wrong");
		String log = Wizard.log(Wizard.perform(c));
		// Exactly one message is shown, the login failure.
		assertEquals("[Invalid Username and/or Password.  Please try again]", Wizard.messages.toString());
		assertTrue(log, log.contains("Invalid Username and/or Password.  Please try again"));
		// No "Clear Data" step appears in the log, and the server still holds only its Default
		// pool.
		assertFalse(log, log.contains("Clear Data"));
		assertEquals("[{name=Default}]", StandIns.cucm.query("select name from devicepool").toString());
	}

	@Test
	public void closingTheOverwritePromptAppliesNothing() throws Exception {
		// The finish screen is built on the event thread with the same Apply Now settings.
		Configuration_New c = Gui.onEdt(() -> new Configuration_New(null, Wizard.TITLE, true, Wizard.configuration(true, null, null)));
		Wizard.click(c, "jButtonFinish");
		// The overwrite warning must be the first message shown after Finish.
		assertTrue(Wizard.message(20000).startsWith("Applying this configuration will overwrite"));
		// After a one-second pause no Performance_New window is showing, so leaving the warning
		// started no apply step.
		Thread.sleep(1000);
		assertFalse(Gui.onEdt(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof Performance_New && w.isShowing())));
		Gui.onEdt(() -> { c.dispose(); return null; });
	}

	@Test
	public void portsSavedForMoreUsersAreLoweredToTheBoundOfTheUsersNowChosen() throws Exception {
		VoiceMessagingVO_New v = (VoiceMessagingVO_New) FlowRecode.getVo(Global.voicemessaging_key);
		v.setPortNumbers(200); // saved under 5000 users; the wizard now has 1000, whose bound is 150
		VoiceMessaging_New screen = Gui.onEdt(() -> new VoiceMessaging_New(null, Wizard.TITLE, true, v));
		// The spinner shows the bound for the current user count, not the saved 200.
		assertEquals(150, Step3.<JSpinner>field(screen, "jSpinner1").getValue());
		Gui.onEdt(() -> { screen.dispose(); return null; });
	}

	@Test
	public void huntPilotRightAfterTheLastPortIsAccepted() throws Exception {
		VoiceMessagingVO_New v = (VoiceMessagingVO_New) FlowRecode.getVo(Global.voicemessaging_key);
		// With ports 8009401+4, as Wizard.fill sets them, the pilot becomes 8009405, the number
		// just after the last port 8009404.
		v.setHuntPilotPorts(v.getStartPorts() + v.getPortNumbers());
		VoiceMessaging_New screen = Gui.onEdt(() -> new VoiceMessaging_New(null, Wizard.TITLE, false, v));
		Wizard.click(screen, "jButtonNext");
		// No message box appears, and the next screen, SelfProvisioning_New, opens.
		assertEquals(null, Wizard.message(2000));
		SelfProvisioning_New next = Gui.showing(SelfProvisioning_New.class);
		Gui.onEdt(() -> { next.dispose(); return null; });
	}

	@Test
	public void directoryPasswordAndSearchBaseWithAmpersandAreStoredAsTyped() throws Exception {
		SummaryInformationVO_New summary = (SummaryInformationVO_New) FlowRecode.getVo(Global.overview_key);
		// The '&', '<' and '>' have to reach the server as typed.
		summary.setPassword("R&D<pass>");
		summary.setUserSearchBase("OU=R&D,DC=corp,DC=example");
		String log = Wizard.log(Wizard.perform(Wizard.configuration(true, null, null)));
		assertTrue(log, log.endsWith("The update is complete. Press Finish to continue\n"));
		String dir = StandIns.cucm.object("ldapDirectory", "MS Active Directory"); // the stored text, escaped once as XML
		// An escaped-twice value would show &amp;amp; here, so this pins exactly one escaping.
		assertTrue(dir, dir.contains("<ldapPassword>R&amp;D&lt;pass&gt;</ldapPassword>"));
		assertTrue(dir, dir.contains("<userSearchBase>OU=R&amp;D,DC=corp,DC=example</userSearchBase>"));
	}
}
