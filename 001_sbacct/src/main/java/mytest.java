/*
 * A standalone main builds an AXL executeSQLQuery SOAP body by string concatenation, sends it with
 * SendAxlMessage.sendmessage (credentials, host, port 8443) and prints the reply to stderr. It
 * then prints how many pieces a split on "|@|" gives. Two private helpers do related work: one
 * sends an executeSQLUpdate the same way, and one extracts axlmessage texts from a SOAP fault.
 */
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.HttpConnectionException;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;

public class mytest {
	public static void main(String[] args) {

		try {
			String axlmessage="<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" "; 
			axlmessage+=" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
			axlmessage+="sequence=\"12345\">"; 
			axlmessage+="<sql>select firstname from enduser where userid='8791'</sql>";
			axlmessage+="</axl:executeSQLQuery>";
			System.err.println(SendAxlMessage.sendmessage("USERNAME:PASSWORD", "192.168.0.107", "8443", axlmessage));
			// In the regex, the '|' must be escaped or it would mean alternation; escaping '@'
			// changes nothing. "111|@|222" splits into ["111","222"], so this prints 2.
			System.out.println("111|@|222".split("\\|\\@\\|").length);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void setAxlMaxValue() {
		String axlmessage = "<axl:executeSQLUpdate  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		// Both UPDATE statements target the same paramname row in one sql element. If they run in
		// order, the second value is the one left in the row.
		axlmessage += "<sql>update processconfig set paramvalue='222' where paramname='MaxAXLWritesPerMinute';"
				+ "update processconfig set paramvalue='111' where paramname='MaxAXLWritesPerMinute'</sql>";
		axlmessage += "</axl:executeSQLUpdate>";
		try {
			System.err.println(SendAxlMessage.sendmessage("USERNAME:PASSWORD",
					"10.4.48.110", "8443", axlmessage));
		} catch (HttpConnectionException e) {
			e.printStackTrace();
		}

	}

	private static void printErrorLog(String response) {
		// The text before the first "<?" is cut off so that parsing starts at the XML declaration.
		// If there is no "<?", indexOf returns -1 and substring(-1) throws
		// StringIndexOutOfBoundsException. That throw comes before the try, so the exception
		// reaches the caller.
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		// Removing the ns namespace declaration and the "ns:" prefixes lets the XPath below name
		// axlError and axlmessage without a namespace.
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/soapenv:Fault/detail/axlError");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					// Each axlError node is reparsed as its own document, so "//axlmessage" finds
					// the message inside that error only and not the first one in the whole
					// response.
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					System.err.println(innerdocument.selectSingleNode("//axlmessage").getText());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
