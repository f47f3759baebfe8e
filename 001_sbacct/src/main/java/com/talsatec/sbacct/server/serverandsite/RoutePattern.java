/*
 * Reads route pattern definitions from a CSV file and creates each one on a remote server by
 * sending AXL add requests. The constructor loads the CSV, finds the column index of every
 * expected header name, and keeps the JAXB context and object factory. add() then turns each data
 * row into an XRoutePattern, marshals the request to XML and sends it through SendAxlMessage.
 * remove() sends a raw SQL delete over the same channel. add() calls remove() when a send fails
 * but reconnection succeeds, so the whole set is rebuilt from the first row. Use the constructor
 * that takes a context before calling add(), because the no-argument constructor leaves every
 * field unset.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyException;
import com.talsatec.sbacct.vo.AddRoutePatternReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.XFkType;
import com.talsatec.sbacct.vo.XRoutePattern;

import java.io.StringWriter;
import java.io.Writer;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

/**
 * Holds one parsed CSV and the column position of each route pattern attribute, found once so that
 * add() can index every row directly.
 */
public class RoutePattern {

	/**
	 * Source CSV; row 0 is the header and rows 1 onward are route patterns.
	 */
	private Csv routepattern;
	private String[] headerData;
	/**
	 * Maps each header name to its column index, stored as text and parsed into the int fields
	 * below.
	 */
	private Map<String, String> map;
	/**
	 * This and the following int fields are zero-based column indexes into each row array, not
	 * attribute values.
	 */
	private int pattern;
	private int description;
	private int routePartition;
	private int calledPartyTransformation;
	private int callingPartyTransformation;
	private int callingPartyPrefixDigits;
	private int digitDiscardInstruction;
	private int routeFilter;
	private int callingLinePresentationBit;
	private int callingNamePresentationBit;
	private int connectedLinePresentationBit;
	private int connectedNamePresentationBit;
	private int releaseClause;
	private int allowDeviceOverride;
	private int provideOutsideDialtone;
	private int callingPartyNumberingPlan;
	private int callingPartyNumberType;
	private int gateway;
	private int authorizationCodeRequired;
	private int authorizationLevelRequired;
	private int clientCodeRequired;
	private int resourcePriorityNamespace;
	private int routeClass;
	private int networkServiceProtocol;
	private int networkService;
	private int paramValue;
	private int urgentPriority;
	/**
	 * Shared with add(), which creates a fresh Marshaller from it for every row.
	 */
	private JAXBContext context;
	private ObjectFactory factory;

	/**
	 * Leaves every field null or zero, so add() would throw a NullPointerException on the null
	 * CSV; remove() uses no fields and still works.
	 */
	public RoutePattern() {

	}

	/**
	 * Throws before storing context and factory if the CSV cannot be read or a header is absent,
	 * so a half-built object is never returned.
	 */
	public RoutePattern(JAXBContext context, ObjectFactory factory,
			String dialplancsvpath) throws Exception {
		// A null or empty path falls back to routepattern.csv inside the template folder built
		// from Global settings.
		if (!CCTUtil.isEmptyStr(dialplancsvpath)) {
			routepattern = new Csv(dialplancsvpath);
		} else {
			routepattern = new Csv(Global.base_path + "/"+Global.temptemplatename+"/routepattern.csv");
		}
		headerData = Global.routepattern_header.split(",");
		// Looks for the configured header names in row 0; a null result is treated as a header
		// mismatch.
		map = routepattern.getHeaderColumIndex(0, headerData);
		if (map == null) {
			throw new MyException("location.csv   header error!");
		}

		// Each lookup assumes the name is present: a missing key passes null to parseInt, which
		// throws NumberFormatException and aborts construction.
		pattern = Integer.parseInt(map.get("ROUTE PATTERN"));
		description = Integer.parseInt(map.get("DESCRIPTION"));
		routePartition = Integer.parseInt(map.get("ROUTE PARTITION"));
		calledPartyTransformation = Integer.parseInt(map
				.get("CALLED PARTY TRANSFORM MASK"));
		callingPartyTransformation = Integer.parseInt(map
				.get("CALLING PARTY TRANSFORM MASK"));
		callingPartyPrefixDigits = Integer.parseInt(map
				.get("PREFIX_DIGITS_CALLING_PARTY"));
		digitDiscardInstruction = Integer.parseInt(map.get("DISCARD DIGITS"));
		routeFilter = Integer.parseInt(map.get("ROUTE FILTER"));
		callingLinePresentationBit = Integer.parseInt(map
				.get("CALLING LINE ID PRESENTATION"));
		callingNamePresentationBit = Integer.parseInt(map
				.get("CALLING NAME PRESENTATION"));
		connectedLinePresentationBit = Integer.parseInt(map
				.get("CONNECTED LINE ID PRESENTATION"));
		connectedNamePresentationBit = Integer.parseInt(map
				.get("CONNECTED NAME PRESENTATION"));
		releaseClause = Integer.parseInt(map.get("TYPE OF RELEASE CAUSE VALUE"));
		allowDeviceOverride = Integer.parseInt(map
				.get("ALLOW DEVICE OVERRIDE"));
		provideOutsideDialtone = Integer.parseInt(map
				.get("PROVIDE OUTSIDE DIAL TONE"));
		callingPartyNumberingPlan = Integer.parseInt(map
				.get("CALLING PARTY NUMBERING PLAN"));
		callingPartyNumberType = Integer.parseInt(map
				.get("CALLING PARTY NUMBER TYPE"));
		gateway = Integer.parseInt(map.get("GATEWAY/ROUTE LIST"));
		authorizationCodeRequired = Integer.parseInt(map
				.get("REQUIRE FORCED AUTHORIZATION CODE"));
		authorizationLevelRequired = Integer.parseInt(map
				.get("AUTHORIZATION LEVEL"));
		clientCodeRequired = Integer.parseInt(map.get("REQUIRE CLIENT MATTER CODE"));
		networkServiceProtocol = Integer.parseInt(map.get("NETWORK SERVICE PROTOCOL"));
		networkService = Integer.parseInt(map.get("NETWORK SERVICE"));
		paramValue = Integer.parseInt(map.get("SERVICE PARAMETER VALUE"));
		resourcePriorityNamespace =Integer.parseInt(map
				.get("RESOURCE PRIORITY NAMESPACE NETWORK DOMAIN")); 
		routeClass =Integer.parseInt(map
				.get("ROUTE CLASS")); 
		// This column is written through setPatternUrgency in add().
		urgentPriority=Integer.parseInt(map.get("URGENT PRIORITY"));
		
		this.context = context;
		this.factory = factory;
	}
	
	

	public void add() throws Exception {
		
		// Row 0 is the header, so at least two rows are needed for any work; with getRowNum() of 4
		// the loop handles rows 1, 2 and 3.
		if(routepattern.getRowNum()>1){
			for (int i = 1; i < routepattern.getRowNum(); i++) {
				// The row must have a cell at every mapped index, otherwise the array accesses
				// below throw ArrayIndexOutOfBoundsException.
				String[] value = routepattern.getValueByRow(i);

				// The wrapper element is created before req is filled in; it refers to req, so the
				// values set below still appear when it is marshalled.
				AddRoutePatternReq req = new AddRoutePatternReq();
				JAXBElement<AddRoutePatternReq> addRoutePatternReq = factory
						.createAddRoutePattern(req);
				req.setSequence(CCTUtil.getUniqueLong());// 请求序列号，每次唯一
				XRoutePattern xroutePattern = new XRoutePattern();
				// Empty cells are skipped rather than set to empty strings, so the matching
				// element is absent from the marshalled XML.
				if (!CCTUtil.isEmptyStr(value[pattern])) {
					xroutePattern.setPattern(value[pattern]);
				}
				if (!CCTUtil.isEmptyStr(value[description])) {
					xroutePattern.setDescription(value[description]);
				}
				// Foreign-key columns hold names; each is wrapped in an XFkType and then in a
				// factory-made JAXBElement before being set.
				if (!CCTUtil.isEmptyStr(value[routePartition])) {
					XFkType routePartitionName = new XFkType();
					routePartitionName.setValue(value[routePartition]);
					JAXBElement<XFkType> FKroutePartitionName = factory.createXRoutePatternRoutePartitionName(routePartitionName);
					xroutePattern.setRoutePartitionName(FKroutePartitionName);
				}
				if (!CCTUtil.isEmptyStr(value[calledPartyTransformation])) {
					JAXBElement<String> calledPartyTransformationMask = factory
							.createXRoutePatternCalledPartyTransformationMask(value[calledPartyTransformation]);
					xroutePattern.setCalledPartyTransformationMask(calledPartyTransformationMask);
				}
				if (!CCTUtil.isEmptyStr(value[callingPartyTransformation])) {
					JAXBElement<String> callingPartyTransformationMask = factory
							.createXRoutePatternCallingPartyTransformationMask(value[callingPartyTransformation]);
					xroutePattern.setCallingPartyTransformationMask(callingPartyTransformationMask);
				}
				if (!CCTUtil.isEmptyStr(value[callingPartyPrefixDigits])) {
					JAXBElement<String> callingPartyPrefixDigitsName = factory.createXRoutePatternCallingPartyPrefixDigits(value[callingPartyPrefixDigits]);
					xroutePattern.setCallingPartyPrefixDigits(callingPartyPrefixDigitsName);
				}
				if (!CCTUtil.isEmptyStr(value[callingPartyPrefixDigits])) {
					JAXBElement<String> callingPartyPrefixDigitsName = factory.createXRoutePatternCallingPartyPrefixDigits(value[callingPartyPrefixDigits]);
					xroutePattern.setCallingPartyPrefixDigits(callingPartyPrefixDigitsName);
				}
				if (!CCTUtil.isEmptyStr(value[digitDiscardInstruction])) {
					XFkType digitDiscardInstructionName = new XFkType();
					digitDiscardInstructionName.setValue(value[digitDiscardInstruction]);
					JAXBElement<XFkType> FKdigitDiscardInstructionName = factory.createXRoutePatternDigitDiscardInstructionName(digitDiscardInstructionName);
					xroutePattern.setDigitDiscardInstructionName(FKdigitDiscardInstructionName);
				}
				if (!CCTUtil.isEmptyStr(value[urgentPriority])) {
					xroutePattern.setPatternUrgency(value[urgentPriority]);
				}
				if (!CCTUtil.isEmptyStr(value[routeFilter])) {
					XFkType routeFilterName = new XFkType();
					routeFilterName.setValue(value[routeFilter]);
					JAXBElement<XFkType> FKrouteFilterName = factory.createXRoutePatternRouteFilterName(routeFilterName);
					xroutePattern.setRouteFilterName(FKrouteFilterName);
				}
				if (!CCTUtil.isEmptyStr(value[callingLinePresentationBit])) {
					xroutePattern.setCallingLinePresentationBit(value[callingLinePresentationBit]);
				}
				if (!CCTUtil.isEmptyStr(value[callingNamePresentationBit])) {
					xroutePattern.setCallingNamePresentationBit(value[callingNamePresentationBit]);
				}
				if (!CCTUtil.isEmptyStr(value[connectedLinePresentationBit])) {
					xroutePattern.setConnectedLinePresentationBit(value[connectedLinePresentationBit]);
				}
				if (!CCTUtil.isEmptyStr(value[connectedNamePresentationBit])) {
					xroutePattern.setConnectedNamePresentationBit(value[connectedNamePresentationBit]);
				}
				if (!CCTUtil.isEmptyStr(value[releaseClause])) {
					xroutePattern.setReleaseClause(value[releaseClause]);
				}
				if (!CCTUtil.isEmptyStr(value[allowDeviceOverride])) {
					xroutePattern.setAllowDeviceOverride(value[allowDeviceOverride]);
				}
				if (!CCTUtil.isEmptyStr(value[provideOutsideDialtone])) {
					xroutePattern.setProvideOutsideDialtone(value[provideOutsideDialtone]);
				}
				if (!CCTUtil.isEmptyStr(value[callingPartyNumberingPlan])) {
					xroutePattern.setCallingPartyNumberingPlan(value[callingPartyNumberingPlan]);
				}
				if (!CCTUtil.isEmptyStr(value[callingPartyNumberType])) {
					xroutePattern.setCallingPartyNumberType(value[callingPartyNumberType]);
				}
				// A Destination is attached to every pattern, even when the gateway cell is empty
				// and it carries no gateway name.
				XRoutePattern.Destination destination = new XRoutePattern.Destination();
				if (!CCTUtil.isEmptyStr(value[gateway])) {
					XFkType gatewayName = new XFkType();
					gatewayName.setValue(value[gateway]);
					destination.setGatewayName(gatewayName);
				}
				xroutePattern.setDestination(destination);
				if (!CCTUtil.isEmptyStr(value[authorizationCodeRequired])) {
					xroutePattern.setAuthorizationCodeRequired(value[authorizationCodeRequired]);
				}
				if (!CCTUtil.isEmptyStr(value[authorizationLevelRequired])) {
					xroutePattern.setAuthorizationLevelRequired(value[authorizationLevelRequired]);
				}
				if (!CCTUtil.isEmptyStr(value[clientCodeRequired])) {
					xroutePattern.setClientCodeRequired(value[clientCodeRequired]);
				}
				if (!CCTUtil.isEmptyStr(value[resourcePriorityNamespace])) {
					XFkType resourcePriorityNamespaceName = new XFkType();
					resourcePriorityNamespaceName.setValue(value[resourcePriorityNamespace]);
					JAXBElement<XFkType> FKresourcePriorityNamespaceName = factory.createXRoutePatternResourcePriorityNamespaceName(resourcePriorityNamespaceName);
					xroutePattern.setResourcePriorityNamespaceName(FKresourcePriorityNamespaceName);
				}
				if (!CCTUtil.isEmptyStr(value[routeClass])) {
					xroutePattern.setRouteClass(value[routeClass]);
				}
				req.setRoutePattern(xroutePattern);

				// JAXB marshallers are not thread-safe, so one is made per request from the shared
				// context; formatted output only changes whitespace.
				Marshaller marshaller = context.createMarshaller();
				marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,
						Boolean.TRUE);
				Writer out = new StringWriter();
				marshaller.marshal(addRoutePatternReq, out);
				String temp = out.toString();
				
				// A failed connection is handled only by a full rebuild; any other exception from
				// the send stops the loop, and the rows before it stay created.
				try {
					SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
				} catch (HttpConnectionException e) {
					// after reconnecting, clear the route patterns and add them all again
					if(SendAxlMessage.reConnection()){
						// Clearing first means rows sent before the failure are not added twice
						// when add() starts again at row 1.
						remove();
						add();
						// The recursive add() has already processed every row, so this call must
						// not continue its own loop.
						return;
					}else{
						// Reconnection failed, so add() ends here with every row before the
						// failing one already sent.
						throw new HttpConnectionException("Network  Disconnectioned");
					}
				}
				
				// Reached only when the send succeeded; one buffer is flushed and closed per row.
				out.flush();
				out.close();

			}

		}
	}
	
	/**
	 * Sends a hand-written AXL executeSQLUpdate that deletes every numplan row whose
	 * tkpatternusage is '5', not only the rows created from this CSV.
	 */
	public void remove()throws Exception{
		// raw AXL executeSQLUpdate deleting numplan rows with tkpatternusage 5
		try {
			// The request is built by string concatenation with a fixed sequence attribute, not
			// through JAXB with the unique sequence that add() uses.
			String axlmessage="<axl:executeSQLUpdate  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
			axlmessage=axlmessage+" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
			axlmessage=axlmessage+"sequence=\"12345\">";
			axlmessage=axlmessage+"<sql>delete from numplan where tkpatternusage='5';</sql>";
			axlmessage=axlmessage+"</axl:executeSQLUpdate>";
			SendAxlMessage.sendmessage(axlmessage);
		
		} catch (HttpConnectionException e) {
			// After a successful reconnect the delete is sent again by recursion; this repeats for
			// each connection failure as long as reconnection keeps succeeding.
			if(SendAxlMessage.reConnection()){
				remove();
			}else{
				throw new HttpConnectionException("Network  Disconnectioned");
			}
		}
	}

	/**
	 * Sends a select over the same numplan rows that remove() deletes and prints the raw response;
	 * any exception is caught and printed.
	 */
	public static void main(String[] args) {

		try{
			String axlmessage="<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
			axlmessage=axlmessage+" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
			axlmessage=axlmessage+"sequence=\"12345\">";
			axlmessage=axlmessage+"<sql>select *  from numplan where tkpatternusage='5';</sql>";
			axlmessage=axlmessage+"</axl:executeSQLQuery>";
			// Uses the overload that takes credentials, host and port explicitly, not the
			// connection state that add() and remove() rely on.
			String response = SendAxlMessage.sendmessage("USERNAME:PASSWORD",
					"10.4.48.110", "8443", axlmessage);
			System.out.println(response);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		
	}

}
