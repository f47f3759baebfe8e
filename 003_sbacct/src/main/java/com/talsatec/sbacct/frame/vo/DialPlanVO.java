/*
 * Holds the dial plan screen's seven integer settings and a template name, and saves them to
 * DialPlanVO.csv under Global.CSV_TEMPORARY_FILE_PATH and reads them back. dialPlanVOToCSV
 * replaces the file with a header and one data line. The static csvToDialPlanVO parses that line
 * into a new instance, or returns null when the file or enough values are missing. equalsVOValue
 * checks only the six range and count fields.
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
 * 存储拨号计划界面的数据
 * 
 * eg: DialPlanVO dialPlanVO = DialPlanVO.csvToDialPlanVO();
 * 	   dialPlanVO.dialPlanVOToCSV();
 * 
 *
 */
public class DialPlanVO {
	
	private int rangeStart 				= 	0 ;
	private int rangeEnd 				= 	0 ;
	private int startPorts 				= 	0 ;
	private int huntPilotPorts 			= 	0 ;
	private int onNumbers 				= 	0 ;
	private int offNumbers 				= 	0 ;
	/**
	 * portNumbers keeps this default of 24 until a setter or a loaded file changes it.
	 */
	private int portNumbers 			=   24;	   // 默认为 24
	private String selectTemplateField 	= 	"";
	
	/**
	 * 持久化 DialPlanVO 到  (CSV文件)
	 * @throws Exception
	 */
	public void dialPlanVOToCSV() throws Exception{
		
    	try{

    		File    csvFilePath = null;
    		csvFilePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
    		if(!csvFilePath.isDirectory()){
    			csvFilePath.mkdirs();
			}
    		
    		File newCsvFile     = null;
    		FileOutputStream    newCsvFileStream      = null;
    		OutputStreamWriter  newCsvWriterStream    = null;
    		BufferedWriter      newCsvBufferedWriter  = null;
    		
    		newCsvFile     = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "DialPlanVO.csv");
    		
    		// The file is replaced on each save, so it never holds more than the header and one
    		// data row.
    		if(newCsvFile.exists()){
    			newCsvFile.delete();
    		}
    		newCsvFile.createNewFile();
    		
    		newCsvFileStream 		= new FileOutputStream(newCsvFile);
    		newCsvWriterStream    	= new OutputStreamWriter(newCsvFileStream, "UTF-8");
    		newCsvBufferedWriter  	= new BufferedWriter(newCsvWriterStream);
    		try {
    		
    		newCsvBufferedWriter.write("Range Start,Range End,Hunt Pilot For Ports,Start For Ports,On Numbers,Off Numbers,Port Numbers,Dial Plan template\r\n");
    		// Column order must match the indexes read in csvToDialPlanVO: hunt pilot ports is the
    		// third value and start ports the fourth, although the fields are declared the other
    		// way round. With an empty template the line ends in a trailing comma.
    		newCsvBufferedWriter.write(this.getRangeStart()+","+this.getRangeEnd()+","+this.getHuntPilotPorts()+","+this.getStartPorts()+","+this.getOnNumbers()+","+this.getOffNumbers()+","+this.getPortNumbers()+","+this.getSelectTemplateField()+"\r\n");
    		
    		} finally {
    		// Closing the BufferedWriter first flushes its buffered text into the file before the
    		// lower streams are closed.
    		newCsvBufferedWriter.close();
    		newCsvWriterStream.close();
    		newCsvFileStream.close();
    		}

		}catch(Exception e){
			throw e;
		}
    	
	}
	
	/**
	 * 从 (CSV文件) 读取 DialPlanVO
	 * @return DialPlanVO, 文件不存在或数据不完整时为 null
	 * @throws Exception
	 */
	public static DialPlanVO csvToDialPlanVO() throws Exception{
		try{
			
			File dialPlanVOCSV = null;
			dialPlanVOCSV = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "DialPlanVO.csv");
			if(!dialPlanVOCSV.exists()){ 
				return null ;
			}
			
			Csv dialPlanVOCSVFile = new Csv(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "DialPlanVO.csv");
			int rowNum = dialPlanVOCSVFile.getRowNum();
			if(rowNum < 2){ // 只有表头,无数据
				return null ;
			}
			
			String[] valueArr = null;
			valueArr = dialPlanVOCSVFile.getValueByRow(1);
			// At least seven values are required because all seven integer columns are mandatory;
			// the template column may be absent.
			if(valueArr == null || valueArr.length < 7){
				return null ;
			}
			
			DialPlanVO dialPlanVO = new DialPlanVO();
			// Integer.valueOf throws NumberFormatException on a blank or non-numeric value, and
			// that exception leaves this method through the rethrow below. For example, the row
			// 100,199,0,1,5,3,24,T sets rangeStart 100, rangeEnd 199, huntPilotPorts 0, startPorts
			// 1, onNumbers 5, offNumbers 3, portNumbers 24 and template T.
			dialPlanVO.setRangeStart(Integer.valueOf(valueArr[0]));
			dialPlanVO.setRangeEnd(Integer.valueOf(valueArr[1]));
			dialPlanVO.setHuntPilotPorts(Integer.valueOf(valueArr[2]));
			dialPlanVO.setStartPorts(Integer.valueOf(valueArr[3]));
			dialPlanVO.setOnNumbers(Integer.valueOf(valueArr[4]));
			dialPlanVO.setOffNumbers(Integer.valueOf(valueArr[5]));
			dialPlanVO.setPortNumbers(Integer.valueOf(valueArr[6]));
			// When only seven values come back, selectTemplateField keeps its default empty
			// string.
			if(valueArr.length > 7){
				dialPlanVO.setSelectTemplateField(valueArr[7]);
			}
			
			return dialPlanVO;
			
		}catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * 逐字段比较值是否相等 (不比较 portNumbers 和 selectTemplateField)
	 */
	public boolean equalsVOValue(DialPlanVO dialPlanVO) {
		
		if(dialPlanVO == null){
			return false;
		}
        
        // Plain int comparisons, so two plans that differ only in port count or template name
        // count as equal.
        return (
        		 (this.getRangeEnd() == dialPlanVO.getRangeEnd()) &&
        		 (this.getRangeStart() == dialPlanVO.getRangeStart()) &&
        		 (this.getStartPorts() == dialPlanVO.getStartPorts()) &&
        		 (this.getHuntPilotPorts() == dialPlanVO.getHuntPilotPorts()) &&
        		 (this.getOnNumbers() == dialPlanVO.getOnNumbers()) &&
        		 (this.getOffNumbers() == dialPlanVO.getOffNumbers())
        	   );
        
    }

	public int getRangeStart() {
		return rangeStart;
	}

	public void setRangeStart(int rangeStart) {
		this.rangeStart = rangeStart;
	}

	public int getRangeEnd() {
		return rangeEnd;
	}

	public void setRangeEnd(int rangeEnd) {
		this.rangeEnd = rangeEnd;
	}

	public int getStartPorts() {
		return startPorts;
	}

	public void setStartPorts(int startPorts) {
		this.startPorts = startPorts;
	}

	public int getHuntPilotPorts() {
		return huntPilotPorts;
	}

	public void setHuntPilotPorts(int huntPilotPorts) {
		this.huntPilotPorts = huntPilotPorts;
	}

	public int getOnNumbers() {
		return onNumbers;
	}

	public void setOnNumbers(int onNumbers) {
		this.onNumbers = onNumbers;
	}

	public int getOffNumbers() {
		return offNumbers;
	}

	public void setOffNumbers(int offNumbers) {
		this.offNumbers = offNumbers;
	}

	public int getPortNumbers() {
		return portNumbers;
	}

	public void setPortNumbers(int portNumbers) {
		this.portNumbers = portNumbers;
	}

	public String getSelectTemplateField() {
		return selectTemplateField;
	}

	/**
	 * The template name is written as the eighth column; a null stored here is written as the text
	 * null.
	 */
	public void setSelectTemplateField(String selectTemplateField) {
		this.selectTemplateField = selectTemplateField;
	}
	
	
	
}
