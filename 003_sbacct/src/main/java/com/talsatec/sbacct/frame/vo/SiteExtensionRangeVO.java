/*
 * Holds a site name and the start and end of an extension range as strings, plus a separate string
 * flag, and compares two objects by the three range fields. All fields default to empty strings
 * except mybuttonflag, which starts null.
 */
package com.talsatec.sbacct.frame.vo;

public class SiteExtensionRangeVO {
	private String site="";
	private String extensionRangeStart="";
	private String extensionRangeEnd="";
	private String mybuttonflag=null;
	/**
	 * Returns true only when the argument is non-null and site, extensionRangeStart and
	 * extensionRangeEnd each match, with two nulls counting as equal; mybuttonflag is not
	 * compared. Each check exits with false on the first mismatch, so the same site and start but
	 * an end of "200" against "300" gives false.
	 */
	public boolean equalsVOValue(SiteExtensionRangeVO siteExtensionRangeVO){
		boolean flag=false;
		if(siteExtensionRangeVO==null){
			return flag;
		}else{
			if(this.getSite()==null){
				if(siteExtensionRangeVO.getSite()==null){
					flag=true;
				}else{
					return false;
				}
			}else{
				if(siteExtensionRangeVO.getSite()!=null&&siteExtensionRangeVO.getSite().equals(this.getSite()))
					flag=true;
				else
					return false;
			}
		}
		
		if(this.getExtensionRangeStart()==null){
			if(siteExtensionRangeVO.getExtensionRangeStart()==null){
				flag=true;
			}else{
				return false;
			}
		}else{
			if(siteExtensionRangeVO.getExtensionRangeStart()!=null&&siteExtensionRangeVO.getExtensionRangeStart().equals(this.getExtensionRangeStart()))
				flag=true;
			else
				return false;
		}
		
		if(this.getExtensionRangeEnd()==null){
			if(siteExtensionRangeVO.getExtensionRangeEnd()==null){
				flag=true;
			}else{
				flag=false;
			}
		}else{
			if(siteExtensionRangeVO.getExtensionRangeEnd()!=null&&siteExtensionRangeVO.getExtensionRangeEnd().equals(this.getExtensionRangeEnd()))
				flag=true;
			else
				return false;
		}
		return flag;
	}
	
	public String getMybuttonflag() {
		return mybuttonflag;
	}
	public void setMybuttonflag(String mybuttonflag) {
		this.mybuttonflag = mybuttonflag;
	}
	public SiteExtensionRangeVO(){
		
	}
	public String getSite() {
		return site;
	}
	public void setSite(String site) {
		this.site = site;
	}
	public String getExtensionRangeStart() {
		return extensionRangeStart;
	}
	public void setExtensionRangeStart(String extensionRangeStart) {
		this.extensionRangeStart = extensionRangeStart;
	}
	public String getExtensionRangeEnd() {
		return extensionRangeEnd;
	}
	public void setExtensionRangeEnd(String extensionRangeEnd) {
		this.extensionRangeEnd = extensionRangeEnd;
	}
}
