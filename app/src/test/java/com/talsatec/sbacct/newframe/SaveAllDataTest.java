/*
 * Tests that Finish with "Save all data" writes the wizard's data to a tar, and that the next
 * Deploy New Configuration loads that data back into the wizard. Each test fills the wizard,
 * saves, clears FlowRecode, then clicks the main window's button. It reads the wizard's objects
 * while Deployment_New is open and disposes both windows in a finally block.
 */
package com.talsatec.sbacct.newframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.Gui;
import com.talsatec.sbacct.newframe.vo.DeploymentVO_New;
import com.talsatec.sbacct.newframe.vo.DialPlanVO_New;
import com.talsatec.sbacct.newframe.vo.GeneralVO_New;
import com.talsatec.sbacct.newframe.vo.SiteInformationVO_New;
import com.talsatec.sbacct.server.FlowRecode;

import java.io.File;

import javax.swing.JButton;

import org.junit.Test;

/** Finish with "Save all data" keeps the wizard's data; the next Deploy New Configuration fills the wizard from it. */
public class SaveAllDataTest {

	@Test
	public void savedDataFillsTheNextDeploy() throws Exception {
		Wizard.fill();
		File tar = new File(Global.CSV_SAVE_ALL_FILE_TAR);
		// Deleted first, so isFile below proves this run wrote it.
		tar.delete();
		// false with a package path saves instead of applying.
		Performance_New p = Wizard.perform(Wizard.configuration(false, new File(Global.CSV_SEVER_FILE_PATH, "saveall.tar").getPath(), null));
		assertTrue(Wizard.log(p), tar.isFile() && Wizard.log(p).contains("Save All Data successful!"));

		// Clears the wizard's objects, so anything read below can only come from the saved data.
		FlowRecode.clear();
		NewJFrame_New frame = Gui.onEdt(() -> NewJFrame_New.jframe = new NewJFrame_New());
		Gui.onEdt(() -> { Gui.find(frame, JButton.class, "  Deploy New Configuration").doClick(); return null; });
		Deployment_New deployment = Gui.showing(Deployment_New.class);
		try {
			GeneralVO_New general = (GeneralVO_New) FlowRecode.getVo(Global.general_key);
			assertEquals("cucm-pub", general.getPublisherNode());
			assertTrue(general.isLDAPSync());
			SiteInformationVO_New sites = (SiteInformationVO_New) FlowRecode.getVo(Global.siteinformation_key);
			// Index 1 is the second site, Site01, as Wizard.fill makes it.
			assertEquals("Site01", sites.getSiteInformationVOList().get(1).getSitename());
			assertEquals("10.10.2.1", sites.getSiteInformationVOList().get(1).getSipgateway1());
			assertEquals(8009000, ((DialPlanVO_New) FlowRecode.getVo(Global.dialplan_key)).getRangeEnd());
		} finally {
			Gui.onEdt(() -> { deployment.dispose(); frame.dispose(); return null; });
		}
	}

	@Test
	public void aCommaInTheTemplatePathIsKept() throws Exception {
		Wizard.fill();
		((DeploymentVO_New) FlowRecode.getVo(Global.deployment_key)).setCucmTemplate("templates/UC, main.tar");
		Wizard.perform(Wizard.configuration(false, new File(Global.CSV_SEVER_FILE_PATH, "saveall.tar").getPath(), null));

		FlowRecode.clear();
		NewJFrame_New frame = Gui.onEdt(() -> NewJFrame_New.jframe = new NewJFrame_New());
		Gui.onEdt(() -> { Gui.find(frame, JButton.class, "  Deploy New Configuration").doClick(); return null; });
		Deployment_New deployment = Gui.showing(Deployment_New.class);
		try {
			DeploymentVO_New saved = (DeploymentVO_New) FlowRecode.getVo(Global.deployment_key);
			// Null-safe, so a missing deployment object fails as an assertion and not as a
			// NullPointerException.
			assertEquals("templates/UC, main.tar", saved == null ? null : saved.getCucmTemplate());
		} finally {
			Gui.onEdt(() -> { deployment.dispose(); frame.dispose(); return null; });
		}
	}
}
