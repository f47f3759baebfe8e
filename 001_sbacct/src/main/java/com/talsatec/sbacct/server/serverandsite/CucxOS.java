/*
 * Runs a three-stage SNMP change over a SendCliCommand session. cucxConnection creates the client,
 * and setSNMP hands the latest return string to the remove, add and finish hooks in that order,
 * polling up to waittimes + 1 times, 500 ms apart. disConnection then stops the client.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.SendCliCommand;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CucxOS {

	/**
	 * Description:Logger.
	 */

	private final static Log logger = LogFactory.getLog("mainlog");
	private String serverIP;
	private String userid;
	private String password;
	private SendCliCommand client;
	private OverviewVO overviewvo;

	public CucxOS(String serverIP, String userid, String password,
			OverviewVO overviewvo) {
		this.serverIP = serverIP;
		this.userid = userid;
		this.password = password;
		this.overviewvo = overviewvo;
	}

	public void cucxConnection() {
		client = new SendCliCommand();
		client.connection(serverIP, userid, password);
	}

	public void disConnection() {
		client.stop();
	}

	public void setSNMP(int waittimes) throws Exception {
		boolean finishRemove = false;
		boolean finishAdd = false;
		boolean finishEnd = false;
		int i = 0;

		while (i <= waittimes) {
			String returnValue = client.getReturnString();
			if (!finishRemove) {
				finishRemove = removeSNMP(returnValue);
			} else if (!finishAdd) {
				finishAdd = addSNMP(returnValue);
			} else if (!finishEnd) {
				finishEnd = setSNMPFinish(returnValue);
			} else {
				break;
			}
			try {
				i++;
				Thread.sleep(500);
			} catch (InterruptedException e) {
				// Keeps the thread's interrupt flag set while the exception goes up.
				Thread.currentThread().interrupt();
				throw e;
			}
		}
		// The break only happens once finishEnd is true, so reaching here with it false means
		// every poll was used.
		if (!finishEnd) {
			throw new Exception("(Timeout)");
		}
	}

	public boolean addSNMP(String returnValue) {
		return false;
	}

	public boolean removeSNMP(String returnValue) {
		return false;
	}

	public boolean setSNMPFinish(String returnValue) {
		return false;
	}

	public void setTimeZone(int waittimes) throws Exception {
		int i = 0;
		if (i > waittimes) {
			throw new Exception("(Timeout)");
		}
	}
	/**
	 * The finally block stops the session whether or not setSNMP throws.
	 */
	public static void main(String[] args) {
		OverviewVO overviewvo=new OverviewVO();
		CucxOS cucxOS=new CucxOS("192.168.0.15", "admin", "<PASSWORD>", overviewvo);
		cucxOS.cucxConnection();
		try {
			cucxOS.setSNMP(500);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cucxOS.disConnection();
		}
	}

}
