/*
 * One entry of an XCss members list, written as index followed by routePartitionName.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XCallingSearchSpaceMember", propOrder = {"index", "routePartitionName"})
public class XCallingSearchSpaceMember {
    // Text, not a number, so the value is marshalled exactly as set.
    protected String index;
    protected XFkType routePartitionName;

    public void setIndex(String value) {
        this.index = value;
    }

    public void setRoutePartitionName(XFkType value) {
        this.routePartitionName = value;
    }
}
