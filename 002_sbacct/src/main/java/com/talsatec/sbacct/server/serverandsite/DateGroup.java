/*
 * Pushes the date-time groups named by an overview's site list to the AXL service. add and remove
 * first reduce the sites to one entry per group name and time zone. add then either updates the
 * built-in CMLocal group through modify or creates a new group through create, while remove
 * deletes every group except CMLocal. modify and create marshal a JAXB request with the shared
 * context and factory and send it through SendAxlMessage, whereas removeDateGroup builds its
 * request as a raw string.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

public class DateGroup {
	/**
	 * A fresh marshaller is created from this context for each request in modify and create;
	 * factory wraps each request object in its JAXB root element.
	 */
	private JAXBContext context;
	private ObjectFactory factory;

	/**
	 * Leaves context and factory null, so remove is the only public method an instance made this
	 * way can run; add, modify and create dereference both.
	 */
	public DateGroup() {
		
	}
	
	public DateGroup(JAXBContext context,ObjectFactory factory) throws Exception{
		this.context = context;
		this.factory = factory;
	}
	
	public void add(OverviewVO data) throws Exception
	{
		// Groups sites by date-time group name. The first zone seen keeps the plain name, and a
		// later different zone adds a key of name, underscore and zone. For example, sites (Paris,
		// A), (Paris, B), (Paris, B) give {Paris=A, Paris_B=B}; repeats of a pair collapse to one
		// entry.
		List<SiteVo> Sites = data.getSiteInformationVOList();
		Map<String,String> map = new HashMap<String,String>();
		for(SiteVo vo : Sites)
		{
			String name = vo.getDateTimeGroupName();
			String value = vo.getDateTimeGroupTimeZone();
			if(map.containsKey(name))
			{
				if(!map.get(name).equals(value))
				{
					if(!map.containsKey(name + "_" + value))
					{
						map.put(name + "_" + value, value);
					}
				}
			}
			else
			{
				map.put(name, value);
			}
		}
		// HashMap key order is unspecified, so the order in which requests are sent is unspecified
		// too.
		Iterator it = map.keySet().iterator();
		while(it.hasNext())
		{
			String groupname = (String) it.next();
			String timeZone = map.get(groupname);
			// Slashes in a key, including those from a zone in a suffixed key, become underscores,
			// so Paris_A/B is sent as Paris_A_B; remove applies the same rewrite and so targets
			// the same names.
			if(groupname.contains("/"))
			{
				groupname = groupname.replace("/", "_");
			}
			if(!CCTUtil.isEmptyStr(groupname))
			{

				// CMLocal is updated in place rather than created; every other name becomes a new
				// group with the zone mapped to its key.
				if("CMLocal".equals(groupname))
				{
					modify(data,timeZone);
				}
				else
				{
					create(data,groupname,timeZone);				
				}
			}
		}
	}
	
	public void modify(OverviewVO data,String timeZone) throws Exception
	{
		// The JAXB element wraps req before its fields are set; it holds that same object, so the
		// setters below still show up in the marshalled output.
		UpdateDateTimeGroupReq req = new UpdateDateTimeGroupReq();
		JAXBElement<UpdateDateTimeGroupReq> updateDateTimeGroupReq = factory.createUpdateDateTimeGroup(req);
		req.setSequence(CCTUtil.getUniqueLong());
		req.setName("CMLocal");
		req.setTimeZone(timeZone);
		req.setSeparator(data.getDateTimeGroupSeparator().getValue());
		req.setDateformat(data.getDateTimeGroupDateFormat());
		req.setTimeFormat(data.getDateTimeGroupTimeFormat());
		// A single phone NTP reference is attached, named by the overview's NTP server address,
		// with selection order 1.
		UpdateDateTimeGroupReq.PhoneNtpReferences phonentpreferences = new UpdateDateTimeGroupReq.PhoneNtpReferences();
		List<XDateTimeGroupNtpReference> selectedPhoneNtpReference = phonentpreferences
				.getSelectedPhoneNtpReference();
		XDateTimeGroupNtpReference xDateTimeGroupNtpReference = new XDateTimeGroupNtpReference();
		XFkType phoneNtpNam= new XFkType();
		phoneNtpNam.setValue(data.getNTPServerip());
		xDateTimeGroupNtpReference.setPhoneNtpName(phoneNtpNam);
		JAXBElement<String> selectedorder = factory.createXDateTimeGroupNtpReferenceSelectionOrder("1");
		xDateTimeGroupNtpReference.setSelectionOrder(selectedorder);	
		selectedPhoneNtpReference.add(xDateTimeGroupNtpReference);
		req.setPhoneNtpReferences(phonentpreferences);
		// Output is formatted, then passed through CCTUtil.RemoveTile before sending; an
		// HttpConnectionException from the send reaches the caller with no reconnect attempt.
		Marshaller marshaller = this.context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		Writer out = new StringWriter();
		marshaller.marshal(updateDateTimeGroupReq,out);
		String temp = out.toString();
		SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
		out.flush();
		out.close();
	}
	
	/**
	 * Sends the same settings as modify, but nests them in a new XDateTimeGroup named groupName
	 * inside an add request; separator, formats and NTP server come from the overview, not from
	 * the site.
	 */
	public void create(OverviewVO data,String groupName,String timeZone) throws Exception
	{
		AddDateTimeGroupReq req = new AddDateTimeGroupReq();
		JAXBElement<AddDateTimeGroupReq> addDateTimeGroupReq = factory.createAddDateTimeGroup(req);
		req.setSequence(CCTUtil.getUniqueLong());
		XDateTimeGroup xDateTimeGroup = new XDateTimeGroup();
		xDateTimeGroup.setName(groupName);
		xDateTimeGroup.setTimeZone(timeZone);
		xDateTimeGroup.setSeparator(data.getDateTimeGroupSeparator().getValue());
		xDateTimeGroup.setDateformat(data.getDateTimeGroupDateFormat());
		xDateTimeGroup.setTimeFormat(data.getDateTimeGroupTimeFormat());
		XDateTimeGroup.PhoneNtpReferences phonentpreferences = new XDateTimeGroup.PhoneNtpReferences();
		List<XDateTimeGroupNtpReference> selectedPhoneNtpReference = phonentpreferences
				.getSelectedPhoneNtpReference();
		XDateTimeGroupNtpReference xDateTimeGroupNtpReference = new XDateTimeGroupNtpReference();
		XFkType phoneNtpNam= new XFkType();
		phoneNtpNam.setValue(data.getNTPServerip());
		xDateTimeGroupNtpReference.setPhoneNtpName(phoneNtpNam);
		JAXBElement<String> selectedorder = factory.createXDateTimeGroupNtpReferenceSelectionOrder("1");
		xDateTimeGroupNtpReference.setSelectionOrder(selectedorder);	
		selectedPhoneNtpReference.add(xDateTimeGroupNtpReference);
		xDateTimeGroup.setPhoneNtpReferences(phonentpreferences);
		req.setDateTimeGroup(xDateTimeGroup);
		Marshaller marshaller = this.context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		Writer out = new StringWriter();
		marshaller.marshal(addDateTimeGroupReq,out);
		String temp = out.toString();
		SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
		out.flush();
		out.close();
	}
	
	public void remove(OverviewVO data) throws Exception
	{
		// Builds the same name-to-zone map as add, so the suffixed names removed here match the
		// ones add created.
		List<SiteVo> Sites = data.getSiteInformationVOList();
		Map<String,String> map = new HashMap<String,String>();
		for(SiteVo vo : Sites)
		{
			String name = vo.getDateTimeGroupName();
			String value = vo.getDateTimeGroupTimeZone();
			if(map.containsKey(name))
			{
				if(!map.get(name).equals(value))
				{
					if(!map.containsKey(name + "_" + value))
					{
						map.put(name + "_" + value, value);
					}
				}
			}
			else
			{
				map.put(name, value);
			}
		}
		Iterator it = map.keySet().iterator();
		while(it.hasNext())
		{
			String groupname = (String) it.next();
			if(groupname.contains("/"))
			{
				groupname = groupname.replace("/", "_");
			}
			removeDateGroup(groupname);		
		}
	}
	
	/**
	 * The CMLocal check applies only to non-empty names: CMLocal is never removed, and any other
	 * name, an empty one included, is sent. Ampersand is escaped first so the entities added for <
	 * and > are not escaped again.
	 */
	private void removeDateGroup(String groupname) throws Exception
	{
		if(!CCTUtil.isEmptyStr(groupname))
		{
			if("CMLocal".equals(groupname))
			{
				return;
			}
		}
	    String  sAXLSOAPRequest = "<ns:removeDateTimeGroup   xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
	    sAXLSOAPRequest = sAXLSOAPRequest + "<name>" + groupname.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</name>";
	    sAXLSOAPRequest = sAXLSOAPRequest + "</ns:removeDateTimeGroup >";
	    try{
	        SendAxlMessage.sendmessage(sAXLSOAPRequest);
	    } catch (HttpConnectionException e) {
	    	// Retries once after a successful reconnection. Otherwise a new exception
	    	// replaces the original one.
	    	if(SendAxlMessage.reConnection())
	    	{
	    		SendAxlMessage.sendmessage(sAXLSOAPRequest);
	    	}
	    	else
	    	{
	    		throw new HttpConnectionException("Network  Disconnectioned");
	    	}
		}
	}
}
