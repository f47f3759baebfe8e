/*
 * Registers one LDAP directory with the AXL service and deletes all existing ones. add maps the
 * overview's directory type, bind credentials, search base, server address, attribute mappings and
 * optional filter into a JAXB add request with a 7-day schedule, marshals it and sends it,
 * rebuilding and resending after a reconnect. remove asks getLdapDirectoryName for every
 * configured directory name, then sends one raw removal request per name. main runs remove alone
 * on an instance with its own context.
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

import java.io.StringReader;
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
	
	  private static final Logger logger = Logger
		.getLogger(Ldapdir.class);

	/**
	 * Builds its own JAXB context from ObjectFactory, so the instance works without a shared
	 * context, as in main.
	 */
	public Ldapdir() throws Exception
	{
		  context=JAXBContext.newInstance(ObjectFactory.class);
		  factory = new ObjectFactory();
	}
	
	public Ldapdir(JAXBContext context,ObjectFactory factory) throws Exception{
		this.context = context;
		this.factory = factory;
	}
	
	public void add(OverviewVO data) throws Exception
	{
		AddLdapDirectoryReq req = new AddLdapDirectoryReq();
		XLdapDirectory ldapDirectory = new XLdapDirectory();
		// Defaults to the Active Directory name, and a type string matching none of the five
		// checks keeps it. Each string equals at most one of them, so at most one check overrides
		// the default.
		ldapDirectory.setName("MS Active Directory");
		String ldaptype = data.getLdaptype().toString();
		if("Microsoft Active Directory".equals(ldaptype))
		{
			ldapDirectory.setName("MS Active Directory");
		}
		if("iPlanet or Sun ONE LDAP Server".equals(ldaptype))
		{
			ldapDirectory.setName("iPlanet");
		}
		if("OpenLDAP".equals(ldaptype))
		{
			ldapDirectory.setName("OpenLDAP");
		}
		if("Microsoft Active Directory Application Mode".equals(ldaptype))
		{
			ldapDirectory.setName("MS ADAM");
		}
		if("Sun or Oracle Directory Server".equals(ldaptype))
		{
			ldapDirectory.setName("Sun or Oracle Directory Server");
		}
		ldapDirectory.setLdapDn(data.getDistinguishedName());
		ldapDirectory.setLdapPassword(data.getPassword());
		ldapDirectory.setUserSearchBase(data.getUserSearchBase());
		
		JAXBElement<String> IntervalValue = factory.createXLdapDirectoryIntervalValue("7");
		ldapDirectory.setIntervalValue(IntervalValue);
		ldapDirectory.setScheduleUnit("DAY");
		
		// The next run is set seven days from today at 00:00, in whatever date format
		// CCTUtil.addDays returns, matching the 7-DAY interval above.
		String datestr =  CCTUtil.addDays(CCTUtil.getCurrentDate(), 7);
		
		ldapDirectory.setNextExecTime(datestr+" 00:00");
		XLdapDirectory.Servers servers = new XLdapDirectory.Servers();
		List<XLdapDirectory.Servers.Server> serverlist = servers.getServer();
		XLdapDirectory.Servers.Server server = new XLdapDirectory.Servers.Server();
		
		
		// Commas in the address become dots, so 10,0,0,5 is sent as host 10.0.0.5.
		String tempip = data.getIpaddress();
		tempip = tempip.replace(",", ".");
		
		
		server.setHostName(tempip);
		server.setLdapPortNumber(data.getPort());
		serverlist.add(server);
		ldapDirectory.setServers(servers);
		ldapDirectory.setMailId(data.getLdap_mailid());
		ldapDirectory.setMiddleName(data.getLdap_middlename());
		
		ldapDirectory.setPhoneNumber(data.getLdap_phonenum());
		
		// The filter element is set only for a non-empty filter name, which is trimmed of
		// surrounding spaces.
		if(!CCTUtil.isEmptyStr(data.getLdap_filtername()))
		{
		    XFkType fk = new XFkType();
		    fk.setValue(data.getLdap_filtername().trim());
		    JAXBElement<XFkType>  filtername = factory.createXLdapDirectoryLdapFilter(fk);
		    ldapDirectory.setLdapFilter(filtername);
		}

		req.setLdapDirectory(ldapDirectory);
		JAXBElement<AddLdapDirectoryReq> addLdapDirectoryReq = factory.createAddLdapDirectory(req);
		Marshaller marshaller = this.context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		Writer out = new StringWriter();
		marshaller.marshal(addLdapDirectoryReq, out);
		String temp = out.toString();
		try {
			SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
		} catch (HttpConnectionException e) {
			// After a successful reconnect, add is called again and rebuilds and sends the whole
			// request; when it returns, this call's writer is flushed and closed.
			if(SendAxlMessage.reConnection())
			{
				add(data);
			}
			else
			{
				throw new HttpConnectionException("Network  Disconnectioned");
			}
		}
		out.flush();
		out.close();
	}
	
	public void remove() throws Exception
	{
		// An empty listing sends nothing.
		String[] confingnameArray = getLdapDirectoryName();
		if(confingnameArray != null && confingnameArray.length > 0)
		{
			for(int i=0; i<confingnameArray.length;i++)
			{
				
				 String  sAXLSOAPRequest = "<ns:removeLdapDirectory  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
				 // Ampersand is escaped first so the entities added for < and > are not escaped a
				 // second time.
				 sAXLSOAPRequest = sAXLSOAPRequest + "<name>" + confingnameArray[i].replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</name>";
				 sAXLSOAPRequest = sAXLSOAPRequest + "</ns:removeLdapDirectory>";
				 try{
					    SendAxlMessage.sendmessage(sAXLSOAPRequest);
					    } catch (HttpConnectionException e) {
						  			// After reconnection, remove restarts from a fresh listing.
						  			// When that returns, this loop stops, since the fresh
						  			// listing already covered the remaining names.
						  			if(SendAxlMessage.reConnection())
						    		{
						    			remove();
						    			return;
						    		}
						    		else
						    		{
						    			throw new HttpConnectionException("Network  Disconnectioned");
						    		}
					    }
			}
		}
		
	}
	
	public String[] getLdapDirectoryName() throws Exception
	{
	    String response ="";
	    String sAXLSOAPRequest ="";
	    List<String> list = new ArrayList<String>();
	    // The % pattern in searchCriteria matches every name, and returnedTags limits each result
	    // to its name.
	    sAXLSOAPRequest = "<ns:listLdapDirectory  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
	    sAXLSOAPRequest = sAXLSOAPRequest + "<searchCriteria><name>%</name></searchCriteria>";
	    sAXLSOAPRequest = sAXLSOAPRequest + "<returnedTags><name/></returnedTags>"; 
	    sAXLSOAPRequest = sAXLSOAPRequest + "</ns:listLdapDirectory>";
	    try {
			// Unlike the other sends, this one passes the CUCMServer credentials, address and port
			// explicitly and uses the returned response text.
			response = SendAxlMessage.sendmessage(CUCMServer.cucm_userid + ":" + CUCMServer.cucm_password, CUCMServer.cucm_ip, CUCMServer.cucm_port, sAXLSOAPRequest);
			// Drops anything before the XML declaration, then strips the AXL namespace declaration
			// and ns: prefixes so the XPath below can name listLdapDirectoryResponse without a
			// prefix.
			int beginIndex = response.indexOf("<?");
		    response = response.substring(beginIndex);
		    response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		    response = response.replace("<ns:", "<");
		    response = response.replace("</ns:","</");
	    } catch (HttpConnectionException e) {
	        e.printStackTrace();
	        throw e;
	    }
	    SAXReader reader = new SAXReader();
	    Document document = null;
	    try {
	    try {
	      // the server response is parsed without DTDs or external entities
	      reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
	      document = reader.read(new StringReader(response));
	      List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listLdapDirectoryResponse/return/ldapDirectory");
	      if(nodes != null && nodes.size() > 0){
	        for (int i = 0; i < nodes.size(); i++){
	           Node parentnode = nodes.get(i);
	           // Each ldapDirectory node is reparsed on its own, so //name finds that node's name
	           // rather than the first name in the whole response.
	           Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
	           Node  name = innerdocument.selectSingleNode("//name");
	           list.add(name.getText());
	       }
	    }
	    } catch (DocumentException e){
	      e.printStackTrace();
	    }
	    } catch (Throwable e) {}
	    // Returns an empty array, not null, when nothing was parsed.
	    return list.toArray(new String[0]);
	}

	
	/**
	 * Removes every listed LDAP directory using the CUCMServer settings and prints any exception.
	 */
	public static void main(String[] args) {
		JAXBContext context = null;
		ObjectFactory factory = null;
		OverviewVO data = null;
		try {
			 data = new OverviewVO();
		    Ldapdir ldapdir = new Ldapdir();
		    ldapdir.remove();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
