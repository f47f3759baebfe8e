/*
 * Holds one site's network and gateway settings as strings that start empty, along with a
 * date/time group name and time zone, and compares two sites by a subset of those values.
 * SiteInformationVO fills instances from CSV rows and writes them back using the first seven
 * fields. The date/time group fields are reached only through their getters and setters.
 */
package com.talsatec.sbacct.frame.vo;

public class SiteVo {
	public SiteVo(){
		
	}
	private String sitename="";
	private String subnet="";
	private String subnetmask="";
	private String sipgateway1="";
	private String sipgateway2="";
	private String audioKbps="";
	private String sitecodes="";
	private String DateTimeGroupName="";
	private String DateTimeGroupTimeZone="";
	/**
	 * Returns true only when the argument is non-null and sitename, subnet, subnetmask and
	 * sipgateway1 all match, with two nulls counting as equal. sipgateway2, audioKbps, sitecodes
	 * and the date/time group fields are ignored, so two sites that differ only in sitecodes
	 * compare equal. Each check exits with false on the first mismatch.
	 */
	public boolean equalsVOValue(SiteVo siteVo){
		boolean flag=false;
		if(siteVo==null){
			return flag;
		}else{
			if(this.getSitename()==null){
				if(siteVo.getSitename()==null){
					flag=true;
				}else{
					return false;
				}
			}else{
				// On a sitename mismatch flag is still false at this point, so returning flag
				// returns false.
				if(siteVo.getSitename()!=null&&siteVo.getSitename().equals(this.getSitename()))
					flag=true;
				else
					return flag;
			}
		}
		if(this.getSubnet()==null){
			if(siteVo.getSubnet()==null){
				flag=true;
			}else{
				return false;
			}
		}else{
			if(siteVo.getSubnet()!=null&&siteVo.getSubnet().equals(this.getSubnet()))
				flag=true;
			else
				return false;
		}
		if(this.getSubnetmask()==null){
			if(siteVo.getSubnetmask()==null){
				flag=true;
			}else{
				return false;
			}
		}else{
			if(siteVo.getSubnetmask()!=null&&siteVo.getSubnetmask().equals(this.getSubnetmask()))
				flag=true;
			else
				return false;
		}
		if(this.getSipgateway1()==null){
			if(siteVo.getSipgateway1()==null){
				flag=true;
			}else{
				return false;
			}
		}else{
			if(siteVo.getSipgateway1()!=null&&siteVo.getSipgateway1().equals(this.getSipgateway1()))
				flag=true;
			else
				return false;
			
		}
		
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

}
