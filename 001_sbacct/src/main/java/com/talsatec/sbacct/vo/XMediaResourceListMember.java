/*
 * Pairs a selection order, kept as plain text, with a media resource group reference. JAXB writes
 * them in that order as one list entry.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XMediaResourceListMember", propOrder = {"order", "mediaResourceGroupName"})
public class XMediaResourceListMember {
    protected String order;
    protected XFkType mediaResourceGroupName;

    public void setOrder(String value) {
        this.order = value;
    }

    public void setMediaResourceGroupName(XFkType value) {
        this.mediaResourceGroupName = value;
    }
}
