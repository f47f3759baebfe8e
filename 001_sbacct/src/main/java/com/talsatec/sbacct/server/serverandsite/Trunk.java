/*
 * Creates, hard-resets, removes and counts SIP trunks on an AXL server by sending SOAP messages.
 * The constructor reads the header row of trunk.csv and records the column index of each trunk
 * setting. add builds one AddSipTrunkReq for each site gateway. It takes the settings from the
 * first data row of that CSV and derives the trunk name, calling search space, location and device
 * pool from the site. It marshals the request with JAXB, sends it, then hard-resets the new trunk.
 * remove and haveOldDate use the same SIP_<site>_GWY and SIP_<site>_GWY2 naming, and every send
 * that fails with HttpConnectionException reconnects and repeats the call.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.CUCMServer;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyException;
import com.talsatec.sbacct.utils.SystemCenter;
import com.talsatec.sbacct.vo.AddSipTrunkReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.XFkType;
import com.talsatec.sbacct.vo.XSipTrunk;
import com.talsatec.sbacct.vo.XSipTrunkDestination;

import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

import org.dom4j.Document;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

public class Trunk {
	/**
	 * Template CSV: row 0 holds the headers, and row 1 supplies the setting values copied into
	 * every trunk that add creates.
	 */
	private Csv trunk;
	private String headerData[];
	/**
	 * Header name mapped to the column index as a string; the int fields below are those indexes
	 * after parsing.
	 */
	private Map<String, String> map;
	/**
	 * Each int field from here on is a column position used to index the String[] row returned by
	 * getValueByRow, not a setting value.
	 */
	private int callingSearchSpace;
	private int commonDeviceConfig;
	private int location;
	private int mediaResourceList;
 private int automatedAlternateRoutingCss;
	private int packetCaptureMode;
	private int packetCaptureDuration;
	private int useTrustedRelayPoint;
	private int retryVideoCallAsAudio;
	private int securityProfile;
	private int sipProfile;
	private int geoLocation;
	private int geoLocationFilter;
	private int sendGeoLocation;
	private int unattendedPort;
	private int transmitUtf8;
	private int subscribeCallingSearchSpace;
	private int rerouteCallingSearchSpace;
	private int referCallingSearchSpace;
	private int mtpRequired;
	private int presenceGroup;
	/**
	 * Column indexes, as strings, of the numbered "DESTINATION PORT n" headers in header order;
	 * add reads only the first.
	 */
	private List<String> destinationportList=new ArrayList<String>();
	private int tkSipCodec;
	private int connectedNamePresentation;
	private int connectedPartyIdPresentation;
	private int callingPartySelection;
	private int callingname;
	private int callingLineIdPresentation;
	private int prefixDn;
	private int callerName;
	private int callerIdDn;
	private int srtpAllowed;
	private int sipPrivacy;
	private int sipAssertedType;
	/**
	 * Column indexes of the numbered "DESTINATION ADDRESS IPV6 n" headers, filled the same way as
	 * destinationportList; add uses only the first.
	 */
	private List<String> destinationAddressIpv6List=new ArrayList<String>();
	private int dtmfSignalingMethod;
	private int routeClassSignalling;
	private int  sipTrunkType; 
	private int pstnAccess;
	private int imeE164Transformation; 
	private int useImePublicIpPort;
	private int useDevicePoolCntdPnTransformationCss;
	private int cntdPnTransformationCss;
	private int protocol;
	private int useDevicePoolCgpnTransformCssUnkn;
	private int sipNormalizationScript; 
	private int runOnEveryNode;
	private int unknownStripDigits;
	private int tunneledProtocol;
	private int asn1RoseOidEncoding;
	private int qsigVariant;
	private int pathReplacementSupport;
	private int scriptParameters;
	private int scriptTraceEnabled;
	private int trunkTrafficSecure;
	private int cgpnTransformationCssName;
	private int cdpnTransformationCssName;
	/**
	 * Used to create a fresh Marshaller for each add request.
	 */
	private JAXBContext context;
	/**
	 * Wraps the request and optional trunk elements in JAXBElements so they marshal under their
	 * schema element names.
	 */
	private ObjectFactory factory;
	
	
	/**
	 * Leaves every field unset, so add cannot run on such an instance; reset, remove and
	 * haveOldDate read no fields and still work.
	 */
	public Trunk(){}
	
	public Trunk(JAXBContext context,
			ObjectFactory factory) throws Exception{
		// The CSV path is built from the global base path and template name, so those globals must
		// be set before construction.
		trunk=new Csv(Global.base_path+"/"+Global.temptemplatename+"/trunk.csv");
		headerData=Global.trunk_header.split(",");
		// maps each header name to its column index in trunk.csv
		map = trunk.getHeaderColumIndex(0, headerData);
		// Any header-lookup failure reported by getHeaderColumIndex surfaces here as a
		// MyException, before any column is parsed.
		if (map == null) {
			throw new MyException("location.csv   header error!");
		}
		
		// Integer.parseInt throws NumberFormatException on a null or non-numeric value, so every
		// header looked up by name in this constructor must exist in the map.
		callingSearchSpace=Integer.parseInt(map.get("CALLING SEARCH SPACE"));
		commonDeviceConfig=Integer.parseInt(map.get("COMMON DEVICE CONFIGURATION"));
		location=Integer.parseInt(map.get("LOCATION"));
		mediaResourceList=Integer.parseInt(map.get("MEDIA RESOURCE GROUP LIST"));
	 // This reads the same header as rerouteCallingSearchSpace below, so both fields hold the same
	 // column index.
	 automatedAlternateRoutingCss=Integer.parseInt(map.get("REROUTING CALLING SEARCH SPACE"));			
		packetCaptureMode=Integer.parseInt(map.get("PACKET CAPTURE MODE")); 
		packetCaptureDuration=Integer.parseInt(map.get("PACKET CAPTURE DURATION"));
		useTrustedRelayPoint=Integer.parseInt(map.get("USE TRUSTED RELAY POINT"));
		retryVideoCallAsAudio=Integer.parseInt(map.get("RETRY VIDEO CALL AS AUDIO"));
	 securityProfile=Integer.parseInt(map.get("SIP TRUNK SECURITY PROFILE"));
		sipProfile=Integer.parseInt(map.get("SIP PROFILE"));
		geoLocation=Integer.parseInt(map.get("GEO LOCATION"));
		geoLocationFilter=Integer.parseInt(map.get("GEO LOCATION FILTER"));
		sendGeoLocation=Integer.parseInt(map.get("SEND GEO LOCATION INFORMATION"));
		unattendedPort=Integer.parseInt(map.get("UNATTENDED PORT"));
		transmitUtf8=Integer.parseInt(map.get("TRANSMIT UTF-8 NAMES IN QSIG APDU(SIPDEVICE)"));
		subscribeCallingSearchSpace=Integer.parseInt(map.get("SUBSCRIBE CALLING SEARCH SPACE"));
		rerouteCallingSearchSpace=Integer.parseInt(map.get("REROUTING CALLING SEARCH SPACE"));
		referCallingSearchSpace=Integer.parseInt(map.get("OUT-OF-DIALOG REFER CALLING SEARCH SPACE"));
		mtpRequired=Integer.parseInt(map.get("MEDIA TERMINATION POINT REQUIRED"));
		presenceGroup=Integer.parseInt(map.get("PRESENCE GROUP"));
	 // Collects headers numbered from 1 upward and stops at the first number whose lookup
	 // CCTUtil.isEmptyStr reports as empty. For example, with "DESTINATION PORT 1" and
	 // "DESTINATION PORT 2" mapped and no third, the list ends with two entries.
	 int destinationportIndex=1;
	 while(true){
			String tempvalue=map.get("DESTINATION PORT "+destinationportIndex);
			if(CCTUtil.isEmptyStr(tempvalue))
				 break;
			else{
				destinationportList.add(tempvalue);
				destinationportIndex++;
			} 
		}
		tkSipCodec=Integer.parseInt(map.get("MTP PREFERRED ORIGINATING CODEC"));
		connectedNamePresentation=Integer.parseInt(map.get("CONNECTED NAME PRESENTATION")); 
		connectedPartyIdPresentation=Integer.parseInt(map.get("CONNECTED LINE ID PRESENTATION"));
		callingPartySelection=Integer.parseInt(map.get("CALLING PARTY SELECTION(SIPDEVICE)"));
		callingname=Integer.parseInt(map.get("CALLING NAME PRESENTATION"));  
		callingLineIdPresentation=Integer.parseInt(map.get("CALLING LINE ID PRESENTATION(SIPDEVICE)"));
		prefixDn=Integer.parseInt(map.get("PREFIX DN"));
		callerName=Integer.parseInt(map.get("CALLER NAME"));
		callerIdDn=Integer.parseInt(map.get("CALLER ID DN(SIPDEVICE)"));
		srtpAllowed=Integer.parseInt(map.get("SRTP ALLOWED"));
		sipPrivacy=Integer.parseInt(map.get("SIP PRIVACY"));
		sipAssertedType=Integer.parseInt(map.get("ASSERTED-TYPE"));
		// Same numbered-header scan as the destination ports, here for IPv6 destination addresses.
		int destinationAddressIpv6Index=1;
			while(true){
				String tempvalue=map.get("DESTINATION ADDRESS IPV6 "+destinationAddressIpv6Index);
				if(CCTUtil.isEmptyStr(tempvalue))
					 break;
				else{
					destinationAddressIpv6List.add(tempvalue);
					destinationAddressIpv6Index++;
				} 
			}
		dtmfSignalingMethod=Integer.parseInt(map.get("DTMF SIGNALING METHOD"));
		routeClassSignalling= Integer.parseInt(map.get("ROUTE CLASS SIGNALING ENABLED"));
		sipTrunkType=Integer.parseInt(map.get("TRUNK SERVICE TYPE"));
		pstnAccess= Integer.parseInt(map.get("PSTN ACCESS"));
		imeE164Transformation=Integer.parseInt(map.get("E.164 TRANSFORMATION PROFILE"));
		useImePublicIpPort=Integer.parseInt(map.get("USE INTERCOMPANY MEDIA SERVICE PUBLIC IP/PORT"));
		useDevicePoolCntdPnTransformationCss=Integer.parseInt(map.get("USE DEVICE POOL CONNECTEDPARTYTRANSFORMATIONCSS"));
		cntdPnTransformationCss=Integer.parseInt(map.get("CONNECTED PARTY TRANSFORMATION CSS"));
		protocol=Integer.parseInt(map.get("DEVICE PROTOCOL"));
	 useDevicePoolCgpnTransformCssUnkn=Integer.parseInt(map.get("USE DEVPOOL CALLINGPARTYTRANSFORMCSS UNKNOWN"));
		sipNormalizationScript=Integer.parseInt(map.get("NORMALIZATION SCRIPT NAME"));
		runOnEveryNode=Integer.parseInt(map.get("RUN ON ALL ACTIVE UNIFIED CM NODES"));
		unknownStripDigits=Integer.parseInt(map.get("INCOMING CALLED PARTY UNKNOWN STRIP DIGITS"));
		tunneledProtocol=Integer.parseInt(map.get("TUNNELED PROTOCOL(H323DEVICE)"));
		asn1RoseOidEncoding=Integer.parseInt(map.get("ASN.1 ROSE OID ENCODING(SIPDEVICE)"));
	 qsigVariant=Integer.parseInt(map.get("QSIG VARIANT(SIPDEVICE)"));
  pathReplacementSupport=Integer.parseInt(map.get("PATH REPLACEMENT SUPPORT(SIPDEVICE)"));
		scriptParameters=Integer.parseInt(map.get("NORMALIZATION SCRIPT PARAMETERS"));
		scriptTraceEnabled=Integer.parseInt(map.get("NORMALIZATION SCRIPT TRACE"));
		trunkTrafficSecure=Integer.parseInt(map.get("CONSIDER TRAFFIC ON THIS TRUNK SECURE"));
  cgpnTransformationCssName=Integer.parseInt(map.get("CALLING PARTY TRANSFORMATION CSS"));
		cdpnTransformationCssName=Integer.parseInt(map.get("CALLED PARTY TRANSFORMATION CSS"));
		// Stored last; nothing earlier in the constructor needs the JAXB objects.
		this.context=context;
		this.factory=factory;
		
		
		
	}

	/**
	 * Creates up to two trunks per site, one for each non-empty SIP gateway address, and does
	 * nothing unless the CSV has a data row and the site list is non-empty.
	 */
	public void add(List<SiteVo> siteinfolist,OverviewVO data)throws Exception {
		// getRowNum above 1 means at least one row exists below the header row.
		if(trunk.getRowNum()>1&&siteinfolist!=null&&siteinfolist.size()>0){
			for(int i=0;i<siteinfolist.size();i++){
				SiteVo sitevo=siteinfolist.get(i);
				String sitename=sitevo.getSitename();
			 Map<String,List<String	>> 	devicePoolNames=data.getDevicePoolNames();
				// Each site that has a gateway needs an entry here with at least one device pool
				// name. A missing entry gives a null list, and an empty list makes get(0) throw.
				List<String> namelist=devicePoolNames.get(sitename);
				String locationnamevalue="";
				// List position decides the location: the first site gets "Hub_None" and every
				// later site gets its own. For example, sites [HQ, B1] yield Hub_None for HQ and
				// LOC_B1 for B1.
				if(i==0)
					locationnamevalue="Hub_None";
				else
					locationnamevalue="LOC_"+sitename;
				if(!CCTUtil.isEmptyStr(sitevo.getSipgateway1())){
					// Gateway 1 trunks are named SIP_<site>_GWY; remove and haveOldDate rely on
					// this same form.
					String tunkname="SIP_"+sitename+"_GWY";	
				    // Only the site's first device pool name is used, for both gateways.
				    add(sitename,tunkname,locationnamevalue,namelist.get(0),sitevo.getSipgateway1());
				}
				if(!CCTUtil.isEmptyStr(sitevo.getSipgateway2())){
					// The second gateway gets the _GWY2 suffix, so a site with both addresses
					// produces SIP_B1_GWY and SIP_B1_GWY2.
					String tunkname="SIP_"+sitename+"_GWY2";
					add(sitename,tunkname,locationnamevalue,namelist.get(0),sitevo.getSipgateway2());
				}
			}
		}
	}
	
	
	/**
	 * Builds one addSipTrunk request from CSV row 1 plus the given names and IPv4 address, sends
	 * it, and on success hard-resets the trunk by name. Nothing is sent when the CSV has no data
	 * row.
	 */
	public void add(String sitename,String trunkname,String locationnamevalue,String devicepoolname,String DestinationIP) throws Exception    {
		if(trunk.getRowNum()>1){
			// Only the first data row is read, so every trunk shares the same template settings
			// and differs only in its passed-in names and address.
			String[] value=trunk.getValueByRow(1);
			 AddSipTrunkReq req=new AddSipTrunkReq();		
		 JAXBElement<AddSipTrunkReq> addsiptrunkReq=	factory.createAddSipTrunk(req);
			// Each call, including a retry after reconnection, stamps its request with a new value
			// from CCTUtil.getUniqueLong.
			req.setSequence(CCTUtil.getUniqueLong());
			XSipTrunk sipTrunk=new XSipTrunk();  
			sipTrunk.setName(trunkname);
			sipTrunk.setDescription("SIP Trunk towards "+sitename+" Voice GWY for PSTN Access");
			sipTrunk.setProduct("SIP Trunk");
			sipTrunk.setClazz("Trunk");
			sipTrunk.setProtocolSide("Network");
			// Significant digits are always enabled with the value 4, whatever the CSV holds.
			XSipTrunk.SigDigits sig=new XSipTrunk.SigDigits(); 
			sig.setEnable(true);
			sig.setValue("4");
			JAXBElement<XSipTrunk.SigDigits> sigDigits=factory.createXSipTrunkSigDigits(sig);
			sipTrunk.setSigDigits(sigDigits);
			
			// The calling search space is derived as CSS_<site>; the CSV column indexed by
			// callingSearchSpace is not read here.
			XFkType callingSearchSpaceName=new XFkType();
			callingSearchSpaceName.setValue("CSS_"+sitename);
			JAXBElement<XFkType> FKcallingSearchSpaceName=factory.createXSipTrunkCallingSearchSpaceName(callingSearchSpaceName);
			sipTrunk.setCallingSearchSpaceName(FKcallingSearchSpaceName);
			
			XFkType devicePoolName=new XFkType();
			devicePoolName.setValue(devicepoolname);
			JAXBElement<XFkType> FKdevicePoolName=factory.createXSipTrunkDevicePoolName(devicePoolName);
			sipTrunk.setDevicePoolName(FKdevicePoolName);
			
			// Optional settings follow one pattern: a CSV cell is applied only when non-empty,
			// otherwise the property stays unset. Every column index must be below the row length,
			// or the array access throws.
			if(!CCTUtil.isEmptyStr(value[commonDeviceConfig])){
				XFkType commonDeviceConfigName=new XFkType();
				commonDeviceConfigName.setValue(value[commonDeviceConfig]);
				JAXBElement<XFkType> FKcommonDeviceConfigName=factory.createXSipTrunkCommonDeviceConfigName(commonDeviceConfigName);
				sipTrunk.setCommonDeviceConfigName(FKcommonDeviceConfigName);
			}
			
			XFkType locationName=new XFkType();
			locationName.setValue(locationnamevalue);
			// Location is set as a plain XFkType, without a JAXBElement wrapper. Its value is the
			// one chosen by the caller, not a CSV cell.
			sipTrunk.setLocationName(locationName);
			
			if(!CCTUtil.isEmptyStr(value[mediaResourceList])){
				XFkType mediaResourceListName=new XFkType();
				mediaResourceListName.setValue(value[mediaResourceList]);
				JAXBElement<XFkType> FKmediaResourceListName=factory.createXSipTrunkMediaResourceListName(mediaResourceListName);
				sipTrunk.setMediaResourceListName(FKmediaResourceListName);
			}
			
			
			if(!CCTUtil.isEmptyStr(value[automatedAlternateRoutingCss])){
				XFkType automatedAlternateRoutingCssName=new XFkType();
				automatedAlternateRoutingCssName.setValue(value[automatedAlternateRoutingCss]);
				JAXBElement<XFkType> FKautomatedAlternateRoutingCssName=factory.createXSipTrunkAutomatedAlternateRoutingCssName(automatedAlternateRoutingCssName);
				sipTrunk.setAutomatedAlternateRoutingCssName(FKautomatedAlternateRoutingCssName);
			}
			
			if(!CCTUtil.isEmptyStr(value[packetCaptureMode])){
				// Enumerated or flag settings such as this one are passed through as the raw CSV
				// text with no validation here.
				sipTrunk.setPacketCaptureMode(value[packetCaptureMode]);
			}
			
			if(!CCTUtil.isEmptyStr(value[packetCaptureDuration])){
				JAXBElement<String> FKpacketCaptureDurationName=factory.createXSipTrunkPacketCaptureDuration(value[packetCaptureDuration]);
				sipTrunk.setPacketCaptureDuration(FKpacketCaptureDurationName);
			}
			
			if(!CCTUtil.isEmptyStr(value[useTrustedRelayPoint])){
				sipTrunk.setUseTrustedRelayPoint(value[useTrustedRelayPoint]);
			}
			
			if(!CCTUtil.isEmptyStr(value[retryVideoCallAsAudio])){
				sipTrunk.setRetryVideoCallAsAudio(value[retryVideoCallAsAudio]);
			}
			
			if(!CCTUtil.isEmptyStr(value[securityProfile])){
				XFkType securityProfileName=new XFkType();
				securityProfileName.setValue(value[securityProfile]);
				JAXBElement<XFkType> FKsecurityProfileName=factory.createXSipTrunkSecurityProfileName(securityProfileName);
				sipTrunk.setSecurityProfileName(FKsecurityProfileName);
			}
			if(!CCTUtil.isEmptyStr(value[sipProfile])){
				XFkType sipProfileName=new XFkType();
				sipProfileName.setValue(value[sipProfile]);
				JAXBElement<XFkType> FKsipProfileName=factory.createXSipTrunkSipProfileName(sipProfileName);
				sipTrunk.setSipProfileName(FKsipProfileName);
			}
   if(!CCTUtil.isEmptyStr(value[geoLocation])){
   	XFkType geoLocationName=new XFkType();
   	geoLocationName.setValue(value[geoLocation]);
   	JAXBElement<XFkType> FKgeoLocationName=factory.createXSipTrunkGeoLocationName(geoLocationName);
   	sipTrunk.setGeoLocationName(FKgeoLocationName);
   }
   
   if(!CCTUtil.isEmptyStr(value[geoLocationFilter])){
   	XFkType geoLocationFilterName=new XFkType();
   	geoLocationFilterName.setValue(value[geoLocationFilter]);
   	JAXBElement<XFkType> FKgeoLocationFilterName=factory.createXSipTrunkGeoLocationFilterName(geoLocationFilterName);
   	sipTrunk.setGeoLocationFilterName(FKgeoLocationFilterName);
   }
   
   if(!CCTUtil.isEmptyStr(value[sendGeoLocation])){
		 sipTrunk.setSendGeoLocation(value[sendGeoLocation]);
   }
   
   if(!CCTUtil.isEmptyStr(value[unattendedPort])){
		 sipTrunk.setUnattendedPort(value[unattendedPort]);
   }
   
   if(!CCTUtil.isEmptyStr(value[transmitUtf8])){
		 sipTrunk.setTransmitUtf8(value[transmitUtf8]);
   }

   if(!CCTUtil.isEmptyStr(value[subscribeCallingSearchSpace])){
   	XFkType subscribeCallingSearchSpaceName=new XFkType();
   	subscribeCallingSearchSpaceName.setValue(value[subscribeCallingSearchSpace]);
   	JAXBElement<XFkType> FKsubscribeCallingSearchSpaceName=factory.createXSipTrunkSubscribeCallingSearchSpaceName(subscribeCallingSearchSpaceName);
   	sipTrunk.setSubscribeCallingSearchSpaceName(FKsubscribeCallingSearchSpaceName);
   }

   if(!CCTUtil.isEmptyStr(value[rerouteCallingSearchSpace])){
   	XFkType rerouteCallingSearchSpaceName=new XFkType();
   	rerouteCallingSearchSpaceName.setValue(value[rerouteCallingSearchSpace]);
   	JAXBElement<XFkType> FKrerouteCallingSearchSpaceName=factory.createXSipTrunkRerouteCallingSearchSpaceName(rerouteCallingSearchSpaceName);
   	sipTrunk.setRerouteCallingSearchSpaceName(FKrerouteCallingSearchSpaceName);
   }
   
   if(!CCTUtil.isEmptyStr(value[referCallingSearchSpace])){
   	XFkType referCallingSearchSpaceName=new XFkType();
   	referCallingSearchSpaceName.setValue(value[referCallingSearchSpace]);
   	JAXBElement<XFkType> FKreferCallingSearchSpaceName=factory.createXSipTrunkReferCallingSearchSpaceName(referCallingSearchSpaceName);
   	sipTrunk.setReferCallingSearchSpaceName(FKreferCallingSearchSpaceName);
   }
   if(!CCTUtil.isEmptyStr(value[mtpRequired])){
		 sipTrunk.setMtpRequired(value[mtpRequired]);
   }
   if(!CCTUtil.isEmptyStr(value[presenceGroup])){
	   XFkType presenceGroupName=new XFkType();
   	presenceGroupName.setValue(value[presenceGroup]);
   	// Presence group, like location, is set directly as an XFkType rather than through the
   	// factory.
   	sipTrunk.setPresenceGroupName(presenceGroupName);
   }

			// Exactly one destination is sent, with sort order 1 and the caller's IPv4 address.
			XSipTrunk.Destinations destinations=new	XSipTrunk.Destinations();
			List<XSipTrunkDestination> destination=destinations.getDestination();
			XSipTrunkDestination xSipTrunkDestination=new XSipTrunkDestination();
			xSipTrunkDestination.setSortOrder("1");
			xSipTrunkDestination.setAddressIpv4(DestinationIP);
			if(destinationportList!=null&&destinationportList.size()>0){
				// The list holds a column index, not a port. The port is the cell at that index:
				// if the list holds "12", value[12] becomes the port when non-empty.
				int destinationIndex=Integer.parseInt(destinationportList.get(0));
				if(!CCTUtil.isEmptyStr(value[destinationIndex]))
					xSipTrunkDestination.setPort(value[destinationIndex]);
			}
			destination.add(xSipTrunkDestination);	
			sipTrunk.setDestinations(destinations);
			if(!CCTUtil.isEmptyStr(value[tkSipCodec])){
				sipTrunk.setTkSipCodec(value[tkSipCodec]);
			}
			if(!CCTUtil.isEmptyStr(value[connectedNamePresentation])){
				sipTrunk.setConnectedNamePresentation(value[connectedNamePresentation]);
			}
			if(!CCTUtil.isEmptyStr(value[connectedPartyIdPresentation])){
				sipTrunk.setConnectedPartyIdPresentation(value[connectedPartyIdPresentation]);
			}
			if(!CCTUtil.isEmptyStr(value[callingPartySelection])){
				sipTrunk.setCallingPartySelection(value[callingPartySelection]);
			}
			
			if(!CCTUtil.isEmptyStr(value[callingname])){
				sipTrunk.setCallingname(value[callingname]);
			}
			
			if(!CCTUtil.isEmptyStr(value[callingLineIdPresentation])){
				sipTrunk.setCallingLineIdPresentation(value[callingLineIdPresentation]);
			}
			
			if(!CCTUtil.isEmptyStr(value[prefixDn])){
				JAXBElement<String> FKprefixDnName=factory.createXSipTrunkPrefixDn(value[prefixDn]);
				sipTrunk.setPrefixDn(FKprefixDnName);
			}
			
			if(!CCTUtil.isEmptyStr(value[callerName])){
				sipTrunk.setCallerName(value[callerName]);
			}
			
			if(!CCTUtil.isEmptyStr(value[callerIdDn])){
				JAXBElement<String> FKcallerIdDnName=factory.createXSipTrunkCallerIdDn(value[callerIdDn]);
				sipTrunk.setCallerIdDn(FKcallerIdDnName);
			}
			
			if(!CCTUtil.isEmptyStr(value[srtpAllowed])){
				sipTrunk.setSrtpAllowed(value[srtpAllowed]);
			}
			
			if(!CCTUtil.isEmptyStr(value[sipPrivacy])){
				sipTrunk.setSipPrivacy(value[sipPrivacy]);
			}
			
			if(!CCTUtil.isEmptyStr(value[sipAssertedType])){
				sipTrunk.setSipAssertedType(value[sipAssertedType]);
			}
			if(destinationAddressIpv6List!=null&&destinationAddressIpv6List.size()>0){
			// Same indirection as the port: the first IPv6 header's column index selects the cell
			// that becomes the trunk's IPv6 destination address.
			int destinationAddressIpv6Index=Integer.parseInt(destinationAddressIpv6List.get(0));
			if(!CCTUtil.isEmptyStr(value[destinationAddressIpv6Index]))
				sipTrunk.setDestinationAddressIpv6(value[destinationAddressIpv6Index]);
			}
			
			if(!CCTUtil.isEmptyStr(value[dtmfSignalingMethod])){
				sipTrunk.setDtmfSignalingMethod(value[dtmfSignalingMethod]);
			}
			
			if(!CCTUtil.isEmptyStr(value[routeClassSignalling])){
				sipTrunk.setRouteClassSignalling(value[routeClassSignalling]);
			}
			
			if(!CCTUtil.isEmptyStr(value[sipTrunkType])){
				sipTrunk.setSipTrunkType(value[sipTrunkType]);
			}
			
			if(!CCTUtil.isEmptyStr(value[pstnAccess])){
				sipTrunk.setPstnAccess(value[pstnAccess]);
			}
			
			if(!CCTUtil.isEmptyStr(value[imeE164Transformation])){
				XFkType imeE164TransformationName=new XFkType();
				imeE164TransformationName.setValue(value[imeE164Transformation]);
				JAXBElement<XFkType> FKimeE164TransformationName=factory.createXSipTrunkImeE164TransformationName(imeE164TransformationName);
				sipTrunk.setImeE164TransformationName(FKimeE164TransformationName);
			}
			
			if(!CCTUtil.isEmptyStr(value[useImePublicIpPort])){
				sipTrunk.setUseImePublicIpPort(value[useImePublicIpPort]);
			}
			
			if(!CCTUtil.isEmptyStr(value[useDevicePoolCntdPnTransformationCss])){
				sipTrunk.setUseDevicePoolCntdPnTransformationCss(value[useDevicePoolCntdPnTransformationCss]);
			}
			
			if(!CCTUtil.isEmptyStr(value[cntdPnTransformationCss])){
				XFkType cntdPnTransformationCssName=new XFkType();
				cntdPnTransformationCssName.setValue(value[cntdPnTransformationCss]);
				JAXBElement<XFkType> FKcntdPnTransformationCssName=factory.createXSipTrunkCntdPnTransformationCssName(cntdPnTransformationCssName);
				sipTrunk.setCntdPnTransformationCssName(FKcntdPnTransformationCssName);
			}
			if(!CCTUtil.isEmptyStr(value[protocol])){
				sipTrunk.setProtocol(value[protocol]);
			}
			
			if(!CCTUtil.isEmptyStr(value[useDevicePoolCgpnTransformCssUnkn])){
				sipTrunk.setUseDevicePoolCgpnTransformCssUnkn(value[useDevicePoolCgpnTransformCssUnkn]);
			}
			
			if(!CCTUtil.isEmptyStr(value[sipNormalizationScript])){
				XFkType sipNormalizationScriptName=new XFkType();
				sipNormalizationScriptName.setValue(value[sipNormalizationScript]);
				JAXBElement<XFkType> FKsipNormalizationScriptName=factory.createXSipTrunkSipNormalizationScriptName(sipNormalizationScriptName);
				sipTrunk.setSipNormalizationScriptName(FKsipNormalizationScriptName);
			}
			
			if(!CCTUtil.isEmptyStr(value[runOnEveryNode])){
				sipTrunk.setRunOnEveryNode(value[runOnEveryNode]);
			}

			if(!CCTUtil.isEmptyStr(value[unknownStripDigits])){
				// new BigInteger throws NumberFormatException if this cell is not a plain integer,
				// which aborts the whole request.
				JAXBElement<BigInteger> FKunknownStripDigitsName=factory.createXSipTrunkUnknownStripDigits(new BigInteger(value[unknownStripDigits]));
				sipTrunk.setUnknownStripDigits(FKunknownStripDigitsName);
			}
			
			if(!CCTUtil.isEmptyStr(value[tunneledProtocol])){
				sipTrunk.setTunneledProtocol(value[tunneledProtocol]);
			}
			
			if(!CCTUtil.isEmptyStr(value[asn1RoseOidEncoding])){
				sipTrunk.setAsn1RoseOidEncoding(value[asn1RoseOidEncoding]);
			}
			
			if(!CCTUtil.isEmptyStr(value[qsigVariant])){
				sipTrunk.setQsigVariant(value[qsigVariant]);
			}
			
			if(!CCTUtil.isEmptyStr(value[pathReplacementSupport])){
				sipTrunk.setPathReplacementSupport(value[pathReplacementSupport]);
			}
			
			
			if(!CCTUtil.isEmptyStr(value[scriptParameters])){
				sipTrunk.setScriptParameters(value[scriptParameters]);
			}
			if(!CCTUtil.isEmptyStr(value[scriptTraceEnabled])){
				sipTrunk.setScriptTraceEnabled(value[scriptTraceEnabled]);
			}
			
			if(!CCTUtil.isEmptyStr(value[trunkTrafficSecure])){
				sipTrunk.setTrunkTrafficSecure(value[trunkTrafficSecure]);
			}
			
			
			if(!CCTUtil.isEmptyStr(value[cgpnTransformationCssName])){
				XFkType xcgpnTransformationCssName=new XFkType();
				xcgpnTransformationCssName.setValue(value[cgpnTransformationCssName]);
				JAXBElement<XFkType> FKcgpnTransformationCssName=factory.createXSipTrunkCgpnTransformationCssName(xcgpnTransformationCssName);
				sipTrunk.setCgpnTransformationCssName(FKcgpnTransformationCssName);
			}
			if(!CCTUtil.isEmptyStr(value[cdpnTransformationCssName])){
				XFkType xcdpnTransformationCssName=new XFkType();
				xcdpnTransformationCssName.setValue(value[cdpnTransformationCssName]);
				JAXBElement<XFkType> FKcdpnTransformationCssName=factory.createXSipTrunkCdpnTransformationCssName(xcdpnTransformationCssName);
				sipTrunk.setCdpnTransformationCssName(FKcdpnTransformationCssName);
			}
			
			// The trunk is attached to req, which addsiptrunkReq already wraps, so marshalling the
			// wrapper includes it.
			req.setSipTrunk(sipTrunk);
			Marshaller marshaller=context.createMarshaller();
			// Formatted output only adds indentation and line breaks to the marshalled XML.
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			StringWriter out=new StringWriter();	
			marshaller.marshal(addsiptrunkReq, out);		
			String temp=out.toString();
			try{
					// The marshalled text passes through CCTUtil.RemoveTile before it is sent.
					SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
			}catch(HttpConnectionException e){
				// After a connection failure a failed reconnect raises HttpConnectionException. A
				// successful one rebuilds and resends the whole request recursively, and that
				// recursive call performs the reset, which is why this frame returns at once.
				if(!SendAxlMessage.reConnection())	throw new HttpConnectionException("Network  Disconnectioned");
				add(sitename,trunkname, locationnamevalue, devicepoolname, DestinationIP);
				return;
			}
			// The reset only runs after the add was sent without a connection exception.
			reset(trunkname);
			out.flush();
			out.close();
		}
		
	}
	
	/**
	 * Sends a hard doDeviceReset for the named device and retries the same request after each
	 * successful reconnection.
	 */
	public void reset(String trunkname) throws HttpConnectionException {
		String sAXLSOAPRequest="<ns:doDeviceReset  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";							
		// The name is concatenated into the XML as given.
		sAXLSOAPRequest+="<deviceName>"+trunkname+"</deviceName>";
		sAXLSOAPRequest+="<isHardReset>true</isHardReset>";
		sAXLSOAPRequest+="</ns:doDeviceReset>";
		try{
			SendAxlMessage.sendmessage(sAXLSOAPRequest);
		}catch(HttpConnectionException e){
			if(!SendAxlMessage.reConnection())	throw new HttpConnectionException("Network  Disconnectioned");
			// Unlike add and remove, nothing follows this retry call, so no return is needed.
			reset(trunkname);
		}
		
	}
	
	/**
	 * Sends removeSipTrunk for each site's _GWY and _GWY2 trunk whose gateway address is set,
	 * skipping sites with no gateway.
	 */
	public void remove(List<SiteVo> siteinfolist) throws Exception {
		if(siteinfolist!=null&&siteinfolist.size()>0){
			for(int i=0;i<siteinfolist.size();i++){
				SiteVo sitevo=siteinfolist.get(i);
				if(!CCTUtil.isEmptyStr(sitevo.getSipgateway1())){
					String sitename=siteinfolist.get(i).getSitename();
					String sAXLSOAPRequest="<ns:removeSipTrunk  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";							
					// The name rebuilt here must match the one add produced, SIP_<site>_GWY, for
					// the removal to target that trunk.
					sAXLSOAPRequest+="<name>SIP_"+sitename+"_GWY"+"</name>";
					sAXLSOAPRequest+="</ns:removeSipTrunk>";
					try{
						SendAxlMessage.sendmessage(sAXLSOAPRequest);
					}catch(HttpConnectionException e){
						if(!SendAxlMessage.reConnection())	throw new HttpConnectionException("Network  Disconnectioned");
						// After reconnecting, the removal restarts from the first site, so trunks
						// already removed earlier in the list are sent removeSipTrunk again.
						remove(siteinfolist);
						return;
					}
				}
				if(!CCTUtil.isEmptyStr(sitevo.getSipgateway2())){
					String sitename=siteinfolist.get(i).getSitename();
					String sAXLSOAPRequest="<ns:removeSipTrunk  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";							
					sAXLSOAPRequest+="<name>SIP_"+sitename+"_GWY2"+"</name>";
					sAXLSOAPRequest+="</ns:removeSipTrunk>";
					try{
						SendAxlMessage.sendmessage(sAXLSOAPRequest);
					}catch(HttpConnectionException e){
						if(!SendAxlMessage.reConnection())	throw new HttpConnectionException("Network  Disconnectioned");
						// Same restart-from-the-beginning retry as for the first gateway.
						remove(siteinfolist);
						return;
					}
				}
				
			}
		}
	}
	
	/**
	 * Asks the server, through an executeSQLQuery request, how many devices match the SIP_..._GWY
	 * naming with the given tkmodel. It returns false only when a returned row's count is "0".
	 */
	public boolean haveOldDate() throws Exception {
		
		String sAXLRequest = "";
		// Credentials are joined as user:password for the explicit-credential sendmessage overload
		// used below.
		String authorization =  CUCMServer.cucm_userid+ ":"+ CUCMServer.cucm_password ;	
		sAXLRequest += "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		// The sequence attribute is fixed here rather than taken from CCTUtil.getUniqueLong.
		sAXLRequest += "sequence=\"12345\">";
		// In SQL LIKE, "%" matches any run of characters and the escaped "_" only an underscore, so
		// this pattern covers both "_GWY" and "_GWY2" names.
		sAXLRequest += "<sql>select count(pkid) from device where name like 'SIP!_%!_GWY%' escape '!' and tkmodel = '131'</sql>";
		sAXLRequest += "</axl:executeSQLQuery>";
		String response = "";
		// This call names the server address, port and credentials directly and returns the raw
		// response text, which is parsed below.
		response=SendAxlMessage.sendmessage(authorization, CUCMServer.cucm_ip, CUCMServer.cucm_port, sAXLRequest);
		// The response must contain an XML declaration. If "<?" is absent, indexOf gives -1 and
		// substring throws before the try block, so the exception reaches the caller.
		int beginIndex=response.indexOf("<?");
		response=response.substring(beginIndex);
		// strip the AXL namespace prefix so the XPath below can use plain element names
		response=response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"","");
	    response=response.replace("<ns:","<");
	 	response=response.replace("</ns:","</");
	 	Document  document = null;
	 	try{
			document=parseXml(response);
			// The XPath uses the soapenv prefix, which dom4j resolves from the namespace declared
			// in the document itself.
			List<Node>   nodes= document.selectNodes( "//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			if(nodes!=null&&nodes.size()>0){
				for(int i=0;i<nodes.size();i++){
					Node   parentnode=nodes.get(i); 
				    // Each row is serialized and parsed again on its own, so the //count search
				    // sees only that row and not the whole response.
				    Document innerdocument=parseXml(parentnode.asXML()); 
					String count=innerdocument.selectSingleNode("//count").getText();
					// A count of "0" means no matching trunks; any other text, including a
					// non-zero number, leaves the loop to continue.
					if(count.equals("0"))
						return false;
					
			    }
			}
			
			// Also reached when the response contains no rows, so an empty result counts as
			// existing data.
			return true;
		}catch (Exception e){
			// Parse or lookup errors inside the try are printed and fall through to return true.
			e.printStackTrace();
		}
		return true;
		
	
	}
	
	/**
	 * Builds a new SAXReader for each call and parses the given text fully into memory.
	 */
	private static Document parseXml(String text) throws Exception {
		SAXReader reader=new SAXReader();
		// reject DOCTYPE declarations so no external entities get resolved
		reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		return reader.read(new StringReader(text));
	}
	
	/**
	 * Standalone entry point: initializes the system, builds a Trunk with a JAXB context for
	 * ObjectFactory, then hard-resets one trunk by its fixed name. The constructor needs trunk.csv
	 * present, so construction fails if the template cannot be read.
	 */
	public static void main(String args[]){
		try{ 
			SystemCenter.initSystem();
			Trunk   trunk=new Trunk(JAXBContext.newInstance(ObjectFactory.class),new ObjectFactory() );
			trunk.reset("SIP_lyc_1_GWY");
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
