/*
 * Checks the Test Connection buttons of the LDAP dialog and Configuration_New. Each check builds
 * the dialog on the event thread from a VO, clicks a button through Wizard.click, takes the
 * message Wizard.message returns, then disposes the dialog. Within a test one VO is changed step
 * by step: valid settings, then a wrong password, then a blank address. Each new dialog reads the
 * VO as it stands at that point.
 */
package com.talsatec.sbacct.newframe;

import static org.junit.Assert.assertEquals;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.Gui;
import com.talsatec.sbacct.StandIns;
import com.talsatec.sbacct.newframe.vo.ConfigurationVO_New;
import com.talsatec.sbacct.newframe.vo.LdapSystemVO_New;
import com.talsatec.sbacct.server.FlowRecode;

import javax.swing.JDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The Test Connection buttons of the LDAP page and of Configuration_New. */
public class TestConnectionTest {

	@BeforeClass
	public static void start() throws Exception {
		StandIns.start();
		Wizard.fill();
	}

	@AfterClass
	public static void stop() {
		StandIns.stop();
	}

	/** Opens the screen (not shown), clicks the button and gives the message box's text. */
	private static String test(JDialog screen, String button) throws Exception {
		Wizard.click(screen, button);
		// 20000 is the limit passed to Wizard.message; the text is read before the dialog is
		// disposed.
		String m = Wizard.message(20000);
		Gui.onEdt(() -> { screen.dispose(); return null; });
		return m;
	}

	private static String ldap(LdapSystemVO_New vo, String button) throws Exception {
		// Built on the event thread with the modal flag set; test clicks the button without
		// showing the dialog.
		return test(Gui.onEdt(() -> new LadpSystem_New(null, Wizard.TITLE, true, vo)), button);
	}

	private static String configuration(ConfigurationVO_New vo, String button) throws Exception {
		return test(Gui.onEdt(() -> new Configuration_New(null, Wizard.TITLE, true, vo)), button);
	}

	@Test
	public void ldap() throws Exception {
		// The VO Wizard.fill stored in the flow, so the changes below alter that shared object.
		LdapSystemVO_New vo = (LdapSystemVO_New) FlowRecode.getVo(Global.ldapinformation_key);
		assertEquals("LDAP server authentication was successful", ldap(vo, "jButtonTestConnection"));
		vo.setPassword("wrong");
		assertEquals("Incorrect Username and/or Password for LDAP server", ldap(vo, "jButtonTestConnection"));
		vo.setIpaddress("");
		// A blank address is rejected by Next's validation, not by Test Connection; the message
		// ends with a newline.
		assertEquals("IP or HostName cannot be blank.\n", ldap(vo, "jButtonNext"));
	}

	@Test
	public void callControl() throws Exception {
		ConfigurationVO_New vo = Wizard.configuration(true, null, null);
		assertEquals("Connection successful CUCM version:8.5", configuration(vo, "jButtonUnifiedTest"));
		vo.setPasswordUnified("wrong");
		assertEquals("Invalid Username and/or Password.  Please try again", configuration(vo, "jButtonUnifiedTest"));
		vo.setIpUnified("");
		// The blank-address message also ends with a newline.
		assertEquals("IP Address Or Host Name of Unified CM is invalid\n", configuration(vo, "jButtonUnifiedTest"));
	}

	@Test
	public void voicemail() throws Exception {
		ConfigurationVO_New vo = Wizard.configuration(true, null, null);
		assertEquals("Connection CUxN successful  CUCx version:8.5", configuration(vo, "jButtonCUxNTest"));
		vo.setPasswordUnity("wrong");
		assertEquals("Invalid Username and/or Password.  Please try again", configuration(vo, "jButtonCUxNTest"));
		vo.setIpUnity("");
		assertEquals("IP Address Or Host Name of CUxN is invalid\n", configuration(vo, "jButtonCUxNTest"));
	}
}
