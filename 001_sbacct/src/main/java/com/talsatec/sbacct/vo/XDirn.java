/*
 * JAXB-bound pair of a pattern string and an optional partition reference, marshalled with the
 * pattern first and the partition second.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XDirn", propOrder = {"pattern", "routePartitionName"})
public class XDirn {
    protected String pattern;
    // The JAXBElement wrapper lets a caller tell a missing element (null field) apart from one
    // sent on purpose, which may be marked nil.
    @XmlElementRef(name = "routePartitionName", type = JAXBElement.class)
    protected JAXBElement<XFkType> routePartitionName;

    public void setPattern(String value) {
        this.pattern = value;
    }

    public void setRoutePartitionName(JAXBElement<XFkType> value) {
        this.routePartitionName = value;
    }
}
