/*
 * Adds and removes one translation pattern per site on the AXL server, and checks whether that
 * pattern is already configured. Each site with a non-empty site code gets [1-7]XXX in its own
 * partition PAR_Tran_<site>, with the shared CSS_Base calling search space and the site code as
 * prefix digits. add marshals a JAXB request and sends it through SendAxlMessage. remove builds
 * the matching removal XML from the same pattern and partition name. If sending fails but
 * reconnecting succeeds, add reruns remove and add over the full list.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.CUCMServer;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.vo.AddTransPatternReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.XFkType;
import com.talsatec.sbacct.vo.XTransPattern;

import java.io.StringWriter;
import java.io.Writer;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;

public class TranslationPattern {
	private JAXBContext context;
	private ObjectFactory factory;

	public TranslationPattern(JAXBContext context, ObjectFactory factory)
			throws Exception {
		this.context = context;
		this.factory = factory;
	}

	/**
	 * Unlike Srst, this loop covers every site from index 0; sites without a site code are
	 * skipped.
	 */
	public void add(List<SiteVo> siteinfolist) throws Exception {
		for (int i = 0; i < siteinfolist.size(); i++) {
			SiteVo siteVo = siteinfolist.get(i);
			String siteName = siteVo.getSitename();
			if (!CCTUtil.isEmptyStr(siteVo.getSitecodes())) {
				AddTransPatternReq req = new AddTransPatternReq();
				JAXBElement<AddTransPatternReq> addTransPatternReq = factory
						.createAddTransPattern(req);
				req.setSequence(CCTUtil.getUniqueLong());
				XTransPattern xTransPattern = new XTransPattern();
				// X matches any digit, so this covers four-digit numbers whose first digit is 1 to
				// 7.
				xTransPattern.setPattern("[1-7]XXX");
				xTransPattern
						.setDescription("Translate 4 digit local dialing for "
								+ siteName);
				xTransPattern.setUsage("Translation");
				XFkType routepartition = new XFkType();
				// The partition name ties the pattern to one site, and remove must rebuild the
				// same name to find it.
				routepartition.setValue("PAR_Tran_" + siteName);
				JAXBElement<XFkType> routePartitionName = factory
						.createXTransPatternRoutePartitionName(routepartition);
				xTransPattern.setRoutePartitionName(routePartitionName);
				XFkType fkcss = new XFkType();
				fkcss.setValue("CSS_Base");
				JAXBElement<XFkType> callingSearchSpaceName = factory
						.createXTransPatternCallingSearchSpaceName(fkcss);
				xTransPattern.setCallingSearchSpaceName(callingSearchSpaceName);
				// The site code is prefixed to the dialled digits: with code 81, a dialled 2345
				// leaves as 812345.
				String siteCode = siteVo.getSitecodes();
				if (!CCTUtil.isEmptyStr(siteCode)) {
					JAXBElement<String> prefixDigitsOut = factory
							.createXTransPatternPrefixDigitsOut(siteCode);
					xTransPattern.setPrefixDigitsOut(prefixDigitsOut);
				}
				req.setTransPattern(xTransPattern);
				// The formatted JAXB output passes through CCTUtil.RemoveTile before it is sent.
				Marshaller marshaller = context.createMarshaller();
				marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,
						Boolean.TRUE);
				Writer out = new StringWriter();
				marshaller.marshal(addTransPatternReq, out);
				String temp = out.toString();
				try {
					SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
				} catch (HttpConnectionException e) {
					// After reconnecting, all patterns are removed and re-added from the start.
					// Returning keeps the outer loop from repeating sites.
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

	/**
	 * Finds each pattern by its text plus the site's partition. The site name goes into the XML
	 * unescaped, and sites without a site code are skipped, as in add.
	 */
	public void remove(List<SiteVo> siteinfolist) throws Exception {
		for (int i = 0; i < siteinfolist.size(); i++) {
			SiteVo siteVo = siteinfolist.get(i);
			String siteName = siteVo.getSitename();
			String siteCode = siteVo.getSitecodes();
			if (!CCTUtil.isEmptyStr(siteCode)) {
				String sAXLSOAPRequest = "<ns:removeTransPattern "
						+ " xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
				sAXLSOAPRequest += "<pattern>[1-7]XXX</pattern>";
				sAXLSOAPRequest += "<routePartitionName>PAR_Tran_" + siteName
						+ "</routePartitionName>";
				sAXLSOAPRequest += "</ns:removeTransPattern>";
				try {
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				} catch (HttpConnectionException e) {
					// A reconnect restarts the removal for the whole list.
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
	 * Counts numplan rows whose pattern is [1-7]XXX in any partition. It returns false only when a
	 * returned row reports 0, and true otherwise, including when there are no rows or a parse
	 * error.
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
		sAXLRequest += "<sql>select count(pkid) from numplan where dnorpattern='[1-7]XXX'</sql>";
		sAXLRequest += "</axl:executeSQLQuery>";
		String response = "";
		response = SendAxlMessage.sendmessage(authorization,
				CUCMServer.cucm_ip, CUCMServer.cucm_port, sAXLRequest);
		// If the response has no "<?", indexOf returns -1 and substring throws outside the try
		// block.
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
					// Example: a count of 1 for an existing pattern returns true; a count of 0
					// returns false.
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
