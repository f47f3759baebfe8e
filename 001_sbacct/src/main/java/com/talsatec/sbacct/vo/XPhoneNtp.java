/*
 * Holds one NTP server entry, with address, mode and description as plain strings, which JAXB
 * writes in that order. Null fields are omitted, and nothing here checks the address format.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XPhoneNtp", propOrder = {"ipAddress", "mode", "description"})
public class XPhoneNtp {
    protected String ipAddress;
    protected String mode;
    protected String description;

    public void setIpAddress(String value) {
        this.ipAddress = value;
    }

    public void setMode(String value) {
        this.mode = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }
}
