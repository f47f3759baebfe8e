/*
 * Process-wide settings live here as static fields: file paths, CSV header strings, server login
 * triples, LDAP connection constants, user-attribute names and fixed key strings. The class has no
 * methods, and its private constructor means it is only used through its static members. Apart
 * from the LDAP constants and the logger, every field is public and non-final, so any code can
 * reassign it and every reader then sees the last value written. Most fields start as an empty
 * string rather than null, so string methods and concatenation on them work before anything is
 * assigned.
 */
package com.talsatec.sbacct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated.
 */
public final class Global {

	private static final Log logger = LogFactory.getLog("mainlog");

	private Global() {
	}

	/**
	 * Held as a reassignable string rather than a constant, so code that reads it gets whatever
	 * value was last stored.
	 */
	public static String version = "8.5";
	/**
	 * The path fields default to the empty string, so calls such as length() or equals() on them
	 * cannot throw NullPointerException before they are set.
	 */
	public static String start_path = "";
	public static String serverandsite_path = "";
	public static String userdevice_path = "";
	public static String dialplan_path = "";
	public static String sitefile_path = "";
	public static String base_path = "";

	public static String endUser_path = "";
	public static String videoendpoint_path = "";
	public static String singlenumbersearch_path = "";

	/**
	 * Each header string is empty until assigned; an empty header joined into CSV output adds no
	 * characters.
	 */
	public static String callmanager_header = "";

	public static String partition_header = "";

	public static String conferencebridge_header = "";

	public static String devicepool_header = "";

	public static String huntpilot_header = "";

	public static String linegroup_header = "";

	public static String location_header = "";

	public static String mediaresourcegroup_header = "";

	public static String mediaresourcegrouplist_header = "";

	public static String messagewaitingnumbers_header = "";

	public static String physicallocation_header = "";

	public static String region_header = "";

	public static String routegroup_header = "";

	public static String trunk_header = "";

	public static String voicemailport_header = "";

	public static String voicemailpilot_header = "";

	public static String srst_header = "";

	public static String css_header = "";

	public static String devicemobilitygroup_header = "";

	public static String huntlist_header = "";

	public static String routepattern_header = "";

	public static String routelist_header = "";

	public static String phoneservices_header = "";

	public static String voicemailprofile_header = "";

	public static String callmanagergroup_header = "";

	public static String templatefilelist = "";

	/**
	 * Each product prefix has three fields: _ADMIN, _PASSWORD and _IP. All start empty and stay
	 * empty until some code assigns them.
	 */
	public static String CUCM_ADMIN = "";

	public static String CUCM_PASSWORD = "";

	public static String CUCM_IP = "";

	public static String CUCx_ADMIN = "";

	public static String CUCx_PASSWORD = "";

	public static String CUCx_IP = "";

	public static String CUOSCM_ADMIN = "";

	public static String CUOSCM_PASSWORD = "";

	public static String CUOSCM_IP = "";

	public static String CUOSCx_ADMIN = "";

	public static String CUOSCx_PASSWORD = "";

	public static String CUOSCx_IP = "";

	/**
	 * Starts false; as a plain static boolean it carries no synchronization of its own.
	 */
	public static boolean isThreadPoolStart = false;

	/**
	 * Starts at 0 until reassigned.
	 */
	public static int currentConfig = 0;

	public static boolean isClearDate = false;

	public static String temptemplatename = "";

	/**
	 * These LDAP fields are static final String literals, which makes them compile-time constants.
	 * They cannot change at runtime, and the compiler copies their values into the classes that
	 * reference them.
	 */
	public static final String LDAP_ACCOUNT = "Administrator";

	public static final String REGION_NAME = "region.example";

	public static final String LDAP_PASSWORD = "LDAP_PASSWORD_PLACEHOLDER";

	public static final String LDAP_IP = "192.168.0.164";

	public static final String LDAP_PORT = "389";

	public static String CSV_USER_FILE_PATH = "";

	public static String CSV_SEVER_FILE_PATH = "";

	public static String CSV_OVERVIEW_FILE_PATH = "";

	public static String CSV_TEMPORARY_FILE_PATH = "";

	public static String CSV_SAVE_ALL_FILE_PATH = "";

	public static String CSV_SAVE_ALL_FILE_TAR = "";

	public static String LDAP_DEPARTMENT_ROOT = "";

	/**
	 * These attribute-name fields start empty, so any lookup keyed by them uses an empty name
	 * until they are set.
	 */
	public static String USER_ID = "";
	public static String LOGON_NAME = "";
	public static String LOGON_NAME_BEFORE2000 = "";
	public static String DISPLAY_NAME = "";
	public static String PHONE_NUMBER = "";
	public static String TELEPHONE_NUMBER = "";
	public static String MOBILE_PHONE_NUMBER = "";
	public static String MAIL = "";
	public static String FIRST_NAME = "";
	public static String LAST_NAME = "";
	public static String DEPARTMENT = "";
	public static String DISTINGUISHEDNAME = "";
	public static String FLAG = "";
	
	
	/**
	 * Each key's value is its field name without the "_key" suffix, for example deployment_key
	 * holds "deployment". Because these fields are not final, a reassignment changes the key for
	 * every later reader.
	 */
	public static String deployment_key = "deployment";
	public static String general_key = "general";
	public static String siteinformation_key = "siteinformation";
	public static String dialplan_key = "dialplan";
	public static String overview_key = "overview";
	public static String deploymentmodel_key = "deploymentmodel";
	public static String configuration_key = "configuration";
	public static String ldapinformation_key = "ldapinformation";
	public static String filedsMapping_key = "filedsMapping";
	public static String datesource_load_key = "datesource_load";
	public static String datesource_key = "datesource";
	public static String userinfomation_key = "userinfomation";
	public static String configuration_user_key = "configuration_user";
	public static String phonentpanddate_key = "phonentpanddate";
	public static String voicemessaging_key = "voicemessaging";
	public static String selfprovisioning_key = "selfprovisioning";
	public static String phoneDeployment_key = "phoneDeployment";
	public static String singleNumberReach_key = "singleNumberReach";
	public static String singleNumberReachFind_key = "singleNumberReachFind";
	public static String videoendpointsupport_key = "videoendpointsupport";
	public static String videofiledsMapping_key = "videofiledsMapping";
	public static String videouserinfo_key = "videouserinfo";
	
	/**
	 * Its value ends in "_bak", so it never equals siteinformation_key's value and the two name
	 * separate entries.
	 */
	public static String siteinformation_key_bak="siteinformation_bak";

}
