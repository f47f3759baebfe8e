/*
 * Static helpers for the rest of the application: string tests, CSV splitting, file-system checks,
 * listing, deleting and tarring, yyyy-MM-dd and HH:mm:ss strings, IPv4 range and subnet-mask
 * arithmetic, a tag-text extractor and an HTTP POST call. The class holds no mutable state beyond
 * two separator constants. Several helpers build on each other: isEmptyStr guards the path
 * arguments, checkFileFormat picks tar archives in getFileName, get8bit pads octets for getMinIP
 * and getMaxIP, and matchIPaddress tests an address against the range those two return. splitCSV,
 * replace and reReplace share the "#@#" placeholder that stands for a comma inside a column.
 */
package com.talsatec.sbacct.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xeustechnologies.jtar.TarEntry;
import org.xeustechnologies.jtar.TarOutputStream;

public class CCTUtil {
	
	private final static String DATE_SPLIT_SIGN = "-";
	
	private final static String TIME_SPLIT_SIGN = ":";
	
	/**
	 * Capitalises only the first character and leaves the rest as is, so "abc" gives "Abc"; null
	 * or whitespace-only input gives "".
	 */
	public static String getUpper(String str) {
		String result = "";
		if(str != null && !"".equals(str.trim())) {
			result = str.substring(0,1).toUpperCase() + str.substring(1);
		}
		
		return result;
	}
	
	/**
	 * System.nanoTime has an arbitrary origin, so these values are only comparable within one
	 * running JVM.
	 */
	public static BigInteger getUniqueLong() {
		return BigInteger.valueOf(System.nanoTime());
	}
	
	/**
	 * check element by regex
	 * @param value
	 * @param regex
	 * @return boolean
	 */
	public static boolean check(String value, String regex) {

		// The pattern is compiled on every call, and matches() needs the whole value to match, so
		// check("a1", "[a-z]") is false.
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(value);
		
		return m.matches();
	}
	
	/**
	 * Drops everything up to and including the first '>', so "<b>text" gives "text"; with no '>'
	 * indexOf gives -1 and substring(0) returns the value unchanged.
	 */
	public static String RemoveTile(String value) {
		
		int index = value.indexOf(">");
		
		value = value.substring(index+1);
		
		return value;
	}
	/**
	 * Treats null, whitespace-only text and the word "null" in any case (for example "  NULL ") as
	 * empty; the file helpers below use it to reject paths.
	 */
	public static boolean isEmptyStr(String str) {
		if (null == str || "".equals(str.trim()) || "null".equals(str.trim().toLowerCase())) {
			return true;
		}
		return false;
	}
	
	/**
	 * Split a csv line into its columns. A plain split on ','
	 * would break columns that contain a quoted ',' ,
	 * so those are protected before splitting.
	 * @param value
	 * @return
	 */
	public static String[] splitCSV(String value) {
		
		// Example: a,"x"",""y",b becomes a,"x#@#y",b, then a,x#@#y,b without quotes, and splits
		// into a, "x,y" and b.
		List<String> vsclist = new ArrayList<String>();
		// replace all quoted '","' separators inside a column with '#@#'
		value = value.replace("\"\",\"\"", "#@#");
		// replace all char " to ''
		value = value.replace("\"", "");
		
		int index;
		String temp = null;
		
		// Unlike String.split, trailing empty columns are kept: "a," gives ["a", ""], and an empty
		// line gives one empty column.
		while (true) {
			
			index = value.indexOf(",");  
			// In the last value has no , contains
			if (index == -1) {  
				
				vsclist.add(value.replace("#@#", ","));  
				break;
			}  
			
			temp = value.substring(0, index);  
			
			vsclist.add(temp.replace("#@#", ","));  
			
			value = value.substring(index + 1); 
		}
		
		return vsclist.toArray(new String[0]);
	}
	
	/**
	 * Hides commas behind the same "#@#" placeholder that splitCSV and reReplace turn back into
	 * commas, so a value can sit in one column of a comma-separated line; null passes through.
	 */
	public static String replace(String value) {

		if (value != null) {
			
			value = value.replace(",", "#@#");
		}

		return value;
	}

	/**
	 * Inverse of replace: every "#@#" becomes a comma again; null passes through.
	 */
	public static String reReplace(String value) {

		if (value != null) {
			
			value = value.replace("#@#", ",");
		}

		return value;
	}
	
	/**
	 * Succeeds only when every name in templatefile is a direct entry of directory filepath; on
	 * any failure it appends one message to info and returns false, stopping at the first missing
	 * name.
	 */
	public static boolean checkTemplate(String filepath, String[] templatefile, StringBuffer info){
		File file = null;
		try {
			// new File throws only for a null path, which is reported as a path error.
			file = new File(filepath);
		} catch (Exception e) {
			info.append("File path error");
			return false;
		}
		// The map serves as a set of entry names so each template name is a single lookup.
		Map<String,String> filemap = new HashMap<String,String>();
		if (file.exists() && file.isDirectory()) {
			String[] tempfiles = file.list();
			// A directory with no entries fails even when templatefile is empty, while an empty
			// templatefile with a non-empty directory succeeds.
			if (tempfiles!=null && tempfiles.length>0){
				
				for (int i=0; i<tempfiles.length; i++){
					
					filemap.put(tempfiles[i], tempfiles[i]);
				}
				
				String filename = null;
				for (int j=0;j< templatefile.length; j++){
					
					filename = templatefile[j];
					
					if (!filemap.containsKey(filename)) {
						
						info.append("the template files " + filename + " not exists");
						
						return false;
					}
				}
				
				return true;
				
			} else {
				
				info.append("Not exists template files in " + filepath);
				
				return false;
			}
			
		} else {
			
			info.append("Directory " + filepath + " not exists");
			
			return false;
		}
		
	}
	
	/**
	 * spaceValue is in megabytes, and the result is true only when free space strictly exceeds it;
	 * a missing directory is created first so its own volume is measured.
	 */
	public static boolean checkDiskSpace(int spaceValue, String diskFilePath) {
		boolean isenough = false;
		if (spaceValue <= 0 || isEmptyStr(diskFilePath)) {
			return false;
		}
		File file = new File(diskFilePath);
		if (!file.isDirectory() || !file.exists() ) {
			
			// If creation fails, isDirectory below stays false and the result is false.
			file.mkdirs();
		}
		if (file.isDirectory()) {
			Long lFreeSpace = file.getFreeSpace();
			if (lFreeSpace != null && lFreeSpace > 0) {
				// bytes to megabytes
				lFreeSpace = lFreeSpace/(1024*1024);
				// Example: 5,368,709,120 free bytes give 5120 MB, so spaceValue 5120 yields false
				// and 5119 yields true.
				int intFreeSpace = Integer.valueOf(lFreeSpace.toString());
				if (intFreeSpace > spaceValue) {
					isenough = true;
				}
			}
		}
		return isenough;
	}
	
	/**
	 * Returns bare names, not paths, of regular files directly inside filePath, skipping
	 * subdirectories; null for an empty path, a non-directory or a directory without entries, and
	 * an empty list when only subdirectories exist.
	 */
	public static List<String> listFile(String filePath) {
		if (isEmptyStr(filePath)) {
			return null;
		}
		List<String> fileNameList = null;
		File file = new File(filePath);
		if (file.isDirectory()) {
			String[] fileList = file.list();
			int fileCount = fileList.length;
			if (fileCount > 0) {
				fileNameList = new ArrayList<String>();
				File readfile = null;
				for (int i = 0; i < fileCount; i++) {
					readfile = new File(filePath + File.separator + fileList[i]);
					if (readfile.isFile()) {
						fileNameList.add(readfile.getName());
					}
				}
			}
		}
		return fileNameList;
	}
	
	/**
	 * Removes only the regular files at the top level and then the directory itself; a remaining
	 * subdirectory makes the final delete fail and the result false, though the files are already
	 * gone.
	 */
	public static boolean deleteDirectory(String dir) {
		if (isEmptyStr(dir)) {
			return false;
		}
		File file = new File(dir);
		if (file.exists() && file.isDirectory()) {
			String[] fileList = file.list();
			int fileCount = fileList.length;
			if (fileCount > 0) {
				File readfile = null;
				for (int i = 0; i < fileCount; i++) {
					readfile = new File(dir + File.separator + fileList[i]);
					if (readfile.isFile()) {
						readfile.delete();
					}
				}
			}
			if (file.delete()) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	/**
	 * True means a regular file existed at the path when delete was called.
	 */
	public static boolean deleteFile(String fileName) {
		File file = new File(fileName);
		if (file.isFile() && file.exists()) {
			file.delete();
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Compares the text after the last '.' with format, ignoring case: "a.tar.gz" matches "gz" but
	 * not "tar", and "name." has an empty suffix, which never matches because an empty format is
	 * rejected.
	 */
	public static boolean checkFileFormat(String intputValue, String format) {
		if (isEmptyStr(intputValue)) {
			return false;
		}
		if (isEmptyStr(format)) {
			return false;
		}
		if (!intputValue.contains(".")) {
			return false;
		}
		int index = intputValue.lastIndexOf(".");
		String suffixName = intputValue.substring(index + 1);
		if (suffixName.equalsIgnoreCase(format)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Writes every regular file directly inside directory as one entry of a tar archive at tarFile
	 * + tarName, and reports success as a boolean.
	 */
	private static boolean makeCsvDirectoryToTar(String directory, String tarFile, String tarName) {
		try {
			File file = new File(directory);
			if (file.isDirectory()&& file.exists()) {
				File tarfile = new File(tarFile);
				if (!tarfile.isDirectory() || !tarfile.exists()) {
					tarfile.mkdirs();
				}
				// The path is plain concatenation, so tarFile must end with a separator, as in
				// "out/" + "x.tar".
				File tarFilePath = new File(tarFile + tarName);
				// An existing archive is deleted and recreated so the result holds only the
				// current files rather than adding to old content.
				if (tarFilePath.exists()) {
					tarFilePath.delete();
				}
				tarFilePath.createNewFile();
				FileOutputStream dest = new FileOutputStream(tarFile + tarName);
				TarOutputStream out = new TarOutputStream(new BufferedOutputStream(dest));

				if (file.isDirectory()) {
					String[] fileList = file.list();
					int fileCount = fileList.length;
					if (fileCount > 0) {
						File readfile = null;
						for (int i = 0; i < fileCount; i++) {
							readfile = new File(directory + File.separator + fileList[i]);
							if (readfile.isFile()) {

								// Entry names are bare file names, so the archive is flat with no
								// directory prefix.
								out.putNextEntry(new TarEntry(readfile, readfile.getName()));
								// read file to tar
								BufferedInputStream origin = new BufferedInputStream(new FileInputStream(readfile));
								byte data[] = new byte[2048];
								int count;
								while ((count = origin.read(data)) != -1) {

									out.write(data, 0, count);
								}
								out.flush();
								origin.close();
							}
						}
					}
				}
				out.close();
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			// Any exception is printed and turned into false; an archive written up to that point
			// stays on disk.
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Parses a decimal string, collects binary digits least significant first, reverses them and
	 * left-pads to 8: "5" gives "00000101" and "0" gives "00000000", while "300" keeps all nine
	 * digits as "100101100".
	 */
	public static String algorismToBinary(String source) {
		Integer in = Integer.valueOf(source);
	     StringBuilder builder = new StringBuilder();
	     while(in!=0){
	      builder.append(in%2==0?"0":"1");
	      in=in/2;
	      
	     }
	     String value = builder.reverse().toString();
	     int i=0;
	     while (value.length() < 8) {
	    	 i++;
			value = "0" + value;
		}
	    return value;
	}
	
	/**
	 * Returns the name of the most recently modified .tar file directly inside filepath, or null
	 * when the path is not a directory, is empty, or holds no tar file.
	 */
	public static String getFileName(String filepath) {
		try {
			Map<String,String> map = new HashMap<String,String>();
			File file = new File(filepath);
			if (!file.isDirectory()) {
				return null;
			}
			if (file.isDirectory()) {
				
				String[] filelist = file.list();
				
				if (filelist==null || filelist.length==0) {
					return null;
				}
				
				
				File readfile = null;
				long flagLong = 0;
				for (int i=0;i<filelist.length;i++){
					
					readfile = new File(filepath+"/"+filelist[i]);
					
					if (!readfile.isDirectory() && readfile.isFile()) {
						
						String fileName = readfile.getName();
						
						if(checkFileFormat(readfile.getName(), "tar")) {
							
							// add fileName into map
							
							long time = readfile.lastModified();
							
							// remember the latest modification time
							if (time > flagLong) {
								
								flagLong = time;
							}
							
							// Keys are modification times, so of two archives with the same time
							// the one listed later wins.
							map.put(String.valueOf(time), fileName);
							
						}
					}
				}
				
				// When no tar file is found, flagLong stays 0 and the lookup returns null.
				return map.get(String.valueOf(flagLong));
			}else {
				return null;
			}
		} catch (Exception e) {
			
			e.printStackTrace();
			
			return null;
		}
	}
	
	
	/**
	 * Normalises null, blank text and "null" to ""; any other value comes back unchanged and
	 * untrimmed.
	 */
	public static String getStringValue(String strValue) {
		
		if (isEmptyStr(strValue)) {
			return "";
		}
		return strValue;
	}
	/**
	 * Add Days to date
	 * @param date String
	 * @param days integer
	 * @return String
	 */
	public static String addDays(String date,int days) {
		// The date must be year-month-day split by '-'; add() carries over month and year ends, so
		// adding 3 days to the 30th of a 31-day month gives the 2nd of the next month.
		String[] mydate = date.split("-");
		@SuppressWarnings("deprecation")
		GregorianCalendar gcal = new GregorianCalendar();
		gcal.set(gcal.YEAR,Integer.parseInt(mydate[0]));
		// Calendar months are zero-based, hence the -1.
		gcal.set(gcal.MONTH,Integer.parseInt(mydate[1])-1);
		gcal.set(gcal.DATE,Integer.parseInt(mydate[2]));
		gcal.add(gcal.DATE,days);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(gcal.getTime());
	}
	/**
	 * get current date
	 * @return
	 */
	public static String getCurrentDate() {
		String dateStr = "";
		int temp = 0;
		Calendar calendar = Calendar.getInstance();
		dateStr = calendar.get(Calendar.YEAR) + DATE_SPLIT_SIGN;
		
		temp = calendar.get(Calendar.MONTH) + 1;
		
		if (temp < 10) {
			
			dateStr = dateStr + "0";
		}
		dateStr = dateStr + temp + DATE_SPLIT_SIGN;
		
		temp = calendar.get(Calendar.DATE);
		
		if (temp < 10) {
			
			dateStr = dateStr + "0";
		}
		dateStr = dateStr + temp;
		
		return dateStr;
	}
	
	/**
	 * get current time
	 * @return
	 */
	public static String getCurrentTime() {
		String timeStr = "";
		int temp = 0;
		Calendar calendar = Calendar.getInstance();
		temp = calendar.get(Calendar.HOUR_OF_DAY);
		
		if (temp < 10) {
			
			timeStr = timeStr + "0";
		}
		timeStr = timeStr + temp + TIME_SPLIT_SIGN;
		
		temp = calendar.get(Calendar.MINUTE);
		
		if (temp < 10) {
			
			timeStr = timeStr + "0";
		}
		timeStr = timeStr + temp + TIME_SPLIT_SIGN;
		
		temp = calendar.get(Calendar.SECOND);
		
		if (temp < 10) {
			
			timeStr = timeStr + "0";
		}
		timeStr = timeStr + temp;
		
		return timeStr;
	}
	
	/**
	 * compare two date
	 * @param fromDate
	 * @param toDate
	 * @return
	 */
	public static boolean compareDate(String fromDate, String toDate) {
		
		if (fromDate != null && toDate != null) {

			try {

				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

				Date from = sdf.parse(fromDate);
				Date to = sdf.parse(toDate);
				if (from.getTime() <= to.getTime()) {
					
					return true;
				}
			} catch (Exception e) {

				return false;

			}
		}

		return false;
	}

	/**
	 * Returns the text between the first "<node>" and first "</node>", or the last of each when
	 * isfisrtwith is false; the tag must appear exactly as written, so a tag with attributes is
	 * not found.
	 */
	public static String getXmlValue(boolean isfisrtwith, String node, String xml) {
		String value = "";
		try {
			if (isfisrtwith) {

				int beginIndex = xml.indexOf("<" + node + ">");
				int nodeLength = node.length() + 2;
				int endIndex = xml.indexOf("</" + node + ">");

				// Example: node "id" in "<a><id>7</id></a>" gives beginIndex 3, nodeLength 4 and
				// endIndex 8, so substring(7, 8) is "7"; indices out of range throw, and the
				// exception leaves value as "".
				value = xml.substring(beginIndex + nodeLength, endIndex);

			} else {

				int beginIndex = xml.lastIndexOf("<" + node + ">");
				int nodeLength = node.length() + 2;
				int endIndex = xml.lastIndexOf("</" + node + ">");

				value = xml.substring(beginIndex + nodeLength, endIndex);
			}

		} catch (Exception e) {

		}
		return value;
	}
	
	
	/**
	 * Left-pads with zeros taken from a fresh int array, which Java fills with 0, up to 8
	 * characters: "101" gives "00000101"; longer input is returned as is.
	 */
	public static String get8bit(String bin){
		if (bin.length()<8){
			String tempbin = "";
			int[] bit8 = new int[8-bin.length()];
			for (int i=0;i<bit8.length;i++){
				tempbin=tempbin+bit8[i];
			}
			bin = tempbin+bin;
			return bin;
		}else{
			return bin;
		}
	}
	
	public static String getMinIP(String ipaddress, int masksize){
		String minIPaddress = "";
		String[] iparray = ipaddress.split("[.]");
		
		String binIP = "";
		
		// Input without exactly four parts leaves binIP empty and every bit 0.
		if(iparray!=null && iparray.length==4){
			String bin1 = Integer.toBinaryString(Integer.parseInt(iparray[0]));
			bin1 = get8bit(bin1);
			
			String bin2 = Integer.toBinaryString(Integer.parseInt(iparray[1]));
			bin2 = get8bit(bin2);
			
			String bin3 = Integer.toBinaryString(Integer.parseInt(iparray[2]));
			bin3 = get8bit(bin3);
			
			String bin4 = Integer.toBinaryString(Integer.parseInt(iparray[3]));
			bin4 = get8bit(bin4);
			
			binIP = bin1+bin2+bin3+bin4;
		}
		
		//convert the binIP to integer array
		int[] bit = new int[32];
		
		char[] temp = binIP.toCharArray();
		
		for(int i=0;i<temp.length;i++){
			// Subtracting 48, the code of '0', turns the characters '0' and '1' into 0 and 1.
			bit[i] = temp[i]-48;
		}
		
		// Only masks 1 to 31 change bits; 0, 32 or any other size return the address unchanged.
		if (masksize>0&&masksize<32){
			int i=32-masksize;
			while (i>0){
				// i runs from 32 - masksize down to 1, so the indexes masksize through 31, the
				// host bits, are touched.
				bit[32-i] = 0;
				i--;
			}
		}
		
		List<String> iplist = new ArrayList<String>();
		int size = 0;
		int[] subvalue = new int[8];
		for (int m=0;m<32;m++){
			
			subvalue[size] = bit[m];
			size++;
			
			if (size==8) {
				
				StringBuffer strbuffer = new StringBuffer();
				
				for (int j=0; j<8; j++){
					
					strbuffer.append(subvalue[j]);
				}
				
				iplist.add(Integer.valueOf(strbuffer.toString(), 2).toString());
				
				size = 0;
			}
		}
		
		if(iplist!=null && iplist.size()==4){
			minIPaddress = iplist.get(0)+"."+iplist.get(1)+"."+iplist.get(2)+"."+iplist.get(3);
		}
		return minIPaddress;
	}
	
	public static String getMaxIP(String ipaddress, int masksize){
		String maxIPaddress = "";
		String[] iparray = ipaddress.split("[.]");
		
		String binIP = "";
		
		if(iparray!=null && iparray.length==4){
			String bin1 = Integer.toBinaryString(Integer.parseInt(iparray[0]));
			bin1 = get8bit(bin1);
			
			String bin2 = Integer.toBinaryString(Integer.parseInt(iparray[1]));
			bin2 = get8bit(bin2);
			
			String bin3 = Integer.toBinaryString(Integer.parseInt(iparray[2]));
			bin3 = get8bit(bin3);
			
			String bin4 = Integer.toBinaryString(Integer.parseInt(iparray[3]));
			bin4 = get8bit(bin4);
			
			binIP = bin1+bin2+bin3+bin4;
		}
		
		//convert the binIP to integer array
		int[] bit = new int[32];
		
		char[] temp = binIP.toCharArray();
		
		for(int i=0;i<temp.length;i++){
			bit[i] = temp[i]-48;
		}
		
		if (masksize>0&&masksize<32){
			int i=32-masksize;
			while (i>0){
				bit[32-i] = 1;
				i--;
			}
		}
		
		List<String> iplist = new ArrayList<String>();
		int size = 0;
		int[] subvalue = new int[8];
		for (int m=0;m<32;m++){
			
			subvalue[size] = bit[m];
			size++;
			
			if (size==8) {
				
				StringBuffer strbuffer = new StringBuffer();
				
				for (int j=0; j<8; j++){
					
					strbuffer.append(subvalue[j]);
				}
				
				iplist.add(Integer.valueOf(strbuffer.toString(), 2).toString());
				
				size = 0;
			}
		}
		
		if(iplist!=null && iplist.size()==4){
			maxIPaddress = iplist.get(0)+"."+iplist.get(1)+"."+iplist.get(2)+"."+iplist.get(3);
		}
		return maxIPaddress;
	}
	
	/**
	 * Tests whether ipaddress lies between the lowest and highest address of gateway's block;
	 * parseInt throws NumberFormatException on a non-numeric octet.
	 */
	public static boolean matchIPaddress(String ipaddress, String gateway, int masksize){
		
		String minIP = getMinIP(gateway,masksize);
		String maxIP = getMaxIP(gateway,masksize);
		
		String[] minarray = minIP.split("[.]");
		
		String[] maxarray = maxIP.split("[.]");
		
		String[] iparray = ipaddress.split("[.]");
		
		if(minarray!=null && minarray.length==4){
			if(maxarray!=null && maxarray.length==4){
				if(iparray!=null && iparray.length==4){
					//decide which section
					//first
					if(Integer.parseInt(minarray[0])<=Integer.parseInt(iparray[0]) && Integer.parseInt(iparray[0])<=Integer.parseInt(maxarray[0])){
						//second
						if(Integer.parseInt(minarray[1])<=Integer.parseInt(iparray[1]) && Integer.parseInt(iparray[1])<=Integer.parseInt(maxarray[1])){
							//third
							if(Integer.parseInt(minarray[2])<=Integer.parseInt(iparray[2]) && Integer.parseInt(iparray[2])<=Integer.parseInt(maxarray[2])){
								//fourth
								if(Integer.parseInt(minarray[3])<=Integer.parseInt(iparray[3]) && Integer.parseInt(iparray[3])<=Integer.parseInt(maxarray[3])){
									return true;
								}else return false;
							}else return false;
						}else return false;
					}else return false;
				}else return false;
			}else return false;
		}else return false;
	}
	
	/**
	 * Prints true, since matches() needs the whole input and "abc" matches itself.
	 */
	public static void pattern(){
		
		Pattern mypattern = Pattern.compile("abc");
		Matcher mymatcher = mypattern.matcher("abc");
		boolean result = mymatcher.matches();
		System.out.println(result);
	}
	
	public static void hehe(){
		
		String s = "2147483647";
		
		int k = Integer.valueOf(s);
		System.out.println(k);
		int i = Integer.MAX_VALUE;
	}
	
	/**
	 * get sub mask value by mask digit
	 * @param maskDigit
	 * @return
	 */
	public static String getSubMaskByMaskDigit(int maskDigit){
		int digit = maskDigit/8;
		int remainder = 8-maskDigit%8;
		
		String one = "";
		String two = "";
		String three = "";
		String four = "";
		
		if (digit==0){
			one = "255";
			two = "0";
			three = "0";
			four = "0";
			int x = 0;
			
			for (int i=0;i<remainder;i++){
				x+=Math.pow(2, i);
			}
			one = String.valueOf(255-x);
		}
		if (digit==1){
			one = "255";
			three = "0";
			four = "0";
			int x = 0;
			
			for (int i=0;i<remainder;i++){
				x+=Math.pow(2, i);
			}
			two = String.valueOf(255-x);
		}
		if (digit==2){
			one = "255";
			two = "255";
			four = "0";
			int x = 0;
			
			for (int i=0;i<remainder;i++){
				x+=Math.pow(2, i);
			}
			three = String.valueOf(255-x);
		}
		
		if (digit==3){
			one = "255";
			two = "255";
			three = "255";
			int x = 0;
			
			for (int i=0;i<remainder;i++){
				x+=Math.pow(2, i);
			}
			four = String.valueOf(255-x);
		}
		
		// Mask 32 gives all 255; a digit above 4 or below 0 matches no branch and yields "...".
		if (digit==4){
			one = "255";
			two = "255";
			three = "255";
			four = "255";
		}
		System.out.println(maskDigit);
		System.out.println(one+"."+two+"."+three+"."+four);
		
		return one+"."+two+"."+three+"."+four;
	}
	
	/**
	 * POSTs content as a UTF-8 body and returns the response text with line breaks dropped, since
	 * readLine strips them before lines are joined; an IOException, including an error status from
	 * getInputStream, is printed and null is returned.
	 */
	public static String getResult(String urlStr, String content) {   
        BufferedReader reader = null;   
        HttpURLConnection connection = null;   
   
        try {   
            URL url = new URL(urlStr);   
            connection = (HttpURLConnection) url.openConnection();   
            connection.setDoInput(true);   
            connection.setDoOutput(true);   
            connection.setRequestMethod("POST");   
            connection.setUseCaches(false);   
   
            connection.connect();   
            // A null content sends the request with no body.
            if (content != null) {   
                OutputStream out = connection.getOutputStream();   
                out.write(content.getBytes("utf-8"));   
                out.flush();   
                out.close();   
            }   
   
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"));   
            StringBuffer buffer = new StringBuffer();   
            String line = "";   
            while ((line = reader.readLine()) != null) {   
                buffer.append(line);   
            }   
            reader.close();   
            return buffer.toString();   
        } catch (IOException e) {   
            e.printStackTrace();   
        } finally {   
            if (connection != null) {   
                connection.disconnect();   
            }   
        }   
        return null;   
    }
	
	/**
	 * Makes a value fit inside a quoted SQL literal of an executeSQL request: doubles the single
	 * quote and escapes the XML special characters of the request text. null becomes "".
	 */
	public static String replaceChar(String str) {
		if (str == null) {
			return "";
		}
		// '&' is escaped before '<' and '>' so the entities just added are not escaped again:
		// "a<'b" becomes "a&lt;''b".
		return str.replace("'", "''").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * 测试本方法
	 */
	public static void main(String[] args) {
		
		// Prints the mask for each size from 8 to 32; each call also prints the size and the mask
		// itself.
		for (int x=8;x<33;x++){
			
			System.out.println(getSubMaskByMaskDigit(x));
		}
	}
}
