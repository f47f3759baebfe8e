/*
 * Reads one row of settings from selfProvision.csv under the current template folder and uses it
 * to build AXL 10.0 requests that add, fetch or remove a universal line template. The constructor
 * loads the values once. `add` depends on that load having succeeded, `remove` takes its name from
 * the passed OverviewVO, and `get` uses a fixed name. Each request is built as an XML string and
 * handed to SendAxlMessage, which does the sending.
 */
package com.talsatec.sbacct.server.serverandsite.support10;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.Csv;

public class UniversalLineTemplate {

	/**
	 * Parsed CSV kept after construction; the string fields below are copied from its row index 1,
	 * columns 0 to 6.
	 */
	private Csv universalLineTemplate;
	private String UniversalDeviceTemplateName = "";
	private String UniversalLineTemplateName = "";
	private String urgentPriority = "";
	private String UserProfileProvisionName = "";
	private String allowProvision = "";
	private String limitProvision = "";
	private String FeatureGroupTemplate = "";
	/**
	 * Holds any exception thrown while loading the CSV so that `add` can rethrow it. It stays null
	 * when every read succeeded.
	 */
	private Exception loadError;
	
	/**
	 * Reads columns 0 through 6 of row index 1 in order. If a read throws, the fields after it
	 * keep their empty-string defaults and the error is stored rather than thrown, so a missing or
	 * short file does not make construction fail.
	 */
	public UniversalLineTemplate(){
		try {
			universalLineTemplate = new Csv(Global.base_path+"/"+Global.temptemplatename+"/"+"selfProvision.csv");
			UniversalDeviceTemplateName = universalLineTemplate.getValueByRowAndCol(1, 0);
			UniversalLineTemplateName = universalLineTemplate.getValueByRowAndCol(1, 1);
			urgentPriority = universalLineTemplate.getValueByRowAndCol(1, 2);
			UserProfileProvisionName = universalLineTemplate.getValueByRowAndCol(1, 3);
			allowProvision = universalLineTemplate.getValueByRowAndCol(1, 4);
			limitProvision = universalLineTemplate.getValueByRowAndCol(1, 5);
			FeatureGroupTemplate = universalLineTemplate.getValueByRowAndCol(1, 6);		
		} catch (Exception e) {
			loadError = e;
			e.printStackTrace();
		}
	}

	/**
	 * Rethrows the stored load error before building anything, so a template is never sent with
	 * the empty default name and priority. Only the name and urgent priority come from the CSV;
	 * every other element is a fixed value or left empty.
	 */
	public void add(OverviewVO data) throws Exception {
		if (loadError != null) {
			throw loadError;
		}

		String axlmessage = "";
		axlmessage += "<axl:addUniversalLineTemplate xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";

		axlmessage += "<universalLineTemplate>";
		axlmessage += "<name>" + UniversalLineTemplateName + "</name>";
		axlmessage += "<urgentPriority>" + urgentPriority + "</urgentPriority>";
		// The #FirstName#, #LastName# and #UserID# tags are sent as literal text inside the
		// template.
		axlmessage += "<lineDescription>#FirstName# #LastName# (#UserID#)</lineDescription>";
		axlmessage += "<routePartition>PAR_Base</routePartition>";
		// Self-closing elements send the field with no value.
		axlmessage += "<voiceMailProfile/>";
		axlmessage += "<callingSearchSpace>CSS_Base</callingSearchSpace>";
		axlmessage += "<alertingName>#FirstName# #LastName#</alertingName>";
		axlmessage += "<extCallControlProfile/>";	
		axlmessage += "<blfPresenceGroup>Standard Presence group</blfPresenceGroup>";
		axlmessage += "<callPickupGroup/>";
		axlmessage += "<partyEntranceTone>Default</partyEntranceTone>";
		axlmessage += "<autoAnswer>Auto Answer Off</autoAnswer>";
		axlmessage += "<rejectAnonymousCall>false</rejectAnonymousCall>";
		axlmessage += "<userHoldMohAudioSource/>";
		axlmessage += "<networkHoldMohAudioSource/>";
		axlmessage += "<aarDestinationMask/>";
		axlmessage += "<aarGroup/>";
		axlmessage += "<retainDestInCallFwdHistory>true</retainDestInCallFwdHistory>";
		axlmessage += "<forwardDestAllCalls>false</forwardDestAllCalls>";
		axlmessage += "<primaryCssForwardingAllCalls/>";
		axlmessage += "<secondaryCssForwardingAllCalls/>";
		axlmessage += "<CssActivationPolicy>Use System Default</CssActivationPolicy>";
		axlmessage += "<fwdDestExtCallsWhenNotRetrieved/>";
		axlmessage += "<cssFwdExtCallsWhenNotRetrieved/>";
		axlmessage += "<fwdDestInternalCallsWhenNotRetrieved/>";
		axlmessage += "<cssFwdInternalCallsWhenNotRetrieved/>";
		axlmessage += "<parkMonitorReversionTime/>";
		axlmessage += "<target/>";
		axlmessage += "<mlppCss/>";
		axlmessage += "<mlppNoAnsRingDuration/>";
		axlmessage += "<holdReversionRingDuration/>";
		axlmessage += "<holdReversionNotificationInterval/>";
		axlmessage += "<busyIntCallsDestination>false</busyIntCallsDestination>";
		axlmessage += "<busyIntCallsCss/>";
		axlmessage += "<busyExtCallsDestination>false</busyExtCallsDestination>";
		axlmessage += "<busyExtCallsCss/>";
		axlmessage += "<noAnsIntCallsDestination>false</noAnsIntCallsDestination>";
		axlmessage += "<noAnsIntCallsCss/>";
		axlmessage += "<noAnsExtCallsDestination>false</noAnsExtCallsDestination>";
		axlmessage += "<noAnsExtCallsCss/>";
		axlmessage += "<noCoverageIntCallsDestination>false</noCoverageIntCallsDestination>";
		axlmessage += "<noCoverageIntCallsCss/>";
		axlmessage += "<noCoverageExtCallsDestination>false</noCoverageExtCallsDestination>";
		axlmessage += "<noCoverageExtCallsCss/>";
		axlmessage += "<unregisteredIntCallsDestination>false</unregisteredIntCallsDestination>";
		axlmessage += "<unregisteredIntCallsCss/>";
		axlmessage += "<unregisteredExtCallsDestination>false</unregisteredExtCallsDestination>";
		axlmessage += "<unregisteredExtCallsCss/>";
		axlmessage += "<ctiFailureDestination>false</ctiFailureDestination>";
		axlmessage += "<ctiFailureCss/>";
		axlmessage += "<callControlAgentProfile/>";
		axlmessage += "<enterpriseAltNum/>";
		axlmessage += "<e164AltNum/>";
		axlmessage += "<advertisedFailoverNumber/>";
		axlmessage += "</universalLineTemplate>";

		axlmessage += "</axl:addUniversalLineTemplate>";
		// The version argument matches the 10.0 namespace declared on the request element.
		SendAxlMessage.sendmessage(axlmessage, "10.0");
	}
	
	/**
	 * Fetches a template by a fixed name through the four-argument sendmessage overload, which
	 * takes credentials, host and port directly. It prints the returned text to standard output,
	 * and the data argument is not read.
	 */
	public void get(OverviewVO data) throws Exception{
		String axlmessage = "";
		axlmessage += "<axl:getUniversalLineTemplate xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"123ee45\">";
		axlmessage += "<name>Sample Line Template with TAG usage examples</name>";
		axlmessage += "</axl:getUniversalLineTemplate>";
		
		String test = SendAxlMessage.sendmessage("USERNAME:PASSWORD", "192.168.0.106", "8443", axlmessage);
		System.out.println(test);
	}
	
	/**
	 * Builds the remove request from data.getLineTemplateName(), escaped so characters such as <
	 * or & in the name stay text inside the name element. No CSV values are used, so this runs
	 * even when loading failed.
	 */
	public void remove(OverviewVO data) throws Exception{
		String axlmessage = "";
		axlmessage += "<axl:removeUniversalLineTemplate xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"123ee45\">";

		axlmessage += "<name>" + escapeXml(data.getLineTemplateName()) + "</name>";
		axlmessage += "</axl:removeUniversalLineTemplate>";

		SendAxlMessage.sendmessage(axlmessage, "10.0");		
	}

	// Escapes XML special characters so a value cannot alter the request structure
	private static String escapeXml(String value) {
		// "&" is replaced first so the "&" in entities added by later replacements is not escaped
		// again, e.g. "a<b&c" becomes "a&lt;b&amp;c"; a null value becomes the text "null".
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
	
	/**
	 * Constructs the helper, which loads the CSV, then sends a remove for a newly created
	 * OverviewVO. Any failure's stack trace is printed.
	 */
	public static void main(String args[]){
		try {
			UniversalLineTemplate ult = new UniversalLineTemplate();
			OverviewVO data = new OverviewVO();
			ult.remove(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
