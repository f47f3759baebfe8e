/*
 * Sends one update to the server's LDAP system settings that turns sync on, passes the ldaptype
 * label unchanged as the server type, and sets the user id attribute. The request is marshalled
 * with JAXB and sent through SendAxlMessage, and after a successful reconnect it is sent again.
 * Update needs the two-argument constructor, because the empty one leaves the context and the
 * factory null.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.UpdateLdapSystemReq;

import java.io.StringWriter;
import java.io.Writer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

public class Ldapsystem {
	private JAXBContext context;
	private ObjectFactory factory;

	public Ldapsystem() {

	}

	public Ldapsystem(JAXBContext context, ObjectFactory factory)
			throws Exception {
		this.context = context;
		this.factory = factory;
	}

	public void Update(OverviewVO data) throws Exception {

		UpdateLdapSystemReq req = new UpdateLdapSystemReq();

		req.setSyncEnabled("true");
		// Unlike Ldapdir.add, which turns the label into a short directory name, this sends the
		// label text unchanged.
		JAXBElement<String> ldapServer = factory
				.createUpdateLdapSystemReqLdapServer(data.getLdaptype()
						.toString());
		req.setLdapServer(ldapServer);
		// A null ldaptype or ldapuserid throws a NullPointerException before anything is sent.
		req.setUserIdAttribute(data.getLdapuserid().toString());

		JAXBElement<UpdateLdapSystemReq> updateLdapSystemReq = factory
				.createUpdateLdapSystem(req);
		Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		Writer out = new StringWriter();
		marshaller.marshal(updateLdapSystemReq, out);
		String temp = out.toString();
		try {
			SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
		} catch (HttpConnectionException e) {
			// If reconnecting fails the network error is raised; otherwise Update runs again with
			// the same data.
			if (!SendAxlMessage.reConnection()) {
				throw new HttpConnectionException("Network  Disconnectioned");
			} else {
				Update(data);
			}
		}
		out.flush();
		out.close();
	}
}
