/*
 * Creates, deletes and edits media resource groups on the call-manager server by sending AXL SOAP
 * requests through SendAxlMessage. The two-argument constructor reads a CSV template and finds its
 * MULTICAST column. add then sends one JAXB-marshalled add request for each of four fixed groups
 * (ANN, CFB_Soft, MOH, MTP) and one MRG_CFB_<site> group per site. Members of the fixed groups
 * come from getMember, which lists existing devices and extracts their names with getName. remove
 * deletes the same names that add creates, while update and updateNone add or remove the CFB1/CFB2
 * members of each site group. haveOldDate counts existing MRG_ groups.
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
import com.talsatec.sbacct.vo.AddMediaResourceGroupReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.XFkType;
import com.talsatec.sbacct.vo.XMediaResourceGroup;
import com.talsatec.sbacct.vo.XMediaResourceGroupMember;

import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

public class Mediaresourcegroup {

	/**
	 * CSV template at base_path/temptemplatename/mediaresourcegroup.csv; row 0 holds the header
	 * and row 1 the values that add reads.
	 */
	private Csv mediaresourcegroup;

	private String headerData[];

	/**
	 * Maps each expected header name to its column index, held as a string, as returned for row 0.
	 */
	private Map<String, String> map;

	/**
	 * Column index of MULTICAST in the template, used only for the per-site groups in add.
	 */
	private int multicast;

	/**
	 * The context and factory are used only by add; the no-argument constructor leaves them null,
	 * so add needs the two-argument constructor.
	 */
	private JAXBContext context;

	private ObjectFactory factory;

	public Mediaresourcegroup() {

	}

	public Mediaresourcegroup(JAXBContext context, ObjectFactory factory)
			throws Exception {
		mediaresourcegroup = new Csv(Global.base_path
				+ "/"
				+ Global.temptemplatename
				+ "/mediaresourcegroup.csv");

		// The expected header names come from a comma-separated global; a null map from
		// getHeaderColumIndex means the template header did not match them.
		headerData = Global.mediaresourcegroup_header.split(",");

		
		map = mediaresourcegroup.getHeaderColumIndex(0, this.headerData);

		if (map == null) {
			throw new MyException("mediaresourcegroup.csv   header error!");
		} else {

			// If the map has no MULTICAST key, Integer.parseInt(null) throws NumberFormatException
			// and construction fails.
			multicast = Integer.parseInt(map.get("MULTICAST"));

		}
		this.context = context;
		this.factory = factory;
	}

	/**
	 * Does nothing unless the template has a data row beyond the header and the site list is
	 * non-empty. With 2 sites the loop sends 6 requests: i 0 to 3 give the fixed groups, i=4 gives
	 * site 0 and i=5 gives site 1.
	 */
	public void add(List<SiteVo> siteinfolist) throws Exception {

		if (mediaresourcegroup.getRowNum() > 1 && siteinfolist != null
				&& siteinfolist.size() > 0) {
			for (int i = 0; i < (siteinfolist.size() + 4); i++) {
				// Row 1 is read again on every pass, but only its multicast cell is used, and only
				// for site groups.
				String value[] = mediaresourcegroup.getValueByRow(1);
				AddMediaResourceGroupReq req = new AddMediaResourceGroupReq();
				
				// The element wraps req by reference, so the sequence and group set on req below
				// still appear when the element is marshalled.
				JAXBElement<AddMediaResourceGroupReq> addmediaresourcegroupReq = this.factory
						.createAddMediaResourceGroup(req);
				// Each request gets its own sequence value from CCTUtil.getUniqueLong.
				req.setSequence(CCTUtil.getUniqueLong());
				XMediaResourceGroup xmediaResourceGroup = new XMediaResourceGroup();

				// Each fixed group is sent with multicast "f", and its members are every device of
				// the matching kind that the server lists at this moment.
				if (i < 4) {
					if (i == 0) {
						xmediaResourceGroup.setName("MRG_ANN");
						xmediaResourceGroup
								.setDescription("Media Resource Group for ANN");
						xmediaResourceGroup.setMulticast("f");
						XMediaResourceGroup.Members members = getMember("ANN");
						xmediaResourceGroup.setMembers(members);
					}
					if (i == 1) {
						xmediaResourceGroup.setName("MRG_CFB_Soft");
						xmediaResourceGroup
								.setDescription("Media Resource Group for CFB_Soft");
						xmediaResourceGroup.setMulticast("f");

						XMediaResourceGroup.Members members = getMember("Soft");
						xmediaResourceGroup.setMembers(members);

					}
					if (i == 2) {
						xmediaResourceGroup.setName("MRG_MOH");
						xmediaResourceGroup
								.setDescription("Media Resource Group for MOH");
						xmediaResourceGroup.setMulticast("f");

						XMediaResourceGroup.Members members = getMember("MOH");
						xmediaResourceGroup.setMembers(members);

					}
					if (i == 3) {
						xmediaResourceGroup.setName("MRG_MTP");
						xmediaResourceGroup
								.setDescription("Media Resource Group for MTP");
						xmediaResourceGroup.setMulticast("f");

						XMediaResourceGroup.Members members = getMember("MTP");
						xmediaResourceGroup.setMembers(members);
					}
				} else {
					SiteVo sitevo = siteinfolist.get(i - 4);
					String sitename = sitevo.getSitename();
					xmediaResourceGroup.setName("MRG_CFB_" + sitename);
					xmediaResourceGroup
							.setDescription("Media Resource Group for CFB_"
									+ sitename);
					// Site groups get no members here; those are added later by update. Multicast
					// is copied from the template only when the cell is non-empty, and is
					// otherwise left unset.
					if (!CCTUtil.isEmptyStr(value[multicast])) {

						xmediaResourceGroup.setMulticast(value[multicast]);
					}
				}

				req.setMediaResourceGroup(xmediaResourceGroup);

				// A new formatted marshaller is built for each request; the XML text is then
				// passed through CCTUtil.RemoveTile before sending.
				Marshaller marshaller = context.createMarshaller();
				marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,
						Boolean.TRUE);
				
				
				Writer out = new StringWriter();
				marshaller.marshal(addmediaresourcegroupReq,out);
				
				
				
				String temp = out.toString();
				try {
					SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
				} catch (HttpConnectionException e) {
					// 网络问题。
					// 尝试再次连接。
					if (!SendAxlMessage.reConnection()) {
						throw new HttpConnectionException(
								"Network  Disconnectioned");
					} else {
						// After a successful reconnect, every group for the list is removed and
						// add starts over. The return stops this outer loop, so the set is rebuilt
						// rather than resumed part-way through.
						remove(siteinfolist);
						add(siteinfolist);
						return;
					}
				}

				// The writer is flushed and closed only when the send succeeds.
				out.flush();
				out.close();
			}

		}

	}

	/**
	 * Sends one removeMediaResourceGroup per name in the same order and count as add, size+4.
	 * Unlike add, it does not consult the CSV, and a null or empty list sends nothing.
	 */
	public void remove(List<SiteVo> siteinfolist) throws Exception {

		if (siteinfolist != null && siteinfolist.size() > 0) {
			for (int i = 0; i < (siteinfolist.size() + 4); i++) {
				String sAXLSOAPRequest = "";
				if (i < 4) {
					if (i == 0) {
						sAXLSOAPRequest += "<ns:removeMediaResourceGroup" + "  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
						sAXLSOAPRequest += "<name>MRG_ANN</name>";
						sAXLSOAPRequest += "</ns:removeMediaResourceGroup>";
					}
					if (i == 1) {
						sAXLSOAPRequest += "<ns:removeMediaResourceGroup"+ "  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
						sAXLSOAPRequest += "<name>MRG_CFB_Soft</name>";
						sAXLSOAPRequest += "</ns:removeMediaResourceGroup>";
					}
					if (i == 2) {
						sAXLSOAPRequest += "<ns:removeMediaResourceGroup"+ "  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
						sAXLSOAPRequest += "<name>MRG_MOH</name>";
						sAXLSOAPRequest += "</ns:removeMediaResourceGroup>";
					}
					if (i == 3) {
						sAXLSOAPRequest += "<ns:removeMediaResourceGroup"+ "  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
						sAXLSOAPRequest += "<name>MRG_MTP</name>";
						sAXLSOAPRequest += "</ns:removeMediaResourceGroup>";
					}
				} else {
					// cfb的设备
					SiteVo sitevo = siteinfolist.get(i - 4);
					String sitename = sitevo.getSitename();

					sAXLSOAPRequest += "<ns:removeMediaResourceGroup"+ "  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
					// The site name is escaped because it is placed inside the element text.
					sAXLSOAPRequest += "<name>MRG_CFB_" + escapeXml(sitename) + "</name>";
					sAXLSOAPRequest += "</ns:removeMediaResourceGroup>";

				}
				// A failed send is retried once after a successful reconnect; a second failure
				// propagates to the caller.
				try {
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				} catch (HttpConnectionException e) {
					// 网络问题。
					// 尝试再次连接。
					if (!SendAxlMessage.reConnection()) {
						throw new HttpConnectionException(
								"Network  Disconnectioned");
					} else {
						SendAxlMessage.sendmessage(sAXLSOAPRequest);
					}
				}

			}
		}

	}

	/**
	 * For each site, adds CFB1<site> when sipgateway1 is non-empty and CFB2<site> when sipgateway2
	 * is non-empty. For example, site HQ with both set gets CFB1HQ and CFB2HQ; with neither set,
	 * an empty addMembers element is sent.
	 */
	public void update(List<SiteVo> siteinfolist) throws Exception {

		if (siteinfolist != null && siteinfolist.size() > 0) {
			for (int i = 0; i < (siteinfolist.size()); i++) {
				String sAXLSOAPRequest = "";
				SiteVo sitevo = siteinfolist.get(i);
				String sitename = sitevo.getSitename();

				sAXLSOAPRequest += "<ns2:updateMediaResourceGroup" + "   sequence=\"1604707553301\" xmlns:ns2=\"http://www.cisco.com/AXL/API/8.5\">";
				sAXLSOAPRequest += "<name>MRG_CFB_" + escapeXml(sitename) + "</name>";

				// 插入数据

				String membeinfo = "";
				if (!CCTUtil.isEmptyStr(sitevo.getSipgateway1())) {
					membeinfo += "<member><deviceName>CFB1" + escapeXml(sitename)+ "</deviceName></member>";
				}

				if (!CCTUtil.isEmptyStr(sitevo.getSipgateway2())) {
					membeinfo += "<member><deviceName>CFB2" + escapeXml(sitename)+ "</deviceName></member>";
				}
				sAXLSOAPRequest += "<addMembers>" + membeinfo + "</addMembers>";

				sAXLSOAPRequest += "</ns2:updateMediaResourceGroup>";
				try {
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				} catch (HttpConnectionException e) {
					// 网络问题。
					// 尝试再次连接。
					if (!SendAxlMessage.reConnection()) {
						throw new HttpConnectionException(
								"Network  Disconnectioned");
					} else {
						SendAxlMessage.sendmessage(sAXLSOAPRequest);
					}
				}
			}
		}

	}

	/**
	 * Mirrors update: builds the same CFB1/CFB2 member list from the same gateway checks, but
	 * sends it as removeMembers.
	 */
	public void updateNone(List<SiteVo> siteinfolist) throws Exception {

		if (siteinfolist != null && siteinfolist.size() > 0) {
			for (int i = 0; i < (siteinfolist.size()); i++) {
				String sAXLSOAPRequest = "";
				String sitename = siteinfolist.get(i).getSitename();

				SiteVo sitevo = siteinfolist.get(i);

				sAXLSOAPRequest += "<axl:updateMediaResourceGroup "
						+ " xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
				sAXLSOAPRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
				sAXLSOAPRequest += "sequence=\"12345\">";
				sAXLSOAPRequest += "<name>MRG_CFB_" + escapeXml(sitename) + "</name>";

				// remove members
				String membeinfo = "";
				if (!CCTUtil.isEmptyStr(sitevo.getSipgateway1())) {
					membeinfo += "<member><deviceName>CFB1" + escapeXml(sitename)+ "</deviceName></member>";
				}

				if (!CCTUtil.isEmptyStr(sitevo.getSipgateway2())) {
					membeinfo += "<member><deviceName>CFB2" + escapeXml(sitename)+ "</deviceName></member>";
				}

				sAXLSOAPRequest += "<removeMembers>" + membeinfo+ "</removeMembers>";
				sAXLSOAPRequest += "</axl:updateMediaResourceGroup>";
				try {
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				} catch (HttpConnectionException e) {
					// 网络问题。
					// 尝试再次连接。
					if (!SendAxlMessage.reConnection()) {
						throw new HttpConnectionException(
								"Network  Disconnectioned");
					} else {
						SendAxlMessage.sendmessage(sAXLSOAPRequest);
					}
				}
			}
		}

	}

	/**
	 * The ampersand is replaced first so the entities produced by the later replacements are not
	 * escaped again; for example, "A<B&C" becomes "A&lt;B&amp;C". Quotes are left alone because
	 * the result is used only as element text.
	 */
	private static String escapeXml(String s) {
		if (s == null)
			return null;
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}


	/**
	 * Sends a list request for the given device kind with name pattern % and only the name tag
	 * returned. Each extracted name becomes one member whose deviceName holds that name; if no
	 * names are found, the returned Members is empty.
	 */
	public XMediaResourceGroup.Members getMember(String type)
			throws HttpConnectionException {
		XMediaResourceGroup.Members members = new XMediaResourceGroup.Members();
		List<XMediaResourceGroupMember> member = members.getMember();
		String sAXLRequest = "";
		String response = "";
		if ("ANN".equals(type)) {

			sAXLRequest += "<axl:listAnnunciator "
					+ " xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
			sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
			sAXLRequest += "sequence=\"12345\">";
			sAXLRequest += "<searchCriteria><name>%</name></searchCriteria><returnedTags><name/></returnedTags>";
			sAXLRequest += "</axl:listAnnunciator>";

			
		}

		if ("Soft".equals(type)) {

			sAXLRequest += "<axl:listConferenceBridge "
					+ " xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
			sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
			sAXLRequest += "sequence=\"12345\">";
			sAXLRequest += "<searchCriteria><name>%</name></searchCriteria><returnedTags><name/></returnedTags>";
			sAXLRequest += "</axl:listConferenceBridge>";

			
		}

		if ("MOH".equals(type)) {

			sAXLRequest += "<axl:listMohServer "
					+ " xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
			sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
			sAXLRequest += "sequence=\"12345\">";
			sAXLRequest += "<searchCriteria><name>%</name></searchCriteria><returnedTags><name/></returnedTags>";
			sAXLRequest += "</axl:listMohServer>";

			
		}

		if ("MTP".equals(type)) {

			sAXLRequest += "<axl:listMtp "
					+ " xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
			sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
			sAXLRequest += "sequence=\"12345\">";
			sAXLRequest += "<searchCriteria><name>%</name></searchCriteria><returnedTags><name/></returnedTags>";
			sAXLRequest += "</axl:listMtp>";
		}

		try {
			// Uses the overload that takes explicit credentials, host and port, joined as
			// userid:password.
			response = SendAxlMessage.sendmessage( CUCMServer.cucm_userid + ":"+ CUCMServer.cucm_password,
					CUCMServer.cucm_ip, CUCMServer.cucm_port, sAXLRequest);
		} catch (HttpConnectionException e) {
			// 网络问题。
			// 尝试再次连接。
			if (!SendAxlMessage.reConnection()) {
				throw new HttpConnectionException("Network  Disconnectioned");
			} else {
				response = SendAxlMessage.sendmessage( CUCMServer.cucm_userid + ":"+ CUCMServer.cucm_password,CUCMServer.cucm_ip, CUCMServer.cucm_port, sAXLRequest);
			}
		}

		// Names are taken from the raw response text by getName, not by parsing the XML.
		List<String> namelist = getName(response);
		if (namelist != null && namelist.size() > 0) {

			for (int i = 0; i < namelist.size(); i++) {

				XMediaResourceGroupMember xmediamember = new XMediaResourceGroupMember();
				XFkType fkdeviceName = new XFkType();
				fkdeviceName.setValue(namelist.get(i));
				xmediamember.setDeviceName(fkdeviceName);
				member.add(xmediamember);
			}

			return members;

		}

		return members;

	}

	/**
	 * Collects the text between each successive <name> and </name> pair by plain string search.
	 * For example, "<r><name>X</name><name>Y</name></r>" gives [X, Y]. A null or empty message
	 * gives an empty list, and a self-closing <name/> is not matched.
	 */
	public List<String> getName(String axlmessage) {
		List<String> namelist = new ArrayList<String>();
		if (!CCTUtil.isEmptyStr(axlmessage)) {

			String tempstr = axlmessage;

			do {
				int firstindex = tempstr.indexOf("<name>");
				int lastindex = tempstr.indexOf("</name>");
				// Ends the scan when either tag no longer appears in the remaining text.
				if (firstindex == -1 || lastindex == -1) {
					break;
				}

				// 首先获取<name>的index  , 获取该标签结束后的第一个字符的index.
				firstindex = firstindex + "<name>".length();

				// 根据两个得到的tag的位置，截取出真实数据。
				String name = tempstr.substring(firstindex, lastindex);

				namelist.add(name);

				// 截取末尾数据，继续循环
				tempstr = tempstr.substring(lastindex
						+ "</name>".length());

				if (CCTUtil.isEmptyStr(tempstr)) {
					break;
				}

			} while (true);
		}

		return namelist;
	}

	/**
	 * Reports whether groups whose names start with "MRG_" already exist; the underscore is
	 * escaped, so names such as "MRGX1" do not count. Returns false only when a returned
	 * row has count "0". No rows, or any parse or XPath error, gives true.
	 */
	public boolean haveOldDate() throws Exception {

		String sAXLRequest = "";
		String response = "";
	
		String authorization =CUCMServer.cucm_userid + ":"+ CUCMServer.cucm_password;
		sAXLRequest += "<axl:executeSQLQuery "
				+ " xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		sAXLRequest += "<sql>select count(pkid) from mediaresourcegroup where name like 'MRG!_%' escape '!'</sql>";
		sAXLRequest += "</axl:executeSQLQuery>";
		response = SendAxlMessage.sendmessage(authorization,CUCMServer.cucm_ip, CUCMServer.cucm_port, sAXLRequest);

		

		// Drops any text before the XML declaration. If there is no "<?", indexOf returns -1 and
		// substring throws outside the try below, so that exception reaches the caller instead of
		// the method returning true.
		int beginIndex = response.indexOf("<?");

		response = response.substring(beginIndex);

		// Removes the ns namespace declaration and prefix, so the XPath below can name
		// executeSQLQueryResponse, return and row without a prefix.
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");

		Document document = null;
		try {
			// reject DOCTYPE declarations so no external entities are resolved
			SAXReader reader = new SAXReader();
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			document = reader.read(new StringReader(response));

			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					// Each row is parsed as its own document, so //count finds the count inside
					// that row only.
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());

					String count = innerdocument.selectSingleNode("//count").getText();
					if (count.equals("0")) {
						return false;
					}
				}

				return true;

			}
			// 没有数据
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return true;
		}

	}

}
