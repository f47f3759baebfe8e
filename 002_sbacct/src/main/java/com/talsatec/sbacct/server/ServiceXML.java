/*
 * Asks a RisPort SelectCmDevice SOAP service, over a raw SSL socket, for the IP addresses of a
 * range of phone names, and stores each name-to-address pair in the caller's map.
 * getPhoneIPaddress builds the HTTP/1.0 request by hand, reads until the server closes the
 * connection, strips the HTTP headers and parses the XML with dom4j. A rate-control fault makes it
 * wait and resend, and any other failure surfaces as HttpConnectionException.
 */
package com.talsatec.sbacct.server;

import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyTrustManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;

import sun.misc.BASE64Encoder;

public class ServiceXML {

	private final static Logger logger = Logger.getLogger(ServiceXML.class);
	
	/**
	 * Sends phonename[startIndex..endIndex], both ends inclusive, and writes size into the array
	 * type as given. The map is filled in place, and a repeated name keeps the last address
	 * returned.
	 */
	public static void getPhoneIPaddress(String ipaddress, String authorization, String port, List<String> phonename,
			Map<String, String> phoneIpMAP, int startIndex, int endIndex, int size) throws HttpConnectionException {
		String response = "";
		byte[] bArray = null;
		Socket socket = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;
		authorization = new BASE64Encoder().encode(authorization.getBytes());//设置身份验证
		sAXLSOAPRequest = "POST /realtimeservice/services/RisPort HTTP/1.0\r\n";
		sAXLSOAPRequest+="Charset: utf-8\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest+="Accept: application/soap+xml, application/dime, multipart/related, text/*\r\n";
		sAXLSOAPRequest+="Content-Type: text/xml; charset=utf-8\r\n";
		sAXLSOAPRequest+="SOAPAction:http://schemas.cisco.com/ast/soap/action/#RisPort#SelectCmDevice\r\n";
		sAXLSOAPRequest+="Content-Length: ";
		sAXLRequest="<?xml version=\"1.0\" encoding=\"UTF-8\" ?>";
		sAXLRequest+="<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:tns=\"http://schemas.cisco.com/ast/soap/\" xmlns:types=\"http://schemas.cisco.com/ast/soap/encodedTypes\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">";
		sAXLRequest+="<soap:Header>";
		sAXLRequest+="<tns:AstHeader>";
		sAXLRequest+="<SessionId xsi:type=\"xsd:string\">606</SessionId> ";
		sAXLRequest+="</tns:AstHeader>";
		sAXLRequest+="</soap:Header>";
		sAXLRequest+="<soap:Body soap:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">";
		sAXLRequest+="<tns:SelectCmDevice>";
		sAXLRequest+="<StateInfo xsi:type=\"xsd:string\" /> ";
		sAXLRequest+="<tns:CmSelectionCriteria xsi:type=\"tns:CmSelectionCriteria\">";
		sAXLRequest+="<MaxReturnedDevices xsi:type=\"xsd:unsignedInt\">200</MaxReturnedDevices> ";
		sAXLRequest+="<Class xsi:type=\"xsd:string\">Phone</Class> ";
		sAXLRequest+="<Model xsi:type=\"xsd:unsignedInt\">255</Model> ";
		sAXLRequest+="<Status xsi:type=\"xsd:string\">Any</Status> ";
		sAXLRequest+="<NodeName xsi:type=\"xsd:string\" /> ";
		sAXLRequest+="<SelectBy xsi:type=\"xsd:string\">Name</SelectBy> ";
		sAXLRequest+="<SelectItems soapenc:arrayType=\"tns:SelectItem[" + size + "]\" xsi:type=\"soapenc:Array\">";
		// Example: startIndex 0 and endIndex 2 give three item elements, for get(0) through
		// get(2), and each name is escaped first.
		for (int i = startIndex; i <= endIndex; i++) {
			sAXLRequest+="<item xsi:type=\"tns:SelectItem\">";
			sAXLRequest+="<Item xsi:type=\"xsd:string\">" + escapeXml(phonename.get(i)) + "</Item> ";
			sAXLRequest+="</item>";
		}
		sAXLRequest+="</SelectItems>";
		sAXLRequest+=" </tns:CmSelectionCriteria>";
		sAXLRequest+="</tns:SelectCmDevice>";
		sAXLRequest+="</soap:Body>";
		sAXLRequest+="</soap:Envelope> ";
		// Content-Length counts the UTF-8 bytes of the body, not its characters, so a non-ASCII
		// name adds its full byte count.
		sAXLSOAPRequest+=sAXLRequest.getBytes(Charset.forName("UTF-8")).length;//设置上下文长度
		sAXLSOAPRequest+="\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;
		boolean currentResponse = false;
		// Each pass opens a new socket and resends the whole request; the loop repeats only after
		// a rate-control fault.
		while (!currentResponse) {
			try {
				X509TrustManager xtm = new MyTrustManager();
				TrustManager mytm[] = { xtm };
				SSLContext ctx = SSLContext.getInstance("SSL");
				ctx.init(null, mytm, null);
				SSLSocketFactory sslFact = ctx.getSocketFactory();
				socket = (SSLSocket) sslFact.createSocket(ipaddress, Integer.parseInt(port));
				in = socket.getInputStream();
				ByteArrayOutputStream sb = new ByteArrayOutputStream(2048);
				bArray = new byte[2048];
				int ch = 0;
				int sum = 0;
				out = socket.getOutputStream();
				out.write(sAXLSOAPRequest.getBytes(Charset.forName("UTF-8")));
				// Under HTTP/1.0 the server closes the connection after replying, so reading to
				// end of stream collects the whole response.
				while ((ch = in.read(bArray)) != -1) {
					sum += ch;
					sb.write(bArray, 0, ch);
				}
				in.close();
				out.close();
				socket.close();
				
				response = sb.toString("UTF-8");
				// The body starts at the XML declaration. If the reply has no "<?", indexOf
				// returns -1 and substring throws, which ends as HttpConnectionException.
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);// 获取HTTP返回的内容
				// Dropping the ns1 prefix lets the XPath below name the response elements without
				// one.
				response = response.replace("<ns1:", "<");
				response = response.replace("</ns1:", "</");
				String errorinfo = "<faultcode xmlns:ns1=\"http://xml.apache.org/axis/\">ns1:Server.RateControl</faultcode>";
				// On a rate-control fault the code waits ten seconds, and currentResponse stays
				// false, so the request is sent again.
				if (response.contains(errorinfo)) {
					try {
						Thread.sleep(10000);
					} catch (Exception e) {
						logger.error("error ", e);
					}
					logger.info(" wait for currentResponse");
				}else {
					currentResponse = true;
					Document document = null;
					try {
						document = DocumentHelper.parseText(response);
						List<Node> phonedevices = document.selectNodes(
								"//soapenv:Envelope/soapenv:Body/SelectCmDeviceResponse/SelectCmDeviceResult/CmNodes/item" + "/CmDevices/item");
						if (phonedevices != null && phonedevices.size() > 0) {
							for (int i = 0; i < phonedevices.size(); i++) {
	
								Node innerNode = phonedevices.get(i);
	
								// Each device is parsed again on its own because an XPath starting
								// with // searches from the document root; on the full response it
								// would return the first Name of any device.
								Document innerdocument = DocumentHelper.parseText(innerNode.asXML());
	
								Node name = innerdocument.selectSingleNode("//Name");
	
								Node phoneip = innerdocument.selectSingleNode("//IpAddress");
	
								// A device without Name or IpAddress gives a null node here. The
								// resulting exception is logged, rethrown and then turned into
								// HttpConnectionException.
								phoneIpMAP.put(name.getText(), phoneip.getText());
	
							}
						}
					} catch (Exception e) {
						logger.error("parse error ", e);
						throw e;
					}
				}
			} catch (Exception e) {
				// Any failure ends the loop with this exception. The map may already hold the
				// pairs added before the failure.
				logger.error("connect error ", e);
				throw new HttpConnectionException("Network  Disconnectioned");
			} finally {
				if (socket != null) {
					try {
						socket.close();
					} catch (Exception e) {
						logger.error("close error ", e);
					}
				}
			}
		}
	}
	
	private static String escapeXml(String s) {
		// & is replaced first so that the entities added for <, > and " are not escaped a second
		// time.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
	
	public static void main(String[] args) {
	}
}
