/*
 * Sends one SOAP request over TLS as a raw HTTP/1.0 POST with Basic authentication, then prints
 * the whole response and two elapsed-time figures. The header string is built up to
 * "Content-length: ", each braced block then fills sAXLRequest with a full envelope, and the
 * body's length, a blank line and the body are appended. The socket comes from an SSLContext set
 * up with MyTrustManager. It is closed both after reading and in the finally block.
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
import javax.net.ssl.X509TrustManager;

import sun.misc.BASE64Encoder;

public class example {

	public static void main( String[] args ) {
		 // SSL version.
	      byte [] bArray = null;
	      Socket socket = null;  
	      OutputStream out = null;
	      InputStream in = null;
	      String sAXLSOAPRequest = "";
	      String sAXLRequest = null;
	      String authorization = "<username>:<password>";
	      // Basic authentication needs the "user:password" pair in Base64, and the result is
	      // placed after "Basic " in the header below.
	      authorization = new BASE64Encoder().encode(authorization.getBytes());	  
	      
	      // Form the HTTP POST header for the AXL request
	      sAXLSOAPRequest = "POST /axl/ HTTP/1.0\r\n";
	      // The Host value is independent of the address the socket later connects to, so changing
	      // one does not change the other.
	      sAXLSOAPRequest += "Host:localhost:8443\r\n";
	      sAXLSOAPRequest += "Authorization: Basic " + authorization + "\r\n";
	      sAXLSOAPRequest += "Accept: text/*\r\n";
	      sAXLSOAPRequest += "Content-type: text/xml\r\n";
	      sAXLSOAPRequest += "SOAPAction: \"CUCM:DB ver=8.5\"\r\n";
	      // The header ends here without a value because the length is only known once the body is
	      // built.
	      sAXLSOAPRequest += "Content-length: ";
		  
	      //Command getDateTimeGroup
	      {
	      // Each braced block reassigns sAXLRequest rather than appending, so only the last
	      // block's envelope (getDevicePool) is sent; reorder or remove blocks to pick the
	      // request.
	      sAXLRequest  = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
	      sAXLRequest += "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" ";
	      sAXLRequest += "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
	      sAXLRequest += "<SOAP-ENV:Body> ";
	      sAXLRequest += " <axl:getDateTimeGroup xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
	      sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
	      sAXLRequest += "sequence=\"12345\">";
	      sAXLRequest += "<name>CMLocal</name>";
		  sAXLRequest += "</axl:getDateTimeGroup>";
		  sAXLRequest += "</SOAP-ENV:Body> </SOAP-ENV:Envelope>";
	      }
	      
	      
	      //List command listDateTimeGroup
	      {
		      sAXLRequest  = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
		      sAXLRequest += "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" ";
		      sAXLRequest += "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
		      sAXLRequest += "<SOAP-ENV:Body> ";
		      sAXLRequest += " <axl:listDateTimeGroup xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		      sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		      sAXLRequest += "sequence=\"12345\">";
		      sAXLRequest += "<searchCriteria><name>%</name></searchCriteria><returnedTags><name/><timeZone/><dateformat/><separator/></returnedTags>";
			  sAXLRequest += "</axl:listDateTimeGroup>";
			  sAXLRequest += "</SOAP-ENV:Body> </SOAP-ENV:Envelope>";
	      }
	      
	      // Perform generic SQL Query Test executeSQLQuery
	      {
	      sAXLRequest  = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
	      sAXLRequest += "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" ";
	      sAXLRequest += "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
	      sAXLRequest += "<SOAP-ENV:Body> ";
	      sAXLRequest += " <axl:executeSQLQuery xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
	      sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
	      sAXLRequest += "sequence=\"12345\">";
	      sAXLRequest += "<sql>select * from device</sql>";
		  sAXLRequest += "</axl:executeSQLQuery>";
		  sAXLRequest += "</SOAP-ENV:Body> </SOAP-ENV:Envelope>";
	      }
	      
	      //Get DevicePool
	      {
	      sAXLRequest  = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
	      sAXLRequest += "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" ";
	      sAXLRequest += "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"> ";
	      sAXLRequest += "<SOAP-ENV:Body> ";
	      sAXLRequest += "<axl:getDevicePool xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
	      sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
	      sAXLRequest += "sequence=\"12345\">";
	      sAXLRequest += "<name>" + "DP_lyc_1_1" + "</name>";
	      sAXLRequest += "<returnedTags><dateTimeSettingName/></returnedTags>";
		  sAXLRequest += "</axl:getDevicePool>";
		  sAXLRequest += "</SOAP-ENV:Body> </SOAP-ENV:Envelope>";
	      }
	      
	      // Calculate lenght of the XML soap sAXLRequest
	      sAXLSOAPRequest += sAXLRequest.length();
	      // The empty line ends the headers; the server reads exactly Content-length units after
	      // it as the body.
	      sAXLSOAPRequest += "\r\n\r\n";
	      
	      // "Staple" together the HTTP Request Header and the SOAP Body
	      sAXLSOAPRequest += sAXLRequest;
	      

	      // Build an SSL context using the custom trust manager and
	      // create the SSLSocket from it.
	      try
	      {
	         // start1 to end1 covers building the SSL context and opening the connection.
	         long start1 = System.currentTimeMillis();
	    	  X509TrustManager xtm = new MyTrustManager();
	    	  TrustManager[] mytm = { xtm };        
	          SSLContext ctx = SSLContext.getInstance("SSL");
	          // Passing null key managers sends no client certificate, and a null SecureRandom
	          // makes the context use its default source.
	          ctx.init(null, mytm, null);        
	          SSLSocketFactory sslFact = ctx.getSocketFactory();

	         // parseInt turns "8443" into the int port 8443.
	         socket = (SSLSocket)sslFact.createSocket( "10.4.48.110", Integer.parseInt( "8443" ) );
	         long end1 = System.currentTimeMillis();
	         System.out.println("count1:" + (end1 - start1));
	         in = socket.getInputStream();
	         // 2048 is only the starting capacity; the buffer grows as the response is appended.
	         StringBuffer sb = new StringBuffer(2048);
	         bArray = new byte[2048];
	         int ch = 0; 
	         int sum = 0;

	         out = socket.getOutputStream();
	         // getBytes() encodes with the platform default charset.
	         out.write( sAXLSOAPRequest.getBytes() );
	         System.out.println("\ufffd\ufffd\u02bc\ufffd\ufffd\u0221\ufffd\ufffd\ufffd");
	         // start2 to end2 covers waiting for and reading the full response plus the close.
	         long start2 = System.currentTimeMillis();
	         // read returns -1 only at end of stream; because the request is HTTP/1.0 without
	         // keep-alive, the server closes the connection after its reply, which ends this loop.
	         while((ch = in.read(bArray)) != -1){
	        	 sum += ch;
	        	 // Only the first ch bytes of bArray are valid in each pass, so the String is
	        	 // built from that range alone.
	        	 sb.append(new String(bArray, 0, ch));
	         }
	         // The printed text includes the HTTP status line and headers as well as the SOAP
	         // body.
	         System.out.println(sb);
	         socket.close();
	         long end2 = System.currentTimeMillis();
	         System.out.println("count2:" + (end2 - start2));
	      }
	      catch ( UnknownHostException e )
	      {
	         // reported; the socket is closed below
	         e.printStackTrace();
	      }
	      catch ( IOException e )
	      {
	         // reported; the socket is closed below
	         e.printStackTrace();
	      }
	      catch(Exception ea){
	    	  // reported; the socket is closed below
	    	  ea.printStackTrace();
	      }
	      finally{
	    	  // This runs after success or any caught exception, so the socket is closed even if
	    	  // the connect, write or read failed; closing an already closed socket has no effect.
	    	  try{
			         if(socket != null)
			         socket.close();
		         }catch(Exception e){
		        	 // A failure while closing is only printed, so it cannot replace an earlier
		        	 // exception.
		        	 e.printStackTrace();
		         }
	      }
	}

}
