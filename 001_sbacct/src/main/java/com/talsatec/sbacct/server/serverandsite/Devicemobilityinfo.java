/*
 * Creates and deletes device mobility info records on a CUCM server through AXL, one record per
 * site, each named "DMI_" plus the site name, and checks whether any such records exist. add fills
 * a JAXB request object with the site's subnet, mask and device pool members, marshals it to XML
 * and sends it; remove builds its XML as text. Both retry after a dropped connection when
 * SendAxlMessage.reConnection succeeds, and otherwise throw HttpConnectionException. add needs the
 * JAXB context and object factory supplied through the two-argument constructor.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.CUCMServer;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.vo.AddDeviceMobilityReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.XDeviceMobility;
import com.talsatec.sbacct.vo.XDevicePoolDeviceMobility;
import com.talsatec.sbacct.vo.XFkType;

import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

public  class Devicemobilityinfo {

	private JAXBContext context;
	private ObjectFactory factory;

	

	public Devicemobilityinfo() {
	}



	public Devicemobilityinfo(JAXBContext context, ObjectFactory factory)
			throws JAXBException {
		super();
		this.context = context;
		this.factory = factory;
	}



	/**
	 * For each site in list order, looks up its device pool names in data's map keyed by site name
	 * and sends one add request; a site with no map entry gets a null list and is sent with no
	 * members. An exception at one site stops the remaining sites.
	 */
	public  void add(List<SiteVo> siteinfolist, OverviewVO data) throws Exception {
		if(siteinfolist!=null&&siteinfolist.size()>0){
			for (int i=0;i<siteinfolist.size();i++) {
				SiteVo tempdate=siteinfolist.get(i);
				String sitename=tempdate.getSitename();
				String subnet=tempdate.getSubnet();
				String subnetmask=tempdate.getSubnetmask();
				Map<String, List<String>> devicePoolNames = data.getDevicePoolNames();
				List<String> namelist=devicePoolNames.get(sitename);
				add(sitename, subnet, subnetmask , namelist);
			}

		}

	}

	/**
	 * The "DMI_" prefix on the name is what remove and haveOldDate later match on, so it must stay
	 * the same in all three places.
	 */
	public  void add(String sitename, String sunnet ,String subnetmask, List<String> namelist)
			throws Exception {
		AddDeviceMobilityReq req = new AddDeviceMobilityReq();
		JAXBElement<AddDeviceMobilityReq> adddevicemobilityReq = factory
				.createAddDeviceMobility(req);
		XDeviceMobility deviceMobility =new XDeviceMobility();
		deviceMobility.setName("DMI_"+sitename);
		deviceMobility.setSubNet(sunnet);
		deviceMobility.setSubNetMaskSz(subnetmask);
		XDeviceMobility.Members members =new XDeviceMobility.Members();
		// Pool names are appended to the live member list of members, so they appear in the
		// request once members is attached below.
		List<XDevicePoolDeviceMobility> memlist = members.getMember();
		if(namelist!=null&&namelist.size()>0){
			for (int i=0;i<namelist.size();i++) {
				XDevicePoolDeviceMobility xdevice =new XDevicePoolDeviceMobility();
				XFkType devicePoolName = new XFkType();
				devicePoolName.setValue(namelist.get(i));
				xdevice.setDevicePoolName(devicePoolName);
				memlist.add(xdevice);
			}
		}
		deviceMobility.setMembers(members);
		req.setDeviceMobility( deviceMobility);
		Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		Writer out = new StringWriter();
		marshaller.marshal(adddevicemobilityReq, out);
		String temp = out.toString();
		
		
		try {
			SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
		} catch (HttpConnectionException e) {
			// On a connection failure the whole request is rebuilt and resent by recursion, and
			// this recursion repeats on each further failure as long as reconnection succeeds.
			if(SendAxlMessage.reConnection()){
				add(sitename, sunnet, subnetmask, namelist);
			}else{
				throw new HttpConnectionException("Network  Disconnectioned");
			}
		} 
		out.flush();
		out.close();

	}

	

	/**
	 * Each site gets its own removeDeviceMobility request, sent one at a time in list order,
	 * naming the record by the same "DMI_" prefix that add uses.
	 */
	public  void remove(List<SiteVo> siteinfolist) throws Exception {
		if(siteinfolist!=null&&siteinfolist.size()>0){

			for (int i=0;i<siteinfolist.size();i++) {
				String sitename = siteinfolist.get(i).getSitename();
				String sAXLSOAPRequest="<ns:removeDeviceMobility  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
				// builds <name>DMI_...</name> with the site name XML-escaped
				sAXLSOAPRequest+=DocumentHelper.createElement("name").addText("DMI_"+sitename).asXML();
				sAXLSOAPRequest+="</ns:removeDeviceMobility>";
				
				try {
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				} catch (HttpConnectionException e) {
					if(SendAxlMessage.reConnection()){
						// The retry resends from the current site onward, and this loop then ends
						// so no site gets the remove request twice.
						remove(siteinfolist.subList(i, siteinfolist.size()));
						return;
					}else{
						throw new HttpConnectionException("Network  Disconnectioned");
					}
				} 
			}

		}
	}

	public  boolean haveOldDate() throws Exception {
		String sAXLRequest = "";
		// This overload of sendmessage takes the credentials, server address and port explicitly,
		// unlike the single-argument one used by add and remove.
		String authorization = CUCMServer.cucm_userid + ":" + CUCMServer.cucm_password;
		sAXLRequest += "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		// The '!' escape makes the underscore literal, so only names starting with "DMI_" are
		// counted, not any name starting with "DMI" plus one character.
		sAXLRequest += "<sql>select count(pkid) from devicemobilityinfo where name like 'DMI!_%' escape '!'</sql>";
		sAXLRequest += "</axl:executeSQLQuery>";

		String response="";
		response = SendAxlMessage.sendmessage(authorization, CUCMServer.cucm_ip, CUCMServer.cucm_port, sAXLRequest);

		// strip the AXL namespace prefix so the XPath below can match plain element names
		int beginIndex = response.indexOf("<?");
		// If the response has no "<?", indexOf gives -1 and substring throws; this happens outside
		// the try below, so the exception reaches the caller.
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");

		Document document = null;
		try {
			document = parseWithoutDoctype(response);
			// Only a row whose count is "0" yields false; no rows, a parse error, or a nonzero
			// count all yield true. For example, count "3" ends the loop and falls through to the
			// final return true.
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					// Each row is reparsed on its own so that "//count" searches within that row
					// only.
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					String count = innerdocument.selectSingleNode("//count").getText();
					if (count.equals("0")) {
						return false;
					}

				}
			} else {
				return true;
			}

		} catch (Exception e) {
			e.printStackTrace();
			return true;
		}
		return true;
	}

	/**
	 * A response containing a DOCTYPE fails here, and haveOldDate then catches the error and
	 * returns true.
	 */
	private static Document parseWithoutDoctype(String text) throws Exception {
		SAXReader reader = new SAXReader();
		// SOAP responses carry no DTD; rejecting it blocks external entities
		reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		return reader.read(new StringReader(text));
	}

}
