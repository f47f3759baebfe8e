/*
 * Carries the data of a request that updates a call manager, for JAXB to marshal from its fields
 * in propOrder order. Settings are grouped into nested holders: AutoRegistration holds the number
 * range and its optional references, and Ports holds the port settings, with MgcpPorts and
 * SipPorts nested inside it. A caller builds each holder, fills it with setters and attaches it to
 * its parent. A holder left null is omitted from the XML along with everything under it.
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
@XmlType(name = "UpdateCallManagerReq", propOrder = {"name", "description", "autoRegistration", "ports"})
public class UpdateCallManagerReq {
    protected String name;
    protected String description;
    protected UpdateCallManagerReq.AutoRegistration autoRegistration;
    protected UpdateCallManagerReq.Ports ports;
    // Not listed in propOrder because it is written as an attribute, not an element; a null value
    // leaves the attribute off.
    @XmlAttribute(name = "sequence")
    protected BigInteger sequence;

    public void setName(String value) {
        this.name = value;
    }

    public void setSequence(BigInteger value) {
        this.sequence = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setAutoRegistration(UpdateCallManagerReq.AutoRegistration value) {
        this.autoRegistration = value;
    }

    public void setPorts(UpdateCallManagerReq.Ports value) {
        this.ports = value;
    }

    // An anonymous XML type, so it has no type name of its own and is written inline under the
    // ports element; its propOrder puts the Ethernet port first, then MGCP, then SIP.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"ethernetPhonePort", "mgcpPorts", "sipPorts"})
    public static class Ports {
        protected String ethernetPhonePort;
        protected UpdateCallManagerReq.Ports.MgcpPorts mgcpPorts;
        protected UpdateCallManagerReq.Ports.SipPorts sipPorts;

        public void setEthernetPhonePort(String value) {
            this.ethernetPhonePort = value;
        }

        public void setMgcpPorts(UpdateCallManagerReq.Ports.MgcpPorts value) {
            this.mgcpPorts = value;
        }

        public void setSipPorts(UpdateCallManagerReq.Ports.SipPorts value) {
            this.sipPorts = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"keepAlive", "listen"})
        public static class MgcpPorts {
            protected String keepAlive;
            protected String listen;

            public void setKeepAlive(String value) {
                this.keepAlive = value;
            }

            public void setListen(String value) {
                this.listen = value;
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"sipPhonePort", "sipPhoneSecurePort"})
        public static class SipPorts {
            protected String sipPhonePort;
            protected String sipPhoneSecurePort;

            public void setSipPhonePort(String value) {
                this.sipPhonePort = value;
            }

            public void setSipPhoneSecurePort(String value) {
                this.sipPhoneSecurePort = value;
            }
        }
    }

    // The range and next-number values are plain strings, so nothing here checks that they are
    // numeric or that start comes before end.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"startDn", "endDn", "nextDn", "routePartitionName", "e164Mask"})
    public static class AutoRegistration {
        protected String startDn;
        protected String endDn;
        protected String nextDn;
        // Wrapped in JAXBElement so the caller has three choices: null leaves the element out, a
        // nil element writes an explicit xsi:nil, and a filled element writes the reference. The
        // name must match a registered element declaration for JAXB to bind it.
        @XmlElementRef(name = "routePartitionName", type = JAXBElement.class)
        protected JAXBElement<XFkType> routePartitionName;
        @XmlElementRef(name = "e164Mask", type = JAXBElement.class)
        protected JAXBElement<String> e164Mask;

        public void setStartDn(String value) {
            this.startDn = value;
        }

        public void setEndDn(String value) {
            this.endDn = value;
        }

        public void setNextDn(String value) {
            this.nextDn = value;
        }

        public void setRoutePartitionName(JAXBElement<XFkType> value) {
            this.routePartitionName = value;
        }

        public void setE164Mask(JAXBElement<String> value) {
            this.e164Mask = value;
        }
    }
}
