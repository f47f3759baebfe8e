/*
 * Turns on LDAP synchronization and reads back its state on the server through AXL. Update
 * marshals an UpdateLdapSystemReq with the instance's JAXB context and factory. The static
 * getLdapSystemEnable sends a raw executeSQLQuery against ldapsystemconfig and reads the
 * syncenabled column. Both rerun themselves after a successful SendAxlMessage.reConnection, and
 * throw HttpConnectionException when reconnection fails.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.CUCMServer;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.UpdateLdapSystemReq;

import java.io.StringWriter;
import java.io.Writer;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;

public class Ldapsystem {
	private JAXBContext context;
	private ObjectFactory factory;


	/**
	 * Leaves context and factory null, so an instance made this way cannot run Update. The static
	 * query needs neither field.
	 */
	public Ldapsystem() {
	}

	public Ldapsystem(JAXBContext context, ObjectFactory factory)
			throws Exception {
		this.context = context;
		this.factory = factory;
	}

	/**
	 * Always sets syncEnabled to "true". The LDAP server field gets the raw ldaptype label, not
	 * the short names Ldapdir.add maps to. getLdaptype and getLdapuserid must both be non-null.
	 */
	@SuppressWarnings("unchecked")
	public void Update(OverviewVO data) throws Exception {

		UpdateLdapSystemReq req = new UpdateLdapSystemReq();

		req.setSyncEnabled("true");
		JAXBElement<String> ldapServer = factory
				.createUpdateLdapSystemReqLdapServer(data.getLdaptype()
						.toString());
		req.setLdapServer(ldapServer);
		req.setUserIdAttribute(data.getLdapuserid().toString());

		JAXBElement<UpdateLdapSystemReq> updateLdapSystemReq = factory
				.createUpdateLdapSystem(req);

		Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		// send axl to server
		Writer out = new StringWriter();
		marshaller.marshal(updateLdapSystemReq, out);
		String temp = out.toString();
		try {
			SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
		} catch (HttpConnectionException e) {
			if (!SendAxlMessage.reConnection()) {
				throw (new HttpConnectionException("Network  Disconnectioned"));
			} else {
				// Reruns the whole update, building and marshalling a new request.
				this.Update(data);
			}
		}
		out.flush();
		out.close();
	}

	/**
	 * Queries ldapsystemconfig and tells whether LDAP synchronization is
	 * enabled.
	 *
	 * @return true if syncenabled is "t"
	 * @throws Exception
	 */
	@SuppressWarnings( { "rawtypes", "unused", "deprecation" })
	public static boolean getLdapSystemEnable() throws Exception {
		// The query and its sequence attribute are fixed, and every column of ldapsystemconfig
		// comes back inside row elements.
		String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		axlmessage += "<sql>select *  from ldapsystemconfig</sql>";
		axlmessage += "</axl:executeSQLQuery>";

		String authorization = CUCMServer.cucm_userid + ":"
				+ CUCMServer.cucm_password;
		String response = "";
		try {
			response = SendAxlMessage.sendmessage(authorization,
					CUCMServer.cucm_ip, CUCMServer.cucm_port, axlmessage);
		} catch (HttpConnectionException e) {
			if (!SendAxlMessage.reConnection()) {
				throw (new HttpConnectionException("Network  Disconnectioned"));
			} else {
				return getLdapSystemEnable();
			}
		}

		// This runs only after a successful send, but a response with no "<?" still makes
		// substring throw out of the method.
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		response = response
				.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");

		Document document = null;

		String syncenabled = "";
		try {
			document = DocumentHelper.parseText(response);
			List nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if (nodes != null && nodes.size() > 0) {
				// When several rows come back, the last row's value wins. A row without
				// syncenabled makes name null, and the catch below keeps whatever value was read
				// before it.
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = (Node) nodes.get(i);
					Document innerdocument = DocumentHelper.parseText(parentnode
							.asXML());
					Node name = innerdocument.selectSingleNode("//syncenabled");
					syncenabled = name.getText();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// No rows, or a parse failure, leaves the empty string here, so the result is false.
		if (syncenabled.equals("t")) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Sends a directorypluginconfig query with the credentials and server written in literally,
	 * and prints the raw response.
	 */
	public static void main(String[] args) {
		try {
			String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
			axlmessage += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
			axlmessage += "sequence=\"12345\">";
			axlmessage += "<sql>select *  from directorypluginconfig</sql>";
			axlmessage += "</axl:executeSQLQuery>";
			String response = SendAxlMessage.sendmessage("admin:<password>",
					"192.168.0.107", "8443", axlmessage);
			System.out.println(response);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
