package com.talsatec.sbacct.frame;

import static com.talsatec.sbacct.Gui.onEdt;
import static com.talsatec.sbacct.Gui.showing;
import static com.talsatec.sbacct.Gui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.StandIns;

import java.awt.EventQueue;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.TreeSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.xeustechnologies.jtar.TarEntry;
import org.xeustechnologies.jtar.TarInputStream;

/** B1: Configure sends the old wizard's site and dial-plan model to the call-control server; B3, B4: the files it exports. */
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
		EventQueue.invokeLater(() -> frame.getJMenuBar().getMenu(0).getItem(0).doClick());
		Deployment first = showing(Deployment.class);
		onEdt(() -> { first.dispose(); frame.dispose(); return null; });
		File jobLog = new File("log/new_server.log");
		jobLog.delete();
		OldWizard.fill();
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
		OldWizard.perform(new Performance(null, OldWizard.NEW_SERVER, false, OldWizard.configuration(false, null, tar.getPath(), null)));
		TreeSet<String> names = new TreeSet<String>();
		String remark = null;
		try (TarInputStream in = new TarInputStream(new FileInputStream(tar))) {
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
		OldWizard.perform(new Performance(null, OldWizard.NEW_SERVER, false, OldWizard.configuration(false, null, null, dir.getPath())));
		assertEquals(2, dir.list().length);
		String site = new String(Files.readAllBytes(new File(dir, "SIP_Site01_GWY.txt").toPath()), "UTF-8");
		assertTrue(site, site.contains("! Voice gateway SIP_Site01_GWY (10.10.2.1)"));
		assertTrue(site, site.contains(" id network 10.10.2.0 mask 255.255.255.0"));
		assertTrue(new File(dir, "SIP_HQ1_GWY.txt").isFile());
	}
}
