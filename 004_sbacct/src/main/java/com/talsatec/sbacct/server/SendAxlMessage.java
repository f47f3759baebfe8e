/*
 * Sends SOAP requests over a raw TLS socket to a remote server's /axl/ endpoint, then returns or
 * inspects the raw HTTP reply. Each request is built by hand: the user:password string is
 * Base64-encoded into a Basic header, an HTTP/1.0 POST header with SOAPAction and Content-length
 * is written, and the XML is wrapped in a SOAP envelope. The sendmessage overloads take connection
 * settings from CUCMServer's static fields when not given, and throw HttpConnectionException on
 * network failure. They also route server faults through printErrorLog to a logger picked by
 * Global.currentConfig. sendMessageNOReconnect, getProcessNode and ConnectionTest never throw;
 * they append problems to a caller-supplied StringBuffer and return "" or false, while
 * initConnection and reConnection only probe that the port accepts a connection.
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

public class SendAxlMessage {
	/**
	 * Main logger: gets connect and parse errors from every method and, at debug level, each
	 * message and raw reply passed through the sendmessage overloads.
	 */
	private static final Log logger = LogFactory
			.getLog("mainlog");
	/**
	 * Receives server fault messages when Global.currentConfig is 2 and Global.isClearDate is
	 * false.
	 */
	private static final Log mlogger = LogFactory
			.getLog("modifyServer");
	/**
	 * Receives server fault messages when Global.currentConfig is 1 and Global.isClearDate is
	 * false.
	 */
	private static final Log nlogger = LogFactory.getLog("newServer");
	/**
	 * Receives server fault messages whenever Global.currentConfig is 3; Global.isClearDate is not
	 * checked for this case.
	 */
	private static final Log phonelogger = LogFactory.getLog("phone");
	
	/**
	 * Uses the host, port and credentials held in CUCMServer's static fields, sends with the 8.5
	 * SOAPAction, and parses faults with the 8.5 namespace stripped.
	 */
	public static String sendmessage(String axlmessage )
			throws HttpConnectionException {
		String authorization = CUCMServer.cucm_userid + ":" + CUCMServer.cucm_password;
		return sendmessage(authorization, CUCMServer.cucm_ip,CUCMServer.cucm_port,axlmessage);
	}

	/**
	 * Same as the one-argument form but goes to the overload that sends the 10.0 SOAPAction;
	 * version only selects overloads and its value is never read.
	 */
	public static String sendmessage(String axlmessage, String version )
			throws HttpConnectionException {
		String authorization = CUCMServer.cucm_userid + ":" + CUCMServer.cucm_password;
		return sendmessage(authorization, CUCMServer.cucm_ip,CUCMServer.cucm_port,axlmessage,version);
	}
	/**
	 * Returns the whole raw reply decoded as UTF-8, HTTP status line and headers included, so
	 * callers must cut out the XML themselves. On a setup or network failure it pauses 2 seconds
	 * and throws HttpConnectionException instead.
	 */
	public static String sendmessage(String authorization,String ip,String port,String axlmessage) throws HttpConnectionException{
		String response="";
		byte[] bArray = null;
		Socket socket = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest="";
		String sAXLRequest =null;
		// Basic credentials: for example "a:b" becomes "YTpi". getBytes() here uses the platform
		// default charset.
		authorization = java.util.Base64.getEncoder().encodeToString(authorization.getBytes());
		sAXLSOAPRequest = "POST /axl/ HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: text/*\r\n";
		sAXLSOAPRequest += "Content-type: text/xml\r\n";
		sAXLSOAPRequest += "SOAPAction: \"CUCM:DB ver=8.5\"\r\n";
		// The header is left open on purpose; the length is appended once the envelope is
		// complete.
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
		sAXLRequest += "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
		sAXLRequest += "<SOAP-ENV:Body>";
		sAXLRequest += axlmessage;
		sAXLRequest += " </SOAP-ENV:Body> </SOAP-ENV:Envelope>";
		// Content-length counts UTF-8 bytes, matching the bytes written below: a body containing
		// one "é" adds 2 to the count, not 1.
		sAXLSOAPRequest += sAXLRequest.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
		// Two CRLFs, i.e. one blank line, end the headers; the body follows directly.
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {
			try {
				// 证书解析
				X509TrustManager xtm = new MyTrustManager();
				// TrustManager数组
				TrustManager[] mytm = { xtm };

				// A fresh SSL context is built on every call, with MyTrustManager as its only
				// trust manager.
				SSLContext ctx = SSLContext.getInstance("SSL");
				ctx.init(null, mytm, null);
				SSLSocketFactory sslFact = ctx.getSocketFactory();
				socket = (SSLSocket) sslFact.createSocket(ip, Integer.parseInt(port));
				// 300000 ms is 5 minutes: a single read that waits longer throws
				// SocketTimeoutException, which the catch below treats as a network failure.
				socket.setSoTimeout(300000);

				in = socket.getInputStream();

				// Raw bytes are collected and decoded once at the end, so a multi-byte UTF-8
				// character split across two reads stays intact.
				ByteArrayOutputStream sb = new ByteArrayOutputStream(2048);

				bArray = new byte[2048];

				int ch = 0;
				int sum = 0;

				out = socket.getOutputStream();

				out.write(sAXLSOAPRequest.getBytes("utf-8"));
				// Reading stops only at end of stream, i.e. when the server closes the connection,
				// so the reply is gathered over as many 2048-byte reads as it takes.
				while ((ch = in.read(bArray)) != -1) {
					sum += ch;
					sb.write(bArray, 0, ch);
				}

				in.close();
				out.close();
				socket.close();
				response = sb.toString("utf-8");
			} catch (Exception e) {
				// Any failure above, including a non-numeric port string or a read timeout, is
				// logged, then followed by a 2-second pause before the exception is thrown.
				logger.error(" connect error ", e);
				Thread.sleep(2000);	
				throw new HttpConnectionException("Network  Disconnectioned");
			} finally {
				// Runs on both paths; on success the socket is already closed, and closing it
				// again has no effect.
				closeSocket(socket);
			}
		} catch (Throwable e) {
			// Only HttpConnectionException is rethrown; any other Throwable, such as an
			// InterruptedException from the pause, is dropped and the method carries on with
			// response still "".
			if (e instanceof HttpConnectionException)
				throw (HttpConnectionException) e;
		}
		
			//打印错误日志	
	//1	具体日志分析	
		if(Global.currentConfig==1&&!Global.isClearDate){
			// Fault logging target: currentConfig 1 goes to nlogger and 2 to mlogger, both skipped
			// while Global.isClearDate is true; 3 goes to phonelogger; any other value logs no
			// faults.
			printErrorLog(nlogger,response);
	
		}else if(Global.currentConfig==2&&!Global.isClearDate){
			printErrorLog(mlogger,response);
		}  else if(Global.currentConfig==3) {
			printErrorLog(phonelogger,response);
			
		}
	//2		全部日志分析
		logger.debug(axlmessage);
		// Both the sent message and the raw reply reach the main log at debug level whenever the
		// method does not throw.
		logger.debug(response);
		
		return response;
	}

	/**
	 * Same steps as the four-argument overload, but the SOAPAction names 10.0 and fault parsing
	 * strips the 10.0 namespace; version is passed along unread.
	 */
	public static String sendmessage(String authorization,String ip,String port,String axlmessage, String version) throws HttpConnectionException{
		String response="";
		byte[] bArray = null;
		Socket socket = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest="";
		String sAXLRequest =null;
		authorization = java.util.Base64.getEncoder().encodeToString(authorization.getBytes());
		sAXLSOAPRequest = "POST /axl/ HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: text/*\r\n";
		sAXLSOAPRequest += "Content-type: text/xml\r\n";
		sAXLSOAPRequest += "SOAPAction: \"CUCM:DB ver=10.0\"\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
		sAXLRequest += "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
		sAXLRequest += "<SOAP-ENV:Body>";
		sAXLRequest += axlmessage;
		sAXLRequest += " </SOAP-ENV:Body> </SOAP-ENV:Envelope>";
		sAXLSOAPRequest += sAXLRequest.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {
			try {
				// 证书解析
				X509TrustManager xtm = new MyTrustManager();
				// TrustManager数组
				TrustManager[] mytm = { xtm };

				SSLContext ctx = SSLContext.getInstance("SSL");
				ctx.init(null, mytm, null);
				SSLSocketFactory sslFact = ctx.getSocketFactory();
				socket = (SSLSocket) sslFact.createSocket(ip, Integer.parseInt(port));
				socket.setSoTimeout(300000);

				in = socket.getInputStream();

				ByteArrayOutputStream sb = new ByteArrayOutputStream(2048);

				bArray = new byte[2048];

				int ch = 0;
				int sum = 0;

				out = socket.getOutputStream();

				out.write(sAXLSOAPRequest.getBytes("utf-8"));
				while ((ch = in.read(bArray)) != -1) {
					sum += ch;
					sb.write(bArray, 0, ch);
				}

				in.close();
				out.close();
				socket.close();
				response = sb.toString("utf-8");
			} catch (Exception e) {
				logger.error(" connect error ", e);
				Thread.sleep(2000);	
				throw new HttpConnectionException("Network  Disconnectioned");
			} finally {
				closeSocket(socket);
			}
		} catch (Throwable e) {
			if (e instanceof HttpConnectionException)
				throw (HttpConnectionException) e;
		}
		
			//打印错误日志	
	//1	具体日志分析	
		if(Global.currentConfig==1&&!Global.isClearDate){
			// Same logger mapping as the 8.5 overload, calling the printErrorLog form that strips
			// the 10.0 namespace.
			printErrorLog(nlogger,response,version);
	
		}else if(Global.currentConfig==2&&!Global.isClearDate){
			printErrorLog(mlogger,response,version);
		}  else if(Global.currentConfig==3) {
			printErrorLog(phonelogger,response,version);
		}
	//2		全部日志分析
		logger.debug(axlmessage);
		logger.debug(response);
		
		return response;
	}

	/**
	 * Accepts a null socket and logs a close failure instead of throwing, so it can sit in finally
	 * blocks without replacing the outcome of the try.
	 */
	static void closeSocket(Socket socket) {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				logger.debug(" close socket error ", e);
			}
		}
	}

	// 解析服务器返回的XML，拒绝DOCTYPE声明
	private static Document parseResponse(String text) throws DocumentException {
		SAXReader reader = new SAXReader();
		try {
			// A parser that does not support this feature raises SAXException, rewrapped as
			// DocumentException so callers handle a single exception type.
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (SAXException e) {
			throw new DocumentException(e.getMessage());
		}
		return reader.read(new StringReader(text));
	}

	/**
	 * Logs each fault message in a raw 8.5 reply. Every error inside is caught and printed to
	 * stderr, so it never changes what the caller returns.
	 */
	private static void printErrorLog(Log mylog,String response){
		try {
	
			//异常信息为唯一索引异常,如果用户已存在
			if(response.contains("UNIQUE INDEX")){
				// A reply with a unique-index error is not logged at all, even if it holds other
				// faults too.
				return;
			}
		
			// The XML starts at its "<?" declaration after the HTTP headers. If there is none, as
			// with an empty reply, indexOf gives -1, substring throws, and the catch at the end
			// stops the method silently.
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);
			// Dropping the ns declaration and the ns: prefix turns the response elements into
			// plain names, so the XPath below names axlError and later axlmessage without a
			// prefix; soapenv elements keep theirs.
			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
			Document document = null;
			document = parseResponse(response);
			// Only faults under Envelope/Body/Fault/detail/axlError are read; a reply without a
			// Fault yields no nodes and nothing is logged.
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/soapenv:Fault/detail/axlError");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					// Each fault is re-parsed on its own so that //axlmessage searches only that
					// fault, not the whole reply.
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					Node name = innerdocument.selectSingleNode("//axlmessage");
					String axlmessage = name.getText();
					// Messages containing "was not found" are not logged; all others go to mylog
					// as errors with a fixed "(500)" prefix.
					if (!axlmessage.contains("was not found")) {
						mylog.error(" The remote server returned an error: (500) " + axlmessage);
					} 
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	/**
	 * Identical to the two-argument form except that it strips the 10.0 namespace declaration;
	 * version is never read.
	 */
	private static void printErrorLog(Log mylog,String response,String version){
		try {
	
			//异常信息为唯一索引异常,如果用户已存在
			if(response.contains("UNIQUE INDEX")){
				return;
			}
		
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);
			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/10.0\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
			Document document = null;
			document = parseResponse(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/soapenv:Fault/detail/axlError");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					Node name = innerdocument.selectSingleNode("//axlmessage");
					String axlmessage = name.getText();
					if (!axlmessage.contains("was not found")) {
						mylog.error(" The remote server returned an error: (500) " + axlmessage);
					} 
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	/**
	 * 验证用户是否可以登陆成功，并且不用重连
	 * @param authorization
	 * @param ip
	 * @param port
	 * @param axlmessage
	 * @param errorinfo 如果在使用此函数判断是否连接成功，不可以直接使用errorinfo，容易出现空指针，最好自己定义一个StringBuffer
	 * @return
	 */
	public static String sendMessageNOReconnect(String authorization,String ip,String port,String axlmessage,StringBuffer errorinfo) {
		String response="";
		byte[] bArray = null;
		Socket socket = null;
		try {
			// 证书解析
			X509TrustManager xtm = new MyTrustManager();
			// TrustManager数组
			TrustManager[] mytm = { xtm };

			SSLContext ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);
			SSLSocketFactory sslFact = ctx.getSocketFactory();
			socket = (SSLSocket) sslFact.createSocket(ip, Integer.parseInt(port));

		}catch(NoSuchAlgorithmException e){
			logger.error(" particular cryptographic algorithm is requested but is not available in this environment: ",e);
			errorinfo.append("particular cryptographic algorithm is requested but is not available in this environment");
			return "";
		}catch(KeyManagementException e){
			logger.error(" key Managerment error: ",e);
			errorinfo.append("key Managerment error");
			return "";
		}catch(NumberFormatException e){
			logger.error(" Port format error: ",e);
			errorinfo.append("Port format error");
			return "";
		}catch(java.net.UnknownHostException e){
			logger.error(" Error connecting to host: ",e);
			errorinfo.append("Could not reach a Unified CM at the IP Address Listed ");
			return "";
		}catch(java.io.IOException e){
			logger.error(" Error sending/receiving from server:",e);
			errorinfo.append("Could not reach a Unified CM at the IP Address Listed");
			return "";
		}catch(Exception e){
			logger.error(" Unknown exception ",e);
			errorinfo.append("Unknown exception ");
			return "";
		}
		
		
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest="";
		String sAXLRequest =null;
		authorization = java.util.Base64.getEncoder().encodeToString(authorization.getBytes());
		sAXLSOAPRequest = "POST /axl/ HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: text/*\r\n";
		sAXLSOAPRequest += "Content-type: text/xml\r\n";
		sAXLSOAPRequest += "SOAPAction: \"CUCM:DB ver=8.5\"\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
		sAXLRequest += "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
		sAXLRequest += "<SOAP-ENV:Body>";
		sAXLRequest += axlmessage;
		sAXLRequest += " </SOAP-ENV:Body> </SOAP-ENV:Envelope>";
		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		// No read timeout is set on this socket, so the loop below waits until the server closes
		// the connection.
		try {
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
			socket.close();
			response = sb.toString();
			// Only the 401 status line is checked here; the caller has to inspect everything else
			// in the reply.
			int auth = response.indexOf("HTTP/1.1 401 Unauthorized");
			if (auth != -1) {		
				errorinfo.append("Invalid Username and/or Password.  Please try again");
				return "";
			} 
			
		} catch (Exception e) {

			logger.error(" Connect error ",e);
			errorinfo.append("Connect Error");
		} finally {
			closeSocket(socket);
		}
			
		return response;
	}
	
	/**
	 * Lists every process node and returns the name of the first whose nodeUsage is "Publisher",
	 * or "" when none matches. Setup, credential, version and parse problems append to errorinfo
	 * and return "".
	 */
	public static String getProcessNode(String authorization,String ip,String port,StringBuffer errorinfo) {
		String processNodeName = "";
		String axlmessage = "";
		String response = "";
		axlmessage = axlmessage + "<axl:listProcessNode xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		// returnedTags requests only name and nodeUsage, the two fields read further down.
		axlmessage += "<searchCriteria><name>%</name></searchCriteria><returnedTags><name/><nodeUsage/></returnedTags>";
		axlmessage +="</axl:listProcessNode>";
		
		
		byte[] bArray = null;
		Socket socket = null;
		try {
			// 证书解析
			X509TrustManager xtm = new MyTrustManager();
			// TrustManager数组
			TrustManager[] mytm = { xtm };

			SSLContext ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);
			SSLSocketFactory sslFact = ctx.getSocketFactory();
			socket = (SSLSocket) sslFact.createSocket(ip, Integer.parseInt(port));

		}catch(NoSuchAlgorithmException e){
			logger.info(" particular cryptographic algorithm is requested but is not available in this environment: " + e.getMessage());
			errorinfo.append("particular cryptographic algorithm is requested but is not available in this environment");
			return "";
		}catch(KeyManagementException e){
			logger.info(" key Managerment error: ",e);
			errorinfo.append("key Managerment error");
			return "";
		}catch(NumberFormatException e){
			logger.info(" Port format error: ",e);
			errorinfo.append("Port format error");
			return "";
		}catch(java.net.UnknownHostException e){
			logger.info(" Error connecting to host: ",e);
			errorinfo.append("Could not reach a Unified CM at the IP Address Listed ");
			return "";
		}catch(java.io.IOException e){
			logger.info(" Error sending/receiving from server:",e);
			errorinfo.append("Could not reach a Unified CM at the IP Address Listed");
			return "";
		}catch(Exception e){
			logger.info(" Unknown exception ",e);
			errorinfo.append("Unknown exception ");
			return "";
		}
		
		
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest="";
		String sAXLRequest =null;
		authorization = java.util.Base64.getEncoder().encodeToString(authorization.getBytes());
		sAXLSOAPRequest = "POST /axl/ HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: text/*\r\n";
		sAXLSOAPRequest += "Content-type: text/xml\r\n";
		sAXLSOAPRequest += "SOAPAction: \"CUCM:DB ver=8.5\"\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
		sAXLRequest += "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
		sAXLRequest += "<SOAP-ENV:Body>";
		sAXLRequest += axlmessage;
		sAXLRequest += " </SOAP-ENV:Body> </SOAP-ENV:Envelope>";
		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {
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
			socket.close();
			response = sb.toString();
			// The raw reply is logged at info level here, and again after namespace stripping.
			logger.info(" response: " + response);
			int auth = response.indexOf("HTTP/1.1 401 Unauthorized");
			if (auth != -1) {
				
				errorinfo.append("Invalid Username and/or Password.  Please try again");
				
				return "";
			} 
			// Besides 401, this text in the reply gets its own message instead of the generic one.
			int avai = response.indexOf("The specified version is not available.");
			if (avai != -1) {
				errorinfo.append("The CM version is not available.");
				return "";
			}
		} catch (Exception e) {

			logger.error(" connect error ", e);

			errorinfo.append("Unknown exception");
		} finally {
			closeSocket(socket);
		}
		
		// An empty reply, including one left empty by a read error above, ends here with "".
		if (CCTUtil.isEmptyStr(response)) {
			errorinfo.append("Unknown exception");
			return "";
		}
		
		// No "<?" means the reply has no XML body to parse.
		int beginIndex = response.indexOf("<?");
		if (beginIndex == -1) {
			errorinfo.append("Unknown exception");
			return "";
		}
		
		response = response.substring(beginIndex);
		// Same namespace and prefix stripping as printErrorLog, so the XPath below can use plain
		// element names.
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		logger.info(" response2: " + response);
		// 生成解析对象 
		SAXReader saxReader = new SAXReader();
		Document document = null;
		try {
			document = parseResponse(response);
			List<Node> nodes =  document.selectNodes("//soapenv:Envelope/soapenv:Body/listProcessNodeResponse/return/processNode");
			if (nodes != null && nodes.size() > 0) {       
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					Node name = innerdocument.selectSingleNode("//name");
					Node usage = innerdocument.selectSingleNode("//nodeUsage");
					// The loop stops at the first Publisher; with none, processNodeName stays ""
					// and is returned without any errorinfo entry.
					if ("Publisher".equals(usage.getText())) {
						processNodeName = name.getText();
						break;
					}
				}     
			} 
		} catch (DocumentException e) {
			e.printStackTrace();
			errorinfo.append("Unknown exception ");
			return "";
		}
		
		return processNodeName;
	}
	
	/**
	 * 初始化socket连接，首次连接
	 * @param ip
	 * @param port
	 * @return 成功返回true，失败false
	 */
	public static boolean initConnection(String ip, String port){
		try{

			// Builds the SSL context and opens, then closes, a socket without writing anything, so
			// true means the host and port accept a connection; credentials are not checked. Every
			// failure is logged and yields false.
			X509TrustManager xtm = new MyTrustManager();// 证书解析
			
			TrustManager[] mytm = { xtm };// TrustManager数组
			
			SSLContext ctx = SSLContext.getInstance("SSL");
			
			ctx.init(null, mytm, null);
			
			SSLSocketFactory sslFact = ctx.getSocketFactory();
			
			// createSocket only connects over TCP; the TLS handshake starts on the first read or
			// write, so none happens here.
			SSLSocket socket = (SSLSocket)sslFact.createSocket(ip, Integer.parseInt(port));
			
			socket.close();
			
			return true;

		}catch(java.security.NoSuchAlgorithmException e){
			logger.error(" particular cryptographic algorithm is requested but is not available in this environment: ",e);
			return false;
		}catch(java.security.KeyManagementException e){
			logger.error(" key Managerment error: ",e);
			return false;
		}catch(NumberFormatException e){
			logger.error(" Port format error: ",e);
			return false;
		}catch(java.net.UnknownHostException e){
			logger.error(" Error connecting to host: ",e);
			return false;
		}catch(java.io.IOException e){
			logger.error(" Error sending/receiving from server:",e);
			return false;
		}catch(Exception e){
			logger.error(" Connection Error ",e);
			return false;
		}
	}
	
	/**
	 * 重新与CUCM建立socket连接
	 * @param ip
	 * @param port
	 * @return 成功返回true，失败false
	 */
	public static boolean reConnection(String ip, String port){
		boolean flag = false;
		// Up to three attempts, each after a 1-second pause, stopping at the first success.
		// Success on the second try costs two pauses and returns true; three failures return false
		// after about 3 seconds plus connect time.
		for (int i = 0; i < 3; i++) {
			try {
				// sleep is static, so this pauses the current thread; an interruption only prints
				// a stack trace and the attempt goes ahead.
				Thread.currentThread().sleep(1000);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			if (i==0) {
				logger.error("  Try First Reconnection");
			}
			if (i==1) {
				logger.error("  Try Second Reconnection");
			}
			if (i==2) {
				logger.error("  Try Third Reconnection");
			}
			flag=initConnection(ip, port);
			if (flag) {
				break;
			}
		}
		return flag;		
	}
	
	public static boolean reConnection() {
	      // Retries against the address in CUCMServer's static fields.
	      return reConnection(CUCMServer.cucm_ip,CUCMServer.cucm_port); 
	}
	/**
	 * Sends a getCCMVersion request for node cucmname using the 8.0 namespace and SOAPAction. On
	 * success it appends the reported version to version and returns true. Setup errors, a 401
	 * reply, a reply missing either version tag, or any other exception append to errorinfo and
	 * return false.
	 */
	public static boolean ConnectionTest(String ip,String port,String authorization, String cucmname, StringBuffer version, StringBuffer errorinfo) {
		boolean flag = false;
		Socket socket = null;
		try {
			// 证书解析
			X509TrustManager xtm = new MyTrustManager();
			// TrustManager数组
			TrustManager[] mytm = { xtm };

			SSLContext ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);
			SSLSocketFactory sslFact = ctx.getSocketFactory();
			socket = (SSLSocket) sslFact.createSocket(ip, Integer.parseInt(port));

		}catch(NoSuchAlgorithmException e){
			logger.info(" particular cryptographic algorithm is requested but is not available in this environment: ", e);
			errorinfo.append("particular cryptographic algorithm is requested but is not available in this environment");
			return false;
		}catch(KeyManagementException e){
			logger.info(" key Managerment error: ", e);
			errorinfo.append("key Managerment error");
			return false;
		}catch(NumberFormatException e){
			logger.info(" Port format error: ", e);
			errorinfo.append("Port format error");
			return false;
		}catch(java.net.UnknownHostException e){
			logger.info(" Error connecting to host: ", e);
			errorinfo.append("Could not reach a Unified CM at the IP Address Listed ");
			return false;
		}catch(java.io.IOException e){
			logger.info(" Error sending/receiving from server:", e);
			errorinfo.append("Could not reach a Unified CM at the IP Address Listed");
			return false;
		}catch(Exception e){
			logger.info(" Connection Error ", e);
			errorinfo.append("Connection Error  ");
			return false;
		}
		
		byte[] bArray = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest="";
		String sAXLRequest =null;
		authorization = java.util.Base64.getEncoder().encodeToString(authorization.getBytes());
		sAXLSOAPRequest = "POST /axl/ HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: text/*\r\n";
		sAXLSOAPRequest += "Content-type: text/xml\r\n";
		sAXLSOAPRequest += "SOAPAction: \"CUCM:DB ver=8.0\"\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
		sAXLRequest += "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
		sAXLRequest += "<SOAP-ENV:Body>";
		sAXLRequest += "<axl:getCCMVersion xmlns:axl=\"http://www.cisco.com/AXL/API/8.0\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.0 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		sAXLRequest += "<processNodeName>" + cucmname + "</processNodeName>";
		sAXLRequest +="</axl:getCCMVersion>";
		sAXLRequest += " </SOAP-ENV:Body> </SOAP-ENV:Envelope>";
		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;


		try {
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

			socket.close();
			
			String temp = sb.toString();
			try {
				int auth = temp.indexOf("HTTP/1.1 401 Unauthorized");
				if (auth != -1) {
					flag = false;
					errorinfo.append("Invalid Username and/or Password.  Please try again");
					return flag;
				} 		
				int beginIndex;
				int endIndex;
				// The first occurrence of each tag is used: a reply containing
				// "<version>X</version>" appends X. If "</version>" came first, substring throws
				// StringIndexOutOfBoundsException, which the catch below maps to false.
				beginIndex = temp.indexOf("<version>");
				endIndex = temp.indexOf("</version>");
				if(beginIndex!=-1&&endIndex!=-1) {
					version.append(temp.substring(beginIndex + "<version>".length(), endIndex));
				}else{
					errorinfo.append("Invalid first node Hostname or IP doesn’t match CUCM \n");
					logger.error(" connect error :"+temp);
					flag=false;
					return flag;
				}
			}catch (StringIndexOutOfBoundsException stre){
				logger.error(" connect error :"+temp);
				//Exception maybe have been return the XML string
				errorinfo.append("Unified CM return error message");
				flag=false;
				return flag;
			}
			
				// Reached only after a version was found and appended.
				flag = true;
			
		} catch (Exception e) {
			 e.printStackTrace();
			logger.error(" connect error "+e.getMessage());
			errorinfo.append("Unknown exception ");
			flag = false;
		} finally {
			closeSocket(socket);
		}
		return flag;

	}
	
	/**
	 * 查询CUCM的LDAP同步是否开启
	 * @param authorization
	 * @param ip
	 * @param port
	 * @param info
	 * @return
	 */
	public static boolean getLdapSyncStatus(String authorization, String ip, String port, StringBuffer info) {
		// Returns false only when the reply has no "<?" or cannot be parsed; otherwise true. The
		// syncEnabled text, if present, is appended to info, so true with info unchanged means the
		// element was absent.
		boolean result = true;
		String axlmessage = "";
		axlmessage = axlmessage + "<axl:getLdapSystem xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage +="</axl:getLdapSystem>";
		// Errors go to a throwaway buffer, so a failed request shows up here only as a "" reply,
		// which gives false.
		String response = sendMessageNOReconnect(authorization, ip, port, axlmessage,new StringBuffer());
		
		int beginIndex = response.indexOf("<?");
		if (beginIndex == -1) {
			return false;
		}
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		// 生成解析对象  
		SAXReader saxReader = new SAXReader();
		Document document = null;
		try {
			document = parseResponse(response);
			
			Node Sync = document.selectSingleNode("//soapenv:Envelope/soapenv:Body/getLdapSystemResponse/return/ldapSystem/syncEnabled");
			if (Sync != null) {
				info.append(Sync.getText());
			}
		} catch (DocumentException e) {
			result = false;
		} finally {
			// Returning from finally makes result the outcome of every path through the try; an
			// unchecked exception thrown inside it is dropped.
			return result;
		}
	}
	public static void main(String[] args) {
		StringBuffer indo = new StringBuffer();
		SendAxlMessage.getProcessNode("admin:changeme", "192.168.0.106", "8443", indo);
		StringBuffer version = new StringBuffer();
		StringBuffer errorinfo2 = new StringBuffer();
		boolean issuccess = SendAxlMessage.ConnectionTest("192.168.0.106", "8443", "admin:changeme", "CUCM10", version,errorinfo2);
		System.out.println(issuccess);
		System.out.println(version);
		System.out.println(errorinfo2);
	}
	/**
	 * Lists the server's process nodes and compares them with the node names stored in data;
	 * returns true when no compared pair differs, false on any mismatch or error.
	 */
	public static boolean ConnectionTestNode(String ip, String port, String authorization, OverviewVO data, StringBuffer version, StringBuffer errorinfo) {
		boolean flag = false;
		   String axlmessage = "<axl:listProcessNode xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
   		    axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
   		    axlmessage += "sequence=\"12345\">";
   		    axlmessage += "<searchCriteria><name>%</name></searchCriteria><returnedTags><name/><nodeUsage/></returnedTags>";
   		    axlmessage +="</axl:listProcessNode>";
   		   String response = "";
   		    try {
				 // A network failure is only printed here; response stays "", the substring below
				 // then throws StringIndexOutOfBoundsException, and the outer catch turns that
				 // into an error message and false.
				 response = SendAxlMessage.sendmessage(authorization,ip,port,axlmessage);
			} catch (HttpConnectionException e) {
				e.printStackTrace();
			}
   		    try {
   		    try {
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);
			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
			// 生成解析对象
			Document document = parseResponse(response);
			List<Node> nodes =  document.selectNodes("//soapenv:Envelope/soapenv:Body/listProcessNodeResponse/return/processNode");
			List<String> nodenames = new ArrayList<>();
            	    if (nodes != null && nodes.size() > 0) {       
   	    	for (int i = 0; i < nodes.size(); i++) {
    			UserInfoVO vo = new UserInfoVO();
   	    		Node parentnode = nodes.get(i);
    			Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
    			Node name = innerdocument.selectSingleNode("//name");
    			String nodename = name.getText();
    			// The first listed node, at index 0, is left out, so nodenames holds the server's
    			// nodes from the second one on.
    			if (i != 0) {
    				nodenames.add(nodename);
    			}
    		} 
   	    }
        	    boolean haveInvalidNode = false;
        	    List<String> localNodeNames = new ArrayList<>();
        	    // Five local names in fixed order; null or empty entries are not compared.
        	    localNodeNames.add(data.getFirstcucm());
        	    localNodeNames.add(data.getSecondcucm());
        	    localNodeNames.add(data.getThirdcucm());
        	    localNodeNames.add(data.getFourthcucm());
        	    localNodeNames.add(data.getFifthcucm());
        	    // Entry i of nodenames is compared with entry i of localNodeNames, for at most
        	    // five entries. Server nodes A, B, C give nodenames [B, C]; with local names B and
        	    // D, the pair C/D differs at i=1 and false is returned. A mismatch at i=0 appends
        	    // no message but still gives false.
        	    for (int i = 0; i < nodenames.size(); i++) {
        	    	
        	    	String servernodename = nodenames.get(i);
                    if (servernodename != null) {
                    	if (i > 4) break;
                    	String localnodename = localNodeNames.get(i);
                    	if (localnodename != null&&!localnodename.equals("")) {
                    		if (!localnodename.equals(servernodename)) {
                        		if (i==1)errorinfo.append("Invalid second node Hostname or IP doesn’t match CUCM \n");
                    			if (i==2)errorinfo.append("Invalid third node Hostname or IP doesn’t match CUCM \n");
                    			if (i==3)errorinfo.append("Invalid fourth node Hostname or IP doesn’t match CUCM \n");
                    			if (i==4)errorinfo.append("Invalid fifth node Hostname or IP doesn’t match CUCM \n");
                        		haveInvalidNode = true;
                        	} 
                    	}
                    	
                    	
                    } 
        	    }
        	    flag = !haveInvalidNode;
        	    return flag;
   		    } catch (Exception e) {
   		    	// Logs and rethrows, so the outer catches decide the message appended to
   		    	// errorinfo.
   		    	logger.info(e.getMessage());
   		    	e.printStackTrace();
   		    	throw e;
   		    }
			} catch (StringIndexOutOfBoundsException stre){
				// Also reached when the reply has no "<?", because substring(-1) throws this
				// exception.
				logger.error(" connect error :"+response);
				//Exception maybe have been return the XML string
				 errorinfo.append("Unified CM return error message");
				 flag=false;
			}catch (Exception e) {
				e.printStackTrace();
				logger.error(" connect error "+e.getMessage());
				errorinfo.append("Unknown exception ");
				flag=false;
			}
   		    return flag;
		
		
	}
}
