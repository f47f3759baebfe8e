/*
 * Describes one route group member: a selection order as text, a device reference and a port as
 * text. JAXB writes them in that propOrder sequence.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XRouteGroupMember", propOrder = {"deviceSelectionOrder", "deviceName", "port"})
public class XRouteGroupMember {
    protected String deviceSelectionOrder;
    protected XFkType deviceName;
    protected String port;

    public void setDeviceSelectionOrder(String value) {
        this.deviceSelectionOrder = value;
    }

    public void setDeviceName(XFkType value) {
        this.deviceName = value;
    }

    public void setPort(String value) {
        this.port = value;
    }
}
