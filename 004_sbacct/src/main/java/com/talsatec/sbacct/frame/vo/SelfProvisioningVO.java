/*
 * Holds the settings of one self-provisioning form as fourteen values and saves them to, or
 * restores them from, a two-line UTF-8 CSV file named SelfProvisioningVO.csv in the directory
 * Global.CSV_TEMPORARY_FILE_PATH. selfProvisioningVOToCSV writes a header line and then one data
 * line with the ten strings followed by the four booleans. csvToSelfProvisioningVO reads row 1
 * back through Csv in that same column order. The two methods share only the file name and the
 * column order. Adding, removing or reordering a field means changing the header, the data line,
 * the length check of 14 and the index mapping together.
 */
package com.talsatec.sbacct.frame.vo;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class SelfProvisioningVO {
    private String deviceTemplateName;
    private String lineTemplateName;
    private String groupTemplateName;
    private String ctiDeviceName;
    private String ctiDirectoryNumber;
    private String userProfileName;
    private String userProfileLimitPhones;
    private String selectAuthenticationMode;
    private String selectRadioAllow;
    private String authenticationCode;
    /**
     * The four flags default to false, which is also the value csvToSelfProvisioningVO uses when
     * their columns are empty.
     */
    private boolean checkBox_urgentPriority = false;
    private boolean checkBox_default = false;
    private boolean checkBox_allowPhones = false;
    private boolean CheckBox_Content = false;

    /**
     * Replaces any earlier file rather than appending, so the file holds only the current form.
     * Values are joined with commas as they are. String concatenation writes a null String field
     * as the text null, and each boolean as true or false.
     */
    public void selfProvisioningVOToCSV() throws Exception
    {
        try {
            File filePath = null;
            filePath = new File(Global.CSV_TEMPORARY_FILE_PATH);
            // Creates the whole directory chain when it is missing, so the first save does not
            // fail when the file is created.
            if (! filePath.isDirectory())
            {
                filePath.mkdirs();
            }

            File file = new File(Global.CSV_TEMPORARY_FILE_PATH+File.separator+"SelfProvisioningVO.csv");
            if(file.exists())
            {
                file.delete();
            }
            file.createNewFile();

            FileOutputStream out=new FileOutputStream(file);
            // UTF-8 is named explicitly, so non-ASCII template or profile names do not depend on
            // the platform default encoding.
            OutputStreamWriter osw = new OutputStreamWriter(out,"UTF-8");
            BufferedWriter bw=new BufferedWriter(osw);
            try {
            // The header is row 0, and csvToSelfProvisioningVO skips it and reads row 1, so the
            // header must stay a single line. Lines end in CRLF.
            bw.write("deviceTemplateName,lineTemplateName,groupTemplateName,ctiDeviceName,ctiDirectoryNumber," +
                    "userProfileName,userProfileLimitPhones,selectAuthenticationMode,selectRadioAllow," +
                    "authenticationCode,checkBox_urgentPriority,checkBox_default,checkBox_allowPhones," +
                    "checkBox_content\r\n");

            bw.write(getDeviceTemplateName() + "," + getLineTemplateName() + "," + getGroupTemplateName() + "," + getCtiDeviceName() + "," +
                    getCtiDirectoryNumber() + "," + getUserProfileName() + "," + getUserProfileLimitPhones() + "," +
                    getSelectAuthenticationMode() + "," + getSelectRadioAllow() + "," + getAuthenticationCode() + "," +
                    isCheckBox_urgentPriority() + "," + isCheckBox_default() + "," + isCheckBox_allowPhones() + "," +
                    isCheckBox_Content()+"\r\n");
            } finally {
            // Closing the BufferedWriter first pushes its buffered text to the file. The closes
            // run in finally, so the file handle is released even if a write throws.
            bw.close();
            osw.close();
            out.close();
            }
        } catch (Exception e) {
            // Any failure is rethrown unchanged to the caller.
            throw e;
        }
    }

    /**
     * Rebuilds a VO from the file written by selfProvisioningVOToCSV. It returns null rather than
     * throwing when the file is absent, when it has fewer than two rows, or when row 1 does not
     * hold exactly 14 values, so callers must check for null. For example, a file holding only the
     * header gives getRowNum() of 1, which is under 2, so the method returns null.
     */
    public static SelfProvisioningVO csvToSelfProvisioningVO() throws Exception
    {
        try {
            File file = new File(Global.CSV_TEMPORARY_FILE_PATH+File.separator+"SelfProvisioningVO.csv");
            if(! file.exists()) {
                return null;
            }

            Csv csv = new Csv(Global.CSV_TEMPORARY_FILE_PATH+File.separator+"SelfProvisioningVO.csv");
            if(csv.getRowNum() < 2) {
                return null;
            }

            // Index 1 is the first data row because index 0 is the header; any later rows are
            // never read.
            String[] values = csv.getValueByRow(1);
            if(values == null || values.length != 14) {
                return null;
            }
            SelfProvisioningVO selfProvisioningVO = new SelfProvisioningVO();
            selfProvisioningVO.setDeviceTemplateName(values[0]);
            selfProvisioningVO.setLineTemplateName(values[1]);
            selfProvisioningVO.setGroupTemplateName(values[2]);
            selfProvisioningVO.setCtiDeviceName(values[3]);
            selfProvisioningVO.setCtiDirectoryNumber(values[4]);
            selfProvisioningVO.setUserProfileName(values[5]);
            selfProvisioningVO.setUserProfileLimitPhones(values[6]);
            selfProvisioningVO.setSelectAuthenticationMode(values[7]);
            selfProvisioningVO.setSelectRadioAllow(values[8]);
            selfProvisioningVO.setAuthenticationCode(values[9]);
            // An empty column, as judged by CCTUtil.isEmptyStr, gives false. Otherwise
            // Boolean.valueOf yields true only for the text true in any letter case, so values
            // such as yes or 1 also become false.
            selfProvisioningVO.setCheckBox_urgentPriority(CCTUtil.isEmptyStr(values[10])?false:Boolean.valueOf(values[10]).booleanValue());
            selfProvisioningVO.setCheckBox_default(CCTUtil.isEmptyStr(values[11])?false:Boolean.valueOf(values[11]).booleanValue());
            selfProvisioningVO.setCheckBox_allowPhones(CCTUtil.isEmptyStr(values[12])?false:Boolean.valueOf(values[12]).booleanValue());
            selfProvisioningVO.setCheckBox_Content(CCTUtil.isEmptyStr(values[13])?false:Boolean.valueOf(values[13]).booleanValue());
            return selfProvisioningVO;
        } catch (Exception e) {
            throw e;
        }
    }

    public String getDeviceTemplateName() {
        return deviceTemplateName;
    }

    public void setDeviceTemplateName(String deviceTemplateName) {
        this.deviceTemplateName = deviceTemplateName;
    }

    public String getLineTemplateName() {
        return lineTemplateName;
    }

    public void setLineTemplateName(String lineTemplateName) {
        this.lineTemplateName = lineTemplateName;
    }

    public String getGroupTemplateName() {
        return groupTemplateName;
    }

    public void setGroupTemplateName(String groupTemplateName) {
        this.groupTemplateName = groupTemplateName;
    }

    public String getCtiDeviceName() {
        return ctiDeviceName;
    }

    public void setCtiDeviceName(String ctiDeviceName) {
        this.ctiDeviceName = ctiDeviceName;
    }

    public String getCtiDirectoryNumber() {
        return ctiDirectoryNumber;
    }

    public void setCtiDirectoryNumber(String ctiDirectoryNumber) {
        this.ctiDirectoryNumber = ctiDirectoryNumber;
    }

    public String getUserProfileName() {
        return userProfileName;
    }

    public void setUserProfileName(String userProfileName) {
        this.userProfileName = userProfileName;
    }

    public String getUserProfileLimitPhones() {
        return userProfileLimitPhones;
    }

    public void setUserProfileLimitPhones(String userProfileLimitPhones) {
        this.userProfileLimitPhones = userProfileLimitPhones;
    }

    public String getSelectAuthenticationMode() {
        return selectAuthenticationMode;
    }

    public void setSelectAuthenticationMode(String selectAuthenticationMode) {
        this.selectAuthenticationMode = selectAuthenticationMode;
    }

    public String getSelectRadioAllow() {
        return selectRadioAllow;
    }

    public void setSelectRadioAllow(String selectRadioAllow) {
        this.selectRadioAllow = selectRadioAllow;
    }

    public String getAuthenticationCode() {
        return authenticationCode;
    }

    public void setAuthenticationCode(String authenticationCode) {
        this.authenticationCode = authenticationCode;
    }

    public boolean isCheckBox_urgentPriority() {
        return checkBox_urgentPriority;
    }

    public void setCheckBox_urgentPriority(boolean checkBox_urgentPriority) {
        this.checkBox_urgentPriority = checkBox_urgentPriority;
    }

    public boolean isCheckBox_default() {
        return checkBox_default;
    }

    public void setCheckBox_default(boolean checkBox_default) {
        this.checkBox_default = checkBox_default;
    }

    public boolean isCheckBox_allowPhones() {
        return checkBox_allowPhones;
    }

    public void setCheckBox_allowPhones(boolean checkBox_allowPhones) {
        this.checkBox_allowPhones = checkBox_allowPhones;
    }

    public boolean isCheckBox_Content() {
        return CheckBox_Content;
    }

    public void setCheckBox_Content(boolean checkBox_Content) {
        CheckBox_Content = checkBox_Content;
    }
}
