/*
 * Runs the old wizard's new-server-and-site job through Performance, using the data that
 * OldWizard.fill records in FlowRecode. It then checks what reaches the call-control server, the
 * job log, the exported tar and the gateway command files. Two tests open a single screen instead
 * and check that Dial Plan and Deployment accept their input and open the next screen. StandIns is
 * started once for the class and stopped after it. Each test refills FlowRecode itself, so no test
 * relies on another's data.
 */
package com.talsatec.sbacct.frame;

import static com.talsatec.sbacct.Gui.find;
import static com.talsatec.sbacct.Gui.onEdt;
import static com.talsatec.sbacct.Gui.showing;
import static com.talsatec.sbacct.Gui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.StandIns;
import com.talsatec.sbacct.frame.vo.DeploymentVO;
import com.talsatec.sbacct.frame.vo.DialPlanVO;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.SystemCenter;

import java.awt.EventQueue;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.TreeSet;

import javax.swing.JButton;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.xeustechnologies.jtar.TarEntry;
import org.xeustechnologies.jtar.TarInputStream;
import org.xeustechnologies.jtar.TarOutputStream;

/** New CUCM Server and Site: Configure sends the old wizard's site and dial-plan model to the call-control server; the configuration file and gateway templates it exports. */
public class NewServerAndSiteTest {

	@BeforeClass
	public static void start() throws Exception {
		StandIns.start();
	}

	@AfterClass
	public static void stop() {
		StandIns.stop();
	}

	@Test
	public void configure() throws Exception {
		Global.currentConfig = 0; // as at start; the main window's menu item names the job
		NewJFrame.jframe = null;
		NewJFrame.main(new String[0]);
		NewJFrame frame = waitFor("main window", () -> NewJFrame.jframe != null && NewJFrame.jframe.isShowing() ? NewJFrame.jframe : null);
		// Posted with invokeLater, so this thread does not wait for the click to return and can
		// look for the Deployment it opens; both windows are then closed, and the data come from
		// fill.
		EventQueue.invokeLater(() -> frame.getJMenuBar().getMenu(0).getItem(0).doClick());
		Deployment first = showing(Deployment.class);
		onEdt(() -> { first.dispose(); frame.dispose(); return null; });
		// The job writes this log; deleting it first means the title checked below comes from this
		// run.
		File jobLog = new File("log/new_server.log");
		jobLog.delete();
		OldWizard.fill();
		// Server box ticked with the right password, with no export and no command files.
		Performance p = OldWizard.perform(new Performance(null, OldWizard.NEW_SERVER, false,
				OldWizard.configuration(true, StandIns.PASSWORD, null, null)));
		assertTrue(OldWizard.log(p), OldWizard.log(p).endsWith("The update is complete. Press Finish to continue\n"));
		String log = new String(Files.readAllBytes(jobLog.toPath()), "UTF-8");
		assertTrue(log, log.contains("Title: Log for Define Unified Communications Server Configuration"));
		String pool = StandIns.cucm.object("devicePool", "DP_Site01");
		assertTrue(pool, pool.contains("<locationName>LOC_Site01</locationName><mobilityCssName>CSS_Site01</mobilityCssName>"));
		assertTrue(pool, pool.contains("<dateTimeSettingName>CMLocal</dateTimeSettingName>"));
		assertTrue(StandIns.cucm.object("location", "LOC_Site01").contains("<kbits>48</kbits>"));
		assertTrue(StandIns.cucm.object("dateTimeGroup", "CMLocal").contains("<phoneNtpName>10.10.10.1</phoneNtpName>"));
		assertTrue(StandIns.cucm.object("callManager", "CM_" + StandIns.NODE).contains("<startDn>8000001</startDn><endDn>8009000</endDn>"));
	}

	@Test
	public void wrongPassword() throws Exception {
		OldWizard.fill();
		// perform counts every window it closes; exactly one here means the password warning
		// opened once.
		OldWizard.closed = 0;
		Performance p = OldWizard.perform(new Performance(null, OldWizard.NEW_SERVER, false,
				OldWizard.configuration(true, "wrong", null, null)));
		assertTrue(OldWizard.log(p), OldWizard.log(p).contains("      Invalid Username and/or Password.  Please try again"));
		assertEquals("the warning shown", 1, OldWizard.closed);
	}

	@Test
	public void exportFile() throws Exception {
		OldWizard.fill();
		File tar = File.createTempFile("Export_Server_", ".tar");
		// Export only: the server box is off, so nothing is sent, and configuration sets the
		// remark "two sites" checked below.
		OldWizard.perform(new Performance(null, OldWizard.NEW_SERVER, false, OldWizard.configuration(false, null, tar.getPath(), null)));
		TreeSet<String> names = new TreeSet<String>();
		String remark = null;
		try (TarInputStream in = new TarInputStream(new FileInputStream(tar))) {
			// Entry names go into a TreeSet, so the comparison does not depend on the order in
			// which the tar was written.
			for (TarEntry e; (e = in.getNextEntry()) != null;) {
				names.add(e.getName());
				if (e.getName().equals("Remark.txt")) {
					remark = new String(in.readAllBytes(), "UTF-8");
				}
			}
		}
		tar.delete();
		assertEquals("[DeploymentVO.csv, DialPlanVO.csv, GeneralVO.csv, PhoneNTPAndDateVO.csv, Remark.txt, SiteInformationVO.csv]",
				names.toString());
		assertEquals("two sites", remark);
	}

	@Test
	public void gatewayTemplates() throws Exception {
		OldWizard.fill();
		File dir = Files.createTempDirectory("gateway").toFile();
		// Command files only: one per site, so two files for HQ1 and Site01.
		OldWizard.perform(new Performance(null, OldWizard.NEW_SERVER, false, OldWizard.configuration(false, null, null, dir.getPath())));
		assertEquals(2, dir.list().length);
		String site = new String(Files.readAllBytes(new File(dir, "SIP_Site01_GWY.txt").toPath()), "UTF-8");
		assertTrue(site, site.contains("! Voice gateway SIP_Site01_GWY (10.10.2.1)"));
		assertTrue(site, site.contains(" id network 10.10.2.0 mask 255.255.255.0"));
		assertTrue(new File(dir, "SIP_HQ1_GWY.txt").isFile());
	}

	/** Dial Plan's Next with the hunt pilot right after the last voicemail port: accepted, the next screen opens. */
	@Test
	public void huntPilotAfterLastPort() throws Exception {
		OldWizard.fill();
		DialPlanVO vo = (DialPlanVO) FlowRecode.getVo(Global.dialplan_key);
		// 8009401 + 4 = 8009405, the number right after ports 8009401 to 8009404.
		vo.setHuntPilotPorts(vo.getStartPorts() + vo.getPortNumbers());
		DialPlan d = onEdt(() -> new DialPlan(null, OldWizard.NEW_SERVER, false, vo));
		EventQueue.invokeLater(() -> { d.setVisible(true); find(d, JButton.class, "Next >").doClick(); });
		SelfProvisioning next = showing(SelfProvisioning.class);
		onEdt(() -> { next.dispose(); return null; });
	}

	/** Deployment's Next with a template package that also holds a folder: the package is unpacked and checked before General opens. */
	@Test
	public void templateWithFolder() throws Exception {
		SystemCenter.initSystem();
		FlowRecode.clear();
		File dir = Files.createTempDirectory("template").toFile();
		File notes = new File(dir, "notes");
		notes.mkdir();
		Files.write(new File(notes, "readme.txt").toPath(), "site list".getBytes("UTF-8"));
		File tar = new File(dir, "UC_Folder.tar");
		// The package holds a notes folder entry, its readme, and every CSV of the unpacked
		// shipped template beside it.
		try (TarOutputStream out = new TarOutputStream(new FileOutputStream(tar))) {
			out.putNextEntry(new TarEntry(notes, "notes"));
			out.putNextEntry(new TarEntry(new File(notes, "readme.txt"), "notes/readme.txt"));
			out.write(Files.readAllBytes(new File(notes, "readme.txt").toPath()));
			// The CSVs come from the template folder next to the tar, the path of TEMPLATE without
			// .tar.
			for (File csv : new File(OldWizard.TEMPLATE.replace(".tar", "")).listFiles()) {
				out.putNextEntry(new TarEntry(csv, csv.getName()));
				out.write(Files.readAllBytes(csv.toPath()));
			}
		}
		DeploymentVO vo = new DeploymentVO();
		vo.setSelectRadio("1000");
		vo.setServerNumber("2");
		vo.setCucmTemplate(tar.getPath());
		Deployment d = onEdt(() -> new Deployment(null, OldWizard.NEW_SERVER, false, vo));
		// Deployment's button text has two spaces, unlike Dial Plan's "Next >", and is given as
		// the screen shows it.
		onEdt(() -> { d.setVisible(true); find(d, JButton.class, "Next  >").doClick(); return null; });
		General general = showing(General.class);
		onEdt(() -> { general.dispose(); return null; });
		// The package unpacks under Global.base_path; the readme and its folder are removed
		// afterwards, so they do not stay in that shared folder.
		File unpacked = new File(Global.base_path + "/" + Global.temptemplatename);
		assertTrue(new File(unpacked, "routepattern.csv").isFile());
		assertTrue(new File(unpacked, "notes/readme.txt").isFile());
		new File(unpacked, "notes/readme.txt").delete();
		new File(unpacked, "notes").delete();
	}
}
