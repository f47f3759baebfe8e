/*
 * Holds one site's network and call settings as strings and converts them into the older SiteVo
 * type. Every field starts as an empty string rather than null, so two freshly built instances
 * compare equal in equalsVOValue. changeToSiteVo copies all nine fields across, while
 * equalsVOValue looks at only four of them.
 */
package com.talsatec.sbacct.newframe.vo;

import com.talsatec.sbacct.frame.vo.SiteVo;

public class SiteVo_New {
	
	private String sitename="";
	private String subnet="";

	private String subnetmask="";
	private String sipgateway1="";
	private String sipgateway2="";
	//add for call admission
	private String audioKbps="";
	//add for setting site codes
	private String sitecodes="";
	//new datetimegroup
	private String DateTimeGroupName="";
	private String DateTimeGroupTimeZone="";

	/**
	 * Compares site name, subnet, subnet mask and first SIP gateway.
	 */
	public boolean equalsVOValue(SiteVo_New siteVo){
		// Each of the four blocks below returns false at the first mismatch. Two nulls count as a
		// match, but null against an empty string does not. The second SIP gateway, audio rate,
		// site codes and both date-time group fields are never compared, so two sites that differ
		// only in those fields are reported equal.
		boolean flag = false;
		if(siteVo==null){
			return false;
		}
		
		if(this.getSitename()==null){
			if(siteVo.getSitename()!=null){
				flag = false;
				return flag;
			}else{
				flag = true;
			}			
		}else{
			if(siteVo.getSitename()==null||
					(!siteVo.getSitename().equals(this.getSitename()))){
				flag = false;
				return flag;
			}else{
				flag = true;
			}			
		}
		
		
		if(this.getSubnet()==null){
			if(siteVo.getSubnet()!=null){
				flag = false;
				return flag;
			}else{
				flag = true;
			}			
		}else{
			if(siteVo.getSubnet()==null||
					(!siteVo.getSubnet().equals(this.getSubnet()))){
				flag = false;
				return flag;
			}else{
				flag = true;
			}			
		}
		
		
		if(this.getSubnetmask()==null){
			if(siteVo.getSubnetmask()!=null){
				flag = false;
				return flag;
			}else{
				flag = true;
			}			
		}else{
			if(siteVo.getSubnetmask()==null||
					(!siteVo.getSubnetmask().equals(this.getSubnetmask()))){
				flag = false;
				return flag;
			}else{
				flag = true;
			}			
		}
		
		
		if(this.getSipgateway1()==null){
			if(siteVo.getSipgateway1()!=null){
				flag = false;
				return flag;
			}else{
				flag = true;
			}			
		}else{
			if(siteVo.getSipgateway1()==null||
					(!siteVo.getSipgateway1().equals(this.getSipgateway1()))){
				flag = false;
				return flag;
			}else{
				flag = true;
			}			
		}
	
		// This point is reached only when all four fields matched, so flag is true here.
		return flag;
	}
	
	public String getSitename() {
		return sitename;
	}
	public void setSitename(String sitename) {
		this.sitename = sitename;
	}
	public String getSubnet() {
		return subnet;
	}
	public void setSubnet(String subnet) {
		this.subnet = subnet;
	}
	public String getSubnetmask() {
		return subnetmask;
	}
	public void setSubnetmask(String subnetmask) {
		this.subnetmask = subnetmask;
	}
	public String getSipgateway1() {
		return sipgateway1;
	}
	public void setSipgateway1(String sipgateway1) {
		this.sipgateway1 = sipgateway1;
	}
	public String getSipgateway2() {
		return sipgateway2;
	}
	public void setSipgateway2(String sipgateway2) {
		this.sipgateway2 = sipgateway2;
	}

	public String getSitecodes() {
		return sitecodes;
	}

	public void setSitecodes(String sitecodes) {
		this.sitecodes = sitecodes;
	}

	public String getAudioKbps() {
		return audioKbps;
	}

	public void setAudioKbps(String audioKbps) {
		this.audioKbps = audioKbps;
	}

	public String getDateTimeGroupName() {
		return DateTimeGroupName;
	}

	public void setDateTimeGroupName(String dateTimeGroupName) {
		DateTimeGroupName = dateTimeGroupName;
	}

	public String getDateTimeGroupTimeZone() {
		return DateTimeGroupTimeZone;
	}

	public void setDateTimeGroupTimeZone(String dateTimeGroupTimeZone) {
		DateTimeGroupTimeZone = dateTimeGroupTimeZone;
	}
	
	
	/**
	 * Builds a new SiteVo and copies the nine fields into it one to one. A field added to this
	 * class has to be copied here too, or it is dropped in the conversion.
	 */
	public SiteVo changeToSiteVo(){
		SiteVo sitevo = new SiteVo();
		sitevo.setSitename(this.sitename);
		sitevo.setSubnet(this.subnet);
		sitevo.setSubnetmask(this.subnetmask);
		sitevo.setSipgateway1(this.sipgateway1);
		sitevo.setSipgateway2(this.sipgateway2);
		sitevo.setAudioKbps(this.audioKbps);
		sitevo.setSitecodes(this.sitecodes);
		sitevo.setDateTimeGroupName(this.DateTimeGroupName);
		sitevo.setDateTimeGroupTimeZone(this.DateTimeGroupTimeZone);
		return sitevo;
	}	
}
