/*
 * Builds an AXL updatePhone request that sets the softkey template of the named phone. Both
 * arguments are escaped with the same five-character XML escape used by the other request
 * builders. main sends the request through SendAxlMessage.sendMessageNOReconnect and prints the
 * error buffer, then the result.
 */
package com.talsatec.sbacct.server.useranddevice;

import com.talsatec.sbacct.server.SendAxlMessage;

public class PrimaryDevice {
	public PrimaryDevice(){
		
	}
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
	public String updateSoftkeyTemplate(String phonename,String templateName){
		String sAXLRequest =  "<axl:updatePhone  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest = sAXLRequest + "sequence=\"12345\">";
		// A null phone name or template name is written as the text "null", since escapeXml
		// returns null unchanged.
		sAXLRequest = sAXLRequest+ "<name>"+escapeXml(phonename)+"</name>";
		sAXLRequest = sAXLRequest + "<softkeyTemplateName>"+escapeXml(templateName)+"</softkeyTemplateName>";
		sAXLRequest = sAXLRequest + "</axl:updatePhone>";		
		return sAXLRequest;
	}
    public static void main(String[] args) {
		PrimaryDevice test=new PrimaryDevice();
		String mess=test.updateSoftkeyTemplate("jdoe","88888");
		String result="";
		StringBuffer error=new StringBuffer();
		try {
			result=SendAxlMessage.sendMessageNOReconnect("USERNAME:PASSWORD", "192.168.0.133", "8443", mess, error);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If the send throws, result stays "" and only the stack trace and the error buffer's
		// contents are printed.
		System.out.println(error);
		System.out.println(result);
		
	}
}
