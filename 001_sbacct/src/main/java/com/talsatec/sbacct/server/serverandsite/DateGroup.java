/*
 * Turns the date/time group settings of an OverviewVO into AXL requests sent through
 * SendAxlMessage. add and remove first reduce the site list to distinct group names, each keeping
 * the time zone of its first site. add updates the group named "CMLocal" through modify and
 * creates every other named group through create. Both build a JAXB request with the overview's
 * separator, date and time formats and one phone NTP reference, marshal it to text and send it
 * after CCTUtil.RemoveTile. remove sends one removeDateTimeGroup request per name, reconnecting
 * and retrying once on a lost connection.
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
	 * Set only by the two-argument constructor; modify and create, and so add, need it and the
	 * factory, while remove uses neither.
	 */
	private JAXBContext context;

	private ObjectFactory factory;

	public DateGroup() {
		
	}

	public DateGroup(JAXBContext context, ObjectFactory factory) throws Exception {
		this.context = context;
		this.factory = factory;
	}

	public void add(OverviewVO data) throws Exception {
		List<SiteVo> Sites = data.getSiteInformationVOList();
		// For sites (A, Z1), (A, Z2), (B, Z3) the map becomes {A=Z1, B=Z3}; HashMap iteration
		// order then decides the order of the requests, not the site order.
		Map<String, String> map = new HashMap<String, String>();
		for (SiteVo vo : Sites) {
			String name = vo.getDateTimeGroupName();
			String value = vo.getDateTimeGroupTimeZone();
			if (!map.containsKey(name))
				map.put(name, value);
		}
		Iterator<String> it = map.keySet().iterator();
		while (it.hasNext()) {
			String groupname = it.next();
			String timeZone = map.get(groupname);
			
			// the built-in "CMLocal" group is updated, all others are created
			if (!CCTUtil.isEmptyStr(groupname)) {
				if ("CMLocal".equals(groupname)){
					modify(data, timeZone);
				}else{
					create(data, groupname, timeZone);
				}
			}
		}
	}

	/**
	 * Takes the time zone as a parameter because add passes the one collected for CMLocal; the
	 * separator, formats and NTP server come from the overview itself.
	 */
	public void modify(OverviewVO data, String timeZone) throws Exception {

		UpdateDateTimeGroupReq req = new UpdateDateTimeGroupReq();
		JAXBElement<UpdateDateTimeGroupReq> updateDateTimeGroupReq = factory
				.createUpdateDateTimeGroup(req);

		req.setSequence(CCTUtil.getUniqueLong());
		// The name is fixed, so this request changes only the time zone, formats and NTP reference
		// of CMLocal.
		req.setName("CMLocal");
		req.setTimeZone(timeZone);
		req.setSeparator(data.getDateTimeGroupSeparator().getValue());
		req.setDateformat(data.getDateTimeGroupDateFormat());
		req.setTimeFormat(data.getDateTimeGroupTimeFormat());

		UpdateDateTimeGroupReq.PhoneNtpReferences phonentpreferences = new UpdateDateTimeGroupReq.PhoneNtpReferences();
		List<XDateTimeGroupNtpReference> selectedPhoneNtpReference = phonentpreferences
				.getSelectedPhoneNtpReference();
		// The overview's NTP server is attached as the only phone NTP reference, at selection
		// order "1".
		XDateTimeGroupNtpReference xDateTimeGroupNtpReference = new XDateTimeGroupNtpReference();
		XFkType phoneNtpNam = new XFkType();
		phoneNtpNam.setValue(data.getNTPServerip());
		xDateTimeGroupNtpReference.setPhoneNtpName(phoneNtpNam);

		JAXBElement<String> selectedorder = factory
				.createXDateTimeGroupNtpReferenceSelectionOrder("1");
		xDateTimeGroupNtpReference.setSelectionOrder(selectedorder);
		selectedPhoneNtpReference.add(xDateTimeGroupNtpReference);
		req.setPhoneNtpReferences(phonentpreferences);

		Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		Writer out = new StringWriter();
		// Any exception from marshalling or sending goes to the caller; unlike removeDateGroup,
		// there is no reconnect and retry here.
		marshaller.marshal(updateDateTimeGroupReq, out);
		String temp = out.toString();
		SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
		out.flush();
		out.close();
	}

	public void create(OverviewVO data, String groupName, String timeZone)
			throws Exception {
		
		AddDateTimeGroupReq req = new AddDateTimeGroupReq();
		// Builds the same content as modify, but inside a new XDateTimeGroup that carries the
		// given name.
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
		XFkType phoneNtpNam = new XFkType();
		phoneNtpNam.setValue(data.getNTPServerip());
		xDateTimeGroupNtpReference.setPhoneNtpName(phoneNtpNam);

		JAXBElement<String> selectedorder = factory.createXDateTimeGroupNtpReferenceSelectionOrder("1");
		xDateTimeGroupNtpReference.setSelectionOrder(selectedorder);
		selectedPhoneNtpReference.add(xDateTimeGroupNtpReference);
		xDateTimeGroup.setPhoneNtpReferences(phonentpreferences);
		req.setDateTimeGroup(xDateTimeGroup);


		Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		Writer out = new StringWriter();
		marshaller.marshal(addDateTimeGroupReq, out);
		String temp = out.toString();
		SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
		out.flush();
		out.close();
	}

	public void remove(OverviewVO data) throws Exception {
		// Deduplicates exactly as add does, so a name shared by several sites gets a single remove
		// request.
		List<SiteVo> Sites = data.getSiteInformationVOList();

		Map<String, String> map = new HashMap<String, String>();
		for (SiteVo vo : Sites) {
			String name = vo.getDateTimeGroupName();
			String value = vo.getDateTimeGroupTimeZone();
			if (!map.containsKey(name))
				map.put(name, value);
		}
		Iterator<String> it = map.keySet().iterator();
		while (it.hasNext()) {
			String groupname = it.next();
			removeDateGroup(groupname);
		}

	}

	private void removeDateGroup(String groupname) throws Exception {

		// the built-in "CMLocal" group is never removed, and an empty name sends nothing
		if (!CCTUtil.isEmptyStr(groupname)) {
			if( "CMLocal".equals(groupname))
				return;
		} else {
			return;
		}
		String sAXLSOAPRequest = "<ns:removeDateTimeGroup   xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
		// The name goes into hand-built XML, so it is escaped first; e.g. "A&B" becomes "A&amp;B".
		sAXLSOAPRequest += "<name>" + escapeXml(groupname) + "</name>";
		sAXLSOAPRequest += "</ns:removeDateTimeGroup >";
		try {
			SendAxlMessage.sendmessage(sAXLSOAPRequest);
		} catch (HttpConnectionException e) {
			// On a lost connection, it reconnects and retries the same request once. A failed
			// reconnect throws a new HttpConnectionException in place of the first.
			if (SendAxlMessage.reConnection())
				SendAxlMessage.sendmessage(sAXLSOAPRequest);
			else
				throw new HttpConnectionException("Network  Disconnectioned");
		}
	}

	/**
	 * "&" must be replaced first. Otherwise the entities added by later replacements would be
	 * escaped again, turning "<" into "&amp;lt;". null is returned as null.
	 */
	private static String escapeXml(String text) {
		if (text == null)
			return null;
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
