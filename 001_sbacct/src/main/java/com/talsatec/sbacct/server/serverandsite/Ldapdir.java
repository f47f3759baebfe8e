/*
 * Manages LDAP directory entries on the server through AXL requests. add builds an
 * AddLdapDirectoryReq from an OverviewVO, marshals it with the JAXB context and factory, and sends
 * it. remove lists every directory name with getLdapDirectoryName, clears each directory's filter
 * with updateNone, then removes the directories one by one. The list, update and remove requests
 * are built by hand as XML strings; only add goes through JAXB. A send that fails with
 * HttpConnectionException reruns the same method once SendAxlMessage.reConnection succeeds, and
 * throws a new HttpConnectionException when reconnection fails.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.CUCMServer;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.vo.AddLdapDirectoryReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.XFkType;
import com.talsatec.sbacct.vo.XLdapDirectory;

import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

/**
 * Holds the JAXB context and object factory; only add uses them, since the other methods build
 * their XML as plain strings.
 */
@SuppressWarnings("unchecked")
public class Ldapdir {
	private JAXBContext context;
	private ObjectFactory factory;

	private static final Log logger = LogFactory.getLog("mainlog");

	/**
	 * Builds its own JAXB context from ObjectFactory; the two-argument constructor lets a caller
	 * pass one in instead.
	 */
	public Ldapdir() throws Exception {

		this.context = JAXBContext.newInstance(ObjectFactory.class);
		this.factory = new ObjectFactory();
	}

	public Ldapdir(JAXBContext context, ObjectFactory factory) throws Exception {
		this.context = context;
		this.factory = factory;
	}

	@SuppressWarnings({ "rawtypes", "unused", "deprecation" })
	public void add(OverviewVO data) throws Exception {

		AddLdapDirectoryReq req = new AddLdapDirectoryReq();
		XLdapDirectory ldapDirectory = new XLdapDirectory();

		// default
		ldapDirectory.setName("MS Active Directory");
		// getLdaptype must be non-null. Each known label maps to a directory name, and any other
		// label keeps the default set above. For example, "Microsoft Active Directory Application
		// Mode" gives "MS ADAM", while an unlisted label gives "MS Active Directory".
		String ldaptype = data.getLdaptype().toString();
		if ("Microsoft Active Directory".equals(ldaptype))
			ldapDirectory.setName("MS Active Directory");
		if ("iPlanet or Sun ONE LDAP Server".equals(ldaptype))
			ldapDirectory.setName("iPlanet");
		if ("OpenLDAP".equals(ldaptype))
			ldapDirectory.setName("OpenLDAP");
		if("Microsoft Active Directory Application Mode".equals(ldaptype)){
			ldapDirectory.setName("MS ADAM");
		}
		if("Sun or Oracle Directory Server".equals(ldaptype)){
			ldapDirectory.setName("Sun or Oracle Directory Server");
		}
		
		// Set as typed: the marshaller below escapes "&", "<" and ">" itself.
		ldapDirectory.setLdapDn(data.getDistinguishedName());
		ldapDirectory.setLdapPassword(data.getPassword());
		ldapDirectory.setUserSearchBase(data.getUserSearchBase());

		// Together with the DAY unit set below, this value makes the sync repeat every 7 days.
		JAXBElement<String> IntervalValue = factory
				.createXLdapDirectoryIntervalValue("7");
		ldapDirectory.setIntervalValue(IntervalValue);
		ldapDirectory.setScheduleUnit("DAY");
		// next sync runs at midnight seven days from today
		String datestr = CCTUtil.addDays(CCTUtil.getCurrentDate(), 7);
		ldapDirectory.setNextExecTime(datestr + " 00:00");

		// The servers block gets a single server entry, built from the VO's address and port.
		com.talsatec.sbacct.vo.XLdapDirectory.Servers servers = new XLdapDirectory.Servers();

		List serverlist = servers.getServer();
		com.talsatec.sbacct.vo.XLdapDirectory.Servers.Server server = new XLdapDirectory.Servers.Server();

		// the address may come with commas instead of dots
		String tempip = data.getIpaddress();
		tempip = tempip.replace(",", ".");
		server.setHostName(tempip);

		server.setLdapPortNumber(data.getPort());
		serverlist.add(server);

		ldapDirectory.setServers(servers);

		ldapDirectory.setMailId(data.getLdap_mailid());
		ldapDirectory.setMiddleName(data.getLdap_middlename());
		ldapDirectory.setPhoneNumber(data.getLdap_phonenum());

		// filter for ldap directory
		if (!CCTUtil.isEmptyStr(data.getLdap_filtername())) {
			XFkType fk = new XFkType();
			fk.setValue(data.getLdap_filtername().trim());
			JAXBElement<XFkType> filtername = factory
					.createXLdapDirectoryLdapFilter(fk);
			ldapDirectory.setLdapFilter(filtername);
		}

		req.setLdapDirectory(ldapDirectory);

		JAXBElement<AddLdapDirectoryReq> addLdapDirectoryReq = factory
				.createAddLdapDirectory(req);

		// marshaller
		Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

		// send axl to server
		Writer out = new StringWriter();
		marshaller.marshal(addLdapDirectoryReq, out);
		String temp = out.toString();
		// After a successful reconnect, the whole add reruns from scratch with a newly marshalled
		// request, and each further failure recurses again.
		try {
			SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
		} catch (HttpConnectionException e) {
			if (!SendAxlMessage.reConnection()) {
				throw (new HttpConnectionException("Network  Disconnectioned"));
			} else {
				this.add(data);
			}
		}
		out.flush();
		out.close();
	}

	public void remove() throws Exception {
		String[] confingnameArray = getLdapDirectoryName();
		// clear the filter of every directory before removing them
		updateNone(confingnameArray);

		// An empty listing sends no requests.
		if (confingnameArray != null && confingnameArray.length > 0) {
			for (int i = 0; i < confingnameArray.length; i++) {
				String sAXLSOAPRequest = "";
				sAXLSOAPRequest = "<ns:removeLdapDirectory  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
				sAXLSOAPRequest += "<name>" + confingnameArray[i]
						+ "</name>";
				sAXLSOAPRequest += "</ns:removeLdapDirectory>";
				// make HTTP post-request and get response
				try {
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				} catch (HttpConnectionException e) {
					if (!SendAxlMessage.reConnection()) {
						throw (new HttpConnectionException(
								"Network  Disconnectioned"));
					} else {
						// After reconnecting, remove starts over with a fresh listing. The return
						// stops this loop from going on with the old array.
						this.remove();
						return;
					}
				}
			}
		}
	}

	// update all ldap filter to None
	public void updateNone(String[] confingnameArray) throws Exception {
		// Sends an empty ldapFilter element for each name. Null or empty input sends nothing.
		if (confingnameArray != null && confingnameArray.length > 0) {
			for (int i = 0; i < confingnameArray.length; i++) {
				String sAXLSOAPRequest = "";
				sAXLSOAPRequest = "<ns:updateLdapDirectory  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
				sAXLSOAPRequest += "<name>" + confingnameArray[i]
						+ "</name>";
				sAXLSOAPRequest += "<ldapFilter></ldapFilter>";
				sAXLSOAPRequest += "</ns:updateLdapDirectory>";
				// make HTTP post-request and get response
				try {
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				} catch (HttpConnectionException e) {
					if (!SendAxlMessage.reConnection()) {
						throw (new HttpConnectionException(
								"Network  Disconnectioned"));
					} else {
						// A reconnect reruns the update for every name, including names already
						// sent, and then returns.
						this.updateNone(confingnameArray);
						return;
					}
				}
			}
		}
	}

	/**
	 * Uses % as the search pattern and asks only for the name tag. A failed send is printed and
	 * leaves the response empty; parsing then fails and an empty array comes back, with no
	 * reconnection tried here.
	 */
	public String[] getLdapDirectoryName() throws Exception {
		String response = "";
		List<String> list = new ArrayList<String>();
		String sAXLSOAPRequest = "";
		sAXLSOAPRequest = "<ns:listLdapDirectory  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
		sAXLSOAPRequest += "<searchCriteria><name>%</name></searchCriteria>";
		sAXLSOAPRequest += "<returnedTags><name/></returnedTags>";
		sAXLSOAPRequest += "</ns:listLdapDirectory>";

		try {
			response = SendAxlMessage.sendmessage(CUCMServer.cucm_userid + ":"
					+ CUCMServer.cucm_password, CUCMServer.cucm_ip,
					CUCMServer.cucm_port, sAXLSOAPRequest);
			// Drops everything before the XML declaration. With no "<?", indexOf gives -1 and
			// substring throws out of the method. Stripping the ns prefix and its declaration lets
			// the unprefixed names in the XPath below match.
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);
			response = response
					.replace(
							" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"",
							"");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e) {
			e.printStackTrace();
		}

		// parse the xmlParse information
		new SAXReader();
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document
					.selectNodes("//soapenv:Envelope/soapenv:Body/listLdapDirectoryResponse/return/ldapDirectory");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					// get all the directory names
					Node parentnode = nodes.get(i);
					// Each ldapDirectory node is reparsed on its own, because "//name" on the full
					// document would always return the first name in the response.
					Document innerdocument = DocumentHelper
							.parseText(parentnode.asXML());
					Node name = innerdocument.selectSingleNode("//name");
					list.add(name.getText());
				}
			}
		} catch (DocumentException e) {
			e.printStackTrace();
		} catch (Throwable e) {
			// any other failure keeps the names collected so far
		}
		// Never returns null; callers get an empty array when nothing was found.
		return list.toArray(new String[0]);
	}

	/**
	 * Returns false when there is no directory, or when the only one is named "Garbage Collection
	 * Routing". That name alongside other directories counts as present.
	 */
	public boolean haveLdapDirectory() throws Exception {
		String[] temp = this.getLdapDirectoryName();
		if (temp == null || temp.length == 0) {
			return false;
		} else if (temp.length == 1
				&& "Garbage Collection Routing".equals(temp[0])) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Deletes every listed LDAP directory on the server and prints any exception.
	 */
	public static void main(String[] args) {
		try {
			JAXBContext context = null;
			ObjectFactory factory = null;

			OverviewVO data = new OverviewVO();

			Ldapdir ldapdir = new Ldapdir();
			ldapdir.remove();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
