/*
 * Describes one route list member for JAXB: the route group it points to, its selection order, and
 * the number transformation settings applied through it. The fields are written in the propOrder
 * sequence. The two masks, the prefix digits and the two references are JAXBElement-wrapped so
 * each can also be sent as nil. The numbering plan and type settings are plain strings that are
 * omitted when null.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XRouteListMember", propOrder = {"routeGroupName", "selectionOrder", "calledPartyTransformationMask", "callingPartyTransformationMask", "digitDiscardInstructionName", "callingPartyPrefixDigits", "useFullyQualifiedCallingPartyNumber", "callingPartyNumberingPlan", "callingPartyNumberType", "calledPartyNumberingPlan", "calledPartyNumberType"})
public class XRouteListMember {
    // A null field omits routeGroupName, and a JAXBElement with its nil flag set writes it as
    // explicitly nil. The caller must supply the wrapper already built.
    @XmlElementRef(name = "routeGroupName", type = JAXBElement.class)
    protected JAXBElement<XFkType> routeGroupName;
    protected String selectionOrder;
    // The masks are strings wrapped in JAXBElement, so an explicitly nil mask can be told apart
    // from one that is not sent at all.
    @XmlElementRef(name = "calledPartyTransformationMask", type = JAXBElement.class)
    protected JAXBElement<String> calledPartyTransformationMask;
    @XmlElementRef(name = "callingPartyTransformationMask", type = JAXBElement.class)
    protected JAXBElement<String> callingPartyTransformationMask;
    @XmlElementRef(name = "digitDiscardInstructionName", type = JAXBElement.class)
    protected JAXBElement<XFkType> digitDiscardInstructionName;
    @XmlElementRef(name = "callingPartyPrefixDigits", type = JAXBElement.class)
    protected JAXBElement<String> callingPartyPrefixDigits;
    // From here on the settings are bare Strings with no nil form. JAXB writes the text as given
    // or skips the element when the field is null.
    protected String useFullyQualifiedCallingPartyNumber;
    protected String callingPartyNumberingPlan;
    protected String callingPartyNumberType;
    protected String calledPartyNumberingPlan;
    protected String calledPartyNumberType;

    public void setRouteGroupName(JAXBElement<XFkType> value) {
        this.routeGroupName = value;
    }

    public void setSelectionOrder(String value) {
        this.selectionOrder = value;
    }

    public void setCalledPartyTransformationMask(JAXBElement<String> value) {
        this.calledPartyTransformationMask = value;
    }

    public void setCallingPartyTransformationMask(JAXBElement<String> value) {
        this.callingPartyTransformationMask = value;
    }

    public void setDigitDiscardInstructionName(JAXBElement<XFkType> value) {
        this.digitDiscardInstructionName = value;
    }

    public void setCallingPartyPrefixDigits(JAXBElement<String> value) {
        this.callingPartyPrefixDigits = value;
    }

    public void setUseFullyQualifiedCallingPartyNumber(String value) {
        this.useFullyQualifiedCallingPartyNumber = value;
    }

    public void setCallingPartyNumberingPlan(String value) {
        this.callingPartyNumberingPlan = value;
    }

    public void setCallingPartyNumberType(String value) {
        this.callingPartyNumberType = value;
    }

    public void setCalledPartyNumberingPlan(String value) {
        this.calledPartyNumberingPlan = value;
    }

    public void setCalledPartyNumberType(String value) {
        this.calledPartyNumberType = value;
    }
}
