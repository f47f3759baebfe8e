/*
 * Reads location rows from a template CSV and turns them into AXL location requests, one set per
 * site list. The constructor resolves the needed column indexes once; add then uses the first site
 * to update the fixed Hub_None and Phantom locations and creates a LOC_ location for each later
 * site, while remove deletes those LOC_ locations. Requests are built as JAXB objects from the
 * shared factory, marshalled to XML with the shared context and sent through SendAxlMessage. When
 * a send fails with a connection error and reconnecting succeeds, add undoes its work with remove
 * and starts again; otherwise the error is rethrown.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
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

import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

import org.apache.log4j.Logger;

public class Location {
	/**
	 * Template CSV; row 0 is the header, so every row scan starts at 1.
	 */
	private Csv location;
	private String[] headerData;
	/**
	 * Header name to column index, held as text, which is why every use goes through
	 * Integer.parseInt.
	 */
	private Map<String, String> map;
	private static final Logger logger = Logger.getLogger(Location.class);
	/**
	 * Column index of VIDEO BANDWIDTH in each row, not a bandwidth value.
	 */
	private int videoKbits;
	/**
	 * Column indexes of ASSOCIATED LOCATION 1, 2, ..., paired by position with rsvpSettingList.
	 */
	private List<String> locationNameList = new ArrayList<String>();
	private List<String> rsvpSettingList = new ArrayList<String>();
	private JAXBContext context;
	private ObjectFactory factory;

	/**
	 * Leaves the CSV, map, context and factory unset, so add and remove need the other
	 * constructor.
	 */
	public Location() {
	}

	public Location(JAXBContext context, ObjectFactory factory) throws Exception {
		location = new Csv(Global.base_path + "/" + Global.temptemplatename + "/" + "location.csv");
		headerData = Global.location_header.split(",");
		// A null map means the header could not be matched, and construction fails with
		// MyException.
		map = location.getHeaderColumIndex(0, headerData);
		if (map == null) {
			throw new MyException("location.csv   header error!");
		}
		videoKbits = Integer.parseInt(map.get("VIDEO BANDWIDTH"));

		// Collects numbered columns until the first number whose lookup is empty; with ASSOCIATED
		// LOCATION 1 and 2 but no 3, two indexes are kept, and a missing 2 would stop at one even
		// if 3 exists.
		int locationNameIndex = 1;
		while (true) {
			String tempvalue = map.get("ASSOCIATED LOCATION " + locationNameIndex);
			if (CCTUtil.isEmptyStr(tempvalue)) {
				break;
			}
			locationNameList.add(tempvalue);
			locationNameIndex = locationNameIndex + 1;
		}

		int rsvpSettingIndex = 1;
		while (true) {
			String tempvalue = map.get("RSVP SETTING " + rsvpSettingIndex);
			if (CCTUtil.isEmptyStr(tempvalue)) {
				break;
			}
			rsvpSettingList.add(tempvalue);
			rsvpSettingIndex = rsvpSettingIndex + 1;
		}
		// Set only after all CSV checks pass, so a bad header throws before the object is usable.
		this.context = context;
		this.factory = factory;
	}

	/**
	 * 添加位置
	 * 
	 * @param siteinfolist
	 * @throws Exception
	 */
	public void add(List<SiteVo> siteinfolist, OverviewVO data) throws Exception {
		// A CSV holding only the header row gives no template values, so nothing is sent.
		if (location.getRowNum() <= 1) {
			return;
		}

		if (siteinfolist == null || siteinfolist.size() <= 0) {
			// 不执行站点添加
			return;
		}

		for (int i = 0; i < siteinfolist.size(); i++) {
			String audiokbits = siteinfolist.get(i).getAudioKbps();
			// The first site never gets its own location; its audio bandwidth is applied to the
			// existing Hub_None and Phantom locations instead.
			if (i == 0) {
				// 先修改Hub_None和Phantom
				int rowindex = getRowIndex(location, "Hub_None", true);
				if (rowindex != -1) {
					String[] value = location.getValueByRow(rowindex);
					// 更新Hub_None
					UpdateLocationReq req = new UpdateLocationReq();
					JAXBElement<UpdateLocationReq> updateLocationReq = factory.createUpdateLocation(req);
					req.setName("Hub_None");
					// An empty audio bandwidth is sent as "0" rather than left out.
					if (!CCTUtil.isEmptyStr(audiokbits)) {
						req.setKbits(audiokbits);
					}else{
						req.setKbits("0");
					}
					// Video bandwidth is copied from the row only when non-empty; otherwise the
					// field stays unset in the request.
					if (!CCTUtil.isEmptyStr(value[videoKbits])) {
						req.setVideoKbits(value[videoKbits]);
					}

					// 关系
					UpdateLocationReq.RelatedLocations relatedLocations = new UpdateLocationReq.RelatedLocations();
					List<XLocationRelationship> relatedLocation = relatedLocations.getRelatedLocation();
					if (locationNameList != null && locationNameList.size() > 0) {
						// Walks pairs up to the shorter list and reads both cells from this row,
						// skipping a pair if either is empty; with location columns 5 and 7 but
						// only RSVP column 6, only the pair (5, 6) is tried.
						for (int index = 0; index < locationNameList.size() && index < rsvpSettingList.size(); index++) {
							int locationcloumn = Integer.parseInt(locationNameList.get(index));
							int rsvpsettingcloumn = Integer.parseInt(rsvpSettingList.get(index));
							if (!CCTUtil.isEmptyStr(value[locationcloumn]) && !CCTUtil.isEmptyStr(value[rsvpsettingcloumn])) {
								XLocationRelationship xrelationship = new XLocationRelationship();
								XFkType fklocationName = new XFkType();
								fklocationName.setValue(value[locationcloumn]);
								xrelationship.setLocationName(fklocationName);
								xrelationship.setRsvpSetting(value[rsvpsettingcloumn]);
								relatedLocation.add(xrelationship);
							}

						}
					}
					req.setRelatedLocations(relatedLocations);
					// A fresh marshaller is made per request; formatted output is enabled before
					// marshalling.
					Marshaller marshaller = context.createMarshaller();
					marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
					Writer out = new StringWriter();
					marshaller.marshal(updateLocationReq, out);
					String temp = out.toString();
					
					try {
						SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
					}catch (HttpConnectionException e) {
						// After a successful reconnect, remove deletes the LOC_ locations of sites
						// 1 onward and add restarts from the first site, so Hub_None and Phantom
						// are sent again; the return stops this outer call from going on with
						// stale progress.
						if(SendAxlMessage.reConnection()){
							remove(siteinfolist);
							//重新添加位置
							add(siteinfolist, data);
							return;
						}else{
							throw new HttpConnectionException("Network  Disconnectioned"); 
						}
					}
					out.flush();
					out.close();
				}

				// 更新Phantom
				int rowindex2 = getRowIndex(location, "Phantom", true);
				if (rowindex2 != -1) {
					String[] value = location.getValueByRow(rowindex2);
					// 更新Phantom
					UpdateLocationReq req = new UpdateLocationReq();
					JAXBElement<UpdateLocationReq> updateLocationReq = factory.createUpdateLocation(req);
					req.setName("Phantom");
					req.setKbits(audiokbits);
					if (!CCTUtil.isEmptyStr(audiokbits)) {
						req.setKbits(audiokbits);
					}else{
						req.setKbits("0");
					}
					if (!CCTUtil.isEmptyStr(value[videoKbits])) {
						req.setVideoKbits(value[videoKbits]);
					}
					// 关系
					UpdateLocationReq.RelatedLocations relatedLocations = new UpdateLocationReq.RelatedLocations();
					List<XLocationRelationship> relatedLocation = relatedLocations.getRelatedLocation();
					if (locationNameList != null && locationNameList.size() > 0) {
						for (int index = 0; index < locationNameList.size() && index < rsvpSettingList.size(); index++) {
							int locationcloumn = Integer.parseInt(locationNameList.get(index));
							int rsvpsettingcloumn = Integer.parseInt(rsvpSettingList.get(index));
							if (!CCTUtil.isEmptyStr(value[locationcloumn]) && !CCTUtil.isEmptyStr(value[rsvpsettingcloumn])) {
								XLocationRelationship xrelationship = new XLocationRelationship();
								XFkType fklocationName = new XFkType();
								fklocationName.setValue(value[locationcloumn]);
								xrelationship.setLocationName(fklocationName);
								xrelationship.setRsvpSetting(value[rsvpsettingcloumn]);
								relatedLocation.add(xrelationship);
							}

						}
					}
					req.setRelatedLocations(relatedLocations);
					Marshaller marshaller = context.createMarshaller();
					marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
					Writer out = new StringWriter();
					marshaller.marshal(updateLocationReq, out);
					String temp = out.toString();
					try{
						SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
					}catch (HttpConnectionException e) {
						if(SendAxlMessage.reConnection()){
							remove(siteinfolist);
							//重新添加位置
							add(siteinfolist, data);
							return;
						}else{
							throw new HttpConnectionException("Network  Disconnectioned"); 
						}
					}
					out.flush();
					out.close();
				}
				
				
			} else {
				// Every later site uses the first data row whose name is neither fixed location;
				// the search starts at row 1 each time, so all sites share that one row.
				String[] checkvalue = { "Hub_None", "Phantom" };
				int rowindex = getRowIndex(location, checkvalue);
				if (rowindex == -1) {
					// Returning here ends the whole add, not just this site.
					return;
				}
				String[] value = location.getValueByRow(rowindex);
				AddLocationReq req = new AddLocationReq();
				JAXBElement<AddLocationReq> addlocationReq = factory.createAddLocation(req);
				req.setSequence(CCTUtil.getUniqueLong());

				XLocation xlocation = new XLocation();
				String sitename = siteinfolist.get(i).getSitename();
				// The LOC_ prefix is what remove rebuilds to find the location again; site1
				// becomes LOC_site1.
				xlocation.setName("LOC_" + sitename);
				if (!CCTUtil.isEmptyStr(audiokbits)) {
					xlocation.setKbits(audiokbits);
				}else{
					xlocation.setKbits("0");
				}
				if (!CCTUtil.isEmptyStr(value[videoKbits])) {
					xlocation.setVideoKbits(value[videoKbits]);
				}
				// 关系
				XLocation.RelatedLocations relatedLocations = new XLocation.RelatedLocations();
				List<XLocationRelationship> relatedLocation = relatedLocations.getRelatedLocation();
				XLocationRelationship xrelationship = new XLocationRelationship();
				XFkType fklocationName = new XFkType();
				fklocationName.setValue("LOC_" + sitename);
				xrelationship.setLocationName(fklocationName);
				// 处理rsvpsetting
				// 取该行第一个rsvpsetting列的值
				if (rsvpSettingList != null && rsvpSettingList.size() > 0) {
					int column = Integer.parseInt(rsvpSettingList.get(0));
					xrelationship.setRsvpSetting(value[column]);
				}
				relatedLocation.add(xrelationship);
				req.setLocation(xlocation);

				Marshaller marshaller = context.createMarshaller();
				marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
				Writer out = new StringWriter();
				marshaller.marshal(addlocationReq, out);
				String temp = out.toString();
				try {
					SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
				}catch (HttpConnectionException e) {
					// Same retry as above: a reconnect triggers a full remove and a restart of add
					// from the first site.
					if(SendAxlMessage.reConnection()){
						remove(siteinfolist);
						//重新添加位置
						add(siteinfolist, data);
						return;
					}else{
						throw new HttpConnectionException("Network  Disconnectioned"); 
					}
				}
				out.flush();
				out.close();
			}
		}
		return;
	}

	/**
	 * 删除位置
	 * 
	 * @param siteinfolist
	 * @throws Exception
	 */
	public void remove(List<SiteVo> siteinfolist) throws Exception {
		// Same guards as add, so remove is a no-op exactly when add would send nothing.
		if (location.getRowNum() <= 1) {
			return;
		}
		if (siteinfolist == null || siteinfolist.size() <= 0) {
			// 不执行站点删除
			return;
		}
		// Starts at 1 because the first site's settings went onto Hub_None and Phantom, which must
		// not be deleted.
		for (int i = 1; i < siteinfolist.size(); i++) {
			String sitename = siteinfolist.get(i).getSitename();
			String sAXLSOAPRequest = "<ns:removeLocation  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
			// Unlike add, which relies on JAXB to escape text, this request is built by hand, so
			// the site name is escaped here.
			sAXLSOAPRequest = sAXLSOAPRequest + "<name>" + "LOC_" + escapeXml(sitename) + "</name>";
			sAXLSOAPRequest = sAXLSOAPRequest + "</ns:removeLocation>";
			try {
				SendAxlMessage.sendmessage(sAXLSOAPRequest);
			}catch (HttpConnectionException e) {
				// A retry restarts from site 1, so removals already sent are sent again.
				if(SendAxlMessage.reConnection()){
					//重新删除位置
					remove(siteinfolist);
					return;
				}else{
					throw new HttpConnectionException("Network  Disconnectioned"); 
				}
			}
		}
	}

	/**
	 * 查找到  包含/不包含当前值的  第一
	 * 行位置
	 * 
	 * @param csv
	 * @param value
	 * @param equal
	 * @return
	 * @throws Exception
	 */
	public int getRowIndex(Csv csv, String value, boolean equal) throws Exception {
		// Compares column 0 of each data row; equal mode returns the first exact match, otherwise
		// the first row that differs, and null cells match in neither mode. With rows Hub_None,
		// Phantom, Branch, ("Hub_None", true) gives 1 and ("Hub_None", false) gives 2; no hit
		// gives -1.
		int result = -1;
		for (int i = 1; i < csv.getRowNum(); i++) {
			String tempvalue = csv.getValueByRowAndCol(i, 0);
			if (equal) {
				if (tempvalue != null && tempvalue.equals(value)) {
					result = i;
					break;
				}
			} else {
				if (tempvalue != null && !tempvalue.equals(value)) {
					result = i;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * 查找不包含@param[] value 第一行位置
	 * 
	 * @param csv
	 * @param value
	 * @return
	 * @throws Exception
	 */
	public int getRowIndex(Csv csv, String[] value) throws Exception {
		// Returns the first data row whose column 0 equals none of the given names; a null cell
		// counts as matching none, and a null or empty array returns row 1 if it exists. With rows
		// Hub_None, Phantom, Branch and both fixed names, the result is 3.
		int result = -1;
		for (int i = 1; i < csv.getRowNum(); i++) {
			String tempvalue = csv.getValueByRowAndCol(i, 0);
			boolean flag = false;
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

	private static String escapeXml(String s) {
		if (s == null) {
			return null;
		}
		// The ampersand is replaced first so the entities added by the later replacements are not
		// escaped twice; "A&B<C" becomes "A&amp;B&lt;C". A null name returns null, which the
		// caller's concatenation turns into "LOC_null".
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * Manual run with two sites: HQ, as the first, updates Hub_None and Phantom, and site1 is
	 * added as LOC_site1; the null OverviewVO is only passed along on a retry.
	 */
	public static void main(String[] args) {

		try {
			SystemCenter.initSystem();
			JAXBContext context;
			context = JAXBContext.newInstance(ObjectFactory.class);
			ObjectFactory factory = new ObjectFactory();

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

			Location dateLocation = new Location(context, factory);
			dateLocation.add(siteinfolist, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
