/*
 * Builds, without showing the wizard screens, the data the old new-server-and-site wizard records
 * in FlowRecode, and runs Performance jobs to their end. fill unpacks the template through
 * Deployment's private method. It then records Deployment, General, the NTP step, Site
 * Information, Dial Plan, Self Provisioning and Overview in wizard order. configuration records
 * the final step. perform and log reach Performance's private worker and text area by reflection.
 * closed is a shared counter that callers reset before a run.
 */
package com.talsatec.sbacct.frame;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.StandIns;
import com.talsatec.sbacct.frame.vo.ComboBoxDateTimeGroupSeparatorVO;
import com.talsatec.sbacct.frame.vo.ConfigurationVO;
import com.talsatec.sbacct.frame.vo.DeploymentVO;
import com.talsatec.sbacct.frame.vo.DialPlanVO;
import com.talsatec.sbacct.frame.vo.GeneralVO;
import com.talsatec.sbacct.frame.vo.PhoneNTPAndDateVO;
import com.talsatec.sbacct.frame.vo.SelfProvisioningVO;
import com.talsatec.sbacct.frame.vo.SiteInformationVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.SystemCenter;

import java.awt.EventQueue;
import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import javax.swing.JTextArea;

/**
 * The old deploy wizard's data (New CUCM Server and Site) as its screens' Next handlers leave it in FlowRecode: the shipped
 * template package unpacked, one publisher, HQ1 and one remote site Site01, no LDAP, no self-provisioning.
 */
final class OldWizard {

	static final String NEW_SERVER = "New CUCM Server and Site";
	static final String TEMPLATE = "template/serverandsite/UC_Template.tar";

	private OldWizard() {
	}

	static void fill() throws Exception {
		SystemCenter.initSystem();
		FlowRecode.clear();
		// This Deployment only exists to call its private unpack method, which fills the folder
		// that later steps read; it is disposed straight after.
		Deployment deployment = new Deployment(null, NEW_SERVER, true, null);
		Method unpack = Deployment.class.getDeclaredMethod("decompressingfiles", String.class);
		unpack.setAccessible(true);
		unpack.invoke(deployment, TEMPLATE);
		deployment.dispose();
		DeploymentVO d = new DeploymentVO();
		d.setSelectRadio("1000");
		// One server, so General names only the first node and leaves the others blank.
		d.setServerNumber("1");
		d.setCucmTemplate(TEMPLATE);
		FlowRecode.next(Global.deployment_key, d, true);

		GeneralVO g = new GeneralVO();
		g.setFirstCUCMNode(StandIns.NODE);
		g.setSecondCUCMNode("");
		g.setThirdCUCMNode("");
		g.setFourthCUCMNode("");
		g.setFifthCUCMNode("");
		g.setRemoteSites(1);
		g.setSiteCodeDigit("2");
		g.setSiteInformationCSV("");
		g.setPartentServernum("1");
		g.setSelectRadio("remoteSites");
		FlowRecode.next(Global.general_key, g, true);

		PhoneNTPAndDateVO n = new PhoneNTPAndDateVO();
		// The four octets make the NTP address 10.10.10.1.
		n.setNTPServerIp1("10");
		n.setNTPServerIp2("10");
		n.setNTPServerIp3("10");
		n.setNTPServerIp4("1");
		n.setNTPMode("Directed Broadcast");
		n.setDateTimeGroupName("CMLocal");
		n.setDateTimeGroupTimeZone("America/New_York");
		n.setDateTimeGroupSeparator(new ComboBoxDateTimeGroupSeparatorVO("/ (slash)", "/"));
		n.setDateTimeGroupDateFormat("M-D-Y");
		n.setDateTimeGroupTimeFormat("12-hour");
		n.setIschange(true);
		FlowRecode.next(Global.phonentpanddate_key, n, true);

		SiteInformationVO s = new SiteInformationVO();
		s.setRemoteSites(1);
		s.setSiteCodesDigit("");
		// HQ1 gives no audio bandwidth; Site01 gives 48, which the server's location receives as
		// kbits.
		s.setSiteInformationVOList(Arrays.asList(site("HQ1", "10.10.1", ""), site("Site01", "10.10.2", "48")));
		FlowRecode.next(Global.siteinformation_key, s, true);

		DialPlanVO p = new DialPlanVO();
		p.setRangeStart(8000001);
		p.setRangeEnd(8009000);
		p.setHuntPilotPorts(8009400);
		p.setStartPorts(8009401);
		p.setPortNumbers(4);
		p.setOnNumbers(8009998);
		p.setOffNumbers(8009999);
		// routepattern.csv lies in the folder that the unpack above fills, so the unpack must come
		// first.
		p.setSelectTemplateField(Global.base_path + "/" + Global.temptemplatename + "/routepattern.csv");
		FlowRecode.next(Global.dialplan_key, p, true);

		SelfProvisioningVO sp = new SelfProvisioningVO();
		sp.setSelectAuthenticationMode("Require Authentication");
		sp.setSelectRadioAllow("UserOnly");
		FlowRecode.next(Global.selfprovisioning_key, sp, true);

		overview(NEW_SERVER);
	}

	/** Overview's Next: the summary it builds from the VOs in FlowRecode. */
	static void overview(String title) throws Exception {
		// The summary is read from Overview's private overviewVO field right after construction
		// and recorded as the Overview step.
		Overview overview = new Overview(null, title, true, null);
		Field f = Overview.class.getDeclaredField("overviewVO");
		f.setAccessible(true);
		FlowRecode.next(Global.overview_key, f.get(overview), true);
		overview.dispose();
	}

	private static SiteVo site(String name, String net, String kbps) {
		SiteVo s = new SiteVo();
		s.setSitename(name);
		s.setSubnet(net + ".0");
		s.setSubnetmask("24");
		s.setSipgateway1(net + ".1");
		s.setAudioKbps(kbps);
		s.setDateTimeGroupName("CMLocal");
		s.setDateTimeGroupTimeZone("America/New_York");
		return s;
	}

	/** Configuration's Configure with the given boxes ticked, the stand-in's address and the given password. */
	static ConfigurationVO configuration(boolean server, String password, String packFile, String commandFolder) {
		ConfigurationVO c = new ConfigurationVO();
		c.setCheckBox_server(server);
		c.setIpOrHostCM(StandIns.CUCM_IP);
		c.setUserNameCM(StandIns.USER);
		c.setPassWordCM(password);
		// A null packFile or commandFolder unticks that box and leaves its path empty; a pack file
		// also sets the remark "two sites".
		c.setCheckBox_Export(packFile != null);
		c.setPackFile(packFile == null ? "" : packFile);
		c.setRemark(packFile == null ? "" : "two sites");
		c.setCheckBox_Command(commandFolder != null);
		c.setCommandFile(commandFolder == null ? "" : commandFolder);
		FlowRecode.next(Global.configuration_key, c, true);
		return c;
	}

	/** Shows p (its worker stops when it is hidden) and runs the worker to its end, then closes p; the modal windows it opens (LDAP sync wait, warnings) are closed and counted. */
	static Performance perform(Performance p) throws Exception {
		EventQueue.invokeAndWait(() -> p.setVisible(true));
		// The worker is read from the private syna field once the window is shown.
		Field f = Performance.class.getDeclaredField("syna");
		f.setAccessible(true);
		Thread worker = (Thread) f.get(p);
		// Waits at most 240 s; a worker still alive after that is left running, and p is closed
		// anyway.
		long end = System.currentTimeMillis() + 240000;
		while (worker.isAlive() && System.currentTimeMillis() < end) {
			for (Window w : Window.getWindows()) {
				// && binds tighter than ||, so a window counts if it is showing and owned by p, or
				// if it is a showing WaitForLDAPSync of any owner.
				if (w.isShowing() && w != p && w.getOwner() == p || w instanceof WaitForLDAPSync && w.isShowing()) {
					closed++;
					EventQueue.invokeAndWait(w::dispose);
				}
			}
			// Joins in 200 ms steps, so modal windows that appear while the worker waits on them
			// are found and closed.
			worker.join(200);
		}
		EventQueue.invokeAndWait(p::dispose);
		return p;
	}

	/**
	 * perform never resets this; a caller sets it to 0 before a run to count only that run's
	 * windows.
	 */
	static int closed;

	/** What Performance's text area shows. */
	static String log(Performance p) throws Exception {
		Field f = Performance.class.getDeclaredField("jTextAreaContent");
		f.setAccessible(true);
		return ((JTextArea) f.get(p)).getText();
	}
}
