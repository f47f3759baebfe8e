package com.talsatec.sbacct.newframe;

import static com.talsatec.sbacct.Gui.find;
import static com.talsatec.sbacct.Gui.onEdt;
import static com.talsatec.sbacct.Gui.showing;
import static com.talsatec.sbacct.Gui.waitFor;
import static com.talsatec.sbacct.newframe.Step3.answer;
import static com.talsatec.sbacct.newframe.Step3.axl;
import static com.talsatec.sbacct.newframe.Step3.choose;
import static com.talsatec.sbacct.newframe.Step3.click;
import static com.talsatec.sbacct.newframe.Step3.field;
import static com.talsatec.sbacct.newframe.Step3.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talsatec.sbacct.StandIns;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** "Import Endpoints": lines and phones from a CSV and the per-model templates, on a 10.x server only. */
public class ImportEndpointsTest {

	/**
	 * The log line the import's run ends with; Step3.log waits for it before the results are
	 * checked.
	 */
	private static final String IMPORTED = "Configuring EndPoint Information is complete. Press Finish to continue.";

	@BeforeClass
	public static void start() throws Exception {
		// Opens the program once for the whole class, not once per test.
		Step3.main();
	}

	@AfterClass
	public static void stop() throws Exception {
		onEdt(() -> { NewJFrame_New.jframe.dispose(); return null; });
		StandIns.stop();
	}

	@Test
	public void addsLinesAndPhonesOnVersion10() throws Exception {
		// Version 10.0, the only target the import accepts, as the 8.5 test shows.
		StandIns.start("10.0");
		axl("addRoutePartition", "<routePartition><name>PAR_Base</name></routePartition>");
		axl("addCss", "<css><name>CSS_LocalPSTN</name><members/></css>");
		axl("addLine", "<line><pattern>3002</pattern><routePartitionName>PAR_Base</routePartitionName></line>");
		VideoUserInfo_New info = endpoints(StandIns.PASSWORD, "7965_SIP");
		click(info, "Configure");
		// Dismisses the confirmation with OK; answer also returns the message text, as the tests
		// below use.
		answer("OK");
		Step3.log(IMPORTED);

		// The query joins each phone through its pool and line map to its number and that line's
		// CSS: both phones sit in Default with CSS_LocalPSTN set by Set Line CSS.
		assertEquals("[{name=SEP00AABBCC0011, pool=Default, dn=3001, css=CSS_LocalPSTN}, {name=SEP00AABBCC0012, pool=Default, dn=3002,"
				+ " css=CSS_LocalPSTN}]", StandIns.cucm.query("select d.name, p.name pool, n.dnorpattern dn, c.name css from device d"
				+ " join devicepool p on p.pkid=d.fkdevicepool join devicenumplanmap m on m.fkdevice=d.pkid join numplan n"
				+ " on n.pkid=m.fknumplan left join callingsearchspace c on c.pkid=n.fkcallingsearchspace_sharedlineappear"
				+ " order by d.name").toString());
		assertEquals(1, StandIns.cucm.received("updateLine").size()); // 3002 was there: updated, not added
	}

	@Test
	public void countsAPhoneAlreadyThereAsFailedAfterAnEarlierRowsLineWasUpdated() throws Exception {
		StandIns.start("10.0");
		axl("addRoutePartition", "<routePartition><name>PAR_Base</name></routePartition>");
		axl("addCss", "<css><name>CSS_LocalPSTN</name><members/></css>");
		axl("addLine", "<line><pattern>3001</pattern><routePartitionName>PAR_Base</routePartitionName></line>");
		axl("addPhone", "<phone><name>SEP00AABBCC0012</name><product>Cisco 7965</product><model>Cisco 7965</model>"
				+ "<class>Phone</class><protocol>SIP</protocol><devicePoolName>Default</devicePoolName></phone>");
		VideoUserInfo_New info = endpoints(StandIns.PASSWORD, "7965_SIP");
		click(info, "Configure");
		answer("OK");
		String log = Step3.log(IMPORTED);
		assertTrue(log, log.contains("Has finished all VideoPoint,Success:1,Fail:1"));
	}

	@Test
	public void refusesVersion85AndGivesItsMessagesForAWrongPasswordAndNoTemplate() throws Exception {
		StandIns.start("8.5");
		// A wrong password and a blank template (a single space), so each check gives its own
		// message.
		VideoUserInfo_New info = endpoints("wrong", " ");
		click(info, "Test Conection");
		assertEquals("Invalid Username and/or Password.  Please try again", answer("OK"));
		click(info, "Configure");
		answer("OK");
		// One line per row, numbered from 1, for each row left without a template.
		assertEquals("Row 1: Template cannot be blank\nRow 2: Template cannot be blank\n", answer("OK"));
		// Selects every row so Set Template applies the template to all of them.
		onEdt(() -> { ((JTable) field(info, "jTableUserInfomation")).selectAll(); return null; });
		onEdt(() -> { ((JComboBox<?>) field(info, "jComboBoxDeviceProfile")).setSelectedItem("7965_SIP"); return null; });
		click(info, "Set Template");
		type(info, "jPasswordFieldCiscoUnifiedCM", StandIns.PASSWORD);
		click(info, "Configure");
		answer("OK");
		showing(PerformanceForConfigurtion_New.class);
		// Even with login and templates fixed, the run on 8.5 stops at the version check.
		assertEquals("Target Version 8.5,This function Just Support CUCM10.0", answer("OK"));
		Step3.log("Press Back to reconfiguration or Finish to continue.");
		// The refused run added no device.
		assertEquals("[]", StandIns.cucm.query("select name from device").toString());
	}

	/** Import Endpoints with a CSV of two phones, its fields mapped, every row given the template and CSS_LocalPSTN. */
	private static VideoUserInfo_New endpoints(String password, String template) throws Exception {
		File csv = File.createTempFile("endpoints", ".csv");
		// Two phones, each with a directory number; the mapping screen is passed with its
		// defaults.
		Files.write(csv.toPath(), "Device Name,Directory Number\nSEP00AABBCC0011,3001\nSEP00AABBCC0012,3002\n".getBytes("UTF-8"));
		// The button text, with its leading spaces and double space, must match the label exactly.
		VideoEndpointSupport_New support = Step3.open("  Import  Endpoints", VideoEndpointSupport_New.class);
		click(support, "Select File");
		choose(csv);
		// Waits until the screen's field shows the chosen file's path before going on.
		waitFor("file chosen", () -> csv.getPath().equals(((JTextField) field(support, "jTextFieldCSVFile")).getText()));
		click(support, "Next >");
		click(showing(VideoFiledsMapping_New.class), "Next >");
		VideoUserInfo_New info = showing(VideoUserInfo_New.class);
		// type takes field names and values in pairs.
		type(info, "jTextIpAdress", StandIns.CUCM_IP, "jTextFieldUserName", StandIns.USER, "jPasswordFieldCiscoUnifiedCM", password);
		// Done in one event-thread task: select all rows, set the template and the line CSS, each
		// applied by its button.
		onEdt(() -> {
			((JTable) field(info, "jTableUserInfomation")).selectAll();
			((JComboBox<?>) field(info, "jComboBoxDeviceProfile")).setSelectedItem(template);
			find(info, JButton.class, "Set Template").doClick();
			((JComboBox<?>) field(info, "jComboBoxLineCss")).setSelectedItem("CSS_LocalPSTN");
			// The button's label ends in a space, so the text has it too.
			find(info, JButton.class, "Set Line CSS ").doClick();
			return null;
		});
		return info;
	}
}
