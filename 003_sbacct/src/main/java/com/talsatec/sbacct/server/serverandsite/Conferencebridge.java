/*
 * Creates the conference bridges for a list of sites over the AXL interface, and removes them
 * again. The two-argument constructor reads the header of conferencebridge.csv and stores the
 * column index of each needed field. add(index, num, ...) then takes its settings from the first
 * data row, builds an AddConferenceBridgeReq, marshals it with JAXB and sends it through
 * SendAxlMessage. remove sends a hand-written removeConferenceBridge request. Both build the
 * bridge name as "CFB" + num + site name, so a removal finds the bridge that add created. The
 * no-argument constructor leaves every field unset, so add and remove need an instance built with
 * the other constructor.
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
import com.talsatec.sbacct.vo.AddConferenceBridgeReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.XConferenceBridge;
import com.talsatec.sbacct.vo.XFkType;
import com.talsatec.sbacct.vo.XLoadInformation;

import java.io.StringWriter;
import java.io.Writer;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

public class Conferencebridge {

	/**
	 * Row 0 holds the headers and row 1 holds the values; every bridge created takes its settings
	 * from row 1.
	 */
	private Csv conferencebridge;
	private String[] headerData;
	private Map<String,String> map;
	private JAXBContext context;
	private ObjectFactory factory;
	
	/**
	 * Column positions in conferencebridge.csv, taken from the header map in the constructor; each
	 * one indexes into the String[] returned by getValueByRow.
	 */
	private int conferencebridgetype;		
	private int loadinfo;
	private int commondeviceconfiguration;
	private int devicesecurityprofile;
	private int subunit;
	private int usetrustedrelaypoint;
	
	
	public Conferencebridge() {
		
	}
	
	/**
	 * The header map links each header name to its column index as a string. A null map means the
	 * header row does not match and raises MyException. A header that is missing from the map
	 * gives parseInt a null, which throws NumberFormatException, so the object is never built with
	 * a bad index.
	 */
	public Conferencebridge (JAXBContext context,ObjectFactory factory) throws Exception{
		conferencebridge = new Csv(Global.base_path +"/"+Global.temptemplatename+"/conferencebridge.csv");
		headerData = Global.conferencebridge_header.split(",");
		map = conferencebridge.getHeaderColumIndex(0, headerData);
		if(map==null)
			throw new MyException("conferencebridge.csv   header error!");
		conferencebridgetype = Integer.parseInt(map.get("CONFERENCE BRIDGE TYPE"));	
		loadinfo = Integer.parseInt(map.get("SPECIAL LOAD INFORMATION"));
		commondeviceconfiguration = Integer.parseInt(map.get("COMMON DEVICE CONFIGURATION"));
		devicesecurityprofile = Integer.parseInt(map.get("DEVICE SECURITY PROFILE"));
		subunit = Integer.parseInt(map.get("SUB UNIT"));
		usetrustedrelaypoint = Integer.parseInt(map.get("USE TRUSTED RELAY POINT"));
		this.context = context;
		this.factory = factory;
	}
	
	
	
	/**
	 * For each site, one bridge is created for each SIP gateway the site has set. Both bridges use
	 * the first device pool listed for that site in data.getDevicePoolNames(). The site's position
	 * i is passed on and decides the location. For example, a site "Osaka" with both gateways
	 * gives CFB1Osaka and CFB2Osaka, in the same pool.
	 */
	public void add(List<SiteVo> siteinfolist,OverviewVO data) throws Exception{
		if (siteinfolist != null && siteinfolist.size() > 0) {
			for (int i = 0; i < siteinfolist.size(); i++) {
				SiteVo sitevo = siteinfolist.get(i);
				String sitename = sitevo.getSitename();
				Map<String, List<String>> devicePoolNames = data.getDevicePoolNames();
				List<String> namelist = devicePoolNames.get(sitename);
				
				if (!CCTUtil.isEmptyStr(sitevo.getSipgateway1())) {
					add(i,"1",sitename,namelist.get(0));
				}
				if (!CCTUtil.isEmptyStr(sitevo.getSipgateway2())) {
					add(i,"2",sitename,namelist.get(0));
				}
			}
		} else {
			return;
		}
		
	}
	

	
	
	
	
	/**
	 * Nothing is sent unless the CSV has at least one data row below the header (getRowNum() > 1).
	 */
	public void add(int index, String num,String sitename,String devicepoolname) throws Exception{
		if(conferencebridge.getRowNum()>1) {

			String[] value = conferencebridge.getValueByRow(1);
			
			
			AddConferenceBridgeReq req = new AddConferenceBridgeReq();
			
			JAXBElement<AddConferenceBridgeReq> addconferencebridgeReq = factory.createAddConferenceBridge(req);

			// Each request carries a fresh sequence number from CCTUtil.getUniqueLong().
			req.setSequence(CCTUtil.getUniqueLong());			
			XConferenceBridge xconferencerbridge = new XConferenceBridge();
			
			
			// num "1" with site "Osaka" gives the name and description "CFB1Osaka".
			xconferencerbridge.setName("CFB"+num+sitename);
			
			xconferencerbridge.setDescription("CFB"+num+sitename);
			
			// Optional CSV values are set only when they are not empty, so blank cells leave those
			// elements out of the request.
			if(!CCTUtil.isEmptyStr(value[conferencebridgetype]))
			xconferencerbridge.setProduct(value[conferencebridgetype]);
						
			
			XFkType poolname = new XFkType();
			poolname.setValue(devicepoolname);
			JAXBElement<XFkType> FKpoolname = factory.createXConferenceBridgeDevicePoolName(poolname);
			xconferencerbridge.setDevicePoolName(FKpoolname);
			
			if(!CCTUtil.isEmptyStr(value[commondeviceconfiguration])){
				XFkType configname = new XFkType();
				configname.setValue(value[commondeviceconfiguration]);
				JAXBElement<XFkType> FKconfigname = factory.createXConferenceBridgeCommonDeviceConfigName(configname);
				xconferencerbridge.setCommonDeviceConfigName(FKconfigname);
			}
			
			// the first site is the hub and uses no location
			XFkType locationname = new XFkType();
			// For example, the site at index 0 gets "Hub_None", and a site "Osaka" at index 2 gets
			// "LOC_Osaka".
			if(index==0){
				locationname.setValue("Hub_None");
			}else{
				locationname.setValue("LOC_"+sitename);
			}
			xconferencerbridge.setLocationName(locationname);
			// SubUnit is set from the CSV with no emptiness check, unlike the optional fields
			// around it.
			xconferencerbridge.setSubUnit(value[subunit]);
			
			
			if(!CCTUtil.isEmptyStr(value[loadinfo])){
				XLoadInformation loadinformation = new XLoadInformation();
				loadinformation.setValue(value[loadinfo]);
				JAXBElement<XLoadInformation> FKloadinformation = factory.createXConferenceBridgeLoadInformation(loadinformation);
				xconferencerbridge.setLoadInformation(FKloadinformation);
			}
			
			
			if(!CCTUtil.isEmptyStr(value[usetrustedrelaypoint])){
				xconferencerbridge.setUseTrustedRelayPoint(value[usetrustedrelaypoint]);
			}
			
			if(!CCTUtil.isEmptyStr(value[devicesecurityprofile])){
				XFkType profile = new XFkType();
				profile.setValue(value[devicesecurityprofile]);
				JAXBElement<XFkType> FKprofile = factory.createXConferenceBridgeSecurityProfileName(profile);
				xconferencerbridge.setSecurityProfileName(FKprofile);
			}
			
			
			req.setConferenceBridge(xconferencerbridge);
			
			// The request is marshalled to formatted XML and passed through CCTUtil.RemoveTile
			// before it is sent.
			Marshaller marshaller = context.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			Writer out = new StringWriter();
			marshaller.marshal(addconferencebridgeReq, out);
			String temp = out.toString();
			try{
				SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
			}catch(HttpConnectionException e){
				// When the connection fails and reconnection succeeds, the same bridge request is
				// built and sent again by calling this method again. When reconnection fails, an
				// HttpConnectionException is thrown.
				if(SendAxlMessage.reConnection())
					add(index,num,sitename,devicepoolname);
				else
					throw new HttpConnectionException("Network  Disconnectioned");
			}
			out.flush();
			out.close();
		}else{
			return;
		}
		
	}
	
	
	/**
	 * Uses the same loop and gateway checks as add(List, OverviewVO), so the same CFB1/CFB2 names
	 * are targeted for each site.
	 */
	public void remove(List<SiteVo> siteinfolist) throws HttpConnectionException{
		if (siteinfolist != null && siteinfolist.size() > 0) {
			for (int i = 0; i < siteinfolist.size(); i++) {
				SiteVo sitevo = siteinfolist.get(i);
				String sitename = sitevo.getSitename();
				if (!CCTUtil.isEmptyStr(sitevo.getSipgateway1())) {
					remove("1",sitename);
				}
				if (!CCTUtil.isEmptyStr(sitevo.getSipgateway2())) {
					remove("2",sitename);
				}
			}
		} else {
			return;
		}
		
	}
	
	/**
	 * The request XML is built as a string rather than with JAXB. It is sent only when the CSV has
	 * a data row, which is the same condition add uses.
	 */
	public void remove(String num, String sitename) throws HttpConnectionException{
		if(conferencebridge.getRowNum()>1) {
			
		
			String sAXLSOAPRequest = "<ns:removeConferenceBridge  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
				sAXLSOAPRequest = sAXLSOAPRequest +"<name>CFB" + escapeXml(num) + escapeXml(sitename) + "</name>";
			sAXLSOAPRequest = sAXLSOAPRequest+"</ns:removeConferenceBridge>";
			
			try{
				SendAxlMessage.sendmessage(sAXLSOAPRequest);
			}catch(HttpConnectionException e){
				if(SendAxlMessage.reConnection())
					remove(num,sitename);
				else
					throw new HttpConnectionException("Network  Disconnectioned");
			}
		}else{
			return;
		}
		
		
	}
	
	// escapes text placed inside an XML element
	private static String escapeXml(String text) {
		if (text == null)
			return null;
		// "&" is replaced first so that the ampersands added by the later replacements are not
		// escaped a second time, e.g. "a<b&c" becomes "a&lt;b&amp;c".
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
	
}
