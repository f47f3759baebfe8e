/*
 * JAXB-bound phone service definition: two names, three optional text fields held in JAXBElement
 * wrappers, and category, type, vendor, version and flag strings. Marshalling reads the fields
 * directly in propOrder sequence, so the setters exist only for callers building a request and do
 * no checking.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XIpPhoneServices", propOrder = {"serviceName", "asciiServiceName", "serviceDescription", "serviceUrl", "secureServiceUrl", "serviceCategory", "serviceType", "serviceVendor", "serviceVersion", "enabled", "enterpriseSubscription"})
public class XIpPhoneServices {
    // serviceName and asciiServiceName are set separately, and neither setter derives one from the
    // other.
    protected String serviceName;
    protected String asciiServiceName;
    // The description and both URLs use JAXBElement, so each one can be left out (null field) or
    // sent as an explicit nil element.
    @XmlElementRef(name = "serviceDescription", type = JAXBElement.class)
    protected JAXBElement<String> serviceDescription;
    @XmlElementRef(name = "serviceUrl", type = JAXBElement.class)
    protected JAXBElement<String> serviceUrl;
    // secureServiceUrl is independent of serviceUrl, and setting one does not set or clear the
    // other.
    @XmlElementRef(name = "secureServiceUrl", type = JAXBElement.class)
    protected JAXBElement<String> secureServiceUrl;
    protected String serviceCategory;
    protected String serviceType;
    protected String serviceVendor;
    protected String serviceVersion;
    // enabled and enterpriseSubscription are strings rather than booleans, so the exact text that
    // is set is what gets written.
    protected String enabled;
    protected String enterpriseSubscription;

    public void setServiceName(String value) {
        this.serviceName = value;
    }

    public void setAsciiServiceName(String value) {
        this.asciiServiceName = value;
    }

    public void setServiceDescription(JAXBElement<String> value) {
        this.serviceDescription = value;
    }

    public void setServiceUrl(JAXBElement<String> value) {
        this.serviceUrl = value;
    }

    public void setSecureServiceUrl(JAXBElement<String> value) {
        this.secureServiceUrl = value;
    }

    public void setServiceCategory(String value) {
        this.serviceCategory = value;
    }

    public void setServiceType(String value) {
        this.serviceType = value;
    }

    public void setServiceVendor(String value) {
        this.serviceVendor = value;
    }

    public void setServiceVersion(String value) {
        this.serviceVersion = value;
    }

    public void setEnabled(String value) {
        this.enabled = value;
    }

    public void setEnterpriseSubscription(String value) {
        this.enterpriseSubscription = value;
    }
}
