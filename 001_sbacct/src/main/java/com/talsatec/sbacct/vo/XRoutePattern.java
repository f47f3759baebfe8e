/*
 * Carries one route pattern and its many routing settings for JAXB to marshal in the long
 * propOrder sequence, which must name every bound field. Optional references such as the
 * partition, the digit discard instruction, the route filter and the resource priority namespace
 * are XFkType values wrapped in JAXBElement. The masks and the prefix digits are JAXBElement
 * strings. Most other settings are plain strings. The target gateway sits inside the nested
 * Destination type, which the caller builds and passes to setDestination.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XRoutePattern", propOrder = {"pattern", "description", "routePartitionName", "calledPartyTransformationMask", "callingPartyTransformationMask", "callingPartyPrefixDigits", "digitDiscardInstructionName", "patternUrgency", "routeFilterName", "callingLinePresentationBit", "callingNamePresentationBit", "connectedLinePresentationBit", "connectedNamePresentationBit", "releaseClause", "allowDeviceOverride", "provideOutsideDialtone", "callingPartyNumberingPlan", "callingPartyNumberType", "destination", "authorizationCodeRequired", "authorizationLevelRequired", "clientCodeRequired", "resourcePriorityNamespaceName", "routeClass"})
public class XRoutePattern {
    protected String pattern;
    protected String description;
    // Like the other JAXBElement fields here, this has three states. Null omits the element, a nil
    // JAXBElement writes it as explicitly nil, and a wrapped XFkType writes the partition
    // reference.
    @XmlElementRef(name = "routePartitionName", type = JAXBElement.class)
    protected JAXBElement<XFkType> routePartitionName;
    // Masks are text in a JAXBElement, so no digit format is checked before marshalling.
    @XmlElementRef(name = "calledPartyTransformationMask", type = JAXBElement.class)
    protected JAXBElement<String> calledPartyTransformationMask;
    @XmlElementRef(name = "callingPartyTransformationMask", type = JAXBElement.class)
    protected JAXBElement<String> callingPartyTransformationMask;
    @XmlElementRef(name = "callingPartyPrefixDigits", type = JAXBElement.class)
    protected JAXBElement<String> callingPartyPrefixDigits;
    @XmlElementRef(name = "digitDiscardInstructionName", type = JAXBElement.class)
    protected JAXBElement<XFkType> digitDiscardInstructionName;
    // The urgency flag and the presentation bits that follow are plain Strings, written exactly as
    // set and omitted when null.
    protected String patternUrgency;
    @XmlElementRef(name = "routeFilterName", type = JAXBElement.class)
    protected JAXBElement<XFkType> routeFilterName;
    protected String callingLinePresentationBit;
    protected String callingNamePresentationBit;
    protected String connectedLinePresentationBit;
    protected String connectedNamePresentationBit;
    protected String releaseClause;
    protected String allowDeviceOverride;
    protected String provideOutsideDialtone;
    protected String callingPartyNumberingPlan;
    protected String callingPartyNumberType;
    // Nested wrapper rather than a bare reference, so the XML gets a destination element with a
    // gatewayName child; leaving this null drops the whole destination element.
    protected XRoutePattern.Destination destination;
    protected String authorizationCodeRequired;
    protected String authorizationLevelRequired;
    protected String clientCodeRequired;
    // Placed near the end of propOrder, so it is written after authorization and client code
    // settings and before routeClass.
    @XmlElementRef(name = "resourcePriorityNamespaceName", type = JAXBElement.class)
    protected JAXBElement<XFkType> resourcePriorityNamespaceName;
    protected String routeClass;

    public void setPattern(String value) {
        this.pattern = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setRoutePartitionName(JAXBElement<XFkType> value) {
        this.routePartitionName = value;
    }

    public void setCalledPartyTransformationMask(JAXBElement<String> value) {
        this.calledPartyTransformationMask = value;
    }

    public void setCallingPartyTransformationMask(JAXBElement<String> value) {
        this.callingPartyTransformationMask = value;
    }

    public void setCallingPartyPrefixDigits(JAXBElement<String> value) {
        this.callingPartyPrefixDigits = value;
    }

    public void setDigitDiscardInstructionName(JAXBElement<XFkType> value) {
        this.digitDiscardInstructionName = value;
    }

    public void setPatternUrgency(String value) {
        this.patternUrgency = value;
    }

    public void setRouteFilterName(JAXBElement<XFkType> value) {
        this.routeFilterName = value;
    }

    public void setCallingLinePresentationBit(String value) {
        this.callingLinePresentationBit = value;
    }

    public void setCallingNamePresentationBit(String value) {
        this.callingNamePresentationBit = value;
    }

    public void setConnectedLinePresentationBit(String value) {
        this.connectedLinePresentationBit = value;
    }

    public void setConnectedNamePresentationBit(String value) {
        this.connectedNamePresentationBit = value;
    }

    public void setReleaseClause(String value) {
        this.releaseClause = value;
    }

    public void setAllowDeviceOverride(String value) {
        this.allowDeviceOverride = value;
    }

    public void setProvideOutsideDialtone(String value) {
        this.provideOutsideDialtone = value;
    }

    public void setCallingPartyNumberingPlan(String value) {
        this.callingPartyNumberingPlan = value;
    }

    public void setCallingPartyNumberType(String value) {
        this.callingPartyNumberType = value;
    }

    // The caller creates the Destination and sets its gateway first; this setter only stores the
    // reference.
    public void setDestination(XRoutePattern.Destination value) {
        this.destination = value;
    }

    public void setAuthorizationCodeRequired(String value) {
        this.authorizationCodeRequired = value;
    }

    public void setAuthorizationLevelRequired(String value) {
        this.authorizationLevelRequired = value;
    }

    public void setClientCodeRequired(String value) {
        this.clientCodeRequired = value;
    }

    public void setResourcePriorityNamespaceName(JAXBElement<XFkType> value) {
        this.resourcePriorityNamespaceName = value;
    }

    public void setRouteClass(String value) {
        this.routeClass = value;
    }

    // Anonymous nested type whose single child is gatewayName. It exists so the gateway reference
    // appears one level down, inside destination.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"gatewayName"})
    public static class Destination {
        // A bare XFkType, so it can be present or omitted but not sent as nil.
        protected XFkType gatewayName;

        public void setGatewayName(XFkType value) {
            this.gatewayName = value;
        }
    }
}
