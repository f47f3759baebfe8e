/*
 * Creates, updates, resets and removes call manager device pools over AXL, one pool per site and
 * call manager group, using the rows of a devicepool.csv template. The constructor loads the CSV
 * and resolves every column index once. The list-based add, remove, update and updateNone methods
 * then walk groups by sites and pass each pair to a single-pool method. That method either
 * marshals a JAXB request built from a template row plus names derived from the site, or assembles
 * the XML by hand, and sends it through SendAxlMessage. The first site of the first group gets
 * special handling: its pool takes over the server's Default pool when added, is kept on removal
 * and is renamed back to Default on reset. The create, update and remove senders reconnect and
 * call themselves again after a connection failure.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.frame.vo.SiteVo;
import com.talsatec.sbacct.server.CUCMServer;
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
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;

public class Devicepool {
	/**
	 * Template CSV whose row 0 is the header. getRowIndex scans from row 1. The methods that read
	 * rows first require getRowNum() above 1, so at least one data row exists.
	 */
	private Csv devicepool;

	/**
	 * Expected header names from the comma-separated Global.devicepool_header. They are handed to
	 * Csv to locate each column in the header row.
	 */
	private String[] headerData;
	/**
	 * Maps a header name to its column index, held as a string. The constructor parses each needed
	 * entry into one of the int fields below, and nothing after the constructor reads the map
	 * again.
	 */
	private Map<String, String> map;

	private static final Log logger = LogFactory.getLog("mainlog");

	/**
	 * The int fields from here down to cntdPnTransformationCss are column positions in a CSV row,
	 * fixed once by the constructor. The builders read a cell as value[field] on the String[]
	 * returned by getValueByRow.
	 */
	private int autocss;

	private int callmanagergroup;

	private int mrgrouplist;

	private int region;

	private int networklocal;

	private int srst;

	private int connection;

	private int automatedAlternateRoutingCss;

	/**
	 * Only addDefautlDevicePool, updateDefautlDevicePool and updateDefautlDevicePool2 read this
	 * column. add(String, ...) and updateDevicePool set the location to LOC_<site> instead.
	 */
	private int location;

	private int mobilitycss;

	private int physical;

	private int mobilitygroup;

	private int revertedpriority;

	private int singlebuttonbarge;

	private int joinacrossline;

	private int cgpnTransformationCss;

	private int cdpnTransformationCss;

	private int localroutegroup;

	private int gelocation;

	private int geolocationfilter;

	private int partynationalprefix;

	private int partyinternationalprefix;

	private int partyunknowprefix;

	private int partysubscriberprefix;

	private int adjunctcss;

	/**
	 * The strip-digit columns are handed on as strings wrapped in JAXBElement and are never parsed
	 * in this class, so the cell text reaches the request unchanged.
	 */
	private int callingPartyNationalStripDigits;

	private int callingPartyInternationalStripDigits;

	private int callingPartyUnknownStripDigits;

	private int callingPartySubscriberStripDigits;

	private int callingPartyNationalTransformationCss;

	private int callingPartyInternationalTransformationCss;

	private int callingPartyUnknownTransformationCss;

	private int callingPartySubscriberTransformationCss;

	private int calledPartyNationalPrefix;

	private int calledPartyInternationalPrefix;

	private int calledPartyUnknownPrefix;

	private int calledPartySubscriberPrefix;

	private int calledPartyNationalStripDigits;

	private int calledPartyInternationalStripDigits;

	private int calledPartyUnknownStripDigits;

	private int calledPartySubscriberStripDigits;

	private int calledPartyNationalTransformationCss;

	private int calledPartyInternationalTransformationCss;

	private int calledPartyUnknownTransformationCss;

	private int calledPartySubscriberTransformationCss;

	private int imeEnrolledPatternGroup;

	private int cntdPnTransformationCss;

	/**
	 * Shared JAXB context. Every JAXB-based sender creates a new Marshaller from it for each
	 * request, with formatted output switched on.
	 */
	private JAXBContext context;

	/**
	 * Creates the JAXBElement wrappers for the request roots and for the optional pool fields.
	 * Without it the JAXB-based methods can't build a request.
	 */
	private ObjectFactory factory;

	/**
	 * Leaves every field at its default value, so the CSV, the column indexes, the context and the
	 * factory are all unset. The methods that read the CSV or marshal a request need the
	 * two-argument constructor.
	 */
	public Devicepool() {
	}

	/**
	 * Loads the template and resolves all column indexes before any request is built. A missing or
	 * misnamed header therefore stops construction instead of failing partway through a
	 * provisioning run after some pools were already sent.
	 */
	public Devicepool(JAXBContext context, ObjectFactory factory) throws Exception {
		super();
		// The path joins the base path, the template directory name and devicepool.csv with
		// slashes. For example, base /opt/app and template T1 give /opt/app/T1/devicepool.csv.
		devicepool = new Csv(Global.base_path + "/" + Global.temptemplatename + "/devicepool.csv");
		headerData = Global.devicepool_header.split(",");
		// Looks up the expected header names in row 0. A null result means the header check
		// failed, and construction is aborted with MyException.
		map = devicepool.getHeaderColumIndex(0, headerData);
		if (map == null)
			throw new MyException("location.csv   header error!");
		// Each lookup parses the string index. A header name absent from the map gives
		// Integer.parseInt(null), which throws NumberFormatException and aborts construction just
		// like a null map.
		autocss = Integer.parseInt(map.get("CALLING SEARCH SPACE FOR AUTO-REGISTRATION"));
		callmanagergroup = Integer.parseInt(map.get("CISCO UNIFIED CALLMANAGER GROUP"));
		mrgrouplist = Integer.parseInt(map.get("MEDIA RESOURCE GROUP LIST"));
		region = Integer.parseInt(map.get("REGION"));
		networklocal = Integer.parseInt(map.get("NETWORK LOCALE"));
		srst = Integer.parseInt(map.get("SRST REFERENCE"));
		automatedAlternateRoutingCss = Integer.parseInt(map.get("AAR CALLING SEARCH SPACE"));
		connection = Integer.parseInt(map.get("CONNECTION MONITOR DURATION"));
		location = Integer.parseInt(map.get("LOCATION"));
		mobilitycss = Integer.parseInt(map.get("DEVICE MOBILITY CALLING SEARCH SPACE"));
		physical = Integer.parseInt(map.get("PHYSICAL LOCATION"));
		mobilitygroup = Integer.parseInt(map.get("DEVICE MOBILITY GROUP"));
		revertedpriority = Integer.parseInt(map.get("REVERTED CALL FOCUS PRIORITY"));
		singlebuttonbarge = Integer.parseInt(map.get("SINGLE BUTTON BARGE"));
		joinacrossline = Integer.parseInt(map.get("JOIN ACROSS LINES"));
		cgpnTransformationCss = Integer.parseInt(map.get("CALLING PARTY TRANSFORMATION CSS"));
		cdpnTransformationCss = Integer.parseInt(map.get("CALLED PARTY TRANSFORMATION CSS"));
		localroutegroup = Integer.parseInt(map.get("LOCAL ROUTE GROUP"));
		gelocation = Integer.parseInt(map.get("GEO LOCATION"));
		geolocationfilter = Integer.parseInt(map.get("GEO LOCATION FILTER"));
		partynationalprefix = Integer.parseInt(map.get("INCOMING CALLING PARTY NATIONAL NUMBER PREFIX"));
		partyinternationalprefix = Integer.parseInt(map.get("INCOMING CALLING PARTY INTERNATIONAL NUMBER PREFIX"));
		partyunknowprefix = Integer.parseInt(map.get("INCOMING CALLING PARTY UNKNOWN NUMBER PREFIX"));
		partysubscriberprefix = Integer.parseInt(map.get("INCOMING CALLING PARTY SUBSCRIBER NUMBER PREFIX"));
		adjunctcss = Integer.parseInt(map.get("ADJUNCT CSS"));
		callingPartyNationalStripDigits = Integer
				.parseInt(map.get("INCOMING CALLINGPARTYNATIONALNUM DIGITSTOSTRIP"));
		callingPartyInternationalStripDigits = Integer
				.parseInt(map.get("INCOMING CALLINGPARTYINTERNATIONALNUMDIGITSTOSTRIP"));
		callingPartyUnknownStripDigits = Integer
				.parseInt(map.get("INCOMING CALLINGPARTYUNKNOWNNUM DIGITSTOSTRIP"));
		callingPartySubscriberStripDigits = Integer
				.parseInt(map.get("INCOMING CALLINGPARTYSUBSCRIBERNUM DIGITSTOSTRIP"));
		callingPartyNationalTransformationCss = Integer
				.parseInt(map.get("CALLINGPARTYTRANSFORMATIONCSS FOR NATIONALNUM"));
		callingPartyInternationalTransformationCss = Integer
				.parseInt(map.get("CALLINGPARTYTRANSFORMATIONCSS FOR INTERNATIONALNUM"));
		callingPartyUnknownTransformationCss = Integer
				.parseInt(map.get("CALLINGPARTYTRANSFORMATIONCSS FOR UNKNOWNNUM"));
		callingPartySubscriberTransformationCss = Integer
				.parseInt(map.get("CALLINGPARTYTRANSFORMATIONCSS FOR SUBSCRIBERNUM"));
		calledPartyNationalPrefix = Integer.parseInt(map.get("INCOMING CALLED PARTY NATIONAL NUMBER PREFIX"));
		calledPartyInternationalPrefix = Integer
				.parseInt(map.get("INCOMING CALLED PARTY INTERNATIONAL NUMBER PREFIX"));
		calledPartyUnknownPrefix = Integer.parseInt(map.get("INCOMING CALLED PARTY UNKNOWN NUMBER PREFIX"));
		calledPartySubscriberPrefix = Integer
				.parseInt(map.get("INCOMING CALLED PARTY SUBSCRIBER NUMBER PREFIX"));
		calledPartyNationalStripDigits = Integer
				.parseInt(map.get("INCOMING CALLEDPARTYNATIONALNUMDIGITSTOSTRIP"));
		calledPartyInternationalStripDigits = Integer
				.parseInt(map.get("INCOMING CALLEDPARTYINTERNATIONNUM DIGITSTOSTRIP"));
		calledPartyUnknownStripDigits = Integer
				.parseInt(map.get("INCOMING CALLEDPARTYUNKNOWNNUM DIGITSTOSTRIP"));
		calledPartySubscriberStripDigits = Integer
				.parseInt(map.get("INCOMING CALLEDPARTYSUBSCRIBERNUM DIGITSTOSTRIP"));
		calledPartyNationalTransformationCss = Integer
				.parseInt(map.get("CALLEDPARTYTRANSFORMATIONCSS FOR NATIONALNUM"));
		calledPartyInternationalTransformationCss = Integer
				.parseInt(map.get("CALLEDPARTYTRANSFORMATIONCSS FOR INTERNATIONALNUM"));
		calledPartyUnknownTransformationCss = Integer
				.parseInt(map.get("CALLEDPARTYTRANSFORMATIONCSS FOR UNKNOWNNUM"));
		calledPartySubscriberTransformationCss = Integer
				.parseInt(map.get("CALLEDPARTYTRANSFORMATIONCSS FOR SUBSCRIBERNUM"));
		imeEnrolledPatternGroup = Integer.parseInt(map.get("ENROLLED GROUP"));
		cntdPnTransformationCss = Integer.parseInt(map.get("CONNECTED PARTY TRANSFORMATION CSS"));
		// Context and factory are only stored, not used, by the constructor. Null values are
		// accepted here and fail only later, when a JAXB-based method dereferences them.
		this.context = context;
		this.factory = factory;
	}

	/**
	 * Creates or updates one Devicepool per site and callmanager group. For the first site of the first
	 * group the Default devicepool is renamed; for the first site of every other group a devicepool is
	 * built from the Default row; all others are built from the first non-Default row.
	 *
	 * @param siteinfolist
	 * @param data
	 * @throws Exception
	 */
	public void add(List<SiteVo> siteinfolist, OverviewVO data) throws Exception {
		// Get all devicepool name
		List<String> devicepoolList = getAllDevicepool();

		// Fetched from the server once, before the loops, and never refreshed. Pools created
		// during this run are not in the list, and every per-pool method decides between add and
		// update from this snapshot.
		List<String> callmanagergroupList = data.getCallManagerGroupList();

		// A null or empty group list does nothing. The group count then picks one of the two
		// layouts below, and the multi-group branch returns before the single-group code runs.
		if (callmanagergroupList != null && callmanagergroupList.size() > 0) {
			// callmanager number more than 1
			if (callmanagergroupList.size() != 1) {
				// The outer loop is over groups and the inner loop over sites, so all sites are
				// handled for group 0 before any site of group 1. With groups G1, G2 and sites A,
				// B, and no existing names, the calls are: A/G1 renames Default, B/G1 add, A/G2
				// addDefautlDevicePool, B/G2 add. That gives four pools, three of them new.
				for (int i = 0; i < callmanagergroupList.size(); i++) {
					String groupname = callmanagergroupList.get(i);

					if (siteinfolist != null && siteinfolist.size() > 0) {
						for (int j = 0; j < siteinfolist.size(); j++) {
							SiteVo sitevo = siteinfolist.get(j);
							String sitename = sitevo.getSitename();
							// devicePoolNames maps a site name to its pool names, one per group
							// index. Each site's list must hold at least as many names as there
							// are groups, because namelist.get(i) uses the group index.
							Map<String, List<String>> devicePoolNames = data.getDevicePoolNames();
							// A site with no entry gives a null list, and the get below then
							// throws NullPointerException. The run ends there, after any earlier
							// pools were already sent.
							List<String> namelist = devicePoolNames.get(sitename);

							String dateTimeGroupName = sitevo.getDateTimeGroupName();
							// When i is 0, the first site takes over the server's Default pool
							// (or updates its own pool if that exists already) instead of creating
							// a new one. Every other site and group either
							// updates an existing pool or adds a new one.
							if (i == 0) // first callmanager group
							{
								// Both first-site branches take their values from the Default row.
								// They differ only in whether the request names the target pool
								// itself or names Default and gives the target as newName.
								if (j == 0 && devicepoolList.contains(namelist.get(i))) {
									updateDefautlDevicePool2(sitename, groupname, namelist.get(i),
											dateTimeGroupName);
								} else if (j == 0) // first site
								{
									updateDefautlDevicePool(sitename, groupname, namelist.get(i),
											dateTimeGroupName);
								} else {
									// Later sites of group 0 go to add(String, ...), which copies
									// the first non-Default row and sets SRST and location from
									// the site name.
									add(sitename, groupname, namelist.get(i), dateTimeGroupName, devicepoolList);
								}
							} else {
								// Default was already renamed for group 0, so here the first site
								// gets a newly added pool built from the Default row instead of a
								// second rename.
								if (j == 0) {
									addDefautlDevicePool(sitename, groupname, namelist.get(i), dateTimeGroupName,
											devicepoolList);
								} else {
									add(sitename, groupname, namelist.get(i), dateTimeGroupName, devicepoolList);
								}
							}

						}
					}
				}

				// Returning here keeps the single-group code below from running again on the same
				// sites.
				return;
			}

			// callmanager number equal 1.
			String groupname = callmanagergroupList.get(0);

			// With one group, every site uses index 0 of its name list, and any further names in
			// the list are ignored.
			if (siteinfolist != null && siteinfolist.size() > 0) {
				for (int i = 0; i < siteinfolist.size(); i++) {

					SiteVo sitevo = siteinfolist.get(i);
					String sitename = sitevo.getSitename();
					Map<String, List<String>> devicePoolNames = data.getDevicePoolNames();
					String dateTimeGroupName = sitevo.getDateTimeGroupName();

					List<String> namelist = devicePoolNames.get(sitename);
					// With one group the first site renames the Default pool (or updates its own pool
					// if that exists already), and every other site
					// goes through add(String, ...). So the number of new pools is the number of
					// sites minus one, unless some names already exist.
					if (i == 0 && devicepoolList.contains(namelist.get(0))) {
						updateDefautlDevicePool2(sitename, groupname, namelist.get(0), dateTimeGroupName);
					} else if (i == 0) {
						updateDefautlDevicePool(sitename, groupname, namelist.get(0), dateTimeGroupName);
					} else {
						// add(String, ...) checks devicepoolList again itself, so a later site
						// whose pool already exists gets updateDevicePool instead of a second add.
						add(sitename, groupname, namelist.get(0), dateTimeGroupName, devicepoolList);
					}

				}
			}

		}

	}

	/**
	 * @param sitename
	 *            sitename
	 * @param groupname
	 *            callmanagergroup's name fk
	 * @param devicepoolname
	 *            devicepool's name
	 * @throws Exception
	 */
	public void add(String sitename, String groupname, String devicepoolname, String datetime,
			List<String> devicepoolList) throws Exception {
		// Names present in the snapshot are updated instead of added. The update takes its values
		// from the Default row, not from the non-Default row this method uses for new pools.
		if (devicepoolList.contains(devicepoolname)) {// update
			updateDevicePool(sitename, groupname, devicepoolname, datetime);
			return;
		}

		String[] value;
		// Needs a data row beyond the header. With only the header, nothing is sent and the call
		// returns without an error.
		if (devicepool.getRowNum() > 1) {
			// equal=false selects the first data row whose first cell is present and not Default.
			// If every data row is Default or has no first cell, the index is -1 and the pool is
			// skipped without an error.
			int rowindex = getRowIndex(devicepool, "Default", false);
			if (rowindex == -1)
				return;
			// value holds that row's cells, indexed by the column fields. The row must be long
			// enough for the largest column index read below.
			value = devicepool.getValueByRow(rowindex);

			// The factory wraps the add request before it is filled. The wrapper holds this same
			// req object, so the setters below still reach the request that gets marshalled.
			AddDevicePoolReq req = new AddDevicePoolReq();
			JAXBElement<AddDevicePoolReq> adddevicepoolReq = factory.createAddDevicePool(req);
			// Only the add requests carry a sequence, taken from CCTUtil.getUniqueLong. The update
			// requests in this class set none.
			req.setSequence(CCTUtil.getUniqueLong());

			XDevicePool xdevicePool = new XDevicePool();

			// The pool name is the caller's name from devicePoolNames, not the CSV row's first
			// cell, so one template row serves every site.
			xdevicePool.setName(devicepoolname);

			XFkType autoSearchSpaceName = new XFkType();
			// Site-derived references use fixed prefixes on the site name. For site HQ1 this
			// method sets CSS_HQ1 for auto-registration and mobility, plus MRGL_HQ1, REG_HQ1,
			// SRST_HQ1, LOC_HQ1 and PHY_HQ1, whatever the row holds in those columns.
			autoSearchSpaceName.setValue("CSS_" + sitename);
			JAXBElement<XFkType> FKautoSearchSpaceName = factory
					.createUpdateDevicePoolReqAutoSearchSpaceName(autoSearchSpaceName);
			xdevicePool.setAutoSearchSpaceName(FKautoSearchSpaceName);

			XFkType dateTimeSettingName = new XFkType();// date time group name
			// The date-time group comes from the site's SiteVo rather than the CSV row, so sites
			// built from one template row can still differ here.
			dateTimeSettingName.setValue(datetime);
			xdevicePool.setDateTimeSettingName(dateTimeSettingName);

			XFkType callManagerGroupName = new XFkType();
			// The group name comes from the outer loop, so a site's pools for different groups
			// differ in their call manager group as well as their name.
			callManagerGroupName.setValue(groupname);
			xdevicePool.setCallManagerGroupName(callManagerGroupName);

			XFkType mrgrouplistName = new XFkType();
			mrgrouplistName.setValue("MRGL_" + sitename);
			JAXBElement<XFkType> FKmrgrouplistName = factory
					.createXDevicePoolMediaResourceListName(mrgrouplistName);
			xdevicePool.setMediaResourceListName(FKmrgrouplistName);

			XFkType regionName = new XFkType();
			regionName.setValue("REG_" + sitename);
			xdevicePool.setRegionName(regionName);

			// Optional fields follow one rule: a cell that isEmptyStr reports as empty leaves the
			// field unset, and any other text is copied as is. For example, an empty network
			// locale cell leaves the pool without a locale value in the request.
			if (!CCTUtil.isEmptyStr(value[networklocal])) {
				JAXBElement<String> FKnetworklocalName = factory
						.createXDevicePoolNetworkLocale(value[networklocal]);
				xdevicePool.setNetworkLocale(FKnetworklocalName);
			}

			XFkType srstName = new XFkType();
			srstName.setValue("SRST_" + sitename);
			xdevicePool.setSrstName(srstName);

			if (!CCTUtil.isEmptyStr(value[automatedAlternateRoutingCss])) {
				XFkType automatedAlternateRoutingCssName = new XFkType();
				automatedAlternateRoutingCssName.setValue(value[automatedAlternateRoutingCss]);
				JAXBElement<XFkType> FKautomatedAlternateRoutingCssName = factory
						.createXDevicePoolAutomatedAlternateRoutingCssName(
								automatedAlternateRoutingCssName);
				xdevicePool.setAutomatedAlternateRoutingCssName(FKautomatedAlternateRoutingCssName);
			}

			// The connection monitor duration is copied as the raw cell text, with no numeric
			// check here.
			if (!CCTUtil.isEmptyStr(value[connection])) {
				xdevicePool.setConnectionMonitorDuration(value[connection]);
			}

			// Location is always LOC_<site> in this method. The LOCATION column of the row is not
			// read here.
			XFkType locationName = new XFkType();
			locationName.setValue("LOC_" + sitename);
			JAXBElement<XFkType> FKlocationName = factory.createXDevicePoolLocationName(locationName);
			xdevicePool.setLocationName(FKlocationName);

			XFkType mobilitycssName = new XFkType();
			mobilitycssName.setValue("CSS_" + sitename);
			// Mobility CSS reuses the same CSS_<site> name as the auto-registration CSS, so both
			// point at one site CSS.
			JAXBElement<XFkType> FKmobilitycssName = factory.createUpdateDevicePoolReqMobilityCssName(mobilitycssName);
			xdevicePool.setMobilityCssName(FKmobilitycssName);

			XFkType physicalName = new XFkType();
			physicalName.setValue("PHY_" + sitename);
			JAXBElement<XFkType> FKphysicalName = factory.createXDevicePoolPhysicalLocationName(physicalName);
			xdevicePool.setPhysicalLocationName(FKphysicalName);

			// The mobility group and the CSS, geolocation and prefix fields below all come from
			// the one template row, so every pool created by this method shares those values.
			if (!CCTUtil.isEmptyStr(value[mobilitygroup])) {
				XFkType mobilitygroupName = new XFkType();
				mobilitygroupName.setValue(value[mobilitygroup]);
				JAXBElement<XFkType> FKmobilitygroupName = factory
						.createXDevicePoolDeviceMobilityGroupName(mobilitygroupName);
				xdevicePool.setDeviceMobilityGroupName(FKmobilitygroupName);

			}

			// Revert priority, single button barge and join across lines are copied as the cell's
			// text, with no check against allowed values here.
			if (!CCTUtil.isEmptyStr(value[revertedpriority])) {
				xdevicePool.setRevertPriority(value[revertedpriority]);

			}

			if (!CCTUtil.isEmptyStr(value[singlebuttonbarge])) {
				xdevicePool.setSingleButtonBarge(value[singlebuttonbarge]);
			}

			if (!CCTUtil.isEmptyStr(value[joinacrossline])) {
				xdevicePool.setJoinAcrossLines(value[joinacrossline]);

			}

			if (!CCTUtil.isEmptyStr(value[cgpnTransformationCss])) {
				XFkType cgpnTransformationCssName = new XFkType();
				cgpnTransformationCssName.setValue(value[cgpnTransformationCss]);
				JAXBElement<XFkType> FKcgpnTransformationCssName = factory
						.createXDevicePoolCgpnTransformationCssName(cgpnTransformationCssName);
				xdevicePool.setCgpnTransformationCssName(FKcgpnTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[cdpnTransformationCss])) {
				XFkType cdpnTransformationCssName = new XFkType();
				cdpnTransformationCssName.setValue(value[cdpnTransformationCss]);
				JAXBElement<XFkType> FKcdpnTransformationCssName = factory
						.createXDevicePoolCdpnTransformationCssName(cdpnTransformationCssName);
				xdevicePool.setCdpnTransformationCssName(FKcdpnTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[gelocation])) {
				XFkType gelocationName = new XFkType();
				gelocationName.setValue(value[gelocation]);
				JAXBElement<XFkType> FKgelocationName = factory.createXDevicePoolGeoLocationName(gelocationName);
				xdevicePool.setGeoLocationName(FKgelocationName);

			}

			if (!CCTUtil.isEmptyStr(value[geolocationfilter])) {
				XFkType geolocationfilterName = new XFkType();
				geolocationfilterName.setValue(value[geolocationfilter]);
				JAXBElement<XFkType> FKgelocationName = factory
						.createXDevicePoolGeoLocationFilterName(geolocationfilterName);
				xdevicePool.setGeoLocationFilterName(FKgelocationName);

			}

			// Incoming calling-party prefixes for the four number types are plain string fields
			// set directly on the pool, not wrapped in a JAXBElement.
			if (!CCTUtil.isEmptyStr(value[partynationalprefix])) {
				xdevicePool.setCallingPartyNationalPrefix(value[partynationalprefix]);

			}

			if (!CCTUtil.isEmptyStr(value[partyinternationalprefix])) {
				xdevicePool.setCallingPartyInternationalPrefix(value[partyinternationalprefix]);

			}

			if (!CCTUtil.isEmptyStr(value[partyunknowprefix])) {
				xdevicePool.setCallingPartyUnknownPrefix(value[partyunknowprefix]);

			}

			if (!CCTUtil.isEmptyStr(value[partysubscriberprefix])) {
				xdevicePool.setCallingPartySubscriberPrefix(value[partysubscriberprefix]);

			}

			if (!CCTUtil.isEmptyStr(value[adjunctcss])) {
				XFkType adjunctcssName = new XFkType();
				adjunctcssName.setValue(value[adjunctcss]);
				JAXBElement<XFkType> FKadjunctcssName = factory
						.createXDevicePoolAdjunctCallingSearchSpace(adjunctcssName);
				xdevicePool.setAdjunctCallingSearchSpace(FKadjunctcssName);

			}

			// Strip-digit cells are wrapped as JAXBElement<String> rather than in an XFkType, so
			// the cell text is sent as a plain value.
			if (!CCTUtil.isEmptyStr(value[callingPartyNationalStripDigits])) {
				JAXBElement<String> FKcallingPartyNationalStripDigitsName = factory
						.createXDevicePoolCallingPartyNationalStripDigits(value[callingPartyNationalStripDigits]);
				xdevicePool.setCallingPartyNationalStripDigits(FKcallingPartyNationalStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyInternationalStripDigits])) {
				JAXBElement<String> FKcallingPartyInternationalStripDigitsName = factory
						.createXDevicePoolCallingPartyInternationalStripDigits(
								value[callingPartyInternationalStripDigits]);
				xdevicePool.setCallingPartyInternationalStripDigits(FKcallingPartyInternationalStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyUnknownStripDigits])) {
				JAXBElement<String> FKcallingPartyUnknownStripDigitsName = factory
						.createXDevicePoolCallingPartyUnknownStripDigits(value[callingPartyUnknownStripDigits]);
				xdevicePool.setCallingPartyUnknownStripDigits(FKcallingPartyUnknownStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartySubscriberStripDigits])) {
				JAXBElement<String> FKcallingPartySubscriberStripDigitsName = factory
						.createXDevicePoolCallingPartySubscriberStripDigits(
								value[callingPartySubscriberStripDigits]);
				xdevicePool.setCallingPartySubscriberStripDigits(FKcallingPartySubscriberStripDigitsName);

			}

			// Calling-party and called-party transformation CSS names come in four kinds each:
			// national, international, unknown and subscriber. Each kind has its own column and is
			// set only when its cell is non-empty.
			if (!CCTUtil.isEmptyStr(value[callingPartyNationalTransformationCss])) {
				XFkType callingPartyNationalTransformationCssName = new XFkType();
				callingPartyNationalTransformationCssName.setValue(value[callingPartyNationalTransformationCss]);
				JAXBElement<XFkType> FKcallingPartyNationalTransformationCssName = factory
						.createXDevicePoolCallingPartyNationalTransformationCssName(
								callingPartyNationalTransformationCssName);
				xdevicePool
						.setCallingPartyNationalTransformationCssName(FKcallingPartyNationalTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyInternationalTransformationCss])) {
				XFkType callingPartyInternationalTransformationCssName = new XFkType();
				callingPartyInternationalTransformationCssName.setValue(value[callingPartyInternationalTransformationCss]);
				JAXBElement<XFkType> FKcallingPartyInternationalTransformationCssName = factory
						.createXDevicePoolCallingPartyInternationalTransformationCssName(
								callingPartyInternationalTransformationCssName);
				xdevicePool
						.setCallingPartyInternationalTransformationCssName(FKcallingPartyInternationalTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyUnknownTransformationCss])) {
				XFkType callingPartyUnknownTransformationCssName = new XFkType();
				callingPartyUnknownTransformationCssName.setValue(value[callingPartyUnknownTransformationCss]);
				JAXBElement<XFkType> FKcallingPartyUnknownTransformationCssName = factory
						.createXDevicePoolCallingPartyUnknownTransformationCssName(
								callingPartyUnknownTransformationCssName);
				xdevicePool.setCallingPartyUnknownTransformationCssName(FKcallingPartyUnknownTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartySubscriberTransformationCss])) {
				XFkType callingPartySubscriberTransformationCssName = new XFkType();
				callingPartySubscriberTransformationCssName.setValue(value[callingPartySubscriberTransformationCss]);
				JAXBElement<XFkType> FKcallingPartySubscriberTransformationCssName = factory
						.createXDevicePoolCallingPartySubscriberTransformationCssName(
								callingPartySubscriberTransformationCssName);
				xdevicePool.setCallingPartySubscriberTransformationCssName(
						FKcallingPartySubscriberTransformationCssName);

			}

			// Called-party prefixes mirror the calling-party ones: plain strings, set only when
			// the cell is non-empty.
			if (!CCTUtil.isEmptyStr(value[calledPartyNationalPrefix])) {
				xdevicePool.setCalledPartyNationalPrefix(value[calledPartyNationalPrefix]);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyInternationalPrefix])) {
				xdevicePool.setCalledPartyInternationalPrefix(value[calledPartyInternationalPrefix]);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyUnknownPrefix])) {
				xdevicePool.setCalledPartyUnknownPrefix(value[calledPartyUnknownPrefix]);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartySubscriberPrefix])) {
				xdevicePool.setCalledPartySubscriberPrefix(value[calledPartySubscriberPrefix]);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyNationalStripDigits])) {
				JAXBElement<String> FKcalledPartyNationalStripDigitsName = factory
						.createXDevicePoolCalledPartyNationalStripDigits(value[calledPartyNationalStripDigits]);
				xdevicePool.setCalledPartyNationalStripDigits(FKcalledPartyNationalStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyInternationalStripDigits])) {
				JAXBElement<String> FKcalledPartyInternationalStripDigitsName = factory
						.createXDevicePoolCalledPartyInternationalStripDigits(
								value[calledPartyInternationalStripDigits]);
				xdevicePool.setCalledPartyInternationalStripDigits(FKcalledPartyInternationalStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyUnknownStripDigits])) {
				JAXBElement<String> FKcalledPartyUnknownStripDigitsName = factory
						.createXDevicePoolCalledPartyUnknownStripDigits(value[calledPartyUnknownStripDigits]);
				xdevicePool.setCalledPartyUnknownStripDigits(FKcalledPartyUnknownStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartySubscriberStripDigits])) {
				JAXBElement<String> FKcalledPartySubscriberStripDigitsName = factory
						.createXDevicePoolCalledPartySubscriberStripDigits(
								value[calledPartySubscriberStripDigits]);
				xdevicePool.setCalledPartySubscriberStripDigits(FKcalledPartySubscriberStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyNationalTransformationCss])) {
				XFkType calledPartyNationalTransformationCssName = new XFkType();
				calledPartyNationalTransformationCssName.setValue(value[calledPartyNationalTransformationCss]);
				JAXBElement<XFkType> FKcalledPartyNationalTransformationCssName = factory
						.createXDevicePoolCalledPartyNationalTransformationCssName(
								calledPartyNationalTransformationCssName);
				xdevicePool
						.setCalledPartyNationalTransformationCssName(FKcalledPartyNationalTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyInternationalTransformationCss])) {
				XFkType calledPartyInternationalTransformationCssName = new XFkType();
				calledPartyInternationalTransformationCssName.setValue(value[calledPartyInternationalTransformationCss]);
				JAXBElement<XFkType> FKcalledPartyInternationalTransformationCssName = factory
						.createXDevicePoolCalledPartyInternationalTransformationCssName(
								calledPartyInternationalTransformationCssName);
				xdevicePool
						.setCalledPartyInternationalTransformationCssName(FKcalledPartyInternationalTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyUnknownTransformationCss])) {
				XFkType calledPartyUnknownTransformationCssName = new XFkType();
				calledPartyUnknownTransformationCssName.setValue(value[calledPartyUnknownTransformationCss]);
				JAXBElement<XFkType> FKcalledPartyUnknownTransformationCssName = factory
						.createXDevicePoolCalledPartyUnknownTransformationCssName(
								calledPartyUnknownTransformationCssName);
				xdevicePool
						.setCalledPartyUnknownTransformationCssName(FKcalledPartyUnknownTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartySubscriberTransformationCss])) {
				XFkType calledPartySubscriberTransformationCssName = new XFkType();
				calledPartySubscriberTransformationCssName.setValue(value[calledPartySubscriberTransformationCss]);
				JAXBElement<XFkType> FKcalledPartySubscriberTransformationCssName = factory
						.createXDevicePoolCalledPartySubscriberTransformationCssName(
								calledPartySubscriberTransformationCssName);
				xdevicePool
						.setCalledPartySubscriberTransformationCssName(FKcalledPartySubscriberTransformationCssName);

			}

			// The enrolled pattern group and the connected-party transformation CSS close the list
			// of optional fields. Both are references wrapped in XFkType.
			if (!CCTUtil.isEmptyStr(value[imeEnrolledPatternGroup])) {
				XFkType imeEnrolledPatternGroupName = new XFkType();
				imeEnrolledPatternGroupName.setValue(value[imeEnrolledPatternGroup]);
				JAXBElement<XFkType> FKimeEnrolledPatternGroupName = factory
						.createXDevicePoolImeEnrolledPatternGroupName(imeEnrolledPatternGroupName);
				xdevicePool.setImeEnrolledPatternGroupName(FKimeEnrolledPatternGroupName);

			}

			if (!CCTUtil.isEmptyStr(value[cntdPnTransformationCss])) {
				XFkType cntdPnTransformationCssName = new XFkType();
				cntdPnTransformationCssName.setValue(value[cntdPnTransformationCss]);
				JAXBElement<XFkType> FKcntdPnTransformationCssName = factory
						.createXDevicePoolCntdPnTransformationCssName(cntdPnTransformationCssName);
				xdevicePool.setCntdPnTransformationCssName(FKcntdPnTransformationCssName);

			}

			// The pool is attached after all its fields are filled. Marshalling goes through
			// adddevicepoolReq, whose value is this req.
			req.setDevicePool(xdevicePool);

			// A Marshaller is created for each call rather than shared. JAXB Marshaller instances
			// are not thread-safe, while the JAXBContext they come from is.
			Marshaller marshaller = context.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

			// The XML is written to an in-memory StringWriter and read back as one string.
			Writer out = new StringWriter();
			marshaller.marshal(adddevicepoolReq, out);
			String temp = out.toString();
			try {
				// The marshalled text passes through CCTUtil.RemoveTile before sending. The
				// hand-built requests further down skip this step.
				String contain = CCTUtil.RemoveTile(temp);
				SendAxlMessage.sendmessage(contain);
			} catch (HttpConnectionException e) {
				// On a connection failure the server is reconnected. If reconnection fails, the
				// method ends with HttpConnectionException. If it succeeds, the whole call repeats
				// with the same arguments, rebuilding the request and taking a new value from
				// getUniqueLong. There is no retry count: retries continue as long as each
				// reconnection succeeds.
				if (!SendAxlMessage.reConnection())
					throw new HttpConnectionException("Network  Disconnectioned");
				else {
					// The retry checks the same devicepoolList, which nothing here changes, so it
					// takes the add path again.
					add(sitename, groupname, devicepoolname, datetime, devicepoolList);
				}
			}
			// Closing a StringWriter has no effect, so these calls release nothing. When the catch
			// block throws, they are skipped.
			out.flush();
			out.close();

		}
	}

	/**
	 * 添加一个新的 Devicepool ，其值取自 Default 行
	 *
	 * @param sitename
	 * @param groupname
	 * @param devicepoolname
	 * @throws Exception
	 */
	public void addDefautlDevicePool(String sitename, String groupname, String devicepoolname, String datetime,
			List<String> devicepoolList) throws Exception {
		// An existing name is updated in place from the Default row by updateDefautlDevicePool2. A
		// rerun with the same names therefore sends an update rather than a second add of the same
		// name.
		if (devicepoolList.contains(devicepoolname)) {
			updateDefautlDevicePool2(sitename, groupname, devicepoolname, datetime);
			return;
		}

		String[] value;
		if (devicepool.getRowNum() > 1) {
			// equal=true picks the first row whose first cell is exactly Default, compared
			// case-sensitively. If there is no such row, nothing is sent.
			int rowindex = getRowIndex(devicepool, "Default", true);
			if (rowindex == -1)
				return;
			value = devicepool.getValueByRow(rowindex);

			AddDevicePoolReq req = new AddDevicePoolReq();
			JAXBElement<AddDevicePoolReq> adddevicepoolReq = factory.createAddDevicePool(req);
			req.setSequence(CCTUtil.getUniqueLong());

			XDevicePool xdevicePool = new XDevicePool();

			xdevicePool.setName(devicepoolname);

			XFkType autoSearchSpaceName = new XFkType();
			autoSearchSpaceName.setValue("CSS_" + sitename);
			JAXBElement<XFkType> FKautoSearchSpaceName = factory
					.createUpdateDevicePoolReqAutoSearchSpaceName(autoSearchSpaceName);
			xdevicePool.setAutoSearchSpaceName(FKautoSearchSpaceName);

			XFkType dateTimeSettingName = new XFkType();// date time group name
			dateTimeSettingName.setValue(datetime);
			xdevicePool.setDateTimeSettingName(dateTimeSettingName);

			XFkType callManagerGroupName = new XFkType();
			callManagerGroupName.setValue(groupname);
			xdevicePool.setCallManagerGroupName(callManagerGroupName);

			XFkType mrgrouplistName = new XFkType();
			mrgrouplistName.setValue("MRGL_" + sitename);
			JAXBElement<XFkType> FKmrgrouplistName = factory
					.createUpdateDevicePoolReqMediaResourceListName(mrgrouplistName);
			xdevicePool.setMediaResourceListName(FKmrgrouplistName);

			XFkType regionName = new XFkType();
			regionName.setValue("REG_" + sitename);
			xdevicePool.setRegionName(regionName);

			// Unlike add(String, ...), this method sets no SRST reference, and its location comes
			// from the row's LOCATION column when that cell is non-empty.
			if (!CCTUtil.isEmptyStr(value[networklocal])) {
				JAXBElement<String> FKnetworklocalName = factory
						.createXDevicePoolNetworkLocale(value[networklocal]);
				xdevicePool.setNetworkLocale(FKnetworklocalName);
			}

			if (!CCTUtil.isEmptyStr(value[automatedAlternateRoutingCss])) {
				XFkType automatedAlternateRoutingCssName = new XFkType();
				automatedAlternateRoutingCssName.setValue(value[automatedAlternateRoutingCss]);
				JAXBElement<XFkType> FKautomatedAlternateRoutingCssName = factory
						.createUpdateDevicePoolReqAutomatedAlternateRoutingCssName(
								automatedAlternateRoutingCssName);
				xdevicePool.setAutomatedAlternateRoutingCssName(FKautomatedAlternateRoutingCssName);
			}

			if (!CCTUtil.isEmptyStr(value[connection])) {
				xdevicePool.setConnectionMonitorDuration(value[connection]);
			}

			if (!CCTUtil.isEmptyStr(value[location])) {
				XFkType locationName = new XFkType();
				locationName.setValue(value[location]);
				JAXBElement<XFkType> FKlocationName = factory.createUpdateDevicePoolReqLocationName(locationName);
				xdevicePool.setLocationName(FKlocationName);
			}

			// Mobility CSS, physical location, auto-registration CSS, media resource list and
			// region still use the site prefixes. A pool copied from the Default row therefore
			// still points at the site's own objects.
			XFkType mobilitycssName = new XFkType();
			mobilitycssName.setValue("CSS_" + sitename);
			JAXBElement<XFkType> FKmobilitycssName = factory.createUpdateDevicePoolReqMobilityCssName(mobilitycssName);
			xdevicePool.setMobilityCssName(FKmobilitycssName);

			XFkType physicalName = new XFkType();
			physicalName.setValue("PHY_" + sitename);
			JAXBElement<XFkType> FKphysicalName = factory
					.createUpdateDevicePoolReqPhysicalLocationName(physicalName);
			xdevicePool.setPhysicalLocationName(FKphysicalName);

			if (!CCTUtil.isEmptyStr(value[mobilitygroup])) {
				XFkType mobilitygroupName = new XFkType();
				mobilitygroupName.setValue(value[mobilitygroup]);
				JAXBElement<XFkType> FKmobilitygroupName = factory
						.createUpdateDevicePoolReqDeviceMobilityGroupName(mobilitygroupName);
				xdevicePool.setDeviceMobilityGroupName(FKmobilitygroupName);

			}

			if (!CCTUtil.isEmptyStr(value[revertedpriority])) {
				xdevicePool.setRevertPriority(value[revertedpriority]);

			}

			if (!CCTUtil.isEmptyStr(value[singlebuttonbarge])) {
				xdevicePool.setSingleButtonBarge(value[singlebuttonbarge]);
			}

			if (!CCTUtil.isEmptyStr(value[joinacrossline])) {
				xdevicePool.setJoinAcrossLines(value[joinacrossline]);

			}

			if (!CCTUtil.isEmptyStr(value[cgpnTransformationCss])) {
				XFkType cgpnTransformationCssName = new XFkType();
				cgpnTransformationCssName.setValue(value[cgpnTransformationCss]);
				JAXBElement<XFkType> FKcgpnTransformationCssName = factory
						.createUpdateDevicePoolReqCgpnTransformationCssName(cgpnTransformationCssName);
				xdevicePool.setCgpnTransformationCssName(FKcgpnTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[cdpnTransformationCss])) {
				XFkType cdpnTransformationCssName = new XFkType();
				cdpnTransformationCssName.setValue(value[cdpnTransformationCss]);
				JAXBElement<XFkType> FKcdpnTransformationCssName = factory
						.createUpdateDevicePoolReqCdpnTransformationCssName(cdpnTransformationCssName);
				xdevicePool.setCdpnTransformationCssName(FKcdpnTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[gelocation])) {
				XFkType gelocationName = new XFkType();
				gelocationName.setValue(value[gelocation]);
				JAXBElement<XFkType> FKgelocationName = factory.createUpdateDevicePoolReqGeoLocationName(gelocationName);
				xdevicePool.setGeoLocationName(FKgelocationName);

			}

			if (!CCTUtil.isEmptyStr(value[geolocationfilter])) {
				XFkType geolocationfilterName = new XFkType();
				geolocationfilterName.setValue(value[geolocationfilter]);
				JAXBElement<XFkType> FKgelocationName = factory
						.createUpdateDevicePoolReqGeoLocationFilterName(geolocationfilterName);
				xdevicePool.setGeoLocationFilterName(FKgelocationName);

			}

			if (!CCTUtil.isEmptyStr(value[partynationalprefix])) {
				xdevicePool.setCallingPartyNationalPrefix(value[partynationalprefix]);

			}

			if (!CCTUtil.isEmptyStr(value[partyinternationalprefix])) {
				xdevicePool.setCallingPartyInternationalPrefix(value[partyinternationalprefix]);

			}

			if (!CCTUtil.isEmptyStr(value[partyunknowprefix])) {
				xdevicePool.setCallingPartyUnknownPrefix(value[partyunknowprefix]);

			}

			if (!CCTUtil.isEmptyStr(value[partysubscriberprefix])) {
				xdevicePool.setCallingPartySubscriberPrefix(value[partysubscriberprefix]);

			}

			if (!CCTUtil.isEmptyStr(value[adjunctcss])) {
				XFkType adjunctcssName = new XFkType();
				adjunctcssName.setValue(value[adjunctcss]);
				JAXBElement<XFkType> FKadjunctcssName = factory.createUpdateDevicePoolReqAdjunctCallingSearchSpace(
						adjunctcssName);
				xdevicePool.setAdjunctCallingSearchSpace(FKadjunctcssName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyNationalStripDigits])) {
				JAXBElement<String> FKcallingPartyNationalStripDigitsName = factory
						.createUpdateDevicePoolReqCallingPartyNationalStripDigits(
								value[callingPartyNationalStripDigits]);
				xdevicePool.setCallingPartyNationalStripDigits(FKcallingPartyNationalStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyInternationalStripDigits])) {
				JAXBElement<String> FKcallingPartyInternationalStripDigitsName = factory
						.createUpdateDevicePoolReqCallingPartyInternationalStripDigits(
								value[callingPartyInternationalStripDigits]);
				xdevicePool.setCallingPartyInternationalStripDigits(FKcallingPartyInternationalStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyUnknownStripDigits])) {
				JAXBElement<String> FKcallingPartyUnknownStripDigitsName = factory
						.createUpdateDevicePoolReqCallingPartyUnknownStripDigits(
								value[callingPartyUnknownStripDigits]);
				xdevicePool.setCallingPartyUnknownStripDigits(FKcallingPartyUnknownStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartySubscriberStripDigits])) {
				JAXBElement<String> FKcallingPartySubscriberStripDigitsName = factory
						.createUpdateDevicePoolReqCallingPartySubscriberStripDigits(
								value[callingPartySubscriberStripDigits]);
				xdevicePool.setCallingPartySubscriberStripDigits(FKcallingPartySubscriberStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyNationalTransformationCss])) {
				XFkType callingPartyNationalTransformationCssName = new XFkType();
				callingPartyNationalTransformationCssName.setValue(value[callingPartyNationalTransformationCss]);
				JAXBElement<XFkType> FKcallingPartyNationalTransformationCssName = factory
						.createUpdateDevicePoolReqCallingPartyNationalTransformationCssName(
								callingPartyNationalTransformationCssName);
				xdevicePool
						.setCallingPartyNationalTransformationCssName(FKcallingPartyNationalTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyInternationalTransformationCss])) {
				XFkType callingPartyInternationalTransformationCssName = new XFkType();
				callingPartyInternationalTransformationCssName.setValue(value[callingPartyInternationalTransformationCss]);
				JAXBElement<XFkType> FKcallingPartyInternationalTransformationCssName = factory
						.createUpdateDevicePoolReqCallingPartyInternationalTransformationCssName(
								callingPartyInternationalTransformationCssName);
				xdevicePool
						.setCallingPartyInternationalTransformationCssName(FKcallingPartyInternationalTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyUnknownTransformationCss])) {
				XFkType callingPartyUnknownTransformationCssName = new XFkType();
				callingPartyUnknownTransformationCssName.setValue(value[callingPartyUnknownTransformationCss]);
				JAXBElement<XFkType> FKcallingPartyUnknownTransformationCssName = factory
						.createUpdateDevicePoolReqCallingPartyUnknownTransformationCssName(
								callingPartyUnknownTransformationCssName);
				xdevicePool.setCallingPartyUnknownTransformationCssName(FKcallingPartyUnknownTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartySubscriberTransformationCss])) {
				XFkType callingPartySubscriberTransformationCssName = new XFkType();
				callingPartySubscriberTransformationCssName.setValue(value[callingPartySubscriberTransformationCss]);
				JAXBElement<XFkType> FKcallingPartySubscriberTransformationCssName = factory
						.createUpdateDevicePoolReqCallingPartySubscriberTransformationCssName(
								callingPartySubscriberTransformationCssName);
				xdevicePool.setCallingPartySubscriberTransformationCssName(
						FKcallingPartySubscriberTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyNationalPrefix])) {
				xdevicePool.setCalledPartyNationalPrefix(value[calledPartyNationalPrefix]);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyInternationalPrefix])) {
				xdevicePool.setCalledPartyInternationalPrefix(value[calledPartyInternationalPrefix]);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyUnknownPrefix])) {
				xdevicePool.setCalledPartyUnknownPrefix(value[calledPartyUnknownPrefix]);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartySubscriberPrefix])) {
				xdevicePool.setCalledPartySubscriberPrefix(value[calledPartySubscriberPrefix]);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyNationalStripDigits])) {
				JAXBElement<String> FKcalledPartyNationalStripDigitsName = factory
						.createUpdateDevicePoolReqCalledPartyNationalStripDigits(value[calledPartyNationalStripDigits]);
				xdevicePool.setCalledPartyNationalStripDigits(FKcalledPartyNationalStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyInternationalStripDigits])) {
				JAXBElement<String> FKcalledPartyInternationalStripDigitsName = factory
						.createUpdateDevicePoolReqCalledPartyInternationalStripDigits(
								value[calledPartyInternationalStripDigits]);
				xdevicePool.setCalledPartyInternationalStripDigits(FKcalledPartyInternationalStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyUnknownStripDigits])) {
				JAXBElement<String> FKcalledPartyUnknownStripDigitsName = factory
						.createUpdateDevicePoolReqCalledPartyUnknownStripDigits(value[calledPartyUnknownStripDigits]);
				xdevicePool.setCalledPartyUnknownStripDigits(FKcalledPartyUnknownStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartySubscriberStripDigits])) {
				JAXBElement<String> FKcalledPartySubscriberStripDigitsName = factory
						.createUpdateDevicePoolReqCalledPartySubscriberStripDigits(
								value[calledPartySubscriberStripDigits]);
				xdevicePool.setCalledPartySubscriberStripDigits(FKcalledPartySubscriberStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyNationalTransformationCss])) {
				XFkType calledPartyNationalTransformationCssName = new XFkType();
				calledPartyNationalTransformationCssName.setValue(value[calledPartyNationalTransformationCss]);
				JAXBElement<XFkType> FKcalledPartyNationalTransformationCssName = factory
						.createUpdateDevicePoolReqCalledPartyNationalTransformationCssName(
								calledPartyNationalTransformationCssName);
				xdevicePool.setCalledPartyNationalTransformationCssName(FKcalledPartyNationalTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyInternationalTransformationCss])) {
				XFkType calledPartyInternationalTransformationCssName = new XFkType();
				calledPartyInternationalTransformationCssName.setValue(value[calledPartyInternationalTransformationCss]);
				JAXBElement<XFkType> FKcalledPartyInternationalTransformationCssName = factory
						.createUpdateDevicePoolReqCalledPartyInternationalTransformationCssName(
								calledPartyInternationalTransformationCssName);
				xdevicePool.setCalledPartyInternationalTransformationCssName(
						FKcalledPartyInternationalTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyUnknownTransformationCss])) {
				XFkType calledPartyUnknownTransformationCssName = new XFkType();
				calledPartyUnknownTransformationCssName.setValue(value[calledPartyUnknownTransformationCss]);
				JAXBElement<XFkType> FKcalledPartyUnknownTransformationCssName = factory
						.createUpdateDevicePoolReqCalledPartyUnknownTransformationCssName(
								calledPartyUnknownTransformationCssName);
				xdevicePool.setCalledPartyUnknownTransformationCssName(FKcalledPartyUnknownTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartySubscriberTransformationCss])) {
				XFkType calledPartySubscriberTransformationCssName = new XFkType();
				calledPartySubscriberTransformationCssName.setValue(value[calledPartySubscriberTransformationCss]);
				JAXBElement<XFkType> FKcalledPartySubscriberTransformationCssName = factory
						.createUpdateDevicePoolReqCalledPartySubscriberTransformationCssName(
								calledPartySubscriberTransformationCssName);
				xdevicePool.setCalledPartySubscriberTransformationCssName(
						FKcalledPartySubscriberTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[imeEnrolledPatternGroup])) {
				XFkType imeEnrolledPatternGroupName = new XFkType();
				imeEnrolledPatternGroupName.setValue(value[imeEnrolledPatternGroup]);
				JAXBElement<XFkType> FKimeEnrolledPatternGroupName = factory
						.createUpdateDevicePoolReqImeEnrolledPatternGroupName(imeEnrolledPatternGroupName);
				xdevicePool.setImeEnrolledPatternGroupName(FKimeEnrolledPatternGroupName);

			}

			if (!CCTUtil.isEmptyStr(value[cntdPnTransformationCss])) {
				XFkType cntdPnTransformationCssName = new XFkType();
				cntdPnTransformationCssName.setValue(value[cntdPnTransformationCss]);
				JAXBElement<XFkType> FKcntdPnTransformationCssName = factory
						.createUpdateDevicePoolReqCntdPnTransformationCssName(cntdPnTransformationCssName);
				xdevicePool.setCntdPnTransformationCssName(FKcntdPnTransformationCssName);

			}

			req.setDevicePool(xdevicePool);

			Marshaller marshaller = context.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

			Writer out = new StringWriter();
			marshaller.marshal(adddevicepoolReq, out);
			String temp = out.toString();
			try {
				SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
			} catch (HttpConnectionException e) {
				if (!SendAxlMessage.reConnection())
					throw new HttpConnectionException("Network  Disconnectioned");
				else {
					// After a reconnection the name list is checked again. A name now in the list
					// leads to updateDefautlDevicePool, which renames Default; otherwise the add
					// is retried. This is the list already checked at the top of the method, so an
					// unchanged list leads back to the add.
					if (devicepoolList.contains(devicepoolname)) {// update
						updateDefautlDevicePool(sitename, groupname, devicepoolname, datetime);
					} else {
						addDefautlDevicePool(sitename, groupname, devicepoolname, datetime, devicepoolList);
					}
				}

			}
			out.flush();
			out.close();

		}
	}

	/**
	 * Renames the server's Default pool to devicepoolname and fills it from the Default row and
	 * the site names, all in one update request. add calls it only for the first site of the first
	 * group when the target name is not in the snapshot. addDefautlDevicePool can also reach it
	 * after a reconnection.
	 */
	public void updateDefautlDevicePool(String sitename, String groupname, String devicepoolname, String datetime)
			throws Exception {
		String[] value;
		if (devicepool.getRowNum() > 1) {
			// Values come from the CSV row named Default, the same row addDefautlDevicePool copies
			// for the first site of later groups.
			int rowindex = getRowIndex(devicepool, "Default", true);
			if (rowindex == -1)
				return;
			value = devicepool.getValueByRow(rowindex);
			// The update request carries the same fields as the add requests, but they are set
			// directly on the request rather than on a separate XDevicePool.
			UpdateDevicePoolReq req = new UpdateDevicePoolReq();
			JAXBElement<UpdateDevicePoolReq> updateDevicePoolReq = factory.createUpdateDevicePool(req);

			// rename the Default devicepool
			req.setName("Default");
			// name selects the pool to change, and newName gives its new name. For site HQ1 in
			// group G1, Default becomes the name listed for HQ1 at index 0.
			req.setNewName(devicepoolname);

			XFkType autoSearchSpaceName = new XFkType();
			autoSearchSpaceName.setValue("CSS_" + sitename);
			JAXBElement<XFkType> FKautoSearchSpaceName = factory
					.createUpdateDevicePoolReqAutoSearchSpaceName(autoSearchSpaceName);
			req.setAutoSearchSpaceName(FKautoSearchSpaceName);

			XFkType dateTimeSettingName = new XFkType();// date time group name
			dateTimeSettingName.setValue(datetime);
			req.setDateTimeSettingName(dateTimeSettingName);

			XFkType callManagerGroupName = new XFkType();
			callManagerGroupName.setValue(groupname);
			req.setCallManagerGroupName(callManagerGroupName);

			XFkType mrgrouplistName = new XFkType();
			mrgrouplistName.setValue("MRGL_" + sitename);
			JAXBElement<XFkType> FKmrgrouplistName = factory
					.createUpdateDevicePoolReqMediaResourceListName(mrgrouplistName);
			req.setMediaResourceListName(FKmrgrouplistName);

			XFkType regionName = new XFkType();
			regionName.setValue("REG_" + sitename);
			req.setRegionName(regionName);

			// Network locale uses the update-request wrapper. The optional fields below follow the
			// same empty-cell rule as the add builders, and no SRST reference is set.
			if (!CCTUtil.isEmptyStr(value[networklocal])) {
				JAXBElement<String> FKnetworklocalName = factory
						.createUpdateDevicePoolReqNetworkLocale(value[networklocal]);
				req.setNetworkLocale(FKnetworklocalName);
			}

			if (!CCTUtil.isEmptyStr(value[automatedAlternateRoutingCss])) {
				XFkType automatedAlternateRoutingCssName = new XFkType();
				automatedAlternateRoutingCssName.setValue(value[automatedAlternateRoutingCss]);
				JAXBElement<XFkType> FKautomatedAlternateRoutingCssName = factory
						.createUpdateDevicePoolReqAutomatedAlternateRoutingCssName(
								automatedAlternateRoutingCssName);
				req.setAutomatedAlternateRoutingCssName(FKautomatedAlternateRoutingCssName);
			}

			if (!CCTUtil.isEmptyStr(value[connection])) {
				req.setConnectionMonitorDuration(value[connection]);
			}

			if (!CCTUtil.isEmptyStr(value[location])) {
				XFkType locationName = new XFkType();
				locationName.setValue(value[location]);
				JAXBElement<XFkType> FKlocationName = factory.createUpdateDevicePoolReqLocationName(locationName);
				req.setLocationName(FKlocationName);
			}

			XFkType mobilitycssName = new XFkType();
			mobilitycssName.setValue("CSS_" + sitename);
			JAXBElement<XFkType> FKmobilitycssName = factory.createUpdateDevicePoolReqMobilityCssName(mobilitycssName);
			req.setMobilityCssName(FKmobilitycssName);

			XFkType physicalName = new XFkType();
			physicalName.setValue("PHY_" + sitename);
			JAXBElement<XFkType> FKphysicalName = factory
					.createUpdateDevicePoolReqPhysicalLocationName(physicalName);
			req.setPhysicalLocationName(FKphysicalName);

			if (!CCTUtil.isEmptyStr(value[mobilitygroup])) {
				XFkType mobilitygroupName = new XFkType();
				mobilitygroupName.setValue(value[mobilitygroup]);
				JAXBElement<XFkType> FKmobilitygroupName = factory
						.createUpdateDevicePoolReqDeviceMobilityGroupName(mobilitygroupName);
				req.setDeviceMobilityGroupName(FKmobilitygroupName);

			}

			if (!CCTUtil.isEmptyStr(value[revertedpriority])) {
				req.setRevertPriority(value[revertedpriority]);

			}

			if (!CCTUtil.isEmptyStr(value[singlebuttonbarge])) {
				req.setSingleButtonBarge(value[singlebuttonbarge]);
			}

			if (!CCTUtil.isEmptyStr(value[joinacrossline])) {
				req.setJoinAcrossLines(value[joinacrossline]);

			}

			if (!CCTUtil.isEmptyStr(value[cgpnTransformationCss])) {
				XFkType cgpnTransformationCssName = new XFkType();
				cgpnTransformationCssName.setValue(value[cgpnTransformationCss]);
				JAXBElement<XFkType> FKcgpnTransformationCssName = factory
						.createUpdateDevicePoolReqCgpnTransformationCssName(cgpnTransformationCssName);
				req.setCgpnTransformationCssName(FKcgpnTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[cdpnTransformationCss])) {
				XFkType cdpnTransformationCssName = new XFkType();
				cdpnTransformationCssName.setValue(value[cdpnTransformationCss]);
				JAXBElement<XFkType> FKcdpnTransformationCssName = factory
						.createUpdateDevicePoolReqCdpnTransformationCssName(cdpnTransformationCssName);
				req.setCdpnTransformationCssName(FKcdpnTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[gelocation])) {
				XFkType gelocationName = new XFkType();
				gelocationName.setValue(value[gelocation]);
				JAXBElement<XFkType> FKgelocationName = factory.createUpdateDevicePoolReqGeoLocationName(gelocationName);
				req.setGeoLocationName(FKgelocationName);

			}

			if (!CCTUtil.isEmptyStr(value[geolocationfilter])) {
				XFkType geolocationfilterName = new XFkType();
				geolocationfilterName.setValue(value[geolocationfilter]);
				JAXBElement<XFkType> FKgelocationName = factory
						.createUpdateDevicePoolReqGeoLocationFilterName(geolocationfilterName);
				req.setGeoLocationFilterName(FKgelocationName);

			}

			if (!CCTUtil.isEmptyStr(value[partynationalprefix])) {
				req.setCallingPartyNationalPrefix(value[partynationalprefix]);

			}

			if (!CCTUtil.isEmptyStr(value[partyinternationalprefix])) {
				req.setCallingPartyInternationalPrefix(value[partyinternationalprefix]);

			}

			if (!CCTUtil.isEmptyStr(value[partyunknowprefix])) {
				req.setCallingPartyUnknownPrefix(value[partyunknowprefix]);

			}

			if (!CCTUtil.isEmptyStr(value[partysubscriberprefix])) {
				req.setCallingPartySubscriberPrefix(value[partysubscriberprefix]);

			}

			if (!CCTUtil.isEmptyStr(value[adjunctcss])) {
				XFkType adjunctcssName = new XFkType();
				adjunctcssName.setValue(value[adjunctcss]);
				JAXBElement<XFkType> FKadjunctcssName = factory.createUpdateDevicePoolReqAdjunctCallingSearchSpace(
						adjunctcssName);
				req.setAdjunctCallingSearchSpace(FKadjunctcssName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyNationalStripDigits])) {
				JAXBElement<String> FKcallingPartyNationalStripDigitsName = factory
						.createUpdateDevicePoolReqCallingPartyNationalStripDigits(
								value[callingPartyNationalStripDigits]);
				req.setCallingPartyNationalStripDigits(FKcallingPartyNationalStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyInternationalStripDigits])) {
				JAXBElement<String> FKcallingPartyInternationalStripDigitsName = factory
						.createUpdateDevicePoolReqCallingPartyInternationalStripDigits(
								value[callingPartyInternationalStripDigits]);
				req.setCallingPartyInternationalStripDigits(FKcallingPartyInternationalStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyUnknownStripDigits])) {
				JAXBElement<String> FKcallingPartyUnknownStripDigitsName = factory
						.createUpdateDevicePoolReqCallingPartyUnknownStripDigits(
								value[callingPartyUnknownStripDigits]);
				req.setCallingPartyUnknownStripDigits(FKcallingPartyUnknownStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartySubscriberStripDigits])) {
				JAXBElement<String> FKcallingPartySubscriberStripDigitsName = factory
						.createUpdateDevicePoolReqCallingPartySubscriberStripDigits(
								value[callingPartySubscriberStripDigits]);
				req.setCallingPartySubscriberStripDigits(FKcallingPartySubscriberStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyNationalTransformationCss])) {
				XFkType callingPartyNationalTransformationCssName = new XFkType();
				callingPartyNationalTransformationCssName.setValue(value[callingPartyNationalTransformationCss]);
				JAXBElement<XFkType> FKcallingPartyNationalTransformationCssName = factory
						.createUpdateDevicePoolReqCallingPartyNationalTransformationCssName(
								callingPartyNationalTransformationCssName);
				req.setCallingPartyNationalTransformationCssName(FKcallingPartyNationalTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyInternationalTransformationCss])) {
				XFkType callingPartyInternationalTransformationCssName = new XFkType();
				callingPartyInternationalTransformationCssName.setValue(value[callingPartyInternationalTransformationCss]);
				JAXBElement<XFkType> FKcallingPartyInternationalTransformationCssName = factory
						.createUpdateDevicePoolReqCallingPartyInternationalTransformationCssName(
								callingPartyInternationalTransformationCssName);
				req.setCallingPartyInternationalTransformationCssName(FKcallingPartyInternationalTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyUnknownTransformationCss])) {
				XFkType callingPartyUnknownTransformationCssName = new XFkType();
				callingPartyUnknownTransformationCssName.setValue(value[callingPartyUnknownTransformationCss]);
				JAXBElement<XFkType> FKcallingPartyUnknownTransformationCssName = factory
						.createUpdateDevicePoolReqCallingPartyUnknownTransformationCssName(
								callingPartyUnknownTransformationCssName);
				req.setCallingPartyUnknownTransformationCssName(FKcallingPartyUnknownTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartySubscriberTransformationCss])) {
				XFkType callingPartySubscriberTransformationCssName = new XFkType();
				callingPartySubscriberTransformationCssName.setValue(value[callingPartySubscriberTransformationCss]);
				JAXBElement<XFkType> FKcallingPartySubscriberTransformationCssName = factory
						.createUpdateDevicePoolReqCallingPartySubscriberTransformationCssName(
								callingPartySubscriberTransformationCssName);
				req.setCallingPartySubscriberTransformationCssName(
						FKcallingPartySubscriberTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyNationalPrefix])) {
				req.setCalledPartyNationalPrefix(value[calledPartyNationalPrefix]);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyInternationalPrefix])) {
				req.setCalledPartyInternationalPrefix(value[calledPartyInternationalPrefix]);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyUnknownPrefix])) {
				req.setCalledPartyUnknownPrefix(value[calledPartyUnknownPrefix]);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartySubscriberPrefix])) {
				req.setCalledPartySubscriberPrefix(value[calledPartySubscriberPrefix]);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyNationalStripDigits])) {
				JAXBElement<String> FKcalledPartyNationalStripDigitsName = factory
						.createUpdateDevicePoolReqCalledPartyNationalStripDigits(value[calledPartyNationalStripDigits]);
				req.setCalledPartyNationalStripDigits(FKcalledPartyNationalStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyInternationalStripDigits])) {
				JAXBElement<String> FKcalledPartyInternationalStripDigitsName = factory
						.createUpdateDevicePoolReqCalledPartyInternationalStripDigits(
								value[calledPartyInternationalStripDigits]);
				req.setCalledPartyInternationalStripDigits(FKcalledPartyInternationalStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyUnknownStripDigits])) {
				JAXBElement<String> FKcalledPartyUnknownStripDigitsName = factory
						.createUpdateDevicePoolReqCalledPartyUnknownStripDigits(value[calledPartyUnknownStripDigits]);
				req.setCalledPartyUnknownStripDigits(FKcalledPartyUnknownStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartySubscriberStripDigits])) {
				JAXBElement<String> FKcalledPartySubscriberStripDigitsName = factory
						.createUpdateDevicePoolReqCalledPartySubscriberStripDigits(
								value[calledPartySubscriberStripDigits]);
				req.setCalledPartySubscriberStripDigits(FKcalledPartySubscriberStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyNationalTransformationCss])) {
				XFkType calledPartyNationalTransformationCssName = new XFkType();
				calledPartyNationalTransformationCssName.setValue(value[calledPartyNationalTransformationCss]);
				JAXBElement<XFkType> FKcalledPartyNationalTransformationCssName = factory
						.createUpdateDevicePoolReqCalledPartyNationalTransformationCssName(
								calledPartyNationalTransformationCssName);
				req.setCalledPartyNationalTransformationCssName(FKcalledPartyNationalTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyInternationalTransformationCss])) {
				XFkType calledPartyInternationalTransformationCssName = new XFkType();
				calledPartyInternationalTransformationCssName.setValue(value[calledPartyInternationalTransformationCss]);
				JAXBElement<XFkType> FKcalledPartyInternationalTransformationCssName = factory
						.createUpdateDevicePoolReqCalledPartyInternationalTransformationCssName(
								calledPartyInternationalTransformationCssName);
				req.setCalledPartyInternationalTransformationCssName(FKcalledPartyInternationalTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyUnknownTransformationCss])) {
				XFkType calledPartyUnknownTransformationCssName = new XFkType();
				calledPartyUnknownTransformationCssName.setValue(value[calledPartyUnknownTransformationCss]);
				JAXBElement<XFkType> FKcalledPartyUnknownTransformationCssName = factory
						.createUpdateDevicePoolReqCalledPartyUnknownTransformationCssName(
								calledPartyUnknownTransformationCssName);
				req.setCalledPartyUnknownTransformationCssName(FKcalledPartyUnknownTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartySubscriberTransformationCss])) {
				XFkType calledPartySubscriberTransformationCssName = new XFkType();
				calledPartySubscriberTransformationCssName.setValue(value[calledPartySubscriberTransformationCss]);
				JAXBElement<XFkType> FKcalledPartySubscriberTransformationCssName = factory
						.createUpdateDevicePoolReqCalledPartySubscriberTransformationCssName(
								calledPartySubscriberTransformationCssName);
				req.setCalledPartySubscriberTransformationCssName(
						FKcalledPartySubscriberTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[imeEnrolledPatternGroup])) {
				XFkType imeEnrolledPatternGroupName = new XFkType();
				imeEnrolledPatternGroupName.setValue(value[imeEnrolledPatternGroup]);
				JAXBElement<XFkType> FKimeEnrolledPatternGroupName = factory
						.createUpdateDevicePoolReqImeEnrolledPatternGroupName(imeEnrolledPatternGroupName);
				req.setImeEnrolledPatternGroupName(FKimeEnrolledPatternGroupName);

			}

			if (!CCTUtil.isEmptyStr(value[cntdPnTransformationCss])) {
				XFkType cntdPnTransformationCssName = new XFkType();
				cntdPnTransformationCssName.setValue(value[cntdPnTransformationCss]);
				JAXBElement<XFkType> FKcntdPnTransformationCssName = factory
						.createUpdateDevicePoolReqCntdPnTransformationCssName(cntdPnTransformationCssName);
				req.setCntdPnTransformationCssName(FKcntdPnTransformationCssName);

			}

			// Marshals the update wrapper, not req directly, so the root element is the one the
			// factory created for the update operation.
			Marshaller marshaller = context.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

			Writer out = new StringWriter();
			marshaller.marshal(updateDevicePoolReq, out);
			String temp = out.toString();
			try {
				SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
			} catch (HttpConnectionException e) {
				if (!SendAxlMessage.reConnection())
					throw new HttpConnectionException("Network  Disconnectioned");
				else {
					// After a successful reconnection, retries the whole rename with the same
					// arguments, reading the Default row and rebuilding the request again.
					updateDefautlDevicePool(sitename, groupname, devicepoolname, datetime);
				}
			}
			out.flush();
			out.close();

		}

	}

	/**
	 * Updates an existing devicepool with the site's names and the values of the Default row.
	 *
	 * @param sitename
	 * @throws Exception
	 */
	public void updateDefautlDevicePool2(String sitename, String groupname, String devicepoolname, String datetime)
			throws Exception {
		String[] value;
		if (devicepool.getRowNum() > 1) {
			// Uses the same Default row as updateDefautlDevicePool. The only difference is that
			// the request names devicepoolname and sets no newName.
			int rowindex = getRowIndex(devicepool, "Default", true);
			if (rowindex == -1)
				return;
			value = devicepool.getValueByRow(rowindex);
			UpdateDevicePoolReq req = new UpdateDevicePoolReq();
			JAXBElement<UpdateDevicePoolReq> updateDevicePoolReq = factory.createUpdateDevicePool(req);

			// No newName is set, so the pool keeps the name devicepoolname. It is called when the
			// snapshot already holds that name: for the first site of group 0 in add, and for the
			// first site of later groups through addDefautlDevicePool.
			req.setName(devicepoolname);

			XFkType autoSearchSpaceName = new XFkType();
			autoSearchSpaceName.setValue("CSS_" + sitename);
			JAXBElement<XFkType> FKautoSearchSpaceName = factory
					.createUpdateDevicePoolReqAutoSearchSpaceName(autoSearchSpaceName);
			req.setAutoSearchSpaceName(FKautoSearchSpaceName);

			XFkType dateTimeSettingName = new XFkType();// date time group name
			dateTimeSettingName.setValue(datetime);
			req.setDateTimeSettingName(dateTimeSettingName);

			XFkType callManagerGroupName = new XFkType();
			callManagerGroupName.setValue(groupname);
			req.setCallManagerGroupName(callManagerGroupName);

			XFkType mrgrouplistName = new XFkType();
			mrgrouplistName.setValue("MRGL_" + sitename);
			JAXBElement<XFkType> FKmrgrouplistName = factory
					.createUpdateDevicePoolReqMediaResourceListName(mrgrouplistName);
			req.setMediaResourceListName(FKmrgrouplistName);

			XFkType regionName = new XFkType();
			regionName.setValue("REG_" + sitename);
			req.setRegionName(regionName);

			if (!CCTUtil.isEmptyStr(value[networklocal])) {
				JAXBElement<String> FKnetworklocalName = factory
						.createUpdateDevicePoolReqNetworkLocale(value[networklocal]);
				req.setNetworkLocale(FKnetworklocalName);
			}

			if (!CCTUtil.isEmptyStr(value[automatedAlternateRoutingCss])) {
				XFkType automatedAlternateRoutingCssName = new XFkType();
				automatedAlternateRoutingCssName.setValue(value[automatedAlternateRoutingCss]);
				JAXBElement<XFkType> FKautomatedAlternateRoutingCssName = factory
						.createUpdateDevicePoolReqAutomatedAlternateRoutingCssName(
								automatedAlternateRoutingCssName);
				req.setAutomatedAlternateRoutingCssName(FKautomatedAlternateRoutingCssName);
			}

			if (!CCTUtil.isEmptyStr(value[connection])) {
				req.setConnectionMonitorDuration(value[connection]);
			}

			// As in the rename, location comes from the LOCATION cell when it is non-empty, and no
			// SRST reference is set in this request.
			if (!CCTUtil.isEmptyStr(value[location])) {
				XFkType locationName = new XFkType();
				locationName.setValue(value[location]);
				JAXBElement<XFkType> FKlocationName = factory.createUpdateDevicePoolReqLocationName(locationName);
				req.setLocationName(FKlocationName);
			}

			XFkType mobilitycssName = new XFkType();
			mobilitycssName.setValue("CSS_" + sitename);
			JAXBElement<XFkType> FKmobilitycssName = factory.createUpdateDevicePoolReqMobilityCssName(mobilitycssName);
			req.setMobilityCssName(FKmobilitycssName);

			XFkType physicalName = new XFkType();
			physicalName.setValue("PHY_" + sitename);
			JAXBElement<XFkType> FKphysicalName = factory
					.createUpdateDevicePoolReqPhysicalLocationName(physicalName);
			req.setPhysicalLocationName(FKphysicalName);

			if (!CCTUtil.isEmptyStr(value[mobilitygroup])) {
				XFkType mobilitygroupName = new XFkType();
				mobilitygroupName.setValue(value[mobilitygroup]);
				JAXBElement<XFkType> FKmobilitygroupName = factory
						.createUpdateDevicePoolReqDeviceMobilityGroupName(mobilitygroupName);
				req.setDeviceMobilityGroupName(FKmobilitygroupName);

			}

			if (!CCTUtil.isEmptyStr(value[revertedpriority])) {
				req.setRevertPriority(value[revertedpriority]);

			}

			if (!CCTUtil.isEmptyStr(value[singlebuttonbarge])) {
				req.setSingleButtonBarge(value[singlebuttonbarge]);
			}

			if (!CCTUtil.isEmptyStr(value[joinacrossline])) {
				req.setJoinAcrossLines(value[joinacrossline]);

			}

			if (!CCTUtil.isEmptyStr(value[cgpnTransformationCss])) {
				XFkType cgpnTransformationCssName = new XFkType();
				cgpnTransformationCssName.setValue(value[cgpnTransformationCss]);
				JAXBElement<XFkType> FKcgpnTransformationCssName = factory
						.createUpdateDevicePoolReqCgpnTransformationCssName(cgpnTransformationCssName);
				req.setCgpnTransformationCssName(FKcgpnTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[cdpnTransformationCss])) {
				XFkType cdpnTransformationCssName = new XFkType();
				cdpnTransformationCssName.setValue(value[cdpnTransformationCss]);
				JAXBElement<XFkType> FKcdpnTransformationCssName = factory
						.createUpdateDevicePoolReqCdpnTransformationCssName(cdpnTransformationCssName);
				req.setCdpnTransformationCssName(FKcdpnTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[gelocation])) {
				XFkType gelocationName = new XFkType();
				gelocationName.setValue(value[gelocation]);
				JAXBElement<XFkType> FKgelocationName = factory.createUpdateDevicePoolReqGeoLocationName(gelocationName);
				req.setGeoLocationName(FKgelocationName);

			}

			if (!CCTUtil.isEmptyStr(value[geolocationfilter])) {
				XFkType geolocationfilterName = new XFkType();
				geolocationfilterName.setValue(value[geolocationfilter]);
				JAXBElement<XFkType> FKgelocationName = factory
						.createUpdateDevicePoolReqGeoLocationFilterName(geolocationfilterName);
				req.setGeoLocationFilterName(FKgelocationName);

			}

			if (!CCTUtil.isEmptyStr(value[partynationalprefix])) {
				req.setCallingPartyNationalPrefix(value[partynationalprefix]);

			}

			if (!CCTUtil.isEmptyStr(value[partyinternationalprefix])) {
				req.setCallingPartyInternationalPrefix(value[partyinternationalprefix]);

			}

			if (!CCTUtil.isEmptyStr(value[partyunknowprefix])) {
				req.setCallingPartyUnknownPrefix(value[partyunknowprefix]);

			}

			if (!CCTUtil.isEmptyStr(value[partysubscriberprefix])) {
				req.setCallingPartySubscriberPrefix(value[partysubscriberprefix]);

			}

			if (!CCTUtil.isEmptyStr(value[adjunctcss])) {
				XFkType adjunctcssName = new XFkType();
				adjunctcssName.setValue(value[adjunctcss]);
				JAXBElement<XFkType> FKadjunctcssName = factory.createUpdateDevicePoolReqAdjunctCallingSearchSpace(
						adjunctcssName);
				req.setAdjunctCallingSearchSpace(FKadjunctcssName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyNationalStripDigits])) {
				JAXBElement<String> FKcallingPartyNationalStripDigitsName = factory
						.createUpdateDevicePoolReqCallingPartyNationalStripDigits(
								value[callingPartyNationalStripDigits]);
				req.setCallingPartyNationalStripDigits(FKcallingPartyNationalStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyInternationalStripDigits])) {
				JAXBElement<String> FKcallingPartyInternationalStripDigitsName = factory
						.createUpdateDevicePoolReqCallingPartyInternationalStripDigits(
								value[callingPartyInternationalStripDigits]);
				req.setCallingPartyInternationalStripDigits(FKcallingPartyInternationalStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyUnknownStripDigits])) {
				JAXBElement<String> FKcallingPartyUnknownStripDigitsName = factory
						.createUpdateDevicePoolReqCallingPartyUnknownStripDigits(
								value[callingPartyUnknownStripDigits]);
				req.setCallingPartyUnknownStripDigits(FKcallingPartyUnknownStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartySubscriberStripDigits])) {
				JAXBElement<String> FKcallingPartySubscriberStripDigitsName = factory
						.createUpdateDevicePoolReqCallingPartySubscriberStripDigits(
								value[callingPartySubscriberStripDigits]);
				req.setCallingPartySubscriberStripDigits(FKcallingPartySubscriberStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyNationalTransformationCss])) {
				XFkType callingPartyNationalTransformationCssName = new XFkType();
				callingPartyNationalTransformationCssName.setValue(value[callingPartyNationalTransformationCss]);
				JAXBElement<XFkType> FKcallingPartyNationalTransformationCssName = factory
						.createUpdateDevicePoolReqCallingPartyNationalTransformationCssName(
								callingPartyNationalTransformationCssName);
				req.setCallingPartyNationalTransformationCssName(FKcallingPartyNationalTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyInternationalTransformationCss])) {
				XFkType callingPartyInternationalTransformationCssName = new XFkType();
				callingPartyInternationalTransformationCssName.setValue(value[callingPartyInternationalTransformationCss]);
				JAXBElement<XFkType> FKcallingPartyInternationalTransformationCssName = factory
						.createUpdateDevicePoolReqCallingPartyInternationalTransformationCssName(
								callingPartyInternationalTransformationCssName);
				req.setCallingPartyInternationalTransformationCssName(FKcallingPartyInternationalTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyUnknownTransformationCss])) {
				XFkType callingPartyUnknownTransformationCssName = new XFkType();
				callingPartyUnknownTransformationCssName.setValue(value[callingPartyUnknownTransformationCss]);
				JAXBElement<XFkType> FKcallingPartyUnknownTransformationCssName = factory
						.createUpdateDevicePoolReqCallingPartyUnknownTransformationCssName(
								callingPartyUnknownTransformationCssName);
				req.setCallingPartyUnknownTransformationCssName(FKcallingPartyUnknownTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartySubscriberTransformationCss])) {
				XFkType callingPartySubscriberTransformationCssName = new XFkType();
				callingPartySubscriberTransformationCssName.setValue(value[callingPartySubscriberTransformationCss]);
				JAXBElement<XFkType> FKcallingPartySubscriberTransformationCssName = factory
						.createUpdateDevicePoolReqCallingPartySubscriberTransformationCssName(
								callingPartySubscriberTransformationCssName);
				req.setCallingPartySubscriberTransformationCssName(
						FKcallingPartySubscriberTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyNationalPrefix])) {
				req.setCalledPartyNationalPrefix(value[calledPartyNationalPrefix]);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyInternationalPrefix])) {
				req.setCalledPartyInternationalPrefix(value[calledPartyInternationalPrefix]);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyUnknownPrefix])) {
				req.setCalledPartyUnknownPrefix(value[calledPartyUnknownPrefix]);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartySubscriberPrefix])) {
				req.setCalledPartySubscriberPrefix(value[calledPartySubscriberPrefix]);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyNationalStripDigits])) {
				JAXBElement<String> FKcalledPartyNationalStripDigitsName = factory
						.createUpdateDevicePoolReqCalledPartyNationalStripDigits(value[calledPartyNationalStripDigits]);
				req.setCalledPartyNationalStripDigits(FKcalledPartyNationalStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyInternationalStripDigits])) {
				JAXBElement<String> FKcalledPartyInternationalStripDigitsName = factory
						.createUpdateDevicePoolReqCalledPartyInternationalStripDigits(
								value[calledPartyInternationalStripDigits]);
				req.setCalledPartyInternationalStripDigits(FKcalledPartyInternationalStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyUnknownStripDigits])) {
				JAXBElement<String> FKcalledPartyUnknownStripDigitsName = factory
						.createUpdateDevicePoolReqCalledPartyUnknownStripDigits(value[calledPartyUnknownStripDigits]);
				req.setCalledPartyUnknownStripDigits(FKcalledPartyUnknownStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartySubscriberStripDigits])) {
				JAXBElement<String> FKcalledPartySubscriberStripDigitsName = factory
						.createUpdateDevicePoolReqCalledPartySubscriberStripDigits(
								value[calledPartySubscriberStripDigits]);
				req.setCalledPartySubscriberStripDigits(FKcalledPartySubscriberStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyNationalTransformationCss])) {
				XFkType calledPartyNationalTransformationCssName = new XFkType();
				calledPartyNationalTransformationCssName.setValue(value[calledPartyNationalTransformationCss]);
				JAXBElement<XFkType> FKcalledPartyNationalTransformationCssName = factory
						.createUpdateDevicePoolReqCalledPartyNationalTransformationCssName(
								calledPartyNationalTransformationCssName);
				req.setCalledPartyNationalTransformationCssName(FKcalledPartyNationalTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyInternationalTransformationCss])) {
				XFkType calledPartyInternationalTransformationCssName = new XFkType();
				calledPartyInternationalTransformationCssName.setValue(value[calledPartyInternationalTransformationCss]);
				JAXBElement<XFkType> FKcalledPartyInternationalTransformationCssName = factory
						.createUpdateDevicePoolReqCalledPartyInternationalTransformationCssName(
								calledPartyInternationalTransformationCssName);
				req.setCalledPartyInternationalTransformationCssName(FKcalledPartyInternationalTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyUnknownTransformationCss])) {
				XFkType calledPartyUnknownTransformationCssName = new XFkType();
				calledPartyUnknownTransformationCssName.setValue(value[calledPartyUnknownTransformationCss]);
				JAXBElement<XFkType> FKcalledPartyUnknownTransformationCssName = factory
						.createUpdateDevicePoolReqCalledPartyUnknownTransformationCssName(
								calledPartyUnknownTransformationCssName);
				req.setCalledPartyUnknownTransformationCssName(FKcalledPartyUnknownTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartySubscriberTransformationCss])) {
				XFkType calledPartySubscriberTransformationCssName = new XFkType();
				calledPartySubscriberTransformationCssName.setValue(value[calledPartySubscriberTransformationCss]);
				JAXBElement<XFkType> FKcalledPartySubscriberTransformationCssName = factory
						.createUpdateDevicePoolReqCalledPartySubscriberTransformationCssName(
								calledPartySubscriberTransformationCssName);
				req.setCalledPartySubscriberTransformationCssName(
						FKcalledPartySubscriberTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[imeEnrolledPatternGroup])) {
				XFkType imeEnrolledPatternGroupName = new XFkType();
				imeEnrolledPatternGroupName.setValue(value[imeEnrolledPatternGroup]);
				JAXBElement<XFkType> FKimeEnrolledPatternGroupName = factory
						.createUpdateDevicePoolReqImeEnrolledPatternGroupName(imeEnrolledPatternGroupName);
				req.setImeEnrolledPatternGroupName(FKimeEnrolledPatternGroupName);

			}

			if (!CCTUtil.isEmptyStr(value[cntdPnTransformationCss])) {
				XFkType cntdPnTransformationCssName = new XFkType();
				cntdPnTransformationCssName.setValue(value[cntdPnTransformationCss]);
				JAXBElement<XFkType> FKcntdPnTransformationCssName = factory
						.createUpdateDevicePoolReqCntdPnTransformationCssName(cntdPnTransformationCssName);
				req.setCntdPnTransformationCssName(FKcntdPnTransformationCssName);

			}

			Marshaller marshaller = context.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

			Writer out = new StringWriter();
			marshaller.marshal(updateDevicePoolReq, out);
			String temp = out.toString();
			try {
				SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
			} catch (HttpConnectionException e) {
				if (!SendAxlMessage.reConnection())
					throw new HttpConnectionException("Network  Disconnectioned");
				else {
					// Retries the in-place update with the same arguments after a successful
					// reconnection.
					updateDefautlDevicePool2(sitename, groupname, devicepoolname, datetime);
				}
			}
			out.flush();
			out.close();

		}

	}

	/**
	 * 修改 Devicepool ，修改时不涉及 Default 。
	 */
	public void updateDevicePool(String sitename, String groupname, String devicepoolname, String datetime)
			throws Exception {
		String[] value;
		if (devicepool.getRowNum() > 1) {
			// Although it shares the Default row with the two methods above, this update also sets
			// SRST_<site> and LOC_<site>. An existing pool for a later site thus gets the same
			// site references that add(String, ...) gives a new pool.
			int rowindex = getRowIndex(devicepool, "Default", true);
			if (rowindex == -1)
				return;
			value = devicepool.getValueByRow(rowindex);
			UpdateDevicePoolReq req = new UpdateDevicePoolReq();
			JAXBElement<UpdateDevicePoolReq> updateDevicePoolReq = factory.createUpdateDevicePool(req);

			// Targets devicepoolname itself. The server's Default pool is not named in this
			// request.
			req.setName(devicepoolname);

			XFkType autoSearchSpaceName = new XFkType();
			autoSearchSpaceName.setValue("CSS_" + sitename);
			JAXBElement<XFkType> FKautoSearchSpaceName = factory
					.createUpdateDevicePoolReqAutoSearchSpaceName(autoSearchSpaceName);
			req.setAutoSearchSpaceName(FKautoSearchSpaceName);

			XFkType dateTimeSettingName = new XFkType();// date time group name
			dateTimeSettingName.setValue(datetime);
			req.setDateTimeSettingName(dateTimeSettingName);

			XFkType callManagerGroupName = new XFkType();
			callManagerGroupName.setValue(groupname);
			req.setCallManagerGroupName(callManagerGroupName);

			XFkType mrgrouplistName = new XFkType();
			mrgrouplistName.setValue("MRGL_" + sitename);
			JAXBElement<XFkType> FKmrgrouplistName = factory
					.createUpdateDevicePoolReqMediaResourceListName(mrgrouplistName);
			req.setMediaResourceListName(FKmrgrouplistName);

			XFkType regionName = new XFkType();
			regionName.setValue("REG_" + sitename);
			req.setRegionName(regionName);

			XFkType srstName = new XFkType();
			srstName.setValue("SRST_" + sitename);
			req.setSrstName(srstName);

			if (!CCTUtil.isEmptyStr(value[networklocal])) {
				JAXBElement<String> FKnetworklocalName = factory
						.createUpdateDevicePoolReqNetworkLocale(value[networklocal]);
				req.setNetworkLocale(FKnetworklocalName);
			}

			if (!CCTUtil.isEmptyStr(value[automatedAlternateRoutingCss])) {
				XFkType automatedAlternateRoutingCssName = new XFkType();
				automatedAlternateRoutingCssName.setValue(value[automatedAlternateRoutingCss]);
				JAXBElement<XFkType> FKautomatedAlternateRoutingCssName = factory
						.createUpdateDevicePoolReqAutomatedAlternateRoutingCssName(
								automatedAlternateRoutingCssName);
				req.setAutomatedAlternateRoutingCssName(FKautomatedAlternateRoutingCssName);
			}

			if (!CCTUtil.isEmptyStr(value[connection])) {
				req.setConnectionMonitorDuration(value[connection]);
			}

			XFkType locationName = new XFkType();
			locationName.setValue("LOC_" + sitename);
			JAXBElement<XFkType> FKlocationName = factory.createXDevicePoolLocationName(locationName);
			req.setLocationName(FKlocationName);

			XFkType mobilitycssName = new XFkType();
			mobilitycssName.setValue("CSS_" + sitename);
			JAXBElement<XFkType> FKmobilitycssName = factory.createUpdateDevicePoolReqMobilityCssName(mobilitycssName);
			req.setMobilityCssName(FKmobilitycssName);

			XFkType physicalName = new XFkType();
			physicalName.setValue("PHY_" + sitename);
			JAXBElement<XFkType> FKphysicalName = factory
					.createUpdateDevicePoolReqPhysicalLocationName(physicalName);
			req.setPhysicalLocationName(FKphysicalName);

			if (!CCTUtil.isEmptyStr(value[mobilitygroup])) {
				XFkType mobilitygroupName = new XFkType();
				mobilitygroupName.setValue(value[mobilitygroup]);
				JAXBElement<XFkType> FKmobilitygroupName = factory
						.createUpdateDevicePoolReqDeviceMobilityGroupName(mobilitygroupName);
				req.setDeviceMobilityGroupName(FKmobilitygroupName);

			}

			if (!CCTUtil.isEmptyStr(value[revertedpriority])) {
				req.setRevertPriority(value[revertedpriority]);

			}

			if (!CCTUtil.isEmptyStr(value[singlebuttonbarge])) {
				req.setSingleButtonBarge(value[singlebuttonbarge]);
			}

			if (!CCTUtil.isEmptyStr(value[joinacrossline])) {
				req.setJoinAcrossLines(value[joinacrossline]);

			}

			if (!CCTUtil.isEmptyStr(value[cgpnTransformationCss])) {
				XFkType cgpnTransformationCssName = new XFkType();
				cgpnTransformationCssName.setValue(value[cgpnTransformationCss]);
				JAXBElement<XFkType> FKcgpnTransformationCssName = factory
						.createUpdateDevicePoolReqCgpnTransformationCssName(cgpnTransformationCssName);
				req.setCgpnTransformationCssName(FKcgpnTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[cdpnTransformationCss])) {
				XFkType cdpnTransformationCssName = new XFkType();
				cdpnTransformationCssName.setValue(value[cdpnTransformationCss]);
				JAXBElement<XFkType> FKcdpnTransformationCssName = factory
						.createUpdateDevicePoolReqCdpnTransformationCssName(cdpnTransformationCssName);
				req.setCdpnTransformationCssName(FKcdpnTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[gelocation])) {
				XFkType gelocationName = new XFkType();
				gelocationName.setValue(value[gelocation]);
				JAXBElement<XFkType> FKgelocationName = factory.createUpdateDevicePoolReqGeoLocationName(gelocationName);
				req.setGeoLocationName(FKgelocationName);

			}

			if (!CCTUtil.isEmptyStr(value[geolocationfilter])) {
				XFkType geolocationfilterName = new XFkType();
				geolocationfilterName.setValue(value[geolocationfilter]);
				JAXBElement<XFkType> FKgelocationName = factory
						.createUpdateDevicePoolReqGeoLocationFilterName(geolocationfilterName);
				req.setGeoLocationFilterName(FKgelocationName);

			}

			if (!CCTUtil.isEmptyStr(value[partynationalprefix])) {
				req.setCallingPartyNationalPrefix(value[partynationalprefix]);

			}

			if (!CCTUtil.isEmptyStr(value[partyinternationalprefix])) {
				req.setCallingPartyInternationalPrefix(value[partyinternationalprefix]);

			}

			if (!CCTUtil.isEmptyStr(value[partyunknowprefix])) {
				req.setCallingPartyUnknownPrefix(value[partyunknowprefix]);

			}

			if (!CCTUtil.isEmptyStr(value[partysubscriberprefix])) {
				req.setCallingPartySubscriberPrefix(value[partysubscriberprefix]);

			}

			if (!CCTUtil.isEmptyStr(value[adjunctcss])) {
				XFkType adjunctcssName = new XFkType();
				adjunctcssName.setValue(value[adjunctcss]);
				JAXBElement<XFkType> FKadjunctcssName = factory.createUpdateDevicePoolReqAdjunctCallingSearchSpace(
						adjunctcssName);
				req.setAdjunctCallingSearchSpace(FKadjunctcssName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyNationalStripDigits])) {
				JAXBElement<String> FKcallingPartyNationalStripDigitsName = factory
						.createUpdateDevicePoolReqCallingPartyNationalStripDigits(
								value[callingPartyNationalStripDigits]);
				req.setCallingPartyNationalStripDigits(FKcallingPartyNationalStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyInternationalStripDigits])) {
				JAXBElement<String> FKcallingPartyInternationalStripDigitsName = factory
						.createUpdateDevicePoolReqCallingPartyInternationalStripDigits(
								value[callingPartyInternationalStripDigits]);
				req.setCallingPartyInternationalStripDigits(FKcallingPartyInternationalStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyUnknownStripDigits])) {
				JAXBElement<String> FKcallingPartyUnknownStripDigitsName = factory
						.createUpdateDevicePoolReqCallingPartyUnknownStripDigits(
								value[callingPartyUnknownStripDigits]);
				req.setCallingPartyUnknownStripDigits(FKcallingPartyUnknownStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartySubscriberStripDigits])) {
				JAXBElement<String> FKcallingPartySubscriberStripDigitsName = factory
						.createUpdateDevicePoolReqCallingPartySubscriberStripDigits(
								value[callingPartySubscriberStripDigits]);
				req.setCallingPartySubscriberStripDigits(FKcallingPartySubscriberStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyNationalTransformationCss])) {
				XFkType callingPartyNationalTransformationCssName = new XFkType();
				callingPartyNationalTransformationCssName.setValue(value[callingPartyNationalTransformationCss]);
				JAXBElement<XFkType> FKcallingPartyNationalTransformationCssName = factory
						.createUpdateDevicePoolReqCallingPartyNationalTransformationCssName(
								callingPartyNationalTransformationCssName);
				req.setCallingPartyNationalTransformationCssName(FKcallingPartyNationalTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyInternationalTransformationCss])) {
				XFkType callingPartyInternationalTransformationCssName = new XFkType();
				callingPartyInternationalTransformationCssName.setValue(value[callingPartyInternationalTransformationCss]);
				JAXBElement<XFkType> FKcallingPartyInternationalTransformationCssName = factory
						.createUpdateDevicePoolReqCallingPartyInternationalTransformationCssName(
								callingPartyInternationalTransformationCssName);
				req.setCallingPartyInternationalTransformationCssName(FKcallingPartyInternationalTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartyUnknownTransformationCss])) {
				XFkType callingPartyUnknownTransformationCssName = new XFkType();
				callingPartyUnknownTransformationCssName.setValue(value[callingPartyUnknownTransformationCss]);
				JAXBElement<XFkType> FKcallingPartyUnknownTransformationCssName = factory
						.createUpdateDevicePoolReqCallingPartyUnknownTransformationCssName(
								callingPartyUnknownTransformationCssName);
				req.setCallingPartyUnknownTransformationCssName(FKcallingPartyUnknownTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[callingPartySubscriberTransformationCss])) {
				XFkType callingPartySubscriberTransformationCssName = new XFkType();
				callingPartySubscriberTransformationCssName.setValue(value[callingPartySubscriberTransformationCss]);
				JAXBElement<XFkType> FKcallingPartySubscriberTransformationCssName = factory
						.createUpdateDevicePoolReqCallingPartySubscriberTransformationCssName(
								callingPartySubscriberTransformationCssName);
				req.setCallingPartySubscriberTransformationCssName(
						FKcallingPartySubscriberTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyNationalPrefix])) {
				req.setCalledPartyNationalPrefix(value[calledPartyNationalPrefix]);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyInternationalPrefix])) {
				req.setCalledPartyInternationalPrefix(value[calledPartyInternationalPrefix]);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyUnknownPrefix])) {
				req.setCalledPartyUnknownPrefix(value[calledPartyUnknownPrefix]);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartySubscriberPrefix])) {
				req.setCalledPartySubscriberPrefix(value[calledPartySubscriberPrefix]);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyNationalStripDigits])) {
				JAXBElement<String> FKcalledPartyNationalStripDigitsName = factory
						.createUpdateDevicePoolReqCalledPartyNationalStripDigits(value[calledPartyNationalStripDigits]);
				req.setCalledPartyNationalStripDigits(FKcalledPartyNationalStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyInternationalStripDigits])) {
				JAXBElement<String> FKcalledPartyInternationalStripDigitsName = factory
						.createUpdateDevicePoolReqCalledPartyInternationalStripDigits(
								value[calledPartyInternationalStripDigits]);
				req.setCalledPartyInternationalStripDigits(FKcalledPartyInternationalStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyUnknownStripDigits])) {
				JAXBElement<String> FKcalledPartyUnknownStripDigitsName = factory
						.createUpdateDevicePoolReqCalledPartyUnknownStripDigits(value[calledPartyUnknownStripDigits]);
				req.setCalledPartyUnknownStripDigits(FKcalledPartyUnknownStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartySubscriberStripDigits])) {
				JAXBElement<String> FKcalledPartySubscriberStripDigitsName = factory
						.createUpdateDevicePoolReqCalledPartySubscriberStripDigits(
								value[calledPartySubscriberStripDigits]);
				req.setCalledPartySubscriberStripDigits(FKcalledPartySubscriberStripDigitsName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyNationalTransformationCss])) {
				XFkType calledPartyNationalTransformationCssName = new XFkType();
				calledPartyNationalTransformationCssName.setValue(value[calledPartyNationalTransformationCss]);
				JAXBElement<XFkType> FKcalledPartyNationalTransformationCssName = factory
						.createUpdateDevicePoolReqCalledPartyNationalTransformationCssName(
								calledPartyNationalTransformationCssName);
				req.setCalledPartyNationalTransformationCssName(FKcalledPartyNationalTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyInternationalTransformationCss])) {
				XFkType calledPartyInternationalTransformationCssName = new XFkType();
				calledPartyInternationalTransformationCssName.setValue(value[calledPartyInternationalTransformationCss]);
				JAXBElement<XFkType> FKcalledPartyInternationalTransformationCssName = factory
						.createUpdateDevicePoolReqCalledPartyInternationalTransformationCssName(
								calledPartyInternationalTransformationCssName);
				req.setCalledPartyInternationalTransformationCssName(FKcalledPartyInternationalTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartyUnknownTransformationCss])) {
				XFkType calledPartyUnknownTransformationCssName = new XFkType();
				calledPartyUnknownTransformationCssName.setValue(value[calledPartyUnknownTransformationCss]);
				JAXBElement<XFkType> FKcalledPartyUnknownTransformationCssName = factory
						.createUpdateDevicePoolReqCalledPartyUnknownTransformationCssName(
								calledPartyUnknownTransformationCssName);
				req.setCalledPartyUnknownTransformationCssName(FKcalledPartyUnknownTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[calledPartySubscriberTransformationCss])) {
				XFkType calledPartySubscriberTransformationCssName = new XFkType();
				calledPartySubscriberTransformationCssName.setValue(value[calledPartySubscriberTransformationCss]);
				JAXBElement<XFkType> FKcalledPartySubscriberTransformationCssName = factory
						.createUpdateDevicePoolReqCalledPartySubscriberTransformationCssName(
								calledPartySubscriberTransformationCssName);
				req.setCalledPartySubscriberTransformationCssName(
						FKcalledPartySubscriberTransformationCssName);

			}

			if (!CCTUtil.isEmptyStr(value[imeEnrolledPatternGroup])) {
				XFkType imeEnrolledPatternGroupName = new XFkType();
				imeEnrolledPatternGroupName.setValue(value[imeEnrolledPatternGroup]);
				JAXBElement<XFkType> FKimeEnrolledPatternGroupName = factory
						.createUpdateDevicePoolReqImeEnrolledPatternGroupName(imeEnrolledPatternGroupName);
				req.setImeEnrolledPatternGroupName(FKimeEnrolledPatternGroupName);

			}

			if (!CCTUtil.isEmptyStr(value[cntdPnTransformationCss])) {
				XFkType cntdPnTransformationCssName = new XFkType();
				cntdPnTransformationCssName.setValue(value[cntdPnTransformationCss]);
				JAXBElement<XFkType> FKcntdPnTransformationCssName = factory
						.createUpdateDevicePoolReqCntdPnTransformationCssName(cntdPnTransformationCssName);
				req.setCntdPnTransformationCssName(FKcntdPnTransformationCssName);

			}

			Marshaller marshaller = context.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

			Writer out = new StringWriter();
			marshaller.marshal(updateDevicePoolReq, out);
			String temp = out.toString();
			try {
				SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
			} catch (HttpConnectionException e) {
				if (!SendAxlMessage.reConnection())
					throw new HttpConnectionException("Network  Disconnectioned");
				else {
					// Retries with the same arguments after a successful reconnection. The Default
					// row is looked up again on each attempt.
					updateDevicePool(sitename, groupname, devicepoolname, datetime);
				}
			}
			out.flush();
			out.close();

		}

	}

	/**
	 * Removes the pools that add sets up for these sites, except the first site's pool in group 0.
	 * It walks groups and sites in the same order and with the same name indexes as add, so the
	 * group list and devicePoolNames must match the ones add was given.
	 */
	public void remove(List<SiteVo> siteinfolist, OverviewVO data) throws Exception {
		// A template with only a header row removes nothing, just as the add builders need a data
		// row before they send anything.
		if (devicepool.getRowNum() <= 1)
			return;

		if (siteinfolist == null || siteinfolist.size() <= 0)
			return;
		// Null or empty site and group lists end the call before any request is sent.
		List<String> callmanagergroupList = data.getCallManagerGroupList();
		if (callmanagergroupList == null || callmanagergroupList.size() <= 0)
			return;

		// callmanager number more than 1
		if (callmanagergroupList.size() != 1) {
			// With groups G1, G2 and sites A, B, this removes B's pool for G1 and the pools of A
			// and B for G2. That is three removals, keeping A's G1 pool.
			for (int i = 0; i < callmanagergroupList.size(); i++) {

				if (siteinfolist != null && siteinfolist.size() > 0) {
					for (int j = 0; j < siteinfolist.size(); j++) {
						SiteVo sitevo = siteinfolist.get(j);
						String sitename = sitevo.getSitename();
						Map<String, List<String>> devicePoolNames = data.getDevicePoolNames();
						List<String> namelist = devicePoolNames.get(sitename);

						if (i == 0 && j == 0) // first site of the first group keeps its devicepool
						{
						} else {
							// An exception from a removal propagates and stops the loop, so the
							// pools after it are left in place.
							remove(namelist.get(i));
						}

					}
				}
			}

			return;
		}

		// callmanager number equal 1.
		if (siteinfolist != null && siteinfolist.size() > 0) {
			for (int i = 0; i < siteinfolist.size(); i++) {

				SiteVo sitevo = siteinfolist.get(i);
				String sitename = sitevo.getSitename();

				Map<String, List<String>> devicePoolNames = data.getDevicePoolNames();
				List<String> namelist = devicePoolNames.get(sitename);
				// With one group, every site except the first loses its pool. The first site's
				// pool, which took over Default in add, stays.
				if (i != 0) {
					remove(namelist.get(0));
				}

			}
		}

	}

	/**
	 * Builds the removeDevicePool body by hand rather than through JAXB. The name is escaped
	 * and placed between the name tags.
	 */
	public void remove(String devicepoolname) throws Exception {
		// Uses neither context nor factory, so it can run on an instance whose JAXB objects are
		// null. The AXL namespace is written literally into the string.
		String sAXLSOAPRequest = "<ns:removeDevicePool  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
		sAXLSOAPRequest += "<name>" + escapeXml(devicepoolname) + "</name>";
		sAXLSOAPRequest += "</ns:removeDevicePool>";

		try {
			// Sent without RemoveTile, unlike the marshalled requests.
			SendAxlMessage.sendmessage(sAXLSOAPRequest);
		} catch (HttpConnectionException e) {
			if (!SendAxlMessage.reConnection())
				throw new HttpConnectionException("Network  Disconnectioned");
			else {
				// Reconnects and retries the same removal. As with the JAXB senders, the only
				// limit on retries is reconnection succeeding.
				remove(devicepoolname);
			}
		}

	}

	/**
	 * Escapes only &, < and >, the characters that can't appear raw in element text. Quotes are
	 * left as they are, since element content allows them.
	 */
	private static String escapeXml(String s) {
		// A null name is returned as null, which the string concatenation in the callers writes
		// out as the text null.
		if (s == null)
			return null;
		// & is replaced first so the ampersands added for < and > are not escaped again. R&D<1>
		// becomes R&amp;D&lt;1&gt;; replacing < first would instead give &amp;lt; for the
		// less-than sign.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * Points each pool of the given sites at that site's local route group, the first site's pool
	 * included. It uses the same group-by-site walk and name indexes as add.
	 */
	public void update(List<SiteVo> siteinfolist, OverviewVO data) throws Exception {
		if (devicepool.getRowNum() <= 1)
			return;

		if (siteinfolist == null || siteinfolist.size() <= 0)
			return;
		List<String> callmanagergroupList = data.getCallManagerGroupList();
		if (callmanagergroupList == null || callmanagergroupList.size() <= 0)
			return;

		// callmanager number more than 1
		if (callmanagergroupList.size() != 1) {
			for (int i = 0; i < callmanagergroupList.size(); i++) {

				if (siteinfolist != null && siteinfolist.size() > 0) {
					for (int j = 0; j < siteinfolist.size(); j++) {
						SiteVo sitevo = siteinfolist.get(j);
						String sitename = sitevo.getSitename();
						Map<String, List<String>> devicePoolNames = data.getDevicePoolNames();
						List<String> namelist = devicePoolNames.get(sitename);
						// Sends one update per site and group pair, so two groups and three sites
						// give six requests.
						update(namelist.get(i), sitename);

					}
				}
			}

			return;
		}

		// callmanager number equal 1.
		if (siteinfolist != null && siteinfolist.size() > 0) {
			for (int i = 0; i < siteinfolist.size(); i++) {

				SiteVo sitevo = siteinfolist.get(i);
				String sitename = sitevo.getSitename();

				Map<String, List<String>> devicePoolNames = data.getDevicePoolNames();
				List<String> namelist = devicePoolNames.get(sitename);
				update(namelist.get(0), sitename);
			}
		}

	}

	/**
	 * Sends an update that names the pool and sets only its local route group. No CSV row is read,
	 * and the other request fields stay unset.
	 */
	public void update(String devicepoolname, String sitename) throws Exception {
		UpdateDevicePoolReq req = new UpdateDevicePoolReq();
		JAXBElement<UpdateDevicePoolReq> updateDevicePoolReq = factory.createUpdateDevicePool(req);

		req.setName(devicepoolname);

		XFkType localroutegroupName = new XFkType();
		// The route group name is RG_ followed by the site name and _SIP_GWY, for example
		// RG_HQ1_SIP_GWY for site HQ1.
		localroutegroupName.setValue("RG_" + sitename + "_SIP_GWY");
		JAXBElement<XFkType> FKlocalroutegroupName = factory.createXDevicePoolLocalRouteGroupName(localroutegroupName);
		req.setLocalRouteGroupName(FKlocalroutegroupName);

		Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

		Writer out = new StringWriter();
		marshaller.marshal(updateDevicePoolReq, out);
		String temp = out.toString();
		try {
			// Sent through RemoveTile like the other marshalled requests. A connection failure
			// leads to reconnection and a full retry with the same arguments.
			SendAxlMessage.sendmessage(CCTUtil.RemoveTile(temp));
		} catch (HttpConnectionException e) {
			if (!SendAxlMessage.reConnection())
				throw new HttpConnectionException("Network  Disconnectioned");
			else {
				update(devicepoolname, sitename);
			}
		}
		out.flush();
		out.close();

	}

	/**
	 * Resets the devicepools of the given sites to default/empty values; the first one is renamed back to
	 * Default.
	 *
	 * @param siteinfolist
	 * @param data
	 * @throws Exception
	 */
	public void updateNone(List<SiteVo> siteinfolist, OverviewVO data) throws Exception {
		// Walks groups and sites in the same order and with the same name indexes as add, so the
		// pool that took over Default in add is the one given to updateDefaultNone. The early
		// returns match those of remove and update.
		if (devicepool.getRowNum() <= 1)
			return;

		if (siteinfolist == null || siteinfolist.size() <= 0)
			return;
		List<String> callmanagergroupList = data.getCallManagerGroupList();
		if (callmanagergroupList == null || callmanagergroupList.size() <= 0)
			return;

		// callmanager number more than 1
		if (callmanagergroupList.size() != 1) {
			for (int i = 0; i < callmanagergroupList.size(); i++) {

				if (siteinfolist != null && siteinfolist.size() > 0) {
					for (int j = 0; j < siteinfolist.size(); j++) {
						SiteVo sitevo = siteinfolist.get(j);
						String sitename = sitevo.getSitename();
						Map<String, List<String>> devicePoolNames = data.getDevicePoolNames();
						List<String> namelist = devicePoolNames.get(sitename);
						// haveOldDate sends a server query for every site and group pair. A false
						// result returns from the whole method, so later pairs are not reset even
						// though earlier ones already were. For two groups and three sites, up to
						// six count queries are sent.
						if (!haveOldDate())
							return;
						// Only the first pair renames its pool back to Default. All other pairs
						// are reset in place under their own names.
						if (j == 0 && i == 0) {
							updateDefaultNone(namelist.get(i));
						} else {
							updateNone(namelist.get(i));
						}
					}
				}
			}

			return;
		}

		// callmanager number equal 1.
		if (siteinfolist != null && siteinfolist.size() > 0) {
			for (int i = 0; i < siteinfolist.size(); i++) {

				SiteVo sitevo = siteinfolist.get(i);
				String sitename = sitevo.getSitename();

				Map<String, List<String>> devicePoolNames = data.getDevicePoolNames();
				List<String> namelist = devicePoolNames.get(sitename);
				// The single-group branch resets every site without the haveOldDate check used in
				// the multi-group branch.
				if (i == 0) {
					updateDefaultNone(namelist.get(0));
				} else {
					updateNone(namelist.get(0));
				}
			}
		}

	}

	/**
	 * Builds by hand a full update body that overwrites the pool's fields with literal values and
	 * empty elements. Nothing from the CSV or the site name is used, so every pool reset this way
	 * ends with the same settings.
	 */
	public void updateNone(String devicepoolname) throws Exception {
		String sAXLSOAPRequest = "<ns:updateDevicePool xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
		sAXLSOAPRequest = sAXLSOAPRequest + "<name>" + escapeXml(devicepoolname) + "</name>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<autoSearchSpaceName></autoSearchSpaceName>";
		// The values here, such as CMLocal, Default, Disable and -1, are fixed text.
		// updateDefaultNone carries the same list plus a newName element, so a change here belongs
		// in both bodies.
		sAXLSOAPRequest = sAXLSOAPRequest + "<dateTimeSettingName>CMLocal</dateTimeSettingName>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<mediaResourceListName></mediaResourceListName>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<regionName>Default</regionName>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<networkLocale />";
		sAXLSOAPRequest = sAXLSOAPRequest + "<srstName>Disable</srstName>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<connectionMonitorDuration>-1</connectionMonitorDuration>";
		// Fields written as empty elements, in either the <x></x> or the <x/> form, are sent with
		// an empty value rather than left out of the request; both forms mean the same in XML.
		sAXLSOAPRequest = sAXLSOAPRequest + "<automatedAlternateRoutingCssName></automatedAlternateRoutingCssName>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<aarNeighborhoodName/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<locationName></locationName>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<mobilityCssName></mobilityCssName>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<physicalLocationName></physicalLocationName>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<deviceMobilityGroupName></deviceMobilityGroupName>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<revertPriority>Default</revertPriority>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<singleButtonBarge>Default</singleButtonBarge>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<joinAcrossLines>Default</joinAcrossLines>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<cgpnTransformationCssName></cgpnTransformationCssName>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<cdpnTransformationCssName></cdpnTransformationCssName>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<localRouteGroupName/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<geoLocationName/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<geoLocationFilterName/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<callingPartyNationalPrefix>Default</callingPartyNationalPrefix>";
		sAXLSOAPRequest = sAXLSOAPRequest
				+ "<callingPartyInternationalPrefix>Default</callingPartyInternationalPrefix>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<callingPartyUnknownPrefix>Default</callingPartyUnknownPrefix>";
		sAXLSOAPRequest = sAXLSOAPRequest
				+ "<callingPartySubscriberPrefix>Default</callingPartySubscriberPrefix>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<adjunctCallingSearchSpace/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<callingPartyNationalStripDigits />";
		sAXLSOAPRequest = sAXLSOAPRequest + "<callingPartyInternationalStripDigits />";
		sAXLSOAPRequest = sAXLSOAPRequest + "<callingPartyUnknownStripDigits />";
		sAXLSOAPRequest = sAXLSOAPRequest + "<callingPartySubscriberStripDigits />";
		sAXLSOAPRequest = sAXLSOAPRequest + "<callingPartyNationalTransformationCssName/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<callingPartyInternationalTransformationCssName/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<callingPartyUnknownTransformationCssName/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<callingPartySubscriberTransformationCssName/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<calledPartyNationalPrefix>Default</calledPartyNationalPrefix>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<calledPartyInternationalPrefix>Default</calledPartyInternationalPrefix>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<calledPartyUnknownPrefix>Default</calledPartyUnknownPrefix>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<calledPartySubscriberPrefix>Default</calledPartySubscriberPrefix>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<calledPartyNationalStripDigits />";
		sAXLSOAPRequest = sAXLSOAPRequest + "<calledPartyInternationalStripDigits />";
		sAXLSOAPRequest = sAXLSOAPRequest + "<calledPartyUnknownStripDigits />";
		sAXLSOAPRequest = sAXLSOAPRequest + "<calledPartySubscriberStripDigits />";
		sAXLSOAPRequest = sAXLSOAPRequest + "<calledPartyNationalTransformationCssName/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<calledPartyInternationalTransformationCssName/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<calledPartyUnknownTransformationCssName/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<calledPartySubscriberTransformationCssName/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<imeEnrolledPatternGroupName/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<cntdPnTransformationCssName></cntdPnTransformationCssName>";
		sAXLSOAPRequest = sAXLSOAPRequest + "</ns:updateDevicePool>";

		try {
			// Sent as is, without RemoveTile. On connection failure the same reset is retried
			// after reconnection.
			SendAxlMessage.sendmessage(sAXLSOAPRequest);
		} catch (HttpConnectionException e) {
			if (!SendAxlMessage.reConnection())
				throw new HttpConnectionException("Network  Disconnectioned");
			else {
				updateNone(devicepoolname);
			}
		}

	}

	/**
	 * Uses the same reset body as updateNone(String) plus newName Default, so the given pool is
	 * renamed to Default while it is reset. Both walks in updateNone(List, ...) call it only for
	 * the first site of the first group.
	 */
	public void updateDefaultNone(String devicepoolname) throws Exception {
		String sAXLSOAPRequest = "<ns:updateDevicePool xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
		sAXLSOAPRequest = sAXLSOAPRequest + "<name>" + escapeXml(devicepoolname) + "</name>";
		// Renaming to Default reverses the rename that updateDefautlDevicePool performs in add.
		sAXLSOAPRequest = sAXLSOAPRequest + "<newName>Default</newName>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<autoSearchSpaceName></autoSearchSpaceName>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<dateTimeSettingName>CMLocal</dateTimeSettingName>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<mediaResourceListName></mediaResourceListName>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<regionName>Default</regionName>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<networkLocale />";
		sAXLSOAPRequest = sAXLSOAPRequest + "<srstName>Disable</srstName>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<connectionMonitorDuration>-1</connectionMonitorDuration>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<automatedAlternateRoutingCssName></automatedAlternateRoutingCssName>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<aarNeighborhoodName/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<locationName></locationName>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<mobilityCssName></mobilityCssName>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<physicalLocationName></physicalLocationName>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<deviceMobilityGroupName></deviceMobilityGroupName>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<revertPriority>Default</revertPriority>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<singleButtonBarge>Default</singleButtonBarge>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<joinAcrossLines>Default</joinAcrossLines>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<cgpnTransformationCssName></cgpnTransformationCssName>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<cdpnTransformationCssName></cdpnTransformationCssName>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<localRouteGroupName/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<geoLocationName/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<geoLocationFilterName/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<callingPartyNationalPrefix>Default</callingPartyNationalPrefix>";
		sAXLSOAPRequest = sAXLSOAPRequest
				+ "<callingPartyInternationalPrefix>Default</callingPartyInternationalPrefix>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<callingPartyUnknownPrefix>Default</callingPartyUnknownPrefix>";
		sAXLSOAPRequest = sAXLSOAPRequest
				+ "<callingPartySubscriberPrefix>Default</callingPartySubscriberPrefix>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<adjunctCallingSearchSpace/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<callingPartyNationalStripDigits />";
		sAXLSOAPRequest = sAXLSOAPRequest + "<callingPartyInternationalStripDigits />";
		sAXLSOAPRequest = sAXLSOAPRequest + "<callingPartyUnknownStripDigits />";
		sAXLSOAPRequest = sAXLSOAPRequest + "<callingPartySubscriberStripDigits />";
		sAXLSOAPRequest = sAXLSOAPRequest + "<callingPartyNationalTransformationCssName/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<callingPartyInternationalTransformationCssName/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<callingPartyUnknownTransformationCssName/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<callingPartySubscriberTransformationCssName/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<calledPartyNationalPrefix>Default</calledPartyNationalPrefix>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<calledPartyInternationalPrefix>Default</calledPartyInternationalPrefix>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<calledPartyUnknownPrefix>Default</calledPartyUnknownPrefix>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<calledPartySubscriberPrefix>Default</calledPartySubscriberPrefix>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<calledPartyNationalStripDigits />";
		sAXLSOAPRequest = sAXLSOAPRequest + "<calledPartyInternationalStripDigits />";
		sAXLSOAPRequest = sAXLSOAPRequest + "<calledPartyUnknownStripDigits />";
		sAXLSOAPRequest = sAXLSOAPRequest + "<calledPartySubscriberStripDigits />";
		sAXLSOAPRequest = sAXLSOAPRequest + "<calledPartyNationalTransformationCssName/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<calledPartyInternationalTransformationCssName/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<calledPartyUnknownTransformationCssName/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<calledPartySubscriberTransformationCssName/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<imeEnrolledPatternGroupName/>";
		sAXLSOAPRequest = sAXLSOAPRequest + "<cntdPnTransformationCssName></cntdPnTransformationCssName>";
		sAXLSOAPRequest = sAXLSOAPRequest + "</ns:updateDevicePool>";

		try {
			SendAxlMessage.sendmessage(sAXLSOAPRequest);
		} catch (HttpConnectionException e) {
			if (!SendAxlMessage.reConnection())
				throw new HttpConnectionException("Network  Disconnectioned");
			else {
				updateDefaultNone(devicepoolname);
			}
		}

	}

	// *********************************************【Common Methods】************************************************************//

	/**
	 * 通过传入的 value 返回源cvs 与其相匹配的行数
	 *
	 * @param csv
	 * @param value
	 * @param equal
	 *            是否相等
	 * @return int
	 * @throws Exception
	 *             :
	 */
	public int getRowIndex(Csv csv, String value, boolean equal) throws Exception {
		// -1 is the not-found result, and every caller checks for it before reading a row.
		int result = -1;
		String tempvalue;
		// Starts at 1 so the header row 0 is never matched. With value Default, rows [header,
		// Default, DP_X] give 1 for equal=true and 2 for equal=false.
		for (int i = 1; i < csv.getRowNum(); i++) {
			// Only the first column is compared, and a null cell matches in neither mode.
			tempvalue = csv.getValueByRowAndCol(i, 0);
			if (equal) { // 找值相等的
				// The first exact match wins, so any duplicate Default rows after it are ignored.
				if (tempvalue != null && tempvalue.equals(value)) {
					result = i;
					break;
				}
			} else {// 取值不相等的
				// The first differing row wins, so the builders that use this mode always copy the
				// earliest non-Default row.
				if (tempvalue != null && !tempvalue.equals(value)) {
					result = i;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Checks whether devicepools named DP_% exist on the server. Returns false only when the query reports
	 * a count of 0.
	 *
	 * @return
	 * @throws Exception
	 */
	public boolean haveOldDate() throws Exception {
		// Asks the server how many pools have names starting with DP_. updateNone(List, ...) ends
		// its multi-group walk when this returns false.
		String sAXLRequest = "";
		// The credentials are joined as user:password and passed to the four-argument sendmessage,
		// together with the server address and port from CUCMServer.
		String authorization = CUCMServer.cucm_userid + ":" + CUCMServer.cucm_password;

		sAXLRequest = sAXLRequest + "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest = sAXLRequest + "sequence=\"12345\">";
		// In LIKE, _ matches any single character, so it is escaped with ! to mean a literal
		// underscore. DP_HQ1 is counted and DPXHQ1 is not.
		sAXLRequest = sAXLRequest + "<sql>select count(pkid) from devicepool where name like 'DP!_%' escape '!'</sql>";
		sAXLRequest = sAXLRequest + "</axl:executeSQLQuery>";

		String response = "";
		response = SendAxlMessage.sendmessage(authorization, CUCMServer.cucm_ip, CUCMServer.cucm_port, sAXLRequest);
		// Text before the XML declaration is dropped. A response with no <? gives index -1, and
		// substring(-1) then throws StringIndexOutOfBoundsException. That happens outside the try
		// below, so the error leaves the method.
		int beginIndex = response.indexOf("<?");

		response = response.substring(beginIndex);

		// The ns namespace declaration and the ns: prefixes are stripped so the XPath below can
		// name executeSQLQueryResponse, return and row without a prefix. soapenv keeps its prefix.
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");

		Document document = null;
		try {
			document = DocumentHelper.parseText(response);

			String xpath = "//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row";
			List<Node> nodes = document.selectNodes(xpath);
			if (nodes != null && nodes.size() > 0) {
				for (int i = 0; i < nodes.size(); i++) {
					Node parentnode = nodes.get(i);
					// Each row is reparsed as its own document, so //count searches only that row.
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					String count = innerdocument.selectSingleNode("//count").getText();
					// The count is compared as text. Any row reporting 0 returns false, while no
					// rows at all, or rows with other counts, return true.
					if (count.equals("0"))
						return false;
				}
			} else
				return true;
		} catch (Exception e) {
			// Parse and XPath errors are printed and treated as true, so a failed check lets the
			// reset continue.
			e.printStackTrace();
			return true;
		}

		return true;
	}

	/**
	 * Get all devicepool name
	 *
	 * @return
	 * @throws Exception
	 */
	private List<String> getAllDevicepool() throws Exception {
		// Returns the names of all pools on the server, in the order the rows come back. add uses
		// the result as its snapshot.
		String authorization = CUCMServer.cucm_userid + ":" + CUCMServer.cucm_password;
		List<String> devicepoolList = new ArrayList<String>();

		String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		axlmessage = axlmessage + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage = axlmessage + "sequence=\"12345\">";
		// Unlike haveOldDate, this query is not wrapped in a try. Any send, parse or XPath failure
		// propagates to add before any pool is touched.
		axlmessage = axlmessage + "<sql>select name from devicepool</sql>";
		axlmessage = axlmessage + "</axl:executeSQLQuery>";

		String response = SendAxlMessage.sendmessage(authorization, CUCMServer.cucm_ip, CUCMServer.cucm_port,
				axlmessage);
		// Cleans up the response the same way as haveOldDate: it cuts to the XML declaration and
		// drops the ns prefix so the unprefixed XPath matches.
		int beginIndex = response.indexOf("<?");

		response = response.substring(beginIndex);

		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\"", "");

		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");

		Document document = null;
		document = DocumentHelper.parseText(response);

		String xpath = "//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row";
		List<Node> nodes = document.selectNodes(xpath);
		if (nodes != null && nodes.size() > 0) {
			for (int i = 0; i < nodes.size(); i++) {
				Node parentnode = nodes.get(i);
				Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
				// Each row must carry a name element. The text is added as is, so the later
				// contains checks are exact and case-sensitive.
				String pkid = innerdocument.selectSingleNode("//name").getText();
				devicepoolList.add(pkid);
			}
		} else {
			// An empty list makes every contains check false. add then renames Default for the
			// first site and adds every other pool.
			return devicepoolList;
		}
		return devicepoolList;
	}

	// ************************************************TEST******************************************************
	public static void main(String[] args) {
		try {
			// Manual test entry point: it initialises the system, then resets one pool named
			// DP_site_1 and renames it to Default.
			SystemCenter.initSystem();

			// Context and factory stay null, which the constructor accepts. Only the methods that
			// build their XML by hand, such as updateDefaultNone, can run on this instance.
			JAXBContext context = null;
			ObjectFactory factory = null;
			List<SiteVo> siteinfolist = new ArrayList<SiteVo>();
			SiteVo data = new SiteVo();
			data.setSitename("HQ1");
			data.setSubnet("255.255.255.0");
			data.setSubnetmask("10");
			data.setSipgateway1("255.255.255.1");

			siteinfolist.add(data);

			// Construction still reads the template CSV and resolves its header, so the template
			// must be in place even though the call below reads none of it.
			Devicepool devicepool = new Devicepool(context, factory);
			devicepool.updateDefaultNone("DP_site_1");

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
