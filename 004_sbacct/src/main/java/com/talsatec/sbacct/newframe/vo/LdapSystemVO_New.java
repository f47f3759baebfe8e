/*
 * Holds LDAP connection and search settings plus a mask and its on/off flag, and saves them to, or
 * restores them from, LdapSystemVO.csv under Global.CSV_TEMPORARY_FILE_PATH.
 * ldapInformationVOToCSV passes each string through CCTUtil.replace before joining them with
 * commas. csvToLdapInformationVO passes each value it reads through CCTUtil.reReplace, so the two
 * helpers work as a pair, and both methods must keep the same column order. The fields are public
 * and are also reachable through the getters and setters.
 */
package com.talsatec.sbacct.newframe.vo;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class LdapSystemVO_New {
	/**
	 * ldaptype
	 * */
	public Object Ldaptype = "";

	/**
	 * Ipaddress
	 * */
	public String Ipaddress = "";

	/**
	 * Port
	 * */
	public String Port = "";

	/**
	 * DistinguishedName
	 * */
	public String DistinguishedName = "";

	/**
	 * Password
	 * */
	public String Password = "";
	
	/**
	 * userSearchBase
	 */
	public String UserSearchBase ="";
	
	/**
	 * FilterName
	 */
	public String FilterName="";
	
	/**
	 * Filter
	 */
	public String Filter="";
	
	/**
	 * checkBoxAppleMask
	 */
	public boolean checkBoxAppleMask = false;
	
	/**
	 * mask
	 */
	public String mask="";

	public String getFilterName() {
		return FilterName;
	}

	public void setFilterName(String FilterName) {
		this.FilterName = FilterName;
	}

	public String getFilter() {
		return Filter;
	}

	public void setFilter(String Filter) {
		this.Filter = Filter;
	}
	
	public String getPassword() {
		return Password;
	}

	public void setPassword(String Password) {
		this.Password = Password;
	}

	public Object getLdaptype() {
		return Ldaptype;
	}

	public void setLdaptype(Object Ldaptype) {
		this.Ldaptype = Ldaptype;
	}

	public String getIpaddress() {
		return Ipaddress;
	}

	public void setIpaddress(String Ipaddress) {
		this.Ipaddress = Ipaddress;
	}

	public String getPort() {
		return Port;
	}

	public void setPort(String Port) {
		this.Port = Port;
	}

	public String getDistinguishedName() {
		return DistinguishedName;
	}

	public void setDistinguishedName(String DistinguishedName) {
		this.DistinguishedName = DistinguishedName;
	}
	
	public String getUserSearchBase() {
		return UserSearchBase;
	}

	public void setUserSearchBase(String UserSearchBase) {
		this.UserSearchBase = UserSearchBase;
	}
	
	public boolean isCheckBoxAppleMask() {
		return checkBoxAppleMask;
	}

	public void setCheckBoxAppleMask(boolean checkBoxAppleMask) {
		this.checkBoxAppleMask = checkBoxAppleMask;
	}
	
	public String getMask() {
		return mask;
	}

	public void setMask(String mask) {
		this.mask = mask;
	}
	
	/**
	 * Creates the temporary directory if needed and replaces any existing file, writing a
	 * ten-column header and one data line in UTF-8 with CRLF endings. getLdaptype() must not be
	 * null, since toString() is called on it. The stream is closed in the finally block even when
	 * a write throws.
	 */
	public void ldapInformationVOToCSV() throws Exception
	{
		try
		{
			File filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
			if (!filePath.isDirectory())
				filePath.mkdirs();

			File file = new File(Global.CSV_TEMPORARY_FILE_PATH
					+ File.separator + "LdapSystemVO.csv");
			if (file.exists())
				file.delete();
			file.createNewFile();
			FileOutputStream out = new FileOutputStream(file);
			try
			{

			OutputStreamWriter osw = new OutputStreamWriter(out, "UTF-8");
			BufferedWriter bw = new BufferedWriter(osw);
			bw
					.write("Ldaptype,Ipaddress,Port,DistinguishedName,Password,UserSearchBase,FilterName,Filter,mask,checkBoxAppleMask\r\n");
			// The flag goes last, written as plain true or false without CCTUtil.replace, which
			// matches the reader's Boolean parse of column 9.
			bw.write(CCTUtil.replace(this.getLdaptype().toString())
					+ "," + CCTUtil.replace(this.getIpaddress())
					+ "," + CCTUtil.replace(this.getPort()) + ","
					+ CCTUtil.replace(this.getDistinguishedName()) + ","
					+ CCTUtil.replace(this.getPassword()) + ","
					+ CCTUtil.replace(this.UserSearchBase) + ","
					+ CCTUtil.replace(this.FilterName) + ","
					+ CCTUtil.replace(this.Filter) + ","
					+ CCTUtil.replace(this.getMask()) + ","  
					+ this.isCheckBoxAppleMask() + "\r\n");

			bw.close();
			osw.close();
			}
			finally
			{
				out.close();
			}
		} catch (Exception e)
		{
			throw e;
		}
	}

	/**
	 * Returns null when the file is missing, has fewer than two rows, or its row 1 does not hold
	 * exactly ten values. A row with nine or eleven values is rejected outright rather than partly
	 * loaded.
	 */
	public static LdapSystemVO_New csvToLdapInformationVO()
			throws Exception
	{
		try
		{

			File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator
					+ "LdapSystemVO.csv");
			if (!file.exists())
			{
				return null;
			}

			Csv csv = new Csv(Global.CSV_TEMPORARY_FILE_PATH + File.separator
					+ "LdapSystemVO.csv");
			if (csv.getRowNum() < 2)
			{
				return null;
			}

			String[] values = csv.getValueByRow(1);
			if (values == null || values.length != 10)
			{
				return null;
			}
			LdapSystemVO_New ldapInformationVO = new LdapSystemVO_New();
			ldapInformationVO.setLdaptype(CCTUtil.reReplace(values[0]));
			ldapInformationVO.setIpaddress(CCTUtil.reReplace(values[1]));
			ldapInformationVO.setPort(CCTUtil.reReplace(values[2]));
			ldapInformationVO.setDistinguishedName(CCTUtil
					.reReplace(values[3]));
			ldapInformationVO.setPassword(CCTUtil
					.reReplace(values[4]));
			ldapInformationVO.setUserSearchBase(CCTUtil
					.reReplace(values[5]));	
			ldapInformationVO.setFilterName(CCTUtil
					.reReplace(values[6]));
			ldapInformationVO.setFilter(CCTUtil
					.reReplace(values[7]));	
			ldapInformationVO.setMask(CCTUtil
					.reReplace(values[8]));
			

			// When CCTUtil.isEmptyStr judges the tenth value empty, the result is false. Otherwise
			// Boolean.valueOf gives true only for "true" in any letter case, so "TRUE" yields true
			// while "yes" or "1" yield false.
			ldapInformationVO.setCheckBoxAppleMask(CCTUtil
				.isEmptyStr(values[9]) 
				? false
				: Boolean.valueOf(values[9])
				.booleanValue());
				
			return ldapInformationVO;
		} catch (Exception e)
		{
			throw e;
		}
	}
}
