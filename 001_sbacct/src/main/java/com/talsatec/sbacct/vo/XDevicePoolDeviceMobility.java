/*
 * JAXB-bound value holder that marshals a single devicePoolName element whose text comes from an
 * XFkType, and a null field leaves that element out.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XDevicePoolDeviceMobility", propOrder = {"devicePoolName"})
public class XDevicePoolDeviceMobility {
    protected XFkType devicePoolName;

    public void setDevicePoolName(XFkType value) {
        this.devicePoolName = value;
    }
}
