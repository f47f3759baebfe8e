/*
 * Provisions voicemail ports over AXL from a CSV template and the project overview data. The
 * constructor reads the template's header row to learn which column holds each field. add then
 * takes the first data row and the voicemail port range, builds one add request per port number,
 * marshals it with JAXB and sends it. remove deletes the same ports by device name and directory
 * number through SQL update requests. add uses the JAXB context and factory passed to the
 * two-argument constructor, and add and remove both need the CSV it loads. The no-argument
 * constructor leaves all of these unset.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyException;
import com.talsatec.sbacct.utils.SystemCenter;
import com.talsatec.sbacct.vo.AddVoiceMailPortReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.XFkType;
import com.talsatec.sbacct.vo.XVoiceMailPort;

import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

public class Voicemailport {
	
	/**
	 * Template read from voicemailport.csv under the base path and current template folder; only
	 * its header row and first data row are used.
	 */
	private Csv voicemailport;
	
	private String[] headerData;
	
	/**
	 * Maps each header name to its column position, held as text; a null result from the lookup
	 * means the header did not match, and the constructor throws.
	 */
	private Map<String,String> map;
	
	/**
	 * These ints are column indexes into a data row, parsed from the map; add indexes the row
	 * array with them.
	 */
	private int name; //PORT NAME
	
	private int description; //DESCRIPTION
	
	private int callingSearchSpace; //DEVICE CSS
	
	private int devicePool; //DEVICE POOL
	
	private int commonDeviceConfig; //COMMON DEVICE CONFIGURATION
	
	private int location; //LOCATION
	
	private int useTrustedRelayPoint; //USE TRUSTED RELAY POINT
	
	private int securityProfile; //DEVICE SECURITY MODE
	
	private int geoLocation; //GEO LOCATION
	
	private int automatedAlternateRoutingCss; //AAR CSS
	
	/**
	 * Column indexes, as text, of numbered headers such as ROUTE PARTITION 1, ROUTE PARTITION 2,
	 * collected until the first missing number; add reads only the first entry of each list.
	 */
	private List<String> routePartitionList = new ArrayList<String>();  //ROUTE PARTITION
	
	private List<String> callerIdDisplayList = new ArrayList<String>();  //INTERNAL CALLER ID DISPLAY

	private List<String> callerIdDisplayAsciiList = new ArrayList<String>();  //INTERNAL CALLER ID DISPLAY ASCII
	
	private List<String> externalMaskList = new ArrayList<String>();  //EXTERNAL NUMBER MASK
	
	private JAXBContext context;
	
	private ObjectFactory factory;

	/**
	 * Constructor 
	 */
	public Voicemailport() {
	}
	/**
	 * Loads the template and resolves every column before storing the JAXB objects. A header that
	 * maps to nothing makes Integer.parseInt throw, so construction fails instead of keeping an
	 * unusable index.
	 */
	public Voicemailport(JAXBContext context,ObjectFactory factory) throws Exception {
		this.voicemailport = new Csv(Global.base_path+"/"+Global.temptemplatename+"/voicemailport.csv");
		headerData = Global.voicemailport_header.split(",");
		map = voicemailport.getHeaderColumIndex(0, headerData);
		if(map == null){
			throw new MyException("voicemailport.csv   header error!");
		}
		name = Integer.parseInt(map.get("PORT NAME"));
		description = Integer.parseInt(map.get("DESCRIPTION"));
		callingSearchSpace = Integer.parseInt(map.get("DEVICE CSS"));
		devicePool = Integer.parseInt(map.get("DEVICE POOL"));
		commonDeviceConfig = Integer.parseInt(map.get("COMMON DEVICE CONFIGURATION"));
		location = Integer.parseInt(map.get("LOCATION"));
		useTrustedRelayPoint = Integer.parseInt(map.get("USE TRUSTED RELAY POINT"));
		securityProfile = Integer.parseInt(map.get("DEVICE SECURITY MODE"));
		geoLocation = Integer.parseInt(map.get("GEO LOCATION"));
		automatedAlternateRoutingCss = Integer.parseInt(map.get("AAR CSS"));
		
		// Numbering starts at 1 and stops at the first gap, so with ROUTE PARTITION 1 and 3 but no
		// 2 only the first is kept.
		int routePartitionIndex = 1;
		while(true){
			String tempvalue = map.get("ROUTE PARTITION "+routePartitionIndex);
			if(CCTUtil.isEmptyStr(tempvalue)){
				break;
			}
			routePartitionList.add(tempvalue);
			routePartitionIndex++;
		}
		
		int callerIdDisplayIndex = 1;
		while(true){
			String tempvalue = map.get("INTERNAL CALLER ID DISPLAY "+callerIdDisplayIndex);
			if(CCTUtil.isEmptyStr(tempvalue)){
				break;
			}
			callerIdDisplayList.add(tempvalue);
			callerIdDisplayIndex++;
		}
		
		int callerIdDisplayAsciiIndex = 1;
		while(true){
			String tempvalue = map.get("INTERNAL CALLER ID DISPLAY ASCII "+callerIdDisplayAsciiIndex);
			if(CCTUtil.isEmptyStr(tempvalue)){
				break;
			}
			callerIdDisplayAsciiList.add(tempvalue);
			callerIdDisplayAsciiIndex++;
		}
		
		int externalMaskIndex = 1;
		while(true){
			String tempvalue = map.get("EXTERNAL NUMBER MASK "+externalMaskIndex);
			if(CCTUtil.isEmptyStr(tempvalue)){
				break;
			}
			externalMaskList.add(tempvalue);
			externalMaskIndex++;
		}
		
		this.context = context;
		this.factory = factory;
	}
	/**
	 * Needs a non-empty site list: the first site's name selects its list in
	 * data.getDevicePoolNames(), and the first pool name there goes on every port. With a null or
	 * empty list nothing is sent. Ports are sent one at a time. On a lost connection that can be
	 * restored, it removes all ports in the range and restarts add from the beginning, so ports
	 * already created for this range are deleted before being sent again.
	 */
	public void add(OverviewVO data,List<SiteVo> siteinfolist) throws Exception {
		String devicepoolname = "";
		if(siteinfolist != null){
			if(siteinfolist.size() > 0){
				String sitename = siteinfolist.get(0).getSitename();
				Map<String, List<String>> devicePoolNames = data.getDevicePoolNames();
				List<String> namelist = devicePoolNames.get(sitename);

				devicepoolname = namelist.get(0);
			}else{
				return;
			}
		}else{
			return;
		}
		
    	// More than one row means the template has a data row after the header; otherwise no port
    	// is added.
    	if(voicemailport.getRowNum() > 1){		
    		
    		//divide voicemail port range "start-end"
    		String portsvalue = data.getVoicemailport();
			// "8009951-8009952" gives ports 8009951 and 8009952. Without a "-" the single number
			// gives that one port.
			String[] ports = portsvalue.split("-");
			int startport = 0,endport = 0;
			if(ports != null){
				if(ports.length > 1){
					startport = Integer.parseInt(ports[0]);
					endport = Integer.parseInt(ports[1]);
				}else if(ports.length == 1 && !CCTUtil.isEmptyStr(ports[0])){
					startport = Integer.parseInt(ports[0]);
					endport = startport;
				}
			}
			// index counts from 1 within the range and names the device, while port becomes its
			// directory number: 8009951-8009952 yields CiscoUM1-VI1 on 8009951 and CiscoUM1-VI2 on
			// 8009952.
			int index = 0;
			for(int port = startport;port <= endport;port ++){
				index ++;
	    		// Every port takes its settings from the same first data row, so ports in a range
	    		// differ only in name and number.
	    		String[] value = voicemailport.getValueByRow(1);
				
				AddVoiceMailPortReq req = new AddVoiceMailPortReq();
				JAXBElement<AddVoiceMailPortReq> addvoicemailportReq = factory.createAddVoiceMailPort(req);
				req.setSequence(CCTUtil.getUniqueLong());
				XVoiceMailPort voiceMailPort = new XVoiceMailPort();
				
				voiceMailPort.setProduct("Cisco Voice Mail Port");
				voiceMailPort.setProtocol("SCCP");
				voiceMailPort.setName("CiscoUM1-VI"+index);
				
				// Optional columns: an empty cell leaves the field out of the request. Most are
				// wrapped as foreign-key elements through the factory; description, location name
				// and trusted relay point are set directly.
				if(!CCTUtil.isEmptyStr(value[description])){
					voiceMailPort.setDescription(value[description]);
				}
				if(!CCTUtil.isEmptyStr(value[callingSearchSpace])){
					XFkType callingSearchSpaceName = new XFkType();
					
					callingSearchSpaceName.setValue(value[callingSearchSpace]);
					JAXBElement<XFkType> FKcallingSearchSpaceName = factory.createXVoiceMailPortCallingSearchSpaceName(callingSearchSpaceName);
					voiceMailPort.setCallingSearchSpaceName(FKcallingSearchSpaceName);
				}
				// Device pool is always set, from the site lookup above and not from the template.
				XFkType devicePoolName = new XFkType();
				
				devicePoolName.setValue(devicepoolname);
				JAXBElement<XFkType> FKdevicePoolName = factory.createXVoiceMailPortDevicePoolName(devicePoolName);
				voiceMailPort.setDevicePoolName(FKdevicePoolName);
				
				if(!CCTUtil.isEmptyStr(value[commonDeviceConfig])){
					XFkType commonDeviceConfigName = new XFkType();
					
					commonDeviceConfigName.setValue(value[commonDeviceConfig]);
					JAXBElement<XFkType> FKcommonDeviceConfigName = factory.createXVoiceMailPortCommonDeviceConfigName(commonDeviceConfigName);
					voiceMailPort.setCommonDeviceConfigName(FKcommonDeviceConfigName);
				}
				if(!CCTUtil.isEmptyStr(value[location])){
					XFkType locationName = new XFkType();
					
					locationName.setValue(value[location]);
					voiceMailPort.setLocationName(locationName);;
				}
				if(!CCTUtil.isEmptyStr(value[useTrustedRelayPoint])){
					voiceMailPort.setUseTrustedRelayPoint(value[useTrustedRelayPoint]);
				}
				if(!CCTUtil.isEmptyStr(value[securityProfile])){
					XFkType securityProfileName = new XFkType();
					
					securityProfileName.setValue(value[securityProfile]);
					JAXBElement<XFkType> FKsecurityProfileName = factory.createXVoiceMailPortSecurityProfileName(securityProfileName);
					voiceMailPort.setSecurityProfileName(FKsecurityProfileName);
				}
				if(!CCTUtil.isEmptyStr(value[geoLocation])){
					XFkType geoLocationName = new XFkType();
					
					geoLocationName.setValue(value[geoLocation]);
					JAXBElement<XFkType> FKgeoLocationName = factory.createXVoiceMailPortGeoLocationName(geoLocationName);
					voiceMailPort.setGeoLocationName(FKgeoLocationName);
				}
				if(!CCTUtil.isEmptyStr(value[automatedAlternateRoutingCss])){
					XFkType automatedAlternateRoutingCssName = new XFkType();
					
					automatedAlternateRoutingCssName.setValue(value[automatedAlternateRoutingCss]);
					JAXBElement<XFkType> FKautomatedAlternateRoutingCssName = factory.createXVoiceMailPortAutomatedAlternateRoutingCssName(automatedAlternateRoutingCssName);
					voiceMailPort.setAutomatedAlternateRoutingCssName(FKautomatedAlternateRoutingCssName);
				}
				voiceMailPort.setDnPattern(String.valueOf(port));
				
				// Only the first ROUTE PARTITION column is used; its list entry is the column
				// index as text, parsed here for each port.
				if(routePartitionList != null){
					if(routePartitionList.size() > 0){
						int routePartitioncloumn = Integer.parseInt(routePartitionList.get(0));
						if(!CCTUtil.isEmptyStr(value[routePartitioncloumn])){
							XFkType routePartitionName = new XFkType();
							
							routePartitionName.setValue(value[routePartitioncloumn]);
							JAXBElement<XFkType> FKroutePartitionName = factory.createXVoiceMailPortRoutePartition(routePartitionName);
							voiceMailPort.setRoutePartition(FKroutePartitionName);
						}
					}
				}
				
				if(callerIdDisplayList != null){
					if(callerIdDisplayList.size() > 0){
						int callerIdDisplaycloumn = Integer.parseInt(callerIdDisplayList.get(0));
						
						if(!CCTUtil.isEmptyStr(value[callerIdDisplaycloumn])){
							voiceMailPort.setCallerIdDisplay(value[callerIdDisplaycloumn]);
						}
					}
				}
				
				if(callerIdDisplayAsciiList != null){
					if(callerIdDisplayAsciiList.size() > 0){
						int callerIdDisplayAsciicloumn = Integer.parseInt(callerIdDisplayAsciiList.get(0));
						
						if(!CCTUtil.isEmptyStr(value[callerIdDisplayAsciicloumn])){
							voiceMailPort.setCallerIdDisplayAscii(value[callerIdDisplayAsciicloumn]);
						}
					}
				}
				
				if(externalMaskList != null){
					if(externalMaskList.size() > 0){
						int externalMaskcloumn = Integer.parseInt(externalMaskList.get(0));
						
						if(!CCTUtil.isEmptyStr(value[externalMaskcloumn])){
							JAXBElement<String> FKexternalMaskName = factory.createXVoiceMailPortExternalMask(value[externalMaskcloumn]);
							voiceMailPort.setExternalMask(FKexternalMaskName);
						}
					}
				}
				
				req.setVoiceMailPort(voiceMailPort);
				// The request is marshalled as formatted XML into a string, which is sent after
				// CCTUtil.RemoveTile processes it.
				Marshaller marshaller =context.createMarshaller();
				marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
				Writer out = new StringWriter();
				marshaller.marshal(addvoicemailportReq,out);
				String temp = out.toString();
				
				try {
					SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
				} catch (HttpConnectionException e) {
					if(SendAxlMessage.reConnection()){
						remove(data);
						add(data,siteinfolist);
						// Return is needed: the recursive add has already processed the whole
						// range, so continuing this loop would send the remaining ports twice.
						return;
					}else{
						throw new HttpConnectionException("Network  Disconnectioned");
					}
				}
				out.flush();
				out.close();	
			}
    	}	
	}
	
	/**
	 * Deletes by the same naming as add, CiscoUM1-VI plus position in the range, and by directory
	 * number, so it matches the ports that add builds from the same range string. Statements are
	 * joined into one SQL string and sent as an executeSQLUpdate request after every tenth port
	 * and at the last port.
	 */
	public void remove(OverviewVO data) throws Exception {    
		if(voicemailport.getRowNum() > 1){
    		//divide voicemail port range "start-end"
    		String portsvalue = data.getVoicemailport();
			String[] ports = portsvalue.split("-");
			int startport = 0,endport = 0;
			if(ports != null){
				if(ports.length > 1){
					startport = Integer.parseInt(ports[0]);
					endport = Integer.parseInt(ports[1]);
				}else if(ports.length == 1 && !CCTUtil.isEmptyStr(ports[0])){
					startport = Integer.parseInt(ports[0]);
					endport = startport;
				}
			}
			String deleteSQL = "";
			int totalnum = 0;
			int index = 0;
			for(int port = startport;port <= endport;port ++){
				index ++;
				totalnum ++;
				deleteSQL = deleteSQL + "delete from device where tkclass='8' and name='CiscoUM1-VI" + index + "';";
				deleteSQL = deleteSQL + "delete from numplan where dnorpattern='"+port+"';";
				// For a range of 25 ports, requests go out after ports 10, 20 and 25; totalnum is
				// reset after each send.
				if(totalnum == 10 || port == endport ){
					String sAXLSOAPRequest="<axl:executeSQLUpdate  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
					sAXLSOAPRequest+=" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
					sAXLSOAPRequest+="sequence=\"12345\">";
					sAXLSOAPRequest+="<sql>"+deleteSQL+"</sql>";
					sAXLSOAPRequest+="</axl:executeSQLUpdate>";
					
					try {
						SendAxlMessage.sendmessage(sAXLSOAPRequest);
					} catch (HttpConnectionException e) {
						if(SendAxlMessage.reConnection()){
							// After reconnecting, the whole range is deleted again from the start
							// and this call returns without finishing its own loop.
							remove(data);
							return;
						}else{
							throw new HttpConnectionException("Network  Disconnectioned");
						}
					}
					totalnum = 0;
				}
			}

    	}
	}	
	
	/**
	 * Manual run: initialises the system, builds one site named HQ and an overview with the range
	 * 8009951-8009952, then adds those two ports.
	 */
	public static void main(String[] args) {
		try{
			SystemCenter.initSystem();
			JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
			ObjectFactory factory = new ObjectFactory();
			List<SiteVo> siteinfolist = new ArrayList<SiteVo>();
			
			SiteVo site = new SiteVo();
			site.setSitename("HQ");
			site.setSubnet("255.255.255.0");
			site.setSubnetmask("10");
			site.setSipgateway1("255.255.255.1");
			
			siteinfolist.add(site);
			
			OverviewVO data = new OverviewVO();
			data.setSiteInformationVOList(siteinfolist);
			
			data.setFirstcucm("CM_ccm85");
			data.setRangestart("1000");
			data.setRangeend("3000");
			
			List<String> callgroup = new ArrayList<String>();
			callgroup.add("default");
			data.setCallManagerGroupList(callgroup);
			data.setDevicePoolNames();
			data.setVoicemailport("8009951-8009952");
			data.setServernum(1);
			new Voicemailport(context,factory).add(data,siteinfolist);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
}
