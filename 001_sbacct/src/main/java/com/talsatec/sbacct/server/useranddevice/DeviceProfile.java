/*
 * Fills a device-profile XML template with one user's data, and reads profile settings back from
 * it as short code strings. The constructor keeps a clone of the template. getMessage copies
 * fields from a UserInfoVO into that clone through the set methods and returns the document as XML
 * via CCTUtil.RemoveTile. Each line setter first checks that a deviceProfile/lines/line element
 * exists, then writes to the first element matching its //line/... path. All state lives in the
 * one document, so a setter shows in the output only if it runs before the XML is produced.
 */
package com.talsatec.sbacct.server.useranddevice;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.SystemCenter;

import java.io.File;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

public class DeviceProfile {
	private static final Log logger = LogFactory.getLog("mainlog");
	/**
	 * The working copy that every setter edits and every getter reads; it is assigned only in the
	 * constructor.
	 */
	private Document document = null;

	public DeviceProfile(Document document) {
		// Setters write into the clone kept here rather than into the argument object; a null
		// argument fails with NullPointerException.
		this.document = (Document) document.clone();
	}

	/**
	 * Empty fields are handled two ways. Name, directory number and user ID are skipped, which
	 * leaves the template's value in place. Description, mask, labels and display are overwritten
	 * with an empty string.
	 */
	public String getMessage(UserInfoVO userinfovo) {
		if (!CCTUtil.isEmptyStr(userinfovo.getDeviceProfileName()))
			setName(userinfovo.getDeviceProfileName());
		if (CCTUtil.isEmptyStr(userinfovo.getDescription()))
			setDescription("");
		else
			setDescription(userinfovo.getDescription());
		// The directory number is always paired with the fixed partition PAR_Base.
		if (!CCTUtil.isEmptyStr(userinfovo.getDirectoryNumber()))
			setPattern(userinfovo.getDirectoryNumber(),"PAR_Base");
		if (CCTUtil.isEmptyStr(userinfovo.getExternalPhone()))
			setMask("");
		else
			setMask(userinfovo.getExternalPhone());
		// The monitoring CSS is cleared on every call, whatever the template or the user data
		// holds.
		setMonitoringCssName("");
		if (CCTUtil.isEmptyStr(userinfovo.getLineTextLable())) {
			setLabel("");
			setASCIILabel("");
		} else {
			setLabel(userinfovo.getLineTextLable());
			setASCIILabel(userinfovo.getLineTextLable());
		}
		// First "Ann" and last "Lee" give "Ann Lee". "Ann" alone gives "Ann ", which the trim
		// below turns into "Ann". "Lee" alone gives "Lee", and neither gives an empty string.
		String display ="";
		if(!CCTUtil.isEmptyStr(userinfovo.getFirstName()))
			display += userinfovo.getFirstName()+" ";
		if(!CCTUtil.isEmptyStr(userinfovo.getLastName()))
			display += userinfovo.getLastName();
		else
			display = display.trim();
		setDisplay(display);
		setASCIIDisplay(display);

		// setAssociateUser appends rather than replaces, so calling getMessage twice on one
		// instance leaves two enduser entries.
		if (!CCTUtil.isEmptyStr(userinfovo.getUserId())) {
			setLoginUserid(userinfovo.getUserId());
			setAssociateUser(userinfovo.getUserId());
		}
		// The string reflects every edit made so far, including setters called directly before
		// getMessage.
		return CCTUtil.RemoveTile(document.asXML());
	}

	public void setName(String newname) {
		Node node = document
				.selectSingleNode("//addDeviceProfile/deviceProfile/name");
		if (node != null)
			node.setText(newname);

	}

	public void setDescription(String Description) {
		Node node = document
				.selectSingleNode("//addDeviceProfile/deviceProfile/description");
		if (node != null)
			node.setText(Description);
	}

	public void setPattern(String pattern,String partitionname) {

		List<Node> nodelist = document
				.selectNodes("//addDeviceProfile/deviceProfile/lines/line");
		// The line list serves only as a guard: if the template has no deviceProfile/lines/line
		// element, nothing is written.
		if ((nodelist != null) && nodelist.size() > 0) {
			Node nodeparent = nodelist.get(0);
			// A path that starts with // is resolved from the document root even when called on
			// nodeparent. It therefore sets the first dirn/pattern anywhere in the document.
			Node node1 = nodeparent
					.selectSingleNode("//line/dirn/pattern");
			if (node1 != null) {
				node1.setText(pattern);
			}
			Node node2 = nodeparent
					.selectSingleNode("//line/dirn/routePartitionName ");
			if (node2 != null) {
				node2.setText(partitionname);
			}
			
		}
	}

	/**
	 * Uses the same guard-then-write steps as setPattern. The label and display setters below
	 * follow it too, each writing one child of the first matching line element.
	 */
	public void setMask(String mask) {
		List<Node> nodelist = document
				.selectNodes("//addDeviceProfile/deviceProfile/lines/line");
		if ((nodelist != null) && nodelist.size() > 0) {
			Node nodeparent = nodelist.get(0);
			Node node = nodeparent
					.selectSingleNode("//line/e164Mask");
			if (node != null) {
				node.setText(mask);
			}
		}
	}

	public void setMonitoringCssName(String monitoringCssName) {
		List<Node> nodelist = document
				.selectNodes("//addDeviceProfile/deviceProfile/lines/line");
		if ((nodelist != null) && nodelist.size() > 0) {
			Node nodeparent = nodelist.get(0);
			Node node = nodeparent
					.selectSingleNode("//line/monitoringCssName");
			if (node != null) {
				node.setText(monitoringCssName);
			}
		}
	}

	public void setLabel(String label) {
		List<Node> nodelist = document
				.selectNodes("//addDeviceProfile/deviceProfile/lines/line");
		if ((nodelist != null) && nodelist.size() > 0) {
			Node nodeparent = nodelist.get(0);
			Node node = nodeparent
					.selectSingleNode("//line/label");
			if (node != null) {
				node.setText(label);
			}
		}
	}

	public void setASCIILabel(String label) {
		List<Node> nodelist = document
				.selectNodes("//addDeviceProfile/deviceProfile/lines/line");
		if ((nodelist != null) && nodelist.size() > 0) {
			Node nodeparent = nodelist.get(0);
			Node node = nodeparent
					.selectSingleNode("//line/asciiLabel");
			if (node != null) {
				node.setText(label);
			}
		}
	}
	public void setDisplay(String display) {
		List<Node> nodelist = document
				.selectNodes("//addDeviceProfile/deviceProfile/lines/line");
		if ((nodelist != null) && nodelist.size() > 0) {
			Node nodeparent = nodelist.get(0);
			Node node = nodeparent
					.selectSingleNode("//line/display");
			if (node != null) {
				node.setText(display);
			}
		}
	}
	public void setASCIIDisplay(String display) {
		List<Node> nodelist = document
				.selectNodes("//addDeviceProfile/deviceProfile/lines/line");
		if ((nodelist != null) && nodelist.size() > 0) {
			Node nodeparent = nodelist.get(0);
			Node node = nodeparent
					.selectSingleNode("//line/displayAscii");
			if (node != null) {
				node.setText(display);
			}
		}
	}

	public void setLoginUserid(String loginUserId) {
		Node node = document
				.selectSingleNode("//addDeviceProfile/deviceProfile/loginUserId");
		if (node != null)
			node.setText(loginUserId);

	}

	public void setAssociateUser(String UserId) {
		List<Node> nodelist = document
				.selectNodes("//addDeviceProfile/deviceProfile/lines/line");
		if ((nodelist != null) && nodelist.size() > 0) {
			Node nodeparent = nodelist.get(0);
			Node node = nodeparent
					.selectSingleNode("//line/associatedEndusers");
			if (node != null) {
				Element associatedEndusers = (Element) node;
				// Adds a fresh enduser/userId child each call, so earlier entries, including any
				// already in the template, stay in place.
				Element enduser = associatedEndusers.addElement("enduser");
				Element userId = enduser.addElement("userId");
				userId.setText(UserId);
			}
		}
	}
	/**
	 * Each get method returns the element's text, or a fixed default string when the element is
	 * absent.
	 */
	public String getPhoneTemplateName() {
		Node node = document
				.selectSingleNode("//addDeviceProfile/deviceProfile/phoneTemplateName");
		if (node != null)
			return node.getText();
		else
			return "Standard 6921 SCCP";
	}

	/**
	 * Searches the whole document for the first line/maxNumCalls, not only the deviceProfile
	 * lines; a missing element gives "2".
	 */
	public String getMaxNumcalls() {
		Node node = document
				.selectSingleNode("//line/maxNumCalls");
		if (node != null)
			return node.getText();
		else
			return "2";
	}

	public String getBusyTrigger() {
		Node node = document
				.selectSingleNode("//line/busyTrigger");
		if (node != null)
			return node.getText();
		else
			return "1";
	}
	
	public String getUdpName() {
		Node node = document
				.selectSingleNode("//addDeviceProfile/deviceProfile/product");
		if (node != null)
			return node.getText();
		else
			return "Cisco 6921";
	}
	public String getProtocol() {
		Node node = document
				.selectSingleNode("//addDeviceProfile/deviceProfile/protocol");
		if (node != null)
			return node.getText();
		else
			return "SCCP";
	}
	public String getProtocolSide() {
		Node node = document
				.selectSingleNode("//addDeviceProfile/deviceProfile/protocolSide");
		// The match is exact and case-sensitive: "User" gives "1", and any other text, including
		// "user", gives "0". A missing element also gives "1".
		if (node != null)
			return node.getText().equals("User")?"1":"0";
		else
			return "1";
	}
	public String getMlppDomainId() {
		Node node = document
				.selectSingleNode("//addDeviceProfile/deviceProfile/mlppDomainId");
		if (node != null)
			return node.getText();
		else
			return "";
	}
	public String getTraceFlag() {
		Node node = document
				.selectSingleNode("//addDeviceProfile/deviceProfile/traceFlag");
		// Only the exact text "false" maps to "f". "False" or an empty element maps to "t", while
		// a missing element gives "f".
		if (node != null)
			return node.getText().equals("false")?"f":"t";
		else
			return "f";
	}
	public String getMlppIndicationStatus() {
		Node node = document
				.selectSingleNode("//addDeviceProfile/deviceProfile/mlppIndicationStatus");
		if (node != null){
			String status = node.getText();
			// The match is case-insensitive: "OFF" gives "0" and "On" gives "1". Any other text
			// gives "2", the same as a missing element.
			if(status.equalsIgnoreCase("off")){
				return "0";
			}else if(status.equalsIgnoreCase("on")){
				return "1";
			}else{
				return "2";
			}
				
		}else{
			return "2";
		}
			
	}
	public String getPreemption() {
		Node node = document
				.selectSingleNode("//addDeviceProfile/deviceProfile/preemption");
		if (node != null){
			String status = node.getText();
			// Forceful gives "1" and Default gives "2"; other text and a missing element both give
			// "0".
			if(status.equalsIgnoreCase("Forceful")){
				return "1";
			}else if(status.equalsIgnoreCase("Default")){
				return "2";
			}else{
				return "0";
			}
				
		}else{
			return "0";
		}
			
	}
	public String getSingleButtonBarge() {
		Node node = document
				.selectSingleNode("//addDeviceProfile/deviceProfile/singleButtonBarge");
		// Unrecognised text, including an empty element, gives "3", but a missing element gives
		// "0".
		if (node != null){
			String status = node.getText();
			if(status.equalsIgnoreCase("Off")){
				return "0";
			}else if(status.equalsIgnoreCase("Barge")){
				return "1";
			}else if(status.equalsIgnoreCase("CBarge")){
				return "2";
			}else{
				return "3";
			}
				
		}else{
			return "0";
		}
			
	}
	public String getJoinAcrossLines() {
		Node node = document
				.selectSingleNode("//addDeviceProfile/deviceProfile/joinAcrossLines");
		// Unrecognised text gives "2", while a missing element gives "0".
		if (node != null){
			String status = node.getText();
			if(status.equalsIgnoreCase("Off")){
				return "0";
			}else if(status.equalsIgnoreCase("On")){
				return "1";
			}else{
				return "2";
			}
				
		}else{
			return "0";
		}
			
	}
	public String getIgnorepi() {
		Node node = document
				.selectSingleNode("//addDeviceProfile/deviceProfile/ignorePresentationIndicators");
		if (node != null)
			return node.getText().equals("false")?"f":"t";
		else
			return "f";
	}
	public String getDndOption() {
		Node node = document
				.selectSingleNode("//addDeviceProfile/deviceProfile/dndOption");
		if (node != null){
			String status = node.getText();
			// Full phrases are matched case-insensitively, so "ringer off" gives "0" and "Call
			// Reject" gives "1". Anything else, or a missing element, gives "2".
			if(status.equalsIgnoreCase("Ringer Off")){
				return "0";
			}else if(status.equalsIgnoreCase("Call Reject")){
				return "1";
			}else{
				return "2";
			}
				
		}else{
			return "2";
		}
			
	}
	public String getAlwaysUsePrimeLine() {
		Node node = document
				.selectSingleNode("//addDeviceProfile/deviceProfile/alwaysUsePrimeLine");
		// Off gives "0" and On gives "1"; unrecognised text and a missing element both give "2".
		if (node != null){
			String status = node.getText();
			if(status.equalsIgnoreCase("Off")){
				return "0";
			}else if(status.equalsIgnoreCase("On")){
				return "1";
			}else{
				return "2";
			}
				
		}else{
			return "2";
		}
			
	}
	public String getAlwaysUsePrimeLineForVoiceMessage() {
		Node node = document
				.selectSingleNode("//addDeviceProfile/deviceProfile/alwaysUsePrimeLineForVoiceMessage");
		if (node != null){
			String status = node.getText();
			if(status.equalsIgnoreCase("Off")){
				return "0";
			}else if(status.equalsIgnoreCase("On")){
				return "1";
			}else{
				return "2";
			}
				
		}else{
			return "2";
		}
			
	}
	/**
	 * Reads UDP_7940.xml, joined to Global.userdevice_path with a backslash, and fills it for a
	 * sample user, discarding the returned XML. A read failure is logged and ends the run.
	 */
	public static void main(String args[]) {
		SystemCenter.initSystem();
		SAXReader reader = new SAXReader();
		Document devicedocument = null;
		UserInfoVO userinfovo = new UserInfoVO();
		userinfovo.setDeviceProfileName("demousertest");
		userinfovo.setUserId("demouser");
		userinfovo.setExternalPhone("2324");
		try {
			devicedocument = reader.read(new File(Global.userdevice_path
					+ "\\UDP_7940.xml"));
		} catch (Exception e) {
			logger.error(" read XML .xml error:" + e);
			return;
		}

		DeviceProfile devicetest = new DeviceProfile(devicedocument);
		devicetest.getMessage(userinfovo);
	}
}
