/*
 * Builds AXL updateUser request strings for a user id. Each method joins a fixed envelope carrying
 * sequence "12345" with the escaped user id and fixed body values. Nothing is sent except by main,
 * which passes the primary-device request to SendAxlMessage.sendmessage and prints the reply.
 */
package com.talsatec.sbacct.server.useranddevice;

import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.HttpConnectionException;

public class EndUserForPrimaryDevice {
	public EndUserForPrimaryDevice(){
		
	}
	/**
	 * Replaces the five XML special characters with entities so a user id cannot break the markup;
	 * for example, "a&b" becomes "a&amp;b". Null is returned as null, which the string
	 * concatenation then writes as the text "null".
	 */
	private static String escapeXml(String value){
		if(value==null){
			return null;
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
	public String updatePrimaryDevice(String userid){
		String sAXLRequest =  "<axl:updateUser  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest = sAXLRequest + "sequence=\"12345\">";
		sAXLRequest = sAXLRequest+ "<userid>"+escapeXml(userid)+"</userid>";
		sAXLRequest = sAXLRequest + "<enableMobility>true</enableMobility>";
		sAXLRequest=sAXLRequest+ "<enableMobileVoiceAccess>true</enableMobileVoiceAccess>";
		// The primaryDevice and mobility flags are fixed literals; only the userid element depends
		// on the argument.
		sAXLRequest=sAXLRequest+"<primaryDevice>jdoe</primaryDevice>";
		sAXLRequest = sAXLRequest + "</axl:updateUser>";		
		return sAXLRequest;
	}
	public String updatePrimaryExtension(String userid){
		String sAXLRequest =  "<axl:updateUser  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest = sAXLRequest + "sequence=\"12345\">";
		sAXLRequest = sAXLRequest+ "<userid>"+escapeXml(userid)+"</userid>";
		sAXLRequest = sAXLRequest + "<primaryExtension>";
		// The pattern is a fixed literal, so every call sets the same primary extension whatever
		// the userid.
		sAXLRequest = sAXLRequest+"<pattern>1000</pattern>"; 
		sAXLRequest = sAXLRequest+"</primaryExtension>";
		sAXLRequest = sAXLRequest + "</axl:updateUser>";		
		return sAXLRequest;
	}
    public static void main(String[] args) throws HttpConnectionException {
		EndUserForPrimaryDevice test=new EndUserForPrimaryDevice();
		String mess=test.updatePrimaryDevice("jdoe");
		String result="";
		result=SendAxlMessage.sendmessage("USERNAME:PASSWORD", "192.168.0.133", "8443", mess);
		System.out.println(result);
	}
}
