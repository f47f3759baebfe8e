/*
 * Builds three variants of an axl:updateUser request by string concatenation, each opening with
 * the same header and the escaped user id. One sets a fixed pin and, when present, the primary
 * extension in "PAR_Base". One sets the phone profile and default profile. The third assigns a
 * fixed user group with two roles and, when present, the same profile pair. No state is kept
 * between calls.
 */
package com.talsatec.sbacct.server.useranddevice;

import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.utils.CCTUtil;

public class UpdateEndUser {
	public String  getUpdateExtensionMessage(UserInfoVO userinfovo){
		String  sAXLRequest =
			"<axl:updateUser" +
				"  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" " ;
		sAXLRequest = 	sAXLRequest +
				" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 " +
				"http:// ccmserver/schema/axlsoap.xsd\" " ;
		sAXLRequest = 	sAXLRequest+
				"sequence=\"12345\">" ;
		sAXLRequest = sAXLRequest+"<userid>"+escapeXml(userinfovo.getUserId())+"</userid>";
		// The pin is the same literal for every user and every call.
		sAXLRequest = sAXLRequest+"<pin>112233</pin>";
		// With no directory number the request still sets the pin but leaves primaryExtension out.
		if(!CCTUtil.isEmptyStr(userinfovo.getDirectoryNumber())){
		  sAXLRequest = sAXLRequest+"<primaryExtension><pattern>"+escapeXml(userinfovo.getDirectoryNumber())+"</pattern><routePartitionName>PAR_Base</routePartitionName></primaryExtension>";
		}
		sAXLRequest = sAXLRequest+"</axl:updateUser>";
		return sAXLRequest;
	}
	public String  getUpdateProfilesMessage(UserInfoVO userinfovo){
		String  sAXLRequest =
			"<axl:updateUser" +
				"  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" " ;
		sAXLRequest = 	sAXLRequest +
				" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 " +
				"http:// ccmserver/schema/axlsoap.xsd\" " ;
		sAXLRequest = 	sAXLRequest+
				"sequence=\"12345\">" ;
		sAXLRequest = sAXLRequest+"<userid>"+escapeXml(userinfovo.getUserId())+"</userid>";
		if(!CCTUtil.isEmptyStr(userinfovo.getDeviceProfileName())){
		  // The device profile name is written both as the only profileName and as defaultProfile,
		  // so the two always match.
		  sAXLRequest = sAXLRequest+"<phoneProfiles><profileName>"+escapeXml(userinfovo.getDeviceProfileName())+"</profileName></phoneProfiles>";
		  sAXLRequest = sAXLRequest+"<defaultProfile>"+escapeXml(userinfovo.getDeviceProfileName())+"</defaultProfile>";
		}
		sAXLRequest = sAXLRequest+"</axl:updateUser>";
		return sAXLRequest;
	}
	public String  getModifyEnduserMessage(UserInfoVO userinfovo){
		String  sAXLRequest =
			"<axl:updateUser" +
				"  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" " ;
		sAXLRequest = 	sAXLRequest +
				" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 " +
				"http:// ccmserver/schema/axlsoap.xsd\" " ;
		sAXLRequest = 	sAXLRequest+
				"sequence=\"12345\">" ;
		sAXLRequest = sAXLRequest+"<userid>"+escapeXml(userinfovo.getUserId())+"</userid>";
		// The group name and its roles are literals and do not depend on the user.
		sAXLRequest = sAXLRequest+"<associatedGroups>";
		sAXLRequest = sAXLRequest+"<userGroup>";
		sAXLRequest = sAXLRequest+"<name>Standard CCM End Users</name>";
	    sAXLRequest = sAXLRequest+"<userRoles>";
	    sAXLRequest = sAXLRequest+"<userRole>Standard CCM End Users</userRole>";
		sAXLRequest = sAXLRequest+"<userRole>Standard CCMUSER Administration</userRole> ";
	    sAXLRequest = sAXLRequest+"</userRoles>";
	   	sAXLRequest = sAXLRequest+"</userGroup>";
	    sAXLRequest = sAXLRequest+"</associatedGroups>";
	    if(!CCTUtil.isEmptyStr(userinfovo.getDeviceProfileName())){
	      sAXLRequest = sAXLRequest+"<phoneProfiles><profileName>"+escapeXml(userinfovo.getDeviceProfileName())+"</profileName></phoneProfiles>";
	      sAXLRequest = sAXLRequest+"<defaultProfile>"+escapeXml(userinfovo.getDeviceProfileName())+"</defaultProfile>";
	    }
		sAXLRequest = sAXLRequest+"</axl:updateUser>";
		return sAXLRequest;
	}

	/**
	 * Same escaping as UpdateDeviceProfile.escapeXml; a null user id therefore appears as
	 * <userid>null</userid>.
	 */
	private static String escapeXml(String value){
		if(value==null){
			return String.valueOf(value);
		}
		StringBuilder sb=new StringBuilder(value.length());
		for(int i=0;i<value.length();i++){
			char c=value.charAt(i);
			switch(c){
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
}
