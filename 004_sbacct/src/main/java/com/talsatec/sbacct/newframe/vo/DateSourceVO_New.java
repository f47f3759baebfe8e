/*
 * Holds data-source settings: a radio choice between an MS-AD source and a CSV file, a CSV path,
 * an IPv4 address as four separate parts, a port, a search base, a password and a distinguished
 * name. dateSourceVOToCSV writes them as an eight-column header and one row to a fixed file in
 * Global's temporary CSV directory, replacing any earlier copy. equalsVOValue compares two
 * instances field by field. Strings start empty and the port starts at 0.
 */
package com.talsatec.sbacct.newframe.vo;

import com.talsatec.sbacct.Global;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class DateSourceVO_New {
	private String selectRadio = "";
	private String csvFile = "";
	/**
	 * The four address parts are kept as separate strings and joined with dots only when the CSV
	 * row is written. They are never parsed as numbers.
	 */
	private String IPAddress1 = "";
	private String IPAddress2 = "";
	private String IPAddress3 = "";
	private String IPAddress4 = "";
	/**
	 * The port is a primitive int, so it cannot be null. The unset value is 0, which is compared
	 * with == in equalsVOValue.
	 */
	private int ports = 0;
	private String searchBase = "";
	private String passWord = "";
	private String distinguishedName = "";

	/**
	 * Creates the directory if needed, deletes and recreates the file, and writes one header line
	 * and one data row in UTF-8 with CRLF endings. Exceptions reach the caller unchanged.
	 */
	public void dateSourceVOToCSV() throws Exception {

		try {
			File filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
			if (!filePath.isDirectory()) {
				filePath.mkdirs();
			}

			// The fixed file name means each call overwrites the previous export.
			File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "DateSourceVO.csv");
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();

			FileOutputStream out = new FileOutputStream(file);
			try {
			OutputStreamWriter osw = new OutputStreamWriter(out, "UTF-8");
			BufferedWriter bw = new BufferedWriter(osw);

			// The column order here (AD flag, IP, port, search base, password, distinguished name,
			// CSV flag, CSV file) must match the order of values in the row below.
			bw.write("MS-AD Radio" + "," + "IPAddress" + "," + "Port" + "," + "Search Base" + "," + "PassWord" + "," + "Distinguished Name" + "," + "CSV File Radio" + "," + "Csv File" + "\r\n");
			String ADRadioFlag = "";
			String CSVFileRadioCMFlag = "";
			// "jRadioButton3" selects the AD columns, giving true,false, and "jRadioButtonCSVFile"
			// gives false,true. Any other value, including the empty default, leaves both flag
			// columns empty.
			if ("jRadioButton3".equals(this.getSelectRadio())) {
				ADRadioFlag = "true";
				CSVFileRadioCMFlag = "false";
			}else if ("jRadioButtonCSVFile".equals(this.getSelectRadio())) {
				ADRadioFlag = "false";
				CSVFileRadioCMFlag = "true";
			}
			// Joins the parts with dots, so "192","168","0","1" gives 192.168.0.1. With the empty
			// defaults the result is just "...", and a null part appears as the text null.
			String IPAddress = this.getIPAddress1() + "." + this.getIPAddress2() + "." + this.getIPAddress3() + "." + this.getIPAddress4();
			// Values are written exactly as they stand, with no csvField-style quoting, and the
			// port is written as its decimal int value.
			bw.write(ADRadioFlag + "," + IPAddress + "," + this.getPorts() + "," + this.getSearchBase() + "," + this.getPassWord() + "," + this.getDistinguishedName() + "," + CSVFileRadioCMFlag  + "," + this.getCsvFile() + "\r\n");

			// Closing bw flushes the text through the stream chain. The finally block closes out
			// even if writer setup or a write throws.
			bw.close();
			osw.close();
			} finally {
				out.close();
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Checks each field in turn and returns false on the first mismatch or when the argument is
	 * null. A null field equals only null, and non-null strings are compared with equals. flag
	 * becomes true after the first passing check, so the final return is true only when every
	 * check has passed.
	 */
	public boolean equalsVOValue(DateSourceVO_New dateSourceVO) {
		boolean flag = false;

		if (dateSourceVO == null) {
			return false;
		}
		
		if (this.getSelectRadio() == null) {
			if (dateSourceVO.getSelectRadio() != null) {
				return false;
			}else {
				flag = true;
			}
		}else {
			if (dateSourceVO.getSelectRadio() != null && dateSourceVO.getSelectRadio().equals(this.getSelectRadio())) {
				flag = true;
			}else {
				return false;
			}
		}
		
		if (this.getCsvFile() == null) {
			if (dateSourceVO.getCsvFile() != null) {
				return false;
			}else {
				flag = true;
			}
		}else {
			if (dateSourceVO.getCsvFile() != null && dateSourceVO.getCsvFile().equals(this.getCsvFile())) {
				flag = true;
			}else {
				return false;
			}
		}
		
		if (this.getIPAddress1() == null) {
			if (dateSourceVO.getIPAddress1() != null) {
				return false;
			}else {
				flag = true;
			}
		}else {
			if (dateSourceVO.getIPAddress1() != null && dateSourceVO.getIPAddress1().equals(this.getIPAddress1())) {
				flag = true;
			}else {
				return false;
			}
		}
		
		if (this.getIPAddress2() == null) {
			if (dateSourceVO.getIPAddress2() != null) {
				return false;
			}else {
				flag = true;
			}
		}else {
			if (dateSourceVO.getIPAddress2() != null && dateSourceVO.getIPAddress2().equals(this.getIPAddress2())) {
				flag = true;
			}else {
				return false;
			}
		}
		
		if (this.getIPAddress3() == null) {
			if (dateSourceVO.getIPAddress3() != null) {
				return false;
			}else {
				flag = true;
			}
		}else {
			if (dateSourceVO.getIPAddress3() != null && dateSourceVO.getIPAddress3().equals(this.getIPAddress3())) {
				flag = true;
			}else {
				return false;
			}
		}
		
		if (this.getIPAddress4() == null) {
			if (dateSourceVO.getIPAddress4() != null) {
				return false;
			}else {
				flag = true;
			}
		}else {
			if (dateSourceVO.getIPAddress4() != null && dateSourceVO.getIPAddress4().equals(this.getIPAddress4())) {
				flag = true;
			}else {
				return false;
			}
		}
		
		// ports is compared by value, because it is a primitive int.
		if (this.getPorts() == dateSourceVO.getPorts()) {
			flag = true;
		}else {
			return false;
		}
		
		if (this.getSearchBase() == null) {
			if (dateSourceVO.getSearchBase() != null) {
				return false;
			}else {
				flag = true;
			}
		}else {
			if (dateSourceVO.getSearchBase() != null && dateSourceVO.getSearchBase().equals(this.getSearchBase())) {
				flag = true;
			}else {
				return false;
			}
		}
		
		if (this.getPassWord() == null) {
			if (dateSourceVO.getPassWord() != null) {
				return false;
			}else {
				flag = true;
			}
		}else {
			if (dateSourceVO.getPassWord() != null && dateSourceVO.getPassWord().equals(this.getPassWord())) {
				flag = true;
			}else {
				return false;
			}
		}
		
		if (this.getPassWord() == null) {
			if (dateSourceVO.getPassWord() != null) {
				return false;
			}else {
				flag = true;
			}
		}else {
			if (dateSourceVO.getPassWord() != null && dateSourceVO.getPassWord().equals(this.getPassWord())) {
				flag = true;
			}else {
				return false;
			}
		}
		
		// The distinguished name is the last field checked. Reaching the return means every
		// earlier block either passed or returned false.
		if (this.getDistinguishedName() == null) {
			if (dateSourceVO.getDistinguishedName() != null) {
				return false;
			}else {
				flag = true;
			}
		}else {
			if (dateSourceVO.getDistinguishedName() != null && dateSourceVO.getDistinguishedName().equals(this.getDistinguishedName())) {
				flag = true;
			}else {
				return false;
			}
		}

		return flag;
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

	public String getIPAddress1() {
		return IPAddress1;
	}

	public void setIPAddress1(String IPAddress1) {
		this.IPAddress1 = IPAddress1;
	}

	public String getIPAddress2() {
		return IPAddress2;
	}

	public void setIPAddress2(String IPAddress2) {
		this.IPAddress2 = IPAddress2;
	}

	public String getIPAddress3() {
		return IPAddress3;
	}

	public void setIPAddress3(String IPAddress3) {
		this.IPAddress3 = IPAddress3;
	}

	public String getIPAddress4() {
		return IPAddress4;
	}

	public void setIPAddress4(String IPAddress4) {
		this.IPAddress4 = IPAddress4;
	}

	public int getPorts() {
		return ports;
	}

	public void setPorts(int ports) {
		this.ports = ports;
	}

	public String getSearchBase() {
		return searchBase;
	}

	public void setSearchBase(String searchBase) {
		this.searchBase = searchBase;
	}

	public String getPassWord() {
		return passWord;
	}

	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}

	public String getDistinguishedName() {
		return distinguishedName;
	}

	public void setDistinguishedName(String distinguishedName) {
		this.distinguishedName = distinguishedName;
	}

}
