/*
 * Sends a fixed AXL 8.5 getCtiRoutePoint request for one route point name and prints the raw reply
 * text; add has an empty body.
 */
package com.talsatec.sbacct.server.serverandsite.support10;

import com.talsatec.sbacct.server.SendAxlMessage;

public class CTIRoutePoint {
	
	public void add() {
	
	}
	public void get() throws Exception{
		String axlmessage = "";
		axlmessage += "<axl:getCtiRoutePoint xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<name>lyctest</name>";
		axlmessage += "</axl:getCtiRoutePoint>" ;
		
		// This overload takes credentials, host and port directly, not the version-only form the
		// other classes use, and the reply goes to standard output.
		String test = SendAxlMessage.sendmessage("admin:<password>", "192.168.0.106", "8443", axlmessage);
		System.out.println(test);
	}
	public static void main(String[] args) {
		try{
			CTIRoutePoint ctiRoutePoint = new CTIRoutePoint();
			ctiRoutePoint.get();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
