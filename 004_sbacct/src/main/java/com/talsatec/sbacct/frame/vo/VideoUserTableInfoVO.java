/*
 * Holds one row of video user table data: device, line and template strings, a DeviceProfile
 * object and two boolean flags, with getters and setters only. It is the element type of the list
 * kept by VideoUserInfoVO.
 */
package com.talsatec.sbacct.frame.vo;

import com.talsatec.sbacct.server.useranddevice.DeviceProfile;

public class VideoUserTableInfoVO {
    private String deviceName = "";
    /**
     * pkid has no initializer, so it is null until set, while every other String field starts as
     * the empty string.
     */
    private String pkid;
    private String macAddress = "";
    private String directoryNumber = "";
    private String callSearchSpace = "";
    private String template = "";
    private String phoneTemplate = "";
    private String udpname = "";
    /**
     * The DeviceProfile is stored and returned by reference and is null until set.
     */
    private DeviceProfile deviceProfileInfo;
    /**
     * Both flags start false and change only through their setters.
     */
    private boolean updateline = false;
    private boolean updatedeviceprofile = false;
    /**
     * maxnumcalls and busytryger are kept as strings, with no parsing or range check in this
     * class.
     */
    private String maxnumcalls= "";
    private String busytryger= "";

    public String getPkid() {
        return pkid;
    }

    public void setPkid(String pkid) {
        this.pkid = pkid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getDirectoryNumber() {
        return directoryNumber;
    }

    public void setDirectoryNumber(String directoryNumber) {
        this.directoryNumber = directoryNumber;
    }

    public String getCallSearchSpace() {
        return callSearchSpace;
    }

    public void setCallSearchSpace(String callSearchSpace) {
        this.callSearchSpace = callSearchSpace;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getPhoneTemplate() {
        return phoneTemplate;
    }

    public void setPhoneTemplate(String phoneTemplate) {
        this.phoneTemplate = phoneTemplate;
    }

    public String getUdpname() {
        return udpname;
    }

    public void setUdpname(String udpname) {
        this.udpname = udpname;
    }

    public DeviceProfile getDeviceProfileInfo() {
        return deviceProfileInfo;
    }

    public void setDeviceProfileInfo(DeviceProfile deviceProfileInfo) {
        this.deviceProfileInfo = deviceProfileInfo;
    }

    public boolean isUpdateline() {
        return updateline;
    }

    public void setUpdateline(boolean updateline) {
        this.updateline = updateline;
    }

    public boolean isUpdatedeviceprofile() {
        return updatedeviceprofile;
    }

    public void setUpdatedeviceprofile(boolean updatedeviceprofile) {
        this.updatedeviceprofile = updatedeviceprofile;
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
}
