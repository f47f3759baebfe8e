/*
 * Builds and sends AXL requests that add, list, clear, remove and update LDAP directory entries,
 * each going out through SendAxlMessage. add builds a typed request and marshals it with the JAXB
 * context and factory held by the instance, while the other methods write the request XML as
 * strings. remove first asks getLdapDirectoryName for every existing name, then clears each
 * entry's filter through updateNone before sending any removal. On a connection failure, add,
 * remove, updateNone and updateApplyMaskForVersion10 ask SendAxlMessage to reconnect, throw if
 * that fails, and otherwise run the operation again.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.CUCMServer;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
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

public class Ldapdir {
	private JAXBContext context;
	private ObjectFactory factory ;
	private final  static Log logger = LogFactory.getLog("mainlog"); 

	/**
	 * Creates its own JAXB context from ObjectFactory; the two-argument constructor instead reuses
	 * a context and factory the caller already holds.
	 */
	public Ldapdir() throws Exception{	
		context = JAXBContext.newInstance( ObjectFactory.class );
		factory = new ObjectFactory();	 
	}

	public Ldapdir(JAXBContext context,ObjectFactory factory) throws Exception{	
		this.context = context;
		this.factory = factory;	 
	}

	/**
	 * Maps the chosen LDAP type to a directory name, sets credentials, search base, a sync
	 * schedule and one server, then sends an addLdapDirectory request. updateApplyMaskForVersion10
	 * repeats the same type-to-name mapping and updates the entry under that name.
	 */
	public void add(OverviewVO data) throws Exception{
		AddLdapDirectoryReq req = new AddLdapDirectoryReq();
		XLdapDirectory ldapDirectory = new XLdapDirectory();	
		// Default name; the checks below are independent, so a type matching none of them keeps
		// this value.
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
		if("Sun or Oracle Directory Server".equals(ldaptype)){
			ldapDirectory.setName("Sun or Oracle Directory Server");
		}

		// Set as typed: the marshaller below escapes '&', '<' and '>' itself.
		ldapDirectory.setLdapDn(data.getDistinguishedName());
		ldapDirectory.setLdapPassword(data.getPassword());
		ldapDirectory.setUserSearchBase(data.getUserSearchBase());

		// Schedule: interval 7 with unit DAY, first run at 00:00 seven days after the current date
		// as CCTUtil formats it.
		JAXBElement<String> IntervalValue = factory.createXLdapDirectoryIntervalValue("7");
		ldapDirectory.setIntervalValue(IntervalValue);
		ldapDirectory.setScheduleUnit("DAY");
		String datestr = CCTUtil.addDays(CCTUtil.getCurrentDate(), 7);
		ldapDirectory.setNextExecTime(datestr+" 00:00");
		XLdapDirectory.Servers servers =  new XLdapDirectory.Servers() ;
		List<XLdapDirectory.Servers.Server>  serverlist = servers.getServer();
		XLdapDirectory.Servers.Server server = new XLdapDirectory.Servers.Server();
		String tempip = data.getIpaddress();
		tempip = tempip.replace(",", ".");
		server.setHostName(tempip);
		server.setLdapPortNumber(data.getPort());
		serverlist.add(server);
		ldapDirectory.setServers(servers);

		ldapDirectory.setMailId(data.getLdap_mailid());
		ldapDirectory.setMiddleName(data.getLdap_middlename());
		ldapDirectory.setPhoneNumber(data.getLdap_phonenum());

		// The filter element is set only for a non-empty filter name, trimmed first; otherwise the
		// request carries no ldapFilter.
		if(!CCTUtil.isEmptyStr(data.getLdap_filtername())){
			XFkType fk = new XFkType();
			fk.setValue(data.getLdap_filtername().trim());
			JAXBElement<XFkType> filtername = factory.createXLdapDirectoryLdapFilter(fk);	
			ldapDirectory.setLdapFilter(filtername);
		}


		req.setLdapDirectory(ldapDirectory);
		JAXBElement<AddLdapDirectoryReq> addLdapDirectoryReq=factory.createAddLdapDirectory(req);
		Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		Writer out = new StringWriter();
		marshaller.marshal(addLdapDirectoryReq,out);
		String temp = out.toString();
		try {
			SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
		} catch (HttpConnectionException e) {
			// On reconnect the whole method runs again, rebuilding and marshalling the request
			// from data.
			if(!SendAxlMessage.reConnection()){
				throw  new HttpConnectionException("Network  Disconnectioned");
			}else{
				add( data);
			}
		}
		out.flush();
		out.close();
	}


	/**
	 * Deletes every directory the server lists: one updateNone pass over all names, then one
	 * removeLdapDirectory request per name. An empty listing sends nothing.
	 */
	public void remove() throws Exception{
		String[]  confingnameArray = getLdapDirectoryName();
		updateNone(confingnameArray);
		if(confingnameArray!=null&&confingnameArray.length>0){
			for(int i = 0 ; i < confingnameArray.length;i++){
				String sAXLSOAPRequest = "<ns:removeLdapDirectory  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
				// '&' is escaped first so the '&' inside '&gt;' and '&lt;' is not escaped again;
				// for example A&B<C becomes A&amp;B&lt;C.
				sAXLSOAPRequest = sAXLSOAPRequest + "<name>"+ confingnameArray[i].replace("&","&amp;").replace(">","&gt;").replace("<","&lt;") + "</name>";
				sAXLSOAPRequest = sAXLSOAPRequest + "</ns:removeLdapDirectory>";	
				try {
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				} catch (HttpConnectionException e) {
					if(!SendAxlMessage.reConnection()){
						throw  new HttpConnectionException("Network  Disconnectioned");
					}else{
						// The retry starts again from a fresh listing, which covers the remaining
						// names, so this loop stops after it returns.
						remove();
						return;
					}
				}
			}
		}
	}

	/**
	 * Sends one updateLdapDirectory per name with an empty ldapFilter element, using the same
	 * escaping as remove. A null or empty array sends nothing.
	 */
	public void  updateNone(String[]  confingnameArray) throws Exception{
		if(confingnameArray!=null&&confingnameArray.length>0){
			for(int i = 0 ; i < confingnameArray.length;i++){
				String sAXLSOAPRequest = "<ns:updateLdapDirectory  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
				sAXLSOAPRequest = sAXLSOAPRequest + "<name>"+ confingnameArray[i].replace("&","&amp;").replace(">","&gt;").replace("<","&lt;") + "</name>";
				sAXLSOAPRequest = sAXLSOAPRequest + "<ldapFilter></ldapFilter>";
				sAXLSOAPRequest = sAXLSOAPRequest + "</ns:updateLdapDirectory>";	
				try {
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				} catch (HttpConnectionException e) {
					if(!SendAxlMessage.reConnection()){
						throw  new HttpConnectionException("Network  Disconnectioned");
					}else{
						// The retry walks the array from the first name, so names updated before
						// the failure are sent again; the return keeps this loop from continuing
						// afterwards.
						updateNone(confingnameArray);
						return;
					}
				}
			}
		}
	}


	/**
	 * Lists every directory name via the '%' wildcard. Never returns null: an unparsable
	 * response yields an empty array. A failed request throws.
	 */
	public String[] getLdapDirectoryName() throws Exception{
		String response = "";
		List<String> list =new ArrayList<String>();	
		String sAXLSOAPRequest = "<ns:listLdapDirectory  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";	
		sAXLSOAPRequest = sAXLSOAPRequest + "<searchCriteria><name>%</name></searchCriteria>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<returnedTags><name/></returnedTags>";
		sAXLSOAPRequest = sAXLSOAPRequest + "</ns:listLdapDirectory>";
		try {

			// Uses the CUCMServer connection fields directly; a failure is printed and rethrown
			// without the reconnect attempt the other methods make.
			response = SendAxlMessage.sendmessage(CUCMServer.cucm_userid +":"+CUCMServer.cucm_password, CUCMServer.cucm_ip, CUCMServer.cucm_port, sAXLSOAPRequest);
			// Keeps the text from the XML declaration onward for the parser.
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);
			// Stripping the ns declaration and prefix lets the XPath below name
			// listLdapDirectoryResponse without a prefix, while soapenv stays prefixed.
			response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
			response = response.replace("<ns:", "<");
			response = response.replace("</ns:", "</");
		} catch (HttpConnectionException e1) {
			e1.printStackTrace();
			throw e1;
		}
		SAXReader saxReader = new SAXReader();
		Document document = null;
		try {
			try {
				document = DocumentHelper.parseText(response);
				List<Node> nodes =  document.selectNodes("//soapenv:Envelope/soapenv:Body/listLdapDirectoryResponse/return/ldapDirectory");	
				if(nodes!=null&&nodes.size()>0){
					for(int i = 0; i < nodes.size();i++){
						Node parentnode = nodes.get(i);
						// Each ldapDirectory element is reparsed on its own so that //name finds
						// the name inside that entry rather than the first one in the whole
						// response.
						Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
						Node  name = innerdocument.selectSingleNode("//name");
						// An entry without a name element makes getText throw; the outer catch
						// swallows it and the names gathered so far are returned.
						list.add(name.getText());
					}									
				}
			} catch (DocumentException e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {
		}
		return  list.toArray(new String[0]);

	}

	/**
	 * Reports whether a real directory exists: an empty listing, or one whose only name is Garbage
	 * Collection Routing, gives false; two names give true even if one of them is that name.
	 */
	public boolean haveLdapDirectory() throws Exception{
		String[] temp = getLdapDirectoryName();
		if(temp!=null&&temp.length!=0){
			if(temp.length ==1 &&"Garbage Collection Routing".equals(temp[0])){
				return false;
			}
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Sends an AXL 10.0 updateLdapDirectory that sets the feature group template, the applyMask
	 * flag and mask, and turns applyPoolList off, for the entry named by the same type mapping add
	 * uses.
	 */
	public void updateApplyMaskForVersion10(OverviewVO data) throws Exception{

		String ldapName = "MS Active Directory";
		String ldaptype = data.getLdaptype().toString();
		if("Microsoft Active Directory".equals(ldaptype)){
			ldapName = "MS Active Directory";
		}
		if("iPlanet or Sun ONE LDAP Server".equals(ldaptype)){
			ldapName = "iPlanet";
		}
		if("OpenLDAP".equals(ldaptype)){
			ldapName = "OpenLDAP";
		}
		if("Microsoft Active Directory Application Mode".equals(ldaptype)){
			ldapName = "MS ADAM";
		}
		if("Sun or Oracle Directory Server".equals(ldaptype)){
			ldapName = "Sun or Oracle Directory Server";
		}

		// The template name is the selfProvision.csv cell at row 1, column 6 as Csv indexes them.
		Csv featureGroupTemplate = new Csv(Global.base_path+"/"+Global.temptemplatename+"/selfProvision.csv" );	
		String  FeatureGroupTemplate = featureGroupTemplate.getValueByRowAndCol(1, 6);

		String sAXLSOAPRequest = "<ns:updateLdapDirectory  xmlns:ns=\"http://www.cisco.com/AXL/API/10.0\">";
		sAXLSOAPRequest = sAXLSOAPRequest + "<name>"+ ldapName + "</name>";   
		sAXLSOAPRequest = sAXLSOAPRequest + "<featureGroupTemplate>"+ FeatureGroupTemplate + "</featureGroupTemplate>";  
		// The boolean is concatenated, so it is sent as the text true or false.
		sAXLSOAPRequest = sAXLSOAPRequest + "<applyMask>"+ data.isLdap_checkBoxAppleMask() + "</applyMask>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<mask>"+ data.getLdap_mask() + "</mask>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<applyPoolList>false</applyPoolList>";
		sAXLSOAPRequest = sAXLSOAPRequest + "</ns:updateLdapDirectory>";	
		try {
			// The 10.0 argument matches the namespace version above; on reconnect the method
			// reruns in full, reading the CSV again.
			SendAxlMessage.sendmessage(sAXLSOAPRequest,"10.0");
		} catch (HttpConnectionException e) {
			if(!SendAxlMessage.reConnection()){
				throw  new HttpConnectionException("Network  Disconnectioned");
			}else{
				updateApplyMaskForVersion10( data);
			}
		}
	}
}
