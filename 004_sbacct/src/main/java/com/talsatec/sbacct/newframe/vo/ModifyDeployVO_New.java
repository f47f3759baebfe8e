/*
 * Holds the choice between a packet file and a CM source, the selected file, a remark and the CM
 * connection details. It writes them as a header and one data line to DateSource_LoadVO.csv under
 * Global.CSV_TEMPORARY_FILE_PATH. equalsVOValue compares three of these values with a
 * DateSource_LoadVO. selectIndex and templateName are held only in memory: neither is written nor
 * compared.
 */
package com.talsatec.sbacct.newframe.vo;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.DateSource_LoadVO;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class ModifyDeployVO_New {

	private int selectIndex = 0;

	/**
	 * Expected to be "PacketFile" or "CiscoUCM"; the writer turns it into two true/false columns.
	 */
	private String selectRadio = "";

	private String selectFile = "";

	private String remark = "";

	/** 修改属性相关数据 **/
	private String IPAddressOrHostNameCM = "";

	private String userNameCM = "";

	private String passWordCM = "";

	private String templateName = "";

	public int getSelectIndex() {
		return selectIndex;
	}

	public void setSelectIndex(int selectIndex) {
		this.selectIndex = selectIndex;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	/**
	 * Creates the directory if it is absent and replaces any existing file. The columns are, in
	 * order: the packet-file flag, the selected file, the remark, the CM flag, the CM host, the CM
	 * user name and the CM password.
	 */
	public void dateSource_LoadVOToCSV() throws Exception
	{
		try
		{
			File filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
			if (!filePath.isDirectory())
				filePath.mkdirs();

			File file = new File(Global.CSV_TEMPORARY_FILE_PATH
					+ File.separator + "DateSource_LoadVO.csv");
			if (file.exists())
				file.delete();
			file.createNewFile();
			FileOutputStream out = new FileOutputStream(file);

			OutputStreamWriter osw = new OutputStreamWriter(out, "UTF-8");
			BufferedWriter bw = new BufferedWriter(osw);
			bw
					.write("Packet File,Select File,Remark,Cisco Unified CM,IP Address Or Host Name CM,User Name CM,PassWord CM\r\n");

			String PacketFileFlag = "";
			String CiscoUnifiedCMFlag = "";

			// "PacketFile" makes columns 0 and 3 "true" and "false", and "CiscoUCM" makes them
			// "false" and "true". Any other value, including null or the default "", leaves both
			// columns empty.
			if ("PacketFile".equals(this.getSelectRadio()))
			{
				PacketFileFlag = "true";
				CiscoUnifiedCMFlag = "false";
			} else if ("CiscoUCM".equals(this.getSelectRadio()))
			{
				PacketFileFlag = "false";
				CiscoUnifiedCMFlag = "true";
			}

			bw.write(PacketFileFlag + "," + this.getSelectFile() + ","
					+ this.getRemark() + "," + CiscoUnifiedCMFlag + ","
					+ this.getIPAddressOrHostNameCM() + ","
					+ this.getUserNameCM() + "," + this.getPassWordCM()
					+ "\r\n");

			bw.close();
			osw.close();
			out.close();
		} catch (Exception e)
		{
			throw e;
		}
	}

	/**
	 * 判断VO的值是否相等.
	 * 
	 * @param dateSource_LoadVO
	 */
	public boolean equalsVOValue(DateSource_LoadVO dateSource_LoadVO)
	{
		// Only selectRadio, selectFile and remark are compared, null-safely, with two nulls
		// counting as equal. The CM details, selectIndex and templateName do not affect the
		// result. flag is set once the first field matches, so true means all three matched.
		boolean flag = false;

		if (dateSource_LoadVO == null)
			return false;

		if (this.getSelectRadio() == null)
		{
			if (dateSource_LoadVO.getSelectRadio() != null)
				return false;
			flag = true;
		} else
		{
			if (dateSource_LoadVO.getSelectRadio() == null
					|| !dateSource_LoadVO.getSelectRadio().equals(
							this.getSelectRadio()))
				return false;
			flag = true;
		}

		if (this.getSelectFile() == null)
		{
			if (dateSource_LoadVO.getSelectFile() != null)
				return false;
			flag = true;
		} else
		{
			if (dateSource_LoadVO.getSelectFile() == null
					|| !dateSource_LoadVO.getSelectFile().equals(
							this.getSelectFile()))
				return false;
			flag = true;
		}

		if (this.getRemark() == null)
		{
			if (dateSource_LoadVO.getRemark() != null)
				return false;
			flag = true;
		} else
		{
			if (dateSource_LoadVO.getRemark() == null
					|| !dateSource_LoadVO.getRemark().equals(this.getRemark()))
				return false;
			flag = true;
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
