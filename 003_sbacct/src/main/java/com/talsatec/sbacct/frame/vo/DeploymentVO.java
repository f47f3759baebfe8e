/*
 * Holds the three values of the deployment screen as strings, and saves them to and loads them
 * from one CSV file, DeploymentVO.csv, under Global.CSV_TEMPORARY_FILE_PATH. deploymentVOToCSV
 * writes a header line and one data line. The static csvToDeploymentVO reads that data line back
 * into a new instance, and returns null when the file or its data is missing. equalsVOValue
 * compares two instances field by field, so a loaded copy can be checked against the values held
 * now.
 */
package com.talsatec.sbacct.frame.vo;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.utils.Csv;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

/**
 * 
 * 存储部署界面的数据
 * 
 * eg: DeploymentVO deploymentVO = DeploymentVO.csvToDeploymentVO();
 * 	   deploymentVO.deploymentVOToCSV();
 * 
 *
 */
public class DeploymentVO {
	
	/**
	 * All three fields start as empty strings rather than null, so a fresh instance writes a data
	 * line made of two bare commas.
	 */
	private String selectRadio 			= 	"";
	private String serverNumber			=   "";
	private String cucmTemplate			=	"";
	
	/**
	 * 持久化 DeploymentVO 到  (CSV文件)
	 * @throws Exception
	 */
	public void deploymentVOToCSV() throws Exception{
		
    	try{
    		
    		File    csvFilePath = null;
    		csvFilePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
    		// The directory and any missing parents are created before the file inside it is
    		// opened.
    		if(!csvFilePath.isDirectory()){
    			csvFilePath.mkdirs();
			}
    		
    		File newCsvFile     = null;
    		FileOutputStream    newCsvFileStream      = null;
    		OutputStreamWriter  newCsvWriterStream    = null;
    		BufferedWriter      newCsvBufferedWriter  = null;
    		
    		newCsvFile     = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "DeploymentVO.csv");
    		
    		// Deleting the file and creating it anew means it holds only this call's header and
    		// single data line, never earlier content.
    		if(newCsvFile.exists()){
    			newCsvFile.delete();
    		}
    		newCsvFile.createNewFile();
    		
    		newCsvFileStream 		= new FileOutputStream(newCsvFile);
    		newCsvWriterStream    	= new OutputStreamWriter(newCsvFileStream, "UTF-8");
    		newCsvBufferedWriter  	= new BufferedWriter(newCsvWriterStream);
    		try {
    		
    		newCsvBufferedWriter.write("Midsize,Server Number,Unified CM Template\r\n");
    		// Values are joined with bare commas and no quoting, in the header's order; a null
    		// field is written as the text null.
    		newCsvBufferedWriter.write(this.getSelectRadio()+","+this.getServerNumber()+","+this.getCucmTemplate()+"\r\n");
    		
    		} finally {
    		// Closing the BufferedWriter first flushes the buffered text through the UTF-8 writer
    		// into the file.
    		newCsvBufferedWriter.close();
    		newCsvWriterStream.close();
    		newCsvFileStream.close();
    		}

		}catch(Exception e){
			throw e;
		}
    	
	}
	
	/**
	 * 从 (CSV文件) 读取 DeploymentVO
	 * @return DeploymentVO, 文件不存在或数据不完整时为 null
	 * @throws Exception
	 */
	public static DeploymentVO csvToDeploymentVO() throws Exception{
		try{
			
			File deploymentVOCSV = null;
			deploymentVOCSV = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "DeploymentVO.csv");
			// A missing file is not an error here; the caller gets null rather than a default
			// instance.
			if(!deploymentVOCSV.exists()){ 
				return null ;
			}
			
			Csv deploymentVOCSVFile = new Csv(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "DeploymentVO.csv");
			int rowNum = deploymentVOCSVFile.getRowNum();
			if(rowNum < 2){ // 只有表头,无数据
				return null ;
			}
			
			String[] valueArr = null;
			valueArr = deploymentVOCSVFile.getValueByRow(1);
			// Exactly three values are accepted, matching the three columns written by
			// deploymentVOToCSV; any other count yields null.
			if(valueArr == null || valueArr.length != 3){
				return null ;
			}
			
			DeploymentVO deploymentVO = new DeploymentVO();
			deploymentVO.setSelectRadio(valueArr[0]);
			deploymentVO.setServerNumber(valueArr[1]);
			deploymentVO.setCucmTemplate(valueArr[2]);
			
			return deploymentVO;
			
		}catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * 逐字段比较值是否相等
	 */
	public boolean equalsVOValue(DeploymentVO deploymentVO) {
		
		if(deploymentVO == null){
			return false;
		}
        
        // Each field is compared null-safely: two nulls match, a null against a value does not,
        // and otherwise String.equals decides.
        return (
        		 (this.getSelectRadio() ==null ? deploymentVO.getSelectRadio() == null : (deploymentVO.getSelectRadio() != null && deploymentVO.getSelectRadio().equals(this.getSelectRadio())) ) &&
        		 (this.getServerNumber() ==null ? deploymentVO.getServerNumber() == null : (deploymentVO.getServerNumber() != null && deploymentVO.getServerNumber().equals(this.getServerNumber())) ) &&
        		 (this.getCucmTemplate() ==null ? deploymentVO.getCucmTemplate() == null : (deploymentVO.getCucmTemplate() != null && deploymentVO.getCucmTemplate().equals(this.getCucmTemplate())) )        		
        	   );
        
    }
	
	

	public String getSelectRadio() {
		return selectRadio;
	}

	public void setSelectRadio(String selectRadio) {
		this.selectRadio = selectRadio;
	}

	public String getServerNumber() {
		return serverNumber;
	}

	public void setServerNumber(String serverNumber) {
		this.serverNumber = serverNumber;
	}

	public String getCucmTemplate() {
		return cucmTemplate;
	}

	/**
	 * No check is made on the value; a null stored here is written as the text null.
	 */
	public void setCucmTemplate(String cucmTemplate) {
		this.cucmTemplate = cucmTemplate;
	}
	
	
}
