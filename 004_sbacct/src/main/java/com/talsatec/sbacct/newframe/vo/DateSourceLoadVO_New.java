/*
 * Holds the settings for loading a data source: a selected radio option, a file path, a remark, CM
 * host and credentials, and a template name. dateSource_LoadVOToCSV writes these settings as a
 * header line and one data row to a fixed file in the temporary CSV directory named by Global,
 * replacing any earlier copy of that file. equalsVOValue compares two instances on three of the
 * fields only. templateName is held but neither written nor compared.
 */
package com.talsatec.sbacct.newframe.vo;

import com.talsatec.sbacct.Global;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class DateSourceLoadVO_New {
	private String selectRadio = "";
	private String selectFile = "";
	private String remark = "";
	private String IPAddressOrHostNameCM = "";
	private String userNameCM = "";
	private String passWordCM = "";
	private String templateName = ""; 

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}
	
	/**
	 * Makes sure the directory exists, deletes and recreates the file, then writes two
	 * CRLF-terminated UTF-8 lines. Any exception is passed to the caller unchanged.
	 */
	public void dateSource_LoadVOToCSV() throws Exception {
		try {
			File filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
			if (!filePath.isDirectory()) {
				filePath.mkdirs();
			}

			// The file name is fixed, so each call overwrites the previous export, and two
			// concurrent calls target the same file.
			File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "DateSource_LoadVO.csv");
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();

			FileOutputStream out = new FileOutputStream(file);
			try {
			OutputStreamWriter osw = new OutputStreamWriter(out, "UTF-8");
			BufferedWriter bw = new BufferedWriter(osw);

			// The header has seven columns, and the data row written below must keep the same
			// count and order.
			bw.write("Packet File"+","+"Select File"+","+"Remark"+","+"Cisco Unified CM"+","+"IP Address Or Host Name CM"+","+"User Name CM"+","+"PassWord CM"+"\r\n");
			String PacketFileFlag = "";
			String CiscoUnifiedCMFlag = "";
			// The radio value "PacketFile" gives true,false for the two flag columns and
			// "CiscoUCM" gives false,true. Any other value, including the empty default, leaves
			// both flag columns empty.
			if ("PacketFile".equals(this.getSelectRadio())) {
				PacketFileFlag = "true";
				CiscoUnifiedCMFlag = "false";
			}else if ("CiscoUCM".equals(this.getSelectRadio())) {
				PacketFileFlag = "false";
				CiscoUnifiedCMFlag = "true";
			}
			// Only the free-text fields pass through csvField. The flags are always true, false or
			// empty, so they never need quoting.
			bw.write(PacketFileFlag+","+csvField(this.getSelectFile())+","+csvField(this.getRemark())+","+CiscoUnifiedCMFlag+","+csvField(this.getIPAddressOrHostNameCM())+","+csvField(this.getUserNameCM())+","+csvField(this.getPassWordCM())+"\r\n");

			// Closing bw flushes the buffered text through osw into out. The finally block still
			// closes out if creating the writers or writing fails.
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
	 * Quotes a value only when it contains a comma, a double quote, CR or LF, and doubles any
	 * inner quotes. For example, a,"b becomes "a,""b". String.valueOf turns null into the text
	 * null.
	 */
	private static String csvField(String value) {
		String s = String.valueOf(value);
		if (s.indexOf(',') >= 0 || s.indexOf('"') >= 0 || s.indexOf('\r') >= 0 || s.indexOf('\n') >= 0) {
			return "\"" + s.replace("\"", "\"\"") + "\"";
		}
		return s;
	}

	/**
	 * Returns true only if selectRadio, selectFile and remark all match, where two nulls count as
	 * equal. It returns false at the first mismatch or when the argument is null. The CM host,
	 * credentials and template are ignored, so two objects differing only in those fields still
	 * compare equal.
	 */
	public boolean equalsVOValue(DateSourceLoadVO_New dateSource_LoadVO) {
		boolean flag = false;
		
		if (dateSource_LoadVO == null) {
			return false;
		}
		
		if (this.getSelectRadio() == null) {
			if (dateSource_LoadVO.getSelectRadio() != null) {
				return false;
			}else {
				flag = true;
			}
		}else {
			if (dateSource_LoadVO.getSelectRadio() != null && dateSource_LoadVO.getSelectRadio().equals(this.getSelectRadio())) {
				flag = true;
			}else {
				return false;
			}
		}
		
		if (this.getSelectFile() == null) {
			if (dateSource_LoadVO.getSelectFile() != null) {
				return false;
			}else {
				flag = true;
			}
		}else {
			if (dateSource_LoadVO.getSelectFile() != null && dateSource_LoadVO.getSelectFile().equals(this.getSelectFile())) {
				flag = true;
			}else {
				return false;
			}
		}
		
		if (this.getRemark() == null) {
			if (dateSource_LoadVO.getRemark() != null) {
				return false;
			}else {
				flag = true;
			}
		}else {
			if (dateSource_LoadVO.getRemark() != null && dateSource_LoadVO.getRemark().equals(this.getRemark())) {
				flag = true;
			}else {
				return false;
			}
		}
		
		return flag;
	}
	
	
	public String getSelectFile() {
		return selectFile;
	}

	public void setSelectFile(String selectFile) {
		this.selectFile = selectFile;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}


	public String getIPAddressOrHostNameCM() {
		return IPAddressOrHostNameCM;
	}

	public void setIPAddressOrHostNameCM(String addressOrHostNameCM) {
		IPAddressOrHostNameCM = addressOrHostNameCM;
	}

	public String getUserNameCM() {
		return userNameCM;
	}

	public void setUserNameCM(String userNameCM) {
		this.userNameCM = userNameCM;
	}

	public String getPassWordCM() {
		return passWordCM;
	}

	public void setPassWordCM(String passWordCM) {
		this.passWordCM = passWordCM;
	}

	public String getSelectRadio() {
		return selectRadio;
	}

	public void setSelectRadio(String selectRadio) {
		this.selectRadio = selectRadio;
	}

}
