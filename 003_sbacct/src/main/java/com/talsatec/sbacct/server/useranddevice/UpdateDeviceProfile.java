/*
 * Builds an axl:updateDeviceProfile request as a string by concatenation, without a template. The
 * name element is always emitted. Description, directory number with its fixed "PAR_Base"
 * partition, external mask, labels and display names go inside one lines/line element only when
 * present, so empty fields are left out of the update rather than blanked. Every user value passes
 * through escapeXml first.
 */
package com.talsatec.sbacct.server.useranddevice;

import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.utils.CCTUtil;

public class UpdateDeviceProfile {
	public String  modifydeviceprofile(UserInfoVO userinfovo){
		String  sAXLRequest =
			"<axl:updateDeviceProfile" +
				"  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" " ;
		sAXLRequest = 	sAXLRequest +
				" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 " +
				"http:// ccmserver/schema/axlsoap.xsd\" " ;
		sAXLRequest = 	sAXLRequest+
				"sequence=\"12345\">" ;
		// A null profile name is emitted as the text "null", because escapeXml maps null to
		// String.valueOf(null).
		sAXLRequest=    sAXLRequest+"<name>"+escapeXml(userinfovo.getDeviceProfileName())+"</name>";
		if(!CCTUtil.isEmptyStr(userinfovo.getDescription())){
		sAXLRequest=    sAXLRequest+"<description>"+escapeXml(userinfovo.getDescription())+"</description>";
		}
		sAXLRequest=    sAXLRequest+"<lines><line>";
		 if(!CCTUtil.isEmptyStr(userinfovo.getDirectoryNumber())){
			sAXLRequest=    sAXLRequest+"<dirn><pattern>"+escapeXml(userinfovo.getDirectoryNumber())+"</pattern><routePartitionName>PAR_Base</routePartitionName></dirn>";
		}
		if(!CCTUtil.isEmptyStr(userinfovo.getExternalPhone())){
			sAXLRequest=    sAXLRequest+"<e164Mask>"+escapeXml(userinfovo.getExternalPhone())+"</e164Mask>";
	    }	
		if(!CCTUtil.isEmptyStr(userinfovo.getLineTextLable())){
			sAXLRequest=    sAXLRequest+"<label>"+escapeXml(userinfovo.getLineTextLable())+"</label>";
			sAXLRequest=    sAXLRequest+"<asciiLabel>"+escapeXml(userinfovo.getLineTextLable())+"</asciiLabel>";
	    }
		// Same display rule as DeviceProfile.getMessage; an empty result leaves both display
		// elements out.
		String display="";
		if(!CCTUtil.isEmptyStr(userinfovo.getFirstName())){
			   display=display+userinfovo.getFirstName()+" ";
		   }
		if(!CCTUtil.isEmptyStr(userinfovo.getLastName())){
			   display=display+userinfovo.getLastName();
		   }else{
			   display=display.trim();
		   }
		if(!CCTUtil.isEmptyStr(display)){
			sAXLRequest=    sAXLRequest+"<display>"+escapeXml(display)+"</display>";
			sAXLRequest=    sAXLRequest+"<displayAscii>"+escapeXml(display)+"</displayAscii>";
			
		}
		sAXLRequest=    sAXLRequest+"</line></lines>";
		sAXLRequest=    sAXLRequest+"</axl:updateDeviceProfile>";
		return sAXLRequest;
	}

	/**
	 * Replaces the five XML special characters with entity references, so "R&D <x>" becomes
	 * "R&amp;D &lt;x&gt;". Input must be unescaped text: each character is handled once, so
	 * "&amp;" in the input becomes "&amp;amp;".
	 */
	private static String escapeXml(String value){
		// A null input returns the four-character text "null" rather than throwing.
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
