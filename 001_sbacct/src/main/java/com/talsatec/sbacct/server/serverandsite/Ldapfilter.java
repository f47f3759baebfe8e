/*
 * Creates and removes LDAP filters on the server through AXL requests. add marshals an
 * AddLdapFilterReq from an OverviewVO using the JAXB context and factory. remove lists every
 * filter name with getLdapFilter, then sends one hand-built removeLdapFilter request per name,
 * escaping each name with escapeXml. Sends that fail with HttpConnectionException rerun the
 * calling method after SendAxlMessage.reConnection succeeds, and throw a new
 * HttpConnectionException when reconnection fails.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.CUCMServer;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.vo.AddLdapFilterReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.XLdapFilter;

import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

public class Ldapfilter {
	private JAXBContext context;
	private ObjectFactory factory;
	private static final Log logger = LogFactory.getLog("mainlog");

	public Ldapfilter() throws Exception {
		this.context = JAXBContext.newInstance(ObjectFactory.class);
		this.factory = new ObjectFactory();
	}

	public Ldapfilter(JAXBContext context, ObjectFactory factory)
			throws Exception {
		this.context = context;
		this.factory = factory;
	}

	/**
	 * Does nothing when the filter name is empty. Otherwise getLdap_filter must be non-null, since
	 * it gets trimmed. Each request takes a sequence from CCTUtil.getUniqueLong, so a rerun after
	 * reconnecting draws a new one.
	 */
	public void add(OverviewVO data) throws Exception {
		if (!CCTUtil.isEmptyStr(data.getLdap_filtername())) {
			AddLdapFilterReq req = new AddLdapFilterReq();
			req.setSequence(CCTUtil.getUniqueLong());

			XLdapFilter ldapFilter = new XLdapFilter();
			// Values are trimmed; the marshaller escapes "&", "<" and ">" itself.
			ldapFilter.setName(data.getLdap_filtername().trim());
			ldapFilter.setFilter(data.getLdap_filter().trim());
			req.setLdapFilter(ldapFilter);

			JAXBElement<AddLdapFilterReq> addLdapFilterReq = factory
					.createAddLdapFilter(req);

			// marshaller
			Marshaller marshaller = context.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

			// send axl to server
			Writer out = new StringWriter();
			marshaller.marshal(addLdapFilterReq, out);
			String temp = out.toString();
			try {
				SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
			} catch (HttpConnectionException e) {
				if (!SendAxlMessage.reConnection()) {
					throw (new HttpConnectionException(
							"Network  Disconnectioned"));
				} else {
					this.add(data);
				}
			}
			out.flush();
			out.close();
		}
	}


	/**
	 * Works from a single listing. After a reconnect it starts over with a fresh listing and
	 * returns, so the old loop stops.
	 */
	public void remove() throws Exception {
		String[] confingnameArray = getLdapFilter();
		if (confingnameArray != null && confingnameArray.length > 0) {
			for (int i = 0; i < confingnameArray.length; i++) {
				String sAXLSOAPRequest = "";
				sAXLSOAPRequest = "<ns:removeLdapFilter  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
				sAXLSOAPRequest += "<name>" + escapeXml(confingnameArray[i])
						+ "</name>";
				sAXLSOAPRequest += "</ns:removeLdapFilter>";
				// make HTTP post-request and get response
				try {
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				} catch (HttpConnectionException e) {
					if (!SendAxlMessage.reConnection()) {
						throw (new HttpConnectionException(
								"Network  Disconnectioned"));
					} else {
						this.remove();
						return;
					}
				}
			}
		}
	}

	/**
	 * Replaces & first so the entities made for < and > are not escaped a second time. For
	 * example, "a<b&c" becomes "a&lt;b&amp;c". Quotes are left unchanged, which is enough for
	 * element text.
	 */
	private static String escapeXml(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * Lists every filter name using the % pattern. A failed send is printed and leaves the
	 * response empty, so parsing fails and an empty array is returned. A response without "<?"
	 * makes substring throw out of the method.
	 */
	public String[] getLdapFilter() throws Exception {
		String response = "";
		List<String> list = new ArrayList<String>();
		String sAXLSOAPRequest = "";
		sAXLSOAPRequest = "<ns:listLdapFilter  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
		sAXLSOAPRequest += "<searchCriteria><name>%</name></searchCriteria>";
		sAXLSOAPRequest += "<returnedTags><name/></returnedTags>";
		sAXLSOAPRequest += "</ns:listLdapFilter>";

		try {
			response = SendAxlMessage.sendmessage(CUCMServer.cucm_userid + ":"
					+ CUCMServer.cucm_password, CUCMServer.cucm_ip,
					CUCMServer.cucm_port, sAXLSOAPRequest);
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);
			response = response
					.replace(
							" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"",
							"");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");

		} catch (HttpConnectionException e) {
			e.printStackTrace();
		}

		// parse the xmlParse information
		new SAXReader();
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/listLdapFilterResponse/return/ldapFilter");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					// get all the filter name
					Node parentnode = nodes.get(i);
					// Reparsing each ldapFilter node alone keeps "//name" from matching the first
					// name in the whole response.
					Document innerdocument = DocumentHelper
							.parseText(parentnode.asXML());
					Node name = innerdocument.selectSingleNode("//name");
					list.add(name.getText());
				}
			}
		} catch (DocumentException e) {
			e.printStackTrace();
		} catch (Throwable e) {
			// any other failure keeps the names collected so far
		}
		return list.toArray(new String[0]);
	}
}
