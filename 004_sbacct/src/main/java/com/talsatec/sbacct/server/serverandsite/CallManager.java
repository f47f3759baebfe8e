/*
 * Pushes call manager settings to the server over AXL. Each server gets one request, filled from
 * the first data row of a callmanager.csv template. The constructor must run first: it loads the
 * CSV, resolves column indices from the header and stores the server count, the JAXB context and
 * the object factory that update and updateNone use. Both methods ask getCallManagerName for each
 * server's name. That method lists every call manager and matches on processNodeName. Each request
 * is marshalled to formatted XML and sent on its own through SendAxlMessage.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.CUCMServer;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyException;
import com.talsatec.sbacct.utils.SystemCenter;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.UpdateCallManagerReq;
import com.talsatec.sbacct.vo.UpdateCallManagerReq.AutoRegistration;
import com.talsatec.sbacct.vo.UpdateCallManagerReq.Ports;
import com.talsatec.sbacct.vo.UpdateCallManagerReq.Ports.MgcpPorts;
import com.talsatec.sbacct.vo.UpdateCallManagerReq.Ports.SipPorts;
import com.talsatec.sbacct.vo.XFkType;

import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

public class CallManager {
	private Csv callmanager;
	private String[] headerData;
	private Map<String, String> map;
	private int description;
	/**
	 * Column indices into a CSV row, resolved once in the constructor from the header names in
	 * Global.callmanager_header.
	 */
	private int next;
	private int partition;
	private int external;
	private int ethernet;
	private int alive;
	private int listen;
	private int sipphoneport;
	private int sipphonesecureport;
	/**
	 * Number of servers to update, taken from the overview; update and updateNone send one request
	 * per server.
	 */
	private int servernum;
	private JAXBContext context;
	private ObjectFactory factory;

	public CallManager() {

	}

	public CallManager(OverviewVO data, JAXBContext context,
			ObjectFactory factory) throws Exception {

		callmanager = new Csv(Global.base_path + "/" + Global.temptemplatename
				+ "/callmanager.csv");
		headerData = Global.callmanager_header.split(",");
		// Row 0 is treated as the header; a null map means the expected header names could not be
		// matched.
		map = callmanager.getHeaderColumIndex(0, headerData);
		if (map == null)
			throw new MyException("location.csv   header error!");

		// A missing header name makes map.get return null, and Integer.parseInt(null) throws
		// NumberFormatException, so the constructor fails.
		next = Integer.parseInt(map.get("NEXT AUTOREGISTRATION DN"));
		partition = Integer.parseInt(map.get("PARTITION"));
		external = Integer.parseInt(map.get("EXTERNAL PHONE NUMBER MASK"));
		ethernet = Integer.parseInt(map.get("ETHERNET PHONE PORT"));
		alive = Integer.parseInt(map.get("MGCP KEEP-ALIVE PORT"));
		listen = Integer.parseInt(map.get("MGCP LISTEN PORT"));
		sipphoneport = Integer.parseInt(map.get("SIP PHONE PORT"));
		sipphonesecureport = Integer.parseInt(map.get("SIP PHONE SECURE PORT"));

		servernum = data.getServernum();
		this.context = context;
		this.factory = factory;
	}

	public void update(OverviewVO data) throws Exception {

		// Row count above 1 means at least one data row exists below the header; otherwise nothing
		// is sent.
		if (callmanager.getRowNum() > 1) {

			// Loop indices 1 to 5 pick the first to fifth server from the overview; an index above
			// 5 sets no name or description.
			for (int i = 1; i < servernum + 1; i++) {

				// Every iteration reads row 1, so all servers receive the same port and partition
				// values from the CSV.
				String[] value = callmanager.getValueByRow(1);

				UpdateCallManagerReq req = new UpdateCallManagerReq();

				String description = "";

				if (i == 1) {

					req.setName(getCallManagerName(data.getFirstcucm()));
					description = data.getFirstcucm();
				}

				if (i == 2) {
					req.setName(getCallManagerName(data.getSecondcucm()));
					description = data.getSecondcucm();
				}
				if (i == 3) {
					req.setName(getCallManagerName(data.getThirdcucm()));
					description = data.getThirdcucm();
				}
				if (i == 4) {
					req.setName(getCallManagerName(data.getFourthcucm()));
					description = data.getFourthcucm();
				}
				if (i == 5) {
					req.setName(getCallManagerName(data.getFifthcucm()));
					description = data.getFifthcucm();
				}

				req.setSequence(CCTUtil.getUniqueLong());
				req.setDescription(description);
				XFkType fk = new XFkType();

				// fk stays without a value when the partition cell is empty; it is only used in
				// the auto-registration block.
				if (!CCTUtil.isEmptyStr(value[partition]))
					fk.setValue(value[partition]);

				// for cisco port

				Ports port = new Ports();

				if (!CCTUtil.isEmptyStr(value[ethernet]))
					port.setEthernetPhonePort(value[ethernet]);

				MgcpPorts mgcpport = new MgcpPorts();

				if (!CCTUtil.isEmptyStr(value[alive]))
					mgcpport.setKeepAlive(value[alive]);

				if (!CCTUtil.isEmptyStr(value[listen]))
					mgcpport.setListen(value[listen]);

				port.setMgcpPorts(mgcpport);

				SipPorts sipport = new SipPorts();

				if (!CCTUtil.isEmptyStr(value[sipphoneport]))
					sipport.setSipPhonePort(value[sipphoneport]);

				if (!CCTUtil.isEmptyStr(value[sipphonesecureport]))
					sipport.setSipPhoneSecurePort(value[sipphonesecureport]);

				port.setSipPorts(sipport);

				JAXBElement<UpdateCallManagerReq> callmanagerReq = factory
						.createUpdateCallManager(req);

				// The next DN starts at the range start, so a range of 1000 to 1999 yields start
				// 1000, end 1999, next 1000.
				if (data.isCheckBoxAutoRegistration()) {
					AutoRegistration auto = new AutoRegistration();
					auto.setStartDn(data.getRangestart());
					auto.setEndDn(data.getRangeend());
					auto.setNextDn(data.getRangestart());

					JAXBElement<XFkType> partitionname = factory
							.createUpdateCallManagerReqAutoRegistrationRoutePartitionName(fk);
					auto.setRoutePartitionName(partitionname);

					JAXBElement<String> e164mask = factory
							.createUpdateCallManagerReqAutoRegistrationE164Mask(value[external]);
					auto.setE164Mask(e164mask);

					// Only one request carries auto-registration: the sole server when servernum
					// is 1, otherwise the second. For example, servernum 3 attaches it at i == 2
					// only.
					if (servernum == 1) {

						req.setAutoRegistration(auto);
					}

					if (servernum > 1 && i == 2) {

						req.setAutoRegistration(auto);
					}
				}

				req.setPorts(port);

				// A new marshaller is created per request; the formatted output is then passed
				// through CCTUtil.RemoveTile before sending.
				Marshaller marshaller = context.createMarshaller();
				marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,
						Boolean.TRUE);

				Writer out = new StringWriter();

				marshaller.marshal(callmanagerReq, out);
				String temp = out.toString();

				SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));

				out.flush();
				out.close();

			}
		}
	}

	/**
	 * Sends one request per server that carries only the name, a sequence and an auto-registration
	 * block. That block holds a partition element with an empty value, and no ports or description
	 * are set.
	 */
	public void updateNone(OverviewVO data) throws Exception {

		if (callmanager.getRowNum() > 1) {

			for (int i = 1; i < servernum + 1; i++) {

				// The row is read but its values are not used in this request.
				callmanager.getValueByRow(1);

				UpdateCallManagerReq req = new UpdateCallManagerReq();
				if (i == 1) {
					req.setName(getCallManagerName(data.getFirstcucm()));

				}
				if (i == 2) {
					req.setName(getCallManagerName(data.getSecondcucm()));
				}
				if (i == 3) {
					req.setName(getCallManagerName(data.getThirdcucm()));
				}
				if (i == 4) {
					req.setName(getCallManagerName(data.getFourthcucm()));
				}
				if (i == 5) {
					req.setName(getCallManagerName(data.getFifthcucm()));
				}
				req.setSequence(CCTUtil.getUniqueLong());

				AutoRegistration auto = new AutoRegistration();

				XFkType fk = new XFkType();

				fk.setValue("");

				JAXBElement<UpdateCallManagerReq> callmanagerReq = factory
						.createUpdateCallManager(req);

				JAXBElement<XFkType> partitionname = factory
						.createUpdateCallManagerReqAutoRegistrationRoutePartitionName(fk);
				auto.setRoutePartitionName(partitionname);

				req.setAutoRegistration(auto);

				Marshaller marshaller = context.createMarshaller();
				marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,
						Boolean.TRUE);

				Writer out = new StringWriter();

				marshaller.marshal(callmanagerReq, out);
				String temp = out.toString();

				SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
				out.flush();
				out.close();

			}
		}
	}

	public String getCallManagerName(String processNodeName)
			throws HttpConnectionException {
		String callmanager = "";
		String axlmessage = "";
		String response = "";
		// Builds a listCallManager request with the wildcard name "%", so every call manager is
		// returned with only its name and processNodeName.
		axlmessage = axlmessage
				+ "<axl:listCallManager xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage
				+ " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http://"
				+ " ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		axlmessage = axlmessage
				+ "<searchCriteria>" + "<name>%</name>" + "</searchCriteria>"
				+ "<returnedTags>" + "<name/>" + "<processNodeName/>"
				+ "</returnedTags>";
		axlmessage = axlmessage + "</axl:listCallManager>";

		try {
			// Unlike the single-argument form used by update, this call passes credentials, host
			// and port from the static CUCMServer fields.
			response = SendAxlMessage.sendmessage(CUCMServer.cucm_userid + ":"
					+ CUCMServer.cucm_password, CUCMServer.cucm_ip,
					CUCMServer.cucm_port, axlmessage);
			// Drops any text before the XML declaration; if there is none, indexOf gives -1,
			// substring throws, and the lookup fails.
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);
			// Removing the ns namespace declaration and prefixes lets the XPath below address
			// listCallManagerResponse and its children without a namespace prefix.
			response = response.replace(
					" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
			// the server response must not declare a DOCTYPE or external entities
			SAXReader reader = new SAXReader();
			reader.setFeature(
					"http://apache.org/xml/features/disallow-doctype-decl",
					true);

			Document document = null;

			document = reader.read(new StringReader(response));
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/listCallManagerResponse/return/callManager");
			if (nodes == null || nodes.size() <= 0) {
				return callmanager;
			}
			for (int i = 0; i < nodes.size(); i++) {

				Node parentnode = nodes.get(i);
				// Each entry is re-parsed as its own document, so "//name" searches only that
				// entry rather than the whole response.
				Document innerdocument = DocumentHelper.parseText(parentnode
						.asXML());
				Node name = innerdocument.selectSingleNode("//name");
				Node processNode = innerdocument
						.selectSingleNode("//processNodeName");
				// When several entries share the node name, the last match wins; an entry without
				// processNodeName throws and fails the lookup.
				if (processNodeName.equals(processNode.getText())) {

					callmanager = name.getText();
				}

			}

		} catch (HttpConnectionException e) {
			// Connection failures reach the caller unchanged, while parse and XPath errors are
			// wrapped in RuntimeException.
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// Returns the empty string when nothing matches.
		return callmanager;

	}

	/**
	 * Manual check: it initializes the system, builds the JAXB context, loads the CSV through the
	 * constructor and prints the name resolved for one process node name.
	 */
	public static void main(String[] args) {
		try {
			SystemCenter.initSystem();

			JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
			ObjectFactory factory = new ObjectFactory();
			OverviewVO data = new OverviewVO();
			data.setFirstcucm("cucm107");

			CallManager callmanager = new CallManager(data, context, factory);
			System.out.println(callmanager.getCallManagerName("cucm107"));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
