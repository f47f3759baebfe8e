package com.talsatec.sbacct.newframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.Gui;
import com.talsatec.sbacct.StandIns;
import com.talsatec.sbacct.newframe.vo.DialPlanVO_New;
import com.talsatec.sbacct.newframe.vo.GeneralVO_New;
import com.talsatec.sbacct.newframe.vo.LdapSystemVO_New;
import com.talsatec.sbacct.newframe.vo.SiteInformationVO_New;
import com.talsatec.sbacct.newframe.vo.SiteVo_New;
import com.talsatec.sbacct.newframe.vo.VoiceMessagingVO_New;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.CCTUtil;

import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** NewJFrame_New > "Modify or Re-Deploy Configuration", from a saved package or from the call-control server. */
public class ModifyOrReDeployConfigurationTest {

	/**
	 * The package fromSavedPackageAndReDeploy saves and then picks from the list; it is deleted
	 * after every test.
	 */
	private static final String PACKAGE = "BE6K - modify.tar";
	/** What the wizard (Wizard.fill) deployed and saved, as the wizard's objects show it. */
	private static final String DEPLOYED = "cucm-pub ldap=true OU=Staff,DC=corp,DC=example IP phone users (ipPhone=*)"
			+ " | HQ1 10.10.1.0/24 10.10.1.1  CMLocal America/New_York | Site01 10.10.2.0/24 10.10.2.1 48 CMLocal America/New_York"
			+ " | DN 8000001-8009000 auto=true | pilot 8009400 ports 8009401+4 MWI 8009998/8009999";

	/**
	 * Set by open(); it stays null in tests that never open the main window, and stop disposes it
	 * only when set.
	 */
	private NewJFrame_New frame;

	@Before
	public void start() throws Exception {
		StandIns.start();
		Wizard.fill();
	}

	@After
	public void stop() throws Exception {
		StandIns.stop();
		new File(Global.CSV_SEVER_FILE_PATH, PACKAGE).delete();
		if (frame != null) {
			Gui.onEdt(() -> { frame.dispose(); return null; });
		}
	}

	/**
	 * Reads a private field declared on the object's own class, not on a superclass, and returns
	 * it cast to whatever type the caller assigns.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(o);
	}

	/** The main window's button, as the user clicks it. */
	private ModifyDeploy_New open() throws Exception {
		// Cleared first so the wait below sees this start's window, not one left from an earlier
		// test.
		NewJFrame_New.jframe = null;
		NewJFrame_New.main(new String[0]);
		frame = Gui.waitFor("main window", () -> NewJFrame_New.jframe != null && NewJFrame_New.jframe.isShowing() ? NewJFrame_New.jframe : null);
		// Queued, not waited on, so the test thread goes on to wait for the dialog even if the
		// click opens it modally.
		EventQueue.invokeLater(() -> Gui.find(frame, JButton.class, "  Modify or Re-Deploy Configuration").doClick());
		return Gui.showing(ModifyDeploy_New.class);
	}

	/** Next >: the source is read on a worker thread, then the wizard opens at Deployment_New (closed here). */
	private static void next(ModifyDeploy_New m) throws Exception {
		Wizard.click(m, "jButtonNext");
		Deployment_New d = Gui.showing(Deployment_New.class);
		Gui.onEdt(() -> { d.dispose(); return null; });
	}

	private static void server(ModifyDeploy_New m, String password) throws Exception {
		// Picks the server as the source and fills its address, user and password; the password
		// field is read as a JTextField.
		Gui.onEdt(() -> {
			((JRadioButton) field(m, "jRadioButtonCUCM")).doClick();
			((JTextField) field(m, "ipOrHostCM")).setText(StandIns.CUCM_IP);
			((JTextField) field(m, "userCM")).setText(StandIns.USER);
			((JTextField) field(m, "jPasswordFieldCM")).setText(password);
			return null;
		});
	}

	/** The wizard's objects in FlowRecode, as its screens show them. */
	private static String wizard() {
		GeneralVO_New g = (GeneralVO_New) FlowRecode.getVo(Global.general_key);
		LdapSystemVO_New l = (LdapSystemVO_New) FlowRecode.getVo(Global.ldapinformation_key);
		DialPlanVO_New d = (DialPlanVO_New) FlowRecode.getVo(Global.dialplan_key);
		VoiceMessagingVO_New v = (VoiceMessagingVO_New) FlowRecode.getVo(Global.voicemessaging_key);
		StringBuilder b = new StringBuilder(g.getPublisherNode() + " ldap=" + g.isLDAPSync() + " " + l.getUserSearchBase() + " "
				+ l.getFilterName() + " " + l.getFilter());
		for (SiteVo_New s : ((SiteInformationVO_New) FlowRecode.getVo(Global.siteinformation_key)).getSiteInformationVOList()) {
			b.append(" | ").append(s.getSitename()).append(' ').append(s.getSubnet()).append('/').append(s.getSubnetmask()).append(' ')
					.append(s.getSipgateway1()).append(s.getSipgateway2()).append(' ').append(s.getAudioKbps()).append(' ')
					.append(s.getDateTimeGroupName()).append(' ').append(s.getDateTimeGroupTimeZone());
		}
		return b + " | DN " + d.getRangeStart() + "-" + d.getRangeEnd() + " auto=" + d.isCheckBoxAutoRegistration() + " | pilot "
				+ v.getHuntPilotPorts() + " ports " + v.getStartPorts() + "+" + v.getPortNumbers() + " MWI " + v.getOnNumbers() + "/"
				+ v.getOffNumbers();
	}

	@Test
	public void fromSavedPackageAndReDeploy() throws Exception {
		// false with a package path saves the deploy as PACKAGE instead of applying it, so the
		// list can offer it.
		Wizard.perform(Wizard.configuration(false, new File(Global.CSV_SEVER_FILE_PATH, PACKAGE).getPath(), null));
		ModifyDeploy_New m = open();
		JList<?> files = field(m, "jListFile");
		Gui.onEdt(() -> { files.setSelectedValue(PACKAGE, false); return null; });
		// Selecting the package shows its remark.
		assertEquals("two sites", Gui.onEdt(() -> ((JTextArea) field(m, "jTextAreaRemark")).getText()));
		// The unpacked template folder is removed, so the routepattern.csv check below shows that
		// Next unpacks it again.
		CCTUtil.deleteDirectory(Global.base_path + "/" + Global.temptemplatename);
		next(m);
		assertEquals(DEPLOYED, wizard());
		// the template package the saved one names is unpacked again, for the dial plan and the deploy
		assertTrue(new File(Global.base_path + "/" + Global.temptemplatename, "routepattern.csv").isFile());

		// the wizard's last steps unchanged: summary, then Finish with Apply Now
		Gui.onEdt(() -> { frame.dispose(); return null; });
		// The summary screen is built and its object stored under the overview key, as the
		// wizard's summary step would, before Apply Now runs.
		SummaryInformation_New summary = new SummaryInformation_New(null, Wizard.TITLE, true, null);
		FlowRecode.next(Global.overview_key, summary.getSummaryInformationVO_New(), true);
		summary.dispose();
		String log = Wizard.log(Wizard.perform(Wizard.configuration(true, null, null)));
		assertTrue(log, log.endsWith("The update is complete. Press Finish to continue\n"));
		assertEquals("[{name=DP_HQ1}, {name=DP_Site01}]", StandIns.cucm.query("select name from devicepool order by name").toString());
		// Site01's new region carries region.csv's relationship settings
		String region = StandIns.cucm.object("region", "REG_Site01");
		assertTrue(region, region.contains("<videoBandwidth>384</videoBandwidth>") && region.contains("<lossyNetwork>Low Loss</lossyNetwork>"));
		// Re-deploy writes its own log, separate from the new-configuration log.
		String modifyLog = new String(Files.readAllBytes(Paths.get("log/modify_server.log")));
		assertTrue(modifyLog, modifyLog.startsWith("Title: Log for Modify Unified Communications Server's Definition Configuration"));
	}

	@Test
	public void fromCallControlServer() throws Exception {
		Wizard.perform(Wizard.configuration(true, null, null));
		ModifyDeploy_New m = open();
		server(m, StandIns.PASSWORD);
		next(m);
		assertEquals(DEPLOYED, wizard());
	}

	@Test
	public void readsBothSubscribersOfAThreeNodeCluster() throws Exception {
		for (String n : new String[]{"cucm-sub1", "cucm-sub2"}) {
			Step3.axl("addProcessNode", "<processNode><name>" + n + "</name><nodeUsage>Subscriber</nodeUsage></processNode>");
		}
		ModifyDeploy_New m = open();
		server(m, StandIns.PASSWORD);
		next(m);
		GeneralVO_New g = (GeneralVO_New) FlowRecode.getVo(Global.general_key);
		assertEquals("cucm-pub cucm-sub1 cucm-sub2", g.getPublisherNode() + " " + g.getSubscriberNode1() + " " + g.getSubscriberNode2());
	}

	@Test
	public void wrongPassword() throws Exception {
		ModifyDeploy_New m = open();
		server(m, "wrong");
		Wizard.click(m, "jButtonNext");
		// Looks at every showing dialog whose first content component is a JOptionPane, closes
		// that dialog and returns the pane to read its message.
		JOptionPane message = Gui.waitFor("message box", () -> {
			for (Window w : Window.getWindows()) {
				Container c = w instanceof JDialog && w.isShowing() ? ((JDialog) w).getContentPane() : null;
				if (c != null && c.getComponentCount() > 0 && c.getComponent(0) instanceof JOptionPane) {
					w.dispose();
					return (JOptionPane) c.getComponent(0);
				}
			}
			return null;
		});
		assertEquals("Invalid Username and/or Password.  Please try again", message.getMessage());
		// After the failure the screen stays open with Next enabled again for another try.
		assertTrue(Gui.onEdt(() -> m.isShowing() && ((JButton) field(m, "jButtonNext")).isEnabled()));
		Gui.onEdt(() -> { m.dispose(); return null; });
	}
}
