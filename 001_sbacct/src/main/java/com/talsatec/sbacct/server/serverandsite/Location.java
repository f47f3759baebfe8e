/*
 * Sets up call-server locations over the AXL SOAP interface from a location.csv template and a
 * list of sites. The constructor reads the template's header into column indexes, and add then
 * turns the template rows into XML requests. For the first site, add updates the template's
 * Hub_None and Phantom locations; for every later site, it creates a location named LOC_ plus the
 * site name. JAXB marshals those requests, and SendAxlMessage sends them. On a dropped connection,
 * the calls reconnect, remove the LOC_ locations and run add again from the start; haveOldDate
 * asks the server whether any LOC_ locations exist.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.CUCMServer;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyException;
import com.talsatec.sbacct.utils.SystemCenter;
import com.talsatec.sbacct.vo.AddLocationReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.UpdateLocationReq;
import com.talsatec.sbacct.vo.XFkType;
import com.talsatec.sbacct.vo.XLocation;
import com.talsatec.sbacct.vo.XLocationRelationship;

import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

/**
 * Use the two-argument constructor: the no-argument one leaves the CSV, the column indexes, the
 * JAXB context and the factory null, so add and remove would fail on them.
 */
public class Location {

	private Csv location;
	private String[] headerData;
	/**
	 * Maps each header name to the text of its column index in the CSV; every index read from here
	 * is parsed with Integer.parseInt before use.
	 */
	private Map<String, String> map;
	private static final Log logger = LogFactory.getLog("mainlog");
	/**
	 * Column index of the video bandwidth cell, not a bandwidth value.
	 */
	private int videoKbits;
	/**
	 * Column indexes, kept as text, of the ASSOCIATED LOCATION n columns; rsvpSettingList holds
	 * the matching RSVP SETTING n columns in the same order.
	 */
	private List<String> locationNameList = new ArrayList<String>();
	private List<String> rsvpSettingList = new ArrayList<String>();
	private JAXBContext context;
	private ObjectFactory factory;

	public Location() {
	}

	/**
	 * The template path is built from Global.base_path and Global.temptemplatename, and the
	 * expected header names come from the comma-separated Global.location_header.
	 */
	public Location(JAXBContext context, ObjectFactory factory) throws Exception {
		location = new Csv(Global.base_path + "/" + Global.temptemplatename + "/location.csv");
		headerData = Global.location_header.split(",");
		map = location.getHeaderColumIndex(0, headerData);
		if (map == null)
			throw new MyException("location.csv   header error!");
		// If there is no VIDEO BANDWIDTH entry, parseInt gets null and throws
		// NumberFormatException, so construction fails.
		videoKbits = Integer.parseInt(map.get("VIDEO BANDWIDTH"));
		String tempvalue;
		int i = 1;
		// Numbering starts at 1 and stops at the first missing or empty entry. For example,
		// entries for 1 and 2 mapped to "5" and "7", with none for 3, give ["5","7"], and a gap at
		// 2 hides any entry for 3.
		while ((tempvalue = map.get("ASSOCIATED LOCATION " + i)) != null) {
			if (CCTUtil.isEmptyStr(tempvalue))
				break;
			locationNameList.add(tempvalue);
			i++;
		}

		i = 1;
		while ((tempvalue = map.get("RSVP SETTING " + i)) != null) {
			if (CCTUtil.isEmptyStr(tempvalue))
				break;
			rsvpSettingList.add(tempvalue);
			i++;
		}
		this.context = context;
		this.factory = factory;
	}

	/**
	 * 配置location
	 * 
	 * @param siteinfolist
	 * @param vo
	 * @throws Exception
	 */

	public void add(List<SiteVo> siteinfolist, OverviewVO vo)
			throws Exception {

		// Needs at least one data row below the header row and at least one site; otherwise add
		// does nothing.
		if (location.getRowNum() > 1
				&& siteinfolist != null && siteinfolist.size() > 0) {
			for (int i = 0; i < siteinfolist.size(); i++) {
				String audiokbits = siteinfolist.get(i).getAudioKbps();
				// The first site is treated as the hub: its audio bandwidth is written into the
				// existing Hub_None and Phantom locations, and no location is created for it.
				if (i == 0) {
					int rowindex = this.getRowIndex(location, "Hub_None", true);
					if (rowindex != -1) {
						String[] value = location.getValueByRow(rowindex);
						UpdateLocationReq req = new UpdateLocationReq();
						JAXBElement<UpdateLocationReq> updateLocationReq = factory
								.createUpdateLocation(req);
						req.setName("Hub_None");
						// A blank audio rate becomes "0", so the kbits field is always filled.
						if (!CCTUtil.isEmptyStr(audiokbits)) {
							req.setKbits(audiokbits);
						} else {
							req.setKbits("0");
						}

						// When the video cell is blank, the video field is left unset on the
						// request.
						if (!CCTUtil.isEmptyStr(value[videoKbits]))
							req.setVideoKbits(value[videoKbits]);
						UpdateLocationReq.RelatedLocations relatedLocations = new UpdateLocationReq.RelatedLocations();
						List<XLocationRelationship> relatedLocation = relatedLocations
								.getRelatedLocation();
						if (locationNameList != null
								&& locationNameList.size() > 0) {
							// Names and RSVP settings are paired by position up to the shorter
							// list. With location columns ["5","7"] and RSVP columns ["6"], only
							// cells 5 and 6 of the row are read.
							for (int index = 0; index < locationNameList.size()
									&& index < rsvpSettingList.size(); index++) {
								int locationcloumn = Integer
										.parseInt(locationNameList.get(index));
								int rsvpsettingcloumn = Integer
										.parseInt(rsvpSettingList.get(index));
								// A pair is sent only when both cells in the row are non-empty.
								if (!CCTUtil.isEmptyStr(value[locationcloumn])
										&& !CCTUtil
												.isEmptyStr(value[rsvpsettingcloumn])) {
									XLocationRelationship xrelationship = new XLocationRelationship();
									XFkType fklocationName = new XFkType();
									fklocationName
											.setValue(value[locationcloumn]);
									xrelationship
											.setLocationName(fklocationName);
									xrelationship
											.setRsvpSetting(value[rsvpsettingcloumn]);
									relatedLocation.add(xrelationship);
								}
							}
						}

						req.setRelatedLocations(relatedLocations);
						// A new marshaller is made for each request; formatted output is turned on
						// before the XML text is passed through CCTUtil.RemoveTile and sent.
						Marshaller marshaller = context.createMarshaller();
						marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,
								Boolean.TRUE);
						Writer out = new StringWriter();
						marshaller.marshal(updateLocationReq, out);
						String temp = out.toString();
						try {
							SendAxlMessage
									.sendmessage(CCTUtil.RemoveTile(temp));
						} catch (HttpConnectionException e) {
							// After a successful reconnect, the LOC_ locations of sites after the
							// first are removed and add restarts from the first site, so requests
							// are sent again rather than resumed. A failed reconnect throws a new
							// HttpConnectionException.
							if (SendAxlMessage.reConnection()) {
								this.remove(siteinfolist);
								this.add(siteinfolist, vo);
								return;
							} else
								throw new HttpConnectionException(
										"Network  Disconnectioned");
						}

						out.flush();
						out.close();

					}
					// Runs the same steps as the Hub_None block on the Phantom row, with the same
					// audio fallback, video field and related-location pairing.
					int rowindex2 = this.getRowIndex(location, "Phantom", true);
					if (rowindex2 != -1) {
						String[] value = location.getValueByRow(rowindex2);
						UpdateLocationReq req = new UpdateLocationReq();
						JAXBElement<UpdateLocationReq> updateLocationReq = factory
								.createUpdateLocation(req);
						req.setName("Phantom");
						req.setKbits(audiokbits);
						if (!CCTUtil.isEmptyStr(audiokbits)) {
							req.setKbits(audiokbits);
						} else {
							req.setKbits("0");
						}
						if (!CCTUtil.isEmptyStr(value[videoKbits]))
							req.setVideoKbits(value[videoKbits]);
						UpdateLocationReq.RelatedLocations relatedLocations = new UpdateLocationReq.RelatedLocations();
						List<XLocationRelationship> relatedLocation = relatedLocations
								.getRelatedLocation();
						if (locationNameList != null
								&& locationNameList.size() > 0) {
							for (int index = 0; index < locationNameList.size()
									&& index < rsvpSettingList.size(); index++) {
								int locationcloumn = Integer
										.parseInt(locationNameList.get(index));
								int rsvpsettingcloumn = Integer
										.parseInt(rsvpSettingList.get(index));
								if (!CCTUtil.isEmptyStr(value[locationcloumn])
										&& !CCTUtil
												.isEmptyStr(value[rsvpsettingcloumn])) {
									XLocationRelationship xrelationship = new XLocationRelationship();
									XFkType fklocationName = new XFkType();
									fklocationName
											.setValue(value[locationcloumn]);
									xrelationship
											.setLocationName(fklocationName);
									xrelationship
											.setRsvpSetting(value[rsvpsettingcloumn]);
									relatedLocation.add(xrelationship);
								}
							}
						}

						req.setRelatedLocations(relatedLocations);
						Marshaller marshaller = context.createMarshaller();
						marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,
								Boolean.TRUE);
						Writer out = new StringWriter();
						marshaller.marshal(updateLocationReq, out);
						String temp = out.toString();
						try {
							SendAxlMessage
									.sendmessage(CCTUtil.RemoveTile(temp));
						} catch (HttpConnectionException e) {
							if (SendAxlMessage.reConnection()) {
								this.remove(siteinfolist);
								this.add(siteinfolist, vo);
								return;
							} else
								throw new HttpConnectionException(
										"Network  Disconnectioned");
						}

						out.flush();
						out.close();
					}

				} else {
					// The template row for each added site is the first data row whose first cell
					// is neither Hub_None nor Phantom.
					String[] checkvalue = new String[2];
					checkvalue[0] = "Hub_None";
					checkvalue[1] = "Phantom";
					int rowindex = this.getRowIndex(location, checkvalue);
					// Returning here skips this site and every site after it, not just the current
					// one.
					if (rowindex == -1)
						return;
					String[] value = location.getValueByRow(rowindex);
					AddLocationReq req = new AddLocationReq();
					JAXBElement<AddLocationReq> addlocationReq = factory
							.createAddLocation(req);
					// CCTUtil.getUniqueLong supplies the request's sequence attribute.
					req.setSequence(CCTUtil.getUniqueLong());
					XLocation xlocation = new XLocation();
					String sitename = siteinfolist.get(i).getSitename();
					xlocation.setName("LOC_" + sitename);
					if (!CCTUtil.isEmptyStr(audiokbits)) {
						xlocation.setKbits(audiokbits);
					} else {
						xlocation.setKbits("0");
					}
					if (!CCTUtil.isEmptyStr(value[videoKbits]))
						xlocation.setVideoKbits(value[videoKbits]);
					XLocation.RelatedLocations relatedLocations = new XLocation.RelatedLocations();
					List<XLocationRelationship> relatedLocation = relatedLocations
							.getRelatedLocation();
					XLocationRelationship xrelationship = new XLocationRelationship();
					XFkType fklocationName = new XFkType();
					fklocationName.setValue("LOC_" + sitename);
					xrelationship.setLocationName(fklocationName);
					// Only the first RSVP SETTING column is read for a new location; when there
					// are none, the RSVP setting stays unset.
					if (rsvpSettingList != null && rsvpSettingList.size() > 0) {
						int column = Integer.parseInt(rsvpSettingList.get(0));
						xrelationship.setRsvpSetting(value[column]);
					}
					relatedLocation.add(xrelationship);
					req.setLocation(xlocation);

					Marshaller marshaller = context.createMarshaller();
					marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,
							Boolean.TRUE);
					Writer out = new StringWriter();
					marshaller.marshal(addlocationReq, out);

					String temp = out.toString();
					try {
						SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
					} catch (HttpConnectionException e) {
						if (SendAxlMessage.reConnection()) {
							this.remove(siteinfolist);
							this.add(siteinfolist, vo);
							return;
						} else
							throw new HttpConnectionException(
									"Network  Disconnectioned");
					}
					out.flush();
					out.close();

				}
			}
		}
	}

	/**
	 * 删除location
	 * 
	 * @param siteinfolist
	 * @throws Exception
	 */

	public void remove(List<SiteVo> siteinfolist) throws Exception {

		// Uses the same guard as add, so an empty template or an empty site list removes nothing.
		if (location.getRowNum() > 1
				&& siteinfolist != null && siteinfolist.size() > 0) {
			// Starts at index 1 because the first site's locations are updated by add, not
			// created, so there is no LOC_ entry for it.
			for (int i = 1; i < siteinfolist.size(); i++) {
				String sitename = siteinfolist.get(i).getSitename();
				String sAXLSOAPRequest = "<ns:removeLocation  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
				// The request is built by hand instead of through JAXB, so the site name is
				// escaped to keep it from breaking the XML.
				sAXLSOAPRequest += "<name>LOC_" + escapeXml(sitename) + "</name>";
				sAXLSOAPRequest += "</ns:removeLocation>";

				try {
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				} catch (HttpConnectionException e) {
					// After reconnecting, removal restarts at the second site; locations already
					// removed are asked to be removed again.
					if (SendAxlMessage.reConnection()) {
						this.remove(siteinfolist);
						return;
					} else
						throw new HttpConnectionException(
								"Network  Disconnectioned");
				}
			}
		}
	}

	/**
	 * 根据location 与行查找行
	 * 
	 * @param csv
	 * @param value
	 * @param equal
	 *            为true时找与value相同的行，否则找与value不相同的行
	 * @return
	 * @throws Exception
	 */
	public int getRowIndex(Csv csv, String value, boolean equal)
			throws Exception {
		// Compares only the first column of each data row, returning the first row that matches
		// (equal true) or differs (equal false), or -1 if none does. Rows with a null first cell
		// are never chosen.
		int result = -1;
		// Row 0 is the header, so scanning starts at row 1.
		for (int i = 1; i < csv.getRowNum(); i++) {
			String tempvalue = csv.getValueByRowAndCol(i, 0);
			if (equal) {
				if (tempvalue != null && tempvalue.equals(value)) {
					result = i;
					return result;
				}
			} else {
				if (tempvalue != null && !tempvalue.equals(value)) {
					result = i;
					return result;
				}

			}

		}
		return result;
	}

	/**
	 * 根据location 与行查找行
	 * 
	 * @param csv
	 * @param value
	 *            只找与value中所有值都不相同的行
	 * @return
	 * @throws Exception
	 */
	public int getRowIndex(Csv csv, String[] value) throws Exception {
		// Returns the first data row whose first cell equals none of the given values, or -1.
		int result = -1;
		for (int i = 1; i < csv.getRowNum(); i++) {
			String tempvalue = csv.getValueByRowAndCol(i, 0);
			boolean flag = false;
			// With a null or empty array, or with a null first cell, flag stays false, so that row
			// is returned; with any data row present, an empty array therefore gives row 1.
			if (value != null && value.length > 0) {
				for (int j = 0; j < value.length; j++) {
					if (tempvalue != null && tempvalue.equals(value[j])) {
						flag = true;
						break;
					}
				}

			}
			if (!flag) {
				result = i;
				break;
			}

		}
		return result;
	}

	/**
	 * Returns false only when the server reports a count of 0 LOC_ locations. It returns true when
	 * the count is non-zero, when no result row comes back, or when parsing or lookup throws.
	 */
	public boolean haveOldDate() throws Exception {
		String sAXLRequest = "";
		String authorization = CUCMServer.cucm_userid + ":"
				+ CUCMServer.cucm_password;
		sAXLRequest += "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		// The escape character makes the underscore in LOC_ literal, since a bare underscore in
		// LIKE matches any single character.
		sAXLRequest += "<sql>select count(pkid) from location where name like 'LOC!_%' escape '!'</sql>";
		sAXLRequest += "</axl:executeSQLQuery>";
		String response = "";
		response = SendAxlMessage.sendmessage(authorization, CUCMServer.cucm_ip,
				CUCMServer.cucm_port, sAXLRequest);
		// Drops everything before the XML declaration; the response must contain "<?", because
		// indexOf returns -1 otherwise and substring then throws outside the try block.
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"",
				"");
		// Removing the ns namespace declaration and prefix lets the XPath name
		// executeSQLQueryResponse, return, row and count without a prefix.
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = parseXml(response);
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					Document innerdocument = parseXml(parentnode.asXML());
					
					String count = innerdocument.selectSingleNode("//count")
							.getText();
					
					// Each result row is re-parsed on its own so that //count finds that row's
					// count; the first count of "0" gives false.
					if (count.equals("0"))
						return false;
				}
				return true;
			} else
				return true;
		} catch (Exception e) {

			// Parse failures, a missing count element and XPath errors all end here, so errors
			// read the same as "old data exists".
			e.printStackTrace();
			return true;
		}
	}

	/**
	 * A null name stays null. For "A&B<C" the result is "A&amp;B&lt;C"; ampersands are replaced
	 * first, so the entities added later are not escaped twice.
	 */
	private static String escapeXml(String s) {
		if (s == null)
			return null;
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	// 解析服务器返回的XML，禁止DOCTYPE与外部实体
	private static Document parseXml(String text) throws Exception {
		// A fresh reader is built on each call; any response carrying a DOCTYPE fails to parse,
		// which in haveOldDate gives true.
		SAXReader reader = new SAXReader();
		reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		return reader.read(new StringReader(text));
	}
	
	/**
	 * Manual run: it initialises the system, then sends the requests to the configured server
	 * using the template named in Global.
	 */
	public static void main(String args[]){
		try{
			SystemCenter.initSystem();
			JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
			ObjectFactory factory = new ObjectFactory();
			// HQ comes first, so it updates Hub_None and Phantom, and site1 is added as LOC_site1;
			// neither site sets an audio rate, so both use "0".
			List<SiteVo> siteinfolist = new ArrayList<SiteVo>();
			SiteVo data = new SiteVo();
			data.setSitename("HQ");
			data.setSubnet("255.255.255.0");
			data.setSubnetmask("10");
			data.setSipgateway1("255.255.255.1");
			siteinfolist.add(data);
			
			SiteVo data1 = new SiteVo();
			data1.setSitename("site1");
			data1.setSubnet("255.255.255.0");
			data1.setSubnetmask("10");
			data1.setSipgateway1("255.255.255.1");
			siteinfolist.add(data1);
			// The overview argument is null because add only passes it along on a retry.
			Location location = new Location(context,factory);
			location.add(siteinfolist, null);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
