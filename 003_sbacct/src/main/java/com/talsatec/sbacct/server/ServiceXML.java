/*
 * Asks a remote SOAP service over SSL for phone devices by name and fills phoneIpMAP with each
 * device's name and IP address. getPhoneIPaddress builds the HTTP header and XML body by hand,
 * sends them over a raw SSLSocket, and reads until the server closes the stream. A rate-control
 * fault in the reply makes it wait ten seconds and resend the same request; any other reply is
 * parsed once through parseXml. Connection and I/O failures surface as HttpConnectionException,
 * while parse failures are only logged.
 */
package com.talsatec.sbacct.server;

import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyTrustManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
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
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

import sun.misc.BASE64Encoder;

public class ServiceXML {

	private static final Logger logger = Logger.getLogger(ServiceXML.class);

	// 解析xml文本，禁止DOCTYPE以防止外部实体注入
	private static Document parseXml(String text) throws DocumentException, SAXException {
		SAXReader reader = new SAXReader();
		// With this feature set, input that contains a DOCTYPE makes read throw, and the caller
		// catches and logs that.
		reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		return reader.read(new StringReader(text));
	}

	public static void getPhoneIPaddress(String ipaddress, String authorization, String port, List<String> phonename,
			Map<String, String> phoneIpMAP, int startIndex, int endIndex, int size) throws HttpConnectionException {
		String response = "";
		String headXml1 = null;

		byte[] bArray = null;
		Socket socket = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;
		// getBytes uses the platform default charset before the base64 step.
		authorization = new BASE64Encoder().encode(authorization.getBytes());

		sAXLSOAPRequest = "POST /realtimeservice/services/RisPort HTTP/1.0\r\n";
		sAXLSOAPRequest = sAXLSOAPRequest + "Charset: utf-8" + "\r\n";
		sAXLSOAPRequest = sAXLSOAPRequest + "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest = sAXLSOAPRequest + "Accept: application/soap+xml, application/dime, multipart/related, text/*"
				+ "\r\n";
		sAXLSOAPRequest = sAXLSOAPRequest + "Content-Type: text/xml; charset=utf-8" + "\r\n";
		sAXLSOAPRequest = sAXLSOAPRequest
				+ "SOAPAction:http://schemas.cisco.com/ast/soap/action/#RisPort#SelectCmDevice\r\n";
		sAXLSOAPRequest = sAXLSOAPRequest + "Content-Length: ";

		sAXLRequest = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>";
		sAXLRequest = sAXLRequest
				+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:tns=\"http://schemas.cisco.com/ast/soap/\" xmlns:types=\"http://schemas.cisco.com/ast/soap/encodedTypes\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">";
		sAXLRequest = sAXLRequest + "<soap:Header>";
		sAXLRequest = sAXLRequest + "<tns:AstHeader>";
		sAXLRequest = sAXLRequest + "<SessionId xsi:type=\"xsd:string\">606</SessionId> ";
		sAXLRequest = sAXLRequest + "</tns:AstHeader>";
		sAXLRequest = sAXLRequest + "</soap:Header>";
		sAXLRequest = sAXLRequest
				+ "<soap:Body soap:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">";
		sAXLRequest = sAXLRequest + "<tns:SelectCmDevice>";
		sAXLRequest = sAXLRequest + "<StateInfo xsi:type=\"xsd:string\" /> ";
		sAXLRequest = sAXLRequest + "<tns:CmSelectionCriteria xsi:type=\"tns:CmSelectionCriteria\">";
		sAXLRequest = sAXLRequest + "<MaxReturnedDevices xsi:type=\"xsd:unsignedInt\">200</MaxReturnedDevices> ";
		sAXLRequest = sAXLRequest + "<Class xsi:type=\"xsd:string\">Phone</Class> ";
		sAXLRequest = sAXLRequest + "<Model xsi:type=\"xsd:unsignedInt\">255</Model> ";
		sAXLRequest = sAXLRequest + "<Status xsi:type=\"xsd:string\">Any</Status> ";
		sAXLRequest = sAXLRequest + "<NodeName xsi:type=\"xsd:string\" /> ";
		sAXLRequest = sAXLRequest + "<SelectBy xsi:type=\"xsd:string\">Name</SelectBy> ";
		// size is written into the array type as given, while the loop below emits endIndex -
		// startIndex + 1 items with both bounds inclusive: indexes 0 to 9 give 10 items, and each
		// must be a valid index into phonename.
		sAXLRequest = sAXLRequest + "<SelectItems soapenc:arrayType=\"tns:SelectItem[" + size
				+ "]\" xsi:type=\"soapenc:Array\">";

		for (int i = startIndex; i <= endIndex; i++) {
			sAXLRequest = sAXLRequest + "<item xsi:type=\"tns:SelectItem\">";
			sAXLRequest = sAXLRequest + "<Item xsi:type=\"xsd:string\">" + phonename.get(i) + "</Item> ";
			sAXLRequest = sAXLRequest + "</item>";
		}

		sAXLRequest = sAXLRequest + "</SelectItems>";
		sAXLRequest = sAXLRequest + " </tns:CmSelectionCriteria>";
		sAXLRequest = sAXLRequest + "</tns:SelectCmDevice>";
		sAXLRequest = sAXLRequest + "</soap:Body>";
		sAXLRequest = sAXLRequest + "</soap:Envelope> ";

		// Content-Length counts UTF-8 bytes, not chars: a 1000-char body holding one two-byte
		// character gives 1001. The blank line after it ends the header.
		sAXLSOAPRequest = sAXLSOAPRequest + sAXLRequest.getBytes(Charset.forName("UTF-8")).length;
		sAXLSOAPRequest = sAXLSOAPRequest + "\r\n\r\n";
		sAXLSOAPRequest = sAXLSOAPRequest + sAXLRequest;
		boolean currentResponse = false;
		// Each pass opens a new socket and resends the whole request; only a rate-control fault
		// repeats the loop.
		while (!currentResponse) {
			try {
				X509TrustManager xtm = new MyTrustManager();
				TrustManager mytm[] = { xtm };
				SSLContext ctx;

				ctx = SSLContext.getInstance("SSL");
				ctx.init(null, mytm, null);
				SSLSocketFactory sslFact = ctx.getSocketFactory();

				socket = (SSLSocket) sslFact.createSocket(ipaddress, Integer.parseInt(port));
				in = socket.getInputStream();

				StringBuffer sb = new StringBuffer(2048);
				bArray = new byte[2048];
				int ch = 0;
				int sum = 0;
				out = socket.getOutputStream();
				out.write(sAXLSOAPRequest.getBytes(Charset.forName("UTF-8")));

				// The request line says HTTP/1.0, so the server closes the connection after its
				// reply, and reading until -1 collects the whole response.
				while ((ch = in.read(bArray)) != -1) {
					sum += ch;
					sb.append(new String(bArray, 0, ch));
				}
				in.close();
				out.close();
				socket.close();

				response = sb.toString();

				// Skips the HTTP headers by starting at the XML declaration; if none is found,
				// substring(-1) throws and the outer catch turns it into HttpConnectionException.
				int beginIndex = response.indexOf("<?");
				response = response.substring(beginIndex);
				// Removing the ns1 prefix lets the XPath below name SelectCmDeviceResponse and its
				// children without a namespace, while the soapenv prefix stays.
				response = response.replace("<ns1:", "<");
				response = response.replace("</ns1:", "</");

				headXml1 = "<faultcode xmlns:ns1=\"http://xml.apache.org/axis/\">ns1:Server.RateControl</faultcode>";

				if (response.contains(headXml1)) {
					try {
						// The loop resends after this pause and has no retry limit, so it repeats
						// until the fault stops appearing or an exception is thrown.
						Thread.sleep(10000);

					} catch (Exception e) {
						logger.error("error ", e);
					}
					logger.info(" wait for currentResponse");
				} else {
					// Set before parsing, so a parse failure still ends the loop, leaving
					// phoneIpMAP with whatever had already been added.
					currentResponse = true;

					// 将xml转成document

					Document document = null;
					try {
						document = parseXml(response);

						List<Node> phonedevices = document.selectNodes(
								"//soapenv:Envelope/soapenv:Body/SelectCmDeviceResponse/SelectCmDeviceResult/CmNodes/item/CmDevices/item");

						if (phonedevices != null && phonedevices.size() > 0) {

							for (int i = 0; i < phonedevices.size(); i++) {
								Node innerNode = phonedevices.get(i);

								// Each device is parsed again on its own so that //Name and
								// //IpAddress match that device rather than the first one in the
								// whole reply.
								Document innerdocument = parseXml(innerNode.asXML());

								// A device without Name or IpAddress gives null here, and the
								// NullPointerException below ends the loop early; devices with the
								// same name keep the last IP found.
								Node name = innerdocument.selectSingleNode("//Name");
								Node phoneip = innerdocument.selectSingleNode("//IpAddress");
								// 将设备名和固话IP放入MAP中
								phoneIpMAP.put(name.getText(), phoneip.getText());

							}

						}
					} catch (Exception e) {
						logger.error("parse response error ", e);
					}
				}

			} catch (Exception e) {
				logger.error("connect error ", e);
				throw new HttpConnectionException("Network  Disconnectioned");

			} finally {
				// Closes the socket when an exception skipped the close above; after a normal pass
				// the same socket is closed a second time.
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

	public static void main(String[] args) {

	}

}
