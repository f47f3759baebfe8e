/*
 * Drives a command-line session over a SendCliCommand client and reads time-zone and SNMP user
 * settings from its output. cucmConnection must run first, because it creates the client that the
 * polling methods and disConnection use. Each polling method checks client.getReturnString() up to
 * waittimes + 1 times, 500 ms apart. getTimeZone and getSnmp send one command when the output
 * equals the prompt userid + ":", then parse getAllReturnString() when the prompt appears again.
 * setSNMP instead hands each poll to three stage hooks in a fixed order.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.SendCliCommand;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CucmOS {

	/**
	 * Description:Logger.
	 */
	private final static Log logger = LogFactory.getLog("mainlog");
	private String serverIP;
	private String userid;
	private String password;
	/**
	 * Stays null until cucmConnection assigns it, so the polling methods and disConnection must
	 * not be called before then.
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
		client.connection(serverIP, userid, password);
	}

	public void disConnection() {
		client.stop();
	}

	/**
	 * Only the first unfinished stage sees each poll, and a stage advances only when its hook
	 * returns true: remove, then add, then finish. For example, waittimes 4 allows 5 polls, about
	 * 2.5 seconds of sleeping, before the timeout exception.
	 */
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
				Thread.currentThread().interrupt();
				throw e;
			}
		}
		// i only goes above waittimes when every poll was used; leaving through break keeps it at
		// or below. The last stage may still have finished on the final poll.
		if (i > waittimes && !finishEnd) {
			throw new Exception("(Timeout)");
		}
	}

	/**
	 * Each stage hook receives the latest return string and reports whether its stage is done;
	 * setSNMP calls it again on every poll until it returns true.
	 */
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
		String timezone="";
		int i = 0;
		while (i <= waittimes) {
			String returnValue = client.getReturnString();
			// wait for the CLI prompt "<userid>:" before sending or reading
			if ((userid + ":").equals(returnValue)) {
				// The first prompt triggers the command; the next prompt is the point at which all
				// collected output is read.
				if (!setvaluefinish) {
					client.setOSvalue("show timezone config \r");
					setvaluefinish = true;
				} else {
					StringBuffer allvalue = client.getAllReturnString();
					String value=allvalue.toString();
					String[] valuearray=value.split("\n");
					
					
					if(valuearray!=null&&valuearray.length>0){
						for(int k=0;k<valuearray.length;k++){
							// Takes the text between the first "(" and the first ")" of the line,
							// e.g. "Current timezone: Zone (A/B)" gives "A/B"; if several lines
							// match, the last one wins.
							if(valuearray[k].startsWith("Current timezone:")){
								int startindex=valuearray[k].indexOf("(");
								int endindex=valuearray[k].indexOf(")");
								if(startindex!=-1&&endindex>startindex){
									timezone=valuearray[k].substring((startindex+1),endindex);
								}
							}
						}
						// split always returns at least one element, so this break ends the loop
						// as soon as the output is parsed, even if no line matched.
						break;
						
					}
					break;
				}
			}
			// Polls that do not see the prompt also count; when they run out the method returns an
			// empty string without throwing.
			i++;
			Thread.sleep(500);
		}
			
		return timezone;
	}
	
	public List<String> getSnmp(int waittimes) throws Exception {
		boolean setvaluefinish = false;
		List<String> snmpuser=new ArrayList<String>();
		int i = 0;
		while (i <= waittimes) {
			String returnValue = client.getReturnString();
			if ((userid + ":").equals(returnValue)) {
				if (!setvaluefinish) {
					client.setOSvalue("utils snmp config user 3 list \r");
					setvaluefinish = true;
				} else {
					int startindex;
					int endindex;
					int finfishindex;
					StringBuffer allvalue = client.getAllReturnString();
					String value = allvalue.toString();
					// Expects both headers in the output; keeps the user section between them,
					// then only the text after the user_name column header.
					startindex = value.indexOf("configured users:");
					endindex = value.indexOf("configured inform users:");
					String temp = value.substring((startindex + "configured users:"
							.length()), endindex);
					startindex = temp.indexOf("user_name");
					String temp2 = temp.substring(startindex + "user_name".length());
					temp2 = temp2.replaceAll("\n", " ");
					// runs of spaces separate the columns; mark them with "@#@"
					temp2 = temp2.replaceAll(" {2,}", "@#@");
					// Joining comma lists removes their single space, so the single-space splits
					// below keep such a list as one field.
					temp2 = temp2.replaceAll(", ", ",");
					temp2 = temp2.trim();
					finfishindex = temp2.indexOf("@#@");
					if(finfishindex==-1){
						return snmpuser;
					}
					String s=temp2;
					// Each branch adds exactly five entries, from the first row only; the plain
					// branch turns "a@#@b@#@c@#@d e" into [a, b, c, d, e]. When the first column
					// is exactly this message, two empty strings come before the remaining three
					// fields.
					if("unsupported priv protocol in conf file. conf file may be corrupted thP".equals(temp2.substring(0, finfishindex).trim())){
						snmpuser.add("");
						snmpuser.add("");
						System.out.println(temp2.substring(0, finfishindex));
						s=s.substring(finfishindex+3);
						System.out.println(s);
						finfishindex = s.indexOf("@#@");
						snmpuser.add(s.substring(0, finfishindex));
						s=s.substring(finfishindex+3);
						finfishindex=s.indexOf(" ");
						snmpuser.add(s.substring(0, finfishindex));
						s=s.substring(finfishindex+1);
						finfishindex=s.indexOf(" ");
						if(finfishindex!=-1){
							snmpuser.add(s.substring(0, finfishindex));
							s=s.substring(finfishindex+1);
						}else{
							snmpuser.add(s);
						}
						
					}else if(s.substring(0, finfishindex).startsWith("unsupported priv protocol in conf file. conf file may be corrupted")){
						s=s.substring(("unsupported priv protocol in conf file. conf file may be corrupted").length());
						s=s.trim();
						finfishindex = s.indexOf("@#@");
						snmpuser.add(s.substring(0, finfishindex));
						snmpuser.add("");
						s=s.substring(finfishindex+3);
						finfishindex = s.indexOf("@#@");
						snmpuser.add(s.substring(0, finfishindex));
						s=s.substring(finfishindex+3);
						finfishindex=s.indexOf(" ");
						snmpuser.add(s.substring(0, finfishindex));
						s=s.substring(finfishindex+1);
						finfishindex=s.indexOf(" ");
						if(finfishindex!=-1){
							snmpuser.add(s.substring(0, finfishindex));
							s=s.substring(finfishindex+1);
						}else{
							snmpuser.add(s);
						}
						
					}else{
						

						snmpuser.add(s.substring(0, finfishindex));
						s=s.substring(finfishindex+3);
						finfishindex = s.indexOf("@#@");
						snmpuser.add(s.substring(0, finfishindex));
						s=s.substring(finfishindex+3);
						finfishindex = s.indexOf("@#@");
						snmpuser.add(s.substring(0, finfishindex));
						s=s.substring(finfishindex+3);
						finfishindex=s.indexOf(" ");
						snmpuser.add(s.substring(0, finfishindex));
						s=s.substring(finfishindex+1);
						finfishindex=s.indexOf(" ");
						if(finfishindex!=-1){
							snmpuser.add(s.substring(0, finfishindex));
							s=s.substring(finfishindex+1);
						}else{
							snmpuser.add(s);
						}
						
					}
					for(int t=0;t<snmpuser.size();t++){
						System.out.println(new StringBuilder("lala:").append(snmpuser.get(t)).toString());
					}
					return snmpuser;
				}
			}
			i++;
			Thread.sleep(500);
		}
		return snmpuser;
	}

	/**
	 * Connects, reads the SNMP user list with up to 200 polls, prints a closing message and
	 * disconnects; disConnection comes after the catch, so it also runs when getSnmp throws an
	 * Exception.
	 */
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
