/*
 * Holds the general site settings (five node names, remote site count, LDAP sync, site code
 * options and the chosen site source) and saves them to or restores them from GeneralVO.csv in the
 * shared temporary CSV folder. generalVOToCSV writes a header row and one data row of 12
 * comma-joined values, and the static csvToGeneralVO rebuilds a new instance from those 12 columns
 * by position. equalsVOValue compares two instances field by field, for example a freshly loaded
 * copy against the one being edited.
 */
package com.talsatec.sbacct.frame.vo;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class GeneralVO {

	/**
	 * A new instance holds these defaults until csvToGeneralVO overwrites them from the saved row;
	 * only the first node name starts non-empty.
	 */
	private String firstCUCMNode = "CUCM-Pub1";
	private String secondCUCMNode = "";
	private String thirdCUCMNode = "";
	private String fourthCUCMNode = "";
	private String fifthCUCMNode = "";
	private int remoteSites = 0;
	/**
	 * Neither CSV method writes or reads this value, so a reloaded object always keeps "1", yet
	 * equalsVOValue still compares it.
	 */
	private String partentServernum = "1";
	private boolean LDAPSync = false;
	private String SiteCodeDigit = "";
	private String SiteInformationCSV ="";
	private boolean saveAllData = false;
	private String selectRadio= "";
	private boolean siteCodes = false;
	
	// 是否有修改过SiteCode数据
	private boolean hasChangesitecode = false;

	public boolean isHasChangesitecode() {
		return hasChangesitecode;
	}

	public void setHasChangesitecode(boolean hasChangesitecode) {
		this.hasChangesitecode = hasChangesitecode;
	}

	public boolean isLDAPSync() {
		return LDAPSync;
	}

	public void setLDAPSync(boolean lDAPSync) {
		LDAPSync = lDAPSync;
	}

	public String getPartentServernum() {
		return partentServernum;
	}

	public void setPartentServernum(String partentServernum) {
		this.partentServernum = partentServernum;
	}

	public String getFourthCUCMNode() {
		return fourthCUCMNode;
	}

	public void setFourthCUCMNode(String fourthCUCMNode) {
		this.fourthCUCMNode = fourthCUCMNode;
	}

	public String getFifthCUCMNode() {
		return fifthCUCMNode;
	}

	public void setFifthCUCMNode(String fifthCUCMNode) {
		this.fifthCUCMNode = fifthCUCMNode;
	}

	public String getSiteCodeDigit() {
		return SiteCodeDigit;
	}

	public void setSiteCodeDigit(String siteCodeDigit) {
		SiteCodeDigit = siteCodeDigit;
	}

	public String getSiteInformationCSV() {
		return SiteInformationCSV;
	}

	public void setSiteInformationCSV(String siteInformationCSV) {
		SiteInformationCSV = siteInformationCSV;
	}

	public boolean isSiteCodes() {
		return siteCodes;
	}

	public void setSiteCodes(boolean siteCodes) {
		this.siteCodes = siteCodes;
	}

	/**
	 * Overwrites GeneralVO.csv with a header and one data row whose column order must match the
	 * indexes read back in csvToGeneralVO; any IO error propagates to the caller.
	 */
	public void generalVOToCSV() throws Exception
	{
		try
		{
			File filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
			// mkdirs creates the temporary folder and any missing parents so the file below can be
			// created.
			if(!filePath.isDirectory())
			{
				filePath.mkdirs();
			}
			File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "GeneralVO.csv");
			
			// Deleting before createNewFile means each save leaves exactly one header and one data
			// row, never rows from an earlier save.
			if(file.exists())
			{
				file.delete();
			}
			
			file.createNewFile();
			
			FileOutputStream out = new FileOutputStream(file);
			OutputStreamWriter osw = new OutputStreamWriter(out, "UTF-8");
			BufferedWriter bw = new BufferedWriter(osw);
			try {
			
			// The header is never read back, but it makes the file two rows so the reader's
			// row-count check passes.
			bw.write("First CUCM Node,Second CUCM Node,Third CUCM Node,"
					+ "Fourth CUCM Node,Fifth CUCM Node,Remote Sites,LDAPSync,Site Code Digit,"
					+ "SiteInformationCSV,Save All Data,Site Codes,Select Sites Radio\r\n");
			
			// Values are joined with plain commas and no quoting, so no value may itself contain a
			// comma: one extra comma gives 13 columns and the reader returns null. A null string
			// is written as the text "null" and comes back as that text.
			bw.write(getFirstCUCMNode() + ","
					+ getSecondCUCMNode() + ","
					+ getThirdCUCMNode() + ","
					+ getFourthCUCMNode() + ","
					+ getFifthCUCMNode() + ","
					+ getRemoteSites() +","
					+ isLDAPSync() +","
					+ getSiteCodeDigit() +","
					+ getSiteInformationCSV() +","
					+ isSaveAllData() +","
					+ isSiteCodes() +","
					+ getSelectRadio() +"\r\n" );
			
			} finally {
			bw.close();
			osw.close();
			out.close();
			}
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	
	/**
	 * Returns null, rather than throwing, when the file is missing, has no data row or the data
	 * row does not have exactly 12 columns; parse errors in the number column do propagate.
	 */
	public static GeneralVO csvToGeneralVO() throws Exception
	{
		try
		{
			File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "GeneralVO.csv");
			if(!file.exists())
			{
				return null;
			}
			
			Csv csv = new Csv(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "GeneralVO.csv");
			
			// Row 0 is the header, so fewer than two rows means nothing has been saved yet.
			if(csv.getRowNum() < 2)
			{
				return null;
			}
			
			String[] strs = csv.getValueByRow(1);
			
			if(strs == null || strs.length != 12)
			{
				return null;
			}
			
			GeneralVO generalVO = new GeneralVO();
			generalVO.setFirstCUCMNode(strs[0]);
			generalVO.setSecondCUCMNode(strs[1]);
			generalVO.setThirdCUCMNode(strs[2]);
			generalVO.setFourthCUCMNode(strs[3]);
			generalVO.setFifthCUCMNode(strs[4]);
			// An empty cell restores 0; "3" gives 3; a non-numeric cell such as "abc" throws
			// NumberFormatException out of this method.
			generalVO.setRemoteSites(CCTUtil.isEmptyStr(strs[5])?0:Integer.valueOf(strs[5]));
			// Boolean.valueOf yields true only for "true" in any letter case, so any other text,
			// like the empty case, restores false.
			generalVO.setLDAPSync(CCTUtil.isEmptyStr(strs[6])?false:Boolean.valueOf(strs[6]));
			generalVO.setSiteCodeDigit(strs[7]);
			generalVO.setSiteInformationCSV(strs[8]);
			generalVO.setSaveAllData(CCTUtil.isEmptyStr(strs[9])?false:Boolean.valueOf(strs[9]));
			generalVO.setSiteCodes(CCTUtil.isEmptyStr(strs[10])?false:Boolean.valueOf(strs[10]));
			generalVO.setSelectRadio(strs[11]);
			
			return generalVO;
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	
	/**
	 * Returns true only when every compared field matches; each mismatch returns false at once, so
	 * flag is only ever set true before the final return. A null argument gives false, and
	 * hasChangesitecode is not compared.
	 */
	public boolean equalsVOValue(GeneralVO generalVO)
	{
		boolean flag = false;
		if(generalVO == null)
		{
			return false;
		}
		
		if(this.getFirstCUCMNode() == null)
		{
			if(generalVO.getFirstCUCMNode() != null)
			{
				return false;
			}
			else
			{
				flag = true;
			}
		}
		else
		{
			if(generalVO.getFirstCUCMNode() != null && generalVO.getFirstCUCMNode().equals(this.getFirstCUCMNode()))
			{
				flag = true;
			}
			else
			{
				return false;
			}
		}
		
		if(this.getSecondCUCMNode() == null)
		{
			if(generalVO.getSecondCUCMNode() != null)
			{
				return false;
			}
			else
			{
				flag = true;
			}
		}
		else
		{
			if(generalVO.getSecondCUCMNode() != null && generalVO.getSecondCUCMNode().equals(this.getSecondCUCMNode()))
			{
				flag = true;
			}
			else
			{
				return false;
			}
		}
		
		if(this.getThirdCUCMNode() == null)
		{
			if(generalVO.getThirdCUCMNode() != null)
			{
				return false;
			}
			else
			{
				flag = true;
			}
		}
		else
		{
			if(generalVO.getThirdCUCMNode() != null && generalVO.getThirdCUCMNode().equals(this.getThirdCUCMNode()))
			{
				flag = true;
			}
			else
			{
				return false;
			}
		}
		
		// remoteSites is a primitive int, so plain equality is enough here.
		if(this.getRemoteSites() == generalVO.getRemoteSites())
		{
			flag = true;
		}
		else
		{
			return false;
		}
		
		// The remaining strings use the same null-safe rule as the explicit branches above, and
		// booleans are compared directly.
		if(!strEquals(this.getFourthCUCMNode(), generalVO.getFourthCUCMNode())
				|| !strEquals(this.getFifthCUCMNode(), generalVO.getFifthCUCMNode())
				|| !strEquals(this.getPartentServernum(), generalVO.getPartentServernum())
				|| this.isLDAPSync() != generalVO.isLDAPSync()
				|| !strEquals(this.getSiteCodeDigit(), generalVO.getSiteCodeDigit())
				|| !strEquals(this.getSiteInformationCSV(), generalVO.getSiteInformationCSV())
				|| this.isSaveAllData() != generalVO.isSaveAllData()
				|| this.isSiteCodes() != generalVO.isSiteCodes()
				|| !strEquals(this.getSelectRadio(), generalVO.getSelectRadio()))
		{
			return false;
		}
		
		return flag;
	}
	
	/**
	 * Two nulls count as equal; a null and any non-null string, including "", do not.
	 */
	private static boolean strEquals(String a, String b)
	{
		return a == null ? b == null : a.equals(b);
	}
	
	public String getFirstCUCMNode() {
		return firstCUCMNode;
	}
	public void setFirstCUCMNode(String firstCUCMNode) {
		this.firstCUCMNode = firstCUCMNode;
	}
	public int getRemoteSites() {
		return remoteSites;
	}
	public void setRemoteSites(int remoteSites) {
		this.remoteSites = remoteSites;
	}
	public String getSecondCUCMNode() {
		return secondCUCMNode;
	}
	public void setSecondCUCMNode(String secondCUCMNode) {
		this.secondCUCMNode = secondCUCMNode;
	}
	public String getThirdCUCMNode() {
		return thirdCUCMNode;
	}
	public void setThirdCUCMNode(String thirdCUCMNode) {
		this.thirdCUCMNode = thirdCUCMNode;
	}

	public boolean isSaveAllData() {
		return saveAllData;
	}

	public void setSaveAllData(boolean saveAllData) {
		this.saveAllData = saveAllData;
	}

	public String getSelectRadio() {
		return selectRadio;
	}

	public void setSelectRadio(String selectRadio) {
		this.selectRadio = selectRadio;
	}
}
