/*
 * Carries the data of a request that updates a device pool, for JAXB to marshal into XML by
 * reading its fields in the long propOrder sequence. The pool is picked by name, and newName, when
 * set, carries the name it should take. Fields come in three kinds: plain strings, bare XFkType
 * references, and JAXBElement wrappers, which also let a caller send an explicit nil instead of
 * only setting or omitting a value. Every setter just stores the value, and nothing here checks,
 * copies or combines fields. This class declares no sequence attribute.
 */
package com.talsatec.sbacct.vo;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateDevicePoolReq", propOrder = {"name", "newName", "autoSearchSpaceName", "dateTimeSettingName", "callManagerGroupName", "mediaResourceListName", "networkLocale", "automatedAlternateRoutingCssName", "connectionMonitorDuration", "locationName", "mobilityCssName", "physicalLocationName", "deviceMobilityGroupName", "revertPriority", "singleButtonBarge", "joinAcrossLines", "cgpnTransformationCssName", "cdpnTransformationCssName", "geoLocationName", "geoLocationFilterName", "callingPartyNationalPrefix", "callingPartyInternationalPrefix", "callingPartyUnknownPrefix", "callingPartySubscriberPrefix", "adjunctCallingSearchSpace", "callingPartyNationalStripDigits", "callingPartyInternationalStripDigits", "callingPartyUnknownStripDigits", "callingPartySubscriberStripDigits", "callingPartyNationalTransformationCssName", "callingPartyInternationalTransformationCssName", "callingPartyUnknownTransformationCssName", "callingPartySubscriberTransformationCssName", "calledPartyNationalPrefix", "calledPartyInternationalPrefix", "calledPartyUnknownPrefix", "calledPartySubscriberPrefix", "calledPartyNationalStripDigits", "calledPartyInternationalStripDigits", "calledPartyUnknownStripDigits", "calledPartySubscriberStripDigits", "calledPartyNationalTransformationCssName", "calledPartyInternationalTransformationCssName", "calledPartyUnknownTransformationCssName", "calledPartySubscriberTransformationCssName", "imeEnrolledPatternGroupName", "cntdPnTransformationCssName", "regionName", "srstName", "localRouteGroupName"})
public class UpdateDevicePoolReq {
    // Identifies the pool to update. A null name is simply omitted from the XML, so it is up to
    // the caller to make sure it is present.
    protected String name;
    // Set only to rename the pool; left null, no newName element is written.
    protected String newName;
    // Wrapped so that null omits the element, a JAXBElement marked nil writes xsi:nil, and one
    // holding a value writes that reference. As with each XmlElementRef field, the name must match
    // a registered element declaration.
    @XmlElementRef(name = "autoSearchSpaceName", type = JAXBElement.class)
    protected JAXBElement<XFkType> autoSearchSpaceName;
    // Bare XFkType fields, unlike the wrapped ones, can only be written or left out; they have no
    // way to send an explicit nil.
    protected XFkType dateTimeSettingName;
    protected XFkType callManagerGroupName;
    @XmlElementRef(name = "mediaResourceListName", type = JAXBElement.class)
    protected JAXBElement<XFkType> mediaResourceListName;
    // A wrapped string, so an empty locale, an explicit nil and an absent element all come out
    // differently.
    @XmlElementRef(name = "networkLocale", type = JAXBElement.class)
    protected JAXBElement<String> networkLocale;
    // Like the other wrapped references, this stays null until its setter is called, so by default
    // nothing is written for it.
    @XmlElementRef(name = "automatedAlternateRoutingCssName", type = JAXBElement.class)
    protected JAXBElement<XFkType> automatedAlternateRoutingCssName;
    // Held as a string, so any duration text goes out unchanged with no range check here.
    protected String connectionMonitorDuration;
    @XmlElementRef(name = "locationName", type = JAXBElement.class)
    protected JAXBElement<XFkType> locationName;
    @XmlElementRef(name = "mobilityCssName", type = JAXBElement.class)
    protected JAXBElement<XFkType> mobilityCssName;
    @XmlElementRef(name = "physicalLocationName", type = JAXBElement.class)
    protected JAXBElement<XFkType> physicalLocationName;
    @XmlElementRef(name = "deviceMobilityGroupName", type = JAXBElement.class)
    protected JAXBElement<XFkType> deviceMobilityGroupName;
    // These three are plain strings copied into the XML as given; no allowed-value check happens
    // in this class.
    protected String revertPriority;
    protected String singleButtonBarge;
    protected String joinAcrossLines;
    // The order of elements in the XML comes from propOrder, not from the order of field
    // declarations, so moving a field here without moving its propOrder entry does not change the
    // output.
    @XmlElementRef(name = "cgpnTransformationCssName", type = JAXBElement.class)
    protected JAXBElement<XFkType> cgpnTransformationCssName;
    @XmlElementRef(name = "cdpnTransformationCssName", type = JAXBElement.class)
    protected JAXBElement<XFkType> cdpnTransformationCssName;
    @XmlElementRef(name = "geoLocationName", type = JAXBElement.class)
    protected JAXBElement<XFkType> geoLocationName;
    @XmlElementRef(name = "geoLocationFilterName", type = JAXBElement.class)
    protected JAXBElement<XFkType> geoLocationFilterName;
    // The four calling-party prefixes are plain strings and so cannot be sent as nil, while the
    // matching strip-digit fields below are wrapped and can be.
    protected String callingPartyNationalPrefix;
    protected String callingPartyInternationalPrefix;
    protected String callingPartyUnknownPrefix;
    protected String callingPartySubscriberPrefix;
    // Listed in propOrder between the calling-party prefixes and the strip-digit fields, so it is
    // written between them in the XML.
    @XmlElementRef(name = "adjunctCallingSearchSpace", type = JAXBElement.class)
    protected JAXBElement<XFkType> adjunctCallingSearchSpace;
    // Digit counts are kept as strings inside JAXBElement, so a value such as 3 goes out as the
    // text 3 with no numeric parsing here.
    @XmlElementRef(name = "callingPartyNationalStripDigits", type = JAXBElement.class)
    protected JAXBElement<String> callingPartyNationalStripDigits;
    @XmlElementRef(name = "callingPartyInternationalStripDigits", type = JAXBElement.class)
    protected JAXBElement<String> callingPartyInternationalStripDigits;
    @XmlElementRef(name = "callingPartyUnknownStripDigits", type = JAXBElement.class)
    protected JAXBElement<String> callingPartyUnknownStripDigits;
    @XmlElementRef(name = "callingPartySubscriberStripDigits", type = JAXBElement.class)
    protected JAXBElement<String> callingPartySubscriberStripDigits;
    // The calling-party transformation references use the same wrapped form as the other optional
    // references, one for each number type: national, international, unknown and subscriber.
    @XmlElementRef(name = "callingPartyNationalTransformationCssName", type = JAXBElement.class)
    protected JAXBElement<XFkType> callingPartyNationalTransformationCssName;
    @XmlElementRef(name = "callingPartyInternationalTransformationCssName", type = JAXBElement.class)
    protected JAXBElement<XFkType> callingPartyInternationalTransformationCssName;
    @XmlElementRef(name = "callingPartyUnknownTransformationCssName", type = JAXBElement.class)
    protected JAXBElement<XFkType> callingPartyUnknownTransformationCssName;
    @XmlElementRef(name = "callingPartySubscriberTransformationCssName", type = JAXBElement.class)
    protected JAXBElement<XFkType> callingPartySubscriberTransformationCssName;
    // The called-party block mirrors the calling-party block field for field, and its propOrder
    // entries keep the same prefix, strip-digits, transformation order.
    protected String calledPartyNationalPrefix;
    protected String calledPartyInternationalPrefix;
    protected String calledPartyUnknownPrefix;
    protected String calledPartySubscriberPrefix;
    @XmlElementRef(name = "calledPartyNationalStripDigits", type = JAXBElement.class)
    protected JAXBElement<String> calledPartyNationalStripDigits;
    @XmlElementRef(name = "calledPartyInternationalStripDigits", type = JAXBElement.class)
    protected JAXBElement<String> calledPartyInternationalStripDigits;
    @XmlElementRef(name = "calledPartyUnknownStripDigits", type = JAXBElement.class)
    protected JAXBElement<String> calledPartyUnknownStripDigits;
    @XmlElementRef(name = "calledPartySubscriberStripDigits", type = JAXBElement.class)
    protected JAXBElement<String> calledPartySubscriberStripDigits;
    @XmlElementRef(name = "calledPartyNationalTransformationCssName", type = JAXBElement.class)
    protected JAXBElement<XFkType> calledPartyNationalTransformationCssName;
    @XmlElementRef(name = "calledPartyInternationalTransformationCssName", type = JAXBElement.class)
    protected JAXBElement<XFkType> calledPartyInternationalTransformationCssName;
    @XmlElementRef(name = "calledPartyUnknownTransformationCssName", type = JAXBElement.class)
    protected JAXBElement<XFkType> calledPartyUnknownTransformationCssName;
    @XmlElementRef(name = "calledPartySubscriberTransformationCssName", type = JAXBElement.class)
    protected JAXBElement<XFkType> calledPartySubscriberTransformationCssName;
    @XmlElementRef(name = "imeEnrolledPatternGroupName", type = JAXBElement.class)
    protected JAXBElement<XFkType> imeEnrolledPatternGroupName;
    @XmlElementRef(name = "cntdPnTransformationCssName", type = JAXBElement.class)
    protected JAXBElement<XFkType> cntdPnTransformationCssName;
    // regionName and srstName are bare references, so like dateTimeSettingName and
    // callManagerGroupName they can be set or omitted but not sent as nil.
    protected XFkType regionName;
    protected XFkType srstName;
    // Last in propOrder, so it is written after every other child element.
    @XmlElementRef(name = "localRouteGroupName", type = JAXBElement.class)
    protected JAXBElement<XFkType> localRouteGroupName;

    // Setters store the given reference without copying, so a JAXBElement changed after it is set,
    // for example through setNil, is marshalled in its changed state.
    public void setName(String value) {
        this.name = value;
    }

    public void setNewName(String value) {
        this.newName = value;
    }

    // Passing null here removes the element from the output; to send an explicit nil, pass a
    // JAXBElement whose nil flag is set instead.
    public void setAutoSearchSpaceName(JAXBElement<XFkType> value) {
        this.autoSearchSpaceName = value;
    }

    // Takes a bare reference, so null is the only way to leave the element out and there is no nil
    // form.
    public void setDateTimeSettingName(XFkType value) {
        this.dateTimeSettingName = value;
    }

    public void setCallManagerGroupName(XFkType value) {
        this.callManagerGroupName = value;
    }

    public void setMediaResourceListName(JAXBElement<XFkType> value) {
        this.mediaResourceListName = value;
    }

    public void setNetworkLocale(JAXBElement<String> value) {
        this.networkLocale = value;
    }

    public void setAutomatedAlternateRoutingCssName(JAXBElement<XFkType> value) {
        this.automatedAlternateRoutingCssName = value;
    }

    public void setConnectionMonitorDuration(String value) {
        this.connectionMonitorDuration = value;
    }

    public void setLocationName(JAXBElement<XFkType> value) {
        this.locationName = value;
    }

    public void setMobilityCssName(JAXBElement<XFkType> value) {
        this.mobilityCssName = value;
    }

    public void setPhysicalLocationName(JAXBElement<XFkType> value) {
        this.physicalLocationName = value;
    }

    public void setDeviceMobilityGroupName(JAXBElement<XFkType> value) {
        this.deviceMobilityGroupName = value;
    }

    public void setRevertPriority(String value) {
        this.revertPriority = value;
    }

    public void setSingleButtonBarge(String value) {
        this.singleButtonBarge = value;
    }

    public void setJoinAcrossLines(String value) {
        this.joinAcrossLines = value;
    }

    public void setCgpnTransformationCssName(JAXBElement<XFkType> value) {
        this.cgpnTransformationCssName = value;
    }

    public void setCdpnTransformationCssName(JAXBElement<XFkType> value) {
        this.cdpnTransformationCssName = value;
    }

    public void setGeoLocationName(JAXBElement<XFkType> value) {
        this.geoLocationName = value;
    }

    public void setGeoLocationFilterName(JAXBElement<XFkType> value) {
        this.geoLocationFilterName = value;
    }

    // Each prefix setter stores its string as is; passing null replaces a value set earlier, so
    // the element is dropped.
    public void setCallingPartyNationalPrefix(String value) {
        this.callingPartyNationalPrefix = value;
    }

    public void setCallingPartyInternationalPrefix(String value) {
        this.callingPartyInternationalPrefix = value;
    }

    public void setCallingPartyUnknownPrefix(String value) {
        this.callingPartyUnknownPrefix = value;
    }

    public void setCallingPartySubscriberPrefix(String value) {
        this.callingPartySubscriberPrefix = value;
    }

    public void setAdjunctCallingSearchSpace(JAXBElement<XFkType> value) {
        this.adjunctCallingSearchSpace = value;
    }

    // Each strip-digit setter replaces the previous wrapper. Reusing one JAXBElement instance for
    // several fields makes them share its value and nil flag.
    public void setCallingPartyNationalStripDigits(JAXBElement<String> value) {
        this.callingPartyNationalStripDigits = value;
    }

    public void setCallingPartyInternationalStripDigits(JAXBElement<String> value) {
        this.callingPartyInternationalStripDigits = value;
    }

    public void setCallingPartyUnknownStripDigits(JAXBElement<String> value) {
        this.callingPartyUnknownStripDigits = value;
    }

    public void setCallingPartySubscriberStripDigits(JAXBElement<String> value) {
        this.callingPartySubscriberStripDigits = value;
    }

    public void setCallingPartyNationalTransformationCssName(JAXBElement<XFkType> value) {
        this.callingPartyNationalTransformationCssName = value;
    }

    public void setCallingPartyInternationalTransformationCssName(JAXBElement<XFkType> value) {
        this.callingPartyInternationalTransformationCssName = value;
    }

    public void setCallingPartyUnknownTransformationCssName(JAXBElement<XFkType> value) {
        this.callingPartyUnknownTransformationCssName = value;
    }

    public void setCallingPartySubscriberTransformationCssName(JAXBElement<XFkType> value) {
        this.callingPartySubscriberTransformationCssName = value;
    }

    // The called-party setters mirror the calling-party ones; a value set on one side does not
    // fill the other.
    public void setCalledPartyNationalPrefix(String value) {
        this.calledPartyNationalPrefix = value;
    }

    public void setCalledPartyInternationalPrefix(String value) {
        this.calledPartyInternationalPrefix = value;
    }

    public void setCalledPartyUnknownPrefix(String value) {
        this.calledPartyUnknownPrefix = value;
    }

    public void setCalledPartySubscriberPrefix(String value) {
        this.calledPartySubscriberPrefix = value;
    }

    public void setCalledPartyNationalStripDigits(JAXBElement<String> value) {
        this.calledPartyNationalStripDigits = value;
    }

    public void setCalledPartyInternationalStripDigits(JAXBElement<String> value) {
        this.calledPartyInternationalStripDigits = value;
    }

    public void setCalledPartyUnknownStripDigits(JAXBElement<String> value) {
        this.calledPartyUnknownStripDigits = value;
    }

    public void setCalledPartySubscriberStripDigits(JAXBElement<String> value) {
        this.calledPartySubscriberStripDigits = value;
    }

    // Each called-party transformation setter covers one number type; setting the national one
    // leaves the others as they were.
    public void setCalledPartyNationalTransformationCssName(JAXBElement<XFkType> value) {
        this.calledPartyNationalTransformationCssName = value;
    }

    public void setCalledPartyInternationalTransformationCssName(JAXBElement<XFkType> value) {
        this.calledPartyInternationalTransformationCssName = value;
    }

    public void setCalledPartyUnknownTransformationCssName(JAXBElement<XFkType> value) {
        this.calledPartyUnknownTransformationCssName = value;
    }

    public void setCalledPartySubscriberTransformationCssName(JAXBElement<XFkType> value) {
        this.calledPartySubscriberTransformationCssName = value;
    }

    public void setImeEnrolledPatternGroupName(JAXBElement<XFkType> value) {
        this.imeEnrolledPatternGroupName = value;
    }

    public void setCntdPnTransformationCssName(JAXBElement<XFkType> value) {
        this.cntdPnTransformationCssName = value;
    }

    public void setRegionName(XFkType value) {
        this.regionName = value;
    }

    public void setSrstName(XFkType value) {
        this.srstName = value;
    }

    // Passing null leaves the final element out of the request.
    public void setLocalRouteGroupName(JAXBElement<XFkType> value) {
        this.localRouteGroupName = value;
    }
}
