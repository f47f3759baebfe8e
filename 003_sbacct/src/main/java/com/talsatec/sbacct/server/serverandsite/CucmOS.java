/*
 * Runs commands on a server over a SendCliCommand session and reads back what the server prints.
 * cucmConnection opens the session and disConnection stops it; the client exists only after
 * cucmConnection, so that call must come first. getTimeZone and getSnmp share one pattern: poll
 * the newest output every 500 ms, send the command at the first prompt (the user id followed by a
 * colon), then read and parse the whole accumulated output at the next prompt. setSNMP instead
 * passes each poll's output through three stages in a fixed order.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.SendCliCommand;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class CucmOS {
	private static final Logger logger = Logger
			.getLogger(CucmOS.class);
	private String serverIP;
	private String userid;
	private String password;
	/**
	 * Created by cucmConnection; every other instance method calls it, so they must run after
	 * that.
	 */
	private SendCliCommand client;
	private OverviewVO overviewvo;

	public CucmOS(String serverIP, String userid, String password,
			OverviewVO overviewvo) {
		this.serverIP = serverIP;
		this.userid = userid;
		this.password = password;
		this.overviewvo = overviewvo;
	}

	public void cucmConnection() {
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

		// Each poll's output goes only to the current stage, and a stage that reports true is left
		// behind on the next poll. If every stage succeeded at once, three polls would finish all
		// stages.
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
				// The interrupt flag is set again before rethrowing, so callers can still see that
				// the thread was interrupted.
				Thread.currentThread().interrupt();
				throw e;
			}
		}
		// i is past waittimes only if the loop ran out without breaking. Unless the last stage
		// finished on the final poll, that means some stage never finished.
		if (i > waittimes && !finishEnd) {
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
	public String getTimeZone(int waittimes) throws Exception {
		boolean setvaluefinish = false;
		String timezone = "";
		int i = 0;
		// waits for the CLI prompt, polling up to waittimes + 1 times, 500 ms apart
		while (i <= waittimes) {
			String returnValue = client.getReturnString();
			// The prompt is the exact text userid + ":"; any other output is just waited through.
			if ((this.userid + ":").equals(returnValue)) {
				if (!setvaluefinish) {
					// Sent once only; the flag makes the next prompt mean the command has
					// finished.
					client.setOSvalue("show timezone config \r");
					setvaluefinish = true;
				} else {
					StringBuffer allvalue = client.getAllReturnString();
					String value = allvalue.toString();
					String[] valuearray = value.split("\n");
					if (valuearray != null && valuearray.length > 0) {
						for (int k = 0; k < valuearray.length; k++) {
							// Takes the text between the first "(" and the first ")" on the
							// "Current timezone:" line. For "Current timezone: Some Zone
							// (Area/City)" the result is "Area/City". If no such line is found, or
							// the prompt never comes back before the polls run out, "" is returned
							// without an exception.
							if(valuearray[k].startsWith("Current timezone:")){
								int startindex = valuearray[k].indexOf("(");
								int endindex = valuearray[k].indexOf(")");
								if (startindex != -1 && endindex > startindex) {
									timezone = valuearray[k].substring(startindex + 1, endindex);
								}
							}
						}
					}
					break;
				}
			}
			i++;
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				// An interrupt is printed and swallowed, and polling goes on.
				e.printStackTrace();
			}
		}
		return timezone;

	}
	public List<String> getSnmp(int waittimes) throws Exception {
		boolean setvaluefinish = false;
		List<String> snmpuser = new ArrayList<String>();
		int i = 0;
		// waits for the CLI prompt, polling up to waittimes + 1 times, 500 ms apart
		while (i <= waittimes) {
			String returnValue = client.getReturnString();
			if ((this.userid + ":").equals(returnValue)) {
				if (!setvaluefinish) {
					client.setOSvalue("utils snmp config user 3 list \r");
					setvaluefinish = true;
				} else {
					
					StringBuffer allvalue = client.getAllReturnString();
					String value = allvalue.toString();
					// Both markers must appear in the output, or substring throws. Only the text
					// between them is parsed.
					int startindex = value.indexOf("configured users:");
					int endindex = value.indexOf("configured inform users:");
					String temp = value.substring(startindex + "configured users:".length(), endindex);
					int startindex2 = temp.indexOf("user_name");
					// The parse starts after the first "user_name", so the column header row is
					// skipped.
					String temp2 = temp.substring(startindex2 +"user_name".length());
					temp2 = temp2.replaceAll("\n", " ");
					// Runs of two to four spaces become the field separator "@#@", while single
					// spaces stay inside fields. The longest run is replaced first, so four spaces
					// give one separator, not two. For example, "u1    authPriv  SHA" becomes
					// "u1@#@authPriv@#@SHA".
					String s = temp2.replaceAll("    ", "@#@").replaceAll("   ", "@#@").replaceAll("  ", "@#@").replaceAll(", ", ",").trim();
					int finfishindex = s.indexOf("@#@");
					// With no separator at all there is no user row, and the empty list is
					// returned.
					if (finfishindex == -1) {
						break;
					}
					// The first field is exactly the warning text. Two empty entries fill the
					// first two slots, and then the next field and two space-separated tokens
					// follow.
					if("unsupported priv protocol in conf file. conf file may be corrupted thP".equals(s.substring(0,finfishindex).trim())){
						snmpuser.add("");
						snmpuser.add("");
						System.out.println(s.substring(0,finfishindex));
						s = s.substring(finfishindex+3);
						System.out.println(s);
						finfishindex = s.indexOf("@#@");
						snmpuser.add(s.substring(0,finfishindex));
						s = s.substring(finfishindex+3);
						finfishindex = s.indexOf(" ");
						snmpuser.add(s.substring(0,finfishindex));
						s = s.substring(finfishindex +1);
						finfishindex = s.indexOf(" ");
						if(finfishindex != -1){
							snmpuser.add(s.substring(0,finfishindex));
							s = s.substring(finfishindex +1);
						}else{
							snmpuser.add(s);
						}
					}else if(s.substring(0,finfishindex).startsWith("unsupported priv protocol in conf file. conf file may be corrupted")){
						s = s.substring("unsupported priv protocol in conf file. conf file may be corrupted".length()).trim();
						finfishindex = s.indexOf("@#@");
						snmpuser.add(s.substring(0,finfishindex));
						snmpuser.add("");
						s = s.substring(finfishindex+3);
						finfishindex = s.indexOf("@#@");
						snmpuser.add(s.substring(0,finfishindex));
						s = s.substring(finfishindex+3);
						finfishindex = s.indexOf(" ");
						snmpuser.add(s.substring(0,finfishindex));
						s = s.substring(finfishindex +1);
						finfishindex = s.indexOf(" ");
						if(finfishindex != -1){
							snmpuser.add(s.substring(0,finfishindex));
							s = s.substring(finfishindex +1);
						}else{
							snmpuser.add(s);
						}
					}else {
						snmpuser.add(s.substring(0,finfishindex));
						s = s.substring(finfishindex+3);
						finfishindex = s.indexOf("@#@");
						snmpuser.add(s.substring(0,finfishindex));
						s = s.substring(finfishindex+3);
						finfishindex = s.indexOf("@#@");
						snmpuser.add(s.substring(0,finfishindex));
						s = s.substring(finfishindex+3);
						finfishindex = s.indexOf(" ");
						snmpuser.add(s.substring(0,finfishindex));
						s = s.substring(finfishindex +1);
						finfishindex = s.indexOf(" ");
						if(finfishindex != -1){
							snmpuser.add(s.substring(0,finfishindex));
							s = s.substring(finfishindex +1);
						}else{
							snmpuser.add(s);
						}
					}
					
					// Prints each parsed entry to stdout.
					for(int t=0;t<snmpuser.size();t++){
						System.out.println("lala:"+snmpuser.get(t));
					}
					break;
				}
			}
			i++;
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return snmpuser;

	}
	
	public static void main(String[] args) {
		CucmOS cucmOS = new CucmOS("192.168.0.107", "admin", "<PASSWORD>",null);
		cucmOS.cucmConnection();
		try {
			cucmOS.getSnmp(200);
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("结束");
		cucmOS.disConnection();
	}

}
