/*
 * Holds five device-related strings, each starting as the empty string, together with a reference
 * to a Swing JComboBox.
 */
package com.talsatec.sbacct.frame.vo;

import javax.swing.JComboBox;

public class VideoFiledsMappingVO {
    private String deviceName = "";
    private String macAddress = "";
    private String directoryNumber = "";
    private String callSearchSpace = "";
    private String template = "";
    /**
     * Each instance builds its own empty JComboBox when constructed, so getComboBox returns
     * non-null unless setComboBox was given null. Because the type is raw, its items are untyped
     * Objects.
     */
    private JComboBox ComboBox = new JComboBox();

    public JComboBox getComboBox() {
        return ComboBox;
    }

    public void setComboBox(JComboBox comboBox) {
        ComboBox = comboBox;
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

    public String getTemplate()
    {
        return template;
    }

    public void setTemplate(String template)
    {
        this.template = template;
    }
}
