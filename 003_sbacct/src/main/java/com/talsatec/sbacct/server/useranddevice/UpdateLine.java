/*
 * Builds the XML text of an updateLine request from a UserInfoVO by string concatenation: the
 * line's uuid, an optional new pattern taken from the directory number, a fixed route partition
 * name, and an optional CSS name. Every value taken from the VO passes through escapeXml first, so
 * characters such as < or & in user data cannot break the element structure.
 */
package com.talsatec.sbacct.server.useranddevice;

import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.utils.CCTUtil;

public class UpdateLine {

	/**
	 * 修改分机
	 */
	public String modifyline(UserInfoVO userinfovo){
		String updateline="" ;
        updateline="<axl:updateLine  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" "; 
        updateline=updateline+" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
        updateline=updateline+"sequence=\"12345\">";
        updateline=updateline+"<uuid>"+escapeXml(userinfovo.getLineuuid())+"</uuid>";
        // The newPattern element is written only when the directory number is non-empty according
        // to CCTUtil.isEmptyStr; otherwise it is left out entirely.
        if(!CCTUtil.isEmptyStr(userinfovo.getDirectoryNumber())){
        updateline=updateline+"<newPattern>"+escapeXml(userinfovo.getDirectoryNumber())+"</newPattern>";	
        }
        // The partition name is a constant rather than a VO value, so every request carries the
        // same partition.
        updateline=updateline+"<newRoutePartitionName>PAR_Base</newRoutePartitionName>";
        if(!CCTUtil.isEmptyStr(userinfovo.getLineCss())){
		updateline=updateline+"<shareLineAppearanceCssName>"+escapeXml(userinfovo.getLineCss())+"</shareLineAppearanceCssName>";
        }
        updateline=updateline+"</axl:updateLine>";
		return updateline;
	}

	/**
	 * Escapes the five XML special characters; for example a<b becomes a&lt;b. A null value
	 * becomes the text "null".
	 */
	private static String escapeXml(Object value) {
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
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
