/*
 * Creates, changes, resets and deletes device pools on a call-control server by building AXL
 * request strings and sending them through SendAxlMessage. When the object is constructed, the
 * header of a CSV template is mapped to column indexes; the request builders then copy optional
 * settings from one template row and derive most reference names from the site name. The list
 * entry points add, remove, update and updateNone walk every pair of call-manager group and site
 * from an OverviewVO and look up each pool name by site and by group position. add, remove and
 * updateNone treat the first pair specially, because its pool is made by renaming, or renamed back
 * to, the server's pool called "Default". Each request that changes a pool retries after
 * SendAxlMessage.reConnection succeeds and rethrows otherwise, while the two SQL queries that read
 * server state parse their responses with dom4j.
 */
package com.talsatec.sbacct.server.serverandsite.support10;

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
import com.talsatec.sbacct.vo.ObjectFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;

/**
 * Besides the static logger, an instance holds only the template and its column indexes, and none
 * of these change after construction. One object can therefore serve several calls, and each call
 * queries the server again instead of caching what it found.
 */
public class Devicepool {
	/**
	 * Row 0 of this CSV is the header and data rows start at 1, which is why each request builder
	 * requires getRowNum() > 1 before it looks up a template row.
	 */
	private Csv devicepool =  new Csv(Global.base_path+"/"+Global.temptemplatename+"/" +"devicepool.csv");
	/**
	 * The expected header names come from one comma-separated setting; split(",") does not trim,
	 * so any spaces around the commas become part of the names.
	 */
	private String[] headerData = Global.devicepool_header.split(",");
	/**
	 * Java runs field initializers in textual order, so this line sees the Csv and header array
	 * set just above; moving it above them would hand it nulls. The constructor parses each map
	 * value as an integer column index and treats a null map as a header error.
	 */
	private Map<String, String> map = devicepool.getHeaderColumIndex(0, headerData);
	private final static Log logger = LogFactory.getLog("mainlog");
	
	/**
	 * Each int field from here on is a column index into a template row, so value[region] is the
	 * cell under the REGION header of whichever row a method picked. They are assigned only in the
	 * constructor.
	 */
	private int autocss;
	private int callmanagergroup;
	private int mrgrouplist;
	private int region;
	private int networklocal;
	private int srst;
	private int connection;
	private int automatedAlternateRoutingCss;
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
	 * All column indexes are resolved before any request is built, so a malformed template stops
	 * construction instead of failing midway through a batch of server calls.
	 */
	public Devicepool() throws Exception{
		// A null map becomes MyException, so callers get a template error rather than a
		// NullPointerException on the first lookup below.
		if(map == null){
			throw new MyException("location.csv   header error!");
		}
		
		// Every header must be present: an absent header gives null from map.get, and
		// Integer.parseInt(null) throws NumberFormatException, which ends construction at that
		// field. For example, a header without "ADJUNCT CSS" stops at that assignment after the
		// earlier fields were already set.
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
		// These keys are compared character for character, spacing included, so the CSV header has
		// to spell each one exactly as it is written here.
		callingPartyNationalStripDigits = Integer.parseInt(map.get("INCOMING CALLINGPARTYNATIONALNUM DIGITSTOSTRIP"));
		callingPartyInternationalStripDigits = Integer.parseInt(map.get("INCOMING CALLINGPARTYINTERNATIONALNUMDIGITSTOSTRIP"));
		callingPartyUnknownStripDigits = Integer.parseInt(map.get("INCOMING CALLINGPARTYUNKNOWNNUM DIGITSTOSTRIP"));
		callingPartySubscriberStripDigits = Integer.parseInt(map.get("INCOMING CALLINGPARTYSUBSCRIBERNUM DIGITSTOSTRIP"));
		callingPartyNationalTransformationCss = Integer.parseInt(map.get("CALLINGPARTYTRANSFORMATIONCSS FOR NATIONALNUM"));
		callingPartyInternationalTransformationCss = Integer.parseInt(map.get("CALLINGPARTYTRANSFORMATIONCSS FOR INTERNATIONALNUM"));
		callingPartyUnknownTransformationCss = Integer.parseInt(map.get("CALLINGPARTYTRANSFORMATIONCSS FOR UNKNOWNNUM"));
		callingPartySubscriberTransformationCss = Integer.parseInt(map.get("CALLINGPARTYTRANSFORMATIONCSS FOR SUBSCRIBERNUM"));
		calledPartyNationalPrefix = Integer.parseInt(map.get("INCOMING CALLED PARTY NATIONAL NUMBER PREFIX"));
		calledPartyInternationalPrefix = Integer.parseInt(map.get("INCOMING CALLED PARTY INTERNATIONAL NUMBER PREFIX"));
		calledPartyUnknownPrefix = Integer.parseInt(map.get("INCOMING CALLED PARTY UNKNOWN NUMBER PREFIX"));
		calledPartySubscriberPrefix = Integer.parseInt(map.get("INCOMING CALLED PARTY SUBSCRIBER NUMBER PREFIX"));
		calledPartyNationalStripDigits = Integer.parseInt(map.get("INCOMING CALLEDPARTYNATIONALNUMDIGITSTOSTRIP"));
		calledPartyInternationalStripDigits = Integer.parseInt(map.get("INCOMING CALLEDPARTYINTERNATIONNUM DIGITSTOSTRIP"));
		calledPartyUnknownStripDigits = Integer.parseInt(map.get("INCOMING CALLEDPARTYUNKNOWNNUM DIGITSTOSTRIP"));
		calledPartySubscriberStripDigits = Integer.parseInt(map.get("INCOMING CALLEDPARTYSUBSCRIBERNUM DIGITSTOSTRIP"));
		calledPartyNationalTransformationCss = Integer.parseInt(map.get("CALLEDPARTYTRANSFORMATIONCSS FOR NATIONALNUM"));
		calledPartyInternationalTransformationCss = Integer.parseInt(map.get("CALLEDPARTYTRANSFORMATIONCSS FOR INTERNATIONALNUM"));
		calledPartyUnknownTransformationCss = Integer.parseInt(map.get("CALLEDPARTYTRANSFORMATIONCSS FOR UNKNOWNNUM"));
		calledPartySubscriberTransformationCss = Integer.parseInt(map.get("CALLEDPARTYTRANSFORMATIONCSS FOR SUBSCRIBERNUM"));
		imeEnrolledPatternGroup = Integer.parseInt(map.get("ENROLLED GROUP"));
		cntdPnTransformationCss = Integer.parseInt(map.get("CONNECTED PARTY TRANSFORMATION CSS"));
		
	}
	
	/**
	 * Creates or refreshes one pool for each pair of call-manager group and site. The server's
	 * current pool names are fetched first, before the group list is even checked, so a null or
	 * empty group list still costs one query and then does nothing.
	 */
	public void add(List<SiteVo> siteinfolist,OverviewVO data) throws Exception {
		// This snapshot is not refreshed inside the loops, so a pool created earlier in the same
		// call is missing from it and every later contains check for that name is false.
		List<String> devicepoolList =  getAllDevicepool();
		List<String> callmanagergroupList = data.getCallManagerGroupList();
		if(callmanagergroupList == null || callmanagergroupList.size() <=0 ){
			return;
		}
		// With two or more groups, the outer index i selects the group and also the position in
		// each site's name list. Example: groups [G1, G2] and site A mapped to [A1, A2] give A1
		// under G1 and A2 under G2. A site whose list is shorter than the group list throws
		// IndexOutOfBoundsException once i passes its last entry.
		if(callmanagergroupList.size() != 1){
			for(int i = 0;i<callmanagergroupList.size();i++){
				String groupname = callmanagergroupList.get(i);
				// Sites are handled in list order, so the site at index 0 is the one whose pool
				// takes over "Default" in the first group; reordering siteinfolist changes which
				// site plays that role.
				if(siteinfolist != null && siteinfolist.size() >0 ){
					for(int j 	= 0;j < siteinfolist.size();j++){
						SiteVo sitevo = siteinfolist.get(j);
						String sitename = sitevo.getSitename();
						// The map is keyed by site name. A site with no entry gives a null list,
						// and namelist.get below then throws NullPointerException.
						Map<String,List<String>> devicePoolNames = data.getDevicePoolNames();
						List<String> namelist = devicePoolNames.get(sitename);
						String dateTimeGroupName = sitevo.getDateTimeGroupName();
						// Each position picks an action. The first group and first site rename the
						// server's "Default" pool, or update that pool in place if it already exists.
						// Other sites in the first group are added, or
						// updated if they exist. The first site of each later group goes through
						// addDefautlDevicePool, which reads the "Default" template row. All
						// remaining sites are added, or updated if they exist.
						if(i == 0){//第一个
							if(j == 0 && devicepoolList.contains(namelist.get(i))){
								updateDefautlDevicePool2(sitename,groupname,namelist.get(i),dateTimeGroupName);
							}
							else if(j == 0){//第一条规则
								updateDefautlDevicePool(sitename,groupname,namelist.get(i),dateTimeGroupName);
							}
							else{//首个callmanager，不是首条site,添加
								add(sitename,groupname,namelist.get(i),dateTimeGroupName,devicepoolList);
							}
						}
						else{
							if(j == 0){
								// addDefautlDevicePool differs from add in the template row it
								// reads (the one named "Default"), in sending no srstName, and in
								// taking locationName from the template cell instead of
								// LOC_<site>.
								addDefautlDevicePool(sitename,groupname,namelist.get(i),dateTimeGroupName,devicepoolList);
							}
							else{
								add(sitename,groupname,namelist.get(i),dateTimeGroupName,devicepoolList);
							}
						}
					}
				}
			}
		}
		else{
			// With a single group, the first site's pool is made by renaming "Default" (or updated
			// in place if it already exists), and every
			// other site is added, or updated if it exists. addDefautlDevicePool is never reached
			// on this path.
			String groupname = callmanagergroupList.get(0);
			if(siteinfolist != null && siteinfolist.size() >0 ){
				for(int i 	= 0;i < siteinfolist.size();i++){
					SiteVo sitevo = siteinfolist.get(i);
					String sitename = sitevo.getSitename();
					Map<String,List<String>> devicePoolNames = data.getDevicePoolNames();
					String dateTimeGroupName = sitevo.getDateTimeGroupName();
					// Only index 0 of each site's name list is used on this path, so any further
					// names in the list are ignored.
					List<String> namelist = devicePoolNames.get(sitename);
					if(i == 0 && devicepoolList.contains(namelist.get(0))){
						updateDefautlDevicePool2(sitename,groupname,namelist.get(0),dateTimeGroupName);
					}
					else if(i == 0){
						updateDefautlDevicePool(sitename,groupname,namelist.get(0),dateTimeGroupName);
					}
					else{
						add(sitename,groupname,namelist.get(0),dateTimeGroupName,devicepoolList);
					}
				}
			}
		}
		
	}
	
	/**
	 * Creates one pool from the first template row not named "Default" and derives most reference
	 * names from the site. Example: site HQ1 gives CSS_HQ1 for both the auto-registration and the
	 * mobility search space, plus MRGL_HQ1, REG_HQ1, SRST_HQ1, LOC_HQ1 and PHY_HQ1. The request
	 * refers to those objects by exactly these names.
	 */
	public void add(String sitename,String groupname,String devicepoolname,String datetime,List<String> devicepoolList) throws Exception {
		// An existing name is sent to updateDevicePool, which reads the "Default" row rather than
		// the row this method would use, so the template settings can differ between the create
		// path and the update path.
		if(devicepoolList.contains(devicepoolname)){//修改
			updateDevicePool(sitename,groupname,devicepoolname,datetime);
			return;
		}
		// With only the header row present, the method returns without sending anything and
		// without an error.
		if(devicepool.getRowNum() > 1)//第一为标题
		{
			// equal=false picks the first data row whose first cell is present and is not
			// "Default". Example: with first cells header, Default, Branch the result is 2. If
			// every data row is "Default", the result is -1 and nothing is sent.
			int rowindex = getRowIndex(devicepool,"Default",false);
			if(rowindex == -1){
				return;
			}
			// Cells are read through the column indexes resolved in the constructor. Each optional
			// element below is appended only when CCTUtil.isEmptyStr finds its cell non-empty, so
			// a blank cell leaves that element out of the request.
			String[] value = devicepool.getValueByRow(rowindex);
			String axlmessage = "";
			axlmessage +="<axl:addDevicePool xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
			axlmessage +=" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
			axlmessage +="sequence=\"123ee45\">";
			// Create requests wrap the settings in a devicePool element. The update requests below
			// place the same elements directly under the operation element and use name to pick
			// the pool.
			axlmessage +="<devicePool>";
			axlmessage +="<name>"+devicepoolname+"</name>";
			axlmessage +="<autoSearchSpaceName>CSS_"+sitename+"</autoSearchSpaceName>";
			axlmessage +="<dateTimeSettingName>"+datetime+"</dateTimeSettingName>";
			axlmessage +="<callManagerGroupName>"+groupname+"</callManagerGroupName>";
			axlmessage +="<mediaResourceListName>MRGL_"+sitename+"</mediaResourceListName>";
			axlmessage +="<regionName>REG_"+sitename+"</regionName>";
			// The network locale comes from the template, not from the site name, so every pool
			// made by this method gets the same locale from the chosen row.
			if(!CCTUtil.isEmptyStr(value[networklocal])){
				axlmessage +="<networkLocale>"+value[networklocal]+"</networkLocale>";
			}
			axlmessage +="<srstName>SRST_"+sitename+"</srstName>";
			if(!CCTUtil.isEmptyStr(value[automatedAlternateRoutingCss])){
				axlmessage +="<automatedAlternateRoutingCssName>" + value[automatedAlternateRoutingCss] + "</automatedAlternateRoutingCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[connection])){
				axlmessage +="<connectionMonitorDuration>" + value[connection] + "</connectionMonitorDuration>";
			}
			// add, addDefautlDevicePool and updateDefautlDevicePool send this element empty.
			// updateDefautlDevicePool2 and updateDevicePool leave it out.
			axlmessage +="<aarNeighborhoodName/>";
			axlmessage +="<locationName>LOC_"+sitename+"</locationName>";
			axlmessage +="<mobilityCssName>CSS_"+sitename+"</mobilityCssName>";
			axlmessage +="<physicalLocationName>PHY_"+sitename+"</physicalLocationName>";
			// Cells are copied as text without conversion, so values such as the revert priority
			// or barge setting must already be in the form the server accepts.
			if(!CCTUtil.isEmptyStr(value[mobilitygroup])){
				axlmessage +="<deviceMobilityGroupName>" + value[mobilitygroup] + "</deviceMobilityGroupName>";
			}
			if(!CCTUtil.isEmptyStr(value[revertedpriority])){
				axlmessage +="<revertPriority>"+value[revertedpriority]+"</revertPriority>";
			}
			if(!CCTUtil.isEmptyStr(value[singlebuttonbarge])){
				axlmessage +="<singleButtonBarge>"+value[singlebuttonbarge]+"</singleButtonBarge>";
			}
			if(!CCTUtil.isEmptyStr(value[joinacrossline])){
				axlmessage +="<joinAcrossLines>"+value[joinacrossline]+"</joinAcrossLines>";
			}
			if(!CCTUtil.isEmptyStr(value[cgpnTransformationCss])){
				axlmessage +="<cgpnTransformationCssName>"+value[cgpnTransformationCss]+"</cgpnTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[cdpnTransformationCss])){
				axlmessage +="<cdpnTransformationCssName>"+value[cdpnTransformationCss]+"</cdpnTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[gelocation])){
				axlmessage +="<geoLocationName>"+value[gelocation]+"</geoLocationName>";
			}
			if(!CCTUtil.isEmptyStr(value[geolocationfilter])){
				axlmessage +="<geoLocationFilterName>"+value[geolocationfilter]+"</geoLocationFilterName>";
			}
			if(!CCTUtil.isEmptyStr(value[partynationalprefix])){
				axlmessage +="<callingPartyNationalPrefix>"+value[partynationalprefix]+"</callingPartyNationalPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[partyinternationalprefix])){
				axlmessage +="<callingPartyInternationalPrefix>"+value[partyinternationalprefix]+"</callingPartyInternationalPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[partyunknowprefix])){
				axlmessage +="<callingPartyUnknownPrefix>"+value[partyunknowprefix]+"</callingPartyUnknownPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[partysubscriberprefix])){
				axlmessage +="<callingPartySubscriberPrefix>"+value[partysubscriberprefix]+"</callingPartySubscriberPrefix>";
			}
			
			if(!CCTUtil.isEmptyStr(value[adjunctcss])){
				axlmessage +="<adjunctCallingSearchSpace>"+value[adjunctcss]+"</adjunctCallingSearchSpace>";
			}
			// Strip-digit counts are sent as the cell's text; no numeric check is made here, so a
			// non-numeric cell reaches the server unchanged.
			if(!CCTUtil.isEmptyStr(value[callingPartyNationalStripDigits])){
				axlmessage +="<callingPartyNationalStripDigits>"+value[callingPartyNationalStripDigits]+"</callingPartyNationalStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyInternationalStripDigits])){
				axlmessage +="<callingPartyInternationalStripDigits>"+value[callingPartyInternationalStripDigits]+"</callingPartyInternationalStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyUnknownStripDigits])){
				axlmessage +="<callingPartyUnknownStripDigits>"+value[callingPartyUnknownStripDigits]+"</callingPartyUnknownStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartySubscriberStripDigits])){
				axlmessage +="<callingPartySubscriberStripDigits>"+value[callingPartySubscriberStripDigits]+"</callingPartySubscriberStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyNationalTransformationCss])){
				axlmessage +="<callingPartyNationalTransformationCssName>"+value[callingPartyNationalTransformationCss]+"</callingPartyNationalTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyInternationalTransformationCss])){
				axlmessage +="<callingPartyInternationalTransformationCssName>"+value[callingPartyInternationalTransformationCss]+"</callingPartyInternationalTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyUnknownTransformationCss])){
				axlmessage +="<callingPartyUnknownTransformationCssName>"+value[callingPartyUnknownTransformationCss]+"</callingPartyUnknownTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartySubscriberTransformationCss])){
				axlmessage +="<callingPartySubscriberTransformationCssName>"+value[callingPartySubscriberTransformationCss]+"</callingPartySubscriberTransformationCssName>";
			}
			
			if(!CCTUtil.isEmptyStr(value[calledPartyNationalPrefix])){
				axlmessage +="<calledPartyNationalPrefix>"+value[calledPartyNationalPrefix]+"</calledPartyNationalPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyInternationalPrefix])){
				axlmessage +="<calledPartyInternationalPrefix>"+value[calledPartyInternationalPrefix]+"</calledPartyInternationalPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyUnknownPrefix])){
				axlmessage +="<calledPartyUnknownPrefix>"+value[calledPartyUnknownPrefix]+"</calledPartyUnknownPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartySubscriberPrefix])){
				axlmessage +="<calledPartySubscriberPrefix>"+value[calledPartySubscriberPrefix]+"</calledPartySubscriberPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyNationalStripDigits])){
				axlmessage +="<calledPartyNationalStripDigits>"+value[calledPartyNationalStripDigits]+"</calledPartyNationalStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyInternationalStripDigits])){
				axlmessage +="<calledPartyInternationalStripDigits>"+value[calledPartyInternationalStripDigits]+"</calledPartyInternationalStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyUnknownStripDigits])){
				axlmessage +="<calledPartyUnknownStripDigits>"+value[calledPartyUnknownStripDigits]+"</calledPartyUnknownStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartySubscriberStripDigits])){
				axlmessage +="<calledPartySubscriberStripDigits>"+value[calledPartySubscriberStripDigits]+"</calledPartySubscriberStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyNationalTransformationCss])){
				axlmessage +="<calledPartyNationalTransformationCssName>"+value[calledPartyNationalTransformationCss]+"</calledPartyNationalTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyInternationalTransformationCss])){
				axlmessage +="<calledPartyInternationalTransformationCssName>"+value[calledPartyInternationalTransformationCss]+"</calledPartyInternationalTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyUnknownTransformationCss])){
				axlmessage +="<calledPartyUnknownTransformationCssName>"+value[calledPartyUnknownTransformationCss]+"</calledPartyUnknownTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartySubscriberTransformationCss])){
				axlmessage +="<calledPartySubscriberTransformationCssName>"+value[calledPartySubscriberTransformationCss]+"</calledPartySubscriberTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[imeEnrolledPatternGroup])){
				axlmessage +="<imeEnrolledPatternGroupName>"+value[imeEnrolledPatternGroup]+"</imeEnrolledPatternGroupName>";
			}
			if(!CCTUtil.isEmptyStr(value[cntdPnTransformationCss])){
				axlmessage +="<cntdPnTransformationCssName>"+value[cntdPnTransformationCss]+"</cntdPnTransformationCssName>";
			}
			//redirectingPartyTransformationCSS
			if(!CCTUtil.isEmptyStr(value[automatedAlternateRoutingCss])){
				axlmessage +="<redirectingPartyTransformationCSS>"+value[automatedAlternateRoutingCss]+"</redirectingPartyTransformationCSS>";
				axlmessage +="<callingPartyTransformationCSS>"+value[automatedAlternateRoutingCss]+"</callingPartyTransformationCSS>";
			}
			axlmessage +="</devicePool>";
			axlmessage +="</axl:addDevicePool>";
			try {
				// The version argument "10.0" matches the namespace version in the opening tag,
				// which the other request builders in this class use as well.
				SendAxlMessage.sendmessage(axlmessage,"10.0");
			} catch (HttpConnectionException e) {
				if(SendAxlMessage.reConnection()){
					add(sitename,groupname,devicepoolname,datetime,devicepoolList);
				}
				else{
					// When reconnection fails, a new HttpConnectionException with a fixed message
					// is thrown in place of the caught one.
					throw new HttpConnectionException("Network  Disconnectioned");
				}
			}
		}
	}
	
	/**
	 * Creates a pool from the "Default" template row for the first site of every group after the
	 * first. Like add, it derives the search spaces, media list, region, mobility search space and
	 * physical location from the site. It takes locationName from the LOCATION cell and leaves the
	 * element out when that cell is blank.
	 */
	public void addDefautlDevicePool(String sitename,String groupname,String devicepoolname,String datetime,List<String> devicepoolList) throws Exception {
		// An existing name goes to updateDefautlDevicePool2, which reads the same "Default" row,
		// so the create path and the update path send the same template settings here.
		if(devicepoolList.contains(devicepoolname)){//修改
			updateDefautlDevicePool2(sitename,groupname,devicepoolname,datetime);
			return;
		}
		if(devicepool.getRowNum() > 1)//第一为标题
		{
			// equal=true needs a data row whose first cell is exactly "Default", in that case.
			// Without one the method returns silently and no pool is created.
			int rowindex = getRowIndex(devicepool,"Default",true);
			if(rowindex == -1){
				return;
			}
			String[] value = devicepool.getValueByRow(rowindex);
			String axlmessage = "";
			axlmessage +="<axl:addDevicePool xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
			axlmessage +=" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
			axlmessage +="sequence=\"123ee45\">";
			axlmessage +="<devicePool>";
			axlmessage +="<name>"+devicepoolname+"</name>";
			axlmessage +="<autoSearchSpaceName>CSS_"+sitename+"</autoSearchSpaceName>";
			axlmessage +="<dateTimeSettingName>"+datetime+"</dateTimeSettingName>";
			axlmessage +="<callManagerGroupName>"+groupname+"</callManagerGroupName>";
			axlmessage +="<mediaResourceListName>MRGL_"+sitename+"</mediaResourceListName>";
			axlmessage +="<regionName>REG_"+sitename+"</regionName>";
			if(!CCTUtil.isEmptyStr(value[networklocal])){
				axlmessage +="<networkLocale>"+value[networklocal]+"</networkLocale>";
			}
			if(!CCTUtil.isEmptyStr(value[automatedAlternateRoutingCss])){
				axlmessage +="<automatedAlternateRoutingCssName>" + value[automatedAlternateRoutingCss] + "</automatedAlternateRoutingCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[connection])){
				axlmessage +="<connectionMonitorDuration>" + value[connection] + "</connectionMonitorDuration>";
			}
			axlmessage +="<aarNeighborhoodName/>";
			// Location comes from the template here, whereas add always sends LOC_<site>; a blank
			// LOCATION cell leaves the element out.
			if(!CCTUtil.isEmptyStr(value[location])){
				axlmessage +="<locationName>"+value[location]+"</locationName>";
			}
			axlmessage +="<mobilityCssName>CSS_"+sitename+"</mobilityCssName>";
			axlmessage +="<physicalLocationName>PHY_"+sitename+"</physicalLocationName>";
			if(!CCTUtil.isEmptyStr(value[mobilitygroup])){
				axlmessage +="<deviceMobilityGroupName>" + value[mobilitygroup] + "</deviceMobilityGroupName>";
			}
			if(!CCTUtil.isEmptyStr(value[revertedpriority])){
				axlmessage +="<revertPriority>"+value[revertedpriority]+"</revertPriority>";
			}
			if(!CCTUtil.isEmptyStr(value[singlebuttonbarge])){
				axlmessage +="<singleButtonBarge>"+value[singlebuttonbarge]+"</singleButtonBarge>";
			}
			if(!CCTUtil.isEmptyStr(value[joinacrossline])){
				axlmessage +="<joinAcrossLines>"+value[joinacrossline]+"</joinAcrossLines>";
			}
			if(!CCTUtil.isEmptyStr(value[cgpnTransformationCss])){
				axlmessage +="<cgpnTransformationCssName>"+value[cgpnTransformationCss]+"</cgpnTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[cdpnTransformationCss])){
				axlmessage +="<cdpnTransformationCssName>"+value[cdpnTransformationCss]+"</cdpnTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[gelocation])){
				axlmessage +="<geoLocationName>"+value[gelocation]+"</geoLocationName>";
			}
			if(!CCTUtil.isEmptyStr(value[geolocationfilter])){
				axlmessage +="<geoLocationFilterName>"+value[geolocationfilter]+"</geoLocationFilterName>";
			}
			if(!CCTUtil.isEmptyStr(value[partynationalprefix])){
				axlmessage +="<callingPartyNationalPrefix>"+value[partynationalprefix]+"</callingPartyNationalPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[partyinternationalprefix])){
				axlmessage +="<callingPartyInternationalPrefix>"+value[partyinternationalprefix]+"</callingPartyInternationalPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[partyunknowprefix])){
				axlmessage +="<callingPartyUnknownPrefix>"+value[partyunknowprefix]+"</callingPartyUnknownPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[partysubscriberprefix])){
				axlmessage +="<callingPartySubscriberPrefix>"+value[partysubscriberprefix]+"</callingPartySubscriberPrefix>";
			}
			
			if(!CCTUtil.isEmptyStr(value[adjunctcss])){
				axlmessage +="<adjunctCallingSearchSpace>"+value[adjunctcss]+"</adjunctCallingSearchSpace>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyNationalStripDigits])){
				axlmessage +="<callingPartyNationalStripDigits>"+value[callingPartyNationalStripDigits]+"</callingPartyNationalStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyInternationalStripDigits])){
				axlmessage +="<callingPartyInternationalStripDigits>"+value[callingPartyInternationalStripDigits]+"</callingPartyInternationalStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyUnknownStripDigits])){
				axlmessage +="<callingPartyUnknownStripDigits>"+value[callingPartyUnknownStripDigits]+"</callingPartyUnknownStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartySubscriberStripDigits])){
				axlmessage +="<callingPartySubscriberStripDigits>"+value[callingPartySubscriberStripDigits]+"</callingPartySubscriberStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyNationalTransformationCss])){
				axlmessage +="<callingPartyNationalTransformationCssName>"+value[callingPartyNationalTransformationCss]+"</callingPartyNationalTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyInternationalTransformationCss])){
				axlmessage +="<callingPartyInternationalTransformationCssName>"+value[callingPartyInternationalTransformationCss]+"</callingPartyInternationalTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyUnknownTransformationCss])){
				axlmessage +="<callingPartyUnknownTransformationCssName>"+value[callingPartyUnknownTransformationCss]+"</callingPartyUnknownTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartySubscriberTransformationCss])){
				axlmessage +="<callingPartySubscriberTransformationCssName>"+value[callingPartySubscriberTransformationCss]+"</callingPartySubscriberTransformationCssName>";
			}
			
			if(!CCTUtil.isEmptyStr(value[calledPartyNationalPrefix])){
				axlmessage +="<calledPartyNationalPrefix>"+value[calledPartyNationalPrefix]+"</calledPartyNationalPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyInternationalPrefix])){
				axlmessage +="<calledPartyInternationalPrefix>"+value[calledPartyInternationalPrefix]+"</calledPartyInternationalPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyUnknownPrefix])){
				axlmessage +="<calledPartyUnknownPrefix>"+value[calledPartyUnknownPrefix]+"</calledPartyUnknownPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartySubscriberPrefix])){
				axlmessage +="<calledPartySubscriberPrefix>"+value[calledPartySubscriberPrefix]+"</calledPartySubscriberPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyNationalStripDigits])){
				axlmessage +="<calledPartyNationalStripDigits>"+value[calledPartyNationalStripDigits]+"</calledPartyNationalStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyInternationalStripDigits])){
				axlmessage +="<calledPartyInternationalStripDigits>"+value[calledPartyInternationalStripDigits]+"</calledPartyInternationalStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyUnknownStripDigits])){
				axlmessage +="<calledPartyUnknownStripDigits>"+value[calledPartyUnknownStripDigits]+"</calledPartyUnknownStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartySubscriberStripDigits])){
				axlmessage +="<calledPartySubscriberStripDigits>"+value[calledPartySubscriberStripDigits]+"</calledPartySubscriberStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyNationalTransformationCss])){
				axlmessage +="<calledPartyNationalTransformationCssName>"+value[calledPartyNationalTransformationCss]+"</calledPartyNationalTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyInternationalTransformationCss])){
				axlmessage +="<calledPartyInternationalTransformationCssName>"+value[calledPartyInternationalTransformationCss]+"</calledPartyInternationalTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyUnknownTransformationCss])){
				axlmessage +="<calledPartyUnknownTransformationCssName>"+value[calledPartyUnknownTransformationCss]+"</calledPartyUnknownTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartySubscriberTransformationCss])){
				axlmessage +="<calledPartySubscriberTransformationCssName>"+value[calledPartySubscriberTransformationCss]+"</calledPartySubscriberTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[imeEnrolledPatternGroup])){
				axlmessage +="<imeEnrolledPatternGroupName>"+value[imeEnrolledPatternGroup]+"</imeEnrolledPatternGroupName>";
			}
			if(!CCTUtil.isEmptyStr(value[cntdPnTransformationCss])){
				axlmessage +="<cntdPnTransformationCssName>"+value[cntdPnTransformationCss]+"</cntdPnTransformationCssName>";
			}
			//redirectingPartyTransformationCSS
			if(!CCTUtil.isEmptyStr(value[automatedAlternateRoutingCss])){
				axlmessage +="<redirectingPartyTransformationCSS>"+value[automatedAlternateRoutingCss]+"</redirectingPartyTransformationCSS>";
				axlmessage +="<callingPartyTransformationCSS>"+value[automatedAlternateRoutingCss]+"</callingPartyTransformationCSS>";
			}
			axlmessage +="</devicePool>";
			axlmessage +="</axl:addDevicePool>";
			try {
				SendAxlMessage.sendmessage(axlmessage,"10.0");
			} catch (HttpConnectionException e) {
				if(SendAxlMessage.reConnection()){
					// The retry has the same rules as in add: it resends after a successful
					// reConnection and throws a fresh HttpConnectionException when reconnection
					// fails.
					addDefautlDevicePool(sitename,groupname,devicepoolname,datetime,devicepoolList);
				}
				else{
					throw new HttpConnectionException("Network  Disconnectioned");
				}
			}
		}
	}
	
	/**
	 * Renames the pool called "Default" to the site's pool name and applies the site settings in
	 * the same request. It is called only for the first site when the group list has one entry, or
	 * for the first site of the first group, and only after the target name was found missing from
	 * the server.
	 */
	public void updateDefautlDevicePool(String sitename,String groupname,String devicepoolname,String datetime) throws Exception {
		if(devicepool.getRowNum() > 1)//第一为标题
		{
			// This method reads its template settings from the same row whose first cell is
			// "Default", while the request renames the server pool of that name.
			int rowindex = getRowIndex(devicepool,"Default",true);
			if(rowindex == -1){
				return;
			}
			String[] value = devicepool.getValueByRow(rowindex);
			String axlmessage = "";
			// An update request carries no devicePool wrapper. name picks the pool, and every
			// other element is a value to set on it.
			axlmessage +="<axl:updateDevicePool xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
			axlmessage +=" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
			axlmessage +="sequence=\"123ee45\">";
			// The request targets the pool that is currently named "Default" and gives it a new
			// name through newName. After a successful call, no pool with that name remains, so
			// add() takes updateDefautlDevicePool2 once the new name exists.
			axlmessage +="<name>Default</name>";
			axlmessage +="<newName>"+devicepoolname+"</newName>";
			// Site-derived names match the ones add uses for the same site, so a pool renamed here
			// and a pool created by add point to the same set of per-site objects, apart from SRST
			// and location.
			axlmessage +="<autoSearchSpaceName>CSS_"+sitename+"</autoSearchSpaceName>";
			axlmessage +="<dateTimeSettingName>"+datetime+"</dateTimeSettingName>";
			axlmessage +="<callManagerGroupName>"+groupname+"</callManagerGroupName>";
			axlmessage +="<mediaResourceListName>MRGL_"+sitename+"</mediaResourceListName>";
			axlmessage +="<regionName>REG_"+sitename+"</regionName>";
			if(!CCTUtil.isEmptyStr(value[networklocal])){
				axlmessage +="<networkLocale>"+value[networklocal]+"</networkLocale>";
			}
			if(!CCTUtil.isEmptyStr(value[automatedAlternateRoutingCss])){
				axlmessage +="<automatedAlternateRoutingCssName>" + value[automatedAlternateRoutingCss] + "</automatedAlternateRoutingCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[connection])){
				axlmessage +="<connectionMonitorDuration>" + value[connection] + "</connectionMonitorDuration>";
			}
			axlmessage +="<aarNeighborhoodName/>";
			// As in addDefautlDevicePool, the location is the template's LOCATION cell and no
			// srstName element is sent.
			if(!CCTUtil.isEmptyStr(value[location])){
				axlmessage +="<locationName>"+value[location]+"</locationName>";
			}
			axlmessage +="<mobilityCssName>CSS_"+sitename+"</mobilityCssName>";
			axlmessage +="<physicalLocationName>PHY_"+sitename+"</physicalLocationName>";
			if(!CCTUtil.isEmptyStr(value[mobilitygroup])){
				axlmessage +="<deviceMobilityGroupName>" + value[mobilitygroup] + "</deviceMobilityGroupName>";
			}
			if(!CCTUtil.isEmptyStr(value[revertedpriority])){
				axlmessage +="<revertPriority>"+value[revertedpriority]+"</revertPriority>";
			}
			if(!CCTUtil.isEmptyStr(value[singlebuttonbarge])){
				axlmessage +="<singleButtonBarge>"+value[singlebuttonbarge]+"</singleButtonBarge>";
			}
			if(!CCTUtil.isEmptyStr(value[joinacrossline])){
				axlmessage +="<joinAcrossLines>"+value[joinacrossline]+"</joinAcrossLines>";
			}
			if(!CCTUtil.isEmptyStr(value[cgpnTransformationCss])){
				axlmessage +="<cgpnTransformationCssName>"+value[cgpnTransformationCss]+"</cgpnTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[cdpnTransformationCss])){
				axlmessage +="<cdpnTransformationCssName>"+value[cdpnTransformationCss]+"</cdpnTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[gelocation])){
				axlmessage +="<geoLocationName>"+value[gelocation]+"</geoLocationName>";
			}
			if(!CCTUtil.isEmptyStr(value[geolocationfilter])){
				axlmessage +="<geoLocationFilterName>"+value[geolocationfilter]+"</geoLocationFilterName>";
			}
			if(!CCTUtil.isEmptyStr(value[partynationalprefix])){
				axlmessage +="<callingPartyNationalPrefix>"+value[partynationalprefix]+"</callingPartyNationalPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[partyinternationalprefix])){
				axlmessage +="<callingPartyInternationalPrefix>"+value[partyinternationalprefix]+"</callingPartyInternationalPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[partyunknowprefix])){
				axlmessage +="<callingPartyUnknownPrefix>"+value[partyunknowprefix]+"</callingPartyUnknownPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[partysubscriberprefix])){
				axlmessage +="<callingPartySubscriberPrefix>"+value[partysubscriberprefix]+"</callingPartySubscriberPrefix>";
			}
			
			if(!CCTUtil.isEmptyStr(value[adjunctcss])){
				axlmessage +="<adjunctCallingSearchSpace>"+value[adjunctcss]+"</adjunctCallingSearchSpace>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyNationalStripDigits])){
				axlmessage +="<callingPartyNationalStripDigits>"+value[callingPartyNationalStripDigits]+"</callingPartyNationalStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyInternationalStripDigits])){
				axlmessage +="<callingPartyInternationalStripDigits>"+value[callingPartyInternationalStripDigits]+"</callingPartyInternationalStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyUnknownStripDigits])){
				axlmessage +="<callingPartyUnknownStripDigits>"+value[callingPartyUnknownStripDigits]+"</callingPartyUnknownStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartySubscriberStripDigits])){
				axlmessage +="<callingPartySubscriberStripDigits>"+value[callingPartySubscriberStripDigits]+"</callingPartySubscriberStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyNationalTransformationCss])){
				axlmessage +="<callingPartyNationalTransformationCssName>"+value[callingPartyNationalTransformationCss]+"</callingPartyNationalTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyInternationalTransformationCss])){
				axlmessage +="<callingPartyInternationalTransformationCssName>"+value[callingPartyInternationalTransformationCss]+"</callingPartyInternationalTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyUnknownTransformationCss])){
				axlmessage +="<callingPartyUnknownTransformationCssName>"+value[callingPartyUnknownTransformationCss]+"</callingPartyUnknownTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartySubscriberTransformationCss])){
				axlmessage +="<callingPartySubscriberTransformationCssName>"+value[callingPartySubscriberTransformationCss]+"</callingPartySubscriberTransformationCssName>";
			}
			
			if(!CCTUtil.isEmptyStr(value[calledPartyNationalPrefix])){
				axlmessage +="<calledPartyNationalPrefix>"+value[calledPartyNationalPrefix]+"</calledPartyNationalPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyInternationalPrefix])){
				axlmessage +="<calledPartyInternationalPrefix>"+value[calledPartyInternationalPrefix]+"</calledPartyInternationalPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyUnknownPrefix])){
				axlmessage +="<calledPartyUnknownPrefix>"+value[calledPartyUnknownPrefix]+"</calledPartyUnknownPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartySubscriberPrefix])){
				axlmessage +="<calledPartySubscriberPrefix>"+value[calledPartySubscriberPrefix]+"</calledPartySubscriberPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyNationalStripDigits])){
				axlmessage +="<calledPartyNationalStripDigits>"+value[calledPartyNationalStripDigits]+"</calledPartyNationalStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyInternationalStripDigits])){
				axlmessage +="<calledPartyInternationalStripDigits>"+value[calledPartyInternationalStripDigits]+"</calledPartyInternationalStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyUnknownStripDigits])){
				axlmessage +="<calledPartyUnknownStripDigits>"+value[calledPartyUnknownStripDigits]+"</calledPartyUnknownStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartySubscriberStripDigits])){
				axlmessage +="<calledPartySubscriberStripDigits>"+value[calledPartySubscriberStripDigits]+"</calledPartySubscriberStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyNationalTransformationCss])){
				axlmessage +="<calledPartyNationalTransformationCssName>"+value[calledPartyNationalTransformationCss]+"</calledPartyNationalTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyInternationalTransformationCss])){
				axlmessage +="<calledPartyInternationalTransformationCssName>"+value[calledPartyInternationalTransformationCss]+"</calledPartyInternationalTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyUnknownTransformationCss])){
				axlmessage +="<calledPartyUnknownTransformationCssName>"+value[calledPartyUnknownTransformationCss]+"</calledPartyUnknownTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartySubscriberTransformationCss])){
				axlmessage +="<calledPartySubscriberTransformationCssName>"+value[calledPartySubscriberTransformationCss]+"</calledPartySubscriberTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[imeEnrolledPatternGroup])){
				axlmessage +="<imeEnrolledPatternGroupName>"+value[imeEnrolledPatternGroup]+"</imeEnrolledPatternGroupName>";
			}
			if(!CCTUtil.isEmptyStr(value[cntdPnTransformationCss])){
				axlmessage +="<cntdPnTransformationCssName>"+value[cntdPnTransformationCss]+"</cntdPnTransformationCssName>";
			}
			//redirectingPartyTransformationCSS
			if(!CCTUtil.isEmptyStr(value[automatedAlternateRoutingCss])){
				axlmessage +="<redirectingPartyTransformationCSS>"+value[automatedAlternateRoutingCss]+"</redirectingPartyTransformationCSS>";
				axlmessage +="<callingPartyTransformationCSS>"+value[automatedAlternateRoutingCss]+"</callingPartyTransformationCSS>";
			}
			axlmessage +="</axl:updateDevicePool>";
			try {
				SendAxlMessage.sendmessage(axlmessage,"10.0");
			} catch (HttpConnectionException e) {
				if(SendAxlMessage.reConnection()){
					// The retry resends the same rename request after a successful reConnection; a
					// failed reconnection throws a new HttpConnectionException.
					updateDefautlDevicePool(sitename,groupname,devicepoolname,datetime);
				}
				else{
					throw new HttpConnectionException("Network  Disconnectioned");
				}
			}
		}
	}
	
	/**
	 * Updates an existing pool, found by its own name, with the "Default" template row and
	 * site-derived names. add calls it when the first pool already exists, and
	 * addDefautlDevicePool calls it when a later group's first-site pool exists. Unlike
	 * updateDevicePool, it sends no srstName and no aarNeighborhoodName and takes the location
	 * from the template.
	 */
	public void updateDefautlDevicePool2(String sitename,String groupname,String devicepoolname,String datetime) throws Exception {
		if(devicepool.getRowNum() > 1)//第一为标题
		{
			int rowindex = getRowIndex(devicepool,"Default",true);
			if(rowindex == -1){
				return;
			}
			String[] value = devicepool.getValueByRow(rowindex);
			String axlmessage = "";
			axlmessage +="<axl:updateDevicePool xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
			axlmessage +=" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
			axlmessage +="sequence=\"123ee45\">";
			// The pool is looked up by its own name and no newName is sent, so the name on the
			// server stays as it is.
			axlmessage +="<name>"+devicepoolname+"</name>";
			axlmessage +="<autoSearchSpaceName>CSS_"+sitename+"</autoSearchSpaceName>";
			axlmessage +="<dateTimeSettingName>"+datetime+"</dateTimeSettingName>";
			axlmessage +="<callManagerGroupName>"+groupname+"</callManagerGroupName>";
			axlmessage +="<mediaResourceListName>MRGL_"+sitename+"</mediaResourceListName>";
			axlmessage +="<regionName>REG_"+sitename+"</regionName>";
			if(!CCTUtil.isEmptyStr(value[networklocal])){
				axlmessage +="<networkLocale>"+value[networklocal]+"</networkLocale>";
			}
			if(!CCTUtil.isEmptyStr(value[automatedAlternateRoutingCss])){
				axlmessage +="<automatedAlternateRoutingCssName>" + value[automatedAlternateRoutingCss] + "</automatedAlternateRoutingCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[connection])){
				axlmessage +="<connectionMonitorDuration>" + value[connection] + "</connectionMonitorDuration>";
			}
			// A blank LOCATION cell leaves the element out, so an update then keeps whatever
			// location the pool already had.
			if(!CCTUtil.isEmptyStr(value[location])){
				axlmessage +="<locationName>"+value[location]+"</locationName>";
			}
			axlmessage +="<mobilityCssName>CSS_"+sitename+"</mobilityCssName>";
			axlmessage +="<physicalLocationName>PHY_"+sitename+"</physicalLocationName>";
			if(!CCTUtil.isEmptyStr(value[mobilitygroup])){
				axlmessage +="<deviceMobilityGroupName>" + value[mobilitygroup] + "</deviceMobilityGroupName>";
			}
			if(!CCTUtil.isEmptyStr(value[revertedpriority])){
				axlmessage +="<revertPriority>"+value[revertedpriority]+"</revertPriority>";
			}
			if(!CCTUtil.isEmptyStr(value[singlebuttonbarge])){
				axlmessage +="<singleButtonBarge>"+value[singlebuttonbarge]+"</singleButtonBarge>";
			}
			if(!CCTUtil.isEmptyStr(value[joinacrossline])){
				axlmessage +="<joinAcrossLines>"+value[joinacrossline]+"</joinAcrossLines>";
			}
			if(!CCTUtil.isEmptyStr(value[cgpnTransformationCss])){
				axlmessage +="<cgpnTransformationCssName>"+value[cgpnTransformationCss]+"</cgpnTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[cdpnTransformationCss])){
				axlmessage +="<cdpnTransformationCssName>"+value[cdpnTransformationCss]+"</cdpnTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[gelocation])){
				axlmessage +="<geoLocationName>"+value[gelocation]+"</geoLocationName>";
			}
			if(!CCTUtil.isEmptyStr(value[geolocationfilter])){
				axlmessage +="<geoLocationFilterName>"+value[geolocationfilter]+"</geoLocationFilterName>";
			}
			if(!CCTUtil.isEmptyStr(value[partynationalprefix])){
				axlmessage +="<callingPartyNationalPrefix>"+value[partynationalprefix]+"</callingPartyNationalPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[partyinternationalprefix])){
				axlmessage +="<callingPartyInternationalPrefix>"+value[partyinternationalprefix]+"</callingPartyInternationalPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[partyunknowprefix])){
				axlmessage +="<callingPartyUnknownPrefix>"+value[partyunknowprefix]+"</callingPartyUnknownPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[partysubscriberprefix])){
				axlmessage +="<callingPartySubscriberPrefix>"+value[partysubscriberprefix]+"</callingPartySubscriberPrefix>";
			}
			
			if(!CCTUtil.isEmptyStr(value[adjunctcss])){
				axlmessage +="<adjunctCallingSearchSpace>"+value[adjunctcss]+"</adjunctCallingSearchSpace>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyNationalStripDigits])){
				axlmessage +="<callingPartyNationalStripDigits>"+value[callingPartyNationalStripDigits]+"</callingPartyNationalStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyInternationalStripDigits])){
				axlmessage +="<callingPartyInternationalStripDigits>"+value[callingPartyInternationalStripDigits]+"</callingPartyInternationalStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyUnknownStripDigits])){
				axlmessage +="<callingPartyUnknownStripDigits>"+value[callingPartyUnknownStripDigits]+"</callingPartyUnknownStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartySubscriberStripDigits])){
				axlmessage +="<callingPartySubscriberStripDigits>"+value[callingPartySubscriberStripDigits]+"</callingPartySubscriberStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyNationalTransformationCss])){
				axlmessage +="<callingPartyNationalTransformationCssName>"+value[callingPartyNationalTransformationCss]+"</callingPartyNationalTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyInternationalTransformationCss])){
				axlmessage +="<callingPartyInternationalTransformationCssName>"+value[callingPartyInternationalTransformationCss]+"</callingPartyInternationalTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyUnknownTransformationCss])){
				axlmessage +="<callingPartyUnknownTransformationCssName>"+value[callingPartyUnknownTransformationCss]+"</callingPartyUnknownTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartySubscriberTransformationCss])){
				axlmessage +="<callingPartySubscriberTransformationCssName>"+value[callingPartySubscriberTransformationCss]+"</callingPartySubscriberTransformationCssName>";
			}
			
			if(!CCTUtil.isEmptyStr(value[calledPartyNationalPrefix])){
				axlmessage +="<calledPartyNationalPrefix>"+value[calledPartyNationalPrefix]+"</calledPartyNationalPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyInternationalPrefix])){
				axlmessage +="<calledPartyInternationalPrefix>"+value[calledPartyInternationalPrefix]+"</calledPartyInternationalPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyUnknownPrefix])){
				axlmessage +="<calledPartyUnknownPrefix>"+value[calledPartyUnknownPrefix]+"</calledPartyUnknownPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartySubscriberPrefix])){
				axlmessage +="<calledPartySubscriberPrefix>"+value[calledPartySubscriberPrefix]+"</calledPartySubscriberPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyNationalStripDigits])){
				axlmessage +="<calledPartyNationalStripDigits>"+value[calledPartyNationalStripDigits]+"</calledPartyNationalStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyInternationalStripDigits])){
				axlmessage +="<calledPartyInternationalStripDigits>"+value[calledPartyInternationalStripDigits]+"</calledPartyInternationalStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyUnknownStripDigits])){
				axlmessage +="<calledPartyUnknownStripDigits>"+value[calledPartyUnknownStripDigits]+"</calledPartyUnknownStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartySubscriberStripDigits])){
				axlmessage +="<calledPartySubscriberStripDigits>"+value[calledPartySubscriberStripDigits]+"</calledPartySubscriberStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyNationalTransformationCss])){
				axlmessage +="<calledPartyNationalTransformationCssName>"+value[calledPartyNationalTransformationCss]+"</calledPartyNationalTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyInternationalTransformationCss])){
				axlmessage +="<calledPartyInternationalTransformationCssName>"+value[calledPartyInternationalTransformationCss]+"</calledPartyInternationalTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyUnknownTransformationCss])){
				axlmessage +="<calledPartyUnknownTransformationCssName>"+value[calledPartyUnknownTransformationCss]+"</calledPartyUnknownTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartySubscriberTransformationCss])){
				axlmessage +="<calledPartySubscriberTransformationCssName>"+value[calledPartySubscriberTransformationCss]+"</calledPartySubscriberTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[imeEnrolledPatternGroup])){
				axlmessage +="<imeEnrolledPatternGroupName>"+value[imeEnrolledPatternGroup]+"</imeEnrolledPatternGroupName>";
			}
			if(!CCTUtil.isEmptyStr(value[cntdPnTransformationCss])){
				axlmessage +="<cntdPnTransformationCssName>"+value[cntdPnTransformationCss]+"</cntdPnTransformationCssName>";
			}
			//redirectingPartyTransformationCSS
			if(!CCTUtil.isEmptyStr(value[automatedAlternateRoutingCss])){
				axlmessage +="<redirectingPartyTransformationCSS>"+value[automatedAlternateRoutingCss]+"</redirectingPartyTransformationCSS>";
				axlmessage +="<callingPartyTransformationCSS>"+value[automatedAlternateRoutingCss]+"</callingPartyTransformationCSS>";
			}
			axlmessage +="</axl:updateDevicePool>";
			try {
				SendAxlMessage.sendmessage(axlmessage,"10.0");
			} catch (HttpConnectionException e) {
				if(SendAxlMessage.reConnection()){
					updateDefautlDevicePool2(sitename,groupname,devicepoolname,datetime);
				}
				else{
					throw new HttpConnectionException("Network  Disconnectioned");
				}
			}
		}
	}
	
	/**
	 * Updates a pool that add found already present. The optional values come from the "Default"
	 * row, while srstName and locationName are set to SRST_<site> and LOC_<site>, matching what
	 * add sets on a new pool.
	 */
	public void updateDevicePool(String sitename,String groupname,String devicepoolname,String datetime) throws Exception {
		if(devicepool.getRowNum() > 1)//第一为标题
		{
			int rowindex = getRowIndex(devicepool,"Default",true);
			if(rowindex == -1){
				return;
			}
			String[] value = devicepool.getValueByRow(rowindex);
			String axlmessage = "";
			axlmessage +="<axl:updateDevicePool xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
			axlmessage +=" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
			axlmessage +="sequence=\"123ee45\">";
			axlmessage +="<name>"+devicepoolname+"</name>";
			axlmessage +="<autoSearchSpaceName>CSS_"+sitename+"</autoSearchSpaceName>";
			axlmessage +="<dateTimeSettingName>"+datetime+"</dateTimeSettingName>";
			axlmessage +="<callManagerGroupName>"+groupname+"</callManagerGroupName>";
			axlmessage +="<mediaResourceListName>MRGL_"+sitename+"</mediaResourceListName>";
			axlmessage +="<regionName>REG_"+sitename+"</regionName>";
			// Among the update requests in this class, only this one sends srstName, which keeps
			// SRST_<site> consistent with pools created by add.
			axlmessage +="<srstName>SRST_"+sitename+"</srstName>";
			if(!CCTUtil.isEmptyStr(value[networklocal])){
				axlmessage +="<networkLocale>"+value[networklocal]+"</networkLocale>";
			}
			if(!CCTUtil.isEmptyStr(value[automatedAlternateRoutingCss])){
				axlmessage +="<automatedAlternateRoutingCssName>" + value[automatedAlternateRoutingCss] + "</automatedAlternateRoutingCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[connection])){
				axlmessage +="<connectionMonitorDuration>" + value[connection] + "</connectionMonitorDuration>";
			}
			// The location is fixed to LOC_<site> instead of the template cell, as in add, so a
			// pool updated here ends with the same location reference that add would give it.
			axlmessage +="<locationName>LOC_"+sitename+"</locationName>";
			axlmessage +="<mobilityCssName>CSS_"+sitename+"</mobilityCssName>";
			axlmessage +="<physicalLocationName>PHY_"+sitename+"</physicalLocationName>";
			if(!CCTUtil.isEmptyStr(value[mobilitygroup])){
				axlmessage +="<deviceMobilityGroupName>" + value[mobilitygroup] + "</deviceMobilityGroupName>";
			}
			if(!CCTUtil.isEmptyStr(value[revertedpriority])){
				axlmessage +="<revertPriority>"+value[revertedpriority]+"</revertPriority>";
			}
			if(!CCTUtil.isEmptyStr(value[singlebuttonbarge])){
				axlmessage +="<singleButtonBarge>"+value[singlebuttonbarge]+"</singleButtonBarge>";
			}
			if(!CCTUtil.isEmptyStr(value[joinacrossline])){
				axlmessage +="<joinAcrossLines>"+value[joinacrossline]+"</joinAcrossLines>";
			}
			if(!CCTUtil.isEmptyStr(value[cgpnTransformationCss])){
				axlmessage +="<cgpnTransformationCssName>"+value[cgpnTransformationCss]+"</cgpnTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[cdpnTransformationCss])){
				axlmessage +="<cdpnTransformationCssName>"+value[cdpnTransformationCss]+"</cdpnTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[gelocation])){
				axlmessage +="<geoLocationName>"+value[gelocation]+"</geoLocationName>";
			}
			if(!CCTUtil.isEmptyStr(value[geolocationfilter])){
				axlmessage +="<geoLocationFilterName>"+value[geolocationfilter]+"</geoLocationFilterName>";
			}
			if(!CCTUtil.isEmptyStr(value[partynationalprefix])){
				axlmessage +="<callingPartyNationalPrefix>"+value[partynationalprefix]+"</callingPartyNationalPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[partyinternationalprefix])){
				axlmessage +="<callingPartyInternationalPrefix>"+value[partyinternationalprefix]+"</callingPartyInternationalPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[partyunknowprefix])){
				axlmessage +="<callingPartyUnknownPrefix>"+value[partyunknowprefix]+"</callingPartyUnknownPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[partysubscriberprefix])){
				axlmessage +="<callingPartySubscriberPrefix>"+value[partysubscriberprefix]+"</callingPartySubscriberPrefix>";
			}
			
			if(!CCTUtil.isEmptyStr(value[adjunctcss])){
				axlmessage +="<adjunctCallingSearchSpace>"+value[adjunctcss]+"</adjunctCallingSearchSpace>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyNationalStripDigits])){
				axlmessage +="<callingPartyNationalStripDigits>"+value[callingPartyNationalStripDigits]+"</callingPartyNationalStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyInternationalStripDigits])){
				axlmessage +="<callingPartyInternationalStripDigits>"+value[callingPartyInternationalStripDigits]+"</callingPartyInternationalStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyUnknownStripDigits])){
				axlmessage +="<callingPartyUnknownStripDigits>"+value[callingPartyUnknownStripDigits]+"</callingPartyUnknownStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartySubscriberStripDigits])){
				axlmessage +="<callingPartySubscriberStripDigits>"+value[callingPartySubscriberStripDigits]+"</callingPartySubscriberStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyNationalTransformationCss])){
				axlmessage +="<callingPartyNationalTransformationCssName>"+value[callingPartyNationalTransformationCss]+"</callingPartyNationalTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyInternationalTransformationCss])){
				axlmessage +="<callingPartyInternationalTransformationCssName>"+value[callingPartyInternationalTransformationCss]+"</callingPartyInternationalTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartyUnknownTransformationCss])){
				axlmessage +="<callingPartyUnknownTransformationCssName>"+value[callingPartyUnknownTransformationCss]+"</callingPartyUnknownTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[callingPartySubscriberTransformationCss])){
				axlmessage +="<callingPartySubscriberTransformationCssName>"+value[callingPartySubscriberTransformationCss]+"</callingPartySubscriberTransformationCssName>";
			}
			
			if(!CCTUtil.isEmptyStr(value[calledPartyNationalPrefix])){
				axlmessage +="<calledPartyNationalPrefix>"+value[calledPartyNationalPrefix]+"</calledPartyNationalPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyInternationalPrefix])){
				axlmessage +="<calledPartyInternationalPrefix>"+value[calledPartyInternationalPrefix]+"</calledPartyInternationalPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyUnknownPrefix])){
				axlmessage +="<calledPartyUnknownPrefix>"+value[calledPartyUnknownPrefix]+"</calledPartyUnknownPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartySubscriberPrefix])){
				axlmessage +="<calledPartySubscriberPrefix>"+value[calledPartySubscriberPrefix]+"</calledPartySubscriberPrefix>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyNationalStripDigits])){
				axlmessage +="<calledPartyNationalStripDigits>"+value[calledPartyNationalStripDigits]+"</calledPartyNationalStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyInternationalStripDigits])){
				axlmessage +="<calledPartyInternationalStripDigits>"+value[calledPartyInternationalStripDigits]+"</calledPartyInternationalStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyUnknownStripDigits])){
				axlmessage +="<calledPartyUnknownStripDigits>"+value[calledPartyUnknownStripDigits]+"</calledPartyUnknownStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartySubscriberStripDigits])){
				axlmessage +="<calledPartySubscriberStripDigits>"+value[calledPartySubscriberStripDigits]+"</calledPartySubscriberStripDigits>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyNationalTransformationCss])){
				axlmessage +="<calledPartyNationalTransformationCssName>"+value[calledPartyNationalTransformationCss]+"</calledPartyNationalTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyInternationalTransformationCss])){
				axlmessage +="<calledPartyInternationalTransformationCssName>"+value[calledPartyInternationalTransformationCss]+"</calledPartyInternationalTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartyUnknownTransformationCss])){
				axlmessage +="<calledPartyUnknownTransformationCssName>"+value[calledPartyUnknownTransformationCss]+"</calledPartyUnknownTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[calledPartySubscriberTransformationCss])){
				axlmessage +="<calledPartySubscriberTransformationCssName>"+value[calledPartySubscriberTransformationCss]+"</calledPartySubscriberTransformationCssName>";
			}
			if(!CCTUtil.isEmptyStr(value[imeEnrolledPatternGroup])){
				axlmessage +="<imeEnrolledPatternGroupName>"+value[imeEnrolledPatternGroup]+"</imeEnrolledPatternGroupName>";
			}
			if(!CCTUtil.isEmptyStr(value[cntdPnTransformationCss])){
				axlmessage +="<cntdPnTransformationCssName>"+value[cntdPnTransformationCss]+"</cntdPnTransformationCssName>";
			}
			//redirectingPartyTransformationCSS
			if(!CCTUtil.isEmptyStr(value[automatedAlternateRoutingCss])){
				axlmessage +="<redirectingPartyTransformationCSS>"+value[automatedAlternateRoutingCss]+"</redirectingPartyTransformationCSS>";
				axlmessage +="<callingPartyTransformationCSS>"+value[automatedAlternateRoutingCss]+"</callingPartyTransformationCSS>";
			}
			axlmessage +="</axl:updateDevicePool>";
			try {
				SendAxlMessage.sendmessage(axlmessage,"10.0");
			} catch (HttpConnectionException e) {
				if(SendAxlMessage.reConnection()){
					// The retry resends the full update after a successful reConnection; the
					// template row is looked up again on each attempt.
					updateDevicePool(sitename,groupname,devicepoolname,datetime);
				}
				else{
					throw new HttpConnectionException("Network  Disconnectioned");
				}
			}
		}
	}

	/**
	 * Deletes the pools of every group-site pair except the first, whose pool took over "Default"
	 * in add and therefore stays. Example: two groups with sites A and B send three removals, for
	 * A's second name and for B's first and second names.
	 */
	public void remove(List<SiteVo> siteinfolist,OverviewVO data) throws Exception {
		// Removal is gated on the template having a data row and on a non-empty site list, the
		// same template check that guards creation.
		if(devicepool.getRowNum() > 1 && siteinfolist != null && siteinfolist.size() >0)//第一为标题
		{
			// The group list is read only after those checks pass. A null or empty list ends the
			// call without any request.
			List<String> callmanagergroupList = data.getCallManagerGroupList();
			if(callmanagergroupList == null || callmanagergroupList.size() <=0 ){
				return;
			}
			if(callmanagergroupList.size() != 1){
				for(int i = 0;i<callmanagergroupList.size();i++){
					if(siteinfolist != null && siteinfolist.size() >0 ){
						for(int j 	= 0;j < siteinfolist.size();j++){
							SiteVo sitevo = siteinfolist.get(j);
							String sitename = sitevo.getSitename();
							Map<String,List<String>> devicePoolNames = data.getDevicePoolNames();
							List<String> namelist = devicePoolNames.get(sitename);
							// Skipping the first pair keeps the pool that add made by renaming
							// "Default". updateDefaultNone is the method in this class that
							// renames such a pool back.
							if( i == 0 && j == 0){//第一条规则
								continue;
							}
							else{
								// Each site's list is indexed by group position here too, so the
								// lists must be at least as long as the group list or get throws
								// IndexOutOfBoundsException.
								remove(namelist.get(i));
							}
						}
					}
				}
			}
			else{
				if(siteinfolist != null && siteinfolist.size() >0 ){
					for(int i 	= 0;i < siteinfolist.size();i++){
						SiteVo sitevo = siteinfolist.get(i);
						String sitename = sitevo.getSitename();
						Map<String,List<String>> devicePoolNames = data.getDevicePoolNames();
						List<String> namelist = devicePoolNames.get(sitename);
						// With one group, only the first site's pool is kept; each other site
						// loses its first-named pool.
						if(i == 0){
							continue;
						}
						else{
							remove(namelist.get(0));
						}
						
					}
				}
			}
		}
	}
	
	/**
	 * Sends one removeDevicePool request by name. It uses the 8.5 namespace and the one-argument
	 * sendmessage, while the other requests in this class pass version "10.0" explicitly.
	 */
	public void remove(String devicepoolname) throws Exception {
		String sAXLSOAPRequest = "<ns:removeDevicePool  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
		sAXLSOAPRequest += "<name>" + devicepoolname +"</name>";
		sAXLSOAPRequest += "</ns:removeDevicePool>";
		try {
			SendAxlMessage.sendmessage(sAXLSOAPRequest);
		} catch (HttpConnectionException e) {
			// After a successful reConnection the removal is resent with the same name; otherwise
			// a new HttpConnectionException is thrown.
			if(SendAxlMessage.reConnection()){
				remove(devicepoolname);
			}
			else{
				throw new HttpConnectionException("Network  Disconnectioned");
			}
		}

	}
	
	/**
	 * Points every group-site pool, the first included, at the site's auto-registration search
	 * space and local route group. Unlike remove and updateNone, it has no special case for the
	 * first pair.
	 */
	public void update(List<SiteVo> siteinfolist,OverviewVO data) throws Exception {
		if(devicepool.getRowNum() > 1 && siteinfolist != null && siteinfolist.size() >0 ){
			List<String> callmanagergroupList = data.getCallManagerGroupList();
			if(callmanagergroupList == null || callmanagergroupList.size() <=0 ){
				return;
			}
			if(callmanagergroupList.size() != 1){
				for(int i = 0;i<callmanagergroupList.size();i++){
					if(siteinfolist != null && siteinfolist.size() >0 ){
						for(int j 	= 0;j < siteinfolist.size();j++){
							SiteVo sitevo = siteinfolist.get(j);
							String sitename = sitevo.getSitename();
							Map<String,List<String>> devicePoolNames = data.getDevicePoolNames();
							List<String> namelist = devicePoolNames.get(sitename);
							// This runs once per pair, so two groups and two sites send four
							// requests, one for each name in the sites' lists.
							update(namelist.get(i), sitename);
						}
					}
				}
			}
			else{
				if(siteinfolist != null && siteinfolist.size() >0 ){
					for(int i 	= 0;i < siteinfolist.size();i++){
						SiteVo sitevo = siteinfolist.get(i);
						String sitename = sitevo.getSitename();
						Map<String,List<String>> devicePoolNames = data.getDevicePoolNames();
						List<String> namelist = devicePoolNames.get(sitename);
						update(namelist.get(0), sitename);
					}
				}
			}
		}
	}
	
	/**
	 * Sets only two things on the named pool: the auto-registration search space and its "Standard
	 * Local Route Group" entry. Example: site HQ1 gives CSS_HQ1 and route group RG_HQ1_SIP_GWY. No
	 * template cell is read, so this request does not depend on the CSV rows.
	 */
	public void update(String devicepoolname,String sitename) throws Exception {
		String axlmessage = "";
		axlmessage +="<axl:updateDevicePool xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		axlmessage +=" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage +="sequence=\"123ee45\">";
		axlmessage +="<name>"+devicepoolname+"</name>";
		axlmessage +="<autoSearchSpaceName>CSS_"+sitename+"</autoSearchSpaceName>";
		// The local route group is sent as a name/value pair. The name is fixed, and the value is
		// built from the site, so each site maps that entry to its own route group.
		axlmessage +="<localRouteGroup>";
		axlmessage +="<name>Standard Local Route Group</name>";
		axlmessage +="<value>RG_"+sitename+"_SIP_GWY</value>";
		axlmessage +="</localRouteGroup>";
		axlmessage +="</axl:updateDevicePool>";
		try {
			SendAxlMessage.sendmessage(axlmessage,"10.0");
		} catch (HttpConnectionException e) {
			if(SendAxlMessage.reConnection()){
				update(devicepoolname,sitename);
			}
			else{
				throw new HttpConnectionException("Network  Disconnectioned");
			}
		}

	}
	
	/**
	 * Clears the settings on every group-site pool and renames the first pair's pool back to
	 * "Default". On the multi-group path haveOldDate runs before each pair, one SQL query per
	 * pair, and the whole method returns as soon as a query reports a count of "0". The
	 * single-group path makes no such query.
	 */
	public void updateNone(List<SiteVo> siteinfolist,OverviewVO data) throws Exception {
		if(devicepool.getRowNum() > 1 && siteinfolist != null && siteinfolist.size() >0 ){
			List<String> callmanagergroupList = data.getCallManagerGroupList();
			if(callmanagergroupList == null || callmanagergroupList.size() <=0 ){
				return;
			}
			if(callmanagergroupList.size() != 1){
				for(int i = 0;i<callmanagergroupList.size();i++){
					if(siteinfolist != null && siteinfolist.size() >0 ){
						for(int j 	= 0;j < siteinfolist.size();j++){
							SiteVo sitevo = siteinfolist.get(j);
							String sitename = sitevo.getSitename();
							Map<String,List<String>> devicePoolNames = data.getDevicePoolNames();
							List<String> namelist = devicePoolNames.get(sitename);
							// The count is taken again before each pair, so a rename made earlier
							// in the loop is seen. Example: one site named A1, A2 with DP_
							// prefixes and no other DP_ pools counts 2 first, so the first pool
							// becomes "Default"; the next count is 1, so the second pool is
							// cleared.
							if(!haveOldDate()){//没有旧的device pool 不能更新为default
								return;
							}
							// Only the very first pair is renamed, matching add, where only that
							// pair took over "Default".
							if(j == 0 && i == 0){//第一条规则
								updateDefaultNone(namelist.get(i));
							}
							else
							{
								updateNone(namelist.get(i));
							}
						}
					}
				}
			}
			else{
				if(siteinfolist != null && siteinfolist.size() >0 ){
					for(int i 	= 0;i < siteinfolist.size();i++){
						SiteVo sitevo = siteinfolist.get(i);
						String sitename = sitevo.getSitename();
						Map<String,List<String>> devicePoolNames = data.getDevicePoolNames();
						List<String> namelist = devicePoolNames.get(sitename);
						if(i == 0){
							// No haveOldDate check guards this path, so the first site's pool is
							// renamed to "Default" whatever the count of DP_ pools on the server.
							updateDefaultNone(namelist.get(0));
						}
						else{
							updateNone(namelist.get(0));
						}
						
					}
				}
			}
		}
	}
	
	/**
	 * Resets one named pool to fixed values that take nothing from the template or the site.
	 * Search spaces, lists, locations and transformation names are sent empty, prefixes and call
	 * options are sent as "Default", and the date-time, region, SRST and connection-monitor
	 * elements get the literal values written here. The per-site references that add set are
	 * replaced by these values.
	 */
	public void updateNone(String devicepoolname) throws Exception {
		String sAXLSOAPRequest = "<ns:updateDevicePool xmlns:ns=\"http://www.cisco.com/AXL/API/10.0\">";
		sAXLSOAPRequest += "<name>" + devicepoolname +"</name>";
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
		// Only this reset and updateDefaultNone send the local route group element, here in empty
		// form. update sets the same area through a name/value pair instead.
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
			SendAxlMessage.sendmessage(sAXLSOAPRequest,"10.0");
		} catch (HttpConnectionException e) {
			if(SendAxlMessage.reConnection()){
				// After a successful reConnection the same reset is resent by name; otherwise a
				// new HttpConnectionException is thrown.
				updateNone(devicepoolname);
			}
			else{
				throw new HttpConnectionException("Network  Disconnectioned");
			}
		}
	}
	
	/**
	 * Sends the same reset as updateNone and also renames the pool to "Default". That is the name
	 * updateDefautlDevicePool targets with its name element, so a later add can take this pool
	 * over again.
	 */
	public void updateDefaultNone(String devicepoolname) throws Exception{
		String sAXLSOAPRequest = "<ns:updateDevicePool xmlns:ns=\"http://www.cisco.com/AXL/API/10.0\">";
		sAXLSOAPRequest += "<name>" + devicepoolname +"</name>";
		// Only this element differs from updateNone, which makes this call the reverse of the
		// rename done by updateDefautlDevicePool.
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
			SendAxlMessage.sendmessage(sAXLSOAPRequest,"10.0");
		} catch (HttpConnectionException e) {
			if(SendAxlMessage.reConnection()){
				updateDefaultNone(devicepoolname);
			}
			else{
				throw new HttpConnectionException("Network  Disconnectioned");
			}
		}
	}
	
	/**
	 * Returns the index of the first data row whose first cell satisfies the rule, or -1 if none
	 * does. Row 0 is skipped as the header. With equal true the cell must equal value exactly;
	 * with equal false it must be present and different. Example: first cells header, Default,
	 * Branch give 1 for true and 2 for false, and null cells match neither way.
	 */
	public int getRowIndex(Csv csv,String value,boolean equal) throws Exception{
		int result = -1;
		// The loop starts at 1, so the header row can never be chosen as a template row, even when
		// its first cell happens to match.
		for(int i = 1; i< csv.getRowNum();i++ ){
			String tempvalue  = csv.getValueByRowAndCol(i, 0);
			if(equal){//是
				if(tempvalue != null && tempvalue.equals(value)){
					result = i ;
					break;
				}
			}
			else{//不是
				if(tempvalue != null && !tempvalue.equals(value)){
					result = i;
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * Reports whether the server holds at least one pool whose name starts with DP_. It returns
	 * false only when a returned row carries the count text "0". No rows, a parse failure or a
	 * missing count element all end in true.
	 */
	public boolean haveOldDate() throws Exception{
		String sAXLRequest = "";
		// Credentials and address are read from static fields of CUCMServer, so they have to be
		// set before this method runs.
		String authorization = CUCMServer.cucm_userid + ":" + CUCMServer.cucm_password;
		sAXLRequest +="<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		sAXLRequest +=" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest += "sequence=\"12345\">";
		// The underscore is escaped, so "DP_1" counts but "DPX1" does not.
		sAXLRequest +="<sql>select count(pkid) from devicepool where name like 'DP!_%' escape '!'</sql>";
		sAXLRequest +="</axl:executeSQLQuery>";
		String response = "";
		// This query uses the four-argument sendmessage outside the try and has no reconnection
		// retry, so any exception it throws goes to the caller.
		response = SendAxlMessage.sendmessage(authorization, CUCMServer.cucm_ip, CUCMServer.cucm_port, sAXLRequest);
		// The response is cut at its first "<?". A response without one gives indexOf -1, and
		// substring then throws StringIndexOutOfBoundsException, which is also outside the try.
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		// Dropping the namespace declaration and the ns: prefixes lets the XPath below name
		// executeSQLQueryResponse, return and row without a prefix. The soapenv prefix is left in
		// place because the path still uses it.
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/10.0\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;
		try {
			document = DocumentHelper.parseText(response);
			List<Node> nodes =  document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
			// An empty result skips the loop, and the method returns true.
			if(nodes != null && nodes.size() >0)
			{
				for(int i = 0;i<nodes.size();i++){
					Node parentnode = nodes.get(i);
					// Each row is serialized and parsed into a document of its own, because an
					// XPath starting with // searches from the document root; run on the original
					// node it would reach elements of every row, not just this one.
					Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
					String count = innerdocument.selectSingleNode("//count").getText();
					// The count is compared as text, so only the exact string "0" makes the method
					// return false.
					if(count.equals("0")){//没有旧的device pool，不能更新default
						return false;
					}
				}
			}
		} catch (Exception e) {
			// The exception is printed to standard error and not rethrown, so control falls
			// through to return true.
			e.printStackTrace();
		}
		return true;
	}
	/**
	 * 返回所有的device pool name
	 * @return
	 * @throws Exception 
	 */
	private List<String> getAllDevicepool() throws Exception{
		// Uses the same request and response handling as haveOldDate, but without a try, so a
		// parse error or a row without a name element stops add before any pool is changed.
		String authorization = CUCMServer.cucm_userid + ":" + CUCMServer.cucm_password;
		List<String> devicepoolList = new ArrayList<String>();
		String axlmessage = "<axl:executeSQLQuery  xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
		axlmessage +=" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
		axlmessage += "sequence=\"12345\">";
		// The query selects every pool name with no filter, so the returned list includes
		// "Default" and any pools unrelated to the sites being processed.
		axlmessage += "<sql>select name from devicepool</sql>";
		axlmessage += "</axl:executeSQLQuery>";
		String response = SendAxlMessage.sendmessage(authorization,CUCMServer.cucm_ip ,CUCMServer.cucm_port, axlmessage);
		int beginIndex = response.indexOf("<?");
		response = response.substring(beginIndex);
		response = response.replace(" xmlns:ns=\"http://www.cisco.com/AXL/API/10.0\"", "");
		response = response.replace("<ns:", "<");
		response = response.replace("</ns:", "</");
		Document document = null;			
		document = DocumentHelper.parseText(response);
		List<Node> nodes =  document.selectNodes("//soapenv:Envelope/soapenv:Body/executeSQLQueryResponse/return/row");
		if(nodes != null && nodes.size() >0)
		{
			for(int i = 0;i<nodes.size();i++){
				Node parentnode = nodes.get(i);
				Document innerdocument = DocumentHelper.parseText(parentnode.asXML());
				// Names are added in the order the rows come back, and duplicates are kept because
				// the list is a plain ArrayList.
				String pkid = innerdocument.selectSingleNode("//name").getText();
				devicepoolList.add(pkid);
			}
		}
		else
		{
			// No rows give an empty list, so every contains check in add is false and each pool is
			// created or renamed instead of updated.
			return devicepoolList;
		}
		return devicepoolList;
	}
	
	/**
	 * Initializes SystemCenter and builds a one-site list; any exception during that setup is
	 * printed to standard error instead of being thrown.
	 */
	public static void main(String args[]){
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
		} catch (Exception e) {
			e.printStackTrace();		
		}
	}
}
