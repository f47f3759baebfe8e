/*
 * Holds the general settings and moves them between three forms. The settings are a publisher
 * node, four subscriber nodes, sync and save flags, a radio selection and intersite dialing
 * options. generalVO_NewToCSV writes a header and one 13-column row to GeneralVO_New.csv in
 * Global.CSV_TEMPORARY_FILE_PATH, csvToGeneralVO_New rebuilds an instance from that row, and
 * changeToGeneralVO copies the values into a GeneralVO. hasChangesitecode is copied to GeneralVO
 * but is not stored in the CSV, so a reloaded instance has it false. siteSupported is stored in
 * the CSV but is not copied to GeneralVO.
 */
package com.talsatec.sbacct.newframe.vo;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.GeneralVO;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class GeneralVO_New {

	private String publisherNode = "";
	private String subscriberNode1 = ""; 
	private	String subscriberNode2 = "";
	private String subscriberNode3 = "";
	private	String subscriberNode4 = "";
	private boolean LDAPSync = false;
	private boolean saveAllData = false;
	private String selectRadio = "";
	
	private	String siteSupported = "";	
	private	boolean useIntersite = false;
	private String dialCode = "";
	/**
	 * Starts as "1" where the other strings start as ""; a successful CSV load overwrites it with
	 * the row's last column.
	 */
	private String partentServernum = "1";
	private String selectSiteCSV = "";
	private boolean hasChangesitecode = false;
	
	public boolean isHasChangesitecode() {
		return hasChangesitecode;
	}

	public void setHasChangesitecode(boolean hasChangesitecode) {
		this.hasChangesitecode = hasChangesitecode;
	}

	public String getPublisherNode() {
		return publisherNode;
	}

	public void setPublisherNode(String publisherNode) {
		this.publisherNode = publisherNode;
	}

	public String getSubscriberNode1() {
		return subscriberNode1;
	}

	public void setSubscriberNode1(String subscriberNode1) {
		this.subscriberNode1 = subscriberNode1;
	}

	public String getSubscriberNode2() {
		return subscriberNode2;
	}

	public void setSubscriberNode2(String subscriberNode2) {
		this.subscriberNode2 = subscriberNode2;
	}

	public boolean isLDAPSync() {
		return LDAPSync;
	}

	public void setLDAPSync(boolean lDAPSync) {
		LDAPSync = lDAPSync;
	}

	public String getSiteSupported() {
		return siteSupported;
	}

	public void setSiteSupported(String siteSupported) {
		this.siteSupported = siteSupported;
	}

	public boolean isUseIntersite() {
		return useIntersite;
	}

	public void setUseIntersite(boolean useIntersite) {
		this.useIntersite = useIntersite;
	}

	public String getDialCode() {
		return dialCode;
	}

	public void setDialCode(String dialCode) {
		this.dialCode = dialCode;
	}

	public String getPartentServernum() {
		return partentServernum;
	}

	public void setPartentServernum(String partentServernum) {
		this.partentServernum = partentServernum;
	}

	public String getSelectSiteCSV() {
		return selectSiteCSV;
	}

	public void setSelectSiteCSV(String selectSiteCSV) {
		this.selectSiteCSV = selectSiteCSV;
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

	public String getSubscriberNode3() {
		return subscriberNode3;
	}

	public void setSubscriberNode3(String subscriberNode3) {
		this.subscriberNode3 = subscriberNode3;
	}

	public String getSubscriberNode4() {
		return subscriberNode4;
	}

	public void setSubscriberNode4(String subscriberNode4) {
		this.subscriberNode4 = subscriberNode4;
	}

	/**
	 * The same settings as the old window's GeneralVO (intersite dialing codes are its site
	 * codes), for the code shared with it such as the gateway command export.
	 */
	public GeneralVO changeToGeneralVO(){
		GeneralVO generalVO = new GeneralVO();
		// The five nodes map in order: the publisher goes to the first node, and subscribers 1 to
		// 4 go to the second through fifth.
		generalVO.setFirstCUCMNode(this.publisherNode);
		generalVO.setSecondCUCMNode(this.subscriberNode1);
		generalVO.setThirdCUCMNode(this.subscriberNode2);
		generalVO.setFourthCUCMNode(this.subscriberNode3);
		generalVO.setFifthCUCMNode(this.subscriberNode4);
		generalVO.setLDAPSync(this.LDAPSync);
		generalVO.setSaveAllData(this.saveAllData);
		generalVO.setSelectRadio(this.selectRadio);
		generalVO.setSiteCodes(this.useIntersite);
		generalVO.setSiteCodeDigit(this.dialCode);
		generalVO.setPartentServernum(this.partentServernum);
		generalVO.setSiteInformationCSV(this.selectSiteCSV);
		generalVO.setHasChangesitecode(this.hasChangesitecode);
		return generalVO;
	}

	public void generalVO_NewToCSV() throws Exception{
		// Declared outside the try so that the finally can close the stream when writing fails
		// part way.
		FileOutputStream fos = null;
		try {
			File temp =new File(Global.CSV_TEMPORARY_FILE_PATH);
			// The temporary directory is created if missing so that createNewFile has a parent
			// directory.
			if(!temp.isDirectory()){
				temp.mkdirs();
			}
			File csv= new File(Global.CSV_TEMPORARY_FILE_PATH +File.separator+"GeneralVO_New"+".csv");
    		if (csv.exists())
    		{
    			csv.delete();
    		}
     		csv.createNewFile();
    		fos = new FileOutputStream(csv); 
            OutputStreamWriter osw = new OutputStreamWriter(fos,"UTF-8"); 
            BufferedWriter bw =new BufferedWriter(osw);
            // Column order is fixed, and the last three columns are dialCode, selectSiteCSV,
            // partentServernum. csvToGeneralVO_New reads indices 10 to 12 in that same order.
            bw.write("publisherNode,subscriberNode1,subscriberNode2,"
            		+ "subscriberNode3,subscriberNode4,LDAPSync,saveAllData,"
            		+ "selectRadio,siteSupported,useIntersite,dialCode,selectSiteCSV," + "partentServernum" + "\r\n");
            
            bw.write(getPublisherNode() + "," + getSubscriberNode1() + "," + getSubscriberNode2()
            		 + "," + getSubscriberNode3()+ "," + getSubscriberNode4() + "," + isLDAPSync()
            		 + "," + isSaveAllData()+ "," + getSelectRadio()+ "," + getSiteSupported()
            		 + "," + isUseIntersite()+ "," + getDialCode()+ "," + getSelectSiteCSV()+ "," + getPartentServernum() + "\r\n");
            
            // Closing the writer flushes the row; the stream is closed again in finally, which has
            // no further effect on a FileOutputStream that is already closed.
            bw.close(); 
            osw.close(); 
            fos.close();
		} catch (Exception e) {
			throw e;
		} finally {
			if (fos != null) {
				fos.close();
			}
		}
	
	}
	
	public static GeneralVO_New csvToGeneralVO_New() throws Exception{
		GeneralVO_New generalNew = null;
		try {
			File temp =new File(Global.CSV_TEMPORARY_FILE_PATH +File.separator+"GeneralVO_New"+".csv");
			// The method returns null rather than a default instance for a missing file, a file
			// with no data row, or a row with the wrong column count.
			if(!temp.exists()){
				return null;
			}
			Csv csv = new Csv(Global.CSV_TEMPORARY_FILE_PATH+File.separator+"GeneralVO_New.csv");
			if(csv.getRowNum() < 2){
				return null;
			}
			String[] parameter = csv.getValueByRow(1);
			// Exactly 13 fields are required, so a node name or site CSV path containing a comma
			// gives more fields and the row is rejected.
			if((parameter == null) || (parameter.length != 13)){
				return null;
			}
			generalNew = new GeneralVO_New();
			generalNew.setPublisherNode(parameter[0]);
			generalNew.setSubscriberNode1(parameter[1]);
			generalNew.setSubscriberNode2(parameter[2]);
			generalNew.setSubscriberNode3(parameter[3]);
			generalNew.setSubscriberNode4(parameter[4]);
			// An empty flag column reads as false; otherwise Boolean.valueOf gives true only for
			// "true", ignoring letter case.
			generalNew.setLDAPSync(CCTUtil.isEmptyStr(parameter[5])?false:(Boolean.valueOf(parameter[5])));
			generalNew.setSaveAllData(CCTUtil.isEmptyStr(parameter[6])?false:(Boolean.valueOf(parameter[6])));
			generalNew.setSelectRadio(parameter[7]);
			generalNew.setSiteSupported(parameter[8]);
			generalNew.setUseIntersite(CCTUtil.isEmptyStr(parameter[9])?false:(Boolean.valueOf(parameter[9])));
			generalNew.setDialCode(parameter[10]);
			generalNew.setSelectSiteCSV(parameter[11]);
			// partentServernum is taken as stored and replaces the "1" default.
			generalNew.setPartentServernum(parameter[12]);
			
		} catch (Exception e) {
			throw e;
		}
		return generalNew;
			
	}

	
}
