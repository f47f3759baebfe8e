/*
 * Value object bound by JAXB for a translation pattern, filled by setters and marshalled field by
 * field in propOrder order. The first three fields are plain Strings. The last three are
 * JAXBElement wrappers bound through @XmlElementRef, so a caller can either leave such a field
 * null to omit the element or send the element explicitly, even with nil content.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XTransPattern", propOrder = {"pattern", "description", "usage", "routePartitionName", "callingSearchSpaceName", "prefixDigitsOut"})
public class XTransPattern {
    protected String pattern;
    protected String description;
    protected String usage;
    // A JAXBElement marked nil is written as a nil element, whereas a null field writes nothing at
    // all.
    @XmlElementRef(name = "routePartitionName", type = JAXBElement.class)
    protected JAXBElement<XFkType> routePartitionName;
    @XmlElementRef(name = "callingSearchSpaceName", type = JAXBElement.class)
    protected JAXBElement<XFkType> callingSearchSpaceName;
    @XmlElementRef(name = "prefixDigitsOut", type = JAXBElement.class)
    protected JAXBElement<String> prefixDigitsOut;

    public void setPattern(String value) {
        this.pattern = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setUsage(String value) {
        this.usage = value;
    }

    public void setRoutePartitionName(JAXBElement<XFkType> value) {
        this.routePartitionName = value;
    }

    public void setCallingSearchSpaceName(JAXBElement<XFkType> value) {
        this.callingSearchSpaceName = value;
    }

    public void setPrefixDigitsOut(JAXBElement<String> value) {
        this.prefixDigitsOut = value;
    }
}
