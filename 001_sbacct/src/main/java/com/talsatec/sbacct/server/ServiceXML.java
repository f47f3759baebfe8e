/*
 * Asks the RisPort real-time service at /realtimeservice/services/RisPort, over a TLS socket, for
 * a slice of phone names and records each returned device's IP address by name. The HTTP/1.0
 * request is built by hand from headers, Basic credentials and a SOAP SelectCmDevice envelope
 * naming the phonename entries from startindex to endindex inclusive. The reply is read until the
 * server closes the socket, cut down to its XML and parsed with dom4j. A rate-control fault makes
 * the call wait ten seconds and send the same request again; any other failure ends in an
 * HttpConnectionException.
 */
package com.talsatec.sbacct.server;

import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyTrustManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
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

import sun.misc.BASE64Encoder;

/** 此类是从CUCM获取电话IP地址的类 */
public class ServiceXML
{

    private static final Log      logger         = LogFactory.getLog("mainlog");

    public static void getPhoneIPaddress(String ip, String authorization, String port, List<String> phonename,
            Map<String, String> phoneIpMAP, int startindex, int endindex, int listsize) throws HttpConnectionException
    {

        String response = "";
        byte[] bArray = null;
        Socket socket = null;
        OutputStream out = null;
        InputStream in = null;
        String sAXLSOAPRequest = "";
        String sAXLRequest = null;
        // Basic authentication carries the Base64 form of the "user:password" string passed in.
        authorization = new BASE64Encoder().encode(authorization.getBytes());
        sAXLSOAPRequest = "POST /realtimeservice/services/RisPort HTTP/1.0\r\n";
        sAXLSOAPRequest += "Charset: utf-8\r\n";
        sAXLSOAPRequest += "Authorization: " + "Basic " + authorization + "\r\n";
        sAXLSOAPRequest += "Accept: application/soap+xml, application/dime, multipart/related, text/*\r\n";
        sAXLSOAPRequest += "Content-Type: text/xml; charset=utf-8\r\n";
        sAXLSOAPRequest += "SOAPAction:http://schemas.cisco.com/ast/soap/action/#RisPort#SelectCmDevice\r\n";
        // The value is appended only after the body is complete, followed by the blank line that
        // separates headers from body.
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
        // The declared array size is the caller's listsize, while the items written run from
        // startindex to endindex inclusive. For startindex 0 and endindex 199 that is 200 items,
        // so the two agree only when listsize equals endindex - startindex + 1.
        sAXLRequest += "<SelectItems soapenc:arrayType=\"tns:SelectItem[" + listsize + "]\" xsi:type=\"soapenc:Array\">";
        for (int i = startindex; i <= endindex; i++)
        {
            sAXLRequest += "<item xsi:type=\"tns:SelectItem\">";
            // endindex must be below phonename.size(). Otherwise get throws here, before the try
            // below, and the IndexOutOfBoundsException reaches the caller as-is rather than as
            // HttpConnectionException.
            sAXLRequest += "<Item xsi:type=\"xsd:string\">" + phonename.get(i) + "</Item> ";
            sAXLRequest += "</item>";
        }
        sAXLRequest += "</SelectItems>";
        sAXLRequest += " </tns:CmSelectionCriteria>";
        sAXLRequest += "</tns:SelectCmDevice>";
        sAXLRequest += "</soap:Body>";
        sAXLRequest += "</soap:Envelope> ";
        // Counts the characters of the body string only; the headers and the blank line are not
        // part of Content-Length.
        sAXLSOAPRequest += sAXLRequest.length();
        sAXLSOAPRequest += "\r\n\r\n";
        sAXLSOAPRequest += sAXLRequest;
        boolean currentResponse = false;
        // Loops only to retry after a rate-control fault. A usable reply sets currentResponse, and
        // any exception leaves by throwing.
        while (!currentResponse)
        {
            try
            {
                // A new SSL context and socket are built on every attempt, with MyTrustManager as
                // the only trust manager.
                X509TrustManager xtm = new MyTrustManager();
                TrustManager[] mytm =
                {
                    xtm
                };
                SSLContext ctx = SSLContext.getInstance("SSL");
                ctx.init(null, mytm, null);
                SSLSocketFactory sslFact = ctx.getSocketFactory();

                socket = (SSLSocket) sslFact.createSocket(ip, Integer.parseInt(port));
                in = socket.getInputStream();
                ByteArrayOutputStream sb = new ByteArrayOutputStream(2048);
                bArray = new byte[2048];
                int ch = 0;
                int sum = 0;
                out = socket.getOutputStream();
                out.write(sAXLSOAPRequest.getBytes());
                // Under HTTP/1.0 the server closes the connection after the reply, and that close
                // is what makes read return -1 and ends this loop.
                while ((ch = in.read(bArray)) != -1)
                {
                    sum += ch;
                    sb.write(bArray, 0, ch);
                }
                in.close();
                out.close();
                socket.close();
                response = new String(sb.toByteArray(), "UTF-8");

                // Drops the status line and headers by cutting at the XML declaration. If there is
                // none, indexOf gives -1, substring throws, and the outer handler reports a
                // disconnection.
                int beginindex = response.indexOf("<?");
                response = response.substring(beginindex);

                // Removing the ns1 prefix lets the XPath below name response elements without a
                // namespace mapping. The fault string checked next contains no "<ns1:", so it
                // still matches after the rewrite.
                response = response.replace("<ns1:", "<");
                response = response.replace("</ns1:", "</");
                String errorinfo = "<faultcode xmlns:ns1=\"http://xml.apache.org/axis/\">ns1:Server.RateControl</faultcode>";
                if (response.contains(errorinfo))
                {
                    try
                    {
                        // Waits ten seconds; the loop then resends the same request.
                        Thread.sleep(10000);
                    }
                    catch (Exception e)
                    {
                        logger.error(" error ", e);
                    }
                    logger.info("wait for currentResponse");
                }
                else
                {
                    currentResponse = true;

                    Document document = null;
                    try
                    {
                        document = DocumentHelper.parseText(response);
                        List<Node> phonedevices = document
                                .selectNodes("//soapenv:Envelope/soapenv:Body/SelectCmDeviceResponse/SelectCmDeviceResult/CmNodes/item/CmDevices/item");
                        if (phonedevices != null && phonedevices.size() > 0)
                        {
                            for (int i = 0; i < phonedevices.size(); i++)
                            {
                                Node innerNode = phonedevices.get(i);
                                // Each device is parsed again as its own document so that //Name
                                // and //IpAddress find that device's fields, not the first match
                                // in the whole reply.
                                Document innerdocument = DocumentHelper.parseText(innerNode.asXML());
                                Node name = innerdocument.selectSingleNode("//Name");
                                Node phoneip = innerdocument.selectSingleNode("//IpAddress");
                                // A repeated name overwrites the earlier address. A device missing
                                // either element throws here, which ends as an
                                // HttpConnectionException.
                                phoneIpMAP.put(name.getText(), phoneip.getText());
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        logger.error(" parse response error ", e);
                        // The outer handler below catches this exception too, so callers receive
                        // the "Network  Disconnectioned" message for parse failures as well.
                        throw new HttpConnectionException("Parse response failed");
                    }
                }
            }
            catch (Exception e)
            {
                logger.error(" connect error ", e);
                // The socket is closed here only on the failure path, because the success path
                // closed it right after reading.
                if (socket != null)
                {
                    try
                    {
                        socket.close();
                    }
                    catch (Exception ex)
                    {
                        logger.error(" close error ", ex);
                    }
                }
                throw new HttpConnectionException("Network  Disconnectioned");
            }
        }
    }

    public static void main(String[] args)
    {

    }

}
