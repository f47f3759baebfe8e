/*
 * Builds AXL request XML, as strings, to add a soft key template, to add soft keys to a soft key
 * set, and to fetch a template or a set by name. None of these methods sends anything. main passes
 * each request to SendAxlMessage.sendmessage in turn and prints each reply. Every argument is
 * escaped through escapeXml before it is embedded.
 */
package com.talsatec.sbacct.server.useranddevice;

import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.HttpConnectionException;

public class SoftKeyTemplate {
	/**
	 * The name is the only variable part. The new template is based on the Standard User template
	 * and is not marked as the default.
	 */
	public String addSoftKeyTemplate(String name){
		String sAXLRequest = "<axl:addSoftKeyTemplate xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		sAXLRequest += "<softKeyTemplate>";
		sAXLRequest += "<name>" + escapeXml(name) + "</name>";
		sAXLRequest += "<description>Standard Softkey Template for CallManager only</description>";
		sAXLRequest += "<baseSoftkeyTemplateName>Standard User</baseSoftkeyTemplateName>";
		sAXLRequest += "<isDefault>false</isDefault>";
		sAXLRequest += "</softKeyTemplate>";
		sAXLRequest += "</axl:addSoftKeyTemplate>";
		return sAXLRequest;
	}
	/**
	 * Each request adds exactly one soft key to one call state of the named set. Adding several
	 * keys or states takes several requests, which is what main does.
	 */
	public String updateSoftKeySet(String name,String callStateName,String softKeyName){
		String sAXLRequest = "<axl:updateSoftKeySet xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		sAXLRequest += "<name>" + escapeXml(name) + "</name>";
		sAXLRequest += "<addCallStates>";
		sAXLRequest += "<callState>";
		sAXLRequest += "<callStateName>" + escapeXml(callStateName) + "</callStateName>";
		sAXLRequest += "<softKeys>";
		sAXLRequest += "<softKey>";
		sAXLRequest += "<softKeyName>" + escapeXml(softKeyName) + "</softKeyName>";
		sAXLRequest += "</softKey>";
		sAXLRequest += "</softKeys>";
		sAXLRequest += "</callState>";
		sAXLRequest += "</addCallStates>";
		sAXLRequest += "</axl:updateSoftKeySet>";
		return sAXLRequest;
	}
	
	/**
	 * Despite the method name, this builds a request that fetches a soft key template, not a
	 * single soft key.
	 */
	public String getSoftKey(String name){
		String sAXLRequest = "<axl:getSoftKeyTemplate xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		sAXLRequest += "<name>" + escapeXml(name) + "</name>";
		sAXLRequest += "</axl:getSoftKeyTemplate>";
		return sAXLRequest;
	}

	public String getSoftKeySet(String name){
		String sAXLRequest = "<axl:getSoftKeySet xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		sAXLRequest += "<name>" + escapeXml(name) + "</name>";
		sAXLRequest += "</axl:getSoftKeySet>";
		return sAXLRequest;
	}

	/**
	 * The ampersand must be replaced first; otherwise the "&lt;" produced for "<" would become
	 * "&amp;lt;". Null input returns null.
	 */
	private static String escapeXml(String s){
		if (s == null) {
			return null;
		}
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * Sends two updates to set "88888", adding Mobility first to On Hook and then to Connected.
	 * The second request is sent only after the first returns, and an exception from the first
	 * stops the run.
	 */
	public static void main(String[] args) throws HttpConnectionException {
		SoftKeyTemplate test = new SoftKeyTemplate();
		String mess=test.updateSoftKeySet("88888", "On Hook", "Mobility");
		String result = "";
		result = SendAxlMessage.sendmessage("USERNAME:PASSWORD", "192.168.0.133", "8443",
				mess);
		System.out.println(result);
		
		mess=test.updateSoftKeySet("88888", "Connected", "Mobility");
		result = "";
		result = SendAxlMessage.sendmessage("USERNAME:PASSWORD", "192.168.0.133", "8443",
				mess);
		System.out.println(result);
	}
}
