/*
 * One entry of the phoneNtpReferences list, pairing phoneNtpName with selectionOrder in that
 * order.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XDateTimeGroupNtpReference", propOrder = {"phoneNtpName", "selectionOrder"})
public class XDateTimeGroupNtpReference {
    protected XFkType phoneNtpName;
    // Wrapped so the order value can be omitted by passing null or sent as an explicit nil.
    @XmlElementRef(name = "selectionOrder", type = JAXBElement.class)
    protected JAXBElement<String> selectionOrder;

    public void setPhoneNtpName(XFkType value) {
        this.phoneNtpName = value;
    }

    public void setSelectionOrder(JAXBElement<String> value) {
        this.selectionOrder = value;
    }
}
