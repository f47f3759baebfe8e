package com.talsatec.sbacct.newframe;

import com.talsatec.sbacct.newframe.vo.LdapSystemVO_New;
import com.talsatec.sbacct.utils.LdapService;
import com.talsatec.sbacct.utils.SystemUtil;

import java.awt.EventQueue;

import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The LDAP "Test Connection" of LadpSystem_New, run on its own thread: a bind plus a search under
 * the user search base. The result is shown in a message box and the button is enabled again.
 */
public class TestConnetion implements Runnable {

	private static final Log logger = LogFactory.getLog("mainlog");

	private final LadpSystem_New ladpSystem;
	private final LdapSystemVO_New ldapSystemVO;

	public TestConnetion(LadpSystem_New ladpSystem, LdapSystemVO_New ldapSystemVO) {
		this.ladpSystem = ladpSystem;
		this.ldapSystemVO = ldapSystemVO;
	}

	public void run() {
		final StringBuffer info = new StringBuffer();
		boolean ok = LdapService.TestLdapService(ldapSystemVO.getIpaddress(),
				ldapSystemVO.getPort(), ldapSystemVO.getUserSearchBase(),
				ldapSystemVO.getPassword(), ldapSystemVO.getDistinguishedName(), info);
		logger.info("ldap connection test: " + info);
		final int type = ok ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.WARNING_MESSAGE;
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				JOptionPane.showMessageDialog(ladpSystem.getRootPane(), info.toString(),
						"Connection Test", type, SystemUtil.getJOptionpanelIcon("information"));
				ladpSystem.setTestEnable(true);
			}
		});
	}
}
