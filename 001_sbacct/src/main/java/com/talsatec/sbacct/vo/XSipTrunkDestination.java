/*
 * Value object bound by JAXB for one SIP trunk destination. With field access, the marshaller
 * reads the three fields directly in propOrder order. That is why the class has only setters, and
 * any field left unset stays null.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XSipTrunkDestination", propOrder = {"sortOrder", "addressIpv4", "port"})
public class XSipTrunkDestination {
    protected String sortOrder;
    protected String addressIpv4;
    protected String port;

    public void setSortOrder(String value) {
        this.sortOrder = value;
    }

    public void setAddressIpv4(String value) {
        this.addressIpv4 = value;
    }

    public void setPort(String value) {
        this.port = value;
    }
}
