/*
 * Builds AXL 10.0 SOAP request bodies for a universal device template and sends them through
 * SendAxlMessage. The constructor reads row 1 of selfProvision.csv, under Global.base_path and
 * Global.temptemplatename, into string fields and keeps any read failure in loadError. add checks
 * that failure first, then picks a device pool from the first site in the OverviewVO and posts a
 * create request named from column 0 of the CSV. get sends a lookup for a fixed name with explicit
 * connection arguments and prints the reply. remove sends a delete for the name carried by the
 * OverviewVO.
 */
package com.talsatec.sbacct.server.serverandsite.support10;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.Csv;

import java.util.List;
import java.util.Map;

/**
 * 通用电话模板
 */
public class UniversalDeviceTemplate {

	/**
	 * Parsed selfProvision.csv. It is read only in the constructor, and only row 1, columns 0 to
	 * 6, are used.
	 */
	private Csv universalDeviceTemplate;

	/**
	 * Set only when the constructor's CSV read throws. add refuses to run while it is non-null,
	 * but get and remove never check it.
	 */
	private Exception loadError;

	/**
	 * Column 0 of CSV row 1. add writes it as the template's name element.
	 */
	private String UniversalDeviceTemplateName = "";

	/**
	 * Columns 1 through 6 of row 1 go into this field and the next five, in column order.
	 */
	private String UniversalLineTemplateName = "";

	private String urgentPriority = "";

	private String UserProfileProvisionName = "";

	private String allowProvision = "";

	private String limitProvision = "";

	private String FeatureGroupTemplate = "";

	public UniversalDeviceTemplate() {
		try {
			// The path is built when the object is constructed, so changing
			// Global.temptemplatename afterwards does not affect an existing instance.
			universalDeviceTemplate = new Csv(Global.base_path + "/"
					+ Global.temptemplatename + "/selfProvision.csv");
			UniversalDeviceTemplateName = universalDeviceTemplate
					.getValueByRowAndCol(1, 0);
			UniversalLineTemplateName = universalDeviceTemplate
					.getValueByRowAndCol(1, 1);
			urgentPriority = universalDeviceTemplate.getValueByRowAndCol(1, 2);
			UserProfileProvisionName = universalDeviceTemplate
					.getValueByRowAndCol(1, 3);
			allowProvision = universalDeviceTemplate.getValueByRowAndCol(1, 4);
			limitProvision = universalDeviceTemplate.getValueByRowAndCol(1, 5);
			FeatureGroupTemplate = universalDeviceTemplate
					.getValueByRowAndCol(1, 6);

		} catch (Exception e) {
			// A failed read is printed and kept for add, so every field not yet assigned keeps its
			// "" default and the object is still built.
			loadError = e;
			e.printStackTrace();
		}
	}


	public void add(OverviewVO data) throws Exception {
		// Failing here happens before any AXL text is built. The original read error is wrapped as
		// the cause, so the caller sees why the CSV fields were never filled.
		if (loadError != null) {
			throw new Exception("selfProvision.csv could not be read", loadError);
		}
		
		Map<String, List<String>> devicePoolNames = data.getDevicePoolNames();
		List<SiteVo> sitevolist = data.getSiteInformationVOList();
		// Stays empty when the site list is null or has no entries, and the request then carries
		// an empty devicePool element.
		String devicePoolname = "";
		if (sitevolist != null && sitevolist.size() >= 1) {

			SiteVo sitevo = sitevolist.get(0);
			// Only the first site and the first pool listed under its site name are used. For
			// example, sites [A, B] with pools {A: [P1, P2]} give P1. If the map has no entry for
			// that name, namelist is null and the next line throws.
			List<String> namelist = devicePoolNames.get(sitevo.getSitename());
			devicePoolname = namelist.get(0);

		}
		
		String axlmessage = "";
		axlmessage += "<axl:addUniversalDeviceTemplate xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<universalDeviceTemplate>";
		// Only this name and the device pool vary between calls; every other element in the body
		// is a constant.
		axlmessage += "<name>" + UniversalDeviceTemplateName + "</name>";
		// Tokens such as #FirstName# and #Product# are not substituted here; they are sent to the
		// server as literal text.
		axlmessage += "<deviceDescription>#FirstName# #LastName# (#Product# #Protocol#)</deviceDescription>";
		axlmessage += "<devicePool>" + devicePoolname + "</devicePool>";
		axlmessage += "<deviceSecurityProfile>Universal Device Template - Model-independent Security Profile</deviceSecurityProfile>";
		axlmessage += "<sipProfile>Standard SIP Profile</sipProfile>";
		axlmessage += "<phoneButtonTemplate>Universal Device Template Button Layout</phoneButtonTemplate>";
		axlmessage += "<sipDialRules/>";
		axlmessage += "<callingSearchSpace/>";
		axlmessage += "<callingPartyTransformationCSSForInboundCalls/>";
		axlmessage += "<callingPartyTransformationCSSForOutboundCalls/>";
		axlmessage += "<reroutingCallingSearchSpace/>";
		axlmessage += "<subscribeCallingSearchSpaceName/>";
		axlmessage += "<useDevicePoolCallingPartyTransformationCSSforInboundCalls>true</useDevicePoolCallingPartyTransformationCSSforInboundCalls>";
		axlmessage += "<useDevicePoolCallingPartyTransformationCSSforOutboundCalls>true</useDevicePoolCallingPartyTransformationCSSforOutboundCalls>";
		axlmessage += "<commonPhoneProfile>Standard Common Phone Profile</commonPhoneProfile>";
		axlmessage += "<phonePersonalization>Default</phonePersonalization>";
		axlmessage += "<mtpPreferredOriginatingCodec>711ulaw</mtpPreferredOriginatingCodec>";
		axlmessage += "<outboundCallRollover>No Rollover</outboundCallRollover>";
		axlmessage += "<mediaTerminationPointRequired>false</mediaTerminationPointRequired>";
		axlmessage += "<unattendedPort>false</unattendedPort>";
		axlmessage += "<requiredDtmfReception>false</requiredDtmfReception>";
		axlmessage += "<rfc2833Disabled>false</rfc2833Disabled>";
		axlmessage += "<useTrustedRelayPoint>Default</useTrustedRelayPoint>";
		axlmessage += "<protectedDevice>false</protectedDevice>";
		axlmessage += "<authenticationMode>By Null String</authenticationMode>";
		axlmessage += "<keySize>1024</keySize>";
		axlmessage += "<servicesProvisioning>Default</servicesProvisioning>";
		axlmessage += "<packetCaptureMode>None</packetCaptureMode>";
		axlmessage += "<packetCaptureDuration>0</packetCaptureDuration>";
		axlmessage += "<mlppIndication>Default</mlppIndication>";
		axlmessage += "<mlppPreemption>Default</mlppPreemption>";
		axlmessage += "<doNotDisturb>f</doNotDisturb>";
		axlmessage += "<dndOption>Use Common Phone Profile Setting</dndOption>";
		axlmessage += "<blfPresenceGroup>Standard Presence group</blfPresenceGroup>";
		axlmessage += "<blfAudibleAlertSettingPhoneBusy>Default</blfAudibleAlertSettingPhoneBusy>";
		axlmessage += "<blfAudibleAlertSettingPhoneIdle>Default</blfAudibleAlertSettingPhoneIdle>";
		axlmessage += "<location>Hub_None</location>";
		axlmessage += "<deviceMobilityMode>Default</deviceMobilityMode>";
		axlmessage += "<remoteDevice>false</remoteDevice>";
		axlmessage += "<hotlineDevice>false</hotlineDevice>";
		axlmessage += "<retryVideoCallAsAudio>true</retryVideoCallAsAudio>";
		axlmessage += "<requireOffPremiseLocation>false</requireOffPremiseLocation>";
		axlmessage += "<ownerUserId>Current Device Owner's User ID</ownerUserId>";
		axlmessage += "<joinAcrossLines>Default</joinAcrossLines>";
		axlmessage += "<alwaysUsePrimeLine>Default</alwaysUsePrimeLine>";
		axlmessage += "<alwaysUsePrimeLineForVoiceMessage>Default</alwaysUsePrimeLineForVoiceMessage>";
		axlmessage += "<singleButtonBarge>Default</singleButtonBarge>";
		axlmessage += "<builtInBridge>Default</builtInBridge>";
		axlmessage += "<allowControlOfDeviceFromCti>true</allowControlOfDeviceFromCti>";
		axlmessage += "<ignorePresentationIndicators>false</ignorePresentationIndicators>";
		axlmessage += "<enableExtensionMobility>false</enableExtensionMobility>";
		axlmessage += "<recordingOptions>Call Recording Disabled</recordingOptions>";
		axlmessage += "<privacy>Default</privacy>";
		axlmessage += "<loggedIntoHuntGroup>true</loggedIntoHuntGroup>";
		axlmessage += "<idleTimer>1</idleTimer>";
		axlmessage += "<audibleMsgWaitingicatorPolicy>Default</audibleMsgWaitingicatorPolicy>";
		axlmessage += "<logMissedCalls>true</logMissedCalls>";
		axlmessage += "<visualMsgWaitingIndicatorPolicy>Use System Policy</visualMsgWaitingIndicatorPolicy>";
		// Uses the same literal-token form as deviceDescription, so the text is sent unchanged.
		axlmessage += "<lineLabel>#UserID# - #PrimaryExtension#</lineLabel>";
		axlmessage += "<displayCallerId>#FirstName# #LastName#</displayCallerId>";
		axlmessage += "<MaxNumberOfCalls>4</MaxNumberOfCalls>";
		axlmessage += "<ringSettingWhenPhoneIdle>Ring</ringSettingWhenPhoneIdle>";
		axlmessage += "<busyTrigger>2</busyTrigger>";
		axlmessage += "<ringSettingWhenPhoneInUse>Use System Default</ringSettingWhenPhoneInUse>";
		axlmessage += "<callPickupGroupAudioAlertSettingPhoneActive>Use System Default</callPickupGroupAudioAlertSettingPhoneActive>";
		axlmessage += "<callPickupGroupAudioAlertSettingPhoneIdle>Use System Default</callPickupGroupAudioAlertSettingPhoneIdle>";
		axlmessage += "</universalDeviceTemplate>";
		axlmessage += "</axl:addUniversalDeviceTemplate>";
		// This call's return value is ignored, so past this point add ends normally unless
		// sendmessage itself throws.
		SendAxlMessage.sendmessage(axlmessage, "10.0");
	}

	/**
	 * Ignores data. The lookup name is fixed, and the request goes through the four-argument
	 * sendmessage overload with its own connection arguments instead of the "10.0" version
	 * argument used by add and remove.
	 */
	public void get(OverviewVO data) throws Exception {
		String axlmessage = "";
		axlmessage += "<axl:getUniversalDeviceTemplate xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"123ee45\">";
		axlmessage += "<name>lyctempalte</name>";
		axlmessage += "</axl:getUniversalDeviceTemplate>";
		String test = SendAxlMessage.sendmessage("USERNAME:PASSWORD",
				"192.168.0.106", "8443", axlmessage);
		// The reply is only printed to standard output; get returns nothing, so callers receive no
		// result from it.
		System.out.println(test);
	}

	/**
	 * Deletes by data.getDeviceTemplateName() rather than by the CSV name, so it removes whatever
	 * name the caller supplies. It runs even after a failed constructor read, because loadError is
	 * not checked.
	 */
	public void remove(OverviewVO data) throws Exception {
		String axlmessage = "";
		axlmessage += "<axl:removeUniversalDeviceTemplate xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<name>" + data.getDeviceTemplateName() + "</name>";
		axlmessage += "</axl:removeUniversalDeviceTemplate>";
		SendAxlMessage.sendmessage(axlmessage, "10.0");
	}

	/**
	 * Builds the object, which reads the CSV, and an empty OverviewVO, but calls none of add, get
	 * or remove. CSV read errors are already caught and printed inside the constructor, so this
	 * catch only sees exceptions that escape both constructors.
	 */
	public static void main(String[] args) {
		try {
			UniversalDeviceTemplate test = new UniversalDeviceTemplate();
			OverviewVO data = new OverviewVO();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
