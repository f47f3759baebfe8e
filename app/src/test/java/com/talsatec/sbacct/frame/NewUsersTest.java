/*
 * Runs the old wizard's new-users job against both the call-control and voicemail servers of
 * StandIns. It checks the lines, device profiles, voicemail users and export tar that the job
 * leaves. ModifyUsersTest shares the static helpers: users fills FlowRecode as the screens would,
 * servers adds the target servers, create runs the job, and profileLines and voicemailUsers read
 * back the result. fresh calls start before each test, which starts StandIns and inserts the seed
 * rows.
 */
package com.talsatec.sbacct.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.Gui;
import com.talsatec.sbacct.StandIns;
import com.talsatec.sbacct.frame.vo.Configuration_UserVO;
import com.talsatec.sbacct.frame.vo.DateSourceVO;
import com.talsatec.sbacct.frame.vo.FiledsMappingVO;
import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.frame.vo.UserInformationVO;
import com.talsatec.sbacct.server.FlowRecode;
import com.talsatec.sbacct.utils.SystemCenter;

import java.awt.EventQueue;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.xeustechnologies.jtar.TarEntry;
import org.xeustechnologies.jtar.TarInputStream;

/** New users and device profiles in the old window: users of a CSV, with their lines and device profiles, to both stand-ins, and the export package. */
public class NewUsersTest {

	static final String NEW_USERS = "New CUCM and CUC Users and Device Profiles";

	@Before
	public void fresh() throws Exception {
		start();
	}

	public static void start() throws Exception {
		StandIns.start();
		// what "New CUCM Server and Site" leaves on the server and the user job needs
		StandIns.cucm.db().createStatement().execute("insert into routepartition(name) values ('PAR_Base');"
				+ "insert into callingsearchspace(name) values ('CSS_Base'), ('CSS_LocalPSTN')");
	}

	@AfterClass
	public static void stop() {
		StandIns.stop();
	}

	@Test
	public void configure() throws Exception {
		// create records every step and runs the job, exporting to this tar since one is given.
		File tar = File.createTempFile("Export_User_", ".tar");
		Performance p = create(tar);
		assertTrue(OldWizard.log(p), OldWizard.log(p).endsWith("The update is complete. Press Finish to continue\n"));
		// Each profile gets one line, labelled "First Last (number)" as users built it.
		assertEquals("[{name=ann_Profile, dnorpattern=1001, label=Ann Lee (1001)}, {name=bob_Profile, dnorpattern=1002, label=Bob Ray (1002)},"
				+ " {name=cy_Profile, dnorpattern=1003, label=Cy Fox (1003)}]", profileLines());
		assertEquals("ann=1001 bob=1002 cy=1003", voicemailUsers());
		TreeSet<String> names = new TreeSet<String>();
		try (TarInputStream in = new TarInputStream(new FileInputStream(tar))) {
			for (TarEntry e; (e = in.getNextEntry()) != null;) {
				names.add(e.getName());
			}
		}
		tar.delete();
		// One CSV for each VO recorded by users, plus the remark "three users" that servers sets.
		assertEquals("[DateSourceVO.csv, FiledsMappingVO.csv, Remark.txt, UserInformationVO.csv]", names.toString());
	}

	/** Closing the window while Unified CM is updated ends the run there: Unity Connection gets no users. */
	@Test
	public void closedDuringUnifiedCM() throws Exception {
		Performance p = new Performance(null, NEW_USERS, false, users(null));
		// Disposing right after showing closes the window while the first server is still being
		// updated.
		EventQueue.invokeAndWait(() -> { p.setVisible(true); p.dispose(); });
		// syna is the private worker thread; the join waits for it for up to 60 s.
		Field f = Performance.class.getDeclaredField("syna");
		f.setAccessible(true);
		((Thread) f.get(p)).join(60000);
		// An empty string means no voicemail user exists.
		assertEquals("", voicemailUsers());
		// the Unified CM thread ends before the stand-ins go
		Gui.waitFor("Unified CM thread", () -> Integer.valueOf(100).equals(Performance.hashtable.get("processnum")));
	}

	static String profileLines() throws Exception {
		// Joins each device of tkclass 254 through devicenumplanmap to its numplan row, giving
		// name, number and label per profile, sorted by name.
		return StandIns.cucm.query("select d.name, n.dnorpattern, m.label from device d join devicenumplanmap m on m.fkdevice = d.pkid"
				+ " join numplan n on n.pkid = m.fknumplan where d.tkclass = '254' order by d.name").toString();
	}

	static String voicemailUsers() {
		// The TreeSet sorts by alias and drops duplicates, giving for example "ann=1001 bob=1002
		// cy=1003"; no users gives an empty string.
		TreeSet<String> users = new TreeSet<String>();
		for (Map<String, String> u : StandIns.cuc.list("users")) {
			users.add(u.get("Alias") + "=" + u.get("DtmfAccessId"));
		}
		return String.join(" ", users);
	}

	/** The wizard's users of a three-line CSV, configured on both stand-ins and exported to tar. */
	static Performance create(File tar) throws Exception {
		return OldWizard.perform(new Performance(null, NEW_USERS, false, users(tar)));
	}

	/** The wizard's users of a three-line CSV, as its screens leave them in FlowRecode, and the servers to configure. */
	static Configuration_UserVO users(File tar) throws Exception {
		// initSystem and clear reset the flow, so the steps below are the only ones recorded.
		SystemCenter.initSystem();
		FlowRecode.clear();
		File csv = File.createTempFile("users", ".csv");
		// The CSV only serves the data source step; the user list below is built directly rather
		// than parsed from it.
		Files.write(csv.toPath(), ("User Id,Telephone number,department,Mail ID,First Name,Middle Name,Last Name,Manager User ID\n"
				+ "ann,1001,Sales,ann@corp.example,Ann,,Lee,\nbob,1002,Sales,bob@corp.example,Bob,,Ray,ann\n"
				+ "cy,1003,Sales,cy@corp.example,Cy,,Fox,ann\n").getBytes("UTF-8"));
		DateSourceVO source = new DateSourceVO();
		source.setSelectRadio("jRadioButtonCSVFile");
		source.setCsvFile(csv.getPath());
		FlowRecode.next(Global.datesource_key, source, true);
		// Only user id, number and names are mapped; the other CSV columns stay unmapped.
		FiledsMappingVO mapping = new FiledsMappingVO();
		mapping.setUserId("User Id");
		mapping.setPhoneNumbers("Telephone number");
		mapping.setFirstName("First Name");
		mapping.setLastName("Last Name");
		FlowRecode.next(Global.filedsMapping_key, mapping, true);
		UserInformationVO users = new UserInformationVO();
		List<UserInfoVO> list = new ArrayList<UserInfoVO>();
		for (String[] u : new String[][] { { "ann", "1001", "Ann", "Lee" }, { "bob", "1002", "Bob", "Ray" }, { "cy", "1003", "Cy", "Fox" } }) {
			UserInfoVO v = new UserInfoVO();
			v.setUserId(u[0]);
			v.setDirectoryNumber(u[1]);
			v.setFirstName(u[2]);
			v.setLastName(u[3]);
			// For bob this gives description "Bob Ray", profile bob_Profile and label "Bob Ray
			// (1002)".
			v.setDescription(u[2] + " " + u[3]);
			v.setDeviceProfileName(u[0] + "_Profile");
			v.setExternalPhone("");
			v.setLineCss("CSS_Base");
			v.setLineTextLable(u[2] + " " + u[3] + " (" + u[1] + ")");
			v.setDeviceProfile("UDP_7940.xml");
			list.add(v);
		}
		users.setUserInfoVOList(list);
		FlowRecode.next(Global.userinfomation_key, users, true);
		return servers(tar);
	}

	/** Configuration_user's Configure with both servers (and the export package when tar is given). */
	static Configuration_UserVO servers(File tar) {
		Configuration_UserVO c = new Configuration_UserVO();
		c.setCheckBox_server(true);
		c.setIpOrHostCM(StandIns.CUCM_IP);
		c.setUserNameCM(StandIns.USER);
		c.setPassWordCM(StandIns.PASSWORD);
		c.setIpOrHostCx(StandIns.CUC_IP);
		c.setUserNameCx(StandIns.USER);
		c.setPassWordCx(StandIns.PASSWORD);
		// Export is ticked only when a tar is given; its path and the remark "three users" are
		// then set, and otherwise both are empty.
		c.setCheckBox_Export(tar != null);
		c.setPackFile(tar == null ? "" : tar.getPath());
		c.setRemark(tar == null ? "" : "three users");
		// onlyupdateCUCM is static state, so it is set false on every call instead of being left
		// from an earlier run.
		Configuration_user.onlyupdateCUCM = false;
		FlowRecode.next(Global.configuration_user_key, c, true);
		return c;
	}
}
