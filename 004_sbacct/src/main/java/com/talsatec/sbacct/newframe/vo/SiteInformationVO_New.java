package com.talsatec.sbacct.newframe.vo;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.utils.Csv;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class SiteInformationVO_New implements Cloneable {

	private List<SiteVo_New> siteInformationVOList = null;

	/**
	 * remoteSites and siteCodesDigit are not exported. An instance loaded from the CSV has 0 and
	 * "".
	 */
	private int remoteSites = 0;
	
	/**
	 *The first four bytes of this number are the digits that will be used for user extensions.
	 *If the user extensions at each site are identical, any number of unique digits will do.
	 * If the user extensions at the sites overlap, the first four digits must not be the same for each site.
	 * The last four bytes of this number are the digits that will be used for internal route patterns
	 * (i.e. the patterns that will be used to strip the site's four digit prefix and pass the extension up to the main site).
	 * The last four bytes must be the same number, and must not appear as the first four bytes on any site. i.e. SiteExt(3002), GW(9101), SiteExt(3005), GW(9102)
	 */
	private String siteCodesDigit = "";
	
	public int getRemoteSites() {
		return remoteSites;
	}

	public void setRemoteSites(int remoteSites) {
		this.remoteSites = remoteSites;
	}
	
	public List<SiteVo_New> getSiteInformationVOList() {
		return siteInformationVOList;
	}

	public void setSiteInformationVOList(List<SiteVo_New> siteInformationVOList) {
		this.siteInformationVOList = siteInformationVOList;
	}

	public String getSiteCodesDigit() {
		return siteCodesDigit;
	}

	public void setSiteCodesDigit(String siteCodesDigit) {
		this.siteCodesDigit = siteCodesDigit;
	}

	
	/**
	 * Writes one row per site under a 9-column header, replacing any earlier file. When the list
	 * is null or empty it returns before touching the file, so an older file stays and will still
	 * be read back.
	 */
	public void siteInformationVO_NewCSV()throws Exception{
		
		try {
			File filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
			if(!filePath.isDirectory()){
				filePath.mkdirs();
			}
			if(getSiteInformationVOList() == null ||getSiteInformationVOList().isEmpty()){
				return;
			}
			File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "SiteInformationVO_New" + ".csv");
			if(file.exists()){
				file.delete();
			}
			file.createNewFile();
			FileOutputStream out;
			out = new FileOutputStream(file);
			try {
			OutputStreamWriter osw = new OutputStreamWriter(out,"UTF-8");
			BufferedWriter bw = new BufferedWriter(osw);
			StringBuilder sb = null;
			
			List<SiteVo_New> siteInformationVOs = getSiteInformationVOList();
			sb = new StringBuilder();
			sb.append("Site Name" + ",");
			sb.append("Subnet" + ",");
			sb.append("Subnet Mask" + ",");
			sb.append("SIP Gateway " + ",");
			sb.append("SIP Gateway 2" + ",");
			sb.append("Location Audio" + ",");
			sb.append("Site Codes" + ",");
			sb.append("Group Name" + ",");
			sb.append("Time Zone" + "\r\n");
			bw.write(sb.toString());
			
			for (SiteVo_New siteInformationVO : siteInformationVOs) {
				sb = new StringBuilder();
				sb.append(siteInformationVO.getSitename() + ",");
				sb.append(siteInformationVO.getSubnet() + ",");
				sb.append(siteInformationVO.getSubnetmask() + ",");
				sb.append(siteInformationVO.getSipgateway1() + ",");
				sb.append(siteInformationVO.getSipgateway2() + ",");
				// The "Location Audio" column holds getAudioKbps().
				sb.append(siteInformationVO.getAudioKbps() + ",");
				sb.append(siteInformationVO.getSitecodes() + ",");
				sb.append(siteInformationVO.getDateTimeGroupName() + ",");
				sb.append(siteInformationVO.getDateTimeGroupTimeZone() + "\r\n");
				bw.write(sb.toString());
			}
			
			bw.close();
			osw.close();
			out.close();
			} finally {
				out.close();
			}
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Returns null when the file is missing or has fewer than 2 rows. Each row after the header
	 * becomes one site.
	 */
	public static SiteInformationVO_New csvToSiteInformationVO_New()throws Exception{
		
		SiteInformationVO_New siteInformationVO_New = null;
		String[] row = null;
		List<SiteVo_New> siteInformationVOList = null;
		SiteVo_New siteInformationVO = null;
		int maxLength=0;
		try {
			File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator+ "SiteInformationVO_New" + ".csv");
			if(!file.exists()){
				return null;
			}
			
			Csv csv = new Csv(Global.CSV_TEMPORARY_FILE_PATH + File.separator+ "SiteInformationVO_New" + ".csv");
			if(csv.getRowNum() < 2){
				return null;
			}
			// maxLength is one past the row count, so i runs from 1 through getRowNum() itself.
			// For example, a count of 3 asks for rows 1, 2 and 3. Any row that comes back null is
			// skipped.
			maxLength=csv.getRowNum()+1;
			siteInformationVOList = new ArrayList<SiteVo_New>();
			for (int i = 1; i < maxLength; i++) {
				row = csv.getValueByRow(i);
				// Only the first four columns are required. Columns 5 to 9 are read only when
				// present, so shorter rows still load and their missing fields stay unset.
				if(row == null || row.length < 4){
					continue;
				}
				siteInformationVO = new SiteVo_New();
				siteInformationVO.setSitename(row[0]);
				siteInformationVO.setSubnet(row[1]);
				siteInformationVO.setSubnetmask(row[2]);
				siteInformationVO.setSipgateway1(row[3]);
				if(row.length>=5)
					siteInformationVO.setSipgateway2(row[4]);
				if(row.length>=6)
					siteInformationVO.setAudioKbps(row[5]);
				if(row.length>=7)
					siteInformationVO.setSitecodes(row[6]);
				if(row.length>=8)
					siteInformationVO.setDateTimeGroupName(row[7]);
				if(row.length>=9)
					siteInformationVO.setDateTimeGroupTimeZone(row[8]);
						

				siteInformationVOList.add(siteInformationVO);
			}
			
			// An instance is returned even when every row was skipped. Its list is then empty, and
			// exporting it writes nothing.
			siteInformationVO_New = new SiteInformationVO_New();
			siteInformationVO_New.setSiteInformationVOList(siteInformationVOList);
		} catch (Exception e) {
			throw e;
		}
		return siteInformationVO_New;
	}
	
	
	/**
	 * super.clone() makes a shallow copy. The clone shares the same site list and SiteVo_New
	 * objects with the original.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
