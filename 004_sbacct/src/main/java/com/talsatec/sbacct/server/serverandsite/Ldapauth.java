package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.vo.ObjectFactory;

import javax.xml.bind.JAXBContext;

/**
 * Switches the LDAP authentication of end users on the server on (with the directory's account,
 * search base and server) or off, through AXL updateLdapAuthentication. The request is built as
 * text like Ldapdir.remove, with the same reconnect-and-retry pattern.
 */
public class Ldapauth {

	/**
	 * Same calling form as Ldapsystem, Ldapfilter and Ldapdir; the request needs no JAXB class.
	 */
	public Ldapauth(JAXBContext context, ObjectFactory factory) {
	}

	/**
	 * Turns LDAP authentication on with the distinguished name, password, user search base and
	 * LDAP server (host and port) entered for the directory.
	 */
	public void Update(OverviewVO data) throws Exception {
		String sAXLSOAPRequest = "<ns:updateLdapAuthentication  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
		sAXLSOAPRequest += "<authenticateEndUsers>true</authenticateEndUsers>";
		sAXLSOAPRequest += "<distinguishedName>" + escape(data.getDistinguishedName()) + "</distinguishedName>";
		sAXLSOAPRequest += "<ldapPassword>" + escape(data.getPassword()) + "</ldapPassword>";
		sAXLSOAPRequest += "<userSearchBase>" + escape(data.getUserSearchBase()) + "</userSearchBase>";
		// The address is written as in Ldapdir.add, where "," stands for "." in the typed address.
		sAXLSOAPRequest += "<servers><server><hostName>" + escape(data.getIpaddress().replace(",", "."))
				+ "</hostName><ldapPortNumber>" + escape(data.getPort())
				+ "</ldapPortNumber><sslEnabled>false</sslEnabled></server></servers>";
		sAXLSOAPRequest += "</ns:updateLdapAuthentication>";
		try {
			SendAxlMessage.sendmessage(sAXLSOAPRequest);
		} catch (HttpConnectionException e) {
			if (!SendAxlMessage.reConnection()) {
				throw new HttpConnectionException("Network  Disconnectioned");
			} else {
				Update(data);
			}
		}
	}

	/**
	 * Turns LDAP authentication off; the stored account, search base and servers stay as they are.
	 */
	public void UpdateNone(OverviewVO data) throws Exception {
		String sAXLSOAPRequest = "<ns:updateLdapAuthentication  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
		sAXLSOAPRequest += "<authenticateEndUsers>false</authenticateEndUsers>";
		sAXLSOAPRequest += "</ns:updateLdapAuthentication>";
		try {
			SendAxlMessage.sendmessage(sAXLSOAPRequest);
		} catch (HttpConnectionException e) {
			if (!SendAxlMessage.reConnection()) {
				throw new HttpConnectionException("Network  Disconnectioned");
			} else {
				UpdateNone(data);
			}
		}
	}

	/**
	 * '&' first, so the entities the next replacements add are not escaped again.
	 */
	private static String escape(String text) {
		return text.replace("&", "&amp;").replace(">", "&gt;").replace("<", "&lt;");
	}
}
