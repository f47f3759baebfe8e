/*
 * Wraps one device reference as a media resource group entry; JAXB reads deviceName directly and
 * writes it as the only child element.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XMediaResourceGroupMember", propOrder = {"deviceName"})
public class XMediaResourceGroupMember {
    protected XFkType deviceName;

    public void setDeviceName(XFkType value) {
        this.deviceName = value;
    }
}
