/*
 * Saves one LDAP connection setting to a fixed temporary CSV file and loads it back. The writer
 * always produces a header row plus one nine-column data row. The reader accepts either seven or
 * nine columns, and returns null when the file is missing, too short or has any other column
 * count. Each field passes through CCTUtil.replace on the way out and CCTUtil.reReplace on the way
 * in, so both methods must keep the same column order.
 */
package com.talsatec.sbacct.frame.vo;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class LdapInformationVO {
	
	/**
	 * Held as Object rather than String, but the writer calls toString() on it, so it must be
	 * non-null before ldapInformationVOToCSV runs.
	 */
	public Object Ldaptype="";
	public Object Ldapuserid="";
	public String Ipaddress="";
	public String Port="";
	public String DistinguishedName="";
	public String Password="";
	public String UserSearchBase="";
	public String FilterName="";
	public String Filter="";
	public String getFilterName() {
		return FilterName;
	}
	public void setFilterName(String filterName) {
		FilterName = filterName;
	}
	public String getFilter() {
		return Filter;
	}
	public void setFilter(String filter) {
		Filter = filter;
	}
	public String getPassword() {
		return Password;
	}
	public void setPassword(String password) {
		Password = password;
	}
	public Object getLdaptype() {
		return Ldaptype;
	}
	public void setLdaptype(Object ldaptype) {
		Ldaptype = ldaptype;
	}
	public Object getLdapuserid() {
		return Ldapuserid;
	}
	public void setLdapuserid(Object ldapuserid) {
		Ldapuserid = ldapuserid;
	}
	public String getIpaddress() {
		return Ipaddress;
	}
	public void setIpaddress(String ipaddress) {
		Ipaddress = ipaddress;
	}
	public String getPort() {
		return Port;
	}
	public void setPort(String port) {
		Port = port;
	}
	public String getDistinguishedName() {
		return DistinguishedName;
	}
	public void setDistinguishedName(String distinguishedName) {
		DistinguishedName = distinguishedName;
	}
	
	public String getUserSearchBase() {
		return UserSearchBase;
	}
	public void setUserSearchBase(String userSearchBase) {
		UserSearchBase = userSearchBase;
	}
	
	/**写LdapInformationVO到CSV文件
	 *
	 *@throws Exception
	 */
	public void ldapInformationVOToCSV() throws Exception{
		try {
			// Creates the temporary directory, with any missing parents, so that createNewFile
			// below has somewhere to put the file.
			File filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
			if(!filePath.isDirectory()){
				filePath.mkdirs();
			}
			
			// The file name is fixed and the old file is deleted first, so each save replaces the
			// previous one and only one setting is ever stored.
			File file =  new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "LdapInformationVO.csv");			
            if (file.exists()) {
            	file.delete();
            }
            file.createNewFile();
			
            FileOutputStream out= new FileOutputStream(file);						
            try {
            // The file is written as UTF-8.
            OutputStreamWriter osw = new OutputStreamWriter(out, "UTF-8");
            BufferedWriter bw =new BufferedWriter(osw);
            
            // The header lists nine columns, and the reader skips it by taking only row 1.
            bw.write("Ldaptype,Ldapuserid,Ipaddress,Port,DistinguishedName,Password,UserSearchBase,FilterName,Filter" + "\r\n");
            // The column order here must match the indices csvToLdapInformationVO reads (0
            // Ldaptype through 8 Filter), or the values will load into the wrong fields.
            bw.write(CCTUtil.replace(getLdaptype().toString())+ ","
            		 +CCTUtil.replace(getLdapuserid().toString()) + ","
            		 +CCTUtil.replace(getIpaddress()) + ","
            		 +CCTUtil.replace(getPort()) + ","
					 +CCTUtil.replace(getDistinguishedName()) + ","
            		 +CCTUtil.replace(getPassword()) + "," 
            		 +CCTUtil.replace(UserSearchBase) +","
            		 +CCTUtil.replace(FilterName) +","
            		 +CCTUtil.replace(Filter) 
            		 +"\r\n");             
                       
            // Closing the BufferedWriter flushes the buffered rows before the underlying stream is
            // closed in the finally block.
            bw.close();	     
	        osw.close();    
            } finally {
	        out.close();
            }
		}catch(Exception e) {			
			throw e;
		}
	}
	
	/**方法：读CSV文件获取LdapInformationVO
	 * @return		: LdapInformationVO，文件不存在或格式不符时为null
	 * @throws Exception 
	 */
	public static LdapInformationVO csvToLdapInformationVO() throws Exception{
		try {
			File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "LdapInformationVO.csv");
			// A missing file is reported as null rather than as an exception, so callers must
			// check for null.
			if(!file.exists()){
				return null;
			}
			
			Csv csv = new Csv(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "LdapInformationVO.csv");
			// The file needs at least a header row and one data row; a file holding only the
			// header yields null.
			if(csv.getRowNum() < 2){
				return null;
			}
			
			// Row 1 is the data row that follows the header, and any rows after it are ignored.
			String[] values = csv.getValueByRow(1);
			// The seven-column form has no filter columns, so FilterName and Filter keep their
			// initial "" values.
			if((values != null) && (values.length == 7)){
				LdapInformationVO ldapInformationVO = new LdapInformationVO();				

				ldapInformationVO.setLdaptype(CCTUtil.reReplace(values[0]));
				ldapInformationVO.setLdapuserid(CCTUtil.reReplace(values[1]));
				ldapInformationVO.setIpaddress(CCTUtil.reReplace(values[2]));
				ldapInformationVO.setPort(CCTUtil.reReplace(values[3]));
				ldapInformationVO.setDistinguishedName(CCTUtil.reReplace(values[4]));
				ldapInformationVO.setPassword(CCTUtil.reReplace(values[5]));
				ldapInformationVO.setUserSearchBase(CCTUtil.reReplace(values[6]));
				return ldapInformationVO;
			}else if((values != null) && (values.length == 9)){
				// The nine-column form matches what ldapInformationVOToCSV writes, so a file saved
				// by this class always takes this branch.
				LdapInformationVO ldapInformationVO = new LdapInformationVO();
	
				ldapInformationVO.setLdaptype(CCTUtil.reReplace(values[0]));
				ldapInformationVO.setLdapuserid(CCTUtil.reReplace(values[1]));
				ldapInformationVO.setIpaddress(CCTUtil.reReplace(values[2]));
				ldapInformationVO.setPort(CCTUtil.reReplace(values[3]));
				ldapInformationVO.setDistinguishedName(CCTUtil.reReplace(values[4]));
				ldapInformationVO.setPassword(CCTUtil.reReplace(values[5]));
				ldapInformationVO.setUserSearchBase(CCTUtil.reReplace(values[6]));
				ldapInformationVO.setFilterName(CCTUtil.reReplace(values[7]));
				ldapInformationVO.setFilter(CCTUtil.reReplace(values[8]));
				return ldapInformationVO;
			}else{
				// Any other column count, such as eight, is treated like a missing file and yields
				// null.
				return null;
			}			
			
		} catch (Exception e) {
			throw e;
		}
	}
	
	
	

}
