/*
 * Creates and deletes one AXL physical location per site, named 'PHY_' plus the site name, so site
 * 'HQ' gives 'PHY_HQ'. add marshals an AddPhysicalLocationReq per site with the JAXB context and
 * factory given to the constructor, and remove builds a removePhysicalLocation request as text
 * with the same name. A null or empty list sends nothing. On a connection failure either method
 * reconnects and restarts from the first site.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.frame.vo.SiteVo;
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

public class Physicallocation {

	private JAXBContext context; // JAXB Context
	private ObjectFactory factory; // JAXB ObjectFactory

	/**
	 * Leaves context and factory null; add needs the two-argument constructor.
	 */
	public Physicallocation() {}

	public Physicallocation(JAXBContext context, ObjectFactory factory) throws JAXBException {
		this.context = context;
		this.factory = factory;
	}

	public void add(List<SiteVo> siteinfolist) throws Exception {
		if (siteinfolist != null && siteinfolist.size() > 0) {
			for (int i = 0; i < siteinfolist.size(); i++) {

				// begin create object XPhysicalLocation
				AddPhysicalLocationReq req = new AddPhysicalLocationReq();
				// The wrapper holds req, so the sequence and location set below are marshalled
				// with it.
				JAXBElement<AddPhysicalLocationReq> addphysicallocationReq = factory.createAddPhysicalLocation(req);

				// 设置sequence标签的内容
				req.setSequence(CCTUtil.getUniqueLong());
				// 设置addphysicallocationReq内容
				XPhysicalLocation physicalLocation = new XPhysicalLocation();
				String sitename = siteinfolist.get(i).getSitename();
				physicalLocation.setName("PHY_" + sitename);
				physicalLocation.setDescription("Physical Location for " +sitename);
				
				req.setPhysicalLocation(physicalLocation);
				// 设置addphysicallocationReq内容结束

				// begin receive information
				Marshaller marshaller = context.createMarshaller();
				marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
				Writer out = new StringWriter();
				marshaller.marshal(addphysicallocationReq, out);

				// received information is temp
				String temp = out.toString();

				try {
					SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
				} catch (HttpConnectionException e) {
					// reConnection
					if (!SendAxlMessage.reConnection()) {
						throw new HttpConnectionException("Network  Disconnectioned");
					} else {
						// reSend SendAxlMessage
						this.remove(siteinfolist);
						this.add(siteinfolist);
						return;
					}
				}

				// close the flow
				out.flush();
				out.close();
			}
		}
	}

	public void remove(List<SiteVo> siteinfolist) throws Exception {
		if (siteinfolist != null && siteinfolist.size() > 0) {
			for (int i = 0; i < siteinfolist.size(); i++) {
				String sitename = siteinfolist.get(i).getSitename();
				String sAXLSOAPRequest = "<ns:removePhysicalLocation  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
				// The site name is escaped because this XML is built by hand; add leaves escaping
				// to the marshaller.
				sAXLSOAPRequest += "<name>" + "PHY_" + escapeXml(sitename) + "</name>";
				sAXLSOAPRequest += "</ns:removePhysicalLocation>";
				try {
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				} catch (HttpConnectionException e) {
					if (!SendAxlMessage.reConnection()) {
						throw new HttpConnectionException("Network  Disconnectioned");
					}
					// After reconnecting, removal restarts from the first site, and the return
					// ends the current loop.
					Physicallocation.this.remove(siteinfolist);
					return;
				}
			}
		}
	}

	// escapes text placed inside an XML element
	private static String escapeXml(String value) {
		// The ampersand is replaced first; a null name becomes the text 'null'.
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

}
