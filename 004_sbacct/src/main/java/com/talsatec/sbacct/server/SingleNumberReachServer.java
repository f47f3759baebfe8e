package com.talsatec.sbacct.server;

import com.talsatec.sbacct.frame.WaitMessage;
import com.talsatec.sbacct.server.useranddevice.SoftKeyTemplate;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;

/**
 * Single Number Reach on Unified CM over AXL: reads the end users with their primary extension,
 * remote destination profile and remote destination, and adds or updates those profiles and
 * destinations, the users' mobility and the Mobility soft keys.
 *
 * A primary extension is written "pattern/partition" (or "pattern" without a partition), a timer
 * "answer too soon*delay before ringing*answer too late" in seconds, e.g. "1.5*4.0*19.0".
 */
public class SingleNumberReachServer {
	private static final Log logger = LogFactory.getLog("singleNumberReach");

	private static final String PORT = "8443";

	private static final String NS = " xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";

	/** The soft key template addSoftKeyTemplate adds and updateSoftKeySet gives the Mobility key. */
	private static final String SOFTKEY_TEMPLATE = "Standard User Mobility";

	private String authorization;
	private String ip;

	public SingleNumberReachServer(String username, String password, String ip) {
		this.authorization = username + ":" + password;
		this.ip = ip;
	}

	/**
	 * One list per end user: userid, primary extension pattern, its partition, remote destination
	 * profile name, remote destination name, destination, and the three timers in seconds (answer
	 * too soon, delay before ringing, answer too late); "" where the user has none. The first
	 * profile of the user and the first destination of that profile are taken. Stops early, with
	 * the users read so far, once the wait box is closed.
	 */
	public List<List<String>> listUser(WaitMessage waitmessage) throws HttpConnectionException, DocumentException {
		List<List<String>> users = new ArrayList<List<String>>();
		List<String> userids = new ArrayList<String>();
		for (Node n : list("User", "<userid>%</userid>", "<userid/>", "user")) {
			userids.add(n.valueOf("userid"));
		}
		Map<String, String> profileOfUser = new HashMap<String, String>();
		for (Node n : list("RemoteDestinationProfile", "<name>%</name>", "<name/><userId/>", "remoteDestinationProfile")) {
			if (!profileOfUser.containsKey(n.valueOf("userId"))) {
				profileOfUser.put(n.valueOf("userId"), n.valueOf("name"));
			}
		}
		Map<String, Node> destinationOfProfile = new HashMap<String, Node>();
		for (Node n : list("RemoteDestination", "<destination>%</destination>", "<name/><destination/><remoteDestinationProfileName/>"
				+ "<answerTooSoonTimer/><answerTooLateTimer/><delayBeforeRingingCell/>", "remoteDestination")) {
			if (!destinationOfProfile.containsKey(n.valueOf("remoteDestinationProfileName"))) {
				destinationOfProfile.put(n.valueOf("remoteDestinationProfileName"), n);
			}
		}
		for (String userid : userids) {
			if (waitmessage == null || !waitmessage.isVisible()) {
				break;
			}
			waitmessage.setSearchNum(userids.size(), users.size(),
					"<html><div align='center'>Reading from Unified CM, please wait...</div><div align='center'>User:NUM</div><html>");
			Node user = parse(send("<ns:getUser" + NS + "<userid>" + escapeXml(userid) + "</userid>"
					+ "<returnedTags><primaryExtension/></returnedTags></ns:getUser>"))
					.selectSingleNode("//soapenv:Envelope/soapenv:Body/getUserResponse/return/user");
			String profile = profileOfUser.containsKey(userid) ? profileOfUser.get(userid) : "";
			Node destination = destinationOfProfile.get(profile);
			List<String> row = new ArrayList<String>();
			row.add(userid);
			row.add(user == null ? "" : user.valueOf("primaryExtension/pattern"));
			row.add(user == null ? "" : user.valueOf("primaryExtension/routePartitionName"));
			row.add(profile);
			row.add(destination == null ? "" : destination.valueOf("name"));
			row.add(destination == null ? "" : destination.valueOf("destination"));
			row.add(destination == null ? "" : seconds(destination.valueOf("answerTooSoonTimer")));
			row.add(destination == null ? "" : seconds(destination.valueOf("delayBeforeRingingCell")));
			row.add(destination == null ? "" : seconds(destination.valueOf("answerTooLateTimer")));
			users.add(row);
		}
		return users;
	}

	/** Turns mobility on for the user; the raw response (status line and SOAP answer) is returned. */
	public String updateEndUser(String userid) throws HttpConnectionException {
		return send("<ns:updateUser" + NS + "<userid>" + escapeXml(userid) + "</userid>"
				+ "<enableMobility>true</enableMobility></ns:updateUser>");
	}

	/**
	 * Adds the user's remote destination profile with the primary extension as its line; the raw
	 * response is returned.
	 */
	public String addRemoteDestinationProfile(String name, String userid, String primaryExtension)
			throws HttpConnectionException {
		String axl = "<ns:addRemoteDestinationProfile" + NS + "<remoteDestinationProfile>";
		axl += "<name>" + escapeXml(name) + "</name>";
		axl += "<description>" + escapeXml(userid) + "</description>";
		axl += "<product>Remote Destination Profile</product>";
		axl += "<model>Remote Destination Profile</model>";
		axl += "<class>Remote Destination Profile</class>";
		axl += "<protocol>Remote Destination</protocol>";
		axl += "<protocolSide>User</protocolSide>";
		axl += "<devicePoolName>Default</devicePoolName>";
		axl += lines(primaryExtension);
		axl += "<userId>" + escapeXml(userid) + "</userId>";
		axl += "</remoteDestinationProfile></ns:addRemoteDestinationProfile>";
		return send(axl);
	}

	/**
	 * Adds a mobile phone remote destination to the profile, sharing the primary extension; the
	 * raw response is returned.
	 */
	public String addRemoteDestination(String name, String destination, String primaryExtension, String profileName,
			String timer) throws HttpConnectionException {
		String axl = "<ns:addRemoteDestination" + NS + "<remoteDestination>";
		axl += "<name>" + escapeXml(name) + "</name>";
		axl += "<destination>" + escapeXml(destination) + "</destination>";
		axl += timers(timer);
		axl += "<remoteDestinationProfileName>" + escapeXml(profileName) + "</remoteDestinationProfileName>";
		axl += "<isMobilePhone>true</isMobilePhone>";
		axl += "<enableMobileConnect>true</enableMobileConnect>";
		String[] pe = extension(primaryExtension);
		if (!CCTUtil.isEmptyStr(pe[0])) {
			axl += "<lineAssociations><lineAssociation><pattern>" + escapeXml(pe[0]) + "</pattern><routePartitionName>"
					+ escapeXml(pe[1]) + "</routePartitionName></lineAssociation></lineAssociations>";
		}
		axl += "</remoteDestination></ns:addRemoteDestination>";
		return send(axl);
	}

	/**
	 * Renames the profile oldName to newName and sets its user and line. A user without a profile
	 * yet (oldName empty) has nothing to update. An AXL error is thrown with its message.
	 */
	public void updateRemoteDestinationProfile(String oldName, String newName, String userid, String primaryExtension)
			throws HttpConnectionException, MyException {
		if (CCTUtil.isEmptyStr(oldName)) {
			return;
		}
		String axl = "<ns:updateRemoteDestinationProfile" + NS + "<name>" + escapeXml(oldName) + "</name>";
		axl += "<newName>" + escapeXml(newName) + "</newName>";
		axl += "<userId>" + escapeXml(userid) + "</userId>";
		axl += lines(primaryExtension);
		axl += "</ns:updateRemoteDestinationProfile>";
		check(send(axl));
	}

	/**
	 * Changes the remote destination oldDestination to newDestination with the given name,
	 * profile and timer. A user without a destination yet (oldDestination empty) has nothing to
	 * update. An AXL error is thrown with its message.
	 */
	public void updateRemoteDestination(String oldDestination, String newDestination, String name, String profileName,
			String timer) throws HttpConnectionException, MyException {
		if (CCTUtil.isEmptyStr(oldDestination)) {
			return;
		}
		String axl = "<ns:updateRemoteDestination" + NS + "<destination>" + escapeXml(oldDestination) + "</destination>";
		axl += "<newDestination>" + escapeXml(newDestination) + "</newDestination>";
		axl += "<name>" + escapeXml(name) + "</name>";
		axl += timers(timer);
		axl += "<remoteDestinationProfileName>" + escapeXml(profileName) + "</remoteDestinationProfileName>";
		axl += "</ns:updateRemoteDestination>";
		check(send(axl));
	}

	/**
	 * Resets the remote destination profile so a change takes effect. A profile the server does
	 * not have (yet) is only logged.
	 */
	public void resetForSNR(String profileName) throws HttpConnectionException {
		String response = send("<ns:doDeviceReset" + NS + "<deviceName>" + escapeXml(profileName) + "</deviceName>"
				+ "<isHardReset>false</isHardReset></ns:doDeviceReset>");
		if (!response.contains("HTTP/1.1 200 OK")) {
			logger.info("reset " + profileName + " failed: " + fault(response));
		}
	}

	/** Adds the soft key template (a copy of Standard User); one that exists already is only logged. */
	public void addSoftKeyTemplate() throws HttpConnectionException {
		String response = send(new SoftKeyTemplate().addSoftKeyTemplate(SOFTKEY_TEMPLATE));
		if (!response.contains("HTTP/1.1 200 OK")) {
			logger.info("add softkey template " + SOFTKEY_TEMPLATE + ": " + fault(response));
		}
	}

	/** Gives the template the Mobility soft key in the On Hook and Connected call states. */
	public void updateSoftKeySet() throws HttpConnectionException {
		String[] callStates = { "On Hook", "Connected" };
		for (String callState : callStates) {
			String response = send(new SoftKeyTemplate().updateSoftKeySet(SOFTKEY_TEMPLATE, callState, "Mobility"));
			if (!response.contains("HTTP/1.1 200 OK")) {
				logger.info("add Mobility softkey to " + callState + ": " + fault(response));
			}
		}
	}

	/** The objects a list<kind> request answers, with the returned tags given. */
	@SuppressWarnings("unchecked")
	private List<Node> list(String kind, String searchCriteria, String returnedTags, String element)
			throws HttpConnectionException, DocumentException {
		String response = send("<ns:list" + kind + NS + "<searchCriteria>" + searchCriteria + "</searchCriteria>"
				+ "<returnedTags>" + returnedTags + "</returnedTags></ns:list" + kind + ">");
		return parse(response).selectNodes("//soapenv:Envelope/soapenv:Body/list" + kind + "Response/return/" + element);
	}

	/** Sends the request; an answer without an XML document means the server could not be reached. */
	private String send(String axlmessage) throws HttpConnectionException {
		logger.debug(axlmessage);
		String response = SendAxlMessage.sendmessage(authorization, ip, PORT, axlmessage);
		if (response == null || response.indexOf("<?") < 0) {
			throw new HttpConnectionException(CCTUtil.isEmptyStr(response) ? "Network  Disconnectioned"
					: response.split("\r\n")[0]);
		}
		return response;
	}

	/** The SOAP document of a response, with the AXL namespace prefix removed as elsewhere. */
	private static Document parse(String response) throws DocumentException {
		response = response.substring(response.indexOf("<?"));
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		response = response.replace("<ns:", "<").replace("</ns:", "</");
		return DocumentHelper.parseText(response);
	}

	private static void check(String response) throws MyException {
		if (!response.contains("HTTP/1.1 200 OK")) {
			throw new MyException(fault(response));
		}
	}

	/** The AXL error message of a failed response, else its status line. */
	private static String fault(String response) {
		try {
			String message = parse(response).valueOf("//soapenv:Envelope/soapenv:Body/soapenv:Fault/faultstring");
			if (!CCTUtil.isEmptyStr(message)) {
				return message;
			}
		} catch (DocumentException e) {
			logger.error(e.getMessage());
		}
		return response.split("\r\n")[0];
	}

	/** "pattern/partition" as { pattern, partition }; no "/" means no partition. */
	private static String[] extension(String primaryExtension) {
		String value = primaryExtension == null ? "" : primaryExtension.trim();
		int slash = value.indexOf('/');
		return slash < 0 ? new String[] { value, "" } : new String[] { value.substring(0, slash), value.substring(slash + 1) };
	}

	/** The profile's line 1 for the primary extension, or nothing without one. */
	private static String lines(String primaryExtension) {
		String[] pe = extension(primaryExtension);
		if (CCTUtil.isEmptyStr(pe[0])) {
			return "";
		}
		return "<lines><line><index>1</index><dirn><pattern>" + escapeXml(pe[0]) + "</pattern><routePartitionName>"
				+ escapeXml(pe[1]) + "</routePartitionName></dirn></line></lines>";
	}

	/** The timer "soon*delay*late" in seconds as the three AXL timers in milliseconds; none without a timer. */
	private static String timers(String timer) {
		String[] t = timer == null ? new String[0] : timer.trim().split("\\*");
		if (t.length != 3) {
			return "";
		}
		return "<answerTooSoonTimer>" + millis(t[0]) + "</answerTooSoonTimer>"
				+ "<answerTooLateTimer>" + millis(t[2]) + "</answerTooLateTimer>"
				+ "<delayBeforeRingingCell>" + millis(t[1]) + "</delayBeforeRingingCell>";
	}

	private static long millis(String seconds) {
		return Math.round(Double.parseDouble(seconds.trim()) * 1000);
	}

	private static String seconds(String millis) {
		return CCTUtil.isEmptyStr(millis) ? "" : String.valueOf(Long.parseLong(millis.trim()) / 1000.0);
	}

	private static String escapeXml(String value) {
		return value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
