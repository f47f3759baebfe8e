/*
 * Carries the settings of one SIP trunk for JAXB to marshal into an XSipTrunk element. Children
 * are written in the long propOrder sequence, which lists each bound field by its Java name.
 * Callers set values only through the setters, and JAXB reads the fields directly because access
 * is FIELD. Fields that name other objects are typed XFkType, either bare or wrapped in
 * JAXBElement. Two nested types shape structured children: SigDigits gives a text value with an
 * enable attribute, and Destinations holds a lazily created list of XSipTrunkDestination entries.
 */
package com.talsatec.sbacct.vo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XSipTrunk", propOrder = {"name", "description", "product", "clazz", "protocolSide", "sigDigits", "callingSearchSpaceName", "devicePoolName", "commonDeviceConfigName", "locationName", "mediaResourceListName", "automatedAlternateRoutingCssName", "packetCaptureMode", "packetCaptureDuration", "useTrustedRelayPoint", "retryVideoCallAsAudio", "securityProfileName", "sipProfileName", "geoLocationName", "geoLocationFilterName", "sendGeoLocation", "unattendedPort", "transmitUtf8", "subscribeCallingSearchSpaceName", "rerouteCallingSearchSpaceName", "referCallingSearchSpaceName", "mtpRequired", "presenceGroupName", "destinations", "tkSipCodec", "connectedNamePresentation", "connectedPartyIdPresentation", "callingPartySelection", "callingname", "callingLineIdPresentation", "prefixDn", "callerName", "callerIdDn", "srtpAllowed", "sipPrivacy", "sipAssertedType", "destinationAddressIpv6", "dtmfSignalingMethod", "routeClassSignalling", "sipTrunkType", "pstnAccess", "imeE164TransformationName", "useImePublicIpPort", "useDevicePoolCntdPnTransformationCss", "cntdPnTransformationCssName", "protocol", "useDevicePoolCgpnTransformCssUnkn", "sipNormalizationScriptName", "runOnEveryNode", "unknownStripDigits", "tunneledProtocol", "asn1RoseOidEncoding", "qsigVariant", "pathReplacementSupport", "scriptParameters", "scriptTraceEnabled", "trunkTrafficSecure", "cgpnTransformationCssName", "cdpnTransformationCssName"})
public class XSipTrunk {
    protected String name;
    protected String description;
    protected String product;
    // The element must be named class, which Java cannot use as a field name, so the field is
    // clazz and this annotation restores the XML name. propOrder still refers to it by the Java
    // name clazz.
    @XmlElement(name = "class")
    protected String clazz;
    protected String protocolSide;
    // Holds SigDigits inside a JAXBElement. Null leaves the sigDigits element out, a JAXBElement
    // with its nil flag set writes it as explicitly nil, and otherwise the SigDigits text and its
    // enable attribute are written.
    @XmlElementRef(name = "sigDigits", type = JAXBElement.class)
    protected JAXBElement<XSipTrunk.SigDigits> sigDigits;
    // Like the other JAXBElement<XFkType> fields below, this separates three states: null omits
    // the element, a nil JAXBElement marks it nil, and a wrapped XFkType writes the reference.
    @XmlElementRef(name = "callingSearchSpaceName", type = JAXBElement.class)
    protected JAXBElement<XFkType> callingSearchSpaceName;
    @XmlElementRef(name = "devicePoolName", type = JAXBElement.class)
    protected JAXBElement<XFkType> devicePoolName;
    @XmlElementRef(name = "commonDeviceConfigName", type = JAXBElement.class)
    protected JAXBElement<XFkType> commonDeviceConfigName;
    // Unlike most references here, locationName is a bare XFkType. It can only be present or
    // omitted when null; there is no way to send it as explicitly nil.
    protected XFkType locationName;
    @XmlElementRef(name = "mediaResourceListName", type = JAXBElement.class)
    protected JAXBElement<XFkType> mediaResourceListName;
    @XmlElementRef(name = "automatedAlternateRoutingCssName", type = JAXBElement.class)
    protected JAXBElement<XFkType> automatedAlternateRoutingCssName;
    protected String packetCaptureMode;
    // A duration kept as JAXBElement<String>, so the text is not parsed or range checked. It can
    // be omitted, sent as nil, or set.
    @XmlElementRef(name = "packetCaptureDuration", type = JAXBElement.class)
    protected JAXBElement<String> packetCaptureDuration;
    // Flag-like settings such as this are plain Strings. JAXB writes whatever text is set without
    // checking it against allowed values, and null omits the element.
    protected String useTrustedRelayPoint;
    protected String retryVideoCallAsAudio;
    @XmlElementRef(name = "securityProfileName", type = JAXBElement.class)
    protected JAXBElement<XFkType> securityProfileName;
    @XmlElementRef(name = "sipProfileName", type = JAXBElement.class)
    protected JAXBElement<XFkType> sipProfileName;
    @XmlElementRef(name = "geoLocationName", type = JAXBElement.class)
    protected JAXBElement<XFkType> geoLocationName;
    @XmlElementRef(name = "geoLocationFilterName", type = JAXBElement.class)
    protected JAXBElement<XFkType> geoLocationFilterName;
    protected String sendGeoLocation;
    protected String unattendedPort;
    protected String transmitUtf8;
    @XmlElementRef(name = "subscribeCallingSearchSpaceName", type = JAXBElement.class)
    protected JAXBElement<XFkType> subscribeCallingSearchSpaceName;
    @XmlElementRef(name = "rerouteCallingSearchSpaceName", type = JAXBElement.class)
    protected JAXBElement<XFkType> rerouteCallingSearchSpaceName;
    @XmlElementRef(name = "referCallingSearchSpaceName", type = JAXBElement.class)
    protected JAXBElement<XFkType> referCallingSearchSpaceName;
    protected String mtpRequired;
    // A bare XFkType like locationName: null omits it, and there is no nil form.
    protected XFkType presenceGroupName;
    // Set a Destinations wrapper here and fill its list through getDestination. While this field
    // is null, no destinations element is written.
    protected XSipTrunk.Destinations destinations;
    protected String tkSipCodec;
    protected String connectedNamePresentation;
    protected String connectedPartyIdPresentation;
    protected String callingPartySelection;
    protected String callingname;
    protected String callingLineIdPresentation;
    // prefixDn and callerIdDn carry digit strings inside JAXBElement, so each can be set, omitted,
    // or sent as nil.
    @XmlElementRef(name = "prefixDn", type = JAXBElement.class)
    protected JAXBElement<String> prefixDn;
    protected String callerName;
    @XmlElementRef(name = "callerIdDn", type = JAXBElement.class)
    protected JAXBElement<String> callerIdDn;
    protected String srtpAllowed;
    protected String sipPrivacy;
    protected String sipAssertedType;
    // Kept as a String, so the address is neither parsed nor validated before marshalling.
    protected String destinationAddressIpv6;
    protected String dtmfSignalingMethod;
    protected String routeClassSignalling;
    protected String sipTrunkType;
    protected String pstnAccess;
    @XmlElementRef(name = "imeE164TransformationName", type = JAXBElement.class)
    protected JAXBElement<XFkType> imeE164TransformationName;
    protected String useImePublicIpPort;
    protected String useDevicePoolCntdPnTransformationCss;
    @XmlElementRef(name = "cntdPnTransformationCssName", type = JAXBElement.class)
    protected JAXBElement<XFkType> cntdPnTransformationCssName;
    protected String protocol;
    protected String useDevicePoolCgpnTransformCssUnkn;
    @XmlElementRef(name = "sipNormalizationScriptName", type = JAXBElement.class)
    protected JAXBElement<XFkType> sipNormalizationScriptName;
    protected String runOnEveryNode;
    // The only BigInteger field. It is written as decimal text, so no int range limit applies; for
    // example, new BigInteger("3") goes out as 3 inside unknownStripDigits.
    @XmlElementRef(name = "unknownStripDigits", type = JAXBElement.class)
    protected JAXBElement<BigInteger> unknownStripDigits;
    protected String tunneledProtocol;
    protected String asn1RoseOidEncoding;
    protected String qsigVariant;
    protected String pathReplacementSupport;
    protected String scriptParameters;
    protected String scriptTraceEnabled;
    protected String trunkTrafficSecure;
    @XmlElementRef(name = "cgpnTransformationCssName", type = JAXBElement.class)
    protected JAXBElement<XFkType> cgpnTransformationCssName;
    // The two transformation references close the propOrder list, so they are written after every
    // other child.
    @XmlElementRef(name = "cdpnTransformationCssName", type = JAXBElement.class)
    protected JAXBElement<XFkType> cdpnTransformationCssName;

    public void setName(String value) {
        this.name = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setProduct(String value) {
        this.product = value;
    }

    // Stores the value JAXB writes under the element name class.
    public void setClazz(String value) {
        this.clazz = value;
    }

    public void setProtocolSide(String value) {
        this.protocolSide = value;
    }

    // The caller wraps the SigDigits itself; passing null removes the element from the output.
    public void setSigDigits(JAXBElement<XSipTrunk.SigDigits> value) {
        this.sigDigits = value;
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

    // Takes the reference unwrapped; null makes the element disappear from the output.
    public void setLocationName(XFkType value) {
        this.locationName = value;
    }

    public void setMediaResourceListName(JAXBElement<XFkType> value) {
        this.mediaResourceListName = value;
    }

    public void setAutomatedAlternateRoutingCssName(JAXBElement<XFkType> value) {
        this.automatedAlternateRoutingCssName = value;
    }

    public void setPacketCaptureMode(String value) {
        this.packetCaptureMode = value;
    }

    public void setPacketCaptureDuration(JAXBElement<String> value) {
        this.packetCaptureDuration = value;
    }

    public void setUseTrustedRelayPoint(String value) {
        this.useTrustedRelayPoint = value;
    }

    public void setRetryVideoCallAsAudio(String value) {
        this.retryVideoCallAsAudio = value;
    }

    public void setSecurityProfileName(JAXBElement<XFkType> value) {
        this.securityProfileName = value;
    }

    public void setSipProfileName(JAXBElement<XFkType> value) {
        this.sipProfileName = value;
    }

    public void setGeoLocationName(JAXBElement<XFkType> value) {
        this.geoLocationName = value;
    }

    public void setGeoLocationFilterName(JAXBElement<XFkType> value) {
        this.geoLocationFilterName = value;
    }

    public void setSendGeoLocation(String value) {
        this.sendGeoLocation = value;
    }

    public void setUnattendedPort(String value) {
        this.unattendedPort = value;
    }

    public void setTransmitUtf8(String value) {
        this.transmitUtf8 = value;
    }

    public void setSubscribeCallingSearchSpaceName(JAXBElement<XFkType> value) {
        this.subscribeCallingSearchSpaceName = value;
    }

    public void setRerouteCallingSearchSpaceName(JAXBElement<XFkType> value) {
        this.rerouteCallingSearchSpaceName = value;
    }

    public void setReferCallingSearchSpaceName(JAXBElement<XFkType> value) {
        this.referCallingSearchSpaceName = value;
    }

    public void setMtpRequired(String value) {
        this.mtpRequired = value;
    }

    public void setPresenceGroupName(XFkType value) {
        this.presenceGroupName = value;
    }

    public void setDestinations(XSipTrunk.Destinations value) {
        this.destinations = value;
    }

    public void setTkSipCodec(String value) {
        this.tkSipCodec = value;
    }

    public void setConnectedNamePresentation(String value) {
        this.connectedNamePresentation = value;
    }

    public void setConnectedPartyIdPresentation(String value) {
        this.connectedPartyIdPresentation = value;
    }

    public void setCallingPartySelection(String value) {
        this.callingPartySelection = value;
    }

    public void setCallingname(String value) {
        this.callingname = value;
    }

    public void setCallingLineIdPresentation(String value) {
        this.callingLineIdPresentation = value;
    }

    public void setPrefixDn(JAXBElement<String> value) {
        this.prefixDn = value;
    }

    public void setCallerName(String value) {
        this.callerName = value;
    }

    public void setCallerIdDn(JAXBElement<String> value) {
        this.callerIdDn = value;
    }

    public void setSrtpAllowed(String value) {
        this.srtpAllowed = value;
    }

    public void setSipPrivacy(String value) {
        this.sipPrivacy = value;
    }

    public void setSipAssertedType(String value) {
        this.sipAssertedType = value;
    }

    public void setDestinationAddressIpv6(String value) {
        this.destinationAddressIpv6 = value;
    }

    public void setDtmfSignalingMethod(String value) {
        this.dtmfSignalingMethod = value;
    }

    public void setRouteClassSignalling(String value) {
        this.routeClassSignalling = value;
    }

    public void setSipTrunkType(String value) {
        this.sipTrunkType = value;
    }

    public void setPstnAccess(String value) {
        this.pstnAccess = value;
    }

    public void setImeE164TransformationName(JAXBElement<XFkType> value) {
        this.imeE164TransformationName = value;
    }

    public void setUseImePublicIpPort(String value) {
        this.useImePublicIpPort = value;
    }

    public void setUseDevicePoolCntdPnTransformationCss(String value) {
        this.useDevicePoolCntdPnTransformationCss = value;
    }

    public void setCntdPnTransformationCssName(JAXBElement<XFkType> value) {
        this.cntdPnTransformationCssName = value;
    }

    public void setProtocol(String value) {
        this.protocol = value;
    }

    public void setUseDevicePoolCgpnTransformCssUnkn(String value) {
        this.useDevicePoolCgpnTransformCssUnkn = value;
    }

    public void setSipNormalizationScriptName(JAXBElement<XFkType> value) {
        this.sipNormalizationScriptName = value;
    }

    public void setRunOnEveryNode(String value) {
        this.runOnEveryNode = value;
    }

    // Takes the count already wrapped; a JAXBElement with nil set sends the element as nil instead
    // of a number.
    public void setUnknownStripDigits(JAXBElement<BigInteger> value) {
        this.unknownStripDigits = value;
    }

    public void setTunneledProtocol(String value) {
        this.tunneledProtocol = value;
    }

    public void setAsn1RoseOidEncoding(String value) {
        this.asn1RoseOidEncoding = value;
    }

    public void setQsigVariant(String value) {
        this.qsigVariant = value;
    }

    public void setPathReplacementSupport(String value) {
        this.pathReplacementSupport = value;
    }

    public void setScriptParameters(String value) {
        this.scriptParameters = value;
    }

    public void setScriptTraceEnabled(String value) {
        this.scriptTraceEnabled = value;
    }

    public void setTrunkTrafficSecure(String value) {
        this.trunkTrafficSecure = value;
    }

    public void setCgpnTransformationCssName(JAXBElement<XFkType> value) {
        this.cgpnTransformationCssName = value;
    }

    public void setCdpnTransformationCssName(JAXBElement<XFkType> value) {
        this.cdpnTransformationCssName = value;
    }

    // Maps to an element whose text body comes from value and whose enable attribute comes from
    // the flag. propOrder lists only value because attributes have no place in the element order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"value"})
    public static class SigDigits {
        // JAXB writes this string as the text inside the sigDigits element rather than as a child
        // element.
        @XmlValue
        protected String value;
        // A primitive boolean has no null state, so if setEnable is never called the attribute
        // still carries false.
        @XmlAttribute(name = "enable")
        protected boolean enable;

        public void setValue(String value) {
            this.value = value;
        }

        public void setEnable(boolean value) {
            this.enable = value;
        }
    }

    // Wrapper whose only child is the repeated destination element, one per list entry, in list
    // order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"destination"})
    public static class Destinations {
        protected List<XSipTrunkDestination> destination;

        // Creates the list on first call, so it never returns null. Callers add entries to this
        // live list because there is no setter, and the order they add them is the order JAXB
        // writes them.
        public List<XSipTrunkDestination> getDestination() {
            if (destination == null) {
                destination = new ArrayList<XSipTrunkDestination>();
            }
            return this.destination;
        }
    }
}
