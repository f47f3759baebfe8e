/*
 * Carries a message waiting number pattern and its settings for JAXB to marshal in the propOrder
 * sequence. Two of the fields are XFkType references wrapped in JAXBElement; the rest are plain
 * strings, and null strings are simply left out of the XML. Callers set every value through the
 * setters, and JAXB reads the fields directly.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XMessageWaiting", propOrder = {"pattern", "routePartitionName", "description", "messageWaitingIndicator", "callingSearchSpaceName"})
public class XMessageWaiting {
    protected String pattern;
    // Wrapped in JAXBElement so there are three states. A null field omits the element, a
    // JAXBElement with its nil flag set writes it as explicitly nil, and a wrapped XFkType writes
    // the reference. The caller builds the wrapper before calling the setter.
    @XmlElementRef(name = "routePartitionName", type = JAXBElement.class)
    protected JAXBElement<XFkType> routePartitionName;
    protected String description;
    // A plain String, so JAXB writes whatever text is set with no check on allowed values.
    protected String messageWaitingIndicator;
    @XmlElementRef(name = "callingSearchSpaceName", type = JAXBElement.class)
    protected JAXBElement<XFkType> callingSearchSpaceName;

    public void setPattern(String value) {
        this.pattern = value;
    }

    public void setRoutePartitionName(JAXBElement<XFkType> value) {
        this.routePartitionName = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setMessageWaitingIndicator(String value) {
        this.messageWaitingIndicator = value;
    }

    public void setCallingSearchSpaceName(JAXBElement<XFkType> value) {
        this.callingSearchSpaceName = value;
    }
}
