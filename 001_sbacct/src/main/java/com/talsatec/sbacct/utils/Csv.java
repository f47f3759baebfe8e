/*
 * Loads a comma-separated UTF-8 file into memory as one string array per record, the header row
 * included, and answers lookups by row, by column and by cell. getHeaderColumIndex builds on
 * getColNum and getValueByRow to map wanted header names to column positions. Every failure is
 * logged to "mainlog" and then rethrown unchanged.
 */
package com.talsatec.sbacct.utils;

import com.csvreader.CsvReader;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Csv {
	/** 加个Log功能 */
	private final static Log logger = LogFactory.getLog("mainlog");
	/**
	 * Records in file order, so row 0 is simply the first record read. All getters read this one
	 * list, and it is never reassigned.
	 */
	private List<String[]> csvList = new ArrayList<String[]>(); // 用来保存数据

	/**
	 * Leaves the list empty, so getRowNum and getColNum give 0 and every lookup gives null.
	 */
	public Csv() {
		super();
	}
	public Csv(String filename) throws Exception {
		try{
			CsvReader reader = new CsvReader(filename, ',', Charset.forName("UTF-8"));

			try {
				while (reader.readRecord()) { // 逐行读入数据（包括表头）
					csvList.add(reader.getValues());
				}
			} finally {
				// Runs in finally so the reader is closed even when a record fails to parse.
				reader.close();
			}
		}catch(Exception e){
			logger.error(" read CSV "+filename+" error:"+e);
			throw e;
		}
	}

	/**
	 * Returns the internal list itself, so a caller that edits it changes what every getter sees.
	 */
	public List<String[]> getcsvList() throws IOException {
		return csvList;
	}

	/** 返回行数 */
	public int getRowNum() {
		return csvList.size();
	}

	/**
	 * 返回列数
	 * 
	 */
	public int getColNum() throws Exception {
		try{
			if (csvList == null || csvList.size() <= 0)
				return 0;
			// The column count comes from the first record only; later rows are not checked and
			// may be longer or shorter.
			String[] temp = csvList.get(0);
			if (temp == null || temp.length <= 0)
				return 0;
			return temp.length;
		}catch(Exception e){
			logger.error(" get Colum Number error:"+e);
			throw e;
		}
	}

	/**
	 * 获取某一行的值
	 * 
	 * @param index
	 *            行数
	 * @return 行数据
	 */
	public String[] getValueByRow(int index) throws Exception{
		try{
			// An index past the end gives null. A negative index passes this check and reaches
			// get, which throws; that exception is logged and rethrown.
			if (csvList == null || csvList.size() <= 0|| csvList.size() <= index)
				return null;
			return csvList.get(index);
		}catch(Exception e){
			logger.error(" get Value By Row:"+e);
			throw e;
		}
	}

	/**
	 * 获取某一列某一行
	 * 
	 * @param row
	 *            行号
	 * @param colnum
	 *            列号
	 * @return 对应位置的值
	 */
	public String getValueByRowAndCol(int row, int colnum) throws Exception{
		// Negative positions are rejected before the list is touched, so here they give null
		// instead of an exception.
		if (row < 0 || colnum < 0)
			return null;
		try{
			if (csvList == null || csvList.size() <= row)
				return null;
			String[] temp = csvList.get(row);
			if (temp == null || temp.length <= colnum)
				return null;
			return temp[colnum];
		}catch(Exception e){
			logger.error(" get Value By Row And Colum :"+e);
			throw e;
		}
	}
	
	/**
	 * 获取输入的表头字段在对应表头索引的MAP
	 * @param rowNumber 表头所在行号
	 * @param headerData 要查找的表头字段，以{#}结尾的字段按序号1,2,3...依次匹配
	 * @return 表头字段与列索引的MAP，不存在的字段值为null
	 */
	public Map<String, String> getHeaderColumIndex(int rowNumber,String[] headerData)throws Exception{
		try{
			// A null or empty headerData returns null. The later early exits return an empty map
			// instead.
			Map<String, String> columIndexMap=null; 
			if(headerData==null){
				logger.warn("Header Data is null,Can't check the value!");
				return columIndexMap;				
			}
			if(headerData.length==0){
				logger.warn("Header Data length is 0,Can't check the value!");
				return columIndexMap;
			}
			columIndexMap=new HashMap<String, String>();
			/*CSV的列数*/
			int columNumber = this.getColNum();
			String[] headerValues = this.getValueByRow(rowNumber);			
			if(headerValues==null||headerValues.length<=0){
				return columIndexMap;
			}
			/*表头字段在CSV中的个数*/
			int headerColumNumber = headerValues.length;	
			
			// If the header row's width differs from row 0's, the result is an empty map. For
			// example, header row 1 with 5 cells against row 0 with 6 cells gives {}.
			if(columNumber !=headerColumNumber){
				return columIndexMap;
			}			
			Map<String, String> columMap=  new HashMap<String, String>();
			for (int i = 0; i < headerValues.length; i++) {
				String headerValue = headerValues[i];
				// If a header name appears twice, the later column overwrites the earlier one, so
				// the last index wins. Indexes are stored as decimal strings.
				columMap.put(headerValue, String.valueOf(i));
			}
			/*开始匹配传入的表头字段Map中是否在CSV中存在，存在的话，就把索引下标取出来，不存在，Map中的值为Null*/
			for (int j = 0; j < headerData.length; j++) {
				// A null entry in headerData throws at endsWith, and that exception is logged and
				// rethrown.
				String columnName = headerData[j];
				if(columnName.endsWith("{#}")){
					int index=1;
					// For "phone{#}" with headers phone1 and phone2 at columns 3 and 4, this adds
					// phone1→"3" and phone2→"4", then stops at phone3. If phone1 is missing,
					// nothing is added; if only phone1 and phone3 exist, only phone1 is added.
					while(columMap.containsKey(columnName.replace("{#}", index+""))){
						columIndexMap.put(columnName.replace("{#}", index+""), columMap.get(columnName.replace("{#}", index+"")));
						index++;
					}
				}else{
					if(columMap.containsKey(columnName)){
						columIndexMap.put(columnName, columMap.get(columnName));
					}else{
						// A plain name that is not found is kept with a null value, so containsKey
						// is true but get returns null.
						columIndexMap.put(columnName,null);
					}
				}
				
			}
			return columIndexMap;
		}catch(Exception e){
			logger.error(" get Header Colum Index error:"+e);
			throw e;
		}
		
	}	

	/**
	 * Reads the same-named file from two directories and prints each one's column count and row 1.
	 * Any failure is printed rather than thrown.
	 */
	public static void main(String[] args) {
		try {
			String csvname="voicemailprofile";
			Csv csv1 = new Csv("D:/CUCM8.5/"+csvname+".csv");
			Csv csv2 = new Csv("D:/cucm8.6/"+csvname+".csv");
			System.out.println("CUCM8.5的行数:"+csv1.getColNum());
			System.out.println("CUCM8.6的行数:"+csv2.getColNum());
			System.out.println("CUCM8.5的列名:"+csv1.getValueByRow(1));
			System.out.println("CUCM8.6的列名:"+csv2.getValueByRow(1));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


}
