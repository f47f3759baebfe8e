/*
 * Pushes site locations from a CSV template to a call-control server as AXL SOAP requests. The
 * constructor reads location.csv and resolves column indexes from its header row. add then uses
 * the first site's audio value to update the Hub_None and Phantom rows, and sends one addLocation
 * for each later site. remove deletes those per-site locations. Each request is built by string
 * concatenation, with CSV cells and site names passed through escapeXml, and sent through
 * SendAxlMessage. When a send fails with a connection error and reconnection succeeds, add removes
 * the spoke locations and restarts, so a retry begins from a clean set.
 */
package com.talsatec.sbacct.server.serverandsite.support90;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyException;
import com.talsatec.sbacct.utils.SystemCenter;
import com.talsatec.sbacct.vo.ObjectFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;

import org.apache.log4j.Logger;

public class Location {
	
	/**
	 * The location template. Row 0 is the header, and each later row holds one location keyed by
	 * its column 0.
	 */
	private Csv location;
	private String[] headerData;
	/**
	 * Maps each expected header name to its column index, stored as a string and parsed where
	 * needed.
	 */
	private Map<String, String> map;
	private static final Logger logger = Logger.getLogger(Location.class);
	/**
	 * Column index of the VIDEO BANDWIDTH header, not a bandwidth value itself.
	 */
	private int videoKbits;
	/**
	 * Column indexes, as strings, of ASSOCIATED LOCATION 1, 2 and so on. They are paired by
	 * position with rsvpSettingList.
	 */
	private List<String> locationNameList = new ArrayList<String>();
	private List<String> rsvpSettingList = new ArrayList<String>();
	private JAXBContext context;
	private ObjectFactory factory;
	
	
	public Location(){
		
	}
	public Location(JAXBContext context, ObjectFactory factory) throws Exception{
		location=new Csv(Global.base_path+"/"+Global.temptemplatename+"/location.csv");
		headerData=Global.location_header.split(",");
		map=location.getHeaderColumIndex(0, headerData);
		// A null map means the header row did not match the expected headers, so construction
		// stops here.
		if(map==null){
			throw new MyException("location.csv   header error!");
		}
		videoKbits=Integer.parseInt(map.get("VIDEO BANDWIDTH"));
		
		// Collects ASSOCIATED LOCATION n columns for n = 1, 2 and so on until the first n with no
		// entry, so a gap ends the list. For example, headers for 1 and 2 but not 3 give two
		// entries.
		int locationNameIndex=1;
		while(true){
			String tempvalue=map.get("ASSOCIATED LOCATION "+locationNameIndex);
			if(CCTUtil.isEmptyStr(tempvalue)){
				break;
			}
			locationNameList.add(tempvalue);
			locationNameIndex++;
		}
		
		int rsvpSettingIndex=1;
		while(true){
			String tempvalue=map.get("RSVP SETTING "+rsvpSettingIndex);
			if(CCTUtil.isEmptyStr(tempvalue)){
				break;
			}
			rsvpSettingList.add(tempvalue);
			rsvpSettingIndex++;
		}
		this.context=context;
		this.factory=factory;
	}
	
	/**
	 * Nothing is sent unless the CSV has at least one data row and the site list is non-empty. The
	 * data argument is only passed on to the recursive restart.
	 */
	public void add(List<SiteVo> siteinfolist,OverviewVO data) throws Exception{
		if(location.getRowNum()>1&&siteinfolist!=null&&siteinfolist.size()>0){
			for(int i=0;i<siteinfolist.size();i++){
				String audiokbits=escapeXml(siteinfolist.get(i).getAudioKbps());
				if(i==0){//更新hub_none and phantom
					// Both rows are found by exact match on column 0. A missing row skips its
					// request without error.
					int rowindex=getRowIndex(location,"Hub_None",true);
					if(rowindex!=-1){
						 String[] value=escapeXml(location.getValueByRow(rowindex));
						 // An empty audio value is sent as 0.
						 if(CCTUtil.isEmptyStr(audiokbits)){
							 audiokbits="0";
						 }
						 String sAXLSOAPRequest="<ns2:updateLocation xmlns:ns2=\"http://www.cisco.com/AXL/API/8.5\">";
						  sAXLSOAPRequest+="<name>Hub_None</name>";
						  sAXLSOAPRequest+="<kbits>"+audiokbits+"</kbits>";
						  // Video elements are left out when the row's cell at the resolved video
						  // column is empty.
						  if(!CCTUtil.isEmptyStr(value[videoKbits])){
							  sAXLSOAPRequest+="<videoKbits>"+value[videoKbits]+"</videoKbits>";
						  }
						  sAXLSOAPRequest+="<relatedLocations>";
						  if(locationNameList!=null&&locationNameList.size()>0){
								// Pairs are taken by position and stop at the shorter list. A
								// relatedLocation is written only when both cells in this row are
								// non-empty. For example, entries "5" and "6" read value[5] as the
								// location name and value[6] as the RSVP setting.
								for(int index=0;index<locationNameList.size()&&index<rsvpSettingList.size();index++){
									int locationcloumn=Integer.parseInt(locationNameList.get(index));
									int rsvpsettingcloumn=Integer.parseInt(rsvpSettingList.get(index));
									if(!CCTUtil.isEmptyStr(value[locationcloumn])&&!CCTUtil.isEmptyStr(value[rsvpsettingcloumn])){
										sAXLSOAPRequest+="<relatedLocation>";
										sAXLSOAPRequest+="<locationName>"+value[locationcloumn]+"</locationName>";
										sAXLSOAPRequest+="<rsvpSetting>"+value[rsvpsettingcloumn]+"</rsvpSetting>";
										sAXLSOAPRequest+="</relatedLocation>";
									}
								}
							}
						  sAXLSOAPRequest+="</relatedLocations>";
						  sAXLSOAPRequest+="<withinAudioBandwidth>"+audiokbits+"</withinAudioBandwidth>";
						  if(!CCTUtil.isEmptyStr(value[videoKbits])){
							  sAXLSOAPRequest+="<withinVideoBandwidth>"+value[videoKbits]+"</withinVideoBandwidth>";
							  sAXLSOAPRequest+="<withinImmersiveKbits>"+value[videoKbits]+"</withinImmersiveKbits>";
						  }
						  sAXLSOAPRequest+="<betweenLocations>";
						  sAXLSOAPRequest+="</betweenLocations>";
						  sAXLSOAPRequest+="</ns2:updateLocation>";
						  try {
							SendAxlMessage.sendmessage(sAXLSOAPRequest);
						} catch (HttpConnectionException e) {
							// After a successful reconnect, the spoke locations are removed and
							// add starts again from the first site, so the hub updates are resent
							// and no spoke is added twice. The return ends this outer run.
							if(SendAxlMessage.reConnection()) {
								remove(siteinfolist);
								add(siteinfolist, data);
								return;
							}else {
								throw new HttpConnectionException("Network  Disconnectioned");
							}
						}
					}
					int rowindex2=getRowIndex(location,"Phantom",true);
					if(rowindex2!=-1){
						String[] value=escapeXml(location.getValueByRow(rowindex2));
						if(CCTUtil.isEmptyStr(audiokbits)){
							 audiokbits="0";
						 }
						String sAXLSOAPRequest="<ns2:updateLocation xmlns:ns2=\"http://www.cisco.com/AXL/API/8.5\">";
						sAXLSOAPRequest+="<name>Phantom</name>";
						sAXLSOAPRequest+="<kbits>"+audiokbits+"</kbits>";
						if(!CCTUtil.isEmptyStr(value[videoKbits])){
							  sAXLSOAPRequest+="<videoKbits>"+value[videoKbits]+"</videoKbits>";
						  }
						sAXLSOAPRequest+="<withinAudioBandwidth>"+audiokbits+"</withinAudioBandwidth>";
						if(!CCTUtil.isEmptyStr(value[videoKbits])){
							  sAXLSOAPRequest+="<withinVideoBandwidth>"+value[videoKbits]+"</withinVideoBandwidth>";
							  sAXLSOAPRequest+="<withinImmersiveKbits>"+value[videoKbits]+"</withinImmersiveKbits>";
						  }
						// Phantom gets a single betweenLocation link to Hub_None at the same audio
						// value, with weight and video fields left empty.
						sAXLSOAPRequest+="<betweenLocations>";
						sAXLSOAPRequest+="<betweenLocation>";
						sAXLSOAPRequest+="<locationName>Hub_None</locationName>";
						sAXLSOAPRequest+="<weight></weight>";
						sAXLSOAPRequest+="<audioBandwidth>"+audiokbits+"</audioBandwidth>";
						sAXLSOAPRequest+="<videoBandwidth></videoBandwidth>";
						sAXLSOAPRequest+="<immersiveBandwidth></immersiveBandwidth>";
						sAXLSOAPRequest+="</betweenLocation>";
						sAXLSOAPRequest+="</betweenLocations>";
						sAXLSOAPRequest+="</ns2:updateLocation>";
						 try {
							SendAxlMessage.sendmessage(sAXLSOAPRequest);
						} catch (HttpConnectionException e) {
							if(SendAxlMessage.reConnection()) {
								remove(siteinfolist);
								add(siteinfolist, data);
								return;
							}else {
								throw new HttpConnectionException("Network  Disconnectioned");
							}
						}
					}
					
				}else{//开始添加spoke
					// Each spoke takes its video settings from the first data row whose column 0
					// is neither Hub_None nor Phantom, and that same row serves every spoke.
					// Without such a row the loop ends and no spokes are added.
					String[] checkvalue={"Hub_None","Phantom"};
					int rowindex=getRowIndex(location,checkvalue);
					if(rowindex==-1){
						break;
					}
					String[] value=escapeXml(location.getValueByRow(rowindex));
					String sitename=siteinfolist.get(i).getSitename();
					if(CCTUtil.isEmptyStr(audiokbits)){
						 audiokbits="0";
					 }
					// The sequence attribute takes a fresh value from CCTUtil.getUniqueLong for
					// each request. The name is LOC_ followed by the escaped site name, so site1
					// becomes LOC_site1.
					String sAXLSOAPRequest="<ns2:addLocation sequence=\""+CCTUtil.getUniqueLong()+"\" xmlns:ns2=\"http://www.cisco.com/AXL/API/8.5\">";
					sAXLSOAPRequest+="<location>";
					sAXLSOAPRequest+="<name>LOC_"+escapeXml(sitename)+"</name>";
					sAXLSOAPRequest+="<kbits>"+audiokbits+"</kbits>";
					if(!CCTUtil.isEmptyStr(value[videoKbits])){
						  sAXLSOAPRequest+="<videoKbits>"+value[videoKbits]+"</videoKbits>";
					}
					sAXLSOAPRequest+="<withinAudioBandwidth>"+audiokbits+"</withinAudioBandwidth>";
					if(!CCTUtil.isEmptyStr(value[videoKbits])){
						  sAXLSOAPRequest+="<withinVideoBandwidth>"+value[videoKbits]+"</withinVideoBandwidth>";
						  sAXLSOAPRequest+="<withinImmersiveKbits>"+value[videoKbits]+"</withinImmersiveKbits>";
					}
					// Every spoke links only to Hub_None.
					sAXLSOAPRequest+="<betweenLocations>";
					sAXLSOAPRequest+="<betweenLocation>";
					sAXLSOAPRequest+="<locationName>Hub_None</locationName>";
					sAXLSOAPRequest+="<weight></weight>";
					sAXLSOAPRequest+="<audioBandwidth>"+audiokbits+"</audioBandwidth>";
					sAXLSOAPRequest+="<videoBandwidth></videoBandwidth>";
					sAXLSOAPRequest+="<immersiveBandwidth></immersiveBandwidth>";
					sAXLSOAPRequest+="</betweenLocation>";
					sAXLSOAPRequest+="</betweenLocations>";
					sAXLSOAPRequest+="</location>";
					sAXLSOAPRequest+="</ns2:addLocation>";
					try {
						SendAxlMessage.sendmessage(sAXLSOAPRequest);
					} catch (HttpConnectionException e) {
						if(SendAxlMessage.reConnection()) {
							remove(siteinfolist);
							add(siteinfolist, data);
							return;
						}else {
							throw new HttpConnectionException("Network  Disconnectioned");
						}
					}
				}
			}
		}
	}
	
	/**
	 * Deletes the LOC_ location of each site after the first, matching what add creates. The first
	 * site is skipped because add only updates the existing Hub_None and Phantom rows for it. The
	 * same CSV and list checks as add apply.
	 */
	public void remove(List<SiteVo> siteinfolist) throws Exception{
		if(location.getRowNum()>1&&siteinfolist!=null&&siteinfolist.size()>0){
			for(int i=1;i<siteinfolist.size();i++){
				String sitename=siteinfolist.get(i).getSitename();
				String sAXLSOAPRequest="<ns:removeLocation  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
				sAXLSOAPRequest+="<name>LOC_"+escapeXml(sitename)+"</name>";
				sAXLSOAPRequest+="</ns:removeLocation>";
				 try {
					SendAxlMessage.sendmessage(sAXLSOAPRequest);
				} catch (HttpConnectionException e) {
					// After a reconnect, removal starts over from the second site, so names
					// already removed are requested again.
					if(SendAxlMessage.reConnection()) {
						remove(siteinfolist);
						return;
					}else {
						throw new HttpConnectionException("Network  Disconnectioned");
					}
				}
			}
		}
	}
	
	/**
	 * Escapes every cell of a CSV row. A null row stays null, and null cells stay null.
	 */
	private static String[] escapeXml(String[] values){
		if(values==null){
			return null;
		}
		String[] result=new String[values.length];
		for(int i=0;i<values.length;i++){
			result[i]=escapeXml(values[i]);
		}
		return result;
	}
	
	// Escapes XML special characters so a value cannot alter the request structure
	private static String escapeXml(String text){
		// Null is returned as null rather than as an empty string.
		if(text==null){
			return null;
		}
		StringBuilder sb=new StringBuilder(text.length());
		for(int i=0;i<text.length();i++){
			char c=text.charAt(i);
			// Each of these five characters is replaced by its entity, so a&b<c becomes
			// a&amp;b&lt;c. All other characters are copied as they are.
			switch(c){
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Returns the first data row, skipping header row 0, whose column 0 equals value when equal is
	 * true, or is non-null and different when equal is false. It returns -1 when no row qualifies.
	 * Null cells match in neither mode.
	 */
	public int getRowIndex(Csv csv,String value,boolean equal) throws Exception{
		int result=-1;
		for(int i=1;i<csv.getRowNum();i++){
			String tempvalue=csv.getValueByRowAndCol(i, 0);
			if(equal){
				if(tempvalue!=null&&tempvalue.equals(value)){
					result=i;
					return result;
				}
			}else{
				if(tempvalue!=null&&!tempvalue.equals(value)){
					result=i;
					return result;
				}
			}
		}
		return result;
	}
	
	/**
	 * Returns the first data row whose column 0 matches none of the given names, or -1 if every
	 * row matches one. A null cell matches none, and a null or empty array makes row 1 the result
	 * when a data row exists. For example, rows header, Hub_None, Phantom, Spoke give 3.
	 */
	public int getRowIndex(Csv csv,String[] value) throws Exception{
		int result=-1;
		for(int i=1;i<csv.getRowNum();i++){
			String tempvalue=csv.getValueByRowAndCol(i, 0);
			boolean flag=false;
			if(value!=null&&value.length>0){
				for(int j=0;j<value.length;j++){
					if(tempvalue!=null&&tempvalue.equals(value[j])){
						flag=true;
						break;
					}
				}
			}
			if(!flag){
				result=i;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Runs add against the initialised system with a first site HQ and one spoke site1, each with
	 * audio value 48, and prints any failure.
	 */
	public static void main(String[] args) {
		try {
			SystemCenter.initSystem();
			 JAXBContext  context = JAXBContext.newInstance( ObjectFactory.class );
			 ObjectFactory factory=new ObjectFactory();
			 List<SiteVo> siteinfolist=new ArrayList<SiteVo>();
			 SiteVo data=new SiteVo();
			 data.setSitename("HQ");
			 data.setSubnet("255.255.255.0");
			 data.setSubnetmask("10");
			 data.setSipgateway1("255.255.255.1");
			 data.setAudioKbps("48");
			 siteinfolist.add(data);
			 SiteVo data1=new SiteVo();
			 data1.setSitename("site1");
			 data1.setSubnet("255.255.255.0");
			 data1.setSubnetmask("10");
			 data1.setAudioKbps("48");
			 data1.setSipgateway1("255.255.255.1");
			 siteinfolist.add(data1);
			 new Location(context, factory).add(siteinfolist,null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
