/*
 * Builds AXL 10.0 requests that add or remove a user profile provision, taking the add settings
 * from the same selfProvision.csv row the line template code reads. The constructor loads the row
 * once and records any failure. `add` checks that record first, while `remove` uses only the
 * profile name from the passed OverviewVO. Requests are XML strings sent through SendAxlMessage.
 */
package com.talsatec.sbacct.server.serverandsite.support10;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.Csv;

public class UserProfile {

	/**
	 * CSV parsed by the constructor; columns 0 to 6 of row index 1 fill the string fields below.
	 */
	private Csv userProfile;
	private String UniversalDeviceTemplateName = "";
	private String UniversalLineTemplateName = "";
	private String urgentPriority = "";
	private String UserProfileProvisionName = "";
	private String allowProvision = "";
	private String limitProvision = "";
	private String FeatureGroupTemplate = "";
	/**
	 * Set only when the constructor's load throws; `add` wraps it as the cause of its own
	 * exception.
	 */
	private Exception loadError = null;
	
	/**
	 * An exception stops the remaining column reads, so fields after the failing one keep their
	 * empty defaults. The exception is stored rather than thrown.
	 */
	public UserProfile(){
		try {
			userProfile = new Csv(Global.base_path+"/"+Global.temptemplatename+"/"+"selfProvision.csv");
			UniversalDeviceTemplateName = userProfile.getValueByRowAndCol(1, 0);
			UniversalLineTemplateName = userProfile.getValueByRowAndCol(1, 1);
			urgentPriority = userProfile.getValueByRowAndCol(1, 2);
			UserProfileProvisionName = userProfile.getValueByRowAndCol(1, 3);
			allowProvision = userProfile.getValueByRowAndCol(1, 4);
			limitProvision = userProfile.getValueByRowAndCol(1, 5);
			FeatureGroupTemplate = userProfile.getValueByRowAndCol(1, 6);
		} catch (Exception e) {
			loadError = e;
			e.printStackTrace();
		}

	}
	
	/**
	 * Fails before building when loading failed, so no request goes out with partly empty fields.
	 * The device template name fills deskPhones, mobileDevices and profile. The provision name
	 * serves as name, description prefix and defaultUserProfile; for example, a name of P gives
	 * the description "P User Profile".
	 */
	public void add(OverviewVO data) throws Exception{
		if (loadError != null) {
			throw new Exception("selfProvision.csv could not be read", loadError);
		}
		String axlmessage = "";
		axlmessage += "<axl:addUserProfileProvision xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";

		axlmessage += "<userProfileProvision>";
		axlmessage += "<name>" + UserProfileProvisionName + "</name>";
		axlmessage += "<description>" + UserProfileProvisionName + " User Profile</description>";
		axlmessage += "<deskPhones>" + UniversalDeviceTemplateName +"</deskPhones>";
		axlmessage += "<mobileDevices>" + UniversalDeviceTemplateName +"</mobileDevices>";
		axlmessage += "<profile>" + UniversalDeviceTemplateName +"</profile>";
		axlmessage += "<universalLineTemplate>" + UniversalLineTemplateName + "</universalLineTemplate>";
		axlmessage += "<allowProvision>" + allowProvision + "</allowProvision>";
		axlmessage += "<limitProvision>" + limitProvision + "</limitProvision>";
		axlmessage += "<defaultUserProfile>" + UserProfileProvisionName + "</defaultUserProfile>";
		axlmessage += "</userProfileProvision>";
		
		axlmessage += "</axl:addUserProfileProvision>";
		SendAxlMessage.sendmessage(axlmessage, "10.0");
	}
	
	/**
	 * Removes by data.getUserProfileName(), escaped so markup characters stay inside the name
	 * element. No CSV values are used, so this works even when the load failed.
	 */
	public void remove(OverviewVO data) throws Exception{
		String axlmessage = "";
		axlmessage += "<axl:removeUserProfileProvision xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";

		axlmessage += "<name>" + escapeXml(data.getUserProfileName()) + "</name>";
		axlmessage += "</axl:removeUserProfileProvision>";

		SendAxlMessage.sendmessage(axlmessage, "10.0");		
	}

	// Escapes XML special characters so a value cannot alter the request structure
	private static String escapeXml(String value) {
		// Replacing "&" first keeps later entities intact; "x&y'" becomes "x&amp;y&apos;".
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
	
	/**
	 * Only constructs the two objects, which loads the CSV and prints any load error. No request
	 * is sent.
	 */
	public static void main(String args[]){
		try {
			new UserProfile();
			new OverviewVO();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
