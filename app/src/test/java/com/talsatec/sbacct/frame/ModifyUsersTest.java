/*
 * Tests the modify-users job end to end. NewUsersTest.create first puts three users on both
 * servers. Its private loader in DateSource_load then reads them back, and they are edited as the
 * user-information screen would edit them. Performance then runs against both servers. FlowRecode
 * carries the data source and the user list between these steps, so it is cleared and refilled in
 * wizard order before the run.
 */
package com.talsatec.sbacct.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.StandIns;
import com.talsatec.sbacct.frame.vo.DateSource_LoadVO;
import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.frame.vo.UserInformationVO;
import com.talsatec.sbacct.server.FlowRecode;

import java.io.File;
import java.lang.reflect.Method;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Modify users and device profiles in the old window: users read back by DateSource_load, changed, to both stand-ins. */
public class ModifyUsersTest {

	static final String MODIFY_USERS = "Modify CUCM and CUC Users and Device Profiles";

	@BeforeClass
	public static void start() throws Exception {
		// Reuses NewUsersTest's start, so the partition and calling search spaces the user job
		// needs exist on the call-control server.
		NewUsersTest.start();
	}

	@AfterClass
	public static void stop() {
		StandIns.stop();
	}

	@Test
	public void fromServer() throws Exception {
		// Creates ann, bob and cy with numbers 1001 to 1003, so the loader below finds exactly
		// three users.
		NewUsersTest.create(File.createTempFile("Export_User_", ".tar"));
		DateSource_load load = new DateSource_load(null, MODIFY_USERS, true, null);
		DateSource_LoadVO source = new DateSource_LoadVO();
		source.setSelectRadio("jRadioCiscoUnifiedCM");
		source.setIPAddressOrHostNameCM(StandIns.CUCM_IP);
		source.setUserNameCM(StandIns.USER);
		source.setPassWordCM(StandIns.PASSWORD);
		// The loader is private, so it is called through reflection; the WaitMessage it takes is
		// shown on the event thread first.
		Method m = DateSource_load.class.getDeclaredMethod("loadFromCUCMUser", DateSource_LoadVO.class, WaitMessage.class);
		m.setAccessible(true);
		WaitMessage wait = new WaitMessage(null, "", false, "");
		java.awt.EventQueue.invokeAndWait(() -> wait.setVisible(true));
		UserInformationVO users = (UserInformationVO) m.invoke(load, source, wait);
		wait.dispose();
		load.dispose();
		assertEquals(3, users.getUserInfoVOList().size());
		UserInfoVO bob = users.getUserInfoVOList().get(1);
		assertEquals("bob 1002 bob_Profile CSS_Base", bob.getUserId() + " " + bob.getDirectoryNumber() + " " + bob.getDeviceProfileName() + " " + bob.getLineCss());
		// Rebuilds the flow as the modify wizard leaves it: the loaded users are stored before the
		// data source step is recorded.
		FlowRecode.clear();
		FlowRecode.putVo(Global.userinfomation_key, users);
		FlowRecode.next(Global.datesource_load_key, source, true);
		// the user's changes in UserInformation: bob gets 1012, every row the device profile template
		bob.setDirectoryNumber("1012");
		for (UserInfoVO u : users.getUserInfoVOList()) {
			u.setDeviceProfile("UDP_7940.xml");
		}
		FlowRecode.next(Global.userinfomation_key, users, true);
		// servers(null) records both servers with export off and onlyupdateCUCM false.
		Performance p = OldWizard.perform(new Performance(null, MODIFY_USERS, false, NewUsersTest.servers(null)));
		assertTrue(OldWizard.log(p), OldWizard.log(p).endsWith("The update is complete. Press Finish to continue\n"));
		// Only bob's number changes to 1012; his label keeps 1002, because only the directory
		// number was edited.
		assertEquals("[{name=ann_Profile, dnorpattern=1001, label=Ann Lee (1001)}, {name=bob_Profile, dnorpattern=1012, label=Bob Ray (1002)},"
				+ " {name=cy_Profile, dnorpattern=1003, label=Cy Fox (1003)}]", NewUsersTest.profileLines());
		assertEquals("ann=1001 bob=1012 cy=1003", NewUsersTest.voicemailUsers());
	}
}
