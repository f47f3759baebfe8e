/*
 * Builds and sends device mobility add and remove requests, one per site, through SendAxlMessage.
 * The list form of add reads each site's name, subnet and mask, looks up that site's device pool
 * names, and hands them to the single-site add. The single-site add fills a request object,
 * marshals it to formatted XML with the shared JAXB context, passes it through CCTUtil.RemoveTile
 * and sends it. Remove builds its request text by hand with the site name escaped. Both methods
 * retry after a dropped connection when reconnection succeeds, and otherwise throw
 * HttpConnectionException.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.vo.AddDeviceMobilityReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.XDeviceMobility;
import com.talsatec.sbacct.vo.XDevicePoolDeviceMobility;
import com.talsatec.sbacct.vo.XFkType;

import java.io.StringWriter;
import java.io.Writer;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class Devicemobilityinfo {
	private JAXBContext context;
	private ObjectFactory factory;

	/**
	 * Leaves context and factory null, so add would fail with this instance; only the two-argument
	 * constructor sets them.
	 */
	public Devicemobilityinfo() {
	}

	public Devicemobilityinfo(JAXBContext context, ObjectFactory factory) throws JAXBException {
		this.context = context;
		this.factory = factory;
	}

	public void add(List<SiteVo> siteinfolist, OverviewVO data) throws Exception {
		if (siteinfolist != null && siteinfolist.size() > 0) {
			for (int i = 0; i < siteinfolist.size(); i++) {
				SiteVo tempdate = siteinfolist.get(i);
				String sitename = tempdate.getSitename();
				String subnet = tempdate.getSubnet();
				String subnetmask = tempdate.getSubnetmask();
				// A site with no entry in the map gets a null list, and the single-site add then
				// sends it with no members. For example, site "HQ" mapped to ["P1", "P2"] yields
				// one request named "DMI_HQ" with two members.
				Map<String, List<String>> devicePoolNames = data.getDevicePoolNames();
				List<String> namelist = devicePoolNames.get(sitename);
				add(sitename, subnet, subnetmask, namelist);
			}
		}
	}

	public void add(String sitename, String sunnet, String subnetmask, List<String> namelist) throws Exception {
		AddDeviceMobilityReq req = new AddDeviceMobilityReq();
		// The wrapper is created before the request is filled, but it holds this same req object,
		// so fields set later are still marshalled.
		JAXBElement<AddDeviceMobilityReq> adddevicemobilityReq = factory.createAddDeviceMobility(req);
		XDeviceMobility deviceMobility = new XDeviceMobility();

		// The "DMI_" prefix matches the name that remove sends, so remove targets the entry
		// created here.
		deviceMobility.setName("DMI_" + sitename);
		deviceMobility.setSubNet(sunnet);
		deviceMobility.setSubNetMaskSz(subnetmask);
		XDeviceMobility.Members members = new XDeviceMobility.Members();
		// This is the members object's own list, so adding to it fills the members that are
		// attached below.
		List<XDevicePoolDeviceMobility> memlist = members.getMember();
		XDevicePoolDeviceMobility xdevice = null;
		XFkType devicePoolName = null;

		if (namelist != null && namelist.size() > 0) {
			for (int i = 0; i < namelist.size(); i++) {
				xdevice = new XDevicePoolDeviceMobility();
				devicePoolName = new XFkType();
				devicePoolName.setValue(namelist.get(i));
				xdevice.setDevicePoolName(devicePoolName);
				memlist.add(xdevice);
			}
		}

		deviceMobility.setMembers(members);
		req.setDeviceMobility(deviceMobility);
		Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		Writer out = new StringWriter();
		marshaller.marshal(adddevicemobilityReq, out);
		String temp = out.toString();
		try {
			SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
		} catch (HttpConnectionException e) {
			// After a successful reconnect the whole request for this site is rebuilt and sent
			// again by recursion.
			if (SendAxlMessage.reConnection()) {
				add(sitename, sunnet, subnetmask, namelist);
			} else {
				throw new HttpConnectionException("Network " + " Disconnectioned");
			}

		}
		out.flush();
		out.close();

	}

	public void remove(List<SiteVo> siteinfolist) throws Exception {
		if (siteinfolist != null && siteinfolist.size() > 0) {
			for (int i = 0; i < siteinfolist.size(); i++) {
				String sitename = siteinfolist.get(i).getSitename();
				String sAXLSOAPRequest = "<ns:removeDeviceMobility  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
				sAXLSOAPRequest = sAXLSOAPRequest + "<name>DMI_" + escapeXml(sitename) + "</name>";
				sAXLSOAPRequest = sAXLSOAPRequest + "</ns:removeDeviceMobility>";
				try {
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				} catch (HttpConnectionException e) {
					if (SendAxlMessage.reConnection()) {
						// The retry resends from the current site onward, and this loop then ends
						// so no site gets the remove request twice.
						remove(siteinfolist.subList(i, siteinfolist.size()));
						return;
					} else {
						throw new HttpConnectionException("Network " + " Disconnectioned");
					}
				}

			}
		}
	}

	private static String escapeXml(String s) {
		// String.valueOf turns a null name into the text "null". Ampersands are replaced first so
		// that the entities added by the later replacements are not escaped a second time.
		return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

}
