/*
 * Creates an LDAP directory on the server from an OverviewVO and deletes every directory that
 * exists there, by building AXL requests and sending them through SendAxlMessage. add fills a JAXB
 * request object, marshals it to text with the shared context and factory, and sends it. remove
 * first calls getLdapDirectoryName, which sends a list request and reads the names out of the
 * response with dom4j, and then sends one remove request per name. Both sending methods react to a
 * connection failure by asking SendAxlMessage to reconnect, then calling themselves again.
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

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

public class Ldapdir {

	private JAXBContext context;
	private ObjectFactory factory;
	private final static Logger logger = Logger.getLogger(Ldapdir.class);
	/**
	 * Builds its own JAXB context and factory from ObjectFactory, so add can be called on an
	 * instance made this way.
	 */
	public Ldapdir() throws Exception {
		context = JAXBContext.newInstance(ObjectFactory.class);
		factory = new ObjectFactory();
	}

	/**
	 * Uses the caller's context and factory; add fails on the first use of either if one of them
	 * is null.
	 */
	public Ldapdir(JAXBContext context, ObjectFactory factory) throws Exception {
		this.context = context;
		this.factory = factory;
	}

	/**
	 * Sends one add request whose directory syncs every 7 days, lists one server, and refers to an
	 * LDAP filter only when the filter name is non-empty.
	 */
	public void add(OverviewVO data) throws Exception { 

		AddLdapDirectoryReq req = new AddLdapDirectoryReq();
		XLdapDirectory ldapDirectory = new XLdapDirectory();
		// This default stays when ldaptype equals none of the four labels below, which are
		// compared exactly and case-sensitively; for example "OpenLDAP" gives "OpenLDAP" and
		// "Microsoft Active Directory Application Mode" gives "MS ADAM".
		ldapDirectory.setName("MS Active Directory");
		String ldaptype = data.getLdaptype().toString();
		
		if("Microsoft Active Directory".equals(ldaptype)){
			ldapDirectory.setName("MS Active Directory");			
		}

		if("iPlanet or Sun ONE LDAP Server".equals(ldaptype)){
			ldapDirectory.setName("iPlanet");
		}
		if("OpenLDAP".equals(ldaptype)){
			ldapDirectory.setName("OpenLDAP");
		}
		if("Microsoft Active Directory Application Mode".equals(ldaptype)){
			ldapDirectory.setName("MS ADAM");
		}
		

		ldapDirectory.setLdapDn(data.getDistinguishedName());
		ldapDirectory.setLdapPassword(data.getPassword());
		ldapDirectory.setUserSearchBase(data.getUserSearchBase());
		
		
		// The interval of 7 together with the unit DAY sets a weekly sync, and the first run is
		// placed 7 days ahead to match.
		JAXBElement<String> IntervalValue = factory.createXLdapDirectoryIntervalValue("7"); 
		ldapDirectory.setIntervalValue(IntervalValue);		
	    ldapDirectory.setScheduleUnit("DAY");	    
		// The next run is the current date plus seven days, with " 00:00" appended so the run
		// starts at midnight.
		String datestr = CCTUtil.addDays(CCTUtil.getCurrentDate(), 7);
				
		ldapDirectory.setNextExecTime(datestr + " 00:00");
		XLdapDirectory.Servers servers = new XLdapDirectory.Servers(); 
		// This list is the one held by servers, so adding to it is how the server gets attached.
		List<XLdapDirectory.Servers.Server> serverlist = servers.getServer(); 
		XLdapDirectory.Servers.Server server = new XLdapDirectory.Servers.Server(); 
		String tempip = data.getIpaddress();
		// the address may come with commas in place of dots
		tempip = tempip.replace(",", ".");
		server.setHostName(tempip);
		server.setLdapPortNumber(data.getPort());		
		
		serverlist.add(server); 
		ldapDirectory.setServers(servers);

		ldapDirectory.setMailId(data.getLdap_mailid()); 
		ldapDirectory.setMiddleName(data.getLdap_middlename()); 
		ldapDirectory.setPhoneNumber(data.getLdap_phonenum()); 
		// The filter is referenced by its trimmed name, which is the same name Ldapfilter.add
		// gives the filter it creates.
		if(!CCTUtil.isEmptyStr(data.getLdap_filtername())){ 
			XFkType fk= new XFkType();
			fk.setValue(data.getLdap_filtername().trim());
			JAXBElement<XFkType> filtername = factory.createXLdapDirectoryLdapFilter(fk);					
			ldapDirectory.setLdapFilter(filtername); 
		}
		
		req.setLdapDirectory(ldapDirectory);
		

		// Wrapping the request in this element makes it marshal as the addLdapDirectory root
		// element.
		JAXBElement<AddLdapDirectoryReq> addLdapDirectoryReq = factory.createAddLdapDirectory(req);
		Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		Writer out = new StringWriter();		
		marshaller.marshal(addLdapDirectoryReq, out);
		String temp = out.toString();
		try{
			SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
		}catch(HttpConnectionException e){
			// If reconnecting fails the network error is raised; otherwise the whole request is
			// rebuilt and sent again by recursion, and this happens again on each later failure
			// that is followed by a successful reconnect.
			if(!SendAxlMessage.reConnection()){
				throw  new HttpConnectionException("Network  Disconnectioned"); 
			}else{				
				add(data);
			}
		}
		out.flush();
		out.close();
	}
	
/**
 * Deletes each directory whose name the server lists; when the list is empty, no request is sent.
 */
public void remove() throws Exception{		

		String [] confingnameArray=getLdapDirectoryName();

		String sAXLSOAPRequest = "";

		if((confingnameArray !=null)&&(confingnameArray.length>0)){

			for(int i=0;i<confingnameArray.length;i++){				
				sAXLSOAPRequest="<ns:removeLdapDirectory  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">"; 
				// The & is replaced first, so the ampersands in the entities added afterwards are
				// not escaped a second time; for example "a<b" becomes "a&lt;b".
				sAXLSOAPRequest=sAXLSOAPRequest+"<name>"+confingnameArray[i].replace("&","&amp;").replace(">","&gt;").replace("<","&lt;")+"</name>";					
				sAXLSOAPRequest=sAXLSOAPRequest+"</ns:removeLdapDirectory>";
				try{
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				}catch(HttpConnectionException e){
					if(!SendAxlMessage.reConnection()){
						throw  new HttpConnectionException("Network  Disconnectioned"); 
					}else{						
						// After a reconnect the method starts over with a fresh list, so names
						// already removed are not sent again, and the return keeps this loop from
						// going on.
						remove();
						return;
					}
				}
			}
		}		
	}
	
/**
 * Lists every LDAP directory and asks for the name tag only, so each entry in the response carries
 * just its name.
 */
public String[] getLdapDirectoryName() throws Exception {
		
		String response = "";
		List<String> list = new ArrayList<String>();

		String sAXLSOAPRequest = "";
		sAXLSOAPRequest = "<ns:listLdapDirectory  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
		sAXLSOAPRequest = sAXLSOAPRequest + "<searchCriteria><name>%</name></searchCriteria>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<returnedTags><name/></returnedTags>";
		sAXLSOAPRequest = sAXLSOAPRequest + "</ns:listLdapDirectory>";

		try {

			// Unlike add and remove, this call passes the stored credentials, address and port to
			// SendAxlMessage explicitly.
			response = SendAxlMessage.sendmessage(CUCMServer.cucm_userid+":"+CUCMServer.cucm_password, CUCMServer.cucm_ip,CUCMServer.cucm_port, sAXLSOAPRequest);

			
			// Anything before the XML declaration is dropped; if the response has no "<?", indexOf
			// returns -1 and substring throws, and that exception reaches the caller.
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);

			// Removing the ns prefix and its declaration lets the XPath below name
			// listLdapDirectoryResponse without a prefix.
			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");

		} catch (HttpConnectionException e) {
			e.printStackTrace();
		}
		SAXReader reader = new SAXReader();
		Document document = null;
		try {
			try {
				document = DocumentHelper.parseText(response);
				List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listLdapDirectoryResponse/return/ldapDirectory");
				if (nodes != null && nodes.size() > 0) {
					for (int i = 0; i < nodes.size(); i++) {
						Node parentnode = nodes.get(i);
						// Each entry is parsed again as its own document, because //name on the
						// full document would find the first name in the whole response.
						Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
						Node name = innerdocument.selectSingleNode("//name");
						list.add(name.getText());
					}
				}

			} catch (DocumentException e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {

		}
		return list.toArray(new String[0]);
	}
	
	
	/**
	 * Deletes every LDAP directory on the server, using a default instance.
	 */
	public static void main(String[] args) {
		try {
			JAXBContext context = null;
			ObjectFactory factory = null;

			OverviewVO data = new OverviewVO();
			
			Ldapdir routeList = new Ldapdir();
			routeList.remove();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
