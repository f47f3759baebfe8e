/*
 * Holds one set of user attribute values (user id, phone, department, mail, three name parts,
 * manage id) and saves it to, or restores it from, LdapFiledsMappingVO.csv under
 * Global.CSV_TEMPORARY_FILE_PATH. filedsMappingVOToCSV writes a header line and one data line from
 * the getters. The static csvToFiledsMappingVO reads that data line back by column position, so
 * both methods must keep the same column order. equalsVOValue compares two instances field by
 * field.
 */
package com.talsatec.sbacct.newframe.vo;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.utils.Csv;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import javax.swing.JComboBox;

public class LadpFiledsMappingVO_New {
	private String userId = "";

	private String phoneNumbers = "";

	private String department = "";

	private String mailId = "";

	private String firstName = "";

	private String middleName = "";

	private String lastName = "";

	private String manageId = "";

	/**
	 * Swing combo box carried alongside the values; it is neither written to the CSV nor compared
	 * in equalsVOValue.
	 */
	private JComboBox ComboBox = new JComboBox();

	public JComboBox getComboBox() {
		return ComboBox;
	}

	public void setComboBox(JComboBox comboBox) {
		ComboBox = comboBox;
	}

	/**
	 * Replaces any existing file rather than appending, so only the latest values are kept. Values
	 * are joined with commas exactly as they are, with no quoting, and the reader takes columns by
	 * position, so a value holding a comma or line break would shift the columns read back. A null
	 * field is written as the text "null" and is read back as that text, not as null.
	 */
	public void filedsMappingVOToCSV() throws Exception
	{
		try
		{
			File file = new File(Global.CSV_TEMPORARY_FILE_PATH
					+ File.separator + "LdapFiledsMappingVO.csv");
			if (file.exists())
				file.delete();
			file.createNewFile();
			FileOutputStream out = new FileOutputStream(file);
			try
			{

			// UTF-8 with CRLF line ends; the header goes first, so the values land on row 1.
			OutputStreamWriter osw = new OutputStreamWriter(out, "UTF-8");
			BufferedWriter bw = new BufferedWriter(osw);
			bw
					.write("User Id,Phone Number,Department,Mail Id,First Name,MiddleName,Last Name,Manage Id\r\n");
			bw.write(this.getUserId() + "," + this.getPhoneNumbers() + ","
					+ this.getDepartment() + "," + this.getMailId() + ","
					+ this.getFirstName() + "," + this.getMiddleName() + ","
					+ this.getLastName() + "," + this.getManageId() + "\r\n");

			bw.close();
			osw.close();
			out.close();
			} finally
			{
				out.close();
			}
		} catch (Exception e)
		{
			throw e;
		}
	}

	/**
	 * Returns null when the file is missing, has fewer than two rows, or its data row has fewer
	 * than two values. Fields past the end of the row keep their "" defaults: the row
	 * "u1,555,Sales" gives userId u1, phoneNumbers 555 and department Sales, and leaves mail, the
	 * names and manage id empty. Exceptions from Csv reach the caller unchanged.
	 */
	public static LadpFiledsMappingVO_New csvToFiledsMappingVO() throws Exception
	{
		try
		{
			File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator
					+ "LdapFiledsMappingVO.csv");
			if (!file.exists())
			{
				return null;
			}

			Csv csv = new Csv(Global.CSV_TEMPORARY_FILE_PATH + File.separator
					+ "LdapFiledsMappingVO.csv");
			if (csv.getRowNum() < 2)
			{
				return null;
			}

			// Row 1 is the data line that filedsMappingVOToCSV writes after the header.
			String[] values = csv.getValueByRow(1);
			if (values == null || values.length < 2)
			{
				return null;
			}
			LadpFiledsMappingVO_New filedsMappingVO = new LadpFiledsMappingVO_New();
			filedsMappingVO.setUserId(values[0]);
			if (values.length >= 2)
				filedsMappingVO.setPhoneNumbers(values[1]);
			if (values.length >= 3)
				filedsMappingVO.setDepartment(values[2]);
			if (values.length >= 4)
				filedsMappingVO.setMailId(values[3]);
			if (values.length >= 5)
				filedsMappingVO.setFirstName(values[4]);
			if (values.length >= 6)
				filedsMappingVO.setMiddleName(values[5]);
			if (values.length >= 7)
				filedsMappingVO.setLastName(values[6]);
			if (values.length >= 8)
				filedsMappingVO.setManageId(values[7]);
			return filedsMappingVO;
		} catch (Exception e)
		{
			throw e;
		}
	}

	/**
	 * 判断VO的值是否相等.
	 * 
	 * @param filedsMappingVO
	 */
	public boolean equalsVOValue(LadpFiledsMappingVO_New filedsMappingVO)
	{
		// Each of the eight fields is checked in turn, and the first mismatch returns false; two
		// nulls count as equal, but null and "" do not. flag becomes true once the first field
		// matches, so reaching the end means all eight matched. The combo box plays no part.
		boolean flag = false;

		if (filedsMappingVO == null)
			return false;

		if (this.getUserId() == null)
		{
			if (filedsMappingVO.getUserId() != null)
				return false;
			flag = true;
		} else
		{
			if (filedsMappingVO.getUserId() == null
					|| !filedsMappingVO.getUserId().equals(this.getUserId()))
				return false;
			flag = true;
		}

		if (this.getPhoneNumbers() == null)
		{
			if (filedsMappingVO.getPhoneNumbers() != null)
				return false;
			flag = true;
		} else
		{
			if (filedsMappingVO.getPhoneNumbers() == null
					|| !filedsMappingVO.getPhoneNumbers().equals(
							this.getPhoneNumbers()))
				return false;
			flag = true;
		}

		if (this.getDepartment() == null)
		{
			if (filedsMappingVO.getDepartment() != null)
				return false;
			flag = true;
		} else
		{
			if (filedsMappingVO.getDepartment() == null
					|| !filedsMappingVO.getDepartment().equals(
							this.getDepartment()))
				return false;
			flag = true;
		}

		if (this.getMailId() == null)
		{
			if (filedsMappingVO.getMailId() != null)
				return false;
			flag = true;
		} else
		{
			if (filedsMappingVO.getMailId() == null
					|| !filedsMappingVO.getMailId().equals(this.getMailId()))
				return false;
			flag = true;
		}

		if (this.getFirstName() == null)
		{
			if (filedsMappingVO.getFirstName() != null)
				return false;
			flag = true;
		} else
		{
			if (filedsMappingVO.getFirstName() == null
					|| !filedsMappingVO.getFirstName().equals(
							this.getFirstName()))
				return false;
			flag = true;
		}

		if (this.getMiddleName() == null)
		{
			if (filedsMappingVO.getMiddleName() != null)
				return false;
			flag = true;
		} else
		{
			if (filedsMappingVO.getMiddleName() == null
					|| !filedsMappingVO.getMiddleName().equals(
							this.getMiddleName()))
				return false;
			flag = true;
		}

		if (this.getLastName() == null)
		{
			if (filedsMappingVO.getLastName() != null)
				return false;
			flag = true;
		} else
		{
			if (filedsMappingVO.getLastName() == null
					|| !filedsMappingVO.getLastName()
							.equals(this.getLastName()))
				return false;
			flag = true;
		}

		if (this.getManageId() == null)
		{
			if (filedsMappingVO.getManageId() != null)
				return false;
			flag = true;
		} else
		{
			if (filedsMappingVO.getManageId() == null
					|| !filedsMappingVO.getManageId()
							.equals(this.getManageId()))
				return false;
			flag = true;
		}

		return flag;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPhoneNumbers() {
		return phoneNumbers;
	}

	public void setPhoneNumbers(String phoneNumbers) {
		this.phoneNumbers = phoneNumbers;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getMailId() {
		return mailId;
	}

	public void setMailId(String mailId) {
		this.mailId = mailId;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getManageId() {
		return manageId;
	}

	public void setManageId(String manageId) {
		this.manageId = manageId;
	}
}
