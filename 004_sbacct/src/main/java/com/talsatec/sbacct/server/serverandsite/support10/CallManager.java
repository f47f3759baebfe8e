/*
 * Pushes per-server settings to call manager records over AXL, taking mask and port values from a
 * CSV template and server names from an OverviewVO. The OverviewVO constructor reads the header of
 * callmanager.csv into column indexes and stores the server count, so update and updateNone need
 * an object built that way; the no-arg constructor leaves the Csv null. For each server position
 * from 1 to servernum, both methods turn the position's processNodeName into a call manager name
 * with getCallManagerName, which lists all records on the server held in CUCMServer, and then send
 * an updateCallManager message.
 */
package com.talsatec.sbacct.server.serverandsite.support10;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.CUCMServer;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyException;

import java.io.StringReader;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

public class CallManager {
	/**
	 * Template table: row 0 is the header, and row 1 holds the values every server receives.
	 */
	private Csv callmanager;
	private String[] headerData;
	/**
	 * Header name mapped to its column index as a string, built from row 0.
	 */
	private Map<String,String> map;
	@SuppressWarnings("unused")
	private int description,next,partition,external,ethernet,alive,listen,sipphoneport,sipphonesecureport,servernum;
	
	public CallManager() {

	}
	public CallManager(OverviewVO data) throws Exception{
		callmanager = new Csv(Global.base_path+ "/"+Global.temptemplatename+"/callmanager.csv");
		headerData = Global.callmanager_header.split(",");
		map = callmanager.getHeaderColumIndex(0, headerData);
		if (map==null){
			throw new MyException("location.csv   header error!");
		}
		// Integer.parseInt throws NumberFormatException when a header name is absent and map.get
		// returns null, so every listed column must be present.
		next= Integer.parseInt(map.get("NEXT AUTOREGISTRATION DN"));
		partition = Integer.parseInt(map.get("PARTITION"));
		external = Integer.parseInt(map.get("EXTERNAL PHONE NUMBER MASK"));
		ethernet = Integer.parseInt(map.get("ETHERNET PHONE PORT"));
		alive = Integer.parseInt(map.get("MGCP KEEP-ALIVE PORT"));
		listen = Integer.parseInt(map.get("MGCP LISTEN PORT"));
		sipphoneport = Integer.parseInt(map.get("SIP PHONE PORT"));
		sipphonesecureport = Integer.parseInt(map.get("SIP PHONE SECURE PORT"));
		servernum = data.getServernum();
	}
	/**
	 * Sends one updateCallManager per server position. A failing lookup or send stops the loop,
	 * and positions already sent stay updated.
	 */
	public void update(OverviewVO data) throws Exception{
		int rowNum = callmanager.getRowNum();
		// Row 0 is the header, so at least two rows are needed before anything is sent; otherwise
		// the method does nothing.
		if (rowNum > 1) {
			for (int i = 1; i< servernum +1 ; i++) {
				// Every position reads the same data row 1, so all servers get the same mask and
				// ports.
				String[]value = callmanager.getValueByRow(1);
				String callmanagername = "", description = "";
				// Positions 1 to 5 take the first to fifth server from data; a position above 5
				// keeps an empty name and description.
				if (i==1) {
					callmanagername = getCallManagerName(data.getFirstcucm());
					description = data.getFirstcucm();
				}
				if (i==2) {
					callmanagername = getCallManagerName(data.getSecondcucm());
					description = data.getSecondcucm();
				}
				if (i==3) {
					callmanagername = getCallManagerName(data.getThirdcucm());
					description = data.getThirdcucm();
				}
				if (i==4) {
					callmanagername = getCallManagerName(data.getFourthcucm());
					description = data.getFourthcucm();
				}
				if (i==5) {
					callmanagername = getCallManagerName(data.getFifthcucm());
					description = data.getFifthcucm();
				}
				String axlmessage = "";
				axlmessage += "<axl:updateCallManager xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
				axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
				axlmessage += "sequence=\"123ee45\">";
				axlmessage += "<name>"+callmanagername+"</name>";
				//description
				axlmessage += "<description>"+description+"</description>";
				//auto registration
				axlmessage += "<autoRegistration>";

				// Auto registration goes to the only server, or with more servers to the second only.
				boolean autoRegistration = data.isCheckBoxAutoRegistration() && (servernum == 1 || i == 2);
				// Example: with the checkbox on and servernum 3, only i = 2 is true, so server 2
				// gets the range and servers 1 and 3 get autoRegistrationEnabled false; with
				// servernum 1 the single server gets it.
				if(autoRegistration){
					axlmessage += "<startDn>"+data.getRangestart()+"</startDn>";
					axlmessage += "<endDn>"+data.getRangeend()+"</endDn>";
					// The next number to hand out is reset to the start of the range.
					axlmessage += "<nextDn>"+data.getRangestart()+"</nextDn>";
				}
				axlmessage += "<e164Mask>"+value[external]+"</e164Mask>";
				if (autoRegistration) {
					axlmessage += "<autoRegistrationEnabled>true</autoRegistrationEnabled>";
				}else{
					axlmessage += "<autoRegistrationEnabled>false</autoRegistrationEnabled>";
				}
				// Both template names are fixed strings, not read from the CSV.
				axlmessage += "<universalDeviceTemplate>Auto-registration Template</universalDeviceTemplate>" ;
				axlmessage += "<lineTemplate>Sample Line Template with TAG usage examples</lineTemplate>";
				//ports
				axlmessage += "<ports>";
				axlmessage += "<ethernetPhonePort>"+value[ethernet]+"</ethernetPhonePort>";
				axlmessage += "<mgcpPorts>";
				axlmessage += "<listen>"+value[listen]+"</listen>";
				axlmessage += "<keepAlive>"+value[alive]+"</keepAlive>";
				axlmessage += "</mgcpPorts>";
				axlmessage += "<sipPorts>";
				axlmessage += "<sipPhonePort>"+value[sipphoneport]+"</sipPhonePort>";
				axlmessage += "<sipPhoneSecurePort>"+value[sipphonesecureport]+"</sipPhoneSecurePort>";
				axlmessage += "</sipPorts>";
				
				axlmessage += "</ports>";
				
				
				axlmessage += "</autoRegistration>";
				axlmessage += "</axl:updateCallManager>" ;
				
				// The message built for each position is sent.
				SendAxlMessage.sendmessage(axlmessage, "10.0");
			}
		}
	}

	/**
	 * Same loop as update(), but only turns auto registration off. With more than one server,
	 * only the message built for position 2 is sent.
	 */
	public void updateNone(OverviewVO data) throws Exception{
		int rowNum = callmanager.getRowNum();
		if (rowNum > 1) {
			for (int i = 1; i< servernum + 1; i++) {
				String callmanagername ="";
				if (i==1) {
					callmanagername = getCallManagerName(data.getFirstcucm());
				}
				if (i==2) {
					callmanagername = getCallManagerName(data.getSecondcucm());
				}
				if (i==3) {
					callmanagername = getCallManagerName(data.getThirdcucm());
				}
				if (i==4) {
					callmanagername = getCallManagerName(data.getFourthcucm());
				}
				if (i==5) {
					callmanagername = getCallManagerName(data.getFifthcucm());
				}
				
				String axlmessage = "";
				axlmessage += "<axl:updateCallManager xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
				axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
				axlmessage += "sequence=\"123ee45\">";
				axlmessage += "<name>"+callmanagername+"</name>";
				//auto registration
				axlmessage += "<autoRegistration>";
				// Only the enabled flag is included, so range, mask and ports are left out of this
				// request.
				axlmessage += "<autoRegistrationEnabled>false</autoRegistrationEnabled>";
				axlmessage += "</autoRegistration>";
				axlmessage += "</axl:updateCallManager>" ;
				
				if(servernum == 1){
					SendAxlMessage.sendmessage(axlmessage, "10.0");
				}
				if(servernum > 1 && i==2){
					SendAxlMessage.sendmessage(axlmessage, "10.0");
				}
			}
		}
	}

	/**
	 * Returns the CallManager name whose processNodeName equals the argument, or "" when none
	 * matches.
	 */
	public String getCallManagerName(String processNodeName) throws HttpConnectionException{
		String callmanager = "";
		String axlmessage = "";
		// Lists every record (name pattern %) at API 8.5, returning only name and processNodeName,
		// so the matching happens in the loop below.
		axlmessage += "<axl:listCallManager xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<searchCriteria><name>%</name></searchCriteria>";
		axlmessage += "<returnedTags><name/><processNodeName/></returnedTags>";
		axlmessage += "</axl:listCallManager>";
		
		String response = "";
		try{
			// Unlike the update messages, this call passes the credentials, address and port kept
			// in CUCMServer.
			response = SendAxlMessage.sendmessage(CUCMServer.cucm_userid+":"+CUCMServer.cucm_password, 
					CUCMServer.cucm_ip, CUCMServer.cucm_port, axlmessage);
				// Text before the XML declaration is dropped. If "<?" is missing, substring(-1)
				// throws and the lookup fails.
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				// Removing the ns namespace and prefix leaves unqualified elements, so the XPath
				// below can name listCallManagerResponse and its children without a prefix.
				response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
				response = response.replace("<ns:", "<");
				response = response.replace("</ns:", "</");
			// reject DOCTYPE declarations so the server response cannot pull in external entities
			SAXReader reader = new SAXReader();
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document document = null;
			document = reader.read(new StringReader(response));
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listCallManagerResponse/return/callManager");
			if(nodes != null && nodes.size() > 0){
				for(int i=0;i<nodes.size();i++){
					Node parentnode = nodes.get(i);
					// Each entry is re-parsed as its own document so //name and //processNodeName
					// find that entry's children, not the first match in the whole reply.
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					Node name = innerdocument.selectSingleNode("//name");
					Node processNode = innerdocument.selectSingleNode("//processNodeName");
					// A null argument or a missing processNodeName throws here and fails the lookup.
					// With several matches, the last one wins.
					if (processNodeName.equals(processNode.getText())) {
						callmanager = name.getText();
					}
				}
				// Returned after all entries are scanned; it is "" when none matched.
				return callmanager;
			}
		}catch(HttpConnectionException e){
			// An HTTP failure keeps its own checked type for callers; parse and other errors are
			// wrapped in an unchecked RuntimeException.
			throw e;
		}catch(Exception e){
			throw new RuntimeException(e);
		}
		// Reached when the reply holds no callManager entries.
		return callmanager;
	}
}
