/*
 * Builds AXL request XML, as strings, for adding a remote destination profile and for fetching one
 * by name. The builder methods only return text. Sending is done separately through
 * SendAxlMessage.sendmessage, as main shows: it builds an add request and then sends it.
 * Caller-supplied names pass through escapeXml before they are embedded, so markup characters in
 * them cannot change the request's structure.
 */
package com.talsatec.sbacct.server.useranddevice;

import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.HttpConnectionException;

public class RemoteDestinationProfile {
	/**
	 * Only the profile name comes from the argument. Every other field is fixed text, so each
	 * profile created through this method gets identical settings apart from its name.
	 */
	public String addRDP(String userid) {
		String sAXLRequest = "<axl:addRemoteDestinationProfile  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		sAXLRequest += "<remoteDestinationProfile>";
		// A userid of "a&b" is embedded as "a&amp;b". A null userid is escaped to null, and string
		// concatenation then writes the literal text "null" into the element.
		sAXLRequest += "<name>" + escapeXml(userid) + "</name>";
		sAXLRequest += "<description>sampletestdescription</description>";
		sAXLRequest += "<product>Remote Destination Profile</product>";
		sAXLRequest += "<model>Remote Destination Profile</model>";
		sAXLRequest += "<class>Remote Destination Profile</class>";
		sAXLRequest += "<protocol>Remote Destination</protocol>";
		sAXLRequest += "<protocolSide>User</protocolSide>";
		sAXLRequest += "<callingSearchSpaceName/>";
		// The profile is placed in the device pool named Default, which is referenced by a fixed
		// uuid.
		sAXLRequest += "<devicePoolName uuid=\"{1B1B9EB6-7803-11D3-BDF0-00108302EAD1}\">Default</devicePoolName>";
		sAXLRequest += "<networkHoldMohAudioSourceId/>";
		sAXLRequest += "<userHoldMohAudioSourceId/>";
		sAXLRequest += "<userHoldMohAudioSourceId/>";
		sAXLRequest += "<lines>";
		// There is a single line at index 1, always bound to directory pattern 1000, so every
		// profile built here shares that number.
		sAXLRequest += "<line uuid=\"{E01A7C71-87D2-16E3-2001-9D72D9BA2620}\">";
		sAXLRequest += "<index>1</index>";
		sAXLRequest += "<label/>";
		sAXLRequest += "<asciiLabel/>";
		sAXLRequest += "<display/>";
		sAXLRequest += "<dirn uuid=\"{7A513449-9C5F-4891-A64F-9F8FEBE248FB}\">";
		sAXLRequest += "<pattern>1000</pattern>";
		sAXLRequest += "<routePartitionName/>";
		sAXLRequest += "</dirn>";
		sAXLRequest += "<ringSetting>Ring</ringSetting>";
		sAXLRequest += "<consecutiveRingSetting>Use System Default</consecutiveRingSetting>";
		sAXLRequest += "<ringSettingIdlePickupAlert/>";
		sAXLRequest += "<ringSettingActivePickupAlert/>";
		sAXLRequest += "<displayAscii/>";
		sAXLRequest += "<e164Mask/>";
		sAXLRequest += "<dialPlanWizardId/>";
		sAXLRequest += "<mwlPolicy>Use System Policy</mwlPolicy>";
		sAXLRequest += "<maxNumCalls>2</maxNumCalls>";
		sAXLRequest += "<busyTrigger>2</busyTrigger>";
		sAXLRequest += "<callInfoDisplay>";
		sAXLRequest += "<callerName>true</callerName>";
		sAXLRequest += "<callerNumber>false</callerNumber>";
		sAXLRequest += "<redirectedNumber>false</redirectedNumber>";
		sAXLRequest += "<dialedNumber>true</dialedNumber>";
		sAXLRequest += "</callInfoDisplay>";
		sAXLRequest += "<recordingProfileName/>";
		sAXLRequest += "<monitoringCssName/>";
		sAXLRequest += "<recordingFlag>Call Recording Disabled</recordingFlag>";
		sAXLRequest += "<audibleMwi>Default</audibleMwi>";
		sAXLRequest += "<speedDial/>";
		sAXLRequest += "<partitionUsage>General</partitionUsage>";
		sAXLRequest += "<associatedEndusers/>";
		sAXLRequest += "<missedCallLogging>true</missedCallLogging>";
		sAXLRequest += "</line>";
		sAXLRequest += "</lines>";
		sAXLRequest += "<callInfoPrivacyStatus>Default</callInfoPrivacyStatus>";
		// The owning user is fixed text; the userid argument sets only the profile name.
		sAXLRequest += "<userId>sampleuser</userId>";
		sAXLRequest += "<ignorePresentationIndicators>false</ignorePresentationIndicators>";
		sAXLRequest += "<rerouteCallingSearchSpaceName/><cgpnTransformationCssName/>";
		sAXLRequest += "<useDevicePoolCgpnTransformCss>true</useDevicePoolCgpnTransformCss>";
		sAXLRequest += "<userLocale/>";
		sAXLRequest += "<primaryPhoneName/>";
		sAXLRequest += "<dndOption>Call Reject</dndOption>";
		sAXLRequest += "<dndStatus>false</dndStatus>";
		sAXLRequest += "<mobileSmartClientProfileName/>";
		sAXLRequest += "</remoteDestinationProfile>";
		sAXLRequest += "</axl:addRemoteDestinationProfile>";
		return sAXLRequest;
	}

	/**
	 * Looks a profile up by its name. The pid value is escaped the same way as in addRDP.
	 */
	public String getRDP(String pid) {
		String sAXLRequest = "<axl:getRemoteDestinationProfile xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		sAXLRequest += "<name>" + escapeXml(pid) + "</name>";
		sAXLRequest += "</axl:getRemoteDestinationProfile>";
		return sAXLRequest;
	}

	/**
	 * The ampersand is replaced first so that the entities added by the later replacements are not
	 * escaped again: "<" becomes "&lt;", not "&amp;lt;". Null input returns null instead of
	 * throwing.
	 */
	private static String escapeXml(String s) {
		if (s == null) {
			return null;
		}
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * Builds an add request for the name "sampletest", sends it with a credential string to a
	 * fixed host on port 8443, and prints the raw reply. HttpConnectionException is not caught, so
	 * a failed connection ends the run.
	 */
	public static void main(String[] args) throws HttpConnectionException {
		RemoteDestinationProfile test = new RemoteDestinationProfile();
		String mess = test.addRDP("sampletest");
		String result = "";
		result = SendAxlMessage.sendmessage("USERNAME:PASSWORD",
				"192.168.0.133", "8443", mess);
		System.out.println(result);
	}

}
