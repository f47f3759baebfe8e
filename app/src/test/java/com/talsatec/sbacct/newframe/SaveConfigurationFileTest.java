/*
 * Runs the configuration export end to end and checks what it writes. Wizard.fill prepares the
 * flow, Wizard.configuration builds the settings with either a tar path or a gateway folder, and
 * Wizard.perform runs them. The tests then read the outputs back: the tar's entry names, the
 * summary text file named by the current minute, and the per-site gateway templates.
 * summaryListsEveryNode skips the run and calls the summary VO's text writer directly after
 * SystemCenter.initSystem.
 */
package com.talsatec.sbacct.newframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.newframe.vo.SummaryInformationVO_New;
import com.talsatec.sbacct.utils.SystemCenter;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.xeustechnologies.jtar.TarEntry;
import org.xeustechnologies.jtar.TarInputStream;

/** Save Configuration File and Save Gateway Template, from Configuration_New's Finish. */
public class SaveConfigurationFileTest {

	@Test
	public void configurationFile() throws Exception {
		Wizard.fill();
		File tar = new File(Global.CSV_SEVER_FILE_PATH, "BE6K - test.tar");
		// Twelve digits, from year down to minute. The summary file written during the run is
		// looked up under this stamp, which is taken before the run starts.
		String minute = new SimpleDateFormat("yyyyMMddHHmm").format(new Date());
		Performance_New p = Wizard.perform(Wizard.configuration(false, tar.getPath(), null));
		assertTrue(Wizard.log(p), Wizard.log(p).contains("Output tar file Path " + tar.getPath() + " successful!"));
		// The TreeSet sorts the names, so the comparison below does not depend on the order of
		// entries in the tar.
		Set<String> names = new TreeSet<String>();
		try (TarInputStream in = new TarInputStream(new FileInputStream(tar))) {
			// Reads headers until getNextEntry returns null; only the names are kept, and no entry
			// contents are read.
			for (TarEntry e; (e = in.getNextEntry()) != null;) {
				names.add(e.getName());
			}
		}
		assertEquals("[DeploymentVO_New.csv, DialPlanVO_New.csv, GeneralVO_New.csv, LdapFiledsMappingVO.csv, LdapSystemVO.csv, "
				+ "PhoneNTPAndDateVO_New.csv, Remark.txt, SelfProvisioningVO_New.csv, SiteInformationVO_New.csv, "
				+ "VoiceMessagingVO_New.csv]", names.toString());
		// Decoded with the platform's default charset.
		String summary = new String(Files.readAllBytes(new File(Global.CSV_OVERVIEW_FILE_PATH, "SummaryInformation_" + minute + ".txt").toPath()));
		// The first line must be the publisher line, and lines must end in CRLF.
		assertTrue(summary, summary.startsWith("Publisher Node: cucm-pub\r\n") && summary.contains("\r\nThe Dial Plan template File: "));
	}

	@Test
	public void summaryListsEveryNode() throws Exception {
		SystemCenter.initSystem();
		SummaryInformationVO_New vo = new SummaryInformationVO_New();
		// With the server count at 5, the summary must carry the subscriber 3 and 4 lines set
		// below.
		vo.setServernum(5);
		vo.setSubscriberNode3("cucm-sub3");
		vo.setSubscriberNode4("cucm-sub4");
		vo.summaryInformationVOToTxt();
		// Here the minute is taken after the file is written, where configurationFile takes it
		// before the run.
		String minute = new SimpleDateFormat("yyyyMMddHHmm").format(new Date());
		String summary = new String(Files.readAllBytes(new File(Global.CSV_OVERVIEW_FILE_PATH, "SummaryInformation_" + minute + ".txt").toPath()));
		assertTrue(summary, summary.contains("\r\nSubscriber Node 3: cucm-sub3\r\nSubscriber Node 4: cucm-sub4\r\n"));
	}

	@Test
	public void gatewayTemplate() throws Exception {
		Wizard.fill();
		// The inner "gateway" folder is not created here, so the run must create it; otherwise
		// folder.list() returns null and the next line throws.
		File folder = new File(Files.createTempDirectory("gateway").toFile(), "gateway");
		Wizard.perform(Wizard.configuration(false, null, folder.getPath()));
		// Exactly one template per site, compared as a sorted set.
		assertEquals("[SIP_HQ1_GWY.txt, SIP_Site01_GWY.txt]", new TreeSet<String>(java.util.Arrays.asList(folder.list())).toString());
		String site = new String(Files.readAllBytes(new File(folder, "SIP_Site01_GWY.txt").toPath()));
		// the template's blocks, filled with the site's name and subnet
		for (String block : new String[] { "! Voice gateway SIP_Site01_GWY (10.10.2.1)", "associate profile 1 register CFB1Site01",
				"dial-peer voice 100 voip", "call-manager-fallback", "id network 10.10.2.0 mask 255.255.255.0" }) {
			// Each block only has to appear somewhere; their order is not checked.
			assertTrue(block, site.contains(block));
		}
	}
}
