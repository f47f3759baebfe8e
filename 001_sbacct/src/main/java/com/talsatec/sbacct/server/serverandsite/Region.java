/*
 * Sets up one region per site from the region.csv template and can undo that setup. The
 * constructor finds the header columns and keeps the column indexes of the numbered "VIDEO
 * BANDWIDTH n" and "TYPE OF LOSSY NETWORK n" columns. In `add`, the first site takes over the
 * existing "Default" region by renaming it "REG_<site>". Every later site gets a new region with
 * one relationship to itself, whose values come from the first template row that is not "Default".
 * Undoing this takes two calls: `remove` deletes the regions of sites 2 onward, and
 * `updateDefault` renames the first site's region back to "Default". On a connection failure, each
 * method reconnects through `SendAxlMessage` and then retries.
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
import com.talsatec.sbacct.utils.SystemCenter;
import com.talsatec.sbacct.vo.AddRegionReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.UpdateRegionReq;
import com.talsatec.sbacct.vo.XFkType;
import com.talsatec.sbacct.vo.XRegion;
import com.talsatec.sbacct.vo.XRegionRelationship;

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

public class Region {
	/**
	 * This is the parsed template. Row 0 is the header, and column 0 holds each row's region name.
	 */
	private Csv region;
	private String[] headerData;
	/**
	 * Maps each header name to its column index, stored as text. `setRegionRelationList` later
	 * parses these values with `Integer.parseInt`.
	 */
	private Map<String, String> map;
	private List<String> regionNameList = new ArrayList<String>();
	/**
	 * Each list holds column-index strings for the numbered headers, in order from "... 1" upward.
	 */
	private List<String> videoBandwidthList = new ArrayList<String>();
	private List<String> lossyNetworkList = new ArrayList<String>();
	private JAXBContext context;
	private ObjectFactory factory;

	/**
	 * This constructor leaves `region` null, so `add`, `remove` and `updateDefault` would throw a
	 * NullPointerException at `region.getRowNum()`.
	 */
	public Region() {

	}

	public Region(JAXBContext context, ObjectFactory factory) throws Exception {
		region = new Csv(Global.base_path + "/" + Global.temptemplatename + "/region.csv");
		headerData = Global.region_header.split(",");
		map = region.getHeaderColumIndex(0, headerData);
		// A header row that `getHeaderColumIndex` cannot match gives null, and construction then
		// fails with `MyException`.
		if (map == null) {
			throw new MyException("location.csv   header error!");
		} else {
			String tempvalue = "";
			int regionNameIndex = 1;
			// Collection stops at the first missing number. If "VIDEO BANDWIDTH 1" and "VIDEO
			// BANDWIDTH 2" exist but "VIDEO BANDWIDTH 3" does not, the list holds two entries, and
			// a "VIDEO BANDWIDTH 4" would be ignored.
			while (true) {
				tempvalue = map.get("RELATED REGION NAME " + regionNameIndex);
				if (CCTUtil.isEmptyStr(tempvalue)) {
					break;
				}
				regionNameList.add(tempvalue);
				regionNameIndex++;
			}

			int videoBandwidthIndex = 1;
			while (true) {
				tempvalue = map.get("VIDEO BANDWIDTH " + videoBandwidthIndex);
				if (CCTUtil.isEmptyStr(tempvalue)) {
					break;
				}
				videoBandwidthList.add(tempvalue);
				videoBandwidthIndex++;
			}

			int lossyNetworkIndex = 1;
			while (true) {
				tempvalue = map.get("TYPE OF LOSSY NETWORK " + lossyNetworkIndex);
				if (CCTUtil.isEmptyStr(tempvalue)) {
					break;
				}
				lossyNetworkList.add(tempvalue);
				lossyNetworkIndex++;
			}
		}
		// These fields are set only after the template has loaded. A header error throws before
		// they are assigned.
		this.context = context;
		this.factory = factory;
	}

	/**
	 * 通过模板的数据，增加区域（第一个站点重命名Default区域）
	 */
	public void add(List<SiteVo> siteinfolist) throws Exception {
		// Nothing is sent unless the template has at least one row below the header and the site
		// list is non-empty.
		if (region.getRowNum() > 1 && siteinfolist != null && siteinfolist.size() > 0) {
			for (int i = 0; i < siteinfolist.size(); i++) {
				if (i == 0) {
					UpdateRegionReq updatereq = new UpdateRegionReq();
					JAXBElement<UpdateRegionReq> updateRegionReq = factory.createUpdateRegion(updatereq);
					updatereq.setSequence(CCTUtil.getUniqueLong());
					UpdateRegionReq.RelatedRegions relatedRegions = new UpdateRegionReq.RelatedRegions();
					relatedRegions.getRelatedRegion();
					// The rename happens only if some template row's first column is exactly
					// "Default". Otherwise the first site sends nothing and the loop moves on.
					int rowindex = getRowIndex(region, "Default", true);
					if (rowindex != -1) {
						String sitename = siteinfolist.get(i).getSitename();
						updatereq.setName("Default");
						// For site "HQ", the existing region "Default" becomes "REG_HQ".
						updatereq.setNewName("REG_" + sitename);
						updatereq.setRelatedRegions(relatedRegions);
						Marshaller marshaller = context.createMarshaller();
						marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
						Writer out = new StringWriter();
						marshaller.marshal(updateRegionReq, out);
						String temp = out.toString();
						try {
							SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
						} catch (HttpConnectionException e) {
							// `remove` deletes only the regions of sites 2 onward before `add`
							// runs again from the first site.
							if (SendAxlMessage.reConnection()) {
								remove(siteinfolist);
								add(siteinfolist);
								return;
							}else{
								throw new HttpConnectionException("Network  Disconnectioned");
							}
						}
						out.flush();
						out.close();
					}
				} else {
					// The lookup gives the same row for every site, because it is the first
					// template row that is not "Default". If no such row exists, `add` returns and
					// the remaining sites are skipped.
					int rowindex = getRowIndex(region, "Default", false);
					if (rowindex == -1)
						return;
					AddRegionReq req = new AddRegionReq();
					JAXBElement<AddRegionReq> addregionReq = factory.createAddRegion(req);
					req.setSequence(CCTUtil.getUniqueLong());
					XRegion xregion = new XRegion();
					String sitename = siteinfolist.get(i).getSitename();
					xregion.setName("REG_" + sitename);
					XRegion.RelatedRegions relatedRegions = new XRegion.RelatedRegions();
					List<XRegionRelationship> relatedRegion = relatedRegions.getRelatedRegion();
					// The only relationship added points from the new region to itself.
					setRegionRelationList(relatedRegion, rowindex, "REG_" + sitename);
					xregion.setRelatedRegions(relatedRegions);
					req.setRegion(xregion);
					Marshaller marshaller = context.createMarshaller();
					marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
					Writer out = new StringWriter();
					marshaller.marshal(addregionReq, out);
					String temp = out.toString();
					try {
						SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
					} catch (HttpConnectionException e) {
						if (SendAxlMessage.reConnection()) {
							remove(siteinfolist);
							add(siteinfolist);
							return;
						}else{
							throw new HttpConnectionException("Network  Disconnectioned");
						}
					}
					out.flush();
					out.close();
				}
			}
		}
	}

	/**
	 * 通过查找区域表的某一值或该值的反面所在的行数
	 * 
	 * @param equal
	 *            true为等于此value的index，false为不等于此value的index
	 * @return 找不到时返回-1
	 */
	public int getRowIndex(Csv csv, String value, boolean equal) throws Exception {
		// Row 0 is skipped as the header, and only column 0 is compared. Null cells match in
		// neither mode. For rows [header, "Default", "Branch"], `getRowIndex(csv, "Default",
		// true)` gives 1 and `getRowIndex(csv, "Default", false)` gives 2.
		int result = -1;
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
	 * 给regionrelationlist赋值
	 */
	public void setRegionRelationList(List<XRegionRelationship> relatedRegion, int rowindex, String regionname) throws Exception {
		// Builds one relationship to `regionname`. The bandwidth is fixed, and the video bandwidth
		// and lossy-network values come from template row `rowindex`, using only the first
		// collected column of each kind.
		String[] value = region.getValueByRow(rowindex);
		XRegionRelationship xregionrelationship = new XRegionRelationship();
		XFkType fkregionName = new XFkType();
		fkregionName.setValue(regionname);
		xregionrelationship.setRegionName(fkregionName);
		xregionrelationship.setBandwidth("G.729");
		if (videoBandwidthList != null && videoBandwidthList.size() > 0) {
			// If the first "VIDEO BANDWIDTH" entry is "4", the value comes from cell 4 of the row.
			// A non-numeric entry throws `NumberFormatException`, and an index past the row's end
			// throws `ArrayIndexOutOfBoundsException`.
			int videoIndex = Integer.parseInt(videoBandwidthList.get(0));
			xregionrelationship.setVideoBandwidth(value[videoIndex]);
		}
		if (lossyNetworkList != null && lossyNetworkList.size() > 0) {
			int lossyIndex = Integer.parseInt(lossyNetworkList.get(0));
			xregionrelationship.setLossyNetwork(value[lossyIndex]);
		}
		relatedRegion.add(xregionrelationship);
	}

	/**
	 * Reverses the first-site rename from `add`. For site "HQ", "REG_HQ" becomes "Default" again.
	 * After a reconnect it calls itself once more, and needs no return because nothing follows the
	 * try block.
	 */
	public void updateDefault(List<SiteVo> siteinfolist) throws Exception {
		if (region.getRowNum() > 1 && siteinfolist != null && siteinfolist.size() > 0) {
			String sitename = siteinfolist.get(0).getSitename();
			String sAXLSOAPRequest = "<ns:updateRegion  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
			sAXLSOAPRequest += "<name>" + escapeXml("REG_" + sitename) + "</name>";
			sAXLSOAPRequest += "<newName>Default</newName>";
			sAXLSOAPRequest += "</ns:updateRegion>";
			try {
				SendAxlMessage.sendmessage(sAXLSOAPRequest);
			} catch (HttpConnectionException e) {
				if (SendAxlMessage.reConnection()) {
					updateDefault(siteinfolist);
				}else {
					throw new HttpConnectionException("Network has disconnect");
				}
			}
		}
	}

	public void remove(List<SiteVo> siteinfolist) throws Exception {
		if (region.getRowNum() > 1 && siteinfolist != null && siteinfolist.size() > 0) {
			// Starts at index 1 because the first site's region is the renamed "Default", which is
			// restored through `updateDefault` rather than deleted.
			for (int i = 1; i < siteinfolist.size(); i++) {
				String sitename = siteinfolist.get(i).getSitename();
				String sAXLSOAPRequest = "<ns:removeRegion  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
				sAXLSOAPRequest += "<name>" + escapeXml("REG_" + sitename) + "</name>";
				sAXLSOAPRequest += "</ns:removeRegion>";
				try {
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				}catch (HttpConnectionException e) {
					if (SendAxlMessage.reConnection()) {
						// Retries the same site after a reconnect instead of restarting the list,
						// and keeps retrying as long as reconnection succeeds.
						i--;
					}else {
						throw new HttpConnectionException("Network has disconnect");
					}
				}
			}
		}
	}

	/**
	 * Uses the same escaping as `Physicallocation.escapeXml`, so "A<B" becomes "A&lt;B". A null
	 * text throws NullPointerException.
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
	 * Works like `Physicallocation.haveOldDate`, but counts regions whose names start with a
	 * literal "REG_". It returns false only for a count of "0", and true for any other count, no
	 * rows, or a parse failure.
	 */
	public boolean haveOldDate() throws Exception {
		String sAXLRequest = "";
		String authorization = CUCMServer.cucm_userid + ":"+ CUCMServer.cucm_password;
		sAXLRequest += "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		sAXLRequest += "<sql>select count(pkid) from region where name like 'REG!_%' escape '!'</sql>";
		sAXLRequest += "</axl:executeSQLQuery>";
		String response = "";
		response = SendAxlMessage.sendmessage(authorization,CUCMServer.cucm_ip, CUCMServer.cucm_port,sAXLRequest);
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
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
	/**
	 * Runs `add` against the configured server with two sites. "HQ" renames "Default" to "REG_HQ",
	 * and "site03" adds "REG_site03". The subnet and gateway values are not read by this class.
	 */
	public static void main(String []args){
		try {
			SystemCenter.initSystem();
			JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
			ObjectFactory factory = new ObjectFactory();
			List<SiteVo> siteinfolist = new ArrayList<SiteVo>();
			SiteVo data = new SiteVo();
			data.setSitename("HQ");
			data.setSubnet("255.255.255.0");
			data.setSubnetmask("10");
			data.setSipgateway1("255.255.255.1");
			siteinfolist.add(data);
			SiteVo data1 = new SiteVo();
			data1.setSitename("site03");
			data1.setSubnet("255.255.255.0");
			data1.setSubnetmask("10");
			data1.setSipgateway1("255.255.255.1");
			siteinfolist.add(data1);
			new Region(context,factory).add(siteinfolist);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
