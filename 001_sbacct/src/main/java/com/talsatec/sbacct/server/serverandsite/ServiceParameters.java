/*
 * Sends updateServiceParameter requests for the Cisco CallManager service over AXL. update sets
 * DeviceMobilityMode to 1 for EnterpriseWideData through the injected JAXB context.
 * updateMixDevice sets MaxTotalNumberOfRegisteredCallingEntities on a group of nodes chosen by
 * deployment size, using hand-built XML. On a connection error each send reconnects and repeats
 * the whole call, or throws HttpConnectionException if reconnecting fails.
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

	private static final Log logger  = LogFactory.getLog("mainlog");;
	
	private JAXBContext context;
	private ObjectFactory factory;
	public ServiceParameters()
	{
		
	}
	public ServiceParameters(JAXBContext context,ObjectFactory factory) throws Exception
	{
		this.context = context;
		this.factory = factory;
	}
	/**
	 * Needs the two-argument constructor; with the no-argument one, factory is null and this call
	 * fails at its first use.
	 */
	public void update() throws Exception
	{
		UpdateServiceParameterReq req = new UpdateServiceParameterReq();
		JAXBElement<UpdateServiceParameterReq> updateServiceParameterReq = factory.createUpdateServiceParameter(req);
		req.setSequence(CCTUtil.getUniqueLong());
		XFkType processNodeName = new XFkType();
		processNodeName.setValue("EnterpriseWideData");
		req.setProcessNodeName(processNodeName);
		req.setService("Cisco CallManager");
		req.setName("DeviceMobilityMode");
		
		// The value is wrapped in a JAXBElement by the factory rather than set as a plain string.
		JAXBElement<String> value = factory.createUpdateServiceParameterReqValue("1");
		req.setValue(value);
		Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		Writer out = new StringWriter();        
		marshaller.marshal(updateServiceParameterReq, out);
		String temp = out.toString();
		try
	    {
			  SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
	    }
	    catch(HttpConnectionException  e)
	    {
	          if(!SendAxlMessage.reConnection())
	          {
	        	  throw new HttpConnectionException("Network  Disconnectioned");
	          }else
	          {
	              // The retry builds and sends a fresh request with a new sequence value, and each
	              // reconnect adds one level of recursion. The writer of the failed attempt is
	              // still flushed and closed after the retry returns.
	              this.update();
	          }
	    }
	    out.flush();
		out.close();
	}
	
	 /**
	  * Size 5000 sets three nodes to 8000 and size 10000 sets five nodes to 15000. Any other size,
	  * including null, sends nothing. Nodes are updated in order, and an exception stops the
	  * remaining ones.
	  */
	 public void updateMixDevice(OverviewVO data)throws Exception
	 {
		 if("5000".equalsIgnoreCase(data.getMidesize()))
		 {
			 this.sendOrder(data.getFirstcucm(), 8000);
			 this.sendOrder(data.getSecondcucm(), 8000);
			 this.sendOrder(data.getThirdcucm(), 8000);
		 }else if("10000".equalsIgnoreCase(data.getMidesize()))
		 {
			 this.sendOrder(data.getFirstcucm(), 15000);
			 this.sendOrder(data.getSecondcucm(), 15000);
			 this.sendOrder(data.getThirdcucm(), 15000);
			 this.sendOrder(data.getFourthcucm(), 15000);
			 this.sendOrder(data.getFifthcucm(), 15000);
		 }
	 }
	 /**
	  * The node name and number are put into the XML as they are, so the name must already be
	  * valid XML text. After a reconnect the same arguments are sent again.
	  */
	 public void sendOrder(String name,int num) throws Exception
	 {
		 String axlmessage =  "<ns2:updateServiceParameter xmlns:ns2=\"http://www.cisco.com/AXL/API/8.5\">";
		 axlmessage += "<processNodeName>"+name+"</processNodeName>";
		 axlmessage += "<service>Cisco CallManager</service>";
		 axlmessage += "<name>MaxTotalNumberOfRegisteredCallingEntities</name>";
		 axlmessage += "<value>"+num+"</value>";
		 axlmessage += "</ns2:updateServiceParameter>";
		 
		 try
		    {
				  SendAxlMessage.sendmessage(axlmessage);
		    }
		    catch(HttpConnectionException  e)
		    {
		          if(!SendAxlMessage.reConnection())
		          {
		        	  throw new HttpConnectionException("Network  Disconnectioned");
		          }else
		          {
		            this.sendOrder(name, num);
		          }
		    }
	 }
	 /**
	  * Sends one fixed update through the explicit-credentials overload and prints the raw
	  * response. Errors are printed, not rethrown.
	  */
	 public static void main(String[]args)
	 {
		 try
		 {
			 String axlmessage =  "<ns2:updateServiceParameter xmlns:ns2=\"http://www.cisco.com/AXL/API/8.5\">";
			 axlmessage += "<processNodeName>CUCM-Pub1</processNodeName>";
			 axlmessage += "<service>Cisco CallManager</service>";
			 axlmessage += "<name>MaxTotalNumberOfRegisteredCallingEntities</name>";
			 axlmessage += "<value>15000</value>";
			 axlmessage += "</ns2:updateServiceParameter>";
			 String s = SendAxlMessage.sendmessage("USERNAME_PLACEHOLDER:PASSWORD_PLACEHOLDER", "203.0.113.10", "8443", axlmessage);
			 System.out.println(s);
		 }catch(Exception e)
		 {
			 e.printStackTrace();
		 }
	 }
}
