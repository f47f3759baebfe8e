/*
 * Test helper that puts the deploy wizard into the state Finish expects, then runs the final step
 * and watches it. fill() resets FlowRecode and records one value object per screen with
 * FlowRecode.next, in the order written here. configuration() appends the Finish settings and
 * returns them for perform(), which starts Performance_New and polls its worker thread. perform(),
 * message() and click() work across the test thread and the Swing event thread, and reach
 * non-public members of the screens by reflection. ldapWaits and messages are static and reset at
 * each perform(), so they describe only the last run.
 */
package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.Gui;
import com.talsatec.sbacct.StandIns;
import com.talsatec.sbacct.frame.WaitForLDAPSync;
import com.talsatec.sbacct.frame.vo.ComboBoxDateTimeGroupSeparatorVO;
import com.talsatec.sbacct.newframe.vo.ConfigurationVO_New;
import com.talsatec.sbacct.newframe.vo.DeploymentVO_New;
import com.talsatec.sbacct.newframe.vo.DialPlanVO_New;
import com.talsatec.sbacct.newframe.vo.GeneralVO_New;
import com.talsatec.sbacct.newframe.vo.LadpFiledsMappingVO_New;
import com.talsatec.sbacct.newframe.vo.LdapSystemVO_New;
import com.talsatec.sbacct.newframe.vo.PhoneNTPAndDateVO_New;
import com.talsatec.sbacct.newframe.vo.SelfProvisioningVO_New;
import com.talsatec.sbacct.newframe.vo.SiteInformationVO_New;
import com.talsatec.sbacct.newframe.vo.SiteVo_New;
import com.talsatec.sbacct.newframe.vo.VoiceMessagingVO_New;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.SystemCenter;

import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import stubs.ldap.LdapServer;

/**
 * The deploy wizard's data (Define Unified Communications Server) as its screens' Next handlers leave it in FlowRecode: the shipped
 * template package unpacked, one publisher, HQ1 and one remote site Site01, LDAP sync on, SCCP voicemail.
 */
final class Wizard {

	/**
	 * Used as the title of every dialog this class constructs.
	 */
	static final String TITLE = "Define Unified Communications Server";
	/**
	 * Relative path given both to the unpacking call and to the deployment record, so both name
	 * the same package.
	 */
	static final String TEMPLATE = "template/serverandsite/UC_Template.tar";

	private Wizard() {
	}

	/**
	 * Resets FlowRecode, then records each screen's value object in turn with next(key, value,
	 * true).
	 */
	static void fill() throws Exception {
		SystemCenter.initSystem();
		FlowRecode.clear();
		Global.currentConfig = 1;
		// The deployment screen is constructed only so its template unpacking can run.
		// getDeclaredMethod finds the method whatever its access, and setAccessible(true) lets
		// invoke call it. The dialog is disposed afterwards.
		Deployment_New deployment = new Deployment_New(null, TITLE, true, null);
		Method unpack = Deployment_New.class.getDeclaredMethod("decompressingfiles", String.class);
		unpack.setAccessible(true);
		unpack.invoke(deployment, TEMPLATE);
		deployment.dispose();
		DeploymentVO_New d = new DeploymentVO_New();
		d.setCommunicationsManager("Business Edition 6000");
		d.setNumberOfUsers("1000");
		d.setServers("1");
		d.setCucmTemplate(TEMPLATE);
		FlowRecode.next(Global.deployment_key, d, true);

		GeneralVO_New g = new GeneralVO_New();
		g.setPublisherNode(StandIns.NODE);
		g.setLDAPSync(true);
		g.setSaveAllData(true);
		g.setSiteSupported("1");
		g.setDialCode("2");
		g.setSelectRadio("SiteSupported");
		g.setHasChangesitecode(true);
		FlowRecode.next(Global.general_key, g, true);

		PhoneNTPAndDateVO_New n = new PhoneNTPAndDateVO_New();
		// The four parts of one NTP address: 10.10.10.1.
		n.setNTPServerIp1("10");
		n.setNTPServerIp2("10");
		n.setNTPServerIp3("10");
		n.setNTPServerIp4("1");
		n.setDateTimeGroupName("CMLocal");
		n.setDateTimeGroupTimeZone("America/New_York");
		n.setDateTimeGroupSeparator(new ComboBoxDateTimeGroupSeparatorVO("/ (slash)", "/"));
		n.setDateTimeGroupDateFormat("M-D-Y");
		n.setDateTimeGroupTimeFormat("12-hour");
		FlowRecode.next(Global.phonentpanddate_key, n, true);

		SiteInformationVO_New s = new SiteInformationVO_New();
		// One remote site, matching the single entry after HQ1 in the list below.
		s.setRemoteSites(1);
		s.setSiteCodesDigit("");
		s.setSiteInformationVOList(Arrays.asList(site("HQ1", "10.10.1", ""), site("Site01", "10.10.2", "48")));
		FlowRecode.next(Global.siteinformation_key, s, true);

		LdapSystemVO_New l = new LdapSystemVO_New();
		l.setLdaptype("Microsoft Active Directory");
		l.setIpaddress(StandIns.LDAP_IP);
		l.setPort("389");
		l.setDistinguishedName(LdapServer.BIND_UPN);
		l.setPassword(LdapServer.PASSWORD);
		l.setUserSearchBase(LdapServer.SEARCH_BASE);
		l.setFilter("(ipPhone=*)");
		l.setFilterName("IP phone users");
		FlowRecode.next(Global.ldapinformation_key, l, true);
		LadpFiledsMappingVO_New m = new LadpFiledsMappingVO_New();
		m.setUserId("sAMAccountName");
		m.setPhoneNumbers("ipPhone");
		m.setDepartment("department");
		m.setMailId("mail");
		m.setFirstName("First Name");
		m.setLastName("Last Name");
		m.setMiddleName("middleName");
		m.setManageId("manager");
		FlowRecode.next(Global.filedsMapping_key, m, true);

		DialPlanVO_New p = new DialPlanVO_New();
		p.setCheckBoxAutoRegistration(true);
		// Auto-registration spans 8000001 to 8009000, which is 9000 numbers. The voicemail numbers
		// below, 8009400 to 8009999, lie above this range.
		p.setRangeStart(8000001);
		p.setRangeEnd(8009000);
		p.setRegistrationProtocol("SCCP");
		// The path is built from Global values as they stand at this point, after the template was
		// unpacked at the start of fill().
		p.setSelectTemplateField(Global.base_path + "/" + Global.temptemplatename + "/routepattern.csv");
		FlowRecode.next(Global.dialplan_key, p, true);

		VoiceMessagingVO_New v = new VoiceMessagingVO_New();
		v.setHuntPilotPorts(8009400);
		v.setStartPorts(8009401);
		v.setOnNumbers(8009998);
		v.setOffNumbers(8009999);
		v.setPortNumbers(4);
		v.setIntegrationMethod("SCCP");
		FlowRecode.next(Global.voicemessaging_key, v, true);

		SelfProvisioningVO_New sp = new SelfProvisioningVO_New();
		sp.setCtiDeviceName("");
		sp.setCtiDirectoryNumber("");
		sp.setSelectAuthenticationMode("Require Authentication");
		sp.setSelectRadioAllow("UserOnly");
		sp.setAuthenticationCode("");
		FlowRecode.next(Global.selfprovisioning_key, sp, true);

		// Built after every other screen is recorded, only for its value object. That object is
		// stored under overview_key before the dialog is disposed.
		SummaryInformation_New summary = new SummaryInformation_New(null, TITLE, true, null);
		FlowRecode.next(Global.overview_key, summary.getSummaryInformationVO_New(), true);
		summary.dispose();
	}

	private static SiteVo_New site(String name, String net, String kbps) {
		SiteVo_New s = new SiteVo_New();
		s.setSitename(name);
		s.setSubnet(net + ".0");
		s.setSubnetmask("24");
		s.setSipgateway1(net + ".1");
		s.setAudioKbps(kbps);
		s.setDateTimeGroupName("CMLocal");
		s.setDateTimeGroupTimeZone("America/New_York");
		return s;
	}

	/** Configuration_New's Finish with the given boxes ticked, the stand-ins' addresses and credentials. */
	static ConfigurationVO_New configuration(boolean apply, String saveFile, String gatewayFolder) {
		ConfigurationVO_New c = new ConfigurationVO_New();
		c.setCheckBox_ApplyNow(apply);
		c.setIpUnified(StandIns.CUCM_IP);
		c.setUserNameUnified(StandIns.USER);
		c.setPasswordUnified(StandIns.PASSWORD);
		c.setIpUnity(StandIns.CUC_IP);
		c.setUserNameUnity(StandIns.USER);
		c.setPasswordUnity(StandIns.PASSWORD);
		// A null saveFile or gatewayFolder leaves its box unticked with an empty path. Given a
		// saveFile, the remark becomes "two sites"; without one, the remark is empty.
		c.setCheckBox_SaveConfiguration(saveFile != null);
		c.setSaveConfigurationFile(saveFile == null ? "" : saveFile);
		c.setRemark(saveFile == null ? "" : "two sites");
		c.setCheckBox_SaveGateway(gatewayFolder != null);
		c.setGatewayFile(gatewayFolder == null ? "" : gatewayFolder);
		// Recorded in FlowRecode like the other screens, and also returned, since perform() takes
		// it as its argument.
		FlowRecode.next(Global.configuration_key, c, true);
		return c;
	}

	/**
	 * Performance_New as Finish opens it (not shown), after its worker thread has ended. The dialogs it opens on
	 * the way are closed: the LDAP sync wait (counted in ldapWaits) and message boxes (their text in messages).
	 */
	static Performance_New perform(ConfigurationVO_New c) throws Exception {
		// Both are reset here, so after perform() they hold only what this run saw.
		ldapWaits = 0;
		messages.clear();
		Performance_New p = new Performance_New(null, TITLE, false, c);
		// The worker is taken from the screen's field syna, because the loop needs the Thread
		// itself to test isAlive and to join it.
		Field f = Performance_New.class.getDeclaredField("syna");
		f.setAccessible(true);
		Thread worker = (Thread) f.get(p);
		// The limit is 240000 ms, four minutes. When it passes, the screen is returned even if the
		// worker is still alive.
		long end = System.currentTimeMillis() + 240000;
		while (worker.isAlive() && System.currentTimeMillis() < end) {
			// Window.getWindows and dispose run on the event thread through Gui.onEdt. Every
			// showing WaitForLDAPSync found is counted and closed.
			if (Gui.onEdt(() -> {
				for (Window w : Window.getWindows()) {
					if (w instanceof WaitForLDAPSync && w.isShowing()) {
						ldapWaits++;
						w.dispose();
					}
				}
				return null;
			}) == null) {
				// message(0) looks once for a showing message box and closes it; its text is kept
				// in messages.
				String m = message(0);
				if (m != null) {
					messages.add(m);
				}
			}
			// Waits up to 200 ms, returning early if the worker ends, before the next round.
			worker.join(200);
		}
		return p;
	}

	static int ldapWaits;
	static final List<String> messages = new ArrayList<String>();

	/** The text of the message box showing within millis (null if none), which is then closed. */
	static String message(long millis) throws Exception {
		// The do-while makes even millis 0 look once. Otherwise it looks every 100 ms until millis
		// have passed, and returns the first text found.
		long end = System.currentTimeMillis() + millis;
		do {
			String m = Gui.onEdt(() -> {
				for (Window w : Window.getWindows()) {
					Container c = w instanceof JDialog ? ((JDialog) w).getContentPane() : null;
					// The check relies on a message box's dialog holding its JOptionPane as the
					// first component of its content pane.
					if (w.isShowing() && c.getComponentCount() > 0 && c.getComponent(0) instanceof JOptionPane) {
						w.dispose();
						// String.valueOf turns a non-text message into its toString, and a null
						// message into "null".
						return String.valueOf(((JOptionPane) c.getComponent(0)).getMessage());
					}
				}
				return null;
			});
			if (m != null) {
				return m;
			}
			Thread.sleep(100);
		} while (System.currentTimeMillis() < end);
		return null;
	}

	/** Clicks a screen's button (private field) as the user does; a message box it opens is left to message(). */
	static void click(Object screen, String button) throws Exception {
		// getDeclaredField looks only in the screen's own class, so the button field must be
		// declared there, not in a superclass.
		Field f = screen.getClass().getDeclaredField(button);
		f.setAccessible(true);
		// The click is queued on the event thread, so click() returns at once. A caller waiting
		// for the click would otherwise stay blocked while a modal box opened by the button's
		// handler stays open.
		EventQueue.invokeLater(() -> {
			try {
				((JButton) f.get(screen)).doClick();
			} catch (IllegalAccessException e) {
				// Runnable cannot throw the checked exception, so it is rethrown unchecked on the
				// event thread, not in the caller.
				throw new IllegalStateException(e);
			}
		});
	}

	/** What Performance_New's activity log shows. */
	static String log(Performance_New p) throws Exception {
		// Reads the field jTextAreaLog by reflection. The text is fetched on the calling thread,
		// not on the event thread.
		Field f = Performance_New.class.getDeclaredField("jTextAreaLog");
		f.setAccessible(true);
		return ((javax.swing.JTextArea) f.get(p)).getText();
	}
}
