package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.vo.AddPhoneNtpReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.XPhoneNtp;

import java.io.StringWriter;
import java.io.Writer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

/**
 * Builds and sends the AXL requests that add or remove the phone NTP server taken from the
 * overview data.
 */
public class PhoneNTP {
	private JAXBContext context; //JAXB Context
	private ObjectFactory factory; // JAXB ObjectFactory
	
	public PhoneNTP(){}
	
	public PhoneNTP(JAXBContext context, ObjectFactory factory) throws Exception {
		
		this.context = context;
		this.factory = factory;
		
	}
	
	public void add(OverviewVO data) throws Exception {
		//begin create object AddPhoneNtpReq
		AddPhoneNtpReq req = new AddPhoneNtpReq();
		JAXBElement<AddPhoneNtpReq> addPhoneNtpReq = factory.createAddPhoneNtp(req);
		
		// set sequence tag
		req.setSequence(CCTUtil.getUniqueLong());
		
		XPhoneNtp xPhoneNtp = new XPhoneNtp();
		
		// set NTP Servers ipAddress
		xPhoneNtp.setIpAddress(data.getNTPServerip());
		// set NTP Servers mode
		xPhoneNtp.setMode(data.getNTPMode());
		// set NTP Servers description
		xPhoneNtp.setDescription("NTP for Phones");
		

		req.setPhoneNtp(xPhoneNtp);
		
		        // begin receive information
				Marshaller marshaller = context.createMarshaller();
				marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
				Writer out = new StringWriter();
				marshaller.marshal(addPhoneNtpReq, out);
				
				// received information is temp
				String temp = out.toString(); 
		
				// A connection failure here goes straight to the caller; only remove reconnects
				// and retries.
				SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
		
				// close the flow
				out.flush();
				out.close();
        // end create object

	}
	
	public void remove(OverviewVO data) throws Exception {
		String sAXLSOAPRequest = "<ns:removePhoneNtp  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
		// The ipAddress must match the value sent by add, because it is the key of the entry to
		// remove.
		sAXLSOAPRequest += "<ipAddress>" + escapeXml(data.getNTPServerip()) + "</ipAddress>";
		sAXLSOAPRequest += "</ns:removePhoneNtp>";
		try {
			SendAxlMessage.sendmessage(sAXLSOAPRequest);
		}catch(HttpConnectionException e) {
			if(!SendAxlMessage.reConnection()) {
				throw new HttpConnectionException("Network  Disconnectioned");
			}
			// After a successful reconnect the whole call runs again. Each further failure that
			// reconnects recurses once more, with no retry limit.
			PhoneNTP.this.remove(data);
		}
	}
	
	// escapes text placed inside an XML element
	private static String escapeXml(String value) {
		// The ampersand is replaced first so the entities added after it are not escaped twice,
		// e.g. "a<b&c" becomes "a&lt;b&amp;c". A null value becomes the text "null".
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
	
}
