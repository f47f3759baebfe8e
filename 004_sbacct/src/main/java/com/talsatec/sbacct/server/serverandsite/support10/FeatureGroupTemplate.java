/*
 * Builds AXL 10.0 requests that add, fetch or remove a feature group template. The constructor
 * loads self-provisioning values from selfProvision.csv and keeps any load error rather than
 * throwing it, so a missing or unreadable file surfaces when add is called, not at construction.
 * get and remove do not use the loaded values and work even when loading failed.
 */
package com.talsatec.sbacct.server.serverandsite.support10;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.Csv;

public class FeatureGroupTemplate {
	private Csv featureGroupTemplate;
	private String UniversalDeviceTemplateName = "",UniversalLineTemplateName = "",urgentPriority = "",UserProfileProvisionName = "",
			allowProvision = "",limitProvision = "",FeatureGroupTemplate = "";
	/**
	 * Set only when the constructor's CSV read fails; checked at the start of add.
	 */
	private Exception loadError;
	
	/**
	 * All seven values come from data row 1, columns 0 to 6. If the file cannot be read, the error
	 * is printed, every field stays "" and add throws it.
	 */
	public FeatureGroupTemplate() {
		try{
			featureGroupTemplate = new Csv(Global.base_path+ "/"+Global.temptemplatename+"/selfProvision.csv");
			UniversalDeviceTemplateName = featureGroupTemplate.getValueByRowAndCol(1, 0);
			UniversalLineTemplateName = featureGroupTemplate.getValueByRowAndCol(1, 1);
			urgentPriority = featureGroupTemplate.getValueByRowAndCol(1, 2);
			UserProfileProvisionName = featureGroupTemplate.getValueByRowAndCol(1, 3);
			allowProvision = featureGroupTemplate.getValueByRowAndCol(1, 4);
			limitProvision = featureGroupTemplate.getValueByRowAndCol(1, 5);
			FeatureGroupTemplate = featureGroupTemplate.getValueByRowAndCol(1, 6);
		}catch(Exception e){
			loadError = e;
			e.printStackTrace();
		}
	}
	/**
	 * Only two loaded values enter the message: the template name from column 6 and the user
	 * profile from column 3. The rest of the body is fixed.
	 */
	public void add(OverviewVO data) throws Exception{
		// Rethrowing the stored exception stops add before a request with an empty name and
		// profile is sent.
		if (loadError != null) {
			throw loadError;
		}
		String axlmessage = "";
    	axlmessage += "<axl:addFeatureGroupTemplate xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
    	axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
    	axlmessage += "sequence=\"12345\">";
    	axlmessage += "<featureGroupTemplate>";
    	axlmessage += "<name>"+FeatureGroupTemplate+"</name>";
    	axlmessage += "<description>Feature Group Template using Default Settings</description>";
    	axlmessage += "<homeCluster>true</homeCluster>";
    	axlmessage += "<imAndUcPresenceEnable>false</imAndUcPresenceEnable>";
    	axlmessage += "<serviceProfile/>";
    	axlmessage += "<allowCTIControl>false</allowCTIControl>";
    	axlmessage += "<enableEMCC>false</enableEMCC>";
    	axlmessage += "<enableMobility>false</enableMobility>";
    	axlmessage += "<enableMobileVoiceAccess>false</enableMobileVoiceAccess>";
    	// The pickup wait and remote destination limit are fixed numbers, not taken from the CSV.
    	axlmessage += "<maxDeskPickupWait>10000</maxDeskPickupWait>";
    	axlmessage += "<remoteDestinationLimit>4</remoteDestinationLimit>";
    	axlmessage += "<BLFPresenceGp>Standard Presence group</BLFPresenceGp>";
    	axlmessage += "<subscribeCallingSearch/>";
    	axlmessage += "<userLocale/>";
    	axlmessage += "<userProfile>"+UserProfileProvisionName+"</userProfile>";
    	axlmessage += "<meetingInformation>false</meetingInformation>";
    	axlmessage += "</featureGroupTemplate>" ;
    	axlmessage += "</axl:addFeatureGroupTemplate>" ;
    	
    	SendAxlMessage.sendmessage(axlmessage, "10.0");

	}
	/**
	 * Requests the default template by its fixed name; the reply returned by sendmessage is
	 * discarded.
	 */
	public void get(OverviewVO data) throws Exception{
		String axlmessage = "";
    	axlmessage += "<axl:getFeatureGroupTemplate xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
    	axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
    	axlmessage += "sequence=\"12345\">";
    	axlmessage += "<name>Default Feature Group Template</name>";
    	axlmessage += "</axl:getFeatureGroupTemplate>" ;
    	
    	SendAxlMessage.sendmessage(axlmessage, "10.0");
		
	}
	
	/**
	 * The name comes from data rather than the CSV, so this request does not depend on the
	 * constructor's load.
	 */
	public void remove(OverviewVO data) throws Exception{
		String axlmessage = "";
    	axlmessage += "<axl:removeFeatureGroupTemplate xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
    	axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
    	axlmessage += "sequence=\"12345\">";
    	axlmessage += "<name>"+data.getGroupTemplateName()+"</name>";
    	axlmessage += "</axl:removeFeatureGroupTemplate>" ;
    	
    	SendAxlMessage.sendmessage(axlmessage, "10.0");
	}
	
	/**
	 * Runs add with an empty OverviewVO, which add does not read.
	 */
	public static void main(String[] args) {
		try{
			FeatureGroupTemplate fgt = new FeatureGroupTemplate();
			OverviewVO data = new OverviewVO();
			
			fgt.add(data);
			
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
}
