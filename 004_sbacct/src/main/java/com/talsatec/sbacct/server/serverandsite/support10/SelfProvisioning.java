/*
 * Builds AXL 10.0 requests as XML strings and sends each one through SendAxlMessage.sendmessage to
 * set up or tear down self provisioning. update adds a directory number line, a CTI route point
 * that carries it and an application user tied to that route point, then sends the self
 * provisioning settings that name them. remove runs the reverse: it clears the settings, then
 * deletes the user, the route point and the line. The adds and the removes find their objects by
 * the same CTI device name and directory number from OverviewVO, plus a fixed user id and
 * partition, so these values must not change between the two calls. Values read from data pass
 * through escapeXml, while the fixed texts are written as they are.
 */
package com.talsatec.sbacct.server.serverandsite.support10;

import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.SendAxlMessage;

import java.util.List;
import java.util.Map;

/**
 * this is used to deal self provisioning page which include CTI route point and
 * application user
 */

@SuppressWarnings("unchecked")
public class SelfProvisioning {

	/**
	 * Each step sends its own request, so the order matters: the route point's line names the
	 * pattern that addLine creates, the user lists the route point, and the settings name both. If
	 * one call throws, the later steps do not run and this method does not undo the requests
	 * already sent.
	 */
	public void update(OverviewVO data) throws Exception {
		addLine(data);
		addCtiRoutePoint(data);
		addApplicationUser(data);
		String axlmessage = "";

		axlmessage += "<axl:updateSelfProvisioning xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0"
				+ " http:// ccmserver/schema/axlsoap.xsd\" ";
		// The sequence attribute is a fixed value; the add requests use a different fixed value.
		axlmessage += "sequence=\"12345\">";
		String requireAuthentication = "";
		// Only the exact text "Require Authentication" turns authentication on; any other value,
		// null included, sends requireAuthentication 0 and no allow or code elements.
		if ("Require Authentication"
				.equals(data.getSelectAuthenticationMode())) {
			requireAuthentication = "1";
			axlmessage += "<requireAuthentication>" + requireAuthentication
					+ "</requireAuthentication>";
			// "UserOnly" sends allowAuthentication 1 with no code; any other value sends 0
			// followed by an authenticationCode element.
			if ("UserOnly".equals(data
					.getSelectRadioAllow())) {
				String allowAuthentication = "1";
				axlmessage += "<allowAuthentication>" + allowAuthentication
						+ "</allowAuthentication>";
			} else {
				String allowAuthentication = "0";
				axlmessage += "<allowAuthentication>" + allowAuthentication
						+ "</allowAuthentication>";
				// A null code is written as the text "null", because escapeXml uses
				// String.valueOf.
				axlmessage += "<authenticationCode>"
						+ escapeXml(data.getAuthenticationCode()) + "</authenticationCode>";
			}
		} else {
			requireAuthentication = "0";
			axlmessage += "<requireAuthentication>" + requireAuthentication
					+ "</requireAuthentication>";
		}
		axlmessage += "<ctiRoutePoint>" + escapeXml(data.getCtiDeviceName())
				+ "</ctiRoutePoint>";
		// This fixed user id must match the one created in addApplicationUser and deleted in
		// removeApplicationUser.
		axlmessage += "<applicationUser>" + "ApplicationUserForSelfProvisioning"
				+ "</applicationUser>";
		axlmessage += "</axl:updateSelfProvisioning>";
		SendAxlMessage.sendmessage(axlmessage,
				"10.0");
	}

	/**
	 * Sends authentication off, an empty route point and an empty application user, so self
	 * provisioning no longer names the device and user that remove deletes next.
	 */
	public void updateNone(OverviewVO data) throws Exception {
		String axlmessage = "";

		axlmessage += "<axl:updateSelfProvisioning xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0"
				+ " http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		String requireAuthentication = "0";
		axlmessage += "<requireAuthentication>" + requireAuthentication
				+ "</requireAuthentication>";
		// The empty elements carry the clearing, and nothing is read from data here.
		axlmessage += "<ctiRoutePoint>" + "" + "</ctiRoutePoint>";
		axlmessage += "<applicationUser>" + "" + "</applicationUser>";
		axlmessage += "</axl:updateSelfProvisioning>";
		SendAxlMessage.sendmessage(axlmessage,
				"10.0");
	}

	/**
	 * Creates the application user under the fixed id, lists the CTI device as its only associated
	 * device and puts it in the Standard CTI Enabled group and role. Within update it runs after
	 * addCtiRoutePoint, so the device it lists has already been sent.
	 */
	public void addApplicationUser(OverviewVO data) throws Exception {
		String axlmessage = "";

		axlmessage += "<axl:addAppUser xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0"
				+ " http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"123ee45\">";
		axlmessage += "<appUser>";
		axlmessage += "<userid>" + "ApplicationUserForSelfProvisioning"
				+ "</userid>";
		axlmessage += "<password>" + "CHANGE_ME_PASSWORD" + "</password>";

		axlmessage += "<associatedDevices>";
		axlmessage += "<device>" + escapeXml(data.getCtiDeviceName()) + "</device>";
		axlmessage += "</associatedDevices>";
		axlmessage += "<associatedGroups>";
		axlmessage += "<userGroup>" + "<name>Standard CTI Enabled</name>";
		axlmessage += "<userRoles><userRole>Standard CTI Enabled</userRole>";
		axlmessage += "</userRoles>" + "</userGroup>";
		axlmessage += "</associatedGroups>";
		axlmessage += "</appUser>";
		axlmessage += "</axl:addAppUser>";
		SendAxlMessage.sendmessage(axlmessage,
				"10.0");
	}

	/**
	 * The device pool comes from the first site only. For example, with sites [A, B] and
	 * devicePoolNames {A: [DP1, DP2]}, the pool is DP1. The map must hold a non-empty list under
	 * the first site's name.
	 */
	public void addCtiRoutePoint(OverviewVO data) throws Exception {
		Map<String, List<String>> devicePoolNames = data.getDevicePoolNames();
		List<SiteVo> sitevolist = data.getSiteInformationVOList();
		String devicePoolname = "";
		// With a null or empty site list the pool stays empty and an empty devicePoolName element
		// is sent.
		if (sitevolist != null && sitevolist.size() >= 1) {
			SiteVo sitevo = sitevolist.get(0);
			List<String> namelist = devicePoolNames.get(sitevo.getSitename());
			devicePoolname = namelist.get(0);
		}
		String axlmessage = "";
		axlmessage += "<axl:addCtiRoutePoint xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0"
				+ " http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"123ee45\">";
		axlmessage += "<ctiRoutePoint>";
		axlmessage += "<name>" + escapeXml(data.getCtiDeviceName()) + "</name>";
		axlmessage += "<product>" + "CTI Route Point" + "</product>";
		axlmessage += "<model>" + "CTI Route Point" + "</model>";
		axlmessage += "<class>" + "CTI Route Point" + "</class>";
		axlmessage += "<protocol>" + "SCCP" + "</protocol>";
		axlmessage += "<protocolSide>" + "User" + "</protocolSide>";
		axlmessage += "<devicePoolName>" + escapeXml(devicePoolname) + "</devicePoolName>";
		axlmessage += "<locationName>" + "Hub_None" + "</locationName>";
		// Line index 1 points to the same pattern and partition that addLine creates. The call
		// limit is 5000 and the busy trigger is 4500, so busyTrigger stays below maxNumCalls.
		axlmessage += "<lines>"
				+ "<line><index>1</index><label/><display/><dirn><pattern>"
				+ escapeXml(data.getCtiDirectoryNumber())
				+ "</pattern><routePartitionName>PAR_Base</routePartitionName></dirn><ringSetting>Ring</ringSetting><consecutiveRingSetting>Use System Default</consecutiveRingSetting><ringSettingIdlePickupAlert/><ringSettingActivePickupAlert/><displayAscii/><e164Mask/><dialPlanWizardId/><mwlPolicy>Use System Policy</mwlPolicy><maxNumCalls>5000</maxNumCalls><busyTrigger>4500</busyTrigger><callInfoDisplay><callerName>true</callerName><callerNumber>false</callerNumber><redirectedNumber>false</redirectedNumber><dialedNumber>true</dialedNumber></callInfoDisplay><recordingProfileName/><monitoringCssName/><recordingFlag>Call Recording Disabled</recordingFlag><audibleMwi>Default</audibleMwi><speedDial/><partitionUsage>General</partitionUsage><associatedEndusers/><missedCallLogging>true</missedCallLogging><recordingMediaSource>Gateway Preferred</recordingMediaSource></line></lines>";
		axlmessage += "</ctiRoutePoint>";
		axlmessage += "</axl:addCtiRoutePoint>";
		SendAxlMessage.sendmessage(axlmessage,
				"10.0");
	}

	/**
	 * Creates the directory number pattern in PAR_Base with Device usage, and update sends it
	 * first so the route point can carry it.
	 */
	public void addLine(OverviewVO data) throws Exception {
		String axlmessage = "";
		axlmessage += "<axl:addLine xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0"
				+ " http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"123ee45\">";
		axlmessage += "<line>";
		axlmessage += "<pattern>" + escapeXml(data.getCtiDirectoryNumber()) + "</pattern>";
		axlmessage += "<usage>" + "Device" + "</usage>";
		axlmessage += "<routePartitionName>" + "PAR_Base"
				+ "</routePartitionName>";
		axlmessage += "</line> ";
		axlmessage += "</axl:addLine>";
		SendAxlMessage.sendmessage(axlmessage,
				"10.0");
	}

	/**
	 * Clears the self provisioning reference before deleting the user, route point and line that
	 * it names. The route point goes before the line it carries.
	 */
	public void remove(OverviewVO data) throws Exception {
		updateNone(data);
		removeApplicationUser(data);
		removeCtiRoutePoint(data);
		removeLine(data);
	}

	/**
	 * Deletes the user by the same fixed id used when it was added, and no value is read from
	 * data.
	 */
	public void removeApplicationUser(OverviewVO data) throws Exception {
		String axlmessage = "";
		axlmessage += "<axl:removeAppUser xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0"
				+ " http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<userid>" + "ApplicationUserForSelfProvisioning"
				+ "</userid>";
		axlmessage += "</axl:removeAppUser>";
		SendAxlMessage.sendmessage(axlmessage,
				"10.0");
	}

	/**
	 * Finds the route point by the CTI device name alone, so that name must equal the one sent by
	 * addCtiRoutePoint.
	 */
	public void removeCtiRoutePoint(OverviewVO data) throws Exception {
		String axlmessage = "";
		axlmessage += "<axl:removeCtiRoutePoint xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0"
				+ " http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<name>" + escapeXml(data.getCtiDeviceName()) + "</name>";
		axlmessage += "</axl:removeCtiRoutePoint>";
		SendAxlMessage.sendmessage(axlmessage,
				"10.0");
	}

	/**
	 * Pattern and partition together identify the line, and PAR_Base matches the partition used in
	 * addLine and addCtiRoutePoint.
	 */
	public void removeLine(OverviewVO data) throws Exception {
		String axlmessage = "";
		axlmessage += "<axl:removeLine xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0"
				+ " http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<pattern>" + escapeXml(data.getCtiDirectoryNumber()) + "</pattern>";
		axlmessage += "<routePartitionName>" + "PAR_Base"
				+ "</routePartitionName>";
		axlmessage += "</axl:removeLine>";
		SendAxlMessage.sendmessage(axlmessage,
				"10.0");
	}

	// escapes a value for use as XML text; null becomes "null" as in plain concatenation
	private static String escapeXml(Object value) {
		// For example, the value a<b&c becomes a&lt;b&amp;c.
		String text = String.valueOf(value);
		// Ampersands are replaced first so the entities added by the later replacements are not
		// escaped again, e.g. "<" gives "&lt;" rather than "&amp;lt;".
		return text.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&apos;");
	}
}
