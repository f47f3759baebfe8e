/*
 * Sends one SOAP request over TLS and prints the raw reply. main builds an HTTP/1.0 POST with
 * Basic authorization and an XML envelope asking the server to add a route pattern, opens an SSL
 * socket whose trust checks come from MyTrustManager, writes the request, reads until the stream
 * ends, and prints the reply with two timings.
 */
package com.talsatec.sbacct.server;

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

import sun.misc.BASE64Encoder;

public class example
{
	public static void main(String[] args)
	{
		byte[] buffer = null;
		Socket socket = null;
		OutputStream out = null;
		InputStream in = null;
		
		
		//http request
		String httpRequest = "";
		String soapbody = null;
		String authorization = "admin:PASSWORD";
		// Basic authorization needs "user:password" as Base64, so the plain pair is replaced by
		// its encoding before it goes into the header.
		authorization = new BASE64Encoder().encode(authorization.getBytes());
		
		httpRequest = "POST /axl/ HTTP/1.0\r\n";
		httpRequest += "Host:localhost:8443\r\n";
		httpRequest += "Authorization: Basic " + authorization + "\r\n";
		httpRequest += "Accept: text/*\r\n";
		httpRequest += "Content-type: text/xml\r\n";
		httpRequest += "SOAPAction: \"CUCM:DB ver=10.0\"\r\n";
		// The header value stays open here; the length is appended once the body is complete.
		httpRequest += "Content-length: ";
		
		soapbody = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
		soapbody +="xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
		soapbody += "<SOAP-ENV:Body> ";
		soapbody +="<axl:addRoutePattern xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		soapbody +=" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		soapbody +="sequence=\"12345\">";
		soapbody +="<routePattern>";
		soapbody +="<pattern>8009400</pattern>";
		soapbody +="<destination>";
		soapbody +="<gatewayName>Unity_Connection_SIP_Trunk</gatewayName>";
		soapbody +="</destination>";
		soapbody +="</routePattern>";
		soapbody +="</axl:addRoutePattern>";
		soapbody +="</SOAP-ENV:Body> </SOAP-ENV:Envelope>";
		
		
		// This is the body's length in characters, which equals the byte count sent only while the
		// body stays single-byte text.
		httpRequest += soapbody.length();
		// The blank line ends the headers; without it the server would read the XML as more
		// headers.
		httpRequest += "\r\n\r\n";
		httpRequest += soapbody;
		
		try
		{
			long start1 = System.currentTimeMillis();
			TrustManager[] tm = new TrustManager[] {new MyTrustManager()};
			SSLContext sslcontext = SSLContext.getInstance("SSL");
			// No key managers means no client certificate; a null SecureRandom uses the default
			// source.
			sslcontext.init(null, tm, null);
			SSLSocketFactory sslsocketfactory = sslcontext.getSocketFactory();

			socket = (SSLSocket)sslsocketfactory.createSocket("192.168.0.106", Integer.parseInt("8443"));
			long end1 = System.currentTimeMillis();
			// count1 covers context setup and the connect.
			System.out.println("count1:"+(end1-start1));
			in = socket.getInputStream();
			
			StringBuffer result = new StringBuffer(2048);
			int bytesRead = 0;
			int count = 0;
			buffer = new byte[2048];

			out = socket.getOutputStream();
			out.write(httpRequest.getBytes());						
			// The timer starts after the write, so count2 measures the wait for and reading of the
			// reply.
			long start2 = System.currentTimeMillis();
			// read and echo the response
			while( -1 != (bytesRead = in.read(buffer)) )
			{
			    count+=bytesRead;

			    result.append(new String(buffer,0,bytesRead));
			}
			System.out.println(result);
			socket.close();
			long end2 = System.currentTimeMillis();			
			System.out.println("count2:"+(end2-start2));
		}
		catch (UnknownHostException e)
		{
		    // This catch comes before IOException because UnknownHostException is its subclass.
		    System.err.println("Error connecting to host: " + e.getMessage());
		}
		catch (IOException ioe)
		{
		    System.err.println("Error sending/receiving from server: " + ioe.getMessage());
		}
		catch (Exception ea)
		{
			System.err.println("Unknown exception " + ea.getMessage());
		}
		finally
		{
			try
			{
				// This also closes the socket when an exception skips the earlier close; closing
				// an already closed socket has no effect.
				if(socket != null) socket.close();
			}
			catch(Exception exc)
			{
				exc.printStackTrace();
			}
		}
	}
}
