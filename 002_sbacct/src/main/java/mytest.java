/*
 * Builds an XML executeSQLQuery request and sends it through SendAxlMessage.sendmessage with a
 * credential string, host and port, then prints the response to standard error.
 */
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.HttpConnectionException;

public class mytest {

  public static void main(String[] args) {
    try {
      // The message is assembled by concatenation, and the SQL is embedded as plain element text.
      String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
      axlmessage = axlmessage
          + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
      axlmessage = axlmessage + "sequence=\"12345\">";
      axlmessage = axlmessage
          + "<sql>select eu.userid from numplan b,callingsearchspace c,enduser eu,endusernumplanmap enmap where c.pkid=b.fkcallingsearchspace_sharedlineappear and enmap.fkEnduser=eu.pkid and enmap.fknumplan = b.pkid and eu.status = '1' order by eu.userid</sql>";
      axlmessage = axlmessage + "</axl:executeSQLQuery>";
      System.err.println(SendAxlMessage.sendmessage("USERNAME:PASSWORD",
          "10.4.48.110",
          "8443",
          axlmessage));
    } catch (HttpConnectionException e) {
      // Only HttpConnectionException is caught; the trace is printed and main ends normally.
      e.printStackTrace();
    }
  }

}
