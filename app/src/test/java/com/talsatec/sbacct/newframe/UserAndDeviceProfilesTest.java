package com.talsatec.sbacct.newframe;

import static com.talsatec.sbacct.Gui.find;
import static com.talsatec.sbacct.Gui.onEdt;
import static com.talsatec.sbacct.Gui.showing;
import static com.talsatec.sbacct.Gui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.StandIns;
import com.talsatec.sbacct.newframe.vo.UserInformationVO_New;
import com.talsatec.sbacct.server.FlowRecode;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.xeustechnologies.jtar.TarEntry;
import org.xeustechnologies.jtar.TarInputStream;

/** Create users and device profiles from a CSV, save the user package and modify them, from NewJFrame_New. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class UserAndDeviceProfilesTest {

	/**
	 * Both labels keep the two leading spaces of the main window's buttons.
	 */
	private static final String NEW = "  Create New User and Device Profiles", MODIFY = "  Modify User and Device Profiles";
	/**
	 * Kept from setup, so clicks and the final dispose reach the same window.
	 */
	private static NewJFrame_New frame;

	@BeforeClass
	public static void start() throws Exception {
		StandIns.start();
		// what "Define Unified Communications Server" leaves on the server and the user job needs
		StandIns.cucm.db().createStatement().execute("insert into routepartition(name) values ('PAR_Base');"
				+ "insert into callingsearchspace(name) values ('CSS_Base'), ('CSS_LocalPSTN')");
		// Cleared first, so the wait below sees the newly started window and not one left by an
		// earlier class.
		NewJFrame_New.jframe = null;
		NewJFrame_New.main(new String[0]);
		frame = waitFor("main window", () -> NewJFrame_New.jframe != null && NewJFrame_New.jframe.isShowing() ? NewJFrame_New.jframe : null);
	}

	@AfterClass
	public static void stop() throws Exception {
		onEdt(() -> { frame.dispose(); return null; });
		StandIns.stop();
	}

	@Test
	public void a_createsTheUsersOfACsvOnBothServers() throws Exception {
		// Cy has no telephone number, ann is second, and bob names ann as manager.
		UserInformation_New info = createFrom("cy,,Sales,cy@corp.example,Cy,,Fox,ann\nann,1001,Sales,ann@corp.example,Ann,,Lee,\n"
				+ "bob,1002,Sales,bob@corp.example,Bob,,Ray,ann\n");
		click(info, "Next >");
		// Next with cy's blank number and no device profiles set only shows the validation
		// messages.
		assertEquals("Directory Number cannot be blank\nDevice Profile cannot be blank\n", answer("OK"));
		JTable table = field(info, "jTableUserInfomation");
		onEdt(() -> {
			// Column 4 is the number and column 0 the check box. Cy's row is checked alone, Delete
			// removes it, and ann and bob are left at rows 0 and 1.
			for (int row = 0; row < 3; row++) { // delete cy, whose number is empty
				table.setValueAt(table.getValueAt(row, 4).equals(""), row, 0);
			}
			find(info, JButton.class, "Delete").doClick();
			// Both remaining rows are checked, so the Apply calls below change them both.
			table.setValueAt(true, 0, 0);
			table.setValueAt(true, 1, 0);
			apply(info, "Device Profile", "UDP_7940.xml");
			apply(info, "Line Text Label", "Description(DirectoryNumber)");
			return null;
		});
		// Column 7, the label, takes the form "First Last(number)".
		assertEquals("Ann Lee(1001)", table.getValueAt(0, 7));
		click(info, "Next >");
		ConfigurationUser_New servers = showing(ConfigurationUser_New.class);
		onEdt(() -> { setServers(servers, StandIns.PASSWORD); return null; });
		click(servers, "Finish");
		// The job asks before overwriting, so the question is answered.
		finish(true);

		assertEquals("[{userid=ann, dnorpattern=1001, label=Ann Lee(1001)}, {userid=bob, dnorpattern=1002, label=Bob Ray(1002)}]",
				profileLines().toString());
		assertEquals(1, StandIns.cucm.query("select pkid from numplan where dnorpattern='1001' and fkcallingsearchspace_sharedlineappear="
				+ "(select pkid from callingsearchspace where name='CSS_Base')").size());
		// Each user also exists in voicemail with the user's number.
		assertEquals("ann=1001 bob=1002", voicemailUsers());
		assertTrue(new File("log/new_user.log").length() > 0);
	}

	@Test
	public void b_savesTheUserPackage() throws Exception {
		// Finish without Apply Now: the users and mapping the create run put into the flow are only written to the package
		ConfigurationUser_New save = open("New CUCM and CUC Users and Device Profiles");
		onEdt(() -> {
			// Both check boxes are toggled rather than set, so this step depends on their initial
			// state; f checks state before clicking.
			find(save, JCheckBox.class, "Apply Now").doClick();
			((JCheckBox) field(save, "jCheckBoxSaveConfig")).doClick();
			((JTextComponent) field(save, "JTextFieldConfigName")).setText("sales");
			return null;
		});
		click(save, "Finish");
		finish(false);
		List<String> entries = new ArrayList<String>();
		// The package takes the name typed into the config-name field.
		TarInputStream tar = new TarInputStream(new FileInputStream(new File(Global.CSV_USER_FILE_PATH, "sales.tar")));
		String remark = "";
		for (TarEntry e; (e = tar.getNextEntry()) != null;) {
			entries.add(e.getName());
			if (e.getName().equals("Remark.txt")) {
				// Remark.txt is read into a buffer sized from the entry's size header.
				byte[] b = new byte[(int) e.getSize()];
				tar.read(b);
				remark = new String(b, "UTF-8");
			}
		}
		tar.close();
		// Sorted, so the comparison does not depend on entry order.
		entries.sort(null);
		assertEquals("[DateSourceVO.csv, FiledsMappingVO.csv, Remark.txt, UserInformationVO.csv]", entries.toString());
		// The remark holds the package's own path.
		assertEquals(Global.CSV_USER_FILE_PATH + File.separator + "sales.tar", remark);
	}

	@Test
	public void c_modifiesALineFromThePackageAndFromTheServer() throws Exception {
		UserInformation_New info = modifyFrom("File", "sales.tar");
		// Row 1 is bob; column 4, his number, becomes 1012.
		onEdt(() -> { ((JTable) field(info, "jTableUserInfomation")).setValueAt("1012", 1, 4); return null; });
		applyModify(info);
		// Only the number changes; bob's label keeps 1002.
		assertEquals("[{userid=ann, dnorpattern=1001, label=Ann Lee(1001)}, {userid=bob, dnorpattern=1012, label=Bob Ray(1002)}]",
				profileLines().toString());
		assertEquals("ann=1001 bob=1012", voicemailUsers());
		// The user update must carry the new pattern.
		assertTrue(StandIns.cucm.received("updateUser").stream().anyMatch(b -> b.contains("<pattern>1012</pattern>")));

		// The same screen loaded from the server instead of a file, so no file is selected.
		UserInformation_New read = modifyFrom("Unified Communications Manager", null);
		JTable table = field(read, "jTableUserInfomation");
		// Columns 3, 4 and 7 hold the user id, number and label, read back as c just changed them.
		assertEquals("bob 1012 Bob Ray(1002)", table.getValueAt(1, 3) + " " + table.getValueAt(1, 4) + " " + table.getValueAt(1, 7));
		// Ann's number becomes 1021 and her device profile template changes too.
		onEdt(() -> { table.setValueAt("1021", 0, 4); apply(read, "Device Profile", "UDP_8945.xml"); return null; });
		applyModify(read);
		assertEquals("[{userid=ann, dnorpattern=1021, label=Ann Lee(1001)}, {userid=bob, dnorpattern=1012, label=Bob Ray(1002)}]",
				profileLines().toString());
		assertEquals("ann=1021 bob=1012", voicemailUsers());
	}

	@Test
	public void d_createsAUserWithAccentedNames() throws Exception {
		// The CSV is written as UTF-8, so ë and ü must survive into the server's user record.
		UserInformation_New info = createFrom("zoe,1003,Vertrieb,zoe@corp.example,Zoë,,Müller,\n");
		onEdt(() -> {
			((JTable) field(info, "jTableUserInfomation")).setValueAt(true, 0, 0);
			apply(info, "Device Profile", "UDP_7940.xml");
			return null;
		});
		click(info, "Next >");
		ConfigurationUser_New servers = showing(ConfigurationUser_New.class);
		onEdt(() -> { setServers(servers, StandIns.PASSWORD); return null; });
		click(servers, "Finish");
		finish(true);

		assertEquals("[{firstname=Zoë, lastname=Müller}]",
				StandIns.cucm.query("select firstname, lastname from enduser where userid='zoe'").toString());
		assertTrue(voicemailUsers().contains("zoe=1003"));
	}

	@Test
	public void e_aWrongPasswordOrLdapSyncStopsFinishWithTheCodesMessage() throws Exception {
		// Empties the flow, so no users are pending for this Finish.
		FlowRecode.clear(); // as the "Create New User" button does
		ConfigurationUser_New servers = open("New CUCM and CUC Users and Device Profiles");
		onEdt(() -> { setServers(servers, "wrong"); return null; });
		click(servers, "Finish");
		// Yes answers the overwrite question; the login error follows.
		answer("Yes");
		assertEquals("Invalid Username and/or Password.  Please try again", answer("OK"));

		StandIns.cucm.db().createStatement().execute("update ldapsystemconfig set syncenabled='true'");
		onEdt(() -> { setServers(servers, StandIns.PASSWORD); return null; });
		click(servers, "Finish");
		answer("Yes");
		assertEquals(" LDAP Synchronization has been detected. \n Please use the Configuration > Modify CUCM and CUC Users and"
				+ " Device Profiles tab to update the information for the LDAP users.", answer("OK"));
		assertTrue(servers.isShowing());
		onEdt(() -> { servers.dispose(); return null; });
	}

	@Test
	public void f_aCommaInAUserValueComesBackFromTheSavedPackage() throws Exception {
		// The department is quoted because it contains a comma.
		UserInformation_New info = createFrom("eve,1005,\"Sales, East\",eve@corp.example,Eve,,Kim,\n");
		onEdt(() -> {
			((JTable) field(info, "jTableUserInfomation")).setValueAt(true, 0, 0);
			apply(info, "Device Profile", "UDP_7940.xml");
			return null;
		});
		click(info, "Next >");
		ConfigurationUser_New save = showing(ConfigurationUser_New.class);
		onEdt(() -> {
			// Apply Now is forced off and Save Config on, whatever state the page starts in, so
			// the run only writes the package.
			JCheckBox apply = find(save, JCheckBox.class, "Apply Now"), keep = field(save, "jCheckBoxSaveConfig");
			if (apply.isSelected()) {
				apply.doClick();
			}
			if (!keep.isSelected()) {
				keep.doClick();
			}
			((JTextComponent) field(save, "JTextFieldConfigName")).setText("east");
			return null;
		});
		click(save, "Finish");
		finish(false);
		UserInformation_New read = modifyFrom("File", "east.tar");
		// Loading the package refills the flow, so the department must come back whole and the
		// mail id must stay in its own column.
		UserInformationVO_New users = (UserInformationVO_New) FlowRecode.getVo(Global.userinfomation_key);
		assertEquals("Sales, East eve@corp.example", users.getUserInfoVOList().get(0).getDepartment() + " " + users.getUserInfoVOList().get(0).getMailId());
		onEdt(() -> { read.dispose(); return null; });
	}

	/** Create New User: a CSV of these rows under the user file's header, selected on FiledsMapping_New, then Next. */
	private static UserInformation_New createFrom(String rows) throws Exception {
		// The header matches the user file's columns; the rows follow it unchanged.
		File csv = File.createTempFile("users", ".csv");
		Files.write(csv.toPath(), ("User Id,Telephone number,department,Mail ID,First Name,Middle Name,Last Name,Manager User ID\n"
				+ rows).getBytes("UTF-8"));
		click(frame, NEW);
		FiledsMapping_New mapping = showing(FiledsMapping_New.class);
		// The label has a trailing space. The click is queued because it opens a modal chooser,
		// which waitFor then finds.
		EventQueue.invokeLater(() -> find(mapping, JButton.class, "Select ").doClick());
		JFileChooser chooser = waitFor("file chooser", () -> shown(JFileChooser.class));
		onEdt(() -> { chooser.setSelectedFile(csv); chooser.approveSelection(); return null; });
		// "User Id" in column 1 of row 0 means the CSV's header has been read into the mapping
		// table.
		waitFor("columns mapped", () -> "User Id".equals(((JTable) field(mapping, "jTableUserFileTable")).getValueAt(0, 1)));
		click(mapping, "Next >");
		return showing(UserInformation_New.class);
	}

	/** Modify User and Device Profiles: the source chosen on ConfigurationProfile_New, then Next. */
	private static UserInformation_New modifyFrom(String source, String file) throws Exception {
		click(frame, MODIFY);
		ConfigurationProfile_New profile = showing(ConfigurationProfile_New.class);
		onEdt(() -> {
			// The radio label picks the source; the list is set only when a package name is given.
			find(profile, JRadioButton.class, source).doClick();
			if (file != null) {
				((JList<?>) field(profile, "jListFile")).setSelectedValue(file, false);
			}
			find(profile, JButton.class, "Next >").doClick();
			return null;
		});
		return showing(UserInformation_New.class);
	}

	/** Next, then Finish on the server page (filled from the last run) and its question: the modify job runs. */
	private static void applyModify(UserInformation_New info) throws Exception {
		click(info, "Next >");
		ConfigurationUser_New servers = showing(ConfigurationUser_New.class);
		// The server fields keep the last run's values, so they are not filled again.
		click(servers, "Finish");
		finish(true);
	}

	/** The server page as UserInformation_New's Next opens it, on the users the flow holds. */
	private static ConfigurationUser_New open(String title) throws Exception {
		// Built on the event thread but shown later, because setVisible on a modal dialog blocks
		// until it closes.
		ConfigurationUser_New page = onEdt(() -> new ConfigurationUser_New(frame, title, true, null));
		EventQueue.invokeLater(() -> page.setVisible(true));
		return showing(ConfigurationUser_New.class);
	}

	/**
	 * Sets Swing fields, so callers run it inside onEdt.
	 */
	private static void setServers(ConfigurationUser_New page, String cucmPassword) throws Exception {
		((JTextComponent) field(page, "ipOrHostCM")).setText(StandIns.CUCM_IP);
		((JTextComponent) field(page, "userCM")).setText(StandIns.USER);
		((JTextComponent) field(page, "jPasswordFieldCM")).setText(cucmPassword);
		((JTextComponent) field(page, "ipOrHostCUC")).setText(StandIns.CUC_IP);
		((JTextComponent) field(page, "userCUC")).setText(StandIns.USER);
		((JTextComponent) field(page, "jPasswordFieldCUC")).setText(StandIns.PASSWORD);
	}

	/** Answers "overwrite?" with Yes when asked, waits for the job's window to log that it is done and closes it. */
	private static void finish(boolean asked) throws Exception {
		if (asked) {
			answer("Yes");
		}
		Performance_New run = showing(Performance_New.class);
		JTextArea log = field(run, "jTextAreaLog");
		// Checks the log on the event thread every 200 ms for up to 90000 ms; a timeout fails with
		// the log so far.
		for (long end = System.currentTimeMillis() + 90000; !onEdt(() -> log.getText().contains("The update is complete"));) {
			assertTrue("timed out, log:\n" + log.getText(), System.currentTimeMillis() < end);
			Thread.sleep(200);
		}
		// The progress window is disposed directly rather than through Finish.
		onEdt(() -> { run.dispose(); return null; });
	}

	/** Each user's device profile line: user, directory number, label. */
	private static List<Map<String, String>> profileLines() throws Exception {
		// Joins each user to the device named userid_Profile with tkclass '254', then through its
		// line map to the number and label.
		return StandIns.cucm.query("select u.userid, n.dnorpattern, m.label from enduser u, enduserdevicemap ud, device d,"
				+ " devicenumplanmap m, numplan n where ud.fkenduser=u.pkid and ud.fkdevice=d.pkid and d.tkclass='254'"
				+ " and d.name=u.userid || '_Profile' and m.fkdevice=d.pkid and m.fknumplan=n.pkid order by u.userid");
	}

	/** The voicemail users (the pool adds them in any order): alias=number, by alias. */
	private static String voicemailUsers() {
		List<String> users = new ArrayList<String>();
		// Each voicemail user's map is read under the keys Alias and DtmfAccessId.
		for (Map<String, String> u : StandIns.cuc.list("users")) {
			users.add(u.get("Alias") + "=" + u.get("DtmfAccessId"));
		}
		// Sorted, so ann=1001 bob=1002 comes out the same whatever order the users were added in.
		users.sort(null);
		return String.join(" ", users);
	}

	/**
	 * Sets both combo boxes and then clicks Apply; callers run it on the event thread.
	 */
	private static void apply(UserInformation_New info, String what, String to) throws Exception {
		((JComboBox<?>) field(info, "jComboBoxFrom")).setSelectedItem(what);
		((JComboBox<?>) field(info, "jComboBoxTo")).setSelectedItem(to);
		find(info, JButton.class, "Apply").doClick();
	}

	/**
	 * Queued, because handlers open modal boxes that would block a direct call.
	 */
	private static void click(java.awt.Container c, String button) {
		EventQueue.invokeLater(() -> find(c, JButton.class, button).doClick());
	}

	/** Clicks the given button of the showing message box and gives its message. */
	private static String answer(String button) throws Exception {
		JOptionPane pane = waitFor("message box", () -> shown(JOptionPane.class));
		String message = String.valueOf(pane.getMessage());
		onEdt(() -> { find(pane, JButton.class, button).doClick(); return null; });
		return message;
	}

	/** What a showing dialog holds as its content (a message box, a file chooser), or null. */
	private static <T> T shown(Class<T> type) {
		// Only the first component of each showing dialog's content pane is checked; the count
		// check skips empty panes.
		for (Window w : Window.getWindows()) {
			if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponentCount() > 0
					&& type.isInstance(((JDialog) w).getContentPane().getComponent(0))) {
				return type.cast(((JDialog) w).getContentPane().getComponent(0));
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private static <T> T field(Object o, String name) throws Exception {
		// getDeclaredField looks only at the object's own class, so fields inherited from a
		// superclass are not found.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(o);
	}
}
