/*
 * Holds a list of SiteVo rows together with a remote-site count and a site-code string, and saves
 * and loads the list through SiteInformationVO.csv in Global.CSV_TEMPORARY_FILE_PATH.
 * siteInformationVOCSV writes a header and one seven-column line per site, and the static
 * csvToSiteInformationVO reads them back into a new instance. Only the list goes through the file,
 * so remoteSites and siteCodesDigit come back as 0 and an empty string.
 */
package com.talsatec.sbacct.frame.vo;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.utils.Csv;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class SiteInformationVO {
	public SiteInformationVO(){
		
	}
	/**
	 * Starts null, so the writer's empty check and any caller of the getter must allow for that.
	 */
	private List<SiteVo> siteInformationVOList=null;
	private int remoteSites=0;
	private String siteCodesDigit="";
	public int getRemoteSites() {
		return remoteSites;
	}
	public void setRemoteSites(int remoteSites) {
		this.remoteSites = remoteSites;
	}
	public List<SiteVo> getSiteInformationVOList() {
		return siteInformationVOList;
	}

	public void setSiteInformationVOList(List<SiteVo> siteInformationVOList) {
		this.siteInformationVOList = siteInformationVOList;
	}
	

	public String getSiteCodesDigit() {
		return siteCodesDigit;
	}

	public void setSiteCodesDigit(String siteCodesDigit) {
		this.siteCodesDigit = siteCodesDigit;
	}

	/**
	 * Creates the directory first, then returns without touching the file when the list is null or
	 * empty, so a file left by an earlier call stays in place and would still be read back.
	 */
	public void siteInformationVOCSV() throws Exception{
		try{
			File filePath=new File(Global.CSV_TEMPORARY_FILE_PATH);
			if(!filePath.isDirectory()){
				filePath.mkdirs();
			}
			if(this.getSiteInformationVOList()==null||this.getSiteInformationVOList().isEmpty()){
				return;
			}
			File file=new File(Global.CSV_TEMPORARY_FILE_PATH+File.separator+"SiteInformationVO.csv");
			if(file.exists()){
				file.delete();
			}
			file.createNewFile();
			FileOutputStream out = new FileOutputStream(file);
			OutputStreamWriter osw = new OutputStreamWriter(out,"UTF-8");
			BufferedWriter bw = new BufferedWriter(osw);
			List<SiteVo> list=this.getSiteInformationVOList();
			bw.write("Site Name,Subnet,Subnet Mask,SIP Gateway ,SIP Gateway 2,Audio Kbps,Site Codes"+"\r\n");
			// Each site becomes one line of seven comma-joined values; a null field is written as
			// the text "null".
			for(SiteVo site:list){
				bw.write(site.getSitename()+","+site.getSubnet()+","+site.getSubnetmask()+","
						+site.getSipgateway1()+","+site.getSipgateway2()+","+site.getAudioKbps()+","+site.getSitecodes()+"\r\n");
			}
			bw.close();
			osw.close();
			out.close();
		}catch(Exception e){
			throw e;
		}
	}

	public static SiteInformationVO csvToSiteInformationVO() throws Exception{
		try{
			File file=new File(Global.CSV_TEMPORARY_FILE_PATH+File.separator+"SiteInformationVO.csv");
			if(!file.exists()){
				return null;
			}
			Csv c=new Csv(Global.CSV_TEMPORARY_FILE_PATH+File.separator+"SiteInformationVO.csv");
			if(c.getRowNum()<2){
				return null;
			}
			// The loop runs i from 1 up to and including getRowNum(); for a getRowNum() of 3 it
			// reads rows 1, 2 and 3.
			int rowCount=c.getRowNum()+1;
			List<SiteVo> list=new ArrayList<SiteVo>();
			SiteVo site=null;
			for(int i=1;i<rowCount;i++){
				String[] str=c.getValueByRow(i);
				// Rows with fewer than four values are skipped. Columns five to seven are optional
				// and keep the SiteVo's empty-string defaults when absent, so a row of five values
				// sets sipgateway2 but not audioKbps or sitecodes.
				if(str==null||str.length<4){
					continue;
				}
				site=new SiteVo();
				site.setSitename(str[0]);
				site.setSubnet(str[1]);
				site.setSubnetmask(str[2]);
				site.setSipgateway1(str[3]);
				if(str.length>=5){
					site.setSipgateway2(str[4]);
				}
				if(str.length>=6){
					site.setAudioKbps(str[5]);
				}
				if(str.length>=7){
					site.setSitecodes(str[6]);
				}
				list.add(site);
			}
			// Once the file has at least two rows, the returned object carries a list, which is
			// empty if every row was skipped.
			SiteInformationVO siteInformationVO=new SiteInformationVO();
			siteInformationVO.setSiteInformationVOList(list);
			return siteInformationVO;
		}catch(Exception e){
			throw e;
		}
	}
}
