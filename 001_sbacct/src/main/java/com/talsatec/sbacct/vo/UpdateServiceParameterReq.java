/*
 * Holds processNodeName, name, service and value, marshalled as child elements in that order, with
 * sequence written as an attribute. Only value is wrapped in a JAXBElement.
 */
package com.talsatec.sbacct.vo;

import java.math.BigInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateServiceParameterReq", propOrder = {"processNodeName", "name", "service", "value"})
public class UpdateServiceParameterReq {
    protected XFkType processNodeName;
    protected String name;
    protected String service;
    // Wrapping lets a caller leave the element out by passing null or send it with an explicit
    // nil, which the plain String fields cannot do.
    @XmlElementRef(name = "value", type = JAXBElement.class)
    protected JAXBElement<String> value;
    // Omitted from the output while null.
    @XmlAttribute(name = "sequence")
    protected BigInteger sequence;

    public void setSequence(BigInteger value) {
        this.sequence = value;
    }

    public void setProcessNodeName(XFkType value) {
        this.processNodeName = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setService(String value) {
        this.service = value;
    }

    public void setValue(JAXBElement<String> value) {
        this.value = value;
    }
}
