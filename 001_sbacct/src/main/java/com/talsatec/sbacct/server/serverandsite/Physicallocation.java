/*
 * Creates and deletes one physical location per site through AXL SOAP requests, and checks whether
 * any already exist. Each location is named "PHY_" plus the site name, and `add`, `remove` and the
 * SQL pattern in `haveOldDate` all rely on that prefix. `add` builds its requests as JAXB objects
 * and marshals them. `remove` builds its requests as escaped XML strings. When a send fails with
 * `HttpConnectionException`, both ask `SendAxlMessage` to reconnect and then start again from the
 * first site.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.CUCMServer;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.vo.AddPhysicalLocationReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.XPhysicalLocation;

import java.io.StringWriter;
import java.io.Writer;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;

public class Physicallocation {
	/**
	 * Both `context` and `factory` stay null when the no-argument constructor is used, so `add`
	 * would then fail with a NullPointerException at `createAddPhysicalLocation`.
	 */
	private JAXBContext context;
	private ObjectFactory factory;
	public Physicallocation(){	
	}
	public Physicallocation(JAXBContext context,ObjectFactory factory) throws JAXBException {
		this.context = context;
		this.factory = factory;
	}
	/**
	 * 通过模板的数据，增加物理位置
	 */
	public void add(List<SiteVo> siteinfolist) throws Exception {
		// A null or empty list sends nothing.
		if (siteinfolist != null && siteinfolist.size() > 0) {
			for (int i = 0; i < siteinfolist.size(); i++) {
				AddPhysicalLocationReq req = new AddPhysicalLocationReq();
		        // `req` is filled in after it is wrapped, and the marshaller reads its fields only
		        // when it marshals at the end of this iteration.
		        JAXBElement<AddPhysicalLocationReq> addphysicallocationReq = factory.createAddPhysicalLocation(req);
		        req.setSequence(CCTUtil.getUniqueLong());
		        XPhysicalLocation physicalLocation = new XPhysicalLocation();
		        String sitename = siteinfolist.get(i).getSitename();
		        // For site "HQ", the name is "PHY_HQ" and the description is "Physical Location
		        // for HQ". `remove` must build the same name to find the entry.
		        physicalLocation.setName("PHY_" + sitename);
		        physicalLocation.setDescription("Physical Location for " + sitename);
		        req.setPhysicalLocation(physicalLocation);
		        Marshaller marshaller = context.createMarshaller();
		        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		        Writer out = new StringWriter();
		        marshaller.marshal(addphysicallocationReq, out);
		        String temp = out.toString();
		        try {
		        	SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
		        }catch (HttpConnectionException e) {
					// After a successful reconnect, the whole list is removed and added again,
					// and this call then returns. If reconnecting fails, the loop stops with a new
					// HttpConnectionException.
					if (SendAxlMessage.reConnection()) {
						// A reconnect removes every site's location, including ones not yet added
						// in this pass, before adding them all again. Each further disconnect that
						// is followed by a successful reconnect recurses one level deeper.
						remove(siteinfolist);
						add(siteinfolist);
						return;
					}else{
						throw new HttpConnectionException("Network  Disconnectioned");
					}
				}
		        // This is reached only after a successful send. The return and throw paths skip
		        // it, but closing a `StringWriter` has no effect anyway.
		        out.flush();
		        out.close();
			}
		}
	}
	/**
	 * 通过模板的数据，删除物理位置
	 */
	public void remove(List<SiteVo> siteinfolist) throws Exception {
		if (siteinfolist != null && siteinfolist.size() > 0) {
			for (int i = 0; i < siteinfolist.size(); i++) {
				String sitename = siteinfolist.get(i).getSitename();
				String sAXLSOAPRequest = "<ns:removePhysicalLocation  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
				// Escaping keeps a site name such as "R&D" valid inside the hand-built XML.
				sAXLSOAPRequest += "<name>" + escapeXml("PHY_" + sitename) + "</name>";
				sAXLSOAPRequest += "</ns:removePhysicalLocation>";
				try {
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				}catch (HttpConnectionException e) {
					// After a reconnect, removal restarts from the first site, so locations that
					// were already deleted are requested again.
					if (SendAxlMessage.reConnection()) {
						remove(siteinfolist);
						return;
					}else{
						throw new HttpConnectionException("Network  Disconnectioned");
					}
				}

			}
		}
	}

	/**
	 * Replaces the five XML predefined-entity characters; for example, "R&D" becomes "R&amp;D". A
	 * null text throws NullPointerException.
	 */
	private static String escapeXml(String text) {
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Returns false only when a returned row's count is "0". Any other count, an empty row set, or
	 * any parse or XPath failure returns true. A response with no "<?" throws from `substring`
	 * before the try block and reaches the caller.
	 */
	public boolean haveOldDate() throws Exception{
		String sAXLRequest = "";
		// Unlike `add` and `remove`, the query goes through the four-argument `sendmessage` with
		// explicit credentials, host and port.
		String authorization = CUCMServer.cucm_userid + ":"+ CUCMServer.cucm_password;
		sAXLRequest += "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		// `escape '!'` makes the underscore literal. Without it, `_` would match any single
		// character, so "PHYX..." names would be counted too.
		sAXLRequest += "<sql>select count(pkid) from physicallocation where name like 'PHY!_%' escape '!'</sql>";
		sAXLRequest += "</axl:executeSQLQuery>";
		String response = "";
		response = SendAxlMessage.sendmessage(authorization,CUCMServer.cucm_ip, CUCMServer.cucm_port,sAXLRequest);
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		// Removing the "ns" prefix and its namespace lets the XPath name `executeSQLQueryResponse`
		// without a prefix. The `soapenv` prefix is kept.
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					// Reparsing the row on its own makes `//count` search only inside this row. If
					// no count element exists, `getText` on null throws, the exception is caught,
					// and the method returns true.
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					String count = innerdocument.selectSingleNode("//count").getText();
					if (count.equals("0")) {
						return false;
					}
				}
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return true;
		}
		return true;
	}
}
