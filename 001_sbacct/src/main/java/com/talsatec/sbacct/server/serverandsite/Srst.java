/*
 * Creates and deletes one SRST reference per site on the AXL server, and reports whether
 * references named with the SRST_ prefix already exist. The constructor reads srst.csv from the
 * active template folder and finds the columns for port, SIP port and secure. add combines the
 * first data row of that file with each site's name and SIP gateway and sends a marshalled JAXB
 * request. remove writes its XML by hand. When a send fails but reconnecting succeeds, add reruns
 * remove and then add over the whole list.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.CUCMServer;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyException;
import com.talsatec.sbacct.vo.AddSrstReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.XSrst;

import java.io.StringWriter;
import java.io.Writer;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;

public class Srst {
	private static final Log logger = LogFactory.getLog("mainlog");
	/**
	 * Template file: row 0 is the header, and row 1 supplies the values shared by every site.
	 */
	private Csv srst;
	private String[] headerData;
	private Map<String, String> map;
	/**
	 * port, sipPort and isSecure hold column positions within a CSV row, not the values
	 * themselves.
	 */
	private int port;
	private int sipPort;
	private int isSecure;
	private JAXBContext context;
	private ObjectFactory factory;

	public Srst() {

	}

	public Srst(JAXBContext context, ObjectFactory factory) throws Exception {
		srst = new Csv(Global.base_path + "/" + Global.temptemplatename
				+ "/srst.csv");
		headerData = Global.srst_header.split(",");
		map = srst.getHeaderColumIndex(0, headerData);
		if (map == null) {
			throw new MyException("srst.csv   header error!");
		}
		// A parse failure is only logged. The failing field and any after it keep 0, so add then
		// reads column 0 for them; if PORT1 is missing, for example, all three stay 0.
		try {
			port = Integer.parseInt(map.get("PORT1"));
			sipPort = Integer.parseInt(map.get("SIP PORT1"));
			isSecure = Integer.parseInt(map.get("IS SECURE"));
		} catch (Exception e) {
			logger.error(e.getMessage());
		}
		this.context = context;
		this.factory = factory;
	}

	public void add(List<SiteVo> siteinfolist) throws Exception {
		// Nothing is sent unless there is at least one data row after the header and the site list
		// is non-empty.
		if (srst.getRowNum() > 1 && siteinfolist != null
				&& siteinfolist.size() > 0) {
			String[] value = srst.getValueByRow(1);
			// The loop starts at index 1, so the site at index 0 gets no SRST reference; remove
			// uses the same range.
			for (int i = 1; i < siteinfolist.size(); i++) {
				AddSrstReq req = new AddSrstReq();
				JAXBElement<AddSrstReq> addsrstReq = factory.createAddSrst(req);
				req.setSequence(CCTUtil.getUniqueLong());
				XSrst xsrst = new XSrst();
				String sitename = siteinfolist.get(i).getSitename();
				xsrst.setName("SRST_" + sitename);
				// Optional fields are set only when their CSV cell is non-empty; otherwise they
				// are left out of the request.
				if (!CCTUtil.isEmptyStr(value[port])) {
					xsrst.setPort(value[port]);
				}
				// The site's first SIP gateway serves as both the SRST IP address and the SIP
				// network.
				xsrst.setIpAddress(siteinfolist.get(i).getSipgateway1());
				xsrst.setSipNetwork(siteinfolist.get(i).getSipgateway1());
				if (!CCTUtil.isEmptyStr(value[sipPort])) {
					xsrst.setSipPort(value[sipPort]);
				}
				if (!CCTUtil.isEmptyStr(value[isSecure])) {
					xsrst.setIsSecure(value[isSecure]);
				}
				req.setSrst(xsrst);
				Marshaller marshaller = context.createMarshaller();
				marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,
						Boolean.TRUE);
				Writer out = new StringWriter();
				marshaller.marshal(addsrstReq, out);
				String temp = out.toString();
				try {
					SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
				} catch (HttpConnectionException e) {
					// After reconnecting, every site's reference is removed and the whole list is
					// added again. The return stops the outer loop from repeating those sites.
					if (SendAxlMessage.reConnection()) {
						remove(siteinfolist);
						add(siteinfolist);
						return;
					} else {
						throw new HttpConnectionException(
								"Network  Disconnectioned");
					}
				}
				out.flush();
				out.close();
			}
		}
	}

	public void remove(List<SiteVo> siteinfolist) throws Exception {
		if (srst.getRowNum() > 1 && siteinfolist != null
				&& siteinfolist.size() > 0) {
			for (int i = 1; i < siteinfolist.size(); i++) {
				String sitename = siteinfolist.get(i).getSitename();
				String sAXLSOAPRequest = "<ns:removeSrst "
						+ " xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
				// builds <name>SRST_...</name> with the site name XML-escaped
				sAXLSOAPRequest += DocumentHelper.createElement("name").addText("SRST_" + sitename).asXML();
				sAXLSOAPRequest += "</ns:removeSrst>";
				try {
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				} catch (HttpConnectionException e) {
					if (SendAxlMessage.reConnection()) {
						remove(siteinfolist);
						return;
					} else {
						throw new HttpConnectionException(
								"Network  Disconnectioned");
					}
				}
			}
		}
	}

	/**
	 * Runs an executeSQLQuery counting SRST names that begin with SRST_. It returns false only
	 * when a returned row reports 0; no rows or a parse failure yields true.
	 */
	public boolean haveOldDate() throws Exception {
		String sAXLRequest = "";
		String authorization = CUCMServer.cucm_userid + ":"
				+ CUCMServer.cucm_password;
		sAXLRequest += "<axl:executeSQLQuery "
				+ " xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// "
				+ "ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		// The '!' escape makes the underscore literal, so a name such as SRSTX is not counted.
		sAXLRequest += "<sql>select count(pkid) from srst where name like 'SRST!_%' escape '!'</sql>";
		sAXLRequest += "</axl:executeSQLQuery>";
		String response = "";
		response = SendAxlMessage.sendmessage(authorization,
				CUCMServer.cucm_ip, CUCMServer.cucm_port, sAXLRequest);
		// If the response has no "<?", indexOf gives -1 and substring throws before the try block.
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		// strip the AXL namespace prefix so the XPath below can use plain element names
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"",
				"");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if (nodes != null && nodes.size() > 0) {
				Document innerdocument;
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					innerdocument = DocumentHelper
							.parseText(parentnode.asXML());
					String count = innerdocument.selectSingleNode("//count")
							.getText();
					// Example: a row with count 3 ends the loop and returns true, while a row with
					// count 0 returns false at once.
					if (count.equals("0")) {
						return false;
					}
				}
				return true;
			} else {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
}
