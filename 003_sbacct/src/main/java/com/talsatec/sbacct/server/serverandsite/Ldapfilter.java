/*
 * Creates one LDAP filter from the filter name and filter text in an OverviewVO, and deletes every
 * LDAP filter the server lists. add builds a JAXB request, marshals it, and sends it through
 * SendAxlMessage. remove takes the names from getLdapFilter, which sends a list request and parses
 * the response with dom4j, then sends one escaped remove request per name. After a successful
 * reconnect, each sending method calls itself again.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.CUCMServer;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.vo.AddLdapFilterReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.XLdapFilter;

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

public class Ldapfilter {
	
	private JAXBContext context;
	private ObjectFactory factory;
	private final static Logger logger = Logger.getLogger(Ldapfilter.class);
	/**
	 * Builds its own JAXB context and factory, so add works on an instance made this way.
	 */
	public Ldapfilter() throws Exception {
		
		context = JAXBContext.newInstance(ObjectFactory.class);
		factory = new ObjectFactory();
	}

	public Ldapfilter(JAXBContext context, ObjectFactory factory) throws Exception {
		this.context = context;
		this.factory = factory;
	}
	
	
	public void add(OverviewVO data) throws Exception { 
		
		// With no filter name, nothing is sent; Ldapdir.add skips its filter reference in the same
		// case, so the two stay in step.
		if(CCTUtil.isEmptyStr(data.getLdap_filtername())){
			return;
		}
		AddLdapFilterReq  req = new AddLdapFilterReq();
		// Each add request gets a new value from CCTUtil.getUniqueLong as its sequence.
		req.setSequence(CCTUtil.getUniqueLong());
		XLdapFilter ldapFilterReq = new XLdapFilter();
		ldapFilterReq.setName(data.getLdap_filtername().trim());
		// Both values are trimmed; a null filter text with a non-empty name throws a
		// NullPointerException here.
		ldapFilterReq.setFilter(data.getLdap_filter().trim());
		req.setLdapFilter(ldapFilterReq);		
		JAXBElement<AddLdapFilterReq> addLdapFilterReq = factory.createAddLdapFilter(req);
		Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		Writer out = new StringWriter();
		marshaller.marshal(addLdapFilterReq, out);
		String temp = out.toString();
		try{
			SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
		}catch(HttpConnectionException e){
			// If reconnecting fails the network error is raised; otherwise the same data is sent
			// again by recursion.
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
 * Deletes each filter named by getLdapFilter, one request per name.
 */
public void remove() throws Exception{		

		String [] confingnameArray=getLdapFilter();

		String sAXLSOAPRequest = "";

		if((confingnameArray !=null)&&(confingnameArray.length>0)){

			for(int i=0;i<confingnameArray.length;i++){				
				sAXLSOAPRequest="<ns:removeLdapFilter  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">"; 
				sAXLSOAPRequest=sAXLSOAPRequest+"<name>"+escapeXml(confingnameArray[i])+"</name>";					
				sAXLSOAPRequest=sAXLSOAPRequest+"</ns:removeLdapFilter>";
				try{
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				}catch(HttpConnectionException e){
					if(!SendAxlMessage.reConnection()){
						throw  new HttpConnectionException("Network  Disconnectioned"); 
					}else{						
						// The restart lists the filters again, so ones already deleted are
						// skipped, and the return ends this loop.
						remove();						
						return;
					}
				}
			}
		}		
	}
	
	/**
	 * Asks for every filter's name only; after a connection failure or a parse error, the array is
	 * empty or holds the names read up to that point.
	 */
	public String[] getLdapFilter() throws Exception {
		
		String response = "";
		List<String> list = new ArrayList<String>();
		
		String sAXLSOAPRequest = "";
		sAXLSOAPRequest = "<ns:listLdapFilter  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
		sAXLSOAPRequest = sAXLSOAPRequest + "<searchCriteria><name>%</name></searchCriteria>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<returnedTags><name/></returnedTags>";
		sAXLSOAPRequest = sAXLSOAPRequest + "</ns:listLdapFilter>";
				

		try {

			response = SendAxlMessage.sendmessage(CUCMServer.cucm_userid+":"+CUCMServer.cucm_password, CUCMServer.cucm_ip,CUCMServer.cucm_port, sAXLSOAPRequest);

			
			// If there is no "<?", indexOf gives -1 and substring throws, and that exception is
			// passed to the caller.
			int beginIndex = response.indexOf("<?");
			response = response.substring(beginIndex);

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
				List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listLdapFilterResponse/return/ldapFilter");
				if (nodes != null && nodes.size() > 0) {
					for (int i = 0; i < nodes.size(); i++) {
						Node parentnode = nodes.get(i);
						// Each entry is parsed on its own so that //name finds that entry's name
						// and not the first one in the response.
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
	 * The & goes first so that the entities added later are not escaped again; for example, a'b
	 * becomes a&apos;b. A null argument throws a NullPointerException.
	 */
	private static String escapeXml(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}

}
