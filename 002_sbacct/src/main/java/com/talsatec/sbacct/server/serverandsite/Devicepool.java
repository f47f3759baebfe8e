/*
 * Creates, retunes, resets and deletes device pools by sending AXL requests, one pool for each
 * pairing of site and call manager group. The two-argument constructor reads devicepool.csv and
 * turns its header into column indexes. Each builder takes one template row: either the row whose
 * first cell is "Default" or the first row that is not. It copies that row's non-empty cells into
 * a JAXB request and derives names such as CSS_<site> or MRGL_<site> from the site. The list
 * methods add, update, remove and updateNone walk groups (outer) and sites (inner) in the same
 * order, and treat the group 0, site 0 pool as the renamed Default pool. Every send that fails
 * with HttpConnectionException reconnects through SendAxlMessage and retries by calling the same
 * method again.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.Csv;
import com.talsatec.sbacct.utils.HttpConnectionException;
import com.talsatec.sbacct.utils.MyException;
import com.talsatec.sbacct.utils.SystemCenter;
import com.talsatec.sbacct.vo.AddDevicePoolReq;
import com.talsatec.sbacct.vo.ObjectFactory;
import com.talsatec.sbacct.vo.UpdateDevicePoolReq;
import com.talsatec.sbacct.vo.XDevicePool;
import com.talsatec.sbacct.vo.XFkType;

import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

import org.apache.log4j.Logger;

/**
 * 
 * Update or add or remove CUCM device pools
 * 
 * 
 */
public class Devicepool {
	/**
	 * Rows of devicepool.csv. Row 0 is the header and data rows start at 1, which is why the
	 * builders and most list methods first check getRowNum() > 1.
	 */
	private Csv devicepool;
	/**
	 * Expected column titles, split on commas from Global.devicepool_header and handed to
	 * getHeaderColumIndex to find each one in row 0.
	 */
	private String[] headerData;
	/**
	 * Maps each column title to its column index, held as text. After the two-argument constructor
	 * it is non-null, because a null result throws there.
	 */
	private Map<String, String> map;
	private static final Logger logger = Logger.getLogger(Devicepool.class);
	/**
	 * Column positions in devicepool.csv, one per header title, set once by the two-argument
	 * constructor and used to index a template row, as in value[networklocal]. Field names do not
	 * always echo the titles (imeEnrolledPatternGroup comes from ENROLLED GROUP), so trace a
	 * column by its title string.
	 */
	private int autocss, callmanagergroup, mrgrouplist, region, networklocal,
			srst, connection, automatedAlternateRoutingCss, location,
			mobilitycss, physical, mobilitygroup, revertedpriority,
			singlebuttonbarge, joinacrossline, cgpnTransformationCss,
			cdpnTransformationCss, localroutegroup, gelocation,
			geolocationfilter, partynationalprefix, partyinternationalprefix,
			partyunknowprefix, partysubscriberprefix, adjunctcss,
			callingPartyNationalStripDigits, callingPartyInternationalStripDigits,
			callingPartyUnknownStripDigits, callingPartySubscriberStripDigits,
			callingPartyNationalTransformationCss,
			callingPartyInternationalTransformationCss,
			callingPartyUnknownTransformationCss,
			callingPartySubscriberTransformationCss,
			calledPartyNationalPrefix, calledPartyInternationalPrefix,
			calledPartyUnknownPrefix, calledPartySubscriberPrefix,
			calledPartyNationalStripDigits, calledPartyInternationalStripDigits,
			calledPartyUnknownStripDigits, calledPartySubscriberStripDigits,
			calledPartyNationalTransformationCss,
			calledPartyInternationalTransformationCss,
			calledPartyUnknownTransformationCss,
			calledPartySubscriberTransformationCss, imeEnrolledPatternGroup,
			cntdPnTransformationCss;

	/**
	 * Shared JAXB context. Each request creates its own Marshaller from it, so no marshaller state
	 * carries over between sends.
	 */
	private JAXBContext context;
	/**
	 * Produces the JAXBElement wrappers that optional elements need. Every JAXBElement passed to a
	 * setter in this class comes from this factory.
	 */
	private ObjectFactory factory;

	/**
	 * Leaves every field unset. A method that touches devicepool, context or factory on such an
	 * instance fails with NullPointerException; the string-built methods remove(String),
	 * updateNone(String) and updateDefaultNone(String) do not touch them.
	 */
	public Devicepool() {
	}

	/**
	 * Reads the template CSV and resolves every column index up front, so a missing header title
	 * fails here rather than partway through a series of sends.
	 */
	public Devicepool(JAXBContext context, ObjectFactory factory)
			throws Exception {

		// The file sits under the folder named by Global.temptemplatename inside Global.base_path.
		devicepool = new Csv(Global.base_path + "/" + Global.temptemplatename
				+ "/devicepool.csv");
		headerData = Global.devicepool_header.split(",");
		// Row 0 is matched against headerData. A null result is treated as a header mismatch and
		// stops construction with MyException.
		map = devicepool.getHeaderColumIndex(0, headerData);
		if (map == null)
			throw new MyException("location.csv   header error!");
		// Each lookup feeds Integer.parseInt directly. A title absent from the map gives null, and
		// parseInt(null) throws NumberFormatException, aborting construction. Titles must match
		// the header text exactly, including irregular spacing such as INCOMING
		// CALLINGPARTYNATIONALNUM DIGITSTOSTRIP versus INCOMING
		// CALLINGPARTYINTERNATIONALNUMDIGITSTOSTRIP.
		autocss = Integer.parseInt(map
				.get("CALLING SEARCH SPACE FOR AUTO-REGISTRATION"));
		callmanagergroup = Integer.parseInt(map
				.get("CISCO UNIFIED CALLMANAGER GROUP"));
		mrgrouplist = Integer.parseInt(map.get("MEDIA RESOURCE GROUP LIST"));
		region = Integer.parseInt(map.get("REGION"));
		networklocal = Integer.parseInt(map.get("NETWORK LOCALE"));
		srst = Integer.parseInt(map.get("SRST REFERENCE"));
		automatedAlternateRoutingCss = Integer.parseInt(map
				.get("AAR CALLING SEARCH SPACE"));
		connection = Integer.parseInt(map.get("CONNECTION MONITOR DURATION"));
		location = Integer.parseInt(map.get("LOCATION"));
		mobilitycss = Integer.parseInt(map
				.get("DEVICE MOBILITY CALLING SEARCH SPACE"));
		physical = Integer.parseInt(map.get("PHYSICAL LOCATION"));
		mobilitygroup = Integer.parseInt(map.get("DEVICE MOBILITY GROUP"));
		revertedpriority = Integer.parseInt(map
				.get("REVERTED CALL FOCUS PRIORITY"));
		singlebuttonbarge = Integer.parseInt(map.get("SINGLE BUTTON BARGE"));
		joinacrossline = Integer.parseInt(map.get("JOIN ACROSS LINES"));
		cgpnTransformationCss = Integer.parseInt(map
				.get("CALLING PARTY TRANSFORMATION CSS"));
		cdpnTransformationCss = Integer.parseInt(map
				.get("CALLED PARTY TRANSFORMATION CSS"));
		localroutegroup = Integer.parseInt(map.get("LOCAL ROUTE GROUP"));
		gelocation = Integer.parseInt(map.get("GEO LOCATION"));
		geolocationfilter = Integer.parseInt(map.get("GEO LOCATION FILTER"));
		partynationalprefix = Integer.parseInt(map
				.get("INCOMING CALLING PARTY NATIONAL NUMBER PREFIX"));
		partyinternationalprefix = Integer.parseInt(map
				.get("INCOMING CALLING PARTY INTERNATIONAL NUMBER PREFIX"));
		partyunknowprefix = Integer.parseInt(map
				.get("INCOMING CALLING PARTY UNKNOWN NUMBER PREFIX"));
		partysubscriberprefix = Integer.parseInt(map
				.get("INCOMING CALLING PARTY SUBSCRIBER NUMBER PREFIX"));
		adjunctcss = Integer.parseInt(map.get("ADJUNCT CSS"));
		callingPartyNationalStripDigits = Integer.parseInt(map
				.get("INCOMING CALLINGPARTYNATIONALNUM DIGITSTOSTRIP"));
		callingPartyInternationalStripDigits = Integer
				.parseInt(map
						.get("INCOMING CALLINGPARTYINTERNATIONALNUMDIGITSTOSTRIP"));
		callingPartyUnknownStripDigits = Integer.parseInt(map
				.get("INCOMING CALLINGPARTYUNKNOWNNUM DIGITSTOSTRIP"));
		callingPartySubscriberStripDigits = Integer
				.parseInt(map
						.get("INCOMING CALLINGPARTYSUBSCRIBERNUM DIGITSTOSTRIP"));
		callingPartyNationalTransformationCss = Integer.parseInt(map
				.get("CALLINGPARTYTRANSFORMATIONCSS FOR NATIONALNUM"));
		callingPartyInternationalTransformationCss = Integer
				.parseInt(map
						.get("CALLINGPARTYTRANSFORMATIONCSS FOR INTERNATIONALNUM"));
		callingPartyUnknownTransformationCss = Integer.parseInt(map
				.get("CALLINGPARTYTRANSFORMATIONCSS FOR UNKNOWNNUM"));
		callingPartySubscriberTransformationCss = Integer.parseInt(map
				.get("CALLINGPARTYTRANSFORMATIONCSS FOR SUBSCRIBERNUM"));
		calledPartyNationalPrefix = Integer.parseInt(map
				.get("INCOMING CALLED PARTY NATIONAL NUMBER PREFIX"));
		calledPartyInternationalPrefix = Integer.parseInt(map
				.get("INCOMING CALLED PARTY INTERNATIONAL NUMBER PREFIX"));
		calledPartyUnknownPrefix = Integer.parseInt(map
				.get("INCOMING CALLED PARTY UNKNOWN NUMBER PREFIX"));
		calledPartySubscriberPrefix = Integer.parseInt(map
				.get("INCOMING CALLED PARTY SUBSCRIBER NUMBER PREFIX"));
		calledPartyNationalStripDigits = Integer.parseInt(map
				.get("INCOMING CALLEDPARTYNATIONALNUMDIGITSTOSTRIP"));
		calledPartyInternationalStripDigits = Integer
				.parseInt(map
						.get("INCOMING CALLEDPARTYINTERNATIONNUM DIGITSTOSTRIP"));
		calledPartyUnknownStripDigits = Integer.parseInt(map
				.get("INCOMING CALLEDPARTYUNKNOWNNUM DIGITSTOSTRIP"));
		calledPartySubscriberStripDigits = Integer
				.parseInt(map
						.get("INCOMING CALLEDPARTYSUBSCRIBERNUM DIGITSTOSTRIP"));
		calledPartyNationalTransformationCss = Integer.parseInt(map
				.get("CALLEDPARTYTRANSFORMATIONCSS FOR NATIONALNUM"));
		calledPartyInternationalTransformationCss = Integer
				.parseInt(map
						.get("CALLEDPARTYTRANSFORMATIONCSS FOR INTERNATIONALNUM"));
		calledPartyUnknownTransformationCss = Integer.parseInt(map
				.get("CALLEDPARTYTRANSFORMATIONCSS FOR UNKNOWNNUM"));
		calledPartySubscriberTransformationCss = Integer.parseInt(map
				.get("CALLEDPARTYTRANSFORMATIONCSS FOR SUBSCRIBERNUM"));
		imeEnrolledPatternGroup = Integer.parseInt(map.get("ENROLLED GROUP"));
		cntdPnTransformationCss = Integer.parseInt(map
				.get("CONNECTED PARTY TRANSFORMATION CSS"));
		// Stored only after every index has parsed. A failing header therefore throws before the
		// caller ever receives an instance.
		this.context = context;
		this.factory = factory;
	}

	/**
	 * Creates or renames one device pool per site for each call manager group in data. It first
	 * decides which date/time group name each site refers to. It then hands the very first pool to
	 * updateDefautlDevicePool, the first site of each later group to addDefautlDevicePool, and
	 * every other pair to add. Pool names come from data.getDevicePoolNames(), keyed by site name
	 * and indexed by group position.
	 */
	public void add(List<SiteVo> siteinfolist, OverviewVO data) throws Exception {
		// Maps date/time group name to time zone; this local shadows the field map. When sites
		// share a group name but differ in zone, the later zone is also stored under name_zone.
		// Example: sites (DTG1, Z1) then (DTG1, Z2) give {DTG1=Z1, DTG1_Z2=Z2}, so the second site
		// refers to DTG1_Z2 and the first keeps DTG1.
		Map<String, String> map = new HashMap<String, String>();
		for (SiteVo vo : siteinfolist) {

			String name = vo.getDateTimeGroupName();
			String value = vo.getDateTimeGroupTimeZone();
			// A name already seen adds a suffixed key only when its zone differs from the first
			// one stored and that suffixed key is new. A repeated identical pair changes nothing.
			if (map.containsKey(name)) {
				if ((!map.get(name).equals(value))
						&& (!map.containsKey(name + "_" + value)))
					map.put(name + "_" + value, value);
				continue;
			}
			map.put(name, value);
		}

		// No groups means nothing is sent at all, even when sites are present.
		List<String> callmanagergroupList = data.getCallManagerGroupList();
		if ((callmanagergroupList == null) || (callmanagergroupList.size() <= 0)) {
			return;
		}

		// Several groups: every site gets one pool per group. Each site's name list therefore
		// needs at least as many entries as there are groups, or namelist.get(i) throws
		// IndexOutOfBoundsException.
		if (callmanagergroupList.size() != 1) {
			for (int i = 0; i < callmanagergroupList.size(); i++) {
				String groupname = callmanagergroupList.get(i);
				if ((siteinfolist != null) && (siteinfolist.size() > 0)) {
					for (int j = 0; j < siteinfolist.size(); j++) {
						SiteVo sitevo = siteinfolist.get(j);
						String sitename = sitevo.getSitename();
						Map<String, List<String>> devicePoolNames = data
								.getDevicePoolNames();
						// A site absent from getDevicePoolNames() yields null here, and the later
						// namelist.get call throws NullPointerException.
						List<String> namelist = devicePoolNames.get(sitename);

						String dateTimeGroupName = sitevo
								.getDateTimeGroupName();

						// Switch to the suffixed name only when the dedup pass stored a key for
						// this exact name and zone pair.
						if (map.containsKey(sitevo.getDateTimeGroupName()
								+ "_" + sitevo.getDateTimeGroupTimeZone())) {
							dateTimeGroupName = sitevo.getDateTimeGroupName()
									+ "_" + sitevo.getDateTimeGroupTimeZone();
						}

						// Slashes become underscores, e.g. GRP/A becomes GRP_A. The replacement
						// runs after the zone suffix is appended, so a slash inside the zone part
						// is replaced as well.
						if (dateTimeGroupName.contains("/")) {
							dateTimeGroupName = dateTimeGroupName.replace("/",
									"_");
						}

						// Trace with groups G1, G2 and sites S1, S2. (G1,S1) renames Default;
						// (G1,S2) adds from the first non-Default row; (G2,S1) adds from the
						// Default row; (G2,S2) adds from the first non-Default row again.
						if (i == 0) {
							if (j == 0) {
								updateDefautlDevicePool(sitename, groupname,
										namelist.get(i), dateTimeGroupName);
							} else {
								add(sitename, groupname, namelist.get(i),
										dateTimeGroupName);
							}
						} else {
							if (j == 0) {
								addDefautlDevicePool(sitename, groupname,
										namelist.get(i), dateTimeGroupName);
							} else {
								add(sitename, groupname, namelist.get(i),
										dateTimeGroupName);
							}
						}
					}
				}
			}
		} else {
			// Single group: the first site renames the Default pool and each later site gets a new
			// pool, all named from position 0 of the site's list.
			String groupname = callmanagergroupList.get(0);
			if ((siteinfolist != null) && (siteinfolist.size() > 0)) {
				for (int i = 0; i < siteinfolist.size(); i++) {
					SiteVo sitevo = siteinfolist.get(i);
					String sitename = sitevo.getSitename();
					Map<String, List<String>> devicePoolNames = data
							.getDevicePoolNames();
					// Same name resolution as the multi-group branch; a change to one branch needs
					// the same change in the other.
					String dateTimeGroupName = sitevo.getDateTimeGroupName();

					if (map.containsKey(sitevo.getDateTimeGroupName() + "_"
							+ sitevo.getDateTimeGroupTimeZone())) {
						dateTimeGroupName = sitevo.getDateTimeGroupName() + "_"
								+ sitevo.getDateTimeGroupTimeZone();
					}

					if (dateTimeGroupName.contains("/")) {
						dateTimeGroupName = dateTimeGroupName
								.replace("/", "_");
					}

					List<String> namelist = devicePoolNames.get(sitename);
					if (i == 0) {
						updateDefautlDevicePool(sitename, groupname,
								namelist.get(0), dateTimeGroupName);
					} else {
						add(sitename, groupname, namelist.get(0),
								dateTimeGroupName);
					}
				}
			}
		}
	}

	/**
	 * Builds an addDevicePool request from the first data row whose first cell is not Default, and
	 * sends it. Site-derived names fill the search spaces, media resource list, region, SRST,
	 * location and physical location. The given group and date/time names are set directly, and
	 * every other element is copied only when its CSV cell is non-empty. Returns without sending
	 * when there are no data rows or no such row.
	 */
	public void add(String sitename, String groupname, String devicepoolname,
			String datetime) throws Exception {
		if (devicepool.getRowNum() > 1) {
			// false selects the first row not named Default. With column 0 = [header, Default,
			// DP_A] the template is row 2.
			int rowindex = getRowIndex(devicepool, "Default", false);
			if (rowindex == -1)
				return;
			String[] value = devicepool.getValueByRow(rowindex);
			// The JAXBElement wraps req by reference, so fields set on req below still appear when
			// this element is marshalled.
			AddDevicePoolReq req = new AddDevicePoolReq();
			JAXBElement<AddDevicePoolReq> adddevicepoolReq = factory
					.createAddDevicePool(req);
			// A fresh value from CCTUtil.getUniqueLong() is taken on every attempt, including the
			// rerun after a reconnect, because the whole method executes again.
			req.setSequence(CCTUtil.getUniqueLong());
			XDevicePool xdevicePool = new XDevicePool();
			xdevicePool.setName(devicepoolname);
			// autoSearchSpaceName
			XFkType autoSearchSpaceName = new XFkType();
			// With sitename HQ1 this yields CSS_HQ1; the same name is reused for mobilityCssName
			// further down.
			autoSearchSpaceName.setValue("CSS_" + sitename);
			JAXBElement<XFkType> FKautoSearchSpaceName = factory
					.createUpdateDevicePoolReqAutoSearchSpaceName(autoSearchSpaceName);
			xdevicePool.setAutoSearchSpaceName(FKautoSearchSpaceName);
			// dateTimeSettingName
			XFkType dateTimeSettingName = new XFkType();
			// When called from add(List), datetime is the already resolved name, suffixed if
			// needed and with slashes replaced. dateTimeSettingName, callManagerGroupName and
			// regionName take a plain XFkType, while most other references need a factory-made
			// JAXBElement.
			dateTimeSettingName.setValue(datetime);
			xdevicePool.setDateTimeSettingName(dateTimeSettingName);
			// callManagerGroupName
			XFkType callManagerGroupName = new XFkType();
			callManagerGroupName.setValue(groupname);
			xdevicePool.setCallManagerGroupName(callManagerGroupName);
			// mrgrouplistName
			XFkType mrgrouplistName = new XFkType();
			mrgrouplistName.setValue("MRGL_" + sitename);
			JAXBElement<XFkType> FKmrgrouplistName = factory
					.createXDevicePoolMediaResourceListName(mrgrouplistName);
			xdevicePool.setMediaResourceListName(FKmrgrouplistName);
			// regionName
			XFkType regionName = new XFkType();
			regionName.setValue("REG_" + sitename);
			xdevicePool.setRegionName(regionName);
			// networklocalName
			if (!CCTUtil.isEmptyStr(value[networklocal])) {
				JAXBElement<String> FKnetworklocalName = factory
						.createXDevicePoolNetworkLocale(value[networklocal]);
				xdevicePool.setNetworkLocale(FKnetworklocalName);
			}

			// srst
			XFkType srstName = new XFkType();
			// Only this builder sends an SRST reference, as SRST_<site>; addDefautlDevicePool and
			// updateDefautlDevicePool leave it out.
			srstName.setValue("SRST_" + sitename);
			xdevicePool.setSrstName(srstName);
			// automatedAlternateRoutingCssName
			if (!CCTUtil.isEmptyStr(value[automatedAlternateRoutingCss])) {
				XFkType automatedAlternateRoutingCssName = new XFkType();
				automatedAlternateRoutingCssName
						.setValue(value[automatedAlternateRoutingCss]);
				JAXBElement<XFkType> FKautomatedAlternateRoutingCssName = factory
						.createXDevicePoolAutomatedAlternateRoutingCssName(automatedAlternateRoutingCssName);
				xdevicePool
						.setAutomatedAlternateRoutingCssName(FKautomatedAlternateRoutingCssName);
			}
			// connectionMonitorDuration
			if (!CCTUtil.isEmptyStr(value[connection])) {
				// Connection monitor duration, revert priority, barge and join settings are plain
				// strings copied verbatim from the cell, with no parsing here.
				xdevicePool.setConnectionMonitorDuration(value[connection]);
			}
			// locationName
			XFkType locationName = new XFkType();
			// Here the location is always LOC_<site>. The Default-row builders instead take it
			// from the LOCATION column and skip it when that cell is empty.
			locationName.setValue("LOC_" + sitename);
			JAXBElement<XFkType> FKlocationName = factory
					.createXDevicePoolLocationName(locationName);
			xdevicePool.setLocationName(FKlocationName);
			// mobilityCssName
			XFkType mobilitycssName = new XFkType();
			mobilitycssName.setValue("CSS_" + sitename);
			JAXBElement<XFkType> FKmobilitycssName = factory
					.createUpdateDevicePoolReqMobilityCssName(mobilitycssName);
			xdevicePool.setMobilityCssName(FKmobilitycssName);
			// physicalLocationName
			XFkType physicalName = new XFkType();
			physicalName.setValue("PHY_" + sitename);
			JAXBElement<XFkType> FKphysicalName = factory
					.createXDevicePoolPhysicalLocationName(physicalName);
			xdevicePool.setPhysicalLocationName(FKphysicalName);
			// deviceMobilityGroupName
			if (!CCTUtil.isEmptyStr(value[mobilitygroup])) {
				XFkType mobilitygroupName = new XFkType();
				mobilitygroupName.setValue(value[mobilitygroup]);
				JAXBElement<XFkType> FKmobilitygroupName = factory
						.createXDevicePoolDeviceMobilityGroupName(mobilitygroupName);
				xdevicePool.setDeviceMobilityGroupName(FKmobilitygroupName);
			}
			// revertPriority
			if (!CCTUtil.isEmptyStr(value[revertedpriority])) {
				xdevicePool.setRevertPriority(value[revertedpriority]);
			}
			// singleButtonBarge
			if (!CCTUtil.isEmptyStr(value[singlebuttonbarge])) {
				xdevicePool.setSingleButtonBarge(value[singlebuttonbarge]);
			}
			// joinAcrossLines
			if (!CCTUtil.isEmptyStr(value[joinacrossline])) {
				xdevicePool.setJoinAcrossLines(value[joinacrossline]);
			}
			// cgpnTransformationCssName
			if (!CCTUtil.isEmptyStr(value[cgpnTransformationCss])) {
				XFkType cgpnTransformationCssName = new XFkType();
				cgpnTransformationCssName.setValue(value[cgpnTransformationCss]);
				JAXBElement<XFkType> FKcgpnTransformationCssName = factory
						.createXDevicePoolCgpnTransformationCssName(cgpnTransformationCssName);
				xdevicePool
						.setCgpnTransformationCssName(FKcgpnTransformationCssName);
			}
			// cdpnTransformationCssName
			if (!CCTUtil.isEmptyStr(value[cdpnTransformationCss])) {
				XFkType cdpnTransformationCssName = new XFkType();
				cdpnTransformationCssName.setValue(value[cdpnTransformationCss]);
				JAXBElement<XFkType> FKcdpnTransformationCssName = factory
						.createXDevicePoolCdpnTransformationCssName(cdpnTransformationCssName);
				xdevicePool
						.setCdpnTransformationCssName(FKcdpnTransformationCssName);
			}
			// geoLocationName
			if (!CCTUtil.isEmptyStr(value[gelocation])) {
				XFkType gelocationName = new XFkType();
				gelocationName.setValue(value[gelocation]);
				JAXBElement<XFkType> FKgelocationName = factory
						.createXDevicePoolGeoLocationName(gelocationName);
				xdevicePool.setGeoLocationName(FKgelocationName);
			}
			// geoLocationFilterName
			if (!CCTUtil.isEmptyStr(value[geolocationfilter])) {
				XFkType geolocationfilterName = new XFkType();
				geolocationfilterName.setValue(value[geolocationfilter]);
				JAXBElement<XFkType> FKgelocationName = factory
						.createXDevicePoolGeoLocationFilterName(geolocationfilterName);
				xdevicePool.setGeoLocationFilterName(FKgelocationName);
			}
			// callingPartyNationalPrefix
			if (!CCTUtil.isEmptyStr(value[partynationalprefix])) {
				xdevicePool.setCallingPartyNationalPrefix(value[partynationalprefix]);
			}
			// callingPartyInternationalPrefix
			if (!CCTUtil.isEmptyStr(value[partyinternationalprefix])) {
				xdevicePool.setCallingPartyInternationalPrefix(value[partyinternationalprefix]);
			}
			// callingPartyUnknownPrefix
			if (!CCTUtil.isEmptyStr(value[partyunknowprefix])) {
				xdevicePool.setCallingPartyUnknownPrefix(value[partyunknowprefix]);
			}
			// callingPartySubscriberPrefix
			if (!CCTUtil.isEmptyStr(value[partysubscriberprefix])) {
				xdevicePool.setCallingPartySubscriberPrefix(value[partysubscriberprefix]);
			}
			// adjunctCallingSearchSpace
			if (!CCTUtil.isEmptyStr(value[adjunctcss])) {
				XFkType adjunctcssName = new XFkType();
				adjunctcssName.setValue(value[adjunctcss]);
				JAXBElement<XFkType> FKadjunctcssName = factory
						.createXDevicePoolAdjunctCallingSearchSpace(adjunctcssName);
				xdevicePool.setAdjunctCallingSearchSpace(FKadjunctcssName);
			}
			// callingPartyNationalStripDigits
			if (!CCTUtil.isEmptyStr(value[callingPartyNationalStripDigits])) {
				JAXBElement<String> FKcallingPartyNationalStripDigitsName = factory
						.createXDevicePoolCallingPartyNationalStripDigits(value[callingPartyNationalStripDigits]);
				xdevicePool.setCallingPartyNationalStripDigits(FKcallingPartyNationalStripDigitsName);
			}
			// callingPartyInternationalStripDigits
			if (!CCTUtil.isEmptyStr(value[callingPartyInternationalStripDigits])) {
				JAXBElement<String> FKcallingPartyInternationalStripDigitsName = factory
						.createXDevicePoolCallingPartyInternationalStripDigits(value[callingPartyInternationalStripDigits]);
				xdevicePool.setCallingPartyInternationalStripDigits(FKcallingPartyInternationalStripDigitsName);
			}
			// callingPartyUnknownStripDigits
			if (!CCTUtil.isEmptyStr(value[callingPartyUnknownStripDigits])) {
				JAXBElement<String> FKcallingPartyUnknownStripDigitsName = factory
						.createXDevicePoolCallingPartyUnknownStripDigits(value[callingPartyUnknownStripDigits]);
				xdevicePool.setCallingPartyUnknownStripDigits(FKcallingPartyUnknownStripDigitsName);
			}
			// callingPartySubscriberStripDigits
			if (!CCTUtil.isEmptyStr(value[callingPartySubscriberStripDigits])) {
				JAXBElement<String> FKcallingPartySubscriberStripDigitsName = factory
						.createXDevicePoolCallingPartySubscriberStripDigits(value[callingPartySubscriberStripDigits]);
				xdevicePool.setCallingPartySubscriberStripDigits(FKcallingPartySubscriberStripDigitsName);
			}
			// callingPartyNationalTransformationCssName
			if (!CCTUtil.isEmptyStr(value[callingPartyNationalTransformationCss])) {
				XFkType callingPartyNationalTransformationCssName = new XFkType();
				callingPartyNationalTransformationCssName.setValue(value[callingPartyNationalTransformationCss]);
				JAXBElement<XFkType> FKcallingPartyNationalTransformationCssName = factory
						.createXDevicePoolCallingPartyNationalTransformationCssName(callingPartyNationalTransformationCssName);
				xdevicePool.setCallingPartyNationalTransformationCssName(FKcallingPartyNationalTransformationCssName);
			}
			// callingPartyInternationalTransformationCssName
			if (!CCTUtil.isEmptyStr(value[callingPartyInternationalTransformationCss])) {
				XFkType callingPartyInternationalTransformationCssName = new XFkType();
				callingPartyInternationalTransformationCssName.setValue(value[callingPartyInternationalTransformationCss]);
				JAXBElement<XFkType> FKcallingPartyInternationalTransformationCssName = factory
						.createXDevicePoolCallingPartyInternationalTransformationCssName(callingPartyInternationalTransformationCssName);
				xdevicePool.setCallingPartyInternationalTransformationCssName(FKcallingPartyInternationalTransformationCssName);
			}
			// callingPartyUnknownTransformationCssName
			if (!CCTUtil.isEmptyStr(value[callingPartyUnknownTransformationCss])) {
				XFkType callingPartyUnknownTransformationCssName = new XFkType();
				callingPartyUnknownTransformationCssName.setValue(value[callingPartyUnknownTransformationCss]);
				JAXBElement<XFkType> FKcallingPartyUnknownTransformationCssName = factory
						.createXDevicePoolCallingPartyUnknownTransformationCssName(callingPartyUnknownTransformationCssName);
				xdevicePool.setCallingPartyUnknownTransformationCssName(FKcallingPartyUnknownTransformationCssName);
			}
			// callingPartySubscriberTransformationCssName
			if (!CCTUtil.isEmptyStr(value[callingPartySubscriberTransformationCss])) {
				XFkType callingPartySubscriberTransformationCssName = new XFkType();
				callingPartySubscriberTransformationCssName.setValue(value[callingPartySubscriberTransformationCss]);
				JAXBElement<XFkType> FKcallingPartySubscriberTransformationCssName = factory
						.createXDevicePoolCallingPartySubscriberTransformationCssName(callingPartySubscriberTransformationCssName);
				xdevicePool.setCallingPartySubscriberTransformationCssName(FKcallingPartySubscriberTransformationCssName);
			}
			// calledPartyNationalPrefix
			if (!CCTUtil.isEmptyStr(value[calledPartyNationalPrefix])) {
				xdevicePool.setCalledPartyNationalPrefix(value[calledPartyNationalPrefix]);
			}
			// calledPartyInternationalPrefix
			if (!CCTUtil.isEmptyStr(value[calledPartyInternationalPrefix])) {
				xdevicePool.setCalledPartyInternationalPrefix(value[calledPartyInternationalPrefix]);
			}
			// calledPartyUnknownPrefix
			if (!CCTUtil.isEmptyStr(value[calledPartyUnknownPrefix])) {
				xdevicePool.setCalledPartyUnknownPrefix(value[calledPartyUnknownPrefix]);
			}
			// calledPartySubscriberPrefix
			if (!CCTUtil.isEmptyStr(value[calledPartySubscriberPrefix])) {
				xdevicePool.setCalledPartySubscriberPrefix(value[calledPartySubscriberPrefix]);
			}
			// calledPartyNationalStripDigits
			if (!CCTUtil.isEmptyStr(value[calledPartyNationalStripDigits])) {
				JAXBElement<String> FKcalledPartyNationalStripDigitsName = factory
						.createXDevicePoolCalledPartyNationalStripDigits(value[calledPartyNationalStripDigits]);
				xdevicePool.setCalledPartyNationalStripDigits(FKcalledPartyNationalStripDigitsName);
			}
			// calledPartyInternationalStripDigits
			if (!CCTUtil.isEmptyStr(value[calledPartyInternationalStripDigits])) {
				JAXBElement<String> FKcalledPartyInternationalStripDigitsName = factory
						.createXDevicePoolCalledPartyInternationalStripDigits(value[calledPartyInternationalStripDigits]);
				xdevicePool.setCalledPartyInternationalStripDigits(FKcalledPartyInternationalStripDigitsName);
			}
			// calledPartyUnknownStripDigits
			if (!CCTUtil.isEmptyStr(value[calledPartyUnknownStripDigits])) {
				JAXBElement<String> FKcalledPartyUnknownStripDigitsName = factory
						.createXDevicePoolCalledPartyUnknownStripDigits(value[calledPartyUnknownStripDigits]);
				xdevicePool.setCalledPartyUnknownStripDigits(FKcalledPartyUnknownStripDigitsName);
			}
			// calledPartySubscriberStripDigits
			if (!CCTUtil.isEmptyStr(value[calledPartySubscriberStripDigits])) {
				JAXBElement<String> FKcalledPartySubscriberStripDigitsName = factory
						.createXDevicePoolCalledPartySubscriberStripDigits(value[calledPartySubscriberStripDigits]);
				xdevicePool.setCalledPartySubscriberStripDigits(FKcalledPartySubscriberStripDigitsName);
			}
			// calledPartyNationalTransformationCssName
			if (!CCTUtil.isEmptyStr(value[calledPartyNationalTransformationCss])) {
				XFkType calledPartyNationalTransformationCssName = new XFkType();
				calledPartyNationalTransformationCssName.setValue(value[calledPartyNationalTransformationCss]);
				JAXBElement<XFkType> FKcalledPartyNationalTransformationCssName = factory
						.createXDevicePoolCalledPartyNationalTransformationCssName(calledPartyNationalTransformationCssName);
				xdevicePool.setCalledPartyNationalTransformationCssName(FKcalledPartyNationalTransformationCssName);
			}
			// calledPartyInternationalTransformationCssName
			if (!CCTUtil.isEmptyStr(value[calledPartyInternationalTransformationCss])) {
				XFkType calledPartyInternationalTransformationCssName = new XFkType();
				calledPartyInternationalTransformationCssName.setValue(value[calledPartyInternationalTransformationCss]);
				JAXBElement<XFkType> FKcalledPartyInternationalTransformationCssName = factory
						.createXDevicePoolCalledPartyInternationalTransformationCssName(calledPartyInternationalTransformationCssName);
				xdevicePool.setCalledPartyInternationalTransformationCssName(FKcalledPartyInternationalTransformationCssName);
			}
			// calledPartyUnknownTransformationCssName
			if (!CCTUtil.isEmptyStr(value[calledPartyUnknownTransformationCss])) {
				XFkType calledPartyUnknownTransformationCssName = new XFkType();
				calledPartyUnknownTransformationCssName.setValue(value[calledPartyUnknownTransformationCss]);
				JAXBElement<XFkType> FKcalledPartyUnknownTransformationCssName = factory
						.createXDevicePoolCalledPartyUnknownTransformationCssName(calledPartyUnknownTransformationCssName);
				xdevicePool.setCalledPartyUnknownTransformationCssName(FKcalledPartyUnknownTransformationCssName);
			}
			// calledPartySubscriberTransformationCssName
			if (!CCTUtil.isEmptyStr(value[calledPartySubscriberTransformationCss])) {
				XFkType calledPartySubscriberTransformationCssName = new XFkType();
				calledPartySubscriberTransformationCssName.setValue(value[calledPartySubscriberTransformationCss]);
				JAXBElement<XFkType> FKcalledPartySubscriberTransformationCssName = factory
						.createXDevicePoolCalledPartySubscriberTransformationCssName(calledPartySubscriberTransformationCssName);
				xdevicePool.setCalledPartySubscriberTransformationCssName(FKcalledPartySubscriberTransformationCssName);
			}
			// imeEnrolledPatternGroupName
			if (!CCTUtil.isEmptyStr(value[imeEnrolledPatternGroup])) {
				XFkType imeEnrolledPatternGroupName = new XFkType();
				imeEnrolledPatternGroupName.setValue(value[imeEnrolledPatternGroup]);
				JAXBElement<XFkType> FKimeEnrolledPatternGroupName = factory
						.createXDevicePoolImeEnrolledPatternGroupName(imeEnrolledPatternGroupName);
				xdevicePool.setImeEnrolledPatternGroupName(FKimeEnrolledPatternGroupName);
			}
			// cntdPnTransformationCssName
			if (!CCTUtil.isEmptyStr(value[cntdPnTransformationCss])) {
				XFkType cntdPnTransformationCssName = new XFkType();
				cntdPnTransformationCssName.setValue(value[cntdPnTransformationCss]);
				JAXBElement<XFkType> FKcntdPnTransformationCssName = factory
						.createXDevicePoolCntdPnTransformationCssName(cntdPnTransformationCssName);
				xdevicePool.setCntdPnTransformationCssName(FKcntdPnTransformationCssName);
			}
			// The pool is attached only after all its elements are set. The request element itself
			// was created earlier around req.
			req.setDevicePool(xdevicePool);
			// Formatted output only affects whitespace in the XML. The marshalled text passes
			// through CCTUtil.RemoveTile before it is sent.
			Marshaller marshaller = context.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,
					Boolean.TRUE);
			Writer out = new StringWriter();
			marshaller.marshal(adddevicepoolReq, out);
			String temp = out.toString();
			// On HttpConnectionException the method reconnects and calls itself with the same
			// arguments, rebuilding and resending the whole request. This repeats after each
			// failed send until reConnection() returns false, which surfaces as a new
			// HttpConnectionException. Other exceptions propagate unchanged.
			try {
				SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
			} catch (HttpConnectionException e) {
				if (!SendAxlMessage.reConnection())
					throw new HttpConnectionException("Network  Disconnectioned");

				add(sitename, groupname, devicepoolname, datetime);
			}
			// Reached after a successful send, or after the recursive attempt returns; each
			// attempt closes its own writer.
			out.flush();
			out.close();
		}
	}

	/**
	 * Adds a new pool built from the row whose first cell is exactly Default; add(List) uses it
	 * for the first site of each group after the first. It differs from add(String...) in three
	 * ways: the location comes from the CSV, no SRST reference is sent, and most wrapped elements
	 * come from the createUpdateDevicePoolReq factory methods.
	 */
	public void addDefautlDevicePool(String sitename, String groupname,
			String devicepoolname, String datetime) throws Exception {
		if (devicepool.getRowNum() > 1) {
			// true needs an exact, case-sensitive match, so a row named default is not found and
			// the method returns without sending.
			int rowindex = getRowIndex(devicepool, "Default", true);
			if (rowindex == -1)
				return;
			String[] value = devicepool.getValueByRow(rowindex);
			AddDevicePoolReq req = new AddDevicePoolReq();
			JAXBElement<AddDevicePoolReq> adddevicepoolReq = factory
					.createAddDevicePool(req);
			// As in add(String...), each attempt takes a new sequence value.
			req.setSequence(CCTUtil.getUniqueLong());
			XDevicePool xdevicePool = new XDevicePool();
			// The pool is created under the caller's name, not Default; the Default row only
			// supplies its settings.
			xdevicePool.setName(devicepoolname);
			// autoSearchSpaceName
			XFkType autoSearchSpaceName = new XFkType();
			autoSearchSpaceName.setValue("CSS_" + sitename);
			JAXBElement<XFkType> FKautoSearchSpaceName = factory
					.createUpdateDevicePoolReqAutoSearchSpaceName(autoSearchSpaceName);
			xdevicePool.setAutoSearchSpaceName(FKautoSearchSpaceName);
			// dateTimeSettingName
			XFkType dateTimeSettingName = new XFkType();
			dateTimeSettingName.setValue(datetime);
			xdevicePool.setDateTimeSettingName(dateTimeSettingName);
			// callManagerGroupName
			XFkType callManagerGroupName = new XFkType();
			callManagerGroupName.setValue(groupname);
			xdevicePool.setCallManagerGroupName(callManagerGroupName);
			// mrgrouplistName
			XFkType mrgrouplistName = new XFkType();
			mrgrouplistName.setValue("MRGL_" + sitename);
			JAXBElement<XFkType> FKmrgrouplistName = factory
					.createUpdateDevicePoolReqMediaResourceListName(mrgrouplistName);
			xdevicePool.setMediaResourceListName(FKmrgrouplistName);
			// regionName
			XFkType regionName = new XFkType();
			regionName.setValue("REG_" + sitename);
			xdevicePool.setRegionName(regionName);
			// networklocalName
			if (!CCTUtil.isEmptyStr(value[networklocal])) {
				JAXBElement<String> FKnetworklocalName = factory
						.createXDevicePoolNetworkLocale(value[networklocal]);
				xdevicePool.setNetworkLocale(FKnetworklocalName);
			}
			// automatedAlternateRoutingCssName
			if (!CCTUtil.isEmptyStr(value[automatedAlternateRoutingCss])) {
				XFkType automatedAlternateRoutingCssName = new XFkType();
				automatedAlternateRoutingCssName
						.setValue(value[automatedAlternateRoutingCss]);
				JAXBElement<XFkType> FKautomatedAlternateRoutingCssName = factory
						.createUpdateDevicePoolReqAutomatedAlternateRoutingCssName(automatedAlternateRoutingCssName);
				xdevicePool
						.setAutomatedAlternateRoutingCssName(FKautomatedAlternateRoutingCssName);
			}
			// connectionMonitorDuration
			if (!CCTUtil.isEmptyStr(value[connection])) {
				xdevicePool.setConnectionMonitorDuration(value[connection]);
			}
			// locationName
			if (!CCTUtil.isEmptyStr(value[location])) {
				XFkType locationName = new XFkType();
				locationName.setValue(value[location]);
				JAXBElement<XFkType> FKlocationName = factory
						.createUpdateDevicePoolReqLocationName(locationName);
				xdevicePool.setLocationName(FKlocationName);
			}
			// mobilityCssName
			XFkType mobilitycssName = new XFkType();
			mobilitycssName.setValue("CSS_" + sitename);
			JAXBElement<XFkType> FKmobilitycssName = factory
					.createUpdateDevicePoolReqMobilityCssName(mobilitycssName);
			xdevicePool.setMobilityCssName(FKmobilitycssName);
			// physicalLocationName
			XFkType physicalName = new XFkType();
			physicalName.setValue("PHY_" + sitename);
			JAXBElement<XFkType> FKphysicalName = factory
					.createUpdateDevicePoolReqPhysicalLocationName(physicalName);
			xdevicePool.setPhysicalLocationName(FKphysicalName);
			// deviceMobilityGroupName
			if (!CCTUtil.isEmptyStr(value[mobilitygroup])) {
				XFkType mobilitygroupName = new XFkType();
				mobilitygroupName.setValue(value[mobilitygroup]);
				JAXBElement<XFkType> FKmobilitygroupName = factory
						.createUpdateDevicePoolReqDeviceMobilityGroupName(mobilitygroupName);
				xdevicePool.setDeviceMobilityGroupName(FKmobilitygroupName);
			}
			// revertPriority
			if (!CCTUtil.isEmptyStr(value[revertedpriority])) {
				xdevicePool.setRevertPriority(value[revertedpriority]);
			}
			// singleButtonBarge
			if (!CCTUtil.isEmptyStr(value[singlebuttonbarge])) {
				xdevicePool.setSingleButtonBarge(value[singlebuttonbarge]);
			}
			// joinAcrossLines
			if (!CCTUtil.isEmptyStr(value[joinacrossline])) {
				xdevicePool.setJoinAcrossLines(value[joinacrossline]);
			}
			// cgpnTransformationCssName
			if (!CCTUtil.isEmptyStr(value[cgpnTransformationCss])) {
				XFkType cgpnTransformationCssName = new XFkType();
				cgpnTransformationCssName.setValue(value[cgpnTransformationCss]);
				JAXBElement<XFkType> FKcgpnTransformationCssName = factory
						.createUpdateDevicePoolReqCgpnTransformationCssName(cgpnTransformationCssName);
				xdevicePool
						.setCgpnTransformationCssName(FKcgpnTransformationCssName);
			}
			// cdpnTransformationCssName
			if (!CCTUtil.isEmptyStr(value[cdpnTransformationCss])) {
				XFkType cdpnTransformationCssName = new XFkType();
				cdpnTransformationCssName.setValue(value[cdpnTransformationCss]);
				JAXBElement<XFkType> FKcdpnTransformationCssName = factory
						.createUpdateDevicePoolReqCdpnTransformationCssName(cdpnTransformationCssName);
				xdevicePool
						.setCdpnTransformationCssName(FKcdpnTransformationCssName);
			}
			// geoLocationName
			if (!CCTUtil.isEmptyStr(value[gelocation])) {
				XFkType gelocationName = new XFkType();
				gelocationName.setValue(value[gelocation]);
				JAXBElement<XFkType> FKgelocationName = factory
						.createUpdateDevicePoolReqGeoLocationName(gelocationName);
				xdevicePool.setGeoLocationName(FKgelocationName);
			}
			// geoLocationFilterName
			if (!CCTUtil.isEmptyStr(value[geolocationfilter])) {
				XFkType geolocationfilterName = new XFkType();
				geolocationfilterName.setValue(value[geolocationfilter]);
				JAXBElement<XFkType> FKgelocationName = factory
						.createUpdateDevicePoolReqGeoLocationFilterName(geolocationfilterName);
				xdevicePool.setGeoLocationFilterName(FKgelocationName);
			}
			// callingPartyNationalPrefix
			if (!CCTUtil.isEmptyStr(value[partynationalprefix])) {
				xdevicePool.setCallingPartyNationalPrefix(value[partynationalprefix]);
			}
			// callingPartyInternationalPrefix
			if (!CCTUtil.isEmptyStr(value[partyinternationalprefix])) {
				xdevicePool.setCallingPartyInternationalPrefix(value[partyinternationalprefix]);
			}
			// callingPartyUnknownPrefix
			if (!CCTUtil.isEmptyStr(value[partyunknowprefix])) {
				xdevicePool.setCallingPartyUnknownPrefix(value[partyunknowprefix]);
			}
			// callingPartySubscriberPrefix
			if (!CCTUtil.isEmptyStr(value[partysubscriberprefix])) {
				xdevicePool.setCallingPartySubscriberPrefix(value[partysubscriberprefix]);
			}
			// adjunctCallingSearchSpace
			if (!CCTUtil.isEmptyStr(value[adjunctcss])) {
				XFkType adjunctcssName = new XFkType();
				adjunctcssName.setValue(value[adjunctcss]);
				JAXBElement<XFkType> FKadjunctcssName = factory
						.createUpdateDevicePoolReqAdjunctCallingSearchSpace(adjunctcssName);
				xdevicePool.setAdjunctCallingSearchSpace(FKadjunctcssName);
			}
			// callingPartyNationalStripDigits
			if (!CCTUtil.isEmptyStr(value[callingPartyNationalStripDigits])) {
				JAXBElement<String> FKcallingPartyNationalStripDigitsName = factory
						.createUpdateDevicePoolReqCallingPartyNationalStripDigits(value[callingPartyNationalStripDigits]);
				xdevicePool.setCallingPartyNationalStripDigits(FKcallingPartyNationalStripDigitsName);
			}
			// callingPartyInternationalStripDigits
			if (!CCTUtil.isEmptyStr(value[callingPartyInternationalStripDigits])) {
				JAXBElement<String> FKcallingPartyInternationalStripDigitsName = factory
						.createUpdateDevicePoolReqCallingPartyInternationalStripDigits(value[callingPartyInternationalStripDigits]);
				xdevicePool.setCallingPartyInternationalStripDigits(FKcallingPartyInternationalStripDigitsName);
			}
			// callingPartyUnknownStripDigits
			if (!CCTUtil.isEmptyStr(value[callingPartyUnknownStripDigits])) {
				JAXBElement<String> FKcallingPartyUnknownStripDigitsName = factory
						.createUpdateDevicePoolReqCallingPartyUnknownStripDigits(value[callingPartyUnknownStripDigits]);
				xdevicePool.setCallingPartyUnknownStripDigits(FKcallingPartyUnknownStripDigitsName);
			}
			// callingPartySubscriberStripDigits
			if (!CCTUtil.isEmptyStr(value[callingPartySubscriberStripDigits])) {
				JAXBElement<String> FKcallingPartySubscriberStripDigitsName = factory
						.createUpdateDevicePoolReqCallingPartySubscriberStripDigits(value[callingPartySubscriberStripDigits]);
				xdevicePool.setCallingPartySubscriberStripDigits(FKcallingPartySubscriberStripDigitsName);
			}
			// callingPartyNationalTransformationCssName
			if (!CCTUtil.isEmptyStr(value[callingPartyNationalTransformationCss])) {
				XFkType callingPartyNationalTransformationCssName = new XFkType();
				callingPartyNationalTransformationCssName.setValue(value[callingPartyNationalTransformationCss]);
				JAXBElement<XFkType> FKcallingPartyNationalTransformationCssName = factory
						.createUpdateDevicePoolReqCallingPartyNationalTransformationCssName(callingPartyNationalTransformationCssName);
				xdevicePool.setCallingPartyNationalTransformationCssName(FKcallingPartyNationalTransformationCssName);
			}
			// callingPartyInternationalTransformationCssName
			if (!CCTUtil.isEmptyStr(value[callingPartyInternationalTransformationCss])) {
				XFkType callingPartyInternationalTransformationCssName = new XFkType();
				callingPartyInternationalTransformationCssName.setValue(value[callingPartyInternationalTransformationCss]);
				JAXBElement<XFkType> FKcallingPartyInternationalTransformationCssName = factory
						.createUpdateDevicePoolReqCallingPartyInternationalTransformationCssName(callingPartyInternationalTransformationCssName);
				xdevicePool.setCallingPartyInternationalTransformationCssName(FKcallingPartyInternationalTransformationCssName);
			}
			// callingPartyUnknownTransformationCssName
			if (!CCTUtil.isEmptyStr(value[callingPartyUnknownTransformationCss])) {
				XFkType callingPartyUnknownTransformationCssName = new XFkType();
				callingPartyUnknownTransformationCssName.setValue(value[callingPartyUnknownTransformationCss]);
				JAXBElement<XFkType> FKcallingPartyUnknownTransformationCssName = factory
						.createUpdateDevicePoolReqCallingPartyUnknownTransformationCssName(callingPartyUnknownTransformationCssName);
				xdevicePool.setCallingPartyUnknownTransformationCssName(FKcallingPartyUnknownTransformationCssName);
			}
			// callingPartySubscriberTransformationCssName
			if (!CCTUtil.isEmptyStr(value[callingPartySubscriberTransformationCss])) {
				XFkType callingPartySubscriberTransformationCssName = new XFkType();
				callingPartySubscriberTransformationCssName.setValue(value[callingPartySubscriberTransformationCss]);
				JAXBElement<XFkType> FKcallingPartySubscriberTransformationCssName = factory
						.createUpdateDevicePoolReqCallingPartySubscriberTransformationCssName(callingPartySubscriberTransformationCssName);
				xdevicePool.setCallingPartySubscriberTransformationCssName(FKcallingPartySubscriberTransformationCssName);
			}
			// calledPartyNationalPrefix
			if (!CCTUtil.isEmptyStr(value[calledPartyNationalPrefix])) {
				xdevicePool.setCalledPartyNationalPrefix(value[calledPartyNationalPrefix]);
			}
			// calledPartyInternationalPrefix
			if (!CCTUtil.isEmptyStr(value[calledPartyInternationalPrefix])) {
				xdevicePool.setCalledPartyInternationalPrefix(value[calledPartyInternationalPrefix]);
			}
			// calledPartyUnknownPrefix
			if (!CCTUtil.isEmptyStr(value[calledPartyUnknownPrefix])) {
				xdevicePool.setCalledPartyUnknownPrefix(value[calledPartyUnknownPrefix]);
			}
			// calledPartySubscriberPrefix
			if (!CCTUtil.isEmptyStr(value[calledPartySubscriberPrefix])) {
				xdevicePool.setCalledPartySubscriberPrefix(value[calledPartySubscriberPrefix]);
			}
			// calledPartyNationalStripDigits
			if (!CCTUtil.isEmptyStr(value[calledPartyNationalStripDigits])) {
				JAXBElement<String> FKcalledPartyNationalStripDigitsName = factory
						.createUpdateDevicePoolReqCalledPartyNationalStripDigits(value[calledPartyNationalStripDigits]);
				xdevicePool.setCalledPartyNationalStripDigits(FKcalledPartyNationalStripDigitsName);
			}
			// calledPartyInternationalStripDigits
			if (!CCTUtil.isEmptyStr(value[calledPartyInternationalStripDigits])) {
				JAXBElement<String> FKcalledPartyInternationalStripDigitsName = factory
						.createUpdateDevicePoolReqCalledPartyInternationalStripDigits(value[calledPartyInternationalStripDigits]);
				xdevicePool.setCalledPartyInternationalStripDigits(FKcalledPartyInternationalStripDigitsName);
			}
			// calledPartyUnknownStripDigits
			if (!CCTUtil.isEmptyStr(value[calledPartyUnknownStripDigits])) {
				JAXBElement<String> FKcalledPartyUnknownStripDigitsName = factory
						.createUpdateDevicePoolReqCalledPartyUnknownStripDigits(value[calledPartyUnknownStripDigits]);
				xdevicePool.setCalledPartyUnknownStripDigits(FKcalledPartyUnknownStripDigitsName);
			}
			// calledPartySubscriberStripDigits
			if (!CCTUtil.isEmptyStr(value[calledPartySubscriberStripDigits])) {
				JAXBElement<String> FKcalledPartySubscriberStripDigitsName = factory
						.createUpdateDevicePoolReqCalledPartySubscriberStripDigits(value[calledPartySubscriberStripDigits]);
				xdevicePool.setCalledPartySubscriberStripDigits(FKcalledPartySubscriberStripDigitsName);
			}
			// calledPartyNationalTransformationCssName
			if (!CCTUtil.isEmptyStr(value[calledPartyNationalTransformationCss])) {
				XFkType calledPartyNationalTransformationCssName = new XFkType();
				calledPartyNationalTransformationCssName.setValue(value[calledPartyNationalTransformationCss]);
				JAXBElement<XFkType> FKcalledPartyNationalTransformationCssName = factory
						.createUpdateDevicePoolReqCalledPartyNationalTransformationCssName(calledPartyNationalTransformationCssName);
				xdevicePool.setCalledPartyNationalTransformationCssName(FKcalledPartyNationalTransformationCssName);
			}
			// calledPartyInternationalTransformationCssName
			if (!CCTUtil.isEmptyStr(value[calledPartyInternationalTransformationCss])) {
				XFkType calledPartyInternationalTransformationCssName = new XFkType();
				calledPartyInternationalTransformationCssName.setValue(value[calledPartyInternationalTransformationCss]);
				JAXBElement<XFkType> FKcalledPartyInternationalTransformationCssName = factory
						.createUpdateDevicePoolReqCalledPartyInternationalTransformationCssName(calledPartyInternationalTransformationCssName);
				xdevicePool.setCalledPartyInternationalTransformationCssName(FKcalledPartyInternationalTransformationCssName);
			}
			// calledPartyUnknownTransformationCssName
			if (!CCTUtil.isEmptyStr(value[calledPartyUnknownTransformationCss])) {
				XFkType calledPartyUnknownTransformationCssName = new XFkType();
				calledPartyUnknownTransformationCssName.setValue(value[calledPartyUnknownTransformationCss]);
				JAXBElement<XFkType> FKcalledPartyUnknownTransformationCssName = factory
						.createUpdateDevicePoolReqCalledPartyUnknownTransformationCssName(calledPartyUnknownTransformationCssName);
				xdevicePool.setCalledPartyUnknownTransformationCssName(FKcalledPartyUnknownTransformationCssName);
			}
			// calledPartySubscriberTransformationCssName
			if (!CCTUtil.isEmptyStr(value[calledPartySubscriberTransformationCss])) {
				XFkType calledPartySubscriberTransformationCssName = new XFkType();
				calledPartySubscriberTransformationCssName.setValue(value[calledPartySubscriberTransformationCss]);
				JAXBElement<XFkType> FKcalledPartySubscriberTransformationCssName = factory
						.createUpdateDevicePoolReqCalledPartySubscriberTransformationCssName(calledPartySubscriberTransformationCssName);
				xdevicePool.setCalledPartySubscriberTransformationCssName(FKcalledPartySubscriberTransformationCssName);
			}
			// imeEnrolledPatternGroupName
			if (!CCTUtil.isEmptyStr(value[imeEnrolledPatternGroup])) {
				XFkType imeEnrolledPatternGroupName = new XFkType();
				imeEnrolledPatternGroupName.setValue(value[imeEnrolledPatternGroup]);
				JAXBElement<XFkType> FKimeEnrolledPatternGroupName = factory
						.createUpdateDevicePoolReqImeEnrolledPatternGroupName(imeEnrolledPatternGroupName);
				xdevicePool.setImeEnrolledPatternGroupName(FKimeEnrolledPatternGroupName);
			}
			// cntdPnTransformationCssName
			if (!CCTUtil.isEmptyStr(value[cntdPnTransformationCss])) {
				XFkType cntdPnTransformationCssName = new XFkType();
				cntdPnTransformationCssName.setValue(value[cntdPnTransformationCss]);
				JAXBElement<XFkType> FKcntdPnTransformationCssName = factory
						.createUpdateDevicePoolReqCntdPnTransformationCssName(cntdPnTransformationCssName);
				xdevicePool.setCntdPnTransformationCssName(FKcntdPnTransformationCssName);
			}
			req.setDevicePool(xdevicePool);
			Marshaller marshaller = context.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,
					Boolean.TRUE);
			Writer out = new StringWriter();
			marshaller.marshal(adddevicepoolReq, out);
			String temp = out.toString();
			try {
				// Same reconnect-and-recurse retry as add(String...), calling this method again
				// with unchanged arguments.
				SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
			} catch (HttpConnectionException e) {
				if (!SendAxlMessage.reConnection())
					throw new HttpConnectionException("Network  Disconnectioned");

				addDefautlDevicePool(sitename, groupname, devicepoolname,
						datetime);
			}
			out.flush();
			out.close();
		}
	}

	/**
	 * Renames the pool already named Default to devicepoolname, and in the same update request
	 * applies the Default row's settings plus site-derived names. add(List) uses it for the very
	 * first pool, so that pool is the existing one rather than a new addition.
	 */
	public void updateDefautlDevicePool(String sitename, String groupname,
			String devicepoolname, String datetime) throws Exception {
		if (devicepool.getRowNum() > 1) {
			// The template row and the target pool are both called Default, but this lookup only
			// reads the CSV.
			int rowindex = getRowIndex(devicepool, "Default", true);
			if (rowindex == -1)
				return;
			String[] value = devicepool.getValueByRow(rowindex);
			UpdateDevicePoolReq req = new UpdateDevicePoolReq();
			JAXBElement<UpdateDevicePoolReq> updateDevicePoolReq = factory
					.createUpdateDevicePool(req);
			// name selects the pool to change and newName renames it; updateDefaultNone later sets
			// newName back to Default.
			req.setName("Default");
			req.setNewName(devicepoolname);
			// autoSearchSpaceName
			XFkType autoSearchSpaceName = new XFkType();
			// Unlike the add builders, elements are set directly on the update request, with no
			// XDevicePool object in between.
			autoSearchSpaceName.setValue("CSS_" + sitename);
			JAXBElement<XFkType> FKautoSearchSpaceName = factory
					.createUpdateDevicePoolReqAutoSearchSpaceName(autoSearchSpaceName);
			req.setAutoSearchSpaceName(FKautoSearchSpaceName);
			// dateTimeSettingName
			XFkType dateTimeSettingName = new XFkType();
			dateTimeSettingName.setValue(datetime);
			req.setDateTimeSettingName(dateTimeSettingName);
			// callManagerGroupName
			XFkType callManagerGroupName = new XFkType();
			callManagerGroupName.setValue(groupname);
			req.setCallManagerGroupName(callManagerGroupName);
			// mrgrouplistName
			XFkType mrgrouplistName = new XFkType();
			mrgrouplistName.setValue("MRGL_" + sitename);
			JAXBElement<XFkType> FKmrgrouplistName = factory
					.createUpdateDevicePoolReqMediaResourceListName(mrgrouplistName);
			req.setMediaResourceListName(FKmrgrouplistName);
			// regionName
			XFkType regionName = new XFkType();
			regionName.setValue("REG_" + sitename);
			req.setRegionName(regionName);
			// networklocalName
			if (!CCTUtil.isEmptyStr(value[networklocal])) {
				JAXBElement<String> FKnetworklocalName = factory
						.createUpdateDevicePoolReqNetworkLocale(value[networklocal]);
				req.setNetworkLocale(FKnetworklocalName);
			}
			// automatedAlternateRoutingCssName
			if (!CCTUtil.isEmptyStr(value[automatedAlternateRoutingCss])) {
				XFkType automatedAlternateRoutingCssName = new XFkType();
				automatedAlternateRoutingCssName
						.setValue(value[automatedAlternateRoutingCss]);
				JAXBElement<XFkType> FKautomatedAlternateRoutingCssName = factory
						.createUpdateDevicePoolReqAutomatedAlternateRoutingCssName(automatedAlternateRoutingCssName);
				req.setAutomatedAlternateRoutingCssName(FKautomatedAlternateRoutingCssName);
			}
			// connectionMonitorDuration
			if (!CCTUtil.isEmptyStr(value[connection])) {
				req.setConnectionMonitorDuration(value[connection]);
			}
			// locationName
			if (!CCTUtil.isEmptyStr(value[location])) {
				XFkType locationName = new XFkType();
				locationName.setValue(value[location]);
				JAXBElement<XFkType> FKlocationName = factory
						.createUpdateDevicePoolReqLocationName(locationName);
				req.setLocationName(FKlocationName);
			}
			// mobilityCssName
			XFkType mobilitycssName = new XFkType();
			mobilitycssName.setValue("CSS_" + sitename);
			JAXBElement<XFkType> FKmobilitycssName = factory
					.createUpdateDevicePoolReqMobilityCssName(mobilitycssName);
			req.setMobilityCssName(FKmobilitycssName);
			// physicalLocationName
			XFkType physicalName = new XFkType();
			physicalName.setValue("PHY_" + sitename);
			JAXBElement<XFkType> FKphysicalName = factory
					.createUpdateDevicePoolReqPhysicalLocationName(physicalName);
			req.setPhysicalLocationName(FKphysicalName);
			// deviceMobilityGroupName
			if (!CCTUtil.isEmptyStr(value[mobilitygroup])) {
				XFkType mobilitygroupName = new XFkType();
				mobilitygroupName.setValue(value[mobilitygroup]);
				JAXBElement<XFkType> FKmobilitygroupName = factory
						.createUpdateDevicePoolReqDeviceMobilityGroupName(mobilitygroupName);
				req.setDeviceMobilityGroupName(FKmobilitygroupName);
			}
			// revertPriority
			if (!CCTUtil.isEmptyStr(value[revertedpriority])) {
				req.setRevertPriority(value[revertedpriority]);
			}
			// singleButtonBarge
			if (!CCTUtil.isEmptyStr(value[singlebuttonbarge])) {
				req.setSingleButtonBarge(value[singlebuttonbarge]);
			}
			// joinAcrossLines
			if (!CCTUtil.isEmptyStr(value[joinacrossline])) {
				req.setJoinAcrossLines(value[joinacrossline]);
			}
			// cgpnTransformationCssName
			if (!CCTUtil.isEmptyStr(value[cgpnTransformationCss])) {
				XFkType cgpnTransformationCssName = new XFkType();
				cgpnTransformationCssName.setValue(value[cgpnTransformationCss]);
				JAXBElement<XFkType> FKcgpnTransformationCssName = factory
						.createUpdateDevicePoolReqCgpnTransformationCssName(cgpnTransformationCssName);
				req.setCgpnTransformationCssName(FKcgpnTransformationCssName);
			}
			// cdpnTransformationCssName
			if (!CCTUtil.isEmptyStr(value[cdpnTransformationCss])) {
				XFkType cdpnTransformationCssName = new XFkType();
				cdpnTransformationCssName.setValue(value[cdpnTransformationCss]);
				JAXBElement<XFkType> FKcdpnTransformationCssName = factory
						.createUpdateDevicePoolReqCdpnTransformationCssName(cdpnTransformationCssName);
				req.setCdpnTransformationCssName(FKcdpnTransformationCssName);
			}
			// geoLocationName
			if (!CCTUtil.isEmptyStr(value[gelocation])) {
				XFkType gelocationName = new XFkType();
				gelocationName.setValue(value[gelocation]);
				JAXBElement<XFkType> FKgelocationName = factory
						.createUpdateDevicePoolReqGeoLocationName(gelocationName);
				req.setGeoLocationName(FKgelocationName);
			}
			// geoLocationFilterName
			if (!CCTUtil.isEmptyStr(value[geolocationfilter])) {
				XFkType geolocationfilterName = new XFkType();
				geolocationfilterName.setValue(value[geolocationfilter]);
				JAXBElement<XFkType> FKgelocationName = factory
						.createUpdateDevicePoolReqGeoLocationFilterName(geolocationfilterName);
				req.setGeoLocationFilterName(FKgelocationName);
			}
			// callingPartyNationalPrefix
			if (!CCTUtil.isEmptyStr(value[partynationalprefix])) {
				req.setCallingPartyNationalPrefix(value[partynationalprefix]);
			}
			// callingPartyInternationalPrefix
			if (!CCTUtil.isEmptyStr(value[partyinternationalprefix])) {
				req.setCallingPartyInternationalPrefix(value[partyinternationalprefix]);
			}
			// callingPartyUnknownPrefix
			if (!CCTUtil.isEmptyStr(value[partyunknowprefix])) {
				req.setCallingPartyUnknownPrefix(value[partyunknowprefix]);
			}
			// callingPartySubscriberPrefix
			if (!CCTUtil.isEmptyStr(value[partysubscriberprefix])) {
				req.setCallingPartySubscriberPrefix(value[partysubscriberprefix]);
			}
			// adjunctCallingSearchSpace
			if (!CCTUtil.isEmptyStr(value[adjunctcss])) {
				XFkType adjunctcssName = new XFkType();
				adjunctcssName.setValue(value[adjunctcss]);
				JAXBElement<XFkType> FKadjunctcssName = factory
						.createUpdateDevicePoolReqAdjunctCallingSearchSpace(adjunctcssName);
				req.setAdjunctCallingSearchSpace(FKadjunctcssName);
			}
			// callingPartyNationalStripDigits
			if (!CCTUtil.isEmptyStr(value[callingPartyNationalStripDigits])) {
				JAXBElement<String> FKcallingPartyNationalStripDigitsName = factory
						.createUpdateDevicePoolReqCallingPartyNationalStripDigits(value[callingPartyNationalStripDigits]);
				req.setCallingPartyNationalStripDigits(FKcallingPartyNationalStripDigitsName);
			}
			// callingPartyInternationalStripDigits
			if (!CCTUtil.isEmptyStr(value[callingPartyInternationalStripDigits])) {
				JAXBElement<String> FKcallingPartyInternationalStripDigitsName = factory
						.createUpdateDevicePoolReqCallingPartyInternationalStripDigits(value[callingPartyInternationalStripDigits]);
				req.setCallingPartyInternationalStripDigits(FKcallingPartyInternationalStripDigitsName);
			}
			// callingPartyUnknownStripDigits
			if (!CCTUtil.isEmptyStr(value[callingPartyUnknownStripDigits])) {
				JAXBElement<String> FKcallingPartyUnknownStripDigitsName = factory
						.createUpdateDevicePoolReqCallingPartyUnknownStripDigits(value[callingPartyUnknownStripDigits]);
				req.setCallingPartyUnknownStripDigits(FKcallingPartyUnknownStripDigitsName);
			}
			// callingPartySubscriberStripDigits
			if (!CCTUtil.isEmptyStr(value[callingPartySubscriberStripDigits])) {
				JAXBElement<String> FKcallingPartySubscriberStripDigitsName = factory
						.createUpdateDevicePoolReqCallingPartySubscriberStripDigits(value[callingPartySubscriberStripDigits]);
				req.setCallingPartySubscriberStripDigits(FKcallingPartySubscriberStripDigitsName);
			}
			// callingPartyNationalTransformationCssName
			if (!CCTUtil.isEmptyStr(value[callingPartyNationalTransformationCss])) {
				XFkType callingPartyNationalTransformationCssName = new XFkType();
				callingPartyNationalTransformationCssName.setValue(value[callingPartyNationalTransformationCss]);
				JAXBElement<XFkType> FKcallingPartyNationalTransformationCssName = factory
						.createUpdateDevicePoolReqCallingPartyNationalTransformationCssName(callingPartyNationalTransformationCssName);
				req.setCallingPartyNationalTransformationCssName(FKcallingPartyNationalTransformationCssName);
			}
			// callingPartyInternationalTransformationCssName
			if (!CCTUtil.isEmptyStr(value[callingPartyInternationalTransformationCss])) {
				XFkType callingPartyInternationalTransformationCssName = new XFkType();
				callingPartyInternationalTransformationCssName.setValue(value[callingPartyInternationalTransformationCss]);
				JAXBElement<XFkType> FKcallingPartyInternationalTransformationCssName = factory
						.createUpdateDevicePoolReqCallingPartyInternationalTransformationCssName(callingPartyInternationalTransformationCssName);
				req.setCallingPartyInternationalTransformationCssName(FKcallingPartyInternationalTransformationCssName);
			}
			// callingPartyUnknownTransformationCssName
			if (!CCTUtil.isEmptyStr(value[callingPartyUnknownTransformationCss])) {
				XFkType callingPartyUnknownTransformationCssName = new XFkType();
				callingPartyUnknownTransformationCssName.setValue(value[callingPartyUnknownTransformationCss]);
				JAXBElement<XFkType> FKcallingPartyUnknownTransformationCssName = factory
						.createUpdateDevicePoolReqCallingPartyUnknownTransformationCssName(callingPartyUnknownTransformationCssName);
				req.setCallingPartyUnknownTransformationCssName(FKcallingPartyUnknownTransformationCssName);
			}
			// callingPartySubscriberTransformationCssName
			if (!CCTUtil.isEmptyStr(value[callingPartySubscriberTransformationCss])) {
				XFkType callingPartySubscriberTransformationCssName = new XFkType();
				callingPartySubscriberTransformationCssName.setValue(value[callingPartySubscriberTransformationCss]);
				JAXBElement<XFkType> FKcallingPartySubscriberTransformationCssName = factory
						.createUpdateDevicePoolReqCallingPartySubscriberTransformationCssName(callingPartySubscriberTransformationCssName);
				req.setCallingPartySubscriberTransformationCssName(FKcallingPartySubscriberTransformationCssName);
			}
			// calledPartyNationalPrefix
			if (!CCTUtil.isEmptyStr(value[calledPartyNationalPrefix])) {
				req.setCalledPartyNationalPrefix(value[calledPartyNationalPrefix]);
			}
			// calledPartyInternationalPrefix
			if (!CCTUtil.isEmptyStr(value[calledPartyInternationalPrefix])) {
				req.setCalledPartyInternationalPrefix(value[calledPartyInternationalPrefix]);
			}
			// calledPartyUnknownPrefix
			if (!CCTUtil.isEmptyStr(value[calledPartyUnknownPrefix])) {
				req.setCalledPartyUnknownPrefix(value[calledPartyUnknownPrefix]);
			}
			// calledPartySubscriberPrefix
			if (!CCTUtil.isEmptyStr(value[calledPartySubscriberPrefix])) {
				req.setCalledPartySubscriberPrefix(value[calledPartySubscriberPrefix]);
			}
			// calledPartyNationalStripDigits
			if (!CCTUtil.isEmptyStr(value[calledPartyNationalStripDigits])) {
				JAXBElement<String> FKcalledPartyNationalStripDigitsName = factory
						.createUpdateDevicePoolReqCalledPartyNationalStripDigits(value[calledPartyNationalStripDigits]);
				req.setCalledPartyNationalStripDigits(FKcalledPartyNationalStripDigitsName);
			}
			// calledPartyInternationalStripDigits
			if (!CCTUtil.isEmptyStr(value[calledPartyInternationalStripDigits])) {
				JAXBElement<String> FKcalledPartyInternationalStripDigitsName = factory
						.createUpdateDevicePoolReqCalledPartyInternationalStripDigits(value[calledPartyInternationalStripDigits]);
				req.setCalledPartyInternationalStripDigits(FKcalledPartyInternationalStripDigitsName);
			}
			// calledPartyUnknownStripDigits
			if (!CCTUtil.isEmptyStr(value[calledPartyUnknownStripDigits])) {
				JAXBElement<String> FKcalledPartyUnknownStripDigitsName = factory
						.createUpdateDevicePoolReqCalledPartyUnknownStripDigits(value[calledPartyUnknownStripDigits]);
				req.setCalledPartyUnknownStripDigits(FKcalledPartyUnknownStripDigitsName);
			}
			// calledPartySubscriberStripDigits
			if (!CCTUtil.isEmptyStr(value[calledPartySubscriberStripDigits])) {
				JAXBElement<String> FKcalledPartySubscriberStripDigitsName = factory
						.createUpdateDevicePoolReqCalledPartySubscriberStripDigits(value[calledPartySubscriberStripDigits]);
				req.setCalledPartySubscriberStripDigits(FKcalledPartySubscriberStripDigitsName);
			}
			// calledPartyNationalTransformationCssName
			if (!CCTUtil.isEmptyStr(value[calledPartyNationalTransformationCss])) {
				XFkType calledPartyNationalTransformationCssName = new XFkType();
				calledPartyNationalTransformationCssName.setValue(value[calledPartyNationalTransformationCss]);
				JAXBElement<XFkType> FKcalledPartyNationalTransformationCssName = factory
						.createUpdateDevicePoolReqCalledPartyNationalTransformationCssName(calledPartyNationalTransformationCssName);
				req.setCalledPartyNationalTransformationCssName(FKcalledPartyNationalTransformationCssName);
			}
			// calledPartyInternationalTransformationCssName
			if (!CCTUtil.isEmptyStr(value[calledPartyInternationalTransformationCss])) {
				XFkType calledPartyInternationalTransformationCssName = new XFkType();
				calledPartyInternationalTransformationCssName.setValue(value[calledPartyInternationalTransformationCss]);
				JAXBElement<XFkType> FKcalledPartyInternationalTransformationCssName = factory
						.createUpdateDevicePoolReqCalledPartyInternationalTransformationCssName(calledPartyInternationalTransformationCssName);
				req.setCalledPartyInternationalTransformationCssName(FKcalledPartyInternationalTransformationCssName);
			}
			// calledPartyUnknownTransformationCssName
			if (!CCTUtil.isEmptyStr(value[calledPartyUnknownTransformationCss])) {
				XFkType calledPartyUnknownTransformationCssName = new XFkType();
				calledPartyUnknownTransformationCssName.setValue(value[calledPartyUnknownTransformationCss]);
				JAXBElement<XFkType> FKcalledPartyUnknownTransformationCssName = factory
						.createUpdateDevicePoolReqCalledPartyUnknownTransformationCssName(calledPartyUnknownTransformationCssName);
				req.setCalledPartyUnknownTransformationCssName(FKcalledPartyUnknownTransformationCssName);
			}
			// calledPartySubscriberTransformationCssName
			if (!CCTUtil.isEmptyStr(value[calledPartySubscriberTransformationCss])) {
				XFkType calledPartySubscriberTransformationCssName = new XFkType();
				calledPartySubscriberTransformationCssName.setValue(value[calledPartySubscriberTransformationCss]);
				JAXBElement<XFkType> FKcalledPartySubscriberTransformationCssName = factory
						.createUpdateDevicePoolReqCalledPartySubscriberTransformationCssName(calledPartySubscriberTransformationCssName);
				req.setCalledPartySubscriberTransformationCssName(FKcalledPartySubscriberTransformationCssName);
			}
			// imeEnrolledPatternGroupName
			if (!CCTUtil.isEmptyStr(value[imeEnrolledPatternGroup])) {
				XFkType imeEnrolledPatternGroupName = new XFkType();
				imeEnrolledPatternGroupName.setValue(value[imeEnrolledPatternGroup]);
				JAXBElement<XFkType> FKimeEnrolledPatternGroupName = factory
						.createUpdateDevicePoolReqImeEnrolledPatternGroupName(imeEnrolledPatternGroupName);
				req.setImeEnrolledPatternGroupName(FKimeEnrolledPatternGroupName);
			}
			// cntdPnTransformationCssName
			if (!CCTUtil.isEmptyStr(value[cntdPnTransformationCss])) {
				XFkType cntdPnTransformationCssName = new XFkType();
				cntdPnTransformationCssName.setValue(value[cntdPnTransformationCss]);
				JAXBElement<XFkType> FKcntdPnTransformationCssName = factory
						.createUpdateDevicePoolReqCntdPnTransformationCssName(cntdPnTransformationCssName);
				req.setCntdPnTransformationCssName(FKcntdPnTransformationCssName);
			}
			// The element created from req before its fields were set is what gets marshalled;
			// there is no separate attach step as in the add builders.
			Marshaller marshaller = context.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,
					Boolean.TRUE);
			Writer out = new StringWriter();
			marshaller.marshal(updateDevicePoolReq, out);
			String temp = out.toString();
			try {
				// Same reconnect-and-recurse retry, rerunning the full rename with the same
				// arguments.
				SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
			} catch (HttpConnectionException e) {
				if (!SendAxlMessage.reConnection())
					throw new HttpConnectionException("Network  Disconnectioned");

				updateDefautlDevicePool(sitename, groupname, devicepoolname,
						datetime);
			}
			out.flush();
			out.close();
		}
	}

	/**
	 * Deletes the pools that add(List) created, walking groups and sites in the same order. It
	 * skips group 0 at site 0 (or site 0 when there is one group), because that pool is the
	 * renamed Default rather than an added one. Nothing is sent without CSV data rows, sites or
	 * groups.
	 */
	public void remove(List<SiteVo> siteinfolist, OverviewVO data)
			throws Exception {
		if ((devicepool.getRowNum() > 1) && (siteinfolist != null)
				&& (siteinfolist.size() > 0)) {
			List<String> callmanagergroupList = data.getCallManagerGroupList();
			if ((callmanagergroupList != null)
					&& (callmanagergroupList.size() > 0)) {
				if (callmanagergroupList.size() != 1) {
					// Name lists are indexed by group position exactly as in add(List), so a list
					// shorter than the group count throws here too.
					for (int i = 0; i < callmanagergroupList.size(); i++) {
						if ((siteinfolist != null) && (siteinfolist.size() > 0)) {
							for (int j = 0; j < siteinfolist.size(); j++) {
								SiteVo sitevo = siteinfolist.get(j);
								String sitename = sitevo.getSitename();
								Map<String, List<String>> devicePoolNames = data
										.getDevicePoolNames();
								List<String> namelist = devicePoolNames
										.get(sitename);
								// Example with two groups and two sites: removes the names at
								// (G1,S2), (G2,S1) and (G2,S2) and leaves the (G1,S1) pool for
								// updateNone(List) to reset.
								if ((i != 0) || (j != 0))
									remove(namelist.get(i));
							}
						}
					}
				} else if ((siteinfolist != null) && (siteinfolist.size() > 0))
					for (int i = 0; i < siteinfolist.size(); i++) {
						SiteVo sitevo = siteinfolist.get(i);
						String sitename = sitevo.getSitename();
						Map<String, List<String>> devicePoolNames = data
								.getDevicePoolNames();
						List<String> namelist = devicePoolNames
								.get(sitename);
						if (i != 0)
							remove(namelist.get(0));
					}
			}
		}
	}

	/**
	 * Sends a hand-built removeDevicePool body naming one pool. Unlike the marshalled requests, it
	 * is sent without passing through CCTUtil.RemoveTile.
	 */
	public void remove(String devicepoolname) throws Exception {
		String sAXLSOAPRequest = "<ns:removeDevicePool  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
		sAXLSOAPRequest = sAXLSOAPRequest + "<name>" + devicepoolname
				+ "</name>";
		sAXLSOAPRequest = sAXLSOAPRequest + "</ns:removeDevicePool>";
		try {
			SendAxlMessage.sendmessage(sAXLSOAPRequest);
		} catch (HttpConnectionException e) {
			// On a connection failure it reconnects and calls itself again with the same name,
			// until a send succeeds or reconnection fails.
			if (!SendAxlMessage.reConnection())
				throw new HttpConnectionException("Network  Disconnectioned");

			remove(devicepoolname);
		}
	}

	/**
	 * Sets the local route group on every pool add(List) produced, including the renamed Default
	 * pool, using the same group-outer, site-inner walk and the same name indexes.
	 */
	public void update(List<SiteVo> siteinfolist, OverviewVO data)
			throws Exception {
		if ((devicepool.getRowNum() > 1) && (siteinfolist != null)
				&& (siteinfolist.size() > 0)) {
			// The size of this list alone decides which name positions are touched, so it must
			// match the list that was used for add(List).
			List<String> callmanagergroupList = data.getCallManagerGroupList();
			if ((callmanagergroupList != null)
					&& (callmanagergroupList.size() > 0)) {
				if (callmanagergroupList.size() != 1) {
					for (int i = 0; i < callmanagergroupList.size(); i++) {

						if ((siteinfolist != null) && (siteinfolist.size() > 0)) {
							for (int j = 0; j < siteinfolist.size(); j++) {
								SiteVo sitevo = siteinfolist.get(j);
								String sitename = sitevo.getSitename();
								Map<String, List<String>> devicePoolNames = data
										.getDevicePoolNames();
								List<String> namelist = devicePoolNames
										.get(sitename);
								// Every (group, site) pair is updated; unlike remove and
								// updateNone, no position is skipped.
								update(namelist.get(i), sitename);
							}
						}
					}
				} else if ((siteinfolist != null) && (siteinfolist.size() > 0))
					for (int i = 0; i < siteinfolist.size(); i++) {
						SiteVo sitevo = siteinfolist.get(i);
						String sitename = sitevo.getSitename();
						Map<String, List<String>> devicePoolNames = data
								.getDevicePoolNames();
						List<String> namelist = devicePoolNames
								.get(sitename);
						update(namelist.get(0), sitename);
					}
			}
		}
	}

	/**
	 * Sends an update that names the pool and sets only localRouteGroupName, to RG_<site>_SIP_GWY;
	 * with site HQ1 that is RG_HQ1_SIP_GWY. All other pool settings are not part of this request.
	 */
	public void update(String devicepoolname, String sitename) throws Exception {
		UpdateDevicePoolReq req = new UpdateDevicePoolReq();
		JAXBElement<UpdateDevicePoolReq> updateDevicePoolReq = factory
				.createUpdateDevicePool(req);
		req.setName(devicepoolname);
		// localRouteGroupName
		XFkType localroutegroupName = new XFkType();
		localroutegroupName.setValue("RG_" + sitename + "_SIP_GWY");
		JAXBElement<XFkType> FKlocalroutegroupName = factory
				.createXDevicePoolLocalRouteGroupName(localroutegroupName);
		req.setLocalRouteGroupName(FKlocalroutegroupName);
		Marshaller marshaller = this.context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		Writer out = new StringWriter();
		marshaller.marshal(updateDevicePoolReq, out);
		String temp = out.toString();
		try {
			// Same reconnect-and-recurse retry as the builders, resending only the local route
			// group change.
			SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
		} catch (HttpConnectionException e) {
			if (!SendAxlMessage.reConnection())
				throw new HttpConnectionException("Network  Disconnectioned");

			update(devicepoolname, sitename);
		}

		out.flush();
		out.close();
	}

	/**
	 * Clears the settings of every pool add(List) produced. The (0,0) pool goes through
	 * updateDefaultNone, which also renames it back to Default; all others go through
	 * updateNone(String). Guards and name indexing match remove(List).
	 */
	public void updateNone(List<SiteVo> siteinfolist, OverviewVO data)
			throws Exception {
		if ((devicepool.getRowNum() > 1) && (siteinfolist != null)
				&& (siteinfolist.size() > 0)) {
			List<String> callmanagergroupList = data.getCallManagerGroupList();
			if ((callmanagergroupList != null)
					&& (callmanagergroupList.size() > 0)) {
				if (callmanagergroupList.size() != 1) {
					for (int i = 0; i < callmanagergroupList.size(); i++) {
						if ((siteinfolist != null) && (siteinfolist.size() > 0)) {
							for (int j = 0; j < siteinfolist.size(); j++) {
								SiteVo sitevo = siteinfolist.get(j);
								String sitename = sitevo.getSitename();
								Map<String, List<String>> devicePoolNames = data
										.getDevicePoolNames();
								List<String> namelist = devicePoolNames
										.get(sitename);
								// This condition is the negation of the (0,0) case, so each call
								// renames exactly one pool to Default when groups and sites are
								// present.
								if ((j != 0) || (i != 0))
									updateNone(namelist.get(i));
								else
									updateDefaultNone(namelist.get(i));
							}
						}
					}
				} else if ((siteinfolist != null) && (siteinfolist.size() > 0))
					for (int i = 0; i < siteinfolist.size(); i++) {
						SiteVo sitevo = siteinfolist.get(i);
						String sitename = sitevo.getSitename();
						Map<String, List<String>> devicePoolNames = data
								.getDevicePoolNames();
						List<String> namelist = devicePoolNames
								.get(sitename);
						if (i != 0) {
							updateNone(namelist.get(0));
						} else
							updateDefaultNone(namelist.get(0));
					}
			}
		}
	}

	/**
	 * Builds an updateDevicePool body by string concatenation, setting each element to a fixed
	 * reset value. Most references become empty elements. Region and the prefix, priority, barge
	 * and join fields become Default, the date/time setting becomes CMLocal, SRST becomes Disable,
	 * and the connection monitor duration becomes -1. The pool keeps its name.
	 */
	public void updateNone(String devicepoolname) throws Exception {
		String sAXLSOAPRequest = "<ns:updateDevicePool xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
		sAXLSOAPRequest = sAXLSOAPRequest + "<name>" + devicepoolname
				+ "</name>";
		// Empty elements are sent explicitly so the platform receives blank values. The builders,
		// by contrast, omit elements whose CSV cell is empty.
		sAXLSOAPRequest += "<autoSearchSpaceName></autoSearchSpaceName>";
		sAXLSOAPRequest += "<dateTimeSettingName>CMLocal</dateTimeSettingName>";
		sAXLSOAPRequest += "<mediaResourceListName></mediaResourceListName>";
		sAXLSOAPRequest += "<regionName>Default</regionName>";
		sAXLSOAPRequest += "<networkLocale />";
		sAXLSOAPRequest += "<srstName>Disable</srstName>";
		sAXLSOAPRequest += "<connectionMonitorDuration>-1</connectionMonitorDuration>";
		sAXLSOAPRequest += "<automatedAlternateRoutingCssName></automatedAlternateRoutingCssName>";
		sAXLSOAPRequest += "<aarNeighborhoodName/>";
		sAXLSOAPRequest += "<locationName></locationName>";
		sAXLSOAPRequest += "<mobilityCssName></mobilityCssName>";
		sAXLSOAPRequest += "<physicalLocationName></physicalLocationName>";
		sAXLSOAPRequest += "<deviceMobilityGroupName></deviceMobilityGroupName>";
		sAXLSOAPRequest += "<revertPriority>Default</revertPriority>";
		sAXLSOAPRequest += "<singleButtonBarge>Default</singleButtonBarge>";
		sAXLSOAPRequest += "<joinAcrossLines>Default</joinAcrossLines>";
		sAXLSOAPRequest += "<cgpnTransformationCssName></cgpnTransformationCssName>";
		sAXLSOAPRequest += "<cdpnTransformationCssName></cdpnTransformationCssName>";
		sAXLSOAPRequest += "<localRouteGroupName/>";
		sAXLSOAPRequest += "<geoLocationName/>";
		sAXLSOAPRequest += "<geoLocationFilterName/>";
		sAXLSOAPRequest += "<callingPartyNationalPrefix>Default</callingPartyNationalPrefix>";
		sAXLSOAPRequest += "<callingPartyInternationalPrefix>Default</callingPartyInternationalPrefix>";
		sAXLSOAPRequest += "<callingPartyUnknownPrefix>Default</callingPartyUnknownPrefix>";
		sAXLSOAPRequest += "<callingPartySubscriberPrefix>Default</callingPartySubscriberPrefix>";
		sAXLSOAPRequest += "<adjunctCallingSearchSpace/>";
		sAXLSOAPRequest += "<callingPartyNationalStripDigits />";
		sAXLSOAPRequest += "<callingPartyInternationalStripDigits />";
		sAXLSOAPRequest += "<callingPartyUnknownStripDigits />";
		sAXLSOAPRequest += "<callingPartySubscriberStripDigits />";
		sAXLSOAPRequest += "<callingPartyNationalTransformationCssName/>";
		sAXLSOAPRequest += "<callingPartyInternationalTransformationCssName/>";
		sAXLSOAPRequest += "<callingPartyUnknownTransformationCssName/>";
		sAXLSOAPRequest += "<callingPartySubscriberTransformationCssName/>";
		sAXLSOAPRequest += "<calledPartyNationalPrefix>Default</calledPartyNationalPrefix>";
		sAXLSOAPRequest += "<calledPartyInternationalPrefix>Default</calledPartyInternationalPrefix>";
		sAXLSOAPRequest += "<calledPartyUnknownPrefix>Default</calledPartyUnknownPrefix>";
		sAXLSOAPRequest += "<calledPartySubscriberPrefix>Default</calledPartySubscriberPrefix>";
		sAXLSOAPRequest += "<calledPartyNationalStripDigits />";
		sAXLSOAPRequest += "<calledPartyInternationalStripDigits />";
		sAXLSOAPRequest += "<calledPartyUnknownStripDigits />";
		sAXLSOAPRequest += "<calledPartySubscriberStripDigits />";
		sAXLSOAPRequest += "<calledPartyNationalTransformationCssName/>";
		sAXLSOAPRequest += "<calledPartyInternationalTransformationCssName/>";
		sAXLSOAPRequest += "<calledPartyUnknownTransformationCssName/>";
		sAXLSOAPRequest += "<calledPartySubscriberTransformationCssName/>";
		sAXLSOAPRequest += "<imeEnrolledPatternGroupName/>";
		sAXLSOAPRequest += "<cntdPnTransformationCssName></cntdPnTransformationCssName>";
		sAXLSOAPRequest += "</ns:updateDevicePool>";
		try {
			// Sent without CCTUtil.RemoveTile, like the other string-built requests; a connection
			// failure retries by recursion.
			SendAxlMessage.sendmessage(sAXLSOAPRequest);
		} catch (HttpConnectionException e) {
			if (!SendAxlMessage.reConnection())
				throw new HttpConnectionException("Network  Disconnectioned");

			updateNone(devicepoolname);
		}
	}

	/**
	 * Same reset body as updateNone(String) with an added newName of Default, so the pool renamed
	 * by updateDefautlDevicePool gets that name back. The two element lists are identical apart
	 * from newName; a change to one needs the same change in the other.
	 */
	public void updateDefaultNone(String devicepoolname) throws Exception {
		String sAXLSOAPRequest = "<ns:updateDevicePool xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
		sAXLSOAPRequest = sAXLSOAPRequest + "<name>" + devicepoolname
				+ "</name>";
		sAXLSOAPRequest += "<newName>Default</newName>";
		sAXLSOAPRequest += "<autoSearchSpaceName></autoSearchSpaceName>";
		sAXLSOAPRequest += "<dateTimeSettingName>CMLocal</dateTimeSettingName>";
		sAXLSOAPRequest += "<mediaResourceListName></mediaResourceListName>";
		sAXLSOAPRequest += "<regionName>Default</regionName>";
		sAXLSOAPRequest += "<networkLocale />";
		sAXLSOAPRequest += "<srstName>Disable</srstName>";
		sAXLSOAPRequest += "<connectionMonitorDuration>-1</connectionMonitorDuration>";
		sAXLSOAPRequest += "<automatedAlternateRoutingCssName></automatedAlternateRoutingCssName>";
		sAXLSOAPRequest += "<aarNeighborhoodName/>";
		sAXLSOAPRequest += "<locationName></locationName>";
		sAXLSOAPRequest += "<mobilityCssName></mobilityCssName>";
		sAXLSOAPRequest += "<physicalLocationName></physicalLocationName>";
		sAXLSOAPRequest += "<deviceMobilityGroupName></deviceMobilityGroupName>";
		sAXLSOAPRequest += "<revertPriority>Default</revertPriority>";
		sAXLSOAPRequest += "<singleButtonBarge>Default</singleButtonBarge>";
		sAXLSOAPRequest += "<joinAcrossLines>Default</joinAcrossLines>";
		sAXLSOAPRequest += "<cgpnTransformationCssName></cgpnTransformationCssName>";
		sAXLSOAPRequest += "<cdpnTransformationCssName></cdpnTransformationCssName>";
		sAXLSOAPRequest += "<localRouteGroupName/>";
		sAXLSOAPRequest += "<geoLocationName/>";
		sAXLSOAPRequest += "<geoLocationFilterName/>";
		sAXLSOAPRequest += "<callingPartyNationalPrefix>Default</callingPartyNationalPrefix>";
		sAXLSOAPRequest += "<callingPartyInternationalPrefix>Default</callingPartyInternationalPrefix>";
		sAXLSOAPRequest += "<callingPartyUnknownPrefix>Default</callingPartyUnknownPrefix>";
		sAXLSOAPRequest += "<callingPartySubscriberPrefix>Default</callingPartySubscriberPrefix>";
		sAXLSOAPRequest += "<adjunctCallingSearchSpace/>";
		sAXLSOAPRequest += "<callingPartyNationalStripDigits />";
		sAXLSOAPRequest += "<callingPartyInternationalStripDigits />";
		sAXLSOAPRequest += "<callingPartyUnknownStripDigits />";
		sAXLSOAPRequest += "<callingPartySubscriberStripDigits />";
		sAXLSOAPRequest += "<callingPartyNationalTransformationCssName/>";
		sAXLSOAPRequest += "<callingPartyInternationalTransformationCssName/>";
		sAXLSOAPRequest += "<callingPartyUnknownTransformationCssName/>";
		sAXLSOAPRequest += "<callingPartySubscriberTransformationCssName/>";
		sAXLSOAPRequest += "<calledPartyNationalPrefix>Default</calledPartyNationalPrefix>";
		sAXLSOAPRequest += "<calledPartyInternationalPrefix>Default</calledPartyInternationalPrefix>";
		sAXLSOAPRequest += "<calledPartyUnknownPrefix>Default</calledPartyUnknownPrefix>";
		sAXLSOAPRequest += "<calledPartySubscriberPrefix>Default</calledPartySubscriberPrefix>";
		sAXLSOAPRequest += "<calledPartyNationalStripDigits />";
		sAXLSOAPRequest += "<calledPartyInternationalStripDigits />";
		sAXLSOAPRequest += "<calledPartyUnknownStripDigits />";
		sAXLSOAPRequest += "<calledPartySubscriberStripDigits />";
		sAXLSOAPRequest += "<calledPartyNationalTransformationCssName/>";
		sAXLSOAPRequest += "<calledPartyInternationalTransformationCssName/>";
		sAXLSOAPRequest += "<calledPartyUnknownTransformationCssName/>";
		sAXLSOAPRequest += "<calledPartySubscriberTransformationCssName/>";
		sAXLSOAPRequest += "<imeEnrolledPatternGroupName/>";
		sAXLSOAPRequest += "<cntdPnTransformationCssName></cntdPnTransformationCssName>";
		sAXLSOAPRequest += "</ns:updateDevicePool>";
		try {
			// A connection failure reconnects and repeats the reset and rename with the same pool
			// name.
			SendAxlMessage.sendmessage(sAXLSOAPRequest);
		} catch (HttpConnectionException e) {
			if (!SendAxlMessage.reConnection())
				throw new HttpConnectionException("Network  Disconnectioned");

			updateDefaultNone(devicepoolname);
		}
	}

	/**
	 * Scans data rows upward from 1 on column 0 and returns the first matching row, or -1 if none.
	 * With equal true, a match is a cell equal to value; with equal false, it is any non-null cell
	 * that differs from value. Null cells never match. Example: column 0 = [header, Default, DP_A]
	 * gives 1 for (Default, true) and 2 for (Default, false).
	 */
	public int getRowIndex(Csv csv, String value, boolean equal)
			throws Exception {
		int result = -1;
		// Starting at 1 skips the header row that the constructor matched against headerData.
		for (int i = 1; i < csv.getRowNum(); i++) {
			String tempvalue = csv.getValueByRowAndCol(i, 0);
			if (equal) {
				if ((tempvalue != null) && (tempvalue.equals(value))) {
					result = i;
					break;
				}
			} else if ((tempvalue != null) && (!tempvalue.equals(value))) {
				result = i;
				break;
			}
		}
		return result;
	}

	/**
	 * Manual entry point. It initializes the system through SystemCenter, builds an instance from
	 * the CSV, then resets the pool named DP_demo_1 and renames it to Default. A null context and
	 * factory get through because the constructor only stores them and updateDefaultNone never
	 * reads them. Exceptions are printed, not rethrown.
	 */
	public static void main(String[] args) {
		try {
			SystemCenter.initSystem();

			JAXBContext context = null;
			ObjectFactory factory = null;
			List<SiteVo> siteinfolist = new ArrayList<SiteVo>();
			SiteVo data = new SiteVo();
			data.setSitename("HQ1");
			data.setSubnet("255.255.255.0");
			data.setSubnetmask("10");
			data.setSipgateway1("255.255.255.1");
			siteinfolist.add(data);
			new Devicepool(context, factory).updateDefaultNone("DP_demo_1");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
