/*
 * Sends AXL SOAP requests as raw HTTP/1.0 POSTs over SSL sockets and reads each whole reply back
 * as text. Each sender follows the same order: open an SSL socket with MyTrustManager,
 * Base64-encode the user:password string into a Basic Authorization header, wrap the body in a
 * SOAP envelope, write it, then read until the server closes the stream. sendmessage is the
 * general sender and throws HttpConnectionException on failure; it passes fault text to a logger
 * chosen by Global.currentConfig. The others catch their failures and signal them through an empty
 * string or false, usually with a message in a caller-supplied StringBuffer. Replies are cut to
 * the XML declaration, stripped of the ns namespace and prefix, then parsed with parseResponse and
 * queried by XPath.
 */
package com.talsatec.sbacct.server;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyTrustManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

import sun.misc.BASE64Encoder;

/**
 * 该类主要封装了使用socket实现发送和接收axl消息。
 * */
public class SendAxlMessage {

	/**
	 * Four named commons-logging channels. mainlog takes connection errors and the debug trace of
	 * each request and reply. modifyServer, newServer and phone receive the AXL fault messages
	 * that printErrorLog extracts, picked in sendmessage by Global.currentConfig.
	 */
	private static final Log logger= LogFactory.getLog("mainlog"); 
	private static final Log mlogger= LogFactory.getLog("modifyServer"); 
	private static final Log nlogger= LogFactory.getLog("newServer"); 
	private static final Log phonelogger= LogFactory.getLog("phone"); 

	/**
	 * @param axlmessage
	 * 只发送AXL消息，其它参数使用配置文件中配置的参数 *
	 * @return 
	 * @throws HttpConnectionException
	 */
	public static String sendmessage(String axlmessage) throws HttpConnectionException {

		// Joins the configured user id and password with a colon, the user:password form that HTTP
		// Basic authentication encodes, and targets the address and port held in CUCMServer.
		String authorization = CUCMServer.cucm_userid + ":"+ CUCMServer.cucm_password;
		// send message
		return sendmessage(authorization, CUCMServer.cucm_ip,CUCMServer.cucm_port, axlmessage);

	}
	/**
	 * Send message to server
	 * @param authorization { 用户名：密码}
	 * @param ip {CUCM IP地址}
	 * @param port CUCM端口号
	 * @param axlmessage 要发送的axl消息
	 * @return String 返回处理的结果
	 * @throws HttpConnectionException 
	 */  
	public static String sendmessage(String authorization, String ip, String port, String axlmessage) throws HttpConnectionException {
		// Starts as the empty string, so a failure swallowed by the outer Throwable handler still
		// returns "" rather than null, and the logging below works on a non-null value.
		String response = "";
		byte[] bArray=null;
		Socket socket=null;
		OutputStream out = null;
		InputStream in=null;
		String sAXLSOAPRequest = "";  
		String sAXLRequest = null;

		String  source=authorization;

		BASE64Encoder encoder = new BASE64Encoder();

		// Base64 of the credential bytes in the platform default charset; for example "a:b"
		// becomes "YTpi".
		authorization = encoder.encode(source.getBytes());

		// construct the HTTP header
		sAXLSOAPRequest = "POST /axl/ HTTP/1.0\r\n";
		// The Host header is fixed text and does not follow the ip and port arguments; only the
		// socket target uses those.
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: text/*\r\n";
		sAXLSOAPRequest += "Content-type: text/xml\r\n";
		// SOAPAction declares version 8.5, the same version as the axl namespace in the
		// listProcessNode and getLdapSystem bodies built in this class.
		sAXLSOAPRequest += "SOAPAction: \"CUCM:DB ver=8.5\"\r\n";
		sAXLSOAPRequest += "Content-length: ";

		// construct the SOAP Envelope and SOAP Body
		sAXLRequest="<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
		sAXLRequest += "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
		sAXLRequest += "<SOAP-ENV:Body>";
		
		// The caller's AXL element is inserted verbatim between the Body tags, so it must already
		// be well-formed XML; it may use the xsi prefix declared on the envelope.
		sAXLRequest += axlmessage;
		
		sAXLRequest += " </SOAP-ENV:Body> </SOAP-ENV:Envelope>";


		// Content-length counts the envelope's bytes in the default charset, the same encoding
		// out.write uses below, so the header matches what is sent even when the body holds
		// non-ASCII text.
		sAXLSOAPRequest += sAXLRequest.getBytes().length;
		// The empty line after the last header separates the headers from the SOAP body.
		sAXLSOAPRequest += "\r\n\r\n";

		sAXLSOAPRequest += sAXLRequest;
		
		try {
			try {
				// Decisions about the server certificate come from MyTrustManager; no key managers
				// are passed, so no client certificate is presented.
				X509TrustManager xtm = new MyTrustManager();
				TrustManager[] mytm = {xtm};
				SSLContext ctx = SSLContext.getInstance("SSL");
				ctx.init(null, mytm, null);
				SSLSocketFactory sslFact = ctx.getSocketFactory();
				socket = (SSLSocket) sslFact.createSocket(ip,Integer.parseInt(port));
				// Each read blocks for at most 300000 ms (5*60*1000), after which it throws and
				// the request is reported as a lost connection.
				socket.setSoTimeout(5*60*1000);

				// Initialise object to read the packet
				in = socket.getInputStream();
				ByteArrayOutputStream sb=new ByteArrayOutputStream(2048);
				int ch=0;
				int sum=0;
				bArray = new byte[2048];
				// Initialiase outputstream to set the request packet
				out = socket.getOutputStream();
				// The whole request is written in one call. The read loop then depends on the
				// server closing the stream, as HTTP/1.0 without keep-alive implies, because the
				// reply's length header is never parsed.
				out.write(sAXLSOAPRequest.getBytes());
				// Read the packet send by the server    
				while ((ch=in.read(bArray)) != -1) {
					sum+=ch;	
					// Only the ch bytes actually read are copied, so a short final read does not
					// append stale bytes left in the 2048-byte buffer.
					sb.write(bArray, 0, ch);
				
				}
				in.close();
				out.close();
				socket.close();
				// Decoding once after all reads keeps intact a multibyte character that straddles
				// two reads. The result still begins with the HTTP status line and headers ahead
				// of the XML.
				response = sb.toString();
			} catch (Exception e) {
				// Any failure from SSL setup, an unparsable port, connect, write or read lands
				// here. It is reported uniformly as HttpConnectionException after a 2000 ms pause.
				logger.error(" connect error ", e);
				Thread.sleep(2000);
				throw new HttpConnectionException("Network  Disconnectioned");
			} finally {
				// On the error path this is the only close; on success the socket is already
				// closed, and closing it again has no effect.
				closeSocket(socket);
			}
		} catch (Throwable e) {
			// Only HttpConnectionException is rethrown. Any other Throwable, such as an interrupt
			// during the pause, is dropped, and the method continues with response still "".
			if (e instanceof HttpConnectionException)
				throw (HttpConnectionException) e;
		}
		// Chooses the fault log: config 1 goes to newServer and 2 to modifyServer, both only while
		// Global.isClearDate is false. Config 3 goes to phone regardless of that flag, and any
		// other value logs no faults.
		if(Global.currentConfig==1&&!Global.isClearDate){
			printErrorLog(nlogger, response);
		}else if(Global.currentConfig==2&&!Global.isClearDate){
			printErrorLog(mlogger, response);
			
		}else if(Global.currentConfig==3){
			printErrorLog(phonelogger, response);
			
		}
		// The request body and raw reply are traced at debug level on mainlog after fault logging.
		// This happens for successful replies and for swallowed failures alike.
		logger.debug(axlmessage); 
		logger.debug(response); 

	
		return response;
	}

	private static void closeSocket(Socket socket) {
		// Null means socket creation failed, so there is nothing to close; a close error is logged
		// at debug level only and not propagated.
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				logger.debug(" close socket error ", e);
			}
		}
	}

	/**
	 * 解析服务器返回的XML，不允许DOCTYPE声明
	 * @param text XML字符串
	 * @return Document
	 * @throws DocumentException
	 */
	private static Document parseResponse(String text) throws DocumentException {
		// A fresh reader is built on each call, so no parser state is shared between concurrent
		// callers.
		SAXReader reader = new SAXReader();
		try {
			// Rejecting DOCTYPE declarations makes any reply carrying one fail to parse. A parser
			// that does not know this feature throws SAXException, which is rewrapped so callers
			// only handle DocumentException.
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (SAXException e) {
			throw new DocumentException(e.getMessage(), e);
		}
		return reader.read(new StringReader(text));
	}

	/**
	 * 输出错误信息
	 * @param mylog Log对象
	 * @param response 返回的字符串
	 */
	private static void printErrorLog(Log mylog,String response){
		//该方法错略判断错误
		try {
			
			// Replies containing the text UNIQUE INDEX are skipped entirely and produce no log
			// line.
			if(response.contains("UNIQUE INDEX")){
				return;
			}
			// Drops the HTTP headers by cutting at the XML declaration. With no declaration,
			// indexOf gives -1 and substring throws; the catch below only prints the stack trace.
			int beginIndex = response.indexOf("<?");			
			response=response.substring(beginIndex);
			// Removing the ns namespace declaration and the ns: prefixes turns the AXL elements
			// into unqualified names, which the XPath expressions in this class rely on.
			response= response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response= response.replace("<ns:", "<");
			response= response.replace("</ns:", "</");
			
			Document document=null;
				document = parseResponse(response); 

			// Selects each axlError inside a SOAP Fault detail; a reply without a fault yields no
			// nodes, and nothing is logged.
			List<Node> nodes = document.selectNodes( "//soapenv:Envelope/soapenv:Body/soapenv:Fault/detail/axlError" );
			if(nodes!=null&&nodes.size()>0){
	
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					// Each error is reparsed as its own document because an XPath starting with //
					// searches from the document root. Querying the original document would always
					// find the first axlmessage.
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML()); 
					
					String axlmessage=innerdocument.selectSingleNode("//axlmessage").getText();
					
					// Messages containing "was not found" are not logged; every other one is
					// logged as a 500 error on the chosen logger.
					if(!axlmessage.contains("was not found")){
						mylog.error(" The remote server returned an error: (500) "+axlmessage);
					}
				
				}		
		
				return;
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Unlike sendmessage, this reports failures as text in errorinfo and returns "" instead of
	 * throwing. The socket is opened before the request is built, so an unreachable host returns
	 * at once, with each catch mapping one failure type to a fixed message.
	 */
	public static String sendMessageNOReconnect(String authorization, String ip, String port, String axlmessage,StringBuffer errorinfo){
		String response = "";
		byte[] bArray=null;
		Socket socket=null;
		try {
			X509TrustManager xtm = new MyTrustManager();
			TrustManager[] mytm = {xtm};
			SSLContext ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);
			SSLSocketFactory sslFact = ctx.getSocketFactory();
			socket = (SSLSocket) sslFact.createSocket(ip,Integer.parseInt(port));
		}catch (NoSuchAlgorithmException e) {
			logger.error(" particular cryptographic algorithm is requested but is not available in this environment: " ,e);
			errorinfo.append("particular cryptographic algorithm is requested but is not available in this environment");
			return "";
			} catch (KeyManagementException e) {
			logger.error(" key Managerment error: " ,e);
		errorinfo.append("key Managerment error");
		return "";
		} catch (NumberFormatException e) {
			logger.error(" Port format error: " ,e);
		errorinfo.append("Port format error");
		return "";
		}catch (UnknownHostException e) {
		logger.error(" Error connecting to host: " ,e);
		errorinfo.append("Could not reach a Unified CM at the IP Address Listed ");
		return "";
		} catch (IOException e) {
			logger.error(" Error sending/receiving from server:",e);
			errorinfo.append("Could not reach a Unified CM at the IP Address Listed");
			return "";
		} catch (Exception e) {
			logger.error(" Unknown exception ",e);
			errorinfo.append("Unknown exception ");
			return ""; 
		}
		
		OutputStream out = null;
		InputStream in=null;
		String sAXLSOAPRequest = "";  
		String sAXLRequest = null;

		String  source=authorization;

		BASE64Encoder encoder = new BASE64Encoder();

		authorization = encoder.encode(source.getBytes());

		// construct the HTTP header
		sAXLSOAPRequest = "POST /axl/ HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: text/*\r\n";
		sAXLSOAPRequest += "Content-type: text/xml\r\n";
		sAXLSOAPRequest += "SOAPAction: \"CUCM:DB ver=8.5\"\r\n";
		sAXLSOAPRequest += "Content-length: ";

		// construct the SOAP Envelope and SOAP Body
		sAXLRequest="<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
		sAXLRequest += "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
		sAXLRequest += "<SOAP-ENV:Body>";
		
		sAXLRequest += axlmessage;
		
		sAXLRequest += " </SOAP-ENV:Body> </SOAP-ENV:Envelope>";


		// Content-length here is the envelope's character count, not its encoded byte count.
		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";

		sAXLSOAPRequest += sAXLRequest;
		try {
			// Initialise object to read the packet
			in = socket.getInputStream();
			StringBuffer sb=new StringBuffer(2048);
			int ch=0;
			int sum=0;
			bArray = new byte[2048];
			// Initialiase outputstream to set the request packet
			out = socket.getOutputStream();
			out.write(sAXLSOAPRequest.getBytes());
			// Read the packet send by the server    
			while ((ch=in.read(bArray)) != -1) {
				sum+=ch;	
				// Each chunk is decoded on its own with the default charset before it is appended.
				sb.append(new String(bArray, 0, ch));
			}
			socket.close();
			
			response = sb.toString();
			// A 401 status line anywhere in the reply is treated as a credential failure:
			// errorinfo gets the message, and the caller receives "" rather than the reply text.
			int auth=response.indexOf("HTTP/1.1 401 Unauthorized");
			
			if(auth!=-1){
				errorinfo.append("Invalid Username and/or Password.  Please try again");
				return "";
			}
			
			return response;
			
		} catch (Exception e) {
			logger.error(" Connect error ",e);
			errorinfo.append("Connect Error");
			// A read failure returns response, which is still "" because it is only assigned after
			// the loop finishes.
			return response;
		} finally {
			// On success the socket is already closed; this closes it when the write or read
			// threw.
			closeSocket(socket);
		}
		
	}

	/**
	 * 获取Publisher节点名称
	 * @param authorization { 用户名：密码}
	 * @param ip {CUCM IP地址}
	 * @param port CUCM端口号
	 * @param errorinfo 错误信息
	 * @return String 返回Publisher节点名称
	 */
	
	public static String getProcessNode(String authorization, String ip, String port,	StringBuffer errorinfo)  {
		// Returns the name of the process node whose nodeUsage is Publisher, or "" when none
		// matches or any step fails. With several Publisher nodes, the last one listed wins
		// because each match overwrites the previous one.
		String processNodeName="";
		String axlmessage="";
		String response="";
		
		axlmessage+="<axl:listProcessNode xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage+=" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage+="sequence=\"12345\">";
		// The % name pattern asks for every process node, and returnedTags limits each entry to
		// its name and nodeUsage.
		axlmessage+="<searchCriteria><name>%</name></searchCriteria><returnedTags><name/><nodeUsage/></returnedTags>";
		axlmessage+="</axl:listProcessNode>";
		byte[] bArray = null;
		Socket socket = null;
		try {
			X509TrustManager xtm = new MyTrustManager();
			TrustManager[] mytm = {xtm};
			SSLContext ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);
			SSLSocketFactory sslFact = ctx.getSocketFactory();
			socket = (SSLSocket) sslFact.createSocket(ip, Integer.parseInt(port));
		} catch (NoSuchAlgorithmException e) {
			logger.error(" particular cryptographic algorithm is requested but is not available in this environment: " + e.getMessage());
			errorinfo.append("particular cryptographic algorithm is requested but is not available in this environment");
			return "";
		} catch (KeyManagementException e) {
			logger.error(" key Managerment error: " ,e);
		errorinfo.append("key Managerment error");
		return "";
		} catch (NumberFormatException e) {
			logger.error(" Port format error: " ,e);
		errorinfo.append("Port format error");
		return "";
		}catch (UnknownHostException e) {
		logger.error(" Error connecting to host: " ,e);
		errorinfo.append("Could not reach a Unified CM at the IP Address Listed ");
		return "";
		} catch (IOException e) {
			logger.error(" Error sending/receiving from server:",e);
			errorinfo.append("Could not reach a Unified CM at the IP Address Listed");
			return "";
		} catch (Exception e) {
			logger.error(" Unknown exception ",e);
			errorinfo.append("Unknown exception ");
			return "";
		}

		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		String source = authorization;

		BASE64Encoder encoder = new BASE64Encoder();

		authorization = encoder.encode(source.getBytes());

		// construct the HTTP header
		sAXLSOAPRequest = "POST /axl/ HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: text/*\r\n";
		sAXLSOAPRequest += "Content-type: text/xml\r\n";
		sAXLSOAPRequest += "SOAPAction: \"CUCM:DB ver=8.5\"\r\n";
		sAXLSOAPRequest += "Content-length: ";

		// construct the SOAP Envelope and SOAP Body
		sAXLRequest = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
		sAXLRequest += "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
		sAXLRequest += "<SOAP-ENV:Body>";

		sAXLRequest += axlmessage;

		sAXLRequest += " </SOAP-ENV:Body> </SOAP-ENV:Envelope>";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";

		sAXLSOAPRequest += sAXLRequest;
		

		try {
			// Initialise object to read the packet
			in = socket.getInputStream();
			StringBuffer sb = new StringBuffer(2048);
			int ch = 0;
			int sum = 0;
			bArray = new byte[2048];
			// Initialiase outputstream to set the request packet
			out = socket.getOutputStream();
			out.write(sAXLSOAPRequest.getBytes());
			// Read the packet send by the server
			while ((ch = in.read(bArray)) != -1) {
				sum += ch;
				sb.append(new String(bArray, 0, ch));
				}
			socket.close();
			
			response = sb.toString();
			// Two reply texts are checked in order: a 401 status line maps to a credential
			// message, and the version-not-available fault maps to a version message. Either one
			// returns "" at once.
			int auth = response.indexOf("HTTP/1.1 401 Unauthorized");
			
			if (auth != -1) {
				errorinfo.append("Invalid Username and/or Password.  Please try again");
				return "";
			}
			int avai = response.indexOf("The specified version is not available.");
			if (avai != -1) {
				errorinfo.append("The CM version is not available.");
					return "";
				}
			}catch(Exception e){
				// A read failure is logged and noted, but execution continues. An empty reply then
				// makes the check below append a second message and return "".
				logger.error(" connect error ",e);
				errorinfo.append("Unknown exception");
			} finally {
				closeSocket(socket);
			}
		// An empty reply, or one without an XML declaration, cannot be parsed, so both end with an
		// error message and "".
		if(CCTUtil.isEmptyStr(response)){
			errorinfo.append("Unknown exception");
			return "";
		}
		int beginIndex = response.indexOf("<?");

		if(beginIndex==-1){
			errorinfo.append("Unknown exception");
			return "";
		}
		response=response.substring(beginIndex);

		response= response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

		response= response.replace("<ns:", "<");

		response= response.replace("</ns:", "</");

		SAXReader reader = new SAXReader();

		Document document=null;
		try {
			document = parseResponse(response);
			// Each entry under listProcessNodeResponse is one processNode. The unprefixed names
			// match only because the ns: prefixes were stripped above.
			List<Node> nodes = document.selectNodes( "//soapenv:Envelope/soapenv:Body/listProcessNodeResponse/return/processNode" );

			if(nodes!=null&&nodes.size()>0){

				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);

					// Reparsed alone so that //name and //nodeUsage match inside this node rather
					// than the first node of the whole reply.
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());

					Node name = innerdocument.selectSingleNode("//name");

					Node usage = innerdocument.selectSingleNode("//nodeUsage");

					if ("Publisher".equals(usage.getText())) {
						processNodeName = name.getText();
					}

					}
				// Reached whenever at least one node was listed, even if none was a Publisher; in
				// that case processNodeName is still "".
				return processNodeName;
				}
			} catch (DocumentException e) {
			e.printStackTrace();
			errorinfo.append("Unknown exception ");
			}

		return processNodeName;

	}

	/**
	 * 
	 * 该方法主要用于判断用户输入的IP和端口是否可以连通。 *
	 * @param ip CUCM IP地址
	 * @param port CUCM端口号
	 * @return
	 */
	public static boolean initConnection(String ip, String port) {
		// Returns true only when an SSL socket to ip:port can be created. Nothing is written, so
		// the handshake is never started, and success shows only that a TCP connection was
		// accepted.
		try {
			X509TrustManager xtm = new MyTrustManager();
			TrustManager[] mytm = {xtm};
			SSLContext ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);
			SSLSocketFactory sslFact = ctx.getSocketFactory();
			Socket socket = (SSLSocket) sslFact.createSocket(ip,Integer.parseInt(port));
			socket.close();
			return true;

			} catch (NoSuchAlgorithmException e) {
			logger.error(" particular cryptographic algorithm is requested but is not available in this environment: " ,e);
			return false;
		} catch (KeyManagementException e) {
			logger.error(" key Managerment error: " ,e);
			return false;
		} catch (NumberFormatException e) {
			logger.error(" Port format error: " ,e);
			return false;
		} catch (UnknownHostException e) {
			logger.error(" Error connecting to host: " ,e);
			return false;
		} catch (IOException e) {
			logger.error(" Error sending/receiving from server:",e);
			return false;
		} catch (Exception e) {
			logger.error(" Connection Error ",e);
			return false;
		} 
	}

	/**
	 * 
	 * 该方法主要用于在发送Axl消息后，接收消息出错的时候再连接一次。
	 * 
	 * @return 返回连接结果
	 */
	public static boolean reConnection(String ip, String port) {
		// Tries initConnection up to three times, each after a one-second pause, and returns true
		// at the first success. If all three fail, it returns false after about three seconds plus
		// connect time.
		boolean flag = false;
		for (int i = 0; i < 3; i++) {
			Thread.currentThread();
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e1) {
				// An interrupted pause is printed, and the attempt still runs.
				e1.printStackTrace();
			}
			if (i == 0)
				logger.error("  Try First Reconnection");
			if (i == 1)
				logger.error("  Try Second Reconnection");
			if (i == 2)
				logger.error("  Try Third Reconnection");
			if (initConnection(ip, port)) {
				flag = true;
				break;
			}
		}
		return flag;
	}
	/**
	 * 
	 * 该方法主要用于在发送Axl消息后，接收消息出错的时候再连接一次。该方法使用配置文件中配置的参数
	 * 
	 * @return 返回连接结果
	 */
	public static boolean reConnection() {
		// Runs the same retry loop against the address and port held in CUCMServer.
		return reConnection(CUCMServer.cucm_ip, CUCMServer.cucm_port);
	}
	
	/**
	 * 
	 * 
	 * @param ip CUCM IP地址
	 * @param port CUCM端口号
	 * @param authorization { 用户名：密码}
	 * @param cucmname CUCM节点名
	 * @param version 返回当前的CUCM版本号
	 * @param errorinfo 错误信息
	 * @return 连接结果True（成功），False（失败）
	 */
	public static boolean ConnectionTest(String ip, String port,String authorization,String cucmname,StringBuffer version,StringBuffer errorinfo){
		// Checks credentials and a node name in one request: it asks getCCMVersion about the node
		// cucmname. A reply holding a version element counts as success, and its text is appended
		// to version; failures append a message to errorinfo and return false.
		boolean flag=false;
		Socket socket=null;
		try {
			X509TrustManager xtm = new MyTrustManager();
			TrustManager[] mytm = {xtm};
			SSLContext ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);
			SSLSocketFactory sslFact = ctx.getSocketFactory();
			socket = (SSLSocket) sslFact.createSocket(ip,Integer.parseInt(port));
		}catch (NoSuchAlgorithmException e) {
			logger.error(" particular cryptographic algorithm is requested but is not available in this environment: " ,e);
			errorinfo.append("particular cryptographic algorithm is requested but is not available in this environment");
			return false;
		} catch (KeyManagementException e) {
			logger.error(" key Managerment error: " ,e);
			errorinfo.append("key Managerment error");
			return false;
		} catch (NumberFormatException e) {
			logger.error(" Port format error: " ,e);
			errorinfo.append("Port format error");
			return false;
		}catch (UnknownHostException e) {
			logger.error(" Error connecting to host: " ,e);
			errorinfo.append("Could not reach a Unified CM at the IP Address Listed ");
			return false;
		} catch (IOException e) {
			logger.error(" Error sending/receiving from server:",e);
			errorinfo.append("Could not reach a Unified CM at the IP Address Listed");
			return false;
		} catch (Exception e) {
			logger.error(" Connection Error ",e);
			errorinfo.append("Connection Error  ");
			return false;
		} 
		
		byte[] bArray=null;
	 OutputStream out = null;
		InputStream in=null;
		String sAXLSOAPRequest = "";  
		String sAXLRequest = null;

		String  source=authorization;

		BASE64Encoder encoder = new BASE64Encoder();

		authorization = encoder.encode(source.getBytes());

		// construct the HTTP header
		sAXLSOAPRequest = "POST /axl/ HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: text/*\r\n";
		sAXLSOAPRequest += "Content-type: text/xml\r\n";
		// This request uses the 7.1 SOAPAction with the 6.0 axl namespace, unlike the 8.5 requests
		// elsewhere in the class.
		sAXLSOAPRequest += "SOAPAction: \"CUCM:DB ver=7.1\"\r\n";
		sAXLSOAPRequest += "Content-length: ";

		// construct the SOAP Envelope and SOAP Body
		sAXLRequest="<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
		sAXLRequest += "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
		sAXLRequest += "<SOAP-ENV:Body>";
		
		sAXLRequest += "<axl:getCCMVersion xmlns:axl=\"http://www.cisco.com/AXL/API/6.0\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/6.0 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		// cucmname is inserted as raw text into the element.
		sAXLRequest += "<processNodeName>"+cucmname+"</processNodeName>";
		sAXLRequest += "</axl:getCCMVersion>";

		
		sAXLRequest += " </SOAP-ENV:Body> </SOAP-ENV:Envelope>";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {
			// Initialise object to read the packet
			in = socket.getInputStream();
			StringBuffer sb=new StringBuffer(2048);
			int ch=0;
			int sum=0;
			bArray = new byte[2048];
			// Initialiase outputstream to set the request packet
			out = socket.getOutputStream();
			out.write(sAXLSOAPRequest.getBytes());
			// Read the packet send by the server    
			while ((ch=in.read(bArray)) != -1) {
				sum+=ch;	
				sb.append(new String(bArray, 0, ch));
				}
			socket.close();
			String temp=sb.toString();
					try {
					int auth=temp.indexOf("HTTP/1.1 401 Unauthorized");
					if(auth!=-1){
						errorinfo.append("Invalid Username and/or Password.  Please try again");
						return false;
					}
					// Takes the text between the first <version> and the first </version>. For
					// "<r><version>1.0</version></r>", beginIndex is 3, the start becomes 3+9=12,
					// endIndex is 15, and "1.0" is appended.
					int beginIndex = temp.indexOf("<version>");
					int endIndex=temp.indexOf("</version>");	
					if(beginIndex!=-1&&endIndex!=-1){
						version.append(temp.substring( beginIndex+"<version>".length(),  endIndex));
						return true;
					}else{
						// Without a version element, the reply is treated as rejecting the node
						// name, and the raw reply is logged.
						errorinfo.append("Invalid first Unified CM node \n");
						logger.error(" connect error :"+temp);
				
						return false;
					}
					}catch (StringIndexOutOfBoundsException stre ) {
						logger.error(" connect error :"+temp);
						errorinfo.append("Unified CM return error message");
						
						return false;
					}
		} catch (Exception e) {
			e.printStackTrace();
			logger.error(" connect error "+e.getMessage());
			errorinfo.append("Unknown exception ");

			return false;
		} finally {
			closeSocket(socket);
		}
	}
	/**
	 * 通过AXL消息获得LDAP同步信息
	 * @param authorization { 用户名：密码}
	 * @param ip {CUCM IP地址}
	 * @param port CUCM端口号
	 * @param info 返回LDAP同步状态
	 * @return boolean 解析结果
	 */
	public static boolean getLdapSyncStatus(String authorization, String ip,	String port, StringBuffer info) {
		// Starts true, so only a missing XML declaration or a parse failure yields false. Any
		// other Throwable during the lookup is ignored, and true is kept.
		boolean result=true;
		String axlmessage = "";
		axlmessage += "<axl:getLdapSystem xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "</axl:getLdapSystem>";

		// A fresh StringBuffer collects and discards the sender's error text. Transport and
		// credential failures therefore show up here only as an empty reply, and so as a false
		// result.
		String response  =  sendMessageNOReconnect(authorization,   ip,   port,
			axlmessage, new StringBuffer());

		int beginIndex = response.indexOf("<?");
		if(beginIndex==-1){
			return false;
		}
		response=response.substring(beginIndex);

		response= response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

		response= response.replace("<ns:", "<");

		response= response.replace("</ns:", "</");

		SAXReader reader = new SAXReader();

		Document document=null;
		try {
			document = parseResponse(response);
			
			// When syncEnabled is absent, the method still returns true and leaves info unchanged,
			// so callers must check info as well as the result.
			Node Sync = document.selectSingleNode( "//soapenv:Envelope/soapenv:Body/getLdapSystemResponse/return/ldapSystem/syncEnabled" );
			if(Sync!=null){
				info.append(Sync.getText());
			}
		} catch (DocumentException e) {
			result=false;
		} catch (Throwable e) {
			// 其它错误忽略，保留当前结果
		}
		
		
		return result;
	
	}

	public static void main(String[] args) {
		
		

		// Runs a single version check with fixed arguments and discards both result buffers and
		// the returned flag.
		ConnectionTest("10.4.48.110","8443","username:password","CUCM-Pub1",new StringBuffer(),new StringBuffer() );
						


	}
	/**
	 * Compares the server's process node names with the up to five names held in data. It returns
	 * true when every compared pair matches or the local entry is null or empty, and also when the
	 * reply lists no nodes. It returns false on a mismatch or failure, appending mismatch messages
	 * to errorinfo.
	 */
	public static boolean ConnectionTestNode(String ip, String port,String authorization,OverviewVO data,StringBuffer version,StringBuffer errorinfo){
	
		
		boolean flag=false;
		
		
		
		String axlmessage="<axl:listProcessNode xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage+=" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage+="sequence=\"12345\">";
		axlmessage+="<searchCriteria><name>%</name></searchCriteria><returnedTags><name/><nodeUsage/></returnedTags>";
		
		axlmessage+="</axl:listProcessNode>";
		String response="";
		try {
			// A connection failure is only printed, and response stays "". The substring below
			// then throws, and the method returns false with an error message.
			response = SendAxlMessage.sendmessage(authorization, ip,	port,	axlmessage);
		} catch (HttpConnectionException e) {
			e.printStackTrace();
		}
		int beginIndex;
		try{
			try{
			
			beginIndex = response.indexOf("<?");
			response=response.substring(beginIndex);
			response= response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response= response.replace("<ns:", "<");
			response= response.replace("</ns:", "</");

			Document document = parseResponse(response); 
			
		
			List<Node> nodes = document.selectNodes( "//soapenv:Envelope/soapenv:Body/listProcessNodeResponse/return/processNode" );
			List<String> nodenames=new ArrayList<>();
				if(nodes!=null&&nodes.size()>0){
				
				for (int i = 0; i < nodes.size(); i++) {
					UserInfoVO user=new UserInfoVO();
						Node parentnode = nodes.get(i);
					
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML()); 
					
					String name=innerdocument.selectSingleNode("//name").getText();
					
						// The first listed node is left out and taken as the publisher, so
						// nodenames holds the remaining nodes in reply order.
						if(i==0){
							//当是第一个的时候不添加到节点名称列表，默认为pub。
						}else{
							nodenames.add(name);
						}
				}
			}
			flag=false;
			// Five local entries in fixed order, first to fifth; null entries are kept so that
			// positions stay aligned with index i.
			List<String> localNodeNames=new ArrayList<String>();
			
			localNodeNames.add(data.getFirstcucm());
			localNodeNames.add(data.getSecondcucm());
			localNodeNames.add(data.getThirdcucm());
			localNodeNames.add(data.getFourthcucm());
			localNodeNames.add( data.getFifthcucm());
			
			// Compares each collected name with the local entry at the same index. At most five
			// pairs are compared, since the loop stops once i exceeds 4, and null server names are
			// skipped.
			for (int i = 0; i < nodenames.size(); i++) {
						String servernodename=nodenames.get(i);
						if(servernodename!=null){
						if(i>4){
							
							break;
						}
				
							String localnodename=localNodeNames.get(i);
							
							// A null or empty local entry means no check at that position; equal
							// names pass.
							if(localnodename==null||"".equals(localnodename)||localnodename.equals(servernodename)){
									continue;
							}
							
						// A mismatch at positions 1 to 4 appends a message naming that position; a
						// mismatch at position 0 sets the flag without any message.
						if(i==1){
				errorinfo.append("Invalid second Unified CM node \n");
							
						}
						if(i==2){
			errorinfo.append("Invalid third Unified CM node \n");
						
						}
						if(i==3){
				errorinfo.append("Invalid fourth Unified CM node \n");
							
						}
						if(i==4){
				errorinfo.append("Invalid fifth Unified CM node \n");
						
						}
						
							flag=true;
						}
			
			}
			}catch(Exception e){
				logger.info(e.getMessage());
				e.printStackTrace();
				// Rethrown after logging so the outer handlers decide the message:
				// StringIndexOutOfBoundsException maps to the server-error text, and anything else
				// maps to Unknown exception.
				throw e;
			}
			
			// flag records any mismatch, so the result is true only when none was found.
			return !flag;
			
			}catch (StringIndexOutOfBoundsException stre ) {
				logger.error(" connect error :"+response);
				errorinfo.append("Unified CM return error message");
				return false;
			}catch(Exception e)
		{
				e.printStackTrace();
				logger.error(" connect error "+e.getMessage());
				errorinfo.append("Unknown exception ");
				
				return false;
		}
		
	}

}
