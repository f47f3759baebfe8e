/*
 * Creates and deletes one media resource group list per site on the server through AXL SOAP
 * requests. add walks the sites in order, treats the first one as the hub, asks getMembers for
 * that site's ordered member groups, marshals the request with the shared JAXBContext and
 * ObjectFactory and sends it. remove sends one delete per site, addressed by the same MRGL_ name
 * that add builds. When a send fails and the connection comes back, add deletes every site's list
 * and starts again from the first site. haveOldDate asks the server how many lists with the MRGL_
 * prefix already exist.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.CUCMServer;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.vo.AddMediaResourceListReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.XFkType;
import com.talsatec.sbacct.vo.XMediaResourceList;
import com.talsatec.sbacct.vo.XMediaResourceListMember;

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

public class Mediaresourcegrouplist  {

	private String[] headerData;

	private Map<String ,String> map;
	

	private JAXBContext context;

	private ObjectFactory factory;
	
	public Mediaresourcegrouplist(){};
	
	/**
	 * Stores the context and factory that add depends on; the no-argument constructor leaves both
	 * null, so add needs an instance built here.
	 */
	public Mediaresourcegrouplist(JAXBContext context,ObjectFactory factory) throws Exception{
		this.context=context;
		this.factory=factory;
		
	}
	public void add(List<SiteVo> siteinfolist) throws Exception {

		
		// A null or empty list sends nothing, and the hub name is never set.
		if (siteinfolist ==null || siteinfolist.size() <=0) {
			return;
		}
	
	
		String sitehq="";
		for (int i = 0; i < siteinfolist.size(); i++) {

			AddMediaResourceListReq req=new AddMediaResourceListReq();
			
			JAXBElement<AddMediaResourceListReq> addmediaresourcelistReq=factory.createAddMediaResourceList(req);
			req.setSequence(CCTUtil.getUniqueLong());
			
			
			
			XMediaResourceList xmediaResourceList=new XMediaResourceList();
			String sitename=siteinfolist.get(i).getSitename();
			//name
			xmediaResourceList.setName("MRGL_"+sitename);
			
			// The first site's name is kept as the hub for all later sites, so the list order
			// decides which site is the hub.
			if (i==0) {
				sitehq=sitename;
			}
		
			XMediaResourceList.Members members=getMembers(sitename,i,sitehq);
			xmediaResourceList.setMembers(members);
			

			
			req.setMediaResourceList(xmediaResourceList);



			// Create an Marshaller to print the object
			Marshaller marshaller = context.createMarshaller();

			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, 
					Boolean.TRUE);
			Writer out=new StringWriter();
			
			marshaller.marshal(addmediaresourcelistReq, out);		
			
			String temp = out.toString();
			//Send SOAP message:从文档中移除HEAD标识
			try{
				SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
			}catch (HttpConnectionException he) {
				// If the connection cannot be restored the failure is rethrown. Otherwise every
				// site's list is deleted, including those sent earlier in this pass, and add runs
				// again from the first site; the return ends this pass so no later site is sent
				// twice.
				if (!SendAxlMessage.reConnection()) {
					throw new HttpConnectionException("Network  Disconnectioned");
				}else{
					//删除需要删除的数据
					this.remove(siteinfolist);
				    //重新添加
					this.add(siteinfolist);
					return;

				}
			}


			out.flush();
			out.close();

		}


	}

	public void remove(List<SiteVo> siteinfolist) throws Exception {
		if (siteinfolist ==null || siteinfolist.size() <=0) {
			return;
		}

		for (int i = 0; i < siteinfolist.size(); i++) {
			String sitename=siteinfolist.get(i).getSitename();		
			//remove MRGL rows data
			String sAXLSOAPRequest="<ns:removeMediaResourceList  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
			// The site name goes into element text, so it is escaped. For example, "A&B" is sent
			// as MRGL_A&amp;B.
			sAXLSOAPRequest=sAXLSOAPRequest+"<name>MRGL_"+escapeXml(sitename)+"</name>";
			sAXLSOAPRequest=sAXLSOAPRequest+"</ns:removeMediaResourceList>";
			
			try{
				SendAxlMessage.sendmessage(sAXLSOAPRequest);
			}catch (HttpConnectionException he) {
				// After a reconnect the removal restarts from the first site, so names already
				// deleted are sent again; return stops the interrupted pass.
				if (!SendAxlMessage.reConnection()) {
					throw new HttpConnectionException("Network  Disconnectioned");
				}else{
					this.remove(siteinfolist);
					return;
				}
			}
		}
	}
	
	public XMediaResourceList.Members getMembers(String sitename,int index,String hq){
		XMediaResourceList.Members members=new XMediaResourceList.Members();
		List<XMediaResourceListMember> member=members.getMember();

		// Any site after the first gets six members, with the hub's conference group second. For
		// site B with hub A the orders 1 to 6 are MRG_CFB_B, MRG_CFB_A, MRG_ANN, MRG_CFB_Soft,
		// MRG_MOH and MRG_MTP.
		if (index>0) {
			//6 members
			for (int i = 0; i < 6; i++) {
				//1 member
				XMediaResourceListMember xmediaresourcelistmemver=new XMediaResourceListMember();
				// Order is sent as text, so i = 0 becomes "1".
				xmediaresourcelistmemver.setOrder((i+1)+"");
				XFkType fkmediaResourceGroupName=new XFkType();
				if (i==0) {
					fkmediaResourceGroupName.setValue("MRG_CFB_"+sitename);
				}
				if (i==1) {
					fkmediaResourceGroupName.setValue("MRG_CFB_"+hq);
				}
				if (i==2) {
					fkmediaResourceGroupName.setValue("MRG_ANN");
				}
				if (i==3) {
					fkmediaResourceGroupName.setValue("MRG_CFB_Soft");
				}
				if (i==4) {
					fkmediaResourceGroupName.setValue("MRG_MOH");
				}
				if (i==5) {
					fkmediaResourceGroupName.setValue("MRG_MTP");
				}
				xmediaresourcelistmemver.setMediaResourceGroupName(fkmediaResourceGroupName);;
				//add one member
				member.add(xmediaresourcelistmemver);

			}


			return members;

		}
		
		// The hub itself gets five members: its own conference group, then MRG_ANN, MRG_CFB_Soft,
		// MRG_MOH and MRG_MTP as orders 1 to 5.
		for (int i = 0; i < 5; i++) {
			//1 member
			XMediaResourceListMember xmediaresourcelistmemver=new XMediaResourceListMember();
			xmediaresourcelistmemver.setOrder((i+1)+"");
			XFkType fkmediaResourceGroupName=new XFkType();
			if (i==0) {
				fkmediaResourceGroupName.setValue("MRG_CFB_"+sitename);
			}
			if (i==1) {
				fkmediaResourceGroupName.setValue("MRG_ANN");
			}
			if (i==2) {
				fkmediaResourceGroupName.setValue("MRG_CFB_Soft");
			}
			if (i==3) {
				fkmediaResourceGroupName.setValue("MRG_MOH");
			}
			if (i==4) {
				fkmediaResourceGroupName.setValue("MRG_MTP");
			}
			xmediaresourcelistmemver.setMediaResourceGroupName(fkmediaResourceGroupName);;
			//add one member
			member.add(xmediaresourcelistmemver);

		}
		
		
		return members;
	}
	
	//判断是否有旧的数据，如果有则需要删除数据，然后重新添加，否则写新的数据
	public boolean haveOldDate() throws Exception {
		String sAXLRequest="";
		// Credentials, address and port come from static fields in CUCMServer, and the request is
		// sent with them directly.
		String authorization = CUCMServer.cucm_userid + ":"+ CUCMServer.cucm_password;

		sAXLRequest=sAXLRequest+"<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest=sAXLRequest+" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest=sAXLRequest+"sequence=\"12345\">";
		// The underscore is escaped so it matches only a literal underscore.
		sAXLRequest=sAXLRequest+"<sql>select count(pkid) from mediaresourcelist where name like 'MRGL!_%' escape '!'</sql>";
		sAXLRequest=sAXLRequest+"</axl:executeSQLQuery>";

		String response = "";

		response = SendAxlMessage.sendmessage(authorization, CUCMServer.cucm_ip, CUCMServer.cucm_port, sAXLRequest);
		//移除返回值的头，避免Dom4j解析抛出异常
		int beginIndex=response.indexOf("<?");
		// Everything before the XML declaration is dropped, so parsing starts at it.
		response=response.substring(beginIndex);
		response=response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		// The ns namespace and its prefixes are stripped, so the XPath below can use plain names
		// such as executeSQLQueryResponse.
		response=response.replace("<ns:", "<");
		response=response.replace("</ns:", "</");
		//解析xml文档返回值
		Document document= null;
		try {
			document=DocumentHelper.parseText(response);

			List<Node> nodes=document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					// Each row is parsed again by itself, so //count finds only that row's count.
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					String count = innerdocument.selectSingleNode("//count")
							.getText();
					// Only the exact text "0" means there are no old lists; a count such as "3"
					// falls through to true.
					if(count.equals("0")){
						//没有旧的数据，则直接写新的数据，不需要删除动作
						return false;
					}
				}
			}
			//有旧的数据，需要删除数据，然后才可写新数据
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// A parse or lookup failure is treated as old data being present.
			return true;
		}
	}

	//escape XML special characters in element text
	private static String escapeXml(String text) {
		// A null name stays null, and the string concatenation in the callers turns it into the
		// text null.
		if (text == null) {
			return null;
		}
		// '&' is replaced first, so the entities added afterwards are not escaped again: "<"
		// becomes "&lt;", not "&amp;lt;".
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
