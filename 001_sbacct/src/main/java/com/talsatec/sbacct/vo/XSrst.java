/*
 * Value object bound by JAXB whose six String fields are written in propOrder order. Field access
 * lets the marshaller read the fields without getters, so callers fill the object through the
 * setters only.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XSrst", propOrder = {"name", "port", "ipAddress", "sipNetwork", "sipPort", "isSecure"})
public class XSrst {
    protected String name;
    protected String port;
    protected String ipAddress;
    protected String sipNetwork;
    protected String sipPort;
    // Held as text like every other field, so the flag is sent exactly as the caller gives it; a
    // null value leaves the element out.
    protected String isSecure;

    public void setName(String value) {
        this.name = value;
    }

    public void setPort(String value) {
        this.port = value;
    }

    public void setIpAddress(String value) {
        this.ipAddress = value;
    }

    public void setSipNetwork(String value) {
        this.sipNetwork = value;
    }

    public void setSipPort(String value) {
        this.sipPort = value;
    }

    public void setIsSecure(String value) {
        this.isSecure = value;
    }
}
