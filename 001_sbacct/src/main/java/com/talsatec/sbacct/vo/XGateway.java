/*
 * JAXB-bound gateway record whose fields are bound directly, so the setters serve only Java
 * callers, and marshalling writes the five elements in propOrder sequence. Plain String fields are
 * left out when null. The product and callManagerGroupName fields use JAXBElement wrappers so that
 * presence and nil can be controlled for each element.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XGateway", propOrder = {"domainName", "description", "product", "protocol", "callManagerGroupName"})
public class XGateway {
    protected String domainName;
    protected String description;
    // The element name that gets written comes from the QName of the JAXBElement itself.
    @XmlElementRef(name = "product", type = JAXBElement.class)
    protected JAXBElement<String> product;
    protected String protocol;
    @XmlElementRef(name = "callManagerGroupName", type = JAXBElement.class)
    protected JAXBElement<XFkType> callManagerGroupName;

    public void setDomainName(String value) {
        this.domainName = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setProduct(JAXBElement<String> value) {
        this.product = value;
    }

    public void setProtocol(String value) {
        this.protocol = value;
    }

    public void setCallManagerGroupName(JAXBElement<XFkType> value) {
        this.callManagerGroupName = value;
    }
}
