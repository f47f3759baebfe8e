/*
 * Checks the modify path against one call-control server that StandIns starts for the whole class.
 * The first test configures that server with the old wizard, loads the configuration back, edits
 * it and configures again. The second gives the server a voice mail pilot that the load cannot
 * read, then checks that the load screen recovers, and removes what it added.
 */
package com.talsatec.sbacct.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.Gui;
import com.talsatec.sbacct.StandIns;
import com.talsatec.sbacct.frame.vo.DateSource_LoadVO;
import com.talsatec.sbacct.frame.vo.DialPlanVO;
import com.talsatec.sbacct.frame.vo.GeneralVO;
import com.talsatec.sbacct.frame.vo.SelfProvisioningVO;
import com.talsatec.sbacct.frame.vo.SiteInformationVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.SystemCenter;

import java.awt.EventQueue;
import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Modify CUCM Server and Site: the configuration read back from the call-control server (LoadCUCMData) goes, changed, through the old wizard's Configure again. */
public class ModifyServerAndSiteTest {

	static final String MODIFY = "Modify CUCM Server and Site";

	/**
	 * Started once for the class, so both tests share the server and whatever the other left on
	 * it.
	 */
	@BeforeClass
	public static void start() throws Exception {
		StandIns.start();
	}

	@AfterClass
	public static void stop() {
		StandIns.stop();
	}

	@Test
	public void loadFromServerAndConfigure() throws Exception {
		OldWizard.fill();
		// Configures the server as a new one first, so the load below has something to read back.
		OldWizard.perform(new Performance(null, OldWizard.NEW_SERVER, false, OldWizard.configuration(true, StandIns.PASSWORD, null, null)));

		DateSource_load load = new DateSource_load(null, MODIFY, true, null);
		DateSource_LoadVO source = new DateSource_LoadVO();
		source.setSelectRadio("jRadioCiscoUnifiedCM");
		source.setIPAddressOrHostNameCM(StandIns.CUCM_IP);
		source.setUserNameCM(StandIns.USER);
		source.setPassWordCM(StandIns.PASSWORD);
		source.setTemplateName(OldWizard.TEMPLATE);
		set(load, "dateSource_LoadVO", source);
		set(load, "waitmessage", new WaitMessage(null, "", false, ""));
		// loadFromCUCM is private and called directly, so the dialog is never shown; since the
		// constructor got null, its VO and wait box are set by reflection just above.
		Method m = DateSource_load.class.getDeclaredMethod("loadFromCUCM");
		m.setAccessible(true);
		m.invoke(load);
		load.dispose();
		FlowRecode.next(Global.datesource_load_key, source, true);
		GeneralVO g = (GeneralVO) FlowRecode.getVo(Global.general_key);
		assertEquals(StandIns.NODE, g.getFirstCUCMNode());
		assertEquals(1, g.getRemoteSites());
		DialPlanVO d = (DialPlanVO) FlowRecode.getVo(Global.dialplan_key);
		assertEquals(8000001, d.getRangeStart());
		assertEquals(8009400, d.getHuntPilotPorts());
		SiteVo site = ((SiteInformationVO) FlowRecode.getVo(Global.siteinformation_key)).getSiteInformationVOList().get(1);
		assertEquals("Site01 10.10.2.0 10.10.2.1", site.getSitename() + " " + site.getSubnet() + " " + site.getSipgateway1());

		// the user's changes on the way: Site01 gets 96 kbps, and the dial plan template is chosen again
		site.setAudioKbps("96");
		d.setSelectTemplateField(Global.base_path + "/" + Global.temptemplatename + "/routepattern.csv");
		FlowRecode.next(Global.selfprovisioning_key, new SelfProvisioningVO(), true);
		OldWizard.overview(MODIFY);
		Performance p = OldWizard.perform(new Performance(null, MODIFY, false, OldWizard.configuration(true, StandIns.PASSWORD, null, null)));
		assertTrue(OldWizard.log(p), OldWizard.log(p).endsWith("The update is complete. Press Finish to continue\n"));
		// The edited bandwidth reaching the server's LOC_Site01 location shows the change went
		// through.
		assertTrue(StandIns.cucm.object("location", "LOC_Site01").contains("<kbits>96</kbits>"));
		// Counted over the whole class, since the server is started only once.
		assertEquals(2, StandIns.cucm.received("addLocation").size());
	}

	/** A server whose voice mail pilot is an E.164 number: its load fails, the wizard says so and Next works again. */
	@Test
	public void failedLoadLetsNextWorkAgain() throws Exception {
		// Resets the global state the first test may have left, so this load starts from nothing.
		SystemCenter.initSystem();
		FlowRecode.clear();
		String auth = StandIns.USER + ":" + StandIns.PASSWORD, ns = "xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" sequence=\"1\"";
		// Added straight through AXL rather than through the wizard, and removed again in the
		// finally block.
		SendAxlMessage.sendmessage(auth, StandIns.CUCM_IP, "8443", "<axl:addVoiceMailPilot " + ns
				+ "><voiceMailPilot><dirn>\\+14085550100</dirn><isDefault>true</isDefault></voiceMailPilot></axl:addVoiceMailPilot>");
		DateSource_LoadVO source = new DateSource_LoadVO();
		source.setSelectRadio("CiscoUCM");
		source.setIPAddressOrHostNameCM(StandIns.CUCM_IP);
		source.setUserNameCM(StandIns.USER);
		source.setPassWordCM(StandIns.PASSWORD);
		source.setTemplateName(OldWizard.TEMPLATE);
		// Unlike the first test, the VO goes to the constructor and the load is started by the
		// Next button.
		DateSource_load load = new DateSource_load(null, MODIFY, true, source);
		try {
			EventQueue.invokeLater(() -> load.setVisible(true));
			JButton next = Gui.waitFor("Next", () -> load.isShowing() ? Gui.find(load, JButton.class, "Next >") : null);
			// Two runs: the second proves the failure left Next usable and no wait box behind.
			for (int run = 0; run < 2; run++) {
				Gui.onEdt(() -> { next.doClick(); return null; });
				JDialog message = Gui.waitFor("the failure message", () -> {
					for (Window w : Window.getWindows()) {
						// The count check keeps getComponent(0) from throwing on a dialog with an
						// empty content pane.
						if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponentCount() > 0
								&& ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
							return (JDialog) w;
						}
					}
					return null;
				});
				assertEquals("Failed to read Server and Site Information from Unified CM!",
						((JOptionPane) message.getContentPane().getComponent(0)).getMessage());
				// invokeAndWait, so the box is gone before the wait below starts polling.
				EventQueue.invokeAndWait(message::dispose);
				assertTrue(Gui.waitFor("Next enabled, the wait box closed", () -> next.isEnabled()
						&& Arrays.stream(Window.getWindows()).noneMatch(w -> w instanceof WaitMessage && w.isShowing())));
			}
		} finally {
			EventQueue.invokeAndWait(load::dispose);
			// Removed so the unreadable pilot does not stay on the server the class shares.
			SendAxlMessage.sendmessage(auth, StandIns.CUCM_IP, "8443", "<axl:removeVoiceMailPilot " + ns + "><dirn>\\+14085550100</dirn></axl:removeVoiceMailPilot>");
		}
	}

	static void set(Object o, String field, Object value) throws Exception {
		// As with field in ExtensionMobilityTest, only fields declared on the object's own class
		// are found.
		Field f = o.getClass().getDeclaredField(field);
		f.setAccessible(true);
		f.set(o, value);
	}
}
