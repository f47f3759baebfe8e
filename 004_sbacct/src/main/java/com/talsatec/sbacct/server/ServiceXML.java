/*
 * Builds SOAP requests as plain strings, sends each one as an HTTP/1.0 POST over an SSL socket
 * whose certificate checks come from MyTrustManager, and reads the reply until the server closes
 * the connection. getPhoneIPaddress asks the RisPort service about a slice of phone names and
 * fills the caller's map with name-to-IP pairs. While the server answers with a rate-control
 * fault, it waits ten seconds and sends the request again. The three control-center methods post
 * fixed requests: a static service list query, and a restart of one named service. They only print
 * or drop the reply. Each call opens and closes its own socket, so only the logger is shared, and
 * network and parse failures reach the caller as HttpConnectionException.
 */
package com.talsatec.sbacct.server;

import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyTrustManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.Socket;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

import java.util.Base64;

/**
 * Has only static methods, so callers use it without an instance and no per-call state outlives a
 * call.
 */
public class ServiceXML {

	/**
	 * The log is looked up by the name "mainlog" rather than by class, so its output goes wherever
	 * the logging setup binds that name.
	 */
	private static final Log logger = LogFactory.getLog("mainlog");

	/**
	 * Queries phonename entries startIndex through endIndex inclusive: 0 and 199 send 200 items,
	 * which is the MaxReturnedDevices cap in the body. size is written as the declared array
	 * length and is not checked against that count. An index outside the list throws
	 * IndexOutOfBoundsException while the body is built, before any connection. Results are added
	 * to the caller's phoneIpMAP, and a repeated device name overwrites the earlier entry.
	 */
	public static void getPhoneIPaddress(String ipaddress, String authorization, String port, List<String> phonename, Map<String, String> phoneIpMAP,int startIndex,int endIndex ,int size)
			throws HttpConnectionException {

		String response = "";
		byte[] bArray = (byte[]) null;

		Socket socket = null;
		OutputStream out = null;
		InputStream in = null;

		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		// Turns the raw credential into the HTTP Basic token, so it must already be in
		// user:password form. getBytes uses the platform default charset.
		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "POST /realtimeservice/services/RisPort HTTP/1.0\r\n";
		sAXLSOAPRequest += "Charset: utf-8\r\n";
		sAXLSOAPRequest += ("Authorization: Basic " + authorization + "\r\n");
		sAXLSOAPRequest += "Accept: application/soap+xml, application/dime, multipart/related, text/*\r\n";
		sAXLSOAPRequest += "Content-Type: text/xml; charset=utf-8\r\n";
		sAXLSOAPRequest += "SOAPAction:http://schemas.cisco.com/ast/soap/action/#RisPort#SelectCmDevice\r\n";
		// The header is left open here because its value, the body length, is only known once the
		// body below is complete.
		sAXLSOAPRequest += "Content-Length: ";

		sAXLRequest = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>";
		sAXLRequest += "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:tns=\"http://schemas.cisco.com/ast/soap/\" xmlns:types=\"http://schemas.cisco.com/ast/soap/encodedTypes\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">";
		sAXLRequest += "<soap:Header>";
		sAXLRequest += "<tns:AstHeader>";
		sAXLRequest += "<SessionId xsi:type=\"xsd:string\">606</SessionId> ";
		sAXLRequest += "</tns:AstHeader>";
		sAXLRequest += "</soap:Header>";
		sAXLRequest += "<soap:Body soap:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">";
		sAXLRequest += "<tns:SelectCmDevice>";
		sAXLRequest += "<StateInfo xsi:type=\"xsd:string\" /> ";
		sAXLRequest += "<tns:CmSelectionCriteria xsi:type=\"tns:CmSelectionCriteria\">";
		sAXLRequest += "<MaxReturnedDevices xsi:type=\"xsd:unsignedInt\">200</MaxReturnedDevices> ";
		sAXLRequest += "<Class xsi:type=\"xsd:string\">Phone</Class> ";
		sAXLRequest += "<Model xsi:type=\"xsd:unsignedInt\">255</Model> ";
		sAXLRequest += "<Status xsi:type=\"xsd:string\">Any</Status> ";
		sAXLRequest += "<NodeName xsi:type=\"xsd:string\" /> ";
		sAXLRequest += "<SelectBy xsi:type=\"xsd:string\">Name</SelectBy> ";
		 sAXLRequest += "<SelectItems soapenc:arrayType=\"tns:SelectItem[" + size +
		 
				"]\" xsi:type=\"soapenc:Array\">";

		for (int i = startIndex; i <= endIndex; i++) {
			sAXLRequest += "<item xsi:type=\"tns:SelectItem\">";
			// Escapes &, < and > so a name cannot break the XML. & goes first so the entities made
			// by the later replacements are not escaped again, e.g. A&B<1> becomes
			// A&amp;B&lt;1&gt;.
			sAXLRequest += "<Item xsi:type=\"xsd:string\">" + phonename.get(i).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</Item> ";
			sAXLRequest += "</item>";
		}
		sAXLRequest += "</SelectItems>";
		sAXLRequest += " </tns:CmSelectionCriteria>";
		sAXLRequest += "</tns:SelectCmDevice>";
		sAXLRequest += "</soap:Body>";
		sAXLRequest += "</soap:Envelope> ";

		// Counts UTF-8 bytes rather than characters, so a name with non-ASCII letters still gives
		// the right length; é adds 2.
		sAXLSOAPRequest += sAXLRequest.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
		// The empty line ends the HTTP headers; everything after it is the body counted above.
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		boolean currentResponse = false;
		// Repeats only while the reply is a rate-control fault. A normal reply ends it through
		// currentResponse, and any exception leaves it by throwing.
		while (!currentResponse) {
			try {
				
			    X509TrustManager xtm = new MyTrustManager();
			    TrustManager mytm[] = {xtm};
			    
			    // A new SSL context is built on each attempt. Null key managers mean no client
			    // certificate is offered, and a null SecureRandom lets the provider use its
			    // default.
			    SSLContext ctx = SSLContext.getInstance("SSL");
			    ctx.init(null, mytm, null);
			    SSLSocketFactory sslFact = ctx.getSocketFactory();
			    
			    // A port string that is not a number throws NumberFormatException here, which the
			    // outer catch reports as HttpConnectionException.
			    socket = (SSLSocket) sslFact.createSocket(ipaddress, Integer.parseInt(port));
			    in = socket.getInputStream();

				ByteArrayOutputStream sb = new ByteArrayOutputStream(2048);
				bArray = new byte[2048];
				int ch = 0;
				int sum = 0;
				out = socket.getOutputStream();

				// Sent as UTF-8, the same encoding used to compute Content-Length.
				out.write(sAXLSOAPRequest.getBytes("utf-8"));

				// Reads until end of stream. With HTTP/1.0 and no keep-alive header, the server
				// closing the connection is what ends this loop. Bytes are gathered whole and
				// decoded once afterwards, so a multibyte character split across two reads stays
				// intact.
				while ((ch = in.read(bArray)) != -1) {
					sum += ch;
					sb.write(bArray, 0, ch);
				}
				in.close();
				out.close();
				socket.close();

				response = sb.toString("utf-8");

				// skip the HTTP headers and drop the ns1 prefix so the XPath below matches
				int beginIndex = response.indexOf("<?");

				// If the reply holds no "<?" declaration, indexOf gives -1 and substring throws,
				// which ends the method with HttpConnectionException.
				response = response.substring(beginIndex);

				response = response.replace("<ns1:", "<");
				response = response.replace("</ns1:", "</");

				// The marker still matches after the ns1 replacements above, because in it ns1:
				// appears in an attribute and in text, never right after "<".
				String errorinfo = "<faultcode xmlns:ns1=\"http://xml.apache.org/axis/\">ns1:Server.RateControl</faultcode>";

				if (response.contains(errorinfo)) {
					
					// server is rate limiting; wait and send the request again
					try{
						
						// Waits 10 000 ms. The while loop then sends the whole request again on a
						// new socket. An interrupt during the wait is only logged, so the retry
						// still happens.
						Thread.sleep(1000*10);
					}catch(Exception e){
						logger.error(" error ", e);
					}
					
					logger.info("wait for currentResponse");
					
				} else {

					// Set before parsing, so a parse error leaves through the rethrow below
					// instead of triggering another request.
					currentResponse = true;

					Document document = null;
					try {
						SAXReader reader = new SAXReader();
						// Makes the parse fail on any DOCTYPE in the reply rather than process a
						// document type declaration.
						reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
						document = reader.read(new StringReader(response));
						// Each match is one device entry nested under a node entry, so devices
						// from every node in the reply are collected together.
						List<Node> phonedevices = document
								.selectNodes("//soapenv:Envelope/soapenv:Body/SelectCmDeviceResponse/SelectCmDeviceResult/CmNodes/item/CmDevices/item");

						if (phonedevices != null && phonedevices.size() > 0) {
							for (int i = 0; i < phonedevices.size(); i++) {
								Node innerNode = phonedevices.get(i);
								// Each device is parsed again as its own document, so //Name and
								// //IpAddress search only that device instead of returning the
								// first match in the whole reply.
								Document innerdocument = DocumentHelper
										.parseText(innerNode.asXML());
								Node name = innerdocument
										.selectSingleNode("//Name");
								Node phoneip = innerdocument
										.selectSingleNode("//IpAddress");
								// If Name or IpAddress is absent, selectSingleNode returns null
								// and this line throws. Entries already put stay in the map. A
								// queried phone missing from the reply just gets no entry.
								phoneIpMAP.put(name.getText(), phoneip.getText());
							}
						}

					} catch (Exception e) {
						logger.error(" parse error ", e);
						// Passes the error to the outer catch, which replaces it with
						// HttpConnectionException.
						throw e;
					}

				}

			} catch (Exception e) {
				logger.error(" connect error ", e);
				// Every failure in the attempt, parse errors included, gets the same message; the
				// cause is kept only in the log.
				throw new HttpConnectionException("Network  Disconnectioned");
			} finally {
				if (socket != null) {
					try {
						// Also runs after the socket was closed above, where closing again has no
						// effect.
						socket.close();
					} catch (Exception e) {
						logger.error(" close error ", e);
					}
				}
			}
		}

	}

	/**
	 * Posts a soapGetStaticServiceList request to the control-center endpoint and prints the raw
	 * reply, headers included. Nothing is parsed or returned, so the caller sees only the printed
	 * text or an HttpConnectionException.
	 */
	public static void testService(String ipaddress, String authorization,
			String port) throws HttpConnectionException {

		String response = "";
		byte[] bArray = (byte[]) null;

		Socket socket = null;
		OutputStream out = null;
		InputStream in = null;

		String sAXLSOAPRequest = "";
		String sAXLRequest = "";

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "POST /controlcenterservice/services/ControlCenterServicesPort HTTP/1.0\r\n";
		sAXLSOAPRequest += "Charset: utf-8\r\n";
		sAXLSOAPRequest += ("Authorization: Basic " + authorization + "\r\n");
		sAXLSOAPRequest += "Accept: application/soap+xml, application/dime, multipart/related, text/*\r\n";
		sAXLSOAPRequest += "Content-Type: text/xml; charset=utf-8\r\n";
		sAXLSOAPRequest += "SOAPAction:http://schemas.cisco.com/ast/soap/action/#ControlCenterServices#soapGetServiceList\r\n";
		sAXLSOAPRequest += "Content-Length: ";

		sAXLRequest += "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
		sAXLRequest += "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">";
		sAXLRequest += "<soapenv:Body>";
		sAXLRequest += " <ns1:soapGetStaticServiceList soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:ns1=\"http://schemas.cisco.com/ast/soap/\">";
		sAXLRequest += "<ServiceInformationResponse xsi:type=\"xsd:string\">123</ServiceInformationResponse>";
		sAXLRequest += "</ns1:soapGetStaticServiceList>";
		sAXLRequest += "</soapenv:Body>";
		sAXLRequest += "</soapenv:Envelope>";

		// Uses the character count. This body is plain ASCII, so it equals the byte count that
		// getBytes sends.
		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		boolean currentResponse = false;

		try {
		
		    X509TrustManager xtm = new MyTrustManager();
		    TrustManager mytm[] = {xtm};
		    
		    SSLContext ctx = SSLContext.getInstance("SSL");
		    ctx.init(null, mytm, null);
		    SSLSocketFactory sslFact = ctx.getSocketFactory();
		    
		    socket = (SSLSocket) sslFact.createSocket(ipaddress, Integer.parseInt(port));
		    in = socket.getInputStream();
		   
			StringBuffer sb = new StringBuffer(2048);
			bArray = new byte[2048];
			int ch = 0;
			int sum = 0;
			out = socket.getOutputStream();

			out.write(sAXLSOAPRequest.getBytes());

			// Reads until the server closes the connection, decoding each chunk on its own with
			// the default charset.
			while ((ch = in.read(bArray)) != -1) {
				sum += ch;
				sb.append(new String(bArray, 0, ch));
			}
			in.close();
			out.close();
			socket.close();

			response = sb.toString();
			// Prints the reply unmodified, HTTP status line and headers included.
			System.out.println(response);
		} catch (Exception e) {
			logger.error(" connect error ", e);
			throw new HttpConnectionException("Network  Disconnectioned");
		} finally {
			// Runs whether or not the exchange failed, so the socket handed over here may be null
			// or already closed.
			SendAxlMessage.closeSocket(socket);
		}

	}

	/**
	 * Sends DoControlServices in SOAP multiRef form. The request element points to id0, which sets
	 * no node name, points its ControlType to id1 holding Restart, and lists the one service to
	 * act on. The reply is read to end of stream and then dropped, so returning normally only
	 * means no exception occurred.
	 */
	public static void soapDoControlServices(String ipaddress,
			String authorization, String port) throws HttpConnectionException {

		String response = "";
		byte[] bArray = (byte[]) null;

		Socket socket = null;
		OutputStream out = null;
		InputStream in = null;

		String sAXLSOAPRequest = "";
		String sAXLRequest = "";

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "POST /controlcenterservice/services/ControlCenterServicesPort HTTP/1.0\r\n";
		sAXLSOAPRequest += "Charset: utf-8\r\n";
		sAXLSOAPRequest += ("Authorization: Basic " + authorization + "\r\n");
		sAXLSOAPRequest += "Accept: application/soap+xml, application/dime, multipart/related, text/*\r\n";
		sAXLSOAPRequest += "Content-Type: text/xml; charset=utf-8\r\n";
		sAXLSOAPRequest += "SOAPAction:http://schemas.cisco.com/ast/soap/action/#ControlCenterServices#soapDoControlServices\r\n";
		sAXLSOAPRequest += "Content-Length: ";

		sAXLRequest += "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
		sAXLRequest += "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">";
		sAXLRequest += "<soapenv:Body>";
		sAXLRequest += "<ns1:DoControlServices soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:ns1=\"http://schemas.cisco.com/ast/soap/\">";
		// Each href must match the id attribute of a multiRef below; renaming one side alone
		// breaks the reference.
		sAXLRequest += "<ControlServiceRequest href=\"#id0\"/>";
		sAXLRequest += "</ns1:DoControlServices>";

		sAXLRequest += "<multiRef id=\"id0\" soapenc:root=\"0\" soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xsi:type=\"ns2:ControlServiceRequest\" xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:ns2=\"http://cisco.com/ccm/serviceability/soap/ControlCenterServices/\">";
		sAXLRequest += "<NodeName xsi:type=\"xsd:string\" xsi:nil=\"true\"/>";
		sAXLRequest += "<ControlType href=\"#id1\"/>";
		// The [1] in arrayType states how many items follow, so adding a service to the list means
		// raising this count too.
		sAXLRequest += "<ServiceList xsi:type=\"soapenc:Array\" soapenc:arrayType=\"xsd:string[1]\">";
		sAXLRequest += "<item>Self Provisioning IVR</item>";
		sAXLRequest += "</ServiceList>";
		sAXLRequest += "</multiRef>";

		sAXLRequest += "<multiRef id=\"id1\" soapenc:root=\"0\" soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xsi:type=\"ns3:ControlType\" xmlns:ns3=\"http://cisco.com/ccm/serviceability/soap/ControlCenterServices/\" xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\">Restart</multiRef>";

		sAXLRequest += "</soapenv:Body>";
		sAXLRequest += "</soapenv:Envelope>";

		// The character count equals the byte count only while the body stays ASCII, as it is
		// here.
		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		boolean currentResponse = false;

		try {			
		    X509TrustManager xtm = new MyTrustManager();
		    TrustManager mytm[] = {xtm};
		    
		    SSLContext ctx = SSLContext.getInstance("SSL");
		    ctx.init(null, mytm, null);
		    SSLSocketFactory sslFact = ctx.getSocketFactory();
		    
		    socket = (SSLSocket) sslFact.createSocket(ipaddress, Integer.parseInt(port));
		    in = socket.getInputStream();
			
			StringBuffer sb = new StringBuffer(2048);
			bArray = new byte[2048];
			int ch = 0;
			int sum = 0;

			out = socket.getOutputStream();

			out.write(sAXLSOAPRequest.getBytes());

			while ((ch = in.read(bArray)) != -1) {
				sum += ch;
				sb.append(new String(bArray, 0, ch));
			}
			in.close();
			out.close();
			socket.close();

			// The reply is kept only in this local and discarded on return; HTTP errors from the
			// server are not detected.
			response = sb.toString();

		} catch (Exception e) {
			logger.error(" connect error ", e);
			throw new HttpConnectionException("Network  Disconnectioned");
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}

	/**
	 * Sends the same body and SOAPAction as soapDoControlServices, restarting the one listed
	 * service. It differs only in printing the raw reply to standard output.
	 */
	public static void DoAllServices(String ipaddress, String authorization,
			String port) throws HttpConnectionException {

		String response = "";
		byte[] bArray = (byte[]) null;

		Socket socket = null;
		OutputStream out = null;
		InputStream in = null;

		String sAXLSOAPRequest = "";
		String sAXLRequest = "";

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "POST /controlcenterservice/services/ControlCenterServicesPort HTTP/1.0\r\n";
		sAXLSOAPRequest += "Charset: utf-8\r\n";
		sAXLSOAPRequest += ("Authorization: Basic " + authorization + "\r\n");
		sAXLSOAPRequest += "Accept: application/soap+xml, application/dime, multipart/related, text/*\r\n";
		sAXLSOAPRequest += "Content-Type: text/xml; charset=utf-8\r\n";
		sAXLSOAPRequest += "SOAPAction:http://schemas.cisco.com/ast/soap/action/#ControlCenterServices#soapDoControlServices\r\n";
		sAXLSOAPRequest += "Content-Length: ";

		sAXLRequest += "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
		sAXLRequest += "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">";
		sAXLRequest += "<soapenv:Body>";
		sAXLRequest += "<ns1:DoControlServices soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:ns1=\"http://schemas.cisco.com/ast/soap/\">";
		sAXLRequest += "<ControlServiceRequest href=\"#id0\"/>";
		sAXLRequest += "</ns1:DoControlServices>";

		sAXLRequest += "<multiRef id=\"id0\" soapenc:root=\"0\" soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xsi:type=\"ns2:ControlServiceRequest\" xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:ns2=\"http://cisco.com/ccm/serviceability/soap/ControlCenterServices/\">";
		sAXLRequest += "<NodeName xsi:type=\"xsd:string\" xsi:nil=\"true\"/>";
		sAXLRequest += "<ControlType href=\"#id1\"/>";
		sAXLRequest += "<ServiceList xsi:type=\"soapenc:Array\" soapenc:arrayType=\"xsd:string[1]\">";
		sAXLRequest += "<item>Self Provisioning IVR</item>";
		sAXLRequest += "</ServiceList>";
		sAXLRequest += "</multiRef>";

		sAXLRequest += "<multiRef id=\"id1\" soapenc:root=\"0\" soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xsi:type=\"ns3:ControlType\" xmlns:ns3=\"http://cisco.com/ccm/serviceability/soap/ControlCenterServices/\" xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\">Restart</multiRef>";
		sAXLRequest += "</soapenv:Body>";
		sAXLRequest += "</soapenv:Envelope>";

		// Same length rule as above: a character count that matches the bytes sent only while the
		// body is ASCII.
		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		boolean currentResponse = false;

		try {		
		    X509TrustManager xtm = new MyTrustManager();
		    TrustManager mytm[] = {xtm};
		    
		    SSLContext ctx = SSLContext.getInstance("SSL");
		    ctx.init(null, mytm, null);
		    SSLSocketFactory sslFact = ctx.getSocketFactory();
		    
		    socket = (SSLSocket) sslFact.createSocket(ipaddress, Integer.parseInt(port));
		    in = socket.getInputStream();
			
			StringBuffer sb = new StringBuffer(2048);
			bArray = new byte[2048];
			int ch = 0;
			int sum = 0;

			out = socket.getOutputStream();

			out.write(sAXLSOAPRequest.getBytes());

			while ((ch = in.read(bArray)) != -1) {
				sum += ch;
				sb.append(new String(bArray, 0, ch));
			}
			in.close();
			out.close();
			socket.close();

			response = sb.toString();

			// Shows the full reply, headers and any SOAP fault, since nothing here checks the
			// status.
			System.out.println(response);

		} catch (Exception e) {
			logger.error(" connect error ", e);
			throw new HttpConnectionException("Network  Disconnectioned");
		} finally {
			// Reached on success and failure alike, so the socket may be null or already closed
			// here.
			SendAxlMessage.closeSocket(socket);
		}

	}

	/**
	 * Runs one restart request against a fixed host on port 8443 with a literal credential. A
	 * failure prints the stack trace instead of ending with an uncaught exception.
	 */
	public static void main(String[] args) {
		try {
			soapDoControlServices("192.168.0.106", "USERNAME:PASSWORD", "8443");
		} catch (HttpConnectionException e) {
			e.printStackTrace();
		}
	}

}
