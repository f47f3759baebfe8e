/*
 * Sends two SOAP requests over TLS to a fixed server on port 8443 and prints what comes back. The
 * first half writes the whole HTTP request by hand into a string: a header, then the
 * Content-length computed from the body, then the body. It then opens an SSL socket through a
 * context built with MyTrustManager, writes the request, reads until the stream ends and prints
 * two timings and the raw reply. The second half builds another query envelope and gives it, with
 * credentials, host and port, to SendAxlMessage.sendmessage. The two halves run one after the
 * other and share no variables.
 */
package com.talsatec.sbacct.server;

import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyTrustManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import java.util.Base64;

/**
 * Holds only a static main, so it is run directly and keeps no state between runs.
 */
public class example {

	/**
	 * Command-line arguments are ignored; host, port, credentials and every request body are fixed
	 * in the code.
	 */
	public static void main(String[] args) {
		// These are declared outside the try so the finally block can still see socket after an
		// exception.
		byte[] buffer=null;
		Socket socket=null;
		OutputStream out=null;
		InputStream in=null;
		StringBuffer response;
		String host="192.168.0.107";
		String port = "8443";
		// Adds up the byte count of each read, so it ends up as the size of the raw reply.
		int total=0;
		String passwd="admin:PASSWORD";
		long start1=0;
		long start2=0;
		long end1=0;
		long end2=0;
		// HTTP Basic authentication needs the "user:password" pair as Base64 text. The pair is
		// encoded here once and put into the Authorization header below.
		passwd=Base64.getEncoder().encodeToString(passwd.getBytes());
		// HTTP/1.0 without keep-alive means the server closes the connection after its reply, and
		// the read loop below relies on that to end.
		String soapmessage = "POST /axl/ HTTP/1.0\r\n";
		// The Host header is a literal and does not follow the host or port variables.
		soapmessage=soapmessage+"Host:localhost:8443\r\n";
		soapmessage=soapmessage+"Authorization: Basic "+passwd+"\r\n";
		soapmessage=soapmessage+"Accept: text/*\r\n";
		soapmessage=soapmessage+"Content-type: text/xml\r\n";
		// The version in this header matches the 8.5 namespace used by every body that follows, so
		// the two should change together.
		soapmessage=soapmessage+"SOAPAction: \"CUCM:DB ver=8.5\"\r\n";
		// The header stops here on purpose: the length value can only be added once soapcontent
		// has its final value.
		soapmessage=soapmessage+"Content-length: ";
		String soapcontent="";
		// Each request body below replaces the previous one; only the last is sent.
		soapcontent="<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
		soapcontent=soapcontent+"xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
		soapcontent=soapcontent+"<SOAP-ENV:Body> ";
		soapcontent=soapcontent+"<axl:getRegion xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		soapcontent=soapcontent+" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		soapcontent=soapcontent+"sequence=\"12345\">";
		soapcontent=soapcontent+"<name>lyc_region</name>";
		soapcontent=soapcontent+"</axl:getRegion>";
		soapcontent=soapcontent+"</SOAP-ENV:Body> </SOAP-ENV:Envelope>";
		
		soapcontent="<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
		soapcontent=soapcontent+"xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
		soapcontent=soapcontent+"<SOAP-ENV:Body> ";
		soapcontent=soapcontent+"<axl:addTransPattern xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		soapcontent=soapcontent+" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		soapcontent=soapcontent+"sequence=\"27912814151287\">";
		
		soapcontent=soapcontent+"<transPattern>";
		soapcontent=soapcontent+"<pattern>12XXX</pattern>";
		soapcontent=soapcontent+"<usage>Translation</usage>";
		soapcontent=soapcontent+"<routePartitionName>PAR_Tran_lyc_1</routePartitionName>";
		soapcontent=soapcontent+"<callingSearchSpaceName>CSS_Base</callingSearchSpaceName>";
		soapcontent=soapcontent+"</transPattern>";
		soapcontent=soapcontent+"</axl:addTransPattern>";
		soapcontent=soapcontent+"</SOAP-ENV:Body> </SOAP-ENV:Envelope>";
		
		soapcontent="<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
		soapcontent=soapcontent+"xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
		soapcontent=soapcontent+"<SOAP-ENV:Body> ";
		soapcontent=soapcontent+"<axl:removeTransPattern xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		soapcontent=soapcontent+" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		soapcontent=soapcontent+"sequence=\"27912814151287\">";
		
		soapcontent=soapcontent+"<pattern>XXX</pattern>";
		soapcontent=soapcontent+"<routePartitionName>PAR_Tran_lyc_1</routePartitionName>";
		soapcontent=soapcontent+"</axl:removeTransPattern>";
		soapcontent=soapcontent+"</SOAP-ENV:Body> </SOAP-ENV:Envelope>";
		
//		getSipTrunk
		soapcontent="<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
		soapcontent=soapcontent+"xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
		soapcontent=soapcontent+"<SOAP-ENV:Body> ";
		soapcontent=soapcontent+" <axl:getSipTrunk xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		soapcontent=soapcontent+" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		soapcontent=soapcontent+"sequence=\"12345\">";
		soapcontent=soapcontent+"<name>SIP_lyc_2_GWY</name><returnedTags><destinations><destination><addressIpv4/></destination></destinations></returnedTags>";
		soapcontent=soapcontent+"</axl:getSipTrunk>";
		soapcontent=soapcontent+"</SOAP-ENV:Body> </SOAP-ENV:Envelope>";
		
		
		soapcontent="<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
		soapcontent=soapcontent+"xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
		soapcontent=soapcontent+"<SOAP-ENV:Body> ";
		soapcontent=soapcontent+" <axl:addDateTimeGroup xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		soapcontent=soapcontent+" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		soapcontent=soapcontent+"sequence=\"12345\">";
		soapcontent=soapcontent+"<name>lyc_test</name>";
		soapcontent=soapcontent+"</axl:addDateTimeGroup>";
		soapcontent=soapcontent+"</SOAP-ENV:Body> </SOAP-ENV:Envelope>";

		
		soapcontent="<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
		soapcontent=soapcontent+"xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
		soapcontent=soapcontent+"<SOAP-ENV:Body> ";
		soapcontent=soapcontent+" <axl:getDateTimeGroup xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		soapcontent=soapcontent+" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		soapcontent=soapcontent+"sequence=\"12345\">";
		soapcontent=soapcontent+"<name>lyc_test</name>";
		soapcontent=soapcontent+"</axl:getDateTimeGroup>";
		soapcontent=soapcontent+"</SOAP-ENV:Body> </SOAP-ENV:Envelope>";
		
		soapcontent="<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
		soapcontent=soapcontent+"xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
		soapcontent=soapcontent+"<SOAP-ENV:Body> ";
		soapcontent=soapcontent+" <axl:addDateTimeGroup xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		soapcontent=soapcontent+" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		soapcontent=soapcontent+"sequence=\"12345\">";
		soapcontent=soapcontent+"<dateTimeGroup>";
		soapcontent=soapcontent+"<name>lyc2</name>";
		soapcontent=soapcontent+"<timeZone>America/Santa_Isabel</timeZone>";
		soapcontent=soapcontent+"<separator>.</separator>";
		soapcontent=soapcontent+"<dateformat>D/M/Y</dateformat>";
		soapcontent=soapcontent+"<timeFormat>12-hour</timeFormat>";
		soapcontent=soapcontent+"</dateTimeGroup>";
		soapcontent=soapcontent+"</axl:addDateTimeGroup>";
		soapcontent=soapcontent+"</SOAP-ENV:Body> </SOAP-ENV:Envelope>";
		
		soapcontent="<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
		soapcontent=soapcontent+"xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
		soapcontent=soapcontent+"<SOAP-ENV:Body> ";
		soapcontent=soapcontent+" <axl:addLocation xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		soapcontent=soapcontent+" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		soapcontent=soapcontent+"sequence=\"12345\">";
		soapcontent=soapcontent+"<location>";
		soapcontent=soapcontent+" <name>LOC_Site01</name>";
		soapcontent=soapcontent+"<kbits>0</kbits>";
		soapcontent=soapcontent+"<videoKbits>384</videoKbits>";
		soapcontent=soapcontent+"</location>";
		soapcontent=soapcontent+"</axl:addLocation>";
		soapcontent=soapcontent+"</SOAP-ENV:Body> </SOAP-ENV:Envelope>";
		
		
		soapcontent="<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
		soapcontent=soapcontent+"xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
		soapcontent=soapcontent+"<SOAP-ENV:Body> ";
		soapcontent=soapcontent+" <axl:getDateTimeGroup xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		soapcontent=soapcontent+" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		soapcontent=soapcontent+"sequence=\"12345\">";
		soapcontent=soapcontent+"<name>CMLocal</name>";
		soapcontent=soapcontent+"</axl:getDateTimeGroup>";
		soapcontent=soapcontent+"</SOAP-ENV:Body> </SOAP-ENV:Envelope>";
		
		soapcontent="<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
		soapcontent=soapcontent+"xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
		soapcontent=soapcontent+"<SOAP-ENV:Body> ";
		soapcontent=soapcontent+" <axl:listDateTimeGroup xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		soapcontent=soapcontent+" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		soapcontent=soapcontent+"sequence=\"12345\">";
		soapcontent=soapcontent+"<searchCriteria><name>%</name></searchCriteria><returnedTags><name/><timeZone/><dateformat/><separator/></returnedTags>";
		soapcontent=soapcontent+"</axl:listDateTimeGroup>";
		soapcontent=soapcontent+"</SOAP-ENV:Body> </SOAP-ENV:Envelope>";
		
		
		
		// This executeSQLQuery envelope is the last value given to soapcontent, so it is the only
		// body counted and sent.
		soapcontent="<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
		soapcontent=soapcontent+"xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
		soapcontent=soapcontent+"<SOAP-ENV:Body> ";
		soapcontent=soapcontent+" <axl:executeSQLQuery xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		soapcontent=soapcontent+" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		soapcontent=soapcontent+"sequence=\"12345\">";
		soapcontent=soapcontent+"<sql>select * from device</sql>";
		soapcontent=soapcontent+"</axl:executeSQLQuery>";
		soapcontent=soapcontent+"</SOAP-ENV:Body> </SOAP-ENV:Envelope>";
		// The length is a character count, which equals the byte count only while the body stays
		// ASCII. For example, a 10-character body yields "Content-length: 10" followed by the
		// blank line.
		soapmessage=soapmessage+soapcontent.length();
		// The empty line made by CRLF CRLF ends the HTTP header; everything after it is read as
		// the body.
		soapmessage=soapmessage+"\r\n\r\n";
		soapmessage=soapmessage+soapcontent;
		try {
				// count1 covers building the SSL context and opening the socket.
				start1=System.currentTimeMillis();
				X509TrustManager x509=new MyTrustManager();
				TrustManager[]	mytm=new	TrustManager[]{x509};
				// The context needs init before getSocketFactory. The null key managers mean no
				// client certificate is offered, and the null random means the default source is
				// used.
				SSLContext	ctx	=	SSLContext.getInstance("SSL");		
				ctx.init(null,	mytm,	null);
				SSLSocketFactory	sslFact	=	ctx.getSocketFactory();		
				// createSocket connects to the parsed port straight away. A port string that is
				// not a number throws NumberFormatException, which the generic catch below
				// handles.
				socket	=(SSLSocket)	sslFact.createSocket(host,	Integer.parseInt(port)	);
				end1=System.currentTimeMillis();
				System.out.println("count1:"+(end1-start1));
				// Both buffers start at 2048. The StringBuffer grows as needed, while the byte
				// array caps how much one read returns.
				in=socket.getInputStream();
				response=new StringBuffer(2048);
				buffer=new byte[2048];
				int cnt=0;
				out=socket.getOutputStream();	
				// getBytes uses the platform default charset. On a standard SSLSocket the TLS
				// handshake usually runs on this first write, so it falls outside both timed
				// spans.
				out.write(soapmessage.getBytes());
				System.out.println("\ufffd\ufffd\u02bc\ufffd\ufffd\u0221\ufffd\ufffd\ufffd");
				
				// count2 measures only the time spent reading the reply, up to the close.
				start2=System.currentTimeMillis();
				// read returns -1 only when the peer closes the stream. Each chunk is decoded on
				// its own and appended in order.
				while((cnt=in.read(buffer))!=-1)
				{
					 total+=cnt;
					 response.append(new	String(buffer,	0,	cnt));
				}
				socket.close();
				end2=System.currentTimeMillis();
				System.out.println("count2:"+(end2-start2));
				// The reply is printed raw, HTTP status line and headers included, not just the
				// SOAP body.
				System.out.println(response.toString());
			} catch (UnknownHostException e) {
				System.err.println("Error connecting to host: " + e.getMessage());
				return;
			} catch (IOException ioe) {
				System.err.println("Error sending/receiving from server: " + ioe.getMessage());
			} catch (Exception ea) {
				System.err.println("Unknown exception " + ea.getMessage());
				return;
			} finally {
				try {
					if (socket != null) {
						socket.close();
					}
				} catch (Exception exc) {
					exc.printStackTrace();
					System.err.println("Error closing connection to server: " + exc.getMessage());
				}
			}
		
		
		// This request goes through SendAxlMessage instead of the hand-written socket code above.
		try {
			String server = "192.168.0.107";
			String port1 = "8443";
			// Unlike passwd above, uid is handed over as plain "user:password" text, not Base64.
			String uid = "admin:PASSWORD";


			// This bare executeSQLQuery element is replaced by the full envelope on the next
			// assignment, so it is never sent.
			String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
			axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
			axlmessage = axlmessage + "sequence=\"12345\">";
			axlmessage = axlmessage + "<sql>select count(*)  from enduser</sql>";
			axlmessage = axlmessage + "</axl:executeSQLQuery>";
			
			axlmessage = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
			axlmessage = axlmessage + "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
			axlmessage = axlmessage + "<SOAP-ENV:Body><axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
			axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
			axlmessage = axlmessage + "sequence=\"12345\">";
			axlmessage = axlmessage + "<sql>select * from enduserdevicemap </sql>";
			axlmessage = axlmessage + "</axl:executeSQLQuery> </SOAP-ENV:Body> </SOAP-ENV:Envelope>";
			// Only the uid, server, port and envelope are passed. Any headers and the reading of
			// the reply happen inside sendmessage, which is not defined in this class.
			SendAxlMessage.sendmessage(uid,server,port1,axlmessage);
			
		} catch (HttpConnectionException e) {
			e.printStackTrace();
		}
	}

}
