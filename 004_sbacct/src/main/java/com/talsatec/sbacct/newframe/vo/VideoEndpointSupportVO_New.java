/*
 * Saves the CSV file choice to VideoEndpointSupportVO_New.csv in the temporary CSV directory as a
 * header line and one data row, replacing any earlier file. The first column of the data row is
 * always the literal true, whatever selectRadio holds. The csvFile value is written as-is, without
 * quoting. The finally block closes the stream even if a write fails.
 */
package com.talsatec.sbacct.newframe.vo;

import com.talsatec.sbacct.Global;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class VideoEndpointSupportVO_New {
	private String selectRadio="";
	private String csvFile="";
    
 /**
  * Writes the CSV file selection to the temporary VideoEndpointSupportVO_New.csv file.
  */
    public void dateSourceVOToCSV() throws Exception {
		try {
			
			// The directory is created first so that createNewFile below can succeed.
			File filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
			if (!filePath.isDirectory()) {
				filePath.mkdirs();
			}
			File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator
							+ "VideoEndpointSupportVO_New.csv");
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			
			FileOutputStream out = new FileOutputStream(file);
			try {
			OutputStreamWriter osw = new OutputStreamWriter(out, "UTF-8");
			BufferedWriter bw = new BufferedWriter(osw);
			
			bw.write("CSV File Radio" + "," +"Csv File" + "\r\n");
			String CSVFileRadioCMFlag = "";
			CSVFileRadioCMFlag = "true";
			bw.write(CSVFileRadioCMFlag + "," +this.getCsvFile() + "\r\n");
			
			bw.close();
			osw.close();
			} finally {
			out.close();
			}
		} catch (Exception e) {
			throw e;
		}

	}

	public String getSelectRadio() {
		return selectRadio;
	}

	public void setSelectRadio(String selectRadio) {
		this.selectRadio = selectRadio;
	}

	public String getCsvFile() {
		return csvFile;
	}

	public void setCsvFile(String csvFile) {
		this.csvFile = csvFile;
	}

	

}
