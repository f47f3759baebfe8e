/*
 * Holds the list of sites being edited, along with a remote site count and a site code template.
 * It saves the list to, or loads it from, SiteInformationVO.csv under
 * Global.CSV_TEMPORARY_FILE_PATH. siteInformationVOCSV writes a header and one 9-field row per
 * SiteVo, and csvToSiteInformationVO rebuilds a list from each later row that has at least 4
 * fields. Only the site list goes through the file, so a loaded object has remoteSites 0 and
 * siteCodesDigit "". clone gives a shallow copy.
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

/**
 * 站点编辑临时信息.
 */
public class SiteInformationVO implements Cloneable {
	
	/**
	 * Starts as null; siteInformationVOCSV treats null and an empty list the same and writes no
	 * file.
	 */
	private List<SiteVo> siteInformationVOList = null; //site信息列表
	
	private int remoteSites = 0; 	//远程站点数
	
	private String siteCodesDigit = "";	//站点区码模板
	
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
	 * 将SiteInformationVO对象转换为CSV.
	 * @throws Exception 
	 */
	public void siteInformationVOCSV() throws Exception{
		FileOutputStream out = null;
    	OutputStreamWriter osw = null;
    	BufferedWriter bw = null;
		try{
			//判断csv目标文件路径是否存在,如果不存在，则创建文件夹
			File filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
			if(!filePath.isDirectory()){ //判断文件路径是否存在
				filePath.mkdirs(); //创建
			}
			
			//判断站点是否为空
			if(this.getSiteInformationVOList() == null || this.getSiteInformationVOList().isEmpty()){
				return;
			}
			
			//创建文件
    		File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "SiteInformationVO.csv");
    		if(file.exists()){	//判断文件是否存在，存在则删除
    			file.delete();
    		}
    		file.createNewFile();
    		
    		//生成输出流
    		out = new FileOutputStream(file);
    		osw = new OutputStreamWriter(out, "UTF-8");
    		bw = new BufferedWriter(osw);
    		
    		List<SiteVo> siteInformationVOs = this.getSiteInformationVOList();
    		
    		//写入第一行
			bw.write("Site Name,Subnet,Subnet Mask,SIP Gateway ,SIP Gateway 2,Audio Kbps,Site Codes,Group Name,Time Zone\r\n");
			// Writes one line per site in list order, with fields in the header's order, so a list
			// of 3 sites gives a 4-line file.
			for(SiteVo siteInformationVO : siteInformationVOs){
				bw.write(siteInformationVO.getSitename() + "," + siteInformationVO.getSubnet() + "," + siteInformationVO.getSubnetmask()
						+ "," + siteInformationVO.getSipgateway1() + "," + siteInformationVO.getSipgateway2() + "," + siteInformationVO.getAudioKbps() + "," + siteInformationVO.getSitecodes()
						+ "," + siteInformationVO.getDateTimeGroupName() + "," + siteInformationVO.getDateTimeGroupTimeZone() + "\r\n");
			}
    		
    		
    		//关闭输出流
    		bw.close();
    		osw.close();
    		out.close();
		}catch(Exception e){
			throw e;
		}finally{
			if(out!=null){
				out.close();
			}
		}
	}

	/**
	 * 将csv转换为SiteInformationVO对象.
	 * @throws Exception
	 */
	public static SiteInformationVO csvToSiteInformationVO() throws Exception {
		try{
			//判断csv目标文件路径是否存在
			File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "SiteInformationVO.csv");
			if(!file.exists()){	//判断文件是否存在，不存在则返回null
				return null;
			}

			Csv csv = new Csv(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "SiteInformationVO.csv");
	        
	        //判断文件有没有内容,行数小于2的话将没有内容
	        if(csv.getRowNum() < 2){
	        	return null;
	        }
	        //第一行为标题，不需要内容,获取行数，从第2行开始
			int rowNumber = csv.getRowNum() + 1;
			List<SiteVo> siteInformationVOList = new ArrayList<SiteVo>();
			SiteVo siteInformationVO = null;
			// Rows are read from index 1, which skips the header at index 0; a row that comes back
			// null or with fewer than 4 fields is skipped.
			for(int i = 1; i < rowNumber; i++){
				String datas[] = csv.getValueByRow(i);
				if(datas != null && datas.length >= 4){
					siteInformationVO = new SiteVo();
					siteInformationVO.setSitename(datas[0]);
					siteInformationVO.setSubnet(datas[1]);
					siteInformationVO.setSubnetmask(datas[2]);
					siteInformationVO.setSipgateway1(datas[3]);
					// Columns 5 to 9 are optional: a 6-field row sets the second gateway and audio
					// fields and leaves site codes, group name and time zone unset.
					if(datas.length >= 5){
						siteInformationVO.setSipgateway2(datas[4]);
					}
					if(datas.length >= 6){
						siteInformationVO.setAudioKbps(datas[5]);
					}
					if(datas.length >= 7){
						siteInformationVO.setSitecodes(datas[6]);
					}
					if(datas.length >= 8){
						siteInformationVO.setDateTimeGroupName(datas[7]);
					}
					if(datas.length >= 9){
						siteInformationVO.setDateTimeGroupTimeZone(datas[8]);
					}
					siteInformationVOList.add(siteInformationVO);
				}
			}
			// A file whose rows are all skipped still returns an object with an empty list, unlike
			// the null returned for a missing or header-only file.
			SiteInformationVO siteInfoVO = new SiteInformationVO();
			siteInfoVO.setSiteInformationVOList(siteInformationVOList);
			return siteInfoVO;
		}catch(Exception e){
			throw e;
		}
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Object.clone copies fields one by one, so the copy shares the same site list and SiteVo
		// objects, and a change made through one is seen through the other.
		return super.clone();
	}
}
