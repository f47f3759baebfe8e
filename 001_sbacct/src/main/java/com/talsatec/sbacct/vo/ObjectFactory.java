/*
 * Registers, through @XmlRegistry and @XmlElementDecl, the element names that JAXB uses for the
 * request and child classes of this package. The addXxx and updateXxx methods give each request
 * class a global root name in the AXL namespace with a null scope, so a marshaller can write that
 * request object as a document root and an unmarshaller can map the root tag back to its class.
 * The later methods build unqualified child elements scoped to an owner class, which lets one
 * local name such as devicePoolName or callingSearchSpaceName belong to several owners with
 * separate declarations. Each method passes its argument unchanged into a new JAXBElement and
 * checks nothing.
 */
package com.talsatec.sbacct.vo;

import java.math.BigInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * The AXL request elements (addXxx/updateXxx in the AXL namespace) and the optional child elements
 * that the request classes hold as JAXBElement, each declared in the scope of its owner class.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Namespace of all 42 root declarations below; each uses it in both the annotation and the
     * QName, so the registered name and the written name cannot drift apart, while child
     * declarations use no namespace at all.
     */
    private final static String AXL = "http://www.cisco.com/AXL/API/8.5";

    /**
     * Global root for addCallManagerGroup; the name literal appears twice, in the annotation,
     * which tells an unmarshaller what to recognise, and in the QName, which is what gets written,
     * so the two must stay equal.
     */
    @XmlElementDecl(namespace = AXL, name = "addCallManagerGroup")
    public JAXBElement<AddCallManagerGroupReq> createAddCallManagerGroup(AddCallManagerGroupReq value) {
        // The null scope makes the declaration global, and because the declared type is
        // AddCallManagerGroupReq, a value of a subclass would be written with an xsi:type
        // attribute.
        return new JAXBElement<>(new QName(AXL, "addCallManagerGroup"), AddCallManagerGroupReq.class, null, value);
    }

    /**
     * addConferenceBridge root; its XConferenceBridge payload gets four scoped child declarations
     * further down: commonDeviceConfigName, devicePoolName, loadInformation and
     * securityProfileName.
     */
    @XmlElementDecl(namespace = AXL, name = "addConferenceBridge")
    public JAXBElement<AddConferenceBridgeReq> createAddConferenceBridge(AddConferenceBridgeReq value) {
        // A null value is accepted, since JAXBElement only rejects a null name or declared type;
        // isNil() then reports true.
        return new JAXBElement<>(new QName(AXL, "addConferenceBridge"), AddConferenceBridgeReq.class, null, value);
    }

    /**
     * addCss root for AddCssReq; updateCss below shares the namespace but maps to its own class,
     * UpdateCssReq, so the tag alone selects the class on reading.
     */
    @XmlElementDecl(namespace = AXL, name = "addCss")
    public JAXBElement<AddCssReq> createAddCss(AddCssReq value) {
        return new JAXBElement<>(new QName(AXL, "addCss"), AddCssReq.class, null, value);
    }

    /**
     * addDateTimeGroup root; the selectionOrder child of XDateTimeGroupNtpReference comes from a
     * separate scoped declaration after the root names.
     */
    @XmlElementDecl(namespace = AXL, name = "addDateTimeGroup")
    public JAXBElement<AddDateTimeGroupReq> createAddDateTimeGroup(AddDateTimeGroupReq value) {
        return new JAXBElement<>(new QName(AXL, "addDateTimeGroup"), AddDateTimeGroupReq.class, null, value);
    }

    /**
     * addDeviceMobility root; AddDeviceMobilityReq has no sequence field, so the element built
     * here carries only its deviceMobility child.
     */
    @XmlElementDecl(namespace = AXL, name = "addDeviceMobility")
    public JAXBElement<AddDeviceMobilityReq> createAddDeviceMobility(AddDeviceMobilityReq value) {
        return new JAXBElement<>(new QName(AXL, "addDeviceMobility"), AddDeviceMobilityReq.class, null, value);
    }

    /**
     * addDeviceMobilityGroup root; JAXB matches registry declarations by name and scope, so their
     * order in this class has no effect.
     */
    @XmlElementDecl(namespace = AXL, name = "addDeviceMobilityGroup")
    public JAXBElement<AddDeviceMobilityGroupReq> createAddDeviceMobilityGroup(AddDeviceMobilityGroupReq value) {
        return new JAXBElement<>(new QName(AXL, "addDeviceMobilityGroup"), AddDeviceMobilityGroupReq.class, null, value);
    }

    /**
     * addDevicePool root; the XDevicePool inside resolves its 32 optional children through the
     * XDevicePool-scoped declarations further down.
     */
    @XmlElementDecl(namespace = AXL, name = "addDevicePool")
    public JAXBElement<AddDevicePoolReq> createAddDevicePool(AddDevicePoolReq value) {
        return new JAXBElement<>(new QName(AXL, "addDevicePool"), AddDevicePoolReq.class, null, value);
    }

    /**
     * addGateway root; the callManagerGroupName and product children of XGateway are declared
     * below under XGateway scope.
     */
    @XmlElementDecl(namespace = AXL, name = "addGateway")
    public JAXBElement<AddGatewayReq> createAddGateway(AddGatewayReq value) {
        return new JAXBElement<>(new QName(AXL, "addGateway"), AddGatewayReq.class, null, value);
    }

    /**
     * addHuntList root; XHuntList shares the callManagerGroupName local name with XGateway and
     * XRouteList, kept apart by scope.
     */
    @XmlElementDecl(namespace = AXL, name = "addHuntList")
    public JAXBElement<AddHuntListReq> createAddHuntList(AddHuntListReq value) {
        return new JAXBElement<>(new QName(AXL, "addHuntList"), AddHuntListReq.class, null, value);
    }

    /**
     * addHuntPilot root; 13 child declarations below belong to this payload: seven on XHuntPilot
     * itself and two on each of its three nested forward classes.
     */
    @XmlElementDecl(namespace = AXL, name = "addHuntPilot")
    public JAXBElement<AddHuntPilotReq> createAddHuntPilot(AddHuntPilotReq value) {
        return new JAXBElement<>(new QName(AXL, "addHuntPilot"), AddHuntPilotReq.class, null, value);
    }

    /**
     * addIpPhoneServices root; serviceDescription, serviceUrl and secureServiceUrl of
     * XIpPhoneServices are String children declared below.
     */
    @XmlElementDecl(namespace = AXL, name = "addIpPhoneServices")
    public JAXBElement<AddIpPhoneServicesReq> createAddIpPhoneServices(AddIpPhoneServicesReq value) {
        return new JAXBElement<>(new QName(AXL, "addIpPhoneServices"), AddIpPhoneServicesReq.class, null, value);
    }

    /**
     * addLdapDirectory root; like addDeviceMobility, its request class has no sequence attribute.
     */
    @XmlElementDecl(namespace = AXL, name = "addLdapDirectory")
    public JAXBElement<AddLdapDirectoryReq> createAddLdapDirectory(AddLdapDirectoryReq value) {
        return new JAXBElement<>(new QName(AXL, "addLdapDirectory"), AddLdapDirectoryReq.class, null, value);
    }

    /**
     * addLdapFilter root; XLdapDirectory's own ldapFilter child, declared below as XFkType, is a
     * different element from this root and its XLdapFilter payload.
     */
    @XmlElementDecl(namespace = AXL, name = "addLdapFilter")
    public JAXBElement<AddLdapFilterReq> createAddLdapFilter(AddLdapFilterReq value) {
        return new JAXBElement<>(new QName(AXL, "addLdapFilter"), AddLdapFilterReq.class, null, value);
    }

    /**
     * addLineGroup root; the lineGroupName child of XHuntListMember, declared below, is a separate
     * XFkType element.
     */
    @XmlElementDecl(namespace = AXL, name = "addLineGroup")
    public JAXBElement<AddLineGroupReq> createAddLineGroup(AddLineGroupReq value) {
        return new JAXBElement<>(new QName(AXL, "addLineGroup"), AddLineGroupReq.class, null, value);
    }

    /**
     * addLocation root, with updateLocation and UpdateLocationReq as its counterpart among the
     * update roots.
     */
    @XmlElementDecl(namespace = AXL, name = "addLocation")
    public JAXBElement<AddLocationReq> createAddLocation(AddLocationReq value) {
        return new JAXBElement<>(new QName(AXL, "addLocation"), AddLocationReq.class, null, value);
    }

    /**
     * addMediaResourceGroup root; no declaration in this class is scoped to XMediaResourceGroup.
     */
    @XmlElementDecl(namespace = AXL, name = "addMediaResourceGroup")
    public JAXBElement<AddMediaResourceGroupReq> createAddMediaResourceGroup(AddMediaResourceGroupReq value) {
        return new JAXBElement<>(new QName(AXL, "addMediaResourceGroup"), AddMediaResourceGroupReq.class, null, value);
    }

    /**
     * addMediaResourceList root; XDevicePool, UpdateDevicePoolReq and XSipTrunk each have a
     * mediaResourceListName child declared below under their own scope.
     */
    @XmlElementDecl(namespace = AXL, name = "addMediaResourceList")
    public JAXBElement<AddMediaResourceListReq> createAddMediaResourceList(AddMediaResourceListReq value) {
        return new JAXBElement<>(new QName(AXL, "addMediaResourceList"), AddMediaResourceListReq.class, null, value);
    }

    /**
     * addMessageWaiting root; XMessageWaiting's callingSearchSpaceName and routePartitionName are
     * scoped to it further down.
     */
    @XmlElementDecl(namespace = AXL, name = "addMessageWaiting")
    public JAXBElement<AddMessageWaitingReq> createAddMessageWaiting(AddMessageWaitingReq value) {
        return new JAXBElement<>(new QName(AXL, "addMessageWaiting"), AddMessageWaitingReq.class, null, value);
    }

    /**
     * addPhoneNtp root; no declaration in this class is scoped to XPhoneNtp.
     */
    @XmlElementDecl(namespace = AXL, name = "addPhoneNtp")
    public JAXBElement<AddPhoneNtpReq> createAddPhoneNtp(AddPhoneNtpReq value) {
        return new JAXBElement<>(new QName(AXL, "addPhoneNtp"), AddPhoneNtpReq.class, null, value);
    }

    /**
     * addPhysicalLocation root; the physicalLocationName children of UpdateDevicePoolReq and
     * XDevicePool are separate XFkType elements, not this one.
     */
    @XmlElementDecl(namespace = AXL, name = "addPhysicalLocation")
    public JAXBElement<AddPhysicalLocationReq> createAddPhysicalLocation(AddPhysicalLocationReq value) {
        return new JAXBElement<>(new QName(AXL, "addPhysicalLocation"), AddPhysicalLocationReq.class, null, value);
    }

    /**
     * addRegion root, paired with updateRegion below, which carries an UpdateRegionReq instead.
     */
    @XmlElementDecl(namespace = AXL, name = "addRegion")
    public JAXBElement<AddRegionReq> createAddRegion(AddRegionReq value) {
        return new JAXBElement<>(new QName(AXL, "addRegion"), AddRegionReq.class, null, value);
    }

    /**
     * addRouteGroup root; the routeGroupName child of XRouteListMember is declared below with
     * XRouteListMember scope.
     */
    @XmlElementDecl(namespace = AXL, name = "addRouteGroup")
    public JAXBElement<AddRouteGroupReq> createAddRouteGroup(AddRouteGroupReq value) {
        return new JAXBElement<>(new QName(AXL, "addRouteGroup"), AddRouteGroupReq.class, null, value);
    }

    /**
     * addRouteList root; XRouteList has one scoped child below and its member type
     * XRouteListMember has five.
     */
    @XmlElementDecl(namespace = AXL, name = "addRouteList")
    public JAXBElement<AddRouteListReq> createAddRouteList(AddRouteListReq value) {
        return new JAXBElement<>(new QName(AXL, "addRouteList"), AddRouteListReq.class, null, value);
    }

    /**
     * addRoutePartition root; XRoutePartition's only scoped child in this class is
     * timeScheduleIdName.
     */
    @XmlElementDecl(namespace = AXL, name = "addRoutePartition")
    public JAXBElement<AddRoutePartitionReq> createAddRoutePartition(AddRoutePartitionReq value) {
        return new JAXBElement<>(new QName(AXL, "addRoutePartition"), AddRoutePartitionReq.class, null, value);
    }

    /**
     * addRoutePattern root; XRoutePattern owns seven scoped children below, four XFkType and three
     * String.
     */
    @XmlElementDecl(namespace = AXL, name = "addRoutePattern")
    public JAXBElement<AddRoutePatternReq> createAddRoutePattern(AddRoutePatternReq value) {
        return new JAXBElement<>(new QName(AXL, "addRoutePattern"), AddRoutePatternReq.class, null, value);
    }

    /**
     * addSipTrunk root; XSipTrunk owns 22 scoped children below, one typed BigInteger and one
     * typed XSipTrunk.SigDigits, the rest String or XFkType.
     */
    @XmlElementDecl(namespace = AXL, name = "addSipTrunk")
    public JAXBElement<AddSipTrunkReq> createAddSipTrunk(AddSipTrunkReq value) {
        return new JAXBElement<>(new QName(AXL, "addSipTrunk"), AddSipTrunkReq.class, null, value);
    }

    /**
     * addSrst root; no declaration in this class is scoped to XSrst.
     */
    @XmlElementDecl(namespace = AXL, name = "addSrst")
    public JAXBElement<AddSrstReq> createAddSrst(AddSrstReq value) {
        return new JAXBElement<>(new QName(AXL, "addSrst"), AddSrstReq.class, null, value);
    }

    /**
     * addTransPattern root; XTransPattern owns three scoped children below:
     * callingSearchSpaceName, prefixDigitsOut and routePartitionName.
     */
    @XmlElementDecl(namespace = AXL, name = "addTransPattern")
    public JAXBElement<AddTransPatternReq> createAddTransPattern(AddTransPatternReq value) {
        return new JAXBElement<>(new QName(AXL, "addTransPattern"), AddTransPatternReq.class, null, value);
    }

    /**
     * addVoiceMailPilot root; XVoiceMailPilot and XVmPilot each declare cssName and dirn below,
     * each pair under its own scope.
     */
    @XmlElementDecl(namespace = AXL, name = "addVoiceMailPilot")
    public JAXBElement<AddVoiceMailPilotReq> createAddVoiceMailPilot(AddVoiceMailPilotReq value) {
        return new JAXBElement<>(new QName(AXL, "addVoiceMailPilot"), AddVoiceMailPilotReq.class, null, value);
    }

    /**
     * addVoiceMailPort root, last of the 30 add roots; XVoiceMailPort's partition child below is
     * named routePartition, not routePartitionName as on the other owners.
     */
    @XmlElementDecl(namespace = AXL, name = "addVoiceMailPort")
    public JAXBElement<AddVoiceMailPortReq> createAddVoiceMailPort(AddVoiceMailPortReq value) {
        return new JAXBElement<>(new QName(AXL, "addVoiceMailPort"), AddVoiceMailPortReq.class, null, value);
    }

    /**
     * updateCallManager root; its nested AutoRegistration class is the scope of the e164Mask and
     * routePartitionName declarations that follow the roots.
     */
    @XmlElementDecl(namespace = AXL, name = "updateCallManager")
    public JAXBElement<UpdateCallManagerReq> createUpdateCallManager(UpdateCallManagerReq value) {
        return new JAXBElement<>(new QName(AXL, "updateCallManager"), UpdateCallManagerReq.class, null, value);
    }

    /**
     * updateCallManagerGroup root, told apart from addCallManagerGroup by local name and by
     * request class.
     */
    @XmlElementDecl(namespace = AXL, name = "updateCallManagerGroup")
    public JAXBElement<UpdateCallManagerGroupReq> createUpdateCallManagerGroup(UpdateCallManagerGroupReq value) {
        return new JAXBElement<>(new QName(AXL, "updateCallManagerGroup"), UpdateCallManagerGroupReq.class, null, value);
    }

    /**
     * updateCss root; because both addCss and updateCss are registered, one JAXBContext over this
     * class can read either, each into its own class.
     */
    @XmlElementDecl(namespace = AXL, name = "updateCss")
    public JAXBElement<UpdateCssReq> createUpdateCss(UpdateCssReq value) {
        return new JAXBElement<>(new QName(AXL, "updateCss"), UpdateCssReq.class, null, value);
    }

    /**
     * updateDateTimeGroup root for UpdateDateTimeGroupReq; no child declaration here is scoped to
     * that class.
     */
    @XmlElementDecl(namespace = AXL, name = "updateDateTimeGroup")
    public JAXBElement<UpdateDateTimeGroupReq> createUpdateDateTimeGroup(UpdateDateTimeGroupReq value) {
        return new JAXBElement<>(new QName(AXL, "updateDateTimeGroup"), UpdateDateTimeGroupReq.class, null, value);
    }

    /**
     * updateDevicePool root; UpdateDevicePoolReq is the scope of the 32 declarations that start
     * after updateVoiceMailProfile.
     */
    @XmlElementDecl(namespace = AXL, name = "updateDevicePool")
    public JAXBElement<UpdateDevicePoolReq> createUpdateDevicePool(UpdateDevicePoolReq value) {
        return new JAXBElement<>(new QName(AXL, "updateDevicePool"), UpdateDevicePoolReq.class, null, value);
    }

    /**
     * updateLdapSystem root; its ldapServer child is a String declared below in
     * UpdateLdapSystemReq scope.
     */
    @XmlElementDecl(namespace = AXL, name = "updateLdapSystem")
    public JAXBElement<UpdateLdapSystemReq> createUpdateLdapSystem(UpdateLdapSystemReq value) {
        return new JAXBElement<>(new QName(AXL, "updateLdapSystem"), UpdateLdapSystemReq.class, null, value);
    }

    /**
     * updateLocation root for UpdateLocationReq, built with the same null scope as every other
     * root.
     */
    @XmlElementDecl(namespace = AXL, name = "updateLocation")
    public JAXBElement<UpdateLocationReq> createUpdateLocation(UpdateLocationReq value) {
        return new JAXBElement<>(new QName(AXL, "updateLocation"), UpdateLocationReq.class, null, value);
    }

    /**
     * updateRegion root; the QName and annotation both read "updateRegion", which is what keeps
     * writing and reading symmetric.
     */
    @XmlElementDecl(namespace = AXL, name = "updateRegion")
    public JAXBElement<UpdateRegionReq> createUpdateRegion(UpdateRegionReq value) {
        return new JAXBElement<>(new QName(AXL, "updateRegion"), UpdateRegionReq.class, null, value);
    }

    /**
     * updateRouteGroup root for UpdateRouteGroupReq; declared type and value class are the same,
     * so no xsi:type is added.
     */
    @XmlElementDecl(namespace = AXL, name = "updateRouteGroup")
    public JAXBElement<UpdateRouteGroupReq> createUpdateRouteGroup(UpdateRouteGroupReq value) {
        return new JAXBElement<>(new QName(AXL, "updateRouteGroup"), UpdateRouteGroupReq.class, null, value);
    }

    /**
     * updateRouteList root; it has no scoped children in this class, unlike XRouteList, whose
     * callManagerGroupName is declared below.
     */
    @XmlElementDecl(namespace = AXL, name = "updateRouteList")
    public JAXBElement<UpdateRouteListReq> createUpdateRouteList(UpdateRouteListReq value) {
        return new JAXBElement<>(new QName(AXL, "updateRouteList"), UpdateRouteListReq.class, null, value);
    }

    /**
     * updateServiceParameter root; its value child, declared below, is a String, so any setting is
     * sent as text without a type check here.
     */
    @XmlElementDecl(namespace = AXL, name = "updateServiceParameter")
    public JAXBElement<UpdateServiceParameterReq> createUpdateServiceParameter(UpdateServiceParameterReq value) {
        return new JAXBElement<>(new QName(AXL, "updateServiceParameter"), UpdateServiceParameterReq.class, null, value);
    }

    /**
     * updateVoiceMailProfile root, last of the 42 namespace-qualified roots; everything after it
     * is an unqualified scoped child.
     */
    @XmlElementDecl(namespace = AXL, name = "updateVoiceMailProfile")
    public JAXBElement<UpdateVoiceMailProfileReq> createUpdateVoiceMailProfile(UpdateVoiceMailProfileReq value) {
        return new JAXBElement<>(new QName(AXL, "updateVoiceMailProfile"), UpdateVoiceMailProfileReq.class, null, value);
    }

    /**
     * e164Mask inside updateCallManager's AutoRegistration; because the scope names the nested
     * class, the e164Mask under XHuntPilot is a different declaration.
     */
    @XmlElementDecl(namespace = "", name = "e164Mask", scope = UpdateCallManagerReq.AutoRegistration.class)
    public JAXBElement<String> createUpdateCallManagerReqAutoRegistrationE164Mask(String value) {
        // The scope class passed here must be the same as the annotation's scope, so the element
        // built matches the declaration JAXB holds for AutoRegistration.
        return new JAXBElement<>(new QName("", "e164Mask"), String.class, UpdateCallManagerReq.AutoRegistration.class, value);
    }

    /**
     * routePartitionName under AutoRegistration; this class declares that local name six times,
     * told apart only by scope.
     */
    @XmlElementDecl(namespace = "", name = "routePartitionName", scope = UpdateCallManagerReq.AutoRegistration.class)
    public JAXBElement<XFkType> createUpdateCallManagerReqAutoRegistrationRoutePartitionName(XFkType value) {
        return new JAXBElement<>(new QName("", "routePartitionName"), XFkType.class, UpdateCallManagerReq.AutoRegistration.class, value);
    }

    /**
     * First of 32 UpdateDevicePoolReq children; each has an XDevicePool twin later with the same
     * name and value type, and the two lists run in the same order.
     */
    @XmlElementDecl(namespace = "", name = "adjunctCallingSearchSpace", scope = UpdateDevicePoolReq.class)
    public JAXBElement<XFkType> createUpdateDevicePoolReqAdjunctCallingSearchSpace(XFkType value) {
        return new JAXBElement<>(new QName("", "adjunctCallingSearchSpace"), XFkType.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * autoSearchSpaceName as XFkType; wrapping it in JAXBElement lets the owner field stay null
     * when the element is not sent.
     */
    @XmlElementDecl(namespace = "", name = "autoSearchSpaceName", scope = UpdateDevicePoolReq.class)
    public JAXBElement<XFkType> createUpdateDevicePoolReqAutoSearchSpaceName(XFkType value) {
        return new JAXBElement<>(new QName("", "autoSearchSpaceName"), XFkType.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * automatedAlternateRoutingCssName is also declared for XDevicePool, XSipTrunk and
     * XVoiceMailPort, four scopes in all.
     */
    @XmlElementDecl(namespace = "", name = "automatedAlternateRoutingCssName", scope = UpdateDevicePoolReq.class)
    public JAXBElement<XFkType> createUpdateDevicePoolReqAutomatedAlternateRoutingCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "automatedAlternateRoutingCssName"), XFkType.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * calledPartyInternationalStripDigits is carried as a String, so "3" or any other text goes
     * out as given, unlike XSipTrunk's BigInteger unknownStripDigits.
     */
    @XmlElementDecl(namespace = "", name = "calledPartyInternationalStripDigits", scope = UpdateDevicePoolReq.class)
    public JAXBElement<String> createUpdateDevicePoolReqCalledPartyInternationalStripDigits(String value) {
        return new JAXBElement<>(new QName("", "calledPartyInternationalStripDigits"), String.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * From here the called-party names come in pairs per number kind: a String StripDigits
     * followed by an XFkType TransformationCssName.
     */
    @XmlElementDecl(namespace = "", name = "calledPartyInternationalTransformationCssName", scope = UpdateDevicePoolReq.class)
    public JAXBElement<XFkType> createUpdateDevicePoolReqCalledPartyInternationalTransformationCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "calledPartyInternationalTransformationCssName"), XFkType.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * National pair, String part; the same name is declared again for XDevicePool with identical
     * type.
     */
    @XmlElementDecl(namespace = "", name = "calledPartyNationalStripDigits", scope = UpdateDevicePoolReq.class)
    public JAXBElement<String> createUpdateDevicePoolReqCalledPartyNationalStripDigits(String value) {
        return new JAXBElement<>(new QName("", "calledPartyNationalStripDigits"), String.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * National pair, XFkType part; a null value gives an element whose isNil() is true.
     */
    @XmlElementDecl(namespace = "", name = "calledPartyNationalTransformationCssName", scope = UpdateDevicePoolReq.class)
    public JAXBElement<XFkType> createUpdateDevicePoolReqCalledPartyNationalTransformationCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "calledPartyNationalTransformationCssName"), XFkType.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * Subscriber pair, String part, declared in the same scope as its international and national
     * siblings.
     */
    @XmlElementDecl(namespace = "", name = "calledPartySubscriberStripDigits", scope = UpdateDevicePoolReq.class)
    public JAXBElement<String> createUpdateDevicePoolReqCalledPartySubscriberStripDigits(String value) {
        return new JAXBElement<>(new QName("", "calledPartySubscriberStripDigits"), String.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * Subscriber pair, XFkType part; only the scope separates it from the XDevicePool declaration
     * of the same name.
     */
    @XmlElementDecl(namespace = "", name = "calledPartySubscriberTransformationCssName", scope = UpdateDevicePoolReq.class)
    public JAXBElement<XFkType> createUpdateDevicePoolReqCalledPartySubscriberTransformationCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "calledPartySubscriberTransformationCssName"), XFkType.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * Unknown pair, String part; last of the four called-party StripDigits names.
     */
    @XmlElementDecl(namespace = "", name = "calledPartyUnknownStripDigits", scope = UpdateDevicePoolReq.class)
    public JAXBElement<String> createUpdateDevicePoolReqCalledPartyUnknownStripDigits(String value) {
        return new JAXBElement<>(new QName("", "calledPartyUnknownStripDigits"), String.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * Unknown pair, XFkType part, closing the eight called-party declarations for
     * UpdateDevicePoolReq.
     */
    @XmlElementDecl(namespace = "", name = "calledPartyUnknownTransformationCssName", scope = UpdateDevicePoolReq.class)
    public JAXBElement<XFkType> createUpdateDevicePoolReqCalledPartyUnknownTransformationCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "calledPartyUnknownTransformationCssName"), XFkType.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * The calling-party block repeats the called-party pattern, International, National,
     * Subscriber, Unknown, each a String then an XFkType.
     */
    @XmlElementDecl(namespace = "", name = "callingPartyInternationalStripDigits", scope = UpdateDevicePoolReq.class)
    public JAXBElement<String> createUpdateDevicePoolReqCallingPartyInternationalStripDigits(String value) {
        return new JAXBElement<>(new QName("", "callingPartyInternationalStripDigits"), String.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * Calling-party international TransformationCssName, carried as XFkType like every
     * TransformationCssName here.
     */
    @XmlElementDecl(namespace = "", name = "callingPartyInternationalTransformationCssName", scope = UpdateDevicePoolReq.class)
    public JAXBElement<XFkType> createUpdateDevicePoolReqCallingPartyInternationalTransformationCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "callingPartyInternationalTransformationCssName"), XFkType.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * Calling-party national StripDigits as String; no value check happens in this factory.
     */
    @XmlElementDecl(namespace = "", name = "callingPartyNationalStripDigits", scope = UpdateDevicePoolReq.class)
    public JAXBElement<String> createUpdateDevicePoolReqCallingPartyNationalStripDigits(String value) {
        return new JAXBElement<>(new QName("", "callingPartyNationalStripDigits"), String.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * Calling-party national TransformationCssName; twin of the XDevicePool declaration further
     * down.
     */
    @XmlElementDecl(namespace = "", name = "callingPartyNationalTransformationCssName", scope = UpdateDevicePoolReq.class)
    public JAXBElement<XFkType> createUpdateDevicePoolReqCallingPartyNationalTransformationCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "callingPartyNationalTransformationCssName"), XFkType.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * Calling-party subscriber StripDigits, String-typed like all StripDigits children of device
     * pools.
     */
    @XmlElementDecl(namespace = "", name = "callingPartySubscriberStripDigits", scope = UpdateDevicePoolReq.class)
    public JAXBElement<String> createUpdateDevicePoolReqCallingPartySubscriberStripDigits(String value) {
        return new JAXBElement<>(new QName("", "callingPartySubscriberStripDigits"), String.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * Calling-party subscriber TransformationCssName, XFkType and scoped to UpdateDevicePoolReq.
     */
    @XmlElementDecl(namespace = "", name = "callingPartySubscriberTransformationCssName", scope = UpdateDevicePoolReq.class)
    public JAXBElement<XFkType> createUpdateDevicePoolReqCallingPartySubscriberTransformationCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "callingPartySubscriberTransformationCssName"), XFkType.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * Calling-party unknown StripDigits, the last String-typed StripDigits in this block.
     */
    @XmlElementDecl(namespace = "", name = "callingPartyUnknownStripDigits", scope = UpdateDevicePoolReq.class)
    public JAXBElement<String> createUpdateDevicePoolReqCallingPartyUnknownStripDigits(String value) {
        return new JAXBElement<>(new QName("", "callingPartyUnknownStripDigits"), String.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * Calling-party unknown TransformationCssName closes the 16 called- and calling-party
     * declarations.
     */
    @XmlElementDecl(namespace = "", name = "callingPartyUnknownTransformationCssName", scope = UpdateDevicePoolReq.class)
    public JAXBElement<XFkType> createUpdateDevicePoolReqCallingPartyUnknownTransformationCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "callingPartyUnknownTransformationCssName"), XFkType.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * cdpnTransformationCssName; also declared for XDevicePool and XSipTrunk under their own
     * scopes.
     */
    @XmlElementDecl(namespace = "", name = "cdpnTransformationCssName", scope = UpdateDevicePoolReq.class)
    public JAXBElement<XFkType> createUpdateDevicePoolReqCdpnTransformationCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "cdpnTransformationCssName"), XFkType.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * cgpnTransformationCssName, XFkType; shares its local name with the XDevicePool and XSipTrunk
     * declarations.
     */
    @XmlElementDecl(namespace = "", name = "cgpnTransformationCssName", scope = UpdateDevicePoolReq.class)
    public JAXBElement<XFkType> createUpdateDevicePoolReqCgpnTransformationCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "cgpnTransformationCssName"), XFkType.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * cntdPnTransformationCssName, the third of the transformation names that also appear on
     * XSipTrunk.
     */
    @XmlElementDecl(namespace = "", name = "cntdPnTransformationCssName", scope = UpdateDevicePoolReq.class)
    public JAXBElement<XFkType> createUpdateDevicePoolReqCntdPnTransformationCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "cntdPnTransformationCssName"), XFkType.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * deviceMobilityGroupName as XFkType, distinct from the addDeviceMobilityGroup root, which is
     * a global, namespace-qualified element.
     */
    @XmlElementDecl(namespace = "", name = "deviceMobilityGroupName", scope = UpdateDevicePoolReq.class)
    public JAXBElement<XFkType> createUpdateDevicePoolReqDeviceMobilityGroupName(XFkType value) {
        return new JAXBElement<>(new QName("", "deviceMobilityGroupName"), XFkType.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * geoLocationFilterName; XSipTrunk has a same-named child with its own scope.
     */
    @XmlElementDecl(namespace = "", name = "geoLocationFilterName", scope = UpdateDevicePoolReq.class)
    public JAXBElement<XFkType> createUpdateDevicePoolReqGeoLocationFilterName(XFkType value) {
        return new JAXBElement<>(new QName("", "geoLocationFilterName"), XFkType.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * geoLocationName; this local name is declared for four owners: UpdateDevicePoolReq,
     * XDevicePool, XSipTrunk and XVoiceMailPort.
     */
    @XmlElementDecl(namespace = "", name = "geoLocationName", scope = UpdateDevicePoolReq.class)
    public JAXBElement<XFkType> createUpdateDevicePoolReqGeoLocationName(XFkType value) {
        return new JAXBElement<>(new QName("", "geoLocationName"), XFkType.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * imeEnrolledPatternGroupName, declared only for UpdateDevicePoolReq and XDevicePool.
     */
    @XmlElementDecl(namespace = "", name = "imeEnrolledPatternGroupName", scope = UpdateDevicePoolReq.class)
    public JAXBElement<XFkType> createUpdateDevicePoolReqImeEnrolledPatternGroupName(XFkType value) {
        return new JAXBElement<>(new QName("", "imeEnrolledPatternGroupName"), XFkType.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * localRouteGroupName, XFkType; its twin on XDevicePool follows later in the same position of
     * the list.
     */
    @XmlElementDecl(namespace = "", name = "localRouteGroupName", scope = UpdateDevicePoolReq.class)
    public JAXBElement<XFkType> createUpdateDevicePoolReqLocalRouteGroupName(XFkType value) {
        return new JAXBElement<>(new QName("", "localRouteGroupName"), XFkType.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * locationName as XFkType, a separate element from the addLocation and updateLocation roots.
     */
    @XmlElementDecl(namespace = "", name = "locationName", scope = UpdateDevicePoolReq.class)
    public JAXBElement<XFkType> createUpdateDevicePoolReqLocationName(XFkType value) {
        return new JAXBElement<>(new QName("", "locationName"), XFkType.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * mediaResourceListName; the same local name is also scoped to XDevicePool and XSipTrunk.
     */
    @XmlElementDecl(namespace = "", name = "mediaResourceListName", scope = UpdateDevicePoolReq.class)
    public JAXBElement<XFkType> createUpdateDevicePoolReqMediaResourceListName(XFkType value) {
        return new JAXBElement<>(new QName("", "mediaResourceListName"), XFkType.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * mobilityCssName, XFkType, the last XFkType child before the one String in this tail.
     */
    @XmlElementDecl(namespace = "", name = "mobilityCssName", scope = UpdateDevicePoolReq.class)
    public JAXBElement<XFkType> createUpdateDevicePoolReqMobilityCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "mobilityCssName"), XFkType.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * networkLocale is the only String child in this tail group, so its value is written as plain
     * text.
     */
    @XmlElementDecl(namespace = "", name = "networkLocale", scope = UpdateDevicePoolReq.class)
    public JAXBElement<String> createUpdateDevicePoolReqNetworkLocale(String value) {
        return new JAXBElement<>(new QName("", "networkLocale"), String.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * physicalLocationName closes the 32 UpdateDevicePoolReq declarations; the XDevicePool block
     * later mirrors them one for one.
     */
    @XmlElementDecl(namespace = "", name = "physicalLocationName", scope = UpdateDevicePoolReq.class)
    public JAXBElement<XFkType> createUpdateDevicePoolReqPhysicalLocationName(XFkType value) {
        return new JAXBElement<>(new QName("", "physicalLocationName"), XFkType.class, UpdateDevicePoolReq.class, value);
    }

    /**
     * ldapServer, the one String child scoped to UpdateLdapSystemReq.
     */
    @XmlElementDecl(namespace = "", name = "ldapServer", scope = UpdateLdapSystemReq.class)
    public JAXBElement<String> createUpdateLdapSystemReqLdapServer(String value) {
        return new JAXBElement<>(new QName("", "ldapServer"), String.class, UpdateLdapSystemReq.class, value);
    }

    /**
     * The element name is "value" and the method parameter is also named value; the String passed
     * in becomes the element text.
     */
    @XmlElementDecl(namespace = "", name = "value", scope = UpdateServiceParameterReq.class)
    public JAXBElement<String> createUpdateServiceParameterReqValue(String value) {
        return new JAXBElement<>(new QName("", "value"), String.class, UpdateServiceParameterReq.class, value);
    }

    /**
     * First of four XConferenceBridge children; commonDeviceConfigName as XFkType, also declared
     * for XSipTrunk and XVoiceMailPort.
     */
    @XmlElementDecl(namespace = "", name = "commonDeviceConfigName", scope = XConferenceBridge.class)
    public JAXBElement<XFkType> createXConferenceBridgeCommonDeviceConfigName(XFkType value) {
        return new JAXBElement<>(new QName("", "commonDeviceConfigName"), XFkType.class, XConferenceBridge.class, value);
    }

    /**
     * devicePoolName under XConferenceBridge; XSipTrunk and XVoiceMailPort declare the same name,
     * so three scopes share it.
     */
    @XmlElementDecl(namespace = "", name = "devicePoolName", scope = XConferenceBridge.class)
    public JAXBElement<XFkType> createXConferenceBridgeDevicePoolName(XFkType value) {
        return new JAXBElement<>(new QName("", "devicePoolName"), XFkType.class, XConferenceBridge.class, value);
    }

    /**
     * loadInformation is the only child here typed XLoadInformation, so the declared type passed
     * to JAXBElement is that class.
     */
    @XmlElementDecl(namespace = "", name = "loadInformation", scope = XConferenceBridge.class)
    public JAXBElement<XLoadInformation> createXConferenceBridgeLoadInformation(XLoadInformation value) {
        return new JAXBElement<>(new QName("", "loadInformation"), XLoadInformation.class, XConferenceBridge.class, value);
    }

    /**
     * securityProfileName, XFkType; repeated for XSipTrunk and XVoiceMailPort under their own
     * scopes.
     */
    @XmlElementDecl(namespace = "", name = "securityProfileName", scope = XConferenceBridge.class)
    public JAXBElement<XFkType> createXConferenceBridgeSecurityProfileName(XFkType value) {
        return new JAXBElement<>(new QName("", "securityProfileName"), XFkType.class, XConferenceBridge.class, value);
    }

    /**
     * selectionOrder is a String, so a value such as "1" is written as given, with no numeric
     * check here.
     */
    @XmlElementDecl(namespace = "", name = "selectionOrder", scope = XDateTimeGroupNtpReference.class)
    public JAXBElement<String> createXDateTimeGroupNtpReferenceSelectionOrder(String value) {
        return new JAXBElement<>(new QName("", "selectionOrder"), String.class, XDateTimeGroupNtpReference.class, value);
    }

    /**
     * Start of the 32 XDevicePool children, the same names and types as the UpdateDevicePoolReq
     * block, scoped to the class carried by addDevicePool.
     */
    @XmlElementDecl(namespace = "", name = "adjunctCallingSearchSpace", scope = XDevicePool.class)
    public JAXBElement<XFkType> createXDevicePoolAdjunctCallingSearchSpace(XFkType value) {
        return new JAXBElement<>(new QName("", "adjunctCallingSearchSpace"), XFkType.class, XDevicePool.class, value);
    }

    /**
     * autoSearchSpaceName for XDevicePool; only the scope separates it from the
     * UpdateDevicePoolReq declaration.
     */
    @XmlElementDecl(namespace = "", name = "autoSearchSpaceName", scope = XDevicePool.class)
    public JAXBElement<XFkType> createXDevicePoolAutoSearchSpaceName(XFkType value) {
        return new JAXBElement<>(new QName("", "autoSearchSpaceName"), XFkType.class, XDevicePool.class, value);
    }

    /**
     * automatedAlternateRoutingCssName for XDevicePool, one of four declarations of this name.
     */
    @XmlElementDecl(namespace = "", name = "automatedAlternateRoutingCssName", scope = XDevicePool.class)
    public JAXBElement<XFkType> createXDevicePoolAutomatedAlternateRoutingCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "automatedAlternateRoutingCssName"), XFkType.class, XDevicePool.class, value);
    }

    /**
     * calledPartyInternationalStripDigits as String, matching the type of its UpdateDevicePoolReq
     * twin.
     */
    @XmlElementDecl(namespace = "", name = "calledPartyInternationalStripDigits", scope = XDevicePool.class)
    public JAXBElement<String> createXDevicePoolCalledPartyInternationalStripDigits(String value) {
        return new JAXBElement<>(new QName("", "calledPartyInternationalStripDigits"), String.class, XDevicePool.class, value);
    }

    /**
     * Called-party international TransformationCssName, XFkType, for XDevicePool.
     */
    @XmlElementDecl(namespace = "", name = "calledPartyInternationalTransformationCssName", scope = XDevicePool.class)
    public JAXBElement<XFkType> createXDevicePoolCalledPartyInternationalTransformationCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "calledPartyInternationalTransformationCssName"), XFkType.class, XDevicePool.class, value);
    }

    /**
     * Called-party national StripDigits, String; the text passes through unchanged.
     */
    @XmlElementDecl(namespace = "", name = "calledPartyNationalStripDigits", scope = XDevicePool.class)
    public JAXBElement<String> createXDevicePoolCalledPartyNationalStripDigits(String value) {
        return new JAXBElement<>(new QName("", "calledPartyNationalStripDigits"), String.class, XDevicePool.class, value);
    }

    /**
     * Called-party national TransformationCssName for XDevicePool; a null value yields an element
     * with isNil() true.
     */
    @XmlElementDecl(namespace = "", name = "calledPartyNationalTransformationCssName", scope = XDevicePool.class)
    public JAXBElement<XFkType> createXDevicePoolCalledPartyNationalTransformationCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "calledPartyNationalTransformationCssName"), XFkType.class, XDevicePool.class, value);
    }

    /**
     * Called-party subscriber StripDigits, String, for XDevicePool.
     */
    @XmlElementDecl(namespace = "", name = "calledPartySubscriberStripDigits", scope = XDevicePool.class)
    public JAXBElement<String> createXDevicePoolCalledPartySubscriberStripDigits(String value) {
        return new JAXBElement<>(new QName("", "calledPartySubscriberStripDigits"), String.class, XDevicePool.class, value);
    }

    /**
     * Called-party subscriber TransformationCssName, XFkType.
     */
    @XmlElementDecl(namespace = "", name = "calledPartySubscriberTransformationCssName", scope = XDevicePool.class)
    public JAXBElement<XFkType> createXDevicePoolCalledPartySubscriberTransformationCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "calledPartySubscriberTransformationCssName"), XFkType.class, XDevicePool.class, value);
    }

    /**
     * Called-party unknown StripDigits, String, the last called-party StripDigits for XDevicePool.
     */
    @XmlElementDecl(namespace = "", name = "calledPartyUnknownStripDigits", scope = XDevicePool.class)
    public JAXBElement<String> createXDevicePoolCalledPartyUnknownStripDigits(String value) {
        return new JAXBElement<>(new QName("", "calledPartyUnknownStripDigits"), String.class, XDevicePool.class, value);
    }

    /**
     * Called-party unknown TransformationCssName, closing the eight called-party declarations of
     * XDevicePool.
     */
    @XmlElementDecl(namespace = "", name = "calledPartyUnknownTransformationCssName", scope = XDevicePool.class)
    public JAXBElement<XFkType> createXDevicePoolCalledPartyUnknownTransformationCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "calledPartyUnknownTransformationCssName"), XFkType.class, XDevicePool.class, value);
    }

    /**
     * Calling-party block for XDevicePool, in the same order as for UpdateDevicePoolReq.
     */
    @XmlElementDecl(namespace = "", name = "callingPartyInternationalStripDigits", scope = XDevicePool.class)
    public JAXBElement<String> createXDevicePoolCallingPartyInternationalStripDigits(String value) {
        return new JAXBElement<>(new QName("", "callingPartyInternationalStripDigits"), String.class, XDevicePool.class, value);
    }

    /**
     * Calling-party international TransformationCssName, XFkType.
     */
    @XmlElementDecl(namespace = "", name = "callingPartyInternationalTransformationCssName", scope = XDevicePool.class)
    public JAXBElement<XFkType> createXDevicePoolCallingPartyInternationalTransformationCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "callingPartyInternationalTransformationCssName"), XFkType.class, XDevicePool.class, value);
    }

    /**
     * Calling-party national StripDigits, String.
     */
    @XmlElementDecl(namespace = "", name = "callingPartyNationalStripDigits", scope = XDevicePool.class)
    public JAXBElement<String> createXDevicePoolCallingPartyNationalStripDigits(String value) {
        return new JAXBElement<>(new QName("", "callingPartyNationalStripDigits"), String.class, XDevicePool.class, value);
    }

    /**
     * Calling-party national TransformationCssName, XFkType.
     */
    @XmlElementDecl(namespace = "", name = "callingPartyNationalTransformationCssName", scope = XDevicePool.class)
    public JAXBElement<XFkType> createXDevicePoolCallingPartyNationalTransformationCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "callingPartyNationalTransformationCssName"), XFkType.class, XDevicePool.class, value);
    }

    /**
     * Calling-party subscriber StripDigits, String.
     */
    @XmlElementDecl(namespace = "", name = "callingPartySubscriberStripDigits", scope = XDevicePool.class)
    public JAXBElement<String> createXDevicePoolCallingPartySubscriberStripDigits(String value) {
        return new JAXBElement<>(new QName("", "callingPartySubscriberStripDigits"), String.class, XDevicePool.class, value);
    }

    /**
     * Calling-party subscriber TransformationCssName, XFkType.
     */
    @XmlElementDecl(namespace = "", name = "callingPartySubscriberTransformationCssName", scope = XDevicePool.class)
    public JAXBElement<XFkType> createXDevicePoolCallingPartySubscriberTransformationCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "callingPartySubscriberTransformationCssName"), XFkType.class, XDevicePool.class, value);
    }

    /**
     * Calling-party unknown StripDigits, String.
     */
    @XmlElementDecl(namespace = "", name = "callingPartyUnknownStripDigits", scope = XDevicePool.class)
    public JAXBElement<String> createXDevicePoolCallingPartyUnknownStripDigits(String value) {
        return new JAXBElement<>(new QName("", "callingPartyUnknownStripDigits"), String.class, XDevicePool.class, value);
    }

    /**
     * Calling-party unknown TransformationCssName, the 16th party-number declaration for
     * XDevicePool.
     */
    @XmlElementDecl(namespace = "", name = "callingPartyUnknownTransformationCssName", scope = XDevicePool.class)
    public JAXBElement<XFkType> createXDevicePoolCallingPartyUnknownTransformationCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "callingPartyUnknownTransformationCssName"), XFkType.class, XDevicePool.class, value);
    }

    /**
     * cdpnTransformationCssName for XDevicePool; XSipTrunk has its own declaration of this name
     * further down.
     */
    @XmlElementDecl(namespace = "", name = "cdpnTransformationCssName", scope = XDevicePool.class)
    public JAXBElement<XFkType> createXDevicePoolCdpnTransformationCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "cdpnTransformationCssName"), XFkType.class, XDevicePool.class, value);
    }

    /**
     * cgpnTransformationCssName for XDevicePool.
     */
    @XmlElementDecl(namespace = "", name = "cgpnTransformationCssName", scope = XDevicePool.class)
    public JAXBElement<XFkType> createXDevicePoolCgpnTransformationCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "cgpnTransformationCssName"), XFkType.class, XDevicePool.class, value);
    }

    /**
     * cntdPnTransformationCssName for XDevicePool.
     */
    @XmlElementDecl(namespace = "", name = "cntdPnTransformationCssName", scope = XDevicePool.class)
    public JAXBElement<XFkType> createXDevicePoolCntdPnTransformationCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "cntdPnTransformationCssName"), XFkType.class, XDevicePool.class, value);
    }

    /**
     * deviceMobilityGroupName for XDevicePool, XFkType.
     */
    @XmlElementDecl(namespace = "", name = "deviceMobilityGroupName", scope = XDevicePool.class)
    public JAXBElement<XFkType> createXDevicePoolDeviceMobilityGroupName(XFkType value) {
        return new JAXBElement<>(new QName("", "deviceMobilityGroupName"), XFkType.class, XDevicePool.class, value);
    }

    /**
     * geoLocationFilterName for XDevicePool, one of three scopes using this name.
     */
    @XmlElementDecl(namespace = "", name = "geoLocationFilterName", scope = XDevicePool.class)
    public JAXBElement<XFkType> createXDevicePoolGeoLocationFilterName(XFkType value) {
        return new JAXBElement<>(new QName("", "geoLocationFilterName"), XFkType.class, XDevicePool.class, value);
    }

    /**
     * geoLocationName for XDevicePool.
     */
    @XmlElementDecl(namespace = "", name = "geoLocationName", scope = XDevicePool.class)
    public JAXBElement<XFkType> createXDevicePoolGeoLocationName(XFkType value) {
        return new JAXBElement<>(new QName("", "geoLocationName"), XFkType.class, XDevicePool.class, value);
    }

    /**
     * imeEnrolledPatternGroupName for XDevicePool, the second and last scope declaring it.
     */
    @XmlElementDecl(namespace = "", name = "imeEnrolledPatternGroupName", scope = XDevicePool.class)
    public JAXBElement<XFkType> createXDevicePoolImeEnrolledPatternGroupName(XFkType value) {
        return new JAXBElement<>(new QName("", "imeEnrolledPatternGroupName"), XFkType.class, XDevicePool.class, value);
    }

    /**
     * localRouteGroupName for XDevicePool.
     */
    @XmlElementDecl(namespace = "", name = "localRouteGroupName", scope = XDevicePool.class)
    public JAXBElement<XFkType> createXDevicePoolLocalRouteGroupName(XFkType value) {
        return new JAXBElement<>(new QName("", "localRouteGroupName"), XFkType.class, XDevicePool.class, value);
    }

    /**
     * locationName for XDevicePool, XFkType.
     */
    @XmlElementDecl(namespace = "", name = "locationName", scope = XDevicePool.class)
    public JAXBElement<XFkType> createXDevicePoolLocationName(XFkType value) {
        return new JAXBElement<>(new QName("", "locationName"), XFkType.class, XDevicePool.class, value);
    }

    /**
     * mediaResourceListName for XDevicePool.
     */
    @XmlElementDecl(namespace = "", name = "mediaResourceListName", scope = XDevicePool.class)
    public JAXBElement<XFkType> createXDevicePoolMediaResourceListName(XFkType value) {
        return new JAXBElement<>(new QName("", "mediaResourceListName"), XFkType.class, XDevicePool.class, value);
    }

    /**
     * mobilityCssName for XDevicePool.
     */
    @XmlElementDecl(namespace = "", name = "mobilityCssName", scope = XDevicePool.class)
    public JAXBElement<XFkType> createXDevicePoolMobilityCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "mobilityCssName"), XFkType.class, XDevicePool.class, value);
    }

    /**
     * networkLocale for XDevicePool, a String like its UpdateDevicePoolReq twin.
     */
    @XmlElementDecl(namespace = "", name = "networkLocale", scope = XDevicePool.class)
    public JAXBElement<String> createXDevicePoolNetworkLocale(String value) {
        return new JAXBElement<>(new QName("", "networkLocale"), String.class, XDevicePool.class, value);
    }

    /**
     * physicalLocationName ends the XDevicePool block; adding a child to one device pool list
     * without the other would make the two owners differ.
     */
    @XmlElementDecl(namespace = "", name = "physicalLocationName", scope = XDevicePool.class)
    public JAXBElement<XFkType> createXDevicePoolPhysicalLocationName(XFkType value) {
        return new JAXBElement<>(new QName("", "physicalLocationName"), XFkType.class, XDevicePool.class, value);
    }

    /**
     * routePartitionName scoped to XDirn; the only child declared for that class here.
     */
    @XmlElementDecl(namespace = "", name = "routePartitionName", scope = XDirn.class)
    public JAXBElement<XFkType> createXDirnRoutePartitionName(XFkType value) {
        return new JAXBElement<>(new QName("", "routePartitionName"), XFkType.class, XDirn.class, value);
    }

    /**
     * callManagerGroupName for XGateway, one of three owners of this name.
     */
    @XmlElementDecl(namespace = "", name = "callManagerGroupName", scope = XGateway.class)
    public JAXBElement<XFkType> createXGatewayCallManagerGroupName(XFkType value) {
        return new JAXBElement<>(new QName("", "callManagerGroupName"), XFkType.class, XGateway.class, value);
    }

    /**
     * product is a String child of XGateway, written as plain text.
     */
    @XmlElementDecl(namespace = "", name = "product", scope = XGateway.class)
    public JAXBElement<String> createXGatewayProduct(String value) {
        return new JAXBElement<>(new QName("", "product"), String.class, XGateway.class, value);
    }

    /**
     * callManagerGroupName for XHuntList; same local name and type as for XGateway and XRouteList,
     * different scope.
     */
    @XmlElementDecl(namespace = "", name = "callManagerGroupName", scope = XHuntList.class)
    public JAXBElement<XFkType> createXHuntListCallManagerGroupName(XFkType value) {
        return new JAXBElement<>(new QName("", "callManagerGroupName"), XFkType.class, XHuntList.class, value);
    }

    /**
     * lineGroupName, the only scoped child of XHuntListMember here.
     */
    @XmlElementDecl(namespace = "", name = "lineGroupName", scope = XHuntListMember.class)
    public JAXBElement<XFkType> createXHuntListMemberLineGroupName(XFkType value) {
        return new JAXBElement<>(new QName("", "lineGroupName"), XFkType.class, XHuntListMember.class, value);
    }

    /**
     * First of seven XHuntPilot children; calledPartyTransformationMask as String, a name
     * XRouteListMember and XRoutePattern also declare.
     */
    @XmlElementDecl(namespace = "", name = "calledPartyTransformationMask", scope = XHuntPilot.class)
    public JAXBElement<String> createXHuntPilotCalledPartyTransformationMask(String value) {
        return new JAXBElement<>(new QName("", "calledPartyTransformationMask"), String.class, XHuntPilot.class, value);
    }

    /**
     * callingPartyPrefixDigits, String, also declared for XRouteListMember and XRoutePattern.
     */
    @XmlElementDecl(namespace = "", name = "callingPartyPrefixDigits", scope = XHuntPilot.class)
    public JAXBElement<String> createXHuntPilotCallingPartyPrefixDigits(String value) {
        return new JAXBElement<>(new QName("", "callingPartyPrefixDigits"), String.class, XHuntPilot.class, value);
    }

    /**
     * callingPartyTransformationMask, String; the third of the names XHuntPilot shares with route
     * list members and route patterns.
     */
    @XmlElementDecl(namespace = "", name = "callingPartyTransformationMask", scope = XHuntPilot.class)
    public JAXBElement<String> createXHuntPilotCallingPartyTransformationMask(String value) {
        return new JAXBElement<>(new QName("", "callingPartyTransformationMask"), String.class, XHuntPilot.class, value);
    }

    /**
     * digitDiscardInstructionName as XFkType, also scoped to XRouteListMember and XRoutePattern.
     */
    @XmlElementDecl(namespace = "", name = "digitDiscardInstructionName", scope = XHuntPilot.class)
    public JAXBElement<XFkType> createXHuntPilotDigitDiscardInstructionName(XFkType value) {
        return new JAXBElement<>(new QName("", "digitDiscardInstructionName"), XFkType.class, XHuntPilot.class, value);
    }

    /**
     * e164Mask for XHuntPilot, a String like the e164Mask under AutoRegistration but a separate
     * declaration.
     */
    @XmlElementDecl(namespace = "", name = "e164Mask", scope = XHuntPilot.class)
    public JAXBElement<String> createXHuntPilotE164Mask(String value) {
        return new JAXBElement<>(new QName("", "e164Mask"), String.class, XHuntPilot.class, value);
    }

    /**
     * routeFilterName, XFkType, declared for XHuntPilot and XRoutePattern.
     */
    @XmlElementDecl(namespace = "", name = "routeFilterName", scope = XHuntPilot.class)
    public JAXBElement<XFkType> createXHuntPilotRouteFilterName(XFkType value) {
        return new JAXBElement<>(new QName("", "routeFilterName"), XFkType.class, XHuntPilot.class, value);
    }

    /**
     * routePartitionName for XHuntPilot, closing its seven direct children.
     */
    @XmlElementDecl(namespace = "", name = "routePartitionName", scope = XHuntPilot.class)
    public JAXBElement<XFkType> createXHuntPilotRoutePartitionName(XFkType value) {
        return new JAXBElement<>(new QName("", "routePartitionName"), XFkType.class, XHuntPilot.class, value);
    }

    /**
     * The next six declarations use XHuntPilot's nested classes as scope, each with a
     * callingSearchSpaceName and a destination.
     */
    @XmlElementDecl(namespace = "", name = "callingSearchSpaceName", scope = XHuntPilot.ForwardHuntBusy.class)
    public JAXBElement<XFkType> createXHuntPilotForwardHuntBusyCallingSearchSpaceName(XFkType value) {
        return new JAXBElement<>(new QName("", "callingSearchSpaceName"), XFkType.class, XHuntPilot.ForwardHuntBusy.class, value);
    }

    /**
     * destination under ForwardHuntBusy, a String written as given.
     */
    @XmlElementDecl(namespace = "", name = "destination", scope = XHuntPilot.ForwardHuntBusy.class)
    public JAXBElement<String> createXHuntPilotForwardHuntBusyDestination(String value) {
        return new JAXBElement<>(new QName("", "destination"), String.class, XHuntPilot.ForwardHuntBusy.class, value);
    }

    /**
     * callingSearchSpaceName under ForwardHuntNoAnswer; only the nested-class scope separates it
     * from the busy variant.
     */
    @XmlElementDecl(namespace = "", name = "callingSearchSpaceName", scope = XHuntPilot.ForwardHuntNoAnswer.class)
    public JAXBElement<XFkType> createXHuntPilotForwardHuntNoAnswerCallingSearchSpaceName(XFkType value) {
        return new JAXBElement<>(new QName("", "callingSearchSpaceName"), XFkType.class, XHuntPilot.ForwardHuntNoAnswer.class, value);
    }

    /**
     * destination under ForwardHuntNoAnswer, String.
     */
    @XmlElementDecl(namespace = "", name = "destination", scope = XHuntPilot.ForwardHuntNoAnswer.class)
    public JAXBElement<String> createXHuntPilotForwardHuntNoAnswerDestination(String value) {
        return new JAXBElement<>(new QName("", "destination"), String.class, XHuntPilot.ForwardHuntNoAnswer.class, value);
    }

    /**
     * callingSearchSpaceName under ParkMonForwardNoRetrieve, the third nested scope of XHuntPilot.
     */
    @XmlElementDecl(namespace = "", name = "callingSearchSpaceName", scope = XHuntPilot.ParkMonForwardNoRetrieve.class)
    public JAXBElement<XFkType> createXHuntPilotParkMonForwardNoRetrieveCallingSearchSpaceName(XFkType value) {
        return new JAXBElement<>(new QName("", "callingSearchSpaceName"), XFkType.class, XHuntPilot.ParkMonForwardNoRetrieve.class, value);
    }

    /**
     * destination under ParkMonForwardNoRetrieve, the last of the three destination declarations.
     */
    @XmlElementDecl(namespace = "", name = "destination", scope = XHuntPilot.ParkMonForwardNoRetrieve.class)
    public JAXBElement<String> createXHuntPilotParkMonForwardNoRetrieveDestination(String value) {
        return new JAXBElement<>(new QName("", "destination"), String.class, XHuntPilot.ParkMonForwardNoRetrieve.class, value);
    }

    /**
     * serviceDescription, first of three String children of XIpPhoneServices.
     */
    @XmlElementDecl(namespace = "", name = "serviceDescription", scope = XIpPhoneServices.class)
    public JAXBElement<String> createXIpPhoneServicesServiceDescription(String value) {
        return new JAXBElement<>(new QName("", "serviceDescription"), String.class, XIpPhoneServices.class, value);
    }

    /**
     * serviceUrl, String; the URL text is passed through without parsing.
     */
    @XmlElementDecl(namespace = "", name = "serviceUrl", scope = XIpPhoneServices.class)
    public JAXBElement<String> createXIpPhoneServicesServiceUrl(String value) {
        return new JAXBElement<>(new QName("", "serviceUrl"), String.class, XIpPhoneServices.class, value);
    }

    /**
     * secureServiceUrl, String, the third XIpPhoneServices child.
     */
    @XmlElementDecl(namespace = "", name = "secureServiceUrl", scope = XIpPhoneServices.class)
    public JAXBElement<String> createXIpPhoneServicesSecureServiceUrl(String value) {
        return new JAXBElement<>(new QName("", "secureServiceUrl"), String.class, XIpPhoneServices.class, value);
    }

    /**
     * intervalValue is a String under XLdapDirectory, so a number is sent as its text.
     */
    @XmlElementDecl(namespace = "", name = "intervalValue", scope = XLdapDirectory.class)
    public JAXBElement<String> createXLdapDirectoryIntervalValue(String value) {
        return new JAXBElement<>(new QName("", "intervalValue"), String.class, XLdapDirectory.class, value);
    }

    /**
     * ldapFilter child as XFkType, separate from the global addLdapFilter root.
     */
    @XmlElementDecl(namespace = "", name = "ldapFilter", scope = XLdapDirectory.class)
    public JAXBElement<XFkType> createXLdapDirectoryLdapFilter(XFkType value) {
        return new JAXBElement<>(new QName("", "ldapFilter"), XFkType.class, XLdapDirectory.class, value);
    }

    /**
     * callingSearchSpaceName for XMessageWaiting, XFkType.
     */
    @XmlElementDecl(namespace = "", name = "callingSearchSpaceName", scope = XMessageWaiting.class)
    public JAXBElement<XFkType> createXMessageWaitingCallingSearchSpaceName(XFkType value) {
        return new JAXBElement<>(new QName("", "callingSearchSpaceName"), XFkType.class, XMessageWaiting.class, value);
    }

    /**
     * routePartitionName for XMessageWaiting.
     */
    @XmlElementDecl(namespace = "", name = "routePartitionName", scope = XMessageWaiting.class)
    public JAXBElement<XFkType> createXMessageWaitingRoutePartitionName(XFkType value) {
        return new JAXBElement<>(new QName("", "routePartitionName"), XFkType.class, XMessageWaiting.class, value);
    }

    /**
     * callManagerGroupName for XRouteList, the third owner of this name.
     */
    @XmlElementDecl(namespace = "", name = "callManagerGroupName", scope = XRouteList.class)
    public JAXBElement<XFkType> createXRouteListCallManagerGroupName(XFkType value) {
        return new JAXBElement<>(new QName("", "callManagerGroupName"), XFkType.class, XRouteList.class, value);
    }

    /**
     * calledPartyTransformationMask for XRouteListMember, String.
     */
    @XmlElementDecl(namespace = "", name = "calledPartyTransformationMask", scope = XRouteListMember.class)
    public JAXBElement<String> createXRouteListMemberCalledPartyTransformationMask(String value) {
        return new JAXBElement<>(new QName("", "calledPartyTransformationMask"), String.class, XRouteListMember.class, value);
    }

    /**
     * callingPartyPrefixDigits for XRouteListMember, String.
     */
    @XmlElementDecl(namespace = "", name = "callingPartyPrefixDigits", scope = XRouteListMember.class)
    public JAXBElement<String> createXRouteListMemberCallingPartyPrefixDigits(String value) {
        return new JAXBElement<>(new QName("", "callingPartyPrefixDigits"), String.class, XRouteListMember.class, value);
    }

    /**
     * callingPartyTransformationMask for XRouteListMember, String.
     */
    @XmlElementDecl(namespace = "", name = "callingPartyTransformationMask", scope = XRouteListMember.class)
    public JAXBElement<String> createXRouteListMemberCallingPartyTransformationMask(String value) {
        return new JAXBElement<>(new QName("", "callingPartyTransformationMask"), String.class, XRouteListMember.class, value);
    }

    /**
     * digitDiscardInstructionName for XRouteListMember, XFkType.
     */
    @XmlElementDecl(namespace = "", name = "digitDiscardInstructionName", scope = XRouteListMember.class)
    public JAXBElement<XFkType> createXRouteListMemberDigitDiscardInstructionName(XFkType value) {
        return new JAXBElement<>(new QName("", "digitDiscardInstructionName"), XFkType.class, XRouteListMember.class, value);
    }

    /**
     * routeGroupName, XFkType, the fifth and last XRouteListMember child.
     */
    @XmlElementDecl(namespace = "", name = "routeGroupName", scope = XRouteListMember.class)
    public JAXBElement<XFkType> createXRouteListMemberRouteGroupName(XFkType value) {
        return new JAXBElement<>(new QName("", "routeGroupName"), XFkType.class, XRouteListMember.class, value);
    }

    /**
     * timeScheduleIdName, the only XRoutePartition child declared here.
     */
    @XmlElementDecl(namespace = "", name = "timeScheduleIdName", scope = XRoutePartition.class)
    public JAXBElement<XFkType> createXRoutePartitionTimeScheduleIdName(XFkType value) {
        return new JAXBElement<>(new QName("", "timeScheduleIdName"), XFkType.class, XRoutePartition.class, value);
    }

    /**
     * First of seven XRoutePattern children, String calledPartyTransformationMask.
     */
    @XmlElementDecl(namespace = "", name = "calledPartyTransformationMask", scope = XRoutePattern.class)
    public JAXBElement<String> createXRoutePatternCalledPartyTransformationMask(String value) {
        return new JAXBElement<>(new QName("", "calledPartyTransformationMask"), String.class, XRoutePattern.class, value);
    }

    /**
     * callingPartyPrefixDigits for XRoutePattern, String.
     */
    @XmlElementDecl(namespace = "", name = "callingPartyPrefixDigits", scope = XRoutePattern.class)
    public JAXBElement<String> createXRoutePatternCallingPartyPrefixDigits(String value) {
        return new JAXBElement<>(new QName("", "callingPartyPrefixDigits"), String.class, XRoutePattern.class, value);
    }

    /**
     * callingPartyTransformationMask for XRoutePattern, String.
     */
    @XmlElementDecl(namespace = "", name = "callingPartyTransformationMask", scope = XRoutePattern.class)
    public JAXBElement<String> createXRoutePatternCallingPartyTransformationMask(String value) {
        return new JAXBElement<>(new QName("", "callingPartyTransformationMask"), String.class, XRoutePattern.class, value);
    }

    /**
     * digitDiscardInstructionName for XRoutePattern, XFkType.
     */
    @XmlElementDecl(namespace = "", name = "digitDiscardInstructionName", scope = XRoutePattern.class)
    public JAXBElement<XFkType> createXRoutePatternDigitDiscardInstructionName(XFkType value) {
        return new JAXBElement<>(new QName("", "digitDiscardInstructionName"), XFkType.class, XRoutePattern.class, value);
    }

    /**
     * resourcePriorityNamespaceName, declared only for XRoutePattern here.
     */
    @XmlElementDecl(namespace = "", name = "resourcePriorityNamespaceName", scope = XRoutePattern.class)
    public JAXBElement<XFkType> createXRoutePatternResourcePriorityNamespaceName(XFkType value) {
        return new JAXBElement<>(new QName("", "resourcePriorityNamespaceName"), XFkType.class, XRoutePattern.class, value);
    }

    /**
     * routeFilterName for XRoutePattern, the second owner of this name.
     */
    @XmlElementDecl(namespace = "", name = "routeFilterName", scope = XRoutePattern.class)
    public JAXBElement<XFkType> createXRoutePatternRouteFilterName(XFkType value) {
        return new JAXBElement<>(new QName("", "routeFilterName"), XFkType.class, XRoutePattern.class, value);
    }

    /**
     * routePartitionName for XRoutePattern.
     */
    @XmlElementDecl(namespace = "", name = "routePartitionName", scope = XRoutePattern.class)
    public JAXBElement<XFkType> createXRoutePatternRoutePartitionName(XFkType value) {
        return new JAXBElement<>(new QName("", "routePartitionName"), XFkType.class, XRoutePattern.class, value);
    }

    /**
     * First of 22 XSipTrunk children; automatedAlternateRoutingCssName as XFkType.
     */
    @XmlElementDecl(namespace = "", name = "automatedAlternateRoutingCssName", scope = XSipTrunk.class)
    public JAXBElement<XFkType> createXSipTrunkAutomatedAlternateRoutingCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "automatedAlternateRoutingCssName"), XFkType.class, XSipTrunk.class, value);
    }

    /**
     * callerIdDn, a String written as given.
     */
    @XmlElementDecl(namespace = "", name = "callerIdDn", scope = XSipTrunk.class)
    public JAXBElement<String> createXSipTrunkCallerIdDn(String value) {
        return new JAXBElement<>(new QName("", "callerIdDn"), String.class, XSipTrunk.class, value);
    }

    /**
     * callingSearchSpaceName for XSipTrunk; the three other CSS-style names on XSipTrunk are
     * separate declarations.
     */
    @XmlElementDecl(namespace = "", name = "callingSearchSpaceName", scope = XSipTrunk.class)
    public JAXBElement<XFkType> createXSipTrunkCallingSearchSpaceName(XFkType value) {
        return new JAXBElement<>(new QName("", "callingSearchSpaceName"), XFkType.class, XSipTrunk.class, value);
    }

    /**
     * cdpnTransformationCssName for XSipTrunk.
     */
    @XmlElementDecl(namespace = "", name = "cdpnTransformationCssName", scope = XSipTrunk.class)
    public JAXBElement<XFkType> createXSipTrunkCdpnTransformationCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "cdpnTransformationCssName"), XFkType.class, XSipTrunk.class, value);
    }

    /**
     * cgpnTransformationCssName for XSipTrunk.
     */
    @XmlElementDecl(namespace = "", name = "cgpnTransformationCssName", scope = XSipTrunk.class)
    public JAXBElement<XFkType> createXSipTrunkCgpnTransformationCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "cgpnTransformationCssName"), XFkType.class, XSipTrunk.class, value);
    }

    /**
     * cntdPnTransformationCssName for XSipTrunk.
     */
    @XmlElementDecl(namespace = "", name = "cntdPnTransformationCssName", scope = XSipTrunk.class)
    public JAXBElement<XFkType> createXSipTrunkCntdPnTransformationCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "cntdPnTransformationCssName"), XFkType.class, XSipTrunk.class, value);
    }

    /**
     * commonDeviceConfigName for XSipTrunk, shared by name with XConferenceBridge and
     * XVoiceMailPort.
     */
    @XmlElementDecl(namespace = "", name = "commonDeviceConfigName", scope = XSipTrunk.class)
    public JAXBElement<XFkType> createXSipTrunkCommonDeviceConfigName(XFkType value) {
        return new JAXBElement<>(new QName("", "commonDeviceConfigName"), XFkType.class, XSipTrunk.class, value);
    }

    /**
     * devicePoolName for XSipTrunk.
     */
    @XmlElementDecl(namespace = "", name = "devicePoolName", scope = XSipTrunk.class)
    public JAXBElement<XFkType> createXSipTrunkDevicePoolName(XFkType value) {
        return new JAXBElement<>(new QName("", "devicePoolName"), XFkType.class, XSipTrunk.class, value);
    }

    /**
     * geoLocationFilterName for XSipTrunk.
     */
    @XmlElementDecl(namespace = "", name = "geoLocationFilterName", scope = XSipTrunk.class)
    public JAXBElement<XFkType> createXSipTrunkGeoLocationFilterName(XFkType value) {
        return new JAXBElement<>(new QName("", "geoLocationFilterName"), XFkType.class, XSipTrunk.class, value);
    }

    /**
     * geoLocationName for XSipTrunk.
     */
    @XmlElementDecl(namespace = "", name = "geoLocationName", scope = XSipTrunk.class)
    public JAXBElement<XFkType> createXSipTrunkGeoLocationName(XFkType value) {
        return new JAXBElement<>(new QName("", "geoLocationName"), XFkType.class, XSipTrunk.class, value);
    }

    /**
     * imeE164TransformationName, declared only for XSipTrunk.
     */
    @XmlElementDecl(namespace = "", name = "imeE164TransformationName", scope = XSipTrunk.class)
    public JAXBElement<XFkType> createXSipTrunkImeE164TransformationName(XFkType value) {
        return new JAXBElement<>(new QName("", "imeE164TransformationName"), XFkType.class, XSipTrunk.class, value);
    }

    /**
     * mediaResourceListName for XSipTrunk.
     */
    @XmlElementDecl(namespace = "", name = "mediaResourceListName", scope = XSipTrunk.class)
    public JAXBElement<XFkType> createXSipTrunkMediaResourceListName(XFkType value) {
        return new JAXBElement<>(new QName("", "mediaResourceListName"), XFkType.class, XSipTrunk.class, value);
    }

    /**
     * packetCaptureDuration is a String, so a duration goes out as text without a numeric check
     * here.
     */
    @XmlElementDecl(namespace = "", name = "packetCaptureDuration", scope = XSipTrunk.class)
    public JAXBElement<String> createXSipTrunkPacketCaptureDuration(String value) {
        return new JAXBElement<>(new QName("", "packetCaptureDuration"), String.class, XSipTrunk.class, value);
    }

    /**
     * prefixDn, String, for XSipTrunk.
     */
    @XmlElementDecl(namespace = "", name = "prefixDn", scope = XSipTrunk.class)
    public JAXBElement<String> createXSipTrunkPrefixDn(String value) {
        return new JAXBElement<>(new QName("", "prefixDn"), String.class, XSipTrunk.class, value);
    }

    /**
     * referCallingSearchSpaceName, XFkType.
     */
    @XmlElementDecl(namespace = "", name = "referCallingSearchSpaceName", scope = XSipTrunk.class)
    public JAXBElement<XFkType> createXSipTrunkReferCallingSearchSpaceName(XFkType value) {
        return new JAXBElement<>(new QName("", "referCallingSearchSpaceName"), XFkType.class, XSipTrunk.class, value);
    }

    /**
     * rerouteCallingSearchSpaceName, XFkType.
     */
    @XmlElementDecl(namespace = "", name = "rerouteCallingSearchSpaceName", scope = XSipTrunk.class)
    public JAXBElement<XFkType> createXSipTrunkRerouteCallingSearchSpaceName(XFkType value) {
        return new JAXBElement<>(new QName("", "rerouteCallingSearchSpaceName"), XFkType.class, XSipTrunk.class, value);
    }

    /**
     * securityProfileName for XSipTrunk.
     */
    @XmlElementDecl(namespace = "", name = "securityProfileName", scope = XSipTrunk.class)
    public JAXBElement<XFkType> createXSipTrunkSecurityProfileName(XFkType value) {
        return new JAXBElement<>(new QName("", "securityProfileName"), XFkType.class, XSipTrunk.class, value);
    }

    /**
     * sigDigits uses the nested XSipTrunk.SigDigits as its declared type, so the child carries
     * that class's own content.
     */
    @XmlElementDecl(namespace = "", name = "sigDigits", scope = XSipTrunk.class)
    public JAXBElement<XSipTrunk.SigDigits> createXSipTrunkSigDigits(XSipTrunk.SigDigits value) {
        return new JAXBElement<>(new QName("", "sigDigits"), XSipTrunk.SigDigits.class, XSipTrunk.class, value);
    }

    /**
     * sipNormalizationScriptName, XFkType.
     */
    @XmlElementDecl(namespace = "", name = "sipNormalizationScriptName", scope = XSipTrunk.class)
    public JAXBElement<XFkType> createXSipTrunkSipNormalizationScriptName(XFkType value) {
        return new JAXBElement<>(new QName("", "sipNormalizationScriptName"), XFkType.class, XSipTrunk.class, value);
    }

    /**
     * sipProfileName, XFkType.
     */
    @XmlElementDecl(namespace = "", name = "sipProfileName", scope = XSipTrunk.class)
    public JAXBElement<XFkType> createXSipTrunkSipProfileName(XFkType value) {
        return new JAXBElement<>(new QName("", "sipProfileName"), XFkType.class, XSipTrunk.class, value);
    }

    /**
     * subscribeCallingSearchSpaceName, XFkType.
     */
    @XmlElementDecl(namespace = "", name = "subscribeCallingSearchSpaceName", scope = XSipTrunk.class)
    public JAXBElement<XFkType> createXSipTrunkSubscribeCallingSearchSpaceName(XFkType value) {
        return new JAXBElement<>(new QName("", "subscribeCallingSearchSpaceName"), XFkType.class, XSipTrunk.class, value);
    }

    /**
     * unknownStripDigits is the only BigInteger child here; BigInteger.valueOf(2) is written as
     * the text 2, and non-numeric text cannot be passed.
     */
    @XmlElementDecl(namespace = "", name = "unknownStripDigits", scope = XSipTrunk.class)
    public JAXBElement<BigInteger> createXSipTrunkUnknownStripDigits(BigInteger value) {
        return new JAXBElement<>(new QName("", "unknownStripDigits"), BigInteger.class, XSipTrunk.class, value);
    }

    /**
     * callingSearchSpaceName for XTransPattern.
     */
    @XmlElementDecl(namespace = "", name = "callingSearchSpaceName", scope = XTransPattern.class)
    public JAXBElement<XFkType> createXTransPatternCallingSearchSpaceName(XFkType value) {
        return new JAXBElement<>(new QName("", "callingSearchSpaceName"), XFkType.class, XTransPattern.class, value);
    }

    /**
     * prefixDigitsOut, the one String child of XTransPattern.
     */
    @XmlElementDecl(namespace = "", name = "prefixDigitsOut", scope = XTransPattern.class)
    public JAXBElement<String> createXTransPatternPrefixDigitsOut(String value) {
        return new JAXBElement<>(new QName("", "prefixDigitsOut"), String.class, XTransPattern.class, value);
    }

    /**
     * routePartitionName for XTransPattern.
     */
    @XmlElementDecl(namespace = "", name = "routePartitionName", scope = XTransPattern.class)
    public JAXBElement<XFkType> createXTransPatternRoutePartitionName(XFkType value) {
        return new JAXBElement<>(new QName("", "routePartitionName"), XFkType.class, XTransPattern.class, value);
    }

    /**
     * cssName for XVmPilot; XVoiceMailPilot declares the same name and type further down.
     */
    @XmlElementDecl(namespace = "", name = "cssName", scope = XVmPilot.class)
    public JAXBElement<XFkType> createXVmPilotCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "cssName"), XFkType.class, XVmPilot.class, value);
    }

    /**
     * dirn under XVmPilot, a String.
     */
    @XmlElementDecl(namespace = "", name = "dirn", scope = XVmPilot.class)
    public JAXBElement<String> createXVmPilotDirn(String value) {
        return new JAXBElement<>(new QName("", "dirn"), String.class, XVmPilot.class, value);
    }

    /**
     * cssName for XVoiceMailPilot, the type carried by addVoiceMailPilot.
     */
    @XmlElementDecl(namespace = "", name = "cssName", scope = XVoiceMailPilot.class)
    public JAXBElement<XFkType> createXVoiceMailPilotCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "cssName"), XFkType.class, XVoiceMailPilot.class, value);
    }

    /**
     * dirn under XVoiceMailPilot, String, the twin of the XVmPilot declaration.
     */
    @XmlElementDecl(namespace = "", name = "dirn", scope = XVoiceMailPilot.class)
    public JAXBElement<String> createXVoiceMailPilotDirn(String value) {
        return new JAXBElement<>(new QName("", "dirn"), String.class, XVoiceMailPilot.class, value);
    }

    /**
     * First of eight XVoiceMailPort children; automatedAlternateRoutingCssName as XFkType.
     */
    @XmlElementDecl(namespace = "", name = "automatedAlternateRoutingCssName", scope = XVoiceMailPort.class)
    public JAXBElement<XFkType> createXVoiceMailPortAutomatedAlternateRoutingCssName(XFkType value) {
        return new JAXBElement<>(new QName("", "automatedAlternateRoutingCssName"), XFkType.class, XVoiceMailPort.class, value);
    }

    /**
     * callingSearchSpaceName for XVoiceMailPort.
     */
    @XmlElementDecl(namespace = "", name = "callingSearchSpaceName", scope = XVoiceMailPort.class)
    public JAXBElement<XFkType> createXVoiceMailPortCallingSearchSpaceName(XFkType value) {
        return new JAXBElement<>(new QName("", "callingSearchSpaceName"), XFkType.class, XVoiceMailPort.class, value);
    }

    /**
     * commonDeviceConfigName for XVoiceMailPort.
     */
    @XmlElementDecl(namespace = "", name = "commonDeviceConfigName", scope = XVoiceMailPort.class)
    public JAXBElement<XFkType> createXVoiceMailPortCommonDeviceConfigName(XFkType value) {
        return new JAXBElement<>(new QName("", "commonDeviceConfigName"), XFkType.class, XVoiceMailPort.class, value);
    }

    /**
     * devicePoolName for XVoiceMailPort, the third owner of this name.
     */
    @XmlElementDecl(namespace = "", name = "devicePoolName", scope = XVoiceMailPort.class)
    public JAXBElement<XFkType> createXVoiceMailPortDevicePoolName(XFkType value) {
        return new JAXBElement<>(new QName("", "devicePoolName"), XFkType.class, XVoiceMailPort.class, value);
    }

    /**
     * externalMask, the one String child of XVoiceMailPort.
     */
    @XmlElementDecl(namespace = "", name = "externalMask", scope = XVoiceMailPort.class)
    public JAXBElement<String> createXVoiceMailPortExternalMask(String value) {
        return new JAXBElement<>(new QName("", "externalMask"), String.class, XVoiceMailPort.class, value);
    }

    /**
     * geoLocationName for XVoiceMailPort.
     */
    @XmlElementDecl(namespace = "", name = "geoLocationName", scope = XVoiceMailPort.class)
    public JAXBElement<XFkType> createXVoiceMailPortGeoLocationName(XFkType value) {
        return new JAXBElement<>(new QName("", "geoLocationName"), XFkType.class, XVoiceMailPort.class, value);
    }

    /**
     * The local name is routePartition, so XML using routePartitionName under this owner matches
     * none of these declarations.
     */
    @XmlElementDecl(namespace = "", name = "routePartition", scope = XVoiceMailPort.class)
    public JAXBElement<XFkType> createXVoiceMailPortRoutePartition(XFkType value) {
        return new JAXBElement<>(new QName("", "routePartition"), XFkType.class, XVoiceMailPort.class, value);
    }

    /**
     * securityProfileName for XVoiceMailPort, the last declaration in the registry.
     */
    @XmlElementDecl(namespace = "", name = "securityProfileName", scope = XVoiceMailPort.class)
    public JAXBElement<XFkType> createXVoiceMailPortSecurityProfileName(XFkType value) {
        return new JAXBElement<>(new QName("", "securityProfileName"), XFkType.class, XVoiceMailPort.class, value);
    }
}
