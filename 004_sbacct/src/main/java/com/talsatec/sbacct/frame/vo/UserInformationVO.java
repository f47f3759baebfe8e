package com.talsatec.sbacct.frame.vo;

import com.csvreader.CsvWriter;
import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.utils.Csv;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Values of the old window's user page: the three combo box choices, the phone mask text and the
 * user list. The list is saved to and read from UserInformationVO.csv in the temporary CSV folder,
 * with the same header and column order as UserInformationVO_New.
 */
public class UserInformationVO {
	private static final String[] HEADER = { "Device Profile Name", "Description", "UserId", "Directory Number",
			"External Phone", "LineCss", "Line Text Lable", "DeviceProfile", "Department", "Mail Id", "First Name",
			"MiddleName", "Last Name", "Manage Id" };
	private String select2 = "";
	private String select3 = "";
	private String select4 = "";
	private String inputText = "";
	private List<UserInfoVO> userInfoVOList = null;

	/**
	 * Replaces UserInformationVO.csv with a header row and one row per user (none for an empty
	 * list), creating the folder when missing. A value holding a comma or quote is quoted, and an
	 * unset value is written empty.
	 */
	public void userInformationVOCSV() throws Exception {
		File filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
		if (!filePath.isDirectory()) {
			filePath.mkdirs();
		}
		CsvWriter writer = new CsvWriter(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "UserInformationVO.csv", ',',
				Charset.forName("UTF-8"));
		try {
			writer.writeRecord(HEADER);
			if (userInfoVOList != null) {
				for (UserInfoVO vo : userInfoVOList) {
					writer.writeRecord(new String[] { vo.getDeviceProfileName(), vo.getDescription(), vo.getUserId(),
							vo.getDirectoryNumber(), vo.getExternalPhone(), vo.getLineCss(), vo.getLineTextLable(),
							vo.getDeviceProfile(), vo.getDepartment(), vo.getMailId(), vo.getFirstName(), vo.getMiddleName(),
							vo.getLastName(), vo.getManageId() });
				}
			}
		} finally {
			writer.close();
		}
	}

	/**
	 * Reads UserInformationVO.csv back, skipping the header. Null when the file is missing or holds
	 * no user; missing trailing columns of a row read as "".
	 */
	public static List<UserInfoVO> csvToUserInformationVO() throws Exception {
		File file = new File(Global.CSV_TEMPORARY_FILE_PATH + File.separator + "UserInformationVO.csv");
		if (!file.exists()) {
			return null;
		}
		Csv csv = new Csv(file.getPath());
		if (csv.getRowNum() < 2) {
			return null;
		}
		List<UserInfoVO> list = new ArrayList<UserInfoVO>();
		for (int i = 1; i < csv.getRowNum(); i++) {
			String[] values = new String[HEADER.length];
			String[] row = csv.getValueByRow(i);
			for (int j = 0; j < values.length; j++) {
				values[j] = j < row.length ? row[j] : "";
			}
			UserInfoVO vo = new UserInfoVO();
			vo.setDeviceProfileName(values[0]);
			vo.setDescription(values[1]);
			vo.setUserId(values[2]);
			vo.setDirectoryNumber(values[3]);
			vo.setExternalPhone(values[4]);
			vo.setLineCss(values[5]);
			vo.setLineTextLable(values[6]);
			vo.setDeviceProfile(values[7]);
			vo.setDepartment(values[8]);
			vo.setMailId(values[9]);
			vo.setFirstName(values[10]);
			vo.setMiddleName(values[11]);
			vo.setLastName(values[12]);
			vo.setManageId(values[13]);
			list.add(vo);
		}
		return list;
	}

	public String getSelect2() {
		return select2;
	}

	public void setSelect2(String select2) {
		this.select2 = select2;
	}

	public String getSelect3() {
		return select3;
	}

	public void setSelect3(String select3) {
		this.select3 = select3;
	}

	public String getSelect4() {
		return select4;
	}

	public void setSelect4(String select4) {
		this.select4 = select4;
	}

	public String getInputText() {
		return inputText;
	}

	public void setInputText(String inputText) {
		this.inputText = inputText;
	}

	public List<UserInfoVO> getUserInfoVOList() {
		return userInfoVOList;
	}

	public void setUserInfoVOList(List<UserInfoVO> userInfoVOList) {
		this.userInfoVOList = userInfoVOList;
	}
}
