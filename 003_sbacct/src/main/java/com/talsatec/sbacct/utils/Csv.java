/*
 * Loads a whole comma-separated UTF-8 file into memory as one string array per record, then
 * answers row, cell and column-count lookups against that list. Lookups only see data after the
 * filename constructor has run; the no-argument constructor leaves the list empty, so counts give
 * 0 and lookups give null. getHeaderColumIndex builds on getColNum and getValueByRow to map wanted
 * header names to column positions in a chosen row. Failures are logged and rethrown.
 */
package com.talsatec.sbacct.utils;

import com.csvreader.CsvReader;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class Csv {
	private static final Logger logger = Logger.getLogger(Csv.class);
	/**
	 * Records are kept in file order, index 0 being the first line read, and may differ in length.
	 */
	private List<String[]> csvList = new ArrayList<String[]>(); // 用来保存数据
	public Csv() {

	}
	
	public Csv(String filename) throws Exception {// 构造函数
		try {
			CsvReader reader = new CsvReader(filename, ',', Charset.forName("UTF-8"));
			try {
				while (reader.readRecord()) {
					csvList.add(reader.getValues());
				}
			} finally {
				// Closing in finally releases the file even when readRecord throws partway
				// through.
				reader.close();
			}
		} catch (Exception e) {
			logger.error("read CSV " + filename + " error:" + e);
			throw e;
		}
	}

	public List<String[]> getcsvList() throws IOException {
		return csvList;
	}

	public int getRowNum() {
		return csvList.size();
	}// 行數

	/**
	 * The count comes only from the first record, so later longer or shorter rows do not change
	 * it.
	 */
	public int getColNum() throws Exception {// 列数
		try {
			if (csvList == null || csvList.size() <= 0)
				return 0;
			else {
				String[] temp = csvList.get(0);
				if (temp == null || temp.length <= 0)
					return 0;
				else
					return temp.length;
			}
		} catch (Exception e) {
			logger.error("get Colum Number error:" + e);
			throw e;
		}
	}

	public String[] getValueByRow(int index) throws Exception {

		try {
			// An index at or past the end gives null instead of an exception.
			if (csvList == null || csvList.size() <= 0|| csvList.size() <= index)
				return null;
			else
				return csvList.get(index);

		} catch (Exception e) {

			logger.error("get Value By Row:" + e);
			throw e;
		}
	}

	public String getValueByRowAndCol(int row, int colnum) throws Exception {
		// Negative coordinates give null before the list is touched.
		if (row < 0 || colnum < 0)
			return null;
		try {
			if (csvList == null || csvList.size() <= row)
				return null;
			else {
				String[] temp = csvList.get(row);
				if (temp == null || temp.length <= colnum)
					return null;
				else
					return temp[colnum];
			}
		} catch (Exception e) {
			logger.error("get Value By Row And Colum :" + e);
			throw e;
		}
	}

	/**
	 * Gives null when headerData is null or empty, an empty map when the header row is missing or
	 * its width differs from the first record's width, and otherwise a map from each wanted name
	 * to its column index as a decimal string.
	 */
	public Map<String, String> getHeaderColumIndex(int rowNumber,String[] headerData) throws Exception{
		try {
			Map<String, String> columIndexMap = null;
			if(headerData == null){
				logger.warn("Header Data is null,Can't check the value!");
				return columIndexMap;
			}
				
			if(headerData.length == 0){
				logger.warn("Header Data length is 0,Can't check the value!");
				return columIndexMap;
			}
			columIndexMap = new HashMap<String, String>();
			
			int columNumber = getColNum();
			String[] headerValues = getValueByRow(rowNumber);
			  
			if(headerValues == null || headerValues.length <=0)
				return columIndexMap;
			
			int headerColumNumber = headerValues.length;
			
			// For example, a first record with 5 fields and a header row with 4 gives an empty
			// map.
			if(columNumber != headerColumNumber)
				return columIndexMap;
			
			Map<String, String> columMap = new HashMap<String, String>();
			for(int i=0;i<headerValues.length;i++){
				String headerValue = headerValues[i];
				// With duplicate header names the later column wins, because put overwrites.
				columMap.put(headerValue, String.valueOf(i));
			}
					
			for(int j=0;j<headerData.length;j++){
				String columnName = headerData[j];
				// A name such as "phone{#}" expands to phone1, phone2 and so on until the first
				// missing number, so headers phone1 and phone3 yield only phone1; the template
				// itself is never a key.
				if(columnName.endsWith("{#}")){
					int index = 1;
					while(columMap.containsKey(columnName.replace("{#}", index+""))){
						columIndexMap.put(columnName.replace("{#}", index+""), columMap.get(columnName.replace("{#}", index+"")));
						index++;
					}
				}else{
					// Names not found still become keys with a null value, so callers see them
					// through containsKey.
					if(columMap.containsKey(columnName))
						columIndexMap.put(columnName, columMap.get(columnName));
					else
						columIndexMap.put(columnName, null);
				}
			}
			return columIndexMap;
		} catch (Exception e) {
			logger.error("get Header Colum Index error:" + e);
			throw e;
		}
	}
	
	/**
	 * Reads same-named files from two folders and prints each one's first-record width and the
	 * record at index 1.
	 */
	public static void main(String args[]) {
		try {
			String csvname ="voicemailprofile";
			Csv csv1 = new Csv("D:/CUCM8.5/"+csvname+".csv");
			Csv csv2 = new Csv("D:/cucm8.6/"+csvname+".csv");
			System.out.println("CUCM8.5的行数:" + csv1.getColNum());
			System.out.println("CUCM8.6的行数:" + csv2.getColNum());
			System.out.println("CUCM8.5的列名:" + csv1.getValueByRow(1));
			System.out.println("CUCM8.6的列名:" + csv2.getValueByRow(1));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
