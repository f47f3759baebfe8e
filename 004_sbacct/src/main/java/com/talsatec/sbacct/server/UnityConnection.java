/*
 * Each public static method performs one exchange with a vmrest web service by building a raw
 * HTTP/1.0 request as a string with a Basic authorization header. It opens a fresh SSL socket from
 * an SSLContext whose only trust manager is a MyTrustManager, writes the request, and reads until
 * the server closes the connection. The methods then parse the XML after the "<?" declaration with
 * dom4j, or only log the reply. Create, modify, praperObjectID, search, delete and reConnection
 * use the host and port held in CUCxServer; most other methods take the address as an argument and
 * use port 8443. praperObjectID fills the shared allUserObjectID map that getObjectIDByAlias
 * reads, so it must run first. Failures are wrapped in HttpConnectionException, except in
 * initConnection, getVersion and reConnection, which report through return values and buffers.
 */
package com.talsatec.sbacct.server;

import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyTrustManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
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
import org.dom4j.tree.DefaultElement;

import java.util.Base64;

/**
 * @ClassName: UnityConnection
 * @Description: unity HTTP协议
 */

public class UnityConnection {

	/** carries the logger instance */
	private static final Log logger = LogFactory.getLog("mainlog");

	/**
	 * @Title: initConnection
	 * @Description: 初始化连接
	 */
	public static boolean initConnection(String ip, String port) {

		// Builds an SSL context from a one-element trust-manager array holding a MyTrustManager
		// and returns true once init succeeds. No socket is opened, so a true result shows only
		// that local SSL setup works. Each catch maps one kind of failure to a log line and false,
		// so callers such as reConnection never receive an exception from here.
		try {
			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			// getInstance throws NoSuchAlgorithmException when no installed provider supports the
			// protocol name "SSL", and that case lands in the first catch below.
			SSLContext ctx = SSLContext.getInstance("SSL");
			// Null key managers and a null SecureRandom tell JSSE to use its installed defaults
			// for those two parts; only the trust side is supplied explicitly.
			ctx.init(null, mytm, null);

			return true;

		} catch (NoSuchAlgorithmException e) {
			logger.error(" particular cryptographic algorithm is requested but is not available in this environment: "
					+ e.getMessage());
			return false;
		} catch (KeyManagementException e) {
			logger.error(" key Managerment error: " + e.getMessage());
			return false;
		} catch (NumberFormatException e) {
			logger.error(" Port format error: " + e.getMessage());
			return false;
		} catch (Exception e) {
			logger.error(" Unknown exception " + e.getMessage());
			return false;
		}
	}

	/**
	 * Posts cupimessage as the XML body to the users collection, with a template alias query,
	 * against the host and port in CUCxServer. This is the only writer in the class that reads the
	 * status line. It returns true for a 2xx status. Otherwise it logs the whole reply and returns
	 * false. Any setup, I/O or socket failure becomes HttpConnectionException.
	 */
	public static boolean Create(String authorization, String cupimessage)
			throws HttpConnectionException {

		boolean flag = false;
		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		// Basic authentication expects the caller's "user:password" pair in Base64. getBytes()
		// uses the platform default charset, so non-ASCII credentials are encoded in whatever
		// charset that is.
		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		// HTTP/1.0 makes the server close the connection after its single reply. The read loop
		// below depends on that close to reach the end of the stream.
		sAXLSOAPRequest = "POST /vmrest/users?templateAlias=voicemailusertemplate HTTP/1.0\r\n";
		// The Host header is fixed to localhost on port 8443, whatever address the socket actually
		// connects to.
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		// The header value is left open here. The body length is appended next, followed by the
		// blank line that ends the headers.
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";
		sAXLRequest += cupimessage;

		// The length counts UTF-8 bytes, matching the bytes actually written below. A body
		// containing one "é" counts 2 for that character, not 1, so header and body stay in step
		// for non-ASCII text.
		sAXLSOAPRequest += sAXLRequest.getBytes(StandardCharsets.UTF_8).length;
		// The CRLF pair closes the header block, and the body follows directly with no further
		// separator.
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			// A new TLS connection is made for every call. CUCxServer.cucx_port is a string, so a
			// non-numeric value fails in parseInt and reaches the caller as
			// HttpConnectionException.
			socket = (SSLSocket) sslFact.createSocket(CUCxServer.cucx_ip,
					Integer.parseInt(CUCxServer.cucx_port));

			in = socket.getInputStream();
			// The 2048 capacity only sizes the first allocation; the buffer grows as needed for
			// longer replies.
			StringBuffer sb = new StringBuffer(2048);
			bArray = new byte[2048];
			int ch = 0;
			int sum = 0;

			out = socket.getOutputStream();

			// The request is written in one call, using the same UTF-8 encoding from which the
			// length was computed.
			out.write(sAXLSOAPRequest.getBytes(StandardCharsets.UTF_8));

			// Reads up to 2048 bytes at a time until read returns -1, which happens once the
			// server closes the connection after its reply. At that point the buffer holds the
			// status line, the headers and the body.
			while ((ch = in.read(bArray)) != -1) {
				sum += ch;
				sb.append(new String(bArray, 0, ch));
			}

			socket.close();
			String response = sb.toString();
			// Worked example: for a reply beginning "HTTP/1.1 201 Created", the first space is at
			// index 8, so the test looks at index 9 and finds '2', giving true. A 401 reply has
			// '4' there and gives false. If the reply contains no space, indexOf returns -1 and
			// the test looks at the very start of the reply.
			flag = response.startsWith("2", response.indexOf(' ') + 1);
			if (!flag) {
				logger.error(" create error " + response);
			}

			return flag;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());
			throw new HttpConnectionException();
		} finally {
			// The finally block runs on every exit: after the return, after the throw, and also
			// when createSocket failed and socket is still null.
			SendAxlMessage.closeSocket(socket);
		}

	}

	/**
	 * Sends cupimessage as a PUT to the user with the given objectid, against the CUCxServer host.
	 * It does not look at the status line. It logs the reply and returns true whenever the
	 * exchange completes, whatever status was sent. Only setup or transport failures raise
	 * HttpConnectionException.
	 */
	public static boolean modify(String authorization, String cupimessage,
			String objectid) throws HttpConnectionException {

		boolean flag = false;
		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		// objectid is pasted into the path as it is, so it must already be text that is valid
		// inside a URL path.
		sAXLSOAPRequest = "PUT /vmrest/users/" + objectid + " HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";
		sAXLRequest += cupimessage;

		// As in Create, the length counts UTF-8 bytes, so multibyte characters in cupimessage keep
		// the header and the body in agreement.
		sAXLSOAPRequest += sAXLRequest.getBytes(StandardCharsets.UTF_8).length;
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(CUCxServer.cucx_ip,
					Integer.parseInt(CUCxServer.cucx_port));

			in = socket.getInputStream();
			StringBuffer sb = new StringBuffer(2048);
			bArray = new byte[2048];
			int ch = 0;
			int sum = 0;

			out = socket.getOutputStream();

			out.write(sAXLSOAPRequest.getBytes(StandardCharsets.UTF_8));

			while ((ch = in.read(bArray)) != -1) {
				sum += ch;
				sb.append(new String(bArray, 0, ch));
			}

			socket.close();
			// The whole raw reply, headers included, goes to the info log. That log is the only
			// record of what status the server returned.
			logger.info(sb.toString());
			flag = true;
			return flag;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}

	/** user alias to user ObjectId, filled by praperObjectID */
	private static Map<String, String> allUserObjectID = new HashMap<String, String>();

	/**
	 * Fetches the full user list from the CUCxServer host and rebuilds allUserObjectID as a map
	 * from alias to ObjectId. The map is cleared before the request is sent. A failure part-way
	 * through therefore leaves the map empty or partly filled until the next successful call, and
	 * getObjectIDByAlias returns null for any alias that was not loaded.
	 */
	public static void praperObjectID(String authorization)
			throws HttpConnectionException {

		logger.info("praper objectID for all user,save all objectID in memory.");
		allUserObjectID.clear(); // read afresh for each job: the server, or its users, may have changed since the last one

		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "GET /vmrest/users HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		// The GET has no body, so the length sent is 0 and the request ends with the blank line.
		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(CUCxServer.cucx_ip,
					Integer.parseInt(CUCxServer.cucx_port));

			in = socket.getInputStream();
			StringBuffer sb = new StringBuffer(2048);
			bArray = new byte[2048];
			int ch = 0;
			int sum = 0;

			out = socket.getOutputStream();

			// getBytes() without a charset uses the platform default. The request holds only
			// header text and the Base64 credentials, which are ASCII.
			out.write(sAXLSOAPRequest.getBytes());

			while ((ch = in.read(bArray)) != -1) {
				sum += ch;
				sb.append(new String(bArray, 0, ch));
			}

			socket.close();

			// The reply starts with the status line and headers, and indexOf("<?") finds the XML
			// declaration so that parsing begins there. If the reply has no declaration, indexOf
			// returns -1, substring(-1) throws, and the caller receives HttpConnectionException.
			int beginIndex = sb.toString().indexOf("<?");
			String xml = sb.toString().substring(beginIndex);
			Document document = DocumentHelper.parseText(xml);

			// Selects every User element under Users. An empty result skips the loop and leaves
			// the map empty.
			List<Node> nodes = document.selectNodes("//Users/User");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					// Each User is serialised and reparsed into a document of its own, so the
					// "//ObjectId" and "//Alias" searches below cover only this user. Run against
					// the node inside the full document, "//" would search the whole list and
					// return the first user's values on every pass.
					Document innerdocument = DocumentHelper
							.parseText(parentnode.asXML());
					Node ObjectId = innerdocument
							.selectSingleNode("//ObjectId");
					Node Alias = innerdocument.selectSingleNode("//Alias");
					// Users whose Alias is missing, or blank after trimming, are skipped. The key
					// stored is the untrimmed text, so a lookup must use the alias exactly as the
					// server returned it.
					if (Alias != null && Alias.getText() != null
							&& !Alias.getText().trim().equals("")) {
						
						// A duplicate alias overwrites the earlier entry, so the last such User in
						// the reply wins. If a User has an alias but no ObjectId element, ObjectId
						// is null and getText throws. The call then ends in
						// HttpConnectionException with the map only partly filled.
						allUserObjectID.put(Alias.getText(), ObjectId.getText());
					}
				}
			}

			return;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}

	/**
	 * Reads only the in-memory map built by praperObjectID and makes no network call. It returns
	 * null for an alias that was never loaded, or for every alias if praperObjectID has not run.
	 */
	public static String getObjectIDByAlias(String key) {
		return allUserObjectID.get(key);
	}

	/**
	 * Asks the CUCxServer host for the users matching an alias query and passes the reply to
	 * getObjectID. It returns the first match's ObjectId, or "" when nothing matches or the reply
	 * cannot be parsed. Only setup and connection failures throw.
	 */
	public static String search(String authorization, String alias)
			throws HttpConnectionException {

		String objectid = "";
		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		// The %20 sequences encode the spaces in the query expression. alias is inserted as it is,
		// so it must contain only characters that are valid in a query string.
		sAXLSOAPRequest = "GET /vmrest/users?query=(alias%20is%20"
				+ alias + ") HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(CUCxServer.cucx_ip,
					Integer.parseInt(CUCxServer.cucx_port));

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
			// getObjectID catches its own errors, so this line never throws, and an empty string
			// here means no match was found.
			objectid = getObjectID(sb.toString());
			return objectid;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}

	/**
	 * Drops everything before the XML declaration, parses the rest, and returns the text of the
	 * first ObjectId under Users/User. Every failure returns "": null input, no "<?"
	 * (substring(-1) throws), malformed XML, or no matching node (getText on null).
	 */
	public static String getObjectID(String xml) {

		String objectid = "";
		Document document = null;
		try {
			// The inner catch handles exceptions. The outer catch also absorbs Errors, so even
			// those end with "" instead of propagating.
			try {
				int beginIndex = xml.indexOf("<?");
				xml = xml.substring(beginIndex);
				document = DocumentHelper.parseText(xml);

				Node object = document.selectSingleNode("//Users/User/ObjectId");
				objectid = object.getText();
			} catch (Exception e) {
			}
		} catch (Throwable e) {
		}

		return objectid;
	}

	/**
	 * Sends a DELETE for one user to the CUCxServer host. It returns true once the reply has been
	 * read, whatever status that reply carried.
	 */
	public static boolean delete(String authorization, String cupimessage)
			throws HttpConnectionException {

		boolean flag = false;
		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		// cupimessage is used here as the path segment that names the user, not as a body; the
		// request body is empty.
		sAXLSOAPRequest = "DELETE /vmrest/users/" + cupimessage + " HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(CUCxServer.cucx_ip,
					Integer.parseInt(CUCxServer.cucx_port));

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
			logger.info(sb.toString());
			flag = true;
			return flag;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}

	/**
	 * @Title: getVersion
	 * @Description: 获取vmrest版本号 , 验证用户名密码
	 */

	public static boolean getVersion(String authorization, String ip,
			String port, StringBuffer version, StringBuffer errorinfo) {

		// Checks that ip and port reach a server that accepts the credentials, and reads the
		// server's vmrest version. Results go through the two StringBuffer arguments. On success
		// it appends to version and returns true. On every failure it appends a message to
		// errorinfo and returns false, and it never throws. Socket setup runs in its own try block
		// first, so each kind of connection failure gets its own message.
		boolean flag = false;
		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			// The target comes from the arguments rather than from CUCxServer, so any host and
			// port can be tested with this method.
			socket = (SSLSocket) sslFact.createSocket(ip, Integer.parseInt(port));

		} catch (NoSuchAlgorithmException e) {
			logger.error(" particular cryptographic algorithm is requested but is not available in this environment: "
					+ e.getMessage());
			errorinfo
					.append("particular cryptographic algorithm is requested but is not available in this environment");
			return false;
		} catch (KeyManagementException e) {
			logger.error(" key Managerment error: " + e.getMessage());
			errorinfo.append("key Managerment error");
			return false;
		} catch (NumberFormatException e) {
			logger.error(" Port format error: " + e.getMessage());
			errorinfo.append("Port format error");
			return false;
		} catch (UnknownHostException e) {
			// This catch must come before the IOException catch, because UnknownHostException is a
			// subclass of it; in the other order the compiler would reject the later catch as
			// unreachable.
			logger.error(" Error connecting to host: " + e.getMessage());
			errorinfo.append("Error connecting to host ");
			return false;
		} catch (IOException e) {
			// Other IOExceptions, such as a refused connection or a timeout, get the "could not
			// reach" message.
			logger.error(" Error sending/receiving from server:"
					+ e.getMessage());
			errorinfo
					.append("Could not reach a Unified CUCx at the IP Address Listed");
			return false;
		} catch (Exception e) {
			logger.error(" Unknown exception " + e.getMessage());
			errorinfo.append("Unknown exception ");
			return false;
		}

		// Execution reaches this point only when createSocket succeeded, so socket is non-null
		// from here on.
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "GET /vmrest/version HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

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
			// a 401 status means the credentials were rejected
			int auth = temp.indexOf("HTTP/1.1 401 Unauthorized");

			// The match needs this exact status text, including the HTTP/1.1 version. The check
			// runs before version parsing, so a rejected login is reported with the credential
			// message rather than the generic server-error message.
			if (auth != -1) {
				errorinfo.append("Invalid Username and/or Password.  Please try again");
				return false;
			}

			try {
				// Worked example: if "<version>" starts at index 100, beginIndex is 109, the first
				// character after the tag. substring(109, endIndex) then yields only the text
				// between the opening and closing tags.
				int beginIndex = sb.toString().indexOf("<version>")
						+ "<version>".length();
				int endIndex = sb.toString().indexOf("</version>");

				// When the closing tag is absent, endIndex is -1, and the reply is logged and
				// reported as an error message from the server.
				if (beginIndex != -1 && endIndex != -1) {
					version.append(" CUCx version:"
							+ sb.toString().substring(beginIndex, endIndex));
					flag = true;
				} else {

					logger.error(" connect error :" + sb.toString());
					errorinfo.append("Unified Cx return error message");

				}
			} catch (StringIndexOutOfBoundsException stre) {
				// substring throws this exception when endIndex falls before beginIndex, and such
				// a reply is also reported as a server error message.
				logger.error(" connect error :" + sb.toString());
				errorinfo.append("Unified Cx return error message");
			}

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());
			errorinfo.append("Unknown exception ");
			// Failures after the socket opened still return false rather than throwing, which
			// keeps getVersion's promise never to throw.
			return flag;
		} finally {
			SendAxlMessage.closeSocket(socket);
		}
		return flag;
	}

	/**
	 * @Title: reConnection
	 * @Description: 重新连接
	 */
	public static boolean reConnection() {

		// Makes up to three attempts, each preceded by a one-second pause, and stops at the first
		// attempt for which initConnection returns true. Because initConnection only builds an SSL
		// context, true means that setup succeeded. It returns false after three failures, or at
		// once if the pause is interrupted.
		boolean flag = false;

		// 断开连接后，重连服务器，最多三次
		for (int i = 0; i < 3; i++) {

			Thread thread = Thread.currentThread();
			try {
				// sleep is a static method, so it pauses the current thread whichever reference is
				// used. Three failed attempts take about three seconds in all.
				thread.sleep(1000);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
				// Setting the interrupt flag again after catching InterruptedException lets code
				// further up still see the interrupt; the method then gives up and returns false.
				thread.interrupt();
				return flag;
			}
			if (i == 0) {
				logger.error("  Try First Reconnection");
			}
			if (i == 1) {
				logger.error("  Try Second Reconnection");
			}
			if (i == 2) {
				logger.error("  Try Third Reconnection");
			}

			// Passes the shared CUCxServer address, the same one that Create, modify,
			// praperObjectID, search and delete connect to.
			if (initConnection(CUCxServer.cucx_ip, CUCxServer.cucx_port)) {

				flag = true;
				break;
			}
		}
		return flag;
	}

	/**
	 * Lists the phone systems on unityIp and returns the first one's ObjectId, or null when the
	 * root element's total attribute is "0". A failure to connect, to find the XML, or to find an
	 * ObjectId node reaches the caller as HttpConnectionException.
	 */
	public static String listPhoneSystems(String authorization, String unityIp)
			throws HttpConnectionException {

		/*
		 * return value, unity PhoneSystem record ObjectId
		 */
		String objectId = "";

		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "GET /vmrest/phonesystems  HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			// From here on the server address comes from the argument and the port is always 8443,
			// independent of CUCxServer.
			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());
			
			/*
			 * get response, retrieve object id and return
			 */
			String response = sb.toString();

			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);

			Document document = null;
			document = DocumentHelper.parseText(response);

			// total is read from the root element. If the attribute is missing, attributeValue
			// returns null, the comparison below is false, and the ObjectId lookup decides the
			// result.
			String total = document.getRootElement().attributeValue("total");
			
			if("0".equalsIgnoreCase(total)){
				
				return null;
				
			}

			// If total is non-zero but no matching node exists, selectSingleNode returns null and
			// getText throws NullPointerException, which the catch wraps in
			// HttpConnectionException.
			Node objectIdNode = document.selectSingleNode("//PhoneSystems/PhoneSystem/ObjectId");
			objectId = objectIdNode.getText();
			
			return objectId;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}


	/**
	 * Fetches one phone system by ObjectId and only logs the reply. It does not parse the result
	 * and returns true whenever the exchange completes.
	 */
	public static boolean listPhoneSystemUsingObjectId(String objectId, String authorization, String unityIp)
			throws HttpConnectionException {

		boolean flag = false;

		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "GET /vmrest/phonesystems/" + objectId + "  HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());

			flag = true;
			return flag;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}

	/**
	 * Posts a phone system with a fixed display name and the default TRaP switch set. There are no
	 * name arguments, so every call requests the same record. The reply is only logged; the new
	 * ObjectId is not read here and has to be fetched with listPhoneSystems.
	 */
	public static boolean addNewPhoneSystem(String authorization, String unityIp)
			throws HttpConnectionException {

		boolean flag = false;

		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "POST /vmrest/phonesystems  HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLRequest += "<PhoneSystem><DisplayName>PhoneSystem</DisplayName><DefaultTRaPSwitch>true</DefaultTRaPSwitch></PhoneSystem>";

		// The body is all ASCII literals, so its character count equals the number of bytes sent.
		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());

			flag = true;
			return flag;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}
	
	/**
	 * Sends a PUT with fixed call-loop settings to the given phone system: supervised-transfer
	 * detection on, DTMF digit B, and a 3000 ms guard time. The caller chooses only which phone
	 * system is changed.
	 */
	public static boolean modifyPhoneSystem(String objectId, String authorization, String unityIp)
			throws HttpConnectionException {

		boolean flag = false;

		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		// objectId forms the last path segment and must be an ObjectId of the kind
		// listPhoneSystems returns.
		sAXLSOAPRequest = "PUT /vmrest/phonesystems/" + objectId + "  HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLRequest += "<PhoneSystem>";
		sAXLRequest += "<CallLoopSupervisedTransferDetect>true</CallLoopSupervisedTransferDetect>";
		sAXLRequest += "<CallLoopDTMF>B</CallLoopDTMF>";
		sAXLRequest += "<CallLoopGuardTimeMs>3000</CallLoopGuardTimeMs>";
		sAXLRequest += "</PhoneSystem>";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());

			flag = true;
			return flag;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}

	/**
	 * Deletes the phone system with the given ObjectId. The reply is logged, and true is returned
	 * once it has been read.
	 */
	public static boolean deletePhoneSystem(String objectId, String authorization, String unityIp)
			throws HttpConnectionException {

		boolean flag = false;

		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "DELETE  /vmrest/phonesystems/" + objectId + " HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());

			flag = true;
			return flag;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}

	
	/**
	 * Collects every template's ObjectId in the order the server lists them, then picks one by
	 * integrationMethodValue. Any value other than the two handled returns "". If the list is
	 * shorter than the chosen index (empty for SCCP, fewer than two entries for SIP), get throws
	 * IndexOutOfBoundsException and the caller receives HttpConnectionException.
	 */
	public static String listPortGroupTemplates(String authorization, String unityIp, String integrationMethodValue)
			throws HttpConnectionException {

		/*
		 * return value, ObjectId of the PortGroupTemplate matching the integration method
		 */
		List<String> objectIds = new ArrayList();
		String objectId = "";

		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "GET  /vmrest/portgrouptemplates  HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());
			
			/*
			 * get response, collect ObjectIds of the PortGroupTemplate list
			 */
			String response = sb.toString();

			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);

			Document document = null;
			document = DocumentHelper.parseText(response);

			List<Node> templateObjectIds = document.selectNodes("//PortGroupTemplates/PortGroupTemplate");

			if(templateObjectIds != null && templateObjectIds.size() > 0){

				for(int i=0; i<templateObjectIds.size();i++){
					
					Node parentnode = templateObjectIds.get(i);
					
					
                    // Reparsing the template on its own limits the "//ObjectId" search to that
                    // template; otherwise every pass would find the first template's ObjectId.
                    Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					
					Node ObjectId = innerdocument.selectSingleNode("//ObjectId");
					
					// A template without an ObjectId makes getText throw, which aborts the whole
					// call instead of skipping that entry.
					objectIds.add(ObjectId.getText());
				}
			}
			
			
			// SCCP takes the first template, SIP the second
			if("SCCP".equalsIgnoreCase(integrationMethodValue)){
				// equalsIgnoreCase also accepts "sccp" or "Sip". The result depends on the order
				// in which the server lists templates, because the choice is made by position
				// only.
				objectId = objectIds.get(0);
			}else if("SIP".equalsIgnoreCase(integrationMethodValue)){
				objectId = objectIds.get(1);
			}
		
			return objectId;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}
	
	
	/**
	 * Returns the first port group's ObjectId, or null when total is "0". addCodecsToPortGroup
	 * calls this method to find the port group it adds codecs to.
	 */
	public static String listPortGroups(String authorization, String unityIp)
			throws HttpConnectionException {

		/*
		 * return value, ObjectId of the first PortGroup, null if there is none
		 */
		String objectId = "";

		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "GET  /vmrest/portgroups  HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());
			
			/*
			 * get response, retrieve object id and return
			 */
			String response = sb.toString();

			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);

			Document document = null;
			document = DocumentHelper.parseText(response);

			// A root element with total="0" is the only case that yields null. An empty list
			// without that attribute falls through to getText on null and becomes
			// HttpConnectionException.
			String total = document.getRootElement().attributeValue("total");
			
			if("0".equalsIgnoreCase(total)){
				
				return null;
				
			}

			Node objectIdNode = document.selectSingleNode("//PortGroups/PortGroup/ObjectId");
			objectId = objectIdNode.getText();
			
			return objectId;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}
	
	/**
	 * Returns the ObjectId of every port group in the order the server lists them. When total is
	 * "0" it returns null, not an empty list, so callers must test for null before iterating.
	 */
	public static List<String> listPortGroupsForDelete(String authorization, String unityIp)
			throws HttpConnectionException {

		/*
		 * return value, ObjectIds of all PortGroups, null if there is none
		 */
		List<DefaultElement> portgroupListElement = new ArrayList();
		List<String> portgroupListObject = new ArrayList();

		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "GET  /vmrest/portgroups  HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());
			
			/*
			 * get response, retrieve object ids and return
			 */
			String response = sb.toString();

			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);

			Document document = null;
			document = DocumentHelper.parseText(response);

			String total = document.getRootElement().attributeValue("total");
			
			if("0".equalsIgnoreCase(total)){
				
				return null;
				
			}

			// selectNodes returns a raw list, assigned here without a check. dom4j's default
			// factory builds parsed elements as DefaultElement, which the cast in the loop below
			// relies on.
			portgroupListElement = document.selectNodes("//PortGroups/PortGroup/ObjectId");
			
			for (Iterator i = portgroupListElement.iterator(); i.hasNext();) {
				DefaultElement e = (DefaultElement) i.next();
				portgroupListObject.add(e.getText());
			}

			
			return portgroupListObject;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}


	/**
	 * Posts a new port group linking the given template and phone system ids. The host and the MWI
	 * on and off codes come from the arguments. The integration method enum is 1, and the display
	 * name and device prefix are fixed. It returns true once the reply has been read.
	 */
	public static boolean addPortGroup(String authorization, String unityIp, String portGroupTemplateId, String phoneSystemId, String hostNameOrIp, String mwiOn, String mwiOff)
			throws HttpConnectionException {

		boolean flag = false;

		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "POST  /vmrest/portgroups  HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLRequest += "<PortGroup>";
		// These arguments are inserted without escapeXml, so they must not contain &, < or >;
		// otherwise the body is no longer well-formed XML.
		sAXLRequest += "<MediaPortGroupTemplateObjectId>" + portGroupTemplateId + "</MediaPortGroupTemplateObjectId>";
		sAXLRequest += "<MediaSwitchObjectId>" + phoneSystemId + "</MediaSwitchObjectId>";
		sAXLRequest += "<TelephonyIntegrationMethodEnum>1</TelephonyIntegrationMethodEnum>";
		sAXLRequest += "<DisplayName>PhoneSystem-1</DisplayName>";
		sAXLRequest += "<HostOrIPAddress>" + hostNameOrIp + "</HostOrIPAddress>";
		sAXLRequest += "<MwiOnCode>" + mwiOn + "</MwiOnCode>";
		sAXLRequest += "<MwiOffCode>" + mwiOff + "</MwiOffCode>";
		sAXLRequest += "<SkinnyDevicePrefix>CiscoUM1-VI</SkinnyDevicePrefix>";
		sAXLRequest += "</PortGroup>";

		// For a body of pure ASCII, length() equals the bytes sent. Each argument inserted above
		// adds its own character count to this value.
		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());

			flag = true;
			return flag;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}

	/**
	 * Sends a PUT with fixed MWI settings to the given port group: on code 98, off code 99, one
	 * retry on success, at most 3 concurrent requests, and a 4 ms minimum interval. Calling this
	 * sets MwiOnCode and MwiOffCode to 98 and 99, whatever values addPortGroup sent.
	 */
	public static boolean modifyPortGroup(String objectId, String authorization, String unityIp)
			throws HttpConnectionException {

		boolean flag = false;

		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "PUT  /vmrest/portgroups/" + objectId + "  HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLRequest += "<PortGroup>";
		sAXLRequest += "<MwiOnCode>98</MwiOnCode>";
		sAXLRequest += "<MwiOffCode>99</MwiOffCode>";
		sAXLRequest += "<MwiRetryCountOnSuccess>1</MwiRetryCountOnSuccess>";
		sAXLRequest += "<MwiMaxConcurrentRequests>3</MwiMaxConcurrentRequests>";
		sAXLRequest += "<MwiMinRequestIntervalMs>4</MwiMinRequestIntervalMs>";
		sAXLRequest += "</PortGroup>";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());

			flag = true;
			return flag;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}
	
	/**
	 * Deletes one port group, named by an ObjectId of the kind listPortGroupsForDelete returns.
	 * The reply is logged, and true is returned once it has been read.
	 */
	public static boolean deletePortGroup(String objectId, String authorization, String unityIp)
			throws HttpConnectionException {

		boolean flag = false;

		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "DELETE  /vmrest/portgroups/" + objectId + " HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());

			flag = true;
			return flag;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}
	
	/**
	 * Returns the ObjectId of every port in the order the server lists them, or null when total is
	 * "0". Unlike the other list methods, it does not log the reply.
	 */
	public static List<String> listPorts(String authorization, String unityIp)
			throws HttpConnectionException {

		/*
		 * return value, ObjectIds of all ports, null if there is none
		 */
		List<DefaultElement> portsListElement = new ArrayList();
		List<String> portListObject = new ArrayList();

		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "GET  /vmrest/ports HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			/*
			 * get response, retrieve object ids and return
			 */
			String response = sb.toString();

			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);

			Document document = null;
			document = DocumentHelper.parseText(response);

			String total = document.getRootElement().attributeValue("total");
			
			if("0".equalsIgnoreCase(total)){
				
				return null;
				
			}

			
			// Each ObjectId element directly under Ports/Port is collected, so a port without one
			// is simply absent from the list rather than causing a failure.
			portsListElement = document.selectNodes("//Ports/Port/ObjectId");
			
			for (Iterator i = portsListElement.iterator(); i.hasNext();) {
				DefaultElement e = (DefaultElement) i.next();
				portListObject.add(e.getText());
			}

			
			return portListObject;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}

	/**
	 * Returns the VmsServerObjectId of the first VMS server listed. There is no total check: an
	 * empty list leaves no node, getText throws, and the caller receives HttpConnectionException.
	 */
	public static String getVmsservers(String authorization, String unityIp)
			throws HttpConnectionException {

		/*
		 * return value, VmsServerObjectId of the first VMS server
		 */
		String objectId = "";

		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "GET  /vmrest/vmsservers  HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());
			
			/*
			 * get response, retrieve object id and return
			 */
			String response = sb.toString();

			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);

			Document document = null;
			document = DocumentHelper.parseText(response);

			// This path reads VmsServerObjectId rather than ObjectId; that is the field addPorts
			// sends as VmsServerObjectId.
			Node objectIdNode = document.selectSingleNode("//VmsServers/VmsServer/VmsServerObjectId");
			objectId = objectIdNode.getText();
			
			return objectId;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}
	

	/**
	 * Asks the server to create numberOfPorts ports in the given port group on the given VMS
	 * server, with the answer, notification, enabled, MWI and TRaP connection capabilities all set
	 * to true. numberOfPorts is sent as text, so any validation of it happens on the server.
	 */
	public static boolean addPorts(String authorization, String unityIp, String portGroupObjectId, String vmsServerId, String numberOfPorts)
			throws HttpConnectionException {

		boolean flag = false;

		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "POST  /vmrest/ports  HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLRequest += "<Port>";
		sAXLRequest += "<MediaPortGroupObjectId>" + portGroupObjectId + "</MediaPortGroupObjectId>";
		sAXLRequest += "<VmsServerObjectId>" + vmsServerId + "</VmsServerObjectId>";
		sAXLRequest += "<NumberOfPorts>" + numberOfPorts + "</NumberOfPorts>";
		sAXLRequest += "<CapAnswer>true</CapAnswer>";
		sAXLRequest += "<CapNotification>true</CapNotification>";
		sAXLRequest += "<CapEnabled>true</CapEnabled>";
		sAXLRequest += "<CapMWI>true</CapMWI>";
		sAXLRequest += "<CapTrapConnection>true</CapTrapConnection>";
		sAXLRequest += "</Port>";


		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());

			flag = true;
			return flag;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}

	/**
	 * Turns off answering and notification on one port. The port argument is that port's ObjectId,
	 * placed in the path.
	 */
	public static boolean modifyPorts(String port, String authorization, String unityIp)
			throws HttpConnectionException {

		boolean flag = false;

		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "PUT  /vmrest/ports/" + port + "  HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLRequest += "<Port>";
		sAXLRequest += "<CapAnswer>false</CapAnswer>";
		sAXLRequest += "<CapNotification>false</CapNotification>";
		sAXLRequest += "</Port>";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());

			flag = true;
			return flag;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}

	/**
	 * Deletes a single port by ObjectId, for example one taken from the list that listPorts
	 * returns. The reply is logged, and true is returned once it has been read.
	 */
	public static boolean deletePorts(String objectId, String authorization, String unityIp)
			throws HttpConnectionException {

		boolean flag = false;

		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "DELETE  /vmrest/ports/" + objectId + "  HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());

			flag = true;
			return flag;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}



	/**
	 * Fetches the mailbox stores and only logs the reply. The boolean reports only that the
	 * exchange finished; no store data is returned to the caller.
	 */
	public static boolean getMailStores(String authorization, String unityIp)
			throws HttpConnectionException {

		boolean flag = false;
		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "GET /vmrest/mailboxstores HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());

			flag = true;
			return flag;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}

	/**
	 * Fetches the user list and only logs it. To obtain the ids, use getUserObjectId or
	 * praperObjectID, which parse the same reply.
	 */
	public static boolean getUsers(String authorization, String unityIp)
			throws HttpConnectionException {

		boolean flag = false;
		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "GET /vmrest/users HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());

			flag = true;
			return flag;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}
	
	/**
	 * Posts one user whose alias, extension, SMTP and e-mail values are literals rather than
	 * arguments, using the same template alias as Create. Every call requests the same user. The
	 * reply is only logged, so the method returns true even when the server refuses a duplicate.
	 */
	public static boolean createUsers(String authorization, String unityIp)
			throws HttpConnectionException {

		boolean flag = false;
		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "POST /vmrest/users?templateAlias=voicemailusertemplate HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";
		
		// The XML declaration is part of the body, so it is counted in Content-length as well.
		sAXLRequest += "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>";
		sAXLRequest += "<User>";
		sAXLRequest += "<Alias>jdoe</Alias>";
		sAXLRequest += "<DtmfAccessId>8000002</DtmfAccessId>";
		sAXLRequest += "<SmtpAddress>jdoe</SmtpAddress>";
		sAXLRequest += "<EmailAddress>jdoe@mail.example</EmailAddress>";
		sAXLRequest += "</User>";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());

			flag = true;
			return flag;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}
	
	

	/**
	 * Fetches the RTP codec definitions and logs them. Nothing is parsed, and the method returns
	 * true once the reply has been read.
	 */
	public static boolean listPortGroupCodecs(String authorization, String unityIp)
			throws HttpConnectionException {

		boolean flag = false;
		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "GET /vmrest/rtpcodecdefs HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());

			flag = true;
			return flag;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}
	
	/**
	 * Looks up the first port group over a separate connection, then posts one codec entry to that
	 * group, using a fixed codec definition ObjectId and a 20 ms packet size. Each call therefore
	 * makes two connections, and a failure in either one raises HttpConnectionException.
	 */
	public static boolean addCodecsToPortGroup(String authorization, String unityIp)
			throws HttpConnectionException {

		boolean flag = false;
		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		// This lookup must run before the Base64 line below. listPortGroups encodes the raw
		// "user:password" itself, so passing it the encoded value would encode it twice and
		// authentication would fail.
		String portGroupId = listPortGroups(authorization, unityIp);
		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "POST /vmrest/portgroups/" + portGroupId + "/portgroupcodecs HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";
		
		sAXLRequest += "<PortGroupCodec>";
		sAXLRequest += "<RtpCodecDefObjectId>9a23b48c-060d-b267-2589-5701238ab567</RtpCodecDefObjectId>";
		sAXLRequest += "<PreferredPacketSizeMs>20</PreferredPacketSizeMs>";
		sAXLRequest += "</PortGroupCodec>";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());

			flag = true;
			return flag;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}
	
	/**
	 * Registers an AXL server under the given phone system, with the host from hostNameOrIp, port
	 * 8443, precedence 0, and the AXL user and password from the arguments. The phone system id
	 * appears both in the path and in the body.
	 */
	public static boolean addAXLServers(String authorization, String unityIp, String phoneSystemId, String hostNameOrIp, String user, String password)
			throws HttpConnectionException {

		boolean flag = false;

		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "POST /vmrest/phonesystems/" + phoneSystemId + "/axlservers  HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLRequest += "<AXLServer>";
		sAXLRequest += "<MediaSwitchObjectId>" + phoneSystemId + "</MediaSwitchObjectId>";
		sAXLRequest += "<MediaRemoteServiceEnum>103</MediaRemoteServiceEnum>";
		sAXLRequest += "<HostOrIPAddress>" + hostNameOrIp + "</HostOrIPAddress>";
		sAXLRequest += "<Port>8443</Port>";
		sAXLRequest += "<Precedence>0</Precedence>";
		// escapeXml stops a value such as "a<b" from breaking the body: it is sent as "a&lt;b",
		// and the server's XML parser reads it back as "a<b".
		sAXLRequest += "<CcmAXLUser>" + escapeXml(user) + "</CcmAXLUser>";
		sAXLRequest += "<CcmAXLPassword>" + escapeXml(password) + "</CcmAXLPassword>";
		sAXLRequest += "</AXLServer>";

		// The length is counted after escaping. Each "&" in the user or password becomes "&amp;"
		// and adds 4 to this count.
		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());

			flag = true;
			return flag;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}
	
	
	/**
	 * Returns the ObjectId of the first message handler under the given user. If the user has
	 * none, getText on null throws and the caller receives HttpConnectionException.
	 */
	public static String getMessageHandlerInfo(String authorization, String unityIp, String userObjectId)
			throws HttpConnectionException {

		/*
		 * return value, ObjectId of the user's first MessageHandler
		 */
		String messageHandlerId = "";
		
		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "GET /vmrest/users/"+ userObjectId +"/messagehandlers/ HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());
			
			/*
			 * get response, retrieve object id and return
			 */
			String response = sb.toString();

			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);

			Document document = null;
			document = DocumentHelper.parseText(response);

			// Only the first MessageHandler is read; any further handlers in the reply are
			// ignored.
			Node objectIdNode = document.selectSingleNode("//MessageHandlers/MessageHandler/ObjectId");
			messageHandlerId = objectIdNode.getText();
			
			return messageHandlerId;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}

	/**
	 * Sends a PUT with fixed action codes and a fixed relay address to one message handler of one
	 * user. The path is built from userObjectId and a messageHandlerId such as
	 * getMessageHandlerInfo returns.
	 */
	public static boolean updateUserMessageActions(String authorization, String unityIp, String userObjectId, String messageHandlerId)
			throws HttpConnectionException {

		boolean flag = false;

		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		// Both ids are pasted into the path unencoded, so both must already be valid path text.
		sAXLSOAPRequest = "PUT /vmrest/users/"+userObjectId+"/messagehandlers/"+messageHandlerId+" HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLRequest += "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>";
		sAXLRequest += "<MessageHandler>";
		sAXLRequest += "<VoicemailAction>3</VoicemailAction>";
		sAXLRequest += "<EmailAction>1</EmailAction>";
		sAXLRequest += "<FaxAction>1</FaxAction>";
		sAXLRequest += "<DeliveryReceiptAction>1</DeliveryReceiptAction>";
		sAXLRequest += "<RelayAddress>jdoe@mail.example</RelayAddress>";
		sAXLRequest += "</MessageHandler>";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());

			flag = true;
			return flag;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}




	/**
	 * Replaces & first, so the & in the entities added for < and > is not escaped again. For
	 * example, "a<b&c" becomes "a&lt;b&amp;c"; replacing < first would give "a&amp;lt;b&amp;c". A
	 * null argument returns null. Quotes are left as they are, since the results are used only as
	 * element text.
	 */
	private static String escapeXml(String s) {
		if (s == null) {
			return null;
		}
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * Posts a port group with integration method enum 2 and SIP settings. MWI and AGC are enabled,
	 * auto failback is on, there is no proxy registration, and the port group authenticates as the
	 * given user with the given password. Transport and TLS mode use fixed enum values. Only user
	 * and password pass through escapeXml; the ids and host are inserted as they are.
	 */
	public static boolean addSIPPortGroup(String authorization, String unityIp, String portGroupTemplateId, String phoneSystemId, String hostNameOrIp, String user, String password)
			throws HttpConnectionException {

		boolean flag = false;

		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "POST  /vmrest/portgroups  HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";
		
		sAXLRequest += "<PortGroup>";
		sAXLRequest += "<MediaSwitchObjectId>" + phoneSystemId + "</MediaSwitchObjectId>";
		sAXLRequest += "<MediaPortGroupTemplateObjectId>" + portGroupTemplateId + "</MediaPortGroupTemplateObjectId>";
		sAXLRequest += "<TelephonyIntegrationMethodEnum>2</TelephonyIntegrationMethodEnum>";
		sAXLRequest += "<EnableMWI>true</EnableMWI>";
		sAXLRequest += "<EnableAGC>true</EnableAGC>";
		sAXLRequest += "<CcmDoAutoFailback>true</CcmDoAutoFailback>";
		sAXLRequest += "<MwiRetryCountOnSuccess>0</MwiRetryCountOnSuccess>";
		sAXLRequest += "<MwiRetryIntervalOnSuccessMs>5</MwiRetryIntervalOnSuccessMs>";
		sAXLRequest += "<SipTransportProtocolEnum>11</SipTransportProtocolEnum>";
		sAXLRequest += "<SipRegisterWithProxyServer>false</SipRegisterWithProxyServer>";
		sAXLRequest += "<SipDoAuthenticate>true</SipDoAuthenticate>";
		sAXLRequest += "<SipAuthenticateAsUser>" + escapeXml(user) + "</SipAuthenticateAsUser>";
		sAXLRequest += "<SipAuthenticatePassword>" + escapeXml(password) + "</SipAuthenticatePassword>";
		sAXLRequest += "<MwiMinRequestIntervalMs>0</MwiMinRequestIntervalMs>";
		sAXLRequest += "<HostOrIPAddress>" + hostNameOrIp + "</HostOrIPAddress>";
		sAXLRequest += "<SipTLSModeEnum>11</SipTLSModeEnum>";
		sAXLRequest += "</PortGroup>";

		// The count includes the escaped forms of user and password, which is the text actually
		// written after the blank line.
		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());

			flag = true;
			return flag;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}
	
	
	/**
	 * Sets the PIN of the given user to a fixed value taken from the body literal, not from an
	 * argument, so every call sets the same PIN. It returns true once the reply has been read.
	 */
	public static boolean changeUserPin(String authorization, String unityIp, String userObjectId)
			throws HttpConnectionException {

		boolean flag = false;

		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		// The user's ObjectId selects the credential sub-resource, and the trailing
		// "/credential/pin" fixes which credential is changed.
		sAXLSOAPRequest = "PUT  /vmrest/users/"+ userObjectId + "/credential/pin  HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";
		
		sAXLRequest += "<Credential>";
		sAXLRequest += "<Credentials>112233</Credentials>";
		sAXLRequest += "</Credential>";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());

			flag = true;
			return flag;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}
	
	/**
	 * @throws HttpConnectionException 
	 * @Title: getUserObjectId
	 * @Description: 获取所有用户的ObjectId
	 * @return List<String>
	 */
	public static List<String> getUserObjectId(String authorization, String unityIp)
			throws HttpConnectionException {
		

		// Fetches all users and passes the raw reply to getObjectList. Parse problems never throw
		// here because getObjectList catches them; only setup and I/O failures become
		// HttpConnectionException.
		List<String> userObjectId = new ArrayList();
		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "GET /vmrest/users HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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
			
			/*
			 * get response, retrieve object ids and return
			 */
			userObjectId = getObjectList(sb.toString());
			
			// Logging comes after extraction. Because getObjectList does not throw, the reply is
			// logged whether or not any ids were found.
			logger.info(sb.toString());
			
			return userObjectId;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}
	
	/**
	 * @Title: getObjectList
	 * @Description: 从用户列表xml中取出所有用户的ObjectId
	 */
	public static List<String> getObjectList(String xml) {

		// Extracts every User's ObjectId in the order the server lists them. It returns an empty
		// list when there are no users, or when the input is null or cannot be parsed. If a User
		// lacks an ObjectId, getText throws on that user, the error is logged, and the ids
		// collected before it are returned.
		Document document = null;
		List<String> userObjectIdList = new ArrayList();
		try {
			try {
				int beginIndex = xml.indexOf("<?");
				xml = xml.substring(beginIndex);
				document = DocumentHelper.parseText(xml);
				
				List<Node> nodes = document.selectNodes("//Users/User");
				if (nodes != null && nodes.size() > 0) {
					for (int i = 0; i < nodes.size(); i++) {
						Node parentnode = nodes.get(i);

						Document innerdocument = DocumentHelper
								.parseText(parentnode.asXML());
						Node ObjectId = innerdocument
								.selectSingleNode("//ObjectId");
						userObjectIdList.add(ObjectId.getText());
					
					}
					// This return and the one at the end hand back the same list object. This one
					// is reached only when at least one User existed and every one had an
					// ObjectId.
					return userObjectIdList;
				}
			} catch (Exception e) {
				logger.error(" get unity user objectid error "+e.getMessage());
			}
		} catch (Throwable e) {
		}

		return userObjectIdList;
	}

	
	/**
	 * Returns the ObjectId of the first server entry of the given port group, or null when total
	 * is "0". A non-zero list with no ObjectId node becomes HttpConnectionException.
	 */
	public static String listPortGroupServer(String authorization, String unityIp, String portGroupObjectId)
			throws HttpConnectionException {

		/*
		 * return value, ObjectId of the first PortGroupServer, null if there is none
		 */
		String objectId = "";

		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "GET  /vmrest/portgroups/" + portGroupObjectId+ "/portgroupservers  HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());
			
			/*
			 * get response, retrieve object id and return
			 */
			String response = sb.toString();

			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);

			Document document = null;
			document = DocumentHelper.parseText(response);

			// total comes from the root element of the port-group-servers list; a missing
			// attribute falls through to the node lookup.
			String total = document.getRootElement().attributeValue("total");
			
			if("0".equalsIgnoreCase(total)){
				
				return null;
				
			}

			Node objectIdNode = document.selectSingleNode("//PortGroupServers/PortGroupServer/ObjectId");
			objectId = objectIdNode.getText();
			
			return objectId;

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}

	
	/**
	 * Adds a server entry with service enum 102, port 5060 (the standard SIP port) and precedence
	 * 0 to the given port group. It returns nothing, so success is signalled only by the absence
	 * of HttpConnectionException.
	 */
	public static void addSipPortGroupsServer(String authorization, String unityIp, String portGroupObjectId, String ip)
			throws HttpConnectionException {

		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "POST  /vmrest/portgroups/"+ portGroupObjectId + "/portgroupservers  HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";
		
		sAXLRequest += "<PortGroupServer>";
		sAXLRequest += "<MediaRemoteServiceEnum>102</MediaRemoteServiceEnum>";
		// The port group id appears both in the path and in the body.
		sAXLRequest += "<MediaPortGroupObjectId>" + portGroupObjectId + "</MediaPortGroupObjectId>";
		sAXLRequest += "<HostOrIPAddress>" +ip+ "</HostOrIPAddress>";
		sAXLRequest += "<Port>5060</Port>";
		sAXLRequest += "<Precedence>0</Precedence>";
		sAXLRequest += "</PortGroupServer>";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}
	
	/**
	 * Adds a server entry with service enum 101 and precedence 0 to the given port group. Unlike
	 * addSipPortGroupsServer, the body carries no Port element.
	 */
	public static void addSipPortGroupsTFTPServer(String authorization, String unityIp, String portGroupObjectId, String ip)
			throws HttpConnectionException {

		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "POST  /vmrest/portgroups/"+ portGroupObjectId + "/portgroupservers  HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";
		
		sAXLRequest += "<PortGroupServer>";
		sAXLRequest += "<MediaRemoteServiceEnum>101</MediaRemoteServiceEnum>";
		sAXLRequest += "<MediaPortGroupObjectId>" + portGroupObjectId + "</MediaPortGroupObjectId>";
		sAXLRequest += "<HostOrIPAddress>" +ip+ "</HostOrIPAddress>";
		sAXLRequest += "<Precedence>0</Precedence>";
		sAXLRequest += "</PortGroupServer>";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}


	/**
	 * Deletes one server entry of a port group. The path is built from both ids; portGroupServerId
	 * is of the kind listPortGroupServer returns. Success is signalled only by the absence of an
	 * exception.
	 */
	public static void deleteSipPortGroupsServer(String authorization, String unityIp, String portGroupObjectId, String portGroupServerId)
			throws HttpConnectionException {

		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		// The server entry id follows "/portgroupservers/", so it must belong to the port group
		// named earlier in the same path.
		sAXLSOAPRequest = "DELETE  /vmrest/portgroups/"+ portGroupObjectId + "/portgroupservers/" + portGroupServerId + " HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}
	

	/**
	 * Sends a PUT with an empty body to the port group's reset sub-resource, so Content-length is
	 * 0. The reply is logged and nothing is returned.
	 */
	public static void resetSipPortGroups(String authorization, String unityIp, String portGroupObjectId)
			throws HttpConnectionException {

		byte[] bArray = (byte[]) null;
		SSLContext ctx = null;
		SSLSocket socket = null;
		SSLSocketFactory sslFact = null;
		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;

		authorization = Base64.getEncoder().encodeToString(authorization.getBytes());

		sAXLSOAPRequest = "PUT  /vmrest/portgroups/"+ portGroupObjectId + "/reset HTTP/1.0\r\n";
		sAXLSOAPRequest += "Host:localhost:8443\r\n";
		sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
		sAXLSOAPRequest += "Accept: application/*\r\n";
		sAXLSOAPRequest += "Content-type: application/xml\r\n";
		sAXLSOAPRequest += "Content-length: ";

		sAXLRequest = "";

		sAXLSOAPRequest += sAXLRequest.length();
		sAXLSOAPRequest += "\r\n\r\n";
		sAXLSOAPRequest += sAXLRequest;

		try {

			TrustManager[] mytm = null;

			mytm = new TrustManager[1];
			X509TrustManager xtm = new MyTrustManager();
			mytm[0] = xtm;
			ctx = SSLContext.getInstance("SSL");
			ctx.init(null, mytm, null);

			sslFact = ctx.getSocketFactory();

			socket = (SSLSocket) sslFact.createSocket(unityIp, 8443);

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

			logger.info(sb.toString());

		} catch (Exception e) {
			logger.error(" connect error " + e.getMessage());

			throw new HttpConnectionException();
		} finally {
			SendAxlMessage.closeSocket(socket);
		}

	}
	
	/**
	 * Runs getUserObjectId once against a fixed host with fixed credentials and prints the stack
	 * trace if it fails. The returned list is discarded.
	 */
	public static void main(String[] args) {
		
		try {
			getUserObjectId("admin:CHANGE_ME", "192.168.0.105");
		} catch (HttpConnectionException e) {
			e.printStackTrace();
		}
		
		
	}

}
