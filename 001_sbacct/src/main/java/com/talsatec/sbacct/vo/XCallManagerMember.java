/*
 * One list entry pairing an XFkType reference with a priority, written in that order.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XCallManagerMember", propOrder = {"callManagerName", "priority"})
public class XCallManagerMember {
    protected XFkType callManagerName;
    // Stored as text with no numeric parsing; the string is written as given.
    protected String priority;

    public void setCallManagerName(XFkType value) {
        this.callManagerName = value;
    }

    public void setPriority(String value) {
        this.priority = value;
    }
}
