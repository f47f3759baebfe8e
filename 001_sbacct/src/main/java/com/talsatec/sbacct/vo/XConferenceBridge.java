/*
 * Holds ten values marshalled as child elements in propOrder order. Four of them are
 * JAXBElement-wrapped so they can be absent or explicitly nil, while the others are plain fields
 * that are simply omitted when null. Each setter stores the given reference unchanged.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XConferenceBridge", propOrder = {"name", "description", "product", "devicePoolName", "commonDeviceConfigName", "locationName", "subUnit", "loadInformation", "useTrustedRelayPoint", "securityProfileName"})
public class XConferenceBridge {
    protected String name;
    protected String description;
    protected String product;
    // A null reference drops the element, and a JAXBElement with a null value is written as nil.
    // The element name written is the one held inside the JAXBElement.
    @XmlElementRef(name = "devicePoolName", type = JAXBElement.class)
    protected JAXBElement<XFkType> devicePoolName;
    @XmlElementRef(name = "commonDeviceConfigName", type = JAXBElement.class)
    protected JAXBElement<XFkType> commonDeviceConfigName;
    // Unlike the wrapped references, this one has no nil form: null just omits locationName.
    protected XFkType locationName;
    protected String subUnit;
    // Same absent-or-nil choice as devicePoolName, but the payload is an XLoadInformation.
    @XmlElementRef(name = "loadInformation", type = JAXBElement.class)
    protected JAXBElement<XLoadInformation> loadInformation;
    // Plain text, written unchanged and omitted when null.
    protected String useTrustedRelayPoint;
    @XmlElementRef(name = "securityProfileName", type = JAXBElement.class)
    protected JAXBElement<XFkType> securityProfileName;

    public void setName(String value) {
        this.name = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setProduct(String value) {
        this.product = value;
    }

    public void setDevicePoolName(JAXBElement<XFkType> value) {
        this.devicePoolName = value;
    }

    public void setCommonDeviceConfigName(JAXBElement<XFkType> value) {
        this.commonDeviceConfigName = value;
    }

    public void setLocationName(XFkType value) {
        this.locationName = value;
    }

    public void setSubUnit(String value) {
        this.subUnit = value;
    }

    public void setLoadInformation(JAXBElement<XLoadInformation> value) {
        this.loadInformation = value;
    }

    public void setUseTrustedRelayPoint(String value) {
        this.useTrustedRelayPoint = value;
    }

    public void setSecurityProfileName(JAXBElement<XFkType> value) {
        this.securityProfileName = value;
    }
}
