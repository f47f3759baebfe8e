/*
 * Builds AXL request strings for remote destinations: addRD creates one with the given name and
 * destination, and getRD looks one up by destination. Both escape their arguments through the
 * local escapeXml and wrap them in the same envelope with sequence "12345". main builds an add
 * request, sends it through SendAxlMessage.sendmessage and prints the reply.
 */
package com.talsatec.sbacct.server.useranddevice;

import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.HttpConnectionException;

public class RemoteDestination {
	public RemoteDestination(){
		
	}
	/**
	 * Null in gives null out, which concatenation turns into the text "null". Otherwise &, <, >, "
	 * and ' become entities, so "R&D" becomes "R&amp;D".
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
	public String addRD(String name,String destination){
		String sAXLRequest =  "<axl:addRemoteDestination  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest = sAXLRequest + "sequence=\"12345\">";
		sAXLRequest = sAXLRequest + "<remoteDestination>";
		sAXLRequest = sAXLRequest+ "<name>"+escapeXml(name)+"</name>";
		sAXLRequest = sAXLRequest+"<destination>"+escapeXml(destination)+"</destination>";
		// Everything from the timers on is fixed. The timers, the profile name, the mobile flags
		// and the single line association with pattern 1000 and index 1 are the same for every
		// call; only name and destination come from the arguments.
		sAXLRequest = sAXLRequest + "<answerTooSoonTimer>1500</answerTooSoonTimer>";
		sAXLRequest= sAXLRequest+ "<answerTooLateTimer>19000</answerTooLateTimer>";
		sAXLRequest=sAXLRequest+"<delayBeforeRingingCell>4000</delayBeforeRingingCell>";
		// Empty elements such as dualModeDeviceName and routePartitionName are sent as
		// self-closing tags rather than left out.
		sAXLRequest = sAXLRequest + "<dualModeDeviceName/>";
		sAXLRequest = sAXLRequest+ "<remoteDestinationProfileName>jdoetest222</remoteDestinationProfileName>";
		sAXLRequest = sAXLRequest + "<isMobilePhone>true</isMobilePhone>";
		sAXLRequest = sAXLRequest+ "<enableMobileConnect>true</enableMobileConnect>";
		sAXLRequest = sAXLRequest+"<lineAssociations>";
		sAXLRequest = sAXLRequest+"<lineAssociation>" ;
	    sAXLRequest = sAXLRequest+"<pattern>1000</pattern>";
	    sAXLRequest = sAXLRequest+"<routePartitionName/>";
	    sAXLRequest = sAXLRequest+"<index>1</index>"; 
		sAXLRequest = sAXLRequest+"</lineAssociation>";
		sAXLRequest = sAXLRequest+"</lineAssociations>";
		sAXLRequest = sAXLRequest + "</remoteDestination>";
		sAXLRequest = sAXLRequest + "</axl:addRemoteDestination>";		
		return sAXLRequest;
	}
	public String getRD(String destination){
		String sAXLRequest =  "<axl:getRemoteDestination xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest = sAXLRequest + "sequence=\"12345\">";
		sAXLRequest = sAXLRequest + "<destination>"+escapeXml(destination)+"</destination>";
		sAXLRequest = sAXLRequest + "</axl:getRemoteDestination>";
		return sAXLRequest;
	}
	
    public static void main(String[] args) throws HttpConnectionException {
		RemoteDestination test=new RemoteDestination();
		String mess=test.addRD("rd2","123");
		String result="";
		result=SendAxlMessage.sendmessage("USERNAME:PASSWORD", "192.168.0.133", "8443", mess);
		System.out.println(result);
	}
}
