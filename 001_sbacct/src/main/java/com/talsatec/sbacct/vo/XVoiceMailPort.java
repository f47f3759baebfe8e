/*
 * Value object bound by JAXB for a voicemail port, filled through one setter per field and
 * marshalled by field access in the seventeen-name propOrder. Eight fields are JAXBElement
 * wrappers bound with @XmlElementRef; leaving one null omits its element, while setting one writes
 * the element explicitly, even as nil. The other nine fields are plain values, written when set
 * and omitted when null. No getters exist because the marshaller reads the fields themselves.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XVoiceMailPort", propOrder = {"name", "description", "product", "protocol", "callingSearchSpaceName", "devicePoolName", "commonDeviceConfigName", "locationName", "useTrustedRelayPoint", "securityProfileName", "geoLocationName", "automatedAlternateRoutingCssName", "dnPattern", "routePartition", "callerIdDisplay", "callerIdDisplayAscii", "externalMask"})
public class XVoiceMailPort {
    protected String name;
    protected String description;
    protected String product;
    protected String protocol;
    @XmlElementRef(name = "callingSearchSpaceName", type = JAXBElement.class)
    protected JAXBElement<XFkType> callingSearchSpaceName;
    @XmlElementRef(name = "devicePoolName", type = JAXBElement.class)
    protected JAXBElement<XFkType> devicePoolName;
    @XmlElementRef(name = "commonDeviceConfigName", type = JAXBElement.class)
    protected JAXBElement<XFkType> commonDeviceConfigName;
    // Unlike the neighbouring references, this is a bare XFkType, so it cannot be sent as a nil
    // element: it is written with its content when set and left out when null.
    protected XFkType locationName;
    protected String useTrustedRelayPoint;
    @XmlElementRef(name = "securityProfileName", type = JAXBElement.class)
    protected JAXBElement<XFkType> securityProfileName;
    @XmlElementRef(name = "geoLocationName", type = JAXBElement.class)
    protected JAXBElement<XFkType> geoLocationName;
    @XmlElementRef(name = "automatedAlternateRoutingCssName", type = JAXBElement.class)
    protected JAXBElement<XFkType> automatedAlternateRoutingCssName;
    protected String dnPattern;
    @XmlElementRef(name = "routePartition", type = JAXBElement.class)
    protected JAXBElement<XFkType> routePartition;
    protected String callerIdDisplay;
    protected String callerIdDisplayAscii;
    // Wraps a String rather than an XFkType; passing null to setExternalMask omits the element
    // altogether.
    @XmlElementRef(name = "externalMask", type = JAXBElement.class)
    protected JAXBElement<String> externalMask;

    // Each setter only stores the reference it is given, with no check or copy, so the caller and
    // this object share the same JAXBElement or XFkType instance.
    public void setName(String value) {
        this.name = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setProduct(String value) {
        this.product = value;
    }

    public void setProtocol(String value) {
        this.protocol = value;
    }

    public void setCallingSearchSpaceName(JAXBElement<XFkType> value) {
        this.callingSearchSpaceName = value;
    }

    public void setDevicePoolName(JAXBElement<XFkType> value) {
        this.devicePoolName = value;
    }

    public void setCommonDeviceConfigName(JAXBElement<XFkType> value) {
        this.commonDeviceConfigName = value;
    }

    // Takes the bare XFkType, matching its field, not a JAXBElement like the other reference
    // setters.
    public void setLocationName(XFkType value) {
        this.locationName = value;
    }

    public void setUseTrustedRelayPoint(String value) {
        this.useTrustedRelayPoint = value;
    }

    public void setSecurityProfileName(JAXBElement<XFkType> value) {
        this.securityProfileName = value;
    }

    public void setGeoLocationName(JAXBElement<XFkType> value) {
        this.geoLocationName = value;
    }

    public void setAutomatedAlternateRoutingCssName(JAXBElement<XFkType> value) {
        this.automatedAlternateRoutingCssName = value;
    }

    public void setDnPattern(String value) {
        this.dnPattern = value;
    }

    public void setRoutePartition(JAXBElement<XFkType> value) {
        this.routePartition = value;
    }

    public void setCallerIdDisplay(String value) {
        this.callerIdDisplay = value;
    }

    public void setCallerIdDisplayAscii(String value) {
        this.callerIdDisplayAscii = value;
    }

    public void setExternalMask(JAXBElement<String> value) {
        this.externalMask = value;
    }
}
