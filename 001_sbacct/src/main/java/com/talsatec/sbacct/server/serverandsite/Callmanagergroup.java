/*
 * Builds AXL requests for call manager groups and sends them through SendAxlMessage, either as
 * JAXB objects marshalled to XML or as hand-built XML strings. add renames the group called
 * Default to the first name in the OverviewVO list by calling update, then creates one new group
 * for each remaining name. remove undoes this by renaming that first group back to Default and
 * deleting the others. Which call managers join a group depends on servernum, which the
 * constructor captures. Each member name is looked up with getCallManagerName, which lists every
 * call manager and matches on processNodeName. update and add use the JAXB context and factory, so
 * they need the three-argument constructor.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.CUCMServer;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.vo.AddCallManagerGroupReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.UpdateCallManagerGroupReq;
import com.talsatec.sbacct.vo.XCallManagerGroup;
import com.talsatec.sbacct.vo.XCallManagerMember;
import com.talsatec.sbacct.vo.XFkType;

import java.io.StringWriter;
import java.io.Writer;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

public class Callmanagergroup {
	private Csv callmanagergroup;
	private String[] headerData;
	private Map<String, String> map;
	/**
	 * Server count copied from the OverviewVO at construction; update and add branch only on the
	 * values 1 to 5, and any other value sends groups with no members.
	 */
	private int servernum;
	private JAXBContext context;
	private ObjectFactory factory;
	
	public Callmanagergroup(){
		
	}
	
	public Callmanagergroup(OverviewVO data, JAXBContext context,ObjectFactory factory) throws Exception{
		servernum = data.getServernum();
		this.context = context;
		this.factory = factory;
	}
	
	/**
	 * 修改默认的Callmanagergroup
	 * @throws Exception 
	 */
	public void update(OverviewVO data,String newname) throws Exception{
		// Renames the existing group Default to newname and replaces its members. With servernum
		// 3, 4 or 5, the second cucm gets priority 0 and the third gets priority 1. With 1, only
		// the first cucm is used, and with 2 only the second.
		UpdateCallManagerGroupReq req=new UpdateCallManagerGroupReq();
		// The factory wraps req itself, so fields set on req after this line still appear when the
		// element is marshalled below.
		JAXBElement<UpdateCallManagerGroupReq> callmanagergroupReq=factory.createUpdateCallManagerGroup(req);
		req.setSequence(CCTUtil.getUniqueLong());
		req.setName("Default");
		req.setTftpDefault("t");
		req.setNewName(newname);
		UpdateCallManagerGroupReq.Members members= new UpdateCallManagerGroupReq.Members();
		List<XCallManagerMember>member=members.getMember();
		if(servernum==1){
			XCallManagerMember xCallManagerMember=new XCallManagerMember();
			XFkType xFkType = new XFkType();
			xFkType.setValue(getCallManagerName(data.getFirstcucm()));
			xCallManagerMember.setCallManagerName(xFkType );
			xCallManagerMember.setPriority("0");
			member.add(xCallManagerMember);
			
		}
		if(servernum==2){
			XCallManagerMember xCallManagerMember1=new XCallManagerMember();
			XFkType xFkType = new XFkType();
			xFkType.setValue(getCallManagerName(data.getSecondcucm()));
			xCallManagerMember1.setCallManagerName(xFkType );
			xCallManagerMember1.setPriority("0");
			member.add(xCallManagerMember1);
		}
		if(servernum==3){
			XCallManagerMember xCallManagerMember1=new XCallManagerMember();
			XFkType xFkType1 = new XFkType();
			xFkType1.setValue(getCallManagerName(data.getSecondcucm()));
			xCallManagerMember1.setCallManagerName(xFkType1);
			xCallManagerMember1.setPriority("0");
			member.add(xCallManagerMember1);
			
			XCallManagerMember xCallManagerMember2=new XCallManagerMember();
			XFkType xFkType2 = new XFkType();
			xFkType2.setValue(getCallManagerName(data.getThirdcucm()));
			xCallManagerMember2.setCallManagerName(xFkType2 );
			xCallManagerMember2.setPriority("1");
			member.add(xCallManagerMember2);
		}
		if(servernum==4){
			XCallManagerMember xCallManagerMember1=new XCallManagerMember();
			XFkType xFkType1 = new XFkType();
			xFkType1.setValue(getCallManagerName(data.getSecondcucm()));
			xCallManagerMember1.setCallManagerName(xFkType1);
			xCallManagerMember1.setPriority("0");
			member.add(xCallManagerMember1);
			
			XCallManagerMember xCallManagerMember2=new XCallManagerMember();
			XFkType xFkType2 = new XFkType();
			xFkType2.setValue(getCallManagerName(data.getThirdcucm()));
			xCallManagerMember2.setCallManagerName(xFkType2 );
			xCallManagerMember2.setPriority("1");
			member.add(xCallManagerMember2);
			
		}
		if(servernum==5){
			XCallManagerMember xCallManagerMember1=new XCallManagerMember();
			XFkType xFkType1 = new XFkType();
			xFkType1.setValue(getCallManagerName(data.getSecondcucm()));
			xCallManagerMember1.setCallManagerName(xFkType1);
			xCallManagerMember1.setPriority("0");
			member.add(xCallManagerMember1);
			
			XCallManagerMember xCallManagerMember2=new XCallManagerMember();
			XFkType xFkType2 = new XFkType();
			xFkType2.setValue(getCallManagerName(data.getThirdcucm()));
			xCallManagerMember2.setCallManagerName(xFkType2 );
			xCallManagerMember2.setPriority("1");
			member.add(xCallManagerMember2);
		}
	
		// Members is attached only after every branch has run; with a servernum outside 1 to 5 the
		// list stays empty.
		req.setMembers(members);
		//---------将对象转换为Xml字符串----------//
		Marshaller marshaller=context.createMarshaller();
		// A fresh Marshaller is created per request. The formatted XML goes through
		// CCTUtil.RemoveTile before sending, and a send failure propagates to the caller without
		// the reconnect retry that remove uses.
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		Writer out=new StringWriter();
		marshaller.marshal(
				callmanagergroupReq,
				out
		);
		String temp=out.toString();
		SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
        out.flush();
        out.close();
        
	}
	
	/**
	 * 增加其他的Callmangergroup
	 * @param data
	 * @throws Exception 
	 */
	public void add(OverviewVO data) throws Exception{
		// Example with servernum 3 and the list [G1, G2, G3]: j=0 renames Default to G1 with the
		// second then the third cucm. j=1 creates G2 with the third cucm at priority 0 and the
		// second at priority 1. j=2 creates G3 with no members, because every member branch
		// requires j==1. A null or empty list sends nothing.
		List<String> callmanagergroupList = data.getCallManagerGroupList();		    
		    if (callmanagergroupList!=null&&callmanagergroupList.size() > 0) {
				for (int j = 0; j < callmanagergroupList.size(); j++) {
					// The first name never produces an add request; it reuses the built-in Default
					// group through update.
					if(j==0){
						update(data,callmanagergroupList.get(0));
					}
					else{
						AddCallManagerGroupReq req=new AddCallManagerGroupReq();
						JAXBElement<AddCallManagerGroupReq> callmanagergroupReq=factory.createAddCallManagerGroup(req);
						req.setSequence(CCTUtil.getUniqueLong());
						XCallManagerGroup xCallManagerGroup=new XCallManagerGroup();
						xCallManagerGroup.setName(callmanagergroupList.get(j));
						XCallManagerGroup.Members members=new XCallManagerGroup.Members();
						List<XCallManagerMember>member=members.getMember();
						// With servernum 1 or 2, no new group gets members, since only the values
						// 3, 4 and 5 have branches here.
						if(servernum==3&&j==1){				
							XCallManagerMember xCallManagerMember1=new XCallManagerMember();
							XFkType xFkType1 = new XFkType();
							xFkType1.setValue(getCallManagerName(data.getThirdcucm()));
							xCallManagerMember1.setCallManagerName(xFkType1);
							xCallManagerMember1.setPriority("0");
							member.add(xCallManagerMember1);
							
							XCallManagerMember xCallManagerMember2=new XCallManagerMember();
							XFkType xFkType2 = new XFkType();
							xFkType2.setValue(getCallManagerName(data.getSecondcucm()));
							xCallManagerMember2.setCallManagerName(xFkType2 );
							xCallManagerMember2.setPriority("1");
							member.add(xCallManagerMember2);
						}
						// With four servers the second group gets only the fourth cucm; with five
						// it gets the fourth at priority 0 and the fifth at priority 1.
						if(servernum==4&&j==1){
							XCallManagerMember xCallManagerMember1=new XCallManagerMember();
							XFkType xFkType1 = new XFkType();
							xFkType1.setValue(getCallManagerName(data.getFourthcucm()));
							xCallManagerMember1.setCallManagerName(xFkType1);
							xCallManagerMember1.setPriority("0");
							member.add(xCallManagerMember1);
						}
						if(servernum==5&&j==1){
							XCallManagerMember xCallManagerMember1=new XCallManagerMember();
							XFkType xFkType1 = new XFkType();
							xFkType1.setValue(getCallManagerName(data.getFourthcucm()));
							xCallManagerMember1.setCallManagerName(xFkType1);
							xCallManagerMember1.setPriority("0");
							member.add(xCallManagerMember1);
							
							XCallManagerMember xCallManagerMember2=new XCallManagerMember();
							XFkType xFkType2 = new XFkType();
							xFkType2.setValue(getCallManagerName(data.getFifthcucm()));
							xCallManagerMember2.setCallManagerName(xFkType2 );
							xCallManagerMember2.setPriority("1");
							member.add(xCallManagerMember2);
						}
						xCallManagerGroup.setMembers(members);
						req.setCallManagerGroup(xCallManagerGroup);
						//---------将对象转换为Xml字符串----------//
						Marshaller marshaller=context.createMarshaller();
						marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
						Writer out=new StringWriter();
						marshaller.marshal(
								callmanagergroupReq,
								out
						);
						String temp=out.toString();
						SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
				        out.flush();
				        out.close();
					}
				}
		}
		
	}
	
	/**
	 * 删除多余的Callmanagergroup
	 * @throws HttpConnectionException 
	 */
	public void remove(OverviewVO data) throws HttpConnectionException{
		String name;
		// Reverses add for the same list: index 0 is the name Default was renamed to, and the
		// later entries are the groups add created.
		List<String> callmanagergroupList = data.getCallManagerGroupList();
		if(callmanagergroupList!=null&&callmanagergroupList.size()>0){
		for(int j=0;j<callmanagergroupList.size();j++){
			name=callmanagergroupList.get(j);
			if(j==0){
				// This XML is built by hand rather than marshalled, so the name goes through
				// escapeXml. The first group is renamed back to Default instead of being removed,
				// because update gave it that name.
				String sAXLSOAPRequest="<ns:updateCallManagerGroup  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
				sAXLSOAPRequest+="<name>"+escapeXml(name)+"</name>";
				sAXLSOAPRequest+="<newName>Default</newName>";
				sAXLSOAPRequest+="</ns:updateCallManagerGroup>";
				
				try {
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				} catch (HttpConnectionException e) {
					// After a successful reconnect, the current request is sent once more. If
					// reconnecting fails, a new exception with a fixed message is thrown.
					if(!SendAxlMessage.reConnection()){
						throw new HttpConnectionException("Network  Disconnectioned");
					}else{
						SendAxlMessage.sendmessage(sAXLSOAPRequest);
					}
				}
			}
				
			else{
				String sAXLSOAPRequest="<ns:removeCallManagerGroup  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
				sAXLSOAPRequest+="<name>"+escapeXml(name)+"</name>";			
				sAXLSOAPRequest+="</ns:removeCallManagerGroup>";
				
				// Uses the same reconnect-and-resend handling as the rename above; if the resend
				// fails as well, its exception propagates and the remaining names in the list are
				// not processed.
				try {
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				} catch (HttpConnectionException e) {
					if(!SendAxlMessage.reConnection()){
						throw new HttpConnectionException("Network  Disconnectioned");
					}else{
						SendAxlMessage.sendmessage(sAXLSOAPRequest);
					}
				}
			
			}
		  }
		}
	}
	
	/**
	 * 转义XML特殊字符
	 */
	private static String escapeXml(String value){
		// A null value is returned as null; concatenating it into a request yields the text
		// "null".
		if(value==null){
			return null;
		}
		// The ampersand is replaced first so entities produced by the later replacements are not
		// escaped again. For example, "a<b" becomes "a&lt;b"; if the ampersand were handled last,
		// it would become "a&amp;lt;b".
		return value.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;")
				.replace("\"","&quot;").replace("'","&apos;");
	}
	
	/**
	 * 通过processnodename获取cucm名字
	 * @param processNodeName
	 * @return
	 * @throws HttpConnectionException 
	 */
	public String getCallManagerName(String processNodeName) throws HttpConnectionException{
		// Returns an empty string when the response has no callManager nodes or none has a
		// matching processNodeName.
		String callmanager="";
		String axlmessage="";
		String response="";
		
		axlmessage+="<axl:listCallManager xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage+=" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage+="sequence=\"12345\">";
		// The name criterion % asks for every call manager, so the wanted entry is picked locally
		// by comparing processNodeName.
		axlmessage+="<searchCriteria><name>%</name></searchCriteria><returnedTags><name/><processNodeName/></returnedTags>";
		axlmessage+="</axl:listCallManager>";
		// This uses the overload that takes credentials, host and port from the static CUCMServer
		// fields, unlike the single-argument sends elsewhere in this class.
		response=SendAxlMessage.sendmessage(CUCMServer.cucm_userid+":"+CUCMServer.cucm_password, CUCMServer.cucm_ip, CUCMServer.cucm_port, axlmessage);
		// Keeps only the text from the first "<?" onward. If the response lacks that marker,
		// indexOf gives -1 and substring throws StringIndexOutOfBoundsException.
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		// Stripping the ns namespace declaration and prefixes lets the XPath below name
		// listCallManagerResponse, return and callManager without a prefix.
		response=response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");
		response=response.replace("<ns:","<");
		response=response.replace("</ns:", "</");
		Document document=null;
		SAXReader reader = new SAXReader();		
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes = document.selectNodes("//soapenv:Envelope/soapenv:Body/listCallManagerResponse/return/callManager");			
				if(nodes!=null&&nodes.size()>0){				
				   for (int i = 0; i < nodes.size(); i++){
					   Node parentnode =nodes.get(i);
					   // Each callManager entry is reparsed as its own document, so //name and
					   // //processNodeName search only inside that entry rather than the whole
					   // response.
					   Document innerdocument=DocumentHelper.parseText(parentnode.asXML());
					   Node name=innerdocument.selectSingleNode("//name");				   					   					  					  
					   Node processNode=innerdocument.selectSingleNode("//processNodeName");					
					   // There is no break, so if several entries share the processNodeName, the
					   // name of the last one is returned.
					   if(processNodeName.equals(processNode.getText())){
						   callmanager=name.getText();
					   }
				   }
				   return callmanager;
				}
		} catch (DocumentException e) {
			// Parse errors are rethrown unchecked, so callers see a RuntimeException rather than
			// the declared HttpConnectionException.
			throw new RuntimeException(e);
		}
		return callmanager;
	}
}
