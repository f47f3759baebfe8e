/*
 * Manages a SendCliCommand session to a server. cucxConnection creates and opens the client,
 * setSNMP polls its output every 500 ms and passes the newest output through the remove, add and
 * finish stages in that order, and disConnection stops the client. The client exists only after
 * cucxConnection, so that call must come first.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.SendCliCommand;

import org.apache.log4j.Logger;

public class CucxOS {
	private static final Logger logger = Logger
			.getLogger(CucxOS.class);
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
		client.connection(this.serverIP, this.userid, this.password);
	}

	public void disConnection() {
		client.stop();
	}

	public void setSNMP(int waittimes) throws Exception {
		boolean finishRemove = false;
		boolean finishAdd = false;
		boolean finishEnd = false;
		int i = 0;

		for (; i <= waittimes; i++) {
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
				Thread.sleep(500);
			} catch (InterruptedException e) {
				// Restores the interrupt flag before rethrowing, so callers still see the
				// interrupt.
				Thread.currentThread().interrupt();
				throw e;
			}
		}
		// finishEnd is true only after all three stages reported true in turn, so any stage left
		// unfinished after waittimes + 1 polls ends in the timeout exception.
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
	 * Tries setSNMP with up to 501 polls. The finally block stops the client whether or not
	 * setSNMP throws.
	 */
	public static void main(String[] args) {
		OverviewVO overviewvo = new OverviewVO();
		CucxOS cucxOS = new CucxOS("192.168.0.15", "admin", "<PASSWORD>",overviewvo);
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
