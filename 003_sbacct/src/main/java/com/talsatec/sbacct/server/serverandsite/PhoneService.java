/*
 * Loads phone-service rows from a CSV template and turns each row into an AXL request sent through
 * SendAxlMessage. add marshals an AddIpPhoneServicesReq per row with JAXB, while remove builds a
 * removeIpPhoneServices request by service name as text. The two-argument constructor must run
 * first, since it opens the CSV and resolves every column index from the configured header. add
 * and remove read rows from 1 on, because row 0 is the header. On a connection failure both
 * methods reconnect and restart from the first row; add first removes the services of all rows.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.server.CUCMServer;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyException;
import com.talsatec.sbacct.utils.SystemCenter;
import com.talsatec.sbacct.vo.AddIpPhoneServicesReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.XIpPhoneServices;

import java.io.StringWriter;
import java.io.Writer;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

public class PhoneService {
	/**
	 * CSV reader over phoneservices.csv in the current template folder, whose row 0 holds the
	 * header.
	 */
	private Csv PhoneService;
	/**
	 * Expected column names, taken from Global.phoneservices_header split on commas.
	 */
	private String[] headerData;
	/**
	 * Maps each header name to its column index as text, which the constructor parses into the int
	 * fields below.
	 */
	private Map<String, String> map;

	// Column indexes of the csv fields
	private int serviceName;
	private int asciiServiceName;
	private int serviceDescription;
	private int serviceUrl;
	private int secureServiceUrl;
	private int serviceCategory;
	private int serviceType;
	private int serviceVendor;
	private int serviceVersion;
	private int enabled;
	private int enterpriseSubscription;

	private JAXBContext context; // JAXB Context
	private ObjectFactory factory; // JAXB ObjectFactory

	/**
	 * Leaves every field unset; add and remove need the CSV and indexes that only the two-argument
	 * constructor prepares.
	 */
	public PhoneService() {}

	public PhoneService(JAXBContext context, ObjectFactory factory) throws Exception {

		this.PhoneService = new Csv(Global.base_path + "/" + Global.temptemplatename + "/phoneservices.csv");
		this.headerData = Global.phoneservices_header.split(",");
		// Looks up the header names in row 0; a null result means the header does not match, and
		// construction stops with MyException.
		this.map = PhoneService.getHeaderColumIndex(0, headerData);
		if (map == null) {
			throw new MyException("location.cs" + "v   header error!");
		}
		// 给各个字段的index赋值
		this.serviceName = Integer.parseInt(map.get("SERVICE NAME"));
		this.asciiServiceName = Integer.parseInt(map.get("ASCII SERVICE NAME"));
		this.serviceDescription = Integer.parseInt(map.get("SERVICE DESCRIPTION"));
		this.serviceUrl = Integer.parseInt(map.get("SERVICE URL"));
		this.secureServiceUrl = Integer.parseInt(map.get("SECURE SERVICES URL"));
		this.serviceCategory = Integer.parseInt(map.get("SERVICE CATEGORY"));
		this.serviceType = Integer.parseInt(map.get("SERVICE TYPE"));
		this.serviceVendor = Integer.parseInt(map.get("SERVICE VENDOR"));
		this.serviceVersion = Integer.parseInt(map.get("SERVICE VERSION"));
		this.enabled = Integer.parseInt(map.get("ENABLE"));
		this.enterpriseSubscription = Integer.parseInt(map.get("ENTERPRISE SUBSCRIPTION"));

		this.context = context;
		this.factory = factory;
	}

	/**
	 * Sends one add request per data row, in file order; a file holding only the header sends
	 * nothing.
	 */
	public void add() throws Exception {
		// The first line is the header,
		// so only the lines below the first line need to be considered.
		if (PhoneService.getRowNum() > 1) {
			for (int i = 1; i < PhoneService.getRowNum(); i++) {
				// get informatioin of Phone Service,each cell information
				String[] value = PhoneService.getValueByRow(i);

				// begin create object XIpPhoneServices
				AddIpPhoneServicesReq req = new AddIpPhoneServicesReq();
				// The wrapper holds req itself, so the fields set on req below are still
				// marshalled with it.
				JAXBElement<AddIpPhoneServicesReq> addIpPhoneServicesReq = factory.createAddIpPhoneServices(req);

				// 设置sequence标签的内容
				req.setSequence(CCTUtil.getUniqueLong());
				// 设置IpPhoneServices内容

				XIpPhoneServices xipPhoneServices = new XIpPhoneServices();

				// An empty cell leaves its element unset so it is left out of the request; each
				// row still needs a cell at every column index, or the array access throws.
				if (!CCTUtil.isEmptyStr(value[serviceName]))
					xipPhoneServices.setServiceName(value[serviceName]);

				if (!CCTUtil.isEmptyStr(value[asciiServiceName]))
					xipPhoneServices.setAsciiServiceName(value[asciiServiceName]);

				if (!CCTUtil.isEmptyStr(value[serviceDescription])) {
					// The description and both URLs are set as JAXBElement wrappers built by the
					// factory, not as plain strings.
					JAXBElement<String> FKserviceDescription = factory.createXIpPhoneServicesServiceDescription(value[serviceDescription]);		
					xipPhoneServices.setServiceDescription(FKserviceDescription);
				}
				// point the service url at the current CUCM server
				if (!CCTUtil.isEmptyStr(value[serviceUrl])) {
					String serviceUrlstr = value[serviceUrl];

					int index = serviceUrlstr.indexOf(":8080");
					if (index != -1) {
						String oldchar = serviceUrlstr.substring(0, index);
						serviceUrlstr = serviceUrlstr.replace(oldchar, "http://" + CUCMServer.cucm_ip);
					}

					JAXBElement<String> FKserviceUrl = factory.createXIpPhoneServicesServiceUrl(serviceUrlstr);
					xipPhoneServices.setServiceUrl(FKserviceUrl);
				}

				if (!CCTUtil.isEmptyStr(value[secureServiceUrl])) {
					String secureServiceUrlstr = value[secureServiceUrl];

					int index = secureServiceUrlstr.indexOf(":8443");
					if (index != -1) {
						String oldchar = secureServiceUrlstr.substring(0, index);
						secureServiceUrlstr = secureServiceUrlstr.replace(oldchar, "https://" + CUCMServer.cucm_ip);
					}
					JAXBElement<String> FKsecureServiceUrl = factory.createXIpPhoneServicesSecureServiceUrl(secureServiceUrlstr);
					xipPhoneServices.setSecureServiceUrl(FKsecureServiceUrl);
				}
				if (!CCTUtil.isEmptyStr(value[serviceCategory]))
					xipPhoneServices.setServiceCategory(value[serviceCategory]);

				if (!CCTUtil.isEmptyStr(value[serviceType]))
					xipPhoneServices.setServiceType(value[serviceType]);

				if (!CCTUtil.isEmptyStr(value[serviceVendor]))
					xipPhoneServices.setServiceVendor(value[serviceVendor]);

				if (!CCTUtil.isEmptyStr(value[serviceVersion]))
					xipPhoneServices.setServiceVersion(value[serviceVersion]);

				if (!CCTUtil.isEmptyStr(value[enabled]))
					xipPhoneServices.setEnabled(value[enabled]);

				if (!CCTUtil.isEmptyStr(value[enterpriseSubscription]))
					xipPhoneServices.setEnterpriseSubscription(value[enterpriseSubscription]);

				req.setIpPhoneServices(xipPhoneServices);
				// 设置IpPhoneServices内容结束

				// begin receive information
				Marshaller marshaller = context.createMarshaller();
				marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
				Writer out = new StringWriter();
				marshaller.marshal(addIpPhoneServicesReq, out);

				// received information is temp
				String temp = out.toString();

				try {
					// The marshalled text passes through CCTUtil.RemoveTile before it is sent.
					SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
				} catch (HttpConnectionException e) {
					// reConnection
					if (!SendAxlMessage.reConnection()) {
						// If reconnecting fails, the row loop ends with this exception.
						throw new HttpConnectionException("Network  Disconnectioned");
					} else {
						// reSend SendAxlMessage
						this.remove();
						this.add();
						return;
					}
				}

				// close the flow
				out.flush();
				out.close();
			}
		}
	}

	/**
	 * Removes one service per data row, matched by its SERVICE NAME cell, which is escaped because
	 * it goes into hand-built XML.
	 */
	public void remove() throws Exception {
		if (PhoneService.getRowNum() > 1) {
			for (int i = 1; i < PhoneService.getRowNum(); i++) {
				// 取出Phone Service 各自对应的字段信息 get information of Phone Service,each cell
				// information
				String[] value = PhoneService.getValueByRow(i);
				String sAXLSOAPRequest = "<ns:removeIpPhoneServices  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
				sAXLSOAPRequest += "<serviceName>" + escapeXml(value[serviceName]) + "</serviceName>";
				sAXLSOAPRequest += "</ns:removeIpPhoneServices>";
				try {
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				} catch (HttpConnectionException e) {
					if (!SendAxlMessage.reConnection()) {
						throw new HttpConnectionException("Network  Disconnectioned");
					}
					// After a successful reconnect, removal starts again from row 1, and the
					// return ends the current loop.
					PhoneService.this.remove();
					return;
				}
			}
		}
	}

	// escapes text placed inside an XML element
	private static String escapeXml(String value) {
		// The ampersand goes first so the entities added after it are not escaped again; 'R&D <x>'
		// becomes 'R&amp;D &lt;x&gt;'.
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * TEST.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		// Manual test: initializes the system, points at a fixed CUCM address and port, and
		// removes every service listed in the CSV; any error is only printed.
		try {
			// 启动Global，CUCMServer才能初始化
			// Start Global so that CUCMServer can be initialized
			SystemCenter.initSystem();
			JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
			ObjectFactory factory = new ObjectFactory();
			CUCMServer.cucm_ip = "192.168.10.85";
			CUCMServer.cucm_port = "8443";
			PhoneService ts = new PhoneService(context, factory);
			ts.remove();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
