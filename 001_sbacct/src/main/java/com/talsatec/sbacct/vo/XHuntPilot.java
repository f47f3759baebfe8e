/*
 * JAXB-bound hunt pilot record that carries a pattern, routing masks and presentation flags, a
 * hunt list reference and three nested forwarding blocks. Fields are bound directly and marshalled
 * in the long propOrder sequence. A non-empty propOrder must list every mapped field, so a new
 * field also needs its name there or JAXB rejects the type. Optional elements that may be sent nil
 * are held as JAXBElement wrappers, while plain strings are simply left out when null. The three
 * nested classes are anonymous types, marked by an empty type name, that appear only inline under
 * their parent elements.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XHuntPilot", propOrder = {"pattern", "description", "routePartitionName", "blockEnable", "calledPartyTransformationMask", "callingPartyTransformationMask", "useCallingPartyPhoneMask", "callingPartyPrefixDigits", "digitDiscardInstructionName", "routeFilterName", "callingLinePresentationBit", "callingNamePresentationBit", "connectedLinePresentationBit", "connectedNamePresentationBit", "patternPrecedence", "provideOutsideDialtone", "patternUrgency", "callingPartyNumberingPlan", "callingPartyNumberType", "calledPartyNumberingPlan", "calledPartyNumberType", "huntListName", "parkMonForwardNoRetrieve", "alertingName", "asciiAlertingName", "e164Mask", "forwardHuntNoAnswer", "forwardHuntBusy"})
public class XHuntPilot {
    // The pattern is a plain string, and a null value leaves the element out entirely.
    protected String pattern;
    protected String description;
    // The partition sits in a JAXBElement so the pilot can be sent with an explicit nil partition,
    // which differs from having no partition element at all.
    @XmlElementRef(name = "routePartitionName", type = JAXBElement.class)
    protected JAXBElement<XFkType> routePartitionName;
    protected String blockEnable;
    // Both transformation masks are JAXBElement<String>, so an empty or nil mask can be sent on
    // purpose, while a null field omits the mask.
    @XmlElementRef(name = "calledPartyTransformationMask", type = JAXBElement.class)
    protected JAXBElement<String> calledPartyTransformationMask;
    @XmlElementRef(name = "callingPartyTransformationMask", type = JAXBElement.class)
    protected JAXBElement<String> callingPartyTransformationMask;
    protected String useCallingPartyPhoneMask;
    // The prefix digits, digit discard instruction and route filter follow the same wrapper
    // pattern: a null field omits the element, and a wrapped nil sends it empty.
    @XmlElementRef(name = "callingPartyPrefixDigits", type = JAXBElement.class)
    protected JAXBElement<String> callingPartyPrefixDigits;
    @XmlElementRef(name = "digitDiscardInstructionName", type = JAXBElement.class)
    protected JAXBElement<XFkType> digitDiscardInstructionName;
    @XmlElementRef(name = "routeFilterName", type = JAXBElement.class)
    protected JAXBElement<XFkType> routeFilterName;
    // The presentation bits and the precedence, urgency, numbering plan and number type fields
    // below are plain strings written as given. This class checks none of them against a set of
    // allowed values.
    protected String callingLinePresentationBit;
    protected String callingNamePresentationBit;
    protected String connectedLinePresentationBit;
    protected String connectedNamePresentationBit;
    protected String patternPrecedence;
    protected String provideOutsideDialtone;
    protected String patternUrgency;
    protected String callingPartyNumberingPlan;
    protected String callingPartyNumberType;
    protected String calledPartyNumberingPlan;
    protected String calledPartyNumberType;
    // Unlike the optional references above, the hunt list is a bare XFkType, so it cannot be sent
    // as nil; a null value just omits the element.
    protected XFkType huntListName;
    // If this is null the whole parkMonForwardNoRetrieve block is left out, together with its
    // inner elements.
    protected XHuntPilot.ParkMonForwardNoRetrieve parkMonForwardNoRetrieve;
    // alertingName and asciiAlertingName are independent fields, and neither setter fills the
    // other.
    protected String alertingName;
    protected String asciiAlertingName;
    @XmlElementRef(name = "e164Mask", type = JAXBElement.class)
    protected JAXBElement<String> e164Mask;
    // The no-answer and busy forwarding blocks are separate objects, so a setting made on one is
    // not carried over to the other.
    protected XHuntPilot.ForwardHuntNoAnswer forwardHuntNoAnswer;
    protected XHuntPilot.ForwardHuntBusy forwardHuntBusy;

    public void setPattern(String value) {
        this.pattern = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setRoutePartitionName(JAXBElement<XFkType> value) {
        this.routePartitionName = value;
    }

    public void setBlockEnable(String value) {
        this.blockEnable = value;
    }

    public void setCalledPartyTransformationMask(JAXBElement<String> value) {
        this.calledPartyTransformationMask = value;
    }

    public void setCallingPartyTransformationMask(JAXBElement<String> value) {
        this.callingPartyTransformationMask = value;
    }

    public void setUseCallingPartyPhoneMask(String value) {
        this.useCallingPartyPhoneMask = value;
    }

    public void setCallingPartyPrefixDigits(JAXBElement<String> value) {
        this.callingPartyPrefixDigits = value;
    }

    public void setDigitDiscardInstructionName(JAXBElement<XFkType> value) {
        this.digitDiscardInstructionName = value;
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

    public void setPatternPrecedence(String value) {
        this.patternPrecedence = value;
    }

    public void setProvideOutsideDialtone(String value) {
        this.provideOutsideDialtone = value;
    }

    public void setPatternUrgency(String value) {
        this.patternUrgency = value;
    }

    public void setCallingPartyNumberingPlan(String value) {
        this.callingPartyNumberingPlan = value;
    }

    public void setCallingPartyNumberType(String value) {
        this.callingPartyNumberType = value;
    }

    public void setCalledPartyNumberingPlan(String value) {
        this.calledPartyNumberingPlan = value;
    }

    public void setCalledPartyNumberType(String value) {
        this.calledPartyNumberType = value;
    }

    public void setHuntListName(XFkType value) {
        this.huntListName = value;
    }

    public void setParkMonForwardNoRetrieve(XHuntPilot.ParkMonForwardNoRetrieve value) {
        this.parkMonForwardNoRetrieve = value;
    }

    public void setAlertingName(String value) {
        this.alertingName = value;
    }

    public void setAsciiAlertingName(String value) {
        this.asciiAlertingName = value;
    }

    public void setE164Mask(JAXBElement<String> value) {
        this.e164Mask = value;
    }

    public void setForwardHuntNoAnswer(XHuntPilot.ForwardHuntNoAnswer value) {
        this.forwardHuntNoAnswer = value;
    }

    public void setForwardHuntBusy(XHuntPilot.ForwardHuntBusy value) {
        this.forwardHuntBusy = value;
    }

    // Inline type that writes the calling search space before the destination, which is the
    // reverse of the order used by the two forwarding classes below.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"callingSearchSpaceName", "destination"})
    public static class ParkMonForwardNoRetrieve {
        // Both children are wrapped, so each can be left out or sent nil independently of the
        // other.
        @XmlElementRef(name = "callingSearchSpaceName", type = JAXBElement.class)
        protected JAXBElement<XFkType> callingSearchSpaceName;
        @XmlElementRef(name = "destination", type = JAXBElement.class)
        protected JAXBElement<String> destination;

        public void setCallingSearchSpaceName(JAXBElement<XFkType> value) {
            this.callingSearchSpaceName = value;
        }

        public void setDestination(JAXBElement<String> value) {
            this.destination = value;
        }
    }

    // Forwarding settings for the no-answer case. It has the same shape as ForwardHuntBusy but is
    // a distinct class, so each maps to its own inline element and must be filled separately.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"usePersonalPreferences", "destination", "callingSearchSpaceName"})
    public static class ForwardHuntNoAnswer {
        // Plain string flag, written ahead of destination and left out when null.
        protected String usePersonalPreferences;
        @XmlElementRef(name = "destination", type = JAXBElement.class)
        protected JAXBElement<String> destination;
        @XmlElementRef(name = "callingSearchSpaceName", type = JAXBElement.class)
        protected JAXBElement<XFkType> callingSearchSpaceName;

        public void setUsePersonalPreferences(String value) {
            this.usePersonalPreferences = value;
        }

        public void setDestination(JAXBElement<String> value) {
            this.destination = value;
        }

        public void setCallingSearchSpaceName(JAXBElement<XFkType> value) {
            this.callingSearchSpaceName = value;
        }
    }

    // Forwarding settings for the busy case, with the element order usePersonalPreferences,
    // destination, callingSearchSpaceName.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"usePersonalPreferences", "destination", "callingSearchSpaceName"})
    public static class ForwardHuntBusy {
        protected String usePersonalPreferences;
        @XmlElementRef(name = "destination", type = JAXBElement.class)
        protected JAXBElement<String> destination;
        @XmlElementRef(name = "callingSearchSpaceName", type = JAXBElement.class)
        protected JAXBElement<XFkType> callingSearchSpaceName;

        public void setUsePersonalPreferences(String value) {
            this.usePersonalPreferences = value;
        }

        public void setDestination(JAXBElement<String> value) {
            this.destination = value;
        }

        public void setCallingSearchSpaceName(JAXBElement<XFkType> value) {
            this.callingSearchSpaceName = value;
        }
    }
}
