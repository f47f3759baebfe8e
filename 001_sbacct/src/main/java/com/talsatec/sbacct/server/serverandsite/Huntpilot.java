/*
 * Builds and sends the AXL requests that add or remove one hunt pilot, taking its settings from
 * the first data row of a template huntpilot.csv. The constructor maps each expected header name
 * to a column index once, and add and remove then read row 1 through those indexes. add fills an
 * XHuntPilot through the ObjectFactory, marshals the wrapped AddHuntPilotReq with the JAXBContext
 * and sends the XML through SendAxlMessage. remove builds its XML by string concatenation. When a
 * send fails with HttpConnectionException, both methods reconnect and retry, and add calls remove
 * first so that a partly created pilot is cleared before the add is sent again.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyException;
import com.talsatec.sbacct.vo.AddHuntPilotReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.XFkType;
import com.talsatec.sbacct.vo.XHuntPilot;

import java.io.StringWriter;
import java.io.Writer;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Represents HuntPilot
 * 
 * @ClassName Huntpilot
 * @Description
 * 
 *              generate add xml body
 * 
 *              and remove body
 * @field huntpilot :read huntpilot.csv of the template
 * 
 *        headerData :header.String to Array
 * 
 *        map: huntpilot header name to column index
 * @field pattern.... :huntpilot data position
 * @field context:used to create marshaller
 * @field factory:CCMobjectfactory
 */
public class Huntpilot {
	private static final Log logger = LogFactory.getLog("mainlog");
	/**
	 * Template CSV: row 0 is the header and row 1 holds the values used by add and remove.
	 */
	private Csv huntpilot;
	private String[] headerData;
	/**
	 * Header name to column index, with the index stored as a string and parsed by the
	 * constructor.
	 */
	private Map<String, String> map;
	/**
	 * This field and each int field after it hold a column index into a CSV row, set once by the
	 * constructor.
	 */
	private int pattern;
	private int description;
	private int routePartition;
	private int blockEnable;
	private int calledPartyTransformationMask;
	private int callingPartyTransformationMask;
	private int useCallingPartyPhoneMask;
	private int callingPartyPrefixDigits;
	private int digitDiscardInstruction;
	private int routeFilter;
	private int callingLinePresentationBit;
	private int callingNamePresentationBit;
	private int connectedLinePresentationBit;
	private int connectedNamePresentationBit;
	private int patternPrecedence;
	private int provideOutsideDialtone;
	private int patternUrgency;
	private int callingPartyNumberingPlan;
	private int callingPartyNumberType;
	private int calledPartyNumberingPlan;
	private int calledPartyNumberType;
	private int huntList;
	private int callingSearchSpace;
	private int destination;
	private int alertingName;
	private int asciiAlertingName;
	private int e164Mask;
	private int usePersonalPreferences;
	private int noanswerdestination;
	private int noanswercallingSearchSpace;
	private int busyusePersonalPreferences;
	private int busydestination;
	private int busycallingSearchSpace;
	/**
	 * Used by add to create a new Marshaller on each call.
	 */
	private JAXBContext context;
	/**
	 * Creates the JAXBElement wrappers that the optional and foreign-key fields of the request
	 * need.
	 */
	private ObjectFactory factory;

	/**
	 * Leaves huntpilot, map and the factories null, so add and remove can only be called on an
	 * instance made by the two-argument constructor.
	 */
	public Huntpilot() {
	}

	/**
	 * Construct Function to read huntpilot.csv header to column positions
	 * 
	 * @param context
	 * @param factory
	 * @throws Exception
	 */
	public Huntpilot(JAXBContext context, ObjectFactory factory) throws Exception {
		// The template path is built from Global.base_path and Global.temptemplatename, so those
		// globals must be set before construction.
		huntpilot = new Csv(Global.base_path + "/" + Global.temptemplatename + "/" + "huntpilot.csv");
		// The expected column names come from the comma-separated Global.huntpilot_header.
		headerData = Global.huntpilot_header.split(",");
		// Reads row 0 as the header; a null result means the header does not match, and
		// construction stops with MyException.
		map = huntpilot.getHeaderColumIndex(0, headerData);
		if (map == null)
			throw new MyException("huntpilot.csv" + "   header error!");
		// Each name must be a key in map; a missing key gives null, and Integer.parseInt(null)
		// throws NumberFormatException, so construction fails if any expected column is absent.
		pattern = Integer.parseInt(map.get("HUNT PILOT"));
		description = Integer.parseInt(map.get("DESCRIPTION"));
		routePartition = Integer.parseInt(map.get("ROUTE PARTITION"));
		blockEnable = Integer.parseInt(map.get("BLOCKTHIS PATTERN"));
		calledPartyTransformationMask = Integer.parseInt(map.get("CALLED PARTY TRANSFORM MASK"));
		callingPartyTransformationMask = Integer.parseInt(map.get("CALLING PARTY TRANSFORM MASK"));
		useCallingPartyPhoneMask = Integer.parseInt(map.get("USE CALLING PARTY EXTERNAL PHONE NUMBER MASK"));
		callingPartyPrefixDigits = Integer.parseInt(map.get("CALLING PARTY PREFIX DIGITS"));
		digitDiscardInstruction = Integer.parseInt(map.get("DISCARD DIGITS"));
		routeFilter = Integer.parseInt(map.get("ROUTE FILTER"));

		callingLinePresentationBit = Integer.parseInt(map.get("CALLING LINE ID PRESENTATION"));
		callingNamePresentationBit = Integer.parseInt(map.get("CALLING NAME PRESENTATION"));
		connectedLinePresentationBit = Integer.parseInt(map.get("CONNECTED LINE ID PRESENTATION"));
		connectedNamePresentationBit = Integer.parseInt(map.get("CONNECTED NAME PRESENTATION"));
		patternPrecedence = Integer.parseInt(map.get("MLPP PRECEDENCE"));
		provideOutsideDialtone = Integer.parseInt(map.get("PROVIDE OUTSIDE DIAL TONE"));
		patternUrgency = Integer.parseInt(map.get("URGENT PRIORITY"));
		callingPartyNumberingPlan = Integer.parseInt(map.get("CALLING PARTY NUMBERING PLAN"));
		callingPartyNumberType = Integer.parseInt(map.get("CALLING PARTY IE NUMBER TYPE"));
		calledPartyNumberingPlan = Integer.parseInt(map.get("CALLED PARTY NUMBERING PLAN"));
		calledPartyNumberType = Integer.parseInt(map.get("CALLED PARTY IE NUMBER TYPE"));
		huntList = Integer.parseInt(map.get("HUNT LIST 1"));
		// The callingSearchSpace and destination indexes point to the park monitor forward no
		// retrieve columns, and add uses them only for ParkMonForwardNoRetrieve.
		callingSearchSpace = Integer.parseInt(map.get("PARK MONITOR FORWARD NO RETRIEVE CSS"));
		destination = Integer.parseInt(map.get("PARK MONITOR FORWARD NO RETRIEVE DESTINATION"));
		alertingName = Integer.parseInt(map.get("ALERTING NAME"));
		asciiAlertingName = Integer.parseInt(map.get("ASCII ALERTING NAME"));
		e164Mask = Integer.parseInt(map.get("EXTERNAL NUMBER MASK 1"));
		// The next three indexes feed ForwardHuntNoAnswer and the three after them feed
		// ForwardHuntBusy.
		usePersonalPreferences = Integer.parseInt(map.get("FORWARD HUNT NO ANSWER USE PERSONAL PREFERENCES"));
		noanswerdestination = Integer.parseInt(map.get("FORWARD HUNT NO ANSWER DESTINATION"));
		noanswercallingSearchSpace = Integer.parseInt(map.get("FORWARD HUNT NO ANSWER CSS"));
		busyusePersonalPreferences = Integer.parseInt(map.get("FORWARD HUNT BUSY USE PERSONAL PREFERENCES"));
		busydestination = Integer.parseInt(map.get("FORWARD HUNT BUSY DESTINATION"));
		busycallingSearchSpace = Integer.parseInt(map.get("FORWARD HUNT BUSY CSS"));
		this.context = context;
		this.factory = factory;

	}

	/** generate add xml body and send it */
	public void add(OverviewVO data) throws Exception {
		// Row count must exceed 1, that is a header plus at least one data row; otherwise nothing
		// is sent. Only row 1 is used, and later rows are ignored.
		if (huntpilot.getRowNum() > 1) {
			String[] value = huntpilot.getValueByRow(1);
			AddHuntPilotReq req = new AddHuntPilotReq();
			// The wrapper holds req itself, so the hunt pilot set on req further down is included
			// when the wrapper is marshalled.
			JAXBElement<AddHuntPilotReq> addhuntpilotReq = factory.createAddHuntPilot(req);
			// unique sequence
			req.setSequence(CCTUtil.getUniqueLong());
			// HuntPilot data
			XHuntPilot xhuntpilot = new XHuntPilot();
			// The pattern comes from the caller's OverviewVO and not from the CSV, so add and
			// remove with the same data target the same pilot.
			xhuntpilot.setPattern(data.getHuntpilotport());
			// Description is copied even when the cell is empty, while every field below is set
			// only when its cell is non-empty.
			xhuntpilot.setDescription(value[description]);
			// Empty cells are skipped so that the field stays unset on the request object.
			if (!CCTUtil.isEmptyStr(value[routePartition])) {
				// Foreign-key values such as this partition are wrapped in XFkType and then in a
				// JAXBElement from the factory.
				XFkType routePartitionName = new XFkType();
				routePartitionName.setValue(value[routePartition]);
				JAXBElement<XFkType> FKroutePartitionName = factory.createXHuntPilotRoutePartitionName(routePartitionName);
				xhuntpilot.setRoutePartitionName(FKroutePartitionName);
			}

			if (!CCTUtil.isEmptyStr(value[blockEnable])) {
				xhuntpilot.setBlockEnable(value[blockEnable]);

			}
			// Plain string fields that the factory exposes as elements are wrapped in
			// JAXBElement<String>, not XFkType.
			if (!CCTUtil.isEmptyStr(value[calledPartyTransformationMask])) {
				JAXBElement<String> FKcalledPartyTransformationMaskName = factory
						.createXHuntPilotCalledPartyTransformationMask(value[calledPartyTransformationMask]);
				xhuntpilot.setCalledPartyTransformationMask(FKcalledPartyTransformationMaskName);
			}
			if (!CCTUtil.isEmptyStr(value[callingPartyTransformationMask])) {
				JAXBElement<String> FKcallingPartyTransformationMaskName = factory
						.createXHuntPilotCallingPartyTransformationMask(value[callingPartyTransformationMask]);
				xhuntpilot.setCallingPartyTransformationMask(FKcallingPartyTransformationMaskName);
			}
			if (!CCTUtil.isEmptyStr(value[useCallingPartyPhoneMask])) {
				xhuntpilot.setUseCallingPartyPhoneMask(value[useCallingPartyPhoneMask]);
			}
			if (!CCTUtil.isEmptyStr(value[callingPartyPrefixDigits])) {
				JAXBElement<String> FKcallingPartyPrefixDigitsName = factory
						.createXHuntPilotCallingPartyPrefixDigits(value[callingPartyPrefixDigits]);
				xhuntpilot.setCallingPartyPrefixDigits(FKcallingPartyPrefixDigitsName);
			}
			if (!CCTUtil.isEmptyStr(value[digitDiscardInstruction])) {
				XFkType digitDiscardInstructionName = new XFkType();
				digitDiscardInstructionName.setValue(value[digitDiscardInstruction]);
				JAXBElement<XFkType> FKdigitDiscardInstructionName = factory
						.createXHuntPilotDigitDiscardInstructionName(digitDiscardInstructionName);
				xhuntpilot.setDigitDiscardInstructionName(FKdigitDiscardInstructionName);

			}
			if (!CCTUtil.isEmptyStr(value[routeFilter])) {
				XFkType routeFilterName = new XFkType();
				routeFilterName.setValue(value[routeFilter]);
				JAXBElement<XFkType> FKrouteFilterName = factory.createXHuntPilotRouteFilterName(routeFilterName);
				xhuntpilot.setRouteFilterName(FKrouteFilterName);

			}
			if (!CCTUtil.isEmptyStr(value[callingLinePresentationBit])) {
				xhuntpilot.setCallingLinePresentationBit(value[callingLinePresentationBit]);
			}
			if (!CCTUtil.isEmptyStr(value[callingNamePresentationBit])) {
				xhuntpilot.setCallingNamePresentationBit(value[callingNamePresentationBit]);

			}
			if (!CCTUtil.isEmptyStr(value[connectedLinePresentationBit])) {
				xhuntpilot.setConnectedLinePresentationBit(value[connectedLinePresentationBit]);

			}
			if (!CCTUtil.isEmptyStr(value[connectedNamePresentationBit])) {
				xhuntpilot.setConnectedNamePresentationBit(value[connectedNamePresentationBit]);

			}
			if (!CCTUtil.isEmptyStr(value[patternPrecedence])) {
				xhuntpilot.setPatternPrecedence(value[patternPrecedence]);

			}
			if (!CCTUtil.isEmptyStr(value[provideOutsideDialtone])) {
				xhuntpilot.setProvideOutsideDialtone(value[provideOutsideDialtone]);

			}
			if (!CCTUtil.isEmptyStr(value[patternUrgency])) {
				xhuntpilot.setPatternUrgency(value[patternUrgency]);

			}
			if (!CCTUtil.isEmptyStr(value[callingPartyNumberingPlan])) {
				xhuntpilot.setCallingPartyNumberingPlan(value[callingPartyNumberingPlan]);

			}
			if (!CCTUtil.isEmptyStr(value[callingPartyNumberType])) {
				xhuntpilot.setCallingPartyNumberType(value[callingPartyNumberType]);

			}
			if (!CCTUtil.isEmptyStr(value[calledPartyNumberingPlan])) {
				xhuntpilot.setCalledPartyNumberingPlan(value[calledPartyNumberingPlan]);

			}
			if (!CCTUtil.isEmptyStr(value[calledPartyNumberType])) {
				xhuntpilot.setCalledPartyNumberType(value[calledPartyNumberType]);

			}
			// The hunt list is set as a bare XFkType, with no JAXBElement wrapper.
			if (!CCTUtil.isEmptyStr(value[huntList])) {
				XFkType huntListName = new XFkType();
				huntListName.setValue(value[huntList]);
				xhuntpilot.setHuntListName(huntListName);

			}
			// This child object is attached even when both of its cells are empty, so the request
			// always carries it; ForwardHuntNoAnswer and ForwardHuntBusy below follow the same
			// pattern.
			XHuntPilot.ParkMonForwardNoRetrieve parkMonForwardNoRetrieve = new XHuntPilot.ParkMonForwardNoRetrieve();
			if (!CCTUtil.isEmptyStr(value[callingSearchSpace])) {
				XFkType callingSearchSpaceName = new XFkType();
				callingSearchSpaceName.setValue(value[callingSearchSpace]);
				JAXBElement<XFkType> FKcallingSearchSpaceName = factory
						.createXHuntPilotParkMonForwardNoRetrieveCallingSearchSpaceName(callingSearchSpaceName);
				parkMonForwardNoRetrieve.setCallingSearchSpaceName(FKcallingSearchSpaceName);

			}
			if (!CCTUtil.isEmptyStr(value[destination])) {
				JAXBElement<String> FKdestinationName = factory
						.createXHuntPilotParkMonForwardNoRetrieveDestination(value[destination]);
				parkMonForwardNoRetrieve.setDestination(FKdestinationName);

			}
			xhuntpilot.setParkMonForwardNoRetrieve(parkMonForwardNoRetrieve);
			if (!CCTUtil.isEmptyStr(value[alertingName])) {
				xhuntpilot.setAlertingName(value[alertingName]);

			}
			if (!CCTUtil.isEmptyStr(value[asciiAlertingName])) {
				xhuntpilot.setAsciiAlertingName(value[asciiAlertingName]);

			}
			if (!CCTUtil.isEmptyStr(value[e164Mask])) {
				JAXBElement<String> FKe164MaskName = factory.createXHuntPilotE164Mask(value[e164Mask]);
				xhuntpilot.setE164Mask(FKe164MaskName);

			}
			XHuntPilot.ForwardHuntNoAnswer forwardHuntNoAnswer = new XHuntPilot.ForwardHuntNoAnswer();
			if (!CCTUtil.isEmptyStr(value[usePersonalPreferences])) {
				forwardHuntNoAnswer.setUsePersonalPreferences(value[usePersonalPreferences]);

			}
			if (!CCTUtil.isEmptyStr(value[noanswerdestination])) {
				JAXBElement<String> FKnoanswerdestinationName = factory
						.createXHuntPilotForwardHuntNoAnswerDestination(value[noanswerdestination]);
				forwardHuntNoAnswer.setDestination(FKnoanswerdestinationName);

			}
			if (!CCTUtil.isEmptyStr(value[noanswercallingSearchSpace])) {
				XFkType noanswercallingSearchSpaceName = new XFkType();
				noanswercallingSearchSpaceName.setValue(value[noanswercallingSearchSpace]);
				JAXBElement<XFkType> FKnoanswercallingSearchSpaceName = factory
						.createXHuntPilotForwardHuntNoAnswerCallingSearchSpaceName(noanswercallingSearchSpaceName);
				forwardHuntNoAnswer.setCallingSearchSpaceName(FKnoanswercallingSearchSpaceName);

			}
			xhuntpilot.setForwardHuntNoAnswer(forwardHuntNoAnswer);
			XHuntPilot.ForwardHuntBusy forwardHuntBusy = new XHuntPilot.ForwardHuntBusy();
			if (!CCTUtil.isEmptyStr(value[busyusePersonalPreferences])) {
				forwardHuntBusy.setUsePersonalPreferences(value[busyusePersonalPreferences]);

			}
			if (!CCTUtil.isEmptyStr(value[busydestination])) {
				JAXBElement<String> FKbusydestinationName = factory
						.createXHuntPilotForwardHuntBusyDestination(value[busydestination]);
				forwardHuntBusy.setDestination(FKbusydestinationName);

			}
			if (!CCTUtil.isEmptyStr(value[busycallingSearchSpace])) {
				XFkType busycallingSearchSpaceName = new XFkType();
				busycallingSearchSpaceName.setValue(value[busycallingSearchSpace]);
				JAXBElement<XFkType> FKbusycallingSearchSpaceName = factory
						.createXHuntPilotForwardHuntBusyCallingSearchSpaceName(busycallingSearchSpaceName);
				forwardHuntBusy.setCallingSearchSpaceName(FKbusycallingSearchSpaceName);
			}
			xhuntpilot.setForwardHuntBusy(forwardHuntBusy);

			// huntpilot data end
			req.setHuntPilot(xhuntpilot);
			// Formatted output adds line breaks and indentation to the XML text. The text is
			// passed through CCTUtil.RemoveTile before it is sent.
			Marshaller marshaller = context.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			Writer out = new StringWriter();
			// The JAXBElement is marshalled instead of req, so the root element name comes from
			// the factory's createAddHuntPilot mapping.
			marshaller.marshal(addhuntpilotReq, out);
			String temp = out.toString();
			try {
				SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
			} catch (HttpConnectionException e) {
				// If reconnecting succeeds, the pilot is removed and add runs again. Each new
				// connection failure repeats this recursion, and this code sets no limit on the
				// number of retries. If reconnecting fails, a new HttpConnectionException with its
				// own message replaces the original one.
				if (SendAxlMessage.reConnection()) {
					remove(data);
					add(data);
				} else
					throw new HttpConnectionException("Network  Disconnectioned");
			}
			// Closing a StringWriter has no effect; the XML text was already taken from it by
			// toString.
			out.flush();
			out.close();

		}
	}

	/** generate remove xml body and send it */
	public void remove(OverviewVO data) throws Exception {
		// Uses the same row rule as add, so remove sends nothing when the template has no data
		// row.
		if (huntpilot.getRowNum() > 1) {
			String[] value = huntpilot.getValueByRow(1);
			// The request is built by hand in the 8.5 AXL namespace, and every inserted value goes
			// through escapeXml. For example, a pattern of 1&2 is sent as 1&amp;2.
			String sAXLSOAPRequest = "<ns:removeHuntPilot  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
			sAXLSOAPRequest += "<pattern>" + escapeXml(data.getHuntpilotport()) + "</pattern>";
			// The partition is added only when its cell is non-empty, which matches the way add
			// sets routePartitionName, so both requests name the same partition.
			if (!CCTUtil.isEmptyStr(value[routePartition])) {
				sAXLSOAPRequest += "<routePartitionName>" + escapeXml(value[routePartition]) + "</routePartitionName>";
			}
			sAXLSOAPRequest += "</ns:removeHuntPilot>";
			try {
				SendAxlMessage.sendmessage(sAXLSOAPRequest);
			} catch (HttpConnectionException e) {
				// A successful reconnection only repeats remove, which recurses again on each
				// further connection failure.
				if (SendAxlMessage.reConnection()) {
					remove(data);

				} else
					throw new HttpConnectionException("Network  Disconnectioned");
			}

		}
	}

	/** escapes XML special characters of text put into the hand-built request */
	private static String escapeXml(String text) {
		// A null input returns null, and string concatenation in remove would then insert the text
		// "null".
		if (text == null)
			return null;
		// "&" must be replaced first. Otherwise the entities added by the later replacements would
		// be escaped a second time: "a<b" would become "a&amp;lt;b" instead of "a&lt;b".
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&apos;");
	}

}
