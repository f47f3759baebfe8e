/*
 * Holds process-wide settings as public static fields that any class reads and writes directly:
 * folder and file paths, template header strings, per-server credential triples, CSV paths, LDAP
 * attribute names and the string keys used for lookups. Nearly all fields start as empty strings
 * and are not final, so some caller has to assign them before they are read. No field is volatile
 * or guarded by a lock, so a value written on one thread is not guaranteed to be seen by another.
 * Only the LDAP connection fields are compile-time constants and cannot be changed while the
 * program runs.
 */
package com.talsatec.sbacct;

import org.apache.log4j.Logger;

/**
 * Static global parameter values
 */
public final class Global {

    private static final Logger logger = Logger.getLogger(Global.class);
    /**
     * The private constructor, together with the final class, means no instance ever exists and
     * all access goes through the static fields.
     */
    private Global() {}

    /**
     * These paths stay empty until a caller assigns them. Code that appends a file name to an
     * unassigned path gets a relative path, which resolves against the working directory.
     */
    public static String start_path = "";
    public static String serverandsite_path = "";
    public static String userdevice_path = "";

    public static String dialplan_path = "";
    public static String sitefile_path = "";

    public static String base_path = "";
    public static String endUser_path = "";

    // Template file headers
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

    // CUCM credential information
    public static String CUCM_ADMIN = "";
    /**
     * Each server kind keeps an admin name, a password and an address in three separate mutable
     * fields. Assigning any of them changes the value for every reader in the process.
     */
    public static String CUCM_PASSWORD = "";
    public static String CUCM_IP = "";

    // CUCx credential information
    public static String CUCx_ADMIN = "";
    public static String CUCx_PASSWORD = "";
    public static String CUCx_IP = "";

    // CUOSCM credential information
    public static String CUOSCM_ADMIN = "";
    public static String CUOSCM_PASSWORD = "";
    public static String CUOSCM_IP = "";

    // CUOSCx credential information
    public static String CUOSCx_ADMIN = "";
    public static String CUOSCx_PASSWORD = "";
    public static String CUOSCx_IP = "";

    // Thread pool flag
    public static boolean isThreadPoolStart = false;

    // Temp dat for store file name
    public static String temptemplatename = "";

    // LDAP Connection parameters
    public final static String LDAP_ACCOUNT = "Administrator";
    /**
     * Static final String constants like these are inlined into the classes that read them at
     * compile time, so changing one here also requires recompiling those classes.
     */
    public final static String REGION_NAME = "directory.example"; // 域名
    public final static String LDAP_PASSWORD = "<LDAP_PASSWORD>";
    public final static String LDAP_IP = "192.168.0.164";
    /**
     * The port is kept as a String, so a caller that needs a number must parse it.
     */
    public final static String LDAP_PORT = "389";

    // CSV file path
    public static String CSV_USER_FILE_PATH = "";
    /**
     * The CSV paths start empty and must be set before any file is opened through them.
     */
    public static String CSV_SEVER_FILE_PATH = "";

    public static String CSV_OVERVIEW_FILE_PATH = "";
    public static String CSV_TEMPORARY_FILE_PATH = "";
    public static String CSV_SAVE_ALL_FILE_PATH = "";
    public static String CSV_SAVE_ALL_FILE_TAR = "";

    // LDAP search domain tree parameters
    public static String LDAP_DEPARTMENT_ROOT = "";
    /**
     * These attribute-name fields start empty and must be filled in before a directory search
     * reads them.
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

    // Lookup keys
    public static String deployment_key = "deployment";
    /**
     * The lookup keys are not final, so any caller can reassign one, and every later lookup
     * through that field then uses the new text. Matching is by exact string, so spellings such as
     * filedsMapping and userinfomation must stay as they are to match whatever the other side
     * uses.
     */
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
    public static String phonentpanddate_key ="phonentpanddate";
}
