/*
 * Holds the dial plan settings and saves or restores them through one CSV file in
 * Global.CSV_TEMPORARY_FILE_PATH. The settings are a numeric range, a template name, a
 * registration protocol and an auto-registration flag. dialPlanVO_NewToCSV writes a header and one
 * data row built from the getters. csvToDialPlanVO_New reads that data row back into a new
 * instance, so the column order in both methods must stay in step.
 */
package com.talsatec.sbacct.newframe.vo;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.utils.Csv;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class DialPlanVO_New {

	private int rangeStart = 0;
	private int rangeEnd = 0;
	private String selectTemplateField = "";
	private boolean checkBoxAutoRegistration = false;
	private String registrationProtocol = "";

	public void dialPlanVO_NewToCSV() throws Exception{
		try {
			File temp =new File(Global.CSV_TEMPORARY_FILE_PATH);
			// The temporary directory is created first so that createNewFile below has a parent
			// directory to create the file in.
			if(!temp.isDirectory()){
				temp.mkdirs();
			}
			File csv= new File(Global.CSV_TEMPORARY_FILE_PATH +File.separator+"DialPlanVO_New"+".csv");
    		// Any earlier file is deleted and recreated, so each call leaves only the current
    		// header and one data row.
    		if (csv.exists())
    		{
    			csv.delete();
    		}
    		csv.createNewFile();
    		FileOutputStream fos = new FileOutputStream(csv); 
              OutputStreamWriter osw = new OutputStreamWriter(fos,"UTF-8"); 
              BufferedWriter bw =new BufferedWriter(osw);
              try {
              bw.write("Range Start,Range End,Dial Plan template,registrationProtocol,checkBoxAutoRegistration" + "\r\n");
              
              // Values are joined unquoted in the order range start, range end, template,
              // protocol, flag, and the reader takes them back by those same positions.
              bw.write(getRangeStart() + "," + getRangeEnd() + "," + getSelectTemplateField()
            		  + "," + getRegistrationProtocol() + "," + isCheckBoxAutoRegistration()+ "\r\n");
              
              // Closing the BufferedWriter flushes the buffered row to the file; the finally still
              // closes the FileOutputStream when a write throws.
              bw.close(); 
              osw.close(); 
              } finally {
              fos.close();
              }
              
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * csv到值对象
	 */
	public static DialPlanVO_New csvToDialPlanVO_New() throws Exception{
		
		try {
			File temp =new File(Global.CSV_TEMPORARY_FILE_PATH +File.separator+"DialPlanVO_New"+".csv");
			// With no saved file the method returns null instead of a default object, so callers
			// must handle null.
			if(!temp.exists()){
				return null;
			}
			Csv csv = new Csv(Global.CSV_TEMPORARY_FILE_PATH+File.separator+"DialPlanVO_New.csv");
			String [] parameter =  csv.getValueByRow(1);
			// A row that does not split into exactly five fields yields null, for example when the
			// template name or protocol holds a comma.
			if((parameter == null) || (parameter.length != 5)){
				return null;
			}
			DialPlanVO_New plan = new DialPlanVO_New();
			// Integer.valueOf throws NumberFormatException for a non-numeric range value, and the
			// catch passes it on to the caller unchanged.
			plan.setRangeStart (Integer.valueOf(parameter[0]));
			plan.setRangeEnd (Integer.valueOf(parameter[1]));
			plan.setSelectTemplateField (parameter[2]);
			plan.setRegistrationProtocol (parameter[3]);
			// Boolean.valueOf gives true only for "true" in any letter case, so "yes" or an empty
			// field restore the flag as false.
			plan.setCheckBoxAutoRegistration (Boolean.valueOf(parameter[4]));
			
			return plan;
		} catch (Exception e) {
			throw e;
		}
		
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

	public String getSelectTemplateField() {
		return selectTemplateField;
	}

	public void setSelectTemplateField(String selectTemplateField) {
		this.selectTemplateField = selectTemplateField;
	}

	public synchronized boolean isCheckBoxAutoRegistration() {
		return checkBoxAutoRegistration;
	}

	public synchronized void setCheckBoxAutoRegistration(
			boolean checkBoxAutoRegistration) {
		this.checkBoxAutoRegistration = checkBoxAutoRegistration;
	}

	public String getRegistrationProtocol() {
		return registrationProtocol;
	}

	public void setRegistrationProtocol(String registrationProtocol) {
		this.registrationProtocol = registrationProtocol;
	}
	
}
