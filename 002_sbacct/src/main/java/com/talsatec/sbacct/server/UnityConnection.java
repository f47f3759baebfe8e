/*
 * Talks to a server over TLS sockets using hand-built HTTP/1.0 requests to /vmrest paths, each
 * carrying an HTTP Basic Authorization header. initConnection and reConnection only check that a
 * host and port accept a connection. Create, modify, search and delete send POST, PUT, GET and
 * DELETE requests for /vmrest/users to the address held in the static fields CUCxServer.cucx_ip
 * and CUCxServer.cucx_port, while getVersion queries /vmrest/version at an address the caller
 * gives. Each call opens its own socket, writes the whole request, reads until the server ends the
 * stream and closes the socket afterwards, so no connection state is kept between calls. Failures
 * are logged and, depending on the method, reported as false, as an HttpConnectionException or as
 * text in a caller's buffer.
 */
package com.talsatec.sbacct.server;

import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyTrustManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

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

/**
 * Apart from test, every method is static, so the class is used without creating an instance.
 */
public class UnityConnection
{

    /**
     * Log records go out under the SendAxlMessage category, so logging configuration for that
     * class name controls this output.
     */
    private static final Logger logger = Logger.getLogger(SendAxlMessage.class);

    
    /**
     * This method is executed at startup to connection to server.
     * @param ip
     * @param port
     * @return
     */
    public static boolean initConnection(String ip, String port)
    {
    	// Opens a TLS socket to ip:port and closes it straight away; the result is true only if
    	// creating that socket threw nothing. MyTrustManager is the only trust manager passed to
    	// the SSLContext.
    	SSLSocket socket=null;
        try {
        X509TrustManager xtm =  new MyTrustManager();
        TrustManager[] mytm = {xtm};
		SSLContext ctx;
		ctx = SSLContext.getInstance("SSL");
		ctx.init(null, mytm, null);
        SSLSocketFactory sslFact = ctx.getSocketFactory();
        // createSocket resolves the host and connects in one step. A non-numeric port such as
        // "84a3" makes parseInt throw NumberFormatException, which the handler below turns into
        // false.
        socket = (SSLSocket) sslFact.createSocket(ip, Integer.parseInt(port));
        closeSocket(socket);
   
		} 
        
        catch (NoSuchAlgorithmException e) 
        {
			logger.error("particular cryptographic algorithm is requested but is not available in this environment: " + e.getMessage());
			return false;
		} 
        catch (KeyManagementException e) 
		{
			logger.error("key Managerment error: " + e.getMessage());
			return false;
		}
        catch (NumberFormatException e) 
		{
			logger.error("Port format error: " + e.getMessage());
			return false;
		}
        catch (UnknownHostException e) 
		{
			// This handler sits ahead of the IOException one because UnknownHostException extends
			// IOException; in the other order it could never be reached and the code would not
			// compile.
			logger.error("Error connecting to host: " + e.getMessage());
			return false;
		} 
        
        catch (IOException e) {
            logger.error("Error sending/receiving from server:" + e.getMessage());
            return false;
        }
        catch (Exception e) {
            logger.error("Unknown exception " + e.getMessage());
            return false;
        }
        // Reached only when none of the handlers above ran.
        return true;
    }

    /**
     * Create a new object 
     * @param authorization
     * @param cupimessage
     * @throws HttpConnectionException 
     */
    public static boolean Create(String authorization,String cupimessage) throws HttpConnectionException
    {
    	// Creates a user by POSTing cupimessage as the XML body to /vmrest/users, with the
    	// template alias in the query string. authorization is the raw credential text and is
    	// Base64-encoded here for the Basic header. Whenever it returns, the result is true: any
    	// connect, write or read failure is logged and rethrown as HttpConnectionException, so
    	// false is never returned.
    	boolean flag=false;
    	byte[] bArray=null;
    	Socket socket=null;	
    	OutputStream out = null;
		InputStream in =null;
		String sAXLSOAPRequest="";
		String sAXLRequest = null;
		authorization = new BASE64Encoder().encode(authorization.getBytes()); 
		sAXLSOAPRequest ="POST /vmrest/users?templateAlias=voicemailusertemplate HTTP/1.0\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Host:localhost:8443\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Authorization: Basic "+ authorization + "\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Accept: application/*\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Content-type: application/xml\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Content-length: ";
	    sAXLRequest = "";
	    sAXLRequest=sAXLRequest+ cupimessage;
	    // Content-length counts the body's bytes in the platform default charset, not its
	    // characters; for example a body of "<User/>" produces "Content-length: 7".
	    sAXLSOAPRequest = sAXLSOAPRequest + sAXLRequest.getBytes().length;
	    // The empty line formed by "\r\n\r\n" ends the header block, and the body follows directly
	    // after it.
	    sAXLSOAPRequest = sAXLSOAPRequest + "\r\n\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + sAXLRequest;
	    
    	try {
    		X509TrustManager xtm =  new MyTrustManager();
            TrustManager[] mytm = {xtm};
    		SSLContext ctx;
    		ctx = SSLContext.getInstance("SSL");
    			ctx.init(null, mytm, null);
            SSLSocketFactory sslFact = ctx.getSocketFactory();
            // The target comes from CUCxServer.cucx_ip and cucx_port. A null or non-numeric port
            // fails in parseInt and ends up as HttpConnectionException through the catch below.
            socket = (SSLSocket) sslFact.createSocket(CUCxServer.cucx_ip, Integer.parseInt(CUCxServer.cucx_port));
            
			in = socket.getInputStream();
			StringBuffer sb= new StringBuffer(2048);
			// 2048 is only a starting size: the StringBuffer grows as needed, and each read
			// returns at most 2048 bytes.
			bArray = new byte[2048];
			int ch =0;
			int sum = 0;
			
			out = socket.getOutputStream();    
		    out.write(sAXLSOAPRequest.getBytes());
		
		    // Because the request is HTTP/1.0, the server closes the connection after its reply,
		    // and that close is what makes read return -1 and ends the loop.
		    while((ch = in.read(bArray)) != -1){
		    	sum += ch;
		    	sb.append(new String(bArray,0,ch));
		    }
		    socket.close();
		    logger.info(sb.toString());
		    flag=true;
		} catch (Exception e) {
            logger.error("connect error "+ e.getMessage());
            throw new HttpConnectionException();
            
    	} finally {
    		// Closing a socket that is already closed has no effect, so this close only matters
    		// when an exception skipped the one inside the try.
    		closeSocket(socket);
    	}
		return flag;
    }
    
    /**
     * A null socket means creation failed and there is nothing to close. Close errors are logged
     * rather than thrown, so they never replace the caller's result or exception.
     */
    private static void closeSocket(Socket socket)
    {
    	if (socket == null)
    		return;
    	try {
    		socket.close();
    	} catch (IOException e) {
    		logger.error("close error " + e.getMessage());
    	}
    }
    
    /**
     * modify a exist object
     * @param authorization
     * @param cupimessage
     * @param objectid
     * @throws HttpConnectionException 
     */
    public static boolean modify(String authorization, String cupimessage, String objectid) throws HttpConnectionException
    {

    	// Uses the same request and response cycle as Create, but PUTs cupimessage to
    	// /vmrest/users/{objectid}. objectid is placed in the path as given, for example a value
    	// returned by search.
    	boolean flag=false;
    	byte[] bArray=null;
    	Socket socket=null;
    	OutputStream out = null;
		InputStream in =null;
		String sAXLSOAPRequest="";
		String sAXLRequest = null;
		
		authorization = new BASE64Encoder().encode(authorization.getBytes()); 
		sAXLSOAPRequest ="PUT /vmrest/users/"+objectid+" HTTP/1.0\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Host:localhost:8443\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Authorization: Basic "+ authorization + "\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Accept: application/*\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Content-type: application/xml\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Content-length: ";
		
	    sAXLRequest = "";
	    sAXLRequest=sAXLRequest+ cupimessage;
	    sAXLSOAPRequest = sAXLSOAPRequest + sAXLRequest.getBytes().length;
	    sAXLSOAPRequest = sAXLSOAPRequest + "\r\n\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + sAXLRequest;
    	try {
    		X509TrustManager xtm =  new MyTrustManager();
            TrustManager[] mytm = {xtm};
    		SSLContext ctx;
    		ctx = SSLContext.getInstance("SSL");
    			ctx.init(null, mytm, null);
            SSLSocketFactory sslFact = ctx.getSocketFactory();
            socket = (SSLSocket) sslFact.createSocket(CUCxServer.cucx_ip, Integer.parseInt(CUCxServer.cucx_port));
            
			in = socket.getInputStream();
			StringBuffer sb= new StringBuffer(2048);
			bArray = new byte[2048];
			int ch =0;
			int sum = 0;
			
			out = socket.getOutputStream();    
		    out.write(sAXLSOAPRequest.getBytes());
		
		    while((ch = in.read(bArray)) != -1){
		    	sum += ch;
		    	sb.append(new String(bArray,0,ch));
		    }
		    socket.close();
		    logger.info(sb.toString());
		    flag=true;
		} catch (Exception e) {
            logger.error("connect error "+ e.getMessage());
            throw new HttpConnectionException();
            
    	} finally {
    		closeSocket(socket);
    	}
		return flag;
    }

    /**
     * Searches a user by alias and returns its object id
     * @param authorization
     * @param alias
     * @throws HttpConnectionException 
     */
    public static String search(String authorization, String alias) throws HttpConnectionException
    {

    	// Looks up a user by alias with a GET that has no body and returns the ObjectId that
    	// getObjectID parses from the reply. The alias is inserted as given, with the spaces
    	// around "is" already written as %20; for example, alias jdoe gives
    	// "/vmrest/users?query=(alias%20is%20jdoe)". An empty string comes back when no ObjectId
    	// is found, and transport failures throw HttpConnectionException.
    	String objectid ="";
    	byte[] bArray=null;
    	Socket socket=null;
    	OutputStream out = null;
		InputStream in =null;
		String sAXLSOAPRequest="";
		String sAXLRequest = null;
		
		authorization = new BASE64Encoder().encode(authorization.getBytes()); 
	
		sAXLSOAPRequest ="GET /vmrest/users?query=(alias%20is%20"+alias+") HTTP/1.0\r\n";
		sAXLSOAPRequest = sAXLSOAPRequest + "Host:localhost:8443\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Authorization: Basic "+ authorization + "\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Accept: application/*\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Content-type: application/xml\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Content-length: ";
	    sAXLRequest = "";
	    // length() of the empty body is 0, so the header reads "Content-length: 0".
	    sAXLSOAPRequest = sAXLSOAPRequest + sAXLRequest.length();
	    sAXLSOAPRequest = sAXLSOAPRequest + "\r\n\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + sAXLRequest;
	    
    	try {
    		X509TrustManager xtm =  new MyTrustManager();
            TrustManager[] mytm = {xtm};
    		SSLContext ctx;
    		ctx = SSLContext.getInstance("SSL");
    		ctx.init(null, mytm, null);
            SSLSocketFactory sslFact = ctx.getSocketFactory();
            socket = (SSLSocket) sslFact.createSocket(CUCxServer.cucx_ip, Integer.parseInt(CUCxServer.cucx_port));
            
			in = socket.getInputStream();
			StringBuffer sb= new StringBuffer(2048);
			bArray = new byte[2048];
			int ch =0;
			int sum = 0;
			
			out = socket.getOutputStream();    
		    out.write(sAXLSOAPRequest.getBytes());
		
		    while((ch = in.read(bArray)) != -1){
		    	sum += ch;
		    	sb.append(new String(bArray,0,ch));
		    }
		    socket.close();
		    // The whole reply, status line and headers included, goes to getObjectID, which skips
		    // ahead to the XML itself.
		    objectid = getObjectID(sb.toString());
		   
		} catch (Exception e) {
            logger.error("connect error "+ e.getMessage());
            throw new HttpConnectionException();
            
    	} finally {
    		closeSocket(socket);
    	}
		return objectid;
		
    }

    /**
     * Extracts the user's ObjectId from the XML part of an HTTP response
     * @param xml
     * @return the object id, or an empty string if none is found
     */
    public static String getObjectID(String xml)
    {
    	String objectid ="";
    	Document document=null;
    	Node object=null;
    	
    	try{
    		int beginIndex = xml.indexOf("<?");
    		// If the reply contains no "<?", indexOf gives -1 and substring(-1) throws, which
    		// leaves objectid as "".
    		xml = xml.substring(beginIndex);
            document = DocumentHelper.parseText(xml);
            // selectSingleNode returns the first match, so when several users match, the first
            // ObjectId wins. When nothing matches it returns null, and getText then throws into
            // the catch. Because the catch takes Throwable, every failure here gives "" rather
            // than an exception.
            object = document.selectSingleNode("//Users/User/ObjectId");
            objectid = object.getText();
    	}catch(Throwable ex)
    	{
    		// unparsable response or no ObjectId: keep the empty id
    	}
    	return objectid;
    }
    
    /**
     * 
     * @param authorization
     * @param cupimessage
     * @throws HttpConnectionException 
     */
    public static boolean delete(String authorization, String cupimessage) throws HttpConnectionException 
    {

    	// Sends DELETE /vmrest/users/{cupimessage}, with cupimessage placed in the path as the
    	// user's id and no body sent. Like Create, it returns true or throws
    	// HttpConnectionException.
    	boolean flag=false;
    	byte[] bArray=null;
    	Socket socket=null;
    	OutputStream out = null;
		InputStream in =null;
		String sAXLSOAPRequest="";
		String sAXLRequest = null;
		
		authorization = new BASE64Encoder().encode(authorization.getBytes());
		sAXLSOAPRequest ="DELETE /vmrest/users/"+cupimessage+" HTTP/1.0\r\n";
		sAXLSOAPRequest = sAXLSOAPRequest + "Host:localhost:8443\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Authorization: Basic "+ authorization + "\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Accept: application/*\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Content-type: application/xml\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Content-length: ";
	    sAXLRequest = "";
	    sAXLSOAPRequest = sAXLSOAPRequest + sAXLRequest.length();
	    sAXLSOAPRequest = sAXLSOAPRequest + "\r\n\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + sAXLRequest;
    	try {
	  		X509TrustManager xtm =  new MyTrustManager();
    		TrustManager[] mytm = {xtm};
    		SSLContext ctx;
    		ctx = SSLContext.getInstance("SSL");
    		ctx.init(null, mytm, null);
    		SSLSocketFactory sslFact = ctx.getSocketFactory();
            socket = (SSLSocket) sslFact.createSocket(CUCxServer.cucx_ip, Integer.parseInt(CUCxServer.cucx_port));
        
			in = socket.getInputStream();
			StringBuffer sb= new StringBuffer(2048);
			bArray = new byte[2048];
			int ch =0;
			int sum = 0;
			
			out = socket.getOutputStream();    
		    out.write(sAXLSOAPRequest.getBytes());
		
		    while((ch = in.read(bArray)) != -1){
		    	sum += ch;
		    	sb.append(new String(bArray,0,ch));
		    }
		    socket.close();
		    logger.info(sb.toString());
		    flag=true;
		} catch (Exception e) {
            logger.error("connect error "+ e.getMessage());
            throw new HttpConnectionException();
            
    	}
		return flag;
    }
    

    /**
     * This method used to get the Unity Connection version
     * @param authorization
     * @return boolean true:version info returned normally
     * 				   false:error, described in errorinfo
     */
 	public static boolean getVersion(String authorization, String ip, String port, StringBuffer version, StringBuffer errorinfo)
 	{

     	// Connects to ip:port, sends GET /vmrest/version and appends " CUCx version:" plus the
     	// text between <version> and </version> to version. Problems are reported as false
     	// together with a message appended to errorinfo. Neither buffer is cleared first, so a
     	// reused buffer keeps its earlier text ahead of the new text. Socket creation has its own
     	// try so that each kind of connect failure gets its own message.
     	boolean flag = false;
     	byte[] bArray = null;
     	Socket socket = null;
     
 		try {
 	   		X509TrustManager xtm =  new MyTrustManager();
 	   		TrustManager[] mytm = {xtm};
 	   		SSLContext ctx;
 	   		ctx = SSLContext.getInstance("SSL");
 	   		ctx.init(null, mytm, null);
 	   		SSLSocketFactory sslFact = ctx.getSocketFactory();
 	   		socket = (SSLSocket) sslFact.createSocket(ip, Integer.parseInt(port));
		}
 		catch (NoSuchAlgorithmException e) 
        {
			logger.error("particular cryptographic algorithm is requested but is not available in this environment: " + e.getMessage());
			errorinfo.append("particular cryptographic algorithm is requested but is not available in this environment");
			return false;
		} 
		catch (KeyManagementException e) 
		{
			logger.error("key Managerment error: " + e.getMessage());
			errorinfo.append("key Managerment error");
			return false;
		}
		catch (NumberFormatException e) 
		{
			logger.error("Port format error: " + e.getMessage());
			errorinfo.append("Port format error");
			return false;
		}
		catch (UnknownHostException e) 
		{
			logger.error("Error connecting to host: " + e.getMessage());
			errorinfo.append("Error connecting to host ");
			return false;
		} 
        
        catch (IOException e) {
            logger.error("Error sending/receiving from server:" + e.getMessage());
            // At this stage an IOException can only come from connecting, so the message speaks of
            // reaching the server rather than of sending.
            errorinfo.append("Could not reach a Unified CUCx at the IP Address Listed");
            return false;
        }
        catch (Exception e) {
            logger.error("Unknown exception " + e.getMessage());
            errorinfo.append("Unknown exception ");
            return false;
        }

		OutputStream out = null;
		InputStream in = null;
		String sAXLSOAPRequest = "";
		String sAXLRequest = null;
		 
		authorization = new BASE64Encoder().encode(authorization.getBytes()); 
		sAXLSOAPRequest ="GET /vmrest/version HTTP/1.0\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Host:localhost:8443\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Authorization: Basic "+ authorization + "\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Accept: application/*\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Content-type: application/xml\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Content-length: ";
	    sAXLRequest = "";
	    sAXLSOAPRequest = sAXLSOAPRequest + sAXLRequest.length();
	    sAXLSOAPRequest = sAXLSOAPRequest + "\r\n\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + sAXLRequest;

	 	try {
				in = socket.getInputStream();
				StringBuffer sb = new StringBuffer(2048);
				bArray = new byte[2048];
				int ch = 0;
				int sum = 0;
				
				out = socket.getOutputStream();    
			    out.write(sAXLSOAPRequest.getBytes());
			
			    while((ch = in.read(bArray)) != -1){
			    	sum += ch;
			    	sb.append(new String(bArray,0,ch));
			    }
			    socket.close();
			    
			    String temp = sb.toString();
			try{
			   // A status line of exactly "HTTP/1.1 401 Unauthorized" means the credentials were
			   // rejected, and it is checked before the version is looked for. Returning from
			   // inside the try still runs the finally block, which closes the socket.
			   int auth = temp.indexOf("HTTP/1.1 401 Unauthorized");
			   if(auth != -1)
			   {
				   errorinfo.append("Invalid Username and/or Password.  Please try again");
				   return false;
			   }
			   // For a reply that contains "<version>1.2</version>", beginIndex lands just past
			   // the opening tag and endIndex on the closing tag, so version receives " CUCx
			   // version:1.2". If "</version>" is missing, endIndex is -1 and the else branch
			   // reports an error reply.
			   int beginIndex = temp.indexOf("<version>")+"<version>".length();
			   int endIndex = temp.indexOf("</version>");
			   if ( beginIndex!=-1 && endIndex != -1)
			   {
	    		  version.append(" CUCx version:" + temp.substring(beginIndex, endIndex));
				  flag=true;
			   }
			   else
			   {
				   logger.error("connect error :"+temp);
				   errorinfo.append("Unified Cx return error message");
				   return flag;
			   }
			  }
			   catch(StringIndexOutOfBoundsException stre)
			   { 
				   // substring throws when the two indexes are out of order or out of range, and
				   // that case is reported like any other unexpected reply.
				   logger.error("connect error :"+temp);
				   errorinfo.append("Unified Cx return error message");
				   return flag;
			   }
		} catch (Exception e) {
	            // A failure while writing or reading is logged and described in errorinfo, and
	            // flag stays false.
	            logger.error("connect error "+ e.getMessage());
	            errorinfo.append("Unknown exception ");
	    	} finally {
	    		closeSocket(socket);
	    	}
			return flag;
	    }
 	
 	
	/* Retries the connection to the server up to three times
	 *
	 */
	public static boolean reConnection()
	{
		// Tries initConnection against CUCxServer.cucx_ip and cucx_port up to three times,
		// sleeping one second before each try, so a complete failure takes at least three seconds.
		// It stops at the first success. An interrupt during a sleep restores the thread's
		// interrupt status and returns false at once, with no further tries.
		boolean flag = false;
		for(int i =0; i < 3; i ++){
			Thread.currentThread();
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
				Thread.currentThread().interrupt();
				return flag;
			}
			// These three branches only log which attempt is about to run.
			if(i ==0){
				logger.error(" Try First Reconnection");
			}
			if(i ==1) {
				logger.error(" Try Second Reconnection");
			}
			if (i==2) {
				logger.error(" Try Third Reconnection");
			}
			flag = initConnection(CUCxServer.cucx_ip, CUCxServer.cucx_port);
			if (flag == true)
				break;
		}
			return flag;
	}

	
    /**
     * 
     * @throws HttpConnectionException 
     */
    public boolean test() throws HttpConnectionException
    {

    	// Sends GET /vmrest/configurationvalues with fixed credentials to a fixed host on port
    	// 8443 and logs the raw reply. It returns true or throws HttpConnectionException.
    	boolean flag=false;
    	byte[] bArray=null;
    	Socket socket=null;
    	OutputStream out = null;
		InputStream in =null;
		String sAXLSOAPRequest="";
		String sAXLRequest = null;
		String authorization = "admin:PASSWORD_PLACEHOLDER";
		authorization = new BASE64Encoder().encode(authorization.getBytes()); 
		sAXLSOAPRequest ="GET /vmrest/configurationvalues  HTTP/1.0\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Host:localhost:8443\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Authorization: Basic "+ authorization + "\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Accept: application/*\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Content-type: application/xml\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + "Content-length: ";
	    sAXLRequest = "";
	    sAXLSOAPRequest = sAXLSOAPRequest + sAXLRequest.length();
	    sAXLSOAPRequest = sAXLSOAPRequest + "\r\n\r\n";
	    sAXLSOAPRequest = sAXLSOAPRequest + sAXLRequest;

	   
    	try {
    		X509TrustManager xtm =  new MyTrustManager();
            TrustManager[] mytm = {xtm};
    		 SSLContext ctx;
    		  ctx = SSLContext.getInstance("SSL");
    		    
    			ctx.init(null, mytm, null);
    		   
            SSLSocketFactory sslFact = ctx.getSocketFactory();
            socket = (SSLSocket) sslFact.createSocket("192.168.0.15", 8443);
            
			in = socket.getInputStream();
			StringBuffer sb= new StringBuffer(2048);
			bArray = new byte[2048];
			int ch =0;
			int sum = 0;
			
			out = socket.getOutputStream();    
		    out.write(sAXLSOAPRequest.getBytes());
		
		    while((ch = in.read(bArray)) != -1){
		    	sum += ch;
		    	sb.append(new String(bArray,0,ch));
		    }
		    socket.close();
		    logger.info(sb.toString());
		    flag=true;
		} catch (Exception e) {
            logger.error("connect error "+ e.getMessage());
            throw new HttpConnectionException();
            
    	}
		return flag;
    }
    
    /**
     * Runs test once on a new instance and prints the stack trace if it throws.
     */
    public static void main(String[] args){
    	UnityConnection test = new UnityConnection();
		try {
			test.test();
		} catch (HttpConnectionException e) {
			e.printStackTrace();
		}
	}

}
