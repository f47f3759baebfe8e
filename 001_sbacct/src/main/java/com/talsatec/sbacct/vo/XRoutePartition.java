/*
 * Describes a route partition for JAXB: name, description, an optional time schedule reference,
 * and time zone settings as strings, written in propOrder order. Values enter only through the
 * setters.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XRoutePartition", propOrder = {"name", "description", "timeScheduleIdName", "useOriginatingDeviceTimeZone", "timeZone"})
public class XRoutePartition {
    protected String name;
    protected String description;
    // Wrapped in JAXBElement so the schedule reference can be omitted when the field is null, sent
    // as nil, or set.
    @XmlElementRef(name = "timeScheduleIdName", type = JAXBElement.class)
    protected JAXBElement<XFkType> timeScheduleIdName;
    protected String useOriginatingDeviceTimeZone;
    protected String timeZone;

    public void setName(String value) {
        this.name = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setTimeScheduleIdName(JAXBElement<XFkType> value) {
        this.timeScheduleIdName = value;
    }

    public void setUseOriginatingDeviceTimeZone(String value) {
        this.useOriginatingDeviceTimeZone = value;
    }

    public void setTimeZone(String value) {
        this.timeZone = value;
    }
}
