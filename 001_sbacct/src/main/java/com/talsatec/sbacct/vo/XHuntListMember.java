/*
 * One hunt-list entry that pairs an optional line group reference with its selection order, kept
 * as text.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XHuntListMember", propOrder = {"lineGroupName", "selectionOrder"})
public class XHuntListMember {
    @XmlElementRef(name = "lineGroupName", type = JAXBElement.class)
    protected JAXBElement<XFkType> lineGroupName;
    // Stored as text, and this class performs no numeric range check on it.
    protected String selectionOrder;

    public void setLineGroupName(JAXBElement<XFkType> value) {
        this.lineGroupName = value;
    }

    public void setSelectionOrder(String value) {
        this.selectionOrder = value;
    }
}
