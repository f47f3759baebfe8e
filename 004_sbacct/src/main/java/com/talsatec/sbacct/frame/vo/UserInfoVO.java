/*
 * Carries one user's directory and phone-line details, mostly as strings, plus a DeviceProfile
 * object and two boolean flags. Besides getters and setters, equalsVOValue compares two instances
 * over a fixed subset of eight string fields and ignores the rest, which tells a caller whether
 * those fields differ between two snapshots. It does not override Object.equals or hashCode, so
 * lists and hash-based collections still compare instances by identity.
 */
package com.talsatec.sbacct.frame.vo;

import com.talsatec.sbacct.server.useranddevice.DeviceProfile;

public class UserInfoVO {
    /**
     * Every String field except pkid starts as the empty string. Getters therefore return an empty
     * string rather than null until a setter stores null.
     */
    private String deviceProfileName = "";
    private String description = "";
    private String userId = "";
    /**
     * pkid has no initializer, so it is null until set, and code that reads it must allow for
     * null.
     */
    private String pkid;
    private String directoryNumber = "";
    private String externalPhone = "";
    private String lineCss = "";
    private String lineTextLable = "";
    /**
     * deviceProfile is a String and is one of the fields equalsVOValue compares. deviceProfileInfo
     * below is a separate DeviceProfile object that the comparison does not look at.
     */
    private String deviceProfile = "";
    private String department = "";
    private String mailId = "";
    private String firstName = "";
    private String middleName = "";
    private String lastName = "";
    private String manageId = "";
    private String lineuuid= "";
    private String phoneTemplate = "";
    private String udpname = "";
    /**
     * Stored and returned as the same reference passed to the setter, and null until set.
     */
    private DeviceProfile deviceProfileInfo;
    private boolean updateline = false;
    private boolean updatedeviceprofile = false;
    /**
     * maxnumcalls and busytryger are kept as strings, with no parsing or range check in this
     * class.
     */
    private String maxnumcalls= "";
    private String busytryger= "";
    private String userprofileuuid= "";

    public String getUserprofileuuid() {
        return userprofileuuid;
    }

    public void setUserprofileuuid(String userprofileuuid) {
        this.userprofileuuid = userprofileuuid;
    }

    public String getMaxnumcalls() {
        return maxnumcalls;
    }

    public void setMaxnumcalls(String maxnumcalls) {
        this.maxnumcalls = maxnumcalls;
    }

    public String getBusytryger() {
        return busytryger;
    }

    public void setBusytryger(String busytryger) {
        this.busytryger = busytryger;
    }

    public String getPkid() {
        return pkid;
    }

    public void setPkid(String pkid) {
        this.pkid = pkid;
    }

    public String getUdpname() {
        return udpname;
    }

    public void setUdpname(String udpname) {
        this.udpname = udpname;
    }

    public String getPhoneTemplate() {
        return phoneTemplate;
    }

    public void setPhoneTemplate(String phoneTemplate) {
        this.phoneTemplate = phoneTemplate;
    }

    public boolean isUpdatedeviceprofile() {
        return updatedeviceprofile;
    }

    public void setUpdatedeviceprofile(boolean updatedeviceprofile) {
        this.updatedeviceprofile = updatedeviceprofile;
    }

    public String getLineuuid() {
        return lineuuid;
    }

    public void setLineuuid(String lineuuid) {
        this.lineuuid = lineuuid;
    }

    public boolean isUpdateline() {
        return updateline;
    }

    public void setUpdateline(boolean updateline) {
        this.updateline = updateline;
    }

    /**
     * Returns true only when the argument is non-null and all eight fields match:
     * deviceProfileName, description, userId, directoryNumber, externalPhone, lineCss,
     * lineTextLable and deviceProfile. Two nulls count as equal, while null against any string,
     * even the empty one, counts as different. The checks run in that order and return false at
     * the first mismatch. Fields such as pkid, the name parts, department, mailId, udpname,
     * phoneTemplate, deviceProfileInfo and the flags are not compared, so two instances that
     * differ only in firstName still return true.
     */
    public boolean equalsVOValue(UserInfoVO userInfoVO)
    {
        // flag starts false and is set true by each matching field; it is returned only at the
        // very end.
        boolean flag = false;
        // A null argument is never equal, even to an instance whose own fields are all null.
        if(userInfoVO == null)
        {
            return flag;
        }
        else{
            // Each field gets the same four-way check: both null match, exactly one null differs,
            // and otherwise the case-sensitive String.equals decides.
            if(getDeviceProfileName()==null)
            {
                if(userInfoVO.getDeviceProfileName() ==null)
                {
                    flag = true;
                }
                else
                {
                    return false;
                }
            }
            else
            {
                if(userInfoVO.getDeviceProfileName() ==null)
                {
                    return false;
                }
                else if(userInfoVO.getDeviceProfileName().equals(getDeviceProfileName()))
                {
                    flag = true;
                }
                else
                {
                    return false;
                }
            }

            if(getDescription()==null)
            {
                if(userInfoVO.getDescription() ==null)
                {
                    flag = true;
                }
                else
                {
                    return false;
                }
            }
            else
            {
                if(userInfoVO.getDescription() ==null)
                {
                    return false;
                }
                else if(userInfoVO.getDescription().equals(getDescription()))
                {
                    flag = true;
                }
                else
                {
                    return false;
                }
            }
            if(getUserId()==null)
            {
                if(userInfoVO.getUserId() ==null)
                {
                    flag = true;
                }
                else
                {
                    return false;
                }
            }
            else
            {
                if(userInfoVO.getUserId() ==null)
                {
                    return false;
                }
                else if(userInfoVO.getUserId().equals(getUserId()))
                {
                    flag = true;
                }
                else
                {
                    return false;
                }
            }
            // For example, directoryNumber 1001 against 1002 returns false here, and
            // externalPhone, lineCss, lineTextLable and deviceProfile are never examined.
            if(getDirectoryNumber()==null)
            {
                if(userInfoVO.getDirectoryNumber() ==null)
                {
                    flag = true;
                }
                else
                {
                    return false;
                }
            }
            else
            {
                if(userInfoVO.getDirectoryNumber() ==null)
                {
                    return false;
                }
                else if(userInfoVO.getDirectoryNumber().equals(getDirectoryNumber()))
                {
                    flag = true;
                }
                else
                {
                    return false;
                }
            }
            if(getExternalPhone()==null)
            {
                if(userInfoVO.getExternalPhone() ==null)
                {
                    flag = true;
                }
                else
                {
                    return false;
                }
            }
            else
            {
                if(userInfoVO.getExternalPhone() ==null)
                {
                    return false;
                }
                else if(userInfoVO.getExternalPhone().equals(getExternalPhone()))
                {
                    flag = true;
                }
                else
                {
                    return false;
                }
            }
            if(getLineCss()==null)
            {
                if(userInfoVO.getLineCss() ==null)
                {
                    flag = true;
                }
                else
                {
                    return false;
                }
            }
            else
            {
                if(userInfoVO.getLineCss() ==null)
                {
                    return false;
                }
                else if(userInfoVO.getLineCss().equals(getLineCss()))
                {
                    flag = true;
                }
                else
                {
                    return false;
                }
            }
            if(getLineTextLable()==null)
            {
                if(userInfoVO.getLineTextLable() ==null)
                {
                    flag = true;
                }
                else
                {
                    return false;
                }
            }
            else
            {
                if(userInfoVO.getLineTextLable() ==null)
                {
                    return false;
                }
                else if(userInfoVO.getLineTextLable().equals(getLineTextLable()))
                {
                    flag = true;
                }
                else
                {
                    return false;
                }
            }
            if(getDeviceProfile()==null)
            {
                if(userInfoVO.getDeviceProfile() ==null)
                {
                    flag = true;
                }
                else
                {
                    return false;
                }
            }
            else
            {
                if(userInfoVO.getDeviceProfile() ==null)
                {
                    return false;
                }
                else if(userInfoVO.getDeviceProfile().equals(getDeviceProfile()))
                {
                    flag = true;
                }
                else
                {
                    return false;
                }
            }
            // Reached only when none of the eight checks returned false, so flag is true at this
            // point.
            return flag;
        }
    }

    public String getDeviceProfileName() {
        return deviceProfileName;
    }

    public void setDeviceProfileName(String deviceProfileName) {
        this.deviceProfileName = deviceProfileName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDirectoryNumber() {
        return directoryNumber;
    }

    public void setDirectoryNumber(String directoryNumber) {
        this.directoryNumber = directoryNumber;
    }

    public String getExternalPhone() {
        return externalPhone;
    }

    public void setExternalPhone(String externalPhone) {
        this.externalPhone = externalPhone;
    }

    public String getLineCss() {
        return lineCss;
    }

    public void setLineCss(String lineCss) {
        this.lineCss = lineCss;
    }

    public String getLineTextLable() {
        return lineTextLable;
    }

    public void setLineTextLable(String lineTextLable) {
        this.lineTextLable = lineTextLable;
    }

    public String getDeviceProfile() {
        return deviceProfile;
    }

    public void setDeviceProfile(String deviceProfile) {
        this.deviceProfile = deviceProfile;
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

    public DeviceProfile getDeviceProfileInfo() {
        return deviceProfileInfo;
    }

    public void setDeviceProfileInfo(DeviceProfile deviceProfileInfo) {
        this.deviceProfileInfo = deviceProfileInfo;
    }
}
