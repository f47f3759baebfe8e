/*
 * Builds date/time group requests from an OverviewVO and sends them with SendAxlMessage. add picks
 * the action by group name: "CMLocal" is updated in place by modify, any other non-empty name is
 * created by create, and an empty name does nothing. modify and create fill JAXB request objects
 * from the same OverviewVO fields, attach a single phone NTP reference, marshal with the stored
 * JAXBContext and ObjectFactory, and send the text after CCTUtil.RemoveTile. remove builds its
 * request text by hand, skips "CMLocal" and empty names, and tries again after a successful
 * reconnection.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.vo.AddDateTimeGroupReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.UpdateDateTimeGroupReq;
import com.talsatec.sbacct.vo.XDateTimeGroup;
import com.talsatec.sbacct.vo.XDateTimeGroupNtpReference;
import com.talsatec.sbacct.vo.XFkType;

import java.io.StringWriter;
import java.io.Writer;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

public class DateGroup {
	private JAXBContext context;
	private ObjectFactory factory;
	/**
	 * Leaves context and factory null. modify and create use both, so they need the two-argument
	 * constructor.
	 */
	public DateGroup(){
		
	}
	public DateGroup(JAXBContext context, ObjectFactory factory)throws Exception{
		this.context = context;
		this.factory = factory;
	}

	public void add(OverviewVO data) throws Exception{
		//判断dategroup
		String groupname = data.getDateTimeGroupName();
		if(!CCTUtil.isEmptyStr(groupname)){
			if("CMLocal".equals(groupname)){
				//修改默认的dategroup
				modify(data);
			}else{
				//增加现成组
				create(data);
			}
		}
	}
	
	public void modify(OverviewVO data)throws Exception{
		UpdateDateTimeGroupReq req = new UpdateDateTimeGroupReq();
		// The element wraps req itself, so the fields set below are part of what gets marshalled.
		JAXBElement<UpdateDateTimeGroupReq> updateDateTimeGroupReq = factory.createUpdateDateTimeGroup(req);
		//set sequence
		req.setSequence(CCTUtil.getUniqueLong());
		req.setName("CMLocal");
		//timezone
		req.setTimeZone(data.getDateTimeGroupTimeZone());
		//separator
		req.setSeparator(data.getDateTimeGroupSeparator().getValue());
		//date format
		req.setDateformat(data.getDateTimeGroupDateFormat());
		//time format
		req.setTimeFormat(data.getDateTimeGroupTimeFormat());
		//ntp server ip
		UpdateDateTimeGroupReq.PhoneNtpReferences phonentpreferences = new UpdateDateTimeGroupReq.PhoneNtpReferences();
		// The reference is added to the list returned by the getter; no setter for the list is
		// used.
		List<XDateTimeGroupNtpReference> selectedPhoneNtpReference = phonentpreferences.getSelectedPhoneNtpReference();
		XDateTimeGroupNtpReference xDateTimeGroupNtpReference =new XDateTimeGroupNtpReference();
		XFkType phoneNtpNam = new XFkType();
		phoneNtpNam.setValue(data.getNTPServerip());
		xDateTimeGroupNtpReference.setPhoneNtpName(phoneNtpNam);
		// Selection order "1" makes this one NTP server the first choice for phones.
		JAXBElement<String> selectedorder = factory.createXDateTimeGroupNtpReferenceSelectionOrder("1");
		xDateTimeGroupNtpReference.setSelectionOrder(selectedorder);
		selectedPhoneNtpReference.add(xDateTimeGroupNtpReference);
		req.setPhoneNtpReferences(phonentpreferences);
		//send msg
		Marshaller marshaller = context.createMarshaller();
		// The request is marshalled to a string, so the text can go through RemoveTile before it
		// is sent.
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE); 
		Writer out = new StringWriter();
		marshaller.marshal(updateDateTimeGroupReq, out);
		String temp = out.toString();
		SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
		out.flush();
		out.close();
		
	}
	public void create(OverviewVO data)throws Exception{
		AddDateTimeGroupReq req = new AddDateTimeGroupReq();
		// Wrapping the request before filling it works the same way as in modify.
		JAXBElement<AddDateTimeGroupReq> addDateTimeGroupReq = factory.createAddDateTimeGroup(req);
		//set sequence
		req.setSequence(CCTUtil.getUniqueLong());
		XDateTimeGroup xDateTimeGroup = new XDateTimeGroup();
		//set group name
		xDateTimeGroup.setName(data.getDateTimeGroupName());
		//set timezone
		xDateTimeGroup.setTimeZone(data.getDateTimeGroupTimeZone());
		//separator
		xDateTimeGroup.setSeparator(data.getDateTimeGroupSeparator().getValue());
		//date format
		xDateTimeGroup.setDateformat(data.getDateTimeGroupDateFormat());
		//time format
		xDateTimeGroup.setTimeFormat(data.getDateTimeGroupTimeFormat());
		//ntp server ip
		XDateTimeGroup.PhoneNtpReferences phonentpreferences = new XDateTimeGroup.PhoneNtpReferences();
		List<XDateTimeGroupNtpReference> selectedPhoneNtpReference = phonentpreferences.getSelectedPhoneNtpReference();
		XDateTimeGroupNtpReference xDateTimeGroupNtpReference =new XDateTimeGroupNtpReference();
		XFkType phoneNtpNam = new XFkType();
		phoneNtpNam.setValue(data.getNTPServerip());
		xDateTimeGroupNtpReference.setPhoneNtpName(phoneNtpNam);
		JAXBElement<String> selectedorder = factory.createXDateTimeGroupNtpReferenceSelectionOrder("1");
		xDateTimeGroupNtpReference.setSelectionOrder(selectedorder);
		selectedPhoneNtpReference.add(xDateTimeGroupNtpReference);
		xDateTimeGroup.setPhoneNtpReferences(phonentpreferences);
		//set date time group
		req.setDateTimeGroup(xDateTimeGroup);
		//send msg
		Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE); 
		Writer out = new StringWriter();
		marshaller.marshal(addDateTimeGroupReq, out);
		String temp = out.toString();
		SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
		out.flush();
		out.close();
	}

	/**
	 * Only named groups other than "CMLocal" are removed, so the default group is never deleted.
	 */
	public void remove(OverviewVO data)throws Exception{
		//判断dategroup
		String groupname = data.getDateTimeGroupName();
		if(!CCTUtil.isEmptyStr(groupname)){
			if("CMLocal".equals(groupname)){
				//do nothing
				return;
			}
		}else{
			return;
		}
		String sAXLSOAPRequest="<ns:removeDateTimeGroup  "+" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
		// The name is placed straight into XML text, so it is escaped first.
		sAXLSOAPRequest+="<name>"+escapeXml(groupname)+"</name>";
		sAXLSOAPRequest+="</ns:removeDateTimeGroup >";
		try{
			SendAxlMessage.sendmessage(sAXLSOAPRequest);
		}catch(HttpConnectionException e){
			// After a successful reconnection, the whole remove call runs again with the same
			// data. If reconnection fails, a new HttpConnectionException is thrown instead.
			if(SendAxlMessage.reConnection()){
				remove(data);
			}else{
				throw new HttpConnectionException("Network  Disconnectioned");
			}
		}
	}

	//escape text placed into the hand-built request
	private static String escapeXml(String text){
		if(text == null){
			return null;
		}
		// "&" must be replaced first. Otherwise the "&" inside "&lt;" and "&gt;" would be escaped
		// a second time. Quotes are left as is, which is enough for element text.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
