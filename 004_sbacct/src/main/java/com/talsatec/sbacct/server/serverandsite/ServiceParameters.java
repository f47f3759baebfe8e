/*
 * Sets Cisco CallManager and enterprise-wide service parameters over AXL: device mobility mode,
 * the per-node registered-device limit, the auto-registration phone protocol and the extension
 * mobility maximum-duration flag. update builds its request with JAXB from the context and factory
 * given to the constructor. The other methods write the updateServiceParameter XML by hand and do
 * not touch those fields. Each sender catches HttpConnectionException and asks SendAxlMessage to
 * reconnect; it throws if that fails, and otherwise calls itself again with the same arguments.
 * main is a standalone run that sends one message with explicit credentials.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.UpdateServiceParameterReq;
import com.talsatec.sbacct.vo.XFkType;

import java.io.StringWriter;
import java.io.Writer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ServiceParameters {
	private static final Log logger = LogFactory.getLog("mainlog");

	private JAXBContext context;
	private ObjectFactory factory;

	/**
	 * Leaves context and factory null, so update would fail at factory; the string-building
	 * methods still work.
	 */
	public ServiceParameters() {

	}

	public ServiceParameters(JAXBContext context, ObjectFactory factory)
			throws Exception {

		this.context = context;
		this.factory = factory;

	}

	/**
	 * Sets DeviceMobilityMode to 1 for the Cisco CallManager service on the EnterpriseWideData
	 * node.
	 */
	public void update() throws Exception {

		UpdateServiceParameterReq req = new UpdateServiceParameterReq();
		JAXBElement<UpdateServiceParameterReq> updateServiceParameterReq = factory
				.createUpdateServiceParameter(req);
		req.setSequence(CCTUtil.getUniqueLong());
		XFkType processNodeName = new XFkType();
		processNodeName.setValue("EnterpriseWideData");
		req.setProcessNodeName(processNodeName);
		req.setService("Cisco CallManager");
		req.setName("DeviceMobilityMode");
		// The value is wrapped by the factory rather than passed as a plain String, to match the
		// JAXBElement<String> setter.
		JAXBElement<String> value = factory.createUpdateServiceParameterReqValue("1");
		req.setValue(value);
		Marshaller marshaller = this.context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		Writer out = new StringWriter();
		marshaller.marshal(updateServiceParameterReq, out);
		
		String temp = out.toString();
		try {
			// As in Partition, the marshalled output goes through CCTUtil.RemoveTile before
			// sending.
			SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
		} catch (HttpConnectionException e) {
			
			if (SendAxlMessage.reConnection() == false) {
				throw new HttpConnectionException("Network  Disconnectioned");
			} else {
				
				// The retry does not return, so after it finishes this call still flushes and
				// closes its own writer.
				this.update();
			}
		}
		out.flush();
		out.close();

	}
	
	/**
	 * A mid-size of 5000 sets the limit to 8000 on three nodes, and 10000 sets 15000 on five
	 * nodes; any other value, including null, sends nothing.
	 */
	public void updateMixDevice(OverviewVO data) throws Exception{
		if("5000".equalsIgnoreCase(data.getMidesize())){
			this.sendOrder(data.getFirstcucm(), 8000);
			this.sendOrder(data.getSecondcucm(), 8000);
			this.sendOrder(data.getThirdcucm(), 8000);
		}else if("10000".equalsIgnoreCase(data.getMidesize())){
			this.sendOrder(data.getFirstcucm(), 15000);
			this.sendOrder(data.getSecondcucm(), 15000);
			this.sendOrder(data.getThirdcucm(), 15000);
			this.sendOrder(data.getFourthcucm(), 15000);
			this.sendOrder(data.getFifthcucm(), 15000);
			
		}
	}
	
	public void updateAutoRegistrationPhoneProtocol(OverviewVO data) throws Exception{
		String protocol = "0";
		// The comparison is case-sensitive after trimming, so "SIP " gives 1 but "sip" gives 0; a
		// null protocol throws NullPointerException at trim.
		if("SIP".equals(data.getRegistrationProtocol().trim())){
			protocol = "1";
		}
		String axlmessage= "<ns2:updateServiceParameter xmlns:ns2=\"http://www.cisco.com/AXL/API/8.5\">";
		axlmessage += "<processNodeName>EnterpriseWideData</processNodeName>";
		axlmessage += "<name>AutoRegistrationPhoneProtocol</name>";
		axlmessage += "<service>Enterprise Wide</service>";
		axlmessage += "<value>"+ protocol +"</value>";
		axlmessage += "</ns2:updateServiceParameter>";
		try{
			SendAxlMessage.sendmessage(axlmessage);
		}catch(HttpConnectionException e){
			if (SendAxlMessage.reConnection() == false) {
				throw new HttpConnectionException("Network  Disconnectioned");
			} else {
				this.updateAutoRegistrationPhoneProtocol(data);
			}
		}
	}

	/**
	 * Sets maxDurationEnable to false on the first CUCM node only. Like the other methods, this
	 * call uses the default connection.
	 */
	public void updateExtensionMobility(OverviewVO data) throws Exception{
		String axlmessage= "<ns2:updateServiceParameter xmlns:ns2=\"http://www.cisco.com/AXL/API/8.5\">";
		axlmessage += "<processNodeName>" + data.getFirstcucm() +"</processNodeName>";
		axlmessage += "<service>Cisco Extension Mobility</service>";
		axlmessage += "<name>maxDurationEnable</name>";
		axlmessage += "<value>false</value>";
		axlmessage += "</ns2:updateServiceParameter>";
		try{
			// The response is printed to standard output rather than logged.
			String res = SendAxlMessage.sendmessage(axlmessage);
			System.out.println(res);
		}catch(HttpConnectionException e){
			if (SendAxlMessage.reConnection() == false) {
				throw new HttpConnectionException("Network  Disconnectioned");
			} else {
				this.updateExtensionMobility(data);
			}
		}
		
	}

	/**
	 * Sets MaxTotalNumberOfRegisteredCallingEntities on one named node; updateMixDevice calls it
	 * once per node, so a failure on one node leaves the earlier nodes already changed.
	 */
	public void sendOrder(String name, int num) throws Exception {

		String axlmessage="<ns2:updateServiceParameter xmlns:ns2=\"http://www.cisco.com/AXL/API/8.5\">";
		axlmessage+="<processNodeName>"+name+"</processNodeName>";
		axlmessage+="<service>Cisco CallManager</service>";
		axlmessage+="<name>MaxTotalNumberOfRegisteredCallingEntities</name>";
		axlmessage+="<value>"+num+"</value>";
		axlmessage+="</ns2:updateServiceParameter>";
		
		try{
			SendAxlMessage.sendmessage(axlmessage);
		}catch(HttpConnectionException e){
			if (SendAxlMessage.reConnection() == false) {
				throw new HttpConnectionException("Network  Disconnectioned");
			} else {
				this.sendOrder(name, num);
			}
		}
		
	}

	/**
	 * Each assignment replaces the message before it, so only the last one, setting
	 * AutoRegistrationPhoneProtocol to 1, is sent; the response is printed, and any exception is
	 * only printed.
	 */
	public static void main(String[] args) {
		try{
			String axlmessage= "<ns2:updateServiceParameter xmlns:ns2=\"http://www.cisco.com/AXL/API/8.5\">";
			axlmessage+="<processNodeName>CUCM10</processNodeName>";
			axlmessage+="<service>Cisco CallManager</service>";
			axlmessage+="<name>maxDurationEnable</name>";
			axlmessage+="<value>false</value>";
			axlmessage+="</ns2:updateServiceParameter>";
			
			axlmessage = "<ns2:getServiceParameter xmlns:ns2=\"http://www.cisco.com/AXL/API/8.5\">";
			axlmessage+="<processNodeName>CUCM10</processNodeName>";
			axlmessage+="<name>Enforce Intra-cluster Maximum Login Time</name>";
			axlmessage+="<service>Cisco Extension Mobility</service>";
			axlmessage+="</ns2:getServiceParameter>";
			
			axlmessage= "<ns2:updateServiceParameter xmlns:ns2=\"http://www.cisco.com/AXL/API/8.5\">";
			axlmessage += "<processNodeName>EnterpriseWideData</processNodeName>";
			axlmessage += "<name>AutoRegistrationPhoneProtocol</name>";
			axlmessage += "<service>Enterprise Wide</service>";
			axlmessage += "<value>SIP</value>";
			axlmessage += "</ns2:updateServiceParameter>";
			
			axlmessage= "<ns2:updateServiceParameter xmlns:ns2=\"http://www.cisco.com/AXL/API/8.5\">";
			axlmessage += "<processNodeName>EnterpriseWideData</processNodeName>";
			axlmessage += "<name>AutoRegistrationPhoneProtocol</name>";
			axlmessage += "<service>Enterprise Wide</service>";
			axlmessage += "<value>1</value>";
			axlmessage += "</ns2:updateServiceParameter>";
			
			String s = SendAxlMessage.sendmessage("admin:PASSWORD_PLACEHOLDER", "192.168.0.106", "8443", axlmessage);
			System.out.println(s);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
